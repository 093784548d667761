/*
 * Prints a one-page user-fields form as soon as the object is built. The constructor keeps the
 * caller's vector, wraps the inner Printable in a one-page Book and sends it to the default
 * PrinterJob. The printer calls back into print, which draws the vector's first entry as a centred
 * title, two stacked framed boxes, a footer and a date stamp. It then lays out twenty labelled
 * fields in two columns of the upper box and the last entry as multi-line text in the lower box.
 * replaceAll prepares that text so blank lines survive tokenizing.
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
import java.util.StringTokenizer;

public class sePrintUsrFields{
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
	 * Labels share indices with the vector: slot 0 is the title, 1-20 are the fields and the final
	 * placeholder, 21, marks the comments entry, which prints without a label; the length, 22,
	 * sets how many entries print reads.
	 */
	private String[] headerData = {"_", "USER FIELD 1: ",
	"USER FIELD 2: ", "USER FIELD 3: ", "USER FIELD 4: ", "USER FIELD 5: ", "USER FIELD 6: ", "USER FIELD 7: ",
	"USER FIELD 8: ", "USER FIELD 9: ", "USER FIELD 10: ",
	"USER FIELD 11: ", "USER FIELD 12: ", "USER FIELD 13: ",
	"USER FIELD 14: ", "USER FIELD 15: ", "USER FIELD 16: ", "USER FIELD 17: ",
	"USER FIELD 18: ", "USER FIELD 19: ", "USER FIELD 20: ", "_"};


    private int lineCount = 0;
    private Image picture;

	/**
	 * Building the object prints the form, and exceptions from print are only logged. Each field
	 * read is guarded, so a short vector still prints with blank values, but entry 0 is read
	 * unguarded for the title.
	 */
	public sePrintUsrFields(java.util.Vector data){

	Font16 = new java.awt.Font ("helvetica", java.awt.Font.BOLD, 16);
	Font10 = new Font ("helvetica", Font.BOLD, 10);
	Font9 = new java.awt.Font ("helvetica", java.awt.Font.PLAIN, 9);
	Font11 = new java.awt.Font ("arial", java.awt.Font.BOLD, 11);
	Font8 = new java.awt.Font ("helvetica", java.awt.Font.PLAIN, 8);
	Font8a = new java.awt.Font ("arial", java.awt.Font.PLAIN, 8);
	Font6 = new java.awt.Font ("helvetica", java.awt.Font.PLAIN, 6);

System.out.println("am i calling sePrintUsrFields?");
		dataV = data;

		PrinterJob printJob = PrinterJob.getPrinterJob ();
		PageFormat portrait = printJob.defaultPage ();
		portrait.setOrientation (PageFormat.PORTRAIT);

		Book book = new Book ();
		book.append (new Document (), portrait, pageCount);
		printJob.setPageable (book);
		try {
			printJob.print ();
		}
		catch (Exception e) {
			e.printStackTrace ();
		}

	}  //end of constructor

    private class Document implements Printable{
        int thisPage = -1;
        int lastPage = -1;
        Document () {
        }

        public int print (Graphics g, PageFormat pageFormat, int page) {

            // thisPage moves only when a higher page index arrives, so repeated calls for page 0
            // all see thisPage 0 and keep returning PAGE_EXISTS.
            if (lastPage < page) thisPage++;
            lastPage = page;
            int pageBreak = 0;
            int counter = 0;
            int test = 1;
            if (thisPage >= 1){
                counter = maxRowCount *thisPage;
            }
                Graphics2D g2d = (Graphics2D) g;
                g2d.setClip(36, 36, 540, 720);

        Paper p = new Paper();
        // Forces a 540 by 720 imageable area at 36,36, matching the clip, so WIDTH and HEIGHT
        // below read 540 and 720.
        p.setImageableArea(36,36,540,720);
        pageFormat.setPaper(p);
        p = null;

		int PX = (int) pageFormat.getImageableX();
        int PY = (int) pageFormat.getImageableY();
        int WIDTH = (int) pageFormat.getImageableWidth();
        int HEIGHT = (int) pageFormat.getImageableHeight();

        FontMetrics fontMetrics;

        double positionY = 54.0;

		g2d.translate (PX, PY);
        fontMetrics = g2d.getFontMetrics();

        g2d.setFont(Font16);
        fontMetrics = g2d.getFontMetrics();
        int font16Height = fontMetrics.getHeight();

        double titleX = (WIDTH / 2) - (fontMetrics.stringWidth(dataV.get(0).toString())/2);
        g2d.drawString (dataV.get(0).toString(), (int) titleX, font16Height + 2);


		g2d.setStroke(new BasicStroke (1));
	    // Upper box takes half the height left under the title: with a font16Height of 19,
	    // (720-24)/2 = 348, so it spans y 24 to 372.
	    java.awt.geom.RoundRectangle2D esypeligborder = new java.awt.geom.RoundRectangle2D.Double(0,
	    5 + font16Height, WIDTH,
	    (HEIGHT-(5+font16Height))/2,10,10);
  	    g2d.draw(esypeligborder);
	    g2d.setPaint(new Color(221,221,221));
	    g2d.fillRect(5, 8+font16Height, WIDTH - 10, 15);
	    g2d.setFont(Font11);
	    g2d.setPaint(Color.black);
	    fontMetrics = g2d.getFontMetrics();
	    String esypeligS = "USER FIELDS";
	    g2d.drawString(esypeligS, 8, 19 + font16Height);




		g2d.setStroke(new BasicStroke (1));
	    // Lower box starts where the upper one ends and is 12 units shorter, ending at 708 in the
	    // same example, above the footer baseline at 715.
	    java.awt.geom.RoundRectangle2D esypserviceinfoborder = new java.awt.geom.RoundRectangle2D.Double(0, 5 + font16Height
	    + (HEIGHT-(5+font16Height))/2,
	    WIDTH, ((HEIGHT-(5+font16Height))/2) - 12,10,10);
  	    g2d.draw(esypserviceinfoborder);
	    g2d.setPaint(new Color(221,221,221));
	    g2d.fillRect(5, font16Height + 8 + (HEIGHT-(5+font16Height))/2, WIDTH - 10, 15);
	    g2d.setFont(Font11);
	    g2d.setPaint(Color.black);
	    fontMetrics = g2d.getFontMetrics();
	    String esypservinfo = "COMMENTS";
	    g2d.drawString(esypservinfo, 8, 19 + font16Height + (HEIGHT-(5+font16Height))/2);




      	g2d.setFont(Font6);
      	fontMetrics = g2d.getFontMetrics();
      	String ADD_LINE = "USER FIELDS by Brightfield - Software that Empowers Educators.";
      	g2d.drawString(ADD_LINE, 0, ((int) pageFormat.getImageableHeight())-5);

      	/***********date bottom right****************************************************************************************/


      	g2d.setFont(Font6);
      	String curDate = currentSystemDate();
      	// fontMetrics still holds the 6-point metrics taken for the footer, matching the font set
      	// above; the date is right-aligned 1 unit inside WIDTH on the footer's baseline.
      	double dateX = pageFormat.getImageableWidth() - (fontMetrics.stringWidth(curDate) + 9);

      	g2d.drawString(curDate, (int)dateX + 8, ((int) pageFormat.getImageableHeight())-5);


    positionY += 50;
    int dataSize = headerData.length;

	String tempHeader = "";
	String tempData = "";
	StringTokenizer tokenizer;
	int column1Y = 45 + font16Height;
	int column2Y = 45 + font16Height;
	// Field rows start 45 below the title height and step 25 units, ten per column, so in the
	// example they run 64 to 289 inside the upper box; the comments start at the same offset in
	// the lower box, 412.
	int column3Y = 45 + font16Height +((HEIGHT-(5+font16Height))/2);
	int column1X = 15;
	int column2X = ((WIDTH/2) + 15);

// fields 1-10 go in the left column, 11-20 in the right one, the last entry holds the comments
for (int i=1; i<dataSize; i++){

		// If a get() fails, the exception is logged and tempData is cleared, so the row is printed
		// with no value.
		try{
		tempHeader = headerData[i];
		tempData = dataV.get(i).toString();
		}catch(Exception e){
			tempData = "";
			e.printStackTrace();
		}

			    if (i < 11){
					   AttributedString bold = null;
					   bold = new AttributedString(tempHeader + "   " + tempData);
					   bold.addAttribute(TextAttribute.FONT,new Font("arial", Font.PLAIN, 8));
					   // Label and value are both 8-point Arial; only the label's characters are
					   // switched to bold.
					   bold.addAttribute(TextAttribute.FONT,new Font("arial", Font.BOLD, 8),0,tempHeader.length());
					   TextLayout printLayout=new TextLayout(bold.getIterator(),new FontRenderContext(null,true,true));
					   printLayout.draw(g2d,column1X,column1Y);
					   column1Y=column1Y+25;
			    }else if (i < 21){
					   AttributedString bold = null;
					   bold = new AttributedString(tempHeader + "   " + tempData);
					   bold.addAttribute(TextAttribute.FONT,new Font("arial", Font.PLAIN, 8));
					   bold.addAttribute(TextAttribute.FONT,new Font("arial", Font.BOLD, 8),0,tempHeader.length());
					   TextLayout printLayout=new TextLayout(bold.getIterator(),new FontRenderContext(null,true,true));
					   printLayout.draw(g2d,column2X,column2Y);
					   column2Y=column2Y+25;
			    }else{
					   // Font9 is plain in this class, so the comments print in 9-point plain
					   // Helvetica.
					   g2d.setFont(Font9);
					   // blank lines get a space so the tokenizer keeps them
					   tempData = replaceAll(tempData, "\n\n", "\n \n");
					   tokenizer = new StringTokenizer(tempData, "\n");
					   // Each line is drawn 10 units below the last, and once the next baseline
					   // passes HEIGHT-50 = 670 the rest is dropped; starting at 412 that allows
					   // baselines 412 to 662, 26 lines.
					   while (tokenizer.hasMoreTokens()){
							   g2d.drawString(tokenizer.nextToken(), column1X, column3Y);
							   column3Y=column3Y+10;
							   if (column3Y > (HEIGHT - 50)) break;
					   }
			    }

} //loop


        if (thisPage >= pageCount) {
            return Printable.NO_SUCH_PAGE;
        }else{
            return Printable.PAGE_EXISTS;
        }
   }

/**
 * Same stamp as the transition form, except that hh gives a 12-hour clock with no AM/PM marker.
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

      realDate.add(Calendar.SECOND, 3);

      dateform.applyPattern(dateformat);
      currdate = dateform.format(realDate.getTime());
      timeform.applyPattern(timeformat);
 currtime = timeform.format(realDate.getTime());
 repdate = currdate + " " + currtime;

 return repdate;
}

/**
 * Finds the first match, splices in the replacement and rescans from the start, so matches formed
 * by a splice are replaced too: a, three newlines, b becomes a, newline, space, newline, space,
 * newline, b, which tokenizes into a, two one-space lines and b. Input, each match position and
 * the result are logged to standard out, and on an exception the string as replaced so far is
 * returned.
 */
private String replaceAll (String origstr, String strtoreplace, String strtoreplacewith) {

	int startofstring = 0;
	if (strtoreplace == null)  strtoreplace = "";

	System.out.println("Original String: " + origstr + "\n");

	System.out.println("ReplaceAll: " + strtoreplace + " with " + strtoreplacewith + "\n");
	try{

	   while (origstr.indexOf(strtoreplace) != -1) {

	   	  startofstring = origstr.indexOf(strtoreplace);

		  System.out.println("startofstring= " + startofstring + "\n");

	      origstr = origstr.substring(0, startofstring)
		  			+ strtoreplacewith
				    + origstr.substring(startofstring + strtoreplace.length(), origstr.length());


	   }

	}catch(Exception e){
		e.printStackTrace();
	}
System.out.println("New String: " + origstr + "\n");

	return origstr;
}

    } // end class

}
