package pams.resource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.Arrays;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JTable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.sched.reMastEditorLogic;

/**
 * Rules of the master schedule editor (reMastEditor) on sections of a district of their own: a
 * new section gets the school number and the next three digit count, is saved through the editor's
 * save path and read back with its semesters and days; and a teacher or room already taken at the
 * period in the same semester is found. The editor's constructor builds its window, so the rules
 * run on an instance made without it, given the settings the setup would give.
 */
public class MastEditorSectionTest {

	private static final String YEAR = "9899";
	private static final String DISTRICT = "T9";
	private static final String SCHOOL = "901";
	private Connection db;
	private reMastEditor editor;

	@Before
	public void editor() throws Exception {
		// stringtype=unspecified makes the PostgreSQL driver send string parameters untyped, so
		// the server casts them to each column's type.
		db = DriverManager.getConnection(System.getProperty("pams.url", "jdbc:postgresql://localhost/pams")
				+ "?stringtype=unspecified", "postgres", "");
		// Leftover rows of an earlier stopped run are cleared before the editor is loaded.
		removeRows();
		Field f = sun.misc.Unsafe.class.getDeclaredField("theUnsafe");
		f.setAccessible(true);
		// allocateInstance makes the editor without running its constructor, so no window is
		// built. Every field stays null or zero, so each field the rules read must be set here.
		editor = (reMastEditor) ((sun.misc.Unsafe) f.get(null)).allocateInstance(reMastEditor.class);
		editor.dlink = new PCLDataLink(db);
		editor.rlogic = new reMastEditorLogic(db);
		editor.resourceTable = new JTable();
		editor.messageL = new JLabel();
		// Column numbers are looked up by these headers.
		editor.headV = new Vector(Arrays.asList(reMastEditor.HEADERS));
		editor.usedbasenameS = "resource";
		editor.schoolYearS = YEAR;
		editor.schoolDistrictS = DISTRICT;
		editor.schoolNumberS = SCHOOL;
		// Grades -1 to 12 and periods 00 to 99 let every section through the editor's filters.
		editor.FromGradeSet = "-1";
		editor.ToGradeSet = "12";
		editor.FromPeriodSet = "00";
		editor.ToPeriodSet = "99";
		// With no section given, the table holds only the blank new-entry row 0.
		editor.getShowMschedRecs("", -1, false);
	}

	@After
	public void removeRows() throws Exception {
		db.createStatement().execute("DELETE FROM resource WHERE reyear = '" + YEAR + "' AND redistrict = '" + DISTRICT + "'");
	}

	private void set(String column, Object value) {
		editor.resourceTable.getModel().setValueAt(value, 0,
				editor.getresoColNumber(true, column, editor.resourceTable, editor.headV));
	}

	private String get(int row, String column) {
		return editor.resourceTable.getModel()
				.getValueAt(row, editor.getresoColNumber(true, column, editor.resourceTable, editor.headV)).toString();
	}

	/** Fills the new row with a section of the teacher in the room at the period, first semester only. */
	private void newSection(String staffid, String room, String period) {
		// Reloading blanks row 0 before it is filled.
		editor.getShowMschedRecs("", -1, false);
		set("COURSE NAME", "ALGEBRA I");
		set("GD", "09");
		set("PD", period);
		set("STAFF", "TEACHER " + staffid);
		set("STAFF ID", staffid);
		set("RM", room);
		set("MAX", "25");
		set("S1", Boolean.TRUE);
		set("OBJFUNC", "1131000");
		set("DOW", "MWF");
	}

	@Test
	public void newSectionIsNumberedSavedAndReadBack() throws Exception {
		newSection("E100", "201", "03");
		set("S3", Boolean.TRUE);
		// No section of school 901 is saved yet, so the number is 901 followed by count 001. It is
		// also written into the row's SECT cell.
		assertEquals("901001", editor.InstallSectionNumber(0, true, DISTRICT, SCHOOL, false));
		assertEquals("901001", get(0, "SECT"));
		assertTrue(editor.SaveNewData());

		// Reading one section gives the blank new-entry row 0 and the section as row 1, which
		// becomes the selected row.
		editor.getShowMschedRecs("901001", -1, false);
		assertEquals(2, editor.resourceTable.getRowCount());
		assertEquals("", get(0, "SECT"));
		assertEquals("901001", get(1, "SECT"));
		assertEquals("ALGEBRA I", get(1, "COURSE NAME"));
		assertEquals("E100", get(1, "STAFF ID"));
		assertEquals("25", get(1, "MAX"));
		assertEquals("true", get(1, "S1"));
		assertEquals("false", get(1, "S2"));
		assertEquals("true", get(1, "S3"));
		assertEquals("MWF", get(1, "DOW"));
		assertEquals("0", get(1, "C1"));
		assertEquals(1, editor.trueSelRow);

		// a change of a saved section is saved at once
		editor.SaveItem("30", "remax", "901001");
		editor.getShowMschedRecs("901001", -1, false);
		assertEquals("30", get(1, "MAX"));

		// With 901001 saved, the next count is 002.
		assertEquals("901002", editor.InstallSectionNumber(0, false, DISTRICT, SCHOOL, false));
	}

	@Test
	public void teacherOrRoomTakenAtThePeriodInTheSemester() throws Exception {
		newSection("E100", "201", "03");
		set("SECT", "901001");
		assertTrue(editor.SaveNewData());

		// the same teacher at the same period: taken in semester 1, free in semester 2
		newSection("E100", "105", "03");
		// The first flag checks the teacher and the second the room. A clash needs the same period
		// and a shared semester.
		assertTrue(editor.checkexistingrecord(0, YEAR, DISTRICT, SCHOOL, true, false, -1, false, "", false, ""));
		set("S1", Boolean.FALSE);
		set("S2", Boolean.TRUE);
		assertFalse(editor.checkexistingrecord(0, YEAR, DISTRICT, SCHOOL, true, false, -1, false, "", false, ""));
		// With "resemester" as the last argument, the clash is reported although the semesters
		// differ.
		assertTrue(editor.checkexistingrecord(0, YEAR, DISTRICT, SCHOOL, true, false, -1, false, "", false, "resemester"));

		// another teacher in the same room: taken only when the room is checked; another period is free
		newSection("E200", "201", "03");
		assertFalse(editor.checkexistingrecord(0, YEAR, DISTRICT, SCHOOL, true, false, -1, false, "", false, ""));
		assertTrue(editor.checkexistingrecord(0, YEAR, DISTRICT, SCHOOL, false, true, -1, false, "", false, ""));
		set("PD", "04");
		assertFalse(editor.checkexistingrecord(0, YEAR, DISTRICT, SCHOOL, true, true, -1, false, "", false, ""));

		// the section itself is not a conflict of its own
		newSection("E100", "201", "03");
		assertTrue(editor.checkexistingrecord(0, YEAR, DISTRICT, SCHOOL, true, true, -1, false, "", false, ""));
		// Passing the section's own number leaves it out of the search.
		assertFalse(editor.checkexistingrecord(0, YEAR, DISTRICT, SCHOOL, true, true, -1, false, "901001", false, ""));
	}
}
