/*
 * Prints a JTable as a paged report to the default printer as soon as the object is constructed.
 * The constructor stores the captions and threshold values in fields, counts the table rows,
 * splits them into pages of at most 50 rows and hands the PrinterJob a Book backed by one inner
 * Printable. The print system then calls Document.print for each page index. Each call draws the
 * header block, a column header line, a line of threshold captions and that page's slice of rows,
 * reading the rowCount and pageCount fields the constructor set.
 */
package pams.sblc;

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

public class sbPrintRisk {
    /**
     * Set once in the constructor and read by every print call, both for the page-number caption
     * and for the stop test.
     */
    int pageCount;
    int rowCount=0;
    /**
     * Rows per page, and also the stride used to find a page's first row.
     */
    public static final int maxRowCount = 50;
    private Font Font18 = new Font("helvetica",Font.BOLD,18);
    private Font Font14 = new Font("helvetica",Font.BOLD,14);
    /**
     * Despite its name this font is 9 point; it is used for the subtitle.
     */
    private Font Font12 = new Font("helvetica",Font.BOLD,9);
    private Font Font10 = new Font("helvetica",Font.BOLD,10);
    private Font Font8 = new Font("helvetica",Font.BOLD,8);
    private Font Font7 = new Font("helvetica",Font.PLAIN,7);
    private Font Font6 = new Font("helvetica",Font.BOLD,6);
    private  JTable        table;
boolean check;
String school, title,subtitle,thres,dp,dper,ap,aper,stats,downS,gpaS;
/**
 * Must hold at least nine entries, because print matches column names against entries 0 to 8 with
 * elementAt.
 */
Vector headers;

    public sbPrintRisk(JTable table,Vector headers,String school,String title,String subtitle,String thres,String dp,String dper,String ap,String aper,String stats,String downS,boolean check,String gpaS) {
        this.table = table;
        this.headers=headers;
        this.school=school;
        this.gpaS=gpaS;
        this.title=title;
        this.check=check;
        this.subtitle = subtitle;
        this.downS=downS;
        this.stats=stats;
        this.dp=dp;
        this.dper=dper;
        this.ap=ap;
        this.aper=aper;
        this.thres=thres;
        PrinterJob printJob = PrinterJob.getPrinterJob();
         Book book = new Book();

         try
           {
              // If counting fails, rowCount stays 0, so the book gets no pages.
              rowCount = table.getRowCount();
           }
         catch(Exception e)
           {
              System.out.println(e);
           }
         // Ceiling division: 120 rows gives 2 full pages plus a remainder of 20, so pageCount
         // becomes 3, and an empty table gives 0.
         pageCount = (rowCount / maxRowCount);
         if ((rowCount % maxRowCount) > 0) pageCount++;

         // One Printable object serves every page.
         book.append(new Document(table), printJob.defaultPage(),
            pageCount);

         printJob.setPageable(book);

         try
           {
              // No print dialog is shown, and any failure is only printed to the console.
              printJob.print();
           }
         catch (Exception ex)
           {
              ex.printStackTrace();
           }
    }

    private class Document implements Printable {
        int     thisPage      = -1;
        JTable  table         = null;

        Document(JTable table) {
            this.table = table;
        }

        /*
         * Print method called for every single page
         */
        public int print(Graphics g, PageFormat pageFormat, int page) {
            // The print system may call print more than once for the same page index; thisPage
            // follows the index, so repeated calls redraw the same page.
            thisPage = page;
            Graphics2D g2d = (Graphics2D)g;
            // Moves the origin to the printable area, so all coordinates below are relative to its
            // top left corner.
            g2d.translate(pageFormat.getImageableX(), pageFormat.getImageableY());

            // top right corner print date and time
            g2d.setFont(Font6);
            g2d.setPaint(Color.red);
            String curDate = currentSystemDate();
            FontMetrics fontMetrics = g2d.getFontMetrics();
            double x = pageFormat.getImageableWidth()
                - (fontMetrics.stringWidth(curDate) +9);
            g2d.drawString(curDate,(int)x,9);
           String MENU = "sbPrintRisk";
            double x2 = pageFormat.getImageableWidth()
                - (fontMetrics.stringWidth(MENU) +9);
            g2d.drawString(MENU,(int)x,19);

            // print page number
            g2d.setFont(Font10);
             fontMetrics = g2d.getFontMetrics();
            // Page indexes from the print system are zero-based, hence the +1.
            String PAGE_NUMBER = "PAGE " + (thisPage + 1) + " of " + pageCount ;
            double x3 = (pageFormat.getImageableWidth()/2)
                - (fontMetrics.stringWidth(PAGE_NUMBER)/2);
            g2d.drawString(PAGE_NUMBER,(int)x3,70);



            //print the title  centered
            g2d.setFont(Font14);
            g2d.setPaint(Color.blue);
            fontMetrics = g2d.getFontMetrics();
             // Trimming writes back to the shared field, so the footer line and later pages also
             // use the trimmed title.
             title=title.trim();
            double x4 = (pageFormat.getImageableWidth()/2)
                - (fontMetrics.stringWidth(title) /2);
            g2d.drawString(title,(int)x4,28);

            g2d.setFont(Font12);
            g2d.setPaint(Color.blue);
            fontMetrics = g2d.getFontMetrics();
            double x0 = (pageFormat.getImageableWidth()/2)
                - (fontMetrics.stringWidth(subtitle) /2);
            g2d.drawString(subtitle,(int)x0,48);

            g2d.setFont(Font10);
           g2d.drawString("School Range: "+school,10,9);



            // bottom bar

            g2d.setPaint(Color.blue);
            g2d.setFont(Font6);
            fontMetrics = g2d.getFontMetrics();

            String ADD_LINE = title+" Report by Northwind Ed - Software that Empowers Educators.";
            g2d.drawString(ADD_LINE,0,(int)pageFormat.getImageableHeight() -5);

           // draw table header.
           int y=0;
           g2d.setFont(Font8);
           fontMetrics = g2d.getFontMetrics();

           int xEnd                = 5;
           int columnCount         = table.getColumnCount();
           String[] columnName = new String[columnCount];
           int[] columnPosition = new int[columnCount];
           // Each recognised column takes the current xEnd as its left edge, then xEnd advances by
           // a fixed width for that header. If the first three columns match headers 0, 1 and 2,
           // they start at 5, 135 and 180. Unrecognised columns are blanked and keep the default
           // position 0.
           for(int i=0; i < columnCount; i++){

               columnName[i] = table.getColumnName(i);
               if(columnName[i].equals(headers.elementAt(0).toString())){columnPosition[i]=xEnd; xEnd += 130;}
               else if(columnName[i].equals(headers.elementAt(1).toString())){columnPosition[i]=xEnd; xEnd += 45;}
              else if(columnName[i].equals(headers.elementAt(2).toString())){columnPosition[i]=xEnd; xEnd += 20;}
              else if(columnName[i].equals(headers.elementAt(3).toString())){columnPosition[i]=xEnd; xEnd += 40;}
              else if(columnName[i].equals(headers.elementAt(4).toString())){columnPosition[i]=xEnd; xEnd += 40;}
              else if(columnName[i].equals(headers.elementAt(5).toString())){columnPosition[i]=xEnd; xEnd += 40;}
              else if(columnName[i].equals(headers.elementAt(6).toString())){columnPosition[i]=xEnd; xEnd += 70;}
              else if(columnName[i].equals(headers.elementAt(7).toString())){columnPosition[i]=xEnd; xEnd += 40;}
              else if(columnName[i].equals(headers.elementAt(8).toString())){columnPosition[i]=xEnd; xEnd += 40;}
              else             columnName[i] = "";

              g2d.drawString(columnName[i],
                   columnPosition[i],80);
           }
               // Positions 3 to 8 are indexed directly, so the table needs at least nine columns,
               // and each caption sits under whichever column landed in that slot.
               g2d.drawString(">= "+thres,columnPosition[3],90);
            g2d.drawString(dper+"/"+dp,columnPosition[4],90);
            g2d.drawString(aper+"/"+ap,columnPosition[5],90);
            g2d.drawString("<= "+gpaS+" D "+downS,columnPosition[6],90);
            g2d.drawString(">= "+stats,columnPosition[8],90);

           g2d.setPaint(Color.black);
           // draw table data, starting at the first row of this page
           int counter = 0;
           // With zero-based pages, page index 2 starts at row 100.
           if (thisPage >= 1) {
               counter = maxRowCount * thisPage;
           }
           // i walks the table rows and j counts the rows drawn on this page. Because i < rowCount
           // is tested first, j only grows while rows remain, so the loop stops after 50 rows or
           // at the table's end.
           for (int j=0,i=counter; i < rowCount && ++j <= maxRowCount; i++) {

            for (int k=0; k < columnCount; k++) {

       if (k == 0) {
       String test = table.getValueAt(i, k).toString();
       // Only the first column is cut, to 25 characters, and unlike the other columns it is not
       // trimmed.
       if (test.length() > 25)
        test = test.substring(0, 25);
                 g2d.drawString(test, columnPosition[k], 108 + y);
               }
       else{
       String test = table.getValueAt(i, k).toString().trim();
       // Values ending in an asterisk get an orange box behind the text, 38 points wide or 68 for
       // column 6, reaching from 10 points above the baseline down to it.
       if(test.endsWith("*")){
               g2d.setPaint(Color.orange);
               int len = 38;
               if(k==6)
               len = 68;
               g2d.fillRect(columnPosition[k],98+y,len,10);
               g2d.setPaint(Color.black);
               }
               g2d.drawString(test, columnPosition[k], 108 + y);
         }
            }
                // Rows with an odd index i get a light green band across the full printable width,
                // covering the 10 points below their baseline. That band is the next row's line,
                // so the next row's text is drawn over it afterwards.
                if (((i + 1) % 2) == 0) {
                   g2d.setPaint(new Color(230, 255, 232)); // Light Green
                   g2d.fillRect(0,98+y+10,
                    (int)pageFormat.getImageableWidth(),10);
                    g2d.setPaint(Color.black);
                }
                // Rows are 10 points apart, so a full page of 50 rows puts baselines from 108 to
                // 598.
                y += 10;
           }

           // Returning NO_SUCH_PAGE stops printing once thisPage passes the page count.
           if (thisPage >= pageCount)
              return Printable.NO_SUCH_PAGE;
           return Printable.PAGE_EXISTS;
        }

        /**
         * Builds the corner timestamp as month/day/year followed by a 12-hour clock time with no
         * AM/PM marker, taken three seconds ahead of the current time.
         */
        private String currentSystemDate()
        {
            String repdate       = null;
            String reptime       = null;
            SimpleDateFormat dateform = new SimpleDateFormat();
            SimpleDateFormat timeform = new SimpleDateFormat();

            String dateformat = "MM/dd/yyyy";
            String timeformat = " hh:mm:ss ";
            String currtime = null;
            String currdate = null;

            // set current system date.
            GregorianCalendar realDate = new GregorianCalendar();

            realDate.add(Calendar.SECOND,3);
            dateform.applyPattern(dateformat);
            currdate = dateform.format(realDate.getTime());
            timeform.applyPattern(timeformat);
            currtime = timeform.format(realDate.getTime());
            repdate  = currdate + " " + currtime;
            return repdate;
        }
    }
}
