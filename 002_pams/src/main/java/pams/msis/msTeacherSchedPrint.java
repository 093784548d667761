/*
 * Prints the rows of a JTable as a landscape teacher class schedule, 19 rows per page. The
 * constructor stores the header values, works out the page count, registers one Document painter
 * for every page in a Book and starts the print job at once, so creating an instance is what
 * prints. Document.print draws each page index in turn: the page number, a header while flag is
 * true, a footer, column headings at fixed offsets chosen by column name, that page's slice of
 * rows, and the grid lines. pageCount, rowCount, flag and first belong to the outer object and are
 * shared by all print calls.
 */
package pams.msis;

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

import javax.swing.JScrollPane;
import javax.swing.JTable;

public class msTeacherSchedPrint
{
  /**
   * Number of pages given to the Book; Document also reads it for the "of n" part of the page
   * number.
   */
  int pageCount;
  int rowCount = 0;
  /**
   * Rows drawn on each page; both the page count and each page's first row are derived from it.
   */
  public static final int maxRowCount = 19;

  private Font Font18 = new Font("helvetica", Font.BOLD, 18 );
  private Font Font14 = new Font("helvetica", Font.BOLD, 14 );
  private Font Font10 = new Font("helvetica", Font.BOLD, 10 );
  private Font Font8 = new Font("arial", Font.BOLD, 8);
  private Font Font7 = new Font("helvetica", Font.BOLD, 7);
  private Font Font6 = new Font("helvetica", Font.BOLD, 6);

  private JTable table;
  String phone;
  String name;
  String date;
  String school;
  String street;
  String city;
  /**
   * While true, the header is drawn and column index 5 is left out of each row. The first print
   * call sets first, and the second call clears flag, so only the first two calls see it set.
   */
  boolean flag = true;
  boolean first = false;

  public msTeacherSchedPrint(JTable table, String name, String phone, String date, String school, String street, String city )
  {
    this.table= table;
    this.name = name;
    this.phone = phone;
    this.school = school;
    this.street = street;
    this.city = city;
    this.date =date;
    flag = true;

	PrinterJob printJob = PrinterJob.getPrinterJob();
    PageFormat landscape = printJob.defaultPage();
    landscape.setOrientation(PageFormat.LANDSCAPE);

	Book book = new Book();

    // If the table cannot report its row count, the error is only printed and rowCount stays 0,
    // which gives zero pages.
    try{
      rowCount = table.getRowCount();
    }
    catch(Exception e)
    {
      System.out.println(e);
    }

    // Ceiling division: 40 rows gives 40 / 19 = 2 with remainder 2, so 3 pages; exactly 38 rows
    // gives 2.
    pageCount = rowCount / maxRowCount;
	if( (rowCount % maxRowCount) > 0)
	  pageCount ++;

	// All pages share one Document painter, and the Book passes it page indexes 0 to pageCount -
	// 1.
	book.append(new Document(table), landscape, pageCount);

	printJob.setPageable(book);
	try {
	  printJob.print();
	}
	catch (Exception PrintException){PrintException.printStackTrace();}
  }

  //-- Private class MUST implement the Printable Interface
  private class Document implements Printable
  {
  	int thisPage = -1;
  	JTable table;

  	//-- Constructor class to be used for printing
  	Document(JTable table)
  	{
  	  this.table = table;
  	}

  	//-- Renders one page of the table
  	public int print(Graphics g, PageFormat pageFormat, int page)
  	{
  	  // The print system may call print more than once for the same page index; thisPage
  	  // follows the index, so repeated calls redraw the same page.
  	  thisPage = page;

  	   Graphics2D g2d = (Graphics2D) g;
  	   g2d.translate(pageFormat.getImageableX(), pageFormat.getImageableY());
       g2d.setFont(Font6);

       g2d.setPaint( Color.red );

       currentSystemDate();
       FontMetrics fontMetrics = g2d.getFontMetrics();

      // Drawing Page Number
      g2d.setFont(Font10);
      fontMetrics = g2d.getFontMetrics();
   	  // thisPage follows the zero-based page index, so the first page reads "PAGE 1 of n".
   	  String PAGE_NUMBER = "PAGE " + (thisPage+1) + " of " + pageCount;
      double pageX = pageFormat.getImageableWidth() / 2 - fontMetrics.stringWidth(PAGE_NUMBER)/2;
      // Height of the printable area
      double pageL = pageFormat.getImageableHeight();
	  StringTokenizer tokenizer = new StringTokenizer((String.valueOf(pageL)), ".");
	  String pageLS = tokenizer.nextToken();
	  Integer.parseInt( pageLS );
      g2d.drawString(PAGE_NUMBER,(int) pageX, 50);

//    the report header is printed while flag is true
      if( flag )
      {
         g2d.setFont(Font14);
         g2d.setPaint( Color.blue );
         fontMetrics = g2d.getFontMetrics();
         double titleX = pageFormat.getImageableWidth() / 2 - fontMetrics.stringWidth("TEACHER CLASS SCHEDULE REPORT" )/2;;
         g2d.drawString( "TEACHER CLASS SCHEDULE",(int) titleX, 20   );
         g2d.setFont(Font8);
         g2d.drawString("School Name: \t"+name, 3, 38);
         g2d.drawString("Date List is Current: "+date, 505, 38);
      }

      g2d.setPaint( Color.blue );
      g2d.setFont(Font6);

      String ADD_LINE = "Teacher Class Schedule Report by Examplesoft - Software that Empowers Educators.";
      fontMetrics = g2d.getFontMetrics();
      g2d.drawString( ADD_LINE, 0 , (int) pageFormat.getImageableHeight() - 5);

      g2d.setFont(Font7);
      fontMetrics = g2d.getFontMetrics();

	// Start positioning at Column 1 of the printing paper
	  int position = 5;

	  int columnCount = table.getColumnCount();

	  // Retrieve the Column Names from the JTable Object
	  String[] columnName = new String[columnCount];
	  int[] columnPosition = new int[columnCount];
	  for( int x=0; x < columnCount; x++ )
	  {
  	    columnName[x] = table.getColumnName(x);

  	    JScrollPane tableScroll = null;

  	    // Each known heading takes the current x and then moves it on by a fixed width: SSN 100,
  	    // NAME 170, GRADE and PRD 50, COURSE NAME and SEM/TERM 120, COR CODE 70. For a table
  	    // ordered SSN, NAME, GRADE, the offsets are 5, 105 and 275.
  	    if (columnName[x].equals("SSN"))
  	    {
  	   	  columnName[x] = "       SSN";
  	   	  columnPosition[x] = position;
  	   	  position += 100;
        }
        else if (columnName[x].equals("NAME"))
  	    {
  	   	  columnName[x] = "               TEACHER NAME";
  	   	  columnPosition[x] = position;
  	   	  position += 170;
        }
  	    else if (columnName[x].equals("GRADE"))
        {
           columnName[x] = "GRADE";
           columnPosition[x] = position;
           position += 50;
        }
  	    else if (columnName[x].equals("COURSE NAME"))
  	    {
  	   	  columnName[x] = "COURSE NAME";
  	   	  columnPosition[x] = position;
  	   	  position += 120;
        }
        else if (columnName[x].equals("PRD"))
        {
           columnName[x] = "PRD";
           columnPosition[x] = position;
           position += 50;
        }
  	    else if (columnName[x].equals("COR CODE"))
  	    {
  	   	  columnName[x] = "COR CODE";
  	   	  columnPosition[x] = position;
  	   	  position += 70;
        }
        else if (columnName[x].equals("SEM/TERM"))
  	    {
  	   	  columnName[x] = "SEM/TERM";
  	   	  columnPosition[x] = position;
  	   	  position += 120;
        }
        else
        {
           // An unknown column name gets no heading, keeps offset 0 from the array default and
           // does not move the next column.
           columnName[x] = "";
  	    }

        g2d.drawString(columnName[x], columnPosition[x], 60);
	  }

	  g2d.setFont(Font8);
      fontMetrics = g2d.getFontMetrics();

  	  g2d.setPaint(Color.black);

      int linePosition = 78;

      int pos = 53;
      if ( flag )
      {
        linePosition = 76+2;
        if( first )
           flag = false;
        first = true;
      }

  	  int counter = 0;
      int pageBreak = 0;

  	  // A page's first row is its index times 19; for example, index 2 starts at row 38.
  	  if( thisPage >= 1 )
  	    counter = maxRowCount*thisPage;

  	  // The right edge of every rule is the last column's offset plus 58. These two rules, at y 52
  	  // and 68, bracket the headings drawn at y 60.
  	  g2d.drawLine( 2, linePosition - 26, (columnPosition[columnCount-1]+58), linePosition - 26);
  	  g2d.drawLine( 2, linePosition - 10, (columnPosition[columnCount-1]+58), linePosition - 10);
  	  String tmpstr = "";
  	  for (int r= counter; r < rowCount; r++)
  	  {
  	   // add 1 to pageBreak
  	   pageBreak ++;

  	   // pageBreak is counted before the check, so at most 19 rows are drawn before the loop
  	   // stops.
  	   if( pageBreak > maxRowCount )
  	   { break; }

 	   for (int c=0; c < columnCount; c++)
       {
         // While flag is true, column 5 is neither drawn nor underlined.
         if (flag && c==5)
         {
         }
         else
         {
            // Null cells are left blank, but the underline 10 points below the baseline is still
            // drawn for them.
            if (table.getValueAt (r,c) != null)
            {
               tmpstr = (String)table.getValueAt (r,c);
               g2d.drawString(table.getValueAt (r, c).toString(), columnPosition[c], linePosition);
            }

            g2d.drawLine( 2, linePosition + 10, (columnPosition[columnCount-1]+58), linePosition + 10);
         }
	   }
       // Advance into the next row
       linePosition += 20;
  	  }

      // Rows are 20 points apart, so linePosition - 10 is the underline of the last drawn row.
      // Each vertical separator runs from y 53 down to that line, 3 points left of its column.
      for( int c=0; c < columnCount; c++ )
        g2d.drawLine( columnPosition[c] - 3, pos, columnPosition[c] - 3, linePosition - 10);

      g2d.drawLine( (columnPosition[columnCount-1] +58), pos, (columnPosition[columnCount-1] +58), linePosition - 10);

	  if (thisPage >= pageCount)
  	    return NO_SUCH_PAGE;
  	  else
  	    return PAGE_EXISTS;
  	}

/**
 * Formats the current time plus three seconds as MM/dd/yyyy, then a 12-hour hh:mm:ss time that
 * keeps the spaces from its pattern.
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
   currdate=dateform.format(realDate.getTime());
   timeform.applyPattern(timeformat);
   currtime=timeform.format(realDate.getTime());
   repdate = currdate + " " + currtime;
   return repdate;
}

} // end private class
}// end class
