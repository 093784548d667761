/*
 * Fixes the district, school, current year and next year once in the constructor, and both actions
 * then reuse those values together with the feeder school and grade typed at the top. List
 * Students fills a checkbox table from the student master table. Obtain Selected copies each
 * ticked row's current-year record and lists the students again, so the ones just copied no longer
 * appear. Both actions use the connection from Master.getConnection and report failures in a
 * dialog.
 */
package pams.sched;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import PamsCoreLib.misc.getCurrYear;
import PamsCoreLib.sched.scGetSchedulingYear;
import pams.Master;
import pams.misc.secadd;
import pams.misc.showDialog;

/**
 * Obtain feeder students: the students leaving a feeder school's top grade this school year are
 * listed, and the chosen ones get a student master record at this school for the next school
 * year, one grade up.
 */
public class scFeeder extends JFrame {

	private Master master;
	private String districtS = "";
	private String schoolS = "";
	private String yearS = "";
	private String nextYearS = "";
	/**
	 * Stays "RW" unless the permission lookup in the constructor replaces it; obtain refuses every
	 * other value.
	 */
	private String Permit = "RW";
	private JTextField feederT = new JTextField(6);
	/**
	 * Defaults to "08"; obtain adds one to it to form the new grade, so it must hold a number.
	 */
	private JTextField gradeT = new JTextField("08", 3);
	private JTable table = new JTable();

	/** Only for reading the version. */
	public scFeeder() {
	}

	public scFeeder(Master m) {
		master = m;
		districtS = m.getDistrict();
		schoolS = m.getSchool();
		// When m.pk is "Y", the permission, district and school come from secadd and replace the
		// master's own district and school.
		if ("Y".equalsIgnoreCase(m.pk)) {
			secadd thisAdd = new secadd(m, "Schedule", "Obtain Feeder Students");
			Permit = thisAdd.passType;
			districtS = thisAdd.schoolDistrictS;
			schoolS = thisAdd.schoolNumberS;
		}
		// If either lookup throws, yearS falls back to the system year. nextYearS stays empty when
		// the first call is the one that failed, and the check below then derives it.
		try {
			yearS = new getCurrYear(Master.getConnection()).getDate();
			nextYearS = new scGetSchedulingYear(Master.getConnection()).getSchoolYear();
		} catch (Exception gety) {
			yearS = m.getSysYear();
		}
		// A next year that is missing, equal to the current year or not four characters long is
		// built from the current year's last two digits: "2024" gives "24" plus pad(25), so
		// "2425". A current year that is not four characters long is used unchanged for both
		// years.
		if (nextYearS == null || nextYearS.equals(yearS) || nextYearS.length() != 4) {
			nextYearS = yearS.length() == 4 ? yearS.substring(2) + pad(Integer.parseInt(yearS.substring(2)) + 1) : yearS;
		}
		setTitle("Obtain Feeder Students  From " + yearS + " To " + nextYearS + "  School: " + schoolS + "    scFeeder " + getVersion());
		addWindowListener(new ScFeederWindowListener(this));
		JPanel top = new JPanel(new FlowLayout());
		top.add(new JLabel("Feeder school"));
		top.add(feederT);
		top.add(new JLabel("Leaving grade"));
		top.add(gradeT);
		JButton listB = new JButton("List Students");
		top.add(listB);
		JPanel buttons = new JPanel(new FlowLayout());
		JButton obtainB = new JButton("Obtain Selected");
		JButton closeB = new JButton("Close");
		buttons.add(obtainB);
		buttons.add(closeB);
		listB.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				listStudents();
			}
		});
		obtainB.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				obtain();
			}
		});
		closeB.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				dispose();
			}
		});
		getContentPane().add(top, BorderLayout.NORTH);
		getContentPane().add(new JScrollPane(table), BorderLayout.CENTER);
		getContentPane().add(buttons, BorderLayout.SOUTH);
		setSize(650, 500);
	}

	/**
	 * Keeps the last two digits and adds a leading zero below ten: 5 gives "05", and 100 gives
	 * "00".
	 */
	private static String pad(int n) {
		n = n % 100;
		return (n < 10 ? "0" : "") + n;
	}

	public String getVersion() {
		return "v1.0";
	}

	/** The feeder school's students of the leaving grade who have no record here next year. */
	void listStudents() {
		// Only students of the feeder school in the current year and leaving grade who have no
		// leave date appear. The not-exists test hides anyone who already has a row at this school
		// for next year.
		try {
			PreparedStatement ps = Master.getConnection().prepareStatement("select stsidno, stlname, stfname, stmidname, stgrade"
				+ " from stu0001 s where styear = ? and stdistrict = ? and stschool = ? and stgrade = ? and stldate is null"
				+ " and not exists (select 1 from stu0001 n where n.stsidno = s.stsidno and n.styear = ? and n.stschool = ?)"
				+ " order by stlname, stfname");
			// The first four values select the feeder rows, and the last two drive the next-year
			// check against this school.
			ps.setString(1, yearS);
			ps.setString(2, districtS);
			ps.setString(3, feederT.getText().trim());
			ps.setString(4, gradeT.getText().trim());
			ps.setString(5, nextYearS);
			ps.setString(6, schoolS);
			ResultSet rs = ps.executeQuery();
			Vector rows = new Vector();
			while (rs.next()) {
				Vector r = new Vector();
				// Column 0 starts ticked for every student, so Obtain Selected takes the whole
				// list unless the user clears rows; null columns become empty strings.
				r.add(Boolean.TRUE);
				for (int i = 1; i <= 5; i++) {
					r.add(rs.getString(i) == null ? "" : rs.getString(i).trim());
				}
				rows.add(r);
			}
			ps.close();
			Vector head = new Vector();
			String[] h = {"SEL", "SIDNO", "LAST", "FIRST", "MIDDLE", "GD"};
			for (int i = 0; i < h.length; i++) {
				head.add(h[i]);
			}
			// Declaring column 0 as Boolean makes the table draw and edit it as a checkbox; every
			// other cell is read-only.
			table.setModel(new DefaultTableModel(rows, head) {
				public Class getColumnClass(int c) {
					return c == 0 ? Boolean.class : String.class;
				}

				public boolean isCellEditable(int r, int c) {
					return c == 0;
				}
			});
		} catch (Exception listerr) {
			listerr.printStackTrace();
			new showDialog(getContentPane(), "Problem listing the feeder students.\n\n" + listerr.toString(), true);
		}
	}

	/** Copies the chosen students' master records to this school for next year, one grade up. */
	void obtain() {
		if (!"RW".equals(Permit)) {
			new showDialog(getContentPane(), "Permission Denied.", true);
			return;
		}
		Connection con = Master.getConnection();
		int n = 0;
		try {
			// The column list comes from the table's own metadata, so every column is copied
			// without being named here. recnum is left out of both lists. Year, school and grade
			// become placeholders, and the entry and leave dates and codes become null.
			ResultSetMetaData md = con.createStatement().executeQuery("select * from stu0001 limit 0").getMetaData();
			String cols = "";
			String sel = "";
			for (int i = 1; i <= md.getColumnCount(); i++) {
				String c = md.getColumnLabel(i).toLowerCase();
				if (c.equals("recnum")) {
					continue;
				}
				cols += (cols.length() == 0 ? "" : ", ") + c;
				sel += (sel.length() == 0 ? "" : ", ") + (c.equals("styear") || c.equals("stschool") || c.equals("stgrade") ? "?"
					: c.equals("stedate") || c.equals("stldate") || c.equals("stecode") || c.equals("stlcode") ? "null" : c);
			}
			// The select reads the feeder student's current-year row; its four where-placeholders
			// follow the column placeholders.
			PreparedStatement ps = con.prepareStatement("insert into stu0001 (" + cols + ") select " + sel
				+ " from stu0001 where styear = ? and stdistrict = ? and stschool = ? and stsidno = ?");
			// "08" gives 9 and then "09"; grades of 10 or more get no padding, so "11" gives "12".
			int next = scUtility.parseInt(gradeT.getText().trim()) + 1;
			String nextGd = (next < 10 ? "0" : "") + next;
			for (int r = 0; r < table.getRowCount(); r++) {
				if (!Boolean.TRUE.equals(table.getValueAt(r, 0))) {
					continue;
				}
				// Values are bound by walking the columns in the same order used to build sel, so
				// each lands on its own placeholder wherever styear, stschool and stgrade sit in
				// the table.
				int i = 1;
				for (int c = 1; c <= md.getColumnCount(); c++) {
					String col = md.getColumnLabel(c).toLowerCase();
					if (col.equals("styear")) {
						ps.setString(i++, nextYearS);
					} else if (col.equals("stschool")) {
						ps.setString(i++, schoolS);
					} else if (col.equals("stgrade")) {
						ps.setString(i++, nextGd);
					}
				}
				// The last four values pick the source row: current year, district, feeder school
				// and the student id from column 1.
				ps.setString(i++, yearS);
				ps.setString(i++, districtS);
				ps.setString(i++, feederT.getText().trim());
				ps.setString(i, table.getValueAt(r, 1).toString());
				// n adds up the rows actually inserted, which is the number reported.
				n += ps.executeUpdate();
			}
			ps.close();
			new showDialog(getContentPane(), n + " students were added for " + nextYearS + ".", true);
			// Listing again drops the students just copied, because they now have a next-year row
			// here.
			listStudents();
		} catch (Exception obt) {
			obt.printStackTrace();
			new showDialog(getContentPane(), "Problem obtaining the feeder students.\n\n" + obt.toString(), true);
		}
	}
}
