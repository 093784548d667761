/*
 * Rebuilds one year's student schedule rows in schedprd from the rows of the schedconcordia table,
 * then refreshes master schedule counts. Construction does all the work: it opens the connection,
 * builds two maps of the year's stu0001 students keyed by student id, and runs startUpdate.
 * startUpdate deletes the year's schedprd rows and walks each source row. For each row it looks
 * the student up in the maps and the section up in resource by school, period, grade, state code,
 * extension, teacher and semester, then inserts one schedprd row per semester. Inserts run with
 * autocommit off and are committed in batches. Afterwards reMastEditorLogic recalculates counts,
 * and resource rows for the year whose four regp counts are all zero are deleted.
 */
package pams.conv;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.miscJPAMSUtils;
import PamsCoreLib.sched.reMastEditorLogic;
import pams.misc.Functions;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.TimeZone;
import java.util.Vector;

/**
 * This class is used to insert records from schedconcordia db table
 * into the schedprd database table and thus give student schedules
 * and load counts, etc.
 */

public class scConcordiaConversionStuSchedules  {
  /**
   * When true, startUpdate skips the delete and the whole insert pass. It then only prints the
   * schedprd count, reinitializes master schedule counts and deletes zero-count sections. It
   * starts false here.
   */
  boolean initCountsOnlyBool = false;
  /**
   * Maps a trimmed student id to a Vector of school, last name, first name, middle name and
   * two-digit grade. It holds current-year stu0001 rows with no leave date, is filled by
   * createStuSchoolHMaps, and is read for each source row.
   */
  HashMap stuActiveSchoolsHM = new HashMap();
  /**
   * Same layout as stuActiveSchoolsHM, for rows that do have a leave date. startUpdate consults it
   * only when the id is not in the active map, so an active entry wins.
   */
  HashMap stuInactiveSchoolsHM = new HashMap();
  /**
   * Set by get_Connection and handed to PCLDataLink, miscJPAMSUtils and reMastEditorLogic, so all
   * three are built on this one connection.
   */
  Connection databaseConnection;
  /**
   * All queries and updates in this class go through this link. If it stays null, the first
   * database call in createStuSchoolHMaps or startUpdate throws into that method's catch block.
   */
  PCLDataLink dlink = null;
  /**
   * Used only to cut values to fixed widths just before each schedprd insert.
   */
  miscJPAMSUtils mutil = null;

  /**
   * Start and end clock times, filled by showcurrtime(true) before the insert pass and
   * showcurrtime(false) after it, then printed in the closing summary. The start time stays empty
   * in counts-only mode, because its call sits inside the skipped block.
   */
  String startedtimeS = "";
  String endtimeS = "";
  GregorianCalendar realDate = null;
  /**
   * Shared formatter that showcurrtime re-patterns with timeformat on every call.
   */
  SimpleDateFormat dateform = new SimpleDateFormat();
  String dateformat = " EEE, MMM d, yyyy";
  String timeformat = " hh:mm ss aa ";
  String outtimeS = "";

  /**
   * District and year bound into the schedprd and resource queries, the inserts and the count
   * refresh. curryrS also selects which stu0001 rows are loaded into the student maps.
   */
  String districtS = "015";
  String curryrS = "0910";
  String schoolNumberS = "";


  /**
   * Runs the full conversion during construction, and the order of steps matters. The connection
   * and dlink must exist before createStuSchoolHMaps queries stu0001, and both maps must be filled
   * before startUpdate looks students up. A failure building dlink or mutil is only printed, so
   * later steps run with whatever was built.
   */
  public scConcordiaConversionStuSchedules() {
    System.out.println("IN program scConcordiaConversionStuSchedules "+getVersion());
    get_Connection();

    try {
      dlink = new PCLDataLink(databaseConnection);
    }
    catch (Exception setdl) {
      setdl.printStackTrace();
    }

    try {
      mutil = new miscJPAMSUtils(databaseConnection);
    }
    catch (Exception setmu) {
      setmu.printStackTrace();
    }

    createStuSchoolHMaps();

    startUpdate();
  }


  /**
   * Works in three phases: reset and reinsert schedprd for curryrS, print before and after counts,
   * then recompute master schedule counts. Before inserting, it stops with a printed message if
   * the source table is empty, resource has no rows, or stu0001 has no row for the year. An
   * exception inside the per-row try is printed and the loop moves on to the next row.
   */
  void startUpdate() {
    try {
      // Set once any insert succeeds; it only decides whether a notice that nothing was inserted
      // gets printed.
      boolean insertmadeBool = false;
      // recNumI counts every source row visited, skipped ones included, while
      // schedprdrecsInsertedI counts rows actually inserted. Both appear in the closing summary,
      // and a full-year source row adds two to the second.
      int recNumI = 0;
      int schedprdrecsInsertedI = 0;

      // Counts the year's schedprd rows before the delete so the operator can compare with the
      // count printed after the run. A missing or blank value prints as 0.
      ResultSet existRS = dlink.executeQuery("select count(1) as cnt from schedprd where scyear='"+curryrS+"' ",false);

      String cntS = "0";

      if ( (existRS!=null) && existRS.first() ) {
        cntS = existRS.getString("cnt");
      }

      try {
        existRS.close();
        existRS = null;
      }
      catch (Exception closers) { }

      if (cntS==null) { cntS = ""; }

      cntS = cntS.trim();

      if (cntS.equals("")) { cntS="0"; }

      System.out.println("*********************");
      System.out.println("PREVIOUS SCHEDPRD COUNT IS:  "+cntS);
      System.out.println("*********************");

      //bypass if initCountsOnlyBool is true !!!
      if (!initCountsOnlyBool){

        //delete out old schedule records
        try {
          System.out.println("DELETING FROM SCHEDPRD WHERE SCYEAR='"+curryrS+"'...");
          //delete out any schedules for this year 
         dlink.executeUpdate("delete from schedprd where scyear='"+curryrS+"'",false);
        }
        catch (Exception trunc) {
          trunc.printStackTrace();
        }


          //make sure that the autocommit is off while doing the records
          dlink.getConnection().setAutoCommit(false);

          //now add in the new ones
          showcurrtime(true);

          //get the tabbed schedule records from schedconcordia
          boolean norecsBool = false;

          PreparedStatement tscPS = null;
          ResultSet tscRS = null;

          try {
            String selS = "select * from schedconcordia";

            // The cursor is later moved with first(), last() and first() again, so this statement
            // must return a scrollable result set or those calls throw.
            tscPS = dlink.prepareStatement(selS,false);
            tscRS = tscPS.executeQuery();
          }
          catch (Exception testforschedstirecs) {
            System.out.println("Problem testing for existing records in JPAMS\ndatabase 'schedconcordia'.\n\nERROR:\n\n"+testforschedstirecs.toString()+"\n\nSTOPPING THE STUDENT SCHEDULE CONVERSION !!!");
            return;
          }


          try {
            // An empty source table ends the run here, which also skips the count refresh at the
            // end of the method.
            if ( (tscRS==null) || !tscRS.first() ) {
              System.out.println("No records were found in the temporary JPAMS database 'schedconcordia'.\n\nSTOPPING THE CONCORDIA STUDENT SCHEDULE CONVERSION");
              return;
            }
          }
          catch (Exception scheddbasetest) {
            scheddbasetest.printStackTrace();
            return;
          }



          //get an exiting resource (master schedule) record
          boolean exitbcofresoBool = false;
          String exitmsgS = "";
          ResultSet resoRS = null;
          PreparedStatement resoPS = null;

          try {
            // Only checks that at least one resource row exists. The real section lookup for each
            // record happens inside the loop.
            String resoS = "select recnum from resource limit 1";

            resoPS = dlink.prepareStatement(resoS,false);
            resoRS = resoPS.executeQuery();

          }
          catch (Exception readinresoerr) {
            exitbcofresoBool = true;
            System.out.println("exception readinresoerr is:  "+readinresoerr.toString());
            exitmsgS = "Problem reading in the JPAMS master schedule records.\n\nERROR:\n\n"+readinresoerr.toString()+"\n\nAborting the CONCORDIA student schedule conversion.";
          }


          try {
            if ( (!exitbcofresoBool) && ( (resoRS==null) || !resoRS.first() )) {
              exitbcofresoBool = true;
              exitmsgS = "No master schedule records were found.\n\nAborting the CONCORDIA student schedule conversion.";
            }
          }
          catch (Exception testforreso) {
            exitbcofresoBool = true;
            System.out.println("exception testforreso is:  "+testforreso.toString());
            exitmsgS = "Problem checking for the JPAMS master schedule records.\n\nERROR:\n\n"+testforreso.toString()+"\n\nAborting the CONCORDIA student schedule conversion.";
          }




          // Returning here skips the count refresh and summary; the year's schedprd rows were
          // already deleted above.
          if (exitbcofresoBool) {
            try {
              resoRS.close();
              resoRS = null;
            }
            catch (Exception closeresoRS) { }

            System.out.println(exitmsgS);
            return;
          }



          //get an exiting student record, this tests to see if there are student records read in already
          boolean exitbcofstuBool = false;
          exitmsgS = "";
          ResultSet stuRS = null;
          PreparedStatement stuPS = null;

          try {
            // Confirms stu0001 has at least one row for curryrS. Without any student rows, every
            // source record would end in the student-not-in-master case.
            String stuS = "select recnum from stu0001 where styear=? limit 1";

            stuPS = dlink.prepareStatement(stuS,false);
            stuPS.setString(1,curryrS);
            System.out.println("query to test for student record is:  "+stuPS.toString());
            stuRS = stuPS.executeQuery();

          }
          catch (Exception readinstuerr) {
            exitbcofstuBool = true;
            System.out.println("exception readinstuerr is:  "+readinstuerr.toString());
            exitmsgS = "Problem reading in the JPAMS student records.\n\nERROR:\n\n"+readinstuerr.toString()+"\n\nAborting the CONCORDIA student schedule conversion.";
          }


          try {
            if ( (!exitbcofstuBool) && ((stuRS==null) || !stuRS.first() )) {
              exitbcofstuBool = true;
              exitmsgS = "No student records were found.\n\nAborting the CONCORDIA student schedule conversion.";
            }
          }
          catch (Exception testforstu) {
            exitbcofstuBool = true;
            System.out.println("exception testforstu is:  "+testforstu.toString());
            exitmsgS = "Problem checking for the JPAMS student master records:\n\nERROR:\n\n"+testforstu.toString()+"\n\nAborting the CONCORDIA student schedule conversion.";
          }



          if (exitbcofstuBool) {
            try {
              resoRS.close();
              resoRS = null;
            }
            catch (Exception closeresoRS) { }

            try {
              stuRS.close();
              stuRS = null;
            }
            catch (Exception closestuRS) { }

            System.out.println(exitmsgS);
            return;
          }




          boolean infoFoundBool = true;

          boolean invstualreadyprocBool = false;
          // Each entry is a two-element Vector of school number and student id for a student
          // missing from both maps. Later rows with the same pair are skipped without another
          // lookup.
          Vector stussnerrorV = new Vector(1,1);

          String schedschnumS = "";
          String stusidnoS = "";
          String schedsessionS = "";
          String schedsectionS = "";
          String teacherS = "";
          String schedsem1S = "";
          String schedsem2S = "";
          String roomS = "";
          String statecodeS = "";
          String courseextS = "";

          String stugdS = "";
          String schedcpS = "";

          int ttlcntI = 0;

          try {
            // Jumps to the last row to read the total row count into ttlcntI. The next block must
            // bring the cursor back to the first row before the loop starts.
            tscRS.last();
            ttlcntI = tscRS.getRow();
          }
          catch (Exception getttlreccnterr) {
            System.out.println("Exception getttlreccnterr is: "+getttlreccnterr.toString());
          }

          try {
            // If the cursor cannot return to the first row, all three open result sets are closed
            // and the run stops.
            tscRS.first();
          }
          catch (Exception gobackfirsterr) {
            System.out.println("Exception gobackfirsterr is: "+gobackfirsterr.toString());


            try {
              resoRS.close();
              resoRS = null;
            }
            catch (Exception closersoRS) { }

            try {
              stuRS.close();
              stuRS = null;
            }
            catch (Exception closestuRS) { }

            try {
              tscRS.close();
              tscRS = null;
            }
            catch (Exception closetscRS) { }

            System.out.println("Unable to go back to the first schedconcordia record.\n\nStopping the CONCORDIA student schedule conversion.\n");
            return;
          }


          //keep track of the student/section combinations already scheduled
          Vector stusschedSectsV = new Vector(1,1);

          // Counts inserts across the whole run and drives both the commit every 10000 inserts and
          // the progress dot every 100.
          int counter=0;

          //get the course records if any
          HashMap crsHM = getCourseRecordsHMap();

          // Walks source rows starting at the first one, which the earlier first() check
          // guarantees exists. A continue inside this do-while jumps to tscRS.next(), so skipped
          // rows still advance the cursor.
          do {
            recNumI++;
            //get info from schedconcordia file and add info if can...
            schedcpS = "";
            stugdS = "";
            schedschnumS = "";
            stusidnoS = "";
            teacherS = "";
            schedsessionS = "";
            schedsectionS = "";
            statecodeS = "";
            courseextS = "";

            roomS = "";

            // These column reads sit outside the per-row try, so a failure reading them ends the
            // whole run through the outer catch.
            stusidnoS = trimstr(tscRS.getString("scsidno"));
            stugdS = trimstr(tscRS.getString("scstugdlvl"));

            schedcpS = trimstr( tscRS.getString("scclasspd") );



            // Grades 10, 11 and 12 all become 09, so a grade 11 student is matched against
            // grade-09 sections and grade-09 course keys. A non-numeric grade prints a stack trace
            // and is kept as read.
            try {
              int stugdI = Integer.parseInt(stugdS);
              if (stugdI>9 && stugdI<13) {
                //adjust for 09 pub grades
                stugdS = "09";
              }
            }
            catch (Exception cstugd) { cstugd.printStackTrace(); }



            // A blank or 00 class period is treated as period 01 for the resource lookup.
            if (schedcpS.equals("") || schedcpS.equals("00")) { schedcpS = "01"; }

            //get the semester byte from scsemesterbyte2
            schedsessionS = trimstr( tscRS.getString("scsemesterbyte2") );
            // A blank semester byte becomes 0, which later schedules the section in both semester
            // 1 and semester 2.
            if (schedsessionS.equals("")) { schedsessionS = "0"; }



            schedschnumS = trimstr( tscRS.getString("scschoolnum") );
            statecodeS = trimstr( tscRS.getString("scstatecode") );
            courseextS = trimstr( tscRS.getString("sccourseextension") );
            teacherS = trimstr( tscRS.getString("scteacher") );
            roomS = trimstr( tscRS.getString("scroom") );


            // Rows with grade -2 are dropped like teacherless rows, before any lookup and without
            // an error reason being built.
            if (teacherS.equals("") || stugdS.equals("-2")) {
              //no teacherS, skip record !!!
              continue;
            }

            // A teacher value that is not numeric gives 0 and skips the record, like a blank teacher.
            int teaidI = Functions.atoi(teacherS);

            // Only a positive teacher number gets past this point. The string teacherS, not
            // teaidI, is what gets bound into the resource query.
            if (teaidI<=0) { continue; }

            //check to see if we've had this prob record already
            invstualreadyprocBool = false;

            // Everything from the lookups to the error classification sits in this one try, so an
            // exception here is printed and the loop carries on with the next source row.
            try {
              boolean addschedrecBool = false;
              boolean invalidschedrecBool = false;
              // A blank school number or student id marks the row invalid. Otherwise the row is
              // scheduled unless its pair is already in stussnerrorV, which sets
              // invstualreadyprocBool so no second error reason is built for it.
              if ( (schedschnumS.equals("") || stusidnoS.equals("")) ) {
                //no school number or sidno means we're not going to be able to use it
                invalidschedrecBool = true;
              }
              else {
                addschedrecBool = true;

                if (stussnerrorV.size()>0) {
                  //currently have something in stussnerrorV, check each entry for this ssn
                  for ( int stI=0; stI<stussnerrorV.size(); stI++ ) {
                    Vector stV = new Vector(1,1);
                    stV = (Vector)stussnerrorV.elementAt(stI);

                    String stschnumS = stV.elementAt(0).toString();
                    if (stschnumS==null) { stschnumS = ""; }
                    stschnumS = stschnumS.trim();

                    if (stschnumS.equals(schedschnumS)) {
                      //school numbers match, now check ssn's
                      String estsidnoS = stV.elementAt(1).toString();
                      if (estsidnoS==null) { estsidnoS = ""; }
                      estsidnoS = estsidnoS.trim();

                      if (estsidnoS.equals(stusidnoS)) {
                        invstualreadyprocBool = true;
                        addschedrecBool = false;
                        break;
                      }
                    }
                  }
                }
              }

              boolean recaddedBool = false;
              boolean inserterrBool = false;
              boolean instumastBool = false;
              boolean schedrecnotinmschedBool = false;
              boolean copiedtoschedchgBool = false;
              Vector ttV2 = new Vector(1,1);


              if (addschedrecBool) {
                //try to find the student in the students table for this year
                String stschS = "";
                String stlnameS = "";
                String stfnameS = "";
                String stmnameS = "";
                String stgradeS = "";

                // The lookup is by student id only; the school at index 0 of the Vector is not
                // read here. Values are taken from a clone, so the map entry itself is left
                // untouched.
                if (stuActiveSchoolsHM.containsKey(stusidnoS)) {
                  Vector tV = (Vector)( (Vector)stuActiveSchoolsHM.get(stusidnoS) ).clone();
                  stlnameS = tV.elementAt(1).toString();
                  stfnameS = tV.elementAt(2).toString();
                  stmnameS = tV.elementAt(3).toString();
                  stgradeS = tV.elementAt(4).toString();

                  instumastBool = true;
                  tV = null;
                }
                else if (stuInactiveSchoolsHM.containsKey(stusidnoS)) {
                  Vector tV = (Vector)( (Vector)stuInactiveSchoolsHM.get(stusidnoS) ).clone();
                  stlnameS = tV.elementAt(1).toString();
                  stfnameS = tV.elementAt(2).toString();
                  stmnameS = tV.elementAt(3).toString();
                  stgradeS = tV.elementAt(4).toString();

                  instumastBool = true;
                  tV = null;
                }






                if (stlnameS==null) { stlnameS = ""; }
                stlnameS = stlnameS.trim();

                if (stfnameS==null) { stfnameS = ""; }
                stfnameS = stfnameS.trim();

                if (stmnameS==null) { stmnameS = ""; }
                stmnameS = stmnameS.trim();

                if (stgradeS==null) { stgradeS = ""; }
                stgradeS = stgradeS.trim();

                // Only students found in either map go on to the section lookup. The rest fall
                // into the student-not-in-master reason further down.
                if (instumastBool) {
                  try {
                    boolean sectfoundBool = false;

                    String resocourseS = "";
                    String resoperiodS = "";
                    String resoroomS = "";
                    String resogradeS = "";
                    String resosectS = "";
                    String resoteaS = "";

                    String resostaffnumS = "";
                    String resosem1S = "";
                    String resosem2S = "";
                    String resosem3S = "";
                    String resosem4S = "";


                    String redowS = "";

                    // Reset so that a failed query leaves resoRS null and the row counts as having
                    // no matching section.
                    resoPS = null;
                    resoRS = null;

                    // see if this course is a half year to adjust the sec check appropriatly
                    // note that if we are checking for a half year course this also acts as a double
                    // check that the student is taking this couse on the same semester in the master schedule as s/he is listed in the schedprd table
                    float credF = (float)0;

                    // Course credit comes from the courses map, keyed by state code, extension and
                    // grade; for example ENG1, A and 09 give the key ENG1A09. A missing key, or a
                    // blank or unparsable credit, leaves credF at 0.
                    if ( crsHM.containsKey(statecodeS+courseextS+stugdS) ) {
                      Vector tmpV = (Vector)crsHM.get(statecodeS+courseextS+stugdS);
                      String coursecredS = tmpV.elementAt(1).toString();

                      try {
                        if (coursecredS.equals("")) { coursecredS = "0"; }

                        credF = Float.valueOf(coursecredS);
                      }
                      catch (Exception convcr) { convcr.printStackTrace(); credF = (float) 0; }
                    }




                    // By default a section must run in both semester 1 and semester 2. Only a
                    // course with credit exactly 0.5 narrows this: session 1 requires a
                    // semester-1-only section and session 2 a semester-2-only one. Session 0 keeps
                    // the both-semesters test.
                    String semtestS = " resemester='Y' and resemester2='Y' ";



                    if (credF == (float)0.5) {
                      if (schedsessionS.equals("1")) {
                        //first semester only
                        semtestS = " resemester='Y' and resemester2<>'Y' ";
                      }
                      else if (schedsessionS.equals("2")) {
                        //second semester only
                        semtestS = " resemester<>'Y' and resemester2='Y' ";

                      }

                    }



                    try {
                      // The teacher from the source row is matched against rechar8, the state code
                      // against rechar0 and the extension against rechar1. The semester condition
                      // is appended as plain text.
                      String resoS = "select resection, reteacher,recourse,regrade,reperiod,reroom, resemester,resemester2,resemester3,resemester4,recnum,restaffnum,remon,retue,rewed,rethu,refri,resat,rechar0,rechar1 from resource where reyear=? and reschool=? "+
                                      "and reperiod=? "+
                                      "and regrade=? "+
                                      "and rechar0=? "+
                                      "and rechar1=? "+
                                      "and rechar8=? "+
                                      "and "+semtestS;

                      resoPS = dlink.prepareStatement(resoS,false);
                      resoPS.setString(1,curryrS);
                      resoPS.setString(2,schedschnumS);
                      resoPS.setString(3,schedcpS);
                      resoPS.setString(4,stugdS);
                      resoPS.setString(5,statecodeS);
                      resoPS.setString(6,courseextS);
                      resoPS.setString(7,teacherS);
                      resoRS = resoPS.executeQuery();
                    }
                    catch (Exception readinresoerr) {
                      System.out.println("problem fetching a section from the resource dbase, exception 'readinresoerr' is:  "+readinresoerr.toString());
                    }

                    // Only the first matching resource row is read; any further matches are
                    // ignored.
                    if ((resoRS!=null) && resoRS.first() ) {
                      //section is in master schedule, proceed with getting info
                      resocourseS = "";
                      resoperiodS = "";
                      resoroomS = "";
                      resogradeS = "";

                      resosectS = "";
                      resoteaS = "";
                      resostaffnumS = "";

                      resosem1S = "";
                      resosem2S = "";
                      resosem3S = "";
                      resosem4S = "";

                      redowS = "";


                      // Each column is read with null turned into an empty string and then
                      // trimmed, the same pattern trimstr applies.
                      resosectS = resoRS.getString("resection");
                      if (resosectS==null) { resosectS = ""; }
                      resosectS = resosectS.trim();

                      resoteaS = resoRS.getString("reteacher");
                      if (resoteaS==null) { resoteaS = ""; }
                      resoteaS = resoteaS.trim();

                      resocourseS = resoRS.getString("recourse");
                      if (resocourseS==null) { resocourseS = ""; }
                      resocourseS = resocourseS.trim();

                      //get grade
                      resogradeS = resoRS.getString("regrade");
                      if (resogradeS==null) { resogradeS = ""; }
                      resogradeS = resogradeS.trim();

                      //get & pad sched period to two chars
                      resoperiodS = resoRS.getString("reperiod");
                      if (resoperiodS==null) { resoperiodS = ""; }
                      resoperiodS = resoperiodS.trim();
                      // Single-character periods are padded, so 3 becomes 03, which fits the width
                      // of 2 passed to trimData before insert.
                      if (!resoperiodS.equals("") && (resoperiodS.length()<2) ) { resoperiodS = "0"+resoperiodS; }

                      resoroomS = resoRS.getString("reroom");
                      if (resoroomS==null) { resoroomS = ""; }
                      resoroomS = resoroomS.trim();


                      resosem1S = resoRS.getString("resemester");
                      if (resosem1S==null) { resosem1S = ""; }
                      resosem1S = resosem1S.trim();
                      // Each semester flag is normalized so that anything other than Y, null
                      // included, becomes N.
                      if (!resosem1S.equals("Y")) { resosem1S = "N"; }

                      resosem2S = resoRS.getString("resemester2");
                      if (resosem2S==null) { resosem2S = ""; }
                      resosem2S = resosem2S.trim();
                      if (!resosem2S.equals("Y")) { resosem2S = "N"; }

                      resosem3S = resoRS.getString("resemester3");
                      if (resosem3S==null) { resosem3S = ""; }
                      resosem3S = resosem3S.trim();
                      if (!resosem3S.equals("Y")) { resosem3S = "N"; }

                      resosem4S = resoRS.getString("resemester4");
                      if (resosem4S==null) { resosem4S = ""; }
                      resosem4S = resosem4S.trim();
                      if (!resosem4S.equals("Y")) { resosem4S = "N"; }



                      resostaffnumS = resoRS.getString("restaffnum");
                      if (resostaffnumS==null) { resostaffnumS = ""; }
                      resostaffnumS = resostaffnumS.trim();

                      // Builds the day string from the six Y flags in Monday-to-Saturday order,
                      // using R for Thursday. For example, Monday, Wednesday and Friday set gives
                      // MWF. An all-blank result becomes MTWRF before insert.
                      String dS = resoRS.getString("remon");
                      if (dS==null) { dS = ""; }
                      dS = dS.trim();

                      if (dS.equals("Y")) { redowS = "M"; }

                      dS = resoRS.getString("retue");
                      if (dS==null) { dS = ""; }
                      dS = dS.trim();

                      if (dS.equals("Y")) {
                        redowS += "T";
                      }

                      dS = resoRS.getString("rewed");
                      if (dS==null) { dS = ""; }
                      dS = dS.trim();

                      if (dS.equals("Y")) {
                        redowS += "W";
                      }

                      dS = resoRS.getString("rethu");
                      if (dS==null) { dS = ""; }
                      dS = dS.trim();

                      if (dS.equals("Y")) {
                        redowS += "R";
                      }

                      dS = resoRS.getString("refri");
                      if (dS==null) { dS = ""; }
                      dS = dS.trim();

                      if (dS.equals("Y")) {
                        redowS += "F";
                      }

                      dS = resoRS.getString("resat");
                      if (dS==null) { dS = ""; }
                      dS = dS.trim();

                      if (dS.equals("Y")) {
                        redowS += "S";
                      }



                      sectfoundBool = true;


                    }
                    else {
                      //no matching section in the master schedule
                      schedrecnotinmschedBool = true;
                    }




                    if (sectfoundBool) {
                      //section exists in master schedule and has passed all tests ;-)


                        int semI=0;
                        String grdprdS = "";

                        //determine the semesters to schedule: 1, 2 or 0 for both semesters
                        Vector semestersV = new Vector(1,1);

                        // Session 0 inserts two rows for the same section, semester 1 then
                        // semester 2, and session 1 or 2 inserts one. Any other session value
                        // leaves the Vector empty, so nothing is inserted and the row is
                        // classified with an empty reason.
                        if (schedsessionS.equals("0")) {
                          semestersV.addElement("1");
                          semestersV.addElement("2");
                        }
                        else if (schedsessionS.equals("1") ) {
                          semestersV.addElement("1");
                        }
                        else if (schedsessionS.equals("2") ) {
                          semestersV.addElement("2");
                        }



                        boolean createBool = false;


                        if (semestersV.size() > 0) {
                          //create a schedprd record for each semester
                          String tmpsS = "";

                          // schedtypeS starts as R for each source row and switches to A once this
                          // student and section appear in stusschedSectsV; it never switches back
                          // within the row. For a session-0 row seen for the first time, the
                          // semester 1 row is inserted as R and the semester 2 row as A.
                          String schedtypeS = "R";

                          for ( int gI=0; gI<semestersV.size(); gI++ ) {
                            if (stusschedSectsV.contains(stusidnoS+resosectS)) {
                              //this student already has a part in this section, just make it the active section
                              schedtypeS = "A";
                            }

                            grdprdS = semestersV.elementAt(gI).toString();

                            boolean inschedBool = false;

                              PreparedStatement tmpPS = null;
                              ResultSet inschedRS = null;

                            //test to see if the record is already in schedprd
                            try {


                              // Looks for an existing row with the same year, district, school,
                              // student, section and semester. A hit sets inschedBool, and the row
                              // then counts as added without a new insert.
                              tmpsS = "select recnum from schedprd where scyear=? and scdistrict=? and scschool=? "+
                                                                        "and scsidno=? and scsec=? "+
                                                                        "and scgrdprd=?";

                              tmpPS = dlink.prepareStatement(tmpsS,false);
                              tmpPS.setString(1,curryrS);
                              tmpPS.setString(2,districtS);
                              tmpPS.setString(3,schedschnumS);
                              tmpPS.setString(4,stusidnoS);
                              tmpPS.setString(5,resosectS);
                              tmpPS.setString(6,grdprdS);
                              inschedRS = tmpPS.executeQuery();
                            }
                            catch (Exception testexistsched) {
                              System.out.println("exception testexistsched is:  "+testexistsched.toString());
                            }


                            if ( (inschedRS!=null) && inschedRS.first() ) {
                              inschedBool = true;
                            }



                            try {
                              inschedRS.close();
                              inschedRS = null;
                            }
                              catch (Exception closeinschedRS) {}



                            // Only a new student, section and semester combination is inserted.
                            // Before binding, each value is cut to a fixed width by
                            // mutil.trimData. curryrS and districtS are fields, so their cut forms
                            // are what later queries and the count refresh use.
                            if (!inschedBool) {
                              //schedrec not in schedprd yet, add it

                              if (redowS==null || redowS.equals("")) { redowS = "MTWRF"; }

                              //truncate fields
                              grdprdS = mutil.trimData(grdprdS,2);
                              resoperiodS = mutil.trimData(resoperiodS,2);
                              resoroomS = mutil.trimData(resoroomS,6);
                              resosectS = mutil.trimData(resosectS,12);
                              resocourseS = mutil.trimData(resocourseS,16);
                              resoteaS = mutil.trimData(resoteaS,25);
                              resogradeS = mutil.trimData(resogradeS,2);
                              redowS = mutil.trimData(redowS,7);

                              curryrS = mutil.trimData(curryrS,4);
                              schedschnumS = mutil.trimData(schedschnumS,9);
                              districtS = mutil.trimData(districtS,6);

                              stusidnoS = mutil.trimData(stusidnoS,9);

                              stlnameS = mutil.trimData(stlnameS,25);
                              stfnameS = mutil.trimData(stfnameS,25);
                              stmnameS = mutil.trimData(stmnameS,25);

                              resostaffnumS = mutil.trimData(resostaffnumS,9);
                              statecodeS = mutil.trimData(statecodeS,12);

                              // The commit runs before the insert that makes counter a multiple of
                              // 10000. So when counter reaches 10000, the commit covers 9999
                              // inserts, and the 10000th goes into the next batch.
                              ++counter;

                              if (counter%10000 == 0) {
                                dlink.getConnection().commit();
                                System.out.println("COMMITED A BATCH...");
                              }

                              if (counter%100==0) { System.out.print("."); }



                              PreparedStatement inschedPS = null;

                              try {
                                // scscheddate comes from the database's current_date rather than a
                                // parameter. The 18 bound values follow the column list in order.
                                String insschedS = "insert into schedprd (scgrdprd,scclsprd,scclsrm,scsec,sccor,sctea,scgrade,scdow,scyear,scschool,scdistrict,scsidno,sclname,scfsname,scmidname,scstaffnum,sccorcode,scschtype,scscheddate) values "+
                                                            "(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,current_date)";

                                inschedPS = dlink.prepareStatement(insschedS,false);

                                inschedPS.setString(1,grdprdS);
                                inschedPS.setString(2,resoperiodS);
                                inschedPS.setString(3,resoroomS);
                                inschedPS.setString(4,resosectS);
                                inschedPS.setString(5,resocourseS);
                                inschedPS.setString(6,resoteaS);
                                inschedPS.setString(7,resogradeS);
                                inschedPS.setString(8,redowS);
                                inschedPS.setString(9,curryrS);
                                inschedPS.setString(10,schedschnumS);
                                inschedPS.setString(11,districtS);
                                inschedPS.setString(12,stusidnoS);
                                inschedPS.setString(13,stlnameS);
                                inschedPS.setString(14,stfnameS);
                                inschedPS.setString(15,stmnameS);
                                inschedPS.setString(16,resostaffnumS);
                                inschedPS.setString(17,statecodeS);
                                inschedPS.setString(18,schedtypeS);

                                inschedPS.executeUpdate();

                                // The student and section pair is recorded only after a successful
                                // insert, and that record is what later turns schedtypeS to A.
                                stusschedSectsV.addElement(stusidnoS+resosectS);
                                ++schedprdrecsInsertedI;
                                recaddedBool = true;


                                insertmadeBool = true;


                              }
                              catch (Exception insnewschedrecerr) {
                                // Any insert failure ends the whole conversion by returning from
                                // startUpdate. The final commit, autocommit reset, count refresh
                                // and summary below then do not run.
                                System.out.println("exception insnewschedrecerr is:  "+insnewschedrecerr.toString());

                                System.out.println("was unable to create new sched record");

                                try {
                                  resoRS.close();
                                  resoRS = null;
                                }
                                catch (Exception closersoRS) { }

                                System.out.println("Unable to create a new schedule file record.\n\nERROR:\n\n"+insnewschedrecerr.toString()+"\n\nStopping the CONCORDIA student schedule conversion.");
                                return;
                              }
                            }
                            else {
                              // A row already present is treated as success, so no error reason is
                              // built for it.
                              recaddedBool = true;
                            }


                          }

                        }


                    }
                  }
                  catch (Exception addaschedrecerr) {
                    inserterrBool = true;
                    System.out.println("exception addaschedrecerr is:  "+addaschedrecerr.toString());
                  }
                }//if instumast
              }




              // A row neither already known as a bad student nor scheduled gets a reason, chosen
              // in order: missing key data, then student not found, then no section or an
              // exception. The student-not-found case also records the school and id so later rows
              // for that student are skipped at the earlier check.
              if ( (!invstualreadyprocBool) && !recaddedBool) {

                //create error message


                String adderrmsgS = "";


                // A row missing its school or id gets this reason even though it never reached the
                // lookups.
                if (invalidschedrecBool) {
                  adderrmsgS = "Missing information in schedule conversion file.";
                  schedrecnotinmschedBool = false;
                }
                else if (!instumastBool) {
                  //not created because student not in students table
                  schedrecnotinmschedBool = false;

                  // The pair is added to stussnerrorV only once. After that, matching rows are
                  // caught at the earlier check and get no reason of their own.
                  adderrmsgS = "Student school/ssn not in student master";

                  try {
                    Vector ssnV = new Vector(1,1);

                    boolean inlistBool = false;

                    if (stussnerrorV.size()>0) {
                      //currently have something in stussnerrorV, check each entry for this ssn
                      for ( int snxI=0; snxI<stussnerrorV.size(); snxI++ ) {
                        Vector tsnV = new Vector(1,1);
                        tsnV = (Vector)stussnerrorV.elementAt(snxI);

                        String tschS = tsnV.elementAt(0).toString();
                        if (tschS==null) { tschS=""; }
                        tschS = tschS.trim();

                        String tssnS = tsnV.elementAt(1).toString();
                        if (tssnS==null) { tssnS=""; }
                        tssnS = tssnS.trim();


                        if (tschS.equals(schedschnumS) && tssnS.equals(stusidnoS)) {
                          //record exists in list
                          inlistBool = true;
                        }
                      }
                    }


                    if (!inlistBool) {
                      //this ssn is not already in the list
                      ssnV.addElement(schedschnumS);
                      ssnV.addElement(stusidnoS);
                      stussnerrorV.addElement(ssnV);
                    }

                    ssnV = null;

                  }
                  catch (Exception builduniqssnlist) {
                    System.out.println("exception builduniqssnlist is:  "+builduniqssnlist.toString());
                  }
                }
                else {
                  //get the reason for not adding the record
                  if (schedrecnotinmschedBool) {
                    adderrmsgS = "No matching master schedule record found.";
                  }

                  if (inserterrBool) {
                    adderrmsgS = "System error occurred during processing.";
                  }

                }

              }






            }
            catch (Exception getschedrecinfo) {
              System.out.println("exception getschedrecinfo is:  "+getschedrecinfo.toString());
            }



          }
          while (tscRS.next());


          // Commits whatever inserts remain after the last 10000-insert batch, then restores
          // autocommit for the count refresh.
          try {
            dlink.getConnection().commit();
          }
          catch (Exception commit) { commit.printStackTrace(); }

          try {
            dlink.getConnection().setAutoCommit(true);
          }
          catch (Exception commitit) { commitit.printStackTrace(); }



          try {
            resoRS.close();
            resoRS = null;
          }
          catch (Exception closeresoRS) { }

          try {
            stuRS.close();
            stuRS = null;
          }
          catch (Exception closestuRS) { }

          try {
            tscRS.close();
            tscRS = null;
          }
          catch (Exception closetscRS) { }

      }//bypass if just init counts !!!


        try {
          existRS = null;

          // Recounts the year's schedprd rows after the run. In counts-only mode this matches the
          // earlier count, since nothing was deleted or inserted.
          existRS = dlink.executeQuery("select count(1) as cnt from schedprd where scyear='"+curryrS+"' ",false);

        }
        catch (Exception gcnt) { gcnt.printStackTrace(); }


        cntS = "0";

        if ( (existRS!=null) && existRS.first() ) {
          cntS = existRS.getString("cnt");
        }

        try {
          existRS.close();
          existRS = null;
        }
        catch (Exception closers) { }

        if (cntS==null) { cntS = ""; }

        cntS = cntS.trim();

        if (cntS.equals("")) { cntS="0"; }

        System.out.println("*********************");
        System.out.println("NEW STUDENT SCHEDULE (schedprd) COUNT AFTER CONVERSION IS:  "+cntS);
        System.out.println("*********************");

        if (!insertmadeBool){
          System.out.println("STUDENT SCHEDULES CONVERSION:\n\nProgram did NOT insert any new student schedule records.");
        }

        // Stores the end time for the summary; this runs in counts-only mode too.
        showcurrtime(false);


      System.out.println("*******************");
      System.out.println("UPDATING THE MASTER SCHEDULE SEMESTER COUNTS FOR ALL SCHOOLS FOR CONCORDIA");
      System.out.println("*******************");




      //now init the counts
      String tcurrDateS = "";

      // Recomputes master schedule counts for the district and year through
      // reMastEditorLogic.initializeCounts, passing today's date as activeDate. A date formatting
      // failure leaves activeDate blank.
      try {

        try {
          Calendar cal = Calendar.getInstance(TimeZone.getDefault());
          // The date is formatted in the default time zone as month, day and four-digit year
          // separated by slashes.
          SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
          sdf.setTimeZone(TimeZone.getDefault());
          tcurrDateS = sdf.format(cal.getTime());
        }
        catch (Exception getcurdateerr) { }

        if (tcurrDateS==null) { tcurrDateS = ""; }
        tcurrDateS = tcurrDateS.trim();

        try {
          reMastEditorLogic rlogic = new reMastEditorLogic(databaseConnection);

          HashMap initHM = new HashMap();

          // Parameters go in by string key, with the flags boxed as Boolean. school and section
          // are left blank while initAllSchoolsBool is true.
          initHM.put("year",curryrS);
          initHM.put("district",districtS);
          initHM.put("resourceDatabase","resource");

          initHM.put("section","");
          initHM.put("activeDate",tcurrDateS);

          initHM.put("initAllSchoolsBool",Boolean.valueOf(true));
          initHM.put("activeOnlyBool",Boolean.valueOf(false));
          initHM.put("testRemoteBool",Boolean.valueOf(false));
          initHM.put("school","");

          rlogic.initializeCounts(initHM,dlink);

          tcurrDateS = null;

          rlogic = null;

          //remove the sections that have no students in any grading period
          String delS = "delete from resource where reyear='"+curryrS+"' and redistrict='"+districtS+"' and regp1=0 and regp2=0 and regp3=0 and regp4=0";
          // Runs after initializeCounts, so it reads regp1 to regp4 as that call left them. A
          // failure here or in initializeCounts is printed, and the summary below still prints.
          dlink.executeUpdate(delS);
        }
        catch (Exception init) {
          init.printStackTrace();
        }
      }
      catch (Exception initcnts) {
        System.out.println("Problem initializing master schedule counts.\n\nException initcnts is:  "+initcnts.toString());
        initcnts.printStackTrace();
      }


        // recNumI includes rows skipped for a missing teacher or grade -2, so it can exceed the
        // insert count even with no errors. A session-0 row adds two to the insert count.
        System.out.println("Finished importing the CONCORDIA student schedule records.\n\nTotal number schedule records in conversion file:  "+recNumI+".\n\n"+"Number of schedule records created:  "+schedprdrecsInsertedI+".\n\n"+"Any students not converted may have multiple conversion file\nrecords.  The count of these should be subtracted from total\nto get correct count match.\n\n"+"You should now re-initialize the master schedule load counts.\n\n"+"START TIME:  "+startedtimeS+"  END TIME:  "+endtimeS+"\n\n");

      return;
    }
    catch (Exception insertAll) {
      insertAll.printStackTrace();
      System.out.println("Problem converting the CONCORDIA student schedule records into the\nJPAMS schedule database.\n\nERROR:\n\n"+insertAll.toString());
      return;
    }


  }


  /**
   * Formats the current local time with timeformat and prints it in a banner. It stores the result
   * as the start time when the flag is true, otherwise as the end time. A formatting failure
   * prints a message and stores an empty string, because outtimeS is cleared first.
   */
  void showcurrtime(boolean savestarttimeBool){
    try {
      try {
        outtimeS = "";

        realDate = null;
        realDate = new GregorianCalendar();
        dateform.applyPattern(timeformat);
        outtimeS = dateform.format(realDate.getTime());
      }
      catch (Exception settimeerr) {
        System.out.println(" IN COURSE CAT, EXCEPTION settimeerr is:  "+settimeerr.toString());
      }

      if (outtimeS==null) { outtimeS = ""; }
      outtimeS = outtimeS.trim();

      System.out.println("");
      System.out.println("====================================================");
      System.out.println("===== CURRENT TIME: 'outtimeS' IS:  "+(outtimeS)+"  =======");
      System.out.println("====================================================");
      System.out.println("");

      if (savestarttimeBool) {
        startedtimeS =  outtimeS;
      }
      else {
        endtimeS = outtimeS;
      }


    }
    catch (Exception showcurrtimeerr) {
      System.out.println("exception showcurrtimeerr is:  "+showcurrtimeerr.toString());
    }
  }


//****************************************************************************


  void closeAll(){
    // Closes the connection, ignoring any error, and nulls the object's state. Afterwards dlink is
    // null, so any later database call on this object would throw.
    try {
      System.out.println("in method 'closeAll()'");

      districtS = null;
      curryrS = null;
      schoolNumberS = null;
      try { databaseConnection.close();  } catch (Exception closeconn) { }
      databaseConnection = null;

      initCountsOnlyBool = false;
      stuActiveSchoolsHM = null;
      stuInactiveSchoolsHM = null;

      dlink = null;
      mutil = null;
      startedtimeS = null;
      endtimeS = null;
      realDate = null;
      dateform = null;
      dateformat = null;
      timeformat = null;
      outtimeS = null;

      districtS = null;
      curryrS = null;
      schoolNumberS = null;
    }
    catch (Exception closeallcontrols) {
      System.out.println("in method 'closeAll()', exception closeallcontrols is:  "+closeallcontrols.toString());
    }
  }


    /**
     * Loads the PostgreSQL JDBC driver class, then takes the connection from
     * pams.Master.getDRIVERCOConnection() and wraps it in a new PCLDataLink. A missing driver or
     * any other exception is printed and leaves databaseConnection unchanged.
     */
    void get_Connection() {
    try {
      Class.forName("org.postgresql.Driver");
            String sourceURL = "jdbc:postgresql://192.168.1.252:5432/mlmconcordia";
      String strUser = "postgres";
      String strPassword = "CHANGE_ME";
      databaseConnection = pams.Master.getDRIVERCOConnection();
      dlink = new PCLDataLink(databaseConnection);
    }
    catch (ClassNotFoundException cnfe) {
      cnfe.printStackTrace();
    }
    catch (Exception exc) { exc.printStackTrace(); }
  }



  //****************************************************************************
  void createStuSchoolHMaps() {
    // Adds one entry per current-year stu0001 row that has a non-blank school and id, splitting
    // rows into the active and inactive maps by leave date. Keys are the student id alone, so when
    // several rows share an id the last one read wins within each map. An exception is printed and
    // leaves the maps partly filled; startUpdate then treats the missing students as not found.
    try {
      String selS = "select distinct stsidno,stschool,stldate,stlname,stfname,stmidname,stgrade from stu0001 where styear=? ";

      PreparedStatement sPS = dlink.prepareStatement(selS,false);
      sPS.setString(1,curryrS);

      ResultSet sRS = sPS.executeQuery();

      if ( (sRS!=null) && sRS.first() ) {
        do {
          String schS = sRS.getString("stschool");
          String sidnoS = sRS.getString("stsidno");
          String ldateS = sRS.getString("stldate");
          String lnameS = sRS.getString("stlname");
          String fnameS = sRS.getString("stfname");
          String mnameS = sRS.getString("stmidname");
          String gradeS = sRS.getString("stgrade");

          if (schS==null) { schS = ""; }
          schS = schS.trim();

          if (sidnoS==null) { sidnoS = ""; }
          sidnoS = sidnoS.trim();

          if (ldateS==null) { ldateS = ""; }
          ldateS = ldateS.trim();

          if (lnameS==null) { lnameS = ""; }
          lnameS = lnameS.trim();

          if (fnameS==null) { fnameS = ""; }
          fnameS = fnameS.trim();

          if (mnameS==null) { mnameS = ""; }
          mnameS = mnameS.trim();

          if (gradeS==null) { gradeS = ""; }
          gradeS = gradeS.trim();

          if (!schS.equals("") && !sidnoS.equals("")) {
            // Single-digit grades are padded, so 9 becomes 09; longer values are kept as read.
            if (!gradeS.equals("") && (gradeS.length()<2) ) { gradeS = "0"+gradeS; }

            Vector tmpV = new Vector(1,1);
            tmpV.addElement(schS);
            tmpV.addElement(lnameS);
            tmpV.addElement(fnameS);
            tmpV.addElement(mnameS);
            tmpV.addElement(gradeS);

            //students without a leave date are active
            if (ldateS.equals("")) {
              stuActiveSchoolsHM.put(sidnoS, (Vector)tmpV.clone() );
            }
            else {

              stuInactiveSchoolsHM.put(sidnoS, (Vector)tmpV.clone() );
            }
            tmpV = null;
          }
        }
        while ( sRS.next() );
      }
    }
    catch (Exception stusch) { stusch.printStackTrace(); }
  }

  /**
   * Returns the trimmed string, with null turned into an empty string, so callers can compare with
   * equals without null checks.
   */
  String trimstr(String instrS) { String tstrS = instrS; if (tstrS==null) { tstrS = ""; } tstrS = tstrS.trim(); return tstrS; }

  /**
   * Reads every courses row into a map keyed by state code, extension and two-digit grade. Each
   * value is a Vector of local course name then credit, and startUpdate reads index 1 as the
   * credit. Rows with a blank grade are left out, duplicate keys keep the last row read, and any
   * exception returns whatever was loaded so far, possibly an empty map.
   */
  HashMap getCourseRecordsHMap() {
    HashMap crsesHM = new HashMap();

    try {
      String selS = "select cogdfrom,cocorlocal,cocorcode,cocorlocalnum,cocredit from courses";
      
      ResultSet cRS = dlink.executeQuery(selS,false);
      
      if ( (cRS!=null) && cRS.first() ) {
        Vector tmpV = new Vector(1,1);
        
        do {
          String cgdS = cRS.getString("cogdfrom");
          String cornameS = cRS.getString("cocorlocal");
          String stcodeS = cRS.getString("cocorcode");
          String extS = cRS.getString("cocorlocalnum");
          String credS = cRS.getString("cocredit");
          
          cgdS = trimstr(cgdS);
          credS = trimstr(credS);
          
          if (!cgdS.equals("")) {
            // Padding makes keys match the grade form used in startUpdate; for example grade 9
            // with code ENG1 and extension A is stored under ENG1A09.
            if (cgdS.length()<2) { cgdS = "0"+cgdS; }
            
            cornameS = trimstr(cornameS);
            stcodeS = trimstr(stcodeS);
            extS = trimstr(extS);
            
            tmpV = new Vector(1,1);
            
            tmpV.addElement(cornameS);
            tmpV.addElement(credS);
            
            //keyed by state code + course extension + grade
            crsesHM.put(stcodeS+extS+cgdS,(Vector)tmpV.clone());
            
            tmpV = null;
          }
        }
        while (cRS.next());
      }
    }
    catch (Exception getcrs) { getcrs.printStackTrace(); }

    return crsesHM;
  }


  /**
   * Creating the object runs the whole conversion from the constructor; no arguments are read.
   */
  public static void main (String[] args) {
    new scConcordiaConversionStuSchedules();
  }

    /**
     * Printed by the constructor when the run starts.
     */
    String getVersion() { return "v01.01.14.1 MLM"; }

}
