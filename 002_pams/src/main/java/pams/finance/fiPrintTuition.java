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

////////////////////////////////////////////////////////////////////
//
//   To use:  pams.finance.fiPrintTuition fiPrintTuition = new pams.finance.fiPrintTuition(accntTable, school, name);
//
//   JTable accntTable = JTable to print out
//   String school = School range shown on the report
//   String name = Title of report
//
////////////////////////////////////////////////////////////////////

public class fiPrintTuition
{

    /**
     * Rows drawn per page. The page count and each page's first row are derived from this. The
     * literal 50 used further down must stay equal to it.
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
    String Name;


    /**
     * Builds a one-entry Book from the table and prints it at once on the default printer page
     * format. Nothing is printed until the constructor reaches print(), so all fields must be set
     * first.
     */
    public fiPrintTuition(JTable table,String school,String Name)
      {
        this.table  = table;
        this.school = school;
        this.Name   = Name;
        PrinterJob printJob = PrinterJob.getPrinterJob();
        Book book = new Book();

        try
          {
          // If reading the row count throws, rowCount stays 0 and the book gets zero pages.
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

      if (rowCount % maxRowCount > 0) {
        // Ceiling division. For example, 120 rows give 120 / 50 = 2 plus 1 for the remainder, so 3
        // pages. 100 rows give exactly 2 pages. 0 rows give 0 pages.
        pageCount++;
      }

        // A single Document renders every page. The page index it receives runs from 0 to
        // pageCount - 1.
        book.append(new Document(table), printJob.defaultPage(), pageCount);
        printJob.setPageable(book);

        try { printJob.print(); }
  catch (Exception PrintException)
          {
  PrintException.printStackTrace();
          }

      }

  /**
   * Renders one page of the table.
   */
  private class Document implements   Printable
    {

  int thisPage = -1;

  JTable table;

        Document(JTable table) { this.table = table; }

        public int print(Graphics g, PageFormat pageFormat, int page)
        {

    // print can be called more than once for the same page index. thisPage follows the index, so
    // repeated calls redraw the same rows instead of skipping ahead.
    thisPage = page;

          //translate the origin to be (0,0)
          Graphics2D g2d = (Graphics2D) g;
          g2d.translate(pageFormat.getImageableX(),
                              pageFormat.getImageableY());
    int position = 5;                 // actual column position

    g2d.setFont(Font6);
    g2d.setPaint(Color.red);

    String curDate = currentSystemDate();
    FontMetrics fontMetrics = g2d.getFontMetrics();
    // Right-aligns the timestamp with a 9-unit margin from the printable edge.
    double dateX = pageFormat.getImageableWidth() -
                           (fontMetrics.stringWidth(curDate) + 9);
    g2d.drawString(curDate, (int) dateX, 9);

    String MyName = "fiPrintTuition";
    double menuX = pageFormat.getImageableWidth() -
                        (fontMetrics.stringWidth(MyName) + 9);
    g2d.drawString(MyName, (int) dateX, 19);

    g2d.setFont(Font10);
    fontMetrics = g2d.getFontMetrics();

    // The page number is 1-based, while thisPage is 0-based.
    String PAGE_NUMBER = "PAGE " + (thisPage + 1) + " of " + pageCount;
    // Centres the text by subtracting half its width from the page midpoint.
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

    //draw the subtitles
    g2d.setFont(Font10);
    g2d.drawString("School Range: " + school, 10, 9);


    g2d.setPaint(Color.blue);
    g2d.setFont(Font6);
    fontMetrics = g2d.getFontMetrics();
    String ADD_LINE = Name +" Report by Schoolvane - Software that Empowers Educators.";
    // Footer baseline is 5 units above the bottom of the printable area.
    g2d.drawString(ADD_LINE,0, (int)pageFormat.getImageableHeight()-5);


    //draw the report headings from the JTable
    //set it at 80.  position = x spot

    g2d.setFont(Font8);
    fontMetrics = g2d.getFontMetrics();

    //get info for what columns to use
  int columnCount = table.getColumnCount();
    String[] columnName = new String[columnCount];
    int[] columnPosition = new int[columnCount];


    // Only the named columns get an x position, assigned left to right in table order. For
    // example, Dist, Site, Tr and Account land at 5, 40, 75 and 105. Reordering the table columns
    // moves them on the page.
    for (int x = 0; x < columnCount; x++)
      {
        columnName[x] = table.getColumnName(x);
        if (columnName[x].equals("Dist"))
          {
            columnPosition[x] = position;
            position += 35;
          }

        else if (columnName[x].equals("Site"))
          {
            columnPosition[x] = position;
            position += 35;
          }

        else if (columnName[x].equals("Tr"))
          {
            columnPosition[x] = position;
            position += 30;
          }

        else if (columnName[x].equals("Account"))
          {
            columnPosition[x] = position;
            position += 70;
          }

        else if (columnName[x].equals("Desc"))
          {
            columnPosition[x] = position;
            position += 140;
          }

        else if (columnName[x].equals("Budget"))
          {
            columnPosition[x] = position;
            position += 70;
          }

        else if (columnName[x].equals("Postdate"))
          {
            columnPosition[x] = position;
            position += 60;
          }
        else if (columnName[x].equals("ATB"))
          {
            columnPosition[x] = position;
            position += 80;
          }

        else {columnName[x] = "";}

       // An unrecognised column gets an empty header and keeps the default position 0.
       g2d.drawString(columnName[x], columnPosition[x], 80);

     }


   g2d.setPaint(Color.black);    //set color to black to print information
   // First data baseline sits 18 units below the header row at 80. Each row then adds 10.
   int linePosition = 98;

    int counter = 0;
    int pageBreak  = 0;

//each page holds 50 rows, so start drawing at the first row of the current page
//and stop after 50 rows

   if (thisPage  >= 1) { counter = 50 * thisPage;  }
   for ( int r = counter; r < rowCount; r++)
      {
       // Stops after maxRowCount rows, so a page never draws into the next page's rows.
       if (++pageBreak > maxRowCount)
          { break;  }

        for (int  c = 0; c < columnCount; c++)
          {
            // Column 5 is cut to its first 34 characters when longer than 35, so it does not run
            // into the next column.
            if (c  == 5)
              {
                // getValueAt must not return null here, or toString throws and the page fails.
                String test = table.getValueAt(r,c).toString();
                System.out.println(test.length() +  "lenght test" + test);
                if (test.length() > 35) { test=test.substring(0,34); System.out.println(test +  " test"); }
               g2d.drawString(test, columnPosition[c], linePosition);
              }

            else if (c != 0 && c != 9)
              {
              g2d.drawString(table.getValueAt(r,c).toString(), columnPosition[c], linePosition);
              }

           }

        // Shades every second row, counted from the table start rather than the page start, so
        // striping carries on across pages. The 762-unit band starts at the row's baseline and is
        // painted after its text.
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
   * Returns "MM/dd/yyyy  hh:mm:ss ", with two spaces before the time because the time pattern has
   * its own leading space. hh is a 12-hour clock with no AM/PM marker.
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

      // The stamp is shifted 3 seconds ahead of the current clock.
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
