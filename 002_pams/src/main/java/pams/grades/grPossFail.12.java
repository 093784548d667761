package pams.grades;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import pams.Master;
import pams.atnd.SchoolInfo;
import pams.atnd.atMisc;
import pams.misc.DataLink;

/**
 * Printable grade report logic, which lays out the school header, the grade
 * columns and the course rows for a student.
 */
public class grPossFail {
  private DataLink         dLink;

  private static Master    master;

  private static ResultSet rs;

  private static String    userYear;

  private static String    userDistrict;

  private static Color     LTGREEN    = new Color( 230, 255, 232 );

  private static atMisc    am         = new atMisc();

  private Font             Font8;

  private static String    staticPrintGradesSchool;

  private static String    staticPrintName;

  private static String    staticGradeLevel;

  private static String    staticPrintSidno;

  /**
   * Renders one page: school header, a column header chosen by schedule type, then one banded row
   * per course with its marks placed in columns.
   */
  private class theGrade
				implements Printable {
	// Vars...
	int passCnt;
	@Override
	public int print( Graphics aPainter, PageFormat pf, int page ) {
	  // Vars...
	  final Font font8B = new Font( "helvetica", Font.BOLD, 8 );
	  final Font font7B = new Font( "helvetica", Font.BOLD, 7 );
	  
	  final int leadout = 9; // Jump down screen.
	  // misc...
	  final int pix = 3;
	  	  
	  // Only page index 0 is rendered, so every report prints as a single page however many course
	  // rows it has.
	  if ( page > 0 )
		return Printable.NO_SUCH_PAGE;
		  
	  final Graphics2D g2d = ( Graphics2D ) aPainter;

	  // Look up the sponsoring school for the student.
	  final SchoolInfo si = new SchoolInfo( userYear, userDistrict,
				  staticPrintGradesSchool );

	  // Get name/phone data for the sponsoring school.
	  String stuSchoolName = si.getSchoolName();
	  final String stuSchoolPhone = si.getSchoolPhoneNumber();

	  // Get the name of the principal for the report header.
	  final String stuPrinceName = si.getPrincipalName();
	  String principalHelp = "";
	  // With no principal name the line is drawn empty, which keeps the following lines in place.
	  if ( stuPrinceName != null && !stuPrinceName.equals( "" ) )
		principalHelp = stuPrinceName.trim() + ", Principal";
	  else
		principalHelp = "";

	  // Set the vertical starting point...
	  int whereAt = 0;

	  // Initialize and then, get the metrics for the font we're about to
	  // use...
	  g2d.setPaint( Color.black );
	  g2d.setFont( Font8 );

	  final FontMetrics fontMetrics = g2d.getFontMetrics();
	  int counter = 0;
	  // Center the school name, phone on the current line...
	  if ( stuSchoolName == null )
		stuSchoolName = "NO SCHOOL NAME IN SPONSOR FILE";
	  
	  // Centering: x = half the imageable width minus half the text width. With a width of 540 and
	  // a text width of 100, x = 270 - 50 = 220.
	  final double titleSchoolName = ( double ) ( ( pf.getImageableWidth() / 2 ) - ( fontMetrics.stringWidth( stuSchoolName
							  .toUpperCase() ) ) / 2 );
	  final double titleSchoolPrince = ( double ) ( ( pf.getImageableWidth() / 2 ) - ( fontMetrics.stringWidth( principalHelp ) ) / 2 );
	  final double titleSchoolPhone = ( double ) ( ( pf.getImageableWidth() / 2 ) - ( fontMetrics.stringWidth( stuSchoolPhone ) / 2 ) );
	  final double titleDate = ( double ) ( ( pf.getImageableWidth() / 2 ) - ( fontMetrics.stringWidth( atMisc.getDate() ) ) / 2 );
	  final double titleTitle = ( double ) ( ( pf.getImageableWidth() / 2 ) - ( fontMetrics.stringWidth( "GRADE REPORT FOR:  " + staticPrintName ) ) / 2 );
	  // Header baselines are measured back from the imageable width. With a width of 612 the
	  // school name sits at 47 and each following line 10 points lower. The title (-515) falls
	  // below the date, and the rule (-505) falls below the title.
	  g2d.drawString(stuSchoolName.toUpperCase(),
			  ( int ) titleSchoolName,( int ) pf.getImageableWidth() - 565 );
	  g2d.drawString( principalHelp, ( int ) titleSchoolPrince,
			  ( int ) pf.getImageableWidth() - 555 );
	  g2d.drawString( stuSchoolPhone, ( int ) titleSchoolPhone,
			  ( int ) pf.getImageableWidth() - 545 );
	  g2d.drawString( atMisc.getDate(), ( int ) titleDate,
			  ( int ) pf.getImageableWidth() - 535 );
	  final String headerLine = "___________________________________________________________________________________________________________________________________";
	  g2d.drawString( headerLine,23,
			  ( int ) pf.getImageableWidth() - 505 );
	  g2d.drawString( "GRADE REPORT FOR:  " + staticPrintName, ( int ) titleTitle,
			  ( int ) pf.getImageableWidth() - 515 );
	  
	  // Vars...
	  String schedType = "6";
	  boolean isSixWeek = false;
	  boolean isNineWeek = false;
	  boolean isFourXFour = false;
	  boolean isEightWeek = false;
	  
	  // Determine the schedule type to use for the header...
	  final grGradeAssistant ga = new grGradeAssistant( master );
	  // The environment must be set before getCourseValues runs for each row, because the credit
	  // checks below read the values that call loads.
	  ga.setEnvironment(userYear,userDistrict,staticPrintGradesSchool);
	  try {
		PreparedStatement pstmt = dLink.prepareStatement(
				"SELECT swgpschedtype FROM SWITCHES WHERE swdistrict = ? AND swschool = ? AND swyear = ? "
				+ "AND swrectype = '03' AND to_number(swgpgdfrom,'00') <= to_number(?, '00') AND to_number(swgpgdthru,'00') >= to_number(?, '00') ",
				false );
		pstmt.setString( 1, userDistrict );
		pstmt.setString( 2, staticPrintGradesSchool );
		pstmt.setString( 3, userYear );
		pstmt.setString( 4, staticGradeLevel );
		pstmt.setString( 5, staticGradeLevel );
		ResultSet rs = pstmt.executeQuery();
		// When several SWITCHES rows cover the grade level, the last row returned wins. An empty
		// result leaves the default "6".
		rs.last();
		if ( rs.last() ) {
		  schedType = rs.getString( "swgpschedtype" );
		}
		rs.close();
		rs = null;
		pstmt.close();
		pstmt = null;
	  } catch ( final SQLException e ) {
		System.out.println( "Schedule Type" + e.getMessage() );
	  }
	  // A null or blank schedule type falls back to six-week. Any value other than 6, 9, 4 or 8
	  // sets no flag, so no column header is drawn and every mark lands at column offset 0.
	  schedType = schedType != null ? schedType.trim() : "6";
	  if ( schedType.equals( "" ) )
		schedType = "6";
	  if ( schedType.equals( "6" ) )
		isSixWeek = true;
	  else if ( schedType.equals( "9" ) )
		isNineWeek = true;
	  else if ( schedType.equals( "4" ) )
		isFourXFour = true;
	  else if ( schedType.equals( "8" ) )
		isEightWeek = true;
	  // Determine whether grades, semesters, finals should be displayed on
	  // grade reports...
	  final String[] gradeDisplay = new String[] { "B", "Y", "Y", "B", "",
				  "S", "F", "N", "Y", "S" };
	  try {
		PreparedStatement pstmt = dLink.prepareStatement(
				"SELECT swrcgradedisplay,swrcdispsem,swrcdispfin,swrcshowpromoted,swrcgpatype,swrcsemestergpa,swrcfinalgpa,"
				+ "swrcdisplaycredit,swrcpartialcredit, swrcmovehalf FROM SWITCHES WHERE swrectype = '04' "
				+ "AND swyear = ? AND swschool = ? AND swdistrict = ? AND to_number(swrcgdfrom,'00') <= to_number(?, '00') "
				+ "AND to_number(swrcgdthru,'00') >= to_number(?, '00') ",
				false );
		pstmt.setString( 1, userYear );
		pstmt.setString( 2, staticPrintGradesSchool );
		pstmt.setString( 3, userDistrict );
		pstmt.setString( 4, staticGradeLevel );
		pstmt.setString( 5, staticGradeLevel );
		ResultSet rs = pstmt.executeQuery();
		rs.last();
		// A found row replaces all ten entries, and null columns become "", which no display check
		// matches.
		if ( rs.last() )
		  for ( int i = 0 ; i < 10 ; i++ ) {
			gradeDisplay[i] = rs.getString( i + 1 );
			gradeDisplay[i] = gradeDisplay[i] != null ? gradeDisplay[i]
						.trim() : "";
		  }
		rs.close();
		rs = null;
		pstmt.close();
		pstmt = null;
	  } catch ( final SQLException e ) {
		System.out.println( "GradeDisplay " + e.getMessage() );
	  }
	  String header6[] = { "SUBJECT", "   1", "   2", "   3", " EX1",
				  "SEM1", "   4", "   5", "   6", " EX2", "SEM2", " FIN",
				  " TEACHER" };
	  String header9[] = { "SUBJECT", "   1", "   2", " EX1", "SEM1",
				  "   3", "   4", " EX2", "SEM2", " FIN", " TEACHER" };
	  String header4[] = { "SUBJECT", "   1", "   2", " EX1", " EX2",
				  "SEM1", "SEM2", " FIN", "   3", "   4", " EX3", " EX4",
				  "SEM3", "SEM4", " FIN", " TEACHER" };
	  String header8[] = { "SUBJECT", "   1", "   2", " EX1", "SEM1",
				  "   3", "   4", " EX2", "SEM2", " FIN", "   5", "   6",
				  " EX3", "SEM3", "   7", "   8", " EX4", "SEM4", " FIN",
				  " TEACHER" };
	  g2d.setFont( font8B );
	  // The header baseline is 116, and grade rows start at 126 and then step 9 points.
	  int gradeLine = 116;
	  if ( isSixWeek ) {
		g2d.drawString( header6[0], 23, gradeLine );
		int head = 122;
		// Six-week layout: 12 columns starting at 122 and stepping 27, so the last header sits at
		// 122 + 11*27 = 419.
		for ( int i = 1 ; i < 13 ; i++ ) {
		  g2d.drawString( header6[ i ], head, gradeLine );
		  head += 27;
		}
	  } else if ( isNineWeek ) {
		g2d.drawString( header9[0], 23, gradeLine );
		int head = 132;
		for ( int i = 1 ; i < 11 ; i++ ) {
		  g2d.drawString( header9[ i ], head, gradeLine );
		  head += 31;
		}
	  } else if ( isFourXFour ) {
		// Use the smaller font for this wider header...
		g2d.setFont( font7B );
		g2d.drawString( header4[0], 23, gradeLine );
		int head = 111;
		for ( int i = 1 ; i < 16 ; i++ ) {
		  g2d.drawString( header4[ i ], head, gradeLine );
		  head += 23;
		}
	  } else if ( isEightWeek ) {
		// Use the smaller font for this wider header...
		g2d.setFont( font7B );
		g2d.drawString( header8[0], 23, gradeLine );
		int head = 111;
		for ( int i = 1 ; i < 20 ; i++ ) {
		  g2d.drawString( header8[ i ], head, gradeLine );
		  head += 23;
		}
	  }
	  // Null out the headers
	  header8=null;
	  header4=null;
	  header9=null;
	  header6=null;
	  
	  // Cycle through each grade...build the grade report...
	  try {
		PreparedStatement pstmt = dLink.prepareStatement(
				"SELECT grcorlocal,grrectype,grrecperiod,grteacher,grtotgp, grmark, grperiod, grgpny FROM grades "
				+ "WHERE grdistrict = ? AND grschyear = ? AND grsidno = ? ORDER BY grcorlocal asc, grrectype desc, grrecperiod",
				false );
		pstmt.setString( 1, userDistrict );
		pstmt.setString( 2, userYear );
		pstmt.setString( 3, staticPrintSidno );
		ResultSet gradesRs = pstmt.executeQuery();
		gradeLine = 126;
		int increase = 23;
		String tmpCourse = "";
		String tmpPeriod = "";
		String tmpTeacher = "";
		boolean isGreen=true;
		while ( gradesRs.next() ) {
		  // Get the data from the current grade record...
		  String period = gradesRs
					.getString( "grperiod" );
		  String course = gradesRs
					.getString( "grcorlocal" );
		  String numeric = gradesRs
					.getString( "grtotgp" );
		  String alpha = gradesRs
					.getString( "grmark" );
		  String teacher = gradesRs
					.getString( "grteacher" );
		  String recType = gradesRs
					.getString( "grrectype" );
		  String recPeriod = gradesRs
					.getString( "grrecperiod" );
		  String gpny = gradesRs.getString( "grgpny" ).trim();
		  // Clean up the data...
		  course = course != null ? course.trim() : "";
		  ga.getCourseValues(staticGradeLevel,course);
		  numeric = numeric != null ? numeric.trim() : "";
		  alpha = alpha != null ? alpha.toUpperCase().trim() : "";
		  teacher = teacher != null ? teacher.toUpperCase()
					  .trim() : "";
		  // Keeps the first word, the space and one following initial, so "SMITH JOHN" becomes
		  // "SMITH J.".
		  teacher = teacher.indexOf( " " ) > -1 ? teacher.substring(
					  0, teacher.indexOf( " " ) + 2 )
					  + "."
					  : teacher;
		  // If the name is too long, trim it down...
		  while ( g2d.getFontMetrics().stringWidth( teacher ) > 90 )
			teacher = teacher.substring( 0, teacher.length() - 1 );
		  String markAdjusted = "";
		  if ( gradeDisplay[0].equals( "A" ) ) {
			markAdjusted = alpha;
			// Alpha mode pads one space at a time, so "A" becomes "   A", exactly 4 characters.
			while ( markAdjusted.length() < 4 )
			  markAdjusted = " " + markAdjusted;
		  } else if ( gradeDisplay[0].equals( "N" ) ) {
			markAdjusted = numeric;
			// District 053 shows the alpha mark on non-period records.
			if ( userDistrict.equals( "053" ) )
			  if ( recType.equals( "P" ) )
				markAdjusted = numeric;
			  else
				markAdjusted = alpha;
			else if ( alpha.indexOf( "*" ) > -1 )
			  markAdjusted += "*";
			else if ( alpha.indexOf( "#" ) > -1 )
			  markAdjusted += "#";
			else if ( alpha.indexOf( "@" ) > -1 )
			  markAdjusted += "@";
			// Padding adds two spaces at a time, so the result can exceed 4 characters. For
			// example "8" becomes "  8" and then "    8", while "85" becomes "  85".
			while ( markAdjusted.length() < 4 )
			  markAdjusted = "  " + markAdjusted;
		  } else if ( gradeDisplay[0].equals( "B" ) ) {
			markAdjusted = numeric + alpha;
			while ( markAdjusted.length() < 4 )
			  markAdjusted = "  " + markAdjusted;
		  }
		  // Marks found in this letter list replace the mark built above, whatever the display
		  // mode. An empty alpha also matches, because indexOf("") is 0, so such records print a
		  // blank, right-aligned "    ".
		  if ( "SNUWRIP".indexOf( alpha ) > -1 ) {
			markAdjusted = alpha;
			while ( markAdjusted.length() < 4 )
			  markAdjusted = " " + markAdjusted;
		  }
		
		  // True only for the first record, because tmpCourse is non-empty from then on. This
		  // opens the first row and gives it the same banding as later rows.
		  if ( tmpCourse.equalsIgnoreCase( "" ) ) {
			gradeLine += 9;
			tmpCourse = course;
			// Banding happens only while passCnt is even. isGreen then alternates, so every other
			// course row gets a light green fill.
			if ( ( passCnt % 2 )==0) {
			  if ( isGreen) {
				g2d.setPaint( LTGREEN );
				g2d.fillRect( increase, gradeLine - 9 , ( int ) pf.getImageableWidth(),
						9 );
				g2d.setPaint( Color.black );
			  }
			  isGreen = !isGreen;
			}
		  }
		  // Print the previous course line when the course changes
		  if ( !course.equalsIgnoreCase( tmpCourse ) ) {
			if ( ( passCnt % 2 ) == 0 ) {
			  if ( isGreen  ) {
				g2d.setPaint( LTGREEN );
				g2d.fillRect( increase, gradeLine, (int) pf.getImageableWidth(), 9 );
				g2d.setPaint( Color.black );
			  }
			  isGreen = !isGreen;
			}
			gradeLine += 9;
			// If the title is too long, trim it down so that
			// it fits...
			String courseAdjusted = tmpCourse;
			// Course titles are cut to 68 points before the period number is prefixed.
			while ( g2d.getFontMetrics().stringWidth(
						courseAdjusted ) > 68 )
			  courseAdjusted = courseAdjusted.substring( 0,
						courseAdjusted.length() - 1 );
			courseAdjusted = tmpPeriod + "  " + courseAdjusted;
			g2d.drawString( courseAdjusted, increase, gradeLine - 9 );
			if ( isSixWeek )
			  g2d.drawString( tmpTeacher, increase + 396, gradeLine - 9 );
			else if ( isNineWeek )
			  g2d.drawString( tmpTeacher, increase + 381, gradeLine - 9 );
			else if ( isFourXFour )
			  g2d.drawString( tmpTeacher, increase + 410, gradeLine - 9 );
			else if ( isEightWeek )
			  g2d.drawString( tmpTeacher, increase + 502, gradeLine - 9 );
			tmpCourse = course;
		  }
		  // Teacher and period come only from "P" records, so a course without one shows the
		  // values left over from an earlier course.
		  if ( recType.equals( "P" ) ) {
			tmpTeacher = teacher;
			tmpPeriod = period;
		  }
		  int col = 0;
		  int times = 0;
		  if ( isSixWeek ) {
			// The non-short-circuit & evaluates both sides, so recType and recPeriod must both be
			// non-null for every record.
			if ( recType.equals( "P" ) & recPeriod.equals( "1" ) )
			  col = 99;
			else if ( recType.equals( "P" ) & recPeriod.equals( "2" ) )
			  col = 126;
			else if ( recType.equals( "P" ) & recPeriod.equals( "3" ) )
			  col = 153;
			else if ( recType.equals( "E" ) & recPeriod.equals( "1" ) )
			  col = 180;
			else if ( recType.equals( "S" ) & recPeriod.equals( "1" ) ) {
			  // With the semester switch set to "N", semester marks are blanked but the column is
			  // still written.
			  if ( gradeDisplay[1].equals( "N" ) )
				markAdjusted = "";
			  col = 206;
			} else if ( recType.equals( "P" ) & recPeriod.equals( "4" ) )
			  col = 234;
			else if ( recType.equals( "P" ) & recPeriod.equals( "5" ) )
			  col = 261;
			else if ( recType.equals( "P" ) & recPeriod.equals( "6" ) )
			  col = 288;
			else if ( recType.equals( "E" ) & recPeriod.equals( "2" ) )
			  col = 315;
			else if ( recType.equals( "S" ) & recPeriod.equals( "2" ) ) {
			  if ( gradeDisplay[1].equals( "N" ) )
				markAdjusted = "";
			  col = 342;
			} else if ( recType.equals( "F" ) & recPeriod.equals( "1" ) ) {
			  // Finals print only when the final switch is "Y". With the half-credit switch at
			  // "N", they are also hidden for half-credit courses worth less than 1 credit.
			  if ( !gradeDisplay[2].equals( "Y" ) )
				markAdjusted = "";
			  if ( gradeDisplay[9].equals( "N" )
						& ga.isHalfCredit()
						& ga.getCredit() < 1 )
				markAdjusted = "";
			  col = 369;
			}
		  } else if ( isNineWeek ) {
			if ( recType.equals( "P" ) & recPeriod.equals( "1" ) )
			  col = 109;
			else if ( recType.equals( "P" ) & recPeriod.equals( "2" ) )
			  col = 140;
			else if ( recType.equals( "E" ) & recPeriod.equals( "1" ) )
			  col = 171;
			else if ( recType.equals( "S" ) & recPeriod.equals( "1" ) ) {
			  if ( gradeDisplay[1].equals( "N" ) )
				markAdjusted = "";
			  col = 202;
			} else if ( recType.equals( "P" ) & recPeriod.equals( "4" ) )
			  col = 233;
			else if ( recType.equals( "P" ) & recPeriod.equals( "5" ) )
			  col = 264;
			else if ( recType.equals( "E" ) & recPeriod.equals( "2" ) )
			  col = 295;
			else if ( recType.equals( "S" ) & recPeriod.equals( "2" ) ) {
			  if ( gradeDisplay[1].equals( "N" ) )
				markAdjusted = "";
			  col = 326;
			} else if ( recType.equals( "F" ) & recPeriod.equals( "1" ) ) {
			  if ( !gradeDisplay[2].equals( "Y" ) )
				markAdjusted = "";
			  if ( gradeDisplay[9].equals( "N" )
						& ga.isHalfCredit()
						& ga.getCredit() < 1 )
				markAdjusted = "";
			  col = 357;
			}
		  } else if ( isFourXFour ) {
			if ( recType.equals( "P" ) & recPeriod.equals( "1" ) ) {
			  // For courses spanning both terms, each term-1 mark is also drawn in a term-2
			  // column, at a fixed x that does not add the left margin.
			  if ( ga.isBothTerms() )
				g2d.drawString( markAdjusted, 180, gradeLine );
			  col = 88;
			} else if ( recType.equals( "P" ) & recPeriod.equals( "2" ) ) {
			  if ( ga.isBothTerms() )
				g2d.drawString( markAdjusted, 203, gradeLine );
			  col = 111;
			} else if ( recType.equals( "E" ) & recPeriod.equals( "1" ) ) {
			  // For courses spanning both terms, the exam mark moves one column right and "***"
			  // fills the original slot.
			  if ( ga.isBothTerms() ) {
				col = 157;
				g2d.drawString( "  ***", 134, gradeLine );
			  } else
				col = 134;
			} else if ( recType.equals( "E" ) & recPeriod.equals( "2" ) ) {
			  if ( ga.isBothTerms() ) {
				col = 318;
				g2d.drawString( "  ***", 295, gradeLine );
			  } else
				col = 157;
			} else if ( recType.equals( "S" ) & gpny.equals( "1" ) ) {
			  // A blanked semester mark still keeps a "#" flag, shown right-aligned as "   #".
			  if ( gradeDisplay[1].equals( "N" ) )
				markAdjusted = markAdjusted.indexOf( "#" ) > -1 ? "   #"
							: "";
			  col = 180;
			} else if ( recType.equals( "S" ) & gpny.equals( "2" ) ) {
			  if ( gradeDisplay[1].equals( "N" ) )
				markAdjusted = markAdjusted.indexOf( "#" ) > -1 ? "   #"
							: "";
			  col = 203;
			} else if ( recType.equals( "F" ) & gpny.equals( "1" ) ) {
			  if ( !gradeDisplay[2].equals( "Y" ) )
				markAdjusted = "";
			  if ( gradeDisplay[9].equals( "N" )
						& ga.isHalfCredit()
						& ga.getCredit() < 1 )
				markAdjusted = "";
			  col = 226;
			} else if ( recType.equals( "F" ) & gpny.equals( "2" ) ) {
			  if ( !gradeDisplay[2].equals( "Y" ) )
				markAdjusted = "";
			  if ( gradeDisplay[9].equals( "N" )
						& ga.isHalfCredit()
						& ga.getCredit() < 1 )
				markAdjusted = "";
			  col = 226;
			} else if ( recType.equals( "P" ) & recPeriod.equals( "3" ) )
			  col = 249;
			else if ( recType.equals( "P" ) & recPeriod.equals( "4" ) ) {
			  if ( ga.isBothTerms() ) {
				g2d.drawString( markAdjusted, 341, gradeLine );
				col = 249;
			  } else
				col = 272;
			} else if ( recType.equals( "P" ) & recPeriod.equals( "5" ) ) {
			  if ( ga.isBothTerms() ) {
				g2d.drawString( markAdjusted, 364, gradeLine );
				col = 272;
			  }
			} else if ( recType.equals( "E" ) & recPeriod.equals( "3" ) )
			  col = 295;
			else if ( recType.equals( "E" ) & recPeriod.equals( "4" ) )
			  col = 318;
			else if ( recType.equals( "S" ) & gpny.equals( "3" ) ) {
			  if ( gradeDisplay[1].equals( "N" ) )
				markAdjusted = markAdjusted.indexOf( "#" ) > -1 ? "   #"
							: "";
			  if ( ga.isBothTerms() )
				col = 226;
			  else
				col = 341;
			} else if ( recType.equals( "S" ) & gpny.equals( "4" ) ) {
			  if ( gradeDisplay[1].equals( "N" ) )
				markAdjusted = markAdjusted.indexOf( "#" ) > -1 ? "   #"
							: "";
			  col = 364;
			} else if ( recType.equals( "S" ) & gpny.equals( "6" ) ) {
			  // Semester records with gpny 6 always print blank.
			  markAdjusted = "";
			  col = 364;
			} else if ( recType.equals( "F" ) & gpny.equals( "3" ) ) {
			  if ( !gradeDisplay[2].equals( "Y" ) )
				markAdjusted = "";
			  if ( gradeDisplay[9].equals( "N" )
						& ga.isHalfCredit()
						& ga.getCredit() < 1 )
				markAdjusted = "";
			  col = 387;
			} else if ( recType.equals( "F" ) & gpny.equals( "4" ) ) {
			  if ( !gradeDisplay[2].equals( "Y" ) )
				markAdjusted = "";
			  if ( gradeDisplay[9].equals( "N" )
						& ga.isHalfCredit()
						& ga.getCredit() < 1 )
				markAdjusted = "";
			  col = 387;
			} else if ( recType.equals( "F" ) & gpny.equals( "6" ) ) {
			  if ( !gradeDisplay[2].equals( "Y" ) )
				markAdjusted = "";
			  if ( gradeDisplay[9].equals( "N" )
						& ga.isHalfCredit()
						& ga.getCredit() < 1 )
				markAdjusted = "";
			  col = 387;
			}
		  } else if ( isEightWeek ) {
			if ( recType.equals( "P" ) & recPeriod.equals( "1" ) )
			  col = 88;
			else if ( recType.equals( "P" ) & recPeriod.equals( "2" ) )
			  col = 111;
			else if ( recType.equals( "E" ) & recPeriod.equals( "1" ) )
			  col = 134;
			else if ( recType.equals( "S" ) & gpny.equals( "1" ) ) {
			  if ( gradeDisplay[1].equals( "N" ) )
				markAdjusted = markAdjusted.indexOf( "#" ) > -1 ? "   #"
							: "";
			  col = 157;
			} else if ( recType.equals( "P" ) & recPeriod.equals( "3" ) )
			  col = 180;
			else if ( recType.equals( "P" ) & recPeriod.equals( "4" ) )
			  col = 203;
			else if ( recType.equals( "E" ) & recPeriod.equals( "2" ) )
			  col = 226;
			else if ( recType.equals( "S" ) & gpny.equals( "2" ) ) {
			  if ( gradeDisplay[1].equals( "N" ) )
				markAdjusted = markAdjusted.indexOf( "#" ) > -1 ? "   #"
							: "";
			  col = 249;
			} else if ( recType.equals( "F" )
						& ( gpny.equals( "1" ) | gpny.equals( "2" ) ) ) {
			  if ( !gradeDisplay[2].equals( "Y" ) )
				markAdjusted = "";
			  if ( gradeDisplay[9].equals( "N" )
						& ga.isHalfCredit()
						& ga.getCredit() < 1 )
				markAdjusted = "";
			  col = 272;
			} else if ( recType.equals( "P" ) & recPeriod.equals( "5" ) )
			  col = 295;
			else if ( recType.equals( "P" ) & recPeriod.equals( "6" ) )
			  col = 318;
			else if ( recType.equals( "E" ) & recPeriod.equals( "3" ) )
			  col = 341;
			else if ( recType.equals( "S" ) & gpny.equals( "3" ) ) {
			  if ( gradeDisplay[1].equals( "N" ) )
				markAdjusted = markAdjusted.indexOf( "#" ) > -1 ? "   #"
							: "";
			  col = 364;
			} else if ( recType.equals( "P" ) & recPeriod.equals( "7" ) )
			  col = 387;
			else if ( recType.equals( "P" ) & recPeriod.equals( "8" ) )
			  col = 410;
			else if ( recType.equals( "E" ) & recPeriod.equals( "4" ) )
			  col = 433;
			else if ( recType.equals( "S" ) & gpny.equals( "4" ) ) {
			  if ( gradeDisplay[1].equals( "N" ) )
				markAdjusted = markAdjusted.indexOf( "#" ) > -1 ? "   #"
							: "";
			  col = 456;
			} else if ( recType.equals( "F" )
						& ( gpny.equals( "3" ) | gpny.equals( "4" ) ) ) {
			  if ( !gradeDisplay[2].equals( "Y" ) )
				markAdjusted = "";
			  if ( gradeDisplay[9].equals( "N" )
						& ga.isHalfCredit()
						& ga.getCredit() < 1 )
				markAdjusted = "";
			  col = 479;
			}
		  }
		  g2d.drawString( markAdjusted, increase + col, gradeLine );
		  // Null out the dynamic variables.
		  gpny=null;
		  recPeriod = null;
		  recType = null;
		  teacher = null;
		  alpha = null;
		  numeric = null;
		  course = null;
		  period = null;
		}
		// Handle the last of the courses in the rs...
		String courseAdjusted = tmpPeriod + "  " + tmpCourse;
		g2d.drawString( courseAdjusted, increase, gradeLine );
		if ( isSixWeek )
		  g2d.drawString( tmpTeacher, increase + 396, gradeLine );
		else if ( isNineWeek )
		  g2d.drawString( tmpTeacher, increase + 381, gradeLine );
		else if ( isFourXFour )
		  g2d.drawString( tmpTeacher, increase + 410, gradeLine );
		else if ( isEightWeek )
		  g2d.drawString( tmpTeacher, increase + 502, gradeLine );
		gradeLine += 9;
		// This closing rule is drawn one row below the last course.
		g2d.drawString( headerLine, increase, gradeLine );
		gradesRs.close();
		gradesRs = null;
		pstmt.close();
		pstmt = null;
		// Null out the dynamic variables...
		tmpTeacher = null;
		tmpPeriod = null;
		tmpCourse = null;
	  } catch ( final SQLException ae ) {
		System.out.println( ae );
	  }
	  // PAGE_EXISTS is returned even when a query fails, so the header still prints without grade
	  // rows.
	  return Printable.PAGE_EXISTS;
	}
  }
}
