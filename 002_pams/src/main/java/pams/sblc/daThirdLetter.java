/*
 * Prints a one-page referral form as a side effect of construction. The constructor stores the
 * letter values in fields, adds an inner Printable to a one-page Book on the printer's default
 * page format, and sends it to the default PrinterJob without a dialog. The job then calls
 * Document.print, which reads those outer fields and draws a centred heading, fixed labels with
 * underscore rules, and each value just above its rule. Printing errors are caught and logged, so
 * construction returns either way.
 */
package pams.sblc;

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
import java.util.StringTokenizer;

import pams.misc.manualReader;

public class daThirdLetter {
	int pageCount, rowCount = 0, r = 0;
	boolean printFlag = false;
	public static final int maxRowCount = 1;
	private
		Font Font14b = new Font("helvetica", Font.BOLD, 14),
			 Font12b = new Font("helvetica", Font.BOLD, 11),
			 Font10 = new Font("helvetica", Font.PLAIN, 10),
			 Font10b = new Font("helvetica", Font.BOLD, 10),
			 Font8  = new Font("helvetica", Font.PLAIN, 8),
			 Font8b  = new Font("helvetica", Font.BOLD, 8),
			 Font7b  = new Font("helvetica", Font.BOLD, 7),
			 Font12  = new Font("helvetica", Font.PLAIN, 12),
			 Font6b  = new Font("helvetica", Font.BOLD, 6),
			 Font6  = new Font("helvetica", Font.PLAIN, 6);	
			private manualReader manualLoader = new manualReader();	
			/**
			 * Kept as fields because Document.print reads them later, from inside
			 * printJob.print(); each is passed straight to drawString, which throws
			 * NullPointerException on a null string.
			 */
			String school, name, date, absents, schedType, parent, address, address2;
			boolean middle = false;
	public daThirdLetter(String date, String name, String absents, String school, boolean middle, String schedType, String parent, String address, String address2){
		this.name = name;
		this.date = date;
		this.school = school;
		this.absents = absents;
		this.middle = middle;
		this.schedType = schedType;
		this.parent = parent;
		this.address = address;
		this.address2 = address2;
		PrinterJob printJob = PrinterJob.getPrinterJob();
    	Book book = new Book();
    	// The Book registers one page, so the job asks print for page index 0 only, even though
    	// print answers PAGE_EXISTS for any index.
    	pageCount = 1;
		book.append(new Document(), printJob.defaultPage(), pageCount);
    	printJob.setPageable(book);
    	try {
    	   printJob.print(); 
 
    	} catch (Exception e) {
      		// Exceptions such as PrinterException are only logged here; the caller cannot tell
      		// whether the page printed.
      		e.printStackTrace();
        }
	}
	private class Document implements Printable {
	    int thisPage = -1;
    	int lastPage = -1;
		Document() {}
	    public int print(Graphics g, PageFormat pageFormat, int page){
			{ 
				System.out.println("in third letter printing.");
				// The print system may call print more than once for the same page index; thisPage
				// advances only when a higher index than the last one arrives.
				if (lastPage < page)
            		thisPage++;
            	lastPage = page;
            	Graphics2D g2d = (Graphics2D)g;
		        // Coordinates are in points (1/72 inch); drawing is clipped to a 612 by 762
		        // rectangle whose corner is 30 points in from the top-left.
		        g2d.setClip(30, 30, 612, 762);
		        g2d.setFont(Font6);
		        g2d.setPaint(Color.black);
	            double dateX, menuX;
			    String curDate = currentSystemDate();
			    FontMetrics fontMetrics   = g2d.getFontMetrics();
			    dateX = 612 - (fontMetrics.stringWidth(curDate) + 9);
			    menuX = 612 - (fontMetrics.stringWidth("daThirdLetter") + 9);
            	g2d.setFont(Font14b);
                fontMetrics   = g2d.getFontMetrics();
                // Centring uses x = 306 − width/2, where 306 is half of 612; for example, a
                // 300-point-wide string starts at x = 156.
                int titleX = 306 - fontMetrics.stringWidth("WEBSTER/BOSSIER TRUANCY CENTER")/2;
                g2d.drawString("WEBSTER/BOSSIER TRUANCY CENTER", titleX, 255);   
                g2d.setFont(Font12b);
                fontMetrics   = g2d.getFontMetrics();
                titleX = 306 - fontMetrics.stringWidth("THIRD TRUANCY REFERRAL")/2;
                g2d.drawString("THIRD TRUANCY REFERRAL", titleX, 340);
                g2d.drawLine(225, 345, 393, 343);
                // fontMetrics still holds the Font12b metrics fetched above, so the centred Font12
                // lines below are positioned with those widths.
                g2d.setFont(Font12);
                titleX = 306 - fontMetrics.stringWidth("First Semester ( )                         Second Semester ( )")/2;
                g2d.drawString("First Semester ( )                         Second Semester ( )", titleX, 365);
                titleX = 306 - fontMetrics.stringWidth("APPROXIMATELY 8 OR MORE UNEXCUSED ABSENCES")/2;
                g2d.drawString("APPROXIMATELY 8 OR MORE UNEXCUSED ABSENCES", titleX, 395);
                titleX = 306 - fontMetrics.stringWidth("(REQUEST FOR TEEN COURT/COURT)")/2;
                g2d.drawString("(REQUEST FOR TEEN COURT/COURT)", titleX, 410);
                g2d.drawLine(213, 415, 400, 415);
                // Each label is drawn with its rule on baseline y, then the value is drawn at a
                // fixed x two points higher so it sits on the rule; values are not wrapped.
                g2d.drawString("REFERRAL DATE   __________________________________________________________", 60, 440);
                g2d.drawString(date, 180, 438);
                g2d.drawString("SCHOOL                 __________________________________________________________", 60, 470);
                g2d.drawString(school, 180, 468);
                g2d.drawString("STUDENT               __________________________________________________________", 60, 500);
                g2d.drawString(name, 180, 498);
                g2d.drawString("PARENT/GUARDIAN      ______________________________________________________", 60, 530);
                g2d.drawString(parent, 180, 528);
                g2d.drawString("Student Mailing Address  ______________________________________________________", 60, 560);
                g2d.drawString(address, 200, 558);
                g2d.drawString("  ____________________________________________________", 190, 590);
                g2d.drawString(address2, 200, 588);
                g2d.drawString("**NUMBER OF UNEXCUSED ABSENCES ________________________________________", 60, 620);
                g2d.drawString(absents, 370, 618);
                g2d.setFont(Font10);
                g2d.drawString("WEBSTER TASC 27", 60, 700);
                
            }
			return Printable.PAGE_EXISTS;
        }
        /**
         * Tokens in the form mm/dd/yyyy become yyyy-mm-dd. With fewer than three tokens nextToken
         * throws, the exception is caught, and the input is returned unchanged; tokens after the
         * third are dropped.
         */
        public String formatDate(String date){
            try{
                StringTokenizer tokenizer = new StringTokenizer(date, "/");
                String mon = tokenizer.nextToken();
                String day = tokenizer.nextToken();
                String year = tokenizer.nextToken();
                date = year + "-" + mon + "-" + day;
            }
            catch(Exception io){
                System.out.println("Date formatted Correctly");
            }
            return date;
        }
        /**
         * Formats the day name, month name, day and four-digit year in the default locale, from
         * the clock moved three seconds ahead.
         */
        public String currentSystemDate(){
	        SimpleDateFormat dateform = new SimpleDateFormat();
	        String dateformat = "EEEE, MMMM dd, yyyy";
	        String currdate = null;
	        GregorianCalendar realDate = new GregorianCalendar();
	        realDate.add(Calendar.SECOND, 3);
	        dateform.applyPattern(dateformat);
	        currdate = dateform.format(realDate.getTime());
	        return currdate;
    	}
    }
}
