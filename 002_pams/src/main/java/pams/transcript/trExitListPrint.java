/*
 * Prints a JTable as a paged report as soon as the object is constructed. The constructor counts
 * the table's rows, works out how many pages are needed and gives a Book holding one Document
 * printable to the default PrinterJob, which calls Document.print for each page index. Tables
 * whose first column is "Sidno" print landscape at 30 rows per page, and any other table prints in
 * the default orientation at 50 rows per page. Document reads rowCount, pageCount, title, school
 * and the fonts from the enclosing object, so these are all set before print is started.
 */
package pams.transcript;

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

public class trExitListPrint
{
    int pageCount;
	  int rowCount = 0;
	  public static final int maxRowCount = 50;
	  /**
	   * Caps the rows drawn per page in print when the first column is Sidno.
	   */
	  public static final int maxRowCount2 = 30;
  
  	private Font Font18	= new Font("helvetica", Font.BOLD, 18);
    private Font Font14	= new Font("helvetica", Font.BOLD, 14);	
    private Font Font10	= new Font("helvetica", Font.BOLD, 10);
    private Font Font8 = new Font("helvetica", Font.PLAIN, 8);
    private Font Font7 = new Font("helvetica", Font.PLAIN, 7);
    private Font Font6 = new Font("helvetica", Font.BOLD, 6);
    private JTable table;
    String school;
    String title;
    Vector headers;
    
   
    public trExitListPrint (JTable table, Vector headers, String school, String title)
    {
        this.table = table;
        this.headers = headers;
        this.school = school;
        this.title = title;
        PrinterJob printJob = PrinterJob.getPrinterJob(); 
        Book book = new Book();
        
        // If reading the row count throws, rowCount stays 0, which gives a page count of 0.
        try {
				rowCount = table.getRowCount(); 
			} catch (Exception e) {System.out.println(e);}
   
        
        // This is ceiling division. For example, 61 Sidno rows give 61 / 30 = 2 full pages plus a
        // remainder of 1, so pageCount is 3.
        if (table.getColumnName(0).equals("Sidno")) {
            pageCount = (rowCount / 30);
            if (rowCount % 30 > 0) { pageCount++; }	
        } else {    //exams always portrait...
        	pageCount = (rowCount / 50);
        	if (rowCount % 50 > 0) { pageCount++; }	
        	}
        
        PageFormat landscape = printJob.defaultPage();
        landscape.setOrientation(PageFormat.LANDSCAPE);
        if (table.getColumnName(0).equals("Sidno")) {
            // The Book reuses one Document for all pageCount pages, and the page index passed to
            // print selects which rows are drawn.
            book.append(new Document(table), landscape, pageCount);
        } else {
            book.append(new Document(table), printJob.defaultPage(), pageCount);
           }
        printJob.setPageable(book);        
        
        // Any printing failure is only logged with its stack trace; the constructor still returns
        // normally.
        try { printJob.print(); } catch (Exception e) {e.printStackTrace();} 
    }
    private class Document implements Printable 
    {
        int thisPage = -1;
        JTable table;
        
        Document (JTable table) 
        {
            this.table = table;
        }
        /**
         * Draws the header, column titles and this page's slice of rows, then reports whether the
         * page index is within pageCount.
         */
        public int print(Graphics g, PageFormat pageFormat, int page) 
        {
            // The print system may call print more than once for the same page index; thisPage
            // follows the index, so repeated calls redraw the same page.
            thisPage = page;
            Graphics2D g2d = (Graphics2D) g;
            g2d.translate(pageFormat.getImageableX(), pageFormat.getImageableY());
            
            
            g2d.setFont(Font6);
            g2d.setPaint(Color.red);
            String curDate = currentSystemDate();
            FontMetrics fontMetrics = g2d.getFontMetrics();
            // Right-aligns the date 9 points in from the imageable width, with its baseline at y
            // 9.
            double dateX = pageFormat.getImageableWidth() - (fontMetrics.stringWidth(curDate) + 9);
            g2d.drawString(curDate, (int)dateX, 9);
            
            g2d.setFont(Font10);
            
         
            
            
            fontMetrics = g2d.getFontMetrics();
            String PAGE_NUMBER = "PAGE "+ (thisPage+1) + " of " + pageCount;
            // Centers the text by subtracting half its width from half the imageable width. The
            // title below uses the same rule.
            double pageX = pageFormat.getImageableWidth()/2 - 
                fontMetrics.stringWidth(PAGE_NUMBER)/2;
            g2d.drawString(PAGE_NUMBER, (int)pageX, 70);
            
            g2d.setFont(Font14);
            g2d.setPaint(Color.blue);
            
            fontMetrics = g2d.getFontMetrics();
            double titleX = pageFormat.getImageableWidth()/2 - 
                fontMetrics.stringWidth(title)/2;
            g2d.drawString(title, (int)titleX, 28);
            
            g2d.setFont(Font10);
            g2d.drawString(school, 10, 9);
            
            g2d.setPaint(Color.blue);
            g2d.setFont(Font6);
            fontMetrics = g2d.getFontMetrics();
            String ADD_LINE = title + " Report by Scholaris - Software that Empowers Educators.";
            g2d.drawString(ADD_LINE, 0, (int)pageFormat.getImageableHeight()-5);
            
            g2d.setFont(Font8);
            fontMetrics = g2d.getFontMetrics();
            // Column x positions run left to right from 5, and each known header adds its own
            // fixed width: Sidno 50, Student Name 130, Year 50 and each exam score 40. So Sidno,
            // Student Name and GeeEng land at x 5, 55 and 185. Any other header prints blank at
            // the array default of 0 and does not advance later columns.
            int position = 5;
            int columnCount = table.getColumnCount();
            String [] columnName = new String [columnCount];
            int [] columnPosition = new int [columnCount];
           
            for (int x=0; x<columnCount; x++) {
                columnName[x] = table.getColumnName(x);
                if (columnName[x].equals("Sidno")) {
                    columnPosition[x] = position;
                    position += 50;
                } 
                else if (columnName[x].equals("Student Name")) {
                    columnPosition[x] = position;
                    position += 130;
                } 
                else if (columnName[x].equals("Year")) {
                    columnPosition[x] = position;
                    position += 50;
                } 
                else if (columnName[x].equals("GeeEng")) {
                    columnPosition[x] = position;
                    position += 40;
                } 
                else if (columnName[x].equals("GeeMa")) {
                    columnPosition[x] = position;
                    position += 40;
                } 
                
                else if (columnName[x].equals("GeeSc")) {
                    columnPosition[x] = position;
                    position += 40;
                } 
                   else if (columnName[x].equals("GeeSs")) {
                    columnPosition[x] = position;
                    position += 40;
                } 
                   else if (columnName[x].equals("GeeWc")) {
                    columnPosition[x] = position;
                    position += 40;
                } 
                   else if (columnName[x].equals("ActEng")) {
                    columnPosition[x] = position;
                    position += 40;
                } 
                   else if (columnName[x].equals("ActMa")) {
                    columnPosition[x] = position;
                    position += 40;
                } 
                   else if (columnName[x].equals("ActRead")) {
                    columnPosition[x] = position;
                    position += 40;
                } 
                   else if (columnName[x].equals("ActReas")) {
                    columnPosition[x] = position;
                    position += 40;
                } 
                   else if (columnName[x].equals("ActComp")) {
                    columnPosition[x] = position;
                    position += 40;
                } 
            
                    
               
                  else {
                    columnName[x] = "";
                };
                g2d.drawString(columnName[x], columnPosition[x], 80);	
                
                
            }    
            g2d.setPaint(Color.black);
            int linePosition = 98;
            int counter = 0;
            int pageBreak = 0;
            // A page's first row is its index times the rows per page, so index 2 of a Sidno table
            // starts at row 60.
            if (thisPage >= 1) {
                if (table.getColumnName(0).equals("Sidno")) {
                  counter = (30 * thisPage);
                } else {
                    counter = (50 * thisPage);
                }
            } 
            for (int r = counter; r < rowCount; r++) {
                // pageBreak counts the rows drawn on this page and stops the loop once it would
                // exceed the limit, so at most 30 or 50 rows appear on a page.
                pageBreak++;
                if (table.getColumnName(0).equals("Sidno")) {
                if (pageBreak > maxRowCount2) { break; 
                }
                } else {
                	if (pageBreak > 50) { break; }
                }
                for (int c = 0; c < columnCount; c++) {
                    // Incident tables cut cells longer than 34 characters to their first 33.
                    // Tables whose second column is TEACHER cut cells to 13 characters, and all
                    // other tables print the trimmed text in full.
                    if (table.getColumnName(0).equals("Incident")) {
                        String test = table.getValueAt(r, c).toString();
                        if (test.length() > 34) {
                            test = test.substring(0, 33);  
                        }
                        g2d.drawString(test, columnPosition[c], linePosition);
                    } else if (table.getColumnName(1).equals("TEACHER")) {
                        String test = String.valueOf(table.getValueAt(r, c)).trim();
                        	if (test.length() > 13) {
                        		test = test.substring(0, 13);  
                        	}
                        	g2d.drawString(test, columnPosition[c], linePosition);
                   } else {
                        g2d.drawString(table.getValueAt(r, c).toString().trim(), columnPosition[c], linePosition);
                    }
                }
                // Every second table row gets a light green band from its baseline down 10 points.
                // That is the space where the next row's text is drawn afterwards, so the band
                // sits under that text.
                if ((r+1) % 2 == 0) { 
                    g2d.setPaint(new Color(230, 255, 232));
                    g2d.fillRect(0, linePosition, (int)pageFormat.getImageableWidth(), 10);
                    g2d.setPaint(Color.black);
                }
                linePosition += 10;
            }
            // Drawing happens before this check, so for an index at or past pageCount marks are
            // made, but the print system is told the page doesn't exist.
            if (thisPage >= pageCount)  { return Printable.NO_SUCH_PAGE; }
            else { return Printable.PAGE_EXISTS; }
 
        }
        

        
        
       /**
        * Builds the timestamp text from the current time moved 3 seconds ahead, as MM/dd/yyyy
        * followed by a 12-hour hh:mm:ss with no AM/PM marker. The spaces inside the time pattern
        * plus the joining space leave a double gap between the date and the time.
        */
       private String currentSystemDate()
        { 
		  String repdate=null;
		  String reptime=null;
		  java.text.SimpleDateFormat dateform = new java.text.SimpleDateFormat();
		  java.text.SimpleDateFormat timeform = new java.text.SimpleDateFormat();
		  String dateformat="MM/dd/yyyy";
		  String timeformat=" hh:mm:ss ";
		  
		  String currtime=null;
		  String currdate=null;
		  
		  
		  GregorianCalendar realDate = new GregorianCalendar();
		  realDate.add(Calendar.SECOND,3);
		  
		  dateform.applyPattern(dateformat);
		  currdate = dateform.format(realDate.getTime());
		  timeform.applyPattern(timeformat);
		  currtime = timeform.format(realDate.getTime());
		  repdate = currdate + " " + currtime;
		  return repdate;
        }
        
        
    }
  
}
