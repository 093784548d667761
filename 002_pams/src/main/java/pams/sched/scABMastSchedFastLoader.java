/*
 * Lets a user give days of the week to master schedule sections of one school and year. The
 * constructor checks permission, picks the year, and builds two check-box tables, sections above
 * and A/B schedules below, with a row of buttons. It then opens the modal setup dialog, whose OK
 * stores year and school and calls load; load fills both tables from the resource table and
 * scABScheduleLogic. updateabScheduleThread writes the day string dowS to every checked section
 * and to its student schedule rows, then calls load again.
 */
package pams.sched;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import com.belbetec.PamsDataTypes.Types.PamsData;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.sched.scABScheduleLogic;
import PamsCoreLib.sched.scGetSchedulingYear;
import pams.Master;
import pams.misc.secadd;
import pams.misc.showDialog;

/**
 * A/B master schedule loader: the days of the week of an A/B schedule (scABScheduleSetup) are
 * given to the chosen master schedule sections, and to the student schedule records of those
 * sections.
 */
public class scABMastSchedFastLoader extends JFrame {

	/**
	 * thisFrame and thisPane give the inner and listener classes the frame and its content pane.
	 */
	JFrame thisFrame;
	Container thisPane;
	JTable mschedTbl = new JTable();
	JTable abdowTbl = new JTable();
	/**
	 * The day codes to write, made of the letters M T W R F S; updateabScheduleThread reads it for
	 * every checked row.
	 */
	String dowS = "";
	updateabScheduleThread upabschedThread = null;

	private Master master;
	/**
	 * Stays RW unless secadd runs; any other pass type closes the screen in the constructor.
	 */
	private String Permit = "RW";
	private String yearS = "";
	private String districtS = "";
	private String schoolS = "";
	private JDialog setupDial = null;
	private JLabel topLabel = new JLabel();

	/**
	 * getColumnIndex throws IllegalArgumentException for a heading not listed here, so the names
	 * looked up in updateabScheduleThread must match these.
	 */
	private static final String[] MSCHED_HEADS = {"SEL", "SECTION", "COURSE", "GD", "PD", "TEACHER", "ROOM", "DOW", "RECNUM"};
	private static final String[] AB_HEADS = {"SEL", "SCH", "TITLE", "MON", "TUE", "WED", "THU", "FRI", "SAT"};

	public scABMastSchedFastLoader(Master m) {
		master = m;
		thisFrame = this;
		thisPane = getContentPane();
		districtS = m.getDistrict();
		schoolS = m.getSchool();
		// With pk set to Y, secadd supplies the pass type, district and school; without it the
		// master's district and school stand.
		if ("Y".equalsIgnoreCase(m.pk)) {
			secadd thisAdd = new secadd(m, "Schedule", "AB Master Schedule Loader");
			Permit = thisAdd.passType;
			districtS = thisAdd.schoolDistrictS;
			schoolS = thisAdd.schoolNumberS;
			if (!"RW".equals(Permit)) {
				new showDialog(getContentPane(), "Permission Denied.", true);
				// dispose plus return leaves the constructor before any table or window is built.
				dispose();
				return;
			}
		}
		try {
			// Any failure reading the scheduling year falls back to the master's system year.
			yearS = new scGetSchedulingYear(Master.getConnection()).getSchoolYear();
		} catch (Exception gety) {
			yearS = m.getSysYear();
		}
		setTitle("A/B Master Schedule Day Of Week Loader    scABMastSchedFastLoader");
		addWindowListener(new ScABMastSchedFastLoaderWindowListener(this));
		crateblankmschedtable();
		createblankABtable();
		JPanel buttons = new JPanel(new FlowLayout());
		String[] labels = {"Select All", "Unselect All", "Assign DOW", "Setup", "Help", "Terms", "Quit"};
		// labels and actions are parallel arrays: button i gets listener i, so both must keep the
		// same order and length.
		ActionListener[] actions = {new ScABMastSchedFastLoaderSelectAllListener(this), new ScABMastSchedFastLoaderUnselectAllListener(this),
			new ScABMastSchedFastLoaderAssignDowListener(this), new ScABMastSchedFastLoaderSetupListener(this),
			new ScABMastSchedFastLoaderHelpListener(this), new ScABMastSchedFastLoaderTermsListener(this),
			new ScABMastSchedFastLoaderQuitListener(this)};
		for (int i = 0; i < labels.length; i++) {
			JButton b = new JButton(labels[i]);
			b.addActionListener(actions[i]);
			buttons.add(b);
		}
		JSplitPane split = new JSplitPane(JSplitPane.VERTICAL_SPLIT, new JScrollPane(mschedTbl), new JScrollPane(abdowTbl));
		split.setDividerLocation(330);
		thisPane.setLayout(new BorderLayout());
		thisPane.add(topLabel, BorderLayout.NORTH);
		thisPane.add(split, BorderLayout.CENTER);
		thisPane.add(buttons, BorderLayout.SOUTH);
		setSize(850, 620);
		setVisible(true);
		// getSetup opens a modal dialog, so the constructor returns only after that dialog closes.
		getSetup();
	}

	/**
	 * Builds a table model whose column 0 is a Boolean check box and the only editable column;
	 * heads become the column names.
	 */
	private static DefaultTableModel model(Vector rows, String[] heads) {
		Vector h = new Vector();
		for (int i = 0; i < heads.length; i++) {
			h.add(heads[i]);
		}
		return new DefaultTableModel(rows, h) {
			public Class getColumnClass(int c) {
				return c == 0 ? Boolean.class : Object.class;
			}

			public boolean isCellEditable(int r, int c) {
				return c == 0;
			}
		};
	}

	void crateblankmschedtable() {
		mschedTbl.setModel(model(new Vector(), MSCHED_HEADS));
	}

	void createblankABtable() {
		abdowTbl.setModel(model(new Vector(), AB_HEADS));
	}

	int getMSchedTblColByHeadName(String head) {
		return mschedTbl.getColumnModel().getColumnIndex(head);
	}

	int getAbTblColNumByHeadName(String head) {
		return abdowTbl.getColumnModel().getColumnIndex(head);
	}

	/** Asks for the year and school, then loads the school's sections and A/B schedules. */
	void getSetup() {
		// Modal, so setVisible at the end of this method blocks until the dialog is closed.
		setupDial = new JDialog(this, "A/B Master Schedule Loader Setup", true);
		setupDial.addWindowListener(new ScABMastSchedFastLoaderSetupDialWindowListener(this));
		final JTextField yearT = new JTextField(yearS, 6);
		final JTextField schoolT = new JTextField(schoolS, 6);
		JPanel p = new JPanel(new GridLayout(2, 2, 5, 5));
		p.add(new JLabel("Year"));
		p.add(yearT);
		p.add(new JLabel("School"));
		p.add(schoolT);
		JButton okB = new JButton("OK");
		okB.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				yearS = yearT.getText().trim();
				schoolS = schoolT.getText().trim();
				setupDial.setVisible(false);
				setupDial.dispose();
				load();
			}
		});
		setupDial.getContentPane().add(p, BorderLayout.CENTER);
		setupDial.getContentPane().add(okB, BorderLayout.SOUTH);
		setupDial.pack();
		setupDial.setLocationRelativeTo(this);
		setupDial.setVisible(true);
	}

	private void load() {
		topLabel.setText("Year: " + yearS + "   District: " + districtS + "   School: " + schoolS);
		try {
			// Reads the school's sections that have a non-blank section, ordered by period, course
			// and section, into rows laid out as MSCHED_HEADS.
			PreparedStatement ps = Master.getConnection().prepareStatement("select resection, recourse, regrade, reperiod, reteacher,"
				+ " reroom, remon, retue, rewed, rethu, refri, resat, recnum from resource where reyear = ? and redistrict = ?"
				+ " and reschool = ? and resection is not null and trim(resection) <> '' order by reperiod, recourse, resection");
			ps.setString(1, yearS);
			ps.setString(2, districtS);
			ps.setString(3, schoolS);
			ResultSet rs = ps.executeQuery();
			Vector rows = new Vector();
			String[] codes = {"M", "T", "W", "R", "F", "S"};
			while (rs.next()) {
				Vector r = new Vector();
				r.add(Boolean.FALSE);
				// Columns 1 to 6 are section, course, grade, period, teacher and room, trimmed,
				// with null shown as empty.
				for (int i = 1; i <= 6; i++) {
					r.add(rs.getString(i) == null ? "" : rs.getString(i).trim());
				}
				String dow = "";
				// Columns 7 to 12 are the Monday to Saturday flags; each Y or true adds its
				// letter, so remon, rewed and refri set give MWF.
				for (int d = 0; d < 6; d++) {
					String v = rs.getString(7 + d);
					if (v != null && (v.trim().equalsIgnoreCase("Y") || v.trim().equalsIgnoreCase("true"))) {
						dow += codes[d];
					}
				}
				r.add(dow);
				// recnum is not trimmed; it is the key the update thread binds when writing back.
				r.add(rs.getString("recnum"));
				rows.add(r);
			}
			ps.close();
			mschedTbl.setModel(model(rows, MSCHED_HEADS));
			// readABScheduleRecordsForMschedDOWSelection takes a map of district to school list;
			// here the map holds only this school.
			HashMap schools = new HashMap();
			Vector sch = new Vector();
			sch.add(schoolS);
			schools.put(districtS, sch);
			PCLDataLink dl = new PCLDataLink(Master.getConnection());
			PamsData pd = new scABScheduleLogic(dl).readABScheduleRecordsForMschedDOWSelection(schools, yearS, districtS, schoolS, false, dl);
			Vector abRows = new Vector();
			for (int i = 0; i < pd.getRowCount(); i++) {
				// Each row is cloned so dropping its second element leaves the PamsData rows as
				// they were.
				Vector r = (Vector) ((Vector) pd.get_ROWS().get(i)).clone();
				r.remove(1);
				abRows.add(r);
			}
			abdowTbl.setModel(model(abRows, AB_HEADS));
		} catch (Exception loaderr) {
			loaderr.printStackTrace();
			new showDialog(thisPane, "Problem reading the master schedule.\n\n" + loaderr.toString(), true);
		}
	}

	/**
	 * Gives the chosen sections the days of dowS (M T W R F S): the master schedule's day flags,
	 * and the day codes of the students' schedule records of those sections.
	 */
	class updateabScheduleThread extends Thread {
		public void run() {
			Connection con = Master.getConnection();
			// n counts master schedule rows changed; student schedule updates are not counted.
			int n = 0;
			try {
				PreparedStatement up = con.prepareStatement("update resource set remon = ?, retue = ?, rewed = ?, rethu = ?,"
					+ " refri = ?, resat = ? where recnum = cast(? as integer)");
				PreparedStatement stu = con.prepareStatement("update schedprd set scdow = ? where scyear = ? and scdistrict = ?"
					+ " and scschool = ? and scsec = ?");
				String[] codes = {"M", "T", "W", "R", "F", "S"};
				for (int r = 0; r < mschedTbl.getRowCount(); r++) {
					// Only rows whose SEL cell holds Boolean.TRUE are written; unchecked or null
					// cells are skipped.
					if (!Boolean.TRUE.equals(mschedTbl.getModel().getValueAt(r, getMSchedTblColByHeadName("SEL")))) {
						continue;
					}
					for (int d = 0; d < 6; d++) {
						// Each day flag is Y when dowS holds its letter: dowS TR gives remon N,
						// retue Y, rewed N, rethu Y, refri N, resat N.
						up.setString(d + 1, dowS.indexOf(codes[d]) > -1 ? "Y" : "N");
					}
					// recnum is bound as text and cast to integer in the SQL.
					up.setString(7, mschedTbl.getModel().getValueAt(r, getMSchedTblColByHeadName("RECNUM")).toString());
					n += up.executeUpdate();
					// Every student schedule row of the section in this year, district and school
					// gets the whole dowS as its scdow.
					stu.setString(1, dowS);
					stu.setString(2, yearS);
					stu.setString(3, districtS);
					stu.setString(4, schoolS);
					stu.setString(5, mschedTbl.getModel().getValueAt(r, getMSchedTblColByHeadName("SECTION")).toString());
					stu.executeUpdate();
				}
				up.close();
				stu.close();
				new showDialog(thisPane, n + " master schedule sections now meet on " + dowS + ".", true);
				// load rebuilds both tables from the database, which also clears every check box.
				load();
			} catch (Exception upd) {
				upd.printStackTrace();
				new showDialog(thisPane, "Problem updating the master schedule.\n\n" + upd.toString(), true);
			}
		}
	}

	/** Drops the screen's data. */
	void closeall() {
		// Dropping upabschedThread removes the reference only; this method makes no call on the
		// thread.
		crateblankmschedtable();
		createblankABtable();
		upabschedThread = null;
	}
}
