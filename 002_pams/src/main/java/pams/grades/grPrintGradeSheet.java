/*
 * Prints a landscape grade sheet for one class section: the constructor runs the schedule query
 * once to count students, sizes a print Book at 30 students per page, and hands it to the default
 * printer job. The inner Document painter is then called by the print system once per page index.
 * Each call redraws the title block and the column header for the schedule type, reruns the same
 * schedule query, skips past rows of earlier pages, and for each student on the page queries the
 * grades table and places each mark under its column.
 */
package pams.grades;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.print.Book;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.Printable;
import java.awt.print.PrinterJob;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;

import pams.Master;
import pams.misc.DataLink;

/**
 * Builds and starts the print job entirely inside its constructor, so creating an instance is what
 * sends the sheet to the printer.
 */
public class grPrintGradeSheet {
	/**
	 * Number of pages handed to the Book; the inner painter also reads it to decide when to report
	 * that no more pages exist.
	 */
	int pageCount;
	/**
	 * Total rows the schedule query returns; stays 0 if the counting query fails.
	 */
	int rowCount = 0;
	public static final int maxRowCount = 30;
	public static final String EMPTY = "";
	public static final String SPACE = " ";
	/**
	 * When true, each SQL string is echoed to standard output before it runs.
	 */
	private boolean DEBUG = true;

	private Font Font10B = new Font("helvetica", Font.BOLD, 10);
	private Font Font10 = new Font("helvetica", Font.PLAIN, 10);
	private Font Font8 = new Font("helvetica", Font.PLAIN, 8);
	private Font Font6 = new Font("helvetica", Font.BOLD, 6);
	/**
	 * Copies of the constructor arguments; the inner Document keeps its own copies, and these
	 * fields are never assigned.
	 */
	private String schoolName, schoolYear, _TEACHER, _PERIOD, _ROOM, _COURSE, _GRADE, _SECTION, _SCHOOL, _DISTRICT, schedSql, schedType;
	private Master master;
	private DataLink dLink;

	/**
	 * schedSql must select student id, last name, suffix, first name, middle name and grade in
	 * positions 1 to 6, plus columns named sthphone and sthphone1, because Document.print reads
	 * them that way; schedType picks the layout.
	 */
	public grPrintGradeSheet(Master master, String schoolName, String schoolYear, String _TEACHER, String _PERIOD, String _ROOM, String _COURSE, String _GRADE, String _SECTION, String _SCHOOL, String _DISTRICT, String schedSql, String schedType) {
		this.dLink = new DataLink(master);
		PrinterJob printJob = PrinterJob.getPrinterJob();
		Book book = new Book();

		try {
			if (DEBUG)
				System.out.println(schedSql);
			PreparedStatement pstmt = dLink.prepareStatement(schedSql, false);
			ResultSet countRs = pstmt.executeQuery();
			// Counts rows by moving to the last row and reading its row number, so the result set
			// must be able to move backward and jump.
			countRs.last();
			rowCount = countRs.getRow();
			countRs.close();
			countRs = null;
			pstmt.close();
		} catch (SQLException e) {
			System.out.println(e);
		}

		// Rounds up to whole pages of 30, e.g. 65 rows gives 65/30 = 2 plus 1 for the remainder 5,
		// so 3 pages; 0 rows gives 0 pages.
		pageCount = rowCount / 30;
		if (rowCount % 30 > 0)
			pageCount++;

		PageFormat docPageFormat = new PageFormat();
		docPageFormat.setOrientation(PageFormat.LANDSCAPE);
		// One Document painter serves every page; the Book passes it the page index, which is how
		// it knows which 30 rows to draw.
		book.append(new Document(dLink, schoolName, schoolYear, _TEACHER, _PERIOD, _ROOM, _COURSE, _GRADE, _SECTION, _SCHOOL, _DISTRICT,
				schedSql, schedType), docPageFormat, pageCount);
		printJob.setPageable(book);
		try {
			// Prints straight to the default printer without a dialog.
			printJob.print();
		} catch (ArrayIndexOutOfBoundsException ex) {
		} catch (Exception e) {
			System.out.println(_TEACHER + " Has Nothing To Report For " + _COURSE + " " + _SECTION);
		}
	}

	/**
	 * Painter for every page; it holds no row cursor between calls, so each page is rebuilt from a
	 * fresh query.
	 */
	private class Document implements Printable {
		int thisPage = -1;
		Statement stmt;
		String schoolName, schoolYear, _TEACHER, _PERIOD, _ROOM, _COURSE, _GRADE, _SECTION, _SCHOOL, _DISTRICT, schedSql, schedType;
		private DataLink dLink;

		Document(DataLink dLink, String schoolName, String schoolYear, String _TEACHER, String _PERIOD, String _ROOM, String _COURSE, String _GRADE, String _SECTION,
				String _SCHOOL, String _DISTRICT, String schedSql, String schedType) {
			this.dLink = dLink;
			this.schoolName = schoolName;
			this.schoolYear = schoolYear;
			this._TEACHER = _TEACHER;
			this._PERIOD = _PERIOD;
			this._ROOM = _ROOM;
			this._COURSE = _COURSE;
			this._GRADE = _GRADE;
			this._SECTION = _SECTION;
			this._SCHOOL = _SCHOOL;
			this._DISTRICT = _DISTRICT;
			this.schedSql = schedSql;
			this.schedType = schedType;
		}

		/**
		 * Draws page number page, always running both queries before it checks the page index, so
		 * even an index past the end does the drawing work and then returns NO_SUCH_PAGE.
		 */
		public int print(Graphics g, PageFormat pageFormat, int page) {
			// The print system may call print more than once for the same page index; thisPage
			// follows the index, so repeated calls redraw the same page.
			thisPage = page;

			String _STUDENT, _ADD_LINE, _REPORT_TYPE, _SIDNO, _LNAME, _SUFFIX, _FNAME, _MNAME, _CNT, _AreaCode, _HomePhone;
			String grade = "";
			int positionY, imageableYaxis, height, imageableXaxis, gradeLine = 0;
			boolean isSixWeek = false, isNineWeek = false, isFourXFour = false, isEightWeek = false;

			// schedType "6", "9", "4" and "8" choose the layout; any other value draws only the
			// title block and student rows with no grade columns or phone.
			if (this.schedType.equals("6"))
				isSixWeek = true;
			else if (this.schedType.equals("9"))
				isNineWeek = true;
			else if (this.schedType.equals("4"))
				isFourXFour = true;
			else if (this.schedType.equals("8"))
				isEightWeek = true;

			_ADD_LINE = "Gradesheet by Gradeworks - Software that Empowers Educators.";

			Graphics2D g2d = (Graphics2D) g;
			// Drawing is clipped to a 720 by 540 point area at 36,36, which is a letter page in
			// landscape less half-inch margins.
			g2d.setClip(36, 36, 720, 540);

			Paper p = new Paper();
			p.setImageableArea(36, 36, 720, 540);
			pageFormat.setPaper(p);
			p = null;

			// In landscape the imageable height reported by the format runs across the page, so
			// imageableXaxis is used as the line width for centering and right-aligning text;
			// height is read but not used afterward.
			positionY = 36;
			imageableYaxis = (int) pageFormat.getImageableY();
			height = (int) pageFormat.getImageableWidth();
			imageableXaxis = (int) pageFormat.getImageableHeight();
			pageFormat = null;
			g2d.translate(imageableYaxis, positionY);

			g2d.setPaint(Color.blue);
			g2d.setFont(Font6);
			FontMetrics fontMetrics = g2d.getFontMetrics();
			g2d.drawString(_ADD_LINE, 0, 5);
			g2d.setPaint(Color.black);
			// Right-aligned with a 5 point gap: its x is the line width minus the text width minus
			// 5.
			_REPORT_TYPE = "STUDENT GRADES AS OF " + currentSystemDate();
			g2d.drawString(_REPORT_TYPE, imageableXaxis - fontMetrics.stringWidth(_REPORT_TYPE) - 5, 5);
			g2d.setFont(Font10B);
			fontMetrics = g2d.getFontMetrics();
			// Centered by taking half the line width minus half the text width; both halves use
			// integer division.
			double schoolX = imageableXaxis / 2 - fontMetrics.stringWidth(this.schoolName.toUpperCase().trim()) / 2;
			g2d.drawString(this.schoolName.toUpperCase().trim(), (int) schoolX, 9);

			// Light green band behind the teacher, period and course line, spanning y 16 to 37
			// with the text baseline at 30.
			g2d.setPaint(new Color(230, 255, 232));
			g2d.fillRect(0, 16, imageableXaxis, 21);
			g2d.setPaint(Color.black);
			g2d.drawString("TEACHER: " + this._TEACHER, 0, 30);

			String qulifyer = "PERIOD: " + this._PERIOD + "  ROOM: " + this._ROOM + "  SECTION: " + this._SECTION;
			double qulifyerX = imageableXaxis / 2 - fontMetrics.stringWidth(qulifyer) / 2;
			g2d.drawString(qulifyer, (int) qulifyerX, 30);

			String TitleString = "COURSE: " + this._COURSE;
			g2d.drawString(TitleString, imageableXaxis - fontMetrics.stringWidth(TitleString) - 5, 30);
			g2d.setFont(Font10);
			fontMetrics = g2d.getFontMetrics();

			// Element 0 holds the number, name, id and grade labels as one string; the rest are
			// column labels drawn at fixed steps starting at x 217 (x 172 for the eight-week
			// layout).
			String header6[] = { "##  STUDENT NAME                      SIDNO   GD", "   1", "   2", "   3", " EX1", "SEM1", "   4", "   5", "   6",
					" EX2", "SEM2", " FIN", "PHONE" };
			String header9[] = { "##  STUDENT NAME                      SIDNO   GD", "   1", "   2", " EX1", "SEM1", "   3", "   4", " EX2", "SEM2",
					" FIN", "PHONE" };
			String header4[] = { "##  STUDENT NAME                      SIDNO   GD", "   1", "   2", " EX1", " EX2", "SEM1", "SEM2", " FIN", "   3",
					"   4", " EX3", " EX4", "SEM3", "SEM4", " FIN", "PHONE" };
			String header8[] = { "##  STUDENT NAME                      SIDNO   GD", "   1", "   2", " EX1", "SEM1", "   3", "   4", " EX2", "SEM2",
					" FIN", "   5", "   6", " EX3", "SEM3", "   7", "   8", " EX4", "SEM4", " FIN", "PHONE" };

			// Six-week labels sit at 217 + 27 * k, so the twelfth label, PHONE, lands at 217 + 27
			// * 11 = 514.
			if (isSixWeek) {
				g2d.drawString(header6[0], 0, 46);
				int head = 217;
				for (int i = 1; i < 13; i++) {
					g2d.drawString(header6[i], head, 46);
					head = head + 27;
				}
			} else if (isNineWeek) {
				g2d.drawString(header9[0], 0, 46);
				int head = 217;
				for (int i = 1; i < 11; i++) {
					g2d.drawString(header9[i], head, 46);
					head = head + 31;
				}
			} else if (isFourXFour) {
				g2d.drawString(header4[0], 0, 46);
				int head = 217;
				for (int i = 1; i < 16; i++) {
					g2d.drawString(header4[i], head, 46);
					head = head + 32;
				}
			} else if (isEightWeek) {
				// The 8 point font set here stays in effect for the student rows too, while
				// fontMetrics still holds the 10 point metrics used for name truncation.
				g2d.setFont(Font8);
				g2d.drawString(header8[0], 0, 46);
				int head = 172;
				for (int i = 1; i < 20; i++) {
					g2d.drawString(header8[i], head, 46);
					head = head + 28;
				}
			}

			try {
				if (DEBUG)
					System.out.println(schedSql);
				PreparedStatement pstmt = dLink.prepareStatement(schedSql, false);
				ResultSet schedRs = pstmt.executeQuery();
				// Rows start at baseline 64 and step by 16, so the 30th row sits at 48 + 16 * 30 =
				// 528, inside the 540 point clip.
				gradeLine = 48;
				int _COUNT = 0;
				// skip the rows already printed on earlier pages
				if (thisPage >= 1) {
					// For page 2 the cursor advances until the row number is 60, so the next call
					// to next() yields row 61; if the results end first, the break leaves the
					// cursor past the end and the page draws no students.
					while (schedRs.getRow() != 30 * thisPage)
						if (!schedRs.next())
							break;
				}
				while (schedRs.next()) {
					// The 31st call to next() still moves the cursor, but that row is not drawn;
					// the query is closed right after, so nothing depends on where the cursor
					// stops.
					if (++_COUNT > 30)
						break;
					_SIDNO = schedRs.getString(1) != null ? schedRs.getString(1).trim() : "";
					_LNAME = schedRs.getString(2) != null ? schedRs.getString(2).trim() : "";
					// A blank suffix trims to nothing, leaving the single space, which the next
					// line turns back into an empty string.
					_SUFFIX = schedRs.getString(3) != null ? " " + schedRs.getString(3).trim() : "";
					_SUFFIX = !_SUFFIX.equals(" ") ? _SUFFIX : "";
					_FNAME = schedRs.getString(4) != null ? schedRs.getString(4).trim() : "";
					_MNAME = schedRs.getString(5) != null ? schedRs.getString(5).trim() : "";
					// Middle names longer than one character become an initial with a period, e.g.
					// "Marie" gives "M."; a single letter is kept without a period.
					_MNAME = _MNAME.length() > 1 ? _MNAME.substring(0, 1) + "." : _MNAME;
					_STUDENT = _LNAME + _SUFFIX + "," + _FNAME + " " + _MNAME;
					// Missing area code or phone number prints as underscores, three and seven of
					// them, so the phone column keeps a fill-in shape.
					_AreaCode = schedRs.getString("sthphone") != null ? schedRs.getString("sthphone").trim() : "___";
					_HomePhone = schedRs.getString("sthphone1") != null ? schedRs.getString("sthphone1").trim() : "_______";

					// Drops one character at a time until the name fits in 129 points; an empty
					// name has width 0, so the loop ends.
					while (fontMetrics.stringWidth(_STUDENT) > 129)
						_STUDENT = _STUDENT.substring(0, _STUDENT.length() - 1);
					String stuGRADE;
					stuGRADE = schedRs.getString(6) != null ? schedRs.getString(6).trim() : "";

					gradeLine = gradeLine + 16;
					_CNT = "" + _COUNT;
					// Pads the on-page counter to two digits, e.g. 7 becomes "07"; the counter
					// restarts at 1 on each page.
					if (_CNT.length() < 2) {
						_CNT = "0" + _CNT;
					}
					g2d.drawString(_CNT, 0, gradeLine);
					// The eight-week layout pulls the name, id and grade columns left to make room
					// for its nineteen mark columns.
					if (isEightWeek) {
						g2d.drawString(_STUDENT, 13, gradeLine);
						g2d.drawString(_SIDNO, 120, gradeLine);
						g2d.drawString(stuGRADE, 160, gradeLine);
					} else {
						g2d.drawString(_STUDENT, 18, gradeLine);
						g2d.drawString(_SIDNO, 153, gradeLine);
						g2d.drawString(stuGRADE, 198, gradeLine);
					}
					// Blank lines are drawn first in every mark column, one fewer than the labels
					// after element 0, so the phone lands under the PHONE label and real marks are
					// printed over the blanks.
					if (isSixWeek) {
						int head = 217;
						for (int i = 1; i < 12; i++) {
							g2d.drawString("____", head, gradeLine);
							head = head + 27;
						}
						g2d.drawString(_AreaCode + _HomePhone, head, gradeLine);
					} else if (isNineWeek) {
						int head = 217;
						for (int i = 1; i < 10; i++) {
							g2d.drawString("____", head, gradeLine);
							head = head + 31;
						}
						g2d.drawString(_AreaCode + _HomePhone, head, gradeLine);
					} else if (isFourXFour) {
						int head = 217;
						for (int i = 1; i < 15; i++) {
							g2d.drawString("____", head, gradeLine);
							head = head + 32;
						}
						g2d.drawString(_AreaCode + _HomePhone, head, gradeLine);
					} else if (isEightWeek) {
						int head = 172;
						for (int i = 1; i < 19; i++) {
							g2d.drawString("____", head, gradeLine);
							head = head + 28;
						}
						g2d.drawString(_AreaCode + _HomePhone, head, gradeLine);
					}

					try {
						// One grades query runs per student row, keyed by student id, school year,
						// district and course.
						String gradesSql = "SELECT grrectype,grrecperiod,grtotgp, grmark, grgpny FROM grades WHERE grsidno = ?"
								+ " AND grschyear = ? AND grdistrict = ? AND grcorlocal = ?";
						if (DEBUG)
							System.out.println(gradesSql);
						PreparedStatement gradesStmt = dLink.prepareStatement(gradesSql, false);
						gradesStmt.setString(1, _SIDNO);
						gradesStmt.setString(2, schoolYear);
						gradesStmt.setString(3, _DISTRICT);
						gradesStmt.setString(4, _COURSE);
						ResultSet gradesRs = gradesStmt.executeQuery();
						while (gradesRs.next()) {
							String recType, recPeriod, numeric, alpha, markAdjusted, gpny;

							recType = gradesRs.getString(1) != null ? gradesRs.getString(1).trim() : "";
							recPeriod = gradesRs.getString(2) != null ? gradesRs.getString(2).trim() : "";
							numeric = gradesRs.getString(3) != null ? gradesRs.getString(3).trim() : "";
							alpha = gradesRs.getString(4) != null ? gradesRs.getString(4).trim() : "";
							gpny = gradesRs.getString(5) != null ? gradesRs.getString(5).trim() : "";

							// Joins the numeric and letter mark and left-pads with two spaces at a
							// time until at least 4 characters long, e.g. "92" + "A" becomes "
							// 92A" (5 characters), and an empty mark becomes four spaces.
							markAdjusted = (numeric + alpha);
							while (markAdjusted.length() < 4)
								markAdjusted = "  " + markAdjusted;
							// A record whose type and period match none of the branches keeps col
							// at 0, so its mark is drawn at the left edge of the row.
							int col = 0;
							int times = 0, increase = 0;
							// Each x here equals a header label position, e.g. the final mark F1
							// at 217 + 27 * 10 = 487 sits under FIN.
							if (isSixWeek) {
								if (recType.equals("P") & recPeriod.equals("1"))
									col = 217;
								else if (recType.equals("P") & recPeriod.equals("2"))
									col = 244;
								else if (recType.equals("P") & recPeriod.equals("3"))
									col = 271;
								else if (recType.equals("E") & recPeriod.equals("1"))
									col = 298;
								else if (recType.equals("S") & recPeriod.equals("1"))
									col = 325;
								else if (recType.equals("P") & recPeriod.equals("4"))
									col = 352;
								else if (recType.equals("P") & recPeriod.equals("5"))
									col = 379;
								else if (recType.equals("P") & recPeriod.equals("6"))
									col = 406;
								else if (recType.equals("E") & recPeriod.equals("2"))
									col = 433;
								else if (recType.equals("S") & recPeriod.equals("2"))
									col = 460;
								else if (recType.equals("F") & recPeriod.equals("1"))
									col = 487;
							} else if (isNineWeek) {
								if (recType.equals("P") & recPeriod.equals("1"))
									col = 217;
								else if (recType.equals("P") & recPeriod.equals("2"))
									col = 248;
								else if (recType.equals("E") & recPeriod.equals("1"))
									col = 279;
								else if (recType.equals("S") & recPeriod.equals("1"))
									col = 310;
								else if (recType.equals("P") & recPeriod.equals("4"))
									col = 341;
								else if (recType.equals("P") & recPeriod.equals("5"))
									col = 372;
								else if (recType.equals("E") & recPeriod.equals("2"))
									col = 403;
								else if (recType.equals("S") & recPeriod.equals("2"))
									col = 434;
								else if (recType.equals("F") & recPeriod.equals("1"))
									col = 465;
							} else if (isFourXFour) {
								// In this layout S and F records are placed by the grgpny value
								// rather than the period, and F with value 1 or 2 share x 409
								// while 3 or 4 share x 632.
								if (recType.equals("P") & recPeriod.equals("1"))
									col = 217;
								else if (recType.equals("P") & recPeriod.equals("2"))
									col = 249;
								else if (recType.equals("E") & recPeriod.equals("1"))
									col = 281;
								else if (recType.equals("E") & recPeriod.equals("2"))
									col = 313;
								else if (recType.equals("S") & gpny.equals("1"))
									col = 345;
								else if (recType.equals("S") & gpny.equals("2"))
									col = 377;
								else if (recType.equals("F") & gpny.equals("1"))
									col = 409;
								else if (recType.equals("F") & gpny.equals("2"))
									col = 409;
								else if (recType.equals("P") & recPeriod.equals("3"))
									col = 441;
								else if (recType.equals("P") & recPeriod.equals("4"))
									col = 473;
								else if (recType.equals("E") & recPeriod.equals("3"))
									col = 505;
								else if (recType.equals("E") & recPeriod.equals("4"))
									col = 537;
								else if (recType.equals("S") & gpny.equals("3"))
									col = 569;
								else if (recType.equals("S") & gpny.equals("4"))
									col = 600;
								else if (recType.equals("F") & gpny.equals("3"))
									col = 632;
								else if (recType.equals("F") & gpny.equals("4"))
									col = 632;
							} else if (isEightWeek) {
								// S and F records here must match on both period and grgpny; an S
								// record with period 1 and value 2, for example, matches nothing
								// and falls to col 0.
								if (recType.equals("P") & recPeriod.equals("1"))
									col = 172;
								else if (recType.equals("P") & recPeriod.equals("2"))
									col = 200;
								else if (recType.equals("E") & recPeriod.equals("1"))
									col = 228;
								else if (recType.equals("S") & recPeriod.equals("1") & gpny.equals("1"))
									col = 256;
								else if (recType.equals("P") & recPeriod.equals("3"))
									col = 284;
								else if (recType.equals("P") & recPeriod.equals("4"))
									col = 312;
								else if (recType.equals("E") & recPeriod.equals("2"))
									col = 340;
								else if (recType.equals("S") & recPeriod.equals("2") & gpny.equals("2"))
									col = 368;
								else if (recType.equals("F") & recPeriod.equals("1") & gpny.equals("1"))
									col = 396;
								else if (recType.equals("F") & recPeriod.equals("1") & gpny.equals("2"))
									col = 396;
								else if (recType.equals("P") & recPeriod.equals("5"))
									col = 424;
								else if (recType.equals("P") & recPeriod.equals("6"))
									col = 452;
								else if (recType.equals("E") & recPeriod.equals("3"))
									col = 480;
								else if (recType.equals("S") & recPeriod.equals("1") & gpny.equals("3"))
									col = 505;
								else if (recType.equals("P") & recPeriod.equals("7"))
									col = 536;
								else if (recType.equals("P") & recPeriod.equals("8"))
									col = 564;
								else if (recType.equals("E") & recPeriod.equals("4"))
									col = 592;
								else if (recType.equals("S") & recPeriod.equals("2") & gpny.equals("4"))
									col = 620;
								else if (recType.equals("F") & recPeriod.equals("1") & gpny.equals("3"))
									col = 648;
								else if (recType.equals("F") & recPeriod.equals("1") & gpny.equals("4"))
									col = 648;
							}

							// Marks are drawn on the same baseline as the student's row, over the
							// blank lines drawn earlier.
							g2d.drawString(markAdjusted, col, gradeLine);
						}
						gradesRs.close();
						gradesRs = null;
						gradesStmt.close();
					} catch (SQLException ge) {
						System.out.println(ge);
					}
				}
				schedRs.close();
				schedRs = null;
				pstmt.close();
			} catch (SQLException se) {
				System.out.println(se);
			}

			// Page indexes count from 0, so with pageCount 3 the indexes 0, 1 and 2 exist and 3 is
			// reported as missing.
			if (thisPage >= pageCount)
				return Printable.NO_SUCH_PAGE;
			else
				return Printable.PAGE_EXISTS;
		}

		/**
		 * Reorders year-month-day text into MM/DD/YYYY by fixed positions: month from characters 5
		 * to 6, day from 8 to 9, year from 0 to 3.
		 */
		private String formatedDate(String dateText) {
			String currdate = "";
			String tmp1 = "", tmp2 = "", tmp3 = "";
			try {
				tmp1 = dateText.substring(5, 7);
				tmp1 = tmp1.trim();
				// A one-character month left after trimming, as from a space in that position,
				// gets a leading zero.
				if (tmp1.length() < 2)
					tmp1 = "0" + tmp1;
				tmp2 = dateText.substring(8, 10);
				tmp2 = tmp2.trim();
				if (tmp2.length() < 2)
					tmp2 = "0" + tmp2;
				tmp3 = dateText.substring(0, 4);
				tmp3 = tmp3.trim();
				currdate = tmp1 + "/" + tmp2 + "/" + tmp3;
			} catch (Exception e) {
				System.out.println(e);
				currdate = currentSystemDate();
			}
			return currdate;
		}

		/**
		 * Formats the current local date as MM/dd/yyyy for the report title.
		 */
		public String currentSystemDate() {
			SimpleDateFormat dateform = new SimpleDateFormat();
			String dateformat = "MM/dd/yyyy";
			String currdate = null;
			GregorianCalendar realDate = new GregorianCalendar();
			// The clock is moved ahead three seconds before formatting, so within three seconds of
			// midnight the next day's date is printed.
			realDate.add(Calendar.SECOND, 3);
			dateform.applyPattern(dateformat);
			currdate = dateform.format(realDate.getTime());
			return currdate;
		}
	}
}
