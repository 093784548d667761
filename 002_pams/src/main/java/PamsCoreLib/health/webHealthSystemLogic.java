/*
 * Serves the health screens' load and save requests. Each public method takes the connection, a
 * params map and the user, returns a PamsData table, and leaves row conversion, inserts and
 * updates to heSql. Loads print any failure and return an empty or partial table. Saves answer a
 * result and message, or for the screening tables one error row per submitted row. Every save
 * needs params "permissions" equal to "RW" and uses the shared save, which inserts when recnum is
 * blank or "0" and updates otherwise, stamping who and when under the table's column prefix.
 */
package PamsCoreLib.health;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Timestamp;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import PamsCoreLib.misc.manReader;

import com.belbetec.PamsDataTypes.Types.PamsData;
import com.belbetec.PamsDataTypes.Types.secAdd;

/**
 * The health record's reads and saves: the nurse list, home medications, the IHP (plan types,
 * cover forms, care plans) and the screening tables (vision, hearing, immunizations, scoliosis,
 * height and weight, dental, siblings, consultations). The screens send the screening rows as
 * they show them; the save turns the shown words (Pass, Fail, Yes, ...) back into the codes the
 * tables keep, as the screens' own row saves do.
 */
public class webHealthSystemLogic {

	/** Position functions of the school nurses, and the object/function pairs that are nurses too. */
	private static final String NURSE_POSITIONS = "(pesitpos.func IN ('2130', '2131', '2132', '2133', '2134') "
			+ "OR pesitpos.obj || pesitpos.func IN ('1132152', '1132153', '1182134'))";

	/**
	 * The district's nurses of the school year (and of the school unless it is "ALL"), one
	 * column "value" holding "Last, First".
	 */
	public static PamsData getNurseList(Connection con, HashMap params, secAdd sa) {
		Vector header = new Vector();
		header.addElement("value");
		Vector rows = new Vector();
		try {
			String year = heSql.text(params.get("year"));
			String district = heSql.text(params.get("district"));
			String school = heSql.text(params.get("school"));
			// DISTINCT over the two names lists a nurse with several positions once.
			String sql = "SELECT DISTINCT personalinfo.pelastname, personalinfo.pefirstname FROM personalinfo, pesitpos "
					+ "WHERE pesitpos.ref = personalinfo.recnum AND " + NURSE_POSITIONS + " AND pesitpos.schoolyr = ? "
					+ "AND personalinfo.pedistrict = ?";
			// A blank school, or "ALL" in any case, leaves the site out; the same test guards the
			// binding below, so placeholders and values stay matched.
			if (!school.equals("") && !school.equalsIgnoreCase("ALL")) {
				sql += " AND pesitpos.site = ?";
			}
			sql += " ORDER BY personalinfo.pelastname, personalinfo.pefirstname";
			PreparedStatement ps = con.prepareStatement(sql);
			ps.setString(1, year);
			ps.setString(2, district);
			if (!school.equals("") && !school.equalsIgnoreCase("ALL")) {
				ps.setString(3, school);
			}
			ResultSet rs = ps.executeQuery();
			while (rs.next()) {
				Vector row = new Vector();
				// For example, last name "Smith" and first name "Ann" give "Smith, Ann".
				row.addElement(heSql.text(rs.getString(1)) + ", " + heSql.text(rs.getString(2)));
				rows.addElement(row);
			}
			ps.close();
		} catch (Exception e) {
			// On failure the rows read so far are still returned under the header.
			e.printStackTrace();
		}
		return new PamsData(header, rows);
	}

	/**
	 * The student's home medications as the table shows them: D, medication, begin and end
	 * dates, quantity administered, dosage with its type, the days of the week, comments, recnum.
	 */
	public static PamsData LoadHomeMedTable(Connection con, HashMap params, secAdd sa) {
		Vector header = new Vector();
		String[] cols = {"D", "Medication", "Begin Date", "End Date", "Administer", "Dosage", "Day of Week", "Comments", "Recnum"};
		for (int i = 0; i < cols.length; i++) {
			header.addElement(cols[i]);
		}
		Vector rows = new Vector();
		try {
			PreparedStatement ps = con.prepareStatement("SELECT * FROM hehomemed WHERE hmsidno = ? AND hmdistrict = ? "
					+ "ORDER BY hmbegindate DESC, recnum");
			ps.setString(1, heSql.text(params.get("sidno")));
			ps.setString(2, heSql.text(params.get("district")));
			ResultSet rs = ps.executeQuery();
			String[] days = {"monday", "tuesday", "wednesday", "thursday", "friday", "saturday", "sunday"};
			while (rs.next()) {
				Vector row = new Vector();
				// The D column is always sent blank.
				row.addElement("");
				row.addElement(heSql.text(rs.getString("hmmedication")));
				row.addElement(heSql.displayDate(rs.getString("hmbegindate")));
				row.addElement(heSql.displayDate(rs.getString("hmenddate")));
				row.addElement(number(rs.getString("hmmedadminister")));
				// For example, dosage "2.0" with type "tablets" gives "2 tablets".
				row.addElement(number(rs.getString("hmdosage")) + " " + heSql.text(rs.getString("hmdosagetype")));
				String week = "";
				for (int i = 0; i < days.length; i++) {
					// Days set true are joined by single spaces with a capital first letter, so
					// Monday and Wednesday give "Monday Wednesday"; no days gives "".
					if (rs.getBoolean("hm" + days[i])) {
						week += (week.equals("") ? "" : " ") + Character.toUpperCase(days[i].charAt(0)) + days[i].substring(1);
					}
				}
				row.addElement(week);
				row.addElement(heSql.text(rs.getString("hmcomments")));
				row.addElement(heSql.text(rs.getString("recnum")));
				rows.addElement(row);
			}
			ps.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return new PamsData(header, rows);
	}

	/** A number without a trailing ".0". */
	private static String number(String s) {
		String v = heSql.text(s);
		// For example, "2.0" gives "2", while "2.5" and "2.50" stay as they are.
		return v.endsWith(".0") ? v.substring(0, v.length() - 2) : v;
	}

	/** Saves the home medication in HomeMedData (element/item rows): a new row, or row homemedrecnum. */
	public static PamsData SaveHomeMed(Connection con, HashMap params, secAdd sa) {
		// Only the exact text "RW" allows the change; a missing value refuses it.
		if (!"RW".equals(params.get("permissions"))) {
			return heSql.result("failed", "You are not allowed to change home medications.");
		}
		try {
			Map<String, String> values = heSql.elements((PamsData) params.get("HomeMedData"));
			if (heSql.text(values.get("hmmedication")).equals("")) {
				return heSql.result("failed", "The medication name is missing.");
			}
			// Checked before any write, so a row with a bad begin date is never stored.
			if (heSql.toDate(values.get("hmbegindate")) == null) {
				return heSql.result("failed", "The begin date is missing or is not a date.");
			}
			String recnum = heSql.text(params.get("homemedrecnum"));
			String now = new Timestamp(System.currentTimeMillis()).toString();
			String who = sa == null ? "" : sa.getUserName();
			// Blank or "0" inserts with creator stamps; anything else updates that row with
			// changer stamps. A recnum that is not a number fails in parseInt and is answered as
			// failed with its message.
			if (recnum.equals("") || recnum.equals("0")) {
				values.put("hmcreatewho", who);
				values.put("hmcreatedate", now);
				heSql.insert(con, "hehomemed", values);
			} else {
				values.put("hmchangewho", who);
				values.put("hmchangedate", now);
				heSql.update(con, "hehomemed", values, Integer.parseInt(recnum));
			}
			return heSql.result("success", "");
		} catch (Exception e) {
			e.printStackTrace();
			return heSql.result("failed", e.getMessage());
		}
	}

	/** Deletes home medication row homemedrecnum. */
	public static PamsData DeleteHomeMedRecord(Connection con, HashMap params, secAdd sa) {
		if (!"RW".equals(params.get("permissions"))) {
			return heSql.result("failed", "You are not allowed to delete home medications.");
		}
		try {
			PreparedStatement ps = con.prepareStatement("DELETE FROM hehomemed WHERE recnum = ?");
			ps.setInt(1, Integer.parseInt(heSql.text(params.get("homemedrecnum"))));
			int n = ps.executeUpdate();
			ps.close();
			// A recnum that matches no row is answered as failed, not success.
			return n > 0 ? heSql.result("success", "") : heSql.result("failed", "The record was not found.");
		} catch (Exception e) {
			e.printStackTrace();
			return heSql.result("failed", e.getMessage());
		}
	}

	/** The IHP plan types: code and description. */
	public static PamsData LoadIHPTypes(Connection con, HashMap params, secAdd sa) {
		try {
			return heSql.query(con, "SELECT hetypecode AS code, hename AS description FROM heihptype ORDER BY hename");
		} catch (Exception e) {
			e.printStackTrace();
			// A failure yields an empty table, not an error message.
			return new PamsData();
		}
	}

	/** The default texts of the plan type named hename; the column Error tells when there is none. */
	public static PamsData LoadNewIHPData(Connection con, HashMap params, secAdd sa) {
		Vector header = new Vector();
		String[] cols = {"heassessment", "hegoal", "heoutcome", "heintervention", "Error"};
		for (int i = 0; i < cols.length; i++) {
			header.addElement(cols[i]);
		}
		Vector row = new Vector();
		try {
			PamsData pd = heSql.query(con, "SELECT heassessment, hegoal, heoutcome, heintervention FROM heihptype "
					+ "WHERE trim(hename) = ?", heSql.text(params.get("hename")));
			if (pd.first()) {
				// The four text columns go in the order of the header.
				for (int i = 0; i < 4; i++) {
					row.addElement(pd.getString(i));
				}
				row.addElement("");
			} else {
				row.addElement("");
				row.addElement("");
				row.addElement("");
				row.addElement("");
				row.addElement("There is no IHP plan type named " + heSql.text(params.get("hename")) + ".");
			}
		} catch (Exception e) {
			e.printStackTrace();
			// Pads whatever the row holds so far up to four blanks, so the row always has five
			// columns with the message last.
			for (int i = row.size(); i < 4; i++) {
				row.addElement("");
			}
			row.addElement(e.getMessage());
		}
		Vector rows = new Vector();
		rows.addElement(row);
		return new PamsData(header, rows);
	}

	/**
	 * The student's IHP: one row whose "plan" holds the care plans (recnum, type, start, end, ...,
	 * dates as MM/dd/yyyy, in start date order) and whose "coverform" holds the cover forms, the
	 * first being the earliest (true/false for the check boxes).
	 */
	public static PamsData LoadIHPData(Connection con, HashMap params, secAdd sa) {
		Vector header = new Vector();
		header.addElement("plan");
		header.addElement("coverform");
		Vector rows = new Vector();
		try {
			String sidno = heSql.text(params.get("sidno"));
			String district = heSql.text(params.get("district"));
			// Dates are formatted in the query so the screen gets MM/DD/YYYY text; hpplantypecode
			// is included here but not in LoadHealthPlan.
			PamsData plans = heSql.query(con, "SELECT recnum, hpplantype, to_char(hpstartdate, 'MM/DD/YYYY') AS hpstartdate, "
					+ "to_char(hpenddate, 'MM/DD/YYYY') AS hpenddate, hpplantypecode, hpassessment, hpdiagnosis, hpgoals, "
					+ "hpinterventions, hpoutcomes FROM healthplan WHERE hpsidno = ? AND hpdistrict = ? "
					+ "ORDER BY hpstartdate, recnum", sidno, district);
			PamsData forms = heSql.query(con, "SELECT * FROM healthform WHERE hfsidno = ? AND hfdistrict = ? "
					+ "ORDER BY hfihpstartdate, recnum", sidno, district);
			// Changes the form cells in place before the forms are put into the row.
			booleans(forms);
			Vector row = new Vector();
			row.addElement(plans);
			row.addElement(forms);
			rows.addElement(row);
		} catch (Exception e) {
			// On failure the header comes back with no row.
			e.printStackTrace();
		}
		return new PamsData(header, rows);
	}

	/** The check box columns of the cover forms as true/false. */
	private static void booleans(PamsData forms) {
		String[] flags = {"hfcheckiep", "hfcheck504", "hfstuparticipation", "hfallergiesy", "hfsafetymeasure1",
				"hfsafetymeasure2", "hfsafetymeasure3"};
		Vector rows = forms.get_ROWS();
		for (int f = 0; f < flags.length; f++) {
			int c = forms.get_HEADER().indexOf(flags[f]);
			// A column missing from the header (c is -1) is skipped. Only the text "t" becomes
			// "true"; anything else, including null, becomes "false".
			for (int r = 0; c >= 0 && r < rows.size(); r++) {
				Vector row = (Vector) rows.get(r);
				row.set(c, "t".equals(row.get(c)) ? "true" : "false");
			}
		}
	}

	/** The care plan row recnum, its dates as MM/dd/yyyy. */
	public static PamsData LoadHealthPlan(Connection con, HashMap params, secAdd sa) {
		try {
			return heSql.query(con, "SELECT recnum, hpplantype, to_char(hpstartdate, 'MM/DD/YYYY') AS hpstartdate, "
					+ "to_char(hpenddate, 'MM/DD/YYYY') AS hpenddate, hpassessment, hpdiagnosis, hpgoals, hpinterventions, "
					+ "hpoutcomes FROM healthplan WHERE recnum = ?", Integer.valueOf(heSql.text(params.get("recnum"))));
		} catch (Exception e) {
			e.printStackTrace();
			return new PamsData();
		}
	}

	/**
	 * Saves the IHP screen: the cover form in FormData and the care plan in PlanData
	 * (element/item rows, the first being recnum, "0" for a new one), stamped with the student;
	 * the student's current form and plan take a new row's recnum. Answers result and message.
	 */
	public static PamsData SaveIHPDataForJPAMS(Connection con, HashMap params, secAdd sa, heStudent student) {
		if (!"RW".equals(params.get("permissions"))) {
			return heSql.result("failed", "You are not allowed to change the IHP.");
		}
		String who = sa == null ? "" : sa.getUserName();
		String now = new Timestamp(System.currentTimeMillis()).toString();
		try {
			Map<String, String> form = heSql.elements((PamsData) params.get("FormData"));
			// An empty FormData saves no form; likewise the plan is skipped when it has no plan
			// type.
			if (!form.isEmpty()) {
				stamp(form, "hf", params);
				// The form is written before the plan, so when the plan save fails the answer is
				// failed even though the form's write has already run.
				String recnum = save(con, "healthform", "hf", form, who, now);
				// "0?" matches "" or "0", so only a current form not yet in the database takes the
				// new recnum; an existing one keeps its own.
				if (student != null && student.CurrentHealthForm != null && student.CurrentHealthForm.get("recnum").matches("0?")) {
					student.CurrentHealthForm.set("recnum", recnum);
				}
			}
			Map<String, String> plan = heSql.elements((PamsData) params.get("PlanData"));
			if (!heSql.text(plan.get("hpplantype")).equals("")) {
				stamp(plan, "hp", params);
				String recnum = save(con, "healthplan", "hp", plan, who, now);
				if (student != null && student.CurrentHealthPlan != null && student.CurrentHealthPlan.get("recnum").matches("0?")) {
					student.CurrentHealthPlan.set("recnum", recnum);
				}
			}
			return heSql.result("success", "");
		} catch (Exception e) {
			e.printStackTrace();
			return heSql.result("failed", "The IHP was not saved: " + e.getMessage());
		}
	}

	/**
	 * Overwrites the student columns from the params keys "st" plus the name, so "stsidno" goes
	 * into hfsidno whatever the row held.
	 */
	private static void stamp(Map<String, String> values, String p, HashMap params) {
		String[] cols = {"sidno", "lname", "fname", "midname", "year", "district", "school"};
		for (int i = 0; i < cols.length; i++) {
			values.put(p + cols[i], heSql.text(params.get("st" + cols[i])));
		}
	}

	/** Inserts (recnum "" or "0") or updates the row with its creator or changer; returns its recnum. */
	private static String save(Connection con, String table, String p, Map<String, String> values, String who, String now) throws Exception {
		String recnum = heSql.text(values.get("recnum"));
		// The value heSql.insert returns is passed back as the new row's recnum; the update branch
		// answers the recnum it was given.
		if (recnum.equals("") || recnum.equals("0")) {
			values.put(p + "createwho", who);
			values.put(p + "createdate", now);
			return String.valueOf(heSql.insert(con, table, values));
		}
		values.put(p + "changewho", who);
		values.put(p + "changedate", now);
		heSql.update(con, table, values, Integer.parseInt(recnum));
		return recnum;
	}

	public static PamsData SaveVisionTable(Connection con, HashMap params, secAdd sa) {
		// Column kinds for code; vision columns not listed here are stored as the screen sent
		// them.
		Map<String, String> codes = new HashMap<String, String>();
		codes.put("vikm", "KM");
		codes.put("viacr", "ACUITY");
		codes.put("viacl", "ACUITY");
		codes.put("vinearright", "ACUITY");
		codes.put("vinearleft", "ACUITY");
		codes.put("vimf", "PF");
		codes.put("vimb", "MB");
		codes.put("vicv", "PF");
		codes.put("vipl", "PF");
		codes.put("viprescrip", "YN*");
		codes.put("viglasses", "YN*");
		codes.put("viscntool", "TOOL");
		codes.put("virf", "RF");
		return saveTable(con, params, sa, "VisionTableData", "vision", "vi", codes);
	}

	public static PamsData SaveHearingTable(Connection con, HashMap params, secAdd sa) {
		Map<String, String> codes = new HashMap<String, String>();
		codes.put("hrimpedkm", "KM");
		codes.put("hrright", "PF");
		codes.put("hrleft", "PF");
		codes.put("hrimpedr", "PF");
		codes.put("hrimpedl", "PF");
		codes.put("hrimpedrf", "RFN");
		// RFN instead of RF makes an unrecognized referral word store "N" rather than blank.
		return saveTable(con, params, sa, "HearingTableData", "hearing", "hr", codes);
	}

	public static PamsData SaveImmunizationTable(Connection con, HashMap params, secAdd sa) {
		Map<String, String> codes = new HashMap<String, String>();
		codes.put("imexempt", "TF");
		codes.put("imcomplete", "TF");
		return saveTable(con, params, sa, "ImmuneTableData", "immunizations", "im", codes);
	}

	public static PamsData SaveScoliosisTable(Connection con, HashMap params, secAdd sa) {
		Map<String, String> codes = new HashMap<String, String>();
		codes.put("slpass", "PF*");
		codes.put("slrf", "RF");
		codes.put("slkm", "KM");
		return saveTable(con, params, sa, "ScoliosisTableData", "scoliosis", "sl", codes);
	}

	public static PamsData SaveHeightWeightTable(Connection con, HashMap params, secAdd sa) {
		// With no codes, every height and weight value is stored as sent; the sibling and
		// consultation saves below do the same.
		return saveTable(con, params, sa, "WeightTableData", "weight", "we", new HashMap<String, String>());
	}

	public static PamsData SaveDentalTable(Connection con, HashMap params, secAdd sa) {
		Map<String, String> codes = new HashMap<String, String>();
		codes.put("deuntreatedcav", "YN");
		codes.put("decaries", "YN");
		codes.put("desealants", "YN");
		codes.put("detreatmentneeded", "TREAT");
		codes.put("derf", "RF");
		codes.put("dekm", "KM");
		return saveTable(con, params, sa, "DentalTableData", "dental", "de", codes);
	}

	public static PamsData SaveSiblingTable(Connection con, HashMap params, secAdd sa) {
		return saveTable(con, params, sa, "SiblingTableData", "healthsibling", "hesib", new HashMap<String, String>());
	}

	public static PamsData SaveConsultationTable(Connection con, HashMap params, secAdd sa) {
		return saveTable(con, params, sa, "ConsultTableData", "consultation", "co", new HashMap<String, String>());
	}

	/**
	 * Saves each row of the screening table (its header names the columns; "suspcond" is the
	 * table's suspected condition, recnum blank for a new row), stamped with the student of the
	 * params. Answers one row per saved row in the column Error: blank, or what went wrong.
	 */
	private static PamsData saveTable(Connection con, HashMap params, secAdd sa, String key, String table, String p,
			Map<String, String> codes) {
		Vector header = new Vector();
		header.addElement("Error");
		Vector out = new Vector();
		// A refusal answers a single error row and saves nothing.
		if (!"RW".equals(params.get("permissions"))) {
			Vector res = new Vector();
			res.addElement("You are not allowed to change " + table + ".");
			out.addElement(res);
			return new PamsData(header, out);
		}
		PamsData data = (PamsData) params.get(key);
		String who = sa == null ? "" : sa.getUserName();
		String now = new Timestamp(System.currentTimeMillis()).toString();
		try {
			Vector cols = data.get_HEADER();
			Vector rows = data.get_ROWS();
			for (int r = 0; r < rows.size(); r++) {
				Vector row = (Vector) rows.get(r);
				Map<String, String> values = new HashMap<String, String>();
				// Cells past the shorter of the header and the row are ignored.
				for (int c = 0; c < cols.size() && c < row.size(); c++) {
					String col = heSql.text(cols.get(c)).toLowerCase();
					// For example, for vision the column suspcond is stored as visuspcond.
					if (col.equals("suspcond")) {
						col = p + "suspcond";
					}
					values.put(col, code(codes.get(col), heSql.text(row.get(c))));
				}
				// Unlike the IHP save, these come from params keys without the "st" prefix, so
				// "sidno" goes into visidno; suffix and ssn are added too.
				String[] stu = {"sidno", "lname", "fname", "midname", "suffix", "ssn", "school", "district"};
				for (int i = 0; i < stu.length; i++) {
					values.put(p + stu[i], heSql.text(params.get(stu[i])));
				}
				String error = "";
				// Each row saves on its own. A failure is recorded with its 1-based row number and
				// recnum, such as "vision row 2 (15): ...", and the next row is still tried.
				try {
					save(con, table, p, values, who, now);
				} catch (Exception e) {
					error = table + " row " + (r + 1) + " (" + heSql.text(values.get("recnum")) + "): " + e.getMessage();
				}
				Vector res = new Vector();
				res.addElement(error);
				out.addElement(res);
			}
		} catch (Exception e) {
			e.printStackTrace();
			Vector res = new Vector();
			res.addElement(table + ": " + e.getMessage());
			out.addElement(res);
		}
		return new PamsData(header, out);
	}

	/** The code the table keeps for the word the screen shows, by the kind of column. */
	static String code(String kind, String shown) {
		// Words are matched ignoring case; a null kind returns the shown text unchanged.
		String s = shown.toLowerCase();
		if (kind == null) {
			return shown;
		}
		if (kind.equals("PF") || kind.equals("PF*")) {
			if (s.equals("pass") || s.equals("passed") || s.equals("p")) return "P";
			if (s.equals("fail") || s.equals("failed") || s.equals("f")) return "F";
			if (s.equals("attempted") || s.equals("a")) return "A";
			// Any other word stores "N", or "*" for the PF* columns.
			return kind.equals("PF*") ? "*" : "N";
		}
		if (kind.equals("MB")) {
			if (s.equals("pass")) return "1";
			if (s.equals("fail")) return "2";
			// Two-part results become digits, so "Near Pass / Far Fail" gives "3".
			if (s.equals("near pass / far fail")) return "3";
			if (s.equals("far pass / near fail")) return "4";
			if (s.equals("attempted")) return "A";
			return "N";
		}
		if (kind.equals("ACUITY")) {
			if (s.equals("pass")) return "P";
			if (s.equals("fail")) return "F";
			if (s.equals("attempted")) return "A";
			// The number after "fail - " is left-padded to four digits, so "Fail - 40" gives
			// "F0040"; 200 alone gives "F2200".
			if (s.matches("fail - \\d+")) {
				String n = s.substring(7);
				return n.equals("200") ? "F2200" : "F" + "0000".substring(n.length()) + n;
			}
			// For example, "Pass - 40" gives "P2040".
			if (s.matches("pass - \\d+")) return "P20" + s.substring(7);
			return "N";
		}
		if (kind.equals("YN*") || kind.equals("YN")) {
			if (s.equals("yes")) return "Y";
			if (s.equals("no")) return "N";
			if (s.equals("not tested")) return "*";
			// "Not tested" stores "*". Any other word stores "*" for YN* and blank for YN.
			return kind.equals("YN*") ? "*" : "";
		}
		if (kind.equals("RF") || kind.equals("RFN")) {
			if (s.equals("yes")) return "Y";
			if (s.equals("no")) return "N";
			return kind.equals("RFN") ? "N" : "";
		}
		if (kind.equals("KM")) {
			// Only "*" is kept; every other value is stored blank.
			return s.equals("*") ? "*" : "";
		}
		if (kind.equals("TF")) {
			// "true" or "y" store "Y"; anything else, blank included, stores "N".
			return s.equals("true") || s.equals("y") ? "Y" : "N";
		}
		if (kind.equals("TREAT")) {
			if (s.equals("no obvious problem")) return "0";
			if (s.equals("early dental care")) return "1";
			if (s.equals("urgent care")) return "2";
			return "";
		}
		if (kind.equals("TOOL")) {
			// The tool list is read again on every TOOL lookup. Its second column is compared with
			// the shown text ignoring case, and the first column is stored.
			PamsData tools = new manReader().getPamsData("vision_screen_tools");
			for (int i = 0; i < tools.getRowCount(); i++) {
				try {
					if (tools.getCell(1, i).equalsIgnoreCase(shown)) {
						return tools.getCell(0, i);
					}
				} catch (Exception e) {
				}
			}
			// With no match, a blank stores "NT" and any other text is stored as shown.
			return shown.equals("") ? "NT" : shown;
		}
		return shown;
	}
}
