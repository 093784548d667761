/*
 * Prints a JTable as a paged report on the default printer as soon as the object is constructed.
 * The constructor counts the rows and works out the page count: 47 rows per landscape page when
 * the first column is "State ID", otherwise 50 rows per default page. It then hands an inner
 * Printable to a Book and starts the job. For each page index, the Printable draws a header (date,
 * page number, program name, title, school), a footer with the setup text, and column headings at
 * fixed widths chosen by column name. It then draws that page's slice of rows, shading every
 * second row. The Printable reads the outer fields, so they are all set before printing begins.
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

public class stParScorePrint {
  /**
   * Set once by the constructor; Document uses it for the "PAGE n of m" text and to decide when a
   * page index is past the end.
   */
  int pageCount;
  int rowCount = 0;
  /**
   * Rows per page for the default layout; the 47-row limit below applies only when column 0 is
   * "State ID".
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
   * Printing is a side effect of construction: the fields are filled, the job is built and print()
   * is called before the constructor returns.
   */
  public stParScorePrint( JTable table, Vector headers, String school, String title, String program, String setupOptions)
  {
    this.table = table;
    this.headers = headers;
    this.school = school;
    this.title = title;
    programName = program;
    setupBox = setupOptions;

    PrinterJob printJob = PrinterJob.getPrinterJob();
    Book book = new Book();

    try {
      // If reading the count throws, the exception goes to standard output and rowCount keeps its
      // initial 0, which gives zero pages.
      rowCount = table.getRowCount();
    } catch(Exception e) {
      System.out.println(e);
    }
    // Ceiling division; for example 120 rows in the State ID layout give 120 / 47 = 2 with
    // remainder 26, so 3 pages.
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
    // The landscape format is used only for the State ID layout; other tables get a fresh default
    // (unrotated) page.
    PageFormat landscape = printJob.defaultPage();
    landscape.setOrientation(PageFormat.LANDSCAPE);
    if(table.getColumnName(0).equals("State ID"))
       book.append(new Document(table), landscape, pageCount);
    else
       book.append(new Document(table), printJob.defaultPage(), pageCount);

    printJob.setPageable(book);
    // The Book supplies both the page count and the format. A printer failure is only printed, so
    // the caller cannot tell the report did not print.
    try {
      printJob.print();
    } catch (Exception ex) {
      ex.printStackTrace();
    }

  }



  /**
   * Draws one page per call; the page index alone decides which rows appear, so pages can be drawn
   * in any order.
   */
  private class Document implements Printable {
    int thisPage = -1;
    JTable table;

    Document (JTable table)
    {
      this.table = table;
    }




    public int print(Graphics g, PageFormat pageFormat, int page) {


      // The print system may call print more than once for the same page index; thisPage
      // follows the index, so repeated calls redraw the same page.
      thisPage = page;
      Graphics2D g2d = (Graphics2D)g;
      // All drawing is limited to the rectangle starting at (36,42), 754 wide and 588 high; the
      // stripe fill that starts at x 0 is cut off at 36.
      g2d.setClip(36,42,754,588);
      // Vertical base for the header block: header lines sit at y 51 and 61, headings at 82, the
      // rule at 87 and the first data row at 100.
      int swsLine = 42;

/*
 * Print 'Date' on same line as school name
 */
      String curDate;
      g2d.setFont(Font7);
      curDate = currentSystemDate();
      FontMetrics fontMetrics = g2d.getFontMetrics();
      // The x is derived from the date's own width so the date ends 9 points short of the
      // imageable width; it is then drawn 106 points further right.
      double dateX = pageFormat.getImageableWidth() - (fontMetrics.stringWidth(curDate) + 9);
      g2d.drawString(curDate , (int) dateX + 106 , 9 + swsLine);
/*
 * Page number and program name
 */


      g2d.setFont(Font7);
      fontMetrics = g2d.getFontMetrics();
      // thisPage is zero-based, so index 0 of a 3-page report prints "PAGE 1 of 3".
      String PAGE_NUMBER = "PAGE " + (thisPage + 1) + " of " + pageCount;
      double pageX = pageFormat.getImageableWidth() / 2
                     - fontMetrics.stringWidth(PAGE_NUMBER) / 2;
      g2d.drawString(PAGE_NUMBER, 36, 19 + swsLine);
      // The program name uses the date's x base but sits 10 points further left, on the second
      // header line.
      g2d.drawString(programName, (int) dateX + 96, 19 + swsLine);

/*
 * Print title
 */

      g2d.setFont(Font10);
      fontMetrics = g2d.getFontMetrics();
      // Centres the title on the imageable width, then shifts it 70 points right when drawn.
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
      g2d.setPaint(Color.blue);
      g2d.setFont(Font6);
      fontMetrics = g2d.getFontMetrics();
      String ADD_LINE = "Report by Classmark - Software that Empowers Educators.        ";
      ADD_LINE = ADD_LINE +  "Setup: " + setupBox;
      g2d.drawString(ADD_LINE, 36, 578);

      g2d.setFont(Font8a);
      fontMetrics = g2d.getFontMetrics();
      // Each recognised heading is placed at the current x, which then advances by that column's
      // fixed width; State ID, Last Name, First Name land at 36, 86 and 156, with the next column
      // at 226.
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
        else if(columnName[x].equals("Last Name"))
        {
          columnPosition[x] = position;
          position+=70;
        }
        else if(columnName[x].equals("First Name"))
        {
          columnPosition[x] = position;
          position+=70;
        }
        else if(columnName[x].equals("Init"))
        {
          columnPosition[x] = position;
          position+=20;
        }
        else if(columnName[x].equals("Teacher"))
        {
          columnPosition[x] = position;
          position+=100;
        }
        else if(columnName[x].equals("Course"))
        {
          columnPosition[x] = position;
          position+=100;
        }

        else if(columnName[x].equals("ClsPrd"))
        {
          columnPosition[x] = position;
          position+=30;
        }

        else if(columnName[x].equals("Gndr"))
        {
          columnPosition[x] = position;
          position+=30;
        }

        else if(columnName[x].equals("Sped1"))
        {
          columnPosition[x] = position;
          position+=30;
        }
        else if(columnName[x].equals("Sped2"))
        {
          columnPosition[x] = position;
          position+=30;
        }
        else if(columnName[x].equals("Ethnic"))
        {
          columnPosition[x] = position;
          position+=30;
        }
        else if(columnName[x].equals("Ell"))
        {
          columnPosition[x] = position;
          position+=40;
        }
        else if(columnName[x].equals("School Name"))
        {
          columnPosition[x] = position;
          position+=40;
        }


        else
        {
          // An unrecognised name gets a blank heading, does not advance the position and keeps the
          // array's default x of 0, which its data also uses.
          columnName[x]="";
        }

        g2d.drawString(columnName[x], columnPosition[x], 40 + swsLine);
        g2d.drawLine(36, 45 + swsLine,  754,  45 + swsLine);

      }

      g2d.setFont(Font8);
      g2d.setPaint(Color.black);
      // Baseline of the first data row; each row moves 10 points down.
      int linePosition = 58 + swsLine;
      int counter = 0;
      int pageBreak = 0;
      // First row index for this page; for example, page index 2 in the State ID layout starts at
      // row 94.
      if (thisPage >= 1)
      {
        if(table.getColumnName(0).equals("State ID"))
          counter = (maxRowCount2 * thisPage);
        else
          counter = (maxRowCount * thisPage);
      }
      // pageBreak counts rows on this page, so the loop stops before the 48th (or 51st) row,
      // matching the page split the constructor used.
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
        for (int c = 0; c < columnCount; c++)
        {
          // The "Incident" layout shortens any value longer than 34 characters to its first 33; a
          // 40-character value prints as 33 characters, while a 34-character one prints whole.
          if(table.getColumnName(0).equals("Incident"))
          {
            String test = table.getValueAt(r, c).toString();
            if(test.length()>34)
              test = test.substring(0,33);
            g2d.drawString(test, columnPosition[c], linePosition);
          }
          else if(table.getColumnName(1).equals("TEACHER"))
          {

            // String.valueOf turns a null cell into the text "null" instead of throwing; values
            // are trimmed and then cut to 13 characters.
            String test = String.valueOf(table.getValueAt(r,c)).trim();
            if(test.length()>13)
               test = test.substring(0,13);
            g2d.drawString(test, columnPosition[c], linePosition);

          }
          else
          {

/*
 *          Trim value returned from database to elminate trailing blanks
 */

            g2d.drawString(table.getValueAt(r, c).toString().trim(), columnPosition[c], linePosition);
          }
        }
        // Rows with an odd index (the 2nd, 4th and so on) get a light green band from their
        // baseline down to the next row's baseline, so the following row's text is drawn over it.
        if((r+1)%2==0)
        {

          g2d.setPaint(new Color(230, 255 , 232));
          g2d.fillRect(0,linePosition, (int) pageFormat.getImageableWidth() + 106, 10);

           g2d.setPaint(Color.black);
        }
        linePosition += 10;
      }
      // A page index at or beyond pageCount reports no page, which ends the job; the Book already
      // limits requests to pageCount pages.
      if (thisPage >= pageCount) {
        return NO_SUCH_PAGE;
      } else {
        return PAGE_EXISTS;
      }


   }
/*
 * Thie method is used to set the system date/time in correct format for printing
 */

    private String currentSystemDate() {
        String repdate = null;
        String reptime = null;
        SimpleDateFormat dateform = new SimpleDateFormat();
        SimpleDateFormat timeform = new SimpleDateFormat();
        String dateformat = "MM/dd/yyyy";
        // hh is a 12-hour clock with no AM/PM marker; the spaces inside the pattern appear in the
        // output.
        String timeformat = " hh:mm:ss ";

        String currtime = null;
        String currdate = null;

        GregorianCalendar realDate = new GregorianCalendar();
        // The time shown is three seconds ahead of the clock at the moment of drawing.
        realDate.add(Calendar.SECOND, 3);

        dateform.applyPattern(dateformat);
        currdate = dateform.format(realDate.getTime());

        timeform.applyPattern(timeformat);
        currtime = timeform.format(realDate.getTime());
        // With the pattern's leading space, the date and time end up separated by two spaces and
        // followed by a trailing space.
        repdate = currdate + " " + currtime;
        return repdate;
    }
  }
 }
