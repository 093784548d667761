/*
 * Builds a per-teacher summary of weekly instruction from the scheduling tables and shows it in a
 * printable table. The constructor settles the school year, lays out the frame and then calls
 * load. load first reads the length of periods 1 to 25 from the school's bell row. It then walks
 * every resource row that has a section and adds that section's count, periods and minutes to a
 * running total per teacher. The totals are kept in a TreeMap keyed by teacher and staff number,
 * which also sets the row order of the final table model.
 */
package pams.sched;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.HashMap;
import java.util.TreeMap;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import PamsCoreLib.sched.scGetSchedulingYear;
import pams.Master;
import pams.misc.showDialog;

/**
 * Teacher instructional minutes: for each teacher of the master schedule the sections taught and
 * the minutes of instruction a week, from each section's class periods, its days of the week and
 * the length of its periods in the school's bell schedule.
 */
public class scTeaInstrMinutes extends JFrame {

	JFrame thisFrame;
	/**
	 * The Print button updates both counters after each print: PageCount goes up by one per print
	 * call, and lastRowPrintedI is set to the index of the final row.
	 */
	int PageCount = 0;
	int lastRowPrintedI = -1;
	private Master master;
	private JTable table = new JTable();
	/**
	 * School year used in the title and in both queries; it is set once in the constructor, before
	 * load runs.
	 */
	private String yearS = "";

	public scTeaInstrMinutes(Master m) {
		master = m;
		thisFrame = this;
		try {
			// If the scheduling year cannot be read for any reason, the system year from Master is
			// used instead.
			yearS = new scGetSchedulingYear(Master.getConnection()).getSchoolYear();
		} catch (Exception gety) {
			yearS = m.getSysYear();
		}
		setTitle("Teacher Instructional Minutes  Year: " + yearS + "  School: " + m.getSchool() + "    scTeaInstrMinutes");
		addWindowListener(new ScTeaInstrMinutesWindowListener(this));
		// The frame ignores close requests itself, so closing depends on the listener added above.
		setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
		javax.swing.JPanel buttons = new javax.swing.JPanel(new FlowLayout());
		JButton printB = new JButton("Print");
		buttons.add(printB);
		printB.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				try {
					// print() shows the print dialog and blocks; the counters below change only
					// when it returns without throwing.
					table.print();
					PageCount++;
					lastRowPrintedI = table.getRowCount() - 1;
				} catch (Exception prt) {
					new showDialog(getContentPane(), "Problem printing.\n\n" + prt.toString(), true);
				}
			}
		});
		getContentPane().add(new JScrollPane(table), BorderLayout.CENTER);
		getContentPane().add(buttons, BorderLayout.SOUTH);
		setSize(700, 500);
		// load runs last, after the table is already inside the scroll pane, so the model it sets
		// shows at once.
		load(m.getDistrict(), m.getSchool());
	}

	/** Minutes between two bell times (H:mm or HH:mm[:ss]); 0 when either is unreadable. */
	static int minutes(String from, String thru) {
		try {
			// Seconds are ignored, so 08:00:00 to 08:50:30 gives 8*60+50 - 8*60-0 = 50.
			String[] a = from.trim().split(":");
			String[] b = thru.trim().split(":");
			int m = Integer.parseInt(b[0]) * 60 + Integer.parseInt(b[1]) - Integer.parseInt(a[0]) * 60 - Integer.parseInt(a[1]);
			// An end time at or before the start gives 0; for example, 09:00 to 08:45 is -15 and
			// returns 0.
			return m > 0 ? m : 0;
		} catch (Exception e) {
			return 0;
		}
	}

	private void load(String district, String school) {
		try {
			HashMap periodMinutes = new HashMap();
			// Only the first bell row for the school and year is read; if there is none, every
			// period is missing and counts as 0 minutes.
			PreparedStatement bp = Master.getConnection().prepareStatement("select * from bell where beschool = ? and beyear = ?");
			bp.setString(1, school);
			bp.setString(2, yearS);
			ResultSet br = bp.executeQuery();
			if (br.next()) {
				for (int p = 1; p <= 25; p++) {
					// A null start or end becomes the text "null" through String.valueOf, which
					// fails to parse, so that period gets 0 minutes.
					periodMinutes.put(Integer.valueOf(p), Integer.valueOf(minutes(String.valueOf(br.getString("bepd" + p + "start")),
						String.valueOf(br.getString("bepd" + p + "end")))));
				}
			}
			bp.close();
			PreparedStatement ps = Master.getConnection().prepareStatement("select reteacher, restaffnum, resection, reperiod,"
				+ " renumperiods, remon, retue, rewed, rethu, refri, resat from resource where reyear = ? and redistrict = ?"
				+ " and reschool = ? and resection is not null and trim(resection) <> '' order by reteacher");
			ps.setString(1, yearS);
			ps.setString(2, district);
			ps.setString(3, school);
			ResultSet rs = ps.executeQuery();
			TreeMap byTeacher = new TreeMap();
			while (rs.next()) {
				// Teacher name and staff number are joined with | into one key; a null column
				// becomes the text null.
				String tea = (String.valueOf(rs.getString(1)).trim() + "|" + String.valueOf(rs.getString(2)).trim());
				int[] t = (int[]) byTeacher.get(tea);
				if (t == null) {
					// t holds, in order, the number of sections, periods per week and minutes per
					// week for this teacher.
					t = new int[3];
					byTeacher.put(tea, t);
				}
				int days = 0;
				// Columns 6 to 11 of the select are remon through resat; a day counts when its
				// value is Y or true in any case.
				for (int d = 6; d <= 11; d++) {
					String v = rs.getString(d);
					if (v != null && (v.trim().equalsIgnoreCase("Y") || v.trim().equalsIgnoreCase("true"))) {
						days++;
					}
				}
				// A section with no days marked is treated as meeting five days.
				if (days == 0) {
					days = 5;
				}
				int pds = scUtility.parseInt(rs.getString("renumperiods"));
				if (pds < 1) {
					pds = 1;
				}
				int first = scUtility.parseInt(rs.getString("reperiod"));
				int mins = 0;
				// A section covers renumperiods consecutive periods starting at reperiod, and
				// periods outside 1 to 25 add nothing. For example, reperiod 2 with 2 periods of
				// 50 and 45 minutes on 3 days adds 1 section, 6 periods and 285 minutes.
				for (int p = first; p < first + pds; p++) {
					Integer pm = (Integer) periodMinutes.get(Integer.valueOf(p));
					mins += pm == null ? 0 : pm.intValue();
				}
				t[0]++;
				t[1] += pds * days;
				t[2] += mins * days;
			}
			ps.close();
			Vector rows = new Vector();
			java.util.Iterator it = byTeacher.keySet().iterator();
			while (it.hasNext()) {
				String key = (String) it.next();
				int[] t = (int[]) byTeacher.get(key);
				Vector r = new Vector();
				// The -1 limit keeps an empty staff number as its own field instead of dropping
				// it.
				String[] k = key.split("\\|", -1);
				r.add(k[0]);
				r.add(k[1]);
				r.add(String.valueOf(t[0]));
				r.add(String.valueOf(t[1]));
				r.add(String.valueOf(t[2]));
				rows.add(r);
			}
			Vector head = new Vector();
			head.add("TEACHER");
			head.add("STAFF ID");
			head.add("SECTIONS");
			head.add("PERIODS/WEEK");
			head.add("MINUTES/WEEK");
			// Every cell is a string, the counts included.
			table.setModel(new DefaultTableModel(rows, head));
		} catch (Exception loaderr) {
			// On any error the table keeps its previous model, which is empty on the first load,
			// and the message is shown in a dialog.
			loaderr.printStackTrace();
			new showDialog(getContentPane(), "Problem reading the master schedule.\n\n" + loaderr.toString(), true);
		}
	}

	/** Drops the report's data. */
	void closeAll() {
		// A new empty model drops the columns as well as the rows.
		table.setModel(new DefaultTableModel());
	}
}
