/*
 * Prints the rows of a Swing table as a landscape bank reconciliation report and sends it straight
 * to the default print job, with no print dialog. The constructor counts the table rows, sizes a
 * Book at 35 rows per page and starts printing. The inner Printable is then called back for each
 * page index and draws the header, the column titles and that page's slice of rows. The row and
 * page counts live on the outer object and the Printable reads them, so they must be set before
 * print() is called, and the constructor's order of steps ensures this.
 */
package pams.finance;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import java.awt.print.Book;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterJob;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;

import javax.swing.JTable;

public class fiPrintRecon
{



int pageCount;
int rowCount =0;
/**
 * Rows drawn per page; both the page count and each page's first row are derived from it.
 */
public static final int maxRowCount = 35;
private Font Font18 = new Font("helvetica", Font.BOLD, 18);
private Font Font10 = new Font("helvetica", Font.BOLD, 10);
private Font Font8 = new Font("helvetica", Font.PLAIN, 8);
private Font Font7 = new Font("helvetica", Font.PLAIN, 7);
private Font Font6 = new Font("helvetica", Font.BOLD, 6);
private JTable table;
 String school ;
 String monthS;
int type;

 public fiPrintRecon(JTable table,String school,String monthS)

 {

  this.table = table;
  this.school = school;
  this.monthS = monthS;

  // Printing starts from the constructor itself, so creating an instance is what sends the job.
  PrinterJob printJob = PrinterJob.getPrinterJob();
   PageFormat landscape = printJob.defaultPage();
  landscape.setOrientation(PageFormat.LANDSCAPE);

  Book book = new Book();
  try
  {

  // If reading the row count fails, the error is only logged and rowCount stays 0, which gives
  // zero pages.
  rowCount = table.getRowCount();

   }
        catch(Exception e){System.out.println(e);}

        // Ceiling division: 70 rows give 70 / 35 = 2 pages, while 71 rows give 2 plus one for the
        // remainder, so 3.
        pageCount = rowCount / maxRowCount;
        if (rowCount % maxRowCount > 0) pageCount ++;
       // One Printable serves every page; it takes the page from the page index.
       book.append(new Document(table), landscape, pageCount);

       printJob.setPageable( book );

       try{
       printJob.print();
       }

       catch(Exception ex)
     {

        ex.printStackTrace();
     }
     }

     /**
      * Renders one page per call from the shared row data; the Book hands it each page index from
      * 0 to pageCount - 1.
      */
     private class Document implements Printable
     {

       /**
        * Zero-based page being drawn; it follows the page index.
        */
       int thisPage = -1;
     JTable table;

      Document(JTable table)
      {
                  this.table = table;
      }

      public int print(Graphics g, PageFormat pageFormat, int page)
      {

         // the same page may be rendered more than once; thisPage follows the index
         thisPage = page;
         Graphics2D g2d = (Graphics2D)g;

         g2d.translate( pageFormat.getImageableY(),  pageFormat.getImageableX() );
         g2d.setStroke(new BasicStroke(1.0f));

             double positionY = 54;
          // Outlines a band 54 units high across the printable width, framing the title, the date
          // and the school line.
          Rectangle2D.Double border = new Rectangle2D.Double(0, 0, pageFormat.getImageableWidth(),positionY);
          g2d.draw(border);

         g2d.setFont(Font6);
         g2d.setPaint(Color.red);
         String curDate = currentSystemDate();

         FontMetrics fontMetrics = g2d.getFontMetrics();
         // Right-aligns the date by subtracting its width plus a 9-unit margin from the printable
         // width.
         double dateX = pageFormat.getImageableWidth() -
                        (fontMetrics.stringWidth(curDate)+9);

         g2d.drawString(curDate, (int)dateX, 9);

          g2d.setFont(Font10);
         fontMetrics = g2d.getFontMetrics();

         String PAGE_NUMBER = "PAGE "+ (thisPage + 1) + " of " + pageCount;
         // Centers the page label by subtracting half its width from the page's midpoint.
         double pageX = pageFormat.getImageableWidth()/2 -
                        fontMetrics.stringWidth(PAGE_NUMBER)/2;

         g2d.drawString(PAGE_NUMBER, (int)pageX, 70);


         g2d.setFont(Font18);
         g2d.setPaint(Color.blue);

         fontMetrics = g2d.getFontMetrics();
         double titleX = pageFormat.getImageableWidth()/2 -
                        fontMetrics.stringWidth(monthS+" Bank Reconciliation Report")/2;

         g2d.drawString(monthS+" Bank Reconciliation Report", (int)titleX, 28);

         g2d.setPaint(Color.blue);
         g2d.setFont(Font6);

         fontMetrics = g2d.getFontMetrics();
         String ADD_LINE = "Bank Reconciliation Report by Slatewise - Software that Empowers Educators.";
         g2d.drawString(ADD_LINE, 0, (int)pageFormat.getImageableHeight()-5);
         g2d.setFont(Font10);
         g2d.drawString(fiPrintRecon.this.school,10,9);


        g2d.setFont(Font8);
         fontMetrics = g2d.getFontMetrics();
         int position  = 5;
         int columnCount = table.getColumnCount();
         String[] columnName = new String[columnCount];
        int[] columnPosition = new int[columnCount];
         // Each known header gets the current x as its start and advances x by a fixed width.
         // Headers not listed here are blanked and leave x unchanged, so their start stays 0.
         // Amount headers get leading spaces, which push them toward the right of their column.
         for (int x = 0; x < columnCount; x++)
         {
          columnName[x] = table.getColumnName(x);

           if (columnName[x].equals("TT"))
           {
           columnPosition[x] = position;
           position = position + 35;
           }

           else if (columnName[x].equals("Check No."))
           {
           columnPosition[x] = position;
          position = position + 60;

          }

         else if (columnName[x].equals("PayDate"))
         {
         columnPosition[x] = position;
         position = position + 50;
         }

         else if (columnName[x].equals("Vendor Name"))
         {
         columnPosition[x] = position;
         position = position + 120;
         }
         else if (columnName[x].equals("Deposits"))
         {
         columnPosition[x] = position;
         position = position + 50;
         columnName[x] = "        "+columnName[x];
           }
        else if (columnName[x].equals("Payment"))
         {
         columnPosition[x] = position;
         position = position + 50;
         columnName[x] = "        "+columnName[x];
         }
         else if (columnName[x].equals("Adjustments"))
         {
         columnPosition[x] = position;
         position = position + 60;
         columnName[x] = "         "+columnName[x];
         }
         else if (columnName[x].equals("Withdraw"))
         {
         columnPosition[x] = position;
         position = position + 60;
         columnName[x] = "         "+columnName[x];
         }
         else if (columnName[x].equals("Cash Needed"))
         {
         columnPosition[x] = position;
         position = position + 60;
         columnName[x] = "    "+columnName[x];
         }
         else if (columnName[x].equals("Cash"))
         {
         columnPosition[x] = position;
         position = position + 60;
         columnName[x] = "    "+columnName[x];
         }
         else if(columnName[x].equals("Ref"))
         {
         columnPosition[x] = position;
         position = position + 45;
         columnName[x] = columnName[x];
            }
         else
         columnName[x] = "";
         g2d.drawString(columnName[x], columnPosition[x], 80 );

         }




         g2d.setPaint(Color.black);
        int linePosition = 98+0;
        int counter =0;
          int pageBreak = 0;
         // Page 0 starts at row 0 and page n at row 35 * n, so page index 2 draws rows 70 to 104.
         if(thisPage>=1)
         counter = maxRowCount * thisPage;

       for (int r=counter; r < rowCount; r++)
       {
        // pageBreak counts the rows drawn on this page and ends the loop after the 35th.
        if(++pageBreak > maxRowCount)
           {
            break;
           }
           for (int c=0; c < columnCount; c++)
           {
            // Columns 0, 12, 13 and 14 are never drawn. Every other cell is printed through
            // toString, so those cells must not be null.
            if((c!=0) && (c!=12) && (c!=13) && (c!=14) )
            {
            g2d.drawString(table.getValueAt(r,c).toString(),
                                 columnPosition[c], linePosition);
            }

               }
                // Every second row (r = 1, 3, ...) paints a band from its baseline down 10 units.
                // The next row's text is drawn afterward, on top of that band.
                if(((r+1) % 2) == 0)
        {
        g2d.setPaint(new Color(230,255,232));
        g2d.fillRect(0,linePosition,(int)pageFormat.getImageableWidth(),10);
        g2d.setPaint(Color.black);
        }
        linePosition += 10;
       }


         // Reports the page as present until thisPage reaches pageCount.
         if (thisPage >= pageCount)
         return Printable.NO_SUCH_PAGE;
         else
         return Printable.PAGE_EXISTS;

      }///mehtod end


       public String currentSystemDate()
       {



             // Formats the current time plus three seconds as weekday, month name, day and
             // four-digit year.
             SimpleDateFormat dateform = new SimpleDateFormat();

             String dateformat   =   "EEEE, MMMM dd, yyyy";

             String currdate = null;

             GregorianCalendar realDate  = new GregorianCalendar();

              realDate.add(Calendar.SECOND,3);

            dateform.applyPattern(dateformat);
           currdate  =  dateform.format(realDate.getTime());
           return currdate;

        }







     }

     }
