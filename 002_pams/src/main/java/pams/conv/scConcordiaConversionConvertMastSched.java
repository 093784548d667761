/*
 * Rebuilds one year's rows in the resource table from the schedule rows in schedconcordia, and the
 * whole run happens inside the constructor. The constructor opens the connection, wraps it in the
 * dlink and mutil helpers, calls performInserts and then calls closeAll. performInserts deletes
 * the year's existing resource rows. It then groups schedule rows into nested HashMaps keyed
 * school → teacher → class period → state code plus extension. Next it joins each group with
 * course names and credits from getCourseRecordsHMap by code, extension and grade. It inserts one
 * resource row per grade, or two for half-credit courses, numbering sections per school. curryrS
 * and districtS drive every query and insert, and closeAll nulls all fields, so no method that
 * uses them may run afterward.
 */
package pams.conv;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.miscJPAMSUtils;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

/**
 * The conversion runs as a side effect of construction, so creating an instance performs the
 * delete and every insert against the database.
 */
public class scConcordiaConversionConvertMastSched
{
  //this program creates the resource dbase from the schedconcordia dbase
 
  Connection databaseConnection = null;
  /**
   * Every query, prepared statement and update in this class goes through this wrapper, so it must
   * be set before performInserts or getCourseRecordsHMap run.
   */
  PCLDataLink dlink = null;
  miscJPAMSUtils mutil = null;
  Vector lastsectsusedV = new Vector(1,1);
  /**
   * Year key matched against resource.reyear and schedconcordia.scyear and written into reyear;
   * the delete, both counts, the schedule select and every insert use this one value, so changing
   * it retargets the whole run.
   */
  String curryrS="0910";
  /**
   * Written into both redistrict and revocdistrict of every inserted resource row.
   */
  String districtS="015";
  /**
   * showcurrtime(true) fills startedtimeS and showcurrtime(false) fills endtimeS; outtimeS always
   * holds the most recently formatted time.
   */
  String startedtimeS="";
  String outtimeS="";
  String endtimeS="";

  /**
   * The order matters: the connection must exist before dlink and mutil wrap it. A failure
   * building either helper is only printed and performInserts still runs. closeAll runs after
   * performInserts returns, even when performInserts has already called closeAll on an early exit.
   */
  public scConcordiaConversionConvertMastSched()
  {
    try
      {
        // get_Connection already sets dlink, and the next step replaces it with a new wrapper
        // around the same connection.
        get_Connection();
        try
          {
            dlink = new PCLDataLink(databaseConnection);
          }
        catch(Exception setdl)
          {
            setdl.printStackTrace();
          }
        try
          {
            mutil = new miscJPAMSUtils(databaseConnection);
          }
        catch(Exception setmu)
          {
            setmu.printStackTrace();
          }
        performInserts();
        // When performInserts has already called closeAll, databaseConnection is null here, so the
        // close inside closeAll throws and its empty catch swallows the error.
        closeAll();
      }
    catch(Exception schedconvertconsterr)
      {
        schedconvertconsterr.printStackTrace();
      }
  }

  /**
   * Formats the current wall-clock time, prints it in a banner and stores it in startedtimeS when
   * the flag is true, otherwise in endtimeS. The shown code only calls it with false.
   */
  void showcurrtime(boolean savestarttimeBool)
  {
    try
      {
        try
          {
            String dateformat=" EEE, MMM d, yyyy";
            String timeformat=" hh:mm ss aa ";
            outtimeS="";
            // The formatter uses the default locale, and applyPattern replaces its default
            // pattern. The pattern gives a 12-hour hour, minutes, seconds and an AM/PM marker. For
            // example, 2:05:09 in the afternoon formats as " 02:05 09 PM ", which the trim below
            // turns into "02:05 09 PM".
            SimpleDateFormat dateform=new SimpleDateFormat();
            GregorianCalendar realDate=null;
            realDate=new GregorianCalendar();
            dateform.applyPattern(timeformat);
            outtimeS=dateform.format(realDate.getTime());
          }
        catch(Exception settimeerr)
          {
            settimeerr.printStackTrace();
          }
        // If formatting threw, outtimeS keeps the empty string set just before. The null guard
        // keeps the trim from throwing in any case.
        if(outtimeS==null)
          {
            outtimeS="";
          }
        outtimeS=outtimeS.trim();

        System.out.println("");
        System.out.println("====================================================");
        System.out.println("===== CURRENT TIME: 'outtimeS' IS:  "+outtimeS+"  =======");
        System.out.println("====================================================");
        System.out.println("");                
        if(savestarttimeBool)
          {
            startedtimeS=outtimeS;
          }
        else
          {
            endtimeS=outtimeS;
          }
      }
    catch(Exception showcurrtimeerr)
      {
        showcurrtimeerr.printStackTrace();
      }
  }

  /**
   * Closes the connection and nulls every field. Any error from close is ignored, including the
   * NullPointerException raised when the connection was already nulled by an earlier call. That is
   * what lets closeAll run twice in one run without failing.
   */
  void closeAll()
  {
    try
      {
        try
          {
            databaseConnection.close();
          }
        catch(Exception closeconn)
          {}
        System.out.println("in method closeAll of scConcordiaConversionConvertMastSched");
        lastsectsusedV=null;
        curryrS=null;
        districtS=null;
        startedtimeS=null;
        outtimeS=null;
        endtimeS=null;
        databaseConnection=null;
        dlink=null;
        mutil=null;
        lastsectsusedV=null;
      }
    catch(Exception closeallerr)
      {
        closeallerr.printStackTrace();
      }
  }

  /**
   * Runs the whole conversion. It logs and deletes the year's existing resource rows, reads that
   * year's schedule rows into resoHM and loads the course lookup map. It then walks resoHM to
   * insert resource rows and prints the codes it could not match plus a final count. Early
   * failures call closeAll and return, and any uncaught error ends in the outer catch at the
   * bottom.
   */
  void performInserts()
  {
    try
      {
        ResultSet tRS=null;
        PreparedStatement tPS=null;
        try
          {
            // The count is only printed as a before-deletion log line and does not affect what
            // happens next.
            String testS="select count(1) as cnt from resource where reyear='"+curryrS+"'";
            tPS=dlink.prepareStatement(testS,false);
            tRS=tPS.executeQuery();
            if(tRS!=null&&tRS.first())
              {
                System.out.println("Old count of resource dbase for year "+curryrS+" is:  "+tRS.getString("cnt"));
              }
            try
              {
                System.out.println("DELETING FROM RESOURCE WHERE YEAR = "+curryrS);
                // A failed delete is printed and the run carries on to the inserts.
                dlink.executeUpdate("delete from resource where reyear='"+curryrS+"'",false);
              }
            catch(Exception trunc)
              {
                trunc.printStackTrace();
              }
          }
        catch(Exception testcreatedbase)
          {
            // A failure preparing or running the count query stops the run before anything is
            // deleted or inserted.
            System.out.println("in performInserts, exception 'testcreatedbase' is:  "+testcreatedbase.toString());
            closeAll();
            return;
          }
        try
          {
            // If tRS is null here, the NullPointerException is swallowed by the empty catch.
            tRS.close();
            tRS=null;
          }
        catch(Exception closetRS)
          {}

        // The statement lists 37 columns. The first 36 take the placeholders numbered 1 to 36
        // below in column order, and recreatedate is filled by the database with current_date.
        String insS="insert into resource (recourse,reperiod,reroom,regrade,resection,reteacher,";
        insS+="remax,reyear,restaffnum,remon,retue,rewed,rethu,refri,resat,reschool,rechar0,rechar1,";
        insS+="rechar2,rechar3,rechar4,rechar5,rechar6,rechar7,rechar8,rechar9,resemester,resemester2,";
        insS+="resemester3,resemester4,renumperiods,redistrict,reobjfunct,revocschool,revocdistrict,retwelvehr,recreatedate)";
        insS+=" values (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,current_date)";
        PreparedStatement inPS=null;
        try
          {
            // One prepared statement is reused for every insert, and each insert overwrites all 36
            // parameters before executing.
            inPS=dlink.prepareStatement(insS,false);
          }
        catch(Exception setprepstmterr)
          {
            setprepstmterr.printStackTrace();
            System.out.println("in thread to create/populate resource dbase");
            System.out.println("was trying to create the default prepared statement, exception 'setprepstmterr' is:  "+setprepstmterr.toString());
            closeAll();
            return;
          }
        Vector teasinsertedV=new Vector(1,1);
        ResultSet sRS=null;
        try
          {
            // Every column of that year's schedule rows is read; the loop below uses only some of
            // them.
            String sqlS="select * from schedconcordia where scyear='"+curryrS+"'";
            // A failed query leaves sRS null, which sends control to the branch that prints that
            // no schedule records were found and stops.
            sRS=dlink.executeQuery(sqlS,false);
          }
        catch(Exception readtmp)
          {
            readtmp.printStackTrace();
          }
        boolean infoFoundBool=true;
        boolean insertmadeBool=false;

        // Built as school number → (teacher → (class period → (state code + extension → info
        // Vector))). Each info Vector holds the room at index 0, a Vector of semester values at 1
        // and a Vector of grade-level strings at 2.
        HashMap resoHM=new HashMap();
        if(sRS!=null&&sRS.first())
          {
            //read through all records
            //and get the needed records
            HashMap courseHM=new HashMap(); //key stcode, value list of rooms/semesters/grade lvls
            HashMap cpHM=new HashMap(); //key cp, value courseHM
            HashMap teaHM=new HashMap(); //key teacherssn, value cpHM
            String stussnS="";
            String stugdS="";
            String schedcpS="";
            String sembyte1S="";
            String sembyte2S="";
            String schedschnumS="";
            String yearS=curryrS;
            String scheddistS=districtS;
            String statecodeS="";
            String courseextS="";
            String teacherS="";
            String roomS="";
            String instsettingS="";
            String instdaysbyte1S="";
            String instdaysbyte2S="";

            do
              {
                // trimstr turns null columns into "", so the equals checks below never see null.
                stussnS=trimstr(sRS.getString("scssn"));
                stugdS=trimstr(sRS.getString("scstugdlvl"));
                schedcpS=trimstr(sRS.getString("scclasspd"));
                sembyte2S=trimstr(sRS.getString("scsemesterbyte2"));
                schedschnumS=trimstr(sRS.getString("scschoolnum"));
                statecodeS=trimstr(sRS.getString("scstatecode"));
                courseextS=trimstr(sRS.getString("sccourseextension"));
                teacherS=trimstr(sRS.getString("scteacher"));
                roomS=trimstr(sRS.getString("scroom"));
                instsettingS=trimstr(sRS.getString("scinstrsetting"));
                instdaysbyte1S=trimstr(sRS.getString("scinstrdaysperweekbyte1"));
                instdaysbyte2S=trimstr(sRS.getString("scinstrdaysperweekbyte2"));
                // A blank or "00" class period is stored as "01", so such rows merge into the
                // period-01 bucket for their teacher.
                if(schedcpS.equals(""))
                  {
                    schedcpS="01";
                  }
                if(schedcpS.equals("00"))
                  {
                    schedcpS="01";
                  }
                // Rows with a blank teacher are skipped. A teacher value must parse as an integer
                // above zero, and a non-numeric one throws into the catch below, is printed and
                // skips the row. The map key is the trimmed string, not the parsed number, so
                // "007" and "7" give separate teachers.
                if(!teacherS.equals(""))
                  {
                    try
                      {

                        int teaidI=Integer.parseInt(teacherS);
                        if(teaidI>0)
                          {
                            // -2 is a sentinel, so a blank grade leaves it unchanged and the row
                            // is skipped below. Grades 10, 11 and 12 are stored as the string
                            // "09", while stugdI keeps the parsed value. Every other numeric
                            // grade, negative ones included, is stored exactly as read.
                            int stugdI=-2;
                            try
                              {
                                if(!stugdS.equals(""))
                                  {
                                    stugdI=Integer.parseInt(stugdS);
                                    if(stugdI>9&&stugdI<13)
                                      {
                                        stugdS="09";
                                      }
                                  }
                              }
                            catch(Exception insgd)
                              {
                                //a non-numeric grade lvl leaves stugdI at -2 and the record is skipped
                              }

                            if(stugdI>-2)
                              {
                                Vector infoV=new Vector(1,1);
                                Vector semsV=new Vector(1,1);
                                Vector sgdsV=new Vector(1,1);
                                // A blank semester value is stored as "0" so it still takes part
                                // in the duplicate checks.
                                if(sembyte2S.equals(""))
                                  {
                                    sembyte2S="0";
                                  }
                                semsV.addElement(sembyte2S);
                                sgdsV.addElement(stugdS);
                                infoV.addElement(roomS);
                                // The clones give this info Vector its own semester and grade
                                // vectors, separate from the temporary ones nulled next.
                                infoV.addElement((Vector)semsV.clone()); //1
                                infoV.addElement((Vector)sgdsV.clone()); //2
                                semsV=null;
                                sgdsV=null;
                                //have to check semesters and grade lvls
                                //if a key exists in any of these levels and
                                //the new record has a different semester
                                //or grade level
                                //then you have to update that
                                //record so new semesters or gradeLvls get added correctly
                                if(resoHM.containsKey(schedschnumS))
                                  {
                                    // From here each branch finds the deepest level that already
                                    // exists for this school, teacher, period and course. It adds
                                    // only what is missing and writes the maps back up the chain.
                                    teaHM=(HashMap)resoHM.get(schedschnumS);
                                    if(teaHM.containsKey(teacherS))
                                      {
                                        cpHM=(HashMap)teaHM.get(teacherS);
                                        if(cpHM.containsKey(schedcpS))
                                          {
                                            courseHM=(HashMap)cpHM.get(schedcpS);
                                            // The course key is the state code followed directly
                                            // by the extension, with no separator. The insert loop
                                            // later splits it back apart after the first six
                                            // characters.
                                            if(courseHM.containsKey(statecodeS+courseextS))
                                              {
                                                //this is the section where you have to
                                                //check to add more semesters or grade lvls
                                                Vector einfoV=(Vector)courseHM.get(statecodeS+courseextS);
                                                // An existing entry keeps the room from the first
                                                // row seen for this key. Later rows only add a
                                                // semester or grade value that is not already
                                                // listed, so each list stays free of duplicates.
                                                Vector esemsV=(Vector)einfoV.elementAt(1);
                                                Vector esgdsV=(Vector)einfoV.elementAt(2);
                                                
                                                if(!esemsV.contains(sembyte2S))
                                                  {
                                                    esemsV.addElement(sembyte2S);
                                                  }
                                                if(!esgdsV.contains(stugdS))
                                                  {
                                                    esgdsV.addElement(stugdS);
                                                  }
                                                einfoV.setElementAt((Vector)esemsV.clone(),1);
                                                einfoV.setElementAt((Vector)esgdsV.clone(),2);
                                                esemsV=null;
                                                esgdsV=null;
                                                // The stored entry is replaced by a shallow clone
                                                // whose index 1 and 2 are the vectors cloned just
                                                // above.
                                                courseHM.put(statecodeS+courseextS,(Vector)einfoV.clone());
                                                einfoV=null;
                                                cpHM.put(schedcpS,courseHM);
                                                teaHM.put(teacherS,cpHM);
                                                resoHM.put(schedschnumS,teaHM);
                                              }
                                            else
                                              {
                                                // The period exists but this course is new under it.
                                                courseHM.put(statecodeS+courseextS,(Vector)infoV.clone());
                                                infoV=null;
                                                cpHM.put(schedcpS,courseHM);
                                                teaHM.put(teacherS,cpHM);
                                                resoHM.put(schedschnumS,teaHM);
                                              }
                                          }
                                        else
                                          {
                                            // The teacher has no entry for this period yet, so a
                                            // new course map starts for it.
                                            courseHM=new HashMap();
                                            courseHM.put(statecodeS+courseextS,(Vector)infoV.clone());
                                            infoV=null;
                                            cpHM.put(schedcpS,courseHM);
                                            teaHM.put(teacherS,cpHM);
                                            resoHM.put(schedschnumS,teaHM);                
                                          }
                                      }
                                    else
                                      {
                                        // The school exists but this teacher is new to it, so new
                                        // period and course maps are created.
                                        courseHM=new HashMap();
                                        cpHM=new HashMap();
                                        courseHM.put(statecodeS+courseextS,(Vector)infoV.clone());
                                        infoV=null;
                                        cpHM.put(schedcpS,courseHM);
                                        teaHM.put(teacherS,cpHM);
                                        resoHM.put(schedschnumS,teaHM);
                                      }
                                  }
                                else
                                  {
                                    // First row for this school, so all three inner levels are
                                    // created.
                                    courseHM=new HashMap();
                                    cpHM=new HashMap();
                                    teaHM=new HashMap();
                                    courseHM.put(statecodeS+courseextS,(Vector)infoV.clone());
                                    infoV=null;
                                    cpHM.put(schedcpS,courseHM);
                                    teaHM.put(teacherS,cpHM);
                                    resoHM.put(schedschnumS,teaHM);
                                  }
                              }
                          }
                      }
                    catch(Exception getinfo)
                      {
                        getinfo.printStackTrace();
                      }
                  }
              }
            while(sRS.next());

            //now read through resoHM and add resources
            //RETRIEVE LIST OF CURRENT COURSES FROM COURSES DB
            //GET COURSE RECORDS INTO HASHMAP:  CRSHM (KEY: STATECODE + EXTENSION + GRADELVL, VALUE: VECTOR OF COURSE INFO : NAME IS 1ST, CREDITS IS 2ND)
            HashMap crsHM=getCourseRecordsHMap();
            int counter=0;
            // Collects labels made of the code plus extension and the grade for every course that
            // could not be matched or had an empty name, printed together after the loops.
            Vector missingstcodesV=new Vector(1,1);
            if(!resoHM.isEmpty())
              {
                // HashMap iteration order is unspecified, so which teacher, period and course gets
                // which section number depends on hash order, not on the schedule row order.
                Iterator rIT=resoHM.keySet().iterator();
                // Maps a school number to the last section number given out there. It is shared
                // across every teacher and course of the school, so numbers keep rising through
                // the whole school.
                HashMap schsectionsHM=new HashMap(); //numsectscreated for a school
                while(rIT.hasNext())
                  {
                    String schnumS=rIT.next().toString();
                    schnumS=schnumS.trim();
                    HashMap schteaHM=(HashMap)resoHM.get(schnumS);
                    Iterator tIT=schteaHM.keySet().iterator();
                    while(tIT.hasNext())
                      {
                        String teanumS=tIT.next().toString();
                        teanumS=teanumS.trim();
                        HashMap teacpHM=(HashMap)schteaHM.get(teanumS);
                        Iterator cpIT=teacpHM.keySet().iterator();
                        while(cpIT.hasNext())
                          {
                            String cpS=cpIT.next().toString();
                            cpS=cpS.trim();
                            HashMap cpcourseHM=(HashMap)teacpHM.get(cpS);
                            Iterator crsIT=cpcourseHM.keySet().iterator();
                            while(crsIT.hasNext())
                              {
                                String stcodeextS=crsIT.next().toString();
                                stcodeextS=stcodeextS.trim();
                                Vector infoV=(Vector)cpcourseHM.get(stcodeextS);
                                // A missing entry becomes an empty Vector, which the size check
                                // then skips.
                                if(infoV==null)
                                  {
                                    infoV=new Vector(1,1);
                                  }
                                if(infoV.size()>0)
                                  {
                                    String resroomS=infoV.elementAt(0).toString();
                                    Vector semsV=(Vector)infoV.elementAt(1);
                                    Vector gdsV=(Vector)infoV.elementAt(2);

                                    // sem1S and sem2S default to both semesters and are reset
                                    // before each grade's insert.
                                    String sem1S="Y";
                                    String sem2S="Y";
                                    String sem3S="";
                                    String sem4S="";

                                    //remove duplicates from gdsV
                                    Vector usegdsV=new Vector(1,1);
                                    try
                                      {
                                        // Blank grades are dropped and repeats are kept only once,
                                        // so each grade produces its own set of rows.
                                        for(int gI=0;gI<gdsV.size();gI++)
                                          {
                                            String gdS=gdsV.elementAt(gI).toString();
                                            gdS=gdS.trim();
                                            if(!gdS.equals("")&&!usegdsV.contains(gdS))
                                              {
                                                usegdsV.addElement(gdS);
                                              }
                                          }
                                      }
                                    catch(Exception getgds)
                                      {
                                        getgds.printStackTrace();
                                      }

                                    //place a record for every grade lvl;
                                    //half credit courses get one record per semester
                                    for(int sI=0;sI<usegdsV.size();sI++)
                                      {
                                        String gdS=usegdsV.elementAt(sI).toString();
                                        gdS=gdS.trim();

                                        // The key must match the format built in
                                        // getCourseRecordsHMap. For example, state code "123456",
                                        // extension "01" and grade "09" give "12345601" + "09".
                                        if(crsHM.containsKey(stcodeextS+gdS))
                                          {
                                            Vector tmpV=(Vector)crsHM.get(stcodeextS+gdS);

                                            // tmpV holds the course name at index 0 and the credit
                                            // string at index 1.
                                            String coursenameS=tmpV.elementAt(0).toString();
                                            String coursecredS=tmpV.elementAt(1).toString();
                                            if(coursenameS==null)
                                              {
                                                coursenameS="";
                                              }
                                            // An empty course name means no row is inserted, and
                                            // the key is logged as missing instead.
                                            if(!coursenameS.equals(""))
                                              {
                                                int numrecsI=1;
                                                float credF=0;
                
                                                try
                                                  {
                                                    // A blank credit counts as 0. A non-numeric credit
                                                    // is printed and also counts as 0, which gives one
                                                    // row for both semesters.
                                                    if(coursecredS.equals(""))
                                                      {
                                                        coursecredS="0";
                                                      }
                                                    credF=Float.valueOf(coursecredS);
                                                  }
                                                catch(Exception convcr)
                                                  {
                                                    convcr.printStackTrace();
                                                    credF=0;
                                                  }
                
                                                sem1S="Y";
                                                sem2S="Y";
                                                // 0.5 is exactly representable as a float, so credit
                                                // text such as ".5", "0.5" or "0.50" gives two rows.
                                                // For credit "1" the result is one row with both
                                                // semester flags "Y". For "0.5" the first row gets
                                                // "Y"/"" and the second ""/"Y".
                                                if(credF==.5)
                                                  {
                                                    numrecsI=2;
                                                  }
                
                                                String stcodeS="";
                                                String extensionS="";
                                                try
                                                  {
                                                    // The first six characters are the state code and
                                                    // the rest is the extension. A key shorter than six
                                                    // characters throws here; the error is printed and
                                                    // both parts stay "", and the row is still inserted.
                                                    stcodeS=stcodeextS.substring(0,6);
                                                    extensionS=stcodeextS.substring(6);
                                                  }
                                                catch(Exception getcdext)
                                                  {
                                                    getcdext.printStackTrace();
                                                  }
                                                for(int rI=0; rI<numrecsI;rI++)
                                                  {
                                                    if(numrecsI>1)
                                                      {
                                                        if(rI==0)
                                                          {
                                                            sem1S="Y";
                                                            sem2S="";
                                                          }
                                                        else
                                                          {
                                                            sem1S="";
                                                            sem2S="Y";
                                                          }
                                                      }
                                                    // A school's first section is 1, and each inserted
                                                    // row, including each half of a half-credit course,
                                                    // takes the next number. The number is zero-padded
                                                    // to three digits and prefixed with the school
                                                    // number. For example, school "123" at count 7 gives
                                                    // "123007", while count 1000 is not padded and gives
                                                    // "1231000".
                                                    int sectcntrI=1;
                                                    if(schsectionsHM.containsKey(schnumS))
                                                      {
                                                        // The counter is stored as an autoboxed Integer and
                                                        // read back through toString and parseInt.
                                                        sectcntrI=Integer.parseInt(schsectionsHM.get(schnumS).toString());
                                                        sectcntrI=sectcntrI+1;
                                                      }
                                                    schsectionsHM.put(schnumS,sectcntrI);
                                                    String sectionS=String.valueOf(sectcntrI);
                                                    sectionS=sectionS.trim();
                                                    if(sectionS.length()<3)
                                                      {
                                                        do
                                                          {
                                                            sectionS="0"+sectionS;
                                                          }
                                                        while(sectionS.length()<3);
                                                      }
                                                    sectionS=schnumS+sectionS;
                                                    // Parameters 1 to 6 are course name, class period,
                                                    // room, grade, section and teacher number. remax is
                                                    // fixed at 33, and the teacher number is also
                                                    // written as restaffnum in parameter 9.
                                                    inPS.setString(1,coursenameS);
                                                    inPS.setString(2,cpS);
                                                    inPS.setString(3,resroomS);
                                                    inPS.setString(4,gdS);
                                                    inPS.setString(5,sectionS);
                                                    inPS.setString(6,teanumS);
                                                    inPS.setInt(7,33);
                                                    inPS.setString(8,curryrS);
                                                    inPS.setString(9,teanumS);

                                                    // Monday through Friday are always set to "Y" and
                                                    // Saturday to "".
                                                    inPS.setString(10,"Y");
                                                    inPS.setString(11,"Y");
                                                    inPS.setString(12,"Y");
                                                    inPS.setString(13,"Y");
                                                    inPS.setString(14,"Y");
                                                    inPS.setString(15,"");

                                                    // reschool gets the school number, rechar0 the state
                                                    // code and rechar1 the extension. rechar2 to rechar8
                                                    // are null, and rechar9 carries the fixed tag
                                                    // "ORIGCONV".
                                                    inPS.setString(16,schnumS);
                                                    inPS.setString(17,stcodeS);
                                                    inPS.setString(18,extensionS);
                                                    inPS.setString(19,null);
                                                    inPS.setString(20,null);
                                                    inPS.setString(21,null);
                                                    inPS.setString(22,null);
                                                    inPS.setString(23,null);
                                                    inPS.setString(24,null);
                                                    inPS.setString(25,null);
                                                    inPS.setString(26,"ORIGCONV");
                                                    // The two semester flags come from the half-credit
                                                    // split above. resemester3 and resemester4 are
                                                    // always "N" and renumperiods is always "1".
                                                    // revocschool repeats the school number.
                                                    inPS.setString(27,sem1S);
                                                    inPS.setString(28,sem2S);
                                                    inPS.setString(29,"N");
                                                    inPS.setString(30,"N");
                                                    inPS.setString(31,"1");
                                                    inPS.setString(32,districtS);
                                                    inPS.setString(33,"");
                                                    inPS.setString(34,schnumS);
                                                    inPS.setString(35,districtS);
                                                    inPS.setString(36,"");
                                                    // A failed insert jumps to the outer catch at the
                                                    // end of this method and stops all remaining
                                                    // inserts. The constructor still calls closeAll
                                                    // afterward.
                                                    inPS.executeUpdate(); //may throw exceptions and stop this from working
                                                    insertmadeBool=true;
                                                  }
                                                  }
                                                else
                                                  {
                                                    System.out.println();
                                                    System.out.println("FOUND EMPTY COURSE NAME IN crsHM FOR FOR KEY: (stcodeextS+gdS) "+stcodeextS+gdS);
                                                    if(!missingstcodesV.contains(stcodeextS))
                                                      {
                                                        missingstcodesV.addElement(stcodeextS+"  gd: "+gdS);
                                                      }
                                                  }
                                                  
                                            }
                                            else
                                              {
                                                System.out.println();
                                                System.out.println("DID NOT FIND COURSE FOR KEY: (stcodeextS+gdS) "+stcodeextS+gdS);
                                                if(!missingstcodesV.contains(stcodeextS))
                                                  {
                                                    missingstcodesV.addElement(stcodeextS+"  gd: "+gdS);
                                                  }
                                              }
                                      }
                                  }
                              }
                          }
                      }
                  }
              }
            //end looping through resohash
            try
              {
                // The missing-course labels are printed with their position in the list.
                if(missingstcodesV.size()>0)
                  {
                    System.out.println();
                    System.out.println("DID NOT FIND COURSE FOR KEYS: (stcodeextS+gdS) SEE BELOW");
                    System.out.println();
                    for(int mI=0;mI<missingstcodesV.size();mI++)
                      {
                        String codeS=missingstcodesV.elementAt(mI).toString();
                        codeS=codeS.trim();
                        System.out.println(mI+" - "+codeS);
                      }
                  }
              }
            catch(Exception printcderr)
              {
                printcderr.printStackTrace();
              }
            // The final count is shown only when at least one insert succeeded.
            if(insertmadeBool)
              {
                try
                  {
                    ResultSet cRS=dlink.executeQuery("select count(1) as cnt from resource where reyear='"+curryrS+"'",false);
                    if(cRS!=null&&cRS.first())
                      {
                        System.out.println("NUMBER OF RESOURCE RECORDS CREATED IS:  "+cRS.getString("cnt"));
                      }
                    System.out.println("NUMBER OF TEACHERSs INSERTED:  "+teasinsertedV.size());
                    cRS=null;
                  }
                catch(Exception dispcnt)
                  {
                    dispcnt.printStackTrace();
                  }
              }
            else
              {
                showcurrtime(false);
                System.out.println("Program did NOT insert any new records into the resource dbase");
              }
          }
        else
          {
            // With no schedule rows for the year the run stops here, after the delete has already
            // happened.
            System.out.println();
            System.out.println("NO RECORDS WERE FOUND IN TMP SCHED DBASE schedconcordia for sccyear "+curryrS+" - STOPPING PROGRAM");
            System.out.println();
            closeAll();
            return;
          }
        // Records the end time once the insert phase finishes. On the no-insert path this is the
        // second call, so endtimeS is overwritten with a slightly later time.
        showcurrtime(false);
      }
    catch(Exception pins)
      {
        pins.printStackTrace();
        System.out.println("in method 'performInserts' of scConcordiaConversionConvertMastSched");
        System.out.println("PROBLEM FOUND WHILE PROCESSING THE NORTHFIELD HS AND ELEM SCHEDULES");
      }
  }

  /**
   * Loads every course into a map keyed by state code + local number + grade-from padded to two
   * digits, for example cogdfrom "9" becoming "09", with a Vector of course name and credit as the
   * value. Rows with a blank grade are skipped, and a later row with the same key replaces an
   * earlier one. On a failure the error is printed and the map loaded so far is returned, possibly
   * empty, which makes every later lookup miss.
   */
  HashMap getCourseRecordsHMap()
  {
    HashMap crsesHM=new HashMap();

    try
      {
        String selS="select cogdfrom,cocorlocal,cocorcode,cocorlocalnum,cocredit from courses";
        ResultSet cRS=dlink.executeQuery(selS,false);
        if(cRS!=null&&cRS.first())
          {
            String cgdS="";
            String cornameS="";
            String stcodeS="";
            String extS="";
            String credS="";
            Vector tmpV=new Vector(1,1);
            do
              {
                cgdS=cRS.getString("cogdfrom");
                cornameS=cRS.getString("cocorlocal");
                stcodeS=cRS.getString("cocorcode");
                extS=cRS.getString("cocorlocalnum");
                credS=cRS.getString("cocredit");
                cgdS=trimstr(cgdS);
                credS=trimstr(credS);
                if(!cgdS.equals(""))
                  {
                    // Only a one-character grade is padded, so "10" stays "10" and "9" becomes
                    // "09".
                    if(cgdS.length()<2)
                      {
                        cgdS="0"+cgdS;
                      }
                    cornameS=trimstr(cornameS);
                    stcodeS=trimstr(stcodeS);
                    extS=trimstr(extS);
                    tmpV=new Vector(1,1);
                    tmpV.addElement(cornameS);
                    tmpV.addElement(credS);
                    crsesHM.put(stcodeS+extS+cgdS,(Vector)tmpV.clone());
                    tmpV=null;
                  }
              }while(cRS.next());
          }
      }
    catch(Exception getcrs)
      {
        getcrs.printStackTrace();
      }

    return crsesHM;
  }

  /**
   * Returns "" for null and the trimmed text otherwise, which lets callers compare results with
   * equals without null checks.
   */
  String trimstr(String instrS)
  {
    String tstrS=instrS;
    if(tstrS==null)
      {
        tstrS="";
      }
    tstrS=tstrS.trim();
    return tstrS;
  }

  /**
   * Strips a single leading apostrophe: "'" alone gives "", "'ab" gives "ab" and "''ab" gives
   * "'ab". Text without a leading apostrophe is returned unchanged.
   */
  String removeInvalid(String instrS)
  {
    String rStr=instrS;
    if(rStr.startsWith("'"))
      {
        if(rStr.length()<=1)
          {
            return "";
          }
        rStr = rStr.substring(1);
      }
    return rStr;
  }

  /**
   * Registers the PostgreSQL JDBC driver and takes the connection from
   * pams.Master.getDRIVERCOConnection(). If the driver class is missing, the error is printed and
   * databaseConnection stays null, so the helpers and queries that follow fail.
   */
  void get_Connection()
      {
          try
            {
            Class.forName("org.postgresql.Driver");
            String sourceURL = "jdbc:postgresql://db.example:5432/schooldb";
            String strUser = "postgres";
            String strPassword = "CHANGE_ME";
            databaseConnection = pams.Master.getDRIVERCOConnection();
            dlink=new PCLDataLink(databaseConnection);
            }
          catch (ClassNotFoundException cnfe)
            {
              cnfe.printStackTrace();
            }
          catch(Exception exc)
            {
              exc.printStackTrace();
            }
      }

  /**
   * Constructing the object runs the full conversion and closes the connection.
   */
  public static void main(String args[])
  {
    new scConcordiaConversionConvertMastSched();
  }

  /**
   * Returns a fixed label string.
   */
  String getVersion()
  {
    String versionS="v11.17.10.1 MLM";

    return versionS;
  }

}
