/*
 * Builds two comma-separated export files from the PAMS database: one of student and employee
 * account rows and one of teacher sections. The constructor does all setup in a fixed order
 * (connection, today's date, current year, the sponsor schools for that year, the output directory
 * from a config file) and then calls exportRecords, so creating the object performs the whole
 * export. exportRecords makes three passes, students, employees and sections, each querying every
 * school, and gathers rows into vectors that live for the whole run. After each school's query
 * returns rows, both files are rewritten from everything gathered so far.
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

import pams.misc.GetCurrYear;

public class pamsEpicRegistration{

	public static void main(String args[]){

		new pamsEpicRegistration();

	}

	/**
	 * Set from GetCurrYear in the constructor, blank if that fails; bound as the year in the
	 * sponsor, student and section queries.
	 */
	public String Year = "";
	/**
	 * Today's date as two-digit month, two-digit day and four-digit year separated by slashes, in
	 * the default time zone.
	 */
	public String currDateS = "";

	public String stuempfilenameS = "epic_stus_emps.csv";
	public String sectionsfilenameS = "epic_tea_class";
	public String exportpathS = "";
	public String outpathS = "";

	/**
	 * Only the first line of this file is read, and it is joined directly to the file names, so it
	 * must end with a separator: "/data/" gives "/data/epic_stus_emps.csv".
	 */
	public String exporttopathS = "/usr/local/java/epic_config.txt";

	JList schoolList;
	/**
	 * Each element is a two-element Vector of school code and school name, as built by
	 * getsponsschools.
	 */
	Vector schoolsV = new Vector(1,1);
	Vector siteidmapV = new Vector(1,1);

	StringBuffer captureFile;
	StringBuffer exportBuffer;

	/**
	 * Set when the database connection cannot be made; setup goes on regardless.
	 */
	boolean criticalErrBool = false;
	boolean siteidfileReadBool = false;

	Connection con;

	public pamsEpicRegistration(){

		try{

			System.out.println("STARTING pamsEpicRegistration program");
			System.out.println("VERSION IS:  v09.23.08.1");

			Class.forName("org.postgresql.Driver");
			String url="jdbc:postgresql://localhost/pams";

			con=pams.Master.getDRIVERCOConnection();
			url=null;


		}catch(Exception e){

			System.out.println("Unable to build Connection to Database. Reason is " + e.toString());
			criticalErrBool = true;

		}


		try{

			Calendar cal = Calendar.getInstance(TimeZone.getDefault());
			SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");

			sdf.setTimeZone(TimeZone.getDefault());
			currDateS = sdf.format(cal.getTime());

			currDateS = currDateS.trim();

		}catch(Exception getcurrdate){

			System.out.println("problem generating current date, exception 'getcurrdate' is:  " + getcurrdate.toString());

		}

		if(currDateS == null){

			currDateS = "";

		}

		currDateS = currDateS.trim();





		try{

			GetCurrYear gc = new GetCurrYear();
			Year = gc.getDate();
			gc = null;

		}catch(Exception e){




		}

		if(Year == null){

			Year = "";

		}

		Year = Year.trim();


		// Must run after Year is final, because the school list is filtered by that year.
		schoolsV = getsponsschools(Year);


		try{



			// A missing or unreadable file is printed and leaves exportpathS empty, which falls
			// back to /tmp/ below.
			FileReader tfr = new FileReader(exporttopathS);
			BufferedReader tbr = new BufferedReader(tfr);
			exportpathS = tbr.readLine();
			tbr = null;
			tfr = null;

		}catch(Exception readexportpatherr){

			System.out.println("in method 'setupProgram', exception 'readexportpatherr' is:  " + readexportpatherr.toString());
			System.out.println("path to read in output path (exporttopathS) is:  " + exporttopathS);


		}

		if(exportpathS == null){

			exportpathS = "";

		}

		exportpathS = exportpathS.trim();

		if(exportpathS.equals("")){

			exportpathS = "/tmp/";

		}

		outpathS = exportpathS;

		System.out.println("");
		System.out.println("OUTPUT WILL BE WRITTEN TO:  " + exportpathS);
		System.out.println("");

//export  the records
exportRecords();






	}


	void exportRecords(){

		try{

			// Created once for the whole run, so rows from every pass and school build up here.
			Vector stuempsV = new Vector(1,1);
			// An employee id is deduplicated across every school.
			Vector usedidsV = new Vector(1,1);
			Vector sectionsV = new Vector(1,1);
			// Pass 1 reads students, pass 2 employees, pass 3 sections; the pass number picks the
			// query, the bound values and how each row is parsed.
			for(int filecntrI = 1; filecntrI < 4; filecntrI++){

				String sql = "";

				if(filecntrI == 1){

					// A student counts as enrolled when the entry date is empty or not after today
					// and the leave date is empty or after today.
					sql = "select distinct stschool,stsidno,stlname,stfname,ststuemail from stu0001 where styear=? and stschool=? and (stedate is null or stedate <='" + currDateS + "') " +
						"and (stldate is null or stldate >'" + currDateS + "') " +
						" order by stlname,stfname";

				}

				if(filecntrI == 2){

					// Employees with obj 112 whose end date is empty or after today;
					// substr(site,4,6) takes six characters from the fourth, and a null site
					// matches every school. The year is not a filter here.
					sql = "select distinct pesid,pelastname,pefirstname,peemailtype1,peemail1,peemailtype2,peemail2,peemailtype3,peemail3 from personalinfo,pesitpos where ref=personalinfo.recnum and obj='112' and (enddate is null or enddate>?) and (site is null or substr(site,4,6)=?) ";

				}

				if(filecntrI == 3){

					sql = "select distinct reteacher,recourse,reperiod,restaffnum from resource where reyear=? and reschool=? " +
						"order by reteacher,reperiod";

				}



				// Blank school codes are skipped; commas in code and name are replaced by spaces
				// so the name can be written as a field.
				for(int nschI = 0; nschI < schoolsV.size(); nschI++){

					Vector sV = (Vector)schoolsV.elementAt(nschI);

					String nxtschS = sV.elementAt(0).toString();
					if(nxtschS == null){

						nxtschS = "";

					}

					nxtschS = nxtschS.trim();

					if(nxtschS.equals("")){

						continue;

					}

					String nxtnameS = sV.elementAt(1).toString();
					if(nxtnameS == null){

						nxtnameS = "";

					}

					nxtnameS = nxtnameS.trim();

					try{

						nxtschS = nxtschS.replaceAll(","," ");

					}catch(Exception e){}

					try{

						nxtnameS = nxtnameS.replaceAll(",", " ");

					}catch(Exception e){}





					// Codes shorter than three characters are left-padded with zeros: "7" becomes
					// "007"; longer codes stay as they are.
					if(nxtschS.length() < 3){
						while(nxtschS.length() < 3){
							nxtschS = "0" + nxtschS;
						}
					}





					try{


						// The statement is prepared again for each school, with parameters bound
						// in the order of the placeholders of the current pass.
						PreparedStatement mPS = con.prepareStatement(sql);

						if(filecntrI == 1){
							mPS.setString(1, Year);
							mPS.setString(2, nxtschS);
						}else if(filecntrI == 2){
							mPS.setString(1, currDateS);
							mPS.setString(2, nxtschS);
						}else if(filecntrI == 3){
							mPS.setString(1, Year);
							mPS.setString(2, nxtschS);

						}

						ResultSet rs = mPS.executeQuery();

						// first() tests for at least one row and beforeFirst rewinds so the loop
						// starts at row one; a school with no rows also skips the file writes
						// below.
						if(rs != null && rs.first()){
							rs.beforeFirst();
							while(rs.next()){
								rs.getRow();

								String lnameS;
								String fnameS;
								String userroleS;
								String usernameS;
								String passwordS;
								String emailS;
								String sidnoS;
								// Every row of a school gets the same security question, and the
								// answer is that school's name.
								String securityquesS = "High School";
								String securityansS = nxtnameS;


								lnameS = "";
								fnameS = "";
								userroleS = "Student";
								usernameS = "";
								// Every student and employee row gets this same password.
								passwordS = "TEMP_PASSWORD"; //this is a temporary password
								emailS = "";
								sidnoS = "";

								if(filecntrI == 1){

									//get the sis number

									sidnoS = String.valueOf(rs.getString("stsidno"));
									if(sidnoS == null){

										sidnoS = "";

									}

									sidnoS = sidnoS.trim();

									if(sidnoS.equals("null")){

										sidnoS = "";

									}

									// Commas and periods are removed so the value cannot split a
									// comma-separated field; apostrophes become backquotes.
									try{

										sidnoS = sidnoS.replaceAll(",", "");
										sidnoS = sidnoS.replaceAll("\\.", "");

									}catch(Exception e){}

									sidnoS = sidnoS.replace('\'', '`');

									//get the student last name

									lnameS = String.valueOf(rs.getString("stlname"));
									if(lnameS == null){
										lnameS = "";
									}

									lnameS = lnameS.trim();
									if(lnameS.equals("null")){
										lnameS = "";
									}

									try{

										lnameS = lnameS.replaceAll(",", "");
										lnameS = lnameS.replaceAll("\\.", "");


									}catch(Exception e){}

									lnameS = lnameS.replace('\'', '`');

									//get the student first name

									fnameS = String.valueOf(rs.getString("stfname"));
									if(fnameS == null){
										fnameS = "";
									}

									fnameS = fnameS.trim();
									if(fnameS.equals("null")){
										fnameS = "";
									}

									try{

										fnameS = fnameS.replaceAll(",", "");
										fnameS = fnameS.replaceAll("\\.", "");


									}catch(Exception e){}

									fnameS = fnameS.replace('\'', '`');

									//build the user name from the sis number

									try{

										// The student user name is "S" plus the cleaned id: id
										// "12345" gives "S12345".
										usernameS = "S"+sidnoS;

									}catch(Exception e){}



									emailS = String.valueOf(rs.getString("ststuemail"));
									if(emailS == null){
										emailS = "";
									}

									emailS = emailS.trim();
									if(emailS.equals("null")){
										emailS = "";
									}

									try{

										emailS = emailS.replaceAll(",", "");


									}catch(Exception e){}

									emailS = emailS.replace('\'', '`');




									//add the record

									//fname,lname,username,sid,email,password,security question,security answer,role
									Vector tmpV = new Vector(1,1);
									tmpV.addElement(fnameS);
									tmpV.addElement(lnameS);
									tmpV.addElement(usernameS);
									tmpV.addElement(sidnoS);
									tmpV.addElement(emailS);
									tmpV.addElement(passwordS);
									tmpV.addElement(securityquesS);
									tmpV.addElement(securityansS);
									tmpV.addElement(userroleS);

									stuempsV.addElement(tmpV);

									tmpV = null;


								}else if(filecntrI == 2){

									//get the employee id

									sidnoS = rs.getString("pesid");
									if(sidnoS == null){
										sidnoS = "";
									}

									sidnoS = sidnoS.trim();
									if(sidnoS.equals("null")){
										sidnoS = "";
									}

									// The check uses the trimmed id before commas are replaced, so
									// an employee matched at several schools is written once, with
									// the first school's name as security answer.
									if(usedidsV.contains(sidnoS)){
										continue;
									}

									usedidsV.add(sidnoS);

									try{

										sidnoS = sidnoS.replaceAll(",", " ");

									}catch(Exception e){}

									sidnoS = sidnoS.replace('\'', '`');

									//get the last name

									lnameS = "";
									fnameS = "";
									// Employee names get commas turned into spaces instead of
									// removed, and periods are kept.
									userroleS = "Teacher";
									usernameS = "";
									emailS = "";

									lnameS = rs.getString("pelastname");
									fnameS = rs.getString("pefirstname");

									if(lnameS == null){

										lnameS = "";

									}

									lnameS = lnameS.trim();
									if(lnameS.equals("null")){
										lnameS = "";
									}

									try{

										lnameS = lnameS.replaceAll(",", " ");


									}catch(Exception e){}

									lnameS = lnameS.replace('\'', '`');

									//get the first name

									if(fnameS == null){
										fnameS = "";
									}

									fnameS = fnameS.trim();
									if(fnameS.equals("null")){
										fnameS = "";
									}

									try{

										fnameS = fnameS.replaceAll(",", " ");


									}catch(Exception e){}

									fnameS = fnameS.replace('\'', '`');

									//the user name is the employee id

									try{

										usernameS = sidnoS;

									}catch(Exception e){}

									//check the email for 1, then 2, then 3

									emailS = rs.getString("peemail1");
									if(emailS == null){

										emailS = "";

									}

									emailS = emailS.trim();
									if(emailS.equals("null")){
										emailS = "";
									}

									if(emailS.equals("")){

										emailS = rs.getString("peemail2");
										if(emailS == null){

											emailS = "";

										}

										emailS = emailS.trim();
										if(emailS.equals("null")){
											emailS = "";
										}

									}

									if(emailS.equals("")){

										emailS = rs.getString("peemail3");
										if(emailS == null){

											emailS = "";

										}

										emailS = emailS.trim();
										if(emailS.equals("null")){
											emailS = "";
										}

									}




									//add the record

									//fname,lname,username,sid,email,password,security question,security answer,role
									Vector tmpV = new Vector(1,1);
									tmpV.addElement(fnameS);
									tmpV.addElement(lnameS);
									tmpV.addElement(usernameS);
									tmpV.addElement(sidnoS);
									tmpV.addElement(emailS);
									tmpV.addElement(passwordS);
									tmpV.addElement(securityquesS);
									tmpV.addElement(securityansS);
									tmpV.addElement(userroleS);

									stuempsV.addElement(tmpV);

									tmpV = null;



								}else if(filecntrI == 3){

									//staff number, course, period


									//get the staff number
									sidnoS = rs.getString("restaffnum");
									if(sidnoS == null){
										sidnoS = "";
									}

									sidnoS = sidnoS.trim();
									if(sidnoS.equals("null")){
										sidnoS = "";
									}

									//get the course

									String courseS = rs.getString("recourse");
									if(courseS == null){
										courseS = "";
									}

									courseS = courseS.trim();
									if(courseS.equals("null")){
										courseS = "";
									}

									//get the course period

									String cpS = rs.getString("reperiod");
									if(cpS == null){
										cpS = "";
									}

									cpS = cpS.trim();
									if(cpS.equals("null")){
										cpS = "";
									}

									// A one-character period is padded to two: "3" becomes "03"; a
									// blank period stays blank.
									if(!cpS.equals("")){

										if(cpS.length() < 2){

											cpS = "0" + cpS;

										}


									}


									Vector tmpV = new Vector(1,1);
									tmpV.addElement(sidnoS);
									tmpV.addElement(courseS);
									tmpV.addElement(cpS);

									sectionsV.addElement(tmpV);

									tmpV = null;



								}
						}

						// Because this runs after each school of each pass, both files are written
						// again every time, and the last write holds every row gathered in the
						// run.
						try{

							PrintStream ps = null;
							try{
								// FileOutputStream truncates the file. Each write therefore
								// replaces the file with the rows gathered so far in this run.
								FileOutputStream fos = new FileOutputStream(outpathS  + stuempfilenameS);
								ps = new PrintStream(fos);
							}catch(Exception e){
								System.out.println("pamsEpicRegistration.makeSchoolsFile() schools.txt file creation Exception: " + e.toString());
								e.printStackTrace();
							}

							if(ps == null){

								System.out.println("");
								System.out.println("UNABLE TO CREATE THE STUDENT/EMPLOYEE OUTPUT FILE FOR PATH:  " + outpathS  + stuempfilenameS);
								System.out.println("");

							}else{


								// Each line joins the fields with commas and ends with "\r" before
								// println adds the system line separator, so on Unix a line ends
								// in "\r\n".
								for(int eI = 0; eI < stuempsV.size(); eI++){

									StringBuffer lineBuffer = new StringBuffer("");

									Vector tV = (Vector)stuempsV.elementAt(eI);

									// The fields are separated by commas.
									for(int tI = 0; tI < tV.size(); tI++){

										if(tI > 0){
											lineBuffer.append(",");
										}

										String valueS = tV.elementAt(tI).toString();



										if(valueS == null){

											valueS = "";

										}

										valueS = valueS.trim();

										lineBuffer.append(valueS);


									}

									lineBuffer.append("\r");


									ps.println(lineBuffer.toString());
									lineBuffer = null;

									// The printed number is the zero-based position in stuempsV,
									// counting every row since the run began.
									System.out.println("JUST INSERT STU/EMP RECORD NUMBER:  " + eI);

								}

								try{

									ps.flush();
									ps.close();

								}catch(Exception e){}

								ps = null;

								//do the sections file

								try{
									// The section file name has no extension and is rebuilt from
									// sectionsV the same way as the account file.
									FileOutputStream fos = new FileOutputStream(outpathS  + sectionsfilenameS);
									ps = new PrintStream(fos);
								}catch(Exception e){
									System.out.println("pamsEpicRegistration.makeSchoolsFile() schools.txt file creation Exception: " + e.toString());
									e.printStackTrace();
								}

								if(ps == null){

									System.out.println("");
									System.out.println("UNABLE TO CREATE THE SECTION OUTPUT FILE FOR PATH:  " + outpathS  + sectionsfilenameS);
									System.out.println("");

								}else{


									for(int eI = 0; eI < sectionsV.size(); eI++){

										StringBuffer lineBuffer = new StringBuffer("");

										Vector tV = (Vector)sectionsV.elementAt(eI);

										for(int tI = 0; tI < tV.size(); tI++){

											if(tI > 0){
												lineBuffer.append(",");
											}

											String valueS = tV.elementAt(tI).toString();



											if(valueS == null){

												valueS = "";

											}

											valueS = valueS.trim();

											lineBuffer.append(valueS);

										}

										lineBuffer.append("\r");


										ps.println(lineBuffer.toString());
										lineBuffer = null;

										System.out.println("JUST INSERTED SECTION RECORD NUMBER:  " + eI);

									}

									try{

										ps.flush();
										ps.close();

									}catch(Exception e){}

								}

							}

						}catch(Exception exportfiles){exportfiles.printStackTrace();}

					}

					try{

						// Closing errors are ignored; the statement is not kept between schools.
						rs.close();
						rs = null;

					}catch(Exception e){}

				}catch(Exception sqle){System.out.println("error at exportRecords " + sqle);}

				}

				// Printed once at the end of each of the three passes.
				System.out.println("");
				System.out.println("THE RECORDS HAVE BEEN SUCCESSFULLY WRITTEN TO THE OUTPUT FILE:  " + exportpathS);
				System.out.println("");

			}

		}catch(Exception createtblvec){

			System.out.println("in exportRecords of pamsEpicRegistration, exception createtblvec is:  " + createtblvec.toString());

		}

		System.out.println("");
		System.out.println("CRON JOB HAS COMPLETED");
		System.out.println("");

	}

	/**
	 * Returns the trimmed text cut to at most inlenI characters; null, blank text or a length
	 * below 1 gives "". For "  abcdef " and 3 the result is "abc"; for "ab" and 3 it is "ab".
	 */
	String truncvals(String instrS, int inlenI){


		try{

			if(instrS == null){
				instrS = "";
			}

			instrS = instrS.trim();

			if(instrS.equals("")){
				return "";
			}

			if(inlenI < 1){
				return "";
			}

			int getlenI = instrS.length();

			if(getlenI <= inlenI){

				return instrS;

			}


			instrS = instrS.substring(0, inlenI);



		}catch(Exception truncstrerr){

			System.out.println("in method 'truncvlas' exception truncstrerr is:  " + truncstrerr.toString());
			truncstrerr.printStackTrace();

		}

		return instrS;

	}

	/**
	 * Returns code and name pairs of the sponsors of the given year, ordered by code and skipping
	 * blank codes. DISTINCT applies to the pair, so one code with two names gives two entries and
	 * that school is queried twice. On an error the pairs read so far are returned, possibly none.
	 */
	Vector getsponsschools(String inyrS){

		Vector schV = new Vector(1,1);

		try{

			if(inyrS == null){

				inyrS = "";

			}

			inyrS = inyrS.trim();

			String getschS = "select distinct spschool,spname from sponsor where spyear=? order by spschool";

			PreparedStatement schPS = con.prepareStatement(getschS);
			schPS.setString(1, inyrS);
			ResultSet schRS = schPS.executeQuery();
			if(schRS != null){

				// first() moves to the first row, so a do-while is used to handle that row before
				// calling next().
				if(schRS.first()){

					do{

						String tschS = schRS.getString("spschool");
						if(tschS == null){
							tschS = "";
						}

						tschS = tschS.trim();

						String tnameS = schRS.getString("spname");
						if(tnameS == null){

							tnameS = "";
						}
						tnameS = tnameS.trim();

						if(!tschS.equals("")){

							Vector tV = new Vector(1,1);
							tV.addElement(tschS);
							tV.addElement(tnameS);

							schV.addElement(tV);
							tV = null;


						}

					}while(schRS.next());

				}

			}

			try{

				schRS.close();
				schRS = null;

			}catch(Exception e){


			}



		}catch(Exception getschools){

			System.out.println("in method 'getsponsschools', exception getschools is:  " + getschools.toString());

		}

		return schV;

	}

}
