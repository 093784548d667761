/*
 * Prints one quarter of a JTable of incident counts as a landscape report, with the quarter chosen
 * by type 1 to 4. The constructor counts the rows, works out the pages at 42 rows each, and hands
 * a Printable inner class to a PrinterJob through a Book. For each page, the inner print method
 * draws a header with the date, school, section number and title. It then places the columns of
 * the chosen quarter and labels groups with action names. Next it draws up to 42 rows from the
 * page's starting row, and finally draws rounded boxes around each group of five columns.
 */
package pams.disc;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.RoundRectangle2D;
import java.awt.print.Book;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterJob;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.swing.JTable;

public class diPrintIncAct2 {

    /**
     * Pages in the job, set in the constructor to the row count divided by 42 and rounded up; the
     * Printable compares the page index against it.
     */
    int pageCount = 0;
    int rowCount = 0;
    /**
     * The constructor's page arithmetic and the Printable's row offset use the literal 42 rather
     * than this constant, so all three must be kept equal.
     */
    public static final int maxRowCount = 42;

    private Font Font18 = new Font("helvetica", Font.BOLD, 12);
    private Font Font14 = new Font("helvetica", Font.BOLD, 14);
    private Font Font12 = new Font("helvetica", Font.PLAIN, 12);
    private Font Font10 = new Font("helvetica", Font.BOLD, 10);
    private Font Font8B = new Font("helvetica", Font.BOLD, 9);
    private Font Font8 = new Font("helvetica", Font.PLAIN, 8);
    private Font Font7 = new Font("helvetica", Font.PLAIN, 7);
    private Font Font6 = new Font("helvetica", Font.BOLD, 6);

    private JTable table;

    String title;
    String year;
    String school;
    Vector headers;
    int type;

    /**
     * Starts printing as soon as the object is built; the fields must be assigned before the Book
     * is built, because the inner Printable reads type, title and school from them.
     */
    public diPrintIncAct2(JTable table,Vector headers,String title,String school,String year,int type) {
       this.table = table;
       this.headers = headers;
       this.title = title;
       this.year = year;
       this.school = school;
       this.type = type;

       PrinterJob printJob  = PrinterJob.getPrinterJob();
       PageFormat Landscape = printJob.defaultPage();
       
       Landscape.setOrientation(PageFormat.LANDSCAPE);
       Book book = new Book();
       try {
             // If reading the row count throws, rowCount stays 0, so pageCount is 0 and the Book
             // receives no pages.
             rowCount = table.getRowCount();
       }
       catch (Exception e) {
		   System.out.println(e);
       }
       // Ceiling division, for example 85 rows gives 85/42 = 2 plus 1 for the remainder of 1, so 3
       // pages.
       pageCount  = rowCount/42;
       if (rowCount % 42 > 0) pageCount++;


       // All pages share one Printable and the landscape format; the Printable tells pages apart
       // only by the index the job passes in.
       book.append(new Document(table), Landscape, pageCount);

       printJob.setPageable(book);
       try {
             printJob.print();
       } catch (Exception PrintException) {
         PrintException.printStackTrace();
       }


    }

    private class Document implements Printable {

       int thisPage = -1;
       JTable table;

       Document(JTable table){
		   this.table = table;
	   }

       public int print(Graphics g, PageFormat pageFormat, int page) {

         // thisPage follows the requested page index, so repeated calls for the same page redraw
         // it rather than skipping rows.
         thisPage = page;

         Graphics2D g2d = (Graphics2D)g;
         // Clipping at y 72 hides anything drawn above the header band.
         g2d.setClip(30, 72, 762, 612);
         g2d.setStroke(new BasicStroke(1.0f));
         double positionY = 54.0;
         g2d.setFont( Font6 );
         g2d.setPaint(Color.red);
         String currDate = currentSystemDate();
         FontMetrics fontMetrics = g2d.getFontMetrics();

         // Right-aligns the date so that it ends 9 points left of x 762.
         double dateX = 762 - (fontMetrics.stringWidth(currDate) + 9);

         g2d.drawString(currDate,(int)dateX,81);
         g2d.drawString("diPrintIncAct2",(int)dateX,91);
         g2d.setFont( Font6 );

         fontMetrics = g2d.getFontMetrics();
         String sec = "1";
         // Any type other than 2, 3 or 4 prints as section 1.
         if (type == 2) sec = "2"; else if (type == 3) sec = "3"; else if (type == 4) sec = "4";
         String PAGE_NUMBER = "PAGE "+sec+" of 4";
         double pageX = 381 - (fontMetrics.stringWidth(PAGE_NUMBER)/2);
         g2d.drawString(PAGE_NUMBER, 30, 91);

         g2d.drawString("School: "+school,30,81);
         g2d.setFont( Font18 );
         g2d.setPaint(Color.blue);

         fontMetrics = g2d.getFontMetrics();
         // Centres the title on x 381, half of the 762-point width used throughout.
         double titleX = 381 - (fontMetrics.stringWidth(title)/2);
         g2d.drawString(title,(int) titleX, 90);


         g2d.setPaint(Color.blue);
         g2d.setFont( Font6 );
         fontMetrics = g2d.getFontMetrics();

         String ADD_LINE = title+" by Brightmill - Software that Empowers Educators         ";

         g2d.setFont( Font8 );
         fontMetrics = g2d.getFontMetrics();

         int position=35;

         int columnCount = table.getColumnCount();

         String[] columnName = new String[columnCount];
         int[] columnPosition = new int[columnCount];
         String[] mainHeading = { "","01 Conference", "02 Contact Par", "03 Detention", "04 Remedial Wk",
         "05 Reprimanded", "06 Parent Conf", "07 Counselor", "08 Recess", "09 OSS", "10 ISS", "11 ISS",
         "12 Corporal", "13 N/A", "14 SAC", "15 Expulsion", "16 Alt Place", "0ther",
         "Total", "" };
         // Index of the first action heading for this section, so five headings per section: type
         // 2 starts at "06 Parent Conf" and type 4 at "16 Alt Place".
         int action=1;

         if (type==2) action = 6; else
         if (type==3) action = 11; else
         if (type==4) action = 16;
             // Assigns each column an x position; only the chosen quarter advances position by 25,
             // and every other column gets the current x with a blank name, so it takes no width.
             for (int x=0;x<columnCount;x++) {
                   columnName[x] =   table.getColumnName(x);
                   // The Incident column is given 40 points and is kept in every section, so it
                   // stays the leftmost label column.
                   if (columnName[x].equals("Incident")) {
                                  columnPosition[x] = position;
                                  position += 40;
                                  g2d.drawString("Action ->",columnPosition[x], 108);
                   }
                   else if (type == 1) {
                        if (x > 25) { columnPosition[x] = position; columnName[x] = "";}
                        else {
                               columnPosition[x] = position;
                               position += 25;
                        }
                   }
                   else if (type == 2) {
                        if (x >= 26 && x <= 50) {
                               columnPosition[x] = position;
                               position += 25;
                        }
						else {	columnPosition[x] = position;
								columnName[x] = "";
							}
                   }
                   else if (type == 3) {
                        if (x >=51 && x <= 75) {
                               columnPosition[x] = position;
                               position += 25;
                        }
                        else {
							  columnPosition[x] = position;
							  columnName[x] = "";
						}
                   }
                   else if (type == 4) {
                        if (x < 76) {
                            columnPosition[x] = position;
                            columnName[x] = "";
                        }
						else {	
							columnPosition[x] = position;
                            position += 25;
						}
                   }

                   g2d.drawString(columnName[x],columnPosition[x], 118);
                   // Each column headed "W" starts a new action group and takes the next heading;
                   // once the index passes 17 the label becomes "Total".
                   if (columnName[x].trim().equals("W")) {
					   if (action < 18) {
						   g2d.drawString(mainHeading[action],columnPosition[x], 108);
					   }
					   else {
						   g2d.drawString("Total",columnPosition[x], 108);
					   }
                       action++;
                   }
             }
             // == Now the rows
             g2d.setPaint(Color.black);
             int linePosition=135;
             int counter = 0;
             int pageBreak = 0;
             // Row offset for the page, for example page 2 starts at row 84.
             if (thisPage >= 1) counter = 42 * thisPage;
             for ( int r = counter; r < rowCount; r++) {
                   pageBreak++;
                   // Stops after 42 rows, so a page never draws more than its share.
                   if (pageBreak > maxRowCount) break;
                   for ( int c = 0 ; c< columnCount; c++) {

                      // The first column is shortened to three characters, and values that begin
                      // with "Stu" are shown as "Enrolled".
                      if (c == 0) {
						  String temp = table.getValueAt(r,c).toString();
						  if (temp.length() > 3) temp = temp.substring(0,3);
						  if (temp.equals("Stu")) temp = "Enrolled";
						  g2d.drawString(temp,columnPosition[c], linePosition);
					   }
                      else if (type == 1 && c <= 25) g2d.drawString(table.getValueAt(r,c).toString(),columnPosition[c], linePosition);
                      else if (type == 2 && c >= 26 && c <= 50) g2d.drawString(table.getValueAt(r,c).toString(),columnPosition[c], linePosition);
                      else if (type == 3 && c >= 51 && c <= 75) {
						  System.out.println("C: "+c);
						  String check = "";
						  // For the last two quarters, a cell whose toString throws is drawn as an
						  // empty string instead of stopping the page.
						  try {
							  check = table.getValueAt(r,c).toString();
							  if (check == null) check = "";
							  check = check.trim();
						  }
						  catch (Exception io) {}
						  g2d.drawString(check,columnPosition[c], linePosition);
					  }
                      else if (type == 4 && c >= 76) {
						  String check = "";
						  try {
							  check = table.getValueAt(r,c).toString();
							  if (check == null) check = "";
							  check = check.trim();
						  }
						  catch (Exception io) {}
						  g2d.drawString(check,columnPosition[c], linePosition);
					  }
                   }

                   // Every second row (r = 1, 3, …) gets a light green 10-point band starting at
                   // its baseline.
                   if ( (r+1) % 2 == 0) {
                       g2d.setPaint(new Color(230,255,232));                    
                       g2d.fillRect(0,linePosition,762,10);
                       g2d.setPaint(Color.black);
                   }
                   linePosition += 10;
             }
             // Box height runs from y 110 down to the last row, capped at 600. For example, 42
             // rows end at 135 + 420 = 555, giving a height of 445.
             int lp = linePosition;
             if (linePosition > 600) lp = 600;
             lp -= 110;
             // ==== Now draw the rectangles
             if ( type == 1) {
                 // One box per five-column group, spanning from column d to just before column
                 // d+5, which sets the box width.
                 for ( int d = 1; d < 25; d+=5) {
                    RoundRectangle2D.Double border2 = new RoundRectangle2D.Double(columnPosition[d]-2, 110, columnPosition[d+5]-columnPosition[d]-3, lp,10,10);
                    g2d.draw(border2);
                 }
             }
             else if ( type == 2) {
                 for ( int d = 26; d < 50; d+=5) {
                    RoundRectangle2D.Double border2 = new RoundRectangle2D.Double(columnPosition[d]-2, 110, columnPosition[d+5]-columnPosition[d]-3, lp,10,10);
					g2d.draw(border2);
					System.out.println("Drawing border");
                 }
             }
             else if ( type == 3) {
                 for ( int d = 51; d < 75; d+=5 ) {
                   RoundRectangle2D.Double border2 = new RoundRectangle2D.Double(columnPosition[d]-2, 110, columnPosition[d+5]-columnPosition[d]-3, lp,10,10);
                   g2d.draw(border2);
                 }
             }
             else {
                 // The last quarter's width depends on columnCount, so the loop stops five columns
                 // short and a fixed 120-point box closes the final group.
                 for ( int d = 76; d < columnCount - 5; d+=5 ) {
                   RoundRectangle2D.Double border2 = new RoundRectangle2D.Double(columnPosition[d]-2, 110, columnPosition[d+5]-columnPosition[d]-3, lp,10,10);
                   g2d.draw(border2);
                 }
                 RoundRectangle2D.Double border2 = new RoundRectangle2D.Double(columnPosition[columnCount - 5]-2, 110, 120, lp,10,10);
                 g2d.draw(border2);
             }

         // Page indexes from pageCount upward report no page, which ends the job.
         return (thisPage >= pageCount)? Printable.NO_SUCH_PAGE : Printable.PAGE_EXISTS;
       }
/**
 * Builds a "MM/dd/yyyy hh:mm:ss" stamp in 12-hour time; the time pattern carries its own spaces,
 * so the two parts are separated by two spaces and the result ends with a space.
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
    // The printed time is three seconds ahead of the clock.
    realDate.add(Calendar.SECOND, 3);

    dateform.applyPattern(dateformat);
    currdate = dateform.format(realDate.getTime());

    timeform.applyPattern(timeformat);
    currtime = timeform.format(realDate.getTime());
    repdate = currdate + " " +currtime;
    return repdate;
}
    }

}
