package pams.grades;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import java.awt.print.Book;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterJob;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * Prints one student's progress report. The constructor counts rows and course breaks to size the
 * page count, then hands a single Printable to the printer job for every page.
 */
public class tgbPrintProgressReport {
	int pageCount;
	int rowCount = 0;
	int LAST_ROW = 0;
	public int spaceCount = 0;
	public static final int maxRowCount = 61; 
	ResultSet student = null;
	
	public tgbPrintProgressReport(
			Statement stmt, String COMMAND, String PRINTNAME, 
			String MARKING_PERIOD, String schoolName, String homeroom) {
		PrinterJob printJob = PrinterJob.getPrinterJob();
		Book book = new Book();
		try { String diff = "";
			student = stmt.executeQuery(COMMAND);
			// The result set must be scrollable: last() gives the row count and beforeFirst()
			// rewinds it for the course scan. An empty result leaves rowCount at 0.
			student.last(); rowCount = student.getRow(); student.beforeFirst();
			int lines = 0;
			while(student.next()) {
				String courseKey = student.getString(1);
				lines++;
				if(!courseKey.equalsIgnoreCase(diff)) { 
					// As in print(): a course change after a page's first row adds the two-line final
					// grade line, and when that fills the page the row moves to the next page.
					if(diff.length() > 0 && lines > 1) { spaceCount = spaceCount+2; lines = lines+2;
						if(lines >= maxRowCount) { pageCount++; lines = 1; } }
					diff = courseKey; }
				if(lines >= maxRowCount) { pageCount++; lines = 0; } }
			// With no rows pageCount is 0.
			if(lines > 0) { pageCount++; }
		} catch(SQLException e) { System.out.println(e); }
		System.out.println("ROWS:" + rowCount + "  SPACES:" + spaceCount);
		
		// The same Document and result set serve every page, so the pages must print in order for
		// the shared cursor state to be right.
		book.append(new Document(stmt, student, PRINTNAME, MARKING_PERIOD, schoolName, homeroom),
				printJob.defaultPage(), pageCount);
		
		printJob.setPageable(book);
		try { printJob.print(); }
		catch(Exception PrintException) { PrintException.printStackTrace(); }
	}
	
	private class Document implements Printable {
		/**
		 * thisPage is the page index. The printer may call print() more than once for the same page
		 * index.
		 */
		int thisPage = -1;
		int startRow = 0;
		Statement stmt; ResultSet student;
		String PRINTNAME, MARKING_PERIOD, schoolName, homeroom;
		
		Document(Statement stmt, ResultSet student, 
				String PRINTNAME, String MARKING_PERIOD, String schoolName, String homeroom) {
			this.stmt = stmt; this.student = student; this.PRINTNAME = PRINTNAME;
			this.MARKING_PERIOD = MARKING_PERIOD;
			this.schoolName = schoolName; this.homeroom = homeroom;}
		
		public int print(Graphics g, PageFormat pageFormat, int page) {
			// A repeated call for the same page starts again from the same row.
			if(page != thisPage) { startRow = LAST_ROW; }
			thisPage = page;
			Graphics2D g2d = (Graphics2D) g;
			// Translate the page
			g2d.translate(pageFormat.getImageableX(), pageFormat.getImageableY());
			g2d.setPaint(Color.black);
			g2d.setStroke(new BasicStroke(1.0f));
			// Print Header
			double positionY = 54;
			Rectangle2D.Double border2 = new Rectangle2D.Double
				(0, 0, pageFormat.getImageableWidth(), positionY);
			g2d.draw( border2 );
			
			// set the fonts and sizes
			Font Font14 = new Font("helvetica", Font.BOLD, 14);
			Font Font10 = new Font("helvetica", Font.BOLD, 10);
			Font Font8 = new Font("helvetica", Font.PLAIN, 8);
			Font Font6 = new Font("helvetica", Font.BOLD, 6);
			// Write Page#
			g2d.setFont(Font10); g2d.setPaint(Color.red); 
			FontMetrics fontMetrics = g2d.getFontMetrics();
			// Uses the outer pageCount, so the total shown is the constructor's estimate.
			String PAGE_NUMBER = "PAGE " + (thisPage + 1) + " of " + pageCount;
			double pageX = (pageFormat.getImageableWidth() / 2) -
				(fontMetrics.stringWidth(PAGE_NUMBER)/2);
			g2d.drawString(PAGE_NUMBER, (int)pageX, 70);
			
			g2d.setFont(Font6);
			// put school name at the top left of the page
			g2d.drawString(schoolName, 9, 9);
			// right justify the date
			String curDate = currentSystemDate();
			fontMetrics = g2d.getFontMetrics();	
			double dateX = pageFormat.getImageableWidth() - (fontMetrics.stringWidth(curDate) + 9);
			g2d.drawString(curDate, (int)dateX, 9);
			
			// add report card header
			g2d.setFont(Font14); g2d.setPaint(Color.blue);
			String studentName = "Progress Report for " + PRINTNAME;
			fontMetrics = g2d.getFontMetrics();	
			double titleX = (pageFormat.getImageableWidth() / 2) -
				(fontMetrics.stringWidth(studentName)/2);
			g2d.drawString(studentName, (int)titleX, 36);
			//put the marking period ID in big & bold
			g2d.setFont(Font10);
			fontMetrics = g2d.getFontMetrics();	
			double periodX = (pageFormat.getImageableWidth() / 2) -
				(fontMetrics.stringWidth(MARKING_PERIOD)/2);
			g2d.drawString(MARKING_PERIOD, (int)periodX, 18);
			// Homeroom Teacher
			double homeX = (pageFormat.getImageableWidth() / 2) -
				(fontMetrics.stringWidth("HOMEROOM: " + homeroom)/2);
			g2d.drawString("HOMEROOM: " + homeroom, (int)homeX, 52);
			
			// PRINT Column Headers
			g2d.setPaint(Color.blue);
			g2d.drawString("Course", 0, 81);
			g2d.drawString("Assign", 90, 81);
			g2d.drawString("Due  ", 126, 81);
			g2d.drawString("Assignment", 162, 81);
			g2d.drawString("Category  ", 252, 81);
			g2d.drawString("Earn  ", 306, 81);
			g2d.drawString("Poss  ", 342, 81);
			g2d.drawString("+", 378, 81);
			g2d.drawString("Gd", 405, 81);
			g2d.drawString("Teacher", 423, 81);
			
			g2d.setFont(Font8); g2d.setPaint(Color.black);
			// PRINT STUDENT DATA
			String TEMP_COURSE = ""; String CHEC_COURSE = "";
			String FINAL_GRADE = ""; 
			try { 
				student.beforeFirst();
				// Later pages resume after startRow, the row saved in LAST_ROW when the page
				// before ended, because next() then moves past it.
				if(thisPage >= 1) { 
					while(student.getRow() != startRow) { student.next(); }
					System.out.println("STUDENT ROW = " + startRow);
				}
				// The first data line sits at y=90, just under the column headers at y=81. Rows
				// advance by 9 points.
				int LINE = 90; int BREAKER = 0;
				rows: while(student.next()) {
					String OUTPUT = ""; String OUTPUT2 = "";
					BREAKER++;
					for(int ii = 1; ii <= 10; ii++){
						if(ii == 1) {
							if(student.getString(ii) != null) {
								OUTPUT = student.getString(ii).trim(); 
							}else {OUTPUT = "";}
							// IF COURSE CHANGES INSERT TOTAL LINE
							if(!TEMP_COURSE.equalsIgnoreCase(OUTPUT)) {
								// CHECK IF ITS ALREADY BEEN DONE
								if(!CHEC_COURSE.equalsIgnoreCase(TEMP_COURSE)) {
									CHEC_COURSE = TEMP_COURSE;
									g2d.drawString(TEMP_COURSE + " FINAL MARKING PERIOD GRADE: " 
											+ FINAL_GRADE + "", 0, LINE); 
									LINE = LINE + 18;
									// CHECK TO SEE IF WE ARE AT OUR MAX ROW COUNT LIMIT
									BREAKER = BREAKER + 2;
									if(BREAKER >= maxRowCount) {
										// Leaving here ends the page. This row is not drawn, so
										// the next page starts with it.
										LAST_ROW = student.getRow() - 1;
										break rows;
									}
								} 
								TEMP_COURSE = OUTPUT;
								// GET THE FINAL GRADE
								String SECTION_FINAL = student.getString(10);
								String STUDENT_FINAL = student.getString(11);
								String MARKING_FINAL = student.getString(12);
								String finalSQL = "SELECT VALUE FROM " +
									"FINAL_GRADE " +
									"WHERE marking_period_id = ? " +
									"AND section_id = ? " + 
									"AND student_id = ?";
								System.out.println(finalSQL);
								try {
									PreparedStatement finalPS = prepare(finalSQL);
									finalPS.setString(1, MARKING_FINAL);
									finalPS.setString(2, SECTION_FINAL);
									finalPS.setString(3, STUDENT_FINAL);
									ResultSet finalRS = finalPS.executeQuery();
									finalRS.last(); // GET TO THE LAST ROW
									// When the query returns several rows, the last one's VALUE is
									// used. With none, FINAL_GRADE is left blank.
									if(finalRS.last()) { 
										FINAL_GRADE = finalRS.getString("VALUE");
									} else { FINAL_GRADE = ""; } finalRS.close();
									finalPS.close();
								} catch (SQLException finalEx) {;}
							}
							g2d.drawString(OUTPUT, 0, LINE);
							
						} else if(ii == 2) {
							if(student.getString(ii) != null) {
								OUTPUT = student.getString(ii).trim(); 
								// PARSE OUT THE YEAR
								OUTPUT = OUTPUT.substring(5,OUTPUT.length());
							} else {OUTPUT = "";}
							g2d.drawString(OUTPUT, 90, LINE);
						
						} else if(ii == 3) {
							if(student.getString(ii) != null) {
								OUTPUT = student.getString(ii).trim(); 
								// PARSE OUT THE YEAR
								OUTPUT = OUTPUT.substring(5,OUTPUT.length());
							} else {OUTPUT = "";}
							g2d.drawString(OUTPUT, 126, LINE);
						
						} else if(ii == 4) {
							if(student.getString(ii) != null) {
								OUTPUT = student.getString(ii).trim(); 
							} else {OUTPUT = "";}
							// Cuts characters off the end until the text fits 115 points, so it
							// stays out of the Category column. fontMetrics still holds the
							// 10-point metrics, not the 8-point font actually drawn.
							while(fontMetrics.stringWidth(OUTPUT) > 115){
								OUTPUT = OUTPUT.substring(0,OUTPUT.length()-1);
							}
							g2d.drawString(OUTPUT, 162, LINE);
						
						} else if(ii == 5) {
							if(student.getString(ii) != null) {
								// PARSE OUT THE ASSIGNMENT TYPE NAME
								try {
									String tid = student.getString(ii).trim();
									String ts = "SELECT name from ASSIGNMENT_TYPE WHERE id = ?";
									PreparedStatement tps = prepare(ts);
									tps.setString(1, tid);
									ResultSet t = tps.executeQuery();
									t.last(); // GET TO THE LAST ROW
									if(t.last()) { 
										OUTPUT = t.getString("name").trim(); 
									} else {OUTPUT = "Other";}
									t.close();
									tps.close();
								} catch (SQLException e) {System.out.println("ERROR:"+e);}
							} else {OUTPUT = "Other";}
							while(fontMetrics.stringWidth(OUTPUT) > 65){
								OUTPUT = OUTPUT.substring(0,OUTPUT.length()-1);
							} g2d.drawString(OUTPUT, 252, LINE);
						
						// PRINT POINTS EARNED WITHOUT THE LETTER GRADE
						} else if(ii == 6) {
							if(student.getString(ii) != null){
								OUTPUT = student.getString(ii).toUpperCase().trim(); // .LETTER
								if(OUTPUT.length() > 0) {
									// Column 6 ends in a letter grade, optionally followed by "*".
									// "87B" shows 87 and "87B*" shows 87. The letter part goes to
									// the Gd column.
									if(OUTPUT.indexOf("*")> -1) {
										OUTPUT = OUTPUT.substring(0,OUTPUT.length()-2);
									} else {
										OUTPUT = OUTPUT.substring(0,OUTPUT.length()-1);
									}
								}
							} else {OUTPUT = "";}
							g2d.drawString(OUTPUT, 306, LINE);
						
						} else if(ii == 7) {
							if(student.getString(ii) != null) {
								OUTPUT = student.getString(ii).trim();
							} else {OUTPUT = "";}
							g2d.drawString(OUTPUT, 342, LINE);
						
						} else if(ii == 8) {
							// PRINT BONUS POINTS
							if(student.getString(ii) != null) {
								OUTPUT = student.getString(ii).trim();
							} else {OUTPUT = "";}
							g2d.drawString(OUTPUT, 378, LINE);
						
						// PRINT LETTER GRADE with the *
						} else if(ii == 9) {
							// This column reads column 6 again, not column 9, to pull out just the
							// letter suffix.
							if(student.getString(6) != null){
								OUTPUT = student.getString(6).toUpperCase().trim(); // .LETTER
								OUTPUT2 = "";
								if(OUTPUT.length() > 0) {
									if(OUTPUT.indexOf("*")> -1) {
										OUTPUT2 = OUTPUT.substring(OUTPUT.length()-2,OUTPUT.length());
									} else {
										OUTPUT2 = OUTPUT.substring(OUTPUT.length()-1,OUTPUT.length());
									}
								}
							} else {OUTPUT = "";}
							g2d.drawString(OUTPUT2, 405, LINE);
						
						
						} else if(ii == 10) {
							// The teacher column comes from column 9. Columns 10 to 12 are never
							// printed.
							if(student.getString(9) != null) {
								OUTPUT = student.getString(9).trim();
							} else {OUTPUT = "";}
							g2d.drawString(OUTPUT, 423, LINE);
						} // END IF/ELSE (10)
					} // END FOR (10)
					// WRITE THE LINE
					LINE = LINE + 9;
					// CHECK TO SEE IF WE ARE AT OUR MAX ROW COUNT LIMIT
					if(BREAKER >= maxRowCount) {
						LAST_ROW = student.getRow();
						break;
					} else if(rowCount == student.getRow()) {
						// put the final grade on the last line
						g2d.drawString(TEMP_COURSE + " FINAL MARKING PERIOD GRADE: " 
								+ FINAL_GRADE + "", 0, LINE); 
					}
				} // END WHILE()
			} catch(SQLException e) { System.out.println(e); }
			
			// PRINT FOOTER
			g2d.setFont(Font6);
			g2d.drawString("The Talking Gradebook by Sample Vendor - Software that Empowers Educators.", 0, 643);
			String BONUS = "+ = Bonus Points";
			fontMetrics = g2d.getFontMetrics();	
			double bonusX = pageFormat.getImageableWidth() - (fontMetrics.stringWidth(BONUS) + 9);
			g2d.drawString(BONUS, (int)bonusX, 643);
			g2d.setPaint(Color.black);

			// Relies on thisPage being 0-based. Since the Book was appended with pageCount pages,
			// this branch normally returns PAGE_EXISTS.
			if(thisPage >= pageCount) { return Printable.NO_SUCH_PAGE;
			} else { return Printable.PAGE_EXISTS; }
		} // END PRINT METHOD
		
		/**
		 * Prepares statements with the same scroll type and concurrency as stmt, so that last()
		 * works on the lookup result sets.
		 */
		private PreparedStatement prepare(String sql) throws SQLException {
			return stmt.getConnection().prepareStatement(sql,
					stmt.getResultSetType(), stmt.getResultSetConcurrency());
		}
		
		public String currentSystemDate () {
			SimpleDateFormat dateform = new SimpleDateFormat();
			String dateformat   = "EEEE, MMMM dd, yyyy";
			String currdate     = null;
			GregorianCalendar realDate = new GregorianCalendar();
			// The date is taken 3 seconds ahead. This only matters just before midnight.
			realDate.add(Calendar.SECOND,3);
			dateform.applyPattern(dateformat);
			currdate=dateform.format(realDate.getTime());
			return currdate;
		} // END DATE METHOD
		
	} // END PRINT CLASS
}
