/*
 * The constructor fills year and district, preselects the master's district and school, builds the
 * form and shows it. A change of year or school reloads the end dates from the first selected
 * school, and the skip code field is filled through a picker. Process takes the first day of class
 * from the calendar, counts attendance rows with the chosen codes between that day and the chosen
 * end date per student, and opens the counts in a new dialog. addSchoolField and selectedSchools
 * are the points a subclass overrides to count several schools.
 */
package pams.misc;

import PamsCoreLib.misc.PCLCalendarType10Record;
import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.SetupValue;

import com.belbetec.PamsDataTypes.Types.PamsData;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;

import pams.Master;

/**
 * Skip count by student: for a year, district and school, the number of absences each student
 * has with the chosen absence (skip) codes from the first day of school through the end of the
 * chosen marking period. The marking period end dates are the school's grading period dates
 * (switches, record type 03). Ok runs it (Process) and shows the counts in a table.
 */
public class miscSTMKRC extends JDialog {

	Master master;
	JComboBox YearC = new MiscSTMKRCRepaintComboBox(this);
	JComboBox districtFromB = new MiscSTMKRCRepaintComboBox(this);
	JComboBox schoolFromB = new MiscSTMKRCRepaintComboBox(this);
	/** End dates of the school's marking periods, MM/dd/yyyy. */
	JComboBox MPEndC = new MiscSTMKRCRepaintComboBox(this);
	/** The absence codes counted as skips, comma separated. */
	JTextField skipCodes = new JTextField(20);
	/**
	 * Two-column grid: each label is followed by its control, so fields must be added in label,
	 * control pairs.
	 */
	JPanel fieldsP = new JPanel(new GridLayout(0, 2, 5, 5));

	private static final Color black = Color.black;
	private static final Color white = Color.white;
	private static final Color lightBlue = new Color(173, 216, 230);

	public miscSTMKRC(Master m) {
		super(m, "Skips By Student", false);
		master = m;
		PCLDataLink dlink = new PCLDataLink(Master.getConnection());
		fill(YearC, SetupValue.getYears(dlink));
		fill(districtFromB, SetupValue.getDistricts(dlink, master.userSec));
		// Matches by code: select compares the text before the first blank of each item with the
		// master's district.
		select(districtFromB, master.getDistrict());
		// Schools depend on the selected year and district, so they load after both combos are
		// filled and the district preselected.
		loadSchools();
		select(schoolFromB, master.getSchool());

		fieldsP.add(new JLabel("Year"));
		fieldsP.add(YearC);
		fieldsP.add(new JLabel("District"));
		fieldsP.add(districtFromB);
		// Overridable: a subclass puts its own school control in this row.
		addSchoolField();
		fieldsP.add(new JLabel("Through Marking Period Ending"));
		fieldsP.add(MPEndC);
		fieldsP.add(new JLabel("Skip Codes (click to choose)"));
		fieldsP.add(skipCodes);
		// Read-only, so the codes come only from the picker.
		skipCodes.setEditable(false);
		skipCodes.addMouseListener(new MiscSTMKRCSkipCodesMouseListener(this));

		JButton okButton = new JButton("Ok");
		JButton cancelButton = new JButton("Cancel");
		okButton.setBackground(lightBlue);
		cancelButton.setBackground(lightBlue);
		okButton.addMouseListener(new MiscSTMKRCOkMouseListener(this, okButton, black, white, lightBlue));
		cancelButton.addMouseListener(new MiscSTMKRCCancelMouseListener(this, cancelButton, black, white, lightBlue));
		JPanel buttonP = new JPanel(new FlowLayout());
		buttonP.add(okButton);
		buttonP.add(cancelButton);

		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(fieldsP, BorderLayout.CENTER);
		getContentPane().add(buttonP, BorderLayout.SOUTH);

		// The item listeners are added after this first load, so filling the combos in the
		// constructor triggers no reloads.
		GetMPEndDates();
		YearC.addItemListener(new MiscSTMKRCYearItemListener(this));
		schoolFromB.addItemListener(new MiscSTMKRCSchoolFromItemListener(this));
		pack();
		setLocationRelativeTo(m);
		setVisible(true);
	}

	/** The school row of the form: a school of the district. */
	void addSchoolField() {
		fieldsP.add(new JLabel("School"));
		fieldsP.add(schoolFromB);
	}

	/** The schools chosen. */
	Vector selectedSchools() {
		Vector v = new Vector();
		// Only the code is kept: "101 Central" gives "101".
		if (schoolFromB.getSelectedItem() != null)
			v.add(code(schoolFromB.getSelectedItem()));
		return v;
	}

	void loadSchools() {
		schoolFromB.removeAllItems();
		// With no year or district selected the school combo stays empty.
		if (YearC.getSelectedItem() != null && districtFromB.getSelectedItem() != null)
			fill(schoolFromB, SetupValue.getSchools(new PCLDataLink(Master.getConnection()), master.userSec,
					YearC.getSelectedItem().toString(), districtFromB.getSelectedItem().toString()));
	}

	/**
	 * Loads the end dates of the marking periods of the chosen year, district and (first) school,
	 * in period order.
	 */
	void GetMPEndDates() {
		MPEndC.removeAllItems();
		Vector schools = selectedSchools();
		// Nothing loads until a year, a district and a school are chosen, leaving the end date
		// combo empty.
		if (YearC.getSelectedItem() == null || districtFromB.getSelectedItem() == null || schools.isEmpty())
			return;
		// the dates may be kept as text, where a blank one is no date
		String sql = "SELECT NULLIF(swgp1thrudate::text, '')::date, NULLIF(swgp2thrudate::text, '')::date, "
				+ "NULLIF(swgp3thrudate::text, '')::date, NULLIF(swgp4thrudate::text, '')::date, "
				+ "NULLIF(swgp5thrudate::text, '')::date, NULLIF(swgp6thrudate::text, '')::date "
				+ "FROM switches WHERE swrectype = '03' AND swyear = ? AND swdistrict = ? AND swschool = ?";
		SimpleDateFormat f = new SimpleDateFormat("MM/dd/yyyy");
		try {
			PreparedStatement ps = Master.getConnection().prepareStatement(sql);
			ps.setString(1, YearC.getSelectedItem().toString().trim());
			ps.setString(2, districtFromB.getSelectedItem().toString().trim());
			// Only the first school is read, so with several schools the end dates are those of
			// the first.
			ps.setString(3, schools.elementAt(0).toString());
			ResultSet rs = ps.executeQuery();
			// Only the first matching row is used; each non-null date of the six periods becomes
			// an item, so blank periods leave no gap.
			if (rs.next()) {
				for (int i = 1; i <= 6; i++) {
					java.sql.Date d = rs.getDate(i);
					if (d != null)
						MPEndC.addItem(f.format(d));
				}
			}
			rs.close();
			ps.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** Counts the skips and shows them, one row a student. */
	void Process() {
		String year = YearC.getSelectedItem() == null ? "" : YearC.getSelectedItem().toString().trim();
		String district = districtFromB.getSelectedItem() == null ? "" : districtFromB.getSelectedItem().toString().trim();
		Vector schools = selectedSchools();
		Vector codes = new Vector();
		// "U, X" gives the codes ["U", "X"].
		StringTokenizer st = new StringTokenizer(skipCodes.getText(), ",");
		while (st.hasMoreTokens())
			codes.add(st.nextToken().trim());
		if (schools.isEmpty() || codes.isEmpty() || MPEndC.getSelectedItem() == null) {
			JOptionPane.showMessageDialog(this, "Choose a school, a marking period and the skip codes.");
			return;
		}
		try {
			SimpleDateFormat f = new SimpleDateFormat("MM/dd/yyyy");
			Connection con = Master.getConnection();
			// The start date comes from the first school's calendar, read as MM/dd/yyyy text.
			String start = new PCLCalendarType10Record(con).getCalendarType10Element(year, district,
					schools.elementAt(0).toString(), "clstart", true);
			// An empty start date counts from 01/01/1900, so every attendance row up to the end
			// date counts.
			java.sql.Date from = new java.sql.Date(f.parse(start.equals("") ? "01/01/1900" : start).getTime());
			java.sql.Date thru = new java.sql.Date(f.parse(MPEndC.getSelectedItem().toString()).getTime());
			// The IN lists get one placeholder per school and per code, so marks(3) gives "?, ?,
			// ?"; the inner join leaves out students with no matching attendance row.
			String sql = "SELECT stschool, stsidno, stlname, stfname, stgrade, COUNT(attendance.recnum) "
					+ "FROM stu0001, attendance WHERE atsidno = stsidno AND atdistrict = stdistrict "
					+ "AND styear = ? AND stdistrict = ? AND stschool IN (" + marks(schools.size()) + ") "
					+ "AND atrecdate >= ? AND atrecdate <= ? AND atcoe IN (" + marks(codes.size()) + ") "
					+ "GROUP BY stschool, stsidno, stlname, stfname, stgrade ORDER BY stschool, stlname, stfname";
			PreparedStatement ps = con.prepareStatement(sql);
			// Parameters are bound in the order their placeholders appear: year, district, each
			// school, from, thru, each code.
			int p = 1;
			ps.setString(p++, year);
			ps.setString(p++, district);
			for (int i = 0; i < schools.size(); i++)
				ps.setString(p++, schools.elementAt(i).toString());
			ps.setDate(p++, from);
			ps.setDate(p++, thru);
			for (int i = 0; i < codes.size(); i++)
				ps.setString(p++, codes.elementAt(i).toString());
			ResultSet rs = ps.executeQuery();
			Vector rows = new Vector();
			while (rs.next()) {
				Vector row = new Vector();
				// The first five columns are trimmed text with null as empty; the count stays an
				// Integer so the table shows a number.
				for (int c = 1; c <= 5; c++)
					row.add(rs.getString(c) == null ? "" : rs.getString(c).trim());
				row.add(Integer.valueOf(rs.getInt(6)));
				rows.add(row);
			}
			rs.close();
			ps.close();
			Vector head = new Vector();
			head.add("School");
			head.add("ID");
			head.add("Last Name");
			head.add("First Name");
			head.add("Grade");
			head.add("Skips");
			JTable table = new JTable(rows, head);
			new ExcelAdapter(table);
			// The title carries the date range and the student count, which equals the number of
			// rows.
			JDialog result = new JDialog(master, "Skips " + start + " - " + MPEndC.getSelectedItem() + " (" + rows.size() + " students)", false);
			result.getContentPane().add(new JScrollPane(table));
			result.setSize(600, 500);
			result.setLocationRelativeTo(master);
			result.setVisible(true);
		} catch (Exception e) {
			e.printStackTrace();
			JOptionPane.showMessageDialog(this, "Can't count the skips: " + e.getMessage());
		}
	}

	private static String marks(int n) {
		StringBuffer sb = new StringBuffer();
		// marks(0) gives an empty string; Process returns early before that can happen, as it
		// needs at least one school and one code.
		for (int i = 0; i < n; i++)
			sb.append(i == 0 ? "?" : ", ?");
		return sb.toString();
	}

	/** The code of a combo item: the text before the first blank. */
	static String code(Object item) {
		String s = item.toString().trim();
		// "101 Central High" gives "101"; text with no blank is returned whole.
		return s.indexOf(' ') > 0 ? s.substring(0, s.indexOf(' ')) : s;
	}

	static void fill(JComboBox box, PamsData pd) {
		for (int i = 0; i < pd.get_ROWS().size(); i++) {
			Vector r = (Vector) pd.get_ROWS().elementAt(i);
			// Row ["101", "Central"] gives "101 Central", the form code() splits again.
			String item = r.elementAt(0) == null ? "" : r.elementAt(0).toString().trim();
			if (r.size() > 1 && r.elementAt(1) != null)
				item += " " + r.elementAt(1).toString().trim();
			box.addItem(item);
		}
	}

	static void select(JComboBox box, String code) {
		// A null code, or one matching no item, leaves the selection as it is.
		for (int i = 0; code != null && i < box.getItemCount(); i++) {
			if (code(box.getItemAt(i)).equals(code.trim())) {
				box.setSelectedIndex(i);
				return;
			}
		}
	}
}
