/*
 * Prints a JTable as a landscape report with 19 rows a page. The constructor works out the page
 * count from the table's rows, appends one shared inner Printable to a Book for that many pages,
 * and sends the job to the printer at once. For each page index the Printable draws a centered
 * page number, a title block while flag is set, a footer, a header row whose x positions come from
 * known column names, then that page's rows with rule lines and column borders. Paging works by
 * offsetting the first row by the page index times maxRowCount, and pageCount, rowCount, flag and
 * first are shared by the outer object and the Printable.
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

public class msErrorRptPrint
{
  /**
   * Number of pages, set once in the constructor before printing; print uses it both for the page
   * label and for the page-exists test.
   */
  int                 pageCount;
  int                 rowCount=0;
  /**
   * Rows per page; both the page count and the first row of each page are derived from it.
   */
  public static final int maxRowCount   = 19;
  private Font        Font18           = new Font ("helvetica", Font.BOLD, 18);
  private Font        Font14           = new Font ("helvetica", Font.BOLD, 14);
  private Font        Font10           = new Font ("helvetica", Font.BOLD, 10);
  private Font        Font8            = new Font ("arial", Font.BOLD, 8);
  private Font        Font7            = new Font ("helvetica", Font.BOLD, 7);
  private Font        Font6            = new Font ("helvetica", Font.BOLD, 6);
  private JTable table;
  /**
   * Of these, print draws only name and date, in the title block.
   */
  String errSidno,errLname,errFname,errStateID,errError,name,date;

  /**
   * flag gates the title block and the skipping of column index 5; first records that print has
   * run once, so that flag is cleared on the second call.
   */
  boolean flag=true;
  boolean first=false;

  /**
   * Building the object is what prints the report: the job is set up and started inside the
   * constructor, with no separate print call.
   */
  public msErrorRptPrint(JTable table,String errSidno,String errStateID,String errLname,String errFname, 
      String errError,String name,String date)
  {
    this.table = table;
    this.errSidno = errSidno;
    this.errStateID = errStateID;
    this.errLname = errLname;
    this.errFname = errFname;
    this.errError = errError;
    this.name = name;
    this.date = date;

    flag=true;
    PrinterJob printJob = PrinterJob.getPrinterJob ();
    PageFormat landscape = printJob.defaultPage ();
    landscape.setOrientation( PageFormat.LANDSCAPE );
    Book book = new java.awt.print.Book();
    try
    {
      // A failure reading the row count is only logged, leaving rowCount at 0 and therefore
      // pageCount at 0.
      rowCount = table.getRowCount();
    }
    catch(Exception e)
    {
      System.out.println(e);
    }
    // Ceiling division: 45 rows give 45/19 = 2 full pages plus one for the 7 left over, so 3
    // pages; 38 rows give exactly 2. With 0 rows the Book gets no pages.
    pageCount = rowCount / maxRowCount;
    if ((rowCount % maxRowCount)>0) { pageCount +=1;}
    // The Book holds one Printable for every page; the page index shows which page is being
    // printed.
    book.append(new Document(table), landscape,pageCount);



    printJob.setPageable(book);


    try
    {

      // Prints on the job's current printer without showing a dialog; any failure is only logged.
      printJob.print();
    }

    catch(Exception ex)
    {
      ex.printStackTrace();
    }

  }

  /**
   * Takes the page from the page index; the print system may call print more than once for the
   * same page index.
   */
  private class Document implements Printable 
  {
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
      // Moves the origin to the top-left of the imageable area, so every later coordinate is
      // relative to the printable region.
      g2d.translate ( pageFormat.getImageableX(), pageFormat.getImageableY() );

      g2d.setFont(Font6);
      g2d.setPaint(Color.red);

      String curDate = currentSystemDate();

      //create page number
      FontMetrics fontMetrics = g2d.getFontMetrics ();
      g2d.setFont(Font10);
      fontMetrics = g2d.getFontMetrics ();
      // thisPage follows the zero-based page index, so the first page shows as "PAGE 1".
      String PAGE_NUMBER = "PAGE "+(thisPage+1)+" of "+pageCount;
      // Centers the label at half the imageable width minus half the string width, with the half
      // width taken by integer division.
      double pageX = ( pageFormat.getImageableWidth() / 2 ) - fontMetrics.stringWidth( PAGE_NUMBER )/2;
      double pageL =  ( pageFormat.getImageableHeight() );
      // Takes the integer part of the imageable height by splitting its decimal text at the point,
      // so 540.0 gives 540.
      StringTokenizer tokenizer = new StringTokenizer(String.valueOf(pageL),".");
      String pageLS = tokenizer.nextToken();
      int pageY = Integer.parseInt (pageLS);



      g2d.drawString (PAGE_NUMBER, (int)pageX ,50);

      //create title

      if (flag)
      {
        g2d.setFont(Font14);
        g2d.setPaint(Color.blue);
        fontMetrics = g2d.getFontMetrics ();
        String titleLine = "MSIS Build Errors";
        double titleX = ( pageFormat.getImageableWidth() / 2 ) - fontMetrics.stringWidth( titleLine )/2;

        g2d.drawString (titleLine, (int)titleX ,20);

        g2d.setFont(Font8);
        g2d.drawString("School Name: \t"+name,10,38);
        g2d.drawString("Report Date: "+date,525,38);
      }

      // add footer line
      g2d.setPaint(Color.blue);
      g2d.setFont(Font6);
      fontMetrics = g2d.getFontMetrics ();
      String ADD_LINE = "MSIS Build Error Report by Tallgrove - Software that Empowers Educators.";
      // Baseline sits 5 units above the bottom of the imageable area.
      g2d.drawString(ADD_LINE,0,(int)pageFormat.getImageableHeight()-5);

      g2d.setFont(Font7);
      fontMetrics = g2d.getFontMetrics ();
      int position=5;
      int columnCount = table.getColumnCount();
      String[] columnName = new String[columnCount];
      int[] columnPosition = new int[columnCount];

      // Known column names get padded capital headings and an x position, and each advances the
      // cursor by its width. For columns in the order Sidno, MSIS Number, Last Name, First Name,
      // Error Encountered, the positions are 5, 75, 165, 265 and 365. Any other name gets an empty
      // heading, stays at x 0 and leaves the cursor where it is.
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
          if (columnName[x].equals("MSIS Number"))
          {
            columnName[x] = "        MSIS NUMBER";
            columnPosition[x]=position;
            position+=90;
          }
          else
            if (columnName[x].equals("Last Name"))
            {
              columnName[x] = "               LAST NAME";
              columnPosition[x]=position;
              position+=100;
            }
            else
              if (columnName[x].equals("First Name"))
              {
                columnName[x] = "          FIRST NAME";
                columnPosition[x]=position;
                position+=100;
              }
              else
                if (columnName[x].equals("Error Encountered"))
                {
                  columnName[x] = "         ERROR ENCOUNTERED";
                  columnPosition[x]=position;
                  position+=500;
                }
                else
                {
                  columnName[x] = "";
                }

        g2d.drawString(columnName[x],columnPosition[x],60); 

      }

      g2d.setPaint(Color.black);
      int linePosition  = 78;
      int pos = 53;

      // The first call only sets first; the second finds it set and clears flag.
      if (flag)
      {
        linePosition=78;
        if (first){flag=false;}
        first=true;
      }

      int counter = 0;
      int pageBreak=0;
      // First row for this page: page index 2 starts at row 38 with 19 rows a page.
      if (thisPage >=1){ counter = maxRowCount * thisPage; }

      // Rules at y 52 and 68 frame the header row drawn at y 60. Their right end is 255 past the
      // last column's x, so the table needs at least one column.
      g2d.drawLine(2,linePosition-26,columnPosition[columnCount-1]+255,linePosition-26);
      g2d.drawLine(2,linePosition-10,columnPosition[columnCount-1]+255,linePosition-10);

      String tmpstr = "";
      //loop through pages and rows to print data


      for (int r=counter;r<rowCount;r++)
      {
        pageBreak+=1;

        if (pageBreak<=maxRowCount)
        {
          for (int c=0;c<columnCount;c++)
          {

            // While flag is set, the cell in column index 5 is neither drawn nor underlined.
            if (flag&&c==5){}
            else
            {
                
              // A null cell leaves a blank but still gets the rule 10 units below the baseline.
              if (table.getValueAt(r,c)!=null)
              {
                tmpstr = (String)table.getValueAt(r,c);
                g2d.drawString( (table.getValueAt(r,c)).toString(),columnPosition[c],linePosition);

              }
              g2d.drawLine(2,linePosition+10,columnPosition[columnCount-1]+255,linePosition+10);
            }

          }
          linePosition+=20; 
        }
      }

      //create columns
      for (int c=0;c<columnCount;c++)  
      {
        // Vertical borders run from y 53 to 10 below the last drawn row. With 7 rows the last
        // baseline is 198, linePosition ends at 218 and the borders stop at 208, on that row's
        // rule.
        g2d.drawLine(columnPosition[c]-3,pos,columnPosition[c]-3,linePosition-10);
      }
      g2d.drawLine(columnPosition[columnCount-1]+255,pos,columnPosition[columnCount-1]+255,linePosition-10);


      // Compares thisPage, the page index the caller passed in, with pageCount.
      if (thisPage >= pageCount) {
        return NO_SUCH_PAGE;
      } else {
        return PAGE_EXISTS;
      }
    }

    /**
     * Returns the current time plus 3 seconds as MM/dd/yyyy, then a space, then a 12-hour hh:mm:ss
     * with its own surrounding spaces. Each call builds fresh formatters.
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
