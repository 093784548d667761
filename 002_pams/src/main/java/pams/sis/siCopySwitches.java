/*
 * Copies switch records of the given record types with SQL on one shared Statement. Either a whole
 * year is copied into a new year, or, within the same year, one school's records are copied over
 * each target school. The constructor checks its arguments and then runs alignIndex, makeVector
 * and prepareData in that order, which sync the recnum sequence, pick target schools and stage
 * rows in a temporary switch_tmp table. Only when all three succeed does it start a thread whose
 * run method inserts the staged rows and reports the outcome through
 * siCopySwitchesMain.successfulInsertion.
 */
package pams.sis;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

import pams.Master;
import pams.misc.PAMSFrame;

public class siCopySwitches implements Runnable {

	private Vector schools_vtr = new Vector(50, 1);
	private Master master = null;
	private Statement stmt = null;
	private ResultSet rs = null;
	private String sourceSchool = "";
	private String targetYear = "";
	private String sourceYear = "";
	private String theRecTypes = "";
	private Thread theThread;

	/**
	 * Any missing or too-short argument makes the constructor return with nothing done and no
	 * thread started; recTypes is spliced after "in", so it must be a parenthesized SQL list.
	 */
	public siCopySwitches(Vector schools, String aSchool, String fromYear, String toYear, String recTypes, Master m) {
		if (m == null)
			return;
		else
			master = m;
		if (aSchool == null || aSchool.length() < 3)
			return;
		else
			sourceSchool = aSchool;
		if (fromYear == null || fromYear.length() < 4)
			return;
		else
			sourceYear = fromYear;
		if (toYear == null || toYear.length() < 4)
			return;
		else
			targetYear = toYear;

		if (schools != null && schools.size() > 0)
			schools_vtr = schools;
		if (recTypes == null)
			return;
		else
			theRecTypes = recTypes;
		// Short-circuit order matters: makeVector and prepareData use the Statement that
		// alignIndex creates.
		if (alignIndex() && makeVector() && prepareData())
			start();
	}

	/**
	 * The null check keeps a second call from starting another copy.
	 */
	public void start() {
		if (theThread == null) {
			theThread = new Thread(this);
			theThread.start();
		}
	}

	/**
	 * Only clears the reference; a running copy continues until run returns.
	 */
	public void stop() {
		theThread = null;
		return;
	}

	public boolean isRunning() {
		return theThread.isAlive();
	}

	/**
	 * Auto-commit is turned off and the transactions are also delimited by explicit BEGIN, COMMIT
	 * and ROLLBACK statements.
	 */
	public void run() {
		try {
			stmt.getConnection().setAutoCommit(false);
		} catch (SQLException e) {
			System.out.println("Couldn't set autoCommit(false): " + e);
		}
		int last_value;
		boolean failed = false;
		// case 1:
		// schools to multiple schools
		// to remove existing records youhave to delete from switches where
		// swyear = 'xxxx' and swschool like "xxxschoolnumberxx%" and swrectype
		// in ('xx','xx')
		if (sourceYear.equals(targetYear)) {
			// Each target school is its own transaction, so a failure rolls back only that school,
			// sets failed and moves on to the next one.
			for (int i = 0; i < schools_vtr.size(); i++) {
				try {
					stmt.execute("BEGIN");
					// when source and target year are the same, then you must
					// modify schools as well.
					stmt.executeUpdate("update switch_tmp set swschool = '" + (schools_vtr.get(i)).toString().trim() + "' ");
					// delete existing records
					stmt.execute("delete from switches where swyear = '" + sourceYear + "' " + "and swschool " + "like '" + (schools_vtr.get(i)).toString().trim() + "%' "
							+ " and swrectype in " + theRecTypes);
					// The value is read but not used later; if the sequence returns no row, this
					// school is rolled back and skipped.
					rs = stmt.executeQuery("select last_value from switches_recnum_seq");
					if (rs.next()) {
						last_value = rs.getInt("last_value");
					} else {
						stmt.execute("ROLLBACK");
						continue;
					}
					// Every staged row gets a fresh recnum from the sequence before the insert, so
					// copied rows never reuse the source records' numbers.
					stmt.executeUpdate("update switch_tmp set recnum = nextval('switches_recnum_seq')");
					stmt.execute("insert into switches select * from switch_tmp");
				} catch (SQLException e) {
					System.out.println("Update error: " + e);
					failed = true;
					try {
						stmt.execute("ROLLBACK");
						continue;
					} catch (SQLException ex) {
						System.out.println("RollBack Error:\n" + ex);
						continue;
					}
				}
				try {
					stmt.execute("COMMIT");
				} catch (SQLException ex) {
					System.out.println("RollBack Error:\n" + ex);
					failed = true;
				}
			}
		} else {
			// A year change copies everything staged in a single transaction, with no delete of
			// existing target-year rows first.
			try {
				stmt.execute("BEGIN");
				stmt.executeUpdate("update switch_tmp set recnum = nextval('switches_recnum_seq')");
				stmt.execute("insert into switches select * from switch_tmp");
				stmt.execute("COMMIT");
			} catch (SQLException e) {
				System.out.println("Exception in rollover:\n" + e);
				failed = true;
				try {
					stmt.execute("ROLLBACK");
				} catch (SQLException ex) {
					System.out.println("RollBack Error in rollover:\n" + ex);
				}
			}
		}
		try {
			stmt.getConnection().setAutoCommit(true);
		} catch (SQLException e) {
			System.out.println("Couldn't set autoCommit(true): " + e);
		}
		try {
			if (rs != null) {
				rs.close();
			}
		} catch (SQLException e) {
			System.out.println("Couldn't close resultset:\n" + e);
		}

		// The result is reported only through this static flag, which is true only when no school
		// and no commit failed.
		siCopySwitchesMain.successfulInsertion = !failed;
	}

	/**
	 * Drops any earlier switch_tmp, ignoring the error if it does not exist, and then stages the
	 * rows to copy.
	 */
	public boolean prepareData() {
		try {
			try {
				stmt.execute("drop table switch_tmp");
			} catch (Exception all) { // if it's not there, fine.
			}

			// ******************************************************
			// if year is to change, then temp table does not have a school in
			// it
			// ******************************************************

			if (!sourceYear.equals(targetYear)) {
				// Stages all schools' records of the source year for the record types and relabels
				// them with the target year.
				stmt.execute("select * into temporary switch_tmp from switches where swyear = '" + sourceYear + "' "
						+ " and swrectype in " + theRecTypes);
				stmt.execute("update switch_tmp set swyear = '" + targetYear + "' ");
			}
			// *************************************************
			// target year same, fill temp table with source school records
			// *************************************************
			else {
				// Same-year copy stages only rows whose school starts with the source school; run
				// overwrites swschool per target.
				stmt.execute("select * into temporary switch_tmp from switches where swschool like '" + sourceSchool + "%' and swyear = '" + sourceYear + "' " + " and swrectype in "
						+ theRecTypes);
			}
		} catch (SQLException e) {
			System.out.println("SQL error: " + e);
			return false;
		}

		return true;
	}

	/**
	 * Keeps a school list passed in by the caller; otherwise lists the source year's sponsor
	 * schools whose trimmed number does not start with the source school.
	 */
	private boolean makeVector() {
		if (schools_vtr.size() > 0)
			return true;
		try {
			rs = stmt.executeQuery("select distinct btrim(spschool) as spschool from sponsor where spyear = '" + sourceYear + "' " + "and spschool not like '" + sourceSchool + "%' ");
			while (rs.next()) {
				schools_vtr.add(rs.getString("spschool"));
			}
		} catch (SQLException e) {
			System.out.println("Error getting schools from Sponsor table:\n" + e);
			return false;
		}
		return true;
	}

	/**
	 * Creates the shared Statement and sets the sequence to max(recnum), so the next nextval does
	 * not collide, e.g. max 120 with last_value 95 becomes 120, and the next copied row gets 121.
	 */
	private boolean alignIndex() {
		try {
			stmt = PAMSFrame.getConnection().createStatement();
		} catch (SQLException e) {
			System.out.println("SQL Error:\n" + e);
			return false;
		}
		int last_value;
		try {
			stmt.execute("BEGIN");
			rs = stmt.executeQuery("select max(recnum) as recnum from switches");
			int maxRecnum = 0;
			if (rs.next()) {
				maxRecnum = rs.getInt("recnum");
			}
			rs = stmt.executeQuery("select last_value from switches_recnum_seq");
			last_value = 0;
			if (rs.next()) {
				last_value = rs.getInt("last_value");
			}
			System.out.println("max: " + maxRecnum + ", last_value: " + last_value);
			if (last_value != maxRecnum) {
				stmt.execute("select setval('switches_recnum_seq', " + maxRecnum + " )");
			}
			// The second read only prints the values after the change.
			rs = stmt.executeQuery("select max(recnum) as recnum from switches");
			maxRecnum = 0;
			if (rs.next()) {
				maxRecnum = rs.getInt("recnum");
			}
			rs = stmt.executeQuery("select last_value from switches_recnum_seq");
			last_value = 0;
			if (rs.next()) {
				last_value = rs.getInt("last_value");
			}
			System.out.println("after max: " + maxRecnum + ", after last_value: " + last_value);
			stmt.execute("COMMIT");
		} catch (SQLException ex) {
			System.out.println("There was a SQL error:\n" + ex);
			try {
				stmt.execute("ROLLBACK");
				if (rs != null) {
					rs.close();
				}
			} catch (SQLException e) {
				System.out.println("Rollback error:\n" + e);
				return false;
			}
			return false;
		}
		return true;
	}
}
