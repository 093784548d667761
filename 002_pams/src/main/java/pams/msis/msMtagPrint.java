/*
 * Prints the rows of a Swing table as a landscape student MTAG report, nineteen rows per page. The
 * constructor counts the rows and rounds the page count up. It registers one Document printable
 * for every page in a Book and prints at once. Document.print draws the page label, the footer, a
 * header row of recognised column names at fixed widths, and that page's slice of rows inside a
 * grid. The flag and first fields are shared across print calls, so the title block and the
 * skipping of column 5 depend on how many times print has already run.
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

import javax.swing.JScrollPane;
import javax.swing.JTable;

public class msMtagPrint
{
  /**
   * Set once in the constructor and read by Document both for the page label and for the end test.
   */
  int pageCount;
  int rowCount=0;

  /**
   * Rows per page. Starting at y 78 with a 20-point step, the 19th row lands at 438 and its rule
   * at 448.
   */
  public static final int maxRowCount=19;

  private Font Font18 = new Font("helvetica", Font.BOLD,18);
  private Font Font14 = new Font("helvetica", Font.BOLD,14);
  private Font Font10 = new Font("helvetica", Font.BOLD,10);
  private Font Font8 = new Font("arial", Font.BOLD,8);
  private Font Font7 = new Font("helvetica", Font.BOLD,7);
  private Font Font6 = new Font("helvetica", Font.BOLD,6);


  private JTable table;
  String phone;
  String name;
  String date;
  String school;
  String street;
  String city;
  /**
   * The first print call sets first, and the second clears flag. While flag is true, the title
   * block is drawn and column 5 is left out of the rows.
   */
  boolean flag = true;
  boolean first = false;
  /**
   * Stores the header values and prints immediately, with no print dialog. Only name and date are
   * drawn. Print failures go to the console and do not reach the caller.
   */
  public msMtagPrint(JTable table,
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
	    // If this throws, rowCount stays 0, which makes pageCount 0 and gives an empty book.
	    rowCount = table.getRowCount();
	}
	catch(Exception e)
	{
	    System.out.println(e);
	}

    // Ceiling division. For 40 rows, 40 / 19 is 2 with 2 rows left over, so there are 3 pages.
    pageCount = rowCount / maxRowCount;
    if(rowCount % maxRowCount > 0)
        pageCount++;

      // One Document serves every page of the book.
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

	   Graphics2D g2d = (Graphics2D)g;
	   // From here on, coordinates are relative to the top-left of the printable area.
	   g2d.translate(pageFormat.getImageableX(), pageFormat.getImageableY());
           g2d.setFont(Font6);
           g2d.setPaint(Color.red);
           String repdate = currentSystemDate();
           FontMetrics fontMetrics = g2d.getFontMetrics();
           g2d.setFont(Font10);
           /* centers page # */
           fontMetrics = g2d.getFontMetrics();
           // The page index starts at 0, so index 1 of 3 pages reads "PAGE 2 of 3".
           String PAGE_NUMBER = String.valueOf("PAGE " + (thisPage+1) + " of " + pageCount);

           // Half the label width is halved as an integer. A 50-point label on a 648-point area
           // starts at 324 - 25 = 299.
           double pageX = ((pageFormat.getImageableWidth() / 2) - ((fontMetrics.stringWidth(PAGE_NUMBER)) / 2));
           double pageL =  pageFormat.getImageableHeight();

           // Splits the height's text at the dot, so 540.0 yields 540.
           StringTokenizer str = new StringTokenizer(String.valueOf(pageL), ".");
           String pageLS = str.nextToken();
           int pageLI = Integer.parseInt(pageLS);
           g2d.drawString(PAGE_NUMBER, (int)pageX, 50);

	 // Uses the flag value left by earlier calls; the update comes later in this method.
	 if(flag)
	 {
	     g2d.setFont(Font14);
	     g2d.setPaint(Color.blue);
	     fontMetrics = g2d.getFontMetrics();
	     double titleX = ((pageFormat.getImageableWidth() / 2) - ((fontMetrics.stringWidth("STUDENT MTAG REPORT")) / 2));

	     g2d.drawString("STUDENT MTAG REPORT", (int)titleX, 20);

             g2d.setFont(Font8);
             g2d.drawString("School Name: \t"+ name, 3, 38);
            g2d.drawString("Date List is Current: " + date, 505, 38);

	}

	 g2d.setPaint(Color.blue);
	 g2d.setFont(Font6);
	 fontMetrics = g2d.getFontMetrics();
	 String ADD_LINE = "Student MTAG Report by Examplesoft - Software that Empowers Educators.";

	 // The footer baseline is 5 points above the bottom edge of the printable area.
	 g2d.drawString(ADD_LINE,
		 0,
		 (int)pageFormat.getImageableHeight() - 5);


	 g2d.setFont(Font7);
	 fontMetrics = g2d.getFontMetrics();

	 // Running x; each recognised column takes the current value and moves it on by that column's
	 // width.
	 int position = 5;

	 int columnCount = table.getColumnCount();
	 String columnName[] = new String[columnCount];
	 int columnPosition[] = new int[columnCount];

	 // There is no fallback branch. A column with an unrecognised name keeps its table name as the
	 // label and x 0, and does not move the running x. With SSN first, SSN sits at 5 and the next
	 // column at 75.
	 for(int x = 0; x < columnCount; x++)
	 {
            JScrollPane tableScroll = null;
	     columnName[x] = table.getColumnName(x);

             if (  columnName[x].equals("SSN") )
             {
                columnName[x] = "       " + "SSN";
                columnPosition[x] = position;
                position += 70;
             }
	        else if ( columnName[x].equals("LAST") )
             {
                columnName[x] = "               " + "LAST NAME";
                columnPosition[x] = position;
                position += 120;
             }
             else if ( columnName[x].equals("FIRST") )
             {
                columnName[x] = "FIRST NAME";
                columnPosition[x] = position;
                position += 120;
             }
             else if ( columnName[x].equals("MIDDLE") )
             {
                columnName[x] = "MIDDLE NAME";
                columnPosition[x] = position;
                position += 120;
             }
             else if ( columnName[x].equals("BIRTHDATE") )
             {
                columnName[x] = "BIRTHDATE";
                columnPosition[x] = position;
                position += 100;
             }
             else if ( columnName[x].equals("GPA") )
             {
                columnName[x] = "GPA";
                columnPosition[x] = position;
                position += 50;
             }
             else if ( columnName[x].equals("SATSCORE") )
             {
                columnName[x] = "SATSCORE";
                columnPosition[x] = position;
                position += 75;
             }
             else if ( columnName[x].equals("NMERIT") )
             {
                columnName[x] = "N MERIT";
                columnPosition[x] = position;
                position += 75;
             }
             else if ( columnName[x].equals("MSCHIEVE") )
             {
                columnName[x] = "MSCHIEVE";
                columnPosition[x] = position;
                position += 75;
             }
	     g2d.drawString(columnName[x], columnPosition[x], 60);

	 }
	 // Row text uses the 8-point font, while the header labels above were drawn at 7 points.
	 g2d.setFont(Font8);
	 fontMetrics = g2d.getFontMetrics();

	 g2d.setPaint(Color.black);
	 // First row baseline. The rules at 52 and 68 frame the header labels at 60.
	 int linePosition = 78;
	 int pos = 53;

	 // Records a call in first, or clears flag on the second call.
	 if(flag)
	 {
	     linePosition = 78;
	     if(first)
		 flag=false;
	     first = true;
	 }

	 int counter=0;
	 int pageBreak=0;


	 // Later pages skip 19 rows per earlier page, so index 1 starts at row 19.
	 if(thisPage >= 1)
	 {
	    counter = maxRowCount * thisPage;
	 }

	// Header rules stretch from x 2 to 55 points past the start of the last column.
	g2d.drawLine(2, linePosition-26,  columnPosition[columnCount-1]+55, linePosition-26);
	g2d.drawLine(2, linePosition-10,  columnPosition[columnCount-1]+55, linePosition-10);

	String tmpstr = "";
	// Every row from counter onward is visited, but only the first 19 are drawn. With 40 rows,
	// index 2 draws rows 38 and 39.
	for(int r = counter; r < rowCount; r++)
	 {
	     if(++pageBreak <= maxRowCount)
	     {

		 for(int c = 0; c < columnCount; c++)
		 {
		    // Skips column 5 while flag is true. The row rule is drawn once for each other column,
		    // always at the same y.
		    if( !(flag && (c == 5))){
		       if (table.getValueAt(r,c) != null)
		       {
		       // This cast throws ClassCastException for any non-null cell that is not a String.
		       tmpstr = (String)table.getValueAt(r,c);
		       g2d.drawString(table.getValueAt(r,c).toString(), columnPosition[c], linePosition);
		       }
		       g2d.drawLine(2, linePosition+10,  columnPosition[columnCount-1]+55, linePosition+10);
		    }
		 }

		 linePosition += 20;

	    }
	 }

	 for(int c = 0; c < columnCount; c++)
         {
		 g2d.drawLine(columnPosition[c]-3, pos, columnPosition[c]-3, linePosition-10);
         }

	     g2d.drawLine(columnPosition[columnCount-1]+55, pos, columnPosition[columnCount-1]+55, linePosition-10);

	 // The book only asks for indices below pageCount, so those indices get PAGE_EXISTS.
	 if(thisPage >= pageCount)
	     return NO_SUCH_PAGE;
	 else
	     return PAGE_EXISTS;
       }

     /**
      * Formats the time 3 seconds ahead as MM/dd/yyyy, then a space and the space-padded 12-hour
      * time.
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
