/*
 * Prints a JTable's rows as a paged landscape report through the Java print API, and the
 * constructor starts the print job at once. The constructor sets a landscape copy of the default
 * page, works out the number of pages from the row count, and gives the print job a Book holding
 * one Document for that many pages. Each Document.print call draws at fixed page coordinates
 * inside a clip rectangle. It draws the date and a label, the page number, a fixed title and the
 * subtitle, two footer lines and the school. It then draws a header row laid out by matching every
 * column name against up to sixteen header entries, followed by up to maxRowCount rows. In the
 * data rows, columns 7 and 8 become "Y" flags and later columns hide zeros. The outer fields hold
 * the shared state that the inner Document reads on each call.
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
 * Prints the rows of a table as a paged landscape report, maxRowCount rows per page.
 */
public class trPrintVEDS
{
    int pageCount;
    int rowCount = 0;
    /**
     * Rows per page, and the step between the first rows of pages: page p starts at row p * 35.
     */
    public static final int maxRowCount = 35;

    private Font Font16 = new Font("helvetica", Font.BOLD, 16);
    private Font Font12 = new Font("helvetica", Font.BOLD, 14);
    private Font Font10 = new Font("helvetica", Font.BOLD, 10);
    private Font Font8 =  new Font("helvetica", Font.PLAIN, 8);
    private Font Font7 =  new Font("helvetica", Font.PLAIN, 7);
    private Font Font6 =  new Font("helvetica", Font.BOLD, 6);

    private JTable table;
    Vector headers;
    String school;
    String subtitle;
    String footer;

    /**
     * The parameter order differs from the portrait report; building an instance prints at once.
     */
    public trPrintVEDS(JTable table, String school, String subtitle, Vector headers, String footer)
    {
        this.table = table;
        this.school = school;
        this.subtitle = subtitle;
        this.headers = headers;
        this.footer = footer;


        PrinterJob printJob = PrinterJob.getPrinterJob();
        // The book entry below uses this landscape format, so every page is printed in landscape.
        PageFormat landscape = printJob.defaultPage();
        landscape.setOrientation(PageFormat.LANDSCAPE);


        Book book = new Book();

        try
        {
            rowCount = table.getRowCount();
        }
        catch(Exception e)
        {
            System.out.println (e);
        }

        // Ceiling division: 70 rows gives 2 pages, 71 rows gives 3, and 0 rows gives none.
        pageCount = rowCount / maxRowCount;
        if (rowCount % maxRowCount > 0)
        {
            pageCount++;
        }

        book.append(new Document(table), landscape, pageCount);
        printJob.setPageable(book);

        try
        {
            printJob.print();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    private class Document implements Printable
    {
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

            // The origin is not translated here, so all coordinates below are absolute page
            // coordinates.
            Graphics2D g2d = (Graphics2D)g;



            // Only the region x 30 to 792 and y 72 to 684 is painted; anything drawn outside it is
            // discarded.
            g2d.setClip(30, 72, 762, 612);

            g2d.setFont(Font6);
            g2d.setPaint(Color.red);

            // PRINT DATE ************************************************************************************************************
            String curDate = currentSystemDate();
            FontMetrics fontMetrics = g2d.getFontMetrics();

            // Right-aligns the date 9 units in from x 762 on baseline 81; the fixed label under it
            // uses the same alignment on baseline 95.
            double dateX = 762
                    - (fontMetrics.stringWidth(curDate) + 9);
            g2d.drawString(curDate, (int)dateX, 81);

            dateX = 762
                     - (fontMetrics.stringWidth("diPrintVEDS") + 9);
          g2d.drawString("diPrintVEDS", (int)dateX, 95);



            // PAGE NUMBER************************************************************************************************************

            g2d.setFont(Font10);
            fontMetrics = g2d.getFontMetrics();
            // Shown 1-based: index 0 prints "PAGE 1 of n".
            String PAGE_NUMBER = "PAGE " +  (thisPage + 1) + " of " + pageCount;
            // 381 is half of 762, and it serves as the centre line for the page number, the title
            // and the subtitle.
            double pageX = 381
                    - (fontMetrics.stringWidth(PAGE_NUMBER)/2);
            g2d.drawString(PAGE_NUMBER, (int)pageX, 142);


            // TITLE PARAMERTERS*****************************************************************************************************
            g2d.setFont(Font16);
            g2d.setPaint(Color.blue);
            fontMetrics = g2d.getFontMetrics();
            double titleX = 381
                    - (fontMetrics.stringWidth("VEDS Cluster Prequalification")/2);

            g2d.drawString("VEDS Cluster Prequalification", (int)titleX, 90);

            // subTITLE PARAMERTERS*****************************************************************************************************
            g2d.setFont(Font10);
            g2d.setPaint(Color.blue);
            fontMetrics = g2d.getFontMetrics();
            titleX = 381
                    - (fontMetrics.stringWidth(subtitle)/2);

            g2d.drawString(subtitle, (int)titleX, 112);

             // FOOTER****************************************************************************************************************

            g2d.setPaint(Color.blue);
            g2d.setFont(Font6);
            fontMetrics = g2d.getFontMetrics();
            String ADD_LINE = "Transaction Journal by Examplesoft - Software that Empowers Educators.";

            // Both footer baselines, 590 and 570, lie inside the clip's lower edge at 684.
            g2d.drawString(ADD_LINE, 35, 590);
            g2d.drawString(footer, 35, 570);

            // SCHOOL NAME****************************************************************************************

            g2d.setFont(Font10);
            // Drawn in blue, since the paint is still the footer colour.
            g2d.drawString(school, 44, 80);

            // COLUMN HEADER PARAMERTERS **********************************************************************************************************


            g2d.setFont(Font8);
            fontMetrics = g2d.getFontMetrics();

            int position = 35;

            // Unlike the portrait report, every table column is printed. Each cell value must be
            // non-null, because the loop below calls toString on all of them.
            int columnCount = table.getColumnCount(); // number of columns
            String[] columnName = new String[columnCount];
            int[] columnPosition = new int[columnCount];

            // A column that matches none of the entries evaluates headers 0 to 15, so the vector
            // needs sixteen elements. Widths are 60, 120 and 160 for headers 0 to 2, 25 for
            // headers 3, 4, 5, 7 and 8, 40 for header 6 and 35 for headers 9 to 15. Header 7 is
            // tested before header 6, so if both have the same text the column takes width 25. In
            // header order the columns start at 35, 95, 215, 375, 400, 425, 450, 490, 515 and so
            // on, up to 750.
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
                    position = position + 120;

                }

                else if (columnName[x].equals(headers.elementAt(2).toString()))
                {
                    columnPosition[x] = position;
                    position = position + 160;
                }

                else if (columnName[x].equals(headers.elementAt(3).toString()))
                {
                    columnPosition[x] = position;
                    position = position + 25;
                }

                else if (columnName[x].equals(headers.elementAt(4).toString()))
                {
                    columnPosition[x] = position;
                    position = position + 25;
                }

                else if (columnName[x].equals(headers.elementAt(5).toString()))
                {
                    columnPosition[x] = position;
                    position = position + 25;
                }

                else if (columnName[x].equals(headers.elementAt(7).toString()))
                {
                    columnPosition[x] = position;
                    position = position + 25;
                }

                else if (columnName[x].equals(headers.elementAt(6).toString()))
                {
                    columnPosition[x] = position;
                    position = position + 40;
                }

                else if (columnName[x].equals(headers.elementAt(8).toString()))
                {
                    columnPosition[x] = position;
                    position = position + 25;
                }

                 else if (columnName[x].equals(headers.elementAt(9).toString()))
                {
                    columnPosition[x] = position;
                    position = position + 35;
                }

                 else if (columnName[x].equals(headers.elementAt(10).toString()))
                {
                    columnPosition[x] = position;
                    position = position + 35;
                }

                 else if (columnName[x].equals(headers.elementAt(11).toString()))
                {
                    columnPosition[x] = position;
                    position = position + 35;
                }

                 else if (columnName[x].equals(headers.elementAt(12).toString()))
                {
                    columnPosition[x] = position;
                    position = position + 35;
                }

                 else if (columnName[x].equals(headers.elementAt(13).toString()))
                {
                    columnPosition[x] = position;
                    position = position + 35;
                }

                 else if (columnName[x].equals(headers.elementAt(14).toString()))
                {
                    columnPosition[x] = position;
                    position = position + 35;
                }

                 else if (columnName[x].equals(headers.elementAt(15).toString()))
                {
                    columnPosition[x] = position;
                    position = position + 35;
                }

                else
                {
                // An unmatched column keeps position 0, left of the clip edge at 30, so its header
                // and cells start outside the printed area.
                columnName[x] = "";
                }
                g2d.drawString(columnName[x], columnPosition[x], 152);
            }



            // DETAIL PARAMERTERS *****************************************************************************************************************

            g2d.setPaint(Color.black);

            // Row baselines start at y 170 and step by 10, so 35 rows end at y 510, above the
            // footer lines.
            int linePosition = 170;
            int counter = 0;
            int pageBreak = 0;

            // Index of the first row on this page: page 2 starts at row 70.
            if (thisPage >= 1) // first row of this page
            {
                counter = maxRowCount * thisPage;
            }


            for(int r = counter; r< rowCount; r++)
            {
                // Counts the rows drawn on this page and stops after 35; the last page stops at
                // rowCount instead.
                if ((++pageBreak) > maxRowCount)
                    break;

                for (int c = 0; c < columnCount; c++) // columnCount loop for each column
                    {
                        // columns 7 and 8 are flags printed as "Y"; zeros after them are left blank
                        if (c == 7 || c == 8)
                        {
                            String test = table.getValueAt(r, c).toString();
                            if (test.equals("true"))
                               g2d.drawString("Y", columnPosition[c], linePosition);
                            else
                               g2d.drawString("", columnPosition[c], linePosition);
                        }
                        else
                        {
                           // Columns after 8 print blank when the value's text is exactly "0";
                           // other values print as is.
                           if (c > 8)
                           {
                            String test = table.getValueAt(r, c).toString();
                            if (test.equals("0"))
                              g2d.drawString("", columnPosition[c], linePosition);
                            else
                              g2d.drawString(test, columnPosition[c], linePosition);
                           }
                           else
                           g2d.drawString(table.getValueAt(r, c).toString(), columnPosition[c], linePosition);
                        }
                    }

                  // Shades rows with odd zero-based indexes. The band is 10 units high from this
                  // row's baseline and starts at x 0, but the clip cuts it off at x 30.
                  if ((r + 1) % 2 == 0) // shade every second row
                  {
                    g2d.setPaint(new Color(230, 255, 232));
                    g2d.fillRect(0, linePosition, 762, 10);
                    g2d.setPaint(Color.black);
                  }

                    linePosition += 10;
            }

            // NO MORE PAGES

            if (thisPage >= pageCount)
            {
                return Printable.NO_SUCH_PAGE;
            }

            return Printable.PAGE_EXISTS;
        }

        /**
         * Returns the time 3 seconds ahead as "MM/dd/yyyy", a space, then " hh:mm:ss " on the
         * 12-hour clock, so there are two spaces in the middle and one at the end.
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
