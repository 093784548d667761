package pams.grades;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.sched.scCourseRecord;
import PamsCoreLib.sched.scCourseUtility;

import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Assistant for grGrade: switch settings, honor roll and course lookups.
 */
public class grGradeAssistant {

    public String year;
    public String district;
    public String school;

    private String scheduleType;
    public String lockedPwd;

    private float  course_credit;
    private boolean half;
    private boolean halfTerm;
    private boolean oneTerm;
    private boolean bothTerms;
    private boolean grade40;
    private boolean honorCourse;
    private boolean advancedPlacement;
    public boolean alternate;
    private String pdfFileName;
    private String courseCode;
    private int contentArea;
    
    private PCLDataLink dLink;


    public String getScheduleType(String gradeLevel) {

        // Every failure path ends in "0": no matching row, an SQL error, a null column or a blank
        // value all return "0".
        scheduleType = "0";
        try {
            PreparedStatement pstmt = dLink.prepareStatement("SELECT swgpschedtype FROM SWITCHES WHERE " +
                    "swdistrict = ? AND swschool = ? AND swyear = ? AND swrectype = '03' AND " +
                    "to_number(swgpgdfrom,'00') <= to_number(?,'00') AND " +
                    "to_number(swgpgdthru,'00') >= to_number(?,'00') ", false);

            pstmt.setString(1,  district);
            pstmt.setString(2,  school);
            pstmt.setString(3,  year);
            pstmt.setString(4,  gradeLevel);
            pstmt.setString(5,  gradeLevel);

            ResultSet rs = pstmt.executeQuery();

            rs.last();

            // take the last record returned
            if (rs.last()) {
                // When grade ranges overlap, the last matching row wins. The query has no ORDER
                // BY, so which row is last depends on the database.
                scheduleType = rs.getString("swgpschedtype");
            }

            rs.close();
            rs = null;
            pstmt.close();
            pstmt = null;
        }
        catch (SQLException e) {
            showErrorDialog("grGradeAssistant.getScheduleType",
                        "Please Check Your Schedule Type In The Sponsor Settings!\n" + e.getMessage());
        }

        if (scheduleType != null)
            scheduleType = scheduleType.trim();
        else
            scheduleType = "0";

        if (scheduleType.equals(""))
            scheduleType = "0";

        return scheduleType;

    } // end getScheduleType(String)

    public String getLockedPwd() {
        return lockedPwd;
    }

    public boolean isLockedGrade(String grade, String date) {

        boolean isLocked = false;
        long days = 0;
        long lockout = 365;
        // Both dates must be in yyyy-[m]m-[d]d form. Date.valueOf throws IllegalArgumentException
        // before the try block, so a bad date reaches the caller.
        Date recDate = Date.valueOf(date);
        Date curDate = Date.valueOf(getCurrentDate());

        try {
            // Whole days between the record date and today. Integer division drops any partial
            // day: 172,800,000 ms / 86,400,000 gives 2.
            days = (curDate.getTime() - recDate.getTime()) / (24 * 60 * 60 * 1000);
            ResultSet rs = getRecordType(grade, "07");
            while (rs.next()) {
                lockout = rs.getLong("swpglockout");
                // lockedPwd is set here as a side effect. The last row read wins, and a null
                // swchar0 gives "principal". With no rows, lockedPwd keeps its previous value.
                lockedPwd = (rs.getString("swchar0") != null ? rs.getString("swchar0").trim() : "principal");
            }
            // A lockout of zero is treated the same as having no record 07 row: both use 365 days.
            if (lockout == 0) { lockout = 365; }
            // The grade is locked from the day its age reaches the lockout. With the default, a
            // grade recorded 365 days ago is locked and one recorded 364 days ago is not.
            isLocked = (days >= lockout);
            rs.close();
            rs = null;
        } // end Try
        catch (Exception e) { System.out.println(e); }
        return (isLocked);
    } // end isLockedGrade(String, String)

	public ResultSet getRecordType(String gradeLevel, String recType) {

        int recTypeInt = 0;
        // recType must be numeric after trimming. "07" parses to 7, and a non-numeric value throws
        // NumberFormatException to the caller.
        recType = ((recType != null) ? recType.trim() : "");
		if (recType == null) {
		    System.out.println("You passed a null recordType: recType = " + recType);
		}
		else {
		    recTypeInt = Integer.parseInt(recType);
		}
		String rectypeQRY = "";
		ResultSet switchesRS = null;

		// Leading zeros do not matter for the case: "03" and "3" both reach case 3. The raw string
		// is still bound to swrectype, so it must match the stored form.
		switch (recTypeInt) {

	/* Grading Scale */
        case 1:

            rectypeQRY = "SELECT swgsgdfrom,swgsgdthru,swgsalpafrom,swgsalpathru," +
                         "swgsnumafrom,swgsnumathru,swgsalpbfrom,swgsalpbthru," +
                         "swgsnumbfrom,swgsnumbthru,swgsalpcfrom,swgsalpcthru," +
                         "swgsnumcfrom,swgsnumcthru,swgsalpdfrom,swgsalpdthru," +
                         "swgsnumdfrom,swgsnumdthru,swgsalpffrom,swgsalpfthru," +
                         "swgsnumffrom,swgsnumfthru,swgsaltscale " +
                         "FROM switches WHERE to_number(swgsgdfrom,'00') <= ? AND " +
                         "to_number(swgsgdthru,'00') >= ? ";
            break;

	/* Marking Periods */
        case 3:


			rectypeQRY = "SELECT swgpgdfrom,swgpgdthru,swgpschedtype," +
						 "swgp1fromdate,swgp1thrudate," +
						 "swgp2fromdate,swgp2thrudate," +
						 "swgp3fromdate,swgp3thrudate," +
						 "swgp4fromdate,swgp4thrudate," +
						 "swgp5fromdate,swgp5thrudate," +
						 "swgp6fromdate,swgp6thrudate " +
		 				 "FROM switches WHERE to_number(swgpgdfrom,'00') <= ? AND " +
						 "to_number(swgpgdthru,'00') >= ? ";
			break;

            /* Report Card Settings */
        case 4:

            rectypeQRY = "SELECT swrcgdfrom,swrcgdthru,swrcdetail,swrcshowpromoted," +
                         "swrcgradedisplay,swrcpartialcredit,swrcgpatype,swrcdisplaycredit," +
                         "swrcmovehalf,swrchoorays," +
                         "swrcabsencetype,swrcsemestergpa,swrcfinalgpa,swrcdispsem,swrcdispfin " +
                         "FROM switches WHERE to_number(swrcgdfrom,'00') <= ? AND " +
                         "to_number(swrcgdthru,'00') >= ? ";
            break;

            /* Honor Roll Program */
        case 5:

            rectypeQRY = "SELECT swhrgdfrom,swhrgdthru,swhrgpafrom,swhrgpathru," +
                         "swhrlowgrade,swhrdiscription " +
                         "FROM switches WHERE to_number(swhrgdfrom,'00') <= ? AND " +
                         "to_number(swhrgdthru,'00') >= ? ";
            break;

            /* Honor Roll Exclusions */
        case 6:

            rectypeQRY = "SELECT swhrexsungegdfrom,swhrexsungegdthru,swhrexsunge," +
                         "swhrexcludezero,swhogpainc,swhogpadec,swhogpalow,swhotomanyfs " +
                         "FROM switches WHERE to_number(swhrexsungegdfrom,'00') <= ? AND " +
                         "to_number(swhrexsungegdthru,'00') >= ? ";
            break;

            /* Post & GPA Programs */
        case 7:

            rectypeQRY = "SELECT swpggdfrom,swpggdthru,swpgposttype,swpgavgtype," +
						 "swpgexamrequired,swpgfinalrequired,swpgavgondetail,swpgusefloor," +
						 "swpgcomments,swpgfinalonf,swpgautopostatnd,swpgautopostexam," +
						 "swpgautoposti,swpgroundupon,swpglockout,swpgpasswdreq,swchar0 " +
						 "FROM switches WHERE to_number(swpggdfrom,'00') <= ? AND " +
						 "to_number(swpggdthru,'00') >= ? ";
			break;

            /* Scale Weights */
        case 8:

            rectypeQRY = "SELECT swwggdfrom,swwggdthru,swwgp1,swwgp2,swwgp3,swwgp4," +
                         "swwgp5,swwgp6,swwge1,swwge2,swwge3,swwge4,swwgce1,swwgce2 " +
                         "FROM switches WHERE to_number(swwggdfrom,'00') <= ? AND " +
                         "to_number(swwggdthru,'00') >= ? ";
            break;

            /* Semester Programs */
        case 9:

            rectypeQRY = "SELECT swmpgdfrom,swmpgdthru,swmpgpyear,swmpgpsem1,swmpgpsem2," +
                         "swmpp1,swmpp2,swmpp3,swmpp4,swmpp5,swmpp6,swmpe1,swmpe2,swmpc1," +
                         "swmplastgporexam1,swmplastgporexam2,swmpminqpa,swmpminqpyr," +
                         "swmpminqps1,swmpminqps2 " +
                         "FROM switches WHERE to_number(spmpgdrom,'00') <= ? AND " +
                         "to_number(swmpgdthru,'00') >= ? ";
            break;

            /* Determine Year Grade */
        case 10:

            rectypeQRY = "SELECT swcalcgdfrom,swcalcgdthru,swcalcmethod " +
                         "FROM switches WHERE to_number(swcalcgdfrom,'00') <= ? AND " +
                         "to_number(swcalcgdthru,'00') >= ? ";
            break;

            /* Percentages */
        case 11:

            rectypeQRY = "SELECT swtbpercentgdfrom,swtbpercentgdthru,swtbpercode,swtbpercent " +
                         "FROM switches WHERE to_number(swtbpercentgdfrom,'00') <= ? AND " +
                         "to_number(swtbpercentgdthru,'00') >= ? ";
            break;

            /* Additional Points */
        case 12:

            rectypeQRY = "SELECT swtbaddgdfrom,swtbaddgdthru,swtbaddptfrom," +
                         "swtbaddptthru,swtbaddpt " +
                         "FROM switches WHERE to_number(swtbaddgdfrom,'00') <= ? AND " +
                         "to_number(swtbaddgdthru,'00') >= ? ";
            break;
            
        case 13:

            rectypeQRY = "SELECT swtrgdfrom,swtrgdthru,swtralphonor,swtrnumhonor," +
                         "swtrranktie,swtrrankon,swtrtiebreaker,swtrpartcredit " +
                         "FROM switches WHERE to_number(swtrgdfrom,'00') <= ? AND " +
                         "to_number(swtrgdthru,'00') >= ? ";
            break;

        default:
            System.out.println("recordType " + recTypeInt + " not found in switches!");
        }

        // only the known record types carry the two grade level parameters
        boolean hasGradeRange = !rectypeQRY.equals("");

        // Each case query ends with a space, so this suffix joins onto it cleanly.
        rectypeQRY += "AND swrectype = ? AND swyear = ? " +
                      "AND swschool = ? AND swdistrict = ?";

        try {
            PreparedStatement pstmt = dLink.prepareStatement(rectypeQRY, false);
            // The running index keeps the four trailing parameters in order whether or not the two
            // grade parameters were bound.
            int param = 1;
            if (hasGradeRange) {
                pstmt.setString(param++, gradeLevel);
                pstmt.setString(param++, gradeLevel);
            }
            pstmt.setString(param++, recType);
            pstmt.setString(param++, year);
            pstmt.setString(param++, school);
            pstmt.setString(param, district);
            switchesRS = pstmt.executeQuery();
        } catch (SQLException e) {
            showErrorDialog("grGradeAssistant.getRecordType", "Please Check Your Sponsor Settings For Record "+
                    "Type " + recType + "!\n" + e.getMessage());
        }

        rectypeQRY = null;
        // The caller owns this ResultSet and must close it. It is null if preparing or running the
        // statement failed.
        return(switchesRS);

	} // end getRecordType(String , String)

    public String getHonorRoll(String gradeLevel, String sidno, String rectypeNprd) {

        gradeLevel = (gradeLevel != null ? gradeLevel.trim() : "");
        sidno = (sidno != null ? sidno.trim() : "");
        rectypeNprd = (rectypeNprd != null ? rectypeNprd.trim() : "");
        // rectypeNprd forms part of the stugpa column names
        if (!rectypeNprd.matches("\\w*")) {
            System.out.println("rectypeNprd '" + rectypeNprd + "' is not a valid period code");
            return("");
        }
        String honorRoll = "";
        String  gpaType, semGPA, finGPA, lowgrd, lowfldname, gpafldname, selectQRY;
        gpaType = "";
        semGPA = "";
        finGPA = "";
        lowgrd = "";
        lowfldname = "gplow";
        gpafldname = "gpgpa";
        selectQRY = "";
        float gpa = 0;

        ResultSet reportCardSettingsRS = null;
        ResultSet stugpainfoRS = null;
        ResultSet honorinfoRS = null;

        reportCardSettingsRS = getRecordType(gradeLevel, "04");

        try {
            if (reportCardSettingsRS.next()) {
                // These are positions in the record type 04 select list: 7 is swrcgpatype, 12 is
                // swrcsemestergpa and 13 is swrcfinalgpa.
                gpaType = reportCardSettingsRS.getString(7);
                semGPA = reportCardSettingsRS.getString(12);
                finGPA = reportCardSettingsRS.getString(13);

                gpaType = (gpaType != null ? gpaType.trim() : "");
                semGPA = (semGPA != null ? semGPA.trim() : "");
                finGPA = (finGPA != null ? finGPA.trim() : "");

                reportCardSettingsRS.close();
                reportCardSettingsRS = null;
            } else {
                showErrorDialog("grGradeAssistant.getHonorRoll(A)", "There are no report card settings for " +
                        "gradeLevel=" + gradeLevel + " : reportCardSettingsRS = null");
                honorRoll = "";
                return("");
            }
        } catch (Exception d) { System.out.println(d.getMessage()); }

        // The column name is built from the GPA type, the period code and a suffix. For example,
        // type "NB", period "s1" and semester setting "D" give gpgpanums1d, with the low grade
        // read from gplows1.
        if (gpaType.equals("AB"))
            gpafldname = gpafldname + "alp" + rectypeNprd;
        if (gpaType.equals("NB"))
            gpafldname = gpafldname + "num" + rectypeNprd;
        if (gpaType.equals("AL"))
            gpafldname = gpafldname + "adjalp" + rectypeNprd;
        if (gpaType.equals("NL"))
            gpafldname = gpafldname + "adjnum" + rectypeNprd;

        // The first letter of the period code decides whether the semester or the final GPA
        // setting adds the suffix.
        if (rectypeNprd.substring(0, 1).equalsIgnoreCase("s")) {
            if (semGPA.equalsIgnoreCase("D"))
                gpafldname = gpafldname + "d";
        }
        if (rectypeNprd.substring(0, 1).equalsIgnoreCase("f")) {
            if (finGPA.equalsIgnoreCase("D"))
                gpafldname = gpafldname + "d";
            if (finGPA.equalsIgnoreCase("S"))
                gpafldname = gpafldname + "s";
            if (finGPA.equalsIgnoreCase("F") ||
                    finGPA.equalsIgnoreCase("C") || finGPA.equalsIgnoreCase("A"))
                gpafldname = gpafldname + "f";
        }

        lowfldname = lowfldname + rectypeNprd;

        try {
            PreparedStatement pstmt = dLink.prepareStatement("SELECT " + lowfldname + ", " + gpafldname + " FROM stugpa " +
                    "WHERE gpyear = ? AND gpsidno = ? AND gpdistrict = ?", false);

            pstmt.setString(1, year);
            pstmt.setString(2, sidno);
            pstmt.setString(3, district);

            stugpainfoRS = pstmt.executeQuery();
            if (stugpainfoRS.next()) {
                lowgrd = stugpainfoRS.getString(1);
                gpa = stugpainfoRS.getFloat(2);
                lowgrd = (lowgrd != null ? lowgrd.trim() : "");
                // A student with no lowest grade recorded gets no honor roll.
                if (lowgrd.equals("")) {
                    honorRoll = "";
                    return("");
                }
            }
            else {
                // With no stugpa row, the honor roll query below still runs, using gpa 0 and an
                // empty lowest grade.
                System.out.println("there is no stugpa information for sidno=" + sidno + " : stugpainfoRS = null");
            }

            stugpainfoRS.close();
            stugpainfoRS = null;
            pstmt.close();
            pstmt = null;
        }
        catch (SQLException e) {
            showErrorDialog("grGradeAssistant.getHonorRoll(B)", "Please Check/Update Your Current GPAs!\n" +
                    e.getMessage());
        }

        try {
            // The highest GPA band sorts first, so the first row is the best honor roll the
            // student qualifies for. The swhrlowgrade comparison is done on text, not numbers.
            PreparedStatement pstmt = dLink.prepareStatement("SELECT swhrdiscription FROM switches WHERE swrectype = '05' AND swyear = ? AND " +
                    "to_number(swhrgdfrom,'00') <= to_number(?,'00') AND " +
                    "to_number(swhrgdthru,'00') >= to_number(?,'00') AND " +
                    "swdistrict = ? AND swschool = ? AND " +
                    "swhrgpafrom <= ? AND swhrgpathru >= ? AND swhrlowgrade >= ? " +
                    "order by swhrgpafrom DESC, swhrgpathru DESC, swhrlowgrade", false);
            pstmt.setString(1, year);
            pstmt.setString(2, gradeLevel);
            pstmt.setString(3, gradeLevel);
            pstmt.setString(4, district);
            pstmt.setString(5, school);
            pstmt.setFloat(6, gpa);
            pstmt.setFloat(7, gpa);
            pstmt.setString(8, lowgrd);
            honorinfoRS = pstmt.executeQuery();
            if (honorinfoRS.next()) {
                honorRoll = honorinfoRS.getString(1);
                honorRoll = (honorRoll != null ? honorRoll.trim() : "");
                if (honorRoll.equals("")) {
                    honorRoll = "";
                    return("");
                }
            }

            honorinfoRS.close();
            honorinfoRS = null;
            pstmt.close();
            pstmt = null;
        }
        catch (SQLException e) {
            showErrorDialog("grGradeAssistant.getHonorRoll(C)", "Please Check Your Honor Roll Settings!\n" +
                    e.getMessage());
        }

        return(honorRoll);

    } // end getHonorRoll(String, String, String)

	public void getCourseError() {

	}

	public void getCourseValues(String grade, String course) {

	    // Every course field is reset first, so values from the previous course do not carry over.
	    // If the lookup fails, they all stay at these defaults.
	    half = false;
	    halfTerm = false;
	    oneTerm = false;
	    bothTerms = false;
	    alternate = false;
	    grade40 = false;
	    honorCourse = false;
	    advancedPlacement = false;
	    course_credit = 0;
	    pdfFileName = null;
		contentArea = 0;
	    int gradeLevel = 0;

	    // Convert to integer.
	    try {
	        // A non-numeric grade shows an error, then the lookup still runs with grade level 0.
	        gradeLevel = Integer.parseInt(grade);
	    }
	    catch (NumberFormatException nfe) {
	        showErrorDialog("grGradeAssistant.getCourseValues", "GradeLevel '" + grade + "' is not valid.");
	        gradeLevel = 0;
	    }

	    // Get the course record.
	    new scCourseUtility();
	    // The lookup tries the false source flag first and falls back to true only when nothing is
	    // found.
	    scCourseRecord courseRecord = scCourseUtility.getCourse(course, district, school, gradeLevel, false, dLink);
	    if (courseRecord == null) {
	        // Retry the lookup with the other source flag.
	        courseRecord = scCourseUtility.getCourse(course, district, school, gradeLevel, true, dLink);
	    }

	    if (courseRecord != null) {
	        try {
	            // An unparsable credit leaves course_credit at 0.
	            course_credit = Float.parseFloat(courseRecord.getCredit());
	        }
	        catch (NumberFormatException nfe) { }

	        String semesters = courseRecord.getSemesters();
	       	String comments = courseRecord.getComments();
	       	pdfFileName = courseRecord.getCurriculumFile();
	       	courseCode = courseRecord.getCocorcode();

			try {
			    contentArea = Integer.parseInt(courseRecord.getGroup());
			}
			catch (NumberFormatException nfe) { }

	        // Semester code 1 marks a half-term course, 2 one term and 4 both terms. Other codes
	        // set none of these flags.
	        if (semesters.equalsIgnoreCase("1")) {
	            half = true;
	            halfTerm = true;
	        }
	        if (semesters.equalsIgnoreCase("2"))
	            oneTerm = true;
	        if (semesters.equalsIgnoreCase("4"))
	            bothTerms = true;

	        // Any negative credit is stored as exactly -1.
	        if (course_credit < 0) course_credit = (float) -1;
	        // 0.5 is exact in float, so this equality test is reliable.
	        if (course_credit == (float) .5)
	            half = true;

	        // Z runs after both the semester and credit checks, so it clears half no matter how it
	        // was set.
	        if (comments.indexOf("Z") > -1) half = false;
	        if (comments.indexOf("A") > -1) alternate = true;

	        // H and C are checked before V, so a comment holding both H and V sets honorCourse but
	        // not advancedPlacement. "4" counts only when none of H, C or V is present.
	        if (comments.indexOf("H") > -1) honorCourse = true;
	        else if (comments.indexOf("C") > -1) honorCourse = true;
	        else if (comments.indexOf("V") > -1) {
	            honorCourse = true;
	            advancedPlacement = true;
	        }
	        else if (comments.indexOf("4") > -1) advancedPlacement = true;
	    }
	}

} // end grGradeAssistant
