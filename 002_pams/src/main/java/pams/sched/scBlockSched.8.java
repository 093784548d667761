package pams.sched;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.miscJPAMSUtils;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.print.Printable;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import pams.misc.showDialog;

/**
 * Frame for block scheduling; alignThread realigns the stored block records of one year, district
 * and school to the master schedule (resource table).
 */
public class scBlockSched extends JFrame implements Runnable, Printable {

	private PCLDataLink dlink;
	private miscJPAMSUtils mutil;
	private String schoolYearS;
	private String schoolNumberS;
	private String schoolDistrictS;
	private alignThread alignT;
	private blockprogress mypBar;
	JTable blocksHTbl;
	/**
	 * Static, so the value is shared by every instance of this frame.
	 */
	public static String blno = EMPTY_STRING;
	public static String school = EMPTY_STRING;
	public static String district = EMPTY_STRING;

	// Realigns the block records to the master schedule
	private class alignThread extends Thread {

		/**
		 * Order of steps: help box, OK/Cancel confirmation, optional single-block choice, read
		 * blocks, read master schedule, then rewrite. Each step that finds nothing shows a dialog,
		 * calls stopalignment() and returns.
		 */
		public void run() {
			try {
				// SHOW RED BOX FOR HELP
				scUtility scu = new scUtility();
				try {
					// read the help text from the db
					String msg = scu.readFile("[helpscBlockSchedBlkAlignToMSched]");
					// Help text is read by key; a failure here only reports and does not stop the
					// realignment.
					scu.showRedBox(this, msg, "Block Alignment  02/25/2004", 425, 400, true, true);
				} catch (Exception e) {
					e.printStackTrace();
					System.out.println("in class 'alighThread', exception showrboxforalign is:  " + e.getMessage());
					new showDialog(getContentPane(), "Unable to show the 'red box' for help", true);
				}
				try {
					scu = null;
				} catch (Exception closescu) {
				}

				// ASK THE USER FOR CONFIRMATION BEFORE PROCEEDING
				String mymsgS = new String("Click 'OK' to update the blocks\nto match the master schedule for:" + "\nYear:  " + schoolYearS + "\n" + "District:  " + schoolDistrictS + "\n" + "School:    " + schoolNumberS + "\n");
				// Cancel or closing this dialog skips everything; nothing in the database is
				// touched.
				int n = JOptionPane.showConfirmDialog(scBlockSched.this, mymsgS, "REALIGN BLOCKS TO MASTER SCHEDULE", JOptionPane.OK_CANCEL_OPTION);

				// IF OK CLICKED ON CONFIRMATION, START THE ALIGNMENT
				if (n == JOptionPane.OK_OPTION) {
					// CHECK THE BLOCK MAINTENANCE TABLE TO FIGURE OUT IF ONLY ONE BLOCK
					// IS TO BE UPDATED FOR ALIGNMENT TO CURRENT MASTER SCHEDULE DATA
					String singleBlkNoS = "";
					// A selected row in the block table lets the user limit the run to that one
					// block number; with no selection all blocks are processed.
					int selblkrowI = blocksHTbl.getSelectedRow();
					if (selblkrowI > -1) { // user selected a display record (otherwise nothing was selected)
						// Column 1 of the table model holds the block number. It must parse as an
						// int later, because it is bound with setInt in the block query.
						singleBlkNoS = blocksHTbl.getModel().getValueAt(selblkrowI, 1).toString(); // block number is in the 2nd column							
						if (singleBlkNoS == null) {
							singleBlkNoS = "";
						}
						singleBlkNoS = singleBlkNoS.trim();
						String selblkmsgS = new String("Select 'YES' to realign JUST THE CURRENTLY\nSELECTED block number " + singleBlkNoS + ", or 'NO' to realign ALL blocks\n" + "to match the master schedule for:\n" + "Year:  " + schoolYearS + "\n" + "District:  " + schoolDistrictS + "\n" + "School:    " + schoolNumberS + "\n");
						int selI = JOptionPane.showConfirmDialog(scBlockSched.this, selblkmsgS, "REALIGN CURRENTLY SELECTED BLOCK TO MASTER SCHEDULE", JOptionPane.YES_NO_OPTION);
						if (selI == JOptionPane.YES_OPTION) { // user chose to realign ONLY THE CURRENTLY SELECTED BLOCK from block display								
							// A blank block number on the selected row ends the run before any
							// dialog or query.
							if (singleBlkNoS.equals("")) { // no block number was found for the selected row
								new showDialog(getContentPane(), "No valid block number was found on your selected row", true);
								return;
							}
						} // END CHECKING IF USER ONLY WANTS TO REALIGN THE CURRENTLY SELECTED BLOCK
						else { // zero out the single block no.
							// 'NO' falls back to realigning every block.
							singleBlkNoS = "";
						}
					} // END CHECKING IF USER ONLY WANTS TO REALIGN THE CURRENTLY SELECTED BLOCK						
					// -----------------------BEGIN ALIGNMENT PROCESSING

					System.out.println("OK was clicked in realignblkstomsched()");
					// INITIALIZE / SETUP THE PROGRESS INDICATOR
					mypBar = new blockprogress(scBlockSched.this, "Realignment Progress Indicator", 0, "Selecting block records, please wait...");
					// SET THE INITIAL VALUES FOR THE BAR			
					mypBar.bar.setVisible(false);
					// Each phase shows its own progress window. Closing any of them calls
					// stopalignment(), which the row loop sees through alignT.
					mypBar.setVisible(true);
					mypBar.repaint();
					//--WINDOW LISTENER FOR IF CANCEL IS PRESSED
					mypBar.addWindowListener(new WindowAdapter() {
						public void windowClosing(WindowEvent e) {
							stopalignment();
						}
					});

					PreparedStatement blockselPS = null;
					ResultSet blocksselRS = null;
					// READ THE BLOCK RECORDS FOR THE SCHOOL YEAR / DISTRICT / SCHOOL
					try {
						// Rows with a null or empty section are never read, so every row processed
						// has a section to match. The trailing space lets the optional clause be
						// appended directly.
						String myblkfS = "select * from blocks where blyear=? and bldistrict = ? and blschool = ? and (blresec is not null and blresec <> '') ";
						// IF REALIGNING JUST ONE BLOCK, ADD THE BLOCK NUMBER TO THE SELECT STATEMENT								
						if (!singleBlkNoS.equals("")) {
							// This adds parameter 4, which is bound below only in the same
							// single-block case.
							myblkfS += "and blno = ? ";
						}
						// Ordering by block number then section keeps all rows of one block and
						// section adjacent. The lastblknoS/lastblksectS checks in the loop depend
						// on this order.
						myblkfS += "order by blno, blresec";
						myblkfS = myblkfS.trim();
						blockselPS = dlink.prepareStatement(myblkfS, false);
						myblkfS = null;
						blockselPS.setString(1, schoolYearS);
						blockselPS.setString(2, schoolDistrictS);
						blockselPS.setString(3, schoolNumberS);
						if (!singleBlkNoS.equals("")) {
							blockselPS.setInt(4, Integer.parseInt(singleBlkNoS));
						}
						System.out.println("query to fetch blocks is:  " + blockselPS.toString());
						blocksselRS = blockselPS.executeQuery();
					} catch (Exception e) {
						e.printStackTrace();
						try {
							blocksselRS.close();
							blocksselRS = null;
						} catch (Exception closeblkRS) {
						}
						try {
							blockselPS.close();
							blockselPS = null;
						} catch (Exception closeps) {
						}
						stopalignment();
						System.out.println("exception selblks is:  " + e.getMessage());
						new showDialog(getContentPane(), "Problem reading block records for:\n\n" + "District:      " + district + "\n" + "School:        " + school + "\n\n" + "ERROR:\n\n" + e.getMessage() + "\n", true);
						return;
					} // END READING THE BLOCK RECORDS

					// IF THERE'S AT LEAST ONE BLOCK TO BE ALIGNED
					if (blocksselRS != null && blocksselRS.first()) {
						// UPDATE THE PROGRESS BAR SO THE USER KNOWS WHAT'S GOING ON
						mypBar.setVisible(false);
						mypBar.dispose();
						mypBar = new blockprogress(scBlockSched.this, "Realignment Progress Indicator", 0, "Selecting master schedule records, please wait...");
						// SET THE INITIAL VALUES FOR THE BAR			
						mypBar.bar.setVisible(false);
						mypBar.setVisible(true);
						mypBar.repaint();
						//--WINDOW LISTENER FOR IF CANCEL IS PRESSED
						mypBar.addWindowListener(new WindowAdapter() {
							public void windowClosing(WindowEvent e) {
								stopalignment();
							}
						});
						//--------------------

						PreparedStatement mschedPS = null;
						ResultSet mschedRS = null;
						// READ ALL MASTER SCHEDULE RECORDS FOR DISTRICT / SCHOOL --------------------------------------------
						try {
							// Only these columns are selected, and the insert below reads only
							// these names. Sections that are null or empty are excluded, as for
							// blocks.
							String myresoS = "select resection,reteacher,recourse,reperiod, regrade, reroom, remon, retue, rewed, rethu, refri, resat, resemester, resemester2, resemester3, resemester4 from resource where reyear = ? and redistrict = ? and reschool = ? and (resection is not null and resection <> '')";
							myresoS = myresoS.trim();
							mschedPS = dlink.prepareStatement(myresoS, false);
							myresoS = null;
							mschedPS.setString(1, schoolYearS);
							mschedPS.setString(2, schoolDistrictS);
							mschedPS.setString(3, schoolNumberS);
							System.out.println("query to fetch resource is:  " + mschedPS.toString());
							mschedRS = mschedPS.executeQuery();
						} catch (Exception e) {
							e.printStackTrace();
							try {
								mschedPS.close();
								mschedPS = null;
							} catch (Exception closeps) {
							}
							try {
								mschedRS.close();
								mschedRS = null;
							} catch (Exception closers) {
							}
							try {
								blocksselRS.close();
								blocksselRS = null;
							} catch (Exception closeblkRS) {
							}
							System.out.println("exception selmscheds is:  " + e.getMessage());
							stopalignment();
							new showDialog(getContentPane(), "Problem reading master schedule records for:\n\n" + "Year:  " + schoolYearS + "\n" + "District:  " + schoolDistrictS + "\n" + "School:  " + schoolNumberS + "\n\n" + "ERROR:\n\n" + e.getMessage() + "\n", true);
							return;
						} // END READING ALL MASTER SCHEDULE RECORDS -----------------------

						// IF THERE ARE SOME RECORDS
						if (mschedRS != null && mschedRS.first()) {
							// UPDATE THE PROGRESS BAR SO THE USER KNOWS WHAT'S GOING ON
							mypBar.setVisible(false);
							mypBar.dispose();
							mypBar = new blockprogress(scBlockSched.this, "Realignment Progress Indicator", 0, "Updating block records, please wait...");
							// SET THE INITIAL VALUES FOR THE BAR			
							mypBar.bar.setVisible(false);
							mypBar.setVisible(true);
							mypBar.repaint();
							//--WINDOW LISTENER FOR IF CANCEL IS PRESSED
							mypBar.addWindowListener(new WindowAdapter() {
								public void windowClosing(WindowEvent e) {
									stopalignment();
								}
							});
							// PROCESS THE BLOCKS--------------------
							try {
								// NEED TO LOOP THROUGH THE BLOCKS TABLE
								String blknoS = ""; // the block number
								// Holds the previous row's block number. A change in it counts one
								// more block in blkcounterI.
								String lastblknoS = ""; // the last block number processed, used to get the total number of blocks processed								
								String blksectS = ""; // the block section
								String lastblksectS = ""; // the last block section processed								
								String blkteaS = ""; // the block teacher
								String blkcourseS = ""; // the block course
								String blkcpS = ""; // the block class period
								String blksemeS = ""; // the block semester
								String blkroomS = ""; // the block room
								String blknameS = ""; // the block name
								String blkhroomS = ""; //block's hr_room
								String blkhrteaS = ""; //block's hr_tea
								String blkhrgradeS = ""; //block's hr_grade
								String blkhrmiscS = ""; //block's hr_misc
								String blkhrcorS = ""; //block's hr_cor
								String blkhrcorpdS = ""; //block's hr_corpd
								String blkhrcorgpS = ""; //block's hr_corgp
								String blkhrresecS = ""; //block's hr_resec								
								String blkhrloadS = ""; //block's HOMEROOM load
								String blkloadS = ""; //block's load
								String blkdateS = ""; //block's date
								String blkchangeS = ""; //block's change
								String blkcreateS = ""; //block's create
								String blkwriterS = ""; //block's writer
								String blknotesS = ""; //block's notes
								int blkcounterI = 0; // for keeping track of the number of blocks processed					
								String blkhrteaidS = ""; // block's hr_tea_id
								// The date is fetched once for the whole run. The insert parses it
								// with to_date as MM/DD/YYYY after cutting it to 10 characters.
								String currDateS = ""; // current date for blocks date
								currDateS = getLDate();
								// A do/while because first() already placed the cursor on the
								// first block row.
								do {
									// -----------------ALLOW USER TO CANCEL THE PROGRESS/THREAD WITH THE PROGRESS BAR-------------------
									if (alignT == null) { //user pressed stop
										return;
									}
									// ------------------end cancel/stop ----------------------------------------------------------

									// RESET VARIABLES TO EMPTY
									blknoS = "";
									blksectS = "";
									blkteaS = "";
									blkcourseS = "";
									blkcpS = "";
									blksemeS = "";
									blkroomS = "";
									blknameS = "";
									blkhroomS = "";
									blkhrteaS = "";
									blkhrgradeS = "";
									blkhrmiscS = "";
									blkhrcorS = "";
									blkhrcorpdS = "";
									blkhrcorgpS = "";
									blkhrresecS = "";
									blkhrloadS = "";
									blkloadS = "";
									blkdateS = "";
									blkchangeS = "";
									blkcreateS = "";
									blkwriterS = "";
									blknotesS = "";
									blkhrteaidS = "";

									blknoS = blocksselRS.getString("blno");
									if (blknoS == null) {
										blknoS = "";
									}
									blknoS = blknoS.trim();
									// UPDATE THE PROGRESS BAR
									try {
										mypBar.label.setText("Current Block:  " + blknoS);
										mypBar.repaint();
									} catch (Exception updatepbar) {
									}
									// IF A NEW BLOCK NUMBER, GET AND INC THE COUNTER
									if (!blknoS.equals(lastblknoS)) { // a new block number									
										blkcounterI++;
										// Clearing the last section on a new block number makes a
										// section that repeats across two blocks be processed
										// again for the second block.
										lastblksectS = ""; // reset so it won't be the same, for master schedule records										
									}

									blksectS = blocksselRS.getString("blresec");
									if (blksectS == null) {
										blksectS = "";
									}
									blksectS = blksectS.trim();

									blksemeS = blocksselRS.getString("blcorgp");
									if (blksemeS == null) {
										blksemeS = "";
									}
									blksemeS = blksemeS.trim();

									blknameS = blocksselRS.getString("blname");
									if (blknameS == null) {
										blknameS = "";
									}
									blknameS = blknameS.trim();

									blkhroomS = blocksselRS.getString("blhroom");
									if (blkhroomS == null) {
										blkhroomS = "";
									}
									blkhroomS = blkhroomS.trim();

									blkhrteaS = blocksselRS.getString("blhrtea");
									if (blkhrteaS == null) {
										blkhrteaS = "";
									}
									blkhrteaS = blkhrteaS.trim();

									// get the block's hr_tea_id
									blkhrteaidS = blocksselRS.getString("blchar0");
									if (blkhrteaidS == null) {
										blkhrteaidS = "";
									}
									blkhrteaidS = blkhrteaidS.trim();

									blkhrgradeS = blocksselRS.getString("blhrgrade");
									if (blkhrgradeS == null) {
										blkhrgradeS = "";
									}
									blkhrgradeS = blkhrgradeS.trim();

									blkhrmiscS = blocksselRS.getString("blhrmisc");
									if (blkhrmiscS == null) {
										blkhrmiscS = "";
									}
									blkhrmiscS = blkhrmiscS.trim();

									blkhrcorS = blocksselRS.getString("blhrcor");
									if (blkhrcorS == null) {
										blkhrcorS = "";
									}
									blkhrcorS = blkhrcorS.trim();

									blkhrcorpdS = blocksselRS.getString("blhrcorpd");
									if (blkhrcorpdS == null) {
										blkhrcorpdS = "";
									}
									blkhrcorpdS = blkhrcorpdS.trim();

									blkhrcorgpS = blocksselRS.getString("blhrcorgp");
									if (blkhrcorgpS == null) {
										blkhrcorgpS = "";
									}
									blkhrcorgpS = blkhrcorgpS.trim();

									blkhrresecS = blocksselRS.getString("blhrresec");
									if (blkhrresecS == null) {
										blkhrresecS = "";
									}
									blkhrresecS = blkhrresecS.trim();

									blkhrloadS = blocksselRS.getString("blhrload");
									if (blkhrloadS == null) {
										blkhrloadS = "";
									}
									blkhrloadS = blkhrloadS.trim();

									blkloadS = blocksselRS.getString("blload");
									if (blkloadS == null) {
										blkloadS = "";
									}
									blkloadS = blkloadS.trim();

									blkdateS = blocksselRS.getString("bldate");
									if (blkdateS == null) {
										blkdateS = "";
									}
									blkdateS = blkdateS.trim();

									blkchangeS = blocksselRS.getString("blchange");
									if (blkchangeS == null) {
										blkchangeS = "";
									}
									blkchangeS = blkchangeS.trim();

									blkcreateS = blocksselRS.getString("blcreate");
									if (blkcreateS == null) {
										blkcreateS = "";
									}
									blkcreateS = blkcreateS.trim();

									blkwriterS = blocksselRS.getString("blwriter");
									if (blkwriterS == null) {
										blkwriterS = "";
									}
									blkwriterS = blkwriterS.trim();

									blknotesS = blocksselRS.getString("blnotes");
									if (blknotesS == null) {
										blknotesS = "";
									}
									blknotesS = blknotesS.trim();

									// -------------------------------------------------------
									// try to find a matching master schedule record for the current block section
									try {
										// The master schedule cursor is rewound for every new
										// block section. The scan is linear, so the work grows
										// with blocks times sections.
										if (mschedRS != null) {
											if (mschedRS.first()) {
												// READ RECORDS IN MASTER SCHEDULE, AND FOR ANY MATCHES
												// PROCESS THE RECORDS
												// IF THEY ARE FOR A NEW BLOCK, DELETE IT								
												if (!lastblksectS.equals(blksectS)) { // a new block, reset the matching master schedule indicator								
													boolean mschednotfoundBool = true; // indicator for if a master schedule record has been found for the current block
													boolean foundmschedrecBool = false; // initially no master schedule record has been found for the (first) section number of the current block
													// Stops at the first resource row whose section
													// matches. Any later resource rows with the same
													// section are not used.
													do { // loop through the master schedule records
														String mssectS = "";
														mssectS = mschedRS.getString("resection");
														if (mssectS == null) {
															mssectS = "";
														}
														mssectS = mssectS.trim();

														if (mssectS.equals(blksectS)) { // we've found a master schedule record
															foundmschedrecBool = true;
															mschednotfoundBool = false;

															// DELETE THIS BLOCK															
															PreparedStatement blkdelPS = null;
															try {
																// Removes every row of this block and section,
																// whatever its semester. The inserts below then
																// recreate them from the master schedule flags, so a
																// semester no longer flagged disappears.
																String blkdelS = "delete from blocks where blyear=? and blno = ? and blresec = ? and bldistrict=? and blschool=? ";
																blkdelPS = dlink.prepareStatement(blkdelS, false);
																blkdelS = null;
																blkdelPS.setString(1, schoolYearS);
																blkdelPS.setInt(2, Integer.parseInt(blknoS));
																blkdelPS.setString(3, blksectS);
																blkdelPS.setString(4, schoolDistrictS);
																blkdelPS.setString(5, schoolNumberS);
																System.out.println("query to delete a block is:  " + blkdelPS.toString());
																blkdelPS.executeUpdate();
															} // end deleting old block record
															catch (Exception e) {
																e.printStackTrace();
																System.out.println("exception deloldblksect is:  " + e);
																// On a failed delete the dialog is shown and the
																// inserts still run.
																new showDialog(getContentPane(), "Problem deleting old block section:  " + blksectS + "\n\n" + "ERROR:\n\n" + e.getMessage(), true);
															} // end  Catch for deleting old record in blocks																
															// ------------------------ DELETE THE BLOCK RECORD										

															// INSERT A BLOCK RECORD FOR EACH SUBJECT FOR THIS SECTION, CHECKING THE SEMESTERS											
															String mss1S = "";
															String mss2S = "";
															String mss3S = "";
															String mss4S = "";
															String mscpS = ""; // for current class period (from master sched table)
															String msroomS = ""; // for current room (from master sched table)
															String mscourseS = ""; // for current course (from master sched table)
															String msteaS = ""; // for current teacher (from master sched table)															
															String msmonS = ""; // for current monday (from master sched table)
															String mstueS = ""; // for current tuesday (from master sched table)
															String mswedS = ""; // for current wednesday (from master sched table)
															String msthuS = ""; // for current thursday (from master sched table)
															String msfriS = ""; // for current friday (from master sched table)
															String mssatS = ""; // for current saturday (from master sched table)														

															try {
																mss1S = mschedRS.getString("resemester");
																mss2S = mschedRS.getString("resemester2");
																mss3S = mschedRS.getString("resemester3");
																mss4S = mschedRS.getString("resemester4");
																mscpS = mschedRS.getString("reperiod");
																msroomS = mschedRS.getString("reroom");
																mscourseS = mschedRS.getString("recourse");
																msteaS = mschedRS.getString("reteacher");
																msmonS = mschedRS.getString("remon");
																mstueS = mschedRS.getString("retue");
																mswedS = mschedRS.getString("rewed");
																msthuS = mschedRS.getString("rethu");
																msfriS = mschedRS.getString("refri");
																mssatS = mschedRS.getString("resat");

																if (mss1S == null) {
																	mss1S = "";
																}
																mss1S = mss1S.trim();

																if (mss2S == null) {
																	mss2S = "";
																}
																mss2S = mss2S.trim();

																if (mss3S == null) {
																	mss3S = "";
																}
																mss3S = mss3S.trim();

																if (mss4S == null) {
																	mss4S = "";
																}
																mss4S = mss4S.trim();

																if (mscpS == null) {
																	mscpS = "";
																}
																mscpS = mscpS.trim();

																if (msroomS == null) {
																	msroomS = "";
																}
																msroomS = msroomS.trim();

																if (mscourseS == null) {
																	mscourseS = "";
																}
																mscourseS = mscourseS.trim();

																if (msteaS == null) {
																	msteaS = "";
																}
																msteaS = msteaS.trim();

																if (msmonS == null) {
																	msmonS = "";
																}
																msmonS = msmonS.trim();

																if (mstueS == null) {
																	mstueS = "";
																}
																mstueS = mstueS.trim();

																if (mswedS == null) {
																	mswedS = "";
																}
																mswedS = mswedS.trim();

																if (msthuS == null) {
																	msthuS = "";
																}
																msthuS = msthuS.trim();

																if (msfriS == null) {
																	msfriS = "";
																}
																msfriS = msfriS.trim();

																if (mssatS == null) {
																	mssatS = "";
																}
																mssatS = mssatS.trim();

																// -------------ADD THE BLOCK RECORD FOR EACH SUBJECT---------------------
																String blkinsS = "insert into blocks (blno,blname,blhroom,blhrtea,blhrgrade,blhrmisc,blhrcor,blhrcorpd,blhrresec,blhrload,blcorpd,blroom,blcor,bltea,blload,blresec,bldow,bldate,bldistrict,blschool, blyear,blchange,blcreate,blwriter,blnotes,blhrcorgp,blcorgp,blchar0) values (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,to_date(?,'MM/DD/YYYY'),?,?,?,?,?,?,?,?,?,?)";

																// cut the data to the column lengths before inserting
																blknameS = mutil.trimData(blknameS, 25);
																blkhroomS = mutil.trimData(blkhroomS, 9);
																blkhrteaS = mutil.trimData(blkhrteaS, 25);
																blkhrgradeS = mutil.trimData(blkhrgradeS, 2);
																blkhrmiscS = mutil.trimData(blkhrmiscS, 16);
																blkhrcorS = mutil.trimData(blkhrcorS, 16);
																blkhrcorpdS = mutil.trimData(blkhrcorpdS, 2);
																blkhrresecS = mutil.trimData(blkhrresecS, 12);
																mscpS = mutil.trimData(mscpS, 2);
																msroomS = mutil.trimData(msroomS, 9);
																mscourseS = mutil.trimData(mscourseS, 25);
																msteaS = mutil.trimData(msteaS, 25);
																mssectS = mutil.trimData(mssectS, 12);
																blkhrteaidS = mutil.trimData(blkhrteaidS, 9);
																PreparedStatement blkinsPS = dlink.prepareStatement(blkinsS, false);
																blkinsPS.setInt(1, Integer.parseInt(blknoS));
																blkinsPS.setString(2, blknameS);
																blkinsPS.setString(3, blkhroomS);
																blkinsPS.setString(4, blkhrteaS);
																blkinsPS.setString(5, blkhrgradeS);
																blkinsPS.setString(6, blkhrmiscS);
																blkinsPS.setString(7, blkhrcorS);
																blkinsPS.setString(8, blkhrcorpdS);
																blkinsPS.setString(9, blkhrresecS);
																// The homeroom load and load must parse as ints. An
																// empty or non-numeric value throws here, after the
																// delete has run, and the outer catch reports it for
																// this section.
																blkinsPS.setInt(10, Integer.parseInt(blkhrloadS));
																blkinsPS.setString(11, mscpS);
																blkinsPS.setString(12, msroomS);
																blkinsPS.setString(13, mscourseS);
																blkinsPS.setString(14, msteaS);
																blkinsPS.setInt(15, Integer.parseInt(blkloadS));
																blkinsPS.setString(16, mssectS);
																// -----------BUILD THE DAYS OF THE WEEK																
																String mydowS = "";
																if (msmonS.equals("Y")) {
																	mydowS = "M";
																}
																if (mstueS.equals("Y")) {
																	mydowS += "T";
																}
																if (mswedS.equals("Y")) {
																	mydowS += "W";
																}
																if (msthuS.equals("Y")) {
																	mydowS += "R";
																}
																if (msfriS.equals("Y")) {
																	mydowS += "F";
																}
																if (mssatS.equals("Y")) {
																	mydowS += "S";
																}
																// ----------END BUILDING THE DAYS OF THE WEEK

																mydowS = mutil.trimData(mydowS, 9);
																currDateS = mutil.trimData(currDateS, 10);
																// These fields are cut in place, so the shortened
																// values are what later rows and later dialogs use.
																schoolDistrictS = mutil.trimData(schoolDistrictS, 4);
																schoolNumberS = mutil.trimData(schoolNumberS, 12);
																schoolYearS = mutil.trimData(schoolYearS, 4);
																blkwriterS = mutil.trimData(blkwriterS, 12);
																// insert the string variables								
																blkinsPS.setString(17, mydowS);
																blkinsPS.setString(18, currDateS);
																blkinsPS.setString(19, schoolDistrictS);
																blkinsPS.setString(20, schoolNumberS);
																blkinsPS.setString(21, schoolYearS);
																// One timestamp serves as both the change and create
																// time for all semester rows of this section.
																java.sql.Timestamp tm = new java.sql.Timestamp(new java.util.Date().getTime());
																blkinsPS.setTimestamp(22, tm);
																blkinsPS.setTimestamp(23, tm);
																blkinsPS.setString(24, blkwriterS);
																blkinsPS.setString(25, blknotesS);
																// INCLUDE A RECORD FOR EACH SEMESTER THIS SECTION IS MEANT TO BLOCK ON.										   

																if (mss1S.equals("Y")) {
																	blkinsPS.setString(26, "1");
																	blkinsPS.setString(27, "1");
																	blkinsPS.setString(28, blkhrteaidS);
																	// -----------INSERT THE BLOCKS RECORD																						
																	try {
																		System.out.println("semester 1 blk insert query is:  " + blkinsPS.toString());
																		blkinsPS.executeUpdate();
																		System.out.println("BLOCKNO:  " + blno + ", SEME 1 - inserted record for section:  " + mssectS + ", classperiod:  " + mscpS);
																	} // end inserting new block record
																	catch (Exception inssem1) {
																		System.out.println("exception inssem1 is:  " + inssem1);
																		String inssem1msgS = "Problem creating semester 1 block record for:\n\n" + "Section:  " + mssectS + "\n" + "District:  " + schoolDistrictS + "\n" + "School:  " + schoolNumberS + "\n";
																	} // end  Catch for Inserting record into blocks																										
																} // END SEMESTER 1 BLOCK RECORD
																if (mss2S.equals("Y")) {
																	blkinsPS.setString(26, "2");
																	blkinsPS.setString(27, "2");
																	blkinsPS.setString(28, blkhrteaidS);
																	// -----------INSERT THE BLOCKS RECORD																						
																	try {
																		System.out.println("semester 2 blk insert query is:  " + blkinsPS.toString());
																		blkinsPS.executeUpdate();
																		System.out.println("BLOCKNO:  " + blno + ", SEME 2 - inserted record for section:  " + mssectS + ", classperiod:  " + mscpS);
																	} // end inserting new block record
																	catch (Exception inssem2) {
																		System.out.println("exception inssem2 is:  " + inssem2);
																		String inssem2msgS = "Problem creating semester 2 block record for:\n\n" + "Section:  " + mssectS + "\n" + "District:  " + schoolDistrictS + "\n" + "School:  " + schoolNumberS + "\n";
																	} // end  Catch for Inserting record into blocks																										
																} // END SEMESTER 2 BLOCK RECORD																										
																if (mss3S.equals("Y")) {
																	blkinsPS.setString(26, "3");
																	blkinsPS.setString(27, "3");
																	blkinsPS.setString(28, blkhrteaidS);
																	// -----------INSERT THE BLOCKS RECORD																						
																	try {
																		System.out.println("semester 3 blk insert query is:  " + blkinsPS.toString());
																		blkinsPS.executeUpdate();
																		System.out.println("BLOCKNO:  " + blno + ", SEME 3 - inserted record for section:  " + mssectS + ", classperiod:  " + mscpS);
																	} // end inserting new block record
																	catch (Exception inssem3) {
																		System.out.println("exception inssem3 is:  " + inssem3);
																		String inssem3msgS = "Problem creating semester 3 block record for:\n\n" + "Section:  " + mssectS + "\n" + "District:  " + schoolDistrictS + "\n" + "School:  " + schoolNumberS + "\n";
																	} // end  Catch for Inserting record into blocks																										
																} // END SEMESTER 3 BLOCK RECORD																										
																if (mss4S.equals("Y")) {
																	blkinsPS.setString(26, "4");
																	blkinsPS.setString(27, "4");
																	blkinsPS.setString(28, blkhrteaidS);
																	// -----------INSERT THE BLOCKS RECORD																						
																	try {
																		System.out.println("semester 4 blk insert query is:  " + blkinsPS.toString());
																		blkinsPS.executeUpdate();
																		System.out.println("BLOCKNO:  " + blno + ", SEME 4 - inserted record for section:  " + mssectS + ", classperiod:  " + mscpS);
																	} // end inserting new block record
																	catch (Exception inssem4) {
																		System.out.println("exception inssem4 is:  " + inssem4);
																		String inssem4msgS = "Problem creating semester 4 block record for:\n\n" + "Section:  " + mssectS + "\n" + "District:  " + schoolDistrictS + "\n" + "School:  " + schoolNumberS + "\n";
																	} // end  Catch for Inserting record into blocks																										
																} // END SEMESTER 4 BLOCK RECORD																										
															} catch (Exception getmschedinfo) {
																System.out.println("exception getmschedinfo is:  " + getmschedinfo);
																new showDialog(getContentPane(), "Problem fetching master schedule information\n" + "for section:  " + blksectS + "\n\n" + "ERROR:\n\n" + getmschedinfo, true);
															} // END EXTRACTING INFO FROM MASTER SCHEDULE											
														} // end found a match with a section in the master schedule records
														// REPOSITION TO THE NEXT MASTER SCHEDULE RECORD
														if (mschednotfoundBool) {
															// Running off the end of the master schedule leaves
															// foundmschedrecBool false, which triggers the
															// dialog below.
															if (!mschedRS.next()) {
																break;
															}
														}
													} // DO WHILE UNTIL A MATCH OR END
													while (mschednotfoundBool);
													// One dialog is shown per unmatched block section,
													// and that block's rows are left as they were.
													if (!foundmschedrecBool) { // no matching master schedule
														new showDialog(getContentPane(), "No master schedule record was found for:\n\n" + "Current Block Number:  " + blknoS + "\n" + "Section:  " + blksectS + "\n" + "Year:  " + schoolYearS + "\n" + "District:  " + schoolDistrictS + "\n" + "School:  " + schoolNumberS + "\n", true);
													}
												} // END READING THE MASTER SCHEDULE RECORDS
												// else - old section, so nothing needs to be done here
												// end read master schedule records validation
											}
										}
									} catch (Exception readmsched) {
										System.out.println("exception readmsched is:  " + readmsched);
									}
									// -------------------------------------------------------------
									lastblksectS = blksectS; // save it for the next run through the loop
									lastblknoS = blknoS;
								} while (blocksselRS.next());

								// The count is the number of distinct block numbers seen, not the
								// number of rows or sections rewritten.
								new showDialog(getContentPane(), "FINISHED REALIGNING THE BLOCKS TO THE MASTER SCHEDULE:\n\nNumber of blocks found:  " + blkcounterI, true);
								stopalignment();
							} catch (Exception procblks) {
								System.out.println("in method 'realignblkstomsched', exception procblks is:  " + procblks);
							}
							// -------------------------------------------
						} // no records found in resource table				
						else { // DISTRICT / SCHOOL WITHOUT ANY MASTER SCHEDULE RECORDS							
							stopalignment();
							new showDialog(getContentPane(), "No master schedule records were found for:\n\n" + "Year:  " + schoolYearS + "\n" + "District:  " + district + "\n" + "School:  " + school + "\n", true);
							return;
						}
					} else { // no blocks were found								
						new showDialog(getContentPane(), "No block detail records were found for:\n\n" + "District:      " + district + "\n" + "School:        " + school + "\n", true);
						stopalignment();
						return;
					}
				} //END OK WAS CLICKED ON CONFIRMATION			
			} //end try
			catch (Exception realignblk) {
				System.out.println("in method 'realignblkstomsched', exception realignblk is:  " + realignblk);
				new showDialog(getContentPane(), "Problem realigning the blocks.\n\nERROR:\n\n" + realignblk, true);
			} //end catch
		} //end run()
	}//END RUN ALGORITHM  
}
