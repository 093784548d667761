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
import java.util.GregorianCalendar;
import java.util.StringTokenizer;
import java.util.Vector;

public class sePrintRefEvalSer
{
	//Class Instance Fields
	int pageCount=1;
	
	//Maximum amount of data row
	public static final int maxRowCount=42;
			
	//Fonts used to print upon
	private Font Font16 = new Font("helvetica",Font.BOLD,16),Font10 = new Font("helvetica",Font.BOLD,10),Font9 = new Font("helvetica",Font.PLAIN,9),Font11 = new Font("arial",Font.BOLD,11),Font8 = new Font("helvetica",Font.PLAIN,8),Font8a = new Font("arial",Font.PLAIN,8);
	private Font Font6 = new Font("helvetica",Font.PLAIN,6);
	private String headSubS = "",commentsS = "",districtS = "",schoolS = "";
	private Vector lineV;
	private Vector dataV;
	//Labels printed in front of each data value; index 0 is a placeholder for the title.
	private String[] headerData = {"_","GRADE PLACEMENT AT REQUEST: ","IMEDIATE REQUEST REASON: ",
	"SOURCE OF REQUEST: ","PRIMARY SIGN LANG: ","SURROGATE PARENT NEEDED: ","TRANSITION PART C FLAG: ",
	"TRAN. MEETING DATE: ","DATE PA RECEIVED REQUEST: ","REQUEST APPROVAL DATE SPT. SERV: ","OTHER REQUEST REASONS: ",
	"SUR. PARENT ASSIGN DATE: ","SUR. PARENT END DATE: ","TRANS. MEET. NOTE RCVD. DATE: ","HEARING SCREEN DATE: ","VISION SCREEN DATE: ",
	"SPEECH/LANGUAGE SCREEN DATE: ","MOTOR SCREEN DATE: ","HEALTH SCREEN DATE: ","ASST. TECH SCREEN DATE: ","SCREENING DECISION DATE: ",
	"HEARING SCREENING RESULTS: ","VISION SCREENING RESULTS: ","SPEECH/LANG. SCREENING RESULTS: ","MOTOR SCREENING RESULTS: ","HEALTH SCREENING RESULTS: ",
	"ASST. TECH SCREENING RESULTS: ","SCREENING DECISION RESULTS: ","REQUEST DATE FOR PERMISSION FOR IE: ","INITIAL EVALUATION DECISION: ","REEVALUATION REASON: ",
	"ENTITLEMENTS: ","EXTENSION REASONS: ","DECISION DATE INITIAL EVAL: ","DATE NOTICE SENT FOR REEVAL: ","EVAL. COORDINATOR'S SSAN: ",
	"COORDINATOR TITLE CODE: ","EVALUATION TYPE: ","DATE INTERPRETATION OFFERED TO PARENT: ","TRANSFER STUDENT: ","PRIMARY EXCEPTIONALITY: ",
	"MEDICAL IMPAIRMENTS: ","DATE REPORT TO SUPERVISOR: ","DATE INTERPRETATION TO TEACHER: ","DEAF/BLIND REGISTRY: ","SECONDARY EXCEPTIONALITIES: ",
	"EVALUATION PARTICIPANTS: "};
	private int lineCount = 0;
	
	
	private Image picture;

	public sePrintRefEvalSer(Vector data)
	{
		// The constructor prints straight away: it builds a one-page Book from pageCount and
		// blocks in printJob.print() until the job is spooled or fails.
		System.out.println("am i calling sePrintRefEvalSer?");
		//Initialize the Vector that containts all the data
		dataV = data;
		PrinterJob printJob = PrinterJob.getPrinterJob(); 
		PageFormat portrait = printJob.defaultPage();		
		portrait.setOrientation(PageFormat.PORTRAIT);
		Book book = new Book();
		// Only pageCount pages (1) are appended, so print() is asked only for page index 0,
		// although it may be asked more than once.
		book.append(new Document(),portrait,pageCount);
		printJob.setPageable(book);
		//Invoke printJob.print to send the printable Document object to the printer. If anything goes wrong, print the stack trace.
		try
		{
			printJob.print();
		}
		catch (Exception e)
		{
			// Print failures and a cancelled print dialog end up here and are only logged, so the
			// caller cannot tell that nothing was printed.
			e.printStackTrace();
		}
	}
	
	/**
	 * Draws the four-section referral and evaluation form: a title, four rounded boxes each a
	 * quarter of the remaining height, and two label/value columns per box.
	 */
	private class Document implements Printable
	{
		/**
		 * thisPage counts distinct pages seen; lastPage is the last page index requested. Both
		 * start at -1 so the first call moves thisPage to 0.
		 */
		int thisPage=-1;
		int lastPage=-1;
		
		Document() {}
		
		/**
		 * The print system may call this several times for the same page index. Every call redraws
		 * the whole page from dataV, so it must not change shared state beyond thisPage and
		 * lastPage.
		 */
		public int print(Graphics g,PageFormat pageFormat,int page)
		{
			//Advance the page counter only when a new page is requested.
			if(lastPage<page)
				thisPage++;
			// A repeated call with the same index leaves thisPage unchanged, so it renders the
			// same page again rather than moving on.
			lastPage=page;
			int pageBreak=0;
			int counter=0;
			if(thisPage>=1)
			{
				// 42 matches maxRowCount; counter is the first data row of this page, e.g. 84 on
				// the third page.
				counter=42*thisPage;
			}
			Graphics2D g2d = (Graphics2D)g;
			//Sets up a clipping area relatively the boarder of the current drawing.
			g2d.setClip(36,36,540,720);
			//Sets up the new boundaries for the Left, Right, Top, and Bottom margins.
			//Currently, set to 1/2 inch.
			Paper p=new Paper();
			// 540 x 720 points with a 36 point (half inch) offset leaves half-inch margins on a
			// 612 x 792 point letter sheet.
			p.setImageableArea(36,36,540,720);
			//Applies the given Paper p to this PageFormat.
			pageFormat.setPaper(p);
			// The Paper is set before the imageable bounds are read, so PX and PY are always 36
			// and WIDTH and HEIGHT are 540 and 720, whatever the printer's default page is.
			p=null;
			//Set up the boundaries of the printing area.  Called Imagable area in the API.
			int PX = (int)pageFormat.getImageableX();
			int PY = (int)pageFormat.getImageableY();
			int WIDTH = (int)pageFormat.getImageableWidth();
			int HEIGHT = (int)pageFormat.getImageableHeight();
			// positionY is kept up to date here but nothing below reads it to place anything.
			double positionY = 54.0;
			FontMetrics fontMetrics;
			//Move the origin to the top-left corner of the imageable area
			g2d.translate(PX,PY);
			// The 6 point font is set before measuring the date, because the date width and the
			// footer both depend on it.
			g2d.setFont(Font6);
			//Creates the current date to be put on the page
			String curDate=currentSystemDate();
			//Create the FontMetrics object tied to the current Font
			fontMetrics = g2d.getFontMetrics();
			//Position the date near the right edge of the imageable area.
			double dateX = pageFormat.getImageableWidth()-(fontMetrics.stringWidth(curDate)+9);
			//Draws the date on the current graph
			g2d.drawString(curDate,(int)dateX + 8,(int)pageFormat.getImageableHeight()-5);
			//Set the current font
			g2d.setFont(Font16);
			//Get the current font
			fontMetrics = g2d.getFontMetrics();
			//Get the height of the current text that's being printed, and place the title
			//in the center of the report
			int font16Height = fontMetrics.getHeight();
			// Integer division centres the title. With WIDTH 540 and a title 200 points wide,
			// titleX = 270 - 100 = 170.
			double titleX = WIDTH/2-fontMetrics.stringWidth(dataV.get(0).toString())/2;
			//Draw the string on the current graph at a location according to the title height and width
			g2d.drawString(dataV.get(0).toString(),(int)titleX,font16Height+2);
			g2d.setStroke(new BasicStroke(1.0F));
			//Border around the initial request section
			RoundRectangle2D.Double refborder = new RoundRectangle2D.Double(0,5+font16Height,WIDTH,(HEIGHT-(font16Height+5))/4-5,10,10);
			g2d.draw(refborder);
			
			//Sets the paint color to gray that it'll be used to paint the current rectangle.
			g2d.setPaint(new Color(221,221,221));
			//Fills the current rectangle with the background color which is set above.
			g2d.fillRect(5,8+font16Height,WIDTH-10,15);
			//Set the font to be displayed bold and point size is 11
			g2d.setFont(Font11);
			//Color the paint brush black so the subject "Referral: Initial Request" is black
			g2d.setPaint(Color.black);
			//Grab the current fontMetrics
			fontMetrics = g2d.getFontMetrics();
			String refinitialreqS = "REFERRAL: INITIAL REQUEST";
			//Draw the font on the graph
			g2d.drawString(refinitialreqS,8,19+font16Height);
			g2d.setStroke(new BasicStroke(1.0F));
			//Border around the second section of the report layout
			RoundRectangle2D.Double screeninfoborder = new RoundRectangle2D.Double(0,2+font16Height+(HEIGHT-(font16Height+5))/4,WIDTH,(HEIGHT-(font16Height+5))/4-2,10,10);
			g2d.draw(screeninfoborder);
			//Set the paint back to a gray color.
			g2d.setPaint(new Color(221,221,221));
			//Fill the rectangle with the gray color that's set above.
			g2d.fillRect(5,5+font16Height+(HEIGHT-(font16Height+5))/4,WIDTH-10,15);
			//Set the font to be displayed bold and point size is 11
			g2d.setFont(Font11);
			//Color the paint brush black so the second section subject "Referral: Screening Info" is black
			g2d.setPaint(Color.black);
			//Grab the current fontMetrics object
			fontMetrics = g2d.getFontMetrics();
			String refscreeninfoS = "REFERRAL: SCREENING INFO";
			//Draw the font on the graph
			g2d.drawString(refscreeninfoS,8,16+font16Height+(HEIGHT-(font16Height+5))/4);
			//Border around the pre-evaluation section
			g2d.setStroke(new BasicStroke(1.0F));
			RoundRectangle2D.Double preevalborder = new RoundRectangle2D.Double(0,1+font16Height+(HEIGHT-(font16Height+5))/2,WIDTH,(HEIGHT-(font16Height+5))/4-4,10,10);
			g2d.draw(preevalborder);
			//Set the color of the paint brush to a gray color
			g2d.setPaint(new Color(221,221,221));
			//Fill the section header bar with the grey color that's set above.
			g2d.fillRect(5,4+font16Height+(HEIGHT-(font16Height+5))/2,WIDTH-10,15);
			//Set the font of the subject "EVAL: PRE-EVALUATION to Bold with a size of 11 pts.
			g2d.setFont(Font11);	
			//set the color to black for the current paint brush
			g2d.setPaint(Color.black);
			//Grab a fontMetrics object of the current Font
			fontMetrics = g2d.getFontMetrics();
			//Store the hard coded title of the section
			String preevalS = "EVAL: PRE-EVALUATION";
			//Draws the string on the current graphics object
			g2d.drawString(preevalS,8,15+font16Height+(HEIGHT-(font16Height+5))/2);
			//Border around the individual evaluation section
			g2d.setStroke(new BasicStroke(1.0F));
			RoundRectangle2D.Double indevalborder = new RoundRectangle2D.Double(0,font16Height+3*(HEIGHT-(font16Height+5))/4-1,WIDTH,(HEIGHT-(font16Height+5))/4-4,10,10);
			g2d.draw(indevalborder);
			//Set the new Paint color to gray
			g2d.setPaint(new Color(221,221,221));
			//Fill the section header bar with the gray color.
			g2d.fillRect(5,2+font16Height+3*(HEIGHT-(font16Height+5))/4,WIDTH-10,15);
			//Set the font to Bold and point size of the font
			g2d.setFont(Font11);
			//Set the color of the paint to black
			g2d.setPaint(Color.black);
			//Grab the fontMetrics Object for the positioning information
			fontMetrics = g2d.getFontMetrics();
			String indevalS = "EVAL: INDIVIDUAL EVALUATION";
			//Draw the string on the current graphics object
			g2d.drawString(indevalS,8,13+font16Height+3*(HEIGHT-(font16Height+5))/4);
			//Changes the font because there's more information to be print and the space is limited.
			g2d.setFont(Font6);
			//Sets up, at the end of the page, the system name
			fontMetrics = g2d.getFontMetrics();
			// The footer is drawn at the same baseline as the date, at HEIGHT - 5, so the two
			// share the bottom line: footer at the left, date at the right.
			String ADD_LINE="REFERRAL AND EVALUATION by Brightleaf - Software that Empowers Educators.";
			//Draws the string on the current graphics object
			g2d.drawString(ADD_LINE,0,(int)pageFormat.getImageableHeight()-5);
			positionY = positionY+50.0;
			//Number of labels to print, including the title placeholder at index 0.
			int dataSize = headerData.length;
			String tempHeader="", tempData="";
			//Two columns in each of the four sections, each with its own Y coordinate.
			int column1Y = 40+font16Height;
			int column1X = 15;
			int column2Y = 40+font16Height;
			// The right-hand column starts 15 points past the middle: 285 when WIDTH is 540.
			int column2X = (WIDTH/2)+15;
			int column3Y = 35+font16Height+(HEIGHT-(font16Height+5))/4;
			int column4Y = 35+font16Height+(HEIGHT-(font16Height+5))/4;
			int column5Y = 34+font16Height+(HEIGHT-(font16Height+5))/2;
			int column6Y = 34+font16Height+(HEIGHT-(font16Height+5))/2;
			int column7Y = 33+font16Height+3*(HEIGHT-(font16Height+5))/4;
			int column8Y = 33+font16Height+3*(HEIGHT-(font16Height+5))/4;
			//Using a for loop that will get the data from the Vector and print it with its label.
			for(int i=1;i<dataSize;i++)
			{
				try
				{	
					//Sets the string holding the data at any particular point in the Vector
					tempHeader = headerData[i];
					// If an index is missing or its value is null, the exception is logged and
					// tempData is cleared, so this row's label is printed with no value.
					tempData = dataV.get(i).toString();
				}
				catch(Exception e)
				{
					tempData = "";
					e.printStackTrace();
				}
				
				//Get and Print the data out to the report
				//Set the font to be displayed plain and point size is 9
				if(i<8)
				{
					g2d.setFont(Font9);
					//Get the current font metrics
					fontMetrics = g2d.getFontMetrics();
					//Measure the header width
					fontMetrics.stringWidth(tempHeader + "   ");
					AttributedString bold=null;
					//Will use Attribute String Bold for formatting the string to the way wanted.
					if(tempHeader.equals("OTHER REQUEST REASONS: "))
					{
						// Comma-separated values are split into a first token, which goes on the
						// label line, and the rest, which are drawn in smaller type below it, two
						// per line. Empty tokens are skipped by StringTokenizer.
						StringTokenizer str=new StringTokenizer(tempData,",");
						// With no tokens (an empty value), the raw value is printed as it is.
						if(str.countTokens()<1)
						{
							bold = new AttributedString(tempHeader + "   " + tempData);
						}
						else if(str.countTokens()<3)
						{
							// With one or two tokens, the first is printed without a trailing
							// comma. With three or more it keeps the comma, because the list
							// continues on the lines below.
							bold = new AttributedString(tempHeader + "   " + str.nextToken());
						}
						else
						{
							bold = new AttributedString(tempHeader + "   " + str.nextToken() + ",");
						}
						String tempstring="";
						// tokens is counted after the first token has been consumed. For "A,B,C,D"
						// it is 3: the label line shows "A," and the lines below are "B,C," and
						// "D".
						int counter2=0,rowspacer=10,tokens=str.countTokens();
						g2d.setFont(Font8a);
						Vector temp = new Vector(1,1);
						//Loop through the remaining tokens, grouping them two per line
						while(counter2<tokens)
						{
							//If we're on the first token and its the some token, then wont add a ',' at the end of the string.
							if(counter2%2==0&&str.countTokens()==1)
							{	
								String tempTokenS=str.nextToken();
								System.out.println("First Token & Last Token: " + tempTokenS + "\n");
								tempstring=tempstring+tempTokenS;
								temp.add(tempstring);
							}
							//If we're on a token greater than the first and the total amount of tokens is > 1 add a ','.
							else if(counter2%2==0&&str.countTokens()>1)
							{
								String tempTokenS=str.nextToken();
								tempstring=tempstring+tempTokenS+",";
								System.out.println("Even Token & Not Last Token: " + tempTokenS + "\n");
							}
							//If the current token is even and is the total amount of tokens is 1
							else if(counter2%2==0&&str.countTokens()==1)
							{
								String tempTokenS=str.nextToken();
								tempstring=tempstring+tempTokenS;
								System.out.println("Even Token & Last Token: " + tempTokenS + "\n");
							}
							//If the current token is odd
							else
							{
								String tempTokenS=str.nextToken();
								//If the total amount of tokens is equal to 0 then the current token
								//is the last one and shouldENT end with a ','.
								if(str.countTokens()==0)
								{
									tempstring=tempstring+tempTokenS;
									System.out.println("Odd Token & Last Token: " + tempTokenS + "\n");
								}
								//The odd token isn't the last in the stream.
								else
								{
									tempstring=tempstring+tempTokenS+",";
									System.out.println("Odd Token & Not Last Token: " + tempTokenS + "\n");
								}
								temp.add(tempstring);
								tempstring="";
							}
							//Increment the counter to the next position in the token stream
							counter2++;
						}
						rowspacer = 10;
						// The extra lines start 10 points below the label baseline and are 10
						// points apart. The row step for the column stays 20 points whatever the
						// number of extra lines.
						for(int j=0; j<temp.size(); j++)
						{
							String tempTokenS = (String)temp.elementAt(j);
							g2d.drawString(tempTokenS,column1X+10,column1Y+rowspacer);
							rowspacer+=10;
						}
					}
					//Otherwise if this text should be outputed to the screen.
					else
					{
						bold = new AttributedString(tempHeader + "   " + tempData);
					}
					//Adds the attribute
					bold.addAttribute(TextAttribute.FONT,new Font("arial",Font.PLAIN,8));
					//Adds an attribute to override the previous.
					bold.addAttribute(TextAttribute.FONT,new Font("arial",Font.BOLD,8),0,tempHeader.length());
					// A null transform with antialiasing and fractional metrics on lays the text
					// out in device-independent user space at the current translation.
					TextLayout printLayout = new TextLayout(bold.getIterator(),new FontRenderContext(null,true,true)); 
					//Draw the data onto the report
					printLayout.draw(g2d,column1X,column1Y);
					//Move down 20 points for the next row.
					column1Y += 20;
				}
				else if(i<14)
				{
					g2d.setFont(Font9);
					//Get the current font metrics
					fontMetrics = g2d.getFontMetrics();
					//Measure the header width
					fontMetrics.stringWidth(tempHeader + "   ");
					String labelData=tempData;
					if(tempHeader.equals("OTHER REQUEST REASONS: "))
					{
						StringTokenizer str=new StringTokenizer(tempData,",");
						int rowspacer=10;
						if(str.countTokens()>0)
							labelData=(str.countTokens()<3)?str.nextToken():str.nextToken()+",";
						g2d.setFont(Font8a);
						//Draw the remaining tokens below the label, two per line
						while(str.hasMoreTokens())
						{
							String line=str.nextToken();
							if(str.hasMoreTokens())
								line=line+","+str.nextToken();
							if(str.hasMoreTokens())
								line=line+",";
							g2d.drawString(line,column2X+10,column2Y+rowspacer);
							rowspacer+=10;
						}
					}
					//Will use Attribute String Bold for formatting the string to the way wanted.
					AttributedString bold = new AttributedString(tempHeader + "   " + labelData);
					//Adds the attribute
					bold.addAttribute(TextAttribute.FONT,new Font("arial",Font.PLAIN,8));
					//Adds an attribute to override the previous.
					bold.addAttribute(TextAttribute.FONT,new Font("arial",Font.BOLD,8),0,tempHeader.length());
					TextLayout printLayout = new TextLayout(bold.getIterator(),new FontRenderContext(null,true,true)); 
					//Draw the data onto the report
					printLayout.draw(g2d,column2X,column2Y);
					//Move down 20 points for the next row.
					column2Y += 20;
				}
				else if(i<21)
				{
					g2d.setFont(Font9);
					//Get the current font metrics
					fontMetrics = g2d.getFontMetrics();
					//Measure the header width
					fontMetrics.stringWidth(tempHeader + "   ");
					//Will use Attribute String Bold for formatting the string to the way wanted.
					AttributedString bold = new AttributedString(tempHeader + "   " + tempData);
					//Adds the attribute
					bold.addAttribute(TextAttribute.FONT,new Font("arial",Font.PLAIN,8));
					//Adds an attribute to override the previous.
					bold.addAttribute(TextAttribute.FONT,new Font("arial",Font.BOLD,8),0,tempHeader.length());
					TextLayout printLayout = new TextLayout(bold.getIterator(),new FontRenderContext(null,true,true)); 
					//Draw the data onto the report
					printLayout.draw(g2d,column1X,column3Y);
					//Move down 20 points for the next row.
					column3Y += 20;
				}
				else if(i<28)
				{
					g2d.setFont(Font9);
					//Get the current font metrics
					fontMetrics = g2d.getFontMetrics();
					//Measure the header width
					fontMetrics.stringWidth(tempHeader + "   ");
					//Will use Attribute String Bold for formatting the string to the way wanted.
					AttributedString bold = new AttributedString(tempHeader + "   " + tempData);
					//Adds the attribute
					bold.addAttribute(TextAttribute.FONT,new Font("arial",Font.PLAIN,8));
					//Adds an attribute to override the previous.
					bold.addAttribute(TextAttribute.FONT,new Font("arial",Font.BOLD,8),0,tempHeader.length());
					TextLayout printLayout = new TextLayout(bold.getIterator(),new FontRenderContext(null,true,true)); 
					//Draw the data onto the report
					printLayout.draw(g2d,column2X,column4Y);
					//Move down 20 points for the next row.
					column4Y += 20;
				}
				else if(i<33)
				{
					g2d.setFont(Font9);
					//Get the current font metrics
					fontMetrics = g2d.getFontMetrics();
					//Measure the header width
					fontMetrics.stringWidth(tempHeader + "   ");
					AttributedString bold = null;
					//Will use Attribute String Bold for formatting the string to the way wanted.
					if(tempHeader.equals("EXTENSION REASONS: ")||tempHeader.equals("ENTITLEMENTS: "))
					{
						StringTokenizer str=new StringTokenizer(tempData,",");
						if(str.countTokens()<1)
						{
							bold = new AttributedString(tempHeader + "   " + tempData);
						}
						else if(str.countTokens()<3)
						{
							bold = new AttributedString(tempHeader + "   " + str.nextToken());
						}
						else
						{
							bold = new AttributedString(tempHeader + "   " + str.nextToken() + ",");
						}
						String tempstring="";
						int counter2=0,rowspacer=10,tokens=str.countTokens();
						g2d.setFont(Font8a);
						Vector temp = new Vector(1,1);
						//Loop through the remaining tokens, grouping them two per line
						while(counter2<tokens)
						{
							//If we're on the first token and its the some token, then wont add a ',' at the end of the string.
							if(counter2%2==0&&str.countTokens()==1)
							{	
								String tempTokenS=str.nextToken();
								System.out.println("First Token & Last Token: " + tempTokenS + "\n");
								tempstring=tempstring+tempTokenS;
								temp.add(tempstring);
							}
							//If we're on a token greater than the first and the total amount of tokens is > 1 add a ','.
							else if(counter2%2==0&&str.countTokens()>1)
							{
								String tempTokenS=str.nextToken();
								tempstring=tempstring+tempTokenS+",";
								System.out.println("Even Token & Not Last Token: " + tempTokenS + "\n");
							}
							//If the current token is even and is the total amount of tokens is 1
							else if(counter2%2==0&&str.countTokens()==1)
							{
								String tempTokenS=str.nextToken();
								tempstring=tempstring+tempTokenS;
								System.out.println("Even Token & Last Token: " + tempTokenS + "\n");
							}
							//If the current token is odd
							else
							{
								String tempTokenS=str.nextToken();
								//If the total amount of tokens is equal to 0 then the current token
								//is the last one and shouldENT end with a ','.
								if(str.countTokens()==0)
								{
									tempstring=tempstring+tempTokenS;
									System.out.println("Odd Token & Last Token: " + tempTokenS + "\n");
								}
								//The odd token isn't the last in the stream.
								else
								{
									tempstring=tempstring+tempTokenS+",";
									System.out.println("Odd Token & Not Last Token: " + tempTokenS + "\n");
								}
								temp.add(tempstring);
								tempstring="";
							}
							//Increment the counter to the next position in the token stream
							counter2++;
						}
						rowspacer = 10;
						for(int j=0; j<temp.size(); j++)
						{
							String tempTokenS = (String)temp.elementAt(j);
							g2d.drawString(tempTokenS,column1X+10,column5Y+rowspacer);
							rowspacer+=10;
						}	
					}
					//Otherwise if this text should be outputed to the screen.
					else
					{
						bold = new AttributedString(tempHeader + "   " + tempData);
					}
					//Adds the attribute
					bold.addAttribute(TextAttribute.FONT,new Font("arial",Font.PLAIN,8));
					//Adds an attribute to override the previous.
					bold.addAttribute(TextAttribute.FONT,new Font("arial",Font.BOLD,8),0,tempHeader.length());
					TextLayout printLayout = new TextLayout(bold.getIterator(),new FontRenderContext(null,true,true)); 
					//Draw the data onto the report
					printLayout.draw(g2d,column1X,column5Y);
					//Move down 20 points for the next row.
					column5Y += 20;
				}
				else if(i<37)
				{
					g2d.setFont(Font9);
					//Get the current font metrics
					fontMetrics = g2d.getFontMetrics();
					//Measure the header width
					fontMetrics.stringWidth(tempHeader + "   ");
					AttributedString bold = null;
					//Will use Attribute String Bold for formatting the string to the way wanted.
					if(tempHeader.equals("ENTITLEMENTS: "))
					{
						StringTokenizer str=new StringTokenizer(tempData,",");
						if(str.countTokens()<1)
						{
							bold = new AttributedString(tempHeader + "   " + tempData);
						}
						else if(str.countTokens()<3)
						{
							bold = new AttributedString(tempHeader + "   " + str.nextToken());
						}
						else
						{
							bold = new AttributedString(tempHeader + "   " + str.nextToken() + ",");
						}
						String tempstring="";
						int counter2=0,rowspacer=10,tokens=str.countTokens();
						g2d.setFont(Font8a);
						Vector temp = new Vector(1,1);
						//Loop through the remaining tokens, grouping them two per line
						while(counter2<tokens)
						{
							//If we're on the first token and its the some token, then wont add a ',' at the end of the string.
							if(counter2%2==0&&str.countTokens()==1)
							{	
								String tempTokenS=str.nextToken();
								System.out.println("First Token & Last Token: " + tempTokenS + "\n");
								tempstring=tempstring+tempTokenS;
								temp.add(tempstring);
							}
							//If we're on a token greater than the first and the total amount of tokens is > 1 add a ','.
							else if(counter2%2==0&&str.countTokens()>1)
							{
								String tempTokenS=str.nextToken();
								tempstring=tempstring+tempTokenS+",";
								System.out.println("Even Token & Not Last Token: " + tempTokenS + "\n");
							}
							//If the current token is even and is the total amount of tokens is 1
							else if(counter2%2==0&&str.countTokens()==1)
							{
								String tempTokenS=str.nextToken();
								tempstring=tempstring+tempTokenS;
								System.out.println("Even Token & Last Token: " + tempTokenS + "\n");
							}
							//If the current token is odd
							else
							{
								String tempTokenS=str.nextToken();
								//If the total amount of tokens is equal to 0 then the current token
								//is the last one and shouldENT end with a ','.
								if(str.countTokens()==0)
								{
									tempstring=tempstring+tempTokenS;
									System.out.println("Odd Token & Last Token: " + tempTokenS + "\n");
								}
								//The odd token isn't the last in the stream.
								else
								{
									tempstring=tempstring+tempTokenS+",";
									System.out.println("Odd Token & Not Last Token: " + tempTokenS + "\n");
								}
								temp.add(tempstring);
								tempstring="";
							}
							//Increment the counter to the next position in the token stream
							counter2++;
						}
						rowspacer = 10;
						for(int j=0; j<temp.size(); j++)
						{
							String tempTokenS = (String)temp.elementAt(j);
							g2d.drawString(tempTokenS,column2X+10,column6Y+rowspacer);
							rowspacer+=10;
						}	
					}
					//Otherwise if this text should be outputed to the screen.
					else
					{
						bold = new AttributedString(tempHeader + "   " + tempData);
					}
					//Adds the attribute
					bold.addAttribute(TextAttribute.FONT,new Font("arial",Font.PLAIN,8));
					//Adds an attribute to override the previous.
					bold.addAttribute(TextAttribute.FONT,new Font("arial",Font.BOLD,8),0,tempHeader.length());
					TextLayout printLayout = new TextLayout(bold.getIterator(),new FontRenderContext(null,true,true)); 
					//Draw the data onto the report
					printLayout.draw(g2d,column2X,column6Y);
					//Move down 20 points for the next row.
					column6Y += 20;
				}
				else if(i<42)
				{
					//Set the font to be displayed plain and point size is 9
					g2d.setFont(Font9);
					//Get the current font metrics
					fontMetrics = g2d.getFontMetrics();
					//Measure the header width
					fontMetrics.stringWidth(tempHeader + "   ");
					AttributedString bold=null;
					//Will use Attribute String Bold for formatting the string to the way wanted.
					if(tempHeader.equals("MEDICAL IMPAIRMENTS: "))
					{
						StringTokenizer str=new StringTokenizer(tempData,",");
						if(str.countTokens()<1)
						{
							bold = new AttributedString(tempHeader + "   " + tempData);
						}
						else if(str.countTokens()<3)
						{
							bold = new AttributedString(tempHeader + "   " + str.nextToken());
						}
						else
						{
							bold = new AttributedString(tempHeader + "   " + str.nextToken() + ",");
						}
						String tempstring="";
						int counter2=0,rowspacer=10,tokens=str.countTokens();
						g2d.setFont(Font8a);
						Vector temp = new Vector(1,1);
						//Loop through the remaining tokens, grouping them two per line
						while(counter2<tokens)
						{
							//If we're on the first token and its the some token, then wont add a ',' at the end of the string.
							if(counter2%2==0&&str.countTokens()==1)
							{	
								String tempTokenS=str.nextToken();
								System.out.println("First Token & Last Token: " + tempTokenS + "\n");
								tempstring=tempstring+tempTokenS;
								temp.add(tempstring);
							}
							//If we're on a token greater than the first and the total amount of tokens is > 1 add a ','.
							else if(counter2%2==0&&str.countTokens()>1)
							{
								String tempTokenS=str.nextToken();
								tempstring=tempstring+tempTokenS+",";
								System.out.println("Even Token & Not Last Token: " + tempTokenS + "\n");
							}
							//If the current token is even and is the total amount of tokens is 1
							else if(counter2%2==0&&str.countTokens()==1)
							{
								String tempTokenS=str.nextToken();
								tempstring=tempstring+tempTokenS;
								System.out.println("Even Token & Last Token: " + tempTokenS + "\n");
							}
							//If the current token is odd
							else
							{
								String tempTokenS=str.nextToken();
								//If the total amount of tokens is equal to 0 then the current token
								//is the last one and shouldENT end with a ','.
								if(str.countTokens()==0)
								{
									tempstring=tempstring+tempTokenS;
									System.out.println("Odd Token & Last Token: " + tempTokenS + "\n");
								}
								//The odd token isn't the last in the stream.
								else
								{
									tempstring=tempstring+tempTokenS+",";
									System.out.println("Odd Token & Not Last Token: " + tempTokenS + "\n");
								}
								temp.add(tempstring);
								tempstring="";
							}
							//Increment the counter to the next position in the token stream
							counter2++;
						}
						rowspacer = 10;
						for(int j=0; j<temp.size(); j++)
						{
							String tempTokenS = (String)temp.elementAt(j);
							g2d.drawString(tempTokenS,column1X+10,column7Y+rowspacer);
							rowspacer+=10;
						}	
					}
					//Otherwise if this text should be outputed to the screen.
					else
					{
						bold = new AttributedString(tempHeader + "   " + tempData);
					}
					//Adds the attribute
					bold.addAttribute(TextAttribute.FONT,new Font("arial",Font.PLAIN,8));
					//Adds an attribute to override the previous.
					bold.addAttribute(TextAttribute.FONT,new Font("arial",Font.BOLD,8),0,tempHeader.length());
					TextLayout printLayout = new TextLayout(bold.getIterator(),new FontRenderContext(null,true,true)); 
					//Draw the data onto the report
					printLayout.draw(g2d,column1X,column7Y);
					//Move down 20 points for the next row.
					column7Y += 20;
				}
				else
				{
					//Set the font to be displayed plain and point size is 9
					g2d.setFont(Font9);
					//Get the current font metrics
					fontMetrics = g2d.getFontMetrics();
					//Measure the header width
					fontMetrics.stringWidth(tempHeader + "   ");
					AttributedString bold=null;
					//Will use Attribute String Bold for formatting the string to the way wanted.
					if(tempHeader.equals("SECONDARY EXCEPTIONALITIES: "))
					{
						// For this label the remaining tokens go on one line after the first
						// token, joined with ", " instead of being wrapped two per line.
						StringTokenizer str=new StringTokenizer(tempData,",");
						if(str.countTokens()<1)
						{
							bold = new AttributedString(tempHeader + "   " + tempData);
						}
						else if(str.countTokens()<3)
						{
							bold = new AttributedString(tempHeader + "   " + str.nextToken());
						}
						else
						{
							bold = new AttributedString(tempHeader + "   " + str.nextToken() + ",");
						}
						String tempstring="";
						int counter2=0;
						//Join the remaining tokens into one comma separated line
						while(str.hasMoreTokens())
						{
							if(counter2==0)
								tempstring+=str.nextToken();
							else
								tempstring+=", " + str.nextToken();
							
							counter2++;
								
						}
						
						g2d.setFont(Font8a);
						g2d.drawString(tempstring,column2X+10,column8Y+10);
					}
					//Otherwise if this text should be outputed to the screen.
					else
					{
						bold = new AttributedString(tempHeader + "   " + tempData);
					}
					// This check runs after the one above for every row of the bottom-right
					// column. Its else branch rebuilds bold from the full value whenever the label
					// is neither EVALUATION PARTICIPANTS nor SECONDARY EXCEPTIONALITIES.
					if(tempHeader.equals("EVALUATION PARTICIPANTS: "))
					{
						StringTokenizer str=new StringTokenizer(tempData,",");
						if(str.countTokens()<1)
						{
							bold = new AttributedString(tempHeader + "   " + tempData);
						}
						else if(str.countTokens()<3)
						{
							bold = new AttributedString(tempHeader + "   " + str.nextToken());
						}
						else
						{
							bold = new AttributedString(tempHeader + "   " + str.nextToken() + ",");
						}
						String tempstring="";
						int counter2=0,rowspacer=10,tokens=str.countTokens();
						// tokens counts what is left after the first token has been consumed, i.e.
						// the number of participants shown below the label line.
						System.out.println("There are " + tokens + " left in the eval partic. list.\n");
						g2d.setFont(Font8a);
						Vector temp = new Vector(1,1);
						//Loop through the remaining tokens, grouping them two per line
						while(counter2<tokens)
						{
							//If we're on the first token and its the some token, then wont add a ',' at the end of the string.
							if(counter2%2==0&&str.countTokens()==1)
							{	
								String tempTokenS=str.nextToken();
								System.out.println("First Token & Last Token: " + tempTokenS + "\n");
								tempstring=tempstring+tempTokenS;
								temp.add(tempstring);
							}
							//If we're on a token greater than the first and the total amount of tokens is > 1 add a ','.
							else if(counter2%2==0&&str.countTokens()>1)
							{
								String tempTokenS=str.nextToken();
								tempstring=tempstring+tempTokenS+",";
								System.out.println("Even Token & Not Last Token: " + tempTokenS + "\n");
							}
							//If the current token is even and is the total amount of tokens is 1
							else if(counter2%2==0&&str.countTokens()==1)
							{
								String tempTokenS=str.nextToken();
								tempstring=tempstring+tempTokenS;
								System.out.println("Even Token & Last Token: " + tempTokenS + "\n");
							}
							//If the current token is odd
							else
							{
								String tempTokenS=str.nextToken();
								//If the total amount of tokens is equal to 0 then the current token
								//is the last one and shouldENT end with a ','.
								if(str.countTokens()==0)
								{
									tempstring=tempstring+tempTokenS;
									System.out.println("Odd Token & Last Token: " + tempTokenS + "\n");
								}
								//The odd token isn't the last in the stream.
								else
								{
									tempstring=tempstring+tempTokenS+",";
									System.out.println("Odd Token & Not Last Token: " + tempTokenS + "\n");
								}
								temp.add(tempstring);
								tempstring="";
							}
							//Increment the counter to the next position in the token stream
							counter2++;
						}
						rowspacer = 10;
						for(int j=0; j<temp.size(); j++)
						{
							String tempTokenS = (String)temp.elementAt(j);
							g2d.drawString(tempTokenS,column2X+10,column8Y+rowspacer);
							rowspacer+=10;
						}	
					}
					//Otherwise if this text should be outputed to the screen.
					else if(!tempHeader.equals("SECONDARY EXCEPTIONALITIES: "))
					{
						bold = new AttributedString(tempHeader + "   " + tempData);
					}
					//Adds the attribute
					bold.addAttribute(TextAttribute.FONT,new Font("arial",Font.PLAIN,8));
					//Adds an attribute to override the previous.
					bold.addAttribute(TextAttribute.FONT,new Font("arial",Font.BOLD,8),0,tempHeader.length());
					TextLayout printLayout = new TextLayout(bold.getIterator(),new FontRenderContext(null,true,true)); 
					//Draw the data onto the report
					printLayout.draw(g2d,column2X,column8Y);
					//Move down 20 points for the next row.
					column8Y += 20;
				}
			}
			// With pageCount 1, page 0 gives thisPage 0 and is printed. Any later page index
			// raises thisPage to 1 or more and returns NO_SUCH_PAGE, which ends the job.
			if(thisPage>=pageCount)
				return Printable.NO_SUCH_PAGE;
			else
				return Printable.PAGE_EXISTS;
		}		
		
			//Method to retrieve the current system date
	private String currentSystemDate()
	{
				String repdate=null,reptime=null;
				SimpleDateFormat dateform=new SimpleDateFormat();
				SimpleDateFormat timeform=new SimpleDateFormat();

				String dateformat="MM/dd/yyyy";
				String timeformat=" hh:mm:ss ";

				String	currtime=null;
				String	currdate=null;

				GregorianCalendar realDate=new GregorianCalendar();
				// The clock is moved 3 seconds ahead before formatting, so the printed time is 3
				// seconds later than the moment of the call.
				realDate.add(GregorianCalendar.SECOND,3);

				dateform.applyPattern(dateformat);
				currdate=dateform.format(realDate.getTime());

				timeform.applyPattern(timeformat);
				currtime=timeform.format(realDate.getTime());

				// The time pattern already has a space before and after it, so the date and time
				// are separated by two spaces and the result ends with a space.
				repdate=currdate + " " + currtime;
				return repdate;
	}

	}
}
