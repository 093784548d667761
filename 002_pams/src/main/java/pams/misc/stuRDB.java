/*
 * Reads student master records from a per-year "stu" table through SchedulerRDB and builds display
 * strings from the current record's name fields, for the student and for each related person.
 * curYear and curSchYear both come from the master's system year. They are only set in the
 * constructor, so TableName and defaultTableName return the same table, and setYear leaves it
 * unchanged. Records sort by last, first, middle and suffix name, then stold and stsidno.
 */
package pams.misc;

import pams.Master;
import pams.SchedulerDB.SchedulerRDB;

public class stuRDB extends SchedulerRDB {

	public stuRDB( Master m ) {
		super( m );

		// TableName builds "stu" plus this year, so a system year string "1011" gives table
		// "stu1011".
		curSchYear = m.getSysYear();
		curYear = curSchYear;
	}

	public String TableName() {
		return "stu" + curYear;
	}

	public String getTable() {
		return TableName();
	}

	public void setYear( String year ) { }

	public String defaultTableName() {
		return "stu" + curSchYear;
	}

	/**
	 * Joins first, middle and last name and suffix with single spaces. Each field is trimmed, and
	 * a field that getString returns as null is skipped, while an empty field still adds its
	 * space. With stfname "Ann", stmidname null and stlname "Lee" it gives "Ann Lee". If every
	 * field is null the result is "", not null.
	 */
	public String getFormattedName() {
		String txt = "";
		String jnk = null;

		if ( ( jnk = getString( "stfname" ) ) != null )
			txt += jnk.trim();

		if ( ( jnk = getString( "stmidname" ) ) != null )
			txt += " " + jnk.trim();

		if ( ( jnk = getString( "stlname" ) ) != null )
			txt += " " + jnk.trim();

		if ( ( jnk = getString( "stsuffix" ) ) != null )
			txt += " " + jnk.trim();

		return txt;
	}

	/**
	 * Builds a last-name-first form: last name, suffix, a comma, first name, then middle name.
	 * Null and empty fields are skipped. Last "Lee", suffix "Jr", first "Ann", middle "B" gives
	 * "Lee Jr, Ann B". Unlike the other name builders, it returns null when nothing was added.
	 */
	public String getFormattedLastName() {
		String rstr = "";
		String tstr = getString( "stlname" );
		if ( tstr != null && !tstr.equals( "" ) )
			rstr += tstr.trim();

		tstr = getString( "stsuffix" );
		if ( tstr != null && !tstr.equals( "" ) )
			rstr += " " + tstr.trim();

		tstr = getString( "stfname" );
		if ( tstr != null && !tstr.equals( "" ) )
			rstr += ", " + tstr.trim();

		tstr = getString( "stmidname" );
		if ( tstr != null && !tstr.equals( "" ) )
			rstr += " " + tstr.trim();

		if ( rstr.equals( "" ) )
			rstr = null;

		return rstr;
	}

	/**
	 * Same pattern as getFormattedName over the stf* fields, with a leading title that gets no
	 * space before it. A null title with first name "Tom" therefore yields " Tom".
	 */
	public String getFormattedFatherName() {
		String txt = "";
		String jnk = null;

		if ( ( jnk = getString( "stftitle" ) ) != null )
			txt += jnk.trim();

		if ( ( jnk = getString( "stffname" ) ) != null )
			txt += " " + jnk.trim();

		if ( ( jnk = getString( "stfmidname" ) ) != null )
			txt += " " + jnk.trim();

		if ( ( jnk = getString( "stflname" ) ) != null )
			txt += " " + jnk.trim();

		if ( ( jnk = getString( "stfsuffix" ) ) != null )
			txt += " " + jnk.trim();

		return txt;
	}

	/**
	 * Mother's counterpart of getFormattedFatherName over the stm* fields, with the same
	 * title-first order and null skipping.
	 */
	public String getFormattedMotherName() {
		String txt = "";
		String jnk = null;

		if ( ( jnk = getString( "stmtitle" ) ) != null )
			txt += jnk.trim();

		if ( ( jnk = getString( "stmfname" ) ) != null )
			txt += " " + jnk.trim();

		if ( ( jnk = getString( "stmmidname" ) ) != null )
			txt += " " + jnk.trim();

		if ( ( jnk = getString( "stmlname" ) ) != null )
			txt += " " + jnk.trim();

		if ( ( jnk = getString( "stmsuffix" ) ) != null )
			txt += " " + jnk.trim();

		return txt;
	}

	/**
	 * Guardian form over the stg* fields, built the same title-first way.
	 */
	public String getFormattedGuardianName() {
		String txt = "";
		String jnk = null;

		if ( ( jnk = getString( "stgtitle" ) ) != null )
			txt += jnk.trim();

		if ( ( jnk = getString( "stgfname" ) ) != null )
			txt += " " + jnk.trim();

		if ( ( jnk = getString( "stgmidname" ) ) != null )
			txt += " " + jnk.trim();

		if ( ( jnk = getString( "stglname" ) ) != null )
			txt += " " + jnk.trim();

		if ( ( jnk = getString( "stgsuffix" ) ) != null )
			txt += " " + jnk.trim();

		return txt;
	}

	/**
	 * Emergency contact form over the ste* fields, built the same title-first way.
	 */
	public String getFormattedEmergencyName() {
		String txt = "";
		String jnk = null;

		if ( ( jnk = getString( "stetitle" ) ) != null )
			txt += jnk.trim();

		if ( ( jnk = getString( "stefname" ) ) != null )
			txt += " " + jnk.trim();

		if ( ( jnk = getString( "stemidname" ) ) != null )
			txt += " " + jnk.trim();

		if ( ( jnk = getString( "stelname" ) ) != null )
			txt += " " + jnk.trim();

		if ( ( jnk = getString( "stesuffix" ) ) != null )
			txt += " " + jnk.trim();

		return txt;
	}

	/**
	 * The alias form has no title, so it follows getFormattedName's order over the stalias*
	 * fields.
	 */
	public String getFormattedAliasName() {
		String txt = "";
		String jnk = null;

		if ( ( jnk = getString( "staliasfname" ) ) != null )
			txt += jnk.trim();

		if ( ( jnk = getString( "staliasmidname" ) ) != null )
			txt += " " + jnk.trim();

		if ( ( jnk = getString( "staliaslname" ) ) != null )
			txt += " " + jnk.trim();

		if ( ( jnk = getString( "staliassuffix" ) ) != null )
			txt += " " + jnk.trim();

		return txt;
	}

	/**
	 * Title-first form over the stresideswith* fields.
	 */
	public String getFormattedResidesWithName() {
		String txt = "";
		String jnk = null;

		if ( ( jnk = getString( "stresideswithtitle" ) ) != null )
			txt += jnk.trim();

		if ( ( jnk = getString( "stresideswithfname" ) ) != null )
			txt += " " + jnk.trim();

		if ( ( jnk = getString( "stresideswithmidname" ) ) != null )
			txt += " " + jnk.trim();

		if ( ( jnk = getString( "stresideswithlname" ) ) != null )
			txt += " " + jnk.trim();

		if ( ( jnk = getString( "stresideswithsuffix" ) ) != null )
			txt += " " + jnk.trim();

		return txt;
	}

	public String[] getDefaultOrder() {
		return defaultOrder;
	}

	/**
	 * stsidno is the primary key, while recnum is returned as the unique field.
	 */
	public String getPKey() {
		return "stsidno";
	}

	public String getFrameName() {
		return frameName;
	}

	public String uniqueField() {
		return "recnum";
	}

	/**
	 * Public and not final, so callers can change the caption that getFrameName returns.
	 */
	public String frameName = "Student Master";

	private static final String[] defaultOrder = new String[] { 
		"stlname", "stfname", "stmidname", "stsuffix", "stold", "stsidno" 
	};

	private String curSchYear, curYear;
}
