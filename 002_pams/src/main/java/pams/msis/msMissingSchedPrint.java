/*
 * Prints the rows of a Swing table as a landscape report of missing student schedules, nineteen
 * rows per page. The constructor reads the row count and works out the page count. It registers
 * one Document printable for every page in a Book and sends the job to the printer straight away.
 * Document.print draws each page: a centered page label, a footer line, a header row of known
 * columns at fixed widths, and that page's slice of rows framed by grid lines. The flag and first
 * fields belong to the outer object and change from one print call to the next, so whether the
 * title block appears depends on call order.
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
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.StringTokenizer;

import javax.swing.JTable;

public class msMissingSchedPrint
{
  /**
   * Set once in the constructor and read by Document for the page label and for the end-of-book
   * test.
   */
  int pageCount;
  int rowCount=0;

  /**
   * Rows per page. The first row sits at y 78 and each row adds 20 points, so the 19th row sits at
   * 438 and its rule at 448.
   */
  public static final int maxRowCount=19;

  private Font Font18 = new Font("helvetica", Font.BOLD,18);
  private Font Font14 = new Font("helvetica", Font.BOLD,14);
  private Font Font10 = new Font("helvetica", Font.BOLD,10);
  private Font Font8 = new Font("arial", Font.BOLD,8);
  private Font Font7 = new Font("helvetica", Font.BOLD,7);
  private Font Font6 = new Font("helvetica", Font.BOLD,6);


  private JTable table = null;
  String phone;
  String name;
  String date;
  String school;
  String street;
  String city;
  /**
   * While flag is true, print draws the title block and leaves column 5 out of the rows. The first
   * call sets first, and the second call clears flag, so every call after that draws neither.
   */
  boolean flag = true;
  boolean first = false;
  /**
   * Stores the header values and prints at once, with no dialog. Of the strings, only name and
   * date are drawn on the page. A failed print is reported on the console and is not thrown to the
   * caller.
   */
  public msMissingSchedPrint(JTable table,
                String name,
                String phone,
                String date,
                String school,
                String street,
                String city)
  {

       this.table = table;
       this.name = name;
       this.phone=phone;
       this.school=school;
       this.street=street;
       this.city=city;
       this.date=date;
       this.flag=true;

        PrinterJob printJob = PrinterJob.getPrinterJob();
        PageFormat landscape = printJob.defaultPage();
        landscape.setOrientation(PageFormat.LANDSCAPE);
        Book book = new Book();
	try
	{
	    // If reading the count throws, rowCount stays 0, so pageCount is 0 and the book gets no
	    // pages.
	    rowCount = table.getRowCount();
	}
	catch(Exception e)
	{
	    System.out.println(e);
	}

    // Rounds up. For 45 rows, 45 / 19 is 2 with 7 rows left over, so there are 3 pages. For 38
    // rows it is exactly 2.
    pageCount = rowCount / maxRowCount;
    if(rowCount % maxRowCount > 0)
        pageCount++;

      // The one Document printable covers every page of the book. It takes its page from the
      // index the book passes in.
      book.append(new Document(table), landscape, pageCount);

	printJob.setPageable(book);
	try
	{
	 printJob.print();
	}
	catch(Exception PrintException)
	{
	    PrintException.printStackTrace();
	}
  }

   private class Document implements Printable
   {
       int thisPage= -1;
       JTable table;
       Document(JTable table)
       { this.table = table;}

       @Override
       public int print(Graphics g, PageFormat pageFormat, int page)
       {
	   // The print system may call print more than once for the same page index; thisPage
	   // follows the index, so repeated calls redraw the same page.
	   thisPage = page;

	   // Moves the origin to the top-left of the printable area, so every coordinate below is
	   // measured from there.
	   Graphics2D g2d = (Graphics2D)g;
	   g2d.translate(pageFormat.getImageableX(), pageFormat.getImageableY());
           g2d.setFont(Font6);
           g2d.setPaint(Color.red);
           String repdate = currentSystemDate();
           FontMetrics fontMetrics = g2d.getFontMetrics();
           g2d.setFont(Font10);
           /* centers page # */
           fontMetrics = g2d.getFontMetrics();
           // The page index starts at 0, so for 45 rows the first page reads "PAGE 1 of 3".
           String PAGE_NUMBER = String.valueOf("PAGE " + (thisPage+1) + " of " + pageCount);

           // Centers the label. On a 648-point-wide area with a 61-point label, 324 - 61/2 with
           // integer halving gives 324 - 30 = 294.
           double pageX = ((pageFormat.getImageableWidth() / 2) - ((fontMetrics.stringWidth(PAGE_NUMBER)) / 2));
           double pageL =  pageFormat.getImageableHeight();

           // Keeps the whole-number part of the height from its text form, so 540.0 becomes 540.
           StringTokenizer str = new StringTokenizer(String.valueOf(pageL), ".");
           String pageLS = str.nextToken();
           int pageLI = Integer.parseInt(pageLS);
           g2d.drawString(PAGE_NUMBER, (int)pageX, 50);

	 // Reads flag before it is updated further down, so this call's title block follows the value
	 // left by the previous call.
	 if(flag)
	 {
	     g2d.setFont(Font14);
	     g2d.setPaint(Color.blue);
	     fontMetrics = g2d.getFontMetrics();
	     double titleX = ((pageFormat.getImageableWidth() / 2) - ((fontMetrics.stringWidth("MISSING STUDENT SCHEDULES")) / 2));

	     g2d.drawString("MISSING STUDENT SCHEDULES", (int)titleX, 20);

             g2d.setFont(Font8);
             g2d.drawString("School Name: \t"+ name, 10, 38);
            g2d.drawString("Date List is Current: " + date, 525, 38);

	}

	 g2d.setPaint(Color.blue);
	 g2d.setFont(Font6);
	 fontMetrics = g2d.getFontMetrics();
	 String ADD_LINE = "Missing Student Schedules Report by Examplesoft - Software that Empowers Educators.";

	 // The footer baseline sits 5 points above the bottom of the printable area.
	 g2d.drawString(ADD_LINE,
		 0,
		 (int)pageFormat.getImageableHeight() - 5);


	 g2d.setFont(Font7);
	 fontMetrics = g2d.getFontMetrics();

	 // Running x for the next column; each matched column advances it by that column's width.
	 int position = 5;

	 int columnCount = table.getColumnCount();
	 String columnName[] = new String[columnCount];
	 int columnPosition[] = new int[columnCount];

	 // Each known column gets a padded label and the current x. For example, Sidno first puts
	 // Sidno at 5 and the next column at 75. All labels share baseline 60.
	 for(int x = 0; x < columnCount; x++)
	 {
	     columnName[x] = table.getColumnName(x);

               if (  columnName[x].equals("Sidno") )
             {
                columnName[x] = "       " + "SIDNO";
                columnPosition[x] = position;
                position += 70;
             }
	        else if ( columnName[x].equals("Last Name") )
             {
                columnName[x] = "               " + "LAST NAME";
                columnPosition[x] = position;
                position += 120;
             }
             else if ( columnName[x].equals("Gen") )
             {
                columnName[x] = "      " + "GEN";
                columnPosition[x] = position;
                position += 50;
             }
             else if ( columnName[x].equals("First Name") )
             {

                columnName[x] = "          " + "FIRST NAME";
                columnPosition[x] = position;
                position += 120;
             }
             else if ( columnName[x].equals("Middle Name") )
             {
                columnName[x] = "         " + "MIDDLE NAME";
                columnPosition[x] = position;
                position += 100;
             }
             else if ( columnName[x].equals("Grade") )
             {
                columnName[x] = "   " + "GRADE";
                columnPosition[x] = position;
                position += 50;
             }
             else if ( columnName[x].equals("MSIS Number") )
             {
                columnName[x] ="        " +  "MSIS NUMBER";
                columnPosition[x] = position;
                position += 100;
             }
              else if ( columnName[x].equals("School") )
             {

                columnName[x] = "SCH #";
                columnPosition[x] = position;
                position += 50;
             }
             else
             {
                // An unknown column gets a blank label and keeps the default x of 0. It does not
                // advance the running x.
                columnName[x]="";
             }
	     g2d.drawString(columnName[x], columnPosition[x], 60);

	 }

	 g2d.setPaint(Color.black);
	 // Baseline of the first row. The rules drawn at 52 and 68 bracket the header labels at 60.
	 int linePosition = 78;
	 int pos = 53;

	 // Updates the flag state that the next call will see.
	 if(flag)
	 {
	     linePosition = 78;
	     if(first)
		 flag=false;
	     first = true;
	 }

	 int counter=0;
	 int pageBreak=0;


	 // Each later page starts 19 rows further on, so page index 2 starts at row 38.
	 if(thisPage >= 1)
	 {
	    counter = maxRowCount * thisPage;
	 }

	// Both header rules run from x 2 to 25 points past the start of the last column.
	g2d.drawLine(2, linePosition-26,  columnPosition[columnCount-1]+25, linePosition-26);
	g2d.drawLine(2, linePosition-10,  columnPosition[columnCount-1]+25, linePosition-10);

	String tmpstr = "";
	// The loop runs to the end of the table, but pageBreak lets only 19 rows from counter be
	// drawn. With 45 rows, page index 2 draws rows 38 to 44.
	for(int r = counter; r < rowCount; r++)
	 {
	     if(++pageBreak <= maxRowCount)
	     {

		 for(int c = 0; c < columnCount; c++)
		 {
		    // The row rule is redrawn at the same y for each column that is not skipped.
		    if( !(flag && (c == 5))){
		       if (table.getValueAt(r,c) != null)
		       {
		       // The cast requires every non-null cell to be a String; any other type throws
		       // ClassCastException.
		       tmpstr = (String)table.getValueAt(r,c);
		       g2d.drawString(table.getValueAt(r,c).toString(), columnPosition[c], linePosition);
		       }
		       g2d.drawLine(2, linePosition+10,  columnPosition[columnCount-1]+25, linePosition+10);
		    }
		 }

		 linePosition += 20;

	    }
	 }

	 for(int c = 0; c < columnCount; c++)
         {
		 g2d.drawLine(columnPosition[c]-3, pos, columnPosition[c]-3, linePosition-10);
         }

	     g2d.drawLine(columnPosition[columnCount-1]+25, pos, columnPosition[columnCount-1]+25, linePosition-10);

	 // The book asks only for indices 0 to pageCount-1, so those indices return PAGE_EXISTS.
	 if(thisPage >= pageCount)
	     return NO_SUCH_PAGE;
	 else
	     return PAGE_EXISTS;
       }

     /**
      * Returns the current time plus 3 seconds as the date in MM/dd/yyyy, a space, then the
      * 12-hour time padded with spaces on both sides.
      */
     private String currentSystemDate()
     {
         String repdate = null;
         String reptime = null;
         SimpleDateFormat dateform = new SimpleDateFormat();
         SimpleDateFormat timeform = new SimpleDateFormat();
         String dateformat = new String("MM/dd/yyyy");
         String timeformat = new String(" hh:mm:ss ");
         String currtime = null;
         String currdate = null;
         //Get current date.
         GregorianCalendar realDate = new GregorianCalendar();
         //Add 3 seconds to current date.
         realDate.add(Calendar.SECOND,3);


         //Format current date.
         dateform.applyPattern(dateformat);
         currdate = dateform.format(realDate.getTime());
         //Format current time.
         timeform.applyPattern(timeformat);
         currtime = timeform.format(realDate.getTime());
         repdate = currdate + " " + currtime ;
       return repdate;
   }
  }
}
