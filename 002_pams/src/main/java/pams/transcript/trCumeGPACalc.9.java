package pams.transcript;

import PamsCoreLib.sched.scCourseRecord;
import java.awt.event.MouseListener;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Date;
import java.util.Vector;
import javax.swing.JFrame;
import pams.misc.DataLink;

public class trCumeGPACalc extends JFrame implements MouseListener {

    //Globals
    // Declare objects that will be used in the GPA calculation program
    private float alp_lr;
    private float alp_ui;
    private float alp_ur;
    private float alp_li;
    private float num_lr;
    private float num_ui;
    private float num_ur;
    private float num_li;
    private float topalp_ui;
    private float topalp_ur;
    private float topnum_ui;
    private float topnum_ur;
    private float carnunits_p;
    private float carnunits_e;
    private float totgp_e;
    private float totgp_p;
    private float totNumCred_e;
    private float totNumCred_p;
    private float cum_qpui;
    private float cum_qpur;
    private float cum_qpli;
    private float cum_qplr;
    private float cum_npui;
    private float cum_npur;
    private float cum_npli;
    private float cum_nplr;
    private float poss_gpa_alp;
    private float poss_gpa_num;
    private String sidno;
    private String currentCalcType;

    private Vector courseVector;
    protected Vector matchedVector;
    static final Boolean FALSE_BOOL = new Boolean(false);

    private String district;
    private String school;
    private String year;
    private boolean useFinalOnly;

    private DataLink dlink;
    private PreparedStatement gpaInfo;
    private scCourseRecord courseWrapper;
    // End declaring variables


    /**
     * load the student's grade records for the current year based on the student's SIDNo.
     */
    public int loadGradeRecords() {
        int i, count;
        Object[] recObject;
        String sql;
        ResultSet rs;
        boolean doAddRecord;

        if (sidno.equals("")) {
            return 0;
        }

        rs = null;
        count = 0;

        String columnName = null;
        sql = "";
        boolean districtFirst = currentCalcType.equals("B") || currentCalcType.equals("K") || currentCalcType.equals("N");
        if (districtFirst) {
            if (!useFinalOnly) {
                sql = "select * from grades where " +
                        "(grdistrict = ? and grsidno=? and grschyear=? " +
                        " and ( grrectype='S' or grrectype='F' ) " +
                        " and grcorlocal = (select distinct cocorlocal from courses where codistrict = ?" +
                        " and grcorlocal" + " = cocorlocal and ((grgrade is null or grgrade='' or to_number(grgrade,'99') = cogdfrom)" + " OR cogdfrom >= 8) and (cocomm like '%F%' or cocomm like '%P%'))" + ")";

                sql += " or (grsidno = ?" + " and grschyear =?" + " and grdistrict = ?";
                sql += " and ( grrectype='S' or grrectype='F' ) ";
                sql += " and grcorlocal = (select distinct cocorlocal from courses where codistrict = ? and grcorlocal" + " =" +
                        " cocorlocal and cogdfrom >='9' and cogdfrom <='40'))" +
                        " order by  grcorlocal, grrecdate,grrectype desc, grrecperiod";
            } // if
            else {
                sql = "select * from grades where " +
                        "(grdistrict = ? and grsidno=? and grschyear=? ";
                sql += " and grrectype ='F' ";
                sql += " and grcorlocal = (select distinct cocorlocal from courses where codistrict = ?" +
                        " and grcorlocal" + " = cocorlocal and ((grgrade is null or grgrade='' or to_number(grgrade,'99') = cogdfrom)" +
                        " OR cogdfrom >= 8) and (cocomm like '%F%' or cocomm like '%P%'))"
                        + ")";
                sql += " or (grsidno = ?" + " and grschyear =?" + " and grdistrict = ?";
                sql += " and grrectype ='F' ";
                sql += " and grcorlocal = (select distinct cocorlocal from courses where codistrict = ? and grcorlocal" + " =" +
                        " cocorlocal and cogdfrom >='9' and cogdfrom <='40'))" +
                        " order by  grcorlocal, grrecdate,grrectype desc, grrecperiod";
            } // else

        } // if
        else {
            if (!useFinalOnly) {
                sql = "select * from grades where " +
                        "(grsidno=? and grschyear=? and grdistrict = ? ";
                sql += " and ( grrectype='S' or grrectype='F' ) ";
                sql += " and grcorlocal = (select distinct cocorlocal from courses where codistrict = ? and grcorlocal" + " =" +
                        " cocorlocal and ((grgrade is null or grgrade='' or to_number(grgrade,'99') = cogdfrom)" +
                        " OR cogdfrom >= 8) and (cocomm like '%F%' or cocomm like '%P%'))"
                        + ")";
                sql += " or (grsidno = ?" + " and grschyear =?" + " and grdistrict = ?";
                sql += " and ( grrectype='S' or grrectype='F' ) ";
                sql += " and grcorlocal = (select distinct cocorlocal from courses where codistrict = ? and grcorlocal" + " =" +
                        " cocorlocal and cogdfrom >='9' and cogdfrom <='40'))" +
                        " order by  grcorlocal, grrecdate,grrectype desc, grrecperiod";

            } // if
            else {
                sql = "select * from grades where " +
                        "(grsidno=? and grschyear=? and grdistrict = ? ";
                sql += " and grrectype ='F' ";
                sql += " and grcorlocal = (select distinct cocorlocal from courses where codistrict = ? and grcorlocal" + " =" +
                        " cocorlocal and ((grgrade is null or grgrade='' or to_number(grgrade,'99') = cogdfrom)" +
                        " OR cogdfrom >= 8) and (cocomm like '%F%' or cocomm like '%P%'))"
                        + ")";
                sql += " or (grsidno = ?" + " and grschyear =?" + " and grdistrict = ?";
                sql += " and grrectype ='F' ";
                sql += " and grcorlocal = (select distinct cocorlocal from courses where codistrict = ? and grcorlocal" + " =" +
                        " cocorlocal and cogdfrom >='9' and cogdfrom <='40'))" +
                        " order by  grcorlocal, grrecdate,grrectype desc, grrecperiod";

            } // else

        } // else

        recObject = null;
        doAddRecord = true;
        try {
            debug(sql, 6);
            gpaInfo = dlink.prepareStatement(sql, false);
            // bind the student, year and district in the order the query expects them
            if (districtFirst) {
                // The two query shapes differ only in where the first clause names the district,
                // so for calculation types B, K and N the district binds to placeholder 1 and the
                // student and year move to 2 and 3. The other order puts student, year, district
                // in 1 to 3. Reordering either SQL string means reordering these binds too.
                gpaInfo.setString(1, this.district);
                gpaInfo.setString(2, sidno);
                gpaInfo.setString(3, this.year);
            } else {
                gpaInfo.setString(1, sidno);
                gpaInfo.setString(2, this.year);
                gpaInfo.setString(3, this.district);
            }
            // Placeholders 4 to 8 are the same in every variant: the district for the first course
            // subquery, then student, year and district for the second clause, then the district
            // for its course subquery. All eight must be set, or the query fails.
            gpaInfo.setString(4, this.district);
            gpaInfo.setString(5, sidno);
            gpaInfo.setString(6, this.year);
            gpaInfo.setString(7, this.district);
            gpaInfo.setString(8, this.district);
            rs = gpaInfo.executeQuery();
            count = 0;

            // The record count comes from moving to the last row and reading its row number, so
            // the result set must be scrollable. An empty result returns 0 before anything is
            // added to courseVector.
            if (!rs.last()) {
                return count;
            }

            count = rs.getRow();    // Determine count of records
            if (count != 0) {

                // After counting, the cursor goes back to the first row so that the do/while reads
                // every row once, starting with the first.
                rs.first(); // Rewind
                do {
                    // The array holds 65 slots, but only 0 to 62 are filled from columns. Slot i
                    // holds the grades column that getColumnName gives for position i + 1. Slots
                    // 61 to 63 are overwritten after the loop, and slot 64 stays null.
                    recObject = new Object[65];
                    for (i = 0; i < 63; i++) {
                        columnName = this.getColumnName("gr", i + 1);

                        switch (i) {
                            case 5:
                                Date davalue = new Date();
                                davalue = rs.getDate(columnName);
                                // A null record date becomes the current time, so matchRecords can
                                // always cast slot 5 to a Date and call getMonth on it.
                                recObject[i] = davalue == null ? new Date() : davalue;

                                break;

                            case 27:
                                double dvalue = rs.getDouble(columnName);
                                // Values up to 5.0 are stored as an empty string, and larger ones
                                // as a whole Integer. For example, 5.0 gives "" and 10.7 gives 10.
                                // matchRecords copies this slot into the grade column of the
                                // matched row.
                                if (dvalue <= 5.0) {
                                    recObject[i] = "";

                                } else {
                                    recObject[i] = new Integer((int) dvalue);
                                }
                                break;

                            case 28:
                            case 29:
                                recObject[i] = rs.getString(columnName);
                                break;

                            case 30:
                                doAddRecord = true;
                                try {
                                    // A null in this column throws on toUpperCase and is stored as
                                    // "". Any other value is stored in upper case.
                                    recObject[i] = rs.getString(columnName).toUpperCase();
                                } catch (NullPointerException e) {
                                    recObject[i] = "";
                                }
                                break;
                            case 34:
                                // Slot 34 is reset here only as a placeholder. Case 39 later in
                                // the same loop overwrites it with the Y/N flag, so this case must
                                // keep running before case 39.
                                recObject[i] = new Boolean(false);
                                break;

                            case 37:
                                recObject[i] = "";
                                break;

                            case 39:
                                // the Y/N flag of this column goes into the replace slot (34)
                                String appoon = rs.getString(columnName);
                                if (appoon != null) {
                                    if (appoon.trim().equals("Y")) {
                                        // i - 5 is 34, the replace slot that matchRecords reads.
                                        // Only a trimmed "Y" gives true. Null or any other value
                                        // gives false. Slot 39 itself then holds null, which the
                                        // check below turns into "".
                                        recObject[i - 5] = new Boolean(true);
                                    } else {
                                        recObject[i - 5] = new Boolean(false);
                                    }
                                } else {
                                    recObject[i - 5] = new Boolean(false);
                                }
                                break;

                            case 41:
                                recObject[i] = "";
                                break;

                            default:
                                recObject[i] = rs.getObject(columnName);
                                break;
                        }

                        // turn null to empty string
                        if (recObject[i] == null) {
                            recObject[i] = "";

                        }

                        // trim all string
                        try {
                            // Only String values are trimmed. Dates, Integers and Booleans throw
                            // ClassCastException here, and the catch leaves them unchanged.
                            recObject[i] = ((String) recObject[i]).trim();

                        } catch (ClassCastException e) {
                            ;
                        }

                    } // for

                    // These three slots are not database values. 62 is the "already used" flag
                    // that matchRecords checks and sets to "Y". 63 = "1" makes the matched row
                    // show "G" in slot 18 and a blank school. 61 is the text that may be copied
                    // into slot 17.
                    recObject[61] = "";
                    recObject[62] = "N";
                    recObject[63] = "1";

                    try {
                        // The school year keeps only its characters at positions 2 and 3, for
                        // example "ABCD" becomes "CD". A value shorter than four characters, or
                        // not a String, is left as it is and is printed along with the student and
                        // course details.
                        recObject[26] = ((String) recObject[26]).substring(2, 4);
                    } catch (Exception e) {
                        System.out.println(recObject[1].toString() + recObject[2].toString() + " " + recObject[7].toString() + ", " + recObject[8].toString() + " #" + recObject[6].toString() + " " + recObject[3].toString() + recObject[4].toString() + " " + recObject[22].toString() + " invalid year: " + recObject[26].toString());
                    }
                    // add the object to our vector
                    if (doAddRecord) {
                        // doAddRecord is true before the loop and is set true again in case 30, so
                        // every row read is appended.
                        courseVector.addElement(recObject);
                    }

                } // while
                while (rs.next());


                rs.close();
            } // if

            // The return value is the number of rows the query produced, not the number of rows
            // appended.
            return count;

        } catch (SQLException e) {
            System.out.println("SQL error:5.a " + e);
            System.out.println(sql);
            e.printStackTrace();
            // On an SQL error the count may already be set, and any rows appended before the error
            // stay in courseVector.
            return count;

        } catch (NullPointerException e) {
            return count;

        }


    } // loadGradeRecords


    /**
     * combine the semester and final records of the same course into matched rows.
     */
    public void matchRecords() {

        int i, ii, semCounter;
        Object[] matchedRecord = new Object[29];
        Object[] rawRec1 = null;
        Object[] rawRec2 = null;
        int gradeColumn = 3;
        int markColumn = 4;
        int replaceColumn = 6;
        int yearColumn = 5;
        int recColumn = 23;
        int courseColumn = 26;
        String alreadyUsed1 = "N";
        String alreadyUsed2 = "Y";
        semCounter = 0;
        // alreadySeen[0], [1] and [2] stand for S1, S2 and F. They stop a second record of the
        // same kind from overwriting a slot that is already filled in the same matched row.
        boolean[] alreadySeen = {false, false, false};

        for (i = 0; i < courseVector.size(); i++) {
            rawRec1 = (Object[]) courseVector.elementAt(i);
            matchedRecord = new Object[29];

            for (ii = 0; ii < 3; ii++) {
                alreadySeen[ii] = false;
            }
            // semCounter counts the records placed in the current matched row, starting at 1 for
            // the anchor row. It stops at 3, when S1, S2 and F are all present.
            semCounter = 1;

            alreadyUsed1 = (rawRec1[62]).toString();

            if (!alreadyUsed1.equals("Y")) {
                // The anchor row is marked as used before the inner scan, so the scan skips it and
                // no later outer pass can start a new row from it.
                rawRec1[62] = "Y";
                String trrectype = rawRec1[3].toString().trim();
                String trrecperiod = rawRec1[4].toString().trim();
                int rec1 = 23;
                if (trrectype.equals("S") && trrecperiod.equals("1")) {
                    alreadySeen[0] = true;
                } else if (trrectype.equals("S") && trrecperiod.equals("2")) {
                    alreadySeen[1] = true;
                } else {
                    alreadySeen[2] = true;
                }
                // A record that is neither S1 nor S2 and has type "F" uses the final slots. Any
                // other type leaves the column indexes from the previous iteration in place.
                if (trrectype.equals("S") && trrecperiod.equals("1")) {
                    gradeColumn = 3;
                    markColumn = 4;
                    replaceColumn = 6;
                    yearColumn = 5;
                    rec1 = 23;
                    courseColumn = 26;
                } else if (trrectype.equals("S") && trrecperiod.equals("2")) {
                    gradeColumn = 7;
                    markColumn = 8;
                    replaceColumn = 10;
                    yearColumn = 9;
                    rec1 = 24;
                    courseColumn = 27;
                } else if (trrectype.equals("F")) {
                    gradeColumn = 11;
                    markColumn = 12;
                    replaceColumn = 14;
                    yearColumn = 13;
                    rec1 = 25;
                    courseColumn = 28;
                }
                matchedRecord[rec1] = rawRec1[0]; //records
                String trcorlocal1 = rawRec1[22].toString().trim();
                String trschyear1 = rawRec1[26].toString().trim();
                java.util.Date trrecdate1 = (java.util.Date) rawRec1[5];
                String trrectype1 = rawRec1[3].toString().trim();
                String trrecperiod1 = rawRec1[4].toString().trim();
                String gpny1 = rawRec1[31].toString().trim();

                int iGpny1 = 0;
                try {
                    iGpny1 = Integer.parseInt(gpny1);
                } catch (NumberFormatException e) {
                    iGpny1 = 0;
                }

                // initialize_course_record fills the courseWrapper field, so a new wrapper must be
                // assigned first. Otherwise the matched row from the previous course would be
                // changed.
                courseWrapper = new scCourseRecord();
                initialize_course_record(trcorlocal1);

                Boolean trreplace1 = null;
                try {
                    trreplace1 = (Boolean) rawRec1[34]; // trwantred
                } catch (Exception e) {
                    trreplace1 = (Boolean) FALSE_BOOL;
                }


                String cogroup = courseWrapper.getGroup();

                matchedRecord[0] = " "; //reservedA
                matchedRecord[1] = rawRec1[33]; //group

                // A blank group falls back to the course catalog group, and any group above 9 is
                // stored as "0".
                if ((matchedRecord[1].toString().trim().length() == 0) || (matchedRecord[1] == null)) matchedRecord[1] = cogroup;
                matchedRecord[1] = (parseInt(matchedRecord[1].toString()) > 9) ? "0" : matchedRecord[1];

                matchedRecord[2] = rawRec1[22]; // trcorlocal
                matchedRecord[3] = " "; //grade1
                matchedRecord[4] = " "; //mark1
                matchedRecord[5] = " "; //year1
                matchedRecord[6] = FALSE_BOOL; //replace1
                matchedRecord[7] = " "; //grade2
                matchedRecord[8] = " "; //mark2
                matchedRecord[9] = " "; //year2
                matchedRecord[10] = FALSE_BOOL; //replace2
                matchedRecord[11] = " "; //grade3
                matchedRecord[12] = " "; //mark3
                matchedRecord[13] = " "; //year3
                matchedRecord[14] = FALSE_BOOL; //replace3

                try { //ensure the numeric format of it
                    matchedRecord[15] = formatNumber((String) rawRec1[28].toString()); //trgdpercent rsv9
                } catch (NullPointerException e) {
                    matchedRecord[15] = " ";
                }
                try { //ensure the numeric format of it
                    matchedRecord[16] = formatNumber((String) rawRec1[29].toString()); //trcredit rsv10
                } catch (NullPointerException e) {
                    matchedRecord[16] = " ";
                }
                // A blank credit is stored as "0.0", so later arithmetic can read slot 16 as a
                // number.
                if ((matchedRecord[16].toString()).length() == 0) matchedRecord[16] = "0.0";
                matchedRecord[17] = " "; //rsv11
                if ((rawRec1[61]).toString().length() != 0 || (rawRec1[28]).toString().length() != 0)
                    matchedRecord[17] = (String) (rawRec1[61]).toString();
                if (rawRec1[63].equals("1"))
                    matchedRecord[18] = "G";
                else
                    matchedRecord[18] = " "; //rsv12
                matchedRecord[20] = rawRec1[24]; // trcourse
                if (matchedRecord[22] == null) matchedRecord[22] = " ";
                if (matchedRecord[20].toString().length() == 0)
                    matchedRecord[20] = (String) courseWrapper.getCourseCode(); //course - rsv14
                if (rawRec1[24].toString().length() != 0)
                    courseWrapper.setCourseCode((String) rawRec1[24].toString()); //course - rsv14
                matchedRecord[21] = (matchedRecord[21] == null) ? " " : matchedRecord[21]; //school
                if (matchedRecord[21].toString().length() == 0) {

                    if (rawRec1[63].equals("1"))
                        matchedRecord[21] = " ";
                    else
                        matchedRecord[21] = rawRec1[38]; //school

                    debug(rawRec1[38].toString(), 7);

                    String school = rawRec1[2].toString();
                    if (!school.equals(this.school))
                        matchedRecord[21] = this.getSchoolName(school);
                } // if
                courseWrapper.getComments();
                matchedRecord[gradeColumn] = rawRec1[27]; //trgdfrom
                matchedRecord[markColumn] = rawRec1[30]; //trmark
                matchedRecord[replaceColumn] = rawRec1[34]; //trcormatt replace
                matchedRecord[yearColumn] = rawRec1[26]; //trschyear
                matchedRecord[courseColumn] = courseWrapper;
                // Slots 0 to 25 that were not filled become " ". This lets the later toString and
                // length checks work without null checks. Slots 26 to 28 hold course wrappers and
                // can stay null.
                for (int o = 0; o < 26; o++) {
                    if (matchedRecord[o] == null)
                        matchedRecord[o] = " ";
                } // for
                // The scan runs over the whole vector, including earlier rows. Rows already used
                // are skipped through slot 62, so a row can end up paired with a row that comes
                // before it.
                for (int j = 0; j < courseVector.size(); j++) {
                    rawRec2 = (Object[]) courseVector.elementAt(j);
                    if (semCounter == 3) break;

                    alreadyUsed2 = " ";
                    alreadyUsed2 = (rawRec2[62]).toString();

                    if (!(alreadyUsed2.equals("Y"))) {
                        String trcorlocal2 = rawRec2[22].toString().trim();
                        String trschyear2 = rawRec2[26].toString().trim();

                        java.util.Date trrecdate2 = (java.util.Date) rawRec2[5];
                        String trrectype2 = rawRec2[3].toString().trim();
                        String trrecperiod2 = rawRec2[4].toString().trim();
                        String gpny2 = rawRec2[31].toString().trim();
                        // Once all three kinds are present, the row is complete and the scan
                        // stops.
                        boolean SEMS = (alreadySeen[0] && alreadySeen[1] && alreadySeen[2]);

                        if (SEMS) break;

                        int iGpny2 = 0;
                        try {
                            iGpny2 = Integer.parseInt(gpny2);
                        } catch (NumberFormatException e) {
                            iGpny2 = 0;
                        }

                        Boolean trreplace2 = null;
                        try {
                            trreplace2 = (Boolean) rawRec2[34]; // trwantred
                        } catch (ClassCastException e) {
                            trreplace2 = (Boolean) FALSE_BOOL;
                        }

                        String currentRecKey = rawRec2[0].toString().trim(); //gpsidno
                        int currentMonth = trrecdate1.getMonth();
                        int nextMonth = trrecdate2.getMonth();
                        boolean hasSeqRecperiod = false;
                        boolean summersch = false;

                        //Conditions are:
                        //1.S/F
                        //2.S1/S2:
                        //   -Current = S1 && next = S2
                        //	 -Current = S2 && next = S1

                        if (trrectype1.equals("S") && trrectype2.equals("S")) { //S1/S2, S2/S1
                            if (((trrecperiod2.equals("2") && trrecperiod1.equals("1")) || (trrecperiod2.equals("1") && trrecperiod1.equals("2")))) {
                                hasSeqRecperiod = true;
                            } else
                                hasSeqRecperiod = false;
                        } else if ((trrectype1.equals("S") && trrectype2.equals("F")) || (trrectype1.equals("F") && trrectype2.equals("S"))) //S/F
                        {
                            hasSeqRecperiod = true;
                        }

                        summersch = iGpny1 >= 7;
                        boolean doit = true;
                        if(summersch)
                            doit = (iGpny2 >= 7);
                        else
                            doit = (iGpny2 < 7);

                        doit = true;

                        // A blank school year on either side counts as a match, so records with no
                        // year can pair with any year of the same course.
                        if (trcorlocal1.equals(trcorlocal2) && (trschyear1.equals(trschyear2) || trschyear1.length() == 0 || trschyear2.length() == 0)
                                && hasSeqRecperiod && !rawRec2[62].toString().equals("Y") && doit) {
                            courseWrapper = new scCourseRecord();
                            initialize_course_record(trcorlocal1);

                            if (trrectype2.equals("S") && trrecperiod2.equals("1")) {
                                // A candidate whose kind is already filled is skipped without
                                // being marked as used, so it stays available to start or join
                                // another matched row.
                                if (alreadySeen[0]) continue;
                                alreadySeen[0] = true;
                            } else if (trrectype2.equals("S") && trrecperiod2.equals("2")) {
                                if (alreadySeen[1]) continue;
                                alreadySeen[1] = true;
                            } else {
                                if (alreadySeen[2]) continue;
                                alreadySeen[2] = true;
                            }

                            rawRec2[62] = "Y";

                            semCounter++;

                            if (trrectype2.equals("S") && trrecperiod2.equals("1")) {
                                gradeColumn = 3;
                                markColumn = 4;
                                replaceColumn = 6;
                                yearColumn = 5;
                                recColumn = 23;
                                courseColumn = 26;
                            } else if (trrectype2.equals("S") && trrecperiod2.equals("2")) {
                                gradeColumn = 7;
                                markColumn = 8;
                                replaceColumn = 10;
                                yearColumn = 9;
                                recColumn = 24;
                                courseColumn = 27;
                            } else if (trrectype2.equals("F")) {
                                gradeColumn = 11;
                                markColumn = 12;
                                replaceColumn = 14;
                                yearColumn = 13;
                                recColumn = 25;
                                courseColumn = 28;
                            }
                            matchedRecord[gradeColumn] = rawRec2[27]; //trgdfrom
                            matchedRecord[markColumn] = rawRec2[30]; //trmark
                            matchedRecord[replaceColumn] = rawRec2[34]; //trcormatt replace
                            matchedRecord[yearColumn] = rawRec2[26]; //trschyear
                            matchedRecord[courseColumn] = courseWrapper;
                            matchedRecord[17] = " "; //gpgdppom1
                            if ((rawRec2[61]).toString().length() != 0 || (rawRec2[28]).toString().length() != 0)
                                matchedRecord[17] = (rawRec2[61]).toString(); //gpgdppom1

                            if (matchedRecord[21].toString().length() == 0) {
                                if (rawRec2[63].equals("1"))
                                    matchedRecord[21] = " ";
                                else
                                    matchedRecord[21] = rawRec2[38]; //school

                                String school = rawRec2[2].toString();
                                if (!school.equals(this.school))
                                    matchedRecord[21] = this.getSchoolName(school);

                            }
                            if (rawRec2[24].toString().trim().length() != 0)
                                matchedRecord[20] = rawRec2[24].toString().trim(); //coursecodemath
                            // The record key for each slot comes from its own raw row, so the
                            // matched row keeps the source key of up to three records.
                            if (rawRec1[0] != null) {
                                matchedRecord[recColumn] = rawRec2[0];
                            } else {
                                matchedRecord[recColumn] = " "; //records
                            }
                            if (semCounter == 3) break;

                        }
                    } // if( alreadyUsed2.equals( "Y" ) )
                } // for ( j = 0; ....
                matchedVector.add(matchedRecord);

            } // if ( !alreadyUsed1.equals( "Y" )
        } // for

    }

    /**
     * This copies catalog data for the course in this district and school into the current
     * courseWrapper. Existing comments are kept. Only an empty comment is replaced.
     */
    private void initialize_course_record(String course) {
        scCourseRecord courseRecord = getCourse(course, this.district, this.school);

        if (courseRecord != null) {
            courseWrapper.setLocalName(courseRecord.getCocorlocal());
            courseWrapper.setGrade(courseRecord.getCogdfrom());
            courseWrapper.setCredit(courseRecord.getCocredit());
            courseWrapper.setGroup(courseRecord.getCogroup());
            courseWrapper.setCourseCode(courseRecord.getCocorcode());
            courseWrapper.setSemesters(courseRecord.getCosemesters());
            if (courseWrapper.getComments().equals("")) {
                courseWrapper.setComments(courseRecord.getCocomm());
            }
        } // if
        else {
            System.out.println("initialize_course_record(" + course + ") not found.");
            // If the course is not in the catalog, it gets fixed defaults: grade 9, credit 1.0,
            // group 0, code 999999 and 2 semesters. This lets the matched row still be built and
            // counted.
            courseWrapper.setLocalName(course);
            courseWrapper.setGrade(9);
            courseWrapper.setCredit("1.0");
            courseWrapper.setGroup("0");
            courseWrapper.setCourseCode("999999");
            courseWrapper.setSemesters("2");
            if (courseWrapper.getComments().equals("")) {
                courseWrapper.setComments("");
            }
        }

    }// initialize_course_record


    /**
     * Zero total accumulators
     */
    public void zeroAccumulators() {
        topalp_ur = 0.0f;
        topalp_ui = 0.0f;
        topnum_ur = 0.0f;
        topnum_ui = 0.0f;


        totgp_p = 0.0f;
        totgp_e = 0.0f;

        totNumCred_p = 0.0f;
        totNumCred_e = 0.0f;

        carnunits_p = 0.0f;
    } // zeroAccumulators()


    /**
     * zero all values to default state
     */
    public void zeroAll() {
        alp_lr = 0.0f;
        alp_li = 0.0f;
        alp_ur = 0.0f;
        alp_ui = 0.0f;

        num_lr = 0.0f;
        num_li = 0.0f;
        num_ur = 0.0f;
        num_ui = 0.0f;

        topalp_ur = 0.0f;
        topalp_ui = 0.0f;
        topnum_ur = 0.0f;
        topnum_ui = 0.0f;

        poss_gpa_num = 0.0f;
        poss_gpa_alp = 0.0f;

        totgp_p = 0.0f;
        totgp_e = 0.0f;

        totNumCred_p = 0.0f;
        totNumCred_e = 0.0f;

        carnunits_e = 0.0f;
        carnunits_p = 0.0f;

        cum_qplr = 0.0f;
        cum_qpli = 0.0f;
        cum_qpur = 0.0f;
        cum_qpui = 0.0f;

        cum_nplr = 0.0f;
        cum_npli = 0.0f;
        cum_npur = 0.0f;
        cum_npui = 0.0f;
    } // zeroAll()

}
