/*
 * Prints the text of a JTextArea as portrait pages under a centered title. The constructor splits
 * the text into lines and counts how many wrapped lines they make at the page width in an 8-point
 * font. That count divided by 52 and rounded up gives the page count, and the inner Printable is
 * registered for that many pages before the print dialog is shown. For each page the Printable
 * draws the header box, date, page number, title and footer. It then re-wraps every line from the
 * start and draws only the wrapped lines whose running count falls in that page's range. The
 * counting and the drawing use the same font, render context and width, so page breaks match the
 * page count.
 */
package pams.sped;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.font.FontRenderContext;
import java.awt.font.LineBreakMeasurer;
import java.awt.font.TextAttribute;
import java.awt.font.TextLayout;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.awt.print.Book;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterJob;
import java.text.AttributedString;
import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JTextArea;

public class sePrintTextArea {

	int pageCount;

	/**
	 * Wrapped lines per page, counted after line breaking rather than as source lines.
	 */
	public static final int maxRowCount = 52;

	private Font Font18 = new Font("helvetica", Font.BOLD, 18);

	private Font Font10 = new Font("helvetica", Font.BOLD, 10);

	private Font Font8 = new Font("helvetica", Font.PLAIN, 8);

	private Font Font7 = new Font("helvetica", Font.PLAIN, 7);

	private Font Font6 = new Font("helvetica", Font.BOLD, 6);

	public String headerS;

	public boolean rowB = true;

	/**
	 * Centered at the top of each page and used as the start of the footer text.
	 */
	private String TITLE = "";
	
	private JTextArea jta = new JTextArea();
	
	private int notesRowCounter = 0;

	/**
	 * One entry per non-empty source line of the text area.
	 */
	private Vector rowV = new Vector(1,1);
	
	public sePrintTextArea(JTextArea jta, String titleS) {
		
		System.out.println("am i calling sePrintTextArea?");
		
		this.jta = jta;
		this.TITLE = titleS;
		
		// StringTokenizer skips empty tokens, so blank lines vanish: "a\n\nb" yields two entries.
		// A carriage return before each newline stays inside the token.
		StringTokenizer endLine = new StringTokenizer(jta.getText().toString(), "\n"); 
		endLine.countTokens();
		while (endLine.hasMoreTokens()) {
			String lineS = endLine.nextToken();
			rowV.addElement(lineS);
		}
		

		// get the printer job
		PrinterJob printJob = PrinterJob.getPrinterJob();

		// get default PageFormat object
		PageFormat portrait = printJob.defaultPage();

		// set page orientation
		portrait.setOrientation(PageFormat.PORTRAIT);

		// Associate document with PrinterJob
		Book book = new Book();

		// determine page count
		// Pages come from wrapped lines, so each page holds at most maxRowCount wrapped lines.
		int wrappedCount = countWrappedRows(portrait.getImageableWidth());
		// For example, 120 wrapped lines gives 120 / 52 = 2 with remainder 16, so 3 pages; empty
		// text gives 0 pages.
		pageCount = wrappedCount / maxRowCount;

		if ((wrappedCount % maxRowCount) > 0) {
			pageCount++;
		}

		System.out.println("pageCount = " + pageCount);
		// Every page in the Book shares one Printable and the portrait format; the page index
		// decides which wrapped lines are drawn.
		book.append(new Document(), portrait, pageCount);
		printJob.setPageable(book);

		if (printJob.printDialog()) {
			try {
				printJob.print();
			} catch (Exception PrintException) {
				PrintException.printStackTrace();
			}
		}

	}

	/**
	 * Each layout returned by LineBreakMeasurer fits within the given width and counts as one row.
	 * Font and render context must stay identical to those in print, or the page count and the
	 * drawn pages disagree. rowV never holds empty strings, which matters because adding an
	 * attribute to an empty AttributedString throws.
	 */
	private int countWrappedRows(double width) {
		int rows = 0;
		for (int i = 0; i < rowV.size(); i++) {
			AttributedString notes = new AttributedString(rowV.get(i).toString());
			notes.addAttribute(TextAttribute.FONT, new Font("helvetica", Font.PLAIN, 8));
			LineBreakMeasurer measurer = new LineBreakMeasurer(notes.getIterator(),
					new FontRenderContext(null, true, true));
			while (measurer.nextLayout((float) width) != null) {
				rows++;
			}
		}
		return rows;
	}

	/**
	 * Draws one page per call from the outer rowV, TITLE and pageCount.
	 */
	private class Document implements Printable {
		int thisPage = -1;


		Document() {
		}

		@Override
		public int print(Graphics g, PageFormat pageFormat, int page) {

			// thisPage follows the page index, so repeat calls for one page draw the same lines.
			thisPage = page;

			Graphics2D g2d = (Graphics2D) g;
			g2d.translate(pageFormat.getImageableX(), pageFormat
					.getImageableY());

			g2d.setStroke(new BasicStroke(1f));

			double positionY = 54;
			Rectangle2D.Double border = new Rectangle2D.Double(0, 0,
					pageFormat.getImageableWidth(), positionY);

			g2d.draw(border);

			g2d.setFont(Font6);
			String curDate = currentSystemDate();
			FontMetrics fontMetrics = g2d.getFontMetrics();
			double dateX = pageFormat.getImageableWidth()
					- (fontMetrics.stringWidth(curDate) + 9);

			g2d.drawString(curDate, (int) dateX, 9);

			// now print the page number
			g2d.setFont(Font10);
			fontMetrics = g2d.getFontMetrics();
			// Page numbers are shown from 1 while page indexes start at 0.
			final String PAGE_NUMBER = "PAGE " + (thisPage + 1) + " of "
					+ pageCount;
			double pageX = (pageFormat.getImageableWidth() / 2.0)
					- (fontMetrics.stringWidth(PAGE_NUMBER) / 2);

			g2d.drawString(PAGE_NUMBER, (int) pageX, 70);

			// draw title
			g2d.setFont(Font18);
			fontMetrics = g2d.getFontMetrics();
			double titleX = (pageFormat.getImageableWidth() / 2.0)
					- (fontMetrics.stringWidth(TITLE) / 2);

			g2d.drawString(TITLE, (int) titleX, 28);

			// draw bottom line
			g2d.setFont(Font6);
			fontMetrics = g2d.getFontMetrics();
			final String ADD_LINE = TITLE + " by Classwise - Software that Empowers Educators.";

			g2d.drawString(ADD_LINE, 0, (int) pageFormat.getImageableHeight() - 5);

			g2d.setPaint(Color.black);

			// line position
			int linePosition = 98;

			// first row of this page
			int counter = 0;

			// page break test counter
			int pageBreak = 0;

			// reset counter
			if (thisPage >= 1) {
				// counter is the number of wrapped lines on the pages before this one.
				counter = maxRowCount * thisPage;
			}

			// start printing
			String value =  "";
			// Walks every source line from the start and draws only the wrapped lines that
			// fall on this page.
			for (int i = 0; i < rowV.size(); i++) {
				value = rowV.get(i).toString();

				AttributedString notes = new AttributedString(value);

				notes.addAttribute(TextAttribute.FONT, new Font("helvetica", Font.PLAIN, 8));

				// A fresh pen starts each source line at linePosition, which has moved down 10
				// units for every wrapped line already drawn on this page.
				Point2D.Double pen1 = new Point2D.Double(0d, (double) linePosition);

				double width1 = pageFormat.getImageableWidth();

				LineBreakMeasurer lineBreaker1 =
					new LineBreakMeasurer(notes.getIterator(),
						new FontRenderContext(null, true, true));

				TextLayout layout1;
				while ((layout1 = lineBreaker1.nextLayout((float) width1))
					!= null) {

					// Each wrapped line is counted from the first page, and only layouts within
					// this page's range are drawn.
					if (++pageBreak > counter && pageBreak <= counter + maxRowCount) {
						// Only drawn lines move linePosition, so lines that belong to earlier
						// pages do not push this page's text down.
						linePosition += 10;

						// Adding the ascent first places the baseline below the pen; descent and
						// leading then move the pen to the top of the next wrapped line within the
						// same source line.
						pen1.y += layout1.getAscent();
						layout1.draw(g2d, (float) pen1.x, (float) pen1.y);
						pen1.y += layout1.getDescent() + layout1.getLeading();
					}
				}
			}

			
			// An index at or past pageCount reports NO_SUCH_PAGE.
			if (thisPage >= pageCount) {
				return NO_SUCH_PAGE;
			}

			return PAGE_EXISTS;
		}

		/**
		 * Returns the time three seconds ahead of the clock, as a date followed by a 12-hour time
		 * with the same spacing as the report header elsewhere.
		 */
		private String currentSystemDate() {

			String repdate = null, reptime = null;

			SimpleDateFormat dateform = new SimpleDateFormat();

			SimpleDateFormat timeform = new SimpleDateFormat();

			String dateformat = "MM/dd/yyyy";

			String timeformat = " hh:mm:ss ";

			String currtime = null, currdate = null;

			GregorianCalendar realDate = new GregorianCalendar();
			realDate.add(GregorianCalendar.SECOND, 3);
			dateform.applyPattern(dateformat);
			currdate = dateform.format(realDate.getTime());
			timeform.applyPattern(timeformat);
			currtime = timeform.format(realDate.getTime());
			repdate = currdate + " " + currtime;

			return repdate;
		}
	}
}
