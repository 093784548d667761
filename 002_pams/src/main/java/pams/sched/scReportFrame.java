/*
 * Shows one scheduling report as a read-only table for a year, district and school, with Refresh,
 * Print and Close buttons. The constructor resolves the district and school, from secadd when m.pk
 * is "Y" (any case) and otherwise from the Master, and picks the scheduling year. It builds the
 * window but leaves the table empty. Each subclass supplies query(), and bind fills its three
 * parameters. Subclasses call refresh once super returns, and again on each Refresh press.
 */
package pams.sched;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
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
import javax.swing.table.DefaultTableModel;

import PamsCoreLib.sched.scGetSchedulingYear;
import pams.Master;
import pams.misc.secadd;
import pams.misc.showDialog;

/**
 * The frame the scheduling report lists share: the user's school and the scheduling year, a
 * table filled by the report's query, and Refresh, Print and Close buttons.
 */
abstract class scReportFrame extends JFrame {

	Master master;
	JFrame thisFrame;
	String schoolYearS = "";
	String schoolDistrictS = "";
	String schoolNumberS = "";
	/**
	 * Stays "RW" unless the secadd branch below replaces it with that object's passType.
	 */
	String Permit = "RW";
	JTable table = new JTable();
	JLabel topLabel = new JLabel();

	/** Opens the report of the user's school (the secured one when security is on). */
	scReportFrame(Master m, String category, String program, String title) {
		master = m;
		thisFrame = this;
		if (m != null) {
			schoolDistrictS = m.getDistrict();
			schoolNumberS = m.getSchool();
			// The secadd values override the Master's district and school.
			if ("Y".equalsIgnoreCase(m.pk)) {
				secadd thisAdd = new secadd(m, category, program);
				Permit = thisAdd.passType;
				schoolDistrictS = thisAdd.schoolDistrictS;
				schoolNumberS = thisAdd.schoolNumberS;
			}
			try {
				// If the scheduling year cannot be read, the Master's system year is used.
				schoolYearS = new scGetSchedulingYear(Master.getConnection()).getSchoolYear();
			} catch (Exception getyr) {
				schoolYearS = m.getSysYear();
			}
		}
		// A null year becomes "", so the label never shows "null" and bind never passes null.
		schoolYearS = schoolYearS == null ? "" : schoolYearS.trim();
		setTitle(title + "    " + getClass().getName());
		topLabel.setText(title + "  Year: " + schoolYearS + "  District: " + schoolDistrictS + "  School: " + schoolNumberS);
		JPanel buttons = new JPanel(new FlowLayout());
		JButton refreshB = new JButton("Refresh");
		JButton printB = new JButton("Print");
		JButton closeB = new JButton("Close");
		buttons.add(refreshB);
		buttons.add(printB);
		buttons.add(closeB);
		refreshB.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				refresh();
			}
		});
		printB.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				try {
					table.print();
				} catch (Exception prt) {
					new showDialog(getContentPane(), "Problem printing.\n\n" + prt.toString(), true);
				}
			}
		});
		closeB.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				setVisible(false);
				dispose();
			}
		});
		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(topLabel, BorderLayout.NORTH);
		getContentPane().add(new JScrollPane(table), BorderLayout.CENTER);
		getContentPane().add(buttons, BorderLayout.SOUTH);
		setSize(800, 550);
		setLocation(100, 80);
	}

	/** The report's query; its parameters are bound by bind. */
	abstract String query();

	/** Binds the query's parameters (year, district and school by default). */
	void bind(PreparedStatement ps) throws Exception {
		// The order must match the query's placeholders: every shown subclass filters on year,
		// district, school, in that order.
		ps.setString(1, schoolYearS);
		ps.setString(2, schoolDistrictS);
		ps.setString(3, schoolNumberS);
	}

	/** Reads the report again into the table; the query's column labels are the headings. */
	void refresh() {
		try {
			// A new statement is prepared on each refresh. The finally block closes it even when
			// bind or the query throws, and closing it also closes its ResultSet under JDBC.
			PreparedStatement ps = Master.getConnection().prepareStatement(query());
			try {
				bind(ps);
				ResultSet rs = ps.executeQuery();
				ResultSetMetaData md = rs.getMetaData();
				Vector head = new Vector();
				for (int i = 1; i <= md.getColumnCount(); i++) {
					// Headings are the query's column aliases upper-cased, so "alt_code" shows as
					// "ALT_CODE".
					head.add(md.getColumnLabel(i).toUpperCase());
				}
				Vector rows = new Vector();
				while (rs.next()) {
					Vector r = new Vector();
					for (int i = 1; i <= md.getColumnCount(); i++) {
						String v = rs.getString(i);
						// Nulls show as empty cells and values are trimmed, so padded char columns
						// display cleanly.
						r.add(v == null ? "" : v.trim());
					}
					rows.add(r);
				}
				// A new model replaces the old one whole, and its cells cannot be edited.
				table.setModel(new DefaultTableModel(rows, head) {
					public boolean isCellEditable(int row, int col) {
						return false;
					}
				});
			} finally {
				ps.close();
			}
		} catch (Exception readerr) {
			// On any failure the table keeps whatever it showed before, and the error is reported
			// in a dialog.
			readerr.printStackTrace();
			new showDialog(getContentPane(), "Problem reading the report.\n\nERROR:\n\n" + readerr.toString(), true);
		}
	}

	/** The version shown by the dashboards. */
	public String getVersion() {
		return "v1.0";
	}
}
