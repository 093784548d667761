package pams.sched;

import PamsCoreLib.misc.PCLDataLink;
import com.belbetec.PamsDataTypes.Util.StringUtil;
import PamsCoreLib.misc.miscJPAMSUtils;
import PamsCoreLib.misc.miscReadStuRecord;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;
import javax.swing.JFrame;
import pams.Master;
import pams.misc.showDialog;

public class scMoveScheduledStus extends javax.swing.JFrame implements java.lang.Runnable{

	private String lognameS;

	private PCLDataLink dlink;
	private miscJPAMSUtils mutil;

	private String currDateS;
	private String startdateS;
	

	private Thread myThread;
	private progress pBar;
	
	private String holderSecS;
	private String fromSecS;
	private String toSecS;
	
	private Master myMaster;
	JFrame thisFrame;

	private String schoolDistrictS;
	private String schoolNumberS;

	private String schoolYearS;
	
	private showDialog myDialog;
	private Vector selFromStusV;


/*****   End of variable declarations for class   *****/

	/**
	 * Move the schedules of the selected students to the new RESO section and
	 * generate their schedule records for each selected grade period
	 */
	private boolean createNewSectionSchedules(ResultSet scheduledRS, boolean gpFrom1RBool,
				boolean gpFrom2RBool, boolean gpFrom3RBool, boolean gpFrom4RBool,
				boolean gpTo1RBool, boolean gpTo2RBool, boolean gpTo3RBool, boolean gpTo4RBool,
				boolean movingTosecToHeaderB){

		ResultSet tmpSchedRS = scheduledRS;
		if (tmpSchedRS == null){
			System.out.println("student schedules resultset for old section now null in 'createNewSectionSchedules', returning without generating schedules");
			return false;
		}

		try{

			// A null thread means stop() was called, so the work is abandoned and the progress bar
			// is closed.
			if (myThread == null){
				try{
					pBar.setVisible(false);
					pBar.dispose();
				}catch(Exception pbardisposeEx){}
				return false;
			}

			//show user we are creating the new section now
			try{
				pBar.setVisible(false);
				pBar.dispose();
			}catch(Exception pbardisposeEx){}
					
			pBar = new progress(thisFrame, "Creating/Moving student schedules",0,"0");
			pBar.setSize(500,80);
			pBar.setLocation(50,250);
			pBar.label.setText("Wait...");
			pBar.bar.setVisible(false);
			pBar.setVisible(true);
			pBar.repaint();
			// Closing the progress window calls stop(). That clears the thread, and the checks in
			// the loops below then end the run.
			pBar.addWindowListener(
				new WindowAdapter(){
					public void windowClosing(WindowEvent e){
						stop();
					}
				}
			);
		
			// Checked again because the user may have closed the window in the meantime.
			if (myThread == null) return false;
		
			//get the new section (RESO) record
			ResultSet tmpResoRS = getToSectionReso();
	
			// Without a section record nothing is moved, and the user is told so below.
			if (tmpResoRS != null && tmpResoRS.first()){
				//get data out of resultset
				String newcrsS = "";
				String newpdS = "";
				String newroomS = "";
				String newgdS = "";
				String newsecS = "";
				String newteaS = "";
				String newmaxS = "";
				String news1S = "";
				String news2S = "";
				String news3S = "";
				String news4S = "";
				String newgp1S = "";
				String newgp2S = "";
				String newgp3S = "";
				String newgp4S = "";
				String newyrS = "";
				String newdistS = "";
				String newschS = "";
				String newnumpdsS = "";
				String remonS = "";
				String retuesS = "";
				String rewedS = "";
				String rethuS = "";
				String refriS = "";
				String resatS = "";
				String dowS = "";
				String newstaffnumS = "";
				String reteamS = "";
				try{
					//constant data
					newcrsS = tmpResoRS.getString("recourse");
					if (newcrsS == null) newcrsS="";
					newcrsS = newcrsS.trim();
					newpdS = tmpResoRS.getString("reperiod");
					newroomS = tmpResoRS.getString("reroom");
					newgdS = tmpResoRS.getString("regrade");
					if (newgdS == null) newgdS="";
					newgdS = newgdS.trim();
					newsecS = tmpResoRS.getString("resection");
					newteaS = tmpResoRS.getString("reteacher");
					newmaxS = tmpResoRS.getString("remax");
					news1S = tmpResoRS.getString("resemester");
					news2S = tmpResoRS.getString("resemester2");
					news3S = tmpResoRS.getString("resemester3");
					news4S = tmpResoRS.getString("resemester4");
					newgp1S = tmpResoRS.getString("regp1");
					newgp2S = tmpResoRS.getString("regp2");
					newgp3S = tmpResoRS.getString("regp3");
					newgp4S = tmpResoRS.getString("regp4");
					newyrS = tmpResoRS.getString("reyear");
					newdistS = tmpResoRS.getString("redistrict");
					newschS = tmpResoRS.getString("reschool");
					newnumpdsS = tmpResoRS.getString("renumperiods");
					reteamS = tmpResoRS.getString("reteam");
		
					if (newyrS == null) newyrS = "";
					newyrS = newyrS.trim();
					if (newdistS == null) newdistS = "";
					newdistS = newdistS.trim();
					if (newschS == null) newschS = "";
					newschS = newschS.trim();
					if (reteamS == null) reteamS = "";
					reteamS = reteamS.trim();
					if (newnumpdsS == null) newnumpdsS = "";
					newnumpdsS = newnumpdsS.trim();
		
					remonS = tmpResoRS.getString("remon");
					if (remonS == null) remonS = "";
					remonS = remonS.trim();
		
					retuesS = tmpResoRS.getString("retue");
					if (retuesS == null) retuesS = "";
					retuesS = retuesS.trim();
		
					rewedS = tmpResoRS.getString("rewed");
					if (rewedS == null) rewedS = "";
					rewedS = rewedS.trim();
		
					rethuS = tmpResoRS.getString("rethu");
					if (rethuS == null) rethuS = "";
					rethuS = rethuS.trim();
		
					refriS = tmpResoRS.getString("refri");
					if (refriS == null) refriS = "";
					refriS = refriS.trim();
		
					resatS = tmpResoRS.getString("resat");
					if (resatS == null) resatS = "";
					resatS = resatS.trim();

					newstaffnumS = tmpResoRS.getString("restaffnum");
		
				}catch(Exception getnewresoinfoEx){
					System.out.println("in 'createNewSectionSchedules()', exception getnewresoinfoEx is:  "+getnewresoinfoEx);
					myDialog = new showDialog(getContentPane(),
							"Creating new section\n\n"+
							"A problem found while trying to extract\n"+
							"values from new section\n"+
							"No schedule records can be created for\n"+
							"section:  "+toSecS,true);
					return false;
				}
				tmpResoRS = null;
		
				// Builds the meeting-day string from the section's Y flags in Monday to Saturday
				// order. For example, Y on Monday, Wednesday and Friday gives "MWF". The result is
				// at most 6 characters, within the 7 allowed further down.
				if (remonS.equalsIgnoreCase("Y")) dowS += "M";
				if (retuesS.equalsIgnoreCase("Y")) dowS += "T";
				if (rewedS.equalsIgnoreCase("Y")) dowS += "W";
				if (rethuS.equalsIgnoreCase("Y")) dowS += "R";
				if (refriS.equalsIgnoreCase("Y")) dowS += "F";
				if (resatS.equalsIgnoreCase("Y")) dowS += "S";
		


				//execute query to find course code for new course
				String courseNumS = "";
				// Matches the course for the section's course and grade. A blank or null district
				// or school also matches, as does school '700'. Only the first matching row is
				// used, and with no match the course code stays empty.
				String cornumS = "select cocorcode "+
						"from courses where (codistrict = ? or codistrict is null or codistrict='') "+ //course district
						" and (coschool = ? or coschool='700' "+
							"or coschool is null or coschool = '') "+ //course school
						"and cocorlocal = ? and cogdfrom = ? ";
				ResultSet crsRS = null;
				try{
					System.out.println("query to get course number in 'createNewSectionSchedules()' (cornumS) is:  "+cornumS);
					PreparedStatement crsPS = dlink.prepareStatement(cornumS, false);
					crsPS.setString(1, schoolDistrictS);
					crsPS.setString(2, schoolNumberS);
					crsPS.setString(3, newcrsS);
					crsPS.setString(4, newgdS);
					crsRS = crsPS.executeQuery();
				}catch(Exception getcoursenumEx){
					System.out.println("in 'createNewSectionSchedules()', exception getcoursenumEx is:  "+getcoursenumEx);
					System.out.println("query to get course number in 'createNewSectionSchedules()' (cornumS) was:  "+cornumS);
				}
				
				if (crsRS == null){
					courseNumS = "";
				}else{
					try{
						if (crsRS.first()){
							try{
								courseNumS = crsRS.getString("cocorcode");
								if (courseNumS == null) courseNumS = "";
								courseNumS = courseNumS.trim();
							}catch(Exception extractnumEx){
								System.out.println("in 'createNewSectionSchedules()', exception extractnumEx is:  "+extractnumEx);
								System.out.println("unable to get course code for course/grade:  "+newcrsS+"/"+newgdS);
								courseNumS = "";
							}
						}else{
							courseNumS = "";
						}
					}catch(Exception gofirstcrsEx){
						System.out.println("in 'createNewSectionSchedules()', unable to go to first course record for course:  "+newcrsS+" and grade:  "+newgdS);
						courseNumS = "";
					}
					//close the resultset
					try{
						crsRS.close();
					}catch(Exception closeEx){}
					crsRS = null;
				}
				
				//loop through old section's student schedules
				try{tmpSchedRS.first();}catch(Exception goFirstoldSecEx){
					System.out.println("in 'createNewSectionSchedules', exception goFirstoldSecEx is:  "+goFirstoldSecEx);
					return false;
				}
				
				String sidS = "";
				String lnameS = "";
				String fnameS = "";
				String midNameS = "";
				// Starts as "X" so the first student row never matches it. Only a row whose sidno
				// repeats the row just before it is skipped, so each student's block of rows is
				// processed once. This relies on the schedule rows for one student being adjacent.
				String lastSidS = "X";
				
				boolean stuOkB = false;
				
				// scchangestartdate is parsed as MM/dd/yyyy, so startdateS must be in that format.
				// scscheddate is set to the database's current date.
				String schedHeadInsertS = "insert into schedprd (scschtype,scsidno,sclname,scfsname,scmidname,scclsprd,scclsrm,scsec,sccorcode,sccor,sctea,scgrade,scyear,scdow,scschool,scstaffnum,scdistrict,scgrdprd,scchangestartdate,scuserchange,scscheddate) values ("+
						"?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,to_date(?,'MM/dd/yyyy'),?,current_date) ";
		
				String schedInsS = "";
				boolean insertCurrgpB = false;
										
				String tmpOldToSecS = toSecS;
				
				//moving back to the holder (header) section
				if (fromSecS.equals(holderSecS) && movingTosecToHeaderB){
					// When the from-section is the holder section and the caller is moving
					// students back to it, the holder becomes the target for every insert and
					// delete below. The original target is kept in tmpOldToSecS and restored after
					// the loop.
					toSecS = holderSecS;
				}
				
			miscReadStuRecord sr = new miscReadStuRecord();
		
			// Team data for all students is fetched once before the loop and is used only for the
			// team warning on each moved student.
			ResultSet stuteamsRS = sr.fetchStudentRecord(this.schoolYearS, this.schoolDistrictS, this.schoolNumberS,
					"", "", Master.getConnection(), "stsidno,stteam",currDateS,"",true);
		
			sr = null;
		
			do{
				if (myThread == null){
					try{
						pBar.setVisible(false);
						pBar.dispose();
					}catch(Exception pbardisposeEx){}
					return false;
				}
				stuOkB = false;
				try{
					sidS = tmpSchedRS.getString("scsidno");
					if (sidS == null) sidS = "";
					sidS = sidS.trim();
					
					boolean stuselBool = false;
					
					//first determine if we have selected students or not
					if (!movingTosecToHeaderB)
					{
						// When the target is not the header section, only students listed in
						// selFromStusV are moved. A null or empty list moves nobody.
						if (selFromStusV != null && selFromStusV.size() > 0 && selFromStusV.contains(sidS))
						{
							stuselBool = true;
						}
					}
					else
						stuselBool = true;
					
					if (stuselBool)
					{
						lnameS = tmpSchedRS.getString("sclname");
							
						if (lnameS == null) lnameS = "";
						lnameS = lnameS.trim();
						fnameS = tmpSchedRS.getString("scfsname");
						if (fnameS == null) fnameS = "";
						fnameS = fnameS.trim();
						midNameS = tmpSchedRS.getString("scmidname");
						if (midNameS == null) midNameS = "";
						midNameS = midNameS.trim();
					
										//first determine if this student is currently active
					if (!currDateS.equals("")){
						PreparedStatement stuPS = null;
						ResultSet stuRS = null;
						
						try{
							String selS = "select recnum from stu0001 where styear = ? and stdistrict = ? and stschool = ? and stsidno = ? and (stldate is null or stldate > to_date(?,'MM/DD/YYYY')) ";
							stuPS = dlink.prepareStatement(selS, false);
							stuPS.setString(1, newyrS);
							stuPS.setString(2, newdistS);
							stuPS.setString(3, newschS);
							stuPS.setString(4, sidS);
							stuPS.setString(5, currDateS);
							stuRS = stuPS.executeQuery();
						}catch(Exception checkactivestu){
							System.out.println("exception checkactivestu is:  "+checkactivestu);
						}
						
						try{							
							// A failed query leaves stuRS null, and the student is then treated as
							// inactive.
							if (stuRS != null && stuRS.first()) stuOkB = true;
						}catch(Exception checkactiveinfo){
							System.out.println("exception checkactiveinfo is:  "+checkactiveinfo);
						}
						
						try{
							stuRS.close();
							stuRS = null;
						}catch(Exception closesturs){}
						}else{
							stuOkB = true;
						}
					}
				}catch(Exception getstuschedInfoEx){
					System.out.println("in 'creatNewSection()', exception getstuschedInfoEx is:  "+getstuschedInfoEx);
					System.out.println("was trying to get student schedule information for old section moving from");
				}
				
				// A student is processed only when the active check passed and the sidno differs
				// from the previous row's.
				if (stuOkB && !sidS.equals(lastSidS)){
					
					
					// The warning compares the student's team with the section's team in reteamS.
					testShowTeamWarning(stuteamsRS, reteamS, getContentPane(),sidS,toSecS,lnameS,fnameS);
					
					// Grade periods run 1 to 4, and each one is handled only when its gpTo flag is
					// set.
					for (int nxtGrdPrdI=1;nxtGrdPrdI<5;nxtGrdPrdI++){
						if (myThread == null){
							try{
								pBar.setVisible(false);
								pBar.dispose();
							}catch(Exception pbardisposeEx){}
							return false;
						}
						
						//check if gp has this course
						if ( (nxtGrdPrdI == 1 && gpTo1RBool) || 
							(nxtGrdPrdI == 2 && gpTo2RBool) || 
							(nxtGrdPrdI == 3 && gpTo3RBool) || 
							(nxtGrdPrdI == 4 && gpTo4RBool) ){
							//move this student into this course
						
							try{
								ScheduleChangeUtility.copyRecord2(Master.getConnection(),
										newdistS, newschS, newyrS,
										sidS, newcrsS,
										String.valueOf(nxtGrdPrdI), myMaster, toSecS, StringUtil.formatServerDate(startdateS));
								
							}catch(Exception writesched){
								writesched.printStackTrace();
							}
							
							// Runs after copyRecord2, for the same student, target section and
							// grade period. Any rows it deletes are subtracted from the section
							// counts by the number deleted. The insert further down then adds 1,
							// so the count ends up rising by 1 minus the number of rows removed.
							try{
								String delS = "delete from schedprd where scyear=? and scdistrict=? and scschool=? and scsidno=? and scsec=? and scgrdprd=?";
								PreparedStatement dPS = Master.getConnection().prepareStatement(delS);
								dPS.setString(1, newyrS);
								dPS.setString(2, newdistS);
								dPS.setString(3, newschS);
								dPS.setString(4, sidS);
								dPS.setString(5, toSecS);
								dPS.setString(6, String.valueOf(nxtGrdPrdI));
								int delcntI = dPS.executeUpdate();
								if (delcntI > 0) updateresocnts(toSecS, String.valueOf(nxtGrdPrdI), -(delcntI), newdistS, newschS, newyrS);
							}catch(Exception delexist){
								delexist.printStackTrace();
							}

						}

						// A schedule record that already exists for this course and grade makes
						// the new row's scschtype "A". Otherwise scschtype is an empty string.
						boolean inschedBool = false;
						try{
							scCheckExistingSchedRec cr = new scCheckExistingSchedRec(myMaster,newyrS,newdistS,newschS,sidS,newcrsS,newgdS,true,true,true);
							if (cr != null) inschedBool = cr.checkexisting();
						}catch(Exception checkexist1){
							checkexist1.printStackTrace();
							System.out.println("exception checkexist1 in 'scMoveScheduledStus.java' is:  "+checkexist1);
						}
						
						//insert new schedule record
						sidS = mutil.trimData(sidS,9);
						lnameS = mutil.trimData(lnameS,25);
						fnameS = mutil.trimData(fnameS,25);
						midNameS = mutil.trimData(midNameS,25);
						newpdS = mutil.trimData(newpdS,2);
						newroomS = mutil.trimData(newroomS,6);
						courseNumS = mutil.trimData(courseNumS,12);
						newcrsS = mutil.trimData(newcrsS,16);
						newteaS = mutil.trimData(newteaS,25);
						newgdS = mutil.trimData(newgdS,2);
						newyrS = mutil.trimData(newyrS,4);
						dowS = mutil.trimData(dowS,7);
						newschS = mutil.trimData(newschS,9);
						newstaffnumS = mutil.trimData(newstaffnumS,9);
						newdistS = mutil.trimData(newdistS,6);
						
						schedInsS = schedHeadInsertS;
						String schtypeS = inschedBool ? "A" : "";
						
						insertCurrgpB = false;
						String inssemS = "";

						switch(nxtGrdPrdI){
						case 1:
							if (gpTo1RBool){
								insertCurrgpB = true;
								inssemS = "1";
							}
							break;
						case 2:
							if (gpTo2RBool){
								insertCurrgpB = true;
								inssemS = "2";
							}
							break;
						case 3:
							if (gpTo3RBool){
								insertCurrgpB = true;
								inssemS = "3";
							}
							break;
						case 4:
							if (gpTo4RBool){
								insertCurrgpB = true;
								inssemS = "4";
							}
							break;
						}
						
						try{
							pBar.label.setText("Moving student: "+lnameS+", "+fnameS+" - to section:  "+toSecS);
							pBar.setVisible(true);
							pBar.repaint();
						}catch(Exception createnewpBarupdateEx){
							System.out.println("inside of 'createNewSectionSchedules()', exception createnewpBarupdateEx is:  "+createnewpBarupdateEx);
							System.out.println("problem updating pBar to show who is getting processed");
						}
						
						if (insertCurrgpB){
							PreparedStatement insPS = null;
							try{
								insPS = Master.getConnection().prepareStatement(schedInsS);
								insPS.setString(1, schtypeS);
								insPS.setString(2, sidS);
								insPS.setString(3, lnameS);
								insPS.setString(4, fnameS);
								insPS.setString(5, midNameS);
								insPS.setString(6, newpdS);
								insPS.setString(7, newroomS);
								insPS.setString(8, toSecS);
								insPS.setString(9, courseNumS);
								insPS.setString(10, newcrsS);
								insPS.setString(11, newteaS);
								insPS.setString(12, newgdS);
								insPS.setString(13, newyrS);
								insPS.setString(14, dowS);
								insPS.setString(15, newschS);
								insPS.setString(16, newstaffnumS);
								insPS.setString(17, newdistS);
								insPS.setString(18, inssemS);
								insPS.setString(19, startdateS);
								insPS.setString(20, lognameS);
								insPS.executeUpdate();
								
								// inssemS is always 1 to 4 whenever insertCurrgpB is true, so
								// every successful insert adds 1 to that grade period's count.
								if (insertCurrgpB && (inssemS.equals("1") || inssemS.equals("2") || inssemS.equals("3") || inssemS.equals("4"))){
									updateresocnts(toSecS, inssemS, 1, newdistS, newschS, newyrS);
								}
		
							}catch(SQLException insertnewSchedEx){
								System.out.println("in 'createNewSectionSchedules',exception insertnewSchedEx is:  "+insertnewSchedEx);
								System.out.println(insertnewSchedEx.toString());
								myDialog = new showDialog(getContentPane(),
									"Unable to create new schedule record\n"+
									"for section:  "+toSecS+"\n"+
									"for sidno: "+sidS,true);
							}finally{
								try{
									if (insPS != null) insPS.close();
								}catch(Exception closeinsEx){}
							}
						}
					
		
					}//loop through next grade period
				}
				lastSidS = sidS;
			}while(tmpSchedRS.next());
		
		
				// Restores the target section swapped in for a move back to the header section.
				toSecS = tmpOldToSecS;

				//Tell user you are finished with new section
				myDialog = new showDialog(getContentPane(),
					"Finished creating new schedule records\n"+
					"for section:  "+toSecS,true);
	
			tmpSchedRS = null;
			try{
				tmpSchedRS.close();
			}catch(Exception closeEx){}
	
				try{
					pBar.setVisible(false);
					pBar.dispose();
				}catch(Exception pbardisposeEx){}
				return true;
			}//no reso
		myDialog = new showDialog(getContentPane(),
			"New section's master schedule\n"+
			"record is no longer available\n"+
			"No student schedules can be moved",true);
			return false;
		}catch(Exception createNewSecEx){
		
			System.out.println("in 'createNewSectionSchedules', exception createNewSecEx is:  "+createNewSecEx);
			myDialog = new showDialog(getContentPane(),
					"Problem generating the new section's student schedules\n"+
					"for section:  "+toSecS,true);
				return false;
		}

	}



}
