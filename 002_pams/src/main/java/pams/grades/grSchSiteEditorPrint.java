/*
 * Prints the rows of a JTable as a landscape report, starting the print job as soon as the object
 * is constructed. The constructor reads the row count and splits it into pages of 46 rows. It then
 * registers one inner Document printable for every page in a Book and sends the book to the
 * default printer without showing a dialog. For each page index, Document draws a heading block, a
 * footer line, the column headings and that page's slice of rows. It reads the outer instance's
 * fonts, title, program name, row count and page count.
 */
package pams.grades;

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
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.swing.JTable;

public class grSchSiteEditorPrint  {

  int pageCount;
  /**
   * Stays 0 if reading the row count throws, which gives a zero page count.
   */
  int rowCount = 0;
  /**
   * Unused here; paging and the per-page row limit both use maxRowCount2.
   */
  public static final int maxRowCount = 50;
  public static final int maxRowCount2 = 46;
  private Font Font18 = new Font("helvetica", Font.BOLD, 18);
  private Font Font14 = new Font("helvetica", Font.BOLD, 14);
  private Font Font10 = new Font("helvetica", Font.BOLD, 10);
  private Font Font12 = new Font("helvetica", Font.BOLD, 12);
  private Font Font8 = new Font("helvetica", Font.PLAIN, 8);
  private Font Font8a = new Font("helvetica", Font.BOLD, 8);
  private Font Font7 = new Font("helvetica", Font.BOLD, 7);
  private Font Font6 = new Font("helvetica", Font.BOLD, 6);

  private JTable table;
  private String title;
  private Vector headers;
  private String programName;

  public grSchSiteEditorPrint(JTable t, Vector h, String reportName, String prgName) {

    table = t;
    headers = h;
    title = reportName;
    programName = prgName;
    PrinterJob printJob = PrinterJob.getPrinterJob();
    Book book = new Book();

    try {
      rowCount = table.getRowCount();
    }
    catch(Exception e) {System.out.println(e);}

    // Rounds up, so 100 rows gives 100/46 = 2 with remainder 8, making 3 pages.
    pageCount = (rowCount)/maxRowCount2;
    if(rowCount % maxRowCount2 > 0) pageCount++;
    PageFormat landscape = printJob.defaultPage();
    landscape.setOrientation(PageFormat.LANDSCAPE);


    // Uses one Document instance for every page, so the page index passed to print selects which
    // rows are drawn.
    book.append(new grSchSiteEditorPrint.Document(table), landscape, pageCount);
    printJob.setPageable(book);

    try { printJob.print(); }
    catch(Exception PrintException) { PrintException.printStackTrace(); }
  }

  /**
   * Printable that renders any requested page index directly from the table, using the column
   * widths the table currently shows.
   */
  private class Document implements Printable {

    int thisPage = -1;
    JTable table;


    Document(JTable t) {
      table = t;
    }

    public int print(Graphics g, PageFormat pageFormat, int page) {

      thisPage = page;
      Graphics2D g2d = (Graphics2D)g;
      // Clips drawing to a fixed rectangle in points, so anything placed outside it is not
      // printed.
      g2d.setClip(36, 42, 754, 588);
	  int swsLine = 42;

	// report date
	  String currDate = currentSystemDate();
      g2d.setFont(Font7);
      FontMetrics metrics = g2d.getFontMetrics();
      // Measures the date so it ends 9 points short of the imageable width, then shifts it right
      // by the same 106 offset used for the row shading.
      double x = pageFormat.getImageableWidth() - (metrics.stringWidth(currDate) + 9);
      g2d.drawString(currDate, (int)x+106, 9+swsLine);


	// page number located in top left, program name aligned with the date
	  g2d.setFont(Font7);
      metrics = g2d.getFontMetrics();
      String PAGE_NUMBER = "PAGE " + (thisPage+1) + " of " + pageCount;
      double pageX = ((pageFormat.getImageableWidth()/2.0) - metrics.stringWidth(PAGE_NUMBER)/2);
      g2d.drawString(PAGE_NUMBER, 36, 19+swsLine);
      g2d.drawString(programName, (int)x+66, 19+swsLine);

	// report title located in page center
      g2d.setFont(Font12);
      metrics = g2d.getFontMetrics();
      x = ((pageFormat.getImageableWidth()/2.0) - metrics.stringWidth(title)/2);
      g2d.drawString(title, (int)x+70, 9+swsLine);

      g2d.setFont(Font7);

	// additional line
      g2d.setFont(Font6);
      metrics = g2d.getFontMetrics();
      String ADD_LINE = "Report by Acme Grades - Software that Empowers Educators.        ";
      g2d.drawString(ADD_LINE, 36, 578);

	// draw table headers
      g2d.setFont(Font8a);
      metrics = g2d.getFontMetrics();
      int pos = 36;
      int colCount = table.getColumnCount();
      String[] cName = new String[colCount];
      int[] cPos = new int[colCount];
      int[] cWidth = new int[colCount];
      int colWidth = 0;

      // Columns are laid out left to right from x = 36. A column 70 pixels wide on screen advances
      // (70/7)*5 = 50 points and allows 10 characters. A longer heading is cut to 9 characters.
      for(int i=0; i<colCount; i++) {
        cName[i] = table.getColumnName(i);
        cWidth[i] = table.getColumnModel().getColumn(i).getWidth();
        cPos[i] = pos;
        pos += (cWidth[i]/7)*5;
        colWidth = cWidth[i]/7;
        if(cName[i].length() > colWidth) cName[i] = cName[i].substring(0,Math.max(colWidth-1, 0));
        g2d.drawString(cName[i], cPos[i], 40+swsLine);
        // Draws the same rule under the headings on every loop pass.
        g2d.drawLine(36, 45+swsLine, 754, 45+swsLine);
      }

	// draw rows
      int r;
      int c;
      String strValue;
      g2d.setFont(Font8);

      g2d.setPaint(Color.black);
      int pageBreak = 0;
      int addStartPosition = 58+swsLine;
      r = 0;

      // Page index 1 starts at row 46 and page index 2 at row 92, matching the page-count
      // arithmetic in the constructor.
      if(thisPage >= 1) r = maxRowCount2 * thisPage;
      int rN = 0;

      while(r<rowCount){
        pageBreak++;
        // Stops after 46 rows so the next page picks up where this one ends.
        if(pageBreak>maxRowCount2 ) break;
        for(c=0; c<colCount; c++) {
          strValue = String.valueOf(table.getValueAt(r, c));
		  strValue = strValue.trim();
		  // A null cell becomes the string "null" through String.valueOf, so it is blanked here.
		  if(strValue.equals("null")) strValue = "";
          colWidth = cWidth[c]/7;
          if(strValue.length() > colWidth) strValue = strValue.substring(0, Math.max(colWidth-1, 0));
          g2d.drawString(strValue, cPos[c], addStartPosition+rN);
        }

        // Shading depends on the absolute row index, so the band pattern carries across page
        // breaks.
        if(r%2 == 0){
          g2d.setPaint(new Color(230,255,232));
          g2d.fillRect(0, addStartPosition+rN, (int)pageFormat.getImageableWidth()+106, 10);
          g2d.setPaint(Color.black);
        }
        rN += 10;
        r++;
      }


      // Only the last page gets a closing rule, drawn 5 points below the final row.
      if((thisPage+1)==pageCount){
        rN += 5;
        g2d.drawLine(36, addStartPosition+rN, 754, addStartPosition+rN);
        rN += 8;
      }

      if(thisPage >= pageCount) return Printable.NO_SUCH_PAGE;
      return Printable.PAGE_EXISTS;
    }


        //		Determine System Date for Report
        private String currentSystemDate() {
                String repdate = null;
                String reptime = null;
                SimpleDateFormat dateform = new SimpleDateFormat();
                SimpleDateFormat timeform = new SimpleDateFormat();
                String dateformat = "MM/dd/yyyy";
                String timeformat = " hh:mm:ss ";
                String currtime = null;
                String currdate = null;
                GregorianCalendar realDate = new GregorianCalendar();
                realDate.add(GregorianCalendar.SECOND,3);
                dateform.applyPattern(dateformat);
                currdate = dateform.format(realDate.getTime());
                timeform.applyPattern(timeformat);
                currtime= timeform.format(realDate.getTime());
                repdate = currdate + " " + currtime;
                return (repdate);
        }

  } // end document
}
