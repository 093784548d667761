package pams.sched;
import java.awt.Container;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Vector;
import javax.swing.JFrame;
import javax.swing.JTable;

import pams.Master;
import pams.misc.DataLink;
import pams.misc.Functions;
import pams.misc.PAMSFrame;
import pams.misc.showDialog;

/**
 * Swing frame for a student's course requests: it keeps the on-screen request table and the
 * schedprd rows in step, and adjusts the resource counts when a sectioned record is removed.
 */
public class scCorReq extends JFrame implements Runnable  {
	
	private DataLink dlink;
	Master master;
	JTable reqTable;
	showDialog myDialog;
	Container thisPane;
	String saveDistS;
	String saveSchoolS;
	ResultSet schedulesRS;



/**
 * Rebuilds the request table without the rows that match recnoS, courseS and gradeS after
 * trimming. Every matching row is dropped, not just the first. It returns true even when nothing
 * matched. An empty table is left as it is.
 */
boolean removeFromReqTable(String recnoS, String courseS, String gradeS) {
	
	try {
	if (recnoS == null) recnoS = "";
		recnoS = recnoS.trim();
	if (courseS == null) courseS = "";
		courseS = courseS.trim();
	if (gradeS == null) gradeS = "";
		gradeS = gradeS.trim();
		
	// The row count is read once, so the table must not change while the loop runs.
	int numreqRowsI = reqTable.getRowCount();
	// Starts at -1 because the loop adds one before each read, so the first row read is 0.
	int rowCntI = -1;
	
	boolean courseExists = false;
	String myCourseS = "";
	String myGradeS = "";
	String myGrpS = "";
	String myHonS = "";
	String crsStdS = "";
	String crsPriS = "";
	String myYrS = "";
	String myErrS = "";
	String mySidnoS = "";
	String myGrdPrdS = "";
	String myClsPrdS = "";
	String mySchTypeS = "";
	String myRecnoS = "";
	String myHalfYrS = "";
	String myaltS = "";
	String mysectionS = "";
	String myteaS = "";
	String myteaidS = "";
	String mycrsCrS = "";
	String mysemeS = "";
	String myCommsS = "";
	
	Vector colsV = new Vector(1, 1);
	Vector rowsV = new Vector(1, 1);
	
	if (numreqRowsI >= 1) {
		do {
			courseExists = false;
			rowCntI = rowCntI + 1;
			if (rowCntI < numreqRowsI) {
				// Each cell is cast to String. A cell holding any other type throws, and the catch
				// below returns false with the table unchanged.
				myCourseS = (String) reqTable.getModel().getValueAt(rowCntI,
						getRequestColNumByHeadName("STUDENT REQUEST"));
				if (myCourseS == null) myCourseS = "";
				myCourseS = myCourseS.trim();

				myCommsS = (String) reqTable.getModel().getValueAt(rowCntI,
						getRequestColNumByHeadName("COMMENT"));
				if (myCommsS == null) myCommsS = "";
				myCommsS = myCommsS.trim();
				
				myYrS = (String) reqTable.getModel().getValueAt(rowCntI,
						getRequestColNumByHeadName("YR"));
				if (myYrS == null) myYrS = "";
				myYrS = myYrS.trim();
				
				mycrsCrS = (String) reqTable.getModel().getValueAt(rowCntI,
						getRequestColNumByHeadName("CR"));
				if (mycrsCrS == null) mycrsCrS = "";
				mycrsCrS = mycrsCrS.trim();
				
				myGrpS = (String) reqTable.getModel().getValueAt(rowCntI,
						getRequestColNumByHeadName("T"));
				if (myGrpS == null) myGrpS = "";
				myGrpS = myGrpS.trim();
				
				myGradeS = (String) reqTable.getModel().getValueAt(rowCntI,
						getRequestColNumByHeadName("G"));
				if (myGradeS == null) myGradeS = "";
				myGradeS = myGradeS.trim();
					
				myHalfYrS = (String) reqTable.getModel().getValueAt(rowCntI,
						getRequestColNumByHeadName("H"));
				if (myHalfYrS == null) myHalfYrS = "";
				myHalfYrS = myHalfYrS.trim();

				myHonS = (String) reqTable.getModel().getValueAt(rowCntI,
						getRequestColNumByHeadName("HON"));
				if (myHonS == null) myHonS = "";
				myHonS = myHonS.trim();
				
				crsStdS = (String) reqTable.getModel().getValueAt(rowCntI,
						getRequestColNumByHeadName("S"));
				if (crsStdS == null) crsStdS = "";
				crsStdS = crsStdS.trim();

				crsPriS = (String) reqTable.getModel().getValueAt(rowCntI,
						getRequestColNumByHeadName("P"));
				if (crsPriS == null) crsPriS = "";
				crsPriS = crsPriS.trim();
				
				myErrS = (String) reqTable.getModel().getValueAt(rowCntI,
						getRequestColNumByHeadName("ER"));
				if (myErrS == null) myErrS = "";
				myErrS = myErrS.trim();
				
				mySidnoS = (String) reqTable.getModel().getValueAt(rowCntI,
						getRequestColNumByHeadName("SIDNO"));
				if (mySidnoS == null) mySidnoS = "";
				mySidnoS = mySidnoS.trim();
				
				myGrdPrdS = (String) reqTable.getModel().getValueAt(rowCntI,
						getRequestColNumByHeadName("GRDPRD"));
				if (myGrdPrdS == null) myGrdPrdS = "";
				myGrdPrdS = myGrdPrdS.trim();
				
				myClsPrdS = (String) reqTable.getModel().getValueAt(rowCntI,
						getRequestColNumByHeadName("CLSPRD"));
				if (myClsPrdS == null) myClsPrdS = "";
				myClsPrdS = myClsPrdS.trim();
				
				mySchTypeS = (String) reqTable.getModel().getValueAt(rowCntI,
						getRequestColNumByHeadName("SCHTYPE"));
				if (mySchTypeS == null) mySchTypeS = "";
				mySchTypeS = mySchTypeS.trim();
				
				myRecnoS = (String) reqTable.getModel().getValueAt(rowCntI,
						getRequestColNumByHeadName("RECNUM"));
				if (myRecnoS == null) myRecnoS = "";
				myRecnoS = myRecnoS.trim();

				myaltS = (String) reqTable.getModel().getValueAt(rowCntI, getRequestColNumByHeadName("ALT"));
				if (myaltS == null) myaltS = "";
				myaltS = myaltS.trim();

				mysectionS = (String) reqTable.getModel().getValueAt(rowCntI, getRequestColNumByHeadName("SECT"));
				if (mysectionS == null) mysectionS = "";
				mysectionS = mysectionS.trim();

				mysemeS = (String) reqTable.getModel().getValueAt(rowCntI, getRequestColNumByHeadName("C"));
				if (mysemeS == null) mysemeS = "";
				mysemeS = mysemeS.trim();

				myteaS = (String) reqTable.getModel().getValueAt(rowCntI, getRequestColNumByHeadName("TEA"));
				if (myteaS == null) myteaS = "";
				myteaS = myteaS.trim();

				myteaidS = (String) reqTable.getModel().getValueAt(rowCntI, getRequestColNumByHeadName("TEA ID"));
				if (myteaidS == null) myteaidS = "";
				myteaidS = myteaidS.trim();
			
				// A row with a blank RECNUM never matches, even when recnoS is also blank, so such
				// rows are always kept.
				if (!myRecnoS.equals("")
						&& myRecnoS.equals(recnoS) && myCourseS.equals(courseS)
						&& myGradeS.equals(gradeS)) {
					// this is the row that the user wants to delete
					// so we're just going to reformat the table
					// without this record.
					courseExists = true;
				}
				if (courseExists) {
				} else {
					colsV = new Vector(1, 1);
					// insertElementAt needs each index to be no larger than the vector's current
					// size. The order of these inserts only works if each column's index fits at
					// the point it is inserted; reordering the lines or the table headers can
					// throw.
					colsV.insertElementAt(myCourseS, getRequestColNumByHeadName("STUDENT REQUEST"));
					colsV.insertElementAt(myYrS, getRequestColNumByHeadName("YR"));
					colsV.insertElementAt(myCommsS, getRequestColNumByHeadName("COMMENT"));
					colsV.insertElementAt(mycrsCrS, getRequestColNumByHeadName("CR"));
					colsV.insertElementAt(myGrpS, getRequestColNumByHeadName("T"));
					colsV.insertElementAt(myGradeS, getRequestColNumByHeadName("G"));
					colsV.insertElementAt(myHalfYrS, getRequestColNumByHeadName("H"));
					colsV.insertElementAt(myHonS, getRequestColNumByHeadName("HON"));
					colsV.insertElementAt(crsStdS, getRequestColNumByHeadName("S"));
					colsV.insertElementAt(crsPriS, getRequestColNumByHeadName("P"));
					colsV.insertElementAt(myErrS, getRequestColNumByHeadName("ER"));
					colsV.insertElementAt(mySidnoS, getRequestColNumByHeadName("SIDNO"));
					colsV.insertElementAt(myGrdPrdS, getRequestColNumByHeadName("GRDPRD"));
					colsV.insertElementAt(myClsPrdS, getRequestColNumByHeadName("CLSPRD"));
					colsV.insertElementAt(mySchTypeS, getRequestColNumByHeadName("SCHTYPE"));
					colsV.insertElementAt(myRecnoS, getRequestColNumByHeadName("RECNUM"));
					colsV.insertElementAt(myaltS, getRequestColNumByHeadName("ALT"));
					colsV.insertElementAt(mysectionS, getRequestColNumByHeadName("SECT"));
					colsV.insertElementAt(mysemeS, getRequestColNumByHeadName("C"));
					colsV.insertElementAt(myteaS, getRequestColNumByHeadName("TEA"));
					colsV.insertElementAt(myteaidS, getRequestColNumByHeadName("TEA ID"));
					// Only the kept rows are collected here. The table is rebuilt from them in one
					// call after the loop.
					rowsV.addElement(colsV);
					colsV = null;
				}
			} // end 'if not at end of table'
		} while (rowCntI < numreqRowsI);
		
		createRequestTable(rowsV);
	} // end 'if there are rows in the request table'

	return true;
	
	} catch (Exception removeEx) {
		System.out.println("in 'removeFromReqTable', Exception removeEx is:  " + removeEx);
		myDialog = new showDialog(thisPane, "Unable to remove the request from the request table\n"
				+ "on the screen!", true);
		return false;
	}
}

/**
 * Finds the schedule row in schedulesRS that matches recno, sidno, course and grade plus the saved
 * district and school. It deletes that row from schedprd and, when the row had a section, takes
 * one off that section's count. Returns false if no row matches or anything fails.
 */
boolean deleteFromSchedprd(String recnoS, String sidS, String courseS, String gdS) {
		
	try {
		if (sidS == null) sidS = "";
		sidS = sidS.trim();
		
		ResultSet schRS = schedulesRS;
		if (schRS == null) return false;
		// The scan always starts from the first row, whatever the cursor position was. An empty
		// result set returns false.
		if (!schRS.first()) return false;

		boolean notFound = true;
		boolean recFoundB = false;
		String myRecnumS = "";
		String mySidS = "";
		String myCrsS = "";
		String myGdS = "";
		String myYrS = "";
		String myDistrictS = "";
		String mySchoolS = "";
		String mysectionS = "";
		String mysemeS = "";
		int tmpGdI = 0;
				
		do {
			myRecnumS = schRS.getString("recnum");
			if (myRecnumS == null) myRecnumS = "";
			myRecnumS = myRecnumS.trim();

			myYrS = schRS.getString("scyear");
			if (myYrS == null) myYrS = "";
			myYrS = myYrS.trim();
			
			myDistrictS = schRS.getString("scdistrict");
			if (myDistrictS == null) myDistrictS = "";
			myDistrictS = myDistrictS.trim();
			
			mySchoolS = schRS.getString("scschool");
			if (mySchoolS == null) mySchoolS = "";
			mySchoolS = mySchoolS.trim();
			
			mySidS = schRS.getString("scsidno");
			if (mySidS == null) mySidS = "";
			mySidS = mySidS.trim();

			myCrsS = schRS.getString("sccor");
			if (myCrsS == null) myCrsS = "";
			myCrsS = myCrsS.trim();

			myGdS = schRS.getString("scgrade");
			if (myGdS == null) myGdS = "";
			myGdS = myGdS.trim();
			tmpGdI = Functions.atoi(myGdS);
			// Grades below 10 are left-padded to two digits, so "7" becomes "07". The caller's gdS
			// must use the same two-digit form or it will never match.
			if (tmpGdI < 10) {
				if (myGdS.length() < 2) {
					do {
						myGdS = "0" + myGdS;
					} while (myGdS.length() < 2);
				}
			}
				
			// On a match the cursor stays on that row, so the section and grading period read next
			// belong to the same record.
			if ((myRecnumS.equals(recnoS) && (mySidS.equals(sidS)) && (myCrsS.equals(courseS)) && 
					(myGdS.equals(gdS)) && 
					(myDistrictS.equals(saveDistS))) && 
					(mySchoolS.equals(saveSchoolS))) {
				mysectionS = schRS.getString("scsec");
				if (mysectionS == null) mysectionS = "";
				mysectionS = mysectionS.trim();

				mysemeS = schRS.getString("scgrdprd");
				if (mysemeS == null) mysemeS = "";
				mysemeS = mysemeS.trim();
				
				notFound = false;
				recFoundB = true;
			} else {
				try {
				if (schRS.next()) {
					// move on
				} else {
					notFound = false;
				}
				} catch (Exception goNextSchEx) {
					notFound = false;
				}
			}
		} while (notFound);
		
		if (!recFoundB) return false;
		 
		String delS = "delete from schedprd where recnum = ? and "
				+ "scyear = ? and scdistrict = ? and "
				+ "scschool = ? and scsidno = ? and sccor = ? ";
		PreparedStatement ps = null;
	
		try {
			ps = dlink.prepareStatement(delS, false);
			// parseInt throws on a non-numeric recnum. The inner catch then reports a failed
			// delete.
			ps.setInt(1, Integer.parseInt(myRecnumS));
			ps.setString(2, myYrS);
			ps.setString(3, saveDistS);
			ps.setString(4, saveSchoolS);
			ps.setString(5, mySidS);
			ps.setString(6, myCrsS);

			System.out.println("in 'deleteFromSchedprd', query to delete schedprd request record:  " + ps.toString());

			// copy the scheduled record before it is deleted
			try{
				if (isAfterFirstDay(myYrS, saveDistS, saveSchoolS)) {	
					if (!mysectionS.equals("")) {

						ScheduleChangeUtility.copyRecord2(PAMSFrame.getConnection(), myRecnumS, master);
					}	
				}
			} catch(Exception writesched) {
				writesched.printStackTrace();
			}

			// Anything other than exactly one deleted row counts as failure, and the resource
			// count is then left untouched.
			if (ps.executeUpdate() == 1) {} else {
				myDialog = new showDialog(thisPane, "Unable to delete the request record for\n"
						+ "course:  " + courseS, true); 
				return false;
			}
					
			if (mysectionS == null) mysectionS = "";
			mysectionS = mysectionS.trim();
			if (!mysectionS.equals("")) {
				String ts1S = "";
				String ts2S = "";
				String ts3S = "";
				String ts4S = "";
				if (mysemeS == null) mysemeS = "";
				mysemeS = mysemeS.trim();
				// Only one of ts1S to ts4S is set, from the grading period of the deleted row. Any
				// value other than 1 to 4 leaves all four blank, and updateresocnts then changes
				// nothing.
				if (mysemeS.equals("1")) {
					ts1S = "1";
				} else {
					if (mysemeS.equals("2")) {
						ts2S = "2";
					} else { 
						if (mysemeS.equals("3")) {
							ts3S = "3";
						} else {
							if (mysemeS.equals("4")) {
								ts4S = "4";
							}
						}
					}
				}
				// -1 takes one off the count for the freed section.
				updateresocnts(mysectionS, ts1S, ts2S, ts3S, ts4S, -1, saveDistS, saveSchoolS, myYrS);
			} // end 'if there is a section'

			return true;
		} catch (Exception deleteEx) {
			System.out.println("in 'deleteFromSchedprd', Exception deleteEx is:  " + deleteEx);
			System.out.println("query delS was:  " + delS);
			myDialog = new showDialog(thisPane, "Unable to delete the request record for\n"
					+ "course:  " + courseS + "\n\n"
					+ "Possible problem with the 'delete' statement", true);
			return false;
		}
	} catch (Exception delEx) {
		System.out.println("in 'deleteFromSchedprd', exception delEx is:  " + delEx);
		String msg = "Unable to delete your selected record from\n"
			+ "the schedule file.\n";
		msg = msg + "Someone else may have already deleted it,\n";
		msg = msg + "or these is a problem with the system.\n\n";
		msg = msg + "Course was:  " + courseS + "\n";
		msg = msg + "Grade was:   " + gdS + "\n";
		msg = msg + "Sidno was:   " + sidS + "\n";
		msg = msg + "Schedule record number was:  " + recnoS + "\n\n";
		msg = msg + "ERROR:\n\n" + delEx.toString() + "\n";
		myDialog = new showDialog(thisPane, msg, true);
		return false;
	}
}

/**
 * Adds upcntI to the regp column named by the period flags for one section. It returns quietly
 * when no flag is valid or when the section, district, school or count is blank or zero. Errors
 * are shown in a dialog, not thrown.
 */
void updateresocnts(String insectS, String inseme1S, String inseme2S, 
				String inseme3S, String inseme4S, 
				int upcntI, String indistS, String inschS, String inyrS) {
	PreparedStatement ps = null;
	
	try {
		if (inyrS == null) inyrS = "";
		inyrS = inyrS.trim();
		
		if (inseme1S == null) inseme1S = "";
		inseme1S = inseme1S.trim();
		// A flag counts only when it holds its own number, so "1" is valid for inseme1S but "2" is
		// not.
		if (!inseme1S.equals("1")) {
			inseme1S = ""; 
		}
		if (inseme2S == null) inseme2S = ""; 
		inseme2S = inseme2S.trim();
		if (!inseme2S.equals("2")) {
			inseme2S = ""; 
		}
		if (inseme3S == null) inseme3S = ""; 
		inseme3S = inseme3S.trim();
		if (!inseme3S.equals("3")) {
			inseme3S = ""; 
		}
		if (inseme4S == null) inseme4S = ""; 
		inseme4S = inseme4S.trim();
		if (!inseme4S.equals("4")) {
			inseme4S = ""; 
		}
		if (inseme1S.equals("") && inseme2S.equals("") && 
				inseme3S.equals("") && inseme4S.equals("")) {
			return;
		}
		if (insectS == null) insectS = ""; 
		insectS = insectS.trim();
		if (insectS.equals("")) {
			return;
		}
		if (upcntI == 0) {
			return;
		}
		if (indistS == null) indistS = ""; 
		indistS = indistS.trim();
		if (indistS.equals("")) {
			return;
		}
		if (inschS == null) inschS = ""; 
		inschS = inschS.trim();
		if (inschS.equals("")) {
			return;
		}

		String upcntS = "update ";
		if (inseme1S.equals("1")) {
			// The first column chosen starts the set clause. Any later ones are appended with a
			// comma, which the "resource" check detects.
			upcntS = upcntS + "resource set regp1 = regp1 + ? ";
		} 
		if (inseme2S.equals("2")) {
			if (upcntS.indexOf("resource") > -1) {
				upcntS = upcntS + ", regp2 = regp2 + ? ";
			} else {
				upcntS = upcntS + "resource set regp2 = regp2 + ? ";
			}
		} 
		if (inseme3S.equals("3")) {
			if (upcntS.indexOf("resource") > -1) {
				upcntS = upcntS + ", regp3 = regp3 + ? ";
			} else {
				upcntS = upcntS + "resource set regp3 = regp3 + ? ";
			}
		} 
		if (inseme4S.equals("4")) {
			if (upcntS.indexOf("resource") > -1) {
				upcntS = upcntS + ", regp4 = regp4 + ? ";
			} else {
				upcntS = upcntS + "resource set regp4 = regp4 + ? ";
			}
		} 
		upcntS = upcntS + " where reyear = ? and redistrict = ? "
			+ "and reschool = ? and resection = ? ";
		// For a decrement, a condition on the first column in the statement keeps the count from
		// going below zero. A row already at 0 is simply not updated.
		if (upcntI < 0) {
			if (upcntS.indexOf("regp1") > -1) upcntS = upcntS + "and regp1 > 0";
			else if (upcntS.indexOf("regp2") > -1) upcntS = upcntS + "and regp2 > 0";
			else if (upcntS.indexOf("regp3") > -1) upcntS = upcntS + "and regp3 > 0";
			else if (upcntS.indexOf("regp4") > -1) upcntS = upcntS + "and regp4 > 0";
		}
		upcntS = upcntS.trim();
		// The bindings assume one increment placeholder followed by the four where values. So
		// exactly one period flag is expected per call, as deleteFromSchedprd supplies.
		if (upcntS.indexOf("resource set") > -1) {
			ps = dlink.prepareStatement(upcntS, false);

			ps.setInt(1, upcntI);
			ps.setString(2, inyrS);
			ps.setString(3, indistS);
			ps.setString(4, inschS);
			ps.setString(5, insectS);

			System.out.println("query to update a reso count is:  " + ps.toString());
			ps.executeUpdate();
		}
	} catch (Exception upresocnts) {
		System.out.println("in method 'updateresocnts', exception upresocnts is:  " 
				+ upresocnts);
		new showDialog(thisPane, "Problem updating master schedule counts.\n\n"
				+ "ERROR:\n\n" + upresocnts, true);
	}
}

}
