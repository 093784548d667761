package pams.personnel;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Statement;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

import pams.Master;

/**
 * Converts a PEP file for one district and school year into PAM tables. The raw rows are staged in
 * a work table, then folded into personalinfo, pestaff and pesitpos, keyed by SSN.
 */
public class pepToPamEOY
{
    /**
     * Supplies the shared database connection that every statement below is prepared on.
     */
    private Master master;

    /**
     * Parent frame for the error dialogs, so they have an owner window even when no other window
     * is showing.
     */
    private JFrame jframe = new JFrame (getVersion());

    /**
     * Every statement stays null until setupStatements returns true. If setup stops early, every
     * statement after the failing one is still null, so nothing may run after a false return.
     */
    private PreparedStatement
        getPersonalinfo = null, getPestaff = null, 
        getPesitposForSsn = null, get1300PesitposForSsn = null,
        getPesitposBeginEndForSsn = null, getPesitposForSsnObjFunc = null,
        getPesitposForSsnSiteObjFunc = null, countPesitposForObjfunc = null,
        countPesitposAll = null, countPesitpos1300 = null,
        insertIntoPersonalinfo = null, updatePersonalinfo = null, 
        updatePersonalinfoCert = null, updatePersonalinfoHQ = null,
        insertIntoPestaff = null, updatePestaff = null,
        insertIntoPesitpos = null, updatePesitpos = null,
        updatePesitposHmBaseN = null, updatePesitposHmBaseY = null,
        updateOnePesitposSalary = null, updateAllPesitposSalary = null,
        updateAllPesitposSalaryObjFunc = null,
        updateAll1300PesitposSalary = null,
        insertIntoPeptopameoy = null, getPeptopameoyForSsn = null,
        getPeptopameoyForSsnObjFunc = null, getPeptopameoyForSsnSiteObjFunc = null,
        removeContractsForSsnSiteObjFunc = null;

    /**
     * Used for the unparameterised work-table SQL (probe, truncate, create) rather than a
     * PreparedStatement.
     */
    private Statement stmt;

    // set up Statement and PreparedStatement objects

    private boolean setupStatements()
    {

        // *********************************************************************
        // ************* Grab info from personalinfo for staff member *****
        // *********************************************************************

        try {
            // Personal data is keyed by SSN and district together. The same SSN in another
            // district is a separate record, so every personalinfo read and write must bind both.
            getPersonalinfo = master.getConnection().prepareStatement
                ("select recnum, pesid, pefirstname, pemiddlename, pelastname, pegensuffix, " +
                 "       peemployeestatuscode, peretiree, peretire, pehighestedu, perace1, pesex, " +
                 "       pecerttype, pecertno, pecertsuffix, pecertexcept, pehqarea1, " +
                 "       pehqarea2, pehqarea3, pehqarea4, pehqarea5, pehqarea6, pehqarea7, " +
                 "       pehqarea8, pehqarea9, pehqarea10, pehqarea11, pehqarea12, pehqarea13, " +
                 "       pehqarea14, pejobclass" +
                 "  from personalinfo " +
                 "where pessn = ? and pedistrict=? ");
        } catch (SQLException sqle) {
            System.out.println("in 'pepToPamEOY.setupStatements(getPersonalinfo)', exception is:  " + sqle);
            JOptionPane.showMessageDialog(jframe, 
                "Unable to set up statement for access to personalinfo table by staff"+
                " SSN. Error: " +
                sqle ,"ERROR", JOptionPane.ERROR_MESSAGE);

            return false;
        }

        // *********************************************************************
        // **************** Grab info from pestaff for staff member
        // *********************************************************************

        try {
            // pestaff rows are keyed by the personalinfo recnum plus school year, not by SSN, so
            // the recnum from getPersonalinfo must be read first.
            getPestaff = master.getConnection().prepareStatement
                ("select expyr, sabbatical, pip, totalsalary, salaryreductcode, emptype, " +
                 "       contractday, minute from pestaff where personalrec = ? and schoolyr = ?");

        } catch (SQLException sqle) {
            System.out.println("in 'pepToPamEOY.setupStatements(getPestaff)', exception is:  " + sqle);
            JOptionPane.showMessageDialog(jframe,
                "Unable to set up statement for access to pestaff table by staff " +
                "SSN. Error: " +
                sqle,"ERROR", JOptionPane.ERROR_MESSAGE);

            return false;
        }


        // *********************************************************************
        // ************* Grab info from pesitpos for staff member (q 1)
        // *****************
        // *********************************************************************

        try {
            // "distinct on (obj, func)" yields one row per obj/func pair. With no order by, which
            // recnum is returned for a pair holding several rows is not fixed. Use it to list the
            // pairs, not to pick a particular record.
            getPesitposForSsn = master.getConnection().prepareStatement
                ("select distinct on (obj, func) obj, func, recnum from pesitpos " +
                 "where ref = ? and schoolyr = ? and obj != '123' ");
        } catch (SQLException sqle) {
            System.out.println("in 'pepToPamEOY.setupStatements(getPesitposForSsn)', exception is:  " + sqle);
            JOptionPane.showMessageDialog(jframe,
                "Unable to set up statement for access to pesitpos table by staff " +
                "SSN. Error: " +
                sqle ,"ERROR", JOptionPane.ERROR_MESSAGE);

            return false;
        }

        // *********************************************************************
        // ************* Grab info from 1300 pesitpos for staff member (q 1)
        // *****************
        // *********************************************************************

        try {
            // The bounds are exclusive, so this matches func 1301 through 1399. func 1300 and 1400
            // are not included. countPesitpos1300 and updateAll1300PesitposSalary use the same
            // range and must stay in step with this one.
            get1300PesitposForSsn = master.getConnection().prepareStatement
                ("select recnum from pesitpos where ref = ? and schoolyr = ? " +
                 "and obj != '123'   and func > 1300 and func < 1400 ");
        } catch (SQLException sqle) {
            System.out.println("in 'pepToPamEOY.setupStatements(get1300PesitposForSsn)', exception is:  " + sqle);
            JOptionPane.showMessageDialog(jframe,
                "Unable to set up statement for access to 1300 pesitpos table by staff " +
                "SSN. Error: " +
                sqle ,"ERROR", JOptionPane.ERROR_MESSAGE);

            return false;
        }

        // *********************************************************************
        // ************* Grab begin and end dates from pesitpos for staff member
        // *****************
        // *********************************************************************

        try {
            // Returns a single row even when the staff member has no rows; both columns are then
            // null.
            getPesitposBeginEndForSsn = master.getConnection().prepareStatement
                ("select min(to_char(begindate,'MM-DD-YYYY')) as begindate, " +
                 "       max(to_char(enddate,'MM-DD-YYYY')) as enddate from pesitpos " +
                 "where ref = ? and schoolyr = ? and obj != '123' ");
        } catch (SQLException sqle) {
            System.out.println("in 'pepToPamEOY.setupStatements(getPesitposBeginEndForSsn)', exception " + 
                               "is:  " + sqle);
            JOptionPane.showMessageDialog(jframe,
                "Unable to set up statement for access to begin and end dates on pesitpos table by staff " +
                "SSN. Error: " +
                sqle ,"ERROR", JOptionPane.ERROR_MESSAGE);

            return false;
        }

        // *********************************************************************
        // ************* Grab info from pesitpos for staff member (q 2)
        // *****************
        // *********************************************************************

        try {
            // Parameters are ref, schoolyr, obj, func, in that order. Returns every matching row,
            // not only the first.
            getPesitposForSsnObjFunc = master.getConnection().prepareStatement
                ("select * from pesitpos where ref = ? and schoolyr = ? and " +
                 "obj = ? and func = ? and obj != '123'");
        } catch (SQLException sqle) {
            System.out.println("in 'pepToPamEOY.setupStatements(getPesitposForSsnObjFunc)', exception is:  " +
                               sqle);
            JOptionPane.showMessageDialog(jframe,
                "Unable to set up statement for access to pesitpos table by staff " +
                "SSN, obj, func. Error: " +
                sqle ,"ERROR", JOptionPane.ERROR_MESSAGE);

            return false;
        }

        // *********************************************************************
        // ************* Grab info from pesitpos for staff member by site (q 2)
        // *****************
        // *********************************************************************

        try {
            // Same as the previous query with site bound third: ref, schoolyr, site, obj, func.
            getPesitposForSsnSiteObjFunc = master.getConnection().prepareStatement
                ("select * from pesitpos where ref = ? and schoolyr = ? and site = ? and " +
                 "obj = ? and func = ?   and obj != '123'");
        } catch (SQLException sqle) {
            System.out.println("in 'pepToPamEOY.setupStatements(getPesitposForSsnSiteObjFunc)', " +
                               "exception is:  " + sqle);
            JOptionPane.showMessageDialog(jframe,
                "Unable to set up statement for access to pesitpos table by staff " +
                "SSN, site, obj, func. Error: " +
                sqle ,"ERROR", JOptionPane.ERROR_MESSAGE);

            return false;
        }

        // *********************************************************************
        // ************* count records in pesitpos for this ssn/yr
        // *****************
        // *********************************************************************

        try {
            // Row count used to decide how to spread PEP data; zero means the staff member has no
            // qualifying positions this year.
            countPesitposAll = master.getConnection().prepareStatement
                ("select count(*) from pesitpos where ref = ? and schoolyr = ? and obj != '123'");
        } catch (SQLException sqle) {
            System.out.println("in 'pepToPamEOY.setupStatements(countPesitposAll)', exception is:  " + 
                               sqle);
            JOptionPane.showMessageDialog(jframe,
                "Unable to set up statement for counting pesitpos records " +
                "by staff, yr, obj, func. Error: " +
                sqle ,"ERROR", JOptionPane.ERROR_MESSAGE);

            return false;
        }

        // *********************************************************************
        // ************* count 1300 records in pesitpos for this ssn/yr
        // *****************
        // *********************************************************************

        try {
            // Counts only the 1301 through 1399 func range, matching get1300PesitposForSsn.
            countPesitpos1300 = master.getConnection().prepareStatement
                ("select count(*) from pesitpos where ref = ? and schoolyr = ? " +
                 "and obj != '123' and func > 1300 and func < 1400 ");
        } catch (SQLException sqle) {
            System.out.println("in 'pepToPamEOY.setupStatements(countPesitpos1300)', exception is:" +
                               "  " + sqle);
            JOptionPane.showMessageDialog(jframe,
                "Unable to set up statement for counting 1300 pesitpos " +
                "records by staff, yr. Error: " +
                sqle ,"ERROR", JOptionPane.ERROR_MESSAGE);

            return false;
        }

        // *********************************************************************
        // ************* count records in pesitpos for this ssn/yr
        // for obj/func combo
        // *****************
        // *********************************************************************

        try {
            // A count above one means several pesitpos rows share this obj/func, for example at
            // different sites.
            countPesitposForObjfunc = master.getConnection().prepareStatement
                ("select count(*) from pesitpos where ref = ? and schoolyr = ? "+
                 "                               and obj = ? and func = ? and obj != '123'");
        } catch (SQLException sqle) {
            System.out.println("in 'pepToPamEOY.setupStatements(countPesitposForObjfunc)', " +
                               "exception is:  " + sqle);
            JOptionPane.showMessageDialog(jframe,
                "Unable to set up statement for counting pesitpos records " +
                "by staff, yr, obj, func. Error: " +
                sqle ,"ERROR", JOptionPane.ERROR_MESSAGE);

            return false;
        }

        // *********************************************************************
        // ******************** Insert a new personalinfo record *****
        // *********************************************************************

        try {
            // There are 31 placeholders, bound in the column order listed here. This order differs
            // from getPersonalinfo's select list, so values must be bound by this list, not by the
            // select order.
            insertIntoPersonalinfo = master.getConnection().prepareStatement
                ("insert into personalinfo (" +
                 "    pedistrict, pessn, pesid, pelastname, pegensuffix, pefirstname, pemiddlename, " +
                 "    perace1, pesex, pecerttype, pecertno, pecertsuffix, pecertexcept, peretire, " +
                 "    peretiree, pehqarea1, pehqarea2, pehqarea3, pehqarea4, pehqarea5, pehqarea6, " +
                 "    pehqarea7, pehqarea8, pehqarea9, pehqarea10, pehqarea11, pehqarea12, " +
                 "    pehqarea13, pehqarea14, peemployeestatuscode, pehighestedu " +
                 ") values ( " +
                 "?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, " +
                 "         ?, ?, ?, ?, ?, ?, ?, ?, ?, ? )");
        } catch (SQLException sqle) {
            System.out.println("in 'pepToPamEOY.setupStatements(insertIntoPersonalinfo)', " +
                               "exception is:  " + sqle);
            JOptionPane.showMessageDialog(jframe,
                "Unable to set up statement to add record to personalinfo table. " +
                " Error: " +
                sqle ,"ERROR", JOptionPane.ERROR_MESSAGE);

            return false;
        }

        // *********************************************************************
        // ********************* UPDATE personalinfo table record **********
        // *********************************************************************

        try {
            // Parameters 1 through 10 are the set columns; 11 is SSN and 12 is district.
            // Certificate and HQ fields are written separately, so this update leaves them
            // untouched.
            updatePersonalinfo = master.getConnection().prepareStatement
                ("update personalinfo set peemployeestatuscode = ?, peretiree = ?, " +
                 "       peretire = ?, pehighestedu = ?, perace1 = ?, pesex = ?, " +
                 "       pelastname = ?, pefirstname = ?, pemiddlename = ?, pegensuffix = ? where pessn = ? and pedistrict=? ");
        } catch (SQLException sqle) {
            System.out.println("in 'pepToPamEOY.setupStatements(updatePersonalinfo)', exception is:  " + sqle);
            JOptionPane.showMessageDialog(jframe,
                "Unable to set up statement to update record in personalinfo table by staff " +
                "SSN.  Error: " +
                sqle ,"ERROR", JOptionPane.ERROR_MESSAGE);

            return false;
        }

        // *********************************************************************
        // ********************* UPDATE personalinfo table certificate record **********
        // *********************************************************************

        try {
            // Certificate fields are updated separately from the core personal fields, so each
            // group can be written on its own.
            updatePersonalinfoCert = master.getConnection().prepareStatement
                ("update personalinfo set pecerttype = ?, pecertno = ?, " +
                 "       pecertsuffix = ?, pecertexcept = ? where pessn = ? and pedistrict=? ");
        } catch (SQLException sqle) {
            System.out.println("in 'pepToPamEOY.setupStatements(updatePersonalinfoCert)', exception is:  " + sqle);
            JOptionPane.showMessageDialog(jframe,
                "Unable to set up statement to update certificate info on record in personalinfo table by staff " +
                "SSN.  Error: " +
                sqle ,"ERROR", JOptionPane.ERROR_MESSAGE);

            return false;
        }

        // *********************************************************************
        // ********************* UPDATE personalinfo table HQ flags **********
        // *********************************************************************

        try {
            // The 14 HQ flags bind to 1 through 14, SSN to 15 and district to 16.
            updatePersonalinfoHQ = master.getConnection().prepareStatement
                ("update personalinfo set pehqarea1 = ?, pehqarea2 = ?, pehqarea3 = ?, " +
                 "       pehqarea4 = ?, pehqarea5 = ?, pehqarea6 = ?, pehqarea7 = ?, " +
                 "       pehqarea8 = ?, pehqarea9 = ?, pehqarea10 = ?, pehqarea11 = ?, " +
                 "       pehqarea12 = ?, pehqarea13 = ?, pehqarea14 = ? where pessn = ? and pedistrict=? ");
        } catch (SQLException sqle) {
            System.out.println("in 'pepToPamEOY.setupStatements(updatePersonalinfoHQ)', exception is:  " + sqle);
            JOptionPane.showMessageDialog(jframe,
                "Unable to set up statement to update HQ flags on record in personalinfo table by staff " +
                "SSN.  Error: " +
                sqle ,"ERROR", JOptionPane.ERROR_MESSAGE);

            return false;
        }

        // *********************************************************************
        // ******************** Insert a new pestaff record *****
        // *********************************************************************

        try {
            // personalrec and schoolyr are placeholders 9 and 10. That matches updatePestaff's
            // where clause, so the same binding code can serve both statements.
            insertIntoPestaff = master.getConnection().prepareStatement
                ("insert into pestaff ( expyr, sabbatical, pip, totalsalary, " +
                 "                      salaryreductcode, emptype, contractday, minute, " +
                 "                      personalrec, schoolyr ) values ( ?, ?, ?, ?, ?, ?, ?, ?, ?, ? )");
        } catch (SQLException sqle) {
            System.out.println("in 'pepToPamEOY.setupStatements(insertIntoPestaff)', exception is:  " + sqle);
            JOptionPane.showMessageDialog(jframe,
                "Unable to set up statement to add record to pestaff table. " +
                " Error: " +
                sqle ,"ERROR", JOptionPane.ERROR_MESSAGE);

            return false;
        }

        // *********************************************************************
        // ********************* UPDATE pestaff table record **********
        // *********************************************************************

        try {
            // Eight set values come first, then personalrec (9) and schoolyr (10).
            updatePestaff = master.getConnection().prepareStatement
                ("update pestaff set expyr = ?, sabbatical = ?, pip = ?, totalsalary = ?, " +
                 "       salaryreductcode = ?, emptype = ?, contractday = ?, minute = ? where personalrec = ? and schoolyr = ?");
        } catch (SQLException sqle) {
            System.out.println("in 'pepToPamEOY.setupStatements(updatePestaff)', exception is:  " + sqle);
            JOptionPane.showMessageDialog(jframe,
                "Unable to set up statement to update record in pestaff table by staff " +
                "SSN.  Error: " +
                sqle ,"ERROR", JOptionPane.ERROR_MESSAGE);

            return false;
        }

        // *********************************************************************
        // *******************remove records from PESITPOS for a given
        // staff/site/obj/func *********
        // *********************************************************************

        try {
            // Deletes every row for the staff member, year, site, obj and func. No obj '123'
            // exclusion is applied, so it also removes such rows if they match.
            removeContractsForSsnSiteObjFunc = master.getConnection().prepareStatement
                ("delete from pesitpos where ref = ? and schoolyr = ? and site = ? and obj = ? "+
                 "and func = ?");
        } catch (SQLException sqle) {
            System.out.println("in 'pepToPamEOY.setupStatements(removeContractsForSsnSiteObjFunc)', " +
                               "exception is:  " + sqle);
            JOptionPane.showMessageDialog(jframe,
                "Unable to set up statement to remove records from pesitpos table. " +
                " Error: " +
                sqle ,"ERROR", JOptionPane.ERROR_MESSAGE);

            return false;
        }

        // *********************************************************************
        // ********************* Insert a new pesitpos record *****
        // *********************************************************************

        try {
            // Both dates are passed as text in yyyy-MM-dd form and parsed by to_date. Any other
            // form fails or misparses on insert. Placeholders 4 and 7 are the dates.
            insertIntoPesitpos = master.getConnection().prepareStatement
                ("insert into pesitpos ( ref, schoolyr, site, begindate, obj, func, enddate, " +
                 "                       annualminutes, salary1, fund1, salarycode1, " +
                 "                       salary2, fund2, salarycode2, siteflag, salary3, " +
                 "                       salary4, salary5, fund3, fund4, fund5, salarycode3, " +
                 "                       salarycode4, salarycode5 " +
                 " ) values ( ?, ?, ?, to_date(?,'yyyy-MM-dd'), ?, ?, to_date(?,'yyyy-MM-dd'), " +
                 "         ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ? ) ");
        } catch (SQLException sqle) {
            System.out.println("in 'pepToPamEOY.setupStatements(insertIntoPesitpos)', exception is:  " + sqle);
            JOptionPane.showMessageDialog(jframe,
                "Unable to set up statement to add record to pesitpos table. " +
                " Error: " +
                sqle ,"ERROR", JOptionPane.ERROR_MESSAGE);

            return false;
        }

        // *********************************************************************
        // *******************UPDATE PESITPOS table single record with new dates ********
        // *********************************************************************

        try {
            // Parameters are begindate, enddate, siteflag, then recnum. Exactly one row changes,
            // because recnum identifies it.
            updatePesitpos = master.getConnection().prepareStatement
                ("update pesitpos set begindate = ?, enddate = ?, siteflag = ? where recnum = ? ");
        } catch (SQLException sqle) {
            System.out.println("in 'pepToPamEOY.setupStatements(updatePesitpos)', exception is:  " + sqle);
            JOptionPane.showMessageDialog(jframe,
                "Unable to set up statement to update dates/site flag on single record in pesitpos table. " +
                " Error: " +
                sqle ,"ERROR", JOptionPane.ERROR_MESSAGE);

            return false;
        }

        // *********************************************************************
        // *******************UPDATE PESITPOS table records to update site flag to N (from old
        // home base) ********
        // *********************************************************************

        try {
            // Run this before updatePesitposHmBaseY. It clears the flag on all of the year's rows
            // so that only the new home site ends up as 'Y'. In the reverse order, every row would
            // end as 'N'.
            updatePesitposHmBaseN = master.getConnection().prepareStatement
                ("update pesitpos set siteflag = 'N' where ref = ? and schoolyr = ? ");
        } catch (SQLException sqle) {
            System.out.println("in 'pepToPamEOY.setupStatements(updatePesitposHmBaseN)', exception is:  " + sqle);
            JOptionPane.showMessageDialog(jframe,
                "Unable to set up statement to update home base site flag on all records in " + 
                "pesitpos table.  Error: " +
                sqle ,"ERROR", JOptionPane.ERROR_MESSAGE);

            return false;
        }

        // *********************************************************************
        // *******************UPDATE PESITPOS table records to update site flag to Y (new home
        // base) ********
        // *********************************************************************

        try {
            // Marks every row at the given site as home base. The whole site is flagged, not a
            // single obj/func.
            updatePesitposHmBaseY = master.getConnection().prepareStatement
                ("update pesitpos set siteflag = 'Y' where ref = ? and schoolyr = ? and site = ?");
        } catch (SQLException sqle) {
            System.out.println("in 'pepToPamEOY.setupStatements(updatePesitposHmBaseY)', exception is:  " + sqle);
            JOptionPane.showMessageDialog(jframe,
                "Unable to set up statement to update home base site flag to Y on all records for site in " + 
                "pesitpos table.  Error: " +
                sqle ,"ERROR", JOptionPane.ERROR_MESSAGE);

            return false;
        }

        // *********************************************************************
        // *******************UPDATE PESITPOS table single record with new salary info********
        // *********************************************************************

        try {
            // Sixteen set values are bound first (five salaries, five funds, five codes, minutes),
            // then recnum as 17. Unlike the bulk updates, this one overwrites even rows whose
            // salary codes are 4 or 5.
            updateOnePesitposSalary = master.getConnection().prepareStatement
                ("update pesitpos set salary1 = ?, salary2 = ?, salary3 = ?, salary4 = ?, " +
                 "                salary5 = ?, fund1 = ?, fund2 = ?, fund3 = ?, fund4 = ?, " +
                 "                fund5 = ?, salarycode1 = ?, salarycode2 = ?, salarycode3 = ?, " +
                 "                salarycode4 = ?, salarycode5 = ?, annualminutes = ? where recnum = ? ");
        } catch (SQLException sqle) {
            System.out.println("in 'pepToPamEOY.setupStatements(updateOnePesitposSalary)', exception is:  " + 
                               sqle);
            JOptionPane.showMessageDialog(jframe,
                "Unable to set up statement to update single record in pesitpos table. " +
                " Error: " +
                sqle ,"ERROR", JOptionPane.ERROR_MESSAGE);

            return false;
        }

        // *********************************************************************
        // *******************UPDATE PESITPOS table records with new salary info - limited to
        // obj,func ********
        // *********************************************************************

        try {
            // Rows where any salary code is 4 or 5 are left unchanged. The explicit "is null"
            // check is needed because "not x in (...)" is unknown for a null x, so without it rows
            // with empty codes would be skipped too. Parameters 17 through 20 are ref, schoolyr,
            // obj, func.
            updateAllPesitposSalaryObjFunc = master.getConnection().prepareStatement
                ("update pesitpos set salary1 = ?, salary2 = ?, salary3 = ?, salary4 = ?, " +
                 "                salary5 = ?, fund1 = ?, fund2 = ?, fund3 = ?, fund4 = ?, " +
                 "                fund5 = ?, salarycode1 = ?, salarycode2 = ?, salarycode3 = ?, " +
                 "                salarycode4 = ?, salarycode5 = ?, annualminutes = ? where ref = ? and schoolyr = ? " +
                 "and obj = ? and func = ? and obj != '123'   and "+
                 "( salarycode1 is null or not salarycode1 in ('4','5') )   and "+
                 "( salarycode2 is null or not salarycode2 in ('4','5') )   and "+
                 "( salarycode3 is null or not salarycode3 in ('4','5') )   and "+
                 "( salarycode4 is null or not salarycode4 in ('4','5') )   and "+
                 "( salarycode5 is null or not salarycode5 in ('4','5') ) ");
        } catch (SQLException sqle) {
            System.out.println("in 'pepToPamEOY.setupStatements(updateAllPesitposSalaryObjFunc)', " +
                               "exception is:  " + sqle);
            JOptionPane.showMessageDialog(jframe,
                "Unable to set up statement to update all records in pesitpos table by staff " +
                "SSN, obj, func.  Error: " +
                sqle ,"ERROR", JOptionPane.ERROR_MESSAGE);

            return false;
        }

        // *********************************************************************
        // *******************UPDATE PESITPOS table records with new salary info********
        // *********************************************************************

        try {
            // Same salary-code protection as the obj/func version, applied to all of the staff
            // member's rows for the year. Parameters 17 and 18 are ref and schoolyr.
            updateAllPesitposSalary = master.getConnection().prepareStatement
                ("update pesitpos set salary1 = ?, salary2 = ?, salary3 = ?, salary4 = ?, " +
                 "                salary5 = ?, fund1 = ?, fund2 = ?, fund3 = ?, fund4 = ?, " +
                 "                fund5 = ?, salarycode1 = ?, salarycode2 = ?, salarycode3 = ?, " +
                 "                salarycode4 = ?, salarycode5 = ?, annualminutes = ? where ref = ? and schoolyr = ? and obj != '123'   and "+
                 "( salarycode1 is null or not salarycode1 in ('4','5') )   and "+
                 "( salarycode2 is null or not salarycode2 in ('4','5') )   and "+
                 "( salarycode3 is null or not salarycode3 in ('4','5') )   and "+
                 "( salarycode4 is null or not salarycode4 in ('4','5') )   and "+
                 "( salarycode5 is null or not salarycode5 in ('4','5') ) ");
        } catch (SQLException sqle) {
            System.out.println("in 'pepToPamEOY.setupStatements(updateAllPesitposSalary)', exception is:  " + sqle);
            JOptionPane.showMessageDialog(jframe,
                "Unable to set up statement to update all records in pesitpos table by staff " +
                "SSN, obj, func.  Error: " +
                sqle ,"ERROR", JOptionPane.ERROR_MESSAGE);

            return false;
        }

        // *********************************************************************
        // *******************UPDATE PESITPOS table 1300 records with new salary info********
        // *********************************************************************

        try {
            // Same as updateAllPesitposSalary but limited to func 1301 through 1399.
            updateAll1300PesitposSalary = master.getConnection().prepareStatement
                ("update pesitpos set salary1 = ?, salary2 = ?, salary3 = ?, salary4 = ?, " +
                 "                salary5 = ?, fund1 = ?, fund2 = ?, fund3 = ?, fund4 = ?, " +
                 "                fund5 = ?, salarycode1 = ?, salarycode2 = ?, salarycode3 = ?, " +
                 "                salarycode4 = ?, salarycode5 = ?, annualminutes = ? where ref = ? and schoolyr = ? and obj != '123'   and "+
                 "( salarycode1 is null or not salarycode1 in ('4','5') )   and "+
                 "( salarycode2 is null or not salarycode2 in ('4','5') )   and "+
                 "( salarycode3 is null or not salarycode3 in ('4','5') )   and "+
                 "( salarycode4 is null or not salarycode4 in ('4','5') )   and "+
                 "( salarycode5 is null or not salarycode5 in ('4','5') )   "+
                 "and func > 1300 and func < 1400 ");
        } catch (SQLException sqle) {
            System.out.println("in 'pepToPamEOY.setupStatements(updateAll1300PesitposSalary)', " +
                               "exception is:  " + sqle);
            JOptionPane.showMessageDialog(jframe,
                "Unable to set up statement to update all 1300 records in pesitpos table by staff " +
                "SSN.  Error: " +
                sqle ,"ERROR", JOptionPane.ERROR_MESSAGE);

            return false;
        }


        // empty the temporary table, or create it if it does not exist yet

        try {
            // The count serves only as an existence probe; its result is ignored. If the table is
            // missing, the exception sends control to the create branch.
            String teststr = "select count(*) from pepToPamEOY";
            stmt.execute(teststr);
            // Clears rows left from any earlier run so only this file's records are staged. A
            // failure here also falls through to the create attempt.
            stmt.execute("truncate table pepToPamEOY");
        }
        catch (SQLException e) {
            try {    
                // The table and its index are created in one execute call. The index columns
                // (pepssn, pepobj, pepfunc) match the lookup keys of getPeptopameoyForSsnObjFunc.
                String sql = "create table pepToPamEOY ( "+
                "pepssn char(9), "+
                "pepsite char(6), "+
                "pepbegin date, "+
                "pepend date, "+
                "pepobj char(3), "+
                "pepfunc char(4), "+
                "pepminutes numeric(6,0), "+
                "pepsal1 numeric(6,0), "+
                "pepfund1 char(2), "+
                "pepsaltype1 char(1), "+
                "pepsal2 numeric(6,0), "+
                "pepfund2 char(2), "+
                "pepsaltype2 char(1), "+
                "pepsal3 numeric(6,0), "+
                "pepfund3 char(2), "+
                "pepsaltype3 char(1), "+
                "pepsal4 numeric(6,0), "+
                "pepfund4 char(2), "+
                "pepsaltype4 char(1), "+
                "pepsal5 numeric(6,0), "+
                "pepfund5 char(2), "+
                "pepsaltype5 char(1), "+
                "pepsiteflag char(1) "+
                "); "+
                "create index pepToPamEOY_index on "+
                "pepToPamEOY ( pepssn, pepobj, pepfunc )";
                // If the create fails, setup is abandoned, because staging cannot proceed without
                // the table.
                stmt.execute(sql);
            }
            catch (SQLException ex) {
                System.out.println("Error creating pepToPamEOY and/or pepToPamEOY_index: " + ex);
                JOptionPane.showMessageDialog(jframe,
                    "Unable to create temporary table for processing the PEP file - file not processed.  " +
                    "Error: " +
                ex ,"ERROR", JOptionPane.ERROR_MESSAGE);
                return false;
            }
        }


        // *********************************************************************
        // ********* Insert a new PEP record to peptopameoy table
        // *********
        // *********************************************************************

        try {
            // Begin and end dates are expected as eight digits in MMddyyyy form with no
            // separators. This is a different format from insertIntoPesitpos, which takes
            // yyyy-MM-dd. There are 23 placeholders, with dates at positions 3 and 4.
            insertIntoPeptopameoy = master.getConnection().prepareStatement
                ("insert into peptopameoy ( pepssn, pepsite, pepbegin, pepend, pepobj, pepfunc, " +
                 "                          pepminutes, pepsal1, pepfund1, pepsaltype1, pepsal2, " +
                 "                          pepfund2, pepsaltype2, pepsal3, pepfund3, pepsaltype3, " +
                 "                          pepsal4, pepfund4, pepsaltype4, pepsal5, pepfund5, " +
                 "                          pepsaltype5, pepsiteflag " +
                 " ) values ( ?, ?, to_date(?,'MMddyyyy'), to_date(?,'MMddyyyy'), ?, ?, " +
                 "         ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ? ) ");
        } catch (SQLException sqle) {
            System.out.println("in 'pepToPamEOY.setupStatements(insertIntoPeptopameoy)', exception is:  " + sqle);
            JOptionPane.showMessageDialog(jframe,
                "Unable to set up statement to add record to peptopameoy table. " +
                " Error: " +
                sqle ,"ERROR", JOptionPane.ERROR_MESSAGE);
        }

        // *********************************************************************
        // ********* get records from peptopameoy for this ssn
        // *********
        // *********************************************************************

        try {
            // Returns all staged rows for one SSN across every site, obj and func.
            getPeptopameoyForSsn = master.getConnection().prepareStatement
                ("select * from peptopameoy where pepssn = ? ");
        } catch (SQLException sqle) {
            System.out.println("in 'pepToPamEOY.setupStatements(getPeptopameoyForSsn)', exception is:  " + sqle);
            JOptionPane.showMessageDialog(jframe,
                "Unable to set up statement to get peptopameoy records by staff " +
                "SSN.  Error: " +
                sqle ,"ERROR", JOptionPane.ERROR_MESSAGE);

            return false;
        }

        // *********************************************************************
        // ********* get records from peptopameoy for this ssn, obj, func
        // *********
        // *********************************************************************

        try {
            // Staged rows for one SSN and obj/func pair; several sites may be returned.
            getPeptopameoyForSsnObjFunc = master.getConnection().prepareStatement
                ("select * from peptopameoy where pepssn = ? and pepobj = ? and pepfunc = ? ");
        } catch (SQLException sqle) {
            System.out.println("in 'pepToPamEOY.setupStatements(getPeptopameoyForSsnObjFunc)', exception is:  " + sqle);
            JOptionPane.showMessageDialog(jframe,
                "Unable to set up statement to get peptopameoy records by staff " +
                "SSN, obj, func.  Error: " +
                sqle ,"ERROR", JOptionPane.ERROR_MESSAGE);

            return false;
        }

        // *********************************************************************
        // ********* get records from peptopameoy for this ssn, site, obj, func
        // *********
        // *********************************************************************

        try {
            // Narrowest staged lookup. Parameters are SSN, site, obj, func.
            getPeptopameoyForSsnSiteObjFunc = master.getConnection().prepareStatement
                ("select * from peptopameoy where pepssn = ? and pepsite = ? and pepobj = ? and pepfunc = ? ");
        } catch (SQLException sqle) {
            System.out.println("in 'pepToPamEOY.setupStatements(getPeptopameoyForSsnSiteObjFunc)', exception is:  " + sqle);
            JOptionPane.showMessageDialog(jframe,
                "Unable to set up statement to get peptopameoy records by staff " +
                "SSN, obj, func.  Error: " +
                sqle ,"ERROR", JOptionPane.ERROR_MESSAGE);

            return false;
        }

        // Reached only when every required statement was prepared and the work table is ready.
        return true;
    } // end of setupStatements

}
