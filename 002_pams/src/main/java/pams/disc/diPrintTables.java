/*
 * Prints a JTable as a portrait report straight from the constructor, with no print dialog. The
 * constructor reads the row count, sizes a Book at 50 rows per page and starts the job; the
 * printer then calls Document.print once per page index. Each page repeats the header block and
 * lays out column headings by matching table column names against fixed labels and the entries of
 * headers. It then draws that page's slice of rows. Document reads pageCount and rowCount from the
 * outer object, so both must be set before print is called.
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
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.swing.JTable;

public class diPrintTables { 

    
    int pageCount;
    int rowCount = 0;
    /**
     * Rows per page. It sets both the page count in the constructor and the row slice each page
     * draws, so the two stay in step.
     */
    public static final int maxRowCount = 50;
    private Font Font18 = new Font("helvetica", Font.BOLD, 18);
    private Font Font14 = new Font("helvetica", Font.BOLD, 14);
    private Font Font12 = new Font("helvetica", Font.PLAIN, 12);
    private Font Font10 = new Font("helvetica", Font.BOLD, 10);
    private Font Font8 = new Font("helvetica", Font.PLAIN, 8);
    private Font Font7 = new Font("helvetica", Font.PLAIN, 7);
    private Font Font6 = new Font("helvetica", Font.BOLD, 6);
    private JTable table; 
    String school;
    String title;
    /**
     * Labels at indices 0 to 6 are compared with table column names to pick each column's width,
     * so headers needs an entry for every index a column's tests reach.
     */
    Vector headers;
    
    
    public diPrintTables(JTable table, Vector headers, String school, String title) {
        
        this.table = table; 
        this.headers = headers;
        this.school = school; 
        this.title = title;
        
        PrinterJob printJob = PrinterJob.getPrinterJob();

        Book book = new Book();
        
       try {
            // If the row count cannot be read, the error is printed and rowCount stays 0, which
            // gives zero pages.
            rowCount = table.getRowCount();
            } catch(Exception e) {System.out.println(e);}
       
        // Ceiling division: 120 rows give 120/50 = 2 with remainder 20, so 3 pages; 100 rows give
        // exactly 2.
        pageCount = rowCount/maxRowCount;
        if (rowCount%maxRowCount > 0)
           pageCount++;
       
        // The Book is told the page count up front. The printer asks for pages 0 to pageCount-1
        // from this one Document instance.
        book.append(new Document(table), printJob.defaultPage(), pageCount);
        printJob.setPageable(book);
        try{
            // Uses the job's current printer. A failure is only logged, so the caller sees no
            // error.
            printJob.print();
        }catch(Exception e){
            e.printStackTrace();
        }

    }
 
    
    /**
     * Renders one page per call and keeps no layout between calls; column positions are recomputed
     * from the table on every page.
     */
    private class Document implements Printable {
        
        int thisPage = -1;
        
        JTable table;
        
        Document(JTable table){
             
            this.table = table; 

        }
        
        public int print(Graphics g, PageFormat pageFormat, int page) {
        // the same page may be rendered more than once
        thisPage = page;
        
        
        Graphics2D g2d = (Graphics2D) g;
        // Moves the origin to the printable area, so later coordinates such as the date at y 9 are
        // measured from the margins.
        g2d.translate(pageFormat.getImageableX(), pageFormat.getImageableY());
        
        g2d.setFont(Font6);
        g2d.setPaint(Color.red);
        String curDate = currentSystemDate();
        FontMetrics fontMetrics = g2d.getFontMetrics();
        // Right-aligns the timestamp 9 units in from the printable edge.
        double dateX = pageFormat.getImageableWidth() - 
            (fontMetrics.stringWidth(curDate) + 9);
        g2d.drawString(curDate, (int)dateX, 9);
        double menuX = pageFormat.getImageableWidth() - 
            (fontMetrics.stringWidth("difreq") + 9);
        g2d.drawString("difreq", (int)menuX, 9+10);
        
       //Heading
        
       g2d.setFont(Font10);
       fontMetrics = g2d.getFontMetrics();
       // thisPage is zero-based, so Book index 0 prints as PAGE 1 of pageCount.
       String PAGE_NUMBER = "PAGE "+ (thisPage + 1) + " of " + pageCount;
       
            double pageX = pageFormat.getImageableWidth()/2 -
            fontMetrics.stringWidth(PAGE_NUMBER)/2;
            g2d.drawString(PAGE_NUMBER, (int)pageX, 70);    
      
       //Report Header
       
       g2d.setFont(Font14);
       g2d.setPaint(Color.blue);
       fontMetrics = g2d.getFontMetrics();
       // Centres the title: half the printable width minus half the string width.
       double titleX = pageFormat.getImageableWidth()/2 -
            fontMetrics.stringWidth(title)/2;
            g2d.drawString(title, (int)titleX, 28);    
       
       g2d.setFont(Font10);
       g2d.drawString("School Range: " + school, 10, 9);
       
       //Blue
       g2d.setPaint(Color.blue);
       g2d.setFont(Font6);
       fontMetrics = g2d.getFontMetrics();
       String ADD_LINE = title + " Report by Brightdesk - Software that Empowers Educators.";
       // Footer baseline sits 5 units above the bottom of the printable area.
       g2d.drawString(ADD_LINE, 0, (int)pageFormat.getImageableHeight()-5);
       
       
       g2d.setFont(Font8);
       fontMetrics = g2d.getFontMetrics();
       // Running x for the next heading. Each matched column advances it by a fixed width,
       // starting 5 units in.
       int position = 5;  
       int columnCount = table.getColumnCount();
       String []columnName = new String[columnCount];
       int []columnPosition = new int[columnCount];
       for(int x=0; x<columnCount; x++){
           columnName[x] = table.getColumnName(x);
           
           // Test order matters. A column matching headers entry 0 is 60 wide only when the first
           // column is named Sidno, and 45 otherwise. columnName[0] is already filled because x
           // starts at 0.
           if (columnName[x].equals(headers.elementAt(0).toString()) && columnName[0].equals("Sidno")){
              columnPosition[x] = position;
              position += 60;
           }else if (columnName[x].equals(headers.elementAt(0).toString())){
              columnPosition[x] = position;
              position += 45;
           }else if (columnName[x].equals("Start")){
              columnPosition[x] = position;
              position += 70;
           }else if (columnName[x].equals("End")){
              columnPosition[x] = position;
              position += 70;
           }else if (columnName[x].equals("Student Name")){
              columnPosition[x] = position;
              position += 200;
           }else if (columnName[x].equals("Absence Date") || columnName[x].equals("Drop Date") || columnName[x].equals("Incident Date")){
              columnPosition[x] = position;
              position += 70;
           }else if (columnName[x].equals(headers.elementAt(1).toString()) && headers.elementAt(2).equals("# Ref")){
              columnPosition[x] = position;
              position += 200;
           }else if (columnName[x].equals(headers.elementAt(2).toString())){
              columnPosition[x] = position;
              position += 40;
           }else if (columnName[x].equals(headers.elementAt(3).toString())){
              columnPosition[x] = position;
              position += 40;                  
           }else if (columnName[x].equals(headers.elementAt(4).toString())){
              columnPosition[x] = position;
              position += 40;                  
           }else if (columnName[x].equals(headers.elementAt(5).toString())){
              columnPosition[x] = position;
              position += 40;                  
           }else if (!headers.elementAt(2).equals("# Ref") && columnName[x].equals(headers.elementAt(6).toString())){
              columnPosition[x] = position;
              position += 40;                  
           }else columnName[x] = "";
           
               
           g2d.drawString(columnName[x], columnPosition[x], 80);    
       }
           
       //Data
       g2d.setPaint(Color.black);
       // First data baseline sits below the headings at 80. Each row adds 10, so a full page of 50
       // rows ends at 588.
       int linePosition = 98;
       int counter = 0;
       int pageBreak = 0;
       
       // Skips the rows of earlier pages. Page index 2 starts at row 100 and draws rows 100 to
       // 149, or up to the last row.
       if(thisPage >= 1)counter = maxRowCount*thisPage;
       for(int r=counter; r < rowCount; r++){
       pageBreak++;
           if((pageBreak)<=maxRowCount){
              for (int c=0; c < columnCount; c++){
                   // Columns 5 and 6 are trimmed and shortened; all others are drawn as they are.
                   // Every cell value must be non-null for toString.
                   if(c != 5 && c != 6) g2d.drawString(table.getValueAt(r, c).toString(), columnPosition[c], linePosition);   
                   else{
                       String title = table.getValueAt(r, c).toString().trim();
                     if(c == 5){
                         // A column 5 value longer than 16 characters keeps its first 15. A column
                         // 6 value longer than 35 keeps its first 34.
                         if(title.length() > 16) title = title.substring(0,15);
                     }else{
                       if(title.length() > 35) title = title.substring(0,34);  
                     }
                    g2d.drawString(title, columnPosition[c], linePosition);   
                   }
              }
           
           // Every second row by absolute index gets a light green band from its baseline down 10
           // units. Because the index is absolute, the banding continues across pages; the next
           // row's text is drawn over the band.
           if((r+1)%2 == 0){
               g2d.setPaint(new Color(230, 255, 232));
               g2d.fillRect(0, linePosition, (int)pageFormat.getImageableWidth(), 10);
               g2d.setPaint(Color.black);
           }
           
           linePosition += 10;
           }       
       }
       
       // The Book only asks for indices below pageCount, so those pages return PAGE_EXISTS.
       if(thisPage >= pageCount){
            return (NO_SUCH_PAGE);
       } else { 
            return (PAGE_EXISTS);
        }
          

  }
    
      
    /**
     * Builds the timestamp from the clock plus 3 seconds: MM/dd/yyyy, then a 12-hour hh:mm:ss time
     * padded with spaces.
     */
    private String currentSystemDate()
  {
    String dateformat, repdate = null, reptime;
    SimpleDateFormat dateform = new SimpleDateFormat();
    SimpleDateFormat timeform = new SimpleDateFormat();
    dateformat = "MM/dd/yyyy";
    String timeformat = " hh:mm:ss ";
    String currtime = null, currdate = null;

    GregorianCalendar realDate = new GregorianCalendar();
    realDate.add(GregorianCalendar.SECOND, 3);
    dateform.applyPattern(dateformat);
    currdate = dateform.format(realDate.getTime());
    timeform.applyPattern(timeformat);
    currtime = timeform.format(realDate.getTime());

    repdate = currdate + " " + currtime;
    return repdate;
  }
    }

}
