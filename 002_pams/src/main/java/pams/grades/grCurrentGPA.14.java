package pams.grades;

import com.belbetec.PamsDataTypes.Util.StringUtil;
import javax.swing.JDialog;

/**
 * Holds one student's current GPA record and builds the column and value halves of a single SQL
 * statement that stores it.
 */
public class grCurrentGPA extends JDialog {

	private String schoolYear;
	private String schoolNumber;
	private String districtNumber;
	private String _USER;
	String sidno;

	String lowp1, lowp2, lowp3, lowp4, lowp5, lowp6, lowp7, lowp8;
	String lows1, lows1d, lows2, lows2d, lows3, lows4;
	String lowe1, lowe2, lowe3, lowe4;
	String lowf1, lowf1d, lowf1s, lowf2, lowf2d, lowf2s;
	
	/**
	 * Filled by buildValueList() and buildColumnList(), so it is stale until they run after the
	 * fields change.
	 */
	String valueString;
	String columnString;
	String hometea, stu_grade;
	/**
	 * Float fields are written with Java's float-to-text form, so 3.5f appears in the SQL as 3.5
	 * and 0 as 0.0.
	 */
	float alpp1Gpa, nump1Gpa;
	float alpp2Gpa, nump2Gpa;
	float alpp3Gpa, nump3Gpa;
	float alpp4Gpa, nump4Gpa;
	float alpp5Gpa, nump5Gpa;
	float alpp6Gpa, nump6Gpa;
	float alpp7Gpa, nump7Gpa;
	float alpp8Gpa, nump8Gpa;
	float alps1Gpa, nums1Gpa;
	float alps2Gpa, nums2Gpa;
	float alps3Gpa, nums3Gpa;
	float alps4Gpa, nums4Gpa;
	float alpe1Gpa, nume1Gpa;
	float alpe2Gpa, nume2Gpa;
	float alpe3Gpa, nume3Gpa;
	float alpe4Gpa, nume4Gpa;
	/**
	 * alpf1Gpa and alpf2Gpa, and their num and adj_ counterparts, fill the columns ending in f1f
	 * and f2f, not f1 and f2.
	 */
	float alpf1Gpa, numf1Gpa;
	float alpf2Gpa, numf2Gpa;

	float adj_alpp1Gpa, adj_nump1Gpa;
	float adj_alpp2Gpa, adj_nump2Gpa;
	float adj_alpp3Gpa, adj_nump3Gpa;
	float adj_alpp4Gpa, adj_nump4Gpa;
	float adj_alpp5Gpa, adj_nump5Gpa;
	float adj_alpp6Gpa, adj_nump6Gpa;
	float adj_alpp7Gpa, adj_nump7Gpa;
	float adj_alpp8Gpa, adj_nump8Gpa;
	float adj_alps1Gpa, adj_nums1Gpa;
	float adj_alps2Gpa, adj_nums2Gpa;
	float adj_alps3Gpa, adj_nums3Gpa;
	float adj_alps4Gpa, adj_nums4Gpa;
	float adj_alpe1Gpa, adj_nume1Gpa;
	float adj_alpe2Gpa, adj_nume2Gpa;
	float adj_alpe3Gpa, adj_nume3Gpa;
	float adj_alpe4Gpa, adj_nume4Gpa;
	float adj_alpf1Gpa, adj_numf1Gpa;
	float adj_alpf2Gpa, adj_numf2Gpa;
	
	float adj_numf1dGpa, adj_numf2dGpa;
	float adj_numf1sGpa, adj_numf2sGpa;
	float numf1dGpa, numf2dGpa;
	float numf1sGpa, numf2sGpa;
	
	float adj_alpf1dGpa, adj_alpf2dGpa;
	float adj_alpf1sGpa, adj_alpf2sGpa;
	float alpf1dGpa, alpf2dGpa;
	float alpf1sGpa, alpf2sGpa;

	/**
	 * The cumulative columns are ordered alpc, then adj alpc, then numc, then adj numc. This
	 * differs from the declaration order here, and buildValueList() follows the column order.
	 */
	float alpcf, alpcs, alpcd; // Cumulative totals for core grade averages
	float numcf, numcs, numcd; // Cumulative counts of grades processed for the student
	float adj_alpcf, adj_alpcs, adj_alpcd; // Adjusted cumulative totals for core grade averages
	float adj_numcf, adj_numcs, adj_numcd; // Adjusted cumulative counts of grades processed for the student
	
	float adj_nums1dGpa, adj_nums2dGpa;
	float nums1dGpa, nums2dGpa;
	
	float adj_alps1dGpa, adj_alps2dGpa;
	float alps1dGpa, alps2dGpa;

	// Column list of the current GPA record; its order matches buildValueList()
	public void buildColumnList() {
		
		// Each of the 140 names here needs a value at the same position in buildValueList().
		// Inserting, removing or reordering a column on one side only shifts every later value
		// into the wrong column. The plain "=" replaces any earlier list, so calling this again
		// does not duplicate columns.
		columnString =  "gpdistrict, gpschool,gpyear, gpsidno,gpgrade,gphometea,gpcurwho,gpcurrecdate,";
		columnString += "gplowp1,gplowp2,gplowp3,gplowp4, gplowp5, gplowp6, gplowp7, gplowp8,";
		columnString += "gplows1,gplows2,gplows3,gplows4,";
		columnString += "gplowe1,gplowe2,gplowe3,gplowe4,";
		columnString += "gplows1d,gplows2d,";
		columnString += "gplowf1d,gplowf2d,";
		columnString += "gplowf1s,gplowf2s,";
		columnString += "gplowf1,gplowf2,";
		
		columnString += "gpgpaalpp1,gpgpaalpp2,gpgpaalpp3,gpgpaalpp4, gpgpaalpp5, gpgpaalpp6,gpgpaalpp7, gpgpaalpp8,";
		columnString += "gpgpaalps1,gpgpaalps2,gpgpaalps3,gpgpaalps4,";
		columnString += "gpgpaalpe1,gpgpaalpe2,gpgpaalpe3,gpgpaalpe4,";
		columnString += "gpgpaalps1d,gpgpaalps2d,";
		columnString += "gpgpaalpf1d,gpgpaalpf2d,";
		columnString += "gpgpaalpf1s,gpgpaalpf2s,";
		columnString += "gpgpaalpf1f,gpgpaalpf2f,";
		
		columnString += "gpgpanump1,gpgpanump2,gpgpanump3,gpgpanump4, gpgpanump5, gpgpanump6,gpgpanump7, gpgpanump8,";
		columnString += "gpgpanums1,gpgpanums2,gpgpanums3,gpgpanums4,";
		columnString += "gpgpanume1,gpgpanume2,gpgpanume3,gpgpanume4,";
		columnString += "gpgpanums1d,gpgpanums2d,";
		columnString += "gpgpanumf1d,gpgpanumf2d,";
		columnString += "gpgpanumf1s,gpgpanumf2s,";
		columnString += "gpgpanumf1f,gpgpanumf2f,";
		
		columnString += "gpgpaadjalpp1,gpgpaadjalpp2,gpgpaadjalpp3,gpgpaadjalpp4, gpgpaadjalpp5, gpgpaadjalpp6,gpgpaadjalpp7, gpgpaadjalpp8,";
		columnString += "gpgpaadjalps1,gpgpaadjalps2,gpgpaadjalps3,gpgpaadjalps4,";
		columnString += "gpgpaadjalpe1,gpgpaadjalpe2,gpgpaadjalpe3,gpgpaadjalpe4,";
		columnString += "gpgpaadjalps1d,gpgpaadjalps2d,";
		columnString += "gpgpaadjalpf1d,gpgpaadjalpf2d,";
		columnString += "gpgpaadjalpf1s,gpgpaadjalpf2s,";
		columnString += "gpgpaadjalpf1f,gpgpaadjalpf2f,";

		columnString += "gpgpaadjnump1,gpgpaadjnump2,gpgpaadjnump3,gpgpaadjnump4, gpgpaadjnump5, gpgpaadjnump6,gpgpaadjnump7, gpgpaadjnump8,";
		columnString += "gpgpaadjnums1,gpgpaadjnums2,gpgpaadjnums3,gpgpaadjnums4,";
		columnString += "gpgpaadjnume1,gpgpaadjnume2,gpgpaadjnume3,gpgpaadjnume4,";
		columnString += "gpgpaadjnums1d,gpgpaadjnums2d,";
		columnString += "gpgpaadjnumf1d,gpgpaadjnumf2d,";
		columnString += "gpgpaadjnumf1s,gpgpaadjnumf2s,";
		columnString += "gpgpaadjnumf1f,gpgpaadjnumf2f,";
		
		columnString += "gpgpaalpcf,gpgpaalpcs,gpgpaalpcd,";
		columnString += "gpgpaadjalpcf,gpgpaadjalpcs,gpgpaadjalpcd,";
		columnString += "gpgpanumcf,gpgpanumcs,gpgpanumcd,";
		// The last column has no trailing comma. Adding a column after it needs a comma here and a
		// matching value at the end of buildValueList().
		columnString += "gpgpaadjnumcf,gpgpaadjnumcs,gpgpaadjnumcd";

	}

	// SQL value list of the current GPA record, in the order of buildColumnList()
	public void buildValueList() {
		
		// The date comes from the database's CURRENT_DATE at execution, not from the client clock.
		// Each text value is cut to the length passed, so sidno keeps at most 9 characters and
		// every low flag keeps 1.
		valueString  =  "'" + sqlText(districtNumber, 6) + "', '"
					  + sqlText(schoolNumber, 6) + "', '"
					  + sqlText(schoolYear, 4) + "', '"
					  + sqlText(sidno, 9) + "', '"
					  + sqlText(stu_grade, 2) + "', '"
					  + sqlText(hometea, 25) + "', '"
					  + sqlText(_USER, 25) + "', (SELECT CURRENT_DATE), '"
					  + sqlText(lowp1, 1) + "', '"
					  + sqlText(lowp2, 1) + "', '"
					  + sqlText(lowp3, 1) + "', '"
					  + sqlText(lowp4, 1) + "', '"
					  + sqlText(lowp5, 1) + "', '"
					  + sqlText(lowp6, 1) + "', '"
					  + sqlText(lowp7, 1) + "', '"
					  + sqlText(lowp8, 1) + "', '"
					  + sqlText(lows1, 1) + "', '"
					  + sqlText(lows2, 1) + "', '"
					  + sqlText(lows3, 1) + "', '"
					  + sqlText(lows4, 1) + "', '"
					  + sqlText(lowe1, 1) + "', '"
					  + sqlText(lowe2, 1) + "', '"
					  + sqlText(lowe3, 1) + "', '"
					  + sqlText(lowe4, 1) + "', '"
					  + sqlText(lows1d, 1) + "', '"
					  + sqlText(lows2d, 1) + "', '"
					  + sqlText(lowf1d, 1) + "', '"
					  + sqlText(lowf2d, 1) + "', '"
					  + sqlText(lowf1s, 1) + "', '"
					  + sqlText(lowf2s, 1) + "', '"
					  + sqlText(lowf1, 1) + "', '"
					  + sqlText(lowf2, 1) + "',"
					  + alpp1Gpa + "," + alpp2Gpa + "," + alpp3Gpa + "," + alpp4Gpa + "," + alpp5Gpa + ","
					  + alpp6Gpa + "," + alpp7Gpa + "," + alpp8Gpa + ","
					  + alps1Gpa + "," + alps2Gpa + "," + alps3Gpa + "," + alps4Gpa + ","
					  + alpe1Gpa + "," + alpe2Gpa + "," + alpe3Gpa + "," + alpe4Gpa + ","
					  + alps1dGpa + "," + alps2dGpa + "," + alpf1dGpa + "," + alpf2dGpa + ","
					  + alpf1sGpa + "," + alpf2sGpa + "," + alpf1Gpa + "," + alpf2Gpa + ","
					  + nump1Gpa + "," + nump2Gpa + "," + nump3Gpa + "," + nump4Gpa + "," + nump5Gpa + "," + nump6Gpa + "," + nump7Gpa + "," + nump8Gpa + ","
					  + nums1Gpa + "," + nums2Gpa + "," + nums3Gpa + "," + nums4Gpa + ","
					  + nume1Gpa + "," + nume2Gpa + "," + nume3Gpa + "," + nume4Gpa + ","
					  + nums1dGpa + "," + nums2dGpa + "," + numf1dGpa + "," + numf2dGpa + ","
					  + numf1sGpa + "," + numf2sGpa + "," + numf1Gpa + "," + numf2Gpa + ","
					  + adj_alpp1Gpa + "," + adj_alpp2Gpa + "," + adj_alpp3Gpa + "," + adj_alpp4Gpa + "," + adj_alpp5Gpa + "," + adj_alpp6Gpa + "," + adj_alpp7Gpa + "," + adj_alpp8Gpa + "," 
					  + adj_alps1Gpa + "," + adj_alps2Gpa + "," + adj_alps3Gpa + "," + adj_alps4Gpa + "," 
					  + adj_alpe1Gpa + "," + adj_alpe2Gpa + "," + adj_alpe3Gpa + "," + adj_alpe4Gpa + ","
					  + adj_alps1dGpa + "," + adj_alps2dGpa + "," + adj_alpf1dGpa + "," + adj_alpf2dGpa + "," 
					  + adj_alpf1sGpa + "," + adj_alpf2sGpa + "," + adj_alpf1Gpa + "," + adj_alpf2Gpa + ","
					  + adj_nump1Gpa + "," + adj_nump2Gpa + "," + adj_nump3Gpa + "," + adj_nump4Gpa + "," + adj_nump5Gpa + "," + adj_nump6Gpa + "," + adj_nump7Gpa + "," + adj_nump8Gpa + ","
					  + adj_nums1Gpa + "," + adj_nums2Gpa + "," + adj_nums3Gpa + "," + adj_nums4Gpa + "," 
					  + adj_nume1Gpa + "," + adj_nume2Gpa + "," + adj_nume3Gpa + "," + adj_nume4Gpa + ","
					  + adj_nums1dGpa + "," + adj_nums2dGpa + "," + adj_numf1dGpa + "," + adj_numf2dGpa + "," 
					  + adj_numf1sGpa + "," + adj_numf2sGpa + "," + adj_numf1Gpa + "," + adj_numf2Gpa + ","
					  + alpcf + "," + alpcs + "," + alpcd + ","
					  + adj_alpcf + "," + adj_alpcs + "," + adj_alpcd + ","
					  + numcf + "," + numcs + "," + numcd + ","
					  + adj_numcf + "," + adj_numcs + "," + adj_numcd; 
	}

	// Truncates a text value and doubles its quotes for use inside an SQL string literal
	private static String sqlText(String value, int length) {
		// Truncate before doubling quotes so a doubled quote is never cut in half and the literal
		// stays closed. For example, a one-character value "'" becomes "''" in the SQL and is
		// stored as one character.
		String text = StringUtil.truncate(value, length);
		return text == null ? null : text.replace("'", "''");
	}

}
