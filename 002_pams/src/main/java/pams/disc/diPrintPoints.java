/*
 * Sends the rows of a Swing table to the default printer as a paginated report, with all the work
 * done inside the constructor. The constructor stores the report text, sets the shared static
 * rows-per-page limit from the type, counts the table rows and derives the page count. It then
 * registers an inner Printable with a Book and starts the job. The print system calls that
 * Printable once per page index; it reads the outer fields and fonts to draw a header block,
 * column captions matched against the headers vector, and that page's slice of rows.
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
import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.swing.JTable;

public class diPrintPoints {

        /**
         * Number of pages, derived in the constructor from rowCount and maxRowCount and shown in
         * each page's "PAGE n of m" line.
         */
        int pageCount;
	/**
	 * Read once in the constructor; stays 0 if getRowCount throws, which gives zero pages.
	 */
	int rowCount = 0;
	/**
	 * This is static and is set by each instance as it is built: 50 for type 2 and 35 for any
	 * other type.
	 */
	public static int maxRowCount = 35;
	private Font Font18 = new Font("helvetica", Font.BOLD, 18);
	private Font Font14 = new Font("helvetica", Font.BOLD, 14);
	private Font Font12 = new Font("helvetica", Font.PLAIN, 12);
	private Font Font10 = new Font("helvetica", Font.BOLD, 10);
	private Font Font8 = new Font("helvetica", Font.PLAIN, 8);
	private Font Font7 = new Font("helvetica", Font.PLAIN, 7);
	private Font Font6 = new Font("helvetica", Font.BOLD, 6);
	private JTable table;
	/**
	 * dateF and dateT hold the period start and end, printed as "from - to" on every page.
	 */
	String school, title, subtitle, dateT, dateF;
	int type;
        /**
         * Column captions in order; the renderer compares table column names with elements 0 and 2
         * through 17, so the vector needs at least 18 elements.
         */
        Vector headers;

	/**
	 * Printing happens inside the constructor, which returns only after printJob.print returns or
	 * throws.
	 */
	public diPrintPoints(JTable table, Vector headers, String school, String title, String subtitle, int type, String dateFROM, String dateTO) {
		this.table = table; this.headers = headers;
		this.dateT = dateTO; this.dateF = dateFROM;
		this.school = school;  this.type = type;
		this.title = title; this.subtitle = subtitle;
		// Because the limit is static, building an instance with a different type changes the
		// rows-per-page used by any other instance that prints afterwards.
		if (type ==2) maxRowCount = 50;
		else maxRowCount = 35;
		PrinterJob printJob = PrinterJob.getPrinterJob();
		Book book = new Book ();
                try {
                  rowCount = table.getRowCount();
                } catch (Exception e) {
                  System.out.println (e);
                }
                // Ceiling division: 120 rows at 50 per page gives 2, plus 1 for the remainder of
                // 20, so 3 pages; 0 rows gives 0 pages.
                pageCount = rowCount/maxRowCount;
                if (rowCount%maxRowCount > 0) pageCount++;
		PageFormat landscape = printJob.defaultPage();
		// Only this PageFormat is turned to landscape; the other branch asks defaultPage for a new
		// one and keeps its orientation.
		landscape.setOrientation(PageFormat.LANDSCAPE);
		// Type 1 prints in landscape and every other type on the default page; one Document
		// instance serves all pageCount pages.
		if (type==1) book.append (new Document(table), landscape, pageCount);
		else book.append (new Document(table), printJob.defaultPage(),
                             pageCount);
		// With a Book as the Pageable, the number of pages is fixed at pageCount.
		printJob.setPageable (book);
		try {
			printJob.print();
		}
		catch (Exception printException) {
			printException.printStackTrace();
		}
	}

	/**
	 * Renders one page per call. The rows come from thisPage, which follows the page index
	 * passed in.
	 */
	private class Document implements Printable {
		/**
		 * Index of the page being drawn; -1 until the first call.
		 */
		int thisPage= -1;
		JTable table;

		Document (JTable table) {
			this.table = table;
		}

		public int print (Graphics g, PageFormat pageFormat, int page) {
			// The print system may call print more than once for the same page index; thisPage
			// follows the index, so repeated calls redraw the same page.
			thisPage = page;
			Graphics2D g2d = (Graphics2D) g;
			// Moves the origin to the printable area, so every later coordinate is relative to its
			// top-left corner.
			g2d.translate(pageFormat.getImageableX(), pageFormat.getImageableY());

			g2d.setFont (Font6);
			g2d.setPaint (Color.red);
			String curDate = currentSystemDate();
			FontMetrics fontMetrics = g2d.getFontMetrics();
			// Right-aligns the timestamp with a 9-point gap from the printable area's right edge.
			double dateX = pageFormat.getImageableWidth() - (fontMetrics.stringWidth(curDate) + 9);
			g2d.drawString (curDate, (int)dateX, 9);
			double menuX = pageFormat.getImageableWidth() - (fontMetrics.stringWidth("diPoints") + 9);
			g2d.drawString ("diPoints", (int)dateX, 19);

			g2d.setFont (Font10);
			fontMetrics = g2d.getFontMetrics();
			String PAGE_NUMBER = "PAGE " + (thisPage + 1) + " of " + pageCount;
			// Centres the text at half the printable width minus half the string width, that half
			// taken by integer division.
			double pageX = pageFormat.getImageableWidth()/2.0 - fontMetrics.stringWidth(PAGE_NUMBER)/2;
			g2d.drawString(PAGE_NUMBER, (int)pageX, 70);

			g2d.setFont (Font14);
			g2d.setPaint (Color.blue);
			fontMetrics = g2d.getFontMetrics();
			double titleX = pageFormat.getImageableWidth()/2.0 - fontMetrics.stringWidth(title)/2;
			g2d.drawString(title, (int)titleX, 28);

			g2d.setFont (Font12);
			fontMetrics = g2d.getFontMetrics();
			double subX = pageFormat.getImageableWidth()/2.0 - fontMetrics.stringWidth(subtitle)/2;
			g2d.drawString(subtitle, (int)subX, 42);

			g2d.setFont (Font10);
			fontMetrics = g2d.getFontMetrics();
                        g2d.drawString("School Range: " + school, 10, 9);

			g2d.setFont (Font8);
			fontMetrics = g2d.getFontMetrics();
			String we = "Attd/Disc Period: " + dateF + " - " + dateT;
			double subX2 = pageFormat.getImageableWidth()/2.0 - fontMetrics.stringWidth(we)/2;
			g2d.drawString(we, (int)subX2, 58);

			g2d.setPaint (Color.blue);
			g2d.setFont (Font6);
			fontMetrics = g2d.getFontMetrics();
			String ADD_LINE = title + " Report by Brightdesk - Software that Empowers Educators.";
			g2d.drawString (ADD_LINE, 0, (int)pageFormat.getImageableHeight()-5);
			g2d.setFont (Font8);
			fontMetrics = g2d.getFontMetrics();

			// Running x position in points; each recognised column takes the current value and
			// then advances it by that column's fixed width.
			int position = 5;
			int columnCount = table.getColumnCount();
			String[] columnName = new String[columnCount];
			int[] columnPosition = new int[columnCount];
			for (int x=0; x<columnCount; x++) {
				columnName[x] = table.getColumnName (x);
				// Columns are matched by caption text, and the first matching branch wins.
				if (columnName[x].equals(headers.elementAt(0).toString())) {
					columnPosition[x] = position;
					position +=25;
				}
				else if (columnName[x].equals("Student Name")) {
					columnPosition[x] = position;
					position +=160;
				}
				else if (columnName[x].equals("Sidno")) {
					columnPosition[x] = position;
					position +=80;
				}
				else if (columnName[x].equals(headers.elementAt(2).toString())) {
					columnPosition[x] = position;
					position +=20;
                                }
				else if (columnName[x].equals(headers.elementAt(3).toString())) {
					columnPosition[x] = position;
					position +=25;
                                }
				else if (columnName[x].equals(headers.elementAt(4).toString())) {
					columnPosition[x] = position;
					position +=25;
                                }
				else if (columnName[x].equals(headers.elementAt(5).toString())) {
                                        columnPosition[x] = position;
					position +=25;
                                }
				else if (columnName[x].equals(headers.elementAt(6).toString())) {
                                        columnPosition[x] = position;
					position +=30;
                                }
				else if (columnName[x].equals(headers.elementAt(7).toString())) {
                                        columnPosition[x] = position;
					position +=25;
                                }
				else if (columnName[x].equals(headers.elementAt(8).toString())) {
                                        columnPosition[x] = position;
					position +=35;
                                }
                                else if (columnName[x].equals(headers.elementAt(9).toString())) {
                                        columnPosition[x] = position;
                                        position +=35;
                                }
                                else if (columnName[x].equals(headers.elementAt(10).toString())) {
                                        columnPosition[x] = position;
                                        position +=35;
                                }
                                else if (columnName[x].equals(headers.elementAt(11).toString())) {
                                        columnPosition[x] = position;
                                        position +=35;
                                }
                                else if (columnName[x].equals(headers.elementAt(12).toString())) {
                                        columnPosition[x] = position;
                                        position +=35;
                                }
                                else if (columnName[x].equals(headers.elementAt(13).toString())) {
                                        columnPosition[x] = position;
                                        position +=35;
                                }
                                else if (columnName[x].equals(headers.elementAt(14).toString())) {
                                        columnPosition[x] = position;
					position +=20;
                                }
                                else if (columnName[x].equals(headers.elementAt(15).toString())) {
                                        columnPosition[x] = position;
					position +=20;
                                }
                                else if (columnName[x].equals(headers.elementAt(16).toString())) {
                                        columnPosition[x] = position;
					position +=20;
                                }
                                else if (columnName[x].equals(headers.elementAt(17).toString())) {
                                        columnPosition[x] = position;
					position +=20;
                                }
                                else {
		 		  columnName[x] = "";
                                }
				// Every caption sits on the same baseline at y 80, under the title block.
				g2d.drawString (columnName[x], columnPosition[x], 80);
			}

			g2d.setPaint (Color.black);
			// First data baseline; each row moves down 10 points, so a full 50-row page ends at y
			// 588.
			int linePosition = 98;
			int counter = 0;
			int pageBreak = 0;
			// First row of this page: for page index 2 with 35 rows per page, drawing starts at
			// row 70.
			if (thisPage >= 1) counter = maxRowCount * thisPage;
			for (int r=counter; r<rowCount; r++) {
				pageBreak++;
				// pageBreak counts rows drawn on this page; the loop ends after maxRowCount rows
				// or at the table's end.
				if (pageBreak > maxRowCount) break;
				// Type 1 draws the first 18 columns and other types only the first 4, each at the
				// x position found for that column index.
				if (type==1) {
					for (int c=0; c<18; c++) {
						g2d.drawString (table.getValueAt(r, c).toString(), columnPosition[c], linePosition);
					}
				}
				else {
					for (int c=0; c<4; c++) {
						g2d.drawString (table.getValueAt(r, c).toString(), columnPosition[c], linePosition);
					}
				}
				// The band follows the 1-based row number across the whole table, so shading stays
				// consistent over page breaks; it is filled after the text, from the baseline down
				// 10 points.
				if ((r+1)%2 == 0) {
					g2d.setPaint (new Color(230, 255, 232));
					g2d.fillRect (0, linePosition, (int)pageFormat.getImageableWidth(), 10);
					g2d.setPaint (Color.black);
				}
				linePosition += 10;
			}
			// An index at or past pageCount reports NO_SUCH_PAGE; the Book already limits requests
			// to pageCount pages.
			if (thisPage>=pageCount)
				return Printable.NO_SUCH_PAGE;
			else
				return Printable.PAGE_EXISTS;
		}

		/**
		 * Builds "MM/dd/yyyy" plus a 12-hour time with no AM/PM marker; the time pattern's own
		 * spaces and the joining space leave two spaces between date and time.
		 */
		private String currentSystemDate() {
			String repdate = null;
			String reptime = null;

			SimpleDateFormat dateform = new SimpleDateFormat();
			SimpleDateFormat timeform = new SimpleDateFormat();
			String dateformat = "MM/dd/yyyy";
			String timeformat = " hh:mm:ss ";
			String currtime = null;
			String currdate = null;

			GregorianCalendar realDate = new GregorianCalendar();
			// The clock is moved 3 seconds ahead before formatting, so the printed time is 3
			// seconds later than the call.
			realDate.add(GregorianCalendar.SECOND, 3);

			dateform.applyPattern(dateformat);
			currdate = dateform.format(realDate.getTime());

			timeform.applyPattern(timeformat);
			currtime = timeform.format(realDate.getTime());

			repdate = currdate + " " + currtime;

			return repdate;
		}
	}
} //closes diPrintPoints class
