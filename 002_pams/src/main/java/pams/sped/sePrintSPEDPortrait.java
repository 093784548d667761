package pams.sped;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.print.Book;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.Printable;
import java.awt.print.PrinterJob;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;

import javax.swing.JTable;

public class sePrintSPEDPortrait {
       
    int pageCount;
    int rowCount = 0;
        
    public static final int maxRowCount = 58;    // Maximum row print count
    
    private Font Font18 = new Font("helvetica", Font.BOLD, 18);          // Header font size
    private Font Font10 = new Font("helvetica", Font.BOLD, 10);    // Sub Header font size
    private Font Font8 = new Font("helvetica", Font.PLAIN, 8);        // Body font size
    private Font Font8B = new Font("helvetica", Font.BOLD, 8);        // Body font size
    private Font Font7 = new Font("helvetica", Font.PLAIN, 7);        // Body font size
    private Font Font6 = new Font("helvetica", Font.BOLD, 6);         // Footer font size
        
    // Private variables
    private JTable table;
    private int[] print;             // Row to print
    public boolean rowB = true;
    private String headerS = "";    // Header data
    private String headerSubS = "";    // Header sub data    
    private String schoolS = "";    // School data
    private String gradeS = "";        // Grade data
    private String programS = "";     // Program data
    private String[] mainHeadingsS;     // Main headings data
    private boolean head = false;
    private String footerS = "";    // Footer data
    private boolean doubleSpace = false;
    
    int type;
           
    /** Creates a new instance of sePrintSPEDPortrait 
    *@param table - The table to print
    *@param printRow - The rows to print
    *@param row - Whether only the rows in printRow are printed
    */            
        public sePrintSPEDPortrait(JTable table, int[] printRow, boolean row, String header, String headerSub, String school,
            String grade, String program, String footer, boolean space){
            
            System.out.println("am i calling sePrintSPEDPortrait?");
            
            // Set the class data
            this.table = table;
            print = printRow;
            rowB = row;
            headerS = header;
            headerSubS = headerSub; 
            schoolS = school;
            gradeS = grade;
            programS = program;
            footerS = footer;
            doubleSpace = space;
                                 
        // Print Settings
        PrinterJob printJob = PrinterJob.getPrinterJob();  // Get a printer job
        PageFormat portrait = printJob.defaultPage();      // Set the paper format
        portrait.setOrientation(PageFormat.PORTRAIT);      // ..to portrait mode
        Book book = new Book();                            // Create a print book
        
        if(rowB == true){
            // When rowB is true only the indices listed in print are printed, and print must not
            // be null.
            rowCount = print.length;
        } else {
            rowCount = table.getRowCount();
        }
        
        if(doubleSpace == true){
            // Each row takes two line slots when double spaced, so the page count is based on
            // twice the row count.
            rowCount = rowCount * 2;
        }
        
        // Pages needed at 58 lines each, rounded up: 130 lines gives 2 full pages plus a remainder
        // of 14, so 3 pages. Zero rows gives zero pages.
        pageCount = rowCount / maxRowCount;        // Calculate the number of pages
                
        if((rowCount % maxRowCount) > 0)
            pageCount++;
        
        // All pages share one Document instance, so its thisPage and lastPage counters persist
        // across calls for the whole job.
        book.append(new Document(table), portrait, pageCount);
        printJob.setPageable(book);
            
        // Printing happens only if the user accepts the dialog; failures are only logged and do
        // not reach the caller.
        if(printJob.printDialog()){         // Pop up the printers dialog window
            try{
                printJob.print();           // Print the table
            } catch(Exception e){ 
                e.printStackTrace();        // Print the stack trace
            }
        }                            
    }

    /** The class that controls the printing of the data.
     * Implements the Printable interface.
     */                                    
    private class Document implements Printable{

        int thisPage = -1;
        int lastPage = -1;
        JTable table;
        
        /** Creates a new instance of Document
        *@param table - The table that is being printed
        */
        Document(JTable table){
            this.table = table;
        }
        
        /** Prints at page data
        *@param g the context into which the page is drawn.
        *@param pageFormat the size and orientation of the page being drawn.
        *@param page the zero based index of the page to be drawn
        *@return int The code that indicates if print all pages is done 1 = done
        */
       public int print(Graphics g, PageFormat pageFormat, int page) {
                        
            // The print system may call print more than once for the same page index; thisPage
            // follows the page index, so repeat calls redraw the same rows.
            if(lastPage != page)        // Control the page count
                    thisPage = page;
            
            lastPage = page;
            
            Graphics2D g2d = (Graphics2D)g;     // Cast to Graphics2D
            // Clip and imageable area are half an inch (36 points) in from each edge, giving 540
            // by 720 points, which is US Letter at 612 by 792.
            g2d.setClip(36, 36, 540, 720);
            Paper p = new Paper();              // Paper size settings
            p.setImageableArea(36, 36, 540, 720);
            // The page format is given a fresh Paper so the imageable values read below are always
            // the fixed 36/540/720 area and not the printer default.
            pageFormat.setPaper(p);
            p = null;
            
            double positionY = 54;
                        
            int posX = (int) pageFormat.getImageableX();
            int posY = (int) pageFormat.getImageableY();
            int width = (int) pageFormat.getImageableWidth();
            int height = (int) pageFormat.getImageableHeight();

            // After this translate, all drawing coordinates are relative to the top-left of the
            // imageable area.
            g2d.translate(posX, posY);
            g2d.setStroke(new BasicStroke(1));
            java.awt.geom.Rectangle2D.Double border =
                new java.awt.geom.Rectangle2D.Double(0, 0, width, positionY);
            g2d.draw(border);
                            
            g2d.setFont(Font6);
            String curDate = currentSystemDate();
            FontMetrics fontMetrics = g2d.getFontMetrics();
            double dateX = width - (fontMetrics.stringWidth(curDate) + 9);
            g2d.drawString(curDate, (int)dateX, 9);

            g2d.drawString(schoolS, 9, (int)positionY-5);
            g2d.drawString(gradeS, 9, 9);
            double programX = width - (fontMetrics.stringWidth(programS) + 9);
            g2d.drawString(programS, (int)programX, (int)positionY-5);

            g2d.setFont(Font10);
            fontMetrics = g2d.getFontMetrics();
            double subTitleX = (width / 2) -
                fontMetrics.stringWidth(headerSubS) / 2;
            g2d.drawString(headerSubS, (int)subTitleX, 40);

            g2d.setFont(Font10);
            fontMetrics = g2d.getFontMetrics();
            final String PAGE_NUMBER = "PAGE " +  (thisPage+1) + " of " + pageCount;
            double pageX = (width / 2) -
                fontMetrics.stringWidth(PAGE_NUMBER) / 2;
            // The page number is drawn at 70, below the 54-point header box.
            g2d.drawString(PAGE_NUMBER, (int)pageX, 70);
                   
            g2d.setFont(Font18);
            fontMetrics = g2d.getFontMetrics();
            double titleX = (width / 2) -
                fontMetrics.stringWidth(headerS) / 2;
            g2d.drawString(headerS, (int)titleX, 28);
                   
            g2d.setFont(Font6);
            fontMetrics = g2d.getFontMetrics();
            final String ADD_LINE =
                    headerS + " by Schoolmark - Software that Empowers Educators.";
            g2d.drawString(ADD_LINE, 0, height-5);

            g2d.setFont(Font8B);
            fontMetrics = g2d.getFontMetrics();
            g2d.drawString(footerS, 0, height-18);
            
            int position = 0;
            
            g2d.setFont(Font8);
            fontMetrics = g2d.getFontMetrics();
            
            int columnCount = table.getColumnCount();
            String[] columnName = new String[ columnCount ];
            int[] columnPosition = new int[ columnCount ];
            int[] columnWidth = new int[ columnCount ];
            int colWidth = 0;
            
            for(int x=0;x<columnCount;x++){        // Create header data
                columnName[x] = table.getColumnName(x);
                columnWidth[x] = table.getColumnModel().getColumn(x).getWidth();
                columnPosition[x] = position;
                // Table widths are in screen pixels; columns are scaled to 5/7 of their width on
                // paper, e.g. a 140-pixel column takes 100 points.
                position += columnWidth[x] / 7 * 5;
                // Roughly one character per 7 pixels of column width; longer names are cut to
                // colWidth-1 characters. A column narrower than 7 pixels gives colWidth 0, and
                // its name is left blank.
                colWidth = (columnWidth[x]/7);
                if(columnName[x].length() > colWidth)
                    columnName[x] = columnName[x].substring(0, Math.max(colWidth-1, 0));
                g2d.drawString(columnName[x], columnPosition[x], 80);
            }
            
            int linePosition = 98;
            g2d.setPaint(Color.black);
            
            int counter = 0;
            int pageBreak = 0;
            if(thisPage >= 1){
                if(doubleSpace == true){
                    // 29 rows per page when double spaced, which is maxRowCount / 2, so the start
                    // row matches the pageCount computed from the doubled rowCount.
                    counter = 29 * thisPage;
                } else {
                    counter = maxRowCount * thisPage; // Set offset
                }
            }
            
            int tempRowCount = 0;
            tempRowCount = rowCount;
            if(doubleSpace == true){
                // rowCount was doubled in the constructor when double spacing, so halve it back to
                // the real number of table rows.
                tempRowCount = rowCount / 2;
            }
            
            for(int r = counter; r < tempRowCount; r++){  // Print each row
                if(doubleSpace == true){
                    pageBreak++;
                }
                
                // Double spacing counts each source row twice (once above, once here), so at most
                // 29 rows fit under the 58-slot limit; single spacing fits 58.
                if(++pageBreak > maxRowCount){
                    break;
                } else {
                    
                    for(int c = 0; c < columnCount; c++){   // Print each column
                    
                        // With rowB the loop index r selects an entry of print, so print[r] is the
                        // table row actually shown.
                        Object cell = table.getValueAt(rowB ? print[r] : r, c);
                        String value = cell == null ? "" : cell.toString();
                        int cWidth = columnWidth[c]/7;
                        // Same 7-pixels-per-character rule as the headings; values longer than
                        // cWidth are cut to cWidth-1 characters.
                        if(value.length() > cWidth){
                            value = value.substring(0, Math.max(cWidth-1, 0));
                        }

                        g2d.drawString(value, columnPosition[c], linePosition);

                    }
                }

                if(doubleSpace == true){
                    g2d.setPaint(new Color(221, 221, 221));          // Color gray
                    // The shading width uses the imageable height (720), so the bar runs past the
                    // 540-point width and is cut off by the clip.
                    g2d.fillRect(0, linePosition+1, (int)pageFormat.getImageableHeight(), 10);
                    g2d.setPaint(Color.black);
                    // Double spacing moves down 20 points per row, leaving a blank shaded line
                    // after each printed row.
                    linePosition = linePosition + 20;
                } else {
                    // Shade every even row except the last one, to make alternate rows easier to
                    // read.
                    if(r%2 == 0 && r != (rowCount-1)){              // Every second row
                        g2d.setPaint(new Color(221, 221, 221));     // Color gray
                        g2d.fillRect(0, linePosition+1, (int)pageFormat.getImageableHeight(), 10);
                        g2d.setPaint(Color.black);
                    }
                    linePosition = linePosition + 10;
                }

            }
            
            // pageCount was fixed in the constructor from the row count, so an index at or past it
            // ends the job even if rows remain.
            if(thisPage >= pageCount){
                return Printable.NO_SUCH_PAGE;
            } else {
                return Printable.PAGE_EXISTS;
            }
        }
    }
                
    /** Gets the current system date and time
     *@return String Returns the system date and time
     */
    private String currentSystemDate(){
        String repdate =null;
        String reptime =null;
        SimpleDateFormat dateform=new SimpleDateFormat();
        SimpleDateFormat timeform=new SimpleDateFormat();
        String dateformat="MM/dd/yyyy";
        // hh is the 12-hour clock and no AM/PM marker is printed.
        String timeformat=" hh:mm:ss ";
        String currtime=null;
        String currdate=null;
        GregorianCalendar realDate = new GregorianCalendar();
        // Adds three seconds to the current time before formatting.
        realDate.add(Calendar.SECOND, 3);
        dateform.applyPattern(dateformat);
        currdate= dateform.format(realDate.getTime());
        timeform.applyPattern(timeformat);
        currtime= timeform.format(realDate.getTime());
        repdate=currdate +" "+currtime;
            
        return repdate;
    }

    
}
