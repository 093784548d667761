package pams.personnel;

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

public class peSeparationListPrint  {

   int rowCount= 0;

   public static final int maxRowCount  = 50;
   public static final int maxRowCount2 = 46;

   private Font Font18 = new Font("helvetica", Font.BOLD, 18);
   private Font Font14 = new Font("helvetica", Font.BOLD, 14);
   private Font Font10 = new Font("helvetica", Font.BOLD, 10);
   private Font Font12 = new Font("helvetica", Font.BOLD, 12);
   private Font Font8  = new Font("helvetica", Font.PLAIN, 8);
   private Font Font8a = new Font("helvetica", Font.BOLD, 8);
   private Font Font7  = new Font("helvetica", Font.BOLD, 7);
   private Font Font6  = new Font("helvetica", Font.BOLD, 6);
   private JTable table;
   private String school;
   private String title;
   private Vector  headers;
   private String  programName;
   private String  setupBox;
   private String  reportTotal;
   int pageCount;

 //---------------------------Constructor------------------------------
   public peSeparationListPrint(JTable    table,
                                Vector    headers,
                                String    school,
                                String    title,
                                String    program,
                                String    setupInfo,
                                String    count)
 {
      this.table    = table;
      this.headers  = headers;
      this.school   = school;
      this.title    = title;
      this.programName = program; // string name of program called from
      this.setupBox    = setupInfo;
      this.reportTotal =	count;
      PrinterJob    printJob = PrinterJob.getPrinterJob();
      Book book = new Book();
      try{
        rowCount = table.getRowCount();
      }catch (Exception ex) {System.out.println(ex);}
      // The page count uses 46 rows per page (maxRowCount2), matching the row loop in print; 100
      // rows gives 2 full pages plus 1 partial, so 3 pages. With zero rows the count stays 0.
      pageCount = rowCount/46;
      if (rowCount%46 > 0) pageCount++;
      PageFormat landscape = printJob.defaultPage();
      landscape.setOrientation(PageFormat.LANDSCAPE);
      // One Document is shared for every page; the Book asks for exactly pageCount landscape pages.
      book.append(new Document(table), landscape, pageCount);
      printJob.setPageable(book);
      try { 
        printJob.print();
      }catch (Exception ex) {ex.printStackTrace(); }
 }
 private class Document implements Printable
 {
    int thisPage ;
    JTable table;

    Document(JTable table){
       super();
       thisPage = -1;
       this.table = table;
    }

 public int print ( Graphics g, PageFormat pageFormat, int page) {
    
    // The print system may call print more than once for the same page index; thisPage
    // follows the index, so repeated calls redraw the same page.
    thisPage = page;

    Graphics2D g2d = (Graphics2D) g;

    // Everything outside this rectangle is dropped, so the wider shading rectangle and any
    // overlong column text are cut at the right and bottom edges.
    g2d.setClip(36, 42, 754, 588);   // set display area for current page

     int swsLine = 42;     //  position start for our lines of data
     g2d.setFont (Font7);  //  set our default smaller font

     String curDate = currentSystemDate();
     FontMetrics fontMetrics = g2d.getFontMetrics();
     // The date is right-aligned against the imageable width with a 9-point margin, then shifted
     // 106 points right when drawn, because the clip, not the imageable area, sets the usable
     // width.
     double dateX = pageFormat.getImageableWidth() - (fontMetrics.stringWidth(curDate)+9);
     g2d.drawString(curDate, (int)dateX+106, 9+swsLine);

       g2d.setFont (Font7);  // set the font for label headers
       fontMetrics = g2d.getFontMetrics();
       String PAGE_NUMBER = "PAGE " + (thisPage+1) + " of " + pageCount;
       double pageX = pageFormat.getImageableWidth()/2 -
                     (fontMetrics.stringWidth(PAGE_NUMBER)/2);
       g2d.drawString(PAGE_NUMBER, 36, 19+swsLine);
       g2d.drawString(programName, (int)dateX+66, 19+swsLine);

       g2d.setFont (Font12);
       fontMetrics = g2d.getFontMetrics();
       double titleX = pageFormat.getImageableWidth()/2 -
                     (fontMetrics.stringWidth(title)/2);
       g2d.drawString(title, (int)titleX+70, 9+swsLine);
       g2d.setFont (Font7);
       g2d.drawString(school, 36, 9+swsLine);

       g2d.setFont (Font6);  // Set font for footer text
       fontMetrics = g2d.getFontMetrics();
       
       final String ADD_LINE = "Report by Northwind - Software that Empowers Educators.        ";
       
       String TEMP_LINE = ADD_LINE + "Setup: "+ setupBox;
       g2d.drawString(TEMP_LINE, 36, 578);
       
       g2d.setFont (Font8a); // set column header font   Helvetica - Standard Postscript Font

//-----  We must loop through the column headers printing the titles above the columns -----

       fontMetrics = g2d.getFontMetrics();
       int position = 36;
       int colWidth = 0;

       int columnCount = table.getColumnCount();
       String[] columnName = new String[columnCount];
       int[]   columnPosition = new int[columnCount];
       int[]   columnWidth = new int[columnCount];

       for (int x = 0; x < columnCount; x++) {
               columnName[x] = table.getColumnName(x);
               columnWidth[x]= table.getColumnModel().getColumn(x).getWidth();
               columnPosition[x] = position;
              // Each on-screen column width is turned into print width by taking width/7 and
              // multiplying by 5; a 140-pixel column becomes 100 points. The integer divide comes
              // first, so widths under 7 give 0.
              position += columnWidth[x]/7 * 5 ;    // approximate print position from the on-screen column width
               colWidth = columnWidth[x] /7;
               // width/7 is also used as the character limit; a header longer than that keeps
               // colWidth-1 characters. A column narrower than 7 pixels gives a limit of 0 and
               // a blank header.
               if (columnName[x].length()> colWidth)
                columnName[x] = columnName[x].substring(0,Math.max(colWidth-1, 0));
               g2d.drawString(columnName[x], columnPosition[x], 40 + swsLine);
               g2d.drawLine(36, 45 + swsLine, 754, 45 + swsLine);
       }

//--------------------   Print the column data Values ------------------------------

           g2d.setFont (Font8);  // set our default plain font
           g2d.setPaint(Color.black);
           int linePosition = 58+swsLine;
           int pageBreak = 0;
           int counter = 0;
           
           // Page n starts at row 46*n so each page shows the next block of 46 rows.
           if (thisPage >=1 ) counter = 46*thisPage;
           for (int r = counter; r < rowCount; r++)
           {     pageBreak++;
                 // The counter reaches 47 on the first row past the page's 46, ending the page
                 // before anything is drawn for it.
                 if (pageBreak > maxRowCount2) break;;
                 for (int c = 0; c < columnCount; c++){
                                String value = String.valueOf(table.getValueAt(r, c)).trim();
                                // String.valueOf turns a null cell into "null", so that text is
                                // blanked here; a cell that really holds the word null is blanked
                                // as well.
                                if (value.equals("null") ) value = "";   
                               int cWidth = columnWidth[c] /7;
                               if (value.length()> cWidth)
                                   value = value.substring(0,Math.max(cWidth-1, 0));
                                g2d.drawString(value,
                                               columnPosition[c],
                                               linePosition);
                 }  //End of column loop
                 // Shading follows the absolute row index, so the stripe pattern carries over
                 // across page breaks. It is painted after the text of the same row and begins at
                 // the text baseline, so it covers the band under that row.
                 if ((r%2) == 0){  // colorize alternate lines for readability
                   g2d.setPaint(new Color(230,255,232));
                   g2d.fillRect(0,linePosition,
                                 (int) pageFormat.getImageableWidth() +106,10); // Shading
                   g2d.setPaint(Color.black);
                 }
                 linePosition += 10;
          }     //End of row loop ---------------------------------------------------------

          // The total line appears only on the last page and uses the count text passed in, not
          // rowCount.
          if ((thisPage+1) == pageCount){     // print the total line on the last page
        	  linePosition += 5;
        	  g2d.drawLine(36, linePosition, 754, linePosition);
        	  linePosition += 8;
        	  g2d.drawString("Total Employees      "+ reportTotal, 36, linePosition);
          }

     // Once thisPage reaches pageCount, NO_SUCH_PAGE ends the job, though the header has already
     // been drawn into this Graphics.
     if (thisPage >= pageCount) return Printable.NO_SUCH_PAGE;
     else                       return Printable.PAGE_EXISTS;
 }

 /**
 * CurrentSystemDate()
 *
 * Gets the current system date/time, three seconds ahead, formatted as
 *   MM/dd/yyyy  hh:mm:ss
 *
 */
private String currentSystemDate() {

  String repdate = null;
  String reptime = null;
  SimpleDateFormat dateform = new SimpleDateFormat();
  SimpleDateFormat timeform = new SimpleDateFormat();
  String dateformat = "MM/dd/yyyy";
  String timeformat = " hh:mm:ss ";
  String currtime = null;
  String currdate = null;
  GregorianCalendar realDate = new GregorianCalendar();
  // The time is moved three seconds ahead before formatting.
  realDate.add(Calendar.SECOND, 3);
 dateform.applyPattern(dateformat);
 currdate = dateform.format(realDate.getTime());
 timeform.applyPattern(timeformat);
 currtime = timeform.format(realDate.getTime());
 repdate = currdate + " " + currtime;

 return repdate;
}  
 //--------------------------------------------
 }
}
