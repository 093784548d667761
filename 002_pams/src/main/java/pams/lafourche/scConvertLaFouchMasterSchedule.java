package pams.lafourche;

import PamsCoreLib.misc.PCLDataLink;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.HashMap;

import javax.swing.JFrame;

import pams.Master;

/**
 * The master schedule side of the LaFourche schedule conversion: the schedule type of each grade
 * of a school, read from its grade-range switches (switches rows of type '03': swgpgdfrom to
 * swgpgdthru run schedule type swgpschedtype, where "4" is a 4x4 semester block), which tells
 * the student schedule conversion which semesters a session covers.
 */
public class scConvertLaFouchMasterSchedule {

	JFrame thisFrame = null;
	private PreparedStatement switchesPS = null;

	/**
	 * The schedule type of each grade of the school in that year: a map from the grade number
	 * ("9", "10", ...) to its swgpschedtype. A non-blank gradeS keeps only that grade.
	 */
	public HashMap getSchoolSchedTypes(PCLDataLink dlink, String yearS, String districtS, String schoolS,
			String gradeS, Master master) throws Exception {
		HashMap typesHM = new HashMap();
		// Closes any statement left from an earlier call before a new one is prepared.
		closeall();
		switchesPS = dlink.getConnection().prepareStatement("select swgpgdfrom, swgpgdthru, swgpschedtype from switches "
				+ "where swyear = ? and swdistrict = ? and swschool = ? and swrectype = '03' "
				+ "and swgpgdfrom is not null and btrim(swgpgdfrom) <> '' order by recnum");
		switchesPS.setString(1, yearS);
		switchesPS.setString(2, districtS);
		switchesPS.setString(3, schoolS);
		ResultSet rs = switchesPS.executeQuery();
		while (rs.next()) {
			// A row whose grade bounds are not numbers is skipped with a printed message; the
			// other rows are still read.
			try {
				int fromI = Integer.parseInt(rs.getString("swgpgdfrom").trim());
				int thruI = Integer.parseInt(rs.getString("swgpgdthru").trim());
				String typeS = rs.getString("swgpschedtype");
				typeS = (typeS == null) ? "" : typeS.trim();
				for (int gd = fromI; gd <= thruI; gd++) {
					// Keys are plain numbers, so a gradeS of "09" matches grade 9.
					String gdS = String.valueOf(gd);
					if ((gradeS.trim().equals("") || gdS.equals(gradeKey(gradeS))) && !typesHM.containsKey(gdS))
						typesHM.put(gdS, typeS);
				}
			} catch (Exception badgrade) {
				System.out.println("in 'getSchoolSchedTypes', skipped a switches row:  " + badgrade.toString());
			}
		}
		rs.close();
		return typesHM;
	}

	/** True when the grade runs schedule type "4" (a 4x4 block) in the school's types. */
	public boolean is4x4school(String yearS, String districtS, String schoolS, String gradeS, HashMap semHM) {
		// semHM should come from getSchoolSchedTypes; a grade missing from it gives false.
		Object typeO = semHM.get(gradeKey(gradeS));
		return typeO != null && typeO.toString().trim().equals("4");
	}

	/** Closes the switches query. */
	void closeall() {
		try {
			if (switchesPS != null)
				switchesPS.close();
		} catch (Exception closeerr) {
			System.out.println("in 'closeall', exception is:  " + closeerr.toString());
		}
		switchesPS = null;
	}

	/** The grade as its number's text ("09" gives "9"); a grade that is no number stays as it is. */
	private static String gradeKey(String gradeS) {
		try {
			return String.valueOf(Integer.parseInt(gradeS.trim()));
		} catch (Exception e) {
			return gradeS.trim();
		}
	}
}
