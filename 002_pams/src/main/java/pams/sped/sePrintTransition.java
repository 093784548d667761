/*
 * Prints a one-page exit-transition form as soon as the object is built. The constructor keeps the
 * caller's vector, wraps the inner Printable in a one-page Book and hands it to the default
 * PrinterJob. The printer then calls the inner print method, which draws a date stamp, the
 * vector's first entry as a centred title, three stacked framed boxes and a footer. It then lays
 * out the remaining entries as labelled rows inside those boxes. The vector is read only inside
 * that callback, and currentSystemDate supplies the stamp text.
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

public class sePrintTransition{
    /**
     * Number of pages both appended to the Book and compared in print to decide when to report
     * NO_SUCH_PAGE; with 1, only the first distinct page index is reported as present.
     */
    int pageCount = 1;
	public static final int maxRowCount = 42;
	private java.awt.Font Font16;
	private java.awt.Font Font10;
	private java.awt.Font Font9;
	private java.awt.Font Font11;
	private java.awt.Font Font8;
	private java.awt.Font Font8a;
	private java.awt.Font Font6;
	private String headSubS = "";
	private String commentsS = "";
	private java.lang.String districtS = "";
	private java.lang.String schoolS = "";
	private java.util.Vector lineV;
	private java.util.Vector dataV;

	/**
	 * Row labels indexed in step with the data vector: slot 0 is a placeholder because vector
	 * entry 0 is the title, and slots 1-10, 11-20 and 21-30 repeat the same ten labels, one set
	 * per box; the length, 31, sets how many vector entries print reads.
	 */
	private String[] headerData = {"_", "TYPE: ", "CONTACT: ", "LIVING ARRANGEMENTS: ",
	"POST SECONDARY: ", "RECREATION: ", "PLAN TO WORK: ", "WORK ENVIRONMENT: ", "WORK HOURS",
	"CAREER CODE", "AGENCY",
	"TYPE: ", "CONTACT: ", "LIVING ARRANGEMENTS: ",
	"POST SECONDARY: ", "RECREATION: ", "PLAN TO WORK: ", "WORK ENVIRONMENT: ",
	"WORK HOURS", "CAREER CODE", "AGENCY",
	"TYPE: ", "CONTACT: ", "LIVING ARRANGEMENTS: ",
	"POST SECONDARY: ", "RECREATION: ", "PLAN TO WORK: ", "WORK ENVIRONMENT: ",
	"WORK HOURS", "CAREER CODE", "AGENCY"};


    private int lineCount = 0;
    private Image picture;

	/**
	 * Building the object is what prints the form. The vector must hold at least 31 entries with
	 * non-null values, or get or toString throws inside the drawing callback. Any exception from
	 * print, including an aborted job, is only logged to standard error.
	 */
	public sePrintTransition(java.util.Vector data){


		Font16 = new java.awt.Font ("helvetica", java.awt.Font.BOLD, 16);
	    Font10 = new Font ("helvetica", Font.BOLD, 10);
	    Font9 = new java.awt.Font ("helvetica", java.awt.Font.BOLD, 9);
	    Font11 = new java.awt.Font ("arial", java.awt.Font.BOLD, 11);

	    Font8 = new java.awt.Font ("helvetica", java.awt.Font.PLAIN, 8);
	    Font8a = new java.awt.Font ("arial", java.awt.Font.PLAIN, 8);
	    Font6 = new java.awt.Font ("helvetica", java.awt.Font.PLAIN, 6);

System.out.println("sePrintTransition instantiated.");
		dataV = data;

		PrinterJob printJob = PrinterJob.getPrinterJob ();
		PageFormat portrait = printJob.defaultPage ();
		portrait.setOrientation (PageFormat.PORTRAIT);

		Book book = new Book ();
		// One Document serves pageCount pages, so the printer asks it for page indices 0 through
		// pageCount-1.
		book.append (new Document (), portrait, pageCount);
		printJob.setPageable (book);
		try {
			printJob.print ();
		}
		catch (Exception e) {
			e.printStackTrace ();
		}

	}  //end of constructor

    /**
     * Draws the whole form on every call; thisPage counts distinct page indices because the
     * printing system may call print more than once for the same index.
     */
    private class Document implements Printable{
        int thisPage = -1;
        int lastPage = -1;
        Document () {
        }

        public int print (Graphics g, PageFormat pageFormat, int page) {

            // thisPage starts at -1 and moves only when a higher index arrives, so repeated calls
            // for page 0 all see thisPage 0 and keep returning PAGE_EXISTS.
            if (lastPage < page) thisPage++;
            lastPage = page;
            int pageBreak = 0;
            int counter = 0;
            if (thisPage >= 1){
                counter = maxRowCount *thisPage;
            }
                Graphics2D g2d = (Graphics2D) g;
                g2d.setClip(36, 36, 540, 720);

        // Replaces the default margins with a 36-unit border and a 540 by 720 imageable area
        // matching the clip, so PX, PY, WIDTH and HEIGHT below read 36, 36, 540 and 720.
        Paper p = new Paper();
        p.setImageableArea(36,36,540,720);
        pageFormat.setPaper(p);
        p = null;

		int PX = (int) pageFormat.getImageableX();
        int PY = (int) pageFormat.getImageableY();
        int WIDTH = (int) pageFormat.getImageableWidth();
        int HEIGHT = (int) pageFormat.getImageableHeight();

        FontMetrics fontMetrics;

        double positionY = 54.0;

		// From here on every coordinate is relative to the imageable corner, with x running 0 to
		// WIDTH.
		g2d.translate (PX, PY);

		g2d.setFont(Font6);

      	//***********date top right****************************************************************************************/
      	String curDate = currentSystemDate();
      	fontMetrics = g2d.getFontMetrics();
      	// Right-aligns the date: x is the width minus (text width + 9), then 8 is added when
      	// drawing, leaving the right edge 1 unit inside WIDTH on a baseline 9 units down.
      	double dateX = pageFormat.getImageableWidth() - (fontMetrics.stringWidth(curDate) + 9);

      	g2d.drawString(curDate, (int)dateX + 8, 9);

        g2d.setFont(Font16);
        fontMetrics = g2d.getFontMetrics();
        int font16Height = fontMetrics.getHeight();

        // Centres entry 0 by subtracting half its 16-point bold width from half of WIDTH (270).
        double titleX = (WIDTH / 2) - (fontMetrics.stringWidth(dataV.get(0).toString())/2);
        g2d.drawString (dataV.get(0).toString(), (int) titleX, font16Height + 2);
        g2d.setStroke(new BasicStroke (1));
	    // Each band takes about a third of the height left under the title,
	    // (HEIGHT-(5+font16Height))/3, less a gap; with a font16Height of 19 that is 696/3 = 232,
	    // so this frame spans y 24 to 252.
	    java.awt.geom.RoundRectangle2D esypstudent = new java.awt.geom.RoundRectangle2D.Double(0, 5+font16Height,
	    WIDTH, ((HEIGHT-(5+font16Height))/3) - 4,10,10);
  	    g2d.draw(esypstudent);
	    g2d.setPaint(new Color(221,221,221));
	    // Grey 15-unit strip inset 5 units inside the frame; the label baseline at 19+font16Height
	    // falls inside it.
	    g2d.fillRect(5, 8+font16Height, WIDTH - 10, 15);
	    g2d.setFont(Font11);
	    g2d.setPaint(Color.black);
	    fontMetrics = g2d.getFontMetrics();
	    String transition1S = "EXIT TRANSITION 1";
	    g2d.drawString(transition1S, 8, 19 + font16Height);


		g2d.setStroke(new BasicStroke (1));
	    // Second band's top is a third plus 3 below the title height: 19 + 232 + 3 = 254 in the
	    // same example, just under the first frame's bottom.
	    java.awt.geom.RoundRectangle2D studentloc = new java.awt.geom.RoundRectangle2D.Double(0, font16Height +(((HEIGHT-(5+font16Height))/3) + 3),
	    WIDTH, ((HEIGHT-(5+font16Height))/3) - 4,10,10);
  	    g2d.draw(studentloc);
	    g2d.setPaint(new Color(221,221,221));
	    g2d.fillRect(5, font16Height +(((HEIGHT-(5+font16Height))/3) + 6), WIDTH - 10, 15);
	    g2d.setFont(Font11);
	    g2d.setPaint(Color.black);
	    fontMetrics = g2d.getFontMetrics();
	    String transition2S = "EXIT TRANSITION 2";
	    g2d.drawString(transition2S, 8, font16Height +(((HEIGHT-(5+font16Height))/3) + 17));


		g2d.setStroke(new BasicStroke (1));
	    // Third band's top uses (2*HEIGHT-(5+font16Height))/3 - 8, i.e. 1416/3 - 8 + 19 = 483 in
	    // the example; being 4 units shorter, it ends at 707, above the footer baseline at 715.
	    java.awt.geom.RoundRectangle2D fathermailing = new java.awt.geom.RoundRectangle2D.Double(0, font16Height +(((2*(HEIGHT)-(5+font16Height))/3) - 8),
	    WIDTH, ((HEIGHT-(5+font16Height))/3) - 8,10,10);
  	    g2d.draw(fathermailing);
	    g2d.setPaint(new Color(221,221,221));
	    g2d.fillRect(5, font16Height +(((2*(HEIGHT)-(5+font16Height))/3) - 4), WIDTH - 10, 15);
	    g2d.setFont(Font11);
	    g2d.setPaint(Color.black);
	    fontMetrics = g2d.getFontMetrics();
	    String transition3S = "EXIT TRANSITION 3";
	    g2d.drawString(transition3S, 8, 7+font16Height +(((2*(HEIGHT)-(5+font16Height))/3)));


      	g2d.setFont(Font6);
      	fontMetrics = g2d.getFontMetrics();
      	String ADD_LINE = "SPED TRANSITIONS by Brightfield - Software that Empowers Educators.";
      	g2d.drawString(ADD_LINE, 0, ((int) pageFormat.getImageableHeight())-5);

    positionY += 50;
    int dataSize = headerData.length;

	String tempHeader = "";
	String tempData = "";

	int row1Y = 50 + font16Height;
	// Column start baselines: box 1 at 50 below the title height, box 2 at HEIGHT/3+60 = 300, box
	// 3 at 2*HEIGHT/3+47 = 527; left columns sit 20 in and right ones at WIDTH/2+4 = 274.
	int column1Y = 50 + font16Height;
	int column2Y = 50 + font16Height;
	int column3Y = ((HEIGHT)/3)+60;
	int column4Y = ((HEIGHT)/3)+60;
	int column5Y = ((2*(HEIGHT))/3)+47;
	int column6Y = ((2*(HEIGHT))/3)+47;
	int row1X = 35;
	int column1X = 20;
	int column2X = ((WIDTH/2) + 4);

	int addressXpos = 0;
	Vector lineV = new Vector(1,1);
	System.out.println("dataSize = " + dataSize);

// entries 1-10, 11-20 and 21-30 fill the three transition boxes, five per column;
// an empty TYPE ends the printout
		for (int i=1; i<dataSize; i++){

			tempHeader = headerData[i];
			tempData = dataV.get(i).toString();


            // A blank or whitespace-only TYPE at index 1 stops the loop before anything is
            // written, yet all three frames and titles still print because they were drawn first.
            if ((i < 6)) {
             if ((i==1) && (tempData.trim().equals(""))){
 				    break;
 			    }
			    AttributedString bold = null;
			    // The whole row starts as 8-point plain Arial, then the label's characters are
			    // overridden with 9-point bold, so only the value after the three spaces stays
			    // plain.
			    bold = new AttributedString(tempHeader + "   " + tempData);
			    bold.addAttribute(TextAttribute.FONT,new Font("arial", Font.PLAIN, 8));
			    bold.addAttribute(TextAttribute.FONT,new Font("arial", Font.BOLD, 9),0,tempHeader.length());

			    // Identity transform with antialiasing and fractional metrics; draw places the
			    // row's baseline at the given point.
			    TextLayout printLayout=new TextLayout(bold.getIterator(),new FontRenderContext(null,true,true));
			    printLayout.draw(g2d,column1X,column1Y);
			    // Five rows at 30-unit steps: with font16Height 19 the baselines run 69 to 189,
			    // inside the first frame's bottom at 252.
			    column1Y=column1Y+30;

            }else if ((i < 11)){
			    AttributedString bold = null;
					   bold = new AttributedString(tempHeader + "   " + tempData);
					   bold.addAttribute(TextAttribute.FONT,new Font("arial", Font.PLAIN, 8));
					   bold.addAttribute(TextAttribute.FONT,new Font("arial", Font.BOLD, 9),0,tempHeader.length());
					   TextLayout printLayout=new TextLayout(bold.getIterator(),new FontRenderContext(null,true,true));
					   printLayout.draw(g2d,column2X,column2Y);
					   column2Y=column2Y+30;
			   }else if ((i < 16)){
                // A blank TYPE at 11 ends the loop here, so boxes 2 and 3 stay empty while box 1
                // keeps its rows.
                if ((i==11) && (tempData.trim().equals(""))){
 				    break;
 			    }
			    AttributedString bold = null;
			    bold = new AttributedString(tempHeader + "   " + tempData);
			    bold.addAttribute(TextAttribute.FONT,new Font("arial", Font.PLAIN, 8));
			    bold.addAttribute(TextAttribute.FONT,new Font("arial", Font.BOLD, 9),0,tempHeader.length());

			    TextLayout printLayout=new TextLayout(bold.getIterator(),new FontRenderContext(null,true,true));
			    printLayout.draw(g2d,column1X,column3Y);
			    column3Y=column3Y+30;

            }else if ((i < 21)) {
			    AttributedString bold = null;
			    bold = new AttributedString(tempHeader + "   " + tempData);
			    bold.addAttribute(TextAttribute.FONT,new Font("arial", Font.PLAIN, 8));
			    bold.addAttribute(TextAttribute.FONT,new Font("arial", Font.BOLD, 9),0,tempHeader.length());

			    TextLayout printLayout=new TextLayout(bold.getIterator(),new FontRenderContext(null,true,true));
			    printLayout.draw(g2d,column2X,column4Y);
			    column4Y=column4Y+30;

             }else if ((i < 26)) {
                // Same check for box 3; a blank TYPE at 21 leaves only box 3 empty.
                if ((i==21) && (tempData.trim().equals(""))){
 				    break;
 			    }
			    AttributedString bold = null;
			    bold = new AttributedString(tempHeader + "   " + tempData);
			    bold.addAttribute(TextAttribute.FONT,new Font("arial", Font.PLAIN, 8));
			    bold.addAttribute(TextAttribute.FONT,new Font("arial", Font.BOLD, 9),0,tempHeader.length());

			    TextLayout printLayout=new TextLayout(bold.getIterator(),new FontRenderContext(null,true,true));
			    printLayout.draw(g2d,column1X,column5Y);
			    column5Y=column5Y+30;

             }else {
			    AttributedString bold = null;
			    bold = new AttributedString(tempHeader + "   " + tempData);
			    bold.addAttribute(TextAttribute.FONT,new Font("arial", Font.PLAIN, 8));
			    bold.addAttribute(TextAttribute.FONT,new Font("arial", Font.BOLD, 9),0,tempHeader.length());

			    TextLayout printLayout=new TextLayout(bold.getIterator(),new FontRenderContext(null,true,true));
			    printLayout.draw(g2d,column2X,column6Y);
			    column6Y=column6Y+30;

            }

		}

        // With pageCount 1, the first distinct page index returns PAGE_EXISTS and any higher one
        // returns NO_SUCH_PAGE.
        if (thisPage >= pageCount) {
            return Printable.NO_SUCH_PAGE;
        }else{
            return Printable.PAGE_EXISTS;
        }
   }

/**
 * Formats the current time plus 3 seconds as MM/dd/yyyy and a 24-hour HH:mm:ss; because the time
 * pattern carries its own spaces, the result has two spaces between date and time and a trailing
 * space.
 */
private String currentSystemDate(){

 String repdate = null;
 String reptime = null;

 SimpleDateFormat dateform = new SimpleDateFormat();
 SimpleDateFormat timeform = new SimpleDateFormat();
 String dateformat = "MM/dd/yyyy";
 String timeformat = " HH:mm:ss ";
 String currtime = null;
 String currdate = null;

      GregorianCalendar realDate = new GregorianCalendar();

      realDate.add(Calendar.SECOND, 3);

      dateform.applyPattern(dateformat);
      currdate = dateform.format(realDate.getTime());
      timeform.applyPattern(timeformat);
 currtime = timeform.format(realDate.getTime());
 repdate = currdate + " " + currtime;

 return repdate;
}
    } // end class

}
