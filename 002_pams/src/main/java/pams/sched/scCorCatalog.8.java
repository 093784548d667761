package pams.sched;

import PamsCoreLib.locale.Passport;
import com.belbetec.PamsDataTypes.Util.StringUtil;
import PamsCoreLib.sched.scCourseUtility;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;
import javax.swing.JFrame;
import pams.Master;
import pams.misc.Functions;
import pams.misc.showDialog;

public class scCorCatalog extends JFrame {

    String lognameS = "";
    String logipS = ""; //logged in user ID and IP address

    String schoolNumberS = "";
    String schoolYearS = "";
    Passport passport = null;

    boolean debugBool = false;

    scCourseUtility cutil;
    String[] ValueS;
    boolean saveSchAsDefBool = true;
    String userSchS = "";
    int copygdI = -10;

    private String Permit = "NA";
    private Master master = null;

    /**
     * Doubles each single quote so the value can sit inside a quoted SQL literal, for example
     * O'Neil becomes O''Neil. A null value becomes an empty string, so a missing field is stored
     * as '' rather than NULL.
     */
    private static String quoteLiteral(String s) {
        return s == null ? "" : s.replace("'", "''");
    }

    /**
     * Builds the values list for one new course from ValueS and inserts it. Returns true only
     * after the insert, and false if the grade or description is blank, no school number can be
     * found, the name check rejects the record, or any exception reaches the outer catch, which
     * also shows an error dialog.
     */
    private boolean NewData() {

        try { // collect the new values from the free fields
            boolean doSave = true;
            storecoursevalues(0);

            // fail if there is no grade level or description
            if (ValueS == null || ValueS[0] == null || ValueS[0].toString().equals("") || ValueS[1] == null || ValueS[1].toString().equals("")) {
                System.out.println("in method 'NewData()', ValueS is invalid after");
                System.out.println("call to method storecoursevalues()");
                return false;
            }

            // form one big insert statement
            String InsertS = "", gdS = "", crsS = "", credS = "";
            String fwghtS = "", partS = "", gdtypeS = "", fiveptS = "";
            String honS = "", stdS = "";
            String semS = "";
            String pdS = "";
            String stcdS = "", stcrsS = "";
            String locnumS = "";

            String ptyS = "";
            String seqS = "";
            String preq3S = "";
            String preq4S = "";
            String vocS = "";
            String grpS = "";
            String schS = "";
            String objS = "";
            String pdfS = "";

            String mdistS = "";

            try {
                gdS = ValueS[0].toString();
            } catch (Exception getgd2a) {
                System.out.println("exception getgd2 is:  " + getgd2a);
            }

            if (gdS == null) {
                gdS = "0";
            }

            gdS = gdS.trim();

            InsertS = InsertS + "'" + quoteLiteral(gdS) + "'";

            try {
                crsS = ValueS[1].toString();
            } catch (Exception getcrsS2a) {
                System.out.println("exception getcrsS2 is:  " + getcrsS2a);
            }

            if (crsS == null) {
                crsS = "";
            }

            crsS = crsS.trim();

            // If truncstring throws, the exception is ignored and the untruncated trimmed value is
            // kept. The same applies to every truncation below, each capped at its column width,
            // for example 16 characters here.
            try {
                crsS = cutil.truncstring(crsS, 16);
            } catch (Exception saveharda) {
            }

            InsertS = InsertS + ",'" + quoteLiteral(crsS) + "'";

            try {
                credS = ValueS[2].toString();
            } catch (Exception getcredS2a) {
                System.out.println("exception getcredS2 is:  " + getcredS2a);
            }

            if (credS == null) {
                credS = "";
            }

            credS = credS.trim();
            // A blank credit is stored as 0.00 rather than as an empty string.
            if (credS.equals("")) {
                credS = "0.00";
            }

            InsertS = InsertS + ",'" + quoteLiteral(credS) + "'";

            try {
                honS = ValueS[3].toString();
            } catch (Exception gethonS2a) {
                System.out.println("exception gethonS2 is:  " + gethonS2a);
            }

            if (honS == null) {
                honS = "";
            }

            honS = honS.trim();

            try {
                honS = cutil.truncstring(honS, 12);
            } catch (Exception saveharda) {
            }

            InsertS = InsertS + ",'" + quoteLiteral(honS) + "'";

            try {
                stdS = ValueS[4].toString();
            } catch (Exception getstdS2a) {
                System.out.println("exception getstdS2 is:  " + getstdS2a);
            }

            if (stdS == null) {
                stdS = "";
            }

            stdS = stdS.trim();

            try {
                stdS = cutil.truncstring(stdS, 1);
            } catch (Exception saveharda) {
            }

            InsertS = InsertS + ",'" + quoteLiteral(stdS) + "'";

            try {
                semS = ValueS[5].toString();
            } catch (Exception getsemS2a) {
                System.out.println("exception getsemS2 is:  " + getsemS2a);
            }

            if (semS == null) {
                semS = "2";
            }

            semS = semS.trim();

            try {
                semS = cutil.truncstring(semS, 1);
            } catch (Exception saveharda) {
            }

            InsertS = InsertS + ",'" + quoteLiteral(semS) + "'";

            try {
                pdS = ValueS[6].toString();
            } catch (Exception getpdS2a) {
                System.out.println("exception getpdS2 is:  " + getpdS2a);
            }

            if (pdS == null) {
                pdS = "1";
            }

            pdS = pdS.trim();

            try {
                pdS = cutil.truncstring(pdS, 2);
            } catch (Exception saveharda) {
            }

            InsertS = InsertS + ",'" + quoteLiteral(pdS) + "'";

            try {
                stcdS = ValueS[7].toString();
            } catch (Exception getstcdS2a) {
                System.out.println("exception getstcdS2 is:  " + getstcdS2a);
            }

            if (stcdS == null) {
                stcdS = "";
            }

            stcdS = stcdS.trim();

            try {
                stcdS = cutil.truncstring(stcdS, 12);
            } catch (Exception saveharda) {
            }

            InsertS = InsertS + ",'" + quoteLiteral(stcdS) + "'";

            try {
                stcrsS = ValueS[8].toString();
            } catch (Exception getstcrsS2a) {
                System.out.println("exception getstcrsS2 is:  " + getstcrsS2a);
            }

            if (stcrsS == null) {
                stcrsS = "";
            }

            stcrsS = stcrsS.trim();

            try {
                stcrsS = cutil.truncstring(stcrsS, 70);
            } catch (Exception saveharda) {
            }

            InsertS = InsertS + ",'" + quoteLiteral(stcrsS) + "'";

            try {
                locnumS = ValueS[9].toString();
            } catch (Exception getlocnumS2a) {
                System.out.println("exception getlocnumS2 is:  " + getlocnumS2a);
            }

            if (locnumS == null) {
                locnumS = "";
            }

            locnumS = locnumS.trim();

            try {
                locnumS = cutil.truncstring(locnumS, 6);
            } catch (Exception saveharda) {
            }

            InsertS = InsertS + ",'" + quoteLiteral(locnumS) + "'";

            try {
                ptyS = ValueS[10].toString();
            } catch (Exception getptyS2a) {
                System.out.println("exception getptyS2 is:  " + getptyS2a);
            }

            if (ptyS == null) {
                ptyS = "0";
            }
            ptyS = ptyS.trim();

            // only a priority from 1 to 9 is stored, anything else becomes null
            int ptyI = -10;
            try {
                ptyI = Functions.atoi(ptyS);
            } catch (Exception convsavepty) {
                System.out.println("exception convsavepty2 is:  " + convsavepty.toString());
                ptyI = -10;
            }

            if (ptyI >= 1 && ptyI <= 9) {
                InsertS = InsertS + ",'" + quoteLiteral(ptyS) + "'";
            } else {
                InsertS = InsertS + ",null";
            }

            try {
                seqS = ValueS[11].toString();
            } catch (Exception getseqS2a) {
                System.out.println("exception getseqS2 is:  " + getseqS2a);
            }

            if (seqS == null) {
                seqS = "0";
            }

            seqS = seqS.trim();

            // a sequence below 1 or not a number is stored as null
            int seqI = -10;
            try {
                seqI = Functions.atoi(seqS);
            } catch (Exception convsaveseq) {
                System.out.println("exception convsaveseq2 is:  " + convsaveseq.toString());
                seqI = -10;
            }

            if (seqI < 1) {
                InsertS = InsertS + ",null";
            } else {
                InsertS = InsertS + ",'" + quoteLiteral(seqS) + "'";
            }

            try {
                vocS = ValueS[12].toString();
            } catch (Exception getvocS2a) {
                System.out.println("exception getvocS2 is:  " + getvocS2a);
            }

            if (vocS == null) {
                vocS = "";
            }

            vocS = vocS.trim();

            try {
                vocS = cutil.truncstring(vocS, 12);
            } catch (Exception saveharda) {
            }

            InsertS = InsertS + ",'" + quoteLiteral(vocS) + "'";

            try {
                grpS = ValueS[13].toString();
            } catch (Exception getgrpS2a) {
                System.out.println("exception getgrpS2 is:  " + getgrpS2a);
            }

            if (grpS == null) {
                grpS = "9";
            }

            grpS = grpS.trim();

            // if the grouping number is invalid, make it null
            int grpI = -10;
            try {
                grpI = Functions.atoi(grpS);
            } catch (Exception convsavegrp) {
                System.out.println("exception convsavegrp2 is:  " + convsavegrp.toString());
                grpI = -10;
            }

            if (grpI >= 1 && grpI <= 9) {
                InsertS = InsertS + ",'" + quoteLiteral(grpS) + "'";
            } else {
                InsertS = InsertS + ",null";
            }

            try {
                schS = ValueS[14].toString();
            } catch (Exception getschS2a) {
                System.out.println("exception getschS2 is:  " + getschS2a);
            }

            if (schS == null) {
                schS = "";
            }

            schS = schS.trim();

            // only if the school number is blank
            if (schS.equals("")) {
                if (saveSchAsDefBool) {
                    schS = schoolNumberS;
                } else {
                    schS = userSchS;
                }
            }

            if (schS == null) {
                schS = "";
            }
            schS = schS.trim();
            if (schS.equals("")) {
                schS = this.master.getSchool();
            }

            if (schS == null) {
                schS = "";
            }

            schS = schS.trim();

            // message that a school number must be generated
            if (schS.equals("")) {
                new showDialog(getContentPane(), passport.getString("scCorCatalog_sch_num_gen_error"), true);
                return false;
            }

            try {
                schS = cutil.truncstring(schS, 9);
            } catch (Exception saveharda) {
            }

            InsertS = InsertS + ",'" + quoteLiteral(schS) + "'";

            try {
                objS = ValueS[15].toString();
            } catch (Exception getobjS2a) {
                System.out.println("exception getobjS2 is:  " + getobjS2a);
            }

            if (objS == null) {
                objS = "";
            }

            objS = objS.trim();

            try {
                objS = cutil.truncstring(objS, 8);
            } catch (Exception soveharda) {
            }

            InsertS = InsertS + ",'" + quoteLiteral(objS) + "'";

            // Unlike the earlier fields, this read and the reads of ValueS[17] and ValueS[21] to
            // [24] have no local try. A null element throws here, and the outer catch turns that
            // into the save-error dialog. Indexes 18 to 20 are never read.
            mdistS = ValueS[16].toString();

            if (mdistS == null) {
                mdistS = "";
            }

            mdistS = mdistS.trim();

            // only if the district is blank
            if (mdistS.equals("")) {
                mdistS = this.master.getDistrict();
            }

            if (mdistS == null) {
                mdistS = "";
            }

            mdistS = mdistS.trim();

            try {
                mdistS = cutil.truncstring(mdistS, 6);
            } catch (Exception saveharda) {
            }

            InsertS = InsertS + ",'" + quoteLiteral(mdistS) + "'";

            // schoolYearS is a field, so the trim and the cut to 4 characters also change the
            // stored field, not just this insert.
            if (schoolYearS == null) {
                schoolYearS = "";
            }

            schoolYearS = schoolYearS.trim();

            try {
                schoolYearS = cutil.truncstring(schoolYearS, 4);
            } catch (Exception saveharda) {
            }

            InsertS = InsertS + ",'" + quoteLiteral(schoolYearS) + "'";

            pdfS = ValueS[17].toString();

            if (pdfS == null) {
                pdfS = "";
            }

            pdfS = pdfS.trim();

            try {
                pdfS = cutil.truncstring(pdfS, 6);
            } catch (Exception saveharda) {
            }

            InsertS = InsertS + ",'" + quoteLiteral(pdfS) + "' ";

            // a blank, zero or non-numeric final weight is stored as null
            fwghtS = ValueS[21].toString();

            if (fwghtS == null) {
                fwghtS = "";
            }

            fwghtS = fwghtS.trim();

            // Blank becomes null here; a value that parses to zero or fails to parse also becomes
            // null below. For example "0.0" is stored as null and "1.5" as 1.5.
            if (fwghtS.equals("")) {
                fwghtS = "null";
            }

            try {
                if (!fwghtS.equals("") && !fwghtS.equals("null")) {
                    float tflt = Float.parseFloat(fwghtS);
                    if (tflt == 0) {
                        fwghtS = "null";
                    }
                }

            } catch (Exception tflt) {
                tflt.printStackTrace();
                fwghtS = "null";
            }

            InsertS = InsertS + "," + fwghtS;

            partS = ValueS[22].toString();
            if (partS == null) {
                partS = "";
            }
            partS = partS.trim();
            try {
                // Only the first character is kept, so "AB" is stored as "A".
                if (partS.length() > 1) {
                    partS = partS.substring(0, 1);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            gdtypeS = ValueS[23].toString();
            if (gdtypeS == null) {
                gdtypeS = "";
            }
            gdtypeS = gdtypeS.trim();
            try {
                if (gdtypeS.length() > 1) {
                    gdtypeS = gdtypeS.substring(0, 1);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Unlike the neighbouring fields, this value goes through StringUtil.scrub instead of
            // a null check and trim.
            fiveptS = StringUtil.scrub(ValueS[24].toString());
            try {
                if (fiveptS.length() > 1) {
                    fiveptS = fiveptS.substring(0, 1);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            String currdateS = "";
            try {
                // The creation date uses the default time zone with a month/day/year pattern, two
                // digits each for month and day and four for the year.
                Calendar cal = Calendar.getInstance(java.util.TimeZone.getDefault());
                SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
                sdf.setTimeZone(java.util.TimeZone.getDefault());
                currdateS = sdf.format(cal.getTime());
            } catch (Exception getcurdateerr) {
            }

            if (currdateS == null) {
                currdateS = "";
            }
            currdateS = currdateS.trim();

            InsertS = InsertS + ",'" + quoteLiteral(currdateS) + "','" + quoteLiteral(lognameS) + "','" + quoteLiteral(logipS) + "','scCorCatalog'"
                    + ",'" + quoteLiteral(partS) + "', '" + quoteLiteral(gdtypeS) + "' ";

            if (debugBool) {
                System.out.println("in method 'NewData()', query to create a new course is:  " + InsertS);
            }

            // The duplicate-name check runs after the statement is fully built but before anything
            // is written. If it returns false, nothing is inserted.
            doSave = checkNameRepetition(ValueS, mdistS);
            if (doSave == false) {
                return false;
            }

            // The column list must stay in the same order as the values appended to InsertS above:
            // grade, local course, credit, comment, standard flag, semesters, periods, course
            // code, state course, local number, the two prerequisites (priority and sequence),
            // vocational, group, school, object, district, year, pdf, final weight, create date,
            // who, IP, program, part and grade type. Adding or moving a value without changing
            // this list shifts every later column.
            cutil.insertCourseRecord(
                    "cogdfrom,cocorlocal,cocredit,cocomm, costd,cosemesters,coperiods,cocorcode,cocorstate,cocorlocalnum,"
                    + "  coprereq1,coprereq2,covocational,cogroup,coschool,coobjfunct,codistrict,coyear,copdf,cofinalweight,cocreatedate,cocreatewho,cocreateip,cocreateprog,copart,cogradetype ",
                    InsertS,
                    Master.getConnection(),
                    Permit);

            if (gdS == null) {
                gdS = "";
            }
            gdS = gdS.trim();
            // copygdI is only updated after a successful insert. It is -10 when the grade is not
            // numeric.
            try {
                copygdI = Functions.atoi(gdS);
            } catch (Exception convgdex) {
                System.out.println("exception convgdex2 is:  " + convgdex);
                copygdI = -10;
            }

            return true;
        }
        catch (Exception savenewex) {
            System.out.println("in method 'NewData()', exception savenewex is:  " + savenewex);
            new showDialog(
                    this,
                    passport.getString("problem_saving_new_record") + "."
                    + passport.getString("error_message_with_linefeeds")
                    + savenewex.toString(),
                    true);
            return false;
        }
    }

}
