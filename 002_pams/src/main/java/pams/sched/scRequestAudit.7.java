package pams.sched;
import PamsCoreLib.misc.isInCodeStore;
import PamsCoreLib.sched.scParentRequestUtility;
import PamsCoreLib.sis.SchoolCalendar;
import java.awt.Component;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Date;
import java.util.Vector;
import javax.swing.JFrame;
import javax.swing.JTable;
import javax.swing.table.TableColumn;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.Functions;
import pams.misc.manualReader;
import pams.misc.showDialog;

/**
* scRequestAudit is used to provide a clean and simple way to audit student registrations for errors
* and missing information.
*
**/
public class scRequestAudit extends JFrame implements Runnable {

	scParentRequestUtility sru = null;
	DataLink dlink = null;
	public boolean inclopt3Bool, opt3onlyBool;
    JTable reqTable;
	showDialog myDialog;
	Master myMaster;
	String userYrS, userDistS, userSchoolS, userGdPdS, userNumPdS, userSpedS,userFrGdS,userToGdS;
	boolean firstRecBool;
	int stuRecCntI, totalStuRecsI,psI,noHalfCrRequestsI,obCntI,singledupCntI,trCntI,
	unCntI,ncCntI,msCntI,rtCntI,gdlCntI;
	float grp1cntF,grp2cntF,grp3cntF,grp4cntF,grp5cntF,grp6cntF,grp7cntF,
	grp8cntF,grp9cntF;
	String schedSidnoS, lastFnameS,lastLnameS,lastStuGradeS, 
	lastSidnoS,grp1S,grp2S,grp3S,grp4S,grp5S,grp6S,grp7S,grp8S,grp9S,psS,poS,noHalfS,obS,duS,unS,trS,
	ncS,msS,rtS,gdlS,ttlCrCoreCoursesS,ttlCrAllCoursesS,ttlCrElecCoursesS,ttlCrTopsS;
	float ttlCrCoreCoursesF,ttlCrAllCoursesF,ttlCrElecCoursesF,ttlCrTopsF;
	Thread myThread;
	String optcodelistS,inS;

	//this will cause the inclu option 3 bool to look
	//at only the option 3 codes if it is unchecked, even though you
	//have to use the spec option to get all kinds of special ed
	isInCodeStore inSpec;

	isInCodeStore inSpecO;

	/**
	 * Builds one audit row for the student just finished, from the counters and last* fields
	 * gathered while reading that student's records. If myAuditV is null, a new vector is made and
	 * returned, so callers must use the return value. firstRecBool is always cleared on exit, even
	 * when no row is added.
	 */
	private Vector storeStudent(Vector myAuditV) {
		Vector tempV = null;

		Vector<Object> colsV = null;

		try {

			// Periods short/over is only worked out when more than one record was read, or when
			// exactly one record exists in total. Otherwise psI is zero and both the ps and po
			// columns stay blank.
			if (((stuRecCntI > 1 && totalStuRecsI > 1) || (stuRecCntI == 1 && totalStuRecsI == 1)) && !firstRecBool) {

				try {
					String numPds = userGdPdS;
					// Half of (userNumPdS times userGdPdS) less the count in trCntI, in integer
					// math. For example 8 and 2 give 8*2/2 = 8; with trCntI of 10 that is -2,
					// which shows as 2 in po.
					psI = ( ( Functions.atoi(userNumPdS) * Functions.atoi(numPds)) / 2) - trCntI;
				} catch (Exception calcPdsEx) {
					System.out.println("in 'storeStudent', Exception calcPdsEx is:  " + calcPdsEx);
					System.out.println("Unable to calculate periods short/over for student with sidno:  " + schedSidnoS);
					psI = 0;
				}
			} else {
				psI = 0;
			}

			// This guard differs from the one above in that it only needs totalStuRecsI > 0, so a
			// row can be stored with psI forced to zero.
			if ( ((stuRecCntI > 1 && totalStuRecsI > 0) || (stuRecCntI == 1 && totalStuRecsI == 1)) && !firstRecBool) {

				if (myAuditV == null) {
					myAuditV = new Vector<Vector<?>>(1, 1);
				}

				// Every display string is reset before use, because the += below would otherwise
				// append to the previous student's values.
				grp1S = "";
				grp2S = "";
				grp3S = "";
				grp4S = "";
				grp5S = "";
				grp6S = "";
				grp7S = "";
				grp8S = "";
				grp9S = "";
				psS = "";

				poS = "";
				noHalfS = "";
				obS = "";
				duS = "";
				unS = "";
				trS = "";
				ncS = "";
				msS = "";
				rtS = "";
				gdlS = "";

				ttlCrAllCoursesS = "";
				// Zero or negative totals stay blank, so the grid shows empty cells rather than
				// "0.0". The same rule holds for each count below.
				if (ttlCrAllCoursesF + 0 > 0) {
					ttlCrAllCoursesS += ttlCrAllCoursesF;
				}

				ttlCrCoreCoursesS = "";
				if (ttlCrCoreCoursesF + 0 > 0) {
					ttlCrCoreCoursesS += ttlCrCoreCoursesF;
				}

				ttlCrElecCoursesS = "";
				if (ttlCrElecCoursesF + 0 > 0) {
					ttlCrElecCoursesS += ttlCrElecCoursesF;
				}

				ttlCrTopsS = "";
				if (ttlCrTopsF + 0 > 0) {
					ttlCrTopsS += ttlCrTopsF;
				}

				if (grp1cntF + 0 > 0) {
					grp1S += grp1cntF;
				}

				if (grp2cntF + 0 > 0) {
					grp2S += grp2cntF;
				}

				if (grp3cntF + 0 > 0) {
					grp3S += grp3cntF;
				}

				if (grp4cntF + 0 > 0) {
					grp4S += grp4cntF;
				}

				if (grp5cntF + 0 > 0) {
					grp5S += grp5cntF;
				}

				if (grp6cntF + 0 > 0) {
					grp6S += grp6cntF;
				}

				if (grp7cntF + 0 > 0) {
					grp7S += grp7cntF;
				}

				if (grp8cntF + 0 > 0) {
					grp8S += grp8cntF;
				}

				if (grp9cntF + 0 > 0) {
					grp9S += grp9cntF;
				}

				// A positive psI goes to the ps column and a negative one, as a magnitude, to po.
				// Only one of the two is ever filled.
				if (psI != 0) {

					if (psI < 0) {
						poS += Math.abs(psI);
					} else {
						psS += psI;
					}

				} else {
					psS = "";
					poS = "";
				}

				if (noHalfCrRequestsI > 0) {
					noHalfS += noHalfCrRequestsI;
				}

				if (obCntI > 0) {
					obS += obCntI;
				}

				if (singledupCntI > 0) {
					duS += singledupCntI;
				}

				if (unCntI > 0) {
					unS += unCntI;
				}

				if (trCntI > 0) {
					trS += trCntI;
				}

				if (ncCntI > 0) {
					ncS += ncCntI;
				}

				if (msCntI > 0) {
					msS += msCntI;
				}

				if (rtCntI > 0) {
					rtS += rtCntI;
				}

				if (gdlCntI > 0) {
					gdlS += gdlCntI;
				}

				// Null names, sidno and grade become empty strings so that trim() and the "last,
				// first" join cannot throw.
				if (lastLnameS == null) {
					lastLnameS = "";
				}
				lastLnameS = lastLnameS.trim();
				if (lastFnameS == null) {
					lastFnameS = "";
				}
				lastFnameS = lastFnameS.trim();
				if (lastSidnoS == null) {
					lastSidnoS = "";
				}
				lastSidnoS = lastSidnoS.trim();
				if (lastStuGradeS == null) {
					lastStuGradeS = "";
				}
				lastStuGradeS = lastStuGradeS.trim();

				// The order of the columns here must match the headers that getColNumByHeadName
				// looks up. The first column is the SEL checkbox value, and the last one, added
				// after this block, is the parent request text.
				colsV = new Vector<Object>(1, 1);
				colsV.addElement(new Boolean(false));
				colsV.addElement(lastLnameS + ", " + lastFnameS);
				colsV.addElement(lastSidnoS);
				colsV.addElement(lastStuGradeS);
				colsV.addElement(grp1S);
				colsV.addElement(grp2S);
				colsV.addElement(grp3S);
				colsV.addElement(grp4S);
				colsV.addElement(grp5S);
				colsV.addElement(grp6S);
				colsV.addElement(grp7S);
				colsV.addElement(grp8S);
				colsV.addElement(grp9S);
				colsV.addElement(ttlCrAllCoursesS);
				colsV.addElement(ttlCrCoreCoursesS);
				colsV.addElement(ttlCrElecCoursesS);
				colsV.addElement(psS);
				colsV.addElement(poS);
				colsV.addElement(ttlCrTopsS);
				colsV.addElement(noHalfS);
				colsV.addElement(obS);
				colsV.addElement(duS);
				colsV.addElement(unS);
				colsV.addElement(trS);
				colsV.addElement(ncS);
				colsV.addElement(msS);
				colsV.addElement(rtS);
				colsV.addElement(gdlS);

				String convertS = "";

				int numpreqI = 0;
				try {

					if(sru == null){
					sru = new scParentRequestUtility(Master.getConnection());
					}
					numpreqI = 0;

					try {
						// A failure while counting is swallowed on purpose. numpreqI stays 0 and
						// the parent request cell is left blank.
						numpreqI = sru.countStuRecs(userYrS, userDistS, userSchoolS,lastSidnoS);
					} catch (Exception cntrecs) {
					}

					if (numpreqI > 0) {
						convertS = String.valueOf(numpreqI) + " 'P' Requests";
						if(convertS==null){ convertS = "";}
						convertS = convertS.trim();
					}

				} catch (Exception getpreq) {
					getpreq.printStackTrace();
				}

				colsV.addElement(convertS);

				myAuditV.addElement(colsV);

			}

		} catch (Exception storeEx) {
			System.out.println("in 'storeStudent', Exception storeEx is:  " + storeEx);
			System.out.println("Unable to store current student");
		}

		firstRecBool = false;

		tempV = myAuditV;
		return tempV;
	}

	/**
	 * Runs the student master query for the chosen year, district, school and grade range,
	 * covering only students with no stldate. It returns null when the thread has stopped, when
	 * the query fails, or when no rows come back. On success the result set is left positioned on
	 * its first row.
	 */
	private ResultSet getStudentRecords(progress pBar) {
		ResultSet stuRS = null;

		if (myThread == null) {
			return null;
		}
		try {

			// Closing the progress window stops the audit thread.
			pBar.addWindowListener(new WindowAdapter() {
				public void windowClosing(WindowEvent e) {
					stop();
				}
			});

			optcodelistS = getOptionCodes();

			SchoolCalendar sc = new SchoolCalendar(Master.getConnection(),userDistS,userSchoolS,userYrS);

			//get the as of date
			Date asofDate = sc.getSchoolEndDate();

			inSpec = null;
			inSpecO = null;

			String stuSQL = "select styear, stschool, stdistrict, stsidno, ";

			stuSQL += "stldate, stlname, stfname, stgrade ";

			stuSQL += "from stu0001 ";

			stuSQL += "where styear = ? ";

			stuSQL += "and stdistrict = ? ";

			stuSQL += "and stschool = ? ";

			// Grades are compared as numbers, so "09" and "9" count as equal and the range is not
			// ordered as text.
			stuSQL += "and (to_number(stgrade,'00') >= ? ";
			stuSQL += "and to_number(stgrade,'00') <= ?) ";

            inS = "";

			String codeS = "";

			// The SPEC code list is only built when special ed is selected and the option-3-only
			// mode is off. If opt3onlyBool is set, inS stays empty and inSpec stays null.
			if (userSpedS.equals("True") && !opt3onlyBool) {

                manualReader spedCodes = null;

                Vector<?> spedCodesV = new Vector<Object>(1, 1);

				try {
                    spedCodes = new manualReader();
                    spedCodesV = spedCodes.getVector("sped1");
				}
				catch (Exception getSpedEx) {
					System.out.println("in 'getStudentRecords', exception getSpedEx is:  " + getSpedEx);
					System.out.println("unable to read in in the sped codes from the manual");
					myDialog = new showDialog(this.getContentPane(),
						"Unable to get sped codes from the manual,\nsped will be included", true);
				}

				// If reading the manual failed, spedCodesV is still the empty vector from above,
				// so this branch also covers that case. The user may then see two dialogs.
				if (spedCodesV.size() < 1) {
					System.out.println("unable to read in in the sped codes from the manual, or they are not there");
					myDialog = new showDialog(this.getContentPane(),
						"Unable to get sped codes from the manual,\nsped will be included", true);
				}
				else {
					codeS = "";
					int spaceLocI = -1;
					int specCntI = 0;
					for (int nxt = 0; nxt < spedCodesV.size(); nxt++) {
						codeS = (String) spedCodesV.elementAt(nxt);
						if (codeS == null) {
							codeS = "";
						}
						codeS = codeS.trim();

						//add this bit of code that will look for
						//spaces in the code, if found, substring the code
						//to everything up to, but not including the
						//space, then set the codeS to this new value
						spaceLocI = -1;
						spaceLocI = codeS.indexOf(" ", 0);
						// Only the part of a manual entry before the first space is used as the
						// code.
						if (spaceLocI > -1) {
							codeS = codeS.substring(0, spaceLocI);
						}

						if (!codeS.equals("")) {
							// Codes that are not in the option-3 list are always added. Codes that
							// are in it are only added when inclopt3Bool is off. specCntI decides
							// whether a comma goes in front of the code.
							if (optcodelistS.indexOf(codeS) < 0) {
                                if (specCntI > 0) {
								inS += " ,'" + codeS + "' ";
								specCntI++;
                                } else {
								inS += " '" + codeS + "' ";
								specCntI++;
                                }
							}
							else if (!inclopt3Bool) {
                                if (specCntI > 0) {
								inS += " ,'" + codeS + "' ";
								specCntI++;
                                } else {
								inS += " '" + codeS + "' ";
								specCntI++;
                                }
							}
						}
					}
					if(inS==null){ inS = "";}
					inS = inS.trim();
				}
			}

			stuSQL += "and stldate is null ";

			stuSQL += "order by stlname, stfname";
			System.out.println("in 'getStudentRecords', stuSQL is:  " + stuSQL);

			// An empty list leaves inSpec null, and the check for that is the caller's job.
			if (!inS.equals("")) {
				inSpec = new isInCodeStore(asofDate, Master.getConnection(), userDistS, "SPEC", inS);
			}
			else {
				inSpec = null;
			}

            // If building the option-3 store fails, inSpecO is set to null and the audit goes on.
            try {
                inSpecO = new isInCodeStore(asofDate, Master.getConnection(), userDistS, "SPEC", optcodelistS);
            } catch (Exception e) {
				inSpecO = null;
            }

			try {
				PreparedStatement stuPS = dlink.prepareStatement(stuSQL, false);
				stuPS.setString(1, userYrS);
				stuPS.setString(2, userDistS);
				stuPS.setString(3, userSchoolS);
				stuPS.setString(4, userFrGdS);
				stuPS.setString(5, userToGdS);
				stuRS = stuPS.executeQuery();
			} catch (Exception studentQueryEx) {
				myDialog = new showDialog(this.getContentPane(),
					"Unable to get the student information from the\nstudent master, contact your System\nAdministrator",
					true);
				System.out.println("in 'getStudentRecords', Exception studentQueryEx is:  " + studentQueryEx);

				try {
					pBar.setVisible(false);
					pBar.dispose();
				} catch (Exception closeBarEx3) {
					System.out.println("Exception closeBarEx3 is:  " + closeBarEx3);
					System.out.println("Unable to programatically close the progress bar");
				}
				return null;
			}

			// first() moves the cursor to the first row. The caller reads from there, so a result
			// set that is not scrollable or is empty ends up here as "no students".
			if (stuRS == null || !stuRS.first()) {
				myDialog = new showDialog(this.getContentPane(), "No students were found matching your criteria", true);
				return null;
			}

		} catch (Exception getStuEx) {
			System.out.println("in 'getStudentRecords', Exception getStuEx is:  " + getStuEx);
			System.out.println("Unable to retrieve the student records in 'getStudentRecords'");
			myDialog = new showDialog(this.getContentPane(),
				"Unable to retrieve the student records,\nno audit can be performed.", true);
		}
		return stuRS;
	}

	/**
	* Method to get the course records based on the course name, grade, school, and
	* district
	*
	* @param incnameS course that we're looking for
	* @param ingdS grade of the student
	* @param inschS user's school
	* @param districtS user's district
	*
	* @returns ResultSet with course records or null if error occurs
	*/
	private ResultSet getCourseRecords(String incnameS, String ingdS, String inschS, String districtS) {
		ResultSet gcoursesRS = null;

		if (myThread == null) {
			return null;
		}

		if (incnameS == null) {
			incnameS = "";
		}

		incnameS = incnameS.trim();

		if (incnameS.equals("")) {
			return null;
		}

		if (ingdS == null) {
			ingdS = "";
		}
		ingdS = ingdS.trim();
		if (ingdS.equals("")) {
			return null;
		}

        if (inschS == null) {
            inschS = "";
        }
        inschS = inschS.trim();


		if (districtS == null) {
			districtS = "";
		}
		districtS = districtS.trim();

		try {

			String coursesSQL = "select cocredit, cogdfrom, cocorlocal, cocomm, cogroup, cosemesters,  coyear, coschool, codistrict from courses " +
			"where (coschool = ? or coschool='700' or coschool is null or coschool='') and cocorlocal=? " +
			"and (codistrict=? or codistrict is null or codistrict='') ";

            // -2 stays in place when the grade is not numeric. Since that is below 9, the query
            // then binds cogdfrom to -2.
            int sgdI = -2;

            try {
               sgdI = Integer.parseInt(ingdS);
            } catch (Exception getgd) {
                getgd.printStackTrace();
            }

			// Grades below 9 need an exact cogdfrom match, and parameter 4 is only bound in that
			// case. Grades 9 and up match any course with cogdfrom above 8.
			if(sgdI<9){
				coursesSQL+="and cogdfrom=? ";
			}
			else{
				coursesSQL+="and cogdfrom>8 ";
			}

                    PreparedStatement cPS = dlink.prepareStatement(coursesSQL, false);
                    try {
                        cPS.setString(1, inschS);
                        cPS.setString(2, incnameS);
                        cPS.setString(3, districtS);

                        if (sgdI < 9) {
                            cPS.setInt(4, sgdI);
                        }

                        gcoursesRS = cPS.executeQuery();
                    } catch (Exception courseQueryEx) {
                        courseQueryEx.printStackTrace();
                        System.out.println("in 'getCourseRecords', Exception courseQueryEx is:  " + courseQueryEx);
                        return null;
                    }
		} catch (Exception getCrsEx) {
			System.out.println("in 'getCourseRecords', Exception getCrsEx is:  " + getCrsEx);
			System.out.println("Unable to retrieve the course records in 'getCourseRecords'");
			myDialog = new showDialog(this.getContentPane(),
				"Unable to retrieve the course records,\nno audit can be performed.", true);
		}
		return gcoursesRS;
	}

	/**
	 * Widths are picked by header name, not by position, so moving columns in the model does not
	 * change them. Any header not listed gets a preferred width of 10.
	 */
	public void setRequestColumnSizes() {
		try {

			TableColumn column = null;
			Component comp = null;
			int headerWidth = 0;
			int cellWidth = 0;

			int numCols = reqTable.getModel().getColumnCount();

			// Auto-resize is turned off first, so the widths set below are kept and not spread
			// across the table.
			reqTable.sizeColumnsToFit(JTable.AUTO_RESIZE_OFF);
			for (int ii = 0; ii < numCols; ii++) {
				column = reqTable.getColumnModel().getColumn(ii);
				if (column != null) {

					if (column.getModelIndex() == getColNumByHeadName("SEL")) {
						column.setMinWidth(0);
						column.setMaxWidth(300);
						column.setPreferredWidth(30);
						column.setWidth(30);
					}
					else if (column.getModelIndex() == getColNumByHeadName("Student Name")) {
						column.setMinWidth(0);
						column.setMaxWidth(300);
						column.setPreferredWidth(150);
						column.setWidth(150);
					}
					else if (column.getModelIndex() == getColNumByHeadName("Sidno")) {
						column.setMinWidth(0);
						column.setMaxWidth(300);
						column.setPreferredWidth(60);
						column.setWidth(60);
					}
					else if (column.getModelIndex() == getColNumByHeadName("Gd")) {
						column.setMinWidth(0);
						column.setMaxWidth(30);
						column.setPreferredWidth(30);
						column.setWidth(30);
					}
					else if (column.getModelIndex() == getColNumByHeadName("1") ||
								column.getModelIndex() == getColNumByHeadName("2") ||
								column.getModelIndex() == getColNumByHeadName("3") ||
								column.getModelIndex() == getColNumByHeadName("4") ||
								column.getModelIndex() == getColNumByHeadName("5") ||
								column.getModelIndex() == getColNumByHeadName("6") ||
								column.getModelIndex() == getColNumByHeadName("7") ||
								column.getModelIndex() == getColNumByHeadName("8") ||
								column.getModelIndex() == getColNumByHeadName("9") ||

								column.getModelIndex() == getColNumByHeadName("gdl")) {
						column.setMinWidth(0);
						column.setMaxWidth(30);
						column.setPreferredWidth(30);
						column.setWidth(30);
					}
					else if (column.getModelIndex() == getColNumByHeadName("tc") ||
								column.getModelIndex() == getColNumByHeadName("cr") ||
								column.getModelIndex() == getColNumByHeadName("el") ||
								column.getModelIndex() == getColNumByHeadName("tp")) {
						column.setMinWidth(0);
						column.setMaxWidth(80);
						column.setPreferredWidth(30);
						column.setWidth(30);
					}
					else if (column.getModelIndex() == getColNumByHeadName("ps") ||
								column.getModelIndex() == getColNumByHeadName("po") ||
								column.getModelIndex() == getColNumByHeadName("ha") ||
								column.getModelIndex() == getColNumByHeadName("ob") ||
								column.getModelIndex() == getColNumByHeadName("du") ||
								column.getModelIndex() == getColNumByHeadName("un") ||
								column.getModelIndex() == getColNumByHeadName("tr") ||
								column.getModelIndex() == getColNumByHeadName("nc") ||
								column.getModelIndex() == getColNumByHeadName("ms") ||
								column.getModelIndex() == getColNumByHeadName("rt")) {
						column.setMinWidth(0);
						column.setMaxWidth(60);
						column.setPreferredWidth(20);
						column.setWidth(20);
					}
					else if (column.getModelIndex() == getColNumByHeadName("Convert Par Req")) {
						column.setMinWidth(0);
						column.setMaxWidth(300);
						column.setPreferredWidth(100);
						column.setWidth(100);
					}
					else {
						column.setMinWidth(0);
						column.setMaxWidth(300);
						column.setPreferredWidth(10);
						column.setWidth(10);
					}
				}
			}
		} catch (Exception e) {
			System.out.println(" in 'setRequestColumnSizes', Exception e is:'" + e);
		}
	}

}
