/*
 * Prints a one-page quarterly site report form. The constructor copies about three dozen
 * caller-supplied strings into fields and at once sends a one-page Book to the default print
 * service. The inner Document painter reads those fields directly. It draws fixed labels with
 * underscore blanks and writes each value a few points right of its label, so the value lands on
 * the blank. Every coordinate is a fixed offset from the top-left of the imageable area, grouped
 * into header, attendance, behavior referral, placement and expenditure sections, and print
 * failures are only logged.
 */
package pams.stumaster;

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

import javax.swing.JTable;

public class stPrintLaSig 
{
        /**
         * Pages appended to the book. The constructor fixes it at 1, and Document.print compares
         * its own page tally against it to decide when to stop.
         */
        int pageCount;
		int rowCount = 0 ;
		public static final int maxRowCount = 50;
		/**
		 * Font fields are named by point size; the b in Font8b marks the bold twin of the plain
		 * 8-point body font, and it is used for section headings.
		 */
		private Font 		Font12 = new Font("helvetica", Font.BOLD, 12 );
		private Font 		Font10 = new Font("helvetica", Font.BOLD, 10 );
		private Font 		Font8 = new Font("helvetica", Font.PLAIN, 8 );
		private Font 		Font8b = new Font("helvetica", Font.BOLD, 8 );
		private Font 		Font6 = new Font("helvetica", Font.BOLD, 6 );
		private JTable table;
		
		// system data
        String school;
        /**
         * These values fill the Absent and Tardy blanks of the three attendance columns, in this
         * order: general education, special education, then total student population.
         */
        String geAbs;
 		String geTar;
 		String seAbs;
 		String seTar;
 		String spAbs;
 		String spTar;
 		/**
 		 * Each a/s/m triple fills the All Students, Special Education and Minority Special
 		 * Education blanks of one row. Iss, Oss, Ise and Ose map to the four suspension and
 		 * expulsion rows from top to bottom.
 		 */
 		String aIss;
 		String sIss;
        String mIss;
 		String aOss;
 		String sOss;
        String mOss;
 		String aIse;
 		String sIse;
 		String mIse;
 		String aOse;
 		String sOse;
 		String mOse;
        /**
         * Placement counts, each paired with an M field drawn on the Minority blank of the same
         * row in the right-hand column. In order: regular class, resource, self-contained,
         * hospital/homebound.
         */
        String rcs;
 		String rcsM;
        String rs;
 		String rsM;
        String scs;
 		String scsM;
        String hh;
 		String hhM;
 		/**
 		 * year is appended to the centered title, and dateFrom/dateTo form the red range printed
 		 * under it.
 		 */
 		String prin;
		String district;
 		String phone;
        String grade;
        String year;
        String dateFrom;
 		String dateTo;
 		String email;
 		String fax;
        
	    //****************************************************************************************
		// Constructor
		public stPrintLaSig ( String school, String geAbs, String geTar, 
				              String seAbs, String seTar, String spAbs, String spTar,
				              String aIss, String sIss, String mIss,
				              String aOss, String sOss, String mOss, 
				              String aIse, String sIse, String mIse,
			                  String aOse, String sOse, String mOse,
				              String rcs, String rcsM, String rs, String rsM, String scs, String scsM,
				              String hh, String hhM, String prin, String district, String phone, 
				              String grade, String year, String dateFrom, String dateTo, String fax, String email ) 
		{
			// The constructor does all the work, so creating an instance prints immediately. Every
			// string must be non-null, because Graphics2D.drawString throws NullPointerException
			// on a null string, and that would surface inside the print call. Note that fax comes
			// before email in the parameter list.
			this.school = school;
			this.geAbs = geAbs;
	 		this.geTar = geTar;
	 		this.seAbs = seAbs;
	 		this.seTar = seTar;
	 		this.spAbs = spAbs;
	 		this.spTar = spTar;
	 		this.aIss = aIss;
	 		this.mIss = mIss;
	 		this.sIss = sIss;
	 		this.aOss = aOss;
	 		this.sOss = sOss;
	        this.mOss = mOss;
	 		this.aIse = aIse;
	 		this.sIse = sIse;
	        this.mIse = mIse;
	 		this.aOse = aOse;
	 		this.sOse = sOse;
	 		this.mOse = mOse;
	        this.rcs = rcs;
	 		this.rcsM = rcsM;
	        this.rs = rs;
	 		this.rsM = rsM;
	        this.scs = scs;
	 		this.scsM = scsM;
	        this.hh = hh;
	 		this.hhM = hhM;
	 		this.prin = prin;
			this.district = district;
	 		this.phone = phone;
	        this.grade = grade;
	        this.year = year;
	        this.dateFrom = dateFrom;
	 		this.dateTo = dateTo;
	 		this.email = email;
	 		this.fax = fax;
			// print is called below without a dialog, so output goes straight to the job's default
			// print service.
			PrinterJob printJob = PrinterJob.getPrinterJob();
			Book book = new Book();
			try
			{
			   	rowCount = table.getRowCount();
			} 
			catch ( Exception e )
			{
				System.out.println(e);
			}
			//* Initalize page count
			pageCount = 1;
			  
			//* Append Document
			book.append( new Document(), printJob.defaultPage(), pageCount );
			// The book holds one Document painter for pageCount pages with the default page
			// format, so the print system asks the painter only for index 0.
			printJob.setPageable( book );
			
			//* Print Page
			try
			{
			    // Any exception is caught and its stack trace printed; the caller gets no signal
			    // that printing failed.
			    printJob.print();
			} 
			catch ( Exception PrintException )
			{
				PrintException.printStackTrace();
			}
	    }
			

		//*****************************************************************************************************	
	    // Document class
		//*****************************************************************************************************
	    private class Document implements Printable 
		{
			/**
			 * thisPage counts distinct page indices seen, and lastPage remembers the last index
			 * requested. Both start at -1, so the first call for index 0 counts as a new page.
			 */
			int thisPage = -1;
			int lastPage = -1;
			JTable table;
			
			Document( ) 
			{
				;
			}

		    /**
		     * Renders the whole form on every call. The print system may call this more than once
		     * for one index. thisPage advances only when page exceeds lastPage, so a repeat call
		     * for index 0 keeps thisPage at 0 and redraws the same form. With pageCount 1, index 0
		     * returns PAGE_EXISTS and any later distinct index gets NO_SUCH_PAGE.
		     */
		    public int print ( Graphics g, PageFormat pageFormat, int page ) 
			{
				// tally the page being printed
				if (lastPage < page )
				   thisPage++;
				lastPage = page;
				
				//*************************************************************************************************
			    //* all required to draw
				//*************************************************************************************************
				Graphics2D g2d = (Graphics2D)g;
			    // Moves the origin to the corner of the imageable area, so every fixed coordinate
			    // below sits inside the printer margins.
			    g2d.translate( pageFormat.getImageableX(), pageFormat.getImageableY() );
				g2d.setStroke(new BasicStroke(1.0f));
				//************************************************************************************************
			    //* start writing data
				//************************************************************************************************
				double positionY = 54;
			    
			    //*****************************************************************************************************
			    // * stamp date of printing at upper right of the page
				//*****************************************************************************************************
		    	g2d.setFont( Font6 );
			    g2d.setPaint( Color.red );
			    String curDate = currentSystemDate();
				FontMetrics fontMetrics = g2d.getFontMetrics();
				// Right-aligns the timestamp: x is the imageable width minus the text width minus
				// a 9-point gap. For example, width 468 and text width 60 give x = 399.
				double dateX = pageFormat.getImageableWidth()-( fontMetrics.stringWidth( curDate )+9 );
				g2d.drawString( curDate, (int)dateX, 9 );

		    	    //*****************************************************************************************************
		    	    // * Print header
			    //*****************************************************************************************************
		    	    g2d.setFont( Font12 );
		    	    g2d.setPaint( Color.blue );
			    fontMetrics = g2d.getFontMetrics();
				// Centers the title by subtracting half its width (integer division) from the page
				// midpoint. A 200-wide title on a 468-wide area starts at 234 - 100 = 134. The
				// measured string and the drawn string must match, or the centering drifts.
				double titleX = pageFormat.getImageableWidth()/2.0 - ( fontMetrics.stringWidth( "School Site Quarterly Report Card " + year )/2 );
				g2d.drawString( "School Site Quarterly Report Card " + year , (int)titleX, 18 );
			    g2d.setFont( Font10 );
 			    g2d.setPaint( Color.red );

				fontMetrics = g2d.getFontMetrics();
				double titleX3 = pageFormat.getImageableWidth()/2.0 - ( fontMetrics.stringWidth( "( " + dateFrom + " - " + dateTo + " )")/2 );
				g2d.drawString( "( " + dateFrom + " - " + dateTo + " )" , (int)titleX3, 28 );
				g2d.setPaint( Color.blue );


				
				//*****************************************************************************************************
		    	    // * Attach sign line
			    //*****************************************************************************************************
		    	    g2d.setFont( Font6 );
			    fontMetrics = g2d.getFontMetrics();
			    String ADD_LINE = "LaSig School Site Quarterly Reporting Card by Lumora - Software that Empowers Educators.";
			    // The footer baseline sits 5 points above the bottom of the imageable area.
			    g2d.drawString( ADD_LINE, 0, (int)pageFormat.getImageableHeight() - 5 );
			    
			    g2d.setFont( Font8 );
			    fontMetrics = g2d.getFontMetrics();
			    //****************************************************************************************************
		    	    // * Fill report data
			    //****************************************************************************************************
				g2d.setPaint( Color.black );
			    // linePosition is the baseline cursor for each section. It becomes 50 for the
			    // header block, then 100, 150, 280 and 340, and the rows inside a section are
			    // drawn at +10 steps from it.
			    int linePosition = 40;
			    int counter = 0;
		    	    int pageBreak = 0;

			    if ( thisPage >= 1 )
			    {
					counter = 50*(thisPage);
			    }
			    
					linePosition += 10;
					// Header rows fall at 50 to 80. Each value is drawn at a fixed x inside its
					// label's underscore run, e.g. the district value at 70 after the label at 10.
					g2d.drawString("DISTRICT ____________________________________", 10, linePosition);
					g2d.drawString(district, 70, linePosition);
					g2d.drawString("SCHOOL NAME ___________________________________________", 230, linePosition );
					g2d.drawString(school, 300, linePosition ); 
					g2d.drawString("PRINCIPAL ______________________________________________", 10, linePosition + 10);
					g2d.drawString( prin, 70, linePosition + 10 ); 
					g2d.drawString("GRADE LEVELS ___________________" , 280, linePosition + 10 );
					g2d.drawString(grade, 350, linePosition + 10);
					g2d.drawString("PHONE ______________________ ", 10, linePosition + 20);
					g2d.drawString(phone, 50, linePosition + 20 );
					g2d.drawString("FAX  _______________________", 180, linePosition + 20 );
					g2d.drawString(fax, 210, linePosition + 20 );
					g2d.drawString("EMAIL _________________________", 310, linePosition + 20 );
					g2d.drawString(email, 340, linePosition + 20 );
					g2d.drawString("SITE LIAISON __________________________________________________________", 10, linePosition + 30 );
					g2d.drawString("QUARTER   1st   2nd   3rd   4th", 340, linePosition + 30 );
					
					//* Attendance rates
					linePosition += 50;
					g2d.setFont(Font8b);
					fontMetrics = g2d.getFontMetrics();
					g2d.drawString("ATTENDANCE RATE", 10, linePosition);
					g2d.setFont(Font8);
					fontMetrics = g2d.getFontMetrics();					
					g2d.drawString("GENERAL EDUCATION", 10, linePosition + 10);
					g2d.drawString("#  _______  Absent", 10, linePosition + 20 );
					g2d.drawString("#  _______  Tardy", 10, linePosition + 30) ; 
					// Each value is drawn 10 points right of its label, so the number overwrites
					// the start of the blank after the # sign.
					g2d.drawString(geAbs, 20, linePosition + 20);
					g2d.drawString(geTar, 20, linePosition + 30);
					g2d.drawString("SPECIAL EDUCATION", 180, linePosition + 10);
					g2d.drawString("#  _______  Absent", 180, linePosition + 20 );
					g2d.drawString("#  _______  Tardy", 180, linePosition + 30) ; 
					g2d.drawString(seAbs, 190, linePosition + 20);
					g2d.drawString(seTar, 190, linePosition + 30);
					g2d.drawString("TOTAL STUDENT POPULATION", 310, linePosition + 10);
					g2d.drawString("#  _______  Absent", 310, linePosition + 20 );
					g2d.drawString("#  _______  Tardy", 310, linePosition + 30) ; 
					g2d.drawString(spAbs, 320, linePosition + 20);
					g2d.drawString(spTar, 320, linePosition + 30);

					//* Behavior referral rates
					linePosition += 50;
					g2d.setFont(Font8b);
					fontMetrics = g2d.getFontMetrics();
					g2d.drawString("BEHAVIOR REFERRAL RATES", 10, linePosition);
					g2d.setFont(Font8);
					fontMetrics = g2d.getFontMetrics();					
					g2d.drawString("IN-SCHOOL SUSPENSIONS", 10, linePosition + 10);
					g2d.drawString("#  _______  All Students", 10, linePosition + 20) ; 
					g2d.drawString("#  _______  Special Education", 150, linePosition + 20 );
					g2d.drawString("#  _______  Minority Special Education", 310, linePosition + 20 );
					g2d.drawString(aIss, 20, linePosition + 20) ; 
					g2d.drawString(sIss, 160, linePosition + 20 );
					g2d.drawString(mIss, 320, linePosition + 20 );
					g2d.drawString("OUT OF SCHOOL SUSPENSIONS", 10, linePosition + 40);
					g2d.drawString("#  _______  All Students", 10, linePosition + 50) ; 
					g2d.drawString("#  _______  Special Education", 150, linePosition + 50 );
					g2d.drawString("#  _______  Minority Special Education", 310, linePosition + 50 );
					g2d.drawString(aOss, 20, linePosition + 50) ; 
					g2d.drawString(sOss, 160, linePosition + 50);
					g2d.drawString(mOss, 320, linePosition + 50);
					g2d.drawString("IN-SCHOOL EXPLUSION", 10, linePosition + 70);
					g2d.drawString("#  _______  All Students", 10, linePosition + 80) ;
					g2d.drawString("#  _______  Special Education", 150, linePosition + 80 );
					g2d.drawString("#  _______  Minority Special Education", 310, linePosition + 80 );
					g2d.drawString(aIse, 20, linePosition + 80) ;
					g2d.drawString(sIse, 160, linePosition + 80 );
					g2d.drawString(mIse, 320, linePosition + 80 );
					g2d.drawString("OUT OF SCHOOL EXPLUSION", 10, linePosition + 100 );
					g2d.drawString("#  _______  All Students", 10, linePosition + 110) ; 
					g2d.drawString("#  _______  Special Education", 150, linePosition + 110 );
					g2d.drawString("#  _______  Minority Special Education", 310, linePosition + 110 );
					g2d.drawString(aOse, 20, linePosition + 110) ; 
					g2d.drawString(sOse, 160, linePosition + 110 );
					g2d.drawString(mOse, 320, linePosition + 110);
					
					//* Print placement patterns
					linePosition += 130;
					g2d.setFont(Font8b);
					fontMetrics = g2d.getFontMetrics();
					g2d.drawString("PLACEMENT PATTERNS", 10, linePosition);
					g2d.setFont(Font8);
					fontMetrics = g2d.getFontMetrics();					
					g2d.drawString("#  _______  Regular Class Setting", 10, linePosition + 10);
					g2d.drawString("#  _______  Resource Setting", 10, linePosition + 20 );
					g2d.drawString("#  _______  Self-Contained Setting", 10, linePosition + 30) ; 
					g2d.drawString("#  _______  Hosptial/Homebound", 10, linePosition + 40);
					g2d.drawString(rcs, 20, linePosition + 10);
					g2d.drawString(rs, 20, linePosition + 20);
					g2d.drawString(scs, 20, linePosition + 30);
					g2d.drawString(hh, 20, linePosition + 40);
					g2d.drawString("#  _______  Minority", 250, linePosition + 10);
					g2d.drawString("#  _______  Minority", 250, linePosition + 20);
					g2d.drawString("#  _______  Minority", 250, linePosition + 30);
					g2d.drawString("#  _______  Minority", 250, linePosition + 40);
					g2d.drawString(rcsM, 260, linePosition + 10);
					g2d.drawString(rsM, 260, linePosition + 20);
					g2d.drawString(scsM, 260, linePosition + 30);
					g2d.drawString(hhM, 260, linePosition + 40);


					
					//* Expenditure of funds
					linePosition += 60;
					g2d.setFont(Font8b);
					fontMetrics = g2d.getFontMetrics();
					g2d.drawString("EXPENDITURE OF LASIG FUNDS", 10, linePosition);
					g2d.setFont(Font8);
					fontMetrics = g2d.getFontMetrics();					
					// Nothing feeds the dollar blank, so the amount line always prints empty for
					// hand entry.
					g2d.drawString("Approximate amount of LaSig funds spent this Quarter $______________", 10, linePosition + 10);

			    // The return value depends only on the page tally against pageCount, not on how
			    // much content was drawn.
			    if ( thisPage >= pageCount ) return Printable.NO_SUCH_PAGE;
			    else return Printable.PAGE_EXISTS;
				
		}

			//****************************************************************************************************************
			private String currentSystemDate( ) 
			{
			    // Joins a MM/dd/yyyy date and a " hh:mm:ss " time with another space, so the
			    // result has two spaces between date and time and a trailing space. hh is the
			    // 12-hour clock, and no AM/PM marker is included.
			    String repdate = null;
			    String reptime = null;
			    
			    SimpleDateFormat dateform = new SimpleDateFormat();
			    SimpleDateFormat timeform = new SimpleDateFormat();
				
			    String dateformat = "MM/dd/yyyy";
			    String timeformat = " hh:mm:ss ";
				
			    String currtime = null;
			    String currdate = null;
				
			    GregorianCalendar realDate = new GregorianCalendar();
							
				
			    // add 3 seconds to system time
			    realDate.add(Calendar.SECOND, 3);
				
			    // Because of the add above, the stamp runs 3 seconds ahead of the real clock. Both
			    // formats read the same calendar, so the date and time parts agree.
			    dateform.applyPattern(dateformat);
			    currdate= dateform.format(realDate.getTime());
				
			    timeform.applyPattern(timeformat);
			    currtime = timeform.format(realDate.getTime());
				
			    repdate = currdate + " " + currtime;
				
			    return repdate;
			}
	    }

}
