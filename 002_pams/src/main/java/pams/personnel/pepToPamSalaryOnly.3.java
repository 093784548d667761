package pams.personnel;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Statement;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

import pams.Master;

public class pepToPamSalaryOnly {

	private Master master;

	/**
	 * The frame only serves as the parent for error dialogs and is built when the object is
	 * created.
	 */
	private JFrame jframe = new JFrame( getVersion() );
	
	private String linecerttype = "";

	private PreparedStatement getPersonalinfo = null;
	private PreparedStatement getPestaff = null;
	private PreparedStatement getPesitposForSsn = null;
	private PreparedStatement get1300PesitposForSsn = null;
	private PreparedStatement getPesitposBeginEndForSsn = null;
	private PreparedStatement getPesitposForSsnObjFunc = null;
	private PreparedStatement getPesitposForSsnSiteObjFunc = null;
	private PreparedStatement countPesitposForObjfunc = null;
	private PreparedStatement countPesitposAll = null;
	private PreparedStatement countPesitpos1300 = null;
	private PreparedStatement insertIntoPersonalinfo = null;
	private PreparedStatement insertIntoPestaff = null;
	private PreparedStatement updatePestaff = null;
	private PreparedStatement insertIntoPesitpos = null;
	private PreparedStatement updateOnePesitposSalary = null;
	private PreparedStatement updateAllPesitposSalary = null;
	private PreparedStatement updateAll1300PesitposSalary = null;
	private PreparedStatement updateAllPesitposSalaryObjFunc = null;
	private PreparedStatement insertIntoPeptopameoy = null;
	private PreparedStatement getPeptopameoyForSsn = null;
	private PreparedStatement getPeptopameoyForSsnObjFunc = null;
	private PreparedStatement getPeptopameoyForSsnSiteObjFunc = null;

	private Statement stmt = null;

	// ================================================================
	// normalize the certification type code read from the PEP line
	private void fixCertType() {
		// Each test runs in turn on the current value, so a code changed by one branch is checked
		// again by the rest; none of the targets match a later source, so at most one mapping
		// applies. Codes not listed, including the empty string, pass through unchanged.
		if ( linecerttype.equals("PL1") ) {
			linecerttype = "PL";
		}
		if ( linecerttype.equals("LVL1") ) {
			linecerttype = "L1";
		}
		if ( linecerttype.equals("LVL2") ) {
			linecerttype = "L2";
		}
		if ( linecerttype.equals("LVL3") ) {
			linecerttype = "L3";
		}
		if ( linecerttype.equals("TAT") ) {
			linecerttype = "TA";
		}
		// Two spellings are accepted for levels 2 and 3 while level 1 maps only from TAT.
		if ( linecerttype.equals("TAT2") || linecerttype.equals("TA2") ) {
			linecerttype = "T2";
		}
		if ( linecerttype.equals("TAT3") || linecerttype.equals("TA3") ) {
			linecerttype = "T3";
		}
	}
	
	// ================================================================
	// prepare the sql statements
	private boolean setupStatements() {

		try {
			// Rows are matched on SSN and district together, so the same SSN in another district
			// is not found.
			getPersonalinfo = master.getConnection().
				prepareStatement("select recnum, pesid, pefirstname, pemiddlename, pelastname, pegensuffix, " +
				"       peemployeestatuscode, peretiree, peretire, pehighestedu, perace1, pesex, " +
				"       pecerttype, pecertno, pecertsuffix, pecertexcept, pehqarea1, " +
				"       pehqarea2, pehqarea3, pehqarea4, pehqarea5, pehqarea6, pehqarea7, " +
				"       pehqarea8, pehqarea9, pehqarea10, pehqarea11, pehqarea12, pehqarea13, " +
				"       pehqarea14, pejobclass  from personalinfo where pessn = ? and pedistrict=? "
				);
		} catch (SQLException sqle) {
			System.out.println("in 'pepToPamSalaryOnly.setupStatements(getPersonalinfo)', exception is:  " + sqle);
			JOptionPane.showMessageDialog(jframe,
				"Unable to set up statement for access to personalinfo table by staff SSN. " +
				"Error: " + sqle,
				"ERROR",
				JOptionPane.ERROR_MESSAGE);
			return false;
		}
		
		try {
			// pestaff rows are keyed by the personalinfo recnum and the school year, so
			// personalinfo must be read or inserted first to get that key.
			getPestaff = master.getConnection().
				prepareStatement("select expyr, sabbatical, pip, totalsalary, salaryreductcode, emptype, " +
				"       contractday, minute from pestaff where personalrec = ? and schoolyr = ?"
				);
		} catch (SQLException sqle) {
			System.out.println("in 'pepToPamEOY.setupStatements(getPestaff)', exception is:  " + sqle);
			JOptionPane.showMessageDialog(jframe,
				"Unable to set up statement for access to pestaff table by staff SSN. " +
				"Error: " + sqle,
				"ERROR",
				JOptionPane.ERROR_MESSAGE);
			return false;
		}

	    try {
			getPesitposForSsn = master.getConnection().
				prepareStatement("select distinct on (obj, func) obj, func, recnum " +
				"from pesitpos where ref = ? and schoolyr = ? and obj != '123' "
				);
	    } catch (SQLException sqle) {
			System.out.println("in 'pepToPamSalaryOnly.setupStatements(getPesitposForSsn)', exception is:  " + sqle);
			JOptionPane.showMessageDialog(jframe,
				"Unable to set up statement for access to pesitpos table by staff SSN. " +
				"Error: " + sqle,
				"ERROR",
				JOptionPane.ERROR_MESSAGE);
			return false;
	    }

	    try {
			get1300PesitposForSsn = master.getConnection().
				prepareStatement("select recnum from pesitpos where ref = ? and schoolyr = ? and obj != '123' " +
  				"  and func > 1300 and func < 1400 "
				);
	    } catch (SQLException sqle) {
			System.out.println("in 'pepToPamSalaryOnly.setupStatements(get1300PesitposForSsn)', exception is:  " + sqle);
			JOptionPane.showMessageDialog(jframe,
				"Unable to set up statement for access to 1300 pesitpos table by staff SSN. " +
				"Error: " + sqle,
				"ERROR",
				JOptionPane.ERROR_MESSAGE);
			return false;
	    }

	    try {
			getPesitposBeginEndForSsn = master.getConnection().
				prepareStatement("select min(to_char(begindate,'MM-DD-YYYY')) as begindate, " +
				"       max(to_char(enddate,'MM-DD-YYYY')) as enddate from pesitpos " +
				"where ref = ? and schoolyr = ? and obj != '123' "
				);
	    } catch (SQLException sqle) {
			System.out.println("in 'pepToPamSalaryOnly.setupStatements(getPesitposBeginEndForSsn)', exception is:  " + sqle);
			JOptionPane.showMessageDialog(jframe,
				"Unable to set up statement for access to begin and end dates " +
				"on pesitpos table by staff SSN. " +
				"Error: " + sqle,
				"ERROR",
				JOptionPane.ERROR_MESSAGE);
			return false;
	    }

	    try {
			getPesitposForSsnObjFunc = master.getConnection().
				prepareStatement("select * from pesitpos where ref = ? and schoolyr = ? and obj = ? and func = ? " +
				"and obj != '123'"
				);
	    } catch (SQLException sqle) {
			System.out.println("in 'pepToPamSalaryOnly.setupStatements(getPesitposForSsnObjFunc)', exception is:  " + sqle);
			JOptionPane.showMessageDialog(jframe,
				"Unable to set up statement for access to pesitpos table by " +
				"staff SSN, obj, func. " +
				"Error: " + sqle,
				"ERROR",
				JOptionPane.ERROR_MESSAGE);
			return false;
	    }

	    try {
			getPesitposForSsnSiteObjFunc = master.getConnection().
				prepareStatement("select * from pesitpos where ref = ? and schoolyr = ? and site = ? " +
				"and obj = ? and func = ? " +
				"  and obj != '123'"
				);
	    } catch (SQLException sqle) {
			System.out.println("in 'pepToPamSalaryOnly.setupStatements(getPesitposForSsnSiteObjFunc)', exception is:  " + sqle);
			JOptionPane.showMessageDialog(jframe,
				"Unable to set up statement for access to pesitpos table by " +
				"staff SSN, site, obj, func. " +
				"Error: " + sqle,
				"ERROR",
				JOptionPane.ERROR_MESSAGE);
			return false;
	    }

	    try {
			countPesitposAll = master.getConnection().
				prepareStatement("select count(*) from pesitpos where ref = ? and schoolyr = ? and obj != '123'"
				);
	    } catch (SQLException sqle) {
			System.out.println("in 'pepToPamSalaryOnly.setupStatements(countPesitposAll)', exception is:  " + sqle);
			JOptionPane.showMessageDialog(jframe,
				"Unable to set up statement for counting pesitpos records by " +
				"staff, yr, obj, func. " +
				"Error: " + sqle,
				"ERROR",
				JOptionPane.ERROR_MESSAGE);
			return false;
	    }

	    try {
			countPesitpos1300 = master.getConnection().
				prepareStatement("select count(*) from pesitpos where ref = ? and schoolyr = ? " +
				"and obj != '123' and func > 1300 and func < 1400 "
				);
	    } catch (SQLException sqle) {
			System.out.println("in 'pepToPamSalaryOnly.setupStatements(countPesitpos1300)', exception is:  " + sqle);
			JOptionPane.showMessageDialog(jframe,
				"Unable to set up statement for counting 1300 pesitpos records by " +
				"staff, yr. " +
				"Error: " + sqle,
				"ERROR",
				JOptionPane.ERROR_MESSAGE);
			return false;
	    }

	    try {
			countPesitposForObjfunc = master.getConnection().
				prepareStatement("select count(*) from pesitpos where ref = ? and schoolyr = ? " +
				 "               and obj = ? and func = ? and obj != '123'"
				);
	    } catch (SQLException sqle) {
			System.out.println("in 'pepToPamSalaryOnly.setupStatements(countPesitposForObjfunc)', exception is:  " + sqle);
			JOptionPane.showMessageDialog(jframe,
				"Unable to set up statement for counting pesitpos records by " +
				"staff, yr, obj, func. " +
				"Error: " + sqle,
				"ERROR",
				JOptionPane.ERROR_MESSAGE);
			return false;
	    }

	    try {
			// The 31 placeholders follow the column list order here, which differs from the select
			// order in getPersonalinfo; values must be bound to match this list.
			insertIntoPersonalinfo =  master.getConnection().
				prepareStatement("insert into personalinfo ( " +
				"    pedistrict, pessn, pesid, pelastname, pegensuffix, pefirstname, pemiddlename, " +
				"    perace1, pesex, pecerttype, pecertno, pecertsuffix, pecertexcept, peretire, " +
				"    peretiree, pehqarea1, pehqarea2, pehqarea3, pehqarea4, pehqarea5, pehqarea6, " +
				"    pehqarea7, pehqarea8, pehqarea9, pehqarea10, pehqarea11, pehqarea12, " +
				"    pehqarea13, pehqarea14, peemployeestatuscode, pehighestedu " +
				") values ( ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, " + 
				"         ?, ?, ?, ?, ?, ?, ?, ?, ?, ? )"
				);
	    } catch (SQLException sqle) {
			System.out.println("in 'pepToPamSalaryOnly.setupStatements(insertIntoPersonalinfo)', exception is:  " + sqle);
			JOptionPane.showMessageDialog(jframe,
				"Unable to set up statement to add record to personalinfo table. " +
				" Error: " + sqle,
				"ERROR",
				JOptionPane.ERROR_MESSAGE);
			return false;
	    }

	    try {
			updatePestaff = master.getConnection().
				prepareStatement("update pestaff set pip = ?, totalsalary = ?, salaryreductcode = ? " +
				"where personalrec = ? and schoolyr = ?"
				);
	    } catch (SQLException sqle) {
			System.out.println("in 'pepToPamEOY.setupStatements(updatePestaff)', exception is:  " + sqle);
			JOptionPane.showMessageDialog(jframe,
				"Unable to set up statement to update record in pestaff table by staff SSN. " +
				" Error: " + sqle,
				"ERROR",
				JOptionPane.ERROR_MESSAGE);
			return false;
	    }

	    try {
			insertIntoPestaff =  master.getConnection().
				prepareStatement("insert into pestaff ( expyr, sabbatical, pip, totalsalary, " + 
				"                      salaryreductcode, emptype, contractday, minute, " +
				"                      personalrec, schoolyr ) values ( ?, ?, ?, ?, ?, ?, ?, ?, ?, ? )"
				);
	    } catch (SQLException sqle) {
			System.out.println("in 'pepToPamSalaryOnly.setupStatements(insertIntoPestaff)', exception is:  " + sqle);
			JOptionPane.showMessageDialog(jframe,
				"Unable to set up statement to add record to pestaff table. " +
				" Error: " + sqle,
				"ERROR",
				JOptionPane.ERROR_MESSAGE);
			return false;
	    }

	    try {
			insertIntoPesitpos = master.getConnection().
				prepareStatement("insert into pesitpos ( ref, schoolyr, site, begindate, obj, func, enddate, " +
				"                       annualminutes, salary1, fund1, salarycode1, " +
				"                       salary2, fund2, salarycode2, siteflag, salary3, " +
				"                       salary4, salary5, fund3, fund4, fund5, salarycode3, " +
				"                       salarycode4, salarycode5  " +
				") values ( ?, ?, ?, to_date(?,'yyyy-MM-dd'), ?, ?, to_date(?,'yyyy-MM-dd'), " +
				"         ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ? ) "
				);
	    } catch (SQLException sqle) {
			System.out.println("in 'pepToPamSalaryOnly.setupStatements(insertIntoPesitpos)', exception is:  " + sqle);
			JOptionPane.showMessageDialog(jframe,
				"Unable to set up statement to add record to pesitpos table. " +
				" Error: " + sqle,
				"ERROR",
				JOptionPane.ERROR_MESSAGE);
			return false;
	    }

	    try {
			updateOnePesitposSalary =  master.getConnection().
				prepareStatement("update pesitpos set salary1 = ?, salary2 = ?, salary3 = ?, salary4 = ?, " +
				"                salary5 = ?, fund1 = ?, fund2 = ?, fund3 = ?, fund4 = ?, " +
				"                fund5 = ?, salarycode1 = ?, salarycode2 = ?, salarycode3 = ?, " +
				"                salarycode4 = ?, salarycode5 = ?, annualminutes = ? where recnum = ? "
				);
	    } catch (SQLException sqle) {
			System.out.println("in 'pepToPamSalaryOnly.setupStatements(updateOnePesitposSalary)', exception is:  " + sqle);
			JOptionPane.showMessageDialog(jframe,
				"Unable to set up statement to update single record in pesitpos table. " +
				" Error: " + sqle,
				"ERROR",
				JOptionPane.ERROR_MESSAGE);
			return false;
	    }

	    try {
			updateAllPesitposSalaryObjFunc =  master.getConnection().
				prepareStatement("update pesitpos set salary1 = ?, salary2 = ?, salary3 = ?, salary4 = ?, " +
				"                salary5 = ?, fund1 = ?, fund2 = ?, fund3 = ?, fund4 = ?, " +
				"                fund5 = ?, salarycode1 = ?, salarycode2 = ?, salarycode3 = ?, " +
				"                salarycode4 = ?, salarycode5 = ?, annualminutes = ? where ref = ? and schoolyr = ? " +
				"and obj = ? and func = ? and obj != '123' " +
				"  and ( salarycode1 is null or not salarycode1 in ('4','5') ) " +
				"  and ( salarycode2 is null or not salarycode2 in ('4','5') ) " +
				"  and ( salarycode3 is null or not salarycode3 in ('4','5') ) " +
				"  and ( salarycode4 is null or not salarycode4 in ('4','5') ) " +
				"  and ( salarycode5 is null or not salarycode5 in ('4','5') ) "
				);
	    } catch (SQLException sqle) {
			System.out.println("in 'pepToPamSalaryOnly.setupStatements(updateAllPesitposSalaryObjFunc)', exception is:  " + sqle);
			JOptionPane.showMessageDialog(jframe,
				"Unable to set up statement to update all records in pesitpos table by " +
				"staff SSN, obj, func. " +
				" Error: " + sqle,
				"ERROR",
				JOptionPane.ERROR_MESSAGE);
			return false;
	    }

	    try {
			updateAllPesitposSalary =  master.getConnection().
				prepareStatement("update pesitpos set salary1 = ?, salary2 = ?, salary3 = ?, salary4 = ?, " +
				"                salary5 = ?, fund1 = ?, fund2 = ?, fund3 = ?, fund4 = ?, " +
				"                fund5 = ?, salarycode1 = ?, salarycode2 = ?, salarycode3 = ?, " +
				"                salarycode4 = ?, salarycode5 = ?, annualminutes = ? where ref = ? and schoolyr = ? " +
				"and obj != '123' " +
				"  and ( salarycode1 is null or not salarycode1 in ('4','5') ) " +
				"  and ( salarycode2 is null or not salarycode2 in ('4','5') ) " +
				"  and ( salarycode3 is null or not salarycode3 in ('4','5') ) " +
				"  and ( salarycode4 is null or not salarycode4 in ('4','5') ) " +
				"  and ( salarycode5 is null or not salarycode5 in ('4','5') ) "
				);
	    } catch (SQLException sqle) {
			System.out.println("in 'pepToPamSalaryOnly.setupStatements(updateAllPesitposSalary)', exception is:  " + sqle);
			JOptionPane.showMessageDialog(jframe,
				"Unable to set up statement to update all records in pesitpos table by " +
				"staff SSN, obj, func. " +
				" Error: " + sqle,
				"ERROR",
				JOptionPane.ERROR_MESSAGE);
			return false;
	    }

	    try {
			updateAll1300PesitposSalary =  master.getConnection().
				prepareStatement("update pesitpos set salary1 = ?, salary2 = ?, salary3 = ?, salary4 = ?, " +
				"                salary5 = ?, fund1 = ?, fund2 = ?, fund3 = ?, fund4 = ?, " +
				"                fund5 = ?, salarycode1 = ?, salarycode2 = ?, salarycode3 = ?, " +
				"                salarycode4 = ?, salarycode5 = ?, annualminutes = ? where ref = ? and schoolyr = ? " +
				"and obj != '123' " +
				"  and ( salarycode1 is null or not salarycode1 in ('4','5') ) " +
				"  and ( salarycode2 is null or not salarycode2 in ('4','5') ) " +
				"  and ( salarycode3 is null or not salarycode3 in ('4','5') ) " +
				"  and ( salarycode4 is null or not salarycode4 in ('4','5') ) " +
				"  and ( salarycode5 is null or not salarycode5 in ('4','5') ) " +
				"  and func > 1300 and func < 1400 "
				);
	    } catch (SQLException sqle) {
			System.out.println("in 'pepToPamSalaryOnly.setupStatements(updateAll1300PesitposSalary)', exception is:  " + sqle);
			JOptionPane.showMessageDialog(jframe,
				"Unable to set up statement to update all 1300 records in pesitpos table by " +
				"staff SSN. " +
				" Error: " + sqle,
				"ERROR",
				JOptionPane.ERROR_MESSAGE);
			return false;
	    }

		// This will be a temporary copy of the PEP file as read
		try {
			// The count query runs first so a missing table raises SQLException before truncate;
			// the catch then creates the table, so an existing table is emptied and a missing one
			// is created fresh, either way starting with no rows.
			stmt.execute("select count(*) from pepToPamEOY");
			stmt.execute("truncate table pepToPamEOY");
		} catch (SQLException e) {
			// something was wrong -- presumably the table doesn't exist
			try {
				// Two statements are sent in one execute call, so the table and its index are
				// created together; if either fails the catch below reports both names because it
				// cannot tell which one failed.
				stmt.execute("create table pepToPamEOY ( " +
					"pepssn char(9), pepsite char(6), pepbegin date, pepend date, " +
					"pepobj char(3), pepfunc char(4), pepminutes numeric(6,0), " +
					"pepsal1 numeric(6,0), pepfund1 char(2), pepsaltype1 char(1), " +
					"pepsal2 numeric(6,0), pepfund2 char(2), pepsaltype2 char(1), " +
					"pepsal3 numeric(6,0), pepfund3 char(2), pepsaltype3 char(1), " +
					"pepsal4 numeric(6,0), pepfund4 char(2), pepsaltype4 char(1), " +
					"pepsal5 numeric(6,0), pepfund5 char(2), pepsaltype5 char(1), " +
					"pepsiteflag char(1) " +
					"); " +
					"create index pepToPamEOY_index on pepToPamEOY ( " +
					"pepssn, pepobj, pepfunc )"
					);
			} catch (SQLException ex) {
				System.out.println("Error creating pepToPamEOY and/or pepToPamEOY_index: " + ex);
				JOptionPane.showMessageDialog(jframe,
					"Unable to create temporary table for processing the PEP file - file not processed.  "
					+ "Error: " + ex,
					"ERROR",
					JOptionPane.ERROR_MESSAGE);
				return false;
			}
		}

		try {
			// The insert names the table in lower case while create used mixed case; unquoted
			// identifiers fold to the same name, so both refer to the one staging table.
			insertIntoPeptopameoy = master.getConnection().
				prepareStatement("insert into peptopameoy ( pepssn, pepsite, pepbegin, pepend, pepobj, pepfunc, " +
				"                          pepminutes, pepsal1, pepfund1, pepsaltype1, pepsal2, " +
				"                          pepfund2, pepsaltype2, pepsal3, pepfund3, pepsaltype3, " +
				"                          pepsal4, pepfund4, pepsaltype4, pepsal5, pepfund5, " +
				"                          pepsaltype5, pepsiteflag  " +
				") values ( ?, ?, to_date(?,'MMddyyyy'), to_date(?,'MMddyyyy'), ?, ?, " +
				"         ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ? ) "
				);
		} catch (SQLException sqle) {
			// Unlike every other block, a failure here shows the message but does not return
			// false, so setup still reports success and insertIntoPeptopameoy stays null.
			System.out.println("in 'pepToPamSalaryOnly.setupStatements(insertIntoPeptopameoy)', exception is:  " + sqle);
			JOptionPane.showMessageDialog(jframe,
				"Unable to set up statement to add record to peptopameoy table. " +
				" Error: " + sqle,
				"ERROR",
				JOptionPane.ERROR_MESSAGE);
		}

		try {
			getPeptopameoyForSsn = master.getConnection().
				prepareStatement("select * from peptopameoy where pepssn = ? "
				);
	    } catch (SQLException sqle) {
			System.out.println("in 'pepToPamSalaryOnly.setupStatements(getPeptopameoyForSsn)', exception is:  " + sqle);
			JOptionPane.showMessageDialog(jframe,
				"Unable to set up statement to get peptopameoy records by staff SSN. " +
				" Error: " + sqle,
				"ERROR",
				JOptionPane.ERROR_MESSAGE);
			return false;
	    }

	    try {
			getPeptopameoyForSsnObjFunc = master.getConnection().
				prepareStatement("select * from peptopameoy where pepssn = ? and pepobj = ? and pepfunc = ? "
				);
	    } catch (SQLException sqle) {
			System.out.println("in 'pepToPamSalaryOnly.setupStatements(getPeptopameoyForSsnObjFunc)', exception is:  " + sqle);
			JOptionPane.showMessageDialog(jframe,
				"Unable to set up statement to get peptopameoy records by staff SSN, obj, func. " +
				" Error: " + sqle,
				"ERROR",
				JOptionPane.ERROR_MESSAGE);
			return false;
	    }

	    try {
			getPeptopameoyForSsnSiteObjFunc = master.getConnection().
				prepareStatement("select * from peptopameoy where pepssn = ? and pepsite = ? " +
				"and pepobj = ? and pepfunc = ? "
				);
	    } catch (SQLException sqle) {
			System.out.println("in 'pepToPamSalaryOnly.setupStatements(getPeptopameoyForSsnSiteObjFunc)', exception is:  " + sqle);
			JOptionPane.showMessageDialog(jframe,
				"Unable to set up statement to get peptopameoy records by staff SSN, obj, func. " +
				" Error: " + sqle,
				"ERROR",
				JOptionPane.ERROR_MESSAGE);
			return false;
	    }

		return true;
	}

}
