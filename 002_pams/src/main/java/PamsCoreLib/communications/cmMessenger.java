package PamsCoreLib.communications;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.net.InetAddress;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.StringTokenizer;
import java.util.Vector;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.manReader;

/**
 * The messenger: messages for parents are saved as rows of the messenger table (one phone call
 * each: student, phone, arena, code and text), read back as call lists written to an export
 * file for the phone messenger, and marked sent. The standard texts come from coremessage.
 */
public class cmMessenger {

	/** The language of the messages the program composes. */
	private static final String LANGUAGE = "EN";
	/** Attendance codes of tardy messages (tardy to class, late to school). */
	private static final String[] TARDY_CODES = {"014", "019"};

	private Connection con;
	private HashMap abbreviations = null;

	public cmMessenger(Connection con) {
		this.con = con;
	}

	/**
	 * Saves a message for the student: name, home phone and e-mail are read from stu0001. With
	 * web set, the user recorded is userName; otherwise the login of this machine.
	 */
	public void setMessage(String district, String school, String year, String sidno, String arena,
			String code, String message, boolean web, String userName) {
		String name = "", phone = "", email = "";
		try {
			// (stschool = ?) DESC puts a row of the given school first. A student enrolled at
			// another school of the district that year is still found.
			PreparedStatement ps = con.prepareStatement("SELECT stfname, stmidname, stlname, stsuffix, sthphone, "
				+ "sthphone1, stmemail, stfemail, stgemail FROM stu0001 WHERE stdistrict = ? AND styear = ? "
				+ "AND stsidno = ? ORDER BY (stschool = ?) DESC LIMIT 1");
			ps.setString(1, trim(district));
			ps.setString(2, trim(year));
			ps.setString(3, trim(sidno));
			ps.setString(4, trim(school));
			ResultSet rs = ps.executeQuery();
			if (rs.next()) {
				String mid = trim(rs.getString("stmidname"));
				String suffix = trim(rs.getString("stsuffix"));
				// Example: last Smith, suffix Jr, first John, middle Adams gives "Smith Jr, John
				// A.". substring is only reached when the middle name is not blank.
				name = trim(rs.getString("stlname")) + (suffix.equals("") ? "" : " " + suffix) + ", "
					+ trim(rs.getString("stfname")) + (mid.equals("") ? "" : " " + mid.substring(0, 1) + ".");
				// The two phone columns are joined with no separator between them.
				phone = trim(rs.getString("sthphone")) + trim(rs.getString("sthphone1"));
				email = trim(rs.getString("stmemail"));
				// The first non-blank of stmemail, stfemail and stgemail is kept.
				if (email.equals("")) email = trim(rs.getString("stfemail"));
				if (email.equals("")) email = trim(rs.getString("stgemail"));
			}
			rs.close();
			ps.close();
		} catch (Exception e) {
			System.out.println("cmMessenger.setMessage: " + e);
		}
		// When the lookup fails or finds no student, name, phone and e-mail stay "" and the row is
		// still saved.
		commitData(district, school, year, sidno, name, arena, code, phone, email, LANGUAGE, message, web, userName);
	}

	/** Saves a message row as given, dated today and not yet sent. */
	public void commitData(String district, String school, String year, String sidno, String name,
			String arena, String code, String phone, String email, String language, String message,
			boolean web, String userName) {
		String host = "";
		try {
			// The host name stays "" when it can't be resolved.
			host = InetAddress.getLocalHost().getHostName();
		} catch (Exception e) {
		}
		String user = web ? trim(userName) : trim(System.getProperty("user.name"));
		try {
			PreparedStatement ps = con.prepareStatement("INSERT INTO messenger (smdistrict, smschool, smyear, "
				+ "smsidno, smname, smarena, smcode, smphone, smemail, smlanguage, smmessage, smrecdate, "
				+ "smusername, smlocalhost) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, current_date, ?, ?)");
			// The values are in the order of the placeholders: 13 values for 13 "?". smrecdate is
			// set by the database, and smstatus is not set, so the row counts as unsent.
			String[] values = {district, school, year, sidno, name, arena, code, phone, email, language,
				message, user, host};
			for (int i = 0; i < values.length; i++) {
				// Every value is trimmed, and null is saved as "".
				ps.setString(i + 1, trim(values[i]));
			}
			ps.executeUpdate();
			ps.close();
		} catch (Exception e) {
			System.out.println("cmMessenger.commitData: " + e);
			e.printStackTrace();
		}
	}

	/**
	 * Writes the school's unsent messages of the given arenas (null entries are skipped) to the
	 * call list file and marks them sent. filePath is the file, or a folder that gets the file
	 * messenger<school>_<yyyyMMdd>.txt. A line: phone, sidno, name, language, arena, code, e-mail
	 * and message, comma separated and quoted. skipTardies leaves tardy messages out; includeSent
	 * takes messages already sent too.
	 */
	public void createExportFile(String[] fileType, String filePath, String schoolNumber,
			boolean skipTardies, boolean includeSent) {
		Vector arenas = new Vector();
		// A null or all-blank fileType returns before any file is made.
		for (int i = 0; fileType != null && i < fileType.length; i++) {
			if (fileType[i] != null && !fileType[i].trim().equals("")) {
				arenas.add(fileType[i].trim());
			}
		}
		if (arenas.isEmpty()) {
			return;
		}
		File file = new File(trim(filePath));
		// filePath is taken as a folder when it is an existing directory, is blank, or ends in the
		// separator. Example: folder out and school 101 give out/messenger101_yyyyMMdd.txt.
		if (file.isDirectory() || trim(filePath).equals("") || trim(filePath).endsWith(File.separator)) {
			file = new File(file, "messenger" + trim(schoolNumber) + "_"
				+ new SimpleDateFormat("yyyyMMdd").format(new Date()) + ".txt");
		}
		String sql = "SELECT recnum, smphone, smsidno, smname, smlanguage, smarena, smcode, smemail, smmessage "
			+ "FROM messenger WHERE smschool = ? AND smarena IN (";
		// There is one placeholder per arena. Parameter 1 is the school and the arenas start at 2.
		for (int i = 0; i < arenas.size(); i++) {
			sql += (i == 0 ? "?" : ", ?");
		}
		sql += ")";
		if (!includeSent) {
			// A null or blank smstatus counts as unsent.
			sql += " AND (smstatus IS NULL OR smstatus = '')";
		}
		if (skipTardies) {
			// The SQL takes TARDY_CODES[0] and [1] by index, so the array must hold at least two
			// codes; any further code is not in the filter.
			sql += " AND NOT (smarena = 'AT' AND smcode IN ('" + TARDY_CODES[0] + "', '" + TARDY_CODES[1] + "'))";
		}
		sql += " ORDER BY smarena, smcode, smname";
		try {
			// Missing parent folders are made first. FileWriter replaces an existing file, so a
			// second run the same day overwrites that day's list.
			if (file.getParentFile() != null) {
				file.getParentFile().mkdirs();
			}
			PreparedStatement ps = con.prepareStatement(sql);
			ps.setString(1, trim(schoolNumber));
			for (int i = 0; i < arenas.size(); i++) {
				ps.setString(i + 2, arenas.get(i).toString());
			}
			ResultSet rs = ps.executeQuery();
			BufferedWriter out = new BufferedWriter(new FileWriter(file));
			PreparedStatement mark = con.prepareStatement("UPDATE messenger SET smsentdate = current_date, "
				+ "smstatus = 'S' WHERE recnum = ?");
			while (rs.next()) {
				String[] cols = {"smphone", "smsidno", "smname", "smlanguage", "smarena", "smcode", "smemail", "smmessage"};
				StringBuilder line = new StringBuilder();
				for (int i = 0; i < cols.length; i++) {
					// Each field is trimmed, its double quotes are doubled and it is wrapped in
					// quotes. Example: say "hi" becomes "say ""hi""".
					line.append(i == 0 ? "" : ",").append('"').append(trim(rs.getString(cols[i])).replace("\"", "\"\"")).append('"');
				}
				out.write(line.toString());
				// Lines always end in CRLF, whatever the platform.
				out.write("\r\n");
				// Each row is marked sent right after its line is written. With includeSent, rows
				// already sent get a new sent date.
				mark.setInt(1, rs.getInt("recnum"));
				mark.executeUpdate();
			}
			out.close();
			mark.close();
			rs.close();
			ps.close();
			System.out.println("cmMessenger: call list written to " + file.getAbsolutePath());
		} catch (Exception e) {
			// Rows marked before an error stay marked.
			System.out.println("cmMessenger.createExportFile: " + e);
			e.printStackTrace();
		}
	}

	/**
	 * The standard text for the arena and code: the school's own, else the district's, else one
	 * set for all; "" when there is none.
	 */
	public String getCoreMesssage(String district, String school, String arena, String code) {
		String message = "";
		try {
			// A blank or null cmdistrict or cmschool matches any district or school. Only the
			// first row of the ORDER BY is used.
			PreparedStatement ps = con.prepareStatement("SELECT cmmessage FROM coremessage WHERE "
				+ "(cmdistrict = ? OR cmdistrict IS NULL OR cmdistrict = '') AND (cmschool = ? OR cmschool IS NULL "
				+ "OR cmschool = '') AND cmarena = ? AND cmcode = ? ORDER BY cmdistrict DESC, cmschool DESC");
			ps.setString(1, trim(district));
			ps.setString(2, trim(school));
			ps.setString(3, trim(arena));
			ps.setString(4, trim(code));
			ResultSet rs = ps.executeQuery();
			if (rs.next()) {
				message = trim(rs.getString(1));
			}
			rs.close();
			ps.close();
		} catch (Exception e) {
			System.out.println("cmMessenger.getCoreMesssage: " + e);
		}
		return message;
	}

	/**
	 * Spells out the abbreviated words of a name (a course name, say) so that it can be read out;
	 * the abbreviations are the manual's list [cmabbreviations] ("ABBR Words" a line).
	 */
	public String removeAbbreviation(String description) {
		if (description == null) {
			return "";
		}
		// The list is read once, on first use, and kept for the life of this cmMessenger.
		if (abbreviations == null) {
			abbreviations = new manReader(new PCLDataLink(con)).getHashMap("cmabbreviations");
		}
		StringBuilder sb = new StringBuilder();
		// Words are split on spaces only, and runs of spaces end up as one space. Lookups are
		// upper-cased, so the keys must be upper case. A word not in the list, or one with
		// punctuation attached, is kept as it was.
		StringTokenizer st = new StringTokenizer(description.trim(), " ");
		while (st.hasMoreTokens()) {
			String word = st.nextToken();
			Object full = abbreviations.get(word.toUpperCase());
			sb.append(sb.length() == 0 ? "" : " ").append(full != null ? full.toString() : word);
		}
		return sb.toString();
	}

	private static String trim(String s) {
		return s == null ? "" : s.trim();
	}
}
