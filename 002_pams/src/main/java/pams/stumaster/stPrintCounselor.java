/*
 * Prints every row of a JTable in landscape, 47 rows to a page. Each page has a heading with the
 * school, title, program name and date, and a footer with setup information. The constructor
 * counts rows, derives the page count, appends one Document for all pages to a Book with a
 * landscape page format, and starts the job without a dialog. Document.print draws at fixed page
 * coordinates inside a fixed clip rather than relative to the printable area. It lays out the
 * columns named by the first four headers entries, then draws that page's rows with alternate
 * shading, reading the fields the constructor set.
 */
package pams.stumaster;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.print.Book;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterJob;
import java.util.Calendar;
import java.util.Vector;

import javax.swing.JTable;

public class stPrintCounselor
{
	int pageCount;
 	int rowCount = 0;
 	public static final int maxRowCount = 47;
	public static final int maxRowCount2 = 47;

 	private Font Font18 = new Font("helvetica", Font.BOLD,18); 
 	private Font Font14 = new Font("helvetica", Font.BOLD,14); 
 	private Font Font10 = new Font("helvetica", Font.BOLD,10); 
 	private Font Font8 = new Font("helvetica", Font.PLAIN,8); 
	private Font Font8a = new Font("helvetica", Font.BOLD,8); 
 	private Font Font7 = new Font("helvetica", Font.PLAIN,7); 
 	private Font Font6 = new Font("helvetica", Font.BOLD,6); 
	
 	private JTable table;
	String school;
 	String title;
	String pgmname;
	String setupinfo;
 	Vector headers;
		
  	public stPrintCounselor(JTable table, Vector headers,String school,String title,String pgmname, String setupinfo)
 	{
  	
  	this.table = table;
  	this.headers = headers;
	this.school = school;
  	this.title = title;
	this.pgmname = pgmname;
	this.setupinfo = setupinfo;
  	PrinterJob printJob = PrinterJob.getPrinterJob();
  	Book book = new Book();

  	try{
   		// A failure here is only printed; rowCount stays 0 and no pages are produced.
   		rowCount = table.getRowCount();
  	} catch (Exception e) {
   		System.out.println(e);
  	}

 	// Rounds up to whole pages: 100 rows gives 2 with remainder 6, so three pages.
 	pageCount = rowCount/maxRowCount;
 	if(rowCount%maxRowCount>0){
  		pageCount++;
 	}
	PageFormat landscape = printJob.defaultPage();
	// This one landscape format is used for every page in the book.
	landscape.setOrientation(landscape.LANDSCAPE);
  	book.append(new Document(table), landscape, pageCount);
  	printJob.setPageable(book);
  	try{
   		// Printing errors are printed and swallowed; the constructor returns either way.
   		printJob.print();
  	}catch(Exception PrintException) {
   		PrintException.printStackTrace();
 	}
 }
 
 private class Document implements Printable {
  	int thisPage = -1;
  	JTable table;
  
  	Document(JTable table) {
   		this.table = table;
  	}
  
	public int print(Graphics g, PageFormat pageFormat, int page) {

		// The print system may call print more than once for the same page index; thisPage
		// follows the index, so repeated calls redraw the same page.
		thisPage = page;
		
		Graphics2D g2d = (Graphics2D) g;
		// No translate is applied, so every coordinate from here on is in the page's own space;
		// this clip keeps drawing inside x 36 to 790 and y 42 to 630.
		g2d.setClip( 36, 42, 754, 588 );
		/* top of page */
		g2d.setFont(Font7);
		String curDate = currentSystemDate();
		FontMetrics fontMetrics = g2d.getFontMetrics();
		double dateX = pageFormat.getImageableWidth() - ( fontMetrics.stringWidth(curDate) + 9);
		// dateX comes from the printable width, then shifts 106 points right to sit near the right
		// edge of the clip.
		g2d.drawString(curDate,(int) dateX+106 , 51);
     	
		g2d.setFont(Font7);
		fontMetrics = g2d.getFontMetrics();
		String PAGE_NUMBER = "PAGE "+(thisPage+1)+" of "+pageCount ;
		double pageX = pageFormat.getImageableWidth()/2 - fontMetrics.stringWidth(PAGE_NUMBER)/2 ;
		// The page number is left-aligned at x 36; pgmname starts 10 points left of where the date
		// starts, one line lower.
		g2d.drawString(PAGE_NUMBER,36, 61) ;
		g2d.drawString(pgmname,(int) dateX+96, 61) ;
		
		g2d.setFont(Font10);
		fontMetrics = g2d.getFontMetrics();
		double titleX = pageFormat.getImageableWidth()/2 - fontMetrics.stringWidth(title)/2 ;
		// Centred on the printable width, then moved 70 points right.
		g2d.drawString(title,(int) titleX+70, 61);
		
		g2d.setFont(Font7);
		g2d.drawString(school,36, 51);

		g2d.setFont(Font6);
		fontMetrics = g2d.getFontMetrics();
		String ADD_LINE = title+" Report by Sampleware - Software that Empowers Educators.        " ;
		ADD_LINE = ADD_LINE+"Setup: "+setupinfo;
		// The footer joins the title line, a run of spaces and setupinfo, with its baseline at y
		// 578.
		g2d.drawString(ADD_LINE,36, 578);
		
		g2d.setFont(Font8a);
		fontMetrics = g2d.getFontMetrics() ;
		// Matched columns start at x 36, the clip's left edge, and reserve 60, 200, 40 and 80
		// points for headers 0 to 3; if columns match headers 1 then 3, they sit at 36 and 236.
		// headers needs at least four entries, or elementAt throws. Unmatched columns keep
		// position 0 and an empty name.
		int position = 36;
  		int columnCount = table.getColumnCount() ;
		String[] columnName = new String[columnCount];
		int[] columnPosition = new int[columnCount] ;

		for(int x = 0; x < columnCount; x++) {
		
		columnName[x] = table.getColumnName(x);
		
			if(columnName[x].equals(headers.elementAt(0).toString())) {
				columnPosition[x] = position;
				position = position+60;
			}else{
			if(columnName[x].equals(headers.elementAt(1).toString())){
				columnPosition[x] = position;
				position = position+200;
			}else{
				if(columnName[x].equals(headers.elementAt(2).toString())) {
				columnPosition[x] = position;
				position = position+40;
			}else{
				if(columnName[x].equals(headers.elementAt(3).toString())) {
				columnPosition[x] = position;
				position = position+80;
			}else{			
			columnName[x] = "";
				}
			}
			}
			}
	g2d.drawString(columnName[x],columnPosition[x], 82);
	// The rule under the headings is the same line at y 87, drawn again on each pass through the
	// loop.
	g2d.drawLine(36, 87, 754, 87);
		}
		
		g2d.setFont(Font8);
		g2d.setPaint(Color.black);
		int linePosition = 100;
     
     		int counter = 0;
		int pageBreak = 0;
		if (thisPage >= 1)
		counter = maxRowCount*thisPage;
		for(int r = counter; r<rowCount; r++) {
    		pageBreak++;
			if( pageBreak > maxRowCount )
				break;

   			for(int c = 0; c < columnCount; c++) {
				// Every column is drawn, including unmatched ones at x 0; only the part of that
				// text reaching past x 36 falls inside the clip. A null cell would make toString
				// throw.
				g2d.drawString(table.getValueAt(r,c).toString(), columnPosition[c],linePosition);
   			}
			   	if((r+1)%2==0) {
       				g2d.setPaint(new Color(230, 255, 232));
     	  			// The band runs from x 0 to 106 points past the printable width, and the clip
     	  			// trims whatever falls outside x 36 to 790.
     	  			g2d.fillRect( 0, linePosition, (int) pageFormat.getImageableWidth()+106, 10);
      				g2d.setPaint(Color.black);
     			}
     	 		linePosition = linePosition + 10;
    	}		

		// Page indexes at or beyond pageCount report NO_SUCH_PAGE after the page has been drawn.
		if(thisPage >= pageCount) {
			return Printable.NO_SUCH_PAGE;
		}
		return Printable.PAGE_EXISTS;
	}
	             
	/**
	 * Returns a timestamp taken three seconds ahead of now: the date as MM/dd/yyyy, a space, then
	 * a 12-hour hh:mm:ss with no AM/PM marker and a space on either side.
	 */
	private String currentSystemDate()
	{
		String repdate=null;
        	String reptime=null;
		
	  	java.text.SimpleDateFormat dateform = new java.text.SimpleDateFormat();
	  	java.text.SimpleDateFormat timeform = new java.text.SimpleDateFormat();

	  	String dateformat = "MM/dd/yyyy";
	    	String timeformat = " hh:mm:ss ";
		String currtime = null;
	    	String currdate = null;

		java.util.GregorianCalendar realDate = new java.util.GregorianCalendar();
		realDate.add(Calendar.SECOND,3);

		dateform.applyPattern(dateformat);
		currdate = dateform.format(realDate.getTime());
	
		timeform.applyPattern(timeformat);
		currtime = timeform.format(realDate.getTime());
		
		repdate = currdate + " " + currtime;
		
		return repdate;
	}

 }
}
