/*
 * Prints a JTable's rows as a landscape roster of at most 35 rows per page. Each page is headed
 * with context details and titled as an attendance or grade log. Either constructor counts the
 * rows and derives the page count, then appends one Document printable to a Book for that many
 * pages and hands it to a PrinterJob. For each page index, Document.print draws the header, column
 * names, that page's slice of rows with banded shading, a seven-week calendar grid starting on the
 * Monday on or before the context's start date, ruling lines and a footer.
 */
package pams.grades;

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
import java.util.Calendar;
import java.util.GregorianCalendar;

import javax.swing.JTable;

import pams.misc.Functions;

public class grPrintRoster {

 /**
  * Page count rounded up from rowCount / maxRowCount; e.g. 70 rows give 2 pages and 71 give 3.
  * Document.print compares the page index against it to report NO_SUCH_PAGE.
  */
 int pageCount;
 /**
  * Read from the table in the constructor and left at 0 if that call throws, which gives zero
  * pages; Document.print uses it as the end of its row loop.
  */
 int rowCount = 0;
 /**
  * Rows per page; it sets the page count and each page's first row, which is the page index times
  * this value.
  */
 public static final int maxRowCount = 35;
 private Font
       Font18               = new Font("helvetica", Font.BOLD, 18),
       Font10               = new Font("helvetica", Font.BOLD, 10),
       Font8                = new Font("helvetica", Font.PLAIN, 8),
       Font7                = new Font("helvetica", Font.PLAIN, 7),
       Font6                = new Font("helvetica", Font.BOLD, 6);
 private JTable table;

 private grContext context;

 private String form;

 /**
  * Band toggle for row shading; Document.print resets it to true on every page so each page is
  * banded the same way.
  */
 private boolean shade;

 /**
  * Prints only if the user confirms the platform print dialog; print failures go to the stack
  * trace.
  */
 public grPrintRoster
 ( grContext context
 , JTable table
 , String form )
 {
  this.table = table;
  this.context = context;
  PrinterJob printJob = PrinterJob.getPrinterJob();
  Book book = new Book();
  try
  {
   rowCount = table.getRowCount();
  }
  catch (Exception e)
  {
   System.out.println(e);
  }
  pageCount = rowCount / maxRowCount;
  if ((rowCount % maxRowCount) > 0) pageCount++;
  PageFormat docPageFormat = new PageFormat();
  docPageFormat.setOrientation(PageFormat.LANDSCAPE);
  // All pages share a single Document instance, which takes the page number from the page
  // index.
  book.append( new Document(context,table,form), docPageFormat, pageCount );
  printJob.setPageable(book);
  if (printJob.printDialog())
   try
   {
    printJob.print();
   }
   catch (Exception PrintException)
   {
    PrintException.printStackTrace();
   }
 }

 /**
  * Same setup as the other constructor but prints at once with no dialog; the boolean only selects
  * this overload.
  */
 public grPrintRoster
 ( grContext context
 , JTable table
 , String form
 , boolean value )
 {
  this.table = table;
  this.context = context;
  PrinterJob printJob = PrinterJob.getPrinterJob();
  Book book = new Book();
  try
  {
   rowCount = table.getRowCount();
  }
  catch (Exception e)
  {
   System.out.println(e);
  }
  pageCount = rowCount / maxRowCount;
  if ((rowCount % maxRowCount) > 0) pageCount++;
  PageFormat docPageFormat = new PageFormat();
  docPageFormat.setOrientation(PageFormat.LANDSCAPE);
  book.append( new Document(context,table,form), docPageFormat, pageCount );
  printJob.setPageable(book);
    try
    {
     printJob.print();
    }
    catch (Exception PrintException)
    {
     PrintException.printStackTrace();
    }
 }

 /**
  * One Printable serves every page of the Book; it uses its own table, context and form plus the
  * enclosing rowCount, pageCount and shade.
  */
 private class Document implements Printable
 {

  int
   thisPage = -1;

  JTable table;

  grContext context;

  String form;

  Document
   ( grContext context
   , JTable table
   , String form )
  {
    this.table = table;
    this.context = context;
    this.form = form;
  }

  public int print(Graphics g,PageFormat pageFormat,int page)
  {

   int columnPosition[];
   int position;

   // The print system may call print more than once for the same page index; thisPage
   // follows the index, so repeated calls redraw the same page.
   thisPage = page;

   Graphics2D g2d = (Graphics2D)g;
   // Fixes a 36-point margin around a 720 by 540 point region, which is half an inch around an 11
   // by 8.5 inch landscape page at 72 points per inch.
   g2d.setClip(36,36,720,540);

   Paper p = new Paper();
   p.setImageableArea(36.0,36.0,720.0,540.0);
   pageFormat.setPaper(p);
   p = null;

   // positionX, height and width are read crosswise from the format (imageable Y, width, height);
   // the shading, calendar and ruling below size themselves from width and height as set here.
   int
    positionY = 36,
    positionX = (int)pageFormat.getImageableY(),
    height    = (int)pageFormat.getImageableWidth(),
    width     = (int)pageFormat.getImageableHeight();
    pageFormat = null;

   g2d.translate(positionX,positionY);

   String
    teaLine = "Teacher: ",
    schLine = "School: ",
    yrLine  = "School Year: ",
    corLine = "Course : ",
    cpLine  = "Class  : ",
    gpLine  = "Term   : ";

   g2d.setFont(Font10);
   g2d.drawString(teaLine+context.getTeacherName(),2,13);
   g2d.drawString(schLine+context.getSchoolName(),240,13);
   g2d.drawString(yrLine+context.getYear(),461,13);
   g2d.drawString(corLine+context.getCourseName(),2,31);
   g2d.drawString(cpLine+context.getClassPeriodName(),240,31);
   g2d.drawString(gpLine+context.getMarkingPeriodName(),461,31);
   if ( form.equals("a") )
    g2d.drawString("ATTENDANCE LOG",14,59);
   else
    g2d.drawString("GRADE LOG",26,59);

   g2d.setFont(Font8);
   FontMetrics fontMetrics = g2d.getFontMetrics();

   // Column x positions accumulate from 2: Sidno takes 40 points, Students 118 and any other
   // column 14; e.g. headers Sidno, Students, X put X at 2+40+118 = 160.
   position = 2;
   int columnCount  = table.getColumnCount();
   String[] columnName = new String[columnCount];
   columnPosition = new int[columnCount];
   for ( int x = 0; x < columnCount; x++ )
   {
    columnName[x] = table.getColumnName(x);
    if ( columnName[x].equals("Sidno") )
    {
     columnPosition[x] = position;
     position += 40;
    }
    else if ( columnName[x].equals("Students") )
    {
     columnPosition[x] = position;
     position += 118;
    }
    else
    {
     columnPosition[x] = position;
     position += 14;
    }
    g2d.drawString(columnName[x], columnPosition[x], 70);
   }

   g2d.setPaint( Color.black );

   int linePosition = 82
     , counter = 0
     , r
     , rr = 0
     , c
     , pageBreak = 0;

   // Page index picks the row slice: page 2 starts at row 70.
   if (thisPage >= 1)
   {
    counter = maxRowCount * thisPage;
   }

   shade = true;
   for ( r = counter; r < rowCount; r++ )
   {
    // pageBreak stops the loop after 35 rows, so a page holds rows counter to counter+34.
    if ( ++pageBreak > maxRowCount ) break;
     // The first column shows the running number r+1, not the table value; every other cell must
     // be non-null because toString is called on it.
     g2d.drawString(String.valueOf(r+1), columnPosition[0], linePosition);
     for ( c = 1; c < columnCount; c++ )
      g2d.drawString(table.getValueAt(r,c).toString(), columnPosition[c], linePosition);
    linePosition += 13;
      rr++;
    // Every second row flips the band: when shade is set, a 28-point strip is filled from this
    // row's baseline down, beneath the next two rows drawn over it, so rows 3-4, 7-8 and so on are
    // shaded.
    if ( rr%2 == 0 )
     if ( shade )
     {
      g2d.setPaint(new Color(230,255,232));
      g2d.fillRect 
        ( 2
        , linePosition-13
        , width
        , 28 );
      shade = false;
      g2d.setPaint(Color.black);
     }
     else
      shade = true;
   }

// begin calendar table
   double
    yBottom = (width / 8) - 13,
    xBottom = (height - 54),
    yTop    = (width - (yBottom * 7)),
    xBtm    = (height - 72);

   // The date is read by position: month from characters 0-1, day from 3-4, year from 6 on. An
   // empty value skips parsing, and a string too short throws and is caught, so the parts stay 0.
   String sdateS     = context.getStartDate();
   if (sdateS == null)
    sdateS = "";
   sdateS = sdateS.trim();
   String syrS      = ""
        , smonthS   = ""
        , sdayS     = "";
        
   int
    syrI = 0
  , smonthI = 0
  , sdayI = 0;

   if (!sdateS.equals(""))
   {
    try 
    {
     syrS      = sdateS.substring(6, sdateS.length());
     smonthS   = sdateS.substring(0, 2);
     sdayS     = sdateS.substring(3, 5);
     syrS = syrS.trim();
     smonthS = smonthS.trim();
     sdayS = sdayS.trim();
     if (!syrS.equals(""))
      syrI = Functions.atoi (syrS);
     if (!smonthS.equals(""))
      smonthI = Functions.atoi (smonthS);
     if (!sdayS.equals(""))
      sdayI = Functions.atoi (sdayS);
    }
    catch (Exception parsesdateex)
    {
     System.out.println("exception parsesdateex is:  "+parsesdateex);
    }
   }

   // Calendar months are zero based, hence the minus one; with no start date the month is -1 and
   // getLastMonday falls back to today.
   Calendar date = getLastMonday(syrI, smonthI-1, sdayI);
   int
    FirstDay = date.get(Calendar.DATE)
   ,Month    = date.get(Calendar.MONTH)
   ,Year     = date.get(Calendar.YEAR);

   ++Month;

   if(Month>12)
   {
    Month = 1;
    ++Year;
   }

   int lastDay = GetLastDayOfMonth(Month, Year);

   String eachDay = "";
   // x of each day number; it starts at 183 and moves one day cell per day without resetting
   // between weeks.
   float yDOW = 183;

   int FDay = FirstDay;
   String typeDay = Month + "/" + FirstDay + "/" + Year;
   g2d.setFont(Font8);
   // Seven week blocks, each yBottom = width/8 - 13 wide (integer division), starting at yTop =
   // width - 7*yBottom so they end at the right edge; e.g. width 540 gives blocks 54 wide from x
   // 162. Each block shows its Monday's date and six day numbers.
   for (int weekIndex=0; weekIndex<7; weekIndex++)
   {
    Rectangle2D.Double week = new Rectangle2D.Double(yTop,40,yBottom,xBottom);
    g2d.draw(week);
    g2d.drawString(typeDay, (int)(yTop)+18, 52);
    double yBtm = (yBottom / 6);
    eachDay = "";
    for (int dayIndex=0; dayIndex<6; dayIndex++)
    {
     Rectangle2D.Double days = new Rectangle2D.Double(yTop,58,yBtm,xBtm);
     g2d.draw(days);
     // Days past the month's end wrap by subtracting lastDay; e.g. with lastDay 30, 31 becomes 1
     // and later days continue 2, 3. Single digits get a leading space.
     if(FDay<=lastDay)
     {
      if(FDay<10)
       eachDay = " "+FDay;
      else
       eachDay = "" + FDay;
     }
     else
     {
      FDay = FDay-lastDay;
      if(FDay<10)
       eachDay = " "+FDay;
      else
       eachDay = "" + FDay;
     }
     g2d.drawString(eachDay, yDOW, 67);
     FDay++;
     yBtm = yBtm+(yBottom / 6);
     yDOW = (float)(yDOW+(yBottom / 6));
    }
    // Next Monday: add 7, or roll into the next month (FirstDay 28 with lastDay 30 gives 5) and
    // reload lastDay.
    if(FirstDay+7<=lastDay)
    {
     FirstDay += 7;
    }
    else
    {
     FirstDay = (FirstDay+7)-lastDay;
     Month++;
     if(Month>12)
     {
      Month = 1;
      ++Year;
     }
     lastDay = GetLastDayOfMonth(Month, Year);
    }
    typeDay = Month + "/" + FirstDay + "/" + Year;
    FDay = FirstDay;
    yTop = yTop+yBottom;
   }

   int hgt=height,wth=width;
   // Rules every 13 points from y 70 to just above the footer, across the full width, matching the
   // row pitch.
   for (int stl=70; stl < height-13; stl+=13)
   {
    g2d.drawLine(2,stl,width,stl);
   }

   Rectangle2D.Double     stuCount = new Rectangle2D.Double(2,71,12,xBottom-32);
   g2d.draw(stuCount);
// end calendar table

   g2d.setPaint(Color.blue);
   g2d.setFont(Font6);
   fontMetrics = g2d.getFontMetrics ();

   // The footer follows the same form rule as the title and sits 5 points above the region's
   // bottom.
   String ADD_LINE =
    form.equals("a")
     ?
    "JGradebook Attendance"
     :
    "JGradebook Grade";
   ADD_LINE += 
    " Log by Belbetec - Software that Empowers Educators.";
   g2d.drawString( ADD_LINE, 2, height-5 );

   // Once thisPage reaches pageCount, the page is reported as absent so the job ends.
   if ( thisPage >= pageCount )
    return Printable.NO_SUCH_PAGE;
   else
    return Printable.PAGE_EXISTS;

  }

  /**
   * Uses the given parts when year and day are positive and the zero-based month is not negative,
   * else today; then steps back a day at a time until Monday, so a Monday returns itself. Any
   * exception falls back to the Monday on or before today.
   */
  private Calendar getLastMonday(int syrI, int smonthI, int sdayI)
  {
   Calendar today = new GregorianCalendar();
   int day;
   try
   {
    if(syrI>0 && smonthI>=0 && sdayI>0)
     today = new GregorianCalendar(syrI,smonthI,sdayI);
    day = today.get(Calendar.DAY_OF_WEEK);
    while( day != Calendar.MONDAY )
    {
     today.add(Calendar.DATE,-1);
     day = today.get(Calendar.DAY_OF_WEEK);
    }
   }
   catch (Exception getcaldateex)
   {
    System.out.println("in atWorkSheetsHR.java, method 'getLastMonday', exception getcaldateex is:  "+getcaldateex);
    today = new GregorianCalendar();
    day = today.get(Calendar.DAY_OF_WEEK);
    while( day != Calendar.MONDAY )
    {
     today.add(Calendar.DATE,-1);
     day = today.get(Calendar.DAY_OF_WEEK);
    }
   }
    return today;
  }

     /**
      * Days in a 1-based month; values outside 1 to 12 keep the default 28.
      */
     public int GetLastDayOfMonth(int myMonth, int myYear)
     {
           int returnlastDay=28;

           switch(myMonth)
           {
                //January
                 case 1:
                  returnlastDay =31;
                  break;
                 // February
                 case 2:
                        returnlastDay =28;
                        break;
                 // March
                 case 3:
                  returnlastDay =31;
                  break;
                 // April
                 case 4:
                  returnlastDay =30;
                  break;
                 // May
                 case 5:
                  returnlastDay =31;
                  break;
                 // June
                 case 6:
                  returnlastDay = 30;
                  break;
                 // July
                 case 7:
                  returnlastDay = 31;
                  break;
                 // August
                 case 8:
                  returnlastDay = 31;
                  break;
                 // September
                 case 9:
                  returnlastDay = 30;
                  break;
                 // October
                 case 10:
                  returnlastDay = 31;
                  break;
                 // November
                 case 11:
                  returnlastDay = 30;
                  break;
                 // December
                 case 12:
                  returnlastDay = 31;
                  break;     
           }

           // Leap years are taken as every year divisible by 4.
           if ((myYear % 4 == 0) && (myMonth == 2))
                  returnlastDay = 29;

           return returnlastDay;
     }

 }

}
