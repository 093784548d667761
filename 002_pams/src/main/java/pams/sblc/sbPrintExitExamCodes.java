/*
 * Prints a JTable as a paged report straight to the default printer. The constructor reads the row
 * count and picks rows per page from the first column name: 30 for Student Name, Teacher or SITE,
 * and 50 otherwise. From these it derives the page count and appends one Printable to a Book for
 * that many pages, landscape for those three layouts and default orientation for the rest. For
 * each page index, print draws the date, page number, title, school, a footer legend and the
 * column headers, then that page's slice of rows read from the live table. rowCount and pageCount
 * are set once in the constructor and read for every page.
 */
package pams.sblc;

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

public class sbPrintExitExamCodes
{   int pageCount;
    int rowCount = 0;
    /**
     * Rows per page for every layout but the three named ones, which use maxRowCount2. The same
     * first-column test chooses between them both in the constructor and in print, so the two
     * places must change together.
     */
    public static final int maxRowCount = 50;
    public static final int maxRowCount2 = 30;
    private Font Font18 = new Font("helvetica", Font.BOLD, 18);
	private Font Font14 = new Font("helvetica", Font.BOLD, 14);
	private Font Font10 = new Font("helvetica", Font.BOLD, 10);
    private Font Font8 = new Font("helvetica", Font.PLAIN, 8);
    private Font Font7 = new Font("helvetica", Font.PLAIN, 7);
    private Font Font6 = new Font("helvetica", Font.BOLD, 6);
    private JTable table;
    String school;
    String title;
    Vector headers;

    public sbPrintExitExamCodes(JTable table, Vector headers,
				String school, String title)
  {
    this.table    = table;
    this.headers  = headers;
    this.school   = school;
    this.title    = title;
    PrinterJob printJob = PrinterJob.getPrinterJob();
    Book book = new Book();
    try
    {  rowCount = table.getRowCount(); }
    catch(Exception e) { System.out.println(e); }
	// The page count rounds up: 95 rows at 50 per page give 1 full page plus 45 rows, so 2 pages.
	// If getRowCount threw, rowCount stays 0 and so does pageCount.
	if(table.getColumnName(0).equals("Student Name")||table.getColumnName(0).equals("Teacher")||table.getColumnName(0).equals("SITE")) {
	    pageCount = rowCount / maxRowCount2;
	    if(rowCount % maxRowCount2 > 0)
		pageCount++;
	}
	else {
	    pageCount = rowCount / maxRowCount;
	    if(rowCount % maxRowCount > 0)
		pageCount++;
	}

    // Student Name, Teacher and SITE layouts print landscape; any other first column uses the
    // printer's default page.
    PageFormat landscape = printJob.defaultPage();
    landscape.setOrientation(PageFormat.LANDSCAPE);
    if(table.getColumnName(0).equals("Student Name")||table.getColumnName(0).equals("Teacher"))
	book.append(new Document(table), landscape, pageCount);
    else if(table.getColumnName(0).equals("SITE"))
	book.append(new Document(table), landscape, pageCount);
    else
	book.append(new Document(table), printJob.defaultPage(), pageCount);

    printJob.setPageable(book);
  try
  {
    printJob.print();
  }
  catch ( Exception ex )
    {
        ex.printStackTrace();
    }
  }
  private class Document implements Printable
{   int thisPage = -1;
    JTable table;
    Document(JTable table)
    { this.table = table; }

    public int print(Graphics g, PageFormat pageFormat, int page)
    {   thisPage = page;
        Graphics2D g2d = (Graphics2D)g;
        g2d.translate(pageFormat.getImageableX(),
                      pageFormat.getImageableY());
        double positionY = 54;

        //////DATE/////////////////////////////////////////////////////////////
        g2d.setFont(Font6);
        g2d.setPaint(Color.red);

        String curDate = currentSystemDate();
        FontMetrics fontMetrics = g2d.getFontMetrics();
        // Right-aligns the date so that it ends 9 units short of the imageable width.
        double dateX = pageFormat.getImageableWidth() -
                           (fontMetrics.stringWidth(curDate) + 9);
        g2d.drawString(curDate, (int)dateX, 9);

        //////PAGE NUMBER//////////////////
        g2d.setFont(Font10);
        fontMetrics = g2d.getFontMetrics();
	
		// Page numbers are 1-based, so index 0 prints PAGE 1; the text is centered by subtracting
		// half its width from half the page width.
		final String PAGE_NUMBER = "PAGE " + (thisPage + 1) + " of " + pageCount;
	      double pageX = pageFormat.getImageableWidth()/2 -
	        fontMetrics.stringWidth(PAGE_NUMBER)/2;
	    g2d.drawString(PAGE_NUMBER, (int)pageX, 70);

        //////HEADING/////////////////////////////////////////////
        g2d.setFont(Font14);
        g2d.setPaint(Color.blue);
        fontMetrics = g2d.getFontMetrics();

        double titleX = pageFormat.getImageableWidth()/2 -
        fontMetrics.stringWidth(title)/2;
       g2d.drawString(title, (int)titleX, 28);

        g2d.setFont(Font10);
        g2d.drawString(school, 10, 9);


	        //////FOOTER//////////////////////////////////////////////////////////
        g2d.setPaint(Color.blue);
        g2d.setFont(Font6);
	      fontMetrics = g2d.getFontMetrics();

        final String ADD_LINE = title + " Report by Brightdesk - Software that Empowers Educators.     E = Exmpt   N = Not Taken   U = Unsat   AB = Ap Basic   B = Basic   M = Mast   A = Adv   Y = Taken";
	g2d.drawString(ADD_LINE, 0, (int)pageFormat.getImageableHeight() - 5);


	      //////////COLUMN NAMES////////////////////////
        g2d.setFont(Font8);	fontMetrics = g2d.getFontMetrics();
        // Headers are laid out left to right from x 5, with a fixed width chosen by an exact,
        // case-sensitive name match (40 when no name matches), and their start positions are
        // reused for the data cells. Example: School, Sidno and Last Name start at 5, 35 and 75.
        double positionX = 5;  //OFFSET
        int columnCount = table.getColumnCount();
        String columnName[] = new String[columnCount];
        int[] columnPosition = new int[columnCount];
	

        for(int x = 0; x < columnCount; x++)
	{   columnName[x] = table.getColumnName(x);
		if(columnName[x].equals("School")) {
			columnPosition[x] = (int)positionX;
			positionX+= 30;
		}
		else if(columnName[x].equals("Teacher")) {
			columnPosition[x] = (int)positionX;
			positionX+= 80;
	    	}
		else if(columnName[x].equals("Course")) {
			columnPosition[x] = (int)positionX;
			positionX+= 80;
	    	}
		else if(columnName[x].equals("Sidno")) {
			columnPosition[x] = (int)positionX;
			positionX+= 40;
	    	}
		else if(columnName[x].equals("Last Name")) {
			columnPosition[x] = (int)positionX;
			positionX+= 80;
	    	}
		else if(columnName[x].equals("First Name")) {
			columnPosition[x] = (int)positionX;
			positionX+= 80;
	    	}

		else {
			columnPosition[x] = (int)positionX;
			positionX+= 40;
		}
		g2d.drawString(columnName[x], columnPosition[x], 80);
        }


		/////DATA/////////////////////////////////////////////////
		g2d.setPaint(Color.black);
		positionY = 98;
		int counter = 0;
		int pageBreak = 0;
		// Page index n starts at row n times the rows per page; for example, index 2 at 50 rows
		// per page starts at row 100.
		if (thisPage >= 1)
        {
			if(table.getColumnName(0).equals("Student Name")||table.getColumnName(0).equals("Teacher")||table.getColumnName(0).equals("SITE"))
			    counter = maxRowCount2 * thisPage;
			else
			    counter = maxRowCount * thisPage;
		}
        for(int r = counter; r < rowCount; r++)
        {   ++pageBreak;
			if(table.getColumnName(0).equals("Student Name")||table.getColumnName(0).equals("Teacher")||table.getColumnName(0).equals("SITE"))
			    {
				    if(pageBreak > maxRowCount2)
					    break;
			    }
			    else {
				    if(pageBreak > maxRowCount)
					    break;
				}
		for(int c = 0; c < columnCount; c++)
		{
		 // Cell text is cut to a width by layout: Incident layouts keep 33 characters once the
		 // text is longer than 34; TEACHER in column 1 keeps 13; School keeps 15. Every branch
		 // reads the cell through String.valueOf, so a null cell prints as "null".
		 if(table.getColumnName(0).equals("Incident"))
		   {
		       	    String test = String.valueOf(table.getValueAt(r,c));
				if(test.length() > 34)
			    	test = test.substring(0,33);
			    	g2d.drawString(test, columnPosition[c], (int)positionY);
		   }
		 else if(table.getColumnName(1).equals("TEACHER")){
		 	    String test = String.valueOf(table.getValueAt(r,c)).trim();
				if(test.length() > 13)
				    test = test.substring(0,13);
			    g2d.drawString(test, columnPosition[c], (int)positionY);
		   }
		 else if(table.getColumnName(0).equals("School")) {
		   String test = String.valueOf(table.getValueAt(r,c)).trim();
		   if(test.length() > 15)
		       test = test.substring(0,15);
		   g2d.drawString(test, columnPosition[c], (int)positionY);
		 }
		 else {
		 	g2d.drawString(String.valueOf(table.getValueAt(r,c)).trim(), columnPosition[c], (int)positionY);
		    }
		}
		// Shading uses the absolute row index, so banding stays regular across page breaks:
		// 0-based rows 1, 3, 5 and so on get the band. The band is filled from the row's baseline
		// down 10 units, after the text is drawn.
		if((r+1)%2 ==0) {
			g2d.setPaint(new Color(230,255,232));
			g2d.fillRect(0, (int)positionY, (int)pageFormat.getImageableWidth(), 10);
			g2d.setPaint(Color.black);
		}

		positionY += 10;
        }

       // A page index at or past pageCount reports NO_SUCH_PAGE; every lower index reports
       // PAGE_EXISTS.
       if (thisPage >= pageCount)
       {
          return Printable.NO_SUCH_PAGE;
       }
       else
       {
         return Printable.PAGE_EXISTS;
       }
    }

    /**
     * Builds an MM/dd/yyyy date and a 12-hour hh:mm:ss time from the same instant, three seconds
     * ahead of now. The time pattern carries its own spaces, so two spaces separate the date from
     * the time and the result ends with one.
     */
    private String currentSystemDate()
    {  String repdate = null; String reptime = null;
       SimpleDateFormat dateform = new SimpleDateFormat();
       SimpleDateFormat timeform = new SimpleDateFormat();
       String dateformat = "MM/dd/yyyy";
       String timeformat = " hh:mm:ss ";
       String currtime = null;
       String currdate = null;

       java.util.GregorianCalendar realDate = new GregorianCalendar();
	   realDate.add(Calendar.SECOND, 3);
       dateform.applyPattern(dateformat);
       currdate = dateform.format(realDate.getTime());
       timeform.applyPattern(timeformat);
       currtime = timeform.format(realDate.getTime());
       repdate = currdate + " " + currtime;
       return repdate;
     }
   }
}
