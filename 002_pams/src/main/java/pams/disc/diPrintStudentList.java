/*
 * Prints every row of a JTable as a landscape student list of up to 50 rows per page, with a
 * title, a subtitle and a school name in the header. The constructor counts the pages, puts one
 * Document printable into a Book for that many pages and sends the job to the printer at once. For
 * each page index, Document.print draws the header and footer, then labels for columns that match
 * twelve fixed names, then the 50-row slice of the table that belongs to that page. The inner
 * class reads the outer fields title, sub, school, pageCount and rowCount, which are set before
 * printing starts.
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

import javax.swing.JTable;

public class diPrintStudentList {
    
    String school;
    String title;
    String sub;
    int pageCount;
    int rowCount=0;
    
    /**
     * Rows per page; page index p starts at table row 50 times p.
     */
    public static final int maxRowCount=50;
    private Font Font18 = new Font("helvetica", Font.BOLD, 18);
    private Font Font14 = new Font("helvetica", Font.BOLD, 14);
    private Font Font12 = new Font("helvetica", Font.PLAIN, 12);
    private Font Font10 = new Font("helvetica", Font.BOLD, 10);
    private Font Font8 = new Font("helvetica", Font.PLAIN, 8);
    private Font Font7 = new Font("helvetica", Font.PLAIN, 7);
    private Font Font6  = new Font( "helvetica", Font.BOLD, 6);
   
    private JTable table;
    /**
     * Creating an instance prints at once. Print failures are caught and traced here and never
     * reach the caller.
     */
    public diPrintStudentList( JTable table, String school, String title, String sub) {
        this.table=table;
        this.school=school;
        this.title=title;
        this.sub=sub;
         PrinterJob printJob;
         printJob = PrinterJob.getPrinterJob();
        
         PageFormat landscape; // page to print.
         landscape = printJob.defaultPage();
         landscape.setOrientation(PageFormat.LANDSCAPE);
        
         Book book = new Book();
         try{
            // The whole table is printed: 120 rows give 3 pages, holding 50, 50 and 20 rows.
            rowCount=table.getRowCount();
         }catch(Exception e ){
                 System.out.println(e);
         }
                 
         // Ceiling division of rows by 50; an exact multiple adds no extra page, and 0 rows give 0
         // pages.
         pageCount=rowCount / maxRowCount;
         if( (rowCount % maxRowCount)>0)
             pageCount++;
         
         book.append(new Document(table),landscape, pageCount);
        
         printJob.setPageable(book);
         try{
            printJob.print();
         }catch (Exception ex){
             ex.printStackTrace();
         }     
    }
    /**
     * Draws one page per call; the page number follows the page index, so repeated calls for one
     * page give the same page.
     */
    private class Document implements Printable {
        int thisPage=-1; 
        JTable table;
         
        Document(JTable table){
            this.table=table;           
        }
        /**
         * Draws the page at zero-based index page. The status is chosen from the index only after
         * the page has been drawn.
         */
        public int print(Graphics g, PageFormat pageFormat, int page ) {    
          
           // thisPage follows the page index; repeat calls for the same page keep it.
           thisPage=page;
           
            
           Graphics2D g2d = (Graphics2D) g;
           g2d.translate(pageFormat.getImageableX(), pageFormat.getImageableY());         
                     
           // START REPORT HEADER AND FOOTER SECTION
                    
           g2d.setFont(Font6);
           g2d.setPaint(Color.red);
           String curDate=currentSystemDate();
           FontMetrics fontMetrics = g2d.getFontMetrics();
           double dateX=(pageFormat.getImageableWidth() -
               (fontMetrics.stringWidth(curDate)+9));
            g2d.drawString(curDate,(int)dateX, 9);
          
            g2d.setFont(Font10);
            fontMetrics = g2d.getFontMetrics();
            // thisPage is zero-based, so index 0 shows as PAGE 1, for example PAGE 1 of 3.
            String PAGE_NUMBER="PAGE "+ (thisPage+1) +" of "+pageCount;
            
            double pageX=((pageFormat.getImageableWidth()/2) -
               fontMetrics.stringWidth(PAGE_NUMBER)/2);
            
            g2d.drawString(PAGE_NUMBER,(int)pageX,70);         
           
            g2d.setFont(Font14);
            g2d.setPaint(Color.blue);
            fontMetrics = g2d.getFontMetrics();
            double titleX=((pageFormat.getImageableWidth()/2) -
               fontMetrics.stringWidth(title)/2);        
            g2d.drawString(title,(int)titleX,28);
            
            g2d.setFont(Font12);
            double subX=((pageFormat.getImageableWidth()/2) -
               fontMetrics.stringWidth(sub)/2);
            g2d.drawString(sub,(int)subX,42);
                  
            g2d.setFont(Font10);
            // The school name goes at the top left, on the same baseline as the timestamp at the
            // top right, with no prefix.
            g2d.drawString(school,10,9);       
            g2d.setPaint(Color.blue);
           
            g2d.setFont(Font6);
            fontMetrics = g2d.getFontMetrics();
            // Footer line, 5 points above the bottom of the imageable area, built from the report
            // title.
            String ADD_LINE=title+" Report by Belbetec - Software that Empowers Educators.";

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
         
            // Labels are placed only for exact name matches. With all twelve columns in the listed
            // order, x goes 5, 155, 195, 215, 235, 305, 330, 355, 380, 405, 455, 505. Any other
            // column gets a blank label and keeps position 0, the array default.
            for (int x = 0; x < columnCount; x++) {
                columnName[x] = table.getColumnName(x);
                
                if(columnName[x].equals("Student Name")){
                    columnPosition[x]=position;//pointer to current position
                    position = position + 150;
                }
                else if(columnName[x].equals("Sidno")){
                        columnPosition[x]=position;
                        position=position + 40;
                }
                else if(columnName[x].equals("GD")){
                        columnPosition[x]=position;
                        position=position +20;
                }
                else if(columnName[x].equals("Ref")){
                        columnPosition[x]=position;
                        position=position +20;
                }
                else if(columnName[x].equals("Loc.")){    
                        columnPosition[x]=position;   
                        position=position +70;
                }
                else if(columnName[x].equals("INC1")){    
                        columnPosition[x]=position;   
                        position=position +25;  //25     
                }
                else if(columnName[x].equals("INC2")){    
                        columnPosition[x]=position;   
                        position=position +25;  //25     
                }
                else if(columnName[x].equals("INC3")){    
                        columnPosition[x]=position;   
                        position=position +25;  //25     
                }
                else if(columnName[x].equals("INC4")){    
                        columnPosition[x]=position;   
                        position=position +25;  //25     
                }
                
                else if(columnName[x].equals("From Date")){
                        columnPosition[x]=position;    
                        position=position +50;
                }
                else if(columnName[x].equals("To Date")){
                        columnPosition[x]=position;    
                        position=position +50;
                }
                
                else if(columnName[x].equals("SIS")){
                        columnPosition[x]=position;    
                        position=position +25;
                }
             
                   
                else
                    columnName[x]="";
              
               g2d.drawString(columnName[x],columnPosition[x],80);   
              
            }
           
            
            // END REPORT COLUMN LABEL SECTION
           
            
            // START REPORT DETAIL SECTION 
           
            g2d.setPaint(Color.black);//set columns to black
            // Rows start at baseline 98 and step 10 points, so the 50th row of a page lands at
            // 588.
            int linePosition =98;
            int counter=0;//start record
            int pageBreak=0;
            // Page index p starts at row 50 times p; for page 0 the 0 set above stays.
            if(thisPage>=1)
                counter=maxRowCount*thisPage;
            // r is the absolute table row, limited by rowCount and by pageBreak at 50 rows. With
            // 120 rows, page index 2 covers rows 100 to 119.
            for(int r = counter; r < rowCount; r++){
                if (++pageBreak>maxRowCount)
                    break;  
                for (int c=0; c < columnCount; c++){
                    // Cells are cut by column index, not by name. Column 0 over 35 characters
                    // keeps its first 34, and column 4 over 20 keeps its first 19; both are
                    // trimmed first. Other cells print untouched.
                    if(c==0){
                        String student=table.getValueAt(r, c).toString().trim();                      
                        if(student.length()>35)
                            student=student.substring(0,34); 
                        g2d.drawString(student, columnPosition[c], linePosition);  
                    }
                    else if(c==4){
                              String student=table.getValueAt(r, c).toString().trim();
                              if(student.length()>20)
                                student=student.substring(0,19); 
                              g2d.drawString(student, columnPosition[c], linePosition);
                             
                    }
                    else       
                        g2d.drawString(table.getValueAt(r,c).toString(), columnPosition[c], linePosition);
                   }
                
                // Shade every second row
                if(((r+1)%2)== 0){
                      g2d.setPaint(new Color(230, 255, 232));
                      g2d.fillRect(0,linePosition,(int)pageFormat.getImageableWidth(),10);//create detail box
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
               // Returns the local date and time moved 3 seconds ahead, as MM/dd/yyyy and then a
               // 12-hour hh:mm:ss with no AM or PM marker.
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
               // The pattern's leading space plus the joining space put two spaces between the
               // date and the time, and a trailing space follows the time.
               repdate=currdate+" "+currtime;             
               return repdate;
         }
    }
}
