/*
 * Prints a one-page student demographics form to the default printer from a Vector of values. The
 * constructor builds a Book holding a single inner Printable and starts the job immediately. The
 * printing system then calls print, which draws a centred title from element 0 of the vector. It
 * also draws six labelled rounded boxes, a footer with a timestamp, and every entry from index 1
 * of headerData, paired by index with the same position in the vector. The vector therefore needs
 * at least as many elements as headerData, which has 39.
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
import java.util.GregorianCalendar;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Prints the student demographics page.
 *
 *
 * *************************************************************************
 * PRINTING SECTION
 */
 
public class sePrintDemo {

  /**
   * Page count given to the Book and used by print to decide when to report NO_SUCH_PAGE; at 1,
   * only page 0 is produced.
   */
  int pageCount = 1;

 /** This is the maximum number of lines a page can contain.
   */
  public static final int maxRowCount = 42; 
  private Font Font16 = new Font("helvetica", Font.BOLD, 16);
  private Font Font10 = new Font("helvetica", Font.BOLD, 10);	
  private Font Font9 = new Font("helvetica", Font.BOLD, 9);
  private Font Font11 = new Font("arial", Font.BOLD, 11);
  private Font Font8 = new Font("helvetica", Font.PLAIN, 8);
  private Font Font8a = new Font("arial", Font.PLAIN, 8);
  private Font Font6 = new Font("helvetica", Font.PLAIN, 6);
  private String headSubS = "";
  private String commentsS = "";
  private String districtS = "";
  private String schoolS = "";
    
  private Vector lineV;
	private Vector dataV;
  /**
   * Labels indexed in parallel with dataV; print starts at index 1, so the "_" at index 0 only
   * keeps positions aligned with the title value held in dataV element 0.
   */
  private String[] headerData = {"_", "GENDER:", "RACE:","GRADE:","STUDENT ID #:",
						"HOME LANGUAGE:","HOME SCHOOL:", 
						"PARISH OF RESIDENCE:",
  					"SCHOOL OF JURISDICTION:", "SSN #:","SE STATE ID #:","REVISED STATE ID #:",
													"LOCAL ID #:","DATE:","CITY:","CERT #:",	
				 								 "COUNTY:", "VERIFIER:", "STATE:", "ENTRY DATE:","ENTRY CODE:",
													"LEAVE DATE:","LEAVE CODE:","YEAR:","LAST UPDATE:","REG TRAN:",
                          "SENT:", "SAVE DATE:","TRAN DATE:", "ESYP:","RECORD #:",
													"RELATIONSHIP:","PARISH:","HOME #:", "WORK #:","RELATIONSHIP:",
                          "ADDRESS:","ADDRESS2","ADDRESS3"};
  /**
   * Counts the newline-separated lines collected into lineV by the constructor.
   */
  private int lineCount=0;

	private Image picture;


  /**
   * Runs the whole print job inside the constructor, so creating the object prints at once;
   * print() is called without a dialog, and any exception from it is only printed to the console.
   */
  public sePrintDemo(Vector data){
		System.out.println("am i calling sePrintDemo?");
		dataV = data;
    PrinterJob printJob = PrinterJob.getPrinterJob();
   

		PageFormat portrait = printJob.defaultPage();
    portrait.setOrientation(PageFormat.PORTRAIT);
		
    Book book = new Book();
    String temp = "";
    lineV = new Vector(1,1);
   
    // Splits commentsS on newlines into lineV, one element per line, keeping lineCount in step.
    StringTokenizer addTk = new StringTokenizer(commentsS, "\n");
		int addSize = addTk.countTokens();
		  for(int i=0; i<addSize; i++){
		  	temp = addTk.nextToken();
			  lineCount++;
			  lineV.add(temp);
		  }

    // The Book asks the same Document for pages 0 to pageCount-1, each with the portrait format.
    book.append(new Document(),portrait,pageCount);

    printJob.setPageable(book);

    try {
      printJob.print();
    } catch(Exception e) {
      e.printStackTrace();
    }
  }
 
  /**
   * Renders the form; thisPage tracks the logical page across repeated print calls for the same
   * index.
   */
  private class Document implements Printable {

    int thisPage = -1; // We setup this odd initial value, just to remind ourselves
    int lastPage = -1; // that it must be changed before the first page is printed

    Document () { // default (empty) constructor
    }

    /**
     * Draws everything relative to the imageable origin, and returns PAGE_EXISTS while thisPage is
     * below pageCount.
     */
    public int print (Graphics g, PageFormat pageFormat, int page)
    {
       // The printing system may call print several times for one page index; thisPage only
       // advances when the index grows. The first call with page 0 moves it from -1 to 0.
       if (lastPage < page) thisPage++; // I always forget to increase page, so I do it
      lastPage = page;                 // and I must keep trace of last page :)

      int pageBreak = 0; // this value will contain the index of the line that it was sent as the 
                         // last one to be printed

      int counter = 0; // this value contains the index of the first line as of the page

      // Index of the first line for later pages, e.g. page 2 gives 42*2 = 84; page 0 keeps 0.
      if (thisPage >= 1)
        counter =  maxRowCount * thisPage;
      
      Graphics2D g2d = (Graphics2D)g; // this will be my graphic device to print stuff
            // The clip uses page coordinates before the translate below: a 540 by 720 point area
            // with a 36 point margin on the left and top.
            g2d.setClip(36,36,540,720);

            // A new Paper defaults to US Letter, 612 by 792 points, so this imageable area leaves
            // 36 points on all four sides; PX, PY, WIDTH and HEIGHT below then read 36, 36, 540
            // and 720.
            Paper p = new Paper(); // this will be the paper where contents will be
                                       // printed ;-)
            p.setImageableArea(36.0,36.0,540.0,720.0); // set up paper conditions, it will 
                                                       // help me calculate total page
            pageFormat.setPaper(p); // I set up paper properties into my pageFormat
      p = null; // no longer needed
      int PX = (int)pageFormat.getImageableX();
      int PY = (int)pageFormat.getImageableY(); // get imageable
      int WIDTH = (int)pageFormat.getImageableWidth();
      int HEIGHT = (int)pageFormat.getImageableHeight();
      double positionY = 54D;	
			String ADD_LINE = "";
      System.out.println("PX, PY, WIDTH, HEIGHT = " + PX + "," + PY + "," + WIDTH + "," + HEIGHT + "\n");

      // After this, (0,0) is the top-left of the imageable area, and all positions below are in
      // that frame.
      g2d.translate(PX,PY); // send graphic device to origin cordinate system

      FontMetrics fontMetrics = g2d.getFontMetrics();
          g2d.setFont(Font16);
          fontMetrics = g2d.getFontMetrics();
          int font16Height = fontMetrics.getHeight();

          // Centres the title: half the width minus half the string width in Font16, with the
          // baseline one font height plus 2 from the top.
          double titleX = WIDTH/2-fontMetrics.stringWidth(dataV.get(0).toString())/2;
          g2d.drawString(dataV.get(0).toString() ,(int)titleX,  font16Height+2);

          //draw student block
          g2d.setStroke(new BasicStroke(1f));
          // The area below the title, HEIGHT minus (font16Height+5), is split into three bands;
          // this box fills the first band across the full width. Each box gets a grey 15-point
          // strip inset 5 points at its top, with its heading baseline 14 points below the box
          // top.
          RoundRectangle2D.Double studentborder =  new RoundRectangle2D.Double(0, font16Height +5, WIDTH, ((HEIGHT-(font16Height+5))/3)-2, 10d, 10d) ;
          g2d.draw(studentborder);
          g2d.setPaint(new Color( 221, 221, 221 ));
          g2d.fillRect(5, font16Height +8, WIDTH-10, 15); 
          g2d.setFont(Font11);
          g2d.setPaint(Color.black);
          fontMetrics = g2d.getFontMetrics();
          String studentS = "STUDENT";
          g2d.drawString(studentS, 8, font16Height +19); 

          //draw birth block
          g2d.setStroke(new BasicStroke(1f));
          // The second band is divided into three boxes of WIDTH/3 (180 points each), at x = 0,
          // 180 and 360.
          RoundRectangle2D.Double birthborder =  
            new RoundRectangle2D.Double(0, font16Height +5+((HEIGHT-(font16Height+5))/3), WIDTH/3,((HEIGHT-(font16Height+5))/3) -4, 10d, 10d) ;
          g2d.draw(birthborder);
          g2d.setPaint(new Color( 221, 221, 221 ));
          g2d.fillRect(5, font16Height +8+((HEIGHT-(font16Height+5))/3), WIDTH/3 -10, 15); 
          g2d.setFont(Font11);
          g2d.setPaint(Color.black);
          fontMetrics = g2d.getFontMetrics();
            String birthS = "BIRTH";
          g2d.drawString(birthS, 8, font16Height +19+((HEIGHT-(font16Height+5))/3)); 

          //draw enrty block
          g2d.setStroke(new BasicStroke(1f));
          RoundRectangle2D.Double entryborder =  
            new RoundRectangle2D.Double(WIDTH/3, font16Height +5+((HEIGHT-(font16Height+5))/3), WIDTH/3,((HEIGHT-(font16Height+5))/3) -4, 10d, 10d) ;
          g2d.draw(entryborder);
          g2d.setPaint(new Color( 221, 221, 221 ));
          g2d.fillRect(WIDTH/3 + 5, font16Height +8+((HEIGHT-(font16Height+5))/3), WIDTH/3 -10, 15); 
          g2d.setFont(Font11);
          g2d.setPaint(Color.black);
          fontMetrics = g2d.getFontMetrics();
            String entryS = "ENTRY/LEAVE";
          g2d.drawString(entryS, (WIDTH/3)+8, font16Height +19+((HEIGHT-(font16Height+5))/3)); 

        //draw transmit block
          g2d.setStroke(new BasicStroke(1f));
          RoundRectangle2D.Double transmitborder =  
            new RoundRectangle2D.Double((2*WIDTH)/3, font16Height +5+((HEIGHT-(font16Height+5))/3), WIDTH/3,((HEIGHT-(font16Height+5))/3) -4, 10d, 10d) ;
          g2d.draw(transmitborder);
          g2d.setPaint(new Color( 221, 221, 221 ));
          g2d.fillRect( ((2*WIDTH)/3) + 5, font16Height +8+((HEIGHT-(font16Height+5))/3), WIDTH/3 -10, 15); 
          g2d.setFont(Font11);
          g2d.setPaint(Color.black);
          fontMetrics = g2d.getFontMetrics();
          String transmitS = "TRANSMIT";
          g2d.drawString(transmitS, ((2*WIDTH)/3)+8, font16Height +19+((HEIGHT-(font16Height+5))/3)); 

          //draw guardian block
          g2d.setStroke(new BasicStroke(1f));
          // The third band starts 2 points higher and is split into two halves of WIDTH/2 (270
          // points), for the guardian and residence boxes.
          RoundRectangle2D.Double guardborder =  
            new RoundRectangle2D.Double(0, (font16Height +5+((2*(HEIGHT-(font16Height+5)))/3))-2, WIDTH/2,((HEIGHT-(font16Height+5))/3) -10, 10d, 10d) ;
          g2d.draw(guardborder);
          g2d.setPaint(new Color( 221, 221, 221 ));
          g2d.fillRect( 5, font16Height +8+(((2*(HEIGHT-(font16Height+5)))/3)-2), WIDTH/2 -10, 15); 
          g2d.setFont(Font11);
          g2d.setPaint(Color.black);
          fontMetrics = g2d.getFontMetrics();
            String plgS = "PARENT/LEGAL GUARDIAN";
          g2d.drawString(plgS, 8, font16Height +19+(((2*(HEIGHT-(font16Height+5)))/3)-2)); 

          //draw parent/guardian residence block
          g2d.setStroke(new BasicStroke(1f));
          RoundRectangle2D.Double resborder =  
            new RoundRectangle2D.Double(WIDTH/2, (font16Height +5+((2*(HEIGHT-(font16Height+5)))/3))-2, WIDTH/2,((HEIGHT-(font16Height+5))/3)-10, 10d, 10d) ;
          g2d.draw(resborder);
          g2d.setPaint(new Color( 221, 221, 221 ));
          g2d.fillRect( (WIDTH/2) + 5, font16Height +8+(((2*(HEIGHT-(font16Height+5)))/3)-2), WIDTH/2 -10, 15); 
          g2d.setFont(Font11);
          g2d.setPaint(Color.black);
          fontMetrics = g2d.getFontMetrics();
        	String pgrS = "PARENT/GUARDIAN RESIDENCE";
          g2d.drawString(pgrS, (WIDTH/2)+8, font16Height +19+(((2*(HEIGHT-(font16Height+5)))/3)-2)); 

          g2d.setFont(Font6);	
          fontMetrics = g2d.getFontMetrics();	
          // Footer text sits 5 points above the bottom of the imageable area, at y = 715.
          ADD_LINE = "STUDENT DEMOGRAPHICS by Acmesoft - Software that Empowers Educators.";
          g2d.drawString(ADD_LINE,0,(int)pageFormat.getImageableHeight()-5);

          g2d.setFont(Font6);	
					String curDate = currentSystemDate();
          // Right-aligns the timestamp using the Font6 metrics fetched above: x = WIDTH -
          // (width+9), drawn at x+8, so the text ends 1 point inside the right edge.
          double dateX = pageFormat.getImageableWidth()-(fontMetrics.stringWidth(curDate)+9);
					g2d.drawString(curDate, (int)dateX+8, (int)pageFormat.getImageableHeight()-5);
					// *****************************  displaying document contents *******************


					positionY += 50;
					int dataSize = headerData.length;
					String tempHeader = "";
					String tempData = "";
                 
					// Shared cursors for the value layout. column1Y serves both the left and right
					// columns of the student box, and column2Y serves all three middle boxes.
					// column3Y serves both bottom boxes, each later group subtracting what earlier
					// groups added to return to the same top row.
					int row1Y = 65+font16Height;
					// With HEIGHT 720: column1Y starts at 140, column2Y at 300 and column3Y at
					// 530; row1X steps from 35 by 115.
					int column1Y = (HEIGHT/6)+20;
					int column2Y = (HEIGHT/3)+60;
					int column3Y = ((2*HEIGHT)/3)+50;
					int row1X = 35;
					int column1X = (WIDTH/4)-65;
					int column2X = ((3*WIDTH)/4)-80;
					int column3X = 8;
					int column4X = (WIDTH/3)+8;
					int column5X = ((2*WIDTH)/3)+8;
					int column6X = (WIDTH/2)+8;
					int addressXpos = 0;
                 
					System.out.println("dataSize = " + dataSize);
					// Index ranges choose the box: 1-4 top row, 5-8 and 9-12 the two student
					// columns, 13-18 birth, 19-24 entry/leave, 25-30 transmit, 31-34 guardian, and
					// 35-38 residence and address.
					for(int i=1; i<dataSize; i++){
						tempHeader = headerData[i]; 
						tempData = dataV.get(i).toString();
							
						System.out.println(tempHeader + "   " + tempData);
						//draw student demographics text (top row)
						if(i<5){
              // Label in bold arial 9 followed by the value in plain arial 8; the three-space
              // separator keeps the text non-empty, which TextLayout requires.
              AttributedString bold = new AttributedString(tempHeader + "   " + tempData);
              bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.PLAIN, 8));
              bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.BOLD, 9),0, tempHeader.length());
              TextLayout printLayout = new TextLayout(bold.getIterator(), new FontRenderContext(null, true, true));
							// GRADE: is shifted 35 points right of its slot, at 265+35 = 300.
							if(tempHeader.equals("GRADE:")){
                  printLayout.draw(g2d, row1X+35, row1Y);
						  }
							else{
                  printLayout.draw(g2d, row1X, row1Y);
							}
						  row1X+=115;
						}
						//draw student demographics text (left column)
						else if(i<9){
              AttributedString bold = new AttributedString(tempHeader + "   " + tempData);
              bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.PLAIN, 8));
              bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.BOLD, 9),0, tempHeader.length());
              TextLayout printLayout = new TextLayout(bold.getIterator(), new FontRenderContext(null, true, true));
						  // Four left-column rows at 140, 165, 190 and 215 leave column1Y at 240
						  // for the right column.
						  printLayout.draw(g2d, column1X, column1Y);
						  column1Y+=25;
						}
            //draw student demographics text (right column)
            else if(i<13){
              AttributedString bold = new AttributedString(tempHeader + "   " + tempData);
              bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.PLAIN, 8));
              bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.BOLD, 9),0, tempHeader.length());
              TextLayout printLayout = new TextLayout(bold.getIterator(), new FontRenderContext(null, true, true));
						  // Subtracting 100, the four rows cleared by the left column, puts the
						  // right column on the same rows: 240-100 = 140.
						  printLayout.draw(g2d, column2X, column1Y-100);
						  column1Y+=25;
              }
						//draw birth demographic text
						else if(i<19){
              AttributedString bold = new AttributedString(tempHeader + "   " + tempData);
              bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.PLAIN, 8));
              bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.BOLD, 9),0, tempHeader.length());
              TextLayout printLayout = new TextLayout(bold.getIterator(), new FontRenderContext(null, true, true));
						  printLayout.draw(g2d, column3X, column2Y);
						  column2Y+=25;
              }
						//draw entry/leave demographic text
						else if(i<25){
              AttributedString bold = new AttributedString(tempHeader + "   " + tempData);
              bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.PLAIN, 8));
              bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.BOLD, 9),0, tempHeader.length());
              TextLayout printLayout = new TextLayout(bold.getIterator(), new FontRenderContext(null, true, true));
              // Birth used six rows (6*25 = 150), so column2Y is 450 here and 450-150 = 300 aligns
              // with the birth box's first row.
              printLayout.draw(g2d, column4X, column2Y-150);
						  column2Y+=25;
              }
						//draw transmit demographic text
						else if(i<31){
              AttributedString bold = new AttributedString(tempHeader + "   " + tempData);
              bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.PLAIN, 8));
              bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.BOLD, 9),0, tempHeader.length());
              TextLayout printLayout = new TextLayout(bold.getIterator(), new FontRenderContext(null, true, true));
              // After twelve rows, column2Y is 600, and 600-300 = 300 again.
              printLayout.draw(g2d, column5X, column2Y-300);
						  column2Y+=25;
              }
						//draw parent/guardian text; HOME|WORK # get phone formatting
            else if(i<35){
							// Non-empty phone values are reformatted. Under 8 characters,
							// "5551234" becomes "555-1234"; otherwise "5551234567" becomes
							// "(555)123-4567".
							if( ( (tempHeader.equals("HOME #:"))||(tempHeader.equals("WORK #:")) ) &&  (!tempData.equals("")) ){
								if(tempData.length()<8)
									{ tempData = tempData.substring(0,3) + "-" + tempData.substring(3,tempData.length());}
								else{ tempData = "(" + tempData.substring(0,3) + ")" + tempData.substring(3,6) + "-" + tempData.substring(6,tempData.length());}
							}
              AttributedString bold = new AttributedString(tempHeader + "   " + tempData);
              bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.PLAIN, 8));
              bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.BOLD, 9),0, tempHeader.length());
              TextLayout printLayout = new TextLayout(bold.getIterator(), new FontRenderContext(null, true, true));
              printLayout.draw(g2d, column3X, column3Y);
						  column3Y+=25;
              }
						//draw parent/guardian residence and address text
            else{
              g2d.setFont(Font9);
              fontMetrics = g2d.getFontMetrics();
							// Width of "ADDRESS:   " in Font9, used to indent ADDRESS2 and
							// ADDRESS3 values so they start roughly under the ADDRESS value.
							int spacer = fontMetrics.stringWidth("ADDRESS:   ");
              // Residence rows use column3Y-100: after four guardian rows, column3Y is 630, so the
              // first row lands at 530, level with the guardian box.
              if(  (!tempHeader.equals("ADDRESS2")) && (!tempHeader.equals("ADDRESS3"))  ){
                AttributedString bold = new AttributedString(tempHeader + "   " + tempData);
                bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.PLAIN, 8));
                bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.BOLD, 9),0, tempHeader.length());
                TextLayout printLayout = new TextLayout(bold.getIterator(), new FontRenderContext(null, true, true));
								printLayout.draw(g2d, column6X, column3Y-100);
							  column3Y+=25;
              }
							else{
								// An empty continuation line is skipped without advancing
								// column3Y, so the next one moves up into its place.
								if(tempData.equals("")){
									System.out.println(tempHeader + " is null");
											}
								else{
										g2d.setFont(Font8a);
											g2d.drawString(tempData ,column6X+spacer,  column3Y-100);
										  column3Y+=25;
								}
							}
					
  								
        		}
					}
          
					
					// With pageCount 1, page 0 has thisPage 0 and exists; any later page index
					// reports NO_SUCH_PAGE.
					if(thisPage >= pageCount)
						return NO_SUCH_PAGE;
					else
        		return PAGE_EXISTS;	
				}
		
			/**
			 * Builds the footer timestamp as date pattern MM/dd/yyyy plus a space plus the time
			 * pattern.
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
      	// The timestamp is the current time moved 3 seconds forward.
      	realDate.add(java.util.Calendar.SECOND, 3);
    		dateform.applyPattern(dateformat);
    		currdate = dateform.format(realDate.getTime());
      	timeform.applyPattern(timeformat);
       	currtime = timeform.format(realDate.getTime());
    		// The time pattern already starts and ends with a space, so date and time are
    		// separated by two spaces and the result ends in one. hh is a 12-hour clock with no
    		// AM/PM marker.
    		repdate = currdate+' '+currtime;
    
    		return repdate;
 				 }	
				
			}
		}
