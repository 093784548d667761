/*
 * Exports special-education students to a SEAS file and marks each one written as sent. Each run
 * selects qualifying specialed rows for the current database into rsID, and exQuery2 finds the
 * newest matching stu0001 master row for the chosen year into rs2. checkForDifferences reads the
 * current row of both result sets and writes one record to /SEAS/compareSEAS.csv, as an XML block
 * or a comma-separated line. It then calls updateTransmitFlag, which stamps seseasdate with the
 * run date so the next run skips the student until they are sent again. The constructor must run
 * before exSpedQuery, because it opens the connection and adds the seseasdate column if it is
 * missing.
 */
package pams.sped;

import java.io.FileOutputStream;
import java.io.PrintStream;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import pams.misc.DataLink;

/**
 * Holds one connection, the two live result sets and the output stream for a single export run.
 */
public class studentMasterCompareSEAS {
    /**
     * rsID holds the specialed rows walked by exSpedQuery, and rs2 holds the master rows for the
     * current student. checkForDifferences reads both, so both must still be open and on the
     * wanted row when it runs.
     */
    private ResultSet rs2, rsID;
    private boolean noMaster = false;
    private boolean noCurrYearMaster = false;
    private Connection con;
    private DBConnection dbCon;
    DataLink dlink = null;
    private PrintStream ps;
    /**
     * year is bound to styear in the master query. The constructor replaces ASOFDATE with today's
     * date; it is the cutoff in every date filter and the value written to seseasdate.
     */
    private String year = "0405", ASOFDATE = "03/25/2005";
    /**
     * presentDatabaseS limits specialed rows by sedatabase when selecting and when updating. Only
     * an xmlS of exactly "XML" gives XML output; any other value gives comma-separated lines.
     */
    private String presentDatabaseS = "CURRENT", xmlS = "";


    /**
     * Year-only constructor; xmlS stays empty, so output is comma-separated.
     */
    public studentMasterCompareSEAS(String yr) {
        //set proper date format
        Date asofdateD = new Date();
        // The yyyy-MM-dd form lets the string serve directly as a date literal in the SQL filters;
        // a run on 25 March 2005 gives "2005-03-25".
        SimpleDateFormat pgf = new SimpleDateFormat("yyyy-MM-dd");
        ASOFDATE = pgf.format(asofdateD);

        year = yr;
        //1. open db
        dbCon = new DBConnection();
        con = dbCon.openDB();
        dlink = new DataLink(con);

        //test if seseasdate already exists, if not, add it.
        String testSQL = "select seseasdate from specialed limit 1";
        try {
            // This check only prints a message and does not return, so the probe below still runs.
            if(con == null) {
                String message = "The connection to the database has been lost, restart application. Contact your system administrator if problem persists.";
                System.out.println(message);
            }
            ResultSet testRs = dlink.executeQuery(testSQL, false);
            testRs.close();
            testRs = null;
        }
        catch(SQLException e) {
            System.out.println(e.getMessage());
            // The column is added only when the error text mentions seseasdate; any other failure
            // is just printed.
            if(e.getMessage().indexOf("seseasdate") >= 0) {
                //have to add seseasdate to specialed
                try {
                    // The column is added as DATE so it can be compared with sesenttime and the
                    // ASOFDATE literal in exSpedQuery.
                    dlink.execute("alter table specialed add column seseasdate DATE", false);
                }
                catch(SQLException sqle) {
                    sqle.printStackTrace();
                    System.out.println("ERROR while trying to add column seseasdate into specialed.");
                }
            }
            else {
                System.out.println(e.getMessage());
            }
       }
    }
    /**
     * Same setup as the one-argument constructor, but it also stores the output format flag.
     */
    public studentMasterCompareSEAS(String yr, String xml) {
        //set proper date format
        Date asofdateD = new Date();
        SimpleDateFormat pgf = new SimpleDateFormat("yyyy-MM-dd");
        ASOFDATE = pgf.format(asofdateD);

        year = yr;
        xmlS = xml;
        //1. open db
        dbCon = new DBConnection();
        con = dbCon.openDB();
        dlink = new DataLink(con);


        //test if seseasdate already exists, if not, add it.
        String testSQL = "select seseasdate from specialed limit 1";
        try {
            if(con == null) {
                String message = "The connection to the database has been lost, restart application. Contact your system administrator if problem persists.";
                System.out.println(message);
            }
            ResultSet testRs = dlink.executeQuery(testSQL, false);
            testRs.close();
            testRs = null;
        }
        catch(SQLException e) {
            System.out.println(e.getMessage());
            if(e.getMessage().indexOf("seseasdate") >= 0) {
                //have to add seseasdate to specialed
                try {
                    dlink.execute("alter table specialed add column seseasdate DATE", false);
                }
                catch(SQLException sqle) {
                    sqle.printStackTrace();
                    System.out.println("ERROR while trying to add column seseasdate into specialed.");
                }
            }
            else {
                System.out.println(e.getMessage());
            }
       }
    }

    /**
     * The first argument is the school year and the optional second is the output format; with no
     * arguments only the usage line is printed.
     */
    public static void main(String[] args) {
        System.out.println("starting prog");
        System.out.println("Usage: studentMasterCompareSEAS ");
        if(args.length >= 2) {
            studentMasterCompareSEAS compare = new studentMasterCompareSEAS(args[0],args[1]);
            compare.exSpedQuery();
        }
        else if(args.length >= 1) {
            studentMasterCompareSEAS compare = new studentMasterCompareSEAS(args[0]);
            compare.exSpedQuery();
        }
        else {
            System.out.println("studentMasterCompareSEAS <year>");
        }
    }

    /**
     * Looks up one student's master rows for the set year, filtered by the as-of date and, when
     * given, the last SEAS date. If any row matches, it leaves rs2 on the last one and writes that
     * student through checkForDifferences. If none match, nothing is written and the student is
     * not marked as sent.
     */
    public void exQuery2(String sidno, Date seasDate) {
        if(con == null) {
            String message = "The connection to the database has been lost, restart application. Contact your system administrator if problem persists.";
            System.out.println(message);
        }
        String stuElem = "Select stlname, stfname, stmidname, stsuffix, stgrade, stedate, "
                +"stecode, stschool, stdistrict, stsidno, stgender, stethnic, stlcode, stldate, "
                +"stssn, stdistrict, staddress1, staddress2, stcity, ststate, stzip, stzip4, "
                +"staddress1911, staddress2911, stcity911, ststate911, stzip911, stzip4911, "
                +"stbirthdate, stbirthcity, stbirthstate, stbirthdist, stbirthcert, stbirthcertvalid, "
                +"sthomelangcode, stglname, stgfname, stgmidname, stgtitle, stgsuffix, stgrelationship, "
                +"sthphone, sthphone1, stghomeph, stghomeph1, stgworkph, stgworkph1, stgaddress1, stgaddress2, "
                +"stgcity, stgstate, stgzip, stgzip4, stgaddress1911, stgaddress2911, stgcity911, stgstate911, "
                +"stgzip911, stgzip4911, stgdistrict, stgrade, "
                +"stetitle, stelname, stefname, stemidname, stesuffix, "
                +"stehomeph1, stehomeph, "
                +"steaddress1, steaddress2, stecity, stestate, stezip, stezip4, "
                +"steworkph, steworkph1, stfworkph, stfworkph1, stchangedate, styear, sthomeroom "
                +"FROM stu0001";

        // The as-of filter is built only when ASOFDATE is non-empty; it keeps rows whose entry
        // date is null or not after the cutoff.
        String asofdateOption = "";
        if(!ASOFDATE.equals("")) {
            asofdateOption = " AND ( ((stedate is null OR stedate<='"+ASOFDATE+"') "
                   +"AND stldate is null) "
                   +"OR ((stedate is null OR stedate<='"+ASOFDATE+"') "
                   +"and (stldate <= '"+ASOFDATE+"' OR stldate is not null)) ) ";

        }
        String seasDateOption = "";
        // seasDate is the student's seseasdate, and null means they were never sent. The date is
        // joined into the SQL through toString; the caller passes a java.sql.Date, which prints as
        // yyyy-MM-dd. For example, with seasDate 2005-03-01, a master row changed on 2005-02-15 is
        // dropped, so an unchanged student produces no output.
        if(seasDate != null) {
            seasDateOption = " AND (stchangedate is null OR stchangedate >= '"+seasDate+"') ";
        }

        // Ordering by stldate decides which row last() picks when a student has several matches.
        String pquery = stuElem+" WHERE stsidno = ?"
                          +" AND styear = ?"+asofdateOption+seasDateOption
                          +" order by stldate ";
        try {
            // A scroll-insensitive result set is needed for last() below; a forward-only set would
            // throw there.
            PreparedStatement pstmt = con.prepareStatement(pquery,
                    ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
            try {
                pstmt.setString(1, sidno);
                pstmt.setString(2, year);
                rs2=pstmt.executeQuery();

                if(rs2 != null) {
                    // last() returns false on an empty result, so a student with no master row is
                    // skipped.
                    if(rs2.last()) {
                        rs2.last();
                        checkForDifferences();
                    }
                }
            }
            finally {
                // Closing the statement also closes rs2, so rs2 is valid only while this call
                // runs; checkForDifferences must finish before this point.
                pstmt.close();
            }
        }
        catch(SQLException e){
            // Walks the chain of linked SQL exceptions and prints each message.
            SQLException ex = e;
            while (ex != null) {
                String message = "SQL Exception: " + ex.getMessage ();
                ex = ex.getNextException ();
                System.out.println(message);
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    /**
     * Opens the output file, builds the specialed filter, counts the matching rows, then sends
     * each student id through exQuery2.
     */
    private void exSpedQuery() {
        //Setup Stream:
        try {
            // FileOutputStream without append replaces any earlier file, so each run's output
            // holds only that run's students.
            FileOutputStream fos = new FileOutputStream("/SEAS/compareSEAS.csv");
            ps = new PrintStream(fos);
        }
        catch (Exception e) {
            System.out.println("studentMasterCompareSEAS.exSpedQuery() file creation Exception: " + e);
        }



        String options = "";
        // Keeps students with no program exit date or one on or before the cutoff.
        options = " AND (seprogexitdate is null OR seprogexitdate <= '"+ASOFDATE+"') ";
        //skip released students
            options = options+" AND (sereleased is null OR sereleased = '' OR sereleased != 'Y')";
            // Rows with primary exception code '24' or '99' are left out.
            options = options+" AND (seprimexceptcode != '24' and seprimexceptcode != '99') ";
        // Rows with secomprptdisspvdate set stay in only when the main service or one of the six
        // supplemental services has a start date and a term date on or before the cutoff.
        options = options+" AND (secomprptdisspvdate is null OR ( secomprptdisspvdate is not null"
                         +" AND ( (seservstartdate is not null AND seservtermdate <= '"+ASOFDATE+"')"
                         +" OR (sesupservstartdate1 is not null AND sesupservtermdate1 <='"+ASOFDATE+"')"
                         +" OR (sesupservstartdate2 is not null AND sesupservtermdate2 <='"+ASOFDATE+"')"
                         +" OR (sesupservstartdate3 is not null AND sesupservtermdate3 <='"+ASOFDATE+"')"
                         +" OR (sesupservstartdate4 is not null AND sesupservtermdate4 <='"+ASOFDATE+"')"
                         +" OR (sesupservstartdate5 is not null AND sesupservtermdate5 <='"+ASOFDATE+"')"
                         +" OR (sesupservstartdate6 is not null AND sesupservtermdate6 <='"+ASOFDATE+"') )))";

        // only students sent since their last SEAS transmission; each one written out gets its seseasdate updated
        options = options+" AND (seseasdate is null OR (seseasdate <= sesenttime))  AND sesenttime is not null AND sesenttime <= '"+ASOFDATE+"'";
        String sidquery;
        // Rows come in sesidno order, so the output follows student id order.
        sidquery = "SELECT * FROM specialed WHERE sedatabase = '"+presentDatabaseS+"' "+options+" ORDER BY sesidno";
        if(con == null) {
            String message = "The connection to the database has been lost, restart application. Contact your system administrator if problem persists.";
            System.out.println(message);
        }

        System.out.println(sidquery);
        try {
            rsID=dlink.executeQuery(sidquery, false);
            // Moving to the last row gives the count through getRow, which is 0 when no rows
            // match. beforeFirst then rewinds so the loop starts at the first row.
            rsID.last();
            int count = rsID.getRow();
            System.out.println("need to process "+count+" records...");
            count = 0;
            rsID.beforeFirst();
            while(rsID.next()) {
                // Ids are trimmed before binding. A null seseasdate turns off the change-date
                // filter in exQuery2.
                exQuery2(rsID.getString("sesidno").trim(), rsID.getDate("seseasdate"));
                count++;
                // Prints a progress dot for every 25 students tried; 60 rows give 2 dots whether
                // or not they were written.
                if((count%25) == 0) {
                    System.out.print(".");
                }
            }
        }
        catch(SQLException e){
            SQLException ex = e;
            while (ex != null) {
               String message = "SQL Exception: " + ex.getMessage ();
               ex = ex.getNextException ();
               System.out.println(message);
            }
        }
    }


    /**
     * Returns age in whole years at dateC, or 0 for a null date or any exception. It subtracts the
     * years, then takes one off if the birthday has not yet come in dateC's year. For example,
     * born 2001-06-10 and measured on 2005-03-25, 4 drops to 3 because June comes after March;
     * born 2001-03-30, the same month is decided by day, and 30 is after 25, so the result is also
     * 3.
     */
    private static int calcAge(java.util.Date bdate, Calendar dateC) {
        Calendar birthC = new GregorianCalendar();

        try{
          if(bdate == null){
              return 0;
          }
          else{
              birthC.setTime(bdate);

              int bYear = birthC.get(Calendar.YEAR);
              int cYear = dateC.get(Calendar.YEAR);
              int age = (cYear-bYear);

              int bMon = birthC.get(Calendar.MONTH);
              int cMon = dateC.get(Calendar.MONTH);
              if(bMon <= cMon){
                  if(bMon < cMon){
                      return age;
                  }
                  else{
                      int bDay = birthC.get(Calendar.DAY_OF_MONTH);
                      int cDay = dateC.get(Calendar.DAY_OF_MONTH);
                      if(bDay <= cDay){
                          return age;
                      }
                      else{
                          age--;
                          return age;
                      }
                  }
              }
              else{
                  age--;
                  return age;
              }
          }
       } catch (Exception e) {
           String message = "Exception calculating Age: "+e.getMessage();
           System.out.println (message);
           return 0;
       }
    }



    /**
     * Reads the current rsID and rs2 rows, turns nulls into trimmed strings, writes one record in
     * the chosen format, then marks the student as sent. Nothing here compares the two rows.
     */
    private void checkForDifferences() {
        try {
            String stsidno = makeString(rsID.getString("sesidno"));
            String stbdate = makeString(rs2.getString("stbirthdate"));
            String stgrade = makeString(rs2.getString("stgrade"));
            String securgrade = makeString(rsID.getString("securgrade"));
            // A master grade of "-1" is replaced by the specialed grade when one is present, or
            // otherwise by a code taken from age. A student over 5 keeps "-1"; a 4-year-old gets
            // "20".
            if(stgrade.equals("-1")) {
                if(!securgrade.equals("")) {
                    stgrade = securgrade;
                }
                else {

                    Calendar todayC = new GregorianCalendar();
                    todayC.setTime(new Date());
                    // The birth date is read again as a Date, because the string copy above is
                    // only used for output.
                    int ageI = calcAge(rs2.getDate("stbirthdate"),todayC);
                    if(ageI >= 0 && ageI <= 2){
                        stgrade = "15"; //birth to 2 yrs old
                    }
                    else if(ageI >= 3 && ageI <= 5) {
                        stgrade = "20"; //3-5 yrs old
                    }
                }
            }
            String stssn = makeString(rs2.getString("stssn"));
            String sestateidnum = makeString(rsID.getString("sestateidnum"));
            String serevstateidnum = makeString(rsID.getString("serevstateidnum"));


            String stgender = makeString(rs2.getString("stgender"));
            // The raw ethnic code is converted through getRace before output.
            String stethnic = getRace(makeString(rs2.getString("stethnic")));
            String stschool = makeString(rs2.getString("stschool"));
            String stlname = makeString(rs2.getString("stlname"));
            String stfname = makeString(rs2.getString("stfname"));
            String stmidname = makeString(rs2.getString("stmidname"));
            String stsuffix = makeString(rs2.getString("stsuffix"));

            String stgtitle = makeString(rs2.getString("stgtitle"));
            String stglname = makeString(rs2.getString("stglname"));
            String stgfname = makeString(rs2.getString("stgfname"));
            String stgmidname = makeString(rs2.getString("stgmidname"));
            String stgsuffix = makeString(rs2.getString("stgsuffix"));


            // The student address fields come from the 911 columns, not staddress1 and its sibling
            // columns.
            String staddress1 = makeString(rs2.getString("staddress1911"));
            String staddress2 = makeString(rs2.getString("staddress2911"));
            String stcity = makeString(rs2.getString("stcity911"));
            String ststate = makeString(rs2.getString("ststate911"));
            String stzip = makeString(rs2.getString("stzip911"));
            String sthphone = makeString(rs2.getString("sthphone"));
            String sthphone1 = makeString(rs2.getString("sthphone1"));
            String stgworkph = makeString(rs2.getString("stgworkph"));
            String stgworkph1 = makeString(rs2.getString("stgworkph1"));
            String stetitle = makeString(rs2.getString("stetitle"));
            String stelname = makeString(rs2.getString("stelname"));
            String stefname = makeString(rs2.getString("stefname"));
            String stemidname = makeString(rs2.getString("stemidname"));
            String stesuffix = makeString(rs2.getString("stesuffix"));

            String steaddress1 = makeString(rs2.getString("steaddress1"));
            String steaddress2 = makeString(rs2.getString("steaddress2"));
            String stecity = makeString(rs2.getString("stecity"));
            String stestate = makeString(rs2.getString("stestate"));
            String stezip = makeString(rs2.getString("stezip"));
            String stehomeph = makeString(rs2.getString("stehomeph"));
            String stehomeph1 = makeString(rs2.getString("stehomeph1"));
            String steworkph = makeString(rs2.getString("steworkph"));
            String steworkph1 = makeString(rs2.getString("steworkph1"));
            String stdistrict = makeString(rs2.getString("stdistrict"));

            String sthomeroom = makeString(rs2.getString("sthomeroom"));

            if(xmlS.equals("XML")) {
                //construct xml containing info
                StringBuffer xml = new StringBuffer("");
                xml.append("<StudentProfile>\n");
                xml.append("<StateIDNumber>"+sestateidnum+"</StateIDNumber>\n");
                xml.append("<StateIDNumberRev>"+serevstateidnum+"</StateIDNumberRev>\n");
                xml.append("<LocalIDNumber>"+stsidno+"</LocalIDNumber>\n");
                xml.append("<FirstName>"+stfname+"</FirstName>\n");
                xml.append("<MiddleName>"+stmidname+"</MiddleName>\n");
                xml.append("<LastName>"+stlname+"</LastName>\n");
                xml.append("<Suffix>"+stsuffix+"</Suffix>\n");
                xml.append("<BirthDate>"+stbdate+"</BirthDate>\n");
                xml.append("<School>"+stschool+"</School>\n");
                xml.append("<Homeroom>"+sthomeroom+"</Homeroom>\n");
                xml.append("<Grade>"+stgrade+"</Grade>\n");
                xml.append("<EthnicCode>"+stethnic+"</EthnicCode>\n");
                xml.append("<Gender>"+stgender+"</Gender>\n");
                // The language code comes from the specialed row, not from the master row.
                xml.append("<DominantLanguageCode>"+makeString(rsID.getString("sedomhomelangcode"))+"</DominantLanguageCode>\n");

                xml.append("<ParentGuardian>\n");
                xml.append("<Title>"+stgtitle+"</Title>\n");
                xml.append("<FirstName>"+stgfname+"</FirstName>\n");
                xml.append("<LastName>"+stglname+"</LastName>\n");
                xml.append("<Suffix>"+stgsuffix+"</Suffix>\n");
                xml.append("<Address1>"+staddress1+"</Address1>\n");
                xml.append("<Address2>"+staddress2+"</Address2>\n");
                xml.append("<City>"+stcity+"</City>\n");
                xml.append("<State>"+ststate+"</State>\n");
                xml.append("<Zip>"+stzip+"</Zip>\n");
                // The two phone columns are joined with no separator.
                xml.append("<HomePhone>"+sthphone+sthphone1+"</HomePhone>\n");
                xml.append("<WorkPhone>"+stgworkph+stgworkph1+"</WorkPhone>\n");
                xml.append("</ParentGuardian>\n");
                xml.append("<EmergencyContact>\n");
                xml.append("<Title>"+stetitle+"</Title>\n");
                xml.append("<FirstName>"+stefname+"</FirstName>\n");
                xml.append("<LastName>"+stelname+"</LastName>\n");
                xml.append("<Suffix>"+stesuffix+"</Suffix>\n");
                xml.append("<Address1>"+steaddress1+"</Address1>\n");
                xml.append("<Address2>"+steaddress2+"</Address2>\n");
                xml.append("<City>"+stecity+"</City>\n");
                xml.append("<State>"+stestate+"</State>\n");
                xml.append("<Zip>"+stezip+"</Zip>\n");
                xml.append("<HomePhone>"+stehomeph+stehomeph1+"</HomePhone>\n");
                xml.append("<WorkPhone>"+steworkph+steworkph1+"</WorkPhone>\n");
                xml.append("</EmergencyContact>\n");
                xml.append("</StudentProfile>\n");
                // Each block already ends in a newline, and println adds another, so profiles are
                // separated by a blank line.
                ps.println(xml);
                // The student is marked only after the record is written; an exception before this
                // point leaves seseasdate unchanged.
                updateTransmitFlag(stsidno);
            }
            else {
                // Writes the same 36 values in the same order as the XML elements; every value,
                // including the last, is followed by a comma.
                StringBuffer xml = new StringBuffer("");

                xml.append(sestateidnum+",");
                xml.append(serevstateidnum+",");
                xml.append(stsidno+",");
                xml.append(stfname+",");
                xml.append(stmidname+",");
                xml.append(stlname+",");
                xml.append(stsuffix+",");
                xml.append(stbdate+",");
                xml.append(stschool+",");
                xml.append(sthomeroom+",");
                xml.append(stgrade+",");
                xml.append(stethnic+",");
                xml.append(stgender+",");
                xml.append(makeString(rsID.getString("sedomhomelangcode"))+",");

                //parent/guardian
                xml.append(stgtitle+",");
                xml.append(stgfname+",");
                xml.append(stglname+",");
                xml.append(stgsuffix+",");
                xml.append(staddress1+",");
                xml.append(staddress2+",");
                xml.append(stcity+",");
                xml.append(ststate+",");
                xml.append(stzip+",");
                xml.append(sthphone+sthphone1+",");
                xml.append(stgworkph+stgworkph1+",");

                //emergency contact
                xml.append(stetitle+",");
                xml.append(stefname+",");
                xml.append(stelname+",");
                xml.append(stesuffix+",");
                xml.append(steaddress1+",");
                xml.append(steaddress2+",");
                xml.append(stecity+",");
                xml.append(stestate+",");
                xml.append(stezip+",");
                xml.append(stehomeph+stehomeph1+",");
                xml.append(steworkph+steworkph1+",");


                ps.println(xml);
                updateTransmitFlag(stsidno);


            }

        }
        catch(Exception e) {
            // Any failure is printed, and the loop in exSpedQuery goes on to the next student.
            System.out.println("studentMasterCompareSEAS.checkForDifferences() Exception: "+e);
            e.printStackTrace();
        }
    }


    /**
     * Converts codes 0 to 4 into "5", "3", "4", "2" and "1" in that order. Any other number, an
     * empty string or non-numeric text gives "0".
     */
    private String getRace(String ethnic) {
        try {
          int ethnicCode = Integer.parseInt(ethnic);
          switch(ethnicCode) {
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
          }
        }
        catch(Exception e) {
            return "0";
        }
        return "0";
    }

    /**
     * Sets seseasdate to the run date for this id in the current database. The exSpedQuery filter
     * seseasdate <= sesenttime then picks the student again only once sesenttime is on or after
     * that date. For example, after a stamp of 2005-03-25, an sesenttime of 2005-04-02 qualifies,
     * and so does 2005-03-25 itself.
     */
    private void updateTransmitFlag(String sidno) {
        String update = "UPDATE specialed set seseasdate = '"+ASOFDATE+"' WHERE "
                       +"sedatabase = '"+presentDatabaseS+"' AND sesidno = ?";
        try {
            if(con == null) {
                String message = "The connection to the database has been lost, restart application. Contact your system administrator if problem persists.";
                System.out.println(message);
            }
            PreparedStatement pstmt = con.prepareStatement(update);
            try {
                pstmt.setString(1, sidno);
                pstmt.executeUpdate();
            }
            finally {
                pstmt.close();
            }
        }
        catch(SQLException e){
            SQLException ex = e;
            while (ex != null) {
               String message = "SQL Exception: " + ex.getMessage ();
               ex = ex.getNextException ();
               System.out.println(message);
            }
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns null into an empty string and trims other values, so callers can use equals and
     * concatenation without null checks.
     */
    private String makeString(String temp){
        if(temp == null)
            temp = "";
        else
            temp = temp.trim();
        return temp;
    }


}
