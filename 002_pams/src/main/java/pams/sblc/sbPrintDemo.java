/*
 * Prints one page of a single student's details from a Vector as soon as the object is built. The
 * constructor registers one Document painter for one page in a Book and prints it. Document draws
 * a red timestamp, a title built from the name field, a footer, and sixteen labelled Vector
 * elements in two columns at fixed positions. The painter reads the outer name and pageCount, and
 * trims name in place on every call.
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
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.swing.JPanel;

public class sbPrintDemo 
{
	 private Font Font18 = new Font("helvetica",Font.BOLD, 18);
	 private Font Font14 = new Font("helvetica",Font.BOLD, 14);
	 private Font Font14a = new Font("helvetica",Font.PLAIN, 14);
	 private Font Font10 = new Font("helvetica",Font.BOLD, 10);
	 private Font Font8 = new Font("helvetica",Font.PLAIN, 8);
	 private Font Font7 = new Font("helvetica",Font.PLAIN, 7);	 
	 private Font Font6 = new Font("helvetica", Font.BOLD, 6);
	 
	 int screenHeight;
	 int screenWidth;
	 
	 /**
	  * Read by index 0 to 15, so it must hold at least 16 elements or elementAt throws.
	  */
	 private Vector table;
	 String name;
	 int pageCount;
	 
	 
	 JPanel myTablePanel = new JPanel();
	
	 /**
	  * pageCount is fixed at 1, so only page index 0 is registered. Print failures are printed and
	  * not rethrown.
	  */
	 public sbPrintDemo(Vector table, String name){
		 
		this.table = table;
		this.name = name;
	
		PrinterJob printJob = PrinterJob.getPrinterJob();
 		Book book = new Book();
 		this.pageCount = 1;
 		book.append(new Document(this.table), printJob.defaultPage(), this.pageCount);
 		
 		printJob.setPageable(book);

		try {				
			printJob.print();
		} 
		catch (Exception e)
		{ 
			e.printStackTrace();
		}
	
	 }
	 
		   
		private class Document implements Printable 
		{

			/**
			 * thisPage counts the distinct page indices seen and lastPage holds the latest index,
			 * so a repeated call for the same page does not advance thisPage.
			 */
			int thisPage = -1;
			int lastPage = -1;
			Vector table;
			
			Document(Vector table)
			{
				this.table = table;
			}
			
		    public int print(Graphics g, PageFormat pageFormat, int page) 
		    {
		    	double titleX;
		    	String curDate;
		    	FontMetrics fontMetrics;
		    	double dateX;
		    	
		    	//* initialization of page variables
		    	if ( lastPage < page)
		    	{
		    		// Only a higher index advances it: the first call with index 0 takes thisPage
		    		// from -1 to 0, and a repeat call with 0 leaves it at 0.
		    		thisPage = thisPage +1;
		    	}
		    	lastPage = page;
		    	
		    	Graphics2D g2d = (Graphics2D)g;
				         	
		    	g2d.translate(pageFormat.getImageableY(),pageFormat.getImageableX());
		    	g2d.setStroke(new BasicStroke((float)1.0));
		    	
		    	double positionY = 54.00;
		    	
		    	 g2d.setFont(Font8);
		    	 g2d.setPaint(Color.red);	    			    	 
		    		    	 
		    	 curDate = currentSystemDate();
		    	 fontMetrics = g2d.getFontMetrics();
		    	 dateX = pageFormat.getImageableWidth() - ((fontMetrics.stringWidth(curDate))+9);
		    	 g2d.drawString(curDate, 10, 9);
		    	 //draw current date at upper-left corner.
		    	 
		    	 g2d.setFont(Font10);
		    	 g2d.setPaint(Color.black);
		    	    	     	 
		    	 fontMetrics = g2d.getFontMetrics();
		    	 name = name.trim();
		    	 titleX = (pageFormat.getImageableWidth()/2)
	    		 		  - (fontMetrics.stringWidth(name+" "+"Student Demographic Information")/2);
		    	 
		    	 // The title is drawn at a fixed x 10, y 28; name has already been trimmed, so
		    	 // leading spaces cannot shift it.
		    	 g2d.drawString(name+" "+"Student Demographic Information", 10, 28);
		    	 g2d.setPaint(Color.blue);    	 
		    //	 draw footer line.
		    	 
		    	 g2d.setFont(Font6);
		    	 fontMetrics = g2d.getFontMetrics();	    	     	 
		    	 String ADD_LINE = "   Student Demographics by Classmark - Software that Empowers Educators.";
		    	 // The footer sits 5 points above the bottom of the imageable height, at x 0.
		    	 g2d.drawString(ADD_LINE,0, (int)pageFormat.getImageableHeight()-5 );    	    	     	 
		    	 		    	 		    	
		    	 g2d.setPaint(Color.black);
		    	 g2d.setFont(Font10);
		    	 fontMetrics = g2d.getFontMetrics();	    	    	    	 	    	 
		    	 
		    	 // The name line is at y 60 in 10-point. The left column is at x 10 from y 100 to
		    	 // 260 in steps of 20, and the right column at x 200 from y 100 to 200. A null
		    	 // element prints as the text null through string concatenation.
		    	 g2d.drawString("STUDENT NAME: "+table.elementAt(0), 10, 60);
		    	 
		    	 //left column
		    	 g2d.setFont(Font8);
		    	 g2d.drawString("STUDENT ID:   "+table.elementAt(1), 10, 100);
		    	 g2d.drawString("SSN:   "+table.elementAt(2), 10, 120);
		    	 g2d.drawString("GENDER:   "+table.elementAt(3), 10, 140);
		    	 g2d.drawString("RACE:   "+table.elementAt(4), 10, 160);
		    	 g2d.drawString("D.O.B:   "+table.elementAt(5), 10, 180);
		    	 g2d.drawString("GRADE:   "+table.elementAt(6), 10, 200);
		    	 g2d.drawString("H.R. TEACHER:   "+table.elementAt(7), 10, 220);
		    	 g2d.drawString("SCHOOL:   "+table.elementAt(8), 10, 240);
		    	 g2d.drawString("SPED CODES:   "+table.elementAt(9), 10, 260);
		    	 
		    	 
		    	 g2d.drawString("ENTRY CODE:   "+table.elementAt(10), 200, 100);
		    	 g2d.drawString("ENTRY DATE:   "+table.elementAt(11), 200, 120);
		    	 g2d.drawString("PREVIOUS SCHOOL:   "+table.elementAt(12), 200, 140);
		    	 g2d.drawString("HOME ADDRESS:   "+table.elementAt(13), 200, 160);
		    	 g2d.drawString("PHONE:   "+table.elementAt(14), 200, 180);
		    	 g2d.drawString("GUARDIAN:   "+table.elementAt(15), 200, 200);

		    	 // With pageCount 1, index 0 returns PAGE_EXISTS because thisPage is then 0.
		    	 if ( thisPage >= pageCount)
		    	 {
		    		 return NO_SUCH_PAGE;
		    	 }else
		    	 {
		    		 return PAGE_EXISTS;
		    	 }
		    	 
		    }  //end print method

		    /**
		     * Moves the clock forward 3 seconds and formats it as MM/dd/yyyy, a space, then a
		     * 12-hour time padded with spaces on both sides.
		     */
		    private String currentSystemDate() {
				String repdate = null;
				String reptime = null;
				java.text.SimpleDateFormat dateform = new java.text.SimpleDateFormat();
				java.text.SimpleDateFormat timeform = new java.text.SimpleDateFormat();
				String dateformat = "MM/dd/yyyy";
				String timeformat = " hh:mm:ss ";

				String currtime = null;
				String currdate = null;
				java.util.GregorianCalendar realDate = new java.util.GregorianCalendar();
				// correction variable
				realDate.add(realDate.SECOND, 3);
				dateform.applyPattern(dateformat);
				currdate = dateform.format(realDate.getTime());
				timeform.applyPattern(timeformat);
				currtime = timeform.format(realDate.getTime());
				repdate = currdate + " " + currtime;
				return repdate;
			}


		}  //end class
}
