/*
 * Prints a JTable's rows as a paged portrait report through the Java print API, and the
 * constructor starts the print job as soon as it is called. The constructor reads the row count,
 * works out how many pages are needed, and adds one Document printable to a Book covering that
 * many pages. The print system then calls Document.print once or more for each page index. Each
 * call draws a red date and subtitle, a centred page number and title, the school range, and a
 * footer line. It then draws a header row for the first eight model columns, placed by matching
 * their names against the headers vector, and finally up to maxRowCount data rows starting at page
 * times maxRowCount. The outer fields pageCount, rowCount, headers, title, subtitle and school are
 * read by the inner Document on every call.
 */
package pams.transcript;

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
 * Prints the rows of a table as a paged report, maxRowCount rows per page.
 */
public class trPrintGEE
{
    /**
     * Set once in the constructor; Document uses it for the "PAGE n of m" text and for the
     * no-such-page test.
     */
    int pageCount;
    /**
     * Stays 0 if getRowCount throws, which gives a zero-page book.
     */
    int rowCount = 0;
    /**
     * Rows per page, and also the step between the first rows of successive pages: page p starts
     * at row p * 50.
     */
    public static final int maxRowCount = 50;

    private Font Font18 = new Font("helvetica", Font.BOLD, 18);
    private Font Font14 = new Font("helvetica", Font.BOLD, 14);
    private Font Font12 = new Font("helvetica", Font.PLAIN, 12);
    private Font Font10 = new Font("helvetica", Font.BOLD, 10);
    private Font Font8 =  new Font("helvetica", Font.PLAIN, 8);
    private Font Font7 =  new Font("helvetica", Font.PLAIN, 7);
    private Font Font6 =  new Font("helvetica", Font.BOLD, 6);

    private JTable table;
    String school;
    String title;
    String subtitle;
    /**
     * Only elements 0 to 7 are read, through toString. A column whose name matches none of them
     * evaluates all eight, so the vector needs at least eight elements.
     */
    Vector headers;

    /**
     * Building an instance prints at once; there is no separate print method to call.
     */
    public trPrintGEE(JTable table, Vector headers, String school, String title, String subtitle)
    {
        this.table = table;
        this.headers = headers;
        this.school = school;
        this.title = title;
        this.subtitle = subtitle;


        PrinterJob printJob = PrinterJob.getPrinterJob();


        Book book = new Book();

        try
        {
            rowCount = table.getRowCount();
        }
        catch(Exception e)
        {
            System.out.println (e);
        }

        // Ceiling division: 120 rows gives 2 with remainder 20, so 3 pages; 100 rows gives exactly
        // 2; 0 rows gives 0 pages.
        pageCount = rowCount / maxRowCount;
        if (rowCount % maxRowCount > 0)
        {
            pageCount++;
        }

        // One Document is reused for all pageCount pages.
        book.append(new Document(table), printJob.defaultPage(), pageCount);

        // The job takes its page count and the default portrait page format from the book.
        printJob.setPageable(book);

        try
        {
            // A failure while printing is only written to the stack trace and is not passed on to
            // the caller.
            printJob.print();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    private class Document implements Printable
    {
        /**
         * Stays -1 until the first print call, which sets it from the page argument.
         */
        int thisPage = -1; // zero based
        JTable table;

        Document(JTable table)
        {
            this.table = table;
        }

        public int print(Graphics g, PageFormat pageFormat, int page)
        {
            // The print system may call print more than once for the same page index; thisPage
            // follows the index, so repeated calls redraw the same page.
            thisPage = page;

            Graphics2D g2d = (Graphics2D)g;
            // Moves the origin to the top-left of the printable area, so every coordinate below is
            // relative to that area.
            g2d.translate(pageFormat.getImageableX(),
                          pageFormat.getImageableY());
            g2d.setFont(Font6);
            g2d.setPaint(Color.red);

            // PRINT DATE ************************************************************************************************************
            String  curDate = currentSystemDate();
            FontMetrics fontMetrics = g2d.getFontMetrics();

            // Right-aligns the date 9 units in from the printable width, on baseline 9; the
            // subtitle below uses the same alignment on baseline 19.
            double dateX = pageFormat.getImageableWidth()
                       - (fontMetrics.stringWidth(curDate) + 9);
            g2d.drawString(curDate, (int)dateX, 9);

            double menuX = pageFormat.getImageableWidth()
                       - (fontMetrics.stringWidth(subtitle) + 9);
            g2d.drawString(subtitle, (int)menuX, 19);



            // PAGE NUMBER************************************************************************************************************
            g2d.setFont(Font10);
            fontMetrics = g2d.getFontMetrics();
            // Shown 1-based: page index 2 of a 3-page book prints "PAGE 3 of 3".
            String PAGE_NUMBER = "PAGE " +  (thisPage + 1) + " of " + pageCount;
            // Centres the text by taking half its width, found by integer division, from the
            // middle of the printable width.
            double pageX = pageFormat.getImageableWidth()/2
                    - (fontMetrics.stringWidth(PAGE_NUMBER)/2);
            g2d.drawString(PAGE_NUMBER, (int)pageX, 70);


            // TITLE PARAMERTERS*****************************************************************************************************
            g2d.setFont(Font14);
            g2d.setPaint(Color.blue);
            fontMetrics = g2d.getFontMetrics();
            double titleX = pageFormat.getImageableWidth()/2
                    - (fontMetrics.stringWidth(title)/2);

            g2d.drawString(title, (int)titleX, 28);

            // SCHOOL****************************************************************************************************************

            g2d.setFont(Font10);
            // Drawn in blue at the left, on the same baseline as the date.
            g2d.drawString("School Range: " + school, 10, 9);

            // FOOTER****************************************************************************************************************

            g2d.setPaint(Color.blue);
            g2d.setFont(Font6);
            fontMetrics = g2d.getFontMetrics();
            String ADD_LINE = title + " Report by Examplesoft - Software that Empowers Educators.";

            // The footer baseline sits 5 units above the bottom of the printable area.
            g2d.drawString(ADD_LINE, 0, (int)pageFormat.getImageableHeight()-5);

            g2d.setFont(Font8);
            fontMetrics = g2d.getFontMetrics();

            // COLUMN HEADER PARAMERTERS ******************


            int position = 5;

            // Only model columns 0 to 7 are printed, so the table needs at least eight columns for
            // getColumnName and getValueAt.
            int columnCount = 8; // fixed number of printed columns
            String[] columnName = new String[columnCount];
            int[] columnPosition = new int[columnCount];

            // Positions build up in table column order. Each match advances the next x by the
            // width for that header: 60, 150 and 20 for headers 0 to 2, and 50 each for headers 3
            // to 7. If the columns come in header order, they start at 5, 65, 215, 235, 285, 335,
            // 385 and 435.
            for (int x = 0; x<columnCount; x++) // columnCount loop for each column
            {
                columnName[x] = table.getColumnName(x);
                if (columnName[x].equals(headers.elementAt(0).toString()))
                {
                     columnPosition[x] = position;
                     position = position + 60;
                }

                else if (columnName[x].equals(headers.elementAt(1).toString()))
                {
                    columnPosition[x] = position;
                    position = position + 150;
                }

                else if (columnName[x].equals(headers.elementAt(2).toString()))
                {
                columnPosition[x] = position;
                position = position + 20;
                }

                else if (columnName[x].equals(headers.elementAt(3).toString()))
                {
                columnPosition[x] = position;
                // Headers 3 to 7 print only their first two characters, so those names must be at
                // least two characters long.
                columnName[x] = columnName[x].substring(0,2);
                position = position + 50;
                }

                else if (columnName[x].equals(headers.elementAt(4).toString()))
                {
                columnPosition[x] = position;
                columnName[x] = columnName[x].substring(0,2);
                position = position + 50;
                }

                else if (columnName[x].equals(headers.elementAt(5).toString()))
                {
                columnPosition[x] = position;
                columnName[x] = columnName[x].substring(0,2);
                position = position + 50;
                }

                else if (columnName[x].equals(headers.elementAt(6).toString()))
                {
                columnPosition[x] = position;
                columnName[x] = columnName[x].substring(0,2);
                position = position + 50;
                }

                else if (columnName[x].equals(headers.elementAt(7).toString()))
                {
                columnPosition[x] = position;
                columnName[x] = columnName[x].substring(0,2);
                position = position + 50;
                }


                else
                {
                // An unmatched column keeps the default position 0, so its data cells below are
                // also drawn from x 0.
                columnName[x] = "";
                }
                g2d.drawString(columnName[x], columnPosition[x], 80); // header line y position
            }

            // DETAIL PARAMERTERS ******************

            g2d.setPaint(Color.black);

            // Row baselines start at y 98 and go down 10 units per row, so 50 rows end at y 588.
            int linePosition = 98;
            int counter = 0;
            int pageBreak = 0;

            // Index of the first row on this page: page 2 starts at row 100. Page 0 keeps 0.
            if (thisPage >= 1) // first row of this page
            {
                counter = maxRowCount * thisPage;
            }


            for(int r = counter; r< rowCount; r++)
            {


                // Counts the rows drawn on this page and stops after 50. The last page ends
                // earlier because the loop stops at rowCount.
                if ((++pageBreak) > maxRowCount)
                    break;

                for (int c = 0; c < columnCount; c++) // columnCount loop for each column
                    {
                       // Values go through toString; a null cell is drawn as an empty string.
                       Object value = table.getValueAt(r, c);
                       g2d.drawString(value == null ? "" : value.toString(), columnPosition[c], linePosition);
                    }

                  // Shades rows with odd zero-based indexes. The band runs from this row's
                  // baseline to the next one and is filled after this row's text, so the next
                  // row's text is drawn on top of it.
                  if ((r + 1) % 2 == 0) // shade every second row
                  {
                    g2d.setPaint(new Color(230, 255, 232));
                    g2d.fillRect(0, linePosition,
                             (int)pageFormat.getImageableWidth(), 10);
                    g2d.setPaint(Color.black);
                  }

                    linePosition += (10);
            }


            // NO MORE PAGES


            if (thisPage >= pageCount)
            {
                return Printable.NO_SUCH_PAGE;
            }



            return Printable.PAGE_EXISTS;
        }

        /**
         * Builds "MM/dd/yyyy" plus a space plus " hh:mm:ss " from the time 3 seconds ahead. The
         * result has two spaces between date and time and a trailing space, and the hours use the
         * 12-hour clock with no AM/PM marker.
         */
        private String currentSystemDate()
        {

         String repdate = null;
         String reptime = null;
         SimpleDateFormat dateform = new SimpleDateFormat();
         SimpleDateFormat timeform = new SimpleDateFormat();

         String dateformat = "MM/dd/yyyy";
         String timeformat = " hh:mm:ss ";
         String currtime = null;
         String currdate = null;
         GregorianCalendar realDate = new GregorianCalendar();
         realDate.add(Calendar.SECOND, 3); // adding 3 seconds to current
         dateform.applyPattern(dateformat);
         currdate = dateform.format(realDate.getTime());

          timeform.applyPattern(timeformat);
         currtime = timeform.format(realDate.getTime());

         repdate = currdate + " " + currtime;

          return repdate;
        }
    }
 }
