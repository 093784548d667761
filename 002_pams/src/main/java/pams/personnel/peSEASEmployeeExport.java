package pams.personnel;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.Vector;

public class peSEASEmployeeExport {

	private Connection coConnection = null;
	private Statement coStmt = null;
	private Vector myTableVector;
	private Vector myTableTitleVector;

	/**
	 *  Constructor
	 *
	 *@param  databaseName           Database Name
	 *@param  schoolYr              School Year
	 *@param  district               District
	 *@param  school                 School
	 *@param  employeeFilePath     File Path of Employee Export File
	 *@param  employeeTitleFilePath File Path of Employee Title Export File
	 */
	public peSEASEmployeeExport(String databaseName,
			                    String schoolYr,
			                    String district,
			                    String school,
			                    String employeeFilePath,
			                    String employeeTitleFilePath) {
		jbInit(databaseName,
				schoolYr,
				district,
				school,
				employeeFilePath,
				employeeTitleFilePath);
	}

	/**
	 *  Constructor
	 *
	 *@param  databaseName           Database Name
	 *@param  schoolYr              School Year
	 *@param  district               District
	 *@param  school                 School
	 * @param  employeeTitleFilePath File path of Employee Title Export File
	 */
	public peSEASEmployeeExport(String databaseName,
			                    String schoolYr,
			                    String district,
			                    String school,
			                    String employeeTitleFilePath) {
		// The empty employee path makes saveSEASEmployeeExportFile skip that file, so only the
		// title file is written.
		jbInit(databaseName,
				schoolYr,
				district,
				school,
				"",
				employeeTitleFilePath);
	}

	/**
	 *  Entry point
	 *
	 *@param  arguments Takes 5 or 6 arguments.  The first parameter is the database name.  The
	 * second parameter is the school year.  The third parameter is the district number.  The fourth
	 * parameter is the school number.  With 6 arguments the fifth parameter is the path where the
	 * employee export file is to be saved and the sixth parameter is the path where the employee
	 * title export file is to be saved.  With 5 arguments the fifth parameter is the path where the
	 * employee title export file is to be saved.
	 */
	public static void main(String arguments[]) {
		// Five arguments skip the employee file, six write both files, and any other count only
		// prints the usage text below.
		if (arguments.length == 5) {
			new peSEASEmployeeExport(arguments[0],
					arguments[1],
					arguments[2],
					arguments[3],
					arguments[4]);
		} else if (arguments.length == 6) {
			new peSEASEmployeeExport(arguments[0],
					arguments[1],
					arguments[2],
					arguments[3],
					arguments[4],
					arguments[5]);
		} else {
			System.out.println("Parameters are as follows: <Database Name> <School Year (i.e. 2005)> <District> <School> <SEAS Employee File Path> <SEAS Employee Title File Path> OR <Database Name> <School Year (i.e. 2005)> <District> <School> <SEAS Employee Title File Path>, in main() in peSEASEmployeeExport");
		}
	}

	/**
	 *  Connects to the database, builds the export data and saves the export files
	 *
	 *@param  databaseName           Database Name
	 *@param  schoolYr              School Year
	 *@param  district               District Number
	 *@param  school                 School Number
	 *@param  employeeFilePath     File Path of Employee Export File, optional
	 *@param  employeeTitleFilePath File Path of Employee Title Export File
	 */
	private void jbInit(String databaseName,
			            String schoolYr,
			            String district,
			            String school,
			            String employeeFilePath,
			            String employeeTitleFilePath) {
		System.out.println("I am running in peSEASEmployeeExport.java,  " + getVersion());
		getConnection(databaseName);
		// When no connection could be made, no query runs and neither export file is created or
		// overwritten.
		if (coConnection != null) {
			// initialize parameter variables
			district = (district == null ? "" : district.trim());
			// School year and school are upper-cased here; blank or null values become "ALL",
			// which means no filter in the queries.
			schoolYr = (schoolYr == null ? "ALL" : schoolYr.toUpperCase().trim());
			if (schoolYr.equals("")) {
				schoolYr = "ALL";
			}
			school = (school == null ? "ALL" : school.toUpperCase().trim());
			if (school.equals("")) {
				school = "ALL";
			}
			employeeFilePath = (employeeFilePath == null ? "" : employeeFilePath.trim());
			employeeTitleFilePath = (employeeTitleFilePath == null ? "" : employeeTitleFilePath.trim());
			createTableVector(schoolYr,
					district,
					school);
			saveSEASEmployeeExportFile(employeeFilePath);
			saveSEASEmployeeTitleExportFile(employeeTitleFilePath);
		}
		System.out.println("Exiting program:  peSEASEmployeeExport.java,  " + getVersion());
	}

	/**
	 *  Used to get version of program plus the date.
	 *
	 *@return    The version value
	 */
	private String getVersion() {
		return "Version: 07.27.2006 2:34 P.M.   peSEASEmployeeExport.java";
	}

	/**
	 *  Establishes connection and SQL Statement object
	 *
	 *@param  databaseName Database Name
	 */
	private void getConnection(String databaseName) {
		// A null or blank name makes no connection attempt, leaving coConnection null so jbInit
		// does nothing further.
		databaseName = (databaseName == null ? "" : databaseName.trim());
		if (!databaseName.equals("")) {
			try {
				Class.forName("org.postgresql.Driver");
				String sourceURL = "jdbc:postgresql://localhost/" + databaseName;
				String userName = "postgres";
				String password = "DB_PASSWORD";
				// Create Connection
				coConnection = DriverManager.getConnection(sourceURL, userName, password);
				// Create Statement Object
				coStmt = coConnection.createStatement();
			} catch (ClassNotFoundException cnfe) {
				System.out.println("An error occurred while establishing connection, Class Not Found, in getConnection() in peSEASEmployeeExport!");
				cnfe.printStackTrace();
			} catch (Exception ex) {
				System.out.println("An error occurred while establishing connection, in getConnection() in peSEASEmployeeExport!");
				ex.printStackTrace();
			}
		}
	}

	/**
	 *  Executes the given query with its parameter values bound in order
	 *
	 *@param  sql    SQL Query with '?' placeholders
	 *@param  params Parameter values
	 *@return        The query result
	 */
	private ResultSet executeQuery(String sql, Vector params) throws SQLException {
		PreparedStatement ps = coConnection.prepareStatement(sql, ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
		for (int i = 0; i < params.size(); i++) {
			// Types.OTHER lets the server settle each parameter's type, so the string values bind
			// against columns of any type. Parameters are bound in the order they were added, and
			// that order must match the '?' positions in the SQL.
			ps.setObject(i + 1, params.elementAt(i), Types.OTHER);
		}
		return ps.executeQuery();
	}

	/**
	 *  Builds the employee row vector and the employee title vector
	 *
	 *@param  schoolYr    School Year
	 *@param  district    District
	 *@param  school      School
	 */
	private void createTableVector(String schoolYr,
			                       String district,
			                       String school) {
		// Initialize parameter variables
		myTableVector = new Vector(1, 1);
		myTableTitleVector = new Vector(1, 1);
		// The values are normalized again here because this method does not rely on its caller. A
		// blank district means nothing is queried, both vectors stay empty, and the save methods
		// then write empty files.
		district = (district == null ? "" : district.trim());
		schoolYr = (schoolYr == null ? "ALL" : schoolYr.trim());
		if (schoolYr.equals("")) {
			schoolYr = "ALL";
		}
		school = (school == null ? "ALL" : school.trim());
		if (school.equals("")) {
			school = "ALL";
		}
		if (!district.equals("")) {
			// The parenthesis opened here is closed in one of the two branches below, depending on
			// whether the pesitpos subquery is appended.
			String SQL = "select * from personalinfo where (pedistrict = ?";
			Vector params = new Vector(1, 1);
			params.add(district);
			boolean addSiteQuery = false;
			String objfuncSQL = "recnum in (select distinct ref from pesitpos where ";
			if (!schoolYr.equals("ALL")) {
				addSiteQuery = true;
				if (!school.equals("ALL")) {
					objfuncSQL += "schoolyr = ?" + " and site = ?";
					params.add(schoolYr);
					// Sites are stored as district followed by school, e.g. district "12" and
					// school "034" match site "12034".
					params.add(district + school);
				} else {
					objfuncSQL += "schoolyr = ?";
					params.add(schoolYr);
				}
			} else {
				if (!school.equals("ALL")) {
					addSiteQuery = true;
					objfuncSQL += "site = ?";
					params.add(district + school);
				}
			}
			objfuncSQL += ")";
			if (addSiteQuery) {
				SQL += ") and " + objfuncSQL + " order by pelastName, pefirstName, pemiddleName";
			} else {
				SQL += ") order by pelastName, pefirstName, pemiddleName";
			}
			System.out.println("SQL Query in createTableVector() in peSEASEmployeeExport: " + SQL);
			ResultSet rs = null;
			try {
				rs = executeQuery(SQL, params);
				// Moving to the last row gives the row count for the log message. beforeFirst then
				// rewinds the cursor so the loop reads every row.
				if (rs.last()) {
					int rowCount = rs.getRow();
					System.out.println("Found " + rowCount + " Matching Records, in createTableVector() in peSEASEmployeeExport!");
					rs.beforeFirst();
					while (rs.next()) {
						Vector rowV = new Vector(1, 1);
						String lastName = pePersonnelFunctions.getValue(rs, "pelastName");
						String ssn = pePersonnelFunctions.getValue(rs, "pessn");
						String hrRecnum = pePersonnelFunctions.getValue(rs, "recnum");
						// The title is the employee's lowest obj code under the same year and site
						// filters, mapped to a description.
						String myTitle = getEmployeeTitle(hrRecnum,
								schoolYr,
								district,
								school);
						// The title list holds each distinct title once, in the order it is first
						// seen.
						if (!myTableTitleVector.contains(myTitle)) {
							myTableTitleVector.add(myTitle);
						}
						// Row layout: 0 title, 1 blank, 2 first, 3 middle, 4 last name, 5 to 8
						// street, city, state and zip, 9 home phone, 10 work phone, 11 ssn, 12
						// email, 13 job classification, then one or more sites, then three
						// trailing fields. saveSEASEmployeeExportFile depends on these positions.
						rowV.addElement(myTitle);
						rowV.addElement("");
						rowV.addElement(pePersonnelFunctions.getValue(rs, "pefirstName"));
						rowV.addElement(pePersonnelFunctions.getValue(rs, "pemiddleName"));
						rowV.addElement(lastName);
						// home address
						int index = pePersonnelFunctions.getDatabaseVariableIndex(rs,
								"03",
								"peaddressType",
								1,
								9);
						if (index == -1) {
							index = pePersonnelFunctions.getDatabaseVariableIndex(rs,
									"01",
									"peaddressType",
									1,
									9);
							if (index == -1) {
								index = pePersonnelFunctions.getDatabaseVariableIndex(rs,
										"02",
										"peaddressType",
										1,
										9);
								if (index == -1) {
									index = pePersonnelFunctions.getDatabaseVariableIndex(rs,
											"99",
											"peaddressType",
											1,
											9);
								}
							}
						}
						// With no matching address, four blanks keep the column positions fixed.
						if (index != -1) {
							rowV.addElement(pePersonnelFunctions.getValue(rs, "pestreet" + index));
							rowV.addElement(pePersonnelFunctions.getValue(rs, "pecity" + index));
							rowV.addElement(pePersonnelFunctions.getValue(rs, "pestateCode" + index));
							rowV.addElement(pePersonnelFunctions.getValue(rs, "pezipCode" + index));
						} else {
							rowV.addElement("");
							rowV.addElement("");
							rowV.addElement("");
							rowV.addElement("");
						}
						// home phone no.	
						index = pePersonnelFunctions.getDatabaseVariableIndex(rs,
								"06",
								"pecommunicationNoType",
								1,
								9);
						if (index == -1) {
							index = pePersonnelFunctions.getDatabaseVariableIndex(rs,
									"12",
									"pecommunicationNoType",
									1,
									9);
							if (index == -1) {
								index = pePersonnelFunctions.getDatabaseVariableIndex(rs,
										"07",
										"pecommunicationNoType",
										1,
										9);
								if (index == -1) {
									index = pePersonnelFunctions.getDatabaseVariableIndex(rs,
											"11",
											"pecommunicationNoType",
											1,
											9);
									if (index == -1) {
										index = pePersonnelFunctions.getDatabaseVariableIndex(rs,
												"10",
												"pecommunicationNoType",
												1,
												9);
										if (index == -1) {
											index = pePersonnelFunctions.getDatabaseVariableIndex(rs,
													"01",
													"pecommunicationNoType",
													1,
													9);
											if (index == -1) {
												index = pePersonnelFunctions.getDatabaseVariableIndex(rs,
														"09",
														"pecommunicationNoType",
														1,
														9);
											}
										}
									}
								}
							}
						}
						if (index != -1) {
							rowV.addElement(pePersonnelFunctions.getValue(rs, "pecommunicationNo" + index));
						} else {
							rowV.addElement("");
						}
						// work phone no.
						index = pePersonnelFunctions.getDatabaseVariableIndex(rs,
								"18",
								"pecommunicationNoType",
								1,
								9);
						if (index == -1) {
							index = pePersonnelFunctions.getDatabaseVariableIndex(rs,
									"16",
									"pecommunicationNoType",
									1,
									9);
							if (index == -1) {
								index = pePersonnelFunctions.getDatabaseVariableIndex(rs,
										"17",
										"pecommunicationNoType",
										1,
										9);
							}
						}
						if (index != -1) {
							rowV.addElement(pePersonnelFunctions.getValue(rs, "pecommunicationNo" + index));
						} else {
							rowV.addElement("");
						}
						rowV.addElement(ssn);
						// email address
						index = pePersonnelFunctions.getDatabaseVariableIndex(rs,
								"02",
								"peemailType",
								1,
								4);
						if (index == -1) {
							index = pePersonnelFunctions.getDatabaseVariableIndex(rs,
									"01",
									"peemailType",
									1,
									4);
							if (index == -1) {
								index = pePersonnelFunctions.getDatabaseVariableIndex(rs,
										"99",
										"peemailType",
										1,
										4);
							}
						}
						if (index != -1) {
							rowV.addElement(pePersonnelFunctions.getValue(rs, "peemail" + index));
						} else {
							rowV.addElement("");
						}
						// job classification
						rowV.addElement("");
						Vector siteVector = getEmployeeSites(hrRecnum,
								schoolYr,
								district,
								school);
						// An employee with no sites still gets one blank site element, so every
						// row has at least 18 elements.
						if (siteVector.size() != 0) {
							for (int i = 0; i < siteVector.size(); i++) {
								rowV.addElement(siteVector.elementAt(i).toString());
							}
						} else {
							rowV.addElement("");
						}
						// An ssn shorter than 5 or 3 characters contributes an empty part
						// instead. For a last name "SMITH" and ssn "123456789", this
						// adds "SMITH6789" and "456789".
						rowV.addElement(lastName + ssn.substring(Math.min(5, ssn.length())));
						rowV.addElement(ssn.substring(Math.min(3, ssn.length())));
						rowV.addElement("");
						myTableVector.addElement(rowV);
					}
				} else {
					System.out.println("Found 0 Matching Records, in createTableVector() in peSEASEmployeeExport!");
				}
			} catch (Exception ex) {
				System.out.println("An error occurred while executing SQL Query, in createTableVector() in peSEASEmployeeExport!");
				ex.printStackTrace();
			}
			// The result set is closed whether or not the loop finished.
			pePersonnelFunctions.closeResultSet(rs);
		} else {
			System.out.println("'" + district + "' is an invalid District Number! Please enter a valid District Number, in createTableVector() in peSEASEmployeeExport!");
		}
	}

	/**
	 *  Retrieves employee's 'Job Classification' code, so that the code can be
	 * converted to its description
	 *
	 *@param  ref      HR Record for specific Employee
	 *@param  schoolYr School Year
	 *@param  district District Number
	 *@param  school   School Number
	 *@return          A description for the employee's position
	 */
	private String getEmployeeTitle(String ref,
			                        String schoolYr,
			                        String district,
			                        String school) {
		// initialize parameter variables
		ref = (ref == null ? "" : ref.trim());
		district = (district == null ? "" : district.trim());
		schoolYr = (schoolYr == null ? "ALL" : schoolYr.trim());
		if (schoolYr.equals("")) {
			schoolYr = "ALL";
		}
		school = (school == null ? "ALL" : school.trim());
		if (school.equals("")) {
			school = "ALL";
		}
		String title = "";
		if (!ref.equals("")) {
			String sql;
			Vector params = new Vector(1, 1);
			params.add(ref);
			if (!schoolYr.equals("ALL")) {
				params.add(schoolYr);
				// The site filter is applied only when both a school and a district are given,
				// since site is district plus school.
				if (!school.equals("ALL") && !district.equals("")) {
					sql = "select distinct obj from pesitpos where ref = ? and schoolyr = ? and site = ? order by obj";
					params.add(district + school);
				} else {
					sql = "select distinct obj from pesitpos where ref = ? and schoolyr = ? order by obj";
				}
			} else {
				if (!school.equals("ALL") && !district.equals("")) {
					sql = "select distinct obj from pesitpos where ref = ? and site = ? order by obj";
					params.add(district + school);
				} else {
					sql = "select distinct obj from pesitpos where ref = ? order by obj";
				}
			}
			ResultSet rs = null;
			try {
				rs = executeQuery(sql, params);
				// Because of "order by obj", only the lowest code is used when an employee holds
				// several positions in scope.
				if (rs.first()) {
					title = pePersonnelFunctions.getValue(rs, "obj");
				} else {
					System.out.println("Found 0 Matching Records, in getEmployeeTitle() in peSEASEmployeeExport!");
				}
			} catch (Exception ex) {
				System.out.println("An error occurred while executing SQL Query, in getEmployeeTitle() in peSEASEmployeeExport!");
				ex.printStackTrace();
			}
			pePersonnelFunctions.closeResultSet(rs);
			// Codes that are not listed below are returned unchanged, and an empty string is
			// returned when no row matched.
			if (title.equals("111")) {
				title = "ADMINISTRATOR";
			} else if (title.equals("112")) {
				title = "TEACHER";
			} else if (title.equals("113")) {
				title = "COUNSELOR";
			} else if (title.equals("114")) {
				title = "SECRETARY";
			} else if (title.equals("115")) {
				title = "AIDE";
			} else if (title.equals("116")) {
				title = "SERVICE WORKER";
			} else if (title.equals("117")) {
				title = "SKILLED CRAFT";
			} else if (title.equals("118")) {
				title = "DEGREED PROFESSIONAL";
			} else if (title.equals("119") || title.equals("999")) {
				title = "OTHER";
			} else if (title.equals("123")) {
				title = "SUBSTITUTE";
			}
		}
		return title;
	}

	/**
	 *  Retrieves all sites for a specific employee.
	 *
	 *@param  ref  Employee's ref (HR Record)
	 *@param  schoolYr School Year
	 *@param  district  District Number
	 *@param  school   School Number
	 *@return      Vector containing all sites which an employee has been assigned
	 */
	private Vector getEmployeeSites(String ref,
			                        String schoolYr,
			                        String district,
			                        String school) {
		// initialize parameter variables
		ref = (ref == null ? "" : ref.trim());
		district = (district == null ? "" : district.trim());
		schoolYr = (schoolYr == null ? "ALL" : schoolYr.trim());
		if (schoolYr.equals("")) {
			schoolYr = "ALL";
		}
		school = (school == null ? "ALL" : school.trim());
		if (school.equals("")) {
			school = "ALL";
		}
		Vector siteV = new Vector(1, 1);
		// if there is no HR Record, then add the given site, using '***' for a missing district or school
		if (ref.equals("")) {
			if (district.equals("")) {
				district = "***";
			}
			if (school.equals("ALL")) {
				school = "***";
			}
			siteV.add(district + school);
		} else {
			// Order Site List according to siteFlag
			String SQL = "select distinct site, siteFlag from pesitpos where ref = ? ";
			Vector params = new Vector(1, 1);
			params.add(ref);
			if (!schoolYr.equals("ALL")) {
				// The "and" clause relies on the trailing space left in the base query.
				SQL += "and schoolyr = ? order by siteFlag desc";
				params.add(schoolYr);
			} else {
				SQL += " order by siteFlag desc";
			}
			ResultSet rs = null;
			try {
				rs = executeQuery(SQL, params);
				if (rs.first()) {
					rs.beforeFirst();
					while (rs.next()) {
						// A site can come back once per siteFlag value, so duplicates are dropped
						// here. The first occurrence keeps its highest-siteFlag position.
						if (!siteV.contains(pePersonnelFunctions.getValue(rs, "site"))) {
							siteV.add(pePersonnelFunctions.getValue(rs, "site"));
						}
					}
				}
			} catch (Exception ex) {
				System.out.println("An error occurred while retrieving site code list for HR Record: '" + ref + "', in getEmployeeSites() in peSEASEmployeeExport!");
				ex.printStackTrace();
			}
			pePersonnelFunctions.closeResultSet(rs);
		}
		return siteV;
	}

	/**
	 *  Saves the employee Vector to the given text file.  Nothing is saved for an empty path.
	 *
	 */
	private void saveSEASEmployeeExportFile(String filePath) {
		// initialize parameter variables
		filePath = (filePath == null ? "" : filePath.trim());
		if (!filePath.equals("")) {
			try {
				// open file for overwriting (FileWriter's delete former file and create
				// a new file with the same name)
				FileWriter defaultFile = new FileWriter(filePath);
				// FileWriter has already created or emptied the file, so createNewFile only
				// returns false here.
				File defaultOutPut = new File(filePath);
				defaultOutPut.createNewFile();
				PrintWriter pw = new PrintWriter(defaultFile);
				for (int i = 0; i < myTableVector.size(); i++) {
					StringBuffer captureFile = new StringBuffer("");
					Vector tempVector = (Vector) myTableVector.elementAt(i);
					// Rows built by createTableVector always have at least 18 elements. A shorter
					// row would be written as an empty line.
					if (tempVector.size() >= 18) {
						captureFile.append(pePersonnelFunctions.truncateString(tempVector.elementAt(0).toString(), 50, " ", false, false));
						// Each field is cut to its column width. The widths depend on the element
						// positions set in createTableVector.
						captureFile.append("," + pePersonnelFunctions.truncateString(tempVector.elementAt(1).toString(), 1, " ", false, false));
						captureFile.append("," + pePersonnelFunctions.truncateString(tempVector.elementAt(2).toString(), 50, " ", false, false));
						captureFile.append("," + pePersonnelFunctions.truncateString(tempVector.elementAt(3).toString(), 50, " ", false, false));
						captureFile.append("," + pePersonnelFunctions.truncateString(tempVector.elementAt(4).toString(), 50, " ", false, false));
						captureFile.append("," + pePersonnelFunctions.truncateString(tempVector.elementAt(5).toString(), 50, " ", false, false));
						captureFile.append("," + pePersonnelFunctions.truncateString(tempVector.elementAt(6).toString(), 50, " ", false, false));
						captureFile.append("," + pePersonnelFunctions.truncateString(tempVector.elementAt(7).toString(), 2, " ", false, false));
						captureFile.append("," + pePersonnelFunctions.truncateString(tempVector.elementAt(8).toString(), 10, " ", false, false));
						captureFile.append("," + pePersonnelFunctions.truncateString(tempVector.elementAt(9).toString(), 50, " ", false, false));
						captureFile.append("," + pePersonnelFunctions.truncateString(tempVector.elementAt(10).toString(), 50, " ", false, false));
						captureFile.append("," + pePersonnelFunctions.truncateString(tempVector.elementAt(11).toString(), 15, " ", false, false));
						captureFile.append("," + pePersonnelFunctions.truncateString(tempVector.elementAt(12).toString(), 255, " ", false, false));
						captureFile.append("," + pePersonnelFunctions.truncateString(tempVector.elementAt(13).toString(), 1, " ", false, false));
						// Site Tokens
						captureFile.append("," + pePersonnelFunctions.truncateString(tempVector.elementAt(14).toString(), 6, " ", false, false));
						// add variable number of site tokens
						int j;
						// The first site is written above, so this loop writes the extra sites,
						// which number size minus 18. With 3 sites the size is 20, so j takes the
						// values 1 and 2 and finishes at 3.
						for (j = 1; j <= (tempVector.size() - 18); j++) {
							captureFile.append("," + pePersonnelFunctions.truncateString(tempVector.elementAt(14 + j).toString(), 6, " ", false, false));
						}
						// Adding 14 moves j to the first trailing field. With 3 sites, 3 + 14 =
						// 17, the element just after the last site. With one site the loop never
						// runs, so j = 1 + 14 = 15.
						j += 14;
						captureFile.append("," + pePersonnelFunctions.truncateString(tempVector.elementAt(j++).toString(), 54, " ", false, false));
						captureFile.append("," + pePersonnelFunctions.truncateString(tempVector.elementAt(j++).toString(), 6, " ", false, false));
						captureFile.append("," + pePersonnelFunctions.truncateString(tempVector.elementAt(j++).toString(), 1, " ", false, false));
					}
					// println adds the platform line separator after this "\r", so on a system
					// using "\n" each line ends in CRLF.
					pw.println(captureFile + "\r");
				}
				pw.flush();
				pw.close();
			} catch (FileNotFoundException fnfe) {
				System.out.println("An error occurred while saving Employee Export File, File Not Found, in saveSEASEmployeeExportFile() in peSEASEmployeeExport!");
				fnfe.printStackTrace();
			} catch (Exception ex) {
				System.out.println("An error occurred while saving Employee Export File, in saveSEASEmployeeExportFile() in peSEASEmployeeExport!");
				ex.printStackTrace();
			}
		}
	}

	/**
	 *  Saves the employee title Vector to the given text file.  Nothing is saved for an empty path.
	 *
	 */
	private void saveSEASEmployeeTitleExportFile(String filePath) {
		// initialize parameter variables
		filePath = (filePath == null ? "" : filePath.trim());
		if (!filePath.equals("")) {
			try {
				// open file for overwriting (FileWriter's delete former file and create
				// a new file with the same name)
				FileWriter defaultFile = new FileWriter(filePath);
				File defaultOutPut = new File(filePath);
				defaultOutPut.createNewFile();
				PrintWriter pw = new PrintWriter(defaultFile);
				for (int i = 0; i < myTableTitleVector.size(); i++) {
					// Title lines are trimmed after truncation, so padding is not written, unlike
					// the fields of the employee file.
					pw.println(pePersonnelFunctions.truncateString(myTableTitleVector.elementAt(i).toString(), 50, " ", false, false).trim() + "\r");
				}
				pw.flush();
				pw.close();
			} catch (FileNotFoundException fnfe) {
				System.out.println("An error occurred while saving Employee Title Export File, File Not Found, in saveSEASEmployeeTitleExportFile() in peSEASEmployeeExport!");
				fnfe.printStackTrace();
			} catch (Exception ex) {
				System.out.println("An error occurred while saving Employee Title Export File, in saveSEASEmployeeTitleExportFile() in peSEASEmployeeExport!");
				ex.printStackTrace();
			}
		}
	}
}
