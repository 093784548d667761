/*
 * Exports enrolled students to a comma-separated file for one school year. The constructor gets
 * the database connection, works out today's date and the current year, and loads the sponsor
 * districts, then starts a background thread that does the export. That thread walks each district
 * from getdistricts, each school from getsponsschools, and each student row returned for that
 * year, district and school, cleaning every field and writing one line per student to
 * defaultpathS. Language codes are turned into descriptions by getVector, which reads one section
 * of a plain-text manual file chosen by the state stored in sysfile. The connection, Year,
 * currDateS and distsV are instance state set in the constructor before the thread starts and read
 * by it afterwards; getDate is a separate helper that maps a date to a school-year string.
 */
import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;
import java.util.Vector;

import javax.swing.JList;

import pams.misc.GetCurrYear;

public class stConnectEdStuData {

/**
 * Constructing the object does the whole job. The constructor returns as soon as the export thread
 * has started, and the JVM keeps running until that non-daemon thread ends, so main returning
 * early does not cut the export short.
 */
public static void main (String[] args) {
  try {
    System.out.println("STARTING MAIN stConnectEdStuData program");
    System.out.println("VERSION IS:  v10.19.11.2");
    stConnectEdStuData startinterface = new stConnectEdStuData();
    startinterface = null;
  } catch (Exception startinterfaceerr) {
    System.out.println("");
    System.out.println("in 'main' of stConnectEdStuData.java, exception 'startinterfaceerr' is:  " + startinterfaceerr.toString());
  }
}


/**
 * School year matched against spyear in the sponsor queries and styear in the student query; set
 * from GetCurrYear in the constructor and read later by the export thread.
 */
public String Year = "";
public String District = "";
/**
 * Today's date as MM/dd/yyyy in the default time zone, or empty if formatting failed; when it is
 * empty the enrollment-date conditions are left out of the student query.
 */
public String currDateS = "";

/**
 * Fixed output path; FileOutputStream is opened without append, so each run replaces whatever file
 * is already there.
 */
public String defaultpathS = "/usr/connect_ed/connect_ed_students.csv";


JList schoolList;
/**
 * Reassigned for every district with that district's schools, so it only ever holds the current
 * district's list.
 */
Vector schoolsV = new Vector(1,1);
/**
 * Districts that have sponsor rows for Year, filled once in the constructor before the export
 * thread reads it.
 */
Vector distsV = new Vector(1,1);

StringBuffer captureFile, exportBuffer;
// sidThread runs the export of the records to the output file on its own thread.
Thread sidThread = null;
/**
 * Checked before each student row is written; it is set false when the output file can't be
 * opened, which stops every row loop so nothing is printed to a missing stream.
 */
boolean threadOpen = true;
/**
 * Set true when obtaining the database connection fails.
 */
boolean criticalErrBool = false;

Connection con; //Database Connection

/**
 * Order matters here: the connection, date, year and district list must all be assigned before
 * startTheExport, because the export thread reads them directly once it starts.
 */
public stConnectEdStuData() {
  try {
    // Loads the PostgreSQL JDBC driver class; the connection itself is taken from pams.Master.
    Class.forName("org.postgresql.Driver");
    String url="jdbc:postgresql://localhost/pams";
    // If this throws, con stays null and getdistricts later fails on con.createStatement and
    // returns an empty vector, so the export writes only the header line.
    con=pams.Master.getDRIVERCOConnection();
    url = null;
  } catch (Exception e) {
    System.out.println("Unable to build Connection to Database. Reason is "+e.toString());
    criticalErrBool = true;
  }

  // Month/day/year with slashes; this exact string is placed in the student query's date
  // comparisons.
  SimpleDateFormat sdf = new java.text.SimpleDateFormat("MM/dd/yyyy");
  try {
    //get current system date
    Calendar cal = Calendar.getInstance(TimeZone.getDefault());
    sdf.setTimeZone(TimeZone.getDefault());

    currDateS = sdf.format(cal.getTime());
    currDateS = currDateS.trim();
  } catch (Exception getcurrdate) {
    System.out.println("problem generating current date, exception 'getcurrdate' is:  " + getcurrdate.toString());
  }
  if (currDateS == null) {
    currDateS = "";
  }
  currDateS = currDateS.trim();

  // GetCurrYear supplies the year string matched against spyear and styear.
  GetCurrYear gy = new GetCurrYear();
  Year = gy.getYear();
  gy = null;

  System.out.println();
  System.out.println("CREATED YEAR (Year):  " + Year);
  System.out.println();

  distsV = new Vector(1,1);
  // getdistricts always returns a vector, possibly empty, so distsV.size() in the export loop is
  // always safe to call.
  distsV = getdistricts(Year);

  System.out.println("");
  System.out.println("OUTPUT WILL BE WRITTEN TO:  " + defaultpathS);
  System.out.println("");

  // Returns immediately; the export itself runs on sidThread.
  startTheExport();
}

/**
 * Resets threadOpen so a new run is not stopped by an earlier failed file open, then runs
 * exportConnectEdRecords on sidThread.
 */
void startTheExport() {
  try {
    threadOpen = true;
    sidThread = new Thread() {
      public void run() {
        exportConnectEdRecords();
      }
    };
      sidThread.start();
  } catch (Exception startexp) {
    System.out.println("in startTheExport of stConnectEdStuData, exception startexp is:  " + startexp.toString());
  }
}

/**
 * Writes the header, then one line per student for each district and school; lines follow the
 * district and school ordering of the sponsor queries and the database's row order within a
 * school. A failed student query is caught per school so later schools still run, while any other
 * exception escaping the inner handlers ends the whole export; either way the completion message
 * at the end is printed.
 */
void exportConnectEdRecords() {
  try {
    PrintStream ps = null;
    StringBuffer lineBuffer = null;

    Vector lcodesV = new Vector(1,1);
    try {
      // Language entries come from the [language] section of the manual file; an empty result only
      // means every student's Language column falls back to English.
      lcodesV = getVector("language");
    } catch (Exception readlangcodes) {
      System.out.println("in method 'exportConnectEdRecords', exception 'readlangcodes' is:  " + readlangcodes.toString());
    }

    if ((lcodesV == null) || (lcodesV.size() < 1)) {
      System.out.println();
      System.out.println("LANGUAGE CODES VECTOR 'lcodesV' was null or empty");
      System.out.println();
    } else {
      System.out.println();
      System.out.println("LANGUAGE CODES FROM THE MANUAL ARE: ");
      for (int cI=0; cI < lcodesV.size(); cI++) {
        String tcddescS = lcodesV.elementAt(cI).toString();
        if (tcddescS == null) {
          tcddescS = "";
        }
        tcddescS = tcddescS.trim();
        System.out.println("LANGUAGE DESCRIPTION FOR LOOP PASS:  " + cI + " IS:  " + tcddescS);
      }
      System.out.println();
    } //ENDIF

    //Create output file (print stream)
    try {
      FileOutputStream fos = new FileOutputStream(defaultpathS);
      ps = new PrintStream(fos);
      fos = null;
    } catch (Exception createstreamerr) {
      System.out.println("stConnectEdStuData.exportConnectEdRecords() " + defaultpathS +  " file creation exception 'createstreamerr' is:  " + createstreamerr.toString());
      createstreamerr.printStackTrace();
      ps = null;
    }

    // A missing stream does not end the method: the header println below is wrapped so its failure
    // is ignored, and threadOpen false keeps the row loops from printing, while the district and
    // school queries still run.
    if (ps == null) {
      System.out.println("");
      System.out.println("UNABLE TO CREATE THE OUTPUT FILE FOR PATH:  " + defaultpathS);
      System.out.println("");
      threadOpen = false;
    }

    // The header has 19 columns; each data line below supplies 18 values each followed by a comma,
    // so the last column, Terminate, is always empty.
    lineBuffer = new StringBuffer("");
    lineBuffer.append("ReferenceCode" + ",");
    lineBuffer.append("FirstName" + ",");
    lineBuffer.append("LastName" + ",");
    lineBuffer.append("Grade" + ",");
    lineBuffer.append("Language" + ",");
    lineBuffer.append("Gender" + ",");
    lineBuffer.append("HomePhone" + ",");
    lineBuffer.append("WorkPhone" + ",");
    lineBuffer.append("MobilePhone" + ",");
    lineBuffer.append("HomePhoneAlt" + ",");
    lineBuffer.append("WorkPhoneAlt" + ",");
    lineBuffer.append("MobilePhoneAlt" + ",");
    lineBuffer.append("EmailAddress" + ",");
    lineBuffer.append("EmailAddressAlt" + ",");
    lineBuffer.append("Group" + ",");     //1. Homeroom
    lineBuffer.append("Group" + ",");     //2. AM - Bus X
    lineBuffer.append("Group" + ",");     //3. PM - Bus X
    lineBuffer.append("Institution" + ","); //"Institution" = SchoolName that the student is currently enrolled at
    lineBuffer.append("Terminate");
    try {
      ps.println(lineBuffer.toString());
    } catch (Exception e1) {}
    lineBuffer = null;

    // Schools are fetched per district with the same Year, so a school name listed under two
    // districts is queried and exported once for each.
    for (int ndistI=0; ndistI < distsV.size(); ndistI++) {
      String udistS = distsV.elementAt(ndistI).toString();
      if (udistS == null) {
        udistS = "";
      }
      udistS = udistS.trim();
      if (!udistS.equals("")) {
        System.out.println("**** PROCESSING DISTRICT:  " + udistS);

        schoolsV = getsponsschools(Year, udistS);
        for (int nschI=0; nschI < schoolsV.size(); nschI++) {
          String nxtschS = schoolsV.elementAt(nschI).toString();
          if (nxtschS == null) {
            nxtschS = "";
          }
          nxtschS = nxtschS.trim();

          // Commas in the school name become spaces for the Institution column. The WHERE clause
          // uses the name as stored.
          if (!nxtschS.equals("")) {
            String stschS = nxtschS;
            try {
              nxtschS = nxtschS.replaceAll(",", " ");
            } catch (Exception nce13) {
            }
            System.out.println("**** PROCESSING DISTRICT (" + udistS + ") SCHOOL:  " + nxtschS);

            // Selects one row per student for this year, district and school; the e-mail columns
            // are each selected twice under different aliases so the primary and alternate
            // addresses can be picked in different orders below. District and school have single
            // quotes doubled so a name containing an apostrophe still forms a valid literal.
            String sql = "select stsidno,stfname,stlname,stgrade,stlanguagecode,stgender, " +
                "sthphone as homephone,  sthphone1 as homephone1,steworkph as workphone, " +
                "steworkph1 as workphone1, stecellph as mobileph,stecellph1 as mobileph1, " +
                " stghomeph as homephhalt, stghomeph1 as homephalt1, " +
                "stgworkph  as wkphonealt,stgworkph1 as wkphonealt1, " +
                "stgcellph as mobilephalt,stgcellph1 as mobilephalt1, " +
                " stgemail as emailaddr1, stfemail as emailaddr2, stmemail as emailaddr3," +
                "stfemail as emailaddralt1,stgemail as emailaddralt2, " +
                " stmemail as emailaddralt3, stmorningbus as mbus," +
                "steveningbus as ebus, sthomeroom " +
                "from stu0001 where styear='" + Year + "' and stdistrict='"
                + udistS.replace("'", "''") + "' " +
                "and stschool='" + stschS.replace("'", "''") + "' ";

            // With a date present, only students whose entry date is on or before today and whose
            // leave date is after today are kept, with a null date counting as open; a student
            // whose stldate equals today is therefore left out.
            if (!currDateS.equals("")) {
              sql += "and (stedate is null or stedate <='" + currDateS + "') " +
                  "and (stldate is null or stldate >'" + currDateS + "') ";
            }
            System.out.println(sql);

            try {
              Statement stmt = con.createStatement();
              ResultSet rs = stmt.executeQuery(sql);
              sql = null;

              // first() tells whether any row exists; beforeFirst() then rewinds so the while
              // loop's first next() lands on row one instead of skipping it.
              if(rs != null && (rs.first())){
                rs.beforeFirst();

                // threadOpen is tested after next(), so when it is false each school's query still
                // advances once but no row is written.
                while(rs.next() && threadOpen ){
                  rs.getRow();

                  // Every text column goes through the same steps: SQL NULL and the literal text
                  // null become empty, surrounding spaces are removed, commas become spaces so the
                  // value cannot split into extra CSV columns, and apostrophes become backticks;
                  // for example " A'B, C " ends as A`B  C.
                  String sidnoS = rs.getString("stsidno");
                  if (sidnoS == null) {
                    sidnoS = "";
                  }
                  sidnoS = sidnoS.trim();
                  if (sidnoS.equals("null")) {
                    sidnoS = "";
                  }
                  try {
                    sidnoS = sidnoS.replaceAll(",", " ");
                  } catch (Exception nce2) {
                  }
                  sidnoS = sidnoS.replace('\'', '`');

                  String fnameS = rs.getString("stfname");
                  if (fnameS == null) {
                    fnameS = "";
                  }
                  fnameS = fnameS.trim();
                  if (fnameS.equals("null")) {
                    fnameS = "";
                  }
                  try {
                    fnameS = fnameS.replaceAll(",", " ");
                  } catch (Exception nce2) {
                  }
                  fnameS = fnameS.replace('\'', '`');

                  String lnameS = rs.getString("stlname");
                  if (lnameS == null) {
                    lnameS = "";
                  }
                  lnameS = lnameS.trim();
                  if (lnameS.equals("null")) {
                    lnameS = "";
                  }
                  try {
                    lnameS = lnameS.replaceAll(",", " ");
                  } catch (Exception nce2) {
                  }
                  lnameS = lnameS.replace('\'', '`');

                  String stgdS = rs.getString("stgrade");
                  if (stgdS == null) {
                    stgdS = "";
                  }
                  stgdS = stgdS.trim();
                  if (stgdS.equals("null")) {
                    stgdS = "";
                  }
                  try {
                    stgdS = stgdS.replaceAll(",", " ");
                  } catch (Exception nce2) {
                  }
                  stgdS = stgdS.replace('\'', '`');

                  // The raw code is cleaned the same way so it can be compared with the
                  // three-character prefixes of the manual entries.
                  String langcodeS = rs.getString("stlanguagecode");
                  if (langcodeS == null) {
                    langcodeS = "";
                  }
                  langcodeS = langcodeS.trim();
                  if (langcodeS.equals("null")) {
                    langcodeS = "";
                  }
                  try {
                    langcodeS = langcodeS.replaceAll(",", " ");
                  } catch (Exception nce2) {
                  }
                  langcodeS = langcodeS.replace('\'', '`');

                  //look up the language description for the code in the language codes Vector
                  String langdescS = "";
                  try {
                    String cddescS = "", cdS = "";

                    int cI = 0, spclocI = -1;
                    if ((lcodesV != null) && (lcodesV.size() > 0)) {
                      for (cI=0; cI < lcodesV.size(); cI++) {
                        cddescS = lcodesV.elementAt(cI).toString();
                        if (cddescS == null) {
                          cddescS = "";
                        }
                        cddescS = cddescS.trim();
                        //Get global 3-char code
                        if (cddescS.length() > 3) {
                          // Only entries longer than three characters are considered, so a bare
                          // code with no description never matches; the prefix is trimmed, so a
                          // two-letter code followed by a space, as in XY Name, compares as XY.
                          cdS = cddescS.substring(0,3);
                          if (cdS == null) {
                            cdS = "";
                          }
                          cdS = cdS.trim();
                          if (!cdS.equals("")) {
                            //the description follows the first space
                            if (cdS.equals(langcodeS)) {
                              spclocI = cddescS.indexOf(" ", 0);
                              if (spclocI > -1) {
                                // The substring keeps the leading space, which the trim after the
                                // loop removes; the break makes the first matching entry win.
                                langdescS = cddescS.substring(spclocI, cddescS.length());
                              }
                              break;
                            }
                          }
                        }
                      } //ENDFOR
                    } //ENDIF
                  } catch (Exception convlangdesc) {
                    System.out.println("in method 'exportConnectEdRecords', exception convlangdesc is:  " + convlangdesc.toString());
                  }
                  if (langdescS == null) {
                    langdescS = "";
                  }
                  langdescS = langdescS.trim();
                  // No match, an empty code, or a matched entry with no space all leave the
                  // description empty, and the column then reads English.
                  if (langdescS.equals("")) {
                    langdescS = "English";
                  }
                  try {
                    langdescS = langdescS.replaceAll(",", " ");
                  } catch (Exception nce3) {
                  }
                  langdescS = langdescS.replace('\'', '`');

                  String gendS = rs.getString("stgender");
                  if (gendS == null) {
                    gendS = "";
                  }
                  gendS = gendS.trim();
                  if (gendS.equals("null")) {
                    gendS = "";
                  }
                  try {
                    gendS = gendS.replaceAll(",", " ");
                  } catch (Exception nce2) {
                  }
                  gendS = gendS.replace('\'', '`');

                  // Each phone is built from two columns, the first holding the area code and the
                  // second the local number, joined with no separator: area 504 and number 5551234
                  // give 5045551234, and with no area code the local number is written alone.
                  String areacdS = rs.getString("homephone");
                  if (areacdS == null) {
                    areacdS = "";
                  }
                  areacdS = areacdS.trim();
                  if (areacdS.equals("null")) {
                    areacdS = "";
                  }
                  try {
                    areacdS = areacdS.replaceAll(",", " ");
                  } catch (Exception nce2) {
                  }
                  areacdS = areacdS.replace('\'', '`');

                  String phoneS = rs.getString("homephone1");
                  if (phoneS == null) {
                    phoneS = "";
                  }
                  phoneS = phoneS.trim();
                  if (phoneS.equals("null")) {
                    phoneS = "";
                  }
                  try {
                    phoneS = phoneS.replaceAll(",", " ");
                  } catch (Exception nce2) {
                  }
                  phoneS = phoneS.replace('\'', '`');

                  String phonenoS = phoneS;
                  if (phonenoS.length() == 7) {
                    phonenoS = phonenoS.substring(0,3) + phonenoS.substring(3);
                  }
                  if (!areacdS.equals("")) {
                    phonenoS = areacdS + phonenoS;
                  }

                  // The remaining five phone columns (work, mobile and the three alternates)
                  // repeat the home-phone steps with their own column pairs.
                  String workphoneareaS = rs.getString("workphone");
                  if (workphoneareaS == null) {
                    workphoneareaS = "";
                  }
                  workphoneareaS = workphoneareaS.trim();
                  if (workphoneareaS.equals("null")) {
                    workphoneareaS = "";
                  }
                  try {
                    workphoneareaS = workphoneareaS.replaceAll(",", " ");
                  } catch (Exception nce2) {
                  }
                  workphoneareaS = workphoneareaS.replace('\'', '`');

                  String wkphoneS = rs.getString("workphone1");
                  if (wkphoneS == null) {
                    wkphoneS = "";
                  }
                  wkphoneS = wkphoneS.trim();
                  if (wkphoneS.equals("null")) {
                    wkphoneS = "";
                  }
                  try {
                    wkphoneS = wkphoneS.replaceAll(",", " ");
                  } catch (Exception nce2) {
                  }
                  wkphoneS = wkphoneS.replace('\'', '`');

                  String workphoneS = wkphoneS;
                  if (workphoneS.length() == 7) {
                    workphoneS = workphoneS.substring(0,3) + workphoneS.substring(3);
                  }
                  if (!workphoneareaS.equals("")) {
                    workphoneS = workphoneareaS + workphoneS;
                  }

                  String mobilephoneareaS = rs.getString("mobileph");
                  if (mobilephoneareaS == null) {
                    mobilephoneareaS = "";
                  }
                  mobilephoneareaS = mobilephoneareaS.trim();
                  if (mobilephoneareaS.equals("null")) {
                    mobilephoneareaS = "";
                  }
                  try {
                    mobilephoneareaS = mobilephoneareaS.replaceAll(",", " ");
                  } catch (Exception nce2) {
                  }
                  mobilephoneareaS = mobilephoneareaS.replace('\'', '`');

                  String mobphoneS = rs.getString("mobileph1");
                  if (mobphoneS == null) {
                    mobphoneS = "";
                  }
                  mobphoneS = mobphoneS.trim();
                  if (mobphoneS.equals("null")) {
                    mobphoneS = "";
                  }
                  try {
                    mobphoneS = mobphoneS.replaceAll(",", " ");
                  } catch (Exception nce2) {
                  }
                  mobphoneS = mobphoneS.replace('\'', '`');

                  String mobilephoneS = mobphoneS;
                  if (mobilephoneS.length() == 7) {
                    mobilephoneS = mobilephoneS.substring(0,3) + mobilephoneS.substring(3);
                  }
                  if (!mobilephoneareaS.equals("")) {
                    mobilephoneS = mobilephoneareaS + mobilephoneS;
                  }

                  String homephonealtareaS = rs.getString("homephhalt");
                  if (homephonealtareaS == null) {
                    homephonealtareaS = "";
                  }
                  homephonealtareaS = homephonealtareaS.trim();
                  if (homephonealtareaS.equals("null")) {
                    homephonealtareaS = "";
                  }
                  try {
                    homephonealtareaS = homephonealtareaS.replaceAll(",", " ");
                  } catch (Exception nce2) {
                  }
                  homephonealtareaS = homephonealtareaS.replace('\'', '`');

                  String hphonealtS = rs.getString("homephalt1");
                  if (hphonealtS == null) {
                    hphonealtS = "";
                  }
                  hphonealtS = hphonealtS.trim();
                  if (hphonealtS.equals("null")) {
                    hphonealtS = "";
                  }
                  try {
                    hphonealtS = hphonealtS.replaceAll(",", " ");
                  } catch (Exception nce2) {
                  }
                  hphonealtS = hphonealtS.replace('\'', '`');

                  String homephonealtS = hphonealtS;
                  if (homephonealtS.length() == 7) {
                    homephonealtS = homephonealtS.substring(0,3) + homephonealtS.substring(3);
                  }
                  if (!homephonealtareaS.equals("")) {
                    homephonealtS = homephonealtareaS + homephonealtS;
                  }

                  String workphonealtareaS = rs.getString("wkphonealt");
                  if (workphonealtareaS == null) {
                    workphonealtareaS = "";
                  }
                  workphonealtareaS = workphonealtareaS.trim();
                  if (workphonealtareaS.equals("null")) {
                    workphonealtareaS = "";
                  }
                  try {
                    workphonealtareaS = workphonealtareaS.replaceAll(",", " ");
                  } catch (Exception nce2) {
                  }
                  workphonealtareaS = workphonealtareaS.replace('\'', '`');

                  String wkphonealtS = rs.getString("wkphonealt1");
                  if (wkphonealtS == null) {
                    wkphonealtS = "";
                  }
                  wkphonealtS = wkphonealtS.trim();
                  if (wkphonealtS.equals("null")) {
                    wkphonealtS = "";
                  }
                  try {
                    wkphonealtS = wkphonealtS.replaceAll(",", " ");
                  } catch (Exception nce2) {
                  }
                  wkphonealtS = wkphonealtS.replace('\'', '`');

                  String workphonealtS = wkphonealtS;
                  if (workphonealtS.length() == 7) {
                    workphonealtS = workphonealtS.substring(0,3) + workphonealtS.substring(3);
                  }
                  if (!workphonealtareaS.equals("")) {
                    workphonealtS = workphonealtareaS + workphonealtS;
                  }

                  String mobilephonealtareaS = rs.getString("mobilephalt");
                  if (mobilephonealtareaS == null) {
                    mobilephonealtareaS = "";
                  }
                  mobilephonealtareaS = mobilephonealtareaS.trim();
                  if (mobilephonealtareaS.equals("null")) {
                    mobilephonealtareaS = "";
                  }
                  try {
                    mobilephonealtareaS = mobilephonealtareaS.replaceAll(",", " ");
                  } catch (Exception nce2) {
                  }
                  mobilephonealtareaS = mobilephonealtareaS.replace('\'', '`');

                  String mobphonealtS = rs.getString("mobilephalt1");
                  if (mobphonealtS == null) {
                    mobphonealtS = "";
                  }
                  mobphonealtS = mobphonealtS.trim();
                  if (mobphonealtS.equals("null")) {
                    mobphonealtS = "";
                  }
                  try {
                    mobphonealtS = mobphonealtS.replaceAll(",", " ");
                  } catch (Exception nce2) {
                  }
                  mobphonealtS = mobphonealtS.replace('\'', '`');

                  String mobilephonealtS = mobphonealtS;
                  if (mobilephonealtS.length() == 7) {
                    mobilephonealtS = mobilephonealtS.substring(0,3) + mobilephonealtS.substring(3);
                  }
                  if (!mobilephonealtareaS.equals("")) {
                    mobilephonealtS = mobilephonealtareaS + mobilephonealtS;
                  }

                  // The primary address is the first non-empty of stgemail, stfemail and stmemail,
                  // in that order.
                  String emailaddressS = "";
                  String email1S = rs.getString("emailaddr1");
                  if (email1S == null) {
                    email1S = "";
                  }
                  email1S = email1S.trim();
                  if (email1S.equals("null")) {
                    email1S = "";
                  }
                  try {
                    email1S = email1S.replaceAll(",", " ");
                  } catch (Exception nce2) {
                  }
                  email1S = email1S.replace('\'', '`');

                  String email2S = rs.getString("emailaddr2");
                  if (email2S == null) {
                    email2S = "";
                  }
                  email2S = email2S.trim();
                  if (email2S.equals("null")) {
                    email2S = "";
                  }
                  try {
                    email2S = email2S.replaceAll(",", " ");
                  } catch (Exception nce2) {
                  }
                  email2S = email2S.replace('\'', '`');

                  String email3S = rs.getString("emailaddr3");
                  if (email3S == null) {
                    email3S = "";
                  }
                  email3S = email3S.trim();
                  if (email3S.equals("null")) {
                    email3S = "";
                  }
                  try {
                    email3S = email3S.replaceAll(",", " ");
                  } catch (Exception nce2) {
                  }
                  email3S = email3S.replace('\'', '`');

                  // For example, stgemail empty and stfemail set gives stfemail; all three empty
                  // leaves the column empty.
                  emailaddressS = email1S;
                  if (emailaddressS == null) {
                    emailaddressS = "";
                  }
                  emailaddressS = emailaddressS.trim();
                  if (emailaddressS.equals("")) {
                    emailaddressS = email2S;
                  }
                  if (emailaddressS == null) {
                    emailaddressS = "";
                  }
                  emailaddressS = emailaddressS.trim();
                  if (emailaddressS.equals("")) {
                    emailaddressS = email3S;
                  }
                  if (emailaddressS == null) {
                    emailaddressS = "";
                  }
                  emailaddressS = emailaddressS.trim();

                  // The alternate tries stfemail first, then stgemail, then stmemail, so when
                  // stgemail is empty and stfemail is set both e-mail columns carry the same
                  // address.
                  String emailaddressaltS = "";
                  String emailalt1S = rs.getString("emailaddralt1");
                  if (emailalt1S == null) {
                    emailalt1S = "";
                  }
                  emailalt1S = emailalt1S.trim();
                  if (emailalt1S.equals("null")) {
                    emailalt1S = "";
                  }
                  try {
                    emailalt1S = emailalt1S.replaceAll(",", " ");
                  } catch (Exception nce2) {
                  }
                  emailalt1S = emailalt1S.replace('\'', '`');

                  String emailalt2S = rs.getString("emailaddralt2");
                  if (emailalt2S == null) {
                    emailalt2S = "";
                  }
                  emailalt2S = emailalt2S.trim();
                  if (emailalt2S.equals("null")) {
                    emailalt2S = "";
                  }
                  try {
                    emailalt2S = emailalt2S.replaceAll(",", " ");
                  } catch (Exception nce2) {
                  }
                  emailalt2S = emailalt2S.replace('\'', '`');

                  String emailalt3S = rs.getString("emailaddralt3");
                  if (emailalt3S == null) {
                    emailalt3S = "";
                  }
                  emailalt3S = emailalt3S.trim();
                  if (emailalt3S.equals("null")) {
                    emailalt3S = "";
                  }
                  try {
                    emailalt3S = emailalt3S.replaceAll(",", " ");
                  } catch (Exception nce2) {
                  }
                  emailalt3S = emailalt3S.replace('\'', '`');

                  emailaddressaltS = emailalt1S;
                  if (emailaddressaltS == null) {
                    emailaddressaltS = "";
                  }
                  emailaddressaltS = emailaddressaltS.trim();
                  if (emailaddressaltS.equals("")) {
                    emailaddressaltS = emailalt2S;
                  }
                  if (emailaddressaltS == null) {
                    emailaddressaltS = "";
                  }
                  emailaddressaltS = emailaddressaltS.trim();
                  if (emailaddressaltS.equals("")) {
                    emailaddressaltS = emailalt3S;
                  }
                  if (emailaddressaltS == null) {
                    emailaddressaltS = "";
                  }
                  emailaddressaltS = emailaddressaltS.trim();

                  String homeroomS = rs.getString("sthomeroom");
                  if (homeroomS == null) {
                    homeroomS = "";
                  }
                  homeroomS = homeroomS.trim();
                  if (homeroomS.equals("null")) {
                    homeroomS = "";
                  }
                  try {
                    homeroomS = homeroomS.replaceAll(",", " ");
                  } catch (Exception nce2) {
                  }
                  homeroomS = homeroomS.replace('\'', '`');

                  String mbusS = rs.getString("mbus");
                  if (mbusS == null) {
                    mbusS = "";
                  }
                  mbusS = mbusS.trim();
                  if (mbusS.equals("null")) {
                    mbusS = "";
                  }
                  try {
                    mbusS = mbusS.replaceAll(",", " ");
                  } catch (Exception nce2) {
                  }
                  mbusS = mbusS.replace('\'', '`');
                  // The prefix is added even when no bus is stored, so the column then reads AM -
                  // Bus followed by a space.
                  mbusS = "AM - Bus " + mbusS;

                  String ebusS = rs.getString("ebus");
                  if (ebusS == null) {
                    ebusS = "";
                  }
                  ebusS = ebusS.trim();
                  if (ebusS.equals("null")) {
                    ebusS = "";
                  }
                  try {
                    ebusS = ebusS.replaceAll(",", " ");
                  } catch (Exception nce2) {
                  }
                  ebusS = ebusS.replace('\'', '`');
                  // Same rule as the morning bus: an empty value still yields PM - Bus followed by
                  // a space.
                  ebusS = "PM - Bus " + ebusS;

                  // Field order here must match the header above; nxtschS is the comma-free school
                  // name, not the one used in the query.
                  lineBuffer = new StringBuffer("");
                  lineBuffer.append(sidnoS + ",");
                  lineBuffer.append(fnameS + ",");
                  lineBuffer.append(lnameS + ",");
                  lineBuffer.append(stgdS + ",");
                  lineBuffer.append(langdescS + ",");
                  lineBuffer.append(gendS + ",");
                  lineBuffer.append(phonenoS + ",");
                  lineBuffer.append(workphoneS + ",");
                  lineBuffer.append(mobilephoneS + ",");
                  lineBuffer.append(homephonealtS + ",");
                  lineBuffer.append(workphonealtS + ",");
                  lineBuffer.append(mobilephonealtS + ",");
                  lineBuffer.append(emailaddressS + ",");
                  lineBuffer.append(emailaddressaltS + ",");
                  lineBuffer.append(homeroomS + ",");
                  lineBuffer.append(mbusS + ",");
                  lineBuffer.append(ebusS + ",");
                  lineBuffer.append(nxtschS + ",");

                  // ps is non-null here, because the row loop only runs while threadOpen is true,
                  // and threadOpen is cleared whenever the file could not be created.
                  ps.println(lineBuffer.toString());

                  lineBuffer = null;
                  System.out.println("JUST INSERTED RECORD FOR: " + sidnoS);
                }
              }
              // Close failures are ignored so they cannot abort the remaining schools.
              try {
                rs.close();
                rs = null;
              } catch (Exception scex) {}
            }catch(Exception sqle){
              System.out.println("error at exportConnectEdRecords "+sqle);
            }
          } //ENDIF - the next school is NOT blank
        } //ENDFOR - through the schools vector
      } //ENDIF - the district is NOT blank
    } //ENDFOR - through the districts vector

    // Flushing and closing completes the file; if ps was never created the resulting exception is
    // ignored.
    try {
      ps.flush();
      ps.close();
      ps = null;
    } catch (Exception imex) {}
    System.out.println("");
    System.out.println("THE RECORDS HAVE BEEN SUCCESSFULLY WRITTEN TO THE OUTPUT FILE:  " + defaultpathS);
    System.out.println("");

  } catch (Exception createtblvec) {
    // Any exception reaching here stops the export for all remaining districts and schools.
    System.out.println("in exportConnectEdRecords of stConnectEdStuData, exception createtblvec is:  " + createtblvec.toString());
  }
  System.out.println("");
  System.out.println("CRON JOB HAS COMPLETED");
  System.out.println("");
}

/**
 * Returns the distinct non-blank sponsor districts for the year in spdistrict order, never null;
 * on any error it logs and returns whatever it had collected so far. The year is trimmed and its
 * apostrophes doubled before going into the literal.
 */
Vector getdistricts(String inyrS) {
  Vector tdistV = new Vector(1,1);
  try {
    if (inyrS == null) {
      inyrS = "";
    }
    inyrS = inyrS.trim();
    ResultSet dRS = null;
    Statement stmt = null;
    String getdistS = "select distinct spdistrict from sponsor where spyear='" + inyrS.replace("'", "''") +
        "' order by spdistrict";
    System.out.println();
    System.out.println("Query to get sponsor districts:  " + getdistS);
    System.out.println();

    stmt = con.createStatement();
    dRS = stmt.executeQuery(getdistS);
    if (dRS != null) {
      // first() both tests for a row and positions on it, so the do-while reads that row before
      // next() advances; a plain while(next()) here would skip the first district.
      if (dRS.first()) {
        String tmpdS = "";
        do {
          tmpdS = dRS.getString("spdistrict");
          if (tmpdS == null) {
            tmpdS = "";
          }
          tmpdS = tmpdS.trim();
          if (!tmpdS.equals("")) {
            tdistV.addElement(tmpdS);
          }
          } while (dRS.next());
      } //ENDIF - there are records
    } //ENDIF - getting districts was NOT null
    try {
      dRS.close();
      dRS = null;
    } catch (Exception dclex) {}
  } catch (Exception getd) {
    System.out.println("in method 'getdistricts', exception getd is:  " + getd.toString());
  }
  return tdistV;
}

/**
 * Same pattern as getdistricts, limited to one district and returning distinct non-blank school
 * names in spschool order; names are returned as stored, commas included, because the student
 * query matches on them exactly.
 */
Vector getsponsschools(String inyrS, String indistS) {
  Vector schV = new Vector(1,1);
  try {
    if (inyrS == null) {
      inyrS = "";
    }
    inyrS = inyrS.trim();

    if (indistS == null) {
      indistS = "";
    }
    indistS = indistS.trim();

    ResultSet schRS = null;
    Statement stmt = null;
    String getschS = "select distinct spschool from sponsor where spyear='" + inyrS.replace("'", "''") +
        "' and spdistrict='" + indistS.replace("'", "''") + "' order by spschool";
    System.out.println();
    System.out.println("Query to get sponsor school:  " + getschS);
    System.out.println();

    stmt = con.createStatement();
    schRS = stmt.executeQuery(getschS);
    if (schRS != null) {
      if (schRS.first()) {
        String tschS = "";
        do {
          tschS = schRS.getString("spschool");
          if (tschS == null) {
            tschS = "";
          }
          tschS = tschS.trim();
          if (!tschS.equals("")) {
            schV.addElement(tschS);
          }
          } while (schRS.next());
      } //ENDIF - there are records
    } //ENDIF - getting schools was NOT null
    try {
      schRS.close();
      schRS = null;
    } catch (Exception dclex) {}
  } catch (Exception getschools) {
    System.out.println("in method 'getsponsschools', exception getschools is:  " + getschools.toString());
  }
  return schV;
}

/**
 * Returns the non-blank trimmed lines of the [code] section of a state-specific manual file,
 * stopping at the next line that starts with [. If the state file can't be read or has no such
 * section, Manual.txt is searched the same way; an empty vector means neither supplied the section
 * or both reads failed.
 */
Vector getVector(String code){
  String query="select systate from sysfile";
  String filename = null;
  String currState = null;
  FileReader fr = null;
  BufferedReader br = null;
  Vector tempVector = new Vector(1,1);
  boolean in_list=false;

  try{
    ResultSet rs = con.createStatement().executeQuery(query);
    // last() moves to the final sysfile row, so when there are several rows the last one's systate
    // decides the file.
    rs.last();
    currState = rs.getString("systate");
    currState = ((currState!=null)?currState.trim():"");
    // LA and MS select their own files, ignoring case, and an empty state selects Manual.txt; any
    // other state, or a failed query, leaves filename null, so the FileReader below throws, the
    // empty catch swallows it, and the Manual.txt pass runs.
    if (currState != null && !currState.equals("")){
      if (currState.equalsIgnoreCase("LA"))
        filename="laManual.txt";
      if (currState.equalsIgnoreCase("MS")){
          filename="missManual.txt";
      }
    }
    if (currState == null || currState.equals("")){
      filename="Manual.txt";
    }
  }catch (SQLException e){
    String message="Error running Query \nMessage: "+e.toString();
    System.out.println("");
    System.out.println(message);
    System.out.println("");
  }

  String ocode=code;
  try {
   fr = new FileReader(filename);
   br = new BufferedReader(fr);
   // Section headers are compared in bracketed form, e.g. [language].
   code="["+ocode+"]";
   String line;
   while ( (line=br.readLine()) !=null) {
     line=line.trim();
     // A header with extra fields is cut at its first comma and closed again, so [language,xyz]
     // compares as [language].
     if (line.startsWith("[")){
              int trimspot=line.indexOf(",");
              if(trimspot!=-1){
                String tempstr=line.substring(0,trimspot);
                tempstr=tempstr+"]";
                line=tempstr;
              }
            }
     // Cutting the line to the header's length lets text after the closing bracket be ignored, so
     // [language] notes still matches; shorter lines are left whole and cannot match.
     if (line.length()>=code.length())
        line=line.substring(0,code.length());
     line=line.trim();

     // Once the header matches, the inner loop reads the section and returns at the next header;
     // if the file ends first, the outer loop also ends, and in_list keeps the fallback from
     // running.
     if (line.equals(code)) {
        in_list=true;
        line = null;
        while ( (line=br.readLine()) !=null) {
          line=line.trim();
          if (line.startsWith("["))
          {
            line = null;
            return tempVector;
          }
          if (line.length()>0)
              tempVector.addElement(line);
        }
     }
  }
  }
  catch (Exception e) {}
  // Fallback pass over Manual.txt, reached when the state file was missing, unreadable or had no
  // matching header; it uses the same matching rules as the first pass.
  if (!in_list){
  try{
    fr = new FileReader("Manual.txt");
   br = new BufferedReader(fr);
   code="["+ocode+"]";
   String line;
   while ( (line=br.readLine()) !=null) {
     line=line.trim();
     if (line.startsWith("[")){
              int trimspot=line.indexOf(",");
              if(trimspot!=-1){
                String tempstr=line.substring(0,trimspot);
                tempstr=tempstr+"]";
                line=tempstr;
              }
            }
     if (line.length()>code.length())
        line=line.substring(0,code.length());
     line=line.trim();

     if (line.equals(code)) {
        in_list=true;
        line = null;
        while ( (line=br.readLine()) !=null) {
          line=line.trim();
          if (line.startsWith("["))
          {
           line = null;
            return tempVector;
            }
          if (line.length()>0)
            tempVector.addElement(line);
        }
     }
  }
  return tempVector;
  }catch(Exception e){
    String message="Error Reading File: "+e.toString();
    System.out.println("");
    System.out.println(message);
    System.out.println("");
    return tempVector;
  }
  }
  // Reached when the state file supplied the section but ended before another header, or when no
  // pass set a result.
  return tempVector;
}
  /**
   * This method retrieves the date and determines what year it is in the current
   * school year.
   * @param currDate the date to evaluate
   * @return the school year as the two years concatenated
   */
  String getDate(Date currDate) {
    String year = "";
    // A single y pattern letter formats the full year, e.g. 2024, so the padding loops below only
    // add a zero for years below 10.
    java.text.SimpleDateFormat yearformat = new java.text.SimpleDateFormat("y");
    java.text.SimpleDateFormat monthformat = new java.text.SimpleDateFormat("M");
    java.text.SimpleDateFormat dayformat = new java.text.SimpleDateFormat("d");
    String yearstr = yearformat.format(currDate);
    String monthstr = monthformat.format(currDate);
    String daystr = dayformat.format(currDate);
    int yearint = Integer.parseInt(yearstr);
    int monthint = Integer.parseInt(monthstr);
    int dayint = Integer.parseInt(daystr);
    //Dates up to July (previous to current year)
    if ((monthint==7 && dayint < 15) || (monthint<8)) {
      String curryr = Integer.toString(yearint);
      String lastyr = Integer.toString(yearint - 1);
      int curlen = curryr.length();
      int laslen = lastyr.length();
      for (int a = 1; a <= (2 - curlen); a++)
        curryr = "0" + curryr;
      for (int a = 1; a <= (2 - laslen); a++)
        lastyr = "0" + lastyr;
      // For example, 3 March 2024 gives lastyr 2023 and curryr 2024, so year is 20232024.
      year = lastyr + curryr;
    }
    //Grab dates for month=7, day>=15 or month>7 (dates from current to next years)
    if ((monthint==7 && dayint >= 15) || (monthint>=8)) {
      String curryr = Integer.toString(yearint);
      String nextyr = Integer.toString(yearint + 1);
      int curlen = curryr.length();
      int nexlen = nextyr.length();
      for (int a = 1; a <= (2 - curlen); a++)
        curryr = "0" + curryr;
      for (int a = 1; a <= (2 - nexlen); a++)
        nextyr = "0" + nextyr;
      // For example, 10 September 2024 gives 20242025, the year the school year starts followed by
      // the year it ends.
      year = curryr + nextyr;
    }

    return year;
  }

}
