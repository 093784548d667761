/*
 * Inserts a sign-in user, a student and a schedule row for Mr Smith's period 03 in district P9,
 * then signs in and opens Post Attendance. The test fills the dashboard, loads the class roster,
 * marks the one student absent and posts, reading the count from the message box. It then drives
 * atRollCallVerify directly for that day and the next and checks the attendance row Post wrote.
 * Teardown removes the attendance, roll-call and audit rows Post leaves, along with the setup
 * rows.
 */
package pams.atnd;

import static pams.Gui.button;
import static pams.Gui.find;
import static pams.Gui.get;
import static pams.Gui.open;
import static pams.Gui.start;
import static pams.Gui.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;

import org.junit.After;
import org.junit.Test;

import pams.Master;

/**
 * A class period's roll call taken in Post Attendance (Attendance menu): the teacher's class period
 * roster, one student marked absent, Post; the period's roll call is read back by Roll Call
 * Verification and the student's absence of that day is on file.
 */
public class PeriodAttendanceJobTest {

	private final Connection db;

	public PeriodAttendanceJobTest() throws Exception {
		db = DriverManager.getConnection(System.getProperty("pams.test.url", "jdbc:postgresql://localhost/pams"), "postgres", "");
	}

	@After
	public void removeRows() throws Exception {
		db.createStatement().execute("DELETE FROM adminpass WHERE aduser = 'pdjob'; DELETE FROM attendance WHERE atdistrict = 'P9';"
				+ " DELETE FROM attendancerollcall WHERE atrcdistrict = 'P9'; DELETE FROM stu0001 WHERE stdistrict = 'P9';"
				+ " DELETE FROM schedprd WHERE scdistrict = 'P9'; DELETE FROM audit WHERE audistrict = 'P9'");
		db.close();
		for (Window w : Window.getWindows())
			w.dispose();
	}

	@Test
	public void periodAbsenceIsPostedAndVerified() throws Exception {
		db.createStatement().execute("INSERT INTO adminpass (aduser, adlogin, adcat, adlogtype, adschool, addistrict)"
				+ " VALUES ('pdjob', 'pdpass', 'ALL', 'RW', '001', 'P9')");
		db.createStatement().execute("INSERT INTO stu0001 (stsidno, styear, stdistrict, stschool, stlname, stfname, stgrade)"
				+ " VALUES ('PJ0001', '0809', 'P9', '001', 'Roe', 'Ann', '07')");
		// Ann is in Mr Smith's third period
		db.createStatement().execute("INSERT INTO schedprd (scsidno, scyear, scdistrict, scschool, sctea, scclsprd)"
				+ " VALUES ('PJ0001', '0809', 'P9', '001', 'SMITH', '03')");

		Master m = start("pdjob", "pdpass");
		m.stoppingThread = true;
		open("Attendance", "Post Attendance");
		AtndDash dash = (AtndDash) waitFor(c -> c instanceof AtndDash && c.isShowing());

		SwingUtilities.invokeAndWait(() -> {
			// These dashboard fields are static and set through the class; the date field is per
			// screen and reached by reflection.
			AtndDash.jtfTeName.setText("SMITH");
			AtndDash.jtfGraPer.setText("1");
			AtndDash.jtfClsPer.setText("03");
			AtndDash.jtfRoomNo.setText("12");
			AtndDash.jtfCourse.setText("MATH 7");
			((JTextField) get(dash, "jtfDate")).setText("09/03/2008");
			// The roster is read right after invokeAndWait returns, so Class Roster must have
			// filled the model within its click.
			button(dash, "Class Roster").doClick();
		});
		DefaultTableModel roster = (DefaultTableModel) get(dash, "roster");
		assertEquals(1, roster.getRowCount());
		assertEquals("Roe, Ann", roster.getValueAt(0, 2));
		// Column 0 holds the absent mark; TRUE marks Roe, Ann absent.
		roster.setValueAt(Boolean.TRUE, 0, 0);
		// Post tells how many absences it recorded in a message box
		SwingUtilities.invokeLater(() -> button(dash, "Post").doClick());
		// The message box is told apart from other dialogs by having the dashboard as its owner.
		JDialog told = (JDialog) waitFor(c -> c instanceof JDialog && c.isShowing() && ((JDialog) c).getOwner() == dash);
		JOptionPane pane = (JOptionPane) find(told, c -> c instanceof JOptionPane);
		assertEquals("Roll call posted; 1 absence(s) recorded.", pane.getMessage());
		// Disposing the box on the event thread ends its modal wait, so the Post click can finish.
		SwingUtilities.invokeAndWait(told::dispose);

		// Roll Call Verification lists the period's roll call for the day (the values its setup box sets)
		atRollCallVerify verify = new atRollCallVerify(m);
		SwingUtilities.invokeAndWait(() -> {
			verify.userYear = "0809";
			verify.schoolDistrictS = "P9";
			verify.schoolNumberS = "001";
			verify.ClsPrd = "03";
			verify.DateFromS = "2008-09-03";
			verify.DateToS = "2008-09-03";
			verify.getRollCallTable();
		});
		TableModel rolls = ((JTable) get(verify, "RollCallTable")).getModel();
		// The single row's columns 1 to 4 are expected to echo the teacher, course, class period
		// and room typed on the dashboard.
		assertEquals(1, rolls.getRowCount());
		assertEquals("SMITH", rolls.getValueAt(0, 1));
		assertEquals("MATH 7", rolls.getValueAt(0, 2));
		assertEquals("03", rolls.getValueAt(0, 3));
		assertEquals("12", rolls.getValueAt(0, 4));
		// the next day has no roll call, so its listing is empty
		SwingUtilities.invokeAndWait(() -> {
			verify.DateFromS = "2008-09-04";
			verify.DateToS = "2008-09-04";
			verify.getRollCallTable();
		});
		// Running getRollCallTable again replaces the listing, so it drops to zero rows.
		assertEquals(0, ((JTable) get(verify, "RollCallTable")).getModel().getRowCount());

		ResultSet rs = db.createStatement().executeQuery("SELECT atlname, atfname, atcoreason FROM attendance"
				+ " WHERE atsidno = 'PJ0001' AND atdistrict = 'P9' AND atrecdate = '2008-09-03'");
		assertTrue(rs.next());
		// Last name, first name and reason are joined with spaces, so the reason text is "Posted
		// by SMITH, period 03".
		assertEquals("Roe Ann Posted by SMITH, period 03", rs.getString(1) + " " + rs.getString(2) + " " + rs.getString(3));
	}
}
