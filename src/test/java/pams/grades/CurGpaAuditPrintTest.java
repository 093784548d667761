/*
 * Builds grCurGpaAuditModel directly from one row and nine headers, switches it to printing, and
 * checks that column 7 still reports Float.
 */
package pams.grades;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Vector;

import org.junit.Test;

/**
 * Printing the Current GPA Audit hides the print check column; the table then asks each shown
 * column for its class.
 */
public class CurGpaAuditPrintTest {

	@Test
	public void printedColumnsKeepTheirClasses() {
		// The row values are all strings; only the column class is checked, not the cell values.
		Object[][] rows = { { "true", "001", "1001", "Tester, Tina", "10", "3.5", "3.0", "0.5", "14" } };
		grCurGpaAuditModel model = new grCurGpaAuditModel(rows, new Vector(Arrays.asList(new String[] { "P", "SCH",
				"SIDNO", "STUDENT", "GD", "TERM A\nGPA", "TERM B\nGPA", "GPA POINT\nDIFFERENCE", "DIFFERENCE\nPERCENTAGE" })));
		model.setPrinting(true);
		assertEquals(Float.class, model.getColumnClass(7));
	}
}
