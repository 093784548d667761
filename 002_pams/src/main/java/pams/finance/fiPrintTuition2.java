/*
 * Prints a JTable as a paged report of up to fifty rows per page, headed by a centered title, a
 * centered "School Year" line and a school range. The constructor does all the work: it counts the
 * table rows, derives the page count, registers one inner Document renderer for that many pages in
 * a Book, and calls print on the default PrinterJob without showing a dialog. Document reads the
 * outer instance's rowCount, pageCount, Name, school, year and fonts, and maps each page index to
 * its own slice of rows, so those fields must be set before the job starts.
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

import javax.swing.JTable;

public class fiPrintTuition2
  {

    /**
     * Rows per page; the page count and the row offset in print use the literal 50 instead of this
     * constant, so all three must change together.
     */
    public static final int maxRowCount = 50;

    private Font Font18 = new Font("helvetica", Font.BOLD, 18);
    private Font Font14 = new Font("helvetica", Font.BOLD, 14);
    private Font Font10 = new Font("helvetica", Font.BOLD, 10);
    private Font Font8  = new Font("helvetica", Font.PLAIN, 8);
    private Font Font7  = new Font("helvetica", Font.PLAIN, 7);
    private Font Font6  = new Font("helvetica", Font.BOLD, 6);
    private JTable table;

    int rowCount = 0;
    int pageCount;
    String school;
    String year;
    String Name;


    public fiPrintTuition2(JTable table,String school,String Name,String year)
      {
        this.table  = table;
        this.school = school;
        this.Name   = Name;
        this.year   = year;
        PrinterJob printJob = PrinterJob.getPrinterJob();
        Book book = new Book();

        // If getRowCount throws, the error is printed and rowCount stays 0, which makes pageCount
        // 0 below and gives the Book no pages.
        try
          {
          rowCount  = table.getRowCount();
          }
              catch (Exception e)
          {
  System.out.println(e);
          }

//calculate number of pages by dividing the rowcount by the max number on each page
// rowCount divided by maxRowCount (as defined above)
     pageCount = rowCount / 50;

//if there is a remainder, add a page, if not keep page count the same

      if (rowCount % maxRowCount > 0)
             {
               // Worked example: 123 rows gives 123 / 50 = 2 with 23 left over, so 3 pages;
               // exactly 100 rows stays at 2.
               pageCount++;
              } 

        // The same Document instance renders every page, and the printer's default PageFormat
        // decides the margins and imageable area.
        book.append(new Document(table), printJob.defaultPage(), pageCount);
        printJob.setPageable(book);

        try { printJob.print(); }
  catch (Exception PrintException)
          {
  PrintException.printStackTrace();
          }

      }

  private class Document implements   Printable
    {

  int thisPage = -1;

  JTable table;

        Document(JTable table) { this.table = table; }

        public int print(Graphics g, PageFormat pageFormat, int page)
        {

    // The page index is 0-based and drives both the "PAGE n of m" label and the first row drawn.
    thisPage = page;

          //translate the origin to be (0,0)
          Graphics2D g2d = (Graphics2D) g;
          // Shifting the origin to the imageable corner makes every coordinate below relative to
          // the printable area, not the paper edge.
          g2d.translate(pageFormat.getImageableX(),
                              pageFormat.getImageableY());
    int position = 5;                 // actual column position

    g2d.setFont(Font6);
    g2d.setPaint(Color.red);

    String curDate = currentSystemDate();
    FontMetrics fontMetrics = g2d.getFontMetrics();
    // Right-aligns the timestamp 9 points inside the imageable area's right edge, at baseline y =
    // 9.
    double dateX = pageFormat.getImageableWidth() -
                           (fontMetrics.stringWidth(curDate) + 9);
    g2d.drawString(curDate, (int) dateX, 9);

    String MyName = "fiPrintTuition2";
    double menuX = pageFormat.getImageableWidth() -
                        (fontMetrics.stringWidth(MyName) + 9);
    // The class label reuses the date's x position, ten points lower.
    g2d.drawString(MyName, (int) dateX, 19);

    g2d.setFont(Font10);
    fontMetrics = g2d.getFontMetrics();

    String PAGE_NUMBER = "PAGE " + (thisPage + 1) + " of " + pageCount;
    // Centers the label as half the imageable width minus half the text width; a width of 540 and
    // a text width of 60 give x = 240.
    double pageX = pageFormat.getImageableWidth()/2 -
        fontMetrics.stringWidth(PAGE_NUMBER) / 2;
    g2d.drawString(PAGE_NUMBER, (int) pageX, 70);

    //draw the title
    g2d.setFont(Font14);
    g2d.setPaint(Color.blue);
    fontMetrics = g2d.getFontMetrics();
    double titleX = pageFormat.getImageableWidth()/2 -
        fontMetrics.stringWidth(Name) / 2;
    g2d.drawString(Name, (int) titleX, 28);


     g2d.setFont(Font10);
    fontMetrics = g2d.getFontMetrics();
    // Centered the same way as the title, on its own line below it at y = 45.
    titleX = pageFormat.getImageableWidth()/2-fontMetrics.stringWidth("School Year " +
	 year) / 2;
    g2d.drawString("School Year " + year, (int) titleX, 45);

    //draw the subtitles
    g2d.setFont(Font10);
    g2d.drawString("School Range: " + school, 10, 9);


    g2d.setPaint(Color.blue);
    g2d.setFont(Font6);
    fontMetrics = g2d.getFontMetrics();
    String ADD_LINE = Name +" Report by Schoolvane - Software that Empowers Educators.";
    // The footer sits 5 points above the bottom of the imageable area.
    g2d.drawString(ADD_LINE,0, (int)pageFormat.getImageableHeight()-5);


    //draw the report headings from the JTable
    //set it at 80.  position = x spot

    g2d.setFont(Font8);
    fontMetrics = g2d.getFontMetrics();

    //get info for what columns to use
  int columnCount = table.getColumnCount();
    String[] columnName = new String[columnCount];
    int[] columnPosition = new int[columnCount];


    // Each recognized heading is placed at the running x offset, which then advances by that
    // column's fixed width; Account No., Name and Budget in that order land at x 5, 65 and 205.
    // Any other heading is blanked and keeps the array's default x of 0, and its cell values are
    // still drawn there.
    for (int x = 0; x < columnCount; x++)
      {
        columnName[x] = table.getColumnName(x);

	if (columnName[x].equals("Account No."))
          {
            columnPosition[x] = position;
            position += 60;
          }

	else if (columnName[x].equals("Name"))
          {
            columnPosition[x] = position;
            position += 140;
          }


	else if (columnName[x].equals("Budget"))
          {
            columnPosition[x] = position;
            position += 60;
          }
	 else if (columnName[x].equals("Paid"))
          {
            columnPosition[x] = position;
            position += 60;
          }
	 else if (columnName[x].equals("Remain"))
          {
            columnPosition[x] = position;
            position += 60;
          }
	 else if (columnName[x].equals("Status"))
          {
            columnPosition[x] = position;
            position += 70;
          }
	  else if (columnName[x].equals("ATB"))
          {
            columnPosition[x] = position;
            position += 30;
          }
        else {columnName[x] = "";}

       g2d.drawString(columnName[x], columnPosition[x], 80);

     }


   g2d.setPaint(Color.black);    //set color to black to print information
   // Data rows start at baseline 98, 18 points under the headings at 80, and step 10 points, so a
   // full page of 50 rows ends at baseline 588.
   int linePosition = 98;

    int counter = 0;
    int pageBreak  = 0;

//each page holds 50 rows, so start drawing at the first row of the current page
//and stop after 50 rows

   if (thisPage  >= 1) { counter = 50 * thisPage;  }
   // Page index 2 starts at row 100; pageBreak counts the rows drawn, so the loop stops after 50
   // rows or at the table's end, for example rows 100 to 122 when there are 123 rows.
   for ( int r = counter; r < rowCount; r++)
      {
       if (++pageBreak > maxRowCount)
          { break;  }

        for (int  c = 0; c < columnCount; c++)
          {
            
             
            // Column 2 is cut to its first 34 characters only when longer than 35, so a
            // 40-character value prints as 34 characters and a 35-character value prints whole;
            // the console lines echo each value checked. Every other column is printed with
            // surrounding whitespace trimmed.
            if (c  == 2)
              {
                String test = table.getValueAt(r,c).toString();
                System.out.println(test.length() +  "lenght test" + test);
                if (test.length() > 35) { test=test.substring(0,34); System.out.println(test +  " test"); }
               g2d.drawString(test, columnPosition[c], linePosition);
              }

            
            else 
              {
                
              g2d.drawString(table.getValueAt(r,c).toString().trim(), columnPosition[c], linePosition);
              }

           }

        // Rows whose 1-based number is even get a pale green band, 762 points wide, running from
        // this baseline down to the next one. The following row's text is drawn later inside that
        // band, so the shading ends up behind the following row.
        if ((r + 1 ) % 2  == 0)
          {
          g2d.setPaint(new Color(230,255,232));
          g2d.fillRect(0,linePosition,762,10);
          g2d.setPaint(Color.black);
          }

        linePosition+= 10;

      }

        // Stops the job once thisPage has passed the last page.
        if (thisPage >= pageCount) {
               //end of reporting
               return Printable.NO_SUCH_PAGE;
        } else { return Printable.PAGE_EXISTS;
    }
    }

  /**
   * Builds the header timestamp from the clock plus three seconds: the date as MM/dd/yyyy, a
   * space, then the time pattern with its own leading and trailing spaces, on a 12-hour clock with
   * no AM/PM marker.
   */
  private  String currentSystemDate()
   {
      String repdate = null;
      String reptime = null;
      SimpleDateFormat  dateform = new SimpleDateFormat();
      SimpleDateFormat timeform  = new SimpleDateFormat();
      String dateformat          = "MM/dd/yyyy";
      String timeformat          = " hh:mm:ss ";
      String currtime            = null;
      String currdate            = null;
      GregorianCalendar realDate = new GregorianCalendar();

      realDate.add(Calendar.SECOND, 3);
      dateform.applyPattern(dateformat);
      currdate = dateform.format(realDate.getTime());

      timeform.applyPattern(timeformat);
      currtime = timeform.format(realDate.getTime());

      repdate = currdate + " " +  currtime;
      return repdate;
  }

  }

}
