package pams.personnel;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import pams.misc.DisplayMessage;

public class pepToPamEOY {
    private String schoolYr = "";
    /**
     * The frame exists only as the parent for the error dialogs.
     */
    private JFrame jframe = new JFrame(getVersion());
    /**
     * Collects the SSNs that got both a personalinfo and a pestaff row during this run.
     */
    private Vector ssnAddedToHRV = new Vector();
    /**
     * Each element is one display row, a Vector of seven columns built in
     * addPersonalinfoPestaffRec.
     */
    private Vector dataV = new Vector();
    private Vector colsV = new Vector(1, 1);
    private String ssnS = "";
    private String staffIDS = "";
    private String recnum;
    private String pesid;
    private String firstname;
    private String middlename;
    private String lastname;
    private String gensuffix;
    private String employeestatuscode;
    private String retiree;
    private String retire;
    private String highestedu;
    private String race1;
    private String sex;
    private String certtype;
    private String certno;
    private String certsuffix;
    private String certexcept;
    private String hqarea;
    private String jobclass;
    private String linedistrict = "";
    private String linelastname = "";
    private String linegensuffix = "";
    private String linefirstname = "";
    private String linemiddlename = "";
    private String linesex = "";
    private String linerace1 = "";
    private String linecerttype = "";
    private String linecertno = "";
    private String linecertsuffix = "";
    private String linecertexcept = "";
    private String linehighestedu = "";
    private String lineexpyr = "";
    private String lineretire = "";
    private String lineretiree = "";
    private String linesabbatical = "";
    private String linepip = "";
    private String linetotalsalary = "";
    private String linesalaryreductcode = "";
    private String lineemptype = "";
    private String linecontractday = "";
    private String lineminute = "";
    private String lineemployeestatuscode = "";
    private String site = "";
    private String obj = "";
    private String func = "";
    /**
     * Input hq area values for a new record. Fourteen entries are expected, matching the pehqarea1
     * to pehqarea14 columns read back into pehqareaV.
     */
    private Vector linehqareaV = new Vector();
    private Vector pehqareaV = new Vector();
    private PreparedStatement getPersonalinfo = null;
    private PreparedStatement getPesitposForSsnSiteObjFunc = null;
    private PreparedStatement insertIntoPersonalinfo = null;
    private PreparedStatement insertIntoPestaff = null;
    private PreparedStatement getPeptopameoyForSsnSiteObjFunc = null;
    private ResultSet getPersonalinfoRS = null;
    private ResultSet pesitposForSsnSiteObjFuncRS = null;
    private ResultSet peptopameoyForSsnSiteObjFuncRS = null;
    private DisplayMessage dm;

    /**
     * Make a SQL Call to check if the staff already exists in personnel database.
     * Populate global variables with the results found in the personalinfo table.
     * The staff is looked up by the SSN held in ssnS.
     @param: distS -Staff District.
     @return: Boolean
     */
    private boolean getPersonalinfoForSSN(String distS) {
        // All lookup fields are reset before the query so that a failed or empty lookup never
        // leaves the previous staff member's values behind for the caller to use.
        jobclass = "";
        hqarea = "";
        certexcept = "";
        certsuffix = "";
        certno = "";
        certtype = "";
        sex = "";
        race1 = "";
        highestedu = "";
        retire = "";
        retiree = "";
        employeestatuscode = "";
        gensuffix = "";
        lastname = "";
        middlename = "";
        firstname = "";
        pesid = "";
        recnum = "";
        try {
            if (distS == null) {
                distS = "";
            }
            distS = distS.trim();
            getPersonalinfo.setString(1, ssnS.trim());
            getPersonalinfo.setString(2, distS);
            getPersonalinfoRS = getPersonalinfo.executeQuery();
            // Uses first() rather than next(), so the statement must be prepared with a scrollable
            // result set type; a forward-only set would throw SQLException here. Only the first
            // matching row is read even if the SSN and district match several.
            if (!getPersonalinfoRS.first()) {
                return false;
            }
            recnum = getPersonalinfoRS.getString("recnum");
            pesid = getPersonalinfoRS.getString("pesid");
            firstname = getPersonalinfoRS.getString("pefirstname");
            if (firstname == null) {
                firstname = "";
            }
            firstname = firstname.trim();
            middlename = getPersonalinfoRS.getString("pemiddlename");
            if (middlename == null) {
                middlename = "";
            }
            middlename = middlename.trim();
            lastname = getPersonalinfoRS.getString("pelastname");
            if (lastname == null) {
                lastname = "";
            }
            lastname = lastname.trim();
            gensuffix = getPersonalinfoRS.getString("pegensuffix");
            if (gensuffix == null) {
                gensuffix = "";
            }
            gensuffix = gensuffix.trim();
            employeestatuscode = getPersonalinfoRS.getString(
                    "peemployeestatuscode");
            if (employeestatuscode == null) {
                employeestatuscode = "";
            }
            employeestatuscode = employeestatuscode.trim();
            retiree = getPersonalinfoRS.getString("peretiree");
            if (retiree == null) {
                retiree = "";
            }
            retiree = retiree.trim();
            retire = getPersonalinfoRS.getString("peretire");
            if (retire == null) {
                retire = "";
            }
            retire = retire.trim();
            highestedu = getPersonalinfoRS.getString("pehighestedu");
            if (highestedu == null) {
                highestedu = "";
            }
            highestedu = highestedu.trim();
            race1 = getPersonalinfoRS.getString("perace1");
            if (race1 == null) {
                race1 = "";
            }
            race1 = race1.trim();
            sex = getPersonalinfoRS.getString("pesex");
            if (sex == null) {
                sex = "";
            }
            sex = sex.trim();
            certtype = getPersonalinfoRS.getString("pecerttype");
            if (certtype == null) {
                certtype = "";
            }
            certtype = certtype.trim();
            certno = getPersonalinfoRS.getString("pecertno");
            if (certno == null) {
                certno = "";
            }
            certno = certno.trim();
            certsuffix = getPersonalinfoRS.getString("pecertsuffix");
            if (certsuffix == null) {
                certsuffix = "";
            }
            certsuffix = certsuffix.trim();
            certexcept = getPersonalinfoRS.getString("pecertexcept");
            if (certexcept == null) {
                certexcept = "";
            }
            certexcept = certexcept.trim();
            jobclass = getPersonalinfoRS.getString("pejobclass");
            if (jobclass == null) {
                jobclass = "";
            }
            jobclass = jobclass.trim();
            pehqareaV.removeAllElements();
            // Reads pehqarea1 through pehqarea14, 14 columns in all; the loop bound 15 is
            // exclusive. The vector is cleared first, so it holds exactly 14 entries after a
            // successful read.
            for (int i = 1; i < 15; i++) {
                hqarea = getPersonalinfoRS.getString("pehqarea" + i);
                // Unlike the other columns, the hq area values are not trimmed, only null is
                // mapped to an empty string.
                if (hqarea == null) {
                    hqarea = "";
                }
                pehqareaV.add(hqarea);
            }
        } catch (SQLException sqlExc) {
            System.out.println("sql error getting personalinfo for ssn:" + ssnS +
            ". Error:" + sqlExc);
            JOptionPane.showMessageDialog(jframe,
                                          "Unable to access personalinfo table for staff SSN " +
                                          ssnS + ".  Error: " + sqlExc,
                                          "ERROR", JOptionPane.ERROR_MESSAGE);
            dm.toFront();
            return false;
        } // end catch

        return true;
    }
    /**
     * Verify if a row exists with these conditions: ssn-recnum, school year, site, obj, and func
     * @return: Integer (number of rows found)
     */
    private int getPesitposForSsnSiteObjFunc() {
        try {
            // The first parameter is recnum, not the SSN, so getPersonalinfoForSSN must have run
            // for this staff member first; otherwise the value is stale or empty.
            getPesitposForSsnSiteObjFunc.setString(1, recnum);
            getPesitposForSsnSiteObjFunc.setString(2, schoolYr);
            getPesitposForSsnSiteObjFunc.setString(3, site);
            getPesitposForSsnSiteObjFunc.setString(4, obj);
            getPesitposForSsnSiteObjFunc.setString(5, func);
            pesitposForSsnSiteObjFuncRS = getPesitposForSsnSiteObjFunc.
                                          executeQuery();
            // Counts rows by moving to the last row and reading its row number, e.g. three matches
            // leave the cursor on row 3 and return 3. This needs a scrollable result set. No rows
            // and a SQL error both return 0, so a caller cannot tell them apart.
            if (!pesitposForSsnSiteObjFuncRS.last()) {
                return 0;
            }
            return pesitposForSsnSiteObjFuncRS.getRow();
        } catch (SQLException sqlExc) {
            System.out.println("sql error getting pesitpos for ssn:" + ssnS +
            ". Error:" + sqlExc);
            JOptionPane.showMessageDialog(jframe,
                                          "Unable to access pesitpos table for staff SSN" +
                                          ssnS + ".  Error: " + sqlExc, "ERROR",
                                          JOptionPane.ERROR_MESSAGE);
            dm.toFront();
            return 0;
        } // end catch
    }
    /**
     * Verify if a row exists in the paptopameoy records for the SSN, site, obj, and func.
     * @return: number of rows found.
     */
    private int getPeptopameoyForSsnSiteObjFunc() {
        try {
            // Unlike the pesitpos check, this lookup is keyed on the raw ssnS without trimming and
            // does not filter by school year.
            getPeptopameoyForSsnSiteObjFunc.setString(1, ssnS);
            getPeptopameoyForSsnSiteObjFunc.setString(2, site);
            getPeptopameoyForSsnSiteObjFunc.setString(3, obj);
            getPeptopameoyForSsnSiteObjFunc.setString(4, func);

            peptopameoyForSsnSiteObjFuncRS = getPeptopameoyForSsnSiteObjFunc.
                    executeQuery();
            // Same last()/getRow() counting as the pesitpos check, with the same rule that an
            // error is reported as 0 rows.
            if (!peptopameoyForSsnSiteObjFuncRS.last()) {
                return 0;
            }
            return peptopameoyForSsnSiteObjFuncRS.getRow();
        } catch (SQLException sqlExc) {
            System.out.println("sql error getting paptopameoy for ssn:" + ssnS +
            ". Error:" + sqlExc);
            JOptionPane.showMessageDialog(jframe,
                                          "Unable to access paptopameoy table for staff SSN" +
                                          ssnS + ".  Error: " + sqlExc, "ERROR",
                                          JOptionPane.ERROR_MESSAGE);
            dm.toFront();

            return 0;
        } // end catch
    }
    /**
     * Add a new row of data into the personalinfo table and a matching row into the pestaff table.
     */
    private void addPersonalinfoPestaffRec() {
        // get a new staff ID for the SSN
        staffIDS = pePersonnelFunctions.generateNewStaffID(ssnS,
                "Record not added for SSN: '" + ssnS + "'",
                "Record not added.", null,
                linedistrict);
        // generateNewStaffID signals failure with an empty string. In that case nothing is
        // inserted into either table.
        if (staffIDS.equals("")) {
            // record not added
            return;
        }
        // insert the personalinfo row
        try {
            insertIntoPersonalinfo.setString(1, linedistrict);
            insertIntoPersonalinfo.setString(2, ssnS);
            insertIntoPersonalinfo.setString(3, staffIDS);
            insertIntoPersonalinfo.setString(4, linelastname);
            insertIntoPersonalinfo.setString(5, linegensuffix);
            insertIntoPersonalinfo.setString(6, linefirstname);
            insertIntoPersonalinfo.setString(7, linemiddlename);
            insertIntoPersonalinfo.setString(8, linerace1);
            insertIntoPersonalinfo.setString(9, linesex);
            insertIntoPersonalinfo.setString(10, linecerttype);
            insertIntoPersonalinfo.setString(11, linecertno);
            insertIntoPersonalinfo.setString(12, linecertsuffix);
            insertIntoPersonalinfo.setString(13, linecertexcept);
            insertIntoPersonalinfo.setString(14, lineretire);
            insertIntoPersonalinfo.setString(15, lineretiree);
            // linehqareaV must hold at least 14 entries, filling parameters 16 through 29. Fewer
            // entries throw ArrayIndexOutOfBoundsException, which the SQLException handler does
            // not catch.
            insertIntoPersonalinfo.setString(16, linehqareaV.get(0).toString());
            insertIntoPersonalinfo.setString(17, linehqareaV.get(1).toString());
            insertIntoPersonalinfo.setString(18, linehqareaV.get(2).toString());
            insertIntoPersonalinfo.setString(19, linehqareaV.get(3).toString());
            insertIntoPersonalinfo.setString(20, linehqareaV.get(4).toString());
            insertIntoPersonalinfo.setString(21, linehqareaV.get(5).toString());
            insertIntoPersonalinfo.setString(22, linehqareaV.get(6).toString());
            insertIntoPersonalinfo.setString(23, linehqareaV.get(7).toString());
            insertIntoPersonalinfo.setString(24, linehqareaV.get(8).toString());
            insertIntoPersonalinfo.setString(25, linehqareaV.get(9).toString());
            insertIntoPersonalinfo.setString(26, linehqareaV.get(10).toString());
            insertIntoPersonalinfo.setString(27, linehqareaV.get(11).toString());
            insertIntoPersonalinfo.setString(28, linehqareaV.get(12).toString());
            insertIntoPersonalinfo.setString(29, linehqareaV.get(13).toString());
            insertIntoPersonalinfo.setString(30, lineemployeestatuscode);
            insertIntoPersonalinfo.setString(31, linehighestedu);

            insertIntoPersonalinfo.executeUpdate();

        } catch (SQLException sqlExc) {
            JOptionPane.showMessageDialog(jframe,
                                          "Unable to add record to personalinfo table for staff SSN " +
                                          ssnS + ". Error: " + sqlExc, "ERROR",
                                          JOptionPane.ERROR_MESSAGE);
            dm.toFront();
            System.out.println("sql error inserting personalinfo for ssn:" + ssnS +
            ". Error:" + sqlExc);
        } // end catch
        // new (or old) recnum
        if (!getPersonalinfoForSSN(linedistrict)) {
            return;
        }
        try {
            insertIntoPestaff.setString(1, lineexpyr);
            insertIntoPestaff.setString(2, linesabbatical);
            insertIntoPestaff.setString(3, linepip);
            insertIntoPestaff.setString(4, linetotalsalary);
            insertIntoPestaff.setString(5, linesalaryreductcode);
            insertIntoPestaff.setString(6, lineemptype);
            insertIntoPestaff.setString(7, linecontractday);
            insertIntoPestaff.setString(8, lineminute);
            // recnum here is the value loaded by the re-read above, so this step must stay after
            // getPersonalinfoForSSN.
            insertIntoPestaff.setString(9, recnum);
            insertIntoPestaff.setString(10, schoolYr);

            insertIntoPestaff.executeUpdate();
        } catch (SQLException sqlExc) {
            JOptionPane.showMessageDialog(jframe,
                                          "Unable to add record to pestaff table for staff SSN " +
                                          ssnS + ". Error: " + sqlExc, "ERROR",
                                          JOptionPane.ERROR_MESSAGE);
            dm.toFront();
            System.out.println("sql error inserting pestaff for ssn:" + ssnS +
            ". Error:" + sqlExc);
            return;
        } // end catch
        // The SSN is recorded as added only after the pestaff insert succeeds. A personalinfo-only
        // insert is not listed here.
        ssnAddedToHRV.add(ssnS);
        // populate dataV
        colsV = new Vector(1, 1);
        // The name columns come from the re-read personalinfo row, not from the line* input
        // values. Trimming drops the trailing space when there is no suffix, e.g. "Smith " + ""
        // gives "Smith".
        colsV.add( (lastname + " " + gensuffix).trim());
        colsV.add(firstname);
        colsV.add(middlename);
        colsV.add(ssnS);
        // These two columns are left empty for added employees; the status text goes in the
        // seventh column.
        colsV.add("");
        colsV.add("");
        colsV.add("Employee added to HR");
        dataV.add(colsV);
    } // end addPersonalinfoPestaffRec

}
