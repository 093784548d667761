/*
 * Builds a one-page suspension notice from the student, two guardian and school values passed to
 * the constructor, and sends it straight to the printer with no dialog. The constructor stores the
 * values in fields, wraps the inner Document in a one-page Book on the job's default page format
 * and calls print itself, so constructing the object is what prints. Document.print reads the
 * outer fields through diLicense.this, centres headings on x = 306 and places each value at fixed
 * point coordinates just above the underscore line it fills.
 */
package pams.disc;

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

import pams.misc.manualReader;

/**
* Prints a notice to suspend a student's driving privileges.
*
*/
public class diLicense
{
	int pageCount;
	int rowCount = 0;
	int r = 0;
	boolean printFlag = false;
	public static final int maxRowCount = 1;
	private Font Font12I = new Font("arial", Font.ITALIC, 12);
	private Font Font12b = new Font("arial", Font.BOLD, 11);
	private Font Font10 = new Font("arial", Font.PLAIN, 10);
	private Font Font10b = new Font("arial", Font.BOLD, 10);
	private Font Font10u = new Font("arial", Font.PLAIN, 10);
	private Font Font9 = new Font("arial", Font.PLAIN, 9);
	private Font Font8 = new Font("arial", Font.PLAIN, 8);
	private Font Font9b = new Font("arial", Font.BOLD, 9);
	private Font Font7b = new Font("arial", Font.BOLD, 7);
	private Font Font7 = new Font("arial", Font.PLAIN, 7);
	private Font Font6b = new Font("arial", Font.BOLD, 6);
	private Font Font6 = new Font("arial", Font.PLAIN, 6);
	private manualReader manualLoader = new manualReader();

	int row;
	/**
	 * Form values, drawn exactly as given by Document.print; Graphics2D.drawString throws
	 * NullPointerException for a null string, so each of these must be non-null before
	 * construction.
	 */
	String name;
	String street;
	String city;
	String state;
	String zip;
	String guardian;
	String gstreet;
	String gcity;
	String gstate;
	String gzip;
	String gphone;
	String school;
	String schoolPhone;
	String dob;
	String ssn;
	String suspensionStart;
	String guardian2;
	String g2street;
	String g2city;
	String g2state;
	String g2zip;
	String g2phone;

	/**
	 * Stores the values and prints at once; there is no separate print call, so each construction
	 * produces one printed notice. A failure is caught and only its stack trace is written, so the
	 * caller receives no signal that printing failed.
	 */
	public diLicense(String name, String street, String city, String state, String zip, String guardian, String gstreet, String gcity, String gstate, String gzip, String gphone, String school, String schoolPhone, String dob, String ssn, String suspensionStart, String guardian2, String g2street, String g2city, String g2state, String g2zip, String g2phone)
	{
		this.name = name;
		this.street = street;
		this.city = city;
		this.state = state;
		this.zip = zip;
		this.guardian = guardian;
		this.gcity = gcity;
		this.gstate = gstate;
		this.gstreet = gstreet;
		this.gzip = gzip;
		this.gphone = gphone;
		this.schoolPhone = schoolPhone;
		this.school = school;
		this.dob = dob;
		this.guardian2 = guardian2;
		this.ssn = ssn;
		this.g2city = g2city;
		this.g2street = g2street;
		this.g2zip = g2zip;
		this.g2state = g2state;
		this.g2phone = g2phone;
		this.suspensionStart = suspensionStart;

		// The Book holds one Document for pageCount pages (1), so the job asks Document.print only
		// for page index 0, though it may ask for that index more than once.
		PrinterJob printJob = PrinterJob.getPrinterJob();
		Book book = new Book();
		pageCount = 1;

		book.append(new Document(), printJob.defaultPage(), pageCount);
		printJob.setPageable(book);

		try
		{
			// No printDialog call precedes this, so output goes to the job's current printer
			// without user confirmation.
			printJob.print();
		}
		catch(Exception PrintException)
		{
			PrintException.printStackTrace();
		}
	}


	/**
	* Single-page layout of the suspension notice.
	*/
	private class Document implements Printable
	{
		/**
		 * thisPage rises only when print receives a higher page index than on the previous call,
		 * so repeated calls for page 0 leave it at 0; lastPage remembers that previous index.
		 */
		int thisPage = -1;
		int lastPage = -1;

		Document()
		{
		}

		/**
		* Draws the notice form and the student, guardian and school data onto the page.
		*/
		public int print(Graphics g, PageFormat pageFormat, int page)
		{
			if(lastPage < page) thisPage++;
			lastPage = page;

			Graphics2D g2d = (Graphics2D)g;
			// No translate to the imageable area is done, so every coordinate below is an absolute
			// page point; the clip admits only the 612 by 762 rectangle whose top-left corner is
			// (30, 30).
			g2d.setClip(30, 30, 612, 762);

			g2d.setFont(Font9b);
			g2d.setPaint(Color.black);
			String curDate = currentSystemDate();
			FontMetrics fontMetrics = g2d.getFontMetrics();
			// Centres on x = 306: stringWidth is halved with integer division before the
			// subtraction, so a 151-point string gives 306 - 75 = 231.
			double dateX = 306 - fontMetrics.stringWidth(curDate)/2;
			g2d.drawString(curDate, (int) dateX, 106);
			// The underscore run sits 1 point below the date's baseline and the caption 12 points
			// below, forming a signed-date block.
			dateX = 306 - fontMetrics.stringWidth("______________________________")/2;
			g2d.drawString("______________________________", (int) dateX, 107);
			dateX = 306 - fontMetrics.stringWidth("Date")/2;
			g2d.drawString("Date", (int) dateX, 118);
			// Font12b is bold at size 11, which sets the title's width and thus its centred x.
			g2d.setFont(Font12b);

			// Metrics are fetched again after each font change, because stringWidth measures with
			// the font that was current when the metrics were obtained.
			fontMetrics = g2d.getFontMetrics();
			double titleX = 306 - fontMetrics.stringWidth("STUDENT DISCIPLINARY ACTION")/2;
			g2d.drawString("STUDENT DISCIPLINARY ACTION", (int) titleX, 65);
			g2d.setFont(Font10b);
			fontMetrics = g2d.getFontMetrics();
			titleX = 306 - fontMetrics.stringWidth("NOTICE TO SUSPEND DRIVING PRIVILEGES")/2;
			g2d.drawString("NOTICE TO SUSPEND DRIVING PRIVILEGES", (int) titleX, 80);
			g2d.drawString("OFFICE OF MOTOR VEHICLES", 30, 148);
			g2d.drawString("P.O. BOX 64886", 30, 158);
			g2d.drawString("BATON ROUGE, LA 70896", 30, 168);

			fontMetrics = g2d.getFontMetrics();
			titleX = 306 - fontMetrics.stringWidth("STUDENT INFORMATION")/2;
			g2d.drawString("STUDENT INFORMATION", (int) titleX, 200);
			// Labels carry their own underscore runs; the Font9 values are then drawn on the same
			// baseline or 2 points above it, starting just past the label text, e.g. the name at x
			// = 118 on the LEGAL NAME line at y = 230.
			g2d.drawString("LEGAL NAME:_____________________________________", 30, 230);
			g2d.drawString("DRIVER'S LICENSE NO:___________________________________", 320, 230);
			g2d.setFont(Font9);
			g2d.drawString(diLicense.this.name, 118, 230);
			// The birth date lands 2 points above the DATE OF BIRTH underline drawn next at y =
			// 250, and the SSN likewise sits at 268 over the line at 270.
			g2d.drawString(diLicense.this.dob, 400, 248);
			g2d.drawString("LAST                    FIRST               MIDDLE", 100, 240);
			g2d.setFont(Font10b);
			g2d.drawString("MAILING ADDRESS:", 30, 250);
			g2d.drawString("DATE OF BIRTH:_________________________________________", 320, 250);
			g2d.drawString("__________________________________________________", 30, 270);
			g2d.drawString("SSN:_______________________________________________", 320, 270);
			g2d.setFont(Font9);
			g2d.drawString(diLicense.this.street, 35, 268);
			g2d.drawString(diLicense.this.ssn, 345, 268);
			g2d.drawString(diLicense.this.city, 35, 288);
			g2d.drawString(diLicense.this.state, 200, 288);
			g2d.drawString(diLicense.this.zip, 252, 288);
			// Placed at (470, 288) so it falls on the DATE SUSPENSION STARTED underline drawn at y
			// = 290.
			g2d.drawString(diLicense.this.suspensionStart, 470, 288);
			g2d.drawString("STREET", 140, 280);
			g2d.setFont(Font10b);
			// One underscore string supplies the city, state and zip lines; the gaps of spaces
			// must stay aligned with the CITY, STATE and ZIP captions at x = 50, 200 and 252.
			g2d.drawString("____________________________    _________  __________", 30, 290);
			g2d.drawString("DATE SUSPENSION STARTED:___________________________", 320, 290);
			g2d.setFont(Font9);
			g2d.drawString("CITY", 50, 300);
			g2d.drawString("STATE", 200, 300);
			g2d.drawString("ZIP", 252, 300);
			g2d.setFont(Font10b);
			fontMetrics = g2d.getFontMetrics();
			titleX = 306 - fontMetrics.stringWidth("PARENT/CUSTODIAL PARENT/GUARDIAN")/2;
			g2d.drawString("PARENT/CUSTODIAL PARENT/GUARDIAN", (int) titleX, 340);
			g2d.drawString("NAME:____________________________________________", 30, 370);
			g2d.setFont(Font9);
			g2d.drawString(diLicense.this.guardian, 70, 368);
			// The second guardian's name is drawn here but belongs to the right-hand NAME line
			// drawn later at (320, 370).
			g2d.drawString(diLicense.this.guardian2, 360, 368);
			g2d.drawString("LAST                            FIRST               MIDDLE", 90, 380);
			g2d.setFont(Font10b);
			g2d.drawString("MAILING ADDRESS:", 30, 390);
			g2d.drawString("__________________________________________________", 30, 410);
			g2d.setFont(Font9);
			g2d.drawString(diLicense.this.gstreet, 35, 408);
			g2d.drawString(diLicense.this.gcity, 35, 438);
			g2d.drawString(diLicense.this.gstate, 200, 438);
			g2d.drawString(diLicense.this.gzip, 252, 438);
			g2d.drawString(diLicense.this.gphone, 100, 468);
			g2d.drawString("STREET", 150, 420);
			g2d.setFont(Font10b);
			g2d.drawString("____________________________    _________  __________", 30, 440);
			g2d.setFont(Font9);
			g2d.drawString("CITY", 50, 450);
			g2d.drawString("STATE", 200, 450);
			g2d.drawString("ZIP", 252, 450);
			g2d.setFont(Font10b);
			g2d.drawString("TELEPHONE:______________________________________", 30, 470);
			// The second guardian's block mirrors the first shifted 290 points right, e.g. street
			// 35 to 325, state 200 to 490 and zip 252 to 542; moving one column means moving its
			// partner too.
			g2d.drawString("NAME:____________________________________________", 320, 370);
			g2d.setFont(Font9);
			g2d.drawString("LAST                            FIRST               MIDDLE", 380, 380);
			g2d.setFont(Font10b);
			g2d.drawString("MAILING ADDRESS:", 320, 390);
			g2d.drawString("_______________________________________________________", 320, 410);
			g2d.setFont(Font9);
			g2d.drawString(diLicense.this.g2street, 325, 408);
			g2d.drawString(diLicense.this.g2city, 325, 438);
			g2d.drawString(diLicense.this.g2state, 490, 438);
			g2d.drawString(diLicense.this.g2zip, 542, 438);
			g2d.drawString(diLicense.this.g2phone, 390, 468);
			g2d.drawString("STREET", 440, 420);
			g2d.setFont(Font10b);
			g2d.drawString("____________________________    _________  __________", 320, 440);
			g2d.setFont(Font9);
			g2d.drawString("CITY", 340, 450);
			g2d.drawString("STATE", 490, 450);
			g2d.drawString("ZIP", 542, 450);
			g2d.setFont(Font10b);
			g2d.drawString("TELEPHONE:_____________________________________", 320, 470);
			g2d.drawString("The above named student has been expelled or suspended from school or assigned to an alternative educational ", 30, 500);
			g2d.drawString("setting for ten or more consecutive school days in accordance with R.S. 32:431.  The governing authority of ", 30, 510);
			g2d.drawString("this school has promulgated rules regulations to implement the provisions of R.S. 17:416.1(D).  The attached", 30, 520);
			g2d.drawString("student disciplinarydocumentation is being forwarded.", 30, 530);
			g2d.setFont(Font9);
			// School name and phone sit 2 points above the underlines at y = 560, with their
			// captions 10 points below.
			g2d.drawString(diLicense.this.school, 35, 558);
			g2d.drawString(diLicense.this.schoolPhone, 325, 558);
			g2d.setFont(Font10b);
			g2d.drawString("_____________________________________________", 30, 560);
			g2d.drawString("Name of School", 100, 570);
			g2d.drawString("_____________________________", 320, 560);
			g2d.drawString("Phone Number with Area Code", 320, 570);
			g2d.drawString("___________________________________________", 30, 610);
			g2d.drawString("           Signature of Principal/Headmaster", 30, 620);

			// Returns Printable.PAGE_EXISTS for any index; only the Book's one-page count keeps
			// the job to a single page.
			return 0;
		}

		/**
		 * Formats the local time with abbreviated day and month names, an unpadded day and a
		 * trailing space, in the default locale and time zone.
		 */
		private String getCurrent()
		{
			String repdate = null;
			SimpleDateFormat dateform = new SimpleDateFormat();
			String dateformat = "EEE, MMM d, yyyy ";
			String currdate = null;
			GregorianCalendar realDate = new GregorianCalendar();
			dateform.applyPattern(dateformat);
			currdate = dateform.format(realDate.getTime());
			return currdate;
		}

		/**
		 * Formats the local time moved three seconds ahead, with full day and month names and a
		 * two-digit day; the shift changes the printed date only when called within three seconds
		 * of midnight.
		 */
		public String currentSystemDate()
		{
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
