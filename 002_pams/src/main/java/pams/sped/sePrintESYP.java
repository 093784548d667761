/*
 * Prints a one-page portrait form from a vector of values: element 0 is the title, and each later
 * element w is paired with the label headerData[w]. The constructor hands a one-page Book backed
 * by the inner Printable to the default printer job and prints at once, so creating the object is
 * the only call needed. The Printable's print method first draws the fixed frame: the title, the
 * eligibility box, the service-information box, six service boxes, the footer and a timestamp. It
 * then walks the labels, picks a box and column by index, and moves that column's running y down
 * after each entry. Comma lists under two labels wrap onto extra lines, and an empty service name
 * skips the rest of that service's labels.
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
 * Holds the data vector and the layout constants that the inner Document reads; Document.print
 * does the drawing.
 */
public class sePrintESYP
{
    /**
     * Number of pages appended to the Book and the bound that print checks thisPage against; with
     * 1, only thisPage 0 is reported as an existing page.
     */
    int           pageCount = 1;
    /**
     * Rows per page used to compute a starting row offset in print: page index 1 would start at
     * 42, page index 2 at 84.
     */
    public static final int maxRowCount = 42;
    /**
     * Font16 is the title font, and its height positions every box below. Font11 draws box titles
     * and Font6 the footer and timestamp. Value rows get their fonts from per-string arial 8
     * attributes instead.
     */
    private Font  Font16  = new Font("helvetica", Font.BOLD, 16);
    private Font  Font10  = new Font("helvetica", Font.BOLD, 10);
    private Font  Font9  = new Font("helvetica", Font.PLAIN, 9);
    private Font  Font11  = new Font("arial", Font.BOLD, 11);
    private Font  Font8   = new Font("helvetica", Font.PLAIN, 8);
    private Font  Font8a  = new Font("arial", Font.PLAIN, 8);
    private Font  Font6   = new Font("helvetica", Font.PLAIN, 6);
    private String headSubS = "";
    private String commentsS = "";
    private String districtS = "";
    private String schoolS       = "";
    private java.util.Vector lineV;
    private java.util.Vector dataV;
    /**
     * Labels indexed to match dataV, so entry w labels dataV.get(w); entry 0 is a placeholder
     * because dataV.get(0) is the title. Indices 1-26 are eligibility and service-information
     * fields. Indices 27-56 are six groups of five labels, one group per service box, each
     * starting with SERVICE PROVIDED.
     */
    private String[] headerData  =  {"_","SCREENING DATE: ", "ESYP MEETING DATE: ", "ELIGIBILITY CRITERIA: ", 
    				"EXIT REASON: ","REFERRAL FOR ELIGIBILITY: ","ESYP DECISION: ", "TRANSPORTATION TYPE: ", "ESYP SETTING: ", 
    				"ADDITIONAL SETTINGS", "SERVICE START DATE: ", "SERVICE END DATE: ","REGRESS.-R #OBJ. SPEC.", "REGRESS. -R # OBJ. MET", 
    				"COMP. 1: CPI MAINT. LRE? ", "COMP. 2: CPI #OBJ. SPEC. ", "COMP. 2: CPI # OBJ. MET ", "SELF-IN. B. MAINT. OR RED.? ", 
    				"MAINTAINED PAID EMP.? ","# TRANSITION STEPS SPEC.: ", "#TRANSITION STEPS MET: ", "EX ABS. # OBJ. SPEC.",
    				"EX ABS. # OBJ MET", "LATE ENTRY # OBJ. SPEC.", "LATE ENTRY OBJ. MET", "EXTEN. CIRC. # OBJ. SPEC.", "EXTEN. CIRC. # OBJ. MET", 
    				"SERVICE PROVIDED: ", "PROVIDER TYPE: ", "PROVIDER'S SSAN: ", "FREQUENCY MIN/DAY: ","FREQUENCY DAYS/WEEK: ",
    				"SERVICE PROVIDED: ", "PROVIDER TYPE: ", "PROVIDER'S SSAN: ", "FREQUENCY MIN/DAY: ","FREQUENCY DAYS/WEEK: ",
    				"SERVICE PROVIDED: ", "PROVIDER TYPE: ", "PROVIDER'S SSAN: ", "FREQUENCY MIN/DAY: ","FREQUENCY DAYS/WEEK: ",
    				"SERVICE PROVIDED: ", "PROVIDER TYPE: ", "PROVIDER'S SSAN: ", "FREQUENCY MIN/DAY: ","FREQUENCY DAYS/WEEK: ",
    				"SERVICE PROVIDED: ", "PROVIDER TYPE: ", "PROVIDER'S SSAN: ", "FREQUENCY MIN/DAY: ","FREQUENCY DAYS/WEEK: ",
    				"SERVICE PROVIDED: ", "PROVIDER TYPE: ", "PROVIDER'S SSAN: ", "FREQUENCY MIN/DAY: ","FREQUENCY DAYS/WEEK: "};
    
    private int lineCount = 0;
    private Image picture;
    
    
    /**
     * Stores the vector and prints immediately on the default page in portrait; the Book gives the
     * printer pageCount pages, all rendered by one Document. A failure from print is only logged,
     * so the caller sees no error.
     */
    public sePrintESYP(java.util.Vector data)
	{
    	System.out.println("am i calling sePrintESYP?");
	    dataV = data;
	    PrinterJob printJob = PrinterJob.getPrinterJob();
	    PageFormat portrait = printJob.defaultPage();
	    portrait.setOrientation(PageFormat.PORTRAIT);
	    Book book = new Book();
	    book.append(new Document(), portrait, pageCount);
	    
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
    
    /**
     * Printable that draws the whole form; thisPage and lastPage persist across calls so that
     * repeated calls for one page index do not advance the page counter.
     */
    private class Document implements Printable
    {
    	/**
    	 * Zero-based page counter that advances only when a higher page index arrives; it starts
    	 * at -1 so the first call, for index 0, makes it 0.
    	 */
    	int thisPage = -1;
        int lastPage = -1;
        Document() {}
        /**
         * Draws the full form and reports page existence from thisPage; every box position is
         * derived from font16Height and the imageable HEIGHT and WIDTH.
         */
        public int print(Graphics g, PageFormat pf, int page)
        {
            // The print system may call print more than once for the same index; comparing with
            // lastPage keeps thisPage unchanged on repeats, so calls for 0, 0, 1 give thisPage 0,
            // 0, 1.
            if (lastPage < page) {
                thisPage++;
            }
            lastPage = page;
            int pageBreak = 0;
            int counter = 0;
            int test = 1;
            
            // Row offset of this page's first row, 42 per earlier page; page 0 keeps 0.
            if(thisPage >= 1) {
            	counter = maxRowCount * (thisPage);
            }
            
            
            Graphics2D g2d = (Graphics2D) g;
            // The clip and the replacement Paper both use a 540 by 720 area at (36,36). Setting
            // that Paper on pf makes the imageable values read below come back as PX=36, PY=36,
            // WIDTH=540 and HEIGHT=720.
            g2d.setClip(36,36,540,720);
            Paper p = new Paper();
            p.setImageableArea(36,36,540,720);
            pf.setPaper(p);
            p = null;
            int PX = (int) pf.getImageableX();
            int PY = (int) pf.getImageableY();
            int WIDTH = (int) pf.getImageableWidth();
	    	int HEIGHT = (int) pf.getImageableHeight();
	    
	    	double positionY = 54;
	    
	    	// After this translate, all coordinates below are relative to the top-left of the
	    	// imageable area; the clip set before it still covers that same area.
	    	g2d.translate(PX,PY);
	    	FontMetrics fontMetrics = g2d.getFontMetrics();
	    	g2d.setFont(Font16);
	    	fontMetrics = g2d.getFontMetrics();
	    	// Height of the 16-point title font; every box top and starting row below is offset by
	    	// it.
	    	int font16Height = fontMetrics.getHeight();
	
		// Printing the title, centered on the page 
	    double titleX = ((WIDTH/2) - ( fontMetrics.stringWidth(dataV.get(0).toString())/2 ));
	    // The title is dataV.get(0), centered by subtracting half its width from half the area
	    // width, e.g. a 200-wide title starts at 270 - 100 = 170; its baseline is 2 below one
	    // title line height.
	    g2d.drawString(dataV.get(0).toString(), (int) titleX, font16Height + 2);

	    
	    
		// ESYP Eligibility Border 
			g2d.setStroke( new BasicStroke( (float) 1.0));
	    	// The space under the title, B = HEIGHT - (5 + font16Height), is split by integer
	    	// fractions: this box is B/6 tall, the service-information box B/3 - 10, and each row
	    	// of service boxes B/4. If font16Height were 19, B = 696, giving heights 116, 222 and
	    	// 174.
	    	RoundRectangle2D.Double esypeligborder  = new RoundRectangle2D.Double(0, 5 + font16Height,WIDTH,(HEIGHT - (5 + font16Height)) / 6, 10 ,10);
	    	g2d.draw(esypeligborder);
	    	
	    	// ESYP Eligibility title box
	    	
	    	//Draw Gray BAR
	    	g2d.setPaint(new Color(221,221,221));
	    	// Gray title bar, inset 5 from each side and 3 below the box top, 15 high; the title
	    	// baseline at 19 + font16Height sits 11 into the bar.
	    	g2d.fillRect(5,8 + font16Height,WIDTH - 10 ,15); 
	    	
	    	//FILL IN Eligibility String and SET Title Font
	    	g2d.setFont(Font11);
	    	g2d.setPaint(Color.black);
	    	fontMetrics = g2d.getFontMetrics();
	    	String esypeligS = "ESYP ELIGIBILITY";
	    	// Box titles start at x = 8 inside their box, 3 right of the gray bar's left end.
	    	g2d.drawString(esypeligS,8,19 + font16Height);
	    	
	    	// ESYP SERVICE INFORMATION Border 
    		g2d.setStroke( new BasicStroke( (float) 1.0));
   		    // Starts where the eligibility box ends (its top plus B/6). With B = 696 its bottom is
   		    // at 5 + font16Height + 338, and the service boxes start at 5 + font16Height + 337.
   		    RoundRectangle2D.Double esypserviceinfoborder  = new RoundRectangle2D.Double(0, 5 + font16Height +  ((HEIGHT - (5 + font16Height)) / 6),WIDTH,((HEIGHT - (5 + font16Height)) / 3)-10,10,10);
               
        	g2d.draw(esypserviceinfoborder);
    	
    	// ESYP SERVICE INFORMATION title box 
    	
    	//Draw Gray BAR
    	g2d.setPaint(new Color(221,221,221));
    	// Same bar offsets as the eligibility bar, shifted down by B/6.
    	g2d.fillRect(5,8 + font16Height + ((HEIGHT - (5 + font16Height)) / 6),WIDTH - 10 ,15);    	
    	
    	//FILL IN SERVICES INFORMATION String and SET Title Font
    	g2d.setFont(Font11);
    	g2d.setPaint(Color.black);
    	fontMetrics = g2d.getFontMetrics();
    	String esypservinfo = "ESYP SERVICE INFORMATION";
    	g2d.drawString(esypservinfo,8,19 + font16Height + ((HEIGHT - (5 + font16Height)) / 6));
    	
    	// ESYP SERVICES 1 Border 
		g2d.setStroke( new BasicStroke( (float) 1.0));
	    // First row of service boxes: three columns, each WIDTH/3 wide (180 for 540), at x = 0,
	    // WIDTH/3 and 2*WIDTH/3, all starting at 5 + font16Height + B/2 - 11 and B/4 tall.
	    RoundRectangle2D.Double esypservices1border  = new RoundRectangle2D.Double(0, 5 + font16Height +  ((HEIGHT - (5 + font16Height)) / 2)-11,WIDTH/3,(HEIGHT - (5 + font16Height)) / 4,10,10);
        
    	g2d.draw(esypservices1border);
    	
    	//Setting GRAY BAR for Services 1 Title
    	g2d.setPaint(new Color(221,221,221));
    	g2d.fillRect(5,8 + font16Height + ((HEIGHT - (5 + font16Height)) / 2)-11,(WIDTH/3) - 10 ,15);
    	
    	//Entering and Setting TITLE for Services 1
    	g2d.setFont(Font11);
    	g2d.setPaint(Color.black);
    	fontMetrics = g2d.getFontMetrics();
    	String esypservices1S = "ESYP SERVICES 1";
    	g2d.drawString(esypservices1S,8,19 + font16Height + ((HEIGHT - (5 + font16Height)) / 2)-11);
    	
    	// ESYP SERVICES 2 Border 
		g2d.setStroke( new BasicStroke( (float) 1.0));
	    // Middle column of the first row; its bar and title are offset by WIDTH/3 plus the same 5
	    // and 8 insets.
	    RoundRectangle2D.Double esypservices2border  = new RoundRectangle2D.Double(WIDTH/3, 5 + font16Height +  ((HEIGHT - (5 + font16Height)) / 2)-11,WIDTH/3,(HEIGHT - (5 + font16Height)) / 4,10,10);
        
    	g2d.draw(esypservices2border);
    	
    	//Setting GRAY BAR for Services 2 Title
    	g2d.setPaint(new Color(221,221,221));
    	g2d.fillRect((WIDTH/3)+5,8 + font16Height + ((HEIGHT - (5 + font16Height)) / 2)-11,(WIDTH/3) - 10 ,15);
    	
    	//Entering and Setting TITLE for Services 2
    	g2d.setFont(Font11);
    	g2d.setPaint(Color.black);
    	fontMetrics = g2d.getFontMetrics();
      	String esypservices2S = "ESYP SERVICES 2";
      	g2d.drawString(esypservices2S,(WIDTH/3) + 8,19 + font16Height + ((HEIGHT - (5 + font16Height)) / 2)-11);
      	
      	// ESYP SERVICES 3 Border 
		g2d.setStroke( new BasicStroke( (float) 1.0));
	    // Right column; 2*WIDTH/3 is computed before dividing, giving 360 for a 540 area.
	    RoundRectangle2D.Double esypservices3border  = new RoundRectangle2D.Double(2*WIDTH/3, 5 + font16Height +  ((HEIGHT - (5 + font16Height)) / 2)-11,WIDTH/3,(HEIGHT - (5 + font16Height)) / 4,10,10);
        
    	g2d.draw(esypservices3border);
    	
    	//Setting GRAY BAR for Services 3 Title
    	g2d.setPaint(new Color(221,221,221));
    	g2d.fillRect((2*WIDTH/3)+5,8 + font16Height + ((HEIGHT - (5 + font16Height)) / 2)-11,(WIDTH/3) - 10 ,15);
    	
    	//Entering and Setting TITLE for Services 3
    	g2d.setFont(Font11);
    	g2d.setPaint(Color.black);
    	fontMetrics = g2d.getFontMetrics();
      	String esypservices3S = "ESYP SERVICES 3";
      	g2d.drawString(esypservices3S,(2*WIDTH/3)+8,19 + font16Height + ((HEIGHT - (5 + font16Height)) / 2)-11);
      	
      	
      	// ESYP SERVICES 4 Border 
		g2d.setStroke( new BasicStroke( (float) 1.0));
	    // Second row of service boxes starts at 3*B/4 - 11, exactly one B/4 below the first row;
	    // with B = 696 that is 511, and 337 + 174 = 511, so the rows share an edge.
	    RoundRectangle2D.Double esypservices4border  = new RoundRectangle2D.Double(0, 5 + font16Height +  ((3*(HEIGHT - (5 + font16Height)) / 4)-11),WIDTH/3,(HEIGHT - (5 + font16Height)) / 4,10,10);
        
    	g2d.draw(esypservices4border);
    	
    	//Setting GRAY BAR for Services 4 Title
    	g2d.setPaint(new Color(221,221,221));
    	g2d.fillRect(5,8 + font16Height + ((3*(HEIGHT - (5 + font16Height)) / 4)-11),(WIDTH/3) - 10 ,15);
    	
    	//Entering and Setting TITLE for Services 4
    	g2d.setFont(Font11);
    	g2d.setPaint(Color.black);
    	fontMetrics = g2d.getFontMetrics();
      	String esypservices4S = "ESYP SERVICES 4";
      	g2d.drawString(esypservices4S,8,19 + font16Height + ((3*(HEIGHT - (5 + font16Height)) / 4)-11));
      	
      	
      	// ESYP SERVICES 5 Border 
		g2d.setStroke( new BasicStroke( (float) 1.0));
	    RoundRectangle2D.Double esypservices5border  = new RoundRectangle2D.Double(WIDTH/3, 5 + font16Height +  ((3*(HEIGHT - (5 + font16Height)) / 4)-11),WIDTH/3,(HEIGHT - (5 + font16Height)) / 4,10,10);
        
    	g2d.draw(esypservices5border);
    	
    	//Setting GRAY BAR for Services 5 Title
    	g2d.setPaint(new Color(221,221,221));
    	g2d.fillRect((WIDTH/3)+5,8 + font16Height + ((3*(HEIGHT - (5 + font16Height)) / 4)-11),(WIDTH/3) - 10 ,15);
    	
    	//Entering and Setting TITLE for Services 5
    	g2d.setFont(Font11);
    	g2d.setPaint(Color.black);
    	fontMetrics = g2d.getFontMetrics();
      	String esypservices5S = "ESYP SERVICES 5";
      	g2d.drawString(esypservices5S,(WIDTH/3)+8,19 + font16Height + ((3*(HEIGHT - (5 + font16Height)) / 4)-11));
      	
      	// ESYP SERVICES 6 Border 
		g2d.setStroke( new BasicStroke( (float) 1.0));
	    // Last service box: bottom-right, same size as the other five.
	    RoundRectangle2D.Double esypservices6border  = new RoundRectangle2D.Double(2*WIDTH/3, 5 + font16Height +  ((3*(HEIGHT - (5 + font16Height)) / 4)-11),WIDTH/3,(HEIGHT - (5 + font16Height)) / 4,10,10);
        
    	g2d.draw(esypservices6border);
    	
    	//Setting GRAY BAR for Services 6 Title
    	g2d.setPaint(new Color(221,221,221));
    	g2d.fillRect((2*WIDTH/3)+5,8 + font16Height + ((3*(HEIGHT - (5 + font16Height)) / 4)-11),(WIDTH/3) - 10 ,15);
    	
    	//Entering and Setting TITLE for Services 6
    	g2d.setFont(Font11);
    	g2d.setPaint(Color.black);
    	fontMetrics = g2d.getFontMetrics();
      	String esypservices6S = "ESYP SERVICES 6";
      	g2d.drawString(esypservices6S,(2*WIDTH/3)+8,19 + font16Height + ((3*(HEIGHT - (5 + font16Height)) / 4)-11));
    	
    	
    	
	    // This section adds the footer line
	    g2d.setFont(Font6);
	    fontMetrics = g2d.getFontMetrics();
	    String ADD_LINE="ESYP INFORMATION by Brightleaf - Software that Empowers Educators.";
	    // Footer baseline is 5 above the bottom of the imageable area, flush with the left edge.
	    g2d.drawString(ADD_LINE,0,(int) pf.getImageableHeight() - 5);
	
		// this section prints the date and time in the bottom right corner of the page.
		g2d.setFont(Font6);
		String curDate = currentSystemDate();
		// fontMetrics still holds Font6 from the footer, so the measured width matches the
		// timestamp. Subtracting width + 9 here and adding 8 when drawing puts the string's right
		// end 1 point inside the right edge.
		double dateX = pf.getImageableWidth() - (fontMetrics.stringWidth(curDate) + 9);
		g2d.drawString(curDate, (int)dateX + 8, (int) pf.getImageableHeight() - 5);
	
	    // this section decides where to draw the information in the boxes.
	    positionY += 50;
	    
	    // The loop covers labels 1 through headerData.length - 1, that is 56; dataV elements
	    // beyond that are never printed, and missing ones print as empty values.
	    int dataSize = headerData.length;
	    String tempHeader = "";
	    String tempData = "";
	    // Running baselines, one per column. Columns 1-2 share the eligibility box and 3-4 the
	    // service-information box, starting 30 below those box tops, past the gray bar. Columns
	    // 5-7 and 8-10 are the two rows of service boxes, starting 41 below their tops.
	    int column1Y = 35 + font16Height;
	    int column2Y = 35 + font16Height;
	    int column3Y = 35 + font16Height +  ((HEIGHT - (5 + font16Height)) / 6);
	    int column4Y = 35 + font16Height +  ((HEIGHT - (5 + font16Height)) / 6);
	    int column5Y = 35 + font16Height +  ((HEIGHT - (5 + font16Height)) / 2);
	    int column6Y = 35 + font16Height +  ((HEIGHT - (5 + font16Height)) / 2);
	    int column7Y = 35 + font16Height +  ((HEIGHT - (5 + font16Height)) / 2);
	    int column8Y = 35 + font16Height +  ((3*(HEIGHT - (5 + font16Height)) / 4));
	    int column9Y = 35 + font16Height +  ((3*(HEIGHT - (5 + font16Height)) / 4));
	    int column10Y = 35 + font16Height +  ((3*(HEIGHT - (5 + font16Height)) / 4));
	    // column1X = 15 is the left half of the upper boxes, and column1X - 10 is the first
	    // service column. column2X is the right half at WIDTH/2 + 15 (285). column3X and column4X
	    // are 5 inside the second and third service columns (185 and 365).
	    int column1X = 15;
	    int column2X = (WIDTH/2) + 15;
	    int column3X = 5 + (WIDTH/3);
	    int column4X = 5 + ((2*WIDTH)/3);
	    
	    
	    // Index ranges choose the column: 1-4 column 1, 5-7 column 2, 8-17 column 3 and 18-26
	    // column 4. Then 27-31, 32-36, 37-41, 42-46, 47-51 and 52-56 go to the six service boxes
	    // in order. The service branches also advance w themselves.
	    for(int w = 1; w < dataSize; w++)
	    {
	    	// If dataV is shorter than headerData, the failing get is logged and tempData is
	    	// cleared, so the label is printed with no value.
	    	try
	        {
	    		tempHeader = headerData[w];
	    		// A null element throws on toString and ends up the same way, as an empty value.
	    		tempData = dataV.get(w).toString();
	    	} 
	    	catch(Exception e)
	    	{
	    		tempData = "";
	    		e.printStackTrace();
	    	}

	    	
	    	// Column 1
	    	if(w < 5){
	            g2d.setFont(Font9);
	            fontMetrics = g2d.getFontMetrics();
	            fontMetrics.stringWidth(tempHeader + "   ");
	            
	            AttributedString bold = null;
	    		
	            // Eligibility criteria hold a comma list: the header line shows only the first
	            // item, and the rest wrap two per continuation line. For 'A,B,C,D,E' the header
	            // line ends 'A,', the continuation lines are 'B,C,' and 'D,E', and column1Y moves
	            // down 35 instead of 15.
	            if(tempHeader.equals("ELIGIBILITY CRITERIA: "))
	            {
	            	//figure out how many lines you need for this block
	            	//Add 5 in for the gap between the lines.
	            	StringTokenizer st = new StringTokenizer(tempData, ",");
	            	// No tokens (empty or only commas) prints tempData as is. With one or two
	            	// tokens the first is shown without a trailing comma, so 'A,B' prints 'A' on
	            	// the header line and 'B' below it. With three or more the first keeps its
	            	// comma.
	            	if(st.countTokens() < 1)
	            	{
	            		bold = new AttributedString(tempHeader + "   " + tempData);
	            	}  
	            	else if (st.countTokens() < 3)
	            	{
	            		bold = new AttributedString(tempHeader + "   " + st.nextToken());
	            	}
	            	else
	            	{
	            		bold = new AttributedString(tempHeader + "   " + st.nextToken() + ",");
	            	}
	            	// The whole string is set to plain arial 8, then the span up to
	            	// tempHeader.length() is overridden with bold, so the label is bold and the
	            	// separator and value are plain.
	            	bold.addAttribute(TextAttribute.FONT, new Font("arial",Font.PLAIN, 8));
					bold.addAttribute(TextAttribute.FONT, new Font("arial",Font.BOLD, 8), 0, tempHeader.length());
					// The FontRenderContext has an identity transform with anti-aliasing and
					// fractional metrics on; draw puts the baseline at (column1X, column1Y).
					TextLayout printLayout = new TextLayout(bold.getIterator(),new FontRenderContext(null,true,true));
					printLayout.draw(g2d,column1X,column1Y);
					
					
					String tempstring = "";
					int counter2 = 0;
					// tokens is the count left after the header line's token, so the loop reads
					// exactly those.
					int tokens = st.countTokens();
					g2d.setFont(Font8a);
					
					// remaining tokens are grouped two per printed line
					Vector temp = new Vector(1,1);						
					while(counter2 < tokens)
					{
							
						// An even index opens a line; if it is the only token left, it forms a
						// line alone, e.g. the last item of 'A,B,C,D' prints as 'D' by itself.
						if((counter2%2==0) && (st.countTokens() ==1))
						{
							String tempTokenS = st.nextToken();
							System.out.println("First Token & Last Token: " + tempTokenS + "\n");
								tempstring = tempstring + tempTokenS;
								
								temp.add(tempstring);
						}
						else if((counter2%2==0) && (st.countTokens() > 1))
						{
							// Even index with more tokens after it: start the line with a comma;
							// the line is stored once its odd partner is read.
							String tempTokenS = st.nextToken();
							tempstring = tempstring + tempTokenS + ",";
							System.out.println("Even Token & Not Last Token: " + tempTokenS + "\n");
						}
						else if((counter2%2==0) && (st.countTokens() == 1))
						{
							String tempTokenS = st.nextToken();
							tempstring = tempstring + tempTokenS;
							System.out.println("Even Token & Last Token: " + tempTokenS + "\n");
						}
						
						else
						{
							// An odd index completes the pair: the comma is kept only if more
							// tokens follow, then the finished line is stored and the buffer
							// cleared.
							String tempTokenS = st.nextToken();
							
							if(st.countTokens() == 0)
							{
								tempstring = tempstring + tempTokenS;
								System.out.println("Odd Token & Last Token: " + tempTokenS + "\n");
							}
							else
							{
								tempstring = tempstring + tempTokenS + ",";
								System.out.println("Odd Token & Not Last Token: " + tempTokenS + "\n");
							}
							temp.add(tempstring);
							tempstring = "";
						}
						counter2 += 1;
					}
					
					
					// Continuation lines sit 10 apart, starting 10 below the header baseline;
					// rowspacer ends at 10 plus 10 per line.
					int rowspacer = 10;
					
					for(int j = 0; j < temp.size(); j++){
						// The continuation lines are drawn indented 10 under the header in the
						// left column, and column1Y is advanced past them below.
						g2d.drawString((String)temp.elementAt(j),column1X + 10,column1Y + rowspacer);
						rowspacer += 10;
														
					}
					
					// Column 1 moves by rowspacer + 5: 15 with no continuation lines, matching a
					// plain row, and 35 with two.
					column1Y = column1Y + rowspacer +5;
					
					// Keeps the advance at least 15, the height of a plain row.
					if(rowspacer + 5 < 15)
					{
						column1Y = column1Y + (15 - (rowspacer+5));
					}
	            	
	            }
	            else
	            {
	            	
	            	// Plain rows: label and value on one line, then 15 down.
	            	bold = new AttributedString(tempHeader + "   " + tempData);
	            	bold.addAttribute(TextAttribute.FONT, new Font("arial",Font.PLAIN, 8));
		 			bold.addAttribute(TextAttribute.FONT, new Font("arial",Font.BOLD, 8), 0, tempHeader.length());
		 			TextLayout printLayout = new TextLayout(bold.getIterator(),new FontRenderContext(null,true,true));
		 			printLayout.draw(g2d,column1X,column1Y);
	            	column1Y = column1Y + 15;	            	
	            }
	            
	        }// END Column 1
	        
	        // Column 2
	        else if (w < 8){
	            
	            // Indices 5-7 (referral, decision, transportation) go in the right half of the
	            // eligibility box at column2X, with the same bold-label styling.
	            AttributedString bold = null;
	            bold = new AttributedString(tempHeader + "   " + tempData);
	            bold.addAttribute(TextAttribute.FONT, new Font("arial",Font.PLAIN, 8));
	 			bold.addAttribute(TextAttribute.FONT, new Font("arial",Font.BOLD, 8), 0, tempHeader.length());
	 			TextLayout printLayout = new TextLayout(bold.getIterator(),new FontRenderContext(null,true,true));
	 			printLayout.draw(g2d,column2X,column2Y);
            	column2Y = column2Y + 15;	            	
	
	           
	        } // END Column 2
	        
	        // Column 3
	        else if (w < 18) {
	            g2d.setFont(Font9);
	            fontMetrics = g2d.getFontMetrics();
	            fontMetrics.stringWidth(tempHeader + "   ");
	            
	            AttributedString bold = new AttributedString(tempHeader + "  " + tempData);
	            
	            // The test compares with the exact label in headerData, which has no trailing
	            // colon; changing either string breaks the match. The wrapping then follows the
	            // eligibility rules, using column3Y as the running baseline.
	            if(tempHeader.equals("ADDITIONAL SETTINGS"))
	            {
	            	//figure out how many lines you need for this block
	            	//Add 5 in for the gap between the lines.
	            	StringTokenizer st = new StringTokenizer(tempData, ",");
	            	if(st.countTokens() < 1)
	            	{
	            		bold = new AttributedString(tempHeader + "   " + tempData);
	            	}  
	            	else if (st.countTokens() < 3)
	            	{
	            		bold = new AttributedString(tempHeader + "   " + st.nextToken());
	            	}
	            	else
	            	{
	            		bold = new AttributedString(tempHeader + "   " + st.nextToken() + ",");
	            	}
	            	bold.addAttribute(TextAttribute.FONT, new Font("arial",Font.PLAIN, 8));
					bold.addAttribute(TextAttribute.FONT, new Font("arial",Font.BOLD, 8), 0, tempHeader.length());
					TextLayout printLayout = new TextLayout(bold.getIterator(),new FontRenderContext(null,true,true));
					// Column 3 shares x with column 1 and differs only in its y, so it is drawn at
					// column1X.
					printLayout.draw(g2d,column1X,column3Y);
					
					
					String tempstring = "";
					int counter2 = 0;
					int tokens = st.countTokens();
					g2d.setFont(Font8a);
					
					// remaining tokens are grouped two per printed line
					Vector temp = new Vector(1,1);						
					while(counter2 < tokens)
					{
							
						if((counter2%2==0) && (st.countTokens() ==1))
						{
							String tempTokenS = st.nextToken();
							System.out.println("First Token & Last Token: " + tempTokenS + "\n");
								tempstring = tempstring + tempTokenS;
								
								temp.add(tempstring);
						}
						else if((counter2%2==0) && (st.countTokens() > 1))
						{
							String tempTokenS = st.nextToken();
							tempstring = tempstring + tempTokenS + ",";
							System.out.println("Even Token & Not Last Token: " + tempTokenS + "\n");
						}
						else if((counter2%2==0) && (st.countTokens() == 1))
						{
							String tempTokenS = st.nextToken();
							tempstring = tempstring + tempTokenS;
							System.out.println("Even Token & Last Token: " + tempTokenS + "\n");
						}
						
						else
						{
							String tempTokenS = st.nextToken();
							
							if(st.countTokens() == 0)
							{
								tempstring = tempstring + tempTokenS;
								System.out.println("Odd Token & Last Token: " + tempTokenS + "\n");
							}
							else
							{
								tempstring = tempstring + tempTokenS + ",";
								System.out.println("Odd Token & Not Last Token: " + tempTokenS + "\n");
							}
							temp.add(tempstring);
							tempstring = "";
						}
						counter2 += 1;
					}
					
					
					int rowspacer = 10;
					
					for(int j = 0; j < temp.size(); j++){
						// Additional-settings continuation lines are drawn indented 10 under the
						// header in the left column, as eligibility's are.
						g2d.drawString((String)temp.elementAt(j),column1X + 10,column3Y + rowspacer);
						rowspacer += 10;
														
					}
					
					// Same advance as column 1: 15 with no continuation lines, plus 10 for each
					// line.
					column3Y = column3Y + rowspacer + 5;
					
					if(rowspacer + 5 < 15)
					{
						column3Y = column3Y + (15 - (rowspacer+5));
					}
					
	            	
	            }
	            else
	            {
	            	// The other labels at indices 8-17 print as single rows in the left half of
	            	// the service-information box.
	            	bold = new AttributedString(tempHeader + "   " + tempData);
	            	bold.addAttribute(TextAttribute.FONT, new Font("arial",Font.PLAIN, 8));
		 			bold.addAttribute(TextAttribute.FONT, new Font("arial",Font.BOLD, 8), 0, tempHeader.length());
		 			TextLayout printLayout = new TextLayout(bold.getIterator(),new FontRenderContext(null,true,true));
		 			printLayout.draw(g2d,column1X,column3Y);
	            	column3Y = column3Y + 15;	            	
	            }
	            
	            
	        }// END Column 3
	        
	        
	     // Column 4
	        else if (w < 27) {
	            // Indices 18-26 (paid employment through the extended-circumstances counts) go in
	            // the right half of the service-information box at column2X.
	            g2d.setFont(Font9);
	            fontMetrics = g2d.getFontMetrics();
	            fontMetrics.stringWidth(tempHeader + "   ");
	            AttributedString bold = null;
	            bold = new AttributedString(tempHeader + "   " + tempData);
	            bold.addAttribute(TextAttribute.FONT, new Font("arial",Font.PLAIN, 8));
	 			bold.addAttribute(TextAttribute.FONT, new Font("arial",Font.BOLD, 8), 0, tempHeader.length());
	 			TextLayout printLayout = new TextLayout(bold.getIterator(),new FontRenderContext(null,true,true));
	 			printLayout.draw(g2d,column2X,column4Y);
            	column4Y = column4Y + 15;	            	           

	        } // END Column 4
	        
	     // Column 5
	        else if (w < 32) {
	            
	            
	            // An empty service name means the service is absent. w += 4 plus the loop's w++
	            // jumps to the next group's first label, e.g. 27 becomes 32, so this box keeps its
	            // title but gets no rows. A missing dataV element also counts as empty.
	            if (tempHeader.equals("SERVICE PROVIDED: ") && tempData.length() < 1){
	                w += 4;
	            }
	            else{
	            	AttributedString bold = new AttributedString(tempHeader + "   " + tempData);
		            bold.addAttribute(TextAttribute.FONT, new Font("arial",Font.PLAIN, 8));
		 			bold.addAttribute(TextAttribute.FONT, new Font("arial",Font.BOLD, 8), 0, tempHeader.length());
		 			TextLayout printLayout = new TextLayout(bold.getIterator(),new FontRenderContext(null,true,true));
		 			// column1X - 10 places the first service column 5 inside its box's left edge.
		 			printLayout.draw(g2d,column1X - 10,column5Y);
	            	column5Y = column5Y + 15;	            	
	            	
	            }
	            
	        } // END Column 5
	        
	     // Column 6
	        else if (w < 37) {
	            
	           
	            // Second service box; same skip rule, with rows starting at column3X, 5 inside x =
	            // WIDTH/3.
	            if (tempHeader.equals("SERVICE PROVIDED: ") && tempData.length() < 1){
	                w += 4;
	            }
	            else{
	            	AttributedString bold = new AttributedString(tempHeader + "   " + tempData);
		            bold.addAttribute(TextAttribute.FONT, new Font("arial",Font.PLAIN, 8));
		 			bold.addAttribute(TextAttribute.FONT, new Font("arial",Font.BOLD, 8), 0, tempHeader.length());
		 			TextLayout printLayout = new TextLayout(bold.getIterator(),new FontRenderContext(null,true,true));
		 			printLayout.draw(g2d,column3X,column6Y);
	            	column6Y = column6Y + 15;	            	
	            	
	            }
	            
	        } // END Column 6
	        
	     // Column 7
	        else if (w < 42) {
	            
	            // Third service box, at column4X, 5 inside x = 2*WIDTH/3.
	            if (tempHeader.equals("SERVICE PROVIDED: ") && tempData.length() < 1){
	                w += 4;
	            }
	            else{
	            	AttributedString bold = new AttributedString(tempHeader + "   " + tempData);
		            bold.addAttribute(TextAttribute.FONT, new Font("arial",Font.PLAIN, 8));
		 			bold.addAttribute(TextAttribute.FONT, new Font("arial",Font.BOLD, 8), 0, tempHeader.length());
		 			TextLayout printLayout = new TextLayout(bold.getIterator(),new FontRenderContext(null,true,true));
		 			printLayout.draw(g2d,column4X,column7Y);
	            	column7Y = column7Y + 15;
	                
	                
	            }
	            
	        } // END Column 7
	        
	     // Column 8
	        else if (w < 47) {
	            
	            
	            // The second row of boxes repeats the first row's x positions, with column8Y to
	            // column10Y as baselines.
	            if (tempHeader.equals("SERVICE PROVIDED: ") && tempData.length() < 1){
	                w += 4;
	            }
	            else{
	            	AttributedString bold = new AttributedString(tempHeader + "   " + tempData);
		            bold.addAttribute(TextAttribute.FONT, new Font("arial",Font.PLAIN, 8));
		 			bold.addAttribute(TextAttribute.FONT, new Font("arial",Font.BOLD, 8), 0, tempHeader.length());
		 			TextLayout printLayout = new TextLayout(bold.getIterator(),new FontRenderContext(null,true,true));
		 			printLayout.draw(g2d,column1X - 10,column8Y);
	            	column8Y = column8Y + 15;
	                
	                
	            }
	            
	        } // END Column 8
	        
	     // Column 9
	        else if (w < 52) {
	            
	           
	            if (tempHeader.equals("SERVICE PROVIDED: ") && tempData.length() < 1){
	                w += 4;
	            }
	            else{
	            	AttributedString bold = new AttributedString(tempHeader + "   " + tempData);
		            bold.addAttribute(TextAttribute.FONT, new Font("arial",Font.PLAIN, 8));
		 			bold.addAttribute(TextAttribute.FONT, new Font("arial",Font.BOLD, 8), 0, tempHeader.length());
		 			TextLayout printLayout = new TextLayout(bold.getIterator(),new FontRenderContext(null,true,true));
		 			printLayout.draw(g2d,column3X,column9Y);
	            	column9Y = column9Y + 15;
	            	
	            }
	            
	        } // END Column 9
	        
	        // Column 10
	        else{
	            
	            // Indices 52-56 fall through to this branch; a skip from 52 moves w to 57, which
	            // ends the loop.
	            if (tempHeader.equals("SERVICE PROVIDED: ") && tempData.length() < 1){
	                w += 4;
	            }
	            else{
	            	AttributedString bold = new AttributedString(tempHeader + "   " + tempData);
		            bold.addAttribute(TextAttribute.FONT, new Font("arial",Font.PLAIN, 8));
		 			bold.addAttribute(TextAttribute.FONT, new Font("arial",Font.BOLD, 8), 0, tempHeader.length());
		 			TextLayout printLayout = new TextLayout(bold.getIterator(),new FontRenderContext(null,true,true));
		 			printLayout.draw(g2d,column4X,column10Y);
	            	column10Y = column10Y + 15;
	                
	                
	            }
	        } // END Column 10
	    } // END FOR
	        
	      
	        
	        // Page existence is decided from thisPage rather than page; with pageCount 1, only
	        // thisPage 0 returns PAGE_EXISTS.
	        if (thisPage >= pageCount)
	            return Printable.NO_SUCH_PAGE;
	        else
	            return Printable.PAGE_EXISTS;
	    }
        
        /**
         * Footer timestamp: the current time plus 3 seconds, formatted as MM/dd/yyyy, then a
         * space, then the 12-hour pattern ' hh:mm:ss '. The two parts are therefore separated by
         * two spaces, the result ends with a space, and no AM/PM marker is included.
         */
        private String currentSystemDate() 
        {
            String repdate = null;
	        String reptime = null;
	        SimpleDateFormat dateform  = new SimpleDateFormat();
	        SimpleDateFormat timeform  = new SimpleDateFormat();
	        String  dateformat = "MM/dd/yyyy";
	        String  timeformat = " hh:mm:ss ";
	        String  currtime   = null;
	        String  currdate   = null;
	        GregorianCalendar realDate = new GregorianCalendar();
	        realDate.add(Calendar.SECOND, 3);
	        dateform.applyPattern(dateformat);
	        currdate   = dateform.format(realDate.getTime());
	        timeform.applyPattern(timeformat);
	        currtime   = timeform.format(realDate.getTime());
	        repdate  = currdate + " " + currtime;
	        return repdate;    
        }
        
        /**
         * Replaces every occurrence of strtoreplace in origstr. Each pass cuts around the first
         * match and searches again from the start of the rebuilt string. A null strtoreplace is
         * treated as an empty string, and the inputs and the result are logged to standard output.
         */
        private String replaceAll(String origstr, String strtoreplace, String strtoreplacewith)
    	{
    		if(strtoreplace == null)
    		{
    			strtoreplace = "";
    		}
    		System.out.println("Original String: " + origstr + "\n");
    		System.out.println("ReplaceAll: " + strtoreplace + " with " + strtoreplacewith + "\n");
    		int startofstring = 0;
    		
    		try
    		{
    			while(origstr.indexOf(strtoreplace) != -1)
    			{
    				
    				startofstring = origstr.indexOf(strtoreplace);
    				System.out.println("startofstring= " + startofstring + "\n");
    				// Example: origstr 'a-b-c' with '-' replaced by '+'. The first pass gives
    				// 'a+b-c', the second 'a+b+c', and the third search finds no match.
    				origstr = origstr.substring(0,startofstring) + strtoreplacewith + origstr.substring(startofstring + strtoreplace.length(),origstr.length());
    			}
    		}
    		catch(Exception e)
    		{
    			// An exception inside the loop is logged, and the string rebuilt so far is
    			// returned; with a null origstr the first indexOf throws and null is returned.
    			e.printStackTrace();
    		}
    		
    		System.out.println("New String: " + origstr + "\n");
    		
    		return origstr;
    	}
        
   }
}
