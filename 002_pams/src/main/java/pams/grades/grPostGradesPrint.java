/*
 * Prints the rows of a JTable as a landscape grade sheet, with up to 30 rows on each page. The
 * constructor counts the table rows, works out the page count and wraps one Document renderer in a
 * Book for the whole job. It then shows the print dialog and prints only if the user confirms. The
 * printing system calls Document.print once or more per page index. Each call draws a header band,
 * the page label, the column headings and that page's slice of rows. Document reads pageCount from
 * the outer object.
 */
package pams.grades;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import java.awt.print.Book;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.Printable;
import java.awt.print.PrinterJob;
import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;

import javax.swing.JTable;

public class grPostGradesPrint
{
  /**
   * Set once by the constructor before printing starts. Document uses it for the "PAGE n of m"
   * label and to decide whether an index is a real page.
   */
  int pageCount;
  /**
   * Stays 0 if reading the row count throws, which gives a page count of 0.
   */
  int rowCount=0;

  /**
   * The constructor's page arithmetic and the per-page row slice in Document both use this value,
   * so the two stay consistent.
   */
  public static final int maxRowCount = 30;

  private Font Font18 = new Font("helvetica", Font.BOLD, 18);
  private Font Font10 = new Font("helvetica", Font.BOLD, 10);
  private Font Font8 = new Font("helvetica", Font.PLAIN, 8);
  private Font Font7 = new Font("helvetica", Font.PLAIN, 7);
  private Font Font6 = new Font("helvetica", Font.BOLD, 6);

  private JTable table;
  private String title;
  private String school;


  public grPostGradesPrint(JTable table, String title, String school)
  {
    this.table = table;
    this.title = title;
    this.school = school;

    PrinterJob printJob = PrinterJob.getPrinterJob();
    Book book = new Book();

    try
    {
      rowCount = table.getRowCount();
    }
    catch(Exception e)
    {
      System.out.println(e);
    }

    // Rounds up. For example, 65 rows gives 65/30 = 2 with remainder 5, so pageCount becomes 3.
    pageCount = rowCount / maxRowCount;
    if (rowCount % maxRowCount > 0 )
    {
      pageCount++;
    }
    PageFormat docPageFormat = new PageFormat();
    docPageFormat.setOrientation(PageFormat.LANDSCAPE);

    // One Printable serves every page, and the Book passes page indices 0 to pageCount-1 to its
    // print method.
    book.append(new Document(table,title,school), docPageFormat, pageCount);

    printJob.setPageable(book);

    // If the dialog is cancelled, nothing is sent to the printer.
    if (printJob.printDialog())
    {
      try
      {
        printJob.print();
      }
      catch(Exception PrintException)
      {
        PrintException.printStackTrace();
      }
    }
  }

  /**
   * Renders one page per call. thisPage holds the page argument.
   */
  private class Document implements Printable
  {
    int thisPage= -1;

    JTable table;
    String title;
    String school;

    Document(JTable table, String title, String school)
    {
      this.table = table;
      this.title = title;
      this.school = school;
    }

    public int print(Graphics g, PageFormat pageFormat, int page)
    {
      // The print system may call print more than once for the same page index; thisPage
      // follows the index, so repeated calls redraw the same page.
      thisPage = page;

      Graphics2D g2d = (Graphics2D) g;
      // Confines all drawing to a 720-by-540 box that starts 36 units in from the top-left corner
      // of the page.
      g2d.setClip(36,36,720,540);

      Paper p = new Paper();
      p.setImageableArea(36,36,720,540);
      pageFormat.setPaper(p);
      p = null;

      int positionY=36;
      // The origin moves by the format's imageable Y and by 36. The variables named height and
      // width are read from the imageable width and height respectively.
      int positionX=(int)pageFormat.getImageableY();
      int height=(int)pageFormat.getImageableWidth();
      int width=(int)pageFormat.getImageableHeight();

      pageFormat=null;

      g2d.translate(positionX,positionY);
      g2d.setStroke(new BasicStroke(1));

      double pos=54;

      // Draws the header band: a box 54 units tall across the full width. The school name, date,
      // fixed heading and title go inside it, and the page label goes just below at y=70.
      Rectangle2D.Double border = new Rectangle2D.Double(0,0,width,pos);
      g2d.draw(border);

      g2d.setFont(Font6);
      g2d.setPaint(Color.red);
      g2d.drawString(school,9,9);

      String curDate = currentSystemDate();

      FontMetrics fontMetrics = g2d.getFontMetrics();

      // Right-aligns the date with a 9-unit margin, matching the school name's left offset.
      double dateX = width - (fontMetrics.stringWidth(curDate) + 9);

      g2d.drawString(curDate,(int)dateX,9);


      g2d.setFont(Font10);

      fontMetrics = g2d.getFontMetrics();
      final String PAGE_NUMBER = "PAGE " + (thisPage+1) + " of " + pageCount;
      // Centres the label. For example, with a width of 720 and a text width of 60, it starts at
      // 360-30 = 330.
      double pageX = (width/2) - (fontMetrics.stringWidth(PAGE_NUMBER)/2);
      g2d.drawString(PAGE_NUMBER,(int)pageX,70);

      g2d.setFont(Font18);
      g2d.setPaint(Color.blue);

      fontMetrics = g2d.getFontMetrics();
      double titleX = (width/2) - (fontMetrics.stringWidth("Classroom Grade Sheet")/2);
      g2d.drawString("Classroom Grade Sheet",(int)titleX,28);

      g2d.setFont(Font10);

      fontMetrics = g2d.getFontMetrics();
      titleX = (width/2) - (fontMetrics.stringWidth(title)/2);
      g2d.drawString(title,(int)titleX,42);

      g2d.setPaint(Color.blue);
      g2d.setFont(Font6);

      fontMetrics = g2d.getFontMetrics();
      final String ADD_LINE = "Classroom Grade Sheet by Examplesoft - Software that Empowers Educators.   LEGEND: # = District Policy Violation   * = Attendance Violation   @ = Exam Violation";
      titleX = 0;  // 0=left margin
      // The legend line sits 5 units above the bottom edge of the drawing area.
      g2d.drawString(ADD_LINE,(int)titleX,height-5);


      g2d.setFont(Font8);
      fontMetrics = g2d.getFontMetrics();

      int position = 5;

      // The last two table columns are never printed. A table with fewer than two columns makes
      // this size negative, and the array allocation throws.
      int columnCount = table.getColumnCount()-2;

      String[] columnName = new String[columnCount];
      int[] columnPosition = new int[columnCount];

      for (int x=0; x<columnCount; x++)
      {
        columnName[x] = table.getColumnName(x);
        // Column x positions accumulate from 5. Sidno takes 40, Student Name takes 144 and every
        // other column takes 30. For example, Sidno, Student Name, P1 gives positions 5, 45 and
        // 189.
        if (columnName[x].equals("Sidno"))
        {
          columnPosition[x] = position;
          position+=40;
        }
        else if (columnName[x].equals("Student Name"))
        {
          columnPosition[x]=position;
          position+=144;
        }
        else
        {
          if (columnName[x].equals("Grade"))
          {
            columnName[x] = "GD";
          }
          columnPosition[x]=position;
          position+=30;
        }
        // From the third column on, headings get two leading spaces so they line up over the
        // right-padded grade values.
        if (x < 2)
          g2d.drawString(columnName[x],columnPosition[x],80);
        else
          g2d.drawString("  "+columnName[x],columnPosition[x],80);
      }

      g2d.setPaint(Color.black);

      int linePosition=98;
      int counter=0;
      int pageBreak=0;

      String value = "";

      // Page n starts at row 30*n. For example, page index 2 starts at row 60, and page 0 keeps 0.
      if (thisPage >= 1)
      {
        counter = maxRowCount*(thisPage);
      }
      for (int r=counter;r<rowCount;r++)
      {
        pageBreak++;
        // Stops after 30 rows, so each page shows only its own slice even though the loop bound is
        // the full row count.
        if (pageBreak>maxRowCount)
          break;
        for (int c=0;c<columnCount;c++)
        {
          value = table.getValueAt(r,c).toString().trim();
          if (c>1)
          {
            // Adds two spaces at a time until the length is at least 5. For example, "85" becomes
            // "  85" and then "    85", so short values end up right of the underline start.
            while (value.length() < 5)
            {
              value = "  " + value;
            }
          }
          g2d.drawString(value,columnPosition[c],linePosition);
          if (c>1)
            g2d.drawString("_____",columnPosition[c],linePosition);
        }
        linePosition+=12;
      }
            // The page is reported as existing only while its index is below pageCount.
            if (thisPage >= pageCount)
        return Printable.NO_SUCH_PAGE;
            else
        return Printable.PAGE_EXISTS;
    }

    /**
            * Provide the Current System Date
            * @return String String containing the Date as in
            *         Friday, May 19, 2000
    */
    public String currentSystemDate()
    {
      // Formats the current time plus 3 seconds as a full weekday, month name, day and year in the
      // default locale. A time within 3 seconds before midnight therefore shows the next day's
      // date.
      SimpleDateFormat dateform = new SimpleDateFormat();
      String dateformat = "EEEE, MMMM dd, yyyy";
      String currdate = null;
      GregorianCalendar realDate = new GregorianCalendar();
      realDate.add(java.util.Calendar.SECOND, 3);
      dateform.applyPattern(dateformat);
      currdate = dateform.format(realDate.getTime());

      return (currdate);
    }
  } //end document
}
