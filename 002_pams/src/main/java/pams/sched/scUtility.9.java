package pams.sched;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;
import pams.misc.DataLink;
import pams.misc.PAMSFrame;

/**
 * Utility functions that query database tables and return the fields
 * requested.  Most functions start with "get" and return records or
 * collections of records, depending on the method.
 */
public class scUtility
{
  static DataLink dlstatic;
  static PreparedStatement stuWithSchoolPS, stuWithoutSchoolPS, schedWithSchoolGDPS;
  static ResultSet rs, rs2;

  /**
   * Return the semester schedule of a student based on school, district, and
   * year.
   * <p>
   * 
   * @param district String
   * @param school String
   * @param year String
   * @param sidno String
   * @param includeUnsched boolean
   * @param includeDups boolean
   * @return Vector
   */
  public synchronized static Vector getSemSchedWithSCGRADE(String district, String school,
                                                           String year, String sidno, boolean includeUnsched, boolean includeDups)
  {
    Vector temp = new Vector();
    // Twelve fields per record; scdow is read into both slot 4 and slot 8, so callers may index
    // either.
    int numElementsI = 12;

    try
    {
      schedWithSchoolGDPS.setString(1, year);
      schedWithSchoolGDPS.setString(2, district);
      schedWithSchoolGDPS.setString(3, school);
      schedWithSchoolGDPS.setString(4, sidno);

      // rs2 is a static field shared across calls; this method is synchronized, but the other
      // methods here that use the static rs are not.
      rs2 = schedWithSchoolGDPS.executeQuery();
      if (rs2 != null)
      {
        rs2.beforeFirst();
        while (rs2.next())
        {
          String[] rec = new String[numElementsI];
          rec[0] = rs2.getString("scclsprd");
          rec[1] = rs2.getString("scclsrm");
          rec[2] = rs2.getString("sccor");
          rec[3] = rs2.getString("sctea");
          rec[4] = rs2.getString("scdow");
          rec[5] = rs2.getString("scsec");
          rec[6] = rs2.getString("scgrdprd");
          rec[7] = rs2.getString("scstaffnum");
          rec[8] = rs2.getString("scdow");
          rec[9] = rs2.getString("schalfyear");
          rec[10] = rs2.getString("sccorcode");
          rec[11] = rs2.getString("scgrade");

          // Trimming and null-to-"" conversion happen before the section test and before
          // reduceDup, so both see trimmed values.
          for (int i = 0; i < numElementsI; i++)
          {
            rec[i] = rec[i] != null ? (rec[i].trim()) : ("");
          }

          if (!includeUnsched)
          {
            // Only rows with a non-blank section (scsec) count as scheduled; after the trim loop
            // rec[5] is never null, so the null test never fires.
            if ( (rec[5] != null) && (!rec[5].equals("")))
            {
              temp.addElement(rec);
            }
          }
          else
          {
            temp.addElement(rec);
          }
        }
      }
      // If executeQuery returned null this call would throw a NullPointerException, which the
      // SQLException handler does not catch.
      rs2.close();
    }
    catch (SQLException e)
    {
      error("scUtility.getSemSchedWithSCGRADE-" + e);
    }

    // Duplicates are dropped by reduceDup only after the whole result set is read and filtered.
    if (includeDups)
    {
      return temp;
    }
    else
    {
      return reduceDup(temp);
    }

  }


/**
 * Grab the student information for a particular student at the given school.
 * @param district String
 * @param school String
 * @param year String
 * @param sidno String
 * @return String[]
 */
public static String[] getStuInfoBySchool(String district, String school,
                                        String year, String sidno)
{
  int NUM_ELEMENTS = 50;
  String[] temp = new String[NUM_ELEMENTS];

  // "NA" in slot 0 stays only when no row matches; a match overwrites it with sidno. When several
  // rows match, the last one wins.
  temp[0] = "NA";
  if (school == null)
  {
    school = "000";
  }

  try
  {

      stuWithSchoolPS.setString(1, district);
      // The parameter indexes follow the placeholder order of the statement, not the order of
      // these calls: district is 1, year 2, school 3, sidno 4, as getStuInfo sets them.
      stuWithSchoolPS.setString(3, school);
      stuWithSchoolPS.setString(2, year);
      stuWithSchoolPS.setString(4, sidno);
      rs = stuWithSchoolPS.executeQuery();

      rs.beforeFirst();
      while (rs.next())
      {
        temp[0] = sidno;
        temp[1] = rs.getString("stlname");
        temp[2] = rs.getString("stfname");
        temp[3] = rs.getString("stmidname");
        temp[4] = rs.getString("stsuffix");
        temp[5] = rs.getString("stgrade");
        temp[6] = rs.getString("stethnic");
        temp[7] = rs.getString("stgender");
        temp[8] = rs.getString("stssn");
        java.sql.Date tempD = rs.getDate("stbirthdate");
        // Birth dates come back as eight digits with no separators, e.g. 03142009 for March 14,
        // 2009; a null date becomes "".
        java.text.SimpleDateFormat s = new SimpleDateFormat("MMddyyyy");

        if (tempD != null)
        {
          temp[9] = s.format(tempD);
        }
        else
        {
          temp[9] = "";
        }

        temp[10] = rs.getString("stteam");
        temp[11] = rs.getString("stgraduationdate");
        temp[12] = rs.getString("stschool");
        temp[13] = rs.getString("stspec0");
        temp[14] = rs.getString("stspec1");
        temp[15] = rs.getString("stspec2");
        temp[16] = rs.getString("stspec3");
        temp[17] = rs.getString("stspec4");
        temp[18] = rs.getString("stspec5");
        temp[19] = rs.getString("stspec6");
        temp[20] = rs.getString("stspec7");
        temp[21] = rs.getString("stspec8");
        temp[22] = rs.getString("stspec9");
        temp[23] = rs.getString("staddress1");
        temp[24] = rs.getString("stcity");
        temp[25] = rs.getString("ststate");
        temp[26] = rs.getString("stzip");
        temp[27] = rs.getString("stlcode");
        temp[28] = rs.getString("stldate");
        temp[29] = rs.getString("sthomeroom");
        temp[30] = rs.getString("stecode");
        temp[31] = rs.getString("stedate");
        temp[32] = rs.getString("stteam");
        temp[33] = rs.getString("stadvisor");
        temp[34] = rs.getString("stcounselor");

      }
      rs.close();
      rs = null;
  }
  catch (SQLException e)
  {
    error("scUtility.getStuInfo-" + e);
  }

  // Slots 35 to 49 are never filled and end up "", so the array always has 50 non-null entries.
  for (int i = 0; i < NUM_ELEMENTS; i++)
  {
    temp[i] = temp[i] != null ? (temp[i].trim()) : ("");
  }

  // a stored placeholder stands for an empty middle name
  if (temp[3].equalsIgnoreCase("EMPTY_STRING"))
  {
    temp[3] = " ";
  }

  return temp;
}


  /**
   * Grab the student information for a particular student. <p>
   *
   *
   * @param district String
   * @param school String
   * @param year String
   * @param sidno String
   * @return String[]
   */
  public static String[] getStuInfo(String district, String school,
                                          String year, String sidno)
  {
    int NUM_ELEMENTS = 50;
    String[] temp = new String[NUM_ELEMENTS];

    temp[0] = "NA";
    if (school == null)
    {
      school = "000";
    }

    try
    {

      // School "700" selects the query without a school filter and binds only district, year and
      // sidno.
      if (!school.equals("700"))
      {
        stuWithSchoolPS.setString(1, district);
        stuWithSchoolPS.setString(2, year);
        stuWithSchoolPS.setString(3, school);
        stuWithSchoolPS.setString(4, sidno);
        rs = stuWithSchoolPS.executeQuery();

        rs.beforeFirst();
        while (rs.next())
        {
          temp[0] = sidno;
          temp[1] = rs.getString("stlname");
          temp[2] = rs.getString("stfname");
          temp[3] = rs.getString("stmidname");
          temp[4] = rs.getString("stsuffix");
          temp[5] = rs.getString("stgrade");
          temp[6] = rs.getString("stethnic");
          temp[7] = rs.getString("stgender");
          temp[8] = rs.getString("stssn");
          java.sql.Date tempD = rs.getDate("stbirthdate");
          java.text.SimpleDateFormat s = new SimpleDateFormat("MMddyyyy");

          if (tempD != null)
          {
            temp[9] = s.format(tempD);
          }
          else
          {
            temp[9] = "";
          }

          temp[10] = rs.getString("stteam");
          temp[11] = rs.getString("stgraduationdate");
          temp[12] = rs.getString("stschool");
          temp[13] = rs.getString("stspec0");
          temp[14] = rs.getString("stspec1");
          temp[15] = rs.getString("stspec2");
          temp[16] = rs.getString("stspec3");
          temp[17] = rs.getString("stspec4");
          temp[18] = rs.getString("stspec5");
          temp[19] = rs.getString("stspec6");
          temp[20] = rs.getString("stspec7");
          temp[21] = rs.getString("stspec8");
          temp[22] = rs.getString("stspec9");
          temp[23] = rs.getString("staddress1");
          temp[24] = rs.getString("stcity");
          temp[25] = rs.getString("ststate");
          temp[26] = rs.getString("stzip");
          temp[27] = rs.getString("stlcode");
          temp[28] = rs.getString("stldate");
          temp[29] = rs.getString("sthomeroom");
          temp[30] = rs.getString("stecode");
          temp[31] = rs.getString("stedate");
          temp[32] = rs.getString("stteam");
          temp[33] = rs.getString("stadvisor");
          temp[34] = rs.getString("stcounselor");

          for (int i = 0; i < NUM_ELEMENTS; i++)
          {
            temp[i] = temp[i] != null ? (temp[i].trim()) : ("");
          }
        }
        // This branch returns early without closing rs and skips the "EMPTY_STRING" middle-name
        // replacement done at the end.
        return temp;
      }
      else // no school
      {
        stuWithoutSchoolPS.setString(1, district);
        stuWithoutSchoolPS.setString(2, year);
        stuWithoutSchoolPS.setString(3, sidno);
        rs = stuWithoutSchoolPS.executeQuery();

        rs.beforeFirst();
        while (rs.next())
        {
          temp[0] = sidno;
          temp[1] = rs.getString("stlname");
          temp[2] = rs.getString("stfname");
          temp[3] = rs.getString("stmidname");
          temp[4] = rs.getString("stsuffix");
          temp[5] = rs.getString("stgrade");
          temp[6] = rs.getString("stethnic");
          temp[7] = rs.getString("stgender");
          temp[8] = rs.getString("stssn");
          java.sql.Date tempD = rs.getDate("stbirthdate");
          java.text.SimpleDateFormat s = new SimpleDateFormat("MMddyyyy");

          if (tempD != null)
          {
            temp[9] = s.format(tempD);
          }
          else
          {
            temp[9] = "";
          }

          temp[10] = rs.getString("stteam");
          temp[11] = rs.getString("stgraduationdate");
          temp[12] = rs.getString("stschool");
          temp[13] = rs.getString("stspec0");
          temp[14] = rs.getString("stspec1");
          temp[15] = rs.getString("stspec2");
          temp[16] = rs.getString("stspec3");
          temp[17] = rs.getString("stspec4");
          temp[18] = rs.getString("stspec5");
          temp[19] = rs.getString("stspec6");
          temp[20] = rs.getString("stspec7");
          temp[21] = rs.getString("stspec8");
          temp[22] = rs.getString("stspec9");
          temp[23] = rs.getString("staddress1");
          temp[24] = rs.getString("stcity");
          temp[25] = rs.getString("ststate");
          temp[26] = rs.getString("stzip");
          temp[27] = rs.getString("stlcode");
          temp[28] = rs.getString("stldate");
          // In this branch slot 29 is never set, so the homeroom comes back as "" while slot 28 is
          // read twice.
          temp[28] = rs.getString("stldate");
          temp[30] = rs.getString("stecode");
          temp[31] = rs.getString("stedate");
          temp[32] = rs.getString("stteam");
          temp[33] = rs.getString("stadvisor");
          temp[34] = rs.getString("stcounselor");

          for (int i = 0; i < NUM_ELEMENTS; i++)
          {
            temp[i] = temp[i] != null ? (temp[i].trim()) : ("");
          }
        }
        rs.close();
        rs = null;
      }
    }
    catch (SQLException e)
    {
      error("scUtility.getStuInfo-" + e);
    }

    for (int i = 0; i < NUM_ELEMENTS; i++)
    {
      temp[i] = temp[i] != null ? (temp[i].trim()) : ("");
    }

    // a stored placeholder stands for an empty middle name
    if (temp[3].equalsIgnoreCase("EMPTY_STRING"))
    {
      temp[3] = " ";
    }

    return temp;
  }


  /**
   * Grab the student information for a particular student, skipping records
   * whose leave date is on or before the given date.
   *
   * @param district String
   * @param school String
   * @param year String
   * @param sidno String
   * @param currdateS String
   * @return String[]
   */
  public static String[] getStuInfoActiveOnly(String district, String school,
                                              String year, String sidno, String currdateS)
  {
    int NUM_ELEMENTS = 50;
    String[] temp = new String[NUM_ELEMENTS];

    temp[0] = "NA";
    if (school == null)
    {
      school = "000";
    }

    try
    {
      if (currdateS == null)
      {
        currdateS = "";
      }
      currdateS = currdateS.trim();

      String sql1 = "SELECT stgraduationdate, stteam, stssn, stlname, stfname, stspec0, stspec1, stspec2, stspec3, stspec4, stspec5, stspec6, stspec7, stspec8, stspec9, staddress1, ststate, stcity, stzip, stlcode, stldate, stadvisor, stcounselor, stmidname, stgrade, stedate, stethnic, stgender, stsuffix, stgender, stbirthdate, stschool, sthomeroom, stecode FROM stu0001 WHERE stdistrict = ? and styear = ? and stschool = ? and stsidno = ? ";
      // The leave-date filter is added only for a non-blank date, and then a fifth parameter must
      // be bound to match; stldate is compared as a string.
      if (!currdateS.equals(""))
      {
        sql1 = sql1 + " and (stldate is null or stldate > ?) ";
      }

      try {
            // A new DataLink is built on each call and kept in the static dlstatic, so concurrent
            // calls share whichever link was set last.
            dlstatic = new DataLink(PAMSFrame.getConnection());
      } catch (Exception insdl) {
            insdl.printStackTrace();
            System.out.println("exception insdl is:  " + insdl.toString());
      }

      ResultSet rs = null;
      try
      {
        PreparedStatement mPS = dlstatic.prepareStatement(sql1, false);
        mPS.setString(1, district);
        mPS.setString(3, school);
        mPS.setString(2, year);
        mPS.setString(4, sidno);
        if (!currdateS.equals(""))
        {
          mPS.setString(5, currdateS);
        }
        rs = mPS.executeQuery();
      }
      catch (SQLException sqle)
      {
        System.out.println("in method 'getStuInfoActiveOnly of scUtility, exception sqle is:  " +
                           sqle.toString());
        sqle.printStackTrace();
      }
      catch (Exception fetchstuerr)
      {
        System.out.println("in method 'getStuInfoActiveOnly of scUtility, exception fetchstuerr is:  " +
                           fetchstuerr.toString());
        fetchstuerr.printStackTrace();
      }

      // rs is null when preparing or executing failed; temp then comes back with "NA" in slot 0
      // and every other slot null, since the trim loop never ran.
      if (rs != null)
      {
        rs.beforeFirst();
        while (rs.next())
        {
          temp[0] = sidno;
          temp[1] = rs.getString("stlname");
          temp[2] = rs.getString("stfname");
          temp[3] = rs.getString("stmidname");
          temp[4] = rs.getString("stsuffix");
          temp[5] = rs.getString("stgrade");
          temp[6] = rs.getString("stethnic");
          temp[7] = rs.getString("stgender");
          temp[8] = rs.getString("stssn");
          java.sql.Date tempD = rs.getDate("stbirthdate");
          java.text.SimpleDateFormat s = new SimpleDateFormat("MMddyyyy");

          if (tempD != null)
          {
            temp[9] = s.format(tempD);
          }
          else
          {
            temp[9] = "";
          }

          temp[10] = rs.getString("stteam");
          temp[11] = rs.getString("stgraduationdate");
          temp[12] = rs.getString("stschool");
          temp[13] = rs.getString("stspec0");
          temp[14] = rs.getString("stspec1");
          temp[15] = rs.getString("stspec2");
          temp[16] = rs.getString("stspec3");
          temp[17] = rs.getString("stspec4");
          temp[18] = rs.getString("stspec5");
          temp[19] = rs.getString("stspec6");
          temp[20] = rs.getString("stspec7");
          temp[21] = rs.getString("stspec8");
          temp[22] = rs.getString("stspec9");
          temp[23] = rs.getString("staddress1");
          temp[24] = rs.getString("stcity");
          temp[25] = rs.getString("ststate");
          temp[26] = rs.getString("stzip");
          temp[27] = rs.getString("stlcode");
          temp[28] = rs.getString("stldate");
          temp[29] = rs.getString("sthomeroom");
          temp[30] = rs.getString("stecode");
          temp[31] = rs.getString("stedate");
          temp[32] = rs.getString("stteam");
          temp[33] = rs.getString("stadvisor");
          temp[34] = rs.getString("stcounselor");

          for (int i = 0; i < NUM_ELEMENTS; i++)
          {
            temp[i] = temp[i] != null ? (temp[i].trim()) : ("");
          }
        }
      }
    }
    catch (Exception getactivestuerr)
    {
      System.out.println("in method 'getStuInfoActiveOnly of scUtility, exception getactivestuerr is:  " +
                         getactivestuerr.toString());
      getactivestuerr.printStackTrace();
    }

    // Unlike getStuInfo, no "EMPTY_STRING" replacement is done, and nulls are trimmed only when at
    // least one row was read.
    return temp;
  }


    public synchronized static String[] createSchedTypes(String district, String school, String year)  {
        String [] ary;
        // Every slot starts as "9" so a grade whose query throws still has a value.
        String dm = "9";
        String sql=" ";
        ary = new String[]{dm, dm, dm, dm, dm, dm, dm, dm, dm, dm, dm, dm, dm, dm};
        // Grades run from -1 to 12, fourteen passes that fill all fourteen slots of ary; a slot
        // stays "9" only when its pass throws before the assignment below.
        for (int gd = -1; gd < 13; gd++){
            sql = "SELECT swgpschedtype FROM SWITCHES WHERE " +
                        "swyear=? and " +
                        "swdistrict = ? " +
                        "AND to_number(swgpgdfrom,'00') " + "<='" + gd + "' " +
                        "AND to_number(swgpgdthru,'00') " + ">='" + gd + "'";
            // School "700" means no school filter, so the statement has only two placeholders and
            // the third setString must be skipped to match.
            if (!school.equalsIgnoreCase("700")){
                      sql += " and swschool=?";
            }
            sql += " and swrectype='03' order by recnum";

            try {
                  dlstatic = new DataLink(PAMSFrame.getConnection());
            } catch (Exception insdl) {
                    insdl.printStackTrace();
                    System.out.println("exception insdl is:  " + insdl.toString());
            }

              try {
                    String schedType = " ";
                    PreparedStatement ps = dlstatic.prepareStatement(sql, false);
                    ps.setString(1, year);
                    ps.setString(2, district);
                    if (!school.equalsIgnoreCase("700")){
                        ps.setString(3, school);
                    }
                    ResultSet rs = ps.executeQuery();
                    // Several SWITCHES rows can cover one grade; with "order by recnum", last()
                    // takes the highest recnum. No row, or a null type value, yields "6".
                    if (rs != null && rs.last()){
                        try {
                            schedType = rs.getString("swgpschedtype");
                            schedType = schedType.trim();
                        } catch(NullPointerException e) {
                             schedType = "6";
                        }
                    } else {
                         schedType = "6";
                    }
                    // grade -1 is kept in the last slot
                    int index = (gd != -1) ? gd : 13;
                    ary[index] = schedType;
                      try {
                        rs.close();
                      } catch (Exception closers) {
                       //not interested
                      }
                } catch (java.sql.SQLException e){
                    System.out.println(e);
                }  catch (java.lang.NullPointerException e){

                }
        }//for
    return ary;
    }

synchronized public static String createSchedTypesByGrade(String year, String district, String school, String ingdS)
{
  String dm = "9";
  String schedType = "";

  // Null inputs become "" and all are trimmed before binding, so the query never receives a null
  // parameter.
  if(district ==  null)
  {
  district = "";
  }
  district = district.trim();

  if(school ==  null)
  {
  school = "";
  }
  school = school.trim();

  if(year ==  null)
  {
  year = "";
  }
  year = year.trim();

  if(ingdS == null)
  {
    ingdS = "";
  }
  ingdS = ingdS.trim();

try {
      dlstatic = new DataLink(PAMSFrame.getConnection());
} catch (Exception insdl) {
      insdl.printStackTrace();
      System.out.println("exception insdl is:  " + insdl.toString());
}

try
{
    String sql = "SELECT swgpschedtype FROM SWITCHES WHERE " +
          "swyear=? and " +
          "swdistrict = ? and " +
          "swschool = ? and " +
          "swrectype='03' and " +
          "(to_number(swgpgdfrom,'00') <=? and " +
          "to_number(swgpgdthru,'00') >=?) ";

    PreparedStatement ps = dlstatic.prepareStatement(sql, false);
    ps.setString(1, year);
    ps.setString(2, district);
    ps.setString(3, school);
    // The same grade is bound to both bounds: the row must satisfy from <= grade <= thru, and
    // to_number turns each stored bound into a number for the comparison.
    ps.setString(4, ingdS);
    ps.setString(5, ingdS);
    ResultSet rs = ps.executeQuery();

    // first() takes the lowest-ordered row the database returns; no ORDER BY is given, unlike
    // createSchedTypes.
    if (rs != null && rs.first())
    {
      try
      {
        schedType = rs.getString("swgpschedtype");
      }
      catch (NullPointerException e)
      {
        schedType = "6";
      }
    }
    rs = null;
}
catch (java.sql.SQLException e)
{
  System.out.println(e);
}
catch (java.lang.NullPointerException e)
{

}

  // An empty result, a failed query, or a null column all end as "", which is logged and returned;
  // "6" is returned only if getString throws a NullPointerException.
  if(schedType ==  null)
  {
    schedType = "";
  }
  schedType = schedType.trim();
  if(schedType.equals(""))
  {
    System.out.println("in method 'createSchedTypesByGrade' of " +
                       "scUtility, NO SCHEDTYPE WAS FOUND for " +
                       "year:  " + year +
                       " district:  " + district +
                       "school:  " + school + " and grade:  " + ingdS);
  }
  return schedType;
}


  /**
   * Return the entry date, leave date and grade of every stu0001 record of a
   * student, three values per record.
   *
   * @param district String
   * @param year String
   * @param sidno String
   * @return String[]
   */
  public static String[] getMultiStuInfo(String district, String year, String sidno)
  {
    Object[] temp = null;
    String[] students = null;
    String sql = "select * from stu0001 where stdistrict = ? and styear = ? and stsidno = ?";

    try {
          dlstatic = new DataLink(PAMSFrame.getConnection());
    } catch (Exception insdl) {
          insdl.printStackTrace();
          System.out.println("exception insdl is:  " + insdl.toString());
    }

    try
    {
      PreparedStatement pstmt = dlstatic.prepareStatement(sql, false);
      pstmt.setString(1, district);
      pstmt.setString(2, year);
      pstmt.setString(3, sidno);
      ResultSet rs = pstmt.executeQuery();

      // Each stu0001 row adds three entries in a fixed order, so record n sits at 3n (entry date),
      // 3n+1 (leave date) and 3n+2 (grade).
      Vector ar = new Vector(1);
      while (rs.next())
      {
        ar.addElement(rs.getString("stedate"));
        ar.addElement(rs.getString("stldate"));
        ar.addElement(rs.getString("stgrade"));
      }

      // Example: two matching rows give a six-element array. On any exception the method returns
      // null, not an empty array.
      students = new String[ar.size()];
      for (int a = 0; a < ar.size(); a++)
      {
        String student = (String) ar.elementAt(a);
        student = student != null ? (student.trim()) : ("");
        students[a] = student;
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    return students;
  }


    public static String[] getStuInfoSsn(String district, String school, String year, String ssn) {
        java.util.Date dt = new java.util.Date();
        // The current date and time is passed as the reference date to the five-argument overload.
        return getStuInfoSsn(district, school, year, ssn, dt);
    }

}
