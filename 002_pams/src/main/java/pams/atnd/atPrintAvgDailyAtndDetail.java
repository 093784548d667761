package pams.atnd;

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

/**
 * Print Jtables extension
 */
public class atPrintAvgDailyAtndDetail {
    int pageCount;
    int rowCount = 0;

    /**
     * Maximum number of rows that can fit on one page, equals 46.
     */
    public static final int maxRowCount = 46;

    // These styles will be used to set the appearance of additional headers.
    // These are instances of the java.awt.Font class.
    private Font Font18 = new Font("helvetica", Font.PLAIN, 18);

    private Font Font8a = new Font("helvetica", Font.BOLD, 8);

    private Font Font14 = new Font("helvetica", Font.BOLD, 14);

    private Font Font10 = new Font("helvetica", Font.BOLD, 10);

    private Font Font8 = new Font("helvetica", Font.PLAIN, 8);
    private Font Font7 = new Font("helvetica", Font.PLAIN, 7);

    private Font Font6 = new Font("helvetica", Font.BOLD, 6);

    private JTable table;

    String school;
    String title;
    String setupinfo;
    String type;
    Vector headers = new Vector();

    /**
     * Constructor for this print job.
     */
    public atPrintAvgDailyAtndDetail(JTable table, String school,
        String title, String setupinfo, String type)
    {
        this.table = table;
        this.title = title;
        this.school = school;
        this.setupinfo = setupinfo;
        this.type = type;

        // Type "N" and "D" pick a fixed header list and blank the title; any other type keeps the
        // title and a single empty header, so print() reads headers beyond index 0 only for those
        // two types.
        String[] headersA = {""};
        String[] headersN = {"Date", "AE", "F", "H", "O", "U", "S", "E", "ND",
            "OP"};
        String[] headersD = {"Sidno", "Student Name", "Grade"};

        // Only the local title is blanked; the field set above keeps the caller's title, and the "
        // Report" suffix is also applied to the local copy only.
        if(type.equals("N"))
        {
            headersA = headersN;
            title = "";
        }
        if(type.equals("D"))
        {
            headersA = headersD;
            title = "";
        }
        for(int i=0; i<headersA.length; i++)
        {
            headers.addElement(headersA[i]);
        }
        title = title.concat(" Report");
System.out.println("title:" + title);
        PrinterJob printJob = PrinterJob.getPrinterJob();
        Book book = new Book();

        try
        {
            // If the table cannot report its rows, rowCount stays 0, pageCount becomes 0 and the
            // book holds no pages.
            rowCount = table.getRowCount();
        }
        catch (Exception e)
        {
            System.out.println(e);
        }

        // Determine out how many pages we'll need to print the data.
        pageCount = rowCount / maxRowCount;

        // Rounds the page count up, e.g. 100 rows at 46 per page gives 2 full pages plus 8 left
        // over, so 3 pages.
        if ((rowCount % maxRowCount) > 0)
        {
            pageCount++;
    	}

        PageFormat landscape = printJob.defaultPage();
        landscape.setOrientation(PageFormat.LANDSCAPE);
        // One Printable covers all pages; it works out which rows to draw from the page index.
        book.append(new Document(table), landscape, pageCount);

        printJob.setPageable(book);
        try {
            printJob.print();
        } catch (Exception PrintException)
        {
            PrintException.printStackTrace();
        }
    }

    private class Document implements Printable
    {

        /**
         * thisPage follows the page index the printer asks for; the print system may call print()
         * several times for the same page.
         */
        int thisPage = -1;

        JTable table;

        Document(JTable table)
        {
            this.table = table;
        }

        public int print(Graphics g, PageFormat pageFormat, int page)
        {
            thisPage = page;

            // I use this object to access methods already established in the existing
            // java.awt.GraphicsObject.
            Graphics2D g2d = (Graphics2D) g;

            // This sets the printing area. My chosen settings fit fairly well on a landscape sheet.
            // You many find that you have to add in a buffer at times. There's no true typesetting
            // going on; only what you see is what you get !
            g2d.setClip(36, 42, 754, 588);

            // print the current date.
            // set the font that the print output will use.
            g2d.setFont(Font7);

            String curDate = currentSystemDate();
            // Create a FontMetrics object. This is our gateway to evaluating
            // how much space something takes up when output to printer.
            FontMetrics fontMetrics = g2d.getFontMetrics();

            /* Calculate how much space the String will
             * take up when rendered, using the imageable width of the page
             * from the PageFormat object.
             */

            double dateX =(pageFormat.getImageableWidth()-
                                          (9+fontMetrics.stringWidth(curDate)));

            // The offset of 106 moves the date right of the imageable width, into the clip area
            // beyond the imageable margin.
            g2d.drawString(curDate, (int)dateX + 106, 51);

            // Write out the page number. I use the "thisPage" variable I defined earlier.

            g2d.setFont(Font7);
            fontMetrics = g2d.getFontMetrics();
            final String PAGE_NUMBER = "PAGE " + (thisPage + 1) + " of " + pageCount;
            // pageX is computed but not used; the page number is drawn at the left margin.
            double pageX = (pageFormat.getImageableWidth()/2) -
                            ((fontMetrics.stringWidth(PAGE_NUMBER))/2);

            g2d.drawString(PAGE_NUMBER, 36, 61);

            g2d.drawString("atAvgDailyAtndDetail", (int)dateX + 106, 61);

            //write out the Title.
            g2d.setFont(Font10);
	        fontMetrics = g2d.getFontMetrics();
            double titleX = (pageFormat.getImageableWidth()/2) -
			                        ((fontMetrics.stringWidth(title))/2);

            g2d.drawString(title, (int)titleX + 70, 61);


            // Write out additional header like Headers and whatnot.
            g2d.setFont(Font7);

            // write out the School name.
            g2d.drawString(school, 36, 51);

            // write out the Footer
            g2d.setFont(Font6);
	        fontMetrics = g2d.getFontMetrics();
            final String ADD_LINE = " Report by Examplesoft - Software that " +
                "Empowers Educators.        ";

            // draw the footer.
            g2d.drawString(ADD_LINE + "Setup: " +
                setupinfo, 36, 578);

            g2d.setFont(Font8a);
            fontMetrics = g2d.getFontMetrics();

            int position = 36;
            int columnCount = table.getColumnCount();
            // Tables with more than eight columns print one column fewer, dropping the last one.
            if(columnCount > 8)
            {
                columnCount = columnCount - 1;
            }
            String [] columnName = new String[columnCount];
            int [] columnPosition = new int[columnCount];
            int [] columnWidth = new int[columnCount];
            int colWidth = 0;

            for (int x = 0; x < columnCount; x++)
            {

                // Needs at least columnCount header names; a header list shorter than the table's
                // columns throws here.
                columnName[x] = headers.get(x).toString(); // set column name
                columnWidth[x] = table.getColumnModel().getColumn(x).getWidth();
                columnPosition[x] = position; // set calculated column position on print

                /* advance position for next column */
                position += (columnWidth[x] /7)*5;

                /* Draw Column Name in bold at top of page */
                colWidth = columnWidth[x]/7;
                // Names are cut to one less than width/7 characters, e.g. width 35 allows 5 but a
                // longer name keeps 4; a width under 7 leaves the name blank.
                if(columnName[x].length() > colWidth)
                    columnName[x] = columnName[x].substring(0, Math.max(colWidth - 1, 0));

                g2d.drawString(columnName[x], columnPosition[x], 82);

                g2d.drawLine(30, 87, 774, 87);

            }

            g2d.setFont(Font8);
            g2d.setPaint(Color.black);

            // next write out the details
            int linePosition = 100;

    	    // get the starting row, needed to augment the page number.
    	    int counter = 0;
            if (thisPage >= 1) {
    	    	// The first row for page n is 46*n, e.g. the third page (thisPage 2) starts at row
    	    	// 92.
    	    	counter = (maxRowCount * (thisPage));
    	    }

            // Write out all the details until we run out of rows (which also means
            // reach the limit of how many rows can fit on the page).
            int pageBreak = 0;

    	    for (int r = counter; r < rowCount; r++ )
            {
                pageBreak = pageBreak + 1;
                // Stops after 46 rows so each page holds at most maxRowCount rows, matching the
                // page count.
                if (pageBreak > maxRowCount) {
                    break;
                }

                for (int c = 0; c < columnCount; c++ )
                {
                    // write the details
                    g2d.drawString(java.util.Objects.toString(table.getValueAt(r, c), ""), columnPosition[c], linePosition);

                }
                // Now, create a color alternating background so that it's easy to see what's going
                // on across the page. The modulo function is very useful for this.
                int lrcb;
                // Uses the row number in the whole table, not on the page, so shading stays
                // consistent across page breaks.
                lrcb = r + 1;

                if (lrcb%2 == 0) {
                    // change the color before we start overwriting with it.
                    g2d.setPaint(new Color(230, 255, 232)); // You can try other color combinations here.

                    // Draw the background colors. 1 I get the page width from PageFormat class,
                    // 2. I take the position from the loop and the end is the original position + 10.
                    g2d.fillRect(0, linePosition, (int)pageFormat.getImageableWidth(), 10);

                }

                // reset the color to black.
                g2d.setPaint(Color.black);

		        // Increment the detail line height.
                linePosition = linePosition + 10;

            } // end looper

          // Let the API know that we have reached the max page
          // or not by returning a 1 or 0.

          if (thisPage >= pageCount) {
            return 1;
          }

          return 0;

        }

         // The method used to collect the current system date
         // and return as a String
         private String currentSystemDate()
         {
             // variable declerations
             String repdate = null;
             String reptime = null;
             SimpleDateFormat dateform = new SimpleDateFormat();
             SimpleDateFormat timeform = new SimpleDateFormat();
             String dateformat = "MM/dd/yyyy";
             // hh is the 12-hour clock with no AM/PM marker, so morning and evening times print
             // the same.
             String timeformat = " hh:mm:ss ";
             String currtime = null;
             String currdate = null;

             // this call to the GregorianCalendar method setup
             // allows access to system date and time information
             GregorianCalendar realDate = new GregorianCalendar();

             // add three seconds to the current time.
             realDate.add(Calendar.SECOND, 3);

             dateform.applyPattern(dateformat);
             currdate = dateform.format(realDate.getTime());
             timeform.applyPattern(timeformat);
             currtime = timeform.format(realDate.getTime());
             repdate = currdate + " " + currtime;

             return repdate;

         }

    }

}
