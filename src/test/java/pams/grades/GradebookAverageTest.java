/*
 * Computes a student's final grade directly with grGradeManager, without any screen. The helper
 * builds one grade per assignment from earned points, sets a 0 to 100 range and a five-step scale,
 * and puts a grFinalGrade in a one-cell right model for calculateAverage to fill. The test
 * averages one weighted and one unweighted assignment in both orders and expects the same text.
 * The program is started in the setup because grContext is built from its Master.
 */
package pams.grades;

import static org.junit.Assert.assertEquals;
import static pams.Gui.sql;
import static pams.Gui.start;

import java.awt.Window;
import java.sql.Connection;
import java.sql.DriverManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import PamsCoreLib.grades.GradeType;
import pams.Master;

/**
 * The gradebook's average of a student (grGradeManager.calculateAverage) when some assignments
 * have a weight and others have none: an assignment without a weight counts with its points as
 * its weight, in the category "(None)", whatever the order of the assignments.
 */
public class GradebookAverageTest {

	/**
	 * Shares district T6 with GradeSheetJobTest; see the deletes by district below.
	 */
	private static final String DST = "T6", SCH = "S62";
	private Connection db;
	private Master master;

	@Before
	public void addRows() throws Exception {
		db = DriverManager.getConnection(System.getProperty("pams.test.url", "jdbc:postgresql://localhost/pams"), "postgres", "");
		String year = new pams.misc.GetCurrYear(db).getDate();
		sql(db, "INSERT INTO adminpass (aduser, adlogin, adcat, adlogtype, adschool, addistrict) VALUES ('gavjob', 'gavpass', 'ALL', 'RW', ?, ?)", SCH, DST);
		sql(db, "INSERT INTO sysfile (syschool, sydistrict, sydistrictname, syyear, systate) VALUES (?, ?, 'Average District', ?, 'LA')", SCH, DST, year);
		sql(db, "INSERT INTO sponsor (spschool, spdistrict, spname, spstate, spyear) VALUES (?, ?, 'Average School', 'LA', ?)", SCH, DST, year);
		master = start("gavjob", "gavpass");
		master.stoppingThread = true;
	}

	@After
	public void removeRows() throws Exception {
		sql(db, "DELETE FROM sponsor WHERE spdistrict = ?", DST);
		sql(db, "DELETE FROM sysfile WHERE sydistrict = ?", DST);
		sql(db, "DELETE FROM weboptions WHERE wologin = 'gavjob'");
		sql(db, "DELETE FROM adminpass WHERE aduser = 'gavjob'");
		db.close();
		for (Window w : Window.getWindows())
			w.dispose();
	}

	/** The student's final grade of those assignments with those earned points. */
	private String average(grContext context, grAssignment[] assigs, String... earned) {
		// One grGrade per assignment, paired by index with earned, so earned needs at least as
		// many values as assigs.
		grGrade[] grades = new grGrade[assigs.length];
		for (int i = 0; i < assigs.length; i++) {
			grades[i] = new grGrade(context, null, assigs[i]);
			grades[i].setBaseValue(earned[i]);
		}
		grGradeManager manager = new grGradeManager(context);
		manager.setCeiling(100);
		manager.setFloor(0);
		// 65 lies between the 60 and 70 entries of this scale, and the expected text for it is "65
		// D".
		manager.setLowNumericScale(new float[] { 90, 80, 70, 60, 0 });
		grFinalGrade finalGrade = new grFinalGrade("0", context, null);
		// The final grade is the only cell of the right model, in row 0, the row calculateAverage
		// is given.
		manager.setRightModel(new grRightModel(new Object[][] { { finalGrade } }, null));
		manager.calculateAverage(0, assigs, grades);
		return finalGrade.getAdjustedValue();
	}

	private grAssignment assignment(grContext context, String category, String weight) {
		// Each assignment is numeric, worth 100 points, and named after its category.
		grAssignment a = new grAssignment(context);
		a.setName(category + " 1");
		a.setAssign_Type_Name(category);
		a.setGradeType(GradeType.NUMERIC);
		a.setMaxGradeValue("100");
		a.setWeight(weight);
		return a;
	}

	@Test
	public void aMixOfWeightedAndUnweightedAssignmentsAveragesAlikeInEitherOrder() throws Exception {
		grContext context = new grContext(master, false, false, false);
		context.setDistrict(DST);
		grAssignment test = assignment(context, "Test", "60");
		// An empty weight string makes this the unweighted assignment.
		grAssignment homework = assignment(context, "Homework", "");

		// Test: 90 percent at weight 60; Homework: 50 percent at its 100 points; (54 + 50) / 160.
		assertEquals("65 D", average(context, new grAssignment[] { test, homework }, "90", "50"));
		// Both the assignments and their earned points are reversed, so each keeps its own score
		// and only the order changes.
		assertEquals("65 D", average(context, new grAssignment[] { homework, test }, "50", "90"));
	}
}
