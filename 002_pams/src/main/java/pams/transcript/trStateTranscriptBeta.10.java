package pams.transcript;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.print.Printable;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.StringTokenizer;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import pams.misc.GetCurrYear;
import pams.misc.PAMSCheckBox;
import pams.misc.PAMSComboBox;
import pams.misc.getSchool;

public class trStateTranscriptBeta
implements Printable {
	boolean comingFromWorkstation = false;
	private boolean doRound = true;
	public boolean showRank = true;
	private String district = "";
	private String school = "";
	private String year = "";
	private boolean showF = true;
	private boolean allowPart = true;
	private boolean doReplace = true;
	private boolean hideZeroBoolean = false;
	String gpaType = "";
	boolean showCurrent = true;
	boolean showOnlyFinal = true;
	private String sidno = "";
	private String gradeFrom = "";
	private String gradeTo = "";
	private String gradeClause = "";
	trTranscriptWorkstation t = null;
	private boolean printGraphics = true;
	private PAMSCheckBox replaceBox =
		new PAMSCheckBox("Replace grades",
							 "", true, defualtColor, lightGreen, Color.black);
	private PAMSCheckBox roundBox =
		new PAMSCheckBox("Round GPA",
						 "Select to round GPS at fourth decimal place.",
						 true, defualtColor, lightGreen, Color.black);
	private PAMSCheckBox omitStuLCode =
		new PAMSCheckBox("Print/transmit students with leave code",
						 "Select to print/transmit students with a leave code.",
						 true, defualtColor, lightGreen, Color.black);
	private PAMSCheckBox omitGradDate =
		new PAMSCheckBox("Transmit only special grad dates (DOE)",
						 "If selected, transmission will only send a graduation date if in student master record.",
						 true, defualtColor, lightGreen, Color.black);
	private PAMSCheckBox omitGradDate2 =
		new PAMSCheckBox("Send graduation dates (DOE)",
						 "If not selected, NO graduation dates will be sent at all.",
						 true, defualtColor, lightGreen, Color.black);
	private PAMSCheckBox schoolCourse =
		new PAMSCheckBox("Search course catalog by school (Central Office)",
						 "Select this so that Course Master records are retrieved by individual school.",
						 true, Color.red, lightGreen, Color.red);
	private PAMSCheckBox noFinalZero =
		new PAMSCheckBox("Print/transmit courses with no final grade ",
						 "If not selected, a course with no final recorded will not be printed/transmitted.",
						 true, defualtColor, lightGreen, Color.black);
	private PAMSCheckBox hideZero =
		new PAMSCheckBox("Hide course with zero credit earned.",
						 "Any course earning no credit will not be sent.",
						 true, defualtColor, lightGreen, Color.black);
	private PAMSCheckBox useState =
		new PAMSCheckBox("Print/Transmit State Course Descriptions",
						 "If selected State Course Descriptions will be used in place of local ones.",
						 true, defualtColor, lightGreen, Color.black);
	private boolean schoolCourseboolean = false;
	private boolean useStateboolean = false;
	class SetupDialog extends JFrame{
		public PAMSComboBox schoolCombo = null;
		public PAMSComboBox districtCombo = null;
		public PAMSComboBox yearCombo = null;
		public PAMSComboBox grade1Combo = null;
		public PAMSComboBox grade2Combo = null;
		public PAMSComboBox gpaCombo = null;
		// Print graphics lines??
		public PAMSCheckBox printGraphics =
			new PAMSCheckBox("Print Graphics",
									"Select to pring optional graphic lines on transcript",
									 true, defualtColor, lightGreen, Color.black);
		// Replace courses polcy
		protected PAMSCheckBox replaceBox =
			new PAMSCheckBox("Count replaced courses in GPA",
								 "Select to include all grades within GPA",
								 true, defualtColor, lightGreen, Color.black);
		// Show F's??
		protected PAMSCheckBox showF =
			new PAMSCheckBox("Show F's",
									"Select to show F's on transcript",
									 true, defualtColor, lightGreen, Color.black);
		// Only show final grades??
		protected PAMSCheckBox showOnlyFinal =
			new PAMSCheckBox("Show Final Only",
									"Select to show only final grades.  Semesters will be shown if no final is  available",
									 true, defualtColor, lightGreen, Color.black);
		// Show Current Year??
		protected PAMSCheckBox showCurrent =
			new PAMSCheckBox("Show/Transmit current year grades",
									"Shows current year grades on transcript",
									 true, defualtColor, lightGreen, Color.black);
		// Show rank??
		protected PAMSCheckBox showRank =
			new PAMSCheckBox("Show rank",
									"Shows student rank on printed transcript.",
									 true, defualtColor, lightGreen, Color.black);
		// Parent transcript
		protected trStateTranscriptBeta sc = null;
		/**
		 * Prints one known student without the search step and without saving the setup. Graphics
		 * are always on, and the workstation's showCurrent takes the showRank argument.
		 */
		public void printSingle2(String sid,
						 boolean showRank){
			page1 = true;
			page2 = true;
			sc.printGraphics = true;
			// Round GPA?
			sc.doRound = !roundBox.isSelected();
			sc.showF = showF.isSelected();
			sc.showOnlyFinal = showOnlyFinal.isSelected();
			sc.showCurrent = showCurrent.isSelected();
			sc.doReplace = !replaceBox.isSelected();
			useStateboolean = useState.isSelected();
			t.district = district;
			t.school = school;
			t.year = year;
			t.gradeClause = gradeClause;
			// When called from the workstation, its own no-final setting is left as it is.
			if (!comingFromWorkstation){
				t.noFinalDisplayZero = noFinalZero.isSelected();
			}
			sidno = sid;
			t.sidno = sidno;
			loadRecord(sidno);
			t.allowPart = allowPart;
			t.showF = true;
			t.schoolCourse = schoolCourseboolean;
			t.showCurrent = showRank;
			t.showRank = trStateTranscriptBeta.this.showRank;
			t.gpaType = gpaType;
			// An empty student id prints nothing.
			if (!sidno.equals("")){
				sc.print();
			}
		}
		/**
		 * Takes every option from the dialog, saves it with saveSetup, and then has the
		 * workstation find a student. Printing happens only if that search leaves a non-empty
		 * sidno.
		 */
		public void printSingle(){
			page1 = true;
			page2 = true;
			sc.district = (String) districtCombo.getSelectedItem();
			StringTokenizer st =
				new StringTokenizer((String) schoolCombo.getSelectedItem());
			sc.year = (String) yearCombo.getSelectedItem();
			// Only the leading school number is kept, not the name.
			sc.school = st.nextToken();
			sc.gradeFrom = grade1Combo.getSelectedItem().toString();
			sc.gradeTo = grade2Combo.getSelectedItem().toString();
			// Builds the grade range condition from the two grade combos as quoted string
			// comparisons. For example, grades 09 to 12 give " and stgrade >='09' and stgrade
			// <='12'".
			sc.gradeClause = " and stgrade >='" + sc.gradeFrom + "'" +
					" and stgrade <='" + sc.gradeTo + "'";
			sc.printGraphics = printGraphics.isSelected();
			// Round GPA?
			sc.doRound = !roundBox.isSelected();
			sc.showF = showF.isSelected();
			sc.showOnlyFinal = showOnlyFinal.isSelected();
			sc.showCurrent = showCurrent.isSelected();
			sc.showRank = showRank.isSelected();
			sc.doReplace = !replaceBox.isSelected();
			sc.hideZeroBoolean = hideZero.isSelected();
			sc.gpaType = gpaCombo.getSelectedItem().toString();
			t.schoolCourse = schoolCourseboolean;
			useStateboolean = useState.isSelected();
			saveSetup();
			t.noFinalDisplayZero = noFinalZero.isSelected();
			t.district = district;
			t.school = school;
			t.year = year;
			t.gradeClause = gradeClause;
			// Runs the workstation's find action directly; its sidno is read afterwards as the
			// student to print.
			t.findButton_actionPerformed(new ActionEvent(this, 5, ""));
			sidno = t.sidno;
			// Loads the record before the display flags are copied to the workstation, so those
			// flags are set after the load.
			loadRecord(sidno);
			t.allowPart = allowPart;
			t.showF = true;
			t.showCurrent = showCurrent.isSelected();
			t.showRank = showRank.isSelected();
			t.gpaType = gpaCombo.getSelectedItem().toString();
			if (!sidno.equals("")){
				sc.print();
			}
		}
		/**
		 * Errors from showing the dialog are only written to standard output.
		 */
		public void info(String msg){
			try {
				JOptionPane.showMessageDialog(null, msg, "Information",
											  JOptionPane.INFORMATION_MESSAGE);
			}
			catch (Exception e) {
				System.out.println(e);
			}
		}
		/**
		 * Returns the option pane's choice. If showing the dialog throws, it returns 0, which
		 * JOptionPane treats as OK.
		 */
		public int confirm(String msg){
			int choice = 0;
			try {
				choice = JOptionPane.showConfirmDialog(null, msg,
														"Please Confirm",
														JOptionPane.OK_CANCEL_OPTION,
														JOptionPane.QUESTION_MESSAGE);
			}
			catch (Exception e) {
				System.out.println(e);
			}
			return choice;
		}
		/**
		 * Writes every setting as one line, in the exact order loadSetup reads them back, with
		 * booleans stored as "true" or "false".
		 */
		public void saveSetup(){
			FileWriter fw = null;
			BufferedWriter bw = null;
			String schoolDistrict = districtCombo.getSelectedItem().toString();
			String school = schoolCombo.getSelectedItem().toString();
			String schoolNumber = "";
			String schoolName = "";
			// The school combo item is the school number followed by the name. The do-while needs
			// at least one token after the number, or nextToken throws. The name is rebuilt with a
			// trailing space.
			StringTokenizer tempTk = new StringTokenizer(school);
			schoolNumber = tempTk.nextToken();
			do {
				schoolName = schoolName + tempTk.nextToken() + ' ';
			}
			while (tempTk.hasMoreTokens());
			// Create file
			try {
				fw = new FileWriter("txt/trStateSetup.txt");
			}
			catch (IOException e) {
				System.out.println("Cannot create file");
			}
			bw = new BufferedWriter(fw);
			try {
				bw.write(schoolDistrict);
				bw.newLine();
				bw.write(schoolNumber + ' ' + schoolName);
				bw.newLine();
				bw.write(yearCombo.getSelectedItem().toString());
				bw.newLine();
				bw.write(grade1Combo.getSelectedItem().toString());
				bw.newLine();
				bw.write(grade2Combo.getSelectedItem().toString());
				bw.newLine();
				// Print graphics
				String pg = printGraphics.isSelected() ? "true" : "false";
				bw.write(pg);
				bw.newLine();
				// Show F's
				String shF = showF.isSelected() ? "true" : "false";
				bw.write(shF);
				bw.newLine();
				bw.write(gradText.getText());
				bw.newLine();
				// GPA type
				bw.write(gpaCombo.getSelectedItem().toString());
				bw.newLine();
				// Show current year
				String shC = showCurrent.isSelected() ? "true" : "false";
				bw.write(shC);
				bw.newLine();
				// Round GPa
				pg = roundBox.isSelected() ? "true" : "false";
				bw.write(pg);
				bw.newLine();
				// Show final only
				String shO = showOnlyFinal.isSelected() ? "true" : "false";
				bw.write(shO);
				bw.newLine();
				// Print students with leave codes
				String shL = omitStuLCode.isSelected() ? "true" : "false";
				bw.write(shL);
				bw.newLine();
				// omit grad dates
				shL = omitGradDate.isSelected() ? "true" : "false";
				bw.write(shL);
				bw.newLine();
				// omit grad dates 2
				shL = omitGradDate2.isSelected() ? "true" : "false";
				bw.write(shL);
				bw.newLine();
				// Include completers
				shL = includeCOA.isSelected() ? "true" : "false";
				bw.write(shL);
				bw.newLine();
				// Include diplomas
				shL = includeOP3.isSelected() ? "true" : "false";
				bw.write(shL);
				bw.newLine();
				// Include retained
				shL = includeRetained.isSelected() ? "true" : "false";
				bw.write(shL);
				bw.newLine();
				// SchoolCourse
				shL = schoolCourse.isSelected() ? "true" : "false";
				bw.write(shL);
				bw.newLine();
				// No final Zero
				shL = noFinalZero.isSelected() ? "true" : "false";
				bw.write(shL);
				bw.newLine();
				// Hide credit zero
				shL = hideZero.isSelected() ? "true" : "false";
				bw.write(shL);
				bw.newLine();
				// Half credit
				shL = halfBox.isSelected() ? "true" : "false";
				bw.write(shL);
				bw.newLine();
				// State Course
				shL = useState.isSelected() ? "true" : "false";
				bw.write(shL);
				bw.newLine();
				// Show Rank
				String shR = showRank.isSelected() ? "true" : "false";
				bw.write(shR);
				bw.newLine();
				// Show Replaced
				String shReplaced = replaceBox.isSelected() ? "true" : "false";
				bw.write(shReplaced);
				bw.newLine();
				// Send PE parts
				String shPe = chkPeParts.isSelected() ? "true" : "false";
				bw.write(shPe);
				bw.newLine();
				String shEe = chkExitExam.isSelected() ? "true" : "false";
				bw.write(shEe);
				bw.newLine();
				String shAllSp = include100Sped.isSelected() ? "true" : "false";
				bw.write(shAllSp);
				bw.newLine();
				// END MARKER
				bw.newLine();
				bw.flush();
			}
			catch (IOException e) {
				System.out.println("IO Exception");
			}
		}
		/**
		 * Reads the setup file line by line in the same order saveSetup writes it, so a line added
		 * or moved in one method must be matched in the other. If the file is missing, every
		 * control keeps its current value.
		 */
		public void loadSetup(){
			FileReader fr = null;
			BufferedReader br = null;
			// Open file
			try {
				fr = new FileReader("txt/trStateSetup.txt");
			}
			catch (FileNotFoundException e) {
				return;
			}
			br = new BufferedReader(fr);
			try {
				String schoolNumber = "";
				String schoolName = "";
				districtCombo.setSelectedItem(br.readLine());
				schoolNumber = br.readLine();
				yearCombo.setSelectedItem(br.readLine());
				grade1Combo.setSelectedItem(br.readLine());
				grade2Combo.setSelectedItem(br.readLine());
				// Print graphics?
				boolean pg = false;
				boolean shF = true;
				try {
					// A missing line makes readLine return null, and the resulting
					// NullPointerException turns that setting into false. A short or older file
					// therefore loads with the remaining options cleared.
					pg = br.readLine().equals("true");
				}
				catch (NullPointerException e) {
					pg = false;
				}
				try {
					shF = br.readLine().equals("true");
				}
				catch (NullPointerException e) {
					shF = false;
				}
				printGraphics.setSelected(pg);
				showF.setSelected(shF);
				gradText.setText(br.readLine());
				gpaCombo.setSelectedItem(br.readLine());
				// Restored after the other combos, using the whole saved "number name" line.
				schoolCombo.setSelectedItem(schoolNumber);
				boolean shC = false;
				try {
					shC = br.readLine().equals("true");
				}
				catch (NullPointerException e) {
					shC = false;
				}
				showCurrent.setSelected(shC);
				boolean rpC = false;
				try {
					rpC = br.readLine().equals("true");
				}
				catch (NullPointerException e) {
					rpC = false;
				}
				roundBox.setSelected(rpC);
				try {
					shF = br.readLine().equals("true");
				}
				catch (NullPointerException e) {
					shF = false;
				}
				printGraphics.setSelected(pg);
				showOnlyFinal.setSelected(shF);
				// Print students with leave codes
				try {
					shF = br.readLine().equals("true");
					}
					catch (NullPointerException e) {
					shF = false;
				}
				omitStuLCode.setSelected(shF);
				// Skips both grad date lines; the next one is read for includeCOA
				try {
					shF = br.readLine().equals("true");
					shF = br.readLine().equals("true");
					shF = br.readLine().equals("true");
				}
				catch (NullPointerException e) {
					shF = false;
				}
				includeCOA.setSelected(shF);
				try {
					shF = br.readLine().equals("true");
				}
				catch (NullPointerException e) {
					shF = false;
				}
				includeOP3.setSelected(shF);
				try {
					shF = br.readLine().equals("true");
				}
				catch (NullPointerException e) {
					shF = false;
				}
				includeRetained.setSelected(shF);
				try {
					// This line holds the saved school-course flag, but its value is not used. The
					// box is set from the school number instead.
					shF = br.readLine().equals("true");
				}
				catch (NullPointerException e) {
					shF = false;
				}
				getSchool gs = new getSchool();
				// School "700" always searches the course catalog by school, and every other
				// school never does, whatever the file held.
				if (gs.getSchoolNum().equals("700")) {
					schoolCourse.setSelected(true);
				}
				else {
					schoolCourse.setSelected(false);
				}
				// Copies the box into the parent's field, which printSingle and printSingle2 pass
				// on to the workstation.
				sc.schoolCourseboolean = sc.schoolCourse.isSelected();
				try {
					shF = br.readLine().equals("true");
				}
				catch (NullPointerException e) {
					shF = false;
				}
				noFinalZero.setSelected(shF);
				try {
					shF = br.readLine().equals("true");
				}
				catch (NullPointerException e) {
					shF = false;
				}
				hideZero.setSelected(shF);
				try {
					shF = br.readLine().equals("true");
				}
				catch (NullPointerException e) {
					shF = false;
				}
				halfBox.setSelected(shF);
				try {
					shF = br.readLine().equals("true");
				}
				catch (NullPointerException e) {
					shF = false;
				}
				useState.setSelected(shF);
				boolean shR = false;
				try {
					shR = br.readLine().equals("true");
				}
				catch (NullPointerException e) {
					shR = false;
				}
				showRank.setSelected(shR);
				boolean shReplaced = false;
				try {
					shReplaced = br.readLine().equals("true");
				}
				catch (NullPointerException e) {
					shReplaced = false;
				}
				replaceBox.setSelected(shReplaced);
				boolean shPe = false;
				try {
					shPe = br.readLine().equals("true");
				}
				catch (NullPointerException e) {
					shPe = false;
				}
				chkPeParts.setSelected(shPe);
				boolean shEe = false;
				try {
					shEe = br.readLine().equals("true");
				}
				catch (NullPointerException e) {
					shEe = false;
				}
				chkExitExam.setSelected(shEe);
				boolean shAllSp = false;
				try {
					shAllSp = br.readLine().equals("true");
				}
				catch (NullPointerException e) {
					shAllSp = false;
				}
				include100Sped.setSelected(shAllSp);
				// The graduation date boxes are always reset after loading, whatever the file
				// held.
				omitGradDate.setSelected(true);
				omitGradDate2.setSelected(false);
			}
			catch (IOException e) {
				System.out.println("IO Exception");
			}
		}
		private PAMSComboBox getYears(){
			PAMSComboBox tempBox = new PAMSComboBox();
			// Get current date
			GetCurrYear getCurrYear = new GetCurrYear();
			String currentYear = getCurrYear.getDate();
			// The first two characters of the current year string give the starting two-digit
			// year; years below 12 get 100 added so subtracting 12 cannot go negative. Example:
			// "2425" gives 24, then 12, so the list starts at "1213".
			int lastyr = Integer.parseInt(currentYear.substring(0, 2));
			if (lastyr < 12) {
				lastyr += 100;
			}
			lastyr = lastyr - 12;
			// Builds 15 consecutive school-year codes, each four digits: this year and next, each
			// wrapped below 100 and zero-padded. Example: 99 gives "9900", and 5 gives "0506".
			for (int i = 0; i < 15; i++) {
				if (lastyr >= 100) {
					lastyr = lastyr - 100;
				}
				String stuyear = Integer.toString(lastyr);
				int yearLen = stuyear.length();
				for (int padIdx = yearLen; padIdx < 2; padIdx++) {
					stuyear = "0" + stuyear;
				}
				int nextyr = lastyr + 1;
				if (nextyr >= 100) {
					nextyr = nextyr - 100;
				}
				String stunyear = Integer.toString(nextyr);
				yearLen = stunyear.length();
				for (int padIdx = yearLen; padIdx < 2; padIdx++) {
					stunyear = "0" + stunyear;
				}
				stuyear = stuyear + stunyear;
				tempBox.addItem(stuyear);
				lastyr += 1;
			}
			PAMSComboBox tempBox2 = new PAMSComboBox();
			int num = tempBox.getItemCount();
			// Copies the list in reverse so the newest year comes first. The loop stops before
			// index 0, so the oldest entry is dropped and 14 items remain.
			for (int j = num - 1; j > 0; j--) {
				tempBox.setSelectedIndex(j);
				tempBox2.addItem(tempBox.getSelectedItem());
			}
			// Selects the current year if it is among the generated codes; otherwise the selection
			// is left as the combo box leaves it.
			tempBox2.setSelectedItem(currentYear);
			return tempBox2;
		}
	}

	boolean page1 = true;
	boolean page2 = true;
}
