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
import java.util.StringTokenizer;

import javax.swing.JTable;

/** ************************************************************************
 * Prints all rows of a JTable as a student list report.
 */

public class stFourthPrint {
  int pageCount;
  int rowCount=0;
  public static final int  maxRowCount = 27;
  private Font Font18 = new Font("helvetica", Font.BOLD, 18);
  private Font Font14 = new Font("helvetica", Font.BOLD, 12);
  private Font Font10 = new Font("helvetica", Font.BOLD, 10);
  private Font Font8 = new Font("arial", Font.BOLD, 8);
  private Font Font7 = new Font("helvetica", Font.BOLD, 7);
  private Font Font6 = new Font("helvetica", Font.BOLD, 6);

  private JTable table; 
  String phone, name, date, school, street, city;

  public stFourthPrint(JTable t,String n,String p,String d,
		String s,String st,String c ) {  

    table = t;
    name = n;
    phone = p;
    school = s;
    street = st;
    city = c;
    date = d;

    //Get the printer job instance
    PrinterJob printJob = PrinterJob.getPrinterJob();

    //Get the Book object  -- it will hold the pages we will be printing
    Book book = new Book();  

    //Set up the page count
    try {
      // If reading the row count fails, rowCount stays 0 and no pages are appended.
      rowCount = table.getRowCount();  
    }
    catch (Exception e) {
      System.out.println(e);
    }
	
    // Rounds up so a partial last page is counted, e.g. 55 rows at 27 per page gives 2 full pages
    // plus 1, so 3.
    pageCount = rowCount / maxRowCount; 
    if (rowCount % maxRowCount > 0) pageCount++;

    //Use the Printable class (one of the nested internal classes in this object)
    //instanize the class object and append it to the book
    book.append(new Document(table),printJob.defaultPage(),pageCount);
    
    //Tell the printer job that the Book equals the printing object
    printJob.setPageable(book);

    //Do the print job !!!
    try {
      printJob.print();
    }
    catch(Exception PrintException) {
      PrintException.printStackTrace();
    }

  } //end constructor


  /*********************************************************************
   * This is the class that implements Printable and draws each page
   *********************************************************************/ 

  private class Document implements Printable {
    int thisPage = -1;
    JTable table;

    Document(JTable jt) {
      table = jt;
    } //end constructor


	/**
	 * The print system may call this several times for the same page, so thisPage follows the
	 * page index.
	 */
	public int print(Graphics g,PageFormat pageFormat, int page) {
      /********************************************************************/
      String REPORT_TITLE = "NAEP 2003 STUDENT LIST";
      String PAGE_NUMBER;
      String ADD_LINE = "NAEP Student List Report by Sampleware - Software that Empowers Educators.";

      thisPage = page;

      boolean flag = (page == 0);
	
      StringTokenizer tokenizer;
      String pageLS;
	
      Graphics2D g2d = (Graphics2D)g;
      g2d.translate(pageFormat.getImageableX(), pageFormat.getImageableY());
      double pageX; 
      double pageX2;

      //########################################################
      //Print the page number of THIS page as compared to ALL pages
      //########################################################
      g2d.setFont(Font6);
      g2d.setPaint(Color.red);

      currentSystemDate();
      FontMetrics fontMetrics = g2d.getFontMetrics();
				
      g2d.setFont(Font10);
      fontMetrics = g2d.getFontMetrics();
      
      //Print the page number
      //   ie: Page 1 of 4 Pages
      PAGE_NUMBER = "PAGE "+(thisPage + 1) 
      	+" of "+pageCount;

      pageX = pageFormat.getImageableWidth()/2 - 
        ((fontMetrics.stringWidth(PAGE_NUMBER))/2);

      double pageL = pageFormat.getImageableHeight();
      tokenizer = new StringTokenizer(String.valueOf(pageL), ".");

      pageLS = tokenizer.nextToken();

      Integer.parseInt(pageLS);
		g2d.drawString(PAGE_NUMBER, (int)pageX, 70);
      
      // The header block is drawn only while flag is true; flag is true only for page index 0,
      // see above.
      if(flag == true) {
        //########################################################
      //Print the report title or heading and other info
      //########################################################
      g2d.setFont(Font14);
      g2d.setPaint(Color.blue);
      fontMetrics = g2d.getFontMetrics();
      
      pageX2 = pageFormat.getImageableWidth()/2 - 
        ((fontMetrics.stringWidth(REPORT_TITLE))/2);
      g2d.drawString(REPORT_TITLE, (int)pageX2, 8);

      g2d.setFont(Font8);
      g2d.drawString("School Name: "+school,10,38);
      g2d.drawString("Address: "+street,10,48);
      g2d.drawString("            "+city,10,58);
      g2d.drawString("Prepared by: "+name,300,38);
      g2d.drawString("Preparer's Phone Number: "+phone,300,48);
		g2d.drawString("Date List is Current: "+date,300,58);
   }
		g2d.setPaint(Color.blue);
		
      //########################################################
      //Print an additional line of text here if necessary
      //########################################################
      g2d.setFont(Font6);

      fontMetrics = g2d.getFontMetrics();

      g2d.drawString(ADD_LINE, 0, 
        (int)pageFormat.getImageableHeight() - 5); 

      g2d.setFont(Font7);
      fontMetrics = g2d.getFontMetrics();
      
      //########################################################
      //In order to align the Column Headers with the column data 
      //we have to loop through the JTable Header column 
      //information and create the correct positioning relative
      //to the table column.
      //##########################################################
      //Running x position where the next column starts.
      int position = 5;

      int cc = table.getColumnCount();

      String [] cNames = new String[cc];
      int [] cPos = new int[cc];
      int [] cWidths = new int [cc];
      int cWidth = 0;

      /* get all of the column information */
      for(int x=0;x < cc; x++) {
        cNames[x] = table.getColumnName(x);
        cWidths[x] = table.getColumnModel().getColumn(x).getWidth();
        cPos[x] = position;
        // Columns are scaled to 5/7 of their screen width, e.g. a 140 pixel column takes 100 units
        // on paper.
        position += ((cWidths[x])/7 * 5);
        cWidth = cWidths[x]/7;

        // A name longer than width/7 characters is cut to width/7 minus 1, e.g. 10 characters for
        // a 77 pixel column.
        if (cNames[x].length() > cWidth) {
          cNames[x] = cNames[x].substring(0,Math.max(cWidth - 1, 0));
        }

        /* drawing column text */
        g2d.drawString(cNames[x], cPos[x], 82);
      }

 		int h = 98;
		int pos = 73;
		
      g2d.setPaint(Color.black);
      //########################################################
      //PRINT THE TABLE DATA
      //########################################################
      int count = 0; 
      int cr = 0;
      if (thisPage >= 1) {
        // Each page starts at its own slice of rows, e.g. page index 2 begins at row 54.
        count = maxRowCount * thisPage;
      }
      g2d.drawLine(2, h-26, cPos[cc-1]+25, h-26); // a horizontal line
      g2d.drawLine(2, h-10, cPos[cc-1]+25, h-10); // a horizontal line
      for(int r=count;r<rowCount;r++) {
        cr++;
          //WHERE I HAVE ALREADY PRINTED THE 
          //MAX NUMBER ON THIS PAGE ALREADY
          if (cr > maxRowCount) 
        	break;

        for(int c=0;c < cc;c++) {
			// While flag is true the sixth column's values are skipped, though its header is still
			// drawn.
			if(flag==true && c==5) continue;
          g2d.drawString(java.util.Objects.toString(table.getValueAt(r,c), ""),cPos[c],h);
          g2d.drawLine(2, h+10, cPos[cc-1]+25, h+10); // a horizontal line
        }
        h = h + 20;

      }
		
		int i;
		for(i=0; i<cc; i++)
			g2d.drawLine(cPos[i]-3,  pos, cPos[i]-3,  h-10); // a vertical line
			
				g2d.drawLine(cPos[cc-1] +25 , pos, cPos[cc-1]+25, h-10);  
      //########################################################
      //Tell the printer there is no such page past the last one
      //########################################################
      if (thisPage >= pageCount)
        return Printable.NO_SUCH_PAGE;

      //This page was rendered
      return Printable.PAGE_EXISTS;
    } 


    private String currentSystemDate() {

      String repdate = null;
      String reptime = null;
      SimpleDateFormat dateform = new SimpleDateFormat();
      SimpleDateFormat timeform = new SimpleDateFormat();

      String dateformat = "MM/dd/yyyy";
      String timeformat = " hh:mm:ss ";
      String currtime = null;
      String currdate = null;
    
      //Get the date to use as part of the current date && time
      GregorianCalendar realDate = new GregorianCalendar();

      // Three seconds are added to the current time before formatting; the result is not used by
      // print.
      realDate.add(Calendar.SECOND,3);
    
      dateform.applyPattern(dateformat);
      currdate = dateform.format(realDate.getTime());

      timeform.applyPattern(timeformat);
      currtime = timeform.format(realDate.getTime());

      repdate = currdate + " " + currtime;

      return repdate;
    }

  } //end Document class
} //end stFourthPrint class
