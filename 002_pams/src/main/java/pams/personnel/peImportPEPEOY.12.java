package pams.personnel;

import PamsCoreLib.misc.PCLDataLink;
import java.sql.PreparedStatement;
import javax.swing.JFrame;

/**
 * Import screen that loads end-of-year rows into the pepToPamEOY work table and holds the prepared
 * statements used to move them into pesitpos, personalinfo, pestaff and pepheader. dlink and
 * subcodesListS must be set before createPreparedStatements runs.
 */
public class peImportPEPEOY extends JFrame {

	/**
	 * Spliced as raw text into every "obj not in (...)" clause below, so it must already be a
	 * valid SQL value list when the statements are prepared. Changing it later has no effect on
	 * statements already prepared.
	 */
	String subcodesListS;

	private PreparedStatement clearContractSalaryInformation;

	private PreparedStatement countPesitposAll;

	private PreparedStatement countPesitposForObjfunc;

	private PreparedStatement countPesitpos1300;

	private PreparedStatement getPeptopameoyForSsn;

	private PreparedStatement getPeptopameoyForSsnObjFunc;

	private PreparedStatement getPeptopameoyForSsnSiteObjFuncBeginEnd;

	private PreparedStatement getPersonalinfo;

	private PreparedStatement getPesitposBeginEndForSsn;

	private PreparedStatement getPesitposForSsn;

	private PreparedStatement getPesitposForSsnObjFunc;

	private PreparedStatement getPesitposForSsnSiteObjFuncBeginEnd;

	private PreparedStatement getPestaff;

	private PreparedStatement insertIntoPepheader;

	private PreparedStatement insertIntoPeptopameoy;

	private PreparedStatement insertIntoPersonalinfo;

	private PreparedStatement insertIntoPesitpos;

	private PreparedStatement insertIntoPestaff;

	private PreparedStatement removeContractsForSsnSiteObjFuncBeginEnd;

	private PreparedStatement updateAllPesitposSalary;

	private PreparedStatement updateAllPesitposSalaryObjFunc;

	private PreparedStatement updateDemographics;

	private PreparedStatement updateDemographicsWithoutEduLvl;

	private PreparedStatement updateDemographics2;

	private PreparedStatement updateDemographics2WithoutEduLvl;

	private PreparedStatement updateOnePesitposSalary;

	private PreparedStatement updatePEPHeader;

	private PreparedStatement updatePesitposHmBaseN;

	private PreparedStatement updatePesitposHmBaseY;

	private PreparedStatement updatePestaff;

	private PreparedStatement getSiteFlagPS;

	private PreparedStatement getPeptopameoyForSsnBeginEnd;

	private PreparedStatement syncPesitposDelPS;

	private PCLDataLink dlink;

	/**
	 * Prepares every statement once. It returns false on the first failure after logging and
	 * showing an error dialog, which leaves the later fields null. Callers must check the result
	 * before using any statement.
	 */
	private boolean createPreparedStatements() {
		// Empty the work table if it exists, otherwise create it
		try {
			dlink.execute("select count(*) from pepToPamEOY", true);
			dlink.execute("truncate table pepToPamEOY", true);
		} catch (Exception ex) {
			System.out.println("Creating Temporary Table: peToPamEOY, in createPreparedStatements() in peImportPEPEOY!");
			// Creates the table and its index in one execute call. The index columns (pepssn,
			// pepobj, pepfunc) match the lookups done by getPeptopameoyForSsn and
			// getPeptopameoyForSsnObjFunc.
			String SQL = "CREATE table pepToPamEOY (" + "pepssn char(9), " + "pepschoolyr char(4), " + "pepsite char(6), " + "pepbegin date, " + "pepend date, "
					+ "pepobj char(3), " + "pepfunc char(4), " + "pepminutes numeric(6, 0), " + "pepsal1 numeric(6, 0), " + "pepfund1 char(2), "
					+ "pepsaltype1 char(1), " + "pepsal2 numeric(6, 0), " + "pepfund2 char(2), " + "pepsaltype2 char(1), " + "pepsal3 numeric(6, 0), "
					+ "pepfund3 char(2), " + "pepsaltype3 char(1), " + "pepsal4 numeric(6, 0), " + "pepfund4 char(2), " + "pepsaltype4 char(1), "
					+ "pepsal5 numeric(6, 0), " + "pepfund5 char(2), " + "pepsaltype5 char(1), " + "pepsiteflag char(1)" + "); "
					+ "create index pepToPamEOY_index on pepToPamEOY (pepssn, pepobj, pepfunc)";

			try {
				dlink.execute(SQL, true);
			} catch (Exception ex2) {
				System.out.println("An error occurred while creating Temporary Table: peToPamEOY, in createPreparedStatements() in peImportPEPEOY!");
				ex2.printStackTrace();
				javax.swing.JOptionPane.showMessageDialog(null, "An error occurred while creating Temporary Table: peToPamEOY!", "ERROR",
						javax.swing.JOptionPane.ERROR_MESSAGE);
				return false;
			}
		}

		// Zeroes minutes and all five salary slots and nulls their fund and code for one
		// ref/year/obj/func. The rows themselves are kept.
		String SQL = "update pesitpos "
				+ "set annualminutes = '0', salary1 = '0', fund1 = null, salaryCode1 = null, salary2 = '0', fund2 = null, salaryCode2 = null, "
				+ "salary3 = '0', fund3 = null, salaryCode3 = null, salary4 = '0', fund4 = null, salaryCode4 = null, salary5 = '0', fund5 = null, salaryCode5 = null "
				+ "where ref = ? and schoolyr = ? and obj = ? and func = ?";
		try {
			clearContractSalaryInformation = dlink.prepareStatement(SQL, true);
		} catch (Exception ex) {
			System.out.println("An error occurred while creating PreparedStatement: clearContractSalaryInformation, in createPreparedStatements() in peImportPEPEOY!");
			ex.printStackTrace();
			javax.swing.JOptionPane.showMessageDialog(null, "An error occurred while creating PreparedStatement: clearContractSalaryInformation!", "ERROR",
					javax.swing.JOptionPane.ERROR_MESSAGE);
			return false;
		}

		// Every pesitpos count, select and bulk update below skips obj codes in subcodesListS, so
		// those rows are never read or overwritten through these statements.
		SQL = "select count(*) from pesitpos where ref = ? and schoolyr = ? and obj not in (" + subcodesListS + ") ";
		try {
			countPesitposAll = dlink.prepareStatement(SQL, true);
		} catch (Exception ex) {
			System.out.println("An error occurred while creating PreparedStatement: countPesitposAll, in createPreparedStatements() in peImportPEPEOY!");
			ex.printStackTrace();
			javax.swing.JOptionPane.showMessageDialog(null, "An error occurred while creating PreparedStatement: countPesitposAll!", "ERROR",
					javax.swing.JOptionPane.ERROR_MESSAGE);
			return false;
		}

		SQL = "select count(*) from pesitpos where ref = ? and schoolyr = ? and obj = ? and obj not in (" + subcodesListS + ") and func = ?";
		try {
			countPesitposForObjfunc = dlink.prepareStatement(SQL, true);
		} catch (Exception ex) {
			System.out.println("An error occurred while creating PreparedStatement: countPesitposForObjfunc, in createPreparedStatements() in peImportPEPEOY!");
			ex.printStackTrace();
			javax.swing.JOptionPane.showMessageDialog(null, "An error occurred while creating PreparedStatement: countPesitposForObjfunc!", "ERROR",
					javax.swing.JOptionPane.ERROR_MESSAGE);
			return false;
		}

		// The bounds are exclusive, so only func values 1301 through 1399 are counted.
		SQL = "select count(*) from pesitpos where ref = ? and schoolyr = ? and obj not in (" + subcodesListS + ") and func > 1300 and func < 1400";
		try {
			// From here on, each try block also sets the SQL text for the next statement.
			// Reordering or removing a block changes which query the following field gets.
			countPesitpos1300 = dlink.prepareStatement(SQL, true);
			SQL = "select * from peptopameoy where pepssn = ?";
		} catch (Exception ex) {
			System.out.println("An error occurred while creating PreparedStatement: countPesitpos1300, in createPreparedStatements() in peImportPEPEOY!");
			ex.printStackTrace();
			javax.swing.JOptionPane.showMessageDialog(null, "An error occurred while creating PreparedStatement: countPesitpos1300!", "ERROR",
					javax.swing.JOptionPane.ERROR_MESSAGE);
			return false;
		}

		try {
			getPeptopameoyForSsn = dlink.prepareStatement(SQL, true);
			SQL = "select * from peptopameoy where pepssn = ? and pepobj = ? and pepfunc = ?";
		} catch (Exception ex) {
			System.out.println("An error occurred while creating PreparedStatement: getPeptopameoyForSsn, in createPreparedStatements() in peImportPEPEOY!");
			ex.printStackTrace();
			javax.swing.JOptionPane.showMessageDialog(null, "An error occurred while creating PreparedStatement: getPeptopameoyForSsn!", "ERROR",
					javax.swing.JOptionPane.ERROR_MESSAGE);
			return false;
		}

		try {
			getPeptopameoyForSsnObjFunc = dlink.prepareStatement(SQL, true);
			// Also matches on the exact begin and end dates, so a changed contract period makes
			// this lookup return no rows.
			SQL = "select * from peptopameoy where pepschoolyr = ? and pepssn = ? and pepsite = ? and pepobj = ? and pepfunc = ? and pepbegin = ? and pepend = ?";
		} catch (Exception ex) {
			System.out.println("An error occurred while creating PreparedStatement: getPeptopameoyForSsnObjFunc, in createPreparedStatements() in peImportPEPEOY!");
			ex.printStackTrace();
			javax.swing.JOptionPane.showMessageDialog(null, "An error occurred while creating PreparedStatement: getPeptopameoyForSsnObjFunc!", "ERROR",
					javax.swing.JOptionPane.ERROR_MESSAGE);
			return false;
		}

		try {
			getPeptopameoyForSsnSiteObjFuncBeginEnd = dlink.prepareStatement(SQL, true);
			// Reads the current personalinfo row, scoped to a district as well as the SSN.
			SQL = "select recnum, pefirstname, pemiddlename, pelastname, pegensuffix, pesid, " + "peemployeestatuscode, peretiree, peretire, pehighestedu, "
					+ "perace1, pesex, pecerttype, pecertno, pecertsuffix, pecertexcept, " + "pecertarea, pecertissue, pecertvalid, pehqarea1, pehqhow1, "
					+ "pehqarea2, pehqhow2, pehqarea3, pehqhow3, pehqarea4, pehqhow4, "
					+ "pehqarea5, pehqhow5, pehqarea6, pehqhow6, pehqarea7, pehqhow7, " + "pehqarea8, pehqhow8, pehqarea9, pehqhow9, pehqarea10, pehqhow10, "
					+ "pehqarea11, pehqhow11, pehqarea12, pehqhow12, pehqarea13, pehqhow13, " + "pehqarea14, pehqhow14, pejobclass, perace2, perace3, perace4, "
					+ "perace5, peethnicity,pehiredate " + "from personalinfo where pessn = ? and pedistrict=? ";
		} catch (Exception ex) {
			System.out.println("An error occurred while creating PreparedStatement: getPeptopameoyForSsnSiteObjFuncBeginEnd, in createPreparedStatements() in peImportPEPEOY!");
			ex.printStackTrace();
			javax.swing.JOptionPane.showMessageDialog(null, "An error occurred while creating PreparedStatement: getPeptopameoyForSsnSiteObjFuncBeginEnd!",
					"ERROR", javax.swing.JOptionPane.ERROR_MESSAGE);
			return false;
		}

		try {
			getPersonalinfo = dlink.prepareStatement(SQL, true);
		} catch (Exception ex) {
			System.out.println("An error occurred while creating PreparedStatement: getPersonalinfo, in createPreparedStatements() in peImportPEPEOY!");
			ex.printStackTrace();
			javax.swing.JOptionPane.showMessageDialog(null, "An error occurred while creating PreparedStatement: getPersonalinfo!", "ERROR",
					javax.swing.JOptionPane.ERROR_MESSAGE);
			return false;
		}

		// min and max over all matching rows give the overall span. When no rows match, both
		// values come back null.
		SQL = "select min(begindate) as begindate, max(enddate) as enddate from pesitpos where ref = ? and schoolyr = ? and obj not in (" + subcodesListS
				+ ") ";
		try {
			getPesitposBeginEndForSsn = dlink.prepareStatement(SQL, true);
		} catch (Exception ex) {
			System.out.println("An error occurred while creating PreparedStatement: getPesitposBeginEndForSsn, in createPreparedStatements() in peImportPEPEOY!");
			ex.printStackTrace();
			javax.swing.JOptionPane.showMessageDialog(null, "An error occurred while creating PreparedStatement: getPesitposBeginEndForSsn!", "ERROR",
					javax.swing.JOptionPane.ERROR_MESSAGE);
			return false;
		}

		// DISTINCT ON is PostgreSQL syntax. It keeps one arbitrary recnum for each obj/func pair,
		// because no ORDER BY is given.
		SQL = "select distinct on (obj, func) obj, func, recnum from pesitpos where ref = ? and schoolyr = ? and obj not in (" + subcodesListS + ") ";
		try {
			getPesitposForSsn = dlink.prepareStatement(SQL, true);
		} catch (Exception ex) {
			System.out.println("An error occurred while creating PreparedStatement: getPesitposForSsn, in createPreparedStatements() in peImportPEPEOY!");
			ex.printStackTrace();
			javax.swing.JOptionPane.showMessageDialog(null, "An error occurred while creating PreparedStatement: getPesitposForSsn!", "ERROR",
					javax.swing.JOptionPane.ERROR_MESSAGE);
			return false;
		}

		SQL = "select * from pesitpos where ref = ? and schoolyr = ? and obj = ? and obj not in (" + subcodesListS + ") and func = ?";
		try {
			getPesitposForSsnObjFunc = dlink.prepareStatement(SQL, true);
		} catch (Exception ex) {
			System.out.println("An error occurred while creating PreparedStatement: getPesitposForSsnObjFunc, in createPreparedStatements() in peImportPEPEOY!");
			ex.printStackTrace();
			javax.swing.JOptionPane.showMessageDialog(null, "An error occurred while creating PreparedStatement: getPesitposForSsnObjFunc!", "ERROR",
					javax.swing.JOptionPane.ERROR_MESSAGE);
			return false;
		}

		// Despite its name, this query filters on site but not on begin or end dates.
		SQL = "select * from pesitpos where ref = ? and schoolyr = ? and site = ? and obj = ? and obj not in (" + subcodesListS + ") and func = ?";
		try {
			getPesitposForSsnSiteObjFuncBeginEnd = dlink.prepareStatement(SQL, true);
			SQL = "select expyr, sabbatical, pip, totalsalary, salaryreductcode, emptype, contractday, minute from pestaff where personalrec = ? and schoolyr = ?";
		} catch (Exception ex) {
			System.out.println("An error occurred while creating PreparedStatement: getPesitposForSsnSiteObjFuncBeginEnd, in createPreparedStatements() in peImportPEPEOY!");
			ex.printStackTrace();
			javax.swing.JOptionPane.showMessageDialog(null, "An error occurred while creating PreparedStatement: getPesitposForSsnSiteObjFuncBeginEnd!", "ERROR",
					javax.swing.JOptionPane.ERROR_MESSAGE);
			return false;
		}

		try {
			getPestaff = dlink.prepareStatement(SQL, true);
			SQL = "insert into pepheader (schoolYr, sponsor, salesTax, admin, instruct, support) values (?, ?, ?, ?, ?, ?)";
		} catch (Exception ex) {
			System.out.println("An error occurred while creating PreparedStatement: getPestaff, in createPreparedStatements() in peImportPEPEOY!");
			ex.printStackTrace();
			javax.swing.JOptionPane.showMessageDialog(null, "An error occurred while creating PreparedStatement: getPestaff!", "ERROR",
					javax.swing.JOptionPane.ERROR_MESSAGE);
			return false;
		}

		try {
			insertIntoPepheader = dlink.prepareStatement(SQL, true);
			// Dates for this table must be bound as MM/dd/yyyy strings. The pesitpos insert below
			// expects yyyy-MM-dd instead.
			SQL = "insert into peptopameoy "
					+ "(pepssn, pepschoolyr, pepsite, pepbegin, pepend, pepobj, pepfunc, pepminutes, "
					+ "pepsal1, pepfund1, pepsaltype1, pepsal2, pepfund2, pepsaltype2, "
					+ "pepsal3, pepfund3, pepsaltype3, pepsal4, pepfund4, pepsaltype4, "
					+ "pepsal5, pepfund5, pepsaltype5, pepsiteflag) values " + "(?, ?, ?, to_date(?,'MM/dd/yyyy'), to_date(?,'MM/dd/yyyy'), ?, ?, ?, " + "?, ?, ?, ?, ?, ?, "
					+ "?, ?, ?, ?, ?, ?, " + "?, ?, ?, ?)";
		} catch (Exception ex) {
			System.out.println("An error occurred while creating PreparedStatement: insertIntoPepheader, in createPreparedStatements() in peImportPEPEOY!");
			ex.printStackTrace();
			javax.swing.JOptionPane.showMessageDialog(null, "An error occurred while creating PreparedStatement: insertIntoPepheader!", "ERROR",
					javax.swing.JOptionPane.ERROR_MESSAGE);
			return false;
		}

		try {
			insertIntoPeptopameoy = dlink.prepareStatement(SQL, true);
			// This statement has 38 placeholders in column order and also sets peleave, which none
			// of the update statements touch.
			SQL = "insert into personalinfo "
					+ "(pedistrict, pessn, pesid, pelastname, pegensuffix, pefirstname, pemiddlename, pesex, perace1, "
					+ "pecerttype, pecertno, pecertsuffix, pecertexcept, pehighestedu, peretire, peretiree, "
					+ "peemployeestatuscode, pehqarea1, pehqarea2, pehqarea3, pehqarea4, pehqarea5, pehqarea6, pehqarea7, "
					+ "pehqarea8, pehqarea9, pehqarea10, pehqarea11, pehqarea12, pehqarea13, pehqarea14, peleave,perace2,perace3,perace4,perace5,peethnicity, pehiredate) values "
					+ "(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?,?,?,?,?,?,?)";
		} catch (Exception ex) {
			System.out.println("An error occurred while creating PreparedStatement: insertIntoPeptopameoy, in createPreparedStatements() in peImportPEPEOY!");
			ex.printStackTrace();
			javax.swing.JOptionPane.showMessageDialog(null, "An error occurred while creating PreparedStatement: insertIntoPeptopameoy!", "ERROR",
					javax.swing.JOptionPane.ERROR_MESSAGE);
			return false;
		}

		try {
			insertIntoPersonalinfo = dlink.prepareStatement(SQL, true);
			// begindate and enddate are bound as yyyy-MM-dd strings. The final placeholder is
			// siteflag.
			SQL = "INSERT into pesitpos "
					+ "(ref, schoolyr, site, begindate, obj, func, enddate, annualminutes, salary1, fund1, salarycode1, salary2, fund2, "
					+ "salarycode2, salary3, fund3, salarycode3, salary4, fund4, salarycode4, salary5, fund5, salarycode5, siteflag) VALUES "
					+ "(?, ?, ?, to_date(?,'yyyy-MM-dd'), ?, ?, to_date(?,'yyyy-MM-dd'), ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ? ) ";
		} catch (Exception ex) {
			System.out.println("An error occurred while creating PreparedStatement: insertIntoPersonalinfo, in createPreparedStatements() in peImportPEPEOY!");
			ex.printStackTrace();
			javax.swing.JOptionPane.showMessageDialog(null, "An error occurred while creating PreparedStatement: insertIntoPersonalinfo!", "ERROR",
					javax.swing.JOptionPane.ERROR_MESSAGE);
			return false;
		}

		try {
			insertIntoPesitpos = dlink.prepareStatement(SQL, true);
			SQL = "insert into pestaff " + "(schoolyr, expyr, sabbatical, pip, totalsalary, salaryreductcode, emptype, contractday, minute, personalrec) values "
					+ "(?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
		} catch (Exception ex) {
			System.out.println("An error occurred while creating PreparedStatement: insertIntoPesitpos, in createPreparedStatements() in peImportPEPEOY!");
			ex.printStackTrace();
			javax.swing.JOptionPane.showMessageDialog(null, "An error occurred while creating PreparedStatement: insertIntoPesitpos!", "ERROR",
					javax.swing.JOptionPane.ERROR_MESSAGE);
			return false;
		}

		try {
			insertIntoPestaff = dlink.prepareStatement(SQL, true);
			// Despite its name, this delete does not filter on dates. It removes every pesitpos
			// row for that ref, year, site, obj and func, including subcode objs.
			SQL = "delete from pesitpos where ref = ? and schoolyr = ? and site = ? and obj = ? and func = ?";
		} catch (Exception ex) {
			System.out.println("An error occurred while creating PreparedStatement: insertIntoPestaff, in createPreparedStatements() in peImportPEPEOY!");
			ex.printStackTrace();
			javax.swing.JOptionPane.showMessageDialog(null, "An error occurred while creating PreparedStatement: insertIntoPestaff!", "ERROR",
					javax.swing.JOptionPane.ERROR_MESSAGE);
			return false;
		}

		try {
			removeContractsForSsnSiteObjFuncBeginEnd = dlink.prepareStatement(SQL, true);
		} catch (Exception ex) {
			System.out.println("An error occurred while creating PreparedStatement: removeContractsForSsnSiteObjFuncBeginEnd, in createPreparedStatements() in peImportPEPEOY!");
			ex.printStackTrace();
			javax.swing.JOptionPane.showMessageDialog(null,
					"An error occurred while creating PreparedStatement: removeContractsForSsnSiteObjFuncBeginEnd!", "ERROR", javax.swing.JOptionPane.ERROR_MESSAGE);
			return false;
		}

		// Overwrites every non-subcode position for the person and year with the same values.
		// Placeholders 17 and 18 are ref and schoolyr.
		SQL = "update pesitpos set " + "annualminutes = ?, " + "salary1 = ?, fund1 = ?, salarycode1 = ?, " + "salary2 = ?, fund2 = ?, salarycode2 = ?, "
				+ "salary3 = ?, fund3 = ?, salarycode3 = ?, " + "salary4 = ?, fund4 = ?, salarycode4 = ?, " + "salary5 = ?, fund5 = ?, salarycode5 = ? "
				+ "where ref = ? and schoolyr = ? and obj not in (" + subcodesListS + ") ";
		try {
			updateAllPesitposSalary = dlink.prepareStatement(SQL, true);
		} catch (Exception ex) {
			System.out.println("An error occurred while creating PreparedStatement: updateAllPesitposSalary, in createPreparedStatements() in peImportPEPEOY!");
			ex.printStackTrace();
			javax.swing.JOptionPane.showMessageDialog(null, "An error occurred while creating PreparedStatement: updateAllPesitposSalary!", "ERROR",
					javax.swing.JOptionPane.ERROR_MESSAGE);
			return false;
		}

		SQL = "update pesitpos set " + "annualminutes = ?, " + "salary1 = ?, fund1 = ?, salarycode1 = ?, " + "salary2 = ?, fund2 = ?, salarycode2 = ?, "
				+ "salary3 = ?, fund3 = ?, salarycode3 = ?, " + "salary4 = ?, fund4 = ?, salarycode4 = ?, " + "salary5 = ?, fund5 = ?,  salarycode5 = ? "
				+ "where ref = ? and schoolyr = ? and obj = ? and func = ? and obj not in (" + subcodesListS + ") ";
		try {
			updateAllPesitposSalaryObjFunc = dlink.prepareStatement(SQL, true);
		} catch (Exception ex) {
			System.out.println("An error occurred while creating PreparedStatement: updateAllPesitposSalaryObjFunc, in createPreparedStatements() in peImportPEPEOY!");
			ex.printStackTrace();
			javax.swing.JOptionPane.showMessageDialog(null, "An error occurred while creating PreparedStatement: updateAllPesitposSalaryObjFunc!", "ERROR",
					javax.swing.JOptionPane.ERROR_MESSAGE);
			return false;
		}

		// Updates all fields, including pehighestedu and the certificate fields. pedistrict is
		// appended as the last placeholder (50th).
		SQL = "update personalinfo set " + "pelastname = ?, pegensuffix = ?, pefirstname = ?, pemiddlename = ?, pesex = ?"
				+ ",perace1 = ?, pecerttype = ?, pecertno = ?, pecertsuffix = ?, " + "pecertexcept = ?, pehighestedu = ?, peretire = ?, peretiree = ?, "
				+ "peemployeestatuscode = ?, " + "pehiredate=?, " + "pehqarea1 = ?, pehqhow1 = ?, pehqarea2 = ?, pehqhow2 = ?, "
				+ "pehqarea3 = ?, pehqhow3 = ?, pehqarea4 = ?, pehqhow4 = ?, " + "pehqarea5 = ?, pehqhow5 = ?, pehqarea6 = ?, pehqhow6 = ?, "
				+ "pehqarea7 = ?, pehqhow7 = ?, pehqarea8 = ?, pehqhow8 = ?, " + "pehqarea9 = ?, pehqhow9 = ?, pehqarea10 = ?, pehqhow10 = ?, "
				+ "pehqarea11 = ?, pehqhow11 = ?, pehqarea12 = ?, pehqhow12 = ?, "
				+ "pehqarea13 = ?, pehqhow13 = ?, pehqarea14 = ?, pehqhow14 = ?, perace2 = ?,"
				+ "perace3 = ?,perace4 = ?,perace5 = ?, peethnicity=? " + "where pessn = ?";
		SQL = SQL + " and pedistrict=? ";
		try {
			updateDemographics = dlink.prepareStatement(SQL, true);
			// Used for updateDemographicsWithoutEduLvl. It is the same as above but without
			// pehighestedu, so every later placeholder index shifts down by one.
			SQL = "update personalinfo set " + "pelastname = ?, pegensuffix = ?, pefirstname = ?, pemiddlename = ?, pesex = ?"
					+ ",perace1 = ?, pecerttype = ?, pecertno = ?, pecertsuffix = ?, " + "pecertexcept = ?, peretire = ?, peretiree = ?, "
					+ "peemployeestatuscode = ?, " + "pehiredate=?, " + "pehqarea1 = ?, pehqhow1 = ?, pehqarea2 = ?, pehqhow2 = ?, "
					+ "pehqarea3 = ?, pehqhow3 = ?, pehqarea4 = ?, pehqhow4 = ?, " + "pehqarea5 = ?, pehqhow5 = ?, pehqarea6 = ?, pehqhow6 = ?, "
					+ "pehqarea7 = ?, pehqhow7 = ?, pehqarea8 = ?, pehqhow8 = ?, " + "pehqarea9 = ?, pehqhow9 = ?, pehqarea10 = ?, pehqhow10 = ?, "
					+ "pehqarea11 = ?, pehqhow11 = ?, pehqarea12 = ?, pehqhow12 = ?, "
					+ "pehqarea13 = ?, pehqhow13 = ?, pehqarea14 = ?, pehqhow14 = ?, perace2 = ?,perace3 = ?,perace4 = ?,perace5 = ?,peethnicity=? " + "where pessn = ?"
					+ " and pedistrict=? ";
		} catch (Exception ex) {
			System.out.println("An error occurred while creating PreparedStatement: updateDemographics, in createPreparedStatements() in peImportPEPEOY!");
			ex.printStackTrace();
			javax.swing.JOptionPane.showMessageDialog(null, "An error occurred while creating PreparedStatement: updateDemographics!", "ERROR",
					javax.swing.JOptionPane.ERROR_MESSAGE);
			return false;
		}

		try {
			updateDemographicsWithoutEduLvl = dlink.prepareStatement(SQL, true);
			// Used for updateDemographics2. It omits pecerttype, pecertno and pecertsuffix, and
			// moves pecertexcept to just before the where clause. Its bind order therefore differs
			// from updateDemographics.
			SQL = "update personalinfo set " + "pelastname = ?, pegensuffix = ?, pefirstname = ?, pemiddlename = ?, pesex = ?" + ",perace1 = ?, "
					+ "pehighestedu = ?, peretire = ?, peretiree = ?, " + "peemployeestatuscode = ?, " + "pehiredate=?, "
					+ "pehqarea1 = ?, pehqhow1 = ?, pehqarea2 = ?, pehqhow2 = ?, " + "pehqarea3 = ?, pehqhow3 = ?, pehqarea4 = ?, pehqhow4 = ?, "
					+ "pehqarea5 = ?, pehqhow5 = ?, pehqarea6 = ?, pehqhow6 = ?, " + "pehqarea7 = ?, pehqhow7 = ?, pehqarea8 = ?, pehqhow8 = ?, "
					+ "pehqarea9 = ?, pehqhow9 = ?, pehqarea10 = ?, pehqhow10 = ?, " + "pehqarea11 = ?, pehqhow11 = ?, pehqarea12 = ?, pehqhow12 = ?, "
					+ "pehqarea13 = ?, pehqhow13 = ?, pehqarea14 = ?, pehqhow14 = ?, perace2 = ?, " + "perace3 = ?, perace4 = ?, perace5 = ?, peethnicity=?, pecertexcept=? "
					+ "where pessn = ? and pedistrict=? ";
		} catch (Exception ex) {
			System.out.println("An error occurred while creating PreparedStatement: updateDemographicsWithoutEduLvl, in createPreparedStatements() in peImportPEPEOY!");
			ex.printStackTrace();
			javax.swing.JOptionPane.showMessageDialog(null, "An error occurred while creating PreparedStatement: updateDemographicsWithoutEduLvl!", "ERROR",
					javax.swing.JOptionPane.ERROR_MESSAGE);
			return false;
		}

		try {
			updateDemographics2 = dlink.prepareStatement(SQL, true);
		} catch (Exception ex) {
			System.out.println("An error occurred while creating PreparedStatement: updateDemographics2, in createPreparedStatements() in peImportPEPEOY!");
			ex.printStackTrace();
			javax.swing.JOptionPane.showMessageDialog(null, "An error occurred while creating PreparedStatement: updateDemographics2!", "ERROR",
					javax.swing.JOptionPane.ERROR_MESSAGE);
			return false;
		}

		// Same as updateDemographics2 but also without pehighestedu.
		SQL = "update personalinfo set " + "pelastname = ?, pegensuffix = ?, pefirstname = ?, pemiddlename = ?, pesex = ?" + ",perace1 = ?, "
				+ "peretire = ?, peretiree = ?, peemployeestatuscode = ?, " + "pehiredate=?, " + "pehqarea1 = ?, pehqhow1 = ?, pehqarea2 = ?, pehqhow2 = ?, "
				+ "pehqarea3 = ?, pehqhow3 = ?, pehqarea4 = ?, pehqhow4 = ?, " + "pehqarea5 = ?, pehqhow5 = ?, pehqarea6 = ?, pehqhow6 = ?, "
				+ "pehqarea7 = ?, pehqhow7 = ?, pehqarea8 = ?, pehqhow8 = ?, " + "pehqarea9 = ?, pehqhow9 = ?, pehqarea10 = ?, pehqhow10 = ?, "
				+ "pehqarea11 = ?, pehqhow11 = ?, pehqarea12 = ?, pehqhow12 = ?, " + "pehqarea13 = ?, pehqhow13 = ?, pehqarea14 = ?, pehqhow14 = ?, perace2 = ?, "
				+ "perace3 = ?, perace4 = ?, perace5 = ?, peethnicity=?, pecertexcept=? " + "where pessn = ?";
		SQL = SQL + " and pedistrict=? ";
		try {
			updateDemographics2WithoutEduLvl = dlink.prepareStatement(SQL, true);
			// Targets a single row by recnum, for example one taken from getPesitposForSsn.
			SQL = "update pesitpos set " + "annualminutes = ?, " + "salary1 = ?, fund1 = ?, salarycode1 = ?, " + "salary2 = ?, fund2 = ?, salarycode2 = ?, "
					+ "salary3 = ?, fund3 = ?, salarycode3 = ?, " + "salary4 = ?, fund4 = ?, salarycode4 = ?, " + "salary5 = ?, fund5 = ?, salarycode5 = ? "
					+ "where recnum = ?";
		} catch (Exception ex) {
			System.out.println("An error occurred while creating PreparedStatement: updateDemographics2WithoutEduLvl, in createPreparedStatements() in peImportPEPEOY!");
			ex.printStackTrace();
			javax.swing.JOptionPane.showMessageDialog(null, "An error occurred while creating PreparedStatement: updateDemographics2WithoutEduLvl!", "ERROR",
					javax.swing.JOptionPane.ERROR_MESSAGE);
			return false;
		}

		try {
			updateOnePesitposSalary = dlink.prepareStatement(SQL, true);
			SQL = "update pepheader set salesTax = ?, admin = ?, instruct = ?, support = ? where sponsor = ? and schoolyr = ?";
		} catch (Exception ex) {
			System.out.println("An error occurred while creating PreparedStatement: updateOnePesitposSalary, in createPreparedStatements() in peImportPEPEOY!");
			ex.printStackTrace();
			javax.swing.JOptionPane.showMessageDialog(null, "An error occurred while creating PreparedStatement: updateOnePesitposSalary!", "ERROR",
					javax.swing.JOptionPane.ERROR_MESSAGE);
			return false;
		}

		try {
			updatePEPHeader = dlink.prepareStatement(SQL, true);
			// Clears the flag on all of the person's positions for the year. It is meant to be
			// followed by updatePesitposHmBaseY on one site, so that only that site ends up with
			// 'Y'.
			SQL = "update pesitpos set siteflag = 'N' where ref = ? and schoolyr = ?";
		} catch (Exception ex) {
			System.out.println("An error occurred while creating PreparedStatement: updatePEPHeader, in createPreparedStatements() in peImportPEPEOY!");
			ex.printStackTrace();
			javax.swing.JOptionPane.showMessageDialog(null, "An error occurred while creating PreparedStatement: updatePEPHeader!", "ERROR",
					javax.swing.JOptionPane.ERROR_MESSAGE);
			return false;
		}

		try {
			updatePesitposHmBaseN = dlink.prepareStatement(SQL, true);
			SQL = "update pesitpos set siteflag = 'Y' where ref = ? and schoolyr = ? and site = ?";
		} catch (Exception ex) {
			System.out.println("An error occurred while creating PreparedStatement: updatePesitposHmBaseN, in createPreparedStatements() in peImportPEPEOY!");
			ex.printStackTrace();
			javax.swing.JOptionPane.showMessageDialog(null, "An error occurred while creating PreparedStatement: updatePesitposHmBaseN!", "ERROR",
					javax.swing.JOptionPane.ERROR_MESSAGE);
			return false;
		}

		try {
			updatePesitposHmBaseY = dlink.prepareStatement(SQL, true);
			SQL = "update pestaff set " + "expyr = ?, sabbatical = ?, pip = ?, totalsalary = ?, salaryreductcode = ?, emptype = ?, "
					+ "contractday = ?, minute = ? where personalrec = ? and schoolyr = ?";
		} catch (Exception ex) {
			System.out.println("An error occurred while creating PreparedStatement: updatePesitposHmBaseY, in createPreparedStatements() in peImportPEPEOY!");
			ex.printStackTrace();
			javax.swing.JOptionPane.showMessageDialog(null, "An error occurred while creating PreparedStatement: updatePesitposHmBaseY!", "ERROR",
					javax.swing.JOptionPane.ERROR_MESSAGE);
			return false;
		}

		try {
			updatePestaff = dlink.prepareStatement(SQL, true);
			// Returns how many positions for the person and year currently carry siteflag 'Y'.
			SQL = "select count(1) as cnt from pesitpos where ref=? and schoolyr=? and siteflag='Y'";
		} catch (Exception ex) {
			System.out.println("An error occurred while creating PreparedStatement: updatePestaff, in createPreparedStatements() in peImportPEPEOY!");
			ex.printStackTrace();
			javax.swing.JOptionPane.showMessageDialog(null, "An error occurred while creating PreparedStatement: updatePestaff!", "ERROR",
					javax.swing.JOptionPane.ERROR_MESSAGE);
			return false;
		}

		try {
			getSiteFlagPS = dlink.prepareStatement(SQL, true);
			SQL = "select * from peptopameoy where pepschoolyr=? and pepssn=? and pepbegin=? and pepend=? ";
		} catch (Exception ex) {
			System.out.println("An error occurred while creating PreparedStatement: site flag fetch, in createPreparedStatements() in peImportPEPEOY!");
			ex.printStackTrace();
			javax.swing.JOptionPane.showMessageDialog(null, "An error occurred while creating PreparedStatement: site flag fetch!", "ERROR",
					javax.swing.JOptionPane.ERROR_MESSAGE);
			return false;
		}

		try {
			getPeptopameoyForSsnBeginEnd = dlink.prepareStatement(SQL, true);
		} catch (Exception ex) {
			System.out.println("An error occurred while creating PreparedStatement: site flag fetch, in createPreparedStatements() in peImportPEPEOY!");
			ex.printStackTrace();
			javax.swing.JOptionPane.showMessageDialog(null, "An error occurred while creating PreparedStatement: site flag fetch!", "ERROR",
					javax.swing.JOptionPane.ERROR_MESSAGE);
			return false;
		}

		// Removes non-subcode positions whose five salaries sum to zero, matching only the first
		// three characters of site. If any salary column is null, the sum is null and that row is
		// kept.
		SQL = "delete from pesitpos where schoolyr=? and ref=? and substr(site,1,3)=? and obj not in (" + subcodesListS
				+ ") and (salary1+salary2+salary3+salary4+salary5=0) ";
		try {
			syncPesitposDelPS = dlink.prepareStatement(SQL, true);

		} catch (Exception ex) {
			System.out.println("An error occurred while creating PreparedStatement: contract fetch, in createPreparedStatements() in peImportPEPEOY!");
			ex.printStackTrace();
			javax.swing.JOptionPane.showMessageDialog(null, "An error occurred while creating PreparedStatement: site flag fetch!", "ERROR",
					javax.swing.JOptionPane.ERROR_MESSAGE);
			return false;
		}

		return true;
	}

}
