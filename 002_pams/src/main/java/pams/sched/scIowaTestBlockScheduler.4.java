package pams.sched;

import PamsCoreLib.misc.PCLDataLink;
import java.awt.Container;
import java.awt.print.Printable;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Vector;
import javax.swing.JDialog;
import pams.misc.Functions;
import pams.misc.GetCurrYear;
import pams.misc.PAMSComboBox;
import pams.misc.showDialog;

/**
 * Builds student score tallies for a test-block schedule. The caprowV rows are indexed by the
 * column number that getstutblheadcolvect returns for a header name such as "RANGE", "TOT" or an
 * ethnic code plus gender.
 */
public class scIowaTestBlockScheduler implements Runnable, Printable{
	
	PCLDataLink dlink = null;
	
	boolean noscoresBool = false;
	boolean checkediowaBool = false;
	ResultSet iowaRS = null;
	
	String AutoDistrict = "";
	
	ResultSet mstusRS = null;
	
	Vector ofV = new Vector(1,1);
	Vector omV = new Vector(1,1);
	
	Vector capheadV = new Vector(1,1);
	Vector caprowV = new Vector(1,1);
	
	JDialog schedStatsDial = null;
	JDialog schedStatsDial2 = null;

	PAMSComboBox iowaYearC = null;
	
	Container parentPane = null;

	Vector stuAlphaVector = new Vector(1,1);//format is NAME,SIDNO,GRADE,HOMEROOM,SSN
	
	/**
	 * Walks mstusRS once, keeping only the first record of each run of equal stsidno values, so
	 * the result set must come ordered by student ID for duplicates to be skipped. It rebuilds
	 * stuAlphaVector and adds one tally per kept student. If the scores lookup reports no scores,
	 * it returns at once and resets checkediowaBool.
	 */
	private void storeTestStus(String inethnicS, String ingenderS,
			Vector inethV,Vector validethsV){
		
		try{
			
			//need to get the row that contains 'TOT' in the range column,
			//so the totals of that row can be increased along with each score row
			
			if(mstusRS != null &&
					mstusRS.first()){
				
				try{
					
					// Stays -1 when no row's RANGE cell reads "TOT". incrementstutotal then
					// updates only the score row and leaves the totals row alone.
					int rowtotI = -1;
					
					int ntotI = caprowV.size() - 1;
					
					// The search runs from the last row backwards, so if more than one row is
					// marked "TOT", the lowest one in the table wins.
					for(;ntotI > -1;--ntotI){
						
						Vector mtV = (Vector)caprowV.elementAt(ntotI);
						
						String totchkS = 
							mtV.elementAt(getstutblheadcolvect("RANGE")).toString();
						if(totchkS == null){
							totchkS = "";
						}
						totchkS = totchkS.trim();
						
						if(totchkS.equals("TOT")){
							rowtotI = ntotI;
							break;
						}
						
					}//end looking for the 'TOT' row in stu table
					
					String lastSidno = "";
					
					stuAlphaVector = new Vector(1,1);
					
					do{
						
						String Sidno = mstusRS.getString("stsidno");
						
						if(Sidno == null){
							Sidno = "";
						}
						Sidno = Sidno.trim();
						
						String ssnS = mstusRS.getString("stssn");
						
						if(ssnS == null){
							ssnS = "";
						}
						ssnS = ssnS.trim();
						
						// A student who appears on several consecutive records is counted once.
						// Only the first record's ethnic, gender and name fields are used.
						if(!lastSidno.equals(Sidno)){
							
							lastSidno = Sidno;
							
							//check eth and gender match
							String ethS = mstusRS.getString("stethnic");
							if(ethS == null){
								ethS = "";
							}
							ethS = ethS.trim();
							
							String gendS = mstusRS.getString("stgender");
							if(gendS == null){
								gendS = "";
							}
							
							gendS = gendS.trim();
							// Any gender other than F or M, after trimming and in either case, is
							// forced to "M" before matching. A blank gender therefore counts as
							// male.
							if(!gendS.toUpperCase().equals("F") &&
									!gendS.toUpperCase().equals("M")){
								System.out.println("student with ssn:  " + ssnS + " has an invalid gender code");
								System.out.println("defaulting to Male");
								gendS = "M";
							}
							
								String tlnameS = mstusRS.getString("stlname");
								if(tlnameS == null){
									tlnameS = "";
								}
								tlnameS = tlnameS.trim();
								
								String tfnameS = mstusRS.getString("stfname");
								if(tfnameS == null){
									tfnameS = "";
								}
								tfnameS = tfnameS.trim();
								
								String tmnameS = mstusRS.getString("stmidname");
								if(tmnameS == null){
									tmnameS = "";
								}
								tmnameS = tmnameS.trim();
								
								String tgdS = mstusRS.getString("stgrade");
								if(tgdS == null){
									tgdS = "";
								}
								tgdS = tgdS.trim();
								
								String throomS = mstusRS.getString("sthomeroom");
								if(throomS == null){
									throomS = "";
								}
								throomS = throomS.trim();
								
								String mssnS = mstusRS.getString("stssn");
								if(mssnS == null){
									mssnS = "";
								}
								mssnS = mssnS.trim();
								
								Vector tcolsV = new Vector(1,1);
								tcolsV.addElement(tlnameS + ", " + tfnameS + " " + tmnameS);
								tcolsV.addElement(Sidno);
								tcolsV.addElement(tgdS);
								tcolsV.addElement(throomS);
								tcolsV.addElement(mssnS);
								stuAlphaVector.addElement(tcolsV);
								tcolsV = null;
								
								//associate the student (SSN) with the test score
								String tscoreS = "";
								// The first call loads the scores result set. Every later call
								// rescans it from the first row, so each student costs a full pass
								// over the scores.
								tscoreS = findstuscore(ssnS);
								if(noscoresBool){
									checkediowaBool = false;
									return;//graceful exit
								}
								
								if(tscoreS == null){
									tscoreS = "";
								}
								tscoreS = tscoreS.trim();
								
								// A missing score, a score of 0 and an unmatched SSN all reach the
								// tally as 0. Because of that they fall into whichever RANGE row
								// includes 0.
								if(tscoreS.equals("")){
									tscoreS = "0";
								}
								
								int tscoreI = 0;   
								try{
									tscoreI = Functions.atoi(tscoreS);
								}
								catch(Exception convtscoreerr){
									System.out.println("exception convtscoreerr is:  " + convtscoreerr);
									System.out.println("was on student with ssn:  " + ssnS);
									tscoreI = 0;
								}
								
								boolean validscoreBool = true;
								// A score outside 0..100 is stored as "OTH" in the student row.
								// The integer is still passed to incrementstutotal, where no RANGE
								// row matches it unless a range extends past 0..100.
								if(tscoreI < 0 ||
										tscoreI > 100){
									validscoreBool = false;
									tscoreS = "OTH";
								}
								
								boolean validethBool = false;
								String outethS = "O";
								
								if(validethsV != null &&
										validethsV.size() > 0){
									
									//need to get valid eth code
									//--ethS is the eth from the stu record
									//--each entry holds the stu eth code, a space, then the table eth code
									//--if they match, we have the table eth code
									
									for(int nxtchkI=0;nxtchkI < validethsV.size();++nxtchkI){
										
										
										String ethcdS = validethsV.elementAt(nxtchkI).toString();
										if(ethcdS == null){
											ethcdS = "";
										}
										ethcdS = ethcdS.trim();
										
										int spclocI = ethcdS.indexOf(" ",0);
										String currethS = "";
										
										if(spclocI > -1){
											
											try{
												currethS = ethcdS.substring(0,spclocI);
												
												if(currethS == null){
													currethS = "";
												}
												currethS = currethS.trim();
												
												if(!currethS.equals("")){
													
													if(currethS.equals(ethS)){
														
														// An entry that ends at the space makes this
														// substring throw. The catch logs the error and the
														// loop moves on to the next entry.
														outethS = 
															ethcdS.substring(spclocI + 1,spclocI + 2);
														
														if(outethS == null){
															System.out.println("*** NULL outeth code, defaulting to other");
															System.out.println("for stu with ssn:  " + ssnS);
															outethS = "O";
														}
														
														outethS = outethS.trim();
														validethBool = true;
														break;
													}
													
												}//end found cur eth code
												
											}//end getting cur eth code
											catch(Exception getcurrethcode){
												System.out.println("in method 'storeTestStus', exception getcurrethcode is:  "
														+ getcurrethcode);
											}
											
										}//end found 'space' in ethcdS
										
									}//end looking for valid eth code
									
								}//end validethsV is good
								
								// A student with a recognised ethnic code is counted only when
								// both ethnicity and gender equal the requested inethnicS and
								// ingenderS. Other students are skipped in this call and are
								// expected to be counted in a call for their own group.
								if(validethBool){
								
									if(ethS.equals(inethnicS) &&
											gendS.equals(ingenderS) &&
											validethBool){
										
										Vector rowV = new Vector(1,1);
										rowV.addElement(ssnS);
										rowV.addElement(tscoreS);
										inethV.addElement(rowV);
										
										// The column header is the table ethnic code followed by
										// the requested gender, for example "C" + "F" gives "CF".
										String headlookupS = outethS + ingenderS;
										
										if(headlookupS == null){
											headlookupS = "";
										}
										headlookupS = headlookupS.trim();
										incrementstutotal(tscoreI,headlookupS,
												false,rowtotI);
										
									}//end found match
									
								}//end found valid eth code
								else{
									
									Vector rowV = new Vector(1,1);
									rowV.addElement(ssnS);
									rowV.addElement(tscoreS);
									if(ingenderS.equals("F")){
										ofV.addElement(rowV);
									}
									else{
										omV.addElement(rowV);
									}
									
									String headlookupS = "O" + ingenderS;
									
									if(headlookupS == null){
										headlookupS = "";
									}
									headlookupS = headlookupS.trim();
									incrementstutotal(tscoreI,headlookupS,
											true,rowtotI);
									
								}//end no valid eth so count as 'other'
							
						}//end lastSidno does not equal the current Sidno
						
					}//end while more stu recs
					while(mstusRS.next());
					
				}
				catch(Exception createstuvec){
					System.out.println("in 'scIowaTestBlockScheduler.java', exception createstuvec is:  " + createstuvec);
					new showDialog(schedStatsDial2.getContentPane(),
							"Problem processing student information\n" + 
							"and getting test scores.\n\nERROR:\n\n" + createstuvec,true);
				}
				
			}//end found atleast one stu
			
		}
		catch(Exception storeTestStus){
			System.out.println("in method 'storeTestStus', exception storeTestStus is:  " + storeTestStus);
			new showDialog(schedStatsDial2.getContentPane(),
					"Problem processing/storing student scores/information.\n\n" +
					"ERROR:\n\n" + storeTestStus,true);
		}
		
		
	}//end storeTestStus
	
	/**
	 * Returns the composite percentile rank as a string. "0" means no matching SSN or a failed
	 * read. "" together with noscoresBool set means no scores exist, and the caller must stop. A
	 * blank SSN also returns "", but leaves noscoresBool false.
	 */
	private String findstuscore(String inssnS){
		
		try{
			
			//use the ssn of the student to find a matching record
			//in the iowa scores and return its composite % rank
			
			noscoresBool = false;
			String tscoreS = "0";//as 0 means no score
			
			if(inssnS == null){
				inssnS = "";
			}
			inssnS = inssnS.trim();
			
			// checkediowaBool makes the query run only once. If the result set is still empty on a
			// later call, the no-scores dialog is shown instead of querying again.
			if(iowaRS == null || !iowaRS.first()){
				
				if(!checkediowaBool){
					
					String testyearS = iowaYearC.getSelectedItem().toString();
					
					if(testyearS == null){
						testyearS = "";
					}
					testyearS = testyearS.trim();
					
					PreparedStatement scPS = null;
					
					// If the query throws, iowaRS stays null and the code falls through to the "No
					// Iowa scores" branch below.
					iowaRS = null;
					
					String iowaselS = "select " +
					"islname, " + 
					"isfname, " + 
					"ismname, " + 
					"isgender, " + 
					"isethnic, " + 
					"issidid, " + 
					"isgenid, " + 
					"isssn, " + 
					"isgrade, " + 
					"istestdate, " + 
					"iscompositepercrank " + 
					"from iowascores " +
					"where isdistrict = ? " +//                        1
					"and isadminyear = ? " +//                         2
					"order by isssn";
					
					try{
						
						scPS = dlink.prepareStatement(iowaselS,false);
						scPS.setString(1,AutoDistrict);
						scPS.setString(2,testyearS);
						
						System.out.println("*** in method 'finstuscore', query to fetch iowascores records is:  " + scPS.toString());
						
						iowaRS = scPS.executeQuery();
						
					}
					catch(Exception getiowascores){
						System.out.println("in method 'findstuscore', exception getiowascores is:  " + getiowascores);
					}
					
				}//end iowascores table not checked yet
				else{
					new showDialog(schedStatsDial.getContentPane(),
							"No Iowa scores were found for your school and district. (1)",true);
					noscoresBool = true;
					return "";
				}
				
			}//end need to get iowa scores
			
			// Set even when the query failed, so a failed load is never retried while the flag
			// stays true.
			checkediowaBool = true;
			
			if(iowaRS != null && iowaRS.first()){
				
				//now that we have the iowa scores, we need to loop in them to find matching ssn
				if(inssnS.equals("")){
					return "";
				}
				
				try{
					
					// This is a linear scan even though the rows are ordered by isssn. Only the
					// first matching row is returned.
					do{
						
						String curssnS = iowaRS.getString("isssn");
						if(curssnS == null){
							curssnS = "";
						}
						curssnS = curssnS.trim();
						
						if(curssnS.equals(inssnS)){
							String comprankS = iowaRS.getString("iscompositepercrank");
							if(comprankS == null){
								comprankS = "0";
							}
							comprankS = comprankS.trim();
							
							return comprankS;
						}
						
					}
					while(iowaRS.next());
					
					//--if we get out of this loop without a match, we will return 0 as a score
					return "0";
					
				}
				catch(Exception findiowarec){
					System.out.println("in method 'findstuscore', exception findiowarec is:  " + findiowarec);
					return "0";
				}
			}//found valid iowa rs
			else{
				new showDialog(schedStatsDial.getContentPane(),
						"No Iowa scores were found for your school and district.",true);
				noscoresBool = true;
				return "";
			}
			
		}
		catch(Exception readstuscores){
			System.out.println("in method 'findstuscore', exception readstuscores is:  " + readstuscores);
			return "0";
		}
		
	}//end findstuscore
	
	/**
	 * Adds 1 to the headerS cell and to the TOT cell of the first row whose RANGE "low-high" holds
	 * tscoreI, with both ends inclusive. For example, 57 matches "50-59". When rowtotI is valid,
	 * the same two cells in the totals row are also increased. When otherBool is true, nothing is
	 * changed.
	 */
	private void incrementstutotal(int tscoreI,
			String headerS,
			boolean otherBool,int rowtotI){
		
		try{
			
			if(headerS == null){
				headerS = "";
			}
			headerS = headerS.trim();
			
			if(headerS.equals("")){
				System.out.println("found an empty headerS in incrementstutotal");
				return;
			}
			
			int colnumI = getstutblheadcolvect(headerS);
			
			// A header that is not in capheadV leaves the table untouched, so a student whose
			// group has no column is silently dropped from the counts.
			if(colnumI > -1 &&
					colnumI < capheadV.size()){
				
				//now that we have col num for header, we need to find
				//the right row
				
				int rownumI = -1;
				
				int rangecolI = getstutblheadcolvect("RANGE");
				if(rangecolI > -1){
					
					//get each range value and store if needed
					for(int nxtrowI=0;nxtrowI < caprowV.size();++nxtrowI){
						
						Vector rowV = new Vector(1,1);
						rowV = (Vector)caprowV.elementAt(nxtrowI);
						
						String tblscoreS = 
							rowV.elementAt(rangecolI).toString();
						if(tblscoreS == null){
							tblscoreS = "";
						}
						tblscoreS = tblscoreS.trim();
						
						if(!otherBool){
						
							int hyphlocI = tblscoreS.indexOf("-",0);
							
							// The TOT row has no hyphen, so reaching it prints the invalid-range
							// message. That message is expected output, not a data fault.
							if(hyphlocI > -1){
								
								int lowI = -1;
								int highI = -1;
								String lowS = "";
								String highS = "";
								
								lowS = tblscoreS.substring(0,hyphlocI);
								if(lowS == null){
									lowS = "";
								}
								lowS = lowS.trim();
								
								highS = tblscoreS.substring(hyphlocI + 1,tblscoreS.length());
								if(highS == null){
									highS = "";
								}
								highS = highS.trim();
								
								try{
									lowI = Functions.atoi(lowS);
									highI = Functions.atoi(highS);
									
									if(tscoreI >= lowI &&
											tscoreI <= highI){
										//increase the cell and the total column for this row,
										//then increase the same in the total row
										
										String currvalS = 
											rowV.elementAt(colnumI).toString();
										if(currvalS == null){
											currvalS = "";
										}
										currvalS = currvalS.trim();
										
										String ctotS = 
											rowV.elementAt(getstutblheadcolvect("TOT")).toString();
										if(ctotS == null){
											ctotS = "";
										}
										ctotS = ctotS.trim();
										// If the TOT cell does not parse, atoi's exception skips
										// this row, and the scan goes on to look for a later
										// matching range.
										int ctotI = -1;
										ctotI = Functions.atoi(ctotS);
										
										++ctotI;
										
										try{
											
											int currvalI = Functions.atoi(currvalS);
											
											// A negative cell value is treated as empty before the
											// increment, so the count restarts at 1.
											if(currvalI < 0){
												currvalI = 0;
											}
											
											++currvalI;
											
											String tS = "";
											tS += currvalI;
											
											rowV.setElementAt(tS,colnumI);
											
											String cS = "";
											cS += ctotI;
											
											rowV.setElementAt(cS,
													getstutblheadcolvect("TOT"));
											
											//writing this rowV, as we found a value to change for it
											caprowV.setElementAt(rowV,nxtrowI);
											
											if(rowtotI > -1 &&
													colnumI > -1)
											{
												Vector mytotrowV = new Vector(1,1);
												
												mytotrowV = (Vector)caprowV.elementAt(rowtotI);
												
												String totchkS = 
													mytotrowV.elementAt(colnumI).toString();
												if(totchkS == null){
													totchkS = "";
												}
												totchkS = totchkS.trim();
												
												String mrowtotS = 
													mytotrowV.elementAt(getstutblheadcolvect("TOT")).toString();
												
												if(mrowtotS == null){
													mrowtotS = "";
												}
												mrowtotS = mrowtotS.trim();
												
												try{
													
													int totchkI = -1;
													totchkI = Functions.atoi(totchkS);
													++totchkI;
													
													totchkS = "";
													totchkS += totchkI;
													
													int towtotchkI = -1;
													
													towtotchkI = Functions.atoi(mrowtotS);
													
													++towtotchkI;
													
													String rowtotchkS = "";
													rowtotchkS += towtotchkI;
													
													if(rowtotI > -1 &&
															colnumI > -1){
														
														mytotrowV.setElementAt(totchkS,colnumI);
														if(getstutblheadcolvect("TOT") > -1)
															mytotrowV.setElementAt(rowtotchkS,
																	getstutblheadcolvect("TOT"));
														
														caprowV.setElementAt(mytotrowV,rowtotI);
														
													}
													
												}
												catch(Exception convrowtot){
													System.out.println("exception convrowtot is:  " + convrowtot);
													System.out.println("rowtotI was:  " + rowtotI + ", colnumI was:  " +
															colnumI);
												}
												
												
											}//end found tot row and column
											
											// Only the first matching range row is increased.
											// Ranges that overlap would otherwise count the same
											// score twice.
											return;
											
										}
										catch(Exception increerr){
											System.out.println("in method 'incrementstutotal', exception increerr is:  " + increerr);
										}
										
									}//end found matching row
									
								}
								catch(Exception convlowhigh){
									System.out.println("in method 'incrementstutotal', exception convlowhigh is:  " + convlowhigh);
									System.out.println("value was not processed");
								}
								
							}
							else{
								System.out.println("found an invalid RANGE in the stu table");
								System.out.println("it does not have a hyphen, row is:  " + nxtrowI);
							}
						}//end not other
						else{
							if(tblscoreS.equals("OTH")){
								//***TODO:  need to process incrementing for over 100 and invalid scores
							}
							
						}
						
					}//go back for another row
					
				}//end found range column
			}
			
		}
		catch(Exception incstuttl){
			System.out.println("in method 'incrementstutotal, exception incstuttl is:  " + incstuttl);
		}
		
	}//end incrementstutotal
	
	
/**
 * Builds the year-box entries. A blank entry comes first, then eight four-digit labels made of
 * two-digit year pairs, running from five years before the current year to two years after. For
 * example, a current year of 2010 gives "0405" through "1112". If the current year cannot be
 * parsed, an empty entry is added.
 */
private Vector getYears() {
	
	Vector yearV = new Vector(1,1);

	try {
		
		Integer YearInt = null;
		String LastYearS = "";
		try {
			
			GetCurrYear gcy = new GetCurrYear();
			String schoolYearS = gcy.getDate();
			gcy = null;
			if(schoolYearS == null){
				schoolYearS = "";
			}
			schoolYearS = schoolYearS.trim();

			YearInt = new Integer(schoolYearS);
			LastYearS = schoolYearS;
			
			// Forces the century to "20", so only the last two digits of the year returned by
			// GetCurrYear count. For example, "2010" becomes "2010" and "1998" becomes "2098".
			String ys = "20"+
			LastYearS.substring(2,LastYearS.length());
			
			Integer i=YearInt;
			int getRange = Integer.parseInt(ys);
			int earlyYear = getRange-5;
			int lateYear = getRange+2;
			
			int nextYear = getRange+1;
			Integer firstYY = new Integer(nextYear);
			int secondY = nextYear+1;
			Integer secondYY = new Integer(secondY);
			yearV.addElement("  ");
			Integer LastYearInt = new Integer(earlyYear-1);
			String firstYear = LastYearInt.toString();

			for (int k = earlyYear; k < (lateYear+1); k++) {

				Integer LyI = new Integer(k);
				String secondYear = LyI.toString();
				yearV.addElement(firstYear.substring(firstYear.length() - 2, firstYear
						.length())
						+ secondYear.substring(secondYear.length() - 2, secondYear
								.length()));
				firstYear = secondYear;
			}
		} catch (Exception npe) {
			//problem with the current year, add an empty entry
			yearV.addElement("");
		}

	} catch (Exception getyears) {
		System.out.println("exception getyears is:  " + getyears);
		new showDialog(parentPane,
				"Problem creating years for the year box.\n\n" +
				"ERROR:\n\n" + getyears,true);
	}

	return yearV;
	
}//end getyears

}//end scIowaTestBlockScheduler
