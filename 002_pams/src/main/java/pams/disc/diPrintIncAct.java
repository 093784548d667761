/*
 * Prints a JTable of counts per action as a landscape report with 42 rows per page, where the type
 * argument chooses which half of the columns appears. The constructor counts pages, appends one
 * Document for all of them to a Book in landscape format and prints at once. Document.print draws
 * a header block at fixed page coordinates and places column headings and action-group labels
 * above the columns that type selects. It then draws the page's rows and outlines each run of
 * three columns with a rounded box.
 */
package pams.disc;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.RoundRectangle2D;
import java.awt.print.Book;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterJob;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.swing.JTable;

public class diPrintIncAct
{
    int pageCount, rowCount = 0;
    /**
     * Rows per page, used by print to pick each page's rows; the constructor's literal 42 must
     * stay equal to it or page labels and row ranges disagree.
     */
    public static final int maxRowCount =42;
    private Font Font18 = new Font("helvetica", Font.BOLD, 12);
    private Font Font14 = new Font("helvetica", Font.BOLD, 14);
    private Font Font12 = new Font("helvetica", Font.PLAIN, 12);
    private Font Font10 = new Font("helvetica", Font.BOLD, 10);
    private Font Font8B = new Font("helvetica", Font.BOLD, 9);
    private Font Font8 = new Font("helvetica", Font.PLAIN, 8);
    private Font Font7 = new Font("helvetica", Font.PLAIN, 7);
    private Font Font6 = new Font("helvetica", Font.BOLD, 6);
    private JTable table;
    String title, year, school;
    Vector headers;
    /**
     * Selects the half of the columns to print: 1 for columns up to index 27, 2 for index 28
     * onward; the column layout handles only these two values.
     */
    int type;
    public diPrintIncAct(JTable table, Vector headers, String title, String school, String year, int type)
    {
        this.table = table;
        this.headers = headers;
        this.title = title;
        this.year = year;
        this.school = school;
        this.type = type;
        PrinterJob printJob = PrinterJob.getPrinterJob();
        PageFormat landscape = printJob.defaultPage();
        // The page is set to landscape, but print positions everything with fixed numbers rather
        // than with this format's imageable area.
        landscape.setOrientation(PageFormat.LANDSCAPE);
        Book book = new Book();
        try
        {
            rowCount = table.getRowCount();
        }
        catch (Exception e){System.out.println(e);}
        pageCount = rowCount / 42;
        if (rowCount % 42 > 0)
        {
            pageCount++;
        }
        book.append(new Document(table), landscape, pageCount);
        printJob.setPageable(book);
        try
        {
            printJob.print();
        }
        catch (Exception PrintException)
        {
            PrintException.printStackTrace();
        }
    }
    private class Document implements Printable
    {

        int thisPage = -1;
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

            Graphics2D g2d = (Graphics2D) g;

            // There is no translate, so this clip and all later coordinates are absolute page
            // coordinates; anything outside x 30 to 792 and y 72 to 684 is cut off.
            g2d.setClip(30,72,762,612);
            g2d.setStroke(new BasicStroke(1.0f));
            double positionY = 54;
            g2d.setFont(Font6);
           
             
            g2d.setPaint(Color.red);

             String REPORT_FOOTER = "diPrintIncAct";
             String curDate = currentSystemDate();
             FontMetrics fontMetrics = g2d.getFontMetrics();
             // Right-aligns the date so that it ends 9 points before x = 762.
             double dateX = 762 - (fontMetrics.stringWidth(curDate) +9);
             g2d.drawString(curDate, (int) dateX, 81);
             g2d.drawString(REPORT_FOOTER, (int) dateX, 91);
             g2d.setFont(Font6);
             fontMetrics = g2d.getFontMetrics();
             String sec = "";
             // Type 2 pages carry a "b" suffix, so page index 0 of 3 reads "PAGE 1b of 3b".
             if(type==2) sec= "b";
             String PAGE_NUMBER = "PAGE " + (thisPage+1)+sec+ " of " + pageCount+sec;
             double pageX = 381 - fontMetrics.stringWidth(PAGE_NUMBER) / 2;
              g2d.drawString(PAGE_NUMBER, 30 , 91);
             g2d.drawString("School: "+school, 30 , 81);
             g2d.setFont(Font18);
             g2d.setPaint(Color.blue);
             fontMetrics = g2d.getFontMetrics();
             // Centers the title on x = 381.
             double titleX = 381 - fontMetrics.stringWidth(title) / 2;
             g2d.drawString(title, (int) titleX, 90);

             g2d.setPaint(Color.blue);
             g2d.setFont(Font6);
             fontMetrics = g2d.getFontMetrics();
             String ADD_LINE = title +" by Brightwell Systems - Software that Empowers Educators         ";
             g2d.setFont(Font8);
             fontMetrics = g2d.getFontMetrics();
             int position = 35;
             int columnCount = table.getColumnCount();
             String[] columnName = new String[columnCount];
             int[] columnPosition = new int[columnCount];
             // Index 0 is empty, so action labels start at 1; from action 17 onward the literal
             // "Other" is drawn instead of an entry.
             String[] mainHeading ={"", "01 Conference", "02 Contact Par", "03 Detention", "04 Remedial Wk", "05 Reprimanded",
             "06 Parent Conf", "07 Counselor","08 Recess", "09 OSS", "10 ISS", "11 ISS", "12 Corporal", "13 N/A", "14 SAC",
             "15 Expulsion", "16 Alt Place", "0ther", "Total"};
             int action = 1;
             // Type 2 starts labelling at entry 10, so its first visible "W" column is labelled
             // "10 ISS".
             if(type==2) action = 10;
             // type 1 prints the columns up to 27, type 2 the columns from 28 on
             for (int x = 0; x < columnCount; x++)
             {
                 columnName[x] = table.getColumnName(x);
                 if(columnName[x].equals("Incident"))
                 {
                     columnPosition[x] = position;
                     position += 40;
                     
                     g2d.drawString("Action ->",  columnPosition[x], 108);
                 }
                 else if (type==1)
                 {
                     // Hidden columns take the current x without advancing it and lose their
                     // heading. Type 1 therefore spaces columns 1 to 27 at 25 points and stacks
                     // every later column at the end position.
                     if(x>27) {columnPosition[x] = position; columnName[x] ="";}
                     else{columnPosition[x] = position;
                    position += 25;}
                 }
                 else if (type ==2)
                 {
                     if(x<28) {columnPosition[x] = position; columnName[x] ="";}
                     else{columnPosition[x] = position;
                     position += 25;
                      }
                 }
                 g2d.drawString(columnName[x], columnPosition[x], 118);
                 // Each visible column headed "W" starts an action group and takes the next label
                 // 10 points above the heading row. Hidden columns have blank names, so they never
                 // advance action.
                 if(columnName[x].trim().equals("W"))
                 {


                     if(action < 17) g2d.drawString(mainHeading[action], columnPosition[x], 108);
                     else
                          g2d.drawString("Other", columnPosition[x], 108);
                     action++;
                 }
             }

            g2d.setPaint(Color.black);
            int linePosition = 135;
             int counter = 0;
             int pageBreak = 0;
             if(thisPage >= 1)
             {
               // Page index 1 starts at row 42.
               counter = maxRowCount*thisPage;
             }
              for (int r = counter; r < rowCount; r++)
              {
                  pageBreak++;
                  if(pageBreak > maxRowCount) break;
                  for (int c = 0; c < columnCount; c++)
                  {
                      if(c==0)
                      {
                          String temp = table.getValueAt(r, c).toString();
                          // Column 0 is cut to its first three characters, and any value starting
                          // with "Stu" prints as "Enrolled"; a value shorter than three characters
                          // is printed unchanged.
                          if(temp.length() > 3) temp = temp.substring(0,3);
                          if(temp.equals("Stu")) temp = "Enrolled";
                  g2d.drawString(temp, columnPosition[c], linePosition);
                      }
                      else if(type==1 && c < 28)
                      {
                           g2d.drawString(table.getValueAt(r, c).toString(), columnPosition[c], linePosition);
                      }
                      else if (type==2 && c >= 28)
                      {
                        g2d.drawString(table.getValueAt(r, c).toString(), columnPosition[c], linePosition);
                      }

                  }
                   if ((r+1)%2 == 0)
                   {

                     g2d.setPaint(new Color(230,255,232));
                     g2d.fillRect(0,linePosition,762,10);
                     g2d.setPaint(Color.black);
                 
                   }
                   linePosition += 10;
              }
              // Box height runs from y = 110 to the baseline after the last row, capped at 600.
              // For example, 42 rows end at 555, which gives a height of 445.
              int lp = linePosition;
              if(linePosition >600) lp= 600;
              lp=lp -110;
              
              if(type==1)
              {
                  // The boxes start at columns 1, 4 and so on up to 25, and each reaches the x of
                  // the column three further on, 72 points wide at 25-point spacing. The last box
                  // reads column 28, so the table needs at least 29 columns.
                  for (int d=1;d < 28; d+=3)
                  {
                      RoundRectangle2D.Double border2 = new RoundRectangle2D.Double(columnPosition[d]-2, 110, columnPosition[d+3]-columnPosition[d]-3, lp, 10, 10);
                      g2d.draw(border2);
                  }
              }
              else
              {
                  // Type 2 boxes step from column 28 in threes. A final box 78 points wide, at the
                  // third-last column, closes the row of boxes.
                  for (int d = 28; d < columnCount-3; d+=3)
                  {
                      RoundRectangle2D.Double border2 = new RoundRectangle2D.Double(columnPosition[d]-2, 110, columnPosition[d+3]-columnPosition[d]-3, lp, 10, 10);
                      g2d.draw(border2);
                  }
                  RoundRectangle2D.Double border2 = new RoundRectangle2D.Double(columnPosition[columnCount-3]-2, 110, 78, lp, 10, 10);
                  g2d.draw(border2);
              }
              // Reports the end of the document once thisPage passes the page count, after the
              // page has been drawn.
              if (thisPage >= pageCount)
              {
                  return Printable.NO_SUCH_PAGE;
              }
              return Printable.PAGE_EXISTS;
        }
        /**
         * Builds the same timestamp as in the grid report: the current time plus 3 seconds, in a
         * date pattern and a 12-hour time pattern without an AM/PM marker.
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
