/*
 * Prints the rows of a JTable as a landscape report, up to 35 rows per page, as soon as the object
 * is constructed. The constructor counts the rows, rounds the page count up, and passes a Book
 * holding one Document printable to the default PrinterJob. For each requested page,
 * Document.print draws a date, a page label, the title, the school and a footer. It then places
 * recognised column headers at accumulated x offsets and draws that page's slice of rows under
 * them at the same offsets. The pageCount computed by the constructor is read by print for its
 * "PAGE n of m" label.
 */
package pams.stumaster;

import java.awt.BasicStroke;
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

import javax.swing.JTable;

/**
 * Prints the "English Proficiency" table in landscape, taking the
 * header and row data straight from the JTable shown on screen.
 */

public class stEnglishPrint {
    int pageCount;
    int rowCount = 0;
    /**
     * Rows per page, used both for the page count and for the first row of each page.
     */
    public static final int maxRowCount = 35;
    
    private Font Font18 = new Font("helvetica", Font.BOLD, 18);
    private Font Font14 = new Font("helvetica", Font.BOLD, 14);
    private Font Font10 = new Font("helvetica", Font.BOLD, 10);
    private Font Font8 = new Font("helvetica", Font.PLAIN, 8);
    private Font Font7 = new Font("helvetica", Font.PLAIN, 7);
    private Font Font6 = new Font("helvetica", Font.BOLD, 6);
    
    private JTable table;
    String school;
    int type;
    
    public stEnglishPrint(JTable table, String school) {
    
        this.table = table;
        this.school = school;


        // Get a PrinterJob
        PrinterJob printJob = PrinterJob.getPrinterJob();
        PageFormat landscape = printJob.defaultPage();
        landscape.setOrientation(PageFormat.LANDSCAPE);

        // Create a Book containing one PageFormat, the List of Forms, and
        // specify the number of pages
        Book book = new Book();

        try {
            // If reading the row count throws, the error is only printed and rowCount stays 0,
            // which gives zero pages.
            rowCount = table.getRowCount();
        } catch (Exception e) {
            System.out.println(e);
        }

        // Rounds up, so 71 rows gives 71 / 35 = 2 with remainder 1, making 3 pages.
        pageCount = rowCount / maxRowCount;
        if ((rowCount % maxRowCount) > 0) {
            pageCount++;
        }

        // The Book fixes how many pages the job requests, every one using the landscape format.
        book.append(new Document(table), landscape, pageCount);
        printJob.setPageable(book);

        try {
            // Printing starts directly from the constructor without a dialog, and a failure is
            // only logged.
            printJob.print();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    
    }

    private class Document implements Printable {
        /**
         * Zero-based index of the page being drawn, so the label shows it plus one.
         */
        int thisPage = -1;

        JTable table;

        Document(JTable table) {
            this.table = table;
        }

        public int print(Graphics g, PageFormat pageFormat, int page) {

            // The printing system may call print more than once for the same page. thisPage
            // follows the requested index, so repeated calls redraw the same page.
            thisPage = page;

            Graphics2D g2d = (Graphics2D) g;
            g2d.translate(pageFormat.getImageableY(), pageFormat.getImageableX());
            g2d.setStroke(new BasicStroke(1.0f));

            // Layout variables
            double titleX;
            double positionY = 54.0;
            double pageX;
            double dateX;
            int position;
            String PAGE_NUMBER;
            String ADD_LINE;
            String curDate;

            // Print Date
            g2d.setFont(Font6);
            g2d.setPaint(Color.red);
            curDate = currentSystemDate();
            FontMetrics fontMetrics = g2d.getFontMetrics();
            // Right-aligns the date so that it ends 9 points before the right edge of the
            // imageable width.
            dateX = (pageFormat.getImageableWidth()) - (9 + fontMetrics.stringWidth(curDate));
            g2d.drawString(curDate, (int) dateX, 9);

            g2d.setFont(Font10);
            fontMetrics = g2d.getFontMetrics();
            PAGE_NUMBER = "PAGE " + (thisPage + 1) + " of " + pageCount;
            // Centres the page label horizontally, and the title below is centred the same way.
            pageX = (pageFormat.getImageableWidth() / 2) - ((fontMetrics.stringWidth(PAGE_NUMBER) / 2));
            g2d.drawString(PAGE_NUMBER, (int) pageX, 70);

            g2d.setFont(Font14);
            g2d.setPaint(Color.blue);
            fontMetrics = g2d.getFontMetrics();
            titleX = pageFormat.getImageableWidth() / 2 - (fontMetrics.stringWidth("English Proficiency Report") / 2);
            g2d.drawString("English Proficiency Report", (int) titleX, 28);


            g2d.setFont(Font10);
            g2d.drawString("School:  " + school, 10, 9);

            g2d.setPaint(Color.blue);
            g2d.setFont(Font6);
            fontMetrics = g2d.getFontMetrics();
            ADD_LINE = "   English Proficiency by Examplesoft - Software that Empowers Educators.";
            g2d.drawString(ADD_LINE, 0, (int) pageFormat.getImageableHeight() - 5);
            
            // Print Column Header          
            int linePosition;

            // Column loop variable
            int curColumn = 0;

            // Row Variable
            int curRow = 0;

            // Column Variable
            int curHeaderColumn = 0;

            // Used for shifting line and counting current page line number
            int pageBreak = 0;

            // Used for the Row position of the total layout
            linePosition = 98;

            g2d.setFont(Font8);
            fontMetrics = g2d.getFontMetrics();

            // Running x offset for the next recognised column. Each match stores the current value
            // and then advances it by that column's width.
            position = 5;
            
            int header_max_col = table.getColumnCount();
            String[] header_value = new String[header_max_col];
            int[] header_shift = new int[header_max_col];
                      
            // This For Loop Writes to The Header of the Print Documnet                       
            for(curHeaderColumn = 0; curHeaderColumn < header_max_col; curHeaderColumn++) {
                header_value[curHeaderColumn] = table.getColumnName(curHeaderColumn);
                
                if (header_value[curHeaderColumn].equals("School")) {
                    header_shift [curHeaderColumn]= position;
                    // The School column is labelled "Site" only on paper, and the table keeps its
                    // own name.
                    header_value[curHeaderColumn] = "Site";
                    position = position + 20;               
                } else if (header_value[curHeaderColumn].equals("GD")) {
                    header_shift [curHeaderColumn]= position;
                    position = position + 20;         
                } else if (header_value[curHeaderColumn].equals("Student Name")) {
                    header_shift [curHeaderColumn]= position;
                    position = position + 130;
                } else if (header_value[curHeaderColumn].equals("Entry Date")) {
                    header_shift [curHeaderColumn]= position;
                    position = position + 50;    
                } else if (header_value[curHeaderColumn].equals("CoB")) {
                    header_shift [curHeaderColumn]= position;
                    position = position + 25;         
                    header_value[curHeaderColumn] = header_value[curHeaderColumn];
                } else if (header_value[curHeaderColumn].equals("Eng. Prof.")) {
                    header_shift [curHeaderColumn]= position;
                    position = position + 45;         
                    header_value[curHeaderColumn] = header_value[curHeaderColumn];
                } else if (header_value[curHeaderColumn].equals("Fund")) {
                    header_shift [curHeaderColumn]= position;
                    position = position + 90;         
                    header_value[curHeaderColumn] = header_value[curHeaderColumn];
                } else if (header_value[curHeaderColumn].equals("Lang")) {
                    header_shift [curHeaderColumn]= position;
                    position = position + 90;         
                    header_value[curHeaderColumn] = header_value[curHeaderColumn];
                } else if (header_value[curHeaderColumn].equals("Home")) {
                    header_shift [curHeaderColumn]= position;
                    position = position + 90;         
                    header_value[curHeaderColumn] = header_value[curHeaderColumn];
                } else if (header_value[curHeaderColumn].equals("Native")) {
                    header_shift [curHeaderColumn]= position;
                    position = position + 90;         
                    header_value[curHeaderColumn] = header_value[curHeaderColumn];
                }  else {
                 // An unrecognised header prints blank. Its offset keeps the array default of 0,
                 // so that column's cell values are drawn at the left edge.
                 header_value[curHeaderColumn] = "";
                    
                                    }

                g2d.drawString(header_value[curHeaderColumn], header_shift [curHeaderColumn], 80);
             }


            g2d.setPaint(Color.black);

            // First record of this page
            int counterPageRows = 0;

           // Here we set the maximum number of records per page
           int recPerPage = maxRowCount;

            // This is used to keep track of the current page background color
            int lineCount = 0;

            // This if loop starts at the next page location from the record set
            if (thisPage >= 1) {
                // Skips the rows printed on earlier pages, so page index 2 starts at row 70.
                counterPageRows = (maxRowCount * thisPage);
            }

            // This For Loop writes to the actual Print Document
            for (curRow = counterPageRows; curRow < rowCount; curRow++) {
                // pageBreak counts rows drawn on this page. On the 36th iteration the else branch
                // ends the loop.
                pageBreak++;
                if (pageBreak <= recPerPage) {
                    // Cells reuse the offsets from the header loop, so each value lines up under
                    // its header.
                    for (curColumn = 0; curColumn < header_max_col; curColumn++) {
                        // Each cell is converted with toString; a null cell value prints as empty.
                        Object cellValue = table.getValueAt(curRow, curColumn);
                        g2d.drawString(cellValue == null ? "" : cellValue.toString(), header_shift [curColumn], linePosition);
                    }
                    
                    // Shade every other row
                    lineCount = curRow + 1;
                    if ((lineCount % 2) == 0) {
                        g2d.setPaint(new Color(230, 255, 232));
                        // The band is painted after the row's text, starting at its baseline and
                        // extending 10 points down, the same step that linePosition advances.
                        g2d.fillRect(0, linePosition, (int) pageFormat.getImageableWidth(), 10);
                        g2d.setPaint(Color.black);
                    }

                    linePosition = linePosition + 10;
                } else {
                    break;
                }
            }

            // Determine if there are more page to be printed
            if (thisPage < pageCount) {
                // Any page index below pageCount is reported as existing.
                return Printable.PAGE_EXISTS;
            } else {
                return Printable.NO_SUCH_PAGE;
            }
        }


        public String currentSystemDate() {
        
            SimpleDateFormat dateform = new SimpleDateFormat();
            String dateformat = "EEEE, MMMM dd, yyyy";
            String currdate = null;
            GregorianCalendar realDate = new GregorianCalendar();
            // Adds three seconds to the current time before formatting. The pattern yields the
            // full weekday and month names in the default locale.
            realDate.add(Calendar.SECOND, 3);
            dateform.applyPattern(dateformat);
            currdate = dateform.format(realDate.getTime());
        
            return currdate;
        
        }
    }
}
