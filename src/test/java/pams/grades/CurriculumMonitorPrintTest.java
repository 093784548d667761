/*
 * Builds a grCurriculumMonitorModel from one row of nine strings and nine column names, switches
 * it to printing, and checks that column 7 still reports String as its class.
 */
package pams.grades;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Vector;

import org.junit.Test;

/**
 * Printing the Curriculum Monitor hides the print check column; the table then asks each shown
 * column for its class.
 */
public class CurriculumMonitorPrintTest {

	@Test
	public void printedColumnsKeepTheirClasses() {
		Object[][] rows = { { "true", "001", "Teacher, Tom", "4701", "MATH", "S4701", "A / 1", "B / 2", "" } };
		grCurriculumMonitorModel model = new grCurriculumMonitorModel(rows, new Vector(Arrays.asList(new String[] { "P", "SCH",
				"TEACHER", "STAFF ID", "SUBJECT", "SECTION", "AVG", "GLE 1", "OTHER" })));
		model.setPrinting(true);
		assertEquals(String.class, model.getColumnClass(7));
	}
}
