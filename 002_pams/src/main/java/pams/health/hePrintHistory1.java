/*
 * Prints a one-page landscape health-history report built from the values passed to the
 * constructor. The constructor stores those values in fields. It then appends a single Document
 * page to a Book in landscape format, shows the print dialog and prints only if the user confirms.
 * Document.print reads the fields at print time and draws the report in three parts. First a
 * header box holding district, school, date, title, subtitle and page number. Then four columns of
 * checklist rows, each prefixed by the historyV element at indices 0 to 30. Last, an
 * other-problems row (index 31) and an asthma-medication row (index 32), each followed by free
 * text wrapped at x 200.
 */
package pams.health;

import java.awt.BasicStroke;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.font.FontRenderContext;
import java.awt.font.LineBreakMeasurer;
import java.awt.font.TextAttribute;
import java.awt.font.TextLayout;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.awt.print.Book;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.Printable;
import java.awt.print.PrinterJob;
import java.text.AttributedString;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Vector;

public class hePrintHistory1 {

	/**
	 * Set to 1 in the constructor, and used in three places: as the Book's page count, as the "of
	 * N" part of the page label, and as the limit print checks before returning NO_SUCH_PAGE.
	 */
	int pageCount;

	public static final int maxRowCount = 42;

    /**
     * Font16 is used for the title, Font10 for the subtitle and page label, Font8 for the
     * checklist body, and Font6 for the small header lines and the footer.
     */
    private Font Font16 = new Font("helvetica", Font.BOLD, 16);
    private Font Font10 = new Font("helvetica", Font.BOLD, 10);
    private Font Font8 = new Font("helvetica", Font.PLAIN, 8);
    private Font Font7 = new Font("helvetica", Font.PLAIN, 7);
    private Font Font6 = new Font("helvetica", Font.BOLD, 6);
    private String headSubS = "";
    private String asthmaS = "";
    /**
     * print reads indices 0 through 32 by position and draws each element's toString, so the
     * Vector must hold at least 33 non-null elements or Vector.get throws during printing.
     */
    private Vector historyV = new Vector(1,1);
    /**
     * An empty string skips the wrapped text block in print; a null value throws at the equals
     * check there.
     */
    private String otherS = "";
    private String medicationS = "";
    private String districtS = "";
    private String schoolS = "";


  //** required for print capability***
public hePrintHistory1(String headSub, String asthma, Vector history, String other, String med, String district, String school) {
	System.out.println("am i calling hePrintHistory1?");
	// The fields must be filled before printJob.print runs, because Document reads them only when
	// the print system calls print.
	headSubS = headSub;
	asthmaS = asthma;
	historyV = history;
	otherS = other;
	medicationS = med;
	districtS = district;
	schoolS = school;
        PrinterJob printJob = PrinterJob.getPrinterJob ();
        PageFormat landscape =  printJob.defaultPage();
        // In landscape, PageFormat swaps the paper axes, so print uses getImageableHeight as the
        // horizontal extent of the page and getImageableWidth as the vertical one.
        landscape.setOrientation (landscape.LANDSCAPE);
        Book book =  new Book();
        pageCount = 1;
        // Book.append adds pageCount pages that all share this one Document instance and the
        // landscape format.
        book.append (new Document(), landscape, pageCount);
        printJob.setPageable (book);
        // printDialog returns false when the user cancels, and in that case nothing is sent to the
        // printer.
        if (printJob.printDialog()) {
            try {
               printJob.print();
               }
            catch (Exception PrintException) {
            	PrintException.printStackTrace();
                }
                }
        }
  				

/**
 * Renders the whole report on each call, keeping its own page counter because the print system may
 * ask for the same page index more than once.
 */
private class Document implements Printable {
  //** required for print capability***
        int thisPage = -1;
        /**
         * thisPage is the zero-based page number shown in the label; lastPage is the last index
         * print was asked for. Both start at -1, so the first call moves thisPage to 0.
         */
        int lastPage = -1;

    Document() {
    }

  //** required for print capability***
        public int print(Graphics g, PageFormat pageFormat, int page) {
        	// thisPage advances only when the requested index grows. For calls with page 0, 0, 1,
        	// thisPage goes 0, 0, 1, so a repeated request for a page keeps its number.
        	if (lastPage < page) thisPage++;
            lastPage = page;
            Graphics2D g2d = (Graphics2D) g;
            //clip drawing to the printable area of the page
            g2d.setClip(36, 36, 720, 540);
            Paper p = new Paper();
            //below is where you set the printable area
            p.setImageableArea(36,36,720,540);
            // need to use the ImagableY in the 'translate' method below.
            pageFormat.setPaper(p);
            p = null;
            // 54 is the height of the header box. The school and program lines sit at 54 - 5 = 49,
            // and the checklist body later starts 50 below it.
            double positionY = 54;

            //translate(double tx, double ty) is where you set the origin for your page.
            //getImagableX, getImagableY returns the exact top left coordinate
                    //of the printable area of a Paper object. this method identifies
                    //where the user's imagable area begins based on the *page layout*

            //below is where you set the origin for your report page
            g2d.translate(pageFormat.getImageableY(), 36);

            //below is where you start drawing !
            g2d.setStroke(new BasicStroke(1));
            // The box spans the full 720-point horizontal extent and is positionY (54) tall.
            Rectangle2D.Double border = new Rectangle2D.Double( 0, 0, pageFormat.getImageableHeight(), positionY );
            g2d.draw( border );

 //** required for print capability***
            g2d.setFont(Font6);
              String curDate = currentSystemDate();
              FontMetrics fontMetrics = g2d.getFontMetrics();
              // Right-aligns the date. Its x is the page width minus the text width minus 9, which
              // mirrors the 9-point left margin used for the district and school strings.
              double dateX = pageFormat.getImageableHeight() - (fontMetrics.stringWidth(curDate) + 9);
              g2d.drawString(curDate, (int) dateX, 9);
              g2d.drawString(districtS, 9, 9);
              g2d.drawString(schoolS, 9, (int)positionY - 5);


              String OS_HEading = "hePrintHistory1";
              double programX = pageFormat.getImageableHeight() - (fontMetrics.stringWidth(OS_HEading) + 9);
              // Right-aligned on the header's bottom line, opposite the school name, using the
              // same 9-point margin as the date.
              g2d.drawString(OS_HEading, (int) programX, (int)positionY - 5);

 //** required for print capability***
      g2d.setFont(Font10);
      fontMetrics = g2d.getFontMetrics();
      // With thisPage 0 and pageCount 1 this reads "PAGE 1 of 1". It is drawn at y 70, just below
      // the header box.
      String PAGE_NUMBER = "PAGE " + (thisPage + 1) + " of " + pageCount;
      // Centers the text by taking half the page width minus half the string width; the integer
      // division of the string width can drop half a point.
      double pageX = pageFormat.getImageableHeight() / 2 - fontMetrics.stringWidth(PAGE_NUMBER) / 2;
      g2d.drawString(PAGE_NUMBER, (int) pageX, 70);


              /*************************************************************************************/
                              //The following code is the header of your document
              /*************************************************************************************/
              g2d.setFont(Font16);
              fontMetrics = g2d.getFontMetrics();
              // Centered with the same half-width rule as the page label, on a baseline inside the
              // header box.
              double titleX = pageFormat.getImageableHeight() / 2 - fontMetrics.stringWidth("HEALTH MEDICAL INFORMATION HISTORY 1") / 2;
              g2d.drawString("HEALTH MEDICAL INFORMATION HISTORY 1", (int) titleX, 28);

              g2d.setFont(Font10);
              fontMetrics = g2d.getFontMetrics();
              double subTitleX = pageFormat.getImageableHeight() / 2 - fontMetrics.stringWidth(headSubS) / 2;
              g2d.drawString(headSubS, (int) subTitleX, 42);


              g2d.setFont(Font6);
              fontMetrics = g2d.getFontMetrics();
              String ADD_LINE = "HEALTH MEDICAL INFORMATION HISTORY 1 by Sampleware - Software that Empowers Educators.";
              // The footer sits 5 points above the bottom of the vertical extent (540 - 5 = 535),
              // at the left edge.
              g2d.drawString(ADD_LINE, 0, (int)pageFormat.getImageableWidth() - 5);

              //The Horizontal print layout goes to 720 on the page


              /*************************************************************************************/
              //The following code is the body of your document - four columns of history items
              /*************************************************************************************/
              g2d.setFont(Font8);
              fontMetrics = g2d.getFontMetrics();
              // The body starts at y 104. The other three column cursors copy this value so that
              // the rows of all four columns line up.
              positionY = positionY + 50;
              int position2 = (int) positionY;
              int position3 = (int) positionY;
              int position4 = (int) positionY;

//          Additional, when you redefine the pageSize (pagesize), be sure to re-calculate position starting point below.


            //start thru col 1.
            //keep track of yValue above
            String checkS = "- ASTHMA " + asthmaS;
            // In each row the historyV element goes at the column's left edge and the label goes
            // 10 points to its right. Rows are 20 apart, so column 1's eight rows leave positionY
            // at 104 + 8 × 20 = 264.
            g2d.drawString(historyV.get(0).toString() , 0, (int)positionY);
            g2d.drawString(checkS , 10, (int)positionY);
            positionY = positionY + 20;

            checkS = "- BONE DISEASE ";
            g2d.drawString(historyV.get(1).toString() , 0, (int)positionY);
            g2d.drawString(checkS , 10, (int)positionY);
            positionY = positionY + 20;

            checkS = "- BREATHING PROBLEMS ";
            g2d.drawString(historyV.get(2).toString() , 0, (int) positionY);
            g2d.drawString(checkS , 10, (int)positionY);
            positionY = positionY + 20;

            checkS = "- CLUMSINESS ";
            g2d.drawString(historyV.get(3).toString() , 0, (int)positionY);
            g2d.drawString(checkS , 10, (int)positionY);
            positionY = positionY + 20;

            checkS = "- COLOR BLINDNESS ";
            g2d.drawString(historyV.get(4).toString() , 0, (int)positionY);
            g2d.drawString(checkS , 10, (int)positionY);
            positionY = positionY + 20;

            checkS = "- CONVULSIONS ";
            g2d.drawString(historyV.get(5).toString() , 0, (int)positionY);
            g2d.drawString(checkS , 10, (int)positionY);
            positionY = positionY + 20;

            checkS = "- DENTAL PROBLEMS ";
            g2d.drawString(historyV.get(6).toString() , 0, (int)positionY);
            g2d.drawString(checkS , 10, (int)positionY);
            positionY = positionY + 20;

            checkS = "- DIABETES ";
            g2d.drawString(historyV.get(7).toString() , 0, (int)positionY);
            g2d.drawString(checkS , 10, (int)positionY);
            positionY = positionY + 20;

          //start thru col 2.
            int column2 = 210;

            // Column 2 starts at x 200 and shows indices 8 to 15, with its own y cursor starting
            // at 104.
            checkS = "- ECZEMA ";
            g2d.drawString(historyV.get(8).toString() , 200, position2);
            g2d.drawString(checkS , column2, position2);
            position2 = position2 + 20;

            checkS = "- FAINTING ";
            g2d.drawString(historyV.get(9).toString() , 200, position2);
            g2d.drawString(checkS , column2, position2);
            position2 = position2 + 20;

            checkS = "- FREQ COLDS ";
            g2d.drawString(historyV.get(10).toString() , 200, position2);
            g2d.drawString(checkS , column2, position2);
            position2 = position2 + 20;

            checkS = "- FREQ EARACHES ";
            g2d.drawString(historyV.get(11).toString() , 200, position2);
            g2d.drawString(checkS , column2, position2);
            position2 = position2 + 20;

            checkS = "- FREQ HEADACHES ";
            g2d.drawString(historyV.get(12).toString() , 200, position2);
            g2d.drawString(checkS , column2, position2);
            position2 = position2 + 20;

            checkS = "- FREQ NOSE BLEEDS ";
            g2d.drawString(historyV.get(13).toString() , 200, position2);
            g2d.drawString(checkS , column2, position2);
            position2 = position2 + 20;

            checkS = "- FREQ SORE THROAT ";
            g2d.drawString(historyV.get(14).toString() , 200, position2);
            g2d.drawString(checkS , column2, position2);
            position2 = position2 + 20;

            checkS = "- FREQ URINATION ";
            g2d.drawString(historyV.get(15).toString() , 200, position2);
            g2d.drawString(checkS , column2, position2);
            position2 = position2 + 20;


              //start thru col 3.
              int column3 = 410;

              // Column 3 starts at x 400 and shows indices 8 to 15's successors, 16 to 23.
              checkS = "- HAY FEVER ";
              g2d.drawString(historyV.get(16).toString() , 400, position3);
              g2d.drawString(checkS , column3, position3);
              position3 = position3 + 20;

              checkS = "- HEARING PROBLEMS ";
              g2d.drawString(historyV.get(17).toString() , 400, position3);
              g2d.drawString(checkS , column3, position3);
              position3 = position3 + 20;

              checkS = "- HEART DISEASE ";
              g2d.drawString(historyV.get(18).toString() , 400, position3);
              g2d.drawString(checkS , column3, position3);
              position3 = position3 + 20;

              checkS = "- HEMOPHILIA ";
              g2d.drawString(historyV.get(19).toString() , 400, position3);
              g2d.drawString(checkS , column3, position3);
              position3 = position3 + 20;

              checkS = "- MOUTH BREATHER ";
              g2d.drawString(historyV.get(20).toString() , 400, position3);
              g2d.drawString(checkS , column3, position3);
              position3 = position3 + 20;

              checkS = "- PNEUMONIA ";
              g2d.drawString(historyV.get(21).toString() , 400, position3);
              g2d.drawString(checkS , column3, position3);
              position3 = position3 + 20;

              checkS = "- POOR APPETITE ";
              g2d.drawString(historyV.get(22).toString() , 400, position3);
              g2d.drawString(checkS , column3, position3);
              position3 = position3 + 20;

              checkS = "- RHEUMATIC FEVER ";
              g2d.drawString(historyV.get(23).toString() , 400, position3);
              g2d.drawString(checkS , column3, position3);
              position3 = position3 + 20;

              //start thru col 4.
              int column4 = 610;

              // Column 4 starts at x 600 and holds seven rows, indices 24 to 30, so it ends one
              // row above the other columns.
              checkS = "- SEIZURES ";
              g2d.drawString(historyV.get(24).toString() , 600, position4);
              g2d.drawString(checkS , column4, position4);
              position4 = position4 + 20;

              checkS = "- SKIN PROBLEMS ";
              g2d.drawString(historyV.get(25).toString() , 600, position4);
              g2d.drawString(checkS , column4, position4);
              position4 = position4 + 20;

              checkS = "- TIRES EASILY ";
              g2d.drawString(historyV.get(26).toString() , 600, position4);
              g2d.drawString(checkS , column4, position4);
              position4 = position4 + 20;

              checkS = "- TONSILLITIS ";
              g2d.drawString(historyV.get(27).toString() , 600, position4);
              g2d.drawString(checkS , column4, position4);
              position4 = position4 + 20;

              checkS = "- TUBERCULOSIS ";
              g2d.drawString(historyV.get(28).toString() , 600, position4);
              g2d.drawString(checkS , column4, position4);
              position4 = position4 + 20;

              checkS = "- TUBES IN EARS ";
              g2d.drawString(historyV.get(29).toString() , 600, position4);
              g2d.drawString(checkS , column4, position4);
              position4 = position4 + 20;

              checkS = "- VISION PROBLEMS ";
              g2d.drawString(historyV.get(30).toString() , 600, position4);
              g2d.drawString(checkS , column4, position4);
              position4 = position4 + 20;

              // Moves one extra row down from column 1's end, to 284, so a blank row separates the
              // other-problems line from the columns above.
              positionY = positionY + 20;
              checkS = "- OTHER HEALTH PROBLEMS ";
              g2d.drawString(historyV.get(31).toString() , 0, (int)positionY);
              g2d.drawString(checkS, 10, (int)positionY);
            	// The wrapped text starts at x 200 on the same baseline as the row label, since
            	// TextLayout.draw takes y as the baseline. Width 720 - 200 = 520 keeps each line
            	// inside the page.
            	Point2D.Double pen = new Point2D.Double (200, positionY);
              double width = (int) pageFormat.getImageableHeight() - 200;
                  AttributedString bold = null;
                  LineBreakMeasurer lineBreaker = null;

              	// Applying a font attribute to a zero-length AttributedString throws
              	// IllegalArgumentException, so the empty case skips wrapping entirely.
              	if (!otherS.equals("")){
              		bold = new AttributedString (otherS);
                  bold.addAttribute (TextAttribute.FONT, new Font ("arial", Font.PLAIN, 8));
                  lineBreaker = new LineBreakMeasurer (bold.getIterator(),
                      new FontRenderContext (null, true, true));

                  //draw the text wrapped to the width of our paper, stopping above the medication line
                  TextLayout layout = null;
                  // The loop ends when the text runs out or when the line count reaches its cap.
                  // positionY counts lines in steps of 10 while pen.y follows the real line
                  // height. Starting from 284, lines are drawn while positionY is 284, 294 … 384,
                  // so at most 11 lines appear before the medication row at 400.
                  while (((layout = lineBreaker.nextLayout ((float) width)) != null) && (positionY < 390)) {
                    layout.draw (g2d, (float) pen.x, (float) pen.y);
                    pen.y += layout.getAscent ();
                    pen.y += layout.getDescent () + layout.getLeading ();
                    positionY = positionY + 10;
                          }
                    }

                    checkS = "- ASTHMA MEDICATION TAKEN ";
                    // The medication row has a fixed y of 400, just past the 390 cap above, so it
                    // sits below the other-problems text however much of that text was drawn.
                    g2d.drawString(historyV.get(32).toString() , 0, 400);
                    g2d.drawString(checkS, 10, 400);
                  //start the medication section
                    	if (!medicationS.equals("")){
                      	pen = new Point2D.Double (200, 400);
                        width = (int) pageFormat.getImageableHeight() - 200;

                        bold = new AttributedString (medicationS);
                        bold.addAttribute (TextAttribute.FONT, new Font ("arial", Font.PLAIN, 8));
                        lineBreaker = new LineBreakMeasurer (bold.getIterator(),
                                new FontRenderContext (null, true, true));

            							//draw the text wrapped to the width of our paper
                          TextLayout layout = null;
                          // Unlike the other-problems block, this loop has no line limit and
                          // continues down the page until the medication text is used up.
                          while ((layout = lineBreaker.nextLayout ((float) width)) != null) {
                            layout.draw (g2d, (float) pen.x, (float) pen.y);
                            pen.y += layout.getAscent ();
                            pen.y += layout.getDescent () + layout.getLeading ();
                                }
                          }

                // With pageCount 1, a request for index 1 moves thisPage to 1 and ends the job
                // here. The Book lists only pageCount pages, so this is the only stop condition
                // print itself reports.
                if (thisPage >= pageCount){
                return NO_SUCH_PAGE;
      }
            return PAGE_EXISTS;
        }

        /**
         * Returns the date and time joined by a space, for example "MM/dd/yyyy" followed by "
         * hh:mm:ss ". Because the time pattern has its own leading and trailing spaces, there are
         * two spaces between the two parts and one space at the end. The hh field is a 12-hour
         * clock with no AM/PM marker.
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
            GregorianCalendar realDate = new GregorianCalendar();
            // The time shown is the current time plus 3 seconds, and both the date and the time
            // are formatted from this one adjusted value.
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
