/*
 * Prints every row of a JTable through the Java print API, fifty rows to a page, on the printer's
 * default page format. Only the columns whose names match the first seven headers entries are
 * shown. The constructor counts rows, derives the page count, appends one Document covering all
 * pages to a Book and starts the job without a dialog. For each page index the print system asks
 * for, Document.print draws the date, page number, title and footer, then lays out and draws the
 * matched column headings. It then draws that page's block of rows with alternate shading, reading
 * the outer class's rowCount, pageCount, title, headers and fonts.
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

public class stPrintConsolidations
{
 int pageCount;
 int rowCount = 0;
 public static final int maxRowCount = 50;

 private Font Font18 = new Font("helvetica", Font.BOLD,18); 
 private Font Font14 = new Font("helvetica", Font.BOLD,14); 
 private Font Font10 = new Font("helvetica", Font.BOLD,10); 
 private Font Font8 = new Font("helvetica", Font.PLAIN,8); 
 private Font Font7 = new Font("helvetica", Font.PLAIN,7); 
 private Font Font6 = new Font("helvetica", Font.BOLD,6); 
	
 private JTable table;
 String title;
 Vector headers;
 
 
  	public stPrintConsolidations(JTable table, Vector headers, String title)
 {
  this.table = table;
  this.headers = headers;
  this.title = title;
  PrinterJob printJob = PrinterJob.getPrinterJob();
  Book book = new Book();

  try{
   // If getRowCount throws, the exception is only printed and rowCount stays 0, so pageCount is 0.
   rowCount = table.getRowCount();
  } catch (Exception e) {
   System.out.println(e);
  }

 // Rounds up: 51 rows gives 1 with remainder 1, so two pages; 50 rows gives one.
 pageCount = rowCount/maxRowCount;
 if(rowCount%maxRowCount>0){
  pageCount++;
 }

  // All pages share one Document instance.
  book.append(new Document(table), printJob.defaultPage(), pageCount);
  printJob.setPageable(book);
  try{
   // Any failure from the print call is printed and swallowed; the constructor itself does not
   // report it.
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
		// Shifts the origin to the printable area's top-left corner, so every coordinate below is
		// relative to it.
		g2d.translate(pageFormat.getImageableX(), pageFormat.getImageableY());

		/* top of page */
		g2d.setFont(Font6);
		g2d.setPaint(Color.red);
		
		String curDate = currentSystemDate();
		FontMetrics fontMetrics = g2d.getFontMetrics();
		// The date ends 9 points short of the printable area's right edge.
		double dateX = pageFormat.getImageableWidth() - ( fontMetrics.stringWidth(curDate) + 9);
		g2d.drawString(curDate,(int) dateX , 9);
     	
		g2d.setFont(Font10);
		fontMetrics = g2d.getFontMetrics();
		String PAGE_NUMBER = "PAGE "+(thisPage+1)+" of "+pageCount ;
		// Centred on the printable width; the page number is 1-based, so page index 0 shows PAGE
		// 1.
		double pageX = pageFormat.getImageableWidth()/2 - fontMetrics.stringWidth(PAGE_NUMBER)/2 ;
		g2d.drawString(PAGE_NUMBER,(int) pageX, 70) ;
		
		g2d.setFont(Font14);
		g2d.setPaint(Color.blue);
		fontMetrics = g2d.getFontMetrics();
		double titleX = pageFormat.getImageableWidth()/2 - fontMetrics.stringWidth(title)/2 ;
		g2d.drawString(title,(int) titleX, 28);
   
 		g2d.setFont(Font10);
		g2d.setPaint(Color.blue);

		g2d.setFont(Font6);
		fontMetrics = g2d.getFontMetrics();
		String ADD_LINE = title+" Report by Sampleware - Software that Empowers Educators." ;
		// The footer baseline sits 5 points above the bottom of the printable area.
		g2d.drawString(ADD_LINE,0, (int) pageFormat.getImageableHeight()-5);
		
		g2d.setFont(Font8);
		fontMetrics = g2d.getFontMetrics() ;
		int position = 5;
  		// Only columns named in headers 0 to 6 get a position; any other column keeps an empty
  		// name and is not printed. headers must hold at least 7 entries.
  		int columnCount = table.getColumnCount() ;
		String[] columnName = new String[columnCount];
		int[] columnPosition = new int[columnCount] ;
		

		// Matched columns are placed left to right in table order from x 5, and each reserves a
		// width set by its header: 60, 60, 100, 60, 40, 80 and 80 points for headers 0 to 6. If
		// the first three columns match headers 0, 2 and 5, they land at 5, 65 and 165.
		for(int x = 0; x < columnCount; x++) {
		columnName[x] = table.getColumnName(x);
		// Column names and positions are echoed to standard output on every call to print, so once
		// per page request.
		System.out.println(columnName[x]);
			if(columnName[x].equals(headers.elementAt(0).toString())) {
				columnPosition[x] = position;
				position = position+60;
			}else{
			if(columnName[x].equals(headers.elementAt(1).toString())){
				columnPosition[x] = position;
				position = position+60;
			}else{
				if(columnName[x].equals(headers.elementAt(2).toString())) {
				columnPosition[x] = position;
				position = position+100;
			}else{
				if(columnName[x].equals(headers.elementAt(3).toString())) {
				columnPosition[x] = position;
				position = position+60;
			}else{	
			if(columnName[x].equals(headers.elementAt(4).toString())) {
				columnPosition[x] = position;
				position = position+40;
			}else{
			if(columnName[x].equals(headers.elementAt(5).toString())) {
				columnPosition[x] = position;
				position = position+80;
			}else{
			if(columnName[x].equals(headers.elementAt(6).toString())) {
				columnPosition[x] = position;
				position = position+80;
			}else{			
			columnName[x] = "";
			// -1 marks the column as hidden; the row loop skips negative positions.
			columnPosition[x] = -1;
				}
			}
				}
			}
			}
			}
			}
			System.out.println(columnPosition[x]);
	// Unmatched columns draw an empty string at x -1, which shows nothing.
	g2d.drawString(columnName[x],columnPosition[x], 80);
		}
		
		g2d.setPaint(Color.black);
		int linePosition = 98;
     
     	int counter = 0;
		int pageBreak = 0;
		// Page n starts at row 50*n, so page 1 begins at row 50; page 0 starts at row 0.
		if (thisPage >= 1)
		counter = maxRowCount*thisPage;
		for(int r = counter; r<rowCount; r++) {
    		pageBreak++;
			// Stops after fifty rows, so each page holds at most maxRowCount rows.
			if( pageBreak > maxRowCount )
				break;

   			for(int c = 0; c < columnCount; c++) {
				if(columnPosition[c] < 0)
					continue;
				// A null cell value would make toString throw here.
				g2d.drawString(table.getValueAt(r,c).toString(), columnPosition[c],linePosition);
   			}
			   	// Rows with odd index r (the second, fourth and so on) get a pale green 10-point
			   	// band starting at their baseline; the next row's text is drawn over it.
			   	if((r+1)%2==0) {
       				g2d.setPaint(new Color(230, 255, 232));
     	  			g2d.fillRect( 0, linePosition, (int) pageFormat.getImageableWidth(), 10);
      				g2d.setPaint(Color.black);
     			}
     	 		linePosition = linePosition + 10;
    	}		

		// Page indexes at or past pageCount report NO_SUCH_PAGE, but only after the drawing above
		// has run.
		if(thisPage >= pageCount) {
			return Printable.NO_SUCH_PAGE;
		}
		return Printable.PAGE_EXISTS;
	}

             
	/**
	 * Returns the time three seconds from now as MM/dd/yyyy, a space, then the " hh:mm:ss "
	 * pattern: a 12-hour clock with no AM/PM marker, padded by a space on each side.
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
