/*
 * Prints a JTable as a landscape report through the Java print system. Each constructor copies its
 * titles, footer and row selection into fields, works out how many pages the rows need, and hands
 * a Book holding one Document for all pages to a PrinterJob. It then prints at once if the user
 * accepts the print dialog, so creating an instance is what starts the print. The inner Document
 * reads those same fields on every call. It draws a boxed header, the column names and the slice
 * of rows that falls on the requested page index, plus optional group headings framed by rounded
 * boxes.
 */
package pams.sped;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import java.awt.geom.RoundRectangle2D;
import java.awt.print.Book;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.Printable;
import java.awt.print.PrinterJob;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;

import javax.swing.JTable;

/**
 *  sePrintSPED 
 *  creates a Book with a given table matching size and alignment. 
 *
 */
public class sePrintSPED { 
    //page vars
    int pageCount;
    /**
     * Number of printed lines. In double spaced mode it counts two lines per row, and Document
     * halves it back to a row count.
     */
    int rowCount = 0;
    /**
     * Lines per page, so a page holds this many rows single spaced or half as many double spaced.
     */
    public static final int maxRowCount = 42;

    /**
     * Sizes used on the page: 18 point bold for the title, 10 point bold for the subtitle and page
     * number, 8 point for column names and cells, bold 8 point for the footer, and 6 point for the
     * date, school, grade, program and credit line.
     */
    private Font
    
        Font18 = new Font("helvetica", Font.BOLD, 18),
        Font10  = new Font("helvetica", Font.BOLD, 10),
        Font8  = new Font("helvetica", Font.PLAIN, 8),
        Font8B = new Font("helvetica", Font.BOLD, 8),
        Font7  = new Font("helvetica", Font.PLAIN, 7),
        Font6  = new Font("helvetica", Font.BOLD, 6);

        private JTable table;
    /**
     * Table row indexes to print, read only when rowB is true; report row r shows table row
     * print[r].
     */
    private int[] print;
    public boolean  rowB = true;//true if printing some rows, false if printing all rows.
    private String  headerS = "";
    private String headerSubS = ""; 
    private String schoolS = "";
    private String gradeS = "";
    private String programS = "";
    /**
     * Group headings drawn above pairs of columns; read only when head is true.
     */
    private String [] mainHeadingsS;
    private boolean head = false;  //true if main headings are printed above the column names
    private String footerS = "";
    private boolean doubleSpace = false; //true if the report is printed double spaced.

    /**
     * Builds and prints a single spaced report with a footer and no group headings. A failing
     * print only has its stack trace written out.
     */
    public sePrintSPED(JTable table, int[] printRow, boolean row, String header, String headerSub, String school, String grade, String program, String footer){
	System.out.println("am i calling sePrintSPED?");
        this.table = table;
        print = printRow;
        rowB = row;
        headerS = header;
        headerSubS = headerSub;
        schoolS = school;
        gradeS = grade;
        programS = program;
        footerS = footer;
        PrinterJob printJob = PrinterJob.getPrinterJob();
        PageFormat landscape = printJob.defaultPage(); 
        landscape.setOrientation(PageFormat.LANDSCAPE); 
        Book book = new Book(); 

        // With rowB only the selected rows count; otherwise every table row prints.
        if ( rowB ) {
            rowCount = print.length;
        } else {
            rowCount = table.getRowCount();
        }

        if (doubleSpace) {
            rowCount *= 2;
        }

        // Rounds up: 100 rows give 100 / 42 = 2 full pages with 16 left over, so 3 pages.
        pageCount = rowCount / maxRowCount;
        if ( rowCount % maxRowCount > 0 ) {
            pageCount++;
        }
        // The Book asks the single Document for page indexes 0 to pageCount - 1, all in landscape.
        book.append( new Document( table ), landscape, pageCount );  

        printJob.setPageable(book);
        // Printing happens only if the user confirms the dialog; cancelling prints nothing.
        if (printJob.printDialog()) {
            try {
                printJob.print();  
            } catch (Exception PrintException) {
                PrintException.printStackTrace();
            }
        }
    }
    /**
     * Same as the first constructor, but the caller chooses double spacing; this is the only
     * constructor that sets doubleSpace.
     */
    public sePrintSPED(JTable table, int[] printRow, boolean row, String header, String headerSub, String school, String grade, String program, String footer, boolean space){
	System.out.println("am i calling sePrintSPED?");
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
        PrinterJob printJob = PrinterJob.getPrinterJob();
        PageFormat landscape = printJob.defaultPage(); 
        landscape.setOrientation(PageFormat.LANDSCAPE); 
        Book book = new Book(); 
        
        if (rowB) {
            rowCount = print.length;
        } else {
            rowCount = table.getRowCount(); 
        }

        if (doubleSpace) {
            // Each row takes two lines, so 30 rows count as 60: 60 / 42 = 1 remainder 18, giving 2
            // pages of at most 21 rows.
            rowCount *= 2;
        }
        
        pageCount = rowCount / maxRowCount;
        if (rowCount % maxRowCount > 0 ) {
            pageCount++;
        }
            book.append( new Document( table ), landscape, pageCount );  

            printJob.setPageable( book );
            if ( printJob.printDialog() ) {
                try {
                    printJob.print();  
                } catch ( Exception PrintException ) {
                    PrintException.printStackTrace();
                }
            }
    }
    /**
     * Variant without a footer: footerS keeps its empty value, so the footer line prints no text.
     */
    public sePrintSPED(JTable table, int[] printRow, boolean row, String header, String headerSub, String school, String grade, String program){
	System.out.println("am i calling sePrintSPED?");
        this.table = table;
        print = printRow;
        rowB = row;
        headerS = header;
        headerSubS = headerSub;
        schoolS = school;
        gradeS = grade;
        programS = program;
        PrinterJob printJob = PrinterJob.getPrinterJob(); //creates a printerJob
        PageFormat landscape = printJob.defaultPage();//create a new page format
        landscape.setOrientation(PageFormat.LANDSCAPE); // orientation is lanscape
        Book book = new Book(); // create book
        if (rowB) {
            rowCount = print.length;
        } else {
            rowCount = table.getRowCount(); 

        }
        if (doubleSpace) {
            rowCount *= 2;
        }
         pageCount = rowCount / maxRowCount;
         if ( rowCount % maxRowCount > 0 ) {
             pageCount++;
         }
            book.append( new Document( table ), landscape, pageCount );  
            printJob.setPageable( book );
        
            if ( printJob.printDialog() ) {
                try {
                    printJob.print();  
                } catch ( Exception PrintException ) {
                    PrintException.printStackTrace();
                }
            }
    }
    /**
     * Variant that prints group headings above the column names; setting head moves the column
     * names and the first row down on every page.
     */
    public sePrintSPED(JTable table, int[] printRow, boolean row, String header, String headerSub, String school, String grade, String program, String[] mainHeadings, String footer){
        head = true;
	System.out.println("am i calling sePrintSPED?");
        this.table = table;
        print = printRow;
        rowB = row;
        headerS = header;
        headerSubS = headerSub;
        schoolS = school;
        gradeS = grade;
        programS = program;
        mainHeadingsS = mainHeadings;
        footerS = footer;

        PrinterJob printJob = PrinterJob.getPrinterJob(); //creates a printerJob
        PageFormat landscape = printJob.defaultPage();//create a new page format
        landscape.setOrientation(PageFormat.LANDSCAPE); // orientation is lanscape
        Book book = new Book(); // create book
           
        if (rowB) {
            rowCount = print.length;
        } else {
            rowCount = table.getRowCount(); 
        }

        if (doubleSpace) {
            rowCount *= 2;
        }
        
        pageCount = rowCount / maxRowCount;
        if (rowCount % maxRowCount > 0 ) {
            pageCount++;
        }
        book.append( new Document( table ), landscape, pageCount );  
        printJob.setPageable( book );
        
        if ( printJob.printDialog() ) {
            try {
                printJob.print();  
            } catch ( Exception PrintException ) {
                PrintException.printStackTrace();
            }
        }
    }
    /**
     * Renders every page of the report from one shared instance. Pages may be requested in any
     * order.
     */
    private class Document implements Printable {
        /**
         * Page index of the current call, read by the page number text and by the first-row
         * offset.
         */
        int thisPage = -1;
        JTable table;
        Document ( JTable table ) {
            this.table = table;
        }

        @Override
        public int print(Graphics g, PageFormat pageFormat, int page) {
            // The print system may call print more than once for the same page index. The page
            // drawn follows the index, so repeated calls redraw the same page rather than
            // skipping rows.
            thisPage = page;

            Graphics2D g2d = (Graphics2D)g;
            // Clip and imageable area are fixed at a 36 point margin with a 720 by 540 area. In
            // landscape the PageFormat swaps the paper's axes, so getImageableHeight gives the 720
            // point extent across the page and getImageableWidth the 540 point extent down it,
            // which is how the drawing below uses them.
            g2d.setClip( 36, 36, 720, 540 );
            Paper p = new Paper();
            p.setImageableArea(36,36,720,540);
            pageFormat.setPaper( p );
            p = null;     
            double positionY = 54;
            System.out.println("h=" + pageFormat.getImageableHeight());
            System.out.println("w=" + pageFormat.getImageableWidth());
            // Moves the origin to the top left of the printable area, so all coordinates below are
            // relative to it.
            g2d.translate( pageFormat.getImageableY(), 36);
            g2d.setStroke( new BasicStroke( 1) );
            // Header box spans the full width and is 54 points tall; the date, grade, title,
            // subtitle, school and program are drawn inside it.
            Rectangle2D.Double border = new Rectangle2D.Double(0, 0, (pageFormat.getImageableHeight()), (positionY));  
            g2d.draw( border );

            //print at the top of the page the date
            //fontMetrics is a class that will allow us to get a string length
            FontMetrics fontMetrics;
            g2d.setFont(Font6);
            String curDate = currentSystemDate();
            fontMetrics = g2d.getFontMetrics();
            // Right aligns the date 9 points in from the box edge: the start is the width minus
            // the text width minus 9.
            double dateX = pageFormat.getImageableHeight() - ((fontMetrics.stringWidth(curDate)) + 9) ;
            g2d.drawString(curDate, (int) dateX,9);
            //print school name on the left side
            g2d.drawString(schoolS, 9, (int)positionY - 5);
            //print grade name on the left side
            g2d.drawString(gradeS, 9, 9);
            //print program name on the right side
            double programX = pageFormat.getImageableHeight() - ((fontMetrics.stringWidth(programS)) + 9) ;
            g2d.drawString(programS, (int)programX, (int)positionY - 5);

            //print subheader on the center
            g2d.setFont(Font10);
            fontMetrics = g2d.getFontMetrics();
            // Centres text by starting half its width left of the middle; a 200 point wide
            // subtitle starts at 360 - 100 = 260.
            double subTitleX = pageFormat.getImageableHeight() / 2 - fontMetrics.stringWidth(headerSubS) / 2 ;
            g2d.drawString(headerSubS, (int)subTitleX, 40);
            //pageNumber
            g2d.setFont(Font10);
            fontMetrics = g2d.getFontMetrics();
            // The page index is zero based, so the first page reads PAGE 1 of the total.
            String PAGE_NUMBER = "PAGE " + (thisPage + 1) + " of " + pageCount;
            double pageX = pageFormat.getImageableHeight() / 2 - fontMetrics.stringWidth(PAGE_NUMBER) / 2 ;
            g2d.drawString(PAGE_NUMBER, (int)pageX, 70);

            //print header
            g2d.setFont(Font18);
            fontMetrics = g2d.getFontMetrics();
            double titleX = pageFormat.getImageableHeight() / 2 - fontMetrics.stringWidth(headerS) / 2 ;
            g2d.drawString(headerS, (int)titleX, 28);
            //print footer
            g2d.setFont(Font8B);
            fontMetrics = g2d.getFontMetrics();
            g2d.drawString(footerS, 0, (int)(pageFormat.getImageableWidth()-18));

            //print footer second line
            g2d.setFont(Font6);
            fontMetrics = g2d.getFontMetrics();

            // The second footer line appends fixed credit text to the report title.
            String ADD_LINE = headerS+" by Brightdesk - Software that Empowers Educators.";
            g2d.drawString(ADD_LINE,0,(int)(pageFormat.getImageableWidth() -5));

            g2d.setFont(Font8);
            fontMetrics = g2d.getFontMetrics();
            int position = 0;
            //Set Column position
            int columnCount = table.getColumnCount(); //number of columns in the table
            String[] columnName = new String[columnCount];
            int [] columnPosition = new int[columnCount];  
            int []columnWidth = new int[columnCount];
            int colWidth = 0;
            int len = 0;
            //get the headings from the JTable

            if (head){
                len  = mainHeadingsS.length;
                for (int x = 0; x < columnCount; x++ ) { 
                    columnName[x] = table.getColumnName(x);
                    columnWidth[x]= table.getColumnModel().getColumn(x).getWidth();
                    columnPosition[x] = position; 
                    // Each column is placed 5 points wide per 7 pixels of its on-screen width and
                    // allows width / 7 characters; a 75 pixel column advances 50 points and allows
                    // 10 characters.
                    position = position + (columnWidth[x] / 7) * 5;

                    colWidth = columnWidth[x]/7;
                    if (colWidth < 1) {
                        columnName[x] = "";
                    } else if (columnName[x].length() > colWidth) {
                        // Names longer than the allowance keep colWidth - 1 characters, so a 17
                        // character name in a 10 character column prints its first 9. Columns
                        // under 7 pixels get an allowance of 0 and print blank.
                        columnName[x] = columnName[x].substring(0,colWidth-1 );
                    }

                    // With group headings the column names drop to y 95, leaving room for the
                    // headings at y 85.
                    g2d.drawString(columnName[x], columnPosition[x] , 95);

                }
            } else {
                for (int x = 0; x < columnCount; x++) { 
                    columnName[x] = table.getColumnName(x);
                    columnWidth[x]= table.getColumnModel().getColumn(x).getWidth();
                    columnPosition[x] = position;
                    position = position + (columnWidth[x] / 7) *5;

                    //blank out names of columns too narrow to hold any text
                    colWidth = columnWidth[x]/7;
                    if (colWidth < 1) {
                        columnName[x] = "";
                    } else if (columnName[x].length() > colWidth) {
                        columnName[x] =columnName[x].substring(0,colWidth-1 );
                    }
                    g2d.drawString(columnName[x],columnPosition[x], 80);

                }
            }
            g2d.setPaint(Color.black);

            // Baseline of the first data row, 18 points under the column names in either layout.
            int linePosition = 98;  
            if (head) {
                linePosition = 113;
            }
            int counter = 0;
            int pageBreak = 0;
            // First row of this page: page index 1 starts at row 42 when single spaced, or row 21
            // when double spaced.
            if (thisPage >= 1) {
                if (doubleSpace){
                    counter =  (maxRowCount / 2) * thisPage;
                } else {
                    counter = maxRowCount * thisPage;
                }

            }
            int tempRowCount = 0;
            tempRowCount = rowCount;
            if (doubleSpace) {
                // Undoes the doubling from the constructor, so the loop runs over real rows.
                tempRowCount = rowCount /2;
            }
            for (int r = counter; r< tempRowCount; r++) {
                // a double spaced row uses two lines of the page
                if (doubleSpace) {
                    pageBreak++;
                }

                // pageBreak counts the lines used, adding one per single spaced row and two per
                // double spaced row. The loop therefore stops after 42 or 21 rows, or earlier at
                // the last row.
                if (++pageBreak > maxRowCount) {
                    break;
                }

                for (int c = 0; c < columnCount; c++) {
                    // Null cells print as empty text, and with rowB the report row is mapped
                    // through print to a table row. Each value is cut by the same character
                    // allowance as its column name.
                    String value = java.util.Objects.toString(table.getValueAt(rowB ? print[r] : r, c), "");
                    int cWidth = columnWidth[c]/7;
                    if (cWidth < 1) {
                        value="";
                    } else if (value.length() > cWidth) {
                        value = value.substring(0, cWidth-1);
                    }
                    g2d.drawString(value, columnPosition[c], linePosition);
                }
                //print a background color for double spaced reports.
                if (doubleSpace) {
                    g2d.setPaint(new Color(221,221,221));
                    // Shades a 10 point band just below each double spaced row, then moves down 20
                    // points, so rows sit on alternate lines.
                    g2d.fillRect(0,linePosition + 1,(int)pageFormat.getImageableHeight(),10);
                    g2d.setPaint(Color.black);
                    linePosition = linePosition+20;
                } else {
                //else just print backlines on every second row for single spaced reports
                if (r % 2 == 0 && r != rowCount-1) {
                    g2d.setPaint(new Color(221,221,221));
                    g2d.fillRect(0,linePosition + 1,(int)pageFormat.getImageableHeight(),10);
                    g2d.setPaint(Color.black);
                }
                linePosition = linePosition +10;
                }
                    }
                // Heading x > 0 is drawn 20 points left of column 2x at y 85 and framed by a
                // rounded box from y 75; heading 0 sits at column 0 without a box.
                if (head) {
                    int num = 1;

                    // Each heading reads columnPosition[x*2], so the table needs at least 2 * len
                    // - 1 columns for the headings given.
                    for (int x= 0; x < len; x++) {
                        int posCol = 0;
                        if(headerS.equals("IEP PARTICIPANTS REPORT")) {
                            // For the participants report, headings from the eleventh on are all
                            // placed at column 19.
                            if (x < 10) {
                                posCol = columnPosition[x*2];
                            } else {
                                posCol = columnPosition[19];
                            }

                        } else {
                            posCol = columnPosition[x*2];
                        }
                        if (x > 0) {
                            posCol = posCol-20;
                        }
                        g2d.drawString(mainHeadingsS[x], posCol, 85);

                        if(headerS.equals("IEP PARTICIPANTS REPORT")) {
                            if (x > 0 ) { //skip the first main heading
                                if (x == len - 1) {
                                    g2d.setStroke( new BasicStroke( 1) );
                                    // The last heading's box runs from 3 points before column 2x -
                                    // 1 to the right edge. For this report its height reaches the
                                    // line after the last row printed on the page.
                                    RoundRectangle2D.Double border2 = new RoundRectangle2D.Double(columnPosition[x*2-1]-3, 75, ((int)pageFormat.getImageableHeight())-(columnPosition[x*2-1]-3), linePosition-75, 10, 10);
                                    num++;
                                    g2d.draw(border2);
                                } else {
                                    g2d.setStroke( new BasicStroke( 1) );
                                    // Middle boxes span from column num to 5 points before column
                                    // num + 2. num starts at 1 and grows by 2, so heading 1 frames
                                    // columns 1 and 2, and heading 2 frames columns 3 and 4.
                                    RoundRectangle2D.Double border2 = new RoundRectangle2D.Double(columnPosition[num]-3, 75, (columnPosition[num+2]-5)-(columnPosition[num]-3), linePosition-75, 10, 10);
                                    num = num+2;
                                    g2d.draw(border2);
                                }
                            }
                        } else {
                            if (x > 0) {
                                if (x == len - 1) {
                                    g2d.setStroke( new BasicStroke( 1) );
                                    // Other reports use a fixed box height of 355 points, from y
                                    // 75 to 430, however many rows the page holds.
                                    RoundRectangle2D.Double border2 = new RoundRectangle2D.Double(columnPosition[x*2-1]-3, 75, ((int)pageFormat.getImageableHeight())-(columnPosition[x*2-1]-3), 280+75, 10, 10);
                                    num= num+3;
                                    g2d.draw(border2);
                                } else {
                                    g2d.setStroke( new BasicStroke( 1) );
                                    RoundRectangle2D.Double border2 = new RoundRectangle2D.Double(columnPosition[num]-3, 75, (columnPosition[num+2]-5)-(columnPosition[num]-3), 280+75, 10, 10);
                                    num = num+2;
                                    g2d.draw(border2);
                                }
                            }
                        }
                    }

                }
                // The end is decided by the page argument. A call with the page at or past
                // pageCount reports NO_SUCH_PAGE even though drawing has already happened.
                return  (thisPage >= pageCount)?  NO_SUCH_PAGE : PAGE_EXISTS;
            } //end print method

            /**
             * Returns the current time moved 3 seconds ahead, formatted as month/day/four digit
             * year followed by the 12-hour time. The time pattern carries its own spaces, so two
             * spaces separate the parts and one trails the result.
             */
            private String currentSystemDate(){
                String repdate = null;
                String reptime = null;
                SimpleDateFormat dateform = new SimpleDateFormat();
                SimpleDateFormat timeform = new SimpleDateFormat();
                String dateformat = "MM/dd/yyyy";
                String timeformat = " hh:mm:ss ";
                String currtime = null;
                String currdate = null; 
                // The GregorianCalendar is used to hold the date and time information.
                GregorianCalendar realDate = new GregorianCalendar();		
                realDate.add(Calendar.SECOND, 3);
                dateform.applyPattern(dateformat);
                currdate = dateform.format(realDate.getTime());
                timeform.applyPattern(timeformat);
                currtime = timeform.format(realDate.getTime());
                repdate = currdate+ " "+currtime;
                return repdate;
            }

    } // end element printable class
}
