package pams.transcript;
import PamsCoreLib.misc.PCLDataLink;
import com.belbetec.PamsDataTypes.Util.StringUtil;
import PamsCoreLib.misc.isInCodeStore;
import PamsCoreLib.sis.SchoolCalendar;
import java.awt.Graphics;
import java.awt.print.Printable;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Date;
import java.util.Vector;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JProgressBar;
import javax.swing.JTextField;

import pams.Master;
import pams.misc.DataLink;
import pams.misc.GetCurrYear;
import pams.misc.PAMSComboBox;

public class trStateTranscript implements Printable {

	private Graphics gr = null;
	private String lname = "";
	private String fname = "";
	private Master master = null;
	/**
	 * Use this string to select students from a particular school district.
	 */
	private String district = "";
	/**
	 * Use this string to select students from a particular school.
	 */
	private String school = "";
	/**
	 * Use this string to select students from a particular school year.
	 */
	private String year = "";
	/**
	 * When false, students are filtered by their leave code and leave date.
	 */
	private boolean showLCode = false;
	private Vector mainSIDVec = new Vector();
	private boolean isListBuilt = false;
	private String sidno = "";
	private String gradeClause = "";               // holds the grade needed for the query, if any!
	private Vector sidList = new Vector();
	private Vector sidListSel = new Vector();
	private Vector mySidList = new Vector(1, 1);
	private JTextField includeSpecialCodeTF = new JTextField();
	private JTextField excludeSpecialCodeTF = new JTextField();

	// page print flags, reset for each student
	boolean[] print2 = {false, false, false, false, false, false, false, false, false, false};
	private isInCodeStore inSpec;
	private Vector electiveV = boxLoader.getVector("course_electives");
	private Vector assessmentprogramV = boxLoader.getVector("assessmentprogram");
	private JLabel lblGather;
	private JProgressBar swsPbar;
	private DataLink dlink;

	boolean page1 = true;
	boolean page2 = true;

	class SetupDialog extends JFrame {

		private PAMSComboBox getYears() {
			PAMSComboBox tempBox = new PAMSComboBox();
			GetCurrYear getCurrYear = new GetCurrYear();
			String currentYear = getCurrYear.getDate();
			// The current year is a four-character span such as "2324". Only its first two digits
			// are used, as a two-digit start year.
			int lastyr = Integer.parseInt(currentYear.substring(0, 2));
			// Adding 100 before subtracting 12 keeps the value from going negative. For example,
			// "05" gives 105 - 12 = 93.
			if (lastyr < 12)
				lastyr = lastyr + 100;
			// The list starts twelve years back and runs 15 entries, so it reaches two years past
			// the current year. For example, "23" gives spans from "1112" to "2526".
			lastyr = lastyr - 12;

			for (int a = 0; a < 15; a++) {
				// The start year wraps at 100 so that "99" is followed by "00". Without this,
				// Integer.toString would produce three digits.
				if (lastyr >= 100)
					lastyr = lastyr - 100;
				String stuyear = Integer.toString(lastyr);
				int b, yearLen = stuyear.length();
				// This left-pads to two digits, so 5 becomes "05".
				for (b = yearLen; b < 2; b++)
					stuyear = "0" + stuyear;

				int nextyr = lastyr + 1;
				if (nextyr >= 100)
					nextyr = nextyr - 100;
				String stunyear = Integer.toString(nextyr);
				yearLen = stunyear.length();
				for (b = yearLen; b < 2; b++)
					stunyear = "0" + stunyear;
				stuyear = stuyear + stunyear;

				tempBox.addItem(stuyear);
				lastyr++;
			}
			PAMSComboBox tempBox2 = new PAMSComboBox();
			int num = tempBox.getItemCount();
			num--;
			// The loop copies the list in reverse, newest first. It stops at a > 0, so the oldest
			// span at index 0 is never copied.
			for (int a = num; a > 0; a--) {
				tempBox.setSelectedIndex(a);
				tempBox2.addItem(tempBox.getSelectedItem());
			}
			// The current span is preselected. If it is not in the list, the selection is left
			// unchanged.
			tempBox2.setSelectedItem(currentYear);
			return tempBox2;
		}
	}

	protected PAMSComboBox getValidGradeLevelsCombo() {
		PAMSComboBox jc = new PAMSComboBox();
		// The grades run from -1 through 12. Every value except -1 is padded to two digits, so the
		// items are "-1", "00", "01" and so on up to "12".
		for (int i = -1; i <= 12; i++) {
			int gd = i;
			if (gd < 10 && gd != -1)
				jc.addItem("0" + gd);
			else
				jc.addItem("" + gd);
		}
		return jc;
	}

	public int confirm(String msg) {
		int a = JOptionPane.showConfirmDialog(null, msg, "Please Confirm",
		                                      JOptionPane.OK_CANCEL_OPTION,
		                                      JOptionPane.QUESTION_MESSAGE);
		return a;
	}

	/**
	 * Prints the transcript of every student in the current student list.
	 */
	public void printGrade() {
		int size = sidList.size();
		for (int i = 0; i < size; i++) {
			sidno = sidList.elementAt(i).toString();
			// The page flags are cleared before each student so that pages printed for one student
			// do not carry over to the next.
			for (int j = 0; j < 10; j++)
				print2[j] = false;
			page1 = true;
			page2 = true;

			print();
		}
	}

	public boolean check_grad_date(String myYear, String myDate) {
		boolean preGrad = false;
		int targetDate = 0;
		int gradDate = 0;

		// Anything shorter than a "yyyy-mm-dd" date counts as not pre-graduation.
		if (myDate.length() < 10)
			return preGrad;

		// convert the date to yyyymmdd

		myDate = myDate.substring(0, 4) +
		         myDate.substring(5, 7) +
		         myDate.substring(8, 10);

		try {
			gradDate = Integer.parseInt(myDate);
		} catch (NumberFormatException nfe) {
			System.out.println("no value for gradDate");
		}
		int year2 = 0;
		String value = "";
		try {
			// The school-year span is read by its first two digits only. If they do not parse,
			// year2 stays 0, which maps to 2000.
			year2 = Integer.parseInt(myYear.substring(0, 2));
		} catch (NumberFormatException nfe) {
			System.out.println("no value for year2");
		}

		// Two-digit years below 50 map to the 2000s and the rest to the 1900s. For example, "11"
		// gives a cutoff of 20110901, and "95" gives 19950901.
		if (year2 < 50) {
			if (year2 < 10) {
				// means year < 2010
				value = "200" + year2;
			} else {
				// means year >= 10 <=49
				value = "20" + year2;
			}
		} else {
			// means year 1950 or later
			value = "19" + year2;
		}
		value = value + "0901";
		try {
			targetDate = Integer.parseInt(value);
		} catch (NumberFormatException nfe) {
			System.out.println("no value for gradDate");
		}
		// A graduation date before September 1 of the span's start year counts as pre-graduation.
		// If the date fails to parse, gradDate is 0, which also counts as pre-graduation.
		if (gradDate < targetDate) {
			preGrad = true;
		}
			return preGrad;

	}

	// rebuild our student ID list after a parameter change.
	// also set the maximum value for the progress bar.
	protected void buildSIDList() {
		// This overload applies no code vectors and includes retained students.
		buildSIDList(null, null, true);
	}

	protected void buildSIDList(Vector codes, Vector includecodes, boolean includeRetained) {

		isInCodeStore excludeSpec = null;
		isInCodeStore includeSpec = null;

		// When students were picked by hand, that selection replaces the query. In that case
		// mySidList and the progress bar are left untouched.
		if (sidListSel.size() != 0) {
			sidList = sidListSel;
			return;
		}

		isListBuilt = true;

		ResultSet rs = null;
		mainSIDVec = new Vector(1, 1);
		sidList = new Vector(1, 1);
		mySidList = new Vector(1, 1);

		// DISTINCT ON keeps one row per grade, name and SID. Combined with "stldate desc" in the
		// ORDER BY, the kept row is the one with the latest leave date. The ORDER BY must start
		// with the DISTINCT ON columns.
		String sql = "select distinct on(stgrade,stlname,stfname,stsidno) " +
		             "stschool, stgrade, stlname, stfname, stmidname, stsuffix, stsidno, stgender, stethnic, stsethnic, stbirthdate, stssn, " +
		             "stlcode, stldate, stsisschool, ststateid, stfcode, stgraduationdate, stentryyear " +
		             "from stu0001 " +
		             "where ((stecode is null or stecode = '') or (stecode != 'EV' and stecode != 'NR')) " +
		             "and stdistrict=? and styear=?" + gradeClause +
		             " and (stold is null or stold <> 'Y')";
		// School "700" means every school in the district, so no school parameters are bound.
		boolean filterSchool = !school.equals("700");
		if (filterSchool)
			sql += " and (stschool=? or stsisschool=?)";
		if (!showLCode) {

			String osfaBeginYear = convertYear(year) + "-09-01";
			// convertYear(year) + 1 is an int addition done before the string concatenation. For a
			// start year of 2011, the window runs from 2011-09-01 to 2012-08-31.
			String osfaEndYear = convertYear(year) + 1 + "-08-31";

			// no leave code, or "71" or "80" regardless of date,
			// and "61" or "70" only if the leave date is within the school year
			sql += " and (stlcode is null or stlcode = '' or stlcode = '71' or stlcode = '80' or ((stlcode = '61' or stlcode = '70') and (stldate is null or (stldate >= '" + osfaBeginYear + "' and stldate <= '" + osfaEndYear + "'))))";
		}

		if (!includeRetained) {
			sql += " and (not stfcode in('A', 'B', 'D', 'E', 'F', 'H', 'L', 'T', 'V', 'X', 'Z') or stfcode is null or stfcode = '')";
		}

		// The order also decides the order in which transcripts are printed.
		sql += " order by stgrade,stlname,stfname,stsidno,stldate desc";

		System.out.println("sql " + sql);
		try {

			PreparedStatement pstmt = dlink.prepareStatement(sql, false);
			pstmt.setString(1, district);
			pstmt.setString(2, year);
			// Parameters 3 and 4 exist only when the school filter was appended. The binding must
			// follow the same condition that built the SQL.
			if (filterSchool) {
				pstmt.setString(3, school);
				pstmt.setString(4, school);
			}
			rs = pstmt.executeQuery();
			// Moving to the last row gives the row count for the progress bar. This requires a
			// scrollable result set, and the cursor is rewound afterwards.
			rs.last();
			final int swsRowCount = rs.getRow();

			if (swsPbar != null) {
				swsPbar.setMaximum(swsRowCount);
				swsPbar.setStringPainted(true);
			}
			rs.beforeFirst();

			StringBuffer sidnos = new StringBuffer();

			// Walk result set to collect the SID numbers of the selected students
			while (rs.next()) {
				sidnos.append(StringUtil.scrub(rs.getString("stsidno")));
				sidnos.append(",");
			}
			// This drops the trailing comma, leaving a comma-separated SID list for the code
			// lookups.
			if(sidnos.length() > 0)
				sidnos.deleteCharAt(sidnos.length()-1);


			SchoolCalendar cal =
					new SchoolCalendar(Master.getConnection(),
							district,school,year,"12");

			// Do we have special exclusion criteria?
			String exclude = "''";
			if (!excludeSpecialCodeTF.getText().isEmpty()) {
				exclude = StringUtil.formatCSV(excludeSpecialCodeTF.getText());
			}

			// "''" marks "no codes entered". The lookups are built only when codes are given, so
			// excludeSpec and includeSpec are null otherwise, and the checks below test the same
			// marker first.
			if(!exclude.equals("''")){
				Date schoolStartDate = cal.getSchoolStartDate();
				Date schoolEndDate = cal.getSchoolEndDate();
				excludeSpec = new isInCodeStore(schoolStartDate, schoolEndDate, Master.getConnection(), district, "SPEC", sidnos.toString(), exclude);
			}

			// Do we have special inclusion criteria?
			String include = "''";
			if (!includeSpecialCodeTF.getText().isEmpty()) {
				include = StringUtil.formatCSV(includeSpecialCodeTF.getText());
			}

			if(!include.equals("''")){
				Date schoolStartDate = cal.getSchoolStartDate();
				Date schoolEndDate = cal.getSchoolEndDate();
				includeSpec = new isInCodeStore(schoolStartDate, schoolEndDate, Master.getConnection(), district, "SPEC", sidnos.toString(), include);
			}

			rs.beforeFirst();
			while (rs.next()) {
				String sidno = StringUtil.scrub(rs.getString("stsidno"));
				// A student is skipped when they hold an excluded special code. When inclusion
				// codes are given, a student is also skipped unless they hold one of them.
				if ( (!exclude.equals("''") && excludeSpec.isInCodeStore(sidno)) || (!include.equals("''") && !includeSpec.isInCodeStore(sidno)) ) {
					continue;
				}
				String lcode = StringUtil.scrub(rs.getString("stlcode"));
				String fcode = StringUtil.scrub(rs.getString("stfcode"));
				StringUtil.scrub(rs.getString("stldate"));

				String sch = StringUtil.scrub(rs.getString("stschool"));
				String sissch = StringUtil.scrub(rs.getString("stsisschool"));
				String lname = StringUtil.scrub(rs.getString("stlname"));
				String fname = StringUtil.scrub(rs.getString("stfname"));
				String mname = StringUtil.scrub(rs.getString("stmidname"));
				String sname = StringUtil.scrub(rs.getString("stsuffix"));
				String nm = lname + ", " + fname + " " + mname;
				String gr = StringUtil.scrub(rs.getString("stgrade"));
				String tempSSN = StringUtil.scrub(rs.getString("stssn"));
				String tempGender = StringUtil.scrub(rs.getString("stgender"));
				String tempEthnic = StringUtil.scrub(rs.getString("stethnic"));
				String tempEthnic2 = StringUtil.scrub(rs.getString("stsethnic"));
				String tempBdate = StringUtil.scrub(rs.getString("stbirthdate"));
				if (!tempBdate.equals("")) {
					// This reorders a "yyyy-mm-dd" birth date to mmddyyyy. For example,
					// "2001-03-07" becomes "03072001".
					tempBdate = tempBdate.substring(5, 7) + tempBdate.substring(8, 10) + tempBdate.substring(0, 4);
				} else {
					tempBdate = "";
				}
				String tempStateId = StringUtil.scrub(rs.getString("ststateid"));
				String graduationdate = StringUtil.scrub(rs.getString("stgraduationdate"));
				String entryyear = StringUtil.scrub(rs.getString("stentryyear"));

				if (swsPbar != null) {
					swsPbar.setValue(rs.getRow());
					lblGather.setText("Student Name: " + fname + " " + lname + " " + sidno);
				}

				sidList.addElement(sidno);
				// Column positions in rowV are fixed, and readers of mySidList index into them.
				// Append new fields at the end.
				Vector rowV = new Vector(1, 1);
				rowV.addElement(sidno);
				rowV.addElement(nm);
				rowV.addElement(gr);
				rowV.addElement(sch);
				rowV.addElement(tempSSN);
				rowV.addElement(lname);
				rowV.addElement(fname);
				rowV.addElement(mname); //7
				rowV.addElement(sname);
				rowV.addElement(tempBdate);
				rowV.addElement(tempEthnic);
				rowV.addElement(tempGender);
				rowV.addElement(tempEthnic2); //12
				rowV.addElement(sissch);
				rowV.addElement(tempStateId);
				rowV.addElement(lcode);
				rowV.addElement(fcode);
				rowV.addElement(graduationdate); //17
				rowV.addElement(entryyear);
				mySidList.add(rowV);
			}
			rs.close();
			pstmt.close();

		} catch (SQLException e1) {
			System.out.println("#8 SQL error: " + e1.getMessage());
			e1.printStackTrace();
		} catch (Exception e1) {
			System.out.println("error: " + e1.getMessage());
			e1.printStackTrace();
		}
	}

	public int parseInt(String sint) {
		int i = 0;
		try {
			// Input that does not parse yields 0 rather than an exception.
			i = Integer.parseInt(sint);
		} catch (NumberFormatException e) {
			i = 0;
		}
		return i;
	}

	private boolean checkForAct833(String sidno) {
		boolean isAct833 = false;
		if (inSpec.isInCodeStore(sidno)) {
			String specialcodes = inSpec.getCodesForSTS(sidno);
			// A special code containing "AC8" or "ACS" marks the student as Act 833. This uses the
			// inSpec lookup, which must already be built.
			if (specialcodes.contains("AC8") || specialcodes.contains("ACS"))
				isAct833 = true;
		}
		return isAct833;
	}

	private boolean isElective(String statecode) {
		boolean isElective = false;
		for (int a = 0; a < electiveV.size(); a++) {
			String code = StringUtil.scrub((String) electiveV.elementAt(a));
			// Code-table entries read "code description". Only the part before the first space is
			// compared.
			if (code.indexOf(" ") >= 0)
				code = code.substring(0, code.indexOf(" "));
			code = code.trim();
			if (code.equals(statecode)) {
				isElective = true;
				break;
			}
		}
		return isElective;
	}

	private boolean checkForLAA1(String sidno) {
		boolean isLAA1 = false;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		try {

			// Get the most recent referral from the specialed table to determine if this a SER EOC student.
			pstmt =
					dlink.prepareStatement("select seassesscode from specialed where sedatabase = 'CURRENT' and sedistrict = ? and sesidno = ? and sejurisenddate is null order by serefernum desc", false);
			pstmt.setString(1, district);
			pstmt.setString(2, sidno);
			rs = pstmt.executeQuery();

			if (rs.first()) {
				String assessCode = StringUtil.scrub(rs.getString("seassesscode"));
				if (!assessCode.isEmpty()) {
					String description = "";
					// The loop finds the description for the assessment code. The description is
					// reset on every miss, so it stays set only when a match breaks out of the
					// loop.
					for (int a = 0; a < assessmentprogramV.size(); a++) {
						String code = StringUtil.scrub((String) assessmentprogramV.elementAt(a));
						if (code.indexOf(" ") >= 0) {
							description = code.substring(code.indexOf(" ") + 1, code.length());
							code = code.substring(0, code.indexOf(" "));
						}
						code = code.trim();
						if (code.equals(assessCode)) {
							break;
						} else {
							description = "";
						}
					}
					if (description.contains("LAA1")) {
						System.out.println(sidno + " is EOC SER student whose test type is LAA1");
						isLAA1 = true;
					}
				}
			}
		} catch (SQLException sqle) {
			sqle.printStackTrace();
		} finally {
			if (rs != null) {
				try {
					rs.close();
					rs = null;
				} catch (SQLException sqle2) {
				}
			}
			if (pstmt != null) {
				try {
					pstmt.close();
					pstmt = null;
				} catch (SQLException sqle2) {
				}
			}
		}
		return isLAA1;
	}

	private String getGraduationFlag(String sidno) {
		String gradFlag = blank(1);

		// Act 833 takes priority over LAA1, which takes priority over the exit exam. If no check
		// applies, the flag stays a single blank.
		if (checkForAct833(sidno))
			gradFlag = getAct833GradFlag(sidno);
		else if (checkForLAA1(sidno))
			gradFlag = getLAA1GradFlag(sidno);
		else {
			Boolean exitExamCheck = PamsCoreLib.transcripts.trExitExam.exam_check(new PCLDataLink(Master.getConnection()), master.getSA(), district, sidno);
			if (exitExamCheck)
				gradFlag = "Y";
		}
		return gradFlag;
	}

}
