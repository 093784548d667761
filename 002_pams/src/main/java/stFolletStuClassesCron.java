/*
 * Exports current-semester student class enrollments as a quoted CSV file, one file per run. The
 * constructor does all the setup in order: it gets a database connection, works out today's date
 * and the school year, loads the school codes and the per-grade schedule types, and reads the
 * output directory from a config file. Only if a connection exists does it start a worker thread
 * that writes the file. For each student schedule row, that thread asks getCurrentSemester, which
 * reads schedTypesV and currDateS from the constructor, whether the row belongs to the current
 * grading term.
 */
import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.PrintStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;
import java.util.Vector;

import javax.swing.JList;

import pams.misc.Functions;
import pams.misc.GetCurrYear;

public class stFolletStuClassesCron
{
  /**
   * Filled from GetCurrYear in the constructor, then bound as the year parameter in every query.
   * If it stays empty, those queries match only rows whose year column is an empty string.
   */
  public String Year = "";//global used throughout program
  public String District = "";
  public String Term = "";
  /**
   * Today's date in MM/dd/yyyy form. Both the semester date-range checks and the enrollment-date
   * filter in the export compare against it.
   */
  public String currDateS = "";
  public String filenameS = "mcs_classes.csv";
  public String exportpathS = "";
  /**
   * Path of a config file whose first line names the output directory, not the file itself.
   */
  public String exporttopathS = "/usr/local/java/destiny_config.txt";
  JList schoolList;
  Vector schedTypesV;
  Vector schoolsV;
  /**
   * Set to false when the output file cannot be opened. The export's row loop checks it on every
   * step and stops reading rows once it is false.
   */
  StringBuffer captureFile;
  StringBuffer exportBuffer;
  Thread sidThread = null;
  boolean threadOpen = true;
  /**
   * Set only when getting the connection throws. It makes the constructor skip the export even if
   * con happens to be non-null.
   */
  boolean criticalErrBool = false;
  Connection con;
  /**
   * Entry point for the scheduled run. Building the object performs the whole job, so nothing else
   * needs to be called.
   */
  public static void main (String args[])
  {
    try
    {
      System.out.println("STARTING MAIN stFolletStuClassesCron program");
      System.out.println("VERSION IS:  v03.24.10.1");
      // The constructor returns once the worker thread has started. The JVM stays alive until that
      // non-daemon thread finishes writing.
      new stFolletStuClassesCron();
    }//end of try
    catch (Exception startA3interfaceerr)
    {
      System.out.println("");
      System.out.println("in 'main' of seA3InterfaceAuto.java"+", exception 'startA3interfaceerr' is:  "+startA3interfaceerr.toString());
    }
  }//end of main method
  public stFolletStuClassesCron()
  {
  	try
  	{
    	Class.forName("org.postgresql.Driver");
    	String url = "jdbc:postgresql://localhost/pams";
    	// The connection comes from pams.Master. It is shared by the constructor's lookups and by
    	// the worker thread.
    	con = pams.Master.getDRIVERCOConnection();
    	url = null;
 		}
 		catch (Exception e)
 		{
  		System.out.println("Unable to build Connection to Database. Reason is "+e.toString());
  		// Checked before the export starts; with con null every query below throws, is caught and
  		// logged, and the lists stay empty.
  		criticalErrBool = true;
 		}
    try
    {
      // init set 'currdate' to current date.
      Calendar cal =  Calendar.getInstance(TimeZone.getDefault());
      SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
      sdf.setTimeZone(TimeZone.getDefault());
      // Formatted as MM/dd/yyyy to match the to_date(?,'MM/dd/yyyy') patterns used in the semester
      // queries.
      currDateS = sdf.format(cal.getTime());
      currDateS = currDateS.trim();
    }
    catch (Exception getcurrdate)
    {
      System.out.println("problem generating current date"+", exception 'getcurrdate' is:  "+getcurrdate.toString());
    }
    if (currDateS==null)
    {
      currDateS = "";
    }
    currDateS = currDateS.trim();
    // Any failure here is swallowed. Year is then left empty and trimmed below instead of stopping
    // the run.
    try
    {
      GetCurrYear gc = new GetCurrYear();
      Year = gc.getDate();
      gc = null;
    }
    catch (Exception e) {}
    if (Year==null)
    {
      Year = "";
    }
    Year = Year.trim();
    schoolsV = new Vector(1,1);
    // Must run after the connection is set. With con null, the call throws inside getsponsschools,
    // which logs it and returns an empty list.
    schoolsV = getsponsschools(Year);
    try
		{
  		FileReader tfr = new FileReader(exporttopathS);
  		BufferedReader tbr = new BufferedReader(tfr);
  		// Only the first line of the config file is used. It is trimmed and then has the file name
  		// appended directly.
  		exportpathS = tbr.readLine();
  		tbr = null;
  		tfr = null;
 		}
 		catch (Exception readexportpatherr)
 		{
  		System.out.println("in method 'setupProgram'"+", exception 'readexportpatherr' is:  "+readexportpatherr.toString());
  		System.out.println("path to read in output path (exporttopathS) is:  "+exporttopathS);
 		}
 		if (exportpathS==null)
 		{
  		exportpathS = "";
 		}
 		exportpathS = exportpathS.trim();
 		if (exportpathS.equals(""))
 		{
  		// An empty or unreadable config falls back to the temp directory.
  		exportpathS = "/tmp/";//set path if not set , so always should have a default of what ever the system go's to.
 		}
 		// No separator is inserted, so the config line must end with one. For example,
 		// "/data/out/" becomes "/data/out/mcs_classes.csv".
 		exportpathS = exportpathS + filenameS;
    schedTypesV = new Vector(1,1);
    // Loaded before the export starts because getCurrentSemester reads this field for every
    // exported row.
    schedTypesV = getSchedTypes(Year);
    System.out.println("");
    System.out.println("OUTPUT WILL BE WRITTEN TO:  "+exportpathS);
    System.out.println("");
    // Both checks are needed: the flag records a failed connect, and the null test covers a
    // connection call that returned nothing.
    if (criticalErrBool || con == null)
    {
      System.out.println("NO DATABASE CONNECTION, EXPORT NOT STARTED");
      return;
    }
    startTheExport();
  }//end of constructor
  /**
   * Builds a list of rows, each a Vector of school, grade-from, grade-thru and schedule type. The
   * rows come from type-03 switch records for the given year. Every grade from -1 through 12 is
   * queried separately, so a record is added once for each grade it covers. For example, a record
   * spanning 00 to 05 appears six times. Because getCurrentSemester uses the first match, these
   * repeats do not change its answer.
   */
  Vector getSchedTypes(String inyrS)
  {
    Vector stypesV = new Vector(1,1);
    try
    {
      if (inyrS==null)
      {
        inyrS = "";
      }
      inyrS = inyrS.trim();
      // to_number with mask '00' turns the two-character grade columns into numbers, so they can
      // be compared with the integer grade bound in parameters 2 and 3.
      String schedtypesqlS = "SELECT distinct swschool, swgpschedtype, swgpgdfrom, swgpgdthru FROM SWITCHES WHERE swyear=? AND (to_number(swgpgdfrom,'00') <=? AND to_number(swgpgdthru,'00') >=?) AND swrectype='03' order by swschool,swgpgdfrom, swgpgdthru";
      PreparedStatement sPS = null;
      sPS = con.prepareStatement(schedtypesqlS);
      sPS.setString(1, inyrS);
      ResultSet sRS = null;
      Vector colsV = null;
      int gdI = -1;
      //search for necessary records for each grade.
      String swschS = "";
      String gfromS = "";
      String gtoS = "";
      String typeS = "";
      // The loop covers 14 grades, -1 through 12. The year parameter is set once outside the loop
      // and reused for each query.
      while (gdI < 13)
      {
        sPS.setInt(2, gdI);
        sPS.setInt(3, gdI);
        sRS = sPS.executeQuery();
        // first() both tests for rows and positions the cursor, so the do/while reads the first
        // row before calling next().
        if ((sRS != null) && (sRS.first()))
        {
          do
          {
            swschS = sRS.getString("swschool");
            if (swschS==null)
            {
              swschS = "";
            }
            swschS = swschS.trim();
            gfromS = sRS.getString("swgpgdfrom");
            if (gfromS==null)
            {
              gfromS = "";
            }
            gfromS = gfromS.trim();
            gtoS = sRS.getString("swgpgdthru");
            if (gtoS==null)
            {
              gtoS = "";
            }
            gtoS = gtoS.trim();
            typeS = sRS.getString("swgpschedtype");
            if (typeS==null)
            {
              typeS = "";
            }
            typeS = typeS.trim();
            colsV = new Vector(1,1);
            colsV.addElement(swschS);
            colsV.addElement(gfromS);
            colsV.addElement(gtoS);
            colsV.addElement(typeS);
            stypesV.addElement(colsV);
            colsV = null;
          }
          while (sRS.next() == true);
        }
        gdI++;
      }
      try
      {
        sRS.close();
        sRS = null;
      }
      catch (Exception e) {}
      try
      {
        sPS.close();
        sPS = null;
      }
      catch (Exception e) {}
    }//end of try
    catch (Exception getschedtypes)
    {
      System.out.println("in method 'getSchedTypes'"+", exception getschedtypes is:  "+getschedtypes.toString());
    }
    if (stypesV==null)
    {
      stypesV = new Vector(1,1);
    }
    System.out.println("");
    System.out.println("sched types vector in 'getSchedTypes' is:  "+stypesV);
    System.out.println("");
    return stypesV;
  }
  /**
   * Returns the current term number as a string for a student of the given school and grade. It
   * walks the loaded schedule-type rows in school and grade order. The first row for this school
   * whose grade range contains the grade and whose type is not blank decides the method of
   * detection. Blank input, no loaded rows, or no date match all give "1".
   */
  String getCurrentSemester(String inyrS, String inschnumS, String ingdS)
  {
    try
    {
      if (inyrS==null)
      {
        inyrS = "";
      }
      inyrS = inyrS.trim();
      if (inschnumS==null)
      {
        inschnumS = "";
      }
      inschnumS = inschnumS.trim();
      if (ingdS==null)
      {
        ingdS = "";
      }
      ingdS = ingdS.trim();
      if (inyrS.equals("")||inschnumS.equals("")||ingdS.equals(""))
      {
        // Defaults to term "1" rather than failing when any key is blank.
        return "1";
      }
      String tschS = "";
      String tgdfromS = "";
      String tgdtoS = "";
      int stugdI = -22;
      int tgdfI = -22;
      int tgdtI = -22;
      try
      {
        // If conversion throws, the grade keeps -22 and is still compared against the ranges
        // below.
        stugdI = Functions.atoi(ingdS);
      }
      catch (Exception convstugdseme)
      {
        System.out.println("in method 'getCurrentSemester'"+", exception convstugdseme is:  "+convstugdseme.toString());
      }
      if ((schedTypesV==null)||(schedTypesV.size()<1))
      {
        return "1";
      }
      Vector tcolsV = null;
      String ttypeS = "";
      int tI = 0;
      while (tI < schedTypesV.size())
      {
        tcolsV = (Vector) schedTypesV.elementAt(tI);
        tschS = tcolsV.elementAt(0).toString();
        if (tschS==null)
        {
          tschS = "";
        }
        tschS = tschS.trim();
        if (tschS.equals(inschnumS))
        {
          tgdfromS = tcolsV.elementAt(1).toString();
          tgdtoS = tcolsV.elementAt(2).toString();
          if (tgdfromS==null)
          {
            tgdfromS = "";
          }
          tgdfromS = tgdfromS.trim();
          if (tgdtoS==null)
          {
            tgdtoS = "";
          }
          tgdtoS = tgdtoS.trim();
          try
          {
            tgdfI = Functions.atoi(tgdfromS);
            tgdtI = Functions.atoi(tgdtoS);
            // Example: grade "07" against a row from "06" to "08" gives 6 <= 7 <= 8, so this row's
            // schedule type is used.
            if ((stugdI >= tgdfI)&&(stugdI <= tgdtI))
            {
              ttypeS = tcolsV.elementAt(3).toString();
              if (ttypeS==null)
              {
                ttypeS = "";
              }
              ttypeS = ttypeS.trim();
              if (ttypeS.equals(""))
              {
                // The index is advanced here because continue skips the increment at the bottom of
                // the loop.
                tI++;
                continue;//since no schedule type for this grade level range.
              }
              String fromDateS = "";
              String toDateS = "";
              // Types 6 and 9 are split into two halves: periods 1–3 and 4–6 for type 6, and
              // periods 1–2 and 3–4 for type 9. The answer is "1" or "2". Any other type is tested
              // one period at a time, from 1 to 4.
              if ((ttypeS.equals("6"))||(ttypeS.equals("9")))
              {
                try
                {
                  if (ttypeS.equals("6"))
                  {
                    fromDateS = "swgp1fromdate";
                    toDateS = "swgp3thrudate";
                  }
                  else
                  {
                    fromDateS = "swgp1fromdate";
                    toDateS = "swgp2thrudate";
                  }
                  PreparedStatement sPS = null;
                  ResultSet sRS = null;
                  // Only the two column names are spliced into the SQL, and they come from fixed
                  // literals above. The school, date and grade are bound. A row is found when
                  // today lies inside the chosen date span for a type-03 record covering this
                  // grade.
                  String semtestS = "select recnum from switches where swschool=? and ("+fromDateS+" <= to_date(?,'MM/dd/yyyy') and "+toDateS+" >= to_date(?,'MM/dd/yyyy'))"+"and (to_number(swgpgdfrom, '00') <= ? and "+"to_number(swgpgdthru, '00') >= ?) and "+"swrectype = '03' ";
                  sPS = con.prepareStatement(semtestS);
                  sPS.setString(1, inschnumS);
                  sPS.setString(2, currDateS);
                  sPS.setString(3, currDateS);
                  sPS.setInt(4, stugdI);
                  sPS.setInt(5, stugdI);
                  sRS = sPS.executeQuery();
                  if ((sRS != null) && (sRS.first()))
                  {
                    try
                    {
                      sRS.close();
                      sRS = null;
                    }
                    catch (Exception e) {}
                    try
                    {
                      sPS.close();
                      sPS = null;
                    }
                    catch (Exception e) {}
                    return "1";//if semester found for first date range, return that value.
                  }
                  // The first half did not contain today, so the same query is rebuilt for the
                  // second-half columns.
                  if (ttypeS.equals("6"))
                  {
                    fromDateS = "swgp4fromdate";
                    toDateS = "swgp6thrudate";
                  }
                  else
                  {
                    fromDateS = "swgp3fromdate";
                    toDateS = "swgp4thrudate";
                  }
                  try
                  {
                    sRS.close();
                  }
                  catch (Exception e) {}
                  try
                  {
                    sPS.close();
                  }
                  catch (Exception e) {}
                  sPS = null;
                  sRS = null;
                  semtestS = "select recnum from switches where swschool=? and ("+fromDateS+" <= to_date(?,'MM/dd/yyyy') and "+toDateS+" >= to_date(?,'MM/dd/yyyy'))"+"and (to_number(swgpgdfrom, '00') <= ? and "+"to_number(swgpgdthru, '00') >= ?) and "+"swrectype = '03' ";
                  sPS = con.prepareStatement(semtestS);
                  sPS.setString(1, inschnumS);
                  sPS.setString(2, currDateS);
                  sPS.setString(3, currDateS);
                  sPS.setInt(4, stugdI);
                  sPS.setInt(5, stugdI);
                  sRS = sPS.executeQuery();
                  if ((sRS != null) && (sRS.first()))
                  {
                    try
                    {
                      sRS.close();
                      sRS = null;
                    }
                    catch (Exception e) {}
                    try
                    {
                      sPS.close();
                      sPS = null;
                    }
                    catch (Exception e) {}
                    return "2";//return 2 , since semester 2 was found.
                  }
                  try
                  {
                    sRS.close();
                    sRS = null;
                  }
                  catch (Exception e) {}
                  try
                  {
                    sPS.close();
                    sPS = null;
                  }
                  catch (Exception e) {}
                  // A two-half schedule returns here whether or not today fell in either half, so
                  // later schedule rows are never consulted.
                  return "1";//since 2 semester , default to first.
                }//end of try
                catch (Exception testsem1)
                {
                  // After a query failure here, the loop moves on to the next schedule row instead
                  // of returning.
                  System.out.println("exception testsem1 is:  "+testsem1.toString());
                }
              }
              else
              {
                int nI = 1;
                String semtestS = "";
                String currsemS = "";
                // The periods are tried in order, and the first whose dates contain today wins. If
                // none match, the outer loop continues with later schedule rows.
                while ((nI < 5)&&(true))
                {
                  if (nI == 1)
                  {
                    fromDateS = "swgp1fromdate";
                    toDateS = "swgp1thrudate";
                  }
                  else if (nI == 2)
                  {
                    fromDateS = "swgp2fromdate";
                    toDateS = "swgp2thrudate";
                  }
                  else if (nI == 3)
                  {
                    fromDateS = "swgp3fromdate";
                    toDateS = "swgp3thrudate";
                  }
                  else if (nI == 4)
                  {
                    fromDateS = "swgp4fromdate";
                    toDateS = "swgp4thrudate";
                  }
                  PreparedStatement sPS = null;
                  ResultSet sRS = null;
                  semtestS = "select recnum from switches where swschool=? and ("+fromDateS+" <= to_date(?,'MM/dd/yyyy') and "+toDateS+" >= to_date(?,'MM/dd/yyyy'))"+"and (to_number(swgpgdfrom, '00') <= ? and "+"to_number(swgpgdthru, '00') >= ?) and "+"swrectype = '03' ";
                  sPS = con.prepareStatement(semtestS);
                  sPS.setString(1, inschnumS);
                  sPS.setString(2, currDateS);
                  sPS.setString(3, currDateS);
                  sPS.setInt(4, stugdI);
                  sPS.setInt(5, stugdI);
                  currsemS = "";
                  // Holds the period number as text, for example "3" when nI is 3. This is the
                  // value compared with the schedule row's grading period in the export.
                  currsemS = currsemS + nI;
                  sRS = sPS.executeQuery();
                  if ((sRS != null) && (sRS.first()))
                  {
                    try
                    {
                      sRS.close();
                      sRS = null;
                    }
                    catch (Exception e) {}
                    try
                    {
                      sPS.close();
                      sPS = null;
                    }
                    catch (Exception e) {}
                    return currsemS;
                  }
                  try
                  {
                    sRS.close();
                    sRS = null;
                  }
                  catch (Exception e) {}
                  try
                  {
                    sPS.close();
                    sPS = null;
                  }
                  catch (Exception e) {}
                  nI++;
                }
              }
            }
          }//end of try
          catch (Exception gettypegds)
          {
            System.out.println("in method 'getCurrentSemester'"+", exception gettypegds is:  "+gettypegds.toString());
          }
        }
        tI++;
      }
    }//end of try
    catch (Exception getcurrsem)
    {
      getcurrsem.printStackTrace();
      System.out.println("in method 'getCurrentSemester'"+", exception getcurrsem is:  "+getcurrsem.toString());
    }
    // Reached when no schedule row produced an answer.
    return "1";
  }
  /**
   * Runs the export on a separate thread, so the constructor can return while the file is being
   * written.
   */
  void startTheExport()
  {
    try
    {
      threadOpen = true;
      sidThread = new Thread()
      {
        public void run()
        {
        exportFolletRecords();
        }
      };
      sidThread.start();
    }
    catch (Exception cmdokact)
    {
      System.out.println("in cmdOk_actionPerformed of stFolletStuClassesCron"+", exception cmdokact is:  "+cmdokact.toString());
    }
  }
  /**
   * Writes the CSV. It writes one header line, then, for each school, queries the student schedule
   * rows and writes a line only for rows whose grading period equals the current term. Everything
   * is wrapped in catches, so a failure for one school is logged and the next school is still
   * processed.
   */
  void exportFolletRecords()
  {
   	try
   	{
   		PrintStream ps = null;
   		try
   		{
   			// Opening with FileOutputStream replaces any file left by an earlier run at the same
   			// path.
   			FileOutputStream fos = new FileOutputStream(exportpathS);
   			ps = new PrintStream(fos);
   		}
   		catch (Exception e)
   		{
   			System.out.println("seA3InterfaceAuto.makeSchoolsFile() schools.txt file creation Exception: "+e);
   		}
   		if (ps==null)
   		{
   			System.out.println("");
   			System.out.println("UNABLE TO CREATE THE OUTPUT FILE FOR PATH:  " + exportpathS);
   			System.out.println("");
   			threadOpen = false;
   		}
   		// Seven quoted columns. Every data line written below follows the same order.
   		StringBuffer lineBuffer = new StringBuffer("");
   		lineBuffer.append("\"" + "School Code"+"\",");
   		lineBuffer.append("\"" + "Course Title"+"\",");
   		lineBuffer.append("\"" + "Course Room"+"\",");
   		lineBuffer.append("\"" + "Course Section"+"\",");
   		lineBuffer.append("\"" + "Teacher Code"+"\",");
   		lineBuffer.append("\"" + "Period"+"\",");
   		lineBuffer.append("\"" + "School Student ID"+"\"");
   		try
   		{
  			ps.println(lineBuffer.toString());
   		}
   		catch (Exception e) {}
   		lineBuffer = null;
     	for (int nschI=0; nschI < schoolsV.size(); nschI++)
     	{
       String nxtschS = schoolsV.elementAt(nschI).toString();
       if (nxtschS==null)
       {
         nxtschS = "";
       }
       nxtschS = nxtschS.trim();
       if (nxtschS.equals(""))
       {
         continue;
       }
       try
       {
      	 // Commas become spaces so the school code cannot add a column to the CSV line.
      	 nxtschS = nxtschS.replaceAll(",", " ");
       }
       catch (Exception e) {}
       String sql = "select stschool, stsidno, scclsprd, sccor,scsec,scclsrm, stgrade,  scstaffnum, scgrdprd  from stu0001, schedprd where scyear=? "+
       " and scschool=? "+
       " and styear=? "+
       " and stschool=? " +
       " and stsidno = scsidno ";
       // With an empty date, the entry and leave filters are omitted and every scheduled student
       // for the year is read. Otherwise only students who have entered on or before today and
       // have not left by today are kept. The date is placed in the SQL as a quoted literal, while
       // the year and school are bound.
       if (!currDateS.equals(""))
       {
         sql = sql + "and (stedate is null or stedate <='"+currDateS+"') "+
         "and (stldate is null or stldate >'"+currDateS+"') ";
       }
       // The ordering groups lines by course, room, section, teacher and period within each
       // school.
       sql = sql + " order by scschool,sccor,scclsrm,scsec,scstaffnum,scclsprd,scsidno";
       System.out.println(sql);
       try
       {
         PreparedStatement stuPS = con.prepareStatement(sql);
         stuPS.setString(1, Year);
         stuPS.setString(2, nxtschS);
         stuPS.setString(3, Year);
         stuPS.setString(4, nxtschS);
         ResultSet rs = stuPS.executeQuery();
         sql = null;
         if ((rs != null) && (rs.first()))
         {
           // first() has already moved the cursor, so it is reset so that the first next() returns
           // row one.
           rs.beforeFirst();
           while ((rs.next())&&(threadOpen == true))
           {
           	rs.getRow();
           	// String.valueOf turns a null column into the text "null", so the null checks that
           	// follow do not change it. The checks near the end of the loop blank such values for
           	// the output columns.
           	String stgdS = String.valueOf(rs.getString("stgrade")).trim();
           	if (stgdS==null)
           	{
           	  stgdS = "";
           	}
          	String term = String.valueOf(rs.getString("scgrdprd")).trim();
          	if (term==null)
          	{
          	  term = "";
          	}
          	// This is called for every row, so each row can run up to four extra queries depending
          	// on the schedule type.
          	String currsemeS = this.getCurrentSemester(Year,nxtschS,stgdS);
          	if (currsemeS==null)
          	{
          	  currsemeS = "";
          	}
          	currsemeS = currsemeS.trim();
          	if (currsemeS.equals(""))
          	{
          	  currsemeS = "1";
          	}
          	// The match is on exact text after trimming. A grading period of "1" matches term "1",
          	// but "01" would not, and a null period ("null") never matches, so those rows are
          	// skipped.
          	if (!term.equals(currsemeS))
          	{
            	continue;//since student course line not in current semester.
          	}
          	String sidno = String.valueOf(rs.getString("stsidno")).trim();
          	if (sidno==null)
          	{
          	  sidno = "";
          	}
          	String clsprd = String.valueOf(rs.getString("scclsprd")).trim();
          	if (clsprd==null)
          	{
          	  clsprd = "";
          	}
          	String course = String.valueOf(rs.getString("sccor")).trim();
          	if (course==null)
          	{
          	  course = "";
          	}
          	String teacode = String.valueOf(rs.getString("scstaffnum")).trim();
          	if (teacode == null)
          	{
            	teacode = "";
          	}
          	String section = rs.getString("scsec");
          	String room = rs.getString("scclsrm");
          	if (section == null)
          	{
            	section = "";
          	}
          	section = section.trim();
          	if (room == null)
          	{
            	room = "";
          	}
          	room = room.trim();
          	try
          	{
          	  course = course.replaceAll(",", " ");
          	}
          	catch (Exception e) {}
          	try
          	{
          	  room = room.replaceAll(",", " ");
          	}
          	catch (Exception e) {}
          	try
          	{
            	section = section.replaceAll(",", " ");
          	}
          	catch (Exception e) {}
          	try
          	{
            	teacode = teacode.replaceAll(",", " ");
          	}
          	catch (Exception e) {}
          	try
          	{
            	clsprd = clsprd.replaceAll(",", " ");
          	}
          	catch (Exception e) {}
          	try
          	{
            	sidno = sidno.replaceAll(",", " ");
          	}
          	catch (Exception e) {}
          	// Apostrophes become backticks in every output field.
          	nxtschS = nxtschS.replace('\'', '`');
          	course = course.replace('\'', '`');
          	room = room.replace('\'', '`');
          	section = section.replace('\'', '`');
          	teacode = teacode.replace('\'', '`');
          	clsprd = clsprd.replace('\'', '`');
          	sidno = sidno.replace('\'', '`');
          	if (nxtschS.equals("null"))
          	{
            	nxtschS = "";
          	}
          	if (course.equals("null"))
          	{
            	course = "";
          	}
          	if (room.equals("null"))
          	{
            	room = "";
          	}
          	if (section.equals("null"))
          	{
            	section = "";
          	}
          	if (teacode.equals("null"))
          	{
            	teacode = "";
          	}
          	if (clsprd.equals("null"))
          	{
            	clsprd = "";
          	}
          	if (sidno.equals("null"))
          	{
            	sidno = "";
          	}
          	// Each value is wrapped in double quotes, and a comma separates the fields, matching
          	// the header's column order.
          	lineBuffer = new StringBuffer("");
          	lineBuffer.append("\"" + nxtschS + "\",");
          	lineBuffer.append("\"" + course + "\",");
          	lineBuffer.append("\"" + room + "\",");
          	lineBuffer.append("\"" + section + "\",");
          	lineBuffer.append("\"" + teacode + "\",");
          	lineBuffer.append("\"" + clsprd + "\",");
          	lineBuffer.append("\"" + sidno + "\"");
          	ps.println(lineBuffer.toString());
          	lineBuffer = null;
          	System.out.println("JUST INSERTED RECORD FOR: "+sidno+" CP:  "+clsprd);
       	 } // end of while recordset of student line list.
       }//end of if
       try
       {
       	rs.close();
       	rs = null;
       }
       catch (Exception e) {}
     }// end try
     catch (Exception sqle)
     {
       System.out.println("error at exportFolletRecords "+sqle);
     }
   }//end of for
   // Flushing and closing here finishes the file only after every school has been processed.
   try
   {
     ps.flush();
     ps.close();
   }
   catch (Exception e) {}
   System.out.println("");
   System.out.println("THE RECORDS HAVE BEEN SUCCESSFULLY WRITTEN TO THE OUTPUT FILE:  "+exportpathS);
   System.out.println("");
  }
  catch (Exception createtblvec)
  {
    System.out.println("in exportFolletRecords of stFolletStuClassesCron"+", exception createtblvec is:  "+createtblvec.toString());
  }
  System.out.println("");
  System.out.println("CRON JOB HAS COMPLETED");
  System.out.println("");
  }//end of method
  /**
   * Returns the distinct, non-blank school codes from the sponsor table for the year, sorted. The
   * export iterates this list, so an empty result writes only the header.
   */
  Vector getsponsschools(String inyrS)
  {
    Vector schV = new Vector(1,1);
  	try
  	{
    	if (inyrS == null)
    	{
      	inyrS = "";
    	}
    	inyrS = inyrS.trim();
    	String getschS = "select distinct spschool from sponsor where spyear=? order by spschool";
    	PreparedStatement schPS = con.prepareStatement(getschS);
    	schPS.setString(1, inyrS);
    	ResultSet schRS = schPS.executeQuery();
    	if ((schRS != null) && (schRS.first()))
    	{
      	//run through records.
      	String tschS = "";
      	do
      	{
        	tschS = schRS.getString("spschool");
        	if (tschS==null)
        	{
          	tschS = "";
        	}
        	tschS = tschS.trim();
        	if (tschS.equals(""))
        	{
          	// Inside a do/while, continue jumps to the next() test, so blank codes are skipped
          	// without ending the loop.
          	continue;//since no school code.
        	}
        	schV.addElement(tschS);
      	}
      	while (schRS.next()==true);
    	}
    	try
    	{
      	schRS.close();
      	schRS = null;
    	}
    	catch (Exception e) {}
  	}//end of try
  	catch (Exception getschools)
  	{
    	System.out.println("in method 'getsponsschools'"+", exception getschools is:  "+getschools.toString());
  	}
  	return schV;
  }//end of getsponsschools method
}//end of stFolletStuClassesCron class
