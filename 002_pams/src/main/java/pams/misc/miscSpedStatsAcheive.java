/*
 * Loads current special education students from the specialed and stu0001 tables into a lookup
 * keyed by both state ID and student ID. It keeps only rows on one side of the certificate
 * achievement flag chosen at construction. The constructor first settles the snapshot filter
 * (asOfPart and asOfValue), either automatically through getCURRENT or through the CurrentAsOf
 * dialog. It then calls createResultSet, which binds that filter into a scrollable prepared query
 * and keeps a row only when its primary service or one of six supplemental services is active on
 * the as-of date, as judged by isCurrentSped. Callers then check isSpedObjectOK before using the
 * lookup methods, which all read the shared spedHashMap.
 */
package pams.misc;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.DateFormat;
import java.text.ParseException;
import java.util.Date;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextArea;

/**
 * Builds a map of current special education students, filtered on the
 * certificate achievement flag (secertachieveflag).
 * 
 */

public class miscSpedStatsAcheive {
	private boolean debug = false;
	private String asOfDate = "";
	private String year = "";
	private Statement statement = null;
	/**
	 * Each value is the gradeCode string, the current grade plus a trailing '1' or '2'. The map
	 * stays null until createResultSet sizes it from the row count, and remains null if the query
	 * fails before that point.
	 */
	private HashMap spedHashMap; // maps both sestateidnum and sesidno
	// to gradeCode
	private static DateFormat df = DateFormat.getDateInstance(DateFormat.SHORT);
	private boolean spedOK = false;
	public String swsGifted = "";

	private Color greenColor = new Color(59, 204, 206), lightGreenColor = new Color(204, 255, 204), yellowColor = new Color(250,
			251, 206), darkBlue = new Color(149, 181, 234);
	/**
	 * These are static, so a snapshot filter chosen by one instance is still set for the next.
	 * asOfPart holds the SQL fragment with one placeholder and asOfValue the string bound to it;
	 * createResultSet binds asOfValue only when asOfPart is non-empty.
	 */
	private static String asOfPart = "";
	private static String asOfValue = "";
	private boolean acheiveFlag;

	public miscSpedStatsAcheive(Statement st, String theAsOfDate, String theYear, boolean acheivement) {
		this(st, theAsOfDate, theYear, true, acheivement);// default to
		// using
		// 'CURRENT'
		// without
		// asking
		// user
	}

	public miscSpedStatsAcheive(Statement st, String theAsOfDate, String theYear, boolean defaultToCURRENT, boolean acheivement) {

		acheiveFlag = acheivement;
		asOfDate = theAsOfDate;
		// Wraps a bare year in single quotes so year always holds a quoted literal, e.g. 10-11
		// becomes '10-11'; createResultSet strips the quotes again with unquote before binding it.
		if (theYear.indexOf("'") < 0) { // handles the one value defaults,
			year = "'" + theYear + "'"; // where theYear = '10-11'
		} else {
			year = theYear;
		}
		statement = st;
		if (defaultToCURRENT) { // forces query to use 'CURRENT%' implicitly
			// without user intervention
			asOfPart = getCURRENT();
		} else {
			// The dialog is modal once shown, so this call returns only after OK sets asOfPart and
			// asOfValue. With fewer than two snapshots it returns at once, and the static values
			// from any earlier instance stay in force.
			new CurrentAsOf(); // asks user which sedatabase asOf to use
		}
		// Must run after the snapshot filter is settled, because the query text is built from
		// asOfPart at this point.
		createResultSet();
	} // end of constructor

	/**
	 * Defaults the query to the sedatabase value starting with 'CURRENT'; if
	 * there is none, the first non-empty sedatabase value is used instead.
	 */

	private String getCURRENT() {
		String tmp = "";
		ResultSet rs = null;
		try {
			// Maps a null or blank sedatabase to an empty string, so the startsWith and equals
			// checks below never see null.
			rs = statement.executeQuery(" select distinct case when sedatabase is null or btrim(sedatabase) = '' then '' else btrim(sedatabase) end as database from specialed ");
			while (rs.next()) {
				if (rs.getString("database").startsWith("CURRENT")) {
					tmp = " and btrim(sedatabase) like ? ";
					asOfValue = rs.getString("database") + "%";
					break;
				}
			}
			// This second pass runs only when no value began with CURRENT. beforeFirst needs the
			// caller's Statement to yield scrollable result sets; otherwise the SQLException is
			// printed and an empty fragment is returned.
			if (tmp.equals("")) {
				rs.beforeFirst();
				while (rs.next()) { // no 'CURRENT' value, fall back to the
					// first non-empty snapshot
					if (!rs.getString("database").equals("")) {
						tmp = " and btrim(sedatabase) like ? ";
						asOfValue = rs.getString("database") + "%";
						break;
					}
				}
			}
		} catch (SQLException e) {
			System.out.println("Error in getCURRENT: " + e);
		} finally { // close resources
			if (rs != null) {
				try {
					rs.close();
				} catch (Exception ign) {

				}
			}
		}

		// An empty return leaves the query without a snapshot filter, so rows from every
		// sedatabase value are read.
		return tmp;
	}

	/**
	 * Strips one pair of enclosing single quotes, so '10-11' becomes 10-11; strings shorter than
	 * two characters, or not quoted at both ends, come back unchanged.
	 */
	private static String unquote(String s) {
		if (s.length() >= 2 && s.startsWith("'") && s.endsWith("'")) {
			return s.substring(1, s.length() - 1);
		}
		return s;
	}

	/**
	 * Builds spedHashMap and sets spedOK. On an SQL failure or an empty result it shows an error
	 * or warning dialog rather than throwing.
	 */
	private void createResultSet() {
		ResultSet rsSped = null;
		PreparedStatement ps = null;
		String grade = "";
		// gradeCode appends '2' to securgrade when the primary code is 27, 32, 33 or 34 and each
		// of the six secondary codes is either 0, null or in that same set; otherwise it appends
		// '1'. For grade 05 with primary 27 and secondary 1 set to 10, the result is 051.
		String query = "select distinct btrim(sestateidnum) as sestateidnum, securgrade || case "
				+ "when seprimexceptcode in ( 27, 32, 33, 34 ) and ( sesecexceptcode1 = 0 or sesecexceptcode1 is null or sesecexceptcode1 in ( 27, 32, 33, 34 ) ) "
				+ "and ( sesecexceptcode2 = 0 or sesecexceptcode2 is null or sesecexceptcode2 in ( 27, 32, "
				+ "33, 34 ) ) and ( sesecexceptcode3 = 0 or sesecexceptcode3 is null or sesecexceptcode3 in ( 27, "
				+ "32, 33, 34 ) ) and ( sesecexceptcode4 = 0 or sesecexceptcode4 is null or sesecexceptcode4 in ( 27, "
				+ "32, 33, 34 ) ) and ( sesecexceptcode5 = 0 or sesecexceptcode5 is null or sesecexceptcode5 in ( 27, "
				+ "32, 33, 34 ) ) and ( sesecexceptcode6 = 0 or sesecexceptcode6 is null or sesecexceptcode6 in ( 27, "
				+ "32, 33, 34 ) ) then text('2') else text('1') end as gradeCode, " + "btrim(sesidno) as sesidno, "
				+ "seservstartdate," + "seservtermdate," + "sesupservstartdate1," + "sesupservtermdate1," + "sesupservstartdate2,"
				+ "sesupservtermdate2," + "sesupservstartdate3," + "sesupservtermdate3," + "sesupservstartdate4,"
				+ "sesupservtermdate4," + "sesupservstartdate5," + "sesupservtermdate5," + "sesupservstartdate6,"
				+ "sesupservtermdate6, " + "case when seassesscode is null then '  ' else seassesscode end as seassesscode "
				+ "from stu0001, specialed where ( stssn = sestateidnum ) "
				+ "and ( seprogexitdate is null or seprogexitdate > cast(? as date) ) "
				+ "and ( styear = ? ) "
				+ "and ( seprimexceptcode is not null "
				+ "and securgrade is not null and btrim(seprimexceptcode) != '' "
				+ "and seprimexceptcode not in ( 24, 99 )) "
				+ "and ( separdeciepplccode = 'A' ) "
				+ asOfPart;
		// filter on the certificate achievement flag
		if (acheiveFlag) {
			query = query + " and secertachieveflag = 'Y' ";
		} else {
			query = query + " and (secertachieveflag != 'Y' or secertachieveflag is null or secertachieveflag = '')";
		}
		try {
			ps = statement.getConnection().prepareStatement(query, ResultSet.TYPE_SCROLL_INSENSITIVE,
					ResultSet.CONCUR_READ_ONLY);
			// Placeholders are bound in the order they appear in the text: as-of date, then year,
			// then the snapshot value. The snapshot placeholder exists only when asOfPart was
			// appended, and the achievement filter adds none.
			int idx = 1;
			ps.setString(idx++, asOfDate);
			ps.setString(idx++, unquote(year));
			if (asOfPart.length() > 0) {
				ps.setString(idx++, asOfValue);
			}
			rsSped = ps.executeQuery();
			System.out.println(query);
			// Moving to the last row gives the row count used to presize the map. beforeFirst then
			// rewinds so the loop below sees every row, which is why the statement is created
			// scroll-insensitive.
			rsSped.last();
			int rowCount = rsSped.getRow();
			if (debug) {
				System.out.println("spedHashMap rowCount: " + rowCount);
			}
			spedHashMap = new HashMap(rowCount, 0.75f);
			rsSped.beforeFirst();
			Date asOf = new Date(); // use current date by default
			try {
				// On a parse failure a dialog is shown and asOf keeps the current date, so the
				// service checks below use today. The query itself still binds the raw asOfDate
				// string.
				asOf = df.parse(asOfDate);
			} catch (ParseException pe) {
				JOptionPane.showMessageDialog(null, "Date Parse Error", "Failed to Parse date in createspedHashMap method.\n" + pe,
						JOptionPane.ERROR_MESSAGE);
			}
			while (rsSped.next()) {
				if (debug) {
					System.out.println();
					System.out.println("asofg:" + df.format(asOf));
					System.out.println("strtg:" + rsSped.getDate("seservstartdate"));
					System.out.println("termg:" + rsSped.getDate("seservtermdate"));
				}
				// A row qualifies when any one of the seven start/term date pairs is active on
				// asOf. The || short-circuits, so later pairs are not read once one matches.
				if (isCurrentSped(rsSped.getDate("seservstartdate"), rsSped.getDate("seservtermdate"), asOf) // the
						// standard
						// returning
						// PrimarySE
						// student
						// as
						// of
						// the
						// date
						// given
						||
						isCurrentSped(rsSped.getDate("sesupservstartdate1"), rsSped.getDate("sesupservtermdate1"), asOf) ||
						isCurrentSped(rsSped.getDate("sesupservstartdate2"), rsSped.getDate("sesupservtermdate2"), asOf)	||
						isCurrentSped(rsSped.getDate("sesupservstartdate3"), rsSped.getDate("sesupservtermdate3"), asOf)	||
						isCurrentSped(rsSped.getDate("sesupservstartdate4"), rsSped.getDate("sesupservtermdate4"), asOf)	||
						isCurrentSped(rsSped.getDate("sesupservstartdate5"), rsSped.getDate("sesupservtermdate5"), asOf)	||
						isCurrentSped(rsSped.getDate("sesupservstartdate6"), rsSped.getDate("sesupservtermdate6"), asOf)) {
					
					grade = rsSped.getString("gradeCode"); // current grade followed
					// by '1' (for regular) or '2' (for
					// alternate)
					spedHashMap.put(rsSped.getString("sestateidnum"), grade);
					// Storing the same grade under both identifiers lets callers look up by
					// either. When one student has several qualifying distinct rows, the last
					// one's grade wins.
					spedHashMap.put(rsSped.getString("sesidno"), grade);
				}
			}
			rsSped.close(); // close result set
			ps.close();
			// Closes the Statement handed to the constructor, so it cannot run further queries
			// after a successful load.
			statement.close(); // close statement
		} catch (SQLException x) {
			System.out.println("Error creating spedHashMap:\n" + x);
			JOptionPane.showMessageDialog(
					null,
					"ERROR - Cannot open JSPED table.\nEither verify JSPED is installed or unselect "
							+ "\"JSPED is installed\" and try again.\n", "ERROR: JSPED table is not present.",
					JOptionPane.ERROR_MESSAGE);
			spedOK = false;
		}
		// spedHashMap is null only when the SQLException struck before the map was created. A map
		// filled before a later failure still counts as OK when non-empty.
		if (spedHashMap == null) {
			spedOK = false;
		} else {
			spedOK = !spedHashMap.isEmpty(); // if hashMap is not empty, set
			// spedOK to true
			if (!spedOK) { // if spedOK is false, then report no students are returned
				// with current query
				JOptionPane.showMessageDialog(null, "The Special Education table is present but did not return\n"
						+ "any students for Session " + year + " and as-of-date " + asOfDate + " .\n"
						+ "Please determine whether this is correct.",
						"WARNING: No students returned from JSPED table.", JOptionPane.ERROR_MESSAGE);
			}
		}
	}

	public boolean isSpedObjectOK() {
		return spedOK;
	}

	/**
	 * Expects studentNumber, once trimmed, to be a key in spedHashMap. Returns the last character
	 * of its grade code, '1' or '2', and also stores it in swsGifted.
	 */
	public String get_gifted(String studentNumber) {
		studentNumber = studentNumber.trim();
		swsGifted = spedHashMap.get(studentNumber).toString();
		swsGifted = swsGifted.substring(swsGifted.length() - 1, swsGifted.length());
		return swsGifted;
	}

	/**
	 * Returns false for null or empty input; otherwise trims the input and tests it against both
	 * kinds of key, since state ID and student ID share the map.
	 */
	public boolean isSpedStudent(String studentNumber) {
		if (studentNumber != null && !studentNumber.equals("")) { // handle null
			// condition as
			// quickly as
			// possible
			studentNumber = studentNumber.trim();
			return spedHashMap.containsKey(studentNumber);
		}
		return false;
	}

	// returns the grade code (current grade followed by "1" or "2") if present
	// within SpecialEd as of given date, otherwise ""
	public String getSpedStudentGrade(String studentNumber) {
		if (studentNumber != null && !studentNumber.equals("")) { // handle null
			// condition as
			// quickly as
			// possible
			studentNumber = studentNumber.trim();
			if (spedHashMap.containsKey(studentNumber)) {
				return (String) spedHashMap.get(studentNumber);
			} else {
				return "";
			}
		} else {
			return "";
		}
	}

	// make sure the editor/user of file always checks to see whether the start
	// date may be null, as shown in this test
	private boolean isCurrentSped(Date start, Date term, Date asOf) {
		if (debug) {
			System.out.println("asOfp:" + df.format(asOf));
			if (start != null) {
				System.out.println("startp:" + df.format(start));
			} else {
				System.out.println("startp is null");
			}
			if (term != null) {
				System.out.println("termp:" + df.format(term));
			} else {
				System.out.println("termp is null");
			}
		}
		// A service is active when it started on or before asOf and either has no term date or
		// ends strictly after asOf. A term date equal to asOf therefore counts as ended, while a
		// start date equal to asOf counts as begun.
		if (start == null) {
			return false;
		} else if (start.before(asOf) || start.equals(asOf)) {
			if (term == null) {
				if (debug) {
					System.out.println("true");
				}
				return true;
			}
			if (debug) {
				System.out.print(term.after(asOf));
			}
			return term.after(asOf);
		} else {
			if (debug) {
				System.out.print("false");
			}
			return false;
		}
	}

	/**
	 * inner class CurrentAsOf deals with configuring SQL for a final query, and
	 * also to side-step issues where multiple asOf dates exist.
	 * 
	 */

	private class CurrentAsOf extends JDialog implements ActionListener, MouseListener {
		private JButton ok_btn = new JButton("OK");
		private JComboBox cbx;
		private Font font = new Font("helvetica", Font.BOLD, 12);
		private JDialog me;

		public CurrentAsOf() {

			setTitle("Select JSPED As-Of Database");
			setModal(false); // so we can see msg at top of program, but we want
			// user to interact with this request
			getContentPane().setBackground(yellowColor);
			// Closing the window does nothing, so OK is the only way to dismiss it and set the
			// snapshot filter.
			setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);

			cbx = new JComboBox(getAsOf());
			// With zero or one snapshot there is nothing to choose, so the dialog is never laid
			// out or shown and the outer constructor continues straight to the query.
			if (cbx.getItemCount() < 2) {
				return;
			}

			JPanel main = new JPanel(new GridLayout(1, 1));
			main.setBackground(greenColor);
			main.setBorder(BorderFactory.createEmptyBorder(10, 15, 10, 15));

			JPanel center = new JPanel(new GridLayout(1, 1));
			center.setBackground(yellowColor);
			center.setBorder(BorderFactory.createLineBorder(Color.black, 2));

			String text = "The JSPED Special Education table has multiple as-of 'Snapshots' that archive student information."
					+ "\nPlease select the appropriate 'Snapshot' for running this program.";

			JTextArea area = new JTextArea(text);
			area.setMargin(new Insets(15, 15, 10, 10));
			area.setFont(font);
			area.setBackground(yellowColor);
			area.setLineWrap(true);
			area.setWrapStyleWord(true);
			area.setEditable(false);
			center.add(area);
			main.add(center);

			JPanel panel = new JPanel(new FlowLayout(FlowLayout.CENTER, 20, 15));
			panel.setBackground(greenColor);

			ok_btn.setFocusPainted(false);
			ok_btn.setBackground(darkBlue);
			ok_btn.setActionCommand("OK");
			ok_btn.setPreferredSize(new Dimension(80, 23));
			ok_btn.addActionListener(this);
			ok_btn.addMouseListener(this);
			cbx.setBackground(Color.white);
			cbx.setPreferredSize(new Dimension(150, 23));

			panel.add(cbx);
			panel.add(ok_btn);

			getContentPane().add(main, BorderLayout.CENTER);
			getContentPane().add(panel, BorderLayout.SOUTH);
			// Switching to modal just before setVisible makes setVisible block until
			// actionPerformed disposes the dialog. This lets the outer constructor run
			// createResultSet only after a choice is made.
			setModal(true); // block until the user picks a snapshot
			setSize(365, 195);
			doLayout();

			me = this;

			Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
			Dimension e = this.getSize();
			// Centers the dialog horizontally and places it 100 pixels above the vertical center
			// of the screen.
			this.setLocation((d.width - e.width) / 2, (d.height - e.height) / 2 - 100);

			setVisible(true);
		}

		/**
		 * Lists each distinct non-blank sedatabase value, trimmed, as the combo box items. On an
		 * SQL error the vector is returned holding whatever was read before the error.
		 */
		public Vector getAsOf() {
			Vector tmp = new Vector(5, 1);
			ResultSet rs = null;

			String query = "select distinct sedatabase from specialed where sedatabase is not null and btrim(sedatabase) != '' ";

			try {
				rs = statement.executeQuery(query);
				rs.beforeFirst();
				while (rs.next()) {
					tmp.add(rs.getString("sedatabase").trim());

				}
			} catch (SQLException e) {
				System.out.println("SQL Error getting sedatabase from specialed:" + e);
			} finally {
				if (rs != null) {
					try {
						rs.close();
					} catch (Exception ex) {
					}
				}
			}

			return tmp;
		}

		/**
		 * Hover swaps the button between lightGreenColor and darkBlue. Only JButton sources are
		 * recolored, and the other mouse events are ignored.
		 */
		public void mouseEntered(MouseEvent e) {
			if (e.getComponent() instanceof JButton) {
				JButton tmp = (JButton) e.getComponent();
				tmp.setBackground(lightGreenColor);
			}
		}

		public void mouseExited(MouseEvent e) {
			if (e.getComponent() instanceof JButton) {
				JButton tmp = (JButton) e.getComponent();
				tmp.setBackground(darkBlue);
			}
		}

		public void mouseReleased(MouseEvent e) {
		}

		public void mousePressed(MouseEvent e) {
		}

		public void mouseClicked(MouseEvent e) {
		}

		public void actionPerformed(ActionEvent e) {
			String command = e.getActionCommand();
			if (command.equals("OK")) {
				// Uses an exact match on the chosen snapshot, unlike the prefix LIKE that
				// getCURRENT sets up.
				asOfPart = " and btrim(sedatabase) = ? ";
				asOfValue = cbx.getSelectedItem().toString().trim();
				me.setVisible(false);
				me.dispose();
			}
		}

	} // END OF CLASS CURRENTASOF

} // END OF CLASS miscSpedStatsAcheive
