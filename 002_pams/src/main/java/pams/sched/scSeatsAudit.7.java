package pams.sched;
import PamsCoreLib.misc.isInCodeStore;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.HashMap;
import java.util.Vector;
import javax.swing.JComboBox;
import pams.misc.DataLink;

public class scSeatsAudit extends javax.swing.JFrame {

    String optcodelistS;
    HashMap stugdsHM;
    DataLink dl;
    boolean useTeamsBool;
    boolean showCommsBool;
    boolean inclopt3Bool;
    boolean opt3onlyBool;
    Vector altRecsV;
    String schoolYearS;
    String Course;
    String selteamnameS;
    String CourseGd;
    String selcommentsS;
    ResultSet CentralQuery;
    Vector stuRowsV;
    JComboBox yearComboBox;
    JComboBox distFromC;
    isInCodeStore inSpec;

    // builds stuRowsV with one row per student scheduled into the selected course and grade,
    // followed by a totals row
    private void loadinfo(String instugdvalS, String selschoolS) {
        stuRowsV = new Vector(1, 1);
        String specValue = "";
        String stuGrade = "";
        String stuName = "";
        String stuNo = "";
        String SelectH = "";
        String SelectS = "";
        String fromSchool_2 = "";
        String stuEDate = "";
        String stuECode = "";
        String stuLDate = "";
        String stuLCode = "";
        String specStr = "";
        String stuSchool = "";
        String stuDistrict = "";
        String stuEthnic = "";
        String stuGender = "";
        String stuHomeRm = "";
        String stuSSN = "";
        String fromDist = "";
        String stuClsPeriod = "";
        String stuSection = "";
        String stuRm = "";
        String stuGrdPrd = "";
        String schedcommsS = "";
        if (instugdvalS == null) {
            instugdvalS = "";
        }
        instugdvalS = instugdvalS.trim();
        fromSchool_2 = selschoolS;
        try {
            // When nothing is selected, the district becomes a single space rather than null.
            fromDist = distFromC.getSelectedItem().toString().trim();
        } catch (NullPointerException npe) {
            fromDist = " ";
        }
        boolean enter = true;
        Course = Course.trim();
        CourseGd = CourseGd.trim();
        selteamnameS = selteamnameS.trim();
        selcommentsS = selcommentsS.trim();
        Vector isidnosV = new Vector(1, 1);
        if (!instugdvalS.equals("")) {
            // The lookup key is the concatenation course + course grade + grade + team + school +
            // comments. If it is absent, get returns null, which the check below replaces with an
            // empty list.
            isidnosV = (Vector) stugdsHM.get(Course + CourseGd + instugdvalS + selteamnameS + fromSchool_2
                    + selcommentsS);
        } else {
            // no grade level given: collect student ids for grades 05 through 12
            for (int gI = 5; gI < 13; gI++) {
                String tgdS = String.valueOf(gI);
                // Pads to two digits so the key matches stored grade text: 5 becomes "05", while
                // 10 stays "10".
                if (tgdS.length() < 2) {
                    tgdS = "0" + tgdS;
                }
                Vector tsV = new Vector(1, 1);
                if (stugdsHM.containsKey(Course + CourseGd + tgdS + selteamnameS + fromSchool_2 + selcommentsS)) {
                    tsV = (Vector) stugdsHM.get(Course + CourseGd + tgdS + selteamnameS + fromSchool_2 + selcommentsS);
                }
                for (int tI = 0; tI < tsV.size(); tI++) {
                    String sidS = tsV.elementAt(tI).toString();
                    if (sidS == null) {
                        sidS = "";
                    }
                    sidS = sidS.trim();
                    // A student found under several grades is listed only once.
                    if (!isidnosV.contains(sidS)) {
                        isidnosV.addElement(sidS);
                    }
                }
            }
        }
        if (isidnosV == null) {
            isidnosV = new Vector(1, 1);
        }
        // placeholder list for the student id filter, with the ids bound in the same order
        String sidnolistS = "";
        Vector sidparamsV = new Vector(1, 1);
        try {
            for (int sI = 0; sI < isidnosV.size(); sI++) {
                String isidnoS = isidnosV.elementAt(sI).toString();
                if (isidnoS == null) {
                    isidnoS = "";
                }
                isidnoS = isidnoS.trim();
                // Blank ids are skipped, so the number of placeholders always equals the number of
                // ids in sidparamsV.
                if (!isidnoS.equals("")) {
                    if (!sidnolistS.equals("")) {
                        sidnolistS = sidnolistS + ",";
                    }
                    sidnolistS = sidnolistS + "?";
                    sidparamsV.addElement(isidnoS);
                }
            }
        } catch (Exception getsids) {
            getsids.printStackTrace();
        }
        String cdateS = getLDate();
        if (cdateS == null) {
            cdateS = "";
        }
        cdateS = cdateS.trim();
        SelectS = "";
        PreparedStatement tschPS = null;
        String teamslistS = "";
        if (useTeamsBool) {
            teamslistS = createSelTeamInList(fromSchool_2);
        }
        if (teamslistS == null) {
            teamslistS = "";
        }
        teamslistS = teamslistS.trim();
        try {
            // Every "?" in this query is bound by position below, so the setter calls must follow
            // the order in which placeholders appear here: year, district, school, course, course
            // grade, the student ids, then student year, district, school, and then team, comments
            // and grade only when their clauses were appended.
            SelectS = "SELECT DISTINCT stschool,stfname,stlname,stsidno,stedate,stecode,stldate,stlcode,stgrade,stethnic,stgender, stdistrict,sthomeroom,stssn, scclsprd,scclsrm,scsec, sccor, scchar5, scgrade, case when sccomments is null then '' else btrim(sccomments) end as sccomments from schedprd, stu0001 WHERE scyear = ? and scdistrict = ? and scschool = ? and schedprd.sccor = ? and to_number(schedprd.scgrade,'00')=? ";
            // With no ids collected, the IN clause is left out, so the query is not limited to any
            // id set.
            if (!sidnolistS.equals("")) {
                SelectS = SelectS + "and scsidno in (" + sidnolistS + ") ";
            }
            SelectS = SelectS
                    + "and stsidno = schedprd.scsidno and styear = ? and stdistrict=? and stschool=? and stldate is null ";
            if (useTeamsBool) {
                // An empty team name means students with no team, matching null or empty stteam.
                // No parameter is bound in that case.
                if (selteamnameS.equals("")) {
                    SelectS = SelectS + " and (stteam is null or stteam = '') ";
                } else {
                    SelectS = SelectS + " and stteam = ? ";
                }
            }
            if (showCommsBool) {
                if (selcommentsS.equals("")) {
                    // An empty comment selection matches schedule rows whose comments are null or
                    // blank. No parameter is bound in that case.
                    SelectS = SelectS + " and (sccomments is null or btrim(sccomments) = '') ";
                } else {
                    SelectS = SelectS + " and sccomments = ? ";
                }
            }
            if (!instugdvalS.equals("")) {
                SelectS = SelectS + "and to_number(stgrade,'00')=? ";
            }
            // Sorting by name keeps all rows of one student next to each other. The duplicate
            // check in the loop compares only against the previous row's id, so it depends on this
            // ordering.
            SelectS = SelectS + "ORDER BY stlname, stfname, scchar5";
            tschPS = dl.prepareStatement(SelectS, false);
            tschPS.setString(1, schoolYearS);
            // Running parameter index. For example, with three student ids and no team, comment or
            // grade filter, indexes 1 to 5 are the fixed values, 6 to 8 the ids, and 9 to 11 the
            // student year, district and school.
            int nxtndxI = 2;
            tschPS.setString(nxtndxI, fromDist);
            nxtndxI++;
            tschPS.setString(nxtndxI, fromSchool_2);
            nxtndxI++;
            tschPS.setString(nxtndxI, Course);
            nxtndxI++;
            // CourseGd must be numeric. Otherwise parseInt throws, the catch below swallows it,
            // the query is never executed and CentralQuery keeps whatever it held before.
            tschPS.setInt(nxtndxI, Integer.parseInt(CourseGd));
            nxtndxI++;
            for (int pI = 0; pI < sidparamsV.size(); pI++) {
                tschPS.setString(nxtndxI, sidparamsV.elementAt(pI).toString());
                nxtndxI++;
            }
            tschPS.setString(nxtndxI, schoolYearS);
            nxtndxI++;
            tschPS.setString(nxtndxI, fromDist);
            nxtndxI++;
            tschPS.setString(nxtndxI, fromSchool_2);
            nxtndxI++;
            if (useTeamsBool && !selteamnameS.equals("")) {
                tschPS.setString(nxtndxI, selteamnameS);
                nxtndxI++;
            }
            if (showCommsBool && !selcommentsS.equals("")) {
                tschPS.setString(nxtndxI, selcommentsS);
                nxtndxI++;
            }
            if (!instugdvalS.equals("")) {
                tschPS.setInt(nxtndxI, Integer.parseInt(instugdvalS));
                nxtndxI++;
            }
            System.out.println("METHOD 'loadinfo' query is:  " + tschPS.toString());
            CentralQuery = tschPS.executeQuery();
        } catch (Exception buildinfoloadpsstmt) {
            buildinfoloadpsstmt.printStackTrace();
            System.out.println("exception buildinfoloadpsstmt is:  " + buildinfoloadpsstmt.toString());
        }
        // previous school year is the entry just before the selected one in the year list
        String prevschoolYearS = "";
        try {
            int curryrndxI = -1;
            curryrndxI = yearComboBox.getSelectedIndex();
            // At index 0, or with no selection (-1), there is no earlier entry, so the previous
            // year stays empty.
            if (curryrndxI > 0) {
                prevschoolYearS = yearComboBox.getItemAt(curryrndxI - 1).toString();
            }
        } catch (Exception getyrseldx) {
            System.out.println("exception getyrseldx is:  " + getyrseldx);
            System.out.println("was trying to get prev year from currently selected year");
        }
        if (prevschoolYearS == null) {
            prevschoolYearS = "";
        }
        prevschoolYearS = prevschoolYearS.trim();
        ResultSet currgpaRS = null;
        ResultSet prevgpaRS = null;
        currgpaRS = getstugparecs(schoolYearS, fromDist, fromSchool_2);
        // GPA records are fetched once per year here and then reused for every student in the
        // loop.
        prevgpaRS = getstugparecs(prevschoolYearS, fromDist, fromSchool_2);
        int mycount = 0;
        int myRowCount = 0;
        Vector data2 = new Vector(1, 1);
        Vector stusProcessedV = new Vector(1, 1);
        // Positions on the first row, because the loop below is a do-while that reads before
        // advancing. If the result is empty or null, the first getString throws, the empty catch
        // at the loop's end ends processing, and only the totals row is produced.
        try {
            CentralQuery.first();
        } catch (Exception e) {}
        try {
            String lsidnoS = "";
            do {
                enter = true;
                boolean skipbcAltBool = false;
                boolean dupsturecBool = false;
                stuNo = CentralQuery.getString("stsidno");
                if (stuNo == null) {
                    stuNo = "";
                }
                stuNo = stuNo.trim();
                // option code filter: only code-store students, or optionally exclude them
                if (optcodelistS.equals("")
                        || (opt3onlyBool ? inSpec.isInCodeStore(stuNo) : inclopt3Bool || !inSpec.isInCodeStore(stuNo))) {
                    stuGrade = CentralQuery.getString("stgrade");
                    if (stuGrade == null) {
                        stuGrade = "";
                    }
                    stuGrade = stuGrade.trim();
                    String lnameS = CentralQuery.getString("stlname");
                    if (lnameS == null) {
                        lnameS = "";
                    }
                    lnameS = lnameS.trim();
                    String fnameS = CentralQuery.getString("stfname");
                    if (fnameS == null) {
                        fnameS = "";
                    }
                    fnameS = fnameS.trim();
                    stuName = lnameS + ", " + fnameS;
                    // A row whose id equals the previous processed id is a repeat of the same
                    // student and is dropped, so each student gets one row. The alternate check
                    // below runs only on a student's first row.
                    if (!lsidnoS.equals(stuNo)) {
                        String taltcodeS = CentralQuery.getString("scchar5");
                        if (taltcodeS == null) {
                            taltcodeS = "";
                        }
                        taltcodeS = taltcodeS.trim();
                        // skip students holding an alternate record for this course and grade
                        try {
                            if (altRecsV != null && altRecsV.size() > 0) {
                                for (int tI = 0; tI < altRecsV.size(); tI++) {
                                    Vector tV = (Vector) altRecsV.elementAt(tI);
                                    String acourseS = tV.elementAt(0).toString();
                                    if (acourseS == null) {
                                        acourseS = "";
                                    }
                                    acourseS = acourseS.trim();
                                    String acoursegdS = tV.elementAt(3).toString();
                                    if (acoursegdS == null) {
                                        acoursegdS = "";
                                    }
                                    acoursegdS = acoursegdS.trim();
                                    // An alternate record matches when element 0 is the course,
                                    // element 3 is the course grade, and element 1 is this
                                    // student's id.
                                    if (acourseS.equals(Course) && acoursegdS.equals(CourseGd)) {
                                        String asidnoS = tV.elementAt(1).toString();
                                        if (asidnoS == null) {
                                            asidnoS = "";
                                        }
                                        asidnoS = asidnoS.trim();
                                        if (asidnoS.equals(stuNo)) {
                                            skipbcAltBool = true;
                                            break;
                                        }
                                    }
                                }
                            }
                        } catch (Exception testalterr) {
                            System.out.println("in method 'loadinfo' of scSeatsAudit.java, exception testalterr is:  "
                                    + testalterr.toString());
                        }
                    } else {
                        dupsturecBool = true;
                    }
                    // This is updated only for rows that pass the option filter, so a filtered-out
                    // row does not count as "previous" for the duplicate check.
                    lsidnoS = stuNo;
                    enter = true;
                    if (skipbcAltBool || dupsturecBool) {
                        enter = false;
                    }
                    if (enter) {
                        stusProcessedV.addElement(stuNo);
                        stuEDate = CentralQuery.getString("stedate");
                        if (stuEDate == null) {
                            stuEDate = "";
                        }
                        stuEDate = stuEDate.trim();
                        stuECode = CentralQuery.getString("stecode");
                        if (stuECode == null) {
                            stuECode = "";
                        }
                        stuECode = stuECode.trim();
                        stuLDate = CentralQuery.getString("stldate");
                        if (stuLDate == null) {
                            stuLDate = "";
                        }
                        stuLDate = stuLDate.trim();
                        stuLCode = CentralQuery.getString("stlcode");
                        if (stuLCode == null) {
                            stuLCode = "";
                        }
                        stuLCode = stuLCode.trim();
                        stuSchool = CentralQuery.getString("stschool");
                        if (stuSchool == null) {
                            stuSchool = "";
                        }
                        stuSchool = stuSchool.trim();
                        stuDistrict = CentralQuery.getString("stdistrict");
                        if (stuDistrict == null) {
                            stuDistrict = "";
                        }
                        stuDistrict = stuDistrict.trim();
                        stuEthnic = CentralQuery.getString("stEthnic");
                        if (stuEthnic == null) {
                            stuEthnic = "";
                        }
                        stuEthnic = stuEthnic.trim();
                        stuGender = CentralQuery.getString("stgender");
                        if (stuGender == null) {
                            stuGender = "";
                        }
                        stuGender = stuGender.trim();
                        stuHomeRm = CentralQuery.getString("sthomeroom");
                        if (stuHomeRm == null) {
                            stuHomeRm = "";
                        }
                        stuHomeRm = stuHomeRm.trim();
                        stuSSN = CentralQuery.getString("stssn");
                        if (stuSSN == null) {
                            stuSSN = "";
                        }
                        stuSSN = stuSSN.trim();
                        stuClsPeriod = CentralQuery.getString("scclsprd");
                        if (stuClsPeriod == null) {
                            stuClsPeriod = "";
                        }
                        stuClsPeriod = stuClsPeriod.trim();
                        stuRm = CentralQuery.getString("scclsrm");
                        if (stuRm == null) {
                            stuRm = "";
                        }
                        stuRm = stuRm.trim();
                        stuSection = CentralQuery.getString("scsec");
                        if (stuSection == null) {
                            stuSection = "";
                        }
                        stuSection = stuSection.trim();
                        schedcommsS = CentralQuery.getString("sccomments");
                        if (schedcommsS == null) {
                            schedcommsS = "";
                        }
                        schedcommsS = schedcommsS.trim();
                        // Rows with a blank student id are marked processed but never added to the
                        // table or counted.
                        if (!stuNo.equals("")) {
                            data2 = new Vector(1, 1);
                            data2.addElement(new Boolean(true));
                            data2.addElement(stuDistrict);
                            data2.addElement(stuSchool);
                            data2.addElement(stuName);
                            data2.addElement(stuNo);
                            data2.addElement(stuGrade);
                            data2.addElement(schedcommsS);
                            data2.addElement(stuHomeRm);
                            data2.addElement(stuEthnic);
                            data2.addElement(stuGender);
                            data2.addElement(stuECode);
                            data2.addElement(stuEDate);
                            data2.addElement(stuLCode);
                            data2.addElement(stuLDate);
                            data2.addElement(stuClsPeriod);
                            data2.addElement(stuRm);
                            data2.addElement(stuSection);
                            // Both GPAs show "0.00" when neither year's GPA result has rows or no
                            // GPA type is found.
                            String curryrgpaS = "0.00";
                            String prevyrgpaS = "0.00";
                            // current and previous year GPA for the student
                            try {
                                // Switch records are looked up per student because district and
                                // school come from the student row. Switch "04" is passed to
                                // getGpaType, and switch "03" supplies swgpschedtype.
                                if (currgpaRS != null && currgpaRS.first() || prevgpaRS != null && prevgpaRS.first()) {
                                    ResultSet swcurrRS = fetchSwitches2("04", schoolYearS, stuDistrict, stuSchool);
                                    ResultSet swprevRS = fetchSwitches2("04", prevschoolYearS, stuDistrict, stuSchool);
                                    String currsemtypeS = "";
                                    String prevsemtypeS = "";
                                    ResultSet currsemtypeRS = fetchSwitches2("03", schoolYearS, stuDistrict, stuSchool);
                                    try {
                                        if (currsemtypeRS != null && currsemtypeRS.first()) {
                                            currsemtypeS = currsemtypeRS.getString("swgpschedtype");
                                        }
                                    } catch (Exception getcurrtype) {
                                        System.out.println("exception getcurrtype is:  " + getcurrtype);
                                    }
                                    if (currsemtypeS == null) {
                                        currsemtypeS = "";
                                    }
                                    currsemtypeS = currsemtypeS.trim();
                                    ResultSet prevsemtypeRS = fetchSwitches2("03", prevschoolYearS, stuDistrict,
                                            stuSchool);
                                    try {
                                        if (prevsemtypeRS != null && prevsemtypeRS.first()) {
                                            prevsemtypeS = prevsemtypeRS.getString("swgpschedtype");
                                        }
                                    } catch (Exception getcurrtype) {
                                        System.out.println("exception getcurrtype is:  " + getcurrtype);
                                    }
                                    if (prevsemtypeS == null) {
                                        prevsemtypeS = "";
                                    }
                                    prevsemtypeS = prevsemtypeS.trim();
                                    String currGpaTypeS = getGpaType(stuGrade, stuGrade, swcurrRS);
                                    if (currGpaTypeS == null) {
                                        currGpaTypeS = "";
                                    }
                                    currGpaTypeS = currGpaTypeS.trim();
                                    if (!currGpaTypeS.equals("")) {
                                        // Only the text before the first space is kept as the GPA
                                        // type. For example, "ABC DEF" becomes "ABC".
                                        int spaceLocI = currGpaTypeS.indexOf(" ", 0);
                                        if (spaceLocI > -1) {
                                            currGpaTypeS = currGpaTypeS.substring(0, spaceLocI);
                                        }
                                    }
                                    ResultSet prevstuRS = null;
                                    PreparedStatement prevPS = null;
                                    // The previous-year grade level is read only when a previous
                                    // year exists. Otherwise it stays empty, getGpaType receives
                                    // an empty grade, and the previous GPA keeps "0.00" unless a
                                    // type is still returned.
                                    if (!prevschoolYearS.equals("")) {
                                        try {
                                            String prevS = "select stgrade from stu0001 where styear = ? and stdistrict = ? and stschool = ? and stsidno = ? ";
                                            prevPS = dl.prepareStatement(prevS, false);
                                            prevPS.setString(1, prevschoolYearS);
                                            prevPS.setString(2, stuDistrict);
                                            prevPS.setString(3, stuSchool);
                                            prevPS.setString(4, stuNo);
                                            prevstuRS = prevPS.executeQuery();
                                        } catch (Exception getprevyrgd) {
                                            System.out.println("exception getprevyrgd is:  " + getprevyrgd);
                                            System.out.println("tried to get student's previous year grade for year:  "
                                                    + prevschoolYearS);
                                        }
                                    }
                                    String prevstuGradeS = "";
                                    try {
                                        if (prevstuRS != null && prevstuRS.first()) {
                                            prevstuGradeS = prevstuRS.getString("stgrade");
                                        }
                                    } catch (Exception checkgdlev) {
                                        System.out.println("exception checkgdlev is:  " + checkgdlev);
                                        System.out.println("was trying to get student's prev year grade level");
                                    }
                                    if (prevstuGradeS == null) {
                                        prevstuGradeS = "";
                                    }
                                    prevstuGradeS = prevstuGradeS.trim();
                                    String prevGpaTypeS = getGpaType(prevstuGradeS, prevstuGradeS, swprevRS);
                                    if (prevGpaTypeS == null) {
                                        prevGpaTypeS = "";
                                    }
                                    prevGpaTypeS = prevGpaTypeS.trim();
                                    if (!prevGpaTypeS.equals("")) {
                                        int spaceLocI = prevGpaTypeS.indexOf(" ", 0);
                                        if (spaceLocI > -1) {
                                            prevGpaTypeS = prevGpaTypeS.substring(0, spaceLocI);
                                        }
                                    }
                                    if (!currGpaTypeS.equals("")) {
                                        try {
                                            if (currgpaRS != null && currgpaRS.first()) {
                                                curryrgpaS = getstugpa(currgpaRS, currGpaTypeS, currsemtypeS,
                                                        stuDistrict, stuSchool, stuNo);
                                            }
                                        } catch (Exception readcurrgpa) {
                                            System.out.println("exception readcurrgpa is:  " + readcurrgpa);
                                        }
                                    }
                                    if (!prevGpaTypeS.equals("")) {
                                        try {
                                            if (prevgpaRS != null && prevgpaRS.first()) {
                                                prevyrgpaS = getstugpa(prevgpaRS, prevGpaTypeS, prevsemtypeS,
                                                        stuDistrict, stuSchool, stuNo);
                                            }
                                        } catch (Exception readcurrgpa) {
                                            System.out.println("exception readcurrgpa is:  " + readcurrgpa);
                                        }
                                    }
                                    if (curryrgpaS == null) {
                                        curryrgpaS = "";
                                    }
                                    curryrgpaS = curryrgpaS.trim();
                                    if (prevyrgpaS == null) {
                                        prevyrgpaS = "";
                                    }
                                    prevyrgpaS = prevyrgpaS.trim();
                                }
                            } catch (Exception getgpainfoAll) {
                                System.out.println("exception getgpainfoAll is:  " + getgpainfoAll);
                            }
                            data2.addElement(curryrgpaS);
                            data2.addElement(prevyrgpaS);
                            stuRowsV.add(data2);
                            // Counts only students actually added to the table, not skipped
                            // alternates, duplicates or blank ids.
                            myRowCount++;
                        }
                    }
                }
            } while (CentralQuery.next());
        } catch (Exception e) {}
        // totals row
        Object rowTotal = new Integer(myRowCount);
        data2 = new Vector(1, 1);
        data2.addElement(new Boolean(false));
        data2.addElement(" ");
        data2.addElement(" ");
        data2.addElement("TOTAL: ");
        data2.addElement(rowTotal.toString());
        data2.addElement(" ");
        data2.addElement(" ");
        data2.addElement(" ");
        data2.addElement(" ");
        data2.addElement(" ");
        data2.addElement(" ");
        data2.addElement(" ");
        data2.addElement(" ");
        data2.addElement(" ");
        data2.addElement(" ");
        data2.addElement(" ");
        data2.addElement(" ");
        data2.addElement(" ");
        data2.addElement(" ");
        stuRowsV.add(data2);
    }
}
