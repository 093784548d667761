/*
 * Prints a landscape, multi-page attendance history for one student, chosen by record number, as
 * soon as the frame is constructed and without a print dialog. The constructor first looks up the
 * district name, the student's school and its sponsor details. FullPrintJob then reads the
 * student's attendance rows since the start of the current school year into static fixed-width
 * column arrays. Every 33 rows, and once more for any remainder, it submits a separate one-page
 * print job, and the Printable callback draws the header lines and the slice of rows starting at
 * lastRowPrintedI. The CentralQuery cursor and the paging fields are shared state, so these steps
 * must run in this order.
 */
package pams.stumaster;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import javax.swing.JFrame;
import javax.swing.RepaintManager;

import pams.Master;
import pams.misc.DataLink;
import pams.misc.SysFile;

/**
 * Creating an instance does all the work; the frame's content pane is only handed to the repaint
 * manager while printing.
 */
public class stuPrintAtndDetail extends JFrame implements Printable {
    DataLink dl = null;

	String shpSchoolName = "";
	String shpSchoolNumber = "";
	String shpSchoolPhone = "";

	final static BasicStroke thinStroke = new BasicStroke(0.50f);
	
	Container thisPane;
	
	/**
	 * Page number drawn in the header; it is incremented just before each page prints and reset to
	 * 0 when FullPrintJob ends.
	 */
	int PageCount = 0;

	/**
	 * Array index of the first row the next page will draw; -1 means no page has started yet,
	 * which drawShapes and FullPrintJob treat as 0.
	 */
	int lastRowPrintedI = -1;
	
    /**
     * Single cursor reused by every query here, so each new query replaces the previous result,
     * and getValue always reads whatever it currently holds.
     */
    ResultSet CentralQuery = null;

    String Sidno = "";
    String Student = "";
    String schoolYearS = "";
    String schoolDistrictS = "";
    String schoolNumberS = "";
    String schoolNameS = "";
    String startDate = "";
    Master master = null;
    
    int Record = 0;
    
    /**
     * One entry per attendance row, already padded to its column width; being static, these arrays
     * are shared by all instances and replaced by each FullPrintJob.
     */
    static String[] absdates;
    static String[] ckout;
    static String[] ckin;
    static String[] code;
    static String[] reason;
   
    static String[] drcd;
    static String[] drrea;


    /**
     * Rows per printed page; FullPrintJob and drawShapes both use it, which keeps the printed
     * slices in step with the pages counted.
     */
    int maxRowPrintI = 33;
    
    String DistrictName;
    
    /**
     * The header names are loaded first, then FullPrintJob queries and prints; the year passed in
     * is later overwritten by getToday.
     */
    public stuPrintAtndDetail (Master m, int Recnum, String year, String district, String school) {
    	
    	master = m;
    	try {
			// If this fails, dl stays null and every later query throws inside its own catch
			// block, so nothing is printed.
			dl = new DataLink(master);
    	}
    	catch(Exception setdl) {
    		setdl.printStackTrace();
    	}
    	
    	Record = Recnum;
    	new SysFile(master);

    	schoolYearS = year;
    	System.out.println(schoolYearS);
		thisPane = this.getContentPane();
		
		schoolDistrictS = district;
		schoolNumberS = school;
		// Must run before FullPrintJob, because it fills DistrictName and shpSchoolName for the
		// header and its use of CentralQuery is then replaced.
		get_districtname();
    	FullPrintJob();
    } // END METHOD stuPrintAtndDetail

    /**
     * Derives the current school year, which starts on August 1: months 08 to 12 belong to the
     * year starting now, months 01 to 07 to the one that started last year. Both branches set
     * startDate to 08/01 of the starting year and schoolYearS to the last two digits of the
     * starting year followed by those of the ending year, so a starting year ending in 30 gives
     * "3031".
     */
    void getToday() {
    	//GET TODAY'S DATE:
        try {
        	SimpleDateFormat formatter = new SimpleDateFormat ("MM/dd/yyyy");
        	Date currentDate = new Date();
        	String dateString = formatter.format(currentDate);
        	if (dateString == null) {
        		dateString = "";
        	}
        	dateString = dateString.trim();

        	String checkYear = "";
        	String checkMonth = "";
        	if (!(dateString.equals(""))) {
        		// With the MM/dd/yyyy pattern the year is always the last four characters and the
        		// month the first two.
        		checkYear = dateString.substring(dateString.length() - 4, dateString.length());
        		checkMonth = dateString.substring(0, 2); // first two characters (month)
        	}
        	
        	// MONTHS 08 ~ 12 START A NEW SCHOOL YEAR
        	if (checkMonth.compareTo("07") > 0) {
        		// Aug~Dec: SCHOOL YEAR STARTED THIS YEAR
        		int year = Integer.parseInt(checkYear);
            	// Two-digit month strings compare correctly as text, so only "08" to "12" reach
            	// this branch.
            	startDate = "08/01/" + checkYear;
        		schoolYearS = checkYear.substring(checkYear.length() - 2, checkYear.length());
        		year++;
        		String temp = Integer.toString(year).trim();
        		schoolYearS += temp.substring(temp.length() - 2, temp.length());
        	}
        	else {
        		// Jan~July: SCHOOL YEAR STARTED LAST YEAR
        		int year = Integer.parseInt(checkYear);
        		// Months 01 to 07: the school year began in August of the previous year.
        		schoolYearS = checkYear.substring(checkYear.length() - 2, checkYear.length());
        		year--;
        		startDate = "08/01/" + year;
        		String temp = Integer.toString(year).trim();
        		schoolYearS = temp.substring(temp.length() - 2, temp.length()) + schoolYearS;
        	}
        }
        catch (Exception gettodayerr) {
        	// A failure leaves startDate at its previous value, initially empty, which the
        	// attendance query then uses as its lower bound.
        	System.out.println("in method 'getToday', exception gettodayerr is:  " + gettodayerr.toString());
        }
	} // END METHOD getToday

	/**
	 * Reads a column of the current CentralQuery row as a trimmed string, turning SQL NULL into an
	 * empty string; any error, such as no current row or an unknown column, is logged and also
	 * yields an empty string.
	 */
	private String getValue(String Field) {
		String temp = "";
		try {
			temp = CentralQuery.getString(Field);
			if (temp == null) {
				temp = "";
			}
			temp = temp.trim();
		}
		catch (Exception getvalEx) {
			System.out.println("in 'stuPrintAtndDetail.java', method getValue for 'Field':  " + Field);
			System.out.println("excpeption getvalEx is:  " + getvalEx);
		}
		return temp;
	} // END METHOD getValue

	/**
	 * Runs the whole report: it looks up the student, queries attendance, fills the column arrays
	 * and prints a page every maxRowPrintI rows, plus a final partial page. After each page,
	 * lastRowPrintedI moves to the row after the last one filled, so drawShapes picks up the next
	 * slice.
	 */
	void FullPrintJob() {
		try {
	    	int currRowToPrintI = 0;
	    	int max = 0;
	    	int z = 0;
	    	int k = -1;
	    	int size = 0;
	    	int resultlen = 0;
	    	
	    	String nameS = "";
	    	String gdS = "";
	    	String gpaS = "";
	    	String hroomS = "";
	    	String lasthroomS = "X";
	    	String totStusS = "";

	    	String cntS = "";

	    	boolean noRrecsB = true;
	    	boolean somethingtoPrintB = false;
	    	boolean noRecsB = true;
	    	int currStuCntI = -1;

	    	String tmpchkDateS = "";

	    	int tmpLRowI = 0;

	    	int rowCount = 0;

	    	// SELECT FOR A PARTICULAR SIDNO!
	    	String SelectS = "SELECT stsidno, stlname, stfname, stsidno FROM stu0001 WHERE recnum = '" + Record + "'";

	    	try {
	    		System.out.println("in 'stuPrintAtndDetail', query to get student info:  " + SelectS);

	    		// Fetches the student's id and name; the id then filters the attendance query.
	    		CentralQuery = dl.executeQuery(SelectS, false);
	    	}
	    	catch(SQLException e) {
	    		SQLException ex = e;
	    		while(ex != null) {
	    			String message3 = "in 'stuPrintAtndDetail', SQL Exception Actual Query Time:" + ex.getMessage();
	    			ex = ex.getNextException();
	    			System.out.println(message3);
	    		}
	    		return;
	    	}
	    	try {
	    		CentralQuery.first();
	    	}
	    	catch(SQLException firstsqle) {
	    		System.out.println("in 'stuPrintAtndDetail', exception firstsqle is:  " + firstsqle);
	    		System.out.println("no student records found OR invalid query, returning");
	    		return;
	    	}
	    	Sidno = getValue("stsidno");
	    	Student = getValue("stfname") + " " + getValue("stlname"); 

	    	// GET SCHOOL YEAR AND START DATE (YEAR)
	    	getToday();

	    	// MAKE THE ATTENDANCE QUERY HERE!
	    	SelectS = "SELECT atrecdate, atcohr, atcomin, atcocd, atcoe,  atcoreason, " + 
	    				"atcihr, atcimin, atcicd, atcie, atcireason,  " + 
	    				"atdrexcd, atdrexcuse, atdrposted, atdrexreason " +  
	    				"FROM attendance WHERE atdistrict = '" + schoolDistrictS + "' and "+
	    				"atsidno = '" + Sidno + "' and " +
	    				"atrecdate >= '" + startDate + "' ORDER BY atrecdate";

	    	// Limited to the student's district and to records on or after startDate, and sorted
	    	// by date so the pages print in chronological order.
	    	try {
	    		System.out.println("in 'stuPrintAtndDetail', Query to select attendance records for student (SelectS):  " + SelectS);

	    		CentralQuery = dl.executeQuery(SelectS, false);

	    	}
	    	catch(SQLException e) {
	    		SQLException ex = e;
	    		while(ex != null) {
	    			String message3 = "in 'stuPrintAtndDetail', attendance SQL Exception Actual Query Time:" + ex.getMessage();
	    			ex = ex.getNextException();
	    			System.out.println(message3);
	    		}
	    		return;
	    	}
	    	try {
	    		CentralQuery.first();
	    	}
	    	catch(SQLException firstatndsqle) {
	    		System.out.println("in 'stuPrintAtndDetail', exception firstatndsqle is:  " + firstatndsqle);
	    		System.out.println("no attendance records found OR invalid query, returning");
	    		return;
	    	}
	    	String absdatesS = "";
	    	String ckoutS = "";
	    	String ckinS = "";
	    	String codeS = "";
	    	String reasonS = "";

	    	String drcdS = "";
	    	String drreaS = "";

	    	String ckouthrS = "";
	    	String ckoutminS = "";
	    	String ckinhrS = "";
	    	String ckinminS = "";

            String CheckPoint= "";

	    	//DO TWO PASSES:  FIRST, FIND OUT HOW MANY RECORDS, THEN INSTANTIATE THE ARRAY
	    	try {
	    		// last() followed by getRow() gives the row count without reading every row, which
	    		// needs a scrollable cursor; first() then rewinds for the fill pass. With no rows
	    		// getRow returns 0, so nothing is allocated or printed.
	    		CentralQuery.last();
	    		rowCount = CentralQuery.getRow();
	    	}
	    	catch (Exception getatndSizeEx) {
	    		System.out.println("in 'stuPrintAtndDetail', exeption getatndSizeEx is:  " + getatndSizeEx);	
	    	}

	    	try {
	    		CentralQuery.first();
	    	}
	    	catch(SQLException firstatndsqle) {
	    		System.out.println("in 'stuPrintAtndDetail', exception firstatndsqle is:  " + firstatndsqle);
	    		System.out.println("no attendance records found OR invalid query, returning");
	    		return;
	    	}

	    	if (rowCount > 0) {
	    		absdates = new String[rowCount];
	    		ckout = new String[rowCount];
	    		ckin = new String[rowCount];
	    		code = new String[rowCount];
	    		reason = new String[rowCount];

	    		drcd = new String[rowCount];
	    		drrea = new String[rowCount];


	    		// part is the array index of the current row; a do-while fits because the cursor
	    		// already sits on the first row.
	    		int part = -1;
	    		do {
	    			part++;
	    			absdatesS = getValue("atrecdate");
	    			// Each value is trimmed and padded or cut to a fixed width: 12 for the date, 5
	    			// check-out, 7 check-in, 4 code, 32 reason, 5 DR code and 35 DR text. This
	    			// lets the pieces concatenated in drawShapes form aligned columns.
	    			CheckPoint = CutLineR(absdatesS, 12);
	    			absdates[part] = CheckPoint;

	    			ckouthrS = getValue("atcohr");
	    			ckoutminS = getValue("atcomin");
	    			// Hour and minute are joined with a colon, so "9" and "05" become "9:05 ", and
	    			// a row with neither still shows a padded ":".
	    			CheckPoint = CutLineR(ckouthrS + ":" + ckoutminS, 5);
	    			ckout[part] = CheckPoint;

	    			ckinhrS = getValue("atcihr");
	    			ckinminS = getValue("atcimin");
	    			CheckPoint = CutLineR(ckinhrS + ":" + ckinminS, 7);
	    			ckin[part] = CheckPoint;

	    			codeS = getValue("atcocd");
	    			CheckPoint = CutLineR(codeS, 4);
	    			code[part] = CheckPoint;

	    			reasonS = getValue("atcoreason");
	    			CheckPoint = CutLineR(reasonS, 32);
	    			reason[part] = CheckPoint;

	    			drcdS = getValue("atdrexcd");
	    			CheckPoint = CutLineR(drcdS, 5);
	    			drcd[part] = CheckPoint;

	    			// The DR column joins three fields with spaces before cutting to 35
	    			// characters, so long reasons are truncated.
	    			drreaS = getValue("atdrexcuse") + " " + getValue("atdrposted") + " " + getValue("atdrexreason");
	    			CheckPoint = CutLineR(drreaS, 35);
	    			drrea[part] = CheckPoint;

	    			// Counts rows filled for the current page; reaching maxRowPrintI means a full
	    			// page is ready.
	    			currRowToPrintI++;
	    			somethingtoPrintB = true;
	    			if (currRowToPrintI > maxRowPrintI - 1) {
	    				currRowToPrintI = 0;

	    				PageCount++;

		        		// Trace with 70 rows: at part 32 the first page prints rows 0 to 32 and
		        		// lastRowPrintedI becomes 33. At part 65 rows 33 to 65 print and it
		        		// becomes 66. Rows 66 to 69 go to the final page after the loop.
		        		tmpLRowI = lastRowPrintedI;
		                if (tmpLRowI < 0) {
		                	tmpLRowI = 0;
		                }
		                tmpchkDateS = "";
		                try {
		                	tmpchkDateS = absdates[tmpLRowI].toString();
		                	if (tmpchkDateS == null) {
		                		tmpchkDateS = "";
		                	}
		                	tmpchkDateS = tmpchkDateS.trim();
		                }
		                catch (Exception checkblank2Ex) {
		                	tmpchkDateS = "";
		                }
		                // A page is printed only when its first row has a non-blank date.
		                if (!(tmpchkDateS.equals(""))) {
		                	// PRINT PAGE!
		            		print();
		                }
		                // Points at the row after the last one filled, which is the first row of
		                // the next page.
		                lastRowPrintedI = part + 1;
	    			} // END if (currRowToPrintI > maxRowPrintI - 1)
	    		}
	    		while(CentralQuery.next());
	    	} // END if (rowCount > 0)
	    	

	    	// Prints whatever is left after the last full page.
	    	if (somethingtoPrintB) {
	    		try {
	    			PageCount++;
		        	// With only one page, lastRowPrintedI is still -1 and moves to 0; after full
		        	// pages it already points at the first unprinted row.
		        	if (PageCount < 2) {
		        		lastRowPrintedI++;
		        	}
	        		tmpLRowI = lastRowPrintedI;
	                if (tmpLRowI < 0) {
	                	tmpLRowI = 0;
	                }
	                tmpchkDateS = "";
	                try {
	                	// When the row count is an exact multiple of maxRowPrintI, lastRowPrintedI
	                	// equals the array length and this lookup throws. The date then counts as
	                	// blank and no empty page prints, so 33 rows give exactly one page.
	                	tmpchkDateS = absdates[tmpLRowI].toString();
	                	if (tmpchkDateS == null) {
	                		tmpchkDateS = "";
	                	}
	                	tmpchkDateS = tmpchkDateS.trim();
	                }
	                catch (Exception checkblank2Ex) {
	                	tmpchkDateS = "";
	                }
	                if (!(tmpchkDateS.equals(""))) {
	                	// PRINT PAGE!
	                	print();
	                }
	    		}
	        	catch (Exception printLastEx) {
	        		System.out.println("exception printLastEx is:  " + printLastEx);		
	        		System.out.println("was unable to print remaining sections");
	            }  // END 'trying to print the last section (bottom half) of a page or partial page'
	    	}


	    	// Resetting the paging fields lets another FullPrintJob call start again at page 1 and
	    	// row 0.
	    	PageCount = 0;
	    	lastRowPrintedI = -1;
	    	// RESET
	    	currRowToPrintI = 0;
	    	currStuCntI = -1;
		}
		catch (Exception stuatndFullPrtEx) {
			System.out.println("inside of stuatndFullPrtEx");	
		}

	} // END METHOD FullPrintJob
	
    /**
     * Returns the current date and time, moved three seconds ahead, as MM/dd/yyyy followed by a
     * 12-hour hh:mm:ss with no AM/PM marker. The time pattern carries its own spaces, so two
     * spaces precede the time and one follows it.
     */
    private String getLDate() {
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
    } // END METHOD getLDate

	/**
	 * Appends countCopies copies to the original, so the result holds countCopies + 1 repetitions:
	 * CopyChar("=", 17) gives 18 equals signs, and a count of 0 or less returns the input
	 * unchanged.
	 */
	private String CopyChar(String valueS, int countCopies) {

		String oldValueS = valueS;
		int i;

		for (i = 0; i < countCopies; i++) {
			valueS = valueS + oldValueS;
		}
		return valueS;
	}  // END METHOD CopyChar
	/**
	 * Trims, then pads with trailing spaces and cuts to exactly cut characters, left-aligning:
	 * ("AB", 4) gives "AB  " and ("ABCDEF", 4) gives "ABCD". A null input comes back as null
	 * because the exception is swallowed.
	 */
	private String CutLineR(String valueS, int cut) {

		try {
			valueS = valueS.trim();
			int length = valueS.length();
			for (int i = 0; i < cut - length; i++) {
				valueS += " ";
			}
			if (valueS.length() > cut) {
				valueS = valueS.substring(0, cut);
			}
		}
		catch (Exception curlineerr) {}
		return valueS;
	} // END METHOD CutLineR

	/**
	 * Works like CutLineR but pads on the left, right-aligning: ("AB", 4) gives "  AB".
	 */
	private String CutLineL(String valueS, int cut) {

		try {
			valueS = valueS.trim();
			int length = valueS.length();
			for (int i = 0; i < cut - length; i++) {
				valueS = " " + valueS;
			}
			if (valueS.length() > cut) {
				valueS = valueS.substring(0, cut);
			}
		}
		catch (Exception cutlinelerr) {}
		return valueS;
	} // END METHOD CutLineL

	/**
	 * Centers by adding one space on each side per step while the counter advances by two, then
	 * cuts to width. An even gap fills exactly, so ("AB", 6) gives "  AB  ". An odd gap overshoots
	 * by one and the cut drops the last trailing space, so ("AB", 5) gives "  AB ".
	 */
	private String CutLineC(String valueS, int cut) {

		try {
			valueS = valueS.trim();
			int length = valueS.length();
			for (int i = 0; i < cut - length; i++, i++) {
				valueS = " " + valueS + " ";
			}
			if (valueS.length() > cut) {
				valueS = valueS.substring(0, cut);
			}
		}
		catch(Exception cutlinecerr) {}
		return valueS;
	} // END METHOD CutLineC

	/**
	 * Submits one landscape print job, without a dialog, whose only page is drawn from the current
	 * paging state; a multi-page report therefore goes out as several separate jobs.
	 */
	public void print() {
		PrinterJob printJob = PrinterJob.getPrinterJob();
		PageFormat format = new PageFormat();
		format.setOrientation(PageFormat.LANDSCAPE);
		disableDoubleBuffering(getContentPane());
		printJob.setPrintable(this, format);
		try {
		    printJob.print();
		}
		catch (Exception ex) {
		    ex.printStackTrace();
		}
		//swapping double buffering
		enableDoubleBuffering(getContentPane());
	} // END METHOD print

	@Override
	public int print(Graphics g, PageFormat pf, int pi) throws PrinterException {

	    // Index 0 is the only page, so each job prints exactly one page. The printing system may
	    // ask for the same index more than once, and drawShapes does not advance the paging
	    // fields, so every call draws the same slice.
	    if (pi >= 1 ) {
	    	return Printable.NO_SUCH_PAGE;
		}
	    disableDoubleBuffering(getContentPane());
	    drawShapes(g);
	    enableDoubleBuffering(this);
	    return Printable.PAGE_EXISTS;
	} // END METHOD print
		
	public static void disableDoubleBuffering(Component c) {

		RepaintManager currentManager = RepaintManager.currentManager(c);
		currentManager.setDoubleBufferingEnabled(true);
	} // END METHOD disableDoubleBuffering
	    
    public static void enableDoubleBuffering(Component c) {

    	RepaintManager currentManager = RepaintManager.currentManager(c);
    	currentManager.setDoubleBufferingEnabled(true);
    } // END METHOD enableDoubleBuffering
    
	/**
	 * Draws the header block, then up to maxRowPrintI rows starting at lastRowPrintedI; y starts
	 * at 90 and moves down 16 or 17 points per header line and 12 per data row.
	 */
	public void drawShapes(Graphics g2) {

		g2.setColor(Color.black);
		String Header = "";
		String FullLine = "";
		String chkNameS;

		Header = "  DETAILED ATTENDANCE HISTORY";

		int hlen = Header.length();
		// Centered by character count in a 120-character field using CutLineC.
		Header = CutLineC(Header, 120);

		int y;
		int added = 60;
		y = 90;

		g2.setFont(new Font("Times", Font.PLAIN, 10));
		g2.drawString(Header, added + 75, y);
		y += 16;

		// The district name is framed by 18 equals signs on each side, since CopyChar adds 17
		// copies to the one given.
		Header = CopyChar("=", 17) + " " + DistrictName + " " + CopyChar("=", 17);
		Header = CutLineC(Header, 120);
		g2.drawString(Header, added + 20, y);
		y += 16;

		// The school name and the student name with id are padded to 26 and 50 characters,
		// followed by the print time and the page number.
		Header = CutLineR("SCHOOL: " + shpSchoolName, 26) + CutLineR("STU NAME: " + Student + "   " + Sidno, 50);
		Header += getLDate();
		Header += "     Page:  " + PageCount;

		g2.drawString(Header, added + 20, y);
		// CopyChar gives 116 underscores; drawing the line twice, one point apart, makes a heavier
		// rule.
		FullLine = CopyChar("_", 115);
		g2.drawString(FullLine, added + 20, y + 4);
		g2.drawString(FullLine, added + 20, y + 5);

		y += 17;

		Header = "  " + CutLineR("ABS DATE", 14) + CutLineR("CK OUT", 7) + " " +  CutLineR("CK IN", 7) + " " + CutLineR("CODE", 7) + 
				CutLineR("       REASON", 55) + CutLineR("DR", 7) + CutLineR("       DR REASON", 45);

		g2.drawString(Header, added + 20, y);
		y++;
		g2.drawString(FullLine, added + 20, y + 1);
		g2.drawString(FullLine, added + 20, y + 2);
    	int currentAtndIndexI = 0;
    	chkNameS = "";

		// GET CURRENT INDEX OF ATTENDANCE SINCE YOU ARE LOOPING THROUGH AN ARRAY!
		if (lastRowPrintedI < 0) {
			// The first page starts at row 0, and this value is also stored back into the field.
			lastRowPrintedI = 0;
		}

        String CheckPoint= "";
        y += 12;
        // Indexes past the end of the arrays, or null arrays when nothing was loaded, throw inside
        // the try. The catch skips that row without moving y, so a short last page simply stops
        // early.
        for (currentAtndIndexI = lastRowPrintedI; currentAtndIndexI < lastRowPrintedI + maxRowPrintI; currentAtndIndexI++) {

        	try {
        		CheckPoint = "";

        		// YOUR OUTPUT!
    			CheckPoint = absdates[currentAtndIndexI];

    			// Concatenating the padded fields builds one 102-character line; the two spaces
    			// between check-out and check-in come from padding an empty string.
    			CheckPoint += ckout[currentAtndIndexI];
    			CheckPoint += CutLineR(" ", 2);
    			CheckPoint += ckin[currentAtndIndexI];
    			CheckPoint += code[currentAtndIndexI];
    			CheckPoint += reason[currentAtndIndexI];

    			CheckPoint += drcd[currentAtndIndexI];
	    		CheckPoint += drrea[currentAtndIndexI];

    			// PRINT ONLY IF THERE'S A RECORD!
    	    	g2.setFont(new Font("Courier New", Font.BOLD, 10));
	    		// Courier New is monospaced, so the fixed-width fields line up as columns.
	    		Header = CheckPoint;
	    		g2.drawString(Header, added + 20, y);
	    		g2.drawString(FullLine, added + 20, y + 2);
	    		y += 12;
        	} // END try {
	    	catch (Exception printArrayEx) {
	    	}
        } // END for (currentAtndIndexI = lastRowPrintedI; currentAtndIndexI < lastRowPrintedI + maxRowPrintI; currentAtndIndexI++)
	} // END METHOD drawShapes

	/**
	 * Loads header data in three lookups that share CentralQuery: the district name from sysfile
	 * for the given district and school, the student's school number from stu0001, and that
	 * school's sponsor name and phone. Every failure is swallowed and leaves the field at its
	 * previous value.
	 */
	public void get_districtname() {


		String sqlSYS = "select sydistrictname from sysfile where " + "sydistrict ='" + schoolDistrictS +"' and "
	     + "syschool ='" + schoolNumberS + "'";

		try{
			
			CentralQuery = dl.executeQuery(sqlSYS,false);
			// last() takes the final row when several match, and String.valueOf turns a NULL
			// column into the text "null".
			CentralQuery.last();
			DistrictName = String.valueOf(CentralQuery.getString("sydistrictname")).trim();
			
		}
		catch(Exception sqle){
		
		}

		// GET STUDENT SCHOOL
		String spSelectS = "SELECT stschool FROM stu0001 WHERE recnum = '" + Record + "'";

		try {
			CentralQuery = dl.executeQuery(spSelectS, false);
			CentralQuery.first();
			// The sponsor lookup uses the student's own stschool, not the school argument.
			shpSchoolNumber = String.valueOf(CentralQuery.getString("stschool")).trim();
		}
		catch(Exception sqle){}


		String shSelectS = "select spname, spphone1, spphone2 from sponsor where " + "spschool ='" + shpSchoolNumber + "'";
		
        try {
        	CentralQuery = dl.executeQuery(shSelectS,false);
        	if ((CentralQuery != null) && (CentralQuery.first())) {
	        	shpSchoolName = CentralQuery.getString("spname");
	        	if (shpSchoolName == null) {
	        		shpSchoolName = "";
	        	}
	        	shpSchoolName = shpSchoolName.trim();
	        	
	        	shpSchoolPhone = CentralQuery.getString("spphone1");
	        	if (shpSchoolPhone == null) {
	        		shpSchoolPhone = "";
	        	}
	        	shpSchoolPhone = shpSchoolPhone.trim();
	        	String shpSchoolPhone2 = CentralQuery.getString("spphone2");
	        	if (shpSchoolPhone2 == null) {
	        		shpSchoolPhone2 = "";
	        	}
	        	shpSchoolPhone2 = shpSchoolPhone2.trim();
	        	// The two phone fields are joined before formatting.
	        	shpSchoolPhone = shpSchoolPhone + shpSchoolPhone2;
	
	        	// Ten or more characters are shown as (AAA)BBB-CCCC built from the first ten,
	        	// dropping the rest; shorter values stay as joined.
	        	if (shpSchoolPhone.length() >= 10) {
		        	try {
		        		shpSchoolPhone = "(" + shpSchoolPhone.substring(0, 3) + ")" + shpSchoolPhone.substring(3, 6) + "-" + shpSchoolPhone.substring(6, 10); 
		        	}
		        	catch (Exception parsenphone) {
		        	}
	        	}
	
        	}
	    } // END try {
	    catch(Exception phonerr) {
	    } // END catch(Exception phonerr)
		
	} // END METHOD get_districtname

} // END CLASS stuPrintAtndDetail
