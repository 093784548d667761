/*
 * Prints a lesson-plan reimbursement log with one portrait page per student row of a JTable. The
 * constructor records the table, an optional array of selected row indexes, the month and the
 * district title. It sizes a Book at one page per row, shows the print dialog and runs the job
 * before returning. For each page index the inner Document picks the matching table row, either
 * directly or through the selected-index array. It then draws that row's fields from fixed table
 * columns (0, 1, 3, 4, 6 and 7) above a blank session grid, signature lines and a dated footer.
 */
package pams.sped;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.font.FontRenderContext;
import java.awt.font.TextAttribute;
import java.awt.font.TextLayout;
import java.awt.print.Book;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.Printable;
import java.awt.print.PrinterJob;
import java.text.AttributedString;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;

import javax.swing.JTable;

public class sePrintMedBillingLog
{
	/**
	 * Number of pages handed to the Book; always equal to rowCount, so page n prints the n-th
	 * chosen row.
	 */
	int pageCount;
	int rowCount = 0;

	/* Fonts for the printed layout*/
	private Font Font14 = new Font("arial", Font.BOLD, 14);
	private Font Font11 = new Font("arial", Font.BOLD, 11);
	private Font Font8 = new Font("arial", Font.PLAIN, 8);
	private Font Font7 = new Font("arial", Font.PLAIN, 7);
	private Font Font6 = new Font("arial", Font.BOLD, 6);

	private JTable table;
	/**
	 * Table row indexes to print, read only when rowB is true; page n prints table row print[n].
	 */
	private int[] print;
	/**
	 * True means print only the rows listed in print; false means print every table row in order.
	 */
	public boolean rowB = true;
	private String monthS = "";
	private String distTitleS = "";


	/**
	 * The whole print job runs inside the constructor and blocks on the dialog, so creating an
	 * instance prints. When row is true, printRow must be non-null and its entries must be valid
	 * row indexes of table.
	 */
	public sePrintMedBillingLog( JTable table, int[] printRow, boolean row, String month, String distTitle)
	{
		System.out.println("am i calling sePrintMedBillingLog?");
		this.table = table;
		this.print = printRow;
		this.rowB = row;
		this.monthS = month;
		this.distTitleS = distTitle;


		PrinterJob printJob = PrinterJob.getPrinterJob();
		PageFormat portrait = printJob.defaultPage();
		portrait.setOrientation( PageFormat.PORTRAIT );

		Book book = new Book();
		// Picks the page count. With print = {2, 5, 9} and rowB true there are 3 pages, and page 1
		// prints table row 5; with rowB false a 12-row table gives 12 pages.
		if(this.rowB)
		{
			this.rowCount = this.print.length;
		}
		else
			this.rowCount = table.getRowCount();
		this.pageCount = this.rowCount;

		// A single Document paints every page; the Book passes it the page index, which is how
		// each page finds its row.
		book.append( new Document( table ), portrait, pageCount );

		printJob.setPageable( book );

		// printDialog returns false when the user cancels, and then nothing is printed. Errors
		// from print are caught and their stack traces printed, so the constructor does not throw
		// them.
		if( printJob.printDialog() )
		{
			try
			{
				printJob.print();
			}
			catch( Exception printException ) {
				printException.printStackTrace();
			}
		}
	}


	/**
	 * Paints one log page for the row whose index matches the page index.
	 */
	private class Document implements Printable
	{
		/**
		 * thisPage counts how often a higher page index than the previous one arrived; lastPage
		 * holds the latest index. Only lastPage feeds the row lookup; thisPage appears only in the
		 * console output.
		 */
		int thisPage = -1;
		int lastPage = -1;
		JTable table;

		Document( JTable table )
		{
			this.table = table;
		}

		/**
		 * Always returns PAGE_EXISTS; the Book's page count is what stops the job. The printing
		 * system may call this more than once for the same page, so the drawing must depend only
		 * on the page index.
		 */
		public int print(Graphics g, PageFormat pageFormat, int page)
		{
			System.out.println("thisPage, lastPage = "+thisPage+lastPage);
			// The counter only rises when the page index increases, so repeated calls for the same
			// page leave it unchanged.
			if(lastPage < page)
				thisPage++;
			lastPage = page;
			System.out.println("thisPage, lastPage = "+thisPage+lastPage);
			
			String studentS = "";
			int position1 = 35;
			int position2 = 35;
			int position3 = 35;

			AttributedString temp;
			TextLayout printLayout;

			Graphics2D g2d = (Graphics2D) g;
			// Clips to a 540 x 720 point area offset 36 points. A default Paper is letter size, so
			// this gives half-inch margins. The same rectangle is written into pageFormat, so the
			// imageable values read below are always 36, 36, 540 and 720.
			g2d.setClip(36, 36, 540, 720);

			Paper p = new Paper();
			p.setImageableArea(36.0,36.0,540.0,720.0);
			pageFormat.setPaper(p);
			p = null;

			int positionX = (int) pageFormat.getImageableX();
			int positionY = (int) pageFormat.getImageableY();
			int width = (int) pageFormat.getImageableWidth();
			int height = (int) pageFormat.getImageableHeight();
			int linePosition = 98;
			int linePosition2 = 0;

			// From here on every coordinate is relative to the imageable corner, for example x in
			// 0..540 and y in 0..720.
			g2d.translate( positionX, positionY );

			//Date Line
			g2d.setFont( Font6 );
			String curDate = currentSystemDate();
			FontMetrics fontMetrics = g2d.getFontMetrics();
			// Right-aligns the timestamp 9 points in from the right edge: a 100-point string
			// starts at x = 540 - 109 = 431. The baseline at y = 718 is the page bottom.
			double dateX = pageFormat.getImageableWidth() - (fontMetrics.stringWidth(curDate) + 9);
			g2d.drawString(curDate, (int) dateX, (int) pageFormat.getImageableHeight() - 2);

			//Center Title Line
			g2d.setFont( Font11 );
			fontMetrics = g2d.getFontMetrics();
			String titleS = distTitleS+" REIMBURSEMENT LOG - LESSON PLAN ";
			// Centers the title. A 300-point title starts at x = 270 - 150 = 120.
			double titleX = (pageFormat.getImageableWidth() / 2) - (fontMetrics.stringWidth(titleS)/2);
			g2d.drawString(titleS, (int) titleX, 10);

			//Find The Row
			int rowIndex = lastPage;

			//Month
			g2d.setFont( Font8 );
			fontMetrics = g2d.getFontMetrics();
			studentS = "MONTH:  "+monthS;
			temp = new AttributedString(studentS);
			temp.addAttribute(TextAttribute.FONT, new Font("arial", Font.PLAIN, 8));
			// The header uses three columns at x = 5, 185 (width/3 + 5) and 365 (2*width/3 + 5).
			// position1, position2 and position3 track each column's baseline, all starting at 35.
			// The bold range end index equals the label length with its colon, so "MONTH:" is 6
			// characters; changing a label text means changing its index.
			temp.addAttribute(TextAttribute.FONT, new Font("arial", Font.BOLD, 9),0,6);
			printLayout = new TextLayout(temp.getIterator(), new FontRenderContext(null, true, true));
			printLayout.draw( g2d, 5, position1);

			//Student Name
			g2d.setFont( Font8 );
			fontMetrics = g2d.getFontMetrics();
			// Each cell is turned into text with toString, so the cells read on this page (columns
			// 0, 1, 3, 4, 6 and 7) must be non-null.
			if(rowB)
				studentS = "STUDENT:  "+table.getValueAt( print[rowIndex], 0 ).toString();
			else
				studentS = "STUDENT:  "+table.getValueAt( rowIndex, 0 ).toString();
			position1 += 20;
			temp = new AttributedString(studentS);
			temp.addAttribute(TextAttribute.FONT, new Font("arial", Font.PLAIN, 8));
			temp.addAttribute(TextAttribute.FONT, new Font("arial", Font.BOLD, 9),0,8);
			printLayout = new TextLayout(temp.getIterator(), new FontRenderContext(null, true, true));
			printLayout.draw( g2d, 5, position1);

			//Student School
			g2d.setFont( Font8 );
			fontMetrics = g2d.getFontMetrics();
			if(rowB)
				studentS = "SCHOOL:  "+table.getValueAt( print[rowIndex], 1 ).toString();
			else
				studentS = "SCHOOL:  "+table.getValueAt( rowIndex, 1 ).toString();
			position1 += 15;
			temp = new AttributedString(studentS);
			temp.addAttribute(TextAttribute.FONT, new Font("arial", Font.PLAIN, 8));
			temp.addAttribute(TextAttribute.FONT, new Font("arial", Font.BOLD, 9),0,7);
			printLayout = new TextLayout(temp.getIterator(), new FontRenderContext(null, true, true));
			printLayout.draw( g2d, 5, position1);

			//Provider
			g2d.setFont( Font8 );
			fontMetrics = g2d.getFontMetrics();
			if(rowB)
				studentS = "PROVIDER:  "+table.getValueAt( print[rowIndex], 6 ).toString();
			else
				studentS = "PROVIDER:  "+table.getValueAt( rowIndex, 6 ).toString();
			temp = new AttributedString(studentS);
			temp.addAttribute(TextAttribute.FONT, new Font("arial", Font.PLAIN, 8));
			temp.addAttribute(TextAttribute.FONT, new Font("arial", Font.BOLD, 9),0,9);
			printLayout = new TextLayout(temp.getIterator(), new FontRenderContext(null, true, true));
			// PROVIDER heads the middle column at y = 35, and DOB and SESSION TIME follow at 55
			// and 70.
			printLayout.draw( g2d, (int)(pageFormat.getImageableWidth() / 3)+5, position3);

			//Date of Birth
			g2d.setFont( Font8 );
			fontMetrics = g2d.getFontMetrics();
			if(rowB)
				studentS = "DOB:  "+table.getValueAt( print[rowIndex], 3 ).toString();
			else
				studentS = "DOB:  "+table.getValueAt( rowIndex, 3 ).toString();
			position2 += 20;
			temp = new AttributedString(studentS);
			temp.addAttribute(TextAttribute.FONT, new Font("arial", Font.PLAIN, 8));
			temp.addAttribute(TextAttribute.FONT, new Font("arial", Font.BOLD, 9),0,4);
			printLayout = new TextLayout(temp.getIterator(), new FontRenderContext(null, true, true));
			printLayout.draw( g2d, ((int) pageFormat.getImageableWidth() / 3) + 5, position2);

			//Session Time
			g2d.setFont( Font8 );
			fontMetrics = g2d.getFontMetrics();
			studentS = "SESSION TIME:  ";
			position2 += 15;
			temp = new AttributedString(studentS);
			temp.addAttribute(TextAttribute.FONT, new Font("arial", Font.PLAIN, 8));
			// "SESSION TIME:" is 13 characters, so only the label is bold; the value is left blank
			// for handwriting.
			temp.addAttribute(TextAttribute.FONT, new Font("arial", Font.BOLD, 9),0,13);
			printLayout = new TextLayout(temp.getIterator(), new FontRenderContext(null, true, true));
			printLayout.draw( g2d, ((int) pageFormat.getImageableWidth() / 3) + 5, position2);

			//Service Performed By
			g2d.setFont( Font8 );
			fontMetrics = g2d.getFontMetrics();
			if(rowB)
				studentS = "SERVICE:  "+table.getValueAt( print[rowIndex], 7 ).toString();
			else
				studentS = "SERVICE:  "+table.getValueAt( rowIndex, 7 ).toString();
			temp = new AttributedString(studentS);
			temp.addAttribute(TextAttribute.FONT, new Font("arial", Font.PLAIN, 8));
			temp.addAttribute(TextAttribute.FONT, new Font("arial", Font.BOLD, 9),0,8);
			printLayout = new TextLayout(temp.getIterator(), new FontRenderContext(null, true, true));
			// SERVICE heads the right column at y = 35, and EXCEPT and LENGTH follow at 55 and 70.
			printLayout.draw( g2d, ((int) (pageFormat.getImageableWidth() *2) / 3 )+5, position3);

			//Exceptions
			g2d.setFont( Font8 );
			fontMetrics = g2d.getFontMetrics();
			if(rowB)
				studentS = "EXCEPT:  "+table.getValueAt( print[rowIndex], 4 ).toString();
			else
				studentS = "EXCEPT:  "+table.getValueAt( rowIndex, 4 ).toString();
			position3 += 20;
			temp = new AttributedString(studentS);
			temp.addAttribute(TextAttribute.FONT, new Font("arial", Font.PLAIN, 8));
			temp.addAttribute(TextAttribute.FONT, new Font("arial", Font.BOLD, 9),0,7);
			printLayout = new TextLayout(temp.getIterator(), new FontRenderContext(null, true, true));
			printLayout.draw( g2d, ((int) (pageFormat.getImageableWidth() *2) / 3 )+5, position3);

			//Length
			g2d.setFont( Font8 );
			fontMetrics = g2d.getFontMetrics();
			studentS = "LENGTH:  ";
			position3 += 15;
			temp = new AttributedString(studentS);
			temp.addAttribute(TextAttribute.FONT, new Font("arial", Font.PLAIN, 8));
			temp.addAttribute(TextAttribute.FONT, new Font("arial", Font.BOLD, 9),0,7);
			printLayout = new TextLayout(temp.getIterator(), new FontRenderContext(null, true, true));
			printLayout.draw( g2d, ((int) (pageFormat.getImageableWidth() *2) / 3 )+5, position3);

			//IEP OBJ. #, Reminder
			g2d.setFont( Font8 );
			fontMetrics = g2d.getFontMetrics();
			studentS = "IEP OBJECTIVES - PLEASE INSERT OBJECTIVE NUMBERS AS YOU ENTER OBJECTIVES:  ";
			// The left column ended at 70 (SCHOOL), so the objectives prompt sits at 90, with four
			// write-in lines at 105, 120, 135 and 150.
			position1 += 20;
			temp = new AttributedString(studentS);
			temp.addAttribute(TextAttribute.FONT, new Font("arial", Font.ITALIC, 8));
			temp.addAttribute(TextAttribute.FONT, new Font("arial", Font.BOLD, 9),0,14);
			printLayout = new TextLayout(temp.getIterator(), new FontRenderContext(null, true, true));
			printLayout.draw( g2d, 5, position1);

			//Lines
			for(int i = 0; i < 4; i++)
			{
				position1 += 15;
				g2d.setStroke(new BasicStroke(1.0f));
				g2d.drawLine(0, position1, (int) pageFormat.getImageableWidth(), position1);
			}


			// Leaves a 50-point grey header band from y = 170 to 220 with a thick top edge. The
			// fill is drawn first so later text and lines stay on top of it.
			position1 += 20;
			g2d.setPaint(new Color(221, 221, 221));
			g2d.fillRect(1, position1, (int) pageFormat.getImageableWidth()-1, 50);
			g2d.setPaint(Color.black);
			g2d.setStroke(new BasicStroke(2.0f));
			g2d.drawLine(1, position1, (int) pageFormat.getImageableWidth()-1, position1);


			//Columns Header - Session Header
			g2d.setFont( Font8 );
			fontMetrics = g2d.getFontMetrics();
			studentS = "SESSION";
			position1 += 15;
			temp = new AttributedString(studentS);
			temp.addAttribute(TextAttribute.FONT, new Font("arial", Font.BOLD, 9));
			printLayout = new TextLayout(temp.getIterator(), new FontRenderContext(null, true, true));
			printLayout.draw( g2d, 35, position1);

			//IEP Obj Header
			g2d.setFont( Font8 );
			fontMetrics = g2d.getFontMetrics();
			studentS = "IEP";
			temp = new AttributedString(studentS);
			temp.addAttribute(TextAttribute.FONT, new Font("arial", Font.BOLD, 9));
			printLayout = new TextLayout(temp.getIterator(), new FontRenderContext(null, true, true));
			printLayout.draw( g2d, 110, position1);

			//Horizontal Line 2
			position1 += 5;
			g2d.setStroke(new BasicStroke(2.0f));
			g2d.drawLine(1, position1, 150, position1);

			//save this line position for vertical line calculations
			int lineV1 = position1;

			//Date Header
			g2d.setFont( Font8 );
			fontMetrics = g2d.getFontMetrics();
			studentS = "DATE";
			// Moves position1 to 220, the band's bottom edge. The column labels are drawn at fixed
			// offsets above it (205 to 213), inside the band.
			position1 += 30;
			temp = new AttributedString(studentS);
			temp.addAttribute(TextAttribute.FONT, new Font("arial", Font.BOLD, 9));
			printLayout = new TextLayout(temp.getIterator(), new FontRenderContext(null, true, true));
			printLayout.draw( g2d, 5, position1-10);

			//Service Type Header
			g2d.setFont( Font8 );
			fontMetrics = g2d.getFontMetrics();
			studentS = "IND  -  I";
			temp = new AttributedString(studentS);
			temp.addAttribute(TextAttribute.FONT, new Font("arial", Font.BOLD, 9));
			printLayout = new TextLayout(temp.getIterator(), new FontRenderContext(null, true, true));
			printLayout.draw( g2d, 55, position1-15);

			//Service Type Header
			g2d.setFont( Font8 );
			fontMetrics = g2d.getFontMetrics();
			studentS = "GRP - G";
			temp = new AttributedString(studentS);
			temp.addAttribute(TextAttribute.FONT, new Font("arial", Font.BOLD, 9));
			printLayout = new TextLayout(temp.getIterator(), new FontRenderContext(null, true, true));
			printLayout.draw( g2d, 55, position1-7);

			//Objective Number Header
			g2d.setFont( Font8 );
			fontMetrics = g2d.getFontMetrics();
			studentS = " OBJ #";
			temp = new AttributedString(studentS);
			temp.addAttribute(TextAttribute.FONT, new Font("arial", Font.BOLD, 9));
			printLayout = new TextLayout(temp.getIterator(), new FontRenderContext(null, true, true));
			printLayout.draw( g2d, 105, position1-10);

			//Columns - ActivityHeader
			g2d.setFont( Font14 );
			fontMetrics = g2d.getFontMetrics();
			studentS = "ACTIVITY / RESULTS";
			temp = new AttributedString(studentS);
			temp.addAttribute(TextAttribute.FONT, new Font("arial", Font.BOLD, 14));
			printLayout = new TextLayout(temp.getIterator(), new FontRenderContext(null, true, true));
			printLayout.draw( g2d, 250, position1-15);

			//Lines
			for(int i = 0; i < 15; i++)
			{

				if(i == 0 || i == 14)
					g2d.setStroke(new BasicStroke(2.0f));
				else
					g2d.setStroke(new BasicStroke(1.0f));

				g2d.drawLine(1, position1, (int) pageFormat.getImageableWidth()-1, position1);

				position1 += 30;
			}

			//Vertical Lines
			g2d.setStroke(new BasicStroke(2.0f));
			//first Vertical
			g2d.drawLine(1, lineV1 - 20, 1, position1 - 30);
			//second Vertical
			g2d.drawLine(50, lineV1, 50, position1 - 30);
			//third Vertical
			g2d.drawLine(100, lineV1 - 20, 100, position1 - 30);
			//fourth Vertical
			g2d.drawLine(150, lineV1 - 20, 150, position1 - 30);
			//fifth Vertical - Right side of page
			g2d.drawLine((int) pageFormat.getImageableWidth()-1, lineV1 - 20, (int) pageFormat.getImageableWidth()-1, position1 - 30);


			//provider header -- full line
			g2d.setFont( Font8 );
			fontMetrics = g2d.getFontMetrics();
			String ADD_LINE = "SERVICE PROVIDER'S SIGNATURE - LICENSE #";
			// Signature labels sit at y = 705 above lines at 690, leaving 50 points below the
			// grid's last line at 640. The two lines split the width at 250 and 270.
			g2d.drawString(ADD_LINE, 5, (int) pageFormat.getImageableHeight() - 15);
			//line
			g2d.setStroke(new BasicStroke(1.0f));
			g2d.drawLine(0, (int) pageFormat.getImageableHeight() - 30, (int) (pageFormat.getImageableWidth()/2) - 20, (int) pageFormat.getImageableHeight() - 30);

			//provider header -- split line
			g2d.setFont( Font8 );
			fontMetrics = g2d.getFontMetrics();
			ADD_LINE = "ASHA THERAPIST'S SIGNATURE - LICENSE #";
			g2d.drawString(ADD_LINE, (int) (pageFormat.getImageableWidth()/2) + 5, (int) pageFormat.getImageableHeight() - 15);
			//line
			g2d.setStroke(new BasicStroke(1.0f));
			g2d.drawLine((int) (pageFormat.getImageableWidth()/2), (int) pageFormat.getImageableHeight() - 30, (int) pageFormat.getImageableWidth(), (int) pageFormat.getImageableHeight() - 30);

			//Footer line
			g2d.setFont( Font6 );
			fontMetrics = g2d.getFontMetrics();
			ADD_LINE = "REIMBURSEMENT LOG by Sample Vendor - Software that Empowers Educators.";
			// Shares the bottom baseline (718) with the timestamp, on the left side of the page.
			g2d.drawString(ADD_LINE, 5, (int) pageFormat.getImageableHeight() - 2);

			return PAGE_EXISTS;
		}

		/**
		 * Returns the local date and time as the patterns "MM/dd/yyyy" and " hh:mm:ss " joined by
		 * a space, so two spaces come before the time and one follows it. hh gives the 12-hour
		 * clock. The time is taken 3 seconds ahead of the current moment.
		 */
		private String currentSystemDate()
		{
			String repdate = null;
			String reptime = null;
			SimpleDateFormat dateform = new SimpleDateFormat();
			SimpleDateFormat timeform = new SimpleDateFormat();
			String dateformat = "MM/dd/yyyy";
			String timeformat = " hh:mm:ss ";
			String currtime = null;
			String currdate = null;
			GregorianCalendar realDate = new GregorianCalendar();
			realDate.add(Calendar.SECOND, 3);
			dateform.applyPattern(dateformat);
			currdate = dateform.format(realDate.getTime());
			timeform.applyPattern(timeformat);
			currtime = timeform.format(realDate.getTime());

			repdate = currdate+" "+currtime;
			return repdate;
		}
	}	// end Document
}
