package pams.conv;

import PamsCoreLib.misc.PCLDataLink;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

import javax.swing.JOptionPane;

import pams.misc.Functions;
import pams.misc.PAMSTokenizer;

public class stiCoursesConversion {

    private Connection databaseConnection = null;
    private Statement stmt;
    private PreparedStatement preparedstmt = null;
    private StringBuffer captureFile;
    private PCLDataLink dlink;
    String districtNumberS = "329";

    /**
     * The connection is opened first because pull_courses uses the prepared check statement and
     * the data link for every row.
     */
    public stiCoursesConversion() {
        try {
            get_Connection();
            pull_courses();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void main(String[] args) {
        new stiCoursesConversion();
    }

    public void pull_courses() {
        try {
            System.out.println("Looking for crv.txt");
            captureFile = new StringBuffer();

            File defaultFile = new File("/home/convuser/Projects/CONVERSIONS/DISTRICT/crv.txt");
            if (defaultFile.exists()) {

                FileReader input = new FileReader(defaultFile);

                BufferedReader input2 = new BufferedReader(input);
                int count = 0;
                int nomatch = 0, reccntrI = 0;
                // The loop ends at end of file, when readLine returns null. A line of 10
                // characters or fewer is skipped. The buffer is cleared at the bottom of each
                // pass, so each pass sees one line only.
                String line;
                while ((line = input2.readLine()) != null) {
                    if (line.length() <= 10) continue;
                    captureFile.append(line);
                    reccntrI++;

                    // Fields are read by fixed position up to index 139, so every line must split
                    // into at least 140 pipe-separated fields.
                    Vector tokenV = new Vector();
                    PAMSTokenizer tokenizer = new PAMSTokenizer(captureFile.toString(), "|");

                    while (tokenizer.hasMoreTokens()) {
                        // String.valueOf on a null element gives the text "null", so the
                        // equals("null") check below is what turns a missing field into an empty
                        // string.
                        String mrToken = String.valueOf(tokenizer.nextToken());
                        if (mrToken == null) {
                            mrToken = "";
                        }
                        mrToken = mrToken.trim();
                        if (mrToken.equals("null")) {
                            mrToken = "";
                        }
                        tokenV.addElement(mrToken);
                    }

                    String localnum = String.valueOf(tokenV.elementAt(0));
                    if (localnum == null) {
                        localnum = "";
                    }
                    localnum = localnum.trim();
                    if (localnum.equals("null")) {
                        localnum = "";
                    }
                    // The untrimmed-width local number is kept here before format_course pads or
                    // cuts it. It is stored separately and used to match existing rows.
                    String fulllocnumS = localnum;
                    if (!localnum.equals("")) {
                        localnum = format_course(localnum);
                    }
                    String statenum = String.valueOf(tokenV.elementAt(1));
                    if (statenum == null) {
                        statenum = "";
                    }
                    statenum = statenum.trim();
                    if (statenum.equals("null")) {
                        statenum = "";
                    }
                    if (!statenum.equals("")) {
                        statenum = format_course(statenum);
                    }
                    String localName = String.valueOf(tokenV.elementAt(2));
                    if (localName == null) {
                        localName = "";
                    }
                    localName = localName.trim();
                    if (localName.equals("null")) {
                        localName = "";
                    }
                    if (localName.length() > 0 && localName.substring(0, 1).equals(" ")) {
                        localName = localName.substring(1, localName.length() + 1);
                    }
                    localName = localName.toUpperCase();
                    String stateName = String.valueOf(tokenV.elementAt(3));
                    if (stateName == null) {
                        stateName = "";
                    }
                    stateName = stateName.trim();
                    if (stateName.equals("null")) {
                        stateName = "";
                    }
                    if (stateName.length() > 0 && stateName.substring(0, 1).equals(" ")) {
                        stateName = stateName.substring(1, stateName.length() + 1);
                    }
                    stateName = stateName.toUpperCase();
                    String credit = String.valueOf(tokenV.elementAt(6));
                    if (credit == null) {
                        credit = "";
                    }
                    credit = credit.trim();
                    if (credit.equals("null")) {
                        credit = "";
                    }
                    String group = String.valueOf(tokenV.elementAt(24));
                    if (group == null) {
                        group = "";
                    }
                    group = group.trim();
                    if (group.equals("null")) {
                        group = "";
                    }
                    group = format_group(group);

                    String honor = String.valueOf(tokenV.elementAt(93));
                    if (honor == null) {
                        honor = "";
                    }
                    honor = honor.trim();
                    if (honor.equals("null")) {
                        honor = "";
                    }
                    honor = format_honor(honor);

                    String gradebkup = String.valueOf(tokenV.elementAt(89));
                    if (gradebkup == null) {
                        gradebkup = "";
                    }
                    gradebkup = gradebkup.trim();
                    if (gradebkup.equals("null")) {
                        gradebkup = "";
                    }

                    String grade = String.valueOf(tokenV.elementAt(88));
                    if (grade == null) {
                        grade = "";
                    }
                    grade = grade.trim();
                    if (grade.equals("null")) {
                        grade = "";
                    }
                    // A grade of "0" falls back to the value in field 89, but only when that field
                    // is not empty.
                    if (grade.equals("0")) {
                        if (!gradebkup.equals("")) {
                            grade = gradebkup;
                        }
                    }
                    // Single-digit grades are zero-padded so the codes below compare as two
                    // characters, e.g. "9" becomes "09". Padding runs before the mapping, so an
                    // empty grade stays empty until it is turned into "88".
                    if (grade.length() == 1) {
                        grade = "0" + grade;
                    }

                    if (grade.equals("")) {
                        grade = "88";
                    } else if (grade.equals("20") || grade.equals("24")) {
                        grade = "-1";
                    } else if (grade.equals("25")) {
                        grade = "00";
                    }

                    String school = String.valueOf(tokenV.elementAt(139));
                    if (school == null) {
                        school = "";
                    }
                    school = school.trim();
                    if (school.equals("null")) {
                        school = "";
                    }
                    // The school code is forced to exactly three characters. For example, "7"
                    // becomes "007" and "1234" becomes "123".
                    if (school.length() < 3) {
                        do {
                            school = "0" + school;
                        } while (school.length() < 3);
                    } else if (school.length() > 3) {
                        school = school.substring(0, 3);
                    }
                    String semesters = String.valueOf(tokenV.elementAt(31));
                    if (semesters == null) {
                        semesters = "";
                    }
                    semesters = semesters.trim();
                    if (semesters.equals("null")) {
                        semesters = "";
                    }

                    String ptyS = String.valueOf(tokenV.elementAt(41));
                    if (ptyS == null) {
                        ptyS = "";
                    }
                    ptyS = ptyS.trim();
                    if (ptyS.equals("null")) {
                        ptyS = "";
                    }

                    // A blank local name falls back to the state name, and both are then upper
                    // case.
                    if (localName.trim().equals("")) {
                        localName = stateName;
                    }

                    if (stateName.length() > 16) {
                        System.out.println("stateName: " + stateName);
                    }
                    // The stored local name is limited to 16 characters. The state name is only
                    // printed when it is longer.
                    if (localName.length() > 16) {
                        localName = localName.substring(0, 16);
                    }

                    // insert_course reads this vector by position, so the order of the elements
                    // below must not change. Elements 1 and 11 both carry the local name, and
                    // elements 6 and 12 both carry the grade.
                    Vector rowV = new Vector();

                    rowV.addElement(localnum);// 0
                    rowV.addElement(localName);// 1 
                    rowV.addElement(stateName);// 2 
                    rowV.addElement(credit);// 3
                    rowV.addElement(group);// 4
                    rowV.addElement(honor);// 5
                    rowV.addElement(grade);// 6 
                    rowV.addElement(school);// 7
                    rowV.addElement(semesters);// 8
                    rowV.addElement(ptyS);// 9
                    rowV.addElement(statenum);//10
                    rowV.addElement(localName);// 11 
                    rowV.addElement(grade);//12 
                    rowV.addElement(districtNumberS);//13
                    rowV.addElement(fulllocnumS);//14

                    insert_course(rowV);
                    System.out.println("");
                    System.out.println(reccntrI + " ==> inserted course:  " + localName + " with localnumber:  " + localnum);


                    count++;
                    captureFile.delete(0, captureFile.length());
                }
                System.out.println(count + " records processed.");
                System.out.println("course convert complete.  Thank you for using trAcadiaCourseConvert.");
            }
        } catch (FileNotFoundException fnfe) {
            System.err.println(fnfe);
        } catch (IOException ex) {
            System.err.println(ex);
        }
    }

    /**
     * Maps a subject group code to a one-digit group. Codes not listed are returned unchanged,
     * which includes the empty string.
     */
    public String format_group(String group) {
        if (group.equals("E")) {
            return "9";
        } else if (group.equals("A")) {
            return "9";
        } else if (group.equals("PE")) {
            return "6";
        } else if (group.equals("ELE")) {
            return "9";
        } else if (group.equals("ART")) {
            return "9";
        } else if (group.equals("VOC")) {
            return "8";
        } else if (group.equals("MAT")) {
            return "3";
        } else if (group.equals("ENG")) {
            return "1";
        } else if (group.equals("SS")) {
            return "4";
        } else if (group.equals("SCI")) {
            return "5";
        } else if (group.equals("SOS")) {
            return "4";
        } else if (group.equals("FOR")) {
            return "7";
        } else if (group.equals("F")) {
            return "7";
        } else if (group.equals("AGR")) {
            return "8";
        } else if (group.equals("OTH")) {
            return "9";
        } else if (group.equals("SP")) {
            return "9";
        } else if (group.equals("T2")) {
            return "9";
        } else if (group.equals("T1")) {
            return "9";
        } else if (group.equals("LIB")) {
            return "9";
        } else if (group.equals("TA")) {
            return "9";
        } else if (group.equals("GT")) {
            return "9";
        } else if (group.equals("FLA")) {
            return "9";
        } else if (group.equals("SPE")) {
            return "9";
        } else if (group.equals("MT")) {
            return "3";
        } else if (group.equals("RD")) {
            return "1";
        } else if (group.equals("MUS")) {
            return "9";
        } else if (group.equals("FA")) {
            return "9";
        } else if (group.equals("BUS")) {
            return "9";
        } else if (group.equals("JOU")) {
            return "9";
        } else if (group.equals("SPC")) {
            return "9";
        } else if (group.equals("FS")) {
            return "9";
        } else if (group.equals("CSC")) {
            return "2";
        } else if (group.equals("BD")) {
            return "9";
        } else if (group.equals("CY")) {
            return "9";
        } else if (group.equals("FR")) {
            return "7";
        } else if (group.equals("LP")) {
            return "9";
        } else if (group.equals("HOC")) {
            return "9";
        } else if (group.equals("HOE")) {
            return "9";
        } else if (group.equals("INA")) {
            return "9";
        } else if (group.equals("LAN")) {
            return "1";
        } else if (group.equals("REA")) {
            return "1";
        } else if (group.equals("BIO")) {
            return "5";
        } else if (group.equals("GSI")) {
            return "5";
        } else if (group.equals("CHE")) {
            return "5";
        } else if (group.equals("PHY")) {
            return "5";
        } else if (group.equals("EAS")) {
            return "5";
        } else if (group.equals("AER")) {
            return "5";
        } else if (group.equals("MTH")) {
            return "3";
        } else if (group.equals("EAP")) {
            return "6";
        } else if (group.equals("HLP")) {
            return "6";
        } else if (group.equals("RES")) {
            return "9";
        } else if (group.equals("PK")) {
            return "9";
        } else {
            return group;
        }
    }

    /**
     * "RG" maps to an empty honor value. Codes not listed pass through unchanged.
     */
    private String format_honor(String honor) {
        if (honor.equals("RG")) {
            return "";
        } else if (honor.equals("TA")) {
            return "5";
        } else if (honor.equals("SE")) {
            return "1";
        } else if (honor.equals("GT")) {
            return "3";
        } else if (honor.equals("AP")) {
            return "4";
        } else if (honor.equals("DE")) {
            return "D";
        } else {
            return honor;
        }
    }

    /**
     * Drops everything from the first '.' onward and then pads or cuts to six characters. For
     * example, "123.5" becomes "000123" and "1234567" becomes "123456". A '.' at position 0 is not
     * cut, because an index of 0 is treated as "no dot".
     */
    public String format_course(String coursenum) {
        int dec = 0;
        if (coursenum == null) {
            coursenum = "";
        }
        coursenum = coursenum.trim();
        // indexOf returns 0 for a leading dot, which is the same value used for "not found", so
        // such a value keeps its dot.
        dec = coursenum.indexOf(".") > -1 ? coursenum.indexOf(".") : 0;
        if (dec != 0) {
            coursenum = coursenum.substring(0, dec);
        }
        if (coursenum.length() > 6) {
            coursenum = coursenum.substring(0, 6);
        } else if (coursenum.length() < 6) {
            for (int i = coursenum.length(); i < 6; i++) {
                coursenum = "0" + coursenum;
            }
        }
        return coursenum;
    }

    // doubles single quotes so a value can sit inside a quoted SQL literal
    private static String sqlEscape(String value) {
        return value.replace("'", "''");
    }

    /**
     * Inserts one course row unless a row with the same school, name, grade, full local number and
     * credit already exists. courseV must follow the layout built in pull_courses.
     */
    public void insert_course(Vector courseV) {
        ResultSet cRS = null;

        // savelocnumS keeps the value as received, before the six-character cut. It goes into
        // cochar8.
        String localnum = courseV.elementAt(0).toString();
        String savelocnumS = localnum;
        try {
            if (localnum.length() > 6) {
                localnum = localnum.substring(0, 6);
            }
        } catch (Exception trunlocnumerr) {
        }

        String corname = courseV.elementAt(1).toString();
        String credit = courseV.elementAt(3).toString();
        String group = courseV.elementAt(4).toString();
        String honor = courseV.elementAt(5).toString();
        String grade = courseV.elementAt(6).toString();
        String school = courseV.elementAt(7).toString();
        String semester = courseV.elementAt(8).toString();
        String insptyS = courseV.elementAt(9).toString();
        String insstatenum = courseV.elementAt(10).toString();

        String orignameS = courseV.elementAt(11).toString();
        String origgradeS = courseV.elementAt(12).toString();
        String distnumS = courseV.elementAt(13).toString();
        String fulllocnumS = courseV.elementAt(14).toString();
        String fS = "";
        String sS = "";
        try {

            // split the original name into its first 10 characters and the rest
            if (orignameS.length() > 10) {
                fS = orignameS.substring(0, 10);
                sS = orignameS.substring(10, orignameS.length());
            } else {
                fS = orignameS;
            }
            fS = fS.trim();
            sS = sS.trim();


        } catch (Exception parseorignameerr) {
            System.out.println("exception parseorignameerr is:  " + parseorignameerr.toString());
        }

        int grpI = Functions.atoi(group);

        String statenameS = "";
        // lookup statenameS from insstatenum if not empty
        if (insstatenum.equals("") && !localnum.equals("")) {
            insstatenum = format_course(localnum);
            if (insstatenum.length() > 12) {
                insstatenum = insstatenum.substring(0, 12);
            }
        }
        // The state course name is looked up by code. If no row matches, or the lookup fails,
        // statenameS stays empty and the insert still runs.
        if (!insstatenum.equals("")) {
            ResultSet stateRS = null;
            PreparedStatement statePS = null;
            try {

                String stS = "select cocorstate from coursestate where cocode=?";
                statePS = dlink.prepareStatement(stS, false);
                statePS.setString(1, insstatenum);
                stateRS = statePS.executeQuery();
                if (stateRS != null) {
                    if (stateRS.first()) {
                        statenameS = stateRS.getString("cocorstate");
                    }
                }

            } catch (Exception readstatecrsfile) {
                System.out.println("exception 'readstatecrsfile' is:  " + readstatecrsfile.toString());
            }

            // The statement and the result set are closed in separate try blocks, so a failure
            // closing one still lets the other close. If preparing the statement failed, the null
            // reference throws here and the exception is swallowed.
            try {
                statePS.close();
                statePS = null;
            } catch (Exception closestatePS) {
            }
            try {
                stateRS.close();
                stateRS = null;
            } catch (Exception closestateRS) {
            }
        }


        if (statenameS == null) {
            statenameS = "";
        }
        statenameS = statenameS.trim();
        try {
            // The looked-up state name is cut to 70 characters before it is written to cocorstate.
            if (statenameS.length() > 70) {
                statenameS = statenameS.substring(0, 70);
            }
        } catch (Exception parsestn) {
        }

        float newCredit = 0;
        try {
            newCredit = Float.parseFloat(credit);
        } catch (NumberFormatException nfe) {
            newCredit = 0;
        }

        if (distnumS == null) {
            distnumS = "";
        }
        distnumS = distnumS.trim();

        if (fulllocnumS == null) {
            fulllocnumS = "";
        }
        fulllocnumS = fulllocnumS.trim();



        //testfor - school, corname(cocorlocal), grade(cogdfrom), full localnum(cochar9), credit
        try {

            // This uses the statement prepared in get_Connection, so get_Connection must have
            // succeeded before any row is processed. The five parameters follow the order of the
            // placeholders in that query.
            preparedstmt.setString(1, school); // check coschool
            preparedstmt.setString(2, corname); // check cocorlocal..

            preparedstmt.setString(3, grade); // check cogdfrom..

            // check cochar9 for the fullocnumS - the same course name can appear across grades
            preparedstmt.setString(4, fulllocnumS); //check full localnum - cochar9
            preparedstmt.setString(5, credit); // check credit......
            cRS = preparedstmt.executeQuery();

        } catch (Exception testexisterr) {
            System.out.println("error testing for existing course record:  exception 'testexisterr is:  " + testexisterr.toString());
        }


        try {
            // A null result set means the existence check threw. In that case the row is inserted
            // without any duplicate check.
            if ((cRS == null) || (cRS.first() == false)) {
                // then insert new record..... 
                String insert = "";
                // The column list and the value list below must stay in the same order. coyear is
                // always '0910', coperiods is always '1', and codistrict takes the district number
                // passed in element 13.
                insert = "insert into courses (coyear,cocorlocalnum,cocorcode,cocorlocal,cocredit,cocomm,cogdfrom,coschool,cosemesters,cogroup,coprereq1, "
                        + "cocorstate, coperiods, cochar1, cochar2, cochar3, cochar8,codistrict, cochar9) values ";

                // Each text value goes through sqlEscape because the statement is built as a
                // string rather than bound with parameters.
                insert += "('0910'," + "'" + sqlEscape(localnum) + "','" + sqlEscape(insstatenum) + "','" + sqlEscape(corname) + "','" + sqlEscape(credit) + "','" + sqlEscape(honor) + "','" + sqlEscape(grade) + "','" + sqlEscape(school) + "','" + sqlEscape(semester) + "'";

                // cogroup gets a number only when the parsed group is positive. Otherwise it gets
                // SQL null.
                if (grpI > 0) {
                    insert += "," + grpI;
                } else {
                    insert += ",null";
                }

                insert += ",'" + sqlEscape(insptyS) + "','" + sqlEscape(statenameS) + "','1'" + ",'" + sqlEscape(fS) + "','" + sqlEscape(sS) + "','" + sqlEscape(origgradeS) + "','" + sqlEscape(savelocnumS) + "'," + "'" + sqlEscape(distnumS) + "','" + sqlEscape(fulllocnumS) + "'";

                insert += ")";
                try {
                    dlink.execute(insert, false);
                } catch (SQLException sqle) {
                    // A failed insert is only printed, and processing moves on to the next line.
                    System.out.println("error at insert_course " + sqle);
                }
            }
        } catch (Exception instesterr) {
            System.out.println("exception instesterr is:  " + instesterr.toString());
        }

    }

    /**
     * Shortens a course name to at most 16 characters. Names of 16 characters or fewer after
     * trimming are returned unchanged.
     */
    private String formatCourseName(String value) {
        value = value.trim();

        if (value.length() < 17) {
            return value;
        }
        // Only one pass is made, so a run of three spaces leaves two.
        value = value.replaceAll("  ", " ");
        value = value.replaceAll(" - ", " ");
        boolean hadbeginparenBool = false;
        boolean hadendingparenBool = false;

        // parentheses are swapped for ^ and $ while the abbreviations are applied
        if (value.indexOf("(", 0) > -1) {
            hadbeginparenBool = true;

            do {
                String fS = value.substring(0, value.indexOf("(", 0));
                String sS = value.substring(value.indexOf("(", 0) + 1, value.length());
                value = fS + "^" + sS;
            } while (value.indexOf("(", 0) > -1);
        }
        if (value.indexOf(")", 0) > -1) {
            hadendingparenBool = true;

            do {
                String fS = value.substring(0, value.indexOf(")", 0));
                String sS = value.substring(value.indexOf(")", 0) + 1, value.length());
                value = fS + "$" + sS;
            } while (value.indexOf(")", 0) > -1);
        }

        // replaceAll treats its first argument as a regular expression, so '.' matches any
        // character and '^' and '$' act as anchors. Replacements run in order, and each one sees
        // the result of the ones before it. Longer forms such as TEACHING must stay ahead of
        // shorter prefixes such as TEACH, or the longer word would be only partly shortened.
        value = value.replaceAll("TEACHING", "TE");
        value = value.replaceAll("TEACHER", "TE");
        value = value.replaceAll("TEACH", "TE");
        value = value.replaceAll("HEALTH", "H");
        value = value.replaceAll("2ND CR.", "2");
        value = value.replaceAll("3RD CR.", "3");
        value = value.replaceAll("4TH CR.", "4");
        value = value.replaceAll("AB WELDIN ", "AB WELD ");
        value = value.replaceAll("ABC WELDING IN AGRSC", "WELDING");
        value = value.replaceAll("ACADEMI ", "ACAD");
        value = value.replaceAll("ACCOUNTING", "ACCNT");
        value = value.replaceAll("ADMINISTRATIV ", "ADMIN");
        value = value.replaceAll("ADMIN ASST ^SECON$", "ADMIN SEC");
        value = value.replaceAll("ADMI ASSN SECONDAR", "ADMIN SEC");
        value = value.replaceAll("ADMIN ASST ^ELEM.$", "ADMIN ASST");
        value = value.replaceAll("ADVANCE ", "ADV ");
        value = value.replaceAll("ADVANC ", "ADV ");
        value = value.replaceAll("ADV BAND 1ST CR.", "ADV BAND 1");
        value = value.replaceAll("AGRIC. ", "AG ");
        value = value.replaceAll("ALGEBRA/", "ALG/");
        value = value.replaceAll("ALLIED ", "AL");
        value = value.replaceAll("AMERICA", "AM");
        value = value.replaceAll("APPLICATIONS", "APP");
        value = value.replaceAll("APPLICATION", "APP");
        value = value.replaceAll("APPLICAT", "APP");
        value = value.replaceAll("APPLIE ", "APP");
        value = value.replaceAll("APP. ", "APP ");
        value = value.replaceAll("AGRICULTURAL", "AG");
        value = value.replaceAll("AGRICULTURA", "AG");
        value = value.replaceAll("AGRISCIENCE", "AGRISCI");
        value = value.replaceAll("AGRISCIENC", "AGRISCI");
        value = value.replaceAll("AGRISCIEN", "AG");

        value = value.replaceAll("APPRECIATION", "APP");
        value = value.replaceAll("ARCHITECTUR", "ARCH");
        value = value.replaceAll("ASST/GERIATR", "ASST");
        value = value.replaceAll("ASSISTAN ", "ASST");


        value = value.replaceAll("AUTOMOTIV ", "AUTO ");
        value = value.replaceAll("BEGINNING ", "BEG ");
        value = value.replaceAll("BIOLOG ", "BIO");
        value = value.replaceAll("BUSINESS", "BUS");
        value = value.replaceAll("BUSINES ", "BUS ");
        value = value.replaceAll("BUS. ", "BUS ");
        value = value.replaceAll("BUS ELECT 1/2 UNIT", "BCA I");
        value = value.replaceAll("CENTER", "CEN ");
        value = value.replaceAll("CHEMISTRY ", "CHEM ");
        value = value.replaceAll("CLASS ", "CL ");
        value = value.replaceAll("CLASS. ", "CL ");
        value = value.replaceAll("CLASSROOM ", "CL ");
        value = value.replaceAll("CLASSROO ", "CL ");
        value = value.replaceAll("CLOTHING", "CLOTH");
        value = value.replaceAll("CLOTHIN ", "CLOTH ");
        value = value.replaceAll("CIVILIZATION", "CIV");
        value = value.replaceAll("COMP. ", "COMP ");
        value = value.replaceAll("COMPUTER", "COMP");
        value = value.replaceAll("COMPUTE ", "COMP");
        value = value.replaceAll("COMMUNUCATIONS", "COMM");
        value = value.replaceAll("COMMUNICATIO ", "COMM");
        value = value.replaceAll("COMPREHENSIV", "COM");
        value = value.replaceAll("CONCERT ", "CON ");
        value = value.replaceAll("CONDITIONING", "COND");
        value = value.replaceAll("CONDITIONING/", "COND/");
        value = value.replaceAll("CONFERENCE ", "CONF ");
        value = value.replaceAll("CONFERENCE/", "CONF/");
        value = value.replaceAll("CONFRENCE/", "CONF/");
        value = value.replaceAll("CONSUM", "CON");
        value = value.replaceAll("CONSTRUCTIO ", "CON ");
        value = value.replaceAll("COOR/SUPERVISION", "COOR/ED");
        value = value.replaceAll("COOR./SUPERVISION", "COOR/ED");
        value = value.replaceAll("COOR/SUPER: COOP. ED", "COOR/ED");
        value = value.replaceAll("COOP.", "COOP");
        value = value.replaceAll("COORDINATAION", "COOR");
        value = value.replaceAll("COORDINATION", "COOR");
        value = value.replaceAll("COORDINATION/SUPERVI", "COOR/ED");
        value = value.replaceAll("COOP OFF ED LECT", "COE LECT");

        value = value.replaceAll("CRAFT", "CRFT");
        value = value.replaceAll("DEVELOPMEN", "DEV");
        value = value.replaceAll("DRAFTING", "DRFT");
        value = value.replaceAll("ECONOMIC ", "ECON ");
        value = value.replaceAll("EDUCATION", "EDU");
        value = value.replaceAll("EDUCATIO ", "EDU ");
        value = value.replaceAll("EDUCATIO", "EDU");
        value = value.replaceAll("ELECTRICITY", "ELEC");
        value = value.replaceAll("ELECTRICIT ", "ELEC ");
        value = value.replaceAll("ELECTIVE", "ELEC");
        value = value.replaceAll("ELECTIV ", "ELEC ");
        value = value.replaceAll("ELECTIV", "ELEC");
        value = value.replaceAll("^ELEM$", "ELEM");
        value = value.replaceAll("ELEMENTARY ", "ELEM ");
        value = value.replaceAll("ELEMENTARY", "ELEM");
        value = value.replaceAll("ELEMENTAR", "ELEM");
        value = value.replaceAll("ELEM CLASS MUSIC ", "MUSIC ");
        value = value.replaceAll("ENGINE", "ENG");
        value = value.replaceAll("ENRICHMEN ", "ENRC ");
        value = value.replaceAll("ENSEMBLE", "ENS");
        value = value.replaceAll("ENTERPRIS ", "ENT ");
        value = value.replaceAll("ENVIRONMENTA ", "ENV");
        value = value.replaceAll("EXPLORING", "EXP");
        value = value.replaceAll("EXPLORIN ", "EXP ");
        value = value.replaceAll("FAMILY", "FAM");
        value = value.replaceAll("FINANCE", "FIN");
        value = value.replaceAll("FINANCIA ", "FIN ");
        value = value.replaceAll("FINE ARTS SURVEY", "FINE ARTS");
        value = value.replaceAll("FLOATIN ", "FLOAT ");
        value = value.replaceAll("FUNDAMENTA ", "FUND");
        value = value.replaceAll("GENERAL ", "GEN ");
        value = value.replaceAll("GEOGRAPH ", "GEO ");
        value = value.replaceAll("GENERA ", "GEN ");
        value = value.replaceAll("GOVERNMENT", "GOV");
        value = value.replaceAll("GUIDANCE SERVICES", "GUIDANCE");

        value = value.replaceAll("HISTORY", "HIST");
        value = value.replaceAll("HOMEMAKING", "HM");
        value = value.replaceAll("HOMEROOM-GRADE ", "HMROOM GD ");
        value = value.replaceAll("HOMEROOM-SPECIAL ED", "HMROOM SPED");
        value = value.replaceAll("HOMEROOM", "HMRM");
        value = value.replaceAll("HOSPITAL", "HOS");
        value = value.replaceAll("INCENTIVE", "INCEN");
        value = value.replaceAll("INCENTIV ", "INCEN");
        value = value.replaceAll("INDEPENDENT ", "IND. ");
        value = value.replaceAll("INDEPENDEN", "IND");
        value = value.replaceAll("INDUSTRIAL", "IND");
        value = value.replaceAll("INSTUMENTAL ", "INST ");
        value = value.replaceAll("INSTUMENTA ", "INST ");
        value = value.replaceAll("INSTRUMENTA ", "INST");
        value = value.replaceAll("INSTRUMENTAL ", "INST ");
        value = value.replaceAll("INTERACTION", "INT");
        value = value.replaceAll("INTERMEDIATE", "INT");
        value = value.replaceAll("INTERMEDIAT", "INT");
        value = value.replaceAll("INTEGRATE", "INT");
        value = value.replaceAll("INTERVENTION", "INTERV");
        value = value.replaceAll("INTRODUCTION ", "INTR ");
        value = value.replaceAll("INTRODUTION ", "INTR ");
        value = value.replaceAll("INTRODUCTIO ", "INTR ");
        value = value.replaceAll("INTR T TE ^SEM$", "INTRO ^SEM$");
        value = value.replaceAll("KEYBOARDING", "KEYBOARD");
        value = value.replaceAll("KEYBOARDIN ", "KEY ");
        value = value.replaceAll("KEYBOARD PROD II", "KEY PROD II");

        value = value.replaceAll("KINDERGA", "KIND");
        value = value.replaceAll("LANGUAG ", "LAN ");
        value = value.replaceAll("LEADERSHIPP", "LEAD");
        value = value.replaceAll("LEADERSHIP", "LEAD");
        value = value.replaceAll("LIBRAR ", "LIB ");
        value = value.replaceAll("LITERACY", "LIT");
        value = value.replaceAll("LIVING", "LIV");
        value = value.replaceAll("LOUISIAN ", "LA ");
        value = value.replaceAll("MANAGEMENT", "MNGT");
        value = value.replaceAll("MARKETING", "MKT");
        value = value.replaceAll("MATERIAL", "MAT");
        value = value.replaceAll("MATHEMATICS", "MATH");
        value = value.replaceAll("MEDICAL", "MED");
        value = value.replaceAll("MONTESSOR", "MONT");
        value = value.replaceAll("MULTIMEDIA", "MULT");
        value = value.replaceAll("MUSIC/ARTS/CRAF", "MAC");
        value = value.replaceAll("MUSIC/ART ", "MUSIC ");
        value = value.replaceAll("MUSIC/ARTS/CRFTS ", "MAC ");
        value = value.replaceAll("MUSIC/ARTS/CRFT ", "MAC ");
        value = value.replaceAll("NURSING", "NUR");
        value = value.replaceAll("NUTRITION", "NUT");
        value = value.replaceAll("NUTRITIO ", "NUT ");
        value = value.replaceAll("OCCUPA", "OC ");
        value = value.replaceAll("OCC TIONAL KNOWLED", "OC KNOW");
        value = value.replaceAll("OC TIONAL KNOWLED", "OC KNOW");
        value = value.replaceAll("OFFICE ", "OFF ");
        value = value.replaceAll("ORCHESTRA", "ORCH");
        value = value.replaceAll("ORIENTATION", "ORIEN");
        value = value.replaceAll("PHONICS", "PHON");
        value = value.replaceAll("PHYSICAL ", "PHY ");
        value = value.replaceAll("PHYSICA ", "PHY ");
        value = value.replaceAll("PHYSICS", "PHY");
        value = value.replaceAll("PHY EDUC.ELEC.,6,7,", "PHY ED 678");

        value = value.replaceAll("PLANNING", "PLAN");
        value = value.replaceAll("PRE-KINDERGARTEN", "PRE-K");
        value = value.replaceAll("PRINCIPAL", "PRIN");
        value = value.replaceAll("PROCESSING", "PROC");
        value = value.replaceAll("PRODUCTI", "PROD");
        value = value.replaceAll("PROMOTION", "PROM");
        value = value.replaceAll("PUBLISHING", "PUB");
        value = value.replaceAll("READIN ", "READ");
        value = value.replaceAll("REMEDIATIO ", "REM");
        value = value.replaceAll("RESOURCES", "RES");
        value = value.replaceAll("RESPONDER", "RES");
        value = value.replaceAll("RESPONDE ", "RES ");
        value = value.replaceAll("RESPONSIBILITY", "RES");
        value = value.replaceAll("RESPONSIBILITI", "RES");
        value = value.replaceAll("SATELLITE", "SAT");
        value = value.replaceAll("SCIENC ", "SCI ");
        value = value.replaceAll("SECONDARY", "SEC");
        value = value.replaceAll("SECONDAR ", "SEC ");
        value = value.replaceAll("SEMESTER", "SEM");
        value = value.replaceAll("SERVICES", "SER");
        value = value.replaceAll("SERVICE", "SER");
        value = value.replaceAll("SERVIC ", "SER ");
        value = value.replaceAll("SKILL", "SKL");
        value = value.replaceAll("SMALL ENGINES APPLIC", "SMALL ENGINE");
        value = value.replaceAll("SOCIA ", "SOC ");
        value = value.replaceAll("SPECIAL EDUCATION", "SPEC ED");
        value = value.replaceAll("STRATEGIESFORACADEMI", "STRATACADEM");
        value = value.replaceAll("STUDIE ", "STUD");
        value = value.replaceAll("STUDIO ", "STUD ");
        value = value.replaceAll("SUMMER", "SUM");
        value = value.replaceAll("SUPER:", "SUPER");
        value = value.replaceAll("SUPPORT ", "SUP ");
        value = value.replaceAll("SUPPOR ", "SUP ");

        value = value.replaceAll("TEACHIN ", "TEA ");
        value = value.replaceAll("TECHNICAL ", "TECH ");
        value = value.replaceAll("TECHNICA ", "TECH ");
        value = value.replaceAll("TECHNOLOG", "TECH");
        value = value.replaceAll("TECHNOL", "TECH");
        value = value.replaceAll("TELECOMMUNICATIONS", "TELECOM");
        value = value.replaceAll("TERMINOLOGY", "TERM");
        value = value.replaceAll("TEXTILES", "TEXT");
        value = value.replaceAll("TEXTILE", "TEXT");
        value = value.replaceAll("TITL  ", "TITL ");
        value = value.replaceAll("TITL ^READ/LANG.&", "TITLE I");
        value = value.replaceAll("TITL READING/LANG", "TITLE I");

        value = value.replaceAll("WELDING IN AGRISCIEN", "WELDING");

        value = value.replaceAll("COOP OFF ED LECT", "COE LECT");

        value = value.replaceAll("COOR/SUPER COOPED", "COOR/SUP");
        value = value.replaceAll("ADMIN ASST ^SECON&", "ADMIN SEC");
        value = value.replaceAll("ADMIN ASST ^ELEM.&", "ADMIN ASST");

        value = value.replaceAll("TITL ^READ/LANG.&", "TITLE I");



        // These checks compare the whole value literally, ignoring case, unlike the pattern
        // replacements above.
        if (value.equalsIgnoreCase("INTR T TE ^SEM$")) {
            value = "INTRO ^SEM&";
        }
        if (value.equalsIgnoreCase("TITL ^READ/LANG.&")) {
            value = "TITLE I";
        }
        if (value.equalsIgnoreCase("ADMIN ASST ^ELEM.&")) {
            value = "ADMIN ASST";
        }
        if (value.equalsIgnoreCase("ADMIN ASST ^SECON$")) {
            value = "ADMIN SEC";
        }


        try {
            // '^' and '$' are turned back into parentheses only when the input actually had that
            // kind of parenthesis. Any other '^' or '$' is left as it is.
            if ((value.indexOf("^", 0) > -1) && (hadbeginparenBool)) {

                do {
                    String fS = value.substring(0, value.indexOf("^", 0));
                    String sS = value.substring(value.indexOf("^", 0) + 1, value.length());
                    value = fS + "(" + sS;
                } while (value.indexOf("^", 0) > -1);
            }
        } catch (Exception parseforstartparen) {
            System.out.println("exception parseforstartparen is:  " + parseforstartparen.toString());
        }

        try {
            if ((value.indexOf("$", 0) > -1) && (hadendingparenBool)) {

                do {
                    String fS = value.substring(0, value.indexOf("$", 0));
                    String sS = value.substring(value.indexOf("$", 0) + 1, value.length());
                    value = fS + ")" + sS;
                } while (value.indexOf("$", 0) > -1);
            }
        } catch (Exception parseforendparen) {
            System.out.println("exception parseforendparen is:  " + parseforendparen.toString());
        }
        // This is the final limit, matching the 16-character course name width used in
        // pull_courses.
        if (value.length() > 16) {
            value = value.substring(0, 16);
        }
        return value;
    }

    /**
     * Opens the database connection and prepares the existence check that insert_course reuses for
     * every row. A driver error is only printed. An SQL error shows a dialog, and the prepared
     * statement is left null.
     */
    void get_Connection() {
        try {
            Class.forName("org.postgresql.Driver");
            String sourceURL = "jdbc:postgresql://192.168.1.252:5432/rmdistrict";
            String strUser = "postgres";
            String strPassword = "<password>";
            databaseConnection = pams.Master.getDRIVERCOConnection();
            dlink = new PCLDataLink(databaseConnection);
            // The placeholder order here fixes the parameter order set in insert_course: school,
            // local name, grade, full local number, then credit.
            String checkS = "select recnum from courses where coschool=? and cocorlocal=? and cogdfrom=? and cochar9=? and cocredit = ?";
            preparedstmt = dlink.prepareStatement(checkS, false);
        } catch (ClassNotFoundException cnfe) {
            System.err.println(cnfe);
        } catch (SQLException e) {
            String message = "SQL Error:  " + e;
            JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
        }
    }
}
