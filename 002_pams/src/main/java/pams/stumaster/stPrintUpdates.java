/*
 * Prints a JTable's rows as a paginated report through the Java print API. The constructor counts
 * the rows, works out the pages at fifty rows each, attaches one Printable to a Book for all pages
 * and starts printing at once. For each page index the inner Document draws a timestamp, the
 * school, the title, the page number and a footer line. It then places column headers at x offsets
 * chosen by matching column names against headers, and draws up to fifty rows starting at fifty
 * times the page index. Document reads the outer pageCount, rowCount, fonts, school, title and
 * headers.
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
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Objects;
import java.util.Vector;

import javax.swing.JTable;

public class stPrintUpdates 
	{  
	int pageCount; int rowCount=0;
	public static final int maxRowCount = 50; // Maximum row count per printed page
    private Font Font18 = new Font("helvetica",Font.BOLD , 18 );   
	private Font Font14 = new Font("helvetica",Font.BOLD , 14 );
	private Font Font10 = new Font("helvetica",Font.BOLD , 10 );
	private Font Font8 = new Font("helvetica",Font.PLAIN , 8 );	
	private Font Font7 = new Font("helvetica",Font.PLAIN , 7 );
	private Font Font6 = new Font("helvetica",Font.BOLD , 6 );
	private JTable table;  
	String school, title;
	Vector headers;

  public stPrintUpdates(JTable table, Vector headers, String school, String title)
  	{
  	this.table=table;
  	this.headers=headers;
  	this.school= school;
  	this.title=title;
  	
	PrinterJob printJob = PrinterJob.getPrinterJob();
	Book book = new Book();

   try
    {
   		// The row count is read only here. If the call throws, rowCount stays 0, which gives zero
   		// pages.
   		rowCount = table.getRowCount();
   	}
    catch (Exception e)  { System.out.println(e);}	
    // This is a ceiling division: 120 rows gives 120/50 = 2 with a remainder of 20, so 3 pages.
    pageCount = (rowCount/50);
    if ((rowCount%50) > 0) pageCount++;   	
    
	// Every page shares one Printable, which takes the page it is drawing from the page index.
	book.append(new Document(table),printJob.defaultPage(),pageCount);	
	printJob.setPageable(book);

	try
		{ printJob.print(); }
	catch(Exception ex)
		{ ex.printStackTrace(); }		
	}

	private class Document implements Printable
	{
      int thisPage=-1; 
	  JTable table; 

  	Document(JTable table)
  		{ this.table=table; }
  		
	 	public int print(Graphics g, PageFormat pageFormat, int page) 
    	{
    	 
     	 // The print system may call print more than once for the same page index; thisPage
     	 // follows the index, so repeated calls redraw the same page.
     	 thisPage = page;
	 	 Graphics2D g2d = (Graphics2D)g;
   		 g2d.translate(pageFormat.getImageableX(), pageFormat.getImageableY());
         g2d.setFont(Font6);
         g2d.setPaint(Color.red);
         String curDate = currentSystemDate();
    	 FontMetrics fontMetrics = g2d.getFontMetrics();
         // Right-aligns the timestamp 9 units in from the right edge of the printable area, on
         // baseline 9.
         double dateX = pageFormat.getImageableWidth()- (fontMetrics.stringWidth(curDate)+9);
         g2d.drawString(curDate,(int)dateX,9);
         g2d.setFont(Font10);  
    	 fontMetrics = g2d.getFontMetrics(); 
    	 String PAGE_NUMBER = "PAGE "+(thisPage +1)+ " of "+pageCount;
         // Centres the text by subtracting half its width from half the printable width.
         double pageX = (pageFormat.getImageableWidth() / 2) - ( fontMetrics.stringWidth(PAGE_NUMBER) / 2);
         g2d.drawString(PAGE_NUMBER,(int)pageX,70);
         g2d.setFont(Font14);
         g2d.setPaint(Color.blue);
    	 fontMetrics = g2d.getFontMetrics(); 
    	 double titleX = (pageFormat.getImageableWidth() / 2) - ( fontMetrics.stringWidth(title) / 2);
         g2d.drawString(title,(int)titleX,28);  
         g2d.setFont(Font10);
         g2d.drawString(school,10,9);  
         g2d.setPaint(Color.blue);
         g2d.setFont(Font6);
    	 fontMetrics = g2d.getFontMetrics(); 
    	 String ADD_LINE = title+ " Report by Brightpath - Software that Empowers Educators.";
         g2d.drawString(ADD_LINE,0,(int)pageFormat.getImageableHeight()-5);   
         g2d.setFont(Font8);  
         fontMetrics = g2d.getFontMetrics();      
         // position is the running x offset. A column matching headers element 0 takes 50 units,
         // element 1 takes 175, and any other column takes 20. For example, columns matching
         // elements 0, 1 and 2 in that order start at x = 5, 55 and 230.
         int position = 5;  
         int columnCount = table.getColumnCount();
         String[] columnName=new String[columnCount];
         int[] columnPosition= new int[columnCount];
         
         for (int x=0; x < columnCount; x++)
         	{
         	columnName[x]=table.getColumnName(x);
         	// headers must hold at least four elements, because elementAt is called for indexes 0
         	// through 3 on every non-matching column.
         	if (columnName[x].equals(headers.elementAt(0).toString()))
         		{ columnPosition[x] = position;
            	  position= position+ 50;
            	}
         	else if (columnName[x].equals(headers.elementAt(1).toString()))
         		{
         		columnPosition[x] = position;
                position= position+ 175;
         		}
         	else if (columnName[x].equals(headers.elementAt(2).toString()))
         		{
         		columnPosition[x] = position;
                position= position+ 20;
         		}
         	else if (columnName[x].equals(headers.elementAt(3).toString()))
         		{
         		columnPosition[x] = position;
                position= position+ 20;
         		}
         	else 
         		{
         		columnPosition[x] = position;
                position= position+ 20;
         		}
         	g2d.drawString(columnName[x], columnPosition[x], 80);
         	}
         g2d.setPaint(Color.black);
         int linePosition = 98;
         int counter=0;          
         int pageBreak=0;

	  	// Sets the first row for this page: page index 2 starts at row 100, and page 0 starts at
	  	// row 0.
	  	if (thisPage >= 1)
	    	{ counter = (50*thisPage);	}
                      
		 for (int r=counter; r<rowCount; r++)
         	{    
         	// pageBreak counts rows drawn on this page, so reaching a 51st row stops the loop.
         	pageBreak= pageBreak+1;      
         	if (pageBreak>50) break; 
         	
         	for(int c=0; c< columnCount; c++)
				{g2d.drawString(Objects.toString(table.getValueAt(r, c), ""), columnPosition[c], linePosition);}
			
			// Rows where r+1 is even (the second, fourth, and so on) get a light green band 10
			// units high at that row's baseline.
			if ( (r+1)%2 == 0)  {
			 g2d.setPaint(new Color(230, 255, 232) );
			 g2d.fillRect(0,linePosition, (int)pageFormat.getImageableWidth(), 10);
			 g2d.setPaint(Color.black);
			}
         	// Rows are spaced 10 units apart from baseline 98, so fifty rows reach y = 588.
         	linePosition = linePosition + 10;
         }
         // Page indexes at or beyond pageCount are reported as missing, which ends the job after
         // the Book's pages.
         if (thisPage >= pageCount) return this.NO_SUCH_PAGE;
          return this.PAGE_EXISTS;
    	}
    	
   	private String currentSystemDate()
    	{
    	 String  repdate=null, reptime=null;
    	 SimpleDateFormat dateform = new SimpleDateFormat();
    	 SimpleDateFormat timeform = new SimpleDateFormat();
    	 // hh is the 12-hour clock, and the pattern has no AM/PM marker.
    	 String dateformat="MM/dd/yyyy", timeformat=" hh:mm:ss ";
    	 String  currtime=null, currdate=null;
    		
  	     GregorianCalendar realDate = new GregorianCalendar();
		 // The printed time runs three seconds ahead of the system clock.
		 realDate.add(Calendar.SECOND,3);
		  	 
     	 dateform.applyPattern(dateformat);
	     currdate = dateform.format(realDate.getTime());
	     timeform.applyPattern(timeformat);
	     currtime = timeform.format( realDate.getTime());
	     
		 repdate = currdate+" "+currtime;
		 return repdate;
    	}
	}  
}
