/*
 * Prints the rows of a Swing table as a paged report with a date, page number, title, subtitle and
 * school line on each page. The constructor counts the table rows, works out how many pages of
 * fifty rows are needed and sends the print job straight away. The inner Printable reads rowCount
 * and pageCount from the outer object and uses the page index to pick which rows to draw. Columns
 * are laid out by matching their names against the first eight entries of the headers vector.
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

public class diPrintWeek {
    /**
     * Set once in the constructor from the table; if reading the count throws, it stays 0 and no
     * rows are printed.
     */
    int rowCount = 0;
    /**
     * Ceiling of rowCount over maxRowCount: 120 rows gives 120/50 = 2 with remainder 20, so 3
     * pages; 100 rows gives exactly 2.
     */
    int pageCount;
    /**
     * Rows drawn per page; also sets the first row of each page in print.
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
    String school,title,subtitle;
    Vector headers;

    /**
     * Building the object prints at once: no dialog is shown, and print failures are only reported
     * to standard error.
     */
    public diPrintWeek(final JTable table,Vector headers, String school, String title, String subtitle) {

        this.table = table;
        this.headers=headers;
        this.school = school;
        this.title = title;
        this.subtitle = subtitle;
        PrinterJob printJob = PrinterJob.getPrinterJob();
        Book book = new Book();
        try {
            // Guarded so that a failure here leaves rowCount at 0 rather than stopping
            // construction.
            rowCount = table.getRowCount();
        } catch(Exception e) {
            System.out.println(e);
        }
        pageCount = rowCount/maxRowCount;
        if((rowCount%maxRowCount) > 0) pageCount++;

        // The book repeats one Document for pageCount pages, so the same Printable works out from
        // the page index which slice of rows each call draws.
        book.append(new Document(table), printJob.defaultPage(), pageCount);
        printJob.setPageable(book);
        try {
            // Runs the Book's pages through Document.print; any exception is printed and dropped,
            // so the caller sees no failure.
            printJob.print();
        } catch(Exception ex) {
            ex.printStackTrace();
        }
    }
    /**
     * Draws one page per call, using the outer fonts, headers, titles and page totals.
     */
    private class Document implements Printable {
        int thisPage=-1;
        JTable table;
        Document(JTable table) {
            this.table = table;
        }
        public int print(Graphics g, PageFormat pageFormat, int page) {
            // The print system may call print more than once for the same page index; thisPage
            // follows the index, so repeated calls redraw the same page.
            thisPage = page;
            Graphics2D g2d = (Graphics2D)g;
            // Moves the origin to the printable area, so every later coordinate is measured from
            // the page margin.
            g2d.translate(pageFormat.getImageableX(), pageFormat.getImageableY());

            //PAGE Begin***********
            g2d.setFont(Font6);
            g2d.setPaint(Color.red);
            String curDate=currentSystemDate();
            FontMetrics fontMetrics = g2d.getFontMetrics();
            // Right-aligns the date nine points in from the right edge of the printable area.
            double dateX =  pageFormat.getImageableWidth()-(fontMetrics.stringWidth(curDate)+9);
             g2d.drawString(curDate, (int)dateX, 9);

            double menuX =  pageFormat.getImageableWidth()-(fontMetrics.stringWidth("diPoints")+9);
             g2d.drawString("diPoints", (int)dateX, 19);

             g2d.setFont(Font10);
             fontMetrics = g2d.getFontMetrics();
             // thisPage is zero based, so it is shown plus one against the total worked out in the
             // constructor.
             final String PAGE_NUMBER = "PAGE " + (thisPage + 1)+" of "+pageCount;

             // Centres the text by taking half its pixel width from the middle of the printable
             // width; the title and subtitle below use the same sum.
             double pageX = pageFormat.getImageableWidth()/2 -
                 fontMetrics.stringWidth(PAGE_NUMBER)/2;
             g2d.drawString(PAGE_NUMBER, (int)pageX, 70);

             //TITLE Begin*********
             g2d.setFont(Font14);
             g2d.setPaint(Color.blue);
             fontMetrics = g2d.getFontMetrics();


             double titleX = pageFormat.getImageableWidth()/2 -
                 fontMetrics.stringWidth(title)/2;
             g2d.drawString(title, (int)titleX, 28);

             //SUBTITLE

             g2d.setFont(Font12);
             fontMetrics=g2d.getFontMetrics();
             double subX = pageFormat.getImageableWidth()/2 -
                 fontMetrics.stringWidth(subtitle)/2;
             g2d.drawString(subtitle,(int)subX, 42);

             //SCHOOL BEGIN*********
             g2d.setFont(Font10);

             g2d.drawString("School Range: " + school, 10, 9);

             //FOOTER LINE Begin*************
             g2d.setPaint(Color.blue);
             g2d.setFont(Font6);
             fontMetrics = g2d.getFontMetrics();
             final String ADD_LINE = title + " Report by Brightfield - Software that Empowers Educators.";
             // Footer baseline sits five points above the bottom of the printable area.
             g2d.drawString(ADD_LINE, 0, (int)pageFormat.getImageableHeight()-5);

            //TABLE FRAME Begin*********
            g2d.setFont(Font8);
            fontMetrics = g2d.getFontMetrics();
            int columnPosition[] = null;
            String columnName[] = null;



            // Left edge of the next matched column; each match adds that header's fixed width.
            int position=5;

            int columnCount = table.getColumnCount();
             columnName = new String[columnCount];
             columnPosition = new int[columnCount];


            // columns matching one of the first eight headers get a fixed width; others get no heading
            for(int x=0; x<columnCount; x++){

                columnName[x]=table.getColumnName(x);
                // Widths follow header order: a table whose columns match headers 0, 1 and 2 gets
                // positions 5, 75 and 135, with the next column at 165. A column that matches none
                // of them reads all eight entries, so headers needs at least eight then.
                if(columnName[x].equals(headers.elementAt(0).toString())){
                    columnPosition[x]=position;
                    position=position+70;
                }else if(columnName[x].equals(headers.elementAt(1).toString())){
                    columnPosition[x]=position;
                    position=position+60;
                }else if(columnName[x].equals(headers.elementAt(2).toString())){
                    columnPosition[x]=position;
                    position=position+30;
                }else if(columnName[x].equals(headers.elementAt(3).toString())){
                    columnPosition[x]=position;
                    position=position+160;
                }else if(columnName[x].equals(headers.elementAt(4).toString())){
                    columnPosition[x]=position;
                    position=position+30;
                }else if(columnName[x].equals(headers.elementAt(5).toString())){
                    columnPosition[x]=position;
                    position=position+30;
                }else if(columnName[x].equals(headers.elementAt(6).toString())){
                    columnPosition[x]=position;
                    position=position+30;

                }else if(columnName[x].equals(headers.elementAt(7).toString())){
                    columnPosition[x]=position;
                    position=position+30;

                }else{

                    // An unmatched column is marked with position -1 in columnPosition, so its
                    // cell values are not drawn.
                    columnName[x]="";
                    columnPosition[x]=-1;
                }
                g2d.drawString(columnName[x], columnPosition[x],80);
            }//End of for

            //TABLE DATA Begin*************
            g2d.setPaint(Color.black);
            // Data starts eighteen points below the column headings at y = 80.
            int linePosition=80+18;
            int counter=0;
            int pageBreak=0;
            // First row of this page: page index 2 starts at row 100.
            if(thisPage >= 1){
                counter=maxRowCount*thisPage;
            }
            // The loop runs to the end of the table, but pageBreak stops drawing after fifty rows,
            // so later rows are only counted.
            for(int r=counter;r < rowCount;r++) {
                // Pre-increment makes the fiftieth row the last one drawn on this page.
                if(++pageBreak <= maxRowCount) {
                    for(int c=0;c < columnCount;c++)
                        if(columnPosition[c] >= 0 && table.getValueAt(r, c) != null)
                        g2d.drawString(table.getValueAt(r, c).toString(), columnPosition[c],
                        linePosition);
                    //alternate rows of data displayed with a background color
                    if((r+1)%2 == 0) {
                        g2d.setPaint(new Color(230,255,232));
                        // The band starts at the row's baseline and is ten points high, the same
                        // as the row spacing; it fills every second row, those with an odd
                        // zero-based index.
                        g2d.fillRect(0,linePosition, (int)pageFormat.getImageableWidth(),10);
                        g2d.setPaint(Color.black);
                    }
                    linePosition=linePosition+10;
                }
            }
            // thisPage is zero based, so this is true only for an index past the last counted page;
            // the Book's page count normally limits the calls before that happens.
            if(thisPage >= pageCount) {
                return Printable.NO_SUCH_PAGE;
            } else {
                return Printable.PAGE_EXISTS;
            }
        }

        /**
         * Builds the stamp as the date in MM/dd/yyyy form, then a space, then the time in
         * twelve-hour hh:mm:ss form with spaces on both sides.
         */
        private String currentSystemDate() {

            String repdate=null;
            String reptime=null;


            SimpleDateFormat dateform = new SimpleDateFormat();
            SimpleDateFormat timeform = new SimpleDateFormat();


            String dateformat ="MM/dd/yyyy";
            String timeformat = " hh:mm:ss ";


            String currtime=null, currdate=null;

            GregorianCalendar realDate = new GregorianCalendar();

            // The time shown is three seconds after the moment the page is drawn.
            realDate.add(Calendar.SECOND, 3);
            dateform.applyPattern(dateformat);

            currdate = dateform.format(realDate.getTime());

            timeform.applyPattern(timeformat);

            currtime = timeform.format(realDate.getTime());


            repdate=currdate+" "+currtime;
            return repdate;
        }
    }
}
