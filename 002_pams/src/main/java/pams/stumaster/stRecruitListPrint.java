/*
 * Prints the rows of a JTable as a landscape report as soon as the object is constructed. The
 * constructor reads the row count, works out the number of pages at 30 rows per page, registers
 * one inner Printable for all of those pages in a Book and starts the print job. For each page the
 * painter draws the border, school name, date, page number, heading, title, footer and column
 * headings. It then draws up to 30 rows starting at row page × 30. The painter reads rowCount and
 * pageCount from the enclosing object, so both must be set before print is called. Column x
 * positions worked out while drawing the headings are reused to place each row's cells.
 */
package pams.stumaster;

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

public class stRecruitListPrint {	
    int pageCount;
    
    /**
     * Stays 0 if reading the table's row count throws, and then pageCount is also 0.
     */
    int rowCount = 0;
    /**
     * Caps how many rows the painter draws on one page; the page count and the first row of each
     * page use the same value written as the literal 30.
     */
    public static final int maxRowCount = 30;

    private Font Font18 = new Font("helvetica", Font.BOLD, 18);
    private Font Font10 = new Font("helvetica", Font.BOLD, 10);
    private Font Font8 = new Font("helvetica", Font.PLAIN, 8);
    private Font Font7 = new Font("helvetica", Font.PLAIN, 7);
    private Font Font6 = new Font("helvetica", Font.BOLD, 6);
    
    private JTable table;
    private String title;
    private String school;

    public stRecruitListPrint(JTable table, String title, String school) {
        this.table = table;  
        this.title = title;
        this.school = school;
        
        PrinterJob printJob = PrinterJob.getPrinterJob();
        Book book = new Book();
        
	try {
	    rowCount = table.getRowCount();	    
	}
	catch(Exception e) {
	    System.out.println(e);
	}
	
	// Integer division plus the remainder check rounds up: 65 rows gives 2 + 1 = 3 pages, 60 rows
	// gives exactly 2, and 0 rows gives 0 pages.
	pageCount = rowCount/30;
	
	if (rowCount % 30 > 0)
	    pageCount = pageCount + 1; 
	
        PageFormat docPageFormat = new PageFormat();
        docPageFormat.setOrientation( PageFormat.LANDSCAPE );
        
        // One Document painter is registered for every page; it takes the page it is drawing from
        // the page index.
        book.append(new Document(table, title, school), docPageFormat, pageCount);
        // The Book supplies the page count and format, so the job prints exactly pageCount pages.
        printJob.setPageable(book);

        try {
            // Printing starts inside the constructor without a print dialog; any failure is only
            // printed as a stack trace.
            printJob.print();
        }
        catch (Exception PrintException) {
            PrintException.printStackTrace();
        }
    }
    
    private class Document implements Printable {

        /**
         * Holds -1 until the first print call sets it from the page index.
         */
        int thisPage = -1;
        JTable table;
        String title;
        String school;

        Document(JTable table, String title, String school) {
            this.table = table;
            this.title = title;
            this.school = school;
        }

        public int print(Graphics g, PageFormat pageFormat, int page) {
            // The print system may call print more than once for the same page index; thisPage
            // follows the index, so repeated calls redraw the same page.
            thisPage = page;
            
            
            double positionY;
                           
            Graphics2D g2d = (Graphics2D) g;
            // Java2D print coordinates are in 1/72 inch, so everything drawn outside this 762 ×
            // 612 box from (30,72) is cut off.
            g2d.setClip(30, 72, 762, 612);
            
            //Print border
            g2d.setStroke(new BasicStroke(1));
            positionY = 54;
            // positionY is the rectangle's height, so the border runs from y 75 to 129 and
            // encloses the header lines drawn at baselines 80 to 122.
            Rectangle2D.Double border = new Rectangle2D.Double(35, 75, 725, positionY);
            g2d.draw(border);
                                               
            
            //Print Header date
            g2d.setFont(Font6);
            g2d.setPaint(Color.red);            
            g2d.drawString(school, 44, 80);
            
            String curDate = currentSystemDate();            
            FontMetrics fontMetrics = g2d.getFontMetrics();                                 
            // Right-aligns the date so it ends 9 units before x 762, at 753, whatever its width.
            double dateX = 762 - (fontMetrics.stringWidth(curDate)+9);
            g2d.drawString(curDate, (int)dateX, 81);
            
            //Print page x of x
            g2d.setFont(Font10);
            fontMetrics = g2d.getFontMetrics();   
            String PAGE_NUMBER = "PAGE " + (thisPage+1) + " of " + pageCount;            
            // Centres on x 381: a string 60 units wide starts at 351. The width is halved with
            // integer division.
            double pageX = 381 - (fontMetrics.stringWidth(PAGE_NUMBER)/2);            
            g2d.drawString(PAGE_NUMBER, (int)pageX, 122);
            
            //Print Header leading "RECRUIT LIST"
            g2d.setFont(Font18);
            g2d.setPaint(Color.blue);            
            fontMetrics = g2d.getFontMetrics();                                 
            double titleX = 381 - (fontMetrics.stringWidth("RECRUIT LIST")/2);            
            g2d.drawString("RECRUIT LIST", (int)titleX, 97);
            
            //Print title
            g2d.setFont(Font10);
            fontMetrics = g2d.getFontMetrics();                                 
            titleX = 381 - (fontMetrics.stringWidth(title)/2);            
            g2d.drawString(title, (int)titleX, 107);
            
            //Print footer line
            g2d.setPaint(Color.blue);
            g2d.setFont(Font6);
            fontMetrics = g2d.getFontMetrics();
            String ADD_LINE = "Recruit List by Examplesoft - Software that Empowers Educators.";
            g2d.drawString(ADD_LINE, 35, 529);
                        
            //Print column headers
            g2d.setFont(Font8);
            fontMetrics = g2d.getFontMetrics();           
            
            // Running x cursor: each heading records the current value as its column's start, then
            // the cursor advances by a fixed width chosen by the heading text.
            int position = 35;
            
            int columnCount = table.getColumnCount();
            
            String[] columnName = new String[columnCount];
            // Indexed by the same column number later passed to getValueAt, so cell c is drawn
            // under heading c.
            int[] columnPosition = new int[columnCount];            
                        
            for (int x=0; x<columnCount; x++) {                                    
                columnName[x] = table.getColumnName(x);                                                
                
                // Matching is on exact heading text. Example: a first column "Sidno" starts at 35
                // and the next starts at 75. Zip Code, School and State print shortened labels,
                // and any unmatched heading gets 22 units.
                if (columnName[x].equals("Sidno")) {
                    columnPosition[x] = position;
                    position += 40;                    
                    g2d.drawString(columnName[x], columnPosition[x], 140);  
                }
                else if (columnName[x].equals("Address Line 1")) {
                    columnPosition[x] = position;
                    position += 100;                    
                    g2d.drawString(columnName[x], columnPosition[x], 140);  
                }   
                else if (columnName[x].equals("Student Name")) {
                    columnPosition[x] = position;
                    position += 120;                    
                    g2d.drawString(columnName[x], columnPosition[x], 140);  
                }   
                else if (columnName[x].equals("City")) {
                    columnPosition[x] = position;
                    position += 60;                    
                    g2d.drawString(columnName[x], columnPosition[x], 140);  
                }   
                else if (columnName[x].equals("DOB")) {
                    columnPosition[x] = position;
                    position += 60;                    
                    g2d.drawString(columnName[x], columnPosition[x], 140);  
                }   
                else if (columnName[x].equals("Parent/Guardian")) {
                    columnPosition[x] = position;
                    position += 120;                    
                    g2d.drawString(columnName[x], columnPosition[x], 140);  
                }   
                else if (columnName[x].equals("Teacher/Counselor")) {
                    columnPosition[x] = position;
                    position += 120;                    
                    g2d.drawString(columnName[x], columnPosition[x], 140);  
                }   
                else if (columnName[x].equals("Phone")) {
                    columnPosition[x] = position;
                    position += 60;                    
                    g2d.drawString(columnName[x], columnPosition[x], 140);  
                }   
                else if (columnName[x].equals("SSN")) {
                    columnPosition[x] = position;
                    position += 60;                    
                    g2d.drawString(columnName[x], columnPosition[x], 140);  
                }   
                else if (columnName[x].equals("Zip Code")) {
                    columnPosition[x] = position;
                    position += 32;                    
                    g2d.drawString("  Zip", columnPosition[x], 140);  
                }
                else if (columnName[x].equals("School")) {
                    columnPosition[x] = position;
                    position += 22;                    
                    g2d.drawString("  Sch", columnPosition[x], 140);  
                }
                else if (columnName[x].equals("State")) {
                    columnPosition[x] = position;
                    position += 22;                    
                    g2d.drawString("  ST", columnPosition[x], 140);  
                }                
                else {                    
                    columnPosition[x] = position;
                    position += 22;                    
                    g2d.drawString(columnName[x], columnPosition[x], 140);  
                }                
            }
                        
            g2d.setPaint(Color.black);
                                            
            // Row baselines start at 160 and step 12, so the 30th row sits at 160 + 29 × 12 = 508,
            // above the footer at 529.
            int linePosition = 160;
            int counter=0;
            int pageBreak=0;
            String value="";
            
            // The first row of a page is page × 30. Page index 2 starts at row 60.
            if (thisPage >=1)
                counter=(30*thisPage);
            
            for (int r=counter; r<rowCount; r++) {                
                // pageBreak counts the rows drawn; the 31st pass makes it 31 and ends the page, so
                // at most 30 rows are drawn.
                if (++pageBreak > maxRowCount)
                    break;
                
                for (int c=0; c<columnCount; c++) {                    
                    value = table.getValueAt(r,c).toString().trim();
                                                                                                        
                    // Every column after the second is left-padded two spaces at a time until it
                    // has at least 4 characters: "7" becomes "  7", then "    7". An empty value
                    // becomes four spaces.
                    if (c > 1) {
                        while (value.length() < 4) {
                            value = "  " + value;
                        }
                    }                    
                                                                                                                            
                    // Truncation runs after padding, so padding counts toward the length. Column 0
                    // is cut to 20 characters only when it is longer than 21; a value of exactly
                    // 21 characters is kept.
                    if (c == 0 && value.length() > 21) { // If value is really long, cut it short                           
                        value = value.substring(0, 20);
                    }
                    
                    // Columns 2 and 12 are cut to 17 characters once they exceed 18.
                    if ((c == 2 || c == 12) && value.length() > 18) { // If value is really long, cut it short                           
                        value = value.substring(0, 17);
                    }
                                        
                    g2d.drawString(value, columnPosition[c], linePosition);                    
                } 
                linePosition+=12;
            }
                        
            // This check uses thisPage, the page argument, to tell the printer when to stop.
            if (thisPage >= pageCount)
                return Printable.NO_SUCH_PAGE;
            
            return Printable.PAGE_EXISTS;
        }
        
        public String currentSystemDate() {
            // The date is formatted as weekday name, month name, two-digit day and four-digit year
            // in the default locale. The time is taken three seconds ahead of now.
            SimpleDateFormat dateform = new SimpleDateFormat();
            String dateformat = "EEEE, MMMM dd, yyyy";
            String currdate = null;
            java.util.GregorianCalendar realDate = new java.util.GregorianCalendar();
            realDate.add (Calendar.SECOND, 3);
            dateform.applyPattern(dateformat);    
            currdate = dateform.format(realDate.getTime());
            return currdate;
        }
    }
}
