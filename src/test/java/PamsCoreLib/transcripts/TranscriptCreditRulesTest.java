package PamsCoreLib.transcripts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import org.junit.Test;

/**
 * The transcript's credit and GPA rules: units are earned whole with a passing final, else half
 * with each passing semester; a cumulative GPA weighs each course's points by its units, honors
 * courses on the weighted scale only when asked, and marks that are not letters do not count.
 */
public class TranscriptCreditRulesTest {

	@Test
	public void unitsAreEarnedByTheFinalElseByEachSemester() {
		assertTrue(trTranscriptWorkstationLogic.passing("D-"));
		assertTrue(trTranscriptWorkstationLogic.passing("P"));
		assertFalse(trTranscriptWorkstationLogic.passing("F"));
		assertFalse(trTranscriptWorkstationLogic.passing("I"));
		// Arguments read as units, first semester, second semester, final; a passing final D earns
		// the whole unit though the first semester failed.
		assertEquals(1f, trTranscriptWorkstationLogic.earned(1f, "F", "C", "D"), 0f);
		// A failed final earns nothing, even after two passing semesters.
		assertEquals(0f, trTranscriptWorkstationLogic.earned(1f, "A", "B", "F"), 0f);
		// With no final, each passing semester earns half: one B gives 0.5.
		assertEquals(0.5f, trTranscriptWorkstationLogic.earned(1f, "B", "F", ""), 0f);
		assertEquals(1f, trTranscriptWorkstationLogic.earned(1f, "B", "C", ""), 0f);
		assertEquals(0f, trTranscriptWorkstationLogic.earned(0.5f, "F", "", ""), 0f);
	}

	private static Object[] course(String mark, String units, String honors) {
		return new Object[] { mark, units, honors };
	}

	@Test
	public void theCumulativeGpaWeighsPointsByUnits() {
		// Weighted, the honors A counts 5 instead of 4: (5 + 3 + 2 * .5) / 2.5 = 3.6.
		Vector courses = new Vector();
		courses.add(course("A", "1", "*")); // honors
		courses.add(course("B", "1", ""));
		courses.add(course("C", "0.5", ""));
		courses.add(course("P", "1", "")); // pass/fail: not counted
		courses.add(course("", "1", "")); // no final yet
		// unweighted: (4 + 3 + 2 * .5) / 2.5
		assertEquals(3.2, trTranscriptParsePrintServer.cumulativeGpa(courses, false), 1e-9);
		// weighted: the honors A earns 5
		assertEquals(3.6, trTranscriptParsePrintServer.cumulativeGpa(courses, true), 1e-9);
		// No counted units gives 0 rather than a division by zero.
		assertEquals(0, trTranscriptParsePrintServer.cumulativeGpa(new Vector(), true), 0);
	}
}
