/*
 * Prints a JTable as a paged bank reconciliation report as soon as the object is constructed. The
 * constructor counts the table rows and splits them into pages of maxRowCount. It registers one
 * Document page painter for that many pages in a Book and sends the Book straight to the printer
 * without a dialog. The print system then calls Document.print for each page index. Each call
 * draws the boxed header, date, page number, title and footer, places known columns by heading
 * name, and draws that page's slice of rows.
 */
package pams.finance;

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

public class fiPrintBank {

    int type;
    /**
     * Of these strings, month starts the centred report title and school is drawn at the top left
     * of the header.
     */
    String school,amount,start,ending,difference,month;
    private Font Font10=new Font("helvetica", Font.BOLD, 10);
    private Font Font18=new Font("helvetica", Font.BOLD, 18);
    private Font Font6=new Font("helvetica", Font.BOLD, 6);
    private Font Font8=new Font("helvetica", Font.PLAIN, 8);
    private JTable table;
    int pageCount;
    int rowCount=0;
    /**
     * Rows per page. Both the page count and each page's first row come from it, so changing it
     * reflows every page. For example, 120 rows give pages starting at rows 0, 50 and 100.
     */
    public static final int maxRowCount=50;

    public fiPrintBank(JTable table,String school,String amount,String start,String ending,String difference,String month) {
        this.table=table;
        this.school=school;
        this.amount=amount;
        this.start=start;
        this.ending=ending;
        this.difference=difference;
        this.month=month;

        PrinterJob printJob =PrinterJob.getPrinterJob();
        Book book=new Book();

        try{
             // If reading the row count throws, the error is printed and rowCount stays 0, which
             // makes pageCount 0.
             rowCount = table.getRowCount();
             }catch(Exception e) {System.out.println(e);}

            // Ceiling division: 120 rows gives 120/50 = 2 with remainder 20, so pageCount becomes
            // 3, while exactly 100 rows gives 2.
            pageCount=rowCount/maxRowCount;
            if (rowCount%maxRowCount>0) pageCount++;
            // One Document paints every page. The Book hands it the page index, which print turns
            // into the first row to draw.
            book.append(new Document(table),printJob.defaultPage(),pageCount);

            printJob.setPageable(book);
            try {
                                // Prints at once with no dialog. A failure is only reported as a
                                // stack trace, so the caller sees no error.
                                printJob.print();
                        }catch(Exception PrintException) {
                                PrintException.printStackTrace();
                        }
    }

    /**
     * Page painter for all pages. It reads the outer object's fonts, strings, pageCount and
     * rowCount, which the constructor sets before print is called.
     */
    private class Document implements Printable {
        JTable table;
        Document(JTable table){
            this.table=table;
        }

        int thisPage=-1;

        public int print(Graphics g, PageFormat pageFormat, int page){

            // The print system may call print more than once for the same page index; thisPage
            // follows the index, so repeated calls redraw the same page.
            thisPage = page;

            Graphics2D g2d=(Graphics2D)g;
            // Moves the origin to the top left of the printable area, so every coordinate below is
            // measured inside the margins.
            g2d.translate(pageFormat.getImageableX(),pageFormat.getImageableY());
            g2d.setStroke(new BasicStroke((float)1.0));

            // Header and Footer Settings
            double positionY=54;
            // The header box is 54 units tall across the full printable width. The date, school
            // and title sit inside it, while the page number at 70 and the column headings at 80
            // fall just below it.
            Rectangle2D.Double border = new Rectangle2D.Double(0,0, pageFormat.getImageableWidth(), positionY);
             g2d.draw(border);
             g2d.setFont(Font6);
             g2d.setPaint(Color.red);

            FontMetrics fontMetrics;
            // Right aligned text
            String x=currentSystemDate();
            fontMetrics =g2d.getFontMetrics();
            // Right-aligns the date with a 9-unit gap: the start x is the printable width minus
            // the text width minus 9.
            double thisX=pageFormat.getImageableWidth()-(fontMetrics.stringWidth(x)+9);
                g2d.drawString(x,(int)thisX,9);

                // Center Page Number
                g2d.setFont(Font10);
                fontMetrics =g2d.getFontMetrics();
                // The page index is zero-based, so index 0 prints as PAGE 1 of pageCount.
                String PAGE_NUMBER="PAGE " + (thisPage+1) + " of " + pageCount;
                // Centres the text by starting half its width left of the middle. The halving is
                // integer division, so odd widths land up to half a unit left.
                thisX=pageFormat.getImageableWidth()/2- (fontMetrics.stringWidth(PAGE_NUMBER)/2);
                g2d.drawString(PAGE_NUMBER,(int)thisX,70);

                // Center the DOCUMENT NAME
                g2d.setFont(Font18);
                g2d.setPaint(Color.blue);
                fontMetrics =g2d.getFontMetrics();
                String ITEM_STRING=month+" Bank Reconciliation Report";//ADD DOCUMENT NAME
                thisX=pageFormat.getImageableWidth()/2- (fontMetrics.stringWidth(ITEM_STRING)/2);
                g2d.drawString(ITEM_STRING,(int)thisX,28);
                
                // Left aligned Text
                g2d.setPaint(Color.blue);
                g2d.setFont(Font6);
                fontMetrics =g2d.getFontMetrics();
                String ADD_LINE="Bank Reconciliation Report by Brightleaf - Software that Empowers Educators.";
                // The footer baseline sits 5 units above the bottom of the printable area.
                g2d.drawString(ADD_LINE,0,(int)pageFormat.getImageableHeight()-5);

                // Left aligned Text
                g2d.setFont(Font10);
                g2d.drawString(school,10,9);

                //Print Body Region Here
                g2d.setFont(Font8);

                fontMetrics =g2d.getFontMetrics();

                // Column x positions are laid out left to right from 5. Each recognised heading
                // takes the current position and moves it on by a fixed width. For example, TT,
                // Check No., PayDate and Vendor Name in that order land at 5, 50, 110 and 155, and
                // the next column starts at 265.
                int position=5;
                int columnCount=table.getColumnCount();
                String[] columnName = new String[columnCount];
                int[] columnPosition=new int[columnCount];
                for(int x1=0;x1<columnCount;x1++){
                    columnName[x1]=table.getColumnName(x1);
                    if (columnName[x1].equals("TT")){
                        columnPosition[x1]=position;
                        position=position+45;
                    }else if (columnName[x1].equals("Check No.")){
                        columnPosition[x1]=position;
                        position=position+60;
                    }else if (columnName[x1].equals("PayDate")){
                        columnPosition[x1]=position;
                        position=position+45;
                    }else if (columnName[x1].equals("Vendor Name")){
                        columnPosition[x1]=position;
                        position=position+110;
                    }else if (columnName[x1].equals("Deposits")){
                        columnPosition[x1]=position;
                        position=position+50;
                        // The money headings get four leading spaces, which shifts the heading
                        // text right over its column.
                        columnName[x1]="    "+columnName[x1];
                        
                    }else if (columnName[x1].equals("Payment")){
                        columnPosition[x1]=position;
                        position=position+50;
                        columnName[x1]="    "+columnName[x1];
                    }else if (columnName[x1].equals("Adjustments")){
                        columnPosition[x1]=position;
                        position=position+60;
                        columnName[x1]="    "+columnName[x1];
                    }else if (columnName[x1].equals("Withdraw")){
                        columnPosition[x1]=position;
                        position=position+45;
                        columnName[x1]="    "+columnName[x1];
                    }else {
                        // An unrecognised column gets an empty heading and keeps the array default
                        // position 0.
                        columnName[x1]="";
                    }
                    g2d.drawString(columnName[x1],columnPosition[x1],80);
                }

                g2d.setPaint(Color.black);
                int linePosition=98;
                int counter=0;
                int pageBreak=0;
                // The first row of this page is the page index times maxRowCount, so index 2
                // starts at row 100.
                if (thisPage>=1)counter=maxRowCount*thisPage;
                for (int x1=counter;x1<rowCount;x1++){
                        pageBreak++;
                        // pageBreak counts the rows drawn on this page and ends the loop after
                        // maxRowCount rows, so index 2 draws at most rows 100 to 149.
                        if (pageBreak>maxRowCount){
                            break;
                        }
                        for(int x2=0;x2<columnCount;x2++){
                            // Each cell is drawn at its column's x on a baseline that starts at 98
                            // and drops 10 per row, so a full page of 50 rows ends at baseline
                            // 588.
                            g2d.drawString(table.getValueAt(x1, x2).toString(),columnPosition[x2],linePosition);
                        }
                        /**FILL IN EVERY OTHER OF COLORED SECTOIN*/
                    if ((x1+1)%2==0){
                        g2d.setPaint(new Color(230,255,232));                      
                        // The band is filled from the current baseline down 10 units, which is the
                        // space the next row's text is then drawn over. The paint is set back to
                        // black before that row is drawn.
                        g2d.fillRect(0,linePosition, (int)pageFormat.getImageableWidth(),10);
                        g2d.setPaint(Color.black);
                    }
                    linePosition=linePosition+10;
                }
            // thisPage follows the page index, so this is reached only once the index is past the
            // last page counted in the constructor.
            if (thisPage >= pageCount) {
                return Printable.NO_SUCH_PAGE;
            }
            return Printable.PAGE_EXISTS;

        }

        /**
         * Builds the top-right timestamp from the clock time plus 3 seconds. It formats the date
         * as MM/dd/yyyy, then adds a space and a 12-hour h:mm time with an AM/PM marker.
         */
        private String currentSystemDate() {
                String repdate = null;
                SimpleDateFormat dateform=new  SimpleDateFormat();
                SimpleDateFormat timeform=new SimpleDateFormat();
                String dateformat="MM/dd/yyyy";
                String timeformat="h:mm a"; 
                String currtime = null;
                String currdate = null;

                // Get the current date from the system clock
                GregorianCalendar realDate = new GregorianCalendar();
                realDate.add(Calendar.SECOND, 3);
        
                dateform.applyPattern(dateformat);
                currdate=dateform.format(realDate.getTime());

                timeform.applyPattern(timeformat);
                currtime = timeform.format(realDate.getTime());

                repdate=currdate+" "+currtime;
                return repdate;
        }

    }//end of prntable


}
