/*
 * Builds the corporal punishment rows in a PamsData and splits them into rows ready to send and
 * rows with errors. studentSql gives the shared query with markers for the year, district and two
 * year bounds, which setYear fills. studentRow turns a result row into the 19 student columns.
 * siSIS99Logic reuses these and changes the layout through columns and requiredColumns. missing
 * checks a row by column index against the header from columns, so each row's layout has to match
 * that header.
 */
package PamsCoreLib.sis;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Vector;

import PamsCoreLib.misc.PCLDataLink;

import com.belbetec.PamsDataTypes.Types.PamsData;

/**
 * The rows of the state's corporal punishment transmission (SIS 091) for a district and school
 * year: each discipline referral of the year on which corporal punishment was given (a
 * corporal punishment date or staff member recorded), with the student as enrolled on the
 * referral date (stu0001), the six race flags (Hispanic, American Indian, Asian, Black, Pacific
 * Islander, White from stethnic and stsethnic), the incident, and the staff member who gave it
 * (personalinfo). Dates are yyyy-MM-dd. getErrors keeps the rows missing a value the file needs,
 * getClean the others.
 */
public class siSIS91Logic {

	/** The columns every discipline transmission row starts with (0 to 18). */
	protected static final String[] STUDENT_COLUMNS = {"Ref #", "Sidno", "SSN", "Last Name", "Suffix",
		"First Name", "Middle Name", "Birth Date", "Gender", "Hispanic", "Am. Indian", "Asian", "Black",
		"Pacific Isl.", "White", "School", "Grade", "Incident Date", "Action Date"};

	/**
	 * These are columns 19 to 22 of a row.
	 */
	private static final String[] COLUMNS_91 = {"Reason", "Admin First", "Admin Last", "Admin Title"};

	protected static final String[] ERROR_COLUMNS = {"School", "Sidno", "SSN", "Last Name", "First Name",
		"Middle Name", "Ref #", "Field", "Message"};

	protected SimpleDateFormat ymd = new SimpleDateFormat("yyyy-MM-dd");

	/** The referrals with corporal punishment of the district in the year ("0910" = 2009-10). */
	public PamsData getData(PCLDataLink dlink, String district, String year) {
		PamsData pd = new PamsData();
		pd.set_HEADER(header(COLUMNS_91));
		try {
			// The action date falls back to the referral date when no corporal punishment date is
			// given.
			PreparedStatement ps = dlink.prepareStatement(studentSql(
					", coalesce(d.dicpdate, d.dirdate) AS actiondate, d.disisincident, d.diicode1, d.dicptitle, "
					+ "p.pefirstname, p.pelastname",
					"LEFT JOIN personalinfo p ON p.pedistrict = d.didistrict AND p.pesid = d.dicpstaffid ",
					"AND (d.dicpdate IS NOT NULL OR btrim(coalesce(d.dicpstaffid, '')) <> '') "));
			setYear(ps, district, year);
			ResultSet rs = ps.executeQuery();
			while (rs.next()) {
				Vector row = studentRow(rs);
				String reason = text(rs.getString("disisincident"));
				// With no state incident code, the first two characters of the first incident code
				// become the reason, so "ABC" gives "AB".
				if (reason.equals("")) {
					reason = text(rs.getString("diicode1"));
					reason = reason.length() > 2 ? reason.substring(0, 2) : reason;
				}
				row.add(reason);
				row.add(text(rs.getString("pefirstname")));
				row.add(text(rs.getString("pelastname")));
				row.add(text(rs.getString("dicptitle")));
				pd.addRow(row);
			}
			rs.close();
			ps.close();
		} catch (Exception e) {
			e.printStackTrace();
			throw new RuntimeException(e);
		}
		return pd;
	}

	/**
	 * The rows with an error: the error layout (school, sidno, SSN, names, ref #, the field and
	 * the message; a row for each missing value), or with allData the whole rows followed by the
	 * messages.
	 */
	public PamsData getErrors(PamsData data, boolean allData) {
		PamsData err = new PamsData();
		// With allData, the data's header is kept and a Message column is added; otherwise the
		// fixed error layout is used.
		Vector head = allData ? new Vector(data.get_HEADER()) : new Vector(Arrays.asList(ERROR_COLUMNS));
		if (allData) head.add("Message");
		err.set_HEADER(head);
		for (int i = 0; i < data.getRowCount(); i++) {
			Vector row = (Vector) data.get_ROWS().get(i);
			Vector fields = missing(row);
			// Rows with nothing missing are left out of the error report.
			if (fields.isEmpty()) continue;
			try {
				if (allData) {
					Vector r = new Vector(row);
					r.add(join(fields) + " missing");
					err.addRow(r);
				} else {
					for (int f = 0; f < fields.size(); f++) {
						Vector r = new Vector();
						// Picks school (15), sidno (1), SSN (2), last (3), first (5) and middle
						// name (6), then ref # (0), in the order of ERROR_COLUMNS.
						r.add(row.get(15));
						r.add(row.get(1));
						r.add(row.get(2));
						r.add(row.get(3));
						r.add(row.get(5));
						r.add(row.get(6));
						r.add(row.get(0));
						r.add(fields.get(f));
						r.add(fields.get(f) + " is missing or not valid");
						err.addRow(r);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return err;
	}

	/** The rows with every value the file needs. */
	public PamsData getClean(PamsData data) {
		PamsData clean = new PamsData();
		clean.set_HEADER(new Vector(data.get_HEADER()));
		for (int i = 0; i < data.getRowCount(); i++) {
			Vector row = (Vector) data.get_ROWS().get(i);
			if (missing(row).isEmpty()) {
				try {
					clean.addRow(row);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return clean;
	}

	/**
	 * The names of the required values a row lacks: SSN, birth date, gender (M or F), race,
	 * school, incident date, and the columns requiredColumns names.
	 */
	protected Vector missing(Vector row) {
		Vector fields = new Vector();
		// Field names come from the subclass's header, so each message names the column as the
		// file shows it.
		String[] head = (String[]) header(columns()).toArray(new String[0]);
		if (text(row.get(2)).equals("")) fields.add(head[2]);
		if (text(row.get(7)).equals("")) fields.add(head[7]);
		// Gender must be exactly M or F after trimming; studentRow has already upper-cased it.
		if (!text(row.get(8)).equals("M") && !text(row.get(8)).equals("F")) fields.add(head[8]);
		// The six race flags are joined and searched for a Y, so a row of all N reports Race.
		if ((text(row.get(9)) + row.get(10) + row.get(11) + row.get(12) + row.get(13) + row.get(14)).indexOf('Y') < 0) {
			fields.add("Race");
		}
		if (text(row.get(15)).equals("")) fields.add(head[15]);
		if (text(row.get(17)).equals("")) fields.add(head[17]);
		int[] required = requiredColumns();
		for (int i = 0; i < required.length; i++) {
			// Example for SIS 091: a blank column 20 adds "Admin First".
			if (text(row.get(required[i])).equals("")) fields.add(head[required[i]]);
		}
		return fields;
	}

	/** The columns after the student columns. */
	protected String[] columns() {
		return COLUMNS_91;
	}

	/** The other columns that must have a value: action date, reason, the staff member's names and title. */
	protected int[] requiredColumns() {
		// Row indexes: 18 is the action date, 19 the reason, and 20 to 22 the staff member's first
		// name, last name and title.
		return new int[] {18, 19, 20, 21, 22};
	}

	protected Vector header(String[] more) {
		Vector head = new Vector(Arrays.asList(STUDENT_COLUMNS));
		head.addAll(Arrays.asList(more));
		return head;
	}

	/**
	 * The query of the year's referrals of the district with the student as enrolled on the
	 * referral date (the enrolment covering it first, else any of the year); extra columns, joins
	 * and conditions go in between.
	 */
	protected String studentSql(String columns, String joins, String conditions) {
		// DISTINCT ON keeps one row per referral. The ORDER BY puts first the enrolment that
		// covers the referral date (its entry date, or the referral date if none, on or before it,
		// and its leave date after it), so that enrolment wins when it exists. The first marker is
		// styear in the join, so extra joins and conditions must add no markers of their own.
		return "SELECT DISTINCT ON (d.recnum) d.recnum, d.direfno, d.disidno, d.dieventid, d.dirdate, s.stssn, s.stlname, "
			+ "s.stsuffix, s.stfname, s.stmidname, s.stbirthdate, s.stgender, s.stethnic, s.stsethnic, s.stschool, s.stgrade"
			+ columns + " FROM discipline d JOIN stu0001 s ON s.stdistrict = d.didistrict AND s.stsidno = d.disidno "
			+ "AND s.styear = ? " + joins + "WHERE d.didistrict = ? AND d.dirdate >= ? AND d.dirdate <= ? " + conditions
			+ "ORDER BY d.recnum, (coalesce(s.stedate, d.dirdate) <= d.dirdate AND (s.stldate IS NULL OR s.stldate > d.dirdate)) DESC";
	}

	/** Binds year, district and the year's first and last day (July 1 to June 30). */
	protected void setYear(PreparedStatement ps, String district, String year) throws Exception {
		// Only the first two characters count: "0910" gives 2009, so referrals from 2009-07-01 to
		// 2010-06-30 are read.
		int first = 2000 + Integer.parseInt(year.trim().substring(0, 2));
		// The parameter order follows studentSql: styear in the join, then district, then the two
		// dates.
		ps.setString(1, year.trim());
		ps.setString(2, district.trim());
		ps.setDate(3, java.sql.Date.valueOf(first + "-07-01"));
		ps.setDate(4, java.sql.Date.valueOf((first + 1) + "-06-30"));
	}

	/** Columns 0 to 18 of a row. */
	protected Vector studentRow(ResultSet rs) throws Exception {
		Vector row = new Vector();
		row.add(text(rs.getString("direfno")));
		row.add(text(rs.getString("disidno")));
		row.add(text(rs.getString("stssn")));
		row.add(text(rs.getString("stlname")));
		row.add(text(rs.getString("stsuffix")));
		row.add(text(rs.getString("stfname")));
		row.add(text(rs.getString("stmidname")));
		row.add(date(rs.getDate("stbirthdate")));
		row.add(text(rs.getString("stgender")).toUpperCase());
		String race = raceFlags(text(rs.getString("stethnic")), text(rs.getString("stsethnic")));
		// These are columns 9 to 14, one letter each.
		for (int i = 0; i < 6; i++) {
			row.add(race.substring(i, i + 1));
		}
		row.add(text(rs.getString("stschool")));
		row.add(text(rs.getString("stgrade")));
		row.add(date(rs.getDate("dirdate")));
		row.add(date(rs.getDate("actiondate")));
		return row;
	}

	/**
	 * Y/N for Hispanic, American Indian, Asian, Black, Pacific Islander and White from the primary
	 * ethnic code and the secondary codes (0 White, 1 Black, 2 Hispanic, 3 Asian, 4 American
	 * Indian, 5 Pacific Islander).
	 */
	public static String raceFlags(String primary, String secondary) {
		char[] flags = "NNNNNN".toCharArray();
		// position[code] is the flag index for each code: 0 White goes to 5, 1 Black to 3, 2
		// Hispanic to 0, 3 Asian to 2, 4 American Indian to 1, and 5 Pacific Islander to 4.
		int[] position = {5, 3, 0, 2, 1, 4};
		// Only the first character of the primary code counts, but every character of the
		// secondary codes does. Example: primary "2" and secondary "01" give codes "201", which
		// set Hispanic, White and Black: "YNNYNY".
		String codes = (primary.length() > 0 ? primary.substring(0, 1) : "") + secondary;
		for (int i = 0; i < codes.length(); i++) {
			// Any character other than 0 to 5 falls outside the range and is passed over.
			int code = codes.charAt(i) - '0';
			if (code >= 0 && code <= 5) {
				flags[position[code]] = 'Y';
			}
		}
		return new String(flags);
	}

	protected String date(java.sql.Date d) {
		return d == null ? "" : ymd.format(d);
	}

	private static String join(Vector v) {
		StringBuffer s = new StringBuffer();
		for (int i = 0; i < v.size(); i++) {
			s.append(i > 0 ? ", " : "").append(v.get(i));
		}
		return s.toString();
	}

	protected static String text(Object s) {
		return s == null ? "" : s.toString().trim();
	}
}
