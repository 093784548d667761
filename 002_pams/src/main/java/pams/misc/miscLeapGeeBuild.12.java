package pams.misc;
import com.belbetec.PamsDataTypes.Util.StringUtil;
import java.awt.event.MouseListener;
import java.sql.ResultSet;
import java.sql.SQLException;
import javax.swing.JFrame;

public class miscLeapGeeBuild extends JFrame implements MouseListener {

	private String Login;
	private String Machine;
	private String Address;
	private String CurDate;

	private int current;

	private String[] masterRecord;

	private ResultSet studentRs;

	private int errors;
	private boolean isCommaQuote;

	class ActualTask {

		/**
		 * Reads one comma-separated iLeap line, normalises its fields into the master record,
		 * looks up the student, and then inserts or updates the matching iLeap record.
		 */
		private void processILeap(String line) {

			String value;
			String[] values;
			boolean hasError = false;

			// A fresh 92-slot record is built for every line, so nothing carries over from the
			// previous line; every slot starts as "" so unmapped or skipped slots such as 9, 10
			// and 78-80 are empty rather than null.
			masterRecord = new String[92];

			// the trailing marker keeps split() from dropping empty trailing fields
			line += ",EOF";
			// In comma-quote mode the split is on "," between quoted fields, so commas inside a
			// quoted value survive; the leading quote of the first field and the trailing quote of
			// the last field are removed by the quote-stripping loop below.
			values = (isCommaQuote) ? line.split("\",\"") : line.split(",");
			for (int i = 0; i < masterRecord.length; i++) {
				masterRecord[i] = "";
			}

			// strip quotes
			for (int i = 0; i < values.length; i++) {
				values[i] = values[i].replaceAll("\"", "");

			}

			masterRecord[1] = StringUtil.scrub(values[0]).toUpperCase();
			// Zero-padding to three characters means an empty or all-zero site becomes "000",
			// which is reported as invalid; for example "7" becomes "007".
			while (masterRecord[1].length() < 3) {
				masterRecord[1] = "0" + masterRecord[1];
			}
			if (masterRecord[1].equals("000")) {
				writeError("Invalid District Site - \"" + values[0] + "\".");
				hasError = true;
			}
			masterRecord[2] = StringUtil.scrub(values[2]).toUpperCase();
			while (masterRecord[2].length() < 3) {
				masterRecord[2] = "0" + masterRecord[2];
			}
			if (masterRecord[2].equals("000")) {
				writeError("School Site - \"" + values[2] + "\".");
				hasError = true;
			}

			// Test month and test year are both taken from the same source column 59; "00" and
			// "0000" are the values that mark a failed parse.
			masterRecord[3] = parseMonth(StringUtil.scrub(values[59]).toUpperCase());
			if (masterRecord[3].equals("00")) {
				writeError("Invalid Test Month - \"" + values[59] + "\".");
				hasError = true;
			}
			masterRecord[4] = parseYear(StringUtil.scrub(values[59]).toUpperCase());
			if (masterRecord[4].equals("0000")) {
				writeError("Invalid Test Year - \"" + values[59] + "\".");
				hasError = true;
			}
			masterRecord[5] = StringUtil.scrub(values[4]).toUpperCase();
			masterRecord[6] = StringUtil.scrub(values[5]).toUpperCase();
			masterRecord[7] = StringUtil.scrub(values[6]).toUpperCase();
			masterRecord[8] = StringUtil.scrub(values[11]).toUpperCase();
			// The SSAN is left-padded to nine digits, so an empty value becomes "000000000" and is
			// flagged; a value containing a dash is also rejected rather than normalised.
			while (masterRecord[8].length() < 9) {
				masterRecord[8] = "0" + masterRecord[8];
			}
			if (masterRecord[8].equals("000000000") || masterRecord[8].contains("-")) {
				writeError("Invalid SSAN - \"" + values[11] + "\".");
				hasError = true;
			}

			masterRecord[11] = StringUtil.scrub(values[12]).toUpperCase();
			while (masterRecord[11].length() < 2) {
				masterRecord[11] = "0" + masterRecord[11];
			}
			masterRecord[12] = "";
			masterRecord[13] = StringUtil.scrub(values[22]).toUpperCase();
			masterRecord[14] = getAchievementCode(StringUtil.scrub(values[23]).toUpperCase());
			masterRecord[15] = StringUtil.scrub(values[24]).toUpperCase();

			// Slots 16-18 prefer the primary column and fall back to a later column only when the
			// primary is empty after scrubbing.
			value = StringUtil.scrub(values[25]).toUpperCase();
			if (value.isEmpty()) {
				value = StringUtil.scrub(values[103]).toUpperCase();
			}
			masterRecord[16] = value;

			value = StringUtil.scrub(values[26]).toUpperCase();
			if (value.isEmpty()) {
				value = StringUtil.scrub(values[104]).toUpperCase();
			}
			masterRecord[17] = value;

			value = StringUtil.scrub(values[27]).toUpperCase();
			if (value.isEmpty()) {
				value = StringUtil.scrub(values[105]).toUpperCase();
			}
			masterRecord[18] = value;

			value = StringUtil.scrub(values[106]).toUpperCase();
			masterRecord[81] = value;

			value = StringUtil.scrub(values[28]).toUpperCase();
			masterRecord[19] = value;

			masterRecord[20] = StringUtil.scrub(values[29]).toUpperCase();
			masterRecord[21] = StringUtil.scrub(values[30]).toUpperCase();
			masterRecord[22] = StringUtil.scrub(values[31]).toUpperCase();
			masterRecord[23] = getAchievementCode(StringUtil.scrub(values[32]).toUpperCase());
			masterRecord[24] = StringUtil.scrub(values[33]).toUpperCase();

			value = StringUtil.scrub(values[34]).toUpperCase();
			masterRecord[25] = value;

			// Slot 82 tries three columns in order (96, 107, 110) and keeps the first non-empty
			// one.
			value = StringUtil.scrub(values[96]).toUpperCase();
			if (value.isEmpty()) {
				value = StringUtil.scrub(values[107]).toUpperCase();
			}
			if (value.isEmpty()) {
				value = StringUtil.scrub(values[110]).toUpperCase();
			}
			masterRecord[82] = value;

			value = StringUtil.scrub(values[35]).toUpperCase();
			masterRecord[26] = value;

			value = StringUtil.scrub(values[97]).toUpperCase();
			if (value.isEmpty()) {
				value = StringUtil.scrub(values[108]).toUpperCase();
			}
			masterRecord[83] = value;

			value = StringUtil.scrub(values[36]).toUpperCase();
			masterRecord[27] = value;

			value = StringUtil.scrub(values[98]).toUpperCase();
			if (value.isEmpty()) {
				value = StringUtil.scrub(values[109]).toUpperCase();
			}
			masterRecord[84] = value;

			// Slot 28 keeps only column 37, while slot 85 starts from that same value and falls
			// back to columns 99 and then 110, so both slots can hold the same text.
			value = StringUtil.scrub(values[37]).toUpperCase();
			masterRecord[28] = value;

			if (value.isEmpty()) {
				value = StringUtil.scrub(values[99]).toUpperCase();
			}
			if (value.isEmpty()) {
				value = StringUtil.scrub(values[110]).toUpperCase();
			}
			masterRecord[85] = value;

			value = StringUtil.scrub(values[38]).toUpperCase();
			masterRecord[29] = value;

			value = StringUtil.scrub(values[100]).toUpperCase();
			if (value.isEmpty()) {
				value = StringUtil.scrub(values[111]).toUpperCase();
			}
			masterRecord[86] = value;

			value = StringUtil.scrub(values[39]).toUpperCase();
			masterRecord[30] = value;

			value = StringUtil.scrub(values[101]).toUpperCase();
			if (value.isEmpty()) {
				value = StringUtil.scrub(values[112]).toUpperCase();
			}
			masterRecord[87] = value;

			value = StringUtil.scrub(values[102]).toUpperCase();
			if (value.isEmpty()) {
				value = StringUtil.scrub(values[113]).toUpperCase();
			}
			masterRecord[88] = value;

			value = StringUtil.scrub(values[114]).toUpperCase();
			masterRecord[89] = value;

			value = StringUtil.scrub(values[115]).toUpperCase();
			masterRecord[90] = value;

			value = StringUtil.scrub(values[116]).toUpperCase();
			masterRecord[91] = value;

			masterRecord[31] = StringUtil.scrub(values[40]).toUpperCase();
			masterRecord[32] = getAchievementCode(StringUtil.scrub(values[41]).toUpperCase());
			masterRecord[33] = StringUtil.scrub(values[42]).toUpperCase();
			masterRecord[34] = StringUtil.scrub(values[43]).toUpperCase();
			masterRecord[35] = StringUtil.scrub(values[44]).toUpperCase();
			masterRecord[36] = StringUtil.scrub(values[45]).toUpperCase();
			masterRecord[37] = StringUtil.scrub(values[46]).toUpperCase();
			masterRecord[38] = StringUtil.scrub(values[47]).toUpperCase();
			masterRecord[39] = StringUtil.scrub(values[48]).toUpperCase();
			masterRecord[40] = getAchievementCode(StringUtil.scrub(values[49]).toUpperCase());
			masterRecord[41] = StringUtil.scrub(values[50]).toUpperCase();
			masterRecord[42] = StringUtil.scrub(values[51]).toUpperCase();
			masterRecord[43] = StringUtil.scrub(values[52]).toUpperCase();
			masterRecord[44] = StringUtil.scrub(values[53]).toUpperCase();
			masterRecord[45] = StringUtil.scrub(values[54]).toUpperCase();
			masterRecord[46] = Login;
			masterRecord[47] = Machine;
			masterRecord[48] = Address;
			masterRecord[49] = CurDate;
			masterRecord[50] = StringUtil.scrub(values[7]).toUpperCase();
			int _YEAR;
			try {
				// A test year that cannot be parsed counts as 0 and falls into the "06" branch;
				// for example 2013 gives "23", 2014 or later gives "24", and 2012 gives "06".
				_YEAR = Integer.parseInt(masterRecord[4]);
			} catch (NumberFormatException e) {
				_YEAR = 0;
			}
			if (_YEAR == 2013)
				masterRecord[51] = "23";
			else if (_YEAR >= 2014)
				masterRecord[51] = "24";
			else
				masterRecord[51] = "06";
			masterRecord[52] = StringUtil.scrub(values[66]).toUpperCase();
			masterRecord[53] = StringUtil.scrub(values[67]).toUpperCase();
			masterRecord[54] = StringUtil.scrub(values[68]).toUpperCase();
			masterRecord[55] = StringUtil.scrub(values[69]).toUpperCase();
			masterRecord[56] = StringUtil.scrub(values[71]).toUpperCase();
			masterRecord[57] = StringUtil.scrub(values[72]).toUpperCase();
			masterRecord[58] = StringUtil.scrub(values[73]).toUpperCase();
			masterRecord[59] = StringUtil.scrub(values[74]).toUpperCase();
			masterRecord[60] = StringUtil.scrub(values[76]).toUpperCase();
			masterRecord[61] = StringUtil.scrub(values[77]).toUpperCase();
			masterRecord[62] = StringUtil.scrub(values[78]).toUpperCase();
			masterRecord[63] = StringUtil.scrub(values[79]).toUpperCase();
			masterRecord[64] = StringUtil.scrub(values[81]).toUpperCase();
			masterRecord[65] = StringUtil.scrub(values[82]).toUpperCase();
			masterRecord[66] = StringUtil.scrub(values[83]).toUpperCase();
			masterRecord[67] = StringUtil.scrub(values[84]).toUpperCase();
			masterRecord[68] = StringUtil.scrub(values[86]).toUpperCase();
			masterRecord[69] = StringUtil.scrub(values[87]).toUpperCase();
			masterRecord[70] = StringUtil.scrub(values[88]).toUpperCase();
			masterRecord[71] = StringUtil.scrub(values[89]).toUpperCase();
			masterRecord[72] = StringUtil.scrub(values[90]).toUpperCase();
			masterRecord[73] = StringUtil.scrub(values[91]).toUpperCase();
			masterRecord[74] = StringUtil.scrub(values[92]).toUpperCase();
			masterRecord[75] = StringUtil.scrub(values[93]).toUpperCase();
			masterRecord[76] = StringUtil.scrub(values[63]).toUpperCase();

			value = StringUtil.scrub(values[64]).toUpperCase();
			// Only these three exact labels are shortened, ignoring case; any other value is
			// stored as scrubbed.
			value = (value.equalsIgnoreCase("ABOVE BASIC")) ? "ABV" : value;
			value = (value.equalsIgnoreCase("BASIC")) ? "BAS" : value;
			value = (value.equalsIgnoreCase("BELOW BASIC")) ? "BLW" : value;
			masterRecord[77] = value;

			// get Student data
			if (!masterRecord[8].equals("000000000") & !masterRecord[8].contains("-")) {

				try {

					studentRs = getStuData(masterRecord[8]);
					if (studentRs == null) {
						writeError("No Student Master Found For SSAN \"" + masterRecord[8] + "\" - " + masterRecord[5]
								+ ", " + masterRecord[6]);
						hasError = true;
					} else if (studentRs.last()) {
						masterRecord[5] = (studentRs.getString("STLNAME") != null)
								? studentRs.getString("STLNAME").trim()
								: masterRecord[5];
						masterRecord[6] = (studentRs.getString("STFNAME") != null)
								? studentRs.getString("STFNAME").trim()
								: masterRecord[6];
						masterRecord[7] = (studentRs.getString("STMIDNAME") != null)
								? studentRs.getString("STMIDNAME").trim()
								: masterRecord[7];
						masterRecord[8] = (studentRs.getString("STSSN") != null)
								? studentRs.getString("STSSN").trim()
								: masterRecord[8];
						masterRecord[9] = (studentRs.getString("STSIDNO") != null)
								? studentRs.getString("STSIDNO").trim()
								: masterRecord[9];
					} else if (checkBirthdate(masterRecord[50])) {
						writeError("No Student Master Found For SSAN \"" + masterRecord[8] + "\" - " + masterRecord[5]
								+ ", " + masterRecord[6] + "  DOB: " + masterRecord[50]);
						hasError = true;
					}

					if (studentRs != null) {
						studentRs.close();
					}
					// The result set is cleared after each line so the next line never reads a
					// stale student row.
					studentRs = null;

				} catch (SQLException se) {
					// A database failure is printed with the current position, logged, and
					// counted, but the line is still inserted or updated below.
					System.out.println(current + ": " + se.getMessage());
					writeError(se.getMessage());
					hasError = true;

				}
			}

			// The error count goes up at most once per line, however many fields failed.
			if (hasError) {
				errors++;
			}

			// The write happens even when the line had errors. A "0" result means there is no
			// existing record; any other value is stored in slot 0 as the key that the update
			// uses.
			String record = checkForILeapRecord(masterRecord);
			if (record.equals("0")) {
				insertILeapRecord(masterRecord);
			} else {
				masterRecord[0] = record;
				updateILeapRecord(masterRecord);
			}

		}

	}

}
