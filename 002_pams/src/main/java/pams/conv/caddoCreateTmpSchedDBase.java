/*
 * Loads a temporary PostgreSQL table, schedcaddo, from fixed-width student schedule text files.
 * The high-school file gives one table row per line, and the elementary file gives one row per
 * filled section slot on each line. Construction does all the work in order: it opens the
 * connection, builds the DataLink and miscJPAMSUtils helpers on it, fetches the school skip list,
 * builds two student-to-school maps from stu0001 and a school-plus-section to local-course map
 * from the schdir file, then calls performInserts. The elementary pass depends on those maps
 * already being filled, because it takes each row's school and course number from them rather than
 * from the line. After both passes it adds two indexes and prints the final row count.
 */
package pams.conv;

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

import pams.misc.DataLink;

/**
 * main only constructs this class, and the constructor runs the whole conversion, so the fields
 * below are shared state for that single run.
 */
public class caddoCreateTmpSchedDBase
{
   Connection databaseConnection = null;
	/**
	 * Student id to school number for stu0001 rows of the current year and district whose stldate
	 * is null; the elementary pass looks here first.
	 */
	HashMap activeStuschoolsHM = new HashMap();
	/**
	 * Same mapping for rows whose stldate is not null; the elementary pass consults it only when
	 * the id is missing from the active map.
	 */
	HashMap inactiveStusschoolsHM = new HashMap();
	/**
	 * Key is a 3-character school number joined to a section, value is a local course number;
	 * filled from the schdir file and read only by the elementary pass.
	 */
	HashMap mschedLocalNumsHM = new HashMap();

	DataLink dlink = null;
	miscJPAMSUtils mutil = null;

	boolean hasKP = false;

	Vector lastsectsusedV = new Vector(1,1);
	/**
	 * School numbers whose high-school lines are dropped; the elementary pass does not check it.
	 */
	Vector skipschsV = new Vector(1,1);

	/**
	 * Holds the single line currently being parsed; it is replaced with a new buffer before each
	 * read.
	 */
	StringBuffer scheduleimportFile = new StringBuffer();

	/**
	 * Used both as the styear filter for the stu0001 queries and as the scfileyr value of every
	 * inserted row.
	 */
	String curryrS = "0910";
	/**
	 * Used as the stdistrict filter for the student queries and written into scdistrict of every
	 * row.
	 */
	String districtS = "009";

	String startedtimeS = "";
	String outtimeS = "";
	String endtimeS = "";

	String defaultStuHSSchedPathS = "studcsec";
	String defaultStuELEMSchedPathS = "studcelm";


	/**
	 * Each step needs the one before it: DataLink and miscJPAMSUtils are built on the connection,
	 * and the three maps must be loaded before performInserts reads them. Any exception not caught
	 * inside a step ends construction with only a console message.
	 */
	public caddoCreateTmpSchedDBase()
   {
      try
      {
         // On failure this only prints a stack trace and leaves databaseConnection null, and
         // construction continues.
         get_Connection();
         
         try
         {
            dlink = new DataLink(databaseConnection);
         }
         catch (Exception setdl)
         {
            setdl.printStackTrace();
         }
         
         try
         {
            mutil = new miscJPAMSUtils(databaseConnection);
         }
         catch (Exception setmu)
         {
            setmu.printStackTrace();
         }
         
         caddoSchoolToSkip skip = new caddoSchoolToSkip();
         skipschsV = skip.getSchoolsToSkip();
         skip = null;
         // A null skip list is replaced with an empty Vector so that the contains() check in the
         // high-school pass can run without a null test.
         if (skipschsV==null)
            skipschsV = new Vector(1,1);
         
         activeStuschoolsHM = getActiveStuSchools();
         inactiveStusschoolsHM = getInactiveStuSchools();
         
         // Must run before performInserts; if the schdir file cannot be read, this returns an
         // empty map, and every elementary row is then inserted with an empty local course number.
         mschedLocalNumsHM = getMschedfileLocalNumber();
         
         performInserts();
      }
      catch (Exception stischedconvertconsterr)
		{
			System.out.println("in caddoCreateTmpSchedDBase.java, exception 'stischedconvertconsterr' is:  "+stischedconvertconsterr.toString());
		}
   }


	/**
	 * Formats the current clock time, prints it in a banner, and stores it as the start time when
	 * the flag is true or as the end time when it is false.
	 */
	void showcurrtime(boolean savestarttimeBool)
	{
		try
		{
			try
			{
				String dateformat = " EEE, MMM d, yyyy";
				String timeformat = " hh:mm ss aa ";
				outtimeS = "";
				SimpleDateFormat dateform = new SimpleDateFormat();
				GregorianCalendar realDate = null;
				realDate = new GregorianCalendar();
				// The pattern gives a 12-hour time with hours, minutes, seconds and an AM/PM
				// marker; the date pattern above is not applied.
				dateform.applyPattern(timeformat);
				outtimeS = dateform.format(realDate.getTime());
			}
			catch (Exception settimeerr)
			{
				System.out.println(" IN COURSE CAT, EXCEPTION settimeerr is:  "+settimeerr.toString());
			}
			// After the trim, a formatting failure leaves an empty string to print and store
			// instead of a null.
			if (outtimeS==null)
				outtimeS = "";

			outtimeS = outtimeS.trim();
			System.out.println("");
			System.out.println("====================================================");
			System.out.println("===== CURRENT TIME: 'outtimeS' IS:  "+outtimeS+"  =======");
			System.out.println("====================================================");
			System.out.println("");

			if (savestarttimeBool)
				startedtimeS = outtimeS;
			else
				endtimeS = outtimeS;
		}
		catch (Exception showcurrtimeerr)
		{
			System.out.println("exception showcurrtimeerr is:  "+showcurrtimeerr.toString());
		}
	}
	
	
	/**
	 * Sets most fields to null. curryrS and districtS are read by the queries and inserts, so this
	 * may only be called after the conversion has finished.
	 */
	void closeAll()
	{
		try
		{
			System.out.println("in method closeAll of caddoCreateTmpSchedDBase");
			hasKP = false;
			lastsectsusedV = null;
			scheduleimportFile = null;
			curryrS = null;
			districtS = null;
			startedtimeS = null;
			outtimeS = null;
			endtimeS = null;
			defaultStuHSSchedPathS = null;
		}
		catch(Exception closeallerr)
		{
			System.out.println("exception closeallerr is:  "+closeallerr.toString());
		}	
	}

	

	/**
	 * Runs in four phases that share the reader, buffer and prepared-statement locals: it prepares
	 * an empty schedcaddo table, loads the high-school file, loads the elementary file, then
	 * builds indexes and reports the count. Every early return leaves the later phases undone, so
	 * a missing file or a failed insert in the high-school pass also means no elementary rows and
	 * no indexes.
	 */
	void performInserts()
	{
		try
		{
			ResultSet tRS = null;
			PreparedStatement tPS = null;
			
			// check if the schedcaddo table exists:  if not, create it
			try
			{
				// This query is also the existence test. If it succeeds, the table is truncated,
				// so each run starts from an empty table rather than appending to an earlier run.
				String testS = "select count(recnum) as cnt from schedcaddo";
				tPS = dlink.prepareStatement(testS, false);
				tRS = tPS.executeQuery();
				if (tRS!=null && tRS.first())
				{
					System.out.println("Old count of TMP schedcaddo dbase is:  "+tRS.getString("cnt"));
				}
				
				try
				{
					System.out.println("TRUNCATING SCHEDCADDO");
					dlink.executeUpdate("truncate schedcaddo",false);
				}
				catch (Exception trunc)
				{
					trunc.printStackTrace();
				}
			}
			catch (Exception testcreatedbase)
			{
				// create the table to copy the schedule conversion records into
				String createS = "";
				// Only an error whose message contains "does not exist" leads to creating the
				// table. Any other error from the test ends the method before any file is read.
				if ( (testcreatedbase.toString().indexOf("does not exist",0)) > -1)
				{
					try
					{
						// The column widths set the limits that the later trimData calls use: 9
						// for scsidno, 14 for sclocalnum, and 7 for scsemester and scschoolnum.
						createS = "CREATE TABLE schedcaddo (recnum SERIAL PRIMARY KEY,"+
						"scsidno character(9),"+
						"scsec character(10),"+
						"sclocalnum character(14),"+
						"scclasspd character(7),"+
						"scsemester character(7),"+					
						"scschoolnum character(7),"+
						"scfileyr character(12),"+					
						"scstudentlvl character(4),"+					
						"scdistrict character(15)"+					
						");";
	
						PreparedStatement tps = dlink.prepareStatement(createS, false);
						tps.executeUpdate();
					}
					catch (Exception createdbaseerr)
					{
						System.out.println("in scconvertCADDOCreateSchedDbaseThread, exception 'createdbaseerr' is:  "+createdbaseerr.toString());
						return;
					}
				}
				else
				{
					System.out.println("in scconvertCADDOCreateSchedDbaseThread, exception 'testcreatedbase' is:  "+testcreatedbase.toString());
					return;
				}
			}
			
			try
			{
				// The empty catch also covers the create path, where tRS was never assigned.
				tRS.close();
				tRS = null;
			}
			catch (Exception closetRS)
			{
			}
			
			// READ CONVERTED CADDO SCHEDULE FILE
			
			FileReader schedFR  = null;
			BufferedReader schedBR = null;
			File defaultFile = null;
	
			try
			{
				showcurrtime(true);
				// The high-school input path is fixed here rather than taken from
				// defaultStuHSSchedPathS. A missing file returns from the whole method.
				String path = "/docs/Conversion/caddo/studcsec";
				defaultFile = new File(path);
				if (!defaultFile.exists())
				{
					System.out.println("Unable to find the HS CADDO schedule conversion file");
					System.out.println("  was looking for HS schedule conversion file:  "+path);
					System.out.println("Unable to continue");
					return;
				}
				schedFR = new FileReader(defaultFile);
				schedBR = new BufferedReader(schedFR);
				scheduleimportFile = new StringBuffer();
	
				int recNumI = 0;
	
				// check for empty schedule file:
	
				// (check first row)
				scheduleimportFile.append(schedBR.readLine());
			
				boolean norecsBool = false;
	
				String nulltest1S = "";
				// An empty first line makes substring(0,1) throw, which sets norecsBool; the block
				// below then closes both readers and returns.
				try
				{
					nulltest1S = scheduleimportFile.substring(0,1);
				}
				catch (Exception testendoffile)
				{
					System.out.println("exception testendoffile is:  "+testendoffile.toString());
					norecsBool = true;
				}
				
				if (!norecsBool)
				{
					if (nulltest1S==null)
					
						nulltest1S="";
					nulltest1S = nulltest1S.trim();
					if (nulltest1S.equals("null"))
						norecsBool = true;
				}
				if (scheduleimportFile==null ||  scheduleimportFile.length()<1 || norecsBool)
				{
					defaultFile = null;
					try
					{
						schedFR.close();
						schedFR = null;
					}
					catch (Exception closeinput)
					{
					}
	
					try
					{
						schedBR.close();
						schedBR = null;
					}
					catch (Exception closeinput)
					{
					}
	
					try
					{
						scheduleimportFile = null;
					}
					catch (Exception closescheduleimportFile)
					{
					}
	
					System.out.println("No records were found in HS conversion file:  "+path);
					return;
				}
				
	
			}
			catch (Exception createstidbasethreaderr)
			{
				// An exception in this block is only logged, and the method still goes on to the
				// insert loop.
				System.out.println("in caddoCreateTmpSchedDBase.java, exception 'createstidbasethreaderr' is:  "+createstidbasethreaderr.toString());
			}
	
			String insS = "";
			PreparedStatement inPS = null;
	
			int recNumI = 0;
			int schedprdrecsInsertedI = 0;
			boolean infoFoundBool = true;
			boolean insertmadeBool = false;
			Vector usedIDsV = new Vector(1,1);
			Vector schedprddoneV = new Vector(1,1);
	
			String schedschnumS = "";
			String stusidnoS = "";
			String schedcrslocalnumS = "";
			String schedsessionS = "";
			String schedcpS = "";
			String scheddistS = districtS;
	
			String sectionS = "";
	
			// Fixed column offsets in each high-school line: student id 0 to 6, local course 15 to
			// 18, section 23 to 26, session 27, and school 55 to 57 (end index exclusive). A line
			// too short for a field makes its substring throw, and that field stays empty.
			int schedschnumndxI = 55;							// this is the LOCAL SCHOOL NUMBER field
			int stusidnondxI = 0;
			int schedcrslocalnumndxI = 15;					// this is the LOCAL COURSE NUMBER field
			int schedsessionndxI = 27;
			int schedcpndxI = 27;								// ****field not used*****
			int scheddistndxI = 182;						// ****field not used*****
			int sectionndxI = 23;
	
			int schedschnumlenI = 3;								// this is the LOCAL SCHOOL NUMBER field
			int stusidnolenI = 7;
			int schedcrslocalnumlenI = 4;						// this is the LOCAL COURSE NUMBER field
			int schedsessionlenI = 1;
			int schedcplenI = 7;
			int scheddistlenI = 15;
			int sectionlenI = 4;
	
			// Parameter positions follow this column list, not the table definition, so
			// scstudentlvl is parameter 9 and scclasspd is parameter 4.
			insS = "insert into schedcaddo (scsidno, scsec,sclocalnum,scclasspd,scsemester,scschoolnum,scfileyr,scdistrict,"+
				"scstudentlvl)"+
				"values (?,?,?,?,?,?,?,?,?)";
			inPS = null;
			
			try
			{
				// One prepared statement is reused for every line of the high-school pass; if it
				// cannot be prepared, the method returns before any row is inserted.
				inPS = dlink.prepareStatement(insS, false);
			}
			catch (Exception setprepstmterr)
			{
				System.out.println("in thread to create/populate schedcaddo dbase");
				System.out.println("was trying to create the default prepared statement, exception 'setprepstmterr' is:  "+setprepstmterr.toString());
				return;
			}
			
			// Each pass of the loop handles the line already held in scheduleimportFile, then
			// reads the next one at the bottom.
			do // to read each row in the string buffer
			{
				recNumI++;
				if (scheduleimportFile!=null && !scheduleimportFile.equals(""))
				{
					schedschnumS = "";
					stusidnoS = "";
					schedcrslocalnumS = "";
					schedsessionS = "";
					schedcpS = "";
					sectionS = "";
	
					// get row info
	
					try
					{
						stusidnoS = scheduleimportFile.substring(stusidnondxI,stusidnondxI+stusidnolenI);
					}
					catch (Exception getschedssn)
					{
						System.out.println("exception getschedssn is:  "+getschedssn.toString());
					}
					if (stusidnoS==null)
						stusidnoS = "";
					stusidnoS = stusidnoS.trim();
	
					// Left-pads a short id with zeros to 7 characters, for example "12345" becomes
					// "0012345". An empty id is not padded and is still inserted.
					if (!stusidnoS.equals("") && stusidnoS.length()<7)
					{
						do
						{
							stusidnoS = "0"+stusidnoS;
						}
						while (stusidnoS.length()<7);
					}
	
					try
					{
						schedschnumS = scheduleimportFile.substring(schedschnumndxI,schedschnumndxI+schedschnumlenI);
					}
					catch (Exception getschedssn)
					{
						System.out.println("exception getschedssn is:  "+getschedssn.toString());
					}
					if (schedschnumS==null)
						schedschnumS = "";
					schedschnumS = schedschnumS.trim();
	
					// Pads the school number to 3 digits, so "7" becomes "007". This is the form
					// the skip list and the map keys are compared against.
					if (!schedschnumS.equals("") && schedschnumS.length()<3)
					{
						do
						{
							schedschnumS = "0"+schedschnumS;
						}
						while (schedschnumS.length()<3);
					}
					
					boolean validschBool = true;
					// A line with no school number, or with one in the skip list, gets no insert,
					// but the loop still reads the next line.
					if (schedschnumS.equals("") || skipschsV.contains(schedschnumS))
						validschBool = false;
	
					if (validschBool)
					{
						if (schedschnumS.equals(""))
							validschBool = false;
					}
					
					if (validschBool)
					{
						try
						{
							schedcrslocalnumS = scheduleimportFile.substring(schedcrslocalnumndxI,schedcrslocalnumndxI+schedcrslocalnumlenI);
						}
						catch (Exception getschedlocnum)
						{
							System.out.println("exception getschedlocnum is:  "+getschedlocnum.toString());
						}
						if (schedcrslocalnumS==null)
							schedcrslocalnumS = "";
						schedcrslocalnumS = schedcrslocalnumS.trim();
	
	               try
	               {
	                  sectionS = scheduleimportFile.substring(sectionndxI,sectionndxI+sectionlenI);
	               }
	               catch (Exception getsect)
	               {
	                  System.out.println("exception getsect is:  "+getsect.toString());
	               }
	               if (sectionS==null)
	                  sectionS = "";
	               sectionS = sectionS.trim();
	               
	               try
	               {
	                  schedsessionS = scheduleimportFile.substring(schedsessionndxI,schedsessionndxI+schedsessionlenI);
	               }
	               catch (Exception getschedsession)
	               {
	                  System.out.println("exception getschedsession is:  "+getschedsession.toString());
	               }
	               if (schedsessionS==null)
	                  schedsessionS = "";
	               schedsessionS = schedsessionS.trim();
	               
	               //**************************************************************
	               // CHECK DATA STR LENGTH -- MAKE SURE EACH ELEMENT FITS WITHIN DB FLD
	      			stusidnoS = mutil.trimData(stusidnoS,9);
	               // Each limit equals the character width of the matching schedcaddo column. The
	               // section is not passed through trimData; at 4 characters it already fits
	               // scsec.
	               schedcrslocalnumS = mutil.trimData(schedcrslocalnumS, 14);
	               schedsessionS = mutil.trimData(schedsessionS, 7);
	               schedschnumS = mutil.trimData(schedschnumS, 7);
	   				
	               try
	               {
	   					// Strips a leading quote or comma and replaces inner quotes and commas, so
	   					// the stored values hold neither character.
	   					stusidnoS = removeInvalid(stusidnoS);
	                  sectionS = removeInvalid(sectionS);
	   					schedcrslocalnumS = removeInvalid(schedcrslocalnumS);
	   					schedsessionS = removeInvalid(schedsessionS);
	      				inPS.setString(1,stusidnoS);
	      				inPS.setString(2,sectionS);
	      				inPS.setString(3,schedcrslocalnumS);
	      				// scclasspd receives the empty schedcpS, because no class period is read
	      				// from the line.
	      				inPS.setString(4,schedcpS);
	      				inPS.setString(5,schedsessionS);
	      				inPS.setString(6,schedschnumS);
	      				inPS.setString(7,curryrS);
	      				inPS.setString(8,scheddistS);
	      				// The last parameter marks the student level; the elementary pass writes
	      				// "ELEM" here.
	      				inPS.setString(9,"HS");
	      				inPS.executeUpdate();
	      				insertmadeBool = true;
	      				schedprdrecsInsertedI++;
	               }
	               catch (Exception insertnewrec)
	               {
	                  // A single failed insert closes the reader and returns, which also skips the
	                  // elementary pass and index creation.
	                  System.out.println("exception insertnewrec is:  "+insertnewrec.toString());
	                  defaultFile = null;
	                  scheduleimportFile = null;
	                  try
	                  {
	                     schedFR.close();
	                     schedFR = null;
	                  }
	                  catch (Exception closeinput)
	                  {
	                  }
	
	                  try
	                  {
	                     schedBR.close();
	                     schedBR = null;
	                  }
	                  catch (Exception closeinput)
	                  {
	                  }
	
	                  return;
	               }
					}
					
					infoFoundBool = true;
					scheduleimportFile = new StringBuffer();
					try
					{
						// At end of file readLine returns null, and StringBuffer.append(null)
						// stores the four letters "null". The check below relies on that to stop
						// the loop, so a line whose trimmed text is the word null also ends the
						// pass.
						scheduleimportFile.append(schedBR.readLine());
					}
					catch (Exception readnextline)
					{
						System.out.println("exception readnextline is:  "+readnextline);
						infoFoundBool = false;
					}
	
					// The loop ends only at end of file. Empty lines and lines that start
					// with a space are read as rows.
					if (infoFoundBool && scheduleimportFile.toString().trim().equals("null"))
						infoFoundBool = false;
				}
			}
			while (infoFoundBool);


			//********************  CREATE ELEM SCHEDULE RECORDS  ********************
	
			schedFR = null;
			schedBR = null;
			defaultFile = null;
	
			try
			{
				// This call overwrites startedtimeS, so the stored start time becomes the start of
				// the elementary pass.
				showcurrtime(true);
				String path = "/docs/Conversion/caddo/studcelm";
				if (path==null)
					path = "";
				path = path.trim();
				
				defaultFile = new File(path);
				// The elementary path is fixed as well. A missing file returns here, after the
				// high-school rows are already in the table but before any index is created.
				if (!defaultFile.exists())
				{
					System.out.println("Unable to find the ELEM CADDO schedule conversion file");
					System.out.println("  was looking for ELEM schedule conversion file:  "+path);
					System.out.println("Unable to continue");
					return;
				}
				schedFR = new FileReader(defaultFile);
				schedBR = new BufferedReader(schedFR);
				scheduleimportFile = new StringBuffer();
	
				recNumI = 0;
	
				// check for empty schedule file:
	
				// (check first row)
				scheduleimportFile.append(schedBR.readLine());
			
				boolean norecsBool = false;
	
				String nulltest1S = "";
				try
				{
					nulltest1S = scheduleimportFile.substring(0,1);
				}
				catch (Exception testendoffile)
				{
					System.out.println("exception testendoffile is:  "+testendoffile.toString());
					norecsBool = true;
				}
				
				if (!norecsBool)
				{
					if (nulltest1S==null)
					
						nulltest1S="";
					nulltest1S = nulltest1S.trim();
					if (nulltest1S.equals("null"))
						norecsBool = true;
				}
				// The same empty-first-line handling as the high-school pass. Returning here also
				// skips index creation.
				if (scheduleimportFile==null ||  scheduleimportFile.length()<1 || norecsBool)
				{
					defaultFile = null;
					try
					{
						schedFR.close();
						schedFR = null;
					}
					catch (Exception closeinput)
					{
					}
	
					try
					{
						schedBR.close();
						schedBR = null;
					}
					catch (Exception closeinput)
					{
					}
	
					try
					{
						scheduleimportFile = null;
					}
					catch (Exception closescheduleimportFile)
					{
					}
	
					System.out.println("TMP SCHED DBASE creation schedcaddo:  NO ELEM schedule records were found in path:  "+path);
					return;
				}
				
			}
			catch (Exception createstidbasethreaderr)
			{
				System.out.println("in caddoCreateTmpSchedDBase.java, exception 'createstidbasethreaderr' is:  "+createstidbasethreaderr.toString());
			}
	
			recNumI = 0;
			schedprdrecsInsertedI = 0;
			infoFoundBool = true;
			String schedsection1S = "";
			String schedsection2S = "";
			String schedsection3S = "";
			String schedsection4S = "";
			String schedsection5S = "";
			String schedsection6S = "";
			String schedsection7S = "";
			String schedsection8S = "";
			String schedsection9S = "";
			String schedsection10S = "";
	
			// Start offsets of the ten 3-character section slots. Most are 23 apart, but slot
			// three starts 46 after slot two.
			int sect1ndxI = 15;
			int sect2ndxI = 38;
			int sect3ndxI = 84;
			int sect4ndxI = 107;
			int sect5ndxI = 130;
			int sect6ndxI = 153;
			int sect7ndxI = 176;
			int sect8ndxI = 199;
			int sect9ndxI = 222;
			int sect10ndxI = 245;
	
			int numrecstocreateI = 0;
	
			schedschnumS = "";
			stusidnoS = "";
			schedsessionS = "";
			schedcpS = "";
			scheddistS = districtS;
	
			sectionS = "";
	
			schedschnumndxI = 55;
			stusidnondxI = 0;
			schedcrslocalnumndxI = 15;
			schedsessionndxI = 27;
			schedcpndxI = 27;
			scheddistndxI = 182;
	
			schedschnumlenI = 3;
			stusidnolenI = 7;
			schedcrslocalnumlenI = 4;
			schedsessionlenI = 1;
			schedcplenI = 7;
			scheddistlenI = 15;
			// Elementary sections are read as 3 characters and padded to 4 later, so they match
			// the 4-character sections that serve as keys in mschedLocalNumsHM.
			sectionlenI = 3;
	
			insS = "insert into schedcaddo (scsidno, scsec,sclocalnum,scclasspd,scsemester,scschoolnum,scfileyr,scdistrict, scstudentlvl)"+
				"values (?,?,?,?,?,?,?,?,?)";
			inPS = null;
			
			try
			{
				inPS = dlink.prepareStatement(insS, false);
			}
			catch (Exception setprepstmterr)
			{
				System.out.println("ELEM - in thread to create/populate schedcaddo dbase");
				System.out.println("was trying to create the default prepared statement, exception 'setprepstmterr' is:  "+setprepstmterr.toString());
				return;
			}
			
			// Same read-and-advance loop as the high-school pass, but one line can produce up to
			// ten inserts.
			do  // to read each row in the string buffer
			{
				recNumI++;
				if (scheduleimportFile!=null && !scheduleimportFile.equals(""))
				{
					numrecstocreateI = 0;
					schedschnumS = "";
					stusidnoS = "";
					schedcrslocalnumS = "";
					schedsessionS = "";
					schedcpS = "";
					sectionS = "";
					schedsection1S = ""; schedsection2S = ""; schedsection3S = ""; schedsection4S = ""; schedsection5S = "";
					schedsection6S = ""; schedsection7S = ""; schedsection8S = ""; schedsection9S = ""; schedsection10S = "";
	
					// get row info
	
					try
					{
						stusidnoS = scheduleimportFile.substring(stusidnondxI,stusidnondxI+stusidnolenI);
					}
					catch (Exception getschedssn)
					{
						System.out.println("exception getschedssn is:  "+getschedssn.toString());
					}
					if (stusidnoS==null)
						stusidnoS = "";
					stusidnoS = stusidnoS.trim();
	
					if (!stusidnoS.equals("") && stusidnoS.length()<7)
					{
						do
						{
							stusidnoS = "0"+stusidnoS;
						}
						while (stusidnoS.length()<7);
					}
	
					try
					{
						// The school comes from the student maps, not from the line, and the
						// active map wins when both hold the id. The map keys are trimmed but not
						// zero-padded, so an id matches only when stsidno is stored in the same
						// 7-digit form. An unmatched student keeps an empty school and is still
						// inserted, since this pass has no school check.
						if (this.activeStuschoolsHM.containsKey(stusidnoS))
							schedschnumS = (String)activeStuschoolsHM.get(stusidnoS);
						else if (this.inactiveStusschoolsHM.containsKey(stusidnoS))
							schedschnumS = (String)inactiveStusschoolsHM.get(stusidnoS);
					}
					catch (Exception getschedssn)
					{
						System.out.println("exception getschedssn is:  "+getschedssn.toString());
					}
					
					if (schedschnumS==null)
						schedschnumS = "";
					schedschnumS = schedschnumS.trim();
					
					if (!schedschnumS.equals("") && schedschnumS.length()<3)
					{
						do
						{
							schedschnumS = "0"+schedschnumS;
						}
						while (schedschnumS.length()<3);
					}
	
					try
					{
						schedsection1S = scheduleimportFile.substring(sect1ndxI,sect1ndxI+sectionlenI);
					}
					catch (Exception getsect)
					{
						System.out.println("exception getsect is:  "+getsect.toString());
					}
					if (schedsection1S==null)
						schedsection1S = "";
					schedsection1S = schedsection1S.trim();
	
					try
					{
						schedsection2S = scheduleimportFile.substring(sect2ndxI,sect2ndxI+sectionlenI);
					}
					catch (Exception getsect)
					{
						System.out.println("exception getsect is:  "+getsect.toString());
					}
					if (schedsection2S==null)
						schedsection2S = "";
					schedsection2S = schedsection2S.trim();
	
					try
					{
						schedsection3S = scheduleimportFile.substring(sect3ndxI,sect3ndxI+sectionlenI);
					}
					catch (Exception getsect)
					{
						System.out.println("exception getsect is:  "+getsect.toString());
					}
					if (schedsection3S==null)
						schedsection3S = "";
					schedsection3S = schedsection3S.trim();
	
					try
					{
						schedsection4S = scheduleimportFile.substring(sect4ndxI,sect4ndxI+sectionlenI);
					}
					catch (Exception getsect)
					{
						System.out.println("exception getsect is:  "+getsect.toString());
					}
					if (schedsection4S==null)
						schedsection4S = "";
					schedsection4S = schedsection4S.trim();
	
					try
					{
						schedsection5S = scheduleimportFile.substring(sect5ndxI,sect5ndxI+sectionlenI);
					}
					catch (Exception getsect)
					{
						System.out.println("exception getsect is:  "+getsect.toString());
					}
					if (schedsection5S==null)
						schedsection5S = "";
					schedsection5S = schedsection5S.trim();
	
					try
					{
						schedsection6S = scheduleimportFile.substring(sect6ndxI,sect6ndxI+sectionlenI);
					}
					catch (Exception getsect)
					{
						System.out.println("exception getsect is:  "+getsect.toString());
					}
					if (schedsection6S==null)
						schedsection6S = "";
					schedsection6S = schedsection6S.trim();
	
					try
					{
						schedsection7S = scheduleimportFile.substring(sect7ndxI,sect7ndxI+sectionlenI);
					}
					catch (Exception getsect)
					{
						System.out.println("exception getsect is:  "+getsect.toString());
					}
					if (schedsection7S==null)
						schedsection7S = "";
					schedsection7S = schedsection7S.trim();
	
					try
					{
						schedsection8S = scheduleimportFile.substring(sect8ndxI,sect8ndxI+sectionlenI);
					}
					catch (Exception getsect)
					{
						System.out.println("exception getsect is:  "+getsect.toString());
					}
					if (schedsection8S==null)
						schedsection8S = "";
					schedsection8S = schedsection8S.trim();
	
					try
					{
						schedsection9S = scheduleimportFile.substring(sect9ndxI,sect9ndxI+sectionlenI);
					}
					catch (Exception getsect)
					{
						System.out.println("exception getsect is:  "+getsect.toString());
					}
					if (schedsection9S==null)
						schedsection9S = "";
					schedsection9S = schedsection9S.trim();
	
					try
					{
						schedsection10S = scheduleimportFile.substring(sect10ndxI,sect10ndxI+sectionlenI);
					}
					catch (Exception getsect)
					{
						System.out.println("exception getsect is:  "+getsect.toString());
					}
					if (schedsection10S==null)
						schedsection10S = "";
					schedsection10S = schedsection10S.trim();
					
					if (!schedsection1S.equals(""))
						numrecstocreateI++;
					if (!schedsection2S.equals(""))
						numrecstocreateI++;
					if (!schedsection3S.equals(""))
						numrecstocreateI++;
					if (!schedsection4S.equals(""))
						numrecstocreateI++;
					if (!schedsection5S.equals(""))
						numrecstocreateI++;
					if (!schedsection6S.equals(""))
						numrecstocreateI++;
					if (!schedsection7S.equals(""))
						numrecstocreateI++;
					if (!schedsection8S.equals(""))
						numrecstocreateI++;
					if (!schedsection9S.equals(""))
						numrecstocreateI++;
					if (!schedsection10S.equals(""))
						numrecstocreateI++;
	
					// schedsessionS is never read from an elementary line, so scsemester is empty
					// for these rows. schedcrslocalnumS is set per section further down.
					stusidnoS = mutil.trimData(stusidnoS, 9);
	            schedcrslocalnumS = mutil.trimData(schedcrslocalnumS, 14);
	            schedsessionS = mutil.trimData(schedsessionS, 7);
	            schedschnumS = mutil.trimData(schedschnumS, 7);
					
					// one record per non-empty section of the row
					for (int rI=1;rI<=10;rI++)
					{
						// Picks slot rI's value; empty slots are passed over, so a line with
						// sections only in slots 1 and 4 produces two rows.
						switch (rI)
						{
							case 1:
								sectionS = schedsection1S;
								break;
							case 2:
								sectionS = schedsection2S;
								break;
							case 3:
								sectionS = schedsection3S;
								break;
							case 4:
								sectionS = schedsection4S;
								break;
							case 5:
								sectionS = schedsection5S;
								break;
							case 6:
								sectionS = schedsection6S;
								break;
							case 7:
								sectionS = schedsection7S;
								break;
							case 8:
								sectionS = schedsection8S;
								break;
							case 9:
								sectionS = schedsection9S;
								break;
							case 10:
								sectionS = schedsection10S;
								break;
						}
						sectionS = sectionS.trim();
						
						if (!sectionS.equals(""))
						{
							// Example: slot text "12" becomes "0012", and with school "007" the
							// lookup key below is "0070012".
							if (sectionS.length()<4)
							{
								do
								{
									sectionS = "0"+sectionS;
								}
								while (sectionS.length()<4);
							}
							
							// If the key is absent, the local number is left empty for this
							// section.
							if (this.mschedLocalNumsHM.containsKey(schedschnumS+sectionS))
								schedcrslocalnumS = mschedLocalNumsHM.get(schedschnumS+sectionS).toString();
							else
								schedcrslocalnumS = "";
							if (schedcrslocalnumS==null)
								schedcrslocalnumS = "";
		               schedcrslocalnumS = schedcrslocalnumS.trim();
		               
		               // removeInvalid runs again for every section. After the first call the id
		               // and session hold no quote or comma, so the repeat calls leave them
		               // unchanged.
		               stusidnoS = removeInvalid(stusidnoS);
		               sectionS = removeInvalid(sectionS);
		               schedcrslocalnumS = removeInvalid(schedcrslocalnumS);
		               schedsessionS = removeInvalid(schedsessionS);
		
		      				
		               try
		               {
			               inPS.setString(1,stusidnoS);
			               inPS.setString(2,sectionS);
			               inPS.setString(3,schedcrslocalnumS);
			               inPS.setString(4,schedcpS);
			               // scclasspd and scsemester stay empty for every elementary row. Only
			               // the student, section, local number and school vary within one line.
			               inPS.setString(5,schedsessionS);
			               inPS.setString(6,schedschnumS);
			               inPS.setString(7,curryrS);
			               inPS.setString(8,scheddistS);
			               inPS.setString(9,"ELEM");
		      				inPS.executeUpdate();
		      				insertmadeBool = true;
		      				schedprdrecsInsertedI++;
		               }
		               catch (Exception insertnewrec)
		               {
		                  System.out.println("exception insertnewrec is:  "+insertnewrec.toString());
		                  // As in the high-school pass, one failed insert ends the method, so no
		                  // indexes are created.
		                  System.out.println("Problem inserting a new record in database 'schedcaddo'.\n\n"+
		                  	  "Stopping the program's execution.\n\n");
		                  defaultFile = null;
		                  scheduleimportFile = null;
		                  try
		                  {
		                     schedFR.close();
		                     schedFR = null;
		                  }
		                  catch (Exception closeinput)
		                  {
		                  }
		
		                  try
		                  {
		                     schedBR.close();
		                     schedBR = null;
		                  }
		                  catch (Exception closeinput)
		                  {
		                  }
		
		                  return;
		               }
						}
					}

					infoFoundBool = true;
					scheduleimportFile = new StringBuffer();
					try
					{
						scheduleimportFile.append(schedBR.readLine());
					}
					catch (Exception readnextline)
					{
						System.out.println("exception readnextline is:  "+readnextline);
						infoFoundBool = false;
					}
	
					// Same stop rule as the high-school pass: readLine returns null at end of
					// file, and the appended text "null" ends the loop.
					if (infoFoundBool && scheduleimportFile.toString().trim().equals("null"))
						infoFoundBool = false;
				}
			}
			while (infoFoundBool);
	
			try
			{
				// The table is truncated rather than dropped between runs, so on a run where it
				// already existed the index is already present. The create then throws, the
				// reindex in the same block is skipped, and the catch only logs.
				String indxS = "create index scstischlocalnum on schedcaddo (scschoolnum,sclocalnum);";
				System.out.println("creating index:  "+indxS);
				dlink.executeUpdate(indxS,false);
	
				String reindexS = "reindex table schedcaddo force;";
				System.out.println("reindexing the index 'scstischlocalnum'");
				dlink.executeUpdate(reindexS,false);
			}
			catch (Exception createindex)
			{
				createindex.printStackTrace();
				System.out.println("exception createindex is:  "+createindex.toString());
			}
			
			try
			{
				// A second index on school and section, built the same way and with the same
				// behavior when it already exists.
				String indxS = "create index scstischsection on schedcaddo (scschoolnum,scsec);";
				System.out.println("creating index:  "+indxS);
				dlink.executeUpdate(indxS,false);
	
				String reindexS = "reindex table schedcaddo force;";
				System.out.println("reindexing the index 'scstischsection'");
				dlink.executeUpdate(reindexS,false);
			}
			catch (Exception createindex)
			{
				System.out.println("exception createindex is:  "+createindex.toString());
			}
			
			// The count is read from the table, so it covers both passes. The else branch runs
			// only when neither pass inserted a row.
			if (insertmadeBool)
			{
				try
				{
					ResultSet cRS = dlink.executeQuery("select count(1) as cnt from schedcaddo", false);
					if (cRS!=null && cRS.first())
					{
						System.out.println("NUMBER OF SCHEDCADDO RECORDS CREATED IS:  "+cRS.getString("cnt"));
					}
					cRS = null;
				}
				catch (Exception dispcnt)
				{
					dispcnt.printStackTrace();
				}
			}
			else
			{
				this.showcurrtime(false);
				System.out.println("Program did NOT insert any new student schedule records.into temp dbase schedcaddo");
			}
			
			// Records the end time. When nothing was inserted, endtimeS is set twice in a row.
			this.showcurrtime(false);
		}
		catch (Exception pins)
		{
			pins.printStackTrace();
			System.out.println("in method 'performInserts' of caddoCreateTmpSchedDBase");
			System.out.println("PROBLEM FOUND WHILE PROCESSING THE CADDO HS AND ELEM SCHEDULES");
			
		}
	}
	
	
	/**
	 * Builds the active student-to-school map. When one student has more than one school row, the
	 * row read last wins, and the query sets no order. Rows with an empty id are dropped, and a
	 * query error returns whatever was gathered before it.
	 */
	HashMap getActiveStuSchools()
	{
		HashMap rHM = new HashMap();
		try
		{
			// The filter values come from curryrS and districtS, so those fields must still be set
			// when this runs.
			String selS = "select distinct stsidno,stschool from stu0001 where styear=? and stdistrict=? "+
				"AND stldate is null";
			PreparedStatement sPS = dlink.prepareStatement(selS,false);
			sPS.setString(1, this.curryrS);
			sPS.setString(2, this.districtS);
			ResultSet sRS = sPS.executeQuery();
			if (sRS!=null && sRS.first())
			{
				do
				{
					String sidnoS = sRS.getString("stsidno");
					String schoolS = sRS.getString("stschool");
					if (sidnoS==null)
						sidnoS="";
					sidnoS = sidnoS.trim();
					if (schoolS==null)
						schoolS="";
					schoolS = schoolS.trim();
					
					if (!sidnoS.equals(""))
						rHM.put(sidnoS, schoolS);
				}
				while (sRS.next());
			}
		}
		catch (Exception parsestu)
		{
			parsestu.printStackTrace();
		}
		return rHM;
	}

	
	/**
	 * Mirror of getActiveStuSchools for rows with a non-null stldate, with the same last-row-wins
	 * and partial-result behavior.
	 */
	HashMap getInactiveStuSchools()
	{
		HashMap rHM = new HashMap();
		try
		{
			String selS = "select distinct stsidno,stschool from stu0001 where styear=? and stdistrict=? "+
				"and stldate is not null";
			PreparedStatement sPS = dlink.prepareStatement(selS,false);
			sPS.setString(1, this.curryrS);
			sPS.setString(2, this.districtS);
			ResultSet sRS = sPS.executeQuery();
			if (sRS!=null && sRS.first())
			{
				do
				{
					String sidnoS = sRS.getString("stsidno");
					String schoolS = sRS.getString("stschool");
					if (sidnoS==null)
						sidnoS="";
					sidnoS = sidnoS.trim();
					if (schoolS==null)
						schoolS="";
					schoolS = schoolS.trim();
					
					if (!sidnoS.equals(""))
						rHM.put(sidnoS, schoolS);
				}
				while (sRS.next());
			}
		}
		catch (Exception parsestu)
		{
			parsestu.printStackTrace();
		}
		return rHM;
	}
	
	
	/**
	 * Expects a non-null string, since startsWith is called at once; every caller replaces null
	 * with an empty string first. It removes one leading quote, then one leading comma, then turns
	 * each remaining quote into a backquote and each remaining comma into a space. Example:
	 * "'a,b'c" becomes "a,b'c", then "a,b`c", then "a b`c". Because the quote test comes first,
	 * ",'x" loses only its comma and ends as "`x".
	 */
	String removeInvalid(String instrS)
	{
		String rStr = instrS;
		
      // A string made of the quote alone returns empty instead of being cut to an empty substring
      // and scanned further.
      if (rStr.startsWith("'"))
      {
      	if (rStr.length()<=1)
      		return "";
      	else
      		rStr = rStr.substring(1);
      }
      if (rStr.startsWith(","))
      {
      	if (rStr.length()<=1)
      		return "";
      	else
      		rStr = rStr.substring(1);
      }

			// Each pass replaces the first quote, and the loop repeats until none is left; a
			// backquote is not a quote, so the loop always ends.
			if (rStr.contains("'"))
			{
				do
         	{
					rStr = rStr.substring(0,rStr.indexOf("'"))+"`"+rStr.substring(rStr.indexOf("'")+1);
         	}
         	while (rStr.contains("'"));
			}
			
			// Same single-replacement loop for commas, each one becoming a space.
			if (rStr.contains(","))
			{
				do
         	{
					rStr = rStr.substring(0,rStr.indexOf(","))+" "+rStr.substring(rStr.indexOf(",")+1);
         	}
         	while (rStr.contains(","));
			}
			
		return rStr;
	}
	
   /**
    * Loads the PostgreSQL JDBC driver class, then takes the connection from
    * pams.Master.getDRIVERCOConnection(). If either step fails, the error is printed and
    * databaseConnection stays null.
    */
   void get_Connection()
   {
      try
      {
         Class.forName("org.postgresql.Driver");

			String sourceURL = "jdbc:postgresql://dbhost.example:5432/caddo";

         String strUser = "postgres";
         String strPassword = "DB_PASSWORD";
         databaseConnection = pams.Master.getDRIVERCOConnection();
      }
      catch (ClassNotFoundException cnfe)
      {
         cnfe.printStackTrace();
      }
      catch (Exception exc)
      {
         exc.printStackTrace();
      }
   }

	
	/**
	 * Reads the schdir file into a map from school number plus section to local course number. A
	 * file that cannot be opened or read returns the map as built so far, which may be empty. When
	 * two lines give the same key, the later line wins.
	 */
	HashMap getMschedfileLocalNumber()
	{
		HashMap rHM = new HashMap();
		try
		{
			StringBuffer mschedimportFile = new StringBuffer();
         // The schdir path is fixed.
         File defaultFile = new File("/docs/Conversion/caddo/schdir");
			
			FileReader mschedFR = new FileReader(defaultFile);
			BufferedReader mschedBR = new BufferedReader(mschedFR);			
			mschedimportFile.append(mschedBR.readLine());
			
			boolean infoFoundbool = true;
				
			do  // to read each row in the string buffer
			{
				if (!mschedimportFile.equals(""))
            {
					String schnumS = "";
					String localnumS = "";
					String origsectionS = "";
	
					// Fixed layout of a schdir line: school 0 to 2, section 3 to 6, local course 7
					// to 10. Example: "00700121234" gives the key "0070012" and the value "1234".
					int schnumndxI = 0;
					int localnumndxI = 7;
					int sectionndxI = 3;
					
					int sectionlenI = 4;
					int localnumlenI = 4;
					int schnumlenI = 3;
	
					try
					{
						schnumS = mschedimportFile.substring(schnumndxI,schnumndxI+schnumlenI);
					}
					catch (Exception getschnum)
					{
						System.out.println("exception getschnum is:  "+getschnum.toString());
					}
					if (schnumS==null)
						schnumS="";
					schnumS = schnumS.trim();
					schnumS = removeInvalid(schnumS);
					
					// The school is padded to 3 digits. The section is only trimmed, so it matches
					// an elementary lookup only when the file writes it as four characters.
					if (!schnumS.equals("") && schnumS.length()<3)
					{
						do
						{
							schnumS = "0"+schnumS;
						}
						while (schnumS.length()<3);
					}	            

					try
					{
						origsectionS = mschedimportFile.substring(sectionndxI,sectionndxI+sectionlenI);
					}
					catch (Exception getschnum)
					{
						System.out.println("exception getschnum is:  "+getschnum.toString());
					}
					if (origsectionS==null)
						origsectionS="";
					origsectionS = origsectionS.trim();
					origsectionS = removeInvalid(origsectionS);
										
					
					try
					{
						localnumS = mschedimportFile.substring(localnumndxI,localnumndxI+localnumlenI);
					}
					catch (Exception getlocalnumerr)
					{
						System.out.println("exception getlocalnumerr is:  "+getlocalnumerr.toString());
					}
					if (localnumS==null)
						localnumS="";
					localnumS = localnumS.trim();
					localnumS = removeInvalid(localnumS);
					
					// key is school number + section, value is the local course number
					rHM.put(schnumS+origsectionS, localnumS);
				}
				infoFoundbool = true;
				mschedimportFile = new StringBuffer();
				String nextlineS = null;
				try
				{
					// blank lines are passed over
					do
					{
						// Keeps reading until a non-blank line or end of file. A null at the end
						// is appended as text, but the null test below stops the loop before that
						// text is parsed.
						nextlineS = mschedBR.readLine();
					}
					while (nextlineS!=null && nextlineS.trim().length()<1);
					mschedimportFile.append(nextlineS);
				}
				catch (Exception readnextline)
				{
					System.out.println("exception readnextline is:  "+readnextline);
					infoFoundbool = false;
				}
	
				// At end of file readLine gives null, which ends the reading.
				if (nextlineS==null)
					infoFoundbool = false;
			}
			while (infoFoundbool);
         
		}
		catch (Exception getloc)
		{
			getloc.printStackTrace();
		}
		return rHM;
	}
	


	/**
    * Method to start the application .
    */
	public static void main(String[] args)
	{
		// Constructing the object runs the whole conversion; nothing else is called.
		new caddoCreateTmpSchedDBase();
	}

	
	String getVersion()
	{
		return "v11.17.09.1 MLM";
	}
	
}
