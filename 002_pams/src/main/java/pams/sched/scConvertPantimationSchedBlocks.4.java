package pams.sched;

import java.awt.Container;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Vector;
import javax.swing.JFrame;
import pams.misc.Functions;
import pams.misc.showDialog;

public class scConvertPantimationSchedBlocks extends JFrame 
	{
	int blkheadcntI = 0;
	int blkdetinscntI = 0;
	Connection blocksconn = null;
	boolean insertmadeBool = false;
	String currDateS = "";
	scconvertPantimationBlockRecordsFileThread scconvPantBlocksFileThread = new scconvertPantimationBlockRecordsFileThread();
	JFrame importProcessDialog = null;
	boolean busy = false;
	Container thisPane;
	
	
	/*
	 * Takes the detail rows for one house, picks a header row, and writes the block header and
	 * block detail records for each grade found, along with the student updates.
	 */
	void writeoutlasthouse(Vector blockdetailV)
		{
		try
			{
			// An empty or null list writes nothing and touches no counters.
			if (blockdetailV != null && blockdetailV.size() >= 1)
				{
				
				String headclasspdS = "";
				String housecdS = "";
				String hrsectionS = "";
				String compseme1S = "";
				String compseme2S = "";
				String compseme3S = "";
				String compseme4S = "";
				String hrgradeS = "";
				String hrteaS = "";
				String hrnameS = "";
				String hrnotesS = "";
				String hrschoolS = "";
				String hrstartgpS = "";		// homeroom gp start
				String hrendgpS = "";		// homeroom gp end
				String hrroomS = "";
				// These defaults only survive if no header row is found. In that case every header
				// field stays blank and the semester flags stay unset, so no grade is collected
				// and no block is written.
				String hrmaxS = "33";
				String hrbool1S = "Y";
				String hrbool2S = "Y";
				String hrbool3S = "Y";
				String hrbool4S = "Y";
				String yrS = "";
				String distS = "";
				String hrblkloadS = "0";
				String blkloadS = "0";
				String hrclspdS = "";
				String hrcourseS = "";
				// Starts at MAX_VALUE so the first usable row always becomes the provisional
				// header.
				int lowestcpI = Integer.MAX_VALUE;
				
				// Stays -1 when every row lacks a class period or a section. That index never
				// matches a row, so the header fields below keep their defaults.
				int headerndxI = -1;
				
				// find the header record: the detail with class period 1, else the one with the lowest class period
				for (int nxtI = 0;nxtI < blockdetailV.size();nxtI++)
					{
					Vector mtV = new Vector(1,1);
					mtV = (Vector)blockdetailV.elementAt(nxtI);
					
					String currhousecdS =  mtV.elementAt(0).toString();
					if (currhousecdS == null) {currhousecdS = "";}
					currhousecdS = currhousecdS.trim();
					if (nxtI == 0)
						{
						housecdS = currhousecdS;
						} // end of if (nxtI == 0)
					
					
					String currclspdS = mtV.elementAt(14).toString();
					if (currclspdS == null) {currclspdS = "";}
					currclspdS = currclspdS.trim();
						
					hrsectionS = mtV.elementAt(19).toString();
					if (hrsectionS == null) {hrsectionS = "";}
					hrsectionS = hrsectionS.trim();
					// A row needs both a class period and a section to be a header candidate.
					if (currclspdS.equals("") || hrsectionS.equals(""))
						{
						// no start class period so ignore
						hrsectionS = "";		// blank so record is not counted below
						} // end of if currclspdS.equals("")
					
					else
						{
						
						int tcpI = 0;
						
						// Pads a one-digit period, for example "1" to "01", before the conversion.
						if (currclspdS.length() < 2)
							{
							currclspdS = "0" + currclspdS;
							}
						
						tcpI = Functions.atoi(currclspdS);
						
						// Period 1 wins at once, so an earlier row with period 1 beats later rows.
						// Otherwise the first row with the lowest period is kept, because the test
						// below is a strict less-than.
						if (tcpI == 1)
							{
							headerndxI = nxtI;
							break;
							} // end of if (tcpI == 1)
						else
							{
							if (tcpI < lowestcpI)
								{
								headerndxI = nxtI;
								lowestcpI = tcpI;
								} // end of if (tcpI < lowestcpI)
								
							} // end of else of if (tcpI == 1)
						
						} // end of else of if currclspdS.equals("")
					
					} // end of for (int nxtI = 0;nxtI < blockdetailV.size();nxtI++)

				boolean headinfofoundBool = false;			
				Vector usegradesV = new Vector(1,1);
				
				String repdateS = "";
				
				SimpleDateFormat dateform = new SimpleDateFormat();
				SimpleDateFormat timeform = new SimpleDateFormat();
				
				String dateformat = "MM/dd/yy";
				// The hh pattern is a 12-hour clock with no AM/PM marker. The extra spaces around
				// it are trimmed off at the end only.
				String timeformat = " hh:mm:ss ";
				
				String currtime = null;
				String currdate = null;
				
				
				GregorianCalendar realDate = new GregorianCalendar();
				try
					{
				    // The timestamp is taken 3 seconds ahead. The same value is stamped into the
				    // create and change columns of every header and detail row from this call.
				    realDate.add(Calendar.SECOND, 3); // allow 3 seconds 
				    dateform.applyPattern(dateformat);
				    currdate = dateform.format(realDate.getTime());

					timeform.applyPattern(timeformat);
					currtime = timeform.format(realDate.getTime());
					
					repdateS = currdate + " " + currtime;
					} // end of try for getting the current time
				catch (Exception getcurrtimeerr)
					{
					System.out.println("exception getcurrtimeerr is:  " + getcurrtimeerr.toString());
					} // end of catch (Exception getcurrtimeerr)
				
				// If formatting failed, repdateS stays empty and the date columns below are
				// written as SQL null.
				if (repdateS == null) {repdateS = "";}
				repdateS = repdateS.trim();
				
				
				try
					{
					for (int sI = 0;sI < blockdetailV.size();sI++)
						{
						Vector sV = new Vector(1,1);
						sV = (Vector)blockdetailV.elementAt(sI);
						
						String tsectS = sV.elementAt(19).toString();
						if (tsectS == null) {tsectS = "";}
						tsectS = tsectS.trim();
						
						// Only the header row is copied. The loop stops right after it, so later
						// rows are not read here.
						if (sI == headerndxI)
							{
							hrschoolS = sV.elementAt(1).toString();
							distS = sV.elementAt(2).toString();
							hrnameS = sV.elementAt(3).toString();
							// Name and notes both come from element 3.
							hrnotesS = sV.elementAt(3).toString();
							hrroomS = sV.elementAt(4).toString();
							hrgradeS = sV.elementAt(5).toString();
							hrstartgpS = sV.elementAt(6).toString();
							hrendgpS = sV.elementAt(7).toString();
							yrS = sV.elementAt(8).toString();
							hrblkloadS = sV.elementAt(9).toString();
							hrbool1S = sV.elementAt(10).toString();
							hrbool2S = sV.elementAt(11).toString();
							hrbool3S = sV.elementAt(12).toString();
							hrbool4S = sV.elementAt(13).toString();
							hrclspdS = sV.elementAt(14).toString();
							hrcourseS = sV.elementAt(16).toString();
							hrteaS = sV.elementAt(17).toString();
							blkloadS = sV.elementAt(18).toString();
							
							if (hrschoolS == null) {hrschoolS = "";}
							hrschoolS = hrschoolS.trim();
							if (distS == null) {distS = "";}
							distS = distS.trim();
							if (hrnameS == null) {hrnameS = "";}
							hrnameS = hrnameS.trim();
							if (hrnotesS == null) {hrnotesS = "";}
							hrnotesS = hrnotesS.trim();
							if (hrroomS == null) {hrroomS = "";}
							hrroomS = hrroomS.trim();
							if (hrgradeS == null) {hrgradeS = "";}
							hrgradeS = hrgradeS.trim();
							// A null gp start or end falls back to "Y", while most other fields
							// fall back to empty.
							if (hrstartgpS == null) {hrstartgpS = "Y";}
							hrstartgpS = hrstartgpS.trim();
							if (hrendgpS == null) {hrendgpS = "Y";}
							hrendgpS = hrendgpS.trim();
							if (yrS == null) {yrS = "";}
							yrS = yrS.trim();
							if (hrblkloadS == null) {hrblkloadS = "0";}
							hrblkloadS = hrblkloadS.trim();
							if (hrbool1S == null) {hrbool1S = "Y";}
							hrbool1S = hrbool1S.trim();
							if (hrbool2S == null) {hrbool2S = "Y";}
							hrbool2S = hrbool2S.trim();
							if (hrbool3S == null) {hrbool3S = "Y";}
							hrbool3S = hrbool3S.trim();
							if (hrbool4S == null) {hrbool4S = "Y";}
							hrbool4S = hrbool4S.trim();
							if (hrclspdS == null) {hrclspdS = "";}
							hrclspdS = hrclspdS.trim();
							if (hrcourseS == null) {hrcourseS = "";}
							hrcourseS = hrcourseS.trim();
							if (hrteaS == null) {hrteaS = "";}
							hrteaS = hrteaS.trim();
							if (blkloadS == null) {blkloadS = "0";}
							blkloadS = blkloadS.trim();
							
							String tsemeS = sV.elementAt(15).toString();
							if (tsemeS == null) {tsemeS = "";}
							tsemeS = tsemeS.trim();
							
							// Only the header row's own semester is flagged "Y". Other rows can
							// add their grade only if they are in that same semester.
							if (tsemeS.equals("1"))
								{
								compseme1S = "Y";
								} // end of if (tsemeS.equals("1"))
							else if (tsemeS.equals("2"))
								{
								compseme2S = "Y";
								} // end of if (tsemeS.equals("2"))
							else if (tsemeS.equals("3"))
								{
								compseme3S = "Y";
								} // end of if (tsemeS.equals("3"))
							else if (tsemeS.equals("4"))
								{
								compseme4S = "Y";
								} // end of if (tsemeS.equals("4"))

							break;
							
							} // end of if (sI == headerndxI)
						
						} // end of 	for (int sI = 0;sI < blockdetailV.size();sI++)
					
				
						// The header's grade is always first in the list when it is not blank.
						// That decides which grade gets no bracket suffix below.
						if (!hrgradeS.equals(""))
							{
							usegradesV.addElement(hrgradeS);	
							} // end of if (!hrgradeS.equals(""))
						
						
						for (int tgdI = 0;tgdI < blockdetailV.size();tgdI++)
							{
							Vector mtV = new Vector(1,1);
							mtV = (Vector)blockdetailV.elementAt(tgdI);
							
							// The header row is skipped here because its grade is already in the
							// list.
							if (tgdI == headerndxI)
								{
								continue;
								} // end of if (tgdI == headerndxI)

							String tschoolS = mtV.elementAt(1).toString();	
							String troomS = mtV.elementAt(4).toString();	
							String tgradeS = mtV.elementAt(5).toString();
							String tyrS = mtV.elementAt(8).toString();	
							String tclsprdS = mtV.elementAt(14).toString();	
							String tsemeS = mtV.elementAt(15).toString();	
							String tcourseS = mtV.elementAt(16).toString();	
							String tteaS = mtV.elementAt(17).toString();	
							
							if (tschoolS == null) {tschoolS = "";}
							tschoolS = tschoolS.trim();
					
							if (troomS == null) {troomS = "";}
							troomS = troomS.trim();
					
							if (tgradeS == null) {tgradeS = "";}
							tgradeS = tgradeS.trim();
					
							if (tyrS == null) {tyrS = "";}
							tyrS = tyrS.trim();
					
							if (tclsprdS == null) {tclsprdS = "";}
							tclsprdS = tclsprdS.trim();
					
							if (tsemeS == null) {tsemeS = "";}
							tsemeS = tsemeS.trim();
					
							if (tcourseS == null) {tcourseS = "";}
							tcourseS = tcourseS.trim();
					
							if (tteaS == null) {tteaS = "";}
							tteaS = tteaS.trim();

							// A row adds its grade only if it shares the header's school, room,
							// year, class period, course and teacher, and is in the header's
							// semester. Grades already in the list are not added again, so the
							// list keeps first-seen order with no duplicates.
							if (!tgradeS.equals("") && tschoolS.equals(hrschoolS))
								{
								if (troomS.equals(hrroomS))
									{
									if (tyrS.equals(yrS) && tclsprdS.equals(hrclspdS))
										{
										if (tcourseS.equals(hrcourseS) && tteaS.equals(hrteaS))
											{
											if (tsemeS.equals("1") && compseme1S.equals("Y"))
												{
												boolean addgdBool = true;
												if (usegradesV.size() > 0)
													{
													for (int ngdI = 0;ngdI < usegradesV.size();ngdI++)
														{
														String tmpgdS = usegradesV.elementAt(ngdI).toString();
														if (tmpgdS == null) {tmpgdS = "";}
														tmpgdS = tmpgdS.trim();
														
														if (tmpgdS.equals(tgradeS))
															{
															addgdBool = false;
															break;
															} // end of if (tmpgdS.equals(tgradeS))
														
														} // end of for (int ngdI = 0;ngdI < usegradesV.size();ngdI++)
													
													} // end of if (usegradesV.size() > 0)
												if (addgdBool == true)
													{
													usegradesV.addElement(tgradeS);
													} // end of if (addgdBool == true)
												} // end of if (tsemeS.equals("1") && compseme1S.equals("Y"))
											else if (tsemeS.equals("2") && compseme2S.equals("Y"))
												{
												boolean addgdBool = true;
												if (usegradesV.size() > 0)
													{
													for (int ngdI = 0;ngdI < usegradesV.size();ngdI++)
														{
														String tmpgdS = usegradesV.elementAt(ngdI).toString();
														if (tmpgdS == null) {tmpgdS = "";}
														tmpgdS = tmpgdS.trim();
														
														if (tmpgdS.equals(tgradeS))
															{
															addgdBool = false;
															break;
															} // end of if (tmpgdS.equals(tgradeS))
														
														} // end of for (int ngdI = 0;ngdI < usegradesV.size();ngdI++)
													
													} // end of if (usegradesV.size() > 0)
												if (addgdBool == true)
													{
													usegradesV.addElement(tgradeS);
													} // end of if (addgdBool == true)
												} // end of if (tsemeS.equals("2") && compseme2S.equals("Y"))									
											else if (tsemeS.equals("3") && compseme3S.equals("Y"))
												{
												boolean addgdBool = true;
												if (usegradesV.size() > 0)
													{
													for (int ngdI = 0;ngdI < usegradesV.size();ngdI++)
														{
														String tmpgdS = usegradesV.elementAt(ngdI).toString();
														if (tmpgdS == null) {tmpgdS = "";}
														tmpgdS = tmpgdS.trim();
														
														if (tmpgdS.equals(tgradeS))
															{
															addgdBool = false;
															break;
															} // end of if (tmpgdS.equals(tgradeS))
														
														} // end of for (int ngdI = 0;ngdI < usegradesV.size();ngdI++)
													
													} // end of if (usegradesV.size() > 0)
												if (addgdBool == true)
													{
													usegradesV.addElement(tgradeS);
													} // end of if (addgdBool == true)				
												} // end of if (tsemeS.equals("3") && compseme3S.equals("Y"))		
											else if (tsemeS.equals("4") && compseme4S.equals("Y"))
												{
												boolean addgdBool = true;
												if (usegradesV.size() > 0)
													{
													for (int ngdI = 0;ngdI < usegradesV.size();ngdI++)
														{
														String tmpgdS = usegradesV.elementAt(ngdI).toString();
														if (tmpgdS == null) {tmpgdS = "";}
														tmpgdS = tmpgdS.trim();
														
														if (tmpgdS.equals(tgradeS))
															{
															addgdBool = false;
															break;
															} // end of if (tmpgdS.equals(tgradeS))
														
														} // end of for (int ngdI = 0;ngdI < usegradesV.size();ngdI++)
													
													} // end of if (usegradesV.size() > 0)
												if (addgdBool == true)
													{
													usegradesV.addElement(tgradeS);
													} // end of if (addgdBool == true)										
												} // end of if (tsemeS.equals("4") && compseme4S.equals("Y"))		
												
											} // end of if (tcourseS.equals(hrcourseS) && tteaS.equals(hrteaS))
										
										} // end of if (tyrS.equals(yrS) && tclsprdS.equals(hrclspdS))
									        			
									} // end of if (troomS.equals(hrroomS))
												
								} // end of if (!tgradeS.equals(""))
							
							} // end of for (int tgdI = 0;tgdI < blockdetailV.size();tgdI++)	
					
					
					} // end of try for getting the header information
				catch (Exception getheadinfo)
					{
					System.out.println("exception getheadinfo is:  " + getheadinfo.toString());	
					} // end of catch (Exception getheadinfo)
				
				
				// Nothing is written when no grade was collected.
				if (usegradesV.size() > 0)
					{
					
						try
							{
						
							// Set once a high school block, for a grade above 8, has been written.
							// Grades 9 to 12 all share a single block.
							boolean HSalreadydoneBool = false;			
								
							// we have a list of grades now we have to process each grade 
							//	creating a block header and appropriately connecting the detail records
							boolean newblkBool = true;
							// One block header is written per grade. All detail rows with that
							// grade are attached to it, as are all rows above grade 8 for a high
							// school grade.
							for (int nxtgdI = 0;nxtgdI < usegradesV.size();nxtgdI++)
								{
								String testgdS = usegradesV.elementAt(nxtgdI).toString();
								if (testgdS == null) {testgdS = "";}
								testgdS = testgdS.trim();
								
								// Stays -10 if the conversion throws. Because -10 is below 9, such
								// a grade is matched only against rows whose grade also failed to
								// convert.
								int testgdI = -10;
								
								try
									{
									testgdI = Functions.atoi(testgdS);
									} // end of try for converting the test grade to an integer
								catch (Exception convtestgderr)
									{
									System.out.println("exception convtestgderr is:  " + convtestgderr.toString());	
									} // end of catch (Exception convtestgderr)
								
								String addblkgdS = "";
								// Only the first grade keeps the plain homeroom. Every later grade
								// gets " [grade]" appended; for example, room "104" with grade 7
								// becomes "104 [7]".
								if (nxtgdI > 0)
									{
									// A later high school grade is skipped once the combined high
									// school block exists. Its rows were already written under
									// that block.
									if (testgdI > 8 && HSalreadydoneBool)
										{
										continue;
										} // end of if (testgdI > 8 && HSalreadydoneBool)
									
									addblkgdS = addblkgdS + " [" + testgdS + "]";
									} // end of if (nxtgdI > 0)
								
								// The header is created lazily, on the first detail row that
								// qualifies. A grade with no matching row therefore gets no header
								// and no block number.
								boolean headercreatedBool = false;
								
								int newblknoI = 0;
								int blkloadI = 0;
								String newblknoS = "";
								
								// write the detail records for this grade; grades 9-12 all go into one block
								for (int nxtblkI = 0;nxtblkI < blockdetailV.size();nxtblkI++)
									{
									Vector detV = new Vector(1,1);
									detV = (Vector)blockdetailV.elementAt(nxtblkI);
									
									String blkgdS = detV.elementAt(5).toString();
									if (blkgdS == null) {blkgdS = "";}
									blkgdS = blkgdS.trim();
									
									int blkgdI = -10;
									
									try
										{
										blkgdI = Functions.atoi(blkgdS);
										} // end of try for converting the block grade to an integer
									catch (Exception convblkgderr)
										{
										System.out.println("exception convblkgderr is:  " + convblkgderr.toString());	
										} // end of catch (Exception convblkgderr)
									
									boolean createdetBool = false;
									
									// Grades below 9 match exactly. For any grade above 8, every
									// row above grade 8 qualifies.
									if (testgdI < 9)
										{
										if (blkgdI == testgdI)
											{
											createdetBool = true;
											} // end of if (blkgdI == testgdI)
										} // end of if (testgdI < 9)
									else if (blkgdI > 8)
										{
										createdetBool = true;
										HSalreadydoneBool = true;
										} // end of if (blkgdI > 8)
								
									if (createdetBool == true)
										{
										if (headercreatedBool == false)
											{
											PreparedStatement newblkPS = null;
											
											try
												{
												// create the header record
												headercreatedBool = true;
												
												// A result below 1 stops the whole call. Blocks
												// already written earlier in this call stay in the
												// table.
												newblknoI = getnewblockno();
												if (newblknoI < 1)
													{
													// error so terminate
													busy = false;
													// Drops the progress dialog and the worker thread
													// reference, then tells the user before returning.
													scconvPantBlocksFileThread = null;
													try
														{
														importProcessDialog.setVisible(false);
														importProcessDialog.dispose();
														importProcessDialog = null;
														} // end of try for closing the importProcessDialog
													catch (Exception closeprogressex)
														{
														System.out.println("exception closeprogressex is:  " + closeprogressex);	
														} // end of catch (Exception closeprogressex)
													
													new showDialog(thisPane, "The program was unable to generate a valid block number.\n\nTerminating the conversion.\n\nNo block records were created.", true);
													return;
													}
												
												String blkheadS = "insert into blocks (blockno, blockschool, blockdistrict, blockname, blockhroom, blockhrgrade, blockhrtea, blockyear, blockhrload, blockcreate, blockbool1, blockbool2, blockbool3, blockbool4, blockhrcorpd, blockhrcorgp, blockchange, blockload, blocknotes) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
												newblknoS = "";
												newblknoS = newblknoS + newblknoI;
												if (newblknoS == null) {newblknoS = "";}
												newblknoS = newblknoS.trim();
												
												newblkPS = blocksconn.prepareStatement(blkheadS);
												newblkPS.setString(1, newblknoS);
												newblkPS.setString(2, hrschoolS);
												newblkPS.setString(3, distS);
												newblkPS.setString(4, hrnameS);
												newblkPS.setString(5, hrroomS);
												newblkPS.setString(6, testgdS);
												// The blockhrtea column receives the room plus the
												// grade suffix, not the teacher.
												newblkPS.setString(7, hrroomS + addblkgdS);
												newblkPS.setString(8, yrS);
												newblkPS.setString(9, hrblkloadS);
												
												if (!repdateS.equals(""))
													{
													newblkPS.setString(10, repdateS);
													} // end of if (!repdateS.equals(""))
												else
													{
													newblkPS.setString(10, null);
													} // end of else of if (!repdateS.equals(""))
													
												newblkPS.setString(11, hrbool1S);
												newblkPS.setString(12, hrbool2S);
												newblkPS.setString(13, hrbool3S);
												newblkPS.setString(14, hrbool4S);
												newblkPS.setString(15, hrstartgpS);
												newblkPS.setString(16, hrendgpS);

												if (!repdateS.equals(""))
													{
													newblkPS.setString(17, repdateS);
													} // end of if (!repdateS.equals(""))
												else
													{
													newblkPS.setString(17, null);
													} // end of else of if (!repdateS.equals(""))

												newblkPS.setString(18, hrblkloadS);
												newblkPS.setString(19, hrnotesS);
										
												System.out.println("query to create a block header is:  " + newblkPS.toString());
												newblkPS.executeUpdate();
												// insertmadeBool and the counters are only raised
												// after executeUpdate returns, so a failed insert is
												// not counted.
												insertmadeBool = true;
												blkheadcntI++;
					
												// now update the student records
												PreparedStatement stuPS = null;
												ResultSet stuRS = null;
												try
													{
													// get all of the students who meet the criteria
													String stuS = "select distinct recnum, stsidno, stfloat8, sthomeroom, stgrade from stu0001 where styear = ? and stdistrict = ? and stschool = ? and sthomeroom = ? and (stldate is null or stldate > ?)";													
													// blkgdI is the grade of the row that triggered the
													// header, which is the same grade band as testgdS.
													// Rows above 8 therefore select every student above
													// grade 8, and lower grades select only that exact
													// grade.
													if (blkgdI < 9)
														{
														stuS = stuS + "and stgrade = ? ";
														} // end of if (blkgdI < 9)
													else
														{
														stuS = stuS + "and stgrade > 8 ";
														} // end of else of if (blkgdI < 9)
													
													stuPS = blocksconn.prepareStatement(stuS);
													stuPS.setString(1, yrS);
													stuPS.setString(2, distS);
													stuPS.setString(3, hrschoolS);
													stuPS.setString(4, hrroomS);
													stuPS.setString(5, currDateS);
													if (blkgdI < 9)
														{
														stuPS.setString(6, testgdS);
														} // end of if (blkgdI < 9)
													
													System.out.println("query to read in students for block is:  " + stuPS.toString());
													stuRS = stuPS.executeQuery();
													} // end of try for locating students
												catch (Exception upstuinformation)
													{
													System.out.println("exception upstuinformation is:  " + upstuinformation.toString());
													} // end of catch (Exception upstuinformation)
												
												// The statement is closed before its ResultSet is
												// scrolled with first() and next(). Each close is
												// wrapped in its own try, so a failed close is
												// ignored and processing continues.
												try
													{
													stuPS.close();
													stuPS = null;
													} // end of try
												catch (Exception closestuPS) {}
												
												try
													{
													// A failed query leaves stuRS null, and then no
													// student is updated.
													if (stuRS != null && stuRS.first())
														{
														do
															{
															// update this record with the new block header number
															int recnumI = stuRS.getInt("recnum");	
															// Rows with recnum 0 or below are skipped and are
															// not counted in the load.
															if (recnumI > 0)
																{
																String stuupS = "";
																PreparedStatement stuupPS = null;
																try
																	{
																	
																	// The block number is inlined into the stfloat8
																	// value as "14." followed by the number.
																	stuupS = "update stu0001 set stfloat8 = '14." + newblknoS + "'";
																	// The homeroom is only rewritten for suffixed
																	// grades, so students keep their homeroom for the
																	// first grade. Parameter positions shift depending
																	// on this, which is why the binding below branches
																	// the same way.
																	if (!addblkgdS.equals(""))
																		{
																		stuupS = stuupS + ", sthomeroom = ? ";
																		} // end of if (!addblkgdS.equals(""))
																	
																	stuupS = stuupS + " where recnum = ?";
																	
																	stuupPS = blocksconn.prepareStatement(stuupS);
																	if (!addblkgdS.equals(""))
																		{
																		stuupPS.setString(1, hrroomS + addblkgdS);
																		stuupPS.setInt(2, recnumI);
																		} // end of if (!addblkgdS.equals(""))
																	else
																		{
																		stuupPS.setInt(1, recnumI);
																		} // end of else of if (!addblkgdS.equals(""))																		
																	
																	System.out.println("query to update stu0001 information:  " + stuupPS.toString());
																	
																	stuupPS.executeUpdate();
																	// The load counts only students whose update
																	// succeeded.
																	blkloadI++;
																	} // end of try for updating the stu0001 record for block
																catch (Exception upstuinfoerr)
																	{
																	System.out.println("exception upstuinfoerr is:  " + upstuinfoerr.toString());	
																	} // end of catch (Exception upstuinfoerr)
																
																try
																	{
																	stuupPS.close();
																	stuupPS = null;
																	} // end of try for closing PreparedStatement
																catch (Exception closestuupPS) {}																
																
																} // end of if (recnumI > 0)
															
															} while(stuRS.next());
														} // end of if (stuRS != null && stuRS.first())
													} // end of try for processing the student information
												catch (Exception procstuinfo)
													{
													System.out.println("exception procstuinfo is:  " + procstuinfo.toString());
													} // end of catch (Exception procstuinfo)
												
												} // end of try for creating the new block header plus updating the students
											catch (Exception createnewheadblkerr)
												{
												System.out.println("exception createnewheadblkerr is:  " + createnewheadblkerr.toString());	
												} // end of catch (Exception createnewheadblkerr)
											
											try
												{
												newblkPS.close();
												newblkPS = null;
												} // end of try for closing newblkPS
											catch (Exception closenewblkPS) {}
											
											} // end of if (headercreatedBool == false)
										
										// now get the block detail information
										String blkinsS = "insert into blocks (blockno, blockschool, blockdistrict, blockname, blockhroom, blockhrgrade, blockhrtea, blockhrcorpd, blockhrcorgp, blockyear, blockhrload, blockcreate, blockbool1, blockbool2, blockbool3, blockbool4, blockcorpd, blockcorgp, blockroom, blockcor, blocktea, blockload, blockresec, blockdow, blockchange, blocknotes) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
										
										String msroomS = detV.elementAt(4).toString();
										if (msroomS == null) {msroomS = "";}
										msroomS = msroomS.trim();
										
										String mscpS = detV.elementAt(14).toString();
										if (mscpS == null) {mscpS = "";}
										mscpS = mscpS.trim();											
										
										String mssemeS = detV.elementAt(15).toString();
										if (mssemeS == null) {mssemeS = "";}
										mssemeS = mssemeS.trim();
										
										String mscourseS = detV.elementAt(16).toString();
										if (mscourseS == null) {mscourseS = "";}
										mscourseS = mscourseS.trim();
										
										String msteaS = detV.elementAt(17).toString();			
										if (msteaS == null) {msteaS = "";}
										msteaS = msteaS.trim();
										
										String msblkloadS = detV.elementAt(18).toString();
										if (msblkloadS == null) {msblkloadS = "0";}
										msblkloadS = msblkloadS.trim();
										
										String mssectS = detV.elementAt(19).toString();
										if (mssectS == null) {mssectS = "";}
										mssectS = mssectS.trim();
																	
										// The day of week is taken as-is, without a null check or
										// trim.
										String mydowS = detV.elementAt(20).toString();										
										if (blkgdS == null) {blkgdS = "";}
										blkgdS = blkgdS.trim();
										
										
										PreparedStatement blkinsPS = null;
										try
											{
											blkinsPS = blocksconn.prepareStatement(blkinsS);
											
											// The detail rows repeat the header's identifying
											// fields and the same timestamp, so they can be
											// grouped by blockno.
											blkinsPS.setString(1, newblknoS);
											blkinsPS.setString(2, hrschoolS);
											blkinsPS.setString(3, distS);
											blkinsPS.setString(4, hrnameS);
											blkinsPS.setString(5, hrroomS);
											blkinsPS.setString(6, testgdS);										
											blkinsPS.setString(7, hrroomS + addblkgdS);
											
											blkinsPS.setString(8, hrstartgpS);
											blkinsPS.setString(9, hrendgpS);											
											
											blkinsPS.setString(10, yrS);
											blkinsPS.setString(11, hrblkloadS);
											
											if (!repdateS.equals(""))
												{
												blkinsPS.setString(12, repdateS);
												} // end of if (!repdateS.equals(""))
											else
												{
												blkinsPS.setString(12, null);
												} // end of else of if (!repdateS.equals(""))												
												
											blkinsPS.setString(13, hrbool1S);
											blkinsPS.setString(14, hrbool2S);
											blkinsPS.setString(15, hrbool3S);
											blkinsPS.setString(16, hrbool4S);
																	
											blkinsPS.setString(17, mscpS);	
											blkinsPS.setString(18, mssemeS);
											blkinsPS.setString(19, msroomS);
											blkinsPS.setString(20, mscourseS);
											blkinsPS.setString(21, msteaS);
											blkinsPS.setString(22, msblkloadS);
											blkinsPS.setString(23, mssectS);
											blkinsPS.setString(24, mydowS);
											
											if (!repdateS.equals(""))
												{
												blkinsPS.setString(25, repdateS);
												} // end of if (!repdateS.equals(""))
											else
												{
												blkinsPS.setString(25, null);
												} // end of else of if (!repdateS.equals(""))							
											
											blkinsPS.setString(26, hrnotesS);		
											
											System.out.println("query to insert a BLOCK DETAIL record is:  " + blkinsPS.toString());
		
											blkinsPS.executeUpdate();
											insertmadeBool = true;
											blkdetinscntI++;
											} // end of try for inserting the block detail
										
										catch (Exception blkinsdeterr)
											{
											System.out.println("exception blkinsdeterr is:  " + blkinsdeterr.toString());
											System.out.println("was trying to create a new block detail record");
											} // end of catch (Exception blkinsdeterr)
	
										
										try
											{
											blkinsPS.close();
											blkinsPS = null;
											} // end of try for closing PreparedStatement
										catch (Exception closeblkinsPS) {}
										
										} // end of if (createdetBool == true)
									
									} // end of for (int nxtblkI = 0;nxtblkI < blockdetailV.size();nxtblkI++)
								
								// Runs only when at least one student was updated. It sets both
								// load columns to that count on every row with this block number,
								// header and details alike, replacing the loads copied from the
								// source rows.
								if (blkloadI > 0 && !newblknoS.equals(""))
									{
									// update block load
									PreparedStatement uploadPS = null;
									try
										{
										String uploadS = "update blocks set blockhrload = ?, blockload = ? where blockno = ? ";
										uploadPS = blocksconn.prepareStatement(uploadS);
										uploadPS.setInt(1, blkloadI);
										uploadPS.setInt(2, blkloadI);
										uploadPS.setString(3, newblknoS);
										
										System.out.println("sql to update block load is:  " + uploadPS.toString());
										
										uploadPS.executeUpdate();
										} // end of try for updating load information
									catch (Exception upblkloaderr)
										{
										System.out.println("exception upblkloaderr is:  " + upblkloaderr.toString());
										} // end of catch (Exception upblkloaderr)
									
									try
										{
										uploadPS.close();
										uploadPS = null;
										} // end of try
									catch (Exception closeuploadPS) {}
									
									} // end of if (blkloadI > 0 && !newblknoS.equals(""))
								
								} // end of for (int nxtgdI = 0;nxtgdI < usegradesV.size();nxtgdI++)
							
							
							} // end of try for creating new blocks for each grade
						catch (Exception getheadinfo)
							{
							System.out.println("exception getheadinfo is:  " + getheadinfo.toString());	
							} // end of catch (Exception getheadinfo)
					
					} // end of if (usegradesV.size() > 0)
				
				} // end of if block detail for house is not null
			
			} // end of try
		catch (Exception writeoutblockerr)
			{
			System.out.println("exception writeoutblockerr is:  " + writeoutblockerr.toString());	
			} // end of catch (Exception writeoutblockerr)
		
		} // end of writeoutlasthouse()
	
	} // end of scConvertPantimationSchedBlocks extends JFrame
