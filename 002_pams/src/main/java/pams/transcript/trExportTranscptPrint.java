/*
 * Prints a JTable of transcript rows as soon as the object is built. The constructor counts the
 * rows, works out how many pages are needed, registers one Printable for all of them in a Book and
 * starts the print job. The printer job then calls the inner Document once per page index, and it
 * draws the heading lines, a header row whose column positions depend on the header names, and
 * that page's slice of rows. Document reads the constructor's rowCount and pageCount, so both must
 * be set before printing starts. A first column named Student Name selects landscape pages and the
 * smaller row limit.
 */
package pams.transcript;

import com.belbetec.PamsDataTypes.Util.StringUtil;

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

public class trExportTranscptPrint
{
  /**
   * Total pages, rounded up, set in the constructor before printing; used for the PAGE n of m text
   * and to decide when print returns NO_SUCH_PAGE.
   */
  int pageCount;
  /**
   * Stays 0 if reading the table's row count throws, which then makes pageCount 0.
   */
  int rowCount = 0;
  /** Maximum number of rows per page in the default (portrait) layout */
  public static final int maxRowCount = 50;
  /** Maximum number of rows per page in the landscape layout used for transcripts */
  public static final int maxRowCount2 = 47;  
  private Font Font18  = new Font("helvetica", Font.BOLD,18);
  private Font Font14  = new Font("helvetica", Font.BOLD,14);
  private Font Font10  = new Font("helvetica", Font.BOLD,10);
  private Font Font8 = new Font("helvetica",Font.PLAIN, 8);
  private Font Font8a = new Font("helvetica", Font.BOLD,8);
  private Font Font7  = new Font("helvetica", Font.BOLD,7);
  private Font Font6  = new Font("helvetica", Font.BOLD,6);
  private JTable table;
  String school;
  String title;
  Vector headers;
  private String programName;

  /**
   * Setup text appended to the footer line on every page.
   */
  private String setupBox;
  
  /**
   * Printing runs inside the constructor, so creating an instance does not return until
   * printJob.print() returns or fails; print errors only reach the console.
   */
  public trExportTranscptPrint( JTable table,
                                Vector headers,
                                String school,
                                String title,
                                String program,
                                String setupInfo)
  {
    this.table = table;
    this.headers = headers;
    this.school = school;
    this.title = title;
    programName = program;
    setupBox = setupInfo;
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
       
    /* Calculate pageCount and set Page Layout */
    if ( table.getColumnName(0).equals("Student Name") )
    {
      // Ceiling division: 100 rows with the limit of 47 give 2 full pages plus a remainder of 6,
      // so 3 pages.
      pageCount = rowCount / maxRowCount2;
      if ((rowCount % maxRowCount2) > 0) pageCount++;
    }
	else
	{
	  // Same rounding with 50 rows per page: 100 rows give exactly 2 pages, 101 rows give 3.
	  pageCount = rowCount / maxRowCount;
      if ((rowCount % maxRowCount) > 0) ++pageCount;
	}

    /* Add pages */
    PageFormat landscape = printJob.defaultPage();
    landscape.setOrientation(PageFormat.LANDSCAPE);
    // One Document instance serves every page; the Book gives it page indexes 0 to pageCount-1,
    // all with the chosen format.
    if ( table.getColumnName(0).equals("Student Name") )
      book.append(new Document(table), landscape, pageCount);  //use landscape for transcipts
    else
      book.append(new Document(table), printJob.defaultPage(), pageCount);

    printJob.setPageable(book);

    /*  Print */
    try
    {
      printJob.print();
    }
    catch (Exception exception)
    {
      exception.printStackTrace();
    }
  }

  /** Document class
    This inner class controls the printing.
   */
  private class Document implements Printable
  {
    /**
     * Holds the requested page index during a print call; the starting row, the page number text
     * and the return value all derive from it.
     */
    int thisPage = -1;  //starts at zero
    JTable table;

    Document(JTable table)
    {
      this.table = table;
    }

    /** Initiated by print()
     */
    public int print(Graphics g, PageFormat pageFormat, int page)
    {

      /* the page drawn follows the page index, so a repeated request redraws it */
      thisPage = page;

      /* initialize a couple of objects */
      Graphics2D g2d = (Graphics2D)g;

      // Drawing outside the box from x 36, y 42, 754 wide and 588 high is discarded, which also
      // trims the shaded row bars that start at x 0.
      g2d.setClip( 36,42,754,588 );

      /* start print at beginning of page. */
      int swsLine = 42;

      /*  Print date on title line */
      g2d.setFont(Font7);
      String curDate = currentSystemDate();
      FontMetrics fontMetrics = g2d.getFontMetrics();  // get metrics from graphics object
      // dateX right-aligns the date with a 9-point margin inside the imageable width; the
      // 106-point shift when drawing the date and the 56-point shift for the program name are both
      // offsets from this value.
      double dateX = pageFormat.getImageableWidth() - (fontMetrics.stringWidth(curDate)
                     + 9);

      g2d.drawString(curDate, (int)dateX + 106, 9 + swsLine);

      /*  Print page number on subtitle line */
      g2d.setFont(Font7);
      fontMetrics = g2d.getFontMetrics();
      // Page indexes are zero-based, so index 0 prints as PAGE 1 of pageCount.
      final String PAGE_NUMBER = "PAGE " + (thisPage + 1) + " of " + pageCount;
      double pageX = pageFormat.getImageableWidth()/2 - fontMetrics.stringWidth(PAGE_NUMBER)/2;
      g2d.drawString(PAGE_NUMBER, 36, 19 + swsLine);

      /* print program name */
      g2d.drawString(programName, (int)dateX + 56, 19 + swsLine);

      /*  Print title info on first line */
      g2d.setFont(Font10);
      fontMetrics = g2d.getFontMetrics();
      // Centres the title on the imageable width; the draw call then moves it 70 points right.
      double titleX = pageFormat.getImageableWidth()/2 - fontMetrics.stringWidth(title)/2;
      g2d.drawString(title, (int)titleX + 70, 9 + swsLine);

      /*  Print school name on first line */
      g2d.setFont(Font7);
      g2d.drawString(school, 36, 9 + swsLine);

      /*  Print vendor name and setup info on last line */
      g2d.setFont(Font6);
      fontMetrics = g2d.getFontMetrics();
      String ADD_LINE = "Report by Acmesoft - Software that Empowers Educators." +
                        "        ";
      ADD_LINE = ADD_LINE + "Setup: " + setupBox;
      // The footer sits at a fixed y of 578, independent of swsLine and of how many rows the page
      // holds.
      g2d.drawString(ADD_LINE, 36, 578);

      g2d.setFont(Font8a);
      fontMetrics = g2d.getFontMetrics();
      int position = 36;

      /*  Output the table header */
      int columnCount = table.getColumnCount();
      String Header[] = new String[columnCount];
      int columnPos[] = new int[columnCount];

      // Each known header name gets a fixed width in points, and positions accumulate from 36; for
      // example, Student Name, Sidno and Grade start at 36, 116 and 156. A name not in the list
      // leaves its columnPos at 0 and does not advance position, so it is drawn at the left edge.
      for(int x=0;x<columnCount;x++){
        Header[x] = table.getColumnName(x);
        if ( Header[x].equals("Student Name") ) { columnPos[x]=position;position += 80; }
        else if ( Header[x].equals("Sidno") ) { columnPos[x]=position;position += 40; }
        else if ( Header[x].equals("Grade") ) { columnPos[x]=position;position += 30; }
        else if ( Header[x].equals("Year") ) { columnPos[x]=position;position += 30; }
        else if ( Header[x].equals("Course") ) { columnPos[x]=position;position += 60; }
        else if ( Header[x].equals("Teacher") ) { columnPos[x]=position;position += 70; }
        else if ( Header[x].equals("S1N") ) { columnPos[x]=position;position += 20; }
        else if ( Header[x].equals("S1A") ) { columnPos[x]=position;position += 20; }
        else if ( Header[x].equals("Rpt1") ) { columnPos[x]=position;position += 20; }
        else if ( Header[x].equals("S2N") ) { columnPos[x]=position;position += 20; }
        else if ( Header[x].equals("S2A") ) { columnPos[x]=position;position += 20; }
        else if ( Header[x].equals("Rpt2") ) { columnPos[x]=position;position += 20; }
         else if ( Header[x].equals("F1N") ) { columnPos[x]=position;position += 20; }
        else if ( Header[x].equals("F1A") ) { columnPos[x]=position;position += 20; }
        else if ( Header[x].equals("Rpt3") ) { columnPos[x]=position;position += 20; }
        else if ( Header[x].equals("Cred Pur") ) { columnPos[x]=position;position += 40; }
        else if ( Header[x].equals("Cred Ean") ) { columnPos[x]=position;position += 40; }
        else if ( Header[x].equals("State Code") ) { columnPos[x]=position;position += 50; }
        else if ( Header[x].equals("Grade Source") ) { columnPos[x]=position;position += 60; }
        else if ( Header[x].equals("Site Code") ) { columnPos[x]=position;position += 60; }
        g2d.drawString(Header[x], columnPos[x], 40 + swsLine);

        /* with header, draw line under header section  */
        g2d.drawLine(36, 45 + swsLine, 754, 45 + swsLine);
      }

      /*  Output the table body */
      g2d.setFont(Font8);
      g2d.setPaint(Color.black);
      // The first body baseline is 100 (58 below the swsLine of 42), and each row moves down 10
      // points, so the 47th row lands at 560 and the 50th at 590.
      int linePosition = 58 + swsLine;
      int counter = 0;
      int pageBreak = 0;
      // set row count to reflect current page being printed
      if ( thisPage >= 1 )   //for output greater than one page
      {
        // A page's first row is its index times the per-page limit: landscape page index 2 starts
        // at row 94.
        if ( table.getColumnName(0).equals("Student Name") )
          counter = maxRowCount2 * thisPage;
        else
          counter = maxRowCount * thisPage;
      }
      // pageBreak counts the rows drawn on this page, and the loop leaves when that count would
      // pass the per-page limit or when the last page runs out of rows.
      for(int r=counter; r<rowCount; r++)
      {
        ++pageBreak;
        //check to see if at page break
        if ( table.getColumnName(0).equals("Student Name") )
        {
          if ( pageBreak > maxRowCount2 ) break;
        }
        else
        {
          if ( pageBreak > maxRowCount ) break;
        }
        // table.getValueAt returns an object
        // use class method supports null
        String name  =  formatData(table.getValueAt(r,0),"");
        if ( name.length() > 15 ) name = name.substring(0,15);  // truncate to fit
        g2d.drawString(name,columnPos[0],linePosition);
        // Columns 1 to 19 are read by fixed index, so the table needs at least 20 columns and
        // columnPos must hold a position for each of them.
        g2d.drawString(formatData(table.getValueAt(r,1),""),columnPos[1],linePosition);
        g2d.drawString(formatData(table.getValueAt(r,2),""),columnPos[2],linePosition);
        g2d.drawString(formatData(table.getValueAt(r,3),""),columnPos[3],linePosition);
        g2d.drawString(formatData(table.getValueAt(r,4),""),columnPos[4],linePosition);
        g2d.drawString(formatData(table.getValueAt(r,5),""),columnPos[5],linePosition);
        g2d.drawString(formatData(table.getValueAt(r,6),""),columnPos[6],linePosition);
        g2d.drawString(formatData(table.getValueAt(r,7),""),columnPos[7],linePosition);
        g2d.drawString(formatData(table.getValueAt(r,8),""),columnPos[8],linePosition);
        g2d.drawString(formatData(table.getValueAt(r,9),""),columnPos[9],linePosition);
        g2d.drawString(formatData(table.getValueAt(r,10),""),columnPos[10],linePosition);
        g2d.drawString(formatData(table.getValueAt(r,11),""),columnPos[11],linePosition);
        g2d.drawString(formatData(table.getValueAt(r,12),""),columnPos[12],linePosition);
        g2d.drawString(formatData(table.getValueAt(r,13),""),columnPos[13],linePosition);
        g2d.drawString(formatData(table.getValueAt(r,14),""),columnPos[14],linePosition);
        g2d.drawString(formatData(table.getValueAt(r,15),""),columnPos[15],linePosition);
        g2d.drawString(formatData(table.getValueAt(r,16),""),columnPos[16],linePosition);
        g2d.drawString(formatData(table.getValueAt(r,17),""),columnPos[17],linePosition);
        //truncate some to fit
        String source  =  formatData(table.getValueAt(r,18),"");
        // The literal text null becomes empty, and longer values are cut to 13 characters.
        if ( source.equals("null")) source = "";
        if ( source.length() > 13 ) source = source.substring(0,13);
        g2d.drawString(source,columnPos[18],linePosition);
        g2d.drawString(formatData(table.getValueAt(r,19),""),columnPos[19],linePosition);
        /* Draw Shaded Row */
        if ( (r+1) % 2  == 0 )  // even row
        {
          // Every second row (r = 1, 3, 5, ...) gets a green bar from its baseline down 10 points,
          // which covers the gap to the next baseline. The bar is painted after that row's text,
          // and the paint goes back to black for the next text.
          g2d.setPaint( new Color(230,255,232));
          g2d.fillRect(0,linePosition,(int)pageFormat.getImageableWidth()+106,10);
          g2d.setPaint(Color.black);
        }
        linePosition+=10;
      }   // end of body loop
      // Any index below pageCount reports the page as drawn; an index at or above it reports
      // NO_SUCH_PAGE.
      return thisPage < pageCount ? PAGE_EXISTS: NO_SUCH_PAGE;
    }
    /**
     * Helper Methods to format Data
     */
    private String formatData(Object object, Object sub)
    {
      String value ="";
      // A null cell falls back to sub, and if both are null the value is an empty string. The
      // trimmed value goes through StringUtil.scrub, and its result is what gets drawn.
      if ( object != null ) value = object.toString().trim();
      else if ( sub != null ) value = sub.toString().trim();
      return StringUtil.scrub(value);
    }
    /**
       Needed to get todays date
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
      // The stamped time is three seconds ahead of the clock and is read again on every print
      // call, so pages of one job can show different times.
      realDate.add(Calendar.SECOND,3);   // offset by three seconds
      dateform.applyPattern(dateformat);
      currdate = dateform.format(realDate.getTime());
      timeform.applyPattern(timeformat);
      currtime = timeform.format(realDate.getTime());
      // The time pattern has its own leading and trailing spaces, so the result has two spaces
      // between date and time and one at the end; hh is a 12-hour hour with no AM/PM marker.
      repdate = currdate + " " + currtime;
      return repdate;
    }
  }  // end class Document
}
