/*
 * Prints one of several fixed finance listings from a JTable, with the layout chosen by the
 * fileView code passed to the constructor. The constructor maps the code to a report title, counts
 * the rows, sizes a Book of 50-row pages and starts the print job at once. The inner Document
 * paints each page: a boxed header with school, title, timestamp and page number, then column
 * labels matched by name for the chosen code, then that page's rows. Each code also decides, by
 * column index, which cells are left blank. Both the constructor and Document read the type,
 * typeTitle, school and pageCount fields.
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

import javax.swing.JTable;

public class fiPrintVendor {
	int pageCount;
	int rowCount = 0;
	/**
	 * Rows per page, used both for the page count and for the first row of each page.
	 */
	public static final int maxRowCount = 50;
  	private Font Font18 = new Font("helvetica",Font.BOLD,18);
 	private Font Font10 = new Font("helvetica",Font.BOLD,10);
  	private Font Font8 = new Font("helvetica",Font.PLAIN,8);
  	private Font Font7 = new Font("helvetica",Font.PLAIN,7);
  	private Font Font6 = new Font("helvetica",Font.BOLD,6);
  	private JTable table;
	/**
	 * Report code; only 1, 2, 3, 4 and 54 have a title and a column layout.
	 */
	int type;
	String typeTitle;
  	String school;
  	int counter=0;
	
	/**
	 * Codes other than 1, 2, 3, 4 and 54 leave typeTitle null and match no column layout.
	 */
	public fiPrintVendor(JTable table,int fileView,String school){
		this.table=table;
		this.school=school;
		type=fileView;

		if (type==1){
			typeTitle="Vendor Master List";
		}
		else if (type==2){
			typeTitle="Chart of Accounts";
		}
		else if (type==3){
			typeTitle="Beginning Balance Sheet";
		}
		else if (type==4){
			typeTitle="Posting Transaction";
		}
		else if (type==54){
			typeTitle="Monthly Close Out Report";
		}
    	PrinterJob printJob = PrinterJob.getPrinterJob();
      	Book book = new Book();
      	try {
			// A failure here is only logged and leaves rowCount at 0, which gives zero pages.
			rowCount = table.getRowCount();
		} catch(Exception e) {
			System.out.println(e);
		}
		
		// Pages round up: 101 rows give 2 full pages plus a remainder of 1, so 3.
		pageCount = rowCount/maxRowCount;
		if(rowCount%maxRowCount > 0)
			pageCount++;
      	// One Document paints every page index in the book, using the printer's default page
      	// format.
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
		    // draws a border around the header area
		    g2d.setStroke( new BasicStroke( 1.0f ) );
		    double positionY = 54;
		    // The box spans the full imageable width and 54 units down, enclosing the date,
		    // program label, title and school; the page number at y 70 falls below it.
		    Rectangle2D.Double border = new Rectangle2D.Double( 0.0, 0.0,pageFormat.getImageableWidth(), positionY );
	    	g2d.draw(border);
			// Current date and time
			g2d.setFont(Font6);
			g2d.setPaint(Color.red);
			String curDate = currentSystemDate();
			FontMetrics fontMetrics = g2d.getFontMetrics() ;
			// Right-aligns the timestamp 9 units in from the imageable right edge; the label below
			// reuses the same 6-point metrics.
			double dateX = pageFormat.getImageableWidth()-(fontMetrics.stringWidth(curDate)+9);
			g2d.drawString(curDate,(int)dateX,9);
			// right side header
			dateX = pageFormat.getImageableWidth()-(fontMetrics.stringWidth("fiPrintVendor")+9);
			g2d.drawString("fiPrintVendor",(int)dateX,19);
			// Page Number
			g2d.setFont(Font10);
	  		fontMetrics = g2d.getFontMetrics() ;
	  		String PAGE_NUMBER = "PAGE " + (thisPage+1) + " of " + pageCount;
	  		// stringWidth returns an int, so the half width is truncated before it is subtracted
	  		// from the centre.
	  		double pageX = pageFormat.getImageableWidth()/2.0 - fontMetrics.stringWidth(PAGE_NUMBER)/2;
	  		g2d.drawString( PAGE_NUMBER, (int)pageX, 70 );
			// Title
			g2d.setFont(Font18);
			g2d.setPaint(Color.blue);
	  		fontMetrics = g2d.getFontMetrics() ;
	    	double titleX = pageFormat.getImageableWidth()/2.0 - fontMetrics.stringWidth(typeTitle)/2;
	    	g2d.drawString(typeTitle, (int)titleX, 28 );
	  		// Add line
	  		g2d.setPaint(Color.blue);
	  		g2d.setFont(Font6);	
	  		fontMetrics = g2d.getFontMetrics() ;
	  		String ADD_LINE = typeTitle+" by Examplesoft - Software that Empowers Educators.";
	  		g2d.drawString(ADD_LINE, 0,(int)pageFormat.getImageableHeight()-5 );
			// School name
			g2d.setFont(Font10);
			g2d.drawString(school , 10, 9 );
			// Begin print
	  		g2d.setFont(Font8);
	  		fontMetrics = g2d.getFontMetrics() ;  
	    	int position = 5;
	     	// The variables used to print column headers
	  		int columnCount = table.getColumnCount();
	  		String [] columnName = new String[columnCount];
	  		int   [] columnPosition  = new int   [columnCount];
	    	// Begin print
	  		if (type==1) {
	    		for (int x=0;x<columnCount;x++) {
	    			columnName[x]=table.getColumnName(x);
	    			if (columnName[x].equals("Vendor No.")) {
						columnPosition[x]=position;position+=50;}
	    			else if (columnName[x].equals("Name")) {
	    				columnPosition[x]=position;position+=170;}
	    			else if (columnName[x].equals("Address1")) {
	    				columnPosition[x]=position;position+=130;}
	    			else if (columnName[x].equals("City")) {
	    				columnPosition[x]=position;position+=70;}
	    			else if (columnName[x].equals("ST")) {
	    				columnPosition[x]=position;position+=20;}
	    			else if (columnName[x].equals("Zip")) {
	    				columnPosition[x]=position;position+=20;}
	      			else
	      				columnName[x]="";
	      			g2d.drawString(columnName[x],columnPosition[x],80);
	    		}
	    	}
	  		else if (type==2||type==3) {
	    		// for Type of Account
				for (int x=0;x<columnCount;x++) {
		    		// Codes 2 and 3 share Account, Cat and Dept. Code 2 adds Acc Description with
		    		// width 150, and code 3 adds BegBal with width 90.
		    		columnName[x]=table.getColumnName(x);
					if (columnName[x].equals("Account")) {
	    				columnPosition[x]=position;position+=80;}
					else if (columnName[x].equals("Cat")) {
	    				columnPosition[x]=position;position+=50;}
					else if (columnName[x].equals("Dept")) {
	    				columnPosition[x]=position;position+=50;}
					else if ((type==2)&&(columnName[x].equals("Acc Description"))) {
		    			columnPosition[x]=position;position+=150;}
	   				else if ((type==3)&&(columnName[x].equals("BegBal"))) {
		    			columnPosition[x]=position;position+=90;}
					else
						columnName[x]="";
	    			  g2d.drawString(columnName[x],columnPosition[x],80);
				}
	    	}   
	    	else if (type==4) {
	    		// Code 4 labels the vendor, reference, check, pay date, fund and amount columns;
	    		// in that order their x values are 5, 85, 165, 225, 305 and 395.
	    		for (int x=0;x<columnCount;x++) {
	    			columnName[x]=table.getColumnName(x);
	    			if (columnName[x].equals("Vend No.")) {
						columnPosition[x]=position;position+=80;}
	    			else if (columnName[x].equals("Vend Ref.")) {
	    				columnPosition[x]=position;position+=80;}
	    			else if (columnName[x].equals("Ck No.")) {
	    				columnPosition[x]=position;position+=60;}
	    			else if (columnName[x].equals("PayDate")) {
	    				columnPosition[x]=position;position+=80;}
	    			else if (columnName[x].equals("Fund")) {
	    				columnPosition[x]=position;position+=90;}
	    			else if (columnName[x].equals("Amount")) {
	    				columnPosition[x]=position;position+=90;}
	      			else
	      				columnName[x]="";
	      			g2d.drawString(columnName[x],columnPosition[x],80);
	    		}
	    	}
	    	else if (type==54) {
	    		// Code 54 places Dist 5, Site 35, Year 65, M 125, End Date 155, Int 215, User 245
	    		// and Action Date 365 when they appear in that order.
	    		for (int x=0;x<columnCount;x++) {
	    			columnName[x]=table.getColumnName(x);
        			if (columnName[x].equals("Dist")) {
        				columnPosition[x]=position;position+=30;}
        			else if (columnName[x].equals("Site")) {
        				columnPosition[x]=position;position+=30;}
        			else if (columnName[x].equals("Year")) {
        				columnPosition[x]=position;position+=60;}
	    			else if (columnName[x].equals("M")) {
	    				columnPosition[x]=position;position+=30;}
        			else if (columnName[x].equals("End Date")) {
        				columnPosition[x]=position;position+=60;}
        			else if (columnName[x].equals("Int")) {
        				columnPosition[x]=position;position+=30;}
        			else if (columnName[x].equals("User")) {
        				columnPosition[x]=position;position+=120;}
        			else if (columnName[x].equals("Action Date")) {
        				columnPosition[x]=position;position+=70;}
	    			else {
	    				columnName[x]="";}
	    			g2d.drawString(columnName[x],columnPosition[x],80);
	    		}
	    	}
	    	g2d.setPaint(Color.black);
	    	int linePosition = 98;
	    	// Begin print
	    	int counter=0;
	    	int pageBreak=0;
	    	// Begin print
	    	if (thisPage<1)
	    		counter=0;
	    	else
	    		counter=maxRowCount*thisPage;
	    	// Rows start at maxRowCount times the page index; for example, index 1 starts at row
	    	// 50.
	    	for (int r = counter; r<rowCount; r++) {
	    		// pageBreak is counted before the test, so the 51st row of a page stops the loop,
	    		// but the debug lines still run for that row.
	    		pageBreak++;
	    		System.out.println("how long do we stay at row2: "+r);
	    		// Column 3 is read for every row, whatever the code, so the table needs at least
	    		// four columns.
	    		System.out.println("this is my vendor:"+table.getValueAt(r,3));
	    		if (pageBreak > maxRowCount)
	    			break;
	    		for (int c = 0; c<columnCount; c++) {
	    			// Cells are blanked by index, not by name. Code 1 blanks 1, 2, 6 and 10 up;
	    			// code 2 blanks 1 to 3 and 8 up; code 3 blanks 1 to 3, 5 and 9 up; code 4
	    			// prints only 4 to 9; code 54 prints every cell. Blanked cells still draw an
	    			// empty string at their x.
	    			if (type==1) {
	    				if ((c==1)||(c==2)||(c==6)||(c>=10))
	    					g2d.drawString("", columnPosition[c], linePosition );
	    				else
	    					g2d.drawString( table.getValueAt(r,c).toString(), columnPosition[c], linePosition );
	    			}
	    			else if (type==2) {
	    				if ((c==1)||(c==2)||(c==3)||(c>=8))
	    					g2d.drawString("", columnPosition[c], linePosition );
	    				else
	    					g2d.drawString( table.getValueAt(r,c).toString(), columnPosition[c], linePosition );
	    			}
	    			else if (type==3) {
	    				if ((c==1)||(c==2)||(c==3)||(c==5)||(c>=9))
	    					g2d.drawString("", columnPosition[c], linePosition );
	    				else
	    					g2d.drawString( table.getValueAt(r,c).toString(), columnPosition[c], linePosition );
	    			}
	    			else if (type==4) {
	    				if ((c>3)&&(c<10))
	    					g2d.drawString( table.getValueAt(r,c).toString(), columnPosition[c], linePosition );
	    				else
	    					g2d.drawString("", columnPosition[c], linePosition );
	     			}
	    			else if (type==54) {
	    				g2d.drawString( table.getValueAt(r,c).toString(), columnPosition[c], linePosition );
	    			}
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
	    	else return PAGE_EXISTS;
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
