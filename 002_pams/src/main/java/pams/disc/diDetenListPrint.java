/*
 * Prints the rows of a JTable as a paged detention list. The constructor counts the rows, splits
 * them into pages of maxRowCount, puts one Document painter in a Book for all pages, and prints
 * after the user confirms the print dialog. For each page index, Document.print draws a header
 * with the school, the current date, the page number and the title, then the column headings, then
 * that page's slice of rows. The painter reads pageCount and rowCount from the outer class, so
 * both must be set before printing starts.
 */
package pams.disc;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.RoundRectangle2D;
import java.awt.print.Book;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterJob;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;

import javax.swing.JTable;

public class diDetenListPrint {
	int pageCount;
	int rowCount = 0;
	/**
	 * Rows per page; it also fixes each page's first row, which is the page index times 40.
	 */
	public static final int maxRowCount = 40;

	private Font Font18 = new Font("helvectica", Font.BOLD, 18);
	private Font Font10 = new Font("helvectica", Font.BOLD, 10);
	private Font Font8 = new Font("helvectica", Font.PLAIN, 8);	
	private Font Font8b = new Font("helvectica", Font.BOLD , 8);		
	private Font Font7 = new Font("helvectica", Font.PLAIN, 7);
	private Font Font6 = new Font("helvectica", Font.BOLD, 6);		
	private JTable table;
	private String student;
	private String school;

  public diDetenListPrint(JTable table, String school){
  	 this.table = table;
  	 this.school = school;  	

  	 PrinterJob printJob = PrinterJob.getPrinterJob();
     Book book = new Book();

  	 try{
  		rowCount = table.getRowCount();  		

  	}catch(Exception e){
         	// If counting fails, the error is printed and rowCount stays 0, which gives zero
         	// pages.
         	System.out.println(e);
    } 
    // Ceiling division: 85 rows give 85/40 = 2, plus one for the remainder 5, so 3 pages; exactly
    // 80 rows give 2.
    pageCount = rowCount/maxRowCount;
    if(rowCount % maxRowCount > 0)
    pageCount++;

    PageFormat docPageFormat = new PageFormat();
    // One painter serves every page; the page index passed to print picks which rows it draws.
    book.append(new Document(table, school), docPageFormat, pageCount);
    printJob.setPageable(book);

    try{
      // printDialog returns false when the user cancels, and then nothing is printed.
      boolean doprint = printJob.printDialog();
      if (doprint) {
      	printJob.print();
      }
     } catch (Exception ex) {
        ex.printStackTrace(); 
     }
  }

  private class Document implements Printable{

  	int thisPage = -1;
  	JTable table;
    String school;

    Document(JTable table, String school){
      this.table = table;
      this.school = school;
    }
    public int print(Graphics g,PageFormat pageFormat, int page)
    {
      // The print system may call print more than once for the same page index; thisPage
      // follows the index, so repeated calls redraw the same page.
      thisPage = page;
       

       Graphics2D g2d = (Graphics2D) g;
   	   
       // Moves the origin to the printable area, so every coordinate below is relative to it.
       g2d.translate(pageFormat.getImageableX(), pageFormat.getImageableY());
       g2d.setStroke(new BasicStroke(1.0f));

	   double positionY = 54;
       // The header box spans the printable width and is 54 units tall; the school, date and title
       // sit inside it, and the page number sits just below at y 70.
       RoundRectangle2D.Double border = new RoundRectangle2D.Double(0, 0, pageFormat.getImageableWidth(), positionY, 20, 20);
       g2d.draw(border);


	   g2d.setFont(Font6);
       g2d.setPaint(Color.red);
       g2d.drawString(school, 9, 9);

       //Get current date
 	   String curDate = currentSystemDate();
 	   FontMetrics fontMetrics = g2d.getFontMetrics();

 	   // Right-align the current date at the top of the page
 	   double dateX = pageFormat.getImageableWidth() - (fontMetrics.stringWidth(curDate) + 9);		
       g2d.drawString(curDate, (int)dateX, 9);


       // Set the font for the text string that indicates the page number
	 	g2d.setFont(Font10);

	 	// Get information about the font to calculate the
    	// location of the text string with the page numbers 
  		fontMetrics = g2d.getFontMetrics();

    	// thisPage is zero-based, so index 0 prints as PAGE 1.
    	String PAGE_NUMBER = "PAGE " + (thisPage + 1) + " of " + pageCount;
    	double pageX = pageFormat.getImageableWidth()/2 -
       
       	fontMetrics.stringWidth(PAGE_NUMBER)/2;
       	g2d.drawString(PAGE_NUMBER, (int)pageX, 70);


		g2d.setFont(Font18);
	 	g2d.setPaint(Color.blue);

	 	fontMetrics = g2d.getFontMetrics();

	 	double titleX = pageFormat.getImageableWidth()/2.0 - 
       		fontMetrics.stringWidth("Detention List")/2;				
		g2d.drawString("Detention List", (int)titleX, 28);

		g2d.setPaint(Color.blue);

		g2d.setFont(Font6);

		fontMetrics = g2d.getFontMetrics();					

    	String ADD_LINE = "  Detention List by Classmark - Software that Empower Educators.";
		g2d.drawString(ADD_LINE, 0, (int)pageFormat.getImageableHeight() - 5);

		g2d.setFont(Font8b);
      
		// Get the font information to calculate the distance 
	  	// between the lines
        fontMetrics = g2d.getFontMetrics();
             
        // Set the X position for drawing the string
        int position = 5;
        int columnCount = table.getColumnCount();
        String [] columnName = new String [columnCount];
        int [] columnPosition = new int [columnCount];
        // Each recognised heading takes the current x and then advances it by its column width, so
        // positions depend on the table's column order: Name, Sidno, Referral Date and Detention
        // Date in that order get x 5, 131, 176 and 239. A heading with any other name keeps
        // position 0.
        for(int x = 0; x<columnCount; x++){			
        	columnName[x] = table.getColumnName(x);	
        	
        	if(columnName[x].equals("Name")){
        		columnPosition[x] = position;
            	position = position + (127) - 1;
        	}
        	if(columnName[x].equals("Sidno")){
        		columnPosition[x] = position;
            	position = position + (45);
        	}
        	if(columnName[x].equals("Referral Date")){
        		columnPosition[x] = position;
            	position = position + (63);
        	}
        	if(columnName[x].equals("Detention Date")){
        		columnPosition[x] = position;
            	position = position + (72);
        	}
        		
        	g2d.drawString(columnName[x], columnPosition[x], 80 );
        				
      	}

      	g2d.setFont(Font8);
      	g2d.setPaint(Color.black);
  
      	int linePosition = 98;// line position
      	int counter = 0;
      	int pageBreak = 0;
      	

      	// Sets the first row of the page: page 2 starts at row 80, and page 0 starts at row 0.
      	if(thisPage >= 1)
      	counter = maxRowCount * thisPage;
      	for(int r = counter; r<rowCount; r++){
      		// pageBreak counts the rows drawn on this page; the 41st stops the loop, so page p
      		// holds rows 40*p to 40*p+39.
      		pageBreak++;
      		if(pageBreak > maxRowCount )
      		break;
      		for(int c = 0; c<columnCount; c++){
      			String data = table.getValueAt(r, c).toString();
      			boolean namef = false;
      			boolean fromf = false;
      			boolean tof = false;
      			// Truncate over-long cells and mark them with an ellipsis
      			if( c == 0 ){
      				// Column 0 is cut one character at a time until its width is at most 115,
      				// measured with the bold 8-point metrics taken for the headings. Then "..." is
      				// appended, so the final text can be wider than 115. Columns 5 and 6 follow
      				// the same rule with a limit of 85.
      				int dataX = fontMetrics.stringWidth(data);
      				while(dataX > 115){
					      data = data.substring(0, data.length()-1);
					      dataX = fontMetrics.stringWidth(data);
					      namef = true;
      				}

      				if(namef)
      					data += "...";

      			}

      			if(c == 5){
      				int dataX = fontMetrics.stringWidth(data);
      				while(dataX > 85){
					      data = data.substring(0, data.length()-1);
					      dataX = fontMetrics.stringWidth(data);
					      fromf = true;
      				}

      				if(fromf)
      					data += "...";

      			}
      			if(c == 6){
      				int dataX = fontMetrics.stringWidth(data);
      				while(dataX > 85){
					      data = data.substring(0, data.length()-1);
					      dataX = fontMetrics.stringWidth(data);
					      tof = true;
      				}

      				if(tof)
      					data += "...";

      			}

      			// Each cell draws at its heading's x; rows start at y 98 and step down 9, so the
      			// 40th row lands at 449.
      			g2d.drawString(data, columnPosition[c], linePosition );
      		}

      		linePosition += 9;

      	}

        // Returns Printable.NO_SUCH_PAGE (1) for an index past the last page, otherwise
        // PAGE_EXISTS (0).
        if(thisPage >= pageCount)
        return 1;
        
       return 0;

    }

       /**
        * Formats the current time plus 3 seconds as full weekday, full month name, two-digit day
        * and four-digit year, in the default locale.
        */
       public String currentSystemDate(){

		SimpleDateFormat dateform = new SimpleDateFormat();
		String dateformat = "EEEE, MMMM dd, yyyy";
		String currdate = null;

		GregorianCalendar realDate = new GregorianCalendar();
		realDate.add(Calendar.SECOND, 3);
		dateform.applyPattern(dateformat);

		currdate = dateform.format(realDate.getTime());
		return currdate;

	}

   }	
}
