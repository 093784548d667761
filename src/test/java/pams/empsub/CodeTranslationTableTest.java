package pams.empsub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.io.FileWriter;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The translation tables of the payroll exports and conversions ("our code=their code" lines, as
 * EmpTranVernonConversion saves them): a code is looked up in either direction, and a missing code
 * differs from one saved without a translation.
 */
public class CodeTranslationTableTest {

	private static File table;

	@BeforeClass
	public static void writeTable() throws Exception {
		table = File.createTempFile("TABLEVALUES", ".txt");
		FileWriter w = new FileWriter(table);
		// Four rows, numbered from 1 by getFirstToken; "V Vacation=" is a code saved with an empty
		// translation.
		w.write("S Sick=01\nP Personal=02\nV Vacation=\nO Other=09\n");
		w.close();
	}

	@AfterClass
	public static void removeTable() {
		table.delete();
	}

	@Test
	public void codesTranslateBothWays() {
		assertEquals("01", CodeExtractor.getValue("S Sick", table.getPath(), "="));
		// A null separator still reads these "=" rows.
		assertEquals("09", CodeExtractor.getValue("O Other", table.getPath(), null));
		assertEquals("P Personal", CodeExtractor.getKey("02", table.getPath(), "="));
		assertEquals("O Other", CodeExtractor.getFirstToken(4, table.getPath()));
		assertEquals(4, CodeExtractor.getRowCount(table.getPath()));
	}

	@Test
	public void missingAndEmptyTranslations() {
		// An empty translation gives "" while an absent code gives null.
		assertEquals("", CodeExtractor.getValue("V Vacation", table.getPath(), "="));
		assertNull(CodeExtractor.getValue("J Jury Duty", table.getPath(), "="));
		// A missing file gives null, and a row count of 0, rather than an exception.
		assertNull(CodeExtractor.getValue("S Sick", table.getPath() + ".missing", "="));
		assertEquals(0, CodeExtractor.getRowCount(table.getPath() + ".missing"));
	}
}
