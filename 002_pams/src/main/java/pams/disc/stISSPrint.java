/*
 * Prints the rows of a JTable as a paged report with the Java print API. Each page carries a date
 * stamp, the title, subtitle, school range and page number. The constructor sets the rows per
 * page: 35 when the third header is "Sidno" and there are at least six headers, and 50 otherwise.
 * It derives the page count from the table's row count and appends one inner Document to a Book
 * for all pages, in landscape only in the 35-row case. PrinterJob.print then calls Document.print
 * with each page index. Each call redraws the headings, lays out column x positions from the
 * column names and draws that page's slice of rows.
 */
package pams.disc;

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

	public class stISSPrint {
		  String   school;
	      String	title;
	      String	subtitle;
	      /**
	       * Header names matched against table column names to choose each column's width.
	       * Elements 1 and 2 are always read; elements 3 to 10 are read only when the vector is
	       * long enough.
	       */
	      Vector	headers;
	      int		pageCount;

		  int		rowCount = 0;
	      private Font		Font10		= new Font("helvetica", Font.BOLD, 10);
	      private Font		Font12  	= new Font("helvetica", Font.PLAIN, 12);
	      private Font		Font14  	= new Font("helvetica", Font.BOLD, 14);
		  private Font		Font18  	= new Font("helvetica", Font.BOLD, 18);  
		  private Font		Font6		= new Font("helvetica", Font.BOLD, 6);   
		  private Font		Font7		= new Font("helvetica", Font.PLAIN, 7); 	
	      private Font		Font8		= new Font("helvetica", Font.PLAIN, 8);
	      private JTable	table;       
	
	      /**
	       * Rows per page, set once in the constructor. Document.print reads it to find where each
	       * page's rows begin and end.
	       */
	      private int ROWMAX = 0;
	      public static final int maxRowCount = 35;
	      public static final int maxRowCount2 = 50;
	      
	    public stISSPrint(JTable table, Vector h_vec, String schoolIn, String titleIn, String subtitleIn) {	      		
	        this.table = table;
	        this.headers = h_vec;
	        this.school = schoolIn;
	        this.title = titleIn;
	        this.subtitle = subtitleIn;
	        
	        PrinterJob printJob = PrinterJob.getPrinterJob();
	        PageFormat landscape = printJob.defaultPage();
	        landscape.setOrientation(PageFormat.LANDSCAPE);	 
	        
	        // elementAt(2) is evaluated before the size test, so a header vector with fewer than
	        // three elements throws here.
	        if ((h_vec.elementAt(2).equals("Sidno")) && (h_vec.size() >=6))
	        	ROWMAX = maxRowCount;
	        else
	        	ROWMAX = maxRowCount2;

		Book book = new Book();
		
		try {  
		      // If reading the row count throws, rowCount stays 0 and the book gets zero pages.
		      rowCount = table.getRowCount();	    
		} catch(Exception e) {
		      System.out.println(e);
		}
		
		// Ceiling division: 70 rows at 35 per page gives 2 pages, and 71 rows gives 3.
		pageCount = rowCount / ROWMAX;
		if ( rowCount % ROWMAX > 0 ) pageCount++;
		System.out.println(h_vec.size());
		if ((h_vec.elementAt(2).equals("Sidno")) && (h_vec.size() >= 6)) {
			// The book repeats the same Document for every page, and the page index passed to
			// print selects which rows are drawn.
			book.append(new Document(table),landscape,pageCount);
		}else{
			book.append(new Document(table),printJob.defaultPage(),pageCount);
		}
		
		printJob.setPageable(book);
		try {
			// Print errors are only written out as a stack trace.
			printJob.print();
		} catch (Exception PrintException) {
			PrintException.printStackTrace();
		}
	}
	
	///////////////  INNER CLASS   ///////////////
	private class Document implements Printable {
		JTable table;
		int lastPage = -1; 
		int thisPage = -1;
	
		Document(JTable table) {
		      this.table = table;
		}    
		
		/**
		 * Draws the header texts at fixed y offsets, the column headings at y 80, and then up to
		 * ROWMAX rows from y 98 at 10 points apart.
		 */
		public int print(Graphics g, PageFormat pageFormat, int page) {		   	
		  	System.out.println("PAGE: " + page + "  L: " + lastPage);
		  	
		  // The print system may call print more than once for the same page index; thisPage
		  // follows the index, so repeated calls redraw the same page.
		  thisPage = page;
			
			  lastPage = page;
			
		  Graphics2D g2d = (Graphics2D)g;
		  // Moving the origin to the imageable area keeps all later coordinates inside the printer
		  // margins.
		  g2d.translate(pageFormat.getImageableX(), pageFormat.getImageableY()); 
		  g2d.setFont(Font6);
		  g2d.setPaint(Color.red);
		  
		  String curDate = currentSystemDate();
		  FontMetrics fontMetrics = g2d.getFontMetrics();
			
		  // Right-aligns the date 9 points from the edge by subtracting its measured width from
		  // the imageable width.
		  double dateX = pageFormat.getImageableWidth() - (fontMetrics.stringWidth(curDate) + 9);
		  g2d.drawString( curDate, (int)dateX, 9 );		   	
			
		  double menuX=pageFormat.getImageableWidth()-(fontMetrics.stringWidth("diISSList")+9);
		  g2d.drawString("diISSList", (int)menuX, 19);
			
		  g2d.setFont(Font10);
		  fontMetrics = g2d.getFontMetrics();
  
		  String PAGE_NUMBER = "PAGE " +  (thisPage + 1 ) + " of " + pageCount;
		  // Centres the page label. thisPage is zero-based, so index 0 prints as PAGE 1.
		  double pageX = ( pageFormat.getImageableWidth()/2 - fontMetrics.stringWidth(PAGE_NUMBER)/2 );
		  g2d.drawString( PAGE_NUMBER, (int)pageX, 70 );
		  
		  g2d.setFont(Font14);
		  g2d.setPaint(Color.blue);
		  fontMetrics = g2d.getFontMetrics();
		  double titleX = ( pageFormat.getImageableWidth() / 2) - ( fontMetrics.stringWidth( title ) / 2 );
		  g2d.drawString( title, (int)titleX, 28 );
		  
		  g2d.setFont(Font12);
		  double subtitleX = ( pageFormat.getImageableWidth() / 2) - ( fontMetrics.stringWidth( subtitle ) / 2 );
		  g2d.drawString( subtitle, (int)subtitleX, 48 );
		  g2d.setFont(Font10);
		  g2d.drawString( "School Range: " + school, 10, 9 );
		  g2d.setPaint(Color.blue);
		  g2d.setFont(Font6);
		  fontMetrics = g2d.getFontMetrics(); 		  
		  String ADD_LINE = title + " Report by " + "Examplesoft" + " - " + "Software that Empowers Educators."; 
  		  // Footer drawn 5 points above the bottom of the imageable area.
  		  g2d.drawString( ADD_LINE, 0, (int)pageFormat.getImageableHeight() - 5 );
		  g2d.setFont(Font8);
		  fontMetrics = g2d.getFontMetrics();
		  
		  // Columns are placed left to right from x 5. Each recognised name moves the position on
		  // by a fixed width, so the order of the table's columns sets their x coordinates.
		  int position = 5;
		  int columnCount = table.getColumnCount();

		  
		  String columnName[] = new String[columnCount];
		  int columnPosition[] = new int[columnCount];
		  
		  for ( int x = 0; x < columnCount; x++ ) {
		      columnName[x] = table.getColumnName(x);
                      // The tests run in this order, so a column name that matches an earlier case
                      // takes that case's width even if a later header also matches it.
                      if (columnName[x].equals("Site")){
                            columnPosition[x] = position;
                            position += 20;
                      }else if (columnName[x].equals("School Name")){
                            columnPosition[x] = position;
                            position += 200;
                      }else if (columnName[x].equals("Total")){
                            columnPosition[x] = position;
                            position += 60;
		      }else if (columnName[x].equals(headers.elementAt(1).toString())){
	                      columnPosition[x] = position;
	                      position += 150;
		      }else if (columnName[x].equals(headers.elementAt(2).toString())){
	                      columnPosition[x] = position;
	                      position += 50;
		      }else if (headers.size() > 3 && columnName[x].equals(headers.elementAt(3).toString())){
	                      columnPosition[x] = position;
	                      position += 15;
		      }else if (headers.size() > 4 && columnName[x].equals(headers.elementAt(4).toString())){
	                      columnPosition[x] = position;
	                      position += 15;
		      }else if (headers.size() > 5 && columnName[x].equals(headers.elementAt(5).toString())){
	                      columnPosition[x] = position;
	                      position += 15;
		      }else if (headers.size() > 6 && columnName[x].equals(headers.elementAt(6).toString())){
	                      columnPosition[x] = position;
	                      position += 55;
		      }else if (headers.size() > 7 && columnName[x].equals(headers.elementAt(7).toString())){
	                      columnPosition[x] = position;
	                      position += 55;
		      }else if (headers.size() > 8 && columnName[x].equals(headers.elementAt(8).toString())){
	                      columnPosition[x] = position;
	                      position += 55;
		      }else if (headers.size() > 9 && columnName[x].equals(headers.elementAt(9).toString())){
	                      columnPosition[x] = position;
	                      position += 25;
		      }else if (headers.size() > 10 && columnName[x].equals(headers.elementAt(10).toString())){
	                      columnPosition[x] = position;
	                      position += 70;
		      }  else
                      	columnName[x] = "";
		      g2d.drawString(columnName[x], columnPosition[x],  80);
		  }
		  g2d.setPaint(Color.black);
		  
		  int linePosition = 98; 
		  int counter = 0;
      	  int pageBreak = 0;
		  
		  // Start of this page's slice: page index 1 with ROWMAX 50 starts at row 50.
		  if ( thisPage >= 1)
			  counter = ROWMAX * thisPage;
		  
		  for ( int r = counter; r < rowCount; r++) {
			  pageBreak ++;
			  // pageBreak counts the rows on this page, so the loop stops after ROWMAX rows or at
			  // the end of the table.
			  if ( pageBreak > ROWMAX ) break;
		      for ( int c = 0; c < columnCount; c++ ) {
		          if ( c == 0 ){
		              // First-column values longer than 24 characters are cut to 23. Each cell
		              // value is converted with toString, so it must not be null.
		              String value = table.getValueAt(r,c).toString();
		              if ( value.length() > 24 ){
		            	  value = value.substring(0, 23);
		              }
		              g2d.drawString(value, columnPosition[c], linePosition);		             
		          } else {
		              g2d.drawString(table.getValueAt(r,c).toString(), columnPosition[c], linePosition);
		          }
		      }		      
		    
		      // Rows whose 1-based number is even get a light-green band 10 points tall from this
		      // row's baseline. The paint is then reset to black for the next text.
		      if ((r+1) % 2 == 0) {
		      	
			    g2d.setPaint(new Color(230,255,232));
			    g2d.fillRect(0, linePosition,(int)pageFormat.getImageableWidth(), 10);
			    g2d.setPaint(Color.black);
		      }
		      linePosition += 10;
		  }
		  // Page indices at or past pageCount return NO_SUCH_PAGE, which tells the printer job
		  // there are no more pages.
		  if ( thisPage >= pageCount ) {		  
		      return Printable.NO_SUCH_PAGE;
		  } else {
		          return Printable.PAGE_EXISTS;
		  }
		}

		  /**
		   * Formats the current time plus 3 seconds as MM/dd/yyyy followed by 12-hour hh:mm:ss.
		   * The time pattern has its own spaces, so the result has two spaces between date and
		   * time and a trailing space.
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
			realDate.add(Calendar.SECOND,3);
			dateform.applyPattern(dateformat);
			currdate = dateform.format(realDate.getTime());

			timeform.applyPattern(timeformat);
			currtime = timeform.format(realDate.getTime());
			repdate = currdate + " " + currtime;
			return repdate;
		
		  }		  
    }  // end of inner Document class
  }
