package pams.transcript;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.print.Printable;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.StringTokenizer;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import pams.misc.PAMSCheckBox;
import pams.misc.PAMSComboBox;

public class trStateTranscript implements Printable {

    private String sidno = "";

    private String gradeFrom = "";

    private String gradeTo = "";

    private String gradeClause = "";

    trTranscriptWorkstation t = null;

    private boolean printGraphics = true;

    private boolean doRound = true;

    public boolean showRank = true;

    public boolean showSource = false;

    private String district = "";

    private String school = "";

    private String year = "";

    private boolean showF = true;

    private boolean doReplace = true;

    private boolean showStarCode = false;

    private boolean printSignature = true;

    private boolean showAttemptedGpa = false;

    private boolean hideZeroBoolean = false;

    public boolean prtStar = false;

    boolean showOnlyFinal = true;

    String gpaType = "";

    private PAMSCheckBox replaceBox = new PAMSCheckBox("Replace grades", "", true, defaultColor, lightGreen, Color.black);

    private PAMSCheckBox roundBox = new PAMSCheckBox("Round GPA", "Select to round GPS at fourth decimal place.", true, defaultColor, lightGreen, Color.black);

    private PAMSCheckBox hideZero = new PAMSCheckBox("Hide course with zero credit earned.", "Any course earning no credit will not be sent.", true, defaultColor, lightGreen, Color.black);

    private PAMSCheckBox useState = new PAMSCheckBox("Print/Transmit State Course Descriptions", "If selected State Course Descriptions will be used in place of local ones.", true, defaultColor, lightGreen, Color.black);

    boolean schoolCourseboolean = false;

    boolean noFinalBoolean = true;

    boolean useStateboolean = false;

    boolean[] print2 = { false, false, false, false, false, false, false, false, false, false };

    class SetupDialog extends JFrame {

        public PAMSComboBox schoolCombo = null;

        public PAMSComboBox districtCombo = null;

        public PAMSComboBox gpaCombo = null;

        public PAMSCheckBox printGraphics = new PAMSCheckBox("Print Graphics", "Select to pring optional graphic lines on transcript", true, defaultColor, lightGreen, Color.black);

        protected PAMSCheckBox replaceBox = new PAMSCheckBox("Count replaced courses in GPA", "Select to include all grades within GPA", true, defaultColor, lightGreen, Color.black);

        protected PAMSCheckBox showF = new PAMSCheckBox("Show F's", "Select to show F's on transcript", true, defaultColor, lightGreen, Color.black);

        protected PAMSCheckBox showOnlyFinal = new PAMSCheckBox("Show Final Only", "Select to show only final grades.  Semesters will be shown if no final is  available", true, defaultColor, lightGreen, Color.black);

        protected PAMSCheckBox showCurrent = new PAMSCheckBox("Show/Transmit current year grades", "Shows current year grades on transcript", true, defaultColor, lightGreen, Color.black);

        protected PAMSCheckBox showRank = new PAMSCheckBox("Show rank", "Shows student rank on printed transcript.", true, defaultColor, lightGreen, Color.black);

        protected PAMSCheckBox showSource = new PAMSCheckBox("Show source for all grades", "Shows student rank on printed transcript.", true, defaultColor, lightGreen, Color.black);

        protected trStateTranscript sc = null;

        // Formats a credit value as a three-digit string without the decimal point.
        private String removeDecimal(float value) {
            // Exact float comparisons are used, so only credit values that are exactly
            // representable match a case. Examples are 1, 2 and the quarter steps listed below.
            // Any other value that is 5.0 or less, such as 0.3, falls through to "000".
            if (value == (float) 1)
                return "100";
            else if (value == (float) 2)
                return "200";
            else if (value == 0.5)
                return "050";
            else if (value == 0.75)
                return "075";
            else if (value == 1.25)
                return "125";
            else if (value == 1.5)
                return "150";
            else if (value == 2.25)
                return "225";
            else if (value == 2.5)
                return "250";
            else if (value == 3.0)
                return "300";
            else if (value == 3.5)
                return "350";
            else if (value == 4.0)
                return "400";
            else if (value == 4.5)
                return "450";
            else if (value == 5.0)
                return "500";
            else if (value > 5.0) {
                // Above 5.0 the text form of the float is used. The decimal point is removed and
                // zeros are appended until the length is at least 3. For example, 5.5 gives "5.5",
                // then "55", then "550". There is no upper cap: 12.5 gives "125", which is the
                // same result as 1.25.
                String val = String.valueOf(value);
                val = val.replace(".", "");
                while (val.length()<3)
                    val += "0";
                return val;
            }
            else if (value == 0.25)
                return "025";
            // Zero, negative values, and unlisted fractions at or below 5.0 all give "000".
            return "000";
        }

        /**
         * Prints one transcript for a given student id using the dialog's current checkbox state.
         * The outer object and the workstation object t are both updated. If sid is empty, nothing
         * is printed.
         */
        public void printSingle(String sid) {
            page1 = true;
            page2 = true;
            sc.printGraphics = true;
            // The "Round GPA" box is inverted: a selected box stores doRound as false. The same
            // inversion applies to doReplace below. Both outer and inner checkboxes with these
            // names exist, and this line reads the inner ones.
            sc.doRound = !roundBox.isSelected();
            sc.showF = showF.isSelected();
            sc.showOnlyFinal = showOnlyFinal.isSelected();
            sc.showCurrent = showCurrent.isSelected();
            sc.showRank = showRank.isSelected();
            sc.showSource = showSource.isSelected();
            sc.doReplace = !replaceBox.isSelected();
            useStateboolean = useState.isSelected();
            t.district = district;
            t.school = school;
            t.year = year;
            t.gradeClause = gradeClause;
            t.noFinalDisplayZero = noFinalZero.isSelected();
            sidno = sid;
            t.sidno = sid;
            // loadRecord runs after t.sidno is set. The fields copied to t afterwards (allowPart,
            // showF and the rest) take the values that exist after loading.
            loadRecord(sidno);
            t.allowPart = allowPart;
            // t.showF is always forced to true here, whatever the "Show F's" box says. Only
            // sc.showF follows the box.
            t.showF = true;
            t.showCurrent = showCurrent.isSelected();
            t.showRank = showRank.isSelected();
            t.showSource = showSource.isSelected();
            // The GPA combo must have a selection. A null selected item would throw here, before
            // the empty-id check.
            t.gpaType = gpaCombo.getSelectedItem().toString();
            if (!sidno.equals(""))
                sc.print();
        }

        /**
         * Variant used when printing for another caller. The showRank parameter is not read. Rank
         * and source visibility come from the outer class fields instead of the dialog boxes.
         */
        public void printSingle2(String sid, boolean showRank) {
            page1 = true;
            page2 = true;
            // Clears all ten print2 flags, so that a previous run's choices cannot carry into this
            // print.
            for (int j = 0; j < 10; j++) {
                print2[j] = false;
            }
            // Saved setup properties are loaded only when the call comes from the workstation, and
            // they load before the checkbox states are read below.
            if (comingFromWorkstation)
                load_setup_properties();
            sc.printGraphics = true;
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
            t.showCurrent = sc.showCurrent;
            // When the call is not from the workstation, noFinalDisplayZero comes from the stored
            // noFinalBoolean. For workstation calls, t keeps whatever value it already had.
            if (!comingFromWorkstation)
                t.noFinalDisplayZero = noFinalBoolean;
            if (comingFromWorkstation) {
                sc.showStarCode = prtStar;
                // Printing star codes also forces state course descriptions on. It does this in
                // both the flag and the visible checkbox.
                if (prtStar) {
                    useStateboolean = true;
                    useState.setSelected(true);
                }
            }
            sidno = sid;
            t.sidno = sid;
            loadRecord(sidno);
            t.allowPart = allowPart;
            t.schoolCourse = schoolCourseboolean;
            t.showRank = trStateTranscript.this.showRank;
            t.showSource = trStateTranscript.this.showSource;
            t.gpaType = gpaType;
            if (!sidno.equals("")) {
                sc.print();
            }
            // The red status window is disposed whether or not a transcript was printed.
            if (sc.redWindow != null) {
                sc.redWindow.dispose();
            }
        }

        /**
         * Prints using the selections made in the setup dialog. It takes the first token of the
         * school combo as the school code, builds the grade-range clause, and saves the settings.
         * It then lets the workstation's find action choose the student id.
         */
        public void printSingle() {
            page1 = true;
            page2 = true;
            sc.district = (String) districtCombo.getSelectedItem();
            // The school combo item must be non-empty. A blank selection makes nextToken throw
            // NoSuchElementException.
            StringTokenizer st = new StringTokenizer((String) schoolCombo.getSelectedItem());
            sc.year = (String) yearCombo.getSelectedItem();
            sc.school = st.nextToken();
            sc.gradeFrom = grade1Combo.getSelectedItem().toString();
            sc.gradeTo = grade2Combo.getSelectedItem().toString();
            // This builds a SQL fragment that compares to_number(stgrade,'00') against quoted
            // grade values. With grades 09 and 12 the result is " and to_number(stgrade,'00')
            // >='09' and to_number(stgrade,'00') <='12'". The values come straight from the grade
            // combos.
            sc.gradeClause = " and to_number(stgrade,'00') >='" + sc.gradeFrom + "' and to_number(stgrade,'00') <='" + sc.gradeTo + "'";
            sc.printGraphics = printGraphics.isSelected();
            sc.doRound = !roundBox.isSelected();
            sc.showF = showF.isSelected();
            sc.showOnlyFinal = showOnlyFinal.isSelected();
            sc.showCurrent = showCurrent.isSelected();
            sc.showRank = showRank.isSelected();
            sc.showSource = showSource.isSelected();
            sc.doReplace = !replaceBox.isSelected();
            sc.hideZeroBoolean = hideZero.isSelected();
            sc.showStarCode = sc.starCode.isSelected();
            sc.printSignature = sc.showSignature.isSelected();
            sc.showAttemptedGpa = sc.attemptedGpa.isSelected();
            sc.gpaType = gpaCombo.getSelectedItem().toString();
            t.schoolCourse = schoolCourseboolean;
            useStateboolean = useState.isSelected();
            // Settings are saved before the student search runs. They are kept even if no student
            // is found.
            save_setup_properties();
            t.noFinalDisplayZero = noFinalZero.isSelected();
            // These copy the outer district, school and year fields into t. Those fields are the
            // same ones just set through sc above only when sc refers to this outer instance.
            t.district = district;
            t.school = school;
            t.year = year;
            t.gradeClause = gradeClause;
            t.gradeFrom = sc.gradeFrom;
            t.gradeTo = sc.gradeTo;
            // The find action runs synchronously here, and t.sidno is read straight after it. If
            // the search produces no id and leaves t.sidno empty, the empty-id check below skips
            // printing.
            t.findButton_actionPerformed(new ActionEvent(this, 5, ""));
            sidno = t.sidno;
            loadRecord(sidno);
            t.allowPart = allowPart;
            t.showF = true;
            t.showCurrent = showCurrent.isSelected();
            t.showRank = showRank.isSelected();
            t.showSource = showSource.isSelected();
            t.gpaType = gpaCombo.getSelectedItem().toString();
            if (!sidno.equals(""))
                sc.print();
        }

        /**
         * Reads the setup file one line per setting, in a fixed order. That order has to match the
         * order the file is written in, so inserting or removing a line shifts every later
         * setting.
         */
        private void get_transcriptWorkstation_setup() {
            try {
                try {
                    StringBuffer captureFile = new StringBuffer("");
                    File defaultFile = new File("txt/trTranscriptWorkstationSetup.txt");
                    // If the file is missing, the method does nothing and every setting keeps its
                    // current value.
                    if (defaultFile.exists()) {
                        FileReader input = new FileReader(defaultFile);
                        BufferedReader input2 = new BufferedReader(input);
                        // Past the end of the file, readLine returns null and append adds the text
                        // "null". Each line is therefore compared with "null" and mapped to an
                        // empty string. An actual line containing the word null is treated the
                        // same way.
                        captureFile.append(input2.readLine());
                        String district = String.valueOf(captureFile).trim();
                        if (district.equals("null"))
                            district = "";
                        captureFile.delete(0, captureFile.length());
                        captureFile.append(input2.readLine());
                        String school = String.valueOf(captureFile).trim();
                        if (school.equals("null"))
                            school = "";
                        captureFile.delete(0, captureFile.length());
                        captureFile.append(input2.readLine());
                        String year = String.valueOf(captureFile).trim();
                        if (year.equals("null"))
                            year = "";
                        captureFile.delete(0, captureFile.length());
                        captureFile.append(input2.readLine());
                        String showNumeric = String.valueOf(captureFile).trim();
                        if (showNumeric.equals("null"))
                            showNumeric = "";
                        captureFile.delete(0, captureFile.length());
                        captureFile.append(input2.readLine());
                        // Only transcriptWorkstationShowF, transcriptWorkstationShowCurrent and
                        // transcriptWorkstationNoFinalZero are stored outside this method. Every
                        // other value read here lives in a local variable that shadows a field of
                        // the same name.
                        transcriptWorkstationShowF = String.valueOf(captureFile).trim();
                        if (transcriptWorkstationShowF.equals("null"))
                            transcriptWorkstationShowF = "";
                        captureFile.delete(0, captureFile.length());
                        captureFile.append(input2.readLine());
                        String tranType = String.valueOf(captureFile).trim();
                        if (tranType.equals("null"))
                            tranType = "";
                        captureFile.delete(0, captureFile.length());
                        captureFile.append(input2.readLine());
                        String vocText = String.valueOf(captureFile).trim();
                        if (vocText.equals("null"))
                            vocText = "";
                        captureFile.delete(0, captureFile.length());
                        captureFile.append(input2.readLine());
                        String uniText = String.valueOf(captureFile).trim();
                        if (uniText.equals("null"))
                            uniText = "";
                        captureFile.delete(0, captureFile.length());
                        captureFile.append(input2.readLine());
                        String certText = String.valueOf(captureFile).trim();
                        if (certText.equals("null"))
                            certText = "";
                        captureFile.delete(0, captureFile.length());
                        captureFile.append(input2.readLine());
                        String gedText = String.valueOf(captureFile).trim();
                        if (gedText.equals("null"))
                            gedText = "";
                        captureFile.delete(0, captureFile.length());
                        captureFile.append(input2.readLine());
                        String armText = String.valueOf(captureFile).trim();
                        if (armText.equals("null"))
                            armText = "";
                        captureFile.delete(0, captureFile.length());
                        captureFile.append(input2.readLine());
                        String gradeCombo = String.valueOf(captureFile).trim();
                        if (gradeCombo.equals("null"))
                            gradeCombo = "";
                        captureFile.delete(0, captureFile.length());
                        captureFile.append(input2.readLine());
                        String grade1Combo = String.valueOf(captureFile).trim();
                        if (grade1Combo.equals("null"))
                            grade1Combo = "";
                        captureFile.delete(0, captureFile.length());
                        captureFile.append(input2.readLine());
                        String grade2Combo = String.valueOf(captureFile).trim();
                        if (grade2Combo.equals("null"))
                            grade2Combo = "";
                        captureFile.delete(0, captureFile.length());
                        captureFile.append(input2.readLine());
                        transcriptWorkstationShowCurrent = String.valueOf(captureFile).trim();
                        if (transcriptWorkstationShowCurrent.equals("null"))
                            transcriptWorkstationShowCurrent = "";
                        captureFile.delete(0, captureFile.length());
                        captureFile.append(input2.readLine());
                        String exitTest = String.valueOf(captureFile).trim();
                        if (exitTest.equals("null"))
                            exitTest = "";
                        captureFile.delete(0, captureFile.length());
                        captureFile.append(input2.readLine());
                        String errorBox = String.valueOf(captureFile).trim();
                        if (errorBox.equals("null"))
                            errorBox = "";
                        captureFile.delete(0, captureFile.length());
                        captureFile.append(input2.readLine());
                        String gpaCombo = String.valueOf(captureFile).trim();
                        if (gpaCombo.equals("null"))
                            gpaCombo = "";
                        captureFile.delete(0, captureFile.length());
                        captureFile.append(input2.readLine());
                        String halfBox = String.valueOf(captureFile).trim();
                        if (halfBox.equals("null"))
                            halfBox = "";
                        captureFile.delete(0, captureFile.length());
                        captureFile.append(input2.readLine());
                        String currentSched = String.valueOf(captureFile).trim();
                        if (currentSched.equals("null"))
                            currentSched = "";
                        captureFile.delete(0, captureFile.length());
                        captureFile.append(input2.readLine());
                        String replace = String.valueOf(captureFile).trim();
                        if (replace.equals("null"))
                            replace = "";
                        captureFile.delete(0, captureFile.length());
                        captureFile.append(input2.readLine());
                        String round = String.valueOf(captureFile).trim();
                        if (round.equals("null"))
                            round = "";
                        captureFile.delete(0, captureFile.length());
                        captureFile.append(input2.readLine());
                        String semDetail = String.valueOf(captureFile).trim();
                        if (semDetail.equals("null"))
                            semDetail = "";
                        captureFile.delete(0, captureFile.length());
                        captureFile.append(input2.readLine());
                        String attndBox = String.valueOf(captureFile).trim();
                        if (attndBox.equals("null"))
                            attndBox = "";
                        captureFile.delete(0, captureFile.length());
                        captureFile.append(input2.readLine());
                        String discBox = String.valueOf(captureFile).trim();
                        if (discBox.equals("null"))
                            discBox = "";
                        captureFile.delete(0, captureFile.length());
                        captureFile.append(input2.readLine());
                        String schCor = String.valueOf(captureFile).trim();
                        if (schCor.equals("null"))
                            schCor = "";
                        captureFile.delete(0, captureFile.length());
                        captureFile.append(input2.readLine());
                        String showRank = String.valueOf(captureFile).trim();
                        if (showRank.equals("null"))
                            showRank = "";
                        captureFile.delete(0, captureFile.length());
                        captureFile.append(input2.readLine());
                        String printAtnd = String.valueOf(captureFile).trim();
                        if (printAtnd.equals("null"))
                            printAtnd = "";
                        captureFile.delete(0, captureFile.length());
                        captureFile.append(input2.readLine());
                        String printAtndDetail = String.valueOf(captureFile).trim();
                        if (printAtndDetail.equals("null"))
                            printAtndDetail = "";
                        captureFile.delete(0, captureFile.length());
                        captureFile.append(input2.readLine());
                        String printDiscDetail = String.valueOf(captureFile).trim();
                        if (printDiscDetail.equals("null"))
                            printDiscDetail = "";
                        captureFile.delete(0, captureFile.length());
                        captureFile.append(input2.readLine());
                        transcriptWorkstationNoFinalZero = String.valueOf(captureFile).trim();
                        if (transcriptWorkstationNoFinalZero.equals("null"))
                            transcriptWorkstationNoFinalZero = "";
                        captureFile.delete(0, captureFile.length());
                        captureFile.append(input2.readLine());
                        String chkStar = String.valueOf(captureFile).trim();
                        if (chkStar.equals("null"))
                            chkStar = "";
                        captureFile.delete(0, captureFile.length());
                        captureFile.append(input2.readLine());
                        String showSignature = String.valueOf(captureFile).trim();
                        if (showSignature.equals("null"))
                            showSignature = "";
                        captureFile.delete(0, captureFile.length());
                        captureFile.append(input2.readLine());
                        String showAttemptedGpa = String.valueOf(captureFile).trim();
                        if (showAttemptedGpa.equals("null"))
                            showAttemptedGpa = "";
                        captureFile.delete(0, captureFile.length());
                        captureFile.append(input2.readLine());
                        String showSource = String.valueOf(captureFile).trim();
                        if (showSource.equals("null"))
                            showSource = "";
                        captureFile.delete(0, captureFile.length());
                        // The readers are closed only on the success path. An IOException thrown
                        // partway through skips these closes.
                        input.close();
                        input2.close();
                    }
                } catch (FileNotFoundException fnfe) {
                    System.err.println(fnfe);
                }
            } catch (IOException ex) {
                System.err.println(ex);
            }
        }

        public void info(String msg) {
            try {
                JOptionPane.showMessageDialog(null, msg, "Information", JOptionPane.INFORMATION_MESSAGE);
            } catch (Exception e) {
                System.out.println(e);
            }
        }

        /**
         * Returns the JOptionPane answer. If the dialog throws, it returns 0, which equals
         * OK_OPTION, so a failure reads as a confirmation.
         */
        public int confirm(String msg) {
            int answer = 0;
            try {
                answer = JOptionPane.showConfirmDialog(null, msg, "Please Confirm", JOptionPane.OK_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE);
            } catch (Exception e) {
                System.out.println(e);
            }
            return answer;
        }
    }

    private PAMSCheckBox starCode = new PAMSCheckBox("Print asterisk by accelerated courses", "Select to print asterisks by accelerated courses.", true, defaultColor, lightGreen, Color.black);

    private PAMSCheckBox showSignature = new PAMSCheckBox("Print Signature Block", "Select to print the Signature Affadivit", true, defaultColor, lightGreen, Color.black);

    private PAMSCheckBox attemptedGpa = new PAMSCheckBox("Show Attempted GPA", "Select to show the attempted gpa", true, defaultColor, lightGreen, Color.black);

    private PAMSCheckBox schoolCourse = new PAMSCheckBox("Search course catalog by school (Central Office)", "Select this so that Course Master records are retrieved by individual school.", true, Color.red, lightGreen, Color.red);

    private PAMSCheckBox noFinalZero = new PAMSCheckBox("Print/transmit courses with no final grade ", "If not selected, a course with no final recorded will not be printed/transmitted.", true, defaultColor, lightGreen, Color.black);

    boolean showCurrent = true;

    boolean comingFromWorkstation = false;

    private JDialog redWindow;

    boolean page1 = true;

    boolean page2 = true;

    private boolean allowPart = true;

}
