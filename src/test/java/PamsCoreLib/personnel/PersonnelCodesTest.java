/*
 * Checks the personnel functions' substitute object codes against the manual, and the widening of
 * the personalinfo district column. One connection, opened and closed once for the class, serves
 * both tests. The widening test alters the schema inside a transaction and then rolls it back;
 * PostgreSQL undoes DDL on rollback, so the table keeps its real width.
 */
package PamsCoreLib.personnel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.util.Vector;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.belbetec.PamsDataTypes.Types.PamsData;

import PamsCoreLib.misc.PCLDataLink;

/**
 * The substitute positions that the personnel reports and imports leave out are the object codes
 * of the manual's [pep_object_desc] that name substitutes; and a short district column of an
 * older database is widened so converted employees keep their district.
 */
public class PersonnelCodesTest {

	private static Connection db;

	@BeforeClass
	public static void connect() throws Exception {
		db = DriverManager.getConnection(System.getProperty("pams.test.url", "jdbc:postgresql://localhost/pams"), "postgres", "");
	}

	@AfterClass
	public static void close() throws Exception {
		db.close();
	}

	@Test
	public void substituteObjectCodesComeFromTheManual() {
		PCLPersonnelFunctions functions = new PCLPersonnelFunctions(db);
		PCLDataLink dlink = new PCLDataLink(db);
		// In the manual, 123 names a substitute and 113 does not.
		Vector codes = functions.getSubObjectCodes(dlink);
		assertTrue(codes.toString(), codes.contains("123"));
		assertTrue(codes.toString(), !codes.contains("113"));
		// The list form holds the same codes joined by commas, each wrapped in single quotes.
		assertEquals(codes.size(), functions.getsubobjectCodesList(dlink).split(",").length);
		assertTrue(functions.getsubobjectCodesList(dlink).startsWith("'"));
		// With true, the result is one row of code-and-description labels; with false, it is one
		// row holding the same Vector as getSubObjectCodes.
		PamsData labels = functions.getsubObjectcodes(true);
		assertEquals(1, labels.getRowCount());
		assertTrue(labels.get_ROWS().toString(), labels.get_ROWS().toString().indexOf("123 Substitute") > -1);
		assertEquals(codes, functions.getsubObjectcodes(false).get_ROWS().elementAt(0));
	}

	@Test
	public void shortDistrictColumnIsWidened() throws Exception {
		// Autocommit is turned off so that the rollback in finally also undoes the ALTER TABLE
		// statements.
		db.setAutoCommit(false);
		try {
			// Narrows the column to 3 so there is a short column to widen.
			db.createStatement().execute("ALTER TABLE personalinfo ALTER COLUMN pedistrict TYPE varchar(3)");
			new PersonnelLogic(db).changeDistrictLength();
			assertEquals(6, districtLength());
			// A second call on the already widened column leaves it at 6.
			new PersonnelLogic(db).changeDistrictLength();
			assertEquals(6, districtLength());
		} finally {
			db.rollback();
			db.setAutoCommit(true);
		}
	}

	private static int districtLength() throws Exception {
		// information_schema reports the declared varchar length of the column.
		ResultSet rs = db.createStatement().executeQuery("SELECT character_maximum_length FROM information_schema.columns "
				+ "WHERE table_name = 'personalinfo' AND column_name = 'pedistrict'");
		rs.next();
		return rs.getInt(1);
	}
}
