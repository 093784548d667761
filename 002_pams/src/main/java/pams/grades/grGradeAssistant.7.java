package pams.grades;

import PamsCoreLib.misc.PCLDataLink;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

 /**
   * This class is a grading helper class that contains
   * methods for common grading functions such as exam required switches
   * and grading period tools.
   */
public class grGradeAssistant
{
  /**
   * year, district and school must be set before any query method is called, because every
   * SWITCHES and COURSES lookup binds them.
   */
  public String year;
  public String district;
  public String school;

  //grading scale using floor attributes
  private float floor;
  private float ceiling;
  private float round;
  private float course_credit;
  private boolean half;
  private boolean halfTerm;
  private boolean oneTerm;
  private boolean bothTerms;
  private boolean grade40;
  public boolean alternate;
  private boolean waveExamFloor; //set when swpgautopostexam is "Y".
  private boolean allowNegative; //set when swpgnegpost is "Y".
  private boolean autoPostAtnd;  //set when swpgautopostatnd is "Y".
  boolean calcAlpha;
  private boolean examRequired, comprehensiveExam;
  private boolean finalOnDetail;
  /**
   * dLink is never assigned in this class. If it is null when a query runs, the query methods
   * throw NullPointerException, and only useFloor catches that.
   */
  private PCLDataLink dLink;


  /**
  * Get course credit.
  */
  public String getCourseCredit(String gradeLevel, String course) {
    int grd = 0;
    float credit = 0.0f;
    String value = "NC";// NC = "No Credit" by default.
    try {
       // A grade level that is not a number shows an error and leaves grd at 0, which takes the
       // grade 8 and below branch below.
       grd = Integer.parseInt(gradeLevel);
    }
    catch (NumberFormatException nfe) {
      showErrorDialog("grGradeAssistant.getCourseCredit",
                      "GradeLevel '" + gradeLevel + "' is not valid.");
    }

     // Rows for the given district and rows with no district both match. Courses whose cocomm
     // contains an O are left out.
     String creditSql = "SELECT cocredit FROM COURSES WHERE cocorlocal = ? " +
                   "and (codistrict=? or codistrict is null or codistrict='') " +
                  "AND (cocomm not like '%O%' " + "OR cocomm is null) ";
    // Grades above 8 ignore the grade level and match any course starting at grade 09 or higher,
    // so only two placeholders are bound; grade 8 and below must match the starting grade exactly
    // and bind a third one.
    if (grd > 8) {
      creditSql += "AND to_number(cogdfrom,'00') >= '09'";
    }
    else {// grd <=8
      creditSql += "AND to_number(cogdfrom,'00') = to_number(?,'00')";
    }

   try {
     PreparedStatement creditStmt = dLink.prepareStatement(creditSql, false);
     creditStmt.setString(1, course);
     creditStmt.setString(2, district);
     if (grd <= 8) {
       creditStmt.setString(3, gradeLevel);
     }
     ResultSet creditRs = creditStmt.executeQuery();
     // The non-short-circuit & still calls first() on every path, so the cursor is positioned
     // before the later first() check. The fallback runs only for grade 8 when no exact grade 8
     // course row exists, and then retries against the 09-and-up courses.
     if ((!creditRs.first()) & (grd == 8)) { // & code is used for boolean evaluation.
       // No grade 8 course found, so look among the courses from grade 09 up.
       creditSql = "SELECT cocredit FROM COURSES WHERE cocorlocal = ? " +
                   "AND (cocomm not like '%O%' " +
                   "OR cocomm is null) AND to_number(cogdfrom,'00') >= '09' " +
                   "and (codistrict=? or codistrict is null or codistrict='') ";
       creditRs.close();
       creditStmt.close();
       creditStmt = dLink.prepareStatement(creditSql, false);
       creditStmt.setString(1, course);
       creditStmt.setString(2, district);
       creditRs = creditStmt.executeQuery();
     }
     // Only the first matching course row is used. With no row, credit stays 0 and the result is
     // "NC".
     if (creditRs.first()) {
       credit = creditRs.getFloat("cocredit");
     }
     creditRs.close();
     creditRs = null;
     creditStmt.close();
     creditStmt = null;
     creditSql = null;
   }
   catch (SQLException e) {
     showErrorDialog("grGradeAssistant.getCourseCredit",
                     "Please Check Your Course File!\n" + e.getMessage());
   }

  // Zero or negative credit is reported as "NC". Otherwise the float is turned into text, so a
  // credit of 1 comes back as "1.0" and 0.5 comes back as "0.5".
  value = (credit <= 0.0) ? "NC" : "" + credit;
  return value;

  }

  public boolean isFinalOnDetail() {
    return finalOnDetail;
  }

  public boolean isHalfCredit() {
    return half;
  }

  public boolean isHalfTerm() {
    return halfTerm;
  }

  public boolean isOneTerm() {
    return oneTerm;
  }

  public boolean isBothTerms() {
    return bothTerms;
  }

  public boolean isGrade40() {
    return grade40;
  }
  public boolean isAutoPostAtnd() {
    return autoPostAtnd;
  }

  public boolean isWaveExamFloor() {
    return waveExamFloor;
  }

  public boolean isAllowNegative() {
    return allowNegative;
  }

   public boolean isAlternateScale() {
    return alternate;
  }

  public boolean isCalcAlpha() {
    return calcAlpha;
  }

  public float getRound() {
  return round;
  }

  public float getFloor() {
    return floor;
  }

  public float getCeiling() {
    return ceiling;
  }

  public float getCredit() {
    return course_credit;
  }

  public boolean isExamRequired() {
    return examRequired;
  }

   public boolean isComprehensiveExam() {
    return comprehensiveExam;
  }

  /**
   * Reads the grade posting switches for the grade level and sets
   * round, floor, ceiling and the final on detail, exam, attendance
   * and negative grade flags.
   *
   * @param gradeLevel String grade level
   * @return char char value indicating what type of floor switch is active.
   */
  public char useFloor(String gradeLevel) {
    //indicate floor based on swpgusefloor in switches
    String floorFlag = "N";
    String finalFlag = "D";
    String examFlag = "N";
    String attendFlag = "N";
    String negativeFlag = "N";
    // These defaults apply when no record type 07 row matches: no rounding, floor 0 and ceiling
    // 200.
    round = 0.0f;
    floor = 0.0f;
    ceiling = 200.0f;
    int grd = 0; // grade  as integer
    int[] gdFrom = new int[6];
    int[] gdThru = new int[6];
    float[] min = new float[6];
    float[] max = new float[6];
    String sql = "SELECT swpgusefloor, swpgavgondetail,swpgroundupon," +
                 "swpgautopostexam,swpgautopostatnd,swpgnegpost " +
                 "FROM SWITCHES WHERE swdistrict = ? AND swschool = ? " +
                 "AND swyear = ? AND swrectype = '07' " +
                 "AND to_number(swpggdfrom,'00') <= to_number(?,'00') " +
                 "AND to_number(swpggdthru,'00') >= to_number(?,'00')";
    try {
      PreparedStatement pstmt = dLink.prepareStatement(sql, false);
      pstmt.setString(1, district);
      pstmt.setString(2, school);
      pstmt.setString(3, year);
      pstmt.setString(4, gradeLevel);
      pstmt.setString(5, gradeLevel);
      ResultSet rs = pstmt.executeQuery();
      //only want last.
      while (rs.next()) {
        floorFlag = (rs.getString(1) != null) ? (rs.getString(1).trim()): "N";
        finalFlag = (rs.getString(2) != null)? (rs.getString(2).trim()) : "D";
        round = rs.getFloat(3);
        examFlag = (rs.getString(4) != null) ? (rs.getString(4).trim()) : "N";
        attendFlag = (rs.getString(5) != null) ? (rs.getString(5).trim()) : "N";
        negativeFlag = (rs.getString(6) != null) ? (rs.getString(6).trim()) : "N";
      }
      rs.close();
      rs = null;
      pstmt.close();
      pstmt = null;
    }
    catch (NullPointerException npe) {
      floorFlag = "N";
      finalFlag = "D"; //default value
      round = 0.0f;
      showErrorDialog("Error Reading Pupil Progression Settings",
                      "Please Check Pupil Progression Settings Grade Posting Tab (Record Type '07')\nFor Incomplete Settings For Grade " +
                      gradeLevel + ".");
    }
    catch (SQLException ex) {
      showErrorDialog("grGradeAssistant.useFloor()",
                      "Please Check Your Pupil Progression Settings For Grade Posting Tab!\n" +
                      ex.getMessage());
    }
    // If floor flag allows for use of floor, read floor settings
    // for grouping.
    if (!floorFlag.equals("N")) {
      String floorSql = "SELECT swfloor1gdfrom, swfloor1gdthru, swfloor1min, swfloor1max, swfloor2gdfrom, swfloor2gdthru, swfloor2min, swfloor2max, swfloor3gdfrom, swfloor3gdthru, swfloor3min, swfloor3max, swfloor4gdfrom, swfloor4gdthru, swfloor4min, swfloor4max, swfloor5gdfrom, swfloor5gdthru, swfloor5min, swfloor5max, swfloor6gdfrom, swfloor6gdthru, swfloor6min, swfloor6max FROM SWITCHES WHERE swrectype = '02' AND swyear = ? " +
                        "AND swschool = ? AND swdistrict = ?";
      try {
        PreparedStatement floorStmt = dLink.prepareStatement(floorSql, false);
        floorStmt.setString(1, year);
        floorStmt.setString(2, school);
        floorStmt.setString(3, district);
        ResultSet rs = floorStmt.executeQuery();
        // should only be one or zero but jic, only want last setting.
        while (rs.next()) {
          gdFrom[0] = rs.getInt("swfloor1gdfrom");
          gdFrom[1] = rs.getInt("swfloor2gdfrom");
          gdFrom[2] = rs.getInt("swfloor3gdfrom");
          gdFrom[3] = rs.getInt("swfloor4gdfrom");
          gdFrom[4] = rs.getInt("swfloor5gdfrom");
          gdFrom[5] = rs.getInt("swfloor6gdfrom");
          gdThru[0] = rs.getInt("swfloor1gdthru");
          gdThru[1] = rs.getInt("swfloor2gdthru");
          gdThru[2] = rs.getInt("swfloor3gdthru");
          gdThru[3] = rs.getInt("swfloor4gdthru");
          gdThru[4] = rs.getInt("swfloor5gdthru");
          gdThru[5] = rs.getInt("swfloor6gdthru");
          min[0] = rs.getFloat("swfloor1min");
          min[1] = rs.getFloat("swfloor2min");
          min[2] = rs.getFloat("swfloor3min");
          min[3] = rs.getFloat("swfloor4min");
          min[4] = rs.getFloat("swfloor5min");
          min[5] = rs.getFloat("swfloor6min");
          max[0] = rs.getFloat("swfloor1max");
          max[1] = rs.getFloat("swfloor2max");
          max[2] = rs.getFloat("swfloor3max");
          max[3] = rs.getFloat("swfloor4max");
          max[4] = rs.getFloat("swfloor5max");
          max[5] = rs.getFloat("swfloor6max");
         try {
          grd = Integer.parseInt(gradeLevel);
        }
        catch (NumberFormatException nfe) {
          showErrorDialog("grGradeAssistant.useFloor()", "Grade '" +
                          gradeLevel + "' is not valid.");
        }
        // The first of the six ranges that covers the grade supplies the floor and ceiling. If
        // none covers it, floor stays 0 and ceiling stays 200. A range stored as 0 through 0
        // matches grd 0, which is also the value left after a parse failure.
        for (int x = 0; x < 6; x++) {
            if ((gdFrom[x]<= grd) && (gdThru[x]>= grd)) {
                floor = min[x];
                ceiling = max[x];
                break;
          }
        }
        }
        rs.close();
        rs=null;
        floorStmt.close();
        floorStmt = null;
        floorSql = null;
        min = null;
        max = null;
        gdThru = null;
        gdFrom = null;
      }
      catch (SQLException e) {}
    }
    sql = null;
    // Any value other than "D", including an empty string, turns final-on-detail off.
    if (!finalFlag.equals("D")) {
      finalOnDetail = false;
    }
    else {
      finalOnDetail = true;
    }
    // The exam, attendance and negative flags are only ever set to true here and are never reset.
    // A true value from an earlier call therefore carries over to later grade levels.
    if (examFlag.equals("Y")) {
      waveExamFloor = true;
    }
    if (attendFlag.equals("Y")) {
      autoPostAtnd = true;
    }
    if (negativeFlag.equals("Y")) {
      allowNegative = true;
    }
    //return flag that indicates when to use floor
    return floorFlag.charAt(0);
  }


  /**
   * Does the current grade level based
   * on switches file post alpha grades or not.
   * @param gradeLevel String
   * @return boolean true = letter grade.
   */
  public boolean isPostAlpha(String gradeLevel)
  {
    //indicate true if posting alpha
    boolean alpha = false;
    // These flags are reset on every call, so they always reflect the most recent grade level
    // checked.
    comprehensiveExam = false;
    examRequired = false;
    calcAlpha = false;
    String postType = "";
    String avgType = "";
    String examType = "";


    String sql = "SELECT swpgposttype, swpgavgtype, swpgexamrequired "+
                 "FROM SWITCHES WHERE swdistrict = ? AND swschool = ?" +
                 " AND swyear = ? AND swrectype = '07' " +
                 "AND to_number(swpggdfrom,'00') <= to_number(?,'00') " +
                 "AND to_number(swpggdthru,'00') >= to_number(?,'00')";

    try
    {
      PreparedStatement pstmt = dLink.prepareStatement(sql, false);
      pstmt.setString(1, district);
      pstmt.setString(2, school);
      pstmt.setString(3, year);
      pstmt.setString(4, gradeLevel);
      pstmt.setString(5, gradeLevel);
      ResultSet rs = pstmt.executeQuery();

      // Missing switches info gives an empty resultset, not an exception.
      //only want last.
      rs.last();
      // The last matching row is the one used. With no rows, all three types stay "", which sets
      // no flags and triggers the warnings below.
      if (rs.last()) {
        postType = rs.getString(1);
        avgType = rs.getString(2);
        examType = rs.getString(3);
        postType = (postType != null) ? postType.trim() : "";
        avgType = (avgType != null) ? avgType.trim() : "";
        examType = (examType != null) ? examType.trim() : "";
      }
      rs.close();
      rs = null;
      pstmt.close();
      pstmt = null;
    }
    catch (SQLException e) {
      showErrorDialog("grGradeAssistant.isPostAlpha()",
                      "Please Check Your Grade Posting Settings In Sponsor File!\n" +
                      e.getMessage());
    }

     // Grade levels "99" and "88" are exempt from the missing-setting warnings. A blank setting
     // for them is simply treated as not alpha, not required.
     if (postType.equalsIgnoreCase("") & (!gradeLevel.equals("99") & !gradeLevel.equals("88"))){
       showErrorDialog("Switches Grade Posting Record Type 7",
                     "Please check Post Grades settings for gradeLevel:" + gradeLevel);
     }
     if (avgType.equalsIgnoreCase("") & (!gradeLevel.equals("99") & !gradeLevel.equals("88"))){
         showErrorDialog("Switches Grade Posting Record Type 7",
                       "Please check Avg Sem/Final settings for gradeLevel:" + gradeLevel);
     }
     if (examType.equalsIgnoreCase("") & (!gradeLevel.equals("99") & !gradeLevel.equals("88"))){
          showErrorDialog("Switches Grade Posting Record Type 7",
                       "Please check Semester Exam settings for gradeLevel:" + gradeLevel);
     }


    if (postType.equalsIgnoreCase("A")) {
     alpha = true;
    }
    if (avgType.equalsIgnoreCase("A")) {
     calcAlpha = true;
    }
    // "S" and "C" exclude each other: only one of examRequired or comprehensiveExam can be true
    // after a call.
    if (examType.equalsIgnoreCase("S") ){
      examRequired = true;
    }
    else if(examType.equalsIgnoreCase("C")) {
      comprehensiveExam = true;
    }

    sql = null;
    examType = null;
    avgType=  null;
    postType = null;
    return alpha;
  }

  /**
   * Get grade weights for grade period, semester exam and final exam.
   * @param gradeLevel String
   * @return float[] 0.00 for every weight that was not read.
   */
  public float[] getWeights(String gradeLevel)
    {
    // The 14 slots map, in order, to swwgp1 through swwgp8 (indexes 0 to 7), swwge1 through swwge4
    // (8 to 11), and swwgce1 and swwgce2 (12 and 13). When no record type 08 row matches, every
    // weight stays 0.
    float weights[] =
        {0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f};
      int x = 0;
      String sql="SELECT swwgp1,swwgp2,swwgp3,swwgp4,swwgp5,swwgp6,swwgp7,swwgp8," +
                 "swwge1,swwge2,swwge3,swwge4,swwgce1,swwgce2 "+
                 "FROM SWITCHES WHERE swrectype = '08' AND swyear = ? " +
                 "AND swschool = ? " +
                 "AND swdistrict = ? " +
                 "AND to_number(swwggdfrom,'00') <= to_number(?,'00') " +
                 "AND to_number(swwggdthru,'00') >= to_number(?,'00')";

      try {
        PreparedStatement pstmt = dLink.prepareStatement(sql, false);
        pstmt.setString(1, year);
        pstmt.setString(2, school);
        pstmt.setString(3, district);
        pstmt.setString(4, gradeLevel);
        pstmt.setString(5, gradeLevel);
        ResultSet rs = pstmt.executeQuery();
        //only want last
          while (rs.next()) {
            weights[0] = rs.getFloat(1);
            weights[1] = rs.getFloat(2);
            weights[2] = rs.getFloat(3);
            weights[3] = rs.getFloat(4);
            weights[4] = rs.getFloat(5);
            weights[5] = rs.getFloat(6);
            weights[6] = rs.getFloat(7);
            weights[7] = rs.getFloat(8);
            weights[8] = rs.getFloat(9);
            weights[9] = rs.getFloat(10);
            weights[10] = rs.getFloat(11);
            weights[11] = rs.getFloat(12);
            weights[12] = rs.getFloat(13);
            weights[13] = rs.getFloat(14);
          }
         rs.close();
         rs = null;
         pstmt.close();
         pstmt = null;
      }
      catch (SQLException e) {
           showErrorDialog("grGradeAssistant.getWeights()",
                           "Please Check Your Sponsor File Weights!\n" +
                           e.getMessage());
          }
      sql = null;
    return weights;
  }

  /**
    * Get From dates of grading periods.
    * @param gradeLevel String
    * @return String[] blank dates for grading periods that were not read.
    */
  public String[] getMPFromDates(String gradeLevel)
  {
    // There are eight grading periods. An unmatched grade level returns eight blank strings.
    String fDates[] = {"", "", "", "", "", "", "", "" };
    try {
     PreparedStatement pstmt = dLink.prepareStatement("SELECT swgp1fromdate,swgp2fromdate," +
                 "swgp3fromdate,swgp4fromdate," +
                 "swgp5fromdate,swgp6fromdate," +
                 "swgp7fromdate,swgp8fromdate "  +
                 "FROM SWITCHES " +
                 "WHERE swrectype = '03' "  +
                 "AND swyear = ? " +
                 "AND swschool = ? "  +
                 "AND swdistrict = ? " +
                 "AND to_number(swgpgdfrom,'00') <= to_number(?,'00') " +
                 "AND to_number(swgpgdthru,'00') >= to_number(?,'00') ", false);

      pstmt.setString(1,year);
      pstmt.setString(2,school);
      pstmt.setString(3,district);
      pstmt.setString(4,gradeLevel);
      pstmt.setString(5,gradeLevel);

      ResultSet rs = pstmt.executeQuery();
     //Only want last !
      while (rs.next()) {
        for (int i = 0; i<8 ;i++) {
          fDates[i] = rs.getString(i+1);
          if (fDates[i] == null) {
            fDates[i] = "";
          }
         fDates[i] = formatDate(fDates[i]);
        }
      }
      rs.close();
      rs = null;
      pstmt.close();
      pstmt = null;
    }
    catch (SQLException e) {
      showErrorDialog("grGradeAssistant.getMPFromDates()",
                      "Please Check Your Grading Periods!\n" + e.getMessage());
    }
    return fDates;
  }

  /**
   * Get thru dates for grading periods.
   * @param gradeLevel String
   * @return String[] blank dates for grading periods that were not read.
   */
  public String[] getMPThruDates(String gradeLevel)
  {
    // Same layout as the from dates: eight periods, blank when no row matches.
    String tDates[] = {"", "", "", "", "", "", "", "" };
    try {
      PreparedStatement pstmt = dLink.prepareStatement("SELECT swgp1thrudate," +
                "swgp2thrudate,swgp3thrudate,swgp4thrudate," +
                "swgp5thrudate,swgp6thrudate,swgp7thrudate,swgp8thrudate " +
                "FROM SWITCHES " +
                "WHERE swdistrict = ? " +
                "AND swschool = ? AND swyear = ? " +
                "AND swrectype = '03' " +
                "AND to_number(swgpgdfrom,'00') <= to_number(?,'00') " +
                "AND to_number(swgpgdthru,'00') >= to_number(?,'00') ", false);

      pstmt.setString(1,district);
      pstmt.setString(2,school);
      pstmt.setString(3,year);
      pstmt.setString(4,gradeLevel);
      pstmt.setString(5,gradeLevel);

      ResultSet rs = pstmt.executeQuery();
     //Only want last !
      while (rs.next()) {
        for (int i = 0; i < 8; i++) {
          tDates[i] = rs.getString(i + 1);
          if (tDates[i] == null) {
            tDates[i] = "";
          }
          tDates[i] = formatDate(tDates[i]);
        }
      }
      rs.close();
      rs = null;
      pstmt.close();
      pstmt = null;
    }
    catch (SQLException e) {
      showErrorDialog("grGradeAssistant.getMPThruDates()",
                      "Please Check Your Grading Periods!\n" + e.getMessage());
    }
    return tDates;
  }

  /**
   * Strings shorter than 10 characters come back trimmed but otherwise unchanged. Longer strings
   * keep only characters 5 through 9, so "2000-12-31 00:00:00" becomes "12-31-2000" and any time
   * part is dropped. A null date throws NullPointerException.
   */
  public String formatDate(String date) {
    // Example: Convert "2000-12-31" To "12-31-2000"
    date= date.trim();
    if (date.length() >=10) {
     String y = date.substring(0,4);
     String z = date.substring(5,10);
     date = z + "-" + y;
    }
   return date;
 }

 } // grGradeAssistant
