/*
 * Prints a JTable as a paged report as soon as the object is built. The constructor counts the
 * rows, works out how many 50-row pages are needed, registers one inner Printable for all of them
 * in a Book and starts the print job. The printer then calls Document.print for each page index,
 * and each call redraws the header, the column labels picked out by the headers vector and that
 * page's slice of rows. The constructor and the inner class share the table, headers, school,
 * title and pageCount fields.
 */
package pams.finance;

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
import java.util.Vector;

import javax.swing.JTable;

public class fiPrintVen {
	int pageCount;
	int rowCount=0;
	/**
	 * Rows per page; both the page count and the first row of each page are derived from it.
	 */
	public static final int maxRowCount = 50;

	private Font Font18 = new Font("helvetica",Font.BOLD,18);
  	private Font Font14 = new Font("helvetica",Font.BOLD,14);
  	private Font Font12 = new Font("helvetica",Font.PLAIN,12);
  	private Font Font10 = new Font("helvetica",Font.BOLD,10);
  	private Font Font8 = new Font("helvetica",Font.PLAIN,8);
  	private Font Font7 = new Font("helvetica",Font.PLAIN,7);
  	private Font Font6 = new Font("helvetica",Font.BOLD,6);
  	private JTable table;
  	String school;
  	String title;
  	Vector headers;


	
	/**
	 * Printing starts here without a dialog; headers must hold at least three entries, because
	 * print reads elements 0 to 2 for every column.
	 */
	public fiPrintVen(JTable table,Vector headers,String school,String title){
		this.table=table;
		this.headers=headers;
		this.school=school;
		this.title=title;
    	PrinterJob printJob = PrinterJob.getPrinterJob();
      	Book book = new Book();
      	try {
			// If reading the row count fails, the error is only written out and rowCount stays 0.
			rowCount = table.getRowCount();
		} catch(Exception e) {
			System.out.println(e);
		}
		
		// Rounds up: 120 rows give 120/50 = 2 with remainder 20, so 3 pages.
		pageCount = rowCount/maxRowCount;
		if(rowCount%maxRowCount > 0)
			pageCount++;
      	// The same Document instance paints every page of the book, using the default page format.
      	book.append(new Document(table), printJob.defaultPage(), pageCount );
      	printJob.setPageable(book);
		try {
	  		printJob.print();
		} 
		catch (Exception PrintException) {
	  		PrintException.printStackTrace();
		}
    }
    
	private class Document implements Printable {
	    	int thisPage=-1;
	    	JTable table;
	    	Document(JTable table) {
	      		this.table=table;
	    	}
		public int print(Graphics g, PageFormat pageFormat, int page) {
			// The print system may call print more than once for the same page index; thisPage
			// follows the index, so repeated calls redraw the same page.
			thisPage = page;
			Graphics2D g2d = (Graphics2D)g;
			g2d.translate( pageFormat.getImageableX(), pageFormat.getImageableY() );
						
			// Current date and time
			g2d.setFont(Font6);
			g2d.setPaint(Color.red);
			String curDate = currentSystemDate();
			FontMetrics fontMetrics = g2d.getFontMetrics() ;
			// Right-aligns the timestamp 9 units in from the imageable right edge.
			double dateX = pageFormat.getImageableWidth()-(fontMetrics.stringWidth(curDate)+9);
			g2d.drawString(curDate,(int)dateX,9);
			
			double menuX = pageFormat.getImageableWidth()-(fontMetrics.stringWidth("diprintVen")+9);
			g2d.drawString("diprintVen",(int)menuX,19);
			
			// Page Number
			g2d.setFont(Font10);
	  		fontMetrics = g2d.getFontMetrics() ;
	  		String PAGE_NUMBER = "PAGE " + (thisPage+1) + " of " + pageCount;
	  		// stringWidth returns an int, so the half width is truncated before the centering
	  		// subtraction.
	  		double pageX = pageFormat.getImageableWidth()/2.0 - fontMetrics.stringWidth(PAGE_NUMBER)/2;
	  		g2d.drawString( PAGE_NUMBER, (int)pageX, 70 );
			
			//Title
			g2d.setFont(Font14);
			g2d.setPaint(Color.blue);
	  		fontMetrics = g2d.getFontMetrics();
	    	double titleX = pageFormat.getImageableWidth()/2.0 - fontMetrics.stringWidth(title)/2;
	    	g2d.drawString(title, (int)titleX, 28 );

			g2d.setFont(Font10);
	  		g2d.drawString("School Range: "+school , 10, 9 );
			
	  		// Add line
	  		g2d.setPaint(Color.blue);
	  		g2d.setFont(Font6);	
	  		fontMetrics = g2d.getFontMetrics() ;
	  		String ADD_LINE = title+" Report by Examplesoft - Software that Empowers Educators.";
	  		g2d.drawString(ADD_LINE, 0,(int)pageFormat.getImageableHeight()-5 );
	  		// Begin print
	  		g2d.setFont(Font8);
	  		fontMetrics = g2d.getFontMetrics() ;  
	    	int position = 5;
	     	// The variables used to print column headers
	  		int columnCount = table.getColumnCount();
	  		String [] columnName = new String[columnCount];
	  		int   [] columnPosition  = new int   [columnCount];
	    	// Only columns whose names equal headers elements 0, 1 or 2 get a label and an x
	    	// position. Each match takes the running position and then adds 70, 300 or 70, so in
	    	// that order the x values are 5, 75 and 375. Other columns get an empty label and keep
	    	// x at 0.
	    	for (int x=0;x<columnCount;x++) {
	    		columnName[x]=table.getColumnName(x);
	    		if (columnName[x].equals(headers.elementAt(0).toString())) {
					columnPosition[x]=position;position+=70;}
	    		else if (columnName[x].equals(headers.elementAt(1).toString())) {
	    			columnPosition[x]=position;position+=300;}
	    		else if (columnName[x].equals(headers.elementAt(2).toString())) {
	    			columnPosition[x]=position;position+=70;}
	      		else
	      			columnName[x]="";
	      		// Draw column name
	      		g2d.drawString(columnName[x],columnPosition[x],80);
	    	}
	    	g2d.setPaint(Color.black);
	  		int linePosition = 98;
	  		// Begin print
	  		int counter=0;
	  		int pageBreak=0;
	  		// Begin print
	   		if (thisPage>=1)
	   			counter=maxRowCount*thisPage;
	   		for(int r = counter; r<rowCount; r++) {
	    		// pageBreak reaches 51 on the 51st row of the page, so at most 50 rows are drawn.
	    		if(++pageBreak > maxRowCount)
	    			break;
	     		for(int c = 0; c<columnCount; c++) {
					// Every cell is drawn through toString at its column's x, on a 10-unit row
					// pitch starting at y 98.
					g2d.drawString( table.getValueAt(r,c).toString(), columnPosition[c], linePosition );
	      		}
				// Draws colored background for the current line
				if((r+1) % 2 == 0) {
	      			g2d.setPaint( new Color( 230, 255, 232 ) );
		  			g2d.fillRect( 0, linePosition, (int)pageFormat.getImageableWidth(), 10 );
					g2d.setPaint( Color.black );
				}
				// End of draws colored background for current line
	      		linePosition += 10;
	    	}
	    	// Indexes at or past pageCount report no page, even though the header has already been
	    	// drawn.
	    	if (thisPage>=pageCount)
	    		return NO_SUCH_PAGE;
	    	else
				return PAGE_EXISTS; 
	  	}
	
		/**
		 * Builds the stamp from the clock plus 3 seconds as MM/dd/yyyy and a 12-hour hh:mm:ss time
		 * with no AM/PM marker. The spaces in the time pattern leave a double space after the date
		 * and a trailing space.
		 */
		private String currentSystemDate() {
			String repdate=null;
			String reptime=null;
	  		SimpleDateFormat dateform = new SimpleDateFormat();
	  		SimpleDateFormat timeform = new SimpleDateFormat();
	  		String dateformat="MM/dd/yyyy";
	 		String timeformat=" hh:mm:ss ";
	  		String currtime=null;
	  		String currdate=null;
	  		GregorianCalendar realDate=new GregorianCalendar();
	  		realDate.add(Calendar.SECOND,3);
	  		dateform.applyPattern(dateformat);
	  		currdate=dateform.format(realDate.getTime());
	  		timeform.applyPattern(timeformat);
	  		currtime=timeform.format(realDate.getTime());
	  		repdate=currdate+" "+currtime;
	  		return repdate;
	    	}
	}
}
