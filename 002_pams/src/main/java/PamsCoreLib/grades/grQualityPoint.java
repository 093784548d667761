package PamsCoreLib.grades;

import java.sql.Connection;
import java.util.HashMap;

import PamsCoreLib.sched.scCourseRecord;

import com.belbetec.PamsDataTypes.Types.secAdd;

/**
 * Quality (grade) points a letter mark earns in one course, for GPA and for the state transcript
 * file. The basic scale is A 4, B 3, C 2, D 1, F 0. The adjusted scale adds a point to A, B and C
 * (A 5, B 4, C 3; D stays 1, F 0) in a weighted course: an honors (H, C), advanced placement
 * (V, 4), weighted (W) or enriched (7) course, as the course codes tell (the "codes" parameter
 * when it is not empty, else the course record's comments). With "alpharaw" set the adjusted
 * scale is the basic one. Any other mark (I, P, W, S, N, U, blank) earns no points. Plus and minus
 * signs do not change the points.
 * <p>
 * Parameters: district, school, year, grade (of the course's year), course (scCourseRecord),
 * codes (course codes of the grade record, may be absent), alpharaw (Boolean, may be absent).
 */
public class grQualityPoint
{
	/**
	 * BASIC and WEIGHTED are indexed by a mark's position in MARKS, so all three must keep the
	 * same A, B, C, D, F order.
	 */
	private static final double[] BASIC = { 4, 3, 2, 1, 0 };
	private static final double[] WEIGHTED = { 5, 4, 3, 1, 0 };
	private static final String MARKS = "ABCDF";

	private boolean weighted;

	public grQualityPoint(Connection con, HashMap param, secAdd sa)
	{
		// Codes given with the grade record win; the course record's comments are read only when
		// codes are absent or blank.
		String codes = param.get("codes") == null ? "" : param.get("codes").toString().trim();
		scCourseRecord course = (scCourseRecord)param.get("course");
		if (codes.length() == 0 && course != null && course.getComments() != null)
			codes = course.getComments().trim();
		boolean alphaRaw = Boolean.TRUE.equals(param.get("alpharaw"));
		// With alpharaw set, even a weighted course uses the basic scale.
		weighted = !alphaRaw && isWeighted(codes);
	}

	/** True for the codes of an honors (H, C), AP (V, 4), weighted (W) or enriched (7) course. */
	public static boolean isWeighted(String codes)
	{
		if (codes == null)
			return false;
		// A code letter anywhere in the string counts, so "XC" is weighted just as "C" is.
		return codes.indexOf('H') > -1 || codes.indexOf('C') > -1 || codes.indexOf('V') > -1
				|| codes.indexOf('4') > -1 || codes.indexOf('W') > -1 || codes.indexOf('7') > -1;
	}

	private static double points(double[] scale, String mark)
	{
		if (mark == null || mark.trim().length() == 0)
			return 0;
		// Only the first character is read, case-insensitively, so "b+" and "B-" both earn 3; any
		// other first character earns 0.
		int i = MARKS.indexOf(Character.toUpperCase(mark.trim().charAt(0)));
		return (i < 0) ? 0 : scale[i];
	}

	public double getBasicQualityPoint(String mark)
	{
		return points(BASIC, mark);
	}

	public double getBasicQualityPointMax()
	{
		return BASIC[0];
	}

	public double getAdjustedQualityPoint(String mark)
	{
		return points(weighted ? WEIGHTED : BASIC, mark);
	}

	public double getAdjustedQualityPointMax()
	{
		return weighted ? WEIGHTED[0] : BASIC[0];
	}

	/** The adjusted points of a mark as the state file writes them: hundredths in 3 digits, e.g. "500". */
	public String getAdjustedQualityPointAwarded(String mark)
	{
		return threeDigits(getAdjustedQualityPoint(mark));
	}

	/** The adjusted scale's maximum as the state file writes it: "500" weighted, "400" otherwise. */
	public String getAdjustedQualityPointMaximum()
	{
		return threeDigits(getAdjustedQualityPointMax());
	}

	private static String threeDigits(double points)
	{
		// Points become hundredths, zero-padded to three digits: 5 gives "500" and 0 gives "000".
		String s = String.valueOf(Math.round(points * 100));
		while (s.length() < 3)
			s = "0" + s;
		return s;
	}
}
