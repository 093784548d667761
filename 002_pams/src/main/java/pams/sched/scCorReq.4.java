package pams.sched;

import java.awt.Container;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.HashMap;
import java.util.Vector;
import javax.swing.JFrame;
import javax.swing.JRadioButton;
import pams.misc.DataLink;
import pams.misc.DisplayMessage;
import pams.misc.showDialog;

public class scCorReq extends JFrame implements Runnable  {

	// the db link to be used throughout this class
	private DataLink dlink;
	
	JRadioButton incAltCrRB;

	// index of the currently selected student in the student listing
	int selrowI;

	showDialog myDialog;

	Container thisPane;
	
	// this fetches a list of all homeroom teachers for a passed year, district, and school
	Vector getHroomteas(String yrS, String distFS, String schFS)  {
		
		// The vector always starts with "" and "ALL", so every return path, including the error
		// paths, gives the caller at least those two choices.
		Vector returnV = new Vector(2, 1);
		
		// add the initial blank and ALL values to the vector
		returnV.addElement("");
		returnV.addElement("ALL");
		
		try {
				
			// A null year, district or school becomes "" and is trimmed, so the query binds only
			// non-null strings.
			if (yrS == null)  { yrS = ""; }
			yrS = yrS.trim();
			
			if (distFS == null)  { distFS = ""; }
			distFS = distFS.trim();	

			if (schFS == null)  { schFS = ""; }
			schFS = schFS.trim();	

			// now, fetch the homeroom teacher info and build the string vector of all homeroom teas
			String queryS = "";

			// distinct plus order by gives each homeroom once, in sorted order, after the two
			// fixed entries.
			queryS = "SELECT distinct sthomeroom from stu0001 " + 
									"where styear = ? " + 
									"and stdistrict = ? " + 
									"and stschool = ? " + 
									"order by sthomeroom" ;
								
			queryS = queryS.trim();
			
			PreparedStatement ps = null;			
			ResultSet hroomRS = null;	
			
			try {	
								
				ps = dlink.prepareStatement(queryS, false);
				ps.setString(1, yrS);
				ps.setString(2, distFS);
				ps.setString(3, schFS);

				System.out.println("query to fetch homeroom teachers, ps.queryS is:  " + ps.toString());

				hroomRS = ps.executeQuery();

				if (hroomRS == null)  {
					myDialog = new showDialog(this.getContentPane(), "No homeroom teachers were found for:\n\n" + 
																"Year:  " + yrS + "\n" + 
																"District:  " + distFS + "\n" + 
																"School:  " + schFS,
																true);
					
					return returnV;  
				}  else  {
					if (hroomRS.first())  {
						try  {
							
							do {

								String hteaS = hroomRS.getString("sthomeroom");
																							
								if (hteaS == null)  { hteaS = ""; }
								hteaS = hteaS.trim();
								
								// Blank homerooms are dropped, so no second "" entry follows the
								// leading blank.
								if (!hteaS.equals(""))  {
									returnV.addElement(hteaS);
								}

							}  while (hroomRS.next());
							
							return returnV;
							
						}  catch (Exception populatehteasvex)  {
							System.out.println("exception 'populatehteasvex' is:  " + populatehteasvex.toString());
							System.out.println("was trying to insert homeroom teas found into vector returnV");
							return returnV;
						}					
					}  else  {
						myDialog = new showDialog(this.getContentPane(), "No homeroom teachers were found for:\n\n" + 
								"Year:  " + yrS + "\n" + 
								"District:  " + distFS + "\n" + 
								"School:  " + schFS,
								true);

						return returnV;
					}
				}						
				
			}  catch (Exception gethteaEx)  {					

				myDialog = new showDialog(thisPane, "Unable to fetch homeroom teachers from student master.\n\n" + 
													"Contact your system administrator !!!\n\n" + 
													"ERROR:\n\n" + gethteaEx.toString(),
													true);

				System.out.println("exception gethteaEx is: " + gethteaEx.toString());
				System.out.println("queryS was: " + queryS);
				
				// hroomRS may still be null here if the failure came before executeQuery. The
				// resulting exception is caught and returnV is returned either way.
				try {
					hroomRS.close();
					hroomRS = null;
					return returnV;
				}  catch (Exception closecalrs)  {
					return returnV;
				}			
			}				
		}  catch (Exception buildhteasvectorex)  {			
			System.out.println("exception buildhteasvectorex is:  " + buildhteasvectorex);

			myDialog = new showDialog(thisPane, "Problem found while selecting homeroom teachers.\n\n" + 
					"ERROR:\n\n" + buildhteasvectorex.toString(),
					true);
			
			return returnV;
		}
	}
	
	// creates a vector of printable student ids and names off of the passed result set
	// returns the new vector
	Vector createstusvector(ResultSet prtstusRS, boolean hroomBool, String currsidnoS)  {
		
		// On every failure path this vector is replaced by an empty one, so the caller gets either
		// the full listing or nothing.
		Vector mystusV = new Vector(1, 1);

    	DisplayMessage dm = new DisplayMessage("Creating student listing, please wait...");
    	dm.setVisible(true);
    	
    	try {
			
			int currcntrI = 0;
			
			// selrowI is reset to 0 and stays 0 unless a row's id matches currsidnoS, so the first
			// row is selected by default.
			selrowI = 0;
			
			if (currsidnoS == null)  { currsidnoS = ""; }
			currsidnoS = currsidnoS.trim();  
			
			if (prtstusRS != null)   {
				
				try  {
				
					if (prtstusRS.first())  {
						
						try  {
							
							do {

								String sidS = prtstusRS.getString("stsidno");
								if (sidS == null)  { sidS = ""; }
								sidS = sidS.trim();
								
								String lnameS = prtstusRS.getString("stlname");
								if (lnameS == null)  { lnameS = ""; }
								lnameS = lnameS.trim();
								
								String fnameS = prtstusRS.getString("stfname");
								if (fnameS == null)  { fnameS = ""; }
								fnameS = fnameS.trim();
								
								String midnameS = prtstusRS.getString("stmidname");
								if (midnameS == null)  { midnameS = ""; }
								midnameS = midnameS.trim();
								
								// trim() removes the trailing space left when there is no middle
								// name, e.g. "Smith, John".
								String fullnameS = lnameS + ", " + fnameS + " " + midnameS;
								fullnameS = fullnameS.trim();								

								String hroomS = prtstusRS.getString("sthomeroom");
								if (hroomS == null)  { hroomS = ""; }
								hroomS = hroomS.trim();
								
								if (!hroomBool)  {
									mystusV.addElement(sidS + " " + fullnameS);					
								}  else  {
									// With hroomBool set, each entry becomes "id name **
									// homeroom". Without it, the entry is just "id name".
									mystusV.addElement(sidS + " " + fullnameS + " ** " + hroomS);
								}
								
								currcntrI = mystusV.size();
								
								// selrowI is the 0-based position of the matching student. If the
								// id appears more than once, the last match wins.
								if (currsidnoS.equals(sidS))  {
									selrowI = currcntrI - 1;
								}
								
							}  while (prtstusRS.next());																			
							
						}  catch (Exception insstuex)  {
							System.out.println("exception insstuex is:  " + insstuex);
							mystusV = new Vector(1, 1);
						}
					}  else  {
						myDialog = new showDialog(thisPane, "FIRST - No students found to populate the boxes",
								true);	
						mystusV = new Vector(1, 1);
					}
				} catch (Exception buildstusvecex)  {	
					System.out.println("in print action, exception buildstusvecex is:  " + buildstusvecex);		
					myDialog = new showDialog(thisPane, "No students found to populate the boxes.\n\n" + 
														"ERROR:\n\n" + buildstusvecex.toString(),
														true);
					mystusV = new Vector(1, 1);
				}
				
			}  else  {
				myDialog = new showDialog(thisPane, "No students were found to populate the boxes",
						true);
				mystusV = new Vector(1, 1);		
			}			
		}  catch (Exception creatprtvector)  {
			System.out.println("in createstusvector, exception creatprtvector is:  " + creatprtvector);		
			myDialog = new showDialog(thisPane, "Problem creating list of students to print.\n\n" + 
												"ERROR:\n\n" + creatprtvector.toString(),
												true);
			mystusV = new Vector(1, 1);	
		}
		
    	// The wait message is always hidden and disposed, whatever happened above. Errors while
    	// closing it are ignored.
    	try {
			dm.setVisible(false);  
			dm.dispose();
			dm = null;			
		}  catch (Exception closedm)  {
			
		}		
		
		return mystusV;
	}
	
	// adds up course credits by year and puts them in a format vector
	// first column is year, 2nd column is credits
	// if users choose to NOT include alternate course credits,
	// then any course/grade found in the year's alternates vector
	// is skipped so that its credits are not counted
	//
	// only those years contained in allowedyearsV are considered
	// in the compiling of credits
	Vector addtotalcredits(ResultSet myschedsRS, HashMap inalternatesHM,
										Vector allowedyearsV, HashMap coursesHM) {
		Vector creditsV = new Vector(1, 1);
		
		try {
			String lastYrS = "";
			String creditS = "";
			boolean firstBool = true;
			
			// keeps track of accumulating total for same year
			// last is just for the last year
			float lastcoCreditF = 0;
			float coCreditF = 0;
			
			// stores a single credit for a single course
			float savecoCreditF = 0;
			
			// keeps track of the number of courses taken in the same year
			// so that when a new year is hit, we know that we are starting
			// a new count
			int curryrcntrI = 0;

			// The loop reads the current row before calling next(), so the caller must pass a
			// result set already positioned on its first row. Rows must also arrive grouped by
			// year: only the previous row's year is checked, so a year that shows up again after
			// another year gets a second entry instead of adding to the first.
			do  {
				String yrS = myschedsRS.getString("scyear");
				if (yrS == null)  { yrS = ""; }
				yrS = yrS.trim();					
				
				if (!yrS.equals(""))  {
					
					try  {
						
						// If allowedyearsV is null, contains() throws and the catch below lets the
						// row through, so a null list counts every year. A skipped row goes
						// straight to next() without reaching the lastYrS update at the bottom, so
						// the next row is compared with the last year that was kept.
						if (allowedyearsV.contains(yrS))  {}
						else  {  continue;  }
						
					}  catch (Exception testallowyr)  {
						
					}

					String courseS = myschedsRS.getString("sccor");
					if (courseS == null)  { courseS = ""; }
					courseS = courseS.trim();	
					
					if (!courseS.equals(""))  {
						
						String sectionS = myschedsRS.getString("scsec");
						if (sectionS == null)  { sectionS = ""; }
						sectionS = sectionS.trim();	
						
						String gradeS = myschedsRS.getString("scgrade");
						if (gradeS == null)  { gradeS = ""; }
						gradeS = gradeS.trim();	
						
						String halfYrS = myschedsRS.getString("schalfyear");
						if (halfYrS == null)  { halfYrS = ""; }
						halfYrS = halfYrS.trim();										
						
						// if we have got to here, a course fetch was successful
						// however, before we go on to actually add it, see if credits
						// for alternate courses are supposed to be included or not
						if (!incAltCrRB.isSelected())  {
							
							// take course number and grade to see if it is an alternate
							String altkeyS = courseS + "$$$" + gradeS;
							altkeyS = altkeyS.trim();
								
							// get the vector of all alternates
							// for the passed year
							Vector altV = (Vector) inalternatesHM.get(yrS);
							
							// A year with no entry in the map has no alternates, so every course
							// in it is counted.
							if (altV == null)  {  altV = new Vector(1, 1);  }
							
							// if the alternate course/grade is in the vector of 
							// like possible alternates, then continue to the
							// next course in the list so that this alternate
							// is NOT added to totals
							try  {
								
								if (altV != null && altV.size() > 0)  {
								
									// if the vector DOES contain the altkeyS
									// meaning it IS an alternate, then continue
									// to the NEXT course so that this course
									// is NOT double counted for course credits
									if (altV.contains(altkeyS)) { continue; }
									
								}  
							}  catch (Exception testalternate)  {
								testalternate.printStackTrace();
								System.out.println("exception 'testalternate' is:  " + testalternate.toString());
							}
						}						
						
						coCreditF = 0;
						creditS = "0.00";
						
						// now, fetch the credits for the course
						// sending it the same course, section, and year
						try  {										

							String schS = myschedsRS.getString("scschool");
							if (schS == null)  { schS = ""; }
							schS = schS.trim();	

							// Any failure here counts the course as 0 credits instead of stopping
							// the whole total.
							coCreditF = computecrscreditfloatval(courseS, gradeS, sectionS, halfYrS, false, coursesHM, schS);
							
						}  catch (Exception chkconvcrfltex)  {
							
							System.out.println("in method 'addtotalcredits', exception chkconvcrfltex is:  " + chkconvcrfltex.toString());
							chkconvcrfltex.printStackTrace();							
							
							coCreditF = 0;
							creditS = "0.00";
						}			
						
						savecoCreditF = coCreditF;
										
						// now, add it to existing total for the same year
						// or create a new entry for year and course credit
						Vector colsV = new Vector(1, 1);
						
						if (!firstBool)  {
							
							// if we are on the same year as the previous time around in the
							// loop, then accumulte course credits
							if (yrS.equals(lastYrS))  {
								
								curryrcntrI++;

								// the year number is really in the first field of the
								// column vector in each column

								// now, retrive the matching yr info so that we can
								// increment the total credits for the year
								int tmprowI = 0;
								
								// The search walks every row but stops at the first one whose year
								// matches. If no row matches, the course credit is not added
								// anywhere.
								while(tmprowI < creditsV.size())  {

									// replace the existing column with a column that has an updated credit
									colsV = new Vector(1, 1);
									colsV = (Vector) creditsV.elementAt(tmprowI);

									String tmpyrS = colsV.elementAt(0).toString();
									if (tmpyrS == null)  { tmpyrS = ""; }
									tmpyrS = tmpyrS.trim();	

									String tmpcrS = colsV.elementAt(1).toString();
									if (tmpcrS == null)  { tmpcrS = ""; }
									tmpcrS = tmpcrS.trim();	
									// The stored credit string always comes from Float.toString or
									// the "0.00" fallback, so it parses back to a float.
									float tmpcrF = Float.parseFloat(tmpcrS);

									if (!tmpyrS.equals(""))  {
										if (tmpyrS.equals(yrS))  {

											// increment the year's total number of credits
											coCreditF = coCreditF + tmpcrF;

											// turn it into a string
											try  {
												creditS = Float.toString(coCreditF);
											}  catch (Exception convfltex1)  {
												System.out.println("exception convfltex1 is:  " + convfltex1);
												creditS = "";
											}
											if (creditS == null)  { creditS = ""; }
											creditS = creditS.trim();
											if (creditS.equals(""))  { creditS = "0.00"; }	

											// make a new column with the new total credit for the year
											colsV = new Vector(1, 1);
											colsV.addElement(yrS);
											colsV.addElement(creditS);

											// place the updated column back into the vector at the same row
											creditsV.setElementAt(colsV, tmprowI);												

											// stop searching for a match
											break;

										}
									}
									tmprowI++;

								}
							}  else  {

								// otherwise, reset the course counter to one
								curryrcntrI = 1;

								// turn it into a string
								try  {
									creditS = Float.toString(coCreditF);
								}  catch (Exception convfltex2)  {
									System.out.println("exception convfltex2 is:  " + convfltex2);
									creditS = "";
								}
								if (creditS == null)  { creditS = ""; }
								creditS = creditS.trim();
								if (creditS.equals(""))  { creditS = "0.00"; }	

								colsV.addElement(yrS);
								colsV.addElement(creditS);
								creditsV.addElement(colsV);
							}								

						}  else  {							

							// now, is no longer the first iteration -- next time around it will be the second record
							firstBool = false;

							// since we are on the first' course found in this totals computation,
							// increment the total number of courses taken for this year
							curryrcntrI++;

							// turn it into a string
							try  {
								creditS = Float.toString(coCreditF);
							}  catch (Exception convfltex1)  {
								System.out.println("exception convfltex1 is:  " + convfltex1);
								creditS = "";
							}
							if (creditS == null)  { creditS = ""; }
							creditS = creditS.trim();
							if (creditS.equals(""))  { creditS = "0.00"; }	

							colsV.addElement(yrS);
							colsV.addElement(creditS);
							creditsV.addElement(colsV);
						}								

					}  
				}

				// This runs for rows with a blank year or a blank course as well, so such a row
				// still becomes the previous year for the next row.
				lastYrS = yrS;
				lastcoCreditF = savecoCreditF;

			}  while (myschedsRS.next());										
						

		}  catch (Exception compttlcredex)  {
			// On an error, the totals built up so far are returned instead of an empty vector.
			System.out.println("in 'addtotalcredits()', exception compttlcredex is:  " + compttlcredex);
		}
		
		return creditsV;
	}

}
