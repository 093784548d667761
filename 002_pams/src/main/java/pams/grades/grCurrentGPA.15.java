package pams.grades;
import com.belbetec.PamsDataTypes.Util.StringUtil;
import javax.swing.JDialog;

public class grCurrentGPA extends JDialog
{
  //General
  private String _USER;
  
  //Current records data
  String updateList;
  /**
   * Each period, semester, exam and final has an alp and a num value. Both are written to their
   * own column by buildUpdateList. Instance floats start at 0.0 until they are set.
   */
  float alpp1Gpa, nump1Gpa, alpp2Gpa, nump2Gpa, alpp3Gpa, nump3Gpa, alpp4Gpa, nump4Gpa, alpp5Gpa, nump5Gpa, alpp6Gpa, nump6Gpa, alpp7Gpa, nump7Gpa, alpp8Gpa, nump8Gpa;
  float alps1Gpa, nums1Gpa, alps2Gpa, nums2Gpa, alps3Gpa, nums3Gpa, alps4Gpa, nums4Gpa;
  float alps1dGpa, nums1dGpa, alps2dGpa, nums2dGpa, alps3dGpa, nums3dGpa, alps4dGpa, nums4dGpa;
  float alpe1Gpa, nume1Gpa, alpe2Gpa, nume2Gpa, alpe3Gpa, nume3Gpa, alpe4Gpa, nume4Gpa;
  float alpf1Gpa, numf1Gpa, alpf2Gpa, numf2Gpa;
  float alpcf, numcf, alpcs, numcs, alpcd, numcd;
  float alpf1sGpa, numf1sGpa, alpf2sGpa, numf2sGpa;
  float alpf1dGpa, numf1dGpa, alpf2dGpa, numf2dGpa;
  /**
   * These mirror the fields above one for one and go to the gpgpaadj columns.
   */
  float adj_alpp1Gpa, adj_nump1Gpa, adj_alpp2Gpa, adj_nump2Gpa, adj_alpp3Gpa, adj_nump3Gpa, adj_alpp4Gpa, adj_nump4Gpa, adj_alpp5Gpa, adj_nump5Gpa, adj_alpp6Gpa, adj_nump6Gpa, adj_alpp7Gpa, adj_nump7Gpa, adj_alpp8Gpa, adj_nump8Gpa;
  float adj_alps1Gpa, adj_nums1Gpa, adj_alps2Gpa, adj_nums2Gpa, adj_alps3Gpa, adj_nums3Gpa, adj_alps4Gpa, adj_nums4Gpa;
  float adj_alps1dGpa, adj_nums1dGpa, adj_alps2dGpa, adj_nums2dGpa, adj_alps3dGpa, adj_nums3dGpa, adj_alps4dGpa, adj_nums4dGpa;
  float adj_alpe1Gpa, adj_nume1Gpa, adj_alpe2Gpa, adj_nume2Gpa, adj_alpe3Gpa, adj_nume3Gpa, adj_alpe4Gpa, adj_nume4Gpa;
  float adj_alpf1Gpa, adj_numf1Gpa, adj_alpf2Gpa, adj_numf2Gpa;
  float adj_alpcf, adj_numcf, adj_alpcs, adj_numcs, adj_alpcd, adj_numcd;
  float adj_alpf1sGpa, adj_numf1sGpa, adj_alpf2sGpa, adj_numf2sGpa;
  float adj_alpf1dGpa, adj_numf1dGpa, adj_alpf2dGpa, adj_numf2dGpa;
  
  //Columns of student
  String sidno, hometea, stu_grade;
  /**
   * These are written truncated to 6, 6 and 4 characters.
   */
  private String districtNumber, schoolNumber, schoolYear;
  
  //Current records grades  
  String lowp1, lowp2, lowp3, lowp4, lowp5, lowp6, lowp7, lowp8, lows1, lows1d, lows2, lows2d, lows3, lows3d, lows4, lows4d, lowe1, lowe2, lowe3, lowe4, lowf1, lowf1d, lowf1s, lowf2, lowf2d, lowf2s;

  /**
   * Builds the SQL column assignment list for the current GPA record.
   */
  public void buildUpdateList() 
  {
    // Each text value is truncated before its quotes are doubled, so the width limit counts stored
    // characters rather than escape characters. Quoting first could cut a doubled pair in half and
    // leave a lone quote that ends the literal early. For example, a one-character limit on a
    // single quote still writes '''', which stores one character.
    updateList = "gpdistrict = '"+quoteSql(StringUtil.truncate(districtNumber, 6))+"', gpschool = '"+quoteSql(StringUtil.truncate(schoolNumber, 6))+"', gpyear = '"+quoteSql(StringUtil.truncate(schoolYear, 4))+"', gpsidno = '"+quoteSql(StringUtil.truncate(sidno, 9))+"', gpgrade = '"+quoteSql(StringUtil.truncate(stu_grade, 2))+"',"+
                 " gphometea = '"+quoteSql(StringUtil.truncate(hometea, 25))+"', gpcurwho = '"+quoteSql(StringUtil.truncate(_USER, 25))+"', gpcurrecdate = (SELECT CURRENT_DATE),"+
                 " gplowp1 = '"+quoteSql(StringUtil.truncate(lowp1, 1))+"', gplowp2 = '"+quoteSql(StringUtil.truncate(lowp2, 1))+"', gplowp3 = '"+quoteSql(StringUtil.truncate(lowp3, 1))+"', gplowp4 = '"+quoteSql(StringUtil.truncate(lowp4, 1))+"', gplowp5 = '"+quoteSql(StringUtil.truncate(lowp5, 1))+"',"+
                 " gplowp6 = '"+quoteSql(StringUtil.truncate(lowp6, 1))+"', gplowp7 = '"+quoteSql(StringUtil.truncate(lowp7, 1))+"', gplowp8 = '"+quoteSql(StringUtil.truncate(lowp8, 1))+"',"+
                 " gplows1 = '"+quoteSql(StringUtil.truncate(lows1, 1))+"', gplows2 = '"+quoteSql(StringUtil.truncate(lows2, 1))+"', gplows3 = '"+quoteSql(StringUtil.truncate(lows3, 1))+"', gplows4 = '"+quoteSql(StringUtil.truncate(lows4, 1))+"',"+
                 " gplowe1 = '"+quoteSql(StringUtil.truncate(lowe1, 1))+"', gplowe2 = '"+quoteSql(StringUtil.truncate(lowe2, 1))+"', gplowe3 = '"+quoteSql(StringUtil.truncate(lowe3, 1))+"', gplowe4 = '"+quoteSql(StringUtil.truncate(lowe4, 1))+"',"+
                 " gplows1d = '"+quoteSql(StringUtil.truncate(lows1d, 1))+"', gplows2d = '"+quoteSql(StringUtil.truncate(lows2d, 1))+"', gplows3d = '"+quoteSql(StringUtil.truncate(lows3d, 1))+"', gplows4d = '"+quoteSql(StringUtil.truncate(lows4d, 1))+"',"+
                 " gplowf1d = '"+quoteSql(StringUtil.truncate(lowf1d, 1))+"', gplowf2d = '"+quoteSql(StringUtil.truncate(lowf2d, 1))+"',"+
                 " gplowf1s = '"+quoteSql(StringUtil.truncate(lowf1s, 1))+"', gplowf2s = '"+quoteSql(StringUtil.truncate(lowf2s, 1))+"',"+
                 " gplowf1 = '"+quoteSql(StringUtil.truncate(lowf1, 1))+"', gplowf2 = '"+quoteSql(StringUtil.truncate(lowf2, 1))+"',"+
                 
                 " gpgpaalpp1 = '"+alpp1Gpa+"', gpgpaalpp2 = '"+alpp2Gpa+"', gpgpaalpp3 = '"+alpp3Gpa+"', gpgpaalpp4 = '"+alpp4Gpa+"', gpgpaalpp5 = '"+alpp5Gpa+"', gpgpaalpp6 = '"+alpp6Gpa+"', gpgpaalpp7 = '"+alpp7Gpa+"', gpgpaalpp8 = '"+alpp8Gpa+"',"+
                 " gpgpanump1 = '"+nump1Gpa+"', gpgpanump2 = '"+nump2Gpa+"', gpgpanump3 = '"+nump3Gpa+"', gpgpanump4 = '"+nump4Gpa+"', gpgpanump5 = '"+nump5Gpa+"', gpgpanump6 = '"+nump6Gpa+"', gpgpanump7 = '"+nump7Gpa+"', gpgpanump8 = '"+nump8Gpa+"',"+
                 " gpgpaalps1 = '"+alps1Gpa+"', gpgpaalps2 = '"+alps2Gpa+"', gpgpaalps3 = '"+alps3Gpa+"', gpgpaalps4 = '"+alps4Gpa+"',"+
                 " gpgpaalps1d = '"+alps1dGpa+"', gpgpaalps2d = '"+alps2dGpa+"', gpgpaalps3d = '"+alps3dGpa+"', gpgpaalps4d = '"+alps4dGpa+"',"+
                 " gpgpanums1 = '"+nums1Gpa+"', gpgpanums2 = '"+nums2Gpa+"', gpgpanums3 = '"+nums3Gpa+"', gpgpanums4 = '"+nums4Gpa+"',"+
                 " gpgpanums1d = '"+nums1dGpa+"', gpgpanums2d = '"+nums2dGpa+"', gpgpanums3d = '"+nums3dGpa+"', gpgpanums4d = '"+nums4dGpa+"',"+
                 " gpgpaalpe1 = '"+alpe1Gpa+"', gpgpaalpe2 = '"+alpe2Gpa+"', gpgpaalpe3 = '"+alpe3Gpa+"', gpgpaalpe4 = '"+alpe4Gpa+"',"+
                 " gpgpanume1 = '"+nume1Gpa+"', gpgpanume2 = '"+nume2Gpa+"', gpgpanume3 = '"+nume3Gpa+"', gpgpanume4 = '"+nume4Gpa+"',"+
                 " gpgpaalpf1d = '"+alpf1dGpa+"', gpgpaalpf2d = '"+alpf2dGpa+"',"+
                 " gpgpanumf1d = '"+numf1dGpa+"', gpgpanumf2d = '"+numf2dGpa+"',"+
                 " gpgpaalpf1s = '"+alpf1sGpa+"', gpgpaalpf2s = '"+alpf2sGpa+"',"+
                 " gpgpanumf1s = '"+numf1sGpa+"', gpgpanumf2s = '"+numf2sGpa+"',"+
                 " gpgpaalpf1f = '"+alpf1Gpa+"', gpgpaalpf2f = '"+alpf2Gpa+"',"+
                 " gpgpanumf1f = '"+numf1Gpa+"', gpgpanumf2f = '"+numf2Gpa+"',"+
                 
                 " gpgpaadjalpp1 = '"+adj_alpp1Gpa+"', gpgpaadjalpp2 = '"+adj_alpp2Gpa+"', gpgpaadjalpp3 = '"+adj_alpp3Gpa+"', gpgpaadjalpp4 = '"+adj_alpp4Gpa+"', gpgpaadjalpp5 = '"+adj_alpp5Gpa+"', gpgpaadjalpp6 = '"+adj_alpp6Gpa+"', gpgpaadjalpp7 = '"+adj_alpp7Gpa+"', gpgpaadjalpp8 = '"+adj_alpp8Gpa+"',"+
                 " gpgpaadjnump1 = '"+adj_nump1Gpa+"', gpgpaadjnump2 = '"+adj_nump2Gpa+"', gpgpaadjnump3 = '"+adj_nump3Gpa+"', gpgpaadjnump4 = '"+adj_nump4Gpa+"', gpgpaadjnump5 = '"+adj_nump5Gpa+"', gpgpaadjnump6 = '"+adj_nump6Gpa+"', gpgpaadjnump7 = '"+adj_nump7Gpa+"', gpgpaadjnump8 = '"+adj_nump8Gpa+"',"+
                 " gpgpaadjalps1 = '"+adj_alps1Gpa+"', gpgpaadjalps2 = '"+adj_alps2Gpa+"', gpgpaadjalps3 = '"+adj_alps3Gpa+"', gpgpaadjalps4 = '"+adj_alps4Gpa+"',"+
                 " gpgpaadjnums1 = '"+adj_nums1Gpa+"', gpgpaadjnums2 = '"+adj_nums2Gpa+"', gpgpaadjnums3 = '"+adj_nums3Gpa+"', gpgpaadjnums4 = '"+adj_nums4Gpa+"',"+
                 " gpgpaadjalps1d = '"+adj_alps1dGpa+"', gpgpaadjalps2d = '"+adj_alps2dGpa+"', gpgpaadjalps3d = '"+adj_alps3dGpa+"', gpgpaadjalps4d = '"+adj_alps4dGpa+"',"+
                 " gpgpaadjnums1d = '"+adj_nums1dGpa+"', gpgpaadjnums2d = '"+adj_nums2dGpa+"', gpgpaadjnums3d = '"+adj_nums3dGpa+"', gpgpaadjnums4d = '"+adj_nums4dGpa+"',"+
                 " gpgpaadjalpe1 = '"+adj_alpe1Gpa+"', gpgpaadjalpe2 = '"+adj_alpe2Gpa+"', gpgpaadjalpe3 = '"+adj_alpe3Gpa+"', gpgpaadjalpe4 = '"+adj_alpe4Gpa+"',"+
                 " gpgpaadjnume1 = '"+adj_nume1Gpa+"', gpgpaadjnume2 = '"+adj_nume2Gpa+"', gpgpaadjnume3 = '"+adj_nume3Gpa+"', gpgpaadjnume4 = '"+adj_nume4Gpa+"',"+
                 " gpgpaadjalpf1d = '"+adj_alpf1dGpa+"', gpgpaadjalpf2d = '"+adj_alpf2dGpa+"',"+
                 " gpgpaadjnumf1d = '"+adj_numf1dGpa+"', gpgpaadjnumf2d = '"+adj_numf2dGpa+"',"+
                 " gpgpaadjalpf1s = '"+adj_alpf1sGpa+"', gpgpaadjalpf2s = '"+adj_alpf2sGpa+"',"+
                 " gpgpaadjnumf1s = '"+adj_numf1sGpa+"', gpgpaadjnumf2s = '"+adj_numf2sGpa+"',"+
                 " gpgpaadjalpf1f = '"+adj_alpf1Gpa+"', gpgpaadjalpf2f = '"+adj_alpf2Gpa+"',"+
                 " gpgpaadjnumf1f = '"+adj_numf1Gpa+"', gpgpaadjnumf2f = '"+adj_numf2Gpa+"',"+
                 
                 " gpgpaalpcf = '"+alpcf+"', gpgpaalpcs = '"+alpcs+"', gpgpaalpcd = '"+alpcd+"',"+
                 " gpgpaadjalpcf = '"+adj_alpcf+"', gpgpaadjalpcs = '"+adj_alpcs+"', gpgpaadjalpcd = '"+adj_alpcd+"',"+
                 " gpgpanumcf = '"+numcf+"', gpgpanumcs = '"+numcs+"', gpgpanumcd = '"+numcd+"',"+
                 " gpgpaadjnumcf = '"+adj_numcf+"', gpgpaadjnumcs = '"+adj_numcs+"', gpgpaadjnumcd = '"+adj_numcd+"'";
    
  }

  /**
   * Doubles single quotes so the value can sit inside an SQL string literal.
   */
  private static String quoteSql(String value)
  {
    // Null passes through as null. String concatenation in buildUpdateList then writes the four
    // letters null between quotes, not SQL NULL.
    return (value == null) ? null : value.replace("'", "''");
  }

  /**
   * Sets all Alpha numbers greater than cap equal to the cap
   *
   * @param cap float
   */
  public void setAlphaGpaCap(float cap) 
  {
    // Only the alp fields are capped, and the matching num fields are never touched. A value is
    // lowered only when it is strictly above the cap. With a cap of 4.0, 4.33 becomes 4.0, while
    // 4.0 and 3.7 stay as they are. NaN fails the comparison and is left as NaN.
    alpp1Gpa = (alpp1Gpa > cap) ? cap : alpp1Gpa;  alpp2Gpa = (alpp2Gpa > cap) ? cap : alpp2Gpa;  alpp3Gpa = (alpp3Gpa > cap) ? cap : alpp3Gpa;  alpp4Gpa = (alpp4Gpa > cap) ? cap : alpp4Gpa;  alpp5Gpa = (alpp5Gpa > cap) ? cap : alpp5Gpa;  alpp6Gpa = (alpp6Gpa > cap) ? cap : alpp6Gpa; alpp7Gpa = (alpp7Gpa > cap) ? cap : alpp7Gpa;  alpp8Gpa = (alpp8Gpa > cap) ? cap : alpp8Gpa;
    alps1Gpa = (alps1Gpa > cap) ? cap : alps1Gpa; alps2Gpa = (alps2Gpa > cap) ? cap : alps2Gpa; alps3Gpa = (alps3Gpa > cap) ? cap : alps3Gpa; alps4Gpa = (alps4Gpa > cap) ? cap : alps4Gpa;
    alps1dGpa = (alps1dGpa > cap) ? cap : alps1dGpa; alps2dGpa = (alps2dGpa > cap) ? cap : alps2dGpa; alps3dGpa = (alps3dGpa > cap) ? cap : alps3dGpa; alps4dGpa = (alps4dGpa > cap) ? cap : alps4dGpa;
    alpe1Gpa = (alpe1Gpa > cap) ? cap : alpe1Gpa; alpe2Gpa = (alpe2Gpa > cap) ? cap : alpe2Gpa; alpe3Gpa = (alpe3Gpa > cap) ? cap : alpe3Gpa; alpe4Gpa = (alpe4Gpa > cap) ? cap : alpe4Gpa;
    alpf1dGpa = (alpf1dGpa > cap) ? cap : alpf1dGpa; alpf2dGpa = (alpf2dGpa > cap) ? cap : alpf2dGpa; alpf1sGpa = (alpf1sGpa > cap) ? cap : alpf1sGpa; alpf2sGpa = (alpf2sGpa > cap) ? cap : alpf2sGpa; alpf1Gpa = (alpf1Gpa > cap) ? cap : alpf1Gpa; alpf2Gpa = (alpf2Gpa > cap) ? cap : alpf2Gpa;
    // The adj_ fields are capped by the same rule as the unadjusted ones above.
    adj_alpp1Gpa = (adj_alpp1Gpa > cap) ? cap : adj_alpp1Gpa;  adj_alpp2Gpa = (adj_alpp2Gpa > cap) ? cap : adj_alpp2Gpa;  adj_alpp3Gpa = (adj_alpp3Gpa > cap) ? cap : adj_alpp3Gpa;  adj_alpp4Gpa = (adj_alpp4Gpa > cap) ? cap : adj_alpp4Gpa;  adj_alpp5Gpa = (adj_alpp5Gpa > cap) ? cap : adj_alpp5Gpa;  adj_alpp6Gpa = (adj_alpp6Gpa > cap) ? cap : adj_alpp6Gpa; adj_alpp7Gpa = (adj_alpp7Gpa > cap) ? cap : adj_alpp7Gpa;  adj_alpp8Gpa = (adj_alpp8Gpa > cap) ? cap : adj_alpp8Gpa;
    adj_alps1Gpa = (adj_alps1Gpa > cap) ? cap : adj_alps1Gpa; adj_alps2Gpa = (adj_alps2Gpa > cap) ? cap : adj_alps2Gpa; adj_alps3Gpa = (adj_alps3Gpa > cap) ? cap : adj_alps3Gpa; adj_alps4Gpa = (adj_alps4Gpa > cap) ? cap : adj_alps4Gpa;
    adj_alps1dGpa = (adj_alps1dGpa > cap) ? cap : adj_alps1dGpa; adj_alps2dGpa = (adj_alps2dGpa > cap) ? cap : adj_alps2dGpa; adj_alps3dGpa = (adj_alps3dGpa > cap) ? cap : adj_alps3dGpa; adj_alps4dGpa = (adj_alps4dGpa > cap) ? cap : adj_alps4dGpa;
    adj_alpe1Gpa = (adj_alpe1Gpa > cap) ? cap : adj_alpe1Gpa; adj_alpe2Gpa = (adj_alpe2Gpa > cap) ? cap : adj_alpe2Gpa; adj_alpe3Gpa = (adj_alpe3Gpa > cap) ? cap : adj_alpe3Gpa; adj_alpe4Gpa = (adj_alpe4Gpa > cap) ? cap : adj_alpe4Gpa;
    adj_alpf1dGpa = (adj_alpf1dGpa > cap) ? cap : adj_alpf1dGpa; adj_alpf2dGpa = (adj_alpf2dGpa > cap) ? cap : adj_alpf2dGpa; adj_alpf1sGpa = (adj_alpf1sGpa > cap) ? cap : adj_alpf1sGpa; adj_alpf2sGpa = (adj_alpf2sGpa > cap) ? cap : adj_alpf2sGpa; adj_alpf1Gpa = (adj_alpf1Gpa > cap) ? cap : adj_alpf1Gpa; adj_alpf2Gpa = (adj_alpf2Gpa > cap) ? cap : adj_alpf2Gpa;
    // The combined alpc fields are capped as well, so every alp column written by buildUpdateList
    // is bounded.
    alpcf = (alpcf > cap) ? cap : alpcf;
    alpcs = (alpcs > cap) ? cap : alpcs;
    alpcd = (alpcd > cap) ? cap : alpcd;
    adj_alpcf = (adj_alpcf > cap) ? cap : adj_alpcf;
    adj_alpcs = (adj_alpcs > cap) ? cap : adj_alpcs;
    adj_alpcd = (adj_alpcd > cap) ? cap : adj_alpcd;
  
  }
  
  
}
