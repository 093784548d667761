package pams.sis;
import PamsCoreLib.misc.PCLDataLink;
import com.belbetec.PamsDataTypes.Util.StringUtil;
import PamsCoreLib.misc.manReader;
import java.awt.Container;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Vector;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JTextField;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.MiscFunctions;
import pams.misc.showDialog;

public class siEagleUpload extends JFrame {
    private boolean usesisschoolBool;
    private PCLDataLink dl;
    private boolean debugBool;
    private Vector activeSchoolsV;         // schools that contain active students or active personnel
    private String codeslistS;             // list of eagle state codes to filter query
    private String schoolYearS;
    private String districtS;
    private String currDateS;
    private String asOfDateS;
    private String saveYrS;
    private showDialog myDialog;
    private Container thisPane;
    private ResultSet resoRS;
    private ResultSet stuRS;
    private ResultSet schedRS;
    private ResultSet pinfoRS;
    private ResultSet calendarRS;
    private String selgradesS;

    /**
     * Builds 15 school-year codes in YYZZ form, starting 12 years before the first two digits of
     * saveYrS. For example, "2425" gives 1213 through 2627. Two-digit years wrap at 100 with zero
     * padding, so "0506" starts at 9394 and "9900" gives 0001.
     */
    private Vector getYears() {
        Vector yrsV = new Vector(1, 1);
        boolean useNextYrBool = false;
        int yearIdx, lastyr;
        String stuyear, stunyear;
        int yearLen, padIdx, nextyr;
        lastyr = Integer.parseInt(saveYrS.substring(0, 2));
        // A start year below 12 is lifted by 100 so that subtracting 12 does not go negative; the
        // wrap in the loop brings it back.
        if (lastyr < 12) {
            lastyr = lastyr + 100;
        }
        lastyr = lastyr - 12;
        for (yearIdx = 0; yearIdx < 15; yearIdx++) {
            if (lastyr >= 100) {
                lastyr = lastyr - 100;
            }
            stuyear = Integer.toString(lastyr);
            yearLen = stuyear.length();
            for (padIdx = yearLen; padIdx < 2; padIdx++) {
                stuyear = "0" + stuyear;
            }
            nextyr = lastyr + 1;
            if (nextyr >= 100) {
                nextyr = nextyr - 100;
            }
            stunyear = Integer.toString(nextyr);
            yearLen = stunyear.length();
            for (padIdx = yearLen; padIdx < 2; padIdx++) {
                stunyear = "0" + stunyear;
            }
            stuyear = stuyear + stunyear;
            if (stuyear == null) {
                stuyear = "";
            }
            stuyear = stuyear.trim();
            yrsV.addElement(stuyear);
            lastyr = lastyr + 1;
        }
        return yrsV;
    }

    /**
     * Returns the trimmed distinct sponsor districts in order. On any failure a dialog is shown
     * and the districts read so far, possibly none, are returned.
     */
    private Vector getDists() {
        Vector distV = new Vector(1, 1);
        String queryS, mDistS;
        try {
            mDistS = "";
            queryS = "select distinct spdistrict from sponsor order by spdistrict";
            ResultSet sysfileRS = null;
            try {
                sysfileRS = dl.executeQuery(queryS, false);
            } catch (Exception rsEx) {
                myDialog = new showDialog(thisPane, "Unable to get districts from file sponsor.\nProblem with the query.\nContact your system administrator !!!");
                System.out.println("rsEx is: " + rsEx + " - in '" + "getDists" + "'");
                System.out.println("queryS is: " + queryS);
                return distV;
            }
            try {
                // first() assumes the link returns a scrollable result; a null or empty result
                // gives an empty list.
                if ((sysfileRS != null) && sysfileRS.first()) {
                    do {
                        mDistS = sysfileRS.getString("spdistrict");
                        if (mDistS == null) {
                            mDistS = "";
                        }
                        mDistS = mDistS.trim();
                        distV.addElement(mDistS);
                    } while (sysfileRS.next());
                }
            } catch (Exception processRSEx) {
                myDialog = new showDialog(thisPane, "Unable to get districts for selection\nContact your system administrator !!!");
                System.out.println("processRSEx is: " + processRSEx + " - in '" + "getDists" + "'");
            }
        } catch (Exception e) {
            myDialog = new showDialog(thisPane, "Unable to get district numbers.\nContact your system administrator !!!");
            System.out.println("Exception e is: " + e + " in - getDists");
        }
        return distV;
    }

    /**
     * Accepts MMDDYY or MMDDYYYY digits, inserts slashes, then normalises the text through
     * GetADate and FormatDate before writing it back into the field.
     */
    public void showDate(JTextField datetxt, JDialog ownerDial) {
        String curDateStr = datetxt.getText();
        if (curDateStr.length() == 6) {            // MMDDYY
            String month = curDateStr.substring(0, 2);
            String day = curDateStr.substring(2, 4);
            String year = curDateStr.substring(4, 6);
            curDateStr = month + "/" + day + "/" + year;
        }
        if (curDateStr.length() == 8) {            // MMDDYYYY
            String month = curDateStr.substring(0, 2);
            String day = curDateStr.substring(2, 4);
            String year = curDateStr.substring(4, 8);
            curDateStr = month + "/" + day + "/" + year;
        }
        // curDateStr comes from getText and was already measured above, so this only trims.
        if (curDateStr != null) {
            curDateStr = curDateStr.trim();
        }
        GetADate newDate = new GetADate(curDateStr);
        String newDateStr = newDate.UsersInputDate;
        if (newDateStr == null) {
            newDateStr = "";
        }
        FormatDate fd = new FormatDate(newDateStr);            // format
        String formDateStr = fd.returnFormattedDate;
        String finDateStr = MiscFunctions.makeDate(formDateStr, "/", 11, 8, 9);
        datetxt.setText(finDateStr);
    }

    // runs the queries for resource, staff, student, schedule and calendar
    // records and keeps the result sets in the class fields for later use.
    private void readDatabases(Container inpane) {
        // All five result sets are left open in the fields for later use. An error part-way
        // through leaves the later ones unassigned and reports the error in a dialog.
        try {
            String stuidtypeS = getStuIdType();
            String fqueryS;
            manReader mr = null;
            try {
// build the quoted list of Eagle state course codes
                mr = new manReader();            // read current codes
                Vector stcodesV = mr.getVector("eagle_statecodes");
                mr = null;
                if (stcodesV == null) {
                    stcodesV = new Vector(1, 1);
                }
                String cdS;
                for (int codeIdx = 0; codeIdx < stcodesV.size(); codeIdx++) {
                    // Each code is scrubbed and single quotes are doubled, because the list is
                    // pasted into several SQL texts rather than bound. Empty codes are skipped so
                    // no '' entry lands in the list.
                    cdS = StringUtil.scrub(stcodesV.elementAt(codeIdx).toString()).replace("'", "''");
                    if (!cdS.equals("")) {
                        // codeslistS is appended to rather than reset here, so a second call adds
                        // the codes again. If no codes are read, it stays as it was and the "in
                        // ()" lists in the queries below are empty.
                        if (!codeslistS.equals("")) {
                            codeslistS += ",";
                        }
                        codeslistS += ("'" + cdS + "'");
                    }
                }
                stcodesV = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
            System.out.println("EAGLE STATE CODES LISTING FOR USE:  " + codeslistS);
// build the quoted list of active schools
            String vschoolsS = "";
            try {
                String schS;
                for (int aI = 0; aI < activeSchoolsV.size(); aI++) {
                    schS = activeSchoolsV.elementAt(aI).toString();
                    if (schS == null) {
                        schS = "";
                    }
                    // Quotes are doubled for the same reason as the codes. A null element would
                    // throw on toString before this check, which the surrounding catch then
                    // absorbs.
                    schS = schS.trim().replace("'", "''");
                    if (!vschoolsS.equals("")) {
                        vschoolsS += ",";
                    }
                    vschoolsS += ("'" + schS + "'");
                }
            } catch (Exception bsch) {
                bsch.printStackTrace();
            }
            fqueryS = "select distinct btrim(redistrict)||btrim(reschool)||btrim(resection) as resection,reschool,reteacher,recourse,regrade,"
                    + "restaffnum,redowmonstartdate,redowtuestartdate,redowwedstartdate,redowthustartdate,redowfristartdate,redowsatstartdate, "
                    + "redowmonenddate,redowtueenddate,redowwedenddate,redowthuenddate,redowfrienddate,redowsatenddate, "
                    + "reperiod "
                    + "from resource AS R inner join courses AS C on (R.recourse=C.cocorlocal and "
                    + "to_number(R.regrade,'00')=C.cogdfrom and (C.cocomm is null or C.cocomm not like '%O%') and "
                    + "(C.codistrict = ? or C.codistrict is null or C.codistrict='') and "
                    + "(C.coschool = '700' or C.coschool=R.reschool or C.coschool is null or C.coschool='') and "
                    + "(C.cocorcode in " + "(" + codeslistS + "))) "
                    + "where reyear=? and redistrict=? "
                    + "and reschool in (" + vschoolsS + ") and reteacher not like 'STAFF%' "
                    + "and substr(reschool,1,3)<>'504' and to_number(reschool,'000000') < 700 "
                    + "and (resection is not null and resection <> '') "
                    + "and (regp1+regp2+regp3+regp4>0) and (revocschool=reschool or revocschool='' or revocschool is null) "
                    + "and (revocdistrict=redistrict or revocdistrict='' or revocdistrict is null) "
                    + "order by reschool,restaffnum";
            // Placeholders in text order are the courses district, the resource year, then the
            // resource district, so districtS is bound twice.
            PreparedStatement f1PS = (PreparedStatement) dl.prepareStatement(fqueryS, true);
            f1PS.setString(1, districtS);
            f1PS.setString(2, schoolYearS);
            f1PS.setString(3, districtS);
            if (debugBool) {
                System.out.println("in method '" + "readDatabases" + "', query to read resource is:  " + f1PS.toString());
            }
            resoRS = f1PS.executeQuery();
            String tquS = "select distinct site,pesid,pefirstname,pemiddlename,pelastname,pegensuffix,pessn,pesid from "
                    + "(((personalinfo AS P inner join pesitpos AS S on "
                    + "(P.pedistrict=? and S.ref=P.recnum and (substr(site,length(site)-2) in ("
                    + vschoolsS + ")) and substr(site,1,length(?))=? and "
                    + "(enddate is null or enddate>to_date(?,'MM/DD/YYYY')))) "
                    + "inner join resource AS R on (P.pesid=R.restaffnum and R.reyear=? and R.redistrict=? "
                    + "and R.reschool in (" + vschoolsS + ") "
                    + "and reschool <> '700' and (resection is not null "
                    + "and resection <> '') and (regp1+regp2+regp3+regp4>0))) "
                    + "inner join courses AS C on (R.recourse=C.cocorlocal and to_number(regrade,'00')=cogdfrom and "
                    + " (cocomm is null or cocomm not like '%O%') and (codistrict=? or codistrict is null or codistrict='') and "
                    + "(coschool = '700' or coschool=reschool or coschool is null or coschool='') and "
                    + "(cocorcode in (" + codeslistS + ")))) order by site;";
            // Seven placeholders in text order: district for personalinfo, district twice for the
            // site prefix length and compare, the as-of date, then year and district for resource,
            // then district for courses. The school and code lists are inlined, not bound.
            PreparedStatement f0PS = (PreparedStatement) dl.prepareStatement(tquS, true);
            f0PS.setString(1, districtS);
            f0PS.setString(2, districtS);
            f0PS.setString(3, districtS);
            f0PS.setString(4, currDateS);
            f0PS.setString(5, schoolYearS);
            f0PS.setString(6, districtS);
            f0PS.setString(7, districtS);
            if (debugBool) {
                System.out.println("in method '" + "readDatabases" + "', query to read human resource (for master schedule) records is:  "
                        + f0PS.toString());
            }
            pinfoRS = f0PS.executeQuery();
            String stugradesS = "";
            try {
                // formatCSV is only called for a non-empty selection. A failure here leaves
                // stugradesS empty, which falls back to the 1 to 12 grade range.
                if (!selgradesS.equals("")) {
                    stugradesS = StringUtil.formatCSV(selgradesS, false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            String[] gradesA = new String[0];
            if (!stugradesS.equals("")) {
                gradesA = stugradesS.split(",");
                for (int gI = 0; gI < gradesA.length; gI++) {
                    gradesA[gI] = gradesA[gI].trim();
                }
            }
            tquS = "select distinct stschool,stsisschool,"
                    + stuidtypeS + ",stfname,stmidname,stlname,stsuffix,"
                    + "stgrade,stgender,"
                    + "to_char(stbirthdate,'MM/DD/YYYY') as stbirthdate "
                    + "from stu0001 where styear=? and "
                    + "stdistrict=? ";
            // With usesisschoolBool, a student's school is taken from stsisschool when that is
            // set, and otherwise from stschool. A student is kept if that school is active or is
            // not a sponsor school for the year.
            if (usesisschoolBool) {
                tquS = tquS
                        + "and (case when (stsisschool is null or btrim(stsisschool) = '') then stschool else stsisschool end in (" + vschoolsS + ") or "
                        + "(case when (stsisschool is null or btrim(stsisschool) = '') then stschool else stsisschool end not in "
                        + "(select spschool from sponsor where spyear=? and spdistrict=? )))";
            } else {
                tquS += ("and stschool in (" + vschoolsS + ") ");
            }
            if (!stugradesS.equals("")) {
                // gradeParams puts one placeholder per selected grade. Without a selection, only
                // grades 1 through 12 are read.
                tquS += (" and (to_number(stgrade,'00') in (" + gradeParams(gradesA.length) + ")) ");
            } else {
                tquS += (" and (to_number(stgrade,'00')>0 and to_number(stgrade,'00')<13) ");
            }
            tquS += " and substr(stschool,1,3)<>'504' and to_number(stschool,'000000') < 700 ";
            // The date filter and its bound value are both tied to asOfDateS being non-empty, so
            // the placeholder count stays matched.
            if (!asOfDateS.equals("")) {
                tquS += (" and (stldate is null or stldate>to_date(?,'MM/DD/YYYY')) ");
            }
            tquS += " order by stschool ";
            // Bind positions shift with the options: year and district come first, then the
            // sponsor year and district only when usesisschoolBool, then one value per selected
            // grade, then the as-of date only when it is not empty. Changing the order of the
            // appended clauses means changing this order too.
            PreparedStatement f2PS = (PreparedStatement) dl.prepareStatement(tquS, false);
            int f2ndxI = 1;
            f2PS.setString(f2ndxI++, schoolYearS);
            f2PS.setString(f2ndxI++, districtS);
            if (usesisschoolBool) {
                f2PS.setString(f2ndxI++, schoolYearS);
                f2PS.setString(f2ndxI++, districtS);
            }
            for (int gI = 0; gI < gradesA.length; gI++) {
                f2PS.setString(f2ndxI++, gradesA[gI]);
            }
            if (!asOfDateS.equals("")) {
                f2PS.setString(f2ndxI++, asOfDateS);
            }
            if (debugBool) {
                System.out.println("in method '" + "readDatabases" + "', query to read student master records is:  "
                        + f2PS.toString());
            }
            stuRS = f2PS.executeQuery();
            tquS = "select distinct scschool,stsisschool,btrim(scdistrict)||btrim(scschool)||btrim(scsec) as scsec,"
                    + stuidtypeS + " "
                    + "from (((schedprd AS S inner join stu0001 AS T on "
                    + "(T.styear=S.scyear and T.stdistrict=S.scdistrict and "
                    + "T.stschool=S.scschool and T.stsidno=S.scsidno ";
            if (!stugradesS.equals("")) {
                tquS += (" and (to_number(stgrade,'00') in (" + gradeParams(gradesA.length) + ")) ");
            } else {
                tquS += (" and (to_number(stgrade,'00')>0 and to_number(stgrade,'00')<13) ");
            }
            tquS += " and substr(stschool,1,3)<>'504' and to_number(stschool,'000000') < 700 ";
            if (!asOfDateS.equals("")) {
                tquS += "and (stldate is null or stldate>to_date(?,'MM/DD/YYYY')) ";
            }
            tquS += ")))"
                    + " INNER JOIN courses as C on "
                    + "(S.sccor=C.cocorlocal and to_number(S.scgrade,'00')=cogdfrom and "
                    + "(cocomm is null or cocomm not like '%O%') and (codistrict=? or codistrict is null or codistrict='') and "
                    + "(coschool = '700' or coschool=scschool or coschool is null or coschool='') and "
                    + "(cocorcode in (" + codeslistS + ")))) "
                    + "where scyear=? and scdistrict=? ";
            if (usesisschoolBool) {
                tquS = tquS
                        + "and (case when (stsisschool is null or btrim(stsisschool) = '') then stschool else stsisschool end in (" + vschoolsS + ") or "
                        + "(case when (stsisschool is null or btrim(stsisschool) = '') then stschool else stsisschool end not in "
                        + "(select spschool from sponsor where spyear = ? )))";
            } else {
                tquS += ("and stschool in (" + vschoolsS + ") ");
            }
            tquS += ("and substr(scschool,1,3)<>'504' and to_number(scschool,'000000') < 700 and (scsec is not null and scsec <> '') order by scschool,"
                    + stuidtypeS);
            // The bind order must match the placeholder order in the text: grade values and the
            // as-of date sit inside the stu0001 join, then the courses district, then scyear and
            // scdistrict in the where clause, then the sponsor year only when usesisschoolBool
            // added that subquery.
            PreparedStatement f3PS = (PreparedStatement) dl.prepareStatement(tquS, false);
            int ndxI = 1;
            for (int gI = 0; gI < gradesA.length; gI++) {
                f3PS.setString(ndxI, gradesA[gI]);
                ndxI++;
            }
            if (!asOfDateS.equals("")) {
                f3PS.setString(ndxI, asOfDateS);
                ndxI++;
            }
            f3PS.setString(ndxI, districtS);
            ndxI++;
            f3PS.setString(ndxI, schoolYearS);
            ndxI++;
            f3PS.setString(ndxI, districtS);
            if (usesisschoolBool) {
                ndxI++;
                f3PS.setString(ndxI, schoolYearS);
            }
            if (debugBool) {
                System.out.println("in method '" + "readDatabases" + "', query to read student schedule records is:  "
                        + f3PS.toString());
            }
            schedRS = f3PS.executeQuery();
            tquS = "select distinct clschool, clstart, clend from "
                    + "calendar where clyear=? and cldistrict=? and clschool in (" + vschoolsS + ") "
                    + "and cltype='10' ";
            PreparedStatement f4PS = (PreparedStatement) dl.prepareStatement(tquS, false);
            f4PS.setString(1, schoolYearS);
            f4PS.setString(2, districtS);
            if (debugBool) {
                System.out.println("in method '" + "readDatabases" + "', query to read calendar records for start and end dates is:  "
                        + f4PS.toString());
            }
            calendarRS = f4PS.executeQuery();
        } catch (Exception readdberr) {
            readdberr.printStackTrace();
            System.out.println("in method '" + "readDatabases" + "', exception readdberr is:  " + readdberr.toString());
            myDialog = new showDialog(inpane,
                    "Problem reading in the information.\n\n" + "ERROR:\n\n" + readdberr.toString(), true);
        }
    }

    /**
     * Builds an " and ..." clause that keeps rows whose course code joined with its numeric grade
     * appears in the filtered courses table. The three arguments are column expressions pasted
     * verbatim, and the district is inlined with its quotes doubled.
     */
    private String buildCourseCriteria(String courseelemS, String gradeelemS, String schoolelemS) {
        String crsS = "";
        try {
            crsS = " and "
                    + courseelemS
                    + " || to_number("
                    + gradeelemS
                    + (",'00') in "
                    + "(select distinct cocorlocal||cogdfrom from courses where ") + ("(cocomm is null or cocomm not like '%O%') and "
                    + "(codistrict ='")
                    + districtS.replace("'", "''")
                    + "' or codistrict is null or codistrict='') "
                    + "and (coschool = '700' or coschool="
                    + schoolelemS
                    + " or coschool is null or coschool='') and "
                    + "(cocorcode in (" + codeslistS + "))) ";
        } catch (Exception e) {
            e.printStackTrace();
        }
        return crsS;
    }

    /**
     * Returns countI comma-separated "to_number(?,'00')" placeholders, for example countI 3 gives
     * three of them. countI 0 gives an empty string, which callers avoid by only calling when
     * grades were selected.
     */
    private String gradeParams(int countI) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < countI; i++) {
            if (i > 0) {
                sb.append(",");
            }
            sb.append("to_number(?,'00')");
        }
        return sb.toString();
    }
}
