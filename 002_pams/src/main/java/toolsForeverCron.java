/*
 * Runs as an unattended batch job that exports one school year's student records to a
 * comma-separated file. The constructor calls setupProgram and then exportInfo, and that order
 * matters because they share state through fields. setupProgram opens the shared connection, reads
 * the year and district, builds the quoted school list, fixes today's date and reads the output
 * directory. exportInfo passes a fixed file name to displaystudentresults, which queries the
 * students for that year and hands rows plus a header vector to exportVector to write the file.
 * The remaining methods are date, lookup and string helpers that work the same way: each prints
 * its errors and returns a fallback value instead of throwing.
 */
import java.awt.Container;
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
import java.util.StringTokenizer;
import java.util.TimeZone;
import java.util.Vector;

import pams.misc.GetCurrYear;

public class toolsForeverCron
{
			/**
			 * Shared JDBC connection opened by getConnection and used by every query. If opening
			 * it fails it stays null, and each later prepareStatement call throws inside its own
			 * try block.
			 */
			Connection con = null;
			/**
			 * When true, getDists and getSchools print their SQL text before running it.
			 */
			boolean debugBool = true;
			/**
			 * Holds one two-element vector per school: the school number padded to three digits,
			 * then the school name, as built by getSchools.
			 */
			Vector schoolsV = new Vector(1,1);

			/**
			 * Bound to the year parameter of every query in this class; setupProgram fills it from
			 * GetCurrYear.
			 */
			String schoolYearS = "";
			String schoolDistrictS = "";

			/**
			 * Copy of the year taken in setupProgram; getYears parses its first two characters as
			 * a number.
			 */
			String saveYrS = "";
			/**
			 * setupProgram overwrites this pair with the fixed bounds "-1" and "12" once
			 * validation passes.
			 */
			String stugdFromS = "-1";
			String stugdToS = "99";

			String fileselectedS = "";
			/**
			 * After setupProgram this holds quoted, comma-joined school numbers in parentheses,
			 * for example ('001','014').
			 */
			String schinlistS = "";
			/**
			 * Today's date as two-digit month, two-digit day and four-digit year joined by
			 * slashes; exportInfo swaps the slashes for underscores.
			 */
			String currDateS = "";
			/**
			 * Config file whose first line names the output directory.
			 */
			String exporttopathS = "/usr/local/java/toolsforever_config.txt";
			/**
			 * Directory that exportVector puts directly in front of each file name with no
			 * separator added, so the configured line must end with a path separator; it falls
			 * back to /tmp/.
			 */
			String exportpathS = "";

			boolean hasKP = false;

			 /**
			  * All the work happens in the constructor; main only creates the instance.
			  */
			 public static void main(String[] args) {
		           new toolsForeverCron();
		    }

		/**
		 * setupProgram must run before exportInfo because the export reads schoolYearS, currDateS
		 * and exportpathS from it. Both methods catch their own exceptions, so the outer catch
		 * here mostly guards the banner printing and getVersion.
		 */
		public toolsForeverCron()
		{
			try
			{
				System.out.println("");
				System.out.println("***************************************");
				System.out.println("  RUNNING TOOLS FOREVER AUTO INTERFACE");
				System.out.println("  VERS.  "+getVersion());
				System.out.println("***************************************");
				System.out.println("");
					// Both calls run in sequence inside one try, so an exception escaping
					// setupProgram would skip the export.
					setupProgram();
					exportInfo();

				System.out.println("");
				System.out.println("***************************************");
				System.out.println("FINISHED EXPORTING THE TOOLS FOREVER DATA");
				System.out.println("***************************************");
				System.out.println("");
			}
			catch (Exception e)
			{
				e.printStackTrace();
				System.out.println("");
				System.out.println("***************************************************");
				System.out.println("A PROBLEM FOUND WHILE RUNNING THE TOOLS FOREVER CRON");
				System.out.println("Exception 'e' in constructor () is:  ");
				System.out.println("");
				System.out.println(e.toString());
				System.out.println("");
				System.out.println("***************************************************");
				System.out.println("");
				System.out.println("");
			}
		}

		/**
		 * Fills the shared fields in a fixed order: connection, year, district, schools, date,
		 * validated inputs, school list, output directory. The year and district must be known
		 * before getSchools runs, because that query binds both. Each validation failure prints a
		 * message and returns early.
		 */
		void setupProgram()
		{
			try
			{
				// Must come first: the district and school queries below both use con.
				getConnection();

				// get the current school year
				try
				{
					// The year string comes from GetCurrYear.getDate(); if it throws, the trace is
					// printed and schoolYearS stays empty, which validation later reports as "Year
					// not set".
					GetCurrYear gy =  new GetCurrYear();
					schoolYearS = gy.getDate();
					gy = null;
				}
				catch (Exception getyr)
				{
					getyr.printStackTrace();
				}
				if (schoolYearS == null) {schoolYearS = "";}
				schoolYearS = schoolYearS.trim();
				System.out.println();
				System.out.println("schoolYearS is:  "+schoolYearS);
				System.out.println();

				// *****************		get the district info *********************
						  ResultSet distRS = null;
						  try
						  {
							  // Uses only the first row: if sysfile lists several districts for
							  // the year, only one of them is used.
							  String distS = "select distinct sydistrict from sysfile where syyear = ?";
									System.out.println("query to fetch district is:  "+distS);
							   PreparedStatement distPS = con.prepareStatement(distS);
							   distPS.setString(1, schoolYearS);
							   distRS = distPS.executeQuery();
								// first() returns false when there are no rows, which leaves
								// schoolDistrictS empty so validation reports "District not set".
								if (distRS != null &&  distRS.first() )
								{
									schoolDistrictS = distRS.getString("sydistrict");
								}
						 } // end try
					catch (Exception readdist)
					{
							System.out.println("exception readdist is:  "+readdist.toString());
					} // end catch
					try
					{
						// If the query failed, distRS is still null; the exception this throws is
						// swallowed by the empty catch.
						distRS.close(); distRS = null;
					}
					catch (Exception e) {}

					if (schoolDistrictS == null) {schoolDistrictS = "";}
					schoolDistrictS = schoolDistrictS.trim();

// *****************		get the schools for the current year/district **********************
				// setup the school and schoolname vectors members
		           	schoolsV = getSchools();

				// A zero size happens only when every sponsor row had a blank school number. The
				// error paths of getSchools return one blank row instead, which passes this check
				// and is caught later by the empty-list test.
				if (schoolsV == null || schoolsV.size() < 1)
				{
						System.out.println("");
						System.out.println("**********************************************");
						System.out.println("PROGRAM WAS UNABLE TO READ ANY SCHOOL FROM THE");
						System.out.println("SPONSOR FILE, UNABLE TO RUN THIS PROGRAM");
						System.out.println("**********************************************");
						System.out.println("");
					return;
				}

				if (schoolYearS == null) {schoolYearS = "";}
				schoolYearS = schoolYearS.trim();
				// saveYrS keeps the trimmed year for getYears.
				saveYrS = schoolYearS;
				if (schoolDistrictS == null) {schoolDistrictS = ""; }
				schoolDistrictS = schoolDistrictS.trim();

				// set its current date
				Calendar cal = Calendar.getInstance(TimeZone.getDefault());
				// Both the calendar and the formatter use the default time zone, so the date
				// matches the host clock.
				SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
				sdf.setTimeZone(TimeZone.getDefault());
				currDateS = sdf.format(cal.getTime());
				currDateS = currDateS.trim();

				// test the input values to verify its all set
						String tyrS = "";
						String tdistS = "";
						String gdfS = "";
						String gdtS = "";

							tyrS = schoolYearS;
							tdistS = schoolDistrictS;
							// The grade bounds are constants, so only the year, district and
							// school checks below can actually fail.
							gdfS = "-1";
							gdtS = "12";

							if (tyrS == null) {tyrS = "";}
							tyrS = tyrS.trim();
							if (tdistS == null) {tdistS = "";}
							tdistS = tdistS.trim();
							if (gdfS == null) {gdfS = "";}
							gdfS = gdfS.trim();
							if (gdtS == null) {gdtS = "";}
							gdtS = gdtS.trim();

						String oldschlistS = schinlistS;

						 fileselectedS = "";

							schinlistS = "";
									// build the in list from the school numbers
								try
								{
									// Element 0 of each row is the school number. Any text after
									// its first space is dropped, so "014 North" gives "014".
									// Non-blank numbers are quoted and joined, so two schools give
									// '001','014'.
									for (int tI = 0; tI < schoolsV.size(); tI++)
									{
										   Vector stV = new Vector(1,1);
										     stV = (Vector)schoolsV.elementAt(tI);

											String selschS = stV.elementAt(0).toString();
												if (selschS == null){selschS = "";}
												selschS = selschS.trim();

										if (!selschS.equals(""))
										{
											try
											{
													int spclocI = selschS.indexOf(" ",0);
													if (spclocI > -1){selschS = selschS.substring(0,spclocI);}
											}
											catch (Exception extschnum)
											{
												System.out.println("");
												System.out.println("exception extschnum is:  "+extschnum.toString());
												System.out.println("was trying to extract school num from description");
												System.out.println("");
											}

											if (selschS == null){selschS = "";}
											selschS = selschS.trim();

											if (!selschS.equals(""))
											{
											if (!schinlistS.equals("")){schinlistS = schinlistS+","+"'"+selschS+"'";}
											else {schinlistS =  "'"+selschS+"'";}
											}
								   		}
				                  } // for int tI
						} // end try
							catch (Exception testschools)
							{
								System.out.println("");
									System.out.println("PROBLEM TESTING FOR SELECTED SCHOOLS, exception testschools is:  "+testschools.toString());
									 testschools.printStackTrace();
								System.out.println("");
								// An unexpected row shape, such as a row that is not a Vector,
								// ends setupProgram here, before the output path is read.
								return;
							}

				  if (schinlistS == null){schinlistS = "";}
				  schinlistS = schinlistS.trim();
					System.out.println("schinlistS is:  "+schinlistS);

				String errmsgS = "";

				// Every missing input is collected into one message rather than stopping at the
				// first one, so a single run reports all problems together.
				if (tyrS.equals(""))
				 {
					 errmsgS = errmsgS+"\n"+"- Year not set";
				 }
				if (tdistS.equals(""))
				 {
					errmsgS = errmsgS+"\n"+"- District not set";
				 }
				if (gdfS.equals(""))
				 {
					 errmsgS = errmsgS+"\n"+"- Grade from not set";
				 }
				if (gdtS.equals(""))
				 {
					 errmsgS = errmsgS+"\n"+"- Grade to not set";
				 }
				if (schinlistS.equals(""))
				{
					 errmsgS = errmsgS+"\n"+"- No school to process set";
				}

				if (!errmsgS.equals(""))
				{
					System.out.println("");
					  errmsgS = "INVALID INPUT FOUND SCREEN:"+"\n"+errmsgS+"\n\n"+"NO FILES CAN BE GENERATED"+"\n";
					System.out.println(errmsgS);
					System.out.println("");
					return;
				}
				else
				{
						// Only reached when all checks pass; the checked temporaries are copied
						// back into the fields.
						schoolYearS = tyrS;
						schoolDistrictS = tdistS;
						
						stugdFromS = gdfS;
						stugdToS = gdtS;
				}

				// The parentheses turn the list into SQL IN-list form, for example ('001','014').
				if (!schinlistS.equals("")){schinlistS = "("+schinlistS+")";}

				  try
				  {
					    // Only the first line of the config file is used. A missing or unreadable
					    // file is printed, and the path then falls back to /tmp/ below.
					    FileReader tfr = new FileReader(exporttopathS);
					 	 BufferedReader tbr = new BufferedReader(tfr);
						exportpathS = tbr.readLine();
									tbr = null; tfr = null;
				 }
			   catch (Exception readexportpatherr)
			   {
				   System.out.println("in method 'setupProgram', exception 'readexportpatherr' is:  "+readexportpatherr.toString());
				   System.out.println("path to read in output path (exporttopathS) is:  "+exporttopathS);
			   }

				if (exportpathS == null){exportpathS = "";}
				exportpathS = exportpathS.trim();
				if (exportpathS.equals(""))
				{
					exportpathS = "/tmp/";
				}
			}
			catch (Exception initEx)
			{
				System.out.println("in setupProgram(), exception 'initEx' is:  "+initEx);
			}
		} // end method

		/**
		 * Builds an underscore form of today's date and then runs the single student export to the
		 * fixed name tools_forever.csv. Any failure in the export is printed and does not stop the
		 * run.
		 */
		void exportInfo()
		{
			try
			{
						// convert the slashes of the current date to underscores
				String newdateS = "mm_dd_YYYY";
					try
					{
						// If currDateS has no slash, newdateS keeps its placeholder text.
						int slashlocI = currDateS.indexOf("/",0);
						if (slashlocI > -1)
						{
							String tdateS = currDateS;
							String fS = "";
							String sS = "";
							boolean stillhasslashesBool = true;

									// Each pass replaces the first remaining slash and then looks
									// for the next; a date with two slashes takes two passes, and
									// the loop stops when indexOf returns -1.
									do
									{
											 fS = tdateS.substring(0,slashlocI);
											sS = tdateS.substring(slashlocI+1,tdateS.length());
										 tdateS = fS+"_"+sS;

												slashlocI = tdateS.indexOf("/",0);
												if (slashlocI < 0){ stillhasslashesBool = false; }

											 fS = null; sS = null;
										} while (stillhasslashesBool);

								newdateS = tdateS;
							}
					}
					catch (Exception convertdatedelim)
					{
						System.out.println("exception convertdatedelim is:  "+convertdatedelim.toString());
					}

								try
								{
									 // The file name is fixed, so each run overwrites the previous
									 // file in exportpathS.
									 displaystudentresults("tools_forever.csv");
									System.out.println("");
									System.out.println("*********************************************");
									System.out.println("JUST PROCESSED/EXPORTED FILE 'tools_forever.csv':");
									System.out.println("*********************************************");
									System.out.println("");
								}
								catch(Exception exportactionerr)
								{
									System.out.println("");
									System.out.println("in program 'toolsForeverCron, exception exportactionerr is:  "+exportactionerr.toString());
									System.out.println("WAS ATTEMPTING TO EXPORT A FILE");
									System.out.println("");
									exportactionerr.printStackTrace();
									System.out.println("");
									}
			}
			catch(Exception exportactionerr)
			{
				System.out.println("");
				System.out.println("in program 'toolsForeverCron, exception exportactionerr is:  "+exportactionerr.toString());
				exportactionerr.printStackTrace();
			}
		} // end method

		  /**
		   * Builds four four-digit school-year codes: two years back, one year back, the current
		   * year and one year ahead. For saveYrS "2324" the start is 23 - 2 = 21, giving "2122",
		   * "2223", "2324" and "2425". If parsing fails, one empty string is added.
		   */
		  Vector getYears(Container inPane)
		  {
				Vector yrsV = new Vector(1,1);
					try
					{
						boolean useNextYrBool = false;

						  // convert the current year to add time
						int lastyr = Integer.parseInt(saveYrS.substring(0,2));
							// Years below 12 get 100 added so the subtraction cannot go negative.
							// For "0102", 1 becomes 101 and then 99, so the codes are "9900",
							// "0001", "0102" and "0203".
							if (lastyr < 12) { lastyr += 100; }
							  lastyr = lastyr - 2; // if you change this, you must change the number of time the loop runs

						for (int yearI = 0; yearI < 4; yearI++)
						{
							  // Brings a value at or past 100 back to two digits, for example 100
							  // becomes 0, which is padded to "00".
							  if (lastyr >= 100) { lastyr = lastyr - 100;  }
								String stuyear = Integer.toString(lastyr); // convert int to string

								 // check that length of the string is 2, if not add leading 0
									int yearLen = stuyear.length();
									// Left-pads with zeros to two characters, so 5 becomes "05".
									for (int padI = yearLen;padI < 2; padI++)
									{
									stuyear = "0"+stuyear;
									 }
									int nextyr = lastyr + 1;
									// Wraps the following year the same way, so 99 is followed by
									// "00".
									if (nextyr >= 100) { nextyr = nextyr - 100;  }

									String stunyear = Integer.toString(nextyr);
										yearLen = stunyear.length();
										for (int padI = yearLen;padI < 2; padI++)
										{
										stunyear = "0"+stunyear;
									    }

								stuyear = stuyear+stunyear; // combined year, e.g. 0708
				  				if (stuyear == null) {stuyear = ""; }
								stuyear = stuyear.trim();
								 yrsV.addElement(stuyear);

				               lastyr ++;
						} // end for loop
					}
				catch (Exception buildyrslist)
				{
					System.out.println("");
					System.out.println("in method 'getYears()', exception buildyrslist is:  "+buildyrslist.toString());
					buildyrslist.printStackTrace();
					System.out.println("");
					// A non-numeric or too-short saveYrS lands here, and the caller gets a single
					// empty entry.
					yrsV.addElement("");
				}


				return yrsV;
		  }

		  /**
		   * Returns the distinct sponsor districts for schoolYearS in sorted order. If the query
		   * fails or returns no rows, the result is a vector holding one empty string, so callers
		   * always get at least one element.
		   */
		  Vector getDists(Container inPane)
		  {
			  Vector distV = new Vector(1,1);

				  try
				   {
					String queryS = "select distinct spdistrict from sponsor where spyear = ? order by spdistrict";
								ResultSet sponsordistRS = null;
									  try
									  {
										  if (debugBool) {System.out.println("query to get districts for district combo is:  "+queryS);}
										PreparedStatement distPS = con.prepareStatement(queryS);
										distPS.setString(1, schoolYearS);
										sponsordistRS = distPS.executeQuery();
									   }
									catch (Exception rsEx)
									{
										// sponsordistRS is still null at this point, so the close
										// throws and the empty catch swallows it.
										try {sponsordistRS.close(); sponsordistRS = null; } catch (Exception e) {}
									   	System.out.println("");
									    	System.out.println("rsEx is: "+rsEx+ " - in 'getDists'");
									    	System.out.println("queryS is: "+queryS);
									    	 rsEx.printStackTrace();
									     System.out.println("");
									    distV = new Vector(1,1); distV.addElement("");
									    return distV;
									}

								String mDistS = "";
								try
								{
								 // The do/while reads the row that first() is on before calling
								 // next(), so the first row is not skipped.
								 if (sponsordistRS != null && sponsordistRS.first() )
								{
									 do
									 {
											 mDistS = sponsordistRS.getString("spdistrict");
										   if (mDistS == null) {mDistS = "";}
											mDistS = mDistS.trim();
										distV.addElement(mDistS);
									  } while (sponsordistRS.next());
								 }
								else {distV = new Vector(1,1); distV.addElement("");}
								}
							catch (Exception processRSEx)
							{
									System.out.println("");
									System.out.println("processRSEx is: "+processRSEx+ " - in 'getDists'");
									System.out.println("");
							} // end catch
							 // Runs on the normal path; a null result set is ignored by the empty
							 // catch.
							 try {sponsordistRS.close(); sponsordistRS = null; } catch (Exception e) {}
					} // end try
				catch (Exception e)
				{
									System.out.println("");
									System.out.println("Exception e is: "+e+ " in - getDists");
									System.out.println("");
				} // end catch
				return distV;
		 } // end

		  /**
		   * Returns one [number, name] vector per sponsor school in schoolYearS and
		   * schoolDistrictS, ordered by school number. If the query fails, returns no rows or
		   * throws while reading, the result is a single ["", ""] row. Rows whose number is blank
		   * are skipped, so the result can also be empty.
		   */
		  Vector getSchools()
		  {
				Vector schV = new Vector(1,1);
				  try
				   {
					String queryS = "select distinct spschool, spname from sponsor where spyear = ? and spdistrict = "+
						 "? order by spschool";
								ResultSet sponsorschRS = null;
										  try
										  {
											  if (debugBool) {System.out.println("query to get schools for schoolcombo is:  "+queryS);}
											PreparedStatement schPS = con.prepareStatement(queryS);
											// The two parameters must already be set, which is why
											// setupProgram reads the year and district first.
											schPS.setString(1, schoolYearS);
											schPS.setString(2, schoolDistrictS);
											sponsorschRS = schPS.executeQuery();
										   }
										catch (Exception rsEx)
										{
											System.out.println("rsEx is: "+rsEx+ " - in 'getSchools'");
											System.out.println("queryS is: "+queryS);
											 try {sponsorschRS.close(); sponsorschRS = null; } catch (Exception e) {}

											    schV =  new Vector(1,1);
										    Vector colsV = new Vector(1,1);
										    colsV.addElement("");
										    colsV.addElement("");
										    schV.addElement(colsV);
										     colsV = null;
											return schV;
										   }

		   								String nextSchNumS = ""; String nextSchNameS = "";
								try
								{
									if (sponsorschRS != null && sponsorschRS.first() )
									{
								 do
								 {
									  nextSchNumS = sponsorschRS.getString("spschool");
											if (nextSchNumS == null) {nextSchNumS = "";}
											nextSchNumS = nextSchNumS.trim();
											if (!nextSchNumS.equals(""))
										{
											// Left-pads numbers to three digits, so "7" becomes
											// "007" and "42" becomes "042". Longer numbers are
											// kept as they are.
											if (nextSchNumS.length() < 3) { do  { nextSchNumS = "0"+nextSchNumS;  } while (nextSchNumS.length() < 3);   }
										 }
										 nextSchNameS = sponsorschRS.getString("spname");
										 if (nextSchNameS == null) {nextSchNameS = "";}
										 nextSchNameS = nextSchNameS.trim();
									// Rows with a blank number are dropped, but the name is still
									// read for them.
									if (!nextSchNumS.equals(""))
									{
										Vector colsV = new Vector(1,1);
										colsV.addElement(nextSchNumS);
										colsV.addElement(nextSchNameS);
										schV.addElement(colsV);
										colsV = null;
									 }
								  } while (sponsorschRS.next());
								 }
								else {schV =  new Vector(1,1); Vector colsV = new Vector(1,1); colsV.addElement(""); colsV.addElement(""); schV.addElement(colsV); colsV = null; }
								} // end try
								catch (Exception processRSEx)
								{
									System.out.println("processRSEx is: "+processRSEx+ " - in 'getSchools'");
									 // Discards any rows already collected and returns the single
									 // blank placeholder row instead.
									 schV =  new Vector(1,1); Vector colsV = new Vector(1,1); colsV.addElement(""); colsV.addElement(""); schV.addElement(colsV); colsV = null;
								} // end catch
							 try {sponsorschRS.close(); sponsorschRS = null; } catch (Exception e) {}

						} // end try
							catch (Exception e)
								{
									System.out.println("Exception e is: "+e+ " in - getSchools");
									schV =  new Vector(1,1); Vector colsV = new Vector(1,1); colsV.addElement(""); colsV.addElement(""); schV.addElement(colsV); colsV = null;
								} // end catch
								return schV;
		 } // end

				// method to export the vector
		  void exportVector(String fileName, Vector indataV, Vector inheadV)
		  {
		   // Writes each row of indataV as one comma-joined line under exportpathS. The header
		   // vector sets the number of columns; only its size is used here. The file is created or
		   // truncated before any row is written.
		   try
		   {
			  // A blank name stops the export before anything is created.
			  if (fileName == null){fileName = "";}
			  fileName = fileName.trim();
			  if (fileName.equals(""))
				  {
				  System.out.println("**************************************************");
				  System.out.println("UNABLE TO EXPORT THE DATA, INVALID EXPORT FILE 'NAME'");
				  System.out.println("**************************************************");
					return;
				  }
				  else
				  {
					  System.out.println("**************************************************");
					  System.out.println("GOING TO EXPORT FILENAME:  "+fileName);
					  System.out.println("**************************************************");
			  }

			// Without headers the column count would be zero, so the export is refused.
			if (inheadV == null || inheadV.size() < 1)
			{
					System.out.println("**************************************************");
					System.out.println("UNABLE TO EXPORT THE DATA, INVALID HEADERS FOUND");
					System.out.println("FILENAME WAS:  "+fileName);
					System.out.println("**************************************************");
					return;
			}

			// Plain string concatenation, so "/tmp/" plus "x.csv" gives "/tmp/x.csv".
			fileName = exportpathS+fileName;

			  if (fileName == null){fileName = "";}
			  fileName = fileName.trim();

			 // FileWriter creates or truncates the file, so by the time isFile is checked below
			 // the file normally exists already.
			 FileWriter myFile = new FileWriter(fileName);
			 File outPut = new File(fileName);
			 outPut.createNewFile();

			if (!outPut.isFile())
			{
					System.out.println("**************************************************");
					System.out.println("UNABLE TO EXPORT THE DATA, UNABLE TO CREATE OUTPUTFILE");
					System.out.println("FILENAME WAS:  "+fileName);
					System.out.println("**************************************************");
				return;
			}
			PrintWriter pw;
			try
			{
				pw = new PrintWriter(myFile);
			}
			catch (Exception printWREx)
			{
				System.out.println("**************************************************");
				System.out.println("UNABLE TO EXPORT THE DATA, UNABLE TO WRITE TO OUTPUTFILE");
				System.out.println("FILENAME WAS:  "+fileName);
				System.out.println("**************************************************");
				return;
			}

			
			    // An empty indataV gives zero rows and a file with no lines.
			    int rowcntI = indataV.size();

				Vector tV = new Vector(1,1);
		    	try
		    	{
			      // Reads row 0 up front only as a check; with no rows the index exception is
			      // printed and the loop below does nothing.
			      tV = (Vector)indataV.elementAt(0);

			   	}
			   catch (Exception getfirstvecrecerr)
			   {
					System.out.println("exception getfirstvecrecerr is:  "+getfirstvecrecerr.toString());
			   }

				// Marks the first column of each line so that no comma is written before it.
				boolean emptyBool = true;

			for (int i = 0;i < rowcntI; i++)
			{
				StringBuffer outS = new StringBuffer("");

				emptyBool = true;
										tV = new Vector(1,1);
									try
							    	{
										tV = (Vector)indataV.elementAt(i);
									  }
								   catch (Exception getfirstvecrecerr2)
								   {
										System.out.println("exception getfirstvecrecerr2 is:  "+getfirstvecrecerr2.toString());
							   		}

						for (int col = 0;col < inheadV.size();col++)
						{
									 // Every row must have at least as many elements as there are
									 // headers. A shorter row throws here, and the outer catch
									 // reports it, ending the export partway through the file.
									 String valS = tV.elementAt(col).toString();
											if (valS == null){valS = "";}
											valS = valS.trim();

											// strip commas so they don't break the csv columns
											if (valS.indexOf(",",0) > -1)
											{
												do
												{
													String e1S = valS.substring(0,valS.indexOf(",",0));
													String e2S = valS.substring((valS.indexOf(",",0)+1),valS.length());
													valS = e1S+e2S;
													e1S = null; e2S = null;
												} while (valS.indexOf(",",0) > -1);
						    			   }

							if (!emptyBool)
							    	 {
								  outS.append(","+valS);
								  }
								  else
								  {
									   emptyBool = false; outS.append(valS);
								  }

		    		} // for int col

				  // println uses the platform line separator.
				  pw.println(outS.toString());
				  outS = null;
			} // end int i = 0

			try
			{
				// Closing the PrintWriter also closes the FileWriter underneath it, so the
				// separate close of myFile below acts on a writer that is already closed.
				pw.flush();
				pw.close();
				pw = null;
			}
			catch (Exception closeoldpw)
			{
				System.out.println("in method 'exportTable()', exception closeoldpw is:  "+closeoldpw.toString());
				closeoldpw.printStackTrace();
			}
			try
			{
				myFile.close();
				myFile = null;
			}
			catch (Exception closeoldmyFile)
			{
				System.out.println("in method 'exportTable()', exception closeoldmyFile is:  "+closeoldmyFile.toString());
				closeoldmyFile.printStackTrace();
			}
			try
			{
				outPut = null;
			}
			catch (Exception closeoldoutPut)
			{
				System.out.println("in method 'exportTable()', exception closeoldoutPut is:  "+closeoldoutPut.toString());
				closeoldoutPut.printStackTrace();
			}


	    	// Printed only when every row has been written without an exception escaping.
	    	System.out.println("**************************************************");
	    	System.out.println("SUCCESSFULY CREATED OUTPUT FILE WITH FOLLOWING NAME:");
	    	System.out.println("FILENAME WAS:  "+fileName);
	    	System.out.println("**************************************************");

				fileName = null;
		 }
		 catch (Exception allEx)
		 {
			 // The file may already exist with some rows written when this catch runs.
			 System.out.println("in 'exportTable()', exception allEx is:  "+allEx.toString());
			 System.out.println("unable to create the export file");
			System.out.println("**************************************************");
			System.out.println("PROBLEM CREATING ONE OF THE EXPORT FILES...");
			try {System.out.println("FILENAME WAS:  "+fileName);}
			catch (Exception dispexpfnameerr) {System.out.println("in 'exportTable()', exception dispexpfnameerr is:  "+dispexpfnameerr.toString());}
			System.out.println("**************************************************");
		}
	  } // end method


			void displaystudentresults(String inoutfileS)
				{
					// Selects the distinct student rows for schoolYearS, sorted by last name and
					// then first name, and maps each one to nine columns in header order. It then
					// calls exportVector. If there are no rows, or the query failed, a single
					// all-blank row is exported instead.
					try
					{
						Vector stusV = new Vector(1,1);
						if (inoutfileS == null) {inoutfileS = "";}
						inoutfileS = inoutfileS.trim();

						ResultSet stu0001RS = null;
						PreparedStatement sPS = null;
						try
						{

							// btrim is PostgreSQL's two-sided trim. The active flag is 'A' only
							// when stedate is null or not after today and stldate is null or after
							// today, so a row whose stldate equals today gives 'I'.
							String selS = "select distinct btrim(stschool) as sch,btrim(stsidno) as sidno,btrim(stlname) as lname, "+
								"btrim(stfname) as fname, btrim(stmidname) as midname,btrim(stgrade) as gd,btrim(sthomeroom) as homeroom,"+
								"stbirthdate as birthdate, case when ( (stedate is null or stedate <= current_date) and (stldate is null or "+
								"stldate > current_date) ) then 'A' else 'I' end as active from stu0001 where styear=? order by lname,fname";
													
							sPS = con.prepareStatement(selS);
							sPS.setString(1, schoolYearS);
							stu0001RS = sPS.executeQuery();
						}
						catch (Exception readstudents)
						{
							// On failure the trace is printed and stu0001RS stays null, so no rows
							// are read and the blank placeholder row is exported.
							readstudents.printStackTrace();
						}

						// The header order here must match the order in which colsV is filled
						// below, because exportVector matches them up by position.
						Vector stuRptinfoV = new Vector(1,1);
							stuRptinfoV.addElement("SCH");
							stuRptinfoV.addElement("SIDNO");
							stuRptinfoV.addElement("LNAME");
							stuRptinfoV.addElement("FNAME");
							stuRptinfoV.addElement("MIDNAME");
							stuRptinfoV.addElement("GD");
							stuRptinfoV.addElement("HOMEROOM");
							stuRptinfoV.addElement("BIRTHDATE");
							stuRptinfoV.addElement("ACTIVE");

							try
							{
								if (stu0001RS != null &&stu0001RS.first())
								{
									do
									{
										String stugdS = stu0001RS.getString("gd");
											if (stugdS == null) {stugdS = "";}
											stugdS = stugdS.trim();

										int stugdI = -10;
										 // atoi returns 0 for text it cannot parse rather than
										 // throwing, so this catch does not fire for a bad grade;
										 // the trimmed text stugdS is what gets written.
										 try {stugdI = atoi(stugdS); }
										catch (Exception convstugd) { System.out.println("in method 'displaystudentresults', exception 'convstugd' is:  "+convstugd.toString()); convstugd.printStackTrace(); }

										String schS = stu0001RS.getString("sch");
										String sidnoS = stu0001RS.getString("sidno");
										String fnameS = stu0001RS.getString("fname");
										String mnameS = stu0001RS.getString("midname");
										String lnameS = stu0001RS.getString("lname");
										String hroomS = stu0001RS.getString("homeroom");
										String bdateS = stu0001RS.getString("birthdate");
										String activeS = stu0001RS.getString("active");

												if (schS == null) {schS = "";}
												schS = schS.trim();
												if (!schS.equals(""))
													{
														// Pads the school number to three digits, the same
														// way getSchools does, so "7" becomes "007".
														if (schS.length() < 3) { do  { schS = "0"+schS;  } while (schS.length() < 3);   }
						 							}
											if (sidnoS == null) {sidnoS = "";}
												sidnoS = sidnoS.trim();
											if (fnameS == null) {fnameS = "";}
												fnameS = fnameS.trim();
											if (mnameS == null) {mnameS = "";}
												mnameS = mnameS.trim();
											if (lnameS == null) {lnameS = "";}
												lnameS = lnameS.trim();
											if (hroomS == null) {hroomS = "";}
												hroomS = hroomS.trim();
											if (bdateS == null) {bdateS = "";}
												bdateS = bdateS.trim();
											if (activeS == null) {activeS = "";}
												activeS = activeS.trim();
												
												Vector colsV = new Vector(1,1);
												colsV.addElement(schS);
												colsV.addElement(sidnoS);
											colsV.addElement(lnameS);
											colsV.addElement(fnameS);
											colsV.addElement(mnameS);
											colsV.addElement(stugdS);
											colsV.addElement(hroomS);
											colsV.addElement(bdateS);
											colsV.addElement(activeS);
											stusV.addElement(colsV);
											colsV = null;
									} while (stu0001RS.next());
								} // if first
								 // With no students the file gets one line of nine empty columns,
								 // which is ",,,,,,,," (eight commas), rather than no line at all.
								 if (stusV == null || stusV.size() < 1)
												{
													Vector colsV = new Vector(1,1);
													for (int nI = 0; nI < stuRptinfoV.size(); nI++)
													{		colsV.addElement(""); }
												stusV.addElement(colsV);
												colsV = null;
											}
											try
											{
											   exportVector(inoutfileS,stusV,stuRptinfoV);
											}
											catch (Exception disptblerr)
											{
												System.out.println("in method 'displaystudentresults', exception 'disptblerr' is:  "+disptblerr.toString());
												disptblerr.printStackTrace();
											}
							}
							catch (Exception teststurserr)
							{
								System.out.println("in method 'displaystudentresults', exception 'teststurserr' is:  "+teststurserr.toString());
								teststurserr.printStackTrace();
							}
				}
				catch (Exception displaystudentresultserr)
				{
					System.out.println("in method 'displaystudentresults', exception 'displaystudentresultserr' is:  "+displaystudentresultserr.toString());
					displaystudentresultserr.printStackTrace();
				}
			} // method



// utility methods

		     Vector getVector(String code)
		     {
			     // Looks up the bracketed section named by code in a text file chosen from the
			     // state in sysfile. It returns the trimmed, non-blank lines found between that
			     // section's header and the next line that starts with "[". If the key is not
			     // found in the first file, the search is repeated in Manual.txt.
			     String query = "select systate from sysfile";
			     String filename = null;
			     String currState = null;
			     FileReader fr = null;
			     BufferedReader br = null;
			     String line = null;
			     Vector tempVector = new Vector(1,1);
			     boolean in_list = false;

			try
			{
				ResultSet rs = con.createStatement().executeQuery(query);
				// Only the last row's systate is used.
				rs.last();

				currState = rs.getString("systate");
				currState = currState != null ? currState.trim() : "";

				if (currState != null && (!currState.equals("")))
				{
					// "LA" selects laManual.txt and "MS" selects missManual.txt,
					// case-insensitively; an empty state selects Manual.txt.
					if (currState.equalsIgnoreCase("LA"))
					{
						filename = "laManual.txt";
					}
					if (currState.equalsIgnoreCase("MS"))
					{
						filename = "missManual.txt";
					}
				}
				if (currState == null || (currState.equals("")))
				{
					filename = "Manual.txt";
				}
			}
			catch (SQLException e)
			{
				String message= "Error running Query \nMessage: " + e.toString();
				System.out.println("");
				System.out.println(message);
				System.out.println("");
			}
			// ocode keeps the bare key so that it can be bracketed again for the fallback search.
			String ocode = code;

			try
			{
			     fr = new FileReader(filename);
			     br = new BufferedReader(fr);
			     code = "["+ocode+"]";

			     int codelen = code.length();

			     while ((line = br.readLine()) != null)
			     {    line = line.trim();
			          if(line.startsWith("["))
			          {
			               // Turns a header like "[AB, notes]" into "[AB]" so that extra fields
			               // after the key do not stop it from matching.
			               int trimspot = line.indexOf(",");
			               if(trimspot != -1)
			               {
			                    String tempstr = line.substring(0,trimspot);
			                    tempstr = (tempstr + "]");
			                    line = tempstr;
			               }
			          }
			          // Cuts the line to the length of the bracketed key before comparing. With
			          // code "[AB]", the line "[AB] more" matches, but "[ABC]" becomes "[ABC" and
			          // does not.
			          if(line.length() >= code.length())
			          {
			               line = line.substring(0,code.length());
			          }
			          line = line.trim();
			          if(line.equals(code))
			          {
			               in_list = true;

			               // Collects until the next header line and returns at once. If the end
			               // of the file is reached instead, in_list is already true, so the
			               // fallback is skipped and the lines gathered so far are returned.
			               while((line = br.readLine()) != null)
			               {

			                    line = line.trim();
			                    if(line.startsWith("["))
			                    {
			                         return tempVector;
			                    }
			                    if(line.length() > 0)
			                    {
			                         tempVector.addElement(line);
			                    }
			               }
			          }
			     }
			}
			catch (IOException e)
			{
			}
			// Runs when the key was not found, or when reading the first file threw an IOException
			// before a match.
			if(in_list == false)
			{
			     // fall back to the main list if the key
			     // wasn't found in the state list
			     try
			     {
			          fr = new FileReader("Manual.txt");
			          br = new BufferedReader(fr);
			          code = "["+ocode+"]";
					int codelen =code.length();
			          while ((line = br.readLine()) != null)
			          {    line = line.trim();
			               if(line.startsWith("["))
			               {
			                    int trimspot = line.indexOf(",");
			                    if(trimspot != -1)
			                    {
			                         String tempstr = line.substring(0,trimspot);
			                         tempstr = (tempstr + "]");
			                         line = tempstr;
			                    }
			               }
			          	 if(line.length() > code.length())
			          	 {
			               line = line.substring(0,code.length());
			          	 }
			          	 line = line.trim();
			          	 if(line.equals(code))
			          	{
			               in_list = true;

			               while((line = br.readLine()) != null)
			               {
			                    line = line.trim();
			                    if(line.startsWith("["))
			                    {
			                         return tempVector;
			                    }
			                    if(line.length() > 0)
			                    {
			                         tempVector.addElement(line);
			                    }
			               }
			           }
			         }
			     }
			     catch (Exception e)
			     {
				 	String message= "Error Reading File: "+ e.toString();
			    		System.out.println("");
			    		System.out.println(message);
			    		System.out.println("");
			     	}
			     }
			     // An empty vector means the key was not found in either file.
			     return tempVector;
		}

			String formatDateForOutput(String dateInS)
			{
				String returnDateS = "";
					try
					{
						String tempDateS = dateInS.trim();
							if (tempDateS == null){tempDateS = "";}

						// FormatDate first normalizes the input to year/month/day with slashes,
						// which is the form makeDate's type 8 expects.
						String formattedDateS = FormatDate(tempDateS);
							if (formattedDateS == null){formattedDateS = "";}
							formattedDateS = formattedDateS.trim();


						// 1990/03/02 is converted to 03/02/1990, month, day, year
						returnDateS = makeDate(formattedDateS, "/", 11, 8, 9);
					}
					catch (Exception e)
					{
						System.out.println("unable to format the date for output..."+e);
					}

				return returnDateS;
			} // end method


			String FormatDate(String date)
			{
			      // Normalizes the date to yyyy/MM/dd. Dashes become slashes. A two-digit year
			      // becomes 20xx when it is at most 50 and 19xx otherwise, so 50 gives 2050 and 51
			      // gives 1951. Input shorter than 6 characters, or a slash date shorter than 8,
			      // is returned as it is. Errors return the date in whatever state it had reached.
			      if (date == null) {date = ""; }
				date = date.trim();
				try
				{
					if (date == null || "".equals(date.trim()))
					{
						return "";
					}
					else if (date.length() < 6)
					{
						return date;
					}
					else if (date.indexOf("-") != -1)
					{
						// String.replace changes every dash at once, so this loop runs only one
						// time.
						while (date.indexOf("-") != -1)
						{
								date = date.replace('-','/');
						}
					}
					if (date.indexOf("/") != -1)
					{
						if (date.length() < 10)
						{
							if (date.length() < 8)
							{
								return date;
							}

							// Here the date is 8 or 9 characters with slashes, so positions 6 to 8
							// are read as a two-digit year in MM/dd/yy form.
							int tint = atoi(date.substring(6,8));
							if (tint <= 50)
							{
								date = date.substring(0,6) + "20" + date.substring(6,8);
							}
							else
							{
								date = date.substring(0,6) + "19" + date.substring(6,8);
							}
						}
						// A slash in the third position means month-first form, so it is
						// rearranged; a date that already starts with the year, such as
						// yyyy/MM/dd, is left as it is.
						if ("/".equals(date.substring(2,3)))
						{
							date = date.substring(6,10) + "/" + date.substring(0,5);
						}
					}
					else
					{
					      String tstr = "";
						// Separator-free input: 8 characters are read as MMddyyyy; any other
						// length takes positions 4 to 6 as a two-digit year, for example MMddyy.
						if (date.length() == 8)
						{
							tstr = date.substring(4,8);
						}
						else
						{
							tstr = date.substring(4,6);
						}
						int tint = atoi(tstr);
						if (tstr.length() != 4)
						{
							if (tint <= 50 )
							{
								tstr = "20" + tstr;
							}
							else
							{
								tstr = "19" + tstr;
							}
						}
						// Gives yyyy/MM/dd from the first four digits, which are read as month
						// then day.
						date = tstr + "/" + date.substring(0,2) + "/" + date.substring(2,4);
					}
				}
				catch (Exception formatdateerr)
				{
					System.out.println("in method FormatDate, exception formatdateerr is:  "+formatdateerr.toString());
				}

			     return date;
			} // end method


		     String makeDate(String date, String separator, int dateType, int formatIn, int formatOut)
		     {
			  // Rearranges a year-first date into month-first form. It only acts when the
			  // separator is present, formatIn is 8 or 9 and dateType is 10 or 11; dateType does
			  // nothing else. Too few tokens return the input unchanged, and any formatOut other
			  // than 9 returns null.
			  if (date == null) {date = ""; }
				date = date.trim();

			       // This function changes the date from one format to another
			       // Format In  8 = year month day
			       // Format Out 9 = month day year with slashes

			          if (date.indexOf(separator, 0) < 0)
			          {
			               return date;
			          }

			          if ((formatIn != 9) && (formatIn != 8))
			          {
			               return date;
			          }

			          if ((dateType != 10) && (dateType != 11))
			          {
			               return date;
			          }

			          String monthPart = "";
			          String dayPart = "";
			          String yearPart = "";
			          String formattedDate = "";

				String tmp = "";
				int tint = 0;
			          date = date.trim();
			          StringTokenizer st = new StringTokenizer(date, separator);
			          switch (formatIn)
			          {
			               case 8:
			                    if (!st.hasMoreTokens())
			                    {
			                         return date;
			                    }
			                    tmp = st.nextToken();

						// A year token shorter than four characters is widened with centuryReturn
						// type 2, so "99" becomes "1999" and "05" becomes "2005".
						if (tmp.length() < 4)
						{
							tmp = centuryReturn(tmp,2);
						}

							if (tmp == null) {tmp = ""; }
							tmp = tmp.trim();
			                    yearPart = yearPart + tmp;

			                    if (!st.hasMoreTokens())
			                    {
			                         return date;
			                    }
			                    tmp = st.nextToken();
							if (tmp == null) {tmp = ""; }
							tmp = tmp.trim();
			                    monthPart = tmp;

			                    if (!st.hasMoreTokens())
			                    {
			                        return date;
			                    }
			                    tmp = st.nextToken();
							if (tmp == null) {tmp = ""; }
							tmp = tmp.trim();
			                    dayPart = tmp;
			                         break;
			               default:
			                    break;
			               }
			          switch (formatOut)
			          {
			               case 9:
			                    separator = "/";
			                    // With input yyyy/MM/dd this gives MM/dd/yyyy, always using "/"
			                    // whatever separator came in.
			                    return monthPart + separator + dayPart + separator +
			                         yearPart;

			               default:
			                    return null;
			          }
		     } // end method

			String centuryReturn(String yearPart, int dateType)
			{
				try
				{

				   	 StringBuffer bfr = new StringBuffer(yearPart);
					 Integer integer = new Integer(yearPart);
					 int yr = integer.intValue();

					switch (dateType)
					{
						case 1:
						break;
						case 2:
									// With type 2, 21 and above become 19xx and values below 20
									// become 20xx, so "35" gives "1935".
									if (yr > 20)
									{
										bfr.insert(0,"19");
										return bfr.toString();
									}
									else  if (yr < 20)
									{
										bfr.insert(0,"20");
										return bfr.toString();
									}
						case 3:
									if (yr > 50)
									{
										bfr.insert(0,"19");
										return bfr.toString();
									}
									else if (yr < 50)
									{
										bfr.insert(0,"20");
										return bfr.toString();
									}
						break;
						default:
							return "";
					}
				}
			    	catch (Exception centreterr)
			    	{
					 System.out.println("in method 'centuryReturn', exception 'centreterr' is:  "+centreterr.toString());
			    	}
				return "";
		    	}

		 String truncvals(String instrS, int inlenI)
		 {
		  try
		   {
			  if (instrS == null){instrS = "";}
			  instrS = instrS.trim();
			  if (instrS.equals("")) { return ""; }
			  if (inlenI < 1) { return "";}

			  if (instrS.length() <= inlenI) { return instrS;}
			  else
			  {
				  instrS = instrS.substring(0,inlenI);
			  }
		  } // try
		  catch (Exception truncstrerr)
		  {
			System.out.println("in method 'truncvlas' exception truncstrerr is:  "+truncstrerr.toString());
			 truncstrerr.printStackTrace();
		  }
			return instrS;
		 } // end method

		  void closeall()
		  {
		   try
		   {
			   schoolYearS = null;
			   schoolDistrictS = null;
			   saveYrS = null;
			   stugdFromS = null;
			   stugdToS = null;
			   schoolsV = null;
			   currDateS = null;
			   fileselectedS = null;
			   schinlistS = null;
			exporttopathS = null;
			exportpathS = null;
		   }
		  catch (Exception closeallerr)
		  {
			System.out.println("in method 'closeall', exception closeallerr is:  "+closeallerr.toString());
			closeallerr.printStackTrace();
		  }

		}

		int atoi(String s)
		{
			try
			{
				Integer i = new Integer(s);
				return i.intValue();
			 }
			catch (Exception e)
			{
				return 0;
			}
		}

		  String getVersion()
		  {
		   return "v09.01.08.2 MLM";
		  }

			private void getConnection()
			{
			String url = "jdbc:postgresql://localhost/pams";
			String user="postgres";
			String passwd="DB_PASSWORD";

				try
				{
				Class.forName("org.postgresql.Driver");
					System.out.print("Building Connection...");
				con = pams.Master.getDRIVERCOConnection();
				System.out.println("Connection has been build for url:  "+url);
				}
				catch(Exception e)
				{
				System.out.println("Error: "+e+" while building connection.");
				e.printStackTrace();
				}
			}

};
