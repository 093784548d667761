package pams.health;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

import pams.Master;

/**
 * Administering one prescription: the prescription, the quantity on hand and today's
 * administrations of it, and the button that records a dose (heMedAdministerDialog, which
 * calls back setStatus and setNextPrescirptionID when a bottle runs out and the next one is
 * started). Opened from the daily MAR or from the administration log.
 */
public class heMedAdminister extends JDialog {

	private Master master;
	private String scriptUUID, prescriptionID, sidno, year, district, school, user;
	/**
	 * This is the constructor's viewOldEntry or update flag, passed on to heMedAdministerDialog.
	 */
	private boolean update;
	/**
	 * mar and log record which screen opened this. administer picks the dialog constructor by
	 * whichever is non-null.
	 */
	private heDailyMarReport mar;
	private heAdminLogReport log;
	heMedication _heMedication;
	private JLabel info = new JLabel();
	private JTable given = new JTable();

	/** From the daily MAR; viewOldEntry opens it on a past dose to change. */
	public heMedAdminister(Master m, String scriptUUID, String prescriptionID, String sidno, boolean viewOldEntry, String year,
			String district, String school, String user, heDailyMarReport parent, heDailyMarReport mar, heMedication medication) {
		super(parent, "Administer Medication", false);
		this.mar = mar;
		this._heMedication = medication;
		init(m, scriptUUID, prescriptionID, sidno, viewOldEntry, year, district, school, user);
	}

	/** From the administration log; update opens it on the logged dose to change. */
	public heMedAdminister(Master m, String scriptUUID, String prescriptionID, String sidno, boolean viewOldEntry, boolean update,
			String year, String district, String school, String user, heAdminLogReport parent, heAdminLogReport log) {
		super(parent, "Administer Medication", false);
		this.log = log;
		init(m, scriptUUID, prescriptionID, sidno, update, year, district, school, user);
	}

	private void init(Master m, String scriptUUID, String prescriptionID, String sidno, boolean update, String year,
			String district, String school, String user) {
		master = m;
		this.scriptUUID = scriptUUID;
		this.prescriptionID = prescriptionID;
		this.sidno = sidno;
		this.update = update;
		this.year = year;
		this.district = district;
		this.school = school;
		this.user = user;
		JButton administer = new JButton("Administer");
		administer.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				administer();
			}
		});
		JButton close = new JButton("Close");
		close.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				dispose();
			}
		});
		JPanel buttons = new JPanel(new FlowLayout());
		buttons.add(administer);
		buttons.add(close);
		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(info, BorderLayout.NORTH);
		getContentPane().add(new JScrollPane(given), BorderLayout.CENTER);
		getContentPane().add(buttons, BorderLayout.SOUTH);
		// Loads the data before sizing and showing, so the first view is filled. The dialog is
		// modeless, so setVisible returns at once.
		refresh();
		setSize(600, 300);
		setLocationRelativeTo(getOwner());
		setVisible(true);
	}

	private static String text(Object o) {
		return o == null ? "" : o.toString().trim();
	}

	private String today() {
		return new SimpleDateFormat("MM/dd/yyyy").format(new java.util.Date());
	}

	/** Shows the prescription, its quantity on hand and today's doses. */
	private void refresh() {
		getHeaderInfo();
		create_mainTable_vector();
	}

	/** Shows the prescription, its status and its quantity on hand. */
	public void getHeaderInfo() {
		try {
			// On hand is quantity received minus every logged dose on any day, with nulls counted
			// as 0. For example, 30 received and 12 logged shows 18.
			PreparedStatement ps = Master.getConnection().prepareStatement("SELECT prname, prdosage, prdosagetype, prstatus, "
					+ "coalesce(prqtyreceived, 0) - (SELECT coalesce(sum(pldosage), 0) FROM prescriptionlog WHERE pldistrict = prdistrict "
					+ "AND plsidno = prsidno AND plprescriptionid = prprescriptionid) FROM prescription WHERE prdistrict = ? "
					+ "AND prsidno = ? AND prprescriptionid = ?");
			ps.setString(1, district);
			ps.setString(2, sidno);
			ps.setString(3, prescriptionID);
			ResultSet rs = ps.executeQuery();
			if (rs.next()) {
				info.setText("  " + sidno + "   " + text(rs.getString(1)) + "   " + text(rs.getString(2)) + " " + text(rs.getString(3))
						+ "   status " + text(rs.getString(4)) + "   on hand " + text(rs.getString(5)));
			}
			ps.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** Lists today's doses of the prescription. */
	public void create_mainTable_vector() {
		try {
			PreparedStatement ps = Master.getConnection().prepareStatement("SELECT pladministeredtime, pldosage, plstatus, pladministeredby, plnote "
					+ "FROM prescriptionlog WHERE pldistrict = ? AND plsidno = ? AND plprescriptionid = ? AND pladministered = CURRENT_DATE "
					+ "ORDER BY pladministeredtime");
			ps.setString(1, district);
			ps.setString(2, sidno);
			ps.setString(3, prescriptionID);
			ResultSet rs = ps.executeQuery();
			Vector rows = new Vector();
			while (rs.next()) {
				Vector row = new Vector();
				// All five columns are read as trimmed text to match the five headings.
				for (int i = 1; i <= 5; i++) {
					row.addElement(text(rs.getString(i)));
				}
				rows.addElement(row);
			}
			ps.close();
			Vector head = new Vector();
			head.addElement("Time");
			head.addElement("Quantity");
			head.addElement("Status");
			head.addElement("Given By");
			head.addElement("Note");
			// A new model each refresh replaces the earlier rows.
			given.setModel(new javax.swing.table.DefaultTableModel(rows, head));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** Records a dose through the administer dialog of the screen this came from. */
	private void administer() {
		// The MAR path also passes the medication and the log path does not. With neither screen
		// set, the plain dialog is used.
		if (mar != null) {
			new heMedAdministerDialog(master, scriptUUID, prescriptionID, sidno, year, district, school, today(), user, this, mar, this,
					_heMedication, update);
		} else if (log != null) {
			new heMedAdministerDialog(master, scriptUUID, prescriptionID, sidno, year, district, school, today(), user, this, log, this,
					update);
		} else {
			new heMedAdministerDialog(master, scriptUUID, prescriptionID, sidno, year, district, school, today(), user, this, this);
		}
		refresh();
	}

	/** Sets the status (Active, Empty, ...) of the student's prescription presID of this script. */
	public void setStatus(String presID, String status, String sidno, String district, String school) {
		try {
			PreparedStatement ps = Master.getConnection().prepareStatement("UPDATE prescription SET prstatus = ?, prchangewho = ? "
					+ "WHERE prprescriptionid = ? AND prsidno = ? AND prdistrict = ? AND coalesce(prscriptuuid, '') = ?");
			ps.setString(1, status);
			ps.setString(2, user);
			ps.setString(3, presID);
			ps.setString(4, sidno);
			ps.setString(5, district);
			ps.setString(6, text(scriptUUID));
			ps.executeUpdate();
			ps.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** Later doses of the student go against prescription presID (the next bottle of the script). */
	public void setNextPrescirptionID(String presID, String sidno) {
		// Only follows the next bottle for the student shown here. Calls for other students are
		// ignored.
		if (text(sidno).equals(this.sidno)) {
			prescriptionID = presID;
			refresh();
		}
	}
}
