/*
 * Builds a set of comma-separated export files from school database tables for one school year,
 * run as a single batch from main. The constructor calls setupProgram, which connects, derives the
 * school year and run date, loads the schools and the column-header lists, builds the quoted
 * school list used in SQL and reads the output directory, then calls exportInfo, which walks the
 * ten file labels in filesselV. For each label readdatabases loads, and keeps in fields for reuse,
 * the result sets that label needs, and the matching export method turns rows into vectors ordered
 * by a header list before exportVector writes them, quoted, under the output directory. Nearly all
 * state is shared through instance fields, so the label strings, header lists and call order must
 * stay in step across these methods.
 */
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.TimeZone;
import java.util.Vector;

// CLASS austinSkyCronExport
// runs cron export on STAR data for Austin Sky

public class austinSkyCronExport
{
	//data structures for databases
	boolean siteidfileReadBool = false;

	/**
	 * Single connection used by every query in the class; getConnection sets it, and if that fails
	 * it stays null, so each later query throws inside its own try block and that step is logged
	 * and skipped.
	 */
	Connection con = null;

	/**
	 * When true, readdatabases and getSchools print each query before running it; the district
	 * query in setupProgram is printed regardless.
	 */
	boolean debugBool = true;

	/**
	 * School year as two two-digit years joined, such as "1314", from getDate; bound as the year
	 * parameter in the student, resource, schedule, discipline and attendance queries and
	 * concatenated into the sysfile and sponsor queries.
	 */
	String schoolYearS = "";
	/**
	 * District number taken from the first sysfile row for the school year; exportLocation passes
	 * it to getSiteId as the district key of the site-id map.
	 */
	String schoolDistrictS = "";
	/**
	 * Label of the file currently being exported; exportInfo sets it before calling readdatabases,
	 * which reads this field rather than a parameter to decide which queries to run.
	 */
	String fileselectedS = "";
	/**
	 * Quoted, comma-separated school numbers wrapped in parentheses, for example ('001','012'),
	 * concatenated directly after "in" in the student, resource and schedule queries.
	 */
	String schinlistS = "";
	/**
	 * Run date in MM/dd/yyyy form; exportInfo passes it to readdatabases as the as-of date, and
	 * the personnel and medication queries also use it.
	 */
	String currDateS = "";

	/**
	 * Path of a text file whose first line names the output directory; setupProgram reads it once.
	 */
	String exporttopathS = "/usr/local/java/austinsky_config.txt";
	/**
	 * Output directory that exportVector prefixes verbatim to each file name, so it needs a
	 * trailing separator; setupProgram falls back to /tmp/ when the config line is missing or
	 * blank.
	 */
	String exportpathS = "";
	/**
	 * File name of the district/school/site-id map; getSiteId opens it under exportpathS, not
	 * under the working directory.
	 */
	String idmapfileS = "austin_siteid_map.txt";

	/**
	 * Read flags paired with the result sets below; readdatabases skips a query when its flag is
	 * true and its result set is non-null, reusing the open set instead.
	 */
	boolean stu0001readBool = false;
	boolean coursesreadBool = false;
	boolean resourcereadBool = false;
	boolean schedprdreadBool = false;
	boolean personalinforeadBool = false;
	boolean disciplinereadBool = false;
	boolean attendancereadBool = false;

	/**
	 * Result sets kept open across labels; export methods rewind them with first() and walk them
	 * with next(), and getStateCode also moves the coursesRS cursor, so no method may rely on a
	 * cursor position left by another.
	 */
	ResultSet stu0001RS = null;
	ResultSet coursesRS = null;
	ResultSet resourceRS = null;
	ResultSet schedprdRS = null;
	ResultSet personalinfoRS = null;
	ResultSet disciplineRS = null;
	ResultSet attendanceRS = null;

	//data structures for vectors
	Vector filesselV = new Vector(1,1);

	/**
	 * Cache of three-element vectors [district, school, site id] that getSiteId fills from the map
	 * file on its first call with usable arguments.
	 */
	Vector siteidmapV = new Vector(1,1);

	/**
	 * Two-element vectors [school number padded to three digits, school name] from getSchools;
	 * feed both schinlistS and the Locations rows.
	 */
	Vector schoolsV = new Vector(1,1);

	//data structures for export tables headers
	Vector locationsV = new Vector(1,1);

	/**
	 * Header lists from buildtablevectors; each exporter walks its list in order and appends one
	 * cell per name it recognises, so every name must have a matching branch in that exporter or
	 * later cells shift left under the wrong headers.
	 */
	Vector staffinfoV = new Vector(1,1);

	Vector classinfoV = new Vector(1,1);

	Vector courseinfoV = new Vector(1,1);

	Vector teaschedinfoV = new Vector(1,1);

	/**
	 * Student headers, including Health, which exportStudents fills through a separate
	 * prescription query per student.
	 */
	Vector stuinfoV = new Vector(1,1);

	Vector stuschedinfoV = new Vector(1,1);

	Vector discinfoV = new Vector(1,1);

	/**
	 * Legend headers; the legend rows come from the stuabsensecodes manual list, not from a result
	 * set.
	 */
	Vector atndlegendV = new Vector(1,1);

	Vector stuatndinfoV = new Vector(1,1);


	// CONSTRUCTOR austinSkyCronExport()
	// default constructor
	public austinSkyCronExport()
	{
		// setupProgram must run before exportInfo because exportInfo depends on the fields it
		// fills: file list, header vectors, school list, dates and output path. Both methods catch
		// Exception internally, so an early return inside setupProgram does not stop exportInfo
		// from being called afterwards.
		try
		{
			System.out.println("");
			System.out.println("***************************************");
			System.out.println("  RUNNING AUSTIN SKY CRON");
			System.out.println("  VERS.  " + getVersion());
			System.out.println("***************************************");
			System.out.println("");

			// setup necessary program stuff
			setupProgram();

			// export the information
			exportInfo();

			System.out.println("");
			System.out.println("***************************************");
			System.out.println("FINISHED EXPORTING THE AUSTIN SKY DATA");
			System.out.println("***************************************");
			System.out.println("");
		}
		catch (Exception e)
		{
			System.out.println("");
			System.out.println("***************************************************");
			System.out.println("A PROBLEM FOUND WHILE RUNNING THE AUSTIN SKY DATA");
			System.out.println("EXPORT CRON...");
			System.out.println("Exception 'e' in constructor () is:  ");
			System.out.println("");
			System.out.println(e.toString());
			System.out.println("");
			System.out.println("***************************************************");
			System.out.println("");
			e.printStackTrace();
			System.out.println("");
		}
	}



	// END CONSTRUCTOR


	// METHODS


	// METHOD setupProgram()
	// sets up the necessary program stuff
	void setupProgram()
	{
		// Steps run in dependency order: the connection before any query, the school year before
		// the district and sponsor queries, the schools before the school list, and the output
		// path last.
		try
		{
			//connecto to the database
			getConnection();

			//get the school year
			schoolYearS = getDate();
			// The year is concatenated into the district and sponsor queries below, so it is
			// normalised and trimmed first.
			if (schoolYearS == null) { schoolYearS = ""; }
			schoolYearS = schoolYearS.trim();
			System.out.println();
			System.out.println("schoolYearS is:  " + schoolYearS);
			System.out.println();

			//get the school district
			String distS = "select distinct sydistrict from sysfile where syyear = '" + schoolYearS + "'";
			ResultSet distRS = null;
			try
			{
				System.out.println("query to fetch district is:  " + distS);
        distRS = con.createStatement().executeQuery(distS);
				// first() both tests for at least one row and positions the cursor on it before
				// getString.
				if (distRS != null && distRS.first())
				{
					schoolDistrictS = distRS.getString("sydistrict");
				}
			}
			catch (Exception readdist)
			{
				System.out.println("exception readdist is:  " + readdist.toString());
			}
			// The close is wrapped so that a null distRS, left by a failed query, does not abort
			// the rest of setup.
			try { distRS.close(); distRS = null; } catch (Exception e) {}
			if (schoolDistrictS == null) { schoolDistrictS = ""; }
			schoolDistrictS = schoolDistrictS.trim();

			//get schools
			schoolsV = getSchools();
			// On failure getSchools returns a one-row placeholder with a blank school number
			// rather than an empty vector, so that case passes this check and is caught later when
			// no non-blank number reaches schinlistS.
			if (schoolsV == null || schoolsV.size() < 1)
			{
				System.out.println("");
				System.out.println("**********************************************");
				System.out.println("PROGRAM WAS UNABLE TO READ ANY SCHOOL FROM THE");
				System.out.println("SPONSOR FILE, UNABLE TO RUN THIS PROGRAM");
				System.out.println("**********************************************");
				System.out.println("");

				// Returning here comes before filesselV is filled, so exportInfo, which the
				// constructor still calls, loops over an empty list and writes no files.
				return;
			}

			//populate the vectors with the data headers
			//(argument in buildtablevectors MUST MATCH whatever the list below is)
			locationsV = buildtablevectors(1);
			staffinfoV = buildtablevectors(2);
			classinfoV = buildtablevectors(3);
			courseinfoV = buildtablevectors(4);
			teaschedinfoV = buildtablevectors(5);
			stuinfoV = buildtablevectors(6);
			stuschedinfoV = buildtablevectors(7);
			discinfoV = buildtablevectors(8);
			atndlegendV = buildtablevectors(9);
			stuatndinfoV = buildtablevectors(10);

			//make sure to set variables again
			if (schoolYearS == null) { schoolYearS = ""; }
			schoolYearS = schoolYearS.trim();
			if (schoolDistrictS == null) { schoolDistrictS = ""; }
			schoolDistrictS = schoolDistrictS.trim();

			//get the run date
			Calendar cal = Calendar.getInstance(TimeZone.getDefault());
			SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
			sdf.setTimeZone(TimeZone.getDefault());
			currDateS = sdf.format(cal.getTime());
			currDateS = currDateS.trim();

			//list the files to export
			filesselV = new Vector(1,1);
			filesselV.addElement("Locations");
			filesselV.addElement("Teachers/Personnel");
			filesselV.addElement("Class Information");
			filesselV.addElement("Course Information");
			filesselV.addElement("Teacher Schedule");
			filesselV.addElement("Student");
			filesselV.addElement("Student Schedule");
			filesselV.addElement("Student Discipline");
			filesselV.addElement("Attendance Legend");
			filesselV.addElement("Attendance");

			fileselectedS = "";
			schinlistS = "";
			// Builds schinlistS from schoolsV; blank school numbers, including the placeholder row
			// from getSchools, are skipped.
			try
			{
				//test the selected schools
				for (int tI=0; tI < schoolsV.size(); tI++)
				{
					Vector stV = new Vector(1,1);
					stV = (Vector)schoolsV.elementAt(tI);
					String selschS = stV.elementAt(0).toString();
					if (selschS == null) { selschS = ""; }
					selschS = selschS.trim();
					if (!selschS.equals(""))
					{
						try
						{
							// Keeps only the text before the first space, so an entry like "012
							// Some School" contributes "012"; an entry without a space is used
							// whole.
							int spclocI = selschS.indexOf(" ", 0);
							if (spclocI > -1)
							{
								selschS = selschS.substring(0, spclocI);
							}
						}
						catch (Exception extschnum)
						{
							System.out.println("");
							System.out.println("exception extschnum is:  " + extschnum.toString());
							System.out.println("was trying to extract school num from description");
							System.out.println("");
						}
						if (selschS == null) { selschS = ""; }
						selschS = selschS.trim();
						if (!selschS.equals(""))
						{
							// Trace: schools "001" then "012" make schinlistS "'001'" and then
							// "'001','012'"; the wrapping below turns that into ('001','012').
							if (!schinlistS.equals(""))
							{
								schinlistS += ",'" + selschS + "'";
							}
							else
							{
								schinlistS = "'" + selschS + "'";
							}
						}
					}
				}
			}
			catch (Exception testschools)
			{
				System.out.println("");
				System.out.println("PROBLEM TESTING FOR SELECTED SCHOOLS, exception testschools is:  " + testschools.toString());
				testschools.printStackTrace();
				System.out.println("");

				return;
			}

			if (schinlistS == null) { schinlistS = ""; }
			schinlistS = schinlistS.trim();

			String errmsgS = "";
			// Validation messages collect in errmsgS; only the empty school list is checked, and
			// any message ends setup before the output path is read, leaving exportpathS empty.
			if (schinlistS.equals("")) { errmsgS += "\n- No school to process set"; }
			if (!errmsgS.equals(""))
			{
				System.out.println("");
				errmsgS = "INVALID INPUT FOUND SCREEN:\n" + errmsgS + "\n\nNO FILES CAN BE GENERATED\n";

				System.out.println(errmsgS);
				System.out.println("");

				return;
			}

			if (!schinlistS.equals("")) { schinlistS = "(" + schinlistS + ")"; }

			try
			{
				// Only the first line of the config file is read; a missing file is logged and
				// falls through to the /tmp/ default below.
				FileReader tfr = new FileReader(exporttopathS);
				BufferedReader tbr = new BufferedReader(tfr);
				exportpathS = tbr.readLine();
				tbr = null;
				tfr = null;
			}
			catch (Exception readexportpatherr)
			{
				System.out.println("in method 'setupProgram', exception 'readexportpatherr' is:  " + readexportpatherr.toString());
				System.out.println("path to read in output path (exporttopathS) is:  " + exporttopathS);
			}
			if (exportpathS == null) { exportpathS = ""; }
			exportpathS = exportpathS.trim();
			if (exportpathS.equals(""))
			{
				exportpathS = "/tmp/";
			}
		}
		catch (Exception initEx)
		{
			// Any other exception ends setup with just this log line; fields not yet assigned keep
			// their initial values.
			System.out.println("in setupProgram(), exception 'initEx' is:  " + initEx);
		}
	}


	// END METHOD


	// METHOD exportInfo()
	// exports the database information into supported formats
	void exportInfo()
	{
		try
		{
			//loop files to export
			for (int nrowI=0; nrowI < filesselV.size(); nrowI++)
			{
				fileselectedS = "";

				try
				{
					fileselectedS = filesselV.elementAt(nrowI).toString();
					if (fileselectedS == null) { fileselectedS = ""; }
					fileselectedS = fileselectedS.trim();

					// A false result, from a failed query or an empty result set, skips the label
					// entirely, so no file, not even a header-only one, is written for it.
					boolean readokBool = readdatabases(currDateS);
					if (readokBool)
					{
						//file specific data
						String outfileS = "";

						//take action based on selected file to export
						if (fileselectedS.equals("Locations"))
						{
							outfileS = "austin_locations.csv";
							exportLocation(outfileS);
						}
						else if (fileselectedS.equals("Teachers/Personnel"))
						{
							outfileS = "austin_tea_pers.csv";
							exportTeaPersonnel(outfileS);
						}
						else if (fileselectedS.equals("Class Information"))
						{
							outfileS = "austin_class.csv";
							exportClass(outfileS);
						}
						else if (fileselectedS.equals("Course Information"))
						{
							outfileS = "austin_course.csv";
							exportCourse(outfileS);
						}
						else if (fileselectedS.equals("Teacher Schedule"))
						{
							outfileS = "austin_tea_sched.csv";
							exportTeaSched(outfileS);
						}
						else if (fileselectedS.equals("Student"))
						{
							outfileS = "austin_student.csv";
							exportStudents(outfileS);
						}

						else if (fileselectedS.equals("Student Schedule"))
						{
							outfileS = "austin_stu_sched.csv";
							exportStudentSchedules(outfileS);
						}
						else if (fileselectedS.equals("Student Discipline"))
						{
							outfileS = "austin_stu_disc.csv";
							exportStudentDiscipline(outfileS);
						}
						else if (fileselectedS.equals("Attendance Legend"))
						{
							outfileS = "austin_atnd_legend.csv";
							exportAttendanceLegend(outfileS);
						}
						else if (fileselectedS.equals("Attendance"))
						{
							outfileS = "austin_atnd.csv";
							exportStudentAttendance(outfileS);
						}

						System.out.println("");
						System.out.println("*********************************************");
						System.out.println("JUST EXPORTED TABLE 'outfileS':  " + outfileS);
						System.out.println("*********************************************");
						System.out.println("");

						outfileS = null;
					}
				}
				catch (Exception exportactionerr)
				{
					System.out.println("");
					System.out.println("in program 'stScantronExportCron, exception exportactionerr is:  " + exportactionerr.toString());
					System.out.println("WAS ATTEMPTING TO EXPORT A FILE");
					System.out.println("");
					exportactionerr.printStackTrace();
					System.out.println("");
				}
			}
		}
		catch (Exception exportactionerr)
		{
			System.out.println("");
			System.out.println("in program 'stScantronExportCron, exception exportactionerr is:  " + exportactionerr.toString());
			exportactionerr.printStackTrace();
		}
	}

	// END


	// METHOD exportLocation()
	// results destined for Locations
	void exportLocation(String inoutfileS)
	{
		try
		{
			if (inoutfileS == null) { inoutfileS = ""; }
			inoutfileS = inoutfileS.trim();

			//get the records
			Vector expV = new Vector(1,1);
			try
			{
				// Rows come from schoolsV filled in setupProgram, not from a result set, so
				// readdatabases runs no query for this label.
				for (int tI=0; tI < schoolsV.size(); tI++)
				{
					Vector stV = new Vector(1,1);
					stV = (Vector)schoolsV.elementAt(tI);
					String schnumS = stV.elementAt(0).toString();
					if (schnumS == null) { schnumS = ""; }
					schnumS = schnumS.trim();
					if (!schnumS.equals(""))
					{
						String schnameS = stV.elementAt(1).toString();
						if (schnameS == null) { schnameS = ""; }
						schnameS = schnameS.trim();

						// Schools with no site id in the map file are left out of the export.
						String siteidS = getSiteId(schoolDistrictS, schnumS);
						if (siteidS == null) { siteidS = ""; }
						siteidS = siteidS.trim();
						if (!siteidS.equals(""))
						{
							// parseInt drops the padding, so school "005" gives LocationID "5" and
							// LocationGivenID "005". A school number that is not an integer
							// throws, and since the catch sits outside this loop and the export
							// call, the whole Locations file is then skipped.
							int snumI = Integer.parseInt(schnumS);
							// Cells are added by position rather than by header name, so their
							// order must match case 1 of buildtablevectors, with the site id
							// filling both the code and short columns.
							Vector colsV = new Vector(1,1);
							colsV.addElement(String.valueOf(snumI));
							colsV.addElement(schnumS);
							colsV.addElement(siteidS);//locationcode
							colsV.addElement(siteidS);//locationshort
							colsV.addElement(schnameS);

							expV.addElement(colsV);
							colsV = null;
						}
					}
				}

				//if no records found, make it pretty for the export
				if (expV == null || expV.size() < 1)
				{
					// With no rows, one row of blanks sized to the header list is added so the
					// file still gets a header line and a data line; the other exporters repeat
					// this fallback.
					Vector colsV = new Vector(1,1);
					for (int nI=0; nI < locationsV.size(); nI++)
					{
						colsV.addElement("");
					}
					expV.addElement(colsV);
					colsV = null;
				}
				try
				{
					exportVector(inoutfileS, expV, locationsV);
				}
				catch (Exception disptblerr)
				{
					System.out.println("in method 'exportLocation', exception 'disptblerr' is:  " + disptblerr.toString());
					disptblerr.printStackTrace();
				}
			}
			catch (Exception testlocerr)
			{
				System.out.println("in method 'exportLocation', exception 'testlocerr' is:  " + testlocerr.toString());
				testlocerr.printStackTrace();
			}
		}
		catch (Exception displaystudentresultserr)
		{
			System.out.println("in method 'exportLocation', exception 'displaystudentresultserr' is:  " + displaystudentresultserr.toString());
			displaystudentresultserr.printStackTrace();
		}
	}

	// END


	// METHOD exportTeaPersonnel()
	// results destined for Teachers/Personnel
	void exportTeaPersonnel(String inoutfileS)
	{
		try
		{
			try
			{
				Vector empsV = new Vector(1,1);
				if (inoutfileS == null) { inoutfileS = ""; }
				inoutfileS = inoutfileS.trim();

				//get the personnel records
				if (personalinfoRS != null && personalinfoRS.first())
				{
					// The first() call in the test above has already rewound the shared set, which
					// an earlier label may have left at its end; rows are then read until next()
					// returns false.
					do
					{
						String siteS = personalinfoRS.getString("site");
						if (siteS == null) { siteS = ""; }
						siteS = siteS.trim();
						String distS = "";
						String schS = "";
						try
						{
							// Sites longer than five characters are split as a three-character
							// district and the rest as school, so "012034" gives district "012"
							// and school "034"; shorter sites leave both blank and LocationID
							// comes out empty for that person.
							if (siteS.length() > 5)
							{
								distS = siteS.substring(0, 3);
								schS = siteS.substring(3, siteS.length());
								if (distS == null) { distS = ""; }
								distS = distS.trim();
								if (schS == null) { schS = ""; }
								schS = schS.trim();
							}
						}
						catch (Exception getid)
						{
							System.out.println("in staff export of stScantronExportCron, exception getid is:  " + getid.toString());
						}

						//apparently/unfortunately this is the SSN field
						String essnS = personalinfoRS.getString("pessn");
						if (essnS == null) { essnS = ""; }
						essnS = essnS.trim();

						String pgenderS = personalinfoRS.getString("pesex");
						if (pgenderS == null) { pgenderS = ""; }
						pgenderS = pgenderS.trim();

						String pbdateS = personalinfoRS.getString("pebirthdate");
						if (pbdateS == null) { pbdateS = ""; }
						pbdateS = pbdateS.trim();

						//StarIDno
						String psidS = personalinfoRS.getString("pesid");
						if (psidS == null) { psidS = ""; }
						psidS = psidS.trim();

						String fnameS = personalinfoRS.getString("pefirstname");
						if (fnameS == null) { fnameS = ""; }
						fnameS = fnameS.trim();
						String lnameS = personalinfoRS.getString("pelastname");
						if (lnameS == null) { lnameS = ""; }
						lnameS = lnameS.trim();
						String mnameS = personalinfoRS.getString("pemiddlename");
						if (mnameS == null) { mnameS = ""; }
						mnameS = mnameS.trim();

						//create the available data in the distinct order of the heading array
						Vector colsV = new Vector(1,1);
						// The header loop sets the cell order, so this row follows staffinfoV;
						// GivenID and LookupID both carry pesid.
						for (int nI=0; nI < staffinfoV.size(); nI++)
						{
							String hS = staffinfoV.elementAt(nI).toString();
							if (hS == null) { hS = ""; }
							hS = hS.trim();
							if (hS.equals("LocationID"))
							{
								colsV.addElement(schS);
							}
							else if (hS.equals("GivenID"))
							{
								colsV.addElement(psidS);
							}
							else if (hS.equals("LookupID"))
							{
								colsV.addElement(psidS);
							}
							else if (hS.equals("FirstName"))
							{
								colsV.addElement(fnameS);
							}
							else if (hS.equals("LastName"))
							{
								colsV.addElement(lnameS);
							}
							else if (hS.equals("MiddleName"))
							{
								colsV.addElement(mnameS);
							}
							else if (hS.equals("Gender"))
							{
								colsV.addElement(pgenderS);
							}
							else if (hS.equals("Birthdate"))
							{
								colsV.addElement(pbdateS);
							}
							else if (hS.equals("SSN"))
							{
								colsV.addElement(essnS);
							}
						}

						empsV.addElement(colsV);
						colsV = null;
					}
					while (personalinfoRS.next());
				}

				//if no records found, make it pretty for the export
				if (empsV == null || empsV.size() < 1)
				{
					Vector colsV = new Vector(1,1);
					for (int nI=0; nI < staffinfoV.size(); nI++)
					{
						colsV.addElement("");
					}
					empsV.addElement(colsV);
					colsV = null;
				}
				try
				{
					exportVector(inoutfileS, empsV, staffinfoV);
				}
				catch (Exception disptblerr)
				{
					System.out.println("in method 'exportTeaPersonnel', exception 'disptblerr' is:  " + disptblerr.toString());
					disptblerr.printStackTrace();
				}
			}
			catch (Exception testfileserr)
			{
				System.out.println("in method 'exportTeaPersonnel', exception 'testfileserr' is:  " + testfileserr.toString());
				testfileserr.printStackTrace();
			}
		}
		catch (Exception displayclassresultserr)
		{
			System.out.println("in method 'exportTeaPersonnel', exception 'displayclassresultserr' is:  " + displayclassresultserr.toString());
			displayclassresultserr.printStackTrace();
		}
	}

	// END


	// METHOD exportClass()
	// results destined for Class Information
	void exportClass(String inoutfileS)
	{
		try
		{
			try
			{
				Vector classV = new Vector(1,1);
				if (inoutfileS == null) { inoutfileS = ""; }
				inoutfileS = inoutfileS.trim();

				//get the class records
				if (resourceRS != null && resourceRS.first())
				{
					// last() followed by getRow() gives the row count for the progress lines, and
					// first() then rewinds before the loop; the same pattern appears in the later
					// exporters.
					resourceRS.last();
					int cntI = resourceRS.getRow();
					int cntrI = 0;
					resourceRS.first();

					do
					{
						cntrI++;
						System.out.println("class results: " + cntrI + " out of " + cntI);

						String distS = resourceRS.getString("redistrict");
						if (distS == null) { distS = ""; }
						distS = distS.trim();
						// The district is left-padded with zeros to three characters, so "1"
						// becomes "001"; an empty value stays empty rather than becoming "000",
						// and longer values are unchanged.
						if (!distS.equals("") && distS.length() < 3)
						{
							do
							{
								distS = "0" + distS;
							}
							while (distS.length() < 3);
						}
						String schS = resourceRS.getString("reschool");
						if (schS == null) { schS = ""; }
						schS = schS.trim();
						if (!schS.equals("") && schS.length() < 3)
						{
							do
							{
								schS = "0" + schS;
							}
							while (schS.length() < 3);
						}
						String crsnameS = resourceRS.getString("recourse");
						if (crsnameS == null) { crsnameS = ""; }
						crsnameS = crsnameS.trim();
						String gdS = resourceRS.getString("regrade");
						if (gdS == null) { gdS = ""; }
						gdS = gdS.trim();
						// A one-character grade gets a single leading zero, "9" becoming "09";
						// getStateCode compares grades as integers, so the padding does not affect
						// the lookup.
						if (!gdS.equals("") && gdS.length() < 2)
						{
							gdS = "0" + gdS;
						}
						// getStateCode scans coursesRS from its first row and leaves that cursor
						// where it stopped; resourceRS, which this loop walks, is not moved.
						String stcodeS = getStateCode(crsnameS, gdS);
						if (stcodeS == null) { stcodeS = ""; }
						stcodeS = stcodeS.trim();
						String sectionS = resourceRS.getString("resection");
						if (sectionS == null) { sectionS = ""; }
						sectionS = sectionS.trim();
						// SectionID joins the padded district, the padded school and the raw
						// section: "001" + "012" + "3" gives "0010123".
						sectionS = distS + schS + sectionS;
						String pdS = resourceRS.getString("reperiod");
						if (pdS == null) { pdS = ""; }
						pdS = pdS.trim();
						// Period codes are padded the same way as grades, so "4" becomes "04".
						if (!pdS.equals("") && pdS.length() < 2)
						{
							pdS = "0" + pdS;
						}
						String ridS = resourceRS.getString("restaffnum");
						if (ridS == null) { ridS = ""; }
						ridS = ridS.trim();
						String s1S = resourceRS.getString("resemester");
						String s2S = resourceRS.getString("resemester2");
						String s3S = resourceRS.getString("resemester3");
						String s4S = resourceRS.getString("resemester4");
						String semesterCodeS = "";
						if (s1S == null) { s1S = ""; }
						s1S = s1S.trim();
						if (s2S == null) { s2S = ""; }
						s2S = s2S.trim();
						if (s3S == null) { s3S = ""; }
						s3S = s3S.trim();
						if (s4S == null) { s4S = ""; }
						s4S = s4S.trim();
						//semester code lists the numbers of the flagged semesters, space separated
						if (s1S.equals("Y")) { semesterCodeS = "1 "; }
						if (s2S.equals("Y")) { semesterCodeS += "2 "; }
						if (s3S.equals("Y")) { semesterCodeS += "3 "; }
						if (s4S.equals("Y")) { semesterCodeS += "4"; }
						// Trace: semesters 1 and 3 flagged give "1 " then "1 3 ", trimmed to "1
						// 3"; only semester 4 gives "4"; no flag gives "".
						semesterCodeS = semesterCodeS.trim();

						String roomS = resourceRS.getString("reroom");
						if (roomS == null) { roomS = ""; }
						roomS = roomS.trim();

						//create the available data in the distinct order of the heading array
						Vector colsV = new Vector(1,1);
						// Only the names from case 3 of buildtablevectors have branches here;
						// GivenID and LookupID both take restaffnum, and CourseID takes the state
						// code looked up above.
						for (int nI=0; nI < classinfoV.size(); nI++)
						{
							String hS = classinfoV.elementAt(nI).toString();
							if (hS == null) { hS = ""; }
							hS = hS.trim();
							if (hS.equals("LocationID"))
							{
								colsV.addElement(schS);
							}
							else if (hS.equals("GivenID"))
							{
								colsV.addElement(ridS);
							}
							else if (hS.equals("LookupID"))
							{
								colsV.addElement(ridS);
							}
							else if (hS.equals("ClassName"))
							{
								colsV.addElement(crsnameS);
							}
							else if (hS.equals("CourseID"))
							{
								colsV.addElement(stcodeS);
							}
							else if (hS.equals("SectionID"))
							{
								colsV.addElement(sectionS);
							}
							else if (hS.equals("SemesterCode"))
							{
								colsV.addElement(semesterCodeS);
							}
							else if (hS.equals("PeriodCode"))
							{
								colsV.addElement(pdS);
							}
							else if (hS.equals("RoomShort"))
							{
								colsV.addElement(roomS);
							}
						}

						classV.addElement(colsV);
						colsV = null;
					}
					while (resourceRS.next());
				}

				//if no records found, make it pretty for the export
				if (classV == null || classV.size() < 1)
				{
					Vector colsV = new Vector(1,1);
					for (int nI=0; nI < classinfoV.size(); nI++)
					{
						colsV.addElement("");
					}
					classV.addElement(colsV);
					colsV = null;
				}
				try
				{
					exportVector(inoutfileS, classV, classinfoV);
				}
				catch (Exception disptblerr)
				{
					System.out.println("in method 'exportClass', exception 'disptblerr' is:  " + disptblerr.toString());
					disptblerr.printStackTrace();
				}
			}
			catch (Exception testcrserr)
			{
				System.out.println("in method 'exportClass', exception 'testcrserr' is:  " + testcrserr.toString());
				testcrserr.printStackTrace();
			}
		}
		catch (Exception displayclassresultserr)
		{
			System.out.println("in method 'exportClass', exception 'displayclassresultserr' is:  " + displayclassresultserr.toString());
			displayclassresultserr.printStackTrace();
		}
	}

	// END


	// METHOD exportCourse()
	// results destined for Course Information
	void exportCourse(String inoutfileS)
	{
		try
		{
			try
			{
				//the "Subject" is the course group description,
				//so read in the group codes and then search them
				Vector descV = getVector("groupcode");

				Vector courseV = new Vector(1,1);
				if (inoutfileS == null) { inoutfileS = ""; }
				inoutfileS = inoutfileS.trim();

				//get the records
				if (coursesRS != null && coursesRS.first())
				{
					// Every course row the courses query kept becomes one export row; this is the
					// same set getStateCode scans, and both rewind it with first() before use.
					do
					{
						String crsnameS = coursesRS.getString("cocorlocal");
						if (crsnameS == null) { crsnameS = ""; }
						crsnameS = crsnameS.trim();

						String gdS = coursesRS.getString("cogdfrom");
						if (gdS == null) { gdS = ""; }
						gdS = gdS.trim();

						String statecodeS = coursesRS.getString("cocorcode");
						if (statecodeS == null) { statecodeS = ""; }
						statecodeS = statecodeS.trim();

						String grpcodeS = coursesRS.getString("cogroup");
						if (grpcodeS == null) { grpcodeS = ""; }
						grpcodeS = grpcodeS.trim();
						String coursecatS = "";
						try
						{
							// The subject is found by scanning the manual lines in order and
							// taking the first that starts with the group code; everything after
							// the first character is kept, so code "A" with line "A General
							// Studies" gives "General Studies" once trimmed. With no match, or no
							// group code, the subject stays blank.
							if (!grpcodeS.equals("") && descV != null && descV.size() > 0)
							{
								for (int dI=0; dI < descV.size(); dI++)
								{
									String lineS = descV.elementAt(dI).toString();
									if (lineS == null) { lineS = ""; }
									lineS = lineS.trim();
									if (!lineS.equals(""))
									{
										if (lineS.startsWith(grpcodeS))
										{
											coursecatS = lineS.substring(1, lineS.length());
											break;
										}
									}
								}
							}
						}
						catch (Exception getgrpdesc)
						{
							System.out.println("in course file export, exception getgprdesc is:  " + getgrpdesc.toString());
							System.out.println("was trying to get the transcript group code description for group code:  " + grpcodeS);
						}
						if (coursecatS == null) { coursecatS = ""; }
						coursecatS = coursecatS.trim();

						// Grade is padded to two characters like the other exports, so "7" is
						// written as "07".
						if (!gdS.equals("") && gdS.length() < 2)
						{
							gdS = "0" + gdS;
						}

						//create the available data in the distinct order of the heading array
						Vector colsV = new Vector(1,1);
						// CourseID carries cocorcode, the same value getStateCode returns, so the
						// CourseID in the class and schedule files can be matched to this file.
						for (int nI=0; nI < courseinfoV.size(); nI++)
						{
							String hS = courseinfoV.elementAt(nI).toString();
							if (hS == null) { hS = ""; }
							hS = hS.trim();
							if (hS.equals("CourseID"))
							{
								colsV.addElement(statecodeS);
							}
							else if (hS.equals("CourseShort"))
							{
								colsV.addElement(crsnameS);
							}
							else if (hS.equals("SubjectShort"))
							{
								colsV.addElement(coursecatS);
							}
							else if (hS.equals("GradeShort"))
							{
								colsV.addElement(gdS);
							}
						}

						courseV.addElement(colsV);
						colsV = null;
					}
					while (coursesRS.next());
				}

				//if no records found, make it pretty for the export
				if (courseV == null || courseV.size() < 1)
				{
					Vector colsV = new Vector(1,1);
					for (int nI=0; nI < courseinfoV.size(); nI++)
					{
						colsV.addElement("");
					}
					courseV.addElement(colsV);
					colsV = null;
				}
				try
				{
					exportVector(inoutfileS, courseV, courseinfoV);
				}
				catch (Exception disptblerr)
				{
					System.out.println("in method 'exportCourse', exception 'disptblerr' is:  " + disptblerr.toString());
					disptblerr.printStackTrace();
				}
			}
			catch (Exception testcrsrserr)
			{
				System.out.println("in method 'exportCourse', exception 'testcrsrserr' is:  " + testcrsrserr.toString());
				testcrsrserr.printStackTrace();
			}
		}
		catch (Exception displaycourseresultserr)
		{
			System.out.println("in method 'exportCourse', exception 'displaycourseresultserr' is:  " + displaycourseresultserr.toString());
			displaycourseresultserr.printStackTrace();
		}
	}

	// END


	// METHOD exportTeaSched()
	// results destined for Teacher Schedule
	void exportTeaSched(String inoutfileS)
	{
		try
		{
			try
			{
				Vector classV = new Vector(1,1);
				if (inoutfileS == null) { inoutfileS = ""; }
				inoutfileS = inoutfileS.trim();

				//get the class records
				if (resourceRS != null && resourceRS.first())
				{
					// Reads the same resource rows and derives district, school, grade, state code
					// and section exactly as exportClass does; readdatabases loads courses for
					// this label too, so getStateCode has rows to search.
					resourceRS.last();
					int cntI = resourceRS.getRow();
					int cntrI = 0;
					resourceRS.first();

					do
					{
						cntrI++;
						System.out.println("tea schedule: " + cntrI + " out of " + cntI);

						String distS = resourceRS.getString("redistrict");
						if (distS == null) { distS = ""; }
						distS = distS.trim();
						if (!distS.equals("") && distS.length() < 3)
						{
							do
							{
								distS = "0" + distS;
							}
							while (distS.length() < 3);
						}
						String schS = resourceRS.getString("reschool");
						if (schS == null) { schS = ""; }
						schS = schS.trim();
						if (!schS.equals("") && schS.length() < 3)
						{
							do
							{
								schS = "0" + schS;
							}
							while (schS.length() < 3);
						}
						String crsnameS = resourceRS.getString("recourse");
						if (crsnameS == null) { crsnameS = ""; }
						crsnameS = crsnameS.trim();
						String gdS = resourceRS.getString("regrade");
						if (gdS == null) { gdS = ""; }
						gdS = gdS.trim();
						if (!gdS.equals("") && gdS.length() < 2)
						{
							gdS = "0" + gdS;
						}
						String stcodeS = getStateCode(crsnameS, gdS);
						if (stcodeS == null) { stcodeS = ""; }
						stcodeS = stcodeS.trim();
						String sectionS = resourceRS.getString("resection");
						if (sectionS == null) { sectionS = ""; }
						sectionS = sectionS.trim();
						// Built the same way as in exportClass, so the class and teacher-schedule
						// files carry identical SectionID values for a given resource row.
						sectionS = distS + schS + sectionS;
						String ridS = resourceRS.getString("restaffnum");
						if (ridS == null) { ridS = ""; }
						ridS = ridS.trim();

						//create the available data in the distinct order of the heading array
						Vector colsV = new Vector(1,1);
						// Only four headers are matched here: LocationID, LookupID from
						// restaffnum, CourseID and SectionID.
						for (int nI=0; nI < teaschedinfoV.size(); nI++)
						{
							String hS = teaschedinfoV.elementAt(nI).toString();
							if (hS == null) { hS = ""; }
							hS = hS.trim();
							if (hS.equals("LocationID"))
							{
								colsV.addElement(schS);
							}
							else if (hS.equals("LookupID"))
							{
								colsV.addElement(ridS);
							}
							else if (hS.equals("CourseID"))
							{
								colsV.addElement(stcodeS);
							}
							else if (hS.equals("SectionID"))
							{
								colsV.addElement(sectionS);
							}
						}

						classV.addElement(colsV);
						colsV = null;
					}
					while (resourceRS.next());
				}

				//if no records found, make it pretty for the export
				if (classV == null || classV.size() < 1)
				{
					Vector colsV = new Vector(1,1);
					for (int nI=0; nI < teaschedinfoV.size(); nI++)
					{
						colsV.addElement("");
					}
					classV.addElement(colsV);
					colsV = null;
				}
				try
				{
					exportVector(inoutfileS, classV, teaschedinfoV);
				}
				catch (Exception disptblerr)
				{
					System.out.println("in method 'exportTeaSched', exception 'disptblerr' is:  " + disptblerr.toString());
					disptblerr.printStackTrace();
				}
			}
			catch (Exception testtschederr)
			{
				System.out.println("in method 'exportTeaSched', exception 'testtschederr' is:  " + testtschederr.toString());
				testtschederr.printStackTrace();
			}
		}
		catch (Exception displayclassresultserr)
		{
			System.out.println("in method 'exportTeaSched', exception 'displayclassresultserr' is:  " + displayclassresultserr.toString());
			displayclassresultserr.printStackTrace();
		}
	}

	// END


	// METHOD exportStudents()
	// results destined for Student
	void exportStudents(String inoutfileS)
	{
		try
		{
			Vector stusV = new Vector(1,1);
			if (inoutfileS == null) { inoutfileS = ""; }
			inoutfileS = inoutfileS.trim();

			//get the records
			try
			{
				if (stu0001RS != null && stu0001RS.first())
				{
					stu0001RS.last();
					int cntI = stu0001RS.getRow();
					int cntrI = 0;
					stu0001RS.first();

					do
					{
						cntrI++;
						System.out.println("stu info: " + cntrI + " out of " + cntI);

						// All columns are read first and normalised together below; getString
						// returns null for an SQL NULL, which each check turns into "".
						String distS = stu0001RS.getString("stdistrict");
						String schS = stu0001RS.getString("stschool");
						String ssnS = stu0001RS.getString("stssn");
						String stusidnoS = stu0001RS.getString("stsidno");
						String fnameS = stu0001RS.getString("stfname");
						String lnameS = stu0001RS.getString("stlname");
						String mnameS = stu0001RS.getString("stmidname");
						String dobS = stu0001RS.getString("stbirthdate");
						String gendS = stu0001RS.getString("stgender");

						String stugdS = stu0001RS.getString("stgrade");
						String lockernumS = stu0001RS.getString("stlockernum");
						String lockercomboS = stu0001RS.getString("stlockercombo");

						if (distS == null) { distS = ""; }
						distS = distS.trim();
						// District and school are left-padded to three characters, so school "12"
						// is written as "012", matching the form used in schoolsV.
						if (!distS.equals("") && distS.length() < 3)
						{
							do
							{
								distS = "0" + distS;
							}
							while (distS.length() < 3);
						}
						if (schS == null) { schS = ""; }
						schS = schS.trim();
						if (!schS.equals("") && schS.length() < 3)
						{
							do
							{
								schS = "0" + schS;
							}
							while (schS.length() < 3);
						}
						if (fnameS == null) { fnameS = ""; }
						fnameS = fnameS.trim();
						if (lnameS == null) { lnameS = ""; }
						lnameS = lnameS.trim();
						if (mnameS == null) { mnameS = ""; }
						mnameS = mnameS.trim();
						if (stusidnoS == null) { stusidnoS = ""; }
						stusidnoS = stusidnoS.trim();
						if (ssnS == null) { ssnS = ""; }
						ssnS = ssnS.trim();
						if (dobS == null) { dobS = ""; }
						dobS = dobS.trim();
						if (gendS == null) { gendS = ""; }
						gendS = gendS.trim();
						if (stugdS == null) { stugdS = ""; }
						stugdS = stugdS.trim();
						if (lockernumS == null) { lockernumS = ""; }
						lockernumS = lockernumS.trim();
						if (lockercomboS == null) { lockercomboS = ""; }
						lockercomboS = lockercomboS.trim();

						//get the active medications
						String medsS = getMedications(stusidnoS, currDateS, currDateS);
						if (medsS == null) { medsS = ""; }
						medsS = medsS.trim();

						//create distinct order for display
						Vector colsV = new Vector(1,1);
						// Health, LockerNumber, LockerCombo and GradeLevel extend the columns
						// shared with the personnel file; Birthdate is already in MM/DD/YYYY form
						// from the SQL.
						for (int nI=0; nI < stuinfoV.size(); nI++)
						{
							String hS = stuinfoV.elementAt(nI).toString();
							if (hS == null) { hS = ""; }
							hS = hS.trim();
							if (hS.equals("LocationID"))
							{
								colsV.addElement(schS);
							}
							else if (hS.equals("GivenID"))
							{
								colsV.addElement(stusidnoS);
							}
							else if (hS.equals("LookupID"))
							{
								colsV.addElement(stusidnoS);
							}
							else if (hS.equals("FirstName"))
							{
								colsV.addElement(fnameS);
							}
							else if (hS.equals("LastName"))
							{
								colsV.addElement(lnameS);
							}
							else if (hS.equals("MiddleName"))
							{
								colsV.addElement(mnameS);
							}
							else if (hS.equals("Gender"))
							{
								colsV.addElement(gendS);
							}
							else if (hS.equals("Birthdate"))
							{
								colsV.addElement(dobS);
							}
							else if (hS.equals("SSN"))
							{
								colsV.addElement(ssnS);
							}
							else if (hS.equals("Health"))
							{
								colsV.addElement(medsS);
							}
							else if (hS.equals("LockerNumber"))
							{
								colsV.addElement(lockernumS);
							}
							else if (hS.equals("LockerCombo"))
							{
								colsV.addElement(lockercomboS);
							}
							else if (hS.equals("GradeLevel"))
							{
								colsV.addElement(stugdS);
							}
						}

						stusV.addElement(colsV);
						colsV = null;
					}
					while (stu0001RS.next());
				}

				//if no records found, make it pretty for the export
				if (stusV == null || stusV.size() < 1)
				{
					Vector colsV = new Vector(1,1);
					for (int nI=0; nI < stuinfoV.size(); nI++)
					{
						colsV.addElement("");
					}
					stusV.addElement(colsV);
					colsV = null;
				}
				try
				{
					exportVector(inoutfileS, stusV, stuinfoV);
				}
				catch (Exception disptblerr)
				{
					System.out.println("in method 'exportStudents', exception 'disptblerr' is:  " + disptblerr.toString());
					disptblerr.printStackTrace();
				}
			}
			catch (Exception teststurserr)
			{
				System.out.println("in method 'exportStudents', exception 'teststurserr' is:  " + teststurserr.toString());
				teststurserr.printStackTrace();
			}
		}
		catch (Exception displaystudentresultserr)
		{
			System.out.println("in method 'exportStudents', exception 'displaystudentresultserr' is:  " + displaystudentresultserr.toString());
			displaystudentresultserr.printStackTrace();
		}
	}

	// END


	// METHOD exportStudentSchedules()
	// results destined for Student Schedule
	void exportStudentSchedules(String inoutfileS)
	{
		try
		{
			try
			{
				Vector schedsV = new Vector(1,1);
				if (inoutfileS == null) { inoutfileS = ""; }
				inoutfileS = inoutfileS.trim();

				//get the records
				if (schedprdRS != null && schedprdRS.first())
				{
					// Rows come from schedprdRS, already limited in readdatabases to active
					// students and non-blank sections.
					schedprdRS.last();
					int cntI = schedprdRS.getRow();
					int cntrI = 0;
					schedprdRS.first();

					do
					{
						cntrI++;
						System.out.println("stu sched: " + cntrI + " out of " + cntI);

						String distS = schedprdRS.getString("scdistrict");
						if (distS == null) { distS = ""; }
						distS = distS.trim();
						if (!distS.equals("") && distS.length() < 3)
						{
							do
							{
								distS = "0" + distS;
							}
							while (distS.length() < 3);
						}
						String schS = schedprdRS.getString("scschool");
						if (schS == null) { schS = ""; }
						schS = schS.trim();
						if (!schS.equals("") && schS.length() < 3)
						{
							do
							{
								schS = "0" + schS;
							}
							while (schS.length() < 3);
						}
						String schedsidnoS = schedprdRS.getString("scsidno");
						if (schedsidnoS == null) { schedsidnoS = ""; }
						schedsidnoS = schedsidnoS.trim();

						String crsS = schedprdRS.getString("sccor");
						if (crsS == null) { crsS = ""; }
						crsS = crsS.trim();

						String gdS = schedprdRS.getString("scgrade");
						if (gdS == null) { gdS = ""; }
						gdS = gdS.trim();
						if (!gdS.equals("") && gdS.length() < 2)
						{
							gdS = "0" + gdS;
						}
						// Depends on the coursesRS left loaded by an earlier label; if coursesRS
						// were null, every CourseID here would be blank.
						String stcodeS = getStateCode(crsS, gdS);
						if (stcodeS == null) { stcodeS = ""; }
						stcodeS = stcodeS.trim();
						String sectionS = schedprdRS.getString("scsec");
						if (sectionS == null) { sectionS = ""; }
						sectionS = sectionS.trim();
						// Uses the same district, school and section key as the class and
						// teacher-schedule files, so a student row and its class row share one
						// SectionID.
						sectionS = distS + schS + sectionS;

						//create distinct order for display
						Vector colsV = new Vector(1,1);
						for (int nI=0; nI < stuschedinfoV.size(); nI++)
						{
							String hS = stuschedinfoV.elementAt(nI).toString();
							if (hS == null) { hS = ""; }
							hS = hS.trim();
							if (hS.equals("LocationID"))
							{
								colsV.addElement(schS);
							}
							else if (hS.equals("LookupID"))
							{
								colsV.addElement(schedsidnoS);
							}
							else if (hS.equals("CourseID"))
							{
								colsV.addElement(stcodeS);
							}
							else if (hS.equals("SectionID"))
							{
								colsV.addElement(sectionS);
							}
						}

						schedsV.addElement(colsV);
						colsV = null;
					}
					while (schedprdRS.next());
				}

				//if no records found, make it pretty for the export
				if (schedsV == null || schedsV.size() < 1)
				{
					Vector colsV = new Vector(1,1);
					for (int nI=0; nI < stuschedinfoV.size(); nI++)
					{
						colsV.addElement("");
					}
					schedsV.addElement(colsV);
					colsV = null;
				}
				try
				{
					exportVector(inoutfileS, schedsV, stuschedinfoV);
				}
				catch (Exception disptblerr)
				{
					System.out.println("in method 'exportStudentSchedules', exception 'disptblerr' is:  " + disptblerr.toString());
					disptblerr.printStackTrace();
				}
			}
			catch (Exception testsschedserr)
			{
				System.out.println("in method 'exportStudentSchedules', exception 'testsschedserr' is:  " + testsschedserr.toString());
				testsschedserr.printStackTrace();
			}
		}
		catch (Exception displayclassrosterresultserr)
		{
			System.out.println("in method 'exportStudentSchedules', exception 'displayschoolresultserr' is:  " + displayclassrosterresultserr.toString());
			displayclassrosterresultserr.printStackTrace();
		}
	}

	// END


	// METHOD exportStudentDiscipline()
	// results destined for Student Discipline
	void exportStudentDiscipline(String inoutfileS)
	{
		try
		{
			try
			{
				Vector discV = new Vector(1,1);
				if (inoutfileS == null) { inoutfileS = ""; }
				inoutfileS = inoutfileS.trim();

				//put the discipline incident codes/descriptions into a hashmap
				Vector icodesV = new Vector(1,1);
				// Incident codes become a map from code to description: each line is split at its
				// first space, so "X1 Some text" gives key "X1" and value "Some text". Lines
				// without a space are skipped, and a repeated code keeps the last description
				// read.
				HashMap icodesHM = new HashMap();
				try
				{
					icodesV = getVector("incident_code");
					if (icodesV != null && icodesV.size() > 0)
					{
						for (int aI=0; aI < icodesV.size(); aI++)
						{
							String lineS = icodesV.elementAt(aI).toString();
							if (lineS == null) { lineS = ""; }
							lineS = lineS.trim();
							if (!lineS.equals(""))
							{
								int spclI = lineS.indexOf(" ", 0);
								if (spclI > -1)
								{
									String acdS = lineS.substring(0, lineS.indexOf(" ", 0));
									String adescS = lineS.substring(lineS.indexOf(" ", 0), lineS.length());
									if (acdS == null) { acdS = ""; }
									acdS = acdS.trim();
									if (adescS == null) { adescS = ""; }
									adescS = adescS.trim();

									icodesHM.put(acdS, adescS);
								}
							}
						}
					}
				}
				catch (Exception getincidentcodes)
				{
					System.out.println("in method 'exportStudentDiscipline', exception 'getincidentcodes' is:  " + getincidentcodes.toString());
					getincidentcodes.printStackTrace();
					System.out.println("tried to read in incident codes/descriptions");
				}
				// An empty map is only reported; rows still export, with blank descriptions.
				if (icodesHM == null || icodesHM.size() < 1)
				{
					System.out.println("");
					System.out.println("NO DISCIPLINE INCIDENT CODES IN THE HASHMAP - tried to read them from the manual index 'incident_codes'");
				}
				//put the action codes/descriptions into a hashmap
				Vector actioncodesV = new Vector(1,1);
				// Action codes are parsed into a second map the same way, from the admin_actions
				// list.
				HashMap actioncodesHM = new HashMap();
				try
				{
					actioncodesV = getVector("admin_actions");
					if (actioncodesV != null && actioncodesV.size() > 0)
					{
						for (int aI=0; aI < actioncodesV.size(); aI++)
						{
							String lineS = actioncodesV.elementAt(aI).toString();
							if (lineS == null) { lineS = ""; }
							lineS = lineS.trim();
							if (!lineS.equals(""))
							{
								int spclI = lineS.indexOf(" ", 0);
								if (spclI > -1)
								{
									String acdS = lineS.substring(0, lineS.indexOf(" ", 0));
									String adescS = lineS.substring(lineS.indexOf(" ", 0), lineS.length());
									if (acdS == null) { acdS = ""; }
									acdS = acdS.trim();
									if (adescS == null) { adescS = ""; }
									adescS = adescS.trim();

									actioncodesHM.put(acdS, adescS);
								}
							}
						}
					}
				}
				catch (Exception getactioncodes)
				{
					System.out.println("in method 'exportStudentDiscipline', exception 'getactioncodes' is:  " + getactioncodes.toString());
					getactioncodes.printStackTrace();
					System.out.println("tried to read in action codes");
				}
				if (actioncodesHM == null || actioncodesHM.size() < 1)
				{
					System.out.println("");
					System.out.println("NO DISCIPLINE ACTION CODES IN THE HASHMAP - tried to read them from the manual index 'admin_actions'");
				}

				//get the records
				if (disciplineRS != null && disciplineRS.first())
				{
					disciplineRS.last();
					int cntI = disciplineRS.getRow();
					int cntrI = 0;
					disciplineRS.first();

					do
					{
						cntrI++;
						System.out.println("discipline: " + cntrI + " out of " + cntI);

						// School is padded to three characters, like the school numbers in
						// schoolsV.
						String schS = disciplineRS.getString("dischool");
						if (schS == null) { schS = ""; }
						schS = schS.trim();
						if (!schS.equals("") && schS.length() < 3)
						{
							do
							{
								schS = "0" + schS;
							}
							while (schS.length() < 3);
						}
						String dsidnoS = disciplineRS.getString("disidno");
						if (dsidnoS == null) { dsidnoS = ""; }
						dsidnoS = dsidnoS.trim();

						String icodeS = disciplineRS.getString("diicode1");
						if (icodeS == null) { icodeS = ""; }
						icodeS = icodeS.trim();
						String idescS = "";
						try
						{
							// A code missing from the map makes get return null and the toString
							// call throw; the catch logs it and leaves the description blank for
							// that row only.
							idescS = icodesHM.get(icodeS).toString();
						}
						catch (Exception getidesc)
						{
							getidesc.printStackTrace();
							System.out.println("exception getidesc is:  " + getidesc.toString());
							System.out.println("tried to get incident desc for disc code:  " + icodeS + " SIDNO:  " + dsidnoS);
						}
						if (idescS == null) { idescS = ""; }
						idescS = idescS.trim();

						String actionS = disciplineRS.getString("diadact1");
						if (actionS == null) { actionS = ""; }
						actionS = actionS.trim();
						String adescS = "";
						try
						{
							// Same lookup for the disposition: an unknown action code yields a
							// logged exception and a blank DispositionShort.
							adescS = actioncodesHM.get(actionS).toString();
						}
						catch (Exception getadesc)
						{
							getadesc.printStackTrace();
							System.out.println("exception getadesc is:  " + getadesc.toString());
							System.out.println("tried to get action desc for disc action code:  " + actionS + " SIDNO:  " + dsidnoS);
						}
						if (adescS == null) { adescS = ""; }
						adescS = adescS.trim();

						// dirdate arrives from the query already reformatted as MM/DD/YYYY under
						// the same column name.
						String rdateS = disciplineRS.getString("dirdate");
						if (rdateS == null) { rdateS = ""; }
						rdateS = rdateS.trim();

						String byfnameS = disciplineRS.getString("direpbyfname");
						if (byfnameS == null) { byfnameS = ""; }
						byfnameS = byfnameS.trim();
						String bylnameS = disciplineRS.getString("direpbylname");
						if (bylnameS == null) { bylnameS = ""; }
						bylnameS = bylnameS.trim();
						// The reporter is first and last name joined by a space; trim drops the
						// space when one part is blank, so a missing first name leaves only the
						// last name.
						String repbyS = byfnameS + " " + bylnameS;
						repbyS = repbyS.trim();

						String dcommsS = disciplineRS.getString("didcomm");
						if (dcommsS == null) { dcommsS = ""; }
						dcommsS = dcommsS.trim();
						try
						{
							// Line breaks inside a comment become colons so the row stays on one
							// line; a CR LF pair between two words turns into two colons.
							dcommsS = dcommsS.replaceAll("\n", ":");
						}
						catch (Exception removecommlf)
						{
							System.out.println("in method 'exportStudentDiscipline', exception 'removecommlf' is:  " + removecommlf.toString());
							removecommlf.printStackTrace();
							System.out.println("tried to remove line feeds from comments");
						}
						try
						{
							dcommsS = dcommsS.replaceAll("\r", ":");
						}
						catch (Exception removecommcr)
						{
							System.out.println("in method 'exportStudentDiscipline', exception 'removecommcr' is:  " + removecommcr.toString());
							removecommcr.printStackTrace();
							System.out.println("tried to remove carriage returns from comments");
						}

						//create distinct order for display
						Vector colsV = new Vector(1,1);
						for (int nI=0; nI < discinfoV.size(); nI++)
						{
							String hS = discinfoV.elementAt(nI).toString();
							if (hS == null) { hS = ""; }
							hS = hS.trim();
							if (hS.equals("LocationID"))
							{
								colsV.addElement(schS);
							}
							else if (hS.equals("LookupID"))
							{
								colsV.addElement(dsidnoS);
							}
							else if (hS.equals("DescriptionShort"))
							{
								colsV.addElement(idescS);
							}
							else if (hS.equals("DispositionShort"))
							{
								colsV.addElement(adescS);
							}
							else if (hS.equals("InfractionDate"))
							{
								colsV.addElement(rdateS);
							}
							else if (hS.equals("PersonnelShort"))
							{
								colsV.addElement(repbyS);
							}
							else if (hS.equals("Comment"))
							{
								colsV.addElement(dcommsS);
							}
						}

						discV.addElement(colsV);
						colsV = null;
					}
					while (disciplineRS.next());
				}

				//if no records found, make it pretty for the export
				if (discV == null || discV.size() < 1)
				{
					Vector colsV = new Vector(1,1);
					for (int nI=0; nI < discinfoV.size(); nI++)
					{
						colsV.addElement("");
					}
					discV.addElement(colsV);
					colsV = null;
				}
				try
				{
					exportVector(inoutfileS, discV, discinfoV);
				}
				catch (Exception disptblerr)
				{
					System.out.println("in method 'exportStudentDiscipline', exception 'disptblerr' is:  " + disptblerr.toString());
					disptblerr.printStackTrace();
				}
			}
			catch (Exception testdiscerr)
			{
				System.out.println("in method 'exportStudentDiscipline', exception 'testdiscerr' is:  " + testdiscerr.toString());
				testdiscerr.printStackTrace();
			}
		}
		catch (Exception displaydiscresultserr)
		{
			System.out.println("in method 'exportStudentDiscipline', exception 'displaydiscresultserr' is:  " + displaydiscresultserr.toString());
			displaydiscresultserr.printStackTrace();
		}
	}

	// END


	// METHOD exportAttendanceLegend()
	// results destined for Attendance Legend
	void exportAttendanceLegend(String inoutfileS)
	{
		// No result set is needed: rows come straight from the stuabsensecodes manual list, and
		// readdatabases sets no flag for this label, so it returns true without querying.
		Vector legendV = new Vector(1,1);
		if (inoutfileS == null) { inoutfileS = ""; }
		inoutfileS = inoutfileS.trim();

		try
		{
			Vector atcodesV = getVector("stuabsensecodes");
			if (atcodesV != null && atcodesV.size() > 0)
			{
				for (int aI=0; aI < atcodesV.size(); aI++)
				{
					String lineS = atcodesV.elementAt(aI).toString();
					if (lineS == null) { lineS = ""; }
					lineS = lineS.trim();
					if (!lineS.equals(""))
					{
						// Each line is split at its first two spaces into code, type and
						// description, so "A E Some text" gives code "A", type "E", description
						// "Some text"; lines with fewer than two spaces are dropped.
						int spcloc1I = lineS.indexOf(" ", 0);
						if (spcloc1I > -1)
						{
							int spcloc2I = lineS.indexOf(" ", spcloc1I+1);
							if (spcloc2I > -1)
							{
								String acdS = lineS.substring(0, spcloc1I);
								String aexcuseS = lineS.substring(spcloc1I+1, spcloc2I);
								String adescS = lineS.substring(spcloc2I+1, lineS.length());

								if (acdS == null) { acdS = ""; }
								acdS = acdS.trim();
								if (aexcuseS == null) { aexcuseS = ""; }
								aexcuseS = aexcuseS.trim();
								if (adescS == null) { adescS = ""; }
								adescS = adescS.trim();

								//next, create vector with data in distinct order
								Vector colsV = new Vector(1,1);
								// AttendanceType takes the middle token of the line,
								// AttendanceShort the remainder after the second space.
								for (int nI=0; nI < atndlegendV.size(); nI++)
								{
									String hS = atndlegendV.elementAt(nI).toString();
									if (hS == null) { hS = ""; }
									hS = hS.trim();
									if (hS.equals("AttendanceCode"))
									{
										colsV.addElement(acdS);
									}
									else if (hS.equals("AttendanceShort"))
									{
										colsV.addElement(adescS);
									}
									else if (hS.equals("AttendanceType"))
									{
										colsV.addElement(aexcuseS);
									}
								}

								legendV.addElement(colsV);
								colsV = null;
							}
						}
					}
				}
			}

			//if no records found, make it pretty for the export
			if (legendV == null || legendV.size() < 1)
			{
				Vector colsV = new Vector(1,1);
				for (int nI=0; nI < atndlegendV.size(); nI++)
				{
					colsV.addElement("");
				}
				legendV.addElement(colsV);
				colsV = null;
			}
			try
			{
				exportVector(inoutfileS, legendV, atndlegendV);
			}
			catch (Exception disptblerr)
			{
				System.out.println("in method 'exportAttendanceLegend', exception 'disptblerr' is:  " + disptblerr.toString());
				disptblerr.printStackTrace();
			}
		}
		catch (Exception exportatndlegenderr)
		{
			System.out.println("in method 'exportAttendanceLegend', exception 'exportatndlegenderr' is:  " + exportatndlegenderr.toString());
			exportatndlegenderr.printStackTrace();
		}
	}

	// END


	// METHOD exportStudentAttendance()
	// results destined for Attendance
	void exportStudentAttendance(String inoutfileS)
	{
		try
		{
			try
			{
				Vector atndV = new Vector(1,1);
				if (inoutfileS == null) { inoutfileS = ""; }
				inoutfileS = inoutfileS.trim();

				//get the records
				if (attendanceRS != null && attendanceRS.first())
				{
					attendanceRS.last();
					int cntI = attendanceRS.getRow();
					int cntrI = 0;
					attendanceRS.first();

					do
					{
						cntrI++;
						System.out.println("attendance: " + cntrI + " out of " + cntI);

						// School is padded to three characters; atrecdate comes from the query
						// already in MM/DD/YYYY form.
						String schS = attendanceRS.getString("atschool");
						if (schS == null) { schS = ""; }
						schS = schS.trim();
						if (!schS.equals("") && schS.length() < 3)
						{
							do
							{
								schS = "0" + schS;
							}
							while (schS.length() < 3);
						}
						String asidnoS = attendanceRS.getString("atsidno");
						if (asidnoS == null) { asidnoS = ""; }
						asidnoS = asidnoS.trim();

						String acodeS = attendanceRS.getString("atcocd");
						if (acodeS == null) { acodeS = ""; }
						acodeS = acodeS.trim();

						String rdateS = attendanceRS.getString("atrecdate");
						if (rdateS == null) { rdateS = ""; }
						rdateS = rdateS.trim();

						//create distinct order for display
						Vector colsV = new Vector(1,1);
						for (int nI=0; nI < stuatndinfoV.size(); nI++)
						{
							String hS = stuatndinfoV.elementAt(nI).toString();
							if (hS == null) { hS = ""; }
							hS = hS.trim();
							if (hS.equals("LocationID"))
							{
								colsV.addElement(schS);
							}
							else if (hS.equals("LookupID"))
							{
								colsV.addElement(asidnoS);
							}
							else if (hS.equals("AttendanceDate"))
							{
								colsV.addElement(rdateS);
							}
							else if (hS.equals("AttendanceCode"))
							{
								colsV.addElement(acodeS);
							}
						}

						atndV.addElement(colsV);
						colsV = null;
					}
					while (attendanceRS.next());
				}

				//if no records found, make it pretty for the export
				if (atndV == null || atndV.size() < 1)
				{
					Vector colsV = new Vector(1,1);
					for (int nI=0; nI < stuatndinfoV.size(); nI++)
					{
						colsV.addElement("");
					}
					atndV.addElement(colsV);
					colsV = null;
				}
				try
				{
					exportVector(inoutfileS, atndV, stuatndinfoV);
				}
				catch (Exception disptblerr)
				{
					System.out.println("in method 'exportStudentAttendance', exception 'disptblerr' is:  " + disptblerr.toString());
					disptblerr.printStackTrace();
				}
			}
			catch (Exception testatnderr)
			{
				System.out.println("in method 'exportStudentAttendance', exception 'testatnderr' is:  " + testatnderr.toString());
				testatnderr.printStackTrace();
			}
		}
		catch (Exception displayatndresultserr)
		{
			System.out.println("in method 'exportStudentAttendance', exception 'displayatndresultserr' is:  " + displayatndresultserr.toString());
			displayatndresultserr.printStackTrace();
		}
	}

	// END


	// METHOD exportVector()
	// exports data from a vector in CSV format
	void exportVector(String fileName, Vector indataV, Vector inheadV)
	{
		try
		{
			// A blank file name or an empty header list ends the export before any file is opened.
			if (fileName == null) { fileName = ""; }
			fileName = fileName.trim();
			if (fileName.equals(""))
			{
				System.out.println("**************************************************");
				System.out.println("UNABLE TO EXPORT THE DATA, INVALID EXPORT FILE 'NAME'");
				System.out.println("**************************************************");

				return;
			}
			System.out.println("**************************************************");
			System.out.println("GOING TO EXPORT FILENAME:  " + fileName);
			System.out.println("**************************************************");

			//are there headers?
			if (inheadV == null || inheadV.size() < 1)
			{
				System.out.println("**************************************************");
				System.out.println("UNABLE TO EXPORT THE DATA, INVALID HEADERS FOUND");
				System.out.println("FILENAME WAS:  " + fileName);
				System.out.println("**************************************************");

				return;
			}
			// The path is exportpathS plus the name with no separator added, so "/tmp/" +
			// "austin_atnd.csv" gives "/tmp/austin_atnd.csv".
			fileName = exportpathS + fileName;
			if (fileName == null) { fileName = ""; }
			fileName = fileName.trim();
			// FileWriter creates or truncates the file; createNewFile afterwards finds it present
			// and does nothing, and isFile confirms a regular file exists before writing.
			FileWriter myFile = new FileWriter(fileName);
			File outPut = new File(fileName);
			outPut.createNewFile();
			if (!(outPut.isFile()))
			{
				System.out.println("**************************************************");
				System.out.println("UNABLE TO EXPORT THE DATA, UNABLE TO CREATE OUTPUTFILE");
				System.out.println("FILENAME WAS:  " + fileName);
				System.out.println("**************************************************");

				return;
			}

			PrintWriter pw = null;
			try
			{
				pw = new PrintWriter(myFile);
			}
			catch(Exception printWREx)
			{
				System.out.println("**************************************************");
				System.out.println("UNABLE TO EXPORT THE DATA, UNABLE TO WRITE TO OUTPUTFILE");
				System.out.println("FILENAME WAS:  " + fileName);
				System.out.println("**************************************************");

				return;
			}

			//write the headers to the file
			StringBuffer outS = new StringBuffer();
			// Header cells are quoted and comma-joined, for example "LocationID","LookupID"; each
			// line, header or data, ends with a bare carriage return rather than a CR LF pair.
			for (int col=0; col < inheadV.size(); col++)
			{
				String hS = inheadV.elementAt(col).toString();
				if (hS == null) { hS = ""; }
				hS = hS.trim();

				//then write the value to the buffer
				if (col > 0)
				{
					outS.append(",\""+hS+"\"");
				}
				else
				{
					outS.append("\""+hS+"\"");
				}
			}
			outS.append("\r");
			pw.print(outS); // print the heading buffer to the file
			outS = null;

			// output each row of data
			// from the data vector
			int rowcntI = indataV.size();
			Vector tV = new Vector(1,1);
			boolean emptyBool = true;
			for(int i = 0; i < rowcntI; i++)
			{
				outS = new StringBuffer();
				emptyBool = true;

				tV = new Vector(1,1);
				try
				{
					// A row that is not a Vector is logged and replaced by the empty vector
					// created above, so all its cells come out blank.
					tV = (Vector)indataV.elementAt(i);
				}
				catch (Exception getfirstvecrecerr2)
				{
					System.out.println("exception getfirstvecrecerr2 is:  " + getfirstvecrecerr2.toString());
				}

				// Cells are taken by position up to the header count: extra row elements are
				// ignored, and in a short row elementAt throws, which is caught so an empty cell
				// is written instead.
				for (int col=0; col < inheadV.size(); col++)
				{
					String valS = "";
					try
					{
						valS = tV.elementAt(col).toString();
					}
					catch(Exception getvecval)
					{
						System.out.println("in method 'exportTable()', exception getvecval is:  " + getvecval.toString());
						System.out.println("was trying to get a value for col:  " + col + ", for filename:  " + fileName);
						getvecval.printStackTrace();
					}
					if (valS == null) { valS = ""; }
					valS = valS.trim();

					//remove commas or quotes from string since we wrap all csv cells in quotes to prevent this
					valS = valS.replaceAll(",", "");
					// Trace: the value Smith, "Jr" loses its comma and quotes to become Smith Jr
					// and is written as "Smith Jr".
					valS = valS.replaceAll("\"", "");

					//test for null again before we process the data
					if (valS == null) { valS = ""; }
					valS = valS.trim();

					//append the value to the buffer
					if (!emptyBool)
					{
						outS.append(",\"" + valS + "\"");
					}
					else
					{
						// The first cell of a row clears emptyBool, so only the later cells get a
						// leading comma.
						emptyBool = false;
						outS.append("\"" + valS + "\"");
					}
				}
				outS.append("\r");
				pw.print(outS); // print the buffer to the file
				outS = null;
			}

			try
			{
				// Flushing and closing the PrintWriter pushes the buffered text into the
				// FileWriter; the later close of myFile then has no further effect, as closing an
				// already closed writer does nothing.
				pw.flush();
				pw.close();
				pw = null;
			}
			catch (Exception closeoldpw)
			{
				System.out.println("in method 'exportTable()', exception closeoldpw is:  " + closeoldpw.toString());
				closeoldpw.printStackTrace();
			}
			try
			{
				myFile.close();
				myFile = null;
			}
			catch (Exception closeoldmyFile)
			{
				System.out.println("in method 'exportTable()', exception closeoldmyFile is:  " + closeoldmyFile.toString());
				closeoldmyFile.printStackTrace();
			}
			try
			{
				outPut = null;
			}
			catch (Exception closeoldoutPut)
			{
				System.out.println("in method 'exportTable()', exception closeoldoutPut is:  " + closeoldoutPut.toString());
				closeoldoutPut.printStackTrace();
			}
			System.out.println("**************************************************");
			System.out.println("SUCCESSFULY CREATED OUTPUT FILE WITH FOLLOWING NAME:");
			System.out.println("FILENAME WAS:  " + fileName);
			System.out.println("**************************************************");
			fileName = null;
		}
		catch(Exception allEx)
		{
			// Any other failure, such as a missing output directory that makes FileWriter throw,
			// is logged with the file name; a file that was being written may be left incomplete.
			System.out.println("in 'exportTable()', exception allEx is:  " + allEx.toString());
			System.out.println("unable to create the export file");
			System.out.println("**************************************************");
			System.out.println("PROBLEM CREATING ONE OF THE EXPORT FILES...");
			try
			{
				System.out.println("FILENAME WAS:  " + fileName);
			}
			catch (Exception dispexpfnameerr)
			{
				System.out.println("in 'exportTable()', exception dispexpfnameerr is:  " + dispexpfnameerr.toString());
			}

			System.out.println("**************************************************");
		}
	}

	// END


	// UTILITY METHODS FOLLOW

	// METHOD removereplaceCharacters()
	// given a string, remove an illegal character and replace it with another
	String removereplaceCharacters(String changevalS, String removecharS, String replacecharS)
	{
		// The input is trimmed first, so the result is trimmed too and a blank input returns "".
		if (changevalS == null) { changevalS = ""; }
		changevalS = changevalS.trim();
		if (changevalS.equals("")) { return ""; }
		if (removecharS == null) { removecharS = ""; }
		if (replacecharS == null) { replacecharS = ""; }

		String newstrS = changevalS;
		int remcharlenI = removecharS.length();
		try
		{
			if (changevalS == null) { changevalS = ""; }
			changevalS = changevalS.trim();
			// Replaces each occurrence in turn from the left: "a-b-c" with "-" replaced by "/"
			// gives "a/b/c". The loop repeats until no occurrence is left, so removecharS must be
			// non-empty and must not occur inside replacecharS.
			if (changevalS.indexOf(removecharS, 0) > -1)
			{
				do
				{
					String fpartS = "";
					String lpartS = "";

					fpartS = changevalS.substring(0, changevalS.indexOf(removecharS, 0));
					lpartS = changevalS.substring(changevalS.indexOf(removecharS, 0) + remcharlenI, changevalS.length());

					changevalS = fpartS + replacecharS + lpartS;
				}
				while (changevalS.indexOf(removecharS, 0) > -1);

				newstrS = changevalS;
			}
		}
		catch (Exception replacechar)
		{
			// On an exception the trimmed input is returned unchanged.
			System.out.println("in method 'removereplaceCharacters', exception 'replacechar' is:  " + replacechar.toString());
		}
		return newstrS;
	}

	// END


	// METHOD readdatabases()
	// reads the necessary databases needed
	boolean readdatabases(String asofdateS)
	{
		try
		{
			boolean stu0001Bool = false;
			boolean coursesBool = false;
			boolean resourceBool = false;
			boolean schedprdBool = false;
			boolean personalinfoBool = false;
			boolean sponsorBool = false;
			boolean disciplineBool = false;
			boolean attendanceBool = false;

			if (asofdateS == null) { asofdateS = ""; }
			asofdateS = asofdateS.trim();

			if(fileselectedS.equals("Locations"))
			{
				sponsorBool = true;
			}
			else if (fileselectedS.equals("Teachers/Personnel"))
			{
				personalinfoBool = true;
			}
			else if (fileselectedS.equals("Student"))
			{
				stu0001Bool = true;
			}
			else if (fileselectedS.equals("Course Information"))
			{
				coursesBool = true;
			}
			else if (fileselectedS.equals("Class Information") || fileselectedS.equals("Teacher Schedule"))
			{
				// Class Information and Teacher Schedule need the courses set as well as the
				// resource rows because their exporters call getStateCode.
				resourceBool = true;
				coursesBool = true;
			}
			else if (fileselectedS.equals("Student Schedule"))
			{
				schedprdBool = true;
			}
			else if (fileselectedS.equals("Student Discipline"))
			{
				disciplineBool = true;
			}
			else if (fileselectedS.equals("Attendance"))
			{
				attendanceBool = true;
			}

			PreparedStatement genPS = null;
			String selS = "";

			// Each block queries only when needed and then checks first(), so a set that exists
			// but has no rows still makes the method return false and the label is skipped.
			if (stu0001Bool)
			{
				if (!stu0001readBool || stu0001RS == null)
				{
					try
					{
						stu0001RS = null;
						// stbirthdate is reformatted in SQL: with PostgreSQL substr, a stored
						// YYYY-MM-DD value becomes MM/DD/YYYY, since starting at position 0 with
						// length 5 yields the first four characters. The year is bound as a
						// parameter, while schinlistS is concatenated.
						selS = "select stdistrict,stschool,stssn,stsidno,stfname,stmidname,stlname,stgender,stgrade,stethnic,stlockernum,stlockercombo,stgrade,substr(stbirthdate,6,2) || '/' || substr(stbirthdate,9,2) || '/' || substr(stbirthdate,0,5) as stbirthdate from stu0001 where styear = ? and stschool in " + schinlistS;
						//if currentonly selected
						if (!asofdateS.equals(""))
						{
							// With a non-blank as-of date, only students with no leave date or one
							// after that date are kept, and a second parameter is bound to match.
							selS += " and (stldate is null or stldate > ?) ";
						}
						selS += " order by stschool,stssn";

						genPS = con.prepareStatement(selS);
						genPS.setString(1, schoolYearS);
						//if currentonly selected
						if (!asofdateS.equals(""))
						{
							genPS.setString(2, asofdateS);
						}
						if (debugBool) { System.out.println("query to get stu0001 records:  " + genPS.toString()); }
						stu0001RS = genPS.executeQuery();

						stu0001readBool = true;
					}
					catch (Exception readstu0001err)
					{
						try { genPS.close(); genPS = null; } catch (Exception e) {}
						System.out.println("in method 'readdatabases', exception 'readstu0001err' is:  " + readstu0001err.toString());
						readstu0001err.printStackTrace();

						return false;
					}
				}
				// An empty student result returns false, so exportInfo writes no Student file at
				// all.
				if (stu0001RS == null || !stu0001RS.first())
				{
					String msgS = "No student records were found for:\n\nYear:  " + schoolYearS + "\nSchool(s):  " + schinlistS;
					if (!asofdateS.equals("")) { msgS += "\nActive only date:  " + asofdateS; }

					System.out.println("**************************************************");
					System.out.println(msgS);
					System.out.println("**************************************************");

					return false;
				}
			}

			selS = "";
			if (coursesBool)
			{
				if (!coursesreadBool || coursesRS == null)
				{
					try
					{
						coursesRS = null;
						// Courses whose cocomm contains an O are excluded; no year or school
						// filter applies, so all other course rows load, ordered by local name
						// then grade.
						selS = "select cogdfrom,cocorlocal,cocorcode, cogroup from courses where (cocomm not like '%O%' or cocomm is null) order by cocorlocal,cogdfrom";

						genPS = con.prepareStatement(selS);
						if (debugBool) { System.out.println("query to get course master records:  " + genPS.toString()); }
						coursesRS = genPS.executeQuery();

						coursesreadBool = true;
					}
					catch (Exception readcrserr)
					{
						try { genPS = null; } catch (Exception e) {}
						System.out.println("in method 'readdatabases', exception 'readcrserr' is:  " + readcrserr.toString());
						readcrserr.printStackTrace();

						return false;
					}
				}
				try { genPS = null; } catch (Exception e) {}
				if (coursesRS == null || !coursesRS.first())
				{
					String msgS = "No ACTIVE course records were found.\n\n";

					System.out.println("**************************************************");
					System.out.println(msgS);
					System.out.println("**************************************************");

					return false;
				}
			}

			selS = "";
			if (resourceBool)
			{
				if (!resourcereadBool || resourceRS == null)
				{
					try
					{
						resourceRS = null;
						// Resource rows for the year and selected schools, ordered by school,
						// teacher and staff number, which is also the row order of the class and
						// teacher-schedule files.
						selS = "select redistrict,reschool,restaffnum,recourse,resection,reteacher,reperiod,resemester,resemester2,resemester3,resemester4,reroom, regrade from resource where reyear = ? and reschool in " + schinlistS + " order by reschool,reteacher,restaffnum";

						genPS = con.prepareStatement(selS);
						genPS.setString(1, schoolYearS);
						if (debugBool) { System.out.println("query to get resource records:  " + genPS.toString()); }
						resourceRS = genPS.executeQuery();

						resourcereadBool = true;
					}
					catch (Exception readresourceerr)
					{
						try { genPS.close(); genPS = null; } catch (Exception e) {}
						System.out.println("in method 'readdatabases', exception 'readresourceerr' is:  " + readresourceerr.toString());
						readresourceerr.printStackTrace();

						return false;
					}
				}
				if (resourceRS == null || !resourceRS.first())
				{
					String msgS = "No master schedule records were found for:\n\nYear:  " + schoolYearS + "\nSchool(s):  " + schinlistS + "\n";

					System.out.println("**************************************************");
					System.out.println(msgS);
					System.out.println("**************************************************");

					return false;
				}
			}

			selS = "";
			if (schedprdBool)
			{
				if (!schedprdreadBool || schedprdRS == null)
				{
					try
					{
						schedprdRS = null;
						// Joins schedules to stu0001 so that only students with no leave date or
						// one after the as-of date are exported; distinct removes repeated school,
						// section, student, course and grade combinations, and blank sections are
						// excluded. The year is bound twice, once for each table.
						selS = "select distinct scdistrict,scschool,scsec,scsidno,sccor,scgrade from schedprd, stu0001 where scyear = ? and scschool in " + schinlistS + " and (scsec is not null and scsec <> '') ";
						selS += " and styear=? and stschool=scschool and stsidno=scsidno ";
						selS += "and (stldate is null or stldate>?) ";
						selS += " order by scschool,scsidno,scsec";

						genPS = con.prepareStatement(selS);
						genPS.setString(1, schoolYearS);
						genPS.setString(2, schoolYearS);
						genPS.setString(3, asofdateS);
						if (debugBool) { System.out.println("query to get schedprd records:  " + genPS.toString()); }
						schedprdRS = genPS.executeQuery();

						schedprdreadBool = true;
					}
					catch (Exception readschedprdeerr)
					{
						try { genPS.close(); genPS = null; } catch (Exception e) {}
						System.out.println("in method 'readdatabases', exception 'readschedprdeerr' is:  " + readschedprdeerr.toString());
						readschedprdeerr.printStackTrace();

						return false;
					}
				}
				if (schedprdRS == null || !schedprdRS.first())
				{
					String msgS = "No student schedule records were found for:\n\nYear:  " + schoolYearS + "\nSchool(s):  " + schinlistS + "\n";

					System.out.println("**************************************************");
					System.out.println(msgS);
					System.out.println("**************************************************");

					return false;
				}
			}

			if (personalinfoBool)
			{
				if (!personalinforeadBool || personalinfoRS == null)
				{
					try
					{
						personalinfoRS = null;
						// Personnel rows join personalinfo to pesitpos and keep positions with no
						// end date or one after the run date; a person with several such positions
						// appears once per position.
						selS = "select site,pesid,pefirstname,pemiddlename,pelastname,pessn,pesex, substr(pebirthdate,6,2) || '/' || substr(pebirthdate,9,2) || '/' || substr(pebirthdate,0,5) as pebirthdate from personalinfo,pesitpos where personalinfo.recnum = ref and (enddate is null or enddate > '" + currDateS + "') ";

						genPS = con.prepareStatement(selS);
						if(debugBool){System.out.println("query to get employee records:  " + genPS.toString());}
						personalinfoRS = genPS.executeQuery();

						personalinfoBool = true;
					}
					catch(Exception readpersonalinfoerr)
					{
						try { genPS.close(); genPS = null; } catch (Exception e) {}
						System.out.println("in method 'readdatabases', exception 'readpersonalinfoerr' is:  " + readpersonalinfoerr.toString());
						readpersonalinfoerr.printStackTrace();

						return false;
					}
				}
				if (personalinfoRS == null || !personalinfoRS.first())
				{
					String msgS = "No active personalinfo records were found.\n";

					System.out.println("**************************************************");
					System.out.println(msgS);
					System.out.println("**************************************************");

					return false;
				}
			}

			if (disciplineBool)
			{
				if(!disciplinereadBool || disciplineRS == null){
					try
					{
						disciplineRS = null;
						// Discipline rows run from each school's calendar start, the cltype '10'
						// row for the year, up to the as-of date; dirdate is returned reformatted
						// as MM/DD/YYYY under the same column name.
						selS = "select dischool,disidno,diicode1,diadact1,direpbyfname,direpbylname,didcomm,clstart, substr(dirdate,6,2) || '/' || substr(dirdate,9,2) || '/' || substr(dirdate,0,5) as dirdate from discipline,calendar where clyear=? and clschool=dischool and cltype='10' and (dirdate>=clstart and dirdate<=?) order by dischool,disidno,dirdate";

						genPS = con.prepareStatement(selS);
						genPS.setString(1, schoolYearS);
						genPS.setString(2, asofdateS);
						if(debugBool){System.out.println("query to get discipline records:  " + genPS.toString());}
						disciplineRS = genPS.executeQuery();

						disciplineBool = true;
					}
					catch(Exception readdiscinfoerr)
					{
						try { genPS.close(); genPS = null; } catch (Exception e) {}
						System.out.println("in method 'readdatabases', exception 'readdiscinfoerr' is:  " + readdiscinfoerr.toString());
						readdiscinfoerr.printStackTrace();

						return false;
					}
				}
				if (disciplineRS == null || !disciplineRS.first())
				{
					String msgS = "No discipline were found.\n";

					System.out.println("**************************************************");
					System.out.println(msgS);
					System.out.println("**************************************************");

					return false;
				}
			}

			if (attendanceBool)
			{
				if(!attendancereadBool || attendanceRS == null){
					try
					{
						attendanceRS = null;
						// Attendance rows use the same calendar window as discipline, and
						// atrecdate is reformatted to MM/DD/YYYY the same way.
						selS = "select atschool,atsidno,atcocd,clstart, substr(atrecdate,6,2) || '/' || substr(atrecdate,9,2) || '/' || substr(atrecdate,0,5) as atrecdate from attendance,calendar where clyear=? and clschool=atschool and cltype='10' and (atrecdate>=clstart and atrecdate<=?) order by atschool,atsidno,atrecdate";

						genPS = con.prepareStatement(selS);
						genPS.setString(1, schoolYearS);
						genPS.setString(2, asofdateS);
						if(debugBool){System.out.println("query to get attendance records:  " + genPS.toString());}
						attendanceRS = genPS.executeQuery();

						attendanceBool = true;
					}
					catch(Exception readatndinfoerr)
					{
						try { genPS.close(); genPS = null; } catch (Exception e) {}
						System.out.println("in method 'readdatabases', exception 'readatndinfoerr' is:  " + readatndinfoerr.toString());
						readatndinfoerr.printStackTrace();

						return false;
					}
				}
				if (attendanceRS == null || !attendanceRS.first())
				{
					String msgS = "No attendance were found.\n";

					System.out.println("**************************************************");
					System.out.println(msgS);
					System.out.println("**************************************************");

					return false;
				}
			}

			try { genPS = null; } catch (Exception e) {}

			return true;
		}
		catch (Exception readdbases)
		{
			System.out.println("in method 'readdatabases', exception 'readdbases' is:  " + readdbases.toString());
			readdbases.printStackTrace();
			System.out.println("**************************************************");
			System.out.println("PROBLEM FOUND WHILE READING DATA FROM THE DATABASES");
			System.out.println("EXCEPTION 'readdbases' is:  " + readdbases.toString());
			System.out.println("**************************************************");

			return false;
		}
	}

	// END


	// METHOD getSchools()
	// returns list of schools as a vector
	//each element is a vector with 2 elements, those elements are 1- schnum and 2- schname
	Vector getSchools()
	{
		// On any failure, and on an empty sponsor result, a single row of two blanks is returned
		// instead of an empty vector; setupProgram skips blank school numbers.
		Vector schV = new Vector(1,1);
		try
		{
			//query to get list of schools
			String queryS = "select distinct spschool, spname from sponsor where spyear = '" + schoolYearS + "' ";
			queryS += "order by spschool";

			ResultSet sponsorschRS = null;
			String nextSchNumS = "";
			String nextSchNameS = "";

			try
			{
				if (debugBool) { System.out.println("query to get schools is:  " + queryS); }
        sponsorschRS = con.createStatement().executeQuery(queryS);
			}
			catch (Exception rsEx)
			{
				System.out.println("exception rsEx in 'getSchools' is:  " + rsEx.toString());
				System.out.println("queryS is: " + queryS);
				try { sponsorschRS.close(); sponsorschRS = null; } catch (Exception e) {}

				//provide a default vector of elements 1- schnum, 2- schname
				schV = new Vector(1,1);
				Vector colsV = new Vector(1,1);
				colsV.addElement("");
				colsV.addElement("");
				schV.addElement(colsV);
				colsV = null;

				return schV;
			}

			try
			{
				//process the sponsor school result set
				//and put results into vector
				if (sponsorschRS != null && sponsorschRS.first())
				{
					do
					{
						nextSchNumS = sponsorschRS.getString("spschool");
						if (nextSchNumS == null) { nextSchNumS = ""; }
						nextSchNumS = nextSchNumS.trim();
						// Numbers shorter than three characters are left-padded: "5" becomes "005"
						// and "12" becomes "012".
						if(!nextSchNumS.equals("") && nextSchNumS.length() < 3)
						{
							do
							{
								nextSchNumS = "0" + nextSchNumS;
							}
							while (nextSchNumS.length() < 3);
						}
						nextSchNameS = sponsorschRS.getString("spname");
						if (nextSchNameS == null) { nextSchNameS = ""; }
						nextSchNameS = nextSchNameS.trim();

						// Rows with a blank school number are dropped.
						if(!nextSchNumS.equals(""))
						{
							//build the vector
							Vector colsV = new Vector(1,1);
							colsV.addElement(nextSchNumS);
							colsV.addElement(nextSchNameS);
							schV.addElement(colsV);
							colsV = null;
						}
					}
					while (sponsorschRS.next());
  			}
				else
				{
					//provide a default vector of elements 1- schnum, 2- schname
					schV = new Vector(1,1);
					Vector colsV = new Vector(1,1);
					colsV.addElement("");
					colsV.addElement("");
					schV.addElement(colsV);
					colsV = null;
				}
			}
			catch (Exception processRSEx)
			{
				System.out.println("Exception processRSEx in 'getSchools' is: " + processRSEx.toString());

				//provide a default vector of elements 1- schnum, 2- schname
				schV = new Vector(1,1);
				Vector colsV = new Vector(1,1);
				colsV.addElement("");
				colsV.addElement("");
				schV.addElement(colsV);
				colsV = null;
			}
			// Closing is wrapped so a null result set does not throw out of the method.
			try { sponsorschRS.close(); sponsorschRS = null; } catch (Exception e) {}
		}
		catch (Exception e)
		{
			System.out.println("Exception e in 'getSchools' is: " + e.toString());

			//provide a default vector of elements 1- schnum, 2- schname
			schV = new Vector(1,1);
			Vector colsV = new Vector(1,1);
			colsV.addElement("");
			colsV.addElement("");
			schV.addElement(colsV);
			colsV = null;
		}

		return schV;
	}

	// END


	// METHOD buildtablevectors()
	// builds the necessary vector headers for the given table
	Vector buildtablevectors(int vecnumI)
	{
		// Header order here is the column order of each file; the trailing comments name the
		// source column for each header. Every exporter except exportLocation matches these names
		// by exact text, so a renamed header needs the same change in its exporter.
		Vector returnV = new Vector(1,1);
		try
		{
			switch (vecnumI)
			{
				case 1:
					// Locations
					returnV.addElement("LocationID");//schnum
					returnV.addElement("LocationGivenID");//schnum
					returnV.addElement("LocationCode");//siteid
					returnV.addElement("LocationShort");//siteid
					returnV.addElement("LocationLong");//schname
					break;
				case 2:
					// staff info
					returnV.addElement("LocationID");//schnum
					returnV.addElement("GivenID");//pesid
					returnV.addElement("LookupID");//pesid
					returnV.addElement("FirstName");//pefirstname
					returnV.addElement("LastName");//pelastname
					returnV.addElement("MiddleName");//pemiddlename
					returnV.addElement("Gender");//pesex
					returnV.addElement("Birthdate");//pebirthdate
					returnV.addElement("SSN");//pessn
					break;
				case 3:
					// class info
					returnV.addElement("LocationID");//reschool
					returnV.addElement("GivenID");//restaffnum
					returnV.addElement("LookupID");//restaffnum
					returnV.addElement("ClassName");//recourse
					returnV.addElement("CourseID");//statecoursecode (from courses file)
					returnV.addElement("SectionID");//district+resource.school+resource.section
					returnV.addElement("SemesterCode");//resemestern
					returnV.addElement("PeriodCode");//reperiod
					returnV.addElement("RoomShort");//reroom
					break;
				case 4:
					// course info
					returnV.addElement("CourseID");//cocorcode
					returnV.addElement("CourseShort");//cocorlocal
					returnV.addElement("SubjectShort");//description of cogroup from manual codes
					returnV.addElement("GradeShort");//cogdfrom
					break;
				case 5:
					// tea sched
					returnV.addElement("LocationID");//reschool
					returnV.addElement("LookupID");//restaffnum
					returnV.addElement("CourseID");//statecoursecode (from courses file)
					returnV.addElement("SectionID");//distrit+resource.school+resource.section
					break;
				case 6:
					// student info
					returnV.addElement("LocationID");//stschool
					returnV.addElement("GivenID");//stsidno
					returnV.addElement("LookupID");//stsidno
					returnV.addElement("FirstName");//stfname
					returnV.addElement("LastName");//stlname
					returnV.addElement("MiddleName");//stmidname
					returnV.addElement("Gender");//stgender
					returnV.addElement("Birthdate");//stbirthdate
					returnV.addElement("SSN");//stssn
					returnV.addElement("Health");//active medications
					returnV.addElement("LockerNumber");//stlockernum
					returnV.addElement("LockerCombo");//stlockercombo
					returnV.addElement("GradeLevel");//stgrade
					break;
				case 7:
					// schedule prd info
					returnV.addElement("LocationID");//scschool
					returnV.addElement("LookupID");//scsidno
					returnV.addElement("CourseID");//statecoursecode (from courses)
					returnV.addElement("SectionID");//distrit+resource.school+resource.section
					break;
				case 8:
					// discipline info
					returnV.addElement("LocationID");//dischool
					returnV.addElement("LookupID");//disidno
					returnV.addElement("DescriptionShort");//diicode1 code description from manual codes
					returnV.addElement("DispositionShort");//diadact1 code description from manual codes
					returnV.addElement("InfractionDate");//dirdate
					returnV.addElement("PersonnelShort");//direpbyfname + " " + direpbylname
					returnV.addElement("Comment");//didcomm remove any linefeeds/carriage returns in comment
					break;
				case 9:
					// attendance legend info
					returnV.addElement("AttendanceCode");
					returnV.addElement("AttendanceShort");
					returnV.addElement("AttendanceType");
					break;
				case 10:
					// attendance info
					returnV.addElement("LocationID");//atschool
					returnV.addElement("LookupID");//atsidno
					returnV.addElement("AttendanceDate");//atrecdate
					returnV.addElement("AttendanceCode");//atcocd
					break;
			}
		}
		catch (Exception buildtblvector)
		{
			System.out.println("in method 'buildtablevectors', exception buildtblvector is:  " + buildtblvector.toString());
			buildtblvector.printStackTrace();
			// On failure an empty list is returned, which exportVector refuses to write.
			returnV = new Vector(1,1);
		}

		return returnV;
	}

	// END


	// METHOD getSiteId()
	// returns the site id for austin sky given the district and school number
	String getSiteId(String indistS, String inschnumS)
	{
		try
		{
			if (indistS == null) { indistS = ""; }
			indistS = indistS.trim();
			if (inschnumS == null) { inschnumS = ""; }
			inschnumS = inschnumS.trim();
			// A blank district or school returns "" before the map file is touched.
			if (indistS.equals("") || inschnumS.equals("")) { return ""; }

			//if not already read, read in the map file and store the info
			if (!siteidfileReadBool)
			{
				// siteidfileReadBool is set only after the whole file has been read, so if opening
				// it fails, the next call with usable arguments tries again.
				String line = "";
				FileReader siteidfr = new FileReader(exportpathS + idmapfileS);
				BufferedReader siteidbr = new BufferedReader(siteidfr);
				while ((line = siteidbr.readLine()) != null)
				{
					if (line == null) { line = ""; }
					line = line.trim();
					if (!line.equals(""))
					{
						try
						{
							// Each line is split at its first two spaces into district, school and
							// site id, and the site id keeps any further text: "001 005 AB 12"
							// gives "001", "005" and "AB 12". Entries with a blank part are
							// skipped.
							int spcloc1I = line.indexOf(" ", 0);
							if (spcloc1I > -1)
							{
								int spcloc2I = line.indexOf(" ", spcloc1I+1);
								if (spcloc2I > -1)
								{
									String dstS = line.substring(0, spcloc1I);
									String schS = line.substring(spcloc1I+1, spcloc2I);
									String eidS = line.substring(spcloc2I+1, line.length());
									if (dstS == null) { dstS = ""; }
									dstS = dstS.trim();
									if (schS == null) { schS = ""; }
									schS = schS.trim();
									if (eidS == null) { eidS = ""; }
									eidS = eidS.trim();

									if (!dstS.equals("") && !schS.equals("") && !eidS.equals(""))
									{
										Vector tmpV = new Vector(1,1);
										tmpV.addElement(dstS);
										tmpV.addElement(schS);
										tmpV.addElement(eidS);

										siteidmapV.addElement(tmpV);
										tmpV = null;
									}
								}
							}
						}
						catch (Exception parseidline)
						{
							System.out.println("in method 'getSiteId' exception parseidline is:  " + parseidline.toString());
							System.out.println("was trying to extrapolate the site id lines for storage");
						}
					}
				}

				siteidfileReadBool = true;
			}
		}
		catch(Exception readsite)
		{
			System.out.println("in method 'getSiteId' exception readsite is:  " + readsite.toString());
		}

		try
		{
			// The lookup is a linear scan that returns the first entry whose district and school
			// match exactly as strings, so a map entry "5" will not match the padded school number
			// "005".
			if (siteidmapV != null && siteidmapV.size() > 0)
			{
				for (int sI=0; sI < siteidmapV.size(); sI++)
				{
					Vector tV = (Vector)siteidmapV.elementAt(sI);
					if (tV != null && tV.size() == 3)
					{
						String mdstS = tV.elementAt(0).toString();
						if (mdstS == null) { mdstS = ""; }
						mdstS = mdstS.trim();
						if (!mdstS.equals("") && mdstS.equals(indistS))
						{
							String mschS = tV.elementAt(1).toString();
							if (mschS == null) { mschS = ""; }
							mschS = mschS.trim();
							if (!mschS.equals("") && mschS.equals(inschnumS))
							{
								String midS = tV.elementAt(2).toString();
								if (midS == null) { midS = ""; }
								midS = midS.trim();

								return midS;
							}
						}
					}
				}
			}

			// No match, or an empty map, returns "".
			return "";
		}
		catch(Exception findid)
		{
			System.out.println("in method 'getSiteId' exception findid is:  " + findid.toString());
			System.out.println("was trying to find the id in the vector");

			return "";
		}
	}

	// END


	// METGHOD getMedications()
	// reads the prescription for this student and gets variable meds
	String getMedications(String insidnoS, String incurrDateS, String inschnumS)
	{
		String retS = "";

		try
		{
			//first, query the database
			String msqlS = "select distinct prname from prescription where prsidno=? and (prbegindate is null or prbegindate <= ?) and (prexpirationdate is null or prexpirationdate > ?) order by prname";
			// Selects distinct medication names for the student whose begin date is unset or on or
			// before the run date and whose expiration is unset or after it; both dates are bound
			// from the currDateS field.
			PreparedStatement mPS = con.prepareStatement(msqlS);
			mPS.setString(1, insidnoS);
			mPS.setString(2, currDateS);
			mPS.setString(3, currDateS);

			ResultSet mRS = mPS.executeQuery();
			mPS = null;

			if (mRS != null && mRS.first())
			{
				do
				{
					String medS = mRS.getString("prname");
					if (medS == null) { medS = ""; }
					medS = medS.trim();

					if (!medS.equals(""))
					{
						// Names are joined with "; ", so rows Med A and Med B give "Med A; Med B";
						// blank names are skipped.
						if (retS.equals(""))
						{
							retS = medS;
						}
						else
						{
							retS += "; " + medS;
						}
					}
				}
				while (mRS.next());
			}
			mRS = null;
		}
		catch (Exception getmedserr)
		{
			// A failed query is logged and "" is returned, so the student still exports, with an
			// empty Health cell.
			System.out.println("in method 'getMedications' exception getmedserr is:  " + getmedserr.toString());
		}

		if (retS == null) { retS = ""; }
		retS = retS.trim();

		return retS;
	}

	// END


	// METHOD getDate()
	// returns the school year based on current date
	// as the two years concatenated, e.g. 1314
	String getDate()
	{
		String year = "";
		Date currDate = null;

		try
		{
			// The date comes from the database server through select current_date, not from the
			// local clock.
			String dateSql = "select current_date";
			ResultSet dateRs = con.createStatement().executeQuery(dateSql);

			if (dateRs.first())
			{
				currDate = dateRs.getDate(1);
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		// The yy pattern keeps a two-digit year, so the parsing works on small integers: for a day
		// in August when yy is 13, yearint is 13 and monthint is 8.
		SimpleDateFormat yearformat = new SimpleDateFormat("yy");
		SimpleDateFormat monthformat = new SimpleDateFormat("M");
		SimpleDateFormat dayformat = new SimpleDateFormat("d");

		String yearstr = yearformat.format(currDate);
		String monthstr = monthformat.format(currDate);
		String daystr = dayformat.format(currDate);

		int yearint = Integer.parseInt(yearstr);
		int monthint = Integer.parseInt(monthstr);
		int dayint = Integer.parseInt(daystr);

		//Check the day to see if it is after july 15th, if so the year is = to the current year + the following year
		if ((monthint == 7 && dayint < 15) || (monthint < 8))
		{
			// This branch matches January through July, because the month test alone covers all of
			// July, and gives last year then this year: a March day with yy 14 gives "1314". From
			// the 15th of July on, the branch below also matches and its assignment replaces this
			// one.
			String curryr = Integer.toString(yearint);
			String lastyr = Integer.toString(yearint - 1);

			int curlen = curryr.length();
			int laslen = lastyr.length();

			// The zero padding turns a one-digit year into two digits, so 2009 gives "09".
			for (int i = 1; i <= 2 - curlen; i++)
			{
				curryr = "0" + curryr;
			}

			for (int i = 1; i <= 2 - laslen; i++)
			{
				lastyr = "0" + lastyr;
			}

			year = lastyr + curryr;
		}

		// From 15 July onward, and in August through December, the school year starts in the
		// current calendar year. For 20 August 2013 this gives "1314".
		if ((monthint == 7 && dayint >= 15) || (monthint >= 8))
		{
			String curryr = Integer.toString(yearint);
			String nextyr = Integer.toString(yearint + 1);

			int curlen = curryr.length();
			int nexlen = nextyr.length();

			for (int i = 1; i <= 2 - curlen; i++)
			{
				curryr = "0" + curryr;
			}

			for (int i = 1; i <= 2 - nexlen; i++)
			{
				nextyr = "0" + nextyr;
			}

			year = curryr + nextyr;
		}


		return year;
	}


	// METHOD getVector()
	// returns a vector of the entries listed under a code in the manual code file
	Vector getVector(String code)
	{
		// The state from the last sysfile row picks the manual file: LA and MS have their own
		// files and a blank state uses Manual.txt. Any other state leaves filename null, so
		// opening it fails, the empty catch below swallows that, and the Manual.txt fallback runs.
		String query = "select systate from sysfile";
		String filename = null;
		String currState = null;

		FileReader fr = null;
		BufferedReader br = null;

		ResultSet rs = null;

		Vector tempVector = new Vector(1, 1);

		boolean in_list = false;

		try
		{
			rs = con.createStatement().executeQuery(query);

			// last() means the final row's state is used when sysfile holds several rows.
			rs.last();
			currState = rs.getString("systate");
			currState = currState != null ? currState.trim() : "";

			//Determine which file to open
			if (currState != null && !currState.equals(""))
			{
				if (currState.equalsIgnoreCase("LA"))
				{
					filename="laManual.txt";
				}

				if (currState.equalsIgnoreCase("MS"))
				{
					filename="missManual.txt";
				}
			}

			if (currState == null || currState.equals(""))
			{
				filename="Manual.txt";
			}
		}
		catch (SQLException e)
		{
			String message = "Error running Query \n" + "Message: " + e.toString();

			System.out.println("");
			System.out.println(message);
			System.out.println("");
		}

		String ocode = code;

		try
		{
			fr = new FileReader(filename);
			br = new BufferedReader(fr);

			// Section headers look like [code] or [code,extra]; the text from the first comma is
			// cut and a ] added, so [groupcode,x] compares as [groupcode].
			code = "["+code+"]";

			String line = "";

			//Search through the file to find the specified code list
			while ((line = br.readLine()) != null)
			{
				line = line.trim();

				if (line.startsWith("["))
				{
					int trimspot = line.indexOf(",");

					if (trimspot != -1)
					{
						String tempstr = line.substring(0, trimspot) + "]";

						line = tempstr;
					}
				}

				// Lines are cut to the length of the bracketed code before comparing, so trailing
				// text after the closing bracket still counts as a match.
				if (line.length() >= code.length())
				{
					line = line.substring(0, code.length());
				}

				line = line.trim();

				// After the header, each non-blank trimmed line is collected until the next line
				// starting with [ or the end of the file. Finding the section, even an empty one,
				// sets in_list and prevents the fallback search.
				if (line.equals(code))
				{
					in_list = true;

					while ((line = br.readLine()) != null)
					{
						line = line.trim();

						if (line.startsWith("["))
						{
							return tempVector;
						}

						if (line.length() > 0)
						{
							tempVector.addElement(line);
						}
					}
				}
			}
		}
		catch (Exception e)
		{
		}

		// When the section was not found in the state file, or that file could not be opened, the
		// same search runs over Manual.txt; both paths are relative to the working directory.
		if (in_list != true)
		{
			try
			{
				fr = new FileReader("Manual.txt");
				br = new BufferedReader(fr);

				code = "["+ocode+"]";

				String line="";

				//Search through the file to find the specified code list
				while ((line = br.readLine()) != null)
				{
					line = line.trim();

					if (line.startsWith("["))
					{
						int trimspot = line.indexOf(",");

						if (trimspot != -1)
						{
							String tempstr = line.substring(0, trimspot);
							tempstr = tempstr + "]";

							line = tempstr;
						}
					}

					if (line.length() > code.length())
					{
						line = line.substring(0, code.length());
					}

					line = line.trim();

					if (line.equals(code))
					{
						in_list = true;

						while ((line = br.readLine()) != null)
						{
							line = line.trim();

							if (line.startsWith("["))
							{
								return tempVector;
							}

							if (line.length() > 0)
							{
								tempVector.addElement(line);
							}
						}
					}
				}
			}
			catch (Exception e)
			{
				String message = "Error Reading File: " + e.toString();

				System.out.println("");
				System.out.println(message);
				System.out.println("");
			}
		}

		// Returns the entries collected; the vector is empty when the section was found in neither
		// file or held no entries.
		return tempVector;
	}

	// END


	// METHOD getStateCode()
	// returns the state code for a course using the courses file in memory
	String getStateCode(String crsnameS, String crsgdS)
	{
		try
		{
			if (crsnameS == null) { crsnameS = ""; }
			crsnameS = crsnameS.trim();
			if (crsgdS == null) { crsgdS = ""; }
			crsgdS = crsgdS.trim();
			// A blank course name or grade returns "" without moving the coursesRS cursor.
			if (crsnameS.equals("") || crsgdS.equals("")) { return ""; }

			if(coursesRS != null && coursesRS.first())
			{
				//since grade is numeric, treat it as such
				int crsgdI = Integer.parseInt(crsgdS);
				// Linear scan from the first course row; the first row with the same local name
				// and grade supplies cocorcode, and the cursor is left on that row.
				do
				{
					//for each course, test the name and grade
					String crsS = coursesRS.getString("cocorlocal");
					String gdS = coursesRS.getString("cogdfrom");
					if (crsS == null) { crsS = ""; }
					crsS = crsS.trim();
					if (gdS == null) { gdS = ""; }
					gdS = gdS.trim();

					if (!crsS.equals("") && !gdS.equals(""))
					{
						int gdI = Integer.parseInt(gdS);
						if (crsS.equals(crsnameS) && gdI == crsgdI)
						{
							//we found the course/grade record, return the state course code
							String stcdS = coursesRS.getString("cocorcode");
							if (stcdS == null) { stcdS = ""; }
							stcdS = stcdS.trim();

							return stcdS;
						}
					}
				}
				while(coursesRS.next());
 			}

			// No match, or a null or empty coursesRS, returns "".
			return "";
		}
		catch(Exception getstatecode)
		{
			System.out.println("in method 'getStateCode' exception getstatecode is:  " + getstatecode.toString());

			return "";
		}
	}

	// END


	// METHOD getConnection()
	// returns a connection
	private void getConnection()
	{
		String url = "jdbc:postgresql://localhost/pams";
		String user = "postgres";
		String passwd = "CHANGE_ME";

		try
		{
			// Loads the PostgreSQL JDBC driver class, then takes the connection from
			// pams.Master.getDRIVERCOConnection(); if either step throws, con stays null.
			Class.forName("org.postgresql.Driver");
			System.out.print("Building Connection...");
			con = pams.Master.getDRIVERCOConnection();
			System.out.println("Connection has been build for url:  " + url);
		}
		catch (Exception e)
		{
			System.out.println("Error: " + e + " while building connection.");
			e.printStackTrace();
		}
	}

	// END


	// METHOD getVersion()
	String getVersion()
	{
		return "v11.13.07.1 MLM";
	}

	// END


	// END METHODS


	// MAIN METHOD
	public static void main(String[] args)
	{
		// All the work happens in the constructor; the created object is not kept.
		new austinSkyCronExport();
	}

	// END MAIN METHOD
}

// END CLASS
