/*
 * Lists the school's prescriptions that are not removed in a read-only table and acts on the
 * selected row. Each row keeps the sidno, prescription ID and script UUID in fixed columns, and
 * the buttons and double click hand these to the administer dialog or to updatePrescription.
 * updatePrescription opens a modal form over twenty prescription columns, inserts or updates the
 * row on Save, then calls create_maintable_vector so the table shows the change. The nurse check
 * runs once, in the constructor.
 */
package pams.health;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.UUID;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import pams.Master;

/**
 * The school's medication administration: the prescriptions kept at school for its students
 * (the main table), from which a dose is administered, a prescription's details are kept, and
 * the daily MAR and the administration log are opened. userIsaNurse tells whether the user
 * holds a nurse position (the MAR then offers the histories).
 */
public class heMedication extends JFrame {

	/**
	 * Set once in the constructor from isNurse; stays false when the user has no staff ID or the
	 * lookup fails.
	 */
	public boolean userIsaNurse = false;

	private Master master;
	private String year, district, school, user;
	/**
	 * Replaced by create_maintable_vector on each read; each element is one row Vector in HEADERS
	 * order.
	 */
	private Vector maintable = new Vector();
	private DefaultTableModel model;
	private JTable table;
	/**
	 * The order must match the SELECT in create_maintable_vector, because rows are read by
	 * position: cell column 1 is the sidno, 7 the prescription ID and 8 the script UUID.
	 */
	private static final String[] HEADERS = {"Student", "Sidno", "Medication/Treatment", "Dosage", "Times", "Status", "Qty On Hand",
			"Prescription ID", "ScriptUUID"};

	public heMedication(Master m) {
		master = m;
		year = text(m.getSA().getCurrentYear());
		district = text(m.getSA().getDistrict());
		school = text(m.getSA().getSchool());
		user = text(m.getSA().getUserName());
		userIsaNurse = isNurse(text(m.getSA().getStaffID()));
		setTitle("Medication Administration     School " + school + "     heMedication");
		Vector head = new Vector();
		for (int i = 0; i < HEADERS.length; i++) {
			head.addElement(HEADERS[i]);
		}
		// Cells are not editable, so a double click selects a row and reaches the mouse listener
		// instead of starting an edit.
		model = new DefaultTableModel(new Vector(), head) {
			public boolean isCellEditable(int r, int c) {
				return false;
			}
		};
		table = new JTable(model);
		table.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				if (e.getClickCount() == 2 && table.getSelectedRow() >= 0) {
					int r = table.getSelectedRow();
					updatePrescription(cell(r, 8), cell(r, 7), cell(r, 1));
				}
			}
		});
		JPanel buttons = new JPanel(new FlowLayout());
		buttons.setBackground(new Color(102, 153, 153));
		buttons.add(button("Administer", new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				int r = table.getSelectedRow();
				if (r < 0) {
					JOptionPane.showMessageDialog(heMedication.this, "Select a prescription first.");
					return;
				}
				// The dose is recorded against the selected row's script UUID, prescription ID and
				// sidno, with today's date formatted as MM/dd/yyyy.
				new heMedAdministerDialog(master, cell(r, 8), cell(r, 7), cell(r, 1), year, district, school,
						new SimpleDateFormat("MM/dd/yyyy").format(new java.util.Date()), user, heMedication.this, heMedication.this);
			}
		}));
		buttons.add(button("Details", new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				int r = table.getSelectedRow();
				if (r >= 0) {
					updatePrescription(cell(r, 8), cell(r, 7), cell(r, 1));
				}
			}
		}));
		buttons.add(button("New Prescription", new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				String sidno = JOptionPane.showInputDialog(heMedication.this, "Student sidno:");
				if (sidno != null && !sidno.trim().equals("")) {
					// Blank script UUID and prescription ID make updatePrescription treat this as
					// a new prescription for the typed sidno.
					updatePrescription("", "", sidno.trim());
				}
			}
		}));
		buttons.add(button("Daily MAR", new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				new heDailyMarReport(master, year, district, school, heMedication.this, heMedication.this);
			}
		}));
		buttons.add(button("Administration Log", new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				new heAdminLogReport(master, year, district, school, heMedication.this);
			}
		}));
		buttons.add(button("Quit", new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				dispose();
			}
		}));
		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(new JScrollPane(table), BorderLayout.CENTER);
		getContentPane().add(buttons, BorderLayout.SOUTH);
		// Called after the model exists, so the rows read here land in the table.
		create_maintable_vector();
		setSize(900, 500);
		setLocationRelativeTo(null);
		setVisible(true);
	}

	private static String text(Object o) {
		return o == null ? "" : o.toString().trim();
	}

	private String cell(int r, int c) {
		// Gives the cell as trimmed text, with null read as "".
		return text(model.getValueAt(r, c));
	}

	private static JButton button(String label, ActionListener l) {
		JButton b = new JButton(label);
		b.addActionListener(l);
		return b;
	}

	/** Whether the staff member holds a nurse position in the district. */
	private boolean isNurse(String staffId) {
		// A blank staff ID cannot match personalinfo, so it returns false without a query.
		if (staffId.equals("")) {
			return false;
		}
		try {
			// The user counts as a nurse when any of their position rows matches one of the listed
			// func codes or one of the listed obj and func concatenations; only the existence of a
			// row is checked.
			PreparedStatement ps = Master.getConnection().prepareStatement("SELECT 1 FROM personalinfo, pesitpos "
					+ "WHERE pesitpos.ref = personalinfo.recnum AND personalinfo.pesid = ? AND personalinfo.pedistrict = ? "
					+ "AND (pesitpos.func IN ('2130', '2131', '2132', '2133', '2134') "
					+ "OR pesitpos.obj || pesitpos.func IN ('1132152', '1132153', '1182134'))");
			ps.setString(1, staffId);
			ps.setString(2, district);
			boolean nurse = ps.executeQuery().next();
			ps.close();
			return nurse;
		} catch (Exception e) {
			e.printStackTrace();
			// Any database error leaves the user treated as not a nurse.
			return false;
		}
	}

	/** Reads the school's prescriptions that are not removed into the main table. */
	public void create_maintable_vector() {
		maintable = new Vector();
		try {
			// The LEFT JOIN to this year's stu0001 row keeps prescriptions whose student has no
			// such row; their name comes out null and text turns it into "". Times show "As
			// Needed" for frequency PRN, otherwise the pipe list with commas, so "08:00|12:00"
			// shows as "08:00, 12:00". Qty On Hand is the quantity received minus all logged doses
			// for that district, sidno and prescription ID: 30 received with logs of 1, 1 and 2
			// shows 28.
			PreparedStatement ps = Master.getConnection().prepareStatement("SELECT trim(s.stlname) || ', ' || trim(s.stfname), p.prsidno, "
					+ "p.prname, trim(coalesce(p.prdosage::text, '') || ' ' || coalesce(p.prdosagetype, '')), "
					+ "CASE WHEN upper(coalesce(p.prfrequency, '')) = 'PRN' THEN 'As Needed' ELSE replace(coalesce(p.prtimes, ''), '|', ', ') END, "
					+ "p.prstatus, coalesce(p.prqtyreceived, 0) - (SELECT coalesce(sum(l.pldosage), 0) FROM prescriptionlog l "
					+ "WHERE l.pldistrict = p.prdistrict AND l.plsidno = p.prsidno AND l.plprescriptionid = p.prprescriptionid), "
					+ "p.prprescriptionid, p.prscriptuuid FROM prescription p LEFT JOIN stu0001 s ON s.stsidno = p.prsidno "
					+ "AND s.stdistrict = p.prdistrict AND s.styear = ? WHERE p.prdistrict = ? AND p.prschool = ? "
					+ "AND coalesce(p.prstatus, '') <> 'Removed' ORDER BY 1, p.prname, p.prprescriptionid");
			ps.setString(1, year);
			ps.setString(2, district);
			ps.setString(3, school);
			ResultSet rs = ps.executeQuery();
			while (rs.next()) {
				Vector row = new Vector();
				// Reads exactly the nine selected columns, by position, as trimmed text.
				for (int i = 1; i <= HEADERS.length; i++) {
					row.addElement(text(rs.getString(i)));
				}
				maintable.addElement(row);
			}
			ps.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The null check lets this run before the table model is built; the rows are then kept
		// only in maintable.
		if (model != null) {
			// Clearing first keeps a refresh from appending duplicate rows.
			model.setRowCount(0);
			for (int i = 0; i < maintable.size(); i++) {
				model.addRow((Vector) maintable.get(i));
			}
		}
	}

	/** Reads the main table again. */
	public void cmdRefresh_actionPerformed(ActionEvent e) {
		create_maintable_vector();
	}

	/** Sets the status (Active, Empty, ...) of the student's prescription presID. */
	public void setStatus(String district, String presID, String status, String sidno) {
		try {
			// prchangewho records the current user; the district argument, not the field, selects
			// the row.
			PreparedStatement ps = Master.getConnection().prepareStatement("UPDATE prescription SET prstatus = ?, prchangewho = ? "
					+ "WHERE prdistrict = ? AND prprescriptionid = ? AND prsidno = ?");
			ps.setString(1, status);
			ps.setString(2, user);
			ps.setString(3, district);
			ps.setString(4, presID);
			ps.setString(5, sidno);
			ps.executeUpdate();
			ps.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The details of prescription prescriptionID of the script (a new prescription of student
	 * sidno when both are blank), kept when saved; the main table is then read again.
	 */
	public void updatePrescription(String scriptUUID, String prescriptionID, String sidno) {
		// cols and labels are parallel arrays; the Save code relies on their positions: 2 and 8
		// are numbers, 9 and 10 are dates, 18 is the status.
		final String[] cols = {"prname", "prdrugtype", "prdosage", "prdosagetype", "prdosageqty", "prroute", "prfrequency", "prtimes",
				"prqtyreceived", "prbegindate", "prexpirationdate", "prmonday", "prtuesday", "prwednesday", "prthursday", "prfriday",
				"prsaturday", "prsunday", "prstatus", "prspecialinstructions"};
		final String[] labels = {"Medication/Treatment", "Drug Type", "Dosage", "Dosage Unit", "Given At One Time", "Route",
				"Frequency (PRN = as needed)", "Times (08:00|12:00)", "Quantity Received", "Begin Date (MM/DD/YYYY)",
				"Expiration Date (MM/DD/YYYY)", "Monday (Y/N)", "Tuesday (Y/N)", "Wednesday (Y/N)", "Thursday (Y/N)", "Friday (Y/N)",
				"Saturday (Y/N)", "Sunday (Y/N)", "Status", "Special Instructions"};
		final JTextField[] fields = new JTextField[cols.length];
		final boolean isNew = text(prescriptionID).equals("");
		final JDialog dial = new JDialog(this, "Prescription Details - " + sidno, true);
		JPanel p = new JPanel(new GridLayout(0, 2, 4, 2));
		for (int i = 0; i < cols.length; i++) {
			fields[i] = new JTextField(20);
			p.add(new JLabel(labels[i]));
			p.add(fields[i]);
		}
		// A new prescription starts as Active; an existing one has this replaced by its stored
		// status when its row is found.
		fields[18].setText("Active");
		// A new prescription gets a fresh random UUID, which becomes its prscriptuuid on insert.
		final String uuid = isNew ? UUID.randomUUID().toString() : text(scriptUUID);
		final String sid = text(sidno);
		String presId = text(prescriptionID);
		try {
			Connection con = Master.getConnection();
			if (isNew) {
				// The next ID is one more than the student's highest all-digit prescription ID,
				// with '999999' left out: IDs 1, 2, 7 and A3 give 8, and no IDs give 0 + 1 = 1.
				PreparedStatement ps = con.prepareStatement("SELECT coalesce(max(CAST(prprescriptionid AS integer)), 0) + 1 FROM prescription "
						+ "WHERE prdistrict = ? AND prsidno = ? AND prprescriptionid ~ '^[0-9]+$' AND prprescriptionid <> '999999'");
				ps.setString(1, district);
				ps.setString(2, sid);
				ResultSet rs = ps.executeQuery();
				presId = rs.next() ? rs.getString(1) : "1";
				ps.close();
			} else {
				// coalesce lets a blank UUID match a row whose prscriptuuid is null; when no row
				// matches, the form stays blank apart from the Active status.
				PreparedStatement ps = con.prepareStatement("SELECT * FROM prescription WHERE prdistrict = ? AND prsidno = ? "
						+ "AND prprescriptionid = ? AND coalesce(prscriptuuid, '') = ?");
				ps.setString(1, district);
				ps.setString(2, sid);
				ps.setString(3, presId);
				ps.setString(4, uuid);
				ResultSet rs = ps.executeQuery();
				if (rs.next()) {
					SimpleDateFormat f = new SimpleDateFormat("MM/dd/yyyy");
					for (int i = 0; i < cols.length; i++) {
						Object v = rs.getObject(cols[i]);
						// Date columns are shown as MM/dd/yyyy, the form the Save code parses
						// back; other values are shown as trimmed text.
						fields[i].setText(v instanceof java.util.Date ? f.format((java.util.Date) v) : text(v));
					}
				}
				ps.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The ID is copied to a final variable so the Save listener can use it.
		final String pid = presId;
		JButton save = button("Save", new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				try {
					SimpleDateFormat f = new SimpleDateFormat("MM/dd/yyyy");
					f.setLenient(false);
					Object[] v = new Object[cols.length];
					for (int i = 0; i < cols.length; i++) {
						String s = text(fields[i].getText());
						// Blank number and date fields are stored as null; anything else must
						// parse, or the matching catch below shows a message and keeps the dialog
						// open.
						if (i == 2 || i == 8) {
							v[i] = s.equals("") ? null : new java.math.BigDecimal(s);
						} else if (i == 9 || i == 10) {
							v[i] = s.equals("") ? null : new java.sql.Date(f.parse(s).getTime());
						} else {
							v[i] = s;
						}
					}
					// set and marks both have one entry per column, so the values bind to
					// parameters 1 to 20 in cols order.
					String set = "";
					for (int i = 0; i < cols.length; i++) {
						set += (i == 0 ? "" : ", ") + cols[i];
					}
					String marks = "?";
					for (int i = 1; i < cols.length; i++) {
						marks += ", ?";
					}
					PreparedStatement ps;
					if (isNew) {
						ps = Master.getConnection().prepareStatement("INSERT INTO prescription (" + set
								+ ", prdistrict, prschool, prsidno, prprescriptionid, prscriptuuid, prcreatewho) VALUES (" + marks + ", ?, ?, ?, ?, ?, ?)");
					} else {
						// Uses the row-value form of UPDATE, so prchangewho takes the parameter
						// right after the twenty column values.
						ps = Master.getConnection().prepareStatement("UPDATE prescription SET (" + set + ", prchangewho) = (" + marks
								+ ", ?) WHERE prdistrict = ? AND prschool = ? AND prsidno = ? AND prprescriptionid = ? AND coalesce(prscriptuuid, '') = ?");
					}
					// i is shared by both statements: after the loop it is 20, so ++i binds
					// parameter 21 next. An insert binds district to 21 and so on to the creating
					// user at 26; an update binds the user at 21, then district to the UUID at 22
					// to 26.
					int i = 0;
					for (; i < cols.length; i++) {
						ps.setObject(i + 1, v[i]);
					}
					if (!isNew) {
						ps.setString(++i, user);
					}
					ps.setString(++i, district);
					ps.setString(++i, school);
					ps.setString(++i, sid);
					ps.setString(++i, pid);
					ps.setString(++i, uuid);
					if (isNew) {
						ps.setString(++i, user);
					}
					ps.executeUpdate();
					ps.close();
					// The dialog closes only after the statement succeeds; on a failure it stays
					// open with the typed values.
					dial.dispose();
					create_maintable_vector();
				} catch (java.text.ParseException pe) {
					JOptionPane.showMessageDialog(dial, "The dates must be typed as MM/DD/YYYY.");
				} catch (NumberFormatException ne) {
					JOptionPane.showMessageDialog(dial, "The dosage and quantities must be numbers.");
				} catch (Exception ex) {
					ex.printStackTrace();
					JOptionPane.showMessageDialog(dial, "The prescription was not saved: " + ex.getMessage());
				}
			}
		});
		JPanel b = new JPanel(new FlowLayout());
		b.add(save);
		b.add(button("Cancel", new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				dial.dispose();
			}
		}));
		// For a new prescription this shows the ID computed above, which Save will insert.
		dial.getContentPane().add(new JLabel("  Prescription " + presId), BorderLayout.NORTH);
		dial.getContentPane().add(p, BorderLayout.CENTER);
		dial.getContentPane().add(b, BorderLayout.SOUTH);
		dial.pack();
		dial.setLocationRelativeTo(this);
		// The dialog is modal, so this call returns only after Save or Cancel closes it.
		dial.setVisible(true);
	}
}
