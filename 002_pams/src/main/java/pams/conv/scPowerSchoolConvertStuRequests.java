/*
 * Converts a comma-separated schedule request export into unscheduled course requests for one
 * district. It first loads the courses table into two lookup maps, then deletes the district's
 * existing requests that have no section for years after the default year. It then reads the file
 * line by line and normalizes the course number, school and student id. Only rows whose term id is
 * at or beyond a threshold are kept; for those it finds the student's grade and names and looks up
 * the course. Each qualifying row is passed to scSchedMaintUtility.insertNewUnscheduledRequest.
 * The constructor runs get_Connection before pull_requests, because every query goes through the
 * dlink that get_Connection sets.
 */
package pams.conv;

import PamsCoreLib.misc.PCLDataLink;
import com.belbetec.PamsDataTypes.Util.StringUtil;
import PamsCoreLib.sched.scSchedMaintUtility;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.JOptionPane;

import pams.misc.PAMSTokenizer;

public class scPowerSchoolConvertStuRequests {

  private Connection databaseConnection = null;

  private StringBuffer captureFile;

  /**
   * Wraps databaseConnection and is used for every query, delete and insert; it stays null if
   * get_Connection fails.
   */
  private PCLDataLink dlink;

  /**
   * District code used in the delete, in the student lookup and in every inserted request.
   */
  String districtNumberS = "024";

  String dirpathS = "/home/user/Projects/CONVERSIONS/DISTRICT/";

  String courseFileS = "schedule requests.text";

  /**
   * Term-id year: the threshold is this value plus 100, and its first two digits are compared with
   * each row's term id to shift the processing year.
   */
  String currtermidyrS = "2000";

  /**
   * Default four-digit year code; the delete removes requests with a later scyear, and each row's
   * processing year is computed from it.
   */
  String currdefyrS = "1011";


  /**
   * Runs the whole conversion on construction; any exception is only printed.
   */
  public scPowerSchoolConvertStuRequests() {

    try {

      get_Connection();

      pull_requests();

    }
    catch(Exception e) {

      e.printStackTrace();

    }
  }

  public static void main(String[] args) {

    new scPowerSchoolConvertStuRequests();

  }

  /**
   * Builds the course maps, then converts the request file if it exists, then prints how many
   * requests have no section. Errors in most steps are printed and the run carries on.
   */
  public void pull_requests() {

    try {

      HashMap coursesHM = new HashMap();
      HashMap coursesLocNumKeyHM = new HashMap();

      ResultSet coursesRS = null;
      PreparedStatement coursePS = null;

      try {

        String courseS = "select cogdfrom,cocorlocal,cocorlocalnum,coschool,cocorcode from courses";

        coursePS = dlink.prepareStatement(courseS,false);

        coursesRS = coursePS.executeQuery();

      }
      catch(Exception readcourseserr) {

        System.out.println("exception readcourseserr is:  " + readcourseserr.toString());

      }

      try {
        if(coursesRS != null) {

          if(coursesRS.first()) {

            do {

              String cnameS = coursesRS.getString("cocorlocal");
              String clocalnumS = coursesRS.getString("cocorlocalnum");
              String cgdS = coursesRS.getString("cogdfrom");
              String cschoolS = coursesRS.getString("coschool");
              String cstatecodeS = coursesRS.getString("cocorcode");

              if(cnameS == null)
                cnameS = "";

              cnameS = cnameS.trim();

              if(clocalnumS == null)
                clocalnumS = "";

              clocalnumS = clocalnumS.trim();

              if(cgdS == null)
                cgdS = "";

              cgdS = cgdS.trim();

              if(cschoolS == null)
                cschoolS = "";

              cschoolS = cschoolS.trim();

              if(cstatecodeS == null)
                cstatecodeS = "";

              cstatecodeS = cstatecodeS.trim();

              // A one-digit grade is padded to two, so "9" becomes "09".
              if(!cgdS.equals("") && cgdS.length() < 2)
                cgdS = "0" + cgdS;

              Vector cinfoV = new Vector(1,1);
              cinfoV.addElement(cnameS);
              cinfoV.addElement(cgdS);
              cinfoV.addElement(cstatecodeS);

              // Keys join the local number and school, e.g. "000123" + "050" gives "000123050"; a
              // later duplicate key overwrites the earlier entry. Each map gets its own clone of
              // the vector.
              coursesHM.put(clocalnumS + cschoolS,(Vector)cinfoV.clone());
              coursesLocNumKeyHM.put(clocalnumS,(Vector)cinfoV.clone());
              cinfoV = null;

            } while(coursesRS.next());
          }
        }
      }
      catch(Exception readcrs) {

        readcrs.printStackTrace();

      }

      // Close failures are ignored, including the case where the query failed and the statement or
      // result set is null.
      try {

        coursePS.close();
        coursePS = null;

      }
      catch(Exception closecrs) {;}

      try {

        coursesRS.close();
        coursesRS = null;

      }
      catch(Exception closecoursesRS) {;}


      String conversionFileLocationS = dirpathS+courseFileS;

      // Zero-based positions in each line's token list: the 5th, 11th, 13th and 18th fields.
      int coursenumndxI = 4;
      int schndxI = 10;
      int studentidndxI = 12;
      int termidndxI = 17;
      String procyrS = currdefyrS;

      // With currtermidyrS "2000" the threshold is 2100, so only rows whose term id is 2100 or
      // higher are imported.
      int futureyrsI = Integer.parseInt(currtermidyrS) + 100;

      System.out.println("Looking for schedule request file conversion file " + conversionFileLocationS);

      captureFile = new StringBuffer();

      //read file in with a reader;
      File defaultFile = new File(conversionFileLocationS);  //string to be a file



      if(defaultFile.exists()) {

        try {

          // Removes only requests with an empty or null section for later years in this district,
          // so the file's requests replace them.
          dlink.executeUpdate("delete from schedprd where scyear > '" +
                              currdefyrS +
                              "' " +
                              "and scdistrict='" + districtNumberS + "' " +
                              "and (scsec is null or scsec = '') ",false);

        }
        catch(Exception delold) {

          delold.printStackTrace();

        }

        FileReader input = new FileReader(defaultFile); //this is a stream related to file... used so that on gets a diff.. bufferedReader... rather than one single character
        BufferedReader input2 = new BufferedReader(input); //used only to get one line at a time



        int count = 0; //counter that keeps track of how many lines

        // Caches the grade per year+school+student key, so repeated students skip the query; only
        // students who were found are cached.
        HashMap stuYearsGdsHM = new HashMap();
        PreparedStatement stuPS = null;

        try {

          // Sorted by stldate descending, so first() returns the most recent row for the student.
          String selS = "select stgrade,stlname,stfname,stmidname from stu0001 where styear=? and stdistrict=? and stschool=? and stsidno=? order by stldate desc";

          stuPS = dlink.prepareStatement(selS,false);

        }
        catch(Exception getstgd) {

          getstgd.printStackTrace();

        }


        input2.readLine();  //eat the header line

        int reccntrI = 0;
          //go thru file one line at a time
        scSchedMaintUtility sutil = new scSchedMaintUtility();

        // On end of file readLine returns null and the buffer then holds the text "null", which
        // stops the loop; a blank line also stops it because the length is zero.
        while( captureFile.append(input2.readLine()).length() > 0 && !captureFile.toString().equals("null")) // reads the next line into captureFile; stops at end of file
        {

          reccntrI++;

          Vector tokenV = new Vector();

          PAMSTokenizer str = new PAMSTokenizer(captureFile.toString(), ",");

          //put the next token in tokenV
          while(str.hasMoreTokens())
          {

            // Each field is scrubbed, then removeInvalid turns quotes into backticks and commas
            // into spaces.
            String mrToken = String.valueOf(str.nextToken());

            mrToken = StringUtil.scrub(mrToken);

            mrToken = removeInvalid(mrToken);

            tokenV.addElement(mrToken);

          }

          String coursenumS = "";

          try {

            // A line with too few fields leaves the course number empty, so the row is skipped.
            coursenumS = String.valueOf( tokenV.elementAt(coursenumndxI) );

          }
          catch(Exception getval) {

            getval.printStackTrace();

          }

          if(!coursenumS.equals("")) {

            // Normalizes to six digits, e.g. "123.0" becomes "000123".
            coursenumS = format_numbers(coursenumS);

          }

          String school = "";

          try {

            school = String.valueOf( tokenV.elementAt(schndxI) );

          }
          catch(Exception getsch) {

            school = "";

          }

          //blank out invalid school numbers... and, pad out front with zeros

          try {

            // A school that is empty, not numeric or below 1 is blanked, which skips the row.
            if(Integer.parseInt(school) < 1)
              school = "";

          }
          catch(Exception tsch) {

            System.out.println("TRIED TO CONVERT 'school' TO AN INT, mappedschS was:  " + school);

            tsch.printStackTrace();

            school = "";

          }

          // Pads to three digits ("5" becomes "005") and cuts anything longer than nine
          // characters.
          if(!school.equals("")) {

            if(school.length() < 3) {

              do {

                school = "0" + school;

              } while(school.length() < 3);

            }
            else if(school.length() > 9) {

              school = school.substring(0,9);

            }
          }


          if(!coursenumS.equals("") && !school.equals("")) { //need to have a course and a school to do any analysis

            String stuidS = "";

            try {

              stuidS = String.valueOf( tokenV.elementAt(studentidndxI) );

            }
            catch(Exception getid) {

              getid.printStackTrace();

            }

            if(stuidS == null)
              stuidS = "";

            stuidS = stuidS.trim();

            if(!stuidS.equals("")) {

                // Student ids are left-padded to seven digits, e.g. "4521" becomes "0004521".
                if(stuidS.length() < 7) {

                  do {

                    stuidS = "0" + stuidS;

                  } while(stuidS.length() < 7);

                }

                String termidS = "";

                try {

                  termidS = String.valueOf( tokenV.elementAt(termidndxI) );

                }
                catch(Exception getid) {

                  getid.printStackTrace();

                }

                // A blank or unparseable term id leaves 0, which is below the threshold, so the
                // row is skipped.
                int termI = 0;

                try {

                  if(!termidS.equals(""))
                    termI = Integer.parseInt(termidS);

                }
                catch(Exception pterm) {

                  pterm.printStackTrace();

                }

                if(termI >= futureyrsI) {

                  // Starts from the default year, so if the shift below fails to parse, the
                  // default year is used.
                  procyrS = currdefyrS;

                  try {

                    // Example with term id "2100": 20 - 21 = -1, so "1" becomes "101" and is added
                    // to 1011, giving "1112"; term id "2200" gives "202" and "1213". A
                    // non-negative difference is subtracted instead, and a three-digit result is
                    // padded to four.
                    int subvalI = Integer.parseInt(currtermidyrS.substring(0,2)) - Integer.parseInt(termidS.substring(0,2));
                    String subvalS = String.valueOf( Math.abs(subvalI) );

                    subvalS = subvalS + "0" + subvalS;

                    String pyrS = "";

                    if(subvalI > -1) {

                      pyrS = String.valueOf( Integer.parseInt(currdefyrS) - Integer.parseInt(subvalS));
                    }
                    else {

                      pyrS = String.valueOf( Integer.parseInt(currdefyrS) + Integer.parseInt(subvalS));
                    }

                    if(pyrS.length() < 4)
                      procyrS = "0" + pyrS;
                    else
                      procyrS = pyrS;

                  }
                  catch(Exception convyr) {

                    convyr.printStackTrace();

                  }


                  String mappedschS = school;

                  // Schools 125 and 225 are mapped to 025 for the student lookup, the course
                  // lookup and the inserted request.
                  if(mappedschS.equals("125") || mappedschS.equals("225"))
                    mappedschS = "025";

                  String stugradeS = "";
                  String lnameS = "";
                  String fnameS = "";
                  String midnameS = "";

                  String useyrS = procyrS;

                  String prevYrS = "";

                  try {

                    // Steps back one year code, e.g. "1112" becomes "1011"; a three-digit result
                    // such as 910 becomes "0910".
                    prevYrS = String.valueOf( Integer.parseInt(procyrS) - 101);

                    if(prevYrS.length() == 3)
                      prevYrS = "0" + prevYrS;

                  }
                  catch(Exception decyr) {

                    decyr.printStackTrace();

                  }

                  boolean stuFoundBool = false;

                  // The first pass looks in the processing year and the second in the previous
                  // year; on a hit nI is set to 1, so no further pass runs.
                  for(int nI = 0; nI < 2; nI++)
                  {

                    if(nI == 1)
                      useyrS = prevYrS;

                    if(!stuYearsGdsHM.containsKey(useyrS+mappedschS+stuidS)) {

                      try {

                        stuPS.setString(1,useyrS);
                        stuPS.setString(2,districtNumberS);
                        stuPS.setString(3,mappedschS);
                        stuPS.setString(4,stuidS);

                        ResultSet tRS = stuPS.executeQuery();

                        if(tRS != null && tRS.first()) {

                          stugradeS = tRS.getString("stgrade");
                          lnameS = tRS.getString("stlname");
                          fnameS = tRS.getString("stfname");
                          midnameS = tRS.getString("stmidname");

                          if(stugradeS == null)
                            stugradeS = "";

                          stugradeS = stugradeS.trim();

                          if(lnameS == null)
                            lnameS = "";

                          lnameS = lnameS.trim();

                          if(fnameS == null)
                            fnameS = "";

                          fnameS = fnameS.trim();

                          if(midnameS == null)
                            midnameS = "";

                          midnameS = midnameS.trim();

                          if(!stugradeS.equals("")) {



                            // A grade found in the previous year is raised by one, e.g. "9"
                            // becomes "10". The raised value is what gets cached, so a later cache
                            // hit needs no adjustment.
                            if(nI == 1) { //increment grade

                              try {

                                stugradeS = String.valueOf(Integer.parseInt(stugradeS) + 1);

                              }
                              catch(Exception incgd) {

                                incgd.printStackTrace();

                              }
                            }

                            if(stugradeS.length() < 2)
                              stugradeS = "0" + stugradeS;

                          }

                          stuFoundBool = true; //student was found
                          nI = 1;

                          stuYearsGdsHM.put(useyrS+mappedschS+stuidS,stugradeS);

                        }

                        tRS = null;

                      }
                      catch(Exception getgd) {

                        getgd.printStackTrace();

                      }
                    }
                    else {

                      stuFoundBool = true;

                      nI = 1;

                      try {

                        stugradeS = stuYearsGdsHM.get(useyrS+mappedschS+stuidS).toString();

                      }
                      catch(Exception ggrade) {

                        ggrade.printStackTrace();

                      }
                    }
                  }

                  //now, check to see if our grade qualifies

                  //match the course number

                  int ngdI = 13;

                  try {

                    ngdI = Integer.parseInt(stugradeS);

                  }
                  catch(Exception tgd) {

                    tgd.printStackTrace();

                  }

                  if(stuFoundBool && ngdI < 13) { //OK... the student was found and his grade was < 13... process...

                    String coursenameS = "";
                    String coursegdS = "";
                    String statecodeS = "";
                    boolean courseRecFoundBool = false;

                    try {

                      Vector cV = new Vector(1,1);

                      // Lookup order: course plus school, then course plus school "700", then the
                      // course number alone.
                      if(coursesHM.containsKey(coursenumS+mappedschS)) {

                        cV = (Vector)coursesHM.get(coursenumS+mappedschS);

                        courseRecFoundBool = true;

                      }
                      else {

                        if(coursesHM.containsKey(coursenumS+"700")) {

                          cV = (Vector)coursesHM.get(coursenumS+"700");
                          courseRecFoundBool = true;

                        }
                      }

                      if(!courseRecFoundBool) {

                        if(coursesLocNumKeyHM.containsKey(coursenumS)) {

                          cV = (Vector)coursesLocNumKeyHM.get(coursenumS);
                          courseRecFoundBool = true;

                        }
                      }

                      // If no map matched, cV stays empty, and the request is still inserted with
                      // a blank course name, grade and state code.
                      if(cV.size() > 0) {

                        coursenameS = cV.elementAt(0).toString();
                        coursegdS = cV.elementAt(1).toString();
                        statecodeS = cV.elementAt(2).toString();

                      }
                    }
                    catch(Exception getcinfo) {

                      getcinfo.printStackTrace();

                    }

                    HashMap insHM = new HashMap();

                    insHM.put("year",procyrS);
                    insHM.put("district",districtNumberS);
                    insHM.put("school",mappedschS);
                    insHM.put("sidno",stuidS);
                    insHM.put("coursename",coursenameS);
                    insHM.put("coursegrade",coursegdS);
                    insHM.put("lastname",lnameS);
                    insHM.put("firstname",fnameS);
                    insHM.put("midname",midnameS);
                    insHM.put("cocorcode",statecodeS);
                    insHM.put("delunscheduled","true");
                    insHM.put("isafterfirstday","false");
                    insHM.put("deloldunscheduled","true");
                    insHM.put("permissions","RW");

                    // Each qualifying row is inserted immediately through the shared dlink; the
                    // map keys are the names that this method reads.
                    sutil.insertNewUnscheduledRequest(insHM,dlink);

                  }

                } //if term is a future term

            } //if !stuid.equals("")

          } //if course number and school present


          // Counts every line read after the header, including lines that were skipped.
          count++; //increment the progress counter
          // Clears the buffer, because the loop appends the next line to whatever it still holds.
          captureFile.delete(0,captureFile.length()); //This resets capturefile to empty..

        } //while we have records...

        sutil = null;

        stuPS = null;

        System.out.println(count + " records processed.");

      System.out.println("course convert complete.");

      } //if file exists

    }
    catch(Exception e)  {

      e.printStackTrace();

    }

    try {

      int ecntI = 0;

      System.out.println();

      // Counts requests with no section across all years and districts, not only the rows written
      // by this run.
      ResultSet tcRS = dlink.executeQuery("select count(1) as cnt from schedprd where (scsec is null or scsec = '')");

      if(tcRS != null) {

        if(tcRS.first()) {

          String cntS = tcRS.getString("cnt");

          if(cntS == null)
            cntS = "";

          cntS = cntS.trim();

          if(cntS.equals(""))
            cntS = "0";

          ecntI = Integer.parseInt(cntS);

          cntS = null;

        }

      }

      tcRS = null;

      System.out.println( "NEW UNSCHEDULED REQUEST COUNT:  " + ecntI );

    }
    catch(Exception texist) {

      texist.printStackTrace();

    }
  }

  /**
   * Cuts the value at the first dot, then truncates it or left-pads it with zeros to six
   * characters. For example "45.00" gives "000045" and "1234567" gives "123456". A dot at position
   * 0 is treated as no dot, so ".5" becomes "0000.5".
   */
  public String format_numbers(String coursenum) {

    int dec = coursenum.indexOf(".") > -1 ? coursenum.indexOf(".") : 0;

    if(dec != 0) {

      coursenum = coursenum.substring(0,dec);

    }

    if(coursenum.length() > 6) {

      coursenum = coursenum.substring(0,6);

    }
    else {

      if(coursenum.length() < 6) {

        for(int i = coursenum.length(); i < 6; i++) {

          coursenum = "0" + coursenum;

        }
      }
    }

    return coursenum;
  }

  /**
   * Drops one leading quote and then one leading comma, then replaces every remaining quote with a
   * backtick and every comma with a space. For example "'O'Neil" becomes "O`Neil", and a lone "'"
   * or "," returns "".
   */
  String removeInvalid(String instrS) {

    String rStr = instrS;

    if(rStr.startsWith("'")) {

      if(rStr.length() <= 1)
        return "";
      else
        rStr = rStr.substring(1);

    }

    if(rStr.startsWith(",")) {

      if(rStr.length() <= 1)
        return "";
      else
        rStr = rStr.substring(1);

    }

    if(rStr.contains("'")) {

      do {

        rStr = rStr.substring(0,rStr.indexOf("'")) + "`" + rStr.substring(rStr.indexOf("'")+1);

      }
      while(rStr.contains("'"));
    }

    if(rStr.contains(",")) {

      do {

        rStr = rStr.substring(0,rStr.indexOf(",")) + " " + rStr.substring(rStr.indexOf(",")+1);

      }
      while(rStr.contains(","));
    }

    return rStr;

  }

  /**
   * Loads the PostgreSQL JDBC driver, takes the connection from pams.Master and wraps it in dlink.
   * On failure it prints the error and shows a Swing error dialog, leaving dlink null.
   */
  void get_Connection() {

    try {


        Class.forName("org.postgresql.Driver");
        String sourceURL = "jdbc:postgresql://192.168.1.252:5432/district";
        String strUser = "postgres";
        String strPassword = "<password>";

        databaseConnection = pams.Master.getDRIVERCOConnection();

        dlink = new PCLDataLink(databaseConnection);

    }
    catch(Exception cnfe) {

        cnfe.printStackTrace();

        String message = "ERROR getting a connection.\n\nERROR\n\n" + cnfe.toString();
        JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);

    }

  }

}
