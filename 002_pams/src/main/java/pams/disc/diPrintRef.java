/*
 * Prints a slice of a JTable's rows, from index start up to but not including end, as a landscape
 * report of up to 35 rows per page. The constructor does all the work: it counts the pages, adds
 * one Document printable to a Book for that many pages and sends the job to the printer at once.
 * For each page index the printing system asks for, Document.print draws a header and footer, then
 * column labels placed by matching column names against the eight entries of headers, then that
 * page's rows. The inner class reads the outer fields pageCount, rowCount, start, headers, title
 * and school, so they must all be set before the job starts, as the constructor does.
 */
package pams.disc;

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

public class diPrintRef {
    int start;
    int end;
    String school;
    String title;
    int pageCount;
    int rowCount=0;
    /**
     * Column names in a fixed order: entry n decides which table column gets the nth fixed width
     * in the label layout, so it must hold at least eight entries.
     */
    Vector headers;
    
    /**
     * Rows per page; also the step between the first rows of consecutive pages.
     */
    public static final int maxRowCount=35;
    private Font Font18 = new Font("helvetica", Font.BOLD, 18);
    private Font Font14 = new Font("helvetica", Font.BOLD, 14);
    private Font Font12 = new Font("helvetica", Font.PLAIN, 12);
    private Font Font10 = new Font("helvetica", Font.BOLD, 10);
    private Font Font8 = new Font("helvetica", Font.PLAIN, 8);
    private Font Font7 = new Font("helvetica", Font.PLAIN, 7);
    private Font Font6  = new Font( "helvetica", Font.BOLD, 6);
   
    private JTable table;
    /**
     * Creating an instance prints right away. Exceptions from print() are caught and traced here,
     * not passed to the caller.
     */
    public diPrintRef( JTable table, Vector headers, String school, String title, int start, int end) {
        this.table=table;
        this.headers=headers;
        this.school=school;
        this.title=title;
        this.start=start;
        this.end=end;
         PrinterJob printJob;
         printJob = PrinterJob.getPrinterJob();
        
         PageFormat landscape; // page to print.
         landscape = printJob.defaultPage();
         landscape.setOrientation(PageFormat.LANDSCAPE);
        
         Book book = new Book();
         try{
            // end is exclusive: start 10 and end 80 give 70 rows, indices 10 to 79.
            rowCount=end - start ;
         }catch(Exception e ){
                 System.out.println(e);
         }  
        
         // Ceiling division: 70 rows give 2 pages, 71 give 3, and 0 rows give 0.
         pageCount=rowCount / maxRowCount;
         if( (rowCount % maxRowCount)>0)
             pageCount++;
                 
         // One Document instance serves every page of the book, and every page uses the same
         // landscape format.
         book.append(new Document(table),landscape, pageCount);
        
         printJob.setPageable(book);
         try{
            printJob.print();
         }catch (Exception ex){
             ex.printStackTrace();
         }        
    }
    /**
     * Renders one report page per print call; the page number follows the page index, as the
     * printer may ask for the same page more than once.
     */
    private class Document implements Printable {
        int thisPage=-1; 
        JTable table;
         
        Document(JTable table){
            this.table=table;           
        }
        /**
         * Draws the page at the zero-based index page. The return value, PAGE_EXISTS or
         * NO_SUCH_PAGE, is chosen from the index after the drawing is done.
         */
        public int print(Graphics g, PageFormat pageFormat, int page ) {    
          
           // thisPage follows the page index, so repeated calls for the same page redraw it
           // rather than skipping ahead.
           thisPage=page;
           
            
           Graphics2D g2d = (Graphics2D) g;
           g2d.translate(pageFormat.getImageableX(), pageFormat.getImageableY());         
                     
           // START REPORT HEADER AND FOOTER SECTION
                    
           g2d.setFont(Font6);
           g2d.setPaint(Color.red);
           String curDate=currentSystemDate();
           FontMetrics fontMetrics = g2d.getFontMetrics();
           // Right-aligns the timestamp so that it ends 9 points in from the imageable right edge;
           // the report name below it is placed the same way.
           double dateX=(pageFormat.getImageableWidth() -
               (fontMetrics.stringWidth(curDate)+9));

           double menuX=(pageFormat.getImageableWidth() -
               (fontMetrics.stringWidth("diReferral")+9));
            
            g2d.drawString(curDate,(int)dateX, 9);
            g2d.drawString("diReferral",(int)menuX, 19);
            
            g2d.setFont(Font10);
            fontMetrics = g2d.getFontMetrics();
            // thisPage is the zero-based page index, so the first page shows as PAGE 1.
            String PAGE_NUMBER="PAGE "+ (thisPage+1) +" of "+pageCount;
            
            // Centers the page label: half the imageable width minus half the text width, measured
            // in the 10-point font just set.
            double pageX=((pageFormat.getImageableWidth()/2) -
               fontMetrics.stringWidth(PAGE_NUMBER)/2);
            
            g2d.drawString(PAGE_NUMBER,(int)pageX,70);         
           
            g2d.setFont(Font14);
            g2d.setPaint(Color.blue);
            fontMetrics = g2d.getFontMetrics();
            double titleX=((pageFormat.getImageableWidth()/2) -
               fontMetrics.stringWidth(title)/2);
            
            g2d.drawString(title,(int)titleX,28);
            
            g2d.setFont(Font10);
            g2d.drawString("School Range: "+school,10,9);
                
            g2d.setPaint(Color.blue);
           
            g2d.setFont(Font6);
            fontMetrics = g2d.getFontMetrics();
            String ADD_LINE=title+" Report by Belbetec - Software that Empowers Educators.";
            g2d.drawString(ADD_LINE,0, ((int)pageFormat.getImageableHeight()-5));
            
            // END REPORT HEADER AND FOOTER SECTION
            
            // START REPORT COLUMN LABEL SECTION
             
            g2d.setFont(Font8);
            fontMetrics = g2d.getFontMetrics();
            // x of the next label. Each recognised column takes the current value, and then the
            // value moves on by that column's fixed width.
            int position=5;   //5
            
            int columnCount = table.getColumnCount();
            String[] columnName = new String[columnCount];
            int[] columnPosition= new int[columnCount];
                       
            // Names are matched exactly against headers entries 0 to 7. With the columns in that
            // order, x goes 5, 50, 200, 240, 255, 305, 385, 535. A column that matches none gets a
            // blank label and keeps position 0, the array default.
            for (int x = 0; x < columnCount; x++) {
                columnName[x] = table.getColumnName(x);
                
                if(columnName[x].equals(headers.elementAt(0).toString())){
                    columnPosition[x]=position;//pointer to current position
                    position = position + 45;//45
                }
                else if(columnName[x].equals(headers.elementAt(1).toString())){
                        columnPosition[x]=position;
                        position=position + 150; //150
                }
                else if(columnName[x].equals(headers.elementAt(2).toString())){
                        columnPosition[x]=position;
                        position=position + 40; //40      
                }
                else if(columnName[x].equals(headers.elementAt(3).toString())){
                        columnPosition[x]=position;
                        position=position + 15; //15
                }
                else if(columnName[x].equals(headers.elementAt(4).toString())){
                        columnPosition[x]=position;
                        position=position +50;  //50
                }
                else if(columnName[x].equals(headers.elementAt(5).toString())){    
                        columnPosition[x]=position;   
                        position=position +80;  //80     
                }
                else if(columnName[x].equals(headers.elementAt(6).toString())){
                        columnPosition[x]=position;    
                        position=position +150;
                }  
                else if(columnName[x].equals(headers.elementAt(7).toString())){
                        columnPosition[x]=position;    
                        position=position +150;
                }  
                else
                    columnName[x]="";
              
               g2d.drawString(columnName[x],columnPosition[x],80);   
              
            }
           
            
            // END REPORT COLUMN LABEL SECTION
           
            
            // START REPORT DETAIL SECTION 
           
            g2d.setPaint(Color.black);//set columns to black
            // Baseline of the first detail row, 18 points below the labels at 80. Each row adds
            // 10, so the 35th row lands at 438.
            int linePosition =98;
            // Rows are read from start on; each page begins maxRowCount rows after the previous
            // page's first row.
            int counter=start+thisPage*maxRowCount;//start record
            int pageBreak=0;
            // The bound is the number of rows left from this page's first row on, and pageBreak
            // caps the page at 35. With start 10 and end 80, page index 1 runs r from 0 to 34 and
            // counter from 45 to 79.
            for(int r = 0; r < rowCount-thisPage*maxRowCount; r++){
                if (++pageBreak>maxRowCount)
                    break;
                
                for (int c=0; c < columnCount; c++){
                    
                    // Truncate the long text columns
                    if((c==5) || (c==6)){
                         String title=table.getValueAt(counter, c).toString().trim();                      
                         // Only table columns 5 and 6 are trimmed and cut. In column 5 a value
                         // over 16 characters keeps its first 15, so 17 characters print as 15
                         // while 16 print in full. In column 6 a value over 35 keeps its first 34.
                         if(c==5){
                            if (title.length()>16)
                                title=title.substring(0,15);                           
                         }                         
                         else{
                            if(title.length()>35)
                                title=title.substring(0,34);  
                         }
                         g2d.drawString(title, columnPosition[c], linePosition);
                     }                   
                    else                 
                         g2d.drawString(table.getValueAt(counter,c).toString(), columnPosition[c], linePosition);
                   }
                counter++;
                
                // Shade every second row
                if(((r+1)%2)== 0){
                    // r restarts at 0 on each page, so the second, fourth and later even-numbered
                    // rows of every page are banded. The band runs 10 points down from this row's
                    // baseline, over the strip where the next row's text is drawn afterwards.
                    g2d.setPaint(new Color(230, 255, 232));
                    g2d.fillRect(0,linePosition,(int)pageFormat.getImageableWidth(),10);  //create detail box
                    g2d.setPaint(Color.black); 
                }
                linePosition+=10;  //10
            }
            if (thisPage>=pageCount)                     
                return Printable.NO_SUCH_PAGE;
            else  
                return Printable.PAGE_EXISTS; 
                   
         // END REPORT DETAIL SECTION  
        }
       
        //***************Date Routine********************

        private String currentSystemDate(){  //used for report times stamp
            // Builds a timestamp for the header from the local clock at the moment the page is
            // drawn.
            String repdate=null;
            String reptime=null;

            SimpleDateFormat dateform = new SimpleDateFormat();
            SimpleDateFormat timeform  = new SimpleDateFormat();
            String dateformat = "MM/dd/yyyy";      //ie.  08/02/2001
            // hh is the 12-hour clock hour. The pattern's own leading and trailing spaces plus the
            // joining space give a result such as 08/02/2001  11:58:08 followed by a space.
            String timeformat = " hh:mm:ss ";      //ie.  11:58:08

            String currtime=null;
            String currdate=null;
            // Starts from the current local date and time. It is moved ahead before either part is
            // formatted, so the date and time come from the same instant.
            GregorianCalendar realDate = new GregorianCalendar();

            // Advance the time by 3 seconds
            realDate.add(Calendar.SECOND,3);

            //Format the local system date as a string
            dateform.applyPattern(dateformat);
            currdate=dateform.format( realDate.getTime() );

            //Format the local system time as a string
            timeform.applyPattern(timeformat);
            currtime=timeform.format( realDate.getTime() );        
            repdate=currdate+" "+currtime;
            return repdate;
        }  
    }
}
