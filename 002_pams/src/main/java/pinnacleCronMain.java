/*
 * Builds a set of CSV export files from the database, with all of the work running inside the
 * constructor when the program is started from main. The constructor opens the shared connection
 * in myconn and derives a four-digit school-year code into yearS from the database date. It then
 * collects the open district and school pairs for that year and passes them with the connection to
 * pinnacleCronDataExport, which returns one row vector per file. Each non-empty result goes
 * through exportVector, which rereads the output directory from a config file on every call and
 * writes comma-joined rows there.
 */
import PamsCoreLib.exports.pinnacleCronDataExport;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;
import java.util.Vector;

public class pinnacleCronMain
{
	/**
	 * Database name appended to the JDBC url that getConnection builds for its log message.
	 */
	String dbnameS="pams";
	String yearS="";
	/**
	 * Filled by exportVector from the first line of the config file. It is concatenated directly
	 * with the file name, so the configured path must end with a separator.
	 */
	String exportpathS="";
	String exporttopathS="/usr/local/java/pinnacle_config.txt";
	Connection myconn = null;

	/**
	 * The call order is fixed: getDate queries myconn, so the connection must exist first.
	 * getSponsorDistSchools builds its query from yearS, so the year must be set before it runs.
	 */
	public pinnacleCronMain()
	{
		try
		{
			getConnection();
			//using the year information to do the lookups
			yearS=getDate();
			if(yearS==null){yearS="";}
			yearS=yearS.trim();
			//DETERMINE WHICH SCHOOLS WILL BE BEING EXTRACTED
			Vector distSchoolsV=new Vector(1,1);
			distSchoolsV=getSponsorDistSchools();
			// An empty list stops the run before any export is attempted, so no files are created
			// or overwritten.
			if((distSchoolsV==null) || (distSchoolsV.size()<1))
			{
				System.out.println("unable to find any sponsor records for processing, unable to generate the export files");
				return;
			}
			if(myconn==null)
			{
				System.out.println("connection 'myconn' is null, unable to generate the export files");
				return;
			}
			// The course file is built from the connection alone, while the other four are limited
			// to yearS and the collected district and school pairs.
			pinnacleCronDataExport pade=new pinnacleCronDataExport();
			Vector teacherV=pade.createTeacherFile(yearS,distSchoolsV,myconn);
			Vector sectionV=pade.createSectionFile(yearS,distSchoolsV,myconn);
			Vector courseV=pade.createCourseFile(myconn);
			Vector studentV=pade.createStudentFile(yearS,distSchoolsV,myconn);
			Vector scheduleV=pade.createScheduleFile(yearS,distSchoolsV,myconn);
			// Files are written in the order teacher, courses, section, student, schedule. A
			// missing or empty result only skips that one file and logs it, and the other files
			// are still written.
			if(teacherV!=null && teacherV.size() >= 1)
			{
				exportVector("pinnacle_teacher.csv",teacherV);
			}
			else
			{
				System.out.println("NO TEACHER RECORDS FOUND TO EXPORT");
			}
			if(courseV!=null && courseV.size() >= 1)
			{
				exportVector("pinnacle_courses.csv",courseV);
			}
			else
			{
				System.out.println("NO COURSE RECORDS FOUND TO EXPORT");
			}
			if(sectionV!=null && sectionV.size() >= 1)
			{
				exportVector("pinnacle_section.csv",sectionV);
			}
			else
			{
				System.out.println("NO SECTION RECORDS FOUND TO EXPORT");
			}
			if(studentV!=null && studentV.size() >= 1)
			{
				exportVector("pinnacle_student.csv",studentV);
			}
			else
			{
				System.out.println("NO STUDENT RECORDS FOUND TO EXPORT");
			}
			if(scheduleV!=null && scheduleV.size() >= 1)
			{
				exportVector("pinnacle_schedule.csv",scheduleV);
			}
			else
			{
				System.out.println("NO SCHEDULE RECORDS FOUND TO EXPORT");
			}
		}
		catch(Exception exportstart)
		{
			System.out.println("in pinnacleCronMain, method 'startTheExport', exception exportstart is:  "+exportstart.toString());
			exportstart.printStackTrace();
		}
	}

	/**
	 * Writes indataV to exportpathS plus infileNameS, replacing any existing file. Each element of
	 * indataV is one row given as a Vector of column values, and any exception is logged instead
	 * of being thrown to the caller.
	 */
	void exportVector(String infileNameS,Vector indataV)
	{
		try
		{
			//getting the info from the config file
			try
			{
				FileReader tfr=new FileReader(exporttopathS);
				BufferedReader tbr=new BufferedReader(tfr);
				// Only the first line of the config file is used. If the file cannot be read, the
				// value left from an earlier call, or the empty default, remains in exportpathS.
				exportpathS=tbr.readLine();
				tbr=null;
				tfr=null;
			}
			catch(Exception readexportpathORGerr)
			{
				System.out.println("in 'pinnacleCronMain', exception 'readexportpathORGerr' is:  "+readexportpathORGerr.toString());
				System.out.println("path to read in output path (exporttopathS) is:  "+readexportpathORGerr.toString());
				readexportpathORGerr.printStackTrace();
			}
			if(exportpathS==null){exportpathS="";}
			exportpathS=exportpathS.trim();
			// A blank or unreadable config line falls back to /tmp/, so with the default the
			// teacher file becomes /tmp/pinnacle_teacher.csv.
			if(exportpathS.equals("")){exportpathS="/tmp/";}
			//end of getting the info from the config file
			String fileName=exportpathS+infileNameS;
			if(fileName==null){fileName="";}
			fileName=fileName.trim();
			if(fileName.equals(""))
			{
				System.out.println("*********************************************************");
				System.out.println("* UNABLE TO EXPORT THE DATA, INVALID EXPORT FILE 'NAME' *");
				System.out.println("*********************************************************");
				return;
			}
			System.out.println("**************************************************");
			System.out.println("GOING TO EXPORT FILENAME:  "+fileName);
			System.out.println("**************************************************");
			// Opening the FileWriter already creates or truncates the file. createNewFile then
			// returns false without error, and the isFile check only confirms that the path is a
			// regular file.
			FileWriter myFile=new FileWriter(fileName);
			File outPut=new File(fileName);
			outPut.createNewFile();
			if(!outPut.isFile())
			{
				System.out.println("**********************************************************");
				System.out.println("* UNABLE TO EXPORT THE DATA, UNABLE TO CREATE OUTPUTFILE *");
				System.out.println("* FILENAME WAS:  "+fileName);
				System.out.println("**********************************************************");
				return;
			}

			PrintWriter pw;
			try
			{
				pw=new PrintWriter(myFile);
			}
			catch(Exception printWREx)
			{
				System.out.println("************************************************************");
				System.out.println("* UNABLE TO EXPORT THE DATA, UNABLE TO WRITE TO OUTPUTFILE *");
				System.out.println("* FILENAME WAS:  "+fileName);
				System.out.println("************************************************************");
				return;
			}
			boolean emptyBool=true;
			// emptyBool is reset for each row so that the first column of every row is written
			// without a leading comma.
			for(int i=0;i<indataV.size();i++)
			{
				StringBuffer outS= new StringBuffer();
				emptyBool=true;
				Vector tV=new Vector(1,1);
				// If a row is not a Vector, the cast fails and tV stays empty, so that row is
				// written as an empty line.
				try{tV=(Vector)indataV.elementAt(i);}catch(Exception getfirstvecrecerr2){System.out.println("exception getfirstvecrecerr2 is:  "+getfirstvecrecerr2.toString());}
				for(int col=0;col<tV.size();col++)
				{
					String valS="";
					// A null column value makes toString throw, and the column is then written as
					// an empty field with its comma kept.
					try{valS=tV.elementAt(col).toString();}catch(Exception getvecval){System.out.println("in method 'exportTable()', exception getvecval is:  "+getvecval.toString());System.out.println("was trying to get a value for col:  "+col+", for filename:  "+fileName);getvecval.printStackTrace();}
					if(valS==null){valS="";}
					valS=valS.trim();
					// Values are not quoted, so commas are removed from each value to keep the
					// column count right. For example, "Smith, Jr." becomes "Smith Jr.".
					valS=valS.replaceAll(",","");
					if(valS==null){valS="";}
					valS=valS.trim();
					if(!emptyBool)
					{
						outS.append(","+valS);
					}
					else
					{
						emptyBool=false;
						outS.append(valS);
					}
				}
				// Each row ends with line feed then carriage return, in that order, as the console
				// message below also reports.
				outS.append("\n\r");
				pw.print(outS);
				outS=null;
			}
			System.out.println();
			System.out.println("RECORDS END IN [BACKSLASH N] THEN [BACKSLASH R] ");
			System.out.println();
			try
			{
				// The PrintWriter is flushed and closed before the underlying FileWriter so that
				// buffered rows reach the file.
				pw.flush();
				pw.close();
				pw=null;
			}
			catch(Exception closeoldpw)
			{
				System.out.println("in method 'exportTable()', exception closeoldpw is:  "+closeoldpw.toString());
				closeoldpw.printStackTrace();
			}
			try
			{
				myFile.close();
				myFile=null;
			}
			catch(Exception closeoldmyFile)
			{
				System.out.println("in method 'exportTable()', exception closeoldmyFile is:  "+closeoldmyFile.toString());
				closeoldmyFile.printStackTrace();
			}
			try
			{
				outPut=null;
			}
			catch(Exception closeoldoutPut)
			{
				System.out.println("in method 'exportTable()', exception closeoldoutPut is:  "+closeoldoutPut.toString());
				closeoldoutPut.printStackTrace();
			}
			System.out.println("**************************************************");
			System.out.println("SUCCESSFULY CREATED OUTPUT FILE WITH FOLLOWING NAME:");
			System.out.println("FILENAME WAS:  "+fileName);
			System.out.println("**************************************************");
			fileName=null;
		}
		catch(Exception allEx)
		{
			System.out.println("in 'exportTable()', exception allEx is:  "+allEx.toString());
			System.out.println("unable to create the export file");
			System.out.println("**************************************************");
			System.out.println("PROBLEM CREATING ONE OF THE EXPORT FILES...");
			try
			{
				System.out.println("FILENAME WAS:  "+infileNameS);
			}
			catch(Exception dispexpfnameerr){System.out.println("in 'exportTable()', exception dispexpfnameerr is:  "+dispexpfnameerr.toString());}
			System.out.println("**************************************************");
		}
	}


	/**
	 * Returns the last two digits of the start and end school years joined together, or an empty
	 * string if neither branch matches. The date comes from the database's current_date, not the
	 * local clock.
	 */
	String getDate()
	{
		String year="";
		Date currDate=null;
		try{
			String dateSql = "select current_date";
			ResultSet dateRs = myconn.createStatement().executeQuery(dateSql);
			// first() requires a scrollable result set. If the query or the call fails, currDate
			// stays null and the formatting below throws to the caller, where the constructor's
			// catch logs it.
			if(dateRs.first())
			{
				currDate=dateRs.getDate(1);
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		// The "yy" pattern gives two digits, so yearint holds the year within its century, for
		// example 24 for 2024.
		SimpleDateFormat yearformat = new SimpleDateFormat("yy");
		SimpleDateFormat monthformat = new SimpleDateFormat("M");
		SimpleDateFormat dayformat = new SimpleDateFormat("d");
		String yearstr = yearformat.format(currDate);
		String monthstr = monthformat.format(currDate);
		String daystr = dayformat.format(currDate);
		int yearint = Integer.parseInt(yearstr);
		int monthint = Integer.parseInt(monthstr);
		int dayint = Integer.parseInt(daystr);

		// Together with the test below, the school year rolls over on July 15. All of July matches
		// this test, but from the 15th the next block overwrites year. For example, 2024-03-01
		// gives "2324" and 2024-07-20 gives "2425".
		if((monthint == 7 && dayint < 15) || (monthint < 8))
		{
			String curryr =Integer.toString(yearint);
			String lastyr =Integer.toString(yearint-1);
			int curlen = curryr.length();
			int laslen = lastyr.length();
			// The padding adds a zero to a one-digit year, so 2009 gives "09".
			for(int a=1; a<=2-curlen; a++)
				curryr = "0"+curryr;
			for(int a=1; a<=2-laslen; a++)
				lastyr = "0"+lastyr;
			year=lastyr+curryr;
		}
		if((monthint == 7 && dayint >=15) || (monthint >= 8))
		{
			String curryr =Integer.toString(yearint);
			String nextyr =Integer.toString(yearint+1);
			int curlen = curryr.length();
			int nexlen = nextyr.length();
			// The same padding as the block above, so 2008-09-01 gives "08" and "09" and produces
			// "0809".
			for(int a=1; a<=2-curlen; a++)
				curryr = "0"+curryr;
			for(int a=1; a<=2-nexlen; a++)
				nextyr = "0"+nextyr;
			year=curryr+nextyr;
		}
		return year;
	}

	/**
	 * Returns a Vector of two-element Vectors holding district then school, trimmed, in district
	 * and school order. Rows with a blank district or school are dropped, and an empty Vector is
	 * returned when nothing matches or the query fails.
	 */
	Vector getSponsorDistSchools()
	{
		Vector schV=new Vector(1,1);
		try
		{
			//get the current date so we do not count the closed out schools
			String currDateS="";
			try
			{
				// Today's date in MM/dd/yyyy form, taken from the local clock in the default zone,
				// is the cut-off for closed schools.
				Calendar cal = Calendar.getInstance(TimeZone.getDefault());
				SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
				sdf.setTimeZone(TimeZone.getDefault());
				currDateS = sdf.format(cal.getTime());
				currDateS=currDateS.trim();
			}
			catch(Exception getcurrdate){System.out.println("in method 'getSponsorDistSchools', problem generating current date, exception 'getcurrdate' is:  "+getcurrdate.toString());}
			if(currDateS==null){currDateS="";}
			currDateS=currDateS.trim();
			//get the distinct list of the schools in the sponsor table for the current year
			//where the spclosed date is either null or after the current date
			String getschS="select distinct spdistrict,spschool from sponsor where spyear='"+yearS+"' " +
					"and substr(spschool,1,3)<>'504' and to_number(spschool,'000000') < 700 " +
					"and (spclosed is null or spclosed>'"+currDateS+"') " +
					"order by spdistrict,spschool";
			System.out.println("query to get districts and schools from sponsor file is:  "+getschS);
			ResultSet schRS=myconn.createStatement().executeQuery(getschS);
			// first() followed by a do-while reads every row, including the first, and skips the
			// loop entirely when the result is empty.
			if(schRS!=null && schRS.first())
			{
				do
				{
					String tschS=schRS.getString("spschool");
					String tdistS=schRS.getString("spdistrict");
					if(tdistS==null){tdistS="";}
					tdistS=tdistS.trim();
					if(tschS==null){tschS="";}
					tschS=tschS.trim();
					if((!tschS.equals("")) && (!tdistS.equals("")))
					{
						Vector cV=new Vector(1,1);
						cV.addElement(tdistS);
						cV.addElement(tschS);
						schV.addElement(cV);
						cV=null;
					}
				}
				while(schRS.next());
			}
			try{schRS.close();schRS=null;}catch(Exception e){}
		}
		catch(Exception getdistschools)
		{
			getdistschools.printStackTrace();
			System.out.println("in method 'getSponsorDistSchools', exception getdistschools is:  "+getdistschools.toString());
		}
		if(schV==null){schV=new Vector(1,1);}
		return schV;
	}

	/**
	 * Prints a start banner and runs the whole export by constructing the object. Exceptions
	 * thrown from it are logged, not rethrown.
	 */
	public static void main(String[] args)
	{
		try
		{
			System.out.println("STARTING MAIN pinnacleCronMain program");
			System.out.println("VERSION IS:  v01.02.08.1");
			new pinnacleCronMain();
		}
		catch(Exception startinterfaceerr)
		{
			System.out.println("");
			System.out.println("in 'main' of pinnacleCronMain.java, exception 'startinterfaceerr' is:  "+startinterfaceerr.toString());
		}
	}

	/**
	 * On failure the error is logged and myconn stays null, which the constructor checks after
	 * collecting schools.
	 */
	void getConnection()
	{
		String url="jdbc:postgresql://localhost/"+dbnameS;
		String user="postgres";
		String passwd="<password>";

		try
		{
			// Loads the PostgreSQL JDBC driver class before the connection is requested.
			Class.forName("org.postgresql.Driver");
			System.out.print("Building Connection...");
			myconn=pams.Master.getDRIVERCOConnection();
			System.out.println("Connection has been build for url:  "+url);
		}
		catch(Exception e)
		{
			System.out.println("Error: "+e+" while building connection.");
			e.printStackTrace();
		}//end catch
	}
}
