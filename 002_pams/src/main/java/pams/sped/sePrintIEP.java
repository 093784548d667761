/*
 * Prints a one-page portrait IEP sheet from a Vector whose element 0 is the title and whose
 * elements 1 to 36 are values matched by index to the labels in headerData. The constructor builds
 * a Book holding one inner Document page and starts the print job at once, so creating the object
 * is what prints. Document.print draws the date stamp, centered title, footer and two rounded
 * boxes, then walks the labels in order, sending indices 1–9 and 10–18 to the left and right
 * columns of the upper box and 19–28 and 29–36 to those of the lower box. Each column keeps its
 * own running y position, and five multi-valued fields are split on commas and wrapped two values
 * per line under their label. currentSystemDate supplies the stamp and replaceAll strips
 * placeholder SSANs.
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
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Class sePrintIEP:
 * Prints the IEP information sheet. The Printable object is prepared, and
 * the print job is initiated.
 */



public class sePrintIEP {


/**
 * Number of pages declared to the Book, and the bound that Document.print compares its own
 * distinct-page counter with to decide when to stop.
 */
int pageCount = 1;
public static final int maxRowCount = 42;
private Font Font16 = new Font("helvetica",Font.BOLD,16);
private Font Font10 = new Font("helvetica",Font.BOLD,10);
private Font Font9 = new Font("helvetica",Font.PLAIN,9);
private Font Font11 = new Font("arial",Font.BOLD,11);
private Font Font8 = new Font("helvetica",Font.PLAIN,8);
private Font Font8a = new Font("arial",Font.PLAIN,8);
private Font Font6 = new Font("helvetica",Font.BOLD,6);

private String headSubS = "";
private String commentsS = "";
private String districtS = "";
private String schoolS = "";

private Vector lineV;

private Vector dataV;

/**
 * Entry i labels dataV element i, so index 0 is a placeholder for the title slot; the index also
 * picks the box and column (1–9, 10–18, 19–28, 29–36), so inserting a label shifts every later
 * field into a new position.
 */
private String[] headerData = new String[] {"_", // 0
							     "IEP TYPE: ", //1
							     "CURRENT GRADE PLACEMENT: ", //2
							     "PLACEMENT/SRVC. DETERM.: ", //3
							     "PARENTAL DECISION: ", //4  
							     "CURRENT HOME BASE SCHOOL: ", //5
							     "IEP SERVICES: ", //6
							     "ASSESSMENT PROGRAM: ", //7
							     "TESTING ACCOMODATIONS: ", //8
							     "HEALTH CARE PLAN DATE: ", //9
							     "IEP COMMITTEE DATE: ", //10
							     "ENROLLMENT STATUS: ", //11  
							     "COMMUNITY BASED SERVICES: ", //12
							     "PARENT SIGNS PLACEMENT DATE: ", //13
							     "OTHER SCHOOL ATTENDING: ", //14
							     "IEP PARTICIPANTS: ", //15
							     "READING/LANG ASSESS. GRADE: ", //16
							     "MATH ASSESS. GRADE: ", //17
							     "BEHAVIOR PLAN DATE: ", //18
							     "SERVICE START DATE: ", //19
							     "SERVICE AGENCY: ", //20
							     "IEP/SP TEACHER SSAN: ", //21
							     "FREQUENCY MIN/DAY: ", //22
							     "FREQUENCY DAYS/WEEK: ", //23
							     "SERVICE END DATE: ", //24
							     "SPECIAL ED TEACHER SSAN: ", //25
							     "ELIGIBLE FOR CERT. OF ACHIEVEMENT: ", //26
							     "EXIT REASON: ", //27
							     "RELEASE STUDENT JURISDICTION: ", //28
							     "SERVICE MODEL: ", //29
							     "SERVICES PLAN DATE: ", //30
							     "SERVICES PLAN PLACEMENT: ", //31
							     "SERVICES PLAN TYPE: ", //32
							     "REASON SERVICES ENDED: ", //33
							     "EXIT DATE FROM SE: ", //34
							     "EXIT STATUS: ", //35
							     "JURISDICTION RELEASED ON: ",  //36
							    };

private int lineCount = 0;

private Image picture;

	/**
	 * Builds and runs the print job in one step; data must hold the title at index 0. Because the
	 * Book declares pageCount pages, the printer asks only for page 0. Any exception from print()
	 * is printed to the console and not rethrown, so the caller gets no signal of failure.
	 */
	public sePrintIEP(Vector data) {
	System.out.println("am i calling sePrintIEP?");
	dataV = data;
	PrinterJob printJob = PrinterJob.getPrinterJob();
	PageFormat portrait = printJob.defaultPage();
	portrait.setOrientation(PageFormat.PORTRAIT);
	Book book = new Book();
	book.append(new Document(),portrait, pageCount);
	printJob.setPageable(book);

	try {
		printJob.print();
		} catch(Exception ex) {
		ex.printStackTrace();
		}
	}

	

/**
 * Draws the whole sheet on every call; thisPage and lastPage turn the page index into a count of
 * distinct pages, since the print system may call print more than once for the same page.
 */
private class Document implements Printable {
       int thisPage = -1;
       int lastPage = -1;

       public int print(Graphics g, PageFormat pageFormat, int page) {
		// The counter advances only when a higher page index arrives, so repeat calls for page 0
		// keep thisPage at 0, redraw the same content and keep returning PAGE_EXISTS.
		if(this.lastPage < page) this.thisPage++;
		this.lastPage = page;
		int pageBreak = 0;
		int counter = 0;
		int test = 1;
		if(this.thisPage >= 1){
			counter = 42*thisPage;
		}
		
		Graphics2D g2d = (Graphics2D)g;
		// setup printer margins x,y,w,h {36,36,540,720}
			   g2d.setClip(36,36,540,720);
			   Paper p = new Paper();
			   p.setImageableArea(36,36,540,720);
			   pageFormat.setPaper(p);
			   p = null;
			   
		int PX = (int)pageFormat.getImageableX();
		int PY = (int)pageFormat.getImageableY();
		int WIDTH = (int)pageFormat.getImageableWidth();
		int HEIGHT = (int)pageFormat.getImageableHeight();
	
		double positionY = 40+14;
		// From here on (0,0) is the top-left of the printable area and WIDTH and HEIGHT are its
		// size, so every later coordinate is relative to the margins.
		g2d.translate(PX,PY);

		// print date in the lower right corner
		g2d.setFont(Font6);
		String curDate = currentSystemDate();
		FontMetrics fontMetrics = g2d.getFontMetrics();
		// Right-aligns the stamp: adding 8 below puts its right edge 1 point inside the area. With
		// WIDTH 540 and a 60-point string, dateX is 540 - 69 = 471 and the text runs from 479 to
		// 539, on the same baseline as the footer at x 0.
		double dateX = pageFormat.getImageableWidth() - (fontMetrics.stringWidth(curDate)+9);
		g2d.drawString(curDate,(int)dateX+8,(int)pageFormat.getImageableHeight()-5);

		// centered title
		g2d.setFont(Font16);
		fontMetrics = g2d.getFontMetrics();
		int font16Height = fontMetrics.getHeight();
		// Integer halves center the title; with WIDTH 540 and a 200-point title, x is 270 - 100 =
		// 170. Its baseline sits at the font height plus 2, just inside the top.
		double titleX = WIDTH/2 - fontMetrics.stringWidth(dataV.get(0).toString())/2;
		g2d.drawString(dataV.get(0).toString(),(int)titleX,font16Height+2);

		// upper box: IEP
		g2d.setStroke(new BasicStroke(1.0f));
		// The upper box runs from just under the title over about half the remaining height; if
		// the title font height were 19, the half is (720 - 24) / 2 = 348, so the box starts at y
		// 24 with height 340 and ends at 364.
		RoundRectangle2D.Double refborder = new RoundRectangle2D.Double(0,5+font16Height,WIDTH,
				(HEIGHT-(5+font16Height))/2-8,10,10);
		g2d.draw(refborder);
		g2d.setPaint(new Color(221,221,221));
		// Gray band 15 points high, inset 5 points from each side, drawn before the label so the
		// label sits on top of it.
		g2d.fillRect(5,8+font16Height,WIDTH-10,15);
		g2d.setFont(Font11);
		g2d.setPaint(Color.black);
		fontMetrics = g2d.getFontMetrics();
		String refinitialreqS = "IEP";
		g2d.drawString(refinitialreqS,8,19+font16Height);

		// lower box: instructional services / exit info
		g2d.setStroke(new BasicStroke(1.0f));
		// With the same numbers the lower box starts at 348 - 1 + 19 = 366 with height 343, ending
		// at 709, which leaves an 11-point strip at the bottom for the footer and date.
		RoundRectangle2D.Double screeninfoborder = new RoundRectangle2D.Double(0,
				(HEIGHT-(5+font16Height))/2-1+font16Height,WIDTH,(HEIGHT-(5+font16Height))/2-5,10,10);
		g2d.draw(screeninfoborder);
		g2d.setPaint(new Color(221,221,221));
		g2d.fillRect(5,font16Height+2+(HEIGHT-(5+font16Height))/2,WIDTH-10,15);
		g2d.setFont(Font11);
		g2d.setPaint(Color.black);
		fontMetrics = g2d.getFontMetrics();
		String refscreeninfoS = "INSTRUCTIONAL SERVICES/EXIT INFO";
		g2d.drawString(refscreeninfoS,8,13+font16Height+(HEIGHT-(5+font16Height))/2);

		// footer line
		g2d.setFont(Font6);
		fontMetrics = g2d.getFontMetrics();
		String ADD_LINE = "IEP INFORMATION by Sampleware - Software that Empowers Educators.";
		g2d.drawString(ADD_LINE,0,(int)pageFormat.getImageableHeight()-5);
		positionY = positionY+50;

		int dataSize = headerData.length;
		String tempHeader = "";
		String tempData = "";
		// The upper columns start 40 points below the upper box's top line and the lower ones 41
		// below the lower box's top; columns 1 and 3 share x 15, columns 2 and 4 share half the
		// width plus 15.
		int column1Y = 45+font16Height;
		int column2Y = 45+font16Height;
		int column3Y = 40+font16Height+(HEIGHT-(5+font16Height))/2;
		int column4Y = 40+font16Height+(HEIGHT-(5+font16Height))/2;
		int column1X = 15;
		int column2X = WIDTH/2+15;

		// Labels are drawn in index order from 1, skipping the title slot; each column's y only
		// grows as its entries are placed.
		for (int i = 1; i < dataSize; i ++){
		try {
			tempHeader = headerData[i];
			// If dataV has fewer entries than headerData, the exception is logged and the
			// label is printed with no value.
			tempData = dataV.get(i).toString();
		} catch(Exception e) {
			tempData = "";
			e.printStackTrace();
		}

		// Indices 1 to 9 fill the upper left column.
		if (i < 10) {
		// upper box, left column
		g2d.setFont(Font9);
		fontMetrics = g2d.getFontMetrics();
		fontMetrics.stringWidth(tempHeader+"   ");
		AttributedString bold = null;
		// Comma-separated list: with one or two values only the first goes on the label line, with
		// three or more the first gets a trailing comma so the list reads on; a value with no
		// tokens is printed as it stands.
		if (tempHeader.equals("IEP SERVICES: ")) {
			StringTokenizer str = new StringTokenizer(tempData,",");
			if (str.countTokens() < 1) {
				bold = new AttributedString(tempHeader+"   "+tempData);
			} else if (str.countTokens() < 3) {
				bold = new AttributedString(tempHeader+"   "+str.nextToken());
			} else {
				bold = new AttributedString(tempHeader+"   "+str.nextToken()+",");
			}
			// The whole string is set to plain Arial 8, then the label characters are overridden
			// with bold, so the label is bold and the value plain.
			bold.addAttribute(TextAttribute.FONT, new Font("arial",Font.PLAIN,8));
			bold.addAttribute(TextAttribute.FONT, new Font("arial",Font.BOLD,8), 0, tempHeader.length());
			// A null transform means identity; antialiasing and fractional metrics are both on.
			TextLayout printLayout = new TextLayout(bold.getIterator(), new FontRenderContext(null, true, true));
			printLayout.draw(g2d,column1X,column1Y);
			String tempstring = "";
			int counter2 = 0;
			// tokens counts the values left after the first, so the loop reads each remaining
			// value exactly once.
			int tokens = str.countTokens();
			g2d.setFont(Font8a);
			Vector temp = new Vector(1,1);
			// remaining tokens are laid out two per line
			for ( ; counter2 < tokens; counter2++ ) {
				// Trace for A,B,C,D,E: the label line shows "A," and the loop builds "B,C," then
				// "D,E". An even step with more values to come holds its value with a comma, an
				// odd step completes the pair and stores the line, and a value left alone on an
				// even step becomes its own line.
				if ((counter2 % 2 == 0) && (str.countTokens() == 1)) {
				    String tempTokenS = str.nextToken();
				    System.out.println("First Token & Last Token: "+tempTokenS+ "\n");
				    tempstring += tempTokenS;
				    temp.add(tempstring);
				}
				else if ((counter2 % 2 == 0) && (str.countTokens() > 1)) {
				    String tempTokenS = str.nextToken();
				    tempstring += tempTokenS+",";
				    System.out.println("Even Token & Not Last Token: "+tempTokenS+ "\n");
				}
				else if ((counter2 % 2 == 0) && (str.countTokens() == 1)) {
				    String tempTokenS = str.nextToken();
				    tempstring += tempTokenS;
				    System.out.println("Even Token & Last Token: "+tempTokenS+ "\n");
				}
				else {
				    String tempTokenS = str.nextToken();
				    // The final value gets no trailing comma.
				    if (str.countTokens() == 0) {
					tempstring += tempTokenS;
					System.out.println("Odd Token & Last Token: "+tempTokenS+ "\n");
				    } else {
					tempstring += tempTokenS+",";
					System.out.println("Odd Token & Not Last Token: "+tempTokenS+ "\n");
				    }
				    temp.add(tempstring);
				    tempstring = "";
				}
			}
			// Stored lines are drawn 10 points apart starting 10 below the label; the column then
			// moves down by rowspacer plus 5 but never less than 30. Two wrapped lines leave
			// rowspacer at 30 and advance 35; none advance 15, padded up to 30.
			int rowspacer = 10;
			for (int j = 0; j < temp.size(); j++) {
				g2d.drawString((String)temp.elementAt(j),column1X+10,column1Y+rowspacer);
				rowspacer += 10;
			}
			column1Y += rowspacer+5;
			if (rowspacer+5 < 30) {
				column1Y += 30-(rowspacer+5);
			}
		}
		else if (tempHeader.equals("TESTING ACCOMODATIONS: ")) {
			// Testing accommodations wrap the same way as IEP SERVICES.
			StringTokenizer str = new StringTokenizer(tempData,",");
			if (str.countTokens() < 1) {
				bold = new AttributedString(tempHeader+"   "+tempData);
			} else if (str.countTokens() < 3) {
				bold = new AttributedString(tempHeader+"   "+str.nextToken());
			} else {
				bold = new AttributedString(tempHeader+"   "+str.nextToken()+",");
			}
			bold.addAttribute(TextAttribute.FONT, new Font("arial",Font.PLAIN,8));
			bold.addAttribute(TextAttribute.FONT, new Font("arial",Font.BOLD,8), 0, tempHeader.length());
			TextLayout printLayout = new TextLayout(bold.getIterator(), new FontRenderContext(null, true, true));
			printLayout.draw(g2d,column1X,column1Y);
			String tempstring = "";
			int counter2 = 0;
			int tokens = str.countTokens();
			g2d.setFont(Font8a);
			Vector temp = new Vector(1,1);
			for ( ; counter2 < tokens; counter2++ ) {
				if ((counter2 % 2 == 0) && (str.countTokens() == 1)) {
				    String tempTokenS = str.nextToken();
				    System.out.println("First Token & Last Token: "+tempTokenS+ "\n");
				    tempstring += tempTokenS;
				    temp.add(tempstring);
				}
				else if ((counter2 % 2 == 0) && (str.countTokens() > 1)) {
				    String tempTokenS = str.nextToken();
				    tempstring += tempTokenS+",";
				    System.out.println("Even Token & Not Last Token: "+tempTokenS+ "\n");
				}
				else if ((counter2 % 2 == 0) && (str.countTokens() == 1)) {
				    String tempTokenS = str.nextToken();
				    tempstring += tempTokenS;
				    System.out.println("Even Token & Last Token: "+tempTokenS+ "\n");
				}
				else {
				    String tempTokenS = str.nextToken();
				    if (str.countTokens() == 0) {
					tempstring += tempTokenS;
					System.out.println("Odd Token & Last Token: "+tempTokenS+ "\n");
				    } else {
					tempstring += tempTokenS+",";
					System.out.println("Odd Token & Not Last Token: "+tempTokenS+ "\n");
				    }
				    temp.add(tempstring);
				    tempstring = "";
				}
			}
			int rowspacer = 10;
			for (int j = 0; j < temp.size(); j++) {
				g2d.drawString((String)temp.elementAt(j),column1X+10,column1Y+rowspacer);
				rowspacer += 10;
			}
			column1Y += rowspacer+5;
			if (rowspacer+5 < 30) {
				column1Y += 30-(rowspacer+5);
			}
		}
		else {
			bold = new AttributedString(tempHeader+"   "+tempData);
			bold.addAttribute(TextAttribute.FONT, new Font("arial",Font.PLAIN,8));
			bold.addAttribute(TextAttribute.FONT, new Font("arial",Font.BOLD,8), 0, tempHeader.length());
			TextLayout printLayout = new TextLayout(bold.getIterator(), new FontRenderContext(null, true, true));
			printLayout.draw(g2d,column1X,column1Y);
			// Single-value fields in this column step 25 points; the other three columns step 30.
			column1Y += 25;
		}
		}
		else if (i < 19) {
		// upper box, right column
		g2d.setFont(Font9);
		fontMetrics = g2d.getFontMetrics();
		fontMetrics.stringWidth(tempHeader+"   ");
		AttributedString bold = null;
		// Up to two participants go on the label line: one value alone, two joined by a comma,
		// three or more the first two plus a comma. For A,B,C,D,E the label line shows "A,B," and
		// the rest wrap as "C,D," then "E".
		if (tempHeader.equals("IEP PARTICIPANTS: ")) {
			StringTokenizer str = new StringTokenizer(tempData,",");
			if (str.countTokens() < 1) {
				bold = new AttributedString(tempHeader+"   "+tempData);
			} else if (str.countTokens() < 2) {
				bold = new AttributedString(tempHeader+"   "+str.nextToken());
			} else if (str.countTokens() < 3) {
				bold = new AttributedString(tempHeader+"   "+str.nextToken()+","+str.nextToken());
			} else {
				bold = new AttributedString(tempHeader+"   "+str.nextToken()+","+str.nextToken()+",");
			}
			bold.addAttribute(TextAttribute.FONT, new Font("arial",Font.PLAIN,8));
			bold.addAttribute(TextAttribute.FONT, new Font("arial",Font.BOLD,8), 0, tempHeader.length());
			TextLayout printLayout = new TextLayout(bold.getIterator(), new FontRenderContext(null, true, true));
			printLayout.draw(g2d,column2X,column2Y);
			String tempstring = "";
			int counter2 = 0;
			int tokens = str.countTokens();
			g2d.setFont(Font8a);
			Vector temp = new Vector(1,1);
			for ( ; counter2 < tokens; counter2++ ) {
				if ((counter2 % 2 == 0) && (str.countTokens() == 1)) {
				    String tempTokenS = str.nextToken();
				    System.out.println("First Token & Last Token: "+tempTokenS+ "\n");
				    tempstring += tempTokenS;
				    temp.add(tempstring);
				}
				else if ((counter2 % 2 == 0) && (str.countTokens() > 1)) {
				    String tempTokenS = str.nextToken();
				    tempstring += tempTokenS+",";
				    System.out.println("Even Token & Not Last Token: "+tempTokenS+ "\n");
				}
				else if ((counter2 % 2 == 0) && (str.countTokens() == 1)) {
				    String tempTokenS = str.nextToken();
				    tempstring += tempTokenS;
				    System.out.println("Even Token & Last Token: "+tempTokenS+ "\n");
				}
				else {
				    String tempTokenS = str.nextToken();
				    if (str.countTokens() == 0) {
					tempstring += tempTokenS;
					System.out.println("Odd Token & Last Token: "+tempTokenS+ "\n");
				    } else {
					tempstring += tempTokenS+",";
					System.out.println("Odd Token & Not Last Token: "+tempTokenS+ "\n");
				    }
				    temp.add(tempstring);
				    tempstring = "";
				}
			}
			int rowspacer = 10;
			for (int j = 0; j < temp.size(); j++) {
				g2d.drawString((String)temp.elementAt(j),column2X+10,column2Y+rowspacer);
				rowspacer += 10;
			}
			column2Y += rowspacer+5;
			if (rowspacer+5 < 30) {
				column2Y += 30-(rowspacer+5);
			}
		}
		else {
			bold = new AttributedString(tempHeader+"   "+tempData);
			bold.addAttribute(TextAttribute.FONT, new Font("arial",Font.PLAIN,8));
			bold.addAttribute(TextAttribute.FONT, new Font("arial",Font.BOLD,8), 0, tempHeader.length());
			TextLayout printLayout = new TextLayout(bold.getIterator(), new FontRenderContext(null, true, true));
			printLayout.draw(g2d,column2X,column2Y);
			column2Y += 30;
		}
		}
		else if (i < 29) {
		// lower box, left column
		g2d.setFont(Font9);
		fontMetrics = g2d.getFontMetrics();
		fontMetrics.stringWidth(tempHeader+"   ");
		AttributedString bold = new AttributedString(tempHeader+"  "+tempData);
		if (tempHeader.equals("SPECIAL ED TEACHER SSAN: ")) {
			// drop empty placeholder SSANs
			tempData = replaceAll(tempData,",000-00-0000","");
			// replaceAll removes every ",000-00-0000", so "A,000-00-0000,B" becomes "A,B"; a value
			// that is only the placeholder is blanked here, while a leading placeholder followed
			// by other values is kept.
			if (tempData.equals("000-00-0000")) {
				tempData = "";
			}
			// After cleanup the SSANs wrap two per line like IEP SERVICES.
			StringTokenizer str = new StringTokenizer(tempData,",");
			if (str.countTokens() < 1) {
				bold = new AttributedString(tempHeader+"   "+tempData);
			} else if (str.countTokens() < 3) {
				bold = new AttributedString(tempHeader+"   "+str.nextToken());
			} else {
				bold = new AttributedString(tempHeader+"   "+str.nextToken()+",");
			}
			bold.addAttribute(TextAttribute.FONT, new Font("arial",Font.PLAIN,8));
			bold.addAttribute(TextAttribute.FONT, new Font("arial",Font.BOLD,8), 0, tempHeader.length());
			TextLayout printLayout = new TextLayout(bold.getIterator(), new FontRenderContext(null, true, true));
			printLayout.draw(g2d,column1X,column3Y);
			String tempstring = "";
			int counter2 = 0;
			int tokens = str.countTokens();
			g2d.setFont(Font8a);
			Vector temp = new Vector(1,1);
			for ( ; counter2 < tokens; counter2++ ) {
				if ((counter2 % 2 == 0) && (str.countTokens() == 1)) {
				    String tempTokenS = str.nextToken();
				    System.out.println("First Token & Last Token\n");
				    tempstring += tempTokenS;
				    temp.add(tempstring);
				}
				else if ((counter2 % 2 == 0) && (str.countTokens() > 1)) {
				    String tempTokenS = str.nextToken();
				    tempstring += tempTokenS+",";
				    System.out.println("Even Token & Not Last Token\n");
				}
				else if ((counter2 % 2 == 0) && (str.countTokens() == 1)) {
				    String tempTokenS = str.nextToken();
				    tempstring += tempTokenS;
				    System.out.println("Even Token & Last Token\n");
				}
				else {
				    String tempTokenS = str.nextToken();
				    if (str.countTokens() == 0) {
					tempstring += tempTokenS;
					System.out.println("Odd Token & Last Token\n");
				    } else {
					tempstring += tempTokenS+",";
					System.out.println("Odd Token & Not Last Token\n");
				    }
				    temp.add(tempstring);
				    tempstring = "";
				}
			}
			int rowspacer = 10;
			for (int j = 0; j < temp.size(); j++) {
				g2d.drawString((String)temp.elementAt(j),column1X+10,column3Y+rowspacer);
				rowspacer += 10;
			}
			column3Y += rowspacer+5;
			if (rowspacer+5 < 30) {
				column3Y += 30-(rowspacer+5);
			}
		}
		else {
			bold = new AttributedString(tempHeader+"   "+tempData);
			bold.addAttribute(TextAttribute.FONT, new Font("arial",Font.PLAIN,8));
			bold.addAttribute(TextAttribute.FONT, new Font("arial",Font.BOLD,8), 0, tempHeader.length());
			TextLayout printLayout = new TextLayout(bold.getIterator(), new FontRenderContext(null, true, true));
			printLayout.draw(g2d,column1X,column3Y);
			column3Y += 30;
		}
		}
		else {
		// lower box, right column
		g2d.setFont(Font9);
		fontMetrics = g2d.getFontMetrics();
		fontMetrics.stringWidth(tempHeader+"   ");
		AttributedString bold = null;
		// EXIT STATUS values wrap two per line like IEP SERVICES, starting at the right column's
		// x.
		if (tempHeader.equals("EXIT STATUS: ")) {
			StringTokenizer str = new StringTokenizer(tempData,",");
			if (str.countTokens() < 1) {
				bold = new AttributedString(tempHeader+"   "+tempData);
			} else if (str.countTokens() < 3) {
				bold = new AttributedString(tempHeader+"   "+str.nextToken());
			} else {
				bold = new AttributedString(tempHeader+"   "+str.nextToken()+",");
			}
			bold.addAttribute(TextAttribute.FONT, new Font("arial",Font.PLAIN,8));
			bold.addAttribute(TextAttribute.FONT, new Font("arial",Font.BOLD,8), 0, tempHeader.length());
			TextLayout printLayout = new TextLayout(bold.getIterator(), new FontRenderContext(null, true, true));
			printLayout.draw(g2d,column2X,column4Y);
			String tempstring = "";
			int counter2 = 0;
			int tokens = str.countTokens();
			g2d.setFont(Font8a);
			Vector temp = new Vector(1,1);
			for ( ; counter2 < tokens; counter2++ ) {
				if ((counter2 % 2 == 0) && (str.countTokens() == 1)) {
				    String tempTokenS = str.nextToken();
				    System.out.println("First Token & Last Token: "+tempTokenS+ "\n");
				    tempstring += tempTokenS;
				    temp.add(tempstring);
				}
				else if ((counter2 % 2 == 0) && (str.countTokens() > 1)) {
				    String tempTokenS = str.nextToken();
				    tempstring += tempTokenS+",";
				    System.out.println("Even Token & Not Last Token: "+tempTokenS+ "\n");
				}
				else if ((counter2 % 2 == 0) && (str.countTokens() == 1)) {
				    String tempTokenS = str.nextToken();
				    tempstring += tempTokenS;
				    System.out.println("Even Token & Last Token: "+tempTokenS+ "\n");
				}
				else {
				    String tempTokenS = str.nextToken();
				    if (str.countTokens() == 0) {
					tempstring += tempTokenS;
					System.out.println("Odd Token & Last Token: "+tempTokenS+ "\n");
				    } else {
					tempstring += tempTokenS+",";
					System.out.println("Odd Token & Not Last Token: "+tempTokenS+ "\n");
				    }
				    temp.add(tempstring);
				    tempstring = "";
				}
			}
			int rowspacer = 10;
			for (int j = 0; j < temp.size(); j++) {
				g2d.drawString((String)temp.elementAt(j),column2X+10,column4Y+rowspacer);
				rowspacer += 10;
			}
			column4Y += rowspacer+5;
			if (rowspacer+5 < 30) {
				column4Y += 30-(rowspacer+5);
			}
		}
		else {
			bold = new AttributedString(tempHeader+"   "+tempData);
			bold = new AttributedString(tempHeader+"   "+tempData);
			bold.addAttribute(TextAttribute.FONT, new Font("arial",Font.PLAIN,8));
			bold.addAttribute(TextAttribute.FONT, new Font("arial",Font.BOLD,8), 0, tempHeader.length());
			TextLayout printLayout = new TextLayout(bold.getIterator(), new FontRenderContext(null, true, true));
			printLayout.draw(g2d,column2X,column4Y);
			column4Y += 30;
		}
		}
		}
		
	    // PAGE_EXISTS is returned while the distinct-page count is below pageCount; with pageCount
	    // 1 only page 0 (thisPage 0) exists, and any higher index gets NO_SUCH_PAGE.
	    return (thisPage >= pageCount)? Printable.NO_SUCH_PAGE : Printable.PAGE_EXISTS;
	}

	/**
	 * The stamp is the date as MM/dd/yyyy, a space, then the time pattern with its own leading and
	 * trailing spaces, so two spaces separate date and time; hh is the 12-hour clock with no AM/PM
	 * marker, and the time is taken 3 seconds ahead of now.
	 */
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
		       realDate.add(Calendar.SECOND, 3);
		       //sets the simple date format to the dateformat variable
		       dateform.applyPattern(dateformat);
		       //sets the date to current date.
		       currdate = dateform.format(realDate.getTime());
		       //sets the simple time format to the timeformat variable
		       timeform.applyPattern(timeformat);
		//sets the time to current time.
		currtime = timeform.format(realDate.getTime());
		repdate = currdate+" "+currtime;
		return repdate;

	}


	/**
	 * Replaces every occurrence by searching again from the start of the updated string after each
	 * cut, so the replacement must not contain the target. If origstr is null, indexOf throws, the
	 * exception is printed and null is returned.
	 */
	private String replaceAll(String origstr, String strtoreplace, String strtoreplacewith){
		//origstr = original s string
		//strtoreplace = the string inside the orig that we wish 
		//to replace
		//strtoreplacewith = the string to replace the other with
		if (strtoreplace == null){
			strtoreplace = "";
		}
		System.out.println("Original String received\n");
		System.out.println("ReplaceAll: "+strtoreplace+" with "+strtoreplacewith+"\n");
		int startofstring = 0;
		try{
			// Each pass joins the text before the match, the replacement and the text after it;
			// ",X" replaced by "" in "A,X,B" gives "A" + "" + ",B" = "A,B".
			while( (startofstring = origstr.indexOf(strtoreplace)) != -1  ) {
				System.out.println("startofstring= "+startofstring+"\n");
				// Original string broke down using substring
				// First part of string (before withRep then the rep string 
				// then the second part of the original string after the withrep
			origstr = origstr.substring(0, startofstring)	+ strtoreplacewith
					+ origstr.substring(startofstring+strtoreplace.length(), origstr.length()); 
				}
		}catch(Exception e)	{
				e.printStackTrace();
				}
		
		System.out.println("New String produced\n");

		return origstr;
	}
}

}
