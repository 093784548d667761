/*
 * For the school year in curryrS, gives each course row a row whose grade fits every grade of the
 * students scheduled into it. The constructor opens the connection, builds the data-link and
 * utility helpers on it, logs the course count and calls startUpdate. startUpdate walks every
 * course row and reads the distinct grades of this year's students in schedcaddo under its local
 * number. For each grade with no fitting row, it repoints a row whose cogdfrom is above 12 or
 * inserts a copy flagged with cochar9 'S'. Afterwards it logs the new count, folds grades above 12
 * into 9 and turns zero or null columns into null or empty values.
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
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;
import java.util.Vector;

import javax.swing.JOptionPane;

import pams.misc.Functions;

public class caddoUpdateCourseGrades
{
  /**
   * Filled by get_Connection; both helpers below are built on it, so a null here leaves every
   * later query failing into the catch blocks.
   */
  Connection databaseConnection = null;
  PCLDataLink dl = null;
  miscJPAMSUtils mu = null;
  /**
   * Today's date as MM/dd/yyyy, set in the constructor and parsed back in startUpdate.
   */
  String currDateS = "";
  Vector missinglocalnumsV = new Vector(1, 1);
  /**
   * Only reset by closeAll; no query here reads it.
   */
  String districtS = "009";
  /**
   * Starts as a school number but startUpdate overwrites it with the coschool of each course it
   * copies, so its value carries over between inserts.
   */
  String defschnumS = "700";
  /**
   * School year that stu0001.styear must equal in both student queries.
   */
  String curryrS = "0910";

  /**
   * All work runs from here: connection, helpers, date, the first count, then the update itself.
   */
  public caddoUpdateCourseGrades()
  {
    try
    {
      System.out.println("*******************");
      System.out.println("INSIDE OF COURSES GRADE UPDATE PROGRAM (NON-GUI) caddoUpdateCourseGrades  " + getVersion());

      System.out.println("*******************");

      // Must run first, because the PCLDataLink and miscJPAMSUtils below take the connection it
      // sets.
      get_Connection();

      try
      {
        // A failure is only printed, so construction goes on with dl null and the first query
        // below throws into construerr.
        this.dl = new PCLDataLink(this.databaseConnection);
      }
      catch (Exception setdl)
      {
        setdl.printStackTrace();
      }

      try
      {
        this.mu = new miscJPAMSUtils(this.databaseConnection);
      }
      catch (Exception setmu)
      {
        setmu.printStackTrace();
      }

      // Formats the current time in the default zone; with the pattern below a date such as March
      // 15, 2010 becomes "03/15/2010".
      Calendar cal = Calendar.getInstance(TimeZone.getDefault());
      SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");

      sdf.setTimeZone(TimeZone.getDefault());
      this.currDateS = sdf.format(cal.getTime());
      if (this.currDateS.equals(""))
      {
        this.currDateS = "";
      }
      this.currDateS = this.currDateS.trim();

 
	  // Row count before any change, logged so it can be compared with the count printed after the
	  // loop.
	  ResultSet existRS = this.dl.executeQuery("select count(1) as cnt from courses", false);
      String cntS = "0";
	  
      if ((existRS != null) && (existRS.first()))
      {
        cntS = existRS.getString("cnt");
      }

	  try { existRS.close(); existRS = null; } catch(Exception closers) {}

      // A null or blank count is shown as "0" rather than failing the log line.
      if (cntS == null)
      {
        cntS = "";
      }
      cntS = cntS.trim();
      if (cntS.equals(""))
      {
        cntS = "0";
      }
      
      {
        System.out.println("*********************");
        System.out.println("PREVIOUS COURSE CATALOG (courses) COUNT B4 GRADES UPDATED IS:  " + cntS);
        System.out.println("*********************");

        // Runs on every start, whatever the count was; the block around it has no condition.
        this.startUpdate();
      }
    }
    catch (Exception construerr)
    {
      System.out.println("Problem constructing the program, contact JPAMS.\n\nERROR:\n\n");
      System.out.println("exception construerr is:  " + construerr.toString());
    }
  }

  /**
   * Nested try blocks keep one failing course or grade from stopping the run; each failure is
   * printed and the loop moves on.
   */
  void startUpdate()
  {
    try
    {

      ResultSet cRS = null;
      try
      {
        // Every course row is read, whatever its school or year, and this cursor drives the main
        // loop.
        cRS = this.dl.executeQuery("select * from courses", false);
      }
      catch (Exception fetchcrseserr)
      {
        System.out.println("Problem selecting the JPAMS course master records.\n\nERROR:\n\n" + fetchcrseserr.toString());

        System.out.println("in thread scUpdateCourseGradedbaseCaddoThread, exception 'fetchcrseserr' is:  " + fetchcrseserr.toString());
        return;
      }
      try
      {
        // first() both tests for rows and puts the cursor on the first one, which the do/while
        // loop below relies on.
        if ((cRS == null) || (!cRS.first()))
        {
          System.out.println("No course master records were found to update.\n");
          return;
        }
      }
      catch (Exception testcrseserr)
      {
        System.out.println("Problem testing for JPAMS course master records.\n\nERROR:\n\n" + testcrseserr.toString());

        System.out.println("in thread scUpdateCourseGradedbaseCaddoThread, exception 'testcrseserr' is:  " + testcrseserr.toString());
        return;
      }
      int recsinsertedI = 0;
      int recNumI = 0;
      GregorianCalendar currdateC = null;
      try
      {
        // Tries a year-first layout; for "03/15/2010" substring(0,4) is "03/1", parseInt throws
        // and the month-first parse below runs.
        currdateC = new GregorianCalendar(Integer.parseInt(this.currDateS.trim().substring(0, 4)), Integer.parseInt(this.currDateS.trim().substring(5, 7)) - 1, Integer.parseInt(this.currDateS.trim().substring(8)));
      }
      catch (Exception createcurrdateex)
      {
        try
        {
          // Month-first parse: for "03/15/2010" the year is 2010, month index 3-1=2 and day 15.
          currdateC = new GregorianCalendar(Integer.parseInt(this.currDateS.trim().substring(6)), Integer.parseInt(this.currDateS.trim().substring(0, 2)) - 1, Integer.parseInt(this.currDateS.trim().substring(3, 5)));
        }
        catch (Exception createcurdatecal)
        {
          System.out.println("exception createcurdatecal is:  " + createcurdatecal.toString());
        }
      }


      PreparedStatement stuPS = null;
      ResultSet stuRS = null;
      try
      {
       // Only used to check that students exist for the year; no row of it is read after the test
       // below.
       String stuS = "select stssn, stschool, stgrade from stu0001 where styear=? order by stssn,styear";

        stuPS = this.dl.prepareStatement(stuS, false);
        stuPS.setString(1, this.curryrS);
		
        System.out.println("query to read in stu0001 records is:  " + stuPS.toString());

        stuRS = stuPS.executeQuery();
      }
      catch (Exception readstugradeerr)
      {
        System.out.println("exception readstugradeerr is:  " + readstugradeerr.toString());
     	}
    
      // A failed prepare leaves stuRS null, so a query error and an empty year both end the run
      // here.
      if ((stuRS == null) || (!stuRS.first()))
      {
        System.out.println("Unable to perform the update.  No ACTIVE student\nrecords were found for:\n\nYear:  " + this.curryrS + "\n");
        return;
      }
      boolean infoFoundBool = true;

      // Set once any row is repointed or inserted; it gates the maintenance updates after the
      // loop.
      boolean updatehonorsBool = false;
      // Makes the cochar9 reset happen once, before the first insert, so the 'S' flags written by
      // this run are not wiped.
      boolean clearedBool = false;
      boolean instumastBool = false;

      Vector nofoundV = new Vector(1, 1);

      // A continue inside this do/while jumps to the while test, so it skips to the next course
      // instead of ending the loop.
      do
      {
          instumastBool = false;

          recNumI++;

          // recnum and cogdfrom are read but only the school, local number and name steer the
          // matching below.
          String recnumS = cRS.getString("recnum");
          String cschoolS = cRS.getString("coschool");
          String ccorlocalnumS = cRS.getString("cocorlocalnum");
          String cnameS = cRS.getString("cocorlocal");
          String cgdS = cRS.getString("cogdfrom");

          if (recnumS == null)
          {
            recnumS = "";
          }
          recnumS = recnumS.trim();
          if (cschoolS == null)
          {
            cschoolS = "";
          }
          cschoolS = cschoolS.trim();
          if (ccorlocalnumS == null)
          {
            ccorlocalnumS = "";
          }
          ccorlocalnumS = ccorlocalnumS.trim();
          if (cnameS == null)
          {
            cnameS = "";
          }
          cnameS = cnameS.trim();
          if (cgdS == null)
          {
            cgdS = "";
          }
          cgdS = cgdS.trim();
          Vector stugdsV = new Vector(1, 1);
          PreparedStatement  gdPS = null;
          ResultSet gdRS = null;
          try
          {
            // to_number with the '00' pattern turns text grades numeric, so '07' and '7' give one
            // distinct value sorted as a number. Students are those of this year in any schedcaddo
            // row with this course's local number.
            String fS = "select distinct to_number(stgrade,'00') as stgrade from stu0001 where styear=? and stsidno in (select distinct scsidno from schedcaddo where sclocalnum = ?) " +
                        "order by stgrade";
            
            
            gdPS = this.dl.prepareStatement(fS, false);
			gdPS.setString(1, this.curryrS);
			gdPS.setString(2, ccorlocalnumS);
			
            gdRS = gdPS.executeQuery();
          }
          catch (Exception selstugdserr)
          {
            System.out.println("in loop to fetch student grades for a course master record, exception 'selstugdserr' is:  " + selstugdserr.toString());

            System.out.println("this course database record will be skipped");
            continue;
          }
          try
          {
            // A course with no scheduled students this year is skipped before the reset below, so
            // the reset waits for the first course that has students.
            if ((gdRS == null) || (!gdRS.first()))
            {
              continue;
            }
            do
            {
              String stugdS = gdRS.getString("stgrade");
              if (stugdS == null)
              {
                stugdS = "";
              }
              stugdS = stugdS.trim();
			  // Grade 13 is counted as grade 12.
			  if (stugdS.equals("13"))
			  {
				stugdS = "12";
			  }
              if (!stugdS.equals(""))
              {
                stugdsV.addElement(stugdS);
              }
            }
            while (gdRS.next());
          }
          catch (Exception teststugderr)
          {
            System.out.println("in loop to test for student records found for a course master record, exception 'teststugderr' is:  " + teststugderr.toString());

            System.out.println("this course database record will be skipped");
            continue;
          }

		  try { gdRS.close(); gdRS=null; } catch(Exception closegdRS) {}
		  if (clearedBool == false)
		  {
			clearedBool=true;
		    PreparedStatement clearPS = null;
		    try
			{
				// Empties cochar9 on every course row once per run; only rows inserted later get
				// 'S'.
				String clearS = "update courses set cochar9 = ''";
				clearPS = this.dl.prepareStatement(clearS, false);
				clearPS.executeUpdate();
				clearS = null;	
		   	}
			catch (Exception upchar9err) {System.out.println("exception upchar9err is:  " + upchar9err.toString());}
	      }
          // Each grade is checked on its own, in ascending order from the query above.
          if (stugdsV.size() > 0)
          {
            for (int nxtsgdI = 0; nxtsgdI < stugdsV.size(); nxtsgdI++)
            {
			  

              String stugdS = stugdsV.elementAt(nxtsgdI).toString();
              if (stugdS == null)
              {
                stugdS = "";
              }
              stugdS = stugdS.trim();
              if (!stugdS.equals(""))
              {
                int stugdI = -10;
                stugdI = Functions.atoi(stugdS);

                // Two lookups with the same school, name and local number: "88" finds rows with
                // cogdfrom above 12, and the student grade finds a row that already fits.
                ResultSet course88RS = fetchcoursematches(ccorlocalnumS, "88", cnameS, cschoolS);
                ResultSet courseRS = fetchcoursematches(ccorlocalnumS, stugdS, cnameS, cschoolS);

                String existcodeS = "";
                String existgdS = "";

                String crsrecnumS = "";

                boolean updatecoursewithgdBool = false;
                boolean courseexistsBool = false;
                try
                {
                  // Grades 9 to 12 share one match range, so a course with a grade 9 row counts as
                  // covering students in grades 10, 11 and 12 too.
                  if ((courseRS == null) || (!courseRS.first()))
                  {
                    // no course for this grade yet: reuse a grade-88 placeholder record, otherwise insert a copy
                    if ((course88RS != null) && (course88RS.first()))
                    {
                      try
                      {
                        // Rows come sorted by cogdfrom descending, so the highest placeholder is
                        // taken first.
                        String trecnumS = course88RS.getString("recnum");
                        if (trecnumS == null)
                        {
                          trecnumS = "";
                        }
                        trecnumS = trecnumS.trim();


                        {
                          PreparedStatement upflagPS = null;
                          try
                          {
                            // Once set to a grade of 12 or less the row no longer matches the "88"
                            // lookup, so the next missing grade needs another placeholder or an
                            // insert.
                            String upS = "update courses set cogdfrom=? where recnum=?";
                            upflagPS = this.dl.prepareStatement(upS, false);
                            upflagPS.setInt(1, Integer.parseInt(stugdS));
                            upflagPS.setString(2, trecnumS);
                            upflagPS.executeUpdate();
                            upS = null;
                            // Marks that a change was made so the cleanup after the loop runs.
                            updatehonorsBool = true;
                          }
                          catch (Exception updateexistingFLAGerr)
                          {
                            System.out.println("exception updateexistingFLAGerr is:  " + updateexistingFLAGerr.toString());
                          }
                        }
                      }
                      catch (Exception updatecrsSlooperr)
                      {
                        System.out.println("in loop to test for existing course master records, exception 'updatecrsSlooperr' is:  " + updatecrsSlooperr.toString());
                      }
                    }
                    else
                    {
                      String locnumS = "";
                      String coursenameS = "";
                      String creditS = "";
                      String ptyS = "";
                      String groupS = "";
                      String useyrS = "";
                      String usedistS = "";
                      String usegradeS = "";
                      String statenameS = "";
                      String honorS = "";
                      String stdS = "";
                      String cocorcodeS = "";
                      String covocationalS = "";
                      String coobjfunctS = "";
					  String numsemS = "";
					  String numpdS = "";
					  String char1S = "";
					  String char2S = "";
					  
					  int coprereq1I=-10;
					  int coprereq2I=-10;

                      float creditF = 0.0F;
                      float groupF = 0.0F;
				
                      // Values come from the course row being walked (cRS), not from any matched
                      // row, so the new row copies the source course.
                      coursenameS = cRS.getString("cocorlocal");
                      creditF = cRS.getFloat("cocredit");
                      groupS = cRS.getString("cogroup");
                      numsemS = cRS.getString("cosemesters");
                      numpdS = cRS.getString("coperiods");
                      // Reassigns the instance field; its value stays after this insert.
                      defschnumS = cRS.getString("coschool");
                      usedistS = cRS.getString("codistrict");
                      useyrS = cRS.getString("coyear");
                      statenameS = cRS.getString("cocorstate");
                      honorS = cRS.getString("cocomm");
                      stdS = cRS.getString("costd");
                      cocorcodeS = cRS.getString("cocorcode");
					  // getInt returns 0 for SQL NULL, so a missing prerequisite is inserted as 0
					  // and later set back to null by the cleanup.
					  coprereq1I = cRS.getInt("coprereq1");
					  coprereq2I = cRS.getInt("coprereq2");
                      covocationalS = cRS.getString("covocational");
                      coobjfunctS = cRS.getString("coobjfunct");
					  char1S = cRS.getString("cochar1");
					  char2S = cRS.getString("cochar2");

                      if (coursenameS == null)
                      {
                        coursenameS = "";
                      }
                      coursenameS = coursenameS.trim();
					 String newlocalnumS = ccorlocalnumS;
                      if (newlocalnumS == null)
                      {
                        newlocalnumS = "";
                      }
                      newlocalnumS = newlocalnumS.trim();
					  // cocorlocalnum takes at most the first 6 characters; for "ABC1234567" it
					  // gets "ABC123", while the longer value is passed to cochar8 as parameter
					  // 18.
					  if (ccorlocalnumS.length() > 6)
					  {
							newlocalnumS = ccorlocalnumS;
							newlocalnumS = ccorlocalnumS.substring(0,6);
					  }
					  
                      if (groupS == null)
                      {
                        groupS = "";
                      }
                      groupS = groupS.trim();
                      // The bound value is groupF; with a blank group it stays 0.0, which the
                      // cleanup later turns into null.
                      if (!groupS.equals(""))
                      {
                        try
                        {
                          groupF = Float.parseFloat(groupS);
                        }
                        catch (Exception parseflt)
                        {
                          parseflt.printStackTrace();
                        }
                      }
					  else
					  {
						groupS = "9";
					  }
                      if (numsemS == null)
                      {
                        numsemS = "";
                      }
                      numsemS = numsemS.trim();
                      if (numpdS == null)
                      {
                        numpdS = "";
                      }
                      numpdS = numpdS.trim();
                      if (defschnumS == null)
                      {
                        defschnumS = "";
                      }
                      defschnumS = defschnumS.trim();
                      if (usedistS == null)
                      {
                        usedistS = "";
                      }
                      usedistS = usedistS.trim();

                      if (useyrS == null)
                      {
                        useyrS = "";
                      }
                      useyrS = useyrS.trim();
                      if (statenameS == null)
                      {
                        statenameS = "";
                      }
                      statenameS = statenameS.trim();
                      if (honorS == null)
                      {
                        honorS = "";
                      }
                      honorS = honorS.trim();
                      if (stdS == null)
                      {
                        stdS = "";
                      }
                      stdS = stdS.trim();
                      if (cocorcodeS == null)
                      {
                        cocorcodeS = "";
                      }
                      cocorcodeS = cocorcodeS.trim();
                      if (covocationalS == null)
                      {
                        covocationalS = "";
                      }
                      covocationalS = covocationalS.trim();
                      if (coobjfunctS == null)
                      {
                        coobjfunctS = "";
                      }
                      coobjfunctS = coobjfunctS.trim();
					  if (char1S == null)
					  {
						char1S = "";
					  }
					  char1S = char1S.trim();
					  if (char2S == null)
					  {
						char2S = "";
					  }
					  char2S = char2S.trim();
				  
                      PreparedStatement insPS = null;
                      try
                      {
                        // The column list and the placeholder list grow in step: 18 fixed columns,
                        // each prerequisite not equal to -10, then cochar1 and cochar2.
                        String insS = "insert into courses (cogdfrom, cocorlocal, cocorlocalnum, cocredit, cogroup, cosemesters, coperiods, coschool, codistrict, coyear, cocorstate, cocomm, costd, cocorcode, covocational, coobjfunct, cochar9, cochar8 ";
						if (coprereq1I != -10)
						{
							insS = insS + " ,coprereq1 ";
						}
						if (coprereq2I != -10)
						{
							insS = insS + " ,coprereq2 ";
						}
						insS = insS + ", cochar1, cochar2";
						insS = insS + ") values (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?";
						if (coprereq1I != -10)
						{
							insS = insS + ",?";
						}
						if (coprereq2I != -10)
						{
							insS = insS + ",?";
						}
						insS = insS + ",?,?";
						insS = insS + ")";

                        insPS = this.dl.prepareStatement(insS, false);
						// Each value is passed through mu.trimData with a per-column size argument
						// before binding.
						coursenameS = this.mu.trimData(coursenameS, 16);
						newlocalnumS = this.mu.trimData(newlocalnumS, 6);
                	    numsemS = this.mu.trimData(numsemS, 1);
						numpdS = this.mu.trimData(numpdS, 2);
						defschnumS = this.mu.trimData(defschnumS, 9);
						usedistS = this.mu.trimData(usedistS, 6);
						useyrS = this.mu.trimData(useyrS, 4);
						statenameS = this.mu.trimData(statenameS, 70);
						honorS = this.mu.trimData(honorS, 12);
						stdS = this.mu.trimData(stdS, 1);
						cocorcodeS = this.mu.trimData(cocorcodeS, 12);
						covocationalS = this.mu.trimData(covocationalS, 12);
						coobjfunctS = this.mu.trimData(coobjfunctS, 8);
						// Reassigns the loop variable, so the later grades of this course look up
						// matches with the value trimData returns.
						ccorlocalnumS = this.mu.trimData(ccorlocalnumS, 10);
						char1S = this.mu.trimData(char1S, 10);
						char2S = this.mu.trimData(char2S, 10);
						
						
						insPS.setInt(1, Integer.parseInt(stugdS));
				    	insPS.setString(2, coursenameS);
						insPS.setString(3, newlocalnumS);
						insPS.setFloat(4, creditF);
						insPS.setFloat(5, groupF);
						insPS.setString(6, numsemS);
						insPS.setString(7, numpdS);
						insPS.setString(8, defschnumS);
						insPS.setString(9, usedistS);
						insPS.setString(10, useyrS);
						insPS.setString(11, statenameS);
						insPS.setString(12, honorS);
						insPS.setString(13, stdS);
						insPS.setString(14, cocorcodeS);
						insPS.setString(15, covocationalS);
						insPS.setString(16, coobjfunctS);
						// Flags the row as inserted by this run; cochar9 was cleared for all rows
						// before the first insert.
						insPS.setString(17, "S");
						insPS.setString(18, ccorlocalnumS);
						
					  // Indexes after 18 depend on which prerequisites were added: with both,
					  // char1 and char2 go to 21 and 22; with neither, to 19 and 20.
					  int nextndxI = 19;
						
 				      if (coprereq1I != -10)
					  {
							insPS.setInt(nextndxI, coprereq1I);	
							nextndxI++;
				  	  }
					  if (coprereq2I != -10)
					  {
							insPS.setInt(nextndxI, coprereq2I);	
							nextndxI++;
					  }
					  insPS.setString(nextndxI, char1S);
                      nextndxI++;
					  insPS.setString(nextndxI, char2S);
			  		  nextndxI++;
					  
                        insPS.executeUpdate();

                        recsinsertedI++;
						insS = null;
                        // Inserts also count as a change for the cleanup step.
                        updatehonorsBool = true;
                      }
                      catch (Exception inscrsrecerr)
                      {
                        System.out.println("exception inscrsrecerr is:  " + inscrsrecerr.toString());
                      }
                    }
                  }
                }
                catch (Exception testforexistingcrserr)
                {
                  System.out.println("exception testforexistingcrserr is:  " + testforexistingcrserr.toString());
                }
              }
            }
          }
      }
      while (cRS.next());
      
	  // Row count after the loop, logged to compare with the starting count.
	  ResultSet existRS = this.dl.executeQuery("select count(1) as cnt from courses", false);
      String cntS = "0";
	  
      if ((existRS != null) && (existRS.first()))
      {
        cntS = existRS.getString("cnt");
      }

	  try { existRS.close(); existRS = null; } catch(Exception closers) {}

      if (cntS == null)
      {
        cntS = "";
      }
      cntS = cntS.trim();
      if (cntS.equals(""))
      {
        cntS = "0";
      }
	    System.out.println("*********************");
      	System.out.println("UPDATE COURSE GRADE LEVEL; COUNT AFTER UPDATE IS:  " + cntS);
      	System.out.println("*********************");
      
	  try
	  {
		System.out.println("CHANGING ALL COURSES WITH 9 WHERE GREATER THAN 12");
		// Runs only after the loop, so rows above 12 stay available as placeholders while grades
		// are processed; any left, such as 88, become grade 9.
		this.dl.executeUpdate("update courses set cogdfrom=9 where cogdfrom>12", false);
      } catch (Exception rm88) { rm88.printStackTrace(); }
		
	
      boolean obsBool = false;

      // The cleanup runs only when a row was repointed or inserted in this run.
      if (updatehonorsBool)
      {
        PreparedStatement obsPS = null;
        try
        {
          // Null comments become empty strings on every row.
          String nullS = "update courses set cocomm = '' where cocomm is null";

          obsPS = this.dl.prepareStatement(nullS, false);
          obsPS.executeUpdate();

          // Zero prerequisites and groups become null on every row, including the zeros that
          // inserted copies got from NULL source values.
          String tS = "update courses set coprereq1=null where coprereq1=0";

          obsPS = this.dl.prepareStatement(tS, false);
          obsPS.executeUpdate();

          tS = "update courses set coprereq2=null where coprereq2=0";

          obsPS = this.dl.prepareStatement(tS, false);
          obsPS.executeUpdate();

          tS = "update courses set cogroup=null where cogroup = 0";

          obsPS = this.dl.prepareStatement(tS, false);
          obsPS.executeUpdate();

        }
        catch (Exception obscourseserr)
        {
          System.out.println("Problem performing maintenance on courses database.\n\n");
          System.out.println("exception obscourseserr is:  " + obscourseserr.toString());
        }
      }
    }
    catch (Exception convertdbasethreaderr)
    {
      System.out.println("in method startUpdate of caddoUpdateCourseGrades.java, exception 'convertdbasethreaderr is:  " + convertdbasethreaderr.toString());
    }
  }

  /**
   * Returns courses with the given local number, newest grade first, or null if the query fails.
   * The school filter is added only for a non-blank school number, and the exact-grade filter only
   * when testgradeBool is set and the grade is not blank.
   */
  ResultSet getcoursebylocalnum(String inlocalnumS, String ingradeS, boolean testgradeBool, String inschnumS)
  {
    PreparedStatement cps = null;
    ResultSet courseRS = null;
    try
    {
      if (inlocalnumS == null)
      {
        inlocalnumS = "";
      }
      inlocalnumS = inlocalnumS.trim();

      if (ingradeS == null)
      {
        ingradeS = "";
      }
      ingradeS = ingradeS.trim();

      if (inschnumS == null)
      {
        inschnumS = "";
      }
      inschnumS = inschnumS.trim();

      // Left-pads a short school number to three digits, so "7" becomes "007"; a blank one stays
      // blank and drops the school filter.
      if ((!inschnumS.equals("")) && (inschnumS.length() < 3)) {
        do {
          inschnumS = "0" + inschnumS;
        }
        while (inschnumS.length() < 3);
      }
      int ingradeI = Functions.atoi(ingradeS);

      String testS = "select * from courses where cocorlocalnum=? ";

      if (!inschnumS.equals(""))
      {
        // Rows for the given school, for school '700', or with no school all match.
        testS = testS + " and (coschool=? or coschool='700' or coschool is null or coschool='') ";
      }
      if ((!ingradeS.equals("")) && (testgradeBool))
      {
        testS = testS + " and cogdfrom = ? ";
      }
      testS = testS + " order by cogdfrom desc";

      cps = this.dl.prepareStatement(testS, false);
      cps.setString(1, inlocalnumS);

      // Parameters are bound in the order their clauses were added, so the index moves only when a
      // clause was used.
      int nextndxI = 2;
      if (!inschnumS.equals(""))
      {
        cps.setString(nextndxI, inschnumS);
        nextndxI++;
      }
      if ((!ingradeS.equals("")) && (testgradeBool))
      {
        cps.setInt(nextndxI, ingradeI);
      }

      courseRS = cps.executeQuery();
    }
    catch (Exception testforexisting)
    {
      System.out.println("in method 'getcoursebylocalnum', exception testforexisting is:  " + testforexisting.toString());
    }return courseRS;
  }

  /**
   * Looks up course rows by school, course name and local number in one of three grade bands.
   * Grades above 12 match any cogdfrom above 12, grades below 9 need an exact cogdfrom, and grades
   * 9 to 12 share one band. Returns null when the query fails.
   */
  ResultSet fetchcoursematches(String inlocalnumS, String ingradeS, String incrsnameS, String inschnumS)
  {
    PreparedStatement cps = null;
    ResultSet courseRS = null;
    try
    {
      if (inlocalnumS == null)
      {
        inlocalnumS = "";
      }
      inlocalnumS = inlocalnumS.trim();
      if (ingradeS == null)
      {
        ingradeS = "";
      }
      ingradeS = ingradeS.trim();
      if (incrsnameS == null)
      {
        incrsnameS = "";
      }
      incrsnameS = incrsnameS.trim();

      if (inschnumS == null)
      {
        inschnumS = "";
      }
      inschnumS = inschnumS.trim();

      // Same three-digit padding as in getcoursebylocalnum, e.g. "7" to "007".
      if ((!inschnumS.equals("")) && (inschnumS.length() < 3)) {
        do {
          inschnumS = "0" + inschnumS;
        }
        while (inschnumS.length() < 3);
      }
      int ingradeI = Functions.atoi(ingradeS);

      String testS = "select * from courses where  (coschool=? or coschool='700' or coschool is null or coschool='') and cocorlocal=? and cocorlocalnum=? ";

    	// For example "88" takes the first branch with three parameters; "7" takes the exact match
    	// and binds a fourth parameter.
    	if (ingradeI > 12)
    	{
    		testS = testS + "and cogdfrom>12 ";
    	}
    	else if (ingradeI < 9)
    	{
    		testS = testS + "and cogdfrom=? ";
    	}
    	else
    	{
    		testS = testS + "and (cogdfrom>8 and cogdfrom<13) ";
    	}

        testS = testS + " order by cogdfrom desc";

       cps = this.dl.prepareStatement(testS, false);
       // The school is always bound first, so a blank school only matches rows whose coschool is
       // blank, null or '700'.
       cps.setString(1, inschnumS);
       cps.setString(2, incrsnameS);

       cps.setString(3, inlocalnumS);
       // This check mirrors the one that added "cogdfrom=?", so a fourth value is bound only when
       // that placeholder exists.
       if (ingradeI < 9)
       {
    	  cps.setInt(4, ingradeI);
       }
       courseRS = cps.executeQuery();
      }
      catch (Exception testforexisting)
      {
        System.out.println("in method 'fetchcoursematches', exception testforexisting is:  " + testforexisting.toString());
      }return courseRS;
      }
  /**
   * Sets the district, school and year fields to null.
   */
  void closeAll()
  {
    try
	{
		this.districtS = null;
		this.defschnumS = null;
		this.curryrS = null;
	}
	catch (Exception closeallcontrols)
	{
		System.out.println("in method 'closeAll()', exception closeallcontrols is:  " + closeallcontrols.toString());
	}
 }

  /**
   * Sets databaseConnection from pams.Master.getDRIVERCOConnection(); on any failure the trace is
   * printed and the field stays null.
   */
  void get_Connection()
  {
    try
    {
      // Loads the PostgreSQL JDBC driver class; if it is missing, the ClassNotFoundException
      // branch below runs.
      Class.forName("org.postgresql.Driver");  //load the database driver

      String sourceURL = "jdbc:postgresql://192.168.1.252:5432/caddo";

      String strUser = "postgres";
      String strPassword = "DB_PASSWORD";

      this.databaseConnection = pams.Master.getDRIVERCOConnection();
    }
    catch (ClassNotFoundException cnfe) {
      cnfe.printStackTrace();
    }
    catch (Exception exc)
    {
      exc.printStackTrace();
    }
  }
	/**
	 * The whole job runs inside the constructor, so creating the object does all the work.
	 */
	public static void main(String[] args)
  {
    new caddoUpdateCourseGrades();
  }
   /**
    * Returned text is printed in the start-up banner.
    */
   String getVersion() {
	   return "v11.19.09.1 XYZ";
   }
}
