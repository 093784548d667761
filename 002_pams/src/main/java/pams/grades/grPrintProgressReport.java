/*
 * Prints a progress report, or a missing grades report, for one student or for every student in
 * the gradebook, with one page per 50 assignments. The constructor works out how many pages each
 * student needs and appends one Document per student to a Book, each taking that many pages. In
 * missing mode it skips students who have no overdue blank grade. It then shows the print dialog
 * and prints the Book. When asked for a page, each Document redraws the header, the grade scale,
 * the column headings and that page's slice of assignment rows, reading grades through the
 * gradebook's models at the student's row.
 */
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
import java.sql.Statement;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.List;

import pams.misc.PAMSFrame;
import pams.misc.miscCDate;

public class grPrintProgressReport {
	grAssignment[] assignments;
	int assigCount;
	int pageCount;
	/**
	 * Assignment rows per printed page; it also sets how many assignments each page index covers.
	 */
	public static final int maxRowCount = 50;
	/**
	 * Vertical step in points for text rows and header positions, so 9 * yRow puts the
	 * continuation line at 81.
	 */
	public static final int yRow = 9;
	private grCenterModel centerModel;
	private grJGradebook gradebook;
	private grContext context;
	private boolean isSelected = false;
	private boolean missing = false;

	/**
	 * Student-specific progress report page.  If "student" is null, all students will be printed.
	 */
	public grPrintProgressReport(grJGradebook gradebook, grContext context, grStudent student, boolean missing) {
		this.gradebook = gradebook;
		this.context = context;
		this.missing = missing;
		centerModel = gradebook.centerModel;
		assignments = centerModel.getAssignments();
		assigCount = assignments.length;
		// Ceiling division: 120 assignments give 2 full pages plus a remainder of 20, so pageCount
		// is 3. With no assignments pageCount is 0, so no pages are appended and the method
		// returns before the dialog.
		pageCount = (assigCount / maxRowCount);
		if(assigCount % maxRowCount > 0) {
			++pageCount;
		}
		PrinterJob printJob = PrinterJob.getPrinterJob();
		Book book = new Book();
		Iterator iter;
		List students;
		if (student == null) {
			// The student array is cloned and wrapped, so the loop walks a fixed snapshot of the
			// left model's students.
			students = Arrays.asList((Object[]) gradebook.leftModel.getStudents().clone());
		} else {
			students = new ArrayList();
			students.add(student);
			isSelected = true;
		}
		iter = students.iterator();
		
		while (iter.hasNext()) {
			student = (grStudent) iter.next();
			if (missing) {
				// check to see if there are any missing grades before printing this student
				int studentRow = gradebook.getStudentRow(student);
				grGrade[] grades = centerModel.getGrades(studentRow);
				boolean hasMissing = false;
				for(int gradeIndex = 0; gradeIndex < grades.length; gradeIndex++) {
					grGrade grade = grades[gradeIndex];
					// if there is no grade, make sure it isn't dropped before looking
					// at the associated assignment
					if (!grade.getDropped().equals("D") && grade.getBaseValue().equals("")) {
						// the associated assignment must have been due before the current date
						grAssignment assig = assignments[gradeIndex];
						// If either date fails to parse, isAlphaAfterOmega returns false, so that
						// assignment is not treated as missing.
						if (isAlphaAfterOmega(context.getCurrentDate(), assig.getDateDue())) {
							hasMissing = true; // only care that there is a missing grade
							break;
						}
					}
					// else not missing, so keep going
				}
				if (hasMissing) {
					// Each student takes pageCount consecutive pages in the Book, all served by
					// this one Document.
					book.append(new Document(student), printJob.defaultPage(), pageCount);
				}
			} else {
				book.append(new Document(student), printJob.defaultPage(), pageCount);
			}
		}
		
		if (book.getNumberOfPages() < 1) {
			// don't bother flying the print dialog
			return;
		}
		printJob.setPageable(book);
		// Printing runs only if the user confirms the dialog. Print failures are only logged, so
		// the constructor still returns normally.
		if (printJob.printDialog()) {
			try {
				printJob.print();

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Prints one student's pages. The same instance serves all of that student's pages in the
	 * Book.
	 */
	private class Document implements Printable {
		String markingPeriod = "";
		String tmpFinalGrade = "";
		String tmpEval = "";
		grStudent student;
		int thisPage = -1;
		
		Document(grStudent student) {
			this.student = student;
		}

		public int print(Graphics g, PageFormat pageFormat, int page) {
			// print may be called more than once for the same page index. Each student has
			// pageCount pages in a row in the Book, so the page within this student's report is
			// the index modulo pageCount, and a repeat call redraws the same rows.
			thisPage = page % pageCount;
			Graphics2D g2d = (Graphics2D)g;
			g2d.translate(pageFormat.getImageableX(),pageFormat.getImageableY());
			g2d.setPaint(Color.black);
			g2d.setStroke(new BasicStroke(1));
			double x = 0;
			double y = 0;
			double width = pageFormat.getImageableWidth();
			y = 63;
			// Box drawn around the 63-point-high header area. The scale, school name, date and
			// title are drawn inside it.
			Rectangle2D.Double border2 = new Rectangle2D.Double(x,0,width,y);
			g2d.draw(border2);
			
			Font Font16 = new Font("helvetica",Font.BOLD,16);
			Font Font10 = new Font("helvetica",Font.BOLD,10);
			Font Font8 = new Font("helvetica",Font.PLAIN,8);
			Font Font7 = new Font("helvetica",Font.BOLD,7);
			Font Font6 = new Font("helvetica",Font.BOLD,6);
			g2d.setFont(Font10);
			g2d.setPaint(Color.red);
			// Pages after the first show a red continuation line where the first page shows the
			// teacher and course.
			if(thisPage > 0) {
				String cont = "This is the continuation of page: " + thisPage;
				FontMetrics fontMetrics = g2d.getFontMetrics();
				x = pageFormat.getImageableWidth()/2 - (fontMetrics.stringWidth(cont)/2);
				g2d.drawString(cont,(int)x,yRow * 9);
			} else {
				g2d.drawString(context.getTeacherName() + "  " + context.getCourseName(),yRow,yRow * 9);
			}
			String gd[] = { "A = ","B = ","C = ","D = ","F = " };
			DecimalFormat d3Format = new DecimalFormat("0.000");
			String grd = context.getGradeLevel();
			Statement stmt = null;
			try {
				stmt = PAMSFrame.getConnection().createStatement();
			}
			catch (Exception e) { e.printStackTrace(); }
			// The same assistant is switched between the standard and alternate scales by its
			// alternate flag. It reads four arrays for each scale, each indexed in A-to-F order to
			// match gd.
			grGradeAssistant ga = new grGradeAssistant(stmt);
			ga.setEnvironment(context.getYear(), context.getDistrict(), context.getSchool());
			ga.alternate = false;
			float lowA[] = ga.getLowAlphas(grd);
			float highA[] = ga.getHighAlphas(grd);
			float lowN[] = ga.getLowNumerics(grd);
			float highN[] = ga.getHighNumerics(grd);
			ga.alternate = true;
			float lowAltA[] = ga.getLowAlphas(grd);
			float highAltA[] = ga.getHighAlphas(grd);
			float lowAltN[] = ga.getLowNumerics(grd);
			float highAltN[] = ga.getHighNumerics(grd);
			// A zero in the first alternate low alpha means the standard scale alone is printed,
			// in two columns. Otherwise the standard and alternate scales are printed side by
			// side, each with a label.
			if(lowAltA[0] == 0) {
				g2d.setFont(Font7);
				for(int i = 1; i <= gd.length; i++) {
					String lnFormatted = "" + d3Format.format(lowN[i-1]);
					String hnFormatted = "" + d3Format.format(highN[i-1]);
					// Left-pads with spaces so the numeric ranges line up in columns. "0.500"
					// (length 5) becomes "   0.500".
					while(lnFormatted.length() < 6)
						lnFormatted = "   " + lnFormatted;
					while(hnFormatted.length() < 7)
						hnFormatted = "  " + hnFormatted;
					x = 5;
					// Rows fall at 18, 27, …, 54 for A through F, below the school name at y 9.
					int y2 = i * yRow + yRow;
					g2d.drawString(gd[i-1] + d3Format.format(lowA[i-1]) + " - " + d3Format.format(highA[i-1]),(int)x,y2);
					g2d.drawString(gd[i-1] + lnFormatted + " - " + hnFormatted, (int)pageFormat.getImageableWidth() - 72, y2);
				}
			} else {
				g2d.setFont(Font6);
				x = 5;
				g2d.drawString("Standard Scale",(int)x,yRow * 2);
				x = (int)pageFormat.getImageableWidth() - 114;
				g2d.drawString("Alternate Scale",(int)x,yRow * 2);
				for(int i = 1; i <= gd.length; i++) {
					String lnFormatted = "" + d3Format.format(lowN[i-1]);
					String hnFormatted = "" + d3Format.format(highN[i-1]);
					String lnAltFormatted = "" + d3Format.format(lowAltN[i-1]);
					String hnAltFormatted = "" + d3Format.format(highAltN[i-1]);
					while(lnFormatted.length() < 6)
						lnFormatted = "   " + lnFormatted;
					while(hnFormatted.length() < 7)
						hnFormatted = "  " + hnFormatted;
					while(lnAltFormatted.length() < 6)
					{ lnAltFormatted = "   " + lnAltFormatted; }
					while(hnAltFormatted.length() < 7)
					{ hnAltFormatted = "  " + hnAltFormatted; }
					x = 5;
					// The tighter 8-point step gives rows at 24 through 56, leaving room for the
					// scale labels at 18.
					int y2 = 8 * (i + 1) + 8;
					g2d.drawString(gd[i-1] + d3Format.format(lowA[i-1]) + " - " + d3Format.format(highA[i-1]),(int)x,y2);
					x = 55;
					g2d.drawString(gd[i-1] + lnFormatted + " - " + hnFormatted, (int)x, y2);
					x = (int)pageFormat.getImageableWidth() - 114;
					g2d.drawString(gd[i-1] + d3Format.format(lowAltA[i-1]) + " - " + d3Format.format(highAltA[i-1]),(int)x, y2);
					x = (int)pageFormat.getImageableWidth() - 60;
					g2d.drawString(gd[i-1] + lnAltFormatted + " - " + hnAltFormatted, (int)x, y2);
				}
			}
			g2d.setFont(Font6);
			g2d.drawString(context.getSchoolName(), 9,yRow * 1);
			String curDate = currentSystemDate();
			FontMetrics fontMetrics = g2d.getFontMetrics();
			// Right-aligns the print date, 9 points in from the right edge of the imageable area.
			double dateX = pageFormat.getImageableWidth() - (9 + fontMetrics.stringWidth(curDate));
			g2d.drawString(curDate, (int) dateX, 9);
			g2d.setFont(Font16);
			g2d.setPaint(Color.blue);
			fontMetrics = g2d.getFontMetrics();
			String TITLE;
			if (missing) {
				TITLE = "Missing Grades Report";
			} else {
				TITLE = "Progress Report";
			}
			// The title and the student name are both centred using the 16-point font metrics.
			x = (pageFormat.getImageableWidth()/2) - (fontMetrics.stringWidth(TITLE)/2);
			g2d.drawString(TITLE, (int)x, 2 * yRow);
			
			// student name
			x = (pageFormat.getImageableWidth()/2) - (fontMetrics.stringWidth(student.getLegalName())/2);
			g2d.drawString(student.getLegalName(), (int)x, 4 * yRow);
			
			g2d.setFont(Font10);
			g2d.setPaint(Color.blue);
			// Headings sit at y 126. Points Earned and Points Possible take two lines, at 117 and
			// 126. The Grade heading shares the second line.
			y = 14 * 9;
			x = 5;
			g2d.drawString("Assigned  ",(int)x,(int)y); x += 58;
			g2d.drawString("Date Due  ",(int)x,(int)y); x += 54;
			g2d.drawString("Assignment",(int)x,(int)y); x += 124;
			g2d.drawString("Category  ",(int)x,(int)y);
			y -= 9;
			x += 74; g2d.drawString("Points    ",(int)x,(int)y);
			y += 9; g2d.drawString("Earned    ",(int)x,(int)y);
			x += 47; y -= 9; g2d.drawString(" Points   ",(int)x,(int)y);
			y += 9; g2d.drawString("Possible  ",(int)x,(int)y);
			x += 61; g2d.drawString("Grade     ",(int)x,(int)y);
			y += 9;
			g2d.setFont(Font8);
			g2d.setPaint(Color.black);
			// Rows start just under the headings. line is incremented before each row is drawn, so
			// the first row lands at 144 and the 50th at 585, above the footer at 643.
			int line = (int)y;
			int printRow;
			String maxGrade,tmpGrade,assignDate,assigName,assigTypeName,dueDate,tmpAdjGrade;
			int index;
			printRow = gradebook.getStudentRow(student);
			grGrade[] grades = centerModel.getGrades(printRow);
			for(int rw = 0; rw < maxRowCount; rw++) {
				try {
					// Page 1 (the second page) starts at assignment 50. On the last page the index
					// runs past the array, and the catch below ends the loop.
					grAssignment assig = assignments[(thisPage * maxRowCount) + rw];
					tmpGrade = "";
					maxGrade = "";
					tmpAdjGrade = "";
					grGrade grade = grades[(thisPage * maxRowCount) + rw];
					// do not print dropped assignments
					if (!grade.getDropped().equals("D")) {
						// In missing mode only blank, overdue grades are listed. In normal mode
						// every non-dropped grade is listed.
						if (missing & grade.getBaseValue().equals("")) {
							if (isAlphaAfterOmega(context.getCurrentDate(), assig.getDateDue())) {
								line += yRow;
								// The adjusted value is split into a leading part and a suffix,
								// shown in different columns. The suffix is one character, or two
								// if the value contains "*". "85A" gives "85" and "A", and "85A*"
								// gives "85" and "A*".
								tmpGrade = grade.getAdjustedValue().toUpperCase();		
								if(tmpGrade.length() > 0) {
									if(tmpGrade.indexOf("*") > -1) {
										tmpGrade = tmpGrade.substring(0,tmpGrade.length() - 2);
									} else {
										tmpGrade = tmpGrade.substring(0,tmpGrade.length() - 1);
									}
								}
								maxGrade = assig.getMaxGradeValue();
								tmpAdjGrade = grade.getAdjustedValue();
								if(tmpAdjGrade.length() > 0) {
									if(tmpAdjGrade.indexOf("*") > -1) {
										tmpAdjGrade = tmpAdjGrade.substring(tmpAdjGrade.length()-2,tmpAdjGrade.length());
									} else {
										tmpAdjGrade = tmpAdjGrade.substring(tmpAdjGrade.length()-1,tmpAdjGrade.length());
									}
								}
		
								index = line;
								x = 316 + 8;
								g2d.drawString(tmpGrade,(int)x,index);
								x = 369 + 8;
								g2d.drawString(maxGrade,(int)x,index);
								x = 429 + 8; 
								g2d.drawString(tmpAdjGrade,(int)x,index);					
								x = 5;
								assignDate = assig.getDateAssigned();
								g2d.drawString(assignDate,(int)x,index);
								x = 63;
								dueDate = assig.getDateDue();
								g2d.drawString(dueDate,(int)x,index);
								x = 117;
								assigName = assig.getName();
								assigName = assigName != null ? assigName.trim() : "";
								// Drops trailing characters one at a time until the name fits in
								// 116 points, so it does not run into the Category column at x
								// 241.
								while(g2d.getFontMetrics().stringWidth(assigName) > 116) { 
									assigName = assigName.substring(0,assigName.length()-1);
								}
								g2d.drawString(assigName,(int)x,index);
								x = 241;
								assigTypeName = assig.getAssign_Type_Name();
								assigTypeName = assigTypeName != null ? assigTypeName.trim() : "";
								while(g2d.getFontMetrics().stringWidth(assigTypeName) > 70) { 
									assigTypeName = assigTypeName.substring(0,assigTypeName.length()-1);
								}
								// A blank category, after trimming, is printed as "Other".
								if (assigTypeName.equals("")) {
									g2d.drawString("Other",(int)x,index);
								} else {
									g2d.drawString(assigTypeName,(int)x,index);
								}
							}
						} else if (!missing) {
							line += yRow;
							tmpGrade = grade.getAdjustedValue().toUpperCase();		
							if(tmpGrade.length() > 0) {
								if(tmpGrade.indexOf("*") > -1) {
									tmpGrade = tmpGrade.substring(0,tmpGrade.length() - 2);
								} else {
									tmpGrade = tmpGrade.substring(0,tmpGrade.length() - 1);
								}
							}
							maxGrade = assig.getMaxGradeValue();
							tmpAdjGrade = grade.getAdjustedValue();
							if(tmpAdjGrade.length() > 0) {
								if(tmpAdjGrade.indexOf("*") > -1) {
									tmpAdjGrade = tmpAdjGrade.substring(tmpAdjGrade.length()-2,tmpAdjGrade.length());
								} else {
									tmpAdjGrade = tmpAdjGrade.substring(tmpAdjGrade.length()-1,tmpAdjGrade.length());
								}
							}
		
							index = line;
							x = 316 + 8;
							g2d.drawString(tmpGrade,(int)x,index);
							x = 369 + 8;
							g2d.drawString(maxGrade,(int)x,index);
							x = 429 + 8; 
							g2d.drawString(tmpAdjGrade,(int)x,index);					
							x = 5;
							assignDate = assig.getDateAssigned();
							g2d.drawString(assignDate,(int)x,index);
							x = 63;
							dueDate = assig.getDateDue();
							g2d.drawString(dueDate,(int)x,index);
							x = 117;
							assigName = assig.getName();
							assigName = assigName != null ? assigName.trim() : "";
							while(g2d.getFontMetrics().stringWidth(assigName) > 116) { 
								assigName = assigName.substring(0,assigName.length()-1);
							}
							g2d.drawString(assigName,(int)x,index);
							x = 241;
							assigTypeName = assig.getAssign_Type_Name();
							assigTypeName = assigTypeName != null ? assigTypeName.trim() : "";
							while(g2d.getFontMetrics().stringWidth(assigTypeName) > 70) { 
								assigTypeName = assigTypeName.substring(0,assigTypeName.length()-1);
							}
							if (assigTypeName.equals("")) {
								g2d.drawString("Other",(int)x,index);
							} else {
								g2d.drawString(assigTypeName,(int)x,index);
							}
						}
					}
					// even if it's not a part of this report, get the final since we're walking thru the grades anyway
					grFinalGrade finalGrade = gradebook.rightModel.getGrade(printRow, 0);
					tmpFinalGrade = finalGrade.getAdjustedValue();
					if(markingPeriod.length() == 0) {
						markingPeriod = context.getMarkingPeriodName();
					}
				}
				catch(ArrayIndexOutOfBoundsException obe) {
					break;
				}
			}
			g2d.setFont(Font10);
			g2d.setPaint(Color.blue);
			// Marking period and average are drawn at 90 and 102, inside the header, after the
			// rows so that they show the values just collected.
			y = 90;
			g2d.drawString(markingPeriod,yRow,(int)y);
			y += 12;
			g2d.drawString("AVERAGE GRADE: " + tmpFinalGrade,yRow,(int)y);
			g2d.setFont(Font6);
			y = 643;
			g2d.drawString("Class Progress Report by Northgate - Software that Empowers Educators.",yRow,(int)y);
			g2d.setPaint(Color.black);
			// thisPage comes from page % pageCount, so it is below pageCount whenever print runs.
			// The Book's per-student page count, not this check, limits the pages.
			if(thisPage >= pageCount) {
				return Printable.NO_SUCH_PAGE;
			} else {
				return Printable.PAGE_EXISTS;
			}
		}
	
		public String currentSystemDate() {
			// Formats now plus three seconds using the default locale, with the full weekday and
			// month names.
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
	
	/**
	 * Is the supplied alpha after omega?
	 */
	private boolean isAlphaAfterOmega(String alpha, String omega) {
		// Returns true only when omega parses to a date before alpha. alpha has '-' changed to '/'
		// before parsing, so current dates written with dashes are accepted. Any ParseException
		// leaves the result false.
		boolean alphaIsAfter = false;
		try {
			miscCDate omegaDate = new miscCDate(omega);
			alpha = alpha.replace('-','/');
			miscCDate alphaDate = new miscCDate(alpha);
			if (omegaDate.before(alphaDate)) {
				alphaIsAfter = true;
			}
		} catch (ParseException pe) { // ignore
		}
		return alphaIsAfter;
	}
}
