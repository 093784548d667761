/*
 * Prints discipline points cards from the rows of a JTable, two across and up to ten per page.
 * Each constructor stores the card texts and date range, works out the page count from the table's
 * row count, and sends a Book with one Document printable straight to the printer. Document.print
 * reads each row's values by column name, looks up the site name in the sponsor table, and draws a
 * bordered card of centered text lines.
 */
package pams.disc;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.print.Book;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterJob;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;

import javax.swing.JTable;

import pams.misc.PAMSFrame;

public class diStudentCards {

	/**
	 * Ceiling of rowCount / maxRowCount: 23 rows give 2 full pages plus 1, so 3 pages.
	 */
	int pageCount;
	/**
	 * Stays 0 if reading the table fails, which gives zero pages.
	 */
	int rowCount = 0;
	/**
	 * Cards per page, laid out as five bands of two cards.
	 */
	public static final int maxRowCount = 10;
	private Font Font18 = new Font("helvetica", Font.BOLD, 18);
	private Font Font12 = new Font("helvetica", Font.BOLD, 12);
	private Font Font10 = new Font("helvetica", Font.BOLD, 10);
	private Font Font8 = new Font("helvetica", Font.BOLD, 8);
	private Font Font7 = new Font("helvetica", Font.PLAIN, 7);
	private Font Font6 = new Font("helvetica", Font.BOLD, 6);
	private JTable myTable;
	int type;
	String message;
	String message3;
	String message2;
	String title = "Discipline Points Card";
	String dateFROM;
	String dateTO;
	String dist;

	/**
	 * Keeps the default title. It prints as soon as it is constructed.
	 */
	public diStudentCards(JTable myTable, String message, String message2,
			String message3, String dateFROM, String dateTO, String district) {
		this.myTable = myTable;
		this.message = message;
		this.message2 = message2;
		this.message3 = message3;
		this.dateFROM = dateFROM;
		this.dateTO = dateTO;
		this.dist = district;
		PrinterJob printJob = PrinterJob.getPrinterJob();
		Book book = new Book();

		try {
			rowCount = myTable.getRowCount();
		} catch (Exception e) {
			System.out.println(e);
		}
		pageCount = rowCount / maxRowCount;
		if ((rowCount % maxRowCount) > 0) {
			pageCount++;
		}
		// Every page uses the same Document and the printer's default page format.
		book.append(new Document(myTable), printJob.defaultPage(), pageCount);
		printJob.setPageable(book);
		try {
			printJob.print();
		} catch (Exception PrintException) {
			PrintException.printStackTrace();
		}
	}

	/**
	 * Same as the other constructor, except that the card title is supplied.
	 */
	public diStudentCards(JTable myTable, String title, String message,
			String message2, String message3, String dateFROM, String dateTO,
			String district) {
		this.myTable = myTable;
		this.title = title;
		this.message = message;
		this.message2 = message2;
		this.message3 = message3;
		this.dateFROM = dateFROM;
		this.dateTO = dateTO;
		this.dist = district;

		PrinterJob printJob = PrinterJob.getPrinterJob();
		Book book = new Book();
		try {
			rowCount = myTable.getRowCount();
		} catch (Exception e) {
			System.out.println(e);
		}
		pageCount = rowCount / maxRowCount;
		if ((rowCount % maxRowCount) > 0) {
			pageCount++;
		}
		book.append(new Document(myTable), printJob.defaultPage(), pageCount);
		printJob.setPageable(book);
		try {
			printJob.print();
		} catch (Exception PrintException) {
			PrintException.printStackTrace();
		}
	}

	private class Document implements Printable {
		int thisPage = -1;
		JTable myTable;

		Document(JTable t) {
			myTable = t;
		}

		/**
		 * The page index selects the first row as maxRowCount * page, and pageBreak stops drawing
		 * after ten rows.
		 */
		public int print(Graphics g, PageFormat pageFormat, int page) {
			FontMetrics fm = null;
			// The print system may call print more than once for the same page index; thisPage
			// follows the index, so repeated calls redraw the same page.
			thisPage = page;
			Graphics2D g2d = (Graphics2D) g;
			// Clips drawing to the area inside an 18-unit margin.
			g2d.setClip(18, 18, 576, 756);
			g2d.setFont(Font8);
			g2d.setPaint(Color.black);
			int linePosition = 45;
			int counter = 0;
			int pageBreak = 0;
			String value = "";
			int xvalue = 30;
			boolean one = true;
			boolean two = false;
			if (thisPage >= 1) {
				counter = maxRowCount * thisPage;
			}
			for (int r = counter; r < rowCount; r++) {
				System.out.println("R: " + r);
				pageBreak++;
				if (pageBreak > maxRowCount)
					break;

				// Cards alternate between the left column at x 60 and the right column at x 315.
				if (one) {
					xvalue = 60;
				} else if (two) {
					xvalue = 315;
				}
				String school = "";
				String student = "";
				String sidno = "";
				String homeroom = "";
				String grade = "";
				String bal = "No";
				String disc = "0";
				String adj = "0";
				String award = "0";
				String earn = "0";
				// Columns are matched by header name. Missing columns keep their defaults: "No"
				// for the balance and "0" for the counts.
				for (int ii = 0; ii < myTable.getColumnCount(); ii++) {
					String ColName = Trim(myTable.getColumnName(ii));
					if (ColName.equals("Site")) {
						school = getSite(Trim(myTable.getValueAt(r, ii)));
					} else if (ColName.equals("Student Name")) {
						student = Trim(myTable.getValueAt(r, ii));
					} else if (ColName.equals("Sidno")) {
						sidno = Trim(myTable.getValueAt(r, ii));
					} else if (ColName.equals("GD")) {
						grade = Trim(myTable.getValueAt(r, ii));
					} else if (ColName.equals("Homeroom")) {
						homeroom = Trim(myTable.getValueAt(r, ii));
					} else if (ColName.equals("Disc")) {
						disc = Trim(myTable.getValueAt(r, ii));
						if (disc.equals("")) 
							disc = "0";
					} else if (ColName.equals("Earn")) {
						earn = Trim(myTable.getValueAt(r, ii));
						if (earn.equals("")) 
							earn = "0";
					} else if (ColName.equals("Award")) {
						award = Trim(myTable.getValueAt(r, ii));
						if (award.equals("")) 
							award = "0";
					} else if (ColName.equals("Bal")) {
						bal = Trim(myTable.getValueAt(r, ii));
						// An empty or zero balance reads "No points from ..." on the card.
						if (bal.equals("") || bal.equals("0")) {
							bal = "No";
						}	
					} else if (ColName.equals("Adj")) {
						adj = Trim(myTable.getValueAt(r, ii));
						if (adj.equals(""))
							adj = "0";
					}
				}
				// Each card's text advances linePosition by 145 in total against a 135-high box.
				// Rows therefore start 145 apart: 45, 190, 335, 480 and 625, and the fifth box
				// ends at 760.
				g2d.drawRect(xvalue, linePosition, 240, 135);
				linePosition += 17;
				g2d.setFont(new Font("helvetica", Font.BOLD, 12));
				fm = g2d.getFontMetrics();
				// Text is centered 115 units from the card's left edge by subtracting half the
				// string width.
				g2d.drawString(student, ((xvalue + 115) - fm.stringWidth(student) / 2), linePosition);
				linePosition += 15;
				g2d.setFont(new Font("helvetica", Font.BOLD | Font.ITALIC, 12));
				fm = g2d.getFontMetrics();
				g2d.drawString(title,((xvalue + 115) - fm.stringWidth(title) / 2), linePosition);
				linePosition += 18;
				g2d.setFont(new Font("helvetica", Font.PLAIN, 10));
				fm = g2d.getFontMetrics();
				g2d.drawString(school, ((xvalue + 115) - fm.stringWidth(school)/ 2), linePosition);
				linePosition += 17;
				String points = bal + " points from " + dateFROM + " to "
						+ dateTO;
				g2d.setFont(new Font("helvetica", Font.ITALIC, 8));
				fm = g2d.getFontMetrics();
				g2d.drawString(points, ((xvalue + 115) - fm.stringWidth(points) / 2), linePosition);
				linePosition += 20;
				g2d.setFont(new Font("helvetica", Font.PLAIN, 8));
				fm = g2d.getFontMetrics();
				g2d.drawString(message, ((xvalue + 115) - fm.stringWidth(message) / 2), linePosition);
				linePosition += 13;
				g2d.drawString(message2, ((xvalue + 115) - fm.stringWidth(message2) / 2), linePosition);
				linePosition += 13;
				g2d.drawString(message3, ((xvalue + 115) - fm.stringWidth(message3) / 2), linePosition);
				linePosition += 20;
				g2d.setFont(new Font("helvetica", Font.PLAIN, 6));
				g2d.drawString("HmRm: " + homeroom, xvalue + 5, linePosition);
				String TempStr = "(" + sidno + ") Gd: " + grade;
				fm = g2d.getFontMetrics();
				// Right-aligned so that it ends 5 units inside the card's right border.
				g2d.drawString(TempStr, ((xvalue + 235) - fm.stringWidth(TempStr)),linePosition);
				linePosition += 12;
				// A left card rewinds linePosition by 145 so that the right card shares its band.
				// A right card leaves it advanced, which starts the next band.
				if (one) {
					one = false;
					two = true;
					linePosition -= 145;
				} else if (two) {
					one = true;
					two = false;
				}
			}
			// NO_SUCH_PAGE tells the print system to stop. With zero rows, page 0 already returns
			// it.
			if (thisPage >= pageCount) {
				return (Printable.NO_SUCH_PAGE);
			} else {
				return (Printable.PAGE_EXISTS);
			}
		}

		/**
		 * Returns the sponsor's spname for the school code and this district, trimmed. It falls
		 * back to the code when no row matches or the query fails; a failed prepare leaves tmpRS
		 * null, and the resulting exception is caught the same way.
		 */
		public String getSite(String scFROM) {
			ResultSet tmpRS = null;
			PreparedStatement u = null;
			String siteName = "";
			String query = "Select spname from sponsor where spschool = ? and spdistrict = ?";
			try {
				u = PAMSFrame.getConnection().prepareStatement(query);
				u.setString(1, scFROM);
				u.setString(2, dist);
				tmpRS = u.executeQuery();
			} catch (Exception io) {
				System.out.println(query);
				System.out.println("Error at : " + io);
			}
			try {
				if (tmpRS.first()) {
					siteName = tmpRS.getString("spname");
					siteName.trim();
				} else {
					siteName = scFROM;
				}
			} catch (Exception ei) {
				System.out.println("site name");
				siteName = scFROM;
			} finally {
				try {
					if (tmpRS != null)
						tmpRS.close();
				} catch (Exception ec) {
				}
				try {
					if (u != null)
						u.close();
				} catch (Exception ec) {
				}
			}

			siteName = ((siteName != null ? siteName.trim() : ""));
			return siteName;
		}

		/**
		 * Cell values must be Strings or null; null becomes "".
		 */
		private String Trim(Object data) {
			String TrimRet = (String) data;
			TrimRet = (TrimRet != null ? TrimRet.trim() : "");
			return TrimRet;
		}

		@SuppressWarnings("unused")
		private String getLDate() {
			String repdate = null;
			SimpleDateFormat dateform = new SimpleDateFormat();
			String dateformat = "yyyy-MM-dd";
			String currdate = null;
			GregorianCalendar realDate = new GregorianCalendar();
			dateform.applyPattern(dateformat);
			currdate = dateform.format(realDate.getTime());
			return currdate;
		}

		/**
		 * Formats the current time plus three seconds as a full weekday, month name, day and year.
		 */
		public String currentSystemDate() {
			SimpleDateFormat dateform = new SimpleDateFormat();
			String dateformat = "EEEE, MMMM dd, yyyy";
			String currdate = null;
			GregorianCalendar realDate = new GregorianCalendar();
			realDate.add(GregorianCalendar.SECOND, 3);
			dateform.applyPattern(dateformat);
			currdate = dateform.format(realDate.getTime());
			return currdate;
		}
	}
}
