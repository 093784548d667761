/*
 * Reads a fixed-width student schedule text file line by line and writes its schedule areas as
 * rows of the schedconcordia table for the year in curryrS. The constructor opens the connection
 * and builds the data link and the utility helper, then runs performInserts. performInserts clears
 * that year's rows, or creates the table when the count query reports it does not exist, and then
 * reads the first line. It loops over every line, making up to fifteen insert attempts per line
 * whose school number is not blank. Names, grade and student ID come from a map that getStuInfo
 * builds once from stu0001, keyed by SSN. showcurrtime timestamps bracket the run, and counts are
 * printed at the end.
 */
package pams.conv;

import PamsCoreLib.misc.PCLDataLink;
import com.belbetec.PamsDataTypes.Util.StringUtil;
import PamsCoreLib.misc.miscJPAMSUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Vector;

/**
 * <p>Title: scConcordiaConversionCreateTmpSchedDBase.java</p>
 * <p>Description: Class to import a Concordia schedule file into the temp dbase 'schedconcordia'.</p>
 */
public class scConcordiaConversionCreateTmpSchedDBase {

   /**
    * Set by get_Connection and wrapped by both dlink and mutil, so it must be assigned before
    * either helper is built.
    */
   Connection databaseConnection = null;
   /**
    * Every query, update and prepared statement in this class goes through this link;
    * get_Connection builds one and the constructor builds another over the same connection.
    */
   PCLDataLink dlink = null;
   /**
    * Only its trimData is used, applied to the student ID, class period and school number with
    * lengths 9, 2 and 7, which match those columns' widths.
    */
   miscJPAMSUtils mutil = null;



  Vector lastsectsusedV = new Vector(1,1);

  /**
   * Holds the current input line only; each read replaces it with a new buffer. At end of file,
   * appending the null from readLine leaves the text "null" in it.
   */
  StringBuffer scheduleimportFile = new StringBuffer();
  /**
   * Written to scyear on every row and used to filter the delete, the before and after counts and
   * the stu0001 lookup; four characters fits scyear character(4).
   */
  String curryrS = "0910";
  /**
   * Filters the stu0001 lookup and is written unchanged as scdistrict on every inserted row.
   */
  String districtS = "015";

  String startedtimeS = "";  // time process starts
  String outtimeS = "";      // currtime for display
  /**
   * Set by showcurrtime(false) when the run finishes.
   */
  String endtimeS = "";

  /**
   * Fixed input location; performInserts prints a message and returns without reading when no file
   * exists here.
   */
  String path =  "/docs/Conversion/concordia/STD00910.txt";


  /**
   * <p>Title: scConcordiaConversionCreateTmpSchedDBase</p>
   * <p>Description: Constructor</p>
   */
   public scConcordiaConversionCreateTmpSchedDBase() {
     // The whole import runs from the constructor, so creating an instance performs it; each
     // failure is printed rather than thrown.
     try {
           // Must run first: both helpers below wrap the connection it sets.
           get_Connection();
      	   try {
        	 dlink = new PCLDataLink(databaseConnection);

           } catch (Exception setdl) {
        	setdl.printStackTrace();
           }
           try {
        	mutil = new miscJPAMSUtils(databaseConnection);
           } catch (Exception setmu) {
            setmu.printStackTrace();
           }
           // Runs synchronously and only after dlink and mutil exist, since it uses both of them.
           performInserts();
         } catch (Exception schedconvertconsterr) {
    	   schedconvertconsterr.printStackTrace();
         }

   }


   /*  show the current time and save it as start or end time
   */
   void showcurrtime(boolean savestarttimeBool) {
      // The outer try catches anything thrown by the trimming and printing; the inner one only
      // guards the formatting.
      try {
         try {
           String dateformat = " EEE, MMM d, yyyy";
           String timeformat = " hh:mm ss aa ";
           outtimeS = "";
          SimpleDateFormat dateform = new SimpleDateFormat();
          GregorianCalendar realDate = null;
          realDate = new GregorianCalendar();
          // Only the time pattern is applied, so outtimeS looks like "02:15 07 PM": hours and
          // minutes, then seconds, then the AM/PM marker.
          dateform.applyPattern(timeformat);
          outtimeS = dateform.format(realDate.getTime());
        } catch (Exception settimeerr) {
      		settimeerr.printStackTrace();
        }
        if (outtimeS == null) {outtimeS = "";}
        outtimeS = outtimeS.trim();
        System.out.println("");
        System.out.println("====================================================");
        System.out.println("===== CURRENT TIME: 'outtimeS' IS:  "+outtimeS+"  =======");
        System.out.println("====================================================");
        System.out.println("");

        // The flag picks which field gets the time: true for the start of the run, false for the
        // end.
        if (savestarttimeBool) {  startedtimeS = outtimeS;}
        else                   {  endtimeS = outtimeS;}

     } catch (Exception showcurrtimeerr) {
        showcurrtimeerr.printStackTrace();

     }

   }


   /**
    * <p>Title: scConcordiaConversionCreateTmpSchedDBase</p>
    * <p>Description: Releases the fields</p>
    */
     void closeAll() {
         // Drops the references held by the fields; after this call the year, district and buffer
         // are null, so the import methods must not be run again on this instance.
         try {
              System.out.println("in method closeAll of scConcordiaConversionCreateTmpSchedDBase");

              lastsectsusedV = null;

              scheduleimportFile = null;
              curryrS = null;
              districtS = null;

              startedtimeS = null;
              outtimeS = null;
              endtimeS = null;

          } catch (Exception closeallerr) {
            closeallerr.printStackTrace();

         }

     }



 /**
  * Runs the import in order: prepare the table, open the file and check its first line, load
  * student info, then loop over lines inserting one row per schedule area. Every failure is
  * printed; the early returns are for a table that cannot be checked or created, a missing file or
  * an empty first line, and an insert statement that cannot be prepared.
  */
 void performInserts() {

  try {
	  ResultSet tRS = null;
	  PreparedStatement tPS = null;
	  String testS = "";

	  try {
	      // The count query also tests whether the table exists: when it is missing, the exception
	      // text contains "does not exist" and the catch below creates the table.
	      testS = "select count(1) as cnt from schedconcordia where scyear='"+ curryrS + "'";
	      tPS = dlink.prepareStatement(testS, false);
	      tRS = tPS.executeQuery();
	      if (tRS != null) {
	    	if (tRS.first()) {
	          System.out.println("Old count of TMP schedconcordia dbase for year "+curryrS+" is:  "+tRS.getString("cnt"));
	        }
          }
	      try {
	        System.out.println("DELETING FROM SCHEDCONCORDIA WHERE YEAR (scyear) IS:  "+curryrS);
	        // Removes only this year's rows, so a rerun replaces that year's data instead of
	        // adding duplicates; a failed delete is printed and the import still goes on.
	        dlink.executeUpdate("delete from schedconcordia where scyear='"+ curryrS + "'", false);
	      } catch (Exception trunc) {
	    	trunc.printStackTrace();
	      }
	  } catch (Exception testcreatedbase) {

	        // Any failure other than a missing table ends the method before the file is opened.
	        if (testcreatedbase.toString().indexOf("does not exist",0) > -1) {
	          // table is missing, create it
	          try {
	              // recnum is a SERIAL key, so the insert statement leaves it out and the database
	              // numbers the rows; each other column width matches the field lengths taken from
	              // the file.
	              String createS = "CREATE TABLE schedconcordia (recnum SERIAL PRIMARY KEY"+
	                    ",scssn character(9)"+
	                    ",scsidno character(9)"+
	                    ",sclname character(25)"+
	                    ",scfsname character(25)"+
	                    ",scmidname character(25)"+

	                    ",scstugdlvl character(2)"+
	                    ",scclasspd character(2)"+
	                    ",scsemesterbyte1 character(1)"+
	                    ",scsemesterbyte2 character(1)"+
	                    ",scschoolnum character(7)"+

	                    ",scyear character(4)"+
	                    ",scdistrict character(15)"+
	                    ",scstatecode character(6)"+
	                    ",sccourseextension character(2)"+
	                    ",scteacher character(4)"+

	                    ",scroom character(4)"+
	                    ",scinstrsetting character(2)"+
	                    ",scinstrdaysperweekbyte1 character(1)"+
	                    ",scinstrdaysperweekbyte2 character(1)";
	              createS += " );";

	              PreparedStatement tps = dlink.prepareStatement(createS,false);
	              tps.executeUpdate();
	           } catch (Exception createdbaseerr) {
	              createdbaseerr.printStackTrace();
	              System.out.println("in performInserts, exception 'createdbaseerr' is:  "+createdbaseerr.toString());
	              return;
	           }
	         } else {
	          System.out.println("in performInserts, exception 'testcreatedbase' is:  "+testcreatedbase.toString());
	          return;
	         }


	    }//end catch

	    try {
	      // Errors from closing are swallowed on purpose so they cannot stop the import.
	      tRS.close();
	      tRS = null;
	    } catch (Exception closetRS) {

	    } //end catch

	    FileReader schedFR = null;
	    BufferedReader schedBR = null;


	    File defaultFile = null;

	    try {
	      // Records the start time before the file is opened.
	      showcurrtime(true);

	      defaultFile = new File(path);

	      if (defaultFile.exists() == false) {
	          System.out.println("Unable to find the CONCORDIA conversion file");
	          System.out.println("  was looking for conversion file:  "+path);
	          System.out.println("Unable to continue");
	          return;
	      }

	      schedFR = new FileReader(defaultFile);
	      schedBR = new BufferedReader(schedFR);
	      scheduleimportFile = new StringBuffer();
	      // On an empty file readLine returns null and StringBuffer.append writes the text "null",
	      // so the buffer is never empty at this point for that case.
	      scheduleimportFile.append(schedBR.readLine());


	      boolean norecsBool = false;

	      String nulltest1S = "";

	      try {
	        // Throws when the first line is empty, which marks the file as having no records.
	        nulltest1S = scheduleimportFile.substring(0,1);
	      } catch (Exception testendoffile) {
	        testendoffile.printStackTrace();
	        System.out.println("exception testendoffile is:  "+testendoffile.toString());
	        norecsBool = true;
	      }
	      if (norecsBool == false) {
	          if (nulltest1S == null) { nulltest1S = "";}
	          nulltest1S = nulltest1S.trim();
	          if (nulltest1S.equals("null")) { norecsBool = true;}
	      }

	      // Closes the readers and returns when the first line gave no data.
	      if (scheduleimportFile == null || scheduleimportFile.length() < 1 || norecsBool) {

	          defaultFile = null;
	          try {
	            schedFR.close();
	            schedFR = null;
	          } catch (Exception closeinput) {}
	          try {
	            schedBR.close();
	            schedBR = null;
	          } catch (Exception closeinput2) {}
	          try {
	            scheduleimportFile = null;
	          } catch (Exception closescheduleimportFile) {}


	          System.out.println("No records were found in conversion file:  "+path);
	          return;
	      }
	    } catch (Exception createdbasethreaderr) {
	        createdbasethreaderr.printStackTrace();
	        System.out.println("in scConcordiaConversionCreateTmpSchedDBase.java, exception 'createdbasethreaderr' is:  "+createdbasethreaderr.toString());
	    } //end catch

	    int recNumI = 0;


	    // Loaded once for the whole run; each value is a vector of last name, first name, middle
	    // name, grade, student ID and school, in that order.
	    HashMap stuinfoHM = getStuInfo();

	    boolean infoFoundBool = true;

	    // initialize fields from importFile
	    String stussnS = "";
	    String stusidnoS = "";
	    String lnameS = "";
	    String fnameS = "";
	    String midnameS = "";

	    String stugdS = "";

	    String sectionS = "";
	    String schedcpS = "";
	    String sembyte1S = "";
	    String sembyte2S = "";
	    String schedschnumS = "";

	    String fileyrS = "";
	    // The district is never read from the file; every row gets districtS.
	    String scheddistS = districtS;
	    String statecodeS = "";
	    String courseextS = "";
	    String teacherS = "";

	    String roomS = "";
	    String instsettingS = "";
	    String instdaysbyte1S = "";
	    String instdaysbyte2S = "";

	    // field offsets within a record (for the first schedule area)
	    int stussnndxI = 5;
	    // These offsets are for schedule area 1; each later area lies 132 characters further on,
	    // so the class period of area 2 starts at 2577+132=2709 and that of area 15 at
	    // 2577+14*132=4425.
	    int schedcpndxI = 2577;
	    int semb1ndxI = 2595;
	    int semb2ndxI = 2596;
	    // The school number is the two characters at offsets 2 and 3, and the SSN the nine
	    // characters at offsets 5 to 13.
	    int schedschnumndxI = 2;

	    int statecodendxI = 2579;
	    int coursesubndxI = 2581;
	    int courseextndxI = 2585;
	    int teacherndxI =  2587;
	    int roomndxI = 2591;
	    int instsettingndxI =  2680;

	    int instdayb1ndxI = 2682;
	    int instdayb2ndxI =  2683;

	    int stussnlenI = 9;
	    int schedcplenI = 2;
	    int semb1lenI = 1;
	    int semb2lenI = 1;
	    int schedschnumlenI = 2;

	    int statecodelenI = 6;
	    int coursesublenI = 4;
	    int courseextlenI = 2;
	    int teacherlenI = 4;
	    int roomlenI = 4;
	    int instsettinglenI = 2;
	    int instdayb1lenI = 1;
	    int instdayb2lenI = 1;

	    // Nineteen placeholders, bound below in the same order as this column list.
	    String insS ="insert into schedconcordia (scssn,scsidno,sclname,scfsname,scmidname"+
	                 " ,scstugdlvl,scclasspd"+
	                 " ,scsemesterbyte1,scsemesterbyte2,scschoolnum"+
	                 ",scyear,scdistrict,scstatecode,sccourseextension,scteacher"+
	                 " ,scroom,scinstrsetting,scinstrdaysperweekbyte1,scinstrdaysperweekbyte2)"+
	                 "values (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";

	    PreparedStatement inPS = null;
	    try {
	       // Prepared once and reused for every row; if it cannot be prepared, nothing is
	       // inserted.
	       inPS = dlink.prepareStatement(insS,false);
	    } catch (Exception setprepstmterr) {
	      setprepstmterr.printStackTrace();
	      System.out.println("in thread to create/populate schedconcordia dbase");
	      System.out.println("was trying to create the default prepared statement, exception 'setprepstmterr' is:  "+setprepstmterr.toString());
	      return;
	    }
	    StringUtil sutil = new StringUtil();

	    boolean insertmadeBool = false;
	    // Distinct SSNs with at least one successful insert, counted for the final report;
	    // contains scans the whole vector each time.
	    Vector ssnsinsertedV = new Vector(1,1);
	    // LOOP:  Process the records
	    // each record holds 15 schedule areas, setarealenI characters apart
	    int setarealenI = 132;
	    // Stays 0 while area 1 is read and is 132 from area 2 on, so the first pass keeps the base
	    // offsets.
	    int arealenI = 0;
	    int counter = 0;
	    boolean lenerrBool = false;
	    // Each pass processes the line already in the buffer and then reads the next one; the loop
	    // ends when that read fails, hits end of file or gets a blank line.
	    do {
	      recNumI++;

	      System.out.println("Converting record:  "+recNumI);


	      if (scheduleimportFile != null && scheduleimportFile.equals("") == false) {

	      int importLenI = scheduleimportFile.length();


	      // The area loop below advances these offsets cumulatively, so they must be reset for
	      // each line; without this, the second line would start reading where the first line's
	      // area 15 ended.
	      stussnndxI=5;
	      schedcpndxI = 2577;
	      semb1ndxI = 2595;
	      semb2ndxI = 2596;
	      schedschnumndxI = 2;
	      statecodendxI = 2579;
	      coursesubndxI = 2581;
	      courseextndxI = 2585;
	      teacherndxI =  2587;
	      roomndxI = 2591;
	      instsettingndxI =  2680;
	      instdayb1ndxI = 2682;
	      instdayb2ndxI =  2683;

	      // Cleared so that no value from the previous line leaks into this one when a field is
	      // missing.
	      stussnS = "";
	      stusidnoS = "";
	      lnameS = "";
	      fnameS = "";
	      midnameS = "";
	      stugdS = "";
	      schedcpS = "";
	      sembyte1S = "";
	      sembyte2S = "";
	      schedschnumS = "";
	      fileyrS = "";
	      scheddistS = districtS;
	      statecodeS = "";
	      courseextS = "";
	      teacherS = "";
	      roomS = "";
	      instsettingS = "";
	      instdaysbyte1S = "";
	      instdaysbyte2S = "";

	        // GET DATA FIELDS
	        try {
	          // A line too short for the SSN throws here; the stack trace is printed and the SSN
	          // stays "".
	          stussnS = scheduleimportFile.substring(stussnndxI,(stussnndxI+stussnlenI));
	        } catch (Exception getschedssn) {
	          getschedssn.printStackTrace();
	        }
	        stussnS = stussnS.trim();
	        stussnS = StringUtil.scrub(stussnS);
	        if (stussnS.equals("123456789")) {
	          System.out.println("stopping on 123456789");
	        }


	        try {
	          schedschnumS = scheduleimportFile.substring(schedschnumndxI,(schedschnumndxI
	                                +schedschnumlenI));
	        } catch (Exception getschedssn) {
	          getschedssn.printStackTrace();
	        }
	        schedschnumS = schedschnumS.trim();
	        schedschnumS = StringUtil.scrub(schedschnumS);

	        // Left-pads to three characters, so "7" becomes "007" and "12" becomes "012"; a blank
	        // number stays blank and the line's areas are skipped below.
	        if (schedschnumS.equals("") == false) {
	            if (schedschnumS.length() < 3) {
	                do {
	                  schedschnumS = "0"+schedschnumS;
	                } while (schedschnumS.length() < 3);
	            }
	        }



	        try {
	          Vector stuinfoV = new Vector(1,1);
	          // An SSN missing from the map leaves the names and student ID blank and sets the
	          // grade to "-2".
	          if (stuinfoHM.containsKey(stussnS)) {
	            stuinfoV = (Vector) stuinfoHM.get(stussnS);
	            if (stuinfoV == null) {stuinfoV = new Vector(1,1);}
	            // Indexes follow the order in which getStuInfo fills the vector; element 5, the
	            // school, is not read here.
	            if (stuinfoV.size() > 0) {
	              lnameS = stuinfoV.elementAt(0).toString();
	              fnameS = stuinfoV.elementAt(1).toString();
	              midnameS = stuinfoV.elementAt(2).toString();
	              stugdS = stuinfoV.elementAt(3).toString();
	              stusidnoS = stuinfoV.elementAt(4).toString();

	              lnameS = StringUtil.scrub(lnameS);
	              fnameS = StringUtil.scrub(fnameS);
	              midnameS = StringUtil.scrub(midnameS);
	              stugdS = StringUtil.scrub(stugdS);
	              stusidnoS = StringUtil.scrub(stusidnoS);

	            }
	          } else {
	            System.out.println("DID NOT FIND STU0001 RECORD FOR SSN: "+stussnS);
	            stugdS = "-2";
	          }
	        } catch (Exception getstud) {
	          getstud.printStackTrace();
	        }



            // A blank school number means no rows for this line, but the next line is still read.
            if (schedschnumS.equals("") == false) {

	        arealenI = 0;
	        // Runs sI from 1 to 15, one pass per schedule area; for example, the teacher in area 3
	        // is read at 2587+2*132=2851.
	        for (int sI=1; sI<16; sI++) {
	          if (sI > 1) {arealenI = setarealenI;}
	          schedcpndxI+=arealenI;
	          semb1ndxI+=arealenI;
	          semb2ndxI+=arealenI;
	          statecodendxI+=arealenI;
	          coursesubndxI+=arealenI;
	          courseextndxI+=arealenI;
	          teacherndxI+=arealenI;
	          roomndxI+=arealenI;
	          instsettingndxI+=arealenI;
	          instdayb1ndxI+=arealenI;
	          instdayb2ndxI+=arealenI;


	          // Reset for each area; any field that runs past the end of the line sets it.
	          lenerrBool = false;
	          schedcpS = ""; sembyte1S = ""; sembyte2S = ""; statecodeS = ""; courseextS = "";
	          teacherS = ""; roomS = ""; instsettingS = ""; instdaysbyte1S = ""; instdaysbyte2S = "";

	          try {
	            // The length check keeps substring from throwing: a short line leaves the field ""
	            // and sets the error flag instead.
	            if (scheduleimportFile.length() >= (schedcpndxI+schedcplenI)) {
	              schedcpS = scheduleimportFile.substring(schedcpndxI,(schedcpndxI+schedcplenI));
	            } else {lenerrBool = true;}
	          } catch (Exception getschedcp) {System.out.println("exception getschedcp is:  "+getschedcp.toString());}
	          schedcpS = StringUtil.scrub(schedcpS);
	          // A one-character class period is zero-padded, so "5" becomes "05"; an empty one
	          // stays empty.
	          if (schedcpS.equals("") == false) {if (schedcpS.length() < 2) {schedcpS = "0"+schedcpS;}}

	          try {
	            if (scheduleimportFile.length() >= (semb1ndxI+semb1lenI)) {
	              sembyte1S = scheduleimportFile.substring(semb1ndxI,(semb1ndxI+semb1lenI));
                } else {lenerrBool = true;}
	          } catch (Exception getval) {
	            getval.printStackTrace();
	          }
	          sembyte1S = sutil.scrub(sembyte1S);
	          try {
	            if (scheduleimportFile.length() >= (semb2ndxI+semb2lenI)) {
	              sembyte2S = scheduleimportFile.substring(semb2ndxI,(semb2ndxI+semb2lenI));
                } else {lenerrBool = true;}
	          } catch (Exception getval) {
	            getval.printStackTrace();
	          }
	          sembyte2S = sutil.scrub(sembyte2S);
	          try {
	            if (scheduleimportFile.length() >= (statecodendxI+statecodelenI)) {
	              statecodeS = scheduleimportFile.substring(statecodendxI,(statecodendxI+statecodelenI));
                } else {lenerrBool = true;}
	          } catch (Exception getval) {
	            getval.printStackTrace();
	          }
	          statecodeS = sutil.scrub(statecodeS);
	          try {
	            if (scheduleimportFile.length() >= (courseextndxI+courseextlenI)) {
	              courseextS = scheduleimportFile.substring(courseextndxI,(courseextndxI+courseextlenI));
                } else {lenerrBool = true;}
	          } catch (Exception getval) {
	            getval.printStackTrace();
	          }
	          courseextS = sutil.scrub(courseextS);
	          try {
	            if (scheduleimportFile.length() >= (teacherndxI+teacherlenI)) {
	              teacherS = scheduleimportFile.substring(teacherndxI,(teacherndxI+teacherlenI));
                } else {lenerrBool = true;}
	          } catch (Exception getval) {
	            getval.printStackTrace();
	          }
	          teacherS = sutil.scrub(teacherS);
	          try {
	            if (scheduleimportFile.length() >= (roomndxI+roomlenI)) {
	              roomS = scheduleimportFile.substring(roomndxI,(roomndxI+roomlenI));
                } else {lenerrBool = true;}
	          } catch (Exception getval) {
	            getval.printStackTrace();
	          }
	          roomS = sutil.scrub(roomS);
	          try {
	            if (scheduleimportFile.length() >= (instsettingndxI+instsettinglenI)) {
	              instsettingS = scheduleimportFile.substring(instsettingndxI,(instsettingndxI+instsettinglenI));
                } else {lenerrBool = true;}
	          } catch (Exception getval) {
	            getval.printStackTrace();
	          }
	          instsettingS = sutil.scrub(instsettingS);
	          try {
	            if (scheduleimportFile.length() >= (instdayb1ndxI+instdayb1lenI)) {
	              instdaysbyte1S = scheduleimportFile.substring(instdayb1ndxI,(instdayb1ndxI+instdayb1lenI));
                } else {lenerrBool = true;}
	          } catch (Exception getval) {
	            getval.printStackTrace();
	          }
	          instdaysbyte1S = sutil.scrub(instdaysbyte1S);
	          try {
	            if (scheduleimportFile.length() >= (instdayb2ndxI+instdayb2lenI)) {
	              instdaysbyte2S = scheduleimportFile.substring(instdayb2ndxI,(instdayb2ndxI+instdayb2lenI));
                } else {lenerrBool = true;}
	          } catch (Exception getval) {
	            getval.printStackTrace();
	          }
	          instdaysbyte2S = sutil.scrub(instdaysbyte2S);

	          stusidnoS = mutil.trimData(stusidnoS,9);
	          schedcpS = mutil.trimData(schedcpS,2);
	          schedschnumS = mutil.trimData(schedschnumS,7);
	          // The row is still inserted, but its student ID column carries "LEN ERROR" to mark
	          // that this area was cut short.
	          if (lenerrBool) {
	              stusidnoS = "LEN ERROR";
	          }

	          try {
	              // Grades above 12 become "-1", so "13" gives "-1" while "09" parses to 9 and is
	              // kept; "-2" parses and is kept; a non-numeric grade throws, is printed and is
	              // left unchanged.
	              if (stugdS.equals("") == false) {
	                  int gdI = Integer.parseInt(stugdS);
	                  if (gdI > 12) {
	                    stugdS = "-1";
	                  }
	              }
	          } catch (Exception convgd) {convgd.printStackTrace();}

	          try {
	            // Parameter positions follow the column list in insS; curryrS and scheddistS are
	            // the same for every row.
	            inPS.setString(1,stussnS);
	            inPS.setString(2,stusidnoS);
	            inPS.setString(3,lnameS);
	            inPS.setString(4,fnameS);
	            inPS.setString(5,midnameS);
	            inPS.setString(6,stugdS);
	            inPS.setString(7,schedcpS);
	            inPS.setString(8,sembyte1S);
	            inPS.setString(9,sembyte2S);
	            inPS.setString(10,schedschnumS);
	            inPS.setString(11,curryrS);
	            inPS.setString(12,scheddistS);
	            inPS.setString(13,statecodeS);
	            inPS.setString(14,courseextS);
	            inPS.setString(15,teacherS);
	            inPS.setString(16,roomS);
	            inPS.setString(17,instsettingS);
	            inPS.setString(18,instdaysbyte1S);
	            inPS.setString(19,instdaysbyte2S);

	            inPS.executeUpdate();
	            // Set after the first successful insert; it decides whether the final counts are
	            // printed.
	            insertmadeBool = true;
	            if (ssnsinsertedV.contains(stussnS) == false) {
	              ssnsinsertedV.addElement(stussnS);
	            }

	          } catch (Exception insertnewrec) {
	            // A failed insert only affects this area; the record number is printed and the
	            // loop moves on to the next area.
	            System.out.println();
	            System.out.println("FOUND ERROR IN FILE RECORD:  "+recNumI+";  SEE BELOW FOR ERROR");
	            System.out.println();
	            insertnewrec.printStackTrace();
	            System.out.println("exception insertnewrec is:  "+insertnewrec.toString());
	          }


	        }
            }



	           // get the next record
	           infoFoundBool = true;
	           // A new buffer is used so the next line is not appended to the previous one.
	           scheduleimportFile = new StringBuffer();

	           try {
	             scheduleimportFile.append(schedBR.readLine());
	          } catch (Exception readnextline) {
	             readnextline.printStackTrace();
	             System.out.println("exception readnextline is:  "+readnextline);
	             // A read error ends the loop after the current line.
	             infoFoundBool = false;
	          }

	          if (infoFoundBool) {
	            String nulltestS = "";

	            try {
	              // Throws on an empty line, which also ends the loop.
	              nulltestS = scheduleimportFile.substring(0,1);
	            } catch (Exception testendoffile) {
	                testendoffile.printStackTrace();
	                System.out.println("exception testendoffile is:  "+testendoffile.toString());
	                infoFoundBool = false;
	            }
	            if (infoFoundBool) {
	               // At end of file readLine gives null, which append turns into the whole line
	               // "null"; a blank line gives "". Either way the loop stops.
	               if (scheduleimportFile.toString().trim().equals("") || scheduleimportFile.toString().equals("null")) { infoFoundBool = false;}
                   else
                   {
	                  if (scheduleimportFile == null || scheduleimportFile.length() < 1) { infoFoundBool = false;}
                   }
	            }
	          }

	      }

	    } while (infoFoundBool);

	    // The count covers the whole year in the table, which after the delete means this run's
	    // rows.
	    if (insertmadeBool) {
	            ResultSet cRS;
	            try {
	              cRS = dlink.executeQuery("select count(1) as cnt from schedconcordia where scyear='"+curryrS+"'",false);
	              if (cRS != null) {
	                if (cRS.first()) {
	                  System.out.println("NUMBER OF SCHEDCONCORDIA RECORDS CREATED FOR YEAR "+curryrS+" IS:  "+cRS.getString("cnt"));
	                }
                  }
	              System.out.println("NUMBER OF SSNs INSERTED:  "+ssnsinsertedV.size());
	              cRS = null;
	            } catch (Exception dispcnt) {
	              dispcnt.printStackTrace();

	            }
	    } else {
	      // With no inserts there are no counts to show, so only the time and a notice are
	      // printed.
	      showcurrtime(false);
	      System.out.println("Program did NOT insert any new student schedule records.into temp dbase schedconcordia for year "+curryrS);
	    }

	    // Records the end time of the run.
	    showcurrtime(false);

	    return;

  } catch (Exception pins) {
     // Catches anything not handled inside, so the constructor never sees an exception from here.
     pins.printStackTrace();
     System.out.println("in method 'performInserts' of scConcordiaConversionCreateTmpSchedDBase");
     System.out.println("PROBLEM FOUND WHILE PROCESSING THE CONCORDIA FILE");

  }

 }



 /* reads student info from stu0001, keyed by SSN */
   HashMap getStuInfo() {

         // Builds the SSN map used to fill names, grade and student ID on each schedule row; on
         // any error the rows read so far are returned, and an empty result gives an empty map.
         HashMap retHM = new HashMap();
         try {
             // DISTINCT applies to all seven columns, so one SSN can come back in several rows,
             // for example with two schools; each put replaces the earlier one, so the last row
             // read wins.
             String selS = "select distinct stssn,stlname,stfname,stmidname,stgrade,stsidno,stschool from stu0001 where styear=? and stdistrict=?";
             PreparedStatement sPS = dlink.prepareStatement(selS,false);
             sPS.setString(1,curryrS);
             sPS.setString(2,districtS);
             ResultSet sRS = sPS.executeQuery();
             if (sRS != null) {

                if (sRS.first()) {
                   Vector stuinfoV = new Vector(1,1);
                   do {
                        String stssnS = sRS.getString("stssn");
                        String lnameS = sRS.getString("stlname");
                        String fnameS = sRS.getString("stfname");
                        String midnameS = sRS.getString("stmidname");
                        String gdS = sRS.getString("stgrade");

                        String sidnoS = sRS.getString("stsidno");
                        String schoolS = sRS.getString("stschool");

                        if (stssnS == null) {stssnS = "";}
                        stssnS = stssnS.trim();

                        // sanity check
                        if (stssnS.equals("") == false) {

                            if (lnameS == null) {lnameS = "";}
                            lnameS = lnameS.trim();
                            if (fnameS == null) {fnameS = "";}
                            fnameS = fnameS.trim();
                            if (midnameS == null) {midnameS = "";}
                            midnameS = midnameS.trim();
                            if (gdS == null) {gdS = "";}
                            gdS = gdS.trim();
                            // A one-digit grade is zero-padded, so "9" becomes "09"; a blank grade
                            // stays blank.
                            if (gdS.equals("") == false) {if (gdS.length() < 2) {gdS = "0"+gdS;}}
                            if (sidnoS == null) {sidnoS = "";}
                            sidnoS = sidnoS.trim();
                            if (schoolS == null) {schoolS = "";}
                            schoolS = schoolS.trim();


                            // Students without a student ID are left out of the map, so their
                            // schedule rows get grade "-2" and blank names.
                            if (sidnoS.equals("") == false) {

                                  // A new vector for each student keeps the map values from
                                  // sharing one list.
                                  stuinfoV = new Vector(1,1);

                                  stuinfoV.addElement(lnameS);
                                  stuinfoV.addElement(fnameS);
                                  stuinfoV.addElement(midnameS);
                                  stuinfoV.addElement(gdS);
                                  stuinfoV.addElement(sidnoS);
                                  stuinfoV.addElement(schoolS);


                                  retHM.put(stssnS,stuinfoV);

                            }
                        }
                   } while (sRS.next());
                   stuinfoV = null;
                   sRS = null;

                }

             }

         } catch (Exception stuinfo) {stuinfo.printStackTrace();}
         if (retHM == null) {retHM = new HashMap();}

         return retHM;
   }

/**
 * Strips one leading apostrophe: "'AB" gives "AB", "'" gives "" and "AB" is returned unchanged; a
 * null argument throws NullPointerException at startsWith.
 */
String removeInvalid(String instrS) {

  String rStr = instrS;

  if (rStr.startsWith("'")) {
    if (rStr.length() <= 1) { return ""; }
    rStr = rStr.substring(1);
  }

  return rStr;

}



  /**
   * Sets databaseConnection from pams.Master.getDRIVERCOConnection() and builds dlink over it;
   * errors are only printed, so the field can stay null.
   */
  void get_Connection()
  {
    try
    {
          // Loading the class registers the PostgreSQL JDBC driver with DriverManager.
          Class.forName("org.postgresql.Driver");
          String sourceURL;
          String strUser;
          String strPassword;
          sourceURL = "jdbc:postgresql://192.168.1.252:5432/mlmconcordia";
          strUser = "postgres";
          strPassword = "<db-password>";

          databaseConnection = pams.Master.getDRIVERCOConnection();

            dlink = new PCLDataLink(databaseConnection);


        String checkS = "select recnum from courses where coschool=? "+
                        " and cocorlocal=? "+
                        " and cogdfrom=? "+
                        " and cocredit = ?"+
                        " and cocomm=?";


    }  catch (ClassNotFoundException cnfe)
    {  cnfe.printStackTrace();
    }
    catch (Exception exc) {
      exc.printStackTrace();
    }
  }



 /**
  * Building the instance runs the whole import; the object is not used afterwards.
  */
 public static void main(String[] args) {
   scConcordiaConversionCreateTmpSchedDBase scConcordiaConversionCreateTmpSchedDBase1 = new scConcordiaConversionCreateTmpSchedDBase();
 }


/* ========================================================================= */
  String getVersion() {

    // Returns a fixed label string.
    return "v07.23.10.1 MLM";

  }
/* ========================================================================= */


}
