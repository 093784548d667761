/*
 * Static helpers over the discipline table and its related victim and student rows. Readers turn
 * query rows into PamsData tables whose last column holds a disciplineRecord or victimRecord,
 * built by toRecord, columns and col. saveRecord writes a record back by comparing its column map
 * with the table's own column types. deleteDiscPD reads the rows a delete statement will remove
 * before it runs the statement, and can mail them. getNextEvent gives an event number one past the
 * highest in discipline and victim.
 */
package PamsCoreLib.discipline;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.Types;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;
import java.util.TreeMap;
import java.util.Vector;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.PCLSendEmail;

import com.belbetec.PamsDataTypes.Types.PamsData;
import com.belbetec.PamsDataTypes.Types.disciplineRecord;
import com.belbetec.PamsDataTypes.Types.secAdd;
import com.belbetec.PamsDataTypes.Types.victimRecord;

/**
 * The discipline file: referrals (table discipline) read as disciplineRecords, the victims
 * (table victim) and witnesses of an event, deleting referrals while keeping what was deleted,
 * and the next event number of a district.
 */
public class discUtil {

	/** The column of getDisciplineRecords holding the record objects. */
	public static final String DISC_REC = "Discipline Record";
	/** The column of getVictimRecords holding the record objects. */
	public static final String VICTIM_REC = "Victim Record";

	/**
	 * The referrals matching the keys given in param: district (else the user's), school,
	 * sidno, refno, eventid, recnum, and the referral date range startD - endD. Columns: Name,
	 * ID, Grade, School, Ref #, Date and the disciplineRecord. The year is not a column of the
	 * file; the date range bounds it.
	 */
	public static PamsData getDisciplineRecords(Connection con, HashMap param, secAdd sa) throws Exception {
		String district = str(param.get("district"));
		// The user's district is used only when the parameter is blank and sa is given. Otherwise
		// an empty district is bound and matches only rows with an empty didistrict.
		if (district.equals("") && sa != null) district = str(sa.getDistrict());
		List values = new ArrayList();
		String sql = "SELECT * FROM discipline WHERE didistrict = ? ";
		values.add(district);
		// Each filter is added only when its parameter is non-blank, and its value is pushed onto
		// values in the same order, so placeholder i + 1 gets values[i]. With school "10" and
		// startD set, the text becomes "didistrict = ? AND dischool = ? AND dirdate >= ?" with
		// three values.
		String[][] keys = {{"school", "dischool = ?"}, {"sidno", "disidno = ?"}, {"refno", "direfno = ?"},
			{"eventid", "dieventid = ?"}, {"recnum", "recnum = ?"}, {"startD", "dirdate >= ?"}, {"endD", "dirdate <= ?"}};
		for (int i = 0; i < keys.length; i++) {
			String v = str(param.get(keys[i][0]));
			if (!v.equals("")) {
				sql += "AND " + keys[i][1] + " ";
				values.add(v);
			}
		}
		sql += "ORDER BY dirdate, direfno, recnum";
		Vector rows = new Vector();
		PreparedStatement ps = con.prepareStatement(sql);
		for (int i = 0; i < values.size(); i++) {
			ps.setString(i + 1, values.get(i).toString());
		}
		ResultSet rs = ps.executeQuery();
		// The column set is read once and passed to toRecord, so a table without some optional
		// columns still loads; those fields become "".
		HashSet cols = columns(rs);
		while (rs.next()) {
			disciplineRecord rec = toRecord(rs, cols);
			Vector row = new Vector();
			row.add((rec.getLastName() + ", " + rec.getFirstName() + " " + rec.getMidName()).trim());
			row.add(rec.getSidno());
			row.add(rec.getGrade());
			row.add(rec.getSchool());
			row.add(rec.getRefNum());
			row.add(rec.getRefDate());
			// The record object is the seventh column, named DISC_REC; callers take it from there,
			// not by re-reading the row.
			row.add(rec);
			rows.add(row);
		}
		rs.close();
		ps.close();
		return new PamsData(header(new String[] {"Name", "ID", "Grade", "School", "Ref #", "Date", DISC_REC}), rows);
	}

	/**
	 * The victims of the event eventid in the district (and year, when given). Columns: Name,
	 * ID, Type, Injury and the victimRecord; no rows without an event id.
	 */
	public static PamsData getVictimRecords(Connection con, HashMap param, secAdd sa) throws Exception {
		Vector rows = new Vector();
		String eventid = str(param.get("eventid"));
		if (!eventid.equals("")) {
			String year = str(param.get("year"));
			// The year filter and its third placeholder are added together, so a blank year binds
			// only two values and takes victims of every year.
			PreparedStatement ps = con.prepareStatement("SELECT * FROM victim WHERE vidistrict = ? AND vieventid = ? "
				+ (year.equals("") ? "" : "AND viyear = ? ") + "ORDER BY vilname, vifname");
			ps.setString(1, str(param.get("district")));
			ps.setString(2, eventid);
			if (!year.equals("")) ps.setString(3, year);
			ResultSet rs = ps.executeQuery();
			while (rs.next()) {
				victimRecord v = new victimRecord();
				v.setRecnum(rs.getLong("recnum"));
				v.setDistrict(str(rs.getString("vidistrict")));
				v.setSchool(str(rs.getString("vischool")));
				v.setYear(str(rs.getString("viyear")));
				v.setSidno(str(rs.getString("visidno")));
				v.setVieventid(str(rs.getString("vieventid")));
				v.setVitype(str(rs.getString("vitype")));
				v.setVilname(str(rs.getString("vilname")));
				v.setVifname(str(rs.getString("vifname")));
				v.setVimname(str(rs.getString("vimname")));
				v.setViage(str(rs.getString("viage")));
				v.setVigender(str(rs.getString("vigender")));
				v.setViethnic(str(rs.getString("viethnic")));
				v.setViinjury(str(rs.getString("viinjury")));
				v.setViinjurydesc(str(rs.getString("viinjurydesc")));
				v.setVicomments(str(rs.getString("vicomments")));
				// The contact date and counseling flag are read with getDate and getBoolean,
				// unlike the text fields, so a null date stays null and a null flag reads as
				// false.
				v.setViparent_contact_date(rs.getDate("viparent_contact_date"));
				v.setVicounseling(rs.getBoolean("vicounseling"));
				Vector row = new Vector();
				row.add(v.getVilname() + ", " + v.getVifname() + " " + v.getVimname());
				row.add(v.getSidno());
				row.add(v.getVitype());
				row.add(v.getViinjury());
				row.add(v);
				rows.add(row);
			}
			rs.close();
			ps.close();
		}
		return new PamsData(header(new String[] {"Name", "ID", "Type", "Injury", VICTIM_REC}), rows);
	}

	/**
	 * The students of the comma separated witnessList (student ids) in the year and district.
	 * Columns: Name, ID, Grade, School; useBlankRow puts an empty row first.
	 */
	public static PamsData getWitnessData(Connection con, HashMap param, secAdd sa) throws Exception {
		Vector rows = new Vector();
		// The blank row has the same four columns as a data row, so it lines up with the header.
		if (Boolean.TRUE.equals(param.get("useBlankRow"))) {
			Vector blank = new Vector();
			for (int i = 0; i < 4; i++) blank.add("");
			rows.add(blank);
		}
		StringTokenizer st = new StringTokenizer(str(param.get("witnessList")), ",");
		// One statement is prepared and rebound for each id in the list; each result set is closed
		// inside the loop.
		PreparedStatement ps = con.prepareStatement("SELECT stlname, stfname, stmidname, stsidno, stgrade, stschool "
			+ "FROM stu0001 WHERE styear = ? AND stdistrict = ? AND stsidno = ? LIMIT 1");
		while (st.hasMoreTokens()) {
			String sidno = st.nextToken().trim();
			// Empty tokens are skipped, so "123,,456" gives two rows. An id with no student row
			// still gets a row showing only its ID.
			if (sidno.equals("")) continue;
			ps.setString(1, str(param.get("year")));
			ps.setString(2, str(param.get("district")));
			ps.setString(3, sidno);
			ResultSet rs = ps.executeQuery();
			Vector row = new Vector();
			if (rs.next()) {
				row.add(str(rs.getString(1)) + ", " + str(rs.getString(2)) + " " + str(rs.getString(3)));
				row.add(sidno);
				row.add(str(rs.getString(5)));
				row.add(str(rs.getString(6)));
			} else {
				row.add("");
				row.add(sidno);
				row.add("");
				row.add("");
			}
			rows.add(row);
			rs.close();
		}
		ps.close();
		return new PamsData(header(new String[] {"Name", "ID", "Grade", "School"}), rows);
	}

	/**
	 * Runs the delete statement param "sql" (DELETE FROM discipline WHERE ...), first keeping the
	 * rows it deletes; with sendEmail the kept rows are mailed to the central office under the
	 * name of param "program". Returns the deleted rows.
	 */
	public static PamsData deleteDiscPD(PCLDataLink dLink, HashMap param, secAdd sa) throws Exception {
		String sql = str(param.get("sql"));
		// Derives the matching SELECT by replacing a leading "DELETE FROM" in any letter case. For
		// example, "delete from discipline where recnum = 5" becomes "SELECT * FROM discipline
		// where recnum = 5". A statement not starting that way is left unchanged.
		String select = sql.replaceFirst("(?i)^\\s*DELETE\\s+FROM", "SELECT * FROM");
		Vector header = new Vector();
		Vector rows = new Vector();
		// The rows are read before the delete runs, since afterwards they no longer exist to be
		// returned or mailed.
		ResultSet rs = dLink.executeQuery(select);
		ResultSetMetaData md = rs.getMetaData();
		for (int i = 1; i <= md.getColumnCount(); i++) header.add(md.getColumnName(i));
		while (rs.next()) {
			Vector row = new Vector();
			for (int i = 1; i <= md.getColumnCount(); i++) row.add(str(rs.getString(i)));
			rows.add(row);
		}
		rs.close();
		// The delete runs through the same data link after the rows are read.
		dLink.executeUpdate(sql);
		// Mail goes only when sendEmail is a Boolean TRUE and something was deleted. The subject
		// carries the program, district, year and, when sa is given, the user.
		if (Boolean.TRUE.equals(param.get("sendEmail")) && !rows.isEmpty()) {
			PCLSendEmail mail = new PCLSendEmail(dLink.getConnection());
			String program = str(param.get("program"));
			mail.setSubject(program + ": discipline records deleted, district " + str(param.get("district"))
				+ ", year " + str(param.get("year")) + (sa == null ? "" : ", by " + str(sa.getUserName())));
			mail.setTitle(program + " - deleted discipline records");
			mail.setHeaders(header);
			mail.setData(rows);
			mail.addSendTo(PCLSendEmail.CENTRAL_OFFICE);
			mail.send();
		}
		return new PamsData(header, rows);
	}

	/** The next event number of the district: one more than the highest of its referrals and victims. */
	public static long getNextEvent(PCLDataLink dLink, String dist, secAdd sa) throws Exception {
		// In each table, NULLIF turns blank event ids into null before the bigint cast, so blanks
		// add nothing to MAX. For example, if the highest discipline id is 41 and the highest
		// victim id is 57, GREATEST gives 57 and the method returns 58.
		PreparedStatement ps = dLink.prepareStatement("SELECT GREATEST("
			+ "(SELECT MAX(NULLIF(btrim(dieventid::text), '')::bigint) FROM discipline WHERE didistrict = ?), "
			+ "(SELECT MAX(NULLIF(btrim(vieventid::text), '')::bigint) FROM victim WHERE vidistrict = ?))");
		ps.setString(1, str(dist));
		ps.setString(2, str(dist));
		ResultSet rs = ps.executeQuery();
		// When neither table has an event id, GREATEST gives null, getLong reads it as 0, and the
		// result is 1.
		long next = rs.next() ? rs.getLong(1) + 1 : 1;
		rs.close();
		ps.close();
		return next;
	}

	/**
	 * Saves the referral: a record without a record number is inserted (its number is set and
	 * returned); otherwise the columns whose values differ from baseline (the record's
	 * getDataTM() as it was read; null for all) are updated. Only columns the table has are
	 * written; an empty text goes into a date or number column as null.
	 */
	public static int saveRecord(Connection con, disciplineRecord rec, TreeMap baseline) throws Exception {
		HashMap types = new HashMap();
		// A query that matches no rows still gives the table's column names and JDBC types. Names
		// are stored in lower case so the record's keys can be matched against them.
		ResultSet rs = con.createStatement().executeQuery("SELECT * FROM discipline WHERE false");
		ResultSetMetaData md = rs.getMetaData();
		for (int i = 1; i <= md.getColumnCount(); i++) {
			types.put(md.getColumnName(i).toLowerCase(), new Integer(md.getColumnType(i)));
		}
		rs.close();
		// A record number of zero or less means a new row.
		boolean insert = rec.getRecnum() <= 0;
		TreeMap data = rec.getDataTM();
		List names = new ArrayList();
		List values = new ArrayList();
		for (Iterator it = data.keySet().iterator(); it.hasNext();) {
			String name = it.next().toString();
			Object value = data.get(name);
			if (!types.containsKey(name)) continue;
			// For an insert, null values are left out. For an update, any dicreate column is never
			// changed, and a column is skipped when its String.valueOf text equals the baseline's.
			// With a null baseline, every other column is written.
			if (insert ? value == null : (name.startsWith("dicreate")
				|| (baseline != null && String.valueOf(value).equals(String.valueOf(baseline.get(name)))))) continue;
			names.add(name);
			values.add(value);
		}
		String sql;
		if (insert) {
			// join with suffix "?" gives just the placeholders. For names dilname and digrade this
			// gives "(dilname, digrade) VALUES (?, ?)", and RETURNING hands back the new recnum.
			sql = "INSERT INTO discipline (" + join(names, ", ", "") + ") VALUES (" + join(names, ", ", "?") + ") RETURNING recnum";
		} else {
			// An update with nothing changed returns at once without touching the table.
			if (names.isEmpty()) return rec.getRecnum();
			sql = "UPDATE discipline SET " + join(names, ", ", " = ?") + " WHERE recnum = ?";
		}
		PreparedStatement ps = con.prepareStatement(sql);
		for (int i = 0; i < values.size(); i++) {
			Object v = values.get(i);
			int type = ((Integer) types.get(names.get(i))).intValue();
			boolean text = type == Types.VARCHAR || type == Types.CHAR || type == Types.LONGVARCHAR;
			// In a non-text column an empty value becomes SQL null; a text column keeps "" as an
			// empty string.
			if (v == null || (!text && str(v).equals(""))) {
				ps.setNull(i + 1, type);
			} else if (v instanceof String || text) {
				ps.setString(i + 1, str(v));
			} else {
				ps.setObject(i + 1, v);
			}
		}
		if (insert) {
			// The INSERT carries RETURNING, so it runs as a query and the generated recnum is
			// stored back in the record.
			ResultSet keys = ps.executeQuery();
			if (keys.next()) rec.setRecnum(keys.getInt(1));
			keys.close();
		} else {
			// The record number is bound after the column values, filling the WHERE placeholder.
			ps.setInt(values.size() + 1, rec.getRecnum());
			ps.executeUpdate();
		}
		ps.close();
		return rec.getRecnum();
	}

	/**
	 * With suffix "?" each item is a lone placeholder; otherwise it is the name followed by the
	 * suffix. For example, names a, b with ", " and " = ?" give "a = ?, b = ?".
	 */
	private static String join(List names, String sep, String suffix) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < names.size(); i++) {
			sb.append(i == 0 ? "" : sep).append(suffix.equals("?") ? "?" : names.get(i) + suffix);
		}
		return sb.toString();
	}

	/** One discipline row as a disciplineRecord (the columns the row has). */
	public static disciplineRecord toRecord(ResultSet rs, HashSet cols) throws Exception {
		disciplineRecord r = new disciplineRecord();
		r.setRecnum(rs.getInt("recnum"));
		r.setDistrict(col(rs, cols, "didistrict"));
		r.setSchool(col(rs, cols, "dischool"));
		r.setSidno(col(rs, cols, "disidno"));
		r.setLastName(col(rs, cols, "dilname"));
		r.setFirstName(col(rs, cols, "difname"));
		r.setMidName(col(rs, cols, "dimidname"));
		r.setGrade(col(rs, cols, "digrade"));
		r.setRefNum(col(rs, cols, "direfno"));
		r.setRefDate(date(rs, cols, "dirdate"));
		// The key fields are copied into the Original fields as read, so later code can compare a
		// changed key with the stored one.
		r.setOriginalDistrict(r.getDistrict());
		r.setOriginalSchool(r.getSchool());
		r.setOriginalSidno(r.getSidno());
		r.setOriginalRefno(r.getRefNum());
		r.setOriginalRefDate(r.getRefDate());
		r.setTime(col(rs, cols, "dirtime"));
		r.setLocation(col(rs, cols, "dilocate"));
		r.setRoomNum(col(rs, cols, "diroom"));
		r.setStaffID(col(rs, cols, "direpbystaffid"));
		r.setStaffLastName(col(rs, cols, "direpbylname"));
		r.setStaffFirstName(col(rs, cols, "direpbyfname"));
		r.setIncCode1(col(rs, cols, "diicode1"));
		r.setIncCode2(col(rs, cols, "diicode2"));
		r.setIncCode3(col(rs, cols, "diicode3"));
		r.setIncCode4(col(rs, cols, "diicode4"));
		r.setIncDesc1(col(rs, cols, "diicdesc1"));
		r.setIncDesc2(col(rs, cols, "diicdesc2"));
		r.setIncDesc3(col(rs, cols, "diicdesc3"));
		r.setIncDesc4(col(rs, cols, "diicdesc4"));
		r.setTacode1(col(rs, cols, "ditacode1"));
		r.setTacode2(col(rs, cols, "ditacode2"));
		r.setTacode3(col(rs, cols, "ditacode3"));
		r.setTacode4(col(rs, cols, "ditacode4"));
		r.setTadesc1(col(rs, cols, "ditadesc1"));
		r.setTadesc2(col(rs, cols, "ditadesc2"));
		r.setTadesc3(col(rs, cols, "ditadesc3"));
		r.setTadesc4(col(rs, cols, "ditadesc4"));
		r.setRemarks(col(rs, cols, "diicomm"));
		r.setAdActCode1(col(rs, cols, "diadact1"));
		r.setAdActCode2(col(rs, cols, "diadact2"));
		r.setAdActCode3(col(rs, cols, "diadact3"));
		r.setAdActCode4(col(rs, cols, "diadact4"));
		r.setAdActDesc1(col(rs, cols, "diaddesc1"));
		r.setAdActDesc2(col(rs, cols, "diaddesc2"));
		r.setAdActDesc3(col(rs, cols, "diaddesc3"));
		r.setAdActDesc4(col(rs, cols, "diaddesc4"));
		r.setAdActDate1(date(rs, cols, "diact1date"));
		r.setAdActDate2(date(rs, cols, "diact2date"));
		r.setAdActDate3(date(rs, cols, "diact3date"));
		r.setAdActDate4(date(rs, cols, "diact4date"));
		r.setAdmComments(col(rs, cols, "didcomm"));
		r.setDisciplinarian(col(rs, cols, "didis"));
		// An empty dibus value is stored as "N".
		r.setIsBus(col(rs, cols, "dibus").equals("") ? "N" : col(rs, cols, "dibus"));
		r.setDiissoss(col(rs, cols, "diissoss"));
		r.setDifromdate(date(rs, cols, "difromdate"));
		r.setDitodate(date(rs, cols, "ditodate"));
		r.setDiofromdate(date(rs, cols, "diofromdate"));
		r.setDiotodate(date(rs, cols, "diotodate"));
		r.setSuspDays(col(rs, cols, "didays"));
		r.setSisAction(col(rs, cols, "disisaction"));
		r.setSisIncident(col(rs, cols, "disisincident"));
		r.setSisIncDesc(col(rs, cols, "disisincdesc"));
		r.setRecommendExp(col(rs, cols, "direcexp"));
		r.setExpStartDate(date(rs, cols, "diexphdate"));
		r.setExpEndDate(date(rs, cols, "diexprdate"));
		r.setDihearingdate(col(rs, cols, "dihearingdate"));
		r.setHearingComments(col(rs, cols, "dihcomm"));
		r.setWeaponType(col(rs, cols, "diwtype"));
		r.setDieventid(col(rs, cols, "dieventid"));
		r.setDiwitnesslist(col(rs, cols, "diwitnesslist"));
		r.setPointsLost(col(rs, cols, "dipoints"));
		r.setPointsEarned(col(rs, cols, "dicredits"));
		r.setDiscSignDate(date(rs, cols, "diondate"));
		r.setDisciplinarianID(col(rs, cols, "didissid"));
		r.setContactDate(date(rs, cols, "ditcondate"));
		r.setContactType(col(rs, cols, "ditcontype"));
		r.setTeaComments(col(rs, cols, "diincdesc"));
		r.setTeaDate(date(rs, cols, "diteadate"));
		r.setDiscomm(col(rs, cols, "discomm"));
		r.setDiscommdate(date(rs, cols, "discommdate"));
		r.setDiscommwho(col(rs, cols, "discommwho"));
		r.setDimotives(col(rs, cols, "dimotives"));
		r.setDiinvolved(col(rs, cols, "diinvolved"));
		r.setDibusstart(date(rs, cols, "dibusstart"));
		r.setDibusend(date(rs, cols, "dibusend"));
		r.setDiagencies(col(rs, cols, "diagencies"));
		r.setDievidence(col(rs, cols, "dievidence"));
		r.setDibully_incident(col(rs, cols, "dibully_incident"));
		r.setDiconfer(col(rs, cols, "diconfer"));
		r.setDiconfdate(date(rs, cols, "diconfdate"));
		r.setDiconftime(col(rs, cols, "diconftime"));
		r.setDicpstaffName(col(rs, cols, "dicpstaffname"));
		r.setDicpstaffID(col(rs, cols, "dicpstaffid"));
		r.setDicptitle(col(rs, cols, "dicptitle"));
		r.setDicpdate(date(rs, cols, "dicpdate"));
		r.setDiuuid(col(rs, cols, "diuuid"));
		r.setDicreatewho(col(rs, cols, "dicreatewho"));
		r.setDicreateip(col(rs, cols, "dicreateip"));
		r.setDicreateversion(col(rs, cols, "dicreateversion"));
		// The creation timestamp is read as a Timestamp and set only when the column exists;
		// otherwise the field is left unset.
		if (cols.contains("dicreatedate")) r.setDicreatedate(rs.getTimestamp("dicreatedate"));
		return r;
	}

	/** The lower-case column names of a result. */
	public static HashSet columns(ResultSet rs) throws Exception {
		// Names are lower-cased so the lookups in col, which use lower-case names, match whatever
		// case the driver reports.
		HashSet cols = new HashSet();
		ResultSetMetaData md = rs.getMetaData();
		for (int i = 1; i <= md.getColumnCount(); i++) cols.add(md.getColumnName(i).toLowerCase());
		return cols;
	}

	/**
	 * A column absent from the result gives "" instead of the exception getString would throw; a
	 * null value gives "" too.
	 */
	private static String col(ResultSet rs, HashSet cols, String name) throws Exception {
		return cols.contains(name) ? str(rs.getString(name)) : "";
	}

	/** A date column as MM/dd/yyyy ("" when empty). */
	private static String date(ResultSet rs, HashSet cols, String name) throws Exception {
		String v = col(rs, cols, name);
		// Only text of at least 10 characters with '-' at index 4 is treated as yyyy-MM-dd and
		// reordered from characters 5-6, 8-9 and 0-3. Any other text, including "", is returned as
		// read.
		if (v.length() >= 10 && v.charAt(4) == '-') {
			v = v.substring(5, 7) + "/" + v.substring(8, 10) + "/" + v.substring(0, 4);
		}
		return v;
	}

	/**
	 * Builds the PamsData header vector from the column names in order.
	 */
	private static Vector header(String[] names) {
		Vector v = new Vector();
		for (int i = 0; i < names.length; i++) v.add(names[i]);
		return v;
	}

	/**
	 * Turns null into "" and trims everything else, so callers can compare with "" without a null
	 * check.
	 */
	private static String str(Object o) {
		return o == null ? "" : o.toString().trim();
	}
}
