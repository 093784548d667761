package pams.sched;
import java.awt.Container;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JRadioButton;
import javax.swing.ListModel;
import pams.misc.DataLink;
import pams.misc.showDialog;

/**
 * Schedule window: reads a student's schedprd rows for the saved district and school, and inserts
 * new course request rows into schedprd.
 */
public class scCorReq extends JFrame implements Runnable {

    private DataLink dlink;                // global instance
    JRadioButton showrequonlyCB;
    showDialog myDialog;                   // global instance, message dialog
    Container thisPane;                     // global instance
    String saveDistS;                      // global instance
    String saveSchoolS;                    // global instance
    final JList yrList;
    private String Permit;                 // global instance

    /**
     *
     * @param mySidnoS String
     * @param showErrMsgBool boolean
     * @return ResultSet
     */
    ResultSet getSchedules(String mySidnoS, boolean showErrMsgBool) {
        String queryS;
        ResultSet schedRS = null;

        if (mySidnoS == null) {
            mySidnoS = "";
        }
        mySidnoS = mySidnoS.trim();

        try {

            queryS = "select scsidno, sccor, scyear, scdistrict, scschool, ";
            queryS += "scgrade, scschtype, scscherr, scgrdprd, scclsprd, scsec, recnum, ";
            queryS += "schalfyear, scchar8, scchar5, sctea, scstaffnum, sccomments ";
            queryS += "from schedprd ";
            queryS += "where scdistrict = ? ";
            queryS += "and scschool = ? ";

            // The slots for years 1 to 4 are filled from yrList. getYr5S and useyr5Bool are never
            // set past their initial values, so any list entry beyond the fourth is ignored.
            String getYr1S = "";
            String getYr2S = "";
            String getYr3S = "";
            String getYr4S = "";
            String getYr5S = "";
            String testYrS = "";
            boolean useyr1Bool = false;
            boolean useyr2Bool = false;
            boolean useyr3Bool = false;
            boolean useyr4Bool = false;
            boolean useyr5Bool = false;

            // If reading the list throws, slots filled before the failure keep their values and
            // the query still runs with them.
            try {

                ListModel lm = yrList.getModel();
                for (int ndexI = 0;
                        ndexI < yrList.getModel().getSize(); ndexI++) {

                    testYrS = lm.getElementAt(ndexI).toString();
                    // A blank entry leaves its slot empty, and an empty slot adds no year test to
                    // the query.
                    if (testYrS == null) {
                        testYrS = "";
                    }
                    testYrS = testYrS.trim();
                    switch (ndexI) {
                        case 0:
                            getYr1S = testYrS;
                            break;
                        case 1:
                            getYr2S = testYrS;
                            break;
                        case 2:
                            getYr3S = testYrS;
                            break;
                        case 3:
                            getYr4S = testYrS;
                            break;

                        default:
                            break;

                    }
                }
            }
            catch (Exception setYrsAction) {
                System.out.println("in yrList value changed: "
                        + "Exception setYrsAction is:  "
                        + setYrsAction);
                System.out.println("in yrList value changed: "
                        + "unable to reset the 'setup years'");
            }

            // The first non-empty year opens "and (" and each later one adds "or". For example,
            // with only entries 0 and 2 set, the clause is "and (scyear = ? or scyear = ? )". If
            // no year is set, there is no year filter at all.
            int yrCntI = 0;
            if (!getYr1S.equals("")) {
                useyr1Bool = true;
                queryS += "and (scyear = ? ";
                yrCntI++;
            }
            if (!getYr2S.equals("")) {
                useyr2Bool = true;
                if (yrCntI > 0) {
                    queryS += "or scyear = ? ";
                }
                else {
                    queryS += "and (scyear = ? ";
                }
                yrCntI++;
            }
            if (!getYr3S.equals("")) {
                useyr3Bool = true;
                if (yrCntI > 0) {
                    queryS += "or scyear = ? ";
                }
                else {
                    queryS += "and (scyear = ? ";
                }
                yrCntI++;
            }
            if (!getYr4S.equals("")) {
                useyr4Bool = true;
                if (yrCntI > 0) {
                    queryS += "or scyear = ? ";
                }
                else {
                    queryS += "and (scyear = ? ";
                }
                yrCntI++;
            }

            // The closing parenthesis is only added when an opening one was written.
            if (yrCntI > 0) {
                queryS += ") ";
            }

            // When showrequonlyCB is not selected, only rows with a null or empty scsec are
            // returned.
            if (!showrequonlyCB.isSelected()) {
                queryS += "and (scsec is null or scsec = '') ";
            }
            // The sidno placeholder must stay last, because its bind index comes after every year
            // that was used.
            queryS += "and scsidno = ? ";
            queryS += "order by scyear, sccor, scgrade, scclsprd, scgrdprd";

            PreparedStatement ps = null;
            try {

                // Bind indexes must follow the placeholder order: district is 1, school is 2, then
                // one index per year used in slot order, then sidno. In the two-year example
                // above, sidno is bound at 5.
                ps = dlink.prepareStatement(queryS, false);
                ps.setString(1, saveDistS);
                int tndxI = 2;
                ps.setString(tndxI, saveSchoolS);
                tndxI++;
                if (useyr1Bool) {
                    ps.setString(tndxI, getYr1S);
                    tndxI++;
                }
                if (useyr2Bool) {
                    ps.setString(tndxI, getYr2S);
                    tndxI++;
                }
                if (useyr3Bool) {
                    ps.setString(tndxI, getYr3S);
                    tndxI++;
                }
                if (useyr4Bool) {
                    ps.setString(tndxI, getYr4S);
                    tndxI++;
                }
                ps.setString(tndxI, mySidnoS);

                // This prints the statement after binding so that the logged text shows the actual
                // values.
                System.out.println("query to select students from schedprd "
                        + "in 'getSchedules':  " + ps.toString());

                System.out.println("using above query to fetch student schedule records");
                System.out.println("for a real-time basis");
                schedRS = ps.executeQuery();
            }
            catch (Exception getschedEx) {
                System.out.println("in 'getSchedules', exception getschedEx is:  " + getschedEx);
                if (showErrMsgBool) {
                    myDialog = new showDialog(thisPane, "Unable to get schedule "
                            + "records for sidno: " + mySidnoS + ".\nProblem "
                            + "with the query.\nContact your system "
                            + "administrator !!!", true);
                }
                // Here schedRS is still null.
                return schedRS;
            }

        }
        catch (Exception schedEx) {
            System.out.println("in 'getSchedules', exception schedEx is:  " + schedEx.toString());
            if (showErrMsgBool) {
                myDialog = new showDialog(thisPane, "Unable to retrieve the schedule for sidno:  "
                        + mySidnoS + ",\ncontact your system administrator !\n\nERROR:\n\n"
                        + schedEx.toString(), true);
            }

        }

        return schedRS;
    }

    /**
     *
     * @param courseS String
     * @param gradeS String
     * @param sidnoS String
     * @param lNameS String
     * @param fNameS String
     * @param midNameS String
     * @param yearS String
     * @param districtS String
     * @param schoolS String
     * @param loadStdPriBool boolean
     * @param commentsS String
     * @return boolean
     */
    boolean updateSchedprd(String courseS, String gradeS, String sidnoS, String lNameS,
            String fNameS, String midNameS, String yearS,
            String districtS, String schoolS, boolean loadStdPriBool, String commentsS) {
        try {

            boolean loadstdpriBool = loadStdPriBool;
            String crsS = courseS;
            String gdS = gradeS;
            String sidS = sidnoS;
            String lnameS = lNameS;
            String fnameS = fNameS;
            String midnameS = midNameS;
            String yrS = yearS;
            String distS = districtS;
            String schS = schoolS;
            String commsS = commentsS;

            String insS = "insert into schedprd ";
            insS += "( scsidno, sclname, scfsname, scmidname, sccor, scgrade, ";
            insS += "scyear, scschool, scdistrict, scschtype, sccomments,scscheddate) values ";
            insS += "(?,?,?,?,?,?,?,?,?,?,?,current_date)";

            // Writing requires Permit to be exactly "RW". A null Permit throws here, which the
            // outer catch reports.
            if (!Permit.equals("RW")) {

                myDialog = new showDialog(thisPane, "You do not have permission "
                        + "to update the schedules", true);
                return false;
            }

            // Fields are shortened by truncstring to these widths before binding: sidno 9, names
            // 25, course 16, grade 2, year 4, school 9, district 6.
            sidS = truncstring(sidS, 9);
            lnameS = truncstring(lnameS, 25);
            fnameS = truncstring(fnameS, 25);
            midnameS = truncstring(midnameS, 25);
            crsS = truncstring(crsS, 16);
            gdS = truncstring(gdS, 2);
            yrS = truncstring(yrS, 4);
            schS = truncstring(schS, 9);
            distS = truncstring(distS, 6);

            PreparedStatement ps = null;
            try {
                ps = dlink.prepareStatement(insS, false);
                ps.setString(1, sidS);
                ps.setString(2, lnameS);
                ps.setString(3, fnameS);
                ps.setString(4, midnameS);
                ps.setString(5, crsS);
                ps.setString(6, gdS);
                ps.setString(7, yrS);
                ps.setString(8, schS);
                ps.setString(9, distS);
                // scschtype is "R" when loadStdPriBool is true and "L" otherwise.
                if (loadstdpriBool) {
                    ps.setString(10, "R");
                }
                else {
                    ps.setString(10, "L");
                }
                // scscheddate is filled by current_date inside the statement, so only 11 values
                // are bound.
                ps.setString(11, commsS);

                System.out.println(
                        "in 'updateSchedprd', query to update schedprd:  " + ps.toString());
                int insertcountI = ps.executeUpdate();
                if (insertcountI == 1) {
                    return true;
                }
                else {
                    myDialog = new showDialog(thisPane, "Unable to create new request "
                            + "record for\ncourse:  " + crsS, true);
                    return false;
                }
            }
            catch (Exception insertEx) {
                System.out.println("in 'updateSchedprd', Exception insertEx is:  " + insertEx.toString());
                System.out.println("query insS was:  " + insS);
                myDialog = new showDialog(thisPane, "Unable to create new request "
                        + "record for\ncourse:  " + crsS + "\n\nPossible problem "
                        + "with the insert statement.\n\nERROR:\n\n"
                        + insertEx.toString(), true);
                return false;
            }

        }
        catch (Exception writeSchedEx) {
            System.out.println("in 'updateSchedprd', Exception writeSchedEx is:  " + writeSchedEx.toString());
            // This outer dialog uses the original courseS, since crsS is not in scope here.
            myDialog = new showDialog(thisPane, "ERROR - Unable create new request "
                    + "record for\ncourse:  " + courseS + "\n\nERROR:\n\n"
                    + writeSchedEx.toString(), true);
            return false;
        }

    }

}
