/*
 * Prints a JTable as a paged report of 50 rows per page, with the same date stamp, page number,
 * centred title, school name and footer as the other report printers. It shows only the columns
 * whose names match one of the first six entries of headers. The constructor counts rows, computes
 * the page count, appends one inner Printable for all pages and prints at once. The Printable uses
 * the page index to choose its block of rows, and reads rowCount, pageCount, title, school and
 * headers from the outer object.
 */
package pams.stumaster;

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

public class stPrintPhotoFile {
    int pageCount;
    int rowCount = 0;
    public static final int maxRowCount = 50;
    private Font Font18 = new Font("helvetica", Font.BOLD, 18);
    private Font Font14 = new Font("helvetica", Font.BOLD, 14);
    private Font Font10 = new Font("helvetica", Font.BOLD, 10);
    private Font Font8 = new Font("helvetica", Font.PLAIN, 8);
    private Font Font7 = new Font("helvetica", Font.PLAIN, 7);
    private Font Font6 = new Font("helvetica", Font.BOLD, 6);
    private JTable table;
    String school;
    String title;

    /**
     * Its first six entries name the printable columns, in the order their fixed widths are listed
     * in print.
     */
    Vector headers;
    
    public stPrintPhotoFile(JTable table,Vector headers, String school, String title) {
        this.table = table;
        this.headers = headers;
        this.title = title;
        this.school = school;

        PrinterJob printJob = PrinterJob.getPrinterJob();
        Book book = new Book();

        try {
            rowCount = table.getRowCount();
        } catch (Exception e) {
            System.out.println(e);
        }

        // Ceiling division: 120 rows give 2 with remainder 20, so 3 pages; 0 rows give 0 pages.
        pageCount = rowCount / maxRowCount; 
        
        if( (rowCount % maxRowCount) > 0 ) 
            pageCount++;
        
        // One Document serves every page with the printer's default format.
        book.append(new Document(table) , printJob.defaultPage(),pageCount);
        printJob.setPageable(book);
        
        try {
            // Exceptions from the job are printed and not passed to the caller.
            printJob.print();
        } catch (Exception PrintException) {
            PrintException.printStackTrace();
        }

    }

    private class Document implements Printable {
        
        int thisPage=-1;
        JTable table;
        
        Document(JTable table) {
            this.table = table;
                              
        }
        
        @Override
        public int print(Graphics g,PageFormat pageFormat,int page) {
            
            // the same page may be rendered more than once; thisPage follows the page index
            thisPage = page;
            
            Graphics2D g2d = (Graphics2D) g;
            // Moves the origin to the top-left of the imageable area, so all later coordinates are
            // relative to it.
            g2d.translate(pageFormat.getImageableX(),pageFormat.getImageableY());

            g2d.setFont(Font6);
            g2d.setPaint( Color.red );
            String curDate =  currentSystemDate();
            FontMetrics fontMetrics = g2d.getFontMetrics();
            double dateX = (pageFormat.getImageableWidth() - (fontMetrics.stringWidth(curDate) + 9));           

            g2d.drawString( curDate, (int)dateX, 9 );

            g2d.setFont(Font10);
            fontMetrics = g2d.getFontMetrics();
            String PAGE_NUMBER = "PAGE " + (thisPage + 1) + " of " + pageCount;
            // Centres the text by subtracting half its width from half the imageable width.
            double pageX = (((pageFormat.getImageableWidth() / 2) - (fontMetrics.stringWidth(PAGE_NUMBER) / 2)));

            g2d.drawString( PAGE_NUMBER, (int)pageX, 70 );

            g2d.setFont(Font14);
            g2d.setPaint( Color.blue );
            fontMetrics = g2d.getFontMetrics();
            double titleX = (((pageFormat.getImageableWidth() / 2) - (fontMetrics.stringWidth(title) / 2)));

            g2d.drawString( title,(int)titleX,28 );

            g2d.setFont(Font10);
            g2d.drawString( school,10,9 );
                        
            g2d.setPaint( Color.blue );
            g2d.setFont(Font6);
            fontMetrics = g2d.getFontMetrics();
            String ADD_LINE = title + " Report by Examplesoft - Software that Empowers Educators.";            
            g2d.drawString( ADD_LINE,0,(int)pageFormat.getImageableHeight() - 5);
            
            g2d.setFont(Font8);

            fontMetrics = g2d.getFontMetrics();

            int position = 5;
            int columnCount = table.getColumnCount();
            String [] columnName = new String[columnCount];
            int [] columnPosition = new int [columnCount];
            
            // only the first six header columns are placed; any other column header is blanked
            for (int x = 0; x < columnCount; x++ ) {
                
                // A column name that matches none of the first five entries reads
                // headers.elementAt(5), so a headers vector shorter than six then throws
                // ArrayIndexOutOfBoundsException.
                columnName[x] = table.getColumnName(x);
                                
                // x advances by the width tied to the matched header, in table column order.
                // Columns matching entries 0, 1 and 2 in that order land at 5, 65 and 145.
                if(columnName[x].equals(headers.elementAt(0).toString())) {                    
                     columnPosition[x] = position;
                    position += 60;}
                else if(columnName[x].equals(headers.elementAt(1).toString())) { columnPosition[x] = position;
                    position += 80;}
                else if(columnName[x].equals(headers.elementAt(2).toString())) {  columnPosition[x] = position;
                    position += 105;}
                else if(columnName[x].equals(headers.elementAt(3).toString())) {  columnPosition[x] = position;
                    position += 105;}
                else if(columnName[x].equals(headers.elementAt(4).toString())) {  columnPosition[x] = position;
                    position += 97;}
                else if(columnName[x].equals(headers.elementAt(5).toString())) {  columnPosition[x] = position;
                    position += 40;}
                else
                    columnName[x]="";

                // Unmatched columns keep position 0 and draw an empty header there.
                g2d.drawString(columnName[x],  columnPosition[x], 80);
                
            }                         
            
            g2d.setPaint( Color.black );
           
            // Rows start at y 98 and step by 10, so 50 rows end at 588.
            int linePosition = 98;
            
            int counter= 0;
            int pageBreak = 0;
            
            // First row of the page is 50 * page, e.g. page index 1 starts at row 50.
            if(thisPage >= 1 )
                counter = maxRowCount * thisPage;
            
            
            for(int r = counter; r < rowCount; r++) {
                pageBreak++;
                
                if(pageBreak > maxRowCount) {
                    break;
                }
                
                for(int c = 0; c < columnCount; c++) {
                    // Only matched columns are drawn; null cells are left blank.
                    Object value = table.getValueAt(r, c);
                    // Matched columns always start at x 5 or more, so a position of 0 reliably
                    // marks an unmatched column.
                    if(columnPosition[c] == 0 || value == null)
                        continue;
                    g2d.drawString(value.toString(),  columnPosition[c],linePosition);
                }
                
                // Every second row (r = 1, 3, ...) gets a light green band filled from its
                // baseline down 10 points, after its text is drawn.
                if((r + 1) % 2 == 0) {
                    g2d.setPaint( new Color(230,255,232) );
                    g2d.fillRect(0, linePosition,(int) pageFormat.getImageableWidth(),10);           
                    g2d.setPaint(Color.black);
                }                
                
                linePosition += 10;
                
            }
            
            // A page index at or beyond pageCount reports no such page, but only after drawing.
            if (thisPage >= pageCount)
                return Printable.NO_SUCH_PAGE;
            
            return Printable.PAGE_EXISTS;
            
        }
        
        /**
         * Returns the date and time three seconds ahead of now as "MM/dd/yyyy" plus " hh:mm:ss ",
         * on a 12-hour clock with no AM/PM marker.
         */
        private String currentSystemDate() {            
            String repdate = null;
            String reptime = null;
            SimpleDateFormat dateform = new SimpleDateFormat();
            SimpleDateFormat timeform = new SimpleDateFormat();
            
            String dateformat = "MM/dd/yyyy";
            String timeformat = " hh:mm:ss ";
            String currtime = null;
            String currdate = null;
            GregorianCalendar realDate = new GregorianCalendar();
            realDate.add (GregorianCalendar.SECOND, 3);
            dateform.applyPattern(dateformat);
            currdate = dateform.format(realDate.getTime());
            timeform.applyPattern(timeformat);
            currtime = timeform.format(realDate.getTime());
            repdate = currdate + " " + currtime;
            
            return repdate;
            
        }
    }
}
