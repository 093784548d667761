/*
 * Prints a one-page tuition letter from inside its constructor: a centred school letterhead and
 * footer line are drawn, then the given JTextArea is painted below them. The constructor stores
 * the letterhead strings and appends one inner Printable page to a Book for the platform printer
 * job. The inner print method reads those stored strings and the shared pageCount on every call,
 * so the letterhead must be set before printing starts, which the constructor ensures by storing
 * first.
 */
package pams.finance;

import java.awt.BasicStroke;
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
import java.util.Calendar;
import java.util.GregorianCalendar;

import javax.swing.JTextArea;

/*--------------------------------------------------------------------
 prints tuition letter: the school header followed by the text area contents
----------------------------------------------------------------------*/
public class fiTuitionLetter{
	int pageCount;
	int rowCount=0;
	public static final int maxRowCount=35;
	private Font Font18 = new Font("helvetica", Font.BOLD, 18);
	private Font Font14 = new Font("helvetica", Font.BOLD, 14);
	private Font Font10 = new Font("helvetica", Font.PLAIN, 10);
	private Font Font8 = new Font("helvetica", Font.PLAIN, 8);
	private Font Font7 = new Font("helvetica", Font.PLAIN, 7);
	private Font Font6 = new Font("helvetica", Font.BOLD, 6);

	String school ;
	String name ;
	String year ;
	String add ;
	String state ;
	String message ;
	String phone ;
	String fax ;
	JTextArea jta;

	int type ;
	int start ;
	int end ;
	//---------------------------------------
	public	fiTuitionLetter(JTextArea jta,String year,String date,String school,String add, String state,String phone,String fax){
		// Every letterhead string must be non-null: print measures and draws each one, and it
		// trims school.
		this.jta=jta;
		this.school=school;
		this.year=year;
		this.end=end;
		this.start=start;
		this.state=state;
		this.add=add;
		this.phone=phone;
		this.fax=fax;

		PrinterJob printJob = PrinterJob.getPrinterJob();
		Book book= new Book();
		//get the page count
		pageCount=1;
		// A single page is appended, so the print system asks only for index 0.
		book.append( new Document(jta), printJob.defaultPage(),pageCount );
		printJob.setPageable( book );
		try{
			printJob.print();
		}
		catch ( Exception PrintException ) {
			PrintException.printStackTrace();
		}
	}//eof constructor
	//----------------------------------------------
	private class Document implements Printable {
		int thisPage = -1;
		int lastPage = -1;
		JTextArea jta;
		Document  (JTextArea jta) {
			this.jta=jta;
		}
		//--------------------

		public int print (Graphics g, PageFormat pageFormat, int page) {
			// thisPage advances only when a higher page index arrives, so repeated calls for page
			// 0 keep it at 0 and the same page is redrawn.
			if ( lastPage < page )
				thisPage++;
			lastPage = page;
   	 	Graphics2D g2d = ( Graphics2D ) g;
      	g2d.translate( pageFormat.getImageableX(), pageFormat.getImageableY() );
			g2d.setStroke(new BasicStroke(1.0f));
  			double positionY=54;

			g2d.setFont(Font10);
			g2d.setPaint(Color.black);
			String curDate=currentSystemDate();
			FontMetrics fontMetrics= g2d.getFontMetrics();
			double dateX =762 - (fontMetrics.stringWidth( curDate) + 9);

			//school name
			school=school.trim();

			// All five letterhead lines are centred using Font10 metrics, 10 units apart from y=20
			// down to y=60.
			double pageX =pageFormat.getImageableWidth() / 2 - fontMetrics.stringWidth( school )/2;
				g2d.drawString( school,(int)pageX,20);
				//location
				pageX =pageFormat.getImageableWidth() / 2 - fontMetrics.stringWidth( add)/2;
				g2d.drawString( add,(int)pageX,30);

				pageX =pageFormat.getImageableWidth() / 2 - fontMetrics.stringWidth(state)/2;
				g2d.drawString( state ,(int)pageX,40);

				pageX =pageFormat.getImageableWidth() / 2 - fontMetrics.stringWidth(phone)/2;
				g2d.drawString( phone ,(int)pageX,50);

				pageX =pageFormat.getImageableWidth() / 2 - fontMetrics.stringWidth(fax)/2;
				g2d.drawString( fax,(int)pageX,60);

				//print the footer line
				g2d.setPaint(Color.blue);
				g2d.setFont(Font6);
				fontMetrics = g2d.getFontMetrics();
				final String ADD_LINE = "Tuition Letter by Examplesoft - Software that Empowers Educators.";
				// The footer sits at a fixed y of 607 rather than being placed from the page
				// height.
				g2d.drawString( ADD_LINE, 35, 607);

				g2d.setPaint(Color.black);
				g2d.setFont(Font8);
				fontMetrics = g2d.getFontMetrics();
				//translate the text area
				g2d.translate(10,120);
				// These calls change the live text area's own font and wrapping, so they stay in
				// effect after printing.
				jta.setFont(Font10);
				jta.setWrapStyleWord(true);
				jta.setLineWrap(true);
				// The component paints itself into the graphics, which was moved by (10,120) so
				// the text starts below the letterhead.
				jta.print(g2d);

			// For index 0, thisPage is 0 and pageCount is 1, so this returns 0 (PAGE_EXISTS).
			if ( thisPage >= pageCount  ) {
				return 1;
			} else {
				return 0;
			}//eof else
		}//eof Graphics
//-------------------------------------------------------------------
private String currentSystemDate( ) {
			// Builds the date as MM/dd/yyyy followed by a 12-hour time with no AM/PM marker, taken
			// three seconds ahead of now.
			String repdate = null;
			String reptime = null;
			SimpleDateFormat dateform = new SimpleDateFormat( );
			SimpleDateFormat timeform = new SimpleDateFormat( );
			String dateformat = "MM/dd/yyyy";
			String timeformat = " hh:mm:ss ";
			String currtime = null;
			String currdate = null;
			GregorianCalendar realDate = new GregorianCalendar( );
			realDate.add ( Calendar.SECOND, 3 );
			dateform.applyPattern( dateformat );
			currdate = dateform.format( realDate.getTime( ) );
			timeform.applyPattern( timeformat );
			currtime = timeform.format( realDate.getTime( ) );
			repdate = currdate + " " + currtime;
			return repdate;
	}
   }//eof class 1
//---------------------------------------------------
	}//eof class
