/*
 * Prints a one-page student demographics sheet on the default printer as soon as an instance is
 * built, with no print dialog. The constructor stores the data vector and image, wraps the inner
 * Document painter in a Book with a portrait page, and starts the job. Document.print then draws
 * four labelled boxes, the photo, a footer line and a timestamp. It places each element of the
 * data vector beside the label at the same index in headerData. Element 0 serves as both the
 * centred page title and the first labelled value.
 */
package pams.sped;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.font.FontRenderContext;
import java.awt.font.TextAttribute;
import java.awt.font.TextLayout;
import java.awt.geom.RoundRectangle2D;
import java.awt.print.Book;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.Printable;
import java.awt.print.PrinterJob;
import java.text.AttributedString;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Vector;

public class sePrintDemoSer {

	int pageCount = 1;

	public static final int maxRowCount = 42;

	private Font Font16 = new Font("helvetica", Font.BOLD, 16);
	private Font Font10 = new Font("helvetica", Font.BOLD, 10);
	private Font Font9 = new Font("helvetica", Font.BOLD, 9);
	private Font Font11 = new Font("arial", Font.BOLD, 11);
	private Font Font8 = new Font("helvetica", Font.PLAIN, 8);
	private Font Font8a = new Font("arial", Font.PLAIN, 8);
	private Font Font6 = new Font("helvetica", Font.PLAIN, 6);
	private String headSubS = "";
	private String schoolS = "";
	private Vector lineV;
	private Vector dataV;

	private Image picture;

	/**
	 * Labels indexed in step with dataV: element i is printed after headerData[i], so the order of
	 * the vector decides which label each value gets.
	 */
	private String headerData[] = { "STUDENT NAME:", "PARENT NAME:", "GENDER:",
			"RACE:", "SSN #:", "SE STATE ID #:", "REVISED STATE ID #:",
			"DOM LANGUAGE:", "BIRTHDATE:", "SCHOOL:", "GRADE:", "YEAR:",
			"LAST UPDATE:", "ENTRY DATE:", "ENTRY CODE:", "LEAVE DATE:",
			"LEAVE CODE:", "LEA:", "SITE ID:", "LOCAL ID:", "BEGIN DATE:",
			"END DATE:", "ENTRY DATE:", "EXIT DATE", "EXIT REASON",
			"RE-EVAL DECLINE DATE:", "RECORD #:", "SIDNO:" };

	private int lineCount = 0;

	/**
	 * Element 0 of data is read as the page title, and the last element is read for logging, so an
	 * empty vector throws before any printing starts.
	 */
	public sePrintDemoSer(Vector data, Image pic) {
		System.out.println("am i calling sePrintDemoSer?");
		dataV = data;
		System.out.println("dataV.size() = " + dataV.size());
		System.out.println("last element in dataV = "
				+ dataV.get(dataV.size() - 1));
		picture = pic;
		PrinterJob printJob = PrinterJob.getPrinterJob();
		PageFormat portrait = printJob.defaultPage();
		portrait.setOrientation(PageFormat.PORTRAIT);
		Book book = new Book();
		// Registers the same Document painter for pageCount pages (here 1), all in portrait
		// format, so the printer asks only for page index 0.
		book.append(new Document(), portrait, pageCount);
		printJob.setPageable(book);
		try {
			// Prints straight to the default printer; a printer failure is only logged as a stack
			// trace and the constructor still returns normally.
			printJob.print();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The object which renders the demographics page for printing.
	 */
	private class Document implements Printable {

		/**
		 * thisPage counts distinct page indexes seen, and lastPage holds the index of the previous
		 * call; both start at -1 so the first call for page 0 moves thisPage to 0.
		 */
		int thisPage = -1;
		int lastPage = -1;

		Document() {
		}

		public int print(Graphics g, PageFormat pageFormat, int page) {

			// The print system can call print more than once for the same page, so thisPage
			// advances only when a higher page index arrives; repeat calls for page 0 keep
			// thisPage at 0.
			if (lastPage < page) {
				thisPage++;
			}
			lastPage = page;

			int pageBreak = 0;
			int counter = 0;

			// From the second distinct page onward, counter is set to 42 rows per earlier page,
			// for example 84 on thisPage 2.
			if (thisPage >= 1) {
				counter = (maxRowCount * thisPage);
			}

			Graphics2D g2d = (Graphics2D) g;
			// At 72 points per inch, 36 points gives half-inch margins, and 540 by 720 is the
			// letter sheet (612 by 792) less those margins.
			g2d.setClip(36, 36, 540, 720); // user min. margins 0.5"x0.5"
			// create a new Paper obj. so the imageable area matches the clip
			Paper p = new Paper();
			p.setImageableArea(36, 36, 540, 720);
			// Setting this paper makes the imageable values read below come back as 36, 36, 540
			// and 720, so the layout matches the clip.
			pageFormat.setPaper(p);
			p = null;

			// used for centering text and drawing lines
			int PX = (int) pageFormat.getImageableX();
			int PY = (int) pageFormat.getImageableY();
			int WIDTH = (int) pageFormat.getImageableWidth();
			int HEIGHT = (int) pageFormat.getImageableHeight();
			double positionY = 54;
			System.out.println("PX, PY, WIDTH, HEIGHT = " + PX + "," + PY
					+ "," + WIDTH + "," + HEIGHT + "\n");
			// After this shift, every coordinate below is relative to the top-left of the
			// imageable area, not of the sheet.
			g2d.translate(PX, PY);

			// display various headers
			FontMetrics fontMetrics = g2d.getFontMetrics();
			g2d.setFont(Font16);
			fontMetrics = g2d.getFontMetrics();
			int font16Height = fontMetrics.getHeight();
			// Centres the title by subtracting half its width in the 16-point font from half the
			// area width.
			double titleX = (WIDTH / 2)
					- fontMetrics.stringWidth(dataV.get(0).toString()) / 2;
			g2d.drawString(dataV.get(0).toString(), (int) titleX,
					font16Height + 2);
			g2d.setStroke(new BasicStroke(1.0f));

			// setup rectangles for page 1
			RoundRectangle2D.Double studentborder = new RoundRectangle2D.Double(
					0, 0 + 5 + font16Height, WIDTH, (HEIGHT - 40) * 2 / 3, 10,
					10);
			g2d.draw(studentborder);

			g2d.setPaint(new Color(221, 221, 221));
			g2d.fillRect(5, 8 + font16Height, WIDTH - 10, 15);
			g2d.setFont(Font11);
			g2d.setPaint(Color.black); // set back to black
			fontMetrics = g2d.getFontMetrics();
			String studentS = "STUDENT PROFILE";
			g2d.drawString(studentS, 8, 19 + font16Height);
			// The photo sits at x 440, y 720 / 3 + 60 = 300, scaled to 90 by 110, in the right
			// part of the middle section.
			g2d.drawImage(picture, 440, HEIGHT / 3 + 60, 90, 110, null);

			// header bar for school entry/leave info.
			g2d.setPaint(new Color(221, 221, 221));
			// (HEIGHT - (5 + font16Height)) / 3 splits the space below the title into thirds; this
			// bar starts one third down and is 540 - 153 = 387 wide, so it stops before the photo.
			g2d.fillRect(5, 8 + font16Height + (HEIGHT - (5 + font16Height))
					/ 3, WIDTH - 153, 15);
			g2d.setFont(Font11);
			g2d.setPaint(Color.black); // set back to black
			fontMetrics = g2d.getFontMetrics();
			String entryS = "SCHOOL ENTRY/LEAVE INFORMATION";
			g2d.drawString(entryS, 8, 19 + font16Height
					+ (HEIGHT - (5 + font16Height)) / 3);

			// lower left section for jurisdiction info.
			g2d.setStroke(new BasicStroke(1.0f));
			// The lower-left box starts two thirds down and takes the left half, 265 points wide;
			// its height is a third less 10.
			RoundRectangle2D.Double guardborder = new RoundRectangle2D.Double(
					0, 5 + font16Height + 2 * (HEIGHT - (5 + font16Height)) / 3
							- 2, WIDTH / 2 - 5,
					(HEIGHT - (5 + font16Height)) / 3 - 10, 10, 10);
			g2d.draw(guardborder);

			g2d.setPaint(new Color(221, 221, 221));
			g2d.fillRect(5,
					8 + font16Height + 2 * (HEIGHT - (5 + font16Height)) / 3
							- 2, WIDTH / 2 - 10, 15);
			g2d.setFont(Font11);
			g2d.setPaint(Color.black); // set back to black
			fontMetrics = g2d.getFontMetrics();
			String plgS = "JURISDICTION";
			g2d.drawString(plgS, 8, 19 + font16Height + 2
					* (HEIGHT - (5 + font16Height)) / 3 - 2);

			// lower right section for sped activity info.
			g2d.setStroke(new BasicStroke(1.0f));
			// The lower-right box starts at x 270, so the two lower boxes meet at the middle of
			// the page.
			RoundRectangle2D.Double resborder = new RoundRectangle2D.Double(
					WIDTH / 2, 5 + font16Height + 2
							* (HEIGHT - (5 + font16Height)) / 3 - 2,
					WIDTH / 2, (HEIGHT - (5 + font16Height)) / 3 - 10, 10, 10);
			g2d.draw(resborder);
			g2d.setPaint(new Color(221, 221, 221));
			g2d.fillRect(WIDTH / 2 + 5, 8 + font16Height + 2
					* (HEIGHT - (5 + font16Height)) / 3 - 2, WIDTH / 2 - 10, 15);
			g2d.setFont(Font11);
			g2d.setPaint(Color.black); // set back to black
			fontMetrics = g2d.getFontMetrics();
			String pgrS = "SPED ACTIVITY INFORMATION";
			g2d.drawString(pgrS, WIDTH / 2 + 8, 19 + font16Height + 2
					* (HEIGHT - (5 + font16Height)) / 3 - 2);

			g2d.setFont(Font6);
			fontMetrics = g2d.getFontMetrics();
			final String ADD_LINE = "STUDENT DEMOGRAPHICS by Exampleware - Software that Empowers Educators.";

			g2d.drawString(ADD_LINE, 0,
					(int) pageFormat.getImageableHeight() - 5);

			g2d.setFont(Font6);
			String curDate = currentSystemDate();
			// fontMetrics still holds the 6-point font, so the date is measured in the font it is
			// drawn with; subtracting width + 9 and then adding 8 ends the text 1 point inside the
			// right edge.
			double dateX = pageFormat.getImageableWidth()
					- (fontMetrics.stringWidth(curDate) + 9);
			g2d.drawString(curDate, (int) dateX + 8,
					(int) pageFormat.getImageableHeight() - 5);

			positionY += 50;

			// variables used in page contents
			int dataSize = dataV.size();
			String tempHeader = "";
			String tempData = "";
			// Each section keeps its own running y value, so its entries stack 25 points apart:
			// the top sections start at 65 + title height, the middle at 300 and the lower at 2 *
			// 720 / 3 + 50 = 530.
			int row1Y = 65 + font16Height;
			int row2Ya = HEIGHT / 3 + 60;
			int column1Y = 65 + font16Height;
			int column2Y = HEIGHT / 3 + 60;
			int column3Y = 2 * HEIGHT / 3 + 50;
			int column4Y = 2 * HEIGHT / 3 + 50;
			int row1X = 20;
			// With WIDTH 540, the middle-right column starts at x 230 and the top-right and
			// lower-right columns start at x 298.
			int column1X = WIDTH / 3 + 50;
			int column2X = WIDTH * 3 / 4 - 80;
			int column3X = 8;
			int column5X = WIDTH * 2 / 3 + 8;
			int column6X = WIDTH / 2 + 28;

			int addressXpos = 0;

			System.out.println("dataSize = " + dataSize);
			// display page contents
			for (int i = 0; i < dataSize; i++) {
				tempHeader = headerData[i];
				tempData = dataV.get(i).toString();
				System.out.println(i + ": " + tempHeader + "   " + tempData);
				if (i < 4) {
					// The whole string gets plain 8-point Arial first, then the label range is
					// overridden with bold 9-point, so only the value stays plain.
					AttributedString bold = new AttributedString(tempHeader
							+ "   " + tempData);
					bold.addAttribute(TextAttribute.FONT, new Font("arial",
							Font.PLAIN, 8));
					bold.addAttribute(TextAttribute.FONT, new Font("arial",
							Font.BOLD, 9), 0, tempHeader.length());
					TextLayout printLayout = new TextLayout(
							bold.getIterator(), new FontRenderContext(null,
									true, true));
					printLayout.draw(g2d, row1X, row1Y);
					row1Y += 25;
					// After index 1 the top-left column skips another 25 points, so index 2 lands
					// 50 points below index 1.
					if (i == 1) {
						row1Y += 25;
					}
				} else if (i < 9) {
					AttributedString bold = new AttributedString(tempHeader
							+ "   " + tempData);
					bold.addAttribute(TextAttribute.FONT, new Font("arial",
							Font.PLAIN, 8));
					bold.addAttribute(TextAttribute.FONT, new Font("arial",
							Font.BOLD, 9), 0, tempHeader.length());
					TextLayout printLayout = new TextLayout(
							bold.getIterator(), new FontRenderContext(null,
									true, true));
					printLayout.draw(g2d, column6X, column1Y);
					column1Y += 25;
				} else if (i < 13) {
					AttributedString bold = new AttributedString(tempHeader
							+ "   " + tempData);
					bold.addAttribute(TextAttribute.FONT, new Font("arial",
							Font.PLAIN, 8));
					bold.addAttribute(TextAttribute.FONT, new Font("arial",
							Font.BOLD, 9), 0, tempHeader.length());
					TextLayout printLayout = new TextLayout(
							bold.getIterator(), new FontRenderContext(null,
									true, true));
					printLayout.draw(g2d, row1X, row2Ya);
					row2Ya += 25;
				} else if (i < 17) {
					AttributedString bold = new AttributedString(tempHeader
							+ "   " + tempData);
					bold.addAttribute(TextAttribute.FONT, new Font("arial",
							Font.PLAIN, 8));
					bold.addAttribute(TextAttribute.FONT, new Font("arial",
							Font.BOLD, 9), 0, tempHeader.length());
					TextLayout printLayout = new TextLayout(
							bold.getIterator(), new FontRenderContext(null,
									true, true));
					printLayout.draw(g2d, column1X, column2Y);
					column2Y += 25;
				} else if (i < 22) {
					AttributedString bold = new AttributedString(tempHeader
							+ "   " + tempData);
					bold.addAttribute(TextAttribute.FONT, new Font("arial",
							Font.PLAIN, 8));
					bold.addAttribute(TextAttribute.FONT, new Font("arial",
							Font.BOLD, 9), 0, tempHeader.length());
					TextLayout printLayout = new TextLayout(
							bold.getIterator(), new FontRenderContext(null,
									true, true));
					printLayout.draw(g2d, row1X, column4Y);
					column4Y += 25;
				} else if (i < 27) {// data displayed in same column as earlier
									// ones
					AttributedString bold = new AttributedString(tempHeader
							+ "   " + tempData);
					bold.addAttribute(TextAttribute.FONT, new Font("arial",
							Font.PLAIN, 8));
					bold.addAttribute(TextAttribute.FONT, new Font("arial",
							Font.BOLD, 9), 0, tempHeader.length());
					TextLayout printLayout = new TextLayout(
							bold.getIterator(), new FontRenderContext(null,
									true, true));
					printLayout.draw(g2d, column6X, column3Y);
					column3Y += 25;
				} else {
					AttributedString bold = new AttributedString(tempHeader
							+ "   " + tempData);
					bold.addAttribute(TextAttribute.FONT, new Font("arial",
							Font.PLAIN, 8));
					bold.addAttribute(TextAttribute.FONT, new Font("arial",
							Font.BOLD, 9), 0, tempHeader.length());
					TextLayout printLayout = new TextLayout(
							bold.getIterator(), new FontRenderContext(null,
									true, true));
					printLayout.draw(g2d, 450, HEIGHT / 3 + 30);
				}
			}

			// The page is fully drawn before this check; once thisPage reaches pageCount (1), the
			// call reports NO_SUCH_PAGE.
			if (thisPage >= pageCount) {
				return Printable.NO_SUCH_PAGE;
			}
			return Printable.PAGE_EXISTS;
		}

		/**
		 * Builds the footer timestamp from the local clock: date and time are formatted separately
		 * and then joined.
		 */
		private String currentSystemDate() {

			String repdate = null;
			String reptime = null;

			SimpleDateFormat dateform = new SimpleDateFormat();
			SimpleDateFormat timeform = new SimpleDateFormat();

			String dateformat = "MM/dd/yyyy";
			// hh is the 12-hour clock with no AM/PM marker, and the pattern's own spaces give two
			// spaces before the time and one after it.
			String timeformat = " hh:mm:ss ";
			String currtime = null;
			String currdate = null;

			GregorianCalendar realDate = new GregorianCalendar();
			// The time shown is 3 seconds ahead of the moment print runs.
			realDate.add(Calendar.SECOND, 3);

			dateform.applyPattern(dateformat);
			currdate = dateform.format(realDate.getTime());

			timeform.applyPattern(timeformat);
			currtime = timeform.format(realDate.getTime());

			repdate = currdate + " " + currtime;
			return repdate;
		}

	}
}
