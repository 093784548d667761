/*
 * Tests PDBDriver and the SQL statement classes. The first test points user.home at a temporary
 * folder and runs create, index, insert, delete and purge. It then reads the written security.pdb
 * back with read to check the records. Other tests expect PDBException for statements the driver
 * refuses, and check that SQLSelectStatement and SQLUpdateStatement split their clauses and number
 * parameters in order. read relies only on the layout these assertions use.
 */
package valdanor.ext.xplat.sql.pdb.pdbx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The handheld database driver as pams.misc.MiscBuildStuPDB uses it (create, index, insert,
 * delete, purge, write), and the statement parsers of part 006.
 */
public class PDBDriverTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void writesTablesAsHandheldFilesAndRebuildsThemAfterDelete() throws Exception {
		String home = System.getProperty("user.home");
		// The driver writes under user.home, so its files land in tmp's JMobile folder; finally
		// restores the old value.
		System.setProperty("user.home", tmp.getRoot().getPath());
		try {
			PDBDriver driver = PDBDriver.getInstance("TEST");
			driver.execute("CREATE TABLE security(user char(5) nocase, login char(16) nocase)");
			driver.execute("CREATE INDEX secusr_idx ON security(user)");
			driver.executeUpdate("INSERT INTO security VALUES ('jonathan', 'o''neil') ");
			driver.executeUpdate("INSERT INTO security VALUES ('amy', '') ");
			driver.closeAll();
			List<List<String>> records = read(new File(tmp.getRoot(), "JMobile/security.pdb"));
			// A header record plus one record per inserted row.
			assertEquals(3, records.size());
			// record 0 describes the table: user char(5), nocase and indexed; login char(16), nocase
			assertEquals("[user, 5, 3, login, 16, 1]", records.get(0).toString());
			// a value longer than its column is cut; a doubled quote is one quote
			assertEquals("[jonat, o'neil]", records.get(1).toString());
			// An empty string is kept as a value of zero length.
			assertEquals("[amy, ]", records.get(2).toString());

			try {
				// The table exists from the first part, so creating it again must throw.
				driver.execute("CREATE TABLE security(user char(5))");
				fail("created twice");
			} catch (AlreadyCreatedException e) {
				// what MiscBuildStuPDB answers with DELETE and purge
				assertEquals(2, driver.executeUpdate("DELETE security"));
				driver.purge("security");
			}
			driver.executeUpdate("INSERT INTO security VALUES ('bob', 'pw')");
			driver.closeAll();
			records = read(new File(tmp.getRoot(), "JMobile/security.pdb"));
			// After purge only the header and bob's row remain, so the earlier rows are gone from
			// the file.
			assertEquals(2, records.size());
			assertEquals("[bob, pw]", records.get(1).toString());
		} finally {
			System.setProperty("user.home", home);
		}
	}

	@Test
	public void refusesStatementsItCannotRun() {
		PDBDriver driver = PDBDriver.getInstance("TST2");
		driver.execute("CREATE TABLE t(a char(2))");
		// The refused inputs: an int column, two values for one column, an unknown table, an index
		// on unknown column b, and an UPDATE.
		String[] bad = {"CREATE TABLE u(a int)", "INSERT INTO t VALUES ('1', '2')", "INSERT INTO missing VALUES ('1')",
				"CREATE INDEX i ON t(b)", "UPDATE t SET a = '1'"};
		for (String sql : bad) {
			try {
				// CREATE statements go through execute and the rest through executeUpdate, the
				// same split the first test uses.
				if (sql.startsWith("CREATE"))
					driver.execute(sql);
				else
					driver.executeUpdate(sql);
				fail(sql);
			} catch (PDBException expected) {
			}
		}
	}

	@Test
	public void selectStatementSplitsItsClausesAndNumbersParameters() {
		SQLSelectStatement st = new SQLSelectStatement(
				"select grade, count(*) as n from students where school = ? and grade > 3 group by grade "
						+ "having n >= ? order by grade desc");
		assertEquals("students", st.tableName);
		assertEquals(2, st.selectClause.fieldsCount);
		assertTrue(st.selectClause.hasAggFunctions);
		assertEquals(1, st.groupByClause.columnsCount);
		assertEquals("grade", st.orderByClause.columns[0]);
		assertTrue(!st.orderByClause.ascending[0]);
		// One parameter in WHERE and one in HAVING are still unset.
		assertTrue(!st.allParamValuesDefined());
		st.setParamValue(0, "001"); // WHERE parameters come first
		st.setParamValue(1, 10); // then HAVING
		assertTrue(st.allParamValuesDefined());
		assertEquals("001", st.whereClause.paramList[0].operandValueHolder);
		// The string sits in operandValueHolder and the int in operandValue, as the two parameters
		// were set.
		assertEquals(Integer.valueOf(10), st.havingClause.paramList[0].operandValue);
		try {
			// Index 2 is past the two parameters, so it must be refused.
			st.setParamValue(2, 1);
			fail("a third parameter");
		} catch (PDBException expected) {
		}
		try {
			new SQLSelectStatement("select sum(grade) from students");
			fail("an aggregate needs an alias");
		} catch (SQLParseException expected) {
		}
		// With "*" the select clause keeps no field list.
		assertNull(new SQLSelectStatement("select * from students").selectClause.fieldList);
	}

	@Test
	public void updateStatementTakesSetValuesAndWhereParameters() {
		SQLUpdateStatement st = new SQLUpdateStatement("update students set grade = '10', school = 'x' where sidno = ?");
		assertEquals("students", st.tableName);
		assertEquals("[grade, school]", java.util.Arrays.toString(st.fields));
		// A literal value keeps its quotes.
		assertEquals("'10'", st.values[0]);
		st.setParamValue(0, "123");
		assertTrue(st.allParamValuesDefined());
		try {
			new SQLUpdateStatement("update students set rowid = 1");
			fail("rowid");
		} catch (SQLParseException expected) {
		}
	}

	@Test
	public void updateStatementFillsSetParametersBeforeWhereParameters() {
		SQLUpdateStatement st = new SQLUpdateStatement("update students set grade = ? where sidno = ?");
		st.setParamValue(0, "10");
		st.setParamValue(1, "123");
		// A SET parameter is stored quoted like a literal, while the WHERE parameter is stored as
		// given.
		assertEquals("'10'", st.values[0]);
		assertEquals("123", st.whereClause.paramList[0].operandValueHolder);
		assertTrue(st.allParamValuesDefined());
	}

	/** The records of a handheld database file, each as the strings it holds (bytes as numbers). */
	private static List<List<String>> read(File f) throws Exception {
		DataInputStream in = new DataInputStream(new FileInputStream(f));
		in.skipBytes(76);
		int n = in.readUnsignedShort();
		int[] offsets = new int[n + 1];
		for (int i = 0; i < n; i++) {
			offsets[i] = in.readInt();
			in.skipBytes(4);
		}
		offsets[n] = (int) f.length();
		in.skipBytes(2);
		List<List<String>> records = new ArrayList<List<String>>();
		for (int i = 0; i < n; i++) {
			byte[] rec = new byte[offsets[i + 1] - offsets[i]];
			in.readFully(rec);
			List<String> values = new ArrayList<String>();
			int p = 0;
			if (i == 0) {
				// Record 0 starts with a one-byte column count; each column then has a
				// length-prefixed name and two bytes read as numbers.
				int cols = rec[p++];
				for (int c = 0; c < cols; c++) {
					// Big-endian 16-bit length, so bytes 00 03 before "amy" give 3.
					int len = ((rec[p] & 0xff) << 8) | (rec[p + 1] & 0xff);
					values.add(new String(rec, p + 2, len, StandardCharsets.ISO_8859_1));
					p += 2 + len;
					values.add(String.valueOf(rec[p++] & 0xff));
					values.add(String.valueOf(rec[p++] & 0xff));
				}
			} else {
				// Data records hold only length-prefixed strings until the record ends.
				while (p < rec.length) {
					int len = ((rec[p] & 0xff) << 8) | (rec[p + 1] & 0xff);
					values.add(new String(rec, p + 2, len, StandardCharsets.ISO_8859_1));
					p += 2 + len;
				}
			}
			records.add(values);
		}
		in.close();
		return records;
	}
}
