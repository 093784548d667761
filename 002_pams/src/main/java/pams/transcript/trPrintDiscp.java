/*
 * Looks up one student's discipline records for a district, school and date range, and prints them
 * as a landscape report. The constructor runs the query, which fills completeTableV with one
 * eight-string row per record, and starts a print job only when some row has a non-empty referral
 * date. The print system then calls print by page index. The fields r, pageIndex and absoluteRows
 * carry the drawing position between those calls, so each page starts where the previous page's
 * drawing stopped.
 */
package pams.transcript;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.swing.JOptionPane;

import pams.misc.PAMSFrame;

public class trPrintDiscp implements Printable {

	String StudentID, District, School;
	Statement stmt;
	/**
	 * completeTableV holds every fetched row in query order, each a Vector of eight strings; rowV
	 * is a scratch row reused by both create_discp and print.
	 */
	Vector rowV, completeTableV;
	String studentName;
	/**
	 * r is the row index print draws from, pageIndex the next page index not yet started, and
	 * absoluteRows the index just after the last row drawn.
	 */
	int r, pageIndex, absoluteRows;
	GregorianCalendar dateToday;
	String beginRptDate, endRptDate;
	/**
	 * Set only while create_discp reads rows; it gates both the print job and row drawing.
	 */
	boolean disexist = false;

	public trPrintDiscp(String sidno, String district, String school,
			String stname, String startDate, String endDate) {
		// String.valueOf turns a null argument into the text "null", which then goes to the query
		// unchanged.
		StudentID = String.valueOf(sidno).trim();
		District = String.valueOf(district).trim();
		School = String.valueOf(school).trim();
		studentName = String.valueOf(stname).trim();
		beginRptDate = String.valueOf(startDate).trim();
		endRptDate = String.valueOf(endDate).trim();

		completeTableV = new Vector();
		// The query must run before the print job below, since disexist is only set while rows are
		// read.
		create_discp();
		dateToday = new GregorianCalendar();
		r = 0;
		pageIndex = 0;
		absoluteRows = 0;

	if (disexist) {
			PrinterJob job = PrinterJob.getPrinterJob();
			job.setPrintable(this);
			try {
				job.print();
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}

	public void create_discp() {

		// The five placeholders are bound in this order: district, school, student id, start date,
		// end date.
		String sql = "select dirdate, direfno, diicode1, diicdesc1, diact1date, diadact1, diaddesc1, diconfer from discipline "
				+ "where didistrict = ?"
				+ " and dischool = ?"
				+ " and disidno = ?"
				+ " and dirdate >= ?"
				+ " and dirdate <= ?";

		System.out.println("discipline sql " + sql);
		get_Connection();
		try {
			PreparedStatement ps = stmt.getConnection().prepareStatement(sql);
			ps.setString(1, District);
			ps.setString(2, School);
			ps.setString(3, StudentID);
			ps.setString(4, beginRptDate);
			ps.setString(5, endRptDate);
			java.sql.ResultSet rs = ps.executeQuery();
			while (rs.next()) {
				// getString gives null for SQL NULL, which String.valueOf turns into "null"; each
				// column maps that back to "", so a row never holds null.
				String dirdate = String.valueOf(rs.getString("dirdate"))
						.trim();
				if (dirdate.equals("null"))
					dirdate = "";
				String direfno = String.valueOf(rs.getString("direfno")).trim();
				if (direfno.equals("null"))
					direfno = "";
				String diicode1 = String.valueOf(rs.getString("diicode1"))
						.trim();
				if (diicode1.equals("null"))
					diicode1 = "";
				String diicdesc1 = String.valueOf(rs.getString("diicdesc1"))
						.trim();
				if (diicdesc1.equals("null"))
					diicdesc1 = "";
				String diactldate = String.valueOf(rs.getString("diact1date"))
						.trim();
				if (diactldate.equals("null"))
					diactldate = "";
				String diadact1 = String.valueOf(rs.getString("diadact1"))
						.trim();
				if (diadact1.equals("null"))
					diadact1 = "";
				String diaddesc1 = String.valueOf(rs.getString("diaddesc1"))
						.trim();
				if (diaddesc1.equals("null"))
					diaddesc1 = "";
				String diconfer = String.valueOf(rs.getString("diconfer"))
						.trim();
				if (diconfer.equals("null"))
					diconfer = "";

				// This order fixes the indices print reads: 0 referral date, 1 reference number, 2
				// and 3 reason code and description, 4 action date, 5 action code, 6 action
				// description, 7 conference.
				rowV = new Vector();
				rowV.addElement(dirdate);
				rowV.addElement(direfno);
				rowV.addElement(diicode1);
				rowV.addElement(diicdesc1);
				rowV.addElement(diactldate);
				rowV.addElement(diadact1);
				rowV.addElement(diaddesc1);
				rowV.addElement(diconfer);

				// A row with an empty referral date is still kept but does not by itself enable
				// printing.
				if (!rowV.elementAt(0).toString().trim().equals(""))
					disexist = true;

				completeTableV.addElement(rowV);
				System.out.println("discipline completeTabelV "
						+ completeTableV);
				System.out.println(rowV);
			}
		} catch (SQLException sqle) {
			// On a query error, rows read before it stay in the table.
			System.out.println("create_discp " + sqle);
		}
	}

	void get_Connection() {

		try {
			stmt = PAMSFrame.getConnection().createStatement();
		} catch (SQLException e) {
			String message = "SQL Error:  " + e;
			JOptionPane.showMessageDialog(null, message, "Error",
					JOptionPane.ERROR_MESSAGE);
		}
	}

	@Override
	public int print(Graphics g, PageFormat pf, int pi)
			throws PrinterException {

		// Rows per page follow the row layout below (36 rows from y 112 until y passes 520); with
		// 100 rows that allows pages 0, 1 and 2, and with no rows only page 0 is printed.
		int pageCount = (completeTableV.size() - 1) / ((520 - 100) / 12 + 1);
		int rows = completeTableV.size();

		int bookMark = 0;
		Color lavenderColor = new Color(204, 255, 204);
		Color lavender1Color = new Color(230, 255, 232);
		Color grayColor = new Color(212, 208, 200);

		// With 100 rows, pi 3 returns NO_SUCH_PAGE and ends the job.
		if (pi > pageCount)
			return NO_SUCH_PAGE;

		System.out.println("pageIndex  " + pi);
		// On the first call for a new page index, the previous page's end is saved and r is pushed
		// past the end, so this call draws only the header; the check at the end then sets r to
		// that bookmark, and later calls for the same index draw rows from it. With 100 rows, the
		// first call for page 1 saves 36 and leaves r at 36.
		if (pageIndex == pi) {
			pageIndex++;
			bookMark = absoluteRows;
			r = rows + 1;
		}

		pf.setOrientation(PageFormat.LANDSCAPE);
		Graphics2D g2 = (Graphics2D) g; // Cast g to Graphics2D
		// 792 by 612 points is an 11 by 8.5 inch page at 72 points per inch.
		g2.setClip(0, 0, 792, 612);
		Color black = Color.black;
		g2.setPaint(black);
		Font thisFont = new Font("Arial", Font.PLAIN, 8);
		g2.setFont(thisFont);
		int x = 0;
		int y = 0;

		Font thisFont2 = new Font("Arial", Font.BOLD, 10);
		Font thisFont3 = new Font("Arial", Font.PLAIN, 8);
		Font thisFont4 = new Font("Arial", Font.PLAIN, 6);
		g2.setFont(thisFont3);

		g2.drawString("Discipline report" + " for:  " + studentName, 60, 70);
		g2.drawString(dateToday.getTime().toString().trim(), 360, 70);

		y = 80;
		g2.drawLine(60, y, 500, y);
		y += 10;
		g2.setFont(thisFont4);
		g2.drawString("REF DATE", 60, y);
		g2.drawString("REF NO", 100, y);
		g2.drawString("REF REASON", 140, y);
		g2.drawString("ACT DATE", 260, y);
		g2.drawString("CODE", 340, y);
		g2.drawString("ACT REASON", 360, y);
		g2.drawString("CONFERENCE", 450, y);
		y += 10;
		g2.drawLine(60, y, 500, y);

		if (disexist) {
			// Rows sit 12 points apart from y 112; each row is drawn before the y check, so the
			// one reaching y 532 (the 36th) still appears and the next page starts after it.
			for (int i = r; i < completeTableV.size(); i++) {
				y += 12;
				rowV = new Vector();
				rowV = (Vector) completeTableV.get(i);

				g2.drawString(rowV.elementAt(0).toString().trim(), 60, y);// REF
																			// DATE
				g2.drawString(rowV.elementAt(1).toString().trim(), 100, y);
				g2.drawString(rowV.elementAt(2).toString().trim()
						+ " "
						+ rowV.elementAt(3), 140, y);
				g2.drawString(rowV.elementAt(4).toString().trim(), 260, y);
				g2.drawString(rowV.elementAt(5).toString().trim(), 340, y);
				g2.drawString(rowV.elementAt(6).toString().trim(), 360, y);
				g2.drawString(rowV.elementAt(7).toString().trim(), 450, y);

				if (y > 520) {
					// When all remaining rows fit, absoluteRows keeps its old value.
					absoluteRows = i + 1;
					break;
				}
			}
		} else {
			y += 20;
			String noDiscipline = "No Disclipline records exist for "
					+ studentName;
			g2.setFont(thisFont2);
			g2.drawString(noDiscipline, 160, y);
		}

		if (r > rows) {
			r = bookMark;
		}

		return Printable.PAGE_EXISTS;
	}
}
