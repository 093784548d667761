/*
 * Prints a JTable as one of several finance reports, chosen by the numeric fileView code given to
 * the constructor. The constructor maps the code to a title and a rows-per-page count, and splits
 * the rows into that many pages. It uses a landscape page for the check register codes and the
 * default page for the others, and prints only if the user confirms the print dialog. The inner
 * Document painter is called for each page index. It draws the header, places the column headings
 * by name with rules that differ per code, and draws that page's rows with per-code trimming,
 * blanking or alignment of cells.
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

public class fiPrintMisc {

    int type;
    /**
     * typeTitle starts empty and stays empty for any code the constructor does not match. It is
     * used both as the centred heading and at the start of the footer line.
     */
    String currentName,school,typeTitle="";
    private Font Font10=new Font("helvetica", Font.BOLD, 10);
    private Font Font18=new Font("helvetica", Font.BOLD, 18);
    private Font Font6=new Font("helvetica", Font.BOLD, 6);
    private Font Font8=new Font("helvetica", Font.PLAIN, 8);
    private JTable table;

    int pageCount,counter=0;
    int rowCount=0;
    /**
     * Rows per page, shared by all instances because it is static. It drives both pageCount and
     * the first row of each page.
     */
    public static int maxRowCount=50;

    public fiPrintMisc(JTable table, int fileView,String currentName,String school){
        this.table=table;
        this.currentName=currentName;
        this.school=school;
        // Reset on every construction because codes 11 and 29 lower the shared value to 35.
        // Without the reset, a later report of another code would keep 35 rows per page.
        maxRowCount=50;
        this.type=fileView;  
        // Codes 11 and 29 share a title and are the only codes that change the page size. Codes 7
        // and 77 get different titles but share the same layout and cell rules below.
        if (this.type==8){typeTitle="PO Number Detail";}
        else if (this.type==7){typeTitle="Amount Detail Report";}
        else if (this.type==77){typeTitle="Amount Range Report ";}
        else if (this.type==9){typeTitle="Reference Detail Report";}
        else if (this.type==10){typeTitle="Paid/UnPaid Reports";}
        else if (this.type==11 || this.type==29){typeTitle="Check Register Report";maxRowCount=35;}
        else if (this.type==12){typeTitle="Deposit List";}
        else if (this.type==15){typeTitle="Adjustment Detail List";}
        System.out.println("HIT IT!");
        PrinterJob printJob =PrinterJob.getPrinterJob();

             PageFormat pf = printJob.defaultPage();
             // This landscape format is used only for codes 11 and 29 when the page painter is
             // appended below.
             pf.setOrientation(PageFormat.LANDSCAPE);
        
        Book book=new Book();

        try{
             rowCount = table.getRowCount();
             }catch(Exception e) {System.out.println(e);}

            // Ceiling division with the chosen page size: 80 rows at 35 per page gives 2 remainder
            // 10, so 3 pages, while at 50 per page the same rows give 2 pages.
            pageCount=rowCount/maxRowCount;
            if (rowCount%maxRowCount>0) pageCount++;
            // Every code other than 11 and 29 is printed on the printer's default page format.
            if (type !=11 && type !=29){
            book.append(new Document(table),printJob.defaultPage(),pageCount);
            }else{
            book.append(new Document(table),pf,pageCount);
            }

            printJob.setPageable(book);
            // Printing happens only if the user confirms the dialog. Cancelling prints nothing and
            // raises no error.
            if (printJob.printDialog()) {
            try {
                                printJob.print();
                        }catch(Exception PrintException) {
                                PrintException.printStackTrace();
                        }
            }
    }

    /**
     * Page painter for every page. It reads the outer object's type, typeTitle, pageCount,
     * rowCount and the static maxRowCount, all set in the constructor before printing.
     */
    private class Document implements Printable {
        JTable table;
        Document(JTable table){
            this.table=table;
        }

        int thisPage=-1;

        public int print(Graphics g, PageFormat pageFormat, int page){

            // The stored index decides both the printed page number and the first row drawn.
            thisPage = page;
            
            Graphics2D g2d=(Graphics2D)g;
            // Moves the origin to the top left of the printable area, so all coordinates below are
            // measured inside the margins.
            g2d.translate(pageFormat.getImageableX(),pageFormat.getImageableY());
            g2d.setStroke(new BasicStroke((float)1.0));

            // Header and Footer Settings
            double positionY=54;
             Rectangle2D.Double border = new Rectangle2D.Double(0,0, pageFormat.getImageableWidth(), positionY);
             g2d.draw(border);
             g2d.setFont(Font6);
             g2d.setPaint(Color.red);

            FontMetrics fontMetrics;
            // Right aligned text
            String x=currentSystemDate();
            fontMetrics =g2d.getFontMetrics();
            // Right-aligns the date 9 units in from the right edge of the printable width.
            double thisX=pageFormat.getImageableWidth()-(fontMetrics.stringWidth(x)+9);
                g2d.drawString(x,(int)thisX,9);

                // Center Page Number
                g2d.setFont(Font10);
                fontMetrics =g2d.getFontMetrics();
                // The page index is zero-based, so index 0 prints as PAGE 1 of pageCount.
                String PAGE_NUMBER="PAGE " + (thisPage+1) + " of " + pageCount;
                thisX=pageFormat.getImageableWidth()/2- (fontMetrics.stringWidth(PAGE_NUMBER)/2);
                g2d.drawString(PAGE_NUMBER,(int)thisX,70);

                // Left aligned Text
                g2d.setFont(Font10);
                g2d.drawString(school,10,9);

                // Center the DOCUMENT NAME
                g2d.setFont(Font18);
                g2d.setPaint(Color.blue);
                fontMetrics =g2d.getFontMetrics();
                // The title is centred by starting half its width left of the middle. An empty
                // typeTitle leaves the header without a title.
                thisX=pageFormat.getImageableWidth()/2- (fontMetrics.stringWidth(typeTitle)/2);
                g2d.drawString(typeTitle,(int)thisX,28);
                
                // Left aligned Text
                g2d.setPaint(Color.blue);
                g2d.setFont(Font6);
                fontMetrics =g2d.getFontMetrics();
                // The footer repeats the report title and sits 5 units above the bottom of the
                // printable area.
                String ADD_LINE=typeTitle+" by Brightleaf - Software that Empowers Educators.";
                g2d.drawString(ADD_LINE,0,(int)pageFormat.getImageableHeight()-5);


                //Print Body Region Here
                        g2d.setFont(Font8);

                fontMetrics =g2d.getFontMetrics();

                // The headings are laid out in one branch per group of codes. Each recognised
                // heading takes the current x, starting from 5, and moves it on by a fixed width.
                // For a code outside these groups no heading is drawn and every columnName entry
                // stays null.
                int position=5;
                int columnCount=table.getColumnCount();
                String[] columnName = new String[columnCount];
                int[] columnPosition=new int[columnCount];
                // Whether a heading is kept here depends on the code: Ref No. and Cat are dropped
                // for code 12, and Vendor No. gives way to Vendor for code 10. Branches are tested
                // in order, so the first matching rule sets the width. For example, code 8 with
                // PayDate, Vendor No., Ref No. and Account No. places them at 5, 55, 105 and 185,
                // with the next column at 225.
                if (type==9||type==8||type==10 || type==12 || type==15){
                    for(int x1=0;x1<columnCount;x1++){
                        columnName[x1]=table.getColumnName(x1);
                        if (columnName[x1].equals("PayDate")){
                            columnPosition[x1]=position;
                            position=position+50;
                        }else if (columnName[x1].equals("Vendor No.") && type!=10){
                            columnPosition[x1]=position;
                            position=position+50;
                        }else if (columnName[x1].equals("Vendor") && type==10){
                                columnPosition[x1]=position;
                                position=position+60;
                        }else if (columnName[x1].equals("Ven. Name") && type==12){
                            columnPosition[x1]=position;
                            position=position+70;
                        }else if (columnName[x1].equals("Ref No.")&& type!=12){
                            columnPosition[x1]=position;
                            position=position+80;
                        }else if (columnName[x1].equals("Account No.")){
                            columnPosition[x1]=position;
                            // Only the heading is shortened. The cells below still come from the
                            // Account No. column.
                            columnName[x1]="Acc No.";
                            position=position+40;
                        }else if (columnName[x1].equals("Acc Name")){
                            columnPosition[x1]=position;
                            position=position+60;
                        }else if (columnName[x1].equals("Cat")&& type!=12){
                            columnPosition[x1]=position;
                            position=position+40;
                        }else if (columnName[x1].equals("PO No.")&& type==8){
                            columnPosition[x1]=position;
                            position=position+40;
                        }else if (columnName[x1].equals("PO No.")&& type==9){
                            columnPosition[x1]=position;
                            position=position+40;
                        }else if (columnName[x1].equals("PO No.")&& type==10){
                            columnPosition[x1]=position;
                            position=position+40;
                        }else if (columnName[x1].equals("PO No.")&& type==15){
                            columnPosition[x1]=position;
                            // For code 15 the PO No. heading prints as PO, with the same 40-unit
                            // width.
                            columnName[x1]="PO";
                            position=position+40;
                        }else if (columnName[x1].equals("Acc Name")&& type==12){
                            columnPosition[x1]=position;
                            position=position+120;
                        }else if (columnName[x1].equals("Check No.")&& type!=12){
                            columnPosition[x1]=position;
                            position=position+45;
                        }else if (columnName[x1].equals("Check No.")&& type==12){
                            columnPosition[x1]=position;
                            position=position+40;
                        }else if (columnName[x1].equals("Receipt")&& type==12){
                            columnPosition[x1]=position;
                            position=position+40;

                        }else if (columnName[x1].equals("Amount")&& type==12){
                            // For code 12 the Amount heading gets leading spaces to sit further
                            // right over its 75-unit column.
                            columnName[x1]="       Amount";
                            columnPosition[x1]=position;
                            position=position+75;
                        }else if (columnName[x1].equals("Amount")&& type!=12){
                            columnPosition[x1]=position;
                            position=position+65;
                        }else {
                            // An unmatched heading is blanked and its column keeps position 0.
                            columnName[x1]="";
                        }
                        g2d.drawString(columnName[x1],columnPosition[x1],80);
                    }
                }else if (type==11 || type==29){
                    // For the check register codes each heading is drawn inside its own branch, so
                    // an unmatched column gets no heading at all. For example, Check No., Amount,
                    // Account No. and PayDate land at 5, 75, 135 and 195, and Vendor and Acc Name
                    // take wide 170- and 180-unit slots.
                    for(int x1=0;x1<columnCount;x1++){
                        columnName[x1]=table.getColumnName(x1);
                        if (columnName[x1].equals("Check No.")){
                            columnPosition[x1]=position;
                            g2d.drawString(columnName[x1],columnPosition[x1],80);
                            position=position+70;
                        }else if (columnName[x1].equals("Amount")){
                            columnPosition[x1]=position;
                            g2d.drawString("      "+columnName[x1],columnPosition[x1],80);
                            position=position+60;

                        }else if (columnName[x1].equals("Account No.")){
                            columnPosition[x1]=position;
                            g2d.drawString(columnName[x1],columnPosition[x1],80);
                            position=position+60;
                        }else if (columnName[x1].equals("PayDate")){
                            columnPosition[x1]=position;
                            g2d.drawString(columnName[x1],columnPosition[x1],80);
                            position=position+55;
                        }else if (columnName[x1].equals("Vendor")){
                            columnPosition[x1]=position;
                            g2d.drawString(columnName[x1],columnPosition[x1],80);
                            position=position+170;
                        }else if (columnName[x1].equals("PO No.")){
                            columnPosition[x1]=position;
                            g2d.drawString(columnName[x1],columnPosition[x1],80);
                            position=position+55;
                        }else if (columnName[x1].equals("Ref No.")){
                            columnPosition[x1]=position;
                            g2d.drawString(columnName[x1],columnPosition[x1],80);
                            position=position+65;
                        }else if (columnName[x1].equals("Acc Name")){
                            columnPosition[x1]=position;
                            g2d.drawString(columnName[x1],columnPosition[x1],80);
                            position=position+180;
                        }else {
                            columnName[x1]="";
                        }
                    }
                } else if (type==77||type==7){
                    // Codes 7 and 77 use their own widths. Amount advances only 30 units, which
                    // matches the right-alignment offset used for column 7 below.
                    for(int x1=0;x1<columnCount;x1++){
                        columnName[x1]=table.getColumnName(x1);  
                        if (columnName[x1].equals("PayDate")){
                            columnPosition[x1]=position;
                            position=position+70;
                        }else if (columnName[x1].equals("Vendor No.")){
                            columnPosition[x1]=position;
                            position=position+60;
                        }else if (columnName[x1].equals("Ref No.")){
                            columnPosition[x1]=position;
                            position=position+80;
                        }else if (columnName[x1].equals("Account No.")){
                            columnPosition[x1]=position;
                            position=position+60;
                        }else if (columnName[x1].equals("Check No.")){
                            columnPosition[x1]=position;
                            position=position+65;
                        }else if (columnName[x1].equals("Amount")){
                            columnPosition[x1]=position;
                            position=position+30;
                        }else {
                            columnName[x1]="";
                        }
                        g2d.drawString(columnName[x1],columnPosition[x1],80);
                    }
                }
                g2d.setPaint(Color.black);
                int linePosition=98;
                int counter=0;
                int pageBreak=0;

                // The first row is the page index times maxRowCount, so code 11 at 35 rows per
                // page starts index 1 at row 35.
                if (thisPage>=1)counter=maxRowCount*thisPage;

                for (int x1=counter;x1<rowCount;x1++){
                        pageBreak++;
                        // pageBreak counts the rows drawn on this page and ends the loop after
                        // maxRowCount rows.
                        if (pageBreak>maxRowCount){
                            x1--;
                            break;
                        }
                    for(int x2=0;x2<columnCount;x2++){
                        // How a cell is drawn depends on the code. A code handled by no branch
                        // draws no cells, only the stripes.
                        if (type==8 || type==9){
                             // Codes 8 and 9 draw column 4 as blank and every other column as its
                             // text.
                             if (x2!=4) g2d.drawString(table.getValueAt(x1, x2).toString(),columnPosition[x2],linePosition);
                             else g2d.drawString("",columnPosition[x2],linePosition);
                        }else if (type==11 || type==29){
                             g2d.drawString(table.getValueAt(x1, x2).toString(),columnPosition[x2],linePosition);
                        }else if (type==10){
                           // Code 10 trims columns 2, 4 and 6 and shortens long values. Column 6
                           // over 7 characters keeps its first 6, and columns 2 and 4 over 15 keep
                           // their first 14. So a 7-character value in column 6 prints whole, but
                           // an 8-character one prints only 6.
                           if (x2==2 || x2==4 || x2==6) {
                               String name=table.getValueAt(x1, x2).toString().trim();
                               if (x2==6){
                                   if (name.length()>7)name=name.substring(0, 6);
                               }else{
                                    if (name.length()>15)name=name.substring(0, 14);
                               }
                               g2d.drawString(name,columnPosition[x2],linePosition);
                           }else
                           g2d.drawString(table.getValueAt(x1, x2).toString(),columnPosition[x2],linePosition);
                    }else if (type==12){
                           // Code 12 cuts columns 3 and 6 to their first 13 characters when longer
                           // than 14. It logs and draws the other columns below index 9 and draws
                           // nothing for column 9 and beyond.
                           if (x2==6 || x2==3) {
                            String test=table.getValueAt(x1, x2).toString();
                            if (test.length()>14)test=test.substring(0, 13);
                            g2d.drawString(test,columnPosition[x2],linePosition);
                           }else if (x2<9) {
                           System.out.println("Val (R"+x1+"-C"+x2+" "+table.getValueAt(x1, x2).toString());
                           g2d.drawString(table.getValueAt(x1, x2).toString(),columnPosition[x2],linePosition);
                           }
                    }else if (type==15){
                           // Code 15 cuts column 4 to its first 13 characters when longer than 14
                           // and draws the other columns as they are.
                           if (x2==4){
                               String val=table.getValueAt(x1, x2).toString();
                               if (val.length()>14) val=val.substring(0, 13);
                            g2d.drawString(val,columnPosition[x2],linePosition);
                           }else
                           g2d.drawString(table.getValueAt(x1, x2).toString(),columnPosition[x2],linePosition);
                    }else if (type==7 || type==77){
                             FontMetrics fm=g2d.getFontMetrics();
                            // Codes 7 and 77 leave columns 5, 9 and 10 blank. Any cell whose
                            // drawing throws, such as one holding null, is drawn as blank instead
                            // of ending the page.
                            if (x2==5 || x2==9 || x2==10 ) g2d.drawString("",columnPosition[x2],linePosition);
                            else
                               try{
                                   /**JUSTIFY*/
                                   if (x2==7){
                                       String temp=table.getValueAt(x1, x2).toString().trim();
                                       g2d.drawString(temp,columnPosition[x2]+30-fm.stringWidth(temp),linePosition);
                                   }else
                                       g2d.drawString(table.getValueAt(x1, x2).toString(),columnPosition[x2],linePosition);
                               } catch(Exception ex){ g2d.drawString("",columnPosition[x2],linePosition);}
                    }
                    }
                    // The stripe test uses the table row index, so odd indexes 1, 3, 5 and so on
                    // are banded however many rows a page holds.
                    if ((x1+1)%2==0){
                        g2d.setPaint(new Color(230,255,232));                      
                        // The band is filled from the current baseline down 10 units, the space
                        // the next row's text is drawn over. The paint is set back to black for
                        // that row.
                        g2d.fillRect(0,linePosition, (int)pageFormat.getImageableWidth(),10);
                        g2d.setPaint(Color.black);
                    }
                    linePosition=linePosition+10;
                }
            // Indexes 0 to pageCount-1 report PAGE_EXISTS, and any higher index returns
            // NO_SUCH_PAGE, which ends the job.
            if (thisPage >= pageCount) {
                return Printable.NO_SUCH_PAGE;
            }
            return Printable.PAGE_EXISTS;

        }

        /**
         * Builds the top-right timestamp from the clock time plus 3 seconds. The time pattern
         * carries its own spaces, so the result is the MM/dd/yyyy date, two spaces, a 12-hour
         * hh:mm:ss time with no AM/PM marker, and a trailing space.
         */
        private String currentSystemDate() {
                String repdate = null;
                SimpleDateFormat dateform=new  SimpleDateFormat();
                SimpleDateFormat timeform=new SimpleDateFormat();
                String dateformat="MM/dd/yyyy";
                String timeformat=" hh:mm:ss ";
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
