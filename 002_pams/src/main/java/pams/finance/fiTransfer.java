/*
 * Prints a one-page school fund transfer request as soon as the object is built: the constructor
 * wraps an inner Printable in a one-page Book and hands it to the platform printer job. The inner
 * print method reads two account rows from the given Vector, compares their amounts, and draws the
 * larger-amount account as the destination and the other as the source. It then draws the first
 * row's comment as the reason, followed by signature and date blanks. twoFirst and printFlag live
 * on the outer object, so their values carry over from one print call to the next.
 */
package pams.finance;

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
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Vector;

/*--------------------------------------------------------------------
prints the fund transfer order, depending on which account has the larger amount
					both accounts and their amounts are passed and printed
----------------------------------------------------------------------*/
public class fiTransfer{
	/**
	 * Used as the page count passed to Book.append, so the book always holds exactly one page.
	 */
	int pageCount=1;
	/**
	 * With rowCount and maxRowCount both 1, the row loop in print draws the form once per call.
	 */
	int rowCount=1;
	/**
	 * printFlag is a field of the outer object, so it keeps its value across every print call on
	 * this instance.
	 */
	boolean printFlag=false;
	/**
	 * Rows allowed per page; print multiplies it by thisPage to get the starting row, which stays
	 * 0 for the single page.
	 */
	public static final int maxRowCount=1;
	private Font Font18 = new Font("helvetica", Font.BOLD, 18);
	private Font Font14 = new Font("helvetica", Font.BOLD, 14);
	private Font Font10 = new Font("helvetica", Font.BOLD, 10);
	private Font Font10k = new Font("helvetica", Font.PLAIN, 10);
	private Font Font8 = new Font("helvetica", Font.PLAIN, 8);
	private Font Font7 = new Font("helvetica", Font.PLAIN, 7);
	private Font Font6 = new Font("helvetica", Font.BOLD, 6);
	private Vector vec;
	String school ;
	/**
	 * Set on every print call from the amount comparison; true means the second row is the
	 * destination.
	 */
	boolean twoFirst=false;
//-----------------------------------------------
	public	fiTransfer(Vector vec,String school){
		// The Vector must hold at least two rows, and each row must hold at least four elements,
		// or print fails with an index or cast exception.
		this.vec=vec;
		System.out.println(vec+"this is the vec");
		this.school=school;
		// A null school makes this trim throw before any printing starts.
		this.school=this.school.trim();
		PrinterJob printJob = PrinterJob.getPrinterJob();
		Book book= new Book();
  		// The book holds one page.
  		book.append( new Document(vec), printJob.defaultPage(),pageCount );
		printJob.setPageable( book );
		// Printing runs inside the constructor, so creating the object prints the form. Any
		// failure is only reported by its stack trace, and the constructor still returns normally.
		try{
			printJob.print();
		}
		catch ( Exception PrintException ) {
			PrintException.printStackTrace();
		}
	}//eof constructor
//-----------------------------------------------
	private class Document implements Printable {
		/**
		 * thisPage advances only when the print system asks for a higher page index than before,
		 * so repeated calls for page 0 all leave it at 0.
		 */
		int thisPage = -1;
		int lastPage = -1;
		Vector vec;
		Document  (Vector vec) {
		this.vec=vec;
		}
		public int print (Graphics g, PageFormat pageFormat, int page) {
			if ( lastPage < page )
				thisPage++;
			lastPage = page;
			int r=0;
   	 	Graphics2D g2d = ( Graphics2D ) g;
      	g2d.translate( pageFormat.getImageableX(), pageFormat.getImageableY() );
			g2d.setStroke(new BasicStroke(1.0f));
  			double positionY=54;
			Rectangle2D.Double rect = new Rectangle2D.Double( 0,0, pageFormat.getImageableWidth(), positionY );
			g2d.setFont(Font6);
			g2d.setPaint(Color.red);
			String curDate=currentSystemDate();
			FontMetrics fontMetrics= g2d.getFontMetrics();
			double dateX =pageFormat.getImageableWidth() - (fontMetrics.stringWidth( curDate) + 9);

			g2d.setFont(Font10);
			fontMetrics= g2d.getFontMetrics();
			g2d.setPaint(Color.blue);
			g2d.setFont(Font6);
			fontMetrics = g2d.getFontMetrics();
			final String ADD_LINE = "Transaction Journal by Examplesoft - Software that Empowers Educators.";

			g2d.setFont(Font10k);
			fontMetrics = g2d.getFontMetrics();
			int position = 5;

			g2d.setPaint(Color.black);
			//only prints requested rows for each page
			int linePosition=98;
			int counter=0;
			int pageBreak=0;
			// For the single page thisPage is 0, so counter keeps its starting value of 0.
			if(thisPage>=1)counter=maxRowCount*thisPage;
			FontMetrics fm = g2d.getFontMetrics();

			//get the amounts,comments,accounts acc desc
			//first account, read as [account, desc, amount, comment]
			Vector one=(Vector)vec.elementAt(0);
			String fund1=one.elementAt(2).toString();
			String comm1=one.elementAt(3).toString();
			//second account
			Vector two=(Vector)vec.elementAt(1);
			String fund2=two.elementAt(2).toString();
			String comm2=two.elementAt(3).toString();

			// Amounts are compared as floats, so a non-numeric amount string throws
			// NumberFormatException out of print. Equal amounts leave twoFirst false. Example:
			// amounts "50.00" and "120.00" give true, so the second row is drawn as the
			// destination.
			if(Float.parseFloat(fund2)>Float.parseFloat(fund1)){
				//account 2 receives the funds: this is the to account amount
				twoFirst=true;
			}else{
				twoFirst=false;
			}

			System.out.println(rowCount+" rowCount");
			// Trace: on the first pass pageBreak becomes 1 and the form is drawn. Whether or not r
			// advances, the next pass raises pageBreak to 2, which exceeds maxRowCount and breaks
			// out, so each call draws once.
			while (r<rowCount){
			++pageBreak;
			if(pageBreak>maxRowCount)break;
			System.out.println("how long do we stay at row: "+r);
			int jump=0;
			g2d.setFont(Font18);
			fontMetrics = g2d.getFontMetrics();
			// Centres the text by taking half its width in the current font away from half the
			// imageable width.
			double titleX =pageFormat.getImageableWidth() / 2 - fontMetrics.stringWidth( school) / 2 ;
			g2d.drawString( school, ( int ) titleX, 40 );
			g2d.setFont(Font14);
			fontMetrics = g2d.getFontMetrics();
			titleX =pageFormat.getImageableWidth() / 2 - fontMetrics.stringWidth( "School Fund Transfer Request") / 2 ;
			g2d.drawString( "School Fund Transfer Request" , ( int ) titleX, 70 );
			g2d.setFont(Font10);
			// The account with the larger amount receives the funds and is drawn at y=120 (to);
			// the other is drawn at y=190 (from).
			Vector to=twoFirst ? two : one;
			g2d.drawString(to.elementAt(1).toString(),0,120);
			g2d.drawString(to.elementAt(0).toString(),270,120);
			g2d.drawString(to.elementAt(2).toString(),320,120);
			g2d.setFont(Font10k);
			g2d.drawString("________________________________________________________________________________",0,130);
			g2d.drawString(" Funds to be transferred to ",0,140);
			g2d.drawString("A/C",270,140);
			g2d.drawString("Amount        ",320,140);
			g2d.setFont(Font10);
			Vector from=twoFirst ? one : two;
			g2d.drawString(from.elementAt(1).toString(),0,190);
			g2d.drawString(from.elementAt(0).toString(),270,190);
			g2d.drawString(from.elementAt(2).toString(),320,190);

			g2d.setFont(Font10k);
			g2d.drawString("________________________________________________________________________________",0,200);
			g2d.drawString(" Funds to be transferred from ",0,210);
			g2d.drawString("A/C",270,210);
			g2d.drawString("Amount        ",320,210);
 			//comment
 			g2d.setFont(Font10);
			// Only the first row's comment is drawn as the transfer reason, whichever account ends
			// up as the destination.
			g2d.drawString(comm1,0,260);
   		g2d.setFont(Font10k);
			g2d.drawString("________________________________________________________________________________",0,270);
			g2d.drawString(" Reason for transfer        ",0,280);
			g2d.drawString("__________________________________________________",0,340);
			g2d.drawString(" Department/Teacher       ",0,350);
			g2d.drawString("__________________________________________",0,410);
			g2d.drawString("______________________________________",280,410);
			g2d.drawString("              Approved         Disapproved           ",250,420);
			g2d.drawString(" Principal's Signature          ",0,420);
			g2d.drawString("Date: ",0,470);
			g2d.drawString("______________________________________",0,480);

			//advance the row on every second call
 				if(printFlag==true){
					r=r+1+jump;
					printFlag=false;
				}else{
					printFlag=true;
				}

			System.out.println("this is value after r: "+r);
			}//eof while
			// PAGE_EXISTS is returned for every index asked for; the Book's single page bounds the
			// job.
			return Printable.PAGE_EXISTS;

		} //eof Graphics
//-------------------------------------------------------------------
	public String currentSystemDate( ) {
			// The pattern gives the full weekday and month names. The time is moved three seconds
			// ahead before it is formatted.
			SimpleDateFormat dateform = new SimpleDateFormat( );
			String dateformat = "EEEE, MMMM dd, yyyy";
			String currdate = null;
			GregorianCalendar realDate = new GregorianCalendar( );
			realDate.add ( Calendar.SECOND, 3 );
			dateform.applyPattern( dateformat );
			currdate = dateform.format( realDate.getTime( ) );
			return currdate;
	}
   }//eof class 1
//---------------------------------------------------
	}//eof class
