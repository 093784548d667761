/*
 * Extends siSIS91Logic and reuses its student query, its 19 student columns, its year binding and
 * its split into errors and clean rows. Only the extra columns, the query's joins and filter, and
 * the required columns differ. Each result row becomes 37 values, with each bullying detail
 * reduced to the code or Y/N the file takes.
 */
package PamsCoreLib.sis;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.StringTokenizer;
import java.util.Vector;

import PamsCoreLib.misc.PCLDataLink;

import com.belbetec.PamsDataTypes.Types.PamsData;

/**
 * The rows of the state's bullying transmission (SIS 099) for a district and school year: each
 * discipline referral of the year for bullying (state incident 35, or 36 for cyberbullying, or
 * bullying incident codes recorded), with the student columns of siSIS91Logic and the action
 * date (the first administrative action's date), then: the reason, the kinds of bullying from
 * the incident codes (Y/N: cyber for reason 36 or codes 400-499, emotional 200-299, physical
 * 300-399, verbal 100-199), location (2 digits, 99 when not a code), witness (Y/N), evidence
 * (the first code), motive (98 when none), the state disciplinary action, the intervention (the
 * first administrative action), parent contacted and reported to a law agency (Y/N, from the
 * administrative actions 02/06/56/57 and 98 and the contact type), and the first victim of the
 * event: age on the incident date, grade, ethnic code, gender and whether the victim's parent was
 * contacted.
 */
public class siSIS99Logic extends siSIS91Logic {

	/**
	 * These are columns 19 to 36 of a row.
	 */
	private static final String[] COLUMNS_99 = {"Reason", "Cyber", "Emotional", "Physical", "Verbal",
		"Location", "Witness", "Evidence", "Motive", "Disc. Action", "Intervention", "Parent Contact",
		"Law Agency", "Victim Age", "Victim Grade", "Victim Race", "Victim Gender", "Victim Parent Contact"};

	public PamsData getData(PCLDataLink dlink, String district, String year) {
		PamsData pd = new PamsData();
		pd.set_HEADER(header(COLUMNS_99));
		try {
			// The victim is joined through the event id, so an event with several victims gives
			// several rows per referral; DISTINCT ON in studentSql then keeps one of them.
			PreparedStatement ps = dlink.prepareStatement(studentSql(
					", d.diact1date AS actiondate, d.disisincident, d.diicode1, d.dibully_incident, d.dilocate, "
					+ "d.diwitnesslist, d.dievidence, d.dimotives, d.disisaction, d.diadact1, d.diadact2, d.diadact3, "
					+ "d.diadact4, d.ditcontype, v.visidno, v.viparent_contact_date, "
					+ "date_part('year', age(d.dirdate, vs.stbirthdate)) AS victimage, vs.stgrade AS victimgrade, "
					+ "vs.stethnic AS victimethnic, vs.stgender AS victimgender",
					"LEFT JOIN victim v ON v.vidistrict = d.didistrict AND v.viyear = s.styear AND v.vieventid = d.dieventid "
					+ "LEFT JOIN stu0001 vs ON vs.stdistrict = v.vidistrict AND vs.styear = v.viyear AND vs.stsidno = v.visidno ",
					"AND (d.disisincident IN ('35', '36') OR btrim(coalesce(d.dibully_incident, '')) <> '') "));
			setYear(ps, district, year);
			ResultSet rs = ps.executeQuery();
			while (rs.next()) {
				Vector row = studentRow(rs);
				String reason = text(rs.getString("disisincident"));
				// A referral found only through its bullying codes has no state incident, so it is
				// reported as 35.
				if (reason.equals("")) reason = "35";
				row.add(reason);
				// These are columns 20 to 23: cyber, emotional, physical and verbal.
				String kinds = bullyingKinds(reason, text(rs.getString("dibully_incident")));
				for (int i = 0; i < 4; i++) {
					row.add(kinds.substring(i, i + 1));
				}
				row.add(twoDigits(text(rs.getString("dilocate")), "99"));
				row.add(text(rs.getString("diwitnesslist")).equals("") ? "N" : "Y");
				String evidence = text(rs.getString("dievidence"));
				// Only the first comma-separated item of the evidence list is sent, trimmed.
				row.add(evidence.indexOf(',') >= 0 ? evidence.substring(0, evidence.indexOf(',')).trim() : evidence);
				row.add(twoDigits(text(rs.getString("dimotives")), "98"));
				row.add(text(rs.getString("disisaction")));
				String[] acts = {text(rs.getString("diadact1")), text(rs.getString("diadact2")),
					text(rs.getString("diadact3")), text(rs.getString("diadact4"))};
				row.add(acts[0]);
				// A contact type counts only when it is a single character among P, L, C and S.
				// Anything else is looked up as "-", which is not in the list, so an empty type,
				// which indexOf would find at 0, doesn't count.
				boolean parent = "PLCS".indexOf(text(rs.getString("ditcontype")).length() == 1
						? text(rs.getString("ditcontype")) : "-") >= 0;
				boolean law = false;
				for (int i = 0; i < acts.length; i++) {
					// Any of the four administrative actions can set either flag.
					parent |= acts[i].equals("02") || acts[i].equals("06") || acts[i].equals("56") || acts[i].equals("57");
					law |= acts[i].equals("98");
				}
				row.add(parent ? "Y" : "N");
				row.add(law ? "Y" : "N");
				boolean victim = !text(rs.getString("visidno")).equals("");
				// The age is blank when there is no victim or the victim's birth date is missing.
				row.add(victim && rs.getString("victimage") != null ? String.valueOf(rs.getInt("victimage")) : "");
				row.add(victim ? text(rs.getString("victimgrade")) : "");
				row.add(victim ? text(rs.getString("victimethnic")) : "");
				row.add(victim ? text(rs.getString("victimgender")).toUpperCase() : "");
				row.add(victim ? (rs.getDate("viparent_contact_date") != null ? "Y" : "N") : "");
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
	 * Y/N for cyber, emotional, physical and verbal bullying: cyber for reason 36, and by the
	 * comma-separated incident codes (100-199 verbal, 200-299 emotional, 300-399 physical, 400-499
	 * cyber); a code that isn't a number is passed over.
	 */
	public static String bullyingKinds(String reason, String incidents) {
		char[] kinds = "NNNN".toCharArray();
		if (reason.equals("36")) kinds[0] = 'Y';
		StringTokenizer stz = new StringTokenizer(incidents, ",");
		while (stz.hasMoreTokens()) {
			try {
				// Example: "105, 310,x" sets verbal and physical and passes over "x", giving
				// "NNYY". Codes outside 100 to 499 change nothing.
				int code = Integer.parseInt(stz.nextToken().trim());
				if (code >= 100 && code < 200) kinds[3] = 'Y';
				else if (code >= 200 && code < 300) kinds[1] = 'Y';
				else if (code >= 300 && code < 400) kinds[2] = 'Y';
				else if (code >= 400 && code < 500) kinds[0] = 'Y';
			} catch (NumberFormatException e) {
			}
		}
		return new String(kinds);
	}

	/** The first two characters when they are digits, else the default. */
	private static String twoDigits(String s, String dflt) {
		// Example: "05A" gives "05", while "7" or "X1" gives the default.
		return s.length() >= 2 && Character.isDigit(s.charAt(0)) && Character.isDigit(s.charAt(1)) ? s.substring(0, 2) : dflt;
	}

	protected String[] columns() {
		return COLUMNS_99;
	}

	/** Disciplinary action and the victim's age and gender must be given. */
	protected int[] requiredColumns() {
		// 28 is Disc. Action, 32 Victim Age and 35 Victim Gender. So a referral with no victim
		// joined always lands among the errors.
		return new int[] {28, 32, 35};
	}
}
