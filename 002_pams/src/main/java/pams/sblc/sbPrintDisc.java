/*
 * Prints a one-page meeting report straight to the default printer with no dialog. The constructor
 * keeps the header values, the minutes and decision text areas and the meeting name, wraps them in
 * an inner Printable, appends it to a Book as a single page and calls print at once. The Printable
 * draws a date, a heading with the name, a blue footer, and then Vector elements 0 to 26 as a
 * two-column grid. It ends with the minutes and decision text, which it paints by loading them
 * into the minutes text area for a moment and letting Swing draw the component. The fonts and name
 * live on the outer object and are read by the inner printer during the print call.
 */
package pams.sblc;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.print.Book;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterJob;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.swing.JTextArea;

public class sbPrintDisc
{   private Font Font18 = new Font("helvetica", Font.BOLD, 18);
	private Font Font14 = new Font("helvetica", Font.BOLD, 14);
	private Font Font14a = new Font("helvetica", Font.PLAIN, 14);
	private Font Font10 = new Font("helvetica", Font.BOLD, 10);
	private Font Font8a = new Font("helvetica", Font.BOLD, 8);
  private Font Font8 = new Font("helvetica", Font.PLAIN, 8);
  private Font Font7 = new Font("helvetica", Font.PLAIN, 7);
  private Font Font6 = new Font("helvetica", Font.BOLD, 6);
  /**
   * Holds the header values in display order: index 0 is the meeting date and 1 to 26 fill the
   * grid. The Vector needs at least 27 elements or elementAt throws ArrayIndexOutOfBoundsException
   * during printing.
   */
  private Vector table;
    String codeName;
    String school;
    String name;
    int type;
    int pageCount;
    JTextArea comments;
    JTextArea mins;

/**
 * Creating an instance is what sends the job, since printing happens inside the constructor; any
 * print failure is only written out by printStackTrace and is not passed to the caller.
 */
public sbPrintDisc(Vector table, JTextArea mins, JTextArea comments, String name)
 {
    this.table    = table;
    this.comments =  comments;
    this.mins = mins;   this.name = name;
    PrinterJob printJob = PrinterJob.getPrinterJob();
    PageFormat landscape = printJob.defaultPage();
    landscape.setOrientation(PageFormat.LANDSCAPE);
    Book book = new Book();
    // The Book is given exactly one page, and the end-of-page test in print compares against this
    // same count.
    pageCount = 1;

    book.append(new Document(table,mins, comments), printJob.defaultPage(), pageCount);

    printJob.setPageable(book);

  try
  {
    printJob.print();
  } catch ( Exception ex )
    {
        ex.printStackTrace();
    }
  }

  /**
   * Paints the report page; it reads the outer fonts and name, and holds its own references to the
   * same Vector and text areas the constructor received.
   */
  private class Document implements Printable
{   int thisPage = -1;
    int lastPage = -1;
    Vector table;
    JTextArea comments;  JTextArea mins;

    Document(Vector table, JTextArea mins, JTextArea comments)
    {  this.table = table; this.mins = mins;
        this.comments =  comments;
    }
   public int print(Graphics g, PageFormat pageFormat, int page)
    {   if(lastPage < page)   { thisPage++; }
        lastPage  =  page;
        Graphics2D g2d = (Graphics2D)g;
        g2d.translate(pageFormat.getImageableY(),
                      pageFormat.getImageableX());
        g2d.setStroke(new BasicStroke(1f));  double positionY = 54;
        g2d.setFont(Font8);
        g2d.setPaint(Color.red);
        // The date text comes from currentSystemDate and is drawn in red 8-point type at the top
        // left corner.
        String curDate = currentSystemDate();
        FontMetrics fontMetrics = g2d.getFontMetrics();
        double dateX = pageFormat.getImageableWidth() -
                           (fontMetrics.stringWidth(curDate) + 9);
        g2d.drawString(curDate, 10, 9);


        //////HEADING/////////////////////////////////////////////
        g2d.setFont(Font10);
        g2d.setPaint(Color.black);
        fontMetrics = g2d.getFontMetrics();

        double titleX = pageFormat.getImageableWidth()/2 -
        fontMetrics.stringWidth("Meeting for ")/2;
  		  g2d.drawString("Meeting for   "+ name, 10, 28);

        //////FOOTER//////////////////////////////////////////////////////////
        g2d.setPaint(Color.blue);
        g2d.setFont(Font6);
	      fontMetrics = g2d.getFontMetrics();

        final String ADD_LINE = "   Meeting Report History by Brightdesk - Software that Empowers Educators.";
	g2d.drawString(ADD_LINE, 0, (int)pageFormat.getImageableHeight() - 5);

        g2d.setPaint(Color.black);

        ///////HEADER///////////////////////////////
        g2d.setFont(Font8a);	fontMetrics = g2d.getFontMetrics();

        // Each value below is read the same way: a null element or a null toString result becomes
        // an empty string, then whitespace is trimmed so the values line up at their column start.
        String elemS = ""; Object elem;
	   elem = table.elementAt(0);
        if(elem==null)
        { elemS = ""; } else { elemS = elem.toString(); }
        if(elemS == null) { elemS = ""; }
        elemS = elemS.trim();
        g2d.drawString("MEETING DATE: " + elemS , 10, 60);

        // These two labels head the grid. Odd indices go under the left label at x 10 and even
        // indices under the right one at x 200, and each pair sits 20 units below the last, so
        // pair 25/26 lands at baseline 340.
        g2d.drawString("PARTICIPANT NAME: ", 10, 80);

        g2d.drawString("PARTICIPANT POSITION: ", 200, 80);

        g2d.setFont(Font8);
	      elem = table.elementAt(1);
        if(elem==null)
    		{ elemS = ""; } else { elemS = elem.toString(); }
    		if(elemS == null) { elemS = ""; }
        elemS = elemS.trim();
        g2d.drawString(elemS, 10, 100);
        elem = table.elementAt(2);
        if(elem==null)
    		{ elemS = ""; } else { elemS = elem.toString(); }
        if(elemS == null) { elemS = ""; }
        elemS = elemS.trim();
        g2d.drawString(elemS, 200, 100);

        elem = table.elementAt(3);
    	if(elem==null)
    	{ elemS = ""; } else { elemS = elem.toString(); }
    	if(elemS == null) { elemS = ""; }
        elemS = elemS.trim();
        g2d.drawString(elemS, 10, 120);
        elem = table.elementAt(4);
	    if(elem==null)
		{ elemS = ""; } else { elemS = elem.toString(); }
		if(elemS == null) { elemS = ""; }
        elemS = elemS.trim();
        g2d.drawString(elemS, 200, 120);

        elem = table.elementAt(5);
    	if(elem==null)
    	{ elemS = ""; } else { elemS = elem.toString(); }
    	if(elemS == null) { elemS = ""; }
        elemS = elemS.trim();
        g2d.drawString(elemS, 10, 140);
        elem = table.elementAt(6);
	    if(elem==null)
		{ elemS = ""; } else { elemS = elem.toString(); }
		if(elemS == null) { elemS = ""; }
        elemS = elemS.trim();
        g2d.drawString(elemS, 200, 140);

        elem = table.elementAt(7);
    	if(elem==null)
    	{ elemS = ""; } else { elemS = elem.toString(); }
    	if(elemS == null) { elemS = ""; }
        elemS = elemS.trim();
        g2d.drawString(elemS, 10, 160);
        elem = table.elementAt(8);
	    if(elem==null)
		{ elemS = ""; } else { elemS = elem.toString(); }
		if(elemS == null) { elemS = ""; }
        elemS = elemS.trim();
        g2d.drawString(elemS, 200, 160);

        elem = table.elementAt(9);
    	if(elem==null)
    	{ elemS = ""; } else { elemS = elem.toString(); }
    	if(elemS == null) { elemS = ""; }
        elemS = elemS.trim();
        g2d.drawString(elemS, 10, 180);
        elem = table.elementAt(10);
	    if(elem==null)
		{ elemS = ""; } else { elemS = elem.toString(); }
		if(elemS == null) { elemS = ""; }
        elemS = elemS.trim();
        g2d.drawString(elemS, 200, 180);

        elem = table.elementAt(11);
    	if(elem==null)
    	{ elemS = ""; } else { elemS = elem.toString(); }
    	if(elemS == null) { elemS = ""; }
        elemS = elemS.trim();
        g2d.drawString(elemS, 10, 200);
        elem = table.elementAt(12);
	    if(elem==null)
		{ elemS = ""; } else { elemS = elem.toString(); }
		if(elemS == null) { elemS = ""; }
        elemS = elemS.trim();
        g2d.drawString(elemS, 200, 200);

        elem = table.elementAt(13);
    	if(elem==null)
    	{ elemS = ""; } else { elemS = elem.toString(); }
    	if(elemS == null) { elemS = ""; }
        elemS = elemS.trim();
        g2d.drawString(elemS, 10, 220);
        elem = table.elementAt(14);
	    if(elem==null)
		{ elemS = ""; } else { elemS = elem.toString(); }
		if(elemS == null) { elemS = ""; }
        elemS = elemS.trim();
        g2d.drawString(elemS, 200, 220);

        elem = table.elementAt(15);
    	if(elem==null)
    	{ elemS = ""; } else { elemS = elem.toString(); }
    	if(elemS == null) { elemS = ""; }
        elemS = elemS.trim();
        g2d.drawString(elemS, 10, 240);
        elem = table.elementAt(16);
	    if(elem==null)
		{ elemS = ""; } else { elemS = elem.toString(); }
		if(elemS == null) { elemS = ""; }
        elemS = elemS.trim();
        g2d.drawString(elemS, 200, 240);

        elem = table.elementAt(17);
    	if(elem==null)
    	{ elemS = ""; } else { elemS = elem.toString(); }
    	if(elemS == null) { elemS = ""; }
        elemS = elemS.trim();
        g2d.drawString(elemS, 10, 260);
        elem = table.elementAt(18);
	    if(elem==null)
		{ elemS = ""; } else { elemS = elem.toString(); }
		if(elemS == null) { elemS = ""; }
        elemS = elemS.trim();
        g2d.drawString(elemS, 200, 260);

        elem = table.elementAt(19);
    	if(elem==null)
    	{ elemS = ""; } else { elemS = elem.toString(); }
    	if(elemS == null) { elemS = ""; }
        elemS = elemS.trim();
        g2d.drawString(elemS, 10, 280);
        elem = table.elementAt(20);
	    if(elem==null)
		{ elemS = ""; } else { elemS = elem.toString(); }
		if(elemS == null) { elemS = ""; }
        elemS = elemS.trim();
        g2d.drawString(elemS, 200, 280);

        elem = table.elementAt(21);
    	if(elem==null)
    	{ elemS = ""; } else { elemS = elem.toString(); }
    	if(elemS == null) { elemS = ""; }
        elemS = elemS.trim();
        g2d.drawString(elemS, 10, 300);
        elem = table.elementAt(22);
	    if(elem==null)
		{ elemS = ""; } else { elemS = elem.toString(); }
		if(elemS == null) { elemS = ""; }
        elemS = elemS.trim();
        g2d.drawString(elemS, 200, 300);

        elem = table.elementAt(23);
    	if(elem==null)
    	{ elemS = ""; } else { elemS = elem.toString(); }
    	if(elemS == null) { elemS = ""; }
        elemS = elemS.trim();
        g2d.drawString(elemS, 10, 320);
        elem = table.elementAt(24);
	    if(elem==null)
		{ elemS = ""; } else { elemS = elem.toString(); }
		if(elemS == null) { elemS = ""; }
        elemS = elemS.trim();
        g2d.drawString(elemS, 200, 320);

        elem = table.elementAt(25);
    	if(elem==null)
    	{ elemS = ""; } else { elemS = elem.toString(); }
    	if(elemS == null) { elemS = ""; }
        elemS = elemS.trim();
        g2d.drawString(elemS, 10, 340);
        elem = table.elementAt(26);
	    if(elem==null)
		{ elemS = ""; } else { elemS = elem.toString(); }
		if(elemS == null) { elemS = ""; }
        elemS = elemS.trim();
        g2d.drawString(elemS, 200, 340);

        // Moves the origin below the last grid row (baseline 340), so the minutes block is painted
        // from the new 0,0.
        g2d.translate(10,360);

        // Sizing the text area fixes the width that line wrapping uses when the component paints
        // itself into the page graphics.
        mins.setBounds(0,0,432,280);
        mins.setLineWrap(true);
        // The on-screen text is saved first because the area doubles as a print canvas: it is
        // overwritten with the combined minutes and decision text and has to be put back after
        // painting.
        String hold = mins.getText();   //store original text
        mins.setText("MEETING MINUTES:\n " + mins.getText() + "\n\n\n DECISION:\n " + comments.getText());
        mins.setFont(Font8);
        mins.print(g2d);
        ///LOAD BACK THE ORIGINAL TEXT to scroll
        mins.setFont(Font14a);
        mins.setText(hold);

        comments.setBounds(0,0,432,144);

        comments.setFont(Font8);
        // This translate adds to the earlier one, so the decision area is painted 20 units right
        // and 780 units down from the origin used for the header grid.
        g2d.translate(10,420); // Y
        comments.print(g2d);

		///////////////////////RESET SCROLL///////////////////////////////////////////
        comments.setFont(Font14a);

        	  /////////////////////////////////////
	  ////////CALCULATE THE NEXT PAGE//////////////////
	  /////////////////////////////////////

		if (thisPage >= pageCount) {
		    return Printable.NO_SUCH_PAGE;
		}
		else { return Printable.PAGE_EXISTS; }
	}

	/**
	 * Formats the clock time three seconds ahead as the full weekday name, full month name,
	 * two-digit day and four-digit year, in the default locale of a new SimpleDateFormat.
	 */
	public String currentSystemDate()
	{
           SimpleDateFormat dateform = new SimpleDateFormat();
           String dateformat = "EEEE, MMMM dd, yyyy";
           String currdate = null;
           java.util.GregorianCalendar realDate = new GregorianCalendar();
	   realDate.add(Calendar.SECOND, 3);
           dateform.applyPattern(dateformat);
           currdate = dateform.format(realDate.getTime());
           return currdate;
	}


}

}
