/*
 * Builds a comma-separated export of student demographic records for each school listed for the
 * current year. The constructor does all the setup: it opens a database connection, formats
 * today's date, gets the year from GetCurrYear, loads the school codes from the sponsor table, and
 * reads the output folder from a config file. Only when a connection exists does it start a
 * background thread that writes the file. The export writes a header row, then queries each
 * school's students for that year who are enrolled as of today. It cleans every field and writes
 * one quoted line per student. The fields con, Year, currDateS, exportpathS and schoolsV are all
 * set before the thread starts, and the thread only reads them.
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
import java.util.GregorianCalendar;
import java.util.TimeZone;
import java.util.Vector;

import javax.swing.JList;

import pams.misc.GetCurrYear;

public class stFolletStuDemoSchedCron {
	
	/**
	 * Creating the object runs the whole job. The export thread is not a daemon, so the JVM keeps
	 * running after main returns until the export finishes.
	 */
	public static void main(String[] args) {
		 
		try {
		
			System.out.println("STARTING MAIN stFolletStuDemoSchedCron program");
			System.out.println("VERSION IS:  v04.29.08.1");
			
			stFolletStuDemoSchedCron startA3interface = new stFolletStuDemoSchedCron();
			    	
	}catch (Exception startA3interfaceerr){
		System.out.println("");
		System.out.println("" + "in 'main' of seA3InterfaceAuto.java, exception 'startA3interfaceerr' is:  " + startA3interfaceerr.toString());
	}
		
}
		
	/**
	 * exporttopathS names a file whose first line gives the output folder. filenameS is appended
	 * to that folder, so the line must end with a path separator.
	 */
	public String Year = "", District = "", currDateS = "", filenameS = "mcs_students.csv", exportpathS = "", exporttopathS = "/usr/local/java/destiny_config.txt";

	JList schoolList;
	
	Vector schoolsV; //holds the school codes from the sponsor table 

	StringBuffer captureFile, exportBuffer;
		
	Thread sidThread = null;
	
	/**
	 * threadOpen is checked before each row is written and is cleared when the output file cannot
	 * be opened. criticalErrBool records a failed connection so the export is skipped.
	 */
	boolean threadOpen = true, criticalErrBool = false;
		
	Connection con;
	
    /**
     * Opens the database, works out the date and year, loads the school list and output path, then
     * starts the export. Without a connection the export is not started.
     */
    public stFolletStuDemoSchedCron() {
            		// If the connection fails, only the flag is set and setup continues, so the
            		// output path is still worked out and printed before the constructor stops.
            		try {
					//connect to database
					Class.forName("org.postgresql.Driver");
							String url = "jdbc:postgresql://localhost/pams"; 
							con = pams.Master.getDRIVERCOConnection();
							url = null;
				
				}catch(Exception e){
						System.out.println("Unable to build Connection to Database. Reason is "+e.toString());
						criticalErrBool = true;	
				}

				try{

					Calendar cal = Calendar.getInstance(TimeZone.getDefault()); 
					SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
					sdf.setTimeZone(TimeZone.getDefault());
					// The yyyy/MM/dd form matters later in two places: exportFolletRecords cuts it
					// apart by fixed character positions, and the SQL compares it as a string with
					// the entry and leave dates.
					currDateS = sdf.format(cal.getTime());

					currDateS = currDateS.trim();

				}catch(Exception getcurrdate){
					System.out.println("problem generating current date, exception 'getcurrdate' is:  " + getcurrdate.toString());
				}

				if(currDateS == null)
					currDateS = "";

				currDateS = currDateS.trim();

				// Any failure here leaves Year empty. The school and student queries then bind an
				// empty year and will most likely return no rows.
				try{

					GetCurrYear gc = new GetCurrYear();
					Year = gc.getDate();
					gc = null;

				}catch(Exception e){

				}

				if(Year == null)
					Year = "";

				Year = Year.trim();

				//ALL OF THE SPONSOR'S SCHOOL CODES FROM THE SPONSOR TABLE
				schoolsV = new Vector(1,1);
				// If there is no connection, the query inside getsponsschools throws on the null
				// connection. The exception is caught and an empty list comes back.
				schoolsV = getsponsschools(Year);
				
				//obtain the path to write the output file
				try{

					FileReader tfr = new FileReader(exporttopathS);
					BufferedReader tbr = new BufferedReader(tfr);
					// Only the first line of the config file is used. A missing file, or an empty
					// first line, falls through to the /tmp/ default below.
					exportpathS = tbr.readLine();

					tbr = null;
					tfr = null;

				}catch(Exception readexportpatherr){
					System.out.println("" + "in method 'setupProgram', exception 'readexportpatherr' is:  " + readexportpatherr.toString());
					System.out.println("" + "path to read in output path (exporttopathS) is:  " + exporttopathS);
				}

				if(exportpathS == null)
					exportpathS = "";

				exportpathS = exportpathS.trim();

				// For example, a config line "/data/out/" gives "/data/out/mcs_students.csv", and
				// a blank line gives "/tmp/mcs_students.csv".
				if(exportpathS.equals(""))
					exportpathS = "/tmp/";

				exportpathS = exportpathS + filenameS;

				System.out.println("");
				System.out.println("" + "OUTPUT WILL BE WRITTEN TO:  " + exportpathS);
				System.out.println("");

				if(criticalErrBool || con == null){
					System.out.println("NO DATABASE CONNECTION, EXPORT NOT STARTED");
					return;
				}

				//start the export on its own thread
				startTheExport();
						
		}
		
		/**
		 * The export runs on a new thread, so the constructor returns as soon as the thread has
		 * started. threadOpen is reset to true first so that rows will be written.
		 */
		void startTheExport(){
		
			try{

				threadOpen = true;

				sidThread = new Thread(){
					public void run(){
						exportFolletRecords();
					}
				};	
				sidThread.start();

			}catch(Exception cmdokact){
				System.out.println("" + "in cmdOk_actionPerformed of stFolletStuDemoSchedCron, exception cmdokact is:  " + cmdokact.toString());
			}

		}
		
		/**
		 * Writes the output file. Each school in schoolsV gets one query, and each student row
		 * becomes one CSV line. Failures inside one school's query are caught per school, so the
		 * remaining schools are still exported.
		 */
		void exportFolletRecords(){

			try {
						
				//obtain the current date
				if(currDateS == null)
					currDateS = "";

				currDateS = currDateS.trim();

				GregorianCalendar currdateC = null;

				try{
					// The date is split by fixed positions of the yyyy/MM/dd string: characters
					// 0-3 give the year, 5-6 the month and 8 onward the day. One is subtracted
					// from the month because GregorianCalendar months start at zero. An empty date
					// string throws here, and the exception is caught.
					currdateC = new GregorianCalendar(Integer.parseInt(currDateS.trim().substring(0, 4)), Integer.parseInt(currDateS.trim().substring(5, 7)) - 1, Integer.parseInt(currDateS.trim().substring(8)));
				}catch(Exception createcurrcal){
					createcurrcal.printStackTrace();
					System.out.println("exception createcurrcal is:  " + createcurrcal.getMessage());
					System.out.println("" + "tried to create gregorian calendar for current date");
				}
				
				PrintStream ps = null;

				try{

					// FileOutputStream replaces any existing file at this path, so each run starts
					// the export from scratch.
					FileOutputStream fos = new FileOutputStream(exportpathS);
					ps = new PrintStream(fos);

				}catch(Exception e){
					System.out.println("seA3InterfaceAuto.makeSchoolsFile() schools.txt file creation Exception: "+ e);
				}

				// Clearing threadOpen stops the row loop from writing anything when the file could
				// not be opened. Schools are still queried, but no student lines are produced.
				if(ps == null){
					System.out.println("");
					System.out.println("" + "UNABLE TO CREATE THE OUTPUT FILE FOR PATH:  " + exportpathS);
					System.out.println("");
					threadOpen = false;
				}

				//header line of the output file
				StringBuffer lineBuffer = new StringBuffer("");
				lineBuffer.append("\"School Code\"" + ",");
				lineBuffer.append("\"Student ID\"" + ",");
				lineBuffer.append("\"Lastname\"" + ",");
				lineBuffer.append("\"Firstname\"" + ",");
				lineBuffer.append("\"Middlename\"" + ",");
				lineBuffer.append("\"Gender\"" + ",");
				lineBuffer.append("\"Grade\"" + ",");
				lineBuffer.append("\"Homeroom\"" + ",");
				lineBuffer.append("\"Grad date\"" + ",");
				lineBuffer.append("\"Birth date\"" + ",");
				lineBuffer.append("\"Addr 1\"" + ",");
				lineBuffer.append("\"Addr 2\"" + ",");
				lineBuffer.append("\"City\"" + ",");
				lineBuffer.append("\"ST\"" + ",");
				lineBuffer.append("\"ZIP\"" + ",");
				lineBuffer.append("\"Phone\"" + ",");
				lineBuffer.append("\"Status\"");

				// The try keeps a missing stream from ending the run before the per-school loop.
				try{
				ps.println(lineBuffer.toString());
				}catch(Exception e){}

				lineBuffer = null;

				for(int nschI = 0; nschI < schoolsV.size(); nschI++){

					String nxtschS = schoolsV.elementAt(nschI).toString();

					if(nxtschS == null)
						nxtschS = "";

					nxtschS = nxtschS.trim();

					if(!nxtschS.equals("")){

						try{
							// Commas are turned into spaces in every value written, including the
							// school code, so a value can never split into extra CSV columns.
							nxtschS = nxtschS.replaceAll(",", " ");
						}catch(Exception e){}

						// Each date is rebuilt as month/day/year with substr. For a value stored
						// as "YYYY-MM-DD", positions 6-7 are the month, 9-10 the day, and
						// substr(x,0,5) returns the first four characters. The result is
						// "MM/DD/YYYY".
						String sql = "select distinct stschool, stsidno,stlname,stfname,stmidname,stgender,stgrade,sthomeroom, " + 
							"substr(stbirthdate,6,2) || '/' || substr(stbirthdate,9,2) || '/' || substr(stbirthdate,0,5) as bdate," +
							"substr(stgraduationdate,6,2) || '/' || substr(stgraduationdate,9,2) || '/' || substr(stgraduationdate,0,5) as gdate," +
							"staddress1, staddress2,stcity,ststate,stzip,sthphone,sthphone1,stedate,stldate from stu0001 where styear=? " +
							"and stschool=? ";

						// The enrollment filter keeps students whose entry date is on or before
						// today and whose leave date is after today, with a null date counting as
						// open. It is added only when a date exists, and placeholders 3 and 4
						// below are bound under the same condition so the count of ? marks always
						// matches.
						if(!currDateS.equals("")){
							sql += "and (stedate is null or stedate <=?) " + 
							"and (stldate is null or stldate >?) ";
						}

						sql +=			" order by stsidno";

						System.out.println(sql);

						try{

							PreparedStatement pstmt = con.prepareStatement(sql);
							pstmt.setString(1, Year);
							pstmt.setString(2, nxtschS);

							if(!currDateS.equals("")){
								pstmt.setString(3, currDateS);
								pstmt.setString(4, currDateS);
							}

							ResultSet rs = pstmt.executeQuery();
							sql = null;

							if(rs != null){
								// first() tells whether there is any row at all. beforeFirst()
								// then moves back so that the first next() in the loop reads row
								// one again.
								if(rs.first()){
									rs.beforeFirst();

									while(rs.next() && threadOpen){

										rs.getRow();

										//every record is marked with a status of A for add
										String statusS = "A";

										// String.valueOf turns a SQL NULL into the text "null",
										// which is why each field is also checked against "null"
										// and emptied.
										String sidno = String.valueOf(rs.getString("stsidno"));

										if(sidno == null)
											sidno = "";

										sidno = sidno.trim();

										if(sidno.equals("null"))
											sidno = "";

										try{
											
											sidno = sidno.replaceAll(",", " ");

										}catch(Exception e){}
										
										// Single quotes are swapped for backticks in every field,
										// so no apostrophe reaches the output.
										sidno = sidno.replace('\'', '`');

										String lname = String.valueOf(rs.getString("stlname"));

										if(lname == null)
											lname = "";

										lname = lname.trim();

										if(lname.equals("null"))
											lname = "";

										try{
											
											lname = lname.replaceAll(",", " ");

										}catch(Exception e){}
										
										lname = lname.replace('\'', '`');

										String fname = String.valueOf(rs.getString("stfname"));

										if(fname == null)
											fname = "";

										fname = fname.trim();

										if(fname.equals("null"))
											fname = "";
										
										try{
											
											fname = fname.replaceAll(",", " ");

										}catch(Exception e){}
										
										fname = fname.replace('\'', '`');

										String mname = String.valueOf(rs.getString("stmidname"));

										if(mname == null)
											mname = "";

										mname = mname.trim();

										if(mname.equals("null"))
											mname = "";

										try{
											
											mname = mname.replaceAll(",", " ");

										}catch(Exception e){}
										
										mname = mname.replace('\'', '`');

										String gendS = String.valueOf(rs.getString("stgender"));

										if(gendS == null)
											gendS = "";

										gendS = gendS.trim();

										if(gendS.equals("null"))
											gendS = "";
										
										try{
											
											gendS = gendS.replaceAll(",", " ");

										}catch(Exception e){}
										
										gendS = gendS.replace('\'', '`');

										String stgdS = String.valueOf(rs.getString("stgrade"));

										if(stgdS == null)
											stgdS = "";

										stgdS = stgdS.trim();

										if(stgdS.equals("null"))
											stgdS = "";
										
										try{
											
											stgdS = stgdS.replaceAll(",", " ");

										}catch(Exception e){}
										
										stgdS = stgdS.replace('\'', '`');

										// This field is read without String.valueOf, so a SQL NULL
										// arrives as a real null and is caught by the null check
										// instead.
										String homeroom = rs.getString("sthomeroom");

										if(homeroom == null)
											homeroom = "";

										homeroom = homeroom.trim();

										if(homeroom.equals("null"))
											homeroom = "";
										
										try{
											
											homeroom = homeroom.replaceAll(",", " ");

										}catch(Exception e){}
										
										homeroom = homeroom.replace('\'', '`');

										// gdate and bdate are the month/day/year strings built in
										// the query, not the raw columns.
										String graddateS = String.valueOf(rs.getString("gdate"));

										if(graddateS == null)
											graddateS = "";

										graddateS = graddateS.trim();

										if(graddateS.equals("null"))
											graddateS = "";
										
										try{
											
											graddateS = graddateS.replaceAll(",", " ");

										}catch(Exception e){}
										
										graddateS = graddateS.replace('\'', '`');

										String bdateS = String.valueOf(rs.getString("bdate"));

										if(bdateS == null)
											bdateS = "";

										bdateS = bdateS.trim();

										if(bdateS.equals("null"))
											bdateS = "";
										
										try{
											
											bdateS = bdateS.replaceAll(",", " ");

										}catch(Exception e){}
										
										bdateS = bdateS.replace('\'', '`');

										String addr1S = String.valueOf(rs.getString("staddress1"));

										if(addr1S == null)
											addr1S = "";

										addr1S = addr1S.trim();

										if(addr1S.equals("null"))
											addr1S = "";
										
										try{
											
											addr1S = addr1S.replaceAll(",", " ");

										}catch(Exception e){}
										
										addr1S = addr1S.replace('\'', '`');

										String addr2S = String.valueOf(rs.getString("staddress2"));

										if(addr2S == null)
											addr2S = "";

										addr2S = addr2S.trim();

										if(addr2S.equals("null"))
											addr2S = "";
										
										try{
											
											addr2S = addr2S.replaceAll(",", " ");

										}catch(Exception e){}
										
										addr2S = addr2S.replace('\'', '`');

										String cityS = String.valueOf(rs.getString("stcity"));

										if(cityS == null)
											cityS = "";

										cityS = cityS.trim();

										if(cityS.equals("null"))
											cityS = "";
										
										try{
											
											cityS = cityS.replaceAll(",", " ");

										}catch(Exception e){}
										
										cityS = cityS.replace('\'', '`');

										String stateS = String.valueOf(rs.getString("ststate"));

										if(stateS == null)
											stateS = "";

										stateS = stateS.trim();

										if(stateS.equals("null"))
											stateS = "";
										
										try{
											
											stateS = stateS.replaceAll(",", " ");

										}catch(Exception e){}
										
										stateS = stateS.replace('\'', '`');

										String zipS = String.valueOf(rs.getString("stzip"));

										if(zipS == null)
											zipS = "";

										zipS = zipS.trim();

										if(zipS.equals("null"))
											zipS = "";
										
										try{
											
											zipS = zipS.replaceAll(",", " ");

										}catch(Exception e){}
										
										zipS = zipS.replace('\'', '`');

										//area code of the home phone
										String areacdS = String.valueOf(rs.getString("sthphone"));

										if(areacdS == null)
											areacdS = "";

										areacdS = areacdS.trim();

										if(areacdS.equals("null"))
											areacdS = "";
										
										try{
											
											areacdS = areacdS.replaceAll(",", " ");

										}catch(Exception e){}
										
										areacdS = areacdS.replace('\'', '`');

										String phoneS = String.valueOf(rs.getString("sthphone1"));

										if(phoneS == null)
											phoneS = "";

										phoneS = phoneS.trim();

										if(phoneS.equals("null"))
											phoneS = "";
										
										try{
											
											phoneS = phoneS.replaceAll(",", " ");

										}catch(Exception e){}
										
										phoneS = phoneS.replace('\'', '`');

										String phonenoS = "";

										phonenoS = phoneS;

										// A seven-character number gets a dash after three
										// characters, and a non-empty area code is prefixed with
										// another dash. For example, "1234567" with area code
										// "987" becomes "987-123-4567". A number of any other
										// length is kept as it is.
										if(phonenoS.length() == 7){
											phonenoS = phonenoS.substring(0, 3) + "-" + phonenoS.substring(3);
										}

										if(!areacdS.equals("")){
											phonenoS = areacdS + "-" + phonenoS;
										}

									//writing out records to a comma delimited file
									lineBuffer = new StringBuffer("");
									// The cleaned school code from the loop is written, not the
									// stschool column from the row. The columns follow the header
									// order exactly, and the line ends with status A.
									lineBuffer.append("\"" + nxtschS + "\"" + ",");
									lineBuffer.append("\"" + sidno + "\"" + ",");
									lineBuffer.append("\"" + lname + "\"" + ",");
									lineBuffer.append("\"" + fname + "\"" + ",");
									lineBuffer.append("\"" + mname + "\"" + ",");
									lineBuffer.append("\"" + gendS + "\"" + ",");
									lineBuffer.append("\"" + stgdS + "\"" + ",");
									lineBuffer.append("\"" + homeroom + "\"" + ",");
									lineBuffer.append("\"" + graddateS + "\"" + ",");
									lineBuffer.append("\"" + bdateS + "\"" + ",");
									lineBuffer.append("\"" + addr1S + "\"" + ",");
									lineBuffer.append("\"" + addr2S + "\"" + ",");
									lineBuffer.append("\"" + cityS + "\"" + ",");
									lineBuffer.append("\"" + stateS + "\"" + ",");
									lineBuffer.append("\"" + zipS + "\"" + ",");
									lineBuffer.append("\"" + phonenoS + "\"" + ",");
									lineBuffer.append("\"" + statusS + "\"");

									// This println has no try around it. An exception here skips
									// to the per-school catch and ends that school's remaining
									// rows.
									ps.println(lineBuffer.toString());

									lineBuffer = null;

									System.out.println("JUST INSERTED RECORD FOR: " + sidno);

								}
							}

							try{
								rs.close();
								rs = null;
							}catch(Exception e){}

							}

						}catch(Exception sqle){
							System.out.println("error at exportFolletRecords " + sqle);
						}

					}

				}

				try{
					// Flushing and closing push any buffered lines to disk. The try hides the
					// failure when no stream was opened.
					ps.flush();
					ps.close();
				}catch(Exception e){}

				System.out.println("");
				System.out.println("" + "THE RECORDS HAVE BEEN SUCCESSFULLY WRITTEN TO THE OUTPUT FILE:  " + exportpathS);
				System.out.println("");

			}catch(Exception createtblvec){
				System.out.println("" + "in exportFolletRecords of stFolletStuDemoSchedCron, exception createtblvec is:  " + createtblvec.toString());
			}

			System.out.println("");
			System.out.println("CRON JOB HAS COMPLETED");
			System.out.println("");

		}
		
		//retrieve a vector of all of the sponsor's schools from the sponsor table
		Vector getsponsschools(String inyrS){
				
				Vector schV = new Vector(1,1);

				try{

					if(inyrS == null)
						inyrS = "";

					inyrS = inyrS.trim();

					String getschS = "select distinct spschool from sponsor where spyear=? order by spschool";
					PreparedStatement schPS = con.prepareStatement(getschS);
					schPS.setString(1, inyrS);
					ResultSet schRS = schPS.executeQuery();

					if(schRS != null){

						// first() both checks for a row and positions on it, so a do-while reads
						// that first row before calling next(). A plain while loop would skip it.
						if(schRS.first()){

							do{

								String tschS = schRS.getString("spschool");

								if(tschS == null)
									tschS = "";

								tschS = tschS.trim();

								// Blank codes are left out, so the export loop never builds a
								// query for an empty school.
								if(!tschS.equals("")){
									schV.addElement(tschS);
								}

							}while(schRS.next());

						}

					}

					try{
						schRS.close();
						schRS = null;
					}catch(Exception e){}

				}catch(Exception getschools){
					System.out.println("" + "in method 'getsponsschools', exception getschools is:  " + getschools.toString());
				}
				
				return schV;

		}



}
