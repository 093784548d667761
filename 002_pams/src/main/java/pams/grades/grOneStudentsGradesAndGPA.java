/*
 * Loads one student's GPA values and term marks for a fixed district, school and year from a
 * database reached through DataLink. The constructor reads the school's schedule type and prepares
 * three statements that later calls reuse, so close belongs after the last query. getGPA reads
 * display switches for the student's grade, uses them to pick which family of stugpa columns fills
 * a 25-slot array indexed by the class constants, then formats each value to three decimals.
 * getGrades places each grades row's mark, total grade points and record number into a 20-slot
 * array, choosing the slot from the record type, gpny and the schedule type, which it first
 * overwrites with its argument.
 */
package pams.grades;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.DecimalFormat;

import pams.Master;
import pams.misc.DataLink;

public class grOneStudentsGradesAndGPA
{
  /**
   * When true, getGrades and processGradeRec print the call arguments, the bound statement and
   * each computed slot to standard output; it starts true and nothing in the class changes it.
   */
  private boolean JAMES_DEBUG = true;
  private String district;
  private String school;
  /**
   * Schedule type from the switches table; it picks how gpny values become slots in the
   * convertGPNYToIndex methods and is replaced on every getGrades call.
   */
  private String year;
  private String schedType;
  /**
   * Prepared once in init and rebound on each call, so one instance runs its queries one at a
   * time.
   */
  private PreparedStatement ps;
  private PreparedStatement gpaPS;
  private PreparedStatement gradesPS;
  private Master master;
  private DataLink dLink;

  /**
   * Slot numbers shared by the arrays from getGPA and getGrades: 0 to 7 for P1 to P8, 8 to 11 for
   * S1 to S4, 12 FIN, 13 cumulative, 14 and 15 fall and spring, 16 to 19 F1 to F4, 20 to 23 E1 to
   * E4.
   */
  public static final int P1 = 0;
  public static final int P2 = 1;
  public static final int P3 = 2;
  public static final int P4 = 3;
  public static final int P5 = 4;
  public static final int P6 = 5;
  public static final int P7 = 6;
  public static final int P8 = 7;
  public static final int S1 = 8;
  public static final int S2 = 9;
  public static final int S3 = 10;
  public static final int S4 = 11;
  public static final int FIN = 12;
  public static final int CUMULTAIVE = 13;
  public static final int FALL = 14;
  public static final int SPRING = 15;
  public static final int F1 = 16;
  public static final int F2 = 17;
  public static final int F3 = 18;
  public static final int F4 = 19;
  public static final int E1 = 20;
  public static final int E2 = 21;
  public static final int E3 = 22;
  public static final int E4 = 23;
  /**
   * Kept parallel to the constants, so typeString[i] names slot i; getTypeIndexFromString depends
   * on that order.
   */
  public static String typeString[]        = {"P1", "P2",  "P3",  "P4",  "P5",  "P6",  "P7",
                                              "P8", "S1",  "S2",  "S3",  "S4",  "FIN", "CUMULATIVE",
                                              "FALL", "SPRING", "F1", "F2", "F3", "F4",
                                              "E1", "E2", "E3", "E4"};
  /**
   * Four decimals so getGPA can add half a thousandth and then cut to three digits.
   */
  private static final DecimalFormat dFormat = new DecimalFormat("0.0000");

  //------------------------------------------------------------------------------------------------

  public grOneStudentsGradesAndGPA(Master master, String district, String school, String year) throws SQLException
  {
    this.district = district;
    this.school = school;
    this.year = year;
    this.master = master;
    dLink = new DataLink(master);
    // dLink has to exist before this query and before init, which prepares the statements on the
    // same link.
    schedType = getSchedType();
    init();
  }

  private String getSchedType() throws SQLException
  {
    String s = "select swgpschedtype from switches where swdistrict = ? and " +
               "swschool = ? and swyear = ? and swrectype ='03'";
    PreparedStatement schedPS = dLink.prepareStatement(s, false);
    schedPS.setString(1, district);
    schedPS.setString(2, school);
    schedPS.setString(3, year);
    ResultSet rs = schedPS.executeQuery();
    rs.beforeFirst();
    String type = "";

    // If several switch rows match, the last one wins; with none the type stays "", which no
    // convert method matches except the F fallback.
    while (rs.next())
    {
      type = rs.getString("swgpschedtype");
    }
    rs.close();
    schedPS.close();
    return type;
  }

//------------------------------------------------------------------------------------------------

  private void init() throws SQLException
  {
    // Picks the display switch row whose grade range covers the grade; the to_number calls compare
    // the codes numerically, so a grade of "9" falls within "09" through "12".
    ps = dLink.prepareStatement(
             "SELECT swrcdispsem,swrcdispfin,swrcgpatype,swrcsemestergpa,swrcfinalgpa FROM " +
             "SWITCHES WHERE swrectype = '04' AND swyear = ? AND swschool = ? AND swdistrict " +
             "= ? AND to_number(swrcgdfrom,'00') <= to_number(?, '00') AND to_number(swrcgdthru" +
             ",'00') >= to_number(?, '00') ", false);
    gpaPS = dLink.prepareStatement(
             "SELECT * FROM stugpa WHERE gpyear = ? AND " +
             "gpdistrict = ? AND gpschool = ? AND gpsidno = ? ", false);
	gradesPS = dLink.prepareStatement(
		       "select * from grades where grdistrict = ? and grschool = ? and grschyear = ? and " +
		       "grsidno = ? and grsection = ? ", false);
  }

//------------------------------------------------------------------------------------------------

  private String[] initGradeDisplay(String grade)
  {
    // Defaults used when no row matches or the query fails; slot 2 holds the GPA type, 3 the
    // semester choice and 4 the final choice, in the select-list order.
    String gradeDisplay[] = {"B", "Y", "Y", "N", "Y"};
    ResultSet rs = null;

    try
    {
      ps.setString(1, year);
      ps.setString(2, school);
      ps.setString(3, district);
      ps.setString(4, grade);
      ps.setString(5, grade);
      rs = ps.executeQuery();
      rs.last();
      // Only the last matching row is read; null columns become "" so the equals checks in getGPA
      // never see null.
      if (rs.last()) {
		for (int i = 0; i < 5; i++)
		{
		  gradeDisplay[i] = rs.getString(i + 1);
		  gradeDisplay[i] = (gradeDisplay[i] != null) ? gradeDisplay[i].trim() : "";
		}
      }
      rs.close();
      rs = null;
    }
    catch (SQLException e)
    {
      // The error is only printed, and the defaults, possibly partly overwritten, are still
      // returned.
      System.out.println("GradeDisplay " + e.getMessage());
    }
    return gradeDisplay;
  }

  //------------------------------------------------------------------------------------------------

  public static int getTypeIndexFromString(String type)
  {
	// Exact, case-sensitive match; "CUMULATIVE" gives 13 and any name not in the table gives -1.
	for (int i = 0; i < typeString.length; i++)
	  if (typeString[i].equals(type))
		return i;
	return -1;
  }

//------------------------------------------------------------------------------------------------

  public String[] getGPA(String sidno, String grade)
  {
	// With the default display switches slot 2 is "Y", which matches none of AB, NB, AL or NL, so
	// no column is read and every slot comes out blank.
	String[] gradeDisplay = initGradeDisplay(grade);
	// Only slots 0 to 11 and 13 to 15 are ever filled; FIN, F1 to E4 and slot 24 stay null and so
	// are always returned as blanks.
	String[] gpaArray = new String[25];

	try
	{
	  gpaPS.setString(1, year);
	  gpaPS.setString(2, district);
	  gpaPS.setString(3, school);
	  gpaPS.setString(4, sidno);
	  ResultSet gpaRS = gpaPS.executeQuery();
	  gpaRS.last();
	  // No stugpa row for the student leaves every slot null, which the loop below turns into
	  // blanks.
	  if (gpaRS.last()) {
		// Slot 2 picks the column family: AB reads the alp columns, NB the num columns, AL the
		// adjalp columns and NL the adjnum columns.
		if (gradeDisplay[2].equals("AB")) {
		  gpaArray[0] = gpaRS.getString("gpgpaalpp1");
		  gpaArray[1] = gpaRS.getString("gpgpaalpp2");
		  gpaArray[2] = gpaRS.getString("gpgpaalpp3");
		  gpaArray[3] = gpaRS.getString("gpgpaalpp4");
		  gpaArray[4] = gpaRS.getString("gpgpaalpp5");
		  gpaArray[5] = gpaRS.getString("gpgpaalpp6");
		  gpaArray[6] = gpaRS.getString("gpgpaalpp7");
		  gpaArray[7] = gpaRS.getString("gpgpaalpp8");

		  // A semester switch of "D" selects the columns ending in d; any other value selects the
		  // plain ones.
		  if (gradeDisplay[3].equals("D")) {
		    gpaArray[S1] = gpaRS.getString("gpgpaalps1d");
			gpaArray[S2] = gpaRS.getString("gpgpaalps2d");
			gpaArray[S3] = gpaRS.getString("gpgpaalps3d");
			gpaArray[S4] = gpaRS.getString("gpgpaalps4d");
		  }
		  else {
		    gpaArray[S1] = gpaRS.getString("gpgpaalps1");
			gpaArray[S2] = gpaRS.getString("gpgpaalps2");
			gpaArray[S3] = gpaRS.getString("gpgpaalps3");
			gpaArray[S4] = gpaRS.getString("gpgpaalps4");
		  }
		  // The final switch selects the d, s or f column set for fall, spring and cumulative;
		  // anything other than "D" or "S" falls to the f set.
		  if (gradeDisplay[4].trim().equals("D")) {
		  	gpaArray[FALL] = gpaRS.getString("gpgpaalpf1d");
		  	gpaArray[SPRING] = gpaRS.getString("gpgpaalpf2d");
		  	gpaArray[CUMULTAIVE] = gpaRS.getString("gpgpaalpcd");
		  }
		  else if (gradeDisplay[4].equals("S")) {
		  	gpaArray[FALL] = gpaRS.getString("gpgpaalpf1s");
		    gpaArray[SPRING] = gpaRS.getString("gpgpaalpf2s");
		    gpaArray[CUMULTAIVE] = gpaRS.getString("gpgpaalpcs");
		  }
		  else {
		    gpaArray[FALL] = gpaRS.getString("gpgpaalpf1f");
		  	gpaArray[SPRING] = gpaRS.getString("gpgpaalpf2f");
		  	gpaArray[CUMULTAIVE] = gpaRS.getString("gpgpaalpcf");
		  }
	    }
	    else if (gradeDisplay[2].equals("NB")) {
		  gpaArray[0] = gpaRS.getString("gpgpanump1");
		  gpaArray[1] = gpaRS.getString("gpgpanump2");
		  gpaArray[2] = gpaRS.getString("gpgpanump3");
		  gpaArray[3] = gpaRS.getString("gpgpanump4");
		  gpaArray[4] = gpaRS.getString("gpgpanump5");
		  gpaArray[5] = gpaRS.getString("gpgpanump6");
		  gpaArray[6] = gpaRS.getString("gpgpanump7");
		  gpaArray[7] = gpaRS.getString("gpgpanump8");
		  if (gradeDisplay[3].equals("D")) {
		    gpaArray[S1] = gpaRS.getString("gpgpanums1d");
			gpaArray[S2] = gpaRS.getString("gpgpanums2d");
			gpaArray[S3] = gpaRS.getString("gpgpanums3d");
			gpaArray[S4] = gpaRS.getString("gpgpanums4d");
		  }
		  else {
		    gpaArray[S1] = gpaRS.getString("gpgpanums1");
			gpaArray[S2] = gpaRS.getString("gpgpanums2");
			gpaArray[S3] = gpaRS.getString("gpgpanums3");
			gpaArray[S4] = gpaRS.getString("gpgpanums4");
		  }
		  if (gradeDisplay[4].equals("D")) {
		  	gpaArray[FALL] = gpaRS.getString("gpgpanumf1d");
		  	gpaArray[SPRING] = gpaRS.getString("gpgpanumf2d");
		  	gpaArray[CUMULTAIVE] = gpaRS.getString("gpgpanumcd");
		  }
		  else if (gradeDisplay[4].equals("S")) {
		  	gpaArray[FALL] = gpaRS.getString("gpgpanumf1s");
		    gpaArray[SPRING] = gpaRS.getString("gpgpanumf2s");
		    gpaArray[CUMULTAIVE] = gpaRS.getString("gpgpanumcs");
		  }
		  else {
		    gpaArray[FALL] = gpaRS.getString("gpgpanumf1f");
		  	gpaArray[SPRING] = gpaRS.getString("gpgpanumf2f");
		  	gpaArray[CUMULTAIVE] = gpaRS.getString("gpgpanumcf");
		  }
		}
		else if (gradeDisplay[2].equals("AL")) {
		  gpaArray[0] = gpaRS.getString("gpgpaadjalpp1");
		  gpaArray[1] = gpaRS.getString("gpgpaadjalpp2");
		  gpaArray[2] = gpaRS.getString("gpgpaadjalpp3");
		  gpaArray[3] = gpaRS.getString("gpgpaadjalpp4");
		  gpaArray[4] = gpaRS.getString("gpgpaadjalpp5");
		  gpaArray[5] = gpaRS.getString("gpgpaadjalpp6");
		  gpaArray[6] = gpaRS.getString("gpgpaadjalpp7");
		  gpaArray[7] = gpaRS.getString("gpgpaadjalpp8");

		  if (gradeDisplay[3].equals("D")) {
		    gpaArray[S1] = gpaRS.getString("gpgpaadjalps1d");
			gpaArray[S2] = gpaRS.getString("gpgpaadjalps2d");
			gpaArray[S3] = gpaRS.getString("gpgpaadjalps3d");
			gpaArray[S4] = gpaRS.getString("gpgpaadjalps4d");
		  }
		  else {
		    gpaArray[S1] = gpaRS.getString("gpgpaadjalps1");
			gpaArray[S2] = gpaRS.getString("gpgpaadjalps2");
			gpaArray[S3] = gpaRS.getString("gpgpaadjalps3");
			gpaArray[S4] = gpaRS.getString("gpgpaadjalps4");
		  }
		  if (gradeDisplay[4].equals("D")) {
		  	gpaArray[FALL] = gpaRS.getString("gpgpaadjalpf1d");
		  	gpaArray[SPRING] = gpaRS.getString("gpgpaadjalpf2d");
		  	gpaArray[CUMULTAIVE] = gpaRS.getString("gpgpaadjalpcd");
		  }
		  else if (gradeDisplay[4].equals("S")) {
		  	gpaArray[FALL] = gpaRS.getString("gpgpaadjalpf1s");
		    gpaArray[SPRING] = gpaRS.getString("gpgpaadjalpf2s");
		    gpaArray[CUMULTAIVE] = gpaRS.getString("gpgpaadjalpcs");
		  }
		  else {
		    gpaArray[FALL] = gpaRS.getString("gpgpaadjalpf1f");
		  	gpaArray[SPRING] = gpaRS.getString("gpgpaadjalpf2f");
		  	gpaArray[CUMULTAIVE] = gpaRS.getString("gpgpaadjalpcf");
		  }
	    }
	    else if (gradeDisplay[2].equals("NL")) {
		  gpaArray[0] = gpaRS.getString("gpgpaadjnump1");
		  gpaArray[1] = gpaRS.getString("gpgpaadjnump2");
		  gpaArray[2] = gpaRS.getString("gpgpaadjnump3");
		  gpaArray[3] = gpaRS.getString("gpgpaadjnump4");
		  gpaArray[4] = gpaRS.getString("gpgpaadjnump5");
		  gpaArray[5] = gpaRS.getString("gpgpaadjnump6");
		  gpaArray[6] = gpaRS.getString("gpgpaadjnump7");
		  gpaArray[7] = gpaRS.getString("gpgpaadjnump8");
		  if (gradeDisplay[3].equals("D")) {
		    gpaArray[S1] = gpaRS.getString("gpgpaadjnums1d");
			gpaArray[S2] = gpaRS.getString("gpgpaadjnums2d");
			gpaArray[S3] = gpaRS.getString("gpgpaadjnums3d");
			gpaArray[S4] = gpaRS.getString("gpgpaadjnums4d");
		  }
		  else {
		    gpaArray[S1] = gpaRS.getString("gpgpaadjnums1");
			gpaArray[S2] = gpaRS.getString("gpgpaadjnums2");
			gpaArray[S3] = gpaRS.getString("gpgpaadjnums3");
			gpaArray[S4] = gpaRS.getString("gpgpaadjnums4");
		  }
		  if (gradeDisplay[4].equals("D")) {
		  	gpaArray[FALL] = gpaRS.getString("gpgpaadjnumf1d");
		  	gpaArray[SPRING] = gpaRS.getString("gpgpaadjnumf2d");
		  	gpaArray[CUMULTAIVE] = gpaRS.getString("gpgpaadjnumcd");
		  }
		  else if (gradeDisplay[4].equals("S")) {
		  	gpaArray[FALL] = gpaRS.getString("gpgpaadjnumf1s");
		    gpaArray[SPRING] = gpaRS.getString("gpgpaadjnumf2s");
		    gpaArray[CUMULTAIVE] = gpaRS.getString("gpgpaadjnumcs");
		  }
		  else {
		    gpaArray[FALL] = gpaRS.getString("gpgpaadjnumf1f");
		  	gpaArray[SPRING] = gpaRS.getString("gpgpaadjnumf2f");
		  	gpaArray[CUMULTAIVE] = gpaRS.getString("gpgpaadjnumcf");
		  }
		}
	  }
	  gpaRS.close();
	  gpaRS = null;
	}
	catch (SQLException gpaException)
	{
	  // On failure whatever slots were already filled are kept and still go through the formatting
	  // loop.
	  gpaException.printStackTrace();
	}
// round each GPA to three decimals; zero values are shown as blanks
	for (int i = 0; i < gpaArray.length; i++)
	{
	  // Null becomes "0" and text that is not a number is reset to "0", so every slot ends either
	  // as a three-decimal string or as blanks.
	  gpaArray[i] = (gpaArray[i] != null) ? gpaArray[i].trim() : "0";
	  float gpa;
	  try
	  {
		gpa = Float.parseFloat(gpaArray[i]);
	  }
	  catch (NumberFormatException nfe)
	  {
		gpaArray[i] = "0";
		gpa = (float) 0.0;
	  }
	  // Adding 0.0005 and then truncating rounds half up at the third decimal: 3.4567 becomes
	  // 3.4572, formats as "3.4572" and is cut to "3.457"; 2.9996 ends as "3.000".
	  gpa = gpa + .0005f;
	  gpaArray[i] = dFormat.format(gpa);
	  if (gpaArray[i].length() > (gpaArray[i].indexOf(".") + 4))
		gpaArray[i] = gpaArray[i].substring(0, (gpaArray[i].indexOf(".") + 4));
	  // A zero GPA becomes "0.0005" and then "0.000", which is replaced by ten spaces; any value
	  // below 0.0005 is blanked the same way.
	  if (gpaArray[i].equals("0.000"))
		gpaArray[i] = "          ";
	}
	return gpaArray;
  }

//------------------------------------------------------------------------------------------------

  public String[][] getGrades(String sidno, String section, String scheduleType)
  {
  	  if (JAMES_DEBUG)
  	  	System.out.println("grOneStudentsGradesAndGPA.getGrades(" + sidno + ", " + section + ", " + scheduleType + ")");

	  // each entry holds { mark, total grade points, record number }
	  String gradesArray[][] = {  {"", "", ""},
	                              {"", "", ""},
	                              {"", "", ""},
			                      {"", "", ""},
			                      {"", "", ""},
			                      {"", "", ""},
			                      {"", "", ""},
			                      {"", "", ""},
			                      {"", "", ""},
			                      {"", "", ""},
			                      {"", "", ""},
			                      {"", "", ""},
			                      {"", "", ""},
			                      {"", "", ""},
			                      {"", "", ""},
								  {"", "", ""},
			                      {"", "", ""},
			                      {"", "", ""},
			                      {"", "", ""},
			                      {"", "", ""}
							   };
	  // Overwrites the schedule type read in the constructor, so later getGPA-independent slot
	  // mapping on this instance follows the last value passed here.
	  schedType = scheduleType;

	  try
	  {
		gradesPS.setString(1, district);
		gradesPS.setString(2, school);
		gradesPS.setString(3, year);
		gradesPS.setString(4, sidno);
		gradesPS.setString(5, section);

		if (JAMES_DEBUG)
		  System.out.println(gradesPS.toString());

		ResultSet rs = gradesPS.executeQuery();
		rs.beforeFirst();
		// Rows are handled in result order, and a later row that maps to the same slot replaces an
		// earlier one.
		while (rs.next())
		{
		  String recnum      = rs.getString("recnum");
		  recnum      = (recnum      == null) ? "" : recnum.trim();
		  String type        = rs.getString("grrectype");
		  type        = (type        == null) ? "" : type.trim();
		  String gpny        = rs.getString("grgpny");
		  gpny        = (gpny        == null) ? "" : gpny.trim();
		  String grrecperiod = rs.getString("grrecperiod");
		  grrecperiod = (grrecperiod == null) ? "" : grrecperiod.trim();
		  String totgp       = rs.getString("grtotgp");
		  totgp       = (totgp       == null) ? "" : totgp.trim();
		  String mark        = rs.getString("grmark");
		  mark        = (mark        == null) ? "" : mark.trim();

		  processGradeRec(gradesArray, type, gpny, mark, totgp, recnum);
		}
		rs.close();
	  }
	  catch (SQLException e)
	  {
		e.printStackTrace();
	  }
	  return gradesArray;
  }

  /**
   * Only record types P, S and F are stored; any other type is dropped before a slot is computed.
   */
  private void processGradeRec(String[][] gradesArray, String type, String gpny, String mark, String totgp,
							   String recnum)
  {
	int index = -1;

	if (type.equals("P"))
	{
	  index = convertGPNYToIndexPType(gpny);
	  if (JAMES_DEBUG)
		System.out.println("gpny: " + gpny + " P index: " + index);
	}
	else if (type.equals("S"))
	{
	  index = convertGPNYToIndexSType(gpny);
	  if (JAMES_DEBUG)
		System.out.println("gpny: " + gpny + " S index: " + index);
	}
	else if (type.equals("F"))
	{
	  index = convertGPNYToIndexFType(gpny);
	  if (JAMES_DEBUG)
		System.out.println("gpny: " + gpny + " F index: " + index);
	}
	else
	  return;

	// A gpny with no mapping yields -1, so the store throws, the catch prints the record number
	// and the row is left out.
	try {
		gradesArray[index] = new String[]{ mark, totgp, recnum };
	} catch (Exception e) {
		System.out.println("<------------recnum: " + recnum + " ------------------>");
		System.out.println("Exception is " + e.getMessage());
	}
  }

  /**
   * For schedule types 4 and 8, gpny 1 to 4 map to S1 to S4; for 6 and 9 only gpny 3 and 6 map, to
   * S1 and S2; everything else gives -1.
   */
  private int convertGPNYToIndexSType(String gpny)
  {
	int index = -1;

	if (schedType.equals("4") || schedType.equals("8"))
	{
	  if (gpny.equals("1"))
		index = 8; //S
	  else if (gpny.equals("2"))
		index = 9;
	  else if (gpny.equals("3"))
		index = 10;
	  else if (gpny.equals("4"))
		index = 11;
	}
	else if (schedType.equals("6") ||
				 schedType.equals("9"))
	{
	  if (gpny.equals("3"))
		index = 8; // S1
	  else if (gpny.equals("6"))
		index = 9; // S2
	}
	return index;
  }

  /**
   * For types 4 and 8, gpny 1 and 2 go to F1 and 3 and 4 to F2, other gpny values give -1; under
   * any other schedule type, including "", every gpny goes to F1.
   */
  private int convertGPNYToIndexFType(String gpny)
  {
	int index = -1;

	if (schedType.equals("4") || schedType.equals("8"))
	{
	  if (gpny.equals("1"))
		index = 16; //F1
	  else if (gpny.equals("2"))
		index = 16; //F1
	  else if (gpny.equals("3"))
		index = 17; // F2
	  else if (gpny.equals("4"))
		index = 17; // F2
	}
	else {
	index = 16;} // F1
	return index;
  }

  /**
   * For types 4, 6 and 8, gpny 1 to 8 map straight to P1 to P8; for type 9 only 1, 2, 4 and 5 map,
   * so gpny 3 gives -1 and that row is dropped.
   */
  private int convertGPNYToIndexPType(String gpny)
  {
	int index = -1;

	if (schedType.equals("6") ||
	    schedType.equals("4") ||
	    schedType.equals("8"))
	{
	  if (gpny.equals("1"))
		index = 0; // P1
	  else if (gpny.equals("2"))
		index = 1;
	  else if (gpny.equals("3"))
		index = 2;
	  else if (gpny.equals("4"))
		index = 3;
	  else if (gpny.equals("5"))
		index = 4;
	  else if (gpny.equals("6"))
		index = 5;
	  else if (gpny.equals("7"))
		index = 6;
	  else if (gpny.equals("8"))
		index = 7;
	}
	else if (schedType.equals("9"))
	{
	  if (gpny.equals("1"))
		index = 0; //P1
	  else if (gpny.equals("2"))
		index = 1;//P2
	  else if (gpny.equals("4"))
		index = 3;
	  else if (gpny.equals("5"))
		index = 4;
	}
	return index;
  }

  /**
   * The statements were prepared once in the constructor, so this instance can no longer query
   * after this call; a new instance is needed.
   */
  public void close()
  {
	try
	{
	  ps.close();
	  gpaPS.close();
	  gradesPS.close();
	}
	catch (Exception e)
	{
	  e.printStackTrace();
	}
  }
}
