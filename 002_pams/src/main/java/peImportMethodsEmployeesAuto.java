import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;
import pams.personnel.pePersonnelFunctions;

/**
 * Imports (METHODS) employee records from text files into the HR database.
 */
public class peImportMethodsEmployeesAuto{

  //Vector for SubObjectCodes
  Vector subobjcodesV = new Vector(1,1);

  pePersonnelFunctions pfunct = null;

  int numInsertedRecords = 0;
  int numUpdatedRecords = 0;
  int linenumberI = 0;

  static String DBASE = "pams";
  String demofileS = "/usr/java/Belbetec/methods/prdata.txt";
  String contractPEP100fileS = "/usr/java/Edgear/methods/PEP100";
  String contractPEP200fileS = "/usr/java/Edgear/methods/PEP200";
  String contractTEAfileS = "/usr/java/Belbetec/methods/teacher.txt";
  Connection con = null;
  static boolean criticalErrBool = false;
  boolean debug = true;

  PreparedStatement pstmtINSERT = null;
  PreparedStatement pstmtSELECT = null;
  String districtS = "";
  String schoolYearS = "";
  String centuryS = "";
  String addressType1 = "01";
  String addressType2 = "02";
  String countryCode1 = "2310";
  String countryCode2 = countryCode1;
  String countryName1 = "United States";
  String countryName2 = countryName1;
  String emailType = "02";
  String phoneType = "06";
  String myYear = "";
  String myMonth = "";
  String myDay = "";

///////////////////////
//constructor
//////////////////////
  public peImportMethodsEmployeesAuto(){

    try {
      System.out.println("*** in peImportMethodsEmployeesAuto about to create the connection - WITH localhost");
      Class.forName("org.postgresql.Driver");
      String url = "jdbc:postgresql://localhost/" + DBASE;
      con = DriverManager.getConnection(url,"postgres","DB_PASSWORD");
      url = null;
      System.out.println("******** GOT A VALID CONNECTION");
    }
    catch (Exception e) {
      System.out.println("Unable to build Connection to Database. Reason is " + e.toString());
      criticalErrBool = true;
    }

    try {

      // schoolYearS must be set before getsysdistrict() runs, because the district query filters
      // sysfile on syyear = schoolYearS.
      schoolYearS = getDate();
      schoolYearS = (schoolYearS != null ? schoolYearS.trim() : "");
      districtS = getsysdistrict();
      districtS = (districtS != null ? districtS.trim() : "");
      // With true, getCurrentDate returns only the four-digit calendar year, e.g. "2024", not a
      // school-year pair.
      centuryS = getCurrentDate(true);
      centuryS = (centuryS != null ? centuryS.trim() : "");
    }
    catch (Exception createyearerr) {
      createyearerr.printStackTrace();
      System.out.println("in constructor of Main program 'peImportMethodsEmployeesAuto', exception createyearerr is:  " + createyearerr.toString());
      System.out.println("was trying to read current year from pams.misc.GetCurrYear.getDate()");
      criticalErrBool = true;
    }
    // The import runs only when the connection and setup succeeded and both year values are
    // non-empty. getDistrict may still be empty here.
    if(criticalErrBool == false && (schoolYearS.equals("") == false) && (centuryS.equals("") == false)) {
      try {
        subobjcodesV = getSubObjectCodes();
      }
      catch (Exception bsubs){
        bsubs.printStackTrace();
      }
      // Later code can rely on subobjcodesV being non-null, even when loading the codes threw.
      if(subobjcodesV == null) {
        subobjcodesV = new Vector(1,1);
      }
      startimport();
      System.out.println();
      System.out.println("FINISHED CONVERTING THE EMPLOYEE RECORDS");
      // criticalErrBool is static, so startimport can set it to report a partial import.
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
    // closeall() runs on both branches, including after a failed connection.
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
      // Constructing the object performs the entire import, so the reference is not needed
      // afterwards.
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

    String year = "";
    try {

      Date currDate = null;
      try {
        String dateSql = "select current_date";
        ResultSet dateRs = con.createStatement().executeQuery(dateSql);
        // first() needs a scrollable result; if it throws, the catch leaves currDate null and the
        // formatting below fails into the outer catch, returning "".
        if(dateRs != null && dateRs.first() == true) {
          currDate = dateRs.getDate(1);
          if(justGetYearBool == true) {

            // The column from "select current_date" is read by the name "date". Its text form
            // starts with the year, e.g. "2024-03-05" gives "2024".
            String dateS = dateRs.getString("date");
            dateS = (dateS != null ? dateS.trim() : "");
            year = dateS.substring(0, 4);
            return year;
          }
        }
      }
      catch (Exception e) {
        e.printStackTrace();
      }

      SimpleDateFormat yearformat = new SimpleDateFormat("y");
      SimpleDateFormat monthformat = new SimpleDateFormat("M");
      SimpleDateFormat dayformat = new SimpleDateFormat("d");

      String yearstr = yearformat.format(currDate);
      String monthstr = monthformat.format(currDate);
      String daystr = dayformat.format(currDate);

      int yearint = Integer.parseInt(yearstr);
      int monthint = Integer.parseInt(monthstr);
      int dayint = Integer.parseInt(daystr);

      // Both tests can be true for July 15 onward, since July is also < 8. The second block then
      // overwrites year, so the school year switches on July 15. For example, July 20, 2024 gives
      // "20232024" and then "20242025"; July 10, 2024 stays "20232024".
      if(monthint == 7 && dayint < 15 || monthint < 8) {
        String curryr = Integer.toString(yearint);
        String lastyr = Integer.toString(yearint - 1);
        int curlen = curryr.length();
        int laslen = lastyr.length();

        // Pads only years shorter than two digits. Four-digit years are left as they are, so the
        // result is eight characters.
        for (int a = 1; a <= 2 - curlen; a++) {
          curryr = "0" + curryr;
        }

        for (int a = 1; a <= 2 - laslen; a++) {
          lastyr = "0" + lastyr;
        }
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
        year = curryr + nextyr;
      }
    }
    catch (Exception e) {
      e.printStackTrace();
      System.out.println("in method 'getCurrentDate' of peImportMethodsEmployeesAuto.java, exception e is:  " + e.toString());
    }
    // Returns "" when the date could not be read.
    year = (year != null ? year.trim() : "");
    return year;
  }//end of getCurrentDate method

///////////////////////////
//getsysdistrict method
///////////////////////////
  private String getsysdistrict() {

    String distS = "";
    try {
      // The result depends on schoolYearS, so this must be called after it is set. Only the first
      // row of the distinct districts is used.
      String distqueryS = "SELECT distinct sydistrict FROM sysfile WHERE syyear = '" + schoolYearS + "'";
      if(con == null) {
        String message = "The connection to the database has been lost, restart application. Contact your system administrator if problem persists.";
        System.out.println(message);
      }
      else {
        ResultSet dRS = null;
        dRS = con.createStatement().executeQuery(distqueryS);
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

    // Maps the numeric ethnic code to a race code. Any value outside 0 to 4 yields "", so the
    // caller gets no race.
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
    // For example, March 2024 gives "20232024", and August 2024 gives "20242025".
    String year = "";

    Date currDate = null;
    try {
      String dateSql = "select current_date";
      ResultSet dateRs = con.createStatement().executeQuery(dateSql);
      if(dateRs != null && dateRs.first() == true) {
        currDate = dateRs.getDate(1);
      }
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

    SimpleDateFormat yearformat = new SimpleDateFormat("y");
    SimpleDateFormat monthformat = new SimpleDateFormat("M");
    SimpleDateFormat dayformat = new SimpleDateFormat("d");

    // If the date query failed, currDate is null and these calls throw out of getDate. The
    // constructor catches that and marks a critical error.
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
  // Builds SET fragments for address set x (column suffix x, e.g. pecity1). A column is only
  // written when its current database value is blank and the new value is non-empty, so existing
  // data is never overwritten. Fragments are appended to tempBuffer, separated by commas.
  try {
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
    boolean useCountryInfo = false;
    String taptnoS = tempRS.getString("peAptRmNo" + x);
    taptnoS = (taptnoS == null ? "" : taptnoS);
    taptnoS = taptnoS.trim();
    // The second half of this test is always true once item1 is non-empty, so only "blank in DB
    // and new value present" decides.
    if(taptnoS.equals("") && (item1.equals("") == false) && (item1.equals("") == false || taptnoS.equals("") == false)) {
      useCountryInfo = true;
      // appendToQuery reads the buffer before the append happens, so the first fragment gets no
      // leading comma. Single quotes are doubled for SQL string literals.
      tempBuffer.append(appendToQuery(tempBuffer, "peAptRmNo" + x + " = '" + item1.replace("'", "''") + "'"));
    }
    String tcityS =  tempRS.getString("pecity" + x);
    tcityS = (tcityS == null ? "" : tcityS);
    tcityS = tcityS.trim();
    if(tcityS.equals("") && (item2.equals("") == false) && (item2.equals("") == false || tcityS.equals("") == false)) {
      useCountryInfo = true;
      tempBuffer.append( appendToQuery(tempBuffer,"pecity" + x + " = '" + item2.replace("'", "''") + "'"));
    }
    String tstcodeS =  tempRS.getString("pestateCode" + x);
    tstcodeS = (tstcodeS == null ? "" : tstcodeS);
    tstcodeS = tstcodeS.trim();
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
    // Since tcountrycodeS is blank here, country code and name are written only if this call also
    // filled at least one other address column.
    if(tcountrycodeS.equals("") && (item6.equals("") == false) && (useCountryInfo == true || tcountrycodeS.equals("") == false)) {
      tempBuffer.append(appendToQuery(tempBuffer,"pecountryCode" + x + " = '" + item6.replace("'", "''") + "'"));
    }
    String tcountrynameS =  tempRS.getString("pecountryName" + x);
    tcountrynameS = (tcountrynameS == null ? "" : tcountrynameS);
    tcountrynameS = tcountrynameS.trim();
    if(tcountrynameS.equals("") && (item7.equals("") == false) && (useCountryInfo == true || tcountrynameS.equals("") == false)) {
      tempBuffer.append(appendToQuery(tempBuffer,"pecountryName" + x + " = '" + item7.replace("'", "''") + "'"));
    }
  }
  catch (Exception e) {
    e.printStackTrace();
    System.out.println("in method 'buildAddressQuery', exception 'e' is:  " + e.toString());
  }
}//end of method buildAddressQuery

//////////////////////////////////
//method appendToQuery
/////////////////////////////////
  private String appendToQuery(StringBuffer query, String temp) {

    temp = (temp == null ? "" : temp);
    temp = temp.trim();

    // An empty buffer means this is the first SET item, so no separator is added.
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

    // Looks for paired type/number columns (e.g. variableName1 + i and variableName2 + i) that can
    // hold dataType/dataNumber. It returns a SET fragment for the chosen slot, or "" when there is
    // nothing to write.
    variableName1 = (variableName1 == null ? "" : variableName1);
    variableName1 = variableName1.trim();
    variableName2 = (variableName2 == null ? "" : variableName2);
    variableName2 = variableName2.trim();
    dataType = (dataType == null ? "" : dataType);
    dataType = dataType.trim();
    dataNumber = (dataNumber == null ? "" : dataNumber);
    dataNumber = dataNumber.trim();
    // An empty number never claims a slot.
    if(dataNumber.equals("") == false) { //so we search only when have an number
      int blankSlot1 = 0;
      int blankSlot2 = 0;
      int overrideSlot1 = 0;
      int overrideSlot2 = 0;
      // Indexes run from 1 to numVariables - 1, so numVariables must be one more than the number
      // of column pairs.
      for (int i = 1; i < numVariables; i++) {
        try {
          String dbType = rs.getString(variableName1 + i);
          dbType = (dbType == null ? "" : dbType);
          dbType = dbType.trim();
          if(dbType.equals(dataType)) {
            String dbNumber = rs.getString(variableName2 + i);
            dbNumber = (dbNumber == null ? "" : dbNumber);
            dbNumber = dbNumber.trim();
            // The same type and number are already stored, so nothing is written. This keeps
            // re-imports from duplicating entries.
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
            // A slot counts as blank when it has the same type with an empty number, or an empty
            // type, as checked below. Only the first two blank slots are remembered.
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
          ex.printStackTrace();
        }
      }//end of for
      // slot picks the first or second blank slot found. Any other value, or no such blank slot,
      // returns "".
      if(slot == 1) {
        if(blankSlot1 != 0) {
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

}//end of class peImportMethodsEmployeesAuto
