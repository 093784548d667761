package pams.personnel;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import java.awt.print.Book;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterJob;
import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import java.util.StringTokenizer;

public class printAuditPort
{
	private Color shadeC = new Color(230, 255, 232);//define new color of shading
	//set the fonts that will be used on the report.
	private Font Font18 = new Font("helvetica", Font.BOLD, 18);
	private Font Font10 = new Font("helvetica", Font.BOLD, 10);
	private Font Font8 = new Font("helvetica", Font.BOLD, 8);
	private Font Font7 = new Font("helvetica", Font.BOLD, 7);
	private Font Font6 = new Font("helvetica", Font.BOLD, 6);
	private int pageCount;//no of pages that this report will print
	private int rowCount = 0;//no of rows in this report
	public static final int maxRowCount = 36;//total no of rows presented in a page
	//the following variables are used in the printing portrait and to be displayed on the report
	private String district = "";
	private String File = "";//the path of the file location
	private String report = "";//the content of the whole report
	private String title = "";
	private String year = "";

	//constructor
	public printAuditPort( String auditTitle,  String content,  String PEPFile, 
	                                String district,  String year) {
		
		report = content;
		title = auditTitle;
		File = PEPFile;
		this.district = district;
		this.year = year;
		
		System.out.println(title);
		System.out.println(content);

		PrinterJob printJob = PrinterJob.getPrinterJob();
		PageFormat p;

		p = printJob.defaultPage();
		p.setOrientation(PageFormat.PORTRAIT);

		Book book = new Book();
		StringTokenizer tk = new StringTokenizer(report, "\n");

		rowCount = tk.countTokens();
		System.out.println("rowCount: " + rowCount);
		
		// Integer division drops the partial page, e.g. 80 rows / 36 = 2, and the remainder check
		// below raises it to 3.
		pageCount = rowCount / maxRowCount;
		System.out.println("pageCount: " + pageCount);

		if (rowCount % maxRowCount > 0)
		{
			++pageCount;
		}

		// The Document is appended with pageCount pages, so the print system asks for pages 0 to
		// pageCount - 1 only.
		book.append(new Document(title, report), p, pageCount);

		printJob.setPageable(book);

		// Printing starts only if the user confirms the dialog; cancelling returns without output.
		if (printJob.printDialog())
		{
			try
			{
				System.out.println("I am printing the report!");
				printJob.print();
			} catch (Exception ex)
			{
				System.out.println("An error occurred while printing the report, in "
				                                   + "printAuditPort() in printAuditPort");
				ex.printStackTrace();
			}
		}
	}

	/**
	 * Renders the report text one page at a time, up to maxRowCount lines per page below a boxed
	 * header.
	 */
	private class Document implements Printable
	{
		int thisPage = -1;
		String title = "";
		String[] report;

		Document(String title,  String reportS) {

			this.title = title;

			// Blank lines vanish because StringTokenizer skips empty tokens, matching the rowCount
			// taken in the outer constructor.
			StringTokenizer st = new StringTokenizer(reportS, "\n");

			int count = st.countTokens();
			report = new String[count];

			for (int i = 0; i < count; i++)
			{
				report[i] = new String(st.nextToken());
			}
		}

		@Override
		public int print( Graphics g,  PageFormat pageFormat, int page) {
			// The print system may call print more than once for the same page index; thisPage
			// follows the index, so repeated calls redraw the same page.
			thisPage = page;

			Graphics2D g2d = (Graphics2D) g; //use Graphics2D for advanced features

			g2d.translate(pageFormat.getImageableX(), pageFormat.getImageableY());

			g2d.setStroke(new BasicStroke(1f)); // create line at top

			g2d.draw(new Rectangle2D.Double(0, 0, pageFormat.getImageableWidth(), 54));

			g2d.setFont(Font6);

			// Displays the date and time in upper corner

			String temp = "District: " + district + " Year: " + year;

			//write information on presentation to upper left of form
			double X = 9;
			g2d.drawString(temp, (int) X, 9);

			String curDate = currentSystemDate();
			FontMetrics fontMetrics = g2d.getFontMetrics();

			// Right-aligns the date with a 9 point margin by subtracting its measured width from
			// the imageable width.
			X = pageFormat.getImageableWidth() - (fontMetrics.stringWidth(curDate) + 9);
			g2d.drawString(curDate, (int) X, 9);

			g2d.setFont(Font8);
			fontMetrics = g2d.getFontMetrics();

			String PAGE_NUMBER = "PAGE " + (thisPage + 1) + " of " + pageCount;
			double pageX = pageFormat.getImageableWidth() / 2 - (fontMetrics.stringWidth(PAGE_NUMBER)) / 2;

			g2d.drawString(PAGE_NUMBER, (int) pageX, 70);// write page no. in the page

			g2d.setFont(Font18);
			fontMetrics = g2d.getFontMetrics();
			double titleX = pageFormat.getImageableWidth() / 2 - (fontMetrics.stringWidth(title + " Auditing Report")) / 2;

			g2d.drawString(title + " Auditing Report", (int) titleX, 28);// write title in the report

			// write the location of the file on the right side of the header

			g2d.setFont(Font6);
			fontMetrics = g2d.getFontMetrics();

			// Backslashes are turned into forward slashes before the path is measured and drawn.
			if (File.indexOf('\\') >= 0)
			{
				File = File.replace('\\', '/');
			}

			System.out.println("File: " + File);
			X = pageFormat.getImageableWidth() - fontMetrics.stringWidth(File) - 9;
			g2d.drawString(File, (int) X, 44);

			fontMetrics = g2d.getFontMetrics();
			g2d.drawString(title + " Auditing Report by Lessonware - Software that "
			                                   + "Empowers Educators", 0, 
			                                                                              (int) pageFormat.getImageableHeight() - 5);
			
			g2d.setPaint(Color.black);

			g2d.setFont(Font10);

			int counter = 0;
			int linePosition = 98;
			int pageBreak = 0;//cntrl the number of lines to be displayed on the report
			
			//this is the row number of a string array. It points to the first line of the report
			if (thisPage >= 1)
			{
				counter = maxRowCount * thisPage;
			}

			// The pre-increment of pageBreak stops the loop after maxRowCount rows even when more
			// rows remain.
			for (int r = counter; r < rowCount && ++pageBreak <= maxRowCount; r++)
			{
				//if it is the total line shade it
				if (report[r].startsWith("Total"))
				{
					g2d.setPaint(shadeC);
					g2d.fillRect(0, linePosition + 1, (int) pageFormat.getImageableWidth(), 14);
					g2d.setPaint(Color.black);
					linePosition += 14;// advance to the next line
				}

				g2d.drawString(report[r], 0, linePosition); // write next line of report to window
				linePosition += 14;// advance to the next line
			}

			// NO_SUCH_PAGE is returned only when thisPage has reached pageCount; anything drawn
			// before this check is discarded for that call.
			if (thisPage >= pageCount)
			{
				return (Printable.NO_SUCH_PAGE);
			}

			return (Printable.PAGE_EXISTS);
		} // end method print

		// method currentSystemDate returns the system time
		private String currentSystemDate() {
			
			GregorianCalendar realDate = new GregorianCalendar();

			SimpleDateFormat dateform = new SimpleDateFormat();
			SimpleDateFormat timeform = new SimpleDateFormat();

			// Three seconds are added to the current time before it is formatted.
			realDate.add(GregorianCalendar.SECOND, 3);

			dateform.applyPattern("MM/dd/yyyy");

			// hh is the 12-hour clock and no AM/PM marker is printed.
			timeform.applyPattern("hh:mm:ss");

			return dateform.format(realDate.getTime()) + " "
			                          + timeform.format(realDate.getTime());
		}
	} // end inner-class Document
}
