package PamsCoreLib.grades;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Vector;

import org.junit.Test;

/**
 * The grade point rules: the quality points a mark earns on the basic and the weighted (honors)
 * scale and as the state file writes them, the marking period average of assignments weighted by
 * their weight group with its letter on the numeric scale, and a semester as the weighted average
 * of its periods and exam.
 */
public class GradePointRulesTest {

	/**
	 * The alpharaw key is put in only when asked for, so the other scales run without it.
	 */
	private static grQualityPoint points(String codes, boolean alphaRaw) {
		HashMap param = new HashMap();
		param.put("codes", codes);
		if (alphaRaw)
			param.put("alpharaw", Boolean.TRUE);
		return new grQualityPoint(null, param, null);
	}

	@Test
	public void aRegularCourseEarnsFourToNothingAndOnlyLettersCount() {
		grQualityPoint regular = points("", false);
		assertEquals(4, regular.getAdjustedQualityPoint("A"), 0);
		assertEquals(3, regular.getAdjustedQualityPoint("B+"), 0);
		// Lowercase letters are accepted, and plus or minus does not change the points.
		assertEquals(2, regular.getAdjustedQualityPoint("c-"), 0);
		assertEquals(1, regular.getAdjustedQualityPoint("D"), 0);
		assertEquals(0, regular.getAdjustedQualityPoint("F"), 0);
		// Marks other than A to D earn nothing, including an empty mark.
		assertEquals(0, regular.getAdjustedQualityPoint("I"), 0);
		assertEquals(0, regular.getAdjustedQualityPoint("P"), 0);
		assertEquals(0, regular.getAdjustedQualityPoint(""), 0);
		// Points are written as three digits, a hundred times the value: 4 becomes "400" and 0
		// becomes "000".
		assertEquals("400", regular.getAdjustedQualityPointMaximum());
	}

	@Test
	public void anHonorsOrApCourseAddsAPointToABAndC() {
		// Each of these course codes takes the weighted scale; D stays at 1 and F at 0.
		for (String code : new String[] { "H", "C", "V", "4", "W", "7" }) {
			grQualityPoint honors = points(code, false);
			assertEquals(code, 5, honors.getAdjustedQualityPoint("A"), 0);
			assertEquals(code, 4, honors.getAdjustedQualityPoint("B"), 0);
			assertEquals(code, 3, honors.getAdjustedQualityPoint("C"), 0);
			assertEquals(code, 1, honors.getAdjustedQualityPoint("D"), 0);
			assertEquals(code, 0, honors.getAdjustedQualityPoint("F"), 0);
			// The basic point ignores the course code.
			assertEquals(code, 4, honors.getBasicQualityPoint("A"), 0);
		}
		assertEquals("500", points("H", false).getAdjustedQualityPointAwarded("A"));
		assertEquals("500", points("H", false).getAdjustedQualityPointMaximum());
		assertEquals("100", points("H", false).getAdjustedQualityPointAwarded("D"));
		assertEquals("000", points("H", false).getAdjustedQualityPointAwarded("F"));
	}

	@Test
	public void theRawLetterScaleIgnoresTheHonorsWeight() {
		// alpharaw keeps the 4-point scale even for an H course.
		grQualityPoint raw = points("H", true);
		assertEquals(4, raw.getAdjustedQualityPoint("A"), 0);
		assertEquals("400", raw.getAdjustedQualityPointMaximum());
	}

	@Test
	public void aPeriodAverageWeighsEachWeightGroupAsAWhole() {
		Vector rows = new Vector();
		// A row holds points earned, points possible and weight. The weight-2 group is 45/50 =
		// 90%, the weight-1 group is (8+6)/20 = 70%, and (90*2 + 70*1)/3 = 83.33.
		rows.add(new float[] { 45, 50, 2 }); // test: 90%, weight 2
		rows.add(new float[] { 8, 10, 1 }); // homework 8/10 and 6/10: 70%, weight 1
		rows.add(new float[] { 6, 10, 1 });
		float percent = GradeManager.weightedPercent(rows);
		assertEquals(83.33f, percent, 0.01f);
		// The shown score is rounded to a whole number, so 84.6 shows as 85.
		assertEquals("83 C", GradeManager.gradeValue(percent, GradeManager.DEFAULT_NUMERIC));
		assertEquals("85 B", GradeManager.gradeValue(84.6f, GradeManager.DEFAULT_NUMERIC));
		assertEquals("93 A", GradeManager.gradeValue(93f, GradeManager.DEFAULT_NUMERIC));
		assertEquals("66 F", GradeManager.gradeValue(66.4f, GradeManager.DEFAULT_NUMERIC));
		// No assignments gives an empty grade.
		assertEquals("", GradeManager.gradeValue(GradeManager.weightedPercent(new Vector()), GradeManager.DEFAULT_NUMERIC));
	}

	/**
	 * (90*40 + 80*40 + 90*20) / 100 = 86.
	 */
	@Test
	public void aSemesterIsTheWeightedAverageOfItsPeriodsAndExam() {
		// two periods of 40% and an exam of 20%
		assertEquals(86f, grPostGradeMasterLogic.weightedAverage(Arrays.asList(new Float[] { 90f, 80f, 90f }),
				Arrays.asList(new Float[] { 40f, 40f, 20f })), 0.001f);
		// no weights set: all count alike
		assertEquals(85f, grPostGradeMasterLogic.weightedAverage(Arrays.asList(new Float[] { 90f, 80f }),
				Arrays.asList(new Float[] { 0f, 0f })), 0.001f);
		// a period without a grade is left out with its weight
		assertEquals(90f, grPostGradeMasterLogic.weightedAverage(Arrays.asList(new Float[] { 90f, null, 90f }),
				Arrays.asList(new Float[] { 40f, 40f, 20f })), 0.001f);
		// When no period has a grade, the result is -1.
		assertEquals(-1f, grPostGradeMasterLogic.weightedAverage(Arrays.asList(new Float[] { null }),
				Arrays.asList(new Float[] { 0f })), 0f);
	}
}
