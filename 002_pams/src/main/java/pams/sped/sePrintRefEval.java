/*
 * Prints a one-page referral and evaluation report for a student as soon as the constructor runs.
 * The constructor wraps an inner Printable in a one-page Book and sends it to a printer job
 * without showing a dialog. The job then calls back the inner print method, which reads the shared
 * data vector. That method draws a centered title, four rounded boxes with gray heading bars, a
 * timestamp and a credit line. It then walks the label table and prints each label in bold beside
 * the value at the same index of the vector, splitting comma-separated values for a few labels
 * into extra indented lines.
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

public class sePrintRefEval
{
    /**
     * Passed to Book.append as the number of pages and compared with thisPage when print returns,
     * so the job exposes only page 0.
     */
    int pageCount = 1; //Number of pages in the book
    public static final int maxRowCount = 42;
    /**
     * Font16, Font11 and Font6 are set on the graphics for the title, the box headings and the
     * timestamp and credit line. Label rows take their fonts from attributes on each
     * AttributedString instead, and Font8a draws the continuation lines of list fields.
     */
    private Font  Font16= new Font("helvetica",Font.BOLD,16); //Font for Report Title
    private Font  Font10= new Font("helvetica",Font.BOLD,10); //Font for Headers
    private Font  Font9 = new Font("helvetica",Font.PLAIN,9); //Font for Regular Text
    private Font  Font11= new Font("arial",Font.BOLD,11); //Font for Categories
    private Font  Font8 = new Font("helvetica",Font.PLAIN,8); //Font for Comments
    private Font  Font8a= new Font("arial",Font.PLAIN,8); //Font for Comments
    private Font  Font6= new Font("helvetica",Font.PLAIN,6); //Font for Date/Time

    private String headSubS = ""; //Subtitle for Student Name
    private String commentsS = ""; //SpEd Teacher's Comments
    private String districtS = ""; //District Name
    private String schoolS = ""; //School Name

    private Vector lineV;
    /**
     * Element 0 must exist, since print reads it for the title outside any try. Elements 1 onward
     * pair with headerData by index, and toString is called on each.
     */
    private Vector dataV; //Report title followed by the field values
    /**
     * Index 0 is a placeholder so that label i lines up with dataV element i, leaving element 0
     * for the title. The loop in print places labels by index range, so inserting or removing an
     * entry shifts every later label into a different box or column.
     */
    private String[] headerData = {"_","GRADE PLACEMENT AT REQUEST: ",
                                   "DATE PA RECEIVED REQUEST: ",
                                   "SOURCE OF REQUEST: ",
                                   "OTHER REQUEST REASONS: ",
                                   "STUDENT'S DOMINANT LANG",
                                   "REASON FOR REQUEST: ",
                                   "REQUEST APPROVAL DATE-SPT. SERV: ",
                                   "PRIMARY SIGN LANG: ",
                                   "HEARING SCREEN DATE: ",
                                   "VISION SCREEN DATE: ",
                                   "SPEECH/LANGUAGE SCREEN DATE: ",
                                   "MOTOR SCREEN DATE: ",
                                   "HEALTH SCREEN DATE: ",
                                   "ASST. TECH SCREEN DATE: ",
                                   "SCREENING DECISION DATE: ",
                                   "HEARING SCREENING RESULTS: ",
                                   "VISION SCREENING RESULTS: ",
                                   "SPEECH/LANG SCREENING RESULTS: ",
                                   "MOTOR SCREENING RESULTS: ",
                                   "HEALTH SCREENING RESULTS: ",
                                   "ASST. TECH SCREENING RESULTS: ",
                                   "SCREENING DECISION RESULTS: ",
                                   "REQUEST DATE FOR PERMISSION FOR IE: ",
                                   "INITIAL EVALUATION DECISION: ",
                                   "REEVALUATION REASON: ",
                                   "SURROGATE PARENT NEEDED: ",
                                   "SUR. PARENT END DATE: ",
                                   "EXTENSION REASONS: ",
                                   "DECISION DATE INITIAL EVAL: ",
                                   "DATE NOTICE SENT FOR REEVAL: ",
                                   "EVAL COORDINATOR'S SSAN: ",
                                   "SUR. PARENT ASSIGN DATE: ",
                                   "ENTITLEMENTS: ",
                                   "EVALUATION TYPE: ",
                                   "DATE INTERPRETATION OFFERED TO PARENT: ",
                                   "TRANSFER STUDENT: ",
                                   "PRIMARY EXCEPTIONALITY: ",
                                   "MEDICAL IMPAIRMENTS: ",
                                   "DATE REPORT TO SUPERVISOR: ",
                                   "DATE INTERPRETATION TO TEACHER: ",
                                   "DEAF/BLIND REGISTRY: ",
                                   "SECONDARY EXCEPTIONALITIES: ",
                                   "EVALUATION PARTICIPANTS: "};
    private int lineCount = 0; //The count of how many lines we have printed out
    private Image picture;

    /**Pass in a Vector whose first element is the report title, followed by the field values
      * in the order of headerData; the report is printed right away.
    */
    public sePrintRefEval(Vector data)
    {
	System.out.println("am i calling sePrintRefEval?");
	dataV = data;
	PrinterJob printJob = PrinterJob.getPrinterJob(); //New PrinterJob
	// The default page is forced to portrait; print later replaces its paper with a fixed
	// imageable area on the PageFormat it receives.
	PageFormat portrait = printJob.defaultPage(); //New PageFormat
	portrait.setOrientation(PageFormat.PORTRAIT); //Restrict to Portrait

	Book book = new Book();
	// The Document draws the same content for whatever page index it is asked for, so the page
	// count here decides how many copies of the layout the job can request.
	book.append(new Document(), portrait, pageCount); //Throw it all together

	printJob.setPageable(book);

	try
	{
	    // print renders the book by calling Document.print. Any exception from it, such as a
	    // PrinterException when no printer is available, is only logged by the catch below and is
	    // not passed to the caller.
	    printJob.print();
	}
	catch (Exception PrintException)
	{
	    PrintException.printStackTrace();
	}

    }

    //OPEN CLASS DOCUMENT
    private class Document implements Printable
    {
	/**
	 * The printing system may call print more than once for the same page index. thisPage only
	 * advances when the index grows, so repeated calls for page 0 keep it at 0. Starting both
	 * fields at -1 makes the first call, for page 0, set thisPage to 0.
	 */
	int thisPage = -1;
	int lastPage = -1;

        Document() {}; //Blank constructor for the class Document

	/**
	 * Returns 0 (PAGE_EXISTS) while thisPage is below pageCount, and 1 (NO_SUCH_PAGE) once a
	 * higher page index has pushed thisPage up to pageCount.
	 */
	public int print(Graphics g,PageFormat f,int page)
	{
	    if(lastPage < page)
		thisPage++;
	    lastPage = page;
	    int pageBreak = 0;
	    int counter = 0;
	    if(thisPage >= 1)
		counter = 42 * thisPage;
	    Graphics2D g2d = (Graphics2D)g;
	    // The clip and the paper's imageable area use the same rectangle: a 36-point (half-inch)
	    // margin around a 540 by 720 area. On the default 612 by 792 point Paper, that is a letter
	    // sheet with equal margins on all sides.
	    g2d.setClip(36, 36, 540, 720);
	    Paper p = new Paper();
	    p.setImageableArea(36,36,540,720);
	    // Setting this paper on the given PageFormat makes the four reads below return 36, 36, 540
	    // and 720 in portrait.
	    f.setPaper(p);
	    p = null;

	    int PX = (int)f.getImageableX();
	    int PY = (int)f.getImageableY();
	    int WIDTH = (int)f.getImageableWidth();
	    int HEIGHT = (int)f.getImageableHeight();
	    double positionY = 54.0;

	    // After this translate, (0,0) is the top-left corner of the printable area, and every
	    // later position is measured from there.
	    g2d.translate(PX,PY);
	    g2d.setFont(Font6);
	    FontMetrics fontMetrics;
	    String curDate = currentSystemDate();
	    fontMetrics = g2d.getFontMetrics();
	    // Right-aligns the timestamp: x = width - (text width + 9), drawn 8 further right, so the
	    // text ends 1 point inside the right edge. Its baseline is 5 points above the bottom, the
	    // same as the credit line drawn at x 0.
	    double dateX = f.getImageableWidth()-(fontMetrics.stringWidth(curDate)+9);
	    g2d.drawString(curDate,(int)dateX+8,(int)f.getImageableHeight()-5);

	    g2d.setFont(Font16); //Title Font Size
	    fontMetrics = g2d.getFontMetrics();
	    int font16Height = fontMetrics.getHeight();
	    // Centers the title using integer halves of the width and text width. Its baseline is 2
	    // points below one title-font line height, and every box position below is offset by that
	    // height.
	    double titleX = WIDTH/2-(fontMetrics.stringWidth(dataV.get(0).toString()))/2;
	    g2d.drawString(dataV.get(0).toString(),(int)titleX, font16Height+2);

    //Rectangle for Initial Request Referral
	    g2d.setStroke(new BasicStroke(1));
	    // The area under the title, HEIGHT minus (5 + font16Height), is split into quarters with
	    // integer division. For example, if font16Height were 20, a quarter is (720-25)/4 = 173.
	    // The boxes would then start at y 25, 195, 368 and 540, with heights 168, 171, 169 and
	    // 169, ending at 193, 366, 537 and 709, which leaves small gaps between boxes.
	    RoundRectangle2D.Double refborder = new RoundRectangle2D.Double(0,5+font16Height,WIDTH,(HEIGHT-(5+font16Height))/4-5,10,10);
	    g2d.draw(refborder);
	    g2d.setPaint(new Color(221,221,221));
	    // Each gray bar is a 15-point strip inset 5 points from the box sides. The paint is
	    // switched back to black afterwards so the heading text lands on top of the bar.
	    g2d.fillRect(5,8+font16Height,WIDTH-10,15);
	    g2d.setFont(Font11);
	    g2d.setPaint(Color.black);
	    fontMetrics = g2d.getFontMetrics();
	    String refinitialreqS = "REFERRAL: INITIAL REQUEST";
	    g2d.drawString(refinitialreqS,8,19+font16Height);
    //Rectangle for Screening Referral
	    g2d.setStroke(new BasicStroke(1));
	    // Same pattern as the first box, moved down one quarter. Its top uses the half and
	    // three-quarter values computed from the full remaining height, not from multiples of the
	    // rounded quarter.
	    RoundRectangle2D.Double screeninfoborder = new RoundRectangle2D.Double(0,((HEIGHT-(5+font16Height))/4)+2+font16Height,WIDTH,((HEIGHT-(5+font16Height))/4)-2,10,10);
	    g2d.draw(screeninfoborder);
	    g2d.setPaint(new Color(221,221,221));
	    g2d.fillRect(5,5+font16Height+((HEIGHT-(5+font16Height))/4),WIDTH-10,15);
	    g2d.setFont(Font11);
	    g2d.setPaint(Color.black);
	    fontMetrics = g2d.getFontMetrics();
	    String refscreeninfoS = "REFERRAL: SCREENING INFO";
	    g2d.drawString(refscreeninfoS,8,16+font16Height+((HEIGHT-(5+font16Height))/4));
    //Rectangle for Pre-Evaluation Info
	    g2d.setStroke(new BasicStroke(1));
	    RoundRectangle2D.Double preevalborder = new RoundRectangle2D.Double(0,1+((HEIGHT-(5+font16Height))/2)+font16Height,WIDTH,((HEIGHT-(5+font16Height))/4)-4,10,10);
	    g2d.draw(preevalborder);
	    g2d.setPaint(new Color(221,221,221));
	    g2d.fillRect(5,4+font16Height+((HEIGHT-(5+font16Height))/2),WIDTH-10,15);
	    g2d.setFont(Font11);
	    g2d.setPaint(Color.black);
	    fontMetrics = g2d.getFontMetrics();
	    String preevalS = "EVAL: PRE-EVALUATION";
	    g2d.drawString(preevalS,8,15+font16Height+((HEIGHT-(5+font16Height))/2));
    //Rectangle for Individual Evaluation Info
	    g2d.setStroke(new BasicStroke(1));
	    RoundRectangle2D.Double indevalborder = new RoundRectangle2D.Double(0,(3*(HEIGHT-(5+font16Height))/4)-1+font16Height,WIDTH,((HEIGHT-(5+font16Height))/4)-4,10,10);
	    g2d.draw(indevalborder);
	    g2d.setPaint(new Color(221,221,221));
	    g2d.fillRect(5,2+font16Height+((3*(HEIGHT-(5+font16Height))/4)),WIDTH-10,15);
	    g2d.setFont(Font11);
	    g2d.setPaint(Color.black);
	    fontMetrics = g2d.getFontMetrics();
	    String indevalS = "EVAL: INDIVIDUAL EVALUATION";
	    g2d.drawString(indevalS,8,13+font16Height+((3*(HEIGHT-(5+font16Height))/4)));


    g2d.setFont(Font6);
    fontMetrics = g2d.getFontMetrics();
    // Credit line in the bottom-left corner of the printable area.
    String ADD_LINE="REFERRAL AND EVALUATION by Acmeware - Software that Empowers Educators.";
    g2d.drawString(ADD_LINE, 0,
		   //Add a line at the bottom of the paper
		   (int)f.getImageableHeight() - 5);



    //Special reference initialization
	    positionY += 50;
	    // headerData has 44 entries, so the loop visits indices 1 through 43.
	    int dataSize = headerData.length;
	    String tempHeader = "";
	    String tempData = "";
	    // Starting baselines for the eight label columns, two per box. Odd-numbered variables pair
	    // with the left x and even-numbered ones with the right x. Each start is 30 to 32 points
	    // below the top of its box's gray bar, so the first row clears the heading. Every printed
	    // row then moves its column down by 20.
	    int column1Y = 40+font16Height;
	    int column3Y = 35+font16Height+((HEIGHT-(5+font16Height))/4);
	    int column5Y = 34+font16Height+((HEIGHT-(5+font16Height))/2);
	    int column7Y = 33+font16Height+((3*(HEIGHT-(5+font16Height))/4));
	    int column2Y = 40+font16Height;
	    int column4Y = 35+font16Height+((HEIGHT-(5+font16Height))/4);
	    int column6Y = 34+font16Height+((HEIGHT-(5+font16Height))/2);
	    int column8Y = 33+font16Height+((3*(HEIGHT-(5+font16Height))/4));
	    // For the 540-point width, the left column starts 15 points in and the right column at 270
	    // + 15 = 285.
	    int column1X = 15;
	    int column2X = (WIDTH/2)+15;
	    //DRAW THE COLUMNS
	    for(int i=1;i<dataSize;i++)
	    {
		// If dataV has no element at i, the exception is logged and tempData is cleared, so the
		// label is printed with no value.
		try
		{
		    // The label is assigned before the get, so a failed read still prints the right label.
		    // A null element also fails, through toString, and is blanked the same way.
		    tempHeader = headerData[i];
		    tempData = dataV.get(i).toString();
		}
		catch (Exception e)
		{
		    tempData = "";
		    e.printStackTrace();
		}
		// Index ranges choose the slot. Indices 1-4 and 5-8 fill the left and right halves of the
		// first box, 9-15 and 16-22 the second, 23-28 and 29-33 the third, and 34-38 and 39-43 the
		// fourth.
		if(i<5)
		{
		    g2d.setFont(Font9);
		    fontMetrics=g2d.getFontMetrics();
		    int charLength = fontMetrics.stringWidth(tempHeader+"   ");
		    AttributedString bold = null;
		    // For this and the other comma-list fields, the row itself shows only the first value.
		    // It appears alone when there are one or two values, with a trailing comma when there
		    // are three or more, and as the raw text when there are no tokens. StringTokenizer
		    // skips empty pieces, so doubled commas add no values, and an empty value leaves just
		    // the label.
		    if(tempHeader.equals("OTHER REQUEST REASONS: "))
		    {
			StringTokenizer str = new StringTokenizer(tempData,",");
			if(str.countTokens() < 1)
			    bold = new AttributedString(tempHeader+"   "+tempData);
			else if(str.countTokens() < 3)
			    bold = new AttributedString(tempHeader+"   "+str.nextToken());
			else
			    bold = new AttributedString(tempHeader+"   "+str.nextToken()+",");

			String tempstring = "";
			int counter2 = 0;
			// Counts the values left after the first was taken; the loop consumes exactly that
			// many.
			int tokens = str.countTokens();
			g2d.setFont(Font8a);
			Vector temp = new Vector(1,1);
			// Pairs the remaining values, two per line. An even step with more values left holds
			// its value plus a comma. An odd step appends the next value and emits the line, with
			// a trailing comma if more remain. An even step with one value left emits it alone.
			// For 'A,B,C,D', the values left are B, C and D: step 0 holds 'B,', step 1 emits
			// 'B,C,', and step 2 emits 'D'.
			while(counter2 < tokens)
			{
			    if((counter2 % 2 == 0) && (str.countTokens() == 1))
			    {
				String tempTokenS = str.nextToken();
				System.out.println("First Token & Last Token: "+tempTokenS+"\n");
				tempstring = tempstring + tempTokenS;
				temp.add(tempstring);
			    }
			    else if((counter2 % 2 == 0) && (str.countTokens() > 1))
			    {
				String tempTokenS = str.nextToken();
				tempstring = tempstring + tempTokenS + ",";
				System.out.println("Even Token & Not Last Token: "+tempTokenS+"\n");
			    }
			    else if((counter2 % 2 == 0) && (str.countTokens() == 1))
			    {
				String tempTokenS = str.nextToken();
				tempstring = tempstring + tempTokenS;
				System.out.println("Even Token & Last Token: "+tempTokenS+"\n");
			    }
			    else
			    {
				String tempTokenS = str.nextToken();
				if(str.countTokens() == 0)
				{
				    tempstring = tempstring + tempTokenS;
				    System.out.println("Odd Token & Last Token: "+tempTokenS+"\n");
				}
				else
				{
				    tempstring = tempstring + tempTokenS +",";
				    System.out.println("Odd Token & Not Last Token: "+tempTokenS+"\n");
				}
				temp.add(tempstring);
				tempstring = "";
			    }
			    counter2++;
			}
			// Continuation lines start 10 points below the row's baseline, step down 10 points
			// each, and are indented 10 from the column's x. This field, like each other field
			// split in pairs, is the last row of its column, so these lines run into the space
			// below it.
			int rowspacer = 10;
			for(int j = 0;j < temp.size();j++)
			{
			    g2d.drawString((String)temp.elementAt(j),column1X+10,column1Y+rowspacer);
			    rowspacer+=10;
			}
		    }
		    else
			bold = new AttributedString(tempHeader+"   "+tempData);

		    // The whole string first gets plain 8-point Arial. The label's characters, including
		    // its colon and space, are then overridden with bold, so the three spaces and the
		    // value stay plain. Labels are never empty, so TextLayout, which rejects empty text,
		    // always receives characters.
		    bold.addAttribute(TextAttribute.FONT,new Font("arial",Font.PLAIN,8));
		    bold.addAttribute(TextAttribute.FONT,new Font("arial",Font.BOLD,8),0,tempHeader.length());

		    // The layout is measured with no transform, with antialiasing and fractional metrics.
		    // It is drawn at the column's current baseline using its own attribute fonts, not the
		    // font set on g2d.
		    TextLayout printLayout = new TextLayout(bold.getIterator(),new FontRenderContext(null, true, true));
		    printLayout.draw(g2d,column1X,column1Y);

		    column1Y+=20;
		}
		else if(i<9)
		{
		    g2d.setFont(Font9);
		    fontMetrics=g2d.getFontMetrics();
		    int charLength = fontMetrics.stringWidth(tempHeader+"   ");
		    // Rows without a list value build the same bold-label, plain-value string directly
		    // from the raw text.
		    AttributedString bold = new AttributedString(tempHeader+"   "+tempData);
		    bold.addAttribute(TextAttribute.FONT,new Font("arial",Font.PLAIN,8));
		    bold.addAttribute(TextAttribute.FONT,new Font("arial",Font.BOLD,8),0,tempHeader.length());

		    TextLayout printLayout = new TextLayout(bold.getIterator(),new FontRenderContext(null, true, true));
		    printLayout.draw(g2d,column2X,column2Y);

		    column2Y+=20;
		}
		else if(i<16)
		{
		    g2d.setFont(Font9);
		    fontMetrics=g2d.getFontMetrics();
		    int charLength = fontMetrics.stringWidth(tempHeader+"   ");
		    AttributedString bold = new AttributedString(tempHeader+"   "+tempData);
		    bold.addAttribute(TextAttribute.FONT,new Font("arial",Font.PLAIN,8));
		    bold.addAttribute(TextAttribute.FONT,new Font("arial",Font.BOLD,8),0,tempHeader.length());

		    TextLayout printLayout = new TextLayout(bold.getIterator(),new FontRenderContext(null, true, true));
		    // The second box's left column reuses column1X with its own baseline counter.
		    printLayout.draw(g2d,column1X,column3Y);

		    column3Y+=20;
		}
		else if(i<23)
		{
		    g2d.setFont(Font9);
		    fontMetrics=g2d.getFontMetrics();
		    int charLength = fontMetrics.stringWidth(tempHeader+"   ");
		    AttributedString bold = new AttributedString(tempHeader+"   "+tempData);
		    bold.addAttribute(TextAttribute.FONT,new Font("arial",Font.PLAIN,8));
		    bold.addAttribute(TextAttribute.FONT,new Font("arial",Font.BOLD,8),0,tempHeader.length());

		    TextLayout printLayout = new TextLayout(bold.getIterator(),new FontRenderContext(null, true, true));
		    printLayout.draw(g2d,column2X,column4Y);

		    column4Y+=20;
		}
		else if(i<29)
		{
		    g2d.setFont(Font9);
		    fontMetrics=g2d.getFontMetrics();
		    int charLength = fontMetrics.stringWidth(tempHeader+"   ");
		    AttributedString bold = null;
		    // Splits the value the same way as OTHER REQUEST REASONS, with the continuation lines
		    // placed under the left column of the third box.
		    if(tempHeader.equals("EXTENSION REASONS: "))
		    {
			StringTokenizer str = new StringTokenizer(tempData,",");
			if(str.countTokens() < 1)
			    bold = new AttributedString(tempHeader+"   "+tempData);
			else if(str.countTokens() < 3)
			    bold = new AttributedString(tempHeader+"   "+str.nextToken());
			else
			    bold = new AttributedString(tempHeader+"   "+str.nextToken()+",");

			String tempstring = "";
			int counter2 = 0;
			int tokens = str.countTokens();
			g2d.setFont(Font8a);
			Vector temp = new Vector(1,1);
			while(counter2 < tokens)
			{
			    if((counter2 % 2 == 0) && (str.countTokens() == 1))
			    {
				String tempTokenS = str.nextToken();
				System.out.println("First Token & Last Token: "+tempTokenS+"\n");
				tempstring = tempstring + tempTokenS;
				temp.add(tempstring);
			    }
			    else if((counter2 % 2 == 0) && (str.countTokens() > 1))
			    {
				String tempTokenS = str.nextToken();
				tempstring = tempstring + tempTokenS + ",";
				System.out.println("Even Token & Not Last Token: "+tempTokenS+"\n");
			    }
			    else if((counter2 % 2 == 0) && (str.countTokens() == 1))
			    {
				String tempTokenS = str.nextToken();
				tempstring = tempstring + tempTokenS;
				System.out.println("Even Token & Last Token: "+tempTokenS+"\n");
			    }
			    else
			    {
				String tempTokenS = str.nextToken();
				if(str.countTokens() == 0)
				{
				    tempstring = tempstring + tempTokenS;
				    System.out.println("Odd Token & Last Token: "+tempTokenS+"\n");
				}
				else
				{
				    tempstring = tempstring + tempTokenS +",";
				    System.out.println("Odd Token & Not Last Token: "+tempTokenS+"\n");
				}
				temp.add(tempstring);
				tempstring = "";
			    }
			    counter2++;
			}
			int rowspacer = 10;
			for(int j = 0;j < temp.size();j++)
			{
			    g2d.drawString((String)temp.elementAt(j),column1X+10,column5Y+rowspacer);
			    rowspacer+=10;
			}
		    }
		    else
			bold = new AttributedString(tempHeader+"   "+tempData);
		    bold.addAttribute(TextAttribute.FONT,new Font("arial",Font.PLAIN,8));
		    bold.addAttribute(TextAttribute.FONT,new Font("arial",Font.BOLD,8),0,tempHeader.length());

		    TextLayout printLayout = new TextLayout(bold.getIterator(),new FontRenderContext(null, true, true));
		    printLayout.draw(g2d,column1X,column5Y);

		    column5Y+=20;
		}
		else if(i<34)
		{
		    g2d.setFont(Font9);
		    fontMetrics=g2d.getFontMetrics();
		    int charLength = fontMetrics.stringWidth(tempHeader+"   ");
		    AttributedString bold = null;
		    // Same splitting again, with the continuation lines in the right column of the third
		    // box at column2X + 10.
		    if(tempHeader.equals("ENTITLEMENTS: "))
		    {
			StringTokenizer str = new StringTokenizer(tempData,",");
			if(str.countTokens() < 1)
			    bold = new AttributedString(tempHeader+"   "+tempData);
			else if(str.countTokens() < 3)
			    bold = new AttributedString(tempHeader+"   "+str.nextToken());
			else
			    bold = new AttributedString(tempHeader+"   "+str.nextToken()+",");

			String tempstring = "";
			int counter2 = 0;
			int tokens = str.countTokens();
			g2d.setFont(Font8a);
			Vector temp = new Vector(1,1);
			while(counter2 < tokens)
			{
			    if((counter2 % 2 == 0) && (str.countTokens() == 1))
			    {
				String tempTokenS = str.nextToken();
				System.out.println("First Token & Last Token: "+tempTokenS+"\n");
				tempstring = tempstring + tempTokenS;
				temp.add(tempstring);
			    }
			    else if((counter2 % 2 == 0) && (str.countTokens() > 1))
			    {
				String tempTokenS = str.nextToken();
				tempstring = tempstring + tempTokenS + ",";
				System.out.println("Even Token & Not Last Token: "+tempTokenS+"\n");
			    }
			    else if((counter2 % 2 == 0) && (str.countTokens() == 1))
			    {
				String tempTokenS = str.nextToken();
				tempstring = tempstring + tempTokenS;
				System.out.println("Even Token & Last Token: "+tempTokenS+"\n");
			    }
			    else
			    {
				String tempTokenS = str.nextToken();
				if(str.countTokens() == 0)
				{
				    tempstring = tempstring + tempTokenS;
				    System.out.println("Odd Token & Last Token: "+tempTokenS+"\n");
				}
				else
				{
				    tempstring = tempstring + tempTokenS +",";
				    System.out.println("Odd Token & Not Last Token: "+tempTokenS+"\n");
				}
				temp.add(tempstring);
				tempstring = "";
			    }
			    counter2++;
			}
			int rowspacer = 10;
			for(int j = 0;j < temp.size();j++)
			{
			    g2d.drawString((String)temp.elementAt(j),column2X+10,column6Y+rowspacer);
			    rowspacer+=10;
			}
		    }
		    else
			bold = new AttributedString(tempHeader+"   "+tempData);
		    bold.addAttribute(TextAttribute.FONT,new Font("arial",Font.PLAIN,8));
		    bold.addAttribute(TextAttribute.FONT,new Font("arial",Font.BOLD,8),0,tempHeader.length());

		    TextLayout printLayout = new TextLayout(bold.getIterator(),new FontRenderContext(null, true, true));
		    printLayout.draw(g2d,column2X,column6Y);

		    column6Y+=20;
		}
		else if(i<39)
		{
		    g2d.setFont(Font9);
		    fontMetrics=g2d.getFontMetrics();
		    int charLength = fontMetrics.stringWidth(tempHeader+"   ");
		    AttributedString bold = null;
		    // Same splitting, with the continuation lines under the left column of the fourth box.
		    if(tempHeader.equals("MEDICAL IMPAIRMENTS: "))
		    {
			StringTokenizer str = new StringTokenizer(tempData,",");
			if(str.countTokens() < 1)
			    bold = new AttributedString(tempHeader+"   "+tempData);
			else if(str.countTokens() < 3)
			    bold = new AttributedString(tempHeader+"   "+str.nextToken());
			else
			    bold = new AttributedString(tempHeader+"   "+str.nextToken()+",");

			String tempstring = "";
			int counter2 = 0;
			int tokens = str.countTokens();
			g2d.setFont(Font8a);
			Vector temp = new Vector(1,1);
			while(counter2 < tokens)
			{
			    if((counter2 % 2 == 0) && (str.countTokens() == 1))
			    {
				String tempTokenS = str.nextToken();
				System.out.println("First Token & Last Token: "+tempTokenS+"\n");
				tempstring = tempstring + tempTokenS;
				temp.add(tempstring);
			    }
			    else if((counter2 % 2 == 0) && (str.countTokens() > 1))
			    {
				String tempTokenS = str.nextToken();
				tempstring = tempstring + tempTokenS + ",";
				System.out.println("Even Token & Not Last Token: "+tempTokenS+"\n");
			    }
			    else if((counter2 % 2 == 0) && (str.countTokens() == 1))
			    {
				String tempTokenS = str.nextToken();
				tempstring = tempstring + tempTokenS;
				System.out.println("Even Token & Last Token: "+tempTokenS+"\n");
			    }
			    else
			    {
				String tempTokenS = str.nextToken();
				if(str.countTokens() == 0)
				{
				    tempstring = tempstring + tempTokenS;
				    System.out.println("Odd Token & Last Token: "+tempTokenS+"\n");
				}
				else
				{
				    tempstring = tempstring + tempTokenS +",";
				    System.out.println("Odd Token & Not Last Token: "+tempTokenS+"\n");
				}
				temp.add(tempstring);
				tempstring = "";
			    }
			    counter2++;
			}
			int rowspacer = 10;
			for(int j = 0;j < temp.size();j++)
			{
			    g2d.drawString((String)temp.elementAt(j),column1X+10,column7Y+rowspacer);
			    rowspacer+=10;
			}
		    }
		    else
			bold = new AttributedString(tempHeader+"   "+tempData);
		    bold.addAttribute(TextAttribute.FONT,new Font("arial",Font.PLAIN,8));
		    bold.addAttribute(TextAttribute.FONT,new Font("arial",Font.BOLD,8),0,tempHeader.length());

		    TextLayout printLayout = new TextLayout(bold.getIterator(),new FontRenderContext(null, true, true));
		    printLayout.draw(g2d,column1X,column7Y);

		    column7Y+=20;
		}
		else
		{
		    g2d.setFont(Font9);
		    fontMetrics=g2d.getFontMetrics();
		    int charLength = fontMetrics.stringWidth(tempHeader+"   ");
		    AttributedString bold = null;
		    if(tempHeader.equals("SECONDARY EXCEPTIONALITIES: "))
		    {
			StringTokenizer str = new StringTokenizer(tempData,",");
			if(str.countTokens() < 1)
			    bold = new AttributedString(tempHeader+"   "+tempData);
			else if(str.countTokens() < 3)
			    bold = new AttributedString(tempHeader+"   "+str.nextToken());
			else
			    bold = new AttributedString(tempHeader+"   "+str.nextToken()+",");

			String tempstring = "";
			int counter2 = 0;
			//Join the remaining tokens on one line
			while(str.hasMoreTokens())
			{
				if(counter2 == 0)
				    tempstring = tempstring + str.nextToken();
				else
				    tempstring = tempstring + ", " + str.nextToken();
			    counter2++;
			}
			g2d.setFont(Font8a);
			g2d.drawString(tempstring,column2X+10,column8Y+10);
		    }
		    else
			bold = new AttributedString(tempHeader+"   "+tempData);
		    // This check runs after the SECONDARY EXCEPTIONALITIES branch. For that header its
		    // else branch leaves bold as set there, so the header line shows only the first
		    // value.
		    if(tempHeader.equals("EVALUATION PARTICIPANTS: "))
		    {
			// Uses the paired splitting, placed in the right column of the fourth box. This field
			// is the last row drawn on the page.
			StringTokenizer str = new StringTokenizer(tempData,",");
			if(str.countTokens() < 1)
			    bold = new AttributedString(tempHeader+"   "+tempData);
			else if(str.countTokens() < 3)
			    bold = new AttributedString(tempHeader+"   "+str.nextToken());
			else
			    bold = new AttributedString(tempHeader+"   "+str.nextToken()+",");

			String tempstring = "";
			int counter2 = 0;
			int tokens = str.countTokens();
			System.out.println("There are "+tokens+" left in the eval partic. list.\n");
			g2d.setFont(Font8a);
			Vector temp = new Vector(1,1);
			while(counter2 < tokens)
			{
			    if((counter2 % 2 == 0) && (str.countTokens() == 1))
			    {
				String tempTokenS = str.nextToken();
				System.out.println("First Token & Last Token: "+tempTokenS+"\n");
				tempstring = tempstring + tempTokenS;
				temp.add(tempstring);
			    }
			    else if((counter2 % 2 == 0) && (str.countTokens() > 1))
			    {
				String tempTokenS = str.nextToken();
				tempstring = tempstring + tempTokenS + ",";
				System.out.println("Even Token & Not Last Token: "+tempTokenS+"\n");
			    }
			    else if((counter2 % 2 == 0) && (str.countTokens() == 1))
			    {
				String tempTokenS = str.nextToken();
				tempstring = tempstring + tempTokenS;
				System.out.println("Even Token & Last Token: "+tempTokenS+"\n");
			    }
			    else
			    {
				String tempTokenS = str.nextToken();
				if(str.countTokens() == 0)
				{
				    tempstring = tempstring + tempTokenS;
				    System.out.println("Odd Token & Last Token: "+tempTokenS+"\n");
				}
				else
				{
				    tempstring = tempstring + tempTokenS +",";
				    System.out.println("Odd Token & Not Last Token: "+tempTokenS+"\n");
				}
				temp.add(tempstring);
				tempstring = "";
			    }
			    counter2++;
			}
			int rowspacer = 10;
			for(int j = 0;j < temp.size();j++)
			{
			    g2d.drawString((String)temp.elementAt(j),column2X+10,column8Y+rowspacer);
			    rowspacer+=10;
			}
		    }
		    else if(!tempHeader.equals("SECONDARY EXCEPTIONALITIES: "))
			bold = new AttributedString(tempHeader+"   "+tempData);
		    bold.addAttribute(TextAttribute.FONT,new Font("arial",Font.PLAIN,8));
		    bold.addAttribute(TextAttribute.FONT,new Font("arial",Font.BOLD,8),0,tempHeader.length());

		    TextLayout printLayout = new TextLayout(bold.getIterator(),new FontRenderContext(null, true, true));
		    printLayout.draw(g2d,column2X,column8Y);

		    column8Y+=20;
		}
	    }
	    //END loop to draw the columns

	    return thisPage < pageCount ? 0 : 1;

	}

	/**
	 * Builds the timestamp from the current time plus 3 seconds. The date pattern MM/dd/yyyy is
	 * followed by a space and then the time pattern, which carries its own leading and trailing
	 * spaces. As a result, date and time are separated by two spaces, and the trailing space is
	 * counted when the text is right-aligned. hh is a 12-hour clock with no AM/PM marker.
	 */
	private String currentSystemDate()
    {
	String repdate=null;
	String reptime=null;
	SimpleDateFormat dateform = new SimpleDateFormat();
	SimpleDateFormat timeform = new SimpleDateFormat();
	String dateformat="MM/dd/yyyy";
	String timeformat=" hh:mm:ss ";
	String currtime=null;
	String currdate=null;
	GregorianCalendar realDate=new GregorianCalendar();
	realDate.add(Calendar.SECOND,3);
	dateform.applyPattern(dateformat);
	currdate=dateform.format(realDate.getTime());
	timeform.applyPattern(timeformat);
	currtime=timeform.format(realDate.getTime());
	repdate=currdate+" "+currtime;

	return repdate;
    }
}

}
