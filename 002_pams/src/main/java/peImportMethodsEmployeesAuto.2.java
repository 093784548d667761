import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Vector;
import pams.personnel.pePersonnelFunctions;

/**
 * Imports pipe-delimited employee records into personalinfo for one district, then runs the
 * contract table updates. pfunct, con and districtS start as null or empty, so they must be set
 * before startimport runs.
 */
public class peImportMethodsEmployeesAuto {

	// pams objects
	pams.personnel.pePersonnelFunctions pfunct = null;

	// misc variables
	int linenumberI = 0;

	// static variables
	static String DBASE = "pams";

	// file variables
	String demofileS = "/usr/java/Belbetec/methods/prdata.txt";
	
	// connection variables
	Connection con = null;
	
	// other variables
	String districtS = "";
	

	// code and name for US 
	String countryCode1 = "2310";
	/**
	 * The second address always gets the same country code and name as the first.
	 */
	String countryCode2 = countryCode1;
	String countryName1 = "United States";
	String countryName2 = countryName1;
	
	
	// reads the demographic import file line by line, splits each record into personnel fields,
	// looks up the state code and name, and queries existing personal info before handing off to processRS.
	public void startimport() {

		try { 

			System.out.println();
			System.out.println("USING DATABASE 'DBASE':  " + DBASE);
			System.out.println();

			// Each state entry is expected as a code, a space, then the name. The lookup below
			// splits on the first space.
			Vector stateVector = getVector("states");
			
			System.out.println("ABOUT TO READ IN FILE FOR DEMOGRAPHIC FILE LOCATION:  " + demofileS);
			boolean demoReadOkBool = true;
			BufferedReader br = null;

			try {

				FileReader fr = new FileReader(demofileS);
				br = new BufferedReader(fr);
				// Once br is built, closing br also closes the reader, so the local reference is
				// not needed.
				fr = null;
				
			} catch (FileNotFoundException fnfe) { 	
				demoReadOkBool = false;
				
				try { 
					// br is still null when the file is missing, so this close throws and the
					// empty catch swallows it.
					br.close();
					br = null;
				} catch (Exception e) { 	
				} // end try/catch to close the bufferedreader
				
				System.out.println("in method 'startImport', exception 'fnfe' is:  " + fnfe.toString());    
				System.out.println("path for demo data (demofileS) is:  " + demofileS);
				
			} catch (Exception e) { 

				e.printStackTrace();
				demoReadOkBool = false;
				System.out.println("in method 'startImport', exception 'e' is:  " + e.toString());    
				System.out.println("path for demo data (demofileS) is:  " + demofileS);
				
			} // end try/catch to read in file
			
			// When the file cannot be opened, the record loop is skipped, but the contract updates
			// below still run.
			if (demoReadOkBool) { 
						
				System.out.println("JUST READIN FILE FOR DEMOGRAPHIC FILE LOCATION:  " + demofileS);
				
				String line = "";

				String insertQuery = "insert into personalinfo (pedistrict,pessn,pesid,pelastName,pefirstName,pemiddleName," +
													"pegenSuffix,peemailType1,peemail1,pesex,pehiredate,pebirthdate," +
													"peaddressType1,pestreet1,peAptRmNo1,pecity1,pestateCode1,pestateName1,pezipCode1," +
													"pecountryCode1,pecountryName1," +
													"peaddressType2,pestreet2,pecity2,pestateCode2,pestateName2,pezipCode2,pecountryCode2,pecountryName2," +
													"pecommunicationNoType1,pecommunicationNo1," +
													"peleavedate,peleavereason,peleave,peemployeestatuscode) " +
													"VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";


				System.out.println("ABOUT TO START PROCESSING THE IMPORT FILE");

				// Each line must hold all the fields read below, in that order. A short line makes
				// nextToken fail, and the outer catch ends the whole import at that line.
				while ((line = br.readLine()) != null) { 

					// The line counter is a field, so it keeps counting across repeated calls on
					// the same object.
					linenumberI++;
					System.out.println("PROCESSING CONVERSION FILE LINE NUMBER:  " + linenumberI);
					
					mStringTokenizer inputTokenizer = new mStringTokenizer(line,"|");

					// Dashes are stripped first, so "123-45-6789" becomes "123456789" and passes
					// the length check below.
					String ssn = pfunct.removeAllUnwantedCharacters(inputTokenizer.nextToken(),"-");

					// ok, no sid in the incoming import so make up some with the last 6 digits of the ssn.
					String pesid = "";

					try { 

						try { 

							// Only a 9-character ssn yields a sid, its last six characters:
							// "123456789" gives "456789". Any other length leaves pesid empty.
							if (ssn.length() == 9) { 
						  	pesid = ssn.substring(3,9);
						  } // end if ssn.length == 9

						} catch(Exception e) { 
							e.printStackTrace();
							System.out.println("in 'startimport', exception e is:  " + e.toString());						
						} // end try catch to get the pesid

					} catch(Exception e) { 
						e.printStackTrace();
						System.out.println("in method 'setupProgram', exception 'e' is:  " + e.toString());
					} // end outer try catch

					// Single quotes become backquotes, and double quotes, asterisks and ampersands
					// are removed from the name fields.
					String lname = pfunct.removeAllUnwantedCharacters(pfunct.removeAllUnwantedCharacters(pfunct.removeAllUnwantedCharacters(inputTokenizer.nextToken().replace('\'','`'),"\""),"*"),"&");
					String fname = pfunct.removeAllUnwantedCharacters(pfunct.removeAllUnwantedCharacters(pfunct.removeAllUnwantedCharacters(inputTokenizer.nextToken().replace('\'','`'),"\""),"*"),"&");
					String mname = pfunct.removeAllUnwantedCharacters(pfunct.removeAllUnwantedCharacters(pfunct.removeAllUnwantedCharacters(inputTokenizer.nextToken().replace('\'','`'),"\""),"*"),"&");
					// For the suffix, the pair "\"\"" is passed to be removed, where the other
					// name fields pass a single quote mark.
					String suffix = pfunct.removeAllUnwantedCharacters(pfunct.removeAllUnwantedCharacters(pfunct.removeAllUnwantedCharacters(inputTokenizer.nextToken().replace('\'','`'),"\"\""),"*"),"&");
					String emailAddress = inputTokenizer.nextToken().replace('\'','`');

					emailAddress = (emailAddress == null ? "" : emailAddress.trim());

					String gender = inputTokenizer.nextToken();
					gender = (gender == null ? "" : gender.trim());

					String hireDate = inputTokenizer.nextToken();
					hireDate = (hireDate == null ? "" : hireDate.trim());

					String DOB = inputTokenizer.nextToken();
					DOB = (DOB == null ? "" : DOB.trim());

					String street1 = inputTokenizer.nextToken().replace('\'','`');
					street1 = (street1 == null ? "" : street1.trim());

					String Apt = inputTokenizer.nextToken();
					Apt = (Apt == null ? "" : Apt.trim());

					String City = inputTokenizer.nextToken().replace('\'','`');
					City = (City == null ? "" : City.trim());

					String State = pfunct.removeAllUnwantedCharacters(inputTokenizer.nextToken(),".");
					State = (State == null ? "" : State.trim());

					String stateName = "";
					String stateCode = "";
					
					try { 
						
						// With an empty state or no state list, stateCode and stateName stay empty
						// and the record is still processed.
						if (!State.equals("") && stateVector != null && stateVector.size() > 0) { 
						
							for(int sI=0;sI<stateVector.size();sI++) {
																				  
							  String stateS = stateVector.elementAt(sI).toString(); 
							  
							  stateS = (stateS == null ? "" : stateS.trim());
							  
							  if (!stateS.equals("")) { 
																		
								  int spclocI = stateS.indexOf(" ",0);
											
				  			  if (spclocI > -1) { 
				  			  	
				  			  	String tstcodeS = stateS.substring(0,spclocI);
				  			  	tstcodeS = (tstcodeS == null ? "" : tstcodeS.trim());
				  			  	
				  			  	// Matching is exact and case-sensitive against the code before the
				  			  	// first space, and the first match wins. For "PA Pennsylvania",
				  			  	// State "PA" gives code "PA" and name "Pennsylvania".
				  			  	if (!tstcodeS.equals("") && tstcodeS.equals(State)) { 
					  					stateCode = stateS.substring(0,spclocI);
					  					stateName = stateS.substring(spclocI+1,stateS.length());
					  					break;
					  				} // end if found sate and code 
					  				
					  			} // end if found a space in the stirng from the vector
							  		
							  } // end if got something from hte vector
							
							} // end vector for loop to get the state and code for state abbreviation.
													
						} // end if size of state vector is > 0
						
					} catch(Exception e) { 
						e.printStackTrace();
						System.out.println("in method 'startimport', exception 'e' is:  " + e.toString());
					} // end try/catch block
							
					stateCode = (stateCode == null ? "" : stateCode.trim());
					stateName = (stateName == null ? "" : stateName.trim());
							

					// The remaining fields are read after the state lookup. Token order must still
					// be zip, street2, phone, leave date, status code.
					String Zip = inputTokenizer.nextToken();
					Zip = (Zip == null ? "" : Zip.trim());

					String street2 = inputTokenizer.nextToken().replace('\'','`');
					street2 = (street2 == null ? "" : street2.trim());

					String Phone = inputTokenizer.nextToken();
					Phone = (Phone == null ? "" : Phone.trim());
							
					String leaveDate = inputTokenizer.nextToken();
					leaveDate = (leaveDate == null ? "" : leaveDate.trim());
					
					String employeeStatusCode = inputTokenizer.nextToken();
					employeeStatusCode = (employeeStatusCode == null ? "" : employeeStatusCode.trim());

					// check to see if there is a record for this employee in the employee demographic table.
					ResultSet testempRS = null;
					
					try { 
						
						// Existing records are matched on ssn and district together, so the same
						// ssn in another district counts as a separate employee.
						String selS = "select * from personalinfo where pessn=? and pedistrict=? ";
						
						try { 
							
							PreparedStatement tPS = con.prepareStatement(selS);
							tPS.setString(1,ssn);
							tPS.setString(2,districtS);
							testempRS = tPS.executeQuery();
							
						} catch (Exception e) { 
							e.printStackTrace();
							System.out.println("in method 'peImportMethodsEmployeesAuto.java, exception e is:  " + e.toString());
							System.out.println("was trying to read the personalinfo records for ssn:  " + ssn);							
						} // end try catch to read personalinfo record	
						
						// If the query failed, testempRS is still null here and is passed on
						// as-is.
						processRS(testempRS,lname,fname,mname,suffix,emailAddress,hireDate,DOB,street1,Apt,City,stateCode,stateName,Zip,countryCode1,gender,countryName1,street2,countryCode2,countryName2,Phone,
								employeeStatusCode,ssn,leaveDate,insertQuery);
						
					} catch (Exception e) { 	
						e.printStackTrace();
						System.out.println("in peImportMethodsEmployeesAuto, method startimport, exception 'e' is:  " + e.toString());    					
					}  // end try...catch block to hold rs and update or insert

				}  // end while get the line from the file						



			} // end if demographic data file was read in fine.

			// br is null when the file never opened, and the empty catch ignores the resulting
			// exception.
			try { 
				br.close();
				br = null;
			} catch (Exception e) { 	
			} // end try/catch to close the bufferedreader
			
			
			// ok, fill in the contract table information from the pep dbase file.  
			updatecontractdataFromPEP();
			// The two contract updates run in this order after every import attempt, even when no
			// lines were read.
			updatecontractdataFromTeacherTxt();
			
		} catch (Exception e) { 
			e.printStackTrace();
			System.out.println("in peImportMethodsEmployeesAuto, method startimport, exception 'e' is:  " + e.toString());
		} // end try/catch

	} // end startimport	method	
	

} // end class peImportMethodsEmployeesAuto
