/*
 * Prints a student JTable as a paged report on the default printer as soon as the object is
 * constructed. Pages hold 47 rows in landscape when column 0 is "State ID", otherwise 50 rows on
 * the default page. The inner Printable draws the date, page number, program name, title, school
 * and a setup footer on each page. It places headings at fixed widths keyed by column name, then
 * draws that page's rows, each giving exactly columns 0 to 12 via toString. Every second row is
 * shaded. The outer fields must all be set before print() is called, because the Printable reads
 * them.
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
import java.util.Vector;

import javax.swing.JTable;

public class stPerformanceFilePrint
{
  /**
   * Computed by the constructor, then read by Document for "PAGE n of m" and for its end-of-pages
   * check.
   */
  int pageCount;
  int rowCount = 0;
  /**
   * Default rows per page; 47 applies when column 0 is "State ID".
   */
  public static final int maxRowCount = 50;
  public static final int maxRowCount2 = 47;
  private Font Font18 = new Font("helvetica", Font.BOLD, 18);
  private Font Font14 = new Font("helvetica", Font.BOLD, 14);
  private Font Font10 = new Font("helvetica", Font.BOLD, 10);
  private Font Font8 = new Font("helvetica", Font.PLAIN, 8);
  private Font Font8a = new Font("helvetica", Font.BOLD, 8);
  private Font Font7 = new Font("helvetica", Font.BOLD, 7);
  private Font Font6 = new Font("helvetica", Font.BOLD, 6);
  private JTable table;
  String school;
  String title;
  Vector headers;
  private String programName;
  private String setupBox;

  /**
   * Construction prints the report: fields are stored, pages counted, the Book built and the job
   * started before returning.
   */
  public stPerformanceFilePrint( JTable table, Vector headers, String school, String title, String program, String setupInfo)
  {
    this.table = table;
    this.headers = headers;
    this.school = school;
    this.title = title;
    programName = program;
    setupBox = setupInfo;

    PrinterJob printJob = PrinterJob.getPrinterJob();
    Book book = new Book();

    try {
      // On an exception the message is printed and rowCount stays 0, giving zero pages.
      rowCount = table.getRowCount();
    } catch(Exception e) {
      System.out.println(e);
    }
    // Ceiling division; 100 rows with another first column give 100 / 50 = 2 with no remainder, so
    // exactly 2 pages.
    if(table.getColumnName(0).equals("State ID"))
    {
      pageCount = rowCount / maxRowCount2;
      if ((rowCount % maxRowCount2) > 0)
        pageCount++;
    }
    else
    {
      pageCount = rowCount / maxRowCount;
      if ((rowCount % maxRowCount) > 0)
        pageCount++;
    }

// Print in landscape orientation when the first column is State ID
    PageFormat landscape = printJob.defaultPage();
    // The rotated format goes to the Book only in the State ID case; otherwise an unrotated
    // default page is used.
    landscape.setOrientation(PageFormat.LANDSCAPE);
    if(table.getColumnName(0).equals("State ID"))
       book.append(new Document(table), landscape, pageCount);
    else
       book.append(new Document(table), printJob.defaultPage(), pageCount);

    printJob.setPageable(book);
    try {
      // A print failure is only logged; the constructor still returns normally.
      printJob.print();
    } catch (Exception ex) {
      ex.printStackTrace();
    }

  }

  /**
   * Draws a single page from its index, independent of earlier calls.
   */
  private class Document implements Printable
  {
    int thisPage = -1;
    JTable table;

    Document (JTable table)
    {
      this.table = table;
    }

    public int print(Graphics g, PageFormat pageFormat, int page)
    {

      // The print system may call print more than once for the same page index; thisPage
      // follows the index, so repeated calls redraw the same page.
      thisPage = page;

      Graphics2D g2d = (Graphics2D)g;
      // Clips all output to the rectangle from (36,42), 754 by 588; the stripe fill starting at x
      // 0 is trimmed to 36.
      g2d.setClip(36,42,754,588);
      int swsLine = 42;

/*
 * Print 'Date' on first line
 */
      String curDate;
      g2d.setFont(Font7);
      curDate = currentSystemDate();
      FontMetrics fontMetrics = g2d.getFontMetrics();
      // Ends the date 9 points short of the imageable width, then draws it 106 points to the right
      // of that.
      double dateX = pageFormat.getImageableWidth() - (fontMetrics.stringWidth(curDate) + 9);
      g2d.drawString(curDate , (int) dateX + 106 , 9 + swsLine);

/*
 * Page number and program name
 */


      g2d.setFont(Font7);
      fontMetrics = g2d.getFontMetrics();
      // Converts the zero-based index to one-based: index 1 of 4 pages prints "PAGE 2 of 4".
      String PAGE_NUMBER = "PAGE " + (thisPage + 1) + " of " + pageCount;
      double pageX = pageFormat.getImageableWidth() / 2 - fontMetrics.stringWidth(PAGE_NUMBER) / 2;
      g2d.drawString(PAGE_NUMBER, 36, 19 + swsLine);
      // The program name sits 50 points left of the date's x, one line lower.
      g2d.drawString(programName, (int) dateX + 56, 19 + swsLine);


      g2d.setFont(Font10);
      fontMetrics = g2d.getFontMetrics();
      double titleX = pageFormat.getImageableWidth() / 2
                     - fontMetrics.stringWidth(title) / 2;
      g2d.drawString(title , (int) titleX + 70, 9 + swsLine);

/*
 * Print the school name
 */
      g2d.setFont(Font7);
      g2d.drawString(school, 36, 9 + swsLine);

/*
 * Print report footer and Setup box on every page
 */
      g2d.setFont(Font6);
      fontMetrics = g2d.getFontMetrics();
      String ADD_LINE = "Report by Classmark - Software that Empowers Educators.        ";
      ADD_LINE = ADD_LINE +  "Setup: " + setupBox;
      g2d.drawString(ADD_LINE, 36, 578);

      g2d.setFont(Font8a);
      fontMetrics = g2d.getFontMetrics();
      // Recognised headings take the running x, which then advances by a fixed width; State ID,
      // First Name, Last Name land at 36, 86 and 196, with the next at 306.
      int position = 36;
      int columnCount = table.getColumnCount();
      String columnName[] = new String[columnCount];
      int columnPosition[] = new int[columnCount];
      for (int x=0; x < columnCount; x++)
      {
        columnName[x] = table.getColumnName(x);
        if(columnName[x].equals("State ID"))
        {
          columnPosition[x] = position;
          position+=50;
        }
        else if(columnName[x].equals("First Name"))
        {
          columnPosition[x] = position;
          position+=110;
        }
        else if(columnName[x].equals("Last Name"))
        {
          columnPosition[x] = position;
          position+=110;
        }
        else if(columnName[x].equals("Mid Init"))
        {
          columnPosition[x] = position;
          position+=30;
        }
        else if(columnName[x].equals("Birth Date"))
        {
          columnPosition[x] = position;
          position+=60;
        }
        else if(columnName[x].equals("Gen"))
        {
          columnPosition[x] = position;
          position+=30;
        }

        else if(columnName[x].equals("Grade"))
        {
          columnPosition[x] = position;
          position+=30;
        }
        else if(columnName[x].equals("Eth"))
        {
          columnPosition[x] = position;
          position+=30;
        }
        else if(columnName[x].equals("LEP"))
        {
          columnPosition[x] = position;
          position+=80;
        }
        else if(columnName[x].equals("Disability"))
        {
          columnPosition[x] = position;
          position+=50;
        }
        else if(columnName[x].equals("Title 1"))
        {
          columnPosition[x] = position;
          position+=50;
        }
        else if(columnName[x].equals("Lunch"))
        {
          columnPosition[x] = position;
          position+=50;
        }

        else if(columnName[x].equals("IEP"))
        {
          columnPosition[x] = position;
          position+=50;
        }


        // A name not in the list keeps its text but stays at the default x of 0 and does not move
        // later columns.
        g2d.drawString(columnName[x], columnPosition[x], 40 + swsLine);
        g2d.drawLine(36, 45 + swsLine,  754,  45 + swsLine);

      }

      g2d.setFont(Font8);
      g2d.setPaint(Color.black);
      // First data baseline is y 100; rows step down 10 points.
      int linePosition = 58 + swsLine;
      int counter = 0;
      int pageBreak = 0;
      // Start row for this page: page index 3 with 50-row pages begins at row 150.
      if (thisPage >= 1)
      {
        if(table.getColumnName(0).equals("State ID"))
          counter = (maxRowCount2 * thisPage);
        else
          counter = (maxRowCount * thisPage);
      }
      // pageBreak stops the loop once the per-page limit is reached, or earlier at the last row.
      for (int r = counter; r < rowCount; r++) {
        pageBreak++;
        if(table.getColumnName(0).equals("State ID"))
        {
          if (pageBreak > maxRowCount2)
            break;
        }
        else
        {
          if (pageBreak > maxRowCount)
            break;
        }
        // The table must have at least 13 columns with non-null cells, since columns 0 to 12 are
        // always read and printed untrimmed.
        g2d.drawString(table.getValueAt(r, 0).toString(), columnPosition[0], linePosition);
        g2d.drawString(table.getValueAt(r, 1).toString(), columnPosition[1], linePosition);
        g2d.drawString(table.getValueAt(r, 2).toString(), columnPosition[2], linePosition);
        g2d.drawString(table.getValueAt(r, 3).toString(), columnPosition[3], linePosition);
        g2d.drawString(table.getValueAt(r, 4).toString(), columnPosition[4], linePosition);
        g2d.drawString(table.getValueAt(r, 5).toString(), columnPosition[5], linePosition);
        g2d.drawString(table.getValueAt(r, 6).toString(), columnPosition[6], linePosition);
        g2d.drawString(table.getValueAt(r, 7).toString(), columnPosition[7], linePosition);
        g2d.drawString(table.getValueAt(r, 8).toString(), columnPosition[8], linePosition);
        g2d.drawString(table.getValueAt(r, 9).toString(), columnPosition[9], linePosition);
        g2d.drawString(table.getValueAt(r, 10).toString(), columnPosition[10], linePosition);
        g2d.drawString(table.getValueAt(r, 11).toString(), columnPosition[11], linePosition);
        g2d.drawString(table.getValueAt(r, 12).toString(), columnPosition[12], linePosition);


        // Every odd row index gets a light green band reaching to the next baseline, under the
        // next row's text.
        if((r+1)%2==0)
        {
          g2d.setPaint(new Color(230, 255 , 232));
          g2d.fillRect(0,linePosition, (int) pageFormat.getImageableWidth() + 106, 10);
          g2d.setPaint(Color.black);
        }
        linePosition += 10;
      }
      // Indices at or past pageCount end the job; the Book itself allows only pageCount pages.
      if (thisPage >= pageCount) {
        return NO_SUCH_PAGE;
      } else
        return PAGE_EXISTS;
   }


/*
 * Thie method is used to set the system date/time in correct format for printing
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
      // Formats a time three seconds after the current clock.
      realDate.add(Calendar.SECOND, 3);
      dateform.applyPattern(dateformat);
      currdate = dateform.format(realDate.getTime());
      timeform.applyPattern(timeformat);
      currtime = timeform.format(realDate.getTime());
      // The result is the MM/dd/yyyy date, two spaces, then a 12-hour hh:mm:ss time with no AM/PM
      // and a trailing space.
      repdate = currdate + " " + currtime;
      return repdate;
    }
  }
}
