package PamsCoreLib.health;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JTable;

import PamsCoreLib.misc.SetupValue;
import PamsCoreLib.misc.manReader;
import PamsCoreLib.misc.miscCreateYearVector;
import PamsCoreLib.misc.miscGetSponsorSchools;

import com.belbetec.PamsDataTypes.Types.PamsData;

/**
 * The consultation fast loaders' data: the consultations of a date range (with the student's
 * school, grade and name) for giving each a diagnosis code or a nurse, the codes and the nurses
 * to choose from, and the updates that give them.
 */
public class heConsultationFastLoaderLogic {

	private Connection con;

	/** Position object and function pairs (obj followed by func) of the school nurses. */
	private static final String[] NURSE_OBJ_FUNCS = {"1182134", "1132152", "1132153"};

	public heConsultationFastLoaderLogic(Connection con) {
		this.con = con;
	}

	/** The diagnosis codes of the manual, each "code description". */
	public Vector getDiagnosisCodesDesc() {
		return new manReader().getVector("medicaid_diagnosis_codes");
	}

	/** A list of the manual. */
	public Vector getManualVector(String list) {
		return new manReader().getVector(list);
	}

	public Vector getConsTableHeaders() {
		return headers(new String[] {"SCH", "GD", "SIDNO", "LASTNAME", "FIRSTNAME", "BDATE", "REASON", "ACTION", "SDATE", "CD", "SEL", "RECNUM"});
	}

	public Vector getCodesTableHeaders() {
		return headers(new String[] {"SEL", "DCODE", "DESC"});
	}

	public Vector getConsNursesTableHeaders() {
		return headers(new String[] {"SCH", "SIDNO", "LASTNAME", "FIRSTNAME", "GD", "SDATE", "NURSE", "ID", "SEL", "RECNUM", "REASON", "ACTION", "CD"});
	}

	public Vector getNursesTableHeaders() {
		return headers(new String[] {"SEL", "SCH", "NURSE", "ID", "YEAR", "OBJ", "FUNC"});
	}

	private static Vector headers(String[] names) {
		Vector v = new Vector();
		for (int i = 0; i < names.length; i++) {
			v.addElement(names[i]);
		}
		return v;
	}

	/** The model column of the table whose header is the name; -1 when there is none. */
	public int getTblColNumByHeadName(String header, JTable table) {
		// Searches the model's columns, so the index stays valid after columns are moved in the
		// view. Header names are trimmed before comparing.
		for (int i = 0; i < table.getModel().getColumnCount(); i++) {
			if (table.getModel().getColumnName(i).trim().equals(header)) {
				return i;
			}
		}
		return -1;
	}

	public int getConsTblColNumByHeadName(String header, JTable table) {
		return getTblColNumByHeadName(header, table);
	}

	public int getCodesTblColNumByHeadName(String header, JTable table) {
		return getTblColNumByHeadName(header, table);
	}

	/** The school years (such as "2324") from before years before the year to after years after it. */
	public Vector getYears(String year, int before, int after) {
		return new miscCreateYearVector().getYears(year, before, after);
	}

	/** "ALL" and the district's schools for the central office (school 700); otherwise just the user's school. */
	public Vector getSchools(Connection con, String year, String district, String origSchool) {
		Vector v = new Vector();
		// Only school "700" sees every school.
		if (heSql.text(origSchool).equals("700")) {
			v.addElement("ALL");
			v.addAll(new miscGetSponsorSchools().readSponsorSchoolNumbers(con, "", district, " ORDER BY spschool"));
		} else {
			v.addElement(heSql.text(origSchool));
		}
		return v;
	}

	/** The grade codes of the manual, each two characters. */
	public Vector createGradesVector() {
		PamsData pd = SetupValue.getGrades();
		Vector v = new Vector();
		for (int i = 0; i < pd.getRowCount(); i++) {
			String g = heSql.text(((Vector) pd.get_ROWS().elementAt(i)).elementAt(0));
			if (g.length() > 0) {
				// Single-character codes get a leading zero, e.g. "9" gives "09", so grade
				// comparisons as text line up. Blank codes are skipped.
				v.addElement(g.length() < 2 ? "0" + g : g);
			}
		}
		return v;
	}

	/** The two contract years of a school year: "2324" gives 2023 and 2024. */
	public Vector getContractYears(String schoolYear) {
		Vector v = new Vector();
		String y = heSql.text(schoolYear);
		// Anything other than four digits gives an empty vector.
		if (y.matches("\\d{4}")) {
			v.addElement("20" + y.substring(0, 2));
			v.addElement("20" + y.substring(2, 4));
		}
		return v;
	}

	/** The position object and function pairs that mark a school nurse. */
	public Vector getNurseObjFuncCodesVector() {
		return headers(NURSE_OBJ_FUNCS);
	}

	/**
	 * The nurses of the contract years and object/function pairs (both lists of quoted values,
	 * such as '2023','2024') in the district (and school, unless "ALL"), as the nurse table's rows.
	 */
	public Vector getNurses(String contractYears, String objFuncs, String district, String school) throws Exception {
		List<String> years = quoted(contractYears);
		List<String> pairs = quoted(objFuncs);
		Vector rows = new Vector();
		// An empty list would make an invalid "IN ()", so no query is run.
		if (years.isEmpty() || pairs.isEmpty()) {
			return rows;
		}
		String sql = "SELECT DISTINCT pesitpos.site, personalinfo.pelastname, personalinfo.pefirstname, personalinfo.pesid, "
				+ "pesitpos.schoolyr, pesitpos.obj, pesitpos.func FROM personalinfo, pesitpos "
				+ "WHERE pesitpos.ref = personalinfo.recnum AND personalinfo.pedistrict = ? "
				+ "AND pesitpos.schoolyr IN (" + marks(years.size()) + ") AND pesitpos.obj || pesitpos.func IN (" + marks(pairs.size()) + ")";
		boolean oneSchool = !heSql.text(school).equals("") && !heSql.text(school).equalsIgnoreCase("ALL");
		if (oneSchool) {
			sql += " AND pesitpos.site = ?";
		}
		sql += " ORDER BY personalinfo.pelastname, personalinfo.pefirstname";
		PreparedStatement ps = con.prepareStatement(sql);
		// Values are bound in placeholder order: district, years, obj/func pairs, then the school
		// only when one is chosen.
		int i = 1;
		ps.setString(i++, heSql.text(district));
		for (String y : years) {
			ps.setString(i++, y);
		}
		for (String p : pairs) {
			ps.setString(i++, p);
		}
		if (oneSchool) {
			ps.setString(i++, heSql.text(school));
		}
		ResultSet rs = ps.executeQuery();
		while (rs.next()) {
			Vector row = new Vector();
			// The SEL checkbox starts unchecked. The row layout follows getNursesTableHeaders.
			row.addElement(Boolean.FALSE);
			row.addElement(heSql.text(rs.getString(1)));
			row.addElement(heSql.text(rs.getString(2)) + ", " + heSql.text(rs.getString(3)));
			row.addElement(heSql.text(rs.getString(4)));
			row.addElement(heSql.text(rs.getString(5)));
			row.addElement(heSql.text(rs.getString(6)));
			row.addElement(heSql.text(rs.getString(7)));
			rows.addElement(row);
		}
		ps.close();
		return rows;
	}

	private static List<String> quoted(String list) {
		List<String> v = new ArrayList<String>();
		StringTokenizer st = new StringTokenizer(list == null ? "" : list, ",");
		while (st.hasMoreTokens()) {
			// Quotes are stripped because each value is bound as a parameter: "'2023', '2024'"
			// gives 2023 and 2024. Blank entries are dropped.
			String s = st.nextToken().trim().replace("'", "");
			if (!s.equals("")) {
				v.add(s);
			}
		}
		return v;
	}

	private static String marks(int n) {
		StringBuilder b = new StringBuilder();
		for (int i = 0; i < n; i++) {
			// n placeholders joined by commas: 3 gives "?, ?, ?".
			b.append(i == 0 ? "?" : ", ?");
		}
		return b.toString();
	}

	/**
	 * The consultations from one date to another of the school (or all schools) of the
	 * district, of the students in the grade range of the year; with unassignedOnly only those
	 * without a diagnosis code, with activeOnly only students enrolled on the as-of date. Rows
	 * as getConsTableHeaders.
	 */
	public Vector createConsultationTblVector(String from, String to, String school, String district, boolean unassignedOnly,
			boolean activeOnly, String asOf, String gradeFrom, String gradeTo, String year) throws Exception {
		Vector rows = new Vector();
		// A null code or an all-blank code both count as unassigned.
		ResultSet rs = consultations(from, to, school, district, unassignedOnly ? "coalesce(trim(consultation.codxcode), '') = ''" : null,
				activeOnly, asOf, gradeFrom, gradeTo, year);
		while (rs.next()) {
			Vector row = new Vector();
			row.addElement(heSql.text(rs.getString("coschool")));
			row.addElement(heSql.text(rs.getString("stgrade")));
			row.addElement(heSql.text(rs.getString("cosidno")));
			row.addElement(heSql.text(rs.getString("stlname")));
			row.addElement(heSql.text(rs.getString("stfname")));
			row.addElement(heSql.displayDate(rs.getString("stbirthdate")));
			row.addElement(heSql.text(rs.getString("coreason")));
			row.addElement(heSql.text(rs.getString("coaction")));
			row.addElement(heSql.displayDate(rs.getString("coscreendate")));
			row.addElement(heSql.text(rs.getString("codxcode")));
			row.addElement(Boolean.FALSE);
			row.addElement(heSql.text(rs.getString("recnum")));
			rows.addElement(row);
		}
		// consultations returns only the result set, so its statement is closed here.
		rs.getStatement().close();
		return rows;
	}

	/** As createConsultationTblVector, for giving nurses: unassignedOnly keeps those without a nurse id. Rows as getConsNursesTableHeaders. */
	public Vector createNursesConsultationTblVector(String from, String to, String school, String district, boolean unassignedOnly,
			boolean activeOnly, String asOf, String gradeFrom, String gradeTo, String year) throws Exception {
		Vector rows = new Vector();
		ResultSet rs = consultations(from, to, school, district, unassignedOnly ? "coalesce(trim(consultation.conurseid), '') = ''" : null,
				activeOnly, asOf, gradeFrom, gradeTo, year);
		while (rs.next()) {
			Vector row = new Vector();
			row.addElement(heSql.text(rs.getString("coschool")));
			row.addElement(heSql.text(rs.getString("cosidno")));
			row.addElement(heSql.text(rs.getString("stlname")));
			row.addElement(heSql.text(rs.getString("stfname")));
			row.addElement(heSql.text(rs.getString("stgrade")));
			row.addElement(heSql.displayDate(rs.getString("coscreendate")));
			row.addElement(heSql.text(rs.getString("conurse")));
			row.addElement(heSql.text(rs.getString("conurseid")));
			row.addElement(Boolean.FALSE);
			row.addElement(heSql.text(rs.getString("recnum")));
			row.addElement(heSql.text(rs.getString("coreason")));
			row.addElement(heSql.text(rs.getString("coaction")));
			row.addElement(heSql.text(rs.getString("codxcode")));
			rows.addElement(row);
		}
		rs.getStatement().close();
		return rows;
	}

	private ResultSet consultations(String from, String to, String school, String district, String unassigned, boolean activeOnly,
			String asOf, String gradeFrom, String gradeTo, String year) throws Exception {
		List<Object> p = new ArrayList<Object>();
		// This is an inner join, so consultations of students with no master row for the year are
		// left out.
		String sql = "SELECT consultation.*, stu0001.stgrade, stu0001.stlname, stu0001.stfname, stu0001.stbirthdate "
				+ "FROM consultation, stu0001 WHERE stu0001.stsidno = consultation.cosidno AND stu0001.stdistrict = consultation.codistrict "
				+ "AND stu0001.styear = ? AND consultation.codistrict = ? AND consultation.coscreendate BETWEEN ? AND ?";
		p.add(heSql.text(year));
		p.add(heSql.text(district));
		p.add(heSql.toDate(from));
		p.add(heSql.toDate(to));
		// The school filter applies to the student's school, not to the consultation's coschool.
		if (!heSql.text(school).equals("") && !heSql.text(school).equalsIgnoreCase("ALL")) {
			sql += " AND stu0001.stschool = ?";
			p.add(heSql.text(school));
		}
		// Grades are compared as text, so the bounds need the same two-character form as stgrade.
		if (!heSql.text(gradeFrom).equals("")) {
			sql += " AND stu0001.stgrade >= ?";
			p.add(heSql.text(gradeFrom));
		}
		if (!heSql.text(gradeTo).equals("")) {
			sql += " AND stu0001.stgrade <= ?";
			p.add(heSql.text(gradeTo));
		}
		// When asOf yields no date, the active filter is skipped. Active means entered on or
		// before the as-of date and not withdrawn by then.
		if (activeOnly && heSql.toDate(asOf) != null) {
			sql += " AND stu0001.stedate <= ? AND (stu0001.stldate IS NULL OR stu0001.stldate > ?)";
			p.add(heSql.toDate(asOf));
			p.add(heSql.toDate(asOf));
		}
		if (unassigned != null) {
			// This condition is SQL text supplied by the two callers, not a bound value.
			sql += " AND " + unassigned;
		}
		sql += " ORDER BY consultation.coschool, stu0001.stlname, stu0001.stfname, consultation.coscreendate";
		PreparedStatement ps = con.prepareStatement(sql);
		for (int i = 0; i < p.size(); i++) {
			ps.setObject(i + 1, p.get(i));
		}
		return ps.executeQuery();
	}

	/** Gives consultation recnum of the district the diagnosis code. */
	public void assignCodeToStudent(String district, String code, String recnum) throws Exception {
		PreparedStatement ps = con.prepareStatement("UPDATE consultation SET codxcode = ? WHERE recnum = ? AND codistrict = ?");
		ps.setString(1, heSql.text(code));
		// A non-numeric recnum throws. Matching on the district as well keeps the update inside
		// that district. If no row matches, nothing changes and no error is raised.
		ps.setInt(2, Integer.parseInt(heSql.text(recnum)));
		ps.setString(3, heSql.text(district));
		ps.executeUpdate();
		ps.close();
	}

	/** Gives consultation recnum of the district the nurse (name and id). */
	public void assignNurseToStudent(String district, String nurse, String id, String recnum) throws Exception {
		PreparedStatement ps = con.prepareStatement("UPDATE consultation SET conurse = ?, conurseid = ? WHERE recnum = ? AND codistrict = ?");
		ps.setString(1, heSql.text(nurse));
		ps.setString(2, heSql.text(id));
		ps.setInt(3, Integer.parseInt(heSql.text(recnum)));
		ps.setString(4, heSql.text(district));
		ps.executeUpdate();
		ps.close();
	}

	/** The text as tool tip lines of at most 60 characters, broken at spaces. */
	public String formatTip(String text) {
		String t = heSql.text(text);
		StringBuilder b = new StringBuilder();
		int line = 0;
		StringTokenizer st = new StringTokenizer(t, " ");
		while (st.hasMoreTokens()) {
			String w = st.nextToken();
			// A word that would push the line past 60 characters starts a new line. A single word
			// longer than 60 stays whole.
			if (line > 0 && line + 1 + w.length() > 60) {
				b.append("<br>");
				line = 0;
			} else if (line > 0) {
				b.append(' ');
				line++;
			}
			b.append(w);
			line += w.length();
		}
		return b.toString();
	}
}
