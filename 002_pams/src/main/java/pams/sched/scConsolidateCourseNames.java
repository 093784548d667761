/*
 * Replaces one course name with another for a school. The change is made in the scheduling year's
 * schedprd and resource rows and in the school's courses catalog. The constructor takes the
 * district and school from Master, or from the secadd prompt when m.pk is "Y", and that prompt
 * also sets the permission. The year comes from scGetSchedulingYear, falling back to the system
 * year. consolidate checks the permission and the input, asks for confirmation, then runs both
 * schedule updates through update before handling the catalog.
 */
package pams.sched;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.Connection;
import java.sql.PreparedStatement;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

import PamsCoreLib.sched.scGetSchedulingYear;
import pams.Master;
import pams.misc.secadd;
import pams.misc.showDialog;

/**
 * Course consolidation: a course known under two names at the school becomes one. The old name
 * is replaced by the new one in the year's master schedule and student schedules, and in the
 * school's catalog (where the catalog already has the new name, the old catalog rows go).
 */
public class scConsolidateCourseNames extends JFrame {

	private Master master;
	private String yearS = "";
	private String districtS = "";
	private String schoolS = "";
	/**
	 * Stays "RW" unless secadd replaces it; consolidate refuses any other value.
	 */
	private String Permit = "RW";
	private JTextField fromT = new JTextField(20);
	private JTextField toT = new JTextField(20);

	public scConsolidateCourseNames(Master m) {
		master = m;
		districtS = m.getDistrict();
		schoolS = m.getSchool();
		// With pk "Y", secadd supplies the permission, district and school, overriding Master's
		// values.
		if ("Y".equalsIgnoreCase(m.pk)) {
			secadd thisAdd = new secadd(m, "Schedule", "Course Consolidation");
			Permit = thisAdd.passType;
			districtS = thisAdd.schoolDistrictS;
			schoolS = thisAdd.schoolNumberS;
		}
		try {
			// Any failure while reading the scheduling year falls back to Master's system year.
			yearS = new scGetSchedulingYear(Master.getConnection()).getSchoolYear();
		} catch (Exception gety) {
			yearS = m.getSysYear();
		}
		setTitle("Course Consolidation  Year: " + yearS + "  School: " + schoolS + "    scConsolidateCourseNames");
		JPanel fields = new JPanel(new GridLayout(2, 2, 5, 5));
		fields.add(new JLabel("Old course name"));
		fields.add(fromT);
		fields.add(new JLabel("New course name"));
		fields.add(toT);
		JPanel buttons = new JPanel(new FlowLayout());
		JButton goB = new JButton("Consolidate");
		JButton closeB = new JButton("Close");
		buttons.add(goB);
		buttons.add(closeB);
		goB.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Both names are trimmed before they are checked or used.
				consolidate(fromT.getText().trim(), toT.getText().trim());
			}
		});
		closeB.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				setVisible(false);
				dispose();
			}
		});
		getContentPane().add(fields, BorderLayout.CENTER);
		getContentPane().add(buttons, BorderLayout.SOUTH);
		pack();
		setLocation(200, 200);
	}

	void consolidate(String from, String to) {
		if (!"RW".equals(Permit)) {
			new showDialog(getContentPane(), "Permission Denied.", true);
			return;
		}
		// Refuses an empty name or the same name twice, before touching the database.
		if (from.length() == 0 || to.length() == 0 || from.equals(to)) {
			new showDialog(getContentPane(), "Enter two different course names.", true);
			return;
		}
		// Any answer but Yes, including closing the dialog, cancels the change.
		if (JOptionPane.showConfirmDialog(this, "Replace course " + from + " with " + to + " for year " + yearS + "?",
				"Course Consolidation", JOptionPane.YES_NO_OPTION) != JOptionPane.YES_OPTION) {
			return;
		}
		Connection con = Master.getConnection();
		try {
			// n sums the rows changed in both schedule tables; catalog rows are not counted.
			int n = update(con, "update schedprd set sccor = ? where sccor = ? and scyear = ? and scdistrict = ? and scschool = ?", to, from);
			n += update(con, "update resource set recourse = ? where recourse = ? and reyear = ? and redistrict = ? and reschool = ?", to, from);
			PreparedStatement has = con.prepareStatement("select count(*) from courses where cocorlocal = ? and codistrict = ? and coschool = ?");
			has.setString(1, to);
			has.setString(2, districtS);
			has.setString(3, schoolS);
			java.sql.ResultSet rs = has.executeQuery();
			// exists is true when the school's catalog already has at least one row under the new
			// name.
			boolean exists = rs.next() && rs.getInt(1) > 0;
			has.close();
			// If the new name is already in the catalog, the old name's rows are deleted;
			// otherwise they are renamed. Unlike the schedule updates, this step is not limited to
			// the year.
			PreparedStatement cat = con.prepareStatement(exists
				? "delete from courses where cocorlocal = ? and codistrict = ? and coschool = ?"
				: "update courses set cocorlocal = ? where cocorlocal = ? and codistrict = ? and coschool = ?");
			// The delete has no new-name parameter, so binding shifts by one: the delete uses
			// parameters 1 to 3 and the update uses 1 to 4.
			int i = 1;
			if (!exists) {
				cat.setString(i++, to);
			}
			cat.setString(i++, from);
			cat.setString(i++, districtS);
			cat.setString(i, schoolS);
			cat.executeUpdate();
			cat.close();
			new showDialog(getContentPane(), n + " schedule records now use " + to + ".", true);
		} catch (Exception upd) {
			upd.printStackTrace();
			// The error is shown to the user as well as printed.
			new showDialog(getContentPane(), "Problem consolidating the courses.\n\n" + upd.toString(), true);
		}
	}

	/**
	 * Binds the new name, old name, year, district and school in that order, which both schedule
	 * statements follow; the statement is closed even if the update throws.
	 */
	private int update(Connection con, String sql, String to, String from) throws Exception {
		PreparedStatement ps = con.prepareStatement(sql);
		try {
			ps.setString(1, to);
			ps.setString(2, from);
			ps.setString(3, yearS);
			ps.setString(4, districtS);
			ps.setString(5, schoolS);
			return ps.executeUpdate();
		} finally {
			ps.close();
		}
	}
}
