/*
 * Runs a one-shot batch import of employee data into the personnel tables over one JDBC
 * connection. The constructor connects, works out the school year, district and calendar year, and
 * then calls startimport. startimport reads a '|'-delimited demographic file and, for each SSN,
 * either inserts a personalinfo row or fills the blank columns of the existing one. It then reads
 * two '|'-delimited contract files into pestaff, pesitpos and personalinfo, and a '%'-delimited
 * teacher file that adds demographic updates and default contracts. The lookups and updates read
 * the district and years held in instance fields, so those are set before startimport runs; the
 * contract steps find employees by SSN, so they follow the demographic pass. closeall clears the
 * shared state at the end.
 */
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;
import pams.personnel.pePersonnelFunctions;
import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.sql.Statement;
import pams.misc.miscSidnoGenerator;
import java.io.IOException;
import pams.misc.MiscFunctions;
import pams.misc.Fix2000;
import java.sql.Types;

/**
 * Imports (METHODS) employee records from text files into the HR database.
 */
public class peImportMethodsEmployeesAuto{

  //Vector for SubObjectCodes
  Vector subobjcodesV = new Vector(1,1);

  /**
   * Holds null throughout the run. removeAllUnwantedCharacters is still called through it, and
   * that works because the method is static: the same two-argument method is also called through
   * the class name. Java therefore dispatches the call without dereferencing the null reference.
   */
  pePersonnelFunctions pfunct = null;

  /**
   * Running totals of personalinfo rows inserted and updated by processRS. They are added up from
   * executeUpdate results, printed with each insert or update message, and reset by closeall.
   */
  int numInsertedRecords = 0;
  int numUpdatedRecords = 0;
  /**
   * Counts the lines read from the demographic file, so that each progress message in startimport
   * can name the line it is processing.
   */
  int linenumberI = 0;

  /**
   * Database name printed by startimport and used to build a URL string in the constructor. It is
   * static, so when closeall sets it to null, any later instance in the same JVM sees null too.
   */
  static String DBASE = "pams";
  /**
   * Absolute path of the '|'-delimited demographic file that startimport opens with FileReader. If
   * the file is missing, the demographic pass is skipped but the contract passes still run.
   */
  String demofileS = "/usr/java/Belbetec/methods/prdata.txt";
  /**
   * First contract file read by updatecontractdataFromPEP; its records update or insert pestaff
   * rows and update personalinfo demographics. The next field names the second file, whose records
   * become pesitpos contract rows.
   */
  String contractPEP100fileS = "/usr/java/Edgear/methods/PEP100";
  String contractPEP200fileS = "/usr/java/Edgear/methods/PEP200";
  /**
   * The '%'-delimited file read by updatecontractdataFromTeacherTxt. Unlike the other input files,
   * failing to open this one sets criticalErrBool.
   */
  String contractTEAfileS = "/usr/java/Belbetec/methods/teacher.txt";
  /**
   * Shared connection used by the queries and updates throughout the class. It stays null if the
   * constructor's connect step throws, and the later queries then fail with exceptions that their
   * own handlers print.
   */
  Connection con = null;
  /**
   * Static flag that is set when connecting fails, when computing the year fails, or when the
   * teacher file cannot be opened. The constructor checks it before importing, and again
   * afterwards to print a warning. closeall resets it.
   */
  static boolean criticalErrBool = false;
  /**
   * Turns on extra console output in updatesubinfo and updateDemographic; closeall switches it
   * off.
   */
  boolean debug = true;

  /**
   * Prepared again by processRS for each new employee row it inserts; its 35 parameters are bound
   * in the column order of the insert text built in startimport.
   */
  PreparedStatement pstmtINSERT = null;
  PreparedStatement pstmtSELECT = null;
  /**
   * Set once by the constructor from sysfile. Every SSN-based lookup and update of personalinfo is
   * limited to this district as well as the SSN, so the same SSN in another district is neither
   * matched nor changed.
   */
  String districtS = "";
  /**
   * Four-character school year from getDate, for example "2324". getsysdistrict filters sysfile on
   * it, so it has to be set before the district is read.
   */
  String schoolYearS = "";
  /**
   * Four-digit calendar year from getCurrentDate(true), for example "2024". The teacher import
   * stores it as the contract school year and builds the contract's July 1 and June 30 dates from
   * it.
   */
  String centuryS = "";
  /**
   * Address type codes written into the type column when processRS stores the incoming first and
   * second addresses. The same codes decide which stored slots are compared with each incoming
   * address.
   */
  String addressType1 = "01";
  String addressType2 = "02";
  /**
   * Country code and name stored with the first address. The second-address copies start with the
   * same values, and processRS passes both pairs into the address slots it fills, because the
   * import file carries no country.
   */
  String countryCode1 = "2310";
  String countryCode2 = countryCode1;
  String countryName1 = "United States";
  String countryName2 = countryName1;
  /**
   * Type codes stored next to the incoming email and phone. processRS and findBlankSlot also use
   * them to recognise existing slots that hold an entry of the same kind.
   */
  String emailType = "02";
  String phoneType = "06";
  /**
   * Output fields of getYrMthDay. The teacher import reads them right after each call to build a
   * yyyy-mm-dd string, so the next call overwrites the parts of the previous date.
   */
  String myYear = "";
  String myMonth = "";
  String myDay = "";

///////////////////////
//constructor
//////////////////////
  public peImportMethodsEmployeesAuto(){

    // The connection is set up first. If this step throws, criticalErrBool is set, and the year
    // and district queries below fail as well, which keeps the import from running.
    try {
      System.out.println("*** in peImportMethodsEmployeesAuto about to create the connection - WITH localhost");
      // Loads the PostgreSQL JDBC driver class, so the driver is registered before the connection
      // is requested.
      Class.forName("org.postgresql.Driver");
      String url = "jdbc:postgresql://localhost/" + DBASE;
      con = pams.Master.getDRIVERCOConnection();
      url = null;
      System.out.println("******** GOT A VALID CONNECTION");
    }
    catch (Exception e) {
      System.out.println("Unable to build Connection to Database. Reason is " + e.toString());
      criticalErrBool = true;
    }

    try {

      // The school year must be computed before getsysdistrict runs, because its sysfile query
      // filters on schoolYearS. Null results are turned into empty strings so the checks below can
      // call equals safely on them.
      schoolYearS = getDate();
      schoolYearS = (schoolYearS != null ? schoolYearS.trim() : "");
      districtS = getsysdistrict();
      districtS = (districtS != null ? districtS.trim() : "");
      // Passing true asks getCurrentDate for just the four-digit calendar year from the database
      // date, rather than the eight-character school-year form.
      centuryS = getCurrentDate(true);
      centuryS = (centuryS != null ? centuryS.trim() : "");
    }
    catch (Exception createyearerr) {
      // Reached when getDate throws, for example after its date query failed and it tried to
      // format a null Date. The flag set here keeps the import from running.
      createyearerr.printStackTrace();
      System.out.println("in constructor of Main program 'peImportMethodsEmployeesAuto', exception createyearerr is:  " + createyearerr.toString());
      System.out.println("was trying to read current year from pams.misc.GetCurrYear.getDate()");
      criticalErrBool = true;
    }
    // The import runs only with no critical error and with both year values non-empty. An empty
    // district does not stop it, but the district-scoped lookups will then match no rows.
    if(criticalErrBool == false && (schoolYearS.equals("") == false) && (centuryS.equals("") == false)) {
      try {
        // Loads the object codes that mark substitute positions. Both contract passes compare each
        // contract's object code with this list before calling updatesubinfo.
        subobjcodesV = getSubObjectCodes();
      }
      catch (Exception bsubs){
        bsubs.printStackTrace();
      }
      // Keeps a usable empty list if the loader returned null, so the contains checks in the
      // contract passes cannot throw.
      if(subobjcodesV == null) {
        subobjcodesV = new Vector(1,1);
      }
      // Runs the whole import: the demographic file first, then the two contract files, then the
      // teacher file.
      startimport();
      System.out.println();
      System.out.println("FINISHED CONVERTING THE EMPLOYEE RECORDS");
      // The teacher pass can set the flag during startimport, so it is checked again here to warn
      // that some records may be missing.
      if(criticalErrBool == true) {
        System.out.println();
        System.out.println("A CRITICAL ERROR WAS FOUND, ALL RECORDS MAY NOT");
        System.out.println(" HAVE BEEN CREATED !");
      }
      System.out.println();
    }
    else {
      System.out.println();
      System.out.println("A CRITICAL ERROR WAS FOUND OR YEAR WAS EMPTY");
      System.out.println("NO EMPLOYEE RECORDS WERE CONVERTED !");
      System.out.println();
    }
    // Runs on both paths and clears the shared fields once the work is done or skipped.
    closeall();
  }//end of constructor

////////////////
//main method
///////////////
  public static void main(String args[]) {

    try {
      System.out.println();
      System.out.println("STARTING MAIN peImportMethodsEmployeesAuto PROGRAM");
      System.out.println("TO CONVERT (METHODS) EMPLOYEES FROM TXT FILE INTO HR: ");
      System.out.println("VERSION IS:  " + getVersion());
      System.out.println();
      // The constructor performs the entire import, so the object is only created and then
      // dropped.
      peImportMethodsEmployeesAuto converter = new peImportMethodsEmployeesAuto();
      converter = null;
    }
    catch (Exception e) {
      e.printStackTrace();
      System.out.println("");
      System.out.println("in 'main' of peImportMethodsEmployeesAuto.java, exception 'startconversioneerr' is:  " + e.toString());
      System.out.println();
    }
  }//end of main method

////////////////////////
//getCurrentDate
///////////////////////
  private String getCurrentDate(boolean justGetYearBool) {

    // Result holder. It stays empty when the date cannot be read, and the constructor treats an
    // empty result as a critical error.
    String year = "";
    try {

      Date currDate = null;
      try {
        // The date comes from the database server, not the local clock, so the years follow the
        // server's current_date.
        String dateSql = "select current_date";
        ResultSet dateRs = con.createStatement().executeQuery(dateSql);
        if(dateRs != null && dateRs.first() == true) {
          currDate = dateRs.getDate(1);
          if(justGetYearBool == true) {

            // The one column of "select current_date"; its text form starts with the year, e.g.
            // "2024-03-05" gives "2024".
            String dateS = dateRs.getString(1);
            dateS = (dateS != null ? dateS.trim() : "");
            // If the text is shorter than four characters, substring throws. The inner catch
            // swallows that, and the method continues to the school-year form below instead of
            // returning a year.
            year = dateS.substring(0, 4);
            return year;
          }
        }
      }
      catch (Exception e) {
        // After a failed query currDate stays null. The format call below then throws, and the
        // outer catch leaves the result empty.
        e.printStackTrace();
      }

      // A single "y" formats the full year, so 2024 becomes "2024". The zero-padding loops below
      // therefore add nothing in this method, and the school year comes out as eight digits, for
      // example "20232024".
      SimpleDateFormat yearformat = new SimpleDateFormat("y");
      SimpleDateFormat monthformat = new SimpleDateFormat("M");
      SimpleDateFormat dayformat = new SimpleDateFormat("d");

      String yearstr = yearformat.format(currDate);
      String monthstr = monthformat.format(currDate);
      String daystr = dayformat.format(currDate);

      int yearint = Integer.parseInt(yearstr);
      int monthint = Integer.parseInt(monthstr);
      int dayint = Integer.parseInt(daystr);

      // && binds tighter than ||, so this reads as (July and day before 15) or (month before
      // August). July 20 also satisfies it, but the next block overwrites the result, and that
      // overwrite is what moves the rollover to July 15.
      if(monthint == 7 && dayint < 15 || monthint < 8) {
        String curryr = Integer.toString(yearint);
        String lastyr = Integer.toString(yearint - 1);
        int curlen = curryr.length();
        int laslen = lastyr.length();

        for (int a = 1; a <= 2 - curlen; a++) {
          curryr = "0" + curryr;
        }

        for (int a = 1; a <= 2 - laslen; a++) {
          lastyr = "0" + lastyr;
        }
        // Example: 10 July 2024 passes only this test and yields "2023" + "2024" = "20232024".
        year = lastyr + curryr;
      }
      if(monthint == 7 && dayint >= 15 || monthint >= 8) {
        String curryr = Integer.toString(yearint);
        String nextyr = Integer.toString(yearint + 1);
        int curlen = curryr.length();
        int nexlen = nextyr.length();

        for (int a = 1; a <= 2 - curlen; a++) {
          curryr = "0" + curryr;
        }

        for (int a = 1; a <= 2 - nexlen; a++) {
          nextyr = "0" + nextyr;
        }
        // Example: 20 July 2024 passes both tests, and this later assignment wins with "2024" +
        // "2025".
        year = curryr + nextyr;
      }
    }
    catch (Exception e) {
      e.printStackTrace();
      System.out.println("in method 'getCurrentDate' of peImportMethodsEmployeesAuto.java, exception e is:  " + e.toString());
    }
    year = (year != null ? year.trim() : "");
    return year;
  }//end of getCurrentDate method

///////////////////////////
//getsysdistrict method
///////////////////////////
  private String getsysdistrict() {

    // Stays empty when there is no connection, when sysfile has no row for the school year, or
    // when the query throws.
    String distS = "";
    try {
      // The year is joined into the SQL text, so schoolYearS must already hold its final value
      // when this method is called.
      String distqueryS = "SELECT distinct sydistrict FROM sysfile WHERE syyear = '" + schoolYearS + "'";
      if(con == null) {
        String message = "The connection to the database has been lost, restart application. Contact your system administrator if problem persists.";
        System.out.println(message);
      }
      else {
        ResultSet dRS = null;
        dRS = con.createStatement().executeQuery(distqueryS);
        // Only the first row is read; if sysfile lists several districts for the year, the others
        // are ignored.
        if(dRS != null && dRS.first() == true) {
          distS = dRS.getString("sydistrict");
          distS = (distS == null ? "" : distS);
          distS = distS.trim();
        }
      }
    }
    catch (Exception e) {
      e.printStackTrace();
      System.out.println("in method 'getsysdistrict', exception 'e' is:  " + e.toString());
    }
    return distS;
  }//end of method getsysdistrict

/////////////////////////////////////////////
//method getRace
////////////////////////////////////////////
  private String getRace(int ethnic) {

    // Maps a numeric ethnic code to a one-character race code; for example 3 gives "2" and 0 gives
    // "5". Values outside 0 to 4 give an empty string.
    switch(ethnic) {
      case 0:
        return "5";
      case 1:
        return "3";
      case 2:
        return "4";
      case 3:
        return "2";
      case 4:
        return "1";
      default:
        return "";
    }
  }//end of getRace method

///////////////////////
//getDate
///////////////////////
  private String getDate() {

    // The school year rolls over on August 1 here, unlike the July 15 cutoff in getCurrentDate.
    // For example, March 2024 gives "2324", and August 2024 gives "2425".
    String year = "";

    // Stays null if the query fails. Formatting null below then throws out of this method into the
    // constructor's catch, which stops the import.
    Date currDate = null;
    try {
      String dateSql = "select current_date";
      ResultSet dateRs = con.createStatement().executeQuery(dateSql);
      if(dateRs != null && dateRs.first() == true) {
        currDate = dateRs.getDate(1);
      }
      // The result set is closed in a separate try, so a failure to close does not discard the
      // date already read.
      try {
        dateRs.close();
        dateRs = null;
      }
      catch (Exception e) {
      }
    }
    catch (Exception e) {
      e.printStackTrace();
    }

    // "yy" keeps two digits, so 2024 becomes "24" and the school year is four characters, as in
    // the examples above.
    SimpleDateFormat yearformat = new SimpleDateFormat("yy");
    SimpleDateFormat monthformat = new SimpleDateFormat("M");
    SimpleDateFormat dayformat = new SimpleDateFormat("d");

    String yearstr = yearformat.format(currDate);
    String monthstr = monthformat.format(currDate);
    String daystr = dayformat.format(currDate);

    int yearint = Integer.parseInt(yearstr);
    int monthint = Integer.parseInt(monthstr);
    int dayint = Integer.parseInt(daystr);

    if(monthint < 8) {
      String curryr = Integer.toString(yearint);
      String lastyr = Integer.toString(yearint - 1);
      int curlen = curryr.length();
      int laslen = lastyr.length();

      // Pads one-digit years. For example, 2009 gives yearint 9, curryr "09" and lastyr "08", so a
      // spring date in 2009 yields "0809".
      for (int a = 1; a <= 2 - curlen; a++) {
        curryr = "0" + curryr;
      }

      for (int a = 1; a <= 2 - laslen; a++) {
        lastyr = "0" + lastyr;
      }
      year = lastyr + curryr;
    }
    if(monthint >= 8) {
      String curryr = Integer.toString(yearint);
      String nextyr = Integer.toString(yearint + 1);
      int curlen = curryr.length();
      int nexlen = nextyr.length();

      for (int a = 1; a <= 2 - curlen; a++) {
        curryr = "0" + curryr;
      }

      for (int a = 1; a <= 2 - nexlen; a++) {
        nextyr = "0" + nextyr;
      }
      year = curryr + nextyr;
    }
    return year;
  }//end of getDate

////////////////////////////////////////////////////////////////
//method buildAddressQuery
////////////////////////////////////////////////////////////////
  private void buildAddressQuery(int x, ResultSet tempRS, StringBuffer tempBuffer, String item1, String item2, String item3, String item4, String item5, String item6, String item7)
                                                                                                                                 throws SQLException {
  // Fills in the blank parts of stored address slot x from the incoming values. item1 to item7 are
  // apartment, city, state code, state name, zip, country code and country name, each written as
  // "column = 'value'" and joined onto tempBuffer. The street is not written because the caller
  // has already matched it.
  try {
    // The incoming values are normalised to trimmed non-null strings, so the emptiness tests below
    // cannot throw.
    item1 = (item1 == null ? "" : item1);
    item1 = item1.trim();
    item2 = (item2 == null ? "" : item2);
    item2 = item2.trim();
    item3 = (item3 == null ? "" : item3);
    item3 = item3.trim();
    item4 = (item4 == null ? "" : item4);
    item4 = item4.trim();
    item5 = (item5 == null ? "" : item5);
    item5 = item5.trim();
    item6 = (item6 == null ? "" : item6);
    item6 = item6.trim();
    item7 = (item7 == null ? "" : item7);
    item7 = item7.trim();
    // Records whether any of the five address parts was written; the country columns are only
    // considered when one was.
    boolean useCountryInfo = false;
    String taptnoS = tempRS.getString("peAptRmNo" + x);
    taptnoS = (taptnoS == null ? "" : taptnoS);
    taptnoS = taptnoS.trim();
    // In effect, the column is written only when the stored value is blank and the incoming one is
    // not. A stored value is never overwritten, and a write here also allows the country columns
    // below.
    if(taptnoS.equals("") && (item1.equals("") == false) && (item1.equals("") == false || taptnoS.equals("") == false)) {
      useCountryInfo = true;
      // Example: stored apartment blank, item1 "B2" and x 3 give "peAptRmNo3 = 'B2'", with a
      // leading ", " when tempBuffer already holds pieces. Single quotes are doubled so the value
      // stays inside the SQL literal.
      tempBuffer.append(appendToQuery(tempBuffer, "peAptRmNo" + x + " = '" + item1.replace("'", "''") + "'"));
    }
    String tcityS =  tempRS.getString("pecity" + x);
    tcityS = (tcityS == null ? "" : tcityS);
    tcityS = tcityS.trim();
    // Same rule for the city: write only into a blank stored city.
    if(tcityS.equals("") && (item2.equals("") == false) && (item2.equals("") == false || tcityS.equals("") == false)) {
      useCountryInfo = true;
      tempBuffer.append( appendToQuery(tempBuffer,"pecity" + x + " = '" + item2.replace("'", "''") + "'"));
    }
    String tstcodeS =  tempRS.getString("pestateCode" + x);
    tstcodeS = (tstcodeS == null ? "" : tstcodeS);
    tstcodeS = tstcodeS.trim();
    // Same rule for the state code, then the state name and the zip below.
    if(tstcodeS.equals("") && (item3.equals("") == false) && (item3.equals("") == false || tstcodeS.equals("") == false)) {
      useCountryInfo = true;
      tempBuffer.append(appendToQuery(tempBuffer,"pestateCode" + x + " = '" + item3.replace("'", "''") + "'"));
    }
    String tstnameS =  tempRS.getString("pestateName" + x);
    tstnameS = (tstnameS == null ? "" : tstnameS);
    tstnameS = tstnameS.trim();
    if(tstnameS.equals("") && (item4.equals("") == false) && (item4.equals("") == false || tstnameS.equals("") == false)) {
      useCountryInfo = true;
      tempBuffer.append(appendToQuery(tempBuffer,"pestateName" + x + " = '" + item4.replace("'", "''") + "'"));
    }
    String tzipS =  tempRS.getString("pezipCode" + x);
    tzipS = (tzipS == null ? "" : tzipS);
    tzipS = tzipS.trim();
    if(tzipS.equals("") && (item5.equals("") == false) && (item5.equals("") == false || tzipS.equals("") == false)) {
      useCountryInfo = true;
      tempBuffer.append(appendToQuery(tempBuffer,"pezipCode" + x + " = '" + item5.replace("'", "''") + "'"));
    }
    String tcountrycodeS =  tempRS.getString("pecountryCode" + x);
    tcountrycodeS = (tcountrycodeS == null ? "" : tcountrycodeS);
    tcountrycodeS = tcountrycodeS.trim();
    // The stored country code must be blank, so this writes only when at least one of the five
    // parts above was written. Country data alone therefore never changes an otherwise untouched
    // slot.
    if(tcountrycodeS.equals("") && (item6.equals("") == false) && (useCountryInfo == true || tcountrycodeS.equals("") == false)) {
      tempBuffer.append(appendToQuery(tempBuffer,"pecountryCode" + x + " = '" + item6.replace("'", "''") + "'"));
    }
    String tcountrynameS =  tempRS.getString("pecountryName" + x);
    tcountrynameS = (tcountrynameS == null ? "" : tcountrynameS);
    tcountrynameS = tcountrynameS.trim();
    // Same rule as the country code: the country name is added only together with a written
    // address part.
    if(tcountrynameS.equals("") && (item7.equals("") == false) && (useCountryInfo == true || tcountrynameS.equals("") == false)) {
      tempBuffer.append(appendToQuery(tempBuffer,"pecountryName" + x + " = '" + item7.replace("'", "''") + "'"));
    }
  }
  catch (Exception e) {
    // Errors, such as a column missing from tempRS, are printed and swallowed, and the pieces
    // already appended stay in tempBuffer.
    e.printStackTrace();
    System.out.println("in method 'buildAddressQuery', exception 'e' is:  " + e.toString());
  }
}//end of method buildAddressQuery

//////////////////////////////////
//method appendToQuery
/////////////////////////////////
  private String appendToQuery(StringBuffer query, String temp) {

    // Trimming also drops a trailing space. processRS relies on this when a piece ends in "', "
    // and the next text is appended directly without a separator.
    temp = (temp == null ? "" : temp);
    temp = temp.trim();

    // Example: with an empty buffer, "pesex = 'F'" is returned unchanged. Once the buffer holds
    // text, the next piece comes back as ", pesex = 'F'", so the pieces form a comma-separated SET
    // list.
    if ((query.toString()).equals("")) {
      return temp;
    }
    else {
      return ", " + temp;
    }
  }//end of method appendToQuery

///////////////////////////////////
//method findBlankSlot
//////////////////////////////////
  private String findBlankSlot(ResultSet rs, PreparedStatement pstmtSELECT, int slot, int numVariables, String variableName1, String variableName2, String dataType, String dataNumber) {

    // Builds "typeN = '...', numberN = '...'" for the paired columns variableName1+N and
    // variableName2+N, or returns "" when nothing should be written. Null arguments become empty
    // strings so the comparisons below cannot throw.
    variableName1 = (variableName1 == null ? "" : variableName1);
    variableName1 = variableName1.trim();
    variableName2 = (variableName2 == null ? "" : variableName2);
    variableName2 = variableName2.trim();
    dataType = (dataType == null ? "" : dataType);
    dataType = dataType.trim();
    dataNumber = (dataNumber == null ? "" : dataNumber);
    dataNumber = dataNumber.trim();
    // With no incoming number there is nothing to store, so the search is skipped and "" is
    // returned.
    if(dataNumber.equals("") == false) { //so we search only when have an number
      int blankSlot1 = 0;
      int blankSlot2 = 0;
      int overrideSlot1 = 0;
      int overrideSlot2 = 0;
      // Checks slots 1 to numVariables - 1. processRS passes 9, which covers slots 1 through 8.
      for (int i = 1; i < numVariables; i++) {
        try {
          String dbType = rs.getString(variableName1 + i);
          dbType = (dbType == null ? "" : dbType);
          dbType = dbType.trim();
          // For a slot of the same type, an equal number means the value is already stored, and an
          // empty number makes the slot reusable.
          if(dbType.equals(dataType)) {
            String dbNumber = rs.getString(variableName2 + i);
            dbNumber = (dbNumber == null ? "" : dbNumber);
            dbNumber = dbNumber.trim();
            // A duplicate was found, so no update piece is produced at all.
            if(dbNumber.equals(dataNumber)) {
              return "";
            }
            if(overrideSlot1 == 0) {
              overrideSlot1 = i;
            }
            else {
              if(overrideSlot2 == 0) {
                overrideSlot2 = i;
              }
            }
            // Blank slots are recorded in ascending order, and only the first two are remembered.
            if(dbNumber.equals("") == true) {
              if(blankSlot1 == 0) {
                blankSlot1 = i;
              }
              else {
                if(blankSlot2 == 0) {
                  blankSlot2 = i;
                }
              }
            }
          }
          else {
            // A slot of another type counts as blank only when its type column is empty, so a
            // filled slot of a different type is never taken over.
            String varnameS = rs.getString(variableName1 + i);
            varnameS = (varnameS == null ? "" : varnameS);
            varnameS = varnameS.trim();
            if(varnameS.equals("") == true) {
              if(blankSlot1 == 0) {
                blankSlot1 = i;
              }
              else {
                if(blankSlot2 == 0) {
                  blankSlot2 = i;
                }
              }
            }
          }
        }
        catch (Exception ex) {
          // A failing column read skips that slot, and the search goes on with the next one.
          ex.printStackTrace();
        }
      }//end of for
      // slot 1 asks for the first blank slot and slot 2 for the second. If the requested one does
      // not exist, the method falls through and returns "".
      if(slot == 1) {
        if(blankSlot1 != 0) {
          // Example: stored types ("06", "") and numbers ("5550101", ""), with incoming type "06"
          // and number "5550199". Slot 1 has the same type but another number, and slot 2 has a
          // blank type, so the result is "pecommunicationNoType2 = '06', pecommunicationNo2 =
          // '5550199'".
          return variableName1 + blankSlot1 + " = '" + dataType.replace("'", "''") + "', " + variableName2 + blankSlot1 + " = '" + dataNumber.replace("'", "''") + "'";
        }
      }
      else {
        if(slot == 2) {
          if(blankSlot2 != 0) {
            return variableName1 + blankSlot2 + " = '" + dataType.replace("'", "''") + "', " + variableName2 + blankSlot2 + " = '" + dataNumber.replace("'", "''") + "'";
          }
        }
      }
    }
    return "";
  }//end of method findBlankSlot

	// reads the demographic import file line by line, splits each record into personnel fields,
	// looks up the state code and name, and queries existing personal info before handing off to processRS.
	public void startimport() {

		// Outer try: an exception that escapes the inner handlers ends the demographic loop and
		// also skips the contract passes at the end of this block.
		try { 

			System.out.println();
			System.out.println("USING DATABASE 'DBASE':  " + DBASE);
			System.out.println();

			// Loads the lines of the "states" section; each is expected as a code, a space and a
			// name. They translate the state token of each record.
			Vector stateVector = getVector("states");
			
			System.out.println("ABOUT TO READ IN FILE FOR DEMOGRAPHIC FILE LOCATION:  " + demofileS);
			// Turns false when the file cannot be opened. The record loop is then skipped, but the
			// contract passes at the end still run.
			boolean demoReadOkBool = true;
			BufferedReader br = null;

			try {

				FileReader fr = new FileReader(demofileS);
				br = new BufferedReader(fr);
				fr = null;
				
			} catch (FileNotFoundException fnfe) { 	
				// br is still null here, so close throws, and the empty catch absorbs it.
				demoReadOkBool = false;
				
				try { 
					br.close();
					br = null;
				} catch (Exception e) { 	
				} // end try/catch to close the bufferedreader
				
				System.out.println("in method 'startImport', exception 'fnfe' is:  " + fnfe.toString());    
				System.out.println("path for demo data (demofileS) is:  " + demofileS);
				
			} catch (Exception e) { 

				// Other failures while opening are handled the same way: printed, and the record
				// loop is skipped.
				e.printStackTrace();
				demoReadOkBool = false;
				System.out.println("in method 'startImport', exception 'e' is:  " + e.toString());    
				System.out.println("path for demo data (demofileS) is:  " + demofileS);
				
			} // end try/catch to read in file
			
			if (demoReadOkBool) { 
						
				System.out.println("JUST READIN FILE FOR DEMOGRAPHIC FILE LOCATION:  " + demofileS);
				
				String line = "";

				// Has 35 placeholders, which processRS binds in this column order. The second
				// address has no apartment column, so it takes eight parameters against nine for
				// the first.
				String insertQuery = "insert into personalinfo (pedistrict,pessn,pesid,pelastName,pefirstName,pemiddleName," +
													"pegenSuffix,peemailType1,peemail1,pesex,pehiredate,pebirthdate," +
													"peaddressType1,pestreet1,peAptRmNo1,pecity1,pestateCode1,pestateName1,pezipCode1," +
													"pecountryCode1,pecountryName1," +
													"peaddressType2,pestreet2,pecity2,pestateCode2,pestateName2,pezipCode2,pecountryCode2,pecountryName2," +
													"pecommunicationNoType1,pecommunicationNo1," +
													"peleavedate,peleavereason,peleave,peemployeestatuscode) " +
													"VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";


				System.out.println("ABOUT TO START PROCESSING THE IMPORT FILE");

				// One employee per line, with fields taken in a fixed order: SSN, last, first and
				// middle name, suffix, email, gender, hire date, birth date, street 1, apartment,
				// city, state, zip, street 2, phone, leave date and employee status.
				while ((line = br.readLine()) != null) { 

					linenumberI++;
					System.out.println("PROCESSING CONVERSION FILE LINE NUMBER:  " + linenumberI);
					
					// Splits on "|" and keeps empty fields as empty strings. See mStringTokenizer
					// for what it returns when more fields are read than the line holds.
					mStringTokenizer inputTokenizer = new mStringTokenizer(line,"|");

					// The SSN token is passed with "-" to removeAllUnwantedCharacters. isValidSSN
					// later requires exactly nine digits, so an SSN that still holds other
					// characters gets no staff ID and is not inserted.
					String ssn = pfunct.removeAllUnwantedCharacters(inputTokenizer.nextToken(),"-");

					// ok, no sid in the incoming import so make up some with the last 6 digits of the ssn.
					String pesid = "";

					try { 

						try { 

							if (ssn.length() == 9) { 
						  	pesid = ssn.substring(3,9);
						  } // end if ssn.length == 9

						} catch(Exception e) { 
							e.printStackTrace();
							System.out.println("in 'startimport', exception e is:  " + e.toString());						
						} // end try catch to get the pesid

					} catch(Exception e) { 
						e.printStackTrace();
						System.out.println("in method 'setupProgram', exception 'e' is:  " + e.toString());
					} // end outer try catch

					// Each name part has its single quotes turned into backquotes by
					// String.replace and is then passed through removeAllUnwantedCharacters with
					// double quote, asterisk and ampersand. The backquote swap keeps single quotes
					// out of these values, which processRS writes unescaped into its update SQL.
					String lname = pfunct.removeAllUnwantedCharacters(pfunct.removeAllUnwantedCharacters(pfunct.removeAllUnwantedCharacters(inputTokenizer.nextToken().replace('\'','`'),"\""),"*"),"&");
					String fname = pfunct.removeAllUnwantedCharacters(pfunct.removeAllUnwantedCharacters(pfunct.removeAllUnwantedCharacters(inputTokenizer.nextToken().replace('\'','`'),"\""),"*"),"&");
					String mname = pfunct.removeAllUnwantedCharacters(pfunct.removeAllUnwantedCharacters(pfunct.removeAllUnwantedCharacters(inputTokenizer.nextToken().replace('\'','`'),"\""),"*"),"&");
					String suffix = pfunct.removeAllUnwantedCharacters(pfunct.removeAllUnwantedCharacters(pfunct.removeAllUnwantedCharacters(inputTokenizer.nextToken().replace('\'','`'),"\"\""),"*"),"&");
					// The email also gets its single quotes swapped for backquotes, for the same
					// reason.
					String emailAddress = inputTokenizer.nextToken().replace('\'','`');

					emailAddress = (emailAddress == null ? "" : emailAddress.trim());

					String gender = inputTokenizer.nextToken();
					gender = (gender == null ? "" : gender.trim());

					// Dates are kept as the file's text; processRS stores them as given, so their
					// format must be one the database accepts.
					String hireDate = inputTokenizer.nextToken();
					hireDate = (hireDate == null ? "" : hireDate.trim());

					String DOB = inputTokenizer.nextToken();
					DOB = (DOB == null ? "" : DOB.trim());

					// Street and city get the same backquote swap, since processRS writes them
					// without escaping.
					String street1 = inputTokenizer.nextToken().replace('\'','`');
					street1 = (street1 == null ? "" : street1.trim());

					// The apartment keeps any single quotes, and processRS doubles them wherever
					// it builds SQL text with it.
					String Apt = inputTokenizer.nextToken();
					Apt = (Apt == null ? "" : Apt.trim());

					String City = inputTokenizer.nextToken().replace('\'','`');
					City = (City == null ? "" : City.trim());

					// The state token is passed with "." to removeAllUnwantedCharacters before
					// being compared with the state codes below.
					String State = pfunct.removeAllUnwantedCharacters(inputTokenizer.nextToken(),".");
					State = (State == null ? "" : State.trim());

					// Both values stay empty unless a states entry matches, so an unmatched or
					// unloaded state stores no state at all.
					String stateName = "";
					String stateCode = "";
					
					try { 
						
						// The lookup runs only when a state was given and the states list loaded;
						// otherwise stateCode and stateName stay empty.
						if (!State.equals("") && stateVector != null && stateVector.size() > 0) { 
						
							for(int sI=0;sI<stateVector.size();sI++) {
																				  
							  String stateS = stateVector.elementAt(sI).toString(); 
							  
							  stateS = (stateS == null ? "" : stateS.trim());
							  
							  if (!stateS.equals("")) { 
																		
								  // Entries are split at their first space into code and name, so
								  // the name part may itself contain spaces.
								  int spclocI = stateS.indexOf(" ",0);
											
				  			  if (spclocI > -1) { 
				  			  	
				  			  	String tstcodeS = stateS.substring(0,spclocI);
				  			  	tstcodeS = (tstcodeS == null ? "" : tstcodeS.trim());
				  			  	
				  			  	// Example: the entry "LA Louisiana" with token "LA" gives
				  			  	// stateCode "LA" and stateName "Louisiana", and the loop stops at
				  			  	// the first match. The comparison is case-sensitive.
				  			  	if (!tstcodeS.equals("") && tstcodeS.equals(State)) { 
					  					stateCode = stateS.substring(0,spclocI);
					  					stateName = stateS.substring(spclocI+1,stateS.length());
					  					break;
					  				} // end if found sate and code 
					  				
					  			} // end if found a space in the stirng from the vector
							  		
							  } // end if got something from hte vector
							
							} // end vector for loop to get the state and code for state abbreviation.
													
						} // end if size of state vector is > 0
						
					} catch(Exception e) { 
						// A failure in the lookup is printed, and the record continues with
						// whatever state values were set.
						e.printStackTrace();
						System.out.println("in method 'startimport', exception 'e' is:  " + e.toString());
					} // end try/catch block
							
					stateCode = (stateCode == null ? "" : stateCode.trim());
					stateName = (stateName == null ? "" : stateName.trim());
							

					// Zip, second street and phone follow the state. The second street gets the
					// same backquote swap as the first.
					String Zip = inputTokenizer.nextToken();
					Zip = (Zip == null ? "" : Zip.trim());

					String street2 = inputTokenizer.nextToken().replace('\'','`');
					street2 = (street2 == null ? "" : street2.trim());

					String Phone = inputTokenizer.nextToken();
					Phone = (Phone == null ? "" : Phone.trim());
							
					// An empty leave date means "not on leave" to processRS: a new row gets the
					// flag N, and an existing leave date is cleared.
					String leaveDate = inputTokenizer.nextToken();
					leaveDate = (leaveDate == null ? "" : leaveDate.trim());
					
					String employeeStatusCode = inputTokenizer.nextToken();
					employeeStatusCode = (employeeStatusCode == null ? "" : employeeStatusCode.trim());

					// check to see if there is a record for this employee in the employee demographic table.
					ResultSet testempRS = null;
					
					try { 
						
						// The row is found by SSN and district, not by name; processRS checks the
						// last name before changing anything.
						String selS = "select * from personalinfo where pessn=? and pedistrict=? ";
						
						try { 
							
							PreparedStatement tPS = con.prepareStatement(selS);
							tPS.setString(1,ssn);
							tPS.setString(2,districtS);
							testempRS = tPS.executeQuery();
							
						} catch (Exception e) { 
							// If this lookup throws, testempRS stays null, and processRS treats
							// the employee as new and attempts an insert.
							e.printStackTrace();
							System.out.println("in method 'peImportMethodsEmployeesAuto.java, exception e is:  " + e.toString());
							System.out.println("was trying to read the personalinfo records for ssn:  " + ssn);							
						} // end try catch to read personalinfo record	
						
						// The country values passed are the field defaults, since the file carries
						// no country.
						processRS(testempRS,lname,fname,mname,suffix,emailAddress,hireDate,DOB,street1,Apt,City,stateCode,stateName,Zip,countryCode1,gender,countryName1,street2,countryCode2,countryName2,Phone,
								employeeStatusCode,ssn,leaveDate,insertQuery);
						
					} catch (Exception e) { 	
						e.printStackTrace();
						System.out.println("in peImportMethodsEmployeesAuto, method startimport, exception 'e' is:  " + e.toString());    					
					}  // end try...catch block to hold rs and update or insert

				}  // end while get the line from the file						



			} // end if demographic data file was read in fine.

			// Closes the demographic file whether or not it was read; with a null reader the
			// exception is swallowed.
			try { 
				br.close();
				br = null;
			} catch (Exception e) { 	
			} // end try/catch to close the bufferedreader
			
			
			// ok, fill in the contract table information from the pep dbase file.  
			updatecontractdataFromPEP();
			// The teacher pass, like the contract pass before it, runs after the demographic loop
			// because both locate each employee's personalinfo row by SSN, so employees inserted
			// above are found.
			updatecontractdataFromTeacherTxt();
			
		} catch (Exception e) { 
			// Errors that escape the inner handlers end up here and stop the import without being
			// rethrown.
			e.printStackTrace();
			System.out.println("in peImportMethodsEmployeesAuto, method startimport, exception 'e' is:  " + e.toString());
		} // end try/catch

	} // end startimport	method

	/**
	 * Receives the lookup result from startimport. It either inserts a new personalinfo row or,
	 * when a row exists for the SSN and district, collects "column = value" pieces for blank
	 * stored columns into a single UPDATE.
	 */
	private void processRS(ResultSet rs, String lastName, String firstName, String middleName, 
	  String suffix, String emailAddress, String hireDate, String dob, String street1, String apt, 
	  String city, String stateCode, String stateName, String zipCode, String countryCode1, 
	  String gender, String countryName1, String street2, String countryCode2, 
	  String countryName2, String phone, String employeeStatusCode, String ssn, String leaveDate, 
	  String insertQuery)
	{
		//with no existing record a new one is inserted, otherwise the missing
		//fields of the existing record with the same last name are filled in.
		try {			
			// A null result (the lookup failed) and an empty result both take the insert path.
			if(rs == null || !rs.first()){
				//no existing record, so insert this record once
				//the staff ID has been generated
				String sid = generateNewStaffID(ssn, 
						"The Staff Record was not inserted due to duplicate Staff ID!", 
						"Staff Record was not inserted!", con.createStatement());
				
				// Nothing is inserted when no staff ID could be made, for example from an SSN that
				// is not nine digits, or when the first or last name is empty.
				if(!sid.equals("") && !lastName.equals("") && !firstName.equals("")){										
					try{
						// Prepared for each insert. If preparing fails, the binding below throws
						// and the outer catch skips this employee.
						pstmtINSERT = con.prepareStatement(insertQuery);
					}catch(Exception e){
						System.out.println("An error occurred while connecting to Central Office, " +
								"in processRequest() in peImportMethodsEmployeesAuto!");
						e.printStackTrace();
					}
					//insertQuery parameters, in order:
					//pedistrict, pessn, pestaffid, pelastname, pefirstname, pemiddlename, 
				    //pegenSuffix, peemailType, peemail, pesex, pehiredate,
				    //pebirthDate, peaddressType1, pestreet1, peAptRmNo1, 
				    //pecity1, pestateCode1, pestateName1, pezipCode1, pecountryCode1, 
				    //pecountryName1, peaddressType2, pestreet2, pecity2, pestateCode2, 
				    //pestateName2, pezipCode2, pecountryCode2, pecountryName2, 
				    //pecommunicationNoType, pecommunicationNo, peleavedate, 
				    //peleavereason, peleave, peemployeestatuscode
					
					pstmtINSERT.setString(1, districtS);
					// The SSN and the generated staff ID are stored side by side, so the staff ID
					// can always be traced back to the SSN it came from.
					pstmtINSERT.setString(2, ssn);
					pstmtINSERT.setString(3, sid);
					pstmtINSERT.setString(4, lastName);
					pstmtINSERT.setString(5, firstName);
					// Optional values are bound as SQL NULL when empty, not as empty strings.
					pstmtINSERT. setString(6, middleName.equals("") ? null : middleName);
					pstmtINSERT.setString(7, suffix.equals("") ? null : suffix);
					// The email type is stored only together with an address, so an empty email
					// leaves both columns NULL.
					if( emailAddress.equals("") )
					{
						pstmtINSERT.setString(8, null);
						pstmtINSERT.setString(9, null);
					}else{
						// An empty default email type would also be stored as NULL, next to a
						// non-empty address.
						pstmtINSERT.setString(8, emailType.equals("") ? null : emailType);
						pstmtINSERT.setString(9, emailAddress);
					}

					pstmtINSERT.setString(10, gender.equals("") ? null : gender);
			    	// Dates are bound as strings; the insert succeeds only if the database accepts
			    	// the file's date text.
			    	if( hireDate.equals("") )
			    		pstmtINSERT.setString(11, null);
			    	else 
			    		pstmtINSERT.setString(11, hireDate);
					
			    	if( dob.equals("") )
			    		pstmtINSERT.setString(12, null);
			    	else pstmtINSERT.setString(12, dob);

			    	// If all six address parts are blank, the whole first address, including its
			    	// type and country, is stored as NULL.
			    	if( street1.equals("") && apt.equals("") && city.equals("") && 
			    			stateCode.equals("") && stateName.equals("") && zipCode.equals("") )
			    	{
				    	pstmtINSERT.setString(13, null);
				    	pstmtINSERT.setString(14, null);
				    	pstmtINSERT.setString(15, null);
				    	pstmtINSERT.setString(16, null);
				    	pstmtINSERT.setString(17, null);
				    	pstmtINSERT.setString(18, null);
				    	pstmtINSERT.setString(19, null);
				    	pstmtINSERT.setString(20, null);
				    	pstmtINSERT.setString(21, null);			    		
			    	}else{
				    	// Once any part is present, the address type and country defaults are
				    	// stored with it, and each blank part becomes NULL on its own.
				    	pstmtINSERT.setString(13, addressType1.equals("") ? null : addressType1);
				    	pstmtINSERT.setString(14, street1.equals("") ? null : street1);
				    	pstmtINSERT.setString(15, apt.equals("") ? null : apt);
				    	pstmtINSERT.setString(16, city.equals("") ? null : city);
				    	pstmtINSERT.setString(17, stateCode.equals("") ? null : stateCode);
				    	pstmtINSERT.setString(18, stateName.equals("") ? null : stateName);
				    	pstmtINSERT.setString(19, zipCode.equals("") ? null : zipCode);
				    	pstmtINSERT.setString(20, countryCode1.equals("") ? null : countryCode1);
				    	pstmtINSERT.setString(21, countryName1.equals("") ? null : countryName1);
			    	}
			    	// The second address is stored only when street 2 is present. It reuses the
			    	// first address's city, state and zip, because the file has no separate ones
			    	// for it.
			    	if( street2.equals("") )
			    	{
				    	pstmtINSERT.setString(22, null);
				    	pstmtINSERT.setString(23, null);
				    	pstmtINSERT.setString(24, null);
				    	pstmtINSERT.setString(25, null);
				    	pstmtINSERT.setString(26, null);
				    	pstmtINSERT.setString(27, null);
				    	pstmtINSERT.setString(28, null);
				    	pstmtINSERT.setString(29, null);
			    	}else {
				        pstmtINSERT.setString(22, addressType2.equals("") ? null : addressType2);
				    	pstmtINSERT.setString(23, street2.equals("") ? null : street2);
				    	pstmtINSERT.setString(24, city.equals("") ? null : city);
				    	pstmtINSERT.setString(25, stateCode.equals("") ? null : stateCode);
				    	pstmtINSERT.setString(26, stateName.equals("") ? null : stateName);
				    	pstmtINSERT.setString(27, zipCode.equals("") ? null : zipCode);
				    	pstmtINSERT.setString(28, countryCode2.equals("") ? null : countryCode2);
				    	pstmtINSERT.setString(29, countryName2.equals("") ? null : countryName2);
			    	}
			    	
			    	// Phone number and phone type go together: both are NULL when no phone was
			    	// given.
			    	if( phone.equals("") )
			    	{
				    	pstmtINSERT.setString(30, null);
				    	pstmtINSERT.setString(31, null);
			    	} else {
				    	pstmtINSERT.setString(30, phoneType.equals("") ? null : phoneType);
				    	pstmtINSERT.setString(31, phone);
			    	}
			    	
			    	// No leave date means not on leave (flag N). A leave date gets the fixed
			    	// reason "99" and the flag Y.
			    	if( leaveDate.equals("") )
			    	{
				    	pstmtINSERT.setString(32, null);
				    	pstmtINSERT.setString(33, null);
				    	pstmtINSERT.setString(34, "N");
			    	}else {
			    		pstmtINSERT.setString(32, leaveDate);
				    	pstmtINSERT.setString(33, "99");	//default leave reason code
				    	pstmtINSERT.setString(34, "Y");
			    	}


			    	// An empty status code is stored as NULL; processRS fills it later only if the
			    	// stored value is blank.
			    	pstmtINSERT.setString(35, employeeStatusCode.equals("") ? null : employeeStatusCode);
			    	
			    	// executeUpdate returns 1 for the inserted row, so the counter also works as a
			    	// running total in the log line below.
			    	numInsertedRecords += pstmtINSERT.executeUpdate();
			    	
					System.out.println("");
					System.out.println(numInsertedRecords + 
							" - JUST INSERTED A NEW RECORD FOR ssn:  " + ssn);
				}
			}else{
				//there is a RecordSet that was returned, which means there is
				//an existing record for this employee.
				
				boolean dontInsert = false;	//incoming email already exists
				boolean recordExists = false;	//incoming address already exists
				boolean leaveExists = false;
				
				//slot to place the incoming email into
				int intAvailibleEmailTypeSlotBlank01 = 0;
				
				//first blank address slot, used for the incoming address
				int intAvailibleAddressType1SlotBlank01 = 0; 
				
				// The first and second free address slots are found in one scan, so both addresses
				// can be placed without a second search for blanks.
				int blankSubscript = 0; //second blank address slot
				int pass = 0;
				int address1Pass = 0; //slot holding address 1 of the record
				int overrideSubscript = 0; //first slot of the same type holding another value
				
				// Scratch holders for stored column values and for the piece being built before it
				// is appended.
				String tempString = "";
				String tempString2 = "";

				//pieces of the update, joined with appendToQuery()
				StringBuffer queryString2 = new StringBuffer("");
				// queryString2 collects the SET pieces, and queryStringBuffer becomes the final
				// statement only if at least one piece was added.
				StringBuffer queryStringBuffer = 
					new StringBuffer("update personalinfo set ");
				
				String existTFnameS = "";
				String existTMnameS = "";
				String existTSuffixS = "";
				String existEmailTypeS = "";
				String existEmailAddressS = "";
				String existGenderS = "";
				String existHireDateS = "";
				String existTBdateS = "";
				String existAddressTypeS = "";
				String existTaddrTypeS = "";
				String existTLnameS = "";
				String existTLeaveDateS = "";
				String existStatCodeS = "";
				String existTEmailS = "";
				
				//do a preliminary check on the staff members name
				
				existTLnameS = rs.getString("pelastName");
			    
				// A null stored last name is treated as empty, so it matches only an empty
				// incoming name.
				if(existTLnameS == null) existTLnameS = "";
				existTLnameS = existTLnameS.trim();
				
				// Changes are made only when the stored last name equals the incoming one exactly,
				// after trimming and with case counted. Otherwise the employee is left untouched,
				// even though the SSN matched.
				if (existTLnameS.equals(lastName)) {

					existTFnameS = rs.getString("pefirstName");
			    	existTMnameS = rs.getString("pemiddleName");
			    	existTSuffixS = rs.getString("pegenSuffix");
			    
					if (existTFnameS == null) existTFnameS = "";
					existTFnameS = existTFnameS.trim();

					if (existTMnameS == null) existTMnameS = "";
					existTMnameS = existTMnameS.trim();

					if (existTSuffixS == null) existTSuffixS = "";
					existTSuffixS = existTSuffixS.trim();

					//if an incoming field is empty in the personalinfo record, 
					//append it to the update query.
					
					if (existTFnameS.equals("") && !firstName.equals("")) {
						// The value is not escaped here; startimport has already swapped its
						// single quotes for backquotes.
						tempString = "pefirstName = '" + firstName + "'";
						queryString2.append(appendToQuery(queryString2, tempString));
					}
					if (existTMnameS.equals("") && !middleName.equals("")) {
						tempString = "pemiddleName = '" + middleName + "'";
						queryString2.append(appendToQuery(queryString2, tempString));
					}
					if (existTSuffixS.equals("") && !suffix.equals("")) {
						tempString = "pegenSuffix = '" + suffix + "'";
						queryString2.append(appendToQuery(queryString2, tempString));
					}
					
					//check the incoming email against the existing emails
					if( !emailAddress.equals("") ) {
						
						//loop 3 slots, since there is only room for three emails
						for( pass = 1; pass < 4; pass++ )
						{
							// For a slot of the default email type, a blank address marks it as a
							// candidate, and an equal address means the email is already stored
							// and ends the search.
							existEmailTypeS = rs.getString("peemailType" + pass);
							
							if (existEmailTypeS == null) existEmailTypeS = "";
							
							existEmailTypeS = existEmailTypeS.trim();
							
							//if the email type is the default type, then get its email address
							if( existEmailTypeS.equals( emailType ) )
							{
								existEmailAddressS = rs.getString("peemail" + pass);
								
								if (existEmailAddressS == null) existEmailAddressS = "";
								existEmailAddressS = existEmailAddressS.trim();
								//if the email address is empty, then mark 
								//the spot to enter email
								if( existEmailAddressS.equals("") && intAvailibleEmailTypeSlotBlank01 == 0 )
								{
									intAvailibleEmailTypeSlotBlank01 = pass;
								}
								else if( existEmailAddressS.equals( emailAddress ) )
								{
									//existing email address is equal to incoming
									//email address, no need to insert data
									dontInsert = true;
									// An exact duplicate stops the scan, so no email piece is
									// added for this employee.
									break;
								} else {
									//remember the first slot of this type with another address
									if( overrideSubscript == 0 )
										overrideSubscript = pass;
								}
							} else { //other email types: only look for a blank slot
								// Slots of other types are not compared, but a blank address there
								// can still take the new email.
								existTEmailS = rs.getString("peemail" + pass);

						    	if (existTEmailS == null) existTEmailS = "";
								existTEmailS = existTEmailS.trim();
								
								//if the email address is empty, then mark the spot to enter 
								if( existTEmailS.equals("") && intAvailibleEmailTypeSlotBlank01 == 0 )
								{
									intAvailibleEmailTypeSlotBlank01 = pass;								
								}
							}
						}//end running check if incoming email is already in personalinfo
						
						//if email address did not exist, then add it with the default email type
						if( !dontInsert && intAvailibleEmailTypeSlotBlank01 != 0 )
						{
							tempString = "peemailType" + intAvailibleEmailTypeSlotBlank01 + " = '" + emailType + "'" +
							", peemail" + intAvailibleEmailTypeSlotBlank01 + " = '" + emailAddress + "'" +
							", peemailcomment" + intAvailibleEmailTypeSlotBlank01 + " = ''";
							
							queryString2.append(appendToQuery(queryString2, tempString));
						}
					}
					
					// Gender, hire date, birth date and status are filled only when the stored
					// value is blank; an existing value is never replaced by the import.
					existGenderS = rs.getString("pesex");

					if (existGenderS == null) existGenderS = "";
					existGenderS = existGenderS.trim();
					
					if (existGenderS.equals("") && !gender.equals("")) {
						// The gender value is quote-doubled here because startimport did not swap
						// quotes in it.
						tempString = "pesex = '" + gender.replace("'", "''") + "'";
						
						queryString2.append(appendToQuery(queryString2, tempString));
					}

					//dates are copied from the import as they are
					
					existHireDateS = rs.getString("pehiredate");

					if (existHireDateS == null) existHireDateS = "";
					existHireDateS = existHireDateS.trim();
					
					if (existHireDateS.equals("") && !hireDate.equals("")) {
						tempString = "pehiredate = '" + hireDate.replace("'", "''") + "'";
						
						queryString2.append(appendToQuery(queryString2, tempString));
					}

					existTBdateS = rs.getString("pebirthDate");

					if (existTBdateS == null) existTBdateS = "";
					existTBdateS = existTBdateS.trim();					
					
					if (existTBdateS.equals("") && !dob.equals("")) {
						tempString = "pebirthDate = '" + dob.replace("'", "''") + "'";

						queryString2.append(appendToQuery(queryString2, tempString));
					}					
					
					//check address 1 of incoming data with database data
					recordExists = false;

					// Resets the slot markers before the first-address scan; overrideSubscript was
					// also used by the email scan above.
					intAvailibleAddressType1SlotBlank01 = 0;
					blankSubscript = 0;
					overrideSubscript = 0;
					
					//loop through to 8, since that is the extent of these address fields
					for( pass = 1; pass <9; pass++ )
					{
						// Scans all eight address slots. Type 1 slots are compared by street until
						// one matches.
						existAddressTypeS = rs.getString("peaddressType" + pass);

						if (existAddressTypeS == null) existAddressTypeS = "";
						
						existAddressTypeS = existAddressTypeS.trim();
						
						//looking at an address of type 01 while no match was found yet
						if( existAddressTypeS.equals(addressType1) && !recordExists )
						{
							//Don't import address if entire fields are empty.
							if(	street1.equals("") &&
								apt.equals("") && 
								city.equals("") &&	
								stateCode.equals("") && 
								stateName.equals("") &&
								zipCode.equals("")
								)
								continue;
							
							// The stored street is compared with the incoming street with case
							// ignored, so "1 MAIN ST" matches "1 Main St".
							tempString = rs.getString("pestreet" + pass );

							if (tempString == null) tempString = "";
							tempString = tempString.trim();
							if( !tempString.equals("") )
								tempString = tempString.toUpperCase();
							
							tempString = tempString.trim();
							
							// On a match only the blank parts of that slot are filled; the stored
							// values that are present are kept.
							if( tempString.equalsIgnoreCase(street1) )
							{
								//street matches, so fill in the remaining address fields
								buildAddressQuery(pass, rs, queryString2, apt, city, 
									stateCode, stateName, zipCode, countryCode1, countryName1 );
								// Remembers the matched slot so that the second-address scan below
								// cannot match the same slot.
								address1Pass = pass;
								recordExists = true;
							} else {
								//remember the first address of this type with another street
								if( overrideSubscript == 0 )
									overrideSubscript = pass;
							}
						} else { //if the address type is not 01, process it here
							// Reached for slots of other types and for every slot after a match.
							// Slots with a blank type are recorded as the first and second free
							// slots.
							existTaddrTypeS = rs.getString("peaddressType" + pass);

							if (existTaddrTypeS == null) existTaddrTypeS = "";

							existTaddrTypeS = existTaddrTypeS.trim();
							
							//remember the first and second blank address slots
							if( existTaddrTypeS.equals("") && intAvailibleAddressType1SlotBlank01 == 0 )
							{
								intAvailibleAddressType1SlotBlank01 = pass;
							} else if (existTaddrTypeS.equals("") && blankSubscript == 0)
								blankSubscript = pass;
						}
					} //end for loop that tests street addresses type 01 
					
					//if the record could not be found, and there is something to place, place it
					if(	!recordExists && 
							(!street1.equals("") ||
							!apt.equals("") ||
							!city.equals("") ||	
							!stateCode.equals("") ||
							!stateName.equals("") ||
							!zipCode.equals("")))
					{
						// With no free slot, the incoming first address is dropped.
						if( intAvailibleAddressType1SlotBlank01 != 0 )
							//insert information in the spot available 
						{
							// appendToQuery trims this piece so it ends with "',", and the next
							// appends continue it without a separator. The result is one run of
							// assignments that fills the whole slot.
							queryString2.append(appendToQuery(queryString2, "peaddressType" + intAvailibleAddressType1SlotBlank01 + " = '" + addressType1 + "', pestreet" + intAvailibleAddressType1SlotBlank01 + " = '" + street1 + "', "));

							// Only the apartment and zip get their quotes doubled; the street and
							// city already had their single quotes swapped in startimport.
							queryString2.append( "peAptRmNo" + intAvailibleAddressType1SlotBlank01 + " = '" + apt.replace("'", "''") + "', pecity" + intAvailibleAddressType1SlotBlank01 + " = '" + city + "', ");

							queryString2.append( "pestateCode" + intAvailibleAddressType1SlotBlank01 + " = '" + stateCode + "', pestateName" + intAvailibleAddressType1SlotBlank01 + " = '" + stateName + "', ");
							
							queryString2.append( "pezipCode" + intAvailibleAddressType1SlotBlank01 + " = '" + zipCode.replace("'", "''") + "', pecountryCode" + intAvailibleAddressType1SlotBlank01 + " = '" + countryCode1 + "', ");
							
							// The slot's comment is set to NULL, so no old note stays attached to
							// the new address.
							queryString2.append( "pecountryName" + intAvailibleAddressType1SlotBlank01 + " = '" + countryName1 + "', peaddrcomment" + intAvailibleAddressType1SlotBlank01 + " = null");
							
							// Marks the slot now holding the first address, so the second-address
							// scan skips it.
							address1Pass = intAvailibleAddressType1SlotBlank01;
						}
					}

					//address 2 goes into the second blank slot
					if( !street1.equals("") ||
						!apt.equals("") ||
						!city.equals("") ||
						!stateCode.equals("") ||
						!stateName.equals("") ||
						!zipCode.equals("") ||
						intAvailibleAddressType1SlotBlank01 == overrideSubscript)
					{
						// Picks the slot for the second address. Whenever any first-address part
						// is present, the second free slot is used, even when the first address
						// matched an existing slot and left the first free slot empty. With an
						// empty first address, the first free slot stays in use.
						intAvailibleAddressType1SlotBlank01 = blankSubscript;
					}

					// Resets the match flag for the second-address scan.
					recordExists = false;

					// The second scan looks for a type 2 slot, other than the first address's
					// slot, whose street matches street 2.
					overrideSubscript = 0;
					//loop through to 8, since that is the extent of these address fields
					for( pass = 1; pass <9; pass++ )
					{
						existAddressTypeS = rs.getString("peaddressType" + pass);

						if (existAddressTypeS == null) existAddressTypeS = "";
						
						existAddressTypeS = existAddressTypeS.trim();
						
						//looking at an address type 02 that is not address 1
						if( existAddressTypeS.equals(addressType2) && pass != address1Pass && 
							!street2.equals("") )
						{
							tempString = rs.getString("pestreet" + pass );
							
							if (tempString == null) tempString = "";
							tempString = tempString.trim();
							
							if( !tempString.equals("") )
								tempString = tempString.toUpperCase();
							
							if (tempString == null) tempString = "";
							tempString = tempString.trim();
							
							// A match fills the blank parts of that slot from the shared
							// apartment, city, state and zip plus the second country values, and
							// then ends the scan.
							if( tempString.equalsIgnoreCase(street2) )
							{
								//street 2 exists in database, so update/insert remaining
								//fields if incoming fields are not null
								if( !street2.equals("") || !tempString.equals("") )
								{
									buildAddressQuery(pass, rs, queryString2, apt, city, 
										stateCode, stateName, zipCode, countryCode2, countryName2 );
								}
								recordExists = true;
								break; //if RS data exists for exact address match, don't do anything anymore!
							} else {
								//remember the first address of this type with another street
								if( overrideSubscript == 0 )
									overrideSubscript = pass;
							}
						}
					} //end for loop that tests street addresses type 02
					
					//if the record could not be found, and there is something to place, place it
					if(	!recordExists && 
						!street2.equals(""))
					{
						// A free slot is needed; slot 0 means none was found, and the second
						// address is then dropped.
						if( intAvailibleAddressType1SlotBlank01 != 0 )
							//insert information in the spot available 
						{
							// Built the same way as the first address, but with the second address
							// type and the second country values.
							queryString2.append(appendToQuery(queryString2, "peaddressType" + intAvailibleAddressType1SlotBlank01 + " = '" + addressType2 + "', pestreet" + intAvailibleAddressType1SlotBlank01 + " = '" + street2 + "', ")); 
							
							queryString2.append( "peAptRmNo" + intAvailibleAddressType1SlotBlank01 + " = '" + apt.replace("'", "''") + "', pecity" + intAvailibleAddressType1SlotBlank01 + " = '" + city + "', "); 
							
							queryString2.append( "pestateCode" + intAvailibleAddressType1SlotBlank01 + " = '" + stateCode + "', pestateName" + intAvailibleAddressType1SlotBlank01 + " = '" + stateName + "', "); 
							
							queryString2.append( "pezipCode" + intAvailibleAddressType1SlotBlank01 + " = '" + zipCode.replace("'", "''") + "', pecountryCode" + intAvailibleAddressType1SlotBlank01 + " = '" + countryCode2 + "', ");
							
							queryString2.append( "pecountryName" + intAvailibleAddressType1SlotBlank01 + " = '" + countryName2 + "', peaddrcomment" + intAvailibleAddressType1SlotBlank01 + " = null");
						}
					}
					
					//check the phone number of the incoming with existing phone number
					
					tempString2 = findBlankSlot(rs, 
							pstmtSELECT, 1, 9, "pecommunicationNoType",
							"pecommunicationNo", phoneType, phone);
					
					// findBlankSlot returns "" when the phone is empty, is already stored in a
					// phone slot, or has no free slot to go into.
					if( !tempString2.equals("") )
					{
						queryString2.append(appendToQuery(queryString2, tempString2));
					}
					
					//check the leave date exists
					
					existTLeaveDateS = rs.getString("peleavedate");
					if (existTLeaveDateS == null) existTLeaveDateS = "";
					existTLeaveDateS = existTLeaveDateS.trim(); 
				
					// A leave date is set only if none is stored, together with reason 99 and flag
					// Y. A stored leave date is cleared when the file has none. When both exist,
					// the stored date is kept, even if the two differ.
					if (existTLeaveDateS.equals("") )
					{
						//(record in db has no leave date and we are trying to
						//assign a leave date )
						if( !leaveDate.equals("") )
						{
							leaveExists = true;
							
							queryString2.append(appendToQuery(queryString2, "peleavedate = '" + leaveDate.replace("'", "''") + "'"));
							queryString2.append(appendToQuery(queryString2, "peleavereason = '99'"));
							queryString2.append(appendToQuery(queryString2, "peleave = 'Y'"));
						}
					} else {
						//the record has a leave date, clear it when none is incoming
						if( leaveDate.equals("") )
						{
							// Clearing sets the date to NULL, empties the reason and sets the flag
							// back to N.
							queryString2.append(appendToQuery(queryString2, "peleavedate = null"));
							queryString2.append(appendToQuery(queryString2, "peleavereason = ''"));
							queryString2.append(appendToQuery(queryString2, "peleave = 'N'"));
						}
					}
					
					existStatCodeS = rs.getString("peemployeestatuscode");
					
					if (existStatCodeS == null) existStatCodeS = "";
					existStatCodeS = existStatCodeS.trim();
					
					// The status code is filled only into a blank stored value; its quotes are
					// doubled because the file's value was not cleaned.
					if (existStatCodeS.equals("") && !employeeStatusCode.equals("")) {
						tempString = "peemployeestatuscode = '" + employeeStatusCode.replace("'", "''") + "'";
						
						queryString2.append(appendToQuery(queryString2, tempString));
					}
					
					
					// An empty piece list means nothing changed, so no UPDATE is sent for this
					// employee.
					if(!queryString2.toString().equals(""))
					{
						// The SSN is quote-doubled here; the district comes from sysfile and is
						// inserted as it is.
						queryStringBuffer.append(queryString2 + " where pessn = '" + ssn.replace("'", "''") + "' ");
						queryStringBuffer.append("and pedistrict='" + districtS + "' ");
						
						// Adds the affected-row count to the running total printed below.
						numUpdatedRecords 
							+= (con.createStatement()).executeUpdate( queryStringBuffer.toString() );
						System.out.println("");
						System.out.println(numUpdatedRecords + 
								" - JUST UPDATED A RECORD FOR ssn:  " + ssn);
						System.out.println("update query was:  " + queryStringBuffer.toString());
					}
					
					return; //of processRS()
		
				} //END IF FOR EXISTANCE OF RECORD WITH SAME LAST NAME
			}
		}catch(Exception e){
			// Any failure, such as a missing column in the stored row, abandons this employee, and
			// startimport moves on to the next line.
			e.printStackTrace();
			System.out.println("in method processRS(), exception e is:  " + e.toString());

		}
	}

	/**
	 * Builds a six-character staff ID from the SSN, or returns "" when the SSN or the ID is
	 * invalid, which makes processRS skip the insert.
	 */
	private String generateNewStaffID(String SSN, String message, String title, Statement coStmt) {
		
		String sid = "";	//6 char. staffid
		
		//check for valid SSN:
		if(SSN.length() <= 3 || !isValidSSN(SSN)) return "";
		
		//create a new Staff ID from the last 6 characters of the SSN:
		
		try{
			// Example: SSN "123456789" gives "456789", its last six digits.
			sid = SSN.substring(3);	
		}catch(Exception ex){
			System.out.println("An error occurred while performing substring on SSN '"
					+ SSN + "' for Staff ID, in generateNewStaffID(String, String, " +
					"String, Statement) in peImportMethodsEmployeesAuto!");
			ex.printStackTrace();
			return "";
		}		
		
		//check validity of this new Staff ID:
		if(!isValidStaffID(sid)) return "";
		
		//check database to see if this Staff ID is already used by another staff member
		if(!checkUniqueStaffID(sid, coStmt)) {
			//generate new Staff IDs until an unused one is found
			do
				sid = miscSidnoGenerator.calculateSidno(SSN, 6);
			while(!checkUniqueStaffID(sid, coStmt));				
			
		}
		
		
		// If that ID was already taken in this district, miscSidnoGenerator.calculateSidno is
		// called until checkUniqueStaffID accepts a result. A failing uniqueness query counts as
		// unique.
		return sid;
	}

	/**
	 * Accepts exactly nine characters after trimming, each a digit; anything else is printed and
	 * rejected.
	 */
	private boolean isValidSSN(String SSN) {
		
		//if empty String
		SSN = ( SSN == null ) ? "" : SSN.trim();

		if(SSN.equals("")) {
			System.out.println("Staff SSN cannot be empty, SSN must be 9 digits " +  
				"in length, in isValidStaffSSN() in peImportMethodsEmployeesAuto!");
			return false;
		}
		if(SSN.length() != 9) {
			System.out.println("'" + SSN + "' is an Invalid Social Security Number, " +
				"SSN must be 9 digits in length, in isValidSSN() in " +
				"peImportMethodsEmployeesAuto!");
			return false;
		}
		//if it is not a numeric value
		for(int i = 0; i < 9; i++)
		{
			if(!Character.isDigit(SSN.charAt(i)))
			{
				System.out.println("'" + SSN + "' is an Invalid Social Security Number, " +
					 "in isValidSSN() in peImportMethodsEmployeesAuto!");
				return false;
			}
		}
		return true;
	}

	/**
	 * Accepts exactly six letters or digits after trimming. Character.isLetter also accepts
	 * non-ASCII letters.
	 */
	private boolean isValidStaffID(String ID) {
		
		//trim any extra spaces and check for empty String
		ID = ( ID == null ) ? "" : ID.trim();

		if(ID.equals("")) {
			System.out.println("Staff ID cannot be empty, ID must be 6 characters " +
				"in length, in isValidStaffID() in peImportMethodsEmployeesAuto!");
			return false;
		}
		if(ID.length() != 6) {
			System.out.println("'" + ID + "' is an Invalid Staff ID, ID must be 6 " +
				"characters in length, in isValidStaffID() in " +
				"peImportMethodsEmployeesAuto!");
			return false;
		}
		//if it is not a valid staffid
		for(int i = 0; i < ID.length(); i++)
		{
			if(!Character.isDigit(ID.charAt(i))
				&& !Character.isLetter(ID.charAt(i)))
			{
				System.out.println("'" + ID + "' is an Invalid Staff ID, in " +
					"isValidStaffID() in peImportMethodsEmployeesAuto!");
				return false;
			}
		}
		return true;		
	}

    /**
     * Returns true when no personalinfo row in the current district already uses the staff ID.
     */
    private boolean checkUniqueStaffID(String sid, Statement coStmt)
    {
        boolean newSID = false;
        if (sid == null)
            sid = "";
        sid = sid.trim();
        ResultSet rs = null;
        PreparedStatement ps = null;

        // Only existence matters; the selected columns are not read.
        String query = "select pelastName, pegenSuffix, pefirstName, pemiddleName, pessn, pesid from personalinfo where pesid = ? " +
                "and pedistrict = ? ";

        try {
            // scrollable so that rs.first() can be used below
            ps = coStmt.getConnection().prepareStatement(query, ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
            ps.setString(1, sid);
            ps.setString(2, districtS);
            rs = ps.executeQuery();
        } catch (Exception e) {
            System.out.println(
                    "An error occurred while executing sql query to check for existing Staff ID in the database, in checkUniqueStaffID(String, Statement) in peImportMethodsEmployeesAuto: " +
                            query);
            e.printStackTrace();
        }

        try {
            // A null result set, which happens when preparing or running the query failed, also
            // counts as unique.
            newSID = rs == null || !rs.first();
        } catch (Exception ex) {
            System.out.println(
                    "An error occurred while checking ResultSet newSIDRS, in checkUniqueStaffID(String, Statement) in peImportMethodsEmployeesAuto, SQL Query: " +
                            query);
            ex.printStackTrace();
        }

        try {
            // Close failures, including a close on a null result set, are ignored.
            rs.close();
        } catch (Exception ex) {
            // Cannot close it or it was not open
        }
        try {
            ps.close();
        } catch (Exception ex) {
            // Cannot close it or it was not open
        }
        return newSID;
    }

    /**
     * Returns the lines of one "[code]" section from a lookup text file chosen by the district's
     * state, falling back to Manual.txt. The lines are trimmed and blank ones are skipped.
     */
    private Vector getVector(String code)
    {
        if (code == null) {
            code = "";
        }
        code = code.trim();
        // Every sysfile row is fetched and the cursor is moved to the last one, whose systate
        // picks the file.
        String query = "select systate from sysfile";
        String filename = null;
        String currState = null;
        FileReader fr2 = null;
        BufferedReader br2 = null;
        Vector tempVector = new Vector(1, 1);
        boolean in_list = false;

        try  // get state code for name of file to read
        {
            ResultSet rs = con.createStatement()
                    .executeQuery(query);

            //position the cursor at the last row
            rs.last();
            currState = rs.getString("systate");

            if (currState == null) {
                currState = "";
            }
            currState = currState.trim();

            // LA and MS have their own files. A blank state, a state with no file of its own, or a
            // failed query all use Manual.txt.
            if (!(currState == null || currState.equals(""))) {
                if (currState.equalsIgnoreCase("LA")) {
                    filename = "laManual.txt";
                }
                if (currState.equalsIgnoreCase("MS")) {
                    filename = "missManual.txt";
                }
            }
            if ((currState == null || currState.equals("")))
            {
                filename = "Manual.txt";
            }
        } catch (SQLException se) {
            String message = "Error running Query \nMessage: " + se.toString();
            System.out.println("");System.out.println(message);System.out.println("");
        }
        if (filename == null) {
            filename = "Manual.txt";
        }

        String ocode = code;
        try // collect the lines listed under the code in the state's file
        {
            // The file name is relative, so it is resolved against the working directory of the
            // process. A missing file ends this search and leads to the fallback below.
            fr2 = new FileReader(filename);
            br2 = new BufferedReader(fr2);
            // Section headers look like "[code]". A header with a comma is cut at the comma, so
            // "[states,extra]" is read as "[states]".
            code = "["+ocode+"]";
            String line;
            while ((line = br2.readLine()) != null) {
                line = line.trim();
                if(line.startsWith("[")) {
                    int trimspot = line.indexOf(",");
                    if (trimspot != -1) {
                        String tempstr = line.substring(0, trimspot)+"]";
                        line = tempstr;
                    }
                }
                // Lines are cut to the header's length before the comparison, so any line that
                // starts with the header text counts as the header.
                if(line.length()>=code.length()) line = line.substring(0, code.length());
                line = line.trim();
                if (line.equals(code)) {
                    in_list = true;
                    // Collects lines until the next "[" line or the end of the file, and returns
                    // as soon as the next section starts.
                    while ((line = br2.readLine()) != null) {
                        line = line.trim();
                        if (line.startsWith("[")) {
                            return tempVector;
                        } else {
                            if ((line.length() > 0)) // prevents adding blank lines
                            {
                                tempVector.addElement(line);
                            }
                        }
                    }
                }
            }
        } catch (IOException ioe) { }
        // If the section was not found, or the state file could not be read, Manual.txt is
        // searched the same way.
        if(!in_list)
        {
            try
            {
                fr2 = new FileReader("Manual.txt");
                br2 = new BufferedReader(fr2);
                code = "["+ocode+"]";
                String line;
                while ((line = br2.readLine()) != null) {
                    line = line.trim();
                    if(line.startsWith("[")) {
                        int trimspot = line.indexOf(",");
                        if (trimspot != -1) {
                            String tempstr = line.substring(0, trimspot);
                            tempstr += "]";
                            line = tempstr;
                        }
                    }
                    if(line.length()>code.length()) line = line.substring(0, code.length());
                    line = line.trim();
                    if (line.equals(code)) {
                        in_list = true;
                        while ((line = br2.readLine()) != null) {
                            line = line.trim();
                            if (line.startsWith("[")) {
                                return tempVector;
                            } else {
                                if ((line.length() > 0)) // prevents adding blank lines
                                {
                                    tempVector.addElement(line);
                                }
                            }
                        }
                    }
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
                String message = "Error Reading File: "+ e.toString();
                System.out.println("");System.out.println(message);System.out.println("");
            }
        }
        // An empty vector means the section was not found, and the callers' code lookups then
        // match nothing.
        return tempVector;
    }

    ////////////////////////////
    // UPDATE CONTRACT DATA
    ////////////////////////////
    private void updatecontractdataFromPEP() {

        // Reads the first contract file, then the second, one '|'-delimited record per line.
        // Records of the first file update staff and demographic data; records of the second file
        // become pesitpos contract rows.
        try {

           // Fourteen area codes in a fixed order; flag fields 25 to 38 of a first-file record
           // select them by position when set to "Y".
           Vector hqCodeV = new Vector(1,1);
           hqCodeV.add(0,"EL");
           hqCodeV.add(1,"EFL");
           hqCodeV.add(2,"ME");
           hqCodeV.add(3,"MM");
           hqCodeV.add(4,"MSC");
           hqCodeV.add(5,"MSS");
           hqCodeV.add(6,"MFL");
           hqCodeV.add(7,"HE");
           hqCodeV.add(8,"HM");
           hqCodeV.add(9,"HSC");
           hqCodeV.add(10,"HSS");
           hqCodeV.add(11,"HFL");
           hqCodeV.add(12,"HA");
           hqCodeV.add(13,"PAR");

            // Gather valid 'code' values into vectors (for java validation)
            Vector eduLvlV = this.getVector("per_highestedu");
            // Section lines used by convertEduLvl and convertEthnic to translate the file's codes
            // into stored codes.
            Vector ethnicV = this.getVector("per_race");


            // the contract import file
            BufferedReader br = null;


            // create insertion statement for pesitpos table
            String pesitpInsS = "insert into pesitpos (ref, schoolyr, site, begindate, obj, func, enddate, annualminutes, "
                              + "salary1, fund1, salarycode1, salary2, fund2, salarycode2, salary3, fund3, salarycode3, "
                              + "salary4, fund4, salarycode4, salary5, fund5, salarycode5, siteflag) "
                              + "values (?, ?, ?, to_date(?,'MMddyyyy'), ?, ?, to_date(?,'MMddyyyy'), ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ? ) ";
            // One prepared insert is reused for the whole run, and its 24 parameters are bound
            // again for each contract.
            PreparedStatement insertContractPS = con.prepareStatement(pesitpInsS);


            //// first open and process PEP100 file, then PEP200 file ////
            for (int filecntrI=1; filecntrI < 3; filecntrI++) {
                // filecntrI 1 selects the first file and 2 the second; the loop range reaches no
                // other value.
                String contractPEPfileS = "";

                if (filecntrI==1) {
                    contractPEPfileS = this.contractPEP100fileS;
                } else if (filecntrI==2) {
                    contractPEPfileS = this.contractPEP200fileS;
                } else {
                    continue;
                }

                System.out.println("ABOUT TO READ IN FILE FOR CONTRACT FILE LOCATION:  "+contractPEPfileS);

                // open a File Reader, and buffered Reader, for the contract data
                try {
                    FileReader fr = new FileReader(contractPEPfileS);
                    br = new BufferedReader(fr);
                    fr = null;
                } catch (FileNotFoundException fnfe) {
                    // br may still be null here, so the close can throw and is ignored.
                    try { br.close(); br=null; } catch (Exception e) { }
                    System.out.println("in method 'updatecontractdataFromPEP', exception 'fnfe' is:  "+fnfe.toString());
                    System.out.println("unable to find the file path for the contract data (contractPEPfileS) is:  "+contractPEPfileS);
                    // A missing file returns from the whole method, so a missing first file also
                    // skips the second.
                    return;

                } catch (Exception e) {
                    e.printStackTrace();
                    System.out.println("in method 'updatecontractdataFromPEP', exception 'e' is:  "+e.toString());
                    System.out.println("path for contract data (contractPEPfileS) is:  "+contractPEPfileS);
                    return;
                }

                System.out.println("JUST READ IN THE CONTRACT FILE LOCATION IMPORT FILE:  "+contractPEPfileS);


                // BEGIN processing the file
                String line = null;
                // The counter restarts for each file and is used in the second file's log lines.
                int totalContractsCreatedI = 0;

                while ((line = br.readLine()) != null) {

                System.out.println("PROCESSING filecntrI:  (" + filecntrI + ") "
                                  + "contractPEPfileS:  (" + contractPEPfileS + ")  :::"
                                  + " line is:  (" + line + ")");

                    // if from 'pep100' contract file - insert or update contract data into DB
                    if (filecntrI == 1) {

                        // declare variables to be read from the file
                        int pinfoRecnumI = -1;
                        // Starts at -1, so the first increment gives field index 0.
                        int tokcntrI = -1;

                        String begSchoolSes = "";
                        String sponsor = "";
                        String ssn = "";
                        String info1S = "";
                        String lname = "";
                        String suffix = "";
                        String fname = "";
                        String mname = "";
                        String sex = "";
                        String ethnic = "";
                        String certType = "";
                        String certNum = "";
                        String certSuffix = "";
                        String certExcept = "";
                        String educLevel = "";
                        String experience = "";
                        String retirementCode = "";
                        String retireeReturnCode = "";
                        String sabatStatus = "";
                        String pipSalaryAmount = "";
                        String totalSalaryAmount = "";
                        String salaryReducCode = "";
                        String employeeTypeCode = "";
                        String contractDayCount = "";
                        String workdayMinuteCount = "";
                        String empStatusCode = "";

                        Vector pephqareaV = new Vector(1,1);



                        mStringTokenizer pepT = new mStringTokenizer(line,"|");

                        // skip the record type token
                        pepT.nextToken().toString();
                        // The first token, a record type, was read and discarded just above; the
                        // remaining fields are numbered from 0.
                        pinfoRecnumI = -1;


                        // while there are more token values
                        do {
                            // Loops while fields remain. For "t|a|b" the tokenizer counts two
                            // delimiters, so after the skipped type, two more calls give "a" as
                            // field 0 and "b" as field 1.
                            tokcntrI++;
                            String valueS =  pepT.nextToken().toString();
                            if (valueS == null) { valueS = ""; }

                            switch (tokcntrI) {

                                case 0  :  begSchoolSes = valueS;   // school year
                                           begSchoolSes =  (begSchoolSes == null) ? "" : begSchoolSes.trim();
                                           break;
                                case 1  :  sponsor = valueS;        // sponsor
                                           sponsor = (sponsor == null) ? "" : sponsor.trim();
                                           break;

                                case 2  :  ssn = valueS;    // ============>  social security number
                                           ssn = (ssn == null) ? "" : ssn.trim();
                                           boolean is999Bool = false;

                                            try {
                                               // SSNs beginning with "999" are not looked up.
                                               // pinfoRecnumI then stays -1, and the staff update
                                               // and insert below write nothing for them.
                                               if (ssn.length() > 2) {
                                                  if (ssn.substring(0,3).equals("999")) { is999Bool = true; }
                                               }
                                           } catch (Exception e) {}
                                           if (!is999Bool) {

                                               // look up the employee's demographics by ssn
                                               String[] empinfo = getDemographicsFromHR(ssn);

                                               // get the personalinfo recnum from the array
                                               info1S = empinfo[1];
                                               // Index 1 holds the recnum. It is null when no
                                               // personalinfo row exists, which leaves pinfoRecnumI
                                               // at -1.
                                               if (info1S == null) { info1S = ""; }
                                               info1S = info1S.trim();

                                               if (!info1S.equals("")) {
                                                  // A recnum that does not parse is printed and also
                                                  // leaves -1.
                                                  try { pinfoRecnumI = Integer.parseInt(info1S); } catch (Exception ee) { ee.printStackTrace(); }
                                               }

                                           }

                                           break;
                                case 3  :  lname = valueS;     // ============> last name
                                           // Names are upper-cased and have their single quotes
                                           // swapped for backquotes before being passed through
                                           // removeAllUnwantedCharacters.
                                           lname = lname.toUpperCase().replace('\'','`');
                                           lname = pePersonnelFunctions.removeAllUnwantedCharacters(lname, "\"");
                                           lname = pePersonnelFunctions.removeAllUnwantedCharacters(lname, "*");
                                           lname = pePersonnelFunctions.removeAllUnwantedCharacters(lname, "&");
                                           break;
                                case 4  :  suffix = valueS;    // ============> suffix
                                           suffix = suffix.toUpperCase().replace('\'','`');
                                           suffix = pePersonnelFunctions.removeAllUnwantedCharacters(suffix, "\"");
                                           suffix = pePersonnelFunctions.removeAllUnwantedCharacters(suffix, "*");
                                           suffix = pePersonnelFunctions.removeAllUnwantedCharacters(suffix, "&");
                                           // The suffix is also passed with "." to
                                           // removeAllUnwantedCharacters.
                                           suffix = pePersonnelFunctions.removeAllUnwantedCharacters(suffix, ".");
                                           break;
                                case 5  :  fname = valueS;     // ============> first name
                                           fname = fname.toUpperCase().replace('\'','`');
                                           fname = pePersonnelFunctions.removeAllUnwantedCharacters(fname, "\"");
                                           fname = pePersonnelFunctions.removeAllUnwantedCharacters(fname, "*");
                                           fname = pePersonnelFunctions.removeAllUnwantedCharacters(fname, "&");
                                           break;
                                case 6  :  mname = valueS;     // ============> middle name
                                           mname = mname.toUpperCase().replace('\'','`');
                                           mname = pePersonnelFunctions.removeAllUnwantedCharacters(mname, "\"");
                                           mname = pePersonnelFunctions.removeAllUnwantedCharacters(mname, "*");
                                           mname = pePersonnelFunctions.removeAllUnwantedCharacters(mname, "&");
                                           break;
                                case 7  :  sex = valueS;      // ============> sex
                                           sex = (sex == null) ? "" : sex.trim();
                                           break;
                                case 8  :  ethnic = valueS;    // ============> ethnicity
                                           ethnic = (ethnic == null) ? "" : ethnic.trim();
                                           break;
                                case 9  :  certType = valueS;   // ============> certificate type
                                           certType = (certType == null) ? "" : certType.trim();
                                           break;
                                case 10 :  certNum = valueS;   // ============> certificate number
                                           certNum = (certNum == null) ? "" : certNum.trim();
                                           break;
                                case 11 :  certSuffix = valueS;   // ============> certificate suffix
                                           certSuffix = (certSuffix == null) ? "" : certSuffix.trim();
                                           break;
                                case 12 :  certExcept = valueS;   // ============> certificate exception
                                           certExcept = (certExcept == null) ? "" : certExcept.trim();
                                           break;
                                case 13 :  educLevel = valueS;   // ============> education level
                                           educLevel = (educLevel == null) ? "" : educLevel.trim();
                                           break;
                                case 14 :  experience = valueS;   // ============> experience
                                           // Numeric text fields default to "0" when empty, so a
                                           // number is stored rather than an empty value.
                                           experience = (experience == null) ? "0" : experience.trim();
                                           if (experience.equals("")) { experience = "0"; }
                                           break;
                                case 15 :  retirementCode = valueS;   // ============> retirement code
                                           retirementCode = (retirementCode == null) ? "" : retirementCode.trim();
                                           break;
                                case 16 :  retireeReturnCode = valueS;   // ============> retiree return code
                                           retireeReturnCode = (retireeReturnCode == null) ? "" : retireeReturnCode.trim();
                                           break;
                                case 17 :  sabatStatus = valueS;   // ============> sabbatical status
                                           sabatStatus = (sabatStatus == null) ? "" : sabatStatus.trim();
                                           break;
                                case 18 :  pipSalaryAmount = valueS;   // ============> PIP amount
                                           pipSalaryAmount = (pipSalaryAmount == null) ? "0" : pipSalaryAmount.trim();
                                           if (pipSalaryAmount.equals("")) { pipSalaryAmount = "0"; }
                                           break;
                                case 19 :  totalSalaryAmount = valueS;   // ============> total salary amount
                                           totalSalaryAmount = (totalSalaryAmount == null) ? "0" : totalSalaryAmount.trim();
                                           if (totalSalaryAmount.equals("")) { totalSalaryAmount = "0"; }
                                           break;
                                case 20 :  salaryReducCode = valueS;   // ============> salary reduction code
                                           salaryReducCode = (salaryReducCode == null) ? "" : salaryReducCode.trim();
                                           break;
                                case 21 :  employeeTypeCode = valueS;   // ============> employee type
                                           employeeTypeCode = (employeeTypeCode == null) ? "" : employeeTypeCode.trim();
                                           break;
                                case 22 :  contractDayCount = valueS;   // ============> contract day count
                                           contractDayCount = (contractDayCount == null) ? "" : contractDayCount.trim();
                                           break;
                                case 23 :  workdayMinuteCount = valueS;   // ============> workday minute count
                                           workdayMinuteCount = (workdayMinuteCount == null) ? "0" : workdayMinuteCount.trim();
                                           if (workdayMinuteCount.equals("")) { workdayMinuteCount = "0"; }
                                           break;
                                case 24 :  empStatusCode = valueS;   // ============> employee status
                                           empStatusCode = (empStatusCode == null) ? "" : empStatusCode.trim();
                                           // The employee status defaults to "01" when the field
                                           // is empty.
                                           if (empStatusCode.equals("")) { empStatusCode = "01"; }
                                           break;


                                // HQ area flags, one per entry of hqCodeV
                                case 25 :  if (valueS.equals("Y")) { pephqareaV.add(hqCodeV.get(0).toString()); }
                                           break;
                                case 26 :  if (valueS.equals("Y")) { pephqareaV.add(hqCodeV.get(1).toString()); }
                                           break;
                                case 27 :  if (valueS.equals("Y")) { pephqareaV.add(hqCodeV.get(2).toString()); }
                                           break;
                                case 28 :  if (valueS.equals("Y")) { pephqareaV.add(hqCodeV.get(3).toString()); }
                                           break;
                                case 29 :  if (valueS.equals("Y")) { pephqareaV.add(hqCodeV.get(4).toString()); }
                                           break;
                                case 30 :  if (valueS.equals("Y")) { pephqareaV.add(hqCodeV.get(5).toString()); }
                                           break;
                                case 31 :  if (valueS.equals("Y")) { pephqareaV.add(hqCodeV.get(6).toString()); }
                                           break;
                                case 32 :  if (valueS.equals("Y")) { pephqareaV.add(hqCodeV.get(7).toString()); }
                                           break;
                                case 33 :  if (valueS.equals("Y")) { pephqareaV.add(hqCodeV.get(8).toString()); }
                                           break;
                                case 34 :  if (valueS.equals("Y")) { pephqareaV.add(hqCodeV.get(9).toString()); }
                                           break;
                                case 35 :  if (valueS.equals("Y")) { pephqareaV.add(hqCodeV.get(10).toString()); }
                                           break;
                                case 36 :  if (valueS.equals("Y")) { pephqareaV.add(hqCodeV.get(11).toString()); }
                                           break;
                                case 37 :  if (valueS.equals("Y")) { pephqareaV.add(hqCodeV.get(12).toString()); }
                                           break;
                                case 38 :  if (valueS.equals("Y")) { pephqareaV.add(hqCodeV.get(13).toString()); }
                                           break;

                            } /* end switch */
                        } while ( pepT.hasMoreTokens() );



                            String name = lname + ", " + fname + " " + mname;


                            // update the staff record; insert it when no row was updated
                            int p = this.updatepestaff(begSchoolSes,experience,sabatStatus,pipSalaryAmount,totalSalaryAmount,
                                                        salaryReducCode,employeeTypeCode,contractDayCount,workdayMinuteCount,pinfoRecnumI);

                            // updatepestaff returns the row count for the record's school year. 0
                            // means no row existed or the update failed, so a new pestaff row is
                            // inserted.
                            if (p==0) {
                               this.insertpestaff(begSchoolSes,experience,sabatStatus,pipSalaryAmount,totalSalaryAmount,
                                                  salaryReducCode,employeeTypeCode,contractDayCount,workdayMinuteCount,sponsor,pinfoRecnumI);
                            }


                            // if contains teacher cert data, update everything (including cert#), else, don't update certnum
                            if (certType.trim().length()==0 && certExcept.trim().length()==0) {
                               // Records with neither a certificate type nor a certificate
                               // exception skip certificate handling, and update status,
                               // education, race, sex and area flags only.
                               this.updateDemographic2(empStatusCode,retireeReturnCode,retirementCode,
                                                       convertEduLvl(educLevel, eduLvlV),
                                                       convertEthnic(ethnic, ethnicV),
                                                       sex,ssn,
                                                       pephqareaV,true);
                            } else {
                               // Otherwise updateDemographic first validates or archives the
                               // stored certificate and then also writes the certificate columns.
                               this.updateDemographic(empStatusCode,retireeReturnCode,retirementCode,
                                                      convertEduLvl(educLevel, eduLvlV),
                                                      convertEthnic(ethnic, ethnicV),
                                                      sex,ssn,certType,certNum,certSuffix,certExcept,
                                                      pephqareaV,true);
                            }


                    // if from 'pep200' contract file - insert or update contract data into DB
                    } else if (filecntrI == 2) {

                        // declare variables to be read from the file
                        int pinfoRecnumI = -1;
                        // Second-file record: the same field counting, now with site, object,
                        // function, two dates, five salary/fund/code triples and a site flag.
                        int tokcntrI = -1;

                        String begSchoolSes = "";
                        String sponsorCode = "";
                        String site = "";
                        String ssn = "";
                        String begDate = "";
                        String obj = "";
                        String func = "";
                        String endDate = "";
                        String annMin = "";
                        String salary1 = "";
                        String fund1 = "";
                        String salaryCode1 = "";
                        String salary2 = "";
                        String fund2 = "";
                        String salaryCode2 = "";
                        String salary3 = "";
                        String fund3 = "";
                        String salaryCode3 = "";
                        String salary4 = "";
                        String fund4 = "";
                        String salaryCode4 = "";
                        String salary5 = "";
                        String fund5 = "";
                        String salaryCode5 = "";
                        String siteflag = "";

                        String[] empinfo = null;


                        mStringTokenizer pepT = new mStringTokenizer(line,"|");

                        // skip the record type token
                        pepT.nextToken().toString();


                        // while there are more token values
                        do {
                            tokcntrI++;
                            String valueS =  pepT.nextToken().toString();
                            if (valueS == null) { valueS = ""; }

                            switch (tokcntrI) {

                                case 0  :  begSchoolSes = valueS;   // year
                                           begSchoolSes = (begSchoolSes == null) ? "" : begSchoolSes.trim();
                                           break;
                                case 1  :  sponsorCode = valueS;    // sponsor
                                           sponsorCode = (sponsorCode == null) ? "" : sponsorCode.trim();
                                           break;
                                case 2  :  site = valueS;           // site
                                           site = (site == null) ? "" : site.trim();
                                           break;
                                case 3  :  ssn = valueS;            // ssn
                                           ssn = (ssn == null) ? "" : ssn.trim();
                                           boolean is999Bool = false;

                                            try {
                                               if (ssn.length() > 2) {
                                                  if (ssn.substring(0,3).equals("999")) { is999Bool = true; }
                                               }
                                           } catch (Exception e) { }
                                           if (!is999Bool) {

                                               // look up the employee's demographics by ssn
                                               empinfo = getDemographicsFromHR(ssn);

                                               // get the personalinfo recnum from the array
                                               String info1S = empinfo[1];
                                               if (info1S == null) { info1S = ""; }
                                               info1S = info1S.trim();

                                               if (!info1S.equals("")) {
                                                  try { pinfoRecnumI = Integer.parseInt(info1S); } catch (Exception ee) { ee.printStackTrace(); }
                                               }
                                           }
                                           break;
                                case 4  :  begDate = valueS;        // date
                                           // Dates are kept as text and read by to_date with
                                           // MMddyyyy in the insert, so "07012024" means July 1,
                                           // 2024.
                                           begDate = (begDate == null) ? null : begDate.trim();
                                           break;
                                case 5  :  obj = valueS;            // object
                                           obj = (obj == null) ? "" : obj.trim();
                                           break;
                                case 6  :  func = valueS;           // function
                                           func = (func == null) ? "" : func.trim();
                                           break;
                                case 7  :  endDate = valueS;        // ending date
                                           endDate = (endDate == null) ? null : endDate.trim();
                                           break;
                                case 8  :  annMin = valueS;         //  annual minutes
                                           // When MiscFunctions.isEmptyOrNull reports an empty
                                           // value, amounts become "0" and funds and salary codes
                                           // become null.
                                           annMin = (MiscFunctions.isEmptyOrNull(annMin) ) ? "0" : annMin.trim();
                                           break;
                                case 9  :  salary1 = valueS;        // salary 1
                                           salary1 = (MiscFunctions.isEmptyOrNull(salary1) ) ? "0" : salary1.trim();
                                           break;
                                case 10 :  fund1 = valueS;          // fund 1
                                           fund1 = (MiscFunctions.isEmptyOrNull(fund1) ) ? null : fund1.trim();
                                           break;
                                case 11 :  salaryCode1 = valueS;    // salary code 1
                                           salaryCode1 = (MiscFunctions.isEmptyOrNull(salaryCode1) ) ? null : salaryCode1.trim();
                                           break;
                                case 12 :  salary2 = valueS;        // salary 2
                                           salary2 = (MiscFunctions.isEmptyOrNull(salary2) ) ? "0" : salary2.trim();
                                           break;
                                case 13 :  fund2 = valueS;          // fund 2
                                           fund2 = (MiscFunctions.isEmptyOrNull(fund2) ) ? null : fund2.trim();
                                           break;
                                case 14 :  salaryCode2 = valueS;    // salary code 2
                                           salaryCode2 = (MiscFunctions.isEmptyOrNull(salaryCode2) ) ? null : salaryCode2.trim();
                                           break;
                                case 15 :  salary3 = valueS;        // salary 3
                                           salary3 = (MiscFunctions.isEmptyOrNull(salary3) ) ? "0" : salary3.trim();
                                           break;
                                case 16 :  fund3 = valueS;          // fund 3
                                           fund3 = (MiscFunctions.isEmptyOrNull(fund3) ) ? null : fund3.trim();
                                           break;
                                case 17 :  salaryCode3 = valueS;    // salary code 3
                                           salaryCode3 = (MiscFunctions.isEmptyOrNull(salaryCode3) ) ? null : salaryCode3.trim();
                                           break;
                                case 18 :  salary4 = valueS;        // salary 4
                                           salary4 = (MiscFunctions.isEmptyOrNull(salary4) ) ? "0" : salary4.trim();
                                           break;
                                case 19 :  fund4 = valueS;          // fund 4
                                           fund4 = (MiscFunctions.isEmptyOrNull(fund4) ) ? null : fund4.trim();
                                           break;
                                case 20 :  salaryCode4 = valueS;    // salary code 4
                                           salaryCode4 = (MiscFunctions.isEmptyOrNull(salaryCode4) ) ? null : salaryCode4.trim();
                                           break;
                                case 21 :  salary5 = valueS;        // salary 5
                                           salary5 = (MiscFunctions.isEmptyOrNull(salary5) ) ? "0" : salary5.trim();
                                           break;
                                case 22 :  fund5 = valueS;          // fund 5
                                           fund5 = (MiscFunctions.isEmptyOrNull(fund5) ) ? null : fund5.trim();
                                           break;
                                case 23 :  salaryCode5 = valueS;    // salary code 5
                                           salaryCode5 = (MiscFunctions.isEmptyOrNull(salaryCode5) ) ? null : salaryCode5.trim();
                                           break;
                                case 24 :  siteflag = valueS;       // site flag
                                           siteflag = (siteflag == null) ? "" : siteflag.trim();
                                           // Anything other than "Y" is stored as "N".
                                           if (!siteflag.equals("Y")) { siteflag = "N"; }
                                           break ;

                            } /* end switch */
                        } while ( pepT.hasMoreTokens() );



                        //// check whether this contract exists, if it does, do not insert again.


                        // only when a personalinfo recnum was found, insert the contract data for it
                        if (pinfoRecnumI > 0) {


                            // check if it exists before insert.  do not insert if does exist
                            if (!this.contractExists(begSchoolSes,site,obj,func,begDate,endDate,pinfoRecnumI)) {

                                    // Null funds and codes are turned back into empty strings
                                    // here, so the insert stores "" rather than NULL for them.
                                    annMin = (annMin.equals("")) ? "0" : annMin.trim();
                                    salary1 = (salary1.equals("")) ? "0" : salary1.trim();
                                    salaryCode1 = (salaryCode1 == null) ? "" : salaryCode1.trim();
                                    fund1 = (fund1 == null) ? "" : fund1.trim();
                                    salary2 = (salary2.equals("")) ? "0" : salary2.trim();
                                    salaryCode2 = (salaryCode2 == null) ? "" : salaryCode2.trim();
                                    fund2 = (fund2 == null) ? "" : fund2.trim();
                                    salary3 = (salary3.equals("")) ? "0" : salary3.trim();
                                    salaryCode3 = (salaryCode3 == null) ? "" : salaryCode3.trim();
                                    fund3 = (fund3 == null) ? "" : fund3.trim();
                                    salary4 = (salary4.equals("")) ? "0" : salary4.trim();
                                    salaryCode4 = (salaryCode4 == null) ? "" : salaryCode4.trim();
                                    fund4 = (fund4 == null) ? "" : fund4.trim();
                                    salary5 = (salary5.equals("")) ? "0" : salary5.trim();
                                    salaryCode5 = (salaryCode5 == null) ? "" : salaryCode5.trim();
                                    fund5 = (fund5 == null) ? "" : fund5.trim();


                                    // carry out the insertion
                                    try {

                                        // ref links the contract to the personalinfo recnum found
                                        // by SSN.
                                        insertContractPS.setInt(1,pinfoRecnumI);
                                        insertContractPS.setString(2,begSchoolSes);
                                        insertContractPS.setString(3,site);
                                        // Both date strings go through to_date, so a date not in
                                        // MMddyyyy form makes the insert fail and print the values
                                        // below.
                                        insertContractPS.setString(4,begDate);
                                        insertContractPS.setString(5,obj);
                                        insertContractPS.setString(6,func);
                                        insertContractPS.setString(7,endDate);
                                        insertContractPS.setString(8,annMin);
                                        insertContractPS.setString(9,salary1);
                                        insertContractPS.setString(10,fund1);
                                        insertContractPS.setString(11,salaryCode1);
                                        insertContractPS.setString(12,salary2);
                                        insertContractPS.setString(13,fund2);
                                        insertContractPS.setString(14,salaryCode2);
                                        insertContractPS.setString(15,salary3);
                                        insertContractPS.setString(16,fund3);
                                        insertContractPS.setString(17,salaryCode3);
                                        insertContractPS.setString(18,salary4);
                                        insertContractPS.setString(19,fund4);
                                        insertContractPS.setString(20,salaryCode4);
                                        insertContractPS.setString(21,salary5);
                                        insertContractPS.setString(22,fund5);
                                        insertContractPS.setString(23,salaryCode5);
                                        insertContractPS.setString(24,siteflag);

                                        // execute the statement
                                        int n  = insertContractPS.executeUpdate();

                                        // increment the counter
                                        totalContractsCreatedI += n;

                                        System.out.println(totalContractsCreatedI + " ==> inserted a " +
                                                           "contract for personalinfo recnum:  " + pinfoRecnumI + " - for ssn:  " + ssn);

                                    } catch (Exception e) {

                                        // A failed insert is printed with its values, and
                                        // processing goes on with the next record.
                                        e.printStackTrace();

                                        String cntrSQL  = "ssn: " + ssn + "\n" +
                                                          "empinfo: " + empinfo + "\n" +
                                                          "ref: " + pinfoRecnumI + "\n" +
                                                          "year: " + begSchoolSes + "\n" +
                                                          "site: " + site + "\n" +
                                                          "obj: " + obj + "\n" +
                                                          "func: " + func + "\n" +
                                                          "salary1: " + salary1 + "\n" +
                                                          "fund1: " + fund1 + "\n" +
                                                          "salaryCode1: " + salaryCode1 + "\n" +
                                                          "salary2: " + salary2 + "\n" +
                                                          "fund2: " + fund2 + "\n" +
                                                          "salaryCode2: " + salaryCode2 + "\n" +
                                                          "salary3: " + salary3 + "\n" +
                                                          "fund3: " + fund3 + "\n" +
                                                          "salaryCode3: " + salaryCode3 + "\n" +
                                                          "salary4: " + salary4 + "\n" +
                                                          "fund4: " + fund4 + "\n" +
                                                          "salaryCode4: " + salaryCode4 + "\n" +
                                                          "salary5: " + salary5 + "\n" +
                                                          "fund5: " + fund5 + "\n" +
                                                          "salaryCode5: " + salaryCode5 + "\n";

                                       System.out.println();
                                       System.out.println("CONTRACT INSERTION ERROR:");
                                       System.out.println("exception 'e' is:  " + e.toString());
                                       System.out.println("was inserting:  " + cntrSQL);
                                       System.out.println("insert stmt was:  " + insertContractPS.toString());
                                    }
                            }   // end if check for exist

                            // if this is an subcode, then update subinfo
                            if (this.subobjcodesV.contains(obj)) {

                               // update or insert substitute info
                               this.updatesubinfo(empinfo,pinfoRecnumI);
                            }
                        }
                    }
                }
            }
            try { br.close(); br=null; } catch (Exception e){}
        }
        catch (Exception e) {
            e.printStackTrace();
            System.out.println("in method 'updatecontractdataFromPEP' exception 'e' is:  "+e.toString());
        }
    }

  /*
   * Reads the '%'-delimited teacher contract file line by line, converts the
   * dates and codes of each record, updates the demographics and inserts a
   * contract row for every matching personnel record that has none yet.
   */
  private void updatecontractdataFromTeacherTxt()
  {
      try
      {
          // The same insert text as the contract pass, prepared separately for this method.
          String pesitpInsS = "insert into pesitpos (ref, schoolyr, site, begindate, obj, func, enddate, annualminutes, salary1, fund1, salarycode1, salary2, fund2, salarycode2, salary3, fund3, salarycode3, salary4, fund4, salarycode4, salary5, fund5, salarycode5, siteflag) values (?, ?, ?, to_date(?,'MMddyyyy'), ?, ?, to_date(?,'MMddyyyy'), ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ? ) ";
          PreparedStatement insertContractPS = con.prepareStatement(pesitpInsS);

          System.out.println("ABOUT TO READ IN FILE FOR CONTRACT FILE LOCATION:  "+contractTEAfileS);
          FileReader fr = null;
          BufferedReader br = null;
          try
          {
              fr = new FileReader(contractTEAfileS);
              br = new BufferedReader(fr);
              fr = null;
          }
          catch(FileNotFoundException fnfe)
          {
              // br is null when the open fails, so this close throws and is ignored.
              try { br.close(); br = null; } catch (Exception e) { }
              System.out.println("in method 'updatecontractdataFromTeacherTxt', exception 'fnfe' is:  "+fnfe.toString());
              System.out.println("unable to find the file path for the contract data (contractTEAfileS) is:  "+contractTEAfileS);
              System.out.println("stopping the contract update, unable to continue");
              // Failing to open this file counts as critical, unlike the other input files, and
              // the constructor then prints its warning.
              criticalErrBool = true;
              return;
          }
          catch(Exception e)
          {
              e.printStackTrace();

              System.out.println("in method 'updatecontractdataFromTeacherTxt', exception 'e' is:  "+e.toString());
              System.out.println("path for contract data (contractTEAfileS) is:  "+contractTEAfileS);
              System.out.println("stopping the contract update, unable to continue");
              criticalErrBool = true;
              return;
          }

          System.out.println("JUST READ IN THE CONTRACT FILE LOCATION IMPORT FILE:  "+contractTEAfileS);

									// The education and race sections are loaded once and reused
									// for each record.
									Vector eduLvlV = getVector("per_highestedu");
									Vector ethnicV = getVector("per_race");

          // reccntrI numbers the records in the log lines; totalContractsCreatedI counts the
          // contracts inserted.
          int reccntrI = 0;
          int totalContractsCreatedI = 0;
          String line = "";
          // District used when a record's district/school field is too short to hold one.
          String myDistnum = districtS;
          while((line = br.readLine()) != null)
          {
              // Per-record try: a failing record is printed, and the next line is processed.
              try
              {
                  reccntrI++;
                  System.out.println();
                  System.out.println("Processing teacher.txt conversion record:  "+reccntrI);

                  String fullEmpNameS = "";
                  String empLastNameS = "";
                  String empFirstNameS = "";
                  String empMidNameS = "";
                  String ssnS = "";
                  String dobS = "";
                  String raceS = "";
                  String sexS = "";
                  String addrS = "";
                  String cityS = "";
                  String stateS = "";
                  String zipS = "";
                  String zip4S = "";
                  String date1stEmplS = "";
                  String date1stTermS = "";
                  String firstReemplS = "";
                  String secondTermS = "";
                  String secondReemplS = "";
                  String thirdTermS = "";
                  String certHolderS = "";
                  String permCertTypeS = "";
                  String certNumS = "";
                  String highestDegS = "";
                  String bsbaS = "";
                  String msmaS = "";
                  String plus30S = "";
                  String spedS = "";
                  String phdeddS = "";
                  String certArea1 = "";
                  String certArea2 = "";
                  String certArea3 = "";
                  String certArea4 = "";
                  String certArea5 = "";
                  String certArea6 = "";
                  String certArea7 = "";
                  String certArea8 = "";
                  String certArea9 = "";
                  String certArea10 = "";
                  String positionS = "";
                  String yrsExpS = "";
                  String majorBaS = "";
                  String majorMaS = "";
                  String majorPlus30S = "";
                  String majorSpS = "";
                  String majorEddS = "";
                  String yearBaS = "";
                  String yearMaS = "";
                  String yearPlus30S = "";
                  String yearSpS = "";
                  String yearEddS = "";
                  String militaryS = "";
                  String evalDateS = "";
                  String empTypeS = "";
                  String educLevelS = "";
                  String retireCodeS = "";
                  String staffidnumS = "";
                  String schoolNumS = "";
                  String tempSSNS = "";
                  String tempDateS = "";
                  String distSchS = "";
                  String distS = "";
                  String certnoS = "";
                  String empclassS = "";
                  String retEmpCodeS = "";
                  String retempS = "";
                  String tempCertTypeS = "";
                  String tempCertNumS = "";
                  String schoolDegObtainedS = "";
                  String employeeCodeS = "";
                  String objS = "";
                  String functS = "";
                  String origEmployeeCodeS = "";
                  String objfunctS = "";
                  String pareaS = "";
                  String npa = "";
                  String npx = "";

                  // Splits on "%". countTokens gives the number of delimiters, so adding 1 yields
                  // the field count; for example, "a%b%c" has 3 fields.
                  mStringTokenizer teatok = new mStringTokenizer(line,"%");
                  int tokcntI = teatok.countTokens() + 1;
                  int hyphenLocI = -1;
                  int phoneHyphenLocI = -1;
                  int lenI = 0;
                  int distSchLenI = 0;

                  float hrsWeekF = 0;

                  boolean dobValid = false;
                  boolean date1stEmplValid = false;
                  boolean date1stTermValid = false;
                  boolean datefirstReemplValid = false;
                  boolean datesecondTermValid = false;
                  boolean datesecondReemplValid = false;
                  boolean datethirdTermValid = false;
                  boolean dateevalDateValid = false;
                  boolean hrsWeekNull = false;

                  java.sql.Date dobD = null;
                  java.sql.Date date1stEmplD = null;
                  java.sql.Date date1stTermD = null;
                  java.sql.Date date1stReemplD = null;
                  java.sql.Date datesecondTermD = null;
                  java.sql.Date datesecondReemplD = null;
                  java.sql.Date datethirdTermD = null;
                  java.sql.Date dateevalD = null;

                  // Fields are handled by position, 0 to 57; any further fields reach the default
                  // branch and are reported.
                  for(int tI = 0; tI < tokcntI; tI++)
                  {
                      String singleFieldS = teatok.nextToken();
                      // "00/00/00" is treated as an empty field, so such dates are skipped.
                      if(singleFieldS == null || singleFieldS.equals("00/00/00") == true) { singleFieldS = ""; }

											if(singleFieldS.equals("") == false)
											{
												// Cleaning before the switch: double quotes are
												// removed, single quotes become backquotes, and
												// asterisks and ampersands become spaces. Later SQL
												// text therefore holds no single quotes from the
												// file.
												if(singleFieldS.indexOf("\"") > -1) { singleFieldS = singleFieldS.replaceAll("\"",""); }
												if(singleFieldS.indexOf("'") > -1) { singleFieldS = singleFieldS.replaceAll("'","`"); }
												if(singleFieldS.indexOf("*") > -1) { singleFieldS = singleFieldS.replace("*"," "); }
												if(singleFieldS.indexOf("&") > -1) { singleFieldS = singleFieldS.replaceAll("&"," "); }
											}

                      switch(tI)
                      {
                          case 0:  // full name
                              fullEmpNameS = singleFieldS;
                              if(fullEmpNameS == null) { fullEmpNameS = ""; }
                              fullEmpNameS = fullEmpNameS.trim();

                              // Name field "LAST, FIRST MID": the text before the comma is the
                              // last name. After it, the first space splits the first name from
                              // the rest, which becomes the middle name, so "LAST, FIRST MID X"
                              // gives middle "MID X". Without a comma, the whole field is the last
                              // name.
                              int commaPosI = fullEmpNameS.indexOf(",",0);
                              if(commaPosI > -1)
                              {
                                  try
                                  {
                                      empLastNameS = fullEmpNameS.substring(0,commaPosI);
                                      if(empLastNameS == null) { empLastNameS = ""; }
                                      empLastNameS = empLastNameS.trim();
                                      String restS = fullEmpNameS.substring(commaPosI + 1,fullEmpNameS.length());
                                      if(restS == null) { restS = ""; }
                                      restS = restS.trim();
                                      int spacePos1I = -1;
                                      try
                                      {
                                          spacePos1I = restS.indexOf(" ",0);
                                          if(spacePos1I > -1)
                                          {
                                              empFirstNameS = restS.substring(0,spacePos1I);
                                              if(empFirstNameS == null) { empFirstNameS = ""; }
                                              empFirstNameS = empFirstNameS.trim();

                                              empMidNameS = restS.substring(spacePos1I + 1,restS.length());
                                              if(empMidNameS == null) { empMidNameS = ""; }
                                              empMidNameS = empMidNameS.trim();
                                          }
                                          else
                                          {
                                              // With no space after the comma, everything after it
                                              // is the first name and the middle name is empty.
                                              empFirstNameS = fullEmpNameS.substring(commaPosI + 1,fullEmpNameS.length());
                                              if(empFirstNameS == null) { empFirstNameS = ""; }
                                              empFirstNameS = empFirstNameS.trim();
                                              empMidNameS = "";
                                          }
                                      }
                                      catch(Exception e)
                                      {
                                        e.printStackTrace();
                                          System.out.println("exception getmidname is:  "+e);
                                      }
                                  }
                                  catch(Exception e)
                                  {
                                    e.printStackTrace();
                                      empLastNameS = "";
                                      empFirstNameS = "";
                                      empMidNameS = "";
                                  }
                              }
                              else
                              {
                                  empLastNameS = fullEmpNameS;
                                  empFirstNameS = "";
                                  empMidNameS = "";
                              }
                              break;
                          case 1:  // ssn
                              ssnS = singleFieldS;
                              // Hyphens are removed piece by piece. For "123-45-6789" the loop
                              // collects "123", then "45", and the remaining "6789" is appended,
                              // giving "123456789".
                              if(ssnS.indexOf("-",0) > -1)
                              {
                                  String ssnFirstPartS = "";
                                  String ssnRestS = ssnS;
                                  String newSsnS = "";
                                  int newHyphenLocI = ssnS.indexOf("-",0);
                                  boolean hyphenExistsB = true;
                                  do
                                  {
                                      if(newHyphenLocI > 0)
                                      {
                                          ssnFirstPartS = ssnRestS.substring(0,newHyphenLocI);
                                          ssnRestS = ssnRestS.substring(newHyphenLocI + 1,ssnRestS.length());
                                      }
                                      else
                                      {
                                          // A hyphen at the start of the remaining text
                                          // contributes nothing and is skipped.
                                          ssnFirstPartS = "";
                                          ssnRestS = ssnRestS.substring(1,ssnRestS.length());
                                      }
                                      newHyphenLocI = ssnRestS.indexOf("-",0);
                                      if(newHyphenLocI < 0)
                                      {
                                          hyphenExistsB = false;
                                      }
                                      newSsnS = newSsnS + ssnFirstPartS;
                                  }
                                  while(hyphenExistsB);

                                  // When only leading hyphens were found, newSsnS is empty and the
                                  // remaining text alone is kept.
                                  if(!newSsnS.equals("") == true)
                                  {
                                      ssnS = newSsnS + ssnRestS;
                                  }
                                  else
                                  {
                                      ssnS = ssnFirstPartS + ssnRestS;
                                  }
                              }
                              if(ssnS == null) { ssnS = ""; }
                              ssnS = ssnS.trim();
                              break;
                          case 2:  // dob
                              if(!singleFieldS.equals(""))
                              {
                                  // convertMyDate handles only dates containing slashes and
                                  // returns null otherwise, which marks the date invalid.
                                  tempDateS = convertMyDate(singleFieldS,tI,"Birth Date");
                                  if(tempDateS == null)
                                  {
                                      dobS = null;
                                      dobValid = false;
                                  }
                                  else
                                  {
                                      if(!tempDateS.equals(""))
                                      {
                                          try
                                          {
                                              // getYrMthDay writes the shared myYear, myMonth and
                                              // myDay fields, which are read right away to build
                                              // yyyy-mm-dd. Date.valueOf throws on a malformed
                                              // string, and the catch then marks the date invalid.
                                              getYrMthDay(tempDateS, tI, "Birth Date", true);
                                              tempDateS = myYear + "-" + myMonth + "-" + myDay;
                                              dobD = java.sql.Date.valueOf(tempDateS);
                                              dobValid = true;
                                          }
                                          catch(Exception dateEx1)
                                          {
                                              dobS = null;
                                              dobValid = false;
                                          }
                                      }
                                      else
                                      {
                                          dobS = null;
                                          dobValid = false;
                                      }
                                  }
                              }
                              else
                              {
                                  dobS = null;
                                  dobValid = false;
                              }
                              break;
                          case 3:  // race
                              raceS = singleFieldS;
                              if(raceS == null) { raceS = ""; }
                              raceS = raceS.trim();
															// Race is translated through the race section; an
															// unknown code becomes "".
															raceS = convertEthnic(raceS,ethnicV);
                              if(raceS == null) { raceS = ""; }
                              raceS = raceS.trim();
                              break;
                          case 4:  // sex
                              sexS = singleFieldS;
                              break;
                          case 5:  // address
                              addrS = singleFieldS;
                              break;
                          case 6:  // city
                              cityS = singleFieldS;
                              break;
                          case 7:  // state
                              stateS = singleFieldS;
                              break;
                          case 8:  // zip code
                              zipS = singleFieldS;
                              zip4S = "";
                              try
                              {
                                  // Example: "12345-6789" gives zip "12345" and zip4 "6789".
                                  // "12345" alone fails on the second substring and leaves zip4
                                  // empty. A shorter value keeps the whole field as the zip.
                                  zipS = singleFieldS.substring(0,5);
                                  zip4S = singleFieldS.substring(6,10);
                              }
                              catch(Exception e)
                              {
                              }
                              break;
                          case 9:   // first empl. date
                              if(!singleFieldS.equals(""))
                              {
                                  // Same conversion as the birth date, but getYrMthDay gets false
                                  // here, so the year goes through the non-birth-date mode.
                                  tempDateS = convertMyDate(singleFieldS,tI,"First Employeed Date");
                                  if(tempDateS == null)
                                  {
                                      date1stEmplS = null;
                                      date1stEmplValid = false;
                                  }
                                  else
                                  {
                                      if(!tempDateS.equals(""))
                                      {
                                          try
                                          {
                                              getYrMthDay(tempDateS, tI, "First Employeed Date", false);
                                              tempDateS = myYear + "-" + myMonth + "-" + myDay;
                                              date1stEmplD = java.sql.Date.valueOf(tempDateS);
                                              date1stEmplValid = true;
                                          }
                                          catch(Exception dateEx2)
                                          {
                                              date1stEmplS = null;
                                              date1stEmplValid = false;
                                          }
                                      }
                                      else
                                      {
                                          date1stEmplS = null;
                                          date1stEmplValid = false;
                                      }
                                  }
                              }
                              else
                              {
                                  date1stEmplS = null;
                                  date1stEmplValid = false;
                              }
                              break;
                          case 10:  // first term date
                              if(!singleFieldS.equals(""))
                              {
                                  tempDateS = convertMyDate(singleFieldS,tI,"First Terminated Date");
                                  if(tempDateS == null)
                                  {
                                      date1stTermS = null;
                                      date1stTermValid = false;
                                  }
                                  else
                                  {
                                      if(!tempDateS.equals(""))
                                      {
                                          try
                                          {
                                              getYrMthDay(tempDateS, tI, "First Terminated Date", false);
                                              tempDateS = myYear + "-" + myMonth + "-" + myDay;
                                              date1stTermD = java.sql.Date.valueOf(tempDateS);
                                              date1stTermValid = true;
                                          }
                                          catch(Exception dateEx2)
                                          {
                                              date1stTermS = null;
                                              date1stTermValid = false;
                                          }
                                      }
                                      else
                                      {
                                          date1stTermS = null;
                                          date1stTermValid = false;
                                      }
                                  }
                              }
                              else
                              {
                                  date1stTermS = null;
                                  date1stTermValid = false;
                              }
                              break;
                          case 11:  // first reempl date
                              if(!singleFieldS.equals(""))
                              {
                                  tempDateS = convertMyDate(singleFieldS,tI,"First Re-employment Date");
                                  if(tempDateS == null)
                                  {
                                      firstReemplS = null;
                                      datefirstReemplValid = false;
                                  }
                                  else
                                  {
                                      if(!tempDateS.equals(""))
                                      {
                                          try
                                          {
                                              getYrMthDay(tempDateS, tI, "First Re-employment Date", false);
                                              tempDateS = myYear + "-" + myMonth + "-" + myDay;
                                              date1stReemplD = java.sql.Date.valueOf(tempDateS);
                                              datefirstReemplValid = true;
                                          }
                                          catch(Exception dateEx3)
                                          {
                                              firstReemplS = null;
                                              datefirstReemplValid = false;
                                          }
                                      }
                                      else
                                      {
                                          firstReemplS = null;
                                          datefirstReemplValid = false;
                                      }
                                  }
                              }
                              else
                              {
                                  firstReemplS = null;
                                  datefirstReemplValid = false;
                              }
                              break;
                          case 12:  // second term date
                              if(!singleFieldS.equals(""))
                              {
                                  tempDateS = convertMyDate(singleFieldS,tI,"Second Termination Date");
                                  if(tempDateS == null)
                                  {
                                      secondTermS = null;
                                      datesecondTermValid = false;
                                  }
                                  else
                                  {
                                      if(!tempDateS.equals(""))
                                      {
                                          try
                                          {
                                              getYrMthDay(tempDateS, tI, "Second Termination Date", false);
                                              tempDateS = myYear + "-" + myMonth + "-" + myDay;
                                              datesecondTermD = java.sql.Date.valueOf(tempDateS);
                                              datesecondTermValid = true;
                                          }
                                          catch(Exception dateEx4)
                                          {
                                              secondTermS = null;
                                              datesecondTermValid = false;
                                          }
                                      }
                                      else
                                      {
                                          secondTermS = null;
                                          datesecondTermValid = false;
                                      }
                                  }
                              }
                              else
                              {
                                  secondTermS = null;
                                  datesecondTermValid = false;
                              }
                              break;
                          case 13:  // second reempl date
                              if(!singleFieldS.equals(""))
                              {
                                  tempDateS = convertMyDate(singleFieldS,tI,"Second Re-employment Date");
                                  if(tempDateS == null)
                                  {
                                      secondReemplS = null;
                                      datesecondReemplValid = false;
                                  }
                                  else
                                  {
                                      if(!tempDateS.equals(""))
                                      {
                                          try
                                          {
                                              getYrMthDay(tempDateS, tI, "Second Re-employment Date", false);
                                              tempDateS = myYear + "-" + myMonth + "-" + myDay;
                                              datesecondReemplD = java.sql.Date.valueOf(tempDateS);
                                              datesecondReemplValid = true;
                                          }
                                          catch(Exception dateEx5)
                                          {
                                              secondReemplS = null;
                                              datesecondReemplValid = false;
                                          }
                                      }
                                      else
                                      {
                                          secondReemplS = null;
                                          datesecondReemplValid = false;
                                      }
                                  }
                              }
                              else
                              {
                                  secondReemplS = null;
                                  datesecondReemplValid = false;
                              }
                              break;
                          case 14:  // third term date
                              if(!singleFieldS.equals(""))
                              {
                                  tempDateS = convertMyDate(singleFieldS,tI,"Third Termination Date");
                                  if(tempDateS == null)
                                  {
                                      thirdTermS = null;
                                      datethirdTermValid = false;
                                  }
                                  else
                                  {
                                      if(!tempDateS.equals(""))
                                      {
                                          try
                                          {
                                              getYrMthDay(tempDateS, tI, "Third Termination Date", false);
                                              tempDateS = myYear + "-" + myMonth + "-" + myDay;
                                              datethirdTermD = java.sql.Date.valueOf(tempDateS);
                                              datethirdTermValid = true;
                                          }
                                          catch(Exception dateEx6)
                                          {
                                              thirdTermS = null;
                                              datethirdTermValid = false;
                                          }
                                      }
                                      else
                                      {
                                          thirdTermS = null;
                                          datethirdTermValid = false;
                                      }
                                  }
                              }
                              else
                              {
                                  thirdTermS = null;
                                  datethirdTermValid = false;
                              }
                              break;
                          case 15:  // permanent certificate holder
                              certHolderS = singleFieldS;
                              // A certificate "TYPE-NUMBER" is split at the first hyphen; without
                              // a hyphen, both parts stay empty.
                              hyphenLocI = certHolderS.indexOf("-",0);
                              try
                              {
                                  if(hyphenLocI > -1)
                                  {
                                      permCertTypeS = certHolderS.substring(0,hyphenLocI);
                                      certNumS = certHolderS.substring(hyphenLocI + 1,certHolderS.length());
                                  }
                                  else
                                  {
                                      permCertTypeS = "";
                                      certNumS = "";
                                  }
                              }
                              catch(Exception holdEx)
                              {
                                  permCertTypeS = "";
                                  certNumS = "";
                              }
                              if(permCertTypeS.equals("") && certNumS.equals("")) { }
                              else
                              {
                                  System.out.println(reccntrI+" - permCertTypeS is:  "+permCertTypeS+" - certNumS is:  "+certNumS);
                              }
                              break;
                          case 16:  // temporary certificate holder
                              // The temporary certificate is split the same way into its own pair.
                              certHolderS = singleFieldS;
                              hyphenLocI = certHolderS.indexOf("-",0);
                              try
                              {
                                  if(hyphenLocI > -1)
                                  {
                                      tempCertTypeS = certHolderS.substring(0,hyphenLocI);
                                      tempCertNumS = certHolderS.substring(hyphenLocI + 1,certHolderS.length());
                                  }
                                  else
                                  {
                                      tempCertTypeS = "";
                                      tempCertNumS = "";
                                  }
                              }
                              catch(Exception holdEx2)
                              {
                                  tempCertTypeS = "";
                                  tempCertNumS = "";
                              }
                              break;
                          case 17:  // highest degree
                              highestDegS = singleFieldS;
                              break;
                          case 18:  // bsba
                              bsbaS = singleFieldS;
                              // The highest degree takes the first non-empty value among fields 18
                              // to 22 when field 17 is empty.
                              if(!bsbaS.equals("") && highestDegS.equals("")) { highestDegS = bsbaS; }
                              break;
                          case 19:  // msma
                              msmaS = singleFieldS;
                              if(!msmaS.equals("") && highestDegS.equals("")) { highestDegS = msmaS; }
                              break;
                          case 20:  // plus 30
                              plus30S = singleFieldS;
                              if(!plus30S.equals("") && highestDegS.equals("")) { highestDegS = plus30S; }
                              break;
                          case 21:  // sped
                              spedS = singleFieldS;
                              if(!spedS.equals("") && highestDegS.equals("")) { highestDegS = spedS; }
                              break;
                          case 22:  // phd/edd
                              phdeddS = singleFieldS;
                              if(!phdeddS.equals("") && highestDegS.equals("")) { highestDegS = phdeddS; }
                              break;
                          case 23:  // cert area 1
                              certArea1 = singleFieldS;
                              // Certificate areas are only logged when present.
                              if(!certArea1.equals("")) { System.out.println(reccntrI+" - certArea1 is:  "+certArea1); }
                              break;
                          case 24:  // cert area 2
                              certArea2 = singleFieldS;
                              if(!certArea2.equals("")) { System.out.println(reccntrI+" - certArea2 is:  "+certArea2); }
                              break;
                          case 25:  // cert area 3
                              certArea3 = singleFieldS;
                              if(!certArea3.equals("")) { System.out.println(reccntrI+" - certArea3 is:  "+certArea3); }
                              break;
                          case 26:  // cert area 4
                              certArea4 = singleFieldS;
                              if(!certArea4.equals("")) { System.out.println(reccntrI+" - certArea4 is:  "+certArea4); }
                              break;
                          case 27:  // cert area 5
                              certArea5 = singleFieldS;
                              if(!certArea5.equals("")) { System.out.println(reccntrI+" - certArea5 is:  "+certArea5); }
                              break;
                          case 28:  // cert area 6
                              certArea6 = singleFieldS;
                              if(!certArea6.equals("")) { System.out.println(reccntrI+" - certArea6 is:  "+certArea6); }
                              break;
                          case 29:  // cert area 7
                              certArea7 = singleFieldS;
                              if(!certArea7.equals("")) { System.out.println(reccntrI+" - certArea7 is:  "+certArea7); }
                              break;
                          case 30:  // cert area 8
                              certArea8 = singleFieldS;
                              if(!certArea8.equals("")) { System.out.println(reccntrI+" - certArea8 is:  "+certArea8); }
                              break;
                          case 31:  // cert area 9
                              certArea9 = singleFieldS;
                              if(!certArea9.equals("")) { System.out.println(reccntrI+" - certArea9 is:  "+certArea9); }
                              break;
                          case 32:  // cert area 10
                              certArea10 = singleFieldS;
                              if(!certArea10.equals("")) { System.out.println(reccntrI+" - certArea10 is:  "+certArea10); }
                              break;
                          case 33:  // position
                              positionS = singleFieldS;
                              break;
                          case 34:  // yrs exp
                              yrsExpS = singleFieldS;
                              if(yrsExpS == null) { yrsExpS = ""; }
                              yrsExpS = yrsExpS.trim();
                              // Empty experience counts as zero years.
                              if(yrsExpS.equals("")) { yrsExpS = "0"; }
                              break;
                          case 35:  // school deg obtained
                              schoolDegObtainedS = singleFieldS;
                              break;
                          case 36:  // major ba
                              majorBaS = singleFieldS;
                              break;
                          case 37:  // major ma
                              majorMaS = singleFieldS;
                              break;
                          case 38:  // major plus 30
                              majorPlus30S = singleFieldS;
                              break;
                          case 39:  // major sp
                              majorSpS = singleFieldS;
                              break;
                          case 40:  // major edd/phd
                              majorEddS = singleFieldS;
                              break;
                          case 41:  // year ba
                              yearBaS = singleFieldS;
                              if(!yearBaS.equals(""))
                              {
                                  try
                                  {
                                      // Degree years go through Fix2000.centuryReturn with mode 3;
                                      // an exception leaves the year empty.
                                      yearBaS = Fix2000.centuryReturn(yearBaS,3);
                                  }
                                  catch(Exception yearEx)
                                  {
                                      yearBaS = "";
                                  }
                              }
                              break;
                          case 42:  // year ma
                              yearMaS = singleFieldS;
                              if(!yearMaS.equals(""))
                              {
                                  try
                                  {
                                      yearMaS = Fix2000.centuryReturn(yearMaS,3);
                                  }
                                  catch(Exception yearEx)
                                  {
                                      yearMaS = "";
                                  }
                              }
                              break;
                          case 43:  // year plus 30
                              yearPlus30S = singleFieldS;
                              if(!yearPlus30S.equals(""))
                              {
                                  try
                                  {
                                      yearPlus30S = Fix2000.centuryReturn(yearPlus30S,3);
                                  }
                                  catch(Exception yearEx)
                                  {
                                      yearPlus30S = "";
                                  }
                              }
                              break;
                          case 44:  // year sp
                              yearSpS = singleFieldS;
                              if(!yearSpS.equals(""))
                              {
                                  try
                                  {
                                      yearSpS = Fix2000.centuryReturn(yearSpS,3);
                                  }
                                  catch(Exception yearEx)
                                  {
                                      yearSpS = "";
                                  }
                              }
                              break;
                          case 45:  // year edd/phd
                              yearEddS = singleFieldS;
                              if(!yearEddS.equals(""))
                              {
                                  try
                                  {
                                      yearEddS = Fix2000.centuryReturn(yearEddS,3);
                                  }
                                  catch(Exception yearEx)
                                  {
                                      yearEddS = "";
                                  }
                              }
                              break;
                          case 46:  // military
                              militaryS = singleFieldS;
                              break;
                          case 47:   // evaluation date
                              if(!singleFieldS.equals(""))
                              {
                                  tempDateS = convertMyDate(singleFieldS,tI,"Evalution Date");
                                  if(tempDateS == null)
                                  {
                                      evalDateS = null;
                                      dateevalDateValid = false;
                                  }
                                  else
                                  {
                                      if(!tempDateS.equals(""))
                                      {
                                          try
                                          {
                                              getYrMthDay(tempDateS, tI, "Evalution Date", false);
                                              tempDateS = myYear + "-" + myMonth + "-" + myDay;
                                              dateevalD = java.sql.Date.valueOf(tempDateS);
                                              dateevalDateValid = true;
                                          }
                                          catch(Exception dateEx7)
                                          {
                                              evalDateS = null;
                                              dateevalDateValid = false;
                                          }
                                      }
                                      else
                                      {
                                          evalDateS = null;
                                          dateevalDateValid = false;
                                      }
                                  }
                              }
                              else
                              {
                                  evalDateS = null;
                                  dateevalDateValid = false;
                              }
                              break;
                          case 48:  // phone number
                              try
                              {
                                  if(singleFieldS == null) { singleFieldS = ""; }
                                  singleFieldS = singleFieldS.trim();
                                  // Phone layouts: with a hyphen, an 11-character value such as
                                  // "601-5550123" gives area "601" and puts the rest in npa, while
                                  // other hyphenated values are split at the hyphen into npa and
                                  // npx. Without a hyphen, ten digits split 3-3-4, and anything
                                  // else goes whole into npa.
                                  phoneHyphenLocI = singleFieldS.indexOf("-",0);
                                  pareaS = "";
                                  npa = "";
                                  npx = "";
                                  if(phoneHyphenLocI > -1)
                                  {
                                      if(singleFieldS.length() == 11)
                                      {
                                          pareaS = singleFieldS.substring(0,phoneHyphenLocI);
                                          npa = singleFieldS.substring(phoneHyphenLocI + 1,singleFieldS.length());
                                      }
                                      else if(singleFieldS.length() == 8)
                                      {
                                          npa = singleFieldS.substring(0,phoneHyphenLocI);
                                          npx = singleFieldS.substring(phoneHyphenLocI + 1,singleFieldS.length());
                                      }
                                      else
                                      {
                                          npa = singleFieldS.substring(0,phoneHyphenLocI);
                                          npx = singleFieldS.substring(phoneHyphenLocI + 1,singleFieldS.length());
                                      }
                                  }
                                  else
                                  {
                                      if(singleFieldS.length() == 10)
                                      {
                                        try
                                        {
                                          pareaS = singleFieldS.substring(0,3);
                                          npa = singleFieldS.substring(3,6);
                                          npx = singleFieldS.substring(6,singleFieldS.length());
                                        }
                                        catch(Exception e)
                                        {
                                          e.printStackTrace();
                                          System.out.println("exception e is:  "+e);
                                        }
                                      }
                                      else
                                      {
                                          // Values that are not ten digits, including an empty
                                          // one, go into npa unchanged.
                                          npa = singleFieldS;
                                      }
                                  }
                              }
                              catch(Exception phoneEx)
                              {
                                  npa = "";
                                  npx = "";
                              }
                              break;
                          case 49:  // full/part
                              empTypeS = singleFieldS;
                              break;
                          case 50:  // hrs/week
                              lenI = 0;
                              hrsWeekF = 0;
                              try
                              {
                                if(singleFieldS != null) { singleFieldS = singleFieldS.trim(); }
                                lenI = singleFieldS.length();
                                if(lenI > 2)
                                {
                                  // The field holds hundredths without a point: "4000" becomes
                                  // "40.00" (40.0) and "375" becomes "3.75". Values of two
                                  // characters or fewer are read as whole hours.
                                  singleFieldS = singleFieldS.substring(0,(lenI - 2)) + "." + singleFieldS.substring((lenI - 2));
                                }
                                // Empty means the hours were not given. An unparsable value counts
                                // as zero.
                                if(singleFieldS.trim().equals("") || singleFieldS == null)
                                {
                                  hrsWeekNull = true;
                                }
                                else
                                {
                                  try
                                  {
                                    hrsWeekNull = false;
                                    Float tempFloat = new Float(singleFieldS);
                                    hrsWeekF = tempFloat.floatValue();
                                  }
                                  catch(Exception floatEx)
                                  {
                                    hrsWeekNull = false;
                                    Float hrsWeekZeroFloat = new Float("0");
                                    hrsWeekF = hrsWeekZeroFloat.floatValue();
                                  }
                                }
                              }
                              catch(Exception e)
                              {
                                e.printStackTrace();
                                  System.out.println("Exception e is: "+e.toString());
                                  hrsWeekNull = false;
                                  Float hrsWeekZeroFloat = new Float("0");
                                  hrsWeekF = hrsWeekZeroFloat.floatValue();
                              }
                              break;
                          case 51:  // educ level
                              try
                              {
                                  educLevelS = singleFieldS;
                                  if(educLevelS == null) { educLevelS = ""; }
                                  educLevelS = educLevelS.trim();
                                  if(educLevelS.equals("") == false)
                                  {
                                      // Translated through the education section; unknown codes
                                      // become "".
                                      educLevelS = convertEduLvl(educLevelS,eduLvlV);
																			System.out.println("on teacher.txt record:  "+reccntrI+" - educLevelS for this employee is:  "+educLevelS);
                                  }
                              }
                              catch(Exception educEx)
                              {
                                  educLevelS = "";
                              }
                              break;
                          case 52:  // ret code
                              retireCodeS = singleFieldS;
                              break;
                          case 53:  // staff id
                              staffidnumS = singleFieldS;
                              if(staffidnumS == null) { staffidnumS = ""; }
                              staffidnumS = staffidnumS.trim();
                              // The staff ID is replaced by the last six digits of a
                              // nine-character SSN, so "123456789" gives "456789". This relies on
                              // field 1 having been parsed earlier in the same record.
                              String tmpssnS = ssnS;
                              if(tmpssnS == null) { tmpssnS = ""; }
                              tmpssnS = tmpssnS.trim();
                              if(!tmpssnS.equals(""))
                              {
                                String tmpsixS = "";
                                try
                                {
                                  if(tmpssnS.length() == 9)
                                  {
                                    tmpsixS = tmpssnS.substring((tmpssnS.length() - 6),tmpssnS.length());
                                    staffidnumS = tmpsixS;
                                  }
                                }
                                catch(Exception e)
                                {
                                  e.printStackTrace();
                                  System.out.println("in 'updatecontractdataFromTeacherTxt', exception e is:  "+e.toString());
                                }
                              }
                              break;
                          case 54:  // dist/sch
                              try
                              {
                                  // The first three characters are the district and the rest is
                                  // the school number, left-padded to three digits, so "0535"
                                  // gives "053" and "005". Values of two characters or fewer fall
                                  // back to the configured district and school "000".
                                  distSchS = singleFieldS;
                                  distSchLenI = distSchS.length();
                                  if(distSchLenI > 2)
                                  {
                                    try
                                    {
                                      distS = distSchS.substring(0,3);
                                      schoolNumS = distSchS.substring(3,distSchLenI);
                                      if(schoolNumS.length() < 3)
                                      {
                                        do
                                        {
                                          schoolNumS = "0"+schoolNumS;
                                        }
                                        while(schoolNumS.length() < 3);
                                      }
                                    }
                                    catch(Exception getdistschex)
                                    {
                                      distS = myDistnum;
                                      schoolNumS = "000";
                                    }
                                  }
                                  else
                                  {
                                    distS = myDistnum;
                                    schoolNumS = "000";
                                  }
                              }
                              catch(Exception schEx)
                              {
                                  distS = myDistnum;
                                  schoolNumS = "";
                              }
                              break;
                          case 55:  // emp class
                              empclassS = singleFieldS;
                              if(empclassS == null) { empclassS = ""; }
                              empclassS = empclassS.trim();
                              // Left-padded with zeros to three characters, so "7" becomes "007"
                              // and an empty field "000".
                              if(empclassS.length() < 3)
                              {
                                do
                                {
                                  empclassS = "0"+empclassS;
                                }
                                while(empclassS.length() < 3);
                              }
                              break;
                          case 56:  // employee code
                              employeeCodeS = singleFieldS;
                              try
                              {
                              	// Only the first character counts, and a character outside the
                              	// listed set becomes "O". An empty field makes substring throw,
                              	// which leaves the code empty.
                              	String singleCodeS = employeeCodeS.substring(0,1);
                                if(singleCodeS == null) { singleCodeS = ""; }
                                singleCodeS = singleCodeS.trim();
                              	employeeCodeS = singleCodeS;
	                              employeeCodeS = employeeCodeS.trim();

                  	            if(
                                  !employeeCodeS.equals("T")
                  	            &&
    	                          !employeeCodeS.equals("S")
    	                          &&
      	                        !employeeCodeS.equals("D")
      	                        &&
        	                      !employeeCodeS.equals("A")
        	                      &&
          	                    !employeeCodeS.equals("C")
                                &&
                                !employeeCodeS.equals("N")
                                &&
                                !employeeCodeS.equals("P")
                                &&
                                !employeeCodeS.equals("J")
                                &&
                                !employeeCodeS.equals("L")
                                &&
                                !employeeCodeS.equals("R")
            	                 )
              	              {
                	              employeeCodeS = "O";
                  	          }
                              }
                              catch(Exception convEx)
                              {
                                employeeCodeS = "";
                              }
                              // Runs after field 54 has set distS and schoolNumS; district "053"
                              // with school "000" forces the code "S".
                              if(distS.equals("053") == true)
                              {
                                  if(schoolNumS.equals("000") == true) { employeeCodeS = "S"; }
                              }
                              if(employeeCodeS == null) { employeeCodeS = ""; }
                              employeeCodeS = employeeCodeS.trim();
                              break;
                          case 57:  // obj merged with func
                              objfunctS = singleFieldS;
                              if(objfunctS == null) { objfunctS = ""; }
                              objfunctS = objfunctS.trim();
                              // Left-padded to seven digits and later split into a three-digit
                              // object and the function, so "121000" becomes "0121000", object
                              // "012" and function "1000".
                              if(objfunctS.length() < 7)
                              {
                                do
                                {
                                  objfunctS = "0"+objfunctS;
                                }
                                while(objfunctS.length() < 7);
                              }
                              break;
													default:
														// Fields past position 57 are reported and otherwise
														// ignored.
														System.out.println("The import file has too many elements for this record counter (reccntrI):  "+reccntrI+" max "+"should be 0 through 57");
          	        }
                  }

                  // Converted once here, after all the degree fields have been seen.
                  if(!highestDegS.equals("") == true)
                  {
                      System.out.println();
                      System.out.println(reccntrI+" - highestDegS is:  "+highestDegS);
                      highestDegS = convertEduLvl(highestDegS,eduLvlV);
                      System.out.println("Converted it to:  "+highestDegS);
                  }

                  // Looks up the existing row by SSN. When none exists, the array entries are
                  // null, and the parseInt below throws, so no contract is written for that
                  // record.
                  String[] empinfo = getDemographicsFromHR(ssnS);
                  // Indexes follow getDemographicsFromHR: 11 status, 12 retiree, 14 highest
                  // education, 15 race, 16 sex.
                  String empStatusCode = empinfo[11];
                  String existretireeCodeS = empinfo[12];
                  String existhighestDegS = empinfo[14];
                  String existraceS = empinfo[15];
                  String existsexS = empinfo[16];
                  if(empStatusCode == null) { empStatusCode = ""; }
                  empStatusCode = empStatusCode.trim();
                  if(existretireeCodeS == null) { existretireeCodeS = ""; }
                  existretireeCodeS = existretireeCodeS.trim();
                  if(existhighestDegS == null) { existhighestDegS = ""; }
                  existhighestDegS = existhighestDegS.trim();
                  if(existraceS == null) { existraceS = ""; }
                  existraceS = existraceS.trim();
                  if(existsexS == null) { existsexS = ""; }
                  existsexS = existsexS.trim();

                  // Incoming education wins when present, while the stored race and sex win when
                  // present; the incoming race and sex only fill blanks.
                  String hdegS = existhighestDegS;
                  if(!highestDegS.equals("") == true) { hdegS = highestDegS; }
                  String insraceS = existraceS;
                  if(insraceS.equals("") == true) { insraceS = raceS; }
                  String inssexS = existsexS;
                  if(inssexS.equals("") == true) { inssexS = sexS; }

                  Vector pephqareaV = new Vector(1,1);
                	// Called with an empty area list and false, so no HQ area columns are touched.
                	// The status written is the stored one read above.
                	updateDemographic2(empStatusCode, existretireeCodeS, retireCodeS, hdegS, insraceS, inssexS, ssnS, pephqareaV, false);

                  String info1S = empinfo[1];
                  int pinfoRecnumI = Integer.parseInt(info1S);
                  if(pinfoRecnumI > 0)
                  {
                      if(distSchS == null) { distSchS = ""; }
                			distSchS = distSchS.trim();

                  		// Contract dates run from July 1 of centuryS to June 30 of the next year,
                  		// so "2024" gives "07012024" and "06302025". If the parsed year is
                  		// negative, both dates stay empty.
                  		int year = pePersonnelFunctions.parseInteger(centuryS);
                  		String begDateS = "";
                  		String endDateS = "";
                  		// contract runs from July 1st to June 30th of the following year
                  		if (year > -1)
                  		{
      	              	begDateS = "0701" + year;
      	              	endDateS = "0630" + ++year;
                  		}

          	        try
            	      {
                	  			// An empty object/function is replaced with zeros, giving object
                	  			// "000" and function "0000".
                	  			if (objfunctS.equals("") == true) { objfunctS = "0000000"; }
                    		if(objfunctS.length() > 2)
                    		{
              	        	objS = objfunctS.substring(0,3);
                    		}
                    		if(objS == null) { objS = ""; }
                    		objS = objS.trim();
                    		if(objfunctS.length() > 3)
                    		{
              	        	functS = objfunctS.substring(3,objfunctS.length());
                    		}
                    		if(functS == null) { functS = ""; }
                    		functS = functS.trim();

      	    	        }
        	        	catch(Exception e)
          	      	{
          	      		e.printStackTrace();
              	  		System.out.println("in method 'updatecontractdataFromTeacherTxt', exception 'e' is:  "+e.toString());
                		}

                      // The site is the whole district/school field, not its split parts. The same
                      // key is checked before inserting, so a rerun does not duplicate the
                      // contract.
                      if(!contractExists(centuryS,distSchS,objS,functS,begDateS,endDateS,pinfoRecnumI) == true)
                      {
		                    try
                    		{
                            insertContractPS.setInt(1,pinfoRecnumI);
		                        insertContractPS.setString(2,centuryS);
		                        insertContractPS.setString(3,distSchS);
		                        insertContractPS.setString(4,begDateS);
		                        insertContractPS.setString(5,objS);
		                        insertContractPS.setString(6,functS);
		                        insertContractPS.setString(7,endDateS);
		                        // This file has no salary or fund data, so the amounts, funds and
		                        // codes are stored as "0" and the site flag as "Y".
		                        insertContractPS.setString(8,"0");
		                        insertContractPS.setString(9,"0");
		                        insertContractPS.setString(10,"0");
		                        insertContractPS.setString(11,"0");
		                        insertContractPS.setString(12,"0");
		                        insertContractPS.setString(13,"0");
		                        insertContractPS.setString(14,"0");
		                        insertContractPS.setString(15,"0");
		                        insertContractPS.setString(16,"0");
		                        insertContractPS.setString(17,"0");
		                        insertContractPS.setString(18,"0");
		                        insertContractPS.setString(19,"0");
		                        insertContractPS.setString(20,"0");
		                        insertContractPS.setString(21,"0");
		                        insertContractPS.setString(22,"0");
		                        insertContractPS.setString(23,"0");
		                        insertContractPS.setString(24,"Y");

  	                      int n = insertContractPS.executeUpdate();
    	                    totalContractsCreatedI += n;
											System.out.println(totalContractsCreatedI+" Teacher.txt ==> "+"inserted a contract for personalinfo recnum:  "+pinfoRecnumI+" - for ssn:  "+ssnS);
		                    }
		                    catch(Exception e)
		                    {
		                    		e.printStackTrace();
		                        System.out.println("in method 'updatecontractdataFromTeacherTxt', exception 'e' is:  "+e.toString());
		                    }
                      }

		                  // Substitute object codes also update the job class and a sublocation
		                  // through updatesubinfo, even when the contract already existed.
		                  if(subobjcodesV.contains(objS))
		                  {
		                    updatesubinfo(empinfo,pinfoRecnumI);
		                  }
                    }

          	}
            	catch(Exception e)
          	{
          		e.printStackTrace();
              		System.out.println("in method 'updatecontractdataFromTeacherTxt', exception 'e' is:  "+e.toString());
                	}
              }
              try { br.close(); br = null; } catch (Exception e) { }
          }
          catch(Exception e)
          {
              e.printStackTrace();
              System.out.println("in method 'updatecontractdataFromTeacherTxt' exception 'e' is:  "+e.toString());
          }
      }

    /**
     * Marks an employee as a substitute: it adds "S" to the job class and, unless a sublocation
     * already holds ALL, sets the first empty sublocation to ALL. The row is found by recnum.
     */
    private void updatesubinfo(String [] empinfo, int pinfoRecI) {
        try {
            // A null array means no lookup was done, so nothing is changed.
            if(empinfo==null) {
                return;
            }
            
            // Indexes 5 to 10 of the demographics array hold the job class and sublocations 1 to
            // 5.
            String jobclassS = empinfo[5];
            if(jobclassS == null) jobclassS = "";
            jobclassS = jobclassS.trim();

            String sloc1S = empinfo[6];
            if(sloc1S == null) sloc1S = "";
            sloc1S = sloc1S.trim();

            String sloc2S = empinfo[7];
            if(sloc2S == null) sloc2S = "";
            sloc2S = sloc2S.trim();

            String sloc3S = empinfo[8];
            if(sloc3S == null) sloc3S = "";
            sloc3S = sloc3S.trim();

            String sloc4S = empinfo[9];
            if(sloc4S == null) sloc4S = "";
            sloc4S = sloc4S.trim();

            String sloc5S = empinfo[10];
            if(sloc5S == null) sloc5S = "";
            sloc5S = sloc5S.trim();

            // An empty job class becomes "S" padded to width 9 followed by "000".
            if(jobclassS.equals("")) {
                jobclassS = "S        000";
            }
            else if(jobclassS.indexOf("S",0) < 0) {
                // Job classes longer than nine characters are split into a nine-character code
                // part and the rest. ",S" is added to the code part, which is padded back to nine,
                // so "T" plus eight spaces plus "001" becomes "T,S", six spaces, "001".
                if(jobclassS.length() > 9) {
                    String codeS = jobclassS.substring(0,9);
                    codeS = codeS.trim();
                    codeS = codeS + ",S";
                    String typeS = jobclassS.substring(9,jobclassS.length());
                    int numspacestoaddI = 9 - codeS.length();
                    String spaceS = "";
                    if(numspacestoaddI > 0) {
                        for(int sI = 0; sI < numspacestoaddI; sI ++) {
                            spaceS = spaceS + " ";
                        }
                    }
                    jobclassS = codeS + spaceS + typeS;
                }
                else {
                    // Shorter values get ",S" appended directly, so "T" becomes "T,S". A job class
                    // that already contains "S" anywhere is left unchanged.
                    jobclassS = jobclassS + ",S";
                }
            }

            String sublocfldS = "";
            // If any sublocation already contains ALL, none is changed. Otherwise the first empty
            // one of the five is set to ALL, and if all five are filled, no column is chosen.
            if( (sloc1S.indexOf("ALL",0)<0) && 
                (sloc2S.indexOf("ALL",0)<0) &&
                (sloc3S.indexOf("ALL",0)<0) &&
                (sloc4S.indexOf("ALL",0)<0) &&
                (sloc5S.indexOf("ALL",0)<0) ) {
                if(sloc1S.equals("")) {
                    sublocfldS = "pesubloc1";
                }
                else if(sloc2S.equals("")) {
                    sublocfldS = "pesubloc2";
                }
                else if(sloc3S.equals("")) {
                    sublocfldS = "pesubloc3";
                }
                else if(sloc4S.equals("")) {
                    sublocfldS = "pesubloc4";
                }
                else if(sloc5S.equals("")) {
                    sublocfldS = "pesubloc5";
                }
                else {
                    sloc5S = "pesubloc1";
                }
            }
            
            String subsqlS = "update personalinfo set pejobclass=? ";
            if(!sublocfldS.equals("")) {
                subsqlS = subsqlS + ", " + sublocfldS + "='ALL' ";
            }
            // Unlike the SSN-based updates, this one targets the row by recnum, so it is not
            // limited by district.
            subsqlS = subsqlS + "where recnum=?";
            PreparedStatement subPS = con.prepareStatement(subsqlS);
            subPS.setString(1,jobclassS);
            subPS.setInt(2,pinfoRecI);
            subPS.executeUpdate();
            if(debug) {
                System.out.println();
                System.out.println("JUST UPDATED personalinfo JOBCLASS, RECNUM:  "+pinfoRecI);
                System.out.println("UPDATE WAS:  " + subPS.toString());
            }
            subPS = null;
            
        }
        catch(Exception e) {
            e.printStackTrace();
            System.out.println();
            System.out.println("in method 'updatesubinfo', exception e is:  "+e.toString());           
            System.out.println("tried to update personalinfo.pejobclass, and personalinfo.pesubloc1..5"+
                                "with subinformation 'S' and 'ALL' respectively");
        }        
    }

    private String convertMyDate(String dateFieldS, int myRecNumI, String dateNameS) {
        //only dates containing slashes are converted; anything else returns null
        String returnDateS = null;
        try {            
            // Dates without a slash are not converted, and null is returned.
            if(dateFieldS.indexOf("/")>-1) {
                int slashlocI = dateFieldS.indexOf("/",0);
                // When the first slash is at index 4, the leading two characters are dropped, so
                // "2024/..." becomes "24/...".
                if(slashlocI == 4) {
                    //the beginning was 4 numbers long, so we will cut off the first two
                    try {
                        dateFieldS = dateFieldS.substring(2,dateFieldS.length());
                        if(dateFieldS == null) dateFieldS = "";
                        dateFieldS = dateFieldS.trim();
                    }
                    catch(Exception e) {
                        e.printStackTrace();
                        System.out.println("in method convertMyDate, exception e is:  "+e.toString());
                    }
                }
                try {
                    // MiscFunctions.parseDate does the conversion. A failure is reported with the
                    // record number and field name, and null is returned.
                    returnDateS = MiscFunctions.parseDate(dateFieldS,8,"/");
                }
                catch(Exception e) {
                    e.printStackTrace();
                    System.out.println("Exception e is: "+e.toString());
                    System.out.println("Unable to parse date with slashes in method 'convertMyDate' of 'peImportMethodsEmployeesAuto'");
                    System.out.println(	"Record number: " + myRecNumI +
								" in import file has incorrect date format: "+ 
								dateFieldS);
                    System.out.println("for date field named: "+dateNameS);
                    
                }
            }            
        }
        catch(Exception e) {
            
        }
        return returnDateS;
    }

        /**
         * Reads a converted date by position: characters 3 and 4 are the two-digit year, the
         * characters from index 6 on are the month, and characters 0 and 1 are the day. The
         * results go into the shared myYear, myMonth and myDay fields.
         */
        private void getYrMthDay(String myDateS, int myRecNumI, String dateNameS, boolean birthDateB) {
		// Cleared first, so a failure leaves empty parts; the caller's Date.valueOf then throws,
		// and the date is marked invalid.
		myYear = "";
		myMonth = "";
		myDay = "";
		try {
			myYear = myDateS.substring(3,5);
                        // Birth dates use Fix2000.centuryReturn mode 2, and other dates mode 3.
                        if(birthDateB) {
                            myYear = Fix2000.centuryReturn(myYear,2);
                        }
                        else {
                            myYear = Fix2000.centuryReturn(myYear,3);
                        }			
			myMonth = myDateS.substring(6,myDateS.length());
			myDay = myDateS.substring(0,2);
		}
		catch(Exception e) {
			e.printStackTrace();
			System.out.println(	"Exception e is: "+e.toString()+" in 'getYrMthDay' of 'esSServEmployeeImporter'");
			System.out.println("Unable to extract the year, month, day out of date");
			System.out.println("field: "+dateNameS+" for record number: "+myRecNumI);
			System.out.println("No date will be stored");
			myYear = "";
			myMonth = "";
			myDay = "";
		}
	}//end getYrMthDay

    /**
     * Updates the pestaff row for a personalinfo recnum and school year and returns the number of
     * rows changed. A recnum below 1 or any error returns 0, which makes the caller insert a row
     * instead.
     */
    private int updatepestaff(	String year,
				String expyr, 
				String sabbatical,
				String pip, 
				String totalSalary, 
				String salReduct, 
                                String empType,
                                String contractDayCount,
                                String minute,
				int personalRecnum
		) {
            int n = 0;
            try {
                // -1 from a failed or skipped lookup falls here, so no staff row is touched for an
                // unknown employee.
                if(personalRecnum < 1) {                    
                    return 0;
                }    
                String pestaffS = "update pestaff set expyr = ?, sabbatical = ?, pip = ?, totalsalary = ?, salaryreductcode = ?, emptype = ?, contractday = ?, minute = ? where personalrec  = ? and schoolyr = ?";
                PreparedStatement updatepestaffPS = con.prepareStatement(pestaffS);
                updatepestaffPS.setString(1,expyr);
                updatepestaffPS.setString(2,sabbatical);
                updatepestaffPS.setString(3,pip);
                updatepestaffPS.setString(4, totalSalary);
                updatepestaffPS.setString(5,salReduct);
                updatepestaffPS.setString(6,empType);
                updatepestaffPS.setString(7,contractDayCount);
                updatepestaffPS.setString(8,minute);                
                updatepestaffPS.setInt(9,personalRecnum);
                updatepestaffPS.setString(10,year);
                n =updatepestaffPS.executeUpdate();  
                System.out.println("JUST UPDATED a pestaff record for personalinfo recnum:  "+personalRecnum);
            }
            catch(Exception e) {
                e.printStackTrace();
                System.out.println();
                System.out.println("in method 'updatepestaff', exception 'e' is:  "+e.toString());
            }
            return n;
	}

        /**
         * Like updatepestaff, a recnum below 1 is rejected. The district argument is never bound
         * to the statement. Returns 0 on failure,
         * and the exception is printed without a stack trace.
         */
        private int insertpestaff(	    String year,
				    String expyr, 
				    String sabbatical,
				    String pip, 
				    String totalSalary, 
				    String salReduct, 
                                    String empType,
                                    String contractDayCount,
                                    String minute,
                                    String district,
				    int personalRecnum
		) {
            int n = 0;
            try {
                if( personalRecnum < 1 ) {
                    return 0;
                }
                // The parameter order matches the column list: the eight staff values, then
                // personalrec and schoolyr last.
                String inspestaffS = "insert into pestaff (expyr, sabbatical, pip, totalsalary, salaryreductcode, emptype, contractday, minute, personalrec, schoolyr) values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
                PreparedStatement insertpestaffPS = con.prepareStatement(inspestaffS);        
                insertpestaffPS.setString(1,expyr);
                insertpestaffPS.setString(2,sabbatical);
                insertpestaffPS.setString(3,pip);
                insertpestaffPS.setString(4, totalSalary);
                insertpestaffPS.setString(5,salReduct);
                insertpestaffPS.setString(6,empType);
                insertpestaffPS.setString(7,contractDayCount);
                insertpestaffPS.setString(8,minute);                
                insertpestaffPS.setInt(9,personalRecnum);
                insertpestaffPS.setString(10,year);
                System.out.println("*** insertpestaffPS is:  "+insertpestaffPS.toString());
                n = insertpestaffPS.executeUpdate();           
                System.out.println("JUST INSERTED a new pestaff record for personalinfo recnum:  "+personalRecnum);
            } 
            catch(Exception e) {
                System.out.println();
                System.out.println("in method 'insertpestaff', exception 'e' is:  "+e.toString());
            }
            return n;
	}

        /**
         * Writes status, education, race, sex and the four certificate columns to the personalinfo
         * row for the SSN and district, plus the 14 HQ area/method pairs when upHQinfoBool is set.
         * It writes only if checkCurrentCertificate accepts the certificate or archives the stored
         * one.
         */
        private void updateDemographic(	    String code, 
						String retiree, 
						String retire, 
						String highestedu, 
						                        
						String race, 
						String sex, 
						String ssn, 
						String certtype,
						String certno,
						String certsuffix,
						String certexcept,  
                                                Vector pephqV,
                                                boolean upHQinfoBool) {
            try {
                if(debug) System.out.println("Education Level = '"+highestedu+"', in updateDemographic() in peImportMethodsEmployeesAuto!");
                //only update when the certificate information checks out
                
                if(checkCurrentCertificate(certtype, certno, ssn, districtS)) {
                    try {
                        // With education present, eight values come first, so the HQ pairs bind
                        // from 9 to 36, and the SSN and district at 37 and 38.
                        String uppinfosql = "update personalinfo set peemployeestatuscode = ?, pehighestedu = ?, perace1 = ?, pesex = ?,  pecerttype = ?, pecertno = ?, pecertsuffix = ?, pecertexcept = ? ";
                        if(upHQinfoBool) {
                            uppinfosql = uppinfosql + ", pehqarea1 = ?, pehqhow1 = ?, pehqarea2 = ?, pehqhow2 = ?, pehqarea3 = ?, pehqhow3 = ?, pehqarea4 = ?, pehqhow4 = ?, pehqarea5 = ?, pehqhow5 = ?, pehqarea6 = ?, pehqhow6 = ?, pehqarea7 = ?, pehqhow7 = ?, pehqarea8 = ?, pehqhow8 = ?, pehqarea9 = ?, pehqhow9 = ?, pehqarea10 = ?, pehqhow10 = ?, pehqarea11 = ?, pehqhow11 = ?, pehqarea12 = ?, pehqhow12 = ?, pehqarea13 = ?, pehqhow13 = ?, pehqarea14 = ?, pehqhow14 = ? ";
                        }
                        uppinfosql = uppinfosql + "where pessn = ? and pedistrict=? ";
                        
                        PreparedStatement updateDemographicPS = con.prepareStatement(uppinfosql);
                    
                        if(!highestedu.equals("")) {
                            updateDemographicPS.setString(1,code);
                            updateDemographicPS.setString(2,highestedu);
                            updateDemographicPS.setString(3,race);
                            updateDemographicPS.setString(4,sex);
                            updateDemographicPS.setString(5,certtype);
                            updateDemographicPS.setString(6,certno);
                            updateDemographicPS.setString(7,certsuffix);
                            updateDemographicPS.setString(8,certexcept);
                            if(upHQinfoBool) {
                                // addHQDataToPreparedStatement returns true on a problem, and the
                                // update is then not run.
                                if(!addHQDataToPreparedStatement(9,updateDemographicPS,ssn, pephqV)) {
                                    //ssn follows the 28 HQ parameters
                                    updateDemographicPS.setString(37,ssn);
                                    updateDemographicPS.setString(38,districtS);
                                    updateDemographicPS.executeUpdate();
                                    System.out.println("UPDEMO - JUST UPDATED a personalinfo record for pessn:  "+ssn);

                                }                                
                            }
                            else {
                                // Without HQ columns, the SSN and district follow the eight values
                                // at 9 and 10.
                                updateDemographicPS.setString(9,ssn);
                                updateDemographicPS.setString(10,districtS);
                                updateDemographicPS.executeUpdate();
                                System.out.println("UPDEMO - JUST UPDATED a personalinfo record for pessn:  "+ssn);
                            }
                            try {
                                updateDemographicPS.close();
                                updateDemographicPS = null;
                            }
                            catch(Exception e) {

                            }
                        }// if NOT empty highestedu
                        else {
                            // Empty education leaves pehighestedu out of the SET list, so the
                            // stored value is kept. Each later index shifts down by one: HQ pairs
                            // at 8 to 35, SSN and district at 36 and 37, or at 8 and 9 without HQ
                            // columns.
                            String uppinfoNOsql = "update personalinfo set peemployeestatuscode = ?, perace1 = ?, pesex = ?, pecerttype = ?, pecertno = ?, pecertsuffix = ?, pecertexcept = ? ";
                            if(upHQinfoBool) {
                                uppinfoNOsql = uppinfoNOsql + ", pehqarea1 = ?, pehqhow1 = ?, pehqarea2 = ?, pehqhow2 = ?, pehqarea3 = ?, pehqhow3 = ?, pehqarea4 = ?, pehqhow4 = ?, pehqarea5 = ?, pehqhow5 = ?, pehqarea6 = ?, pehqhow6 = ?, pehqarea7 = ?, pehqhow7 = ?, pehqarea8 = ?, pehqhow8 = ?, pehqarea9 = ?, pehqhow9 = ?, pehqarea10 = ?, pehqhow10 = ?, pehqarea11 = ?, pehqhow11 = ?, pehqarea12 = ?, pehqhow12 = ?, pehqarea13 = ?, pehqhow13 = ?, pehqarea14 = ?, pehqhow14 = ? ";
                            }
                            uppinfoNOsql = uppinfoNOsql + "where pessn = ? and pedistrict=? ";
                            
                            PreparedStatement updateDemographicPSWithoutEduLvlPS = con.prepareStatement(uppinfoNOsql);            
                            updateDemographicPSWithoutEduLvlPS.setString(1,code);                            					
                            updateDemographicPSWithoutEduLvlPS.setString(2,race);
                            updateDemographicPSWithoutEduLvlPS.setString(3,sex);
                            updateDemographicPSWithoutEduLvlPS.setString(4,certtype);
                            updateDemographicPSWithoutEduLvlPS.setString(5,certno);
                            updateDemographicPSWithoutEduLvlPS.setString(6,certsuffix);
                            updateDemographicPSWithoutEduLvlPS.setString(7,certexcept);                        
                            if(upHQinfoBool) {
                                if(!addHQDataToPreparedStatement(8,updateDemographicPSWithoutEduLvlPS,ssn, pephqV)) {
                                    //ssn follows the 28 HQ parameters
                                    updateDemographicPSWithoutEduLvlPS.setString(36,ssn);
                                    updateDemographicPSWithoutEduLvlPS.setString(37,districtS);
                                    System.out.println("1 - updateDemographicPSWithoutEduLvlPS:  "+updateDemographicPSWithoutEduLvlPS.toString());
                                    updateDemographicPSWithoutEduLvlPS.executeUpdate();
                                    System.out.println("UPDEMO (2) - JUST UPDATED a personalinfo record for pessn:  "+ssn);
                                }                                
                            }
                            else {
                                updateDemographicPSWithoutEduLvlPS.setString(8,ssn);
                                updateDemographicPSWithoutEduLvlPS.setString(9,districtS);
                                System.out.println("2 - updateDemographicPSWithoutEduLvlPS:  "+updateDemographicPSWithoutEduLvlPS.toString());
                                updateDemographicPSWithoutEduLvlPS.executeUpdate();                                        
                                System.out.println("UPDEMO (2) - JUST UPDATED a personalinfo record for pessn:  "+ssn);
                            }
                            try {
                                updateDemographicPSWithoutEduLvlPS.close();
                                updateDemographicPSWithoutEduLvlPS = null;
                            }
                            catch(Exception e) {

                            }                        
                        }//else - if NO information is in highestedu field
                    }
                    catch(Exception e) {
                        e.printStackTrace();
                        System.out.println();
                        System.out.println("An error occurred while executing PreparedStatement updateDemographicPS, in 'updateDemographic()' in peImportMethodsEmployeesAuto!");
                        System.out.println("exception 'e' is:  "+e.toString());
                    }
                }
                else {
                    System.out.println("Not updating Demographic Information due to error with Certificate Information, in updateDemographic() in peImportMethodsEmployeesAuto!");
                }
            }
            catch(Exception e) {
                e.printStackTrace();
            }
            
            
	}//end update Demographic

         /**
          * Same as updateDemographic but without certificate columns or checks: writes status,
          * education, race, sex and, optionally, the HQ pairs for the SSN and district.
          */
         private void updateDemographic2(   String code, 
						String retiree, 
						String retire, 
						String highestedu, 
						                        
						String race, 
						String sex, 
						String ssn,
                                                Vector pephqV,
                                                boolean upHQinfoBool						) {
                    //retiree, retire unused..included to match other updateDemographic method
             try{
                if (!highestedu.equals("")) {                    
                    // Four values come first, so the HQ pairs bind from 5 to 32, and the SSN and
                    // district at 33 and 34, or at 5 and 6 without HQ columns.
                    String updemo2S = "update personalinfo set peemployeestatuscode = ?, pehighestedu = ?, perace1 = ?, pesex = ? ";
                    if(upHQinfoBool) {
                        updemo2S = updemo2S + ", pehqarea1 = ?, pehqhow1 = ?, pehqarea2 = ?, pehqhow2 = ?, pehqarea3 = ?, pehqhow3 = ?, pehqarea4 = ?, pehqhow4 = ?, pehqarea5 = ?, pehqhow5 = ?, pehqarea6 = ?, pehqhow6 = ?, pehqarea7 = ?, pehqhow7 = ?, pehqarea8 = ?, pehqhow8 = ?, pehqarea9 = ?, pehqhow9 = ?, pehqarea10 = ?, pehqhow10 = ?, pehqarea11 = ?, pehqhow11 = ?, pehqarea12 = ?, pehqhow12 = ?, pehqarea13 = ?, pehqhow13 = ?, pehqarea14 = ?, pehqhow14 = ? ";
                    }
                    updemo2S = updemo2S + " where pessn = ? and pedistrict=? ";
                    
                    PreparedStatement updateDemographic2PS = con.prepareStatement(updemo2S);
                    
                    updateDemographic2PS.setString(1,code);
                    updateDemographic2PS.setString(2,highestedu);
                    updateDemographic2PS.setString(3,race);
                    updateDemographic2PS.setString(4,sex);
                    if(upHQinfoBool) {
                        if(!addHQDataToPreparedStatement(5,updateDemographic2PS,ssn, pephqV)) {
                            //ssn follows the 28 HQ parameters
                            updateDemographic2PS.setString(33,ssn);
                            updateDemographic2PS.setString(34,districtS);
                            updateDemographic2PS.executeUpdate();                                        
                            System.out.println("UPDEMO2 - JUST UPDATED a personalinfo record for pessn:  "+ssn);
                        }                        
                    }
                    else {
                        updateDemographic2PS.setString(5,ssn);
                        updateDemographic2PS.setString(6,districtS);
                        updateDemographic2PS.executeUpdate();                                        
                        System.out.println("UPDEMO2 - JUST UPDATED a personalinfo record for pessn:  "+ssn);
                    }
                    try {
                        updateDemographic2PS.close();
                        updateDemographic2PS = null;
                    }
                    catch(Exception e) {
                        
                    }
                }
                else {
                    // Without education, three values come first: HQ pairs at 4 to 31 and the SSN
                    // and district at 32 and 33, or at 4 and 5 without HQ columns. The stored
                    // education is kept.
                    String updemo2sql = "update personalinfo set peemployeestatuscode = ?, perace1 = ?, pesex = ? ";
                    if(upHQinfoBool) {
                        updemo2sql = updemo2sql + ", pehqarea1 = ?, pehqhow1 = ?, pehqarea2 = ?, pehqhow2 = ?, pehqarea3 = ?, pehqhow3 = ?, pehqarea4 = ?, pehqhow4 = ?, pehqarea5 = ?, pehqhow5 = ?, pehqarea6 = ?, pehqhow6 = ?, pehqarea7 = ?, pehqhow7 = ?, pehqarea8 = ?, pehqhow8 = ?, pehqarea9 = ?, pehqhow9 = ?, pehqarea10 = ?, pehqhow10 = ?, pehqarea11 = ?, pehqhow11 = ?, pehqarea12 = ?, pehqhow12 = ?, pehqarea13 = ?, pehqhow13 = ?, pehqarea14 = ?, pehqhow14 = ? ";
                    }   
                    updemo2sql = updemo2sql + "where pessn = ? and pedistrict=? ";
                    PreparedStatement updateDemographic2PSWithoutEduLvlPS =  con.prepareStatement(updemo2sql);                    
                                        
                    updateDemographic2PSWithoutEduLvlPS.setString(1,code);                            					
                    updateDemographic2PSWithoutEduLvlPS.setString(2,race);
                    updateDemographic2PSWithoutEduLvlPS.setString(3,sex);
                    if(upHQinfoBool) {
                        if(!addHQDataToPreparedStatement(4,updateDemographic2PSWithoutEduLvlPS,ssn, pephqV)) {
                            //ssn follows the 28 HQ parameters
                            updateDemographic2PSWithoutEduLvlPS.setString(32,ssn);
                            updateDemographic2PSWithoutEduLvlPS.setString(33,districtS);
                            updateDemographic2PSWithoutEduLvlPS.executeUpdate();                                        
                            System.out.println("UPDEMO2 (2) - JUST UPDATED a personalinfo record for pessn:  "+ssn);
                        }                        
                    }
                    else {                        
                        updateDemographic2PSWithoutEduLvlPS.setString(4,ssn);
                        updateDemographic2PSWithoutEduLvlPS.setString(5,districtS);     
                        updateDemographic2PSWithoutEduLvlPS.executeUpdate();  
                        System.out.println("UPDEMO2 (2) - JUST UPDATED a personalinfo record for pessn:  "+ssn);
                    } 
                    try {
                        updateDemographic2PSWithoutEduLvlPS.close();
                        updateDemographic2PSWithoutEduLvlPS = null;
                    }
                    catch(Exception e) {
                        
                    }
                }                
            }
            catch(Exception e) {
                e.printStackTrace();
                System.out.println();
                System.out.println("An error occurred while executing PreparedStatement updateDemographicPS, in 'updateDemographic2()' in peImportMethodsEmployeesAuto!");
                System.out.println("exception 'e' is:  "+e.toString());
            }
	}//end update Demographic2

    //this method is for getting all HQ Area and Method values from the
    //personalinfo table and placing them in 2 vectors, then placing those
    //values in 'myPS' and also sets each value to null if blank
    //returns true if an error occurs, otherwise false
    private boolean addHQDataToPreparedStatement(int x, PreparedStatement myPS, String ssn, Vector pephqV)
    {
        // The two vectors stay index-aligned: slot i of one pairs with slot i of the other.
        Vector hrhqareaV    = new Vector(1,1);   //holds Headquarter Area values from HR
        Vector hrhqmethodV  = new Vector(1,1);   //holds Headquarter Method values from HR
        
        // Reads the 14 stored areas and methods. A read error skips the merge and the binding and
        // is returned to the caller.
        boolean problemFound = getHRHQData(ssn, hrhqareaV, hrhqmethodV);
         //let's see if any more HQ Areas/Methods are in the PEP file
            //than there are in HR file and let's set that value in the
            //1st blank position from HR file
            if (!problemFound)
            {
                // Each incoming area not already stored goes into the first blank of the 14 slots
                // with an empty method, and is dropped if no blank is left. For example, stored
                // ("EL", "", ...) with incoming ("EL", "HM") keeps EL and puts HM in slot 2.
                for (int pep=0; pep<pephqV.size(); pep++)
                {
                    if (!hrhqareaV.contains(pephqV.get(pep).toString()))
                    {
                        //find the first blank position in the HR list for this HQ Area
                        for (int hr=0; hr<14; hr++)
                        {
                            if (hrhqareaV.get(hr).toString().equals(""))
                            {
                                //then let's put it in this position
                                hrhqareaV.set(hr, pephqV.get(pep).toString().trim());
                                hrhqmethodV.set(hr, "");
                                break;
                            }//if (hrhqareaV.get(hr).toString().equals(""))
                        }//for (int hr=0; hr<14; hr++)
                    }//if (!hrhqareaV.contains(pephqV.get(pep).toString()))
                }//for (int pep=0; pep<pephqV.size(); pep++)
        
            //blank HQ areas and methods are set to null
                for(int i=0;i <  14;i++)
                {
                    try
                    { 
                        // When no row was found the vectors are empty, and the pairs are bound as
                        // NULL.
                        if (i<hrhqareaV.size())
                        {
                            // x advances by two per slot, so 14 slots fill 28 consecutive
                            // parameters starting at the given index, with blank values bound as
                            // NULL.
                            myPS.setString(x++ ,(hrhqareaV.get(i).toString().equals(""))?null:hrhqareaV.get(i).toString());
                            myPS.setString(x++,(hrhqmethodV.get(i).toString().equals(""))?null:hrhqmethodV.get(i).toString());
                        }
                        else
                        {
                            myPS.setString(x++ ,null);
                            myPS.setString(x++,null);
                        }
                    }
                    catch(Exception e)
                    {
                        e.printStackTrace();
                        System.out.println("An error occurred while setting HQ Areas and Methods in the PreparedStatement, in addHQDataToPreparedStatement() in peImportMethodsEmployeesAuto!");
                        // A binding failure is reported as a problem, so the caller skips the
                        // update.
                        return true;
                    }
                }//end for(int i=0;i < 14;i++)
            }//if (!problemFound)
        
        return problemFound;
    }

    //fills two vectors with the employee's HQ Area values, 'areaV' and also the employee's HQ Methods values, 'methodV'
    //returns false if no problem occurs, else returns true if a problem does occur
    private boolean getHRHQData( String ssn, Vector areaV, Vector methodV )
    {
        boolean errorOccurred = false;
        
        try
        {
            //let's prepare the sql to see if this teacher's HQ Areas already exists
            String gethrsql             = "select pehqarea1, pehqhow1, pehqarea2, pehqhow2, pehqarea3, pehqhow3, pehqarea4, pehqhow4, pehqarea5, pehqhow5, pehqarea6, pehqhow6, pehqarea7, pehqhow7, pehqarea8, pehqhow8,pehqarea9, pehqhow9, pehqarea10, pehqhow10, pehqarea11, pehqhow11, pehqarea12, pehqhow12, pehqarea13, pehqhow13, pehqarea14, pehqhow14 from personalinfo where pessn = ? and pedistrict=? ";
            // Reads the area and method columns of the row for this SSN and district.
            PreparedStatement getHRHQDataPS = con.prepareStatement(gethrsql);
            getHRHQDataPS.setString(1, ssn);
            getHRHQDataPS.setString(2, districtS);
            
            ResultSet hqRS = getHRHQDataPS.executeQuery();
            
            //a ResultSet was returned from the query
            if (hqRS != null)
            {
                //the employee's record exists
                if (hqRS.first())
                {   
                    String hqarea = null;
                    String hqmethod = null;
                    
                    //let's read thru all possible HQ Areas & methods and put them in the two vectors,
                    //we use 'i' because ResultSet column names increment by 1, 2, 3, 4, etc
                    for (int i=1; i<15; i++)
                    {
                        //get the HQ Area
                        hqarea = hqRS.getString("pehqarea"+i);
                        hqarea = (hqarea == null) ? "" : hqarea.trim();
                        
                        //get the HQ Method
                        hqmethod = hqRS.getString("pehqhow"+i);
                        hqmethod = (hqmethod == null) ? "" : hqmethod.trim();
                        
                        //add the HQ Area value to 'areaV'
                        areaV.add(hqarea);
                        
                        //if the HQ Area value read is blank, then just add a blank value,
                        //otherwise, add the HQ Method that belongs with the HQ Area
                        if (hqarea.equals(""))
                        {
                            // A method without an area is treated as blank, which keeps the pairs
                            // aligned.
                            methodV.add("");
                        }
                        else
                        {
                            methodV.add(hqmethod);
                        }
                    }//for (int i=1; i<15; i++)
                }//if (hqRS.first())
            }//if (hqRS != null)
            
            //close connections
            try { getHRHQDataPS.close(); getHRHQDataPS = null; } catch(Exception e) {}
            try { hqRS.close(); hqRS = null; } catch(Exception e) {}
        }
        catch(Exception e)
        {
            e.printStackTrace();
            System.out.println();
            System.out.println("in method 'getHRHQData', exception e is:  "+ e.toString());
            errorOccurred = true;
        }
        
        // True only when an exception occurred. An SSN with no row returns false with empty
        // vectors.
        return errorOccurred;
    }

    private String convertEduLvl(String eduLvl, Vector eduLvlV)
    {
        try
        {
            for(int i=0; i<eduLvlV.size();i++)
            {
                // Each section line is expected as "<code>-... <text>". The part before the first
                // "-" is compared with the input, and the part before the first space is returned,
                // so the line "X-1 Some text" with input "X" gives "X-1".
                if(eduLvlV.get(i).toString().substring(0,eduLvlV.get(i).toString().indexOf("-")).equals(eduLvl))
                {
                    return eduLvlV.get(i).toString().substring(0,eduLvlV.get(i).toString().indexOf(" ") );
                }
            }
            return "";
        }
        catch (Exception e)
        {
            // A line with no "-" or no space makes substring throw, which ends the search with "".
            e.printStackTrace();
            System.out.println("in method 'convertEduLvl', exception 'e' is:  "+ e.toString());
            return "";
        }
    }

    private String convertEthnic(String ethnic, Vector ethnicV)
    {
        try
        {
            // Same lookup as convertEduLvl, applied to the race section lines.
            for(int i=0;i<ethnicV.size();i++)
            {
                //checks the code at the front of the ethnic vector with
                //the ethnic code passed in
                if(ethnicV.get(i).toString().substring(0,ethnicV.get(i).toString().indexOf("-")).equals(ethnic))
                        return ethnicV.get(i).toString().substring(0,ethnicV.get(i).toString().indexOf(" ") );
            }
            return "";
        }
        catch(Exception e)
        {
            e.printStackTrace();
            System.out.println("in method 'convertEthnic', exception 'e' is:  "+ e.toString());
            return "";
        }
    }

    //this method is to check in the pesitpos database to see if a contract already
    //exists for the passed in criteria 
    private boolean contractExists(String year, String site, String obj, String func, String begin, String end, int ref)
    {
        boolean cExists = false;
        
        try
        {
            // A contract matches on school year, site, object, function, both dates (read with
            // MMddyyyy) and the personalinfo recnum.
            String sql = "select recnum from pesitpos where schoolyr = ? and site = ? and obj = ? and func = ? and begindate = to_date(?,'MMddyyyy') and enddate = to_date(?,'MMddyyyy') and ref = ?";
            
            PreparedStatement contractExistsPS = con.prepareStatement(sql);
            
            contractExistsPS.setString(1, year);
            contractExistsPS.setString(2, site);
            contractExistsPS.setString(3, obj);
            contractExistsPS.setString(4, func);
            contractExistsPS.setString(5, begin);
            contractExistsPS.setString(6, end);
            contractExistsPS.setInt(7, ref);
            
            ResultSet rs = contractExistsPS.executeQuery();
            
            if(rs != null)
                if(rs.first())
                    cExists = true;
            
            //close connections
            try{rs.close();    rs=null;    }catch(Exception e){}
        }
        catch (Exception e)
        {
            // On error the method reports no contract, so the caller goes ahead with the insert.
            e.printStackTrace();
            System.out.println();
            System.out.println("in method 'contractExists', exception 'e' is:  "+ e.toString());
            System.out.println("was reading pesitpos dbase to see if a contract already exists.");
        }
        
        return cExists;
    }

    //gets all demographic data from HR about the employee sent in, 
    //there is an element for each record item but if no value exists then the value is set to "" 
    private String[] getDemographicsFromHR(String ssn)
    {
        // The array has 17 entries: 0 staff ID, 1 recnum, 2 to 4 last, first and middle name, 5
        // job class, 6 to 10 sublocations, 11 status, 12 retiree, 13 retire, 14 highest education,
        // 15 race, 16 sex.
        int numelemsI = 17;        
        String[] empinfo = new String[numelemsI];       //array that holds the employee's demographic data
        
        try
        {   
            if(ssn == null) ssn = "";
            ssn = ssn.trim();
            
            // An empty SSN returns all empty strings without querying.
            if(ssn.equals(""))
            {
                try
                {
                    empinfo = new String[numelemsI];
                    for(int eI=0;eI < numelemsI;eI++)
                    {
                        empinfo[eI] = "";
                    }
                    return empinfo;
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                    System.out.println();
                    System.out.println("in method 'getDemographicsFromHR', exception 'e' is:  "+ e.toString());
                    return empinfo;
                }
            }
            
            String sql = "select recnum, pesid, pelastname, pefirstname, pemiddlename, peCertType, peCertNo, peCertSuffix, peCertExcept, peCertArea, peCertIssue, peCertValid, pejobclass, pesubloc1, pesubloc2, pesubloc3, pesubloc4, pesubloc5, peemployeestatuscode, peretiree, peretire, pehighestedu, perace1, pesex from personalinfo where pessn = ? and pedistrict=?";
            PreparedStatement getDemographicsFromHRPS = con.prepareStatement(sql);
            getDemographicsFromHRPS.setString(1, ssn);
            getDemographicsFromHRPS.setString(2, districtS);
            
            ResultSet rs = getDemographicsFromHRPS.executeQuery();
            
            // When no row is found, or the query throws an SQLException, the entries stay null,
            // which callers have to allow for.
            if (rs != null)
            {
                if ( rs.first() )
                {
                    // Nulls from the row become empty strings, so a found row yields no null
                    // entries.
                    String sidS = rs.getString("pesid");            sidS = (sidS==null)?"":sidS.trim();
                    String recnoS = rs.getString("recnum");         recnoS = (recnoS==null)?"":recnoS.trim();            
                    String lnameS = rs.getString("pelastname");     lnameS = (lnameS==null)?"":lnameS.trim();
                    String fnameS = rs.getString("pefirstname");    fnameS = (fnameS==null)?"":fnameS.trim();
                    String midnameS = rs.getString("pemiddlename"); midnameS = (midnameS==null)?"":midnameS.trim();
                    String jobclassS = rs.getString("pejobclass");  jobclassS = (jobclassS==null)?"":jobclassS.trim();
                    String sloc1S = rs.getString("pesubloc1");      sloc1S = (sloc1S==null)?"":sloc1S.trim();
                    String sloc2S = rs.getString("pesubloc2");      sloc2S = (sloc2S==null)?"":sloc2S.trim();
                    String sloc3S = rs.getString("pesubloc3");      sloc3S = (sloc3S==null)?"":sloc3S.trim();
                    String sloc4S = rs.getString("pesubloc4");      sloc4S = (sloc4S==null)?"":sloc4S.trim();
                    String sloc5S = rs.getString("pesubloc5");      sloc5S = (sloc5S==null)?"":sloc5S.trim();
                    String statcdS = rs.getString("peemployeestatuscode");
                                                    statcdS = (statcdS==null)?"":statcdS.trim();
                    String retireeS = rs.getString("peretiree");      retireeS = (retireeS==null)?"":retireeS.trim();
                    String retireS = rs.getString("peretire");      retireS = (retireS==null)?"":retireS.trim();
                    String heducS = rs.getString("pehighestedu");    heducS = (heducS==null)?"":heducS.trim();
                    String raceS = rs.getString("perace1");          raceS = (raceS==null)?"":raceS.trim();
                    String genderS = rs.getString("pesex");        genderS = (genderS==null)?"":genderS.trim();
                    
                    
                    empinfo[0] = sidS;
                    empinfo[1] = recnoS;
            
                    empinfo[2] = lnameS;
                    empinfo[3] = fnameS;
                    empinfo[4] = midnameS;
                    
                    empinfo[5] = jobclassS;
                    empinfo[6] = sloc1S;
                    empinfo[7] = sloc2S;
                    empinfo[8] = sloc3S;
                    empinfo[9] = sloc4S;
                    empinfo[10] = sloc5S;
                    
                    empinfo[11] = statcdS;
                    empinfo[12] = retireeS;
                    empinfo[13] = retireS;
                    
                    empinfo[14] = heducS;
                    empinfo[15] = raceS;
                    
                    empinfo[16] = genderS;
                    
                    
                }//if ( rs.first() )
            }//if (rs != null)
        }
        catch(SQLException readpinfoerr)
        {
            System.out.println("in method 'getDemographicsFromHR', exception 'readpinfoerr' is:  "+ readpinfoerr.toString());
        }
        
        try
        {
            if(empinfo.length < 1)
            {
                empinfo = new String[numelemsI];
                for(int eI=0;eI < numelemsI;eI++)
                {
                    empinfo[eI] = "";
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            System.out.println();
            System.out.println("in method 'getDemographicsFromHR', exception 'e' is:  "+ e.toString());
        }
        
        return empinfo;
    }

    /**
     * Clears the instance fields, the static DBASE and the static criticalErrBool after the run.
     * Because DBASE is static, a later instance in the same JVM sees null.
     */
    private void closeall()
    {
        System.out.println("in closeall() method of 'peImportMethodsEmployeesAuto");
        
        try
        {
                DBASE                   = null;
                demofileS               = null;
                contractPEP100fileS     = null;
                contractPEP200fileS     = null;
                contractTEAfileS        = null;
                schoolYearS             = null;
                con                     = null;
                criticalErrBool         = false;
                debug                   = false;
                pstmtINSERT             = null;
                pstmtSELECT             = null;
                addressType1            = null;
                addressType2            = null;
                districtS               = null;
                emailType               = null;
                phoneType               = null;
                pfunct                  = null;
                numInsertedRecords      = 0;
                numUpdatedRecords       = 0;
                linenumberI             = 0;
                myYear                  = null;
                myMonth                 = null;
                myDay                   = null;
        }
        catch (Exception e)
        {
        
        }
    }

    /**
     * Returns the fixed object codes that make a contract a substitute position; the contract
     * passes call updatesubinfo for them.
     */
    public Vector getSubObjectCodes() throws Exception
    {
       
        Vector objsV = new Vector(1,1);
        try
        {
            objsV.addElement("123");
            objsV.addElement("124");
        }
        catch(Exception gobjs)
        {
            gobjs.printStackTrace();   
        }
        return objsV;
    }

    /*******************************************************************************************************************************
    /*Custom mStringTokenizer class for use in replacement of the StringTokenizer class                                              *
    /*******************************************************************************************************************************/   
    public class mStringTokenizer
    {
        //in the class constructor, the token delimiter is set, 
        //the data to be tokenized is set, and the number of tokens is counted
        public mStringTokenizer ( String str, String delim )
        {
            //set the data to be tokenized
            data = str;
            //set the breaker which defines how the string will be tokenized
            breaker = delim;
            //get the length of the breaker
            breakerlen = breaker.length();
            //get the number of tokens
            tokens = getTokenCount();
        }

        /**
         * Returns the delimiter count, which is one less than the number of fields.
         */
        public int countTokens ()
        {
            return tokens;
        }

        /**
         * Counts delimiter occurrences, one at position 0 included.
         * Example: "a|b|c" with "|" gives 2. hasMoreTokens then allows tokens+1 calls, which
         * yields 3 tokens.
         */
        private int getTokenCount ()
        {
            boolean ending = false;
            int currtokens = 0;
            // Starting at -breakerlen makes the first search begin at index 0.
            int pos = -breakerlen;
            do
            {
                pos = data.indexOf( breaker, pos + breakerlen );
                if ( pos < 0 )
                    ending = true;
                else
                    currtokens++;
            } while ( !ending );

            return currtokens;
        }

        /**
         * True while no more than tokens + 1 fields have been handed out; callers check it after
         * each nextToken, so the loop gets one call per field.
         */
        public boolean hasMoreTokens ()
        {
            if ( tokencount <= tokens )
                return true;
            else
                return false;
        }

        public String nextToken ()
        {
            String str = null;

            // Last field: no delimiter remains, so everything from oldpos to the end is returned.
            // currpos is not advanced here, so later calls return the same last field again.
            if ( data.indexOf( breaker, oldpos ) < 0 )
                str = data.substring( oldpos, data.length() );
            else
            {
                // The search starts at oldpos, just past the delimiter consumed last; on the first
                // call it starts at index 0, so a delimiter at the very start is found.
                currpos = data.indexOf( breaker, oldpos );
                str = data.substring( oldpos, currpos );
            }
            // oldpos moves just past the delimiter, so for "a|b", after "a" it becomes 2.
            oldpos = currpos + breakerlen;
      
            //increment the number of tokens retrieved
            tokencount++;
      
            return str;
        }//public String nextToken()

        /**
         * Number of tokens handed out so far.
         */
        public int getCurrentToken ()
        {
            return tokencount;
        }

        //declare a data member for the breaker length 
        int breakerlen = 0;
  
        //declare a data member for old position
        int oldpos = 0;
  
        //declare a data member for current position
        int currpos = 0;
  
        //declare a data member for the current token number out of all the tokens
        int tokencount = 0;
  
        //declare a data member for the number of tokens
        int tokens = 0;
  
        //declare a data member for the data
        String data = null;
  
        //declare a data member for the breaker
        String breaker = null;
    }

    //checks to see if the HR Certificate data matches the PEP data,
    //if no data exists then assume this is a new record and don't do
    //anything to check for 
    public boolean checkCurrentCertificate(String pepCertType,String pepCertNo,String ssn, String distS)
    {
        if (distS == null)distS = "";
        distS = distS.trim();
        
        pepCertType = (pepCertType==null)?"":pepCertType.trim();
        pepCertNo = (pepCertNo==null)?"":pepCertNo.trim();
        
        boolean checkOK = false;
        
        PreparedStatement getHRCertInfoPS = null;
        ResultSet rs = null;
        
        // Reads the stored certificate columns for the SSN in the given district. When archiving
        // is needed, the row, still positioned, is passed on to saveCurrentCertificate.
        String SQL = "select recnum, pefirstname, pemiddlename, pelastname, pegensuffix, pesid, pecerttype, pecertno, pecertsuffix, pecertexcept, pecertarea, pecertissue, pecertvalid from personalinfo where pedistrict=? and pessn = ?";
        
        try 
        {
            getHRCertInfoPS = con.prepareStatement(SQL);
            getHRCertInfoPS.setString(1, distS);
            getHRCertInfoPS.setString(2, ssn);
            
            rs = getHRCertInfoPS.executeQuery();
            
            // No stored row means there is nothing to protect, and the new certificate may be
            // written.
            if(rs.first())
            {
                String hrCertType = pePersonnelFunctions.getValue(rs,"peCertType");
                String hrCertNo = pePersonnelFunctions.getValue(rs,"peCertNo");
                
                //data matches, so check is fine
                if (pepCertType.equals(hrCertType) && pepCertNo.equals(hrCertNo))
                {
                    checkOK = true;
                }
                
                //data doesn't match, so let's save the existing cert data
                //from HR to the certificate history table, placing nulls in the 
                //Cert Area, Cert Issue and Cert Expire values, 
                else
                {
                    // A mismatch archives the stored certificate, and the result of that step
                    // decides whether the caller may overwrite the certificate columns.
                    checkOK = saveCurrentCertificate(hrCertType, hrCertNo, ssn, rs, distS);
                }
            }//if(rs.first()) - ResultSet
            
            //no data is found, which means this data is new,
            //which means it is ok for us to update the HR certificate
            //info to the PEP values
            else
            {
                checkOK = true;
            }
        }//try
           
        catch(Exception ex)
        {
            // Errors block the demographic update by returning false.
            checkOK = false;
            System.out.println("An error occurred while checking Certificate Type and Number, in checkCurrentCertificate() in pePersonnelFunctions!");
            ex.printStackTrace();
        }
        
        //close connections
        try{    if(rs!=null){
		// rs is closed only if the query ran; the statement close can still throw on a failed
		// prepare, which is printed.
		rs.close();    		
		rs=null;    
		}
	} catch(Exception e) {
		e.printStackTrace();
	}
        try{    getHRCertInfoPS.close();    getHRCertInfoPS=null;    } catch(Exception e) {
		e.printStackTrace();
	}
        return checkOK;
    }

    //saves the passed in certificate type and number, plus
    //all the values from the current HR Certificate record 
    //that is empty for the Certificate Type and Number, there
    //records are set to null in the personalinfo table
    private boolean saveCurrentCertificate(String certType, String certNo, String ssn, ResultSet rs, String distS)
    {
        if (distS == null)distS = "";
        distS = distS.trim();
        
        //if the certificate type && number are both blank,
        //then ignore just setting the Issue&Valid values to null
        if (!certType.equals("") || !certNo.equals(""))
        {
            try
            {
                // Reads the other certificate columns from the row that checkCurrentCertificate
                // positioned. The dates are read both as text, for the duplicate check, and as
                // Date values, for the insert.
                String certSuffix = pePersonnelFunctions.getValue(rs,"peCertSuffix");
                String certExcept = pePersonnelFunctions.getValue(rs,"peCertExcept");
                String certArea = pePersonnelFunctions.getValue(rs,"peCertArea");

                String certIssue = pePersonnelFunctions.getValue(rs,"peCertIssue");
                java.sql.Date certIssueD = rs.getDate("peCertIssue");

                String certValid = pePersonnelFunctions.getValue(rs,"peCertValid");
                java.sql.Date certValidD = rs.getDate("peCertValid");

                // The recnum of the employee row, used as the history row's ref. parseInt below
                // throws if it is not numeric, and the method then returns false.
                String ref = pePersonnelFunctions.getValue(rs, "recnum");

                //if the data exists already, then don't bother save it to
                //the history table again
                if (!checkCertificateHistory(ref, certType, certNo, certSuffix, certExcept, certArea, certIssue, certValid))
                {
                    // Written only when no identical history row exists, so repeated imports do
                    // not pile up copies.
                    String SQL = "insert into peCertHis (ref, certType, certNo, certSuffix, certExcept, certArea, issueDate, validDate) VALUES (?, ?, ?, ?, ?, ?, ?, ?)";

                    PreparedStatement updateCertHisPS = con.prepareStatement(SQL);

                    updateCertHisPS.setInt(1, Integer.parseInt(ref));
                    // Empty type, number and suffix are stored as a single space; an empty
                    // exception or area is stored as NULL.
                    updateCertHisPS.setString(2, (certType.equals(""))?   " " : certType);
                    updateCertHisPS.setString(3, (certNo.equals(""))?" " : certNo);
                    updateCertHisPS.setString(4, (certSuffix.equals(""))? " " : certSuffix);

                    updateCertHisPS.setString(5, (certExcept.equals(""))?null : certExcept);
                    updateCertHisPS.setString(6, (certArea.equals(""))?null : certArea);


                    // Missing dates are bound with setNull.
                    if (certIssueD != null)
                        updateCertHisPS.setDate(7, certIssueD);
                    else
                        updateCertHisPS.setNull(7, Types.NULL);

                    if (certValidD != null)
                        updateCertHisPS.setDate(8, certValidD);
                    else
                        updateCertHisPS.setNull(8, Types.NULL);

                    updateCertHisPS.executeUpdate();

                    //close connections
                     try { updateCertHisPS.close(); updateCertHisPS = null; } catch(Exception e) { e.printStackTrace(); }
                }//if (!checkCertificateHistory(ref, certType, certNo, certSuffix, certExcept, certArea, certIssue, certValid))
            }//try
            catch(Exception ex)
            {
                ex.printStackTrace();
                // A failure here returns false, and the certificate columns are then not
                // overwritten.
                return false;
            }
        }//if (!certType.equals("") || !certNo.equals(""))
        
        //if it reaches here, then that means that the data was saved to the history
        //table correctly, so just reset the certarea, issue and expire areas
        //to null on the personalinfo table
        try
        {
            // Runs whether or not a history row was written, and also when the stored type and
            // number were both blank.
            PreparedStatement resetCertPS = con.prepareStatement("update personalinfo set peCertArea = null, peCertIssue = null, peCertValid = null where pedistrict=? and pessn = ?");
            resetCertPS.setString(1, distS);
            resetCertPS.setString(2, ssn);
            resetCertPS.executeUpdate();
            try { resetCertPS.close(); resetCertPS = null; } catch(Exception e) { e.printStackTrace(); }
        }//try
        catch(Exception ex)
        {
            System.out.println("An error occurred while resetting Certificate Area, Issue Date and Valid Date's to null, in saveCurrentCertificate() in pePersonnelFunctions!");
            ex.printStackTrace();
            //doesn't return false here b/c the records will still get saved even if these 3 fields fail to get set to null
        }
        
        // Reaching this point means the archive step did not throw, so the caller may write the
        // new certificate.
        return true;
    }

    //checks to see whether the certificate data passed in already exists for the
    //employee so that we don't save a large amount of needless
    //historical certificate data
    private boolean checkCertificateHistory(String ref, String certType, String certNo, String certSuffix, String certExcept, String certArea, String certIssue, String certValid)
    {
        // Search results are false unless a matching history row is found.
        boolean recordFound = false;
        String sql = "select recnum from pecerthis where ref = ? ";
        String queryPieces = "";
        Vector queryValues = new Vector(1,1);   //values for the '?' placeholders in queryPieces, in order
                                                
        // Each non-empty value adds a condition and its parameter in the same order. For example,
        // type "A" and area "B" with the other values empty give " and certType = ? and certArea =
        // ?" with parameters ref, "A", "B".
        if(!certType.equals("")) { queryPieces = " and certType = ? "; queryValues.add(certType); }
        if(!certNo.equals(""))   { queryPieces += " and certNo = ? "; queryValues.add(certNo); }
        if(!certSuffix.equals("")) { queryPieces += " and certSuffix = ? "; queryValues.add(certSuffix); }
        if(!certExcept.equals(""))  { queryPieces += " and certExcept = ? "; queryValues.add(certExcept); }
        if(!certArea.equals("")) { queryPieces += " and certArea = ? "; queryValues.add(certArea); }
        if(!certIssue.equals("")) { queryPieces += " and issueDate = ? "; queryValues.add(certIssue); }
        if(!certValid.equals("")) { queryPieces += " and validDate = ? "; queryValues.add(certValid); }
        
        //queryPieces is only "" when none of the certificate data was passed in,
        //in which case no lookup is done and recordFound stays false
        if (!queryPieces.equals(""))
        {
            // The conditions are added only after at least one value was present; with none, no
            // query is run.
            sql += queryPieces;
            
            ResultSet rs = null;
            PreparedStatement certHisPS = null;

            try
            {
                certHisPS = con.prepareStatement(sql);
                certHisPS.setString(1, ref);
                for (int v=0; v<queryValues.size(); v++)
                {
                    // Parameter 1 is ref, so the values start at index 2.
                    certHisPS.setString(v+2, queryValues.get(v).toString());
                }
                rs = certHisPS.executeQuery();

                // Any matching row counts as a duplicate.
                if (rs.first())
                    recordFound = true;
            }//try
            catch(Exception ex)
            {
                System.out.println("An error occurred while checking to see if Certificate is already saved in the Certificate History Table, in checkCertificateHistory() in pePersonnelFunctions!");
                ex.printStackTrace();
            }
            
            // A null result set from a failed query makes close throw, which is printed and
            // ignored.
            try{rs.close(); rs=null;}catch(Exception e){e.printStackTrace();}
            try{if(certHisPS!=null){certHisPS.close(); certHisPS=null;}}catch(Exception e){e.printStackTrace();}
        }
                
        return recordFound;
    }

    /**
     * Returns the version text printed by main at startup.
     */
    private static String getVersion()
    {
        return "v04.24.13.n   peImportMethodsEmployeesAuto.java XYZ";
    }
}//end of class peImportMethodsEmployeesAuto
