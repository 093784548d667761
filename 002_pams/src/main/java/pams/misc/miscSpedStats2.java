/*
 * Builds, once at construction, a lookup of students from the stu0001 and specialed tables for one
 * year, and answers membership and code queries from it. The constructor picks a query path,
 * either a Statement or a DataLink, and then calls createResultSet. That method fills spedHashMap
 * and sets spedOK, which isSpedObjectOK reports. Each stored value is the student's securgrade
 * followed by a one-character code of '1' or '2'. isSpedStudent, getSpedStudentGrade and
 * get_gifted trim the number they are given and read the same map.
 */
package pams.misc;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.DateFormat;
import java.util.Date;
import java.util.HashMap;

import javax.swing.JOptionPane;

import pams.personnel.pePersonnelFunctions;

/**
 * Class to obtain a list of special ed students
 *
 */
public class miscSpedStats2 {

  private boolean DEBUG = false;
  private String asOfDate = "";
  private String year = "";
  private Statement statement = null;
  private HashMap spedHashMap;
  private static DateFormat df = DateFormat.getDateInstance (DateFormat.SHORT);
  private boolean spedOK = false;
  public String swsGifted = "";
  private DataLink dlink = null;

  /**
   * Tries a fresh statement from createCOConnection(theYear) and falls back to st on any
   * exception. Only when both yield null is a DataLink built, and the query runs before the
   * constructor returns.
   */
  public miscSpedStats2 (Statement st, String theAsOfDate, String theYear) {
    asOfDate = theAsOfDate;
    year = quoteYear (theYear);
    System.out.println("year: " + year + ", theYear: " + theYear + ", asOfDate: " + asOfDate);
    try {
      statement = pePersonnelFunctions.createCOConnection(theYear).createStatement();
    }
    catch (Exception ex) {
      System.out.println("An error occurred while creating statement, in miscSpedStats2() in miscSpedStats2, using passed in statement!");
      ex.printStackTrace();
      statement = st;
    }
    // createResultSet chooses its path by whether dlink is null, so dlink must be set here
    // whenever statement is null.
    if (statement == null)
      dlink = new DataLink(PAMSFrame.getConnection());
    createResultSet ();
  }

  /**
   * statement stays null on this path, so createResultSet uses dlink and never closes a statement.
   */
  public miscSpedStats2 (DataLink rdlink, String theAsOfDate, String theYear) {
    dlink = rdlink;
    if( dlink == null )
      dlink = new DataLink(PAMSFrame.getConnection());
    asOfDate = theAsOfDate;
    year = quoteYear (theYear);
    System.out.println("year: " + year + ", theYear: " + theYear + ", asOfDate: " + asOfDate);
    createResultSet ();
  } // !miscSpedStats2

  /**
   * Strips one pair of surrounding quotes, doubles any embedded quote and wraps the result in
   * quotes, so "2010" and "'2010'" both become "'2010'" and "ab'c" becomes "'ab''c'". theYear must
   * be non-null.
   */
  private static String quoteYear (String theYear) {
    String y = theYear;
    if (y.length () >= 2 && y.startsWith ("'") && y.endsWith ("'")) {
      y = y.substring (1, y.length () - 1);
    }
    return "'" + y.replace ("'", "''") + "'";
  }

  private void createResultSet () {

    ResultSet rsSped = null;

    String grade = "";

    // gradeCode appends '2' only when seextendedprimeexcept is in the listed set and each
    // secondary code 1 to 6 is 0, null or in that same set; otherwise it appends '1'. For example,
    // securgrade '05' with qualifying codes gives "052". Rows whose seextendedprimeexcept is '24'
    // or '99' are excluded, and year is already quoted.
    String query = ("select distinct btrim(sestateidnum) as sestateidnum, securgrade || " +
                    "case when seextendedprimeexcept in ( '27', '32', '33', '34' ) and ( sesecexceptcode1 = 0 or " +
                    "sesecexceptcode1 is null or sesecexceptcode1 " +
                    "in ( '27', '32', '33', '34' ) ) and ( sesecexceptcode2 = 0 or " +
                    "sesecexceptcode2 is null or " +
                    "sesecexceptcode2 in ( '27', '32', '33', '34' ) ) and " +
                    "( sesecexceptcode3 = 0 or " +
                    "sesecexceptcode3 is null or " +
                    "sesecexceptcode3 in ( '27', '32', '33', '34' ) ) and ( sesecexceptcode4 = 0 or " +
                    "sesecexceptcode4 is null or " +
                    "sesecexceptcode4 in ( '27', '32', '33', '34' ) ) and ( sesecexceptcode5 = 0 or " +
                    "sesecexceptcode5 is null or " +
                    "sesecexceptcode5 in ( '27', '32', '33', '34' ) ) and ( sesecexceptcode6 = 0 or " +
                    "sesecexceptcode6 is null or " +
                    "sesecexceptcode6 in ( '27', '32', '33', '34' ) ) then text('2') else text('1') end as gradeCode, " +
                    "btrim(sesidno) as sesidno, " +
                    "seservstartdate,seservtermdate,sesupservstartdate1,sesupservtermdate1," +
                    "sesupservstartdate2,sesupservtermdate2,sesupservstartdate3,sesupservtermdate3," +
                    "sesupservstartdate4,sesupservtermdate4,sesupservstartdate5,sesupservtermdate5," +
                    "sesupservstartdate6,sesupservtermdate6, " +
                    "case when seassesscode is null then '  ' else seassesscode end as seassesscode from stu0001, specialed " +
                    "where ( stssn = sestateidnum ) " +
                    "and ( styear = " + year + " ) " +
                    "and seextendedprimeexcept not in ( '24', '99' )");


    try {

      System.out.println ("sped student query: " + query);

      if (dlink == null) {
        System.out.println ("statement.getConnection().getMetaData().getURL() : " + statement.getConnection().getMetaData().getURL());
        rsSped = statement.executeQuery(query);
      }
      else
        rsSped = dlink.executeQuery(query, true);

      // Moving to the last row to read the row count requires a scrollable result set. beforeFirst
      // then rewinds it so the loop sees every row.
      rsSped.last();

      int rowCount = rsSped.getRow();
      if ( DEBUG ) System.out.println ("spedHashMap rowCount: " + rowCount);

      spedHashMap = new HashMap ( rowCount, (float) 0.75 );

      rsSped.beforeFirst();

      java.util.Date asOf = new java.util.Date ();

      while ( rsSped.next() ) {

        if ( DEBUG ) {
          System.out.println ();
          System.out.println ("asofg:"+df.format(asOf));
          System.out.println ("strtg:"+ rsSped.getDate ("seservstartdate"));
          System.out.println ("termg:"+ rsSped.getDate ("seservtermdate"));
        }

        // Each row is stored under both trimmed ids. A later row with the same id overwrites the
        // earlier value, so the last row wins.
        grade = rsSped.getString ("gradeCode");
        spedHashMap.put (rsSped.getString ("sestateidnum"), grade);
        spedHashMap.put (rsSped.getString ("sesidno"), grade);

      } // !while

      rsSped.close ();
      if (statement != null)
        statement.close ();
    }
    catch ( SQLException x ) {
      x.printStackTrace();
      System.out.println ("Error creating spedHashMap:\n" + x);

      JOptionPane.showMessageDialog (null,
                                     "ERROR - Cannot open JSPED table.\n" +
                                     "Either verify JSPED is installed or unselect " +
                                     "\"JSPED is installed\" and try again.\n",
                                     "ERROR: JSPED table is not present.",
                                     JOptionPane.ERROR_MESSAGE);

      spedOK = false;

    }

    // spedOK becomes true only when the map holds at least one entry. An empty map produces a
    // warning that shows the quoted year and asOfDate as given.
    if ( spedHashMap == null ) {
      spedOK = false;
    }
    else {
      spedOK = ( ! spedHashMap.isEmpty ()) ? true : false;
        if ( ! spedOK ) {
          JOptionPane.showMessageDialog (null,
                                         "The Special Education table is present but did not return\n" +
                                         "any students for Session " + year + " and as-of-date " + asOfDate + " .\n" +
                                         "Please determine whether this is correct.",
                                         "WARNING: No students returned from JSPED table.",
                                         JOptionPane.ERROR_MESSAGE);
        }
    }

  } // !createResultSet

  public boolean isSpedObjectOK () {
    return spedOK;
  }

  /**
   * Returns the last character of the stored code, which is '1' or '2' from the query's case
   * expression, so "052" yields "2". It also leaves that value in the public field swsGifted.
   */
  public String get_gifted (String studentNumber) {
    studentNumber = studentNumber.trim ();
    swsGifted = spedHashMap.get (studentNumber).toString ();

    swsGifted = swsGifted.substring (swsGifted.length () - 1, swsGifted.length ());
    return swsGifted;
  }


  /**
   * isSpedStudent
   * given a stateID,
   * return if the student is in the sped table
   */
  public boolean isSpedStudent (String studentNumber) {

    // The emptiness check runs before trimming, so a whitespace-only number is trimmed to "" and
    // then looked up as a key.
    if ( studentNumber != null && ! studentNumber.equals ("")) {
      studentNumber = studentNumber.trim ();
      return  spedHashMap.containsKey (studentNumber);
    }
    else return false;

  } // !isSpedStudent

  /* return the student's stored grade code,
     or "" if the student is not in the sped table
  */
  public String getSpedStudentGrade (String studentNumber) {

    if ( studentNumber != null && ! studentNumber.equals ("")) {
      studentNumber = studentNumber.trim ();
      // Returns the whole stored code, grade plus suffix, such as "052". getSpedStudentGrade
      // returns "" for an unknown or empty number.
      if (spedHashMap.containsKey (studentNumber)) {
        return (String)spedHashMap.get (studentNumber);
      }
      else return "";
    }
    else return "";

  } // !getSpedStudentGrade

  /**
   *  true if the service started on or before asOf and
   *  has no term date or ends after asOf
   */
  private boolean isCurrentSped ( Date start,  Date term, Date asOf ) {


    if (DEBUG ) {
      System.out.println ("asOfp:"+df.format(asOf));

      if (start != null) {
        System.out.println ("startp:" + df.format (start));
      }
      else System.out.println ("startp is null");
      if (term != null) {
        System.out.println ("termp:"+ df.format (term));
      }
      else  System.out.println ("termp is null");

    }

    // A null start is never current. For example, with start and asOf both on 1 Sep and a term
    // also on 1 Sep, the start check passes but term.after(asOf) is false, so the result is false.
    if (start == null) return false;
    else if (!start.before (asOf) && !start.equals (asOf) ){
      if (DEBUG) System.out.print ("false");
      return false;
    }
    else if (term == null) {
      if (DEBUG) System.out.println ("true");
      return true;
    }
    if (DEBUG) System.out.print (term.after (asOf));
    return term.after (asOf);

  }

} // !miscSpedStats2
