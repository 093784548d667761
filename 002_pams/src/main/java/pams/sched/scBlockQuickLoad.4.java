package pams.sched;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.miscJPAMSUtils;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Timestamp;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import pams.misc.showDialog;

/** 
* <DL><DT>
* APPLICATION:  Pams Administration and Scheduling
* </DT>
* <DT>DATABASE:  PAMS
* </DT>
* <DT>MODULE:  scBlockQuickLoad.java
* 
* </DT><DT>
* <DL><DT>MODULE DESCRIPTION:</DT>
* 
* <DD>This program enables users to quickly realign block detail records based
* on the current master schedule.
* </DD>
* 
* <DT>MODULE TYPE:</DT>
* 
* <DD>Java application</DD>
* 
* </DL></DT></DT></DL>
*/


public class scBlockQuickLoad  extends JFrame implements Runnable {


/** Database properties */
private PCLDataLink dlink;

/** miscellaneous methods */
private miscJPAMSUtils mutil;

// schedule utility
private scUtility scu;

// thread that realigns the blocks to the master schedule
private alignThread alignT;

// progress indicator
private progress mypBar;

// stores current date/time in string format
private String currDateS;

// stores district number
public static String district = "";

// stores school number
public static String school = "";

// table to which blocks get loaded
private JTable blocksHTbl;

// global variables - static!!!
// stores school number, district number and year
public static String schoolNumberS = "";
public static String schoolDistrictS = "";
public static String userYearS = "";

// screen dimensions
private int screenWidth;
private int screenHeight;

JFrame thisFrame;


// inner class, contains support for thread
private class alignThread extends Thread {

	public void run() {

		try {

			// schedule utility used for the red box
			scUtility scu = new scUtility();

			try {

				// show instructions in red box before proceeding
				String msg = scu.readFile("[helpscBlockSchedBlkAlignToMSched]");

				// let scUtility know this is a manually fired redBox
				// so that it will be disposed
				scu.manualsetredBoxBool = true;

				// show the box on screen
				int redwidthI = 425;
				int redheightI = 400;
				// Centers the box horizontally, and vertically within the screen height less 30.
				// With a 1024-wide screen, x = 512 - 212 = 300, since 425/2 truncates to 212.
				scu.xposI = (screenWidth/2)-(redwidthI/2);
				scu.yposI = ((screenHeight-30)/2)-(redheightI/2);
				scu.showRedBox(this, msg, "Block Alignment  02/25/2004", redwidthI, redheightI, true, true);

			} catch (Exception showrboxforalign) {

				showrboxforalign.printStackTrace();
				System.out.println("in class 'alighThread', exception showrboxforalign is:  " + showrboxforalign.toString());
				// A failure to show the help box is reported but does not stop the run; the
				// OK/CANCEL prompt still follows.
				new showDialog(getContentPane(), "Unable to show the 'red box' for help", true);

			}

			try {

				// don't need scu anymore
				scu = null;

			} catch (Exception e) { }

			// prompt user for 'OK' or 'CANCEL' to start
			String mymsgS = "";
			mymsgS = mymsgS +
				"Click 'OK' to update the blocks\n" +
				"to match the master schedule for:\n" +
				"Year:  " + userYearS + "\n" +
				"District:  " + schoolDistrictS + "\n" +
				"School:    " + schoolNumberS + "\n";
			// Any answer other than OK, including closing the dialog, skips all work and falls
			// through to the final stopalignment call.
			int n = JOptionPane.showConfirmDialog(scBlockQuickLoad.this, mymsgS, "REALIGN BLOCKS TO MASTER SCHEDULE", JOptionPane.OK_CANCEL_OPTION);
			if (n == JOptionPane.OK_OPTION)	{

				// default to absolutely realign ALL blocks!!!
				String singleBlkNoS = "";

				// however, if a user has selected a single block on their screen,
				// they may choose to only align that block to the master schedule
				int selblkrowI = blocksHTbl.getSelectedRow();
				// getSelectedRow returns -1 when no row is selected, so with no selection every
				// block for the year, district and school is realigned without a second prompt.
				if (selblkrowI > -1)	{

					// The BLK column is looked up by its header name, so the lookup follows that
					// header wherever the column sits. The value is read through the model, using
					// the selected row index as given.
					singleBlkNoS = blocksHTbl.getModel().getValueAt(selblkrowI, gettablecolnumbyheadname("BLK", blocksHTbl)).toString();
					if (singleBlkNoS == null)	{ singleBlkNoS = ""; }
					singleBlkNoS = singleBlkNoS.trim();

					// build message to let user know we're prepared to only
					// realign the one block they've selected...
					String selblkmsgS = "";
					selblkmsgS = selblkmsgS +
						"Select 'YES' to realign JUST THE CURRENTLY\n" +
						"SELECTED block number " + singleBlkNoS + ", or 'NO' to realign ALL blocks\n" +
						"to match the master schedule for:\n" +
						"Year:  " + userYearS + "\n" +
							"District:  " + schoolDistrictS + "\n" +
							"School:    " + schoolNumberS + "\n";

					int selI = JOptionPane.showConfirmDialog(scBlockQuickLoad.this, selblkmsgS, "REALIGN CURRENTLY SELECTED BLOCK TO MASTER SCHEDULE", JOptionPane.YES_NO_OPTION);
					// Answering NO, or closing this dialog, resets to all blocks rather than
					// cancelling.
					if (selI == JOptionPane.YES_OPTION)	{

						// make sure we've found a valid block number
						if (singleBlkNoS.equals("")) {

							// Returning here leaves through the finally-less path, so the cleanup
							// at the end of run does not execute for this case.
							new showDialog(getContentPane(), "No valid block number was found on your selected row", true);
							return;

						}

					} else	{

						// default to ALL blocks...
						singleBlkNoS = "";

					}

				}

				// let user know we're working...
				mypBar = new progress(scBlockQuickLoad.this, "Realignment Progress Indicator", 0, "Selecting block records, please wait...");
				// The progress window is used as a status label only; its bar is hidden at each
				// stage.
				mypBar.bar.setVisible(false);
				mypBar.setVisible(true);
				mypBar.repaint();

				// stop realignment if window closed
				mypBar.addWindowListener(new WindowAdapter() {
					// Closing any progress window calls stopalignment. The block loop then exits
					// at its next alignT check.
					public void windowClosing(WindowEvent e) { stopalignment(); }
				});

				// appropriate SQL statements
				String myblkfS = "";
				PreparedStatement blockselPS = null;
				ResultSet blocksselRS = null;

				// read block detail info
				try {

					// Only block rows that carry a section are read. Rows with a null or blank
					// blresec are never deleted or rebuilt.
					myblkfS = "select * from blocks where blyear=? and bldistrict = ? and blschool = ? and (blresec is not null and blresec <> '') ";
					if (!singleBlkNoS.equals(""))	{

						// add block number if a single block is to be realigned
						myblkfS = myblkfS + "and blno = ? ";

					}
					// Ordering by blno then blresec keeps all rows of one section of one block
					// adjacent. The loop depends on this to realign each section only once per
					// block.
					myblkfS = myblkfS + "order by blno, blresec";
					myblkfS = myblkfS.trim();
					blockselPS = dlink.prepareStatement(myblkfS, false);
					myblkfS = null;
					blockselPS.setString(1, userYearS);
					blockselPS.setString(2, schoolDistrictS);
					blockselPS.setString(3, schoolNumberS);
					// Parameter 4 exists only when a single block was chosen. A non-numeric block
					// number throws here and is reported through the selblks handler.
					if (!singleBlkNoS.equals("")) { blockselPS.setInt(4, Integer.parseInt(singleBlkNoS)); }
					System.out.println("query to fetch block(s) is:  " + blockselPS.toString());
					blocksselRS = blockselPS.executeQuery();

				} catch (Exception selblks) {

					// close db objects
					try {

						blocksselRS.close();
						blocksselRS = null;

					} catch (Exception e) { }
					try {

						blockselPS.close();
						blockselPS = null;

					} catch (Exception e) { }

					// stop the alignment
					stopalignment();

					System.out.println("exception selblks is:  " + selblks);
					new showDialog(getContentPane(), 
						"Problem reading block records for:\n\n" +
						"District:      " + district + "\n" +
						"School:        " + school + "\n\n" +
						"ERROR:\n\n" + selblks + "\n", true);
					return;

				}

				// first() both tests for an empty result and positions the cursor on row one for
				// the do/while below, which reads the current row before calling next().
				if ( (blocksselRS == null) || (!blocksselRS.first())) {

					// no records found
					new showDialog(getContentPane(), 
						"No block detail records were found for:\n\n" +
						"District:      " + district + "\n" +
						"School:        " + school + "\n", true);
					stopalignment();
					return;

				} else {

					// destroy this pBar object
					mypBar.setVisible(false);
					mypBar.dispose();

					// let user know we're working...
					mypBar = new progress(scBlockQuickLoad.this, "Realignment Progress Indicator", 0, "Selecting master schedule records, please wait...");
					mypBar.bar.setVisible(false);
					mypBar.setVisible(true);
					mypBar.repaint();
	
					// stop realignment if window closed
					mypBar.addWindowListener(new WindowAdapter() {
						public void windowClosing(WindowEvent e) { stopalignment(); }
					});

					// appropriate SQL statements
					PreparedStatement mschedPS = null;
					ResultSet mschedRS = null;

					// fetch master schedule records for selected year, district and school
					try {
	
						String myresoS = "";
						myresoS = myresoS +
							"select resection,reteacher,recourse,reperiod, " +
							"regrade, reroom, remon, retue, rewed, rethu, refri, resat, " +
							"resemester, resemester2, resemester3, resemester4, " +
							"redistrict, reschool from resource " +
							"where reyear = ? and redistrict = ? and reschool = ? and (resection is not null and resection <> '')";
						myresoS = myresoS.trim();
						mschedPS = dlink.prepareStatement(myresoS, false);
						myresoS = null;
						mschedPS.setString(1, userYearS);
						mschedPS.setString(2, schoolDistrictS);
						mschedPS.setString(3, schoolNumberS);
						System.out.println("query to fetch resource is:  " + mschedPS.toString());
						// The master schedule is read once and rescanned from its first row for
						// every block section.
						mschedRS = mschedPS.executeQuery();
					
					} catch (Exception selmscheds) {

						// close db objects
						try {

							mschedPS.close();
							mschedPS = null;

						} catch (Exception e) { }
						try {

							mschedRS.close();
							mschedRS = null;

						} catch (Exception e) { }
						try {

							blocksselRS.close();
							blocksselRS = null;

						} catch (Exception e) { }

						System.out.println("exception selmscheds is:  " + selmscheds);
						stopalignment();
						new showDialog(getContentPane(), 
							"Problem reading master schedule records for:\n\n" +
							"Year:  " + userYearS + "\n" +
							"District:  " + schoolDistrictS + "\n" +
							"School:  " + schoolNumberS + "\n\n" +
							"ERROR:\n\n" + selmscheds + "\n", true);
						return;

					}

					// An empty master schedule stops the run before any block row is deleted.
					if ( (mschedRS == null) || (!mschedRS.first()))	{

						// no master schedule to work with!
						stopalignment();
						new showDialog(getContentPane(), "No master schedule records were found for:\n\n" +
							"Year:  " + userYearS + "\n" +
							"District:  " + schoolDistrictS + "\n" +
							"School:  " + schoolNumberS + "\n", true);
						return;

					}

					// destroy this pBar object
					mypBar.setVisible(false);
					mypBar.dispose();

					// let user know we're working...
					mypBar = new progress(scBlockQuickLoad.this, "Realignment Progress Indicator", 0, "Updating block records, please wait...");
					mypBar.bar.setVisible(false);
					mypBar.setVisible(true);
					mypBar.repaint();
	
					// stop realignment if window closed
					mypBar.addWindowListener(new WindowAdapter() {
						public void windowClosing(WindowEvent e) { stopalignment(); }
					});

					// now we can loop through the block records...
					// account for several sections within the same block!!!
					try {

						// remember last block
						String lastblksectS = "";
						String lastblknoS = "";

						// get current date to update date
						String currDateS = "";
						// A single date string is taken once for the whole run and bound to bldate
						// on every inserted row via to_date(?,'MM/DD/YYYY').
						currDateS = getLDate();

						// prepare to display blocks loaded
						int blkcounterI = 0;

						// start the loop!
						do	{

							// break out if thread dead
							if (alignT == null)	{ return; }

							String blknoS = "";
							String blksectS = "";
							String blkteaS = "";
							String blkcourseS = "";
							String blkcpS = "";
							String blksemeS = "";
							String blkroomS = "";
							String blknameS = "";
							String blkhroomS = "";
							String blkhrteaS = "";
							String blkhrgradeS = "";
							String blkhrmiscS = "";
							String blkhrcorS = "";
							String blkhrcorpdS = "";
							String blkhrcorgpS = "";
							String blkhrresecS = "";
							String blkhrloadS = "";
							String blkloadS = "";
							String blkdateS = "";
							String blkchangeS = "";
							String blkcreateS = "";
							String blkwriterS = "";
							String blknotesS = "";
							String blkhrteaidS = "";

							blknoS = blocksselRS.getString("blno");
							if (blknoS == null)	{ blknoS = ""; }
							blknoS = blknoS.trim();

							// update status bar indicator
							try {

								mypBar.label.setText("Current Block:  " + blknoS);
								mypBar.repaint();

							} catch (Exception e) { }

							// remember we've read this block number
							if (!blknoS.equals(lastblknoS))	{ blkcounterI++; lastblksectS = ""; }

							// section of this block record
							blksectS = blocksselRS.getString("blresec");
							if (blksectS == null)	{ blksectS = ""; }
							blksectS = blksectS.trim();

							// blcorgp is read into blksemeS, but the insert binds its own semester
							// numbers to blhrcorgp and blcorgp instead.
							blksemeS = blocksselRS.getString("blcorgp");
							if (blksemeS == null)	{ blksemeS = ""; }
							blksemeS = blksemeS.trim();

							// get the rest of the data fields
							blknameS = blocksselRS.getString("blname");
							if (blknameS == null)	{ blknameS = ""; }
							blknameS = blknameS.trim();
							blkhroomS = blocksselRS.getString("blhroom");
							if (blkhroomS == null)	{ blkhroomS = ""; }
							blkhroomS = blkhroomS.trim();
							blkhrteaS = blocksselRS.getString("blhrtea");
							if (blkhrteaS == null)	{ blkhrteaS = ""; }
							blkhrteaS = blkhrteaS.trim();
							blkhrteaidS = blocksselRS.getString("blchar0");
							if (blkhrteaidS == null)	{ blkhrteaidS = ""; }
							blkhrteaidS = blkhrteaidS.trim();
							blkhrgradeS = blocksselRS.getString("blhrgrade");
							if (blkhrgradeS == null)	{ blkhrgradeS = ""; }
							blkhrgradeS = blkhrgradeS.trim();
							blkhrmiscS = blocksselRS.getString("blhrmisc");
							if (blkhrmiscS == null)	{ blkhrmiscS = ""; }
							blkhrmiscS = blkhrmiscS.trim();
							blkhrcorS = blocksselRS.getString("blhrcor");
							if (blkhrcorS == null)	{ blkhrcorS = ""; }
							blkhrcorS = blkhrcorS.trim();
							blkhrcorpdS = blocksselRS.getString("blhrcorpd");
							if (blkhrcorpdS == null)	{ blkhrcorpdS = ""; }
							blkhrcorpdS = blkhrcorpdS.trim();
							blkhrcorgpS = blocksselRS.getString("blhrcorgp");
							if (blkhrcorgpS == null)	{ blkhrcorgpS = ""; }
							blkhrcorgpS = blkhrcorgpS.trim();
							blkhrresecS = blocksselRS.getString("blhrresec");
							if (blkhrresecS == null)	{ blkhrresecS = ""; }
							blkhrresecS = blkhrresecS.trim();
							blkhrloadS = blocksselRS.getString("blhrload");
							if (blkhrloadS == null)	{ blkhrloadS = ""; }
							blkhrloadS = blkhrloadS.trim();
							blkloadS = blocksselRS.getString("blload");
							if (blkloadS == null)	{ blkloadS = ""; }
							blkloadS = blkloadS.trim();
							blkdateS = blocksselRS.getString("bldate");
							if (blkdateS == null)	{ blkdateS = ""; }
							blkdateS = blkdateS.trim();
							blkchangeS = blocksselRS.getString("blchange");
							if (blkchangeS == null)	{ blkchangeS = ""; }
							blkchangeS = blkchangeS.trim();
							blkcreateS = blocksselRS.getString("blcreate");
							if (blkcreateS == null)	{ blkcreateS = ""; }
							blkcreateS = blkcreateS.trim();
							blkwriterS = blocksselRS.getString("blwriter");
							if (blkwriterS == null)	{ blkwriterS = ""; }
							blkwriterS = blkwriterS.trim();
							blknotesS = blocksselRS.getString("blnotes");
							if (blknotesS == null)	{ blknotesS = ""; }
							blknotesS = blknotesS.trim();

							try {

								// first() rewinds the master schedule cursor, so each section
								// search starts from the top. The inner loop below depends on
								// that.
								if ((mschedRS != null) && (mschedRS.first()))	{

									// only realign a block section if it differs from the
									// section of the previous record of this block
									if (!lastblksectS.equals(blksectS))	{

										// verify that this section is included in the master schedule!
										boolean mschednotfoundBool = true;
										boolean foundmschedrecBool = false;
	
										// The scan stops at the first master schedule row whose
										// section matches. Only that one row is used to rebuild
										// the section, even if later rows share the section.
										do	{
	
											// read master schedule section
											String mssectS = "";
											mssectS = mschedRS.getString("resection");
											if (mssectS == null)	{ mssectS = ""; }
											mssectS = mssectS.trim();
	
											// compare this master schedule section to the current block section
											if (mssectS.equals(blksectS))	{

												foundmschedrecBool = true;

												// remove all information for this section/block,
												// it gets recreated from the master schedule below
												mschednotfoundBool = false;
												// The delete runs before the new rows are built. If
												// anything later in this block throws, the section
												// is left deleted and not recreated.
												PreparedStatement blkdelPS = null;
	
												// delete old block section
												try	{
	
													String blkdelS = "";
													blkdelS = blkdelS +
														"delete from blocks where blyear=? and blno = ? " +
														"and blresec = ? and blschool=? and bldistrict=?";
													blkdelPS = dlink.prepareStatement(blkdelS, false);
													blkdelS = null;
													blkdelPS.setString(1, userYearS);
													// blno is bound as an integer here and in the
													// insert, so a non-numeric block number raises an
													// exception and the section is not touched.
													blkdelPS.setInt(2, Integer.parseInt(blknoS));
													blkdelPS.setString(3, blksectS);
													blkdelPS.setString(4, schoolNumberS);
													blkdelPS.setString(5, schoolDistrictS);
													System.out.println("query to delete a block is:  " + blkdelPS.toString());
													blkdelPS.executeUpdate();
	
												} catch (Exception deloldblksect) {
	
													System.out.println("exception deloldblksect is:  " + deloldblksect);
													// A failed delete is reported, but the inserts below
													// still run. This can leave old and new rows side by
													// side.
													new showDialog(getContentPane(), "Problem deleting old block section:  " + blksectS +
														"\n\n" + "ERROR:\n\n" + deloldblksect, true);
	
												}
	
												// read master schedule info
												String mss1S = "";
												String mss2S = "";
												String mss3S = "";
												String mss4S = "";
												String mscpS = "";
												String msroomS = "";
												String mscourseS = "";
												String msteaS = "";
												String msmonS = "";
												String mstueS = "";
												String mswedS = "";
												String msthuS = "";
												String msfriS = "";
												String mssatS = "";
												try	{
	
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
													if (mss1S == null)	{ mss1S = ""; }
													mss1S = mss1S.trim();
													if (mss2S == null)	{ mss2S = ""; }
													mss2S = mss2S.trim();
													if (mss3S == null)	{ mss3S = ""; }
													mss3S = mss3S.trim();
													if (mss4S == null)	{ mss4S = ""; }
													mss4S = mss4S.trim();
													if (mscpS == null)	{ mscpS = ""; }
													mscpS = mscpS.trim();
													if (msroomS == null)	{ msroomS = ""; }
													msroomS = msroomS.trim();
													if (mscourseS == null)	{ mscourseS = ""; }
													mscourseS = mscourseS.trim();
													if (msteaS == null)	{ msteaS = ""; }
													msteaS = msteaS.trim();
													if (msmonS == null)	{ msmonS = ""; }
													msmonS = msmonS.trim();
													if (mstueS == null)	{ mstueS = ""; }
													mstueS = mstueS.trim();
													if (mswedS == null)	{ mswedS = ""; }
													mswedS = mswedS.trim();
													if (msthuS == null)	{ msthuS = ""; }
													msthuS = msthuS.trim();
													if (msfriS == null)	{ msfriS = ""; }
													msfriS = msfriS.trim();
													if (mssatS == null)	{ mssatS = ""; }
													mssatS = mssatS.trim();
	
													// update meeting days
													String mydowS = "";
													// Each flagged day adds one letter in
													// Monday-to-Saturday order, with R for Thursday. For
													// example, remon, rewed and refri set to Y give
													// "MWF". Only the exact value "Y" counts.
													if (msmonS.equals("Y")) { mydowS = "M"; }
													if (mstueS.equals("Y")) { mydowS = mydowS + "T"; }
													if (mswedS.equals("Y")) { mydowS = mydowS + "W"; }
													if (msthuS.equals("Y")) { mydowS = mydowS + "R"; }
													if (msfriS.equals("Y")) { mydowS = mydowS + "F"; }
													if (mssatS.equals("Y")) { mydowS = mydowS + "S"; }
	
													String blkinsS = "";
													blkinsS = blkinsS +
														"insert into blocks " +
														"(blno,blname,blhroom,blhrtea,blhrgrade,blhrmisc,blhrcor,blhrcorpd," +
														"blhrresec,blhrload,blcorpd,blroom,blcor,bltea,blload,blresec,bldow,bldate," +
														"bldistrict,blschool, blyear,blchange,blcreate,blwriter,blnotes,blhrcorgp,blcorgp," +
														"blchar0) " +
														"values (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,to_date(?,'MM/DD/YYYY'),?,?,?,?,?,?,?,?,?,?)";
		
													// validate the important class attributes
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
													mydowS = mutil.trimData(mydowS, 9);
													// These assignments overwrite the shared static
													// year, district and school fields. The truncated
													// values are used for every later query and message
													// in this run.
													schoolDistrictS = mutil.trimData(schoolDistrictS, 4);
													schoolNumberS = mutil.trimData(schoolNumberS, 12);
													userYearS = mutil.trimData(userYearS, 4);
													blkwriterS = mutil.trimData(blkwriterS, 12);
													blkhrteaidS = mutil.trimData(blkhrteaidS, 9);
	
													// insert this section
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
													// blhrload and blload must parse as integers. An
													// empty or non-numeric value throws to the
													// getmschedinfo handler, so no row of this section
													// is inserted after the delete above.
													blkinsPS.setInt(10, Integer.parseInt(blkhrloadS));
													blkinsPS.setString(11, mscpS);
													blkinsPS.setString(12, msroomS);
													blkinsPS.setString(13, mscourseS);
													blkinsPS.setString(14, msteaS);
													blkinsPS.setInt(15, Integer.parseInt(blkloadS));
													blkinsPS.setString(16, mssectS);
													blkinsPS.setString(17, mydowS);
													blkinsPS.setString(18, currDateS);
													blkinsPS.setString(19, schoolDistrictS);
													blkinsPS.setString(20, schoolNumberS);
													blkinsPS.setString(21, userYearS);
													// blchange and blcreate get the same timestamp, and
													// one timestamp is shared by all semester rows of
													// this section.
													Timestamp tm = new Timestamp(new java.util.Date().getTime());
													blkinsPS.setTimestamp(22, tm);
													blkinsPS.setTimestamp(23, tm);
													blkinsPS.setString(24, blkwriterS);
													blkinsPS.setString(25, blknotesS);
	
													// insert one record per semester flagged
													// in the master schedule
													if (mss1S.equals("Y"))	{
	
														// semester 1 record
														blkinsPS.setString(26, "1");
														// Both blhrcorgp and blcorgp receive the semester
														// number, so the old blcorgp value read from the
														// block row is not carried over.
														blkinsPS.setString(27, "1");
														blkinsPS.setString(28, blkhrteaidS);
														try	{
															System.out.println("semester 1 blk insert query is:  " + blkinsPS.toString());
															blkinsPS.executeUpdate();
															System.out.println("SEME 1 - inserted record for " +
																"section:  " + mssectS + ", " +
																"classperiod:  " + mscpS);
														} catch (Exception inssem1) {
	
															System.out.println("exception inssem1 is:  " + inssem1);
															// A failed semester insert is only printed to the
															// console. The message string is built but never
															// shown, and the remaining semesters are still
															// attempted.
															new String("Problem creating " +
																"semester 1 block record for:\n\n" +
																"Section:  " + mssectS + "\n" +
																"District:  " + schoolDistrictS + "\n" +
																"School:  " + schoolNumberS + "\n");
	
														}
	
													}
													if (mss2S.equals("Y"))	{
	
														// semester 2 record
														blkinsPS.setString(26, "2");
														blkinsPS.setString(27, "2");
														blkinsPS.setString(28, blkhrteaidS);
														try	{
															System.out.println("semester 2 blk insert query is:  " + blkinsPS.toString());
															blkinsPS.executeUpdate();
															System.out.println("SEME 2 - inserted record for " +
																"section:  " + mssectS + ", " +
																"classperiod:  " + mscpS);
														} catch (Exception inssem2) {
	
															System.out.println("exception inssem2 is:  " + inssem2);
															new String("Problem creating " +
																"semester 2 block record for:\n\n" +
																"Section:  " + mssectS + "\n" +
																"District:  " + schoolDistrictS + "\n" +
																"School:  " + schoolNumberS + "\n");
	
														}
	
													}
													if (mss3S.equals("Y"))	{
	
														// semester 3 record
														blkinsPS.setString(26, "3");
														blkinsPS.setString(27, "3");
														blkinsPS.setString(28, blkhrteaidS);
														try	{
															System.out.println("semester 3 blk insert query is:  " + blkinsPS.toString());
															blkinsPS.executeUpdate();
															System.out.println("SEME 3 - inserted record for " +
																"section:  " + mssectS + ", " +
																"classperiod:  " + mscpS);
														} catch (Exception inssem3) {
	
															System.out.println("exception inssem3 is:  " + inssem3);
															new String("Problem creating " +
																"semester 3 block record for:\n\n" +
																"Section:  " + mssectS + "\n" +
																"District:  " + schoolDistrictS + "\n" +
																"School:  " + schoolNumberS + "\n");
	
														}
	
													}
													if (mss4S.equals("Y"))	{
	
														// semester 4 record
														blkinsPS.setString(26, "4");
														blkinsPS.setString(27, "4");
														blkinsPS.setString(28, blkhrteaidS);
														try	{
															System.out.println("semester 4 blk insert query is:  " + blkinsPS.toString());
															blkinsPS.executeUpdate();
															System.out.println("SEME 4 - inserted record for " +
																"section:  " + mssectS + ", " +
																"classperiod:  " + mscpS);
														} catch (Exception inssem4) {
	
															System.out.println("exception inssem4 is:  " + inssem4);
															new String("Problem creating " +
																"semester 4 block record for:\n\n" +
																"Section:  " + mssectS + "\n" +
																"District:  " + schoolDistrictS + "\n" +
																"School:  " + schoolNumberS + "\n");
	
														}
	
													}
		
												} catch (Exception getmschedinfo) {
	
													System.out.println("exception getmschedinfo is:  " + getmschedinfo);
													new showDialog(getContentPane(), "Problem fetching master schedule information" +
														"\nfor section:  " + blksectS + "\n\n" +
														"ERROR:\n\n" + getmschedinfo, true);
	
												}
	
											}
	
										// continue through the master schedule records until
										// this section is found
										} while ( (mschednotfoundBool) && (mschedRS.next() ));

										// An unmatched section is left as it is in the blocks
										// table and reported for each such section, so a large
										// unmatched block can open many dialogs.
										if (!foundmschedrecBool)	{

											// the section we were looking for was not found in the
											// master schedule!! We're not going to delete these records, but
											// we are going to notify the user...
											new showDialog(getContentPane(), 
												"No master schedule record was found for:\n\n" +
												"Current Block Number:  " + blknoS + "\n" +
												"Section:  " + blksectS + "\n" +
												"Year:  " + userYearS + "\n" +
												"District:  " + schoolDistrictS + "\nSchool:  " + 
												schoolNumberS + "\n", true);

										}

									}

								}
	
							} catch (Exception readmsched) {
	
								// Errors while scanning the master schedule for one block row are
								// logged only. The loop continues with the next block row.
								System.out.println("exception readmsched is:  " + readmsched);
	
							}

							// This is recorded after every row, matched or not, so a following row
							// with the same block and section is skipped.
							lastblksectS = blksectS; lastblknoS = blknoS;

						} while (blocksselRS.next());

						// show results to user
						new showDialog(getContentPane(), 
							"FINISHED REALIGNING THE BLOCKS TO THE MASTER SCHEDULE:\n\n" +
							"Number of blocks found:  " + blkcounterI, true);

					} catch (Exception procblks) {

						// An exception here ends the loop early without showing the finished
						// summary; it is only printed.
						System.out.println("in method 'realignblkstomsched', exception procblks is:  " + procblks);

					}

				}

			}

		} catch (Exception realignblk) {

			System.out.println("in method 'realignblkstomsched', exception realignblk is:  " + realignblk);
			new showDialog(getContentPane(), "Problem realigning the blocks.\n\n" +
				"ERROR:\n\n" + realignblk, true);

		}

		try {

			// normally stopped above, but to make sure...
			stopalignment();
			thisFrame.repaint();

		} catch (Exception stopalignthread) {

			System.out.println("****** exception stopalignthread is:  " + stopalignthread);

		}

	}

}

}
