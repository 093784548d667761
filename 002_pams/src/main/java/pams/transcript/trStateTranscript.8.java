package pams.transcript;

import PamsCoreLib.grades.grQualityPoint;
import PamsCoreLib.misc.PCLCheckParam;
import PamsCoreLib.misc.PCLDataLink;
import com.belbetec.PamsDataTypes.Util.StringUtil;
import PamsCoreLib.misc.isInCodeStore;
import PamsCoreLib.misc.miscPreferences;
import PamsCoreLib.sched.scCourseRecord;
import PamsCoreLib.sis.SchoolCalendar;
import PamsCoreLib.sped.isSped;

import com.belbetec.PamsDataTypes.Types.PamsBucket;
import com.belbetec.PamsDataTypes.Types.studentRecord;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.print.Printable;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JTextField;

import pams.Master;
import pams.misc.PAMSCheckBox;
import pams.misc.PAMSComboBox;
import pams.misc.secadd;
import pams.sched.scSetupFileReader;
import pams.sched.scUtility;

public class trStateTranscript implements Printable {
	private HashMap stsschoolconvMap = new HashMap();
	private HashMap experienceCreditMap = new HashMap();
	private HashMap schedTypeMap = new HashMap();
	private boolean doRound = true;
	private String lname = "";
	private String fname = "";
	private String midname = "";
	private String suffixname = "";
	private String name = "Doe, John Richard";
	private String ssn = "000-00-0000";
	private String grade = "12";
	private String doePath = "";
	private int rank = 0;
	private int totstu = 0;
	public boolean showRank = true;
	public boolean showSource = false;
	private float gpa = 0;
	private String year9 = "1998";
	private Master master = null;

	private String district = "";
	private String school = "";
	private String year = "";
	private boolean allowPart = true;
	private boolean doReplace = true;
	private boolean hideZeroBoolean = false;

	boolean showCurrent = true;
	boolean showOnlyFinal = true;

	private String sidno = "";
	private String[] setupOptions = { "", "", "", "", "", "", "", "", "" };

	trTranscriptWorkstation t = null;

	boolean continueDoe = true;
	private Vector sidList = new Vector();
	private Vector sidListSel = new Vector();
	private Vector mySidList = new Vector(1, 1);

	public static final Color yellowColor;
	public static final Color ltBlue;

	// Setup Dialog Components
	private PAMSCheckBox omitGradDate2 = new PAMSCheckBox(
			"Send graduation dates (DOE)",
			"If not selected, NO graduation dates will be sent at all.", true,
			trStateTranscript.defaultColor, trStateTranscript.lightGreen,
			Color.black);
	private PAMSCheckBox schoolCourse = new PAMSCheckBox(
			"Search course catalog by school (Central Office)",
			"Select this so that Course Master records are retrieved by individual school.",
			true, Color.red, trStateTranscript.lightGreen, Color.red);
	private PAMSCheckBox noFinalZero = new PAMSCheckBox(
			"Print/transmit courses with no final grade ",
			"If not selected, a course with no final recorded will not be printed/transmitted.",
			true, trStateTranscript.defaultColor, trStateTranscript.lightGreen,
			Color.black);
	private JTextField includeSpecialCodeTF = new JTextField();
	private JTextField excludeSpecialCodeTF = new JTextField();
	private JTextField groupTF = new JTextField();

	private PAMSCheckBox partialCheckBox = new PAMSCheckBox("Partial (1)",
			"Creates a partial file.", true, trStateTranscript.defaultColor,
			trStateTranscript.lightGreen, Color.black);
	private PAMSCheckBox deleteCheckBox = new PAMSCheckBox(
			"Delete/Replace File (3)",
			"Deletes current records and replaces with newly sent.", true,
			trStateTranscript.defaultColor, trStateTranscript.lightGreen,
			Color.black);

	private Vector errorHead = new Vector();

	boolean includeRetainedboolean = true;
	boolean schoolCourseboolean = false;
	boolean includeSpedboolean = false;
	boolean include100Spedboolean = false;

	private String schedType;
	private int errorCount = 0;
	private int studentCount = 0;
	private StringBuffer errorSB = new StringBuffer();
	private isSped isSped;
	private isInCodeStore inSpec;
	private isInCodeStore inSpedCodes;
	private boolean is100Sped = false;

	private Hashtable errorDataHash = new Hashtable();
	private Hashtable studentDataHash = new Hashtable();
	private Vector errorData;
	private Vector studentData;

	private String gradELAFlag = blank(1);
	private String gradMATHFlag = blank(1);
	private String gradSCIFlag = blank(1);
	private String gradSOCFlag = blank(1);

	private JLabel lblGather;
	private JProgressBar swsPbar;
	private scCourseRecord courseWrapper;

	private miscPreferences myPreferences;

	private Vector repeatable = new Vector(Arrays.asList("030302", "030303",
			"030304", "030312", "030313", "030322", "030360", "030360",
			"030363", "030611", "030711", "030721"));

	class SetupDialog extends JFrame {
		protected JTextField gradText = new JTextField();
		public PAMSComboBox schoolCombo = null;
		public PAMSComboBox yearCombo = null;
		protected PAMSCheckBox transmitReplaced = new PAMSCheckBox(
				"Transmit courses marked Replaced",
				"Select this option to build replaced courses in sts file",
				true, trStateTranscript.defaultColor,
				trStateTranscript.lightGreen, Color.black);
		protected PAMSCheckBox showOnlyFinal = new PAMSCheckBox(
				"Show Final Only",
				"Select to show only final grades.  Semesters will be shown if no final is  available",
				true, trStateTranscript.defaultColor,
				trStateTranscript.lightGreen, Color.black);
		protected PAMSCheckBox showCurrent = new PAMSCheckBox(
				"Show/Transmit current year grades",
				"Shows current year grades on transcript", true,
				trStateTranscript.defaultColor, trStateTranscript.lightGreen,
				Color.black);
		protected PAMSCheckBox showRank = new PAMSCheckBox("Show rank",
				"Shows student rank on printed transcript.", true,
				trStateTranscript.defaultColor, trStateTranscript.lightGreen,
				Color.black);

		/**
		 * Reads transcript data from database and compiles it into a DOE file.
		 */
		private void doDoe() {
			// Disabled for the whole run so a second click cannot start a parallel build. It is
			// re-enabled on each early return.
			doeButton.setEnabled(false);
			int recordCounter = 0;
			SimpleDateFormat temp = new SimpleDateFormat("MMddyy");
			SimpleDateFormat temp2 = new SimpleDateFormat("MMddyyyy");
			String date = temp.format(new Date());

			scSetupFileReader s = null;

			errorSB = new StringBuffer();
			errorCount = 0;
			studentCount = 0;
			int[] widths = { 35, 150, 55, 195, 165 };
			int[] stuWidths = { 35, 150, 55, 70, 35, 35 };
			Color[] colors = { scUtility.yellowColor, Color.white, scUtility.ltBlue, Color.white,
					scUtility.yellowColor };
			Color[] stuColors = { scUtility.yellowColor, Color.white, scUtility.ltBlue,
					Color.white, scUtility.yellowColor, Color.white };
			String[] toolTips = { "Error #", "Student Name",
					"Student ID Number", "Error Description",
					"Data in question" };
			String[] stuToolTips = { "Error #", "Student Name",
					"Student ID Number", "Graduation Date",
					"Academic Endorsement", "Career/Tech Endorsement" };

			PCLCheckParam checkParam = null;

			// One of the two file types must be ticked. The choice decides both the header type
			// digit and the PAR/DEL part of the file name.
			if (partialCheckBox.isSelected() == false
					&& deleteCheckBox.isSelected() == false) {
				info("Please choose an STS file type.");
				doeButton.setEnabled(true);
				return;
			}

			// checks if processing prior to graduation date.
			if (omitGradDate2.isSelected()) {
				// The graduation date string is read by position as yyyy?mm?dd: year from
				// characters 0-3, month from 5-6, day from 8-9. Shorter text throws here.
				String dates = getSchoolGradDates2(yearCombo
						.getSelectedItem().toString(), schoolCombo
						.getSelectedItem().toString().substring(0, 3));

				GregorianCalendar dateToday = new GregorianCalendar();
				GregorianCalendar graduation = new GregorianCalendar();
				// Calendar months are zero-based, hence the minus one on the parsed month.
				graduation.set(Integer.parseInt(dates.substring(0, 4)),
						Integer.parseInt((dates.substring(5, 7))) - 1,
						Integer.parseInt(dates.substring(8, 10)));
				// Only when today is more than 14 days before graduation is the user asked to
				// continue. Answering yes unticks the option, which later blanks every graduation
				// date in the file.
				if (dateToday.before(graduation)) {
					dateToday.add(GregorianCalendar.DATE, 14);
					if (dateToday.before(graduation)) {
						System.out
								.println("current date is at least 14 days prior to grad date. "
										+ dates);
						int confirm = JOptionPane
								.showConfirmDialog(
										this,
										"Current Date is more than 14 days prior to graduation.\n"
												+ "Graduation Dates will not be built into this file.\n"
												+ "Do you wish to build file anyway?",
										"Confirm",
										JOptionPane.YES_NO_OPTION,
										JOptionPane.QUESTION_MESSAGE);
						// Every early exit re-enables the button disabled at the top of the
						// method.
						if (confirm == javax.swing.JOptionPane.NO_OPTION) {
							doeButton.setEnabled(true);
							return;
						} else {
							omitGradDate2.setSelected(false);
						}
					}
				}
			}

			String saveHeader = "sts";
			String saveDistrict = district;
			String saveSchool = schoolCombo.getSelectedItem().toString()
					.trim();
			// The first four characters of the selected school entry are taken, so the combo text
			// must be at least four characters long. A code that trims to three characters gets
			// one leading zero, e.g. "123 " becomes "0123".
			saveSchool = saveSchool.substring(0, 4).trim();
			if (saveSchool.length() < 4) {
				saveSchool = "0" + saveSchool;
			}
			String saveType = partialCheckBox.isSelected() ? "PAR" : "DEL";
			// date is MMddyy, so its first four characters are month and day.
			String saveDate = date.substring(0, 4);
			GregorianCalendar dateToday = new GregorianCalendar();

			String saveHour = String.valueOf(dateToday
					.get(GregorianCalendar.HOUR_OF_DAY));
			// Hour and minute are zero-padded to two digits, so 9:05 becomes "0905".
			saveHour = saveHour.length() < 2 ? "0" + saveHour : saveHour;
			String saveMin = String
					.valueOf(dateToday.get(GregorianCalendar.MINUTE));
			saveMin = saveMin.length() < 2 ? "0" + saveMin : saveMin;

			String saveTime = saveHour + saveMin;

			// The file name is sts + district + school + "-" + MMdd + "-" + HHmm + "-" + PAR or
			// DEL. For example, district "006", school "0123", 3 May at 09:05, partial gives
			// "sts0060123-0503-0905-PAR".
			String saveFile = saveHeader + saveDistrict + saveSchool + "-"
					+ saveDate + "-" + saveTime + "-" + saveType;

			String doePath2 = doePath;
			File file = scUtility.showFileSave(this, doePath + "/" + saveFile
					+ ".txt");
			if (file == null) {
				doeButton.setEnabled(true);
				return;
			}
			errorDataHash.clear();
			studentDataHash.clear();

			secadd thisSecurity = new secadd(master, "Transcripts",
					"Transcript Workstation");

			String securityDistrict = String.valueOf(
					thisSecurity.schoolDistrictS).trim();
			// String.valueOf of a null reference yields "null", so that text is mapped back to
			// empty before building preferences.
			if (securityDistrict.equals("null")) {
				securityDistrict = "";
			}
			String securitySchool = String.valueOf(
					thisSecurity.schoolNumberS).trim();
			if (securitySchool.equals("null")) {
				securitySchool = "";
			}
			String securityLogin = String.valueOf(thisSecurity.login).trim();
			if (securityLogin.equals("null")) {
				securityLogin = "";
			}

			myPreferences = new miscPreferences(securityDistrict,
					securitySchool, securityLogin, "trstatedoe", Master
							.getConnection());
			// The chosen path is stored as a user preference first. If that throws, it is written
			// to the local setup file instead, and a failure there is ignored.
			try {
				doePath = file.getAbsolutePath();
				myPreferences.setPreference("Path", doePath);
			} catch (Exception prefError) {
				try {
					s = new scSetupFileReader("trstatedoe.txt");
					s.addAttribute("doePath");
					doePath = file.getAbsolutePath();
					s.editAttribute("doePath", doePath);
					s.writeAttributes();
				} catch (Exception e) {
				}
			}
			save_setup_properties();

			final String REC_STRING = "Processing: ";
			final String GD_STRING = "GD: ";
			JProgressBar pbar = new JProgressBar();
			JLabel text = new JLabel(REC_STRING);
			JLabel text2 = new JLabel(GD_STRING);

			JDialog dlg = new JDialog(this, "Writing Student Records -- Please Wait...");
			dlg.setLocation(250, 250);
			dlg.setSize(300, 100);
			dlg.addWindowListener(new TrStateTranscriptSetupDialogClosure18(this));
			Container c = dlg.getContentPane();

			c.setLayout(new BorderLayout());
			c.add(pbar, BorderLayout.CENTER);
			JPanel tempP = new JPanel(new FlowLayout());
			text.setPreferredSize(new Dimension(230, 15));
			text2.setPreferredSize(new Dimension(40, 15));
			tempP.add(text);
			tempP.add(text2);
			c.add(tempP, BorderLayout.SOUTH);

			JDialog gatherD;

			// build student data record
			gatherD = new JDialog(this, "Building Student List...", false);
			gatherD.getContentPane().setLayout(new BorderLayout());
			gatherD.setSize(new Dimension(300, 100));
			gatherD.setLocation(250, 250);
			gatherD.addWindowListener(new TrStateTranscriptSetupDialogClosure19(this));
			JPanel gatherP = new JPanel();
			gatherP.setLayout(new FlowLayout());
			lblGather = new JLabel("Building Student List...");
			lblGather.setMinimumSize(new Dimension(290, 15));
			gatherP.add(lblGather);
			swsPbar = new JProgressBar();

			gatherD.getContentPane().add(gatherP, BorderLayout.SOUTH);
			gatherD.getContentPane().add(swsPbar, BorderLayout.CENTER);
			gatherD.setVisible(true);
			Vector codes = new Vector();

			if (!excludeSpecialCodeTF.getText().isEmpty()) {
				StringTokenizer stringTokenizer = new StringTokenizer(
						excludeSpecialCodeTF.getText(), ",");
				while (stringTokenizer.hasMoreTokens()) {
					// Comma-separated special codes are trimmed; "null" tokens are dropped and
					// empty fields are skipped by the tokenizer.
					String token = String.valueOf(stringTokenizer.nextToken()).trim();
					if (!token.equals("null")) {
						codes.addElement(token);
					}
				}
			}
			Vector includecodes = new Vector();
			if (!includeSpecialCodeTF.getText().isEmpty()) {
				StringTokenizer stringTokenizer = new StringTokenizer(
						includeSpecialCodeTF.getText(), ",");
				while (stringTokenizer.hasMoreTokens()) {
					String token = String.valueOf(stringTokenizer.nextToken()).trim();
					if (!token.equals("null")) {
						includecodes.addElement(token);
					}
				}
			}

			boolean includeRetained = includeRetainedboolean;

			checkParam = new PCLCheckParam(new PCLDataLink(
					Master.getConnection()));
			String stsschoolconv = checkParam.checkParam(district, 
					"trstatedoe", "stsschoolconv");
			if (!stsschoolconv.isEmpty()) {
				// The stsschoolconv parameter is a comma list of from=to pairs. A pair without "="
				// throws ArrayIndexOutOfBoundsException here.
				String[] sites = stsschoolconv.split(",");
				for (int siteIndex = 0; siteIndex < sites.length; siteIndex++) {
					String[] site = sites[siteIndex].split("=");
					// Keys are three-character school numbers matched against a site code's school
					// part. The value "XXX" means substitute the student's own school.
					stsschoolconvMap.put(site[0], site[1]);
				}
			}

			// find list of students to process...
			buildSIDList(codes, includecodes, includeRetained);

			StringBuffer sidnoList = new StringBuffer();
			// With an explicit selection the ids come straight from sidList. Otherwise each
			// mySidList entry is a row vector whose element 0 is the sidno.
			if (sidListSel.size() != 0) {
				for (int sidIndex = 0; sidIndex < sidList.size(); sidIndex++) {
					sidnoList
							.append(sidnoList.length() > 0 ? ","
									+ sidList.elementAt(sidIndex).toString()
									: sidList.elementAt(sidIndex).toString());
				}
			} else {
				for (int sidIndex = 0; sidIndex < mySidList.size(); sidIndex++) {
					Vector tempSidV = (Vector) mySidList.get(sidIndex);
					sidnoList
							.append(sidnoList.length() > 0 ? ","
									+ tempSidV.get(0).toString() : tempSidV
									.get(0).toString());
				}
			}

			loadExperienceCreditCodes();
			loadSiteNames();
			loadSchedTypeMap();

			SchoolCalendar cal = new SchoolCalendar(Master.getConnection(), 
					district, school, year, "12");
			System.out.println("<cal.getSchoolEndDate()>"
					+ cal.getSchoolEndDate());

			// The sped and special-code lookups are built once from the comma-joined id list, so
			// every later per-student check is a lookup against that set.
			isSped = new isSped(new Date(), Master.getConnection(), sidnoList
					.toString(), district);

			// Diploma-pathway and experience-credit codes are looked up inside the school-year
			// date range from the calendar.
			inSpec = new isInCodeStore(cal.getSchoolStartDate(), cal
					.getSchoolEndDate(), Master.getConnection(), district,
					"SPEC",
					sidnoList.toString(),
					"'COD','COJ','CO4','COB','CT4','CTU','CON','TRA','CJA','AC8','ACS','CCA'");

			// Separate lookup used only to detect the OL code passed on to the workstation.
			inSpedCodes = new isInCodeStore(cal.getSchoolStartDate(), cal
					.getSchoolEndDate(), Master.getConnection(), district,
					"SPEC", sidnoList.toString(),
					"'SE','SE1','SE2','HB','RA','RC','RE','RI','RS','OL'");

			gatherD.dispose();

			dlg.show();

			// open the output file
			// write format and set date -- show progress...
			// while processing, build error structure.

			int size = sidList.size();
			pbar.setMaximum(size);
			int index = 0;
			pbar.setStringPainted(true);
			FileWriter fw = null;
			BufferedWriter bw = null;
			try {
				fw = new FileWriter(file);
				bw = new BufferedWriter(fw);

				// Create header for the file
				recordCounter++;
				// Header record: STS010 + kpYear + district + type digit (1 partial, 3
				// delete/replace) + 186 blanks.
				bw.write("STS010");
				String kpYear = String
						.valueOf(scUtility.convertYear(year) - 1);
				bw.write(kpYear);
				bw.write(district);
				if (partialCheckBox.isSelected()) {
					bw.write("1");
				} else if (deleteCheckBox.isSelected()) {
					bw.write("3");
				}

				bw.write(blank(186)); // filler
				bw.write("\n");

				String[] stuInfo;

				studentData = new Vector();
				// loop by student
				for (int stuIndex = 0; stuIndex < size && continueDoe; stuIndex++) {
					// A garbage collection is requested every 20 students to bound memory during
					// long runs.
					if (stuIndex % 20 == 0) {
						System.gc();
					}
					stuInfo = new String[50];
					// build student record
					if (sidListSel.size() != 0) {
						sidno = sidList.elementAt(stuIndex).toString();
						stuInfo = getStuInfo(district, school, year, sidno);
						name = stuInfo[1] + ", " + stuInfo[2] + ' '
								+ stuInfo[3];
						grade = stuInfo[5];
						ssn = stuInfo[8];
					} else {
						// Row layout from the student list: 0 sidno, 1 name, 2 grade, 3 school, 4
						// ssn, then the remaining columns feed the stuInfo slots below. The slots
						// match those filled by getStuInfo.
						Vector tempSidV = (Vector) mySidList.get(stuIndex);
						sidno = tempSidV.get(0).toString();
						name = tempSidV.get(1).toString();
						grade = tempSidV.get(2).toString();
						ssn = tempSidV.get(4).toString();
						stuInfo[8] = tempSidV.get(4).toString();
						stuInfo[12] = tempSidV.get(3).toString();
						stuInfo[1] = tempSidV.get(5).toString();
						stuInfo[2] = tempSidV.get(6).toString();
						stuInfo[3] = tempSidV.get(7).toString();
						stuInfo[4] = tempSidV.get(8).toString();
						stuInfo[9] = tempSidV.get(9).toString();
						stuInfo[6] = tempSidV.get(10).toString();
						stuInfo[7] = tempSidV.get(11).toString();
						stuInfo[36] = tempSidV.get(12).toString();
						stuInfo[37] = tempSidV.get(13).toString();
						stuInfo[38] = tempSidV.get(14).toString();
						stuInfo[27] = tempSidV.get(15).toString();
						stuInfo[35] = tempSidV.get(16).toString();
						stuInfo[11] = tempSidV.get(17).toString();
						stuInfo[39] = tempSidV.get(18).toString();

						// normalize data to actual values
						for (int fieldIndex = 0; fieldIndex < stuInfo.length; fieldIndex++) {
							stuInfo[fieldIndex] = stuInfo[fieldIndex] != null ? stuInfo[fieldIndex]
									.trim()
									: "";
						}

					}
					// Schedule type is looked up by the student's school. Schools without an entry
					// are treated as type 6.
					schedType = (String) schedTypeMap.get(stuInfo[12]);
					if (schedType == null) {
						schedType = "6";
					}
					// Four combinations of the two options. Both on passes everyone, both off
					// drops every sped or special-code student. Sped-only drops the 100% cases,
					// and 100%-only keeps just the 100% cases.
					if (includeSpedboolean & include100Spedboolean) {
						;// pass all sped students
					} else if (!includeSpedboolean & !include100Spedboolean) {
						// don't pass any sped students
						if (isSped.isSpedStudent(sidno) || hasSpecCode()) {
							continue;
						}
					} else if (includeSpedboolean & !include100Spedboolean) {
						// pass SPED students who don't have 100% SPED
						if (isSped.isSpedStudent(sidno)
								& isSped.is100percent(sidno)) {
							System.out.println(district + " - " + sidno
									+ " Is 100% JSPED " + grade);
							continue;
						}
						if (hasSpecCode() & is100Sped()) {
							System.out.println(district + " " + school + " "
									+ year + " - " + sidno + " Is 100% SPED "
									+ grade);
							continue;
						}
					} else if (!includeSpedboolean & include100Spedboolean) {
						// pass all 100% SPED students
						if (isSped.isSpedStudent(sidno)
								& !isSped.is100percent(sidno)) {
							continue;
						} else if (hasSpecCode() & !is100Sped()) {
							continue;
						}
					}

					errorData = new Vector();
					// Errors are grouped per school in errorDataHash. Students of the same school
					// append to one shared vector used for the per-school report.
					if (!errorDataHash.containsKey(stuInfo[12])) {
						errorDataHash.put(stuInfo[12], errorData);
					} else {
						errorData = (Vector) errorDataHash.get(stuInfo[12]);
					}
					// The student report counter restarts whenever the school differs from the
					// school of the last report row.
					if (studentData.size() > 0) {
						Vector schoolNumV = (Vector) studentData.get(studentData
								.size() - 1);
						if (!schoolNumV.elementAt(1).toString().equals(
								stuInfo[12])) {
							studentCount = 0;
						}
					}

					// if duplicate n occurrence of sidno
					for (int priorIndex = 0; priorIndex < stuIndex; priorIndex++) {
						String sidnoTemp = (String) sidList.elementAt(priorIndex).toString();
						if (sidnoTemp.equalsIgnoreCase(sidno)) {
							errorCount++;
							Vector row = new Vector();
							row.addElement(new Integer(errorCount));
							row.addElement(name);
							row.addElement(sidno);
							row.addElement("Duplicate Transcript Entry for Sidno: ");
							row.addElement("ssn: " + ssn);
							errorData.addElement(row);
						}
					} // end work out n-occurrence
					// get STS transcript data for current student from workstation

					if (t == null) {
						t = new trTranscriptWorkstation(master, district,
								stuInfo[12], year, setupOptions, true, allowPart,
								doReplace);
					}
					t.noFinalDisplayZero = noFinalZero.isSelected();
					t.schoolCourse = schoolCourseboolean;
					t.school = stuInfo[12];
					t.studentSchool = stuInfo[12];
					t.studentSisSchool = stuInfo[37];
					t.showCurrent = showCurrent.isSelected();
					t.showRank = showRank.isSelected();
					t.showSource = showSource.isSelected();
					t.sidno = sidno;
					t.stgrade = grade;
					// The code list always starts with one empty entry. OL is added only when the
					// sped code lookup holds it for this student.
					t.specCodesV = new Vector(Arrays.asList(""));
					if (inSpedCodes.isInCodeStore(sidno)) {
						String specialcodes = inSpedCodes.getCodesForSTS(sidno);
						if (specialcodes.contains("OL")) {
							t.specCodesV.addElement("OL");
						}
					}
					t.completeRefresh(false, true);
					
					int size2 = t.orderedDisplayVector.size();
					String gradDate = "";
					
					// CJA students have experience-credit courses forced to 1.0 pursued and
					// earned. The same override is reapplied at each later pass over the records
					// because the records are rebuilt or edited in between.
					boolean useExperienceCredits = false;
					if (inSpec.isInCodeStore(sidno)) {
						String specialcodes = inSpec.getCodesForSTS(sidno);
						if (specialcodes.contains("CJA")) {
							useExperienceCredits = true;
						}
					}
					
					// check if the student has pursued any credits;
					// all students must pursue at least .5 credits
					Object[] rec;
					float attempted = 0;
					// Pursued credits are summed across all records. A record whose value does not
					// parse is skipped rather than stopping the student.
					for (int creditIndex = 0; creditIndex < size2; creditIndex++) {
						rec = (Object[]) t.orderedDisplayVector.elementAt(creditIndex);
						try {
							if (useExperienceCredits
									&& experienceCreditMap.containsKey(rec[20]
											.toString())) {
								rec[15] = "1.0";
								rec[16] = "1.0";
							}
							attempted += Float.parseFloat(rec[15].toString());
						} catch (Exception e) { // SKIP
							e.printStackTrace();
						}
					}
					// Under 0.5 credits pursued, nothing is written for the student and only an
					// error row is kept.
					if (attempted < .5) {
						errorCount++;
						Vector row = new Vector();
						row.addElement(new Integer(errorCount));
						row.addElement(name);
						row.addElement(sidno);
						row.addElement("Student not submitted: ");
						row.addElement("Zero Credit Pursued");
						errorData.addElement(row);
						continue;
					}

					// The LA DOE format needs the state unique id in stuInfo[38]. Without it the
					// student is skipped entirely.
					if (!privateFormat.isSelected()
							&& (stuInfo[38].length() < 1)) {
						errorCount++;
						Vector row = new Vector();
						row.addElement(new Integer(errorCount));
						row.addElement(name);
						row.addElement(sidno);
						row.addElement("Student not submitted: ");
						row.addElement("Student Unique ID not found");
						errorData.addElement(row);
						continue;
					}

					if (size2 != 0) {

						recordCounter++;
						String scd;
						bw.write("STS020"); // Record header
						bw.write(kpYear); // knowledge pak year
						bw.write(district);

						// Private format identifies the student by ssn, or by sidno when ssn is
						// empty, in 9 characters. LA DOE uses the 10-character unique id. This
						// one-character difference shifts every later fixed position.
						if (privateFormat.isSelected()) {
							if (ssn == null) {
								ssn = "";
							} else {
								ssn = ssn.trim();
							}
							if (ssn.length() == 0) {
								bw.write(scUtility.truncate(sidno, 9));
							} else {
								bw.write(scUtility.truncate(ssn, 9));
							}
						} else { // LA DOE
							bw.write(scUtility.truncate(stuInfo[38], 10));
						}
						bw.write(scUtility.truncate(sidno, 9));
						scd = stuInfo[37].isEmpty() ? district + stuInfo[12] : district
								+ stuInfo[37];
						bw.write(scUtility.truncate(scd, 6));

						lname = (scUtility.truncate(stuInfo[1], 20))
								.replaceAll("`", "'");
						fname = (scUtility.truncate(stuInfo[2], 15))
								.replaceAll("`", "'");
						midname = (scUtility.truncate(stuInfo[3], 15))
								.replaceAll("`", "'");
						suffixname = (scUtility.truncate(stuInfo[4], 3))
								.replaceAll("`", "'");
						String birthdate = StringUtil.scrub(stuInfo[9]);
						// A blank first character in a name is reported, but the record is still
						// written.
						if (lname.charAt(0) == ' ') {
							errorCount++;
							Vector row = new Vector();
							row.addElement(new Integer(errorCount));
							row.addElement(name);
							row.addElement(sidno);
							row.addElement("Invalid student last name: ");
							row.addElement(lname);
							errorData.addElement(row);
						}
						if (fname.charAt(0) == ' ') {
							errorCount++;
							Vector row = new Vector();
							row.addElement(new Integer(errorCount));
							row.addElement(name);
							row.addElement(sidno);
							row.addElement("Invalid student first name: ");
							row.addElement(fname);
							errorData.addElement(row);
						}
						if (privateFormat.isSelected()) {
							bw.write(fname);
							bw.write(midname);
							bw.write(lname);
							bw.write(suffixname);
							bw.write(scUtility.truncate(birthdate, 8)); // yyyymmdd
							// stethnic here
							int iEth = scUtility.parseInt(stuInfo[6]);
							iEth = scUtility.convertJPAMSEthnicToState(iEth);
							bw.write(String.valueOf(iEth));
							
						} else {
							// LA DOE sends only the first initial and the first three letters of
							// the last name, each padded into a fixed block.
							fname = (scUtility.truncate(stuInfo[2], 1))
									.replaceAll("`", "'");
							lname = (scUtility.truncate(stuInfo[1], 3))
									.replaceAll("`", "'");
							bw.write(fname);
							bw.write(blank(28));
							bw.write(lname);
							bw.write(blank(22));
							// Only characters 3-4 of the birth date are sent, e.g. "20050317"
							// gives "05".
							birthdate = (birthdate.length() >= 4) ? birthdate
									.substring(2, 4) : birthdate;
							bw.write(scUtility.truncate(birthdate, 2));
							bw.write(blank(5));
						}
						
						bw.write(stuInfo[7].trim());
						bw.write(get_gradeLevel(district, stuInfo[12], year,
								sidno));

						set9thYear(stuInfo[39]);
						int iGd = scUtility.parseInt(grade);
						// The ninth-grade year is sent only for grade 9 and up; lower grades get
						// four blanks.
						if(iGd < 9){
							bw.write(blank(4));
						}else{
							bw.write(scUtility.truncate(year9, 4));
						}						
						
						String gradDate2 = gradText.getText();
						gradDate2 = (gradDate2 != null) ? gradDate2 : "";
						// Text shorter than eight characters is replaced by the current date's
						// toString form before being passed to getGradDate.
						if (gradDate2.length() < 8) {
							SimpleDateFormat temp3 = new SimpleDateFormat(
									"MMddyyyy");
							gradDate2 = String.valueOf(new Date());
						}
						boolean earlyGrad = is_early_grad(stuInfo[27],
								stuInfo[11]);
						// Only grade 12 students can carry a graduation date.
						gradDate = (iGd == 12) ? getGradDate(district, stuInfo[12],
								year, sidno, gradDate2, iGd, false) : "";
						gradDate = (gradDate != null) ? gradDate : "";
						// Retained grade 12 students lose the date unless they are early
						// graduates.
						if (omitGradDate2.isSelected() & iGd == 12) {
							if (is_retained(district, stuInfo[12], year, sidno,
									grade)
									&& !earlyGrad) {
								gradDate = ""; // student is from prior year -->
								// no graduation date
							}
						}
						// no graduation date in file if omit grad date is set.
						if (!omitGradDate2.isSelected() && !earlyGrad) {
							gradDate = "";
						}
						bw.write(scUtility.truncate(gradDate, 8));

						// diploma pathway and references
						String diplomaPathway = "ND";
						String consentFlag = "N";
						if (inSpec.isInCodeStore(sidno)) {
							String specialcodes = inSpec.getCodesForSTS(sidno);
							// The first matching code in this chain picks the pathway, so order
							// matters. CON sets consent independently of the pathway.
							if (specialcodes.contains("COD")
									|| specialcodes.contains("COJ")) {
								if (specialcodes.contains("TRA")) {
									// These year lists use String.contains, so year9 "2015"
									// matches "2014,2015". Any substring of the list also matches.
									if (year.equals("1415")
											&& !"2014,2015".contains(year9)) {
										diplomaPathway = "CD";
									} else if (year.equals("1516")
											&& !"2014,2015, 2016"
													.contains(year9)) {
										diplomaPathway = "CD";
									} else if (year.equals("1617")
											&& !"2014,2015,2016,2017"
													.contains(year9)) {
										diplomaPathway = "CD";
									} else {
										diplomaPathway = "CA";
									}
								} else {
									if (year.equals("1415")
											&& !"2014".contains(year9)) {
										diplomaPathway = "CD";
									} else if (year.equals("1516")
											&& !"2014,2015".contains(year9)) {
										diplomaPathway = "CD";
									} else if (year.equals("1617")
											&& !"2014,2015,2016"
													.contains(year9)) {
										diplomaPathway = "CD";
									} else {
										diplomaPathway = "CA";
									}
								}
							} else if (specialcodes.contains("CCA")) {
								diplomaPathway = "CA";
							} else if (specialcodes.contains("CO4")) {
								diplomaPathway = "C4";
							} else if (specialcodes.contains("COB")) {
								diplomaPathway = "C5";
							} else if (specialcodes.contains("CT4")) {
								diplomaPathway = "C6";
							} else if (specialcodes.contains("CTU")) {
								diplomaPathway = "TU";
							} else if (specialcodes.contains("CJA")) {
									diplomaPathway = "L1";
							}
							if (specialcodes.contains("CON")) {
								consentFlag = "Y";
							}
						}
						String careerOption = find_vocationalCode(sidno,
								district, stuInfo[12], year, diplomaPathway);
						// C5, C6 and CA require a career option and are only reported when it is
						// blank. C4, TU and ND must not send one, so it is reported and then
						// blanked before writing.
						if (("C5,C6,CA".contains(diplomaPathway))
								&& (careerOption.equals(blank(3)))) {
							errorCount++;
							Vector row = new Vector();
							row.addElement(new Integer(errorCount));
							row.addElement(name);
							row.addElement(sidno);
							row
									.addElement("Career option is required for diploma path: "
											+ diplomaPathway);
							row.addElement(careerOption);
							errorData.addElement(row);
						}
						if (("C4,TU,ND".contains(diplomaPathway))
								&& (!careerOption.equals(blank(3)))) {

							errorCount++;
							Vector row = new Vector();
							row.addElement(new Integer(errorCount));
							row.addElement(name);
							row.addElement(sidno);
							row
									.addElement("Career option not sent for diploma path: "
											+ diplomaPathway);
							row.addElement(careerOption);
							errorData.addElement(row);
							careerOption = blank(3);
						}
						bw.write(careerOption);

						String _Endorsements = "";
						// if the student has graduation date; get the endorsements
						if (!gradDate.equals("")) {
							_Endorsements = get_diplomaEndorsement(sidno, district,
									stuInfo[12], year);
						}
						if (!gradDate.equals("")) {
							// "02" is reported but still falls through to the A-code checks below.
							if (_Endorsements.equals("02")) {
								errorCount++;
								Vector row = new Vector();
								row.addElement(new Integer(errorCount));
								row.addElement(name);
								row.addElement(sidno);
								row
										.addElement("Obs. Acad Endorsement: use A1,A2,A3,A4");
								row.addElement(_Endorsements);
								errorData.addElement(row);
							}
							// The first listed code found wins, so a student holding A1 and A3
							// sends A1.
							if (_Endorsements.contains("A1")) {
								bw.write(scUtility.truncate("A1", 2)); // academic endorsement
							} else if (_Endorsements.contains("A2")) {
								bw.write(scUtility.truncate("A2", 2));
							} else if (_Endorsements.contains("A3")) {
								bw.write(scUtility.truncate("A3", 2));
							} else if (_Endorsements.contains("A4")) {
								bw.write(scUtility.truncate("A4", 2));
							} else {
								bw.write(blank(2));
							}
						} else {
							bw.write(blank(2));
						}

						if (!gradDate.equals("")) { // career/ technical endorsement
							if (_Endorsements.contains("B1")) {
								bw.write(scUtility.truncate("B1", 2));
							} else if (_Endorsements.contains("B2")) {
								bw.write(scUtility.truncate("B2", 2));
							} else if (_Endorsements.contains("J1")) {
								bw.write(scUtility.truncate("J1", 2));
							} else if (_Endorsements.contains("J2")) {
								bw.write(scUtility.truncate("J2", 2));
							} else if (_Endorsements.contains("J3")) {
								bw.write(scUtility.truncate("J3", 2));
							} else if (_Endorsements.contains("J4")) {
								bw.write(scUtility.truncate("J4", 2));
							} else {
								bw.write(blank(2));
							}
						} else {
							bw.write(blank(2));
						}

						// Reset for each student so flags from the previous student are never
						// written in the LA DOE trailer at 1039.
						gradELAFlag = blank(1);
						gradMATHFlag = blank(1);
						gradSCIFlag = blank(1);
						gradSOCFlag = blank(1); // assessment meet grad index flags

						// throwing graduation flags..
						if (privateFormat.isSelected()) {
							bw.write(blank(1));
						} else if (!gradDate.equals("")) {
							bw.write(getGraduationFlag(sidno));
						} else {
							bw.write(blank(1));
						}

						setGPA();

						DecimalFormat df;
						if (doRound) {
							df = new DecimalFormat("0.00000");
						} else {
							df = new DecimalFormat("0.0000");
						}
						String sGpa = df.format(gpa);
						// With rounding on, the five-decimal text is cut back to six characters,
						// so 3.456789 becomes "3.45679" and then "3.4567". The value is truncated
						// at four decimals rather than rounded. With rounding off, "0.0000"
						// already yields six characters for a one-digit GPA.
						if (sGpa.length() > 5) {
							sGpa = sGpa.substring(0, 6);
						}
						bw.write(scUtility.truncate(String.valueOf(sGpa), 8)); // transcript
						// GPA
						// reconstruct rank --
						String myRank = String.valueOf(rank);
						String mySize = String.valueOf(totstu);
						// Rank and class size are left-padded to four digits, e.g. rank 7 of 250
						// becomes "0007" and "0250".
						for (int pos = myRank.length(); pos < 4; pos++) {
							myRank = "0" + myRank;
						}
						for (int pos = mySize.length(); pos < 4; pos++) {
							mySize = "0" + mySize;
						}
						// A rank larger than the class size is clamped to the class size, so the
						// pair written is never rank > size.
						if (Integer.parseInt(myRank) > Integer.parseInt(mySize)) {
							myRank = mySize;
						}

						if (!gradDate.equals("")) {
							// The field is four digits wide, so a rank of 1000 or more sends
							// blanks for both rank and size. A record without a graduation date
							// also sends blanks.
							if (rank < 1000) {
								bw.write(scUtility.truncate(String.valueOf(myRank),
										4));
							} else {
								bw.write(scUtility.truncate(String.valueOf(""), 4));
							} // 4 digit restrictions
						} else {
							bw.write(scUtility.truncate(String.valueOf(""), 4));
						}

						if (!gradDate.equals("")) {
							if (rank < 1000) {
								bw.write(scUtility.truncate(String.valueOf(mySize),
										4));
							} else {
								bw.write(scUtility.truncate(String.valueOf(""), 4));
							} // 4 digit restrictions
						} else {
							bw.write(scUtility.truncate(String.valueOf(""), 4));
						}

						studentRecord stuRecord = new studentRecord();
						stuRecord.setStethnic(stuInfo[6]);
						stuRecord.setStsethnic(stuInfo[36]);

						String laDoeRace = stuRecord.getLADOERace();

						bw.write(laDoeRace);

						bw.write(diplomaPathway);
						bw.write(consentFlag);

						// Private format ends the record with 53 blanks. LA DOE instead writes 1
						// blank, C and D endorsements, four flags and 44 blanks.
						if (privateFormat.isSelected()) {
							bw.write(blank(53));
						} else {
							bw.write(blank(1));
							if (!gradDate.equals("")) {
								if (_Endorsements.contains("C1")) {
									bw.write(scUtility.truncate("C1", 2));
								} else {
									bw.write(blank(2));
								}
							} else {
								bw.write(blank(2));
							}

							if (!gradDate.equals("")) {
								if (_Endorsements.contains("D1")) {
									bw.write(scUtility.truncate("D1", 2));
								} else if (_Endorsements.contains("D2")) {
									bw.write(scUtility.truncate("D2", 2));
								} else if (_Endorsements.contains("D3")) {
									bw.write(scUtility.truncate("D3", 2));
								} else if (_Endorsements.contains("D4")) {
									bw.write(scUtility.truncate("D4", 2));
								} else if (_Endorsements.contains("D5")) {
									bw.write(scUtility.truncate("D5", 2));
								} else if (_Endorsements.contains("D6")) {
									bw.write(scUtility.truncate("D6", 2));
								} else {
									bw.write(blank(2));
								}
							} else {
								bw.write(blank(2));
							}
							bw.write(gradELAFlag);
							bw.write(gradMATHFlag);
							bw.write(gradSCIFlag);
							bw.write(gradSOCFlag);
							bw.write(blank(44));
						}
						bw.write("\n");

						// if grade = 12 && omit grad date
						// create data for student report discrepancies
						String academicEndorsement = _Endorsements; // for
						// student's
						// error
						// report
						String careerEndorsement = _Endorsements; // for student's error report
						// Report rows are built only for grade 12 when graduation dates are being
						// sent. The endorsement text is reduced to one A code and one B code.
						if ((iGd == 12) && (omitGradDate2.isSelected())) {
							if (academicEndorsement.indexOf("A1") > -1) {
								academicEndorsement = "A1";
							} else if (academicEndorsement.indexOf("A2") > -1) {
								academicEndorsement = "A2";
							} else if (academicEndorsement.indexOf("A3") > -1) {
								academicEndorsement = "A3";
							} else if (academicEndorsement.indexOf("A4") > -1) {
								academicEndorsement = "A4";
							} else {
								academicEndorsement = "";
							}
							if (careerEndorsement.indexOf("B1") > -1) {
								careerEndorsement = "B1";
							} else if (careerEndorsement.indexOf("B2") > -1) {
								careerEndorsement = "B2";
							} else {
								careerEndorsement = "";
							}

							// MMddyyyy becomes MM/dd/yyyy for display, e.g. "05222015" becomes
							// "05/22/2015".
							if (gradDate.length() == 8) {
								gradDate = gradDate.substring(0, 2) + "/"
										+ gradDate.substring(2, 4) + "/"
										+ gradDate.substring(4, 8);
							}

							studentCount++;
							Vector row = new Vector();
							row.addElement(new Integer(studentCount));

							row.addElement(stuInfo[12]);
							row.addElement(name);
							row.addElement(sidno);
							row.addElement(gradDate);
							row.addElement(academicEndorsement);
							row.addElement(careerEndorsement);
							studentData.addElement(row);
						}
					} // end if transcript size is not 0

					// With replaced courses transmitted, replaced flags are cleared so the courses
					// are written. A replaced F in both semesters and the final marks both
					// semesters F. A replaced course with 0.0 earned and no F final is dropped.
					for (int rep = 0; rep < t.orderedDisplayVector.size(); rep++) {
						rec = (Object[]) t.orderedDisplayVector.elementAt(rep);
						if (transmitReplaced.isSelected()) {
							if ((rec[6].toString().equals("true"))
									&& (rec[10].toString().equals("true"))
									&& (rec[14].toString().equals("true"))
									&& (rec[12].toString().indexOf("F") > -1)) {
								rec[4] = "F";
								rec[8] = "F";
							}
							if ((rec[14].toString().equals("true"))
									&& (rec[16].toString().equals("0.0"))
									&& (rec[12].toString().indexOf("F") == -1)) {
								continue;
							}
							if (rec[6].toString().equals("true")) {
								rec[6] = new Boolean(false);
							}
							if (rec[10].toString().equals("true")) {
								rec[10] = new Boolean(false);
							}
							if (rec[14].toString().equals("true")) {
								rec[14] = new Boolean(false);
							}
						}
						if (useExperienceCredits
								&& experienceCreditMap.containsKey(rec[20]
										.toString())) {
							rec[15] = "1.0";
							rec[16] = "1.0";
						}
						t.orderedDisplayVector.setElementAt(rec, rep);
					}

					// Earned credits are recalculated after the replaced flags change.
					if (transmitReplaced.isSelected()) {
						t.calculateAllCuE();
					}
					if (grade.equals("12") && (!gradDate.equals(""))) {
						float totalCE = 0;
						for (int totalIndex = 0; totalIndex < t.orderedDisplayVector
								.size(); totalIndex++) {
							Object[] rec1 = (Object[]) t.orderedDisplayVector.elementAt(totalIndex);
							try {
								totalCE += Float.parseFloat(rec1[16].toString());
							} catch (Exception e) {
							}
						}

						// Graduates with fewer than 24 earned credits are reported, but their
						// records are still written.
						if (totalCE < 24f) { // Graduate with less than 24 credits..
							errorCount++;
							Vector row = new Vector();
							row.addElement(new Integer(errorCount));
							row.addElement(name);
							row.addElement(sidno);
							row.addElement("Insuf. Credits for Reg Graduation: ");
							row.addElement(totalCE + " Earned");
							errorData.addElement(row);
						}
					}
					find_duplicateGrades();
					if (chkAllGroups.isSelected()) {
						find_duplicateGrades2();
					}
					if (schedType == null || schedType.equals("")) {
						schedType = "6";
					}
					// Block codes are assigned only for schedule types 4 and 8.
					if (schedType.equals("4") || schedType.equals("8")) {
						assign_blockCodes();
					}

					PamsBucket repeatableBucket = new PamsBucket();

					size2 = t.orderedDisplayVector.size();// writes third record for
					// each course
					for (int rowIndex = 0; rowIndex < size2; rowIndex++) {
						Vector row = new Vector();
						int[] length = { 0, 0 };
						String mark = "";
						String myGrade = "";
						grQualityPoint qualityPoint = null;
						rec = (Object[]) t.orderedDisplayVector.elementAt(rowIndex);
						rec[4] = StringUtil.btrim(rec[4].toString());
						rec[8] = StringUtil.btrim(rec[8].toString());
						rec[12] = StringUtil.btrim(rec[12].toString());
						
						if (useExperienceCredits
								&& experienceCreditMap.containsKey(rec[20]
										.toString())) {
							rec[15] = "1.0";
							rec[16] = "1.0";
						}
						courseWrapper = new scCourseRecord();
						courseWrapper = (scCourseRecord) rec[26];

						// Course skips in order: cumulative all-year courses with no final,
						// zero-earned courses when hiding zeros, then zero-pursued courses, which
						// are also reported.
						if (courseWrapper.isCumulativeAllYearCourse()
								&& rec[12].toString().isEmpty()) {
							continue; // exclude cum year without grades
						} else if (hideZeroBoolean
								&& rec[16].toString().equals("0.0")) {
							continue; // exclude only courses with CUE = 0
						} else if (rec[15].toString().equals("0.0")) {
							errorCount++;
							Vector rowE = new Vector();
							rowE.addElement(new Integer(errorCount));
							rowE.addElement(name);
							rowE.addElement(sidno);
							rowE.addElement("Zero pursued not submitted: ");
							rowE.addElement(courseWrapper.getCocorlocal());
							errorData.addElement(rowE);
							continue; // exclude only courses with CUP =0.
						} else { // valid course to process
							// check for "replaced"
							if (rec[6].toString().equals("true")) {
								rec[4] = "";
							}
							if (rec[10].toString().equals("true")) {
								rec[8] = "";
							}
							// A final on a course where pursued differs from earned becomes F
							// unless it is E. E then zeroes both credits.
							if (!rec[12].equals("")) {
								if (!rec[15].toString().equals(
										rec[16].toString())) {
									rec[12] = rec[12].equals("E") ? "E" : "F";
								}
								if (rec[12].equals("E")) {
									rec[15] = "0.0";
									rec[16] = "0.0";
								}
							}
							// F in both semesters and the final forces earned credit to 0.0.
							if (rec[4].toString().equals("F")
									&& rec[8].toString().equals("F")
									&& rec[12].toString().equals("F")) {
								rec[16] = "0.0";
							}
							boolean has2Parts = partNumberRequired(sidno, rec[20]
									.toString().trim(), showCurrent
									.isSelected());
							if (rec[19].toString().equals("D")) {
								has2Parts = false;
							}
							boolean peParts = false;
							float swsCup = scUtility.parseFloat(rec[15].toString());
							String swsFinal = String.valueOf(rec[12]).trim();
							if (swsFinal.equals("null")) {
								swsFinal = "";
							}
							// PE part numbers apply only to group "6" half-credit courses when
							// either option is ticked. Drop courses ("D") never get them.
							if (rec[1].toString().indexOf("6") > -1
									&& (chkPeParts.isSelected() || chkAllGroups
											.isSelected()) && swsCup == 0.5f) {
								peParts = pePartNumberRequired(sidno, rec[20]
										.toString(), showCurrent.isSelected());
								if (rec[19].toString().equals("D")) {
									peParts = false;
								}
							}
							// Marks are mapped to the state set: I, #, *, @ and U become F, and S
							// and N become P. These use contains, so any mark holding the
							// character is replaced whole.
							if (rec[4].toString().equalsIgnoreCase("I")) {
								rec[4] = "F";
							}
							if (rec[8].toString().equalsIgnoreCase("I")) {
								rec[8] = "F";
							}
							if (rec[12].toString().equalsIgnoreCase("I")) {
								rec[12] = "F";
							}
							if (rec[4].toString().indexOf("#") > -1) {
								rec[4] = "F";
							}
							if (rec[8].toString().indexOf("#") > -1) {
								rec[8] = "F";
							}
							if (rec[12].toString().indexOf("#") > -1) {
								rec[12] = "F";
							}
							if (rec[4].toString().indexOf("*") > -1) {
								rec[4] = "F";
							}
							if (rec[8].toString().indexOf("*") > -1) {
								rec[8] = "F";
							}
							if (rec[12].toString().indexOf("*") > -1) {
								rec[12] = "F";
							}
							if (rec[4].toString().indexOf("@") > -1) {
								rec[4] = "F";
							}
							if (rec[8].toString().indexOf("@") > -1) {
								rec[8] = "F";
							}
							if (rec[12].toString().indexOf("@") > -1) {
								rec[12] = "F";
							}
							if (rec[4].toString().indexOf("S") > -1) {
								rec[4] = "P";
							}
							if (rec[8].toString().indexOf("S") > -1) {
								rec[8] = "P";
							}
							if (rec[12].toString().indexOf("S") > -1) {
								rec[12] = "P";
							}
							if (rec[4].toString().indexOf("N") > -1) {
								rec[4] = "P";
							}
							if (rec[8].toString().indexOf("N") > -1) {
								rec[8] = "P";
							}
							if (rec[12].toString().indexOf("N") > -1) {
								rec[12] = "P";
							}
							if (rec[4].toString().indexOf("U") > -1) {
								rec[4] = "F";
							}
							if (rec[8].toString().indexOf("U") > -1) {
								rec[8] = "F";
							}
							if (rec[12].toString().indexOf("U") > -1) {
								rec[12] = "F";
							}
							// Pass/fail semester marks never carry part numbers.
							if ((rec[4].toString().equals("P"))
									|| (rec[8].toString().equals("P"))) {
								has2Parts = false;
								peParts = false;
							}
							// A code missing from the course file that is not six characters, or
							// is 000000, is reported and replaced. A code that is only the wrong
							// length is looked up by local course number instead.
							if (found_in_courses(rec) == false
									&& (rec[20].toString().trim().length() != 6 || rec[20]
											.toString().equals("000000"))) {
								// invalid course -- substitute local
								// translation
								errorCount++;
								row = new Vector();
								row
										.addElement(new Integer(
												errorCount));
								row.addElement(name);
								row.addElement(sidno);
								row.addElement("Invalid Course File Record: ");
								row.addElement(rec[2].toString() + " ('"
										+ rec[20].toString() + "')");
								errorData.addElement(row);
								rec[20] = replace_invalid_corcode(rec);
							} else if (rec[20].toString().length() != 6) {
								rec[20] = scUtility.getCocorcode(rec[2].toString(),
										stuInfo[12]);
							}
							// A code still invalid after lookup is reported a second time and
							// replaced again.
							if ((rec[20].toString().trim().length() != 6)
									|| (rec[20].toString().equals("000000"))) {
								errorCount++;
								row = new Vector();
								row
										.addElement(new Integer(
												errorCount));
								row.addElement(name);
								row.addElement(sidno);
								row
										.addElement("Invalid Course Code: ");
								row.addElement(rec[2].toString() + " ('"
										+ rec[20].toString() + "')");
								errorData.addElement(row);
								rec[20] = replace_invalid_corcode(rec);
							}

							// among remaining, test for grades & if some grades exist
							if (rec[12].equals("")) {
								String rec1 = createTranRecord(rec, 1, has2Parts, useExperienceCredits, errorData,
										stuInfo);
								String rec2 = createTranRecord(rec, 2, has2Parts, useExperienceCredits, errorData,
										stuInfo);
								if (rec1 != null) {
									bw.write(rec1);
								}
								if (rec2 != null) {
									bw.write(rec2);
								}
							} else if ((rec[12].toString().charAt(0) == 'F')
									&& !rec[16].equals("0.0")
									|| (rec[14].toString().equals("true"))
									&& !rec[16].equals("0.0")) {
								String rec1 = createTranRecord(rec, 1, has2Parts, useExperienceCredits, errorData,
										stuInfo);
								String rec2 = createTranRecord(rec, 2, has2Parts, useExperienceCredits, errorData,
										stuInfo);
								if (rec1 != null) {
									bw.write(rec1);
								}
								if (rec2 != null) {
									bw.write(rec2);
								}
							} else {
								// Remaining replaced courses and code 999999 are not written.
								boolean replaced = ((Boolean) rec[14])
										.booleanValue();
								if (replaced) {
									continue;
								}
								if (rec[20].toString().equals("999999")) {
									continue;
								}
								// The course's semester count decides S1/S2 versus Y1 below and
								// must parse as an integer.
								length[0] = Integer.parseInt(courseWrapper
										.getSemesters());
								recordCounter++;
								StringBuffer output = new StringBuffer();
								output.append("STS030");
								output.append(kpYear);
								output.append(district);

								if (privateFormat.isSelected()) {
									if (ssn.length() == 0) {
										output.append(scUtility.truncate(
												sidno, 9));
									} else {
										output.append(scUtility.truncate(
												ssn, 9));
									}
								} else { // LA DOE
									output.append(scUtility.truncate(
											stuInfo[38], 10));
								}

								String yearFromRec = String.valueOf(
										rec[13]).trim();
								if (yearFromRec.equals("null")) {
									yearFromRec = "";
								}
								if (yearFromRec.equals("")) {
									errorCount++;
									row = new Vector();
									row
											.addElement(new Integer(
													errorCount));
									row.addElement(name);
									row.addElement(sidno);
									row
											.addElement("Invalid School Year: ");
									row.addElement(rec[2].toString()
											+ "(" + rec[20].toString()
											+ ")" + "(" + yearFromRec
											+ ")");
									errorData.addElement(row);
								}
								String twoYr = (rec[13])
										.toString();

								String forYrS = "";
								String forGrdS = "";
								// A course record with no year falls back to the last two digits
								// of the selected year, e.g. year "1516" gives "16".
								if (twoYr.equals("")) {
									twoYr = year.substring(2, 4);
								}
								int tempI1 = scUtility.parseInt(twoYr);
								int tempI2 = tempI1 - 1;
								// The prior year wraps at the century, so a two-digit year of "00"
								// gives 99. For example, twoYr "15" builds forYrS "1415", and "00"
								// builds "9900".
								tempI2 = tempI2 == -1 ? tempI2 = 99 : tempI2;
								String tempS1 = tempI1 < 10 ? "0" + tempI1
										: String.valueOf(tempI1);
								String tempS2 = tempI2 < 10 ? "0" + tempI2
										: String.valueOf(tempI2);
								forYrS = tempS2 + tempS1;
								String ssYear = String.valueOf(scUtility
										.convertYear(forYrS) - 1);
								output.append(ssYear);
								
								convert_to_repeatable(rec, ssYear);
								String stCode = rec[20].toString();
								// Any code containing 160380 is sent as 160321.
								if (stCode.contains("160380")) {
									stCode = "160321";
								}
								output.append(scUtility.truncate(stCode,
										6));
								int partNoPos;
								// These offsets follow the fields appended above: 6+4+3+9+4+6 = 32
								// in private format and 6+4+3+10+4+6 = 33 in LA DOE format. Change
								// either whenever a field before the course code changes width.
								partNoPos = privateFormat.isSelected() ? 32
										: 33;
								
								boolean isRepeatable = false;
								// Repeatable codes are counted per year|code. A second year-long
								// occurrence in the same year goes out as S2 instead of S1.
								if (repeatable.contains(stCode)) {
									repeatableBucket.add(ssYear + "|"
											+ stCode);
									isRepeatable = true;
								}
								String taken = "";
								float cup = scUtility.parseFloat(rec[15]
										.toString());
								float cue = scUtility.parseFloat(rec[16]
										.toString());
								// force s1 to prevent y1 for e with 0 cup
								if (cup == 0) {
									rec[12] = "E";
								}
								if (rec[12].toString().equals("E")) {
									peParts = false;
									has2Parts = false;
								}
								String semCode = "";
								if (useExperienceCredits
										&& experienceCreditMap.containsKey(rec[20]
												.toString())) {
									// Experience-credit courses follow their own term rules.
									// Semester-length or half-credit courses send S1 or S2 by
									// which semester mark exists; otherwise Y1.
									if ((length[0] != 2 && length[0] != 4)
											|| rec[15].toString().equals(
													"0.5")) {
										if (rec[6].toString().equals("true")) {
											rec[4] = "";
										}
										if (rec[10].toString().equals("true")) {
											rec[8] = "";
										}
										if (!rec[4].equals("")
												&& rec[8].equals("")) {
											output.append(" S1");
											semCode = "S1";
											mark = rec[4].toString();
											if (sc.showOnlyFinal
													&& !rec[12].equals("")
													&& district.equals("006")) {
												mark = rec[12].toString();
											}
											if (!rec[12].equals("")) {
												mark = rec[12].toString();
											}
										} else if (rec[4].equals("")
												&& !rec[8].equals("")) {
											output.append(" S2");
											semCode = "S2";
											mark = rec[8].toString();
											if (sc.showOnlyFinal
													&& !rec[12].equals("")
													&& district.equals("006")) {
												mark = rec[12].toString();
											}
											if (!rec[12].equals("")) {
												mark = rec[12].toString();
											}
										} else {
											output.append(" S1");
											semCode = "S1";
											// With both semesters present, the record number
											// points to the final's raw record.
											rec[23] = rec[25];
											mark = rec[12].toString();
										}

									} else {
										if (rec[6].toString().equals("true")) {
											rec[4] = "";
										}
										if (rec[10].toString().equals("true")) {
											rec[8] = "";
										}
										if ((!rec[4].equals(""))
												&& (!rec[8].equals(""))
												|| rec[15].toString().equals(
														rec[16].toString())) {
											output.append(" Y1");
											semCode = "Y1";
											mark = rec[12].toString();
										} else if (!rec[4].equals("")
												&& rec[8].equals("")) {
											output.append(" S1");
											semCode = "S1";
											mark = rec[4].toString();
											if (sc.showOnlyFinal
													&& !rec[12].equals("")
													&& district.equals("006")) {
												mark = rec[12].toString();
											}
										} else if (rec[4].equals("")
												&& !rec[8].equals("")) {
											output.append(" S2");
											semCode = "S2";
											mark = rec[8].toString();
											if (sc.showOnlyFinal
													&& !rec[12].equals("")
													&& district.equals("006")) {
												mark = rec[12].toString();
											}
										} else {
											output.append(" Y1");
											semCode = "Y1";
											mark = rec[12].toString();
										}
									}
								} else if (!schedType.equals("6") && !schedType.equals("9")) {
									String remark = rec[21].toString();
									boolean isSummer = remark.indexOf("SUMMER") > 0;
									if (!rec[4].equals("")
											&& rec[8].equals("")) {
										Object[] rawRec = t
												.readFromRawRecs((String) rec[23]
														.toString());
										String GPNY = "";
										String part = "";
										boolean forcePart = false;
										boolean CR = false;
										boolean SS = false;
										if (rawRec != null) {
											try {
												GPNY = StringUtil
														.scrub((String) rawRec[31]);
												part = StringUtil
														.scrub((String) rawRec[72]); // part number override
												forcePart = part
														.length() > 0;
												CR = ((Boolean) rawRec[67])
														.booleanValue();
												SS = ((Boolean) rawRec[68])
														.booleanValue();
												forGrdS = rawRec[11]
														.toString();
											} catch (java.lang.ClassCastException cce) {
											} // ignore
										}
										// A digit before the term code is the part number: 1 for
										// first semester, 2 for second, space when not split.
										if (CR
												& (peParts | has2Parts)) {
											if (forcePart) {
												output.append(part
														+ "C1");
											} else {
												output.append("1C1");
											}
										} else if (SS
												& (peParts | has2Parts)) {
											if (forcePart) {
												output.append(part
														+ "Z1");
											} else {
												output.append("1Z1");
											}

										} else if (CR) {
											if (forcePart) {
												output.append(part
														+ "C1");
											} else {
												output.append(" C1");
											}
										} else if (SS) {
											if (forcePart) {
												output.append(part
														+ "C1");
											} else {
												output.append(" Z1");
											}
										} else if (district.equals("052")) {
											if (rec[0].toString()
													.equals("Z1")) {
												if (forcePart) {
													output
															.append(part
																	+ "Z1");
												} else {
													output
															.append(" Z1");
												}
											} else if (peParts) {
												if (forcePart) {
													output
															.append(part
																	+ "S1");
												} else {
													output
															.append("1S1");
												}
											} else if (has2Parts) {
												if (forcePart) {
													output
															.append(part
																	+ "S1");
												} else {
													output
															.append("1S1");
												}
											} else if (forcePart) {
												output
														.append(part
																+ "S1");
											} else {
												output.append(" S1");
											}
										}

										else if ((length[0] == 1)
												&& rec[15].toString()
														.equals("0.5")
												&& GPNY.equals("1")) {
											if (forcePart) {
												output.append(part
														+ "B1");
											} else {
												output.append(" B1");
											}
										} else if ((length[0] == 1)
												&& rec[15].toString()
														.equals("0.5")
												&& GPNY.equals("3")) {
											if (forcePart) {
												output.append(part
														+ "B3");
											} else {
												output.append(" B3");
											}

										} else if (peParts) {
											if (forcePart) {
												output.append(part
														+ "S1");
											} else {
												output.append("1S1");
											}
										} else if (has2Parts) {
											if (forcePart) {
												output.append(part
														+ "S1");
											} else {
												output.append("1S1");
											}
										} else if (forcePart) {
											output.append(part + "S1");
										} else {
											output.append(" S1");
										}
										semCode = "S1";
										mark = rec[4].toString();
										if (sc.showOnlyFinal
												&& !rec[12].equals("")
												&& district
														.equals("006")) {
											mark = rec[12].toString();
										}
										if (!rec[12].equals("")) {
											mark = rec[12].toString();
										}
									} else if (rec[4].equals("")
											&& !rec[8].equals("")) {

										Object[] rawRec = t
												.readFromRawRecs((String) rec[24]
														.toString());
										String GPNY = "";
										String part = "";
										boolean forcePart = false;
										boolean CR = false;
										boolean SS = false;
										if (rawRec != null) {
											try {
												GPNY = StringUtil
														.scrub((String) rawRec[31]);
												part = StringUtil
														.scrub((String) rawRec[72]); // part number override
												forcePart = part
														.length() > 0;
												CR = ((Boolean) rawRec[67])
														.booleanValue();
												SS = ((Boolean) rawRec[68])
														.booleanValue();
												forGrdS = rawRec[11]
														.toString();
											} catch (java.lang.ClassCastException cce) {
											} // ignore
										}
										if (CR
												& (peParts | has2Parts)) {
											if (forcePart) {
												output.append(part
														+ "C1");
											} else {
												output.append("2C1");
											}
										} else if (SS
												& (peParts | has2Parts)) {
											if (forcePart) {
												output.append(part
														+ "Z1");
											} else {
												output.append("2Z1");
											}

										} else if (CR) {
											if (forcePart) {
												output.append(part
														+ "C1");
											} else {
												output.append(" C1");
											}
										} else if (SS) {
											if (forcePart) {
												output.append(part
														+ "Z1");
											} else {
												output.append(" Z1");
											}
										} else if ((length[0] == 1)
												&& rec[15].toString()
														.equals("0.5")
												&& GPNY.equals("2")) {
											if (forcePart) {
												output.append(part
														+ "B2");
											} else {
												output.append(" B2");
											}
										} else if ((length[0] == 1)
												&& rec[15].toString()
														.equals("0.5")
												&& GPNY.equals("4")) {
											if (forcePart) {
												output.append(part
														+ "B4");
											} else {
												output.append(" B4");
											}
										} else if (peParts) {
											if (forcePart) {
												output.append(part
														+ "S2");
											} else {
												output.append("2S2");
											}
										} else if (has2Parts) {
											if (forcePart) {
												output.append(part
														+ "S2");
											} else {
												output.append("2S2");
											}
										} else if (forcePart) {
											output.append(part + "S2");
										} else {
											output.append(" S2");
										}
										semCode = "S2";
										mark = rec[8].toString();
										if (sc.showOnlyFinal
												&& !rec[12].equals("")
												&& district
														.equals("006")) {
											mark = rec[12].toString();
										}
										if (!rec[12].equals("")) {
											mark = rec[12].toString();
										}
									} else {
										Object[] rawRec = t
												.readFromRawRecs((String) rec[25]
														.toString());
										String part = "";
										boolean forcePart = false;
										boolean CR = false;
										boolean SS = false;
										if (rawRec != null) {
											try {
												part = StringUtil
														.scrub((String) rawRec[72]); // part number override
												forcePart = part
														.length() > 0;
												CR = ((Boolean) rawRec[67])
														.booleanValue();
												SS = ((Boolean) rawRec[68])
														.booleanValue();
												forGrdS = rawRec[11]
														.toString();
											} catch (java.lang.ClassCastException cce) {
											} // ignore
										}
										if (CR) {
											if (forcePart) {
												output.append(part
														+ "C1");
											} else {
												output.append(" C1");
											}
										} else if (SS) {
											if (forcePart) {
												output.append(part
														+ "Z1");
											} else {
												output.append(" Z1");
											}

										} else if (rec[15].toString()
												.equals("0.5")) {
											if (forcePart) {
												output.append(part
														+ "S1");
											} else {
												output.append(" S1");
											}
											// A half-credit final is sent as S1 but recorded as Y1
											// for the record-number lookup.
											semCode = "Y1";
										} else if (isRepeatable) {
											if (repeatableBucket
													.getCount(ssYear
															+ "|"
															+ stCode) > 1) {
												if (forcePart) {
													output.append(part
															+ "S2");
												} else {
													output
															.append(" S2");
												}
											} else {
												if (forcePart) {
													output.append(part
															+ "S1");
												} else {
													output
															.append(" S1");
												}
											}

											semCode = "Y1";
										} else {
											if (forcePart) {
												output.append(part
														+ "Y1");
											} else {
												output.append(" Y1");
											}
											semCode = "Y1";
										}
										mark = rec[12].toString();
									}
								} else if ((length[0] != 2)
										&& (length[0] != 4)
										|| rec[15].toString().equals("0.5")) {
									if (rec[6].toString().equals("true")) {
										rec[4] = "";
									}
									if (rec[10].toString().equals("true")) {
										rec[8] = "";
									}
									if (!rec[4].equals("")
											&& rec[8].equals("")) {
										Object[] rawRec = t
												.readFromRawRecs((String) rec[23]
														.toString());
										String GPNY = "";
										String part = "";
										boolean forcePart = false;
										boolean CR = false;
										boolean SS = false;
										if (rawRec != null) {
											try {
												GPNY = StringUtil
														.scrub((String) rawRec[31]);
												part = StringUtil
														.scrub((String) rawRec[72]); // part number override
												forcePart = part.length() > 0;
												CR = ((Boolean) rawRec[67])
														.booleanValue();
												SS = ((Boolean) rawRec[68])
														.booleanValue();
												forGrdS = rawRec[11]
														.toString();
											} catch (java.lang.ClassCastException cce) {
											} // ignore
										}
										if (CR & (peParts | has2Parts)) {
											if (forcePart) {
												output.append(part + "C1");
											} else {
												output.append("1C1");
											}
										} else if (SS
												& (peParts | has2Parts)) {
											if (forcePart) {
												output.append(part + "Z1");
											} else {
												output.append("1Z1");
											}
										} else if (CR) {
											if (forcePart) {
												output.append(part + "C1");
											} else {
												output.append(" C1");
											}
										} else if (SS) {
											if (forcePart) {
												output.append(part + "Z1");
											} else {
												output.append(" Z1");
											}
										} else if (district.equals("052")) {
											if (rec[0].toString().equals(
													"Z1")) {
												if (forcePart) {
													output.append(part
															+ "Z1");
												} else {
													output.append(" Z1");
												}
											} else if (peParts) {
												if (forcePart) {
													output.append(part
															+ "S1");
												} else {
													output.append("1S1");
												}
											} else if (has2Parts) {
												if (forcePart) {
													output.append(part
															+ "S1");
												} else {
													output.append("1S1");
												}
											} else if (forcePart) {
												output.append(part + "S1");
											} else {
												output.append(" S1");
											}
										} else if ((length[0] == 1)
												&& rec[15].toString()
														.equals("0.5")
												&& GPNY.equals("3")) {
											if (forcePart) {
												output.append(part + "B1");
											} else {
												output.append(" B1");
											}
										}

										else if ((length[0] == 1)
												&& rec[15].toString()
														.equals("0.5")
												&& GPNY.equals("")) {
											if (forcePart) {
												output.append(part + "B1");
											} else {
												output.append(" B3");
											}
										} else if (rec[0].toString()
												.equals("F3")) {
											if (forcePart) {
												output.append(part + "B3");
											} else {
												output.append(" B3");
											}
										} else if (rec[0].toString()
												.equals("Z1")) {
											if (forcePart) {
												output.append(part + "Z1");
											} else {
												output.append(" Z1");
											}
										} else if (peParts) {
											if (forcePart) {
												output.append(part + "S1");
											} else {
												output.append("1S1");
											}
										} else if (has2Parts) {
											if (forcePart) {
												output.append(part + "S1");
											} else {
												output.append("1S1");
											}
										} else if (forcePart) {
											output.append(part + "S1");
										} else {
											output.append(" S1");
										}
										semCode = "S1";
										mark = rec[4].toString();
										if (sc.showOnlyFinal
												&& !rec[12].equals("")
												&& district.equals("006")) {
											mark = rec[12].toString();
										}
										if (!rec[12].equals("")) {
											mark = rec[12].toString();
										}
									} else if (rec[4].equals("")
											&& !rec[8].equals("")) {
										Object[] rawRec = t
												.readFromRawRecs((String) rec[24]
														.toString());
										String GPNY = "";
										String part = "";
										boolean forcePart = false;
										boolean CR = false;
										boolean SS = false;
										if (rawRec != null) {
											try {
												GPNY = StringUtil
														.scrub((String) rawRec[31]);
												part = StringUtil
														.scrub((String) rawRec[72]); // part number override
												forcePart = part.length() > 0;
												CR = ((Boolean) rawRec[67])
														.booleanValue();
												SS = ((Boolean) rawRec[68])
														.booleanValue();
												forGrdS = rawRec[11]
														.toString();
											} catch (java.lang.ClassCastException cce) {
											} // ignore
										}
										if (CR & (peParts | has2Parts)) {
											if (forcePart) {
												output.append(part + "C1");
											} else {
												output.append("2C1");
											}
										} else if (SS
												& (peParts | has2Parts)) {
											if (forcePart) {
												output.append(part + "Z1");
											} else {
												output.append("2Z1");
											}
										} else if (CR) {
											if (forcePart) {
												output.append(part + "C1");
											} else {
												output.append(" C1");
											}
										} else if (SS) {
											if (forcePart) {
												output.append(part + "Z1");
											} else {
												output.append(" Z1");
											}
										} else if ((length[0] == 1)
												&& rec[15].toString()
														.equals("0.5")
												&& GPNY.equals("6")) {
											if (forcePart) {
												output.append(part + "B2");
											} else {
												output.append(" B2");
											}
										} else if ((length[0] == 1)
												&& rec[15].toString()
														.equals("0.5")
												&& GPNY.equals("")) {
											if (forcePart) {
												output.append(part + "B4");
											} else {
												output.append(" B4");
											}
										} else if (rec[18].toString()
												.equals("F4")) {
											if (forcePart) {
												output.append(part + "B4");
											} else {
												output.append(" B4");
											}
										} else if (rec[18].toString()
												.equals("Z2")) {
											if (forcePart) {
												output.append(part + "Z2");
											} else {
												output.append(" Z2");
											}
										} else if (peParts) {
											if (forcePart) {
												output.append(part + "S2");
											} else {
												output.append("2S2");
											}
										} else if (has2Parts) {
											if (forcePart) {
												output.append(part + "S2");
											} else {
												output.append("2S2");
											}
										} else if (forcePart) {
											output.append(part + "S2");
										} else {
											output.append(" S2");
										}
										semCode = "S2";
										mark = rec[8].toString();
										if (sc.showOnlyFinal
												&& !rec[12].equals("")
												&& district.equals("006")) {
											mark = rec[12].toString();
										}
										if (!rec[12].equals("")) {
											mark = rec[12].toString();
										}
									} else {
										Object[] rawRec = t
												.readFromRawRecs((String) rec[25]
														.toString());
										String part = "";
										boolean forcePart = false;
										boolean CR = false;
										boolean SS = false;
										if (rawRec != null) {
											try {
												part = StringUtil
														.scrub((String) rawRec[72]); // part number override
												forcePart = part.length() > 0;
												CR = ((Boolean) rawRec[67])
														.booleanValue();
												SS = ((Boolean) rawRec[68])
														.booleanValue();
												forGrdS = rawRec[11]
														.toString();
											} catch (java.lang.ClassCastException cce) {
											} // ignore
										}
										if (CR) {
											if (forcePart) {
												output.append(part + "C1");
											} else {
												output.append(" C1");
											}
										} else if (SS) {
											if (forcePart) {
												output.append(part + "Z1");
											} else {
												output.append(" Z1");
											}
										} else if (forcePart) {
											output.append(part + "S1");
										} else {
											output.append(" S1");
										}
										semCode = "S1";
										rec[23] = rec[25];
										mark = rec[12].toString();
									}
								} else {
									if (rec[6].toString().equals("true")) {
										rec[4] = "";
									}
									if (rec[10].toString().equals("true")) {
										rec[8] = "";
									}
									if (!rec[4].equals("")
											&& !rec[8].equals("")
											|| rec[15].toString().equals(
													rec[16].toString())) {
										Object[] rawRec = t
												.readFromRawRecs((String) rec[25]
														.toString());
										String part = "";
										boolean forcePart = false;
										boolean CR = false;
										boolean SS = false;
										if (rawRec != null) {
											try {
												part = StringUtil
														.scrub((String) rawRec[72]); // part number override
												forcePart = part.length() > 0;
												CR = ((Boolean) rawRec[67])
														.booleanValue();
												SS = ((Boolean) rawRec[68])
														.booleanValue();
												forGrdS = rawRec[11]
														.toString();
											} catch (java.lang.ClassCastException cce) {
											} // ignore
										}
										if (CR) {
											if (forcePart) {
												output.append(part + "C1");
											} else {
												output.append(" C1");
											}
										} else if (SS) {
											if (forcePart) {
												output.append(part + "Z1");
											} else {
												output.append(" Z1");
											}
										} else if (forcePart) {
											output.append(part + "Y1");
										} else {
											output.append(" Y1");
										}
										semCode = "Y1";
										mark = rec[12].toString();
									} else if (!rec[4].equals("")
											&& rec[8].equals("")) {
										Object[] rawRec = t
												.readFromRawRecs((String) rec[23]
														.toString());
										String part = "";
										boolean forcePart = false;
										boolean CR = false;
										boolean SS = false;
										if (rawRec != null) {
											try {
												part = StringUtil
														.scrub((String) rawRec[72]); // part number override
												forcePart = part.length() > 0;
												CR = ((Boolean) rawRec[67])
														.booleanValue();
												SS = ((Boolean) rawRec[68])
														.booleanValue();
												forGrdS = rawRec[11]
														.toString();
											} catch (java.lang.ClassCastException cce) {
											} // ignore
										}
										if (CR
												& (peParts | has2Parts)) {
											if (forcePart) {
												output.append(part + "C1");
											} else {
												output.append("1C1");
											}
										} else if (SS
												& (peParts | has2Parts)) {
											if (forcePart) {
												output.append(part + "Z1");
											} else {
												output.append("1Z1");
											}
										} else if (CR) {
											if (forcePart) {
												output.append(part + "C1");
											} else {
												output.append(" C1");
											}
										} else if (SS) {

											if (forcePart) {
												output.append(part + "Z1");
											} else {
												output.append(" Z1");
											}
										} else if (peParts) {
											if (forcePart) {
												output.append(part + "S1");
											} else {
												output.append("1S1");
											}

										} else if (has2Parts) {
											if (forcePart) {
												output.append(part + "S1");
											} else {
												output.append("1S1");
											}

										} else if (forcePart) {
											output.append(part + "S1");
										} else {
											output.append(" S1");
										}

										semCode = "S1";
										mark = rec[4].toString();
										if (sc.showOnlyFinal
												&& !rec[12].equals("")
												&& district.equals("006")) {
											mark = rec[12].toString();
										}
									} else if (rec[4].equals("")
											&& !rec[8].equals("")) {
										Object[] rawRec = t
												.readFromRawRecs((String) rec[24]
														.toString());
										String part = "";
										boolean forcePart = false;
										boolean CR = false;
										boolean SS = false;
										if (rawRec != null) {
											try {
												part = StringUtil
														.scrub((String) rawRec[72]); // part number override
												forcePart = part.length() > 0;
												CR = ((Boolean) rawRec[67])
														.booleanValue();
												SS = ((Boolean) rawRec[68])
														.booleanValue();
												forGrdS = rawRec[11]
														.toString();
											} catch (java.lang.ClassCastException cce) {
											} // ignore
										}
										if (CR
												& (peParts | has2Parts)) {
											if (forcePart) {
												output.append(part + "C1");
											} else {
												output.append("2C1");
											}

										} else if (SS
												& (peParts | has2Parts)) {
											if (forcePart) {
												output.append(part + "Z1");
											} else {
												output.append("2Z1");
											}

										} else if (CR) {
											if (forcePart) {
												output.append(part + "C1");
											} else {
												output.append(" C1");
											}
										} else if (SS) {
											if (forcePart) {
												output.append(part + "Z1");
											} else {
												output.append(" Z1");
											}
										} else if (peParts) {
											if (forcePart) {
												output.append(part + "S2");
											} else {
												output.append("2S2");
											}
										} else if (has2Parts) {
											if (forcePart) {
												output.append(part + "S2");
											} else {
												output.append("2S2");
											}
										} else if (forcePart) {
											output.append(part + "S2");
										} else {
											output.append(" S2");
										}
										semCode = "S2";
										mark = rec[8].toString();
										if (sc.showOnlyFinal
												&& !rec[12].equals("")
												&& district.equals("006")) {
											mark = rec[12].toString();
										}
									} else {
										Object[] rawRec = t
												.readFromRawRecs((String) rec[25]
														.toString());
										String part = "";
										boolean forcePart = false;
										boolean CR = false;
										boolean SS = false;
										if (rawRec != null) {
											try {
												part = StringUtil
														.scrub((String) rawRec[72]); // part number override
												forcePart = part.length() > 0;
												CR = ((Boolean) rawRec[67])
														.booleanValue();
												SS = ((Boolean) rawRec[68])
														.booleanValue();
												forGrdS = rawRec[11]
														.toString();
											} catch (java.lang.ClassCastException cce) {
											} // ignore
										}
										if (CR) {
											if (forcePart) {
												output.append(part + "C1");
											} else {
												output.append(" C1");
											}
										} else if (SS) {
											if (forcePart) {
												output.append(part + "Z1");
											} else {
												output.append(" Z1");
											}
										} else if (forcePart) {
											output
													.append(part + "Y1");
										} else {
											output.append(" Y1");
										}
										semCode = "Y1";
										mark = rec[12].toString();
									}
								}
								
								// Only the first character of the final is kept, so "B+" is sent
								// as "B".
								if (rec[12] != null
										&& rec[12].toString().length() != 0)
									rec[12] = rec[12].toString().charAt(0)
											+ "";
								if (rec[12].toString().equalsIgnoreCase("I")) {
									rec[12] = "F";
								}

								// Grades outside A-F and P are reported but still written as they
								// are.
								if (!rec[12].toString().equalsIgnoreCase("A")
										&& !rec[12].toString().equalsIgnoreCase(
												"B")
										&& !rec[12].toString().equalsIgnoreCase(
												"C")
										&& !rec[12].toString().equalsIgnoreCase(
												"D")
										&& !rec[12].toString().equalsIgnoreCase(
												"E")
										&& !rec[12].toString().equalsIgnoreCase(
												"F")
										&& !rec[12].toString().equalsIgnoreCase(
												"P")
										&& rec[12].toString().trim().length() != 0) {
									errorCount++;
									row = new Vector();
									row
											.addElement(new Integer(errorCount));
									row.addElement(name);
									row.addElement(sidno);
									row.addElement("Invalid grade: ");
									row.addElement(rec[2] + "("
											+ rec[20].toString() + ")"
											+ " (" + rec[12] + ")");
									errorData.addElement(row);
								}
								// Quarter credits are only warned about; the record is still
								// written.
								if (cup == 0.25f) {
									errorCount++;
									row = new Vector();
									row
											.addElement(new Integer(errorCount));
									row.addElement(name);
									row.addElement(sidno);
									row.addElement("Possible Incorrect Credits Pursued: ");
									row.addElement(rec[2] + "("
											+ rec[20].toString() + ")" + " Cr. Pursed"
											+ cup);
									errorData.addElement(row);
								}
								if (cue == 0.25f) {
									errorCount++;
									row = new Vector();
									row
											.addElement(new Integer(errorCount));
									row.addElement(name);
									row.addElement(sidno);
									row.addElement("Possible Incorrect Credits Earned: ");
									row.addElement(rec[2] + "("
											+ rec[20].toString() + ")" + " Cr. Earned"
											+ cue);
									errorData.addElement(row);
								}
								output.append(scUtility.truncate(mark, 1));

								// No earned credit turns off the part split.
								if (rec[12].toString().equalsIgnoreCase("f")
										&& cue == 0) {
									has2Parts = false;
								}
								if (cue == 0) {
									has2Parts = false;
								}

								// Split courses send earned credit in both the pursued and earned
								// fields.
								if (has2Parts) {
									cup = cue;
								}
								output
										.append(scUtility.truncate(
												removeDecimal(cup), 3));
								// Experience-credit courses send pursued in both fields.
								if (useExperienceCredits
										&& experienceCreditMap.containsKey(rec[20]
												.toString())) {
									output
											.append(scUtility.truncate(
													removeDecimal(cup), 3));
								} else {
									output
											.append(scUtility.truncate(
													removeDecimal(cue), 3));
								}
								// Blanks the part-number character when the course carries a full
								// credit or more and earned equals pursued (or nothing was
								// earned). partNoPos is the first character after the course code.
								// STS030 (6) + kpYear (4) + district (3) + 9-character id + ssYear
								// (4) + code (6) puts it at index 32. The 10-character LA DOE id
								// moves it to 33.
								if (cup >= 1 && (cue == cup || cue == 0)) {
									output.setCharAt(partNoPos, ' ');
								}
								// get quality / grade points
								myGrade = !forGrdS.isEmpty() ? forGrdS
										: String.valueOf(courseWrapper
												.getGrade());
								if (myGrade.isEmpty()) {
									myGrade = String.valueOf(grade);
								}

								qualityPoint = getQualityPoint(district, stuInfo[12],
										forYrS, myGrade, courseWrapper);

								String max = qualityPoint
										.getAdjustedQualityPointMaximum();
								// District 052 sends a 400 maximum for D or F marks.
								if (district.equals("052")
										&& (mark.toUpperCase().contains("D") || mark
												.toUpperCase().contains("F"))) {
									max = "400";
								}
								output.append(max);

								if (privateFormat.isSelected()) {
									output.append(blank(1));
								}
								// "Y" is sent for E finals or zero pursued; every other course
								// sends "N".
								if (!rec[12].equals("E") && cup != 0) {
									output.append("N");
								} else {
									output.append("Y");
								}

								// The record number follows the term code, falling back to the
								// first non-empty of S1, S2 and Y1.
								String recnum = "";
								if (semCode.equals("S1")) {
									recnum = (String) rec[23].toString();
								}
								if (semCode.equals("S2")) {
									recnum = (String) rec[24].toString();
								}
								if (semCode.equals("Y1")) {
									recnum = (String) rec[25].toString();
								}
								if (recnum.equals("")) {
									recnum = (String) rec[23].toString();
								}
								if (recnum.equals("")) {
									recnum = (String) rec[24].toString();
								}
								if (recnum.equals("")) {
									recnum = (String) rec[25].toString();
								}
								String[] siteInfo = siteInfo(stuInfo, district, school,
										forYrS, sidno, recnum);
								String distTemp;
								String schoolTemp;
								// A site shorter than six characters leaves both parts empty.
								try {
									distTemp = siteInfo[1].substring(0, 3);
									schoolTemp = siteInfo[1].substring(3, 6);
								} catch (StringIndexOutOfBoundsException soe) {
									distTemp = "";
									schoolTemp = "";
								}
								// School 700 discards the site lookup.
								if (school.equals("700")) {
									siteInfo[0] = "";
									siteInfo[1] = "";
								}
								
								String sitecode = distTemp + schoolTemp;
								String scd = stuInfo[37].isEmpty() ? district + stuInfo[12] 
										: district + stuInfo[37];
								
								
								String schoolSiteName = siteInfo[2];
								
								// Site codes must be exactly six characters and not all zeros.
								// Longer ones are cut to six and dropped if characters 2-6 are not
								// numeric.
								if (sitecode.length() < 6) {
									sitecode = "";
								}
								if (sitecode.length() > 6) {
									sitecode = sitecode.substring(0, 6);
									try {
										int iTemp = Integer.parseInt(sitecode.substring(1,
												6));
									} catch (Exception e) {
										sitecode = "";
									}
								}

								if (sitecode.equals("000000")) {
									sitecode = "";
								}
								
								// A site name that starts with six characters containing a digit
								// supplies the code. For example, "123456 Central" gives code
								// "123456" and name " Central".
								if (!schoolSiteName.equals("")
										&& (siteInfo[0].isEmpty() || siteInfo[0]
												.equals("LA"))) {
									String tmpSiteCode = sitecode;
									String tmpSiteName = schoolSiteName;
									if (schoolSiteName.length() > 5) {
										sitecode = schoolSiteName.substring(0, 6);
										if (sitecode.matches(".*\\d.*")) {
											schoolSiteName = schoolSiteName.substring(
													6, schoolSiteName.length());
										} else {
											sitecode = tmpSiteCode;
											schoolSiteName = tmpSiteName;
										}
									}
								}
								
								if (!sitecode.equals("")) {
									String dis = (String) sitecode.substring(0, 3);
									String sch = (String) sitecode.substring(3, 6);
									// A mapped school replaces the school part, and "XXX" means
									// the student's own school. Names are looked up before the
									// replacement.
									String altSchool = (String) stsschoolconvMap.get(sch);
									if (altSchool != null) {
										if (schoolSiteName.equals("")) {
											schoolSiteName = getSchoolName(sch, dis,
													forYrS);
										}
										if (altSchool.equalsIgnoreCase("XXX")) {
											sch = stuInfo[37].isEmpty() ? stuInfo[12] 
													: stuInfo[37];
										} else {
											sch = altSchool;
										}
									}
									sitecode = dis + sch;
								}
								// With no name, the student's own district and school are used as
								// the site for the lookup.
								if (schoolSiteName.equals("")) {
									if (sitecode.equals("")) {
										sitecode = scd;
									}
									schoolSiteName = get_sitename_from_sitecodes(sitecode);
								}
								
								String[] distLearn = get_DistanceCorType(sidno,
										rec[2].toString(), recnum, district, stuInfo[12], forYrS);
								
								// Distance type 04 sends the institution code from distLearn[1] in
								// place of the site.
								if (distLearn[0].equals("04") && !distLearn[1].isEmpty()) {
									output.append(distLearn[1].substring(0, 3));
									output.append(distLearn[1]);
									output.append(blank(46));
									
								} else if (!sitecode.equals("")
										&& !schoolSiteName.equals("")) {
									if (schoolSiteName.length() > 5) {
										if (sitecode.equals(schoolSiteName.substring(0, 6)))
											schoolSiteName = schoolSiteName.substring(6,
													schoolSiteName.length());
									}
									output.append((String) sitecode.substring(0, 3));
									output.append(sitecode);
									output
											.append(scUtility.truncate(schoolSiteName, 46));
								} else if (!sitecode.equals("")) {
									output.append((String) sitecode.substring(0, 3));
									output.append(sitecode);
									output.append(blank(46));
								} else if (!schoolSiteName.equals("")) {
									output.append("   ");
									output.append("      ");
									output
											.append(scUtility.truncate(schoolSiteName, 46));
								} else if (siteInfo[1].trim().length() == 0) {
									// No secondary site: use current district and school
									output.append(district);
									output.append(scUtility.truncate(scd, 6));
									output.append(blank(46));
								} else if (siteInfo[1].trim().length() == 0
										&& siteInfo[0].trim().length() != 0) {
									output.append("   ");
									output.append("      ");
									output
											.append(scUtility.truncate(schoolSiteName, 46));
								} else if (siteInfo[1].trim().length() != 0
										&& siteInfo[0].trim().length() != 0) {
									output.append(district);
									output.append(scUtility.truncate(scd, 6));
									output.append(blank(46));
								} else if (siteInfo[1].trim().length() != 0
										&& siteInfo[0].trim().length() == 0) {
									// Use Site code
									output.append(scUtility
											.truncate(distTemp, 3));
									output.append(scUtility.truncate(
											sitecode, 6));
									output.append(blank(46));
								}
								
								Vector nonpublicPE = new Vector();
								nonpublicPE.addElement("190101");
								nonpublicPE.addElement("190102");
								nonpublicPE.addElement("190103");
								nonpublicPE.addElement("190104");
								
								if (sitecode.equals("")) {
									sitecode = scd;
								}
								if (sitecode.equals("")) {
									
								}
								// Codes 190101-190104 at a site below 400000 are reported. The
								// site code must parse as an integer here.
								if (!sitecode.equals("")
										&& nonpublicPE.contains((String) rec[20]
												.toString())
										&& Integer.parseInt(sitecode) < 400000) {
									errorCount++;
									row = new Vector();
									row
											.addElement(new Integer(errorCount));
									row.addElement(name);
									row.addElement(sidno);
									row
											.addElement("Invalid Code for Public Course: ");
									row.addElement(rec[2] + "("
											+ rec[20].toString() + ") " + " Nonpublic code");
									errorData.addElement(row);
								}
								boolean isElective = isElective(stCode);
								String corType = get_CourseTypeCode(courseWrapper);
								String groups = groupTF.getText();
								// When group text is set, courses in a listed group, courses
								// flagged elective and SE courses also send their name. Otherwise
								// 60 blanks are sent.
								if (!groups.isEmpty() && stCode.length() >= 2) {
									stCode.substring(0, 2);
									String grp = (String) rec[1].toString();
									if (!grp.isEmpty() && groups.contains(grp)) {
										isElective = true;
									}
									if (check_CourseElect(courseWrapper)) {
										isElective = true;
									}
									if (corType.equals("SE")) {
										isElective = true;
									}
									
								}
								if (isElective) {
									output.append(scUtility.truncate(
											(String) rec[2].toString(), 60)); // course
									// name
								} else {
									output.append(blank(60));// course name
								}
								output.append(qualityPoint.getAdjustedQualityPointAwarded(mark));
								output.append(corType);
								output.append(distLearn[0]);
								// Only DE, DA and DI courses carry hours and a post-secondary
								// site. A missing hours value or site is reported, and the block
								// is still written.
								if (!corType.equals("DE")
										&& !corType.equals("DA")
										&& !corType.equals("DI")) {
									output.append(blank(31));
								} else {
									Object[] rawRec = t
										.readFromRawRecs(recnum);
									float hours = 0;
									String dist = rawRec != null
											&& rawRec[69] != null ? rawRec[69]
											.toString().trim()
											: "   ";
									String sch = rawRec != null
											&& rawRec[70] != null ? rawRec[70]
											.toString().trim()
											: "   ";
									// A secondary school equal to the student's school is replaced
									// by the SIS school when one exists, then mapped through the
									// conversion table.
									if (!stuInfo[37].isEmpty() && sch.equals(stuInfo[12])){
										sch = stuInfo[37];
									}
									String altSchool = (String) stsschoolconvMap.get(sch);
									if (altSchool != null) {
										if (altSchool.equalsIgnoreCase("XXX")) {
											sch = stuInfo[37].isEmpty() ? stuInfo[12] 
													: stuInfo[37];
										} else {
											sch = altSchool;
										}
									}
									try {
										hours = scUtility
												.parseFloat(rawRec[71].toString());
									} catch (Exception e) {
										errorCount++;
										row = new Vector();
										row
												.addElement(new Integer(
														errorCount));
										row.addElement(name);
										row.addElement(sidno);
										row
												.addElement("Invalid post-secondary hours for DE course: ");
										row.addElement(rec[2] + "("
												+ rec[20].toString() + ") ");
										errorData.addElement(row);
									}
									if (dist.isEmpty() || sch.isEmpty()) {
										errorCount++;
										row = new Vector();
										row
												.addElement(new Integer(errorCount));
										row.addElement(name);
										row.addElement(sidno);
										row
												.addElement("Invalid secondary site for DE course: ");
										row.addElement(rec[2] + "("
												+ rec[20].toString() + ") " + "site: "
												+ dist + sch);
										errorData.addElement(row);
									}
									// The post-secondary block is 6 blanks + 4 hours + 6 site + 15
									// blanks = 31 characters, the same width as the blank(31)
									// written for other course types.
									output.append(blank(6));
									// Hours are prefixed with "0" before truncation to four
									// characters, so a value that removeDecimal turns into "300"
									// is sent as "0300".
									output.append(scUtility.truncate(
											"0" + removeDecimal(hours), 4));
									output.append(scUtility.truncate(dist + sch, 6));
									output.append(blank(15));
								}
								output.append("\n");
								bw.write(output.toString());
							}
						}
					}

					pbar.setValue(stuIndex);
					text.setText(REC_STRING
							+ scUtility.truncate(name, 25));
					text2.setText(GD_STRING + grade);
				}
				bw.flush();
			} catch (IOException ioe) {
				System.out.println("IO Exception " + ioe);
			} finally {
				// Both writers are closed in finally whether or not writing failed. An IOException
				// is only printed, and the success message still follows.
				try {
					if (fw != null) {
						fw.close();
					}
					fw = null;
					if (bw != null) {
						bw.close();
					}
					bw = null;
				} catch (IOException ioe) {
					System.out.println("IO Exception " + ioe);
				}
			}

			dlg.dispose();

			scUtility.info("\"" + file.getAbsolutePath()
					+ "\" and Error Files Successfully Created.");
			String path = file.getParent();

			// A separator is appended unless the parent path is exactly three characters long.
			if (path.length() != 3) {
				path += "/";
			}

			// The error pane receives the per-school errors and student rows, and the error file
			// name is built from this path.
			trMultiTablePane errorPane = new trMultiTablePane(this, errorDataHash,
					errorHead, widths, colors, toolTips, 600, 400,
					"Unofficial STS Error Report", district, school, year,
					path + "sts0001.err.", 1, false, false, studentData);
		}
	}
}
