/*
 * Prints a JTable as a landscape, paginated report with a boxed header, page numbers, a date
 * stamp, a footer, and alternating gray row bands. Each constructor stores the table and layout
 * settings in shared fields, works out how many rows and pages the report needs, and hands one
 * Document painter to a PrinterJob for all pages. The printing system then calls Document.print
 * once per page. That method reads those same fields to find which rows fall on the page and draws
 * them. Rows whose first column is empty are treated as age-span separator lines.
 */
package pams.sped;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import java.awt.print.Book;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.Printable;
import java.awt.print.PrinterJob;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;

import javax.swing.JTable;

public class sePrintReport
{
    /**
     * Total pages, set by a constructor before printing; Document uses it both for the "PAGE n of
     * N" label and for its page-exists check.
     */
    int pageCount;
    /**
     * Number of line slots the report needs; with double spacing this is twice the row count,
     * because each row takes two slots.
     */
    int rowCount = 0;           
    /**
     * Line slots per page, which gives 40 rows single-spaced or 20 rows double-spaced.
     */
    public static final int maxRowCount = 40;
    private Font Font18 = new Font("helvetica", Font.BOLD, 18);
    private Font Font10 = new Font("helvetica", Font.BOLD, 10);
    private Font Font8 = new Font("helvetica", Font.PLAIN, 8);
    private Font Font8B = new Font("helvetica", Font.BOLD, 8);
    private Font Font7 = new Font("helvetica", Font.PLAIN, 7);
    private Font Font6 = new Font("helvetica", Font.BOLD, 6);
    
    private JTable table;
    /**
     * Maps each report line to a table row index; it is read only when sort is false.
     */
    private int[] print;
    private String headerS = "";
    private String subHeaderS = "";
    /**
     * Per-age-span first and last table row indexes; a constructor picks one entry of each, by its
     * ageSpanCount argument, to set first and last.
     */
    private int[] firstR; 
    private int[] lastR;
    /**
     * Inclusive table row range to print; Document.print may reset first from 1 to 0.
     */
    private int first = 0;
    private int last = 0;
    /**
     * Counts rows drawn within one print call, so the sort branch can alternate shading; it is
     * reset to 0 after each page.
     */
    private int f = 0;
    /**
     * Chooses the drawing branch: false reads rows through print[], true walks table rows
     * first..last directly.
     */
    private boolean sort = false;
    private String footerS = "";
    private boolean doubleSpace = false;
    /**
     * These two flags, together with the header text, choose which column holds the age span.
     */
    private boolean testingB = false;
    private boolean userFieldsB = false;
    
    /**
     * With printS true, the report prints print.length rows through the print[] mapping. Otherwise
     * it prints every table row in order (sort = true, last = final row index). Example: 85 rows
     * single-spaced gives 3 pages; 85 double-spaced gives 170 slots, so 5 pages.
     */
    public sePrintReport(JTable t, int[] p, boolean printS, 
                        String header, String footer, boolean space)    
    {
        System.out.println("am i calling sePrintReport?");
        table = t;
        print = p;
        headerS = header;
        footerS = footer;
        doubleSpace = space;
        
        PrinterJob pjob = PrinterJob.getPrinterJob();
        PageFormat preformat = pjob.defaultPage();
        preformat.setOrientation(PageFormat.LANDSCAPE);
        Book book = new Book();
        // In printS mode last stays at 0, but the unsorted branch ignores last and stops at
        // rowCount instead.
        last = rowCount;
        if (printS)
        {
            rowCount = print.length;
        }
        else
        {
           
            sort = true;
            rowCount = table.getRowCount();
            last = rowCount - 1;
        }
        if (doubleSpace)
        {
            rowCount = rowCount * 2;
        }
        pageCount = rowCount / maxRowCount;
        // Rounds the page count up, so a partly filled last page still counts as a page.
        if ((rowCount % maxRowCount) > 0) pageCount++;
        System.out.println("rowCount =" + rowCount + ",   pageCount = " + pageCount);
        first = 0;
        
        
        // One Document paints every page, and it reads the outer fields when the page is printed,
        // so all fields must be set before this call.
        book.append(new Document(table), preformat, pageCount);
        pjob.setPageable(book);
        // Only this constructor shows the print dialog; if the user cancels, nothing prints.
        if (pjob.printDialog())
        {
            // Print failures are caught and only logged, so the constructor always returns
            // normally.
            try { pjob.print(); }
            catch (Exception PrintException) { PrintException.printStackTrace(); }
        }
        
    }
    
    /**
     * Prints a single age span, chosen by ageSpanCount from the firstAgeRow and lastAgeRow arrays,
     * without a dialog. An index outside either array throws ArrayIndexOutOfBoundsException before
     * any printing starts.
     */
    public sePrintReport(JTable t, int[] p, int[] firstAgeRow, int[] lastAgeRow, int ageSpanCount,
                        String header, String footer, boolean space)
    {
       sort = true; 
       System.out.println("am i calling sePrintReport?");
       table = t;
       firstR = firstAgeRow;
       lastR = lastAgeRow;
       print = p;
       headerS = header;
       footerS = footer;
       doubleSpace = space;
                              
       PrinterJob pj = PrinterJob.getPrinterJob();
       PageFormat pf = pj.defaultPage();
       pf.setOrientation(PageFormat.LANDSCAPE);
       Book book = new Book();
       
       last = lastR[ageSpanCount];
       first = firstR[ageSpanCount];
       // A span of several rows covers last - first + 1 rows; a span whose first and last are
       // equal counts as exactly one.
       if (first != last)
       {
          rowCount = last - first + 1;
       }
       else
       {
            rowCount = 1;
        }
        if (doubleSpace)
        {
            rowCount = rowCount * 2;
        }
        System.out.println("first, last = " + first + ", " + last);
        pageCount = rowCount / maxRowCount;
        if ((rowCount % maxRowCount) > 0) pageCount++;
        
        System.out.println("rowCount =" + rowCount + ",   pageCount = " + pageCount);
        
        book.append(new Document(table), pf, pageCount);
        pj.setPageable(book);
        
        try {  pj.print(); }
        catch (Exception PrintException) { PrintException.printStackTrace(); }
       
    }
    
    /**
     * Same as the previous constructor, but it also sets a subheader, which Document centers under
     * the title.
     */
    public sePrintReport(JTable t, int[] p, int[] firstAgeRow, int[] lastAgeRow, int ageSpanCount,
                        String header, String footer, boolean space, String subHeader)
    {
       sort = true; 
       System.out.println("am i calling sePrintReport?");
       table = t;
       firstR = firstAgeRow;
       lastR = lastAgeRow;
       print = p;
       headerS = header;
       footerS = footer;
       doubleSpace = space;
       subHeaderS = subHeader;
                              
       PrinterJob pj = PrinterJob.getPrinterJob();
       PageFormat pf = pj.defaultPage();
       pf.setOrientation(PageFormat.LANDSCAPE);
       Book book = new Book();
       
       last = lastR[ageSpanCount];
       first = firstR[ageSpanCount];
       if (first != last)
       {
          rowCount = last - first + 1;
       }
       else
       {
            rowCount = 1;
        }
        if (doubleSpace)
        {
            rowCount = rowCount * 2;
        }
        System.out.println("first, last = " + first + ", " + last);
        pageCount = rowCount / maxRowCount;
        if ((rowCount % maxRowCount) > 0) pageCount++;
        
        System.out.println("rowCount =" + rowCount + ",   pageCount = " + pageCount);
        
        book.append(new Document(table), pf, pageCount);
        pj.setPageable(book);
        
        try {  pj.print(); }
        catch (Exception PrintException) { PrintException.printStackTrace(); }
       
    }
    
     /**
      * Same as the age-span constructor, but it also sets the testing and user-fields flags; under
      * the "COMPLETE CASELOAD" title these move the age-span column to 20 or 26.
      */
     public sePrintReport(JTable t, int[] p, int[] firstAgeRow, int[] lastAgeRow, int ageSpanCount,
                        String header, String footer, boolean space, boolean testing, boolean user)
    {
       sort = true; 
       System.out.println("am i calling sePrintReport?");
       table = t;
       firstR = firstAgeRow;
       lastR = lastAgeRow;
       print = p;
       headerS = header;
       footerS = footer;
       doubleSpace = space;
       testingB = testing;
       userFieldsB = user;
                              
       PrinterJob pj = PrinterJob.getPrinterJob();
       PageFormat pf = pj.defaultPage();
       pf.setOrientation(PageFormat.LANDSCAPE);
       Book book = new Book();
       
       last = lastR[ageSpanCount];
       first = firstR[ageSpanCount];
       if (first != last)
       {
          rowCount = last - first + 1;
       }
       else
       {
            rowCount = 1;
        }
        if (doubleSpace)
        {
            rowCount = rowCount * 2;
        }
        System.out.println("first, last = " + first + ", " + last);
        pageCount = rowCount / maxRowCount;
        if ((rowCount % maxRowCount) > 0) pageCount++;
        
        System.out.println("rowCount =" + rowCount + ",   pageCount = " + pageCount);
        
        book.append(new Document(table), pf, pageCount);
        pj.setPageable(book);
        
        try {  pj.print(); }
        catch (Exception PrintException) { PrintException.printStackTrace(); }
       
    }
      
    /**
     * Painter shared by all pages; its state comes from the enclosing report's fields, plus the
     * page index it records on each call.
     */
    private class Document implements Printable
    {     
        int thisPage = -1;
	JTable table;

	Document(JTable t) { table = t; }
                       
        /**
         * The printing system may call this more than once for the same page index, so thisPage
         * follows the index and repeated calls draw the same rows. All row offsets below come from
         * thisPage.
         */
        public int print(Graphics g, PageFormat pf, int page)
	{
          // Replaces the imageable area with a fixed 720 by 540 region at a 36-point offset, for
          // both the clip and a new Paper.
          thisPage = page;
          Graphics2D g2d = (Graphics2D)g;
          g2d.setClip(36,36,720,540);
          Paper p = new Paper();
          p.setImageableArea(36,36,720,540);
          pf.setPaper(p);
          p = null;

          // The header box is 54 points tall; the page number, column titles and rows are all
          // drawn below it.
          double h = 18*4 - 18; // top margin.
          // Because the page is landscape, the code uses the imageable height as the horizontal
          // extent and the imageable width as the vertical extent in the drawing calls below.
          g2d.translate(pf.getImageableY(), 36);
          g2d.setStroke(new BasicStroke(1f));
          Rectangle2D.Double x = new Rectangle2D.Double(0,0, pf.getImageableHeight(),h);
          g2d.draw(x);
          g2d.setFont(Font6);
          String currentDate = currentSystemDate();
          FontMetrics m = g2d.getFontMetrics();
          // Right-aligns the date 9 points in from the box's right edge, on the box's first text
          // line.
          double date = pf.getImageableHeight() - (m.stringWidth(currentDate) + 9);
          g2d.drawString(currentDate, (int)date, 9);
          g2d.setFont(Font10);
          m = g2d.getFontMetrics();
          String PAGE_NUMBER = "PAGE " + (thisPage + 1) + " of " + pageCount;
          // Centers the text: half the extent minus half the string width. With an extent of 720
          // and a 60-point string, x is 330.
          double page1 = ((pf.getImageableHeight()) / 2) - (m.stringWidth(PAGE_NUMBER) / 2);
          g2d.drawString(PAGE_NUMBER, (int)page1, 70);
          g2d.setFont(Font18);
          m = g2d.getFontMetrics();
          double head = ((pf.getImageableHeight()) / 2) - (m.stringWidth(headerS) / 2);
          g2d.drawString(headerS, (int)head, 28);
          g2d.setFont(Font10);
          m = g2d.getFontMetrics();
          double sub = ((pf.getImageableHeight()) / 2) - (m.stringWidth(subHeaderS) / 2);
          g2d.drawString(subHeaderS, (int)sub, 40);
          g2d.setFont(Font8B);
          m = g2d.getFontMetrics();
          // The footer and the tagline below it sit 18 and 5 points above the bottom of the
          // vertical extent, at the left edge.
          g2d.drawString(footerS,0 , (int)pf.getImageableWidth() - 18);
          g2d.setFont(Font6);
          m = g2d.getFontMetrics();
          String ADD_LINE = headerS + " by Sampleware" + " - Software that Empowers Educators.";
          g2d.drawString(ADD_LINE,0 , (int)pf.getImageableWidth() - 5);
          g2d.setFont(Font8);
          m = g2d.getFontMetrics();
          
          int position = 0;
          int linePosition = 0;
          int columnCount= table.getColumnCount();
          String[] columnName = new String[columnCount];
          int[] columnPosition = new int[columnCount];
          int[] columnWidth = new int[columnCount];
          int colWidth = 0;
          int len = 0;
                    
          // Lays out column headers from the JTable's current column widths, scaling each by
          // (width / 7) * 5. Example: widths 70 and 100 put column 0 at 0, column 1 at 50, and the
          // next column at 120.
          for (int h1 = 0; h1 < columnCount; h1++)        
          {
            columnName[h1] = table.getColumnName(h1);
            columnWidth[h1] = table.getColumnModel().getColumn(h1).getWidth();
            columnPosition[h1] = position;
            position = position + ((columnWidth[h1] / 7) * 5);
            // The age-span column gets no header and a fixed x of 450, yet position still advances
            // by its width for the columns after it.
            if (columnName[h1].equals("AGE SPAN")) 
            {
                columnName[h1] = "";
                columnPosition[h1] = 450;
            }
            else
            {
                // A header longer than width/7 characters is cut to width/7 - 1 characters.
                // Example: at width 70, an 11-character name keeps its first 9. A column narrower
                // than 7 gives colWidth 0, so a non-empty name is cut to an empty string.
                colWidth = columnWidth[h1] / 7;          
                if ( columnName[h1].length() > colWidth)
                {
                    columnName[h1] = columnName[h1].substring(0, Math.max(colWidth - 1, 0));
                }
            }
          

              g2d.drawString(columnName[h1], columnPosition[h1], 80);
          }
          g2d.setPaint(Color.black);
          // Baseline of the first data row on every page.
          linePosition = 98;
          int counter = 0;
          // Writes to the shared field, so a span starting at row 1 is printed from row 0 on this
          // and all later pages.
          if (first == 1) first = 0;
          
          counter = first;
          int pageBreak = 0;
          // First row for this page: page 2 single-spaced starts at 80 + first; double-spaced it
          // starts at 40 + first.
          if (thisPage >= 1)
          {
             System.out.println("thisPage= " + thisPage);
             if(doubleSpace)
             {
                counter = (maxRowCount / 2) * thisPage + first;
             }
             else
             {
                   counter = maxRowCount * thisPage + first;
             }
          
          }
          
          if(!sort)            
          {    
             // rowCount holds doubled slots in double-spaced mode, so it is halved back to a row
             // count for the loop bound.
             int tempRowCount = 0;
             tempRowCount = rowCount;
             if (doubleSpace)
             {
                 tempRowCount = rowCount / 2;
             }
              System.out.println("counter = " + counter + " tempRowCount = " + tempRowCount);
              for (int r = counter; r < tempRowCount; r++) 
	       {
                 // A double-spaced row uses two slots; the loop stops once more than 40 slots are
                 // used, which is 40 rows or 20 rows.
                 if (doubleSpace)
                 {
                     pageBreak++;
                 }
                 pageBreak++;
                 if (pageBreak > maxRowCount)
                 {
                     break;
                 }
                 // The first column decides the row type: an empty value marks an age-span
                 // separator row.
                 String nametest = table.getValueAt(print[r],0).toString();
		for (int c = 0; c < columnCount; c++)
		{
                  // The age-span column index depends on the report title and flags: 18 for the
                  // IEP list, 26 with user fields, 20 with testing, 19 for the plain caseload and
                  // 17 otherwise. Every layout reads table rows through print[r].
                  if (headerS.equals("IEP/EVALUATION LIST"))
                  {
                     if (nametest.equals(""))
                     {
                         g2d.drawString("AGE SPAN:  " + table.getValueAt(print[r],18).toString(), columnPosition[18], linePosition );
                         break;
                     }
                     else
                     {
                         g2d.drawString(table.getValueAt(print[r],c).toString(), columnPosition[c], linePosition );
                    }
                  }
                  else if (headerS.equals("COMPLETE CASELOAD") && userFieldsB)
                  {
                     if (nametest.equals(""))
                     {
                         g2d.drawString("AGE SPAN:  " + table.getValueAt(print[r],26).toString(), columnPosition[26], linePosition );
                         break;
                     }
                     else
                     {
                         g2d.drawString(table.getValueAt(print[r],c).toString(), columnPosition[c], linePosition );
                     }
                  }
                  else if (headerS.equals("COMPLETE CASELOAD") && testingB)
                  {
                        if (nametest.equals(""))
                        {
                            g2d.drawString("AGE SPAN:  " + table.getValueAt(print[r],20).toString(), columnPosition[20], linePosition );
                            break;
                       }
                       else
                       {
                            g2d.drawString(table.getValueAt(print[r],c).toString(), columnPosition[c], linePosition );
                       }
                  }
                  else if (headerS.equals("COMPLETE CASELOAD") && !testingB && !userFieldsB)
                  {
                           if (nametest.equals(""))
                           {
                               g2d.drawString("AGE SPAN:  " + table.getValueAt(print[r],19).toString(), columnPosition[19], linePosition );
                               break;
                           }
                           else
                           {
                               g2d.drawString(table.getValueAt(print[r],c).toString(), columnPosition[c], linePosition );
                           }
                  }
                  else
                  {
                      if (nametest.equals(""))
                      {
                          g2d.drawString("AGE SPAN:  " + table.getValueAt(print[r],17).toString(), columnPosition[17], linePosition );
                          break;
                      }
                      else
                      {
                          g2d.drawString(table.getValueAt(print[r],c).toString(), columnPosition[c], linePosition );
                      }
                   }                                 
                }
                // Double-spaced mode shades a 10-point band under every row and then moves down 20
                // points.
                if (doubleSpace)
                {
		  g2d.setPaint(new Color(221,221,221));                         
                  g2d.fillRect(0, linePosition  + 1, (int)pf.getImageableHeight(), 10);
                  g2d.setPaint(Color.black);
                  linePosition = linePosition + 20;
                }
                else
                {
                  // Single-spaced mode shades rows with an even index in print order, except the
                  // last row.
                  if ((r % 2 == 0) && (r != rowCount - 1))            
		  {
		        g2d.setPaint(new Color(221,221,221));                         
                        g2d.fillRect(0, linePosition + 1, (int)pf.getImageableHeight(), 10);
                        g2d.setPaint(Color.black);              
                  }
                  linePosition = linePosition + 10;
            	}   
	      }
           }
           else
           { 
              System.out.println("counter, last = " + counter + ", " + last);
              System.out.println("pageBreak = " + pageBreak);
              // Sorted mode reads table rows directly rather than through print[], and stops at
              // last even if slots remain.
              for (int r = counter; r <= last; r++) 
	      {
                 if (doubleSpace)
                 {
                     pageBreak++;
                 }
                 pageBreak++;
                 if (pageBreak > maxRowCount)
                 {
                     break;
                 }
                 System.out.println("r = " + r);
                 String nametest = table.getValueAt(r,0).toString();
                 System.out.println("nametest = " + nametest);
		 for (int c = 0; c < columnCount; c++)
		 {
                    if (headerS.equals("IEP/EVALUATION LIST"))
                    { 
                      // In a separator row every cell is drawn, and only the age-span cell gets
                      // the "AGE SPAN:" prefix; the unsorted branch instead draws just that cell
                      // and stops the row.
                      if (nametest.equals("") && (c == 18))
                      {
                          g2d.drawString("AGE SPAN:  " + table.getValueAt(r,c).toString(), columnPosition[c], linePosition );
                      }
                      else
                      {
                          g2d.drawString(table.getValueAt(r,c).toString(), columnPosition[c], linePosition );
                      }
                    }
                    else if (headerS.equals("COMPLETE CASELOAD") && userFieldsB)
                    {
                         if (nametest.equals("") && c == 26)
                         {
                             g2d.drawString("AGE SPAN:  " + table.getValueAt(r,c).toString(), columnPosition[c], linePosition );
                         }
                         else
                         {
                             g2d.drawString(table.getValueAt(r,c).toString(), columnPosition[c], linePosition );
                         }
                    }
                    else if (headerS.equals("COMPLETE CASELOAD") && testingB)
                    {
                         if (nametest.equals("") && c == 20)
                         {
                             g2d.drawString("AGE SPAN:  " + table.getValueAt(r,c).toString(), columnPosition[c], linePosition );
                         }
                         else
                         {
                             g2d.drawString(table.getValueAt(r,c).toString(), columnPosition[c], linePosition );
                         }
                    }
                    else if (headerS.equals("COMPLETE CASELOAD") && !testingB && !userFieldsB)
                    {
                         if (nametest.equals("") && c == 19)
                         {
                             g2d.drawString("AGE SPAN:  " + table.getValueAt(r,c).toString(), columnPosition[c], linePosition );
                         }
                         else
                         {
                             g2d.drawString(table.getValueAt(r,c).toString(), columnPosition[c], linePosition );
                         }
                    }
                    else
                    {
                       if (nametest.equals("") && c == 17)
                       {
                           g2d.drawString("AGE SPAN:  " + table.getValueAt(r,c).toString(), columnPosition[c], linePosition );
                       }
                       else
                       {
                           g2d.drawString(table.getValueAt(r,c).toString(), columnPosition[c], linePosition );
                       }
                    }
                }
                if (doubleSpace)                
                {
		   g2d.setPaint(new Color(221,221,221));                         
                   g2d.fillRect(0, linePosition + 1, (int)pf.getImageableHeight(), 10);
                   g2d.setPaint(Color.black);
                   linePosition = linePosition + 20;
                   // f is advanced in double-spaced mode as well, even though the shading here
                   // does not depend on it.
                   f++;
                }
                else
                {
                  // Shades every other row in drawing order, starting with the first row on each
                  // page, while f stays below the span's row count l.
                  int l = last - first + 1;
                  if ((f % 2 == 0) && f < l )    
		  {
		        g2d.setPaint(new Color(221,221,221));                         
                        g2d.fillRect(0, linePosition + 1, (int)pf.getImageableHeight(), 10);
                        g2d.setPaint(Color.black);
                  }
                  linePosition = linePosition + 10;
                  f++;
            	}                 
	      }
              // Resetting f here makes each page's shading start fresh, including when the same
              // page is printed again.
              f = 0;
           }
           // Book already limits pages to pageCount; this check reports any index at or beyond it
           // as missing.
           if(thisPage >= pageCount) return Printable.NO_SUCH_PAGE;
            else
              {
                return Printable.PAGE_EXISTS;
             }

        }  
        
    /**
     * Returns the date as MM/dd/yyyy, then a space, then a 12-hour time with no AM/PM marker and
     * spaces on both sides.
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
          // The stamp is set 3 seconds after the current clock time.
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
