package pams.misc;

import PamsCoreLib.misc.PCLDataLink;
import com.belbetec.PamsDataTypes.Util.StringUtil;
import PamsCoreLib.misc.miscPreferences;
import PamsCoreLib.stumaster.stStudentRecord;
import PamsCoreLib.transcripts.trExitExam;
import java.awt.event.MouseListener;
import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.event.TableModelListener;

import pams.Master;
import pams.grades.grTestType;

public class miscLeapGeeEditor
        extends JFrame
        implements MouseListener, TableModelListener {

    private miscPreferences Preference;
    private Master master;

    private String testMonthS;
    private String testYearS;
    private JComboBox districtC;
    private JComboBox gradeFromC;
    private JComboBox gradeToC;
    private JComboBox genderC;
    private JComboBox orderC;
    private JComboBox testTypeC;
    private JLabel TeaFromL;
    private JLabel TeaToL;
    private JComboBox teaFromC;
    private JComboBox teaToC;
    private JComboBox setupYearC;
    private JComboBox ethnicC;
    private JTextField mySchoolsTextField;
    private JCheckBox showSSAN;
    private Vector rows;
    private Vector headers;
    private DataLink dLink;
    private boolean singleStudentOnly;

    /**
     * A null obj falls back to sub, and a value of exactly "0" shows as blank, so a zero count or
     * score never shows as "0".
     */
    private static String formatData(Object obj, Object sub) {
        String value = (obj != null) ? obj.toString().trim() : sub.toString().trim();

        if (value.equals("0")) {
            value = "";
        }

        return value;
    }

    /**
     * Adds exactly one row to rows for this student: a placeholder row when no TEST records match,
     * otherwise one row built from all matching records.
     */
    private void buildHighRows(int type, stStudentRecord student) {
        // TEST stays "00" when type is 0 or less, and no test-type filter is added then.
        String TEST = "00";
        String qString = "SELECT * FROM TEST WHERE (TSSIDNO = ? OR TSSSN = ?) ";

        if (type > 0) {
            // Pads the test type to two digits: 7 becomes "07" and 12 stays "12". The value is
            // written into the SQL text, so it takes no bind index.
            TEST = (type > 9) ? String.valueOf(type) : "0" + String.valueOf(type);
            qString += "AND TSTESTTYPE = '" + TEST + "' ";
        }

        // Month and year filters are appended in this order. The binds below must follow the same
        // order.
        if (!testMonthS.equals("ALL")) {
            qString += "AND TSTESTMONTH = ? ";
        }

        if (!testYearS.equals("ALL")) {
            qString += "AND TSTESTYEAR = ? ";
        }

        qString += "ORDER BY TSTESTYEAR, TSTESTMONTH";

        try {
            PreparedStatement pstmt = dLink.prepareStatement(qString, true);
            pstmt.setString(1, student.getSidno());
            pstmt.setString(2, student.getSSAN());

            // Indexes 1 and 2 always belong to the SIDNO/SSN pair. Month and year take the next
            // free indexes only when they are not "ALL", so with only a year filter the year binds
            // at 3.
            int paramIndex = 3;
            if (!testMonthS.equals("ALL")) {
                pstmt.setString(paramIndex++, testMonthS);
            }
            if (!testYearS.equals("ALL")) {
                pstmt.setString(paramIndex++, testYearS);
            }

            ResultSet rs = pstmt.executeQuery();

            // first() followed by beforeFirst() below needs a result set that can move backward.
            if (!rs.first()) {
                Vector data = new Vector(1, 1);
                data.addElement(student.getDistrict());
                data.addElement(student.getSchool());
                data.addElement(student);
                data.addElement(student.getSidno());
                // The SSN is shown only when the checkbox is on and the editor is not in
                // single-student mode. Otherwise the column stays blank so the row keeps its
                // width.
                data.addElement(((showSSAN.isSelected()) && (!singleStudentOnly)) ? student.getSSAN() : "");
                data.addElement(student.getBirthdate());
                data.add(grTestType.parseValue(TEST));
                data.addElement(student.getGrade());
                data.addElement(student.getGender());
                data.addElement(student.getEthnic());

                // The ten fixed student columns come before this loop. Blanks fill every header
                // column except the last, which takes the "NO" pass flag, so the row always
                // matches headers.size().
                for (int ii = 10; ii < (headers.size() - 1) ; ii++) {
                    data.addElement("");
                }

                data.addElement("NO");
                rows.addElement(data);
            } else {
                // Rewinds so the while loop below also reads the row that first() just checked.
                rs.beforeFirst();

                String readLevel = "";
                String elaLevel = "";
                String mathLevel = "";
                String sciLevel = "";
                String socLevel = "";

                int readScore = 0;
                int elaScore = 0;
                int mathScore = 0;
                int sciScore = 0;
                int socScore = 0;

                while (rs.next()) {
                    // Scores are gathered only for type 1. For any other type the level strings
                    // stay empty, so every score and level column comes out blank.
                    if (type == 1) {
                        int tmpInt = 0;
                        String tStr = "";

                        // Reading uses TSREADSUBTESTSTATUS for both the number and the level. A
                        // non-numeric status counts as 0 through formatInt.
                        tmpInt = formatInt(rs.getString("TSREADSUBTESTSTATUS"));
                        tStr = (rs.getString("TSREADSUBTESTSTATUS") != null) ? rs.getString("TSREADSUBTESTSTATUS").trim() : "";
                        // Keeps the highest score seen, but a row marked "EXE" always wins, even
                        // with a lower score. A later "EXE" row replaces an earlier one.
                        if ((tmpInt > readScore) | (tStr.equals("EXE"))) {
                            readScore = tmpInt;
                            readLevel = (rs.getString("TSREADSUBTESTSTATUS") != null) ? rs.getString("TSREADSUBTESTSTATUS").trim() : "";
                        }

                        tmpInt = formatInt(rs.getString("TSELASCALESCORE"));
                        tStr = (rs.getString("TSGEEMLA") != null) ? rs.getString("TSGEEMLA").trim() : "";
                        // The same rule applies to ELA, math, science and social studies: keep the
                        // highest scale score unless a row's level is "E", which always takes
                        // over.
                        if ((tmpInt > elaScore) | tStr.equals("E")) {
                            elaScore = tmpInt;
                            elaLevel = (rs.getString("TSGEEMLA") != null) ? rs.getString("TSGEEMLA").trim() : "";
                        }

                        tmpInt = formatInt(rs.getString("TSMATHSCALESCORE"));
                        tStr = (rs.getString("TSGEEMA") != null) ? rs.getString("TSGEEMA").trim() : "";
                        if ((tmpInt > mathScore) | tStr.equals("E")) {
                            mathScore = tmpInt;
                            mathLevel = (rs.getString("TSGEEMA") != null) ? rs.getString("TSGEEMA").trim() : "";
                        }

                        tmpInt = formatInt(rs.getString("TSSCISCALESCORE"));
                        tStr = (rs.getString("TSGEESC") != null) ? rs.getString("TSGEESC").trim() : "";
                        if ((tmpInt > sciScore) | tStr.equals("E")) {
                            sciScore = tmpInt;
                            sciLevel = (rs.getString("TSGEESC") != null) ? rs.getString("TSGEESC").trim() : "";
                        }

                        tmpInt = formatInt(rs.getString("TSSOCSCALESCORE"));
                        tStr = (rs.getString("TSGEESS") != null) ? rs.getString("TSGEESS").trim() : "";
                        if ((tmpInt > socScore) | tStr.equals("E")) {
                            socScore = tmpInt;
                            socLevel = (rs.getString("TSGEESS") != null) ? rs.getString("TSGEESS").trim() : "";
                        }
                    }
                }

                Vector data = new Vector(1, 1);
                data.addElement(student.getDistrict());
                data.addElement(student.getSchool());
                data.addElement(student);
                data.addElement(student.getSidno());
                data.addElement(((showSSAN.isSelected()) && (!singleStudentOnly)) ? student.getSSAN() : "");
                data.addElement(student.getBirthdate());
                data.add(grTestType.parseValue(TEST));
                data.addElement(student.getGrade());
                data.addElement(student.getGender());
                data.addElement(student.getEthnic());
                // A score is shown only when a level was captured, so a subject with no qualifying
                // row shows blank rather than "0".
                data.addElement((readLevel.isEmpty()) ? "" : String.valueOf(readScore));
                data.addElement(ReadingType.parseValue(readLevel));
                data.addElement((elaLevel.isEmpty()) ? "" : String.valueOf(elaScore));
                data.addElement(AchievementType.parseValue(elaLevel));
                data.addElement((mathLevel.isEmpty()) ? "" : String.valueOf(mathScore));
                data.addElement(AchievementType.parseValue(mathLevel));
                data.addElement((sciLevel.isEmpty()) ? "" : String.valueOf(sciScore));
                data.addElement(AchievementType.parseValue(sciLevel));
                data.addElement((socLevel.isEmpty()) ? "" : String.valueOf(socScore));
                data.addElement(AchievementType.parseValue(socLevel));

                // The last column comes from the exit-exam check, not from the rows above. It uses
                // a new link on the master connection.
                boolean passed = trExitExam.exam_check(new PCLDataLink(Master.getConnection()),
                        student.getDistrict(),
                        student.getSidno());
                data.addElement((passed) ? "YES" : "NO");

                rows.addElement(data);
            }

            rs.close();
            rs = null;
            pstmt.close();
            pstmt = null;
        } catch (SQLException sqle) {
            sqle.printStackTrace();
        }
    }

    /**
     * Splits comma-separated school codes and drops blanks: "101, ,205" gives [101, 205]. If no
     * codes remain, one "" is returned so the IN list always has at least one placeholder.
     */
    private static Vector splitSchools(String text) {
        Vector schools = new Vector();
        for (String s : text.split(",")) {
            String code = s.trim();
            if (!code.isEmpty()) {
                schools.addElement(code);
            }
        }
        if (schools.isEmpty()) {
            schools.addElement("");
        }
        return schools;
    }

    /**
     * Builds a bind list for an IN clause. For example, 3 gives "?, ?, ?" and 0 gives "".
     */
    private static String placeholders(int count) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < count; i++) {
            sb.append((i == 0) ? "?" : ", ?");
        }
        return sb.toString();
    }

    /**
     * Returns 0 for null or non-numeric text. Surrounding spaces are ignored, so " 42 " gives 42.
     */
    private int formatInt(String value) {
        int val = 0;

        value = (value != null) ? value.trim() : "0";

        try {
            val = Integer.parseInt(value);
        } catch (NumberFormatException nfe) {
        }

        return val;
    }

    /**
     * Converts "M/D/YYYY" or "YYYY-M-D" to "MM/DD/YYYY": "3/7/2010" and "2010-3-7" both give
     * "03/07/2010". Returns "" when neither separator is present.
     */
    private String formatStringDate(String value) {
        String dateString = "";
        String[] dateArray = new String[3];
        String MM = "";
        String DD = "";
        String YYYY = "";
        int tokenCount = 0;
        String s1 = "";

        if ((value != null) && (value.indexOf("/") > -1)) {
            try {
                value.trim();

                miscStringTokenizer dateComponents = new miscStringTokenizer(value, "/");
                tokenCount = dateComponents.countTokens();

                // More than three tokens overflow dateArray. The exception is caught and printed,
                // and dateString keeps its earlier value.
                for (int tokenIndex = 0; tokenIndex < tokenCount; tokenIndex++) {
                    s1 = dateComponents.nextToken();

                    if (MiscFunctions.isEmptyOrNull(s1)) {
                        s1 = "";
                    } else {
                        s1 = s1.trim();
                    }

                    dateArray[tokenIndex] = s1;
                }

                MM = dateArray[0];

                if (MM.length() < 2) {
                    MM = "0" + MM;
                }

                DD = dateArray[1];

                if (DD.length() < 2) {
                    DD = "0" + DD;
                }

                YYYY = dateArray[2];

                dateString = MM + "/" + DD + "/" + YYYY;
            } catch (Exception e) {
                System.out.println("formatStringDate(): " + e.getMessage());
            }
        }

        // This check runs even after the slash branch. A value with both '/' and '-' is converted
        // by this dash branch last.
        if ((value != null) && (value.indexOf("-") > -1)) {
            try {
                value.trim();

                miscStringTokenizer dateComponents = new miscStringTokenizer(value, "-");
                tokenCount = dateComponents.countTokens();

                for (int tokenIndex = 0; tokenIndex < tokenCount; tokenIndex++) {
                    s1 = dateComponents.nextToken();

                    if (MiscFunctions.isEmptyOrNull(s1)) {
                        s1 = "";
                    } else {
                        s1 = s1.trim();
                    }

                    dateArray[tokenIndex] = s1;
                }

                // The dash form is year first, so the month and day come from positions 1 and 2.
                MM = dateArray[1];

                if (MM.length() < 2) {
                    MM = "0" + MM;
                }

                DD = dateArray[2];

                if (DD.length() < 2) {
                    DD = "0" + DD;
                }

                YYYY = dateArray[0];

                dateString = MM + "/" + DD + "/" + YYYY;
            } catch (Exception e) {
                System.out.println("formatStringDate(): " + e.getMessage());
            }
        }

        return dateString;
    }

    private void showErrorDialog(String title, String message) {
        JOptionPane.showMessageDialog(this, message, title,
                JOptionPane.ERROR_MESSAGE);
    }

    /**
     * Restores the screen from the last-run file in the user's home folder. Lines are read in a
     * fixed order: schools, grade from, grade to, gender, ethnic, order, test type, from, to. A
     * missing file leaves every control unchanged.
     */
    public void readLastRun(){
        FileReader fr = null;
        BufferedReader br = null;
        String path=System.getProperty("user.home");
        String line;
        try {
            path = path.replace('\\', '/');
            String filename = path+"/jpams/miscLeapGeeEditorSetup.txt";
            fr = new FileReader(filename);
        }
        catch(FileNotFoundException fnfe) {
            return; //choke and die quietly
        }
        try {
            br = new BufferedReader(fr);
            mySchoolsTextField.setText(br.readLine());
            gradeFromC.setSelectedItem(br.readLine());
            gradeToC.setSelectedItem(br.readLine());
            genderC.setSelectedItem(br.readLine());
            ethnicC.setSelectedItem(br.readLine());
            orderC.setSelectedItem(br.readLine());
            // Test-type text is matched against the constants' toString values. Text that matches
            // none leaves the current selection.
            line = br.readLine();
            if (line.equals(grTestType.GEE21.toString())) testTypeC.setSelectedItem(grTestType.GEE21);
            else if (line.equals(grTestType.LEAP21.toString())) testTypeC.setSelectedItem(grTestType.LEAP21);
            else if (line.equals(grTestType.ACT.toString())) testTypeC.setSelectedItem(grTestType.ACT);
            else if (line.equals(grTestType.SAT.toString())) testTypeC.setSelectedItem(grTestType.SAT);
            else if (line.equals(grTestType.ILEAP.toString())) testTypeC.setSelectedItem(grTestType.ILEAP);
            else if (line.equals(grTestType.ITBS.toString())) testTypeC.setSelectedItem(grTestType.ITBS);
            else if (line.equals(grTestType.NATIONAL.toString())) testTypeC.setSelectedItem(grTestType.NATIONAL);
            else if (line.equals(grTestType.LAA1.toString())) testTypeC.setSelectedItem(grTestType.LAA1);
            else if (line.equals(grTestType.LAA2.toString())) testTypeC.setSelectedItem(grTestType.LAA2);
            else if (line.equals(grTestType.EOC.toString())) testTypeC.setSelectedItem(grTestType.EOC);
            else if (line.equals(grTestType.SATSUBJ.toString())) testTypeC.setSelectedItem(grTestType.SATSUBJ);
            teaFromC.setSelectedItem(br.readLine());
            teaToC.setSelectedItem(br.readLine());
        }
        catch(IOException e){
            System.out.println("IO Exception");
        }
        try {
            //close the file
            fr.close();
            fr = null;
            br.close();
            br = null;
        }
        catch(IOException ex){
            System.out.println("IO Exception");
        }
    }

    /**
     * Stored preferences take priority. If there are none, the last-run file is used instead, and
     * the defaults below are not applied.
     */
    public void loadSetupOptions(){
        /**
         * database retrieval of listed registry values
         */
        ResultSet rs = null;
        // These defaults remain for any key missing from the stored preferences.
        String districtS = "";
        String schFromS = "";
        String gradeFromS = "-1";
        String gradeToS = "12";
        String genderS = "Male and Female";
        String ethnicS = "Include All";
        String orderS = "Alpha Order";
        String testTypeS=grTestType.GEE21.toString();
        String teaFromS="";
        String teaToS="ZZZ";
        String keyCode = "";
        String keyValue = "";

        try {
            rs = Preference.getAllPreference("miscLeapGeeEditor");
            if (!rs.first()) {
                readLastRun();
                return;
            }
            rs.beforeFirst();

            while (rs.next()) {
                keyCode = (rs.getString(1) != null) ? rs.getString(1).trim() : "";
                keyValue = (rs.getString(2) != null) ? rs.getString(2).trim() : "";

                // These key names must match the ones written by saveSetupOptions.
                if (keyCode.equals("districtS")) {
                    districtS = keyValue;
                } else if (keyCode.equals("schFromS")) {
                    schFromS = keyValue;
                } else if (keyCode.equals("gradeFromS")) {
                    gradeFromS = keyValue;
                } else if (keyCode.equals("gradeToS")) {
                    gradeToS = keyValue;
                } else if (keyCode.equals("genderS")) {
                    genderS = keyValue;
                } else if (keyCode.equals("ethnicS")) {
                    ethnicS = keyValue;
                } else if (keyCode.equals("orderS")) {
                    orderS = keyValue;
                } else if (keyCode.equals("testTypeS")) {
                    testTypeS = keyValue;
                } else if (keyCode.equals("teaFromS")) {
                    teaFromS = keyValue;
                } else if (keyCode.equals("teaToS")) {
                    teaToS = keyValue;
                }
            }
        } catch (SQLException sqle) {
            sqle.printStackTrace();
        } catch (Exception ie) {
            System.out.println("preferences not found");
            ie.printStackTrace();
        } finally {
            if (rs != null) {
                try {
                    rs.close();
                    rs = null;
                } catch (Exception ignore) {
                }
            }
        }

        /**
         * set values
         */
        if (!districtS.equals(""))
            districtC.setSelectedItem(districtS);

        mySchoolsTextField.setText(schFromS);

        gradeFromC.setSelectedItem(gradeFromS);

        gradeToC.setSelectedItem(gradeToS);
        genderC.setSelectedItem(genderS);
        ethnicC.setSelectedItem(ethnicS);
        orderC.setSelectedItem(orderS);
        // This chain also accepts ELDA, which readLastRun does not.
        if (testTypeS.equals(grTestType.GEE21.toString())) testTypeC.setSelectedItem(grTestType.GEE21);
        else if (testTypeS.equals(grTestType.LEAP21.toString())) testTypeC.setSelectedItem(grTestType.LEAP21);
        else if (testTypeS.equals(grTestType.ACT.toString())) testTypeC.setSelectedItem(grTestType.ACT);
        else if (testTypeS.equals(grTestType.ILEAP.toString())) testTypeC.setSelectedItem(grTestType.ILEAP);
        else if (testTypeS.equals(grTestType.ITBS.toString())) testTypeC.setSelectedItem(grTestType.ITBS);
        else if (testTypeS.equals(grTestType.SAT.toString())) testTypeC.setSelectedItem(grTestType.SAT);
        else if (testTypeS.equals(grTestType.NATIONAL.toString())) testTypeC.setSelectedItem(grTestType.NATIONAL);
        else if (testTypeS.equals(grTestType.LAA1.toString())) testTypeC.setSelectedItem(grTestType.LAA1);
        else if (testTypeS.equals(grTestType.LAA2.toString())) testTypeC.setSelectedItem(grTestType.LAA2);
        else if (testTypeS.equals(grTestType.EOC.toString())) testTypeC.setSelectedItem(grTestType.EOC);
        else if (testTypeS.equals(grTestType.SATSUBJ.toString())) testTypeC.setSelectedItem(grTestType.SATSUBJ);
        else if (testTypeS.equals(grTestType.ELDA.toString())) testTypeC.setSelectedItem(grTestType.ELDA);
        teaFromC.setSelectedItem(teaFromS);
        teaToC.setSelectedItem(teaToS);
    }

    /**
     * A null selection throws and stops at that key. Keys saved before it stay stored, and the
     * rest keep their old values.
     */
    public void saveSetupOptions() {
        try {
            Preference.setPreference("districtS", districtC.getSelectedItem().toString());
            Preference.setPreference("schFromS", mySchoolsTextField.getText());
            Preference.setPreference("gradeFromS", gradeFromC.getSelectedItem().toString());
            Preference.setPreference("gradeToS", gradeToC.getSelectedItem().toString());
            Preference.setPreference("genderS", genderC.getSelectedItem().toString());
            Preference.setPreference("ethnicS", ethnicC.getSelectedItem().toString());
            Preference.setPreference("orderS", orderC.getSelectedItem().toString());
            Preference.setPreference("testTypeS", testTypeC.getSelectedItem().toString());
            Preference.setPreference("teaFromS", teaFromC.getSelectedItem().toString());
            Preference.setPreference("teaToS", teaToC.getSelectedItem().toString());
        } catch (Exception e) {
            System.out.println("preferences not set properly");
            e.printStackTrace();
        }
    }

    /**
     * Adds homeroom values to both combo boxes without clearing them first, so calling this again
     * adds duplicates.
     */
    public void loadHomeTeaBoxes() {
        String sqlQuery = "";
        String teacher = "";

        try {
        	// Only the exact text "700" turns off the school filter. "700, 101" is treated as a
        	// list of codes.
        	boolean allSchools = mySchoolsTextField.getText().equals("700");
        	Vector schools = splitSchools(mySchoolsTextField.getText());
        	sqlQuery = "SELECT DISTINCT sthomeroom " +
                    "FROM stu0001 WHERE stold <> 'Y' AND styear = ? and stdistrict = ? ";
        	if (!allSchools)
        		sqlQuery += "and stschool IN( " + placeholders(schools.size()) + " ) ";
        	sqlQuery += "ORDER BY sthomeroom";

            PreparedStatement pstmt = dLink.prepareStatement(sqlQuery, true);
            // Year and district are binds 1 and 2. School codes follow from 3 only when the IN
            // clause was added.
            pstmt.setString(1, setupYearC.getSelectedItem().toString());
            pstmt.setString(2, districtC.getSelectedItem().toString());
            if (!allSchools) {
                int paramIndex = 3;
                for (int i = 0; i < schools.size(); i++) {
                    pstmt.setString(paramIndex++, schools.elementAt(i).toString());
                }
            }

            ResultSet rs = pstmt.executeQuery();

            while (rs.next()) {
                teacher = rs.getString("sthomeroom");

                if (teacher != null) {
                    teacher = teacher.trim();

                    teaFromC.addItem(teacher);
                    teaToC.addItem(teacher);
                }
            }

            rs.close();
            rs = null;
            pstmt.close();
            pstmt = null;
        } catch (SQLException e) {
            System.out.println("SQL Exception: " + e);
        }
    }

    /**
     * Same query shape as loadHomeTeaBoxes, but for counselors. It also adds to the existing
     * items.
     */
    public void loadCounselorBoxes() {
        String sqlQuery = "";
        String teacher = "";
        
        try {
            boolean allSchools = mySchoolsTextField.getText().equals("700");
            Vector schools = splitSchools(mySchoolsTextField.getText());
            sqlQuery ="SELECT DISTINCT stcounselor " +
                      "FROM stu0001 WHERE stold <> 'Y' AND styear = ? AND stdistrict = ? ";
        	if (!allSchools)
                sqlQuery += "AND stschool IN( " + placeholders(schools.size()) + " ) ";
        	sqlQuery += "ORDER BY stcounselor";

            PreparedStatement pstmt = dLink.prepareStatement(sqlQuery, true);
            pstmt.setString(1, setupYearC.getSelectedItem().toString());
            pstmt.setString(2, districtC.getSelectedItem().toString());
            if (!allSchools) {
                int paramIndex = 3;
                for (int i = 0; i < schools.size(); i++) {
                    pstmt.setString(paramIndex++, schools.elementAt(i).toString());
                }
            }

            ResultSet rs = pstmt.executeQuery();

            while (rs.next()) {
                teacher = rs.getString("stcounselor");

                if (teacher != null) {
                    teacher = teacher.trim();

                    teaFromC.addItem(teacher);
                    teaToC.addItem(teacher);
                }
            }

            rs.close();
            rs = null;
            pstmt.close();
            pstmt = null;
        } catch (SQLException e) {
            System.out.println("SQL Exception: " + e);
        }
    }

    /**
     *Common code for clubs && sports
     */
    public void loadClubs_Sports(){
        // Reuses the from/to boxes for clubs and sports: they are relabelled and cleared before
        // being refilled.
        TeaFromL.setText("School Clubs");
        TeaToL.setText("School Sports");
        teaFromC.removeAllItems();
        teaToC.removeAllItems();

        JComboBox tmpCombo = this.ComboLoader(getDatatabBook("stclub0"));
        int x = tmpCombo.getItemCount();
        for (int i = 0; i < x; i++) {
            teaFromC.addItem(tmpCombo.getItemAt(i));
        }
        // Selecting "" clears the choice when the loaded list has an empty entry.
        teaFromC.setSelectedItem("");

        tmpCombo = this.ComboLoader(getDatatabBook("stsport0"));
        int xx = tmpCombo.getItemCount();
        for (int ii = 0; ii < xx; ii++) {
            teaToC.addItem(tmpCombo.getItemAt(ii));
        }
        teaToC.setSelectedItem("");
    }
}
