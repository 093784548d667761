/*
 * Compares each student's specialed row (the one with the highest serefernum) against the student
 * master row with the same id and year. When the school differs, it moves the student's open
 * services to a new jurisdiction. exSpedQuery opens the database and log file, walks the specialed
 * rows and calls exQuery2 for each one; exQuery2 loads the master rows and hands off to
 * checkForDifferences. The rsID and rs2 cursors are shared fields that the later methods read
 * directly, so both must stay on the current student. terminateServices closes, records and
 * reopens the services, transmitting after each stage, and a blocking transmission error stops the
 * remaining stages.
 */
package pams.sped;

import com.belbetec.PamsDataTypes.Util.StringUtil;

import java.io.FileOutputStream;
import java.io.PrintStream;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;

import pams.misc.DataLink;
import pams.misc.DisplayMessage;
import pams.misc.GetCurrYear;

public class studentMasterCompare {

  /**
   * Master rows for the current student from exQuery2, left on the last row; checkForDifferences
   * and terminateServices read that row without moving the cursor.
   */
  private ResultSet rs2;
  /**
   * Specialed rows from exSpedQuery. Its cursor marks the student being processed, and every later
   * method reads columns from that current row, so nothing may advance it until exQuery2 returns.
   */
  private ResultSet rsID;
  /**
   * Open code '21' service rows for one student, replaced on each gatherInstructionalServices
   * call.
   */
  private ResultSet rsInstruct;
  private boolean noMaster = false;
  /**
   * serefernum of the current specialed row, set just before exQuery2 runs. It is passed to
   * jspedSerCron only for the termination transmission; the later transmissions pass "0".
   */
  private String refernum = "0";
  private boolean noCurrYearMaster = false;
  private Connection con;
  private DBConnection dbCon;
  /**
   * Query helper wrapping con, created in exSpedQuery; every read and write in this class goes
   * through it.
   */
  DataLink dlink = null;
  /**
   * Log file opened by exSpedQuery; exQuery2 and terminateServices print to it, so exSpedQuery
   * must run before either of them.
   */
  private PrintStream ps;
  /**
   * The value "700" turns the school filter off in exQuery2; any other value restricts master rows
   * to that stschool.
   */
  private String schoolNumber = "700";
  /**
   * Prefixed to three-character school numbers in terminateServices and passed to every
   * jspedSerCron; the second constructor replaces it.
   */
  private String districtNumber = "043";
  /**
   * Compared with styear in exQuery2; both constructors overwrite this initial value.
   */
  private String year = "0506";

  /**
   * Only specialed rows whose sedatabase equals this value are selected.
   */
  private String presentDatabaseS = "CURRENT";

  /**
   * Maps one ethnic code string to another; both constructors fill the same five pairs.
   */
  private Hashtable ethnicconvert = new Hashtable();
  private Hashtable homelangconvert = new Hashtable();

  /**
   * counter counts students for whom a master row was found, and countertotal counts every
   * specialed row processed; both are written to the log at the end of exSpedQuery.
   */
  private int counter = 0;
  private int countertotal = 0;

  /**
   * "ALL" selects every student in exSpedQuery; any other value limits the query to that sesidno.
   */
  private String SIDNO = "ALL";

  /**
   * Reset to false at the start of each checkForDifferences call.
   */
  public boolean replaceStudentGroupB = false;

  /**
   * Jurisdiction start date, expected as MM/dd/yyyy. terminateServices rewrites this field in
   * place to yyyy-MM-dd before reopening services, so code that runs after that point, including
   * openInstructionalServices, sees the converted form.
   */
  private String jurisstartdateT = "";
  /**
   * Termination date text, parsed as MM/dd/yyyy in checkForDifferences; a value that does not
   * parse skips the whole termination for that student.
   */
  private String termdateT = "";

  /**
   * Errors from the most recent httpsConnectionJTS transmission. Each element is itself a Vector
   * whose index 4 is compared with "E" to decide whether to stop.
   */
  public Vector httperrorsV = new Vector(1,1);

  /**
   * The name parts are only forwarded to each httpsConnectionJTS that this class creates.
   */
  private String lnameS = "";
  private String fnameS = "";
  private String mnameS = "";

  /**
   * The proxy settings are likewise only forwarded to each httpsConnectionJTS.
   */
  private boolean proxyB = false;
  private String proxyhostS = "";
  private String proxyportS = "";

  /**
   * Output stream handed to each httpsConnectionJTS, kept apart from ps, which writes the local
   * log file.
   */
  private PrintStream ps2 = null;

  private boolean usesertB = false;

  /**
   * Runs a full comparison with the default constructor, so every student is processed. It then
   * asks jspedSerCron for the ids to retransmit and sends that result in a single transmission.
   */
  public static void main (String args[]) {
    System.out.println("starting prog");
    System.out.println("Usage: studentMasterCompare ");

    studentMasterCompare compare = new studentMasterCompare();
    compare.exSpedQuery();

    jspedSerCron xmlbuilder = new jspedSerCron(true);
    String xmlCronS = xmlbuilder.getSidnosForRetransmission();

    httpsConnectionJTS httpConn = new httpsConnectionJTS();
    httpConn.beginTransmission(xmlCronS);

  }

  /**
   * Loads the master rows for one sidno in the current year, optionally limited to schoolNumber,
   * and calls checkForDifferences when at least one row exists. Ordering by stldate and then
   * calling last() leaves rs2 on the row with the latest stldate, which is the row compared. SQL
   * errors print every chained exception, and other exceptions only print a stack trace, so
   * processing continues with the next student.
   */
  public void exQuery2( String sidno ){

    // Only logs the lost connection; the query below is still attempted.
    if(con == null){
      String message = "The connection to the database has been lost, restart application. Contact your system administrator if problem persists.";
      System.out.println(message);
    }

    String stuElem = "Select stlname, stfname, stmidname, stsuffix, stgrade, stedate, stecode, stschool, stdistrict, stsidno, stgender, "+
      "stethnic, stlcode, stldate, stssn, staddress1, staddress2, stcity, ststate, stzip, stzip4, staddress1911, staddress2911, "+
      "stcity911, ststate911, stzip911, stzip4911, stbirthdate, stbirthcity, stbirthstate, stbirthdist, stbirthcert, stbirthcertvalid, "+
      "sthomelangcode, stglname, stgfname, stgmidname, stgtitle, stgsuffix, stgrelationship, sthphone, sthphone1, stghomeph, "+
      "stghomeph1, stgworkph, stgworkph1, stgaddress1, stgaddress2, stgcity, stgstate, stgzip, stgzip4, stgaddress1911, stgaddress2911, "+
      "stgcity911, stgstate911, stgzip911, stgzip4911, stgdistrict, stresideswithlname, stresideswithfname, stresideswithmidname, "+
      "stresideswithtitle, stresideswithsuffix, strelpartguard, stgrade, stspec0, stspec1, stspec2, stspec3, stspec4, stspec5, stspec6, "+
      "stspec7, stspec8, stspec9, stflname, stffname, stfmidname, stfsuffix, stfhomeph1, stfhomeph, stfaddress1, stfaddress2, stfcity, "+
      "stfstate, stfzip, stfzip4, stmlname, stmfname, stmmidname, stmsuffix, stmhomeph1, stmhomeph, stmaddress1, stmaddress2, stmcity, "+
      "stmstate, stmzip, stmzip4, stmworkph, stmworkph1, "+
      " stelname, stefname, stemidname, stesuffix, stehomeph1, stehomeph, steaddress1, steaddress2, "+
      "stecity, stestate, stezip, stezip4, steworkph, steworkph1, stfworkph, stfworkph1, stchangedate, styear FROM stu0001";

    String schquery = "";
    // With schoolNumber "700" the clause stays empty; with "123" it adds AND stschool = '123'.
    if(schoolNumber.equals("700")) schquery = "";
    else schquery = " AND stschool = '"+schoolNumber+"'";
    // sidno and year are placed directly inside quoted literals, and rows come back oldest stldate
    // first.
    String pquery = stuElem + " WHERE stsidno = '"+sidno+"'" +
      " AND styear = '"+year+"'"+schquery+ " order by stldate ";


    ps.println(pquery);
    System.out.println(pquery);

    noCurrYearMaster = false;
    try {
      System.out.println(pquery);
      rs2 = dlink.executeQuery(pquery, false);
      if(rs2 != null){
        noMaster = false;
        // last() then getRow() gives the row count: 0 on an empty result, otherwise the number of
        // the final row, for example 3 for three rows.
        rs2.last();
        int rows = rs2.getRow();
        if(rows == 0) noMaster = true;
      }
      if(!noMaster){
        checkForDifferences();
        // counter counts only students that reached checkForDifferences.
        counter++;
      }
      else{
        System.out.println("No student master record found for student." );
      }

    }catch(SQLException e){
      e.printStackTrace();
      // Walks the chain from getNextException so that every linked SQL error is printed.
      while(e != null) {
        String message = "SQL Exception: " + e.getMessage();
        System.out.println(message);
        e = e.getNextException();
      }
    }
    catch(Exception ex) {
      ex.printStackTrace();
    }

  }


////////////////////////////////////

  public studentMasterCompare() {
    ethnicconvert.put("0","5");
    ethnicconvert.put("1","3");
    ethnicconvert.put("2","4");
    ethnicconvert.put("3","2");
    ethnicconvert.put("4","1");
    GetCurrYear currYear = new GetCurrYear();
    // year is replaced by the result of GetCurrYear.getDate(), and that value selects the styear
    // rows in exQuery2.
    year = currYear.getDate();
    System.out.println("YEAR = "+year);

  }

  /**
   * Sets up a run for one sidno (or "ALL") in a given district and year, with the jurisdiction
   * start and termination dates as MM/dd/yyyy text and the settings forwarded to each
   * transmission. It does not open the database; exSpedQuery must still be called.
   */
  public studentMasterCompare(String sidnoS, String districtS, String newYear, String tjurisdate, String ttermdate,
                              String nlnameS, String nfnameS, String nmnameS,
                              boolean nproxyB, String nproxyhostS, String nproxyportS,
                              PrintStream nps2, boolean nusesertB) {

    lnameS = nlnameS;
    fnameS = nfnameS;
    mnameS = nmnameS;
    proxyB = nproxyB;
    proxyhostS = nproxyhostS;
    proxyportS = nproxyportS;
    ps2  = nps2;
    usesertB = nusesertB;

    SIDNO = sidnoS;
    districtNumber = districtS;

    ethnicconvert.put("0","5");
    ethnicconvert.put("1","3");
    ethnicconvert.put("2","4");
    ethnicconvert.put("3","2");
    ethnicconvert.put("4","1");
    new GetCurrYear();
    // year comes from the argument here, not from GetCurrYear.
    year = newYear;
    jurisstartdateT = tjurisdate;
    termdateT = ttermdate;
    System.out.println("YEAR = "+year);

  }

  /**
   * Opens the connection and log file, selects one specialed row per student and runs exQuery2 for
   * each. DISTINCT ON with ORDER BY sesidno, serefernum desc keeps, for each sesidno, the row with
   * the highest serefernum; with rows numbered 3 and 7, only 7 is processed. refernum is set
   * before each call because terminateServices reads it. Totals are written to the log after the
   * loop.
   */
  public void exSpedQuery () {

    dbCon = new DBConnection();
    con = dbCon.openDB();

    dlink = new DataLink(con);

    // A failure here is printed and the method carries on.
    try {
      FileOutputStream fos = new FileOutputStream("compareSpedStu.txt");
      ps = new PrintStream(fos);
    }catch(Exception e) {
      System.out.println("studentMasterCompare.exSpedQuery() file creation Exception: "+e);
    }

    String options ="";
    if(!SIDNO.equals("ALL")){
      options = " AND sesidno = '"+SIDNO+"' ";
    }

    String sidquery = "SELECT DISTINCT ON (sesidno) * FROM specialed WHERE sedatabase = '"+presentDatabaseS+"' "+options+" ORDER BY sesidno, serefernum desc";

    // Only reported; the query below is still attempted.
    if(con == null){
      String message = "The connection to the database has been lost, restart application. Contact your system administrator if problem persists.";
      System.out.println(message);
    }

    System.out.println(sidquery);
    try {

      System.out.println(sidquery);
      rsID = dlink.executeQuery(sidquery, false);

      // Counts the rows by jumping to the last one; beforeFirst() then rewinds so that the loop
      // starts at the first row.
      rsID.last();
      int count = rsID.getRow();
      System.out.println("need to process "+count+" records...");
      count = 0;
      rsID.beforeFirst();

      while(rsID.next()){
        refernum = rsID.getString("serefernum");
        // sesidno is trimmed before it goes into the master query.
        exQuery2(rsID.getString("sesidno").trim());
        count++;
        // Prints one progress dot per 25 students.
        if(count%25 == 0) System.out.print(".");
        countertotal++;
      }

      ps.println("Total: "+countertotal);
      ps.println("With stuMaster: "+counter);

    }catch(SQLException e){
      while(e != null) {
        String message = "SQL Exception: " + e.getMessage();
        System.out.println(message);
        e = e.getNextException();
      }
    }
  }



   /**
    * Reads the current rows of rsID and rs2 and acts only when the master stssn equals the
    * specialed sestateidnum and the school numbers differ. In that case it parses termdateT and
    * calls terminateServices with the master's names, ids and grade. A differing state id is only
    * printed as a possible sidno error. Any exception, including a termdate that fails to parse,
    * is printed and the student is skipped.
    */
   private void checkForDifferences() {
     try {
       replaceStudentGroupB = false;
       Date endDate = new Date();
       String sesidno = makeString(rsID.getString("sesidno"));

       String stbdate = makeString(rs2.getString("stbirthdate"));
       String sebdate = makeString(rsID.getString("secbdate"));

       String stssn = makeString(rs2.getString("stssn"));
       String sestateidnum = makeString(rsID.getString("sestateidnum"));

       String stgender = makeString(rs2.getString("stgender"));
       String segender = makeString(rsID.getString("segender"));

       String stethnic = makeString(rs2.getString("stethnic"));
       String seethnic = makeString(rsID.getString("seethnic"));

       String stschool  = makeString(rs2.getString("stschool"));
       String seschool = makeString(rsID.getString("seschool"));

       String stlname = makeString(rs2.getString("stlname"));
       String selname = makeString(rsID.getString("selname"));
       String stfname = makeString(rs2.getString("stfname"));
       String sefname = makeString(rsID.getString("sefname"));
       String stmidname = makeString(rs2.getString("stmidname"));
       String semidname = makeString(rsID.getString("semidname"));
       String stsuffix  = makeString(rs2.getString("stsuffix"));
       String sesuffix  = makeString(rsID.getString("sesuffix"));

       String stgtitle  = makeString(rs2.getString("stgtitle"));
       String segtitle  = makeString(rsID.getString("seguardtitle"));

       String stglname  = makeString(rs2.getString("stglname"));
       String seglname  = makeString(rsID.getString("seguardlname"));

       String stgfname  = makeString(rs2.getString("stgfname"));
       String segfname  = makeString(rsID.getString("seguardfname"));

       String stgmidname  = makeString(rs2.getString("stgmidname"));
       String semidgname  = makeString(rsID.getString("seguardmidname"));

       String stgsuffix  = makeString(rs2.getString("stgsuffix"));
       String segsuffix  = makeString(rsID.getString("seguardsuffix"));

       String sthomelang  = makeString(rs2.getString("sthomelangcode"));
       String sehomelang  = makeString(rsID.getString("sedomhomelangcode"));

       Date todayD = new Date();
       SimpleDateFormat ndf = new SimpleDateFormat("yyyyMMdd");
       SimpleDateFormat tdf = new SimpleDateFormat("HH:mm:ss");
       SimpleDateFormat tndf = new SimpleDateFormat("HHmmss");
       String todayID = ndf.format(todayD);
       String timeS = tdf.format(todayD);
       String timeID = tndf.format(todayD);
       String msgID = districtNumber+todayID+timeID;

       Date newTermDate = new Date();

       // Every value went through makeString, so two null or blank ids count as equal here.
       if( stssn.equals(sestateidnum) ){

        // a changed school moves the student's services to the new jurisdiction
        if(!stschool.equals(seschool)){

          try{
            newTermDate = new Date();
            SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
            // SimpleDateFormat.parse throws ParseException, not SQLException, on a blank or
            // malformed termdateT, so that case reaches the outer catch and no termination
            // happens.
            newTermDate = sdf.parse(termdateT);

            // Name parts have each single quote doubled because terminateServices places them
            // inside quoted SQL literals; an apostrophe in a surname becomes two.
            terminateServices(newTermDate,makeString(rs2.getString("stlname")).replace("'", "''"),
                              makeString(rs2.getString("stfname")).replace("'", "''"),
                              makeString(rs2.getString("stmidname")).replace("'", "''"),
                              makeString(rs2.getString("stsuffix")).replace("'", "''"),
                              makeString(rs2.getString("stsidno")),
                              makeString(rs2.getString("stssn")),
                              makeString(rs2.getString("stgrade")));
          }catch(SQLException sqe){
            System.out.println("SQL Exception terminating services. "+sqe);
          }
        }

        }else{
          // The school comparison is skipped for this student.
          System.out.println("Possible sidno error on "+makeString(rs2.getString("stsidno"))+"- "+stlname+", "+stfname+" "+stmidname+" "+stsuffix);
        }
     }catch(Exception e) {
       System.out.println("studentMasterCompare.checkForDifferences() Exception: "+e);
       e.printStackTrace();
     }
  }

  /**
   * Maps a three-digit home language code to a two-digit code through a fixed list; a blank value
   * or any unlisted code gives "01". Only the blank test trims, so "041" gives "02", but "041 "
   * with a trailing space falls through to "01".
   */
  private String convertLangCodeToSpedCode(String stlangcode){
    if(stlangcode.trim().equals("")) return "01";
    if(stlangcode.equals("034")) return "01";
    if(stlangcode.equals("041")) return "02";
    if(stlangcode.equals("045")) return "03";
    if(stlangcode.equals("060")) return "04";
    if(stlangcode.equals("097")) return "05";
    if(stlangcode.equals("113")) return "06";
    if(stlangcode.equals("026")) return "07";
    if(stlangcode.equals("061")) return "08";
    if(stlangcode.equals("069")) return "09";
    if(stlangcode.equals("133")) return "10";
    if(stlangcode.equals("051")) return "13";
    if(stlangcode.equals("007")) return "14";
    return "01";
  }

  /**
   * Runs any statement, insert or update, after printing it. Failures are printed and swallowed,
   * so each caller's following statements still run even when an earlier one failed.
   */
  private void insertHistory(String insert){
    try{
      System.out.println(insert);
      dlink.executeUpdate(insert, false);
    }catch(Exception e){
      e.printStackTrace();
    }
  }
  /**
   * Appends a where clause for the sidno's CURRENT row. The clause begins without a space, so the
   * update passed in must end with one.
   */
  private void updateSPED(String update, String sidno){
    try{
      update = update+"where sesidno='"+sidno+"' and sedatabase='CURRENT'";
      dlink.executeUpdate(update, false);
    }catch(Exception e){
      e.printStackTrace();
    }
  }

  /**
   * Moves one student to a new jurisdiction in three stages, each followed by a transmission built
   * by jspedSerCron. First it closes the active service slots and open instructional services with
   * code '6' at endDate; then it records the new school and jurisdiction start; then it reopens
   * the same services from jurisstartdateT. Every change is logged to specialedhistory with
   * modifier SCHOOL-CRON. The first stage stops on any header error or on an "E" data error; later
   * stages stop only on "E".
   */
  private void terminateServices(Date endDate, String selname, String sefname, String semidname,
                                 String sesuffix, String sesidno, String sestateidnum, String segrade) {

    DisplayMessage dm = null;

    try {
      ps.println("Terminate services for: "+selname+", "+sefname+", "+semidname+": "+sesidno+"  "+sestateidnum);
      // The arrays are parallel: index i names the columns of service slot i+1 in specialed, from
      // start date to location code, and pamsGroup gives its history group, Service1 to Service6.
      String[] startDates = {"sesupservstartdate1", "sesupservstartdate2",
                             "sesupservstartdate3", "sesupservstartdate4",
                             "sesupservstartdate5", "sesupservstartdate6"};
      String[] endDates = {"sesupservtermdate1", "sesupservtermdate2",
                           "sesupservtermdate3", "sesupservtermdate4",
                           "sesupservtermdate5", "sesupservtermdate6"};
      String[] endReason = {"sesupservtermcode1", "sesupservtermcode2",
                            "sesupservtermcode3", "sesupservtermcode4",
                            "sesupservtermcode5", "sesupservtermcode6"};
      String[] servCode = {"sesupspservcode1", "sesupspservcode2",
                           "sesupspservcode3", "sesupspservcode4",
                           "sesupspservcode5", "sesupspservcode6"};
      String[] agencyCode = {"sesupservagencycode1", "sesupservagencycode2",
                             "sesupservagencycode3", "sesupservagencycode4",
                             "sesupservagencycode5", "sesupservagencycode6"};
      String[] provNum =    {"sesupservprovnum1", "sesupservprovnum2",
                             "sesupservprovnum3", "sesupservprovnum4",
                             "sesupservprovnum5", "sesupservprovnum6"};
      String[] freqMin =    {"sesupservfreqm1", "sesupservfreqm2",
                             "sesupservfreqm3", "sesupservfreqm4",
                             "sesupservfreqm5", "sesupservfreqm6"};
      String[] freqDay =    {"sesupservfreqd1", "sesupservfreqd2",
                             "sesupservfreqd3", "sesupservfreqd4",
                             "sesupservfreqd5", "sesupservfreqd6"};
      String[] provCat =    {"sesupservprovcode1", "sesupservprovcode2",
                             "sesupservprovcode3", "sesupservprovcode4",
                             "sesupservprovcode5", "sesupservprovcode6"};
      String[] servCat =    {"seservcatcode1", "seservcatcode2",
                             "seservcatcode3", "seservcatcode4",
                             "seservcatcode5", "seservcatcode6"};
      String[] delivOpt =    {"sesupservdelvopt1", "sesupservdelvopt2",
                              "sesupservdelvopt3", "sesupservdelvopt4",
                              "sesupservdelvopt5", "sesupservdelvopt6"};
      String[] servDet =     {"sesupservdetailcode1", "sesupservdetailcode2",
                              "sesupservdetailcode3", "sesupservdetailcode4",
                              "sesupservdetailcode5", "sesupservdetailcode6"};
      String[] servLoc =    {"sesupservloccode1", "sesupservloccode2",
                             "sesupservloccode3", "sesupservloccode4",
                             "sesupservloccode5", "sesupservloccode6"};
      // servDet2, servLoc2 and pamsGroup2 hold the same names as servDet, servLoc and pamsGroup;
      // the reopening loop reads these copies.
      String[] servDet2 =     {"sesupservdetailcode1", "sesupservdetailcode2",
                              "sesupservdetailcode3", "sesupservdetailcode4",
                              "sesupservdetailcode5", "sesupservdetailcode6"};
      String[] servLoc2 =    {"sesupservloccode1", "sesupservloccode2",
                             "sesupservloccode3", "sesupservloccode4",
                             "sesupservloccode5", "sesupservloccode6"};
      String[] pamsGroup = {"Service1", "Service2", "Service3", "Service4", "Service5", "Service6"};
      String[] pamsGroup2 = {"Service1", "Service2", "Service3", "Service4", "Service5", "Service6"};

      dm = new DisplayMessage("Terminating Services for "+selname+", "+sefname+" "+sesidno);

      Date tempEndDate = endDate;
      SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");

      // endDate is formatted as MM/dd/yyyy for every termination value this method and
      // terminateInstructionalServices write.
      String tempEndD = sdf.format(tempEndDate);
      String oldService;
      String oldStartDate;
      String provnum;
      int provCount = 0;
      String updateS;
      String insertS;
      String codeS;

////////////////////////////////////////////////////////////////////////
      Date termTransDate = new Date();
      // Open instructional services are gathered before any termination is written, because the
      // gathering query selects only rows without a termination date; the map then still holds
      // them when openInstructionalServices recreates them.
      Hashtable servHash = gatherInstructionalServices( sesidno );

      for(int i=0; i<startDates.length; i++) {
        // A slot counts only when it has a start date and no end date; see isActiveService.
        if(isActiveService(rsID.getDate(startDates[i]), rsID.getDate(endDates[i]))) {

           oldService = makeString(rsID.getString(servCode[i]));
           // oldService becomes a ready SQL literal: an empty code gives null, and a one-character
           // code gains a leading zero, so "5" becomes '05' while "12" becomes '12'.
           if(oldService.equals("")) oldService = "null";
           else{
             if(oldService.length()<2) oldService = "0"+oldService;
             oldService = "'"+oldService+"'";
           }

           oldStartDate = rsID.getString(startDates[i]);
           System.out.println("oldStartDate = "+oldStartDate);

           // Closes the slot on the student's specialed row, found by recnum, with termination
           // code '6'.
           updateS = "UPDATE specialed set "+endDates[i]+" = '"+tempEndD+"', "+
                endReason[i]+" = '6' "+
                "WHERE recnum = "+rsID.getString("recnum");
           insertHistory(updateS);

           // Records the termination date change as field order 3, carrying the original service
           // code and start date as attributes; sedateofchange is termTransDate in its
           // Date.toString form.
           insertS = "INSERT into specialedhistory (selname, sefname, semidname, sesuffix, sestateidnum, sesidno, "+
                "sefield, senewvalue, seorigvalue, seactionperformed, segroup,seserfield, sepamsgroup, sedateofchange, "+
                "semodifiedby,sesergrouporder, seserfieldorder, attribute1name, attribute1value, attribute2name, "+
                "attribute2value) VALUES('"+selname+"', '"+sefname+"', '"+semidname+"', '"+sesuffix+"', "+
                "'"+sestateidnum+"', '"+sesidno+"', '"+endDates[i]+"', '"+tempEndD+"', null, "+
                "'C', 'Service', 'TerminationDate', '"+pamsGroup[i]+"', '"+termTransDate+"', 'SCHOOL-CRON', '26', "+
                "'3', 'OriginalServiceCode', "+oldService+", "+
                "'OriginalStartDate', '"+rsID.getDate(startDates[i])+"')";
           ps.println(insertS);
           insertHistory(insertS);

           // A second history row for the same slot records the termination code as field order 4.
           insertS = "INSERT into specialedhistory (selname, sefname, semidname, sesuffix, sestateidnum, sesidno, "+
                "sefield, senewvalue, seorigvalue, seactionperformed, segroup,seserfield, sepamsgroup, sedateofchange, "+
                "semodifiedby,sesergrouporder, seserfieldorder, attribute1name, attribute1value, attribute2name, "+
                "attribute2value) VALUES('"+selname+"', '"+sefname+"', '"+semidname+"', '"+sesuffix+"', "+
                "'"+sestateidnum+"', '"+sesidno+"', '"+endReason[i]+"', '6', '', 'C', "+
                "'Service', 'TerminationCode', '"+pamsGroup[i]+"', '"+termTransDate+"', 'SCHOOL-CRON', '26', "+
                "'4', 'OriginalServiceCode', "+oldService+", "+
                "'OriginalStartDate', '"+rsID.getDate(startDates[i])+"')";
           ps.println(insertS);
           insertHistory(insertS);

//update the INSTRUCTIONalSERVICE with a termination date
  codeS = makeString(rsID.getString(servCode[i]));
  // Closes the matching specialedservices row, matched by the slot's start date, the raw service
  // code (without the zero padding added to oldService), the provider number and the sidno.
  insertS =
                          "UPDATE specialedservices set seservterminationcode = '6', seservterminationdate = '"+tempEndD+"' "+
                "WHERE seservstartdate = '"+rsID.getDate(startDates[i])+"' and seservicecode = '"+codeS+"' and "+
                "seservprovnum = '"+makeString(rsID.getString(provNum[i]))+"' and sesidno = '"+sesidno+"'";
           insertHistory(insertS);
           ps.println(insertS);
        } // end if
      } // end for
////////////////////////////////////////////////////////////////////////
      terminateInstructionalServices( endDate, termTransDate, selname, sefname, semidname, sesuffix, sesidno, sestateidnum, segrade, servHash );
/////////////////////////////////////////////////////////////////////////////////////////////////SEND TERMINATIONS

      Date timestamp = new Date();

      // An empty Vector is passed to every jspedSerCron here, and only this first transmission
      // passes refernum.
      Vector emptyV = new Vector(1,1);

      jspedSerCron xmlbuilder = new jspedSerCron(sesidno, timestamp, false, districtNumber, emptyV, refernum, segrade);
      // The header goes out before the data; any error at all on the header ends this method
      // before the data is sent.
      String header = xmlbuilder.generateHeader();
      String xml = xmlbuilder.generateXML();
      System.out.println(xml);
      httpsConnectionJTS httpConn = new httpsConnectionJTS(false, sesidno, lnameS, fnameS,
        mnameS, proxyB, proxyhostS, proxyportS, ps2, usesertB);
      httpConn.beginTransmission( header );
      httperrorsV = httpConn.getErrors();
      // On an early return the message window is hidden and disposed first.
      if(httperrorsV != null && httperrorsV.size() > 0){
        if(dm != null){
          dm.setVisible(false);
          dm.dispose();
          dm = null;
        }
        return;
      }
      httpConn.beginTransmission( xml );
      httperrorsV = httpConn.getErrors();
      dm.dispose();
      if(httperrorsV != null && httperrorsV.size() > 0){

        // Only an error whose element 4 is "E" stops the move; other reported errors let the
        // jurisdiction stage go ahead.
        for(int a=0; a<httperrorsV.size(); a++){
          Vector errorV = (Vector) httperrorsV.elementAt(a);

          if(errorV.elementAt(4).toString().equals("E")){
            if(dm != null){
              dm.setVisible(false);
              dm.dispose();
              dm = null;
            }
            return;
          }
        }
      }
////////////////////////////////////////////////////////////////////////
      dm = new DisplayMessage("Creating Jurisdiction for "+selname+", "+sefname+" "+sesidno);
      //////////////////////////////////////////////////////////////////////////////////////OPEN UP JURISDICTION
      Date jurisTransDate = termTransDate;
      // jurisTransDate is the same Date object as termTransDate, so adding one second moves both,
      // and the jurisdiction rows get a change time one second after the terminations. setSeconds
      // normalises, so 59 seconds plus one rolls over to the next minute.
      int secI = jurisTransDate.getSeconds();
      secI++;
      jurisTransDate.setSeconds(secI);

      new Date();
      // History for the new jurisdiction: begin date, local id and site id as field orders 1 to 3
      // in group order 3. The begin date here is still in its MM/dd/yyyy form.
      String addS = "INSERT into specialedhistory (selname, sefname, semidname, sesuffix, sestateidnum, sesidno, "+
                "sefield, senewvalue, seorigvalue, seactionperformed, segroup,seserfield, sepamsgroup, sedateofchange, "+
                "semodifiedby,sesergrouporder, seserfieldorder) VALUES('"+selname+"', '"+sefname+"', "+
                "'"+semidname+"', '"+sesuffix+"', '"+sestateidnum+"', '"+sesidno+"', 'sejurisbegindate', "+
                "'"+jurisstartdateT+"', '', 'A', 'Jurisdiction', 'BeginDate', 'Jurisdiction', "+
                "'"+jurisTransDate+"', 'SCHOOL-CRON', '3', '1')";
      insertHistory(addS);
      ps.println(addS);
      //////////////////////////
      String selocalidnum = makeString(rsID.getString("selocalidnum"));
      // The new school is taken from the master row in rs2.
      String seschool = makeString(rs2.getString("stschool"));
      System.out.println("seschool = "+seschool);
      // A three-character school number is prefixed with districtNumber, so district "01" and
      // school "234" give "01234"; other lengths are used as they are.
      if(seschool.length()==3) seschool = districtNumber+seschool;
      System.out.println("seschool = "+seschool);

      addS = "INSERT into specialedhistory (selname, sefname, semidname, sesuffix, sestateidnum, sesidno, "+
                "sefield, senewvalue, seorigvalue, seactionperformed, segroup,seserfield, sepamsgroup, sedateofchange, "+
                "semodifiedby,sesergrouporder, seserfieldorder) VALUES('"+selname+"', '"+sefname+"', "+
                "'"+semidname+"', '"+sesuffix+"', '"+sestateidnum+"', '"+sesidno+"', 'selocalidnum', "+
                "'"+selocalidnum+"', null, 'A', 'Jurisdiction', 'LocalID', 'Jurisdiction', "+
                "'"+jurisTransDate+"', 'SCHOOL-CRON', '3', '2')";
      insertHistory(addS);
      ps.println(addS);
      /////////////////////
      addS = "INSERT into specialedhistory (selname, sefname, semidname, sesuffix, sestateidnum, sesidno, "+
                "sefield, senewvalue, seorigvalue, seactionperformed, segroup,seserfield, sepamsgroup, sedateofchange, "+
                "semodifiedby,sesergrouporder, seserfieldorder) VALUES('"+selname+"', '"+sefname+"', "+
                "'"+semidname+"', '"+sesuffix+"', '"+sestateidnum+"', '"+sesidno+"', 'seschool', "+
                "'"+seschool+"', null, 'A', 'Jurisdiction', 'SiteID', 'Jurisdiction', "+
                "'"+jurisTransDate+"', 'SCHOOL-CRON', '3', '3')";
      insertHistory(addS);
      ps.println(addS);
      //////////////////////////
      addS = "UPDATE specialed set seschool = '"+seschool+"', sejurisbegindate = '"+jurisstartdateT+"' "+
             "WHERE recnum = "+rsID.getString("recnum");
      // Stores the new school and jurisdiction start on the student's specialed row before the
      // jurisdiction XML is built.
      insertHistory(addS);
      ps.println(addS);

      //SEND XML FOR OPENING JURISDICTION
      timestamp = new Date();
      emptyV = new Vector(1,1);
      // Refernum "0" is passed for the jurisdiction and service transmissions.
      xmlbuilder = new jspedSerCron(sesidno, timestamp, false, districtNumber, emptyV, "0", segrade);
      xml = xmlbuilder.generateXML();
      System.out.println( xml );
      httpConn = new httpsConnectionJTS(false, sesidno, lnameS, fnameS,
        mnameS, proxyB, proxyhostS, proxyportS, ps2, usesertB);
      httpConn.beginTransmission( xml );
      httperrorsV = httpConn.getErrors();
      // As before, only an "E" error stops the move, and in that case the services are not
      // reopened.
      if(httperrorsV != null && httperrorsV.size() > 0){

        for(int a=0; a<httperrorsV.size(); a++){
          Vector errorV = (Vector) httperrorsV.elementAt(a);

          if(errorV.elementAt(4).toString().equals("E")){
            if(dm != null){
              dm.setVisible(false);
              dm.dispose();
              dm = null;
            }
            return;
          }
        }
      }

/////////////////////////////////////////////////////////////////////////////////////////START SERVICES
      dm.dispose();
      // A new message window is opened for the service stage after the previous one is disposed.
      dm = new DisplayMessage("Opening Services for "+selname+", "+sefname+" "+sesidno);

      // startTransDate is again the same object, moved one more second, so the reopened-service
      // rows carry a time after the jurisdiction rows.
      Date startTransDate = jurisTransDate;
      secI = jurisTransDate.getSeconds();
      secI++;
      startTransDate.setSeconds(secI);

      // MM/dd/yyyy -> yyyy-MM-dd
      if(jurisstartdateT.length() > 0){
        System.out.println(jurisstartdateT);
        // Converts MM/dd/yyyy to yyyy-MM-dd by position: characters 6-10 give the year, 0-2 the
        // month and 3-5 the day. The field itself is overwritten, so every later use, including
        // openInstructionalServices, gets the new form; an empty value is left empty.
        jurisstartdateT = jurisstartdateT.substring(6,10)+"-"+jurisstartdateT.substring(0,2)+"-"+jurisstartdateT.substring(3,5);
        System.out.println(jurisstartdateT);
      }

      for(int i=0; i<startDates.length; i++) {
        if(isActiveService(rsID.getDate(startDates[i]), rsID.getDate(endDates[i]))) {
           oldService = makeString(rsID.getString(servCode[i]));
           String oldSID = makeString(rsID.getString("sestateidnum"));
           String detail = "";
           String location  = "";

           if(oldService.equals("")){
             oldService = "null";
           }else{
             if(oldService.length()<2) oldService = "0"+oldService;
             oldService = "'"+oldService+"'";
           }

           insertS = "";
             // Start date history for the reopened slot, field order 2, with the new start date.
             insertS = "INSERT into specialedhistory (selname, sefname, semidname, sesuffix, sestateidnum, sesidno, "+
                "sefield, senewvalue, seorigvalue, seactionperformed, sedateofchange, segroup, seserfield, "+
                "sepamsgroup, semodifiedby, sesergrouporder, seserfieldorder, seattributevalue,"+
                "attribute1name, attribute1value, attribute2name, attribute2value, attribute3name, "+
                "attribute3value, attribute4name, attribute4value) "+
                "VALUES ('"+selname+"', '"+sefname+"', '"+semidname+"', "+
                "'"+sesuffix+"', '"+sestateidnum+"', '"+sesidno+"', "+
                "'"+startDates[i]+"', '"+jurisstartdateT+"', '', 'A', '"+
                startTransDate+"', "+
                "'Service', 'StartDate', '"+pamsGroup[i]+"', 'SCHOOL-CRON', 26, "+
                "2, '', 'OriginalServiceCode', '' , 'OriginalStartDate', "+
                "'', '', '', '', '')";
             insertHistory(insertS);
             ps.println(insertS);

           // val ends up as oldService, so an empty code is written as SQL null.
           String val = "''";
           val = oldService;

           // Service code history for the same slot, field order 1.
           insertS = "INSERT into specialedhistory (selname, sefname, semidname, sesuffix, sestateidnum, sesidno, "+
                "sefield, senewvalue, seorigvalue, seactionperformed, sedateofchange, segroup, seserfield, "+
                "sepamsgroup, semodifiedby, sesergrouporder, seserfieldorder, seattributevalue,"+
                "attribute1name, attribute1value, attribute2name, attribute2value, attribute3name, "+
                "attribute3value, attribute4name, attribute4value) "+
                "VALUES ('"+selname+"', '"+sefname+"', '"+semidname+"', "+
                "'"+sesuffix+"', '"+sestateidnum+"', '"+sesidno+"', "+
                "'"+servCode[i]+"', "+val+", '', 'A', '"+
                startTransDate+"', "+
                "'Service', 'ServiceCode', '"+pamsGroup[i]+"', 'SCHOOL-CRON', 26, "+
                "1, '', 'OriginalServiceCode','','OriginalStartDate', "+
                "'', '', '', '', '')";
             insertHistory(insertS);
             ps.println(insertS);

           String oldTeacher = "";

           String olddet = "";
           String oldloc = "";

           // secI still holds the value set above, so this leaves the change time where it already
           // is.
           startTransDate.setSeconds(secI);

           System.out.println("provNum["+i+"] = "+provNum[i]);
           System.out.println("servDet2["+i+"] = "+servDet2[i]);
           System.out.println("servLoc2["+i+"] = "+servLoc2[i]);

           oldTeacher = makeString(rsID.getString(provNum[i]));
           olddet = makeString(rsID.getString(servDet2[i]));
           oldloc = makeString(rsID.getString(servLoc2[i]));

           System.out.println("oldTeacher = "+oldTeacher);
           System.out.println("olddet = "+olddet);
           System.out.println("oldloc = "+oldloc);

           // Provider, detail and location history is written only for a real provider number; an
           // empty value or "000000000" skips all three rows.
           if(!oldTeacher.equals("") && !oldTeacher.equals("000000000")){
             insertS = "INSERT into specialedhistory (selname, sefname, semidname, sesuffix, sestateidnum, sesidno, "+
                  "sefield, senewvalue, seorigvalue, seactionperformed, sedateofchange, segroup, seserfield, "+
                  "sepamsgroup, semodifiedby, sesergrouporder, seattributevalue,"+
                  "attribute1name, attribute1value, attribute2name, attribute2value, attribute3name, "+
                  "attribute3value, attribute4name, attribute4value) "+
                  "VALUES ('"+selname+"', '"+sefname+"', '"+semidname+"', "+
                  "'"+sesuffix+"', '"+sestateidnum+"', '"+sesidno+"', "+
                  "'"+provNum[i]+"', '"+oldTeacher+"', '', 'A', '"+
                  startTransDate+"', "+
                  "'Service', 'InitialProviderSsn', '"+pamsGroup2[i]+"', 'SCHOOL-CRON', 26, "+
                  "'', 'OriginalProviderSsn', '', 'ServiceCode', "+oldService+", "+
                  "'ServiceStartDate', '"+jurisstartdateT+"', '', "+
                  "'')";
             ps.println(insertS);
             insertHistory(insertS);


           // A missing detail code is recorded as "2" and a missing location as "S" in the
           // history; the specialedservices insert below reads the raw columns again instead of
           // these defaults.
           if(olddet.equals("")) olddet = "2";
           insertS = "INSERT into specialedhistory (selname, sefname, semidname, sesuffix, sestateidnum, sesidno, "+
                  "sefield, senewvalue, seorigvalue, seactionperformed, sedateofchange, segroup, seserfield, "+
                  "sepamsgroup, semodifiedby, sesergrouporder, seattributevalue,"+
                  "attribute1name, attribute1value, attribute2name, attribute2value, attribute3name, "+
                  "attribute3value, attribute4name, attribute4value) "+
                  "VALUES ('"+selname+"', '"+sefname+"', '"+semidname+"', "+
                  "'"+sesuffix+"', '"+sestateidnum+"', '"+sesidno+"', "+
                  "'"+servDet2[i]+"', '"+olddet+"', '', 'A', '"+
                  startTransDate+"', "+
                  "'Service', 'InitialServiceDetailCode', '"+pamsGroup2[i]+"', 'SCHOOL-CRON', 26, "+
                  "'', 'OriginalProviderSsn', '', 'ServiceCode', "+oldService+", "+
                  "'ServiceStartDate', '"+jurisstartdateT+"', '', "+
                  "'')";
             ps.println(insertS);
             insertHistory(insertS);


           if(oldloc.equals("")) oldloc = "S";
           insertS = "INSERT into specialedhistory (selname, sefname, semidname, sesuffix, sestateidnum, sesidno, "+
                  "sefield, senewvalue, seorigvalue, seactionperformed, sedateofchange, segroup, seserfield, "+
                  "sepamsgroup, semodifiedby, sesergrouporder, seattributevalue,"+
                  "attribute1name, attribute1value, attribute2name, attribute2value, attribute3name, "+
                  "attribute3value, attribute4name, attribute4value) "+
                  "VALUES ('"+selname+"', '"+sefname+"', '"+semidname+"', "+
                  "'"+sesuffix+"', '"+sestateidnum+"', '"+sesidno+"', "+
                  "'"+servLoc2[i]+"', '"+oldloc+"', '', 'A', '"+
                  startTransDate+"', "+
                  "'Service', 'InitialServiceLocationCode', '"+pamsGroup2[i]+"', 'SCHOOL-CRON', 26, "+
                  "'', 'OriginalProviderSsn', '', 'ServiceCode', "+oldService+", "+
                  "'ServiceStartDate', '"+jurisstartdateT+"', '', "+
                  "'')";
             ps.println(insertS);
             insertHistory(insertS);

           }//end if oldTeacher has a value
           // Reopens the slot on the specialed row with the new start date and clears its end date
           // and reason.
           String updateS2 = "UPDATE specialed set "+startDates[i]+" = '"+jurisstartdateT+"', "+endDates[i]+" = null, "+
                endReason[i]+" = null WHERE recnum = "+rsID.getString("recnum");
           System.out.println("updateS = "+updateS2);
           insertHistory(updateS2);

//insert an INSTRUCTIONalSERVICEs
           codeS  = makeString(rsID.getString(servCode[i]));
           provnum = makeString(rsID.getString(provNum[i]));
           System.out.println("provNum[provCount("+i+")] = "+provnum);
           // A specialedservices row is created only when the slot has a provider number; unlike
           // the history rows above, "000000000" does not prevent it.
           if(!provnum.equals("")){
                // The new row has no termination and seiepprovider 'false'; sedateofentry and
                // sedatelastmodified hold Date.toString of the current time.
                insertS = "INSERT INTO specialedservices (selname, sefname, semidname, sesuffix, "+
                          "sestateidnum, sesidno, sedateofentry, sedatelastmodified, "+
                          "seuserlogin,seservicecode,seservstartdate,seservagency, seservprovcatcode, "+
                          "seservcatcode, seservdelvopt, seservdetailcode, seservloccode, "+
                          "seservprovnum, seservfreqm, seservfreqd, seservterminationdate,"+
                          "seservterminationcode,seiepprovider) VALUES ('"+
                          ""+selname+"','"+sefname+"','"+semidname+"','"+sesuffix+"','"+sestateidnum+"','"+sesidno+"',"+
                          "'"+new Date()+"','"+new Date()+"', 'SCHOOL-CRON', '"+codeS+"', '"+jurisstartdateT+"', "+
                          "'"+makeString(rsID.getString(agencyCode[i]))+"', '"+makeString(rsID.getString(provCat[i]))+"', "+
                          "'"+makeString(rsID.getString(servCat[i]))+"', '"+makeString(rsID.getString(delivOpt[i]))+"', "+
                          "'"+makeString(rsID.getString(servDet2[i]))+"', '"+makeString(rsID.getString(servLoc2[i]))+"', "+
                          "'"+makeString(rsID.getString(provNum[i]))+"', '"+makeString(rsID.getString(freqMin[i]))+"', "+
                          "'"+makeString(rsID.getString(freqDay[i]))+"', NULL, "+
                          "NULL,'false')";
                insertHistory(insertS);
                ps.println(insertS);
              }//provnum not empty
        }//end if service is active
      }//end for

      /////////////////////////////////////////////////////////////////////////////////////INSTRUCTIONalSERVICES
      openInstructionalServices( startTransDate, selname, sefname, semidname, sesuffix, sesidno, sestateidnum, segrade, servHash );

/////////////////////////////////////////////////////////////////////////////////////////////////SEND SERVICES
      timestamp = new Date();
      emptyV = new Vector(1,1);
      xmlbuilder = new jspedSerCron(sesidno, timestamp, false, districtNumber, emptyV, "0", segrade);
      xml = xmlbuilder.generateXML();

      System.out.println( xml );
      httpConn = new httpsConnectionJTS(false, sesidno, lnameS, fnameS,
        mnameS, proxyB, proxyhostS, proxyportS, ps2, usesertB);
      // The result of the final transmission is kept in httperrorsV for the caller but does not
      // change anything already written.
      httpConn.beginTransmission( xml );
      httperrorsV = httpConn.getErrors();
      dm.setVisible(false);
      dm.dispose();
      dm = null;
    } catch( SQLException sqe ) {
      // An SQL error ends the move wherever it was; statements already executed are not undone
      // here.
      System.out.println("SQL Exception in terminateServices: "+sqe);
      dm.setVisible(false);
      dm.dispose();
      dm = null;
    }
    catch(Exception e) {
      e.printStackTrace();
      dm.setVisible(false);
      dm.dispose();
      dm = null;
    }
    // Final cleanup for the paths that leave dm set.
    if(dm != null){
      dm.setVisible(false);
      dm.dispose();
      dm = null;
    }
  }
  /**
   * Collects the student's open service code '21' rows (those with no termination date) into a map
   * of 11-element Vectors in a fixed order: code, start date, termination date, termination code,
   * provider, detail, location, days, minutes, agency, recnum. A row flagged seiepprovider goes
   * under "sespecteachiepnum", a later one replacing an earlier; others go under
   * "sespecteachnum1", "sespecteachnum2" and so on in result order. On any exception the map built
   * so far is returned, possibly empty.
   */
  private Hashtable gatherInstructionalServices( String sesidno ) {
    Hashtable servHash = new Hashtable();
    try {
      System.out.println("gatherInstructionalServices");
      String historyselect = "SELECT seservicecode, seservstartdate, seservterminationdate, seservterminationcode, "+
        "seservprovnum, seservdetailcode, seservloccode, seservfreqd, seservfreqm, seiepprovider, seservagency,recnum FROM specialedservices WHERE "+
        "seservicecode='21' AND seservterminationdate is null AND sesidno='"+ sesidno +"'";
      System.out.println(historyselect);
      rsInstruct = dlink.executeQuery(historyselect, false);

      // first() tests for at least one row, then beforeFirst() rewinds so that the while loop also
      // reads that first row.
      if(rsInstruct.first()) {
        rsInstruct.beforeFirst();
        String servicecode;
        Date servstartdate;
        Date servtermdate;
        String servtermcode;
        String servprovider;
        String servdetailcode;
        String servloccode;
        String servfreqd;
        String servfreqm;

        int servprovcounter = 1;
        String servAgency;
        String servrecnum;
        while(rsInstruct.next()){
          boolean seiepprovider = rsInstruct.getBoolean("seiepprovider");
          servicecode = makeString(rsInstruct.getString("seservicecode"));
          servstartdate = rsInstruct.getDate("seservstartdate");
          servtermdate = rsInstruct.getDate("seservterminationdate");
          servtermcode = makeString(rsInstruct.getString("seservterminationcode"));
          servprovider = makeString(rsInstruct.getString("seservprovnum"));
          servdetailcode = makeString(rsInstruct.getString("seservdetailcode"));
          servloccode = makeString(rsInstruct.getString("seservloccode"));
          servfreqd = makeString(rsInstruct.getString("seservfreqd"));
          servfreqm = makeString(rsInstruct.getString("seservfreqm"));
          // The agency goes through StringUtil.scrub instead of makeString.
          servAgency = StringUtil.scrub(rsInstruct.getString("seservagency"));
          servrecnum = makeString(rsInstruct.getString("recnum"));

          Vector servV = new Vector(1,1);
          if(seiepprovider){
            servV.add(servicecode);
            servV.add(servstartdate);
            servV.add(servtermdate);
            servV.add(servtermcode);
            servV.add(servprovider);
            servV.add(servdetailcode);
            servV.add(servloccode);
            servV.add(servfreqd);
            servV.add(servfreqm);
            servV.addElement(servAgency);
            servV.add(servrecnum);
            servHash.put("sespecteachiepnum", servV);
          }else{
            servV.add(servicecode);
            servV.add(servstartdate);
            servV.add(servtermdate);
            servV.add(servtermcode);
            servV.add(servprovider);
            servV.add(servdetailcode);
            servV.add(servloccode);
            servV.add(servfreqd);
            servV.add(servfreqm);
            servV.addElement(servAgency);
            servV.add(servrecnum);
            servHash.put("sespecteachnum"+servprovcounter, servV);
            servprovcounter++;
          }
        }
      }
    } catch( Exception ex ) {
      System.out.println("SQL Exception in gatherInstructionalServices: "+ex);
    }
    return servHash;
  }

  /**
   * Closes the gathered instructional services at endDate with code '6'. It first sets the summary
   * columns on the specialed row, then writes two history rows for each map entry (date as order
   * 3, code as order 4) and updates the matching specialedservices row. Keys are tried as the IEP
   * key, then sespecteachnum1 to 7, so an eighth or later non-IEP entry is never closed. Every
   * history row uses group InstructionalServiceProvider1. Exceptions are printed and end the loop.
   */
  private void terminateInstructionalServices( Date endDate, Date termTransDate, String selname, String sefname, String semidname,
                                               String sesuffix, String sesidno, String sestateidnum, String segrade, Hashtable servHash ) {
    try {
      System.out.println("terminateInstructionalServices");

      Date tempEndDate = endDate;
      SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");

      String tempEndD = sdf.format(tempEndDate);

      String sefield = "InstructionalServiceProvider1";
      String TeacherField;
      String updateS = "UPDATE specialed set seservtermdate = '"+tempEndD+"', seservtermcode = '6' "+
                "WHERE recnum = "+rsID.getString("recnum");
      insertHistory(updateS);


      // i = 0 selects the IEP key, and i = 3 selects "sespecteachnum3".
      for(int i=0; i<8; i++){
        TeacherField = "";

        if(i==0){
          TeacherField = "sespecteachiepnum";
        }else{
          TeacherField = "sespecteachnum"+i;
        }

        Vector servV = (Vector) servHash.get(TeacherField);

        if(servV != null){
          // Index 1 is the start date and index 4 the provider, following the order built in
          // gatherInstructionalServices.
          Date startDate = (Date) servV.elementAt(1);

          String provider = StringUtil.scrub((String) servV.elementAt(4));

          String insertS = "INSERT into specialedhistory (selname, sefname, semidname, sesuffix, sestateidnum, sesidno, "+
                "sefield, senewvalue, seorigvalue, seactionperformed, segroup,seserfield, sepamsgroup, sedateofchange, "+
                "semodifiedby,sesergrouporder, seserfieldorder, attribute1name, attribute1value, attribute2name, "+
                "attribute2value) VALUES('"+selname+"', '"+sefname+"', '"+semidname+"', '"+sesuffix+"', "+
                "'"+sestateidnum+"', '"+sesidno+"', 'seservtermdate', '"+tempEndD+"', null, "+
                "'C', 'Service', 'TerminationDate', '"+sefield+"', '"+termTransDate+"', 'SCHOOL-CRON', '26', "+
                "'3', 'OriginalServiceCode', '21', "+
                "'OriginalStartDate', '"+startDate+"')";
          ps.println(insertS);
          insertHistory(insertS);

          insertS = "INSERT into specialedhistory (selname, sefname, semidname, sesuffix, sestateidnum, sesidno, "+
                "sefield, senewvalue, seorigvalue, seactionperformed, segroup,seserfield, sepamsgroup, sedateofchange, "+
                "semodifiedby,sesergrouporder, seserfieldorder, attribute1name, attribute1value, attribute2name, "+
                "attribute2value) VALUES('"+selname+"', '"+sefname+"', '"+semidname+"', '"+sesuffix+"', "+
                "'"+sestateidnum+"', '"+sesidno+"', 'seservtermcode', '6', '', 'C', "+
                "'Service', 'TerminationCode', '"+sefield+"', '"+termTransDate+"', 'SCHOOL-CRON', '26', "+
                "'4', 'OriginalServiceCode', '21', "+
                "'OriginalStartDate', '"+startDate+"')";
          ps.println(insertS);
          insertHistory(insertS);

//update the INSTRUCTIONalSERVICE with a termination date
          insertS = "UPDATE specialedservices set seservterminationcode = '6', seservterminationdate = '"+tempEndD+"' "+
                "WHERE seservstartdate = '"+startDate+"' and seservicecode = '21' "+
                "and seservprovnum = '"+provider+"' and sesidno = '"+sesidno+"'";
          // Matches the services row by its start date in Date.toString form, code '21', provider
          // and sidno.
          insertHistory(insertS);
          ps.println(insertS);
        }//if not empty hash
      }//end for
    }
    catch( Exception e ) {
        e.printStackTrace();
    }
  }


  /**
   * Recreates the gathered instructional services starting at jurisstartdateT, which
   * terminateServices has already converted to yyyy-MM-dd. The one-time service code and start
   * date history rows are written just before the first provider with a real number. Each such
   * provider then gets provider, detail and location history and a new specialedservices row. The
   * specialed summary columns are reset afterwards in every case. Exceptions are printed and end
   * the work.
   */
  private void openInstructionalServices( Date startTransDate, String selname, String sefname, String semidname,
                                               String sesuffix, String sesidno, String sestateidnum, String segrade, Hashtable servHash ) {
    try {
      System.out.println("openInstructionalServices");
      String oldService = "'21'";
      String pamsGroup = "InstructionalServiceProvider1";
      String myPamsGroup2 = "InstructionalServiceProvider";

      String insertS = "";

      boolean hasInstructionalServices = false;

      String TeacherField;
      String ServiceDetailCode2;
      String ServiceLocationCode2;
      // Slot b selects the history field names: b = 0 uses the IEP key with seservdetailcode and
      // seservloccode, while b = 2 uses sespecteachnum2, seinstrservdetailcode2 and
      // seinstrservlocationcode2.
      for(int b=0; b<8; b++) {
        TeacherField = "";
        ServiceDetailCode2 = "";
        ServiceLocationCode2 = "";

        if(b==0){
          TeacherField = "sespecteachiepnum";
          ServiceDetailCode2 = "seservdetailcode";
          ServiceLocationCode2 = "seservloccode";
        }else{
          TeacherField = "sespecteachnum"+b;
          ServiceDetailCode2 = "seinstrservdetailcode"+b;
          ServiceLocationCode2 = "seinstrservlocationcode"+b;
        }

        Vector servV = (Vector) servHash.get(TeacherField);

        if(servV != null){
          String oldTeacher = StringUtil.scrub((String) servV.elementAt(4));
          String oldDetail = StringUtil.scrub((String) servV.elementAt(5));
          String oldLocation = StringUtil.scrub((String) servV.elementAt(6));
          String freqdays = StringUtil.scrub((String) servV.elementAt(7));
          String freqminutes = StringUtil.scrub((String) servV.elementAt(8));
          String oldAgency = StringUtil.scrub((String) servV.elementAt(9));

          // History groups are numbered from 1, so b = 0 gives InstructionalServiceProvider1 and b
          // = 2 gives InstructionalServiceProvider3.
          String pamsGroup2 = myPamsGroup2+(b+1);

          // An empty provider or "000000000" skips this entry entirely, including its services
          // row.
          if(!oldTeacher.equals("") && !oldTeacher.equals("000000000")){
            // The flag makes the service code and start date rows appear once per student, however
            // many providers follow.
            if(!hasInstructionalServices){
              hasInstructionalServices = true;
              insertS = "INSERT into specialedhistory (selname, sefname, semidname, sesuffix, sestateidnum, sesidno, "+
                  "sefield, senewvalue, seorigvalue, seactionperformed, sedateofchange, segroup, seserfield, "+
                  "sepamsgroup, semodifiedby, sesergrouporder, seserfieldorder, seattributevalue,"+
                  "attribute1name, attribute1value, attribute2name, attribute2value, attribute3name, "+
                  "attribute3value, attribute4name, attribute4value) "+
                  "VALUES ('"+selname+"', '"+sefname+"', '"+semidname+"', "+
                  "'"+sesuffix+"', '"+sestateidnum+"', '"+sesidno+"', "+
                  "'seservicecode', "+oldService+", '', 'A', '"+
                  startTransDate+"', "+
                  "'Service', 'ServiceCode', '"+pamsGroup+"', 'SCHOOL-CRON', 26, "+
                  "1, '', 'OriginalServiceCode', '','OriginalStartDate', "+
                  "'', '', '', '', '')";
              insertHistory(insertS);
              ps.println(insertS);

              insertS = "INSERT into specialedhistory (selname, sefname, semidname, sesuffix, sestateidnum, sesidno, "+
                    "sefield, senewvalue, seorigvalue, seactionperformed, sedateofchange, segroup, seserfield, "+
                    "sepamsgroup, semodifiedby, sesergrouporder, seserfieldorder, seattributevalue,"+
                    "attribute1name, attribute1value, attribute2name, attribute2value, attribute3name, "+
                    "attribute3value, attribute4name, attribute4value) "+
                    "VALUES ('"+selname+"', '"+sefname+"', '"+semidname+"', "+
                    "'"+sesuffix+"', '"+sestateidnum+"', '"+sesidno+"', "+
                    "'seservstartdate', '"+jurisstartdateT+"', '', 'A', '"+
                    startTransDate+"', "+
                    "'Service', 'StartDate', '"+pamsGroup+"', 'SCHOOL-CRON', 26, "+
                    "2, '', 'OriginalServiceCode', '', 'OriginalStartDate', "+
                    "'', '', '', '', '')";
              insertHistory(insertS);
              ps.println(insertS);

            }
            insertS = "INSERT into specialedhistory (selname, sefname, semidname, sesuffix, sestateidnum, sesidno, "+
                  "sefield, senewvalue, seorigvalue, seactionperformed, sedateofchange, segroup, seserfield, "+
                  "sepamsgroup, semodifiedby, sesergrouporder, seattributevalue,"+
                  "attribute1name, attribute1value, attribute2name, attribute2value, attribute3name, "+
                  "attribute3value, attribute4name, attribute4value) "+
                  "VALUES ('"+selname+"', '"+sefname+"', '"+semidname+"', "+
                  "'"+sesuffix+"', '"+sestateidnum+"', '"+sesidno+"', "+
                  "'"+TeacherField+"', '"+oldTeacher+"', '', 'A', '"+
                  startTransDate+"', "+
                  "'Service', 'InitialProviderSsn', '"+pamsGroup2+"', 'SCHOOL-CRON', 26, "+
                  "'', 'OriginalProviderSsn', '', 'ServiceCode', "+oldService+", "+
                  "'ServiceStartDate', '"+jurisstartdateT+"', '', "+
                  "'')";
             ps.println(insertS);
             insertHistory(insertS);

             // A blank detail or location defaults to "S", and the defaults are also used in the
             // services row below.
             if(oldDetail.equals("")) oldDetail = "S";
             insertS = "INSERT into specialedhistory (selname, sefname, semidname, sesuffix, sestateidnum, sesidno, "+
                  "sefield, senewvalue, seorigvalue, seactionperformed, sedateofchange, segroup, seserfield, "+
                  "sepamsgroup, semodifiedby, sesergrouporder, seattributevalue,"+
                  "attribute1name, attribute1value, attribute2name, attribute2value, attribute3name, "+
                  "attribute3value, attribute4name, attribute4value) "+
                  "VALUES ('"+selname+"', '"+sefname+"', '"+semidname+"', "+
                  "'"+sesuffix+"', '"+sestateidnum+"', '"+sesidno+"', "+
                  "'"+ServiceDetailCode2+"', '"+oldDetail+"', '', 'A', '"+
                  startTransDate+"', "+
                  "'Service', 'InitialServiceDetailCode', '"+pamsGroup2+"', 'SCHOOL-CRON', 26, "+
                  "'', 'OriginalProviderSsn', '', 'ServiceCode', "+oldService+", "+
                  "'ServiceStartDate', '"+jurisstartdateT+"', '', "+
                  "'')";
             ps.println(insertS);
             insertHistory(insertS);

             if(oldLocation.equals("")) oldLocation = "S";
             insertS = "INSERT into specialedhistory (selname, sefname, semidname, sesuffix, sestateidnum, sesidno, "+
                  "sefield, senewvalue, seorigvalue, seactionperformed, sedateofchange, segroup, seserfield, "+
                  "sepamsgroup, semodifiedby, sesergrouporder, seattributevalue,"+
                  "attribute1name, attribute1value, attribute2name, attribute2value, attribute3name, "+
                  "attribute3value, attribute4name, attribute4value) "+
                  "VALUES ('"+selname+"', '"+sefname+"', '"+semidname+"', "+
                  "'"+sesuffix+"', '"+sestateidnum+"', '"+sesidno+"', "+
                  "'"+ServiceLocationCode2+"', '"+oldLocation+"', '', 'A', '"+
                  startTransDate+"', "+
                  "'Service', 'InitialServiceLocationCode', '"+pamsGroup2+"', 'SCHOOL-CRON', 26, "+
                  "'', 'OriginalProviderSsn', '', 'ServiceCode', "+oldService+", "+
                  "'ServiceStartDate', '"+jurisstartdateT+"', '', "+
                  "'')";
             ps.println(insertS);
             insertHistory(insertS);

             // Only the IEP entry, b = 0, is marked as the IEP provider.
             String iepprovider = "false";
             if(b==0){
              iepprovider = "true";
             }

             if(!oldTeacher.equals("")){
                insertS = "INSERT INTO specialedservices (selname, sefname, semidname, sesuffix, "+
                          "sestateidnum, sesidno, sedateofentry, sedatelastmodified, "+
                          "seuserlogin,seservicecode,seservstartdate,seservagency, "+
                          "seservdetailcode, seservloccode, "+
                          "seservprovnum, seservfreqm, seservfreqd, seservterminationdate,"+
                          "seservterminationcode,seiepprovider) VALUES ('"+
                          selname+"','"+sefname+"','"+semidname+"','"+sesuffix+"','"+
                          sestateidnum+"','"+sesidno+"', '"+new Date()+"','"+
                          new Date()+"', 'SCHOOL-CRON',"+oldService+",'"+jurisstartdateT+"', "+
                          "'"+oldAgency+"', '"+oldDetail+"', "+
                          "'"+oldLocation+"', '"+oldTeacher+"',"+
                          " '"+freqminutes+"', '"+freqdays+"', NULL, NULL,"+
                          "'"+iepprovider+"'"+")";
                System.out.println(insertS);
                insertHistory(insertS);
             }

          }
        }
      }//end for

      // Reopens the instructional summary columns on the specialed row even when no entry was
      // recreated.
      String updateS = "UPDATE specialed set seservstartdate = '"+jurisstartdateT+"', "+
                "seservtermdate = null, seservtermcode = null WHERE recnum = "+rsID.getString("recnum");
      insertHistory(updateS);

    }
    catch( Exception e ) {
        e.printStackTrace();
    }


  }


  /**
   * A service is active only when it has a start date and no end date: (start, null) gives true,
   * while any end date, or two nulls, gives false.
   */
  private boolean isActiveService(Date start, Date end) {
    if(end != null) return false;
    if(start != null) return true;
    return false;
  }

  /**
   * Turns null into an empty string and trims anything else, so callers can compare and
   * concatenate column values without null checks.
   */
  private String makeString(String temp){
    if(temp == null) temp = "";
    else temp = temp.trim();
    return temp;
  }

  /**
   * Normalises a date string to yyyyMMdd: a value containing a slash is read as MM/dd/yyyy, any
   * other as yyyy-MM-dd. Blank input gives an empty string; a null or unparseable value prints a
   * stack trace and also gives an empty string.
   */
  private String checkDateStr(String st){
    SimpleDateFormat displayformat = new SimpleDateFormat("MM/dd/yyyy");
    SimpleDateFormat sqlformat = new SimpleDateFormat("yyyy-MM-dd");
    SimpleDateFormat xmlformat = new SimpleDateFormat("yyyyMMdd");
    String s;
    try{
      s = st;
      s = s.trim();
      if(s == null || s.equals("")) return "";
      Date temp = null;
      if(s.indexOf("/") != -1){
        temp = displayformat.parse(s);
      }else{
        temp = sqlformat.parse(s);
      }
      return xmlformat.format(temp);
    }catch(Exception e){
      e.printStackTrace();
      return "";
    }
  }

  /**
   * Forces a string to exactly pad characters. A shorter one is filled with '0' and ends in '1':
   * "12" with pad 5 becomes "120", "1200", then "12001". One of length pad - 1 only gains the '1'.
   * A longer one is cut to its first pad characters, and one of exactly pad is returned unchanged.
   */
  private String padString(String aString, int pad){
    if(aString.length() < pad){
      while(aString.length()<pad){
        if(aString.length() == pad -1){
          aString = aString+"1";
        }else{
          aString = aString+"0";
        }
      }
    }else{
      aString = aString.substring(0,pad);
    }
    return aString;
  }

}
