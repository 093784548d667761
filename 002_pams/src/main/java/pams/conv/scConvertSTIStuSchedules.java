/*
 * Converts per-student schedule rows from the schedsti table into schedprd class-schedule rows for
 * the year in curryrS. The constructor opens a database link and starts a background thread that
 * does all the work. That thread checks that each source table has data, then loads three
 * in-memory lookups once: course codes by course/school/grade, master-schedule sections by
 * school/grade/section key, and student details by school plus student key. It then walks the
 * schedsti rows in order, inserts one schedprd row for each match it can resolve, commits, and
 * prints a list of the rows it could not schedule.
 */
package pams.conv;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.PCLPamsTokenizer;
import com.belbetec.PamsDataTypes.Util.StringUtil;
import PamsCoreLib.misc.miscJPAMSUtils;

import com.belbetec.PamsDataTypes.Types.PamsData;
import com.belbetec.PamsDataTypes.Types.scMastSchedRecord;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Vector;

import pams.misc.Functions;
import pams.misc.PAMSFrame;

public class scConvertSTIStuSchedules{

  /**
   * School-year code used to filter the schedsti, stu0001 and courses queries.
   */
  String curryrS = "0607";
  /**
   * District code used in the resource, stu0001 and schedprd queries and written into each new
   * schedprd row. It is reassigned through mutil.trimData before every insert.
   */
  private String districtS = "005";
  /**
   * Database wrapper shared by the thread and every helper method. It stays null if get_Connection
   * fails with anything but a missing driver; the first query in run then throws, and run prints
   * the error and returns.
   */
  PCLDataLink dlink = null;
  /**
   * Created inside run from PAMSFrame's connection. Only its trimData method is used here, to cut
   * each field before it is inserted.
   */
  miscJPAMSUtils mutil = null;
  /**
   * Set by showcurrtime: the first call in run fills startedtimeS and later calls fill endtimeS,
   * and both appear in the final summary.
   */
  String startedtimeS = "";
  String endtimeS = "";
String Permit = "NA";
boolean hasKP = false;
GregorianCalendar realDate = null;
SimpleDateFormat dateform = new SimpleDateFormat();
String dateformat = " EEE, MMM d, yyyy";
/**
 * Pattern applied to dateform by showcurrtime. Minutes and seconds are separated by a space, not a
 * colon.
 */
String timeformat = " hh:mm ss aa ";
String outtimeS = "";
boolean stoploadupThread = false;
String currDateS = "";
String schoolNumberS = "";

  /**
   * The connection must exist before the thread starts, because the thread uses dlink straight
   * away. The constructor returns at once while the conversion goes on in the thread.
   */
  public scConvertSTIStuSchedules(){
    super();
    try{
      get_Connection();
      try{
        scstiSchedConvThd sthread = new scstiSchedConvThd();
        sthread.start(); //start the data loader thread
      }catch(Exception startzthread){
        System.out.println("exception startzthread is:  " + startzthread.toString());
      }
    }catch(Exception e){
      e.printStackTrace();
    }
  }

	/**
	 * The new thread is not a daemon thread, so the JVM keeps running after main returns until the
	 * conversion ends.
	 */
	public static void main(String [] argv){
    scConvertSTIStuSchedules csty = new scConvertSTIStuSchedules();
  }//end of main

  /**
   * The link wraps the connection from pams.Master.getDRIVERCOConnection(); sourceURL plays no
   * part in it. A ClassNotFoundException is printed, and any other exception leaves dlink null.
   */
  void get_Connection(){
    try{
      Class.forName("org.postgresql.Driver");
      String sourceURL = "jdbc:postgresql://203.0.113.10/exampledb";
      Connection con = pams.Master.getDRIVERCOConnection();
      dlink = new PCLDataLink(con);
    }catch(ClassNotFoundException cnfe){
      System.err.println(cnfe);
    }catch(Exception e){
      String message = ("SQL Error:  " + e);
    }//end of try/catch
  }//end of get_Connection


  /******************************************************************/

  class scstiSchedConvThd extends Thread{
    /**
     * Runs the whole conversion as one pass. It fails fast if schedsti, resource or stu0001 has no
     * usable rows, loads the lookup maps, processes each schedsti row, then commits and reports.
     * Most per-row failures are turned into entries in the not-scheduled list rather than stopping
     * the run; a failed insert is the exception and ends the method.
     */
    public void run(){

    try{


    // true stores this time as the start time for the closing summary.
    showcurrtime(true);

    boolean norecsBool = false;
    System.out.println("Selecting the SCHEDSTI records, please wait...");
    PreparedStatement tscPS = null;
    ResultSet tscRS = null;
    try{
      // The ordering keeps each student's rows together and, for a given course and extension, in
      // semester order. The R/A schedule-type choice further down relies on this order.
      String selS = "select * from schedsti where scstifileyr='" + curryrS + "' ";
      selS = selS + "order by scstischoolnum, scstissn, scstilocalnum, scstilocalnumext,";
      selS = selS + "scstisemester ";
      tscPS = dlink.prepareStatement(selS,false);
      tscRS = tscPS.executeQuery();
    }catch(Exception e){
      e.printStackTrace();
      System.out.println("exception insertAll in 'scstiSchedConvThd()' is:  " + e.toString());
      return;
    }
    //test to see that we have records
    try{
      // first() both tests for an empty result and positions the cursor for the do/while loop
      // further down; a null result set is treated the same as an empty one.
      if(tscRS == null || !tscRS.first() ){
        System.out.println("No records were found in the JPAMS database 'schedsti'.");
        return;
      
      }
    }catch(Exception e){
      e.printStackTrace();
      System.out.println("exception scheddbasetest in 'scstiSchedConvThd()' is:  " + e.toString());
      return;
    }

    System.out.println("Selecting the JPAMS master schedule records, please wait...");
    //test the master schedule file to ensure records exist
    boolean exitbcofresoBool = false;
    String exitmsgS = "";
    ResultSet resoRS = null;
    PreparedStatement resoPS = null;
    try{
      // Only tests that the resource table has at least one row. The rows actually used are loaded
      // later by getResourceForYear.
      String resoS = "select recnum from resource limit 1";
      resoPS = dlink.prepareStatement(resoS,false);
      resoRS = resoPS.executeQuery();
    }catch(Exception readinresoerr){
      exitbcofresoBool = true;
      System.out.println("exception readinresoerr is:  " + readinresoerr.toString());
      exitmsgS = "Problem reading in the JPAMS master schedule records.";
      exitmsgS = exitmsgS + "\n\nERROR:\n\n" + readinresoerr.toString();
      exitmsgS = exitmsgS + "\n\n" + "Aborting the conversion.";
    }
    try{
      if(!exitbcofresoBool){
        // Only runs when the query itself succeeded; otherwise exitmsgS already holds the read
        // error.
        if(resoRS == null || !resoRS.first() ){
          exitbcofresoBool = true;
          exitmsgS = "No master schedule records were found.";
          exitmsgS = exitmsgS + "\n\nAborting the conversion.";
        }
      }//what if we didn't get an error trying to read resource
    }catch(Exception e){
      e.printStackTrace();
      exitbcofresoBool = true;
      System.out.println("exception testforreso is:  " + e.toString());
      exitmsgS = "Problem checking for the JPAMS master schedule records.";
      exitmsgS = exitmsgS + "\n\nERROR:\n\n" + e.toString();
      exitmsgS = exitmsgS + "\n\n" + "Aborting the conversion.";
    }
    // resoRS may still be null here if the query threw; the close call is wrapped so that case is
    // ignored.
    if(exitbcofresoBool){
      //close the resources
      try{
        resoRS.close();
        resoRS = null;
      }catch(Exception closeresoRS){}

      System.out.println(exitmsgS);
      return;
    }
    System.out.println();
    //get the current year student records
    System.out.println("Selecting the JPAMS student master records, please wait...");
    boolean exitbcofstuBool = false;
    exitmsgS = "";

    //create a MiscJPAMSUtils
    try{
      // Built before the student check so it exists when inserts start. A failure is only printed,
      // and mutil stays null.
      mutil = new miscJPAMSUtils(PAMSFrame.getConnection());
    }catch(Exception setmu){
      setmu.printStackTrace();
    }//end of catch

    ResultSet stuRS = null;
    PreparedStatement stuPS = null;
    try{
      // Only tests that at least one student exists for curryrS; full student details are loaded
      // per year by getStudentInfo.
      String stuS = "select recnum from stu0001 where styear=? limit 1";
      stuPS = dlink.prepareStatement(stuS,false);
      stuPS.setString(1,curryrS);
      System.out.println("query to test for student record is:  " + stuPS.toString());
      stuRS = stuPS.executeQuery();
    }catch(Exception e){
      e.printStackTrace();
      exitbcofstuBool = true;
      System.out.println("exception readinstuerr is:  " + e.toString());
      exitmsgS = "Problem reading in the JPAMS student records.";
      exitmsgS = exitmsgS + "\n\nERROR:\n\n" + e.toString();
      exitmsgS = exitmsgS + "\n\n" + "Aborting the conversion.";
    }
    try{
      if(!exitbcofstuBool){
        if(stuRS == null || !stuRS.first() ){
          exitbcofstuBool = true;
          exitmsgS = "No student records were found.";
          exitmsgS = exitmsgS + "\n\nAborting the conversion.";
        }
      }//no exception reading in student records
    }catch(Exception testforstu){
      exitbcofstuBool = true;
      System.out.println("exception testforstu is:  " + testforstu.toString());
      exitmsgS = "Problem checking for the JPAMS student master records:";
      exitmsgS = exitmsgS + "\n\nERROR:\n\n" + testforstu.toString();
      exitmsgS = exitmsgS + "\n\n" + "Aborting the conversion.";
    }
    if(exitbcofstuBool){
      //close the resources
      try{
        resoRS.close();
        resoRS = null;
      }catch(Exception closeresoRS){}

      try{
        stuRS.close();
        stuRS = null;
      }catch(Exception closestuRS){}

      System.out.println(exitmsgS);
      return;
    }
    

    int schedprdrecsInsertedI = 0;

    boolean infoFoundBool = true;
    boolean insertmadeBool = false;
    
    boolean invstualreadyprocBool = false;
    
    // Each element is a four-entry Vector [message, school, ssn, course local number], printed at
    // the end.
    Vector notscheduledV = new Vector(1,1); //reason not sched'd, schnum, studnum, crsenum
    Vector stussnerrorV = new Vector(1,1); //school number, ss not in stumaster
    // Holds school + student id number + section strings for every row inserted in this run. It
    // decides whether the next insert for the same section is typed R or A.
    Vector stusschedSectsV = new Vector(1,1); //school number, student id and section
    
    String schedschnumS = "";
    String stussnS = "";
    String schedcrslocalnumS = "";
    String schedsessionS = "";
    String schedyearS = "";
    String schedcpS = "";
    String schedpostlocalS = "";
    
    int ttlcntI = 0;
    try{
      // last() followed by getRow() gives the row count for the progress message. For example, 250
      // rows leave the cursor on row 250, so getRow() returns 250.
      tscRS.last();
      ttlcntI = tscRS.getRow();
    }catch(Exception getttlreccnterr){
      System.out.println("Exception getttlreccnterr is: " + getttlreccnterr.toString());
    }

    try{
      // The cursor must go back to the first row because the loop below is a do/while that reads
      // the current row before it calls next().
      tscRS.first();
    }catch(Exception e){
      e.printStackTrace();
      System.out.println("Exception gobackfirsterr is: " + e.toString());

      try{
        resoRS.close();
        resoRS = null;
      }catch(Exception closersoRS){}

      try{
        stuRS.close();
        stuRS = null;
      }catch(Exception closestuRS){}

      try{
        tscRS.close();
        tscRS = null;
      }catch(Exception closetscRS){}

      System.out.println("Unable to go back to the first schedsti record.\n\nStopping the update.\n");
      return;
    }//end of catch

    int recNumI = 0;
    System.out.println("Processing the SCHEDSTI Records (" + ttlcntI + " records)");


    //get all course private records for the year
    HashMap crsByIdSchGdHM = new HashMap(); //ocrslocal+schnum+grade key
    HashMap crsByIdSchHM = new HashMap(); //course local number + school number
    HashMap crsByIdHM = new HashMap(); //get generic private course

    // The returned PamsData holds the three maps in a fixed order (0 = course+school+grade, 1 =
    // course+school, 2 = course only), and they are unpacked by that index.
    PamsData cPD = getCourseRecordsHMap();
    try{
      Vector cV = cPD.get_ROWS();
      crsByIdSchGdHM = (HashMap)cV.elementAt(0);
      crsByIdSchHM = (HashMap)cV.elementAt(1);
      crsByIdHM = (HashMap)cV.elementAt(2);
      cV = null;
    }catch(Exception ghmaps){
      ghmaps.printStackTrace();
    }

    // A failed unpack leaves any of the three maps as they were, and these checks make sure each
    // one is a non-null map before it is queried.
    if(crsByIdSchGdHM == null){
      crsByIdSchGdHM = new HashMap();
    }
    if(crsByIdSchHM == null){
      crsByIdSchHM = new HashMap();
    }
    if(crsByIdHM == null){
      crsByIdHM = new HashMap();
    }

    
    int counter = 0;
    // The section and student maps start empty and are filled on the first row whose year differs
    // from lastyearS (initially ""). Since the query filters on one year, they are normally loaded
    // only once.
    HashMap mschedHM = new HashMap();
    HashMap stuinfoHM = new HashMap();
    scMastSchedRecord msrec = null;
    String lastyearS = "";
    String lastschoolS = "";

    // Each pass resets the working fields, reads one schedsti row, decides whether it can be
    // scheduled, and either inserts a schedprd row or records why it could not.
    do{
      recNumI++;
      System.out.println("Converting (year): (" + curryrS + ") ::: import file record " + recNumI);

      schedyearS = "";
      schedschnumS = "";
      stussnS = "";
      schedcrslocalnumS = "";
      schedsessionS = "";
      schedcpS = "";
      schedpostlocalS = "";
    
      try{
        schedyearS = tscRS.getString("scstifileyr");
      }catch(Exception gyr){
        gyr.printStackTrace();
      }//end of catching error reading in year

      if(schedyearS == null){
        schedyearS = "";
      }
      schedyearS = schedyearS.trim();

      try{
        schedschnumS = tscRS.getString("scstischoolnum");
      }catch(Exception getschedsch){
        System.out.println("exception getschedsch is:  " + getschedsch.toString());
      }//end of catching error reading in schedsch
      if(schedschnumS == null){
        schedschnumS = "";
      }
      schedschnumS = schedschnumS.trim();
      // Left-pads the school number to three digits so it matches the map keys built by the
      // helpers. For example, "5" becomes "005" after two passes; an empty value is left empty.
      if(!schedschnumS.equals("") && (schedschnumS.length() < 3) ){
        while(true){
          schedschnumS = "0" + schedschnumS;
          if(schedschnumS.length() >= 3){
            break;
          }
        }//end of while
      }//end of making sure sch num IS 3 digits

      // Both helpers load the data for the whole year and district, not just this school. Their
      // keys begin with the school number, so one map covers every school in the year.
      if(!schedyearS.equals(lastyearS)){
        mschedHM = getResourceForYear(schedyearS, districtS, schedschnumS);
        stuinfoHM = getStudentInfo(schedyearS, schedschnumS);
      }
      lastyearS = schedyearS;
      lastschoolS = schedschnumS;


      try{
        stussnS = tscRS.getString("scstissn");
      }catch(Exception getschedssn){
        System.out.println("exception getschedssn is:  " + getschedssn.toString());
      }//end of catching error reading in schedssn
      if(stussnS == null){
        stussnS = "";
      }
      stussnS = stussnS.trim();

      try{
        schedcrslocalnumS = tscRS.getString("scstilocalnum");
      }catch(Exception getschedlocnum){
        System.out.println("exception getschedlocnum is:  " + getschedlocnum.toString());
      }//end of catching error reading in schedloc
      if(schedcrslocalnumS == null){
        schedcrslocalnumS = "";
      }
      schedcrslocalnumS = schedcrslocalnumS.trim();
      
      try{
        schedpostlocalS = tscRS.getString("scstilocalnumext");
      }catch(Exception getext){
        getext.printStackTrace();
      }//end of catching error reading in schedloc ext
      if(schedpostlocalS == null){
        schedpostlocalS = "";
      }
      schedpostlocalS = schedpostlocalS.trim();
      
      if(schedpostlocalS == null){
        schedpostlocalS = "";
      }
      schedpostlocalS = schedpostlocalS.trim();
      
      try{
        schedsessionS = tscRS.getString("scstisemester");
      }catch(Exception getschedsession){
        System.out.println("exception getschedsession is:  " + getschedsession.toString());
      }//end of catching error reading in schedsession
      if(schedsessionS == null){
        schedsessionS = "";
      }
      schedsessionS = schedsessionS.trim();
      
      try{
        schedcpS = tscRS.getString("scsticlasspd");
      }catch(Exception getschedcp){
        System.out.println("exception getschedcp is:  " + getschedcp.toString());
      }//end of catching error reading in schedcp

      if(schedcpS == null){
        schedcpS = "";
      }
      schedcpS = schedcpS.trim();

      // Pads a one-character class period to two characters, for example "3" to "03".
      if( !schedcpS.equals("") && (schedcpS.length() < 2) ){
        schedcpS = "0" + schedcpS;
      }//end of adding leading 0 to schedcp

      invstualreadyprocBool = false;

      try{

        boolean addschedrecBool = false;
        boolean invalidschedrecBool = false;
        // All four of school, ssn, course local number and extension must be present; the semester
        // is checked later.
        if( (!schedschnumS.equals("")) && (!stussnS.equals("")) && (!schedcrslocalnumS.equals("")) &&
            (!schedpostlocalS.equals("")) ){
          addschedrecBool = true; //we have at least the primary elements
          
          //check to see if we have processed this schnum/ss error yet
          if(stussnerrorV.size() > 0){
            // A student already recorded as missing from the student master is skipped for every
            // later row with the same school and ssn. invstualreadyprocBool also keeps those rows
            // out of the not-scheduled list, so each missing student is reported once.
            for(int stI = 0; stI < stussnerrorV.size(); stI++){
              Vector stV = new Vector(1,1);
              stV = (Vector)stussnerrorV.elementAt(stI);
              String stschnumS = stV.elementAt(0).toString();
              if(stschnumS == null){
                stschnumS = "";
              }
              stschnumS = stschnumS.trim();
              if(stschnumS.equals(schedschnumS)){
                String stssnS = stV.elementAt(1).toString();
                if(stssnS == null){
                  stssnS = "";
                }
                stssnS = stssnS.trim();
                if(stssnS.equals(stussnS)){
                  invstualreadyprocBool = true;
                  addschedrecBool = false;
                  break;
                }
              }//what if the schools are the same
            }//end of for
          }//are there any values in the vector
        }else{
          invalidschedrecBool = true;
          System.out.println("****");
          System.out.println("**** Found an invalid sched record.");
          System.out.println("****   There is no school num or stu ssn");
          System.out.println("****   or local number");
          System.out.println("****   Was on sched file number:  " + recNumI);
          System.out.println("****   ADD THIS RECORD TO ERROR VECTOR");
          System.out.println("****");
        }//end of testing for vals



        boolean recaddedBool = false;
        boolean inserterrBool = false;
        boolean instumastBool = false;
        boolean schedrecnotinmschedBool = false;
        boolean copiedtoschedchgBool = false;
        

        Vector retV = new Vector(1,1); //NOT USED IN THIS ROUTINE
        
        
        if(addschedrecBool){

          String stschS = "";
          String stssnS = "";
          String stsidnoS = "";
          String stlnameS = "";
          String stfnameS = "";
          String stmnameS = "";
          String stgradeS = "";
          
          // The key is school + ssn, the same form getStudentInfo builds from stschool + stchar4.
          // The vector positions are fixed: 0 last name, 1 first name, 2 middle name, 3 student id
          // number, 4 grade.
          if(stuinfoHM.containsKey(schedschnumS + stussnS) ){
            try{
              Vector infoV = (Vector)stuinfoHM.get(schedschnumS + stussnS);
              stlnameS = infoV.elementAt(0).toString();
              stfnameS = infoV.elementAt(1).toString();
              stmnameS = infoV.elementAt(2).toString();
              stsidnoS = infoV.elementAt(3).toString();
              stgradeS = infoV.elementAt(4).toString();
              
              if(stlnameS == null){
                stlnameS = "";
              }
              stlnameS = stlnameS.trim();
              
              if(stfnameS == null){
                stfnameS = "";
              }
              stfnameS = stfnameS.trim();
  
              if(stmnameS == null){
                stmnameS = "";
              }
              stmnameS = stmnameS.trim();
  
              if(stsidnoS == null){
                stsidnoS = "";
              }
              stsidnoS = stsidnoS.trim();
               
              if(stgradeS == null){
                stgradeS = "";
              }
              stgradeS = stgradeS.trim();

              //we found the student record
              instumastBool = true;
              
            }catch(Exception ginfo){
              ginfo.printStackTrace();
            }
          }
          
          
          

          // instumastBool is set only after all five values were read, so a malformed entry counts
          // as "not in student master".
          if(instumastBool){
            try{
            
              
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
              String rechar7S = "";

              try{
                msrec = null;
                // Grades below 8 look up their own grade directly. Grades above 7 look up 09 to 12
                // in order and take the first hit, so a grade 10 student can match a section keyed
                // under 09. Grade 8 tries 08 only after those. A grade that is not a whole number
                // throws, is caught below, and leaves msrec null, so the row is counted as having
                // no master schedule match.
                if(Integer.parseInt(stgradeS) < 8){
                  if(mschedHM.containsKey(schedschnumS + stgradeS + schedcrslocalnumS + schedpostlocalS) ){
                    msrec = (scMastSchedRecord)mschedHM.get(schedschnumS + stgradeS + schedcrslocalnumS + schedpostlocalS);
                    //use the first record we find
                  }
                }else if( Integer.parseInt(stgradeS) > 7){
                  for(int g = 9; g < 13; g++){
                    String tgdS = String.valueOf(g);
                    if(tgdS.length() < 2){
                      tgdS = "0" + tgdS;
                    }
                    if(mschedHM.containsKey(schedschnumS + tgdS + schedcrslocalnumS + schedpostlocalS) ){
                      msrec = (scMastSchedRecord)mschedHM.get(schedschnumS + tgdS + schedcrslocalnumS + schedpostlocalS);
                      break; //use the first record we find
                    }
                  }//end of for in grade range
                  
                  //if we haven't found it and we are in 8th grade - let's try that key
                  if((msrec == null) && (Integer.parseInt(stgradeS) == 8) ){
                    if(mschedHM.containsKey(schedschnumS + "08" + schedcrslocalnumS + schedpostlocalS) ){
                      msrec = (scMastSchedRecord)mschedHM.get(schedschnumS + "08" + schedcrslocalnumS + schedpostlocalS);
                      //use this
                    }
                  }
                }
              }catch(Exception findms){
                findms.printStackTrace();
              }//end of catching error finding ent record in master schedule
              // From here on the values come from the matched master-schedule record, not from the
              // schedsti row. Only the course, room, period, teacher, grade, semester flags, staff
              // number, days and char7 are carried over.
              if(msrec != null){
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
                rechar7S = "";

                //NOTE:  we will NOT copy all of the dates or the start/end weeks
                resosectS = msrec.getSection();
                if(resosectS == null){
                  resosectS = "";
                }
                resosectS = resosectS.trim();

                resoteaS = msrec.getTeacher();
                if(resoteaS == null){
                  resoteaS = "";
                }
                resoteaS = resoteaS.trim();
                
                resocourseS = msrec.getCourse();
                if(resocourseS == null){
                  resocourseS = "";
                }
                resocourseS = resocourseS.trim();

                resogradeS = msrec.getGrade();
                if(resogradeS == null){
                  resogradeS = "";
                }
                resogradeS = resogradeS.trim();

                resoperiodS = msrec.getPeriod();
                if(resoperiodS == null){
                  resoperiodS = "";
                }
                resoperiodS = resoperiodS.trim();
                if( (!resoperiodS.equals("")) && (resoperiodS.length() < 2) ){
                  resoperiodS = "0" + resoperiodS;
                }
                resoroomS = msrec.getRoom();
                if(resoroomS == null){
                  resoroomS = "";
                }
                resoroomS = resoroomS.trim();
                
                resosem1S = msrec.getSemester();
                if(resosem1S == null){
                  resosem1S = "";
                }
                resosem1S = resosem1S.trim();
                // Every value other than exactly "Y", including empty, becomes "N".
                if(!resosem1S.equals("Y")){
                  resosem1S = "N"; //going to do standard insert so need Y or N
                }

                resosem2S = msrec.getSemester2();
                if(resosem2S == null){
                  resosem2S = "";
                }
                resosem2S = resosem2S.trim();
                if(!resosem2S.equals("Y")){
                  resosem2S = "N"; //going to do standard insert so need Y or N
                }

                resosem3S = msrec.getSemester3();
                if(resosem3S == null){
                  resosem3S = "";
                }
                resosem3S = resosem3S.trim();
                if(!resosem3S.equals("Y")){
                  resosem3S = "N"; //going to do standard insert so need Y or N
                }

                resosem4S = msrec.getSemester4();
                if(resosem4S == null){
                  resosem4S = "";
                }
                resosem4S = resosem4S.trim();                        
                if(!resosem4S.equals("Y")){
                  resosem4S = "N"; //going to do standard insert so need Y or N
                }

                rechar7S = msrec.getChar7();
                if(rechar7S == null){
                  rechar7S = "";
                }
                rechar7S = rechar7S.trim();

                int resogdI = -10;
                try{
                  resogdI = pams.misc.Functions.atoi(resogradeS);
                }catch(Exception convresogd){
                  System.out.println("exception convresogd is:  " + convresogd.toString());
                  System.out.println("tried to convert 'resogradeS' resource grade to int:  " + resogradeS);
                  System.out.println("resource section was:  " + resosectS);
                }//end of catch

                resostaffnumS = msrec.getStaffnum();
                if(resostaffnumS == null){
                  resostaffnumS = "";
                }
                resostaffnumS = resostaffnumS.trim();

                //build the days of week string (MON,TUE,WED,THU,FRI,SAT)
                String dS = msrec.getMonday();
                if(dS == null){
                  dS = "";
                }
                dS = dS.trim();
                // The day letters are added in a fixed order, M T W R F S, so Monday, Wednesday
                // and Friday flagged "Y" produce "MWF".
                if(dS.equals("Y")){
                  redowS = "M";
                }
                dS = msrec.getTuesday();
                if(dS == null){
                  dS = "";
                }
                dS = dS.trim();
                if(dS.equals("Y")){
                  redowS= redowS + "T";
                }
                dS = msrec.getWensday();
                if(dS == null){
                  dS = "";
                }
                dS = dS.trim();
                if(dS.equals("Y")){
                  redowS = redowS + "W";
                }           
                dS = msrec.getThursday();
                if(dS == null){
                  dS = "";
                }
                dS = dS.trim();
                if(dS.equals("Y")){
                  redowS= redowS + "R";
                }
                dS = msrec.getFriday();
                if(dS == null){
                  dS = "";
                }
                dS = dS.trim();
                if(dS.equals("Y")){
                  redowS = redowS + "F";
                }
                dS = msrec.getSaturday();
                if(dS == null){
                  dS = "";
                }
                dS = dS.trim();
                if(dS.equals("Y")){
                  redowS = redowS + "S";
                }      
              
                //end of building the days of week


                sectfoundBool = true;

                String stcodeS = "";
                boolean stFoundBool = false;

                // Looks up the course code for the master-schedule course, from most to least
                // specific: course+school+student grade, then school grades 8 (for grade 8 only)
                // or 9 up to 12, then course+school, then the same grade searches under school
                // "700", then course+"700", and last the course alone. For example, a grade 10
                // student with no exact entry tries school grades 09, 10, 11, 12 in that order.
                if(crsByIdSchGdHM.containsKey(resocourseS + schedschnumS + stgradeS) ){
                  stcodeS = (String)crsByIdSchGdHM.get(resocourseS + schedschnumS + stgradeS);
                  stFoundBool = true;
                }else{
                  try{
                    if(Integer.parseInt(stgradeS) > 7){
                      int lowgdI = 8;
                      if(Integer.parseInt(stgradeS) > 8){
                        lowgdI = 9;
                      }
                      // Grade 8 starts the scan at 08; any higher grade starts at 09. Lower grades
                      // skip the scan entirely.
                      for(int g = lowgdI; g < 13; g++){
                        String tgdS = String.valueOf(g);
                        if(tgdS.length() < 2){
                          tgdS = "0" + tgdS;
                        }
                        if(crsByIdSchGdHM.containsKey(resocourseS + schedschnumS + tgdS) ){
                          stcodeS = (String)crsByIdSchGdHM.get(resocourseS + schedschnumS + tgdS);
                          stFoundBool = true;
                          break;
                        }
                      }//end of for in grade range
                    }
                  }catch(Exception cgds){
                    cgds.printStackTrace();
                  }

                }
                // Only reached when no grade-specific code was found at the student's own school.
                if(!stFoundBool){
                  //try and get one at the local school level
                  try{

                    if(crsByIdSchHM.containsKey(resocourseS + schedschnumS) ){
                      stcodeS = (String)crsByIdSchHM.get(resocourseS + schedschnumS);
                      stFoundBool = true;
                    }else if(crsByIdSchGdHM.containsKey(resocourseS + "700" + stgradeS) ){
                      stcodeS = (String)crsByIdSchGdHM.get(resocourseS + "700" + stgradeS);
                      stFoundBool = true;
                    }else{
                      try{
                        if(Integer.parseInt(stgradeS) > 7){
                          int lowgdI = 8;
                          if(Integer.parseInt(stgradeS) > 8){
                            lowgdI = 9;
                          }
                          for(int g = lowgdI; g < 13; g++){
                            String tgdS = String.valueOf(g);
                            if(tgdS.length() < 2){
                              tgdS = "0" + tgdS;
                            }
                            if(crsByIdSchGdHM.containsKey(resocourseS + "700" + tgdS) ){
                              stcodeS = (String)crsByIdSchGdHM.get(resocourseS + "700" + tgdS);
                              stFoundBool = true;
                              break;
                            }
                          }//end of for in grade range
                        }
                      }catch(Exception cgds){
                        cgds.printStackTrace();
                      }
                    }
                  }catch(Exception gstcd){
                    gstcd.printStackTrace();
                  }//end of catching error reading in the state codes
                }
                if(!stFoundBool){
                  //find one at the district level
                  if(crsByIdSchHM.containsKey(resocourseS + "700") ){
                    // These last fallbacks ignore grade and school. The course-only map holds
                    // whichever courses row was loaded last for that course.
                    stcodeS = (String)crsByIdSchHM.get(resocourseS + "700");
                    stFoundBool = true;
                  }else if(crsByIdHM.containsKey(resocourseS) ){
                    stcodeS = (String)crsByIdHM.get(resocourseS);
                    stFoundBool = true;
                  }
                }



                // A missing code does not stop the row; it is inserted with an empty course code.
                if(!stFoundBool){
                    System.out.println("**** DID NOT FIND COURSE MASTER For resocourseS:  " + resocourseS + ", schedschnumS:  " + schedschnumS + ", stgradeS:  " + stgradeS);
                }

                if(stcodeS == null){
                  stcodeS = "";
                }
                stcodeS = stcodeS.trim();




                boolean createBool = false;
                int semI = 0;
                //set the grade period to the session field at this time
                String grdprdS = "";

                // Only semesters 1 to 4 create a row, and the semester text itself becomes the
                // grading period. An empty, zero or out-of-range value falls to the SEME ERR
                // branch below.
                if(!schedsessionS.equals("")){
                  try{
                    semI = Functions.atoi(schedsessionS);
                    if (((semI > 0) && (semI < 5)))
                    {
                      createBool = true;
                    }
                    grdprdS = schedsessionS;
                  }catch(Exception convsessionerr){
                    System.out.println("exception convsessionerr is:  " + convsessionerr.toString());
                  }
                }
                   
                if(createBool){


                  boolean inschedBool = false; //check to insure we haven't done this
                  PreparedStatement tmpPS = null;
                  ResultSet inschedRS = null;
                  try{
                    // Checks whether this student, section and grading period already has a
                    // schedprd row for the year, district and school, so that running the
                    // conversion again does not duplicate rows. If the query fails, inschedRS
                    // stays null and the row is inserted.
                    String tmpsS = "select recnum from schedprd where scyear=? ";
                    tmpsS = tmpsS + "and scdistrict=? and scschool=? ";
                    tmpsS = tmpsS + "and scsidno=? and scsec=? ";
                    tmpsS = tmpsS + "and scgrdprd=?";
                    tmpPS = dlink.prepareStatement(tmpsS,false);
                    tmpPS.setString(1,schedyearS);
                    tmpPS.setString(2,districtS);
                    tmpPS.setString(3,schedschnumS);
                    tmpPS.setString(4,stsidnoS);
                    tmpPS.setString(5,resosectS);
                    tmpPS.setString(6,grdprdS);
                    inschedRS = tmpPS.executeQuery();
                  }catch(Exception testexistsched){
                    System.out.println("exception testexistsched is:  " + testexistsched.toString());
                    //ignore - will create if error generated
                  }//end of catching any error testing for sched rec
                  // first() is outside the query's try block, so if it throws, the outer catch
                  // marks the row as a system error.
                  if( (inschedRS != null) && (inschedRS.first()) ){
                    inschedBool = true;
                  }//record found so we need to go on...
                  try{
                    inschedRS.close();
                    inschedRS = null;
                  }catch(Exception closeinschedRS){}

                  // A section with no days flagged gets the default "MTWRF".
                  if(!inschedBool){
                    if( (redowS == null) || (redowS.equals("")) ){
                      redowS = "MTWRF";
                    }
                    // Each value goes through trimData with its own width before the insert.
                    // districtS and the school number are reassigned here too, so the duplicate
                    // check for later rows uses these trimmed values.
                    grdprdS = mutil.trimData(grdprdS,2);
                    resoperiodS = mutil.trimData(resoperiodS,2);
                    resoroomS = mutil.trimData(resoroomS,6);
                    resosectS = mutil.trimData(resosectS,12);
                    resocourseS = mutil.trimData(resocourseS,16);
                    resoteaS = mutil.trimData(resoteaS,25);
                    resogradeS =  mutil.trimData(resogradeS,2);
                    redowS = mutil.trimData(redowS,7);
                    schedyearS = mutil.trimData(schedyearS,4);
                    schedschnumS = mutil.trimData(schedschnumS,9);
                    districtS = mutil.trimData(districtS,6);
                    stsidnoS = mutil.trimData(stsidnoS, 9);
                    stlnameS = mutil.trimData(stlnameS, 25);
                    stfnameS = mutil.trimData(stfnameS, 25);
                    stmnameS = mutil.trimData(stmnameS, 25);
                    resostaffnumS = mutil.trimData(resostaffnumS,9);
                    stcodeS = mutil.trimData(stcodeS,12);
                    rechar7S = mutil.trimData(rechar7S,10);

                    // Prints one dot per 100 inserts as a progress marker.
                    counter++;
                    if( (counter % 100) == 0){
                      System.out.print(".");
                    }//end of showing every 100 records imported
                    
                    PreparedStatement inschedPS = null;
                    try{
                      // The first insert of a school/student/section in this run is typed R and
                      // any later one is typed A. Because rows arrive in semester order, a section
                      // taken in semesters 1 and 2 gets R for semester 1 and A for semester 2.
                      String schedtypeS = "R";
                      //is primary or additional section - additional could be multiple primaries
                      if(stusschedSectsV.contains(schedschnumS + stsidnoS + resosectS))
                        schedtypeS = "A";
                      String insschedS = "insert into schedprd (scgrdprd,scclsprd,scclsrm,scsec,sccor,sctea,scgrade,scdow,scyear,scschool,scdistrict,scsidno,sclname,scfsname,scmidname,scstaffnum,sccorcode,scschtype,scchar7,scscheddate,scchar0 ) values (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,current_date,'CO06070910')";
                      inschedPS = dlink.prepareStatement(insschedS,false);
                      inschedPS.setString(1,grdprdS);
                      inschedPS.setString(2,resoperiodS);
                      inschedPS.setString(3,resoroomS);
                      inschedPS.setString(4,resosectS);
                      inschedPS.setString(5,resocourseS);
                      inschedPS.setString(6,resoteaS);
                      inschedPS.setString(7,resogradeS);
                      inschedPS.setString(8,redowS);
                      inschedPS.setString(9,schedyearS);
                      inschedPS.setString(10,schedschnumS);
                      inschedPS.setString(11,districtS);
                      inschedPS.setString(12,stsidnoS);
                      inschedPS.setString(13,stlnameS);
                      inschedPS.setString(14,stfnameS);
                      inschedPS.setString(15,stmnameS);
                      inschedPS.setString(16,resostaffnumS);
                      inschedPS.setString(17,stcodeS);
                      inschedPS.setString(18,schedtypeS);
                      inschedPS.setString(19,rechar7S);
                      inschedPS.executeUpdate();
                      
                      // Recorded only after the insert succeeds, so a failed insert does not turn
                      // the next row for this section into an A.
                      stusschedSectsV.addElement(schedschnumS + stsidnoS + resosectS);
                      
                      schedprdrecsInsertedI++;
                      recaddedBool = true;
                      insertmadeBool = true;
  
                    }catch(Exception insnewschedrecerr){
                      System.out.println("exception insnewschedrecerr is:  " + insnewschedrecerr.toString());
                      System.out.println("was unable to create new sched record");
  
                      // A failed insert ends run at this point. The commit, autocommit reset and
                      // final report below are not reached, and tscRS is not closed here.
                      try{
                        resoRS.close();
                        resoRS = null;
                      }catch(Exception closersoRS){}
  
                      try{
                        stuRS.close();
                        stuRS = null;
                      }catch(Exception closestuRS){}
  
                      System.out.println("Unable to create a new schedule file record.\n\nERROR:\n\n" + insnewschedrecerr.toString() + "\n\nStopping the update.");
                      return;
                    }//end of catching error inserting new sched record

                  }else{
                    //record exists so I will show as processed
                    recaddedBool = true;
                  }

                }else{
                  //not created because semester was bad
                  Vector tV = new Vector(1,1);
                  // This row goes into the not-scheduled list here. The reporting block below
                  // leaves its message empty for this case, so the row is not listed twice.
                  String semeerrmsgS = "SEME ERR: (" + schedsessionS + ")[NOT SCHED]";
                  tV.addElement(semeerrmsgS);
                  tV.addElement(schedschnumS);
                  tV.addElement(stussnS);
                  tV.addElement(schedcrslocalnumS);
                  notscheduledV.addElement(tV);
                  tV = null;
                }
              }else{
                //not in master schedule
                schedrecnotinmschedBool = true;
              }//end of master schedule search
              
            }catch(Exception e){
              e.printStackTrace();
              inserterrBool = true;
              System.out.println("exception addaschedrecerr is:  " + e.toString());
            }
          }

        }//end of testing for adding an active year record


        // Classifies why a row was not scheduled, checked in order: missing fields, then student
        // not found, then no master-schedule match or system error. If both of the last two flags
        // are set, the system-error message is the one kept.
        if(!invstualreadyprocBool){
          //only add record to this vector if error occurred and we haven't processed this school/ssn error yet
          if(!recaddedBool){
            String adderrmsgS = "";
            if(invalidschedrecBool){
              adderrmsgS = "Missing information in schedule conversion file.";
              schedrecnotinmschedBool = false;
            }else if(!instumastBool){
              // Adds the school/ssn pair to stussnerrorV if it is not already there, so later rows
              // for this student are skipped by the check near the top of the loop.
              schedrecnotinmschedBool = false;
              adderrmsgS = "Student school/ssn not in student master";
              //add this ss to the error list
              try{
                Vector ssnV = new Vector(1,1);
                boolean inlistBool = false;
                if(stussnerrorV.size() > 0){
                  for(int snxI = 0; snxI < stussnerrorV.size(); snxI++){
                    Vector tsnV = new Vector(1,1);
                    tsnV = (Vector)stussnerrorV.elementAt(snxI);
                    String tschS = tsnV.elementAt(0).toString();
                    if(tschS == null){
                      tschS = "";
                    }
                    tschS = tschS.trim();
                    String tssnS = tsnV.elementAt(1).toString();
                    if(tssnS == null){
                      tssnS = "";
                    }
                    tssnS = tssnS.trim();
                    if(tschS.equals(schedschnumS) && tssnS.equals(stussnS)){
                      inlistBool = true;
                    }//end of finding match
                  }//end of for to find match
                }//end of testing for values
                // The pair is added only once, so the size of stussnerrorV is the count of
                // distinct missing students shown in the report header.
                if(!inlistBool){
                  //add the ss to the error vector
                  ssnV.addElement(schedschnumS);
                  ssnV.addElement(stussnS);
                  stussnerrorV.addElement(ssnV);
                }
                ssnV = null;
              }catch(Exception builduniqssnlist){
                System.out.println("exception builduniqssnlist is:  " + builduniqssnlist.toString());
                //ignore -won't have unique list...
              }//end of catching error building unique ssn list
            }else{
              // Neither flag is set when the row was refused for a bad semester, which leaves
              // adderrmsgS empty.
              if(schedrecnotinmschedBool)
                adderrmsgS = "No matching master schedule record found.";
              if(inserterrBool)
                adderrmsgS = "System error occurred during processing.";
            }//end of not adding
        
            if(!adderrmsgS.equals("")){
              //something is wrong - add this to the err list
              Vector tV = new Vector(1,1);
              tV.addElement(adderrmsgS);
              tV.addElement(schedschnumS);
              tV.addElement(stussnS);
              tV.addElement(schedcrslocalnumS);
              notscheduledV.addElement(tV);
              tV = null;
            }
          }//record was not succesfully added
        }//what if it was not already processed

      }catch(Exception getschedrecinfo){
        System.out.println("exception getschedrecinfo is:  " + getschedrecinfo.toString());
      }//end of processing the record
      

    }while(tscRS.next());//end of looping through all records

    //commit the inserts before leaving
    Exception commiterr = null;
    // All inserts in the run are committed together. If the commit fails, the inserted count is
    // reset to zero so the summary reports no rows created.
    try{
      dlink.getConnection().commit();
    }catch(Exception commit){
      commit.printStackTrace();
      commiterr = commit;
      schedprdrecsInsertedI = 0;
    }

    try{
     // Autocommit is restored only after the commit attempt, whether or not it succeeded.
     dlink.getConnection().setAutoCommit(true);
    }catch(Exception commitit){
      commitit.printStackTrace();
    }


    //close resultsets and preparedstatements
    try{
      resoRS.close();
      resoRS = null;
    }catch(Exception closeresoRS){}
    try{
      stuRS.close();
      stuRS = null;
    }catch(Exception closestuRS){}
    try{
      tscRS.close();
      tscRS = null;
    }catch(Exception closetscRS){}

    
    // commiterr is rethrown here only so the same catch prints the commit failure.
    // showcurrtime(false) can run twice; the call after this block sets the end time that the
    // summary shows.
    if(insertmadeBool){
      try{
        if(commiterr != null){
          throw commiterr;
        }
        System.out.println("COMMITTED THE INSERTS PERFORMED");
      }catch(Exception e){
        e.printStackTrace();
        showcurrtime(false);
        System.out.println("exception commitinserts is:  " + e.toString());
        System.out.println("Problem commiting inserting the new records.\n\nERROR:\n\n" + e.toString());
      }//end of catching error commiting records
    }else{
       showcurrtime(false);
       System.out.println("Program did NOT insert any new student schedule records.");
    }
    showcurrtime(false);
    
      
    try{
      // The report is printed only when there is at least one entry. A header row with the number
      // of distinct missing students is inserted at index 0 and padded with three blanks to match
      // the four-column rows.
      if( (notscheduledV != null) && (notscheduledV.size() > 0) ){

        //have some unprocessed records to show
        //add the total to the top of the vector
        try{
          String nfcntS = "";
          int nfcntI = notscheduledV.size();
          nfcntS = nfcntS + nfcntI;
          if(nfcntS == null){
            nfcntS = "0";
          }//what if I didn't get the numberof errors
          nfcntS = nfcntS.trim();
          if(nfcntS.equals("")){
            nfcntS = "0";
          }

          int ssnerrorsI = 0;
          String ssnerrorsS = "";
          if( (stussnerrorV != null) && (stussnerrorV.size() > 0) ){
            try{
              ssnerrorsI = stussnerrorV.size();
            }catch(Exception getssnerrcnt){
              System.out.println("exception getssnerrcnt is:  " + getssnerrcnt.toString());
            }
          }//end of having values in the stussn error vector
          
          ssnerrorsS = ssnerrorsS + ssnerrorsI;
          if(ssnerrorsS == null){
            ssnerrorsS = "";
          }
          ssnerrorsS = ssnerrorsS.trim();


          String ssnerrrowS = "Number of stu ssns not in stumaster:  " + ssnerrorsS;
          Vector serV = new Vector(1,1);
          serV.addElement(ssnerrrowS);
          serV.addElement("");
          serV.addElement("");
          serV.addElement("");
          notscheduledV.insertElementAt(serV,0);
          serV = null;




          System.out.println("ABOUT TO TEST FOR AND PRINT THE RESULTING LISTING VECTOR IF NOT EMPTY:");
          
          if( (notscheduledV != null) && (notscheduledV.size() > 0) ){
            try{
              // Each row prints as bracketed, comma-separated, trimmed values, for example [SEME
              // ERR: (5)[NOT SCHED]], [005], [ssn], [local number].
              for(int l = 0; l < notscheduledV.size(); l++){
                Vector lV = (Vector)notscheduledV.elementAt(l);
                if(lV != null){
                  String outvalS = "";
                  for(int s = 0; s < lV.size(); s++){
                    if(!outvalS.equals("")){
                      outvalS = outvalS + ", ";
                    }
                    outvalS = outvalS + "[" + lV.elementAt(s).toString().trim() + "]";
                  }//end of for
                  if(!outvalS.equals(""))
                    System.out.println(outvalS);
                }
              }//end of for printing vector - row at a time
              
            }catch(Exception e){
              e.printStackTrace();
            }
            
          }//end of printing the vector
                    
          notscheduledV = null;
          
          
        }catch(Exception showunconvertederr){
          System.out.println("exception showunconvertederr is:  " + showunconvertederr.toString());
          //ignore - won't show results in screen
        }
      }//end of building the vector
      notscheduledV = null;
    }catch(Exception showerrscreen){
      System.out.println("exception showerrscreen is:  " + showerrscreen.toString());
      //ignore - won't show error screen
    }//end of showing the error list



    //finish up message
    String finS = "Finished importing the STI student schedule records.\n\n";
    // recNumI counts every schedsti row read, including rows that were skipped or failed.
    finS = finS + "Total number schedule records in conversion file:  " + recNumI + ".\n\n";
    finS = finS + "Number of schedule records created:  " + schedprdrecsInsertedI + ".\n\n";
    finS = finS + "Any students not converted may have multiple conversion file\n";
    finS = finS + "records.  The count of these should be subtracted from total\n";
    finS = finS + "to get correct count match.\n\n";
    finS = finS + "You should now re-initialize the master schedule load counts.\n\n";
    finS = finS + "START TIME:  " + startedtimeS + "  END TIME:  " + endtimeS + "\n\n";

    System.out.println(finS);


    }catch(Exception e){
      e.printStackTrace();
      System.out.println("Problem converting the STI student schedule records into the\nJPAMS schedule database.\n\nERROR:\n\n" + e.getMessage());
    }
    }//end of run
  }//end of scstiSchedConvThd

  /**
   * Formats the current time with timeformat, prints it in a banner, and stores it as the start
   * time when the flag is true or as the end time when it is false. A time of 2:05:30 in the
   * afternoon prints as "02:05 30 PM" after trimming.
   */
  void showcurrtime(boolean savestarttimeBool){
    try{
      try{
        outtimeS = "";
        realDate = null;
        realDate = new GregorianCalendar();
        // dateform is a shared field, so the pattern is reapplied on each call before formatting.
        dateform.applyPattern(timeformat);
        outtimeS = dateform.format(realDate.getTime());
      }catch(Exception settimeerr){
        System.out.println(" IN COURSE CAT, EXCEPTION settimeerr is:  " + settimeerr.toString());
      }//end of catching error getting the time
      if(outtimeS == null){
        outtimeS = "";
      }
      outtimeS = outtimeS.trim();
      System.out.println("");
      System.out.println("====================================================");
      System.out.println("===== CURRENT TIME: 'outtimeS' IS:  " + outtimeS + "  =======");
      System.out.println("====================================================");
      System.out.println("");

      if(savestarttimeBool){
        startedtimeS = outtimeS;
      }else{
        endtimeS = outtimeS;
      }
    }catch(Exception showcurrtimeerr){
      System.out.println("exception showcurrtimeerr is:  " + showcurrtimeerr.toString());
    }
  }//end of showcurrtime



  /**
   * Builds three maps from the courses rows for curryrS that carry the fixed cocreatewho marker.
   * Each map leads from cocorlocal, with or without school and grade, to cocorcode. A query or
   * read failure is printed, and whatever was loaded before it is still returned.
   */
  PamsData getCourseRecordsHMap(){
    PamsData retPD = new PamsData();

    // Positions 0, 1 and 2 must stay in this order because run reads them back by index.
    Vector rV = new Vector(1,1); //should always have three sets here - each is a hashmap
    rV.addElement(new HashMap()); //elem 0 is course +school+grade
    rV.addElement(new HashMap()); //elem 1 is course +school
    rV.addElement(new HashMap()); //elem 2 is course id



    HashMap crsesIdSchGdHM = new HashMap(); //by course/school/grade
    HashMap crsesIdSchHM = new HashMap(); //by course/school
    HashMap crsesIdHM = new HashMap(); //by course id

    try{
      String selS = "select cogdfrom,cocorlocal,cocorcode,cochar1,coschool from courses where ";
      selS = selS + "coyear='" + curryrS + "' and cocreatewho='" + "CONVERSION0607TO0910" + "'";
       ResultSet cRS = dlink.executeQuery(selS,false);
      if( (cRS != null) && (cRS.first()) ){
        do{
          String cgdS = cRS.getString("cogdfrom");
          String origschS = cRS.getString("coschool");

          String stcodeS = cRS.getString("cocorcode");
          String cnameS = cRS.getString("cocorlocal");

          cgdS = StringUtil.scrub(cgdS);
          origschS = StringUtil.scrub(origschS);
          stcodeS = StringUtil.scrub(stcodeS);
          cnameS = StringUtil.scrub(cnameS);

          //add to the hash maps here, but only if we have a grade
          if( (!cgdS.equals("")) ){
            //add to all three
            if(!origschS.equals("")){
              // School numbers are left-padded to three digits and grades to two, for example
              // school "12" grade "9" becomes key part "01209". This matches the padding run
              // applies before its lookups.
              while(origschS.length() < 3){
                origschS = "0" + origschS;
              }
            }
            if(cgdS.length() < 2){
              cgdS = "0" + cgdS;
            }
            // A row with a non-empty grade is written to all three maps. Later rows with the same
            // key replace earlier ones, so the school-only and course-only maps keep the last
            // matching row read.
            crsesIdSchGdHM.put(cnameS + origschS + cgdS,stcodeS);
            crsesIdSchHM.put(cnameS + origschS,stcodeS);
            crsesIdHM.put(cnameS,stcodeS);
          }//end of assuring we have the std grade

        }while(cRS.next());
      }
    }catch(Exception getcrs){
      getcrs.printStackTrace();
    }//end


    rV.setElementAt(crsesIdSchGdHM,0);
    rV.setElementAt(crsesIdSchHM,1);
    rV.setElementAt(crsesIdHM,2);

    // Vector.clone is a shallow copy, so the returned rows hold these same three map objects.
    retPD.set_ROWS((Vector)rV.clone());
    rV = null;
    return retPD;
    
  }//end of getCourseRecordsHMap




  /**
   * Loads every resource row for the year and district into one map from school + two-digit grade
   * + section key to a master-schedule record. inschoolS is not used in the query. A failure, such
   * as a recnum that is not a whole number, stops the loop and returns the entries loaded so far.
   */
  HashMap getResourceForYear(String inyearS, String indistS, String inschoolS){

    HashMap rHM = new HashMap();



    try{
      // No ORDER BY is used, so when two rows produce the same key, the one the database returns
      // last is the one kept.
      String sqlS = "select reschool,resection,reteacher,recourse,regrade,reperiod,reroom, ";
      sqlS = sqlS + "resemester,resemester2,resemester3,resemester4,recnum,restaffnum,remon,";
      sqlS = sqlS + "retue,rewed,rethu,refri,resat,rechar0,rechar1,rechar7,rechar8,rechar9 ";
      sqlS = sqlS + "from resource where reyear=? and redistrict=? ";
      PreparedStatement rPS = dlink.prepareStatement(sqlS,false);
      rPS.setString(1,inyearS);
      rPS.setString(2,indistS);

      ResultSet rRS = rPS.executeQuery();

      if(rRS != null){
        // beforeFirst() places the cursor so the while(next()) loop starts on row one.
        rRS.beforeFirst();
        scMastSchedRecord rrec = null;
        PCLPamsTokenizer stok = null;

        while(rRS.next()){
          String schoolS = StringUtil.scrub(rRS.getString("reschool") ) ;
          String gradeS = StringUtil.scrub(rRS.getString("regrade") );
          // Rows without a grade are skipped. A one-digit grade is padded, so "7" is stored under
          // "07", which matches the two-digit grades run builds for its own lookups.
          if(!gradeS.equals("") ){
            if(gradeS.length() < 2){
              gradeS = "0" + gradeS;
            }
            String char7S = StringUtil.scrub(rRS.getString("rechar7") );
            String char8S = StringUtil.scrub(rRS.getString("rechar8") );
            String char9S = StringUtil.scrub(rRS.getString("rechar9") );
            String char0S = StringUtil.scrub(rRS.getString("rechar0") );

            rrec = new scMastSchedRecord();
            rrec.setSchool(schoolS);
            rrec.setSection( StringUtil.scrub(rRS.getString("resection")) );
            rrec.setTeacher( StringUtil.scrub(rRS.getString("reteacher")));
            rrec.setCourse( StringUtil.scrub(rRS.getString("recourse")));
            rrec.setGrade( StringUtil.scrub(rRS.getString("regrade")));
            rrec.setPeriod( StringUtil.scrub(rRS.getString("reperiod")));
            rrec.setRoom( StringUtil.scrub(rRS.getString("reroom")));
            rrec.setSemester( StringUtil.scrub(rRS.getString("resemester")));
            rrec.setSemester2( StringUtil.scrub(rRS.getString("resemester2")));
            rrec.setSemester3( StringUtil.scrub(rRS.getString("resemester3")));
            rrec.setSemester4( StringUtil.scrub(rRS.getString("resemester4")));
            rrec.setRecnum( Integer.parseInt( StringUtil.scrub(rRS.getString("recnum")) ) );
            rrec.setStaffnum( StringUtil.scrub(rRS.getString("restaffnum")));
            rrec.setMonday( StringUtil.scrub(rRS.getString("remon")));
            rrec.setTuesday( StringUtil.scrub(rRS.getString("retue")));
            rrec.setWensday( StringUtil.scrub(rRS.getString("rewed")));
            rrec.setThursday( StringUtil.scrub(rRS.getString("rethu")));
            rrec.setFriday( StringUtil.scrub(rRS.getString("refri")));
            rrec.setSaturday( StringUtil.scrub(rRS.getString("resat")));
            rrec.setChar0( StringUtil.scrub(rRS.getString("rechar0")));
            rrec.setChar1(StringUtil.scrub(rRS.getString("rechar1")));
            rrec.setChar7(char7S);
            rrec.setChar8(char8S);
            rrec.setChar9(char9S);
            rrec.setChar0(char0S);
  
            //primary first
            if(!char8S.equals("")){
              // Each comma-separated entry in char8, char9 and char0 becomes its own key pointing
              // to the same record. For example, char7 "1234" with char8 "A, B" in school "005"
              // grade "09" gives keys "005091234A" and "005091234B".
              stok = new PCLPamsTokenizer(char8S,",");
              while(stok.hasMoreTokens() ){
                String sectkeyS = stok.nextToken();
                sectkeyS = sectkeyS.trim();
                // The char7 prefix lines up with the course local number and the token with the
                // extension, which is how run builds its key. A key is empty only when both char7
                // and the token are empty.
                sectkeyS = char7S + sectkeyS;
                if(!sectkeyS.equals("")){
                  rHM.put(schoolS + gradeS + sectkeyS, rrec);
                }
              }
            }
  
            //checks second
            if(!char9S.equals("")){
              stok = new PCLPamsTokenizer(char9S, ",");
              while(stok.hasMoreTokens()){
                String sectkeyS = stok.nextToken();
                sectkeyS = sectkeyS.trim();
                sectkeyS = char7S + sectkeyS;
                if(!sectkeyS.equals("")){
                  rHM.put(schoolS + gradeS + sectkeyS, rrec);
                }
              }
            }
  
            //section last
            if(!char0S.equals("")){
              stok = new PCLPamsTokenizer(char0S, ",");
              while(stok.hasMoreTokens()){
                String sectkeyS = stok.nextToken();
                sectkeyS = sectkeyS.trim();
                sectkeyS = char7S + sectkeyS;
                if(!sectkeyS.equals("")){
                  rHM.put(schoolS + gradeS + sectkeyS, rrec);
                }
              }
            }

          }//end of assuring we have the std grade
          
        }//end of looping through records
      }
      
    }catch(Exception rreso){
      rreso.printStackTrace();
    }//end of catching error getting resources into the hash map


    return rHM;
  }//end of getResourceForYear





  /**
   * Loads every stu0001 row for the year and district, keyed by stschool + stchar4, with name,
   * student id number and grade in fixed vector positions. inschS is not used in the query. The
   * school part is not padded here, so run's three-digit school lookup only matches schools stored
   * in that same form.
   */
  HashMap getStudentInfo(String inyrS, String inschS){
    HashMap rHM = new HashMap();

    try{

      ResultSet stuRS = null;
      PreparedStatement stuPS = null;
      try{
        // Sorting by stldate descending, together with the containsKey check below, keeps the row
        // with the latest stldate when one school/student key appears more than once.
        String stuS = "select stschool,stsidno,stlname,stfname,stmidname,stgrade,stchar4 ";
        stuS = stuS + "from stu0001 where styear=? and stdistrict=? ";
        stuS = stuS + "order by stldate desc";
        stuPS = dlink.prepareStatement(stuS,false);
        stuPS.setString(1,inyrS);
        stuPS.setString(2,districtS);
        stuRS = stuPS.executeQuery();
      }catch(Exception getcurrstuinfo){
        System.out.println("exception getcurrstuinfo is:  " + getcurrstuinfo.toString());

      }//end of catching error getting current student info

      try{
      // If the query failed, stuRS is null and an empty map is returned.
      if(stuRS != null){
        stuRS.beforeFirst();
        while(stuRS.next()){
          String schoolS = StringUtil.scrub(stuRS.getString("stschool"));
          String stuidS = stuRS.getString("stchar4");
          String stlnameS = stuRS.getString("stlname");
          String stfnameS = stuRS.getString("stfname");
          String stmnameS = stuRS.getString("stmidname");
          String stsidnoS = stuRS.getString("stsidno");
          String stgradeS = stuRS.getString("stgrade");

          if(stuidS == null){
            stuidS = "";
          }
          stuidS = stuidS.trim();

          if(stlnameS == null){
            stlnameS = "";
          }
          stlnameS = stlnameS.trim();

          if(stfnameS == null){
            stfnameS = "";
          }
          stfnameS = stfnameS.trim();

          if(stmnameS == null){
            stmnameS = "";
          }
          stmnameS = stmnameS.trim();

          if(stsidnoS == null){
            stsidnoS = "";
          }
          stsidnoS = stsidnoS.trim();

          if(stgradeS == null){
            stgradeS = "";
          }
          stgradeS = stgradeS.trim();
          
          // The first row seen for a key wins. Because of the sort, that is the most recent
          // stldate.
          if(!rHM.containsKey(schoolS + stuidS) ){
            Vector tV = new Vector(1,1);
            tV.addElement(stlnameS);
            tV.addElement(stfnameS);
            tV.addElement(stmnameS);
            tV.addElement(stsidnoS);
            tV.addElement(stgradeS);

            rHM.put(schoolS + stuidS,(Vector)tV.clone());
            tV = null;
          }

        }
      }
      }catch(Exception locsturecerr){
        locsturecerr.printStackTrace();
      }//end of catching error getting info on student record
    
    stuRS = null;
    stuPS = null;

    }catch(Exception ginfo){
      ginfo.printStackTrace();
    }//end of catching error looping through students in year/school
  
    return rHM;
  }//end of getStudentInfo
  


}
