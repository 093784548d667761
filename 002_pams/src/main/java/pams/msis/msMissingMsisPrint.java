/*
 * Prints a JTable of students as a landscape report with 18 rows a page. The constructor works out
 * the page count from the table's rows, appends one shared inner Printable to a Book for that many
 * pages and starts the print job immediately. The Printable's print method uses the page index
 * both to label the page and to pick which slice of rows to draw, so any page can be drawn on its
 * own and in any order. Only page index 0 gets the title and school line; every page gets the page
 * number, footer, header row, data rows and grid lines.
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
import java.util.GregorianCalendar;
import java.util.StringTokenizer;

import javax.swing.JTable;

public class msMissingMsisPrint
{
  int                 pageCount;
  int                 rowCount=0;
  /**
   * Rows per page: 40 rows give 40/18 = 2 pages plus one for the 4 rows left over, so 3 pages.
   */
  public static final int maxRowCount   = 18;
  private Font        Font18           = new Font ("helvetica", Font.BOLD, 18);
  private Font        Font14           = new Font ("helvetica", Font.BOLD, 14);
  private Font        Font10           = new Font ("helvetica", Font.BOLD, 10);
  private Font        Font8            = new Font ("arial", Font.BOLD, 8);
  private Font        Font7            = new Font ("helvetica", Font.BOLD, 7);
  private Font        Font6            = new Font ("helvetica", Font.BOLD, 6);
  private JTable table;
  /**
   * Of these, print draws only name and date, in the first page's title block.
   */
  String phone,name,date,school,street,city;

  /**
   * All printing happens inside the constructor, so the object needs no further calls. Errors
   * reading the row count or printing are only logged.
   */
  public msMissingMsisPrint(JTable table,String name, String phone,String date,String school,String street,
      String city)
  {
    this.table = table;
    
    this.name = name;
    this.phone = phone;
    this.school = school;
    this.street = street;
    this.city = city;
    this.date = date;

    //get page format
    PrinterJob printJob = PrinterJob.getPrinterJob ();
    PageFormat landscape = printJob.defaultPage ();
    landscape.setOrientation( PageFormat.LANDSCAPE );
    Book book = new java.awt.print.Book();
    try
    {
      rowCount = table.getRowCount();
    }
    catch(Exception e)
    {
      System.out.println(e);
    }
    pageCount = rowCount / maxRowCount;
    if ((rowCount % maxRowCount)>0) { pageCount +=1;}
    // With 0 rows pageCount is 0, so no pages are appended and the job has nothing to print.
    book.append(new Document(table), landscape,pageCount);



    printJob.setPageable(book);


    try
    {
      //Send print job to default printer
      printJob.print();
    }

    catch(Exception ex)
    {
      ex.printStackTrace();
    }

  }

  private class Document implements Printable 
  {
    /**
     * Takes its page number from the page index; the print system may ask for the same page more
     * than once. The book gives one shared Printable to every page.
     */
    int thisPage = -1;
    JTable table;

    Document(JTable table) {
      this.table = table;
    }

    public int print (Graphics g, PageFormat pageFormat, int page)
    {
      // The print system may call print more than once for the same page index; thisPage
      // follows the index, so repeated calls redraw the same page.
      thisPage = page;

      Graphics2D g2d = (Graphics2D) g;
      // Shifts the origin to the imageable area's top-left corner, so the fixed coordinates below
      // are measured from the printable region rather than the paper edge.
      g2d.translate ( pageFormat.getImageableX(), pageFormat.getImageableY() );

      g2d.setFont(Font6);
      g2d.setPaint(Color.red);

      String curDate = currentSystemDate();

      //create page number
      FontMetrics fontMetrics = g2d.getFontMetrics ();
      g2d.setFont(Font10);
      fontMetrics = g2d.getFontMetrics ();
      String PAGE_NUMBER = "PAGE "+(thisPage+1)+" of "+pageCount;
      // Horizontal center: half the imageable width less half the label width, the latter halved
      // by integer division.
      double pageX = ( pageFormat.getImageableWidth() / 2 ) - fontMetrics.stringWidth( PAGE_NUMBER )/2;
      double pageL =  ( pageFormat.getImageableHeight() );
      // Integer part of the imageable height, cut from its decimal text at the point, so 540.0
      // becomes 540.
      StringTokenizer tokenizer = new StringTokenizer(String.valueOf(pageL),".");
      String pageLS = tokenizer.nextToken();
      int pageY = Integer.parseInt (pageLS);



      // The page label sits at y 70, below the title block that page 0 draws at y 20 and 38.
      g2d.drawString (PAGE_NUMBER, (int)pageX ,70);

      //create title

      if (thisPage == 0)
      {
        g2d.setFont(Font14);
        g2d.setPaint(Color.blue);
        fontMetrics = g2d.getFontMetrics ();
        String titleLine = "MISSING MSIS NUMBERS";
        double titleX = ( pageFormat.getImageableWidth() / 2 ) - fontMetrics.stringWidth( titleLine )/2;
        titleLine = "MISSING MSIS NUMBERS REPORT";
        g2d.drawString (titleLine, (int)titleX ,20);

        g2d.setFont(Font8);
        g2d.drawString("School Name: \t"+name,10,38);
        titleLine="Date List is Current: "+date;
        g2d.drawString(titleLine,525,38);
      }

      // add footer line
      g2d.setPaint(Color.blue);
      g2d.setFont(Font6);
      fontMetrics = g2d.getFontMetrics ();
      String ADD_LINE = "Missing MSIS Numbers Report by Tallgrove - Software that Empowers Educators.";
      // The footer baseline is 5 units above the bottom of the imageable area on every page.
      g2d.drawString(ADD_LINE,0,(int)pageFormat.getImageableHeight()-5);

      g2d.setFont(Font7);
      fontMetrics = g2d.getFontMetrics ();
      int position=5;
      int columnCount = table.getColumnCount();
      String[] columnName = new String[columnCount];
      int[] columnPosition = new int[columnCount];
 
      // Heading widths are Sidno 70, Last Name 120, Gen 50, First Name 120, Middle Name 100, Grade
      // 50, MSIS Number 100 and School 50. Columns in that order sit at x 5, 75, 195, 245, 365,
      // 465, 515 and 615. A name not listed gets an empty heading and x 0, and does not move the
      // cursor.
      for (int x=0;x<columnCount;x++)
      {
         columnName[x] = table.getColumnName(x);
         if (columnName[x].equals("Sidno"))
         {
           columnName[x] = "       SIDNO";
           columnPosition[x]=position;
           position+=70;
         }
         else
         if (columnName[x].equals("Last Name"))
         {
           columnName[x] = "               LAST NAME";
           columnPosition[x]=position;
           position+=120;
         }
         else
         if (columnName[x].equals("Gen"))
         {
           columnName[x] = "      GEN";
           columnPosition[x]=position;
           position+=50;
         }
         else
         if (columnName[x].equals("First Name"))
         {
           columnName[x] = "          FIRST NAME";
           columnPosition[x]=position;
           position+=120;
         }
         else
         if (columnName[x].equals("Middle Name"))
         {
           columnName[x] = "         MIDDLE NAME";
           columnPosition[x]=position;
           position+=100;
         }
         else
         if (columnName[x].equals("Grade"))
         {
           columnName[x] = "   GRADE";
           columnPosition[x]=position;
           position+=50;
         }
         else
         if (columnName[x].equals("MSIS Number"))
         {
           columnName[x] = "        MSIS NUMBER";
           columnPosition[x]=position;
           position+=100;
         }
         else
         if (columnName[x].equals("School"))
         {
           columnName[x] = "SCH #";
           columnPosition[x]=position;
           position+=50;
         }
         else
         {
           columnName[x] = "";

         }
       
        g2d.drawString(columnName[x],columnPosition[x],80); 
  
       }

       g2d.setPaint(Color.black);
       int linePosition  = 98;
       int pos = 73;

       int counter = 0;
       int pageBreak=0;
       // Skips the rows of earlier pages: page index 1 starts at row 18, index 2 at row 36.
       if (thisPage >=1){ counter = maxRowCount * thisPage; }
         
       // Rules at y 72 and 88 bracket the header drawn at y 80. The right end is 25 past the last
       // column's x, so at least one column is needed.
       g2d.drawLine(2,linePosition-26,columnPosition[columnCount-1]+25,linePosition-26);
       g2d.drawLine(2,linePosition-10,columnPosition[columnCount-1]+25,linePosition-10);

       String tmpstr = "";
       //loop through pages and rows to print data


       for (int r=counter;r<rowCount;r++)
       {
         pageBreak+=1;

         if (pageBreak<=maxRowCount)
         {
             for (int c=0;c<columnCount;c++)
             {
                // Each non-null cell is drawn at its column's x, and every column pass draws the
                // row's rule 10 units below its baseline.
                if (table.getValueAt(r,c)!=null)
                {
                  tmpstr = (String)table.getValueAt(r,c);
                  g2d.drawString( (table.getValueAt(r,c)).toString(),columnPosition[c],linePosition);
                   
                }
                g2d.drawLine(2,linePosition+10,columnPosition[columnCount-1]+25,linePosition+10);
              }
              linePosition+=20; 
         }
       }

       //create columns
       for (int c=0;c<columnCount;c++)  
       {
           // Borders start at y 73 and end at linePosition minus 10, on the last row's rule; with
           // no rows drawn they end at 88, under the header.
           g2d.drawLine(columnPosition[c]-3,pos,columnPosition[c]-3,linePosition-10);
       }
       g2d.drawLine(columnPosition[columnCount-1]+25,pos,columnPosition[columnCount-1]+25,linePosition-10);

      
      // The decision depends on thisPage, which follows the page argument.
      if (thisPage >= pageCount) {
                                   return NO_SUCH_PAGE;
                                  } else {
                                            return PAGE_EXISTS;
                                         }
    }

    /**
     * Formats the current time plus 3 seconds as MM/dd/yyyy, a space, then a 12-hour hh:mm:ss with
     * its own surrounding spaces, using fresh formatters on each call.
     */
    private String currentSystemDate()
    {
      String repdate=null;
      String reptime=null;
      java.text.SimpleDateFormat  dateform = new java.text.SimpleDateFormat();
      java.text.SimpleDateFormat  timeform = new java.text.SimpleDateFormat();
      String dateformat="MM/dd/yyyy";
      String timeformat=" hh:mm:ss ";
      String currtime=null;
      String currdate=null;

      GregorianCalendar realDate = new GregorianCalendar();
      realDate.add(java.util.Calendar.SECOND,3);

      dateform.applyPattern(dateformat);
      currdate= dateform.format(realDate.getTime());

      timeform.applyPattern(timeformat);
      currtime = timeform.format(realDate.getTime());

      repdate = currdate+" "+currtime;
      return repdate;

    }
  }
}
