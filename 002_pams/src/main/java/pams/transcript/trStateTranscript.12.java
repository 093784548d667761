package pams.transcript;
import PamsCoreLib.misc.miscPreferences;
import java.awt.Color;
import java.awt.print.Printable;
import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import javax.swing.JFrame;
import javax.swing.JTextField;

import pams.Master;
import pams.misc.PAMSCheckBox;
import pams.misc.getSchool;
import pams.misc.secadd;

/**
 * Printable page source for the state transcript; the checkboxes below hold the print and transmit
 * options that SetupDialog saves and loads.
 */
public class trStateTranscript implements Printable {
    public boolean showRank = true;
    public boolean showSource = false;
    private Master master = null;
    private boolean showF = true;
    boolean showCurrent = true;
    boolean showOnlyFinal = true;
    private boolean printGraphics = true;
    /**
     * Every option box starts selected, so any option the setup file does not reach stays on.
     */
    private PAMSCheckBox replaceBox = new PAMSCheckBox("Replace grades", "", true, trStateTranscript.defaultColor,
            trStateTranscript.lightGreen, Color.black);

    private PAMSCheckBox roundBox = new PAMSCheckBox("Round GPA",
            "Select to round GPS at fourth decimal place.", true, trStateTranscript.defaultColor,
            trStateTranscript.lightGreen, Color.black);

    private PAMSCheckBox omitStuLCode = new PAMSCheckBox("Print/transmit students with leave code",
            "Select to print/transmit students with a leave code.", true,
            trStateTranscript.defaultColor, trStateTranscript.lightGreen, Color.black);

    private PAMSCheckBox starCode = new PAMSCheckBox("Print asterisk by accelerated courses",
            "Select to print asterisks by accelerated courses.", true,
            trStateTranscript.defaultColor, trStateTranscript.lightGreen, Color.black);

    private PAMSCheckBox showSignature = new PAMSCheckBox("Print Signature Block",
            "Select to print the Signature Affadivit", true, trStateTranscript.defaultColor,
            trStateTranscript.lightGreen, Color.black);

    private PAMSCheckBox attemptedGpa = new PAMSCheckBox("Show Attempted GPA", "Select to show the attempted gpa",
            true, trStateTranscript.defaultColor, trStateTranscript.lightGreen, Color.black);

    private PAMSCheckBox omitGradDate = new PAMSCheckBox("Transmit only special grad dates (DOE)",
            "If selected, transmission will only send a graduation date if in student master record.",
            true, trStateTranscript.defaultColor, trStateTranscript.lightGreen, Color.black);

    private PAMSCheckBox omitGradDate2 = new PAMSCheckBox("Send graduation dates (DOE)",
            "If not selected, NO graduation dates will be sent at all.", true,
            trStateTranscript.defaultColor, trStateTranscript.lightGreen, Color.black);

    private PAMSCheckBox includeCOA = new PAMSCheckBox("Print/transmit students with COA code",
            "If not selected, no COA students will be printed, or transmitted.", true,
            trStateTranscript.defaultColor, trStateTranscript.lightGreen, Color.black);

    private PAMSCheckBox includeOP3 = new PAMSCheckBox("Print/transmit students with Option 3 code",
            "If not selected, no Option 3 students will be printed, or transmitted.", true,
            trStateTranscript.defaultColor, trStateTranscript.lightGreen, Color.black);

    private PAMSCheckBox includeRetained = new PAMSCheckBox("Print/transmit students with Retained SBLC code",
            "If not selected, no retained students will be printed, or transmitted.", true,
            trStateTranscript.defaultColor, trStateTranscript.lightGreen, Color.black);

    /**
     * Drawn in red rather than the default colour, unlike the other option boxes.
     */
    private PAMSCheckBox schoolCourse = new PAMSCheckBox("Search course catalog by school (Central Office)",
            "Select this so that Course Master records are retrieved by individual school.", true,
            Color.red, trStateTranscript.lightGreen, Color.red);
    private PAMSCheckBox noFinalZero = new PAMSCheckBox("Print/transmit courses with no final grade ",
            "If not selected, a course with no final recorded will not be printed/transmitted.",
            true, trStateTranscript.defaultColor, trStateTranscript.lightGreen, Color.black);

    private PAMSCheckBox hideZero = new PAMSCheckBox("Hide course with zero credit earned.",
            "Any course earning no credit will not be sent.", true, trStateTranscript.defaultColor,
            trStateTranscript.lightGreen, Color.black);

    private PAMSCheckBox includeSped = new PAMSCheckBox(
            "Print/transmit Leap/Iowa tested sped students",
            "If not selected, no SPED students will be printed, or transmitted.  Central Office only.",
            true, trStateTranscript.defaultColor, trStateTranscript.lightGreen, Color.black);

    private PAMSCheckBox include100Sped = new PAMSCheckBox("Print/transmit 100% sped students",
            "If not selected, no SPED students will be printed, or transmitted.  Central Office only.",
            true, trStateTranscript.defaultColor, trStateTranscript.lightGreen, Color.black);

    private PAMSCheckBox halfBox = new PAMSCheckBox(
            "0.5 credit to 1 credit course if only one sem posted.",
            "0.5 credit to 1 credit course if only one sem posted, even if fin posted.", true,
            trStateTranscript.defaultColor, trStateTranscript.lightGreen, Color.black);

    private PAMSCheckBox useState = new PAMSCheckBox("Print/Transmit State Course Descriptions",
            "If selected State Course Descriptions will be used in place of local ones.", true,
            trStateTranscript.defaultColor, trStateTranscript.lightGreen, Color.black);

    private JTextField includeSpecialCodeTF = new JTextField();

    private JTextField excludeSpecialCodeTF = new JTextField();

    private JTextField groupTF = new JTextField();

    class SetupDialog extends JFrame {
        /**
         * Saves the current options under the district, school and login of the "Transcripts" /
         * "Transcript Workstation" security record, so each login at each school keeps its own
         * set.
         */
        private void save_setup_properties() {
            secadd thisSecurity = new secadd(trStateTranscript.this.master, "Transcripts",
                    "Transcript Workstation");
            // String.valueOf turns a null field into the text "null"; that text is mapped to an
            // empty string so it is never stored as a key part.
            String securityDistrict = String.valueOf(thisSecurity.schoolDistrictS).trim();
            if (securityDistrict.equals("null")) {
                securityDistrict = "";
            }
            String securitySchool = String.valueOf(thisSecurity.schoolNumberS).trim();
            if (securitySchool.equals("null")) {
                securitySchool = "";
            }
            String securityLogin = String.valueOf(thisSecurity.login).trim();
            if (securityLogin.equals("null")) {
                securityLogin = "";
            }
            trStateTranscript transcript = trStateTranscript.this;
            Master master = trStateTranscript.this.master;
            // A new preferences object is built on every save, replacing whatever the outer class
            // held before.
            transcript.myPreferences = new miscPreferences(securityDistrict, securitySchool,
                    securityLogin, "trTranscriptSetupProperties", Master.getConnection());
            // Each key is written in turn; if one call throws, the rest are skipped but the keys
            // already written stay stored.
            try {
                trStateTranscript.this.myPreferences.setPreference("transcriptprint.district",
                        districtCombo.getSelectedItem().toString());
                trStateTranscript.this.myPreferences.setPreference("transcriptprint.school",
                        schoolCombo.getSelectedItem().toString());
                trStateTranscript.this.myPreferences.setPreference("transcriptprint.year",
                        yearCombo.getSelectedItem().toString());
                trStateTranscript.this.myPreferences.setPreference("transcriptprint.gradefrom",
                        grade1Combo.getSelectedItem().toString());
                trStateTranscript.this.myPreferences.setPreference("transcriptprint.gradeto",
                        grade2Combo.getSelectedItem().toString());
                // Boolean options are stored as the literal strings "true" and "false", the same
                // text loadSetup compares against.
                trStateTranscript.this.myPreferences.setPreference("transcriptprint.printgraphics",
                        printGraphics.isSelected() ? "true" : "false");
                trStateTranscript.this.myPreferences.setPreference("transcriptprint.showf",
                        showF.isSelected() ? "true" : "false");
                trStateTranscript.this.myPreferences.setPreference("transcriptprint.graddate",
                        gradText.getText());
                trStateTranscript.this.myPreferences.setPreference("transcriptprint.gpatype",
                        gpaCombo.getSelectedItem().toString());
                trStateTranscript.this.myPreferences.setPreference("transcriptprint.showcurrent",
                        showCurrent.isSelected() ? "true" : "false");
                trStateTranscript.this.myPreferences.setPreference("transcriptprint.doround",
                        trStateTranscript.this.roundBox.isSelected() ? "true" : "false");
                trStateTranscript.this.myPreferences.setPreference("transcriptprint.showfinalonly",
                        showOnlyFinal.isSelected() ? "true" : "false");
                trStateTranscript.this.myPreferences.setPreference(
                        "transcriptprint.omitleavers", trStateTranscript.this.omitStuLCode.isSelected()
                            ? "true" : "false");
                trStateTranscript.this.myPreferences.setPreference(
                        "transcriptprint.omitgraddate", trStateTranscript.this.omitGradDate.isSelected()
                            ? "true" : "false");
                trStateTranscript.this.myPreferences.setPreference(
                        "transcriptprint.omitgraddate2", trStateTranscript.this.omitGradDate2.isSelected()
                            ? "true" : "false");
                trStateTranscript.this.myPreferences.setPreference(
                        "transcriptprint.includecoa", trStateTranscript.this.includeCOA.isSelected()
                            ? "true" : "false");
                trStateTranscript.this.myPreferences.setPreference("transcriptprint.includeop3",
                        trStateTranscript.this.includeOP3.isSelected() ? "true" : "false");
                trStateTranscript.this.myPreferences.setPreference("transcriptprint.includeretained",
                        trStateTranscript.this.includeRetained.isSelected() ? "true" : "false");
                trStateTranscript.this.myPreferences.setPreference(
                        "transcriptprint.schoolcourse", trStateTranscript.this.schoolCourse.isSelected()
                            ? "true" : "false");
                trStateTranscript.this.myPreferences.setPreference("transcriptprint.nofinalzero",
                        trStateTranscript.this.noFinalZero.isSelected()
                            ? "true" : "false");
                trStateTranscript.this.myPreferences.setPreference("transcriptprint.hidezero",
                        trStateTranscript.this.hideZero.isSelected()
                            ? "true" : "false");
                trStateTranscript.this.myPreferences.setPreference("transcriptprint.halfbox",
                        trStateTranscript.this.halfBox.isSelected() ? "true" : "false");
                trStateTranscript.this.myPreferences.setPreference("transcriptprint.usestate",
                        trStateTranscript.this.useState.isSelected() ? "true" : "false");
                trStateTranscript.this.myPreferences.setPreference("transcriptprint.showrank",
                        showRank.isSelected() ? "true" : "false");
                trStateTranscript.this.myPreferences.setPreference("transcriptprint.showsource",
                        showSource.isSelected() ? "true" : "false");

                trStateTranscript.this.myPreferences.setPreference("transcriptprint.replaced",
                        replaceBox.isSelected() ? "true" : "false");
                trStateTranscript.this.myPreferences.setPreference(
                        "transcriptprint.transmitReplaced", transmitReplaced.isSelected()
                            ? "true" : "false");
                trStateTranscript.this.myPreferences.setPreference("transcriptprint.peparts",
                        chkPeParts.isSelected() ? "true" : "false");
                trStateTranscript.this.myPreferences.setPreference("transcriptprint.allsped",
                        trStateTranscript.this.include100Sped.isSelected() ? "true" : "false");
                trStateTranscript.this.myPreferences.setPreference("transcriptprint.chkstar",
                        trStateTranscript.this.starCode.isSelected() ? "true" : "false");
                trStateTranscript.this.myPreferences.setPreference(
                        "transcriptprint.showSignature", trStateTranscript.this.showSignature.isSelected()
                            ? "true" : "false");
                trStateTranscript.this.myPreferences.setPreference(
                        "transcriptprint.showAttemptedGpa",
                        trStateTranscript.this.attemptedGpa.isSelected() ? "true" : "false");
                // Written from the same box as "transcriptprint.omitgraddate2", so the two keys
                // always hold the same value.
                trStateTranscript.this.myPreferences.setPreference(
                        "transcriptprint.includegrads", trStateTranscript.this.omitGradDate2.isSelected()
                            ? "true" : "false");
                trStateTranscript.this.myPreferences.setPreference("transcriptprint.allgroups",
                        chkAllGroups.isSelected() ? "true" : "false");
                // Written from the same box as "transcriptprint.privateformat", so the two keys
                // always hold the same value.
                trStateTranscript.this.myPreferences.setPreference("transcriptprint.sendssn",
                        privateFormat.isSelected() ? "true" : "false");
                trStateTranscript.this.myPreferences.setPreference("transcriptprint.tranlocal",
                        trStateTranscript.this.tranLocal.isSelected() ? "true" : "false");
                trStateTranscript.this.myPreferences.setPreference(
                        "transcriptprint.partialfile", trStateTranscript.this.partialCheckBox.isSelected()
                            ? "true" : "false");
                trStateTranscript.this.myPreferences.setPreference(
                        "transcriptprint.deletefile", trStateTranscript.this.deleteCheckBox.isSelected()
                            ? "true" : "false");
                trStateTranscript.this.myPreferences.setPreference("transcriptprint.publicformat",
                        publicFormat.isSelected() ? "true" : "false");
                trStateTranscript.this.myPreferences.setPreference("transcriptprint.privateformat",
                        privateFormat.isSelected() ? "true" : "false");
                trStateTranscript.this.myPreferences.setPreference(
                        "transcriptprint.partialsped", trStateTranscript.this.includeSped.isSelected()
                            ? "true" : "false");

                // The workstation values are stored as they stand and are not read from any
                // control in this dialog.
                trStateTranscript.this.myPreferences.setPreference("transcriptprint.shownumeric",
                        trStateTranscript.this.workstationShownumeric);
                trStateTranscript.this.myPreferences.setPreference("transcriptprint.trantype",
                        trStateTranscript.this.workstationTrantype);
                trStateTranscript.this.myPreferences.setPreference("transcriptprint.errorbox",
                        trStateTranscript.this.workstationErrorbox);
                trStateTranscript.this.myPreferences.setPreference("transcriptprint.currentsched",
                        trStateTranscript.this.workstationCurrentsched);
                trStateTranscript.this.myPreferences.setPreference("transcriptprint.semdetail",
                        trStateTranscript.this.workstationSemdetail);
                trStateTranscript.this.myPreferences.setPreference("transcriptprint.attndbox",
                        trStateTranscript.this.workstationAttndbox);
                trStateTranscript.this.myPreferences.setPreference("transcriptprint.discbox",
                        trStateTranscript.this.workstationDiscbox);
                trStateTranscript.this.myPreferences.setPreference("transcriptprint.printatnd",
                        trStateTranscript.this.workstationPrintatnd);
                trStateTranscript.this.myPreferences.setPreference("transcriptprint.printatnddetail",
                        trStateTranscript.this.workstationPrintatnddetail);
                trStateTranscript.this.myPreferences.setPreference("transcriptprint.printdiscdetail",
                        trStateTranscript.this.workstationPrintdiscdetail);
                // The exclude list is stored under the key "codesTF".
                trStateTranscript.this.myPreferences.setPreference("transcriptprint.codesTF",
                        trStateTranscript.this.excludeSpecialCodeTF.getText());
                trStateTranscript.this.myPreferences.setPreference("transcriptprint.includeSpecialCodeTF",
                        trStateTranscript.this.includeSpecialCodeTF.getText());
                trStateTranscript.this.myPreferences.setPreference("transcriptprint.groupTF",
                        trStateTranscript.this.groupTF.getText());
            } catch (Exception prefError) {
                prefError.printStackTrace();
            }
        }

        // Reads the setup file line by line; each line holds one option in a fixed order.
        public void loadSetup() {
            FileReader fr = null;
            BufferedReader br = null;
            try {
                // The path is relative to the working directory.
                fr = new FileReader("txt/trStateSetup.txt");
            } catch (FileNotFoundException e) {
                // With no setup file only these two options are set; every other control keeps its
                // current state.
                trStateTranscript.this.tranLocal.setSelected(true);
                trStateTranscript.this.includeSped.setSelected(true);
                return;
            }
            br = new BufferedReader(fr);
            try {
                String schoolNumber = "";
                String schoolName = "";
                // Setting a combo to a value it does not list leaves its selection as it was.
                districtCombo.setSelectedItem(br.readLine());
                // The school number is held here and applied later, after district, year, grades
                // and GPA type have been set.
                schoolNumber = br.readLine();
                yearCombo.setSelectedItem(br.readLine());
                grade1Combo.setSelectedItem(br.readLine());
                grade2Combo.setSelectedItem(br.readLine());
                boolean pg = false;
                boolean shF = true;
                // readLine returns null at end of file, so equals throws NullPointerException;
                // each catch turns a short or missing line into that option's default.
                try {
                    pg = br.readLine().equals("true");
                } catch (NullPointerException e) {
                    pg = false;
                }
                try {
                    shF = br.readLine().equals("true");
                } catch (NullPointerException e) {
                    shF = false;
                }
                printGraphics.setSelected(pg);
                showF.setSelected(shF);
                gradText.setText(br.readLine());
                gpaCombo.setSelectedItem(br.readLine());
                // Uses the school number read from the second line.
                schoolCombo.setSelectedItem(schoolNumber);
                boolean shC = false;
                try {
                    shC = br.readLine().equals("true");
                } catch (NullPointerException e) {
                    shC = false;
                }
                showCurrent.setSelected(shC);
                boolean rpC = false;
                try {
                    rpC = br.readLine().equals("true");
                } catch (NullPointerException e) {
                    rpC = false;
                }
                trStateTranscript.this.roundBox.setSelected(rpC);
                try {
                    shF = br.readLine().equals("true");
                } catch (NullPointerException e) {
                    shF = false;
                }
                printGraphics.setSelected(pg);
                showOnlyFinal.setSelected(shF);
                try {
                    shF = br.readLine().equals("true");
                } catch (NullPointerException e) {
                    shF = false;
                }
                trStateTranscript.this.omitStuLCode.setSelected(shF);
                // Only the last of these three lines sets the COA option.
                try {
                    // Three lines are read here so the lines that follow stay in step with the
                    // file.
                    shF = br.readLine().equals("true");
                    shF = br.readLine().equals("true");
                    shF = br.readLine().equals("true");
                } catch (NullPointerException e) {
                    shF = false;
                }
                trStateTranscript.this.includeCOA.setSelected(shF);
                try {
                    shF = br.readLine().equals("true");
                } catch (NullPointerException e) {
                    shF = false;
                }
                trStateTranscript.this.includeOP3.setSelected(shF);
                try {
                    shF = br.readLine().equals("true");
                } catch (NullPointerException e) {
                    shF = false;
                }
                trStateTranscript.this.includeRetained.setSelected(shF);
                try {
                    // This line is read so the following lines stay aligned; the school-course
                    // option below comes from the school number, not from the file.
                    shF = br.readLine().equals("true");
                } catch (NullPointerException e) {
                    shF = false;
                }
                getSchool gs = new getSchool();
                // School "700" always searches the course catalog by school, whatever the file
                // says.
                if (gs.getSchoolNum().equals("700")) {
                    trStateTranscript.this.schoolCourse.setSelected(true);
                } else {
                    trStateTranscript.this.schoolCourse.setSelected(false);
                }
                // Copies the new selection into sc's schoolCourseboolean so it matches the box.
                sc.schoolCourseboolean = sc.schoolCourse.isSelected();
                try {
                    shF = br.readLine().equals("true");
                } catch (NullPointerException e) {
                    shF = false;
                }
                trStateTranscript.this.noFinalZero.setSelected(shF);
                try {
                    shF = br.readLine().equals("true");
                } catch (NullPointerException e) {
                    shF = false;
                }
                trStateTranscript.this.hideZero.setSelected(shF);
                try {
                    shF = br.readLine().equals("true");
                } catch (NullPointerException e) {
                    shF = false;
                }
                trStateTranscript.this.halfBox.setSelected(shF);
                try {
                    shF = br.readLine().equals("true");
                } catch (NullPointerException e) {
                    shF = false;
                }
                trStateTranscript.this.useState.setSelected(shF);
                boolean shR = false;
                try {
                    shR = br.readLine().equals("true");
                } catch (NullPointerException e) {
                    shR = false;
                }
                showRank.setSelected(shR);
                boolean shReplaced = false;
                try {
                    shReplaced = br.readLine().equals("true");
                } catch (NullPointerException e) {
                    shReplaced = false;
                }
                replaceBox.setSelected(shReplaced);
                boolean shPe = false;
                try {
                    shPe = br.readLine().equals("true");
                } catch (NullPointerException e) {
                    shPe = false;
                }
                chkPeParts.setSelected(shPe);
                boolean shAllSp = false;
                try {
                    shAllSp = br.readLine().equals("true");
                } catch (NullPointerException e) {
                    shAllSp = false;
                }
                trStateTranscript.this.include100Sped.setSelected(shAllSp);

                boolean shStar = false;
                try {
                    shStar = br.readLine().equals("true");
                } catch (NullPointerException e) {
                    shStar = false;
                }
                trStateTranscript.this.starCode.setSelected(shStar);

                boolean shSignature = false;
                // A missing line turns the signature block on, unlike most options here, which
                // turn off.
                try {
                    shSignature = br.readLine().equals("true");
                } catch (NullPointerException e) {
                    shSignature = true;
                }
                trStateTranscript.this.showSignature.setSelected(shSignature);

                boolean shAttempted = false;
                try {
                    shAttempted = br.readLine().equals("true");
                } catch (NullPointerException e) {
                    shAttempted = false;
                }
                trStateTranscript.this.attemptedGpa.setSelected(shAttempted);

                boolean shGradDates = false;
                try {
                    shGradDates = br.readLine().equals("true");
                } catch (NullPointerException e) {
                    shGradDates = false;
                }
                trStateTranscript.this.omitGradDate2.setSelected(shGradDates);

                boolean shAllGroups = false;
                try {
                    shAllGroups = br.readLine().equals("true");
                } catch (NullPointerException e) {
                    shAllGroups = false;
                }
                chkAllGroups.setSelected(shAllGroups);

                boolean shTranLocal = false;
                try {
                    // A missing line turns tranLocal on, the same state used when the file does
                    // not exist.
                    shTranLocal = br.readLine().equals("true");
                } catch (NullPointerException e) {
                    shTranLocal = true;
                }
                trStateTranscript.this.tranLocal.setSelected(shTranLocal);

                boolean shPartialFile = false;
                try {
                    shPartialFile = br.readLine().equals("true");
                } catch (NullPointerException e) {
                    shPartialFile = false;
                }
                trStateTranscript.this.partialCheckBox.setSelected(shPartialFile);

                boolean shDeleteFile = false;
                try {
                    shDeleteFile = br.readLine().equals("true");
                } catch (NullPointerException e) {
                    shDeleteFile = false;
                }
                trStateTranscript.this.deleteCheckBox.setSelected(shDeleteFile);

                boolean shIncludeSped = false;
                try {
                    // A missing line turns includeSped on, the same state used when the file does
                    // not exist.
                    shIncludeSped = br.readLine().equals("true");
                } catch (NullPointerException e) {
                    shIncludeSped = true;
                }
                trStateTranscript.this.includeSped.setSelected(shIncludeSped);
                boolean shS = false;
                try {
                    shS = br.readLine().equals("true");
                } catch (NullPointerException e) {
                    shS = false;
                }
                showSource.setSelected(shS);
                // This is always turned on at load; no line of the file is read for it.
                trStateTranscript.this.omitGradDate.setSelected(true);
                // The default exclude codes are EX, OL1 to OL6 and COA, written as a
                // comma-separated list.
                String code = "EX, OL1, OL2, OL3, OL4, OL5, OL6, COA";
                try {
                    code = br.readLine();
                } catch (NullPointerException e) {
                    code = "EX, OL1, OL2, OL3, OL4, OL5, OL6, COA";
                }
                trStateTranscript.this.excludeSpecialCodeTF.setText(code);

                // The default groups are "08" and "09".
                String group = "08, 09";
                try {
                    group = br.readLine();
                } catch (NullPointerException e) {
                    group = "08, 09";
                }
                trStateTranscript.this.groupTF.setText(group);

                // One line picks between the two formats: "true" selects public, any other text
                // selects private, and a missing line selects public.
                boolean formatOption = true;
                try {
                    formatOption = br.readLine().equals("true");
                } catch (NullPointerException e) {
                    formatOption = true;
                }
                publicFormat.setSelected(formatOption);
                // The private box is always the opposite of the public box, so exactly one format
                // is selected after loading.
                privateFormat.setSelected(!formatOption);
            } catch (IOException e) {
                System.out.println("IO Exception");
            }
        }
    }
}
