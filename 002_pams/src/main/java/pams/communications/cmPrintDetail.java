/*
 * Prints a JTable as a paged detail report as soon as an instance is built. The constructor counts
 * the table rows and works out how many pages of 53 rows they fill. It registers the inner
 * Printable for that many pages in a Book and starts the PrinterJob. The printing system then
 * calls the inner print for each page index, and each call draws the date, title, subtitle, school
 * range, page number and footer, lays out the columns from the report type and the headers Vector,
 * and draws that page's slice of rows. The inner class reads rowCount, pageCount, type, headers,
 * title, subtitle and school from the enclosing instance.
 */
package pams.communications;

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

class cmPrintDetail extends Object
{
    // print specific properties
    int pageCount, type;
    int rowCount = 0;
    /**
     * Rows per page; rows are 10 points apart starting at y 98, so the 53rd row sits at y 618.
     */
    public static final int maxRowCount = 53;
    
    // define the fonts for these methods
    private Font Font18 = new Font("helvetica", Font.BOLD, 18);
     private Font Font14 = new Font("helvetica", Font.BOLD, 14);
     private Font Font12 = new Font("helvetica", Font.PLAIN, 12);
     private Font Font10 = new Font("helvetica", Font.BOLD, 10);
     private Font Font8 = new Font("helvetica", Font.PLAIN, 8);
     private Font Font7 = new Font("helvetica", Font.PLAIN, 7);
     private Font Font6 = new Font("helvetica", Font.BOLD, 6);
    
    private JTable table;
    String school, title,subtitle;
    Vector  headers;
    
    /**
     * Building an instance runs the whole print job. headers is read by position (elements 0 to 5
     * depending on type), and type 1, 2 or 3 picks a column layout.
     */
    public cmPrintDetail(JTable table, Vector headers, String school, 
    String title, int type,String subtitle)
    {
      this.table = table;
      this.headers = headers;
      this.school = school;
      this.title = title;
      this.type = type;
      this.subtitle = subtitle;
      PrinterJob printJob = PrinterJob.getPrinterJob();
      Book book = new Book();
       //Get the rowCount for the table
       try
       {
           // If the table throws here, the error is printed and rowCount stays 0, which yields
           // zero pages.
           rowCount = table.getRowCount();
       } catch (Exception e) 
       {   
           System.out.println(e);
       };
      
      // Ceiling division: 120 rows give 120/53 = 2 with remainder 14, so pageCount becomes 3.
      pageCount = rowCount/maxRowCount;
      if (rowCount%maxRowCount>0) pageCount++;
      // Every page uses the printer's default page format; with pageCount 0 the Book holds no
      // pages.
      book.append(new Document(table), printJob.defaultPage(),pageCount);
      printJob.setPageable(book);
      // startPrinting
         try
         { 
            // Prints at once without a print dialog; a failure is only written out as a stack
            // trace and does not reach the caller.
            printJob.print();
         }
         catch(Exception printException) 
         {
            printException.printStackTrace();
         }  
    }
     
       /**
        * Draws one page per call from the enclosing report's fields; its table is the one given to
        * the constructor.
        */
       private  class Document implements Printable
       {
         int thisPage = -1;
         JTable table; 
         Document(JTable table)
         {
           this.table = table;
         }

         public int print(Graphics g, PageFormat pageFormat, int page)
        {
            String PAGE_NUMBER;
            
            // The print system may call print more than once for the same page index; thisPage
            // follows the index, so repeated calls redraw the same page.
            thisPage = page;
            Graphics2D g2d = (Graphics2D) g;
            // Moves the origin to the imageable area, so every coordinate below is measured from
            // the printable margin.
            g2d.translate(pageFormat.getImageableX(),
                           pageFormat.getImageableY() );
            g2d.setFont(Font6);                  
            g2d.setPaint(Color.red); 
            String curDate = currentSystemDate(); 
            FontMetrics fontMetrics = g2d.getFontMetrics();     
            // Right-aligns the date: imageable width minus the text width minus 9 points of
            // padding.
            double dateX = pageFormat.getImageableWidth() 
                           - (fontMetrics.stringWidth(curDate)+9);                                      
            g2d.drawString(curDate,(int) dateX , 9);
            
            //print the heading of the report
            double menuX = pageFormat.getImageableWidth() 
                           - (fontMetrics.stringWidth("cmDetailReport")+9);                                      
            g2d.drawString("cmDetailReport",(int) menuX , 19);
            
            //Add line header with page number
            g2d.setFont(Font10);
            fontMetrics = g2d.getFontMetrics();    
            PAGE_NUMBER = "PAGE " + (thisPage + 1) + " of " + pageCount;     
            // Centres the text by taking half the imageable width minus half the string width; the
            // integer halving of the string width drops at most half a point.
            double pageX = pageFormat.getImageableWidth() / 2.0 - fontMetrics.stringWidth(PAGE_NUMBER) / 2; 
            g2d.drawString(PAGE_NUMBER, (int) pageX, 70);
            
            //add the report title
            g2d.setFont(Font14);
            g2d.setPaint(Color.blue);
            fontMetrics = g2d.getFontMetrics();    
            double titleX = pageFormat.getImageableWidth() / 2.0 - fontMetrics.stringWidth(title) / 2; 
            g2d.drawString(title,(int)titleX,28);
            //print the sub title
            g2d.setFont(Font10);
            g2d.setPaint(Color.blue);
            fontMetrics = g2d.getFontMetrics();    
            titleX = pageFormat.getImageableWidth() / 2.0 - fontMetrics.stringWidth(subtitle) / 2; 
            g2d.drawString(subtitle,(int)titleX,48);
            
            //Print the school 
            int x = 10;
            g2d.setFont(Font10);  
            g2d.drawString("School Range: "+school, x, 9);
            
          //add line of fine print at bottom
            g2d.setPaint(Color.blue);
            g2d.setFont(Font6);
            fontMetrics = g2d.getFontMetrics();        
            String ADD_LINE = title+" Report by "+
                              "Belbetec - Software that Empowers Educators.";
            // Baseline 5 points above the bottom of the imageable area, at its left edge.
            g2d.drawString(ADD_LINE, 0, (int) pageFormat.getImageableHeight() - 5); 
            g2d.setFont(Font8);             
            fontMetrics = g2d.getFontMetrics();
            
            int linePosition = 80;  
            int position;
            int columnCount = table.getColumnCount();
            String[] columnName = new String[columnCount];
            // Entries default to 0, so a column that matches no rule below gets a blank header and
            // its cell values are drawn at x 0.
            int[] columnPosition = new int[columnCount];
            
            position = 5;
            
            //print the report headers
            for (x=0; x<columnCount;x++)
            {
                columnName[x] = table.getColumnName(x);
                
                // Each matched column takes the current x and advances it by that column's width;
                // type 2 with columns named as headers 0 to 3 gives x 5, 55, 95 and 215. headers
                // must hold every index compared for the given type, or elementAt throws. Under
                // type 3, any column not matching headers 0, 1 or 5 gets 25 points, so the later
                // type 2 and type 1 rules are never reached for type 3.
                if(columnName[x].equals(headers.elementAt(0).toString()))
                {
                    columnPosition[x] = position;
                    position+=50;   
                }
                else if(type==3 && columnName[x].equals(headers.elementAt(1).toString()) )
                {
                    columnPosition[x] = position;
                    position+=200;
                }
                else if(type==2 && columnName[x].equals(headers.elementAt(1).toString()) )
                {
                    columnPosition[x] = position;
                    position+=40;
                }
                 else if(type==1 && columnName[x].equals(headers.elementAt(1).toString()) )
                {
                    columnPosition[x] = position;
                    position+=60;
                }
                else if(type==3 && columnName[x].equals(headers.elementAt(5).toString()) )
                {
                    columnPosition[x] = position;
                    position+=100;
                }
                else if(type==3)
                {
                    columnPosition[x] = position;
                    position+=25; 
                }
                else if(type==2 && columnName[x].equals(headers.elementAt(2).toString()) )
                {
                    columnPosition[x] = position;
                    position+=120;
                }
                else if(type==2 && columnName[x].equals(headers.elementAt(3).toString()))
                {
                    columnPosition[x] = position;
                    position+=200;
                }
                else if(type==1)
                {
                    columnPosition[x] = position;
                    position+=40;
                }
                else
                {
                    // Reached for a type 2 column outside headers 0 to 3, and for every column
                    // other than header 0 when type is not 1, 2 or 3.
                    columnName[x] = "";
                }
                
                // Headers share baseline 80, just under the page number at 70 and above the first
                // data row at 98.
                g2d.drawString(columnName[x],columnPosition[x],80);
           }             
            // print data
            linePosition = 98;  
            g2d.setPaint(Color.black);
            // Calculuate range of rows to be printed
            int counter = 0;
            int pageBreak = 0;
            // Page index p starts at row p*53, so page index 1 covers rows 53 to 105.
            if (thisPage >= 1) counter = thisPage*maxRowCount;            
            for (int r=counter; r < rowCount; r++)
            {
                pageBreak++;
                // pageBreak counts the rows drawn on this page and ends the loop after the 53rd;
                // on the last page the loop ends at rowCount instead.
                if (pageBreak > maxRowCount) break;
                for (int c=0; c < columnCount; c++)
                {
                    // Each cell value must be non-null, because toString is called on it.
                    g2d.drawString( table.getValueAt(r,c).toString(),
                                   columnPosition[c],linePosition);
                }
                
                //shade every second row
                 if((r+1)%2==0) 
                 {
                    // Rows with an odd index (r+1 even) get a 10-point light green band from the
                    // row's baseline downward, painted after the row's text.
                    g2d.setPaint(new java.awt.Color(230,255,232));
                    g2d.fillRect(0,linePosition,(int)pageFormat.getImageableWidth(),10);
                                    
                    g2d.setPaint(Color.black);        
                 }  
                
                
                linePosition += 10;
                                      
             }
             // The page is drawn before this check; the return value only tells the print system
             // whether the index lies within pageCount.
             if (thisPage >= pageCount) return Printable.NO_SUCH_PAGE;
             else                 return Printable.PAGE_EXISTS;
       } 
       
       /**
        * Builds the timestamp from two separate patterns; hh is the 12-hour clock, and no AM/PM
        * marker is added.
        */
       private String currentSystemDate()
       {
            String  repdate = null;
            String  reptime = null;
            SimpleDateFormat dateform = new SimpleDateFormat();
            SimpleDateFormat timeform = new SimpleDateFormat();
            String  dateformat = "MM/dd/yyyy";
            String  timeformat = " hh:mm:ss ";
            String  currtime = null;
            String  currdate = null;
            // Current date and time from the system, three seconds ahead
            GregorianCalendar realDate = new GregorianCalendar(); 
            realDate.add(Calendar.SECOND,3);
  
            dateform.applyPattern(dateformat); // switch the date/mask
            currdate = dateform.format(realDate.getTime());
        
            // change the time/mask
            timeform.applyPattern(timeformat);
            currtime = timeform.format(realDate.getTime());
            // The time pattern starts and ends with a space, so the result has two spaces between
            // date and time and a trailing space.
            repdate = currdate + " " + currtime;
    
            return (repdate);
           }// end private String currentSystemDate()              
       } //end private class Document
} //end class cmPrintDetail
