package pams.grades;

import PamsCoreLib.misc.PCLDataLink;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;

import javax.swing.JOptionPane;
import pams.misc.DataLink;
import pams.misc.PAMSFrame;

public class grGradeAssistant
{
	public  Statement     stmt;
	public  String        year;
	public  String        district;
	public  String        school;
	public  String        showSemester;
	public  String        showFinal;
    private String        dateformat;
    private String        timeformat;
    private String        currtime;
    private String        currdate;
    private SimpleDateFormat dateform;
    private SimpleDateFormat timeform;
    private GregorianCalendar realDate;
    private static DecimalFormat dFormat = new DecimalFormat("0.0000");
    private PCLDataLink dLink;

	/**
	 * This returns the low-GPA warning text, or "" when no switch row matches, the GPA is above
	 * the limit, or the query fails. A blank GPA counts as 0, so it warns whenever the limit is at
	 * least 0. A non-numeric GPA throws NumberFormatException, which is not caught here.
	 */
	public String getWarningLowGPA(String gradeLevel, String gpa)
	{
		String 	MSG 		= "";
		float 	lowGpaLimit = 0;
		float 	gpaValue 	= 0;
		String 	sqlQuery   = "SELECT swhogpalow FROM SWITCHES WHERE swrectype = '06' " +
            						 "AND swyear = ? " +
                                     "AND swschool = ? " +
                                     "AND swdistrict = ? " +
                                     "AND to_number(swhrexsungegdfrom,'00') <= ? " + 
                                     "AND to_number(swhrexsungegdthru,'00') >= ?";
		try {
			PreparedStatement	pstmt	= dLink.prepareStatement(sqlQuery, false);

			pstmt.setString(1, year);
			pstmt.setString(2, school);
			pstmt.setString(3, district);
			// The grade level fills both bounds, so the row whose from/thru range contains it is
			// selected.
			pstmt.setString(4, gradeLevel);
			pstmt.setString(5, gradeLevel);

			ResultSet 	rs = pstmt.executeQuery();
			// Only the last matching row is used.
			rs.last();
			if ( rs.last() )
			{
				lowGpaLimit = rs.getFloat(1);

				if (!gpa.trim().equals(""))
					gpaValue = Float.parseFloat(gpa);

				MSG = ((gpaValue <= lowGpaLimit) ? "** WARNING * GPA Very Low For Grading Period " : "");
			}
			rs.close(); rs = null;
			pstmt.close(); pstmt = null;
		} catch (SQLException e) {
				showErrorDialog("grGradeAssistant.getWarningLowGPA()",e.getMessage());
		}
		sqlQuery = null;
		return MSG;
	}

	/**
	 * This returns the hooray switch for the grade level, defaulting to "N" when no row matches,
	 * the column is null, or the query fails.
	 */
	public String getHoorays(String gradeLevel)
	{
		String 			hooray 	= "N";

		try {
			PreparedStatement	pstmt	= dLink.prepareStatement("SELECT swrchoorays FROM SWITCHES WHERE swrectype = '04' " +
                                         		"AND swyear = ? " +
                                         		"AND swschool = ? " +
                                         		"AND swdistrict = ? " +
                                         		"AND to_number(swrcgdfrom,'00') <= to_number(?,'00') " +
                                         		"AND to_number(swrcgdthru,'00') >= to_number(?,'00') ", false);

            pstmt.setString(1, year);
            pstmt.setString(2, school);
            pstmt.setString(3, district);
            pstmt.setString(4, gradeLevel);
            pstmt.setString(5, gradeLevel);

            ResultSet rs = pstmt.executeQuery();
            rs.last();
            if ( rs.last() )
                hooray = rs.getString(1);

			if ( hooray == null )
				hooray = "N";
				
			rs.close(); rs = null;
			pstmt.close(); pstmt = null;
		} catch (SQLException e) {
				showErrorDialog("grGradeAssistant.getHoorays()",e.getMessage());
		}
		return hooray;
	}

	/**
	 * This builds the current-year GPA summary line for one student from a fresh link on the
	 * shared frame connection. SQL errors are printed, not shown, and fall back to defaults or
	 * blanks.
	 */
	public static String loadCurYearGpaLine(String year, String district, String school, String sidno, String grade, String schedule)
	{
		String[] 		gpaArray 		= new String[14];
		// These defaults are used when no SWITCHES row matches or the query fails: semesters and
		// finals shown, type "AB", semester flag "S", final flag "F".
		String[] 		gradeDisplay 	= {"Y","Y","AB","S","F"};
		DataLink		dLinkStatic		= new DataLink(PAMSFrame.getConnection());
		PreparedStatement pstmt;
		ResultSet 		rs,gpaRS;

		try {
			pstmt = dLinkStatic.prepareStatement("SELECT swrcdispsem,swrcdispfin,swrcgpatype,swrcsemestergpa,swrcfinalgpa " +
						"FROM SWITCHES WHERE swrectype = '04' AND swyear = ? AND swschool = ? " +
                        "AND swdistrict = ? AND to_number(swrcgdfrom,'00') <= to_number(?,'00') " +
                        "AND to_number(swrcgdthru,'00') >= to_number(?,'00') ", false);

            pstmt.setString(1, year);
            pstmt.setString(2, school);
            pstmt.setString(3, district);
            pstmt.setString(4, grade);
            pstmt.setString(5, grade);

            rs = pstmt.executeQuery();
            rs.last();
            // Only the last matching row is used when more than one grade range overlaps. Null
            // columns become empty strings, so later equals() calls on these entries never see
            // null.
            if ( rs.last() ) {
				for (int i=0; i < 5; i++) {
					gradeDisplay[i] = rs.getString(i+1);
					gradeDisplay[i] = (gradeDisplay[i] != null ? gradeDisplay[i].trim() : "");
				}
			}
			rs.close(); rs = null;
			pstmt.close(); pstmt = null;
		} catch (SQLException e) {System.out.println("GradeDisplay " + e.getMessage());}

		try {
			pstmt = dLinkStatic.prepareStatement("SELECT * FROM stugpa WHERE gpyear = ? AND gpdistrict = ? " +
                                          		       "AND gpschool = ? AND gpsidno = ? ", false);

            pstmt.setString(1, year);
            pstmt.setString(2, district);
            pstmt.setString(3, school);
            pstmt.setString(4, sidno);
            gpaRS = pstmt.executeQuery();
            gpaRS.last();
            if ( gpaRS.last() ) {
				// The GPA type from SWITCHES picks the family of stugpa columns: "AB", "NB", "AL"
				// and "NL" each read a different set. Any other value leaves all fourteen slots
				// null, so the whole line comes out blank.
				if (gradeDisplay[2].equals("AB")) {
					gpaArray[0] = gpaRS.getString("gpgpaalpp1");
					gpaArray[1] = gpaRS.getString("gpgpaalpp2");
					gpaArray[2] = gpaRS.getString("gpgpaalpp3");
					gpaArray[3] = gpaRS.getString("gpgpaalpp4");
					gpaArray[4] = gpaRS.getString("gpgpaalpp5");
					gpaArray[5] = gpaRS.getString("gpgpaalpp6");
					// A semester flag of "D" reads the "d" column variants for the four semesters;
					// anything else reads the plain columns.
					if (gradeDisplay[3].equals("D")) {
					  gpaArray[6] = gpaRS.getString("gpgpaalps1d");
					  gpaArray[7] = gpaRS.getString("gpgpaalps2d");
					  gpaArray[8] = gpaRS.getString("gpgpaalps3d");
					  gpaArray[9] = gpaRS.getString("gpgpaalps4d");
				    }
				    else {
					  gpaArray[6] = gpaRS.getString("gpgpaalps1");
					  gpaArray[7] = gpaRS.getString("gpgpaalps2");
					  gpaArray[8] = gpaRS.getString("gpgpaalps3");
					  gpaArray[9] = gpaRS.getString("gpgpaalps4");
				    }
				    // For the final, "D" and "S" read their matching column sets, and any other
				    // value falls through to the "f" set.
				    if (gradeDisplay[4].trim().equals("D")) {
					  gpaArray[10] = gpaRS.getString("gpgpaalpf1d");
					  gpaArray[11] = gpaRS.getString("gpgpaalpf2d");
					  gpaArray[12] = gpaRS.getString("gpgpaalpcd");
				    }
				    else if (gradeDisplay[4].equals("S")) {
					  gpaArray[10] = gpaRS.getString("gpgpaalpf1s");
					  gpaArray[11] = gpaRS.getString("gpgpaalpf2s");
					  gpaArray[12] = gpaRS.getString("gpgpaalpcs");
				    }
					else {
					  gpaArray[10] = gpaRS.getString("gpgpaalpf1f");
					  gpaArray[11] = gpaRS.getString("gpgpaalpf2f");
					  gpaArray[12] = gpaRS.getString("gpgpaalpcf");
				    }
					// Slot 13 always comes from the "cd" column, whatever the final flag; slot 12
					// follows that flag.
					gpaArray[13] = gpaRS.getString("gpgpaalpcd");
				} else if (gradeDisplay[2].equals("NB")) {
					gpaArray[0] = gpaRS.getString("gpgpanump1");
					gpaArray[1] = gpaRS.getString("gpgpanump2");
					gpaArray[2] = gpaRS.getString("gpgpanump3");
					gpaArray[3] = gpaRS.getString("gpgpanump4");
					gpaArray[4] = gpaRS.getString("gpgpanump5");
					gpaArray[5] = gpaRS.getString("gpgpanump6");
					if (gradeDisplay[3].equals("D")) {
					  gpaArray[6] = gpaRS.getString("gpgpanums1d");
					  gpaArray[7] = gpaRS.getString("gpgpanums2d");
					  gpaArray[8] = gpaRS.getString("gpgpanums3d");
					  gpaArray[9] = gpaRS.getString("gpgpanums4d");
				    }
				    else {
					  gpaArray[6] = gpaRS.getString("gpgpanums1");
					  gpaArray[7] = gpaRS.getString("gpgpanums2");
					  gpaArray[8] = gpaRS.getString("gpgpanums3");
					  gpaArray[9] = gpaRS.getString("gpgpanums4");
				    }
				    if (gradeDisplay[4].equals("D")) {
					  gpaArray[10] = gpaRS.getString("gpgpanumf1d");
					  gpaArray[11] = gpaRS.getString("gpgpanumf2d");
					  gpaArray[12] = gpaRS.getString("gpgpanumcd");
				    }
				    else if (gradeDisplay[4].equals("S")) {
					  gpaArray[10] = gpaRS.getString("gpgpanumf1s");
					  gpaArray[11] = gpaRS.getString("gpgpanumf2s");
					  gpaArray[12] = gpaRS.getString("gpgpanumcs");
				    }
					else {
					  gpaArray[10] = gpaRS.getString("gpgpanumf1f");
					  gpaArray[11] = gpaRS.getString("gpgpanumf2f");
					  gpaArray[12] = gpaRS.getString("gpgpanumcf");
				    }
					gpaArray[13] = gpaRS.getString("gpgpanumcd");
				} else if (gradeDisplay[2].equals("AL")) {
					gpaArray[0] = gpaRS.getString("gpgpaadjalpp1");
					gpaArray[1] = gpaRS.getString("gpgpaadjalpp2");
					gpaArray[2] = gpaRS.getString("gpgpaadjalpp3");
					gpaArray[3] = gpaRS.getString("gpgpaadjalpp4");
					gpaArray[4] = gpaRS.getString("gpgpaadjalpp5");
					gpaArray[5] = gpaRS.getString("gpgpaadjalpp6");
					if (gradeDisplay[3].equals("D")) {
					  gpaArray[6] = gpaRS.getString("gpgpaadjalps1d");
					  gpaArray[7] = gpaRS.getString("gpgpaadjalps2d");
					  gpaArray[8] = gpaRS.getString("gpgpaadjalps3d");
					  gpaArray[9] = gpaRS.getString("gpgpaadjalps4d");
				    }
				    else {
					  gpaArray[6] = gpaRS.getString("gpgpaadjalps1");
					  gpaArray[7] = gpaRS.getString("gpgpaadjalps2");
					  gpaArray[8] = gpaRS.getString("gpgpaadjalps3");
					  gpaArray[9] = gpaRS.getString("gpgpaadjalps4");
				    }
				    if (gradeDisplay[4].equals("D")) {
					  gpaArray[10] = gpaRS.getString("gpgpaadjalpf1d");
					  gpaArray[11] = gpaRS.getString("gpgpaadjalpf2d");
					  gpaArray[12] = gpaRS.getString("gpgpaadjalpcd");
				    }
				    else if (gradeDisplay[4].equals("S")) {
					  gpaArray[10] = gpaRS.getString("gpgpaadjalpf1s");
					  gpaArray[11] = gpaRS.getString("gpgpaadjalpf2s");
					  gpaArray[12] = gpaRS.getString("gpgpaadjalpcs");
				    }
					else {
					  gpaArray[10] = gpaRS.getString("gpgpaadjalpf1f");
					  gpaArray[11] = gpaRS.getString("gpgpaadjalpf2f");
					  gpaArray[12] = gpaRS.getString("gpgpaadjalpcf");
				    }
					gpaArray[13] = gpaRS.getString("gpgpaadjalpcd");
				} else if (gradeDisplay[2].equals("NL")) {
					gpaArray[0] = gpaRS.getString("gpgpaadjnump1");
					gpaArray[1] = gpaRS.getString("gpgpaadjnump2");
					gpaArray[2] = gpaRS.getString("gpgpaadjnump3");
					gpaArray[3] = gpaRS.getString("gpgpaadjnump4");
					gpaArray[4] = gpaRS.getString("gpgpaadjnump5");
					gpaArray[5] = gpaRS.getString("gpgpaadjnump6");
					if (gradeDisplay[3].equals("D")) {
					  gpaArray[6] = gpaRS.getString("gpgpaadjnums1d");
					  gpaArray[7] = gpaRS.getString("gpgpaadjnums2d");
					  gpaArray[8] = gpaRS.getString("gpgpaadjnums3d");
					  gpaArray[9] = gpaRS.getString("gpgpaadjnums4d");
				    }
				    else {
					  gpaArray[6] = gpaRS.getString("gpgpaadjnums1");
					  gpaArray[7] = gpaRS.getString("gpgpaadjnums2");
					  gpaArray[8] = gpaRS.getString("gpgpaadjnums3");
					  gpaArray[9] = gpaRS.getString("gpgpaadjnums4");
				    }
				    if (gradeDisplay[4].equals("D")) {
					  gpaArray[10] = gpaRS.getString("gpgpaadjnumf1d");
					  gpaArray[11] = gpaRS.getString("gpgpaadjnumf2d");
					  gpaArray[12] = gpaRS.getString("gpgpaadjnumcd");
				    }
				    else if (gradeDisplay[4].equals("S")) {
					  gpaArray[10] = gpaRS.getString("gpgpaadjnumf1s");
					  gpaArray[11] = gpaRS.getString("gpgpaadjnumf2s");
					  gpaArray[12] = gpaRS.getString("gpgpaadjnumcs");
				    }
					else {
					  gpaArray[10] = gpaRS.getString("gpgpaadjnumf1f");
					  gpaArray[11] = gpaRS.getString("gpgpaadjnumf2f");
					  gpaArray[12] = gpaRS.getString("gpgpaadjnumcf");
				    }
					gpaArray[13] = gpaRS.getString("gpgpaadjnumcd");
				}
			}
			gpaRS.close(); gpaRS = null;
			pstmt.close(); pstmt = null;
		} catch (SQLException gpaException) { gpaException.printStackTrace(); }

		// Round to three decimals; zero values are shown as blanks
		for(int i=0; i < 14; i++) {
			// A null column becomes "0"; text that does not parse is also reset to "0", so every
			// slot is numeric before formatting.
			gpaArray[i] = (gpaArray[i] != null ? gpaArray[i].trim() : "0");
			float gpa;
			try {
				gpa = Float.parseFloat(gpaArray[i]);
			} catch (NumberFormatException nfe) {
				gpaArray[i] = "0";
				gpa = 0; 
			}
			// Adding 0.0005 before formatting to four places and cutting to three rounds half up
			// at the third decimal, e.g. 2.3456 becomes 2.3461, which is cut to 2.346; a plain cut
			// would have given 2.345.
			gpa += .0005F;
			gpaArray[i] = dFormat.format(gpa);
			// The format always yields four decimals, so this keeps the text only up to three
			// places after the point.
			if (gpaArray[i].length() > gpaArray[i].indexOf(".")+4)
				gpaArray[i] = gpaArray[i].substring(0,gpaArray[i].indexOf(".")+4);
			// A value that rounds to zero, including a missing or unparseable one, is shown as ten
			// spaces so blank periods line up in the GPA line.
			if (gpaArray[i].equals("0.000"))
				gpaArray[i] = "          ";
		}

		// A semester display flag of "N" blanks all four semester slots, even when the values were
		// read.
		if (gradeDisplay[0].equals("N")) {
			gpaArray[6] = "          ";
			gpaArray[7] = "          ";
			gpaArray[8] = "          ";
			gpaArray[9] = "          ";
		}

		// Unlike the semester test, any final display flag other than "Y", including an empty one,
		// blanks the two final slots. Slot 12 stays as read.
		if (!gradeDisplay[1].equals("Y")) {
			gpaArray[10] = "          ";
			gpaArray[11] = "          ";
		}

		// Schedule "6" shows six periods and two semesters. Schedule "9" shows four periods,
		// skipping slots 2 and 5. Schedules "4" and "8" show four semesters with fall and spring
		// finals. Any other schedule gives an empty string.
		if (schedule.equals("6"))
	        return "GPA LINE    P1="+gpaArray[0]+"   P2="+gpaArray[1]+"   P3="+gpaArray[2]+"   S1="+gpaArray[6]+"   P4="+gpaArray[3]+"   P5="+
	               gpaArray[4]+"   P6="+gpaArray[5]+"   S2="+gpaArray[7]+"   FIN="+gpaArray[10]+"   CU YR="+gpaArray[13];

		if (schedule.equals("9"))
	        return "GPA LINE    P1="+gpaArray[0]+"   P2="+gpaArray[1]+"   S1="+gpaArray[6]+"   P3="+gpaArray[3]+"   P4="+gpaArray[4]+
	               "   S2="+gpaArray[7]+"   FIN="+gpaArray[10]+"   CU YR="+gpaArray[13];

		// The non-short-circuit | is harmless here because both sides are plain String
		// comparisons.
		if (schedule.equals("4") | schedule.equals("8"))
	        return "GPA LINE    S1="+gpaArray[6]+"   S2="+gpaArray[7]+"   FALL="+gpaArray[10]+"   S3="+gpaArray[8]+"   S4="+
	               gpaArray[9]+"   SPR="+gpaArray[11]+"   CU YR="+gpaArray[12];

		return "";
	}

    /**
     * The dialog has no parent component, so it is centred on the screen instead of on the calling
     * frame.
     */
    private void showErrorDialog(String title, String message)
    {
        JOptionPane.showMessageDialog( null, message, title, JOptionPane.ERROR_MESSAGE );
    }

	/**
	 * This only drops references. The statement is not closed here, and dLink is left untouched.
	 */
	public void cleanup() {
		if (stmt != null) {
			stmt = null;
		}
		if (year != null) {
			year = null;
		}
		if (district != null) {
			district = null;
		}
		if (school != null) {
			school = null;
		}
		if (showSemester != null) {
			showSemester = null;
		}
		if (showFinal != null) {
			showFinal = null;
		}
		if (dateform != null) {
			dateform = null;
		}
		if (timeform != null) {
			timeform = null;
		}
		if (dateformat != null) {
			dateformat = null;
		}
		if (timeformat != null) {
			timeformat = null;
		}
		if (currtime != null) {
			currtime = null;
		}
		if (currdate != null) {
			currdate = null;
		}
		if (realDate != null) {
			realDate = null;
		}
    }
}
