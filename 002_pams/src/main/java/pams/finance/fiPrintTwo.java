/*
 * Prints a one-page bank reconciliation summary for a JTable of reconciliation rows. The
 * constructor stores the caller's preformatted balance and total strings, fixes the page count at
 * 1, registers an inner Document renderer in a Book, and starts printing on the default PrinterJob
 * without a dialog. Document draws a bordered header with the timestamp, the school name and a
 * title built from the month prefix. Unless the checkbook amount is the text "null", it then lays
 * out three blocks: an outstanding-items equation whose middle terms come from the last table row,
 * a checkbook-versus-reconciliation difference line, and the cleared totals.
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

////////////////////////////////////////////////////////////////////
//
//   To use:  pams.finance.fiPrintTwo PrintTwo = new fiPrintTwo(JTable accntTable, String school, String amount, String start, String ending, String difference, String check, String dep, String neg, String pos, String intr, String tran, String month);
//
//   JTable accntTable = JTable to print out
//   String school = Company Name
//   String amount = Checkbook Balance
//   String start =Bank Balance
//   String ending = Rec. Ending Balance
//   String difference = Difference  between Rec Ending and Checkbook Balance
//   String check = Total cleared checks
//   String dep = Total cleared deposits
//   String neg = Total cleared negative adjustments
//   String pos = Total cleared positive adjustments
//   String intr = Total cleared interest
//   String tran = Total cleared transfers
//   String month = Prefix of the report title
//
////////////////////////////////////////////////////////////////////

public class fiPrintTwo
  {

      public static final int maxRowCount = 50;

      private Font Font10 = new Font("helvetica", Font.BOLD, 10);
      private Font Font18 = new Font("helvetica", Font.BOLD, 18);
      private Font Font6  = new Font("helvetica", Font.BOLD, 6);
      private Font Font7  = new Font("helvetica", Font.PLAIN, 7);
      private Font Font8  = new Font("helvetica", Font.PLAIN, 8);
      private JTable table;

      /**
       * rowCount is read once in the constructor and later selects the last table row for the
       * outstanding totals.
       */
      int rowCount = 0;
      int pageCount;
      int type;
      String school;
      String ending;
      String start;
      String difference;
      String amount;
      String check;
      String dep;
      String neg;
      String pos;
      String intr;
      String tran;
      String month;



    /**
     * Every string is drawn as given, so callers must format the numbers beforehand; amount,
     * ending and difference are also trimmed when drawn. amount must not be null, because print
     * calls equals on it.
     */
    public fiPrintTwo(JTable table,String school,String amount,String start,String ending,String difference,String check, String  dep, String  neg, String  pos, String  intr, String  tran,String month)

      {
        this.table       = table;
        this.school      = school;
        this.amount      = amount;
        this.start       = start;
        this.ending      = ending;
        this.difference  = difference;
        this.month       = month;
        this.check       = check;
        this.dep         = dep;
        this.neg         = neg;
        this.pos         = pos;
        this.intr        = intr;
        this.tran        = tran;


        PrinterJob printJob = PrinterJob.getPrinterJob();
        Book book = new Book();

        try
        {
  // If this throws, rowCount stays 0.
  rowCount  = table.getRowCount();
        }
            catch (Exception e)
        {
System.out.println(e);
        }

//the summary always fits on a single page
   pageCount = 1;

      // A single Document for a single page, using the printer's default page format.
      book.append(new Document(table), printJob.defaultPage(), pageCount);
      printJob.setPageable(book);

      try { printJob.print(); }
          catch (Exception PrintException)
            {
    PrintException.printStackTrace();
            }

  }


private class Document implements   Printable{

  JTable table;
  int lastPage = -1;
  int thisPage = -1;

  Document(JTable table) { this.table = table; }
    public int print(Graphics g, PageFormat pageFormat, int page) {

        // thisPage advances only when print asks for a higher page index than the last one seen,
        // so repeated calls for page 0 keep it at 0; starting from -1, the first call makes it 0.
        if (lastPage < page) thisPage++;  lastPage = page;


        Graphics2D g2d = (Graphics2D) g;
        // The origin moves to the imageable corner, so all coordinates below are relative to the
        // printable region.
        g2d.translate(pageFormat.getImageableX(),
                            pageFormat.getImageableY());

          //draw the border
        g2d.setStroke(new BasicStroke(1.0f));
      double positionY = 54d;
      // The header box spans the full imageable width and 54 points down from the top, enclosing
      // the timestamp, the school name and the title.
      Rectangle2D.Double border = new Rectangle2D.Double(0, 0,
                                          pageFormat.getImageableWidth(),positionY);

       g2d.draw(border);



      g2d.setFont(Font6);
      g2d.setPaint(Color.red);
      String curDate = currentSystemDate();
      FontMetrics fontMetrics = g2d.getFontMetrics();
      // Right-aligned 9 points inside the imageable area's right edge.
      double dateX = pageFormat.getImageableWidth() - (fontMetrics.stringWidth(curDate) + 9);
      g2d.drawString(curDate, (int) dateX, 9);

      g2d.setFont(Font10);
      fontMetrics = g2d.getFontMetrics();

	String PAGE_NUMBER = "PAGE " + (thisPage + 1) + " of " + pageCount;
	// Centered as half the width minus half the text width; with pageCount fixed at 1 it reads
	// "PAGE 1 of 1".
	double pageX = pageFormat.getImageableWidth()/2 -  fontMetrics.stringWidth(PAGE_NUMBER) / 2;
	g2d.drawString(PAGE_NUMBER, (int) pageX, 70);


      //draw the title
      g2d.setFont(Font18);
      g2d.setPaint(Color.blue);
      fontMetrics = g2d.getFontMetrics();
      // The title is the month prefix plus " Bank Reconciliation Summary", centered in the same
      // way.
      double titleX = pageFormat.getImageableWidth()/2 -  fontMetrics.stringWidth(month + " Bank Reconciliation Summary") / 2;
      g2d.drawString(month + " Bank Reconciliation Summary", (int) titleX, 28);

      g2d.setPaint(Color.blue);
      g2d.setFont(Font6);
      fontMetrics = g2d.getFontMetrics();
      String ADD_LINE = "Bank Reconciliation Summary by Schoolvane - Software that Empowers Educators.";
      // The footer sits 5 points above the bottom of the imageable area.
      g2d.drawString(ADD_LINE,0, (int)pageFormat.getImageableHeight()-5);


     //draw the subtitles
      g2d.setFont(Font10);
      g2d.drawString(school, 10, 9);


      g2d.setFont(Font8);
      fontMetrics = g2d.getFontMetrics();

      g2d.setPaint(Color.black);
      // The summary body starts below the header; after the first increment, the first label line
      // falls at baseline 108.
      int linePosition = 98;

      int counter = 0;
      int pageBreak  = 0;

 if (thisPage  >= 1) { counter = 50 * thisPage;  }

//draw the reconciliation summary; the outstanding totals come from the last table row
  if (!amount.equals("null")) {

                  // The whole body is skipped when amount is the four-letter text null, leaving
                  // only the header. The first block has labels at baselines 108 and 118 and
                  // values at 128.
                  linePosition=linePosition+10;
  		// The labels are spaced with literal blanks in one string, while the values use fixed x
  		// offsets (10, 80, 150, 200, 255, 315), so they line up only at Font8 widths.
  		g2d.drawString("Ending Bank        Outstanding         Outstanding        Outstanding       Outstanding       Checkbook", 10, linePosition);
                  g2d.drawString("  Balance     +        Deposits     -        Payments     +    (+)Adjust    -    (-)Adjust    =         Ending", 10, linePosition+10);
  		g2d.drawString("  " + start, 10, linePosition+20);
  		// Outstanding deposits, payments, (+) adjustments and (-) adjustments are read from
  		// columns 3 to 6 of the last row. The table's final row must therefore hold these totals,
  		// and at least one row must exist.
  		g2d.drawString( table.getValueAt(rowCount-1,3).toString(), 80, linePosition+20);
                  g2d.drawString( table.getValueAt(rowCount-1,4).toString(), 150, linePosition+20);
                  g2d.drawString( table.getValueAt(rowCount-1,5).toString(), 200, linePosition+20);
                  g2d.drawString( table.getValueAt(rowCount-1,6).toString(), 255, linePosition+20);
                  g2d.drawString( amount, 315, linePosition+20);
                  // The next block starts 40 points lower, with labels at 148 and 158 and values
                  // at 168.
                  linePosition=linePosition+40;
  		g2d.drawString("      Checkbook         Reconciliation         Reconciliation ", 10, linePosition);
                  g2d.drawString("        Ending         -       Ending           =       Difference ", 10, linePosition+10);
  		// The three values are separated by fixed runs of blanks rather than x offsets.
  		g2d.drawString("      " +amount.trim() + "              " +  ending.trim() + "                   " + difference.trim(), 10, linePosition+20);
  		// The cleared totals begin at baseline 188 and step 20 points, so the sixth, positive
  		// adjustments, lands at 288.
  		linePosition=linePosition+40;
  		g2d.drawString("Total Cleared Deposits:   " + dep, 80, linePosition);
                  g2d.drawString("Total Cleared Checks:   " +  check, 80, linePosition+20);
                  g2d.drawString("Total Cleared Transfers:   " + tran, 80, linePosition+40);
                  g2d.drawString("Total Cleared Interest:    " + intr, 80, linePosition+60);
                  g2d.drawString("Total Cleared Negative Adjustments:   " + neg, 80, linePosition+80);
                  g2d.drawString("Total Cleared Positive Adjustments:   " + pos, 80, linePosition+100);

  	}

  	// With one page, thisPage is 0 here, so the page is reported as existing.
  	if (thisPage >= pageCount) {
               //end of reporting
               return Printable.NO_SUCH_PAGE;
        } else { return Printable.PAGE_EXISTS;
    }
	}
      /**
       * Builds the timestamp from the clock plus 3 seconds: the date as MM/dd/yyyy, then the time
       * as hh:mm:ss padded with spaces, on a 12-hour clock with no AM/PM marker.
       */
      private  String currentSystemDate()
  {
  String repdate = null;
  SimpleDateFormat  dateform = new SimpleDateFormat();
  SimpleDateFormat timeform  = new SimpleDateFormat();
  String dateformat          = "MM/dd/yyyy";
  String timeformat          = " hh:mm:ss ";
  String currtime            = null;
  String currdate            = null;
  GregorianCalendar realDate = new GregorianCalendar();

  realDate.add(Calendar.SECOND, 3);
  dateform.applyPattern(dateformat);
  currdate = dateform.format(realDate.getTime());
  timeform.applyPattern(timeformat);
  currtime = timeform.format(realDate.getTime());

  repdate = currdate + " " +  currtime;
  return repdate;
    }

    }

}
