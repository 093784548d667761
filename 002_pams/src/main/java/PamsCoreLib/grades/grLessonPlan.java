/*
 * Holds one gradebook assignment row with its lesson plan texts and writes it to the ASSIGN table.
 * A plan is filled either from the current row of a query or through the setters, which turn null
 * strings into empty ones. test checks required fields and name uniqueness for a target section,
 * and save, copy or update write the plan. Inserts and updates share one column list and one
 * binding routine, so the column order in COLUMNS and the call order in bind must stay the same.
 * save and copy add new rows with fresh create and change dates, while update rewrites the row
 * named by recnum.
 */
package PamsCoreLib.grades;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Date;
import java.util.Vector;

/**
 * A lesson plan: a gradebook assignment (an ASSIGN row) with its lesson plan texts. test checks
 * it before it is written; save inserts it, update rewrites it by RECNUM, copy inserts it again
 * for other sections.
 */
public class grLessonPlan
{
	/**
	 * These are the codes test can return: the vector holds either GOOD alone or one or more error
	 * codes, in the order the checks run.
	 */
	public String GOOD = "GOOD";
	public String ERROR_TITLE = "TITLE";
	public String ERROR_TAUGHT_DATE = "DATE ASSIGNED";
	public String ERROR_DUE_DATE = "DUE DATE";
	public String ERROR_CATEGORY = "CATEGORY";
	public String ERROR_UNIQUE = "NOT UNIQUE";
	public String ERROR_GRADE = "GRADE TYPE";
	public String ERROR_POINTS = "BASE VALUE IS NULL";
	public String ERROR_BONUS = "BONUS VALUE IS NULL";

	/**
	 * Set only by the ResultSet constructor. A plan built through the no-argument constructor and
	 * setters keeps an empty recnum, which update cannot parse.
	 */
	private String recnum = "";
	private String district = "";
	private String school = "";
	private String year = "";
	private String section = "";
	private String marking_period = "";
	private String assign_type_name = "";
	private String grade_type = "";
	private String name = "";
	private String max_value = "";
	private String bonus_value = "";
	private Date date_assigned = null;
	private Date date_due = null;
	private String description = "";
	private String weight_value = "";
	/**
	 * No setter exists for locked, so a plan made through the no-argument constructor is always
	 * written with "N".
	 */
	private String locked = "N";
	private int order_index = 0;
	private String cunit = "";
	private String ctopics = "";
	private String cgles = "";
	private String ctest = "N";
	private String objective = "";
	private String instructional = "";
	private String evaluation = "";
	private String im_other = "";
	private String ea_other = "";
	private String lp_description = "";
	private String homework = "";
	private String display = "Y";
	private String modifications = "";

	public grLessonPlan()
	{
	}

	/** Reads the current row of an ASSIGN query. */
	public grLessonPlan(ResultSet rs) throws SQLException
	{
		// Every column is read by name, so the query must select all of them or getString throws
		// SQLException. text turns SQL NULL into an empty string, so a NULL locked or display
		// comes back empty rather than as the field defaults.
		recnum = text(rs, "recnum");
		district = text(rs, "district");
		school = text(rs, "school");
		year = text(rs, "year");
		section = text(rs, "section");
		marking_period = text(rs, "marking_period");
		assign_type_name = text(rs, "assign_type_name");
		grade_type = text(rs, "grade_type");
		name = text(rs, "name");
		max_value = text(rs, "max_value");
		bonus_value = text(rs, "bonus_value");
		date_assigned = rs.getDate("date_assigned");
		date_due = rs.getDate("date_due");
		description = text(rs, "description");
		weight_value = text(rs, "weight_value");
		locked = text(rs, "locked");
		// getInt returns 0 for SQL NULL.
		order_index = rs.getInt("order_index");
		cunit = text(rs, "cunit");
		ctopics = text(rs, "ctopics");
		cgles = text(rs, "cgles");
		ctest = text(rs, "ctest");
		objective = text(rs, "objective");
		instructional = text(rs, "instructional");
		evaluation = text(rs, "evaluation");
		im_other = text(rs, "im_other");
		ea_other = text(rs, "ea_other");
		lp_description = text(rs, "lp_description");
		homework = text(rs, "homework");
		display = text(rs, "display");
		modifications = text(rs, "modifications");
	}

	private static String text(ResultSet rs, String column) throws SQLException
	{
		String s = rs.getString(column);
		return s == null ? "" : s.trim();
	}

	/**
	 * Unlike text, this does not trim: setters keep surrounding blanks, and test trims only for
	 * its checks.
	 */
	private static String nz(String s)
	{
		return s == null ? "" : s;
	}

	/**
	 * The errors that keep the plan from being saved in the section, or a vector holding only GOOD.
	 * ERROR_UNIQUE means an assignment of that name is already in the section and marking period.
	 */
	public Vector test(Connection con, String section) throws SQLException
	{
		Vector errors = new Vector();
		// Each check adds its own code, so one call can report several problems, such as TITLE and
		// DUE DATE together.
		if (nz(name).trim().length() == 0)
			errors.add(ERROR_TITLE);
		if (date_assigned == null)
			errors.add(ERROR_TAUGHT_DATE);
		if (date_due == null)
			errors.add(ERROR_DUE_DATE);
		if (nz(assign_type_name).trim().length() == 0)
			errors.add(ERROR_CATEGORY);
		if (nz(grade_type).trim().length() == 0)
			errors.add(ERROR_GRADE);
		if (nz(max_value).trim().length() == 0)
			errors.add(ERROR_POINTS);
		if (nz(bonus_value).trim().length() == 0)
			errors.add(ERROR_BONUS);
		// The uniqueness check uses the section argument rather than the plan's own section, so a
		// target section can be checked before copying into it.
		PreparedStatement ps = con.prepareStatement("SELECT recnum FROM assign WHERE district = ? AND school = ?"
				+ " AND year = ? AND section = ? AND marking_period = ? AND name = ?");
		ps.setString(1, district);
		ps.setString(2, school);
		ps.setString(3, year);
		ps.setString(4, section);
		ps.setString(5, marking_period);
		ps.setString(6, nz(name).trim());
		ResultSet rs = ps.executeQuery();
		if (rs.next())
			errors.add(ERROR_UNIQUE);
		rs.close();
		ps.close();
		// GOOD is added only when no check failed.
		if (errors.isEmpty())
			errors.add(GOOD);
		return errors;
	}

	public void save(Connection con) throws SQLException
	{
		// Inserts into the plan's own section; test is not called here.
		insert(con, section);
	}

	/** Inserts the plan again for each section of the vector. */
	public void copy(Connection con, Vector sections) throws SQLException
	{
		// Each element is turned to text and trimmed, and the plan's own fields, including
		// section, stay unchanged. A failed insert stops the loop with the earlier sections
		// already written.
		for (int i = 0; i < sections.size(); i++)
			insert(con, sections.get(i).toString().trim());
	}

	/**
	 * Twenty-nine columns: the insert's placeholder count and bind's call order both follow this
	 * list.
	 */
	private static final String COLUMNS = "district, school, year, section, marking_period, assign_type_name, grade_type,"
			+ " name, max_value, bonus_value, date_assigned, date_due, description, weight_value, locked, order_index,"
			+ " cunit, ctopics, cgles, ctest, objective, instructional, evaluation, im_other, ea_other, lp_description,"
			+ " homework, display, modifications";

	private int bind(PreparedStatement ps, String toSection) throws SQLException
	{
		// Returns the next free parameter index, 30, so update can bind recnum after the SET
		// values.
		int i = 1;
		ps.setString(i++, district);
		ps.setString(i++, school);
		ps.setString(i++, year);
		ps.setString(i++, toSection);
		ps.setString(i++, marking_period);
		ps.setString(i++, assign_type_name);
		ps.setString(i++, grade_type);
		ps.setString(i++, name);
		ps.setString(i++, max_value);
		ps.setString(i++, bonus_value);
		// The java.util.Date is converted to java.sql.Date keeping its millisecond time, and a
		// null date is bound as SQL NULL.
		ps.setDate(i++, date_assigned == null ? null : new java.sql.Date(date_assigned.getTime()));
		ps.setDate(i++, date_due == null ? null : new java.sql.Date(date_due.getTime()));
		ps.setString(i++, description);
		ps.setString(i++, weight_value);
		ps.setString(i++, locked);
		ps.setInt(i++, order_index);
		ps.setString(i++, cunit);
		ps.setString(i++, ctopics);
		ps.setString(i++, cgles);
		ps.setString(i++, ctest);
		ps.setString(i++, objective);
		ps.setString(i++, instructional);
		ps.setString(i++, evaluation);
		ps.setString(i++, im_other);
		ps.setString(i++, ea_other);
		ps.setString(i++, lp_description);
		ps.setString(i++, homework);
		ps.setString(i++, display);
		ps.setString(i++, modifications);
		return i;
	}

	private void insert(Connection con, String toSection) throws SQLException
	{
		// createdate and changedate come from the database's CURRENT_DATE, not from the plan.
		PreparedStatement ps = con.prepareStatement("INSERT INTO assign (" + COLUMNS + ", createdate, changedate)"
				+ " VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?, CURRENT_DATE, CURRENT_DATE)");
		bind(ps, toSection);
		ps.executeUpdate();
		ps.close();
	}

	public void update(Connection con) throws SQLException
	{
		// Builds the SET list from COLUMNS: blanks are removed, each comma becomes " = ?, ", and
		// the last column gets " = ?". For example, "district, school" turns into "district = ?,
		// school = ?".
		String set = COLUMNS.replaceAll("\\s", "").replaceAll(",", " = ?, ") + " = ?";
		PreparedStatement ps = con.prepareStatement("UPDATE assign SET " + set + ", changedate = CURRENT_DATE WHERE recnum = ?");
		// Writes the plan's own section, so a plan read from a row stays in that section unless
		// setSection changed it.
		int i = bind(ps, section);
		// recnum must hold an integer; an empty or non-numeric value throws NumberFormatException
		// before anything is written.
		ps.setInt(i, Integer.parseInt(recnum.trim()));
		ps.executeUpdate();
		ps.close();
	}

	public String getRecnum() { return recnum; }
	public String getSection() { return section; }
	public String getMarkingPeriod() { return marking_period; }
	public String getAssignGradeName() { return assign_type_name; }
	public String getGradeType() { return grade_type; }
	public String getName() { return name; }
	public String getMaxValue() { return max_value; }
	public String getBonusValue() { return bonus_value; }
	public Date getDateAssigned() { return date_assigned; }
	public Date getDateDue() { return date_due; }
	public String getDescription() { return description; }
	public String getWeightValue() { return weight_value; }
	public String getCunit() { return cunit; }
	public String getCtopics() { return ctopics; }
	public String getCgles() { return cgles; }
	public String getCtest() { return ctest; }
	public String getObjective() { return objective; }
	public String getInstructional() { return instructional; }
	public String getEvaluation() { return evaluation; }
	public String getIm() { return im_other; }
	public String getEa() { return ea_other; }
	public String getlp() { return lp_description; }
	public String getHomework() { return homework; }
	public String getDisplay() { return display; }
	public String getModifications() { return modifications; }

	/**
	 * These setters store null as an empty string, while the dates and order_index are stored as
	 * given.
	 */
	public void SetDistrict(String d) { district = nz(d); }
	public void setSchool(String s) { school = nz(s); }
	public void setYear(String y) { year = nz(y); }
	public void setSection(String s) { section = nz(s); }
	public void setMarkingPeriod(String mp) { marking_period = nz(mp); }
	public void setAssignGradeName(String s) { assign_type_name = nz(s); }
	public void setGradeType(String s) { grade_type = nz(s); }
	public void setName(String s) { name = nz(s); }
	public void setMaxValue(String s) { max_value = nz(s); }
	public void setBonusValue(String s) { bonus_value = nz(s); }
	public void setDateAssigned(Date d) { date_assigned = d; }
	public void setDateDue(Date d) { date_due = d; }
	public void setDescription(String s) { description = nz(s); }
	public void setWeightValue(String s) { weight_value = nz(s); }
	public void setOrderIndex(int i) { order_index = i; }
	public void setCunit(String s) { cunit = nz(s); }
	public void setCtopics(String s) { ctopics = nz(s); }
	public void setCgles(String s) { cgles = nz(s); }
	public void setCtest(String s) { ctest = nz(s); }
	public void setObjective(String s) { objective = nz(s); }
	public void setInstructional(String s) { instructional = nz(s); }
	public void setEvaluation(String s) { evaluation = nz(s); }
	public void setInstOther(String s) { im_other = nz(s); }
	public void setEvalOther(String s) { ea_other = nz(s); }
	public void setlp(String s) { lp_description = nz(s); }
	public void setHomework(String s) { homework = nz(s); }
	public void setDisplay(String s) { display = nz(s); }
	public void setModifications(String s) { modifications = nz(s); }
}
