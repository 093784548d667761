/*
 * Prints grade labels for students listed in a Swing table. It fits six labels on a 612 by 792
 * point page, in two columns and three rows, starting at a given table row. The constructor stores
 * the table, the start row, the grade display mode and the finals flag, then runs a PrinterJob
 * with this object as the Printable. For each label, print() calls create_label_data, which
 * queries the grades table for the student at sidIndex and builds completeTableV: one 30-slot
 * vector per course holding marks, numeric totals and the credit from determine_credit_earned.
 * get_codes and get_gpa then supply the header values. State passes through shared fields that are
 * overwritten for every label, so create_label_data must run before anything for that label is
 * drawn.
 */
package pams.grades;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Date;
import java.util.Vector;

import javax.swing.JTable;

import pams.Master;
import pams.atnd.AtPopupGrayBox;
import pams.misc.DataLink;
import pams.misc.GetInstructionalDay;
import pams.misc.PAMSFrame;

/**
 * Printable whose page content is produced entirely inside print(). The other public methods are
 * database lookups that either return a string or fill fields that print() then reads.
 */
public class grPrintCumeLabelOpt16874 implements Printable{
   
	/**
	 * Source rows for the labels. Column 0 is passed as the grade, 2 as the sidno, 3 as the
	 * homeroom ("HM"), 5 as the district, 6 as the school and 7 as the year.
	 */
	JTable jTable1;
	
	/**
	 * Table row of the label being built. print() resets it from passStart and then advances it
	 * once per label slot. create_label_data can also move it forward past students who have no
	 * grade rows.
	 */
	int sidIndex;
	
	Statement stmt;
	/**
	 * The course vector currently being filled or read. create_label_data uses it as its
	 * accumulator, and print() reuses it to hold each course row while drawing.
	 */
	Vector rowV;
	/**
	 * One 30-slot vector per course for the current student, rebuilt by every create_label_data
	 * call. print() reads element 0 for the header and all elements for the course lines.
	 */
	Vector completeTableV;
		
	/**
	 * Counts print() calls that reach the page-0 branch. Together with caniprint, it makes the
	 * very first call draw nothing.
	 */
	int pageIndex = 0;
	/**
	 * Table row the first label of the page starts from. Every call to print() restores sidIndex
	 * from this value, so repeated calls for the same page draw the same six students.
	 */
	int passStart;
	/**
	 * Cleared only when pageIndex equals the requested page (the first call for page 0), which
	 * skips all drawing for that call. It is set back to true before print() returns.
	 */
	boolean caniprint=true;
	
	/**
	 * Set from the current table row by create_label_data. They are reused by
	 * determine_credit_earned and determine_instructional_days, so those methods depend on
	 * create_label_data having run for the same student.
	 */
	String district;
	String school;
	String year;
	/**
	 * Filled by determine_instructional_days from the calendar row, then rewritten in
	 * month/day/year order.
	 */
	String startdate;
	String enddate;
	Master master;
	
	AtPopupGrayBox myAttendanceBox;
	Vector myAttendanceBoxVector;
	String fullname;
	
	/**
	 * Set by determine_state: true when sysfile reports "MS", false for "LA", and left unchanged
	 * for any other value or a failed query.
	 */
	boolean msSwitch=true;
	/**
	 * Overwritten with the grade of each grades row read in create_label_data.
	 * determine_credit_earned declares its own local of the same name.
	 */
	Integer intGrade;
	
	/**
	 * When true, determine_credit_earned awards credit from the final mark alone and ignores the
	 * semester and partial-credit rules.
	 */
	boolean chkFinals;
	
	/**
	 * Display mode for the course marks: "Alphas" prints letter marks, "Numeric" prefers numeric
	 * totals, and "Both" prints letter and number together. Any other value leaves the mark
	 * strings unchanged from the previous course row.
	 */
	String post;
	
	/**
	 * Written by get_codes for each label and drawn on the "Ecd … Edt … Lcd … Ldt" line. If
	 * get_codes' query fails, the previous label's values are printed again.
	 */
	String myEcode;
	String myEdate;
	String myLcode;
	String myLdate;
	                                   
	/**
	 * Query helper built once from the application's shared connection. Every lookup in this class
	 * goes through it.
	 */
	private DataLink dLink;
			 
			 
	/**
	 * Printing starts inside the constructor, so creating the object is what produces output.
	 * print() may already have been called by the time the constructor returns.
	 */
	public grPrintCumeLabelOpt16874(JTable table, int startIndex, Master m, boolean finals,String Post) {
    
		jTable1 = table;
		sidIndex = startIndex;
		passStart = startIndex;
		master = m;
		chkFinals = finals;
		post = Post;

		dLink = new DataLink(PAMSFrame.getConnection());

		// Uses the default printer job with no dialog. Any printing error is only printed to the
		// console, so the caller gets no failure signal.
		PrinterJob job = PrinterJob.getPrinterJob();
		job.setPrintable(this);
		try{
	      job.print();
		}catch (Exception ex) {
	      ex.printStackTrace();
		}
	}

	/**
	 * Draws one page of up to six labels. A label sits at x=30 or x=320 and at y=60, 300 or 540.
	 * Each label slot checks sidIndex against the table's row count, so a short table leaves later
	 * slots blank. Only page 0 exists. The first call for page 0 draws nothing, and later calls
	 * draw the full page.
	 */
	@Override
	public int print(Graphics g, PageFormat pf, int pi) throws
	PrinterException {


	int rowShaded=0;
    int bookMark=0;
    Color header = new Color(204,255,204);
    Color header2 = new Color(230,255,232);
    Color textBack = new Color(212,208,200);
		
		System.out.println("pageIndex = " + pageIndex + "  pi = " + pi);
		// Every page index above 0 ends the job, so one print run never covers more than six table
		// rows.
		if (pi > 0) {
			return Printable.NO_SUCH_PAGE;
		}else{

		
			System.out.println("pageIndex  " + pi);
			// Trace: pageIndex starts at 0. The first call with pi=0 matches, clears caniprint,
			// skips drawing and leaves pageIndex at 1. Every later call with pi=0 no longer
			// matches, so it draws.
			if (pageIndex == pi){
			caniprint = false;}

			if(caniprint == true){

	  
				Graphics2D g2 = (Graphics2D) g;
				// Restores the starting row so each repeated call for page 0 begins with the same
				// student instead of continuing from the previous call.
				sidIndex = passStart;
		
				// Limits drawing to the whole letter page: 612 by 792 points is 8.5 by 11 inches
				// at 72 points per inch.
				g2.setClip(0,0,612,792);
		
				Color black = Color.black;
   			    g2.setPaint(black);

				Font thisFont = new Font("Arial",Font.PLAIN,8);
				g2.setFont(thisFont);
		
				int x=0;
				int y=0;

				int i;
				String subject="";
				String teacher="";
				String s1="";
				String s2="";
				String f="";
				String cr="";

				String p1="";
				String p2="";
				String p3="";
				String p4="";
				String p5="";
				String p6="";
				String e1="";
				String e2="";
				String stuName="";
				String iDays="";

				String schoolName="";

				String abDays="";

				String homeroom="";
				String GPA="";
		
				Font thisFont2 = new Font("Arial",Font.BOLD,10);
				Font thisFont3 = new Font("Arial",Font.PLAIN,8);
				Font thisFont4 = new Font("Arial",Font.PLAIN,6);
				Font headerFont = new Font("Arial",Font.PLAIN,5);
		

				// Baseline of the first label's top line. Each text line below moves y down by 10
				// points.
				y=60;

				System.out.println("sidIndex = " + sidIndex + "  Table rows = " + jTable1.getRowCount());
				// An empty table, or a start row at or past the end, leaves this label slot blank
				// while later slots still run their own checks.
				if(sidIndex < jTable1.getRowCount()){
					// Rebuilds completeTableV for this student. It may advance sidIndex to the
					// next row with grade data, and every table lookup below then uses the
					// advanced row.
					create_label_data();	// call this method to create data based on Sidno selected
	
					// Loads the four code/date fields for the header line. It must run after
					// create_label_data so it sees the final sidIndex.
					get_codes(jTable1.getValueAt(sidIndex, 2).toString(), jTable1.getValueAt(sidIndex, 5).toString(),
						jTable1.getValueAt(sidIndex, 6).toString(), jTable1.getValueAt(sidIndex, 7).toString());
			
					// Only the first label calls this. msSwitch keeps that result for the whole
					// page.
					determine_state(jTable1.getValueAt(sidIndex, 5).toString().trim());    // find out if LA or MS for the switch flag
			
					g2.setFont(thisFont3);
			

					rowV = new Vector<>();
					// Header fields come from the first course vector. When the student has no
					// grade rows, this is the blank template, whose slots hold a single space.
					rowV = (Vector)completeTableV.get(0);
				
					// Looked up only here from district column 5 and the school stored in course
					// slot 0. It is cut to 23 characters so it fits beside the label width.
					schoolName = grab_schoolname(jTable1.getValueAt(sidIndex, 5).toString(),rowV.elementAt(0).toString().trim());
					if(schoolName.length()>23)
						schoolName = schoolName.substring(0,23);
					g2.drawString(schoolName, 30, y);
				
			
					y+=10;
					// Slot 1 holds "last first". It is cut to 15 characters so it ends before the
					// Grade text at x=140.
					stuName=String.valueOf(rowV.elementAt(1)).trim();
					if(stuName.length()>15)
						stuName = stuName.substring(0,15);
					g2.drawString(stuName, 30, y);

					g2.drawString("Grade  " + rowV.elementAt(2).toString().trim(), 140, y);
					y+=10;


					// The sidno comes from the table row, not from the grades rows.
					g2.drawString("Sidno  " + jTable1.getValueAt(sidIndex, 2).toString().trim(), 30, y);
			
					g2.drawString("Year  " + rowV.elementAt(3).toString().trim(), 140, y);
	
					y+=10;

					g2.drawString("HM " + jTable1.getValueAt(sidIndex, 3).toString().trim(), 30, y);
					// The GPA is chosen by get_gpa using the homeroom in column 3 and the grade in
					// column 0 of the current table row.
					GPA = get_gpa(jTable1.getValueAt(sidIndex, 2).toString(), jTable1.getValueAt(sidIndex, 5).toString(),
					jTable1.getValueAt(sidIndex, 6).toString(), jTable1.getValueAt(sidIndex, 7).toString(),
					jTable1.getValueAt(sidIndex, 0).toString(), jTable1.getValueAt(sidIndex, 3).toString());

					g2.drawString("GPA " + GPA, 140, y);
					y+=10;

					// Prints the values get_codes just loaded, or single spaces where the stored
					// value was null.
					g2.drawString("Ecd " + myEcode + " Edt " + myEdate + " Lcd " + myLcode + " Ldt " + myLdate, 30, y);
               		y+=10;
               		g2.setFont(thisFont3);

					// Mark columns start at x=120 and are spaced 15 points apart, in the order P1
					// P2 P3 S1 E1 P4 P5 P6 S2 E2 F Cr. The per-course values below use the same x
					// positions.
					g2.drawString("Subject", 30, y);
					g2.drawString("Teacher", 80, y);
					g2.drawString("P1", 120, y);
					g2.drawString("P2", 135, y);
					g2.drawString("P3", 150, y);
					g2.drawString("S1", 165, y);
					g2.drawString("E1", 180, y);
					g2.drawString("P4", 195, y);
					g2.drawString("P5", 210, y);
					g2.drawString("P6", 225, y);
					g2.drawString("S2", 240, y);
					g2.drawString("E2", 255, y);
					g2.drawString("F", 270, y);
					g2.drawString("Cr", 285, y);

					// Draws a rule under the column titles, then moves down so the first course
					// line clears it.
					y+=5;
					g2.drawLine(30,y,295,y);
					y+=10;
			
					g2.setFont(thisFont4);

					// One printed line per course, 10 points apart. Nothing limits the count, so a
					// student with many courses runs down into the label below.
					for(i=0; i<completeTableV.size(); i++){

						rowV = new Vector<>();
						rowV = (Vector)completeTableV.get(i);

						// Course names longer than 11 characters keep their first 9 and last 2
						// characters. For example, "ABCDEFGHIJKL" becomes "ABCDEFGHIKL", which
						// keeps any trailing section suffix.
						subject = String.valueOf(rowV.elementAt(4)).trim();
						if(subject==null) subject="";
						if(subject.length()>11){
							subject = subject.substring(0,9) + subject.substring(subject.length()-2, subject.length());}
						g2.drawString(subject, 30, y);

						// Teacher names are cut to 9 characters so they end before the P1 column
						// at x=120.
						teacher = String.valueOf(rowV.elementAt(5)).trim();
						if(teacher==null) teacher="";
						if(teacher.length()>9)
							teacher = teacher.substring(0,9);
						g2.drawString(teacher, 80, y);

						// Letter marks only: slots 10–12 hold the S1, S2 and F marks, and the odd
						// slots 15–29 hold the period and E marks.
						if(post.equals("Alphas")){


							s1 = String.valueOf(rowV.elementAt(10)).trim();
							s2 = String.valueOf(rowV.elementAt(11)).trim();

							f = String.valueOf(rowV.elementAt(12)).trim();

							p1 = String.valueOf(rowV.elementAt(15)).trim();
							p2 = String.valueOf(rowV.elementAt(17)).trim();
							p3 = String.valueOf(rowV.elementAt(19)).trim();
							p4 = String.valueOf(rowV.elementAt(21)).trim();
							p5 = String.valueOf(rowV.elementAt(23)).trim();
							p6 = String.valueOf(rowV.elementAt(25)).trim();

							e1 = String.valueOf(rowV.elementAt(27)).trim();
							e2 = String.valueOf(rowV.elementAt(29)).trim();

						}

						// Each mark uses the letter when it sorts after "F", and the paired
						// numeric total otherwise. For example, a mark "I" prints "I", while a
						// mark "B" with total "87" prints "87". "F" itself and the blank " " also
						// fall back to the numeric slot.
						if(post.equals("Numeric")){

							if (rowV.elementAt(10).toString().trim().compareTo("F") > 0)
								s1 = String.valueOf(rowV.elementAt(10)).trim();
							else
								s1 = String.valueOf(rowV.elementAt(6)).trim();

							if (rowV.elementAt(11).toString().trim().compareTo("F") > 0)
								s2 = String.valueOf(rowV.elementAt(11)).trim();
							else
								s2 = String.valueOf(rowV.elementAt(7)).trim();

							if (rowV.elementAt(12).toString().trim().compareTo("F") > 0)
								f = String.valueOf(rowV.elementAt(12)).trim();
							else
								f = String.valueOf(rowV.elementAt(8)).trim();

							if (rowV.elementAt(15).toString().trim().compareTo("F") > 0)
								p1 = String.valueOf(rowV.elementAt(15)).trim();
							else
								p1 = String.valueOf(rowV.elementAt(14)).trim();

							if (rowV.elementAt(17).toString().trim().compareTo("F") > 0)
								p2 = String.valueOf(rowV.elementAt(17)).trim();
							else
								p2 = String.valueOf(rowV.elementAt(16)).trim();

							if (rowV.elementAt(19).toString().trim().compareTo("F") > 0)
								p3 = String.valueOf(rowV.elementAt(19)).trim();
							else
								p3 = String.valueOf(rowV.elementAt(18)).trim();

							if (rowV.elementAt(21).toString().trim().compareTo("F") > 0)
								p4 = String.valueOf(rowV.elementAt(21)).trim();
							else
								p4 = String.valueOf(rowV.elementAt(20)).trim();

							if (rowV.elementAt(23).toString().trim().compareTo("F") > 0)
								p5 = String.valueOf(rowV.elementAt(23)).trim();
							else
								p5 = String.valueOf(rowV.elementAt(22)).trim();

							if (rowV.elementAt(25).toString().trim().compareTo("F") > 0)
								p6 = String.valueOf(rowV.elementAt(25)).trim();
							else
								p6 = String.valueOf(rowV.elementAt(24)).trim();

							if (rowV.elementAt(27).toString().trim().compareTo("F") > 0)
								e1 = String.valueOf(rowV.elementAt(27)).trim();
							else
								e1 = String.valueOf(rowV.elementAt(26)).trim();

							if (rowV.elementAt(29).toString().trim().compareTo("F") > 0)
								e2 = String.valueOf(rowV.elementAt(29)).trim();
							else
								e2 = String.valueOf(rowV.elementAt(28)).trim();

						}

						// Letter and number are joined without a space. For example, "B" and "87"
						// print as "B87". A period with no record trims both blanks and prints
						// nothing.
						if(post.equals("Both")){

							s1 = String.valueOf(rowV.elementAt(10)).trim() + String.valueOf(rowV.elementAt(6)).trim();
							s2 = String.valueOf(rowV.elementAt(11)).trim() + String.valueOf(rowV.elementAt(7)).trim();
							f = String.valueOf(rowV.elementAt(12)).trim() + String.valueOf(rowV.elementAt(8)).trim();
							p1 = String.valueOf(rowV.elementAt(15)).trim() + String.valueOf(rowV.elementAt(14)).trim();
							p2 = String.valueOf(rowV.elementAt(17)).trim() + String.valueOf(rowV.elementAt(16)).trim();
							p3 = String.valueOf(rowV.elementAt(19)).trim() + String.valueOf(rowV.elementAt(18)).trim();
							p4 = String.valueOf(rowV.elementAt(21)).trim() + String.valueOf(rowV.elementAt(20)).trim();
							p5 = String.valueOf(rowV.elementAt(23)).trim() + String.valueOf(rowV.elementAt(22)).trim();
							p6 = String.valueOf(rowV.elementAt(25)).trim() + String.valueOf(rowV.elementAt(24)).trim();
							e1 = String.valueOf(rowV.elementAt(27)).trim() + String.valueOf(rowV.elementAt(26)).trim();
							e2 = String.valueOf(rowV.elementAt(29)).trim() + String.valueOf(rowV.elementAt(28)).trim();

						}

						// String.valueOf on a null slot yields the text "null", so that text is
						// blanked before drawing.
						if(p1.equals("null")) p1="";
						g2.drawString(p1, 120, y);
						if(p2.equals("null")) p2="";
						g2.drawString(p2, 135, y);
						if(p3.equals("null")) p3="";
						g2.drawString(p3, 150, y);
						if(s1.equals("null")) s1="";
						g2.drawString(s1, 165, y);
						if(e1.equals("null")) e1="";
						g2.drawString(e1, 180, y);
						if(p4.equals("null")) p4="";
						g2.drawString(p4, 195, y);
						if(p5.equals("null")) p5="";
						g2.drawString(p5, 210, y);
						if(p6.equals("null")) p6="";
						g2.drawString(p6, 225, y);
						if(s2.equals("null")) s2="";
						g2.drawString(s2, 240, y);
						if(e2.equals("null")) e2="";
						g2.drawString(e2, 255, y);
						if(f.equals("null")) f="";
						g2.drawString(f, 270, y);
						// Slot 9 holds the credit that create_label_data stored when the course
						// was completed.
						cr = String.valueOf(rowV.elementAt(9)).trim();
						if(cr.equals("null")) cr="";
						g2.drawString(cr, 285, y);

						// Advances to the next course line.
						y+=10;

					}	// for loop completeTableV


				}	// sidIndex


	/////////////// 2nd label ////////////////

				y=60;
				// Second label: same top row, right column. The text starts at x=320 and the Grade
				// and Year values sit at x=430.
				sidIndex++;
				System.out.println("sidIndex = " + sidIndex + "  Table rows = " + jTable1.getRowCount());
				if(sidIndex < jTable1.getRowCount()){
					g2.setFont(thisFont3);
					create_label_data();	// call this method to create data based on Sidno selected
			
					get_codes(jTable1.getValueAt(sidIndex, 2).toString(), jTable1.getValueAt(sidIndex, 5).toString(),
						jTable1.getValueAt(sidIndex, 6).toString(), jTable1.getValueAt(sidIndex, 7).toString());

					rowV = new Vector<>();
					rowV = (Vector)completeTableV.get(0);
		      
					// Prints the school name looked up for the first label. No new lookup is made
					// for this student.
					g2.drawString(schoolName, 320, y);

					y+=10;
					stuName=String.valueOf(rowV.elementAt(1)).trim();
					if(stuName.length()>15)
						stuName = stuName.substring(0,15);
					g2.drawString(stuName, 320, y);

					g2.drawString("Grade  " + rowV.elementAt(2).toString().trim(), 430, y);
					y+=10;


					g2.drawString("Sidno  " + jTable1.getValueAt(sidIndex, 2).toString().trim(), 320, y);
			
					g2.drawString("Year  " + rowV.elementAt(3).toString().trim(), 430, y);
			
					y+=10;

					g2.drawString("HM " + jTable1.getValueAt(sidIndex, 3).toString().trim(), 320, y);
					GPA = get_gpa(jTable1.getValueAt(sidIndex, 2).toString(), jTable1.getValueAt(sidIndex, 5).toString(),
						jTable1.getValueAt(sidIndex, 6).toString(), jTable1.getValueAt(sidIndex, 7).toString(),
						jTable1.getValueAt(sidIndex, 0).toString(), jTable1.getValueAt(sidIndex, 3).toString());

					g2.drawString("GPA " + GPA, 430, y);
					y+=10;

					g2.drawString("Ecd " + myEcode + " Edt " + myEdate + " Lcd " + myLcode + " Ldt " + myLdate, 320, y);
               		y+=10;
               		g2.setFont(thisFont3);

				
			

					g2.drawString("Subject", 320, y);
					g2.drawString("Teacher", 370, y);
					g2.drawString("P1", 410, y);
					g2.drawString("P2", 425, y);
					g2.drawString("P3", 440, y);
					g2.drawString("S1", 455, y);
					g2.drawString("E1", 470, y);
					g2.drawString("P4", 485, y);
					g2.drawString("P5", 500, y);
					g2.drawString("P6", 515, y);
					g2.drawString("S2", 530, y);
					g2.drawString("E2", 545, y);
					g2.drawString("F", 560, y);
					g2.drawString("Cr", 575, y);

					y+=5;
					g2.drawLine(320,y,585,y);
					y+=10;
					g2.setFont(thisFont4);

					for(i=0; i<completeTableV.size(); i++){

						rowV = new Vector<>();
						rowV = (Vector)completeTableV.get(i);

						subject = String.valueOf(rowV.elementAt(4)).trim();
						if(subject==null) subject="";
						if(subject.length()>11){
							subject = subject.substring(0,9) + subject.substring(subject.length()-2, subject.length());}
						g2.drawString(subject, 320, y);

						teacher = String.valueOf(rowV.elementAt(5)).trim();
						if(teacher==null) teacher="";
						if(teacher.length()>9)
							teacher = teacher.substring(0,9);
						g2.drawString(teacher, 370, y);

						if(post.equals("Alphas")){


							s1 = String.valueOf(rowV.elementAt(10)).trim();
							s2 = String.valueOf(rowV.elementAt(11)).trim();

							f = String.valueOf(rowV.elementAt(12)).trim();

							p1 = String.valueOf(rowV.elementAt(15)).trim();
							p2 = String.valueOf(rowV.elementAt(17)).trim();
							p3 = String.valueOf(rowV.elementAt(19)).trim();
							p4 = String.valueOf(rowV.elementAt(21)).trim();
							p5 = String.valueOf(rowV.elementAt(23)).trim();
							p6 = String.valueOf(rowV.elementAt(25)).trim();

							e1 = String.valueOf(rowV.elementAt(27)).trim();
							e2 = String.valueOf(rowV.elementAt(29)).trim();

						}

						if(post.equals("Numeric")){

							if (rowV.elementAt(10).toString().trim().compareTo("F") > 0)
								s1 = String.valueOf(rowV.elementAt(10)).trim();
							else
								s1 = String.valueOf(rowV.elementAt(6)).trim();

							if (rowV.elementAt(11).toString().trim().compareTo("F") > 0)
								s2 = String.valueOf(rowV.elementAt(11)).trim();
							else
								s2 = String.valueOf(rowV.elementAt(7)).trim();

							if (rowV.elementAt(12).toString().trim().compareTo("F") > 0)
								f = String.valueOf(rowV.elementAt(12)).trim();
							else
								f = String.valueOf(rowV.elementAt(8)).trim();

							if (rowV.elementAt(15).toString().trim().compareTo("F") > 0)
								p1 = String.valueOf(rowV.elementAt(15)).trim();
							else
								p1 = String.valueOf(rowV.elementAt(14)).trim();

							if (rowV.elementAt(17).toString().trim().compareTo("F") > 0)
								p2 = String.valueOf(rowV.elementAt(17)).trim();
							else
								p2 = String.valueOf(rowV.elementAt(16)).trim();

							if (rowV.elementAt(19).toString().trim().compareTo("F") > 0)
								p3 = String.valueOf(rowV.elementAt(19)).trim();
							else
								p3 = String.valueOf(rowV.elementAt(18)).trim();

							if (rowV.elementAt(21).toString().trim().compareTo("F") > 0)
								p4 = String.valueOf(rowV.elementAt(21)).trim();
							else
								p4 = String.valueOf(rowV.elementAt(20)).trim();

							if (rowV.elementAt(23).toString().trim().compareTo("F") > 0)
								p5 = String.valueOf(rowV.elementAt(23)).trim();
							else
								p5 = String.valueOf(rowV.elementAt(22)).trim();

							if (rowV.elementAt(25).toString().trim().compareTo("F") > 0)
								p6 = String.valueOf(rowV.elementAt(25)).trim();
							else
								p6 = String.valueOf(rowV.elementAt(24)).trim();

							if (rowV.elementAt(27).toString().trim().compareTo("F") > 0)
								e1 = String.valueOf(rowV.elementAt(27)).trim();
							else
								e1 = String.valueOf(rowV.elementAt(26)).trim();

							if (rowV.elementAt(29).toString().trim().compareTo("F") > 0)
								e2 = String.valueOf(rowV.elementAt(29)).trim();
							else
								e2 = String.valueOf(rowV.elementAt(28)).trim();

						}

						if(post.equals("Both")){

							s1 = String.valueOf(rowV.elementAt(10)).trim() + String.valueOf(rowV.elementAt(6)).trim();
							s2 = String.valueOf(rowV.elementAt(11)).trim() + String.valueOf(rowV.elementAt(7)).trim();
							f = String.valueOf(rowV.elementAt(12)).trim() + String.valueOf(rowV.elementAt(8)).trim();
							p1 = String.valueOf(rowV.elementAt(15)).trim() + String.valueOf(rowV.elementAt(14)).trim();
							p2 = String.valueOf(rowV.elementAt(17)).trim() + String.valueOf(rowV.elementAt(16)).trim();
							p3 = String.valueOf(rowV.elementAt(19)).trim() + String.valueOf(rowV.elementAt(18)).trim();
							p4 = String.valueOf(rowV.elementAt(21)).trim() + String.valueOf(rowV.elementAt(20)).trim();
							p5 = String.valueOf(rowV.elementAt(23)).trim() + String.valueOf(rowV.elementAt(22)).trim();
							p6 = String.valueOf(rowV.elementAt(25)).trim() + String.valueOf(rowV.elementAt(24)).trim();
							e1 = String.valueOf(rowV.elementAt(27)).trim() + String.valueOf(rowV.elementAt(26)).trim();
							e2 = String.valueOf(rowV.elementAt(29)).trim() + String.valueOf(rowV.elementAt(28)).trim();

						}

						if(p1.equals("null")) p1="";
						g2.drawString(p1, 410, y);
						if(p2.equals("null")) p2="";
						g2.drawString(p2, 425, y);
						if(p3.equals("null")) p3="";
						g2.drawString(p3, 440, y);
						if(s1.equals("null")) s1="";
						g2.drawString(s1, 455, y);
						if(e1.equals("null")) e1="";
						g2.drawString(e1, 470, y);
						if(p4.equals("null")) p4="";
						g2.drawString(p4, 485, y);
						if(p5.equals("null")) p5="";
						g2.drawString(p5, 500, y);
						if(p6.equals("null")) p6="";
						g2.drawString(p6, 515, y);
						if(s2.equals("null")) s2="";
						g2.drawString(s2, 530, y);
						if(e2.equals("null")) e2="";
						g2.drawString(e2, 545, y);
						if(f.equals("null")) f="";
						g2.drawString(f, 560, y);
						cr = String.valueOf(rowV.elementAt(9)).trim();
						if(cr.equals("null")) cr="";
						g2.drawString(cr, 575, y);

						y+=10;

					}	// for loop completeTableV
				}	// sidIndex

	/////////////// 3rd label ////////////////

				y=300;
				// Third label: left column, middle row starting at y=300. Like every slot after
				// the first, it reuses schoolName and the msSwitch result from the first label.
				sidIndex++;
				System.out.println("sidIndex = " + sidIndex + "  Table rows = " + jTable1.getRowCount());
				if(sidIndex < jTable1.getRowCount()){
					create_label_data();	// call this method to create data based on Sidno selected
	
					get_codes(jTable1.getValueAt(sidIndex, 2).toString(), jTable1.getValueAt(sidIndex, 5).toString(),
						jTable1.getValueAt(sidIndex, 6).toString(), jTable1.getValueAt(sidIndex, 7).toString());
			
					g2.setFont(thisFont3);
			

					rowV = new Vector<>();
					rowV = (Vector)completeTableV.get(0);
				
					// The school name shown here is the one fetched for the first label.
					g2.drawString(schoolName, 30, y);


					y+=10;
					stuName=String.valueOf(rowV.elementAt(1)).trim();
					if(stuName.length()>15)
						stuName = stuName.substring(0,15);
					g2.drawString(stuName, 30, y);

					g2.drawString("Grade  " + rowV.elementAt(2).toString().trim(), 140, y);
					y+=10;


					g2.drawString("Sidno  " + jTable1.getValueAt(sidIndex, 2).toString().trim(), 30, y);
			
					g2.drawString("Year  " + rowV.elementAt(3).toString().trim(), 140, y);
					y+=10;


					g2.drawString("HM " + jTable1.getValueAt(sidIndex, 3).toString().trim(), 30, y);
					GPA = get_gpa(jTable1.getValueAt(sidIndex, 2).toString(), jTable1.getValueAt(sidIndex, 5).toString(),
						jTable1.getValueAt(sidIndex, 6).toString(), jTable1.getValueAt(sidIndex, 7).toString(),
						jTable1.getValueAt(sidIndex, 0).toString(), jTable1.getValueAt(sidIndex, 3).toString());

					g2.drawString("GPA " + GPA, 140, y);
					y+=10;

					g2.drawString("Ecd " + myEcode + " Edt " + myEdate + " Lcd " + myLcode + " Ldt " + myLdate, 30, y);
               		y+=10;
               		g2.setFont(thisFont3);
			
			
			

					g2.drawString("Subject", 30, y);
					g2.drawString("Teacher", 80, y);
					g2.drawString("P1", 120, y);
					g2.drawString("P2", 135, y);
					g2.drawString("P3", 150, y);
					g2.drawString("S1", 165, y);
					g2.drawString("E1", 180, y);
					g2.drawString("P4", 195, y);
					g2.drawString("P5", 210, y);
					g2.drawString("P6", 225, y);
					g2.drawString("S2", 240, y);
					g2.drawString("E2", 255, y);
					g2.drawString("F", 270, y);
					g2.drawString("Cr", 285, y);

					y+=5;
					g2.drawLine(30,y,295,y);
					y+=10;
			
					g2.setFont(thisFont4);


					for(i=0; i<completeTableV.size(); i++){

						rowV = new Vector<>();
						rowV = (Vector)completeTableV.get(i);

						subject = String.valueOf(rowV.elementAt(4)).trim();
						if(subject==null) subject="";
						if(subject.length()>11){
							subject = subject.substring(0,9) + subject.substring(subject.length()-2, subject.length());}
						g2.drawString(subject, 30, y);

						teacher = String.valueOf(rowV.elementAt(5)).trim();
						if(teacher==null) teacher="";
						if(teacher.length()>9)
							teacher = teacher.substring(0,9);
						g2.drawString(teacher, 80, y);

						if(post.equals("Alphas")){


							s1 = String.valueOf(rowV.elementAt(10)).trim();
							s2 = String.valueOf(rowV.elementAt(11)).trim();

							f = String.valueOf(rowV.elementAt(12)).trim();

							p1 = String.valueOf(rowV.elementAt(15)).trim();
							p2 = String.valueOf(rowV.elementAt(17)).trim();
							p3 = String.valueOf(rowV.elementAt(19)).trim();
							p4 = String.valueOf(rowV.elementAt(21)).trim();
							p5 = String.valueOf(rowV.elementAt(23)).trim();
							p6 = String.valueOf(rowV.elementAt(25)).trim();

							e1 = String.valueOf(rowV.elementAt(27)).trim();
							e2 = String.valueOf(rowV.elementAt(29)).trim();

						}

						if(post.equals("Numeric")){

							if (rowV.elementAt(10).toString().trim().compareTo("F") > 0)
								s1 = String.valueOf(rowV.elementAt(10)).trim();
							else
								s1 = String.valueOf(rowV.elementAt(6)).trim();

							if (rowV.elementAt(11).toString().trim().compareTo("F") > 0)
								s2 = String.valueOf(rowV.elementAt(11)).trim();
							else
								s2 = String.valueOf(rowV.elementAt(7)).trim();

							if (rowV.elementAt(12).toString().trim().compareTo("F") > 0)
								f = String.valueOf(rowV.elementAt(12)).trim();
							else
								f = String.valueOf(rowV.elementAt(8)).trim();

							if (rowV.elementAt(15).toString().trim().compareTo("F") > 0)
								p1 = String.valueOf(rowV.elementAt(15)).trim();
							else
								p1 = String.valueOf(rowV.elementAt(14)).trim();

							if (rowV.elementAt(17).toString().trim().compareTo("F") > 0)
								p2 = String.valueOf(rowV.elementAt(17)).trim();
							else
								p2 = String.valueOf(rowV.elementAt(16)).trim();

							if (rowV.elementAt(19).toString().trim().compareTo("F") > 0)
								p3 = String.valueOf(rowV.elementAt(19)).trim();
							else
								p3 = String.valueOf(rowV.elementAt(18)).trim();

							if (rowV.elementAt(21).toString().trim().compareTo("F") > 0)
								p4 = String.valueOf(rowV.elementAt(21)).trim();
							else
								p4 = String.valueOf(rowV.elementAt(20)).trim();

							if (rowV.elementAt(23).toString().trim().compareTo("F") > 0)
								p5 = String.valueOf(rowV.elementAt(23)).trim();
							else
								p5 = String.valueOf(rowV.elementAt(22)).trim();

							if (rowV.elementAt(25).toString().trim().compareTo("F") > 0)
								p6 = String.valueOf(rowV.elementAt(25)).trim();
							else
								p6 = String.valueOf(rowV.elementAt(24)).trim();

							if (rowV.elementAt(27).toString().trim().compareTo("F") > 0)
								e1 = String.valueOf(rowV.elementAt(27)).trim();
							else
								e1 = String.valueOf(rowV.elementAt(26)).trim();

							if (rowV.elementAt(29).toString().trim().compareTo("F") > 0)
								e2 = String.valueOf(rowV.elementAt(29)).trim();
							else
								e2 = String.valueOf(rowV.elementAt(28)).trim();

						}

						if(post.equals("Both")){

							s1 = String.valueOf(rowV.elementAt(10)).trim() + String.valueOf(rowV.elementAt(6)).trim();
							s2 = String.valueOf(rowV.elementAt(11)).trim() + String.valueOf(rowV.elementAt(7)).trim();
							f = String.valueOf(rowV.elementAt(12)).trim() + String.valueOf(rowV.elementAt(8)).trim();
							p1 = String.valueOf(rowV.elementAt(15)).trim() + String.valueOf(rowV.elementAt(14)).trim();
							p2 = String.valueOf(rowV.elementAt(17)).trim() + String.valueOf(rowV.elementAt(16)).trim();
							p3 = String.valueOf(rowV.elementAt(19)).trim() + String.valueOf(rowV.elementAt(18)).trim();
							p4 = String.valueOf(rowV.elementAt(21)).trim() + String.valueOf(rowV.elementAt(20)).trim();
							p5 = String.valueOf(rowV.elementAt(23)).trim() + String.valueOf(rowV.elementAt(22)).trim();
							p6 = String.valueOf(rowV.elementAt(25)).trim() + String.valueOf(rowV.elementAt(24)).trim();
							e1 = String.valueOf(rowV.elementAt(27)).trim() + String.valueOf(rowV.elementAt(26)).trim();
							e2 = String.valueOf(rowV.elementAt(29)).trim() + String.valueOf(rowV.elementAt(28)).trim();

						}

						if(p1.equals("null")) p1="";
						g2.drawString(p1, 120, y);
						if(p2.equals("null")) p2="";
						g2.drawString(p2, 135, y);
						if(p3.equals("null")) p3="";
						g2.drawString(p3, 150, y);
						if(s1.equals("null")) s1="";
						g2.drawString(s1, 165, y);
						if(e1.equals("null")) e1="";
						g2.drawString(e1, 180, y);
						if(p4.equals("null")) p4="";
						g2.drawString(p4, 195, y);
						if(p5.equals("null")) p5="";
						g2.drawString(p5, 210, y);
						if(p6.equals("null")) p6="";
						g2.drawString(p6, 225, y);
						if(s2.equals("null")) s2="";
						g2.drawString(s2, 240, y);
						if(e2.equals("null")) e2="";
						g2.drawString(e2, 255, y);
						if(f.equals("null")) f="";
						g2.drawString(f, 270, y);
						cr = String.valueOf(rowV.elementAt(9)).trim();
						if(cr.equals("null")) cr="";
						g2.drawString(cr, 285, y);

						y+=10;

					}	// for loop completeTableV
				}	// sidIndex


	/////////////// 4th label ////////////////
				y=300;
				// Fourth label: right column, middle row. It has the same layout as the second
				// label, shifted down to y=300.
				sidIndex++;
				System.out.println("sidIndex = " + sidIndex + "  Table rows = " + jTable1.getRowCount());
				if(sidIndex < jTable1.getRowCount()){
					g2.setFont(thisFont3);
					create_label_data();	// call this method to create data based on Sidno selected
			
					get_codes(jTable1.getValueAt(sidIndex, 2).toString(), jTable1.getValueAt(sidIndex, 5).toString(),
						jTable1.getValueAt(sidIndex, 6).toString(), jTable1.getValueAt(sidIndex, 7).toString());

					rowV = new Vector<>();
					rowV = (Vector)completeTableV.get(0);
		      
					g2.drawString(schoolName, 320, y);

					y+=10;
					stuName=String.valueOf(rowV.elementAt(1)).trim();
					if(stuName.length()>15)
						stuName = stuName.substring(0,15);
					g2.drawString(stuName, 320, y);

					g2.drawString("Grade  " + rowV.elementAt(2).toString().trim(), 430, y);
					y+=10;


					g2.drawString("Sidno  " + jTable1.getValueAt(sidIndex, 2).toString().trim(), 320, y);
			
					g2.drawString("Year  " + rowV.elementAt(3).toString().trim(), 430, y);
			
					y+=10;


					g2.drawString("HM " + jTable1.getValueAt(sidIndex, 3).toString().trim(), 320, y);
			
					GPA = get_gpa(jTable1.getValueAt(sidIndex, 2).toString(), jTable1.getValueAt(sidIndex, 5).toString(),
						jTable1.getValueAt(sidIndex, 6).toString(), jTable1.getValueAt(sidIndex, 7).toString(),
						jTable1.getValueAt(sidIndex, 0).toString(), jTable1.getValueAt(sidIndex, 3).toString());

					g2.drawString("GPA " + GPA, 430, y);
					y+=10;

					g2.drawString("Ecd " + myEcode + " Edt " + myEdate + " Lcd " + myLcode + " Ldt " + myLdate, 320, y);
               		y+=10;
               		g2.setFont(thisFont3);
			

					g2.drawString("Subject", 320, y);
					g2.drawString("Teacher", 370, y);
					g2.drawString("P1", 410, y);
					g2.drawString("P2", 425, y);
					g2.drawString("P3", 440, y);
					g2.drawString("S1", 455, y);
					g2.drawString("E1", 470, y);
					g2.drawString("P4", 485, y);
					g2.drawString("P5", 500, y);
					g2.drawString("P6", 515, y);
					g2.drawString("S2", 530, y);
					g2.drawString("E2", 545, y);
					g2.drawString("F", 560, y);
					g2.drawString("Cr", 575, y);

					y+=5;
					g2.drawLine(320,y,585,y);
					y+=10;

					g2.setFont(thisFont4);


					for(i=0; i<completeTableV.size(); i++){

						rowV = new Vector<>();
						rowV = (Vector)completeTableV.get(i);

						subject = String.valueOf(rowV.elementAt(4)).trim();
						if(subject==null) subject="";
						if(subject.length()>11){
							subject = subject.substring(0,9) + subject.substring(subject.length()-2, subject.length());}
						g2.drawString(subject, 320, y);

						teacher = String.valueOf(rowV.elementAt(5)).trim();
						if(teacher==null) teacher="";
						if(teacher.length()>9)
							teacher = teacher.substring(0,9);
						g2.drawString(teacher, 370, y);

						if(post.equals("Alphas")){


							s1 = String.valueOf(rowV.elementAt(10)).trim();
							s2 = String.valueOf(rowV.elementAt(11)).trim();

							f = String.valueOf(rowV.elementAt(12)).trim();

							p1 = String.valueOf(rowV.elementAt(15)).trim();
							p2 = String.valueOf(rowV.elementAt(17)).trim();
							p3 = String.valueOf(rowV.elementAt(19)).trim();
							p4 = String.valueOf(rowV.elementAt(21)).trim();
							p5 = String.valueOf(rowV.elementAt(23)).trim();
							p6 = String.valueOf(rowV.elementAt(25)).trim();

							e1 = String.valueOf(rowV.elementAt(27)).trim();
							e2 = String.valueOf(rowV.elementAt(29)).trim();

						}

						if(post.equals("Numeric")){

							if (rowV.elementAt(10).toString().trim().compareTo("F") > 0)
								s1 = String.valueOf(rowV.elementAt(10)).trim();
							else
								s1 = String.valueOf(rowV.elementAt(6)).trim();

							if (rowV.elementAt(11).toString().trim().compareTo("F") > 0)
								s2 = String.valueOf(rowV.elementAt(11)).trim();
							else
								s2 = String.valueOf(rowV.elementAt(7)).trim();

							if (rowV.elementAt(12).toString().trim().compareTo("F") > 0)
								f = String.valueOf(rowV.elementAt(12)).trim();
							else
								f = String.valueOf(rowV.elementAt(8)).trim();

							if (rowV.elementAt(15).toString().trim().compareTo("F") > 0)
								p1 = String.valueOf(rowV.elementAt(15)).trim();
							else
								p1 = String.valueOf(rowV.elementAt(14)).trim();

							if (rowV.elementAt(17).toString().trim().compareTo("F") > 0)
								p2 = String.valueOf(rowV.elementAt(17)).trim();
							else
								p2 = String.valueOf(rowV.elementAt(16)).trim();

							if (rowV.elementAt(19).toString().trim().compareTo("F") > 0)
								p3 = String.valueOf(rowV.elementAt(19)).trim();
							else
								p3 = String.valueOf(rowV.elementAt(18)).trim();

							if (rowV.elementAt(21).toString().trim().compareTo("F") > 0)
								p4 = String.valueOf(rowV.elementAt(21)).trim();
							else
								p4 = String.valueOf(rowV.elementAt(20)).trim();

							if (rowV.elementAt(23).toString().trim().compareTo("F") > 0)
								p5 = String.valueOf(rowV.elementAt(23)).trim();
							else
								p5 = String.valueOf(rowV.elementAt(22)).trim();

							if (rowV.elementAt(25).toString().trim().compareTo("F") > 0)
								p6 = String.valueOf(rowV.elementAt(25)).trim();
							else
								p6 = String.valueOf(rowV.elementAt(24)).trim();

							if (rowV.elementAt(27).toString().trim().compareTo("F") > 0)
								e1 = String.valueOf(rowV.elementAt(27)).trim();
							else
								e1 = String.valueOf(rowV.elementAt(26)).trim();

							if (rowV.elementAt(29).toString().trim().compareTo("F") > 0)
								e2 = String.valueOf(rowV.elementAt(29)).trim();
							else
								e2 = String.valueOf(rowV.elementAt(28)).trim();

						}

						if(post.equals("Both")){

							s1 = String.valueOf(rowV.elementAt(10)).trim() + String.valueOf(rowV.elementAt(6)).trim();
							s2 = String.valueOf(rowV.elementAt(11)).trim() + String.valueOf(rowV.elementAt(7)).trim();
							f = String.valueOf(rowV.elementAt(12)).trim() + String.valueOf(rowV.elementAt(8)).trim();
							p1 = String.valueOf(rowV.elementAt(15)).trim() + String.valueOf(rowV.elementAt(14)).trim();
							p2 = String.valueOf(rowV.elementAt(17)).trim() + String.valueOf(rowV.elementAt(16)).trim();
							p3 = String.valueOf(rowV.elementAt(19)).trim() + String.valueOf(rowV.elementAt(18)).trim();
							p4 = String.valueOf(rowV.elementAt(21)).trim() + String.valueOf(rowV.elementAt(20)).trim();
							p5 = String.valueOf(rowV.elementAt(23)).trim() + String.valueOf(rowV.elementAt(22)).trim();
							p6 = String.valueOf(rowV.elementAt(25)).trim() + String.valueOf(rowV.elementAt(24)).trim();
							e1 = String.valueOf(rowV.elementAt(27)).trim() + String.valueOf(rowV.elementAt(26)).trim();
							e2 = String.valueOf(rowV.elementAt(29)).trim() + String.valueOf(rowV.elementAt(28)).trim();

						}

						if(p1.equals("null")) p1="";
						g2.drawString(p1, 410, y);
						if(p2.equals("null")) p2="";
						g2.drawString(p2, 425, y);
						if(p3.equals("null")) p3="";
						g2.drawString(p3, 440, y);
						if(s1.equals("null")) s1="";
						g2.drawString(s1, 455, y);
						if(e1.equals("null")) e1="";
						g2.drawString(e1, 470, y);
						if(p4.equals("null")) p4="";
						g2.drawString(p4, 485, y);
						if(p5.equals("null")) p5="";
						g2.drawString(p5, 500, y);
						if(p6.equals("null")) p6="";
						g2.drawString(p6, 515, y);
						if(s2.equals("null")) s2="";
						g2.drawString(s2, 530, y);
						if(e2.equals("null")) e2="";
						g2.drawString(e2, 545, y);
						if(f.equals("null")) f="";
						g2.drawString(f, 560, y);
						cr = String.valueOf(rowV.elementAt(9)).trim();
						if(cr.equals("null")) cr="";
						g2.drawString(cr, 575, y);

						y+=10;

					}	// for loop completeTableV

			
				}	// sidIndex


	/////////////// 5th label ////////////////

				y=540;
				// Fifth label: left column, bottom row starting at y=540. Its Grade text is at
				// x=150 and its rule starts at x=40, unlike the other left labels.
				sidIndex++;
				System.out.println("sidIndex = " + sidIndex + "  Table rows = " + jTable1.getRowCount());
				if(sidIndex < jTable1.getRowCount()){
					create_label_data();	// call this method to create data based on Sidno selected
			
					get_codes(jTable1.getValueAt(sidIndex, 2).toString(), jTable1.getValueAt(sidIndex, 5).toString(),
						jTable1.getValueAt(sidIndex, 6).toString(), jTable1.getValueAt(sidIndex, 7).toString());
	
					g2.setFont(thisFont3);
			

					rowV = new Vector<>();
					rowV = (Vector)completeTableV.get(0);
				
					g2.drawString(schoolName, 30, y);


					y+=10;
					stuName=String.valueOf(rowV.elementAt(1)).trim();
					if(stuName.length()>15)
						stuName = stuName.substring(0,15);
					g2.drawString(stuName, 30, y);

					g2.drawString("Grade  " + rowV.elementAt(2).toString().trim(), 150, y);
					y+=10;


					g2.drawString("Sidno  " + jTable1.getValueAt(sidIndex, 2).toString().trim(), 30, y);
			
					g2.drawString("Year  " + rowV.elementAt(3).toString().trim(), 140, y);
			
					y+=10;


					g2.drawString("HM " + jTable1.getValueAt(sidIndex, 3).toString().trim(), 30, y);

					GPA = get_gpa(jTable1.getValueAt(sidIndex, 2).toString(), jTable1.getValueAt(sidIndex, 5).toString(),
						jTable1.getValueAt(sidIndex, 6).toString(), jTable1.getValueAt(sidIndex, 7).toString(),
						jTable1.getValueAt(sidIndex, 0).toString(), jTable1.getValueAt(sidIndex, 3).toString());

					g2.drawString("GPA " + GPA, 140, y);
					y+=10;

					g2.drawString("Ecd " + myEcode + " Edt " + myEdate + " Lcd " + myLcode + " Ldt " + myLdate, 30, y);
               		y+=10;
               		g2.setFont(thisFont3);
			

					g2.drawString("Subject", 30, y);
					g2.drawString("Teacher", 80, y);
					g2.drawString("P1", 120, y);
					g2.drawString("P2", 135, y);
					g2.drawString("P3", 150, y);
					g2.drawString("S1", 165, y);
					g2.drawString("E1", 180, y);
					g2.drawString("P4", 195, y);
					g2.drawString("P5", 210, y);
					g2.drawString("P6", 225, y);
					g2.drawString("S2", 240, y);
					g2.drawString("E2", 255, y);
					g2.drawString("F", 270, y);
					g2.drawString("Cr", 285, y);

					y+=5;
					g2.drawLine(40,y,295,y);
					y+=10;
					g2.setFont(thisFont4);


					for(i=0; i<completeTableV.size(); i++){

						rowV = new Vector<>();
						rowV = (Vector)completeTableV.get(i);

						subject = String.valueOf(rowV.elementAt(4)).trim();
						if(subject==null) subject="";
						if(subject.length()>11){
							subject = subject.substring(0,9) + subject.substring(subject.length()-2, subject.length());}
						g2.drawString(subject, 30, y);


						teacher = String.valueOf(rowV.elementAt(5)).trim();
						if(teacher==null) teacher="";
						if(teacher.length()>9)
							teacher = teacher.substring(0,9);
						g2.drawString(teacher, 80, y);

						if(post.equals("Alphas")){


							s1 = String.valueOf(rowV.elementAt(10)).trim();
							s2 = String.valueOf(rowV.elementAt(11)).trim();

							f = String.valueOf(rowV.elementAt(12)).trim();

							p1 = String.valueOf(rowV.elementAt(15)).trim();
							p2 = String.valueOf(rowV.elementAt(17)).trim();
							p3 = String.valueOf(rowV.elementAt(19)).trim();
							p4 = String.valueOf(rowV.elementAt(21)).trim();
							p5 = String.valueOf(rowV.elementAt(23)).trim();
							p6 = String.valueOf(rowV.elementAt(25)).trim();

							e1 = String.valueOf(rowV.elementAt(27)).trim();
							e2 = String.valueOf(rowV.elementAt(29)).trim();

						}

						if(post.equals("Numeric")){

							if (rowV.elementAt(10).toString().trim().compareTo("F") > 0)
								s1 = String.valueOf(rowV.elementAt(10)).trim();
							else
								s1 = String.valueOf(rowV.elementAt(6)).trim();

							if (rowV.elementAt(11).toString().trim().compareTo("F") > 0)
								s2 = String.valueOf(rowV.elementAt(11)).trim();
							else
								s2 = String.valueOf(rowV.elementAt(7)).trim();

							if (rowV.elementAt(12).toString().trim().compareTo("F") > 0)
								f = String.valueOf(rowV.elementAt(12)).trim();
							else
								f = String.valueOf(rowV.elementAt(8)).trim();

							if (rowV.elementAt(15).toString().trim().compareTo("F") > 0)
								p1 = String.valueOf(rowV.elementAt(15)).trim();
							else
								p1 = String.valueOf(rowV.elementAt(14)).trim();

							if (rowV.elementAt(17).toString().trim().compareTo("F") > 0)
								p2 = String.valueOf(rowV.elementAt(17)).trim();
							else
								p2 = String.valueOf(rowV.elementAt(16)).trim();

							if (rowV.elementAt(19).toString().trim().compareTo("F") > 0)
								p3 = String.valueOf(rowV.elementAt(19)).trim();
							else
								p3 = String.valueOf(rowV.elementAt(18)).trim();

							if (rowV.elementAt(21).toString().trim().compareTo("F") > 0)
								p4 = String.valueOf(rowV.elementAt(21)).trim();
							else
								p4 = String.valueOf(rowV.elementAt(20)).trim();

							if (rowV.elementAt(23).toString().trim().compareTo("F") > 0)
								p5 = String.valueOf(rowV.elementAt(23)).trim();
							else
								p5 = String.valueOf(rowV.elementAt(22)).trim();

							if (rowV.elementAt(25).toString().trim().compareTo("F") > 0)
								p6 = String.valueOf(rowV.elementAt(25)).trim();
							else
								p6 = String.valueOf(rowV.elementAt(24)).trim();

							if (rowV.elementAt(27).toString().trim().compareTo("F") > 0)
								e1 = String.valueOf(rowV.elementAt(27)).trim();
							else
								e1 = String.valueOf(rowV.elementAt(26)).trim();

							if (rowV.elementAt(29).toString().trim().compareTo("F") > 0)
								e2 = String.valueOf(rowV.elementAt(29)).trim();
							else
								e2 = String.valueOf(rowV.elementAt(28)).trim();

						}

						if(post.equals("Both")){

							s1 = String.valueOf(rowV.elementAt(10)).trim() + String.valueOf(rowV.elementAt(6)).trim();
							s2 = String.valueOf(rowV.elementAt(11)).trim() + String.valueOf(rowV.elementAt(7)).trim();
							f = String.valueOf(rowV.elementAt(12)).trim() + String.valueOf(rowV.elementAt(8)).trim();
							p1 = String.valueOf(rowV.elementAt(15)).trim() + String.valueOf(rowV.elementAt(14)).trim();
							p2 = String.valueOf(rowV.elementAt(17)).trim() + String.valueOf(rowV.elementAt(16)).trim();
							p3 = String.valueOf(rowV.elementAt(19)).trim() + String.valueOf(rowV.elementAt(18)).trim();
							p4 = String.valueOf(rowV.elementAt(21)).trim() + String.valueOf(rowV.elementAt(20)).trim();
							p5 = String.valueOf(rowV.elementAt(23)).trim() + String.valueOf(rowV.elementAt(22)).trim();
							p6 = String.valueOf(rowV.elementAt(25)).trim() + String.valueOf(rowV.elementAt(24)).trim();
							e1 = String.valueOf(rowV.elementAt(27)).trim() + String.valueOf(rowV.elementAt(26)).trim();
							e2 = String.valueOf(rowV.elementAt(29)).trim() + String.valueOf(rowV.elementAt(28)).trim();

						}

						if(p1.equals("null")) p1="";
						g2.drawString(p1, 120, y);
						if(p2.equals("null")) p2="";
						g2.drawString(p2, 135, y);
						if(p3.equals("null")) p3="";
						g2.drawString(p3, 150, y);
						if(s1.equals("null")) s1="";
						g2.drawString(s1, 165, y);
						if(e1.equals("null")) e1="";
						g2.drawString(e1, 180, y);
						if(p4.equals("null")) p4="";
						g2.drawString(p4, 195, y);
						if(p5.equals("null")) p5="";
						g2.drawString(p5, 210, y);
						if(p6.equals("null")) p6="";
						g2.drawString(p6, 225, y);
						if(s2.equals("null")) s2="";
						g2.drawString(s2, 240, y);
						if(e2.equals("null")) e2="";
						g2.drawString(e2, 255, y);
						if(f.equals("null")) f="";
						g2.drawString(f, 270, y);
						cr = String.valueOf(rowV.elementAt(9)).trim();
						if(cr.equals("null")) cr="";
						g2.drawString(cr, 285, y);

						y+=10;

					}	// for loop completeTableV
				}	// sidIndex


	/////////////// 6th label ////////////////

				y=540;
				// Sixth label: right column, bottom row starting at y=540.
				sidIndex++;
				System.out.println("sidIndex = " + sidIndex + "  Table rows = " + jTable1.getRowCount());
				if(sidIndex < jTable1.getRowCount()){
					g2.setFont(thisFont3);
					create_label_data();	// call this method to create data based on Sidno selected
			
					get_codes(jTable1.getValueAt(sidIndex, 2).toString(), jTable1.getValueAt(sidIndex, 5).toString(),
						jTable1.getValueAt(sidIndex, 6).toString(), jTable1.getValueAt(sidIndex, 7).toString());

					rowV = new Vector<>();
					rowV = (Vector)completeTableV.get(0);

				
					g2.drawString(schoolName, 320, y);

					y+=10;
					stuName=String.valueOf(rowV.elementAt(1)).trim();
					if(stuName.length()>15)
						stuName = stuName.substring(0,15);
					g2.drawString(stuName, 320, y);

					g2.drawString("Grade  " + rowV.elementAt(2).toString().trim(), 430, y);
					y+=10;


					g2.drawString("Sidno  " + jTable1.getValueAt(sidIndex, 2).toString().trim(), 320, y);
			
					g2.drawString("Year  " + rowV.elementAt(3).toString().trim(), 430, y);
			
					y+=10;


					g2.drawString("HM " + jTable1.getValueAt(sidIndex, 3).toString().trim(), 320, y);
					GPA = get_gpa(jTable1.getValueAt(sidIndex, 2).toString(), jTable1.getValueAt(sidIndex, 5).toString(),
						jTable1.getValueAt(sidIndex, 6).toString(), jTable1.getValueAt(sidIndex, 7).toString(),
						jTable1.getValueAt(sidIndex, 0).toString(), jTable1.getValueAt(sidIndex, 3).toString());

					g2.drawString("GPA " + GPA, 430, y);
					y+=10;

					g2.drawString("Ecd " + myEcode + " Edt " + myEdate + " Lcd " + myLcode + " Ldt " + myLdate, 320, y);
               		y+=10;
               		g2.setFont(thisFont3);
			

					g2.drawString("Subject", 320, y);
					g2.drawString("Teacher", 370, y);
					g2.drawString("P1", 410, y);
					g2.drawString("P2", 425, y);
					g2.drawString("P3", 440, y);
					g2.drawString("S1", 455, y);
					g2.drawString("E1", 470, y);
					g2.drawString("P4", 485, y);
					g2.drawString("P5", 500, y);
					g2.drawString("P6", 515, y);
					g2.drawString("S2", 530, y);
					g2.drawString("E2", 545, y);
					g2.drawString("F", 560, y);
					g2.drawString("Cr", 575, y);

					y+=5;
					g2.drawLine(320,y,585,y);
					y+=10;

					g2.setFont(thisFont4);
					
			
					for(i=0; i<completeTableV.size(); i++){

						rowV = new Vector<>();
						rowV = (Vector)completeTableV.get(i);

						subject = String.valueOf(rowV.elementAt(4)).trim();
						if(subject==null) subject="";
						if(subject.length()>11){
							subject = subject.substring(0,9) + subject.substring(subject.length()-2, subject.length());}
						g2.drawString(subject, 320, y);

						teacher = String.valueOf(rowV.elementAt(5)).trim();
						if(teacher==null) teacher="";
						if(teacher.length()>9)
							teacher = teacher.substring(0,9);
						g2.drawString(teacher, 370, y);

						if(post.equals("Alphas")){


							s1 = String.valueOf(rowV.elementAt(10)).trim();
							s2 = String.valueOf(rowV.elementAt(11)).trim();

							f = String.valueOf(rowV.elementAt(12)).trim();

							p1 = String.valueOf(rowV.elementAt(15)).trim();
							p2 = String.valueOf(rowV.elementAt(17)).trim();
							p3 = String.valueOf(rowV.elementAt(19)).trim();
							p4 = String.valueOf(rowV.elementAt(21)).trim();
							p5 = String.valueOf(rowV.elementAt(23)).trim();
							p6 = String.valueOf(rowV.elementAt(25)).trim();

							e1 = String.valueOf(rowV.elementAt(27)).trim();
							e2 = String.valueOf(rowV.elementAt(29)).trim();

						}

						if(post.equals("Numeric")){

							if (rowV.elementAt(10).toString().trim().compareTo("F") > 0)
								s1 = String.valueOf(rowV.elementAt(10)).trim();
							else
								s1 = String.valueOf(rowV.elementAt(6)).trim();

							if (rowV.elementAt(11).toString().trim().compareTo("F") > 0)
								s2 = String.valueOf(rowV.elementAt(11)).trim();
							else
								s2 = String.valueOf(rowV.elementAt(7)).trim();

							if (rowV.elementAt(12).toString().trim().compareTo("F") > 0)
								f = String.valueOf(rowV.elementAt(12)).trim();
							else
								f = String.valueOf(rowV.elementAt(8)).trim();

							if (rowV.elementAt(15).toString().trim().compareTo("F") > 0)
								p1 = String.valueOf(rowV.elementAt(15)).trim();
							else
								p1 = String.valueOf(rowV.elementAt(14)).trim();

							if (rowV.elementAt(17).toString().trim().compareTo("F") > 0)
								p2 = String.valueOf(rowV.elementAt(17)).trim();
							else
								p2 = String.valueOf(rowV.elementAt(16)).trim();

							if (rowV.elementAt(19).toString().trim().compareTo("F") > 0)
								p3 = String.valueOf(rowV.elementAt(19)).trim();
							else
								p3 = String.valueOf(rowV.elementAt(18)).trim();

							if (rowV.elementAt(21).toString().trim().compareTo("F") > 0)
								p4 = String.valueOf(rowV.elementAt(21)).trim();
							else
								p4 = String.valueOf(rowV.elementAt(20)).trim();

							if (rowV.elementAt(23).toString().trim().compareTo("F") > 0)
								p5 = String.valueOf(rowV.elementAt(23)).trim();
							else
								p5 = String.valueOf(rowV.elementAt(22)).trim();

							if (rowV.elementAt(25).toString().trim().compareTo("F") > 0)
								p6 = String.valueOf(rowV.elementAt(25)).trim();
							else
								p6 = String.valueOf(rowV.elementAt(24)).trim();

							if (rowV.elementAt(27).toString().trim().compareTo("F") > 0)
								e1 = String.valueOf(rowV.elementAt(27)).trim();
							else
								e1 = String.valueOf(rowV.elementAt(26)).trim();

							if (rowV.elementAt(29).toString().trim().compareTo("F") > 0)
								e2 = String.valueOf(rowV.elementAt(29)).trim();
							else
								e2 = String.valueOf(rowV.elementAt(28)).trim();

						}

						if(post.equals("Both")){

							s1 = String.valueOf(rowV.elementAt(10)).trim() + String.valueOf(rowV.elementAt(6)).trim();
							s2 = String.valueOf(rowV.elementAt(11)).trim() + String.valueOf(rowV.elementAt(7)).trim();
							f = String.valueOf(rowV.elementAt(12)).trim() + String.valueOf(rowV.elementAt(8)).trim();
							p1 = String.valueOf(rowV.elementAt(15)).trim() + String.valueOf(rowV.elementAt(14)).trim();
							p2 = String.valueOf(rowV.elementAt(17)).trim() + String.valueOf(rowV.elementAt(16)).trim();
							p3 = String.valueOf(rowV.elementAt(19)).trim() + String.valueOf(rowV.elementAt(18)).trim();
							p4 = String.valueOf(rowV.elementAt(21)).trim() + String.valueOf(rowV.elementAt(20)).trim();
							p5 = String.valueOf(rowV.elementAt(23)).trim() + String.valueOf(rowV.elementAt(22)).trim();
							p6 = String.valueOf(rowV.elementAt(25)).trim() + String.valueOf(rowV.elementAt(24)).trim();
							e1 = String.valueOf(rowV.elementAt(27)).trim() + String.valueOf(rowV.elementAt(26)).trim();
							e2 = String.valueOf(rowV.elementAt(29)).trim() + String.valueOf(rowV.elementAt(28)).trim();

						}

						if(p1.equals("null")) p1="";
						g2.drawString(p1, 410, y);
						if(p2.equals("null")) p2="";
						g2.drawString(p2, 425, y);
						if(p3.equals("null")) p3="";
						g2.drawString(p3, 440, y);
						if(s1.equals("null")) s1="";
						g2.drawString(s1, 455, y);
						if(e1.equals("null")) e1="";
						g2.drawString(e1, 470, y);
						if(p4.equals("null")) p4="";
						g2.drawString(p4, 485, y);
						if(p5.equals("null")) p5="";
						g2.drawString(p5, 500, y);
						if(p6.equals("null")) p6="";
						g2.drawString(p6, 515, y);
						if(s2.equals("null")) s2="";
						g2.drawString(s2, 530, y);
						if(e2.equals("null")) e2="";
						g2.drawString(e2, 545, y);
						if(f.equals("null")) f="";
						g2.drawString(f, 560, y);
						cr = String.valueOf(rowV.elementAt(9)).trim();
						if(cr.equals("null")) cr="";
						g2.drawString(cr, 575, y);

						y+=10;
						sidIndex++;

					}	// for loop completeTableV
				}	// sidIndex


			}	// caniprint
			// Re-arms drawing for the next call and counts this one. Together with the check
			// above, only the first call is skipped.
			caniprint = true;
			pageIndex++;
			// 0 is Printable.PAGE_EXISTS, so page 0 is always reported as present, even when it
			// was drawn blank.
			return 0;		
		}	// else
	}

	
   /**
    * Rebuilds completeTableV for the table row at sidIndex from the grades table. Rows arrive
    * grouped by course, and a new course vector starts whenever the course code changes. Each
    * finished vector gets its earned credit in slot 9 before it is appended. When the student has
    * no rows, the method moves to the next table row and tries again. Only at the end of the table
    * does it append the blank template, so completeTableV is never left empty.
    */
   public void create_label_data(){


	System.out.println("sidIndex " + sidIndex);


	String sql = "";


	// These shared fields keep the current student's district, school and year for
	// determine_credit_earned. They are rewritten on every call, including recursive ones.
	district = jTable1.getValueAt(sidIndex, 5).toString().trim();
	school = jTable1.getValueAt(sidIndex, 6).toString().trim();
	year = jTable1.getValueAt(sidIndex, 7).toString().trim();
	String sidno = jTable1.getValueAt(sidIndex, 2).toString().trim();

	String coursename="";


	String tschool = "";
	String tlname = "";
	String tfname = "";
	String tgrade = "";
	String tschyear = "";
	String tcorlocal = "";
	String tteacher = "";
	String trectype = "";
	String trecperiod = "";
	String ttotgp = "";
	

	// Slot map: 0 school, 1 "last first", 2 grade, 3 year, 4 course, 5 teacher, 6/7/8 totals for
	// S1/S2/F, 9 credit, 10/11/12 marks for S1/S2/F, 13 "first last", 14–25 total/mark pairs for
	// periods 1–6, 26–29 total/mark pairs for E1 and E2. Every slot starts as a single space.
	rowV = new Vector<>();
	rowV.addElement(" ");
	rowV.addElement(" ");
	rowV.addElement(" ");
	rowV.addElement(" ");
	rowV.addElement(" ");
	rowV.addElement(" ");
	rowV.addElement(" ");
	rowV.addElement(" ");
	rowV.addElement(" ");
	rowV.addElement(" ");	// Cr
	rowV.addElement(" ");	// S1
	rowV.addElement(" ");	// S2
	rowV.addElement(" ");	// F
	rowV.addElement(" ");	// FullName
	rowV.addElement(" ");
	rowV.addElement(" ");
	rowV.addElement(" ");
	rowV.addElement(" ");
	rowV.addElement(" ");
	rowV.addElement(" ");
	rowV.addElement(" ");
	rowV.addElement(" ");
	rowV.addElement(" ");
	rowV.addElement(" ");
	rowV.addElement(" ");
	rowV.addElement(" ");
	rowV.addElement(" ");
	rowV.addElement(" ");
	rowV.addElement(" ");
	rowV.addElement(" ");

	// Discards the previous student's courses. print() reads only this new vector after the call.
	completeTableV = new Vector<>();




	String courseCredit="";

	String mark = "";

	int rowCount=0;


                            
	// Reads only the first row's course code. This seeds coursename so the first grades row does
	// not count as a course change and flush the empty template.
	sql = "select grschool, grlname, grfname, grgrade, grschyear, grcorlocal, grteacher, grrectype, grrecperiod," +
		" grmark from grades where grdistrict ='" + district + "' and grschool ='" + school + "' and grschyear ='" + year + "'" +
		" and grsidno ='" + sidno + "' order by grcorlocal, grrectype desc, grrecperiod";
	try {

		ResultSet rs = dLink.executeQuery(sql,false);

		if(rs.first()){
			rs.first();

			coursename=String.valueOf(rs.getString("grcorlocal"));
			if(coursename==null) coursename="";


			rs.close();
		}

	}catch(SQLException sqle) {
		System.out.println("course sql " + sqle);
	}






	// The ordering by grcorlocal is required: course changes are detected by comparing each row's
	// course with the previous one, so unsorted rows would split one course into several vectors.
	sql = "select grschool, grlname, grfname, grgrade, grschyear, grcorlocal, grteacher, grrectype, grrecperiod," +
		" grtotgp, grmark from grades where grdistrict ='" + district + "' and grschool ='" + school + "' and grschyear ='" + year + "'" +
		" and grsidno ='" + sidno + "' order by grcorlocal, grrectype desc, grrecperiod";
	try {                                                                                                                                                               

		ResultSet rs = dLink.executeQuery(sql,false);

		if(rs.first()){
			// Counts the rows, then rewinds to just before the first row so the while loop visits
			// every one. rowCount is used after the loop to recognise that the cursor has run past
			// the end.
			rs.last();
			rowCount=rs.getRow();
			rs.beforeFirst();

			while(rs.next()){


				tschool = String.valueOf(rs.getString("grschool"));
				if(tschool == null) tschool = " ";

				// Missing name parts become empty strings, so a missing first name prints as "
				// last" and not as the word "null".
				tlname = String.valueOf(rs.getString("grlname")).trim();
				if(tlname.equals("null")) tlname = "";

				tfname = String.valueOf(rs.getString("grfname")).trim();
				if(tfname.equals("null")) tfname = "";
				fullname = tfname + " " + tlname;
				

				tgrade = String.valueOf(rs.getString("grgrade"));
				if(tgrade == null) tgrade = " ";
				intGrade=Integer.valueOf(tgrade);

				tschyear = String.valueOf(rs.getString("grschyear"));
				if(tschyear == null) tschyear = " ";

				tcorlocal = String.valueOf(rs.getString("grcorlocal"));
				if(tcorlocal == null) tcorlocal = " ";


				tteacher = String.valueOf(rs.getString("grteacher"));
				if(tteacher == null) tteacher = " ";

				trectype = String.valueOf(rs.getString("grrectype"));
				if(trectype == null) trectype = " ";

				trecperiod = String.valueOf(rs.getString("grrecperiod"));
				if(trecperiod == null) trecperiod = " ";


				ttotgp = String.valueOf(rs.getString("grtotgp"));
				if(ttotgp == null) ttotgp = " ";

				

				// Null, empty or "null" marks count as "F". Longer marks keep only their first
				// letter, upper-cased. For example, "b+" becomes "B".
				mark = String.valueOf(rs.getString("grmark"));
				if(mark == null || mark.equals("") || mark.equals("null")) mark = "F";
				if(mark.length()>1)
					mark = mark.substring(0,1);
				mark = mark.toUpperCase();


				// A new course code means the vector being filled is complete. Its credit is
				// worked out from its own course code and its S1, S2 and F marks, then stored
				// before it is appended.
				if(!coursename.equals(tcorlocal.toString())){
					try{

						courseCredit = determine_credit_earned(rowV.elementAt(4).toString().trim(),
							rowV.elementAt(10).toString(), rowV.elementAt(11).toString(), rowV.elementAt(12).toString());
					}catch(NullPointerException npe) {
						System.out.println("courseCredit " + npe);
						courseCredit = " ";
					}

					if(courseCredit == null)courseCredit = "";

					// Slot 9 is set only when a course is flushed. Between flushes each row resets
					// it to a space.
					rowV.setElementAt(courseCredit, 9);
					completeTableV.addElement(rowV);


					rowV = new Vector<>();
					rowV.addElement(" ");
					rowV.addElement(" ");
					rowV.addElement(" ");
					rowV.addElement(" ");
					rowV.addElement(" ");
					rowV.addElement(" ");
					rowV.addElement(" ");
					rowV.addElement(" ");
					rowV.addElement(" ");
					rowV.addElement(" ");	// Cr
					rowV.addElement(" ");	// S1
					rowV.addElement(" ");	// S2
					rowV.addElement(" ");	// F
					rowV.addElement(" ");	// FullName
					rowV.addElement(" ");
					rowV.addElement(" ");
					rowV.addElement(" ");
					rowV.addElement(" ");
					rowV.addElement(" ");
					rowV.addElement(" ");
					rowV.addElement(" ");
					rowV.addElement(" ");
					rowV.addElement(" ");
					rowV.addElement(" ");
					rowV.addElement(" ");
					rowV.addElement(" ");
					rowV.addElement(" ");
					rowV.addElement(" ");
					rowV.addElement(" ");
					rowV.addElement(" ");

					// Later rows of this course compare equal to it and keep filling the fresh
					// vector.
					coursename=tcorlocal;




				}	
				// Header slots are overwritten by every row, so the values from the course's last
				// row are the ones kept.
				rowV.setElementAt(tschool, 0);
				rowV.setElementAt(tlname + " " + tfname, 1);
				rowV.setElementAt(tfname+ " " + tlname, 13);	// full name
				rowV.setElementAt(tgrade, 2);
				rowV.setElementAt(tschyear, 3);
				rowV.setElementAt(tcorlocal, 4);
				rowV.setElementAt(tteacher, 5);

				// Semester rows: period 1 fills slots 6 and 10, and period 2 fills slots 7 and 11.
				// Any other period is ignored.
				if(trectype.equals("S")){
					if(trecperiod.equals("1")) {
						rowV.setElementAt(ttotgp, 6);
						rowV.setElementAt(mark, 10);
					}
					if(trecperiod.equals("2")) {
						rowV.setElementAt(ttotgp, 7);
						rowV.setElementAt(mark, 11);	
					}
				}

				// Final rows fill slots 8 and 12, whatever their period.
				if(trectype.equals("F")){
					rowV.setElementAt(ttotgp, 8);
					rowV.setElementAt(mark, 12);	
				}

				// Period rows map period n to total slot 12+2n and mark slot 13+2n. For example,
				// period 3 fills slots 18 and 19.
				if(trectype.equals("P")) {
					if(trecperiod.equals("1")){
						rowV.setElementAt(ttotgp, 14);
						rowV.setElementAt(mark, 15);
					}
					if(trecperiod.equals("2")){
						rowV.setElementAt(ttotgp, 16);
						rowV.setElementAt(mark, 17);
					}
					if(trecperiod.equals("3")){
						rowV.setElementAt(ttotgp, 18);
						rowV.setElementAt(mark, 19);
					}
					if(trecperiod.equals("4")){
						rowV.setElementAt(ttotgp, 20);
						rowV.setElementAt(mark, 21);
					}
					if(trecperiod.equals("5")){
						rowV.setElementAt(ttotgp, 22);
						rowV.setElementAt(mark, 23);
					}
					if(trecperiod.equals("6")){
						rowV.setElementAt(ttotgp, 24);
						rowV.setElementAt(mark, 25);
					}
				}


				// E rows: period 1 fills slots 26 and 27, and period 2 fills slots 28 and 29.
				if(trectype.equals("E")) {
					if(trecperiod.equals("1")){
						rowV.setElementAt(ttotgp, 26);
						rowV.setElementAt(mark, 27);	
					}
					if(trecperiod.equals("2")){
						rowV.setElementAt(ttotgp, 28);
						rowV.setElementAt(mark, 29);	
					}	
				} 

				// Slot 9 stays blank until the course is flushed with its credit.
				rowV.setElementAt(" ", 9);


			}	// while



			// The last course has no following course change to flush it, so it is completed and
			// appended here when the cursor reports one row past the count.
			if(rs.getRow()==(rowCount+1)){
			
				try{

					courseCredit = determine_credit_earned(rowV.elementAt(4).toString().trim(),
						rowV.elementAt(10).toString(), rowV.elementAt(11).toString(), rowV.elementAt(12).toString());
				}catch(NullPointerException npe) {
					System.out.println("courseCredit " + npe);
					courseCredit = " ";
				}

				if(courseCredit == null)courseCredit = "";

				rowV.setElementAt(courseCredit, 9);

				rowV.ensureCapacity(14);

				completeTableV.addElement(rowV);

			}


		}	// if
	}catch(SQLException sqle) {
		System.out.println("create label data " + sqle);
	}
	// A student with no grade rows is skipped by advancing sidIndex and calling again. print()
	// then labels the next student instead, and every later label on the page shifts by one row.
	if(completeTableV.size()==0 && sidIndex + 1 < jTable1.getRowCount()){
		sidIndex++;
		create_label_data();
	}else if(completeTableV.size()==0){
		// At the last table row with no data, the blank template is appended so print()'s get(0)
		// still has a row to read.
		completeTableV.addElement(rowV);
	}	

   }



   /**
    * Returns the credit earned for one course as a Double string such as "1.0" or "0.5". It reads
    * district, school and year from the fields set by create_label_data. Missing marks arrive as "
    * ", and failing marks are "F", "I", "O" or "U". If no rule below applies, the result is "".
    */
   public String determine_credit_earned(String CourseName, String Sem1, String Sem2, String Fin){


	String coursename = CourseName;
	String sem1 = Sem1;
	sem1 = sem1.toUpperCase();
	String sem2 = Sem2;
	sem2 = sem2.toUpperCase();
	Double credit = 0.00;
	String value="";
	String partialcredit="";
	String dispfin="";
	String fin = Fin;
	fin = fin.toUpperCase();

	// The grade here comes from table column 0 of the current row, not from the grades rows.
	String grade = jTable1.getValueAt(sidIndex, 0).toString().trim();
	Integer intGrade = Integer.valueOf(grade);

	// Reads the partial-credit and display-final flags from the switches row whose grade range
	// contains the student's grade. Rows with a null swrcdispfin are excluded.
	String sql = "select swrcpartialcredit, swrcdispfin from switches where swdistrict ='" + district +
		"' and swschool ='" + school + "' and swyear ='" + year + "' and to_number(swrcgdfrom,'00') <='" + grade +
		"' and to_number(swrcgdthru,'00') >='" + grade + "'" + " and swrcdispfin is not null";



	try {

		ResultSet rs = dLink.executeQuery(sql,false);


		// Only the first matching switches row is used. If the query fails, both flags stay "", so
		// only the chkFinals rule can set a value.
		rs.first();

		partialcredit = String.valueOf(rs.getString("swrcpartialcredit")).trim();
		dispfin = String.valueOf(rs.getString("swrcdispfin")).trim();



		rs.close();
	}catch(SQLException sqle) {
		System.out.println("partialcredit " + sqle);
	}



	// From grade 9 up, the course is matched by code alone.
	if(intGrade >= 9){
		sql = "select cocredit from courses where codistrict ='" + district + "' and coschool ='" + school +
			"' and coyear ='" + year + "' and cocorlocal ='" + coursename + "'";

	}

	// Below grade 9, the course must also start at the student's grade, so one course code can
	// carry different credits per grade.
	if(intGrade < 9){
		sql = "select cocredit from courses where codistrict ='" + district + "' and coschool ='" + school +
		"' and coyear ='" + year + "' and cocorlocal ='" + coursename + "' and to_number(cogdfrom,'00') ='" + grade + "'";
	}


	try {

		ResultSet rs = dLink.executeQuery(sql,false);

		// With several matching course rows, the last one's credit wins.
		rs.last();
		credit = 0.00;
		credit = Double.valueOf(rs.getString("cocredit"));
		if(credit.equals(null) || credit.equals("")) credit = 0.00;



		rs.close();
	}catch(SQLException sqle) {
		System.out.println("determine credit earned " + sqle);
	}





	// Without the finals option, credit depends on the partialcredit flag and may then be
	// overridden by the dispfin "S" rule.
	if(!chkFinals){

		// Partial credit: a passing final gives full credit. Otherwise, passing both semesters
		// gives full credit, and passing only one gives half. For example, with credit 1.0, S1
		// "A", S2 "F" and a blank final, the result is "0.5".
		if(partialcredit.equals("Y")){
			if(fin.equals("A") || fin.equals("B") || 
				fin.equals("C") || fin.equals("D")){

				value = String.valueOf(credit);


			}else{
				if(sem2.equals("A") || sem2.equals("B") || 
					sem2.equals("C") || sem2.equals("D")){
					if(sem1.equals("A") || sem1.equals("B") || 
						sem1.equals("C") || sem1.equals("D")){
						value = String.valueOf(credit);
					}else{
						value = String.valueOf(credit/2);
					}			
				}
				// Both semesters failing gives zero. A failing S2 with a non-failing S1 gives half
				// credit.
				if(sem2.equals("F") || sem2.equals("I") || 
					sem2.equals("O") || sem2.equals("U") || sem2 == null){
					if(sem1.equals("F") || sem1.equals("I") || 
						sem1.equals("O") || sem1.equals("U") || sem1 == null){
						value = "0.0";
					}else{
						value = String.valueOf(credit/2);
					}			
				}
			}
		}

		// No partial credit: a failing final gives zero, while a passing final leaves value unset
		// for this block.
		if(partialcredit.equals("N")){
			if(fin.equals("F") || fin.equals("I") || 
				fin.equals("O") || fin.equals("U")){
				value = "0.0";

			}else{
				// The semester rules apply only when no final mark was recorded, because the final
				// slot still holds its single-space default.
				if(fin.equals(" ")){
					if(sem2.equals("A") || sem2.equals("B") || 
						sem2.equals("C") || sem2.equals("D")){
						if(sem1.equals("A") || sem1.equals("B") || 
							sem1.equals("C") || sem1.equals("D")){
							value = String.valueOf(credit);
						}else{
							value = String.valueOf(credit/2);
						}			
					}
					if(sem1.equals("F") || sem1.equals("I") || 
						sem1.equals("O") || sem1.equals("U") || sem1 == null){
						if(sem2.equals("F") || sem2.equals("I") || 
							sem2.equals("O") || sem2.equals("U") || sem2 == null){
							value = "0.0";
						}else{
							value = String.valueOf(credit/2);
						}			
					}
				}
			}
		}


		// When dispfin is "S", this block runs last and its semester-only rule replaces whatever
		// the partial-credit rules chose, whenever S1 is passing or failing.
		if(dispfin.equals("S")){

			if(sem1.equals("A") || sem1.equals("B") || 
				sem1.equals("C") || sem1.equals("D")){
				if(sem2.equals("A") || sem2.equals("B") || 
					sem2.equals("C") || sem2.equals("D")){
					value = String.valueOf(credit);
				}else{
					value = String.valueOf(credit/2);
				}
			}
			if(sem1.equals("F") || sem1.equals("I") || 
							sem1.equals("O") || sem1.equals("U") || sem1 == null){
				if(sem2.equals("F") || sem2.equals("I") || 
					sem2.equals("O") || sem2.equals("U") || sem2 == null){
					value = "0.0";
				}else{
					value = String.valueOf(credit/2);
				}			
			}

		}
	}

	// With finals checked, only the final mark counts: A–D gives full credit and anything else,
	// including a blank, gives "0.0".
	if(chkFinals){
		if(fin.equals("A") || fin.equals("B") || 
			fin.equals("C") || fin.equals("D")){
			value = String.valueOf(credit);
		}else{
			value = "0.0";
		}
	}

	// The result is "" when the finals option is off and no rule matched, for example an
	// unrecognised partialcredit flag.
	return value;


   }

   /**
    * Counts days between the school calendar's start and end by stepping back from the end date
    * one day at a time, with GetInstructionalDay deciding each step. It reads year, district and
    * school from the fields set by create_label_data, and it writes startdate and enddate.
    */
   public String determine_instructional_days(){
	
	String value="";


	String sql = "select clstart, clend from calendar where clyear ='" + year + "' and cldistrict ='" + district + "' and clschool ='" + school +
		"' and cltype ='10'";                                                                                                        
	try {

		ResultSet rs = dLink.executeQuery(sql,false);
		if(rs.first()){

			rs.first();

			startdate = String.valueOf(rs.getString("clstart")).trim();

			enddate = String.valueOf(rs.getString("clend")).trim();



			rs.close();
		}else{
			// When the school has no calendar row of that type, the district's row for school
			// '700' is used instead.
			sql = "select clstart, clend from calendar where clyear ='" + year + "' and cldistrict ='" + district + "' and clschool ='700' and " +
				 "cltype ='10'";

			try {

                	        	ResultSet rs2 = dLink.executeQuery(sql,false);

                        		rs2.first();

                        		startdate = String.valueOf(rs2.getString("clstart")).trim();

                        		enddate = String.valueOf(rs2.getString("clend")).trim();

                        		rs2.close();
                		}catch(SQLException sqle) {
                       			System.out.println("determine2ndInstr " + sqle);
                		}
                }
	}catch(SQLException sqle) {
		System.out.println("determine_instructional_days " + sqle);
	}


	// Rearranges the stored text by position: characters 5–6, then 8–9, then 0–3, joined with
	// slashes. Any other layout breaks the substring calls.
	startdate = startdate.substring(5,7) + "/" + startdate.substring(8,10) + "/" + startdate.substring(0,4);
	enddate = enddate.substring(5,7) + "/" + enddate.substring(8,10) + "/" + enddate.substring(0,4);

	// Parses with the Date(String) constructor, which reads the slash form as month/day/year in
	// the local time zone.
	Date sdate = new Date(startdate);
	Date edate = new Date(enddate);
	long stime = sdate.getTime();
	long etime = edate.getTime();
	// 86,400,000 milliseconds in a day, which still fits in an int.
	int oneday = 24 * 60 * 60 * 1000;
	int days = 0;
	long testtime = etime;
	// Each outer pass steps back one day, then keeps stepping back while checkDay returns a
	// positive number, and counts one day when it stops. The loop ends once the test time drops
	// before the start.
	while(testtime >= stime) {
		int check = 1;
		while(check > 0) {
			testtime -= oneday;
			Date tdate = new Date(testtime);
			GetInstructionalDay gid = new GetInstructionalDay();
			check = gid.checkDay(tdate,school,district,year);
		}
		++days;
	}

	value = String.valueOf(days).trim();




	return value;


   }

   /**
    * Returns the sponsor name for the district and school, taken from the first matching row. If
    * the query fails, it prints the error and returns "".
    */
   public String grab_schoolname(String district, String School){

	String school = School;


	String schoolName="";

 

	String sql = "select distinct spname from sponsor where spschool ='" + school + "' and " +
		"spdistrict = '" + district + "'";

	try { 


		ResultSet results = dLink.executeQuery(sql,false);

		results.first();

		schoolName = results.getString("spname");

		results.close();

	} catch(SQLException sqle) {
		System.err.println(sqle);
	}



	return schoolName;

   }

   /**
    * Counts attendance rows for the student inside the school calendar's date range where the
    * check-in time, the check-out time and the code all fail the test below. The count is returned
    * as a string.
    */
   public String get_attendance(String DISTRICT, String SCHOOL, String YEAR, String SIDNO){



	

	String district = DISTRICT;
	String school = SCHOOL;
	String year = YEAR;
	String sidno = SIDNO;


	String beginTime = "";
	Integer intBeginTime = null;

	String begindate = "";
	String enddate = "";

	String chkinHr = "";
	String chkinMin = "";
	String chkoutHr = "";
	String chkoutMin = "";

	Integer chkinTime = null;
	Integer chkoutTime = null;

	int counter = 0;


	String value="";
	String abCode="";

	int separator = 0;




	// The date range comes from the school's calendar, with the same school '700' fallback that
	// determine_instructional_days uses.
	String sql = "select clstart, clend from calendar where " +
                "cldistrict ='" + district + "' and" +
                " clschool ='" + school + "' and" +
                " clyear ='" + year + "' and cltype ='10'";
	try {

		ResultSet rs = dLink.executeQuery(sql,false);
		if(rs.first()){

			rs.first();

			begindate = String.valueOf(rs.getString("clstart")).trim();

			enddate = String.valueOf(rs.getString("clend")).trim();



			rs.close();
		}else{
			sql = "select clstart, clend from calendar where cldistrict ='" + district + "'" +
				" and clschool ='700' and clyear ='" + year + "' and cltype ='10'";

                	try {

                        	ResultSet rs2 = dLink.executeQuery(sql,false);

                        	rs2.first();

                        	begindate = String.valueOf(rs2.getString("clstart")).trim();

                        	enddate = String.valueOf(rs2.getString("clend")).trim();

                        	rs2.close();
                	}catch(SQLException sqle) {
                       		System.out.println("startdate enddate from calendar " + sqle);
                	}
		}
	}catch(SQLException sqle) {
		System.out.println("startdate enddate from calendar " + sqle);
	}




	// The day's start time becomes a number such as 800. A missing row, a null value or a failed
	// query all default to "0800".
	sql = "select cldaybeginstime from calendar where " +
		"cldistrict ='" + district + "' and" +
                " clschool ='" + school + "' and"  +
                " clyear ='" + year + "' and cltype ='10'";
        try {

                ResultSet rs = dLink.executeQuery(sql,false);
		if(rs.first()){

			rs.first();

			beginTime = String.valueOf(rs.getString("cldaybeginstime")).trim();
			if(beginTime.equals("null")) beginTime = "0800";

			// For example, "08:00" becomes "0800", and Integer.valueOf then gives 800.
			separator = beginTime.indexOf(":");
			
			// strip the colon from a time such as "08:00"
			if(separator >= 0)
				beginTime = beginTime.substring(0,separator) + 
						beginTime.substring(separator + 1,beginTime.length());

			rs.close();
			intBeginTime=Integer.valueOf(beginTime);
		}else{
			beginTime = "0800";
			intBeginTime=Integer.valueOf(beginTime);
		}
        }catch(SQLException sqle) {
                System.out.println("begintime from calendar " + sqle);
		beginTime = "0800";
		intBeginTime=Integer.valueOf(beginTime);
        }




	
	// The date bounds are compared as the raw calendar text, so they stay empty strings if both
	// calendar lookups failed.
	sql = "select atcihr, atcimin, atcohr, atcomin, atcoe from attendance where " + 
		"atdistrict ='" + district + "' and" +
		" atschool ='" + school + "' and" +
		" atrecdate >='" + begindate + "'" +
		" and atrecdate <='" + enddate + "'" +
		" and atsidno ='" + sidno + "'";

	try {

		ResultSet rs = dLink.executeQuery(sql,false);

		while(rs.next()){

			chkinHr = String.valueOf(rs.getString("atcihr")).trim();
			if(chkinHr.equals("null")) chkinHr = "00";
			chkinMin = String.valueOf(rs.getString("atcimin")).trim();
			if(chkinMin.equals("null")) chkinMin = "00";
			// Hour and minute text are joined before parsing. For example, "07" and "45" give 745.
			// Missing parts default to "00", so a row with no times becomes 0.
			chkinHr = chkinHr + chkinMin;
			chkinTime = Integer.valueOf(chkinHr);

			chkoutHr = String.valueOf(rs.getString("atcohr")).trim();
			if(chkoutHr.equals("null")) chkoutHr = "00";
			chkoutMin = String.valueOf(rs.getString("atcomin")).trim();
			if(chkoutMin.equals("null")) chkoutMin = "00";
			chkoutHr = chkoutHr + chkoutMin;
			chkoutTime = Integer.valueOf(chkoutHr);

			abCode = String.valueOf(rs.getString("atcoe"));
			if(abCode == null) abCode = "";







			// A row is counted only when neither time is after the day's start and the code is not
			// "P". For example, with a start of 800, check-in 915 is not counted, while times of 0
			// with any code other than "P" are.
			if((chkinTime > intBeginTime) ||
				(chkoutTime > intBeginTime) || (abCode.equals("P"))){

				
			}else{

				counter++;

			}



		}
	}catch(SQLException sqle) {
		System.out.println("attendance " + sqle);
	}

	value = String.valueOf(counter);


	return value;


   }


   /**
    * Builds an AtPopupGrayBox for the student and date range, then keeps element 0 of its
    * atRptRowDataV in myAttendanceBoxVector.
    */
   public void get_la_attendance(String FULLNAME, String SIDNO, String GRADE, String YEAR, String STARTDATE,
	String ENDDATE, String DISTRICT, String SCHOOL){



	String fullname = FULLNAME;
	String sidno = SIDNO;	
	String grade = GRADE;
	String year = YEAR;
	String startdate = STARTDATE;
	String enddate = ENDDATE;

	String district = DISTRICT;
	String school = SCHOOL;


	myAttendanceBox = new AtPopupGrayBox(fullname, sidno, grade, year, startdate,
		enddate, null, false, true, master, district, school);

	myAttendanceBoxVector = new Vector<>();

	// The vector allocated on the previous line is replaced at once by the element taken from the
	// box.
	myAttendanceBoxVector = (Vector)myAttendanceBox.atRptRowDataV.get(0);



	


   }

   /**
    * Sets msSwitch from the first sysfile state value found for the district.
    */
   public void determine_state(String DISTRICT){

	String district = DISTRICT;
	String state = "";

	String sql = "select distinct systate from sysfile where sydistrict ='" + district + "'";

	try{

		ResultSet rs = dLink.executeQuery(sql,false);

		rs.first();

		state = String.valueOf(rs.getString("systate")).trim();
		// A null state counts as "LA". A failed query leaves state as "", which changes nothing.
		if(state.equals("null")) state = "LA";

		rs.close();

	}catch(SQLException sqle) {
		System.out.println("determine_state " + sqle);
	}

	if(state.equals("MS")) msSwitch = true;
	if(state.equals("LA")) msSwitch = false;



   }

	/**
	 * Loads the stecode, stedate, stlcode and stldate values for the student into the shared my*
	 * fields that print() draws. Null values become a single space.
	 */
	public void get_codes(String SIDNO, String DISTRICT, String SCHOOL, String YEAR){

		String sidno = SIDNO;
		String district = DISTRICT;
		String school = SCHOOL;
		String year = YEAR;

		String sql = "select stecode, stedate, stlcode, stldate from stu0001 where " +
			"stdistrict ='" + district + "'" +
			" and stschool ='" + school + "' and styear ='" + year + "'" +
			" and stsidno ='" + sidno + "'";



		try{

			ResultSet rs = dLink.executeQuery(sql,false);

			// When the student has several stu0001 rows for the year, the last one in result order
			// is used.
			rs.last();

			myEcode = String.valueOf(rs.getString("stecode")).trim();
			System.out.println("myEcode " + myEcode);
			if(myEcode.equals("null")) myEcode = " ";
			System.out.println("myEcode " + myEcode);
			myEdate = String.valueOf(rs.getString("stedate")).trim();
			if(myEdate.equals("null")) myEdate = " ";
			myLcode = String.valueOf(rs.getString("stlcode")).trim();
			if(myLcode.equals("null")) myLcode = " ";
			myLdate = String.valueOf(rs.getString("stldate")).trim();
			if(myLdate.equals("null")) myLdate = " ";

			

			rs.close();

		}catch(SQLException sqle) {
			System.out.println("get_codes " + sqle);
		}

	



	}

   /**
    * Returns the GPA text for one student. The school's switches row (type '04') picks one of
    * twelve stugpa columns, and the student's stugpa row supplies the value. The result is "" when
    * no stugpa row matches, when the type or final setting is unrecognised, or when the column is
    * null.
    */
   public String get_gpa(String SIDNO, String DISTRICT, String SCHOOL, String YEAR, String GRADE, String HR){


	String value = "";


	

	String sidno = SIDNO;
	String district = DISTRICT;
	String school = SCHOOL;
	String year = YEAR;
	String grade = GRADE;
	String homeroom = HR;


	String gpaType = "";
	String gpaFinal = "";

	


	// Only the first switches row is read. A failed query leaves gpaType and gpaFinal as "", so no
	// column is chosen later.
	String sql = "select swyear, swdistrict, swschool, swrcfinalgpa, swrcgpatype from switches where swyear ='" + year + "'" +
		" and swdistrict ='" + district + "' and swschool ='" + school + "'" +
		" and swrectype ='04' order by swyear, swdistrict, swschool, swrcfinalgpa";


	try{ 

		ResultSet rs = dLink.executeQuery(sql,false);
		rs.first();


		gpaType = String.valueOf(rs.getString("swrcgpatype")).trim();
		gpaFinal = String.valueOf(rs.getString("swrcfinalgpa")).trim();

	}catch(SQLException sqle) {
		System.out.println("seek_gpa " + sqle);
	}



	// The row is matched on grade and homeroom as well as sidno, so the table's grade (column 0)
	// and homeroom (column 3) must agree with stugpa.
	sql = "select gpgpaalpcf, gpgpaalpcs, gpgpaalpcd, gpgpanumcf, gpgpanumcs, gpgpanumcd, " +  
		"gpgpaadjalpcf, gpgpaadjalpcs, gpgpaadjalpcd, gpgpaadjnumcf, gpgpaadjnumcs, gpgpaadjnumcd "

		+ "from stugpa where gpdistrict ='" + district + "'" +
                " and gpschool ='" + school + "'" +
                " and gpgrade ='" + grade + "'" +
                " and gpyear ='" + year + "'" +
                " and gphometea ='" + homeroom + "'" +
                " and gpsidno ='" + sidno + "'";

	    
						

	try {

		ResultSet rs = dLink.executeQuery(sql,false);

		// A student with no stugpa row gets "".
		if(rs.first()){						

			rs.first();

			// gpaType picks the column family: "AB" maps to gpgpaalpc*, "NB" to gpgpanumc*, "AL"
			// to gpgpaadjalpc* and "NL" to gpgpaadjnumc*. gpaFinal "D", "S" or "F" then picks the
			// suffix. For example, "NB" with "S" reads gpgpanumcs.
			if(gpaType.equals("AB")){
				if(gpaFinal.equals("D")){
					value = String.valueOf(rs.getString("gpgpaalpcd")).trim();
					if(value.equals("null")) value = "";
				}
				if(gpaFinal.equals("S")){
					value = String.valueOf(rs.getString("gpgpaalpcs")).trim();
					if(value.equals("null")) value = "";
				}
				if(gpaFinal.equals("F")){
					value = String.valueOf(rs.getString("gpgpaalpcf")).trim();
					if(value.equals("null")) value = "";
				}
			}

			if(gpaType.equals("NB")){
				if(gpaFinal.equals("D")){
					value = String.valueOf(rs.getString("gpgpanumcd")).trim();
					if(value.equals("null")) value = "";
				}
				if(gpaFinal.equals("S")){
					value = String.valueOf(rs.getString("gpgpanumcs")).trim();
					if(value.equals("null")) value = "";
				}
				if(gpaFinal.equals("F")){
					value = String.valueOf(rs.getString("gpgpanumcf")).trim();
					if(value.equals("null")) value = "";
				}
			}

			if(gpaType.equals("AL")){
				if(gpaFinal.equals("D")){
					value = String.valueOf(rs.getString("gpgpaadjalpcd")).trim();
					if(value.equals("null")) value = "";
				}
				if(gpaFinal.equals("S")){
					value = String.valueOf(rs.getString("gpgpaadjalpcs")).trim();
					if(value.equals("null")) value = "";
				}
				if(gpaFinal.equals("F")){
					value = String.valueOf(rs.getString("gpgpaadjalpcf")).trim();
					if(value.equals("null")) value = "";
				}
			}

			if(gpaType.equals("NL")){
				if(gpaFinal.equals("D")){
					value = String.valueOf(rs.getString("gpgpaadjnumcd")).trim();
					if(value.equals("null")) value = "";
				}
				if(gpaFinal.equals("S")){
					value = String.valueOf(rs.getString("gpgpaadjnumcs")).trim();
					if(value.equals("null")) value = "";
				}
				if(gpaFinal.equals("F")){
					value = String.valueOf(rs.getString("gpgpaadjnumcf")).trim();
					if(value.equals("null")) value = "";
				}
			}





		}else{
			// No matching stugpa row yields an empty GPA on the label.
			value="";
		}


	}catch(SQLException sqle) {
		System.out.println("determine_gpa " + sqle);
	}


	return value;
   }

}
