/*
 * Shows a read-only table of prescriptionlog entries for one student in a district, given on or
 * before a date, newest first. It can show one prescription script or, with studentHistory, every
 * medication. The constructor builds the query, loads the rows and shows the dialog in one pass.
 */
package pams.health;

import java.awt.BorderLayout;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import pams.Master;

/**
 * The administration history up to a date: of one prescription script, or (studentHistory) of
 * all the student's medications.
 */
public class heMedDetail extends JDialog {

	public heMedDetail(Master m, String scriptUUID, String prescriptionID, String sidno, String year, String district, String school,
			String date, boolean studentHistory) {
		setTitle((studentHistory ? "Student History - " : "Prescription History - ") + sidno);
		Vector head = new Vector();
		String[] h = {"Date", "Time", "Medication/Treatment", "Quantity", "Status", "Given By", "Note"};
		for (int i = 0; i < h.length; i++) {
			head.addElement(h[i]);
		}
		Vector rows = new Vector();
		try {
			java.sql.Date until;
			try {
				// A blank, malformed or null date falls back to today; the null case fails on trim
				// and is caught here.
				until = new java.sql.Date(new java.text.SimpleDateFormat("MM/dd/yyyy").parse(date.trim()).getTime());
			} catch (Exception e) {
				until = new java.sql.Date(System.currentTimeMillis());
			}
			// The LEFT JOIN keeps log rows that have no matching prescription, and their note is
			// shown as the name.
			PreparedStatement ps = Master.getConnection().prepareStatement("SELECT to_char(l.pladministered, 'MM/DD/YYYY'), "
					+ "l.pladministeredtime, coalesce(p.prname, l.plnote), l.pldosage, l.plstatus, l.pladministeredby, l.plnote "
					+ "FROM prescriptionlog l LEFT JOIN prescription p ON p.prsidno = l.plsidno AND p.prdistrict = l.pldistrict "
					+ "AND p.prprescriptionid = l.plprescriptionid WHERE l.pldistrict = ? AND l.plsidno = ? AND l.pladministered <= ? "
					+ (studentHistory ? "" : "AND coalesce(l.plscriptuuid, '') = ? ")
					+ "ORDER BY l.pladministered DESC, l.pladministeredtime DESC");
			ps.setString(1, district);
			ps.setString(2, sidno);
			ps.setDate(3, until);
			if (!studentHistory) {
				// A null script id is matched as "", the same value the coalesce gives log rows
				// with no script id.
				ps.setString(4, scriptUUID == null ? "" : scriptUUID.trim());
			}
			ResultSet rs = ps.executeQuery();
			while (rs.next()) {
				Vector row = new Vector();
				// The seven columns follow the header order, with nulls shown as empty.
				for (int i = 1; i <= h.length; i++) {
					String s = rs.getString(i);
					row.addElement(s == null ? "" : s.trim());
				}
				rows.addElement(row);
			}
			ps.close();
		} catch (Exception e) {
			// On failure the dialog still opens, listing whatever rows were read before the error.
			e.printStackTrace();
		}
		getContentPane().add(new JScrollPane(new JTable(new DefaultTableModel(rows, head))), BorderLayout.CENTER);
		setSize(700, 400);
		setLocationRelativeTo(null);
		setVisible(true);
	}
}
