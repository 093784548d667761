/*
 * Prints a one-page portrait form showing up to six supplemental service records taken from a
 * single Vector. The constructor builds a PrinterJob around a Book that holds one inner Document
 * painter and starts printing right away. The print system then calls Document.print, which lays
 * out the page. It centers dataV element 0 as the title, draws six stacked rounded boxes with grey
 * caption strips and a footer line, and fills each box by pairing headerData[i] with dataV[i]. The
 * only state shared between the outer constructor and the painter is dataV and pageCount; thisPage
 * and lastPage carry page tracking across repeated print calls.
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

/**
 * Creating an instance starts the print job; no other public method is defined, so the Vector must
 * be fully populated before the constructor runs.
 */
public class sePrintSupServ{

/**
 * Number of pages appended to the Book and the cutoff that print compares thisPage against; with
 * 1, only page index 0 returns PAGE_EXISTS.
 */
int pageCount=1;
/**
 * Multiplied by thisPage in print to get a per-page row offset; for the single page printed it
 * stays 0.
 */
public static final int maxRowCount = 42 ;
/**
 * Font16 is used for the title, Font11 for the box captions and Font6 for the footer; the
 * label/value lines build their own arial fonts inline.
 */
private Font Font16 = new Font("helvetica", Font.BOLD, 16);
private Font Font10 = new Font("helvetica", Font.BOLD, 10);
private Font Font9 = new Font("helvetica", Font.PLAIN, 9);
private Font Font11 = new Font("arial", Font.BOLD, 11);
private Font Font8 = new Font("helvetica", Font.PLAIN, 8);
private Font Font8a = new Font("arial", Font.PLAIN, 8);
private Font Font6 = new Font("helvetica", Font.PLAIN, 6);

private String headSubS = "";
private String commentsS = "";
private String districtS = "";
private String schoolS = "";
private Vector lineV;
/**
 * Element 0 is the title text; elements 1 to 66 are values read in step with the same index in
 * headerData, and each is turned into text with toString.
 */
private Vector dataV;
/**
 * Index 0 is a placeholder, so headerData[i] lines up with dataV[i] and the loop in print can
 * start at 1. The labels repeat in six groups of eleven, where group k spans indices 11k+1 to
 * 11k+11. In each group the first six labels go in a box's left column and the last five in its
 * right column.
 */
private String [] headerData = {"_","SERVICE PROVIDED: ", "PROVIDER CATEGORY: ", "DELIVERY OPTION: ", "SERVICE START DATE: ", "REASON FOR ENDING: ", "FREQUENCY DAYS/WEEK: ", "PROVIDER'S SSAN: ", "SERVICE CATEGORY: ", "SERVICE AGENCY: ", "SERVICE END DATE: ", "FREQUENCY MIN/DAY: ",
						"SERVICE PROVIDED: ", "PROVIDER CATEGORY: ", "DELIVERY OPTION: ", "SERVICE START DATE: ", "REASON FOR ENDING: ", "FREQUENCY DAYS/WEEK: ", "PROVIDER'S SSAN: ", "SERVICE CATEGORY: ", "SERVICE AGENCY: ", "SERVICE END DATE: ", "FREQUENCY MIN/DAY: ",
						"SERVICE PROVIDED: ", "PROVIDER CATEGORY: ", "DELIVERY OPTION: ", "SERVICE START DATE: ", "REASON FOR ENDING: ", "FREQUENCY DAYS/WEEK: ", "PROVIDER'S SSAN: ", "SERVICE CATEGORY: ", "SERVICE AGENCY: ", "SERVICE END DATE: ", "FREQUENCY MIN/DAY: ",
						"SERVICE PROVIDED: ", "PROVIDER CATEGORY: ", "DELIVERY OPTION: ", "SERVICE START DATE: ", "REASON FOR ENDING: ", "FREQUENCY DAYS/WEEK: ", "PROVIDER'S SSAN: ", "SERVICE CATEGORY: ", "SERVICE AGENCY: ", "SERVICE END DATE: ", "FREQUENCY MIN/DAY: ",
						"SERVICE PROVIDED: ", "PROVIDER CATEGORY: ", "DELIVERY OPTION: ", "SERVICE START DATE: ", "REASON FOR ENDING: ", "FREQUENCY DAYS/WEEK: ", "PROVIDER'S SSAN: ", "SERVICE CATEGORY: ", "SERVICE AGENCY: ", "SERVICE END DATE: ", "FREQUENCY MIN/DAY: ",
						"SERVICE PROVIDED: ", "PROVIDER CATEGORY: ", "DELIVERY OPTION: ", "SERVICE START DATE: ", "REASON FOR ENDING: ", "FREQUENCY DAYS/WEEK: ", "PROVIDER'S SSAN: ", "SERVICE CATEGORY: ", "SERVICE AGENCY: ", "SERVICE END DATE: ", "FREQUENCY MIN/DAY: "					
					};

private int lineCount=0;
private Image picture;

//------------------------------ Constructor -----------------------------------------------------\\
public sePrintSupServ(Vector data){
		System.out.println("am i calling sePrintSupServ?");
		dataV = data;
		PrinterJob printJob = PrinterJob.getPrinterJob();
		PageFormat portrait = printJob.defaultPage();
		// The orientation is set explicitly so the imageable values read in print are not rotated
		// by a landscape default.
		portrait.setOrientation(PageFormat.PORTRAIT);
		Book book = new Book();
		// A single Document painter is registered for pageCount pages, so every page index the job
		// requests goes to the same print method.
		book.append(new Document(), portrait, pageCount);
		printJob.setPageable(book);
		try{
			// Any failure here is only printed to the console; the constructor still returns
			// normally and the caller is not told the job failed.
			printJob.print();
		}
		catch(Exception PrintException){
			PrintException.printStackTrace();
		}
}

/**
 * Draws the page; the print system may call print several times for the same page index, so any
 * drawing done here must be repeatable.
 */
private class Document implements Printable{
/**
 * thisPage counts distinct pages seen, starting at -1. lastPage holds the last page index
 * received, so repeat calls for the same index do not advance thisPage.
 */
int thisPage = -1;
int lastPage = -1; 

Document(){}

public int print(Graphics g, PageFormat pageFormat, int page){
	 // On the first call, with page 0, -1 < 0 raises thisPage to 0. A second call for page 0
	 // leaves it at 0, so the page-count check at the end gives the same answer on every pass.
	 if (lastPage < page)
		thisPage++;
	 lastPage = page;
	 int pageBreak=0;
	 int counter = 0; 
	 int test =1;
	 if(thisPage>=1){
				counter = maxRowCount*thisPage;
		}
	 Graphics2D g2d = (Graphics2D)g;
	 // At 72 units per inch, an origin of 36 and a size of 540 by 720 give half-inch margins and a
	 // 7.5 by 10 inch drawing area. Installing a fresh Paper with this area makes the imageable
	 // values read next come back as 36, 36, 540 and 720, whatever the printer's default margins
	 // are.
	 g2d.setClip(36,36,540, 720);
	 Paper p = new Paper();
	 p.setImageableArea(36, 36, 540, 720);
	 pageFormat.setPaper(p);
	 p=null;
     int PX = (int)pageFormat.getImageableX();  
     int PY = (int)pageFormat.getImageableY();  
     int WIDTH = (int)pageFormat.getImageableWidth();
     int HEIGHT = (int)pageFormat.getImageableHeight();
	 double positionY=54;
	 // After this translate, every coordinate below is measured from the top-left corner of the
	 // imageable area, not from the paper edge.
	 g2d.translate(PX,PY);
	 FontMetrics fontMetrics=g2d.getFontMetrics();
	 g2d.setFont(Font16);
	 fontMetrics = g2d.getFontMetrics();
	 int font16Height = fontMetrics.getHeight();
	 // Centering uses integer division. For example, a title 200 wide starts at 540/2 - 200/2 =
	 // 170.
	 double titleX = WIDTH/2 - fontMetrics.stringWidth(dataV.get(0).toString())/2; 
	 g2d.drawString(dataV.get(0).toString(), (int)titleX, font16Height+2);
	 g2d.setStroke(new BasicStroke(1.0f));
     // The space below the title, HEIGHT - (5 + font16Height), is cut into six bands, and each box
     // is 2 shorter than its band. If font16Height were 19, the band would be 696 / 6 = 116, so
     // each box would be 114 tall, and the first box would start at y = 24.
     RoundRectangle2D.Double supservborder1 = new RoundRectangle2D.Double(0, 5 + font16Height, WIDTH, ((HEIGHT - (5 + font16Height)) / 6 )-2, 10, 10); 
	 g2d.draw(supservborder1);
	 g2d.setPaint(new Color(221,221,221));
	 // The grey strip sits 3 below the box top, inset 5 on each side and 15 tall. The caption
	 // baseline that follows is 11 below the strip top, so the text sits inside the strip.
	 g2d.fillRect(5, 8+ font16Height, WIDTH-10, 15);
	 g2d.setFont(Font11);
     g2d.setPaint(Color.black);
	 fontMetrics = g2d.getFontMetrics();
	 String supserv1S = "SUPPLEMENTAL SERVICES 1";
	 g2d.drawString(supserv1S, 8, 19+ font16Height); 

	 g2d.setStroke(new BasicStroke(1.0f));
     // Each later box starts one more band down. The extra subtractions (-2, -5, -8, -10, -13)
     // pull the boxes slightly upward so that the 2-point gaps do not build up toward the footer.
     RoundRectangle2D.Double supservborder2 = new RoundRectangle2D.Double(0, 5 + font16Height + ((HEIGHT - (5 + font16Height)) / 6 )-2, WIDTH, ((HEIGHT - (5 + font16Height)) / 6 )-2, 10, 10); 
	 g2d.draw(supservborder2);
	 g2d.setPaint(new Color(221,221,221));
	 g2d.fillRect(5, 8+ font16Height + ((HEIGHT - (5 + font16Height)) / 6 )-2, WIDTH-10, 15);
	 g2d.setFont(Font11);
     g2d.setPaint(Color.black);
	 fontMetrics = g2d.getFontMetrics();
	 String supserv2S = "SUPPLEMENTAL SERVICES 2";
	 g2d.drawString(supserv2S, 8, 19+ font16Height + ((HEIGHT - (5 + font16Height)) / 6 )-2); 
	 
	 g2d.setStroke(new BasicStroke(1.0f));
     // Here the multiply happens before the integer divide, as 2 * 696 / 6 = 232 with the 19
     // example. Rounding can therefore differ slightly from doubling the single-band value used
     // for box 2.
     RoundRectangle2D.Double supservborder3 = new RoundRectangle2D.Double(0, 5 + font16Height + 2 * (HEIGHT - (5 + font16Height)) / 6 -5, WIDTH, ((HEIGHT - (5 + font16Height)) / 6 )-2, 10, 10); 
	 g2d.draw(supservborder3);
	 g2d.setPaint(new Color(221,221,221));
	 g2d.fillRect(5, 8+ font16Height + 2 * (HEIGHT - (5 + font16Height)) / 6 -4, WIDTH-10, 15);
	 g2d.setFont(Font11);
     g2d.setPaint(Color.black);
	 fontMetrics = g2d.getFontMetrics();
	 String supserv3S = "SUPPLEMENTAL SERVICES 3";
	 g2d.drawString(supserv3S, 8, 19+ font16Height + 2 * (HEIGHT - (5 + font16Height)) / 6 -4); 


	 g2d.setStroke(new BasicStroke(1.0f));
     RoundRectangle2D.Double supservborder4 = new RoundRectangle2D.Double(0, 5 + font16Height + 3 * (HEIGHT - (5 + font16Height)) / 6 -8, WIDTH, ((HEIGHT - (5 + font16Height)) / 6 )-2, 10, 10); 
	 g2d.draw(supservborder4);
	 g2d.setPaint(new Color(221,221,221));
	 g2d.fillRect(5, 8+ font16Height + 3 * (HEIGHT - (5 + font16Height)) / 6 -6, WIDTH-10, 15);
	 g2d.setFont(Font11);
     g2d.setPaint(Color.black);
	 fontMetrics = g2d.getFontMetrics();
	 String supserv4S = "SUPPLEMENTAL SERVICES 4";
	 g2d.drawString(supserv4S, 8, 19+ font16Height + 3 * (HEIGHT - (5 + font16Height)) / 6 -6); 
	 
	 g2d.setStroke(new BasicStroke(1.0f));
     RoundRectangle2D.Double supservborder5 = new RoundRectangle2D.Double(0, 5 + font16Height + 4 * (HEIGHT - (5 + font16Height)) / 6 -10, WIDTH, ((HEIGHT - (5 + font16Height)) / 6 )-2, 10, 10); 
	 g2d.draw(supservborder5);
	 g2d.setPaint(new Color(221,221,221));
	 g2d.fillRect(5, 8+ font16Height + 4 * (HEIGHT - (5 + font16Height)) / 6 -8, WIDTH-10, 15);
	 g2d.setFont(Font11);
     g2d.setPaint(Color.black);
	 fontMetrics = g2d.getFontMetrics();
	 String supserv5S = "SUPPLEMENTAL SERVICES 5";
	 g2d.drawString(supserv5S, 8, 19+ font16Height + 4 * (HEIGHT - (5 + font16Height)) / 6 -8); 
	 
	 g2d.setStroke(new BasicStroke(1.0f));
     RoundRectangle2D.Double supservborder6 = new RoundRectangle2D.Double(0, 5 + font16Height + 5 * (HEIGHT - (5 + font16Height)) / 6 -13, WIDTH, ((HEIGHT - (5 + font16Height)) / 6 )-2, 10, 10); 
	 g2d.draw(supservborder6);
	 g2d.setPaint(new Color(221,221,221));
	 g2d.fillRect(5, 8+ font16Height + 5 * (HEIGHT - (5 + font16Height)) / 6 -10, WIDTH-10, 15);
	 g2d.setFont(Font11);
     g2d.setPaint(Color.black);
	 fontMetrics = g2d.getFontMetrics();
	 String supserv6S = "SUPPLEMENTAL SERVICES 6";
	 g2d.drawString(supserv6S, 8, 19+ font16Height + 5 * (HEIGHT - (5 + font16Height)) / 6 -10); 
	 
	 g2d.setFont(Font6); 
	 fontMetrics=g2d.getFontMetrics();
	 String ADD_LINE = "SUPPLEMENTAL SERVICES by Brightleaf - Software that Empowers Educators.";
	 // The footer baseline is 5 above the bottom of the imageable area, which keeps it below the
	 // sixth box.
	 g2d.drawString(ADD_LINE,0, (int)pageFormat.getImageableHeight() - 5);	 
 	 g2d.setFont(Font6);
     String curDate = currentSystemDate();
	 // The date is right-aligned. It starts at WIDTH - width - 9 + 8, so its right edge ends 1
	 // unit inside the imageable width.
	 double dateX = pageFormat.getImageableWidth() - (fontMetrics.stringWidth(curDate) + 9);
	 g2d.drawString(curDate,(int)dateX+8,(int)pageFormat.getImageableHeight() - 5);
	 	 positionY+=50;
	 
				int dataSize = headerData.length;
				String tempHeader = "";
				String tempData = "";
                // Each pair of values holds the first text baseline for one box's left and right
                // columns. They sit about 30 to 33 units below that box's top edge, which clears
                // the grey caption strip. Each value advances by 15 as lines are drawn.
                int  column1Y = 35 + font16Height;
                int  column2Y = 35 + font16Height;
				int  column3Y = 35 + font16Height + ((HEIGHT - (5 + font16Height)) / 6 )-2;
                int  column4Y = 35 + font16Height + ((HEIGHT - (5 + font16Height)) / 6 )-2;
				int  column5Y = 35 + font16Height + 2 * (HEIGHT - (5 + font16Height)) / 6 -4;
                int  column6Y = 35 + font16Height + 2 * (HEIGHT - (5 + font16Height)) / 6 -4;
				int  column7Y = 35 + font16Height + 3 * (HEIGHT - (5 + font16Height)) / 6 -6;
                int  column8Y = 35 + font16Height + 3 * (HEIGHT - (5 + font16Height)) / 6 -6;
				int  column9Y = 35 + font16Height + 4 * (HEIGHT - (5 + font16Height)) / 6 -8;
                int  column10Y = 35 + font16Height + 4 * (HEIGHT - (5 + font16Height)) / 6 -8;
				int  column11Y = 35 + font16Height + 5 * (HEIGHT - (5 + font16Height)) / 6 -10;
                int  column12Y = 35 + font16Height + 5 * (HEIGHT - (5 + font16Height)) / 6 -10;
				// The left column is indented 15 from the box edge, and the right column starts 15
				// past the horizontal midpoint.
				int  column1X = 15;
                int  column2X = WIDTH/2+15;
                
				// each service takes 11 entries; an empty "SERVICE PROVIDED" skips the rest of its block
				for(int columnCounter = 1; columnCounter < dataSize; columnCounter++){
                      // dataV needs at least headerData.length (67) entries. If an entry is
                      // missing, the error is logged and tempData is cleared.
                      try {                   
                     	tempHeader = headerData[columnCounter];
							tempData = dataV.get(columnCounter).toString();
                      } catch(Exception e){
                            tempData = "";
                            e.printStackTrace();
                      }
					  // The upper bounds route each index to its box and column. 1-6 go left and
					  // 7-11 right in box 1, 12-17 and 18-22 in box 2, and so on, up to 56-61 and
					  // 62-66 in box 6.
					  if(columnCounter<7){
					      // Header-Data Line 
							if(tempHeader.equals("SERVICE PROVIDED: ") && tempData.length() < 1)
                            columnCounter = columnCounter + 10;
						    else{
					          // Three spaces separate label and value. The whole line is set in
					          // plain arial 8, then the label span is overridden with bold arial
					          // 9. Because the label is never empty, TextLayout always gets a
					          // non-empty string.
					          AttributedString string = new AttributedString( tempHeader +"   "+tempData);
					          	string.addAttribute(TextAttribute.FONT, new Font("arial",Font.PLAIN,8));
						          string.addAttribute(TextAttribute.FONT, new Font("arial", Font.BOLD, 9), 0,tempHeader.length()); 
					          // The render context uses the identity transform with antialiasing
					          // and fractional metrics turned on, so the glyph layout does not
					          // depend on the printer's graphics transform.
					          TextLayout layout = new TextLayout( string.getIterator(), new FontRenderContext(null,true,true));
					       	  layout.draw(g2d,column1X, column1Y);
							  // Lines are spaced 15 apart. A full left column of six lines spans
							  // 75 units from first to last baseline, which fits inside a box of
							  // about 114 below its caption.
							  column1Y=column1Y+15;
						  }	
					  }else if(columnCounter<12){
					          AttributedString string = new AttributedString( tempHeader +"   "+tempData);
					          	string.addAttribute(TextAttribute.FONT, new Font("arial",Font.PLAIN,8));
						          string.addAttribute(TextAttribute.FONT, new Font("arial", Font.BOLD, 9), 0,tempHeader.length()); 
					          TextLayout layout = new TextLayout( string.getIterator(), new FontRenderContext(null,true,true));
					       	  layout.draw(g2d,column2X, column2Y);
							  column2Y=column2Y+15;
					  }else if(columnCounter<18){
						  if(tempHeader.equals("SERVICE PROVIDED: ") && tempData.length() < 1)
                            columnCounter = columnCounter + 10;
						else{
					          AttributedString string = new AttributedString( tempHeader +"   "+tempData);
					          	string.addAttribute(TextAttribute.FONT, new Font("arial",Font.PLAIN,8));
						          string.addAttribute(TextAttribute.FONT, new Font("arial", Font.BOLD, 9), 0,tempHeader.length()); 
					          TextLayout layout = new TextLayout( string.getIterator(), new FontRenderContext(null,true,true));
					       	  layout.draw(g2d,column1X, column3Y);
							  column3Y=column3Y+15;
						  }	
					  }else if(columnCounter<23){
					          AttributedString string = new AttributedString( tempHeader +"   "+tempData);
					          	string.addAttribute(TextAttribute.FONT, new Font("arial",Font.PLAIN,8));
						          string.addAttribute(TextAttribute.FONT, new Font("arial", Font.BOLD, 9), 0,tempHeader.length()); 
					          TextLayout layout = new TextLayout( string.getIterator(), new FontRenderContext(null,true,true));
					       	  layout.draw(g2d,column2X, column4Y);
							  column4Y=column4Y+15;
					  }else if(columnCounter<29){
						  if(tempHeader.equals("SERVICE PROVIDED: ") && tempData.length() < 1)
                            columnCounter = columnCounter + 10;
						else{
					          AttributedString string = new AttributedString( tempHeader +"   "+tempData);
					          	string.addAttribute(TextAttribute.FONT, new Font("arial",Font.PLAIN,8));
						          string.addAttribute(TextAttribute.FONT, new Font("arial", Font.BOLD, 9), 0,tempHeader.length()); 
					          TextLayout layout = new TextLayout( string.getIterator(), new FontRenderContext(null,true,true));
					       	  layout.draw(g2d,column1X, column5Y);
							  column5Y=column5Y+15;
						  }
					  }else if(columnCounter<34){
					          AttributedString string = new AttributedString( tempHeader +"   "+tempData);
					          	string.addAttribute(TextAttribute.FONT, new Font("arial",Font.PLAIN,8));
						          string.addAttribute(TextAttribute.FONT, new Font("arial", Font.BOLD, 9), 0,tempHeader.length()); 
					          TextLayout layout = new TextLayout( string.getIterator(), new FontRenderContext(null,true,true));
					       	  layout.draw(g2d,column2X, column6Y);
							  column6Y=column6Y+15;
					  }else if(columnCounter<40){
						  if(tempHeader.equals("SERVICE PROVIDED: ") && tempData.length() < 1)
                            columnCounter = columnCounter + 10;
						else{
					          AttributedString string = new AttributedString( tempHeader +"   "+tempData);
					          	string.addAttribute(TextAttribute.FONT, new Font("arial",Font.PLAIN,8));
						          string.addAttribute(TextAttribute.FONT, new Font("arial", Font.BOLD, 9), 0,tempHeader.length()); 
					          TextLayout layout = new TextLayout( string.getIterator(), new FontRenderContext(null,true,true));
					       	  layout.draw(g2d,column1X, column7Y);
							  column7Y=column7Y+15;
						  }
					  }else if(columnCounter<45){
					          AttributedString string = new AttributedString( tempHeader +"   "+tempData);
					          	string.addAttribute(TextAttribute.FONT, new Font("arial",Font.PLAIN,8));
						          string.addAttribute(TextAttribute.FONT, new Font("arial", Font.BOLD, 9), 0,tempHeader.length()); 
					          TextLayout layout = new TextLayout( string.getIterator(), new FontRenderContext(null,true,true));
					       	  layout.draw(g2d,column2X, column8Y);
							  column8Y=column8Y+15;
					  }else if(columnCounter<51){
						  if(tempHeader.equals("SERVICE PROVIDED: ") && tempData.length() < 1)
                            columnCounter = columnCounter + 10;
						else{
					          AttributedString string = new AttributedString( tempHeader +"   "+tempData);
					          	string.addAttribute(TextAttribute.FONT, new Font("arial",Font.PLAIN,8));
						          string.addAttribute(TextAttribute.FONT, new Font("arial", Font.BOLD, 9), 0,tempHeader.length()); 
					          TextLayout layout = new TextLayout( string.getIterator(), new FontRenderContext(null,true,true));
					       	  layout.draw(g2d,column1X, column9Y);
							  column9Y=column9Y+15;
						  }
					  }else if(columnCounter<56){
					          AttributedString string = new AttributedString( tempHeader +"   "+tempData);
					          	string.addAttribute(TextAttribute.FONT, new Font("arial",Font.PLAIN,8));
						          string.addAttribute(TextAttribute.FONT, new Font("arial", Font.BOLD, 9), 0,tempHeader.length()); 
					          TextLayout layout = new TextLayout( string.getIterator(), new FontRenderContext(null,true,true));
					       	  layout.draw(g2d,column2X, column10Y);
							  column10Y=column10Y+15;
					  }else if(columnCounter<62){
						  if(tempHeader.equals("SERVICE PROVIDED: ") && tempData.length() < 1)
                            columnCounter = columnCounter + 10;
						else{
					          AttributedString string = new AttributedString( tempHeader +"   "+tempData);
					          	string.addAttribute(TextAttribute.FONT, new Font("arial",Font.PLAIN,8));
						          string.addAttribute(TextAttribute.FONT, new Font("arial", Font.BOLD, 9), 0,tempHeader.length()); 
					          TextLayout layout = new TextLayout( string.getIterator(), new FontRenderContext(null,true,true));
					       	  layout.draw(g2d,column1X, column11Y);
							  column11Y=column11Y+15;
						  }
					  }else{
					          AttributedString string = new AttributedString( tempHeader +"   "+tempData);
					          	string.addAttribute(TextAttribute.FONT, new Font("arial",Font.PLAIN,8));
						          string.addAttribute(TextAttribute.FONT, new Font("arial", Font.BOLD, 9), 0,tempHeader.length()); 
					          TextLayout layout = new TextLayout( string.getIterator(), new FontRenderContext(null,true,true));
					       	  layout.draw(g2d,column2X, column12Y);
							  column12Y=column12Y+15;						  
					  }
				 }
	// Drawing happens before this check. Only thisPage values below pageCount report PAGE_EXISTS,
	// so with pageCount 1, only the first distinct page index is kept.
	if(thisPage>= pageCount){
		return(NO_SUCH_PAGE);
	}
	return(PAGE_EXISTS);
} // end print()

/**
 * Builds the footer stamp from the current time. The date and the time are formatted separately
 * and then joined.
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
	// The stamp is taken 3 seconds ahead of the actual clock time.
	realDate.add(Calendar.SECOND,3);
	dateform.applyPattern(dateformat);
	currdate = dateform.format(realDate.getTime());
	// The hh pattern is a 12-hour clock with no AM/PM marker. The pattern's leading and trailing
	// spaces, plus the joining space below, put two spaces between date and time and one trailing
	// space.
	timeform.applyPattern(timeformat);
	currtime = timeform.format(realDate.getTime());
	repdate = currdate +" "+currtime;
	return(repdate);
} // end currentSystemDate()

// ReplaceAll
private String replaceAll(String origstr, String strtoreplace,
		String strtoreplacewith) {

		// A null search string is treated as empty.
		if (strtoreplace == null) {
			strtoreplace = "";
		}
			System.out.println("Original String: " + origstr + "\n");
			System.out.println("ReplaceAll: " + strtoreplace + " with "
		+ strtoreplacewith + "\n");

		int startofstring = 0;
		try {
			// Each pass finds the first remaining match from the start of the string and splices
			// in the replacement. For example, ("a-b-c", "-", "+") takes two passes and returns
			// "a+b+c".
			while (origstr.indexOf(strtoreplace) != -1) {
			 startofstring = origstr.indexOf(strtoreplace);
			System.out.println("startofstring= " + startofstring + "\n");
			origstr = origstr.substring(0, startofstring) + strtoreplacewith
	 + origstr.substring((startofstring + strtoreplace.length()), origstr.length());
			}
		} 
        catch (Exception e) {
			// A null origstr makes indexOf throw. That exception is caught here, and the method
			// returns null after printing the trace.
			e.printStackTrace();
		}
		System.out.println("New String: " + origstr + "\n");
		return origstr;

	} // end replace

	} // End of Document()
} // End of sePrintSupServ()
