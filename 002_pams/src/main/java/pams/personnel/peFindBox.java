/*
 * Builds an employee pick list from personalinfo, shows it in a modal dialog and reports which
 * line was chosen. getList must run first: it fills and creates the list that the key, mouse and
 * button handlers use. Typed letters, digits and spaces build the search text stringToFind, and
 * find jumps to the first matching name. A click or Enter calls getStaff, which looks the employee
 * up, sets rec and the public name fields, then hides the dialog so getList can return rec.
 */
package pams.personnel;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

import pams.Master;
import pams.misc.MiscFunctions;

/**
 * Modal pick list of the employees of one district, optionally only those holding a position at
 * one school in one school year. Each line is "recnum lastname suffix, firstname middlename"; the
 * letter keys (typed or on the on-screen keyboard) move to the first name starting with the text
 * typed, and a click or Enter chooses the employee. getList returns the chosen employee's
 * personalinfo recnum and fills ssn, lastName and firstName.
 */
public class peFindBox extends JDialog implements ActionListener, KeyListener {

	/**
	 * Set by getStaff. They keep their earlier values when no employee row is found.
	 */
	public String ssn = "", lastName = "", firstName = "";

	/**
	 * A null school or year becomes "ALL", which turns that filter off. homeBased "YES" or "NO"
	 * limits the site to siteflag 'Y' or 'N'; any other value adds no siteflag test.
	 */
	private String school, district, schoolYear, homeBased = "ALL";
	private boolean includeSubs = false;
	/**
	 * Stays -1 unless getStaff parses a recnum and finds its row.
	 */
	private int rec = -1;
	private JList list;
	/**
	 * Only the Clr button empties this, so each key adds to the text typed before.
	 */
	private String stringToFind = "";

	public peFindBox(Master m, String title, String mySchool, String myDistrict, String year, boolean substitutes) {
		// No parent frame and homeBase "ALL", so no siteflag filter is applied.
		this(m, title, mySchool, myDistrict, null, year, "ALL", substitutes);
	}

	public peFindBox(Master m, String title, String mySchool, String myDistrict, JFrame parent, String year, String homeBase, boolean substitutes) {
		super(parent, title, true);
		school = mySchool == null ? "ALL" : mySchool.trim();
		district = myDistrict == null ? "" : myDistrict.trim();
		schoolYear = year == null ? "ALL" : year.trim();
		homeBased = homeBase == null ? "ALL" : homeBase.trim().toUpperCase();
		includeSubs = substitutes;
	}

	/**
	 * Shows the box and blocks until an employee is chosen or the box is closed. Returns the
	 * chosen employee's recnum, -1 when none was chosen and -2 when the list is empty.
	 */
	public int getList() {
		// buildList also returns an empty list when the query fails, so a database error shows up
		// as the "no employees" message.
		Vector rowV = buildList();
		if (rowV.isEmpty()) {
			JOptionPane.showMessageDialog(null, "No employees were found for district " + district + ".", "Staff List", JOptionPane.INFORMATION_MESSAGE);
			return -2;
		}
		list = new JList(rowV);
		list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		list.setFont(new Font("", Font.PLAIN, 10));
		// Selecting the first line lets Enter choose an employee before anything is typed.
		list.setSelectedIndex(0);
		list.addKeyListener(this);
		list.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				getStaff();
			}
		});
		getContentPane().add(createKeyBoard(), BorderLayout.NORTH);
		getContentPane().add(new JScrollPane(list), BorderLayout.CENTER);
		setSize(new Dimension(267, 304));
		setLocation(516, 265);
		// The dialog is modal, so this call blocks until getStaff hides it or the user closes it.
		// Closing it leaves rec at -1.
		setVisible(true);
		dispose();
		return rec;
	}

	private Vector buildList() {
		Vector rowV = new Vector();
		Vector params = new Vector();
		String SQL = "SELECT recnum, pelastname, pefirstname, pemiddlename, pegensuffix FROM personalinfo WHERE pedistrict = ?";
		params.addElement(district);
		boolean byYear = !schoolYear.equals("") && !schoolYear.equals("ALL");
		boolean bySchool = !school.equals("") && !school.equals("ALL");
		if (byYear || bySchool) {
			// "WHERE true" lets each optional test below begin with AND.
			SQL += " AND (recnum IN (SELECT ref FROM pesitpos WHERE true";
			if (byYear) {
				SQL += " AND schoolyr = ?";
				params.addElement(schoolYear);
			}
			if (bySchool) {
				SQL += " AND site = ?";
				// The site code is the district followed by the school: district "12" and school
				// "034" match site "12034".
				params.addElement(district + school);
				if (homeBased.equals("YES"))
					SQL += " AND siteflag = 'Y'";
				else if (homeBased.equals("NO"))
					SQL += " AND siteflag = 'N'";
			}
			SQL += ")";
			// With substitutes, the text reads "(recnum IN (...) OR job class matches S)", so
			// substitutes appear whatever their position. Without them, both tests must hold, and
			// NULL job classes are kept. ~ and !~ are PostgreSQL regular-expression matches.
			SQL += includeSubs ? " OR upper(pejobclass) ~ 'S')" : " AND (upper(pejobclass) !~ 'S' OR pejobclass IS NULL))";
		} else if (!includeSubs) {
			SQL += " AND (upper(pejobclass) !~ 'S' OR pejobclass IS NULL)";
		}
		SQL += " ORDER BY pelastname, pefirstname, pemiddlename, pegensuffix";
		try {
			PreparedStatement ps = Master.getConnection().prepareStatement(SQL);
			// Values are bound in the order they were added, which matches the order of the ?
			// marks in the SQL.
			for (int p = 0; p < params.size(); p++)
				ps.setString(p + 1, (String) params.elementAt(p));
			ResultSet rs = ps.executeQuery();
			while (rs.next()) {
				// Each line starts with the recnum followed by a space. getStaff and find both
				// rely on that first space.
				String line = rs.getString("recnum");
				if (!MiscFunctions.isEmptyOrNull(rs.getString("pelastname")))
					line += " " + rs.getString("pelastname").trim();
				if (!MiscFunctions.isEmptyOrNull(rs.getString("pegensuffix")))
					line += " " + rs.getString("pegensuffix").trim();
				if (!MiscFunctions.isEmptyOrNull(rs.getString("pefirstname")))
					line += ", " + rs.getString("pefirstname").trim();
				if (!MiscFunctions.isEmptyOrNull(rs.getString("pemiddlename")))
					line += " " + rs.getString("pemiddlename").trim();
				rowV.addElement(line);
			}
			rs.close();
			ps.close();
		} catch (Exception e) {
			System.out.println("An error occurred while retrieving the Employee List, in buildList() in peFindBox: " + e);
			e.printStackTrace();
		}
		return rowV;
	}

	/** Reads the chosen line's employee and hides the box, which lets getList return. */
	private void getStaff() {
		Object value = list.getSelectedValue();
		if (value == null)
			return;
		setCursor(new Cursor(Cursor.WAIT_CURSOR));
		String line = value.toString();
		try {
			// The recnum is the text before the first space: "1042 SMITH JR, JOHN" gives 1042.
			rec = Integer.parseInt(line.substring(0, line.indexOf(" ") > -1 ? line.indexOf(" ") : line.length()));
			PreparedStatement ps = Master.getConnection().prepareStatement(
					"SELECT pessn, pelastname, pefirstname FROM personalinfo WHERE recnum = ?");
			ps.setInt(1, rec);
			ResultSet rs = ps.executeQuery();
			if (rs.next()) {
				ssn = rs.getString("pessn") == null ? "" : rs.getString("pessn").trim();
				lastName = rs.getString("pelastname") == null ? "" : rs.getString("pelastname").trim();
				firstName = rs.getString("pefirstname") == null ? "" : rs.getString("pefirstname").trim();
			} else {
				rec = -1;
			}
			rs.close();
			ps.close();
		} catch (Exception e) {
			rec = -1;
			System.out.println("An error occurred while retrieving the selected Employee, in getStaff() in peFindBox: " + e);
			e.printStackTrace();
		}
		setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		// Hiding the dialog ends the blocking setVisible call in getList. A single mouse click is
		// enough to get here.
		setVisible(false);
	}

	JPanel createKeyBoard() {
		JPanel jpnlkeyboard = new JPanel(new GridLayout(5, 8, 0, 0));
		String keys = "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
		// 36 letter and digit keys plus Spc and Clr make 38 buttons, filling 38 of the 40 cells in
		// the 5 by 8 grid.
		for (int i = 0; i < keys.length() + 2; i++) {
			JButton ob = new JButton(i < keys.length() ? keys.substring(i, i + 1) : (i == keys.length() ? "Spc" : "Clr"));
			ob.addActionListener(this);
			// Typing still searches while one of the keyboard buttons has the focus.
			ob.addKeyListener(this);
			ob.setMargin(new Insets(0, 0, 0, 0));
			jpnlkeyboard.add(ob);
		}
		return jpnlkeyboard;
	}

	/** Selects the first line whose name (the text after the recnum) starts with the text typed. */
	private void find() {
		for (int i = 0; i < list.getModel().getSize(); i++) {
			String line = list.getModel().getElementAt(i).toString();
			// Skips the recnum and compares in upper case. The search text is already upper case,
			// because button labels are capitals and typed keys are upper-cased.
			if (line.substring(line.indexOf(" ") + 1).toUpperCase().startsWith(stringToFind)) {
				list.setSelectedIndex(i);
				list.ensureIndexIsVisible(i);
				return;
			}
		}
	}

	/**
	 * Each button's action command is its label, so a letter or digit key appends itself to the
	 * search text.
	 */
	public void actionPerformed(ActionEvent e) {
		String act = e.getActionCommand();
		if (act.equals("Clr"))
			stringToFind = "";
		else if (act.equals("Spc"))
			stringToFind += " ";
		else
			stringToFind += act;
		find();
	}

	public void keyTyped(KeyEvent e) {
	}

	public void keyPressed(KeyEvent e) {
	}

	/** Enter chooses the selected employee; any other key adds to the text searched for. */
	public void keyReleased(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER) {
			getStaff();
			return;
		}
		// Only printable characters are added. Control keys, such as Backspace, change nothing.
		if (e.getKeyChar() != KeyEvent.CHAR_UNDEFINED && !Character.isISOControl(e.getKeyChar())) {
			stringToFind += String.valueOf(e.getKeyChar()).toUpperCase();
			find();
		}
	}
}
