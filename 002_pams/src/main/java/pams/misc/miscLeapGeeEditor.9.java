package pams.misc;
import PamsCoreLib.stumaster.stStudentRecord;
import java.awt.event.MouseListener;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.event.TableModelListener;
import pams.grades.grTestType;

public class miscLeapGeeEditor extends JFrame implements MouseListener, TableModelListener {

    private String testMonthS;
    private String testYearS;
    private JCheckBox showSSAN;
    private Vector rows;
    private Vector headers;
    private DataLink dLink;
    private boolean singleStudentOnly;

    private void buildRows(int type, stStudentRecord student) {
        String TEST = "00";
        String qString = "SELECT * FROM TEST WHERE (TSSIDNO = ? OR TSSSN = ?) ";
        if (type > 0) {
            // Type 0 leaves TEST at "00" and adds no type filter. Other types are zero-padded to
            // two digits to match the stored code, so 5 becomes "05" and 12 stays "12".
            TEST = type > 9 ? String.valueOf(type) : ("0" + String.valueOf(type));
            // The type is written into the SQL text rather than bound, so it takes no "?" and the
            // bound parameters stay at indexes 1 to 4.
            qString += "AND TSTESTTYPE = '" + TEST + "' ";
        }
        // "ALL" turns off the month or year filter. These checks must match the ones at binding
        // time so each "?" gets exactly one value.
        if (!testMonthS.equals("ALL")) {
            qString += "AND TSTESTMONTH = ? ";
        }
        if (!testYearS.equals("ALL")) {
            qString += "AND TSTESTYEAR = ? ";
        }
        // Rows come back oldest first, so the table shows a student's tests in date order.
        qString += "ORDER BY TSTESTYEAR, TSTESTMONTH";
        try {
            PreparedStatement pstmt = dLink.prepareStatement(qString, true);
            pstmt.setString(1, student.getSidno());
            pstmt.setString(2, student.getSSAN());
            // month and year filters are bound after the two student parameters
            int paramIndex = 3;
            if (!testMonthS.equals("ALL")) {
                pstmt.setString(paramIndex++, testMonthS);
            }
            if (!testYearS.equals("ALL")) {
                pstmt.setString(paramIndex++, testYearS);
            }
            ResultSet rs = pstmt.executeQuery();

            // rs.first() and rs.beforeFirst() need a scrollable result set. beforeFirst() rewinds
            // so the while loop below still sees the first row.
            if (!rs.first()) {
                // With no test records the student still gets one editable row. Its fixed cells 0
                // to 10 hold the marker, district, school, student, ID, SSAN, birth date, test
                // type, month, year and grade, and the score cells are blank.
                Vector data = new Vector(1, 1);
                data.addElement("D");
                data.addElement(student.getDistrict());
                data.addElement(student.getSchool());
                data.addElement(student);
                data.addElement(student.getSidno());
                // The SSAN is shown only when the checkbox is ticked and the editor is not limited
                // to a single student.
                data.addElement(((showSSAN.isSelected() && !singleStudentOnly) ? student.getSSAN() : ""));
                data.addElement(student.getBirthdate());
                data.add(grTestType.parseValue(TEST));
                data.addElement("");
                data.addElement("");
                data.addElement("");
                // Each header from index 10 onward gets one placeholder cell, so the row has as
                // many cells as the header list plus one.
                for (int ii = 10; ii < headers.size(); ii++) {
                    // Only the types that use the shared layout (0, 1, 2, 6, 9, 10, 11) get typed
                    // empty values. All other types get plain empty strings.
                    if (type != 0 && type != 1 && type != 2 && type != 6 && type != 9 && type != 10
                        && type != 11) {
                        data.addElement("");
                    } else {
                        String head = headers.get(ii).toString();
                        // Placeholders must have the same class as the values filled rows put in
                        // those columns, so that editors and renderers keyed on cell class still
                        // work. Level columns are matched by their exact header text, including
                        // the newline.
                        if (head.equals("REA \nLevel")) {
                            data.add(ReadingType.parseValue(""));
                        } else if (head.equals("EOC \nLevel")) {
                            data.add(EOCType.parseValue(""));
                        } else if (type != 11 && ii >= 13 && ii <= 16) {
                            data.add(AchievementType.parseValue(""));
                        } else if (type == 11 && ii == 13) {
                            data.add(EOCType.parseValue(""));
                        } else {
                            data.addElement("");
                        }
                    }
                }
                rows.addElement(data);
            } else {
                rs.beforeFirst();
                while (rs.next()) {
                    // Null columns become "" so every cell is a non-null String. A missing test
                    // type falls back to "00".
                    String sidno = rs.getString("TSSIDNO") != null ? rs.getString("TSSIDNO").trim() : "";
                    String ssan = rs.getString("TSSSN") != null ? rs.getString("TSSSN").trim() : "";
                    String dob = rs.getString("TSDOB") != null ? formatStringDate(rs.getString("TSDOB").trim()) : "";
                    String tType = rs.getString("TSTESTTYPE") != null ? rs.getString("TSTESTTYPE").trim() : "00";
                    String tMonth = rs.getString("TSTESTMONTH") != null ? rs.getString("TSTESTMONTH").trim() : "";
                    String tYear = rs.getString("TSTESTYEAR") != null ? rs.getString("TSTESTYEAR").trim() : "";
                    String tGrade = rs.getString("TSTESTGRADE") != null ? rs.getString("TSTESTGRADE").trim() : "";
                    String tDistrict = rs.getString("TSTESTDISTRICT") != null ? rs.getString("TSTESTDISTRICT").trim() : "";
                    String tSchool = rs.getString("TSTESTSCHOOL") != null ? rs.getString("TSTESTSCHOOL").trim() : "";

                    Vector data = new Vector(1, 1);
                    data.addElement("D");
                    // The district and school stored on the test record win. The student's current
                    // district and school fill in only when the record leaves them blank.
                    data.addElement((tDistrict.isEmpty() ? student.getDistrict() : tDistrict));
                    data.addElement((tSchool.isEmpty() ? student.getSchool() : tSchool));
                    data.addElement(student);
                    data.addElement(sidno);
                    data.addElement((showSSAN.isSelected() ? ssan : ""));
                    data.addElement(dob);
                    data.add(grTestType.parseValue(tType));
                    data.addElement(tMonth);
                    data.addElement(tYear);
                    data.addElement(tGrade);

                    // Types 0, 1, 2, 6, 9 and 10 share the state-test layout in the else branch.
                    // Each other type builds its own column list, and the order of cells must
                    // match that type's headers.
                    if (type >= 3 && type != 6 && type != 9 && type != 10) {
                        if (type == 3) {
                            data.addElement(formatData(rs.getString("TSACTENG"), ""));
                            data.addElement(formatData(rs.getString("TSACTENG_UM"), ""));
                            data.addElement(formatData(rs.getString("TSACTENG_RS"), ""));
                            data.addElement(formatData(rs.getString("TSACTMATH"), ""));
                            data.addElement(formatData(rs.getString("TSACTMATH_EA"), ""));
                            data.addElement(formatData(rs.getString("TSACTMATH_AG"), ""));
                            data.addElement(formatData(rs.getString("TSACTMATH_GT"), ""));
                            data.addElement(formatData(rs.getString("TSACTREAD"), ""));
                            data.addElement(formatData(rs.getString("TSACTREAD_SS"), ""));
                            data.addElement(formatData(rs.getString("TSACTREAD_AL"), ""));
                            data.addElement(formatData(rs.getString("TSACTREASON"), ""));
                            data.addElement(formatData(rs.getString("TSACTCOMP"), ""));
                            data.addElement(formatData(rs.getString("TSACTEW"), ""));
                            data.addElement(formatData(rs.getString("TSACTWR"), ""));
                            // RECNUM is always the last cell in every layout; the row filter below
                            // depends on this.
                            data.addElement(formatData(rs.getString("RECNUM"), ""));
                        } else if (type == 4) {
                            data.addElement(formatData(rs.getString("TSSATVERBSCORE"), ""));
                            data.addElement(formatData(rs.getString("TSSATMATHSCORE"), ""));
                            data.addElement(formatData(rs.getString("TSSATSCORE"), ""));
                            data.addElement(formatData(rs.getString("RECNUM"), ""));
                        } else if (type == 5) {
                            data.addElement((rs.getString("TSNMERIT") != null ? rs.getString("TSNMERIT").trim() : ""));
                            data.addElement((rs.getString("TSNACHIEVE") != null ? rs.getString("TSNACHIEVE").trim() : ""));
                            data.addElement((rs.getString("RECNUM") != null ? rs.getString("RECNUM").trim() : ""));
                        } else if (type == 7) {
                            data.addElement((rs.getString("TSACTENG") != null ? rs.getString("TSACTENG").trim() : ""));
                            data.addElement((rs.getString("TSACTREAD") != null ? rs.getString("TSACTREAD").trim() : ""));
                            data.addElement((rs.getString("TSACTMATH") != null ? rs.getString("TSACTMATH").trim() : ""));
                            data.addElement((rs.getString("TSACTREASON") != null ? rs.getString("TSACTREASON").trim() : ""));
                            data.addElement((rs.getString("TSACTCOMP") != null ? rs.getString("TSACTCOMP").trim() : ""));
                            data.addElement((rs.getString("TSACTCOMPLOW") != null ? rs.getString("TSACTCOMPLOW").trim() : ""));
                            data.addElement((rs.getString("TSACTCOMPHIGH") != null ? rs.getString("TSACTCOMPHIGH").trim() : ""));
                            data.addElement((rs.getString("TSACTENG_UM") != null ? rs.getString("TSACTENG_UM").trim() : ""));
                            data.addElement((rs.getString("TSACTENG_RS") != null ? rs.getString("TSACTENG_RS").trim() : ""));
                            data.addElement((rs.getString("TSACTMATH_EA") != null ? rs.getString("TSACTMATH_EA").trim() : ""));
                            data.addElement((rs.getString("TSACTMATH_AG") != null ? rs.getString("TSACTMATH_AG").trim() : ""));
                            data.addElement((rs.getString("TSACTMATH_GT") != null ? rs.getString("TSACTMATH_GT").trim() : ""));
                            data.addElement((rs.getString("TSACTREAD_SS") != null ? rs.getString("TSACTREAD_SS").trim() : ""));
                            data.addElement((rs.getString("TSACTREAD_AL") != null ? rs.getString("TSACTREAD_AL").trim() : ""));
                            data.addElement((rs.getString("RECNUM") != null ? rs.getString("RECNUM").trim() : ""));
                        } else if (type == 8) {
                            data.addElement((rs.getString("TSACTENG") != null ? rs.getString("TSACTENG").trim() : ""));
                            data.addElement((rs.getString("TSACTREAD") != null ? rs.getString("TSACTREAD").trim() : ""));
                            data.addElement((rs.getString("TSACTMATH") != null ? rs.getString("TSACTMATH").trim() : ""));
                            data.addElement((rs.getString("TSACTREASON") != null ? rs.getString("TSACTREASON").trim() : ""));
                            data.addElement((rs.getString("TSACTCOMP") != null ? rs.getString("TSACTCOMP").trim() : ""));
                            data.addElement((rs.getString("TSACTCOMPLOW") != null ? rs.getString("TSACTCOMPLOW").trim() : ""));
                            data.addElement((rs.getString("TSACTCOMPHIGH") != null ? rs.getString("TSACTCOMPHIGH").trim() : ""));
                            data.addElement((rs.getString("TSACTENG_UM") != null ? rs.getString("TSACTENG_UM").trim() : ""));
                            data.addElement((rs.getString("TSACTENG_RS") != null ? rs.getString("TSACTENG_RS").trim() : ""));
                            data.addElement((rs.getString("TSACTMATH_EA") != null ? rs.getString("TSACTMATH_EA").trim() : ""));
                            data.addElement((rs.getString("TSACTMATH_AG") != null ? rs.getString("TSACTMATH_AG").trim() : ""));
                            data.addElement((rs.getString("TSACTMATH_GT") != null ? rs.getString("TSACTMATH_GT").trim() : ""));
                            data.addElement((rs.getString("TSACTREAD_SS") != null ? rs.getString("TSACTREAD_SS").trim() : ""));
                            data.addElement((rs.getString("TSACTREAD_AL") != null ? rs.getString("TSACTREAD_AL").trim() : ""));
                            data.addElement((rs.getString("RECNUM") != null ? rs.getString("RECNUM").trim() : ""));
                        } else if (type == 11) {
                            data.addElement(formatData(rs.getString("TSEOCCOURSENAME"), ""));
                            data.addElement(formatData(rs.getString("TSEOCSCALESCORE"), ""));
                            data.addElement(EOCType.parseValue(formatData(rs.getString("TSEOCACHIEVEMENT"), "")));
                            data.addElement(formatData(rs.getString("TSEOCSCORE"), ""));
                            data.addElement(formatData(rs.getString("TSEOCGRADE"), ""));
                            data.addElement(formatData(rs.getString("TSEOCCLASSSECTION"), ""));
                            data.addElement(formatData(rs.getString("TSEOCTEALNAME"), ""));
                            data.addElement(formatData(rs.getString("TSEOCTEAFNAME"), ""));
                            data.addElement(formatData(rs.getString("TSEOCSESSION1"), ""));
                            data.addElement(formatData(rs.getString("TSEOCSESSION2"), ""));
                            data.addElement(formatData(rs.getString("TSEOCSESSION3"), ""));
                            data.addElement(formatData(rs.getString("TSFLOAT0"), ""));
                            data.addElement(formatData(rs.getString("TSFLOAT1"), ""));
                            data.addElement(formatData(rs.getString("TSFLOAT2"), ""));
                            data.addElement(formatData(rs.getString("TSFLOAT3"), ""));
                            data.addElement(formatData(rs.getString("TSFLOAT4"), ""));
                            data.addElement(formatData(rs.getString("RECNUM"), ""));
                        } else if (type == 12) {
                            data.addElement(formatData(rs.getString("TSSATSUBJCODE"), ""));
                            data.addElement(formatData(rs.getString("TSSATSUBJSCORE"), ""));
                            data.addElement(formatData(rs.getString("RECNUM"), ""));
                        } else if (type == 13) {
                            data.addElement(formatData(rs.getString("TSREADTOTSTANSCORE"), ""));
                            data.addElement(formatData(rs.getString("TSREADTOTNATSTANINE"), ""));
                            data.addElement(formatData(rs.getString("TSREADTOTNORMCUREQ"), ""));
                            data.addElement(formatData(rs.getString("TSREADTOTNATPERCRANK"), ""));
                            data.addElement(formatData(rs.getString("TSLANSTANSCORE"), ""));
                            data.addElement(formatData(rs.getString("TSLANNATSTANINE"), ""));
                            data.addElement(formatData(rs.getString("TSLANNORCUREQ"), ""));
                            data.addElement(formatData(rs.getString("TSLANNATPERRANK"), ""));
                            data.addElement(formatData(rs.getString("TSMATTOTSTANSCORE"), ""));
                            data.addElement(formatData(rs.getString("TSMATTOTNATSTAN"), ""));
                            data.addElement(formatData(rs.getString("TSMATTOTNORCUREQ"), ""));
                            data.addElement(formatData(rs.getString("TSMATTOTNATPERRANK"), ""));
                            data.addElement(formatData(rs.getString("TSSURCORTOTSTANSC"), ""));
                            data.addElement(formatData(rs.getString("TSSURCORTOTNATSTAN"), ""));
                            data.addElement(formatData(rs.getString("TSSURCORTOTNORCUREQ"), ""));
                            data.addElement(formatData(rs.getString("TSSURCORTOTNATPERRNK"), ""));
                            data.addElement(formatData(rs.getString("RECNUM"), ""));
                        } else if (type == 14) {
                            data.addElement(formatData(rs.getString("tseldanativelanguage"), ""));                      // 0
                            data.addElement(formatData(rs.getString("tseldacomprehensionlevel"), ""));                  // 1
                            data.addElement(formatData(rs.getString("tseldacompositescore"), ""));                      // 2
                            data.addElement(formatData(rs.getString("tseldacompositelevel"), ""));                      // 3
                            data.addElement(formatData(rs.getString("tseldareadingrawscore"), ""));                     // 4
                            data.addElement(formatData(rs.getString("tseldareadingscalescore"), ""));                   // 5
                            data.addElement(formatData(rs.getString("tseldareadinglevel"), ""));                        // 6
                            data.addElement(formatData(rs.getString("tseldawritingrawscore"), ""));                     // 7
                            data.addElement(formatData(rs.getString("tseldawritingscalescore"), ""));                   // 8
                            data.addElement(formatData(rs.getString("tseldawritinglevel"), ""));                        // 9
                            data.addElement(formatData(rs.getString("tseldalisteningrawscore"), ""));                   // 10
                            data.addElement(formatData(rs.getString("tseldalisteningscalescore"), ""));                 // 11
                            data.addElement(formatData(rs.getString("tseldalisteninglevel"), ""));                      // 12
                            data.addElement(formatData(rs.getString("tseldaspeakingrawscore"), ""));                    // 13
                            data.addElement(formatData(rs.getString("tseldaspeakingscalescore"), ""));                  // 14
                            data.addElement(formatData(rs.getString("tseldaspeakinglevel"), ""));                       // 15
                            data.addElement(formatData(rs.getString("RECNUM"), ""));                                    // 16
                        } else {
                            for (int ii = 10; ii < headers.size(); ii++) {
                                data.addElement("");
                            }
                        }
                    } else {
                        // Shared layout: scale score, then ReadingType level, then four
                        // AchievementType levels, then the strand and status columns numbered in
                        // the trailing comments.
                        data.addElement((rs.getString("TSREADSUBSCALESCORE") != null ? rs.getString("TSREADSUBSCALESCORE").trim() : ""));//0
                        String aLevel = rs.getString("TSREADSUBTESTSTATUS") != null ? rs.getString("TSREADSUBTESTSTATUS").trim() : "";
                        data.addElement(ReadingType.parseValue(aLevel));//1
                        aLevel = rs.getString("TSGEEMLA") != null ? rs.getString("TSGEEMLA").trim() : "";
                        data.addElement(AchievementType.parseValue(aLevel));//2
                        aLevel = rs.getString("TSGEEMA") != null ? rs.getString("TSGEEMA").trim() : "";
                        data.addElement(AchievementType.parseValue(aLevel));//3
                        aLevel = rs.getString("TSGEESC") != null ? rs.getString("TSGEESC").trim() : "";
                        data.addElement(AchievementType.parseValue(aLevel));//4
                        aLevel = rs.getString("TSGEESS") != null ? rs.getString("TSGEESS").trim() : "";
                        data.addElement(AchievementType.parseValue(aLevel));//5
                        data.addElement((rs.getString("TSELASCALESCORE") != null ? rs.getString("TSELASCALESCORE").trim() : ""));      // 6
                        data.addElement((rs.getString("TSELATESTSTATUS") != null ? rs.getString("TSELATESTSTATUS").trim() : ""));      // 7
                        data.addElement((rs.getString("TSELASTRAND1") != null ? rs.getString("TSELASTRAND1").trim() : ""));            // 8
                        data.addElement((rs.getString("TSELASTRAND2") != null ? rs.getString("TSELASTRAND2").trim() : ""));            // 9
                        data.addElement((rs.getString("TSELASTRAND3") != null ? rs.getString("TSELASTRAND3").trim() : ""));            //10
                        data.addElement((rs.getString("TSELASTRAND5") != null ? rs.getString("TSELASTRAND5").trim() : ""));            //11
                        data.addElement((rs.getString("TSELASTRAND6") != null ? rs.getString("TSELASTRAND6").trim() : ""));            //12
                        data.addElement((rs.getString("TSELASTRAND7") != null ? rs.getString("TSELASTRAND7").trim() : ""));            //13
                        data.addElement((rs.getString("TSMATHSCALESCORE") != null ? rs.getString("TSMATHSCALESCORE").trim() : ""));    //14
                        data.addElement((rs.getString("TSMATHTESTSTATUS") != null ? rs.getString("TSMATHTESTSTATUS").trim() : ""));    //15
                        data.addElement((rs.getString("TSMATHSTRANDN") != null ? rs.getString("TSMATHSTRANDN").trim() : ""));          //16
                        data.addElement((rs.getString("TSMATHSTRANDA") != null ? rs.getString("TSMATHSTRANDA").trim() : ""));          //17
                        data.addElement((rs.getString("TSMATHSTRANDM") != null ? rs.getString("TSMATHSTRANDM").trim() : ""));          //18
                        data.addElement((rs.getString("TSMATHSTRANDG") != null ? rs.getString("TSMATHSTRANDG").trim() : ""));          //19
                        data.addElement((rs.getString("TSMATHSTRANDD") != null ? rs.getString("TSMATHSTRANDD").trim() : ""));          //20
                        data.addElement((rs.getString("TSMATHSTRANDP") != null ? rs.getString("TSMATHSTRANDP").trim() : ""));          //21
                        data.addElement((rs.getString("TSSCISCALESCORE") != null ? rs.getString("TSSCISCALESCORE").trim() : ""));      //22
                        data.addElement((rs.getString("TSSCITESTSTATUS") != null ? rs.getString("TSSCITESTSTATUS").trim() : ""));      //23
                        data.addElement((rs.getString("TSSCISTRANDSI") != null ? rs.getString("TSSCISTRANDSI").trim() : ""));          //24
                        data.addElement((rs.getString("TSSCISTRANDPS") != null ? rs.getString("TSSCISTRANDPS").trim() : ""));          //25
                        data.addElement((rs.getString("TSSCISTRANDLS") != null ? rs.getString("TSSCISTRANDLS").trim() : ""));          //26
                        data.addElement((rs.getString("TSSCISTRANDESS") != null ? rs.getString("TSSCISTRANDESS").trim() : ""));        //27
                        data.addElement((rs.getString("TSSCISTRANDSE") != null ? rs.getString("TSSCISTRANDSE").trim() : ""));          //28
                        data.addElement((rs.getString("TSSOCSCALESCORE") != null ? rs.getString("TSSOCSCALESCORE").trim() : ""));      //29
                        data.addElement((rs.getString("TSSOCTESTSTATUS") != null ? rs.getString("TSSOCTESTSTATUS").trim() : ""));      //30
                        data.addElement((rs.getString("TSSOCSTRANDG") != null ? rs.getString("TSSOCSTRANDG").trim() : ""));            //31
                        data.addElement((rs.getString("TSSOCSTRANDC") != null ? rs.getString("TSSOCSTRANDC").trim() : ""));            //32
                        data.addElement((rs.getString("TSSOCSTRANDE") != null ? rs.getString("TSSOCSTRANDE").trim() : ""));            //33
                        data.addElement((rs.getString("TSSOCSTRANDH") != null ? rs.getString("TSSOCSTRANDH").trim() : ""));            //34
                        // The optional groups below are appended in a fixed order: exceptionality,
                        // vocabulary/comprehension, then totals. Reordering them shifts every
                        // later column away from its header.
                        if (type == 0 || type == 9 || type == 10) {
                            data.addElement((rs.getString("TSEXCEPTIONALITY") != null ? rs.getString("TSEXCEPTIONALITY").trim() : ""));
                        }
                        if (type == 0 | type == 6) {//VOC and COMP
                            data.addElement((rs.getString("TSVOCSTANSCORE") != null ? rs.getString("TSVOCSTANSCORE").trim() : ""));
                            data.addElement((rs.getString("TSVOCNATSTANINE") != null ? rs.getString("TSVOCNATSTANINE").trim() : ""));
                            data.addElement((rs.getString("TSVOCNORMALCURVE") != null ? rs.getString("TSVOCNORMALCURVE").trim() : ""));
                            data.addElement((rs.getString("TSVOCNATPERCRANK") != null ? rs.getString("TSVOCNATPERCRANK").trim() : ""));
                            data.addElement((rs.getString("TSCOMPSTANSCORE") != null ? rs.getString("TSCOMPSTANSCORE").trim() : ""));
                            data.addElement((rs.getString("TSCOMPNATSTANINE") != null ? rs.getString("TSCOMPNATSTANINE").trim() : ""));
                            data.addElement((rs.getString("TSCOMPNORMALCURVEEQ") != null ? rs.getString("TSCOMPNORMALCURVEEQ").trim() : ""));
                            data.addElement((rs.getString("TSCOMPNATPERCRANK") != null ? rs.getString("TSCOMPNATPERCRANK").trim() : ""));
                        }
                        // Type 13 reaches this branch only when it falls into the shared layout.
                        // Its own layout above already lists these same totals.
                        if (type == 0 | type == 6 | type == 13) {
                            data.addElement((rs.getString("TSREADTOTSTANSCORE") != null ? rs.getString("TSREADTOTSTANSCORE").trim() : ""));
                            data.addElement((rs.getString("TSREADTOTNATSTANINE") != null ? rs.getString("TSREADTOTNATSTANINE").trim() : ""));
                            data.addElement((rs.getString("TSREADTOTNORMCUREQ") != null ? rs.getString("TSREADTOTNORMCUREQ").trim() : ""));
                            data.addElement((rs.getString("TSREADTOTNATPERCRANK") != null ? rs.getString("TSREADTOTNATPERCRANK").trim() : ""));
                            data.addElement((rs.getString("TSLANSTANSCORE") != null ? rs.getString("TSLANSTANSCORE").trim() : ""));
                            data.addElement((rs.getString("TSLANNATSTANINE") != null ? rs.getString("TSLANNATSTANINE").trim() : ""));
                            data.addElement((rs.getString("TSLANNORCUREQ") != null ? rs.getString("TSLANNORCUREQ").trim() : ""));
                            data.addElement((rs.getString("TSLANNATPERRANK") != null ? rs.getString("TSLANNATPERRANK").trim() : ""));
                            data.addElement((rs.getString("TSMATTOTSTANSCORE") != null ? rs.getString("TSMATTOTSTANSCORE").trim() : ""));
                            data.addElement((rs.getString("TSMATTOTNATSTAN") != null ? rs.getString("TSMATTOTNATSTAN").trim() : ""));
                            data.addElement((rs.getString("TSMATTOTNORCUREQ") != null ? rs.getString("TSMATTOTNORCUREQ").trim() : ""));
                            data.addElement((rs.getString("TSMATTOTNATPERRANK") != null ? rs.getString("TSMATTOTNATPERRANK").trim() : ""));
                            data.addElement((rs.getString("TSSURCORTOTSTANSC") != null ? rs.getString("TSSURCORTOTSTANSC").trim() : ""));
                            data.addElement((rs.getString("TSSURCORTOTNATSTAN") != null ? rs.getString("TSSURCORTOTNATSTAN").trim() : ""));
                            data.addElement((rs.getString("TSSURCORTOTNORCUREQ") != null ? rs.getString("TSSURCORTOTNORCUREQ").trim() : ""));
                            data.addElement((rs.getString("TSSURCORTOTNATPERRNK") != null ? rs.getString("TSSURCORTOTNATPERRNK").trim() : ""));
                        }
                        // Type 0 shows every test type in one table. Each test-specific block
                        // therefore keeps a fixed width (14 ACT, 7 SAT/merit, 14, 14, 16 EOC, 16
                        // ELDA cells), filled only when the row's own test type matches. This
                        // keeps the columns of rows with different types aligned.
                        if (type == 0) {
                            if (tType.equals("03")) {//ACT
                                data.addElement(formatData(rs.getString("TSACTENG"), ""));
                                data.addElement(formatData(rs.getString("TSACTENG_UM"), ""));
                                data.addElement(formatData(rs.getString("TSACTENG_RS"), ""));
                                data.addElement(formatData(rs.getString("TSACTMATH"), ""));
                                data.addElement(formatData(rs.getString("TSACTMATH_EA"), ""));
                                data.addElement(formatData(rs.getString("TSACTMATH_AG"), ""));
                                data.addElement(formatData(rs.getString("TSACTMATH_GT"), ""));
                                data.addElement(formatData(rs.getString("TSACTREAD"), ""));
                                data.addElement(formatData(rs.getString("TSACTREAD_SS"), ""));
                                data.addElement(formatData(rs.getString("TSACTREAD_AL"), ""));
                                data.addElement(formatData(rs.getString("TSACTREASON"), ""));
                                data.addElement(formatData(rs.getString("TSACTCOMP"), ""));
                                data.addElement(formatData(rs.getString("TSACTEW"), ""));
                                data.addElement(formatData(rs.getString("TSACTWR"), ""));
                            } else {
                                // This count must stay equal to the 14 ACT cells in the branch
                                // above.
                                for (int i = 0; i < 14; i++) {
                                    data.addElement("");
                                }
                            }
                            // The SAT and merit cells are read for every test type, with no
                            // padding needed, because they are always present.
                            data.addElement(formatData(rs.getString("TSSATVERBSCORE"), ""));
                            data.addElement(formatData(rs.getString("TSSATMATHSCORE"), ""));
                            data.addElement(formatData(rs.getString("TSSATSCORE"), ""));
                            data.addElement(formatData(rs.getString("TSSATSUBJCODE"), ""));
                            data.addElement(formatData(rs.getString("TSSATSUBJSCORE"), ""));
                            data.addElement((rs.getString("TSNMERIT") != null ? rs.getString("TSNMERIT").trim() : ""));
                            data.addElement((rs.getString("TSNACHIEVE") != null ? rs.getString("TSNACHIEVE").trim() : ""));

                            if (tType.equals("07")) {
                                data.addElement(formatData(rs.getString("TSACTENG"), ""));
                                data.addElement(formatData(rs.getString("TSACTREAD"), ""));
                                data.addElement(formatData(rs.getString("TSACTMATH"), ""));
                                data.addElement(formatData(rs.getString("TSACTREASON"), ""));
                                data.addElement(formatData(rs.getString("TSACTCOMP"), ""));
                                data.addElement(formatData(rs.getString("TSACTCOMPLOW"), ""));
                                data.addElement(formatData(rs.getString("TSACTCOMPHIGH"), ""));
                                data.addElement(formatData(rs.getString("TSACTENG_UM"), ""));
                                data.addElement(formatData(rs.getString("TSACTENG_RS"), ""));
                                data.addElement(formatData(rs.getString("TSACTMATH_EA"), ""));
                                data.addElement(formatData(rs.getString("TSACTMATH_AG"), ""));
                                data.addElement(formatData(rs.getString("TSACTMATH_GT"), ""));
                                data.addElement(formatData(rs.getString("TSACTREAD_SS"), ""));
                                data.addElement(formatData(rs.getString("TSACTREAD_AL"), ""));
                            } else {
                                for (int i = 0; i < 14; i++) {
                                    data.addElement("");
                                }
                            }
                            if (tType.equals("08")) {
                                data.addElement(formatData(rs.getString("TSACTENG"), ""));
                                data.addElement(formatData(rs.getString("TSACTREAD"), ""));
                                data.addElement(formatData(rs.getString("TSACTMATH"), ""));
                                data.addElement(formatData(rs.getString("TSACTREASON"), ""));
                                data.addElement(formatData(rs.getString("TSACTCOMP"), ""));
                                data.addElement(formatData(rs.getString("TSACTCOMPLOW"), ""));
                                data.addElement(formatData(rs.getString("TSACTCOMPHIGH"), ""));
                                data.addElement(formatData(rs.getString("TSACTENG_UM"), ""));
                                data.addElement(formatData(rs.getString("TSACTENG_RS"), ""));
                                data.addElement(formatData(rs.getString("TSACTMATH_EA"), ""));
                                data.addElement(formatData(rs.getString("TSACTMATH_AG"), ""));
                                data.addElement(formatData(rs.getString("TSACTMATH_GT"), ""));
                                data.addElement(formatData(rs.getString("TSACTREAD_SS"), ""));
                                data.addElement(formatData(rs.getString("TSACTREAD_AL"), ""));
                            } else {
                                for (int i = 0; i < 14; i++) {
                                    data.addElement("");
                                }
                            }
                            if (tType.equals("11")) {//EOC
                                data.addElement(formatData(rs.getString("TSEOCCOURSENAME"), ""));
                                data.addElement(formatData(rs.getString("TSEOCSCALESCORE"), ""));
                                data.addElement(EOCType.parseValue(formatData(rs.getString("TSEOCACHIEVEMENT"), "")));
                                data.addElement(formatData(rs.getString("TSEOCSCORE"), ""));
                                data.addElement(formatData(rs.getString("TSEOCGRADE"), ""));
                                data.addElement(formatData(rs.getString("TSEOCCLASSSECTION"), ""));
                                data.addElement(formatData(rs.getString("TSEOCTEALNAME"), ""));
                                data.addElement(formatData(rs.getString("TSEOCTEAFNAME"), ""));
                                data.addElement(formatData(rs.getString("TSEOCSESSION1"), ""));
                                data.addElement(formatData(rs.getString("TSEOCSESSION2"), ""));
                                data.addElement(formatData(rs.getString("TSEOCSESSION3"), ""));
                                data.addElement(formatData(rs.getString("TSFLOAT0"), ""));
                                data.addElement(formatData(rs.getString("TSFLOAT1"), ""));
                                data.addElement(formatData(rs.getString("TSFLOAT2"), ""));
                                data.addElement(formatData(rs.getString("TSFLOAT3"), ""));
                                data.addElement(formatData(rs.getString("TSFLOAT4"), ""));
                            } else {
                                // Cell 2 of the EOC block holds the achievement level, so its
                                // blank is an EOCType rather than a String, matching the filled
                                // case.
                                for (int i = 0; i < 16; i++) {
                                    data.addElement(i == 2 ? EOCType.parseValue("") : "");
                                }
                            }
                            if (tType.equals("14")) {
                                data.addElement(formatData(rs.getString("tseldanativelanguage"), ""));                      // 0
                                data.addElement(formatData(rs.getString("tseldacomprehensionlevel"), ""));                  // 1
                                data.addElement(formatData(rs.getString("tseldacompositescore"), ""));                      // 2
                                data.addElement(formatData(rs.getString("tseldacompositelevel"), ""));                      // 3
                                data.addElement(formatData(rs.getString("tseldareadingrawscore"), ""));                     // 4
                                data.addElement(formatData(rs.getString("tseldareadingscalescore"), ""));                   // 5
                                data.addElement(formatData(rs.getString("tseldareadinglevel"), ""));                        // 6
                                data.addElement(formatData(rs.getString("tseldawritingrawscore"), ""));                     // 7
                                data.addElement(formatData(rs.getString("tseldawritingscalescore"), ""));                   // 8
                                data.addElement(formatData(rs.getString("tseldawritinglevel"), ""));                        // 9
                                data.addElement(formatData(rs.getString("tseldalisteningrawscore"), ""));                   // 10
                                data.addElement(formatData(rs.getString("tseldalisteningscalescore"), ""));                 // 11
                                data.addElement(formatData(rs.getString("tseldalisteninglevel"), ""));                      // 12
                                data.addElement(formatData(rs.getString("tseldaspeakingrawscore"), ""));                    // 13
                                data.addElement(formatData(rs.getString("tseldaspeakingscalescore"), ""));                  // 14
                                data.addElement(formatData(rs.getString("tseldaspeakinglevel"), ""));                       // 15
                            } else {
                                // This count must stay equal to the 16 ELDA cells in the branch
                                // above.
                                for (int i = 0; i < 16; i++) {
                                    data.addElement("");
                                }
                            }
                        }
                        data.addElement((rs.getString("RECNUM") != null ? rs.getString("RECNUM").trim() : ""));
                    }
                    // For an untyped "00" record, RECNUM (the last cell) is excluded from the
                    // check. This way a record with only a record number and no content is left
                    // out of the table.
                    if (tType.equals("00")) {//Look for any scores or levels in columns 7 through the last but one column. If found, add, otherwise don't
                        boolean showIt = false;
                        // Example: a 40-cell row checks cells 7 to 38 and skips cell 39, which
                        // holds RECNUM.
                        int columns = data.size() - 1;
                        for (int cIndex = 7; cIndex < columns; cIndex++) {
                            if (data.elementAt(cIndex) != null && !data.elementAt(cIndex).toString().trim().isEmpty()) {
                                showIt = true; break;
                            }
                        }
                        if(showIt) rows.addElement(data);
                    } else {
                        rows.addElement(data);
                    }
                }
            }
            // Nulling the local references has no effect beyond the end of the method. The
            // statement is closed after the result set.
            rs.close();
            rs = null;
            pstmt.close();
            pstmt = null;
        } catch (SQLException sqle) {
            // On a database error the exception is only printed, and any rows already added for
            // this student stay in rows.
            sqle.printStackTrace();
        }
    }
}
