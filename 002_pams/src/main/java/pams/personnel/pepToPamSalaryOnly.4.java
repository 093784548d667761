package pams.personnel;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import pams.misc.DisplayMessage;

public class pepToPamSalaryOnly {

    String logdistrictS = "";
    private String schoolYr = ""; // the current school year
    /**
     * The frame only serves as the parent for error dialogs and is never shown by this class.
     */
    private JFrame jframe = new JFrame(getVersion());

    // vectors to hold values to put in the imppamline table
    private Vector ssnAddedToHRV = new Vector(); // whenever an ssn is added to the HR database add it to this vector. This vector
    // will be compared to the ssn's on the import file after the import process is complete to indicate to the user which staff records on the import file were NOT added (ssn not found on pep)
    private Vector dataV = new Vector(); // holds the col1, col2,etc. vectors for the imppamline table display
    /**
     * Capacity 1 with increment 1. A fresh vector is created for each display row so rows already
     * added to dataV are not overwritten.
     */
    private Vector colsV = new Vector(1, 1); // a vector holding the column values of one line (of many lines) on the imppamline table.
    private String ssnS = ""; // the ssn read from a line on the import file
    private String staffIDS = "";

    // current values read from the personalinfo and pestaff tables
    private String recnum, pesid, firstname, middlename, lastname, gensuffix, employeestatuscode, retiree, retire, highestedu, race1, sex, certtype, certno, certsuffix,
            certexcept, hqarea, pip, totalsalary, salaryreductcode, jobclass;

    private String linedistrict = ""; // district taken from the import file line record
    private String linelastname = ""; // ""
    private String linegensuffix = ""; // ""
    private String linefirstname = ""; // ""
    private String linemiddlename = ""; // ""
    private String linesex = ""; // ""
    private String linerace1 = ""; // ""
    private String linecerttype = ""; // ""
    private String linecertno = ""; // ""
    private String linecertsuffix = ""; // ""
    private String linecertexcept = ""; // ""
    private String linehighestedu = "";
    private String lineexpyr = ""; // ""
    private String lineretire = ""; // ""
    private String lineretiree = ""; // ""
    private String linesabbatical = ""; // ""
    private String linepip = ""; // ""
    private String linetotalsalary = ""; // ""
    private String linesalaryreductcode = ""; // ""
    private String lineemptype = ""; // ""
    private String linecontractday = ""; // ""
    private String lineminute = ""; // ""
    private String lineemployeestatuscode = ""; // ""

    private String site = ""; // employee site
    private String obj = ""; // employee site object
    private String func = ""; // employee function


    private Vector linehqareaV = new Vector(); // "" 
    private Vector pehqareaV = new Vector(); // holds the current pehqarea records on the personalinfo pe table 

    private PreparedStatement getPersonalinfo = null;
    private PreparedStatement getPestaff = null;
    private PreparedStatement getPesitposForSsnSiteObjFunc = null;
    private PreparedStatement insertIntoPersonalinfo = null;
    private PreparedStatement insertIntoPestaff = null;
    private PreparedStatement updatePestaff = null;
    private PreparedStatement getPeptopameoyForSsnSiteObjFunc = null;

    private ResultSet getPersonalinfoRS = null;
    private ResultSet getPestaffRS = null;
    private ResultSet pesitposForSsnSiteObjFuncRS = null;
    private ResultSet peptopameoyForSsnSiteObjFuncRS = null;

    private boolean recChanged = false;

    private DisplayMessage dm;


    private boolean getPersonalinfoForSSN() {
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
            // Only the lookup ssn is trimmed. Other queries and inserts in this class bind ssnS
            // untrimmed.
            getPersonalinfo.setString(1, ssnS.trim());
            getPersonalinfo.setString(2, logdistrictS);
            getPersonalinfoRS = getPersonalinfo.executeQuery();
            // With no personalinfo row for this ssn in the logged-in district, the method returns
            // false. Every cached field has already been reset to "" at that point, so no values
            // are left over from the previous import line.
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

            employeestatuscode = getPersonalinfoRS.getString("peemployeestatuscode");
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

            // create a vector to contain the current pehqarea records on the PE table
            pehqareaV.removeAllElements();
            // Reads pehqarea1 through pehqarea14 (the bound 15 is exclusive), so pehqareaV always
            // ends up with 14 entries, with null columns stored as "". Unlike the other fields
            // these values are not trimmed.
            for (int i = 1; i < 15; i++) {

                hqarea = getPersonalinfoRS.getString("pehqarea" + i);
                if (hqarea == null) {
                    hqarea = "";
                }
                pehqareaV.add(hqarea);
            }

        } catch (SQLException sqlExc) {
            System.out.println("sql error getting personalinfo for ssn:" + ssnS + ". Error:" + sqlExc);
            JOptionPane.showMessageDialog(jframe, "Unable to access personalinfo table for staff SSN " + ssnS + ".  Error: " + sqlExc, "ERROR", JOptionPane.ERROR_MESSAGE);
            // Brings the progress message window back in front after the modal error dialog is
            // closed.
            dm.toFront();
            return false;
        }



        return true;
    }


    private int getPesitposForSsnSiteObjFunc() {


        try {
            getPesitposForSsnSiteObjFunc.setString(1, recnum);
            getPesitposForSsnSiteObjFunc.setString(2, schoolYr);
            getPesitposForSsnSiteObjFunc.setString(3, site);
            getPesitposForSsnSiteObjFunc.setString(4, obj);
            getPesitposForSsnSiteObjFunc.setString(5, func);

            pesitposForSsnSiteObjFuncRS = getPesitposForSsnSiteObjFunc.executeQuery();

            // Moving to the last row and taking its number gives the row count without a separate
            // COUNT query. This needs a scrollable result set, and 0 means either no match or an
            // SQL error.
            if (!pesitposForSsnSiteObjFuncRS.last()) { // apparently no record (site/obj/func) exists for this ssn
                return 0;
            }

            return pesitposForSsnSiteObjFuncRS.getRow();

        } catch (SQLException sqlExc) {
            System.out.println("sql error getting pesitpos for ssn:" + ssnS + ". Error:" + sqlExc);
            JOptionPane.showMessageDialog(jframe, "Unable to access pesitpos table for staff SSN" + ssnS + ".  Error: " + sqlExc, "ERROR", JOptionPane.ERROR_MESSAGE);
            dm.toFront();
            return 0;
        }
    }


    private int getPeptopameoyForSsnSiteObjFunc() {



        try {
            getPeptopameoyForSsnSiteObjFunc.setString(1, ssnS);
            getPeptopameoyForSsnSiteObjFunc.setString(2, site);
            getPeptopameoyForSsnSiteObjFunc.setString(3, obj);
            getPeptopameoyForSsnSiteObjFunc.setString(4, func);

            peptopameoyForSsnSiteObjFuncRS = getPeptopameoyForSsnSiteObjFunc.executeQuery();

            // Same count-by-last-row technique as the pesitpos lookup. This query is keyed by ssn
            // rather than recnum and has no school year parameter.
            if (!peptopameoyForSsnSiteObjFuncRS.last()) { // apparently no record (site/obj/func) exists for this ssn
                return 0;
            }

            return peptopameoyForSsnSiteObjFuncRS.getRow();

        } catch (SQLException sqlExc) {
            System.out.println("sql error getting paptopameoy for ssn:" + ssnS + ". Error:" + sqlExc);
            JOptionPane.showMessageDialog(jframe, "Unable to access paptopameoy table for staff SSN" + ssnS + ".  Error: " + sqlExc, "ERROR", JOptionPane.ERROR_MESSAGE);
            dm.toFront();
            return 0;
        }



    }

    /**
     * Adds a new employee from the current import line: a personalinfo row first, then a pestaff
     * row for the current school year keyed by the new recnum. Only when both inserts succeed is
     * the ssn recorded in ssnAddedToHRV and a result row queued for display.
     */
    private void addPersonalinfoPestaffRec() {
        // The district from the import line is used here and in the insert, while the lookup after
        // the insert uses logdistrictS. The row can be found again only if the two districts
        // match.
        staffIDS = pePersonnelFunctions.generateNewStaffID(ssnS, "Record not added for SSN " + ssnS, "Record not added.", null, linedistrict);
        // An empty staff ID means no ID could be generated, so nothing is inserted and the ssn is
        // not counted as added.
        if (staffIDS.equals("")) {
            return;
        }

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
            // Indices 0 to 13 must exist in linehqareaV, and each element must be non-null, or
            // get/toString throws before the insert runs. That exception is not an SQLException,
            // so the catch below does not handle it.
            insertIntoPersonalinfo.setString(16, linehqareaV.get(0).toString()); // insert hqarea1 from the import file to hqarea1 on the PE table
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
            JOptionPane.showMessageDialog(jframe, "Unable to add record to personalinfo table for staff SSN " + ssnS + ". Error: " + sqlExc, "ERROR", JOptionPane.ERROR_MESSAGE);
            dm.toFront();
            System.out.println("sql error inserting personalinfo for ssn:" + ssnS + ". Error:" + sqlExc);
        }

        // The personalinfo row is read back here to get the recnum the database assigned, because
        // pestaff rows are keyed by recnum. This read runs even when the insert above failed, and
        // in that case it only succeeds if a row for this ssn and district already existed.
        if (!getPersonalinfoForSSN()) {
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
            insertIntoPestaff.setString(9, recnum);
            insertIntoPestaff.setString(10, schoolYr);

            insertIntoPestaff.executeUpdate();

        } catch (SQLException sqlExc) {
            JOptionPane.showMessageDialog(jframe, "Unable to add record to pestaff table for staff SSN " + ssnS + ". Error: " + sqlExc, "ERROR", JOptionPane.ERROR_MESSAGE);
            dm.toFront();
            System.out.println("sql error inserting pestaff for ssn:" + ssnS + ". Error:" + sqlExc);
            return;
        }


        // After the import, this list is compared with the file's ssns to report staff that were
        // not added.
        ssnAddedToHRV.add(ssnS); // remember the ssn as added to HR


        // Each row has 7 columns: name with suffix, first name, middle name, ssn, two blank
        // columns, then a status message. Trimming removes the trailing space when the suffix is
        // blank.
        colsV = new Vector(1, 1);
        colsV.add((lastname + " " + gensuffix).trim());
        colsV.add(firstname);
        colsV.add(middlename);
        colsV.add(ssnS);
        colsV.add("");
        colsV.add("");
        colsV.add("Employee added to HR");
        dataV.add(colsV);
    }

    /**
     * Brings the current year's pestaff salary fields (pip, totalsalary, salaryreductcode) in line
     * with the import line. Blank import values keep the stored value. The row is written, and a
     * display row added, only if something differs or a new pestaff row had to be created.
     */
    private void updatePestaffRec() {
        // Reset per call so a change flagged for a previous employee does not trigger an update or
        // display row for this one.
        recChanged = false;
        try {
            getPestaff.setString(1, recnum);
            getPestaff.setString(2, schoolYr);
            getPestaffRS = getPestaff.executeQuery();
            pip = "";
            totalsalary = "";
            salaryreductcode = "";

            if (getPestaffRS.first()) {

                if (getPestaffRS.getString("pip") != null) {
                    pip = getPestaffRS.getString("pip").trim();
                }

                if (getPestaffRS.getString("totalsalary") != null) {
                    totalsalary = getPestaffRS.getString("totalsalary").trim();
                }

                if (getPestaffRS.getString("salaryreductcode") != null) {
                    salaryreductcode = getPestaffRS.getString("salaryreductcode").trim();
                }

            } else {
                // When there is no pestaff row for this school year, one is inserted from the
                // import line. recChanged is set, so the update below rewrites the same salary
                // values and the line is reported as updated.
                try {
                    insertIntoPestaff.setString(1, lineexpyr);
                    insertIntoPestaff.setString(2, linesabbatical);
                    insertIntoPestaff.setString(3, linepip);
                    insertIntoPestaff.setString(4, linetotalsalary);
                    insertIntoPestaff.setString(5, linesalaryreductcode);
                    insertIntoPestaff.setString(6, lineemptype);
                    insertIntoPestaff.setString(7, linecontractday);
                    insertIntoPestaff.setString(8, lineminute);
                    insertIntoPestaff.setString(9, recnum);
                    insertIntoPestaff.setString(10, schoolYr);

                    insertIntoPestaff.executeUpdate();
                    recChanged = true;
                } catch (SQLException sqlExc) {
                    JOptionPane.showMessageDialog(jframe, "Unable to add record to pestaff table for staff SSN " + ssnS + ". Error: " + sqlExc, "ERROR", JOptionPane.ERROR_MESSAGE);
                    dm.toFront();
                    System.out.println("sql error inserting pestaff for ssn:" + ssnS + ". Error:" + sqlExc);
                    return;
                }
            }

            // A blank import value means "no change". For example, a stored pip "Y" with a blank
            // linepip leaves pip as "Y" and does not set recChanged. Comparisons use the trimmed
            // stored values against the import values exactly as read.
            if (!linepip.equals("")) {
                if (!pip.equals(linepip)) {
                    recChanged = true;
                }
                pip = linepip;
            }

            if (!linesalaryreductcode.equals("")) {
                if (!salaryreductcode.equals(linesalaryreductcode)) {
                    recChanged = true;
                }
                salaryreductcode = linesalaryreductcode;
            }

            if (!linetotalsalary.equals("")) {

                if (!totalsalary.equals(linetotalsalary)) {
                    recChanged = true;
                }
                totalsalary = linetotalsalary;
            }

            // The update always writes all three fields, so fields the import left blank are
            // rewritten with their current stored values.
            if (recChanged) {

                try {
                    updatePestaff.setString(1, pip);
                    updatePestaff.setString(2, totalsalary);
                    updatePestaff.setString(3, salaryreductcode);
                    updatePestaff.setString(4, recnum);
                    updatePestaff.setString(5, schoolYr);

                    updatePestaff.executeUpdate();

                } catch (SQLException sqlExc) {
                    JOptionPane.showMessageDialog(jframe, "Unable to update record on pestaff table for staff SSN " + ssnS + ".  Error: " + sqlExc, "ERROR", JOptionPane.ERROR_MESSAGE);
                    dm.toFront();
                    System.out.println("sql error updating pestaff for ssn:" + ssnS + ". Error:" + sqlExc);

                }
            }
        } catch (SQLException sqlExc) {
            JOptionPane.showMessageDialog(jframe, "Unable to access record on pestaff table for staff SSN " + ssnS + " for update.  Error: " + sqlExc, "ERROR", JOptionPane.ERROR_MESSAGE);
            dm.toFront();
            System.out.println("sql error retreiving pestaff for ssn:" + ssnS + ". Error:" + sqlExc);
        }

        // This runs outside the try, so if the update fails after a change was detected, the
        // employee is still listed as updated.
        if (recChanged) {
            colsV = new Vector(1, 1);
            colsV.add((lastname + " " + gensuffix).trim());
            colsV.add(firstname);
            colsV.add(middlename);
            colsV.add(ssnS);
            colsV.add("");
            colsV.add("");
            colsV.add("Employee staff salary information updated in HR");
            dataV.add(colsV);
        }

    }
}
