/*
 * Prints a one-page supplemental services report from a Vector of values as soon as the object is
 * constructed. The constructor keeps the Vector, wraps the inner Document printable in a one-page
 * portrait Book and calls print() on the default printer job without showing a dialog.
 * Document.print draws a centred title from element 0, six stacked rounded panels, a footer with a
 * timestamp, and label/value lines that pair headerData[i] with element i of the Vector. Each
 * panel holds one 13-label group, and a group whose SERVICE PROVIDED value is empty is skipped
 * whole.
 */
package pams.sped;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.font.FontRenderContext;
import java.awt.font.TextAttribute;
import java.awt.font.TextLayout;
import java.awt.geom.RoundRectangle2D;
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

public class sePrintSupServSer {

  /**
   * Page count given to the Book, and the bound print() compares thisPage against; with 1, only
   * the first distinct page index returns PAGE_EXISTS.
   */
  int pageCount = 1;
  public static final int maxRowCount = 42;  //maximum number of printable lines in the grid.

  /**
   * In the drawing code Font16 sets the title, Font11 the six panel headings and Font6 the footer
   * and timestamp; the label/value lines build their own Arial fonts instead.
   */
  private Font Font16 = new Font("helvetica", Font.BOLD , 16);  		//document heading
  private Font Font10 = new Font("helvetica", Font.BOLD , 10);  		//document sub-heading
  private Font Font9 = new Font("helvetica", Font.PLAIN , 9);  		//document basic-text
  private Font Font11 = new Font("arial", Font.BOLD , 11);  		//document basic-text
  private Font Font8 = new Font("helvetica", Font.PLAIN , 8);  		//document basic-text
  private Font Font8a = new Font("arial", Font.PLAIN , 8);  		//document basic-text
  private Font Font6 = new Font("helvetica", Font.PLAIN , 6);  		//document basic-text

  private String headSubS = "";
  private String commentsS = "";
  private String districtS = "";
  private String schoolS = "";
  private Vector lineV, dataV;

  /**
   * Labels aligned by index with the data Vector: slot 0 is a placeholder matching the title in
   * element 0, then six groups of 13 labels start at indices 1, 14, 27, 40, 53 and 66. The print
   * loop's index ranges and its +12 group skip both rely on this spacing.
   */
  private String[] headerData = {"_",
                                 "SERVICE PROVIDED: ",
                                 "PROVIDER CATEGORY: ",
                                 "DELIVERY OPTION: ",
                                 "SERVICE START DATE: ",
                                 "REASON FOR ENDING: ",
                                 "FREQUENCY DAYS/WEEK: ",
                                 "SERVICE LOCATION CODE: ",
                                 "PROVIDER'S SSAN: ",
                                 "SERVICE CATEGORY: ",
                                 "SERVICE AGENCY: ",
                                 "SERVICE END DATE: ",
                                 "FREQUENCY MIN/DAY: ",
                                 "SERVICE DETAIL CODE: ",
                                 "SERVICE PROVIDED: ",
                                 "PROVIDER CATEGORY: ",
                                 "DELIVERY OPTION: ",
                                 "SERVICE START DATE: ",
                                 "REASON FOR ENDING: ",
                                 "FREQUENCY DAYS/WEEK: ",
                                 "SERVICE LOCATION CODE: ",
                                 "PROVIDER'S SSAN: ",
                                 "SERVICE CATEGORY: ",
                                 "SERVICE AGENCY: ",
                                 "SERVICE END DATE: ",
                                 "FREQUENCY MIN/DAY: ",
                                 "SERVICE DETAIL CODE: ",
                                 "SERVICE PROVIDED: ",
                                 "PROVIDER CATEGORY: ",
                                 "DELIVERY OPTION: ",
                                 "SERVICE START DATE: ",
                                 "REASON FOR ENDING: ",
                                 "FREQUENCY DAYS/WEEK: ",
                                 "SERVICE LOCATION CODE",
                                 "PROVIDER'S SSAN: ",
                                 "SERVICE CATEGORY: ",
                                 "SERVICE AGENCY: ",
                                 "SERVICE END DATE: ",
                                 "FREQUENCY MIN/DAY: ",
                                 "SERVICE DETAIL CODE: ",
                                 "SERVICE PROVIDED: ",
                                 "PROVIDER CATEGORY: ",
                                 "DELIVERY OPTION: ",
                                 "SERVICE START DATE: ",
                                 "REASON FOR ENDING: ",
                                 "FREQUENCY DAYS/WEEK: ",
                                 "SERVICE LOCATION CODE: ",
                                 "PROVIDER'S SSAN: ",
                                 "SERVICE CATEGORY: ",
                                 "SERVICE AGENCY: ",
                                 "SERVICE END DATE: ",
                                 "FREQUENCY MIN/DAY: ",
                                 "SERVICE DETAIL CODE: ",
                                 "SERVICE PROVIDED: ",
                                 "PROVIDER CATEGORY: ",
                                 "DELIVERY OPTION: ",
                                 "SERVICE START DATE: ",
                                 "REASON FOR ENDING: ",
                                 "FREQUENCY DAYS/WEEK: ",
                                 "SERVICE LOCATION CODE: ",
                                 "PROVIDER'S SSAN: ",
                                 "SERVICE CATEGORY: ",
                                 "SERVICE AGENCY: ",
                                 "SERVICE END DATE: ",
                                 "FREQUENCY MIN/DAY: ",
                                 "SERVICE DETAIL CODE: ",
                                 "SERVICE PROVIDED: ",
                                 "PROVIDER CATEGORY: ",
                                 "DELIVERY OPTION: ",
                                 "SERVICE START DATE: ",
                                 "REASON FOR ENDING: ",
                                 "FREQUENCY DAYS/WEEK: ",
                                 "SERVICE LOCATION CODE: ",
                                 "PROVIDER'S SSAN: ",
                                 "SERVICE CATEGORY: ",
                                 "SERVICE AGENCY: ",
                                 "SERVICE END DATE: ",
                                 "FREQUENCY MIN/DAY: ",
                                 "SERVICE DETAIL CODE: ",
                               };


    private int lineCount = 0;
    private Image picture;


 /**
  * Printing starts inside the constructor, so creating the object sends the job; any exception
  * from print() is printed and swallowed, so the caller gets no failure signal.
  */
 public sePrintSupServSer (Vector data) {
 System.out.println("am i calling sePrintSupServSer?");
     // Document.print reads the title from element 0 and the value for headerData[i] from element
     // i.
     dataV = data;

     PrinterJob printJob = PrinterJob.getPrinterJob();
     PageFormat portrait = printJob.defaultPage();
     // Only the orientation is set here; Document.print replaces the paper of the page format it
     // receives with a fixed 540x720 imageable area.
     portrait.setOrientation(PageFormat.PORTRAIT);
     Book book = new Book();
     // The Book hands the same Document instance every page request, which is why paging state
     // lives in that instance's fields.
     book.append(new Document(), portrait, pageCount);
     printJob.setPageable(book);
     try {
         printJob.print();
     }
     catch (Exception PrintException) {
         PrintException.printStackTrace();
     }
 }

   /**
    * The print system may call print() more than once for the same page index, so this printable
    * counts distinct page indices seen instead of trusting the index alone.
    */
   private class Document implements Printable {
        /**
         * Both start at -1 so the first call, for page 0, moves thisPage to 0.
         */
        int thisPage = -1;
        int lastPage = -1;
        Document() {
        }

/**
 * Draws the title, the six supplemental service panels with their
 * header/value lines and the footer on a fixed 540x720 printable area.
 */
        public int print(Graphics g, PageFormat pageFormat,  int page) {
            // Track repaints.
            if(lastPage < page) {
                // Advances only when a higher page index arrives; a repeated call for page 0
                // leaves thisPage at 0.
                thisPage++;
            }
            lastPage = page;
            int pageBreak = 0;
            int counter = 0;
            int test = 1;

            if(thisPage >= 1) {
                counter = maxRowCount * thisPage;
            }


            // Print the report.
            Graphics2D g2d = (Graphics2D)g;
            // Clip and paper both use a 36-point margin around a 540x720 area, which leaves half
            // an inch on each side of a 612x792 letter sheet.
            g2d.setClip(36, 36, 540, 720);

	    Paper p =new Paper();
            p.setImageableArea(36.0,36.0,540.0,720.0);
            // After this the imageable values read below are 36, 36, 540 and 720 in portrait,
            // whatever the printer's default page reported.
            pageFormat.setPaper(p);
	    p = null;

           int PX = (int)pageFormat.getImageableX();
           int PY = (int)pageFormat.getImageableY();
           int WIDTH = (int)pageFormat.getImageableWidth();
           int HEIGHT = (int)pageFormat.getImageableHeight();
           double positionY = 54.0;

           // From here on coordinates are relative to the top-left of the imageable area, so x=0
           // is the left margin and WIDTH is 540.
           g2d.translate(PX,PY);
           FontMetrics fontMetrics = g2d.getFontMetrics();
           g2d.setFont(Font16);  							//document heading
           fontMetrics = g2d.getFontMetrics();
           int font16Height = fontMetrics.getHeight();
           // Centres the title: for a 200-point-wide string, x = 540/2 - 100 = 170. Element 0 must
           // exist, since get(0) on an empty Vector throws out of print().
           double titleX = (WIDTH/2)-(fontMetrics.stringWidth(dataV.get(0).toString())/2);
	   g2d.drawString(dataV.get(0).toString(), (int)titleX, font16Height+2);

           g2d.setStroke(new BasicStroke(1.0f));
           // Each panel is one sixth of the space under the title, minus 2, outlined with a
           // 1-point stroke and 10-point corner arcs. If font16Height were 19, that space is 720 -
           // 24 = 696, each sixth 116 and each panel 114 high, with the first panel starting at y
           // = 24.
           RoundRectangle2D.Double supservborder1 = new RoundRectangle2D.Double(0,5+font16Height,WIDTH,(HEIGHT-(5+font16Height))/6-2,10,10);
           g2d.draw(supservborder1);

           g2d.setPaint(new Color(221, 221, 221));
           // Grey heading band 15 points high, inset 5 points from each side of the panel; the
           // heading baseline at 19+font16Height falls inside it.
           g2d.fillRect(5,8+font16Height, WIDTH-10, 15);

           g2d.setFont(Font11);  							//document heading
           g2d.setPaint(Color.black);
           fontMetrics = g2d.getFontMetrics();

           String supserv1S = "SUPPLEMENTAL SERVICES 1";
           g2d.drawString(supserv1S, 8, 19+font16Height);

           g2d.setStroke(new BasicStroke(1.0f));
           // Panels 2 to 6 repeat the border, band and heading pattern, each shifted down by k
           // sixths; bands and headings are pulled up by 2k points, while the borders use offsets
           // of 2, 5, 8, 10 and 13.
           RoundRectangle2D.Double supservborder2 = new RoundRectangle2D.Double(0,5+font16Height+((HEIGHT-(5+font16Height))/6)-2,WIDTH,(HEIGHT-(5+font16Height))/6-2,10,10);
           g2d.draw(supservborder2);

           g2d.setPaint(new Color(221, 221, 221));
           g2d.fillRect(5,8+font16Height + ((HEIGHT-(5+font16Height))/6)-2, WIDTH-10, 15);

           g2d.setFont(Font11);  							//document heading
           g2d.setPaint(Color.black);
           fontMetrics = g2d.getFontMetrics();

           String supserv2S = "SUPPLEMENTAL SERVICES 2";
           g2d.drawString(supserv2S, 8, 19+font16Height+ ((HEIGHT-(5+font16Height))/6)-2);

           g2d.setStroke(new BasicStroke(1.0f));
           RoundRectangle2D.Double supservborder3 = new RoundRectangle2D.Double(0,5+font16Height+((2*(HEIGHT-(5+font16Height))/6))-5,WIDTH,(HEIGHT-(5+font16Height))/6-2,10,10);
           g2d.draw(supservborder3);

           g2d.setPaint(new Color(221, 221, 221));
           g2d.fillRect(5,8+font16Height+((2*(HEIGHT-(5+font16Height))/6))-4, WIDTH-10, 15);

           g2d.setFont(Font11);  							//document heading
           g2d.setPaint(Color.black);
           fontMetrics = g2d.getFontMetrics();

           String supserv3S = "SUPPLEMENTAL SERVICES 3";
           g2d.drawString(supserv3S, 8, 19+font16Height + ((2*(HEIGHT-(5+font16Height))/6))-4);

           g2d.setStroke(new BasicStroke(1.0f));
           RoundRectangle2D.Double supservborder4 = new RoundRectangle2D.Double(0,5+font16Height+((3*(HEIGHT-(5+font16Height))/6))-8,WIDTH,(HEIGHT-(5+font16Height))/6-2,10,10);
           g2d.draw(supservborder4);

           g2d.setPaint(new Color(221, 221, 221));
           g2d.fillRect(5,8+font16Height+((3*(HEIGHT-(5+font16Height))/6))-6, WIDTH-10, 15);

           g2d.setFont(Font11);  							//document heading
           g2d.setPaint(Color.black);
           fontMetrics = g2d.getFontMetrics();

           String supserv4S = "SUPPLEMENTAL SERVICES 4";
           g2d.drawString(supserv4S, 8, 19+font16Height + ((3*(HEIGHT-(5+font16Height))/6))-6);

           g2d.setStroke(new BasicStroke(1.0f));
           RoundRectangle2D.Double supservborder5 = new RoundRectangle2D.Double(0,5+font16Height+((4*(HEIGHT-(5+font16Height))/6))-10,WIDTH,(HEIGHT-(5+font16Height))/6-2,10,10);
           g2d.draw(supservborder5);

           g2d.setPaint(new Color(221, 221, 221));
           g2d.fillRect(5,8+font16Height+((4*(HEIGHT-(5+font16Height))/6))-8, WIDTH-10, 15);

           g2d.setFont(Font11);  							//document heading
           g2d.setPaint(Color.black);
           fontMetrics = g2d.getFontMetrics();

           String supserv5S = "SUPPLEMENTAL SERVICES 5";
           g2d.drawString(supserv5S, 8, 19+font16Height + ((4*(HEIGHT-(5+font16Height))/6))-8);

           g2d.setStroke(new BasicStroke(1.0f));
           RoundRectangle2D.Double supservborder6 = new RoundRectangle2D.Double(0,5+font16Height+((5*(HEIGHT-(5+font16Height))/6))-13,WIDTH,(HEIGHT-(5+font16Height))/6-2,10,10);
           g2d.draw(supservborder6);

           g2d.setPaint(new Color(221, 221, 221));
           g2d.fillRect(5,8+font16Height+((5*(HEIGHT-(5+font16Height))/6))-10, WIDTH-10, 15);

           g2d.setFont(Font11);  							//document heading
           g2d.setPaint(Color.black);
           fontMetrics = g2d.getFontMetrics();

           String supserv6S = "SUPPLEMENTAL SERVICES 6";
           g2d.drawString(supserv6S, 8, 19+font16Height + ((5*(HEIGHT-(5+font16Height))/6))-10);

           g2d.setFont(Font6);
           fontMetrics = g2d.getFontMetrics();
           String ADD_LINE = "SUPPLEMENTAL SERVICES by Northwind - Software that Empowers Educators.";
           // Footer credit line at the left edge, 5 points above the bottom of the imageable area,
           // in the 6-point font.
           g2d.drawString(ADD_LINE, 0, (int)pageFormat.getImageableHeight()-5);

           //Current Date
           g2d.setFont(Font6);
           String curDate = currentSystemDate();
           // Right-aligns the timestamp using the metrics fetched after Font6 was set: x = 540 -
           // (width + 9), drawn at x + 8, so the text ends 1 point inside the right edge.
           double dateX = (pageFormat.getImageableWidth()-(fontMetrics.stringWidth(curDate)+9));
           g2d.drawString(curDate,(int)dateX+8, (int)pageFormat.getImageableHeight()-5);

	   positionY = positionY + 50;
           AttributedString as;

           int dataSize = headerData.length;
	   String tempHeader = "", tempData ="";
           // Starting baselines for each panel's columns: odd-numbered variables are the left
           // column and even-numbered the right, and each pair uses its panel heading's offset
           // plus 16, so the first line sits 16 points below that heading.
           int column1Y = 35 + font16Height;
           int column2Y = 35 + font16Height;
           int column3Y = 35 + font16Height + ((HEIGHT-(5+font16Height))/6)-2;
           int column4Y = 35 + font16Height + ((HEIGHT-(5+font16Height))/6)-2;
           int column5Y = 35 + font16Height + ((2*(HEIGHT-(5+font16Height))/6))-4;
           int column6Y = 35 + font16Height + ((2*(HEIGHT-(5+font16Height))/6))-4;
           int column7Y = 35 + font16Height + ((3*(HEIGHT-(5+font16Height))/6))-6;
           int column8Y = 35 + font16Height + ((3*(HEIGHT-(5+font16Height))/6))-6;
           int column9Y = 35 + font16Height + ((4*(HEIGHT-(5+font16Height))/6))-8;
           int column10Y = 35 + font16Height + ((4*(HEIGHT-(5+font16Height))/6))-8;
           int column11Y = 35 + font16Height + ((5*(HEIGHT-(5+font16Height))/6))-10;
           int column12Y = 35 + font16Height + ((5*(HEIGHT-(5+font16Height))/6))-10;
           // Left column is inset 15 points; the right column starts 15 points past the midpoint,
           // at 285 for a width of 540.
           int column1X = 15;
           int column2X = ((WIDTH/2)+15);

		 for(int i=1; i<dataSize;i++){
				// If dataV is shorter than headerData, the exception is printed and the label
				// for that index is drawn with no value.
				try{
					tempHeader = headerData[i];
					// tempHeader is set before the get, so the label stays current when the get
					// fails; a null element also ends in the catch through toString. A missing
					// value becomes empty, so a group whose SERVICE PROVIDED index is past the end
					// of the Vector is skipped, not drawn blank.
					tempData = dataV.get(i).toString();
				}catch(Exception e) {
				tempData = "";
				e.printStackTrace();
				}
           if(i<8) {
           	// An empty SERVICE PROVIDED value skips the rest of its group: adding 12 and then the
           	// loop's i++ lands on the next group's first index, e.g. 1 -> 13 -> 14, so the panel
           	// keeps only its heading.
           	if(tempHeader.equals("SERVICE PROVIDED: ") && tempData.length() < 1){
           		i = i+12;
           	}else{
	           	as = new AttributedString(tempHeader+"   "+tempData);
	                as.addAttribute(TextAttribute.FONT, new Font("arial", Font.PLAIN, 8));
	                as.addAttribute(TextAttribute.FONT, new Font("arial", Font.BOLD, 9),0,tempHeader.length());
	                // Laid out with an identity-transform, anti-aliased, fractional-metrics render
	                // context and drawn with its baseline at the column position.
	                TextLayout printLayout = new TextLayout(as.getIterator(), new FontRenderContext(null, true, true));
	                printLayout.draw(g2d,column1X,column1Y);
	                // Each column keeps its own baseline counter, so the left and right columns of
	                // a panel advance independently.
	                column1Y = column1Y + 13;
	                }
			} else if(i<14) {
				as = new AttributedString(tempHeader+"   "+tempData);
                as.addAttribute(TextAttribute.FONT, new Font("arial", Font.PLAIN, 8));
                as.addAttribute(TextAttribute.FONT, new Font("arial", Font.BOLD, 9),0,tempHeader.length());
                TextLayout printLayout = new TextLayout(as.getIterator(), new FontRenderContext(null, true, true));
                // Right column of panel 1, for i = 8 to 13.
                printLayout.draw(g2d,column2X,column2Y);
                column2Y = column2Y + 13;
			} else if(i<21) {
           	// Panel 2's group-skip check at i = 14 jumps to 26, so the loop resumes at 27.
           	if(tempHeader.equals("SERVICE PROVIDED: ") && tempData.length() < 1){
           		i = i+12;
           	}else{
	           	as = new AttributedString(tempHeader+"   "+tempData);
	                as.addAttribute(TextAttribute.FONT, new Font("arial", Font.PLAIN, 8));
	                as.addAttribute(TextAttribute.FONT, new Font("arial", Font.BOLD, 9),0,tempHeader.length());
	                TextLayout printLayout = new TextLayout(as.getIterator(), new FontRenderContext(null, true, true));
	                printLayout.draw(g2d,column1X,column3Y);
	                column3Y = column3Y + 13;
	                }
			} else if(i<27) {
				as = new AttributedString(tempHeader+"   "+tempData);
                as.addAttribute(TextAttribute.FONT, new Font("arial", Font.PLAIN, 8));
                as.addAttribute(TextAttribute.FONT, new Font("arial", Font.BOLD, 9),0,tempHeader.length());
                TextLayout printLayout = new TextLayout(as.getIterator(), new FontRenderContext(null, true, true));
                printLayout.draw(g2d,column2X,column4Y);
                column4Y = column4Y + 13;
			} else if(i<34) {
			   	// Panel 3's check at i = 27 jumps to 39, so the loop resumes at 40.
			   	if(tempHeader.equals("SERVICE PROVIDED: ") && tempData.length() < 1){
           			i = i+12;
           			}else{
	           			as = new AttributedString(tempHeader+"   "+tempData);
	                		as.addAttribute(TextAttribute.FONT, new Font("arial", Font.PLAIN, 8));
	                		as.addAttribute(TextAttribute.FONT, new Font("arial", Font.BOLD, 9),0,tempHeader.length());
	                		TextLayout printLayout = new TextLayout(as.getIterator(), new FontRenderContext(null, true, true));
	                		printLayout.draw(g2d,column1X,column5Y);
	                		column5Y = column5Y + 13;
	                }
			} else if(i<40) {
				as = new AttributedString(tempHeader+"   "+tempData);
                		as.addAttribute(TextAttribute.FONT, new Font("arial", Font.PLAIN, 8));
                		as.addAttribute(TextAttribute.FONT, new Font("arial", Font.BOLD, 9),0,tempHeader.length());
                		TextLayout printLayout = new TextLayout(as.getIterator(), new FontRenderContext(null, true, true));
                		printLayout.draw(g2d,column2X,column6Y);
                		column6Y = column6Y + 13;
			} else if(i<47) {
			   	// Panel 4's check at i = 40 jumps to 52, so the loop resumes at 53.
			   	if(tempHeader.equals("SERVICE PROVIDED: ") && tempData.length() < 1){
           			i = i+12;
           			}else{
	           			as = new AttributedString(tempHeader+"   "+tempData);
	                		as.addAttribute(TextAttribute.FONT, new Font("arial", Font.PLAIN, 8));
	                		as.addAttribute(TextAttribute.FONT, new Font("arial", Font.BOLD, 9),0,tempHeader.length());
	                		TextLayout printLayout = new TextLayout(as.getIterator(), new FontRenderContext(null, true, true));
	                		printLayout.draw(g2d,column1X,column7Y);
	                		column7Y = column7Y + 13;
	                }
			} else if(i<53) {
				as = new AttributedString(tempHeader+"   "+tempData);
                		as.addAttribute(TextAttribute.FONT, new Font("arial", Font.PLAIN, 8));
                		as.addAttribute(TextAttribute.FONT, new Font("arial", Font.BOLD, 9),0,tempHeader.length());
                		TextLayout printLayout = new TextLayout(as.getIterator(), new FontRenderContext(null, true, true));
                		printLayout.draw(g2d,column2X,column8Y);
                		column8Y = column8Y + 13;
			} else if(i<60) {
			   	// Panel 5's check at i = 53 jumps to 65, so the loop resumes at 66.
			   	if(tempHeader.equals("SERVICE PROVIDED: ") && tempData.length() < 1){
           			i = i+12;
           			}else{
	           			as = new AttributedString(tempHeader+"   "+tempData);
	                		as.addAttribute(TextAttribute.FONT, new Font("arial", Font.PLAIN, 8));
	                		as.addAttribute(TextAttribute.FONT, new Font("arial", Font.BOLD, 9),0,tempHeader.length());
	                		TextLayout printLayout = new TextLayout(as.getIterator(), new FontRenderContext(null, true, true));
	                		printLayout.draw(g2d,column1X,column9Y);
	                		column9Y = column9Y + 13;
	                }
			} else if(i<66) {
				as = new AttributedString(tempHeader+"   "+tempData);
                		as.addAttribute(TextAttribute.FONT, new Font("arial", Font.PLAIN, 8));
                		as.addAttribute(TextAttribute.FONT, new Font("arial", Font.BOLD, 9),0,tempHeader.length());
                		TextLayout printLayout = new TextLayout(as.getIterator(), new FontRenderContext(null, true, true));
                		printLayout.draw(g2d,column2X,column10Y);
                		column10Y = column10Y + 13;
			}

			else if(i<73) {
			   	// Panel 6's check at i = 66 jumps to 78; the loop's i++ then gives 79 and the loop
			   	// ends.
			   	if(tempHeader.equals("SERVICE PROVIDED: ") && tempData.length() < 1){
           			i = i+12;
           			}else{
	           			as = new AttributedString(tempHeader+"   "+tempData);
	                		as.addAttribute(TextAttribute.FONT, new Font("arial", Font.PLAIN, 8));
	                		as.addAttribute(TextAttribute.FONT, new Font("arial", Font.BOLD, 9),0,tempHeader.length());
	                		TextLayout printLayout = new TextLayout(as.getIterator(), new FontRenderContext(null, true, true));
	                		printLayout.draw(g2d,column1X,column11Y);
	                		column11Y = column11Y + 13;
	                }
			} else if(i<79) {
				as = new AttributedString(tempHeader+"   "+tempData);
                		as.addAttribute(TextAttribute.FONT, new Font("arial", Font.PLAIN, 8));
                		as.addAttribute(TextAttribute.FONT, new Font("arial", Font.BOLD, 9),0,tempHeader.length());
                		TextLayout printLayout = new TextLayout(as.getIterator(), new FontRenderContext(null, true, true));
                		printLayout.draw(g2d,column2X,column12Y);
                		column12Y = column12Y + 13;
			}
       }
            // The result depends only on how many distinct page indices have been seen: with
            // pageCount 1, the first index (thisPage 0) exists and any later index returns
            // NO_SUCH_PAGE.
            if(thisPage >= pageCount) {
                return NO_SUCH_PAGE;
            } else {
                return PAGE_EXISTS;
            }
        }
        /**
         * Builds the timestamp text: the date pattern gives two-digit month and day and a
         * four-digit year, and the time pattern a 12-hour hh:mm:ss with a space on each side and
         * no AM/PM marker. Joining them with one more space leaves two spaces between date and
         * time and a trailing space.
         */
        private String currentSystemDate() {  				//current system date
          String repdate=null,reptime=null;

          SimpleDateFormat dateform = new SimpleDateFormat();
          SimpleDateFormat timeform = new SimpleDateFormat();
          String dateformat = "MM/dd/yyyy"; // default
          String timeformat = " hh:mm:ss ";//12-hour clock, padded with spaces
          String currtime = null;
          String currdate = null;
          java.util.GregorianCalendar  realDate = new java.util.GregorianCalendar();

          // Moves the printed time 3 seconds past the moment print() runs.
          realDate.add(Calendar.SECOND,3);

          dateform.applyPattern(dateformat);
          currdate = dateform.format(realDate.getTime());
          timeform.applyPattern(timeformat);
          currtime = timeform.format(realDate.getTime());

          repdate =  currdate+" "+currtime;
          return repdate;
        }

		/**
		 * Replaces each occurrence by splicing the replacement in at the first match, then
		 * searching again from the start of the new string, and prints every step to standard
		 * output. Example: ("a-b-c", "-", "+") finds index 1 to give "a+b-c", then index 3 to give
		 * "a+b+c", then stops. A null original throws inside the try, is printed and comes back as
		 * null.
		 */
		private String replaceAll(String origstr,String strtoreplace,String strtoreplacewith ) {
			if(strtoreplace==null){
				strtoreplace = "";
			}
			System.out.println("Original String: "+origstr+"\n");
			System.out.println("ReplaceAll: "+strtoreplace+ " with "+strtoreplacewith+"\n");
			int startofstring = 0;
			try {
				if(origstr.indexOf(strtoreplace)!=-1) {
				while(origstr.indexOf(strtoreplace)!=-1) {
					startofstring = origstr.indexOf(strtoreplace);
					System.out.println("startofstring= "+startofstring+"\n");
					// Keeps the text before the match, adds the replacement, then appends the text
					// after the matched length.
					origstr = origstr.substring(0, startofstring)+strtoreplacewith+origstr.substring(startofstring+strtoreplace.length(), origstr.length());
				}//while
			}//if
			}catch(Exception e){
				e.printStackTrace();
			}
			System.out.println("New String: "+origstr+"\n");
			return origstr;
		}
    }

}
