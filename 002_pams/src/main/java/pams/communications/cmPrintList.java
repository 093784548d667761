/*
 * Prints a JTable as a phone master list as soon as an instance is built. The constructor counts
 * the rows, splits them into pages of 50, registers the inner Printable for that many pages in a
 * Book and starts the PrinterJob. The printing system then calls the inner print for each page
 * index. Each call draws the date, fixed title, school, page number and footer, places the columns
 * by their exact header names and draws that page's rows. When flag is set, the values of column
 * index 5 are left out. The inner class reads rowCount, pageCount, flag and school from the
 * enclosing instance.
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

import javax.swing.JTable;

public class cmPrintList extends Object
{
    // print specific properties
    int pageCount;
    int rowCount = 0;
    /**
     * Rows per page; rows are 10 points apart from y 98, so the 50th row sits at y 588.
     */
    public static final int maxRowCount = 50;
    
    // define the fonts for these methods
    private Font Font18 = new Font("helvetica", Font.BOLD, 18);
     private Font Font14 = new Font("helvetica", Font.BOLD, 14);
     private Font Font10 = new Font("helvetica", Font.BOLD, 10);
     private Font Font8 = new Font("helvetica", Font.PLAIN, 8);
     private Font Font7 = new Font("helvetica", Font.PLAIN, 7);
     private Font Font6 = new Font("helvetica", Font.BOLD, 6);
    
    private JTable table;
    String school;
    boolean flag;
    
    /**
     * Building the object prints the table; when flag is true the values of column index 5 are
     * skipped, while its header is still drawn.
     */
    public cmPrintList(JTable table, boolean flag,String school)
    {
      this.table = table;
      this.flag=flag;
      this.school = school;
      PrinterJob printJob = PrinterJob.getPrinterJob();
      Book book = new Book();
       //Get the rowCount for the table
       try
       {
           // If the table throws here, the error is printed and rowCount stays 0, giving zero
           // pages and an empty Book.
           rowCount = table.getRowCount();
       } catch (Exception e) 
       {   
           System.out.println(e);
       };
      
      // Ceiling division: 101 rows give 101/50 = 2 with remainder 1, so pageCount is 3 and the
      // last page holds one row.
      pageCount = rowCount/maxRowCount;
      if (rowCount%maxRowCount>0) pageCount++;
      book.append(new Document(table), printJob.defaultPage(),pageCount);
      printJob.setPageable(book);
      // startPrinting
         try
         { 
            // Prints at once without a print dialog; a failure is only written out as a stack
            // trace.
            printJob.print();
         }
         catch(Exception printException) 
         {
            printException.printStackTrace();
         }  
    }
     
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
            
            //Add line header with page number
            g2d.setFont(Font10);
            fontMetrics = g2d.getFontMetrics();    
            PAGE_NUMBER = "PAGE " + (thisPage + 1) + " of " + pageCount;     
            // Centres the text by taking half the imageable width minus half the string width.
            double pageX = pageFormat.getImageableWidth() / 2.0 - fontMetrics.stringWidth(PAGE_NUMBER) / 2; 
            g2d.drawString(PAGE_NUMBER, (int) pageX, 70);
            
            //add the report title
            g2d.setFont(Font14);
            g2d.setPaint(Color.blue);
            fontMetrics = g2d.getFontMetrics();    
            double titleX = pageFormat.getImageableWidth() / 2.0 - fontMetrics.stringWidth("Phone Master List") / 2; 
            g2d.drawString("Phone Master List",(int)titleX,28);
            
            //Print the school 
            int x = 10;
            g2d.setFont(Font10);  
            g2d.drawString(school, x, 9);
            
          //add line of fine print at bottom
            g2d.setPaint(Color.blue);
            g2d.setFont(Font6);
            fontMetrics = g2d.getFontMetrics();        
            String ADD_LINE = "Phone Master List Report by "+
                              "Belbetec - Software that Empowers Educators.";
            // Baseline 5 points above the bottom of the imageable area, at its left edge.
            g2d.drawString(ADD_LINE, 0, (int) pageFormat.getImageableHeight() - 5); 
            g2d.setFont(Font8);             
            fontMetrics = g2d.getFontMetrics();
            
            int linePosition = 80;  
            int position;
            int columnCount = table.getColumnCount();
            String[] columnName = new String[columnCount];
            // Entries default to 0, so a column whose name matches none of the rules below prints
            // its values at x 0 under a blank header.
            int[] columnPosition = new int[columnCount];
            
            position = 5;
            
            //print the report headers
            for (x=0; x<columnCount;x++)
            {
                columnName[x] = table.getColumnName(x);
                
              // Names must match exactly, case included. In the order SIdNo, Last Name, First
              // Name, Phone, Ext Phone, Grade, S, the columns start at x 5, 50, 140, 250, 320, 390
              // and 440, each start being the previous start plus that column's width.
              if(columnName[x].equals("SIdNo"))
                {
                    columnPosition[x] = position;
                    position+=45;   
                }
                else if(columnName[x].equals("Last Name") )
                {
                    columnPosition[x] = position;
                    position+=90;
                }
                else if(columnName[x].equals("First Name") )
                {
                    columnPosition[x] = position;
                    position+=110;
                }
                else if(columnName[x].equals("Phone") )
                {
                    columnPosition[x] = position;
                    position+=70;
                }
                else if(columnName[x].equals("Ext Phone") )
                {
                    columnPosition[x] = position;
                    position+=70;
                }
                else if(columnName[x].equals("Grade") )
                {
                    columnPosition[x] = position;
                    position+=50;
                }
                 else if(columnName[x].equals("S") )
                {
                    columnPosition[x] = position;
                    position+=60;
                }
                else
                {
                    // Unrecognised header names are printed as empty text.
                    columnName[x] = "";
                }
                
                g2d.drawString(columnName[x],columnPosition[x],80);
           }             
            // print data
            linePosition = 98;  
            g2d.setPaint(Color.black);
            // Calculuate range of rows to be printed
            int counter = 0;
            int pageBreak = 0;
            // Page index p starts at row p*50, so page index 2 starts at row 100.
            if (thisPage >= 1) counter = thisPage*maxRowCount;            
            for (int r=counter; r < rowCount; r++)
            {
                pageBreak++;
                // pageBreak counts the rows drawn on this page and ends the loop after the 50th.
                if (pageBreak > maxRowCount) break;
                for (int c=0; c < columnCount; c++)
                {
                   // column 5 is left out when flag is set
                   if(flag!=true || c!=5)
                   {
                   // Each printed cell must be non-null, because toString is called on it.
                   g2d.drawString( table.getValueAt(r,c).toString(),
                                   columnPosition[c],linePosition);
                   }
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
             // The page is already drawn; the return value only reports whether the index lies
             // within pageCount.
             if (thisPage >= pageCount) return Printable.NO_SUCH_PAGE;
             else                 return Printable.PAGE_EXISTS;
       } 
       
       /**
        * Formats the shifted time with separate date and 12-hour time patterns and no AM/PM
        * marker.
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
            // The time pattern starts and ends with a space, so date and time end up two spaces
            // apart with a trailing space.
            repdate = currdate + " " + currtime;
    
            return (repdate);
           }// end private String currentSystemDate()              
       } //end private class Document
} //end class cmPrintList
