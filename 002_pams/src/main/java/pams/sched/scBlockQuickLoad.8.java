package pams.sched;

import PamsCoreLib.misc.PCLDataLink;
import com.belbetec.PamsDataTypes.Util.StringUtil;
import PamsCoreLib.sched.reMastEditorLogic;

import com.belbetec.PamsDataTypes.Types.PamsData;
import java.awt.Container;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JTable;
import javax.swing.JTextField;
import pams.Master;
import pams.misc.Functions;
import pams.misc.PAMSFrame;
import pams.misc.showDialog;

/**
 <br>
 This screen simply loads/counts students in their scheduled block, and counts
 students in their scheduled master list course section.
 */

public class scBlockQuickLoad extends JFrame implements Runnable {
	private PCLDataLink dlink;
	private static PCLDataLink dlstatic = null;
	public static boolean getresorecscalledBool = false; /**  set once getresorecs has been called.  */
	private String userasofdateS;
	private JCheckBox activeCB;
	private JTextField asofsetupT;
	private Vector reschedV;
	public static ResultSet resoRS = null;
	private static ResultSet coursesRS = null;
	private ResultSet blocksRS;  /**  the result set that gets the records in the block table.   */
	private JTable blocksHTbl;
	private Master master;
	public static String schoolNumberS = "";
	public static String schoolDistrictS = "";
	public static String userYearS = "";
	public static String sdistS = "";
	public static String sschS = "";

	Container thisPane;

	/**  gets the records in the resource table.  */
	public static void getresorecs() {
		// Set before the query runs, so it stays true even when the query fails and resoRS is left
		// null.
		getresorecscalledBool = true;
		PreparedStatement resoPS = null;
		resoRS = null;
		try {
			// District and school fall back to schoolDistrictS and schoolNumberS only when sdistS
			// or sschS is blank. Once filled, they are kept for later calls.
			if (sdistS == null)
				sdistS = "";
			sdistS = sdistS.trim();
			if (sdistS.equals("")) {
				sdistS = schoolDistrictS;
				if (sdistS == null)
					sdistS = "";
				sdistS = sdistS.trim();
			}
			if (sschS == null)
				sschS = "";
			sschS = sschS.trim();
			if (sschS.equals("")) {
				sschS = schoolNumberS;
				if (sschS == null)
					sschS = "";
				sschS = sschS.trim();
			}
			String resoS = "select resection,regrade,restaffnum,recourse,remon, retue,rewed,rethu,refri,resat, reteacher, reperiod, resemester, resemester2, resemester3, resemester4, restaffnum, reroom,  renumperiods, regp1, regp2, regp3, regp4, reobjfunct, redistrict, reschool  from resource where reyear = ? and redistrict = ? and reschool = ? order by reteacher,reperiod ";
			resoS = resoS.trim();
			// Uses the static link dlstatic, not the instance dlink, so this method can run
			// without a frame instance.
			resoPS = dlstatic.prepareStatement(resoS, false);
			resoPS.setString(1, userYearS);
			resoPS.setString(2, sdistS);
			resoPS.setString(3, sschS);
			System.out.println(
				"query to get master schedule records is:  "
					+ resoPS.toString());
			// The result is kept in the static resoRS for other callers. On any exception it stays
			// null, and the error is only printed.
			resoRS = resoPS.executeQuery();
		} catch (Exception getresogd) {
			System.out.println("exception getresogd is:  " + getresogd);
		}

	}
	// end method getresorecs

	/**  gets the state codes from the course table in the district, for the course and grade of the passed-on
	 master schedule section.  returns returnV, which holds the localcode/statecodes, or an empty returnV.    */
	public static Vector getstdstatecodes(
		String myresocrsS,
		String myresogdS,
		String redistrictS) {
		/**  returnV holds the state codes.  */
		Vector returnV = new Vector(1, 1);
		// Nulls become blanks so a missing course, grade or district gives an empty result instead
		// of an exception.
		if (myresocrsS == null)
			myresocrsS = "";
		myresocrsS = myresocrsS.trim();
		if (myresogdS == null)
			myresogdS = "";
		myresogdS = myresogdS.trim();
		if (redistrictS == null)
			redistrictS = "";
		redistrictS = redistrictS.trim();
		/**  if no course or grade data, return empty returnV.  */
		if (myresocrsS.equals("") || myresogdS.equals(""))
			return returnV;
		try {
			/**  convert grade data to numeric.  */
			int convgdI = -10;
			// -10 is the "not converted" marker. If atoi returns it, the grade is treated as
			// unusable and the result is empty.
			convgdI = Functions.atoi(myresogdS);
			if (convgdI == -10)
				return returnV;
			String mycdS = "";
			String mystdS = "";

			/**  step through the course table recordset, looking for coursetable/masterschedule
			 local grade and course matches.  */
			if (coursesRS != null) {
				// Walks the shared static coursesRS from its first row, so its cursor position
				// changes for any other user of it.
				if (coursesRS.first()) {
					boolean notfoundB = false;
					do {
						int cgdI = -10;
						String ccrsnameS = "";
						String ccommS = "";
						String cdistS = "";
						cgdI = coursesRS.getInt("cogdfrom");
						/**  local course code.  */
						ccrsnameS = coursesRS.getString("cocorlocal");
						if (ccrsnameS == null)
							ccrsnameS = "";
						ccrsnameS = ccrsnameS.trim();

						ccommS = coursesRS.getString("cocomm");
						if (ccommS == null)
							ccommS = "";
						ccommS = ccommS.trim();

						mycdS = coursesRS.getString("cocorcode");
						if (mycdS == null)
							mycdS = "";
						mycdS = mycdS.trim();

						mystdS = coursesRS.getString("costd");
						if (mystdS == null)
							mystdS = "";
						mystdS = mystdS.trim();

						cdistS = coursesRS.getString("codistrict");
						if (cdistS == null)
							cdistS = "";
						cdistS = cdistS.trim();

						// set code if localcode and district matched and the grade matched
						// (grades above 8 match any course grade above 8).
						if (ccommS.indexOf("O", 0) < 0)
							if (myresocrsS.equals(ccrsnameS))
								if (cdistS.equals(redistrictS)
									|| cdistS.equals("")) {
									// Grades below 9 need an exact cogdfrom match. Any grade 9 or
									// above matches the first course with cogdfrom above 8. For
									// example, grade 11 matches a course with cogdfrom 9.
									if (convgdI < 9) {
										if (cgdI == convgdI) {
											returnV.addElement(mycdS);
											returnV.addElement(mystdS);
											return returnV;
										}
									} else if (cgdI > 8) {
										returnV.addElement(mycdS);
										returnV.addElement(mystdS);
										return returnV;
									}
								}
					} while (coursesRS.next());
				}
			}
			return returnV;
		} catch (Exception getstdstatecodesex) {
			System.out.println(
				"in method 'getstdstatecodes', exception getstdstatecodesex is:  "
					+ getstdstatecodesex);
			return returnV;
		}
	}
	/**  END METHOD:  getstdstatecodes.  */

	/**  method:  getblockcountHM.   looks-up the block counts according to the stu0001 table,
	 keyed by block number.  */
	private HashMap getblockcountHM() {
		HashMap retHM = new HashMap();
		PreparedStatement blkPS = null;
		ResultSet mstuRS = null;
		try {

			String getcountS =
				"select count(distinct(stsidno)) as cnt,stfloat8 from stu0001 where styear = ? and stdistrict = ? and stschool = ? and stfloat8 is not null ";
			// Date filtering applies only when activeCB is checked and the as-of field is not
			// blank. Only then do parameters 4 and 5 exist in the statement.
			boolean useactiveBool = false;
			String tdateS = ""; /**  date portion of the 'in as of' setup text field.   */
			/**  (stu table) compare the dates entered by the user, to the dates on the student table    
			 only if the activeCB is checked.
			 */
			if (activeCB.isSelected()) {
				tdateS = asofsetupT.getText();
				if (tdateS == null)
					tdateS = "";
				tdateS = tdateS.trim();
				/**  if tdateS is not empty, add code to exclude students
				 who start after or terminate before the date field.   */
				if (!tdateS.equals("")) {
					getcountS += " and (stedate is null or stedate <= ?) ";
					getcountS += " and (stldate is null or stldate > ?) ";
					useactiveBool = true;
				} else
					System.out.println(
						"tdateS was empty, so did not include as of date");
			}
			// Grouping by stfloat8 gives one count of distinct students for each stored block
			// value.
			getcountS += " group by stfloat8";
			blkPS = dlink.prepareStatement(getcountS, false);
			blkPS.setString(1, userYearS);
			blkPS.setString(2, schoolDistrictS);
			blkPS.setString(3, schoolNumberS);
			if (useactiveBool) {
				blkPS.setString(4, tdateS);
				blkPS.setString(5, tdateS);
			}

			mstuRS = blkPS.executeQuery();
			if (mstuRS != null) {
				if (mstuRS.first()) {
					do {
						String tcntS = mstuRS.getString("cnt");
						if (tcntS == null)
							tcntS = "";
						tcntS = tcntS.trim();
						if (tcntS.equals(""))
							tcntS = "0";
						float flt8 = mstuRS.getFloat("stfloat8");
						// stfloat8 holds the block number after the decimal point. For example,
						// 14.3 prints as "14.3", and "3" becomes the key.
						String tblknoS = String.valueOf(flt8);
						if (tblknoS == null)
							tblknoS = "";
						tblknoS = tblknoS.trim();
						int decposI = tblknoS.indexOf(".", 0);
						if (decposI > -1) {
							try {
								tblknoS = tblknoS.substring(decposI + 1);
							} catch (Exception blknoerr) {
								blknoerr.printStackTrace();
							}
							tblknoS = tblknoS.trim();
						}
						// Blocks below 1 are dropped. A non-numeric suffix fails parseInt silently
						// and is still kept as a key.
						if (!tblknoS.equals("")) {
							try {
								if (Integer.parseInt(tblknoS) < 1)
									tblknoS = "";
							} catch (Exception blknoIerr) {
							}
						}
						if (!tblknoS.equals(""))
							retHM.put(tblknoS, tcntS);
					} while (mstuRS.next());
				}
			}

		} catch (Exception upblkcnts) {
			upblkcnts.printStackTrace();
			System.out.println("in method 'updateblockcounts', exception upblkcnts is:  " + upblkcnts);
			new showDialog(
				thisPane,
				"Problem updating the block counts.\n\nERROR:\n\n" + upblkcnts,
				true);
		}
		// After an error, the map holds whatever rows were read before the failure.
		mstuRS = null;
		blkPS = null;

		return retHM;
	}
	// end method getblockcountHM

	/**  method:  updateblockcounts.   looks-up and updates the block table counts,
	 according to the stu0001 table.  */
	private void updateblockcounts(String inblknoS, boolean upscreenBool) {
		PreparedStatement blkPS = null;
		ResultSet mstuRS = null;
		ResultSet mblocksRS = null;
		/**  inblknoS is the block number of the block to update.  if not supplied, just exit.  */
		try {
			if (inblknoS == null)
				inblknoS = "";
			inblknoS = inblknoS.trim();
			// A blank block number exits without a query or update.
			if (inblknoS.equals(""))
				return;

			// The block number is appended as text to "14.", so block 7 selects rows where
			// stfloat8 = 14.7.
			String getcountS =
				"select count(distinct(stsidno)) as cnt from stu0001 where styear = ? and stdistrict = ? and stschool = ? and stfloat8 = 14."
					+ inblknoS;
			// Date filtering applies only when activeCB is checked and the as-of field is not
			// blank. Only then do parameters 4 and 5 exist in the statement.
			boolean useactiveBool = false;
			String tdateS = ""; /**  date portion of the 'in as of' setup text field.   */
			/**  (stu table) compare the dates entered by the user, to the dates on the student table    
			 only if the activeCB is checked.
			 */
			if (activeCB.isSelected()) {
				tdateS = asofsetupT.getText();
				if (tdateS == null)
					tdateS = "";
				tdateS = tdateS.trim();
				/**  if tdateS is not empty, add code to exclude students
				 who start after or terminate before the date field.   */
				if (!tdateS.equals("")) {
					getcountS += " and (stedate is null or stedate <= ?) ";
					getcountS += " and (stldate is null or stldate > ?) ";
					useactiveBool = true;
				} else
					System.out.println(
						"tdateS was empty, so did not include as of date");
			}
			blkPS = dlink.prepareStatement(getcountS, false);
			blkPS.setString(1, userYearS);
			blkPS.setString(2, sdistS);
			blkPS.setString(3, sschS);
			if (useactiveBool) {
				blkPS.setString(4, tdateS);
				blkPS.setString(5, tdateS);
			}

			mstuRS = blkPS.executeQuery();
			String blkcntS = "";
			if (mstuRS != null) {
				if (mstuRS.first()) {
					blkcntS = mstuRS.getString("cnt");
					if (blkcntS == null)
						blkcntS = "";
					blkcntS = blkcntS.trim();
					// Nothing is changed on screen or in the blocks table unless the count query
					// returns a non-blank count.
					if (!blkcntS.equals("")) {

						// The screen is updated only when asked. The blocks table update below
						// runs either way.
						if (upscreenBool) {
							int blkcolnumI = -1;
							int blkldcolnumI = -1;
							try {
								blkcolnumI =
									gettablecolnumbyheadname("BLK", blocksHTbl);
							} catch (Exception getblkcolnum) {
								getblkcolnum.printStackTrace();
							}
							try {
								blkldcolnumI =
									gettablecolnumbyheadname("LD", blocksHTbl);
							} catch (Exception getblkldcolnum) {
								getblkldcolnum.printStackTrace();
							}
							// Both the BLK and LD columns must exist. Only the first row whose BLK
							// equals inblknoS gets the new LD value.
							if (blkcolnumI > -1 && blkldcolnumI > -1) {
								int mnxtI = 0;
								while (mnxtI
									< blocksHTbl.getModel().getRowCount()) {
									String tblknoS =
										blocksHTbl
											.getModel()
											.getValueAt(mnxtI, blkcolnumI)
											.toString();
									if (tblknoS == null)
										tblknoS = "";
									tblknoS = tblknoS.trim();
									if (!(tblknoS.equals("")))
										if (tblknoS.equals(inblknoS)) {
											blocksHTbl
												.getModel()
												.setValueAt(
													blkcntS,
													mnxtI,
													blkldcolnumI);
											blocksHTbl.repaint();
											blocksHTbl.revalidate();
											break;
										}
									mnxtI++;
								}
							} else {
								if (blkcolnumI < 0)
									System.out.println(
										"ON BLKNO: (BLK) "
											+ inblknoS
											+ " --> blkcolnumI is NOT > -1, it is:  "
											+ blkcolnumI);
								if (blkldcolnumI < 0)
									System.out.println(
										"ON BLKNO: (LD) "
											+ inblknoS
											+ " --> blkldcolnumI is NOT > -1, it is:  "
											+ blkldcolnumI);
							}
						}
						/**  attempt to update the block table with the counts.  */
						String upblkS =
							"update blocks set blload = ? where blyear=? and bldistrict = ? and blschool = ? and blno = ? ";
						try {
							blkPS = dlink.prepareStatement(upblkS, false);
							// Count and block number are both parsed as int here. A non-numeric
							// value goes to the inner catch, and blload is left unchanged.
							blkPS.setInt(1, Integer.parseInt(blkcntS));
							blkPS.setString(2, userYearS);
							blkPS.setString(3, sdistS);
							blkPS.setString(4, sschS);
							blkPS.setInt(5, Integer.parseInt(inblknoS));
							blkPS.executeUpdate();
						} catch (Exception upblkcnt1) {
							upblkcnt1.printStackTrace();
							System.out.println(
								"exception upblkcnt1 is:  "
									+ upblkcnt1.toString());
						}
					}
				}
			}
		} catch (Exception upblkcnts) {
			System.out.println(
				"in method 'updateblockcounts', exception upblkcnts is:  "
					+ upblkcnts);
			new showDialog(
				thisPane,
				"Problem updating the block counts.\n\nERROR:\n\n" + upblkcnts,
				true);
		}

	}
	// end method updateblockcounts

	/**  method:  updateresocnts.   initializes the resource table counts
	 through the master schedule editor logic.  */
	private void updateresocnts(String insectS, String insemeS, int upcntI, String indistS,
        String inschS, Container cPane) {
		try {
			insectS = (insectS == null) ? "" : insectS.trim();
			insemeS = (insemeS == null) ? "" : insemeS.trim();
			indistS = (indistS == null) ? "" : indistS.trim();
			inschS  = (inschS == null) ? "" : inschS.trim();
			reMastEditorLogic mlogic = new reMastEditorLogic( master.getConnection() );
			// Counts come from reMastEditorLogic for the resource table, using the active checkbox
			// and userasofdateS. A second link on the PAMSFrame connection is passed in as well.
			PamsData iPD = mlogic.initializeCounts(userYearS, indistS, inschS, false, "resource", activeCB.isSelected(), userasofdateS, true, insectS, new PCLDataLink( PAMSFrame.getConnection() ) );
			if ( iPD != null ){
				try{
					if ( iPD.getRowCount() > 0 ){
						try{
							// Row 0 is read as an error flag and row 1 as its message. A dialog
							// appears only when the flag is "true" and the message is not blank.
							String haserrS = StringUtil.scrub(iPD.get_ROWS().elementAt(0).toString());
							String errmsgS = StringUtil.scrub(iPD.get_ROWS().elementAt(1).toString());
							if ( haserrS.equals("true") && !errmsgS.equals("")){
									showDialog sd = new showDialog( cPane ,"Problem initializing the master schedule counts.\n\nERROR:\n\n" + errmsgS, true );
									sd = null;
							}
						}catch(Exception e){e.printStackTrace();}
					}
				}catch (Exception e){e.printStackTrace();}
			}
			iPD = null;
			mlogic = null;
		} catch (Exception upresocnts) {
			System.out.println("in method 'updateresocnts', exception upresocnts is:  " + upresocnts);
			new showDialog(thisPane, "Problem updating master schedule counts.\n\nERROR:\n\n" + upresocnts,	true);
		}
	}
	// end method updateresocnts
	
	
	final void showMasterBlockList(Container inpane) {
		try {
			blocksRS = null;
			// Blocks are listed by homeroom grade, then teacher.
			blocksRS =
				getBlocks(
					inpane,
					"order by blhrgrade, blhrtea");
			// A null result, no rows, or no header entries all show the blank blocks table
			// instead.
			if (blocksRS != null) {
				if (blocksRS.first()) {
					Vector blkheadV = new Vector(1, 1);
					blkheadV = createblkheadvector(blocksRS);
					reschedV = new Vector(1, 1);
					if (blkheadV.size() > 0) {
						createblockscreenstable(blkheadV);
						// reschedV keeps the header vector only when a populated table was built.
						// Otherwise it is left empty.
						reschedV = blkheadV;
					} else
						/**  show blank master schedule template here.   */
						createblankblockstable();
				} else
					/**  show blank master schedule template here.   */
					createblankblockstable();
			} else
				/**  show blank master schedule template here.   */
				createblankblockstable();
		} catch (Exception showblkhead) {
			System.out.println("exception showblkhead is:  " + showblkhead);
		}
	}
}
