/*
 * Loads a pipe-delimited student schedule text file into a Postgres table named schedsti, one row
 * per usable line. The constructor first obtains a database connection and wraps it in a
 * PCLDataLink, then starts an inner thread whose run method does the conversion. That thread makes
 * sure the table exists, opens the file and skips its header, inserts each 13-field line through
 * one reused prepared statement, then builds three indexes. showcurrtime records start and end
 * times in shared fields that the final summary prints.
 */
package pams.conv;

import PamsCoreLib.misc.PCLDataLink;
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
import java.util.Vector;

import pams.Master;
import pams.misc.PAMSFrame;
import pams.misc.PAMSTokenizer;

public class scConvertSTICreateSchedDBase
{
	/**
	 * The directory and file name are joined in run to find the input file; curryrS is written
	 * into the scstifileyr column of every inserted row.
	 */
	String filepathS = "/home/user/Projects/CONVERSIONS/AVOYELLES_005_0607_TO_1910/AVOYELLES_0607/";
	String curryrS = "0607";
	String filenameS = "crs.txt";
	private String districtS = "005";

		/**
		 * Set by get_Connection and used by the thread for every statement; if the connection step
		 * throws, it stays null and the thread's first query fails into its abort branch.
		 */
		private PCLDataLink dlink = null;
		/**
		 * Built inside run from PAMSFrame's connection; it is used only to fit each value to its
		 * column width through trimData.
		 */
		private miscJPAMSUtils mutil = null;
		private Master master;
		private boolean hasKP = false;

		private Vector lastsectsusedV = new Vector(1,1);

			private String schoolNumberS = "";
 			private String currDateS = "";
			/**
			 * startedtimeS and endtimeS are filled by showcurrtime and printed in the final
			 * summary; outtimeS holds the most recent formatted time.
			 */
			private String startedtimeS = "", outtimeS = "", endtimeS = "";

		private String Permit = "NA";


	private String setupPATH = "txt/scConvertSTICreateSchedDBaseSetup.txt";
	/**
	 * The constructor replaces this instance before starting it. run sets the reference to null
	 * before each return, which drops the reference but does not stop a thread.
	 */
	private scconvertSTICreateSchedDbasePIPEThread sdbasePIPEthread = new scconvertSTICreateSchedDbasePIPEThread();

	///////////////
	//
	// CONNECT TO THE DBASE AND START THE THREAD THAT CREATES/POPULATES THE STUDENT SCHEDULE DBASE 'schedsti'...
	//
	///////////////

	public scConvertSTICreateSchedDBase()
	{
	try
		{
	// This must run before the thread starts, because run uses dlink in its first statement.
	get_Connection();

        try
        	{
		sdbasePIPEthread = new scconvertSTICreateSchedDbasePIPEThread();
		// start runs run on a new thread and the constructor returns at once, so main ends while
		// the conversion continues.
		sdbasePIPEthread.start();

	        }
		 catch(Exception startzthread){System.out.println("exception startzthread is:  " + startzthread.toString());}


  		}
		catch (Exception e)
		{
		e.printStackTrace();
		}
	}
///////////////
//
// PRIMARY ROUTINE TO KICK OFF THE STUDENT SCHEDULE TABLE CONVERSION...
//
///////////////
public static void main(String[] args)
{
scConvertSTICreateSchedDBase	zscconvertSTICreateSchedDBase = new scConvertSTICreateSchedDBase();
}
/////////////////////
//
//		Open a connection to the Postgres dbase
//		and wrap it in the data link
//
/////////////////////

void get_Connection()
		{
				try
				{
					// A missing driver class is printed to stderr, and dlink is left null.
					Class.forName("org.postgresql.Driver");
					String sourceURL = "jdbc:postgresql://192.168.1.252/rmavoyelles" ;


					// The connection that is actually wrapped comes from Master, not from
					// sourceURL.
					Connection con =
					pams.Master.getDRIVERCOConnection();

					dlink = new PCLDataLink( con );

						} catch( ClassNotFoundException cnfe ) {
										System.err.println( cnfe );
							}
						catch( Exception e ) {
										// The message is built but not printed, so a failure here
										// shows up only when run first uses dlink.
										String message = "SQL Error:  " + e;
							}
		}





//////////////////
//
// THREAD TO BUILD THE DATABASE 'schedsti' FROM THE SCHEDULE CONVERSION FILE
//
//////////////////
	class scconvertSTICreateSchedDbasePIPEThread extends Thread
	{

/**
 * Order of work: test or create the table, open the file, insert lines, build indexes, print the
 * summary; most failures before the loop end the thread early.
 */
public void run()
	{
	System.out.println("CONVERTING SCHEDULE RECORDS INTO TEMP DBASE FOR YEAR:  " + curryrS);
	ResultSet tRS = null;
	PreparedStatement tPS = null;
		try
		{
		// The count query doubles as an existence test: a missing table makes it throw, and the
		// catch below creates the table.
		String testS = "select count(recnum) as cnt from schedsti";
		tPS = dlink.prepareStatement(testS,false);
		tRS = tPS.executeQuery();
		}
		catch (Exception testcreatedbase)
		{
			// The choice is made by matching the exception text; any other error, including a null
			// dlink, aborts the thread.
			if (testcreatedbase.toString().indexOf("does not exist",0) > -1)
			{
			System.out.println("The database named 'schedsti' did NOT exist, attempting\n" +
					   "to create it.");
				try
				{
				// Column widths here match the widths later passed to trimData: 9, 14, 7, 7, 7, 12
				// and 15. recnum is generated by the SERIAL type.
				String createS = "CREATE TABLE schedsti (" +
								"recnum SERIAL PRIMARY KEY," +
								"scstissn character(9)," +
								"scstilocalnum character(14)," +
								"scstilocalnumext character(5)," +
								"scsticlasspd character(7)," +
								"scstisemester character(7)," +
								"scstischoolnum character(7)," +
								"scstifileyr character(12)," +
								"scstidistrict character(15)," +
								"scstistartdate date" +
								");";

				PreparedStatement tps = dlink.prepareStatement(createS,false);
				tps.executeUpdate();

				}
				catch (Exception e)
				{
				e.printStackTrace();
				sdbasePIPEthread = null;
				return;
				}


			}
			else
			{
			sdbasePIPEthread = null;
			System.out.println("in scconvertSTICreateSchedDbasePIPEThread, exception 'testcreatedbase' is:  " + testcreatedbase.toString());

				System.out.println("Problem testing for an existing database named 'schedsti'\n\n" +
							   "Aborting the database creation of dbase 'schedsti'.\n\n");
				return;

			}

		}



		String cntS = "";
		try
		{
			// tRS is still null when the table was just created, so cntS stays empty and is
			// reported as 0 below.
			if (tRS != null)
			{
				if (tRS.first())
				{
				cntS = tRS.getString("cnt");
				 }
			}
		}
		catch (Exception e)
		{
		e.printStackTrace();
		}
			try
			{
			// After a fresh create tRS is null; the resulting exception is swallowed by the empty
			// catch.
			tRS.close();
			tRS = null;
			}
			catch (Exception closetRS){}



	if (cntS == null)
	{
	cntS = "";
	}
	cntS = cntS.trim();

	if (cntS.equals(""))
	{
	cntS = "0";
	}

		System.out.println(cntS + "  RECORDS WERE FOUND IN DATABASE 'schedsti'");


	try
		{
			// If this fails, mutil stays null, and the first trimData call in the loop throws into
			// the outer catch. That ends reading but still lets the index steps run.
			mutil = new miscJPAMSUtils(PAMSFrame.getConnection());

		}

		catch(Exception setmu)
		{
			setmu.printStackTrace();


		}

	// OPEN THE CONVERSION FILE SO IT CAN BE PARSED LINE BY LINE...

		FileReader schedFR = null;
		BufferedReader schedBR = null;
		File defaultFile = null;

	try
		{

		// The start time is taken here, so the measured span includes opening the file and the
		// whole load.
		showcurrtime(true);

			String path = filepathS + filenameS;
			if(path == null)
			{
			path = "";
			}
			path = path.trim();

			defaultFile = new File(path);
			// A missing file ends the thread before any insert, though the table may already have
			// been created above.
			if (!defaultFile.exists())
			{
			sdbasePIPEthread = null;
			System.out.println("Unable to find the STI student schedule file\n" +
							   "you selected for import.\n\n" +
							   "Aborting the database creation of dbase 'schedsti'.\n\n" +
							   "Your file is:  " + path);

			return;
			}
			schedFR = new FileReader(defaultFile);
			schedBR = new BufferedReader(schedFR);

		try
		{
			// The header line is discarded without checking it; a read error is ignored.
			schedBR.readLine();//  skip first line, which is header info in the file
		}
		catch (Exception skipfirstline)
		{
		}

		}
		catch (Exception createstidbasethreaderr)
		{
		// If opening fails, schedBR stays null; the readLine in the loop then throws into the
		// outer catch, and the index steps still run.
		System.out.println("in scConvertSTICreateSchedDBase.java, exception 'createstidbasethreaderr' is:  " + createstidbasethreaderr.toString());

		}
	//////////////////
	//
	// MAIN TOP OF THE METHOD WHERE WE READ THRU THE FILE DATA...
	//
	//////////////////

	int recNumI = 0;
	int schedprdrecsInsertedI = 0;

	boolean insertmadeBool = false, invstualreadyprocBool = false;
	Vector periodsV = new Vector(1,1), courseidwoperV = new Vector(1,1);
	String schedschnumS = "", stussnS = "", schedcrslocalnumS = "", schedsessionS = "",
	schedcpS = "", scheddistS = "", startdateS = "", parserS = "";

	PreparedStatement inPS = null;
	// Parameter 9 fills scstilocalnumext even though it comes last in the column list. The start
	// date is parsed by Postgres to_date as year, month and day.
	String insS="insert into schedsti (scstissn,scstilocalnum,scsticlasspd,scstisemester,scstischoolnum,scstifileyr,scstidistrict,scstistartdate,scstilocalnumext)values (?,?,?,?,?,?,?,to_date(?,'yyyy/MM/DD'),?)";
	try
	{

	// One prepared statement is reused for every line; failing to build it ends the thread before
	// reading any data.
	inPS=dlink.prepareStatement(insS,false);
	}
	catch(Exception setprepstmterr)
	{
	sdbasePIPEthread = null;

              System.out.println("in thread to create/populate schedsti dbase");
	System.out.println("was trying to create the default prepared statement, exception 'setprepstmterr' is:  " + setprepstmterr.toString());
		System.out.println("Problem creating the default 'prepared statement'.\n\n" +
						"Stopping this program's execution.\n\n" +
						"ERROR:\n\n" +
						setprepstmterr.toString());

	return;
	}

	String lineS = "";

		try
		{


			// recNumI counts every line after the header, including lines skipped for a wrong
			// field count.
			while ((lineS = schedBR.readLine()) != null)
			{
			int numtoksI = 0;
			recNumI++;

			 schedschnumS = "";
			 stussnS = "";
			 schedcrslocalnumS = "";
			 schedsessionS = "";
			 schedcpS = "";
			 scheddistS = "";
			 startdateS = "";

				// Only lines that split into exactly 13 tokens are converted; other lines are
				// reported and skipped.
				PAMSTokenizer ftok = new PAMSTokenizer(lineS, "|");
				numtoksI = ftok.countTokens();

				if (numtoksI == 13)
				{//  make sure we have the correct number of fields

					stussnS = ftok.nextToken();  //  index 1
					schedcrslocalnumS = ftok.nextToken();  //  index 2
					schedcpS = ftok.nextToken();  //  index 3
					schedsessionS = ftok.nextToken();  //  index 4
					// Tokens with no destination are read into parserS and discarded, only to move
					// the tokenizer forward.
					parserS = ftok.nextToken();
					parserS = ftok.nextToken();  //  index 6
					startdateS = ftok.nextToken();  //  index 7
					parserS = ftok.nextToken();
					parserS = ftok.nextToken();
					parserS = ftok.nextToken();
					schedschnumS = ftok.nextToken();  //  index 11
					parserS = ftok.nextToken();
					parserS = ftok.nextToken();
					scheddistS = ftok.nextToken();

			// Each kept field is turned from null into empty and then trimmed, so the padding
			// checks below can use length and equals safely.
			if (stussnS == null)
			{
			stussnS = "";
			 }
			stussnS = stussnS.trim();


			if (schedcrslocalnumS == null)
			{
			schedcrslocalnumS = "";
			 }
			schedcrslocalnumS = schedcrslocalnumS.trim();


			if (schedcpS == null)
			{
			schedcpS = "";
			 }
			schedcpS = schedcpS.trim();


			if (schedsessionS == null)
			{
			schedsessionS = "";
			 }
			schedsessionS = schedsessionS.trim();


			if (startdateS == null)
			{
			startdateS = "";
			 }
			startdateS = startdateS.trim();


			if (schedschnumS == null)
			{
			schedschnumS = "";
			 }
			schedschnumS = schedschnumS.trim();

			if (scheddistS == null)
			{
			scheddistS = "";
			 }
			scheddistS = scheddistS.trim();

			// The school number is left-padded with zeros to at least three characters, e.g. "5"
			// becomes "005"; an empty value stays empty.
			if (!schedschnumS.equals(""))
			{
				if (schedschnumS.length() < 3)
				{
					do
					{
					schedschnumS = "0" + schedschnumS;
					}
					while (schedschnumS.length() < 3);
				}
			}

			// The district is padded the same way or cut to six characters, e.g. "5" becomes "005"
			// and "1234567" becomes "123456".
			if (!scheddistS.equals(""))
			{
				if (scheddistS.length() < 3)
				{
					do
					{
					scheddistS = "0" + scheddistS;
					}
					while (scheddistS.length() < 3);
				}
				else
				{
					if (scheddistS.length() > 6)
					{
					scheddistS = scheddistS.substring(0,6);
					}
				}
			}
			// Only the first 10 characters of the start date are kept for to_date.
			if (startdateS.length() > 10)
			{
			startdateS = startdateS.substring(0,10);
			}
			String scstilocalnumextS = "";
			// A course local number containing a dot is split at the first dot, e.g. "1234.02"
			// gives "1234" and extension "02"; without a dot the extension stays empty.
			if ((!schedcrslocalnumS.equals("")) && (schedcrslocalnumS.indexOf(".",0) >-1))
			{
			String loclnumS = schedcrslocalnumS;
				try
				{
				schedcrslocalnumS = loclnumS.substring(0,schedcrslocalnumS.indexOf(".",0));
				}
				catch (Exception getlocnumpreerr)
				{
				System.out.println("exception getlocnumpreerr is:  " + getlocnumpreerr.toString());
				}

				try
				{
				scstilocalnumextS = loclnumS.substring(loclnumS.indexOf(".") + 1);
				}
				catch (Exception getlocnumposterr)
				{
				System.out.println("exception getlocnumposterr is:  " + getlocnumposterr.toString());
				}
			}

					if (scstilocalnumextS == null)
					{
					scstilocalnumextS = "";
					}
					scstilocalnumextS = scstilocalnumextS.trim();

			// NOW TRY TO PUT THE DATA THAT'S BEEN LOCATED INTO THE DATABASE 'schedsti'...

			stussnS = mutil.trimData(stussnS, 9);
			schedcrslocalnumS = mutil.trimData(schedcrslocalnumS, 14);
			schedcpS = mutil.trimData(schedcpS, 7);
			schedsessionS = mutil.trimData(schedsessionS, 7);
			schedschnumS = mutil.trimData(schedschnumS, 7);
			curryrS = mutil.trimData(curryrS, 12);
			scheddistS = mutil.trimData(scheddistS, 15);
			startdateS = mutil.trimData(startdateS, 10);

			// Padding comes after trimData, so "1234" is stored as "001234"; six characters fits
			// the 14-wide column.
			if (!schedcrslocalnumS.equals(""))
			{
				if (schedcrslocalnumS.length() < 6)
				{
					do
					{
					schedcrslocalnumS = "0" + schedcrslocalnumS;
					}
					while (schedcrslocalnumS.length() < 6);
				}
			}

			try
				{

				inPS.setString(1,stussnS);
				inPS.setString(2,schedcrslocalnumS);
				inPS.setString(3,schedcpS);
				inPS.setString(4,schedsessionS);
				inPS.setString(5,schedschnumS);
				inPS.setString(6,curryrS);
				inPS.setString(7,scheddistS);
				inPS.setString(8,startdateS);
				inPS.setString(9, scstilocalnumextS);

				inPS.executeUpdate();

				// insertmadeBool only picks the closing message; schedprdrecsInsertedI counts rows
				// for the summary.
				insertmadeBool = true;
				schedprdrecsInsertedI++;

				}
				catch (Exception insertnewrec)
				{
            	// Any failed insert ends the thread here. It closes the reader and returns without
            	// building indexes or printing the summary; this code does not remove rows
            	// inserted earlier.
            	System.out.println("exception insertnewrec is:  " + insertnewrec.toString());

				sdbasePIPEthread = null;

				defaultFile = null;
				try
				{
				schedFR.close();
				schedFR = null;
				}
				catch (Exception closeinput) {}

				try
				{
				schedBR.close();
				schedBR = null;
				}
				catch (Exception closeinput) {}
			return;

				}


			}
			else
			{
			// recNumI here counts from the first data line, not from the header.
			System.out.println("number tokens <> 13 for recNumI:  " + recNumI + " numtoksI is:  " + numtoksI);
			}

		}

		}
	    	catch(Exception prfile)
	    	{
	    	 prfile.printStackTrace();
	        }
		try
		{
			// Indexes are built after loading. Each index has its own try, so one failure does not
			// block the others. A plain create index errors if the name already exists, for
			// example when an earlier load into the same table built it.
			String indxS = "create index schedsti_yr on schedsti (scstifileyr)";
			System.out.println("creating index:  " + indxS);
			dlink.executeUpdate(indxS,false);
			// Each reindex rebuilds every index on schedsti, not just the one created above it.
			String reindexS = "reindex table schedsti force;";
			System.out.println("reindexing the index 'schedsti_yr'");
			dlink.executeUpdate(reindexS,false);
		}
		catch (Exception e)
		{
		e.printStackTrace();
		System.out.println("exception createindex is:  " + e.toString());
		System.out.println("Problem creating index 'schedsti_yr' on the new database\n" +
						"'schedsti'.\n\n" +
						"ERROR:\n\n" +
						e.toString());

		}

		try
		{
			String indxS = "create index scstischlocalnum on schedsti (scstischoolnum,scstilocalnum);";
			System.out.println("creating index:  " + indxS);
			dlink.executeUpdate(indxS,false);
			String reindexS = "reindex table schedsti force;";
			System.out.println("reindexing the index 'scstischlocalnum'");
			dlink.executeUpdate(reindexS,false);
		}
		catch (Exception e)
		{
		e.printStackTrace();
		System.out.println("exception createindex is:  " + e.toString());
		System.out.println("Problem creating index 'scstischlocalnum' on the new database\n" +
						"'schedsti'.\n\n" +
						"ERROR:\n\n" +
						e.toString());

		}

		try
		{
			String indxS = "create index scstischlocalnumext on schedsti (scstischoolnum,scstilocalnum,scstilocalnumext);";
			System.out.println("creating index:  " + indxS);
			dlink.executeUpdate(indxS,false);
			String reindexS = "reindex table schedsti force;";
			System.out.println("reindexing the index 'scstischlocalnumext'");
			dlink.executeUpdate(reindexS,false);
		}
		catch (Exception e)
		{
		e.printStackTrace();
		System.out.println("Problem creating index 'scstischlocalnumext' on the new database\n" +
						"'schedsti'.\n\n" +
						"ERROR:\n\n" +
						e.toString());

		}


	//
	// CONVERSION FILE PROCESSED, NOW SAY WE'RE DONE AND SHUT THIS THREAD DOWN...
	//
	if (insertmadeBool)
	{
	showcurrtime(false);
	}
	else
	{
	showcurrtime(false);
	// Both branches record the end time; this one also reports that no rows were inserted.
	System.out.println("Program did NOT insert any new student schedule records.");
	}


		 try
		        {
	        // This only clears the outer reference; run still finishes normally after it.
	        sdbasePIPEthread = null;
		        }

		      catch(Exception stopthreaderr)
		        {
		        System.out.println("exception stopthreaderr is:  " + stopthreaderr.toString());
		        }

		// This second call prints the banner again and overwrites endtimeS with a later time, and
		// that later value is the one the summary shows.
		showcurrtime(false);

		try
		{

			// The file count includes skipped lines, so it can exceed the number of records
			// created.
			System.out.println("Finished creating/populating the STI student schedule database 'schedsti' for year " + curryrS + ".\n\n" +
						   "Total number schedule records in conversion file:  " + recNumI + ".\n\n" +
						"Number of schedule records created:  " + schedprdrecsInsertedI + ".\n\n" +

						   "START TIME:  " + startedtimeS + "  END TIME:  " + endtimeS + "\n\n");
		}
		catch (Exception showresultserr)
		{
		System.out.println("exception showresultserr is:  " + showresultserr.toString());
		System.out.println("was just trying to show results of the dbase creation");
		}
	} // END MAIN THREAD RUN METHOD...
	}

	///////////////
	//
	// METHOD TO DETERMINE THE CURRENT TIME, PRINT IT TO THE CONSOLE AND SAVE IT
	// AS EITHER THE START TIME OR THE END TIME...
	//
	///////////////
	private void showcurrtime(boolean savestarttimeBool)
	{
		try
			{

				String dateformat = " EEE, MMM d, yyyy";
				// The pattern gives a 12-hour time with seconds after a space and an AM/PM marker;
				// the surrounding spaces are removed by the trim below.
				String timeformat = " hh:mm ss aa ";

				outtimeS = "";

			try
				{
				// CONSTRUCTS THE TIME IN A FORMAT LIKE '04:48 18 PM'
					SimpleDateFormat dateform = new SimpleDateFormat();
					GregorianCalendar realDate = null;

					realDate = new GregorianCalendar();
					dateform.applyPattern(timeformat);
					outtimeS = dateform.format(realDate.getTime());

				}

				catch (Exception settimeerr)
					{
					System.out.println(" IN COURSE CAT, EXCEPTION settimeerr is:  " + settimeerr.toString());
					}

			// If formatting throws, outtimeS stays empty, and an empty time is saved and printed.
			if (outtimeS == null)
			{
			outtimeS = "";
			}
			outtimeS = outtimeS.trim();

				System.out.println("");
				System.out.println("====================================================");
				System.out.println("===== CURRENT TIME: 'outtimeS' IS:  " + outtimeS + "  =======");
				System.out.println("====================================================");
				System.out.println("");

			// true stores the time as the start time and false as the end time, so a later false
			// call replaces an earlier end time.
			if (savestarttimeBool)
			{
			startedtimeS = outtimeS;
			}
			else
			{
			endtimeS = outtimeS;
			}

			}

		catch (Exception showcurrtimeerr)
		{
		System.out.println("exception showcurrtimeerr is:  " + showcurrtimeerr.toString());
		}

		}


}
