package pams.transcript;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.print.Printable;
import java.sql.ResultSet;
import pams.misc.DataLink;
import pams.misc.PAMSCheckBox;
import pams.sched.scUtility;

public class trStateTranscript implements Printable { 

    private int lMargin = 45;
    private int rMargin = lMargin + 525;

    private Font font2 = new Font("Courier", Font.BOLD, 7);
    private String district = "";
    private String year = "";
    private boolean showF = true;
    private boolean showStarCode = false;
    private boolean showReplaced = false;
    private boolean hideZeroBoolean = false;

    boolean showOnlyFinal = true;

    pams.transcript.trTranscriptWorkstation t = null;

    private boolean printGraphics = true;

    private PAMSCheckBox halfBox = new PAMSCheckBox("0.5 credit to 1 credit course if only one sem posted.",
            "0.5 credit to 1 credit course if only one sem posted, even if fin posted.", true, defaultColor,
            lightGreen, Color.black);

    private PAMSCheckBox useState = new PAMSCheckBox("Print/Transmit State Course Descriptions",
            "If selected State Course Descriptions will be used in place of local ones.", true, defaultColor,
            lightGreen, Color.black);

    private double cueTotal = 0;

    int columnOffsets[] = { 70, 120, 280, 310, 380, 425, rMargin };
    boolean[] print2 = { false, false, false, false, false, false, false, false, false, false };
    static int cutOff;
    private DataLink dlink;

    public int createBlock(Graphics g, int yOffset, String groupName, String groupNum) {
        int n = 0;
        int rowHeight = 12;
        try {
            int size = t.orderedDisplayVector.size();
            g.setFont(font2);
            cueTotal = 0;
            for (int i = 0; i < size; i++) {
                // Records are changed in place in t.orderedDisplayVector, so every rewrite below
                // (cleared flags, blanked marks, grades mapped to F or P) carries over into later
                // calls for other groups and later printings.
                Object[] rec = (Object[]) t.orderedDisplayVector.elementAt(i);

                // When both showF and showReplaced are set, the three flags are reset to "false"
                // before they are read. The marks they would blank are kept, and the reset is
                // written back into the shared record.
                if (showF && showReplaced) {
                    if (rec[6].toString().equals("true")) {
                        rec[6] = "false";
                    }

                    if (rec[10].toString().equals("true")) {
                        rec[10] = "false";
                    }

                    if (rec[14].toString().equals("true")) {
                        rec[14] = "false";
                    }
                }

                // Each "true" flag blanks its mark slot: rec[6] clears rec[4], rec[10] clears
                // rec[8], and rec[14] clears rec[12].
                if (rec[6].toString().equals("true")) {
                    rec[4] = "";
                }

                if (rec[10].toString().equals("true")) {
                    rec[8] = "";
                }

                if (rec[14].toString().equals("true")) {
                    rec[12] = "";
                }

                // The row is dropped for the listed combinations in which each of the three mark
                // slots is either flagged or empty. Blanking happens first, so a flagged slot also
                // reads as "".
                if (rec[6].toString().equals("true") && rec[10].toString().equals("true")
                        && rec[14].toString().equals("true")) {
                    continue;
                }
                if (rec[6].toString().equals("true") && rec[8].toString().equals("") && rec[14].toString().equals("true")) {
                    continue;
                }
                if (rec[4].toString().equals("") && rec[10].toString().equals("true") && rec[14].toString().equals("true")) {
                    continue;
                }
                if (rec[4].toString().equals("") && rec[10].toString().equals("true") && rec[12].toString().equals("")) {
                    continue;
                }
                if (rec[6].toString().equals("true") && rec[8].toString().equals("") && rec[12].toString().equals("")) {
                    continue;
                }
                if (rec[6].toString().equals("true") && rec[10].toString().equals("true") && rec[12].toString().equals("")) {
                    continue;
                }
                if (rec[4].toString().equals("") && rec[8].toString().equals("") && rec[14].toString().equals("true")) {
                    continue;
                }

                String group = rec[1].toString();

                // a "*" in rec[17] marks an honors course
                String hon = "";
                hon = (rec[17].equals("*") ? " - H" : "");

                // Grade mapping: "I", or any mark containing "#", "*" or "@", becomes "F". Then a
                // mark containing "S" or "N" becomes "P", and one containing "U" becomes "F". Each
                // check sees the results of the earlier ones. Neither "F" nor "P" contains a later
                // test letter, so the first match decides.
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

                String marks1 = rec[4].toString();
                String marks2 = rec[8].toString();
                String markf = rec[12].toString();
                String cue = rec[16].toString();

                // This is an exact text match: "0.0" hides the row, but "0" or "0.00" does not.
                if (hideZeroBoolean) {
                    if (cue.equals("0.0")) {
                        continue;
                    }
                }

                String markString = "";

                String slash = " / ";

                // The marks are saved here so the blanking of failing marks below only affects
                // markString. They are restored afterwards so credits are worked out from the real
                // marks.
                String temps1 = marks1;
                String temps2 = marks2;

                boolean adjustPos = false;
                if (!showF) {
                    if (isPassingGrade(marks1) && isPassingGrade(marks2)) {
                        slash = " / ";
                    } else {
                        slash = "";
                    }

                    if (!isPassingGrade(marks1)) {
                        marks1 = "";
                    }

                    if (!isPassingGrade(marks2)) {
                        marks2 = "";
                    }

                }

                // The final mark is shown whenever there is one, unless it is an F that is hidden.
                // Otherwise the semester marks are joined, with " / " only when both are present.
                if (markf.equals("") || (markf.equalsIgnoreCase("F") && !showF)) {
                    if (marks1.equals("") || marks2.equals("")) {
                        markString = marks1 + marks2;
                    } else {
                        markString = marks1 + slash + marks2;
                    }
                } else {
                    markString = markf;
                }

                marks1 = temps1;
                marks2 = temps2;

                String cues1 = "0";
                String cues2 = "0";
                String cuef = rec[16].toString();
                String cupf = rec[15].toString();
                String cuString = "";

                // When showF is false, a row whose final credit is exactly "0.0" gets no credit
                // text and adds nothing to cueTotal.
                if (showF || !cuef.equals("0.0")) {
                    // An empty course credit counts as 1.0.
                    if (cupf.equals("")) {
                        cupf = "1.0";
                    }

                    // Credits are split by semester only when no final mark is being shown. A
                    // passing semester earns the full credit if the other semester is empty and
                    // not flagged, and half otherwise. Example: cupf "1.0", marks "A" and "B"
                    // gives "0.5 / 0.5" and adds 1.0 to cueTotal. "A" with an empty, unflagged
                    // second semester gives "1.0".
                    if (!markString.equals(markf)) {
                        double c1 = Double.parseDouble(cupf);
                        String corlocal = rec[2].toString();
                        t.getNumSemesters(corlocal);

                        if (isPassingGrade(marks1)) {
                            if (marks2.equals("") && !rec[10].toString().equals("true")) {
                                cues1 = "" + c1;
                            } else {
                                cues1 = "" + (c1 / 2.0);
                            }
                        } else {
                            cues1 = "0.0";
                        }

                        double c2 = Double.parseDouble(cupf);
                        if (isPassingGrade(marks2)) {
                            if (marks1.equals("") && !rec[6].toString().equals("true")) {
                                cues2 = "" + c2;
                            } else {
                                cues2 = "" + (c2 / 2.0);
                            }
                        } else {
                            cues2 = "0.0";
                        }

                        // An empty mark shows no credit here, but it is turned back into "0.0"
                        // further down so parseFloat gets a number.
                        if (marks1.equals("")) {
                            cues1 = "";
                        }

                        if (marks2.equals("")) {
                            cues2 = "";
                        }

                        slash = " / ";

                        temps1 = marks1;
                        temps2 = marks2;

                        // With showF off, failing semesters show no credit, and the slash only
                        // appears when both semesters pass.
                        if (!showF) {
                            if (isPassingGrade(marks1) && isPassingGrade(marks2)) {
                                slash = " / ";
                            } else {
                                slash = "";
                            }

                            if (!isPassingGrade(marks1)) {
                                cues1 = "";
                            }

                            if (!isPassingGrade(marks2)) {
                                cues2 = "";
                            }
                        }
                        if (cues1.equals("") || cues2.equals("")) {
                            cuString = cues1 + cues2;
                        } else {
                            cuString = cues1 + slash + cues2;
                            // A two-part credit string is wider, so it is drawn further left in
                            // the column.
                            adjustPos = true;
                        }

                        if (cues1.equals("")) {
                            cues1 = "0.0";
                        }

                        if (cues2.equals("")) {
                            cues2 = "0.0";
                        }

                        scUtility.parseInt(groupNum);
                        scUtility.parseInt(group);

                        // cueTotal adds up every row that gets past the filters, before the group
                        // test below. It is reset at the start of each createBlock call, so it
                        // covers only the last call.
                        cueTotal += scUtility.parseFloat(cues1);
                        cueTotal += scUtility.parseFloat(cues2);

                    } else {
                        cuString = cuef;

                        scUtility.parseInt(groupNum);
                        scUtility.parseInt(group);
                        cueTotal += scUtility.parseFloat(cuef);

                    }

                    if (halfBox.isSelected()) {
                        if (!markf.equals("")) {
                            if (marks1.equals("") && !marks2.equals("") || !marks1.equals("") && marks2.equals("")) {
                                if (!isPassingGrade(marks1) && isPassingGrade(marks2)) {

                                }
                            }
                        }
                    }

                    int iGroupNum = scUtility.parseInt(groupNum);
                    int iGroup = scUtility.parseInt(group);

                    // group 9 also collects courses without a group in 1..9
                    if (group.equals(groupNum) || (iGroupNum == 9 && (iGroup < 1 || iGroup > 9))) {

                        // The row frame and column dividers use the first six offsets. The right
                        // edge comes from rMargin.
                        if (printGraphics) {
                            g.drawRect(lMargin + columnOffsets[0], yOffset + n * rowHeight, rMargin - lMargin
                                    - columnOffsets[0], rowHeight);

                            for (int j = 0; j < 6; j++) {
                                g.drawLine(lMargin + columnOffsets[j], yOffset + n * rowHeight, lMargin + columnOffsets[j],
                                        yOffset + n * rowHeight + rowHeight);
                            }
                        }

                        // The year comes from the final slot first, then the second semester, then
                        // the first.
                        String year = rec[13].toString();
                        if (year.trim().equals("")) {
                            year = rec[9].toString();
                        }

                        if (year.trim().equals("")) {
                            year = rec[5].toString();
                        }

                        // These are the restored marks. With showF off, any mark starting with 'F'
                        // is blanked for the separate-column layout.
                        if (!showF) {

                            if (marks1.length() > 0) {
                                marks1 = (marks1.charAt(0) != 'F' ? marks1 : "");
                            }

                            if (marks2.length() > 0) {
                                marks2 = (marks2.charAt(0) != 'F' ? marks2 : "");
                            }

                            if (markf.length() > 0) {
                                markf = (markf.charAt(0) != 'F' ? markf : "");
                            }
                        }

                        String code = rec[20].toString();

                        String tempName;

                        // The state description replaces the local course name. The star marker is
                        // only added to the local name.
                        if (useState.isSelected()) {
                            tempName = getCoursesStateDes(rec[2].toString(), code);
                        } else {
                            tempName = rec[2].toString();

                            if (showStarCode) {
                                String star = "";
                                try {
                                    // single quotes are doubled so the values stay inside their SQL literals
                                    String sql = "select cocomm from courses where " + "cocorlocal ='"
                                            + rec[2].toString().trim().replace("'", "''") + "' " + "and (codistrict='"
                                            + district.replace("'", "''")
                                            + "' or codistrict is null or codistrict='')" + " order by recnum DESC";
                                    // Only the row with the highest recnum is read. If the query
                                    // fails, the error is logged and the name is printed without
                                    // the marker.
                                    ResultSet rs = dlink.executeQuery(sql, false);

                                    if (rs.first()) {
                                        rs.beforeFirst();
                                        rs.first();
                                        star = String.valueOf(rs.getString("cocomm")).trim();
                                        if (star.equals("null")) {
                                            star = "";
                                        }

                                        rs.close();
                                    } else {
                                        rs.close();
                                    }
                                } catch (Exception sqle) {
                                    System.out.println("getCoursesStateDesComm " + sqle);
                                    sqle.printStackTrace();
                                }

                                // A cocomm containing "A" adds " *" to the course name.
                                int index = star.trim().indexOf("A");
                                if (index > -1) {
                                    tempName += " *";
                                }
                            }
                        }

                        // The name is cut to 35 characters to fit its column.
                        tempName = scUtility.truncate(tempName, 35);

                        g.drawString(rec[20].toString() + hon, lMargin + columnOffsets[0] + 3, yOffset + n * rowHeight + 8); // code

                        g.drawString(tempName, lMargin + columnOffsets[1] + 3, yOffset + n * rowHeight + 8);
                        g.drawString(year, lMargin + columnOffsets[2] + 10, yOffset + n * rowHeight + 8);

                        // showOnlyFinal prints the combined mark and credit strings. Otherwise the
                        // first, second and final marks get separate columns, and the raw rec[16]
                        // credit is printed.
                        if (showOnlyFinal) {
                            g.drawString(markString, lMargin + columnOffsets[3] + 30, yOffset + n * rowHeight + 8);
                            if (!adjustPos) {
                                g.drawString(cuString.toString(), lMargin + columnOffsets[4] + 14, yOffset + n * rowHeight + 8);
                            } else {
                                g.drawString(cuString.toString(), lMargin + columnOffsets[4] + 2, yOffset + n * rowHeight + 8);
                            }
                        } else {
                            g.drawString(marks1, lMargin + columnOffsets[3] + 3, yOffset + n * rowHeight + 8);
                            g.drawString(marks2, lMargin + columnOffsets[3] + 30, yOffset + n * rowHeight + 8);
                            g.drawString(markf, lMargin + columnOffsets[3] + 57, yOffset + n * rowHeight + 8);
                            g.drawString(rec[16].toString(), lMargin + columnOffsets[4] + 3, yOffset + n * rowHeight + 8);
                        }

                        g.drawString(rec[21].toString(), lMargin + columnOffsets[5] + 3, yOffset + n * rowHeight + 8);

                        n++;
                    }
                }
            }
            // The group label and its left box are drawn only if at least one row was printed.
            // Their height matches the rows.
            if (n > 0) {
                if (printGraphics) {
                    g.drawRect(lMargin, yOffset, columnOffsets[0], n * rowHeight);
                }
                g.drawString(groupName, lMargin + 3, yOffset + 8);
            }
        } catch (ArithmeticException e) {
            System.out.println(e.toString());
        }

        // The return value is the y offset where the next block starts: the rows printed times 12.
        return yOffset + (n * rowHeight);

    }

    /**
     * The English block has no cutOff check, so it is always drawn at the given offset.
     */
    public int createEnglishBlock(Graphics g, int yOffset) {
        return createBlock(g, yOffset, "ENGLISH", "1");
    }

    public int createMathBlock(Graphics g, int yOffset) {
        // If the page is already at cutOff, the block is not drawn. Its print2 slot is set and
        // cutOff is returned, so later blocks also stop. The print2 index is not the group number:
        // computer is 1 and math is 2, while their group numbers are "2" and "3".
        if (yOffset >= cutOff) {
            print2[2] = true;
            return cutOff;
        }

        return createBlock(g, yOffset, "MATH", "3");
    }

    public int createComputerBlock(Graphics g, int yOffset) {
        if (yOffset >= cutOff) {
            print2[1] = true;
            return cutOff;
        }

        return createBlock(g, yOffset, "COMPUTER ED", "2");
    }

    public int createSocialStudiesBlock(Graphics g, int yOffset) {
        if (yOffset >= cutOff) {
            print2[3] = true;
            return cutOff;
        }

        return createBlock(g, yOffset, "SOCIAL STUDIES", "4");
    }

    public int createScienceBlock(Graphics g, int yOffset) {
        if (yOffset >= cutOff) {
            print2[4] = true;
            return cutOff;
        }

        return createBlock(g, yOffset, "SCIENCE", "5");
    }

    public int createHealthBlock(Graphics g, int yOffset) {
        if (yOffset >= cutOff) {
            print2[5] = true;
            return cutOff;
        }

        return createBlock(g, yOffset, "HEALTH & P.E.", "6");
    }

    public int createLangBlock(Graphics g, int yOffset) {
        if (yOffset >= cutOff) {
            print2[6] = true;
            return cutOff;
        }

        return createBlock(g, yOffset, "FOREIGN LANGUAGE", "7");
    }

    public int createVocElecBlock(Graphics g, int yOffset) {
        if (yOffset >= cutOff) {
            print2[7] = true;
            return cutOff;
        }

        return createBlock(g, yOffset, "VOC ELECTIVES", "8");
    }

    public int createOthElecBlock(Graphics g, int yOffset) {
        if (yOffset >= cutOff) {
            print2[8] = true;
            return cutOff;
        }

        return createBlock(g, yOffset, "OTHER ELECTIVES", "9");
    }

}
