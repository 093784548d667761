package pams.atnd;

import PamsCoreLib.misc.miscPreferences;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.FocusListener;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;
import pams.Master;
import pams.misc.TableSorter;

public class atEarlyLate implements FocusListener
{
	/**
	 * codes whose attendance records are left out of the counts
	 */
	JTextField jtfSkipCodes = new JTextField("DPN");
	String excludeCodes = "";
	
	private static Master master = null;
	private Color yellowColor = new Color(250,251,206);

	public static ResultSet rs;

	private static JTextField elGradeFromjtf, elGradeTojtf, elYearjtf;
	private static String elYearString, elGradeFromString, elGradeToString;
	private static JTextField elDateFromjtf, elDateTojtf;

	private static String elDateFromString, elDateToString;
	private static JPanel elDetailReportPanel;
	private static JCheckBox elSkipLeaveCodesckbx, elDetailReportckbx, elSummaryReportckbx, elAlphaOrderckbx, elGradeOrderckbx, elHROrderckbx;
	private static JDialog elDialog = new JDialog();
	private static String userDisplayDate;

	private static boolean elSkipLeaveCodes = false, elDetailReport = false, elSummaryReport = false, elAlphaOrder = false, elGradeOrder = false, elHROrder = false;
	private static String elSelect = "", skipLeaveCode = "";

	private static String elFirstName, elMidName, elLastName, elSID, elTeam, elGrade, elHomeRoom, elFullName,
	elCOHR, elCOMIN, elCIHR, elCIMIN, elDRE, elCOE, elCIE, elCOReason, elRecDate,
	elCIReason, elCOCD, elCICD, elCOTIME, elCITIME;

	private static boolean noCheckIn = false, hasKP = false;

	private static Vector elInstantVec, elStaticVec;
	private static atMisc attendmisc = new atMisc();
	private static int tempIntStuCOHR, tempIntStuCOMIN, tempIntStuCIHR, tempIntStuCIMIN, tempStuCheckOutTime, tempStuCheckInTime;
	private static JTextField elNoLateArrivalsjtf, elNoEarlyDepartjtf;
	private static String elNoLateArrivalsString, elNoEarlyDepartString;
	public Color lightGreenColor = new Color (204,255,204);
	public DefaultTableCellRenderer tcr;

	private static JFrame dumDial;

	private static JTextField elLateArrivalBegTimejtf, elLateArrivalEndTimejtf, elEarlyDepartBegTimejtf, elEarlyDepartEndTimejtf;

	private static String elLateArrivalEndTimeString, elLateArrivalBegTimeString, elEarlyDepartEndTimeString, elEarlyDepartBegTimeString;

	private static int elIntLateArrivalBegHr, elIntLateArrivalBegMin, elIntLateArrivalEndHr, elIntLateArrivalEndMin,
	elIntLateArrivalBegTime, elIntLateArrivalEndTime, elIntEarlyDepartBegHr, elIntEarlyDepartBegMin, elIntEarlyDepartEndHr,
	elIntEarlyDepartEndMin, elIntEarlyDepartBegTime, elIntEarlyDepartEndTime;

	private static Vector elDetHeaders;
	private static theTableModel detTableModel;
	private static JTable elDetTable, elSumTable;
	private static TableSorter ts;
	private static JFrame elDetDialog, elSumDialog;
	private static JPanel detPrintPanel, elInfoPanel;
	private static JLabel subLabela, subLabelb, subLabel, elInfoLabel;
	private static JButton detPrintBtn;
	private static String aheader, subHeader;
	private static JTable elCompareSumTable;
	private static String compareSID, compareNAME, compareGRADE, compareHOMEROOM;
	private static int studentCounter;
	private static String compareCIHR, compareCOHR, compareCIMIN, compareCOMIN, compareCOTIME, compareCITIME;
	private static int elIntNoLateArrivals, compareIntCOTIME, compareIntCITIME, elIntNoEarlyDepart, edCount, laCount;
	private static Vector sumVec, sumHeadersV, sumStaticVec;
	private String Permit = "";

	class DoActThread extends Thread {

		public void run() {
			// The summary limits are checked before anything else because they are parsed with
			// Integer.parseInt further down, and an empty field would throw there.
			if(elSummaryReportckbx.isSelected() & elNoLateArrivalsjtf.getText().toString().trim().equals("")) {
				JOptionPane.showMessageDialog(null, "If \"Summary Report\" is selected, there needs to be \nnumbers in the textfields for \"No. Late Arrivals\" and \"No. Early Departures!\"", "Error", 0);
				return;
			}
			if(elSummaryReportckbx.isSelected() & elNoEarlyDepartjtf.getText().toString().trim().equals("")) {
				JOptionPane.showMessageDialog(null, "If \"Summary Report\" is selected, there needs to be \nnumbers in the textfields for \"No. Late Arrivals\" and \"No. Early Departures!\"", "Error", 0);
				return;
			}
			if(elSkipLeaveCodesckbx.isSelected()) {
				elSkipLeaveCodes = true;
			} else if(!elSkipLeaveCodesckbx.isSelected()) {
				elSkipLeaveCodes = false;
			}
			if(elDetailReportckbx.isSelected()) {
				elDetailReport = true;
			} else if(!elDetailReportckbx.isSelected()) {
				elDetailReport = false;
			}
			if(elSummaryReportckbx.isSelected()) {
				elSummaryReport = true;
			} else if(!elSummaryReportckbx.isSelected()) {
				elSummaryReport = false;
			}
			if(elAlphaOrderckbx.isSelected()) {
				elAlphaOrder = true;
			} else if(!elAlphaOrderckbx.isSelected()) {
				elAlphaOrder = false;
			}
			if(elGradeOrderckbx.isSelected()) {
				elGradeOrder = true;
			} else if(!elGradeOrderckbx.isSelected()) {
				elGradeOrder = false;
			}
			if(elHROrderckbx.isSelected()) {
				elHROrder = true;
			} else if(!elHROrderckbx.isSelected()) {
				elHROrder = false;
			}
			if(elYearjtf.getText().toString().trim().equals("")) {
				JOptionPane.showMessageDialog(null, "Please enter 4 numbers into the \"Year\" field!", "Error", 0);
				return;
			} else if((elYearjtf.getText().toString().trim().length()) != 4) {
				JOptionPane.showMessageDialog(null, "Please enter 4 numbers into the \"Year\" field!", "Error", 0);
				return;
			}
			if(elGradeFromjtf.getText().toString().trim().equals("")) {
				JOptionPane.showMessageDialog(null, "Please enter 2 numbers into the \"Grade From\" field!", "Error", 0);
				return;
			} else if((elGradeFromjtf.getText().toString().trim().length()) != 2) {
				JOptionPane.showMessageDialog(null, "Please enter 2 numbers into the \"Grade From\" field!", "Error", 0);
				return;
			}
			if(elGradeTojtf.getText().toString().trim().equals("")) {
				JOptionPane.showMessageDialog(null, "Please enter 2 numbers into the \"Grade To\" field!", "Error", 0);
				return;
			} else if((elGradeTojtf.getText().toString().trim().length()) != 2) {
				JOptionPane.showMessageDialog(null, "Please enter 2 numbers into the \"Grade To\" field!", "Error", 0);
				return;
			}
			if(elLateArrivalBegTimejtf.getText().toString().trim().equals("")) {
				JOptionPane.showMessageDialog(null, "Please enter a time in the \"Late Arrival - Beginning Time\" field!", "Error", 0);
				return;
			}
			if(elLateArrivalEndTimejtf.getText().toString().trim().equals("")) {
				JOptionPane.showMessageDialog(null, "Please enter a time in the \"Late Arrival - End Time\" field!", "Error", 0);
				return;
			}
			if(elEarlyDepartBegTimejtf.getText().toString().trim().equals("")) {
				JOptionPane.showMessageDialog(null, "Please enter a time in the \"Early Departures - Beginning Time\" field!", "Error", 0);
				return;
			}
			if(elEarlyDepartEndTimejtf.getText().toString().trim().equals("")) {
				JOptionPane.showMessageDialog(null, "Please enter a time in the \"Early Departures - End Time\" field!", "Error", 0);
				return;
			}
			if(!elAlphaOrderckbx.isSelected() & !elGradeOrderckbx.isSelected() & !elHROrderckbx.isSelected()) {
				JOptionPane.showMessageDialog(null, "Please select either Alpha, Grade or Homeroom order!", "Error", 0);
				return;
			}
			elYearString = ""; elYearString = elYearjtf.getText().toString().trim();
			elGradeFromString = ""; elGradeFromString = elGradeFromjtf.getText().toString().trim();
			elGradeToString = ""; elGradeToString = elGradeTojtf.getText().toString().trim();
			elDateFromString = ""; elDateFromString = elDateFromjtf.getText().toString().trim();			
			elDateToString = ""; elDateToString = elDateTojtf.getText().toString().trim();
			elLateArrivalBegTimeString = ""; elLateArrivalBegTimeString = elLateArrivalBegTimejtf.getText().toString().trim();
			elLateArrivalEndTimeString = ""; elLateArrivalEndTimeString = elLateArrivalEndTimejtf.getText().toString().trim();
			elEarlyDepartBegTimeString = ""; elEarlyDepartBegTimeString = elEarlyDepartBegTimejtf.getText().toString().trim();
			elEarlyDepartEndTimeString = ""; elEarlyDepartEndTimeString = elEarlyDepartEndTimejtf.getText().toString().trim();
			elNoLateArrivalsString = ""; elNoLateArrivalsString = elNoLateArrivalsjtf.getText().toString().trim();
			elNoEarlyDepartString = ""; elNoEarlyDepartString = elNoEarlyDepartjtf.getText().toString().trim();
			// Times are expected as "hh:mm". The hour is the first two characters and the minute
			// is everything after the third. For example, "08:15" gives 8 and 15, while "8:15"
			// fails or misparses. The empty-value defaults below are set only after this parsing,
			// so they never feed these numbers.
			elIntLateArrivalBegHr = Integer.parseInt(elLateArrivalBegTimeString.trim().substring(0,2));
			elIntLateArrivalBegMin = Integer.parseInt(elLateArrivalBegTimeString.trim().substring(3));
			elIntLateArrivalEndHr = Integer.parseInt(elLateArrivalEndTimeString.trim().substring(0,2));
			elIntLateArrivalEndMin = Integer.parseInt(elLateArrivalEndTimeString.trim().substring(3));
			// Converts the late-arrival bounds to minutes since midnight. For example, 09:00
			// becomes 540, which matches how check-in times are converted in the row loop.
			elIntLateArrivalBegTime = (60 * elIntLateArrivalBegHr) + elIntLateArrivalBegMin;
			elIntLateArrivalEndTime = (60 * elIntLateArrivalEndHr) + elIntLateArrivalEndMin;
			elIntEarlyDepartBegHr = Integer.parseInt(elEarlyDepartBegTimeString.trim().substring(0,2));
			elIntEarlyDepartBegMin = Integer.parseInt(elEarlyDepartBegTimeString.trim().substring(3));
			elIntEarlyDepartEndHr = Integer.parseInt(elEarlyDepartEndTimeString.trim().substring(0,2));
			elIntEarlyDepartEndMin = Integer.parseInt(elEarlyDepartEndTimeString.trim().substring(3));
			elIntEarlyDepartBegTime = (60 * elIntEarlyDepartBegHr) + elIntEarlyDepartBegMin;
			elIntEarlyDepartEndTime = (60 * elIntEarlyDepartEndHr) + elIntEarlyDepartEndMin;
			// The limits are parsed before the "3" defaults below are applied. Empty fields are
			// already rejected above only when the summary report is selected, so a detail-only
			// run with an empty field throws here.
			elIntNoLateArrivals = Integer.parseInt(elNoLateArrivalsString.trim());
			elIntNoEarlyDepart = Integer.parseInt(elNoEarlyDepartString.trim());
			System.out.println("userSchool0:" + userSchool + " " + hasKP + " " + Permit);
			// Users with hasKP at school "700" pick the school from the combo; other hasKP users
			// are fixed to their login's own school and district.
			if(hasKP && userSchool.trim().equals("700")) {
				//the user chooses the school within the district
				userSchool = schoolCombo.getSelectedItem().toString().trim();
				StringTokenizer st = new StringTokenizer(userSchool);
				//check if sponsor file is correct
				if(!st.hasMoreTokens()) {
					JOptionPane.showMessageDialog(elDialog, "Please check the sponsor file!");
					elDialog.setCursor(defCur);
					return;
				}
				// The school is the first whitespace-separated token of the combo item.
				if(st.hasMoreTokens()) {
					userSchool = st.nextToken().trim();
				}
				userDistrict = districtCombo.getSelectedItem().toString().trim();
				if(userSchool.equals("000")) {
					JOptionPane.showMessageDialog(elDialog, "School \"000\" not found!");
					elDialog.setCursor(defCur);
					return;
				}
			} else if(hasKP && !userSchool.trim().equals("700")) {
				//use the login's own school and district
				userSchool = schoolNumberS;
				userDistrict = schoolDistrictS;
			} else {
				//use the districtCombo and the schoolCombo
				userSchool = schoolCombo.getSelectedItem().toString().trim();
				StringTokenizer st = new StringTokenizer(userSchool);
				//check if sponsor file is correct
				if(!st.hasMoreTokens()) {
					JOptionPane.showMessageDialog(elDialog, "Please check the sponsor file!");
					elDialog.setCursor(defCur);
					return;
				}
				if(st.hasMoreTokens()) {
					userSchool = st.nextToken().trim();
				}
				userDistrict = districtCombo.getSelectedItem().toString().trim();
				if(userSchool.equals("000")) {
					JOptionPane.showMessageDialog(elDialog, "School \"000\" not found!");
					elDialog.setCursor(defCur);
					return;
				}
			}//end if else
			// equals(null) is always false for a non-null string, so only the empty test has any
			// effect in these default checks.
			if(elYearString.equals(null) | elYearString.equals("")) {
				elYearString = "0102";
			}
			if(elGradeFromString.equals(null) | elGradeFromString.equals("")) {
				elGradeFromString = "-1";
			}
			if(elGradeToString.equals(null) | elGradeToString.equals("")) {
				elGradeToString = "99";
			}
			if(elDateFromString.equals(null) | elDateFromString.equals("")) {
				elDateFromString = userDisplayDate;
			}
			if(elDateToString.equals(null) | elDateToString.equals("")) {
				elDateToString = userDisplayDate;
			}
			if(elLateArrivalBegTimeString.equals(null) | elLateArrivalBegTimeString.equals("")) {
				elLateArrivalBegTimeString = "08:00";
			}
			if(elLateArrivalEndTimeString.equals(null) | elLateArrivalEndTimeString.equals("")) {
				elLateArrivalEndTimeString = "09:00";
			}
			if(elEarlyDepartBegTimeString.equals(null) | elEarlyDepartBegTimeString.equals("")) {
				elEarlyDepartBegTimeString = "14:00";
			}
			if(elEarlyDepartEndTimeString.equals(null) | elEarlyDepartEndTimeString.equals("")) {
				elEarlyDepartEndTimeString = "15:00";
			}
			if(elNoLateArrivalsString.equals(null) | elNoLateArrivalsString.equals("")) {
				elNoLateArrivalsString = "3";
			}
			if(elNoEarlyDepartString.equals(null) | elNoEarlyDepartString.equals("")) {
				elNoEarlyDepartString = "3";
			}
			if(userDistrict.equals(null) || userDistrict.equals("")) {
				userDistrict = "000";
			}
			if(userSchool.equals(null) || userSchool.equals("")) {
				userSchool = "000";
			}
			//save the entered values as the user's preferences
			String securityDistrict = String.valueOf(schoolDistrictS).trim();
			if(securityDistrict.equals("null")) {
				securityDistrict = "";
			}
			String securitySchool = String.valueOf(schoolNumberS).trim();
			if(securitySchool.equals("null")) {
				securitySchool = "";
			}
			String securityLogin = String.valueOf(LoginS).trim();
			if(securityLogin.equals("null")) {
				securityLogin = "";
			}
			myPreferences = new miscPreferences(securityDistrict, securitySchool, securityLogin, "atEarlyLate", master.getConnection());
			try{
				myPreferences.setPreference("Year", elYearString);
				myPreferences.setPreference("GradeFrom", elGradeFromString);
				myPreferences.setPreference("GradeTo", elGradeToString);
				myPreferences.setPreference("DateFrom", elDateFromString);
				myPreferences.setPreference("DateTo", elDateToString);
				myPreferences.setPreference("LateBeginTime", elLateArrivalBegTimeString);
				myPreferences.setPreference("LateEndTime", elLateArrivalEndTimeString);
				myPreferences.setPreference("EarlyBeginTime", elEarlyDepartBegTimeString);
				myPreferences.setPreference("EarlyEndTime", elEarlyDepartEndTimeString);
				myPreferences.setPreference("NumOfLate", elNoLateArrivalsString);
				myPreferences.setPreference("NumOfEarly", elNoEarlyDepartString);				
				myPreferences.setPreference("UserDistrict", userDistrict);
				myPreferences.setPreference("UserSchool", userSchool);				
			} catch(Exception prefError){ }
			if(elSkipLeaveCodes) {
				// Adds a leave-code filter to every query below. The queries already contain the
				// same condition, so this clause only repeats it.
				skipLeaveCode = " AND stu0001.stlcode is null ";
			} else {
				skipLeaveCode = "";
			}
			try {
				excludeCodes = jtfSkipCodes.getText();
				if(excludeCodes == null) {
					excludeCodes = "";
				}
				//trim it to ensure no blanks, just in case
				excludeCodes = excludeCodes.trim();
			} catch(Exception getExcludeCodesEx) {
				System.out.println("exception getExcludeCodesEx is:  " + getExcludeCodesEx.toString());
				System.out.println("unable to parse exclusion codes for atnd records checking");
			}
			System.out.println("userSchool2:" + userSchool + " " + hasKP);
			// The parameter order must match the ? placeholders of the query built below. Each
			// branch resets this vector and then adds the school (and district where used),
			// followed by addSpanParams.
			Vector elParams = new Vector(1,1);
			//IF DETAIL REPORT
			if(elDetailReport) {
				//kp page
				if(hasKP && userSchool.equals("700")) {
					if(elAlphaOrder && !elGradeOrder && !elHROrder) {
						//alpha order
						elSelect = "SELECT DISTINCT " +
						"stu0001.stlname, " +
						"stu0001.stfname, " +
						"stu0001.stmidname, " +
						"stu0001.stgrade, " +
						"stu0001.sthomeroom, " +
						"stu0001.stsidno, " +
						"stschool," +
						"stu0001.stteam, " +
						"attendance.atrecdate, " +
						"attendance.atcohr, " +
						"attendance.atcomin, " +
						"attendance.atcocd, " +
						"attendance.atcoe, " +
						"attendance.atcoreason, " +
						"attendance.atcihr, " +
						"attendance.atcimin, " +
						"attendance.atcie, " +
						"attendance.atcicd, " +
						"attendance.atcireason , " +
						"attendance.atdrexcuse "+
						"FROM attendance, stu0001 " +
						"WHERE stu0001.stlcode is null " +
						"AND stu0001.stold != 'Y' " +
						"AND stu0001.stschool = ? ";
						elParams.removeAllElements();
						elParams.addElement(userSelectedSchool);
						//leave out code 14
						elSelect = elSelect + " AND (atcocd not in ('14') and (atcicd is null or atcicd not in ('14'))) ";
						// In the "700" branches, the district placeholder is added only for
						// district "900", so the parameter list and the SQL grow together.
						if(userSelectedDistrict.equals("900")) {
							elSelect = elSelect + "AND stu0001.stdistrict = ? ";
							elParams.addElement(userSelectedDistrict);
						}
						elSelect = elSelect + "AND stdistrict = atdistrict " +
						"AND stu0001.stsidno = attendance.atsidno " +
						"AND to_number(stu0001.stgrade,'00') >= ? AND " +
						"to_number(stu0001.stgrade,'00') <= ? AND stu0001.styear = ? " +
						"AND attendance.atrecdate >= ? AND " +
						"attendance.atrecdate <= ?" + skipLeaveCode +
						" ORDER BY stu0001.stlname, stu0001.stfname, stu0001.stmidname";
						addSpanParams(elParams);
					} else if(!elAlphaOrder && elGradeOrder && !elHROrder) {
						//grade order
						elSelect = "SELECT DISTINCT " +
						"stu0001.stlname, " +
						"stu0001.stfname, " +
						"stu0001.stmidname, " +
						"stu0001.stgrade, " +
						"stu0001.sthomeroom, " +
						"stu0001.stsidno, " +
						"stschool," +
						"stu0001.stteam, " +
						"attendance.atrecdate, " +
						"attendance.atcohr, " +
						"attendance.atcomin, " +
						"attendance.atcocd, " +
						"attendance.atcoe, " +
						"attendance.atcoreason, " +
						"attendance.atcihr, " +
						"attendance.atcimin, " +
						"attendance.atcie, " +
						"attendance.atcicd, " +
						"attendance.atcireason , " +
						"attendance.atdrexcuse "+
						"FROM attendance, stu0001 " +
						"WHERE stu0001.stlcode is null " +
						"AND stu0001.stold != 'Y' " +
						"AND stu0001.stschool = ? ";
						elParams.removeAllElements();
						elParams.addElement(userSelectedSchool);
						//leave out code 14
						elSelect = elSelect + " AND (atcocd not in ('14') and (atcicd is null or atcicd not in ('14'))) ";
						if(userSelectedDistrict.equals("900")) {
							elSelect = elSelect + "AND stu0001.stdistrict = ? ";
							elParams.addElement(userSelectedDistrict);
						}
						elSelect = elSelect + "AND stdistrict = atdistrict " +
						"AND stu0001.stsidno = attendance.atsidno " +
						"AND to_number(stu0001.stgrade,'00') >= ? AND " +
						"to_number(stu0001.stgrade,'00') <= ? AND stu0001.styear = ? " +
						"AND attendance.atrecdate >= ? AND " +
						"attendance.atrecdate <= ?" + skipLeaveCode +
						" ORDER BY stu0001.stgrade, stu0001.stlname, stu0001.stfname, stu0001.stmidname";
						addSpanParams(elParams);
					} else if(!elAlphaOrder && !elGradeOrder && elHROrder) {
						//homeroom order
						elSelect = "SELECT DISTINCT " +
						"stu0001.stlname, " +
						"stu0001.stfname, " +
						"stu0001.stmidname, " +
						"stu0001.stgrade, " +
						"stu0001.sthomeroom, " +
						"stu0001.stsidno, " +
						"stschool," +
						"stu0001.stteam, " +
						"attendance.atrecdate, " +
						"attendance.atcohr, " +
						"attendance.atcomin, " +
						"attendance.atcocd, " +
						"attendance.atcoe, " +
						"attendance.atcoreason, " +
						"attendance.atcihr, " +
						"attendance.atcimin, " +
						"attendance.atcie, " +
						"attendance.atcicd, " +
						"attendance.atcireason , " +
						"attendance.atdrexcuse "+
						"FROM attendance, stu0001 " +
						"WHERE stu0001.stlcode is null " +
						"AND stu0001.stold != 'Y' " +
						"AND stu0001.stschool = ? ";
						elParams.removeAllElements();
						elParams.addElement(userSelectedSchool);
						//leave out code 14
						elSelect = elSelect + " AND (atcocd not in ('14') and (atcicd is null or atcicd not in ('14'))) ";
						if(userSelectedDistrict.equals("900")) {
							elSelect = elSelect + "AND stu0001.stdistrict = ? ";
							elParams.addElement(userSelectedDistrict);
						}
						elSelect = elSelect + "AND stdistrict = atdistrict " +
						"AND stu0001.stsidno = attendance.atsidno " +
						"AND to_number(stu0001.stgrade,'00') >= ? AND " +
						"to_number(stu0001.stgrade,'00') <= ? AND stu0001.styear = ? " +
						"AND attendance.atrecdate >= ? AND " +
						"attendance.atrecdate <= ?" + skipLeaveCode +
						" ORDER BY stu0001.sthomeroom, stu0001.stlname, stu0001.stfname, stu0001.stmidname";
						addSpanParams(elParams);
					}
				} else if(!hasKP && userSchool.equals("700")) {
					if(elAlphaOrder && !elGradeOrder && !elHROrder) {
						//alpha order
						elSelect = "SELECT DISTINCT " +
						"stu0001.stlname, " +
						"stu0001.stfname, " +
						"stu0001.stmidname, " +
						"stu0001.stgrade, " +
						"stu0001.sthomeroom, " +
						"stu0001.stsidno, " +
						"stschool," +
						"stu0001.stteam, " +
						"attendance.atrecdate, " +
						"attendance.atcohr, " +
						"attendance.atcomin, " +
						"attendance.atcocd, " +
						"attendance.atcoe, " +
						"attendance.atcoreason, " +
						"attendance.atcihr, " +
						"attendance.atcimin, " +
						"attendance.atcie, " +
						"attendance.atcicd, " +
						"attendance.atcireason , " +
						"attendance.atdrexcuse "+
						"FROM attendance, stu0001 " +
						"WHERE stu0001.stlcode is null " +
						"AND stu0001.stold != 'Y' " +
						"AND stu0001.stschool = ? ";
						elParams.removeAllElements();
						elParams.addElement(userSelectedSchool);
						//leave out code 14
						elSelect = elSelect + " AND (atcocd not in ('14') and (atcicd is null or atcicd not in ('14'))) ";
						if(userSelectedDistrict.equals("900")) {
							elSelect = elSelect + "AND stu0001.stdistrict = ? ";
							elParams.addElement(userSelectedDistrict);
						}
						elSelect = elSelect + "AND stdistrict = atdistrict " +
						"AND stu0001.stsidno = attendance.atsidno " +
						"AND to_number(stu0001.stgrade,'00') >= ? AND " +
						"to_number(stu0001.stgrade,'00') <= ? AND stu0001.styear = ? " +
						"AND attendance.atrecdate >= ? AND " +
						"attendance.atrecdate <= ?" + skipLeaveCode +
						" ORDER BY stu0001.stlname, stu0001.stfname, stu0001.stmidname";
						addSpanParams(elParams);
					} else if(!elAlphaOrder && elGradeOrder && !elHROrder) {
						//grade order
						elSelect = "SELECT DISTINCT " +
						"stu0001.stlname, " +
						"stu0001.stfname, " +
						"stu0001.stmidname, " +
						"stu0001.stgrade, " +
						"stu0001.sthomeroom, " +
						"stu0001.stsidno, " +
						"stschool," +
						"stu0001.stteam, " +
						"attendance.atrecdate, " +
						"attendance.atcohr, " +
						"attendance.atcomin, " +
						"attendance.atcocd, " +
						"attendance.atcoe, " +
						"attendance.atcoreason, " +
						"attendance.atcihr, " +
						"attendance.atcimin, " +
						"attendance.atcie, " +
						"attendance.atcicd, " +
						"attendance.atcireason , " +
						"attendance.atdrexcuse "+
						"FROM attendance, stu0001 " +
						"WHERE stu0001.stlcode is null " +
						"AND stu0001.stold != 'Y' " +
						"AND stu0001.stschool = ? ";
						elParams.removeAllElements();
						elParams.addElement(userSelectedSchool);
						//leave out code 14
						elSelect = elSelect + " AND (atcocd not in ('14') and (atcicd is null or atcicd not in ('14'))) ";
						if(userSelectedDistrict.equals("900")) {
							elSelect = elSelect + "AND stu0001.stdistrict = ? ";
							elParams.addElement(userSelectedDistrict);
						}
						elSelect = elSelect + "AND stdistrict = atdistrict " +
						"AND stu0001.stsidno = attendance.atsidno " +
						"AND to_number(stu0001.stgrade,'00') >= ? AND " +
						"to_number(stu0001.stgrade,'00') <= ? AND stu0001.styear = ? " +
						"AND attendance.atrecdate >= ? AND " +
						"attendance.atrecdate <= ?" + skipLeaveCode +
						" ORDER BY stu0001.stgrade, stu0001.stlname, stu0001.stfname, stu0001.stmidname";
						addSpanParams(elParams);
					} else if(!elAlphaOrder && !elGradeOrder && elHROrder) {
						//homeroom order
						elSelect = "SELECT DISTINCT " +
						"stu0001.stlname, " +
						"stu0001.stfname, " +
						"stu0001.stmidname, " +
						"stu0001.stgrade, " +
						"stu0001.sthomeroom, " +
						"stu0001.stsidno, " +
						"stschool," +
						"stu0001.stteam, " +
						"attendance.atrecdate, " +
						"attendance.atcohr, " +
						"attendance.atcomin, " +
						"attendance.atcocd, " +
						"attendance.atcoe, " +
						"attendance.atcoreason, " +
						"attendance.atcihr, " +
						"attendance.atcimin, " +
						"attendance.atcie, " +
						"attendance.atcicd, " +
						"attendance.atcireason , " +
						"attendance.atdrexcuse "+
						"FROM attendance, stu0001 " +
						"WHERE stu0001.stlcode is null " +
						"AND stu0001.stold != 'Y' " +
						"AND stu0001.stschool = ? ";
						elParams.removeAllElements();
						elParams.addElement(userSelectedSchool);
						//leave out code 14
						elSelect = elSelect + " AND (atcocd not in ('14') and (atcicd is null or atcicd not in ('14'))) ";
						if(userSelectedDistrict.equals("900")) {
							elSelect = elSelect + "AND stu0001.stdistrict = ? ";
							elParams.addElement(userSelectedDistrict);
						}
						elSelect = elSelect + "AND stdistrict = atdistrict " +
						"AND stu0001.stsidno = attendance.atsidno " +
						"AND to_number(stu0001.stgrade,'00') >= ? AND " +
						"to_number(stu0001.stgrade,'00') <= ? AND stu0001.styear = ? " +
						"AND attendance.atrecdate >= ? AND " +
						"attendance.atrecdate <= ?" + skipLeaveCode +
						" ORDER BY stu0001.sthomeroom, stu0001.stlname, stu0001.stfname, stu0001.stmidname";
						addSpanParams(elParams);
					}
				} else {
					if(elAlphaOrder && !elGradeOrder && !elHROrder) {
						//alpha order
						elSelect = "SELECT DISTINCT " +
						"stu0001.stlname, " +
						"stu0001.stfname, " +
						"stu0001.stmidname, " +
						"stu0001.stgrade, " +
						"stu0001.sthomeroom, " +
						"stu0001.stsidno, " +
						"stschool," +
						"stu0001.stteam, " +
						"attendance.atrecdate, " +
						"attendance.atcohr, " +
						"attendance.atcomin, " +
						"attendance.atcocd, " +
						"attendance.atcoe, " +
						"attendance.atcoreason, " +
						"attendance.atcihr, " +
						"attendance.atcimin, " +
						"attendance.atcie, " +
						"attendance.atcicd, " +
						"attendance.atcireason , " +
						"attendance.atdrexcuse "+
						"FROM attendance, stu0001 " +
						"WHERE stu0001.stschool = ? " +
						"AND stu0001.stdistrict = ? " +
						"AND stdistrict = atdistrict " +
						"AND (atcocd not in ('14') and (atcicd is null or atcicd not in ('14'))) " +
						"AND stu0001.stlcode is null " +
						"AND stu0001.stold != 'Y' " +
						"AND stu0001.stsidno = attendance.atsidno " +
						"AND to_number(stu0001.stgrade,'00') >= ? AND " +
						"to_number(stu0001.stgrade,'00') <= ? AND stu0001.styear = ? " +
						"AND attendance.atrecdate >= ? AND " +
						"attendance.atrecdate <= ?" + skipLeaveCode +
						" ORDER BY stu0001.stlname, stu0001.stfname, stu0001.stmidname";
						elParams.removeAllElements();
						elParams.addElement(userSelectedSchool);
						elParams.addElement(userSelectedDistrict);
						addSpanParams(elParams);
					} else if(!elAlphaOrder && elGradeOrder && !elHROrder) {
						//grade order
						elSelect = "SELECT DISTINCT " +
						"stu0001.stlname, " +
						"stu0001.stfname, " +
						"stu0001.stmidname, " +
						"stu0001.stgrade, " +
						"stu0001.sthomeroom, " +
						"stu0001.stsidno, " +
						"stschool," +
						"stu0001.stteam, " +
						"attendance.atrecdate, " +
						"attendance.atcohr, " +
						"attendance.atcomin, " +
						"attendance.atcocd, " +
						"attendance.atcoe, " +
						"attendance.atcoreason, " +
						"attendance.atcihr, " +
						"attendance.atcimin, " +
						"attendance.atcie, " +
						"attendance.atcicd, " +
						"attendance.atcireason , " +
						"attendance.atdrexcuse "+
						"FROM attendance, stu0001 " +
						"WHERE stu0001.stschool = ? " +
						"AND stu0001.stdistrict = ? " +
						"AND stdistrict = atdistrict " +
						"AND (atcocd not in ('14') and (atcicd is null or atcicd not in ('14'))) " +
						"AND stu0001.stlcode is null " +
						"AND stu0001.stold != 'Y' " +
						"AND stu0001.stsidno = attendance.atsidno " +
						"AND to_number(stu0001.stgrade,'00') >= ? AND " +
						"to_number(stu0001.stgrade,'00') <= ? AND stu0001.styear = ? " +
						"AND attendance.atrecdate >= ? AND " +
						"attendance.atrecdate <= ?" + skipLeaveCode +
						" ORDER BY stu0001.stgrade, stu0001.stlname, stu0001.stfname, stu0001.stmidname";
						elParams.removeAllElements();
						elParams.addElement(userSelectedSchool);
						elParams.addElement(userSelectedDistrict);
						addSpanParams(elParams);
					} else if(!elAlphaOrder && !elGradeOrder && elHROrder) {
						//homeroom order
						elSelect = "SELECT DISTINCT " +
						"stu0001.stlname, " +
						"stu0001.stfname, " +
						"stu0001.stmidname, " +
						"stu0001.stgrade, " +
						"stu0001.sthomeroom, " +
						"stu0001.stsidno, " +
						"stschool," +
						"stu0001.stteam, " +
						"attendance.atrecdate, " +
						"attendance.atcohr, " +
						"attendance.atcomin, " +
						"attendance.atcocd, " +
						"attendance.atcoe, " +
						"attendance.atcoreason, " +
						"attendance.atcihr, " +
						"attendance.atcimin, " +
						"attendance.atcie, " +
						"attendance.atcicd, " +
						"attendance.atcireason , " +
						"attendance.atdrexcuse "+
						"FROM attendance, stu0001 " +
						"WHERE stu0001.stschool = ? " +
						"AND stu0001.stdistrict = ? " +
						"AND stdistrict = atdistrict " +
						"AND (atcocd not in ('14') and (atcicd is null or atcicd not in ('14'))) " +
						"AND stu0001.stlcode is null " +
						"AND stu0001.stold != 'Y' " +
						"AND stu0001.stsidno = attendance.atsidno " +
						"AND to_number(stu0001.stgrade,'00') >= ? AND " +
						"to_number(stu0001.stgrade,'00') <= ? AND stu0001.styear = ? " +
						"AND attendance.atrecdate >= ? AND " +
						"attendance.atrecdate <= ?" + skipLeaveCode +
						" ORDER BY stu0001.sthomeroom, stu0001.stlname, stu0001.stfname, stu0001.stmidname";
						elParams.removeAllElements();
						elParams.addElement(userSelectedSchool);
						elParams.addElement(userSelectedDistrict);
						addSpanParams(elParams);
					}
				}//end else if kpOptions
			}//end if detail report
			// When both reports are selected, the summary query replaces the detail query built
			// above, and both report blocks then read the same rows.
			if(elSummaryReport) {
				if(hasKP && schoolNumberS.equals("700")) {
					elSelect = "SELECT DISTINCT " +
					"stu0001.stlname, " +
					"stu0001.stfname, " +
					"stu0001.stmidname, " +
					"stu0001.stgrade, " +
					"stu0001.sthomeroom, " +
					"stu0001.stsidno, " +
					"stschool," +
					"stu0001.stteam, " +
					"attendance.atrecdate, " +
					"attendance.atcohr, " +
					"attendance.atcomin, " +
					"attendance.atcocd, " +
					"attendance.atcoe, " +
					"attendance.atcoreason, " +
					"attendance.atcihr, " +
					"attendance.atcimin, " +
					"attendance.atcie, " +
					"attendance.atcicd, " +
					"attendance.atcireason , " +
					"attendance.atdrexcuse "+
					"FROM attendance, stu0001 " +
					"WHERE stu0001.stlcode is null " +
					"AND stu0001.stold != 'Y' " +
					"AND stu0001.stschool = ? " +
					"AND stu0001.stdistrict = ? " +
					"AND stdistrict = atdistrict " +
					//leave out code 14
					"AND (atcocd not in ('14') and (atcicd is null or atcicd not in ('14'))) " +
					"AND stu0001.stsidno = attendance.atsidno " +
					"AND to_number(stu0001.stgrade,'00') >= ? AND " +
					"to_number(stu0001.stgrade,'00') <= ? AND stu0001.styear = ? " +
					"AND attendance.atrecdate >= ? AND " +
					"attendance.atrecdate <= ?" + skipLeaveCode +
					" ORDER BY stu0001.stlname, stu0001.stfname";
					elParams.removeAllElements();
					elParams.addElement(userSelectedSchool);
					elParams.addElement(userSelectedDistrict);
					addSpanParams(elParams);
				} else if(!hasKP && schoolNumberS.equals("700")){
					elSelect = "SELECT DISTINCT " +
					"stu0001.stlname, " +
					"stu0001.stfname, " +
					"stu0001.stmidname, " +
					"stu0001.stgrade, " +
					"stu0001.sthomeroom, " +
					"stu0001.stsidno, " +
					"stschool," +
					"stu0001.stteam, " +
					"attendance.atrecdate, " +
					"attendance.atcohr, " +
					"attendance.atcomin, " +
					"attendance.atcocd, " +
					"attendance.atcoe, " +
					"attendance.atcoreason, " +
					"attendance.atcihr, " +
					"attendance.atcimin, " +
					"attendance.atcie, " +
					"attendance.atcicd, " +
					"attendance.atcireason , " +
					"attendance.atdrexcuse "+
					"FROM attendance, stu0001 " +
					"WHERE stu0001.stlcode is null " +
					"AND stu0001.stold != 'Y' " +
					"AND stu0001.stsidno = attendance.atsidno " +
					"AND to_number(stu0001.stgrade,'00') >= ? AND " +
					"to_number(stu0001.stgrade,'00') <= ? AND stu0001.styear = ? " +
					"AND stu0001.stschool = ? " +
					"AND stu0001.stdistrict = ? " +
					"AND stdistrict = atdistrict " +
					//leave out code 14
					"AND (atcocd not in ('14') and (atcicd is null or atcicd not in ('14'))) " +
					"AND attendance.atrecdate >= ? AND " +
					"attendance.atrecdate <= ?" + skipLeaveCode +
					" ORDER BY stu0001.stlname, stu0001.stfname";
					// This query places grade and year before school and district, so the
					// parameters are added in that order instead of using addSpanParams.
					elParams.removeAllElements();
					elParams.addElement(elGradeFromString);
					elParams.addElement(elGradeToString);
					elParams.addElement(elYearString);
					elParams.addElement(userSelectedSchool);
					elParams.addElement(userSelectedDistrict);
					elParams.addElement(elDateFromString);
					elParams.addElement(elDateToString);
				} else {
					elSelect = "SELECT DISTINCT " +
					"stu0001.stlname, " +
					"stu0001.stfname, " +
					"stu0001.stmidname, " +
					"stu0001.stgrade, " +
					"stu0001.sthomeroom, " +
					"stu0001.stsidno, " +
					"stschool," +
					"stu0001.stteam, " +
					"attendance.atrecdate, " +
					"attendance.atcohr, " +
					"attendance.atcomin, " +
					"attendance.atcocd, " +
					"attendance.atcoe, " +
					"attendance.atcoreason, " +
					"attendance.atcihr, " +
					"attendance.atcimin, " +
					"attendance.atcie, " +
					"attendance.atcicd, " +
					"attendance.atcireason , " +
					"attendance.atdrexcuse "+
					"FROM attendance, stu0001 " +
					"WHERE stu0001.stschool = ? " +
					"AND stu0001.stdistrict = ? " +
					"AND stdistrict = atdistrict " +
					"AND (atcocd not in ('14') and (atcicd is null or atcicd not in ('14'))) " +
					"AND stu0001.stlcode is null " +
					"AND stu0001.stold != 'Y' " +
					"AND stu0001.stsidno = attendance.atsidno " +
					"AND to_number(stu0001.stgrade,'00') >= ? AND " +
					"to_number(stu0001.stgrade,'00') <= ? AND stu0001.styear = ? " +
					"AND attendance.atrecdate >= ? AND " +
					"attendance.atrecdate <= ?" + skipLeaveCode +
					" ORDER BY stu0001.stlname, stu0001.stfname";
					elParams.removeAllElements();
					elParams.addElement(userSelectedSchool);
					elParams.addElement(userSelectedDistrict);
					addSpanParams(elParams);
				}//end kpoptions
			}//end if summary report
			System.out.println(elSelect);
			try {
				// A scrollable result set is needed because the code jumps to last() for the row
				// count and back to first().
				PreparedStatement elStmt = master.getConnection().prepareStatement(elSelect, ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
				for(int p = 0; p < elParams.size(); p++) {
					elStmt.setString(p + 1, String.valueOf(elParams.elementAt(p)));
				}
				rs = elStmt.executeQuery();
				rs.first();
				// This null test comes after first() has already been called on rs, so it cannot
				// stop that call.
				if(rs == null) {
					JOptionPane.showMessageDialog(null, "Cannot access the student master table.");
					return;
				}
				if(!rs.first()) {
					JOptionPane.showMessageDialog(null, "There are no students which meet the the specified criteria.");
					return;
				}
				if(rs.first()) {
					elStaticVec = new Vector(1,1);
					int counter = 0;
					rs.last();
					int rowCount = rs.getRow();
					JDialog processDialog = new JDialog(new JFrame(), "Records", false);
					Container tempCon = processDialog.getContentPane();
					tempCon.setLayout(new java.awt.BorderLayout());
					processDialog.setSize(300,100);
					Dimension frmSize = elDetailReportPanel.getSize();
					// This location is overwritten by setBounds a few lines below.
					processDialog.setLocation((frmSize.width - 300)/2,(frmSize.height - 100)/2);
					JPanel mainPanel = new JPanel(new java.awt.BorderLayout());
					tempCon.add(mainPanel, BorderLayout.CENTER);
					JPanel processPanel = new JPanel(new GridLayout(2,1));
					JPanel processPanel2 = new JPanel(new GridLayout(1,4));
					JProgressBar pbar = new JProgressBar();
					pbar.setMinimum(0);
					pbar.setMaximum(rowCount);
					JLabel processLabel = new JLabel();
					processLabel.setHorizontalTextPosition(SwingConstants.CENTER);
					processLabel.setHorizontalAlignment(SwingConstants.CENTER);
					processPanel2.add(processLabel);
					processPanel.add(processPanel2);
					processPanel.add(pbar);
					mainPanel.add(processPanel, BorderLayout.CENTER);
					processDialog.setResizable(false);
					processDialog.setBounds(200, 300, 400, 100);
					processDialog.setVisible(true);
					processDialog.show();
					rs.first();
					edCount = 0; laCount = 0;
					int reccntrI = 0, numrecsI = 0;
					String lastsidnoS = "";
					Vector sturecsV = new Vector(1,1);
					try {
						if(rs != null) {
							if(rs.last()) {
								numrecsI = rs.getRow();
							}
						}
						rs.first();
					} catch(Exception getnumrecs) {
						System.out.println("exception getnumrecs is:  " + getnumrecs.toString());
						getnumrecs.printStackTrace();
					}
					// A do-while is used because first() already positioned the result set on a
					// row that has to be processed.
					do {
						reccntrI += 1;
						processLabel.setText(" Processing record " + counter + " of "+ rowCount);
						processPanel2.repaint();
						pbar.setValue(counter);
						processPanel.paint(processPanel.getGraphics());
						pbar.setStringPainted(true);
						counter++;
						elInstantVec = new Vector(1,1);
						//first name
						if((rs.getString("stfname") == null)|(rs.getString("stfname") == "")) {
							elFirstName = "";
						} else {
							elFirstName = ""; elFirstName = rs.getString("stfname").trim();
						}
						//middle name
						if((rs.getString("stmidname") == null)|(rs.getString("stmidname") == "")) {
							elMidName = "";
						} else {
							elMidName = ""; elMidName = rs.getString("stmidname").trim();
						}
						//last name
						if((rs.getString("stlname") == null)|(rs.getString("stlname") == "")) {
							elLastName = "";
						} else {
							elLastName = ""; elLastName = rs.getString("stlname").trim();
						}
						elFullName = ""; elFullName = elLastName + " " + elFirstName + " " + elMidName;
						elFullName = attendmisc.trimStringToFifteen(elFullName);
						if((rs.getString("stsidno") == null)|(rs.getString("stsidno") == "")) {
							elSID = "";
						} else {
							elSID = ""; elSID = rs.getString("stsidno").trim();
							elSID = attendmisc.trimStringToSevenForNumbers(elSID);
						}
						//homeroom
						if((rs.getString("sthomeroom") == null)|(rs.getString("sthomeroom") == "")) {
							elHomeRoom = "";
						} else {
							elHomeRoom = ""; elHomeRoom = rs.getString("sthomeroom").trim();
							elHomeRoom = attendmisc.trimStringToFifteen(elHomeRoom);
						}
						//student grade level
						if((rs.getString("stgrade") == null)|(rs.getString("stgrade") == "")) {
							elGrade = "";
						} else {
							elGrade = ""; elGrade = rs.getString("stgrade").trim();
						}
						//student team
						elTeam = String.valueOf(rs.getString("stteam")).trim();
						if(elTeam.equals("null")) {
							elTeam = "";
						}
						//student hour check out
						if((rs.getString("atcohr") == null)|(rs.getString("atcohr") == "")) {
							elCOHR = "";
						} else {
							elCOHR = ""; elCOHR = rs.getString("atcohr").trim();
							tempIntStuCOHR = 0;
							try {
								tempIntStuCOHR = Integer.parseInt(elCOHR);
							} catch (NumberFormatException nfe) {
								tempIntStuCOHR = 0;
							}
						}
						//student check out minutes
						if((rs.getString("atcomin") == null)|(rs.getString("atcomin") == "")) {
							elCOMIN = "";
						} else {
							elCOMIN = ""; elCOMIN = rs.getString("atcomin").trim();
							tempIntStuCOMIN = 0;
							try {
								tempIntStuCOMIN = Integer.parseInt(elCOMIN);
							} catch (NumberFormatException nfe) {
								tempIntStuCOMIN = 0;
							}
						}
						if(elCOHR != "") {
							elCOTIME = elCOHR + ":" + elCOMIN;
						} else {
							elCOTIME = "";
						}//end if else
						//student hour check in
						if((rs.getString("atcihr") == null)|(rs.getString("atcihr") == "")) {
							elCIHR = "";
						} else {
							elCIHR = ""; elCIHR = rs.getString("atcihr").trim();
							tempIntStuCIHR = 0;
							try {
								tempIntStuCIHR = Integer.parseInt(elCIHR);
							} catch (NumberFormatException nfe) {
								tempIntStuCIHR = 0;
							}
						}
						//student check in minutes
						if((rs.getString("atcimin") == null)|(rs.getString("atcimin") == "")) {
							elCIMIN = "";
						} else {
							elCIMIN = ""; elCIMIN = rs.getString("atcimin").trim();
							tempIntStuCIMIN = 0;
							try {
								tempIntStuCIMIN = Integer.parseInt(elCIMIN);
							} catch (NumberFormatException nfe) {
								tempIntStuCIMIN = 0;
							}
						}
						// Strings are compared here by reference. This only works because elCIHR
						// is set to the "" literal when the value is empty; a trimmed value that
						// is empty is a different object.
						if(elCIHR != "") {
							elCITIME = elCIHR + ":" + elCIMIN;
						} else {
							elCITIME = "";
							// noCheckIn is set but never reset in this loop, so once it becomes
							// true it stays true for later rows.
							noCheckIn = true;
						}//end if else
						//student dre excuse
						if((rs.getString("atdrexcuse") == null)|(rs.getString("atdrexcuse") == "")) {
							elDRE = "";
						} else {
							elDRE = ""; elDRE = rs.getString("atdrexcuse").trim();
						}
						// A record is skipped when its DRE code appears anywhere in the exclusion
						// text. indexOf does a substring match, so a one-letter code matches any
						// exclusion code that contains that letter. For example, "D" matches
						// "DPN".
						if(!elDRE.equals("") && excludeCodes.indexOf(elDRE, 0) > -1) {
							//next record
						} else {
							//student check out extended code
							if((rs.getString("atcoe") == null)|(rs.getString("atcoe") == "")) {
								elCOE = "";
							} else {
								elCOE = ""; elCOE = rs.getString("atcoe").trim();
							}
							// The check-out extended code is matched against the same exclusion
							// text, with the same substring matching.
							if(!elCOE.equals("") && excludeCodes.indexOf(elCOE, 0) > -1) {
								//next record
							} else {
								//student check out reason
								if((rs.getString("atcoreason") == null)|(rs.getString("atcoreason") == "")) {
									elCOReason = "";
								} else {
									elCOReason = ""; elCOReason = rs.getString("atcoreason").trim();
									elCOReason = attendmisc.trimStringToFifteen(elCOReason);
								}
								//student check out code
								if((rs.getString("atcocd") == null)|(rs.getString("atcocd") == "")) {
									elCOCD = "";
								} else {
									elCOCD = ""; elCOCD = rs.getString("atcocd").trim();
								}
								//student check in extended code
								if((rs.getString("atcie") == null)|(rs.getString("atcie") == "")) {
									elCIE = "";
								} else {
									elCIE = ""; elCIE = rs.getString("atcie").trim();
								}
								// The check-in extended code is the third exclusion check. A
								// skipped record still counts as a read row, but it neither
								// updates lastsidnoS nor adds to either count.
								if(!elCIE.equals("") && excludeCodes.indexOf(elCIE, 0) > -1) {
									//next record
								} else {
									//student check in reason
									if((rs.getString("atcireason") == null)|(rs.getString("atcireason") == "")) {
										elCIReason = "";
									} else {
										elCIReason = ""; elCIReason = rs.getString("atcireason").trim();
										elCIReason = attendmisc.trimStringToFifteen(elCIReason);
									}
									//student check in code
									if((rs.getString("atcicd") == null)|(rs.getString("atcicd") == "")) {
										elCICD = "";
									} else {
										elCICD = ""; elCICD = rs.getString("atcicd").trim();
									}
									//attendance record date
									if((rs.getString("atrecdate") == null)|(rs.getString("atrecdate") == "")) {
										elRecDate = "";
									} else {
										elRecDate = ""; elRecDate = rs.getString("atrecdate").trim();
									}
									// tempIntStuCOHR and tempIntStuCOMIN are static and are only
									// reset when a value is present, so a row with a check-out
									// hour but no minutes reuses the previous row's minutes. The
									// elCOHR test keeps rows with no check-out from being timed at
									// all.
									if(elCOHR != "") {
										tempStuCheckOutTime = 0;
										// Converts the check-out time to minutes since midnight so
										// it can be compared with the span bounds. For example,
										// 14:30 becomes 60*14+30 = 870.
										tempStuCheckOutTime = (60 * tempIntStuCOHR) + tempIntStuCOMIN;
									}//end if COHR != ""
									if(elCIHR != "") {
										tempStuCheckInTime = 0;
										tempStuCheckInTime = (60 * tempIntStuCIHR) + tempIntStuCIMIN;
									}//end if CIHR != ""
									//on a new sidno, keep the previous student's rows if they reach the limits
									if(!elSID.equals(lastsidnoS)) {
										// A student's rows are kept when either count reaches its
										// limit, not both. For example, with limits of 3 and 3,
										// two late arrivals and three early departures qualify.
										if((laCount >= elIntNoLateArrivals) || (edCount >= elIntNoEarlyDepart)) {
											//add this entry to a vector that will be displayed in a table
											try {
												if(sturecsV != null) {
													if(sturecsV.size() > 0) {
														for(int rI=0; rI<sturecsV.size();rI++) {
															Vector tV = (Vector)sturecsV.elementAt(rI);
															elStaticVec.addElement(tV);
														}//end for
													}//end if
												}//end if
											} catch(Exception rptlaststu) {
												System.out.println("exception rptlaststu is:  " + rptlaststu.toString());
												rptlaststu.printStackTrace();
											}//end try catch
										}//end if
										// A fresh vector and zeroed counters start the new
										// student. The rows already copied into elStaticVec are
										// still referenced there, so replacing sturecsV does not
										// lose them.
										sturecsV = new Vector(1,1);
										edCount = 0; laCount = 0;
									}//end if sidNo not equal
									// lastsidnoS must be updated only after the new-student test
									// above; otherwise the first row of each student would never
									// trigger the flush of the previous student's collected rows.
									lastsidnoS = elSID;
									//check out within the early departure span
									if(!elCOHR.trim().equals("") & ((tempStuCheckOutTime >= elIntEarlyDepartBegTime) & (tempStuCheckOutTime <= elIntEarlyDepartEndTime))) {
										System.out.println("EARLY DEPARTURE");
										edCount += 1;
										//REPORT
										// full name, sid, grade, homeroom, record date, check out time, check out code/check out extended code, check out reason,
										// check in time, check in code/check in extended code, check in reason, team
										elInstantVec = new Vector(1,1);
										elInstantVec.addElement(elFullName);
										elInstantVec.addElement(elSID);
										elInstantVec.addElement(elGrade);
										elInstantVec.addElement(elHomeRoom);
										elInstantVec.addElement(elRecDate);
										elInstantVec.addElement(elCOTIME);
										elInstantVec.addElement(elCOCD + " " + elCOE);
										elInstantVec.addElement(elCOReason);
										elInstantVec.addElement(elCITIME);
										elInstantVec.addElement(elCICD + " " + elCIE);
										elInstantVec.addElement(elCIReason);
										elInstantVec.addElement(elTeam);
										sturecsV.addElement(elInstantVec);
									}
									//check in within the late arrival span
									if(!elCIHR.trim().equals("") & ((tempStuCheckInTime >= elIntLateArrivalBegTime) & (tempStuCheckInTime <= elIntLateArrivalEndTime))) {
										System.out.println("LATE ARRIVAL");
										laCount += 1;
										//REPORT
										// full name, sid, grade, homeroom, record date, check out time, check out code/check out extended code, check out reason,
										// check in time, check in code/check in extended code, check in reason, team
										elInstantVec = new Vector(1,1);
										elInstantVec.addElement(elFullName);
										elInstantVec.addElement(elSID);
										elInstantVec.addElement(elGrade);
										elInstantVec.addElement(elHomeRoom);
										elInstantVec.addElement(elRecDate);
										elInstantVec.addElement(elCOTIME);
										elInstantVec.addElement(elCOCD + " " + elCOE);
										elInstantVec.addElement(elCOReason);
										elInstantVec.addElement(elCITIME);
										elInstantVec.addElement(elCICD + " " + elCIE);											
										elInstantVec.addElement(elCIReason);
										elInstantVec.addElement(elTeam);
										sturecsV.addElement(elInstantVec);
									}
									// The last row of the result set has no following student to
									// trigger the flush above, so it is flushed here. reccntrI
									// counts every row, including those skipped by the exclusion
									// codes, so numrecsI and reccntrI stay in step.
									if(reccntrI == numrecsI) {
										if((laCount >= elIntNoLateArrivals) || (edCount >= elIntNoEarlyDepart)) {
											//add this entry to a vector that will be displayed in a table
											try {
												if(sturecsV != null) {
													if(sturecsV.size() > 0) {
														for(int rI=0; rI<sturecsV.size();rI++) {
															Vector tV = (Vector)sturecsV.elementAt(rI);
															elStaticVec.addElement(tV);
														}//end for
													}//end if
												}//end if
											} catch(Exception rptlaststu) {
												System.out.println("exception rptlaststu is:  " + rptlaststu.toString());
												rptlaststu.printStackTrace();
											}//end try catch
										}//end if
									}//end if lastrec
								}//end if skip conditions
							}//end if skip conditions
						}//end if skip conditions
					} while(rs.next());
					if(elSummaryReport) {
						if(elStaticVec != null) {
							if(elStaticVec.size() > 0) {
								elDetHeaders = new Vector(1,1);
								elDetHeaders.addElement("NAME");
								elDetHeaders.addElement("SID");
								elDetHeaders.addElement("GR");
								elDetHeaders.addElement("HOMEROOM");
								elDetHeaders.addElement("RECDATE");
								elDetHeaders.addElement("OTIME");
								elDetHeaders.addElement("OCODE");
								elDetHeaders.addElement("OREASON");
								elDetHeaders.addElement("ITIME");
								elDetHeaders.addElement("ICODE");
								elDetHeaders.addElement("IREASON");
								elDetHeaders.addElement("TEAM");
								System.out.println("about to make table");
								System.out.println(elStaticVec);
								elCompareSumTable = new JTable(new theTableModel(elStaticVec, elDetHeaders, elStaticVec.size(), elDetHeaders.size()));
								System.out.println("finished making table");
								// The summary is abandoned when the first collected row has no
								// SID, because SID changes are what separate the students below.
								if((elCompareSumTable.getValueAt(0,1)).toString().trim().equals("")) {
									String message1 = "Cannot run report because of missing SID \nvalue for " + (elCompareSumTable.getValueAt(0,0)).toString().trim() + ", in grade " + (elCompareSumTable.getValueAt(0,2)).toString().trim() + "!";
									JOptionPane.showMessageDialog(null, message1, "Error", 0);
									compareSID = "0";
									return;
								} else {
									compareSID = (elCompareSumTable.getValueAt(0,1)).toString().trim();
									sumStaticVec = new Vector(1,1);
									edCount = 0; laCount = 0; studentCounter = 0;
									for(int row = 0; row < elCompareSumTable.getRowCount(); row++) {
										compareCOTIME = ""; compareCITIME = "";
										if(row > 0) {
											prevCompareNAME = (elCompareSumTable.getValueAt((row - 1),0)).toString().trim();
											prevCompareGRADE = (elCompareSumTable.getValueAt((row - 1),2)).toString().trim();
											prevCompareHOMEROOM = (elCompareSumTable.getValueAt((row - 1),3)).toString().trim();
											compareNAME = (elCompareSumTable.getValueAt(row,0)).toString().trim();
											compareGRADE = (elCompareSumTable.getValueAt(row,2)).toString().trim();
											compareHOMEROOM = (elCompareSumTable.getValueAt(row,3)).toString().trim();
										} else {
											compareNAME = (elCompareSumTable.getValueAt(row,0)).toString().trim();
											compareGRADE = (elCompareSumTable.getValueAt(row,2)).toString().trim();
											compareHOMEROOM = (elCompareSumTable.getValueAt(row,3)).toString().trim();
										}
										if(!(elCompareSumTable.getValueAt(row,5)).toString().trim().equals("")) {
											//"hh:mm" has a two digit hour, anything else a one digit hour
											if(((elCompareSumTable.getValueAt(row,5)).toString().trim().length()) == 5) {
												compareCOHR = ((elCompareSumTable.getValueAt(row,5)).toString().trim()).substring(0,2);
												compareCOMIN = ((elCompareSumTable.getValueAt(row,5)).toString().trim()).substring(3);
											} else if(((elCompareSumTable.getValueAt(row,5)).toString().trim().length()) != 5) {
												compareCOHR = ((elCompareSumTable.getValueAt(row,5)).toString().trim()).substring(0,1);
												compareCOMIN = ((elCompareSumTable.getValueAt(row,5)).toString().trim()).substring(2);
											}
											compareIntCOTIME = (60 * Integer.parseInt(compareCOHR)) + Integer.parseInt(compareCOMIN);
										} else {
											compareCOHR = "";
										}//end if else OTIME
										if(!(elCompareSumTable.getValueAt(row,8)).toString().trim().equals("")) {
											//"hh:mm" has a two digit hour, anything else a one digit hour
											if(((elCompareSumTable.getValueAt(row,8)).toString().trim().length()) == 5) {
												compareCIHR = ((elCompareSumTable.getValueAt(row,8)).toString().trim()).substring(0,2);
												compareCIMIN = ((elCompareSumTable.getValueAt(row,8)).toString().trim()).substring(3);
											} else if(((elCompareSumTable.getValueAt(row,8)).toString().trim().length()) != 5) {
												compareCIHR = ((elCompareSumTable.getValueAt(row,8)).toString().trim()).substring(0,1);
												compareCIMIN = ((elCompareSumTable.getValueAt(row,8)).toString().trim()).substring(2);
											}
											compareIntCITIME = (60 * Integer.parseInt(compareCIHR)) + Integer.parseInt(compareCIMIN);
										} else {
											compareCIHR = "";
										}//end if else ITIME
										// Rows with the same SID as the previous row add to the
										// running counts. The first row matches because compareSID
										// was seeded from row 0.
										if((elCompareSumTable.getValueAt(row,1)).toString().trim().equals(compareSID)) {
											if(!compareCOHR.trim().equals("") & ((compareIntCOTIME >= elIntEarlyDepartBegTime) & (compareIntCOTIME <= elIntEarlyDepartEndTime))) {
												edCount += 1;
											}
											if(!compareCIHR.trim().equals("") & ((compareIntCITIME >= elIntLateArrivalBegTime) & (compareIntCITIME <= elIntLateArrivalEndTime))) {
												laCount += 1;
											}
											//last row of this student: add the student's counts if they reach the limits
											if((row == (elCompareSumTable.getRowCount() -1) || !(elCompareSumTable.getValueAt(row+1,1)).toString().trim().equals(compareSID)) & ((laCount >= elIntNoLateArrivals) || (edCount >= elIntNoEarlyDepart))) {
												sumVec = new Vector(1,1);
												sumVec.addElement(compareNAME);
												sumVec.addElement(compareSID);
												sumVec.addElement(compareGRADE);
												sumVec.addElement(compareHOMEROOM);
												sumVec.addElement(String.valueOf(laCount));
												sumVec.addElement(String.valueOf(edCount));
												// elTeam holds the team of the last row read in the
												// loop above, not of this student.
												sumVec.addElement(elTeam);
												sumStaticVec.addElement(sumVec);
												edCount = 0; laCount = 0;
											}
										} else if(!(elCompareSumTable.getValueAt(row,1)).toString().trim().equals(compareSID)) {
											//new student: restart the counts with this row
											compareSID = (elCompareSumTable.getValueAt(row,1)).toString().trim();
											edCount = 0; laCount = 0;
											if(!compareCOHR.trim().equals("") & ((compareIntCOTIME >= elIntEarlyDepartBegTime) & (compareIntCOTIME <= elIntEarlyDepartEndTime))) {
												edCount += 1;
											}
											if(!compareCIHR.trim().equals("") & ((compareIntCITIME >= elIntLateArrivalBegTime) & (compareIntCITIME <= elIntLateArrivalEndTime))) {
												laCount += 1;
											}
											if((row == (elCompareSumTable.getRowCount() -1) || !(elCompareSumTable.getValueAt(row+1,1)).toString().trim().equals(compareSID)) & ((laCount >= elIntNoLateArrivals) || (edCount >= elIntNoEarlyDepart))) {
												sumVec = new Vector(1,1);
												sumVec.addElement(compareNAME);
												sumVec.addElement(compareSID);
												sumVec.addElement(compareGRADE);
												sumVec.addElement(compareHOMEROOM);
												sumVec.addElement(String.valueOf(laCount));
												sumVec.addElement(String.valueOf(edCount));
												sumVec.addElement(elTeam);
												sumStaticVec.addElement(sumVec);
												edCount = 0; laCount = 0;
											}
										}
									}//end for stu loop
									sumHeadersV = new Vector(1,1);
									sumHeadersV.addElement("NAME");sumHeadersV.addElement("SID");sumHeadersV.addElement("GR");sumHeadersV.addElement("HOMEROOM");
									sumHeadersV.addElement("LATE ARRIVALS");sumHeadersV.addElement("EARLY DEPART");sumHeadersV.addElement("TEAM");
									
									//tally and display the totals
									int stuTotal = sumStaticVec.size();
									int laTotal = 0;
									int edTotal = 0;
									
									for(int row = 0; row < stuTotal; row++) {
										Vector stuData = (Vector)sumStaticVec.elementAt(row);
										// The columns are looked up by header name, so renaming a
										// header in sumHeadersV requires the same change here.
										laTotal += Integer.parseInt(stuData.elementAt(sumHeadersV.indexOf("LATE ARRIVALS")).toString());
										edTotal += Integer.parseInt(stuData.elementAt(sumHeadersV.indexOf("EARLY DEPART")).toString());
									}
									
									//total row: student count and the two totals
									Vector totalLine = new Vector();
									totalLine.add("*** Total : "+stuTotal+" Student(s)");
									totalLine.add("");
									totalLine.add("");
									totalLine.add("");
									totalLine.add(String.valueOf(laTotal));
									totalLine.add(String.valueOf(edTotal));
									totalLine.add("");
									// The total row is part of the table data, so sorting by a
									// column header moves it along with the student rows.
									sumStaticVec.add(totalLine);
									
									theTableModel ttm = new theTableModel(sumStaticVec, sumHeadersV, sumStaticVec.size(), sumHeadersV.size() );

									// connect up the table model with the sorter
									TableSorter ts = new TableSorter (ttm);

									// let sorter go to work on the table
									elSumTable = new JTable(ts);
									ts.addMouseListenerToHeaderInTable (elSumTable);

									elSumTable.addMouseListener(new AtEarlyLateDoActThreadClosure(this));
									TableColumn columnB = null;
									// Only the first six summary columns get fixed widths; TEAM
									// keeps the default width.
									for (int k = 0; k <=5 ; k++) {
										columnB = elSumTable.getColumnModel().getColumn(k);
										elSumTable.sizeColumnsToFit(JTable.AUTO_RESIZE_OFF);
										if(k==0) {columnB.setMinWidth(160);columnB.setMaxWidth(170);}
										if(k==1) {columnB.setMinWidth(80);columnB.setMaxWidth(90);}
										if(k==2) {columnB.setMinWidth(20);columnB.setMaxWidth(20);}
										if(k==3) {columnB.setMinWidth(150);columnB.setMaxWidth(160);}
										if(k==4) {
											columnB.setMinWidth(100);columnB.setMaxWidth(100);
											tcr = new DefaultTableCellRenderer();
											columnB.setCellRenderer(tcr);
											tcr.setBackground(lightGreenColor);
										}
										if(k==5) {
											columnB.setMinWidth(100);columnB.setMaxWidth(100);
											tcr = new DefaultTableCellRenderer();
											columnB.setCellRenderer(tcr);
											tcr.setBackground(yellowColor);
										}								
									}
									elPanela = new JPanel(new GridLayout(1,4));
									elPanela.setBackground(Color.lightGray);
									
									elSubPrintLabel = new JLabel();
									elSubPrintLabel.setBackground(Color.lightGray);
									
									elSubPrintLabela = new JLabel();
									elSubPrintLabela.setBackground(Color.lightGray);
									elSubPrintLabelb = new JLabel();
									elSubPrintLabelb.setBackground(Color.lightGray);
									
									aheader = "";
									
									aheader = "\n\nLate Arrivals / Early Departures Analysis - Summary Analysis - Date: " + userDisplayDate + " \nDATE SPAN: " + elDateFromString + " to " + elDateToString + "    GRADE SPAN: " + elGradeFromString + " to " + elGradeToString + "    TIME SPAN: " + elLateArrivalBegTimeString + " to " + elLateArrivalEndTimeString + " || " + elEarlyDepartBegTimeString + " to " + elEarlyDepartEndTimeString + "\n"
									;//header
									subHeader = "";
									subHeader = "__________________________________________________________________________________________________________\n     NAME         SID   GR    HOMEROOM        LATE ARRIVALS  EARLY DEPARTS\n__________________________________________________________________________________________________________\n";
									elSumPrint = new JButton("Print");
									elSumPrint.setMnemonic('P');
									elSumPrint.setToolTipText("Print this report.");
									elSumPrint.addKeyListener(new AtEarlyLateDoActThreadClosure2(this));
									elSumPrint.addActionListener(new AtEarlyLateDoActThreadClosure3(this));
									elSumPrint.setBackground(Color.lightGray);
									
									elSumClose = new JButton("Close");
									elSumClose.setMnemonic('C');
									elSumClose.setToolTipText("Close this screen.");
									elSumClose.addKeyListener(new AtEarlyLateDoActThreadClosure4(this));
									elSumClose.addActionListener(new AtEarlyLateDoActThreadClosure5(this));
									elSumClose.setBackground(Color.lightGray);
									
									elSumHelp = new JButton("Help");
									elSumHelp.setMnemonic('H');
									elSumHelp.setToolTipText("Click for help.");
									elSumHelp.addKeyListener(new AtEarlyLateDoActThreadClosure6(this));
									elSumHelp.addActionListener(new AtEarlyLateDoActThreadClosure7(this));
									elSumHelp.setBackground(Color.lightGray);
									
									elSumSetup = new JButton("Setup");
									elSumSetup.setMnemonic('S');
									elSumSetup.setToolTipText("Click for setup.");
									elSumSetup.addKeyListener(new AtEarlyLateDoActThreadClosure8(this));
									elSumSetup.addActionListener(new AtEarlyLateDoActThreadClosure9(this));
									elSumSetup.setBackground(Color.lightGray);
									
									elPanela.add(elSubPrintLabel);
									
									elPanela.add(elSumSetup);
									elPanela.add(elSumHelp);
									elPanela.add(elSumClose);
									elPanela.add(elSumPrint);
									
									elReportPanel2 = new JPanel(new GridLayout(1,1));
									elReportPanel2.add(new JScrollPane(elSumTable, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS));
									
									elSumDialog = new JFrame();
									elSumDialog.setTitle("Late Arrivals / Early Departures - Summary Analysis   atEarlyLate " + getVersion());
									elSumDialog.setSize((int)Toolkit.getDefaultToolkit().getScreenSize().getWidth(), (int)Toolkit.getDefaultToolkit().getScreenSize().getHeight()-40);
									elSumDialog.setBackground(Color.lightGray);
									elSumDialog.setForeground(black);
									elSumDialog.addWindowListener(new AtEarlyLateDoActThreadClosure10(this));
									elSumDialog.getContentPane().add(elReportPanel2,"Center");
									elSumDialog.getContentPane().add(elPanela,"South");
									// Both report flags are cleared once the window is shown, so a
									// later run reads them fresh from the check boxes.
									elSummaryReport = false;
									elDetailReport = false;
									elReportPanel2.setVisible(true);
									elSumDialog.setVisible(true);
								}//end if else compare sid
							} else {
								//no student reached the limits
								JOptionPane.showMessageDialog(elDialog, "No students found! (<0)");
								elDialog.setCursor(defCur);
							}
						} else {
							JOptionPane.showMessageDialog(elDialog, "No students found! (null)");
							elDialog.setCursor(defCur);
						}//end if else
					}//end if summary report
					if(elDetailReport) {
						if(elStaticVec != null) {
							if(elStaticVec.size() > 0) {
								elDetHeaders = new Vector(1,1);											
								// full name, sid, grade, homeroom, record date, check out time, check out code/check out extended code, check out reason,
								// check in time, check in code/check in extended code, check in reason, team
								elDetHeaders.addElement("NAME");
								elDetHeaders.addElement("SID");
								elDetHeaders.addElement("GR");
								elDetHeaders.addElement("HOMEROOM");
								elDetHeaders.addElement("RECDATE");
								elDetHeaders.addElement("OTIME");
								elDetHeaders.addElement("OCODE");
								elDetHeaders.addElement("OREASON");
								elDetHeaders.addElement("ITIME");
								elDetHeaders.addElement("ICODE");
								elDetHeaders.addElement("IREASON");
								elDetHeaders.addElement("TEAM");
								
								theTableModel detTableModel = new theTableModel(elStaticVec, elDetHeaders, elStaticVec.size(), elDetHeaders.size());
								
								// connect up the table model with the sorter
								TableSorter ts = new TableSorter (detTableModel);
								
								// let sorter go to work on the table
								elDetTable = new JTable(ts);
								ts.addMouseListenerToHeaderInTable (elDetTable);
								elDetTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
								elDetTable.setAutoResizeMode (JTable.AUTO_RESIZE_OFF);
								elDetTable.addMouseListener(new AtEarlyLateDoActThreadClosure11(this));
								TableColumn columnA = null;
								// Only columns 0–10 of the detail table are sized; TEAM keeps the
								// default width.
								for (int j = 0; j <=10 ; j++) {
									columnA = elDetTable.getColumnModel().getColumn(j);
									if(j==0) {columnA.setMinWidth(140);columnA.setMaxWidth(170);}
									if(j==1) {columnA.setMinWidth(70);columnA.setMaxWidth(70);}
									if(j==2) {columnA.setMinWidth(30);columnA.setMaxWidth(30);}
									if(j==3) {columnA.setMinWidth(90);columnA.setMaxWidth(110);}
									if(j==4) {columnA.setMinWidth(80);columnA.setMaxWidth(80);}
									if(j==5) {columnA.setMinWidth(35);columnA.setMaxWidth(35);
										tcr = new DefaultTableCellRenderer();
										columnA.setCellRenderer(tcr);
										tcr.setBackground(yellowColor);
									}
									if(j==6) {columnA.setMinWidth(30);columnA.setMaxWidth(30);
										tcr = new DefaultTableCellRenderer();
										columnA.setCellRenderer(tcr);
										tcr.setBackground(yellowColor);
									}
									if(j==7) {columnA.setMinWidth(130);columnA.setMaxWidth(180);
										tcr = new DefaultTableCellRenderer();
										columnA.setCellRenderer(tcr);
										tcr.setBackground(yellowColor);
									}
									if(j==8) {columnA.setMinWidth(35);columnA.setMaxWidth(35);
										tcr = new DefaultTableCellRenderer();
										columnA.setCellRenderer(tcr);
										tcr.setBackground(lightGreenColor);
									}
									if(j==9) {columnA.setMinWidth(30);columnA.setMaxWidth(30);
										tcr = new DefaultTableCellRenderer();
										columnA.setCellRenderer(tcr);
										tcr.setBackground(lightGreenColor);
									}
									if(j==10) {columnA.setMinWidth(130);columnA.setMaxWidth(180);
										tcr = new DefaultTableCellRenderer();
										columnA.setCellRenderer(tcr);
										tcr.setBackground(lightGreenColor);
									}
								}
								aheader = "";
								
								aheader = "\n\nLate Arrivals / Early Departures Analysis - Detailed Analysis - Date: " + userDisplayDate + " \nDATE SPAN: " + elDateFromString + " to " + elDateToString + "    GRADE SPAN: " + elGradeFromString + " to " + elGradeToString + "    TIME SPAN: " + elLateArrivalBegTimeString + " to " + elLateArrivalEndTimeString + " || " + elEarlyDepartBegTimeString + " to " + elEarlyDepartEndTimeString + "\n";
								
								subHeader = "";
								subHeader = "______________________________________________________________________________________________________________________________\n     NAME         SID   GR    HOMEROOM        DATE      OT   OC      OREASON       IT   IC      IREASON\n______________________________________________________________________________________________________________________________\n";
								detPrintPanel = new JPanel(new GridLayout(1,4));
								detPrintPanel.setBackground(Color.lightGray);
								subLabel = new JLabel();
								subLabel.setBackground(Color.lightGray);
								subLabela = new JLabel();
								subLabela.setBackground(Color.lightGray);
								subLabelb = new JLabel();
								subLabelb.setBackground(Color.lightGray);
								detPrintBtn = new JButton("Print");
								detPrintBtn.setToolTipText("Print this report.");
								detPrintBtn.setMnemonic('P');
								detPrintBtn.addKeyListener(new AtEarlyLateDoActThreadClosure12(this));
								detPrintBtn.addActionListener(new AtEarlyLateDoActThreadClosure13(this));
								detPrintPanel.setBackground(panelbg);
								elDetClose = new JButton("Close");
								elDetClose.setMnemonic('C');
								elDetClose.setToolTipText("Close this screen.");
								elDetClose.addKeyListener(new AtEarlyLateDoActThreadClosure14(this));
								elDetClose.addActionListener(new AtEarlyLateDoActThreadClosure15(this));
								elDetClose.setBackground(Color.lightGray);
								
								elHelp = new JButton("Help");
								elHelp.setMnemonic('H');
								elHelp.setToolTipText("Click for help.");
								elHelp.addKeyListener(new AtEarlyLateDoActThreadClosure16(this));
								elHelp.addActionListener(new AtEarlyLateDoActThreadClosure17(this));
								elHelp.setBackground(Color.lightGray);
								
								detPrintPanel.add(subLabel);
								
								detPrintPanel.add(elHelp);
								detPrintPanel.add(elDetClose);
								detPrintPanel.add(detPrintBtn);
								
								elInfoLabel = new JLabel("Date: " + userDisplayDate + " - Date Span: " + elDateFromString + " to " + elDateToString + " - Grade Span: " + elGradeFromString + " to " + elGradeToString + " Time Span: " + elLateArrivalBegTimeString + " to " + elLateArrivalEndTimeString + " || " + elEarlyDepartBegTimeString + " to " + elEarlyDepartEndTimeString);
								elInfoLabel.setBackground(panelbg);
								elInfoLabel.setForeground(black);
								
								elInfoPanel = new JPanel(new GridLayout(1,1));
								elInfoPanel.setBackground(panelbg);
								elInfoPanel.setForeground(black);
								elInfoPanel.add(elInfoLabel);
								
								elDetDialog = new JFrame();
								
								elDetDialog.setTitle("Late Arrivals/Early Departures - Detailed Analysis atEarlyLate " + getVersion());
								elDetDialog.setSize((int)Toolkit.getDefaultToolkit().getScreenSize().getWidth(), (int)Toolkit.getDefaultToolkit().getScreenSize().getHeight()-40);
								elDetDialog.setBackground(Color.lightGray);
								elDetDialog.setForeground(black);
								
								elDetDialog.getContentPane().add(elInfoPanel,"North");
								elDetDialog.getContentPane().add(new JScrollPane(elDetTable, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS), "Center");
								elDetDialog.getContentPane().add(detPrintPanel,"South");
								elDetDialog.setLocationRelativeTo(elDetDialog);
								elDetailReport = false;
								elSummaryReport = false;
								elDetDialog.setVisible(true);
							} else {
								JOptionPane.showMessageDialog(elDialog, "No students found! (<0)");
								elDialog.setCursor(defCur);
							}
						} else {
							JOptionPane.showMessageDialog(elDialog, "No students found! (null)");
							elDialog.setCursor(defCur);
						}//end if else
					}//end if detail report true
					processDialog.dispose();
				}//end if rs.first()
				if(dumDial != null) {
					dumDial.dispose();
				}
				elDialog.dispose();
				// The result set is closed only on the normal path; returns inside the loop skip
				// this close.
				rs.close();
			} catch (SQLException e) {
				SQLException ex = new SQLException();
				ex = e;
				// Walks the chained SQL exceptions so that every message is printed.
				while (ex != null) {
					String message = "SQL Exception: " + ex.getMessage();
					ex = ex.getNextException();
					System.out.println(message);
				}
			}	
		}
	}

	/**
	 * Appends grade from, grade to, year, date from and date to, in that order. This matches the
	 * order of the placeholders that end every query except one.
	 */
	private static void addSpanParams(Vector params)
	{
		params.addElement(elGradeFromString);
		params.addElement(elGradeToString);
		params.addElement(elYearString);
		params.addElement(elDateFromString);
		params.addElement(elDateToString);
	}

	/**
	 * Table model backed directly by the given vector of row vectors. The row and column counts
	 * are fixed at construction, so rows added to the vector later are not shown.
	 */
	class theTableModel extends AbstractTableModel
	{
		int rowCount, colCount;
		Vector dataEntries, columnTitles;
		
		public theTableModel(Vector rowData1, Vector colHeaders1, int numRows1, int numTableCols1)
		{
			dataEntries = rowData1;
			columnTitles = colHeaders1;
			colCount = numTableCols1;
			rowCount = numRows1;
		}
		
		public String getColumnName(int column) { return columnTitles.elementAt(column).toString(); }
		
		public int getColumnCount() { return colCount; }
		
		public int getRowCount() { return rowCount; }
		
		/**
		 * Edits write through to the shared row vector. Because the summary and detail tables wrap
		 * elStaticVec, editing a cell changes the collected data.
		 */
		public void setValueAt(Object value, int row, int col)
		{
			Vector arow = (Vector)dataEntries.elementAt(row);
			arow.setElementAt(value, col);
			fireTableCellUpdated(row, col);
		}

		public Object getValueAt(int row, int col)
		{
			return ((Vector)dataEntries.elementAt(row)).elementAt(col);
		}
		
		public boolean isCellEditable(int row, int col) { return true; }
	}

}
