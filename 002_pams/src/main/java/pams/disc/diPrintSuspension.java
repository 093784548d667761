/*
 * Prints every row of a JTable as a suspension report of up to 55 rows per page, on the print
 * job's default page format, under a fixed title and a subtitle built from the size argument. The
 * constructor counts the pages, adds one Document printable to a Book for that many pages and
 * prints at once. Document.print outlines a header box and draws the timestamp, the page number,
 * the title, the subtitle and a footer. It then places labels for columns matching nine fixed
 * names and draws that page's rows, writing an empty string for any null cell.
 */
package pams.disc;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import java.awt.print.Book;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterJob;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;

import javax.swing.JTable;

public class diPrintSuspension {
    
    String month;
    String year;
    String type;
    
    int pageCount;
    int rowCount=0;
    
    /**
     * Rows per page; page index p starts at table row 55 times p.
     */
    public static final int maxRowCount=55;
    private Font Font18 = new Font("helvetica", Font.BOLD, 18);
    private Font Font12 = new Font("helvetica", Font.BOLD, 14);
    private Font Font10 = new Font("helvetica", Font.BOLD, 10);
    private Font Font8 = new Font("helvetica", Font.PLAIN, 8);
    private Font Font7 = new Font("helvetica", Font.PLAIN, 7);
    private Font Font6  = new Font( "helvetica", Font.BOLD, 6);
   
    private JTable table;
    /**
     * Creating an instance prints at once. The size argument is kept in type and used only as the
     * total shown in the subtitle. Print failures are caught and traced here.
     */
    public diPrintSuspension( JTable table,String size) {
        this.table=table;
        this.type=size;
        PrinterJob printJob;
        printJob = PrinterJob.getPrinterJob();
        // The job's default page format is used unchanged; no orientation is set, unlike the
        // landscape reports.
        PageFormat PageFormat = printJob.defaultPage();
        
        Book book = new Book();
        try{
            rowCount=table.getRowCount();
         }catch(Exception e ){
                 System.out.println(e);
         }  
                 
         // Ceiling division: 110 rows give 2 pages, 111 give 3, and 0 rows give 0.
         pageCount=rowCount / maxRowCount;
         if( (rowCount % maxRowCount)>0)
             pageCount++;
                 
         book.append(new Document(table),PageFormat,pageCount);
         printJob.setPageable(book);
         try{
            printJob.print();
         }catch (Exception ex){
             ex.printStackTrace();
         }      
    }
    private class Document implements Printable {
        int thisPage=-1; 
        JTable table;
         
        Document(JTable table){
            this.table=table;           
        }
        /**
         * Draws the page at zero-based index page. The return status is chosen from the index only
         * after drawing.
         */
        public int print(Graphics g, PageFormat pageFormat, int page ) {    
          
           thisPage=page; //repeated calls for one page redraw that page
           
            
           Graphics2D g2d = (Graphics2D) g;
           g2d.translate(pageFormat.getImageableX(), pageFormat.getImageableY());         
           g2d.setStroke(new BasicStroke(1.0f));
  
           double positionY=54;
           // A 1-point outline frames the header band: the full imageable width, from the top down
           // 54 points, with the title at 28 and the subtitle at 42 inside it.
           Rectangle2D.Double rectangle
                   = new Rectangle2D.Double(0,0,pageFormat.getImageableWidth(),positionY); 
           g2d.draw(rectangle);
           
           // START REPORT HEADER AND FOOTER SECTION
                    
           g2d.setFont(Font6);
           g2d.setPaint(Color.red);
           String curDate=currentSystemDate();
           FontMetrics fontMetrics = g2d.getFontMetrics();
           double dateX=(pageFormat.getImageableWidth() -
               (fontMetrics.stringWidth(curDate)+9));
      
           // The report name sits on the timestamp's baseline, 440 points further left than a
           // right-aligned position 9 points from the edge would put it.
           double date4=(pageFormat.getImageableWidth() -
               (fontMetrics.stringWidth("diPrintSuspension")+440));
            
            g2d.drawString(curDate,(int)dateX, 9);
            g2d.drawString("diPrintSuspension",(int)date4, 9);
            
            g2d.setFont(Font10);
            fontMetrics = g2d.getFontMetrics();
            String PAGE_NUMBER="PAGE "+ (thisPage+1) +" of "+pageCount;
            
            double pageX=((pageFormat.getImageableWidth()/2) -
               fontMetrics.stringWidth(PAGE_NUMBER)/2);
            
            g2d.drawString(PAGE_NUMBER,(int)pageX,70);         
           
            g2d.setFont(Font10);
              
            g2d.setFont(Font18);
            g2d.setPaint(Color.blue);
            fontMetrics = g2d.getFontMetrics();
            String typeTitle="Discipline Suspension Report";          
            double titleX=((pageFormat.getImageableWidth()/2) -
               fontMetrics.stringWidth(typeTitle)/2);
                
            
            g2d.drawString(typeTitle,(int)titleX,28);
            
            g2d.setFont(Font12);
            g2d.setPaint(Color.blue);
            fontMetrics = g2d.getFontMetrics();
            // Subtitle reads Total Suspensions followed by the size argument, centered in the bold
            // 14-point font held in Font12.
            String subTitle="Total Suspensions : "+type;            
            double titleX2=((pageFormat.getImageableWidth()/2) -
               fontMetrics.stringWidth(subTitle)/2);
            
            g2d.drawString(subTitle,(int)titleX2,42);            
            g2d.setPaint(Color.blue);
           
            g2d.setFont(Font6);
            fontMetrics = g2d.getFontMetrics();
            String ADD_LINE=typeTitle+" by Belbetec - Software that Empowers Educators.";
            g2d.drawString(ADD_LINE,0, ((int)pageFormat.getImageableHeight()-5));
            
            // END REPORT HEADER AND FOOTER SECTION
            
            // START REPORT COLUMN LABEL SECTION
             
            g2d.setFont(Font8);
            fontMetrics = g2d.getFontMetrics();
            // x of the next label. A matched column takes the current value, and then the value
            // moves on by that column's fixed width.
            int position=5;   //5
            
            int columnCount = table.getColumnCount();
            String[] columnName = new String[columnCount];
            int[] columnPosition= new int[columnCount];
        
            // With the nine columns in the listed order, x goes 5, 155, 200, 225, 250, 305, 360,
            // 395, 430. Any other name gets a blank label and keeps position 0, the array default.
            for (int x = 0; x < columnCount; x++) {
                columnName[x] = table.getColumnName(x);
                
                if(columnName[x].equals("STUDENT NAME")){
                    columnPosition[x]=position;//pointer to current position
                    position = position + 150;
                }
                else if(columnName[x].equals("SIDNO")){
                        columnPosition[x]=position;
                        position=position + 45;
                }
                else if(columnName[x].equals("REF")){
                        columnPosition[x]=position;
                        position=position +25;
                }
                else if(columnName[x].equals("DAYS")){
                        columnPosition[x]=position;
                        position=position +25;
                }
                else if(columnName[x].equals("FROM DATE")){    
                        columnPosition[x]=position;   
                        position=position +55;
                }
                else if(columnName[x].equals("TO DATE")){    
                        columnPosition[x]=position;   
                        position=position +55;
                }
                else if(columnName[x].equals("IOFLAG")){
                        columnPosition[x]=position;    
                        // The IOFLAG label is shortened to its first two characters; its cells
                        // print in full.
                        columnName[x]=columnName[x].substring(0,2);
                        position=position +35;
                }
                else if(columnName[x].equals("SIS")){
                        columnPosition[x]=position;    
                        position=position +35;
                }
                else if(columnName[x].equals("EXPEL")){
                        columnPosition[x]=position;    
                        position=position +45;
                }
                else
                    columnName[x]="";
              
               g2d.drawString(columnName[x],columnPosition[x],80);   
              
            }
           
            
            // END REPORT COLUMN LABEL SECTION
           
            
            // START REPORT DETAIL SECTION 
           
            g2d.setPaint(Color.black);//set columns to black
            // Rows start at baseline 98 and step 10 points, so the 55th row of a page lands at
            // 638.
            int linePosition =98;
            int counter=0;//start record
            int pageBreak=0;
            // Page index p starts at row 55 times p. With 120 rows, index 1 covers rows 55 to 109
            // and index 2 covers rows 110 to 119.
            if(thisPage>=1)
                counter=maxRowCount*thisPage;
            for(int r = counter; r < rowCount; r++){
                if (++pageBreak>maxRowCount)
                    break;  
                for (int c=0; c < columnCount; c++){
                    // Every cell prints without truncation; a null cell prints as an empty string.
                    Object cell = table.getValueAt(r,c);
                    g2d.drawString(cell == null ? "" : cell.toString(), columnPosition[c], linePosition);
                   }
                
                // Shade every second row
                if(((r+1)%2)== 0){
                      g2d.setPaint(new Color(230, 255, 232));
                      // The band has a fixed width of 762 points rather than the imageable width
                      // used elsewhere on this page.
                      g2d.fillRect(0,linePosition,762,10);//create detail box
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
        
         /**
          * Returns the local date and time moved 3 seconds ahead, formatted as MM/dd/yyyy, two
          * spaces, then a 12-hour hh:mm:ss and a trailing space.
          */
         private String currentSystemDate(){  //used for report times stamp
               String repdate=null;
               String reptime=null;
               
               SimpleDateFormat dateform = new SimpleDateFormat();
               SimpleDateFormat timeform  = new SimpleDateFormat();             
               String dateformat = "MM/dd/yyyy";      //ie.  08/02/2001
               String timeformat = " hh:mm:ss ";      //ie.  11:58:08
               
               String currtime=null;
               String currdate=null;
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
