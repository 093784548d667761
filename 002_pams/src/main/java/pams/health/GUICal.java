/*
 * Builds a panel that shows one calendar month as a seven-column grid of days, with a staff
 * member's appointments listed under each day. The constructor does all the work: it sets up the
 * header row and leading blanks, then runs one appointment query per day of the month. Each query
 * matches the staff value and that day's date written as MM/dd/yyyy text.
 */
package pams.health;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import pams.Master;

/**
 * The month view of a staff member's appointments: a grid of the month's days (Sunday first),
 * each day listing its appointments (time and subject) from the appointment table, whose
 * dates are kept as MM/dd/yyyy text.
 */
class GUICal extends JPanel {

	GUICal(Calendar day, int height, int width, Connection con, String staff, Master master, String year, String district) {
		super(new BorderLayout());
		// The preferred size is the given size less a margin, but never below 300 by 200; a width
		// of 250 still gives 300.
		setPreferredSize(new Dimension(Math.max(width - 20, 300), Math.max(height - 60, 200)));
		// Only the year and month of day are used, so any day of a month gives the same grid; this
		// calendar then serves as the day cursor below.
		Calendar first = new GregorianCalendar(day.get(Calendar.YEAR), day.get(Calendar.MONTH), 1);
		add(new JLabel(new SimpleDateFormat("MMMM yyyy").format(first.getTime()), JLabel.CENTER), BorderLayout.NORTH);
		JPanel grid = new JPanel(new GridLayout(0, 7, 2, 2));
		grid.setBackground(new Color(102, 153, 153));
		String[] names = {"Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday"};
		for (int i = 0; i < names.length; i++) {
			grid.add(new JLabel(names[i], JLabel.CENTER));
		}
		// Sunday is 1, so the loop adds one blank per weekday before the first; a month starting
		// on Wednesday (4) gets three blanks and day 1 lands under Wednesday.
		for (int i = Calendar.SUNDAY; i < first.get(Calendar.DAY_OF_WEEK); i++) {
			grid.add(new JLabel(""));
		}
		int days = first.getActualMaximum(Calendar.DAY_OF_MONTH);
		SimpleDateFormat f = new SimpleDateFormat("MM/dd/yyyy");
		for (int d = 1; d <= days; d++) {
			// The shared calendar moves to day d before formatting, so the date sent to the query
			// is that cell's day.
			first.set(Calendar.DAY_OF_MONTH, d);
			JTextArea cell = new JTextArea(String.valueOf(d));
			cell.setEditable(false);
			cell.setBackground(new Color(250, 251, 206));
			cell.setBorder(BorderFactory.createLineBorder(Color.gray));
			try {
				PreparedStatement ps = con.prepareStatement("SELECT aptime, apsubject FROM appointment WHERE apssn = ? AND apdate = ? ORDER BY aptime");
				ps.setString(1, staff);
				ps.setString(2, f.format(first.getTime()));
				ResultSet rs = ps.executeQuery();
				while (rs.next()) {
					cell.append("\n" + text(rs.getString(1)) + " " + text(rs.getString(2)));
				}
				ps.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
			grid.add(new JScrollPane(cell));
		}
		add(grid, BorderLayout.CENTER);
	}

	private static String text(String s) {
		return s == null ? "" : s.trim();
	}
}
