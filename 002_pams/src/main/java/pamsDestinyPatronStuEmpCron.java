/*
 * Exports student and staff patron records from the pams PostgreSQL database into four quoted,
 * comma-separated files: active students, active staff, inactive students and inactive staff.
 * Constructing the class does all the work. It opens the connection, fixes today's date and the
 * school year, loads the year's school codes from the sponsor table and reads the output directory
 * from a config file, then calls exportPatronRecords. That method runs one query per school for
 * each file, cleans and truncates every value with truncvals, and looks up each school's short
 * name through getSiteShortName. getSiteShortName reads a space-separated map file once and caches
 * it in siteidmapV.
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

/**
 * The fields are shared state for one run. exportpathS is reassigned for every output file, so
 * outpathS keeps the base directory, and siteidmapV with siteidfileReadBool caches the map file
 * across all lookups.
 */
public class pamsDestinyPatronStuEmpCron {
	//database related classes 
	Connection con;
	//database related classes - end

	public String Year="";	//year in context
	public String District="";	//district that wanting to work with
	/**
	 * Server date in MM/dd/yyyy form. Student queries splice it into the SQL text, and staff
	 * queries bind it as a parameter.
	 */
	public String currDateS="";
	
	/**
	 * Each of these four names is appended directly to outpathS: students go to the active or
	 * inactive student file, staff to the active or inactive employee file.
	 */
	public String stufilenameS="patron_stus.csv";
	public String empfilenameS="patron_emps.csv";
	public String stuinactivefilenameS="patron_inactive_stus.csv";
	public String empinactivefilenameS="patron_inactive_emps.csv";
	
	/**
	 * First holds the directory read from exporttopathS; during the export it holds the full path
	 * of the file being written.
	 */
	public String exportpathS="";
	/**
	 * Read from the same directory as the output files, by outpathS + mapfileS.
	 */
	public String mapfileS="patron_short_names.txt";
	/**
	 * Copy of the configured directory, taken before exportPatronRecords starts overwriting
	 * exportpathS.
	 */
	public String outpathS="";
	/**
	 * Only the first line is read. Because file names are appended with no separator, that line
	 * must end with one: "/data/out" would produce "/data/outpatron_stus.csv".
	 */
	public String exporttopathS="/usr/local/java/patron_config.txt";	//file to read the output path from
	
	JList schoolList;	//text list of schools
	/**
	 * School codes for the current year, in spschool order; the export repeats its per-school
	 * query for each entry.
	 */
	Vector schoolsV=new Vector(1,1);	//for holding schools and creating list from
	
	//for site id file reading
	Vector siteidmapV=new Vector(1,1);
	//for site id file reading - end
	
	StringBuffer captureFile;
	
	StringBuffer exportBuffer;
	
	/**
	 * Set when getting the connection throws; the constructor still goes on to the later steps and
	 * the export.
	 */
	boolean criticalErrBool=false;	//set to true if the database connection fails
	/**
	 * Becomes true only after the whole map file has been parsed. If opening or reading it fails,
	 * it stays false, so the next lookup tries the file again.
	 */
	boolean siteidfileReadBool=false;
	
	//constructor
	public pamsDestinyPatronStuEmpCron() {	//constructor
		//connect to pams database
		try {
			// The steps below run in a fixed order: the year lookup needs the connection, the
			// school list needs the year, and the export needs the school list and output path.
			System.out.println("STARTING pamsDestinyPatronStuEmpCron program - ACTIVE/INACTIVE VERSION !!!");

			System.out.println("VERSION IS:  v01.27.11.1");
			
			//load the driver
			Class.forName("org.postgresql.Driver");
			String url="jdbc:postgresql://localhost/pams";
			// Every query in this class, including those in getsponsschools and getSiteShortName,
			// uses this connection.
			con= pams.Master.getDRIVERCOConnection();
		} catch(Exception e) {
			System.out.println("Unable to build Connection to Database. Reason is " + e.toString());
			criticalErrBool=true;
		}
		//connect to pams database - end

		//get current server date
		try {
			// Formats the current time in the default time zone as MM/dd/yyyy. The same string is
			// later compared against stored entry, leave and end dates.
			Calendar cal=Calendar.getInstance(TimeZone.getDefault());
			SimpleDateFormat sdf=new SimpleDateFormat("MM/dd/yyyy");
			sdf.setTimeZone(TimeZone.getDefault());
			currDateS=sdf.format(cal.getTime());
			currDateS=currDateS.trim();
		} catch(Exception getcurrdate) {
			System.out.println("problem generating current date, exception 'getcurrdate' is:  " + getcurrdate.toString());
		}
		
		if(currDateS==null)	
			currDateS="";
		currDateS=currDateS.trim();
		//get current server date - end
	
		//get year/school year
		try {
			// Any exception here is swallowed, so Year keeps its blank default. A blank year then
			// selects sponsor rows whose spyear is empty.
			GetCurrYear gc= new GetCurrYear(con);
			Year=gc.getDate();		
			gc=null;
		} catch(Exception e) {}		
		if(Year==null)
			Year="";
		Year=Year.trim();			
		//get year/school year - end
		
		//get schools for this year
		schoolsV=new Vector(1,1);
		// An empty result leaves the export writing only header lines to each file.
		schoolsV=getsponsschools(Year);
		//get schools for this year - end
		
		try {
			// A missing or unreadable config file is only printed; the blank check below then
			// falls back to /tmp/.
			FileReader tfr=new FileReader(exporttopathS);
			BufferedReader tbr=new BufferedReader(tfr);
			exportpathS=tbr.readLine();
			tbr=null;
			tfr=null;
		} catch(Exception readexportpatherr) {
			System.out.println("in method 'setupProgram', exception 'readexportpatherr' is:  " + readexportpatherr.toString());
			System.out.println("path to read in output path (exporttopathS) is:  " + exporttopathS);
		}
		
		// readLine returns null for an empty file, so null, blank and failed reads all end up as
		// "/tmp/".
		if(exportpathS==null)
			exportpathS="";
		exportpathS=exportpathS.trim();
		if(exportpathS.equals(""))
			exportpathS="/tmp/";
			
		// Later passes build each file path from outpathS, so this snapshot must be taken before
		// exportPatronRecords runs.
		outpathS=exportpathS;
		
		System.out.println("");
		System.out.println("OUTPUT WILL BE WRITTEN TO:  " + exportpathS);
		System.out.println("");
		
		// The export runs inside the constructor, so creating the object is the whole job; main
		// does nothing else.
		exportPatronRecords();
	}	//constructor - end

	//exportPatronRecords
	void exportPatronRecords() {
		// Holds the query for the current pass. Students and staff use different SQL and bind
		// their parameters in different orders, so the binding code below checks the pass number
		// again.
		String sql="";	//holds sql statement needed to get the records for the current school in the loop
		
		try {
			// Declared outside the pass loop so it survives between passes. Pass 2 fills it with
			// every active staff id, and pass 4 skips those ids so a person with any open position
			// never appears as inactive.
			Vector activeEmpsV=new Vector(1,1);

			// Pass 1 writes active students, 2 active staff, 3 inactive students and 4 inactive
			// staff. Pass 2 must come before pass 4 for the active-staff filter to work.
			for(int filecntrI=1;filecntrI<5;filecntrI++) {
				sql="";
				if(filecntrI==1 || filecntrI==3) {	//destiny defined students
					if(filecntrI==1)
						exportpathS=outpathS + stufilenameS;
					else
						exportpathS=outpathS + stuinactivefilenameS;
						
					// For a date stored as yyyy-mm-dd text, substr(x,6,2) gives the month and
					// substr(x,9,2) the day. substr(x,0,5) gives the first four characters,
					// because PostgreSQL counts position 0 as one before the string. So the date
					// comes out as mm/dd/yyyy, and gyear is just the four-digit year of the
					// graduation date.
					sql="select distinct stschool,stdistrict,stssn, stsidno," +
										"stlname,stfname,stmidname,stgender,stsuffix,stgrade,sthomeroom, " +
										"substr(stbirthdate,6,2) || '/' || substr(stbirthdate,9,2) || '/' " +
										"|| substr(stbirthdate,0,5) as bdate," +
										"substr(stgraduationdate,6,2) || '/' || substr(stgraduationdate,9,2) || '/' " +
										"|| substr(stgraduationdate,0,5) as gdate, substr(stgraduationdate,0,5) as gyear," + 
										"staddress1, staddress2,stcity,ststate,stzip,sthphone,sthphone1 " +
										"from stu0001 where styear=? and stschool=? ";
											
					// Active means no entry date or one on or before today, and no leave date or
					// one after today. Inactive means an entry date after today or a leave date on
					// or before today.
					if(filecntrI==1)
						sql+="and (stedate is null or stedate <='" + this.currDateS + "') " +
								 "and (stldate is null or stldate >'" + this.currDateS + "') ";
					else
						sql+="and (stedate>'" + this.currDateS + "' or stldate<='" + this.currDateS + "') ";
						
					sql+=" order by stsidno";
				} else {	//uapams defined staff
					// Staff come from personalinfo joined to pesitpos, one row per position, with
					// no year filter.
					if(filecntrI==2)
						exportpathS=outpathS + this.empfilenameS;										
					else
						exportpathS=outpathS + this.empinactivefilenameS;
												
					// A 7-character site splits into a 4-character district and the 3 characters
					// after it: "1234567" gives district "1234" and school "567". Any other length
					// splits after 3: "123456" gives "123" and "456". Rows with a null site match
					// every school.
					sql="select distinct pesid,pessn,pelastname," +
										"pefirstname,pemiddlename,penickname,pesex,obj,func, substr(pebirthdate,6,2) || '/' || substr(pebirthdate,9,2) || '/' || " +
										"substr(pebirthdate,0,5) as bdate, case when length(site)=7 then substr(site,0,5) else substr(site,0,4) end " +
										"as pedistrict from personalinfo,pesitpos where ref=personalinfo.recnum and (site is null or case when length(site)=7 " +
										"then substr(site,5) else substr(site,4) end = ? ) ";
										
					// Active staff have no end date or one after today; inactive staff have one on
					// or before today. The date is bound as the second parameter.
					if(filecntrI==2)
						sql+="and (enddate is null or enddate>?) ";	//use todays date here
					else
						sql+="and enddate<=?";	//use todays date here
				}

				PrintStream ps=null;	//output file print stream
					
				try {
					// FileOutputStream replaces any existing file at this path, so each run
					// rewrites all four files from scratch.
					FileOutputStream fos=new FileOutputStream(exportpathS);	//create the actual output file
					ps=new PrintStream(fos);
				} catch(Exception e) {
					System.out.println("pamsDestinyPatronStuEmpCron.makeSchoolsFile() schools.txt file creation Exception: " + e.toString());
					e.printStackTrace();	
				}
				
				if(ps==null) {
					System.out.println("");
					System.out.println("UNABLE TO CREATE THE OUTPUT FILE FOR PATH:  " + this.exportpathS);
					System.out.println("");
				}
				
				//put header record into file
				StringBuffer lineBuffer=new StringBuffer("");
				
				// The header has 41 columns, and the row builder below writes the same 41 fields
				// in the same order. Adding or moving a column means changing both.
				lineBuffer.append("\"barcode\",");
				lineBuffer.append("\"siteshortname\",");
				lineBuffer.append("\"districtid\",");
				lineBuffer.append("\"lastname\",");
				lineBuffer.append("\"firstname\",");
				lineBuffer.append("\"middlename\",");
				lineBuffer.append("\"nickname\",");
				lineBuffer.append("\"gender\",");
				lineBuffer.append("\"patrontype\",");
				lineBuffer.append("\"accesslevel\",");
				lineBuffer.append("\"status\",");
				lineBuffer.append("\"cardexpires\",");
				lineBuffer.append("\"gradelevel\",");
				lineBuffer.append("\"homeroomS\",");
				lineBuffer.append("\"userdefined1\",");
				lineBuffer.append("\"userdefined2\",");
				lineBuffer.append("\"userdefined3\",");
				lineBuffer.append("\"userdefined4\",");
				lineBuffer.append("\"userdefined5\",");
				lineBuffer.append("\"graduationyear\",");
				lineBuffer.append("\"isteacher\",");
				lineBuffer.append("\"isacceptableusepolicyonfile\",");
				lineBuffer.append("\"birthdate\",");
				lineBuffer.append("\"username\",");
				lineBuffer.append("\"password\",");
				lineBuffer.append("\"emailprimary\",");
				lineBuffer.append("\"emailsecondary\",");
				lineBuffer.append("\"addressprimaryline1\",");
				lineBuffer.append("\"addressprimaryline2\",");
				lineBuffer.append("\"addressprimarycity\",");
				lineBuffer.append("\"addressprimarystate\",");
				lineBuffer.append("\"addressprimaryzipcode\",");
				lineBuffer.append("\"addressprimaryphoneprimary\",");
				lineBuffer.append("\"addressprimaryphonesecondary\",");
				lineBuffer.append("\"addresssecondaryline1\",");
				lineBuffer.append("\"addresssecondaryline2\",");
				lineBuffer.append("\"addresssecondarycity\",");
				lineBuffer.append("\"addresssecondarystate\",");
				lineBuffer.append("\"addresssecondaryzipcode\",");
				lineBuffer.append("\"addresssecondaryphoneprimary\",");
				lineBuffer.append("\"addresssecondaryphonesecondary\"");
				// println adds the platform line separator after this carriage return, so on Unix
				// each line ends with "\r\n".
				lineBuffer.append("\r");
				
				try {							
					//insert the header record
					ps.println(lineBuffer.toString());
				} catch(Exception ex) {}
				
				lineBuffer=null;
				
				// Each school gets its own query; all matching rows for that school are appended
				// to the current file.
				for(int nschI=0;nschI<schoolsV.size();nschI++) {
					String nxtschS=schoolsV.elementAt(nschI).toString();									
					if(nxtschS==null) nxtschS="";
					nxtschS=nxtschS.trim();

					if(!nxtschS.equals("")) {
						try {		//remove any commas from it
							// Commas become spaces so the value cannot split a CSV field. The same
							// rule is applied to every text value below.
							nxtschS=nxtschS.replaceAll(",", " ");
						} catch (Exception replacecomex) {}
						
						// Left-pads with zeros to three characters, so "7" becomes "007". The
						// padded code is the value bound to stschool and the site school part, and
						// it is also the map-file lookup key.
						if(nxtschS.length()<3) {	
							do {
								nxtschS="0" + nxtschS;
							} while(nxtschS.length()<3);
						}
						System.out.println("nxtschS ORIGINALLY IS:  " + nxtschS);

						try {
							// Students bind the year and school. Staff bind the school and today's
							// date, matching the placeholder order in their SQL.
							PreparedStatement mPS =con.prepareStatement(sql);									
							
							if(filecntrI==1 || filecntrI==3) {
								mPS.setString(1,this.Year);
								mPS.setString(2,nxtschS);																				
								System.out.println("A STUDENT QUERY IS:  " + mPS.toString());
							} else {
								mPS.setString(1,nxtschS);
								mPS.setString(2,currDateS);
								System.out.println("A PERSONALINFO QUERY IS:  " + mPS.toString());
							}

							ResultSet rs=mPS.executeQuery();
							
							// Recreated for each school, so staff ids are only de-duplicated
							// within one school's result.
							Vector usedidsV=new Vector(1,1);

							if(rs!=null) {
								// first() checks that at least one row exists; beforeFirst() then
								// rewinds so the while loop also reads the first row.
								if(rs.first()) {
									rs.beforeFirst();
									
									while(rs.next()) {
										rs.getRow();
										
										String barcodeS="";
										String shortnameS="";
										String districtidS="";
										String lnameS="";
										String fnameS="";
										String mnameS="";
										String nicknameS="";
										String genderS="";
										String patrontypeS="";
										String accesslevelS="";
										// Every row starts as "A" and is switched to "I" for
										// passes 3 and 4.
										String statusS="A";
										String cardexpiresS="";
										String gradelevelS="";
										String homeroomS="";
										String udefined1S="";
										String udefined2S="";
										String udefined3S="";
										String udefined4S="";
										String udefined5S="";
										String graduationyearS="";
										String isteacherS="";
										String isacceptpolicyonfileS="";
										String bdateS="";
										String usernameS="";
										String passwordS="";
										String emailprimS="";
										String emailsecondaryS="";
										String addrprim1S="";
										String addrprim2S="";
										String addrprimcityS="";
										String addrprimstateS="";
										String addrprimzipS="";
										String addrprimphone1S="";
										String addrprimphone2S="";
										String addrsec1S="";
										String addrsec2S="";
										String addrseccityS="";
										String addrsecstateS="";
										String addrseczipS="";
										String addrsecphone1S="";
										String addrsecphone2S="";
										String pwordS="";
										String objS="";
										String funcS="";
										String suffixS="";

										if(filecntrI>2)
											statusS="I";
											
										if(filecntrI==1 || filecntrI==3) {
											isteacherS="false";
											
											//student
											barcodeS=String.valueOf(rs.getString("stsidno"));
											if(barcodeS==null) barcodeS="";						
											barcodeS=barcodeS.trim();	
											if(barcodeS.equals("null")) barcodeS="";
											try {		//remove any commas from it
												barcodeS=barcodeS.replaceAll(",", " ");
											} catch (Exception replacecomex) {}
											barcodeS=barcodeS.replace('\'','`');														
												
											districtidS=String.valueOf(rs.getString("stdistrict"));															
											if(districtidS==null) districtidS="";						
											districtidS=districtidS.trim();	
											if(districtidS.equals("null")) districtidS="";
											try {		//remove any commas from it
												districtidS=districtidS.replaceAll(",", " ");
											} catch (Exception replacecomex) {}
											districtidS=districtidS.replace('\'','`');	
											
											// Same zero padding as the school code, so the
											// district matches the three-character form used in
											// the map file.
											if(districtidS.length()<3) {	
												do {
													districtidS="0" + districtidS;
												} while(districtidS.length()<3);
											}
											
											//look up the site short name for the current school from the map file
											shortnameS=getSiteShortName(districtidS, nxtschS);														

											System.out.println("shortnameS now is:  " + shortnameS);

											lnameS=String.valueOf(rs.getString("stlname"));
											if(lnameS==null) lnameS="";
											lnameS=lnameS.trim();
											if(lnameS.equals("null")) lnameS="";
											try {		//remove any commas from it
												lnameS=lnameS.replaceAll(",", " ");
											} catch (Exception replacecomex) {}
											lnameS=lnameS.replace('\'','`');
											
											fnameS=String.valueOf(rs.getString("stfname"));
											if(fnameS==null) fnameS="";
											fnameS=fnameS.trim();
											if(fnameS.equals("null")) fnameS="";
											try {		//remove any commas from it
												fnameS=fnameS.replaceAll(",", " ");
											} catch (Exception replacecomex) {}
											fnameS=fnameS.replace('\'','`');
											
											mnameS=String.valueOf(rs.getString("stmidname"));
											if(mnameS==null) mnameS="";
											mnameS=mnameS.trim();
											if(mnameS.equals("null")) mnameS="";
											try {		//remove any commas from it
												mnameS=mnameS.replaceAll(",", " ");
											} catch (Exception replacecomex) {}
											mnameS=mnameS.replace('\'','`');														
											
											suffixS=String.valueOf(rs.getString("stsuffix"));
											if(suffixS==null) suffixS="";
											suffixS=suffixS.trim();
											if(suffixS.equals("null")) suffixS="";
											try {		//remove any commas from it
												suffixS=suffixS.replaceAll(",", " ");
											} catch (Exception replacecomex) {}
											suffixS=suffixS.replace('\'','`');
											
											//build the user id for the student													
											try {
												// The username joins first, last, middle name and
												// suffix in that order with no separator, skipping
												// blank parts.
												if(!fnameS.equals(""))
													usernameS=fnameS;
																
												if(!lnameS.equals(""))
													usernameS+=lnameS;
													
												if(!mnameS.equals(""))
													usernameS+=mnameS;

												if(!suffixS.equals(""))
													usernameS+=suffixS;
											} catch(Exception builduser) {
												System.out.println("exception buildstuuser is:  " + builduser.toString());
												builduser.printStackTrace();
											}
										
											if(usernameS==null) usernameS="";
											usernameS=usernameS.trim();

											pwordS=String.valueOf(rs.getString("stssn"));
											if(pwordS==null) pwordS="";
											pwordS=pwordS.trim();
											// The password is the last six characters of the
											// trimmed stssn value: a 9-character value gives
											// substring(3,9). Values of five characters or fewer,
											// including the blanked "null", leave the password
											// empty.
											if(pwordS.length()>5) {
												try {
													passwordS=pwordS.substring(pwordS.length()-6,pwordS.length());
												} catch(Exception getteapword) {
													System.out.println("exception getstupword is:  " + getteapword.toString());
													getteapword.printStackTrace();
												}
											}
											if(passwordS==null) passwordS="";
											passwordS=passwordS.trim();
																		
											genderS=String.valueOf(rs.getString("stgender"));
											if(genderS==null) genderS="";
											genderS=genderS.trim();
											if(genderS.equals("null")) genderS="";
											try {		//remove any commas from it
												genderS=genderS.replaceAll(",", " ");
											} catch (Exception replacecomex) {}
											genderS=genderS.replace('\'','`');

											// The card expiry is the reformatted graduation date
											// (gdate) from the query.
											cardexpiresS=String.valueOf(rs.getString("gdate"));
											if(cardexpiresS==null) cardexpiresS="";
											cardexpiresS=cardexpiresS.trim();
											if(cardexpiresS.equals("null")) cardexpiresS="";		
											try {		//remove any commas from it
												cardexpiresS=cardexpiresS.replaceAll(",", " ");
											} catch (Exception replacecomex) {}
											cardexpiresS=cardexpiresS.replace('\'','`');															

											gradelevelS=String.valueOf(rs.getString("stgrade"));
											if(gradelevelS==null) gradelevelS="";
											gradelevelS=gradelevelS.trim();
											if(gradelevelS.equals("null")) gradelevelS="";
											try {		//remove any commas from it
												gradelevelS=gradelevelS.replaceAll(",", " ");
											} catch (Exception replacecomex) {}
											gradelevelS=gradelevelS.replace('\'','`');

											// Read without String.valueOf, so a null is caught by
											// the null check rather than becoming "null".
											homeroomS=rs.getString("sthomeroom");															
											if(homeroomS==null) homeroomS="";
											homeroomS=homeroomS.trim();
											if(homeroomS.equals("null")) homeroomS="";
											try {		//remove any commas from it
												homeroomS=homeroomS.replaceAll(",", " ");
											} catch (Exception replacecomex) {}
											homeroomS=homeroomS.replace('\'','`');
											
											graduationyearS=String.valueOf(rs.getString("gyear"));
											if(graduationyearS==null) graduationyearS="";
											graduationyearS=graduationyearS.trim();
											if(graduationyearS.equals("null")) graduationyearS="";
											try {		//remove any commas from it
												graduationyearS=graduationyearS.replaceAll(",", " ");
											} catch (Exception replacecomex) {}
											graduationyearS=graduationyearS.replace('\'','`');
											
											bdateS=String.valueOf(rs.getString("bdate"));
											if(bdateS==null) bdateS="";
											bdateS=bdateS.trim();
											if(bdateS.equals("null")) bdateS="";
											try {		//remove any commas from it
												bdateS=bdateS.replaceAll(",", " ");
											} catch (Exception replacecomex) {}
											bdateS=bdateS.replace('\'','`');
											
											addrprim1S=String.valueOf(rs.getString("staddress1"));
											if(addrprim1S==null) addrprim1S="";
											addrprim1S=addrprim1S.trim();
											if(addrprim1S.equals("null")) addrprim1S="";
											try {		//remove any commas from it
												addrprim1S=addrprim1S.replaceAll(",", " ");
											} catch (Exception replacecomex) {}
											addrprim1S=addrprim1S.replace('\'','`');
											
											addrprim2S=String.valueOf(rs.getString("staddress2"));
											if(addrprim2S==null) addrprim2S="";
											addrprim2S=addrprim2S.trim();
											if(addrprim2S.equals("null")) addrprim2S="";
											try {		//remove any commas from it
												addrprim2S=addrprim2S.replaceAll(",", " ");
											} catch (Exception replacecomex) {}
											addrprim2S=addrprim2S.replace('\'','`');
											
											addrprimcityS=String.valueOf(rs.getString("stcity"));
											if(addrprimcityS==null) addrprimcityS="";
											addrprimcityS=addrprimcityS.trim();
											if(addrprimcityS.equals("null")) addrprimcityS="";
											try {		//remove any commas from it
												addrprimcityS=addrprimcityS.replaceAll(",", " ");
											} catch (Exception replacecomex) {}
											addrprimcityS=addrprimcityS.replace('\'','`');
											
											addrprimstateS=String.valueOf(rs.getString("ststate"));
											if(addrprimstateS==null) addrprimstateS="";
											addrprimstateS=addrprimstateS.trim();
											if(addrprimstateS.equals("null")) addrprimstateS="";
											try {		//remove any commas from it
												addrprimstateS=addrprimstateS.replaceAll(",", " ");
											} catch (Exception replacecomex) {}
											addrprimstateS=addrprimstateS.replace('\'','`');
											
											addrprimzipS=String.valueOf(rs.getString("stzip"));
											if(addrprimzipS==null) addrprimzipS="";
											addrprimzipS=addrprimzipS.trim();
											if(addrprimzipS.equals("null")) addrprimzipS="";
											try {		//remove any commas from it
												addrprimzipS=addrprimzipS.replaceAll(",", " ");
											} catch (Exception replacecomex) {}
											addrprimzipS=addrprimzipS.replace('\'','`');
											
											String areacdS=String.valueOf(rs.getString("sthphone"));
											if(areacdS==null) areacdS="";
											areacdS=areacdS.trim();
											if(areacdS.equals("null")) areacdS="";
											try {		//remove any commas from it
												areacdS=areacdS.replaceAll(",", " ");
											} catch (Exception replacecomex) {}
											areacdS=areacdS.replace('\'','`');
											
											String phoneS=String.valueOf(rs.getString("sthphone1"));
											if(phoneS==null) phoneS="";
											phoneS=phoneS.trim();
											if(phoneS.equals("null")) phoneS="";
											try {		//remove any commas from it
												phoneS=phoneS.replaceAll(",", " ");
											} catch (Exception replacecomex) {}
											phoneS=phoneS.replace('\'','`');

											// sthphone1 is treated as the number and sthphone as
											// its prefix. "1234567" becomes "123-4567", and a
											// non-blank prefix "890" makes it "890-123-4567". A
											// number of any other length is kept as is.
											addrprimphone1S=phoneS;															
											if(addrprimphone1S.length()==7)
												addrprimphone1S=addrprimphone1S.substring(0,3) + "-" + addrprimphone1S.substring(3);
											
											if(!areacdS.equals(""))
												addrprimphone1S=areacdS + "-" + addrprimphone1S;

											//student records - end
										} else {												
											//employee
											isteacherS="true";

											districtidS=String.valueOf(rs.getString("pedistrict"));
											if(districtidS==null) districtidS="";
											districtidS=districtidS.trim();
											if(districtidS.equals("null")) districtidS="";
											try {		//remove any commas from it
												districtidS=districtidS.replaceAll(",", " ");
											} catch (Exception replacecomex) {}
											districtidS=districtidS.replace('\'','`');
											
											if(districtidS.length()<3) {	
												do {
													districtidS="0" + districtidS;
												} while(districtidS.length()<3);
											}

											//the staff query returns one row per position, so skip patrons already added
											barcodeS=String.valueOf(rs.getString("pesid"));
											if(barcodeS==null) barcodeS="";
											barcodeS=barcodeS.trim();
											if(barcodeS.equals("null")) barcodeS="";
											
											// Duplicate rows come from the position join. The id
											// is checked and recorded before its commas and
											// apostrophes are replaced.
											if(usedidsV.contains(barcodeS)) {
												continue;	//get next record if this one has already been put into the import file
											}
											
											usedidsV.add(barcodeS);	//add it to the used ids
											
											if(filecntrI==2) {	//if it is the active staff file, put them into list
												activeEmpsV.addElement(barcodeS);
											}
											
											// The id is already in usedidsV when this skip
											// happens. That matters only within this school's
											// loop, since the list is rebuilt for each school.
											if(filecntrI==4) {	//for inactive staff file, only do their id if they AREN'T in list of active staffs
												if(activeEmpsV.contains(barcodeS)) {
													continue;	//get next record if this one is in the active staff list
												}
											}

											try {		//remove any commas from it
												barcodeS=barcodeS.replaceAll(",", " ");
											} catch (Exception replacecomex) {}
											barcodeS=barcodeS.replace('\'','`');																
											// Staff take the district from the split site code and
											// the school from the loop, so their lookup uses the
											// same keys as students.
											shortnameS=getSiteShortName(districtidS, nxtschS);

											lnameS="";
											fnameS="";
											mnameS="";															
											
											genderS="";
											
											bdateS="";														
											pwordS="";														
											
											objS="";
											funcS="";
											
											lnameS=rs.getString("pelastname");											
											fnameS=rs.getString("pefirstname");											
											mnameS=rs.getString("pemiddlename");											
											nicknameS=rs.getString("penickname");
											genderS=rs.getString("pesex");
											bdateS=rs.getString("bdate");																								

											pwordS=rs.getString("pessn");
											objS=rs.getString("obj");
											funcS=rs.getString("func");

											if(objS==null) objS="";							
											objS=objS.trim();
											if(objS.equals("null")) objS="";							
											try {		//remove any commas from it
												objS=objS.replaceAll(",", " ");
											} catch (Exception replacecomex) {}
											//replace any instances of a ' with a ` (so no errors happen on database import))
											objS=objS.replace('\'','`');
											
											if(funcS==null) funcS="";							
											funcS=funcS.trim();							
											if(funcS.equals("null")) funcS="";
											try {		//remove any commas from it
												funcS=funcS.replaceAll(",", " ");
											} catch (Exception replacecomex) {}
											//replace any instances of a ' with a ` (so no errors happen on database import))
											funcS=funcS.replace('\'','`');

											// isteacher stays "true" only when obj is "112" or
											// when obj followed by func equals "1112410" or
											// "1112420"; every other combination writes "false".
											if(!objS.equals("112")) {
												String ofS=objS+funcS;
												if(!ofS.equals("1112410") && !ofS.equals("1112420")) {
													isteacherS="false";
												}																												
											}																												
											
											if(lnameS==null) lnameS="";
											lnameS=lnameS.trim();
											if(lnameS.equals("null")) lnameS="";
											try {		//remove any commas from it
												lnameS=lnameS.replaceAll(",", " ");
											} catch (Exception replacecomex) {}
											//replace any instances of a ' with a ` (so no errors happen on database import))
											lnameS=lnameS.replace('\'','`');
																							
											if(fnameS==null) fnameS="";
											fnameS=fnameS.trim();
											if(fnameS.equals("null")) fnameS="";
											try {		//remove any commas from it
												fnameS=fnameS.replaceAll(",", " ");
											} catch (Exception replacecomex) {}
											//replace any instances of a ' with a ` (so no errors happen on database import))
											fnameS=fnameS.replace('\'','`');
											
											if(mnameS==null) mnameS="";
											mnameS=mnameS.trim();
											if(mnameS.equals("null")) mnameS="";
											
											try {		//remove any commas from it
												mnameS=mnameS.replaceAll(",", " ");
											} catch (Exception replacecomex) {}
											//replace any instances of a ' with a ` (so no errors happen on database import))
											mnameS=mnameS.replace('\'','`');

											if(pwordS==null) pwordS="";
											pwordS=pwordS.trim();
											if(pwordS.length()>5) {
												try {
													// Same rule as for students: the last six characters
													// of pessn, or nothing if the value has five
													// characters or fewer.
													passwordS=pwordS.substring(pwordS.length()-6,pwordS.length());
												} catch(Exception getteapword) {
													System.out.println("exception getteapword is:  " + getteapword.toString());
													getteapword.printStackTrace();
												}
											}
											if(passwordS==null) passwordS="";
											passwordS=passwordS.trim();
											
											if(genderS==null) genderS="";
											genderS=genderS.trim();
											if(genderS.equals("null")) genderS="";
											try {		//remove any commas from it
												genderS=genderS.replaceAll(",", " ");
											} catch (Exception replacecomex) {}
											//replace any instances of a ' with a ` (so no errors happen on database import))
											genderS=genderS.replace('\'','`');
											
											if(bdateS==null) bdateS="";
											bdateS=bdateS.trim();
											if(bdateS.equals("null")) bdateS="";
											
											try {		//remove any commas from it
												bdateS=bdateS.replaceAll(",", " ");
											} catch (Exception replacecomex) {}
											//replace any instances of a ' with a ` (so no errors happen on database import))
											bdateS=bdateS.replace('\'','`');																											

											// Every staff row gets patron type and access level
											// "Teacher", whatever the isteacher flag says.
											patrontypeS="Teacher";
											accesslevelS="Teacher";

											//get the teacher user name from the adminpass table
											usernameS="";
											
											try {
												// Looks up the username by year, padded district,
												// school and the cleaned id, and takes the first
												// row. A failure is printed and falls through to the
												// built name below.
												String aselS="select aduser from adminpass where adyear=? and addistrict=? and adschool=? and adid=?";
												
												PreparedStatement aPS =con.prepareStatement(aselS);
												aPS.setString(1,Year);
												aPS.setString(2,districtidS);
												aPS.setString(3,nxtschS);
												aPS.setString(4,barcodeS);
												ResultSet aRS=aPS.executeQuery();
											
												if(aRS!=null) {
													if(aRS.first()) {
														usernameS=aRS.getString("aduser");
													}
												}
												aPS=null;
												aRS=null;
											} catch(Exception getteauser) {
												System.out.println("exception getteauser is:  " + getteauser.toString());
												getteauser.printStackTrace();
											}														
											
											//fall back to first initial plus last name
											if(usernameS==null) usernameS="";
											usernameS=usernameS.trim();
											// With no adminpass row, the username is the first
											// letter of the first name followed by the whole last
											// name, for example first "Ab" and last "Cd" gives
											// "ACd".
											if(usernameS.equals("")) {
												try {
													if(!fnameS.equals(""))
														usernameS=fnameS.substring(0,1);
																								
													if(!lnameS.equals(""))
														usernameS+=lnameS;
												} catch(Exception builduser) {
													System.out.println("exception builduser is:  " + builduser.toString());
													builduser.printStackTrace();
												}
											}
										}
											
										// Limits each value to its column width: barcode 14
										// characters, gender and status 1, graduation year 4,
										// usernames and passwords 50. patrontype, isteacher and
										// the acceptable-use flag are written without a limit.
										barcodeS=truncvals(barcodeS, 14);	
										shortnameS=truncvals(shortnameS, 10);	
										districtidS=truncvals(districtidS, 40);	
										lnameS=truncvals(lnameS, 42);	
										fnameS=truncvals(fnameS, 42);	
										mnameS=truncvals(mnameS, 42);	
										nicknameS=truncvals(nicknameS, 30);	
										genderS=truncvals(genderS, 1);	
										accesslevelS=truncvals(accesslevelS, 30);	
										statusS=truncvals(statusS, 1);	
										cardexpiresS=truncvals(cardexpiresS, 10);	
										gradelevelS=truncvals(gradelevelS, 30);	
										homeroomS=truncvals(homeroomS,90);
										udefined1S=truncvals(udefined1S, 30);	
										udefined2S=truncvals(udefined2S,30);	
										udefined3S=truncvals(udefined3S,30);
										udefined4S=truncvals(udefined4S, 30);	
										udefined5S=truncvals(udefined5S, 30);	
										graduationyearS=truncvals(graduationyearS, 4);	
										bdateS=truncvals(bdateS, 10);	
										usernameS=truncvals(usernameS, 50);	
										passwordS=truncvals(passwordS, 50);	
										emailprimS=truncvals(emailprimS, 30);	
										emailsecondaryS=truncvals(emailsecondaryS, 30);	
										addrprim1S=truncvals(addrprim1S, 30);
										addrprim2S=truncvals(addrprim2S, 30);	
										addrprimcityS=truncvals(addrprimcityS, 30);	
										addrprimstateS=truncvals(addrprimstateS, 30);	
										addrprimzipS=truncvals(addrprimzipS, 20);	
										addrprimphone1S=truncvals(addrprimphone1S, 30);	
										addrprimphone2S=truncvals(addrprimphone2S, 30);	
										addrsec1S=truncvals(addrsec1S, 30);	
										addrsec2S=truncvals(addrsec2S, 30);	
										addrseccityS=truncvals(addrseccityS, 30);	
										addrsecstateS=truncvals(addrsecstateS, 30);	
										addrseczipS=truncvals(addrseczipS, 20);	
										addrsecphone1S=truncvals(addrsecphone1S, 30);	
										addrsecphone2S=truncvals(addrsecphone2S, 30);	

										lineBuffer=new StringBuffer("");
										
										// Each value is wrapped in double quotes without escaping,
										// so commas were already replaced and no double quotes are
										// stripped.
										lineBuffer.append("\"" + barcodeS + "\",");
										lineBuffer.append("\"" + shortnameS + "\",");
										lineBuffer.append("\"" + districtidS + "\",");
										lineBuffer.append("\"" + lnameS + "\",");
										lineBuffer.append("\"" + fnameS + "\",");
										lineBuffer.append("\"" + mnameS + "\",");
										lineBuffer.append("\"" + nicknameS + "\",");
										lineBuffer.append("\"" + genderS + "\",");
										lineBuffer.append("\"" + patrontypeS + "\",");
										lineBuffer.append("\"" + accesslevelS + "\",");
										lineBuffer.append("\"" + statusS + "\",");
										lineBuffer.append("\"" + cardexpiresS + "\",");
										lineBuffer.append("\"" + gradelevelS + "\",");
										lineBuffer.append("\"" + homeroomS + "\",");
										lineBuffer.append("\"" + udefined1S + "\",");
										lineBuffer.append("\"" + udefined2S + "\",");
										lineBuffer.append("\"" + udefined3S + "\",");
										lineBuffer.append("\"" + udefined4S + "\",");
										lineBuffer.append("\"" + udefined5S + "\",");
										lineBuffer.append("\"" + graduationyearS + "\",");
										lineBuffer.append("\"" + isteacherS + "\",");
										lineBuffer.append("\"" + isacceptpolicyonfileS + "\",");
										lineBuffer.append("\"" + bdateS + "\",");
										lineBuffer.append("\"" + usernameS + "\",");
										lineBuffer.append("\"" + passwordS + "\",");
										lineBuffer.append("\"" + emailprimS + "\",");
										lineBuffer.append("\"" + emailsecondaryS + "\",");
										lineBuffer.append("\"" + addrprim1S + "\",");
										lineBuffer.append("\"" + addrprim2S + "\",");
										lineBuffer.append("\"" + addrprimcityS + "\",");
										lineBuffer.append("\"" + addrprimstateS + "\",");
										lineBuffer.append("\"" + addrprimzipS + "\",");
										lineBuffer.append("\"" + addrprimphone1S + "\",");
										lineBuffer.append("\"" + addrprimphone2S + "\",");
										lineBuffer.append("\"" + addrsec1S + "\",");
										lineBuffer.append("\"" + addrsec2S + "\",");
										lineBuffer.append("\"" + addrseccityS + "\",");
										lineBuffer.append("\"" + addrsecstateS + "\",");
										lineBuffer.append("\"" + addrseczipS + "\",");
										lineBuffer.append("\"" + addrsecphone1S + "\",");
										lineBuffer.append("\"" + addrsecphone2S + "\"");
										lineBuffer.append("\r");
																																									
										// The row is written straight after it is built, so a
										// failure on a later row leaves the earlier rows of that
										// school in the file.
										ps.println(lineBuffer.toString());
										
										lineBuffer=null;
																								
										System.out.println("JUST INSERTED RECORD FOR: " + barcodeS);

									} 	//while not eof
								} 	//rs returns results	
							}	//if results returned						
							
							try {
								// Closed once per school, after every row has been written.
								rs.close();
								rs=null;
							} catch(Exception e) {}
						} catch(Exception sqle) {
							sqle.printStackTrace();
							System.out.println("error at exportPatronRecords " + sqle);
						}									
					}	//if the nxtschS is not blank
				}	//for each school in process					

				try {				
					// The file is closed after the last school, before the next pass opens its own
					// file.
					ps.flush();
					ps.close();
				} catch(Exception e) {}

				System.out.println("");
				// Printed once the school loop ends, whether or not any school's query failed.
				System.out.println("THE RECORDS HAVE BEEN SUCCESSFULLY WRITTEN TO THE OUTPUT FILE:  " + this.exportpathS);
				System.out.println("");
			}	//for each file to create
		} catch(Exception createtblvec) {
			System.out.println("in exportPatronRecords of pamsDestinyPatronStuEmpCron, exception createtblvec is:  " + createtblvec.toString());
		}

		System.out.println("");
		System.out.println("CRON JOB HAS COMPLETED");
		System.out.println("");
	}	//exportPatronRecords - end

	//truncvals
	String truncvals(String instrS, int inlenI) {
								
		// Trims the value and returns at most inlenI characters: truncvals("  ABCDEFG ", 4) gives
		// "ABCD". A null or blank input, or a limit below 1, returns "".
		try {
			//fix the content
			if(instrS==null) instrS="";
			instrS=instrS.trim();
			
			// Blank input returns before the length test, so a limit of 0 and an empty value both
			// give "".
			if(instrS.equals("")) return "";
			
			//a max length below 1 yields an empty value
			if(inlenI<1) return "";

			//if it is already less than the max length, just return it
			if(instrS.length()<=inlenI) return instrS;
			
			//it is longer than the maximum length allowed - shorten it
			instrS=instrS.substring(0,inlenI);	//keeps only the max len of the string
										
		} catch(Exception truncstrerr) {
			System.out.println("in method 'truncvlas' exception truncstrerr is:  " + truncstrerr.toString());
			truncstrerr.printStackTrace();
		}
		
		// On an exception, whatever instrS held at that point, trimmed or not, is returned.
		return instrS;
	}	//truncvals - end

	//getsponsschools
	Vector getsponsschools(String inyrS) {
		// Returns the distinct, non-blank spschool codes for the given year, in sorted order. On
		// any failure it returns the codes gathered so far, possibly none.
		Vector schV=new Vector(1,1);

		try {
			//normalize the year passed in
			if(inyrS==null) inyrS="";
			inyrS=inyrS.trim();

			// The trimmed year is placed in single quotes directly inside the SQL text.
			String getschS="select distinct spschool from sponsor where spyear='" 
			+ inyrS + "' order by spschool";

			ResultSet schRS=con.createStatement().executeQuery(getschS);

			if(schRS!=null) {
				// first() moves onto the first row, and the do-while reads it before calling
				// next(), so no row is skipped.
				if(schRS.first()) {
					do {
						String tschS=schRS.getString("spschool");
						if(tschS==null) tschS="";
						tschS=tschS.trim();

						if(!tschS.equals("")) schV.addElement(tschS);								
					} while(schRS.next());
				}	//if results returned
			}
			
			try {
				schRS.close();
				schRS=null;
			} catch(Exception e) {}
		} catch(Exception getschools) {
			System.out.println("in method 'getsponsschools', exception getschools is:  " + getschools.toString());
		}
		
		// Codes are returned as stored; the export pads them to three characters later.
		return schV;
	}	//getsponsschools - end
	
	//getSiteShortName
	String getSiteShortName(String indistS, String inschnumS) {
		// Returns the short name for an exact district and school match from the map file, or ""
		// if there is none. The file is parsed into siteidmapV on the first call with non-blank
		// inputs.
		try {		
			//parse the mapping text file once and fill the site map vector with district/school/short name entries

			if(indistS==null) indistS="";
			indistS=indistS.trim();
			if(inschnumS==null) inschnumS="";
			inschnumS=inschnumS.trim();

			// Blank keys return early, before the file is read, so loading waits until a real
			// lookup happens.
			if(indistS.equals("") || inschnumS.equals("")) return "";
			
			// The file is read only while the flag is false, so later calls scan the cached
			// vector.
			if(!siteidfileReadBool) {
				String line="";
				FileReader siteidfr=new FileReader(this.outpathS + this.mapfileS);
				BufferedReader siteidbr=new BufferedReader(siteidfr);

				while((line = siteidbr.readLine()) != null)   {
					if(line==null) line="";
					line=line.trim();
					
					if(!line.equals("")) {
						try {
							// A line splits at its first two spaces. "001 007 MAIN HALL" gives
							// district "001", school "007" and short name "MAIN HALL". The short
							// name may contain spaces, and tabs are not treated as separators.
							int spcloc1I=line.indexOf(" ",0);
							
							if(spcloc1I>-1) {
								int spcloc2I=line.indexOf(" ",spcloc1I+1);
								if(spcloc2I>-1) {
									//break the line into the necessary pieces and put into list
									String dstS=line.substring(0,spcloc1I);
									String schS=line.substring(spcloc1I+1,spcloc2I);
									String shortnameS=line.substring(spcloc2I+1,line.length());
									
									if(dstS==null) dstS="";
									dstS=dstS.trim();
									if(schS==null) schS="";
									schS=schS.trim();
									if(shortnameS==null) shortnameS="";
									shortnameS=shortnameS.trim();

									// Lines with fewer than two spaces, or with an empty piece
									// such as one caused by a double space, are dropped without a
									// message.
									if(!dstS.equals("") && !schS.equals("") && !shortnameS.equals("")) {
										Vector tmpV=new Vector(1,1);
										
										tmpV.addElement(dstS);
										tmpV.addElement(schS);
										tmpV.addElement(shortnameS);
										siteidmapV.addElement(tmpV);
										tmpV=null;
									}
								}
							}
						} catch(Exception parseidline) {
							System.out.println("in method 'getSiteShortName', of pamsDestinyPatronStuEmpCron, exception parseidline is:  " + parseidline.toString());
							System.out.println("was trying to extrapolate the site id lines for storage");
						}									
					}
				}	//while there are lines in the file
				
				// Set only after the whole file was read, so a file that fails to open is retried
				// on every call.
				siteidfileReadBool=true;
			}
		} catch(Exception readsite) {
			System.out.println("in method 'getSiteShortName', of pamsDestinyPatronStuEmpCron, exception readsite is:  " + readsite.toString());
		}

		try {					
			//now use the one you want
			if(siteidmapV!=null && siteidmapV.size()>0) {
				// Linear scan with exact string equality; the first matching entry wins. A map
				// line "1 7 X" does not match the padded keys "001" and "007".
				for(int sI=0;sI<siteidmapV.size();sI++) {
					Vector tV=(Vector)siteidmapV.elementAt(sI);
					if(tV!=null && tV.size()==3) {
						String mdstS=tV.elementAt(0).toString();
						if(mdstS==null) mdstS="";
						mdstS=mdstS.trim();
						if(!mdstS.equals("") && mdstS.equals(indistS)) {
								String mschS=tV.elementAt(1).toString();
								if(mschS==null) mschS="";
								mschS=mschS.trim();
								
								if(!mschS.equals("") && mschS.equals(inschnumS)) {
									String shortnameS=tV.elementAt(2).toString();
									if(shortnameS==null) shortnameS="";
									shortnameS=shortnameS.trim();
									
									return shortnameS;
								}
						}
					}
				}
			}

			// No matching entry, or an empty map after a failed read, gives "".
			return "";
		} catch(Exception findid) {
			System.out.println("in method 'getSiteShortName', of pamsDestinyPatronStuEmpCron, exception findid is:  " + findid.toString());
			System.out.println("was trying to find the id in the vector");
		}
		
		return "";
	}	//getSiteShortName - end

	/**
	 * Entry point for the scheduled job. Creating the object runs the connection setup and the
	 * full four-file export.
	 */
	public static void main(String[] args) {						
		new pamsDestinyPatronStuEmpCron();
	}	//main
}	//class pamsDestinyPatronStuEmpCron - end
