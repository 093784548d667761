/*
 * Prints the rows of a Swing JTable as a paginated portrait report, with a date, page number,
 * title, subtitle and school line on every page. The constructor reads the row count, works out
 * how many pages of 50 rows are needed, appends one shared Document printable for that many pages
 * to a Book and starts the print job at once. For each requested page index, Document.print draws
 * the header block and lays out column positions from the names in the headers Vector. It then
 * draws that page's slice of rows and shades every row whose index is odd.
 */
package pams.disc;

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

public class diPrintGrid3
{
    /**
     * Both are set by the constructor before printing starts and read by Document.print to label
     * pages and to bound the row loop.
     */
    int pageCount, rowCount = 0;
    public static final int maxRowCount =50;
    private Font Font18 = new Font("helvetica", Font.BOLD, 18);
    private Font Font14 = new Font("helvetica", Font.BOLD, 14);
    private Font Font12 = new Font("helvetica", Font.PLAIN, 12);
    private Font Font10 = new Font("helvetica", Font.BOLD, 10);
    private Font Font8B = new Font("helvetica", Font.BOLD, 9);
    private Font Font8 = new Font("helvetica", Font.PLAIN, 8);
    private Font Font7 = new Font("helvetica", Font.PLAIN, 7);
    private Font Font6 = new Font("helvetica", Font.BOLD, 6);
    private JTable table;
    /**
     * Rows per page; the constructor sets it to 50 and uses it for the page count, and print uses
     * it to pick each page's rows, so both stay consistent.
     */
    private int ROWMAX =0;
    String title, subtitle, school;
    Vector headers;
    /**
     * Constructing the object prints immediately; there is no result for the caller, and a failing
     * print is only logged. Any column whose name matches none of the earlier entries makes print
     * read headers up to index 10, so a shorter Vector throws there.
     */
    public diPrintGrid3(JTable table, Vector headers, String school, String title, String subtitle)
    {
        this.table = table;
        this.headers = headers;
        this.title = title;
        this.subtitle = subtitle;
        this.school = school;
        PrinterJob printJob = PrinterJob.getPrinterJob();
        ROWMAX = 50;
        Book book = new Book();
        try
        {
            // If reading the row count throws, the exception is only printed and rowCount stays 0,
            // which gives a page count of 0.
            rowCount = table.getRowCount();
        }
        catch (Exception e){System.out.println(e);}
        // Ceiling division: 120 rows gives 2 full pages plus a remainder of 20, so 3 pages; 100
        // rows gives exactly 2.
        pageCount = rowCount / ROWMAX;
        if (rowCount % ROWMAX > 0)
        {
            pageCount++;
        }
        // headers is dereferenced here, so a null Vector makes the constructor fail before the job
        // is built.
        System.out.println(headers.size());
        // All pages share one Document instance.
        book.append(new Document(table), printJob.defaultPage(), pageCount);
        printJob.setPageable(book);
        try
        {
            // No print dialog is shown first; the job prints with the default page format and the
            // Book set above.
            printJob.print();
        }
        catch (Exception PrintException)
        {
            PrintException.printStackTrace();
        }
    }
    private class Document implements Printable
    {

        /**
         * Stays at -1 until the first call to print.
         */
        int thisPage = -1;
        JTable table;
        Document(JTable table)
        {
            this.table = table;
        }

        public int print(Graphics g, PageFormat pageFormat, int page)
        {
            // The print system may call print more than once for the same page index; thisPage
            // follows the index, so repeated calls redraw the same page.
            thisPage = page;

            Graphics2D g2d = (Graphics2D) g;

            // Moves the origin to the imageable area, so every coordinate below is measured from
            // the printable margin.
            g2d.translate(pageFormat.getImageableX(), pageFormat.getImageableY());
            g2d.setFont(Font6);
            g2d.setPaint(Color.red);

            String REPORT_FOOTER = "diMaster";
             String curDate = currentSystemDate();
             FontMetrics fontMetrics = g2d.getFontMetrics();
             // Right-aligns the date 9 points from the right edge; for example, an imageable width
             // of 468 and a date 60 wide give x = 399.
             double dateX = pageFormat.getImageableWidth() - (fontMetrics.stringWidth(curDate) +9);
             g2d.drawString(curDate, (int) dateX, 9);
             double menuX = pageFormat.getImageableWidth() - (fontMetrics.stringWidth(REPORT_FOOTER) + 9);
             // The footer label is drawn at the date's x, 10 points lower.
             g2d.drawString(REPORT_FOOTER, (int) dateX, 19);
           
            
             g2d.setFont(Font10);
             fontMetrics = g2d.getFontMetrics();
             // Page labels are 1-based, so index 0 of a 3-page run reads "PAGE 1 of 3".
             String PAGE_NUMBER = "PAGE " + (thisPage+1) + " of " + pageCount;
             // Centers the text by subtracting half its width from half the imageable width.
             double pageX = pageFormat.getImageableWidth() / 2 - fontMetrics.stringWidth(PAGE_NUMBER) / 2;
             g2d.drawString(PAGE_NUMBER, (int) pageX, 70);

             g2d.setFont(Font14);
             g2d.setPaint(Color.blue);
             fontMetrics = g2d.getFontMetrics();
             double titleX = pageFormat.getImageableWidth() / 2- fontMetrics.stringWidth(title) / 2;
             g2d.drawString(title, (int) titleX, 28);
         
             g2d.setFont(Font8B);
             fontMetrics = g2d.getFontMetrics();
             double titleXP = pageFormat.getImageableWidth() / 2- fontMetrics.stringWidth(subtitle) / 2;
             g2d.drawString(subtitle, (int) titleXP, 48);

             g2d.setFont(Font10);    
             g2d.drawString("School Range: " + school, 10, 9);

             g2d.setPaint(Color.blue);
             g2d.setFont(Font6);
             fontMetrics = g2d.getFontMetrics();
             String ADD_LINE = title +" Report by Brightwell Systems - Software that Empowers Educators.";
              // A line built from the title is drawn at the left edge, 5 points above the bottom
              // of the imageable area.
              g2d.drawString(ADD_LINE, 0 , (int)pageFormat.getImageableHeight() - 5);

             g2d.setFont(Font8);
             fontMetrics = g2d.getFontMetrics();
             // x advances by a width chosen per matched header entry; columns matching headers 0,
             // 1 and 2 start at 5, 45 and 205, and the next one starts at 265.
             int position = 5;
             int columnCount = table.getColumnCount();
             String[] columnName = new String[columnCount];
             int[] columnPosition = new int[columnCount];
             // columns named in headers get a fixed width; any other column is printed without a name
             for (int x = 0; x < columnCount; x++)
             {
                 columnName[x] = table.getColumnName(x);
                 // The first matching entry wins, so if two header entries are equal, the earlier
                 // entry's width applies. An unmatched column still takes 40 points and its cells
                 // are still drawn, but its heading is blank.
                 if(columnName[x].equals(headers.elementAt(0).toString()))
                 {
                     columnPosition[x] = position;
                     position += 40;
                 }
                 else if(columnName[x].equals(headers.elementAt(1).toString()))
                 {
                     columnPosition[x] = position;
                     position += 160;
                 }
               else if(columnName[x].equals(headers.elementAt(2).toString()))
                 {
                     columnPosition[x] = position;
                     position += 60;
                 }
               else if(columnName[x].equals(headers.elementAt(3).toString()))
                 {
                     columnPosition[x] = position;
                     position += 30;
                 }
               else if(columnName[x].equals(headers.elementAt(4).toString()))
                 {
                     columnPosition[x] = position;
                    position += 30;
                 }
               else if(columnName[x].equals(headers.elementAt(5).toString()))
                 {
                     columnPosition[x] = position;
                     position += 30;
                 }
               else if(columnName[x].equals(headers.elementAt(6).toString()))
                 {
                     columnPosition[x] = position;
                     position += 40;
                 }
               else if(columnName[x].equals(headers.elementAt(7).toString()))
                 {
                     columnPosition[x] = position;
                     position += 40;
                 }
               else if(columnName[x].equals(headers.elementAt(8).toString()))
                 {
                     columnPosition[x] = position;
                     position += 40;
                 }
               else if(columnName[x].equals(headers.elementAt(9).toString()))
                 {
                     columnPosition[x] = position;
                     position += 40;
                 }
               else if(columnName[x].equals(headers.elementAt(10).toString()))
                 {
                     columnPosition[x] = position;
                     position += 40;
                 }
               else
                 {
                     columnName[x] = "";
                     columnPosition[x] = position;
                     position += 40;
                 }
               // Each heading is drawn with a leading "|" at y = 80, which marks where its column
               // starts.
               g2d.drawString("|"+columnName[x], columnPosition[x], 80);
            }
           
      
            g2d.setPaint(Color.black);
            // Rows begin at baseline 98 and are 10 points apart, so a full page of 50 rows puts
            // the last baseline at 588.
            int linePosition = 98;
             int counter = 0;
             int pageBreak = 0;
             if(thisPage >= 1)
             {
               // The first row of a page is ROWMAX times the page index; page index 2 starts at
               // row 100.
               counter = ROWMAX*thisPage;
             }
              for (int r = counter; r < rowCount; r++)
              {
                  pageBreak++;
                  // pageBreak counts the rows drawn on this page and stops the loop after ROWMAX
                  // of them; the last page simply runs out of rows.
                  if(pageBreak > ROWMAX) break;
                  for (int c = 0; c < columnCount; c++)
                  {
                      // Cell text is not truncated, so a value wider than its column runs into the
                      // next one.
                      g2d.drawString(table.getValueAt(r, c).toString(), columnPosition[c], linePosition);
                  }
                   // The band fills from this row's baseline down 10 points. It is drawn before
                   // the next row's text, so it sits behind that next row's glyphs. Because ROWMAX
                   // is even, every page starts on an even row index and the banding pattern is
                   // the same on each page.
                   if ((r+1)%2 == 0)
                   {

                     g2d.setPaint(new Color(230,255,232)); 
                     g2d.fillRect(0,linePosition,(int)pageFormat.getImageableWidth(),10);
                     g2d.setPaint(Color.black);     
                   }
                   linePosition += 10;
              }
              // Reports the end of the document once thisPage passes the page count, even
              // though the rows have already been drawn by then.
              if (thisPage >= pageCount)
              {
                  return Printable.NO_SUCH_PAGE;
              }
     
           
             return Printable.PAGE_EXISTS;
        }
        /**
         * Formats the current time plus 3 seconds as a date pattern followed by a 12-hour time
         * pattern without an AM/PM marker; the time pattern's own spaces give two spaces before
         * the time and one after it.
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
