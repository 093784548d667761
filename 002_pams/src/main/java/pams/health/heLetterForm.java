/*
 * Provides an abstract frame for editing, saving, deleting and printing one parent letter row in
 * healletter. The constructor sets the fields, builds the widgets and nurse list, and then fills
 * them: from the student and sponsor tables plus the subclass's details() when recnum is blank, or
 * from the saved row otherwise. Save inserts or updates the same 22 columns. After an insert,
 * recnum holds the returned key, so later saves, prints and deletes act on that row. Print saves
 * first, then fills the report from parameters, with the body taken from letterText.
 */
package pams.health;

import PamsCoreLib.health.webHealthSystemLogic;
import com.belbetec.PamsDataTypes.Types.PamsData;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import net.sf.jasperreports.engine.JREmptyDataSource;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;

import pams.Master;
import pams.ui.UIJasperViewer;

import resource.ResourceManager;

/**
 * A health letter to a student's parents, kept in the healletter table under its letter type:
 * the form shows the student, school, nurse, screening and appointment facts and the parent's
 * address, saves them (a new letter, or the letter recnum), and prints the letter's text with
 * them through /jasper/heStudentLetter.jasper. Each letter type gives its title and text; the
 * text's &lt;student&gt;, &lt;screendate&gt;, &lt;physician&gt;, &lt;appointment&gt; and
 * &lt;details&gt; take the form's values.
 */
abstract class heLetterForm extends JFrame {

	/**
	 * master supplies the value passed to the nurse list lookup; database connections come from
	 * the static Master.getConnection().
	 */
	Master master;
	/**
	 * Each is trimmed on construction. A blank recnum marks an unsaved letter until save stores
	 * the generated key in it.
	 */
	String year, district, school, sidno, recnum;
	/**
	 * type is saved as helettertype, title heads the window and the report, and body is the
	 * placeholder template used by letterText.
	 */
	private final String type, title, body;
	/**
	 * The same format shows dates and parses typed ones, so what load displays can be saved back
	 * unchanged.
	 */
	private SimpleDateFormat display = new SimpleDateFormat("MM/dd/yyyy");

	JTextField dateTF = new JTextField();
	JTextField lnameTF = new JTextField();
	JTextField fnameTF = new JTextField();
	JTextField schoolTF = new JTextField();
	JTextField teacherTF = new JTextField();
	/**
	 * The combo is made editable, so a name not in the list can be typed or loaded.
	 */
	JComboBox nurseCB = new JComboBox();
	JTextField screendateTF = new JTextField();
	JTextField physicianTF = new JTextField();
	JTextField apptdateTF = new JTextField();
	JTextField parentfnameTF = new JTextField();
	JTextField parentlnameTF = new JTextField();
	JTextField streetTF = new JTextField();
	JTextField cityTF = new JTextField();
	JTextField stateTF = new JTextField();
	JTextField zipTF = new JTextField();
	JTextField phoneTF = new JTextField();
	JTextArea detailsTA = new JTextArea(5, 40);

	/**
	 * buildScreen must come before fillNew or load, since both write into the widgets it creates;
	 * pack follows so the window sizes to the filled content.
	 */
	heLetterForm(Master m, String year, String district, String school, String sidno, String recnum,
			String type, String title, String body) {
		master = m;
		this.year = text(year);
		this.district = text(district);
		this.school = text(school);
		this.sidno = text(sidno);
		this.recnum = text(recnum);
		this.type = type;
		this.title = title;
		this.body = body;
		setTitle(title + "     " + getClass().getSimpleName());
		buildScreen();
		if (this.recnum.equals("")) {
			fillNew();
		} else {
			load();
		}
		pack();
		setLocationRelativeTo(null);
		setVisible(true);
	}

	/**
	 * Takes any Object so combo selections and column values go through it too; null becomes ""
	 * and other values are trimmed.
	 */
	static String text(Object o) {
		return o == null ? "" : o.toString().trim();
	}

	/** Further facts of the student the letter lists (&lt;details&gt;); none unless the letter has them. */
	String details(Connection con) throws Exception {
		// The base letter has no extra details, so the Findings area of a new letter starts empty.
		return "";
	}

	private void buildScreen() {
		Color green = new Color(102, 153, 153);
		// With four columns, each call to add below fills one row with two label and field pairs.
		JPanel fields = new JPanel(new GridLayout(0, 4, 4, 4));
		fields.setBackground(green);
		add(fields, "Letter Date", dateTF, "School", schoolTF);
		add(fields, "Student Last Name", lnameTF, "Student First Name", fnameTF);
		add(fields, "Teacher", teacherTF, "Nurse", nurseCB);
		add(fields, "Screening Date", screendateTF, "Physician", physicianTF);
		add(fields, "Appointment Date", apptdateTF, "Parent Phone", phoneTF);
		add(fields, "Parent First Name", parentfnameTF, "Parent Last Name", parentlnameTF);
		add(fields, "Street", streetTF, "City", cityTF);
		add(fields, "State", stateTF, "Zip", zipTF);
		nurseCB.setEditable(true);
		// The lookup is asked for the year and district with school set to "ALL" and nameOnly
		// "true"; column 0 of each returned row becomes a combo item.
		HashMap map = new HashMap();
		map.put("year", year);
		map.put("district", district);
		map.put("school", "ALL");
		map.put("nameOnly", "true");
		PamsData nurses = webHealthSystemLogic.getNurseList(Master.getConnection(), map, master.getSA());
		// An empty first item means no nurse is chosen unless one is picked or loaded.
		nurseCB.addItem("");
		for (int i = 0; i < nurses.getRowCount(); i++) {
			// A row whose cell cannot be read is skipped without notice.
			try {
				nurseCB.addItem(nurses.getCell(0, i));
			} catch (Exception e) {
			}
		}
		JPanel center = new JPanel(new BorderLayout());
		center.setBackground(green);
		center.add(fields, BorderLayout.NORTH);
		detailsTA.setLineWrap(true);
		detailsTA.setWrapStyleWord(true);
		JPanel notes = new JPanel(new BorderLayout());
		notes.setBackground(green);
		notes.add(new JLabel("Findings / Comments"), BorderLayout.NORTH);
		notes.add(new JScrollPane(detailsTA), BorderLayout.CENTER);
		center.add(notes, BorderLayout.CENTER);
		JPanel buttons = new JPanel(new FlowLayout());
		buttons.setBackground(green);
		buttons.add(button("Save", new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// The message shows only on success; save reports its own failures.
				if (save()) {
					JOptionPane.showMessageDialog(heLetterForm.this, "The letter is saved.");
				}
			}
		}));
		buttons.add(button("Print", new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				print();
			}
		}));
		buttons.add(button("Delete", new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				delete();
			}
		}));
		buttons.add(button("Quit", new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Quit closes without saving.
				dispose();
			}
		}));
		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(new JLabel("  " + title), BorderLayout.NORTH);
		getContentPane().add(center, BorderLayout.CENTER);
		getContentPane().add(buttons, BorderLayout.SOUTH);
		getContentPane().setBackground(green);
	}

	private static void add(JPanel p, String l1, java.awt.Component c1, String l2, java.awt.Component c2) {
		p.add(new JLabel(l1));
		p.add(c1);
		p.add(new JLabel(l2));
		p.add(c2);
	}

	private static JButton button(String label, ActionListener l) {
		JButton b = new JButton(label);
		b.addActionListener(l);
		return b;
	}

	/** A new letter: today, the student's name and address, the school's name and the letter's details. */
	private void fillNew() {
		dateTF.setText(display.format(new java.util.Date()));
		try {
			Connection con = Master.getConnection();
			// Rows of the given year sort first (true before false), then the highest recnum, so
			// the latest record of that year wins, or else the latest of any year; only the first
			// row is read.
			PreparedStatement ps = con.prepareStatement("SELECT * FROM stu0001 WHERE stsidno = ? AND stdistrict = ? "
					+ "ORDER BY (styear = ?) DESC, recnum DESC");
			ps.setString(1, sidno);
			ps.setString(2, district);
			ps.setString(3, year);
			ResultSet rs = ps.executeQuery();
			if (rs.next()) {
				lnameTF.setText(text(rs.getString("stlname")));
				fnameTF.setText(text(rs.getString("stfname")));
				teacherTF.setText(text(rs.getString("sthomeroom")));
				streetTF.setText(text(rs.getString("staddress1")));
				cityTF.setText(text(rs.getString("stcity")));
				stateTF.setText(text(rs.getString("ststate")));
				zipTF.setText(text(rs.getString("stzip")));
				phoneTF.setText(text(rs.getString("stphone")));
			}
			ps.close();
			// The school's name comes from sponsor by school code and district.
			ps = con.prepareStatement("SELECT spname FROM sponsor WHERE spschool = ? AND spdistrict = ?");
			ps.setString(1, school);
			ps.setString(2, district);
			rs = ps.executeQuery();
			if (rs.next()) {
				schoolTF.setText(text(rs.getString(1)));
			}
			ps.close();
			// details runs last; a subclass using lastScreening also sets the screening date here.
			detailsTA.setText(details(con));
		} catch (Exception e) {
			e.printStackTrace();
			// Fields filled before the failure keep their values.
			JOptionPane.showMessageDialog(this, "Problem reading the student: " + e.getMessage());
		}
	}

	/** The saved letter recnum. */
	private void load() {
		try {
			PreparedStatement ps = Master.getConnection().prepareStatement("SELECT * FROM healletter WHERE recnum = ?");
			// A non-numeric recnum throws here and is reported by the catch below.
			ps.setInt(1, Integer.parseInt(recnum));
			ResultSet rs = ps.executeQuery();
			if (rs.next()) {
				String d = text(rs.getString("hedate"));
				// hedate comes back as text; when it has at least 10 characters, its yyyy-MM-dd
				// start is rearranged by position into MM/dd/yyyy, and shorter text is shown as
				// is.
				dateTF.setText(d.length() >= 10 ? d.substring(5, 7) + "/" + d.substring(8, 10) + "/" + d.substring(0, 4) : d);
				lnameTF.setText(text(rs.getString("helname")));
				fnameTF.setText(text(rs.getString("hefname")));
				schoolTF.setText(text(rs.getString("heschoolname")));
				teacherTF.setText(text(rs.getString("heteacher")));
				nurseCB.setSelectedItem(text(rs.getString("henurse")));
				screendateTF.setText(date(rs.getDate("hescreendate")));
				physicianTF.setText(text(rs.getString("hephysician")));
				apptdateTF.setText(date(rs.getDate("hephysicianapptdate")));
				parentfnameTF.setText(text(rs.getString("heparentfname")));
				parentlnameTF.setText(text(rs.getString("heparentlname")));
				streetTF.setText(text(rs.getString("heparentstreet")));
				cityTF.setText(text(rs.getString("heparentcity")));
				stateTF.setText(text(rs.getString("heparentstate")));
				zipTF.setText(text(rs.getString("heparentzip")));
				phoneTF.setText(text(rs.getString("heparentphone")));
				// When no row matches, every field stays empty.
				detailsTA.setText(text(rs.getString("hedx")));
			}
			ps.close();
		} catch (Exception e) {
			e.printStackTrace();
			JOptionPane.showMessageDialog(this, "Problem reading the letter: " + e.getMessage());
		}
	}

	private String date(java.util.Date d) {
		return d == null ? "" : display.format(d);
	}

	/** A typed MM/dd/yyyy date; null when blank. */
	private java.sql.Date sqlDate(JTextField f) throws Exception {
		String s = text(f.getText());
		// Bad text throws ParseException, which save turns into the date format message.
		return s.equals("") ? null : new java.sql.Date(display.parse(s).getTime());
	}

	/** Saves the form: a new letter row, or the letter recnum. */
	boolean save() {
		try {
			Connection con = Master.getConnection();
			// The letter date is required: blank or malformed text throws ParseException here.
			java.util.Date letterDate = display.parse(text(dateTF.getText()));
			// Stored as text with a zero time in yyyy-MM-dd HH:mm:ss, the layout load slices
			// apart.
			String hedate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(letterDate);
			// The column order must match the order of the values array below; there are 22 of
			// each.
			String cols = "heyear, hedistrict, heschool, hesidno, hedate, helettertype, heschoolname, helname, hefname, heteacher, "
					+ "henurse, hescreendate, hephysician, hephysicianapptdate, heparentfname, heparentlname, heparentstreet, "
					+ "heparentcity, heparentstate, heparentzip, heparentphone, hedx";
			PreparedStatement ps;
			if (recnum.equals("")) {
				ps = con.prepareStatement("INSERT INTO healletter (" + cols + ") VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?) RETURNING recnum");
			} else {
				// Row-value SET binds the 22 values as parameters 1 to 22, so recnum becomes
				// parameter 23.
				ps = con.prepareStatement("UPDATE healletter SET (" + cols + ") = (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?) WHERE recnum = ?");
				ps.setInt(23, Integer.parseInt(recnum));
			}
			// Every text(...) value is non-null, so the only nulls come from sqlDate on a blank
			// date field.
			Object[] values = {year, district, school, sidno, hedate, type, text(schoolTF.getText()), text(lnameTF.getText()),
					text(fnameTF.getText()), text(teacherTF.getText()), text(nurseCB.getSelectedItem()), sqlDate(screendateTF),
					text(physicianTF.getText()), sqlDate(apptdateTF), text(parentfnameTF.getText()), text(parentlnameTF.getText()),
					text(streetTF.getText()), text(cityTF.getText()), text(stateTF.getText()), text(zipTF.getText()),
					text(phoneTF.getText()), detailsTA.getText()};
			for (int i = 0; i < values.length; i++) {
				if (values[i] == null) {
					// A null is bound as a typed DATE null, since setObject cannot infer a type
					// from null.
					ps.setNull(i + 1, java.sql.Types.DATE);
				} else {
					ps.setObject(i + 1, values[i]);
				}
			}
			if (recnum.equals("")) {
				// The insert is run as a query to read the key from RETURNING; storing it in
				// recnum makes the next Save an update.
				ResultSet rs = ps.executeQuery();
				if (rs.next()) {
					recnum = text(rs.getString(1));
				}
			} else {
				ps.executeUpdate();
			}
			ps.close();
			return true;
		} catch (java.text.ParseException pe) {
			// This covers the letter date and both optional dates.
			JOptionPane.showMessageDialog(this, "The dates must be typed as MM/DD/YYYY.");
		} catch (Exception e) {
			e.printStackTrace();
			JOptionPane.showMessageDialog(this, "Problem saving the letter: " + e.getMessage());
		}
		return false;
	}

	private void delete() {
		// An unsaved letter has no row, so Delete only closes the window.
		if (recnum.equals("")) {
			dispose();
			return;
		}
		// Only Yes goes on; No, Cancel or closing the dialog keeps the letter.
		if (JOptionPane.showConfirmDialog(this, "Delete this letter?") != JOptionPane.YES_OPTION) {
			return;
		}
		try {
			PreparedStatement ps = Master.getConnection().prepareStatement("DELETE FROM healletter WHERE recnum = ?");
			ps.setInt(1, Integer.parseInt(recnum));
			ps.executeUpdate();
			ps.close();
			dispose();
		} catch (Exception e) {
			e.printStackTrace();
			JOptionPane.showMessageDialog(this, "Problem deleting the letter: " + e.getMessage());
		}
	}

	/** The letter's text with the form's values put in. */
	String letterText() {
		// Trimming removes the joining space when one name part is blank.
		String student = (text(fnameTF.getText()) + " " + text(lnameTF.getText())).trim();
		// Each replace swaps every occurrence; with first name A and last name B, "<student> was
		// rescreened" becomes "A B was rescreened".
		return body.replace("<student>", student).replace("<screendate>", text(screendateTF.getText()))
				.replace("<physician>", text(physicianTF.getText())).replace("<appointment>", text(apptdateTF.getText()))
				.replace("<details>", detailsTA.getText().trim());
	}

	/** Saves the letter, then shows it filled in for printing. */
	private void print() {
		// An unsaved or invalid form is never printed; a failed save stops here after its own
		// message.
		if (!save()) {
			return;
		}
		try {
			HashMap p = new HashMap();
			p.put("SchoolName", text(schoolTF.getText()));
			p.put("LetterTitle", title);
			p.put("LetterDate", text(dateTF.getText()));
			p.put("ParentName", (text(parentfnameTF.getText()) + " " + text(parentlnameTF.getText())).trim());
			p.put("ParentStreet", text(streetTF.getText()));
			p.put("ParentCityStateZip", (text(cityTF.getText()) + ", " + text(stateTF.getText()) + " " + text(zipTF.getText())).trim());
			p.put("LetterBody", letterText());
			p.put("Nurse", text(nurseCB.getSelectedItem()));
			// The compiled report is loaded from the classpath. JREmptyDataSource gives it one
			// record, so all the content comes from these parameters.
			InputStream report = new ResourceManager().getClass().getResourceAsStream("/jasper/heStudentLetter.jasper");
			JasperPrint jp = JasperFillManager.fillReport(report, p, new JREmptyDataSource());
			new UIJasperViewer(jp, false).setVisible(true);
		} catch (Exception e) {
			e.printStackTrace();
			JOptionPane.showMessageDialog(this, "Problem printing the letter: " + e.getMessage());
		}
	}

	/** The student's immunizations that are not complete: vaccine and due date, one a line. */
	String vaccinesDue(Connection con) throws Exception {
		// coalesce makes a null imcomplete count as not complete; only rows marked 'Y' are left
		// out. The soonest due date comes first.
		PreparedStatement ps = con.prepareStatement("SELECT imvaccinetype, imdatedue FROM immunizations WHERE imsidno = ? "
				+ "AND imdistrict = ? AND coalesce(imcomplete, '') <> 'Y' ORDER BY imdatedue, imvaccinetype");
		ps.setString(1, sidno);
		ps.setString(2, district);
		ResultSet rs = ps.executeQuery();
		StringBuilder b = new StringBuilder();
		while (rs.next()) {
			b.append(text(rs.getString(1)));
			// A vaccine with no due date is listed by name alone.
			if (rs.getDate(2) != null) {
				b.append(" - due ").append(display.format(rs.getDate(2)));
			}
			b.append('\n');
		}
		ps.close();
		// The trim drops the last newline; with no rows the result is "".
		return b.toString().trim();
	}

	/** The student's latest screening of the table (vision or hearing, prefix vi or hr): its date goes to the screening date. */
	String lastScreening(Connection con, String table, String p) throws Exception {
		// Column names are built from the prefix; "hr" gives hrsidno, hrdistrict, hrscreendate and
		// hrcomments.
		PreparedStatement ps = con.prepareStatement("SELECT * FROM " + table + " WHERE " + p + "sidno = ? AND " + p
				+ "district = ? ORDER BY " + p + "screendate DESC NULLS LAST LIMIT 1");
		ps.setString(1, sidno);
		ps.setString(2, district);
		ResultSet rs = ps.executeQuery();
		String s = "";
		if (rs.next()) {
			// This writes the screening date field as a side effect; only the comments are
			// returned as the details.
			screendateTF.setText(date(rs.getDate(p + "screendate")));
			s = text(rs.getString(p + "comments"));
		}
		ps.close();
		return s;
	}
}
