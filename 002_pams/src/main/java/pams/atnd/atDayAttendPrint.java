/*
 * Prints a JTable as a landscape attendance report on the default printer without a print dialog.
 * The constructor unpacks a totals vector, works out how many 41-row pages the table needs, and
 * adds that many pages of the inner Document printable to a Book. For each page index,
 * Document.print draws a header, a bottom credit line, column headers and that page's slice of
 * rows. On the page holding the last row it also draws a totals footer, chosen by the two flags,
 * and the announcements, wrapped by parseParagraph.
 */
package pams.atnd;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.font.FontRenderContext;
import java.awt.font.LineBreakMeasurer;
import java.awt.font.TextAttribute;
import java.awt.font.TextLayout;
import java.awt.print.Book;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterJob;
import java.text.AttributedString;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.swing.JTable;

public class atDayAttendPrint 
{
	/**
	 * Shared with Document for the "PAGE n of m" text and the end-of-pages test.
	 */
	int pageCount;
	int rowCount=0;
	/**
	 * Rows per page, used both for the page count and for each page's first row.
	 */
	public static final int maxRowCount = 41;
	private Font Font18 = new Font("helvetica", Font.BOLD, 18);
	private Font Font14 = new Font("helvetica", Font.BOLD,14);
	private Font Font10 = new Font("helvetica", Font.BOLD, 10);
	private Font Font8 = new Font("helvetica", Font.PLAIN, 8);
	private Font Font8a = new Font("helvetica", Font.BOLD, 8);
	private Font Font7 = new Font("helvetica", Font.PLAIN, 7);
	private Font Font6 = new Font("helvetica", Font.BOLD, 6);
	private Color greenColor = new Color(102,153,153);
	private Color yellowColor = new Color(250,251,206);
	private JTable		table;
	private String 	    school;
	private String 	    title;
	private String 	    pgmname;
	private String 	    setupinfo;	
	private String      userDateStart;
	private String      userDateEnd;	
	private String 	    staticRuntime;
	private String      ISSAmount;
	private String      OSSAmount;
	private String      tripAmount;
	private String      homeboundAmount;
	private String      tardyAmount;
	private String 	    totalActiveStudents;
	private String		totalAbsentStudents;
	private String 		totalPresentStudents;
	private String 		AbsentPercent;
	private String 		PresentPercent;
	private String 		lunchAmount;
	private Vector tablerow;
	private Vector totallinedata;
	private Vector announcementVector;
	private String returnValue = System.getProperties().getProperty("line.separator");
	/**
	 * samedateflag selects the daily totals footer, and daterangeflag selects the date-span
	 * footer.
	 */
	private boolean samedateflag = false;
	private boolean daterangeflag = false;
	
	/**
	 * totallinedata must hold at least 13 String elements in the order read below. Fewer elements
	 * or a non-String element makes the constructor throw before anything prints.
	 */
	public atDayAttendPrint(JTable table, Vector announcement, Vector totallinedata, String school, String title, String pgmname, String setupinfo, boolean samedateflag, boolean daterangeflag)
	{
		this.table = table;
		this.announcementVector = announcement;
		this.school = school;
		this.title = title;
		this.pgmname = pgmname; 
		this.setupinfo = setupinfo;
		this.samedateflag = samedateflag;
		this.daterangeflag = daterangeflag;
		this.totallinedata = totallinedata;	
	    this.ISSAmount = (String)totallinedata.elementAt(0);
	    this.OSSAmount = (String)totallinedata.elementAt(1);
	    this.tripAmount = (String)totallinedata.elementAt(2);
	    this.homeboundAmount = (String)totallinedata.elementAt(3);
	    this.tardyAmount = (String)totallinedata.elementAt(4);
	    this.lunchAmount = (String)totallinedata.elementAt(5);
		this.totalActiveStudents = (String)totallinedata.elementAt(6);
		this.totalAbsentStudents = (String)totallinedata.elementAt(7);
		this.totalPresentStudents = (String)totallinedata.elementAt(8);
		this.AbsentPercent = (String)totallinedata.elementAt(9);
		this.PresentPercent = (String)totallinedata.elementAt(10);
		this.userDateStart = (String)totallinedata.elementAt(11);
		this.userDateEnd = (String)totallinedata.elementAt(12);

		PrinterJob printJob = PrinterJob.getPrinterJob();
		Book book = new Book();
		
		try
		{
			// If this call throws, rowCount stays 0, so no pages are added.
			rowCount =  table.getRowCount() ;	
		}catch (Exception e)
		{
			System.out.println(e);
		}
		// Ceiling division. For 85 rows, 85/41 is 2 with remainder 3, giving 3 pages.
		pageCount = rowCount/maxRowCount;
		if (rowCount % maxRowCount > 0)
			pageCount++;
		PageFormat landscape = printJob.defaultPage();
		landscape.setOrientation(PageFormat.LANDSCAPE );
		// The same Document instance serves every page; the Book passes each page index to print.
		book.append(new Document(table), landscape, pageCount);
		printJob.setPageable( book );
		try{
			// Sends the job without showing a dialog. Printing errors are only written to the
			// console.
			printJob.print();
		}catch(Exception PrintException){
			PrintException.printStackTrace();
		}
	}
	
	/**
	 * Wraps text to the given width, drawing each line at its baseline (yRet plus ascent) and then
	 * moving down by descent plus leading. It returns the y below the last line. Null or empty
	 * text draws nothing and only advances y by 12.
	 */
	private int parseParagraph(Graphics2D g2d, String text, int xPos, int yPos, int width)
	 {
	        int yRet = yPos;
	        int xRet = xPos;
	        if (text!=null && !text.equals(""))
	        {
		        AttributedString paragraphText = new AttributedString(text);
		        paragraphText.addAttribute(TextAttribute.FONT, g2d.getFont());
	        	LineBreakMeasurer lineBreaker = new LineBreakMeasurer(paragraphText.getIterator(),
	                            new FontRenderContext(null, true, true));
				TextLayout layout;
				// nextLayout returns null once all of the text has been laid out, which ends the
				// loop.
				while( (layout = lineBreaker.nextLayout(width)) != null )
				{
					yRet += layout.getAscent();
					layout.draw(g2d, xRet, yRet);
					yRet += layout.getDescent() + layout.getLeading();
				}
	        }
	        else
	        {
	        	yRet += 12;
	        }

	        return yRet;
	}
	private class Document implements Printable
	{
		/**
		 * The printing system may call print more than once for the same page index. thisPage
		 * follows the index, so repeated calls redraw the same rows.
		 */
		int thisPage =-1;
		JTable table;
		
		Document( JTable table)
		{
			this.table = table;
		}

		/**
		 * Draws the page given by the page index. It returns NO_SUCH_PAGE only when that index is
		 * at or beyond pageCount.
		 */
		public int print(Graphics g, PageFormat pageFormat, int page)
		{
			thisPage = page;

			Graphics2D g2d = (Graphics2D) g;
			// Everything drawn outside this rectangle, from 36,42 and 754 by 588 points, is cut
			// off.
			g2d.setClip( 36, 42, 754, 588);

			g2d.setFont(Font7);

			// Display the current system date on all pages
			String curDate = currentSystemDate(); // Current system date
			FontMetrics fontMetrics = g2d.getFontMetrics();
			double dateX = fontMetrics.stringWidth(curDate);
			// With an imageable width of 648 and a 60-point date string, dateX is 579 and the
			// string is drawn from x 685.
			dateX = pageFormat.getImageableWidth() - (dateX + 9);
			g2d.drawString(curDate, (int)dateX+106, 51);
			
			// Display the Page number on all pages
			g2d.setFont(Font7);
			fontMetrics = g2d.getFontMetrics();
			// The page index starts at 0, so it is shown plus one.
			String PAGE_NUMBER = "PAGE " + (thisPage+1) + " of " + pageCount;  // Page Number
			double pageX = pageFormat.getImageableWidth()/2 -
							fontMetrics.stringWidth(PAGE_NUMBER)/2;
			g2d.drawString(PAGE_NUMBER, 36, 61);
			
			// Display the program name on all pages
			String PGM_NAME = pgmname;
			g2d.drawString(PGM_NAME, (int)dateX+106, 61);			
			
			// Display the Report's name as the column header on all pages
			g2d.setFont(Font10);
			fontMetrics = g2d.getFontMetrics();
			double titleX = pageFormat.getImageableWidth()/2 -
							fontMetrics.stringWidth(title)/2;
			// The title is centred in the imageable width, then moved 70 points right.
			g2d.drawString(title, (int) titleX+70, 61);			

			// Display the School name on the left of the the column
			g2d.setFont(Font7);
			g2d.drawString(school, 36, 51);
			
			g2d.setFont(Font6);
			fontMetrics = g2d.getFontMetrics();
			// The credit and setup line sits at y 578, near the bottom of the clip.
			String ADD_LINE = title + " Report by Brightdesk - Software that Empowers Educators." + "        ";
			ADD_LINE += "Setup: " + setupinfo;
			g2d.drawString(ADD_LINE,  36, 578);

			// Bold font for the column headers
			g2d.setFont(Font8a);
			fontMetrics = g2d.getFontMetrics();	  

			int position = 36;
			int columnCount = table.getColumnCount();			
			String[] columnName = new String[columnCount];
			int[] columnPosition = new int[columnCount];
			int[] columnWidth = new int[columnCount];		


			// The header and row loops start at column 1, so column 0 is never printed.
			int colWidth = 0;

			// Loop through the report column headers
			for ( int x = 1; x < columnCount; x++ )
			{	
				// Obtain the column name and its starting position
				columnName[ x ] = table.getColumnName( x );
				columnWidth[ x ] = table.getColumnModel().getColumn( x ).getWidth();			
				columnPosition[ x ] = position;

				// The next column starts 5/7 of this column's pixel width to the right. With
				// integer division, a width of 75 gives 75/7 = 10, so the next column starts 50
				// points on.
				position += columnWidth[ x ] / 7 * 5;
				
				// A header longer than width/7 characters is cut to one less than that. For width
				// 75 the limit is 10, so longer names keep 9 characters.
				colWidth = columnWidth[ x ] / 7;	
		
				if (columnName[ x ].length() > colWidth )	
				{
					columnName[ x ] = columnName[ x ].substring( 0, colWidth - 1 );			
				}
				g2d.drawString( columnName[ x ], columnPosition[ x ], 82 );
				g2d.drawLine( 30, 87, 774, 87 );
			}
			// Change to a smaller font for the report details			
			g2d.setFont(Font8);					
			g2d.setPaint(Color.black);
	    	
			int linePosition = 100;
			int counter     = 0;
			int pageBreak   = 0;

			// The page's first row is 41 times the page index; page index 2 starts at row 82.
			if (thisPage >= 1)
				counter = maxRowCount * thisPage;
			// Loop through the reports rows of data
			for (int r = counter; r < rowCount; r++ )
			{
				// Stops after 41 rows, so a page never holds more than maxRowCount rows.
				pageBreak ++;
				if ( pageBreak > maxRowCount)
					break;
				
				for ( int c = 1; c < columnCount; c++ )
				{
					// Every cell is printed through toString at its column's x position on the
					// current baseline.
					g2d.drawString(table.getValueAt(r, c).toString(), columnPosition[c], linePosition);
				}
				//shading
				if ((r+1) % 2 == 0)
				{

					// Every second row, counted from 1, gets a band from its baseline 10 points
					// down. The next row's text is drawn on top of this band later.
					g2d.setPaint(new Color(230,255,232));
					//shade row
					g2d.fillRect(0,linePosition,(int)pageFormat.getImageableWidth()+106,10);
					g2d.setPaint(Color.black);
				}
				// Rows are spaced 10 points apart.
				linePosition += 10;
				// The footer and announcements appear only once, after the last table row, on
				// whichever page holds it.
				if (r == table.getRowCount()-1)
				{
					//Last line to print information
					staticRuntime = getTime();
					String attendanceDataFooter = "";
					// samedateflag wins over daterangeflag. With neither flag set, the footer text
					// is empty but its rules are still drawn.
					if (samedateflag)
					{
						attendanceDataFooter = "TOTAL LINE: ACTIVE:  "+totalActiveStudents+" "+" "+" ABSENT: "+" "+totalAbsentStudents+" "+" "+" TRIP: "+" "+tripAmount+" "+" "+" HOME: "+" "+homeboundAmount+" "+" "+" OSS: "+" "+OSSAmount+" "+" "+" LUNCH: "+" "+lunchAmount+" "+" "+" ISS: "+" "+ISSAmount+" "+" "+" PRESENT AT "+staticRuntime+":  "+" "+totalPresentStudents+"    ABSENCE %: "+AbsentPercent+" PRESENT %: "+PresentPercent;								
					}
					else if (daterangeflag)
					{
						attendanceDataFooter = "Date Span: "+userDateStart+" -  "+userDateEnd+" "+" "+" "+" "+" "+" Total: "+" "+String.valueOf(table.getRowCount()); 
					}
					
					
					double titleFooter = pageFormat.getImageableWidth()/2 - fontMetrics.stringWidth(attendanceDataFooter)/2;
					
					g2d.setFont(Font8a);			

					  fontMetrics = g2d.getFontMetrics();			
					  // The footer text sits between two rules 20 points apart, with its baseline
					  // 13 points below the first rule.
					  g2d.drawLine( 30, linePosition , 774, linePosition );
					  g2d.drawString(attendanceDataFooter, 36, linePosition + 13);
					  g2d.drawLine( 30, linePosition + 20, 774, linePosition +20 );
					  g2d.setFont(Font8);
					  fontMetrics = g2d.getFontMetrics();
					  // The heading goes above the first announcement. Each following announcement
					  // starts at least 10 points below the start of the previous one and below its
					  // last line.
					  if (announcementVector.size() >= 0)
					  {
						  for (int i=0; i < announcementVector.size(); i++)
						  {
							  String test = "";
							  test = announcementVector.elementAt(i).toString();
							  if (test.length()>0)
								  test.trim();
							  if (i==0)
							  {
								  g2d.drawString("ANNOUNCMENT FOLLOWS:", 36, linePosition + 30);
							  }
							  // The paragraph is drawn 40 points below linePosition, and 40 is
							  // taken off the result. For linePosition 300 and two 10-point lines,
							  // parseParagraph returns 360, so nextPosition is 320.
							  int nextPosition = parseParagraph(g2d,test, 36, linePosition + 40, 648) - 40;
							  // Empty text returns 12 more than the start, so linePosition 300
							  // becomes max(310, 312) = 312.
							  linePosition = Math.max(linePosition + 10, nextPosition);
						  }
					  }
					
					
				}//end of last line to print if block
			}

			if ( thisPage >= pageCount )
				return NO_SUCH_PAGE;
			else
				return PAGE_EXISTS;
		}

		/**
		 * Formats the time three seconds ahead as a MM/dd/yyyy date and a 12-hour hh:mm:ss time
		 * with no AM/PM marker, joined by a space.
		 */
		private String currentSystemDate()
		{
	      String repdate =null;//To return the date is form
	      String reptime =null;//To return the time in form
	      SimpleDateFormat dateform=new SimpleDateFormat();
	      SimpleDateFormat timeform = new SimpleDateFormat();
	      String dateformat= "MM/dd/yyyy"; //Change this if you need other format
	      String timeformat= " hh:mm:ss "; //Change this if you need other format
	      String currtime=null; //To get the current time
	      String currdate=null; //To get the current date
	      //GregorianCalendar to get date and time
	      GregorianCalendar realDate = new GregorianCalendar();	
		  realDate.add(GregorianCalendar.SECOND,3);	
		  dateform.applyPattern(dateformat);
		  currdate=dateform.format(realDate.getTime());
	      timeform.applyPattern(timeformat);
		  currtime=timeform.format(realDate.getTime());
		  repdate = currdate+" "+currtime;
		  return repdate;
		}
		
		/**
		 * Returns the current time in 24-hour HH:mm form, used as the "PRESENT AT" time in the
		 * daily footer.
		 */
		public String getTime()
		{
		String currentMin = "mm";
		String currentHour = "HH";
		SimpleDateFormat sdfCurrentHour = new SimpleDateFormat(currentHour);
		SimpleDateFormat sdfCurrentMin = new SimpleDateFormat(currentMin);  
		SimpleDateFormat sdfCurrentTime = new SimpleDateFormat(currentHour+":"+currentMin);
		Date hourMin = new Date();
		String timeOutput = sdfCurrentTime.format(hourMin);
		return timeOutput;
		}		
		
	}
}
