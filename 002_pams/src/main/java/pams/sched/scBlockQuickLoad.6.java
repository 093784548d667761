package pams.sched;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.miscJPAMSUtils;
import PamsCoreLib.sched.scSchedprdRecordUtility;
import java.awt.Container;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Vector;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JTable;
import pams.Master;
import pams.misc.DisplayMessage;
import pams.misc.PAMSCheckBox;
import pams.misc.showDialog;

public class scBlockQuickLoad extends JFrame implements Runnable {

	private String lognameS;
	
	private Date startdateSQL;

	private PCLDataLink dlink;
	
	private miscJPAMSUtils mutil;
	
	private String removeS;

	private PAMSCheckBox manSchedCB;

	public static ResultSet resoRS = null;

	String sblknoS;
	String sgdS;
	String shteaS;
	private String mycurrDateS;
	private String shteaidS;
	
	private Thread myThread;
	
	private JPanel processPanel;
	
	private JPanel processPanel2;
	
	private JLabel processLabel;
	
	private JProgressBar pbar;
	
	private JTable stusTbl;
	
	private JTable blocksHTbl;
	
	private Master master;
	
	public static String schoolNumberS = "";
	public static String schoolDistrictS = "";
	public static String userYearS = "";
	public static String sdistS = "";
	public static String sschS = "";

	Container thisPane;
	
	//schedules the selected students into the selected block: clears their old schedules,
	//writes a schedule record for each block section and refreshes the block and section counts
	private void schedulestus() {
		
		int numstusI = 0;
		
		int numschedsI = 0;
		
		try {
			
			if (sblknoS == null) {
				sblknoS = "";
			}

			sblknoS = sblknoS.trim();

			if (sblknoS.equals("")) {
				new showDialog(thisPane,
						"The selected block number is empty.\n\n" +
						"No students were scheduled.\n",
						true);
				return;
			}
			
			if (sgdS == null) {
				sgdS = "";
			}

			sgdS = sgdS.trim();

			if (sgdS.equals("")) {
				new showDialog(thisPane,
						"The selected block's grade is empty.\n\n" +
						"No students were scheduled.\n",
						true);
				return;
			}
			
			if (shteaS == null) {
				shteaS = "";
			}

			shteaS = shteaS.trim();
			
			if (shteaidS == null) {
				shteaidS = "";
			}

			shteaidS = shteaidS.trim();
			
			if (sdistS == null) {
				sdistS = "";
			}

			sdistS = sdistS.trim();
			
			if (sdistS.equals("")) {
				new showDialog(thisPane,
						"The selected block's district number is empty.\n\n" +
						"No students were scheduled.\n",
						true);
				return;
			}
			
			if (sschS == null) {
				sschS = "";
			}

			sschS = sschS.trim();
			
			if (sschS.equals("")) {
				new showDialog(thisPane,
						"The selected block's school number is empty.\n\n" +
						"No students were scheduled.\n",
						true);
				return;
			}
			
			showProcessingMsg();
			
			pbar.setVisible(false);
			
			try {
				processLabel.setText("Selecting master schedule records, please wait...");
				processPanel2.repaint();
				processPanel.paint(processPanel.getGraphics());
			} catch (Exception upproginfoex1) {
				System.out.println("exception upproginfoex1 is:  " + upproginfoex1);
				System.out.println("was trying to update the progress bar");
			}

			getresorecs();

			if (resoRS == null) {

				new showDialog(getContentPane(),
						"No master schedule records were " +
						"found for:\n\n" +
						"Year:  " + userYearS + "\n" +
						"District:  " + sdistS + "\n" +
						"School:  " + sschS + "\n\n" +
						"No students can be scheduled.\n", true);

				stopselection();

				return;

			} else {

				if (!resoRS.first()) {
					new showDialog(getContentPane(),
							"No master schedule records were " +
							"found for:\n\n" +
							"Year:  " + userYearS + "\n" +
							"District:  " + sdistS + "\n" +
							"School:  " + sschS + "\n\n" +
							"No students can be scheduled.\n", true);

					stopselection();

					return;
				}

			}

			try {
				processLabel.setText("Selecting block records, please wait...");
				processPanel2.repaint();
				processPanel.paint(processPanel.getGraphics());
			} catch (Exception upproginfoex1) {
				System.out.println("exception upproginfoex1 is:  " + upproginfoex1);
				System.out.println("was trying to update the progress bar");
			}
			
			ResultSet blkdetRS = null;
			
			java.sql.PreparedStatement blkdetPS = null;
			
			try {
			
				String blkdetqS = "select * from blocks " +
					"where blyear=? and blno = ? and " +
					"bldistrict = ? and blschool = ?  ";
				
				blkdetPS = dlink.prepareStatement(blkdetqS,false);
				blkdetPS.setString(1,userYearS);
				blkdetPS.setInt(2,Integer.parseInt(sblknoS));
				blkdetPS.setString(3,sdistS);
				blkdetPS.setString(4,sschS);
				System.out.println("query to get blocks information for scheduling is:  " + blkdetPS.toString());
				
				blkdetRS = blkdetPS.executeQuery();

			} catch (Exception getblkdet) {
				System.out.println("in method 'schedulestus', exception getblkdet is:  " + getblkdet);
				
				new showDialog(thisPane,
					"Problem reading in block detail records.\n\n" +
					"No students will be scheduled.\n\n" +
					"ERROR:\n\n" + getblkdet.toString(),
					true);
				
				stopselection();
				
				return;
			}
			
			try {
				
				// One row per block section is expected; a block with no rows schedules nobody.
				if (blkdetRS == null || !blkdetRS.first()) {
					new showDialog(thisPane,
						"No block records were found for block:  " + sblknoS + "\n\n" +
						"No students were " +
						"scheduled.\n", true);
					stopselection();
					return;
				} 
				
			} catch (Exception checkblkdet) {
				System.out.println("exception checkblkdet is:  " + checkblkdet);
				
				new showDialog(thisPane,
					"Problem check for existing block detail records.\n\n" +
					"No students were scheduled.\n\n" +
					"ERROR:\n\n" + checkblkdet,
					true);
				
				stopselection();
				return;
			}
			
			//clear the block number on the selected rows
			try {
				// Clears the BLK column for selected rows first, so a student whose scheduling
				// fails shows no block afterwards.
				for (int nstuI=0;nstuI<stusTbl.getModel().getRowCount();nstuI++ ) {
					String selS = stusTbl.getModel().getValueAt(nstuI,this.gettablecolnumbyheadname("SEL",stusTbl)).toString();
					
					if (selS == null) {
						selS = "";
					}

					selS = selS.trim();
					
					if (selS.equals("true")) {
						stusTbl.getModel().setValueAt("",nstuI,this.gettablecolnumbyheadname("BLK",stusTbl));
					}
					
				}
				
				stusTbl.repaint();
				stusTbl.revalidate();
				
			} catch (Exception resetblkno) {
				System.out.println("exception resetblkno is:  " + resetblkno);
			}

			try {
				processLabel.setText("Processing students, please wait...");
				processPanel2.repaint();
				processPanel.paint(processPanel.getGraphics());
			} catch (Exception upproginfoex1) {
				System.out.println("exception upproginfoex1 is:  " + upproginfoex1);
				System.out.println("was trying to update the progress bar");
			}

			//if we get here then they have at least 1 reso record
			String lastsidnoS = "";  //use this to only update the last students record once per selected set

			Vector secterrsV = new Vector(1,1); //holds the sections we could not find mast sched records for
			
			for (int nstuI=0;nstuI<stusTbl.getModel().getRowCount();nstuI++ ) {
				
				// myThread set to null is the stop request; checking it per row lets a run be
				// cancelled between students.
				if (myThread == null) {
					stopselection();
					return;
				}
	
				String selS = stusTbl.getModel().getValueAt(nstuI,this.gettablecolnumbyheadname("SEL",stusTbl)).toString();
				
				if (selS == null) {
					selS = "";
				}
				
				selS = selS.trim();
				
				String csidnoS = stusTbl.getModel().getValueAt(nstuI,this.gettablecolnumbyheadname("SIDNO",stusTbl)).toString();
				
				if (csidnoS == null) {
					csidnoS = "";
				}
				
				csidnoS = csidnoS.trim();

				String cgenderS = stusTbl.getModel().getValueAt(nstuI,this.gettablecolnumbyheadname("G",stusTbl)).toString();
				
				if (cgenderS == null) {
					cgenderS = "";
				}
				
				cgenderS = cgenderS.trim();
				
				String cschS = stusTbl.getModel().getValueAt(nstuI,this.gettablecolnumbyheadname("SCH",stusTbl)).toString();
				
				if (cschS == null) {
					cschS = "";
				}
				
				cschS = cschS.trim();
				
				String cdistS = stusTbl.getModel().getValueAt(nstuI,this.gettablecolnumbyheadname("DIST",stusTbl)).toString();
				
				if (cdistS == null) {
					cdistS = "";
				}
				
				cdistS = cdistS.trim();

				//get the name
				String nameS = stusTbl.getModel().getValueAt(nstuI,this.gettablecolnumbyheadname("NAME",stusTbl)).toString();
				
				if (nameS == null) {
					nameS = "";
				}
				
				nameS = nameS.trim();
			
				String lnameS = "";
				String fnameS = "";
				String midnameS = "";
			
				if (nameS.length() > 0) {
					
					// Names are expected as "Last, First Middle"; e.g. "Doe, Jane Ann" gives last
					// "Doe", first " Jane" and middle "Ann". The first name keeps the space after
					// the comma because the substring starts right after it.
					int comlocI = nameS.indexOf(",",0);
					
					if (comlocI > -1) {

						try {

							lnameS = nameS.substring(0,comlocI);
							
							//the first name will end in a space
							int spclocI = nameS.indexOf(" ",0);
							
							if (spclocI > -1 && spclocI > comlocI) {
								
								int spcloc2I = nameS.indexOf(" ",spclocI+1);
								
								if (spcloc2I > -1) {
								
									fnameS = nameS.substring(comlocI+1,spcloc2I);
									
									midnameS = nameS.substring(spcloc2I+1,nameS.length());
								} else {
									
									fnameS = nameS.substring(comlocI+1,nameS.length());
									midnameS = "";
								}
								
							}
							
						} catch (Exception getnameerr) {
							System.out.println("exception getnameerr is:  " + getnameerr);
						}
					} else {
						//if we don't find the 'comma', stick the name in the lastname, don't parse it out
						lnameS = nameS;
						fnameS = "";
						midnameS = "";
					}
				
				}
				
				try {
					processLabel.setText("Processing student:  " + lnameS + ", " + fnameS + " " + midnameS);
					processPanel2.repaint();
					processPanel.paint(processPanel.getGraphics());
				} catch (Exception upproginfoex) {
					System.out.println("exception upproginfoex is:  " + upproginfoex);
					System.out.println("was trying to update the progress bar");
				}
				
				// Rows missing the student id, school or district are skipped and not counted as
				// scheduled.
				if (selS.equals("true") && 
						!csidnoS.equals("") &&
						!cschS.equals("") &&
						!cdistS.equals("")) {
					
					numstusI++;
					
					//remove the block from stfloat8
					java.sql.PreparedStatement removePS = null;
					
					try {

						try {
							// The student master update uses the block's district and school,
							// while the schedule read and delete below use the row's own district
							// and school.
							String removeS = "update stu0001 set stfloat8 = null " +
							"where styear = ? and stdistrict = ? and stschool = ? and stsidno = ? ";

							removePS = dlink.prepareStatement(removeS,false);
							removePS.setString(1,userYearS);
							removePS.setString(2,sdistS);
							removePS.setString(3,sschS);
							removePS.setString(4,csidnoS);

							System.out.println("query to update student master for block is:  " + removePS.toString());
							removePS.executeUpdate();
						} catch (Exception removeblkerr) {
							System.out.println("exception removeblkerr is:  " + removeblkerr);
						}

					} catch (Exception removerrall) {
						System.out.println("exception removerrall is:  " + removerrall);
					}

					//read the existing schedule, it is needed later to update the counts
					ResultSet schedreadRS = null;
					java.sql.PreparedStatement schedreadPS = null;

					try {
						String readschedS = "select * from schedprd "
								+ "where scyear = ? and scdistrict = ? and scschool = ? and scsidno = ? ";

						schedreadPS = dlink.prepareStatement(readschedS,false);
						schedreadPS.setString(1,userYearS);
						schedreadPS.setString(2,cdistS);
						schedreadPS.setString(3,cschS);
						schedreadPS.setString(4,csidnoS);
						System.out.println("query to read existing schedule is:  " + schedreadPS.toString());

						schedreadRS = schedreadPS.executeQuery();
					} catch (Exception readstusched) {
						System.out.println("exception readstusched is:  " + readstusched);
						schedreadRS = null;
					}

					if (schedreadRS != null) {

						if (schedreadRS.first()) {
							//if there were some then write them out
							scSchedprdRecordUtility srecUtil = new scSchedprdRecordUtility();

							srecUtil.writetoschedchange(schedreadRS, userYearS, cdistS, cschS, dlink,lognameS,"","");

							srecUtil = null;
						}
					}
					
					java.sql.PreparedStatement schedPS = null; //needed delete perpare
					
					//delete the existing schedule
					String delschedS =  "delete from schedprd " +
						"where scyear = ? and scdistrict = ? and scschool = ? and scsidno = ? ";

					schedPS = dlink.prepareStatement(delschedS,false);
					schedPS.setString(1,userYearS);
					schedPS.setString(2,cdistS);
					schedPS.setString(3,cschS);
					schedPS.setString(4,csidnoS);
					System.out.println("query to clear existing schedule is:  " + schedPS.toString());
					
					schedPS.executeUpdate();

					if (schedreadRS != null) {
						if (schedreadRS.first()) { //if there were some then update the sizes, we deleted them
							do {
								String msectS = schedreadRS.getString("scsec");
								
								if (msectS == null) {
									msectS = "";
								}
								
								msectS = msectS.trim();
								
								String msemeS = schedreadRS.getString("scgrdprd");
								
								if (msemeS == null) {
									msemeS = "";
								}
								
								msemeS = msemeS.trim();
								
								if (!msectS.equals("") && !msemeS.equals("")) {
									//add -1 to the enrolled counts
									this.updateresocnts(msectS,msemeS,-1,cdistS,cschS,thisPane);
								}
								
							} while(schedreadRS.next());
						}
					}
					
					try {
						// If the read failed, schedreadRS is null and close throws; the empty
						// catch absorbs that.
						schedreadRS.close();
						schedreadRS = null;
					} catch (Exception e) {}

					//attempt to find the block sections on this reso then
					//set the corcode variable, write to sched file

					String resogdS = "";
					String redowS = "";
					String resoidS = "";
					String resocourseS = "";

					String blksectS = "";
					String blkcpS = "";
					String blkroomS = "";
					String blkcorS = "";
					String blkteaS = "";
					String blkgpS = "";
					
					try {
						
						if (blkdetRS != null) {
						
							if (blkdetRS.first()) {
											
								//add a sched prd record for each section					
								do {
									blksectS = blkdetRS.getString("blresec");

									if (blksectS == null) {
										blksectS = "";
									}

									blksectS = blksectS.trim();

									if (!blksectS.equals("")) {

										blkcpS = blkdetRS.getString("blcorpd");

										if (blkcpS == null) {
											blkcpS = "";
										}

										blkcpS = blkcpS.trim();

										blkroomS = blkdetRS.getString("blroom");

										if (blkroomS == null) {
											blkroomS = "";
										}

										blkroomS = blkroomS.trim();

										blkcorS = blkdetRS.getString("blcor");

										if (blkcorS == null) {
											blkcorS = "";
										}

										blkcorS = blkcorS.trim();

										blkteaS = blkdetRS.getString("bltea");
										
										if (blkteaS == null) {
											blkteaS = "";
										}

										blkteaS = blkteaS.trim();

										blkgpS = blkdetRS.getString("blcorgp");
										
										if (blkgpS == null) {
											blkgpS = "";
										}

										blkgpS = blkgpS.trim();	

										resogdS = "";
										redowS = "";
										resoidS = "";
										resocourseS = "";

										boolean msrecfoundB = false;

										try {
											// resoRS is shared and static; first() rewinds it for
											// every block section, and after the loop the cursor
											// sits on the matching row, which the reads below
											// depend on. If no section matches, the cursor ends
											// past the last row and nothing is read from it.
											if (resoRS != null && resoRS.first()) {
												//if we get here then we have current reso records
												//search for one with the correct section
												try {
													do {

														String tsectS = resoRS.getString("resection");

														if (tsectS == null) {
															tsectS = "";
														}

														tsectS = tsectS.trim();

														// The non-empty check on blksectS keeps a master
														// schedule record with a blank section from
														// matching; blank sections are already skipped
														// above.
														if (tsectS.equals(blksectS) && !blksectS.equals("")) {
															msrecfoundB = true;
															break;
														}

													} while(resoRS.next());

												} catch (Exception findsecterr) {
													System.out.println("exception findsecterr is:  " + findsecterr);
												}
											
												if (msrecfoundB) {

													resogdS = resoRS.getString("regrade");
													resoidS = resoRS.getString("restaffnum");
													resocourseS = resoRS.getString("recourse");
													
													String mS = resoRS.getString("remon");
													
													if (mS == null) {
														mS = "";
													}
													
													mS = mS.trim();
													
													String tS = resoRS.getString("retue");
													
													if (tS == null) {
														tS = "";
													}
													
													tS = tS.trim();
													
													String wS = resoRS.getString("rewed");
													
													if (wS == null) {
														wS = "";
													}
													
													wS = wS.trim();
													
													String thS = resoRS.getString("rethu");
													
													if (thS == null) {
														thS = "";
													}
													
													thS = thS.trim();
													
													String fS = resoRS.getString("refri");
													
													if (fS == null) {
														fS = "";
													}
													
													fS = fS.trim();
													
													String sS = resoRS.getString("resat");
													
													if (sS == null) {
														sS = "";
													}
													
													sS = sS.trim();
													
													// Builds the day-of-week string in fixed order Mon
													// to Sat, with R for Thursday; e.g. Mon, Wed and Fri
													// flags of Y give "MWF". At most six letters, under
													// the 7-character limit applied later.
													if (mS.equals("Y")) {
														redowS = "M";
													}
													
													if (tS.equals("Y")) {
														redowS = redowS + "T";
													}
													
													if (wS.equals("Y")) {
														redowS = redowS + "W";
													}
													
													if (thS.equals("Y")) {
														redowS = redowS + "R";
													}
													
													if (fS.equals("Y")) {
														redowS = redowS + "F";
													}
													
													if (sS.equals("Y")) {
														redowS = redowS + "S";
													}
												} else {
													
													//check the secterrs and see if we have alreay put an error for this sec
													boolean showmsgBool = true;
													
													if (secterrsV != null && secterrsV.size() > 0) {
														
														for (int nsectI=0;nsectI<secterrsV.size();nsectI++) {
															String mcsectS = secterrsV.elementAt(nsectI).toString();
															
															if (mcsectS == null) {
																mcsectS = "";
															}
															
															mcsectS = mcsectS.trim();
															
															if (mcsectS.equals(blksectS)) {
																showmsgBool = false;
															}
														}
													}
													
													if (showmsgBool) {
														
														new showDialog(thisPane,
																"Unable to find master schedule record for block for:\n\n" +
																"Section:  " + blksectS + "\n" +
																"Year:  " + userYearS + "\n" +
																"District:  " + schoolDistrictS + "\n" +
																"School:  " + schoolNumberS + "\n\n" +
																"This section will NOT be scheduled.\n",
																true);
													}
													
													try {
														secterrsV.addElement(blksectS);
													} catch (Exception inssecerr) {
														System.out.println("exception inssecerr is:  " + inssecerr);
													}
												
												}

											}
										} catch (Exception checkreso) {
											System.out.println("exception checkreso is:  " + checkreso);
											resogdS = ""; //grade level is required
										}
										
										if (resogdS == null) {
											resogdS = "";
										}
										
										resogdS = resogdS.trim();

										if (redowS == null) {
											redowS = "";
										}

										redowS = redowS.trim();

										if (resoidS == null) {
											resoidS = "";
										}

										resoidS = resoidS.trim();

										if (resocourseS == null) {
											resocourseS = "";
										}

										resocourseS = resocourseS.trim();

										// A section whose master schedule record was not found
										// leaves the grade empty, so no schedule record is written
										// for it.
										if (!resogdS.equals("")) {

											//write the sched record
											String stcodeS = "";
											String ststdS = "";
											
											Vector crsV = new Vector(1,1);
											
											crsV = getstdstatecodes(resocourseS,resogdS,sdistS);
										
											if (crsV != null) {
												if (crsV.size() > 0) {
												
													try {
														stcodeS = crsV.elementAt(0).toString();

														if (stcodeS == null) {
															stcodeS = "";
														}

														stcodeS = stcodeS.trim();
														
														// getstdstatecodes is expected to return the state
														// course code at index 0 and the course gender at
														// index 1; a shorter vector throws here and leaves
														// ststdS empty, which allows scheduling.
														ststdS = crsV.elementAt(1).toString();
														
														if (ststdS == null) {
															ststdS = "";
														}
														
														ststdS = ststdS.trim();
													} catch (Exception getstdstate) {
														System.out.println("exception getstdstate is:  " 
																+ getstdstate);
													}
												}
											}
											
											crsV = null;
											
											boolean oktoschedBool = true;
											
											//if the state gender for the course is M or F, we can't schedule
											//a student of different gender
											if (ststdS.toUpperCase().equals("M") || ststdS.toUpperCase().equals("F")) {
												
												if (!cgenderS.toUpperCase().equals(ststdS.toUpperCase())) {
													oktoschedBool = false;
												}
												
											}
											
											if (oktoschedBool) {
											
												java.sql.PreparedStatement inschedPS = null;
	
												try {
	
													String insschedS = "insert into schedprd (scgrdprd, scclsprd, scclsrm, " +
														"scsec,sccor, sctea, scgrade, scdow,  " +
														"scyear, scschool, scdistrict, " +
														"scsidno, sclname, scfsname, scmidname, " +
														"scchar8, scfloat9, scstaffnum, " +
														"sccorcode, scschtype,scfloat6,scchangestartdate,scuserchange,scscheddate) ";
	
													//check for existing schedule record, if found scschtype is set to 'A'
													boolean inschedBool = false;

													try {
														System.out.println("***** about to check for existing schedule record (1)");
														
														scCheckExistingSchedRec cr = new scCheckExistingSchedRec(
																master,
																userYearS, 
																sdistS,
																sschS, 
																csidnoS, 
																blkcorS, 
																resogdS, 
																true,
																true
																);
														
														if (cr != null) {
															inschedBool = cr.checkexisting();
														}
													} catch (Exception checkexist1) {
														System.out.println("exception checkexist1 in 'scBlockQuickLoad.java' is:  " + checkexist1);
													}

													// When scCheckExistingSchedRec reports an existing
													// record for this course, scschtype is written as
													// 'A', otherwise as an empty string. If the check
													// throws, the record is treated as new.
													if (inschedBool) {
														insschedS += "VALUES (?,?,?,?,?,?,?,?, " +
															"?,?,?,?,?,?,?,?,?,?,?,'A'";
														} else {
														insschedS += "VALUES (?,?,?,?,?,?,?,?, " +
															"?,?,?,?,?,?,?,?,?,?,?,''";
													}

													// scfloat6 is a literal in the SQL, set only when
													// the manual schedule box is checked; otherwise it
													// is SQL null.
													String flt6 = "null";
													
													if (manSchedCB.isSelected()) {
														flt6 = "'12.22'";
													}
													
													insschedS += "," + flt6;

													//start date, user name and schedule date
													insschedS += ",?,?,current_date) ";

													// Values are cut to the column widths before binding
													// so the insert is not rejected for length.
													// userYearS, sschS and sdistS are fields, so the cut
													// also persists for later students and later calls.
													blkgpS = mutil.trimData(blkgpS, 2);
													blkcpS = mutil.trimData(blkcpS, 2);
													blkroomS = mutil.trimData(blkroomS, 6);
													blksectS = mutil.trimData(blksectS,12);
													blkcorS = mutil.trimData(blkcorS,16);
													blkteaS = mutil.trimData(blkteaS,25);
													resogdS = mutil.trimData(resogdS,2);
													redowS = mutil.trimData(redowS,7);
													userYearS = mutil.trimData(userYearS,4);
													sschS = mutil.trimData(sschS,9);
													sdistS = mutil.trimData(sdistS,6);
													csidnoS = mutil.trimData(csidnoS,9);
													lnameS = mutil.trimData(lnameS,25);
													fnameS = mutil.trimData(fnameS,25);
													midnameS = mutil.trimData(midnameS,25);
													resoidS = mutil.trimData(resoidS,9);
													stcodeS = mutil.trimData(stcodeS,12);
													
													// scfloat9 encodes the block number as the fraction
													// of 7, e.g. block 12 gives 7.12; block 120 gives
													// 7.12 too, so trailing zeros in the block number
													// are lost. A non-numeric block number throws here
													// and is reported as a failed insert for this
													// student.
													double float9Dbl = Double.parseDouble("7." + sblknoS);

													inschedPS = dlink.prepareStatement(insschedS,false);

													//scgrdprd
													inschedPS.setString(1, blkgpS);
													//scclsprd
													inschedPS.setString(2, blkcpS);
													//scclsrm
													inschedPS.setString(3, blkroomS);
													//scsec
													inschedPS.setString(4, blksectS);
													//sccor
													inschedPS.setString(5, blkcorS);
													//sctea
													inschedPS.setString(6, blkteaS);
													//scgrade
													inschedPS.setString(7, resogdS);
													//scdow
													inschedPS.setString(8, redowS);
													//scyear
													inschedPS.setString(9, userYearS);
													//scschool
													inschedPS.setString(10, sschS);
													//scdistrict
													inschedPS.setString(11, sdistS);
													//scsidno
													inschedPS.setString(12, csidnoS);
													//sclname
													inschedPS.setString(13, lnameS);
													//scfsname
													inschedPS.setString(14, fnameS);
													//scmidname
													inschedPS.setString(15, midnameS);
													//scchar8
													inschedPS.setString(16, "TEMPBS");
													//scfloat9 - 7.<block number>
													inschedPS.setDouble(17, float9Dbl);
													//scstaffnum
													inschedPS.setString(18, resoidS);
													//sccorcode
													inschedPS.setString(19, stcodeS);
													//scchangestartdate
													inschedPS.setDate(20,startdateSQL);
													//scuserchange
													inschedPS.setString(21,lognameS);

													System.out.println("query to insert new sched record for block is:  " + inschedPS.toString());

													inschedPS.executeUpdate();
													
													numschedsI++;
													
													//update the student master for this student
													if (!csidnoS.equals(lastsidnoS)) {

														lastsidnoS = csidnoS;

														try {
															// stfloat8 likewise encodes the block as 14.<block
															// number>, e.g. block 5 gives 14.5. The block number
															// and current date are concatenated into the SQL
															// rather than bound, so both must already be in a
															// form the database accepts.
															insschedS = "update stu0001 set stfloat8 = 14." + sblknoS + ", " +
												            	"sthomeroom = ?, " + 
												            	"sthomeroomsid=? " +
																"where styear = ? and stdistrict = ? and stschool = ? and stsidno = ? " +
																"and (stldate is null or stldate>'" + mycurrDateS + "') ";

															shteaS = mutil.trimData(shteaS, 25);
															shteaidS = mutil.trimData(shteaidS, 9);
															
															inschedPS = dlink.prepareStatement(insschedS,false);

															inschedPS.setString(1,shteaS); //homeroom
															inschedPS.setString(2,shteaidS); //homeroomsid
															inschedPS.setString(3,userYearS);
															inschedPS.setString(4,sdistS);
															inschedPS.setString(5,sschS);
															inschedPS.setString(6,csidnoS); //student id number

															System.out.println("query to update student master for block is:  " + inschedPS.toString());

															inschedPS.executeUpdate();

														} catch (Exception upstuerr) {
															System.out.println("exception upstuerr is:  " + upstuerr);
														}

													}
													
													//add to the enrolled counts in master schedule
													if (!blksectS.equals("") && !blkgpS.equals("")) {
														this.updateresocnts(
																blksectS,
																blkgpS,
																1, 
																sdistS,
																sschS,
																thisPane);
													}
													
													//put the block number and homeroom on display
													try {
														
														stusTbl.getModel().setValueAt(sblknoS,nstuI,this.gettablecolnumbyheadname("BLK",stusTbl));
														stusTbl.getModel().setValueAt(shteaS,nstuI,this.gettablecolnumbyheadname("HOMEROOM",stusTbl));
														stusTbl.repaint();
														stusTbl.revalidate();

													} catch (Exception upblkno) {
														System.out.println("exception upblkno is:  " + upblkno);
													}
													
												} catch (Exception insnewrec) {
													System.out.println("exception insnewrec is:  " + inschedPS);
													new showDialog(thisPane,
															"Problem creating a new schedule record for\n" +
															"SIDNO:  " + csidnoS + ".\n\n" +
															"ERROR:\n\n" + insnewrec.toString() + "\n",
															true);
												}
											}
										}

									}

								} while(blkdetRS.next());
							}

					}
					
					} catch (Exception insnewsched) {
						System.out.println("exception inewsched is:  " + insnewsched);
						new showDialog(thisPane,
								"Problem creating new schedule record from the block.\n\n" +
								"ERROR:\n\n" + insnewsched.toString(),
								true);
					}

				}
				
				// Recorded for every row, selected or not, so the next student's comparison always
				// starts from the row just processed.
				lastsidnoS = csidnoS;

				if (lastsidnoS == null) {
					lastsidnoS = "";
				}

				lastsidnoS = lastsidnoS.trim();

			}

			//make sure they are all unselected
			try {
				for (int uI=0;uI<stusTbl.getModel().getRowCount();uI++ ) {
					// Unchecks every row, not just processed ones, so a second run cannot repeat
					// this selection.
					stusTbl.getModel().setValueAt(new Boolean(false),uI,this.gettablecolnumbyheadname("SEL",stusTbl));
				}
				
			} catch (Exception resetcheckmark) {
				System.out.println("exception resetcheckmark is:  " + resetcheckmark);
			}

			this.stopselection();

		} catch (Exception schedstusall) {
			System.out.println("in method 'schedulestus', exception schedstusall is:  " + schedstusall);
			new showDialog(thisPane,
					"Problem scheduling the students.\n\n" +
					"ERROR:\n\n" + schedstusall.toString(),
					true);
		}

		try {
			// Runs again after the main block so the progress display is closed even when an
			// exception skipped the earlier call.
			this.stopselection();
		} catch (Exception stopsel) {
			System.out.println("exception stopsel is:  " + stopsel + ", was trying to close progress bar");
		}
		
		try {
			
			if (sblknoS == null) {
				sblknoS = "";
			}
			
			sblknoS = sblknoS.trim();

			System.out.println("just called init blocks program");

			DisplayMessage dm2 = new DisplayMessage("Updating block counts, please wait...");
			dm2.setVisible(true);
			
			String tblknoS = "";
 
			// Counts are refreshed for every block listed, not only the chosen one, since moved
			// students lower counts on their former blocks.
			for (int bnxtI=0;bnxtI<blocksHTbl.getModel().getRowCount();bnxtI++) {
				
				tblknoS = blocksHTbl.getModel().getValueAt(bnxtI,this.gettablecolnumbyheadname("BLK",blocksHTbl)).toString();

				if (tblknoS == null) {
					tblknoS = "";
				}
				
				tblknoS = tblknoS.trim();
				
				if (!tblknoS.equals("")) {
					updateblockcounts(tblknoS,true);
				}
				
			}
			
			this.showMasterBlockList(thisPane);
			
			try {
				dm2.setVisible(false);
				dm2.dispose();
				dm2 = null;
			} catch (Exception e) {}
			
			new showDialog(thisPane,
					"All selected students have been processed/scheduled\n" +
					"for block number:  " + sblknoS + "\n\n" +
					"Number of students scheduled:  " + numstusI + "\n" +
					"Number of schedule records:  " + numschedsI + "\n\n",
					true);

		} catch (Exception showendmsg) {
			System.out.println("exception showendmsg is:  " + showendmsg);
		}

	}
	
	}
