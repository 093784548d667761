/*
 * Finds students whose absence or tardy records bunch into five within a short span of days,
 * school by school, and returns them as table rows. atTruancyVector checks and trims its arguments
 * into fields. Any missing required value raises an error popup and sets parameterError; otherwise
 * it calls truantListVector. That method builds parameterized SQL and walks the sponsor schools.
 * For each school it runs one attendance query, splits each student's records into late or absent
 * lists against a per-school cutoff from getSchoolInfo and calcTardyTime, and asks testAbs whether
 * the student counts. Fields such as hour, minute, dateFromGrg, abs, late and
 * dateYear/dateMonth/dateDay are shared between these steps, so the calls must run in that order.
 */
package pams.atnd;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.GregorianCalendar;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableColumn;

import pams.Master;
import pams.misc.PAMSFrame;
import pams.misc.TableSorter;
import pams.misc.miscSpedStats;
import pams.misc.showDialog;
import pams.sis.utilities.JPamsCalendar;

public class atTruancy {
    private boolean debug = false;
    /**
     * Tardy cutoff as zero-padded hour and minute text, written by calcTardyTime and read when
     * each attendance record is classified.
     */
    private String hour = "";
    private String minute = "";
    private miscSpedStats myJsped;
    private boolean jspedCode = false;
    /**
     * True while the current student's records should be collected. When false, the loop skips
     * that student's rows, which is how the special-education filters drop students.
     */
    private boolean ADD = false;
    private Vector sisVector = new Vector(1,1);
    private boolean JSpedInstalled = false;
    private boolean spedFlag = false;
    private boolean nonFlag = false;
    private boolean maleFlag = false;
    private boolean femaleFlag = false;
    private boolean activeFlag = false;
    private boolean absFlag = false;
    /**
     * When set, every check-in with an hour goes to the absent list rather than the late list, so
     * lates and absences count together.
     */
    private boolean comboFlag = false;
    private boolean orFlag = false;
    private String schoolStart = "";
    private String schoolYear = "";
    private String DistFROM = "";
    private String DistTO = "";
    private String schList = "";
    private String schoolListS = "";
    private String dateFROM = "";
    /**
     * School start date for the current school, set by getSchoolInfo. Records dated before it are
     * skipped.
     */
    private GregorianCalendar dateFromGrg = new GregorianCalendar();
    private String dateFROMSent = "";
    private String dateFROMSchool = "";
    private String dateTO = "";
    private String gradeFROM = "";
    private String gradeTO = "";
    private String schoolMins = "";
    private String percentage = "";
    private String ethnic = "";
    private String excUnexcIndicator1 = "";
    private String excUnexcIndicator2 = "";
    private String excUnexcIndicator3 = "";
    private String excUnexcIndicator4 = "";
    private String excUnexcIndicator5 = "";
    /**
     * Only "1", "2" or "3" produce rows: one row per school, one per truant student, or one
     * selectable row per truant student.
     */
    private String callType = "";
    private String jSpedDatabase = "";
    private String eDate = "";
    private String lDate = "";

    /**
     * Starts as the matching record count from the count query. It also sizes the progress bar and
     * grows by one per school in the loop.
     */
    private int rows = 0;
    private JLabel processLabel = new JLabel();
    private JProgressBar pbar = new JProgressBar();
    private JFrame processDialog = new JFrame();

    private JDialog setupDial = new JDialog(); // Needed by getRS method to
                                                // trigger an error dialog
    private JPanel processPanel = new JPanel();
    private JPanel processPanel2 = new JPanel();
    private showDialog myDialog;
    private DefaultTableModel truancyDTM = new DefaultTableModel();
    private TableSorter truancySorter = new TableSorter();
    private JTable truancyTable = new JTable();
    private JScrollPane truancyScrollPane = new JScrollPane();
    /**
     * Each header vector pairs with the width array after it by column index, so the two must keep
     * the same length.
     */
    private Vector absLateBySchCols = new Vector(Arrays.asList(new String[] { "District", "School", "School Name", "Num Stu with Abs/Late" }));
    int[] absLateBySchColWidths = new int[] { 60, 60, 300, 60 };
    private Vector absLateByStuCols = new Vector(Arrays.asList(new String[] { "School", "Sidno", "Name", "Grade", "Total Abs/Late" }));
    int[] absLateByStuColWidths = new int[] { 60, 100, 300, 60, 60 };
    private Vector sisCallColumns = new Vector(Arrays.asList(new String[] { "Sel", "Sidno", "Name", "Dist", "Sch", "Entry Dt",
            "Leave Dt" }));
    int[] sisCallColWidths = new int[] { 60, 100, 250, 60, 60, 150, 150 };
    private Vector columnHeaders = new Vector(1, 1);
    /**
     * Dates (MM/dd/yyyy) of the current student's absences and lates. Both are rebuilt empty after
     * each student and each school.
     */
    private Vector abs = new Vector(1, 1);
    private Vector late = new Vector(1, 1);
    /**
     * Written by reformatDateString and read right after each call to build a GregorianCalendar,
     * so no other call may come in between.
     */
    private int dateYear = 0;
    private int dateMonth = 0;
    private int dateDay = 0;
    /**
     * Set by errorPopup; once true, atTruancyVector returns without querying.
     */
    private boolean parameterError = false;

    /**
     * Static, so every instance shares the setup file and its reader.
     */
    private static File PostAttendanceFile;
    private static BufferedReader br;
    private static StringTokenizer st;

    private JFrame percentDialog = null;
    private Color darkBlue = new Color(149, 181, 234);
    private Color mediumGreen = new Color(108, 255, 146);
    private Color newGreen = new Color(112, 160, 160);
    private JButton continueButton = new JButton("Continue");
    /**
     * Starting text for the percentage prompt shown when the setup file gives no value.
     */
    private JTextField percentText = new JTextField("26");
    private JPamsCalendar jpamsCal;
    private Master master;
    /**
     * Prepared once per run on the master connection; parameter 4 (school) and the cutoff minutes
     * are rebound for each school before each execution.
     */
    private PreparedStatement attendanceInfo = null;
    private ResultSet attendanceRS;

    /**
     * Each text argument is trimmed into its field. A missing required one calls errorPopup, and
     * checking goes on, so every problem is reported before the early return. Start date, ethnic
     * code and excuse codes may be blank. The flags are copied as given.
     */
    public Vector atTruancyVector(Master m, String percentageS, String schoolYearS, String districtFromS, String districtToS,
	    String schoolListS, String startDateS, String endDateS, String gradeFromS, String gradeToS, String ethnicS,
	    String excUnexcIndicator1S, String excUnexcIndicator2S, String excUnexcIndicator3S, String excUnexcIndicator4S,
	    String excUnexcIndicator5S, boolean spedFlagS, boolean nonFlagS, boolean maleFlagS, boolean femaleFlagS,
	    boolean activeFlagS, boolean absFlagS, boolean comboFlagS, boolean orFlagS, boolean JSpedInstalledS, String callTypeS,
	    String jSpedDatabaseS) {

	master = m;
	this.schoolListS = schoolListS;
	// A blank percentage falls back to the thirteenth field of the setup file, or the prompt,
	// through getPctFromAtndSetup.
	if ((percentageS != null) && !percentageS.trim().equals("")) {
	    percentage = percentageS.trim();
	} else {
	    percentage = getPctFromAtndSetup();
	}
	if ((percentage == null) || percentage.trim().equals(""))
	    errorPopup("Percentage not included in truancy calculations. ");
	if ((schoolYearS != null) && !schoolYearS.trim().equals("")) {
	    schoolYear = schoolYearS.trim();
	} else {
	    schoolYear = "";
	}
	if ((schoolYear == null) || schoolYear.trim().equals(""))
	    errorPopup("School Year is not included in truancy calculations. ");
	if ((districtFromS != null) && !districtFromS.trim().equals("")) {
	    DistFROM = districtFromS.trim();
	} else {
	    DistFROM = "";
	}
	if ((DistFROM == null) || DistFROM.trim().equals(""))
	    errorPopup("District From not included in truancy calculations. ");
	if ((districtToS != null) && !districtToS.trim().equals("")) {
	    DistTO = districtToS.trim();
	} else {
	    DistTO = "";
	}
	if ((DistTO == null) || DistTO.trim().equals(""))
	    errorPopup("District To not included in truancy calculations. ");
	// A blank list is replaced by every school in the district range for the year, built as quoted
	// text by getSchList.
	if ((schoolListS != null) && !schoolListS.trim().equals("")) {
	    schList = schoolListS.trim();
	} else {
	    schList = getSchList();
	}
	if ((schList == null) || schList.trim().equals(""))
	    errorPopup("School lists are not included for truancy calculations. ");
	// A blank start date is allowed; truantListVector then uses the school start date from the
	// calendar instead.
	if ((startDateS != null) && !startDateS.trim().equals("")) {
	    dateFROMSent = startDateS.trim();
	} else {
	    dateFROMSent = "";
	}
	if ((endDateS != null) && !endDateS.trim().equals("")) {
	    dateTO = endDateS.trim();
	} else {
	    dateTO = "";
	}
	if ((dateTO == null) || dateTO.trim().equals(""))
	    errorPopup("End Date is not included in truancy calculations. ");
	// Unlike the other values, gradeFROM is stored untrimmed.
	if ((gradeFromS.equals(null)) || gradeFromS.equals("")) {
	    errorPopup("Grade From is not included in truancy calculations. ");
	} else {
	    gradeFROM = gradeFromS;
	}
	if ((gradeToS != null) && !gradeToS.trim().equals(""))
	    gradeTO = gradeToS.trim();
	else {
	    gradeTO = "";
	}
	if ((gradeTO == null) || gradeTO.trim().equals("")) {
	    errorPopup("Grade To not included in truancy calculations. ");
	}
	if ((ethnicS != null) && !ethnicS.trim().equals("")) {
	    ethnic = ethnicS.trim();
	} else {
	    ethnic = "";
	}
	// An empty ethnic code adds no ethnic filter to the query.
	if ((ethnic == null) || ethnic.trim().equals("")) {
	    System.out.println("All ethnic groups are included in truancy calculations. ");
	}
	// A null excuse code becomes empty. The query uses codes in order from the first and stops at
	// the first empty one.
	if (excUnexcIndicator1S == null) {
	    excUnexcIndicator1 = "";
	} else {
	    excUnexcIndicator1 = excUnexcIndicator1S.trim();
	}
	if (excUnexcIndicator2S == null) {
	    excUnexcIndicator2 = "";
	} else {
	    excUnexcIndicator2 = excUnexcIndicator2S.trim();
	}
	if (excUnexcIndicator3S == null) {
	    excUnexcIndicator3 = "";
	} else {
	    excUnexcIndicator3 = excUnexcIndicator3S.trim();
	}
	if (excUnexcIndicator4S == null) {
	    excUnexcIndicator4 = "";
	} else {
	    excUnexcIndicator4 = excUnexcIndicator4S.trim();
	}
	if (excUnexcIndicator5S == null) {
	    excUnexcIndicator5 = "";
	} else {
	    excUnexcIndicator5 = excUnexcIndicator5S.trim();
	}
	spedFlag = spedFlagS;
	nonFlag = nonFlagS;
	maleFlag = maleFlagS;
	femaleFlag = femaleFlagS;
	activeFlag = activeFlagS;
	absFlag = absFlagS;
	comboFlag = comboFlagS;
	orFlag = orFlagS;
	JSpedInstalled = JSpedInstalledS;

	// Accepted when the trimmed text occurs inside "123", so "2" passes and "4" raises the error.
	if ((callTypeS != null) && ("123".indexOf(callTypeS.trim()) >= 0)) {
	    callType = callTypeS.trim();
	} else {
	    callType = "";
	}
	if ((callType == null) || ("123".indexOf(callType.trim()) < 0))
	    errorPopup("Calendar Type is incorrect for truancy calculations. ");
	// An empty database name is stored when none is given; with JSped installed a warning is shown
	// first.
	if ((jSpedDatabaseS != null) && !jSpedDatabaseS.trim().equals("")) {
	    jSpedDatabase = jSpedDatabaseS.trim();
	} else if (JSpedInstalled) {
	    javax.swing.JOptionPane.showMessageDialog(null, "JSped Database not specified.  CURRENT will be used for truancy calculations. ",
		    "Error", javax.swing.JOptionPane.WARNING_MESSAGE);
	    jSpedDatabase = "";
	} else {
	    jSpedDatabase = "";
	}
	// Returns the current sisVector field unchanged, without touching the database.
	if (parameterError)
	    return sisVector;

	sisVector = new Vector(1, 1);
	sisVector = truantListVector();
	if (debug) {
	    Vector tmp = null;
	    for (int i = 0; i < sisVector.size(); i++) {
		tmp = (Vector) sisVector.get(i);
		for (int j = 0; j < tmp.size(); j++) {
		    System.out.print(tmp.get(j) + ", ");
		}
		System.out.println();
	    }
	}
	return sisVector;
    }

    /**
     * Builds three parameterized queries: the schools from sponsor, a count of matching attendance
     * rows for the progress bar, and the attendance rows ordered by district, school, student and
     * date. It runs the attendance query once per school and groups consecutive rows into
     * students. Each finished student's late and absent date lists go to testAbs, and result rows
     * are added in the shape that callType selects. Any exception in the main block closes the
     * progress frame and returns the rows gathered so far.
     */
    private Vector truantListVector() {
	Vector returnV = new Vector(1, 1);
	// The JSped helper answers isSpedStudent for each student, and only when the sped or non-sped
	// flag is set.
	if (JSpedInstalled) {
	    try {
		Statement stmt = master.getCOConnection().createStatement();
		if (jSpedDatabase.equals(""))
		    myJsped = new miscSpedStats(stmt, dateTO,schoolYear);
		else
		    myJsped = new miscSpedStats(stmt, dateTO,schoolYear);

		System.out.println("DO I GET THROUGH");
	    } catch (Exception eu) {
		System.out.println("NO RETURN STMT: " + eu);
	    }
	}
	try {

	    Vector trSidnos = new Vector(1, 1);
	    // The call from sisAtndTruancy uses "3", so no progress frame is shown; the label and bar
	    // are still updated off screen.
	    if (!callType.equals("3")) {
		showProcessingMsg();
	    }
	    int procCounter = 1;
	    processLabel.setText(" Building Tables ");
	    processPanel2.repaint();
	    pbar.setValue(procCounter);
	    procCounter++;

	    String countquery = "";

	    // Bind order: year, district from, district to, then school, then the filters collected in
	    // restParams. Enrollment dates limit records to those on or after entry and before leave.
	    String query = "Select atcoe, to_char(atrecdate, 'yyyy-MM-dd') as atrecdate, atcihr, atcimin, " + "stgrade, atsidno, "
		    + "atschool, stfname, stlname, stmidname, to_char(stedate, 'MM/dd/yyyy') as stedate, "
		    + "to_char(stldate, 'MM/dd/yyyy') as stldate from stu0001, attendance" + " where styear = ? "
		    + "  and (stdistrict >= ? " + "and stdistrict <= ? )" + "  and stschool = ? "
		    + "  and atschool = stschool and atsidno = stsidno " + "  and atdistrict = stdistrict " + "  and ((atrecdate >= stedate or stedate is null) and " + "       (atrecdate < stldate or stldate is null)) ";
	    Vector queryParams = new Vector(1, 1);
	    queryParams.add(schoolYear);
	    queryParams.add(DistFROM);
	    queryParams.add(DistTO);
	    // The school value at index 4 is rebound with setString(4, school) for each school in the
	    // loop.
	    queryParams.add("");

	    // Turns the quoted list, for example 'A','B', into separate values bound through "?"
	    // markers.
	    Vector schoolParamsList = splitSchoolList(schList);
	    // Counts across all schools at once, so it has no per-school marker. It adds the school IN
	    // list only when a list was passed in rather than looked up.
	    countquery = "Select count(*) from stu0001, attendance" + " where styear = ? " + "  and (stdistrict >= ? "
		    + "and stdistrict <= ? )" + "  and atschool = stschool and atsidno = stsidno " + "  and atdistrict = stdistrict "
		    + "  and ((atrecdate >= stedate or stedate is null) and " + "       (atrecdate < stldate or stldate is null)) ";
	    Vector countParams = new Vector(1, 1);
	    countParams.add(schoolYear);
	    countParams.add(DistFROM);
	    countParams.add(DistTO);
	    if ((schoolListS != null) && !schoolListS.trim().equals("")) {
		countquery = countquery + "  and (stschool in (" + placeholders(schoolParamsList.size()) + "))";
		countParams.addAll(schoolParamsList);
	    }
	    String restofquery = "";
	    int absIndex = 0;
	    Vector restParams = new Vector(1, 1);
	    // With a grade range from -1 up to something other than -1, rows match grade -1 itself or
	    // grades 0 through gradeTO. Otherwise a plain inclusive range is used.
	    if (gradeFROM.equals("-1") && !gradeTO.equals("-1")) {
		restofquery = restofquery + "  and (to_number(stgrade,'99') = cast(? as numeric) or "
			+ "       to_number(stgrade,'99') >='00' and " + "       to_number(stgrade,'99') <= cast(? as numeric))";
	    } else {
		restofquery = restofquery + "  and to_number(stgrade,'99') >= cast(? as numeric) and "
			+ "      to_number(stgrade,'99') <= cast(? as numeric) ";
	    }
	    restParams.add(gradeFROM);
	    restParams.add(gradeTO);
	    // Each optional filter adds its SQL text and its bound value together, so marker order and
	    // parameter order stay in step.
	    if (!ethnic.equals("")) {
		restofquery = restofquery + " and stethnic = ?";
		restParams.add(ethnic);
	    }
	    if (maleFlag) {
		restofquery = restofquery + " and stgender = 'M'";
	    } else if (femaleFlag) {
		restofquery = restofquery + " and stgender = 'F' ";
	    }

	    // Builds an OR group of excuse codes. A blank second code stops the chain even when later
	    // codes are set, so indicators 3 to 5 count only when all earlier ones are filled.
	    if (!excUnexcIndicator1.equals("")) {
		restofquery = restofquery + " and ( atcoe = ? ";
		restParams.add(excUnexcIndicator1);
		if (!excUnexcIndicator2.equals("")) {
		    restofquery = restofquery + " or atcoe = ? ";
		    restParams.add(excUnexcIndicator2);
		    if (!excUnexcIndicator3.equals("")) {
			restofquery = restofquery + " or atcoe = ? ";
			restParams.add(excUnexcIndicator3);
			if (!excUnexcIndicator4.equals("")) {
			    restofquery = restofquery + " or atcoe = ? ";
			    restParams.add(excUnexcIndicator4);
			    if (!excUnexcIndicator5.equals("")) {
				restofquery = restofquery + " or atcoe = ? ";
				restParams.add(excUnexcIndicator5);
			    }
			}
		    }
		}
		restofquery = restofquery + ") ";
	    }
	    // Keeps only records whose atcie and atdrexcuse are null or 'U'.
	    restofquery = restofquery + " and (atcie is null or atcie = 'U') and (atdrexcuse is null or atdrexcuse = 'U') ";
	    // Keeps records whose check-in minutes exceed a bound value, or that have no check-in
	    // hour. "0" is bound first and later replaced by the school's cutoff minutes.
	    if (absFlag) {
		restofquery = restofquery + "and ((to_number(atcihr,'99') * 60 + to_number(atcimin,'99')) > cast(? as numeric) "
			+ "or atcihr is null or atcihr = '')";
		restParams.add("0");
		// The cutoff is the last value in restParams so far, after the 4 leading query values.
		// With no ethnic or excuse codes, restParams holds grade from, grade to and the cutoff, so
		// absIndex = 4 + 3 = 7.
		absIndex = 4 + restParams.size();
	    }
	    // special-education filters when JSped is not installed
	    if (!JSpedInstalled && spedFlag) {
		restofquery = restofquery
			+ " and (stspec0 like 'R%' or stspec0 = 'HB' or stspec0 = 'GT' or stspec0 = 'SE' ";
		restofquery = restofquery
			+ " or stspec1 like 'R%' or stspec1 = 'HB' or stspec1 = 'GT' or stspec1 = 'SE' ";
		restofquery = restofquery
			+ " or stspec2 like 'R%' or stspec2 = 'HB' or stspec2 = 'GT' or stspec2 = 'SE' ";
		restofquery = restofquery
			+ " or stspec3 like 'R%' or stspec3 = 'HB' or stspec3 = 'GT' or stspec3 = 'SE' ";
		restofquery = restofquery
			+ " or stspec4 like 'R%' or stspec4 = 'HB' or stspec4 = 'GT' or stspec4 = 'SE' ";
		restofquery = restofquery
			+ " or stspec5 like 'R%' or stspec5 = 'HB' or stspec5 = 'GT' or stspec5 = 'SE' ";
		restofquery = restofquery
			+ " or stspec6 like 'R%' or stspec6 = 'HB' or stspec6 = 'GT' or stspec6 = 'SE' ";
		restofquery = restofquery
			+ " or stspec7 like 'R%' or stspec7 = 'HB' or stspec7 = 'GT' or stspec7 = 'SE' ";
		restofquery = restofquery
			+ " or stspec8 like 'R%' or stspec8 = 'HB' or stspec8 = 'GT' or stspec8 = 'SE' ";
		restofquery = restofquery
			+ " or stspec9 like 'R%' or stspec9 = 'HB' or stspec9 = 'GT' or stspec9 = 'SE' )";
	    }
	    // The same ten-column test negated, keeping students who match none of those codes.
	    if (!JSpedInstalled && nonFlag) {
		restofquery = restofquery
			+ " and not (stspec0 like 'R%' or stspec0 = 'HB' or stspec0 = 'GT' or stspec0 = 'SE' ";
		restofquery = restofquery
			+ " or stspec1 like 'R%' or stspec1 = 'HB' or stspec1 = 'GT' or stspec1 = 'SE' ";
		restofquery = restofquery
			+ " or stspec2 like 'R%' or stspec2 = 'HB' or stspec2 = 'GT' or stspec2 = 'SE' ";
		restofquery = restofquery
			+ " or stspec3 like 'R%' or stspec3 = 'HB' or stspec3 = 'GT' or stspec3 = 'SE' ";
		restofquery = restofquery
			+ " or stspec4 like 'R%' or stspec4 = 'HB' or stspec4 = 'GT' or stspec4 = 'SE' ";
		restofquery = restofquery
			+ " or stspec5 like 'R%' or stspec5 = 'HB' or stspec5 = 'GT' or stspec5 = 'SE' ";
		restofquery = restofquery
			+ " or stspec6 like 'R%' or stspec6 = 'HB' or stspec6 = 'GT' or stspec6 = 'SE' ";
		restofquery = restofquery
			+ " or stspec7 like 'R%' or stspec7 = 'HB' or stspec7 = 'GT' or stspec7 = 'SE' ";
		restofquery = restofquery
			+ " or stspec8 like 'R%' or stspec8 = 'HB' or stspec8 = 'GT' or stspec8 = 'SE' ";
		restofquery = restofquery
			+ " or stspec9 like 'R%' or stspec9 = 'HB' or stspec9 = 'GT' or stspec9 = 'SE' )";
	    }

	    // dateFROMSchool holds whatever getSchoolInfo last stored. On a fresh instance it is
	    // empty, so no lower date bound goes into the SQL, and early records are dropped in the
	    // loop by comparing with dateFromGrg.
	    if (dateFROMSent.trim().equals("")) {
		dateFROM = dateFROMSchool;
	    } else {
		dateFROM = dateFROMSent;
	    }

	    // Enrollment must overlap the period: leave date after the end date and entry date on or
	    // before the start date, with nulls counting as open.
	    if (activeFlag) {
		restofquery = restofquery + " and (stldate is null or stldate > cast(? as date)) "
			+ " and (stedate is null or stedate <= cast(? as date)) ";
		restParams.add(dateTO);
		restParams.add(dateFROM);

	    }
	    if (!dateFROM.equals("")) {
		restofquery = restofquery + " and atrecdate >= cast(? as date) ";
		restParams.add(dateFROM);
	    }
	    // The end date is exclusive: only records strictly before dateTO are included.
	    restofquery = restofquery + " and atrecdate < cast(? as date) ";
	    restParams.add(dateTO);
	    // The count and detail queries share the same filter text and values; only the detail
	    // query gets the ORDER BY, which the student grouping below depends on.
	    countquery = countquery + restofquery;
	    countParams.addAll(restParams);
	    restofquery = restofquery + " order by atdistrict, atschool, atsidno, atrecdate, stgrade, stlname, stfname ";
	    query = query + restofquery;
	    queryParams.addAll(restParams);
	   
	    
	    // School rows come ordered by spschool and each gives the name, code and district used for
	    // one loop pass.
	    String schoolQuery = "Select spname, spschool, spdistrict from sponsor where "+
                    "spdistrict >= ? and spdistrict <= ? ";
	        
            schoolQuery = schoolQuery+" and spschool in ("+placeholders(schoolParamsList.size())+")";
            schoolQuery = schoolQuery+" and spyear = ? order by spschool";
	    Vector schoolQueryParams = new Vector(1, 1);
	    schoolQueryParams.add(DistFROM);
	    schoolQueryParams.add(DistTO);
	    schoolQueryParams.addAll(schoolParamsList);
	    schoolQueryParams.add(schoolYear);
	    System.out.println(query);
	
	    // getRS returns a scrollable result already placed on its first row, or null when the
	    // query fails or finds nothing.
	    ResultSet SCHOOLS = getRS(schoolQuery, schoolQueryParams);
	    attendanceRS = getRS(countquery, countParams);
	    
	    try {
		// Scrollable so the loop can step back with previous() and beforeFirst() while grouping
		// rows by student.
		attendanceInfo = master.getCOConnection().prepareStatement(query, ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
		bindParams(attendanceInfo, queryParams);
	    }
	    catch (Exception getPersonalinfoQuery) {
                System.out.println("in 'atTruancy()', exception is:  " + getPersonalinfoQuery);
                javax.swing.JOptionPane.showMessageDialog(null, "Unable to access attendance for individual schools", "ERROR", javax.swing.JOptionPane.ERROR_MESSAGE);
            }
	    
	    // Values of the student whose records are being collected. They carry over between
	    // schools, so a new school's first row counts as a change of student.
	    String pastSidno = "";
	    String pastName = "";
	    String pastGrade = "";
	    String pastEDate = "";
	    String pastLDate = "";
	    Vector trSpecialV = new Vector(1, 1);

	    if (SCHOOLS.first() && (attendanceRS != null)) {

		SCHOOLS.last();
		attendanceRS.first();

		// The count query returns one row with the total in column 1; it sets the bar maximum.
		rows = Integer.parseInt(attendanceRS.getString(1));

		pbar.setMaximum(rows);
		attendanceRS.beforeFirst();

		procCounter = 0;
		Vector sidnoV = new Vector(1, 1);

		abs = new Vector(1, 1);
		late = new Vector(1, 1);

		String sidno = "";
		// Without JSped no student is filtered here, so collection starts switched on.
		if (!JSpedInstalled) {
		    ADD = true;
		}
		SCHOOLS.beforeFirst();
		String grade = "";
		String school = "";
		GregorianCalendar atrecdate = new GregorianCalendar();
		String atSchool = "";
		String fn = "";
		String ls = "";
		String md = "";
		String name = "";
		String district = "";

		// For each school: bind its code, run the attendance query, compute its cutoff from the
		// first row's grade, then walk the rows student by student.
		while (SCHOOLS.next()) {
		    rows++;
		    String schoolN = SCHOOLS.getString("spname");
		    schoolN = schoolN.trim();
		    // The calendar is rebuilt only when the district changes, which the sponsor ordering
		    // keeps grouped per school code.
		    if (!district.equals(SCHOOLS.getString("spdistrict").trim())) {
			district = SCHOOLS.getString("spdistrict").trim();
			jpamsCal = new JPamsCalendar(master, schoolYear, district);
		    }
		    int stuBody = 0;
		    int stuBody2 = 0;
		    school = SCHOOLS.getString("spschool").trim();
		    if (school == null) school = "";
		    // The attendance query is first run with the school bound; if absFlag is set, the
		    // cutoff minutes are bound to 0 for this first run.
		    attendanceInfo.setString(4,school);
		    if (absFlag) attendanceInfo.setString(absIndex, "0");
		    attendanceRS = attendanceInfo.executeQuery();
		    
		    // An empty result skips the school entirely, so it adds no row even for callType "1".
		    if (attendanceRS.next()) {
			if (attendanceRS.getRow() == 0) attendanceRS.first();
			grade = attendanceRS.getString("stgrade").trim();
			if (grade == null) grade = "";
			// Sets hour, minute and dateFromGrg for this school using the grade of its first
			// record.
			getSchoolInfo(district,school,grade);
			if (absFlag) {
			    // Reruns with the real cutoff. For example, a cutoff of 09:33 binds 9 * 60 + 33 =
			    // 573, so only check-ins later than 573 minutes, or with no hour, come back.
			    attendanceInfo.setString(absIndex, String.valueOf(Integer.parseInt(hour) * 60 + Integer.parseInt(minute)));
			    attendanceRS = attendanceInfo.executeQuery();
			    attendanceRS.next();
			}
		    } else {
			continue;
		    }
		    
		    // Moves back before row 1 so the while loop's first next() reads that row again.
		    if (attendanceRS.getRow() == 1) attendanceRS.beforeFirst();
		    
		    processLabel.setText("Processing school " + procCounter + " of " + rows);
		    processPanel2.repaint();
		    pbar.setValue(procCounter);
		    
		    // Rows come sorted by student and date, so each change of atsidno marks the end of one
		    // student's records.
		    while(attendanceRS.next()) {
			
			atSchool = attendanceRS.getString("atschool");
			if (atSchool == null) atSchool = "";
			atSchool = atSchool.trim();
			
			processLabel.setText(" Processing school " + procCounter + " of " + 
				rows);
			processPanel2.repaint();
			pbar.setValue(procCounter);
			
			// The query already ties atschool to the bound school. The else branch steps back one
			// row and ends this school.
			if (atSchool.equals(school)) {
			    sidno = attendanceRS.getString("atsidno");
			    if (sidno == null) sidno = "0";
			    sidno = sidno.trim();

			    // Further rows of a student with ADD false are skipped, so they never reach the
			    // date lists.
			    if (sidno.equals(pastSidno) && !ADD) {
				continue;
			    }

			    // A new student id means the previous student is complete. The name, grade and
			    // dates read here belong to the new student; the stored past values describe the
			    // finished one.
			    if (!sidno.equals(pastSidno) && !pastSidno.equals("")) {
				    //we have a finished student
				    //if truant add data
				        fn = attendanceRS.getString("stfname");
					if (fn == null) fn = "";
					fn = fn.trim();
					ls = attendanceRS.getString("stlname");
					if (ls == null) ls = "";
					ls = ls.trim();
					md = attendanceRS.getString("stmidname");
					if (md == null) md = "";
					md = md.trim();
					name = ls+" "+fn+" "+md;
					grade = attendanceRS.getString("stgrade").trim();
					if (grade == null) grade = "";
					eDate = attendanceRS.getString("stedate");
					if (eDate == null) eDate = "";
					eDate = eDate.trim();
					lDate = attendanceRS.getString("stldate");
					if (lDate == null) lDate = "";
					lDate = lDate.trim();
					    // With orFlag, late dates are tested on their own only if the absence test
					    // failed.
					    boolean truant = false;
					    truant = testAbs(abs);
					    if (orFlag && !truant)
						truant = testAbs(late);
					    
					    // The reported total is absences plus lates for the finished student,
					    // taken before both lists are cleared.
					    int count = abs.size();
					    int count2 = late.size();
					    count = count+count2;
					    procCounter++;
					    abs = null;
					    abs = new Vector(1,1);
					    late = null;
					    late = new Vector(1,1);
					    
					    // build the result row
					    if (truant) {
						stuBody++;
						// Type "2" gives school, id, name, grade and total. Type "3" gives a
						// checked flag, id, name, district, school and enrollment dates.
						if (callType.equals("2")) { 
						    Vector colsV = new Vector(1,1);
						    colsV.add(school);
						    colsV.add(pastSidno);
						    colsV.add(pastName);
						    colsV.add(pastGrade);
						    colsV.add(String.valueOf(count));
						    returnV.add(colsV);
						    sidnoV.add(pastSidno);
						}
						else if (callType.equals("3")) { 
						    Vector colsV = new Vector(1,1);
						    colsV.add(new Boolean(true));
						    colsV.add(pastSidno);
						    colsV.add(pastName);
						    colsV.add(district);
						    colsV.add(school);
						    colsV.add(pastEDate);
						    colsV.add(pastLDate);
						    returnV.add(colsV);
						}
					    }
					    
					    // The new student becomes current. The row is then stepped back so the
					    // next pass reads it again and files its date, and ADD is worked out for
					    // the new student.
					    pastSidno = sidno;
					    pastName = name;
					    pastGrade = grade;
					    pastEDate = eDate;
					    pastLDate = lDate;
					
					
				    //rewind atRec to sidno
				    attendanceRS.previous();
				    if (!spedFlag && !nonFlag) {
					ADD = true;
				    } else {
					if (JSpedInstalled) {
					    jspedCode = myJsped.isSpedStudent(sidno);
					    if (jspedCode && spedFlag) {
						ADD = true;
					    } else if (!jspedCode && nonFlag) {
						ADD = true;
					    } else {
						ADD = false;
					    }
					} else {
					    ADD = true;
					}
				    }
				    continue;
				    
			    }
			    // Runs only for the first student of the whole run, when nothing is stored yet.
			    if (pastSidno.equals("")) {
			    
				fn = attendanceRS.getString("stfname");
				if (fn == null) fn = "";
				fn = fn.trim();
				ls = attendanceRS.getString("stlname");
				if (ls == null) ls = "";
				ls = ls.trim();
				md = attendanceRS.getString("stmidname");
				if (md == null) md = "";
				md = md.trim();
				name = ls+" "+fn+" "+md;
				grade = attendanceRS.getString("stgrade").trim();
				if (grade == null) grade = "";
				eDate = attendanceRS.getString("stedate");
				if (eDate == null) eDate = "";
				eDate = eDate.trim();
				lDate = attendanceRS.getString("stldate");
				if (lDate == null) lDate = "";
				lDate = lDate.trim();
				if (!spedFlag && !nonFlag) {
				    ADD = true;
				} else {
				    if (JSpedInstalled) {
					jspedCode = myJsped.isSpedStudent(sidno);
					if (jspedCode && spedFlag) {
					    ADD = true;
					} else if (!jspedCode && nonFlag) {
					    ADD = true;
					} else {
					    ADD = false;
					}
				    } else {
					ADD = true;
				    }
				}
			    }
			    
			    // The database gives yyyy-MM-dd, which formatDate turns into MM/dd/yyyy as
			    // reformatDateString expects.
			    String recDate = attendanceRS.getString("atrecdate");
			    recDate = recDate.trim();
			    recDate = formatDate(recDate);
			    reformatDateString(recDate);
			    
			    atrecdate = new GregorianCalendar(dateYear, dateMonth
				    - 1, dateDay);
			    // Records before the school start date are ignored, whatever start date was sent.
			    if (atrecdate.before(dateFromGrg)) {
				continue;
			    } else {
				// A null or empty check-in hour becomes "0" and the record counts as an absence.
				String hr = attendanceRS.getString("atcihr");
				if ((hr == null) || hr.equals("")) {
				    hr = "0";
				}
				hr = hr.trim();
				String min = attendanceRS.getString("atcimin");
				if ((min == null) || min.equals("")) {
				    min = "0";
				}
				min = min.trim();
				
				// Compared with the cutoff: with a cutoff of 09:33, a check-in at 09:10 or 09:33
				// is late and one at 10:00 is absent, unless comboFlag sends every one to abs.
				if (hr.equals("0")) {
				    abs.add(recDate);
				} else if ((Integer.parseInt(hr) < Integer
					.parseInt(hour)
					|| (Integer.parseInt(hr) == Integer.parseInt(hour) && Integer.parseInt(min) <= Integer
						.parseInt(minute))) && !comboFlag) {
				    late.add(recDate);
				} else {
				    abs.add(recDate);
				}
			    }
			    
			    // Stores this row's student as current and advances the record counter shown on
			    // the bar.
			    pastSidno = sidno;
			    pastName = name;
			    pastGrade = grade;
			    pastEDate = eDate;
			    pastLDate = lDate;
			    procCounter++;
			    
			} else {
			    // Steps back so the row that did not match is left unread, then leaves the row
			    // loop.
			    if (attendanceRS.getRow() == 1) attendanceRS.beforeFirst();
			    else attendanceRS.previous();
			    procCounter--;
			    stuBody = 0;
			    break;
			}
			
		    }
		    //test the sidno before we finish the school
		    boolean truant = false;
		    // The school's last student never sees a change of id inside the loop, so it is tested
		    // here.
		    truant = testAbs(abs);
		    if (orFlag && !truant)
			truant = testAbs(late);
		    
		    int count = abs.size();
		    int count2 = late.size();
		    count = count+count2;
		    // Advances the result past its end; if no row remains, the lists are cleared before
		    // the row is built.
		    if (attendanceRS.next() == false) {
			abs = null;
			abs = new Vector(1,1);
			late = null;
			late = new Vector(1,1);
		    }
		    
		    // build the result row
		    if (truant) {
			// Truant students add to stuBody, which becomes the school total for callType "1".
			stuBody++;
		    System.out.println("SIDNO2: " + pastSidno);
			if (callType.equals("2")) {
			    abs = null;
			    abs = new Vector(1,1);
			    late = null;
			    late = new Vector(1,1);
			    Vector colsV = new Vector(1,1);
			    colsV.add(school);
			    colsV.add(pastSidno);
			    colsV.add(pastName);
			    colsV.add(pastGrade);
			    colsV.add(String.valueOf(count));
			    returnV.add(colsV);
			    sidnoV.add(pastSidno);
			}
			else if (callType.equals("3")) { 
			    Vector colsV = new Vector(1,1);
			    colsV.add(new Boolean(true));
			    colsV.add(pastSidno);
			    colsV.add(name);
			    colsV.add(district);
			    colsV.add(school);
			    colsV.add(pastEDate);
			    colsV.add(pastLDate);
			    returnV.add(colsV);
			}
		    }
		    // Summary row per school: district, code, name and the number of students who passed
		    // testAbs.
		    if (callType.equals("1")) { //REPORT VEC
			Vector colsV = new Vector(1,1);
			colsV.add(district);
			colsV.add(school);
			colsV.add(schoolN);
			colsV.add(String.valueOf(stuBody));
			returnV.add(colsV);
		    }
		    
		    // Lists are cleared, and ADD is set from the last student seen, before the next school
		    // starts.
		    abs = null;
		    abs = new Vector(1,1);
		    late = null;
		    late = new Vector(1,1);
		    // With JSped, ADD follows isSpedStudent and the two flags. The continue statements
		    // only skip the remaining lines of this school pass.
		    if (JSpedInstalled) {
			jspedCode = myJsped.isSpedStudent(sidno);
			
			if (jspedCode && spedFlag) {
			    ADD = true;
			    continue;
			} else if (!jspedCode && nonFlag) {
			    ADD = true;
			    continue;
			} else {
			    ADD = false;
			}
			
		    } else {
			ADD = true;
		    }
		    
		    
		}
	    }
            // The progress frame is closed on success and in the catch below.
            processDialog.dispose();
        } catch (Exception convertRSEx) {		// Error 39
	    processDialog.dispose();
	    System.out.println("Error 39a: in 'specialList', exception convertRSEx is:  " + convertRSEx);
	} 
	return returnV;
    }

    /**
     * Create resultset from query String
     * 
     * @arg query String
     * @returns ResultSet
     */
    ResultSet getRS(String query) {
        return getRS(query, new Vector());
    }

    /**
     * Prepares a scrollable, read-only statement on PAMSFrame's connection, binds params in order
     * as strings, and executes it. Failure to prepare or run returns null. An empty result also
     * returns null, and an exception while moving to the first row shows a dialog as well.
     */
    private ResultSet getRS(String query, Vector params) {
        ResultSet myRS = null;
        try { // Error 7
            String queryS = query;
            try { // Error 9
                PreparedStatement aStatement = PAMSFrame.getConnection().prepareStatement(queryS, ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
                bindParams(aStatement, params);
                myRS = aStatement.executeQuery();
                System.out.println("queryS is: " + queryS);
            } catch (Exception rsEx) {
                System.out.println("Error 9: in 'getRS', rsEx is: " + rsEx);
                System.out.println("queryS is: " + queryS);
                return null;
            }
		
            /*
			 * Test whether return set has any records. If not,
			 * will cause exception
			 */
            try { // Error 17
                // On success the result is returned already on row 1, so callers that loop with
                // next() call beforeFirst() first.
                if (myRS.first()) {
			return myRS;
                }
		} catch (Exception processRSEx) {
                System.out.println(" Error 17: in 'getRS', exception processRSEx is:  " + processRSEx);
                String msg;
                msg = "ERROR - No records were found for:\n\n";
                myDialog = new showDialog(setupDial.getContentPane(), msg, true);
                return null;
		}
        } catch (Exception RSEx) {
            System.out.println("in 'getRS', exception RSEx is:  " + RSEx);
            myDialog = new showDialog(setupDial.getContentPane(), "Unable to complete query. \n 27" + "Error: " + RSEx, true);
            return myRS;
        }
        // Reached when first() finds no row; the message text is built but not shown.
        String msg;
        msg = "No records were found for:\n\n";
        return null;
    }
    
    
 /*
     * testAbs method used to determined whether a student is truant and should be included
     * by looking at a vector of dates of absence or tardy
     * paramters: vector abs containing dates of absence or tardy
     * return: true if student has five dates within 29 days
     */   
    public boolean testAbs(Vector abs) {
	// Works on the abs argument and the late field. The early checks return false when no group of
	// five can exist for the chosen flags. Without absFlag or orFlag, absences and lates are
	// merged by date into one list. Then each run of five consecutive dates is measured.
	GregorianCalendar absFromDate = new GregorianCalendar();
	GregorianCalendar absToDate = new GregorianCalendar();
	GregorianCalendar lateFromDate = new GregorianCalendar();
	GregorianCalendar lateToDate = new GregorianCalendar();
	int daysElapsed = 0;
	int absCount = abs.size();
	int lateCount = late.size();
	// With absFlag and no orFlag, fewer than five absences fails at once. Without absFlag but with
	// orFlag, it fails only when both lists hold fewer than five.
	if (!absFlag || orFlag || absCount >= 5) { //quick check
	    if (!absFlag && orFlag && (absCount < 5) && (lateCount < 5)) //quick check 
		return false;
	} else {
	    return false;
	}
	if (!absFlag && !orFlag && ((absCount + lateCount) < 5)){ //quick check
	    return false;
	} 

	// Combined mode: lates and absences are merged in date order, so five mixed records can make a
	// group.
	if (!absFlag && !orFlag) {
	    abs = mergeByDate(abs, late);
	    absCount = abs.size();
	}
	// Sliding window over five consecutive dates, i to i + 4. Once fewer than five remain it
	// returns false, so the late check further down runs only when fewer than five absences were
	// passed.
	if (absCount >= 5) {
	    for(int i = 0; i < absCount; i++) {
		if ((i + 4) > (absCount - 1)) {
		    return false;
		}
		reformatDateString(abs.get(i).toString()); //get first date in range
		absFromDate = new GregorianCalendar(dateYear,dateMonth - 1, dateDay);
		reformatDateString(abs.get(i+4).toString()); //get last date in range
		absToDate = new GregorianCalendar(dateYear, dateMonth - 1, dateDay);
		// Day-of-year difference. Across a year boundary, the length of each earlier year is
		// added. For example, day 354 of a 365-day year to day 5 of the next gives 5 - 354 + 365 =
		// 16.
		daysElapsed = absToDate.get(Calendar.DAY_OF_YEAR)
		- absFromDate.get(Calendar.DAY_OF_YEAR);  //calc days elapsed by comparing julian days
		if (absFromDate.get(Calendar.YEAR)!= absToDate.get(Calendar.YEAR)) { 
		    do { //add days to compensate for going into another year
		    daysElapsed += absFromDate.getActualMaximum(Calendar.DAY_OF_YEAR);
		    absFromDate.add(Calendar.YEAR,1);
			
		    }
		    while (absFromDate.get(Calendar.YEAR)!= absToDate.get(Calendar.YEAR));
		}
		// The count is inclusive of both dates: five records from day 10 to day 37 give 28 and
		// qualify, while day 10 to day 38 gives 29 and does not.
		++daysElapsed;
		if (daysElapsed < 29) {
		    return true;
		}
	    }
	}

	// Same window test over the late dates, reached with orFlag when at least five lates exist.
	if (orFlag && (lateCount >= 5))  //with the or option, also check the lates
	    for(int i = 0; i < lateCount; i++) {
		if ((i + 5) > lateCount)  //fewer than five lates left in range
		    return false;
		reformatDateString(late.get(i).toString()); //retrieve first val in range
		lateFromDate = new GregorianCalendar(dateYear,dateMonth - 1, 
			dateDay);
		reformatDateString(late.get(i+4).toString()); //retrieve last val in range
		lateToDate = new GregorianCalendar(dateYear, dateMonth - 1,
			dateDay);
		daysElapsed = lateToDate.get(Calendar.DAY_OF_YEAR)
		    - lateFromDate.get(Calendar.DAY_OF_YEAR);
		if (lateFromDate.get(Calendar.YEAR)
			!= lateToDate.get(Calendar.YEAR)) {  //compensate for going to another year
		    do {
			daysElapsed += lateFromDate.getActualMaximum(Calendar.DAY_OF_YEAR);
			lateFromDate.add(Calendar.YEAR, 1);

		    }
		    while (lateFromDate.get(Calendar.YEAR)
			    != lateToDate.get(Calendar.YEAR));
		}
		++daysElapsed;
		if (daysElapsed < 29) {
		    return true;
		}

	    }
	return false;
    }

    /**
     * Returns a new list holding both inputs, sorted by date. Neither input is changed.
     */
    private Vector mergeByDate(Vector first, Vector second) {
	Vector merged = new Vector(first);
	merged.addAll(second);
	Collections.sort(merged, new Comparator() {
	    public int compare(Object a, Object b) {
		String x = a.toString();
		String y = b.toString();
		// Moves the year to the front: MM/dd/yyyy becomes yyyy followed by MM/dd, so plain text
		// order matches calendar order for zero-padded dates.
		return (x.substring(6) + x.substring(0, 5)).compareTo(y.substring(6) + y.substring(0, 5));
	    }
	});
	return merged;
    }

    /*
     * reformatDateString breaks up date string by assigning to global variables
     * for year, month, and day
     * paramters: String date in format MM/dd/yyyy
     * modifies: dateYear, dateMonth, dateDay
     */
    public void reformatDateString(String dateString) {
        // Needs fixed positions: two-digit month, two-digit day and a four-digit year at index 6.
        dateYear = Integer.parseInt(dateString.substring(6, 10));
        dateMonth = Integer.parseInt(dateString.substring(0, 2));
        dateDay = Integer.parseInt(dateString.substring(3, 5));
    }


    /**
     * Converts yyyy-MM-dd to MM/dd/yyyy by splitting on "-". Fewer than three parts throws
     * NoSuchElementException.
     */
    public String formatDate(String date) {
	StringTokenizer str = new StringTokenizer(date, "-");
	String year = str.nextToken().trim();
	String month = str.nextToken().trim();
	String days = str.nextToken().trim();
	String done = month + "/" + days + "/" + year;
	return done;
    }

    /**
     * Builds a new frame with a label and progress bar, centred 300 by 100 on screen, and stores
     * them in the fields truantListVector updates.
     */
    private void showProcessingMsg() {

	processDialog = new JFrame("Records");
	processDialog.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
	processDialog.setResizable(false);

	Container tempCon = processDialog.getContentPane();
	tempCon.setLayout(new BorderLayout());
	tempCon.setBackground(newGreen);

	processPanel = new JPanel(new GridLayout(2, 1, 15, 10));
	processPanel.setBackground(newGreen);

	// Range 0 to 500 until truantListVector sets the maximum from the record count.
	pbar = new JProgressBar(0, 500);
	pbar.setStringPainted(true);

	processLabel = new JLabel("");
	processLabel.setHorizontalAlignment(JLabel.CENTER);

	processPanel.add(processLabel);
	processPanel.add(pbar);

	tempCon.add(processPanel, BorderLayout.CENTER);

	Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
	processDialog.setBounds((screenSize.width - 300) / 2,
		(screenSize.height - 100) / 2, 300, 100);
	processDialog.setVisible(true);
    }
    /**
     * Shows the message with a note to correct the problem and rerun, and sets parameterError so
     * atTruancyVector skips the query.
     */
    public void errorPopup(String errorMsg) {
	javax.swing.JOptionPane.showMessageDialog(null, errorMsg
		    + "\nProgram will continue, but all truancy flags "
		    + "will be set to 'N'. "
		    + "\nCorrect this problem and run the program again.", "Error",
		    javax.swing.JOptionPane.ERROR_MESSAGE);
	parameterError = true;
    }

    /**
     * Reads the first line of the setup file as comma-separated fields and returns the thirteenth.
     * A missing file, empty line, read error or too few fields falls back to the prompt from
     * percentageDialog.
     */
    public String getPctFromAtndSetup() {
	String percentageS = "";
	String nextString = "";
	try {
	    PostAttendanceFile = new File("txt/mainAttendSetup.txt");
	} catch (Exception fileEx) {
	    PostAttendanceFile = null;
	    javax.swing.JOptionPane
		    .showMessageDialog(null,
			    "Error reading txt/mainAttendSetup.txt: " + fileEx, "Error",
			    javax.swing.JOptionPane.ERROR_MESSAGE);
	}
	if (!PostAttendanceFile.exists()) {
	    percentageS = "Not Found";
	} else {
	    try {
		String line = null;
		br = new BufferedReader(new FileReader(
			"txt/mainAttendSetup.txt"));
		line = br.readLine();

		if (line != null) {
		    st = new StringTokenizer(line, ",");
		    // The thirteenth field is kept only when at least one more field follows it. With
		    // exactly 13 fields the last read leaves no tokens, so the result is "Not Found".
		    for (int i = 0; i < 13; i++) {
			nextString = st.nextToken().trim();
			if (!st.hasMoreTokens()) {
			    i = 13;
			    percentageS = "Not Found";
			}
		    }
		    if (!percentageS.equals("Not Found"))
			percentageS = nextString;
		} else {
		    percentageS = "Not Found";
		}
	    } catch (Exception readError) {
		percentageS = "Not Found";
	    }
	}
	// The prompt frame is not modal, so this returns whatever percentage holds right now; Continue
	// updates the field later.
	if (percentageS.equals("Not Found")) {
	    percentageDialog();
	    percentageS = percentage;
	}
	return percentageS;
    }

    /**
     * A second call reuses the frame built by the first; the listeners are attached only once.
     */
    public void percentageDialog() {
	if (percentDialog != null) {
	    percentDialog.setVisible(true);
	} else {
	    percentDialog = new JFrame(
		    "Percentage for calculation of tardy/absent");
	    percentDialog.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
	    percentDialog.setResizable(false);
	    percentDialog.setBackground(newGreen);

	    Container percentCon = percentDialog.getContentPane();
	    percentCon.setBackground(newGreen);
	    JPanel percentPanel = new JPanel();
	    percentPanel.setBackground(newGreen);

	    JLabel percentLabel = new JLabel("Percentage: ");
	    percentPanel.add(percentLabel);
	    percentPanel.add(percentText);
	    continueButton.setBackground(darkBlue);
	    percentPanel.add(continueButton);

	    continueButton.addMouseListener(new MouseAdapter() {
		public void mouseEntered(MouseEvent e) {
		    continueButton.setBackground(mediumGreen);
		}

		public void mouseExited(MouseEvent e) {
		    continueButton.setBackground(darkBlue);
		}
	    }); // end continueButton addMouseListener

	    continueButton.addActionListener(new ActionListener() {
		public void actionPerformed(ActionEvent e) {
		    // Stores the typed text as the percentage used by calcTardyTime and hides the frame.
		    percentage = percentText.getText().trim();
		    percentDialog.setVisible(false);
		}
	    });
	    percentCon.add(percentPanel);
	    percentDialog.pack();
	    percentDialog.setVisible(true);
	}
    }

    /**
     * Returns the distinct non-blank school codes for the district range and year as 'A','B' text.
     * SQL errors are printed and give an empty or partial list.
     */
    public String getSchList() {
	StringBuffer schoolListS = new StringBuffer("");
	PreparedStatement schoolQuery = null;
	ResultSet schoolQueryRS = null;

	try {
	
	    String sql = "select distinct btrim(spschool) as school from sponsor where spdistrict >= ?"
		    + " and spdistrict <= ?"
		    + " and spyear = ? "
		    + "and spschool is not null and btrim(spschool) != '' order by school ";
	    schoolQuery = PAMSFrame.getConnection().prepareStatement(sql);
	    schoolQuery.setString(1, DistFROM);
	    schoolQuery.setString(2, DistTO);
	    schoolQuery.setString(3, schoolYear);
	    if (debug) System.out.println("sql in getSchList(): " + sql);
	    schoolQueryRS = schoolQuery.executeQuery();
	    while (schoolQueryRS.next()) {
		// Each code is wrapped in single quotes and followed by a comma; the last comma is removed
		// after the loop.
		schoolListS.append("'" + schoolQueryRS.getString("school")
			+ "',");
	    }
	    

	} catch (SQLException error) {
	    System.out.println("There was an SQL error in getSchList(): "
		    + error);
	} finally {
	    try {
		schoolQueryRS.close();
	    } catch (Exception e) {
	    }
	    try {
		schoolQuery.close();
	    } catch (Exception e) {
	    }
	}

	// Drops the trailing comma only when at least one school was added.
	if (schoolListS.toString().trim().length() > 0) {
	    schoolListS.deleteCharAt(schoolListS.length() - 1);
	}
	if (debug) System.out.println("schoolListS: " + schoolListS.toString().trim());
	return schoolListS.toString().trim();
    }

    /**
     * Splits on commas and trims each part. Surrounding single quotes are removed and doubled
     * quotes become one, so 'A', 'B' gives A and B.
     */
    private Vector splitSchoolList(String list) {
	Vector schools = new Vector(1, 1);
	StringTokenizer tok = new StringTokenizer(list, ",");
	while (tok.hasMoreTokens()) {
	    String s = tok.nextToken().trim();
	    if (s.length() >= 2 && s.startsWith("'") && s.endsWith("'")) {
		s = s.substring(1, s.length() - 1).replaceAll("''", "'");
	    }
	    schools.add(s);
	}
	return schools;
    }

    /**
     * Comma-separated "?" markers: 3 gives ?,?,? and 0 gives an empty string.
     */
    private String placeholders(int count) {
	StringBuffer marks = new StringBuffer();
	for (int i = 0; i < count; i++) {
	    marks.append(i == 0 ? "?" : ",?");
	}
	return marks.toString();
    }

    /**
     * Binds each element as a string at 1-based positions in list order; every element must be a
     * String.
     */
    private void bindParams(PreparedStatement ps, Vector params) throws SQLException {
	for (int i = 0; i < params.size(); i++) {
	    ps.setString(i + 1, (String) params.get(i));
	}
    }
    
    /**
     * Needs jpamsCal built for this district and percentage set. Sets the start date and
     * dateFromGrg, then derives the tardy cutoff into hour and minute.
     */
    public void getSchoolInfo(String district, String school, String grade) {
	dateFROMSchool = jpamsCal.getStartDate(district, school, grade,true);
	reformatDateString(dateFROMSchool);
	dateFromGrg = new GregorianCalendar(dateYear, dateMonth
		- 1, dateDay);
	schoolStart = jpamsCal.getDayBeginsMinutes(district, school, grade);
	schoolMins = jpamsCal.getDailyInstructionalMinutes(district, school, grade);
	calcTardyTime();
    }

    /**
     * Cutoff = school start time plus daily instructional minutes times percentage. Empty minutes
     * or percentage become 0, which leaves the start time as the cutoff.
     */
    private void calcTardyTime() {

	if ((schoolMins.trim() == null) || schoolMins.trim().equals("")) {
	    schoolMins = "0";
	}
	if ((percentage.trim() == null) || percentage.trim().equals("")) {
	    percentage = "0";
	}
	if (debug) System.out.println("schoolMins: " + schoolMins + "  percent " + percentage);
	// The percentage text is used as a plain multiplier. Minutes "360" with "0.26" give 93.6,
	// truncated to 93; "26" would give 9360.
	int lateTime = (int) (Double.parseDouble(schoolMins) * Double
		.parseDouble(percentage)); // RETURNS LATE TIME FOR TARDY
	if (debug) System.out.println("Late Time: " + lateTime);

	// The unset start time text "HH:MM" is treated as midnight.
	if (schoolStart.trim().equals("HH:MM")) {
	    schoolStart = "00:00";
	}
	hour = schoolStart.substring(0, 2);
	minute = schoolStart.substring(3);

	if (debug) System.out.println("hour: " + hour + " " + minute + ".");

	// Drops one leading zero from each part before parsing.
	if (minute.charAt(0) == '0') {
	    minute = minute.substring(1);
	}
	if (hour.charAt(0) == '0') {
	    hour = hour.substring(1);
	}

	int hourP = lateTime / 60;
	int minP = lateTime % 60;

	if (debug) System.out.println("plus " + hourP + " " + minP);

	hourP = hourP + Integer.parseInt(hour);
	minP = minP + Integer.parseInt(minute);
	// Both minute parts are below 60, so their sum is at most 118 and one carry is enough. Start
	// 08:00 plus 93 minutes: hourP = 1 + 8 = 9 and minP = 33 + 0 = 33, giving 09:33.
	if (minP >= 60) {
	    minP = minP - 60;
	    hourP = hourP + 1;
	}

	hour = String.valueOf(hourP);
	minute = String.valueOf(minP);
	// Zero-pads back to two digits for display; the classification parses these values as
	// integers.
	if (hourP < 10) {
	    hour = "0" + hour;
	}
	if (minP < 10) {
	    minute = "0" + minute;
	}

	if (debug) System.out.println("fins: " + hour + " " + minute);
    }
 
    /**
     * Runs for one district as both range ends, grades -1 to 12, excuse code U only, orFlag set
     * and the other flags clear. Calendar type "3" returns selectable rows and shows no progress
     * frame.
     */
    public Vector sisAtndTruancy(Master m, String percentageS, String schoolYearS, String districtS, String schoolListS, String startDateS, String endDateS, 
				 boolean JSpedInstalledS, String jSpedDatabaseS) {
	     Vector sisVector = atTruancyVector(m,percentageS,schoolYearS,districtS,districtS,schoolListS,startDateS,endDateS,"-1","12","","U","","","","",
	                                      false,false,false,false,false,false,false,true,
	                                      JSpedInstalledS,"3",jSpedDatabaseS);
	return sisVector;
    }

    /**
     * Calls atTruancyVector with the same fixed filters and calendar type "3" as sisAtndTruancy.
     * The grade, ethnic, excuse-code and flag arguments given here are not passed on. The rows are
     * wrapped in a sortable, read-only table inside a scroll pane.
     */
    public JScrollPane atTruancyModel(Master m, Color panelBackground, Color tableBackground, String percentageS, String schoolYearS, String districtFromS, String districtToS,
				      String schoolListS, String startDateS, String endDateS, String gradeFromS, String gradeToS, String ethnicS, String excUnexcIndicator1S,
				      String excUnexcIndicator2S, String excUnexcIndicator3S, String excUnexcIndicator4S, String excUnexcIndicator5S, boolean spedFlagS, boolean nonFlagS, boolean maleFlagS, 
				      boolean femaleFlagS, boolean activeFlagS, boolean absFlagS, boolean comboFlagS, boolean orFlagS, boolean JSpedInstalledS, String callTypeS, String jSpedDatabaseS) {    
    Vector sisVector = atTruancyVector(m,percentageS,schoolYearS,districtFromS,districtToS,schoolListS,startDateS,endDateS,"-1","12","","U","","","","",
				       false,false,false,false,false,false,false,true,
				       JSpedInstalledS,"3",jSpedDatabaseS);

    // callType is the field set by the call above, so the headers match the row shape that
    // produced sisVector.
    if (callType.equals("1"))
	columnHeaders = absLateBySchCols;
    if (callType.equals("2"))
	columnHeaders = absLateByStuCols;
    if (callType.equals("3"))
	columnHeaders = sisCallColumns;
    
    // The model holds sisVector rows under the chosen headers; isCellEditable returns false for
    // every cell.
    truancyDTM = new DefaultTableModel(sisVector, columnHeaders) {
        public boolean isCellEditable(int row, int column) {
            return false;
        }
    };
    // The table shows the sorter, not the model directly; clicks on the header sort through the
    // sorter.
    truancySorter = new TableSorter(truancyDTM);
    truancyTable = new JTable(truancySorter);
    truancyTable.getTableHeader().setBackground(panelBackground);
    truancyTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
    truancySorter.addMouseListenerToHeaderInTable(truancyTable);

    truancyScrollPane = new JScrollPane(truancyTable, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
    truancyScrollPane.getViewport().setBackground(panelBackground);

    TableColumn column = null;
    TableCellEditor cell = null;
    int columnCount = truancyTable.getColumnCount();

    // Each column gets its own renderer with the table background, and its width from the array
    // that matches the row shape.
    for (int i = 0; i < columnCount; i++) {
	column = truancyTable.getColumnModel().getColumn(i);
	DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
	renderer.setBackground(tableBackground);
	column.setCellRenderer(renderer);

	    if (callType.equals("1"))
		column.setPreferredWidth(absLateBySchColWidths[i]);
	    else if (callType.equals("2"))
		column.setPreferredWidth(absLateByStuColWidths[i]);
	    else if (callType.equals("3"))
		column.setPreferredWidth(sisCallColWidths[i]);
	}

	// The caller gets the scroll pane ready to add to a container.
	return truancyScrollPane;
    }
 
}
