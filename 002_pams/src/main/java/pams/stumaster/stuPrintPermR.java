/*
 * Prints one student's transcript by drawing it with Java2D through the standard PrinterJob. Each
 * constructor stores the school year, district and school number, opens a DataLink and then calls
 * FullPrintJob, which makes one landscape PrinterJob with this object as its Printable. For each
 * page the print system calls print(Graphics, PageFormat, int), which sets pageIndex and
 * pageBottom and calls drawShapes. drawShapes queries the school row and the student row, rebuilds
 * completeV through get_grades and get_courseCodes, and draws only the slice of rows that fits the
 * page. Later pages depend on maxRow and completeV left behind by drawing page 0, so page 0 must
 * be drawn first.
 */
package pams.stumaster;

import java.awt.BasicStroke;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.RepaintManager;

import pams.Master;
import pams.misc.DataLink;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.GetCurrYear;
import pams.misc.MiscFunctions;
import pams.misc.PAMSKeyButton;
import pams.misc.PAMSLabel;
import pams.misc.SysFile;
import pams.misc.TimeCounter;
import pams.misc.datatabDB;
import pams.misc.manualReader;
import pams.misc.miscPrintStudentRoll;

/**
 *  Prints a student's permanent record transcript.
 */

public class stuPrintPermR extends JPanel implements Runnable, Printable, ActionListener {
	/**
	 * Set from the details argument of the first two constructors; the Recnum-only constructor
	 * leaves it false.
	 */
	private boolean DetailBlock = false;
	/**
	 * Row being filled by get_grades: 19 slots, index 0 to 18, set with setElementAt, so each new
	 * row is first filled with 19 blanks.
	 */
	private Vector rowV;
	/**
	 * One Vector per course row, replaced on every get_grades call, so rows do not pile up when
	 * several pages are drawn.
	 */
	private Vector completeV;
	private String swsCourseH;
	private String swsCourseG;
	private String swsCourseS;
	/**
	 * Written by get_courseCodes for the current course and copied by get_grades into row slots
	 * 12, 13 and 15.
	 */
	private String honors;
	private String group;
	private String stateCd;
	/**
	 * Built in every constructor before FullPrintJob, because drawing runs queries through it at
	 * once.
	 */
	DataLink dlink = null;

	/**
	 *  Sets things up and prints the record.
	 */
	public stuPrintPermR(Master m, int Recnum, boolean details) {
		DetailBlock = details;
		master = m;

		// recnum of the stu0001 row whose student is printed.
		Record = Recnum;
		SysFile sysData = new SysFile(master);
		schoolYearS = sysData.getSchoolYear();
		schoolDistrictS = sysData.getDistrictNumber();
		schoolNumberS = sysData.getSchoolNumber();
		dlink = new DataLink(master);
		// Printing starts inside the constructor, so every field above must be set before this
		// call.
		FullPrintJob();

	}

	public stuPrintPermR(Master m, int Recnum, boolean details, String school, String district) {
		DetailBlock = details;
		master = m;
		dlink = new DataLink(master);
		Record = Recnum;
		SysFile sysData = new SysFile(master);
		GetCurrYear gcy = new GetCurrYear();
		// The year comes from GetCurrYear instead of the system file; it is matched against spyear
		// in the sponsor query.
		schoolYearS = gcy.getDate();
		schoolDistrictS = district;
		schoolNumberS = school;
		FullPrintJob();
	}

	/**
	 * Same as the first constructor, with DetailBlock left at false.
	 */
	public stuPrintPermR(Master m, int Recnum) {
		master = m;
		dlink = new DataLink(master);
		Record = Recnum;
		SysFile sysData = new SysFile(master);
		schoolYearS = sysData.getSchoolYear();
		schoolDistrictS = sysData.getDistrictNumber();
		schoolNumberS = sysData.getSchoolNumber();
		FullPrintJob();
	}

	/**
	 *  This method provides way to print directly to a printer using
	 *  miscPrintStudentRoll.
	 */

	public static void printComponent(Component c) {
		// Printing is handed to miscPrintStudentRoll; this class takes no part in it.
		new miscPrintStudentRoll(c).print();
	}

	/**
	 * Opens the copies dialog only; printing starts when its button is pressed.
	 */
	public void run() {
		SetupDialog();
	}

	public void print() {
			final PrinterJob printJob = PrinterJob.getPrinterJob();
			final PageFormat format = new PageFormat();
			// Landscape and no print dialog, unlike actionPerformed, which uses portrait and asks
			// the user first.
			format.setOrientation(PageFormat.LANDSCAPE);
			// Makes print(Graphics, PageFormat, int) below the per-page callback for this job.
			printJob.setPrintable(this, format);
			try { 
			    printJob.print(); 
			}catch (Exception ex) { 
				// Printer errors are only written to the error stream, and the caller is not told.
				ex.printStackTrace(); 
			}
	}


	/**
	 *  This method builds the dialog box to enter the number of copies.
	 */
	public void SetupDialog() {
		PrintSetup = new JDialog();
		PrintSetup.getContentPane().setLayout(new BorderLayout());
		PrintSetup.setTitle("BUS LOG FORM SETUP");

		// MinuteCount and HourCount are reached through the class name, so they are static and
		// this reset touches every TimeCounter.
		PrintCopies.currentTextField.setText("   01");
		TimeCounter.MinuteCount = 1;
		TimeCounter.HourCount = 0;

		JPanel TopPanel = new JPanel();
		// With no layout manager, the label and field are placed only by setBounds.
		TopPanel.setLayout(null);
		TopPanel.setBackground(panelbg);
		PAMSLabel CopiesLabel = new PAMSLabel("COPIES: ", "Enter The Number of Copies You Wish To Print", true, false);

		int y = 5;

		CopiesLabel.setBounds(0, y, 70, 17);
		// Three units higher than the label so the taller field lines up with the label text.
		PrintCopies.setBounds(70, y - 3, 80, 25);
		TopPanel.add(CopiesLabel);
		TopPanel.add(PrintCopies);

		JPanel ButtonPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
		ButtonPanel.setBackground(panelbg);
		PAMSKeyButton PrintButton = new PAMSKeyButton("     PRINT     ", KeyEvent.VK_ENTER, "Prints a ");

		ButtonPanel.add(PrintButton);

		PrintSetup.getContentPane().setBackground(panelbg);
		PrintSetup.getContentPane().add(TopPanel, BorderLayout.CENTER);
		PrintSetup.getContentPane().add(ButtonPanel, BorderLayout.SOUTH);
		PrintSetup.setBounds(450, 300, 150, 90);
		// A JDialog built with no arguments is modeless, so show returns at once and the listener
		// added below is in place before a click.
		PrintSetup.show();

		PrintButton.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent ae) {

				FullPrintJob();

				// Closes the dialog after the job is handed off.
				PrintSetup.dispose();
			}
		});

	}

	/**
	 *  This method actually does the printing.
	 */


	public void actionPerformed(ActionEvent e) {

		// Only button events print; portrait format, and cancelling the print dialog prints
		// nothing.
		if (e.getSource() instanceof JButton) {
			final PrinterJob printJob = PrinterJob.getPrinterJob();
			final PageFormat format = new PageFormat();
			format.setOrientation(PageFormat.PORTRAIT);
			printJob.setPrintable(this, format);
			if (printJob.printDialog()) {
				try {
					printJob.print();
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
		}
	}

	/**
	 *  This method prints to a component.
	 */


	public void paintComponent(Graphics g) {
		super.paintComponent(g);
		Graphics2D g2 = (Graphics2D) g;
		// Screen painting uses the same code as printing; outside a print call pageIndex is 0 and
		// pageBottom is Integer.MAX_VALUE, so every row is drawn.
		this.drawShapes(g2);
	}

	/**
	 *  This method draws the transcript page.
	 */


	public void drawShapes(Graphics2D g2) {
		// School address and phone for the stored year, school and district; sqlLiteral doubles
		// single quotes before they are placed inside the quoted literals.
		String SelectS = "SELECT sppcity, spstate, sppzip, sppaddress1, spphone1, spphone2, spname FROM sponsor WHERE " +
			  	"spyear = '" + sqlLiteral(schoolYearS) + "' and spschool = '" + sqlLiteral(schoolNumberS) +	"' and spdistrict = '" + sqlLiteral(schoolDistrictS)
			  	+ "'";
		this.Query(SelectS);
		System.out.println(SelectS);
		// An SQLException here is dropped; getValue then returns "" for any column it cannot read.
		try {CentralQuery.first();} catch (SQLException sqle) {}
		final String Space = "     ";
		String Report = "";
		String Zip = this.getValue("sppzip");
		String SchoolAddr = this.getValue("sppaddress1");
		String SchoolName = this.getValue("spname");
		String SchoolCity = this.getValue("sppcity");
		String SchoolState = this.getValue("spstate");
		String Area = this.getValue("spphone1");
		String Phone = this.getValue("spphone2");

		// Digits after the third get a dash, and a two or more character area code is put in
		// parentheses: "1234567" with area "999" becomes "(999) 123-4567".
		if (Phone.length() > 3) {
			Phone = Phone.substring(0,3) + "-" + Phone.substring(3, Phone.length());
		}
		if (Area.length() > 1) {
			Phone = "(" + Area + ") " + Phone;
		}

		// Replaces CentralQuery, so every getValue call after this reads student columns, not
		// school columns.
		SelectS = "SELECT * FROM stu0001 WHERE " + "recnum = '" + Record + "'";
		this.Query(SelectS);
		try {this.CentralQuery.first();} catch (SQLException sqle) {}

		g2.setPaint(Color.black);
		g2.setStroke(thinStroke);
		System.out.println("setting up print object");
		String Header = "";
		// Baseline of the title; every x adds the left offset added (60) plus 20.
		int y = 69;
		g2.setFont(new Font("Times", Font.PLAIN, 14));
		Header = CutLineC(" " + " TRANSCRIPT", 95);
		g2.drawString(Header, added + 20, y);

		// School and student info
		y+=16;

		// Drop the trailing "School" from the school name
		String temp = "";
		// Checks each six-character window; when "School" appears past the start, the name is cut
		// one character before it. "Lincoln High School" finds it at p=13 and becomes "Lincoln
		// High". A name that starts with "School" is kept, because p must be above 0.
		for (int p = 0; p < SchoolName.length() - 5; p++) {
			temp = SchoolName.substring(p, p + 6);
			if (p > 0 && temp.equalsIgnoreCase("School")) {
				SchoolName = SchoolName.substring(0, p - 1);
			}
		}

		// Page number is pageIndex plus one, so the page printed as index 1 shows "Page: 2".
		Header = CutLineR(SchoolName, 30) + CutLineC(this.getValue("stfname") + " " + this.getValue("stlname"), 45) + "        Page: " + (pageIndex + 1);
		g2.drawString(Header, added + 20, y);

		y += 14;
		g2.setFont(new Font("Courier New", Font.BOLD, 10));

		String Sidno = this.getValue("stsidno");
		// The right end carries the stamp from getLDate, which is three seconds ahead of the
		// clock.
		Header = CutLineR(Sidno, 30) + CutLineC(SchoolAddr + "; " + SchoolCity + ", " + SchoolState + " " + Zip, 45) + getLDate();
		g2.drawString(Header, added + 20, y);

		y += 12;
		g2.drawString(this.getValue("stgrade"), added + 20, y);

		// CopyChar returns 116 underscores here; drawn at y+2 and y+3, the two copies make a
		// thicker rule.
		String Line = CopyChar("_", 115);
		g2.drawString(Line, added + 20, y + 2);
		g2.drawString(Line, added + 20, y + 3);
		y += 12;

		g2.setFont(new Font("Courier New", Font.BOLD, 8));
		// Widths 30, 6 and 14 match the x offsets used for the grade cells below.
		Header = CutLineR("GROUP \\ COURSE", 30) + CutLineR("SEM 1", 6) + CutLineR("YR", 6) + CutLineR("SEM 2", 6)+ CutLineR("YR", 6)+ CutLineR("FINAL 1", 6)+ CutLineR("YR", 6)+ CutLineR("H G C S-Code", 14)+ CutLineR("GradeSrc", 9) + "Possible Errors and Warnings";
		g2.drawString(Header, added + 20, y);
		g2.setFont(new Font("Courier New", Font.BOLD, 10));
		g2.drawString(Line, added + 20, y + 2);
		g2.drawString(Line, added + 20, y + 3);
		g2.setFont(new Font("Courier New", Font.BOLD, 8));

		y +=20;

		// Grades section
		System.out.println("y coordinate " + y);
		System.out.println("get_grades");
			// Runs on every drawShapes call, so the transcript is queried again for each page the
			// print system asks for.
			this.get_grades(Sidno);

			// Counts the 10-unit rows that fit between the first row and the page bottom, with at
			// least one. The first row sits at y=143, so a bottom of 573 gives (573-143)/10 = 43
			// rows, and the page with index 1 starts at row 43.
			maxRow = Math.max(1, (pageBottom - y) / 10);
			startRow = pageIndex * maxRow;
			for (int s = startRow; s < completeV.size() && s < startRow + maxRow; s++)
			  {
				 rowV = new Vector<>();
				 rowV = (Vector) completeV.get(s);

				 // Slots 0 to 9 hold the course, then points, mark and year for period 1, period 2
				 // and F records; slots 10, 11, 14, 17 and 18 are never drawn.
				 g2.drawString(rowV.elementAt(0).toString(), added + 20, y);
			    g2.drawString(rowV.elementAt(1).toString(), added + 165, y);
			    g2.drawString(rowV.elementAt(2).toString(), added + 180, y);
			    g2.drawString(rowV.elementAt(3).toString(), added + 190, y);

			    g2.drawString(rowV.elementAt(4).toString(), added + 225, y);
			    g2.drawString(rowV.elementAt(5).toString(), added + 240, y);
			    g2.drawString(rowV.elementAt(6).toString(), added + 250, y);

			    g2.drawString(rowV.elementAt(7).toString(), added + 285, y);
			    g2.drawString(rowV.elementAt(8).toString(), added + 300, y);
			    g2.drawString(rowV.elementAt(9).toString(), added + 310, y);

			    // Slots 12, 13 and 15 come from the courses table and slot 16 is the transcript
			    // remark.
			    g2.drawString(rowV.elementAt(12).toString(), added + 340, y);
			    g2.drawString(rowV.elementAt(13).toString(), added + 355, y);
			    g2.drawString(rowV.elementAt(15).toString(), added + 365, y);

			    g2.drawString(rowV.elementAt(16).toString(), added + 405, y);
			    // Each course row takes 10 units. Rows that do not fit above the page bottom
			    // are drawn on the following pages.
			    y +=10;
			  }

            g2.setFont(new Font("Courier New", Font.PLAIN, 8));
        g2.setFont(new Font("Courier New", Font.BOLD, 8));
        g2.setFont(new Font("Courier New", Font.PLAIN, 8));
        g2.setFont(new Font("Courier New", Font.BOLD, 8));
        g2.setFont(new Font("Courier New", Font.PLAIN, 8));
        g2.setFont(new Font("Courier New", Font.BOLD, 8));
        g2.setFont(new Font("Courier New", Font.PLAIN, 8));
        g2.setFont(new Font("Courier New", Font.BOLD, 8));
        g2.setFont(new Font("Courier New", Font.PLAIN, 8));
        g2.setFont(new Font("Courier New", Font.BOLD, 8));
        g2.setFont(new Font("Courier New", Font.PLAIN, 8));
        g2.setFont(new Font("Courier New", Font.BOLD, 8));
        g2.setFont(new Font("Courier New", Font.PLAIN, 8));
        g2.setFont(new Font("Courier New", Font.BOLD, 8));
        g2.setFont(new Font("Courier New", Font.PLAIN, 8));
      }

  /**
   * Turns the student's transcript rows into one display row per run of equal course codes, in the
   * order of the query's sort.
   */
  void get_grades(String Sidno)
   {
     String coursename = "";
     String trremark = "";
     String yeardivider = "";
     String trmark = "";
     String trcourse = "";
     String trtotgp = "";
     String trrectype = "";
     String trschyear = "";
     String trrecperiod = "";
     String creditsP = "";
     String trschyear2 = "";
     String CUE = "";
     completeV = new Vector<>();
   	rowV = new Vector<>();
   	// Starting row: it is stored as a blank line only when the first transcript course differs
   	// from the seeded coursename, or when the query returns nothing.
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
     rowV.addElement(" ");
     rowV.addElement(" ");
     rowV.addElement(" ");

     String sql = "";
     // The value column reads the first three characters of trschyear as a number and subtracts
     // 100 when it is above 50, so a leading 98 sorts as -2, ahead of 05 as 5. Rows are then
     // sorted by year, course, trrectype descending (S before F) and period, with duplicates
     // removed. Rows are filtered by district and student id only.
     sql = "select distinct case when to_number(substr(btrim(trschyear),1,3),'99') > 50 then to_number(substr(btrim(trschyear),1,3),'99') -100 else to_number(substr(btrim(trschyear),1,3),'99') end as value, trschyear, trgrade, trcorlocal," +
     		" trrecperiod, trtotgp, trmark, trrectype, trgpny, trperiod, trremark from " +
     		"transcpt where trdistrict = '"+sqlLiteral(schoolDistrictS) +"'" +
     		" and trsidno ='"+sqlLiteral(Sidno)+"'" +
     		" order by value, trschyear, trcorlocal, trrectype desc," +
     		" trrecperiod";

     	try
     	{
     	   ResultSet rs = dlink.executeQuery(sql,false);
     	   // This first pass reads only the first row, to seed coursename so the loop does not
     	   // store the blank starting row ahead of real data.
     	   if(rs.first())
     	   {
     	 	rs.first();
     	 	coursename=String.valueOf(rs.getString("trcorlocal")).trim();
     	 	// String.valueOf turns a SQL null into "null". A null first course becomes "NA", which
     	 	// never matches the "" that the loop gives a null course, so in that case the blank
     	 	// row is stored first.
     	 	if(coursename.equals("null"))
     	 	coursename = "NA";
     	 	yeardivider=String.valueOf(rs.getString("trschyear")).trim();
     	 	rs.close();
     	   }
     	  }
     	catch(SQLException sqle){System.out.println("get_grades "+sqle);}

     	  try
     	  {
     	 	// The same query runs again to walk every row from the start.
     	 	ResultSet rs = dlink.executeQuery(sql,false);

     		 while(rs.next())
     	    {
     	      trcourse=String.valueOf(rs.getString("trcorlocal")).trim();
     	      if(trcourse.equals("null"))
     	      trcourse = "";
     	      
     	       trrectype=String.valueOf(rs.getString("trrectype")).trim();
     	       if(trrectype.equals("null"))
     	       trrectype = "";

     	       trrecperiod = String.valueOf(rs.getString("trrecperiod")).trim();
     	       if(trrecperiod.equals("null"))
     	       trrecperiod = "";
     	      
     	 	    trschyear2 =String.valueOf(rs.getString("trschyear")).trim();
     	       trschyear=String.valueOf(rs.getString("trschyear")).trim();
     	 	    if(trschyear.equals("null"))
     	 	    trschyear = "";
     	 	    // Keeps characters 2 and 3 of the year, so "2005" becomes "05".
     	 	    if(trschyear.length() > 2)
     	 	    trschyear = trschyear.substring(2,4);
     	 	
     	 	    trtotgp=String.valueOf(rs.getString("trtotgp")).trim();
     	 	    if(trtotgp.equals("null"))
     	 	    trtotgp = "";

     	 	    trmark = String.valueOf(rs.getString("trmark")).trim();
     	 	    if(trmark.equals("null"))
     	 	    trmark = "";

     	 	   trremark = String.valueOf(rs.getString("trremark")).trim();
     	 	   if(trremark.equals("null"))
     	 	   trremark = "";

     	       // A new course starts a new row
     	       if(!coursename.equals(trcourse.toString()))
     	 		{
     	           completeV.addElement(rowV);
     	          	rowV =new Vector();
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
     	      		rowV.addElement(" ");
     	      		rowV.addElement(" ");
     	      		rowV.addElement(" ");
     	      		coursename = trcourse;
     	 		}

              // A later row for the same course writes over the same slots, so the last matching S
              // period 1, S period 2 or F record wins; S rows with any other period set only the
              // course and lookup slots.
              rowV.setElementAt(trcourse,0);
              if(trrectype.equals("S"))
              {
                if(trrecperiod.equals("1"))
                {
                 rowV.setElementAt(trtotgp,1);
                 rowV.setElementAt(trmark,2);
                 rowV.setElementAt(trschyear,3);
                }
                if(trrecperiod.equals("2"))
                {
                 rowV.setElementAt(trtotgp,4);
                 rowV.setElementAt(trmark,5);
                 rowV.setElementAt(trschyear,6);
                }
              }
              if(trrectype.equals("F"))
              {
                 rowV.setElementAt(trtotgp,7);
                 rowV.setElementAt(trmark,8);
                 rowV.setElementAt(trschyear,9);
              }
              // The lookup runs for every transcript row, not once per course; its results go into
              // slots 12, 13 and 15.
              this.get_courseCodes(trcourse);
              rowV.setElementAt(" ",10);
              rowV.setElementAt(" ",11);
              rowV.setElementAt(honors,12);
              rowV.setElementAt(group,13);
              rowV.setElementAt(" ",14);
              rowV.setElementAt(stateCd,15);
              rowV.setElementAt(trremark,16);
              rowV.setElementAt(" ",17);
              rowV.setElementAt(" ",18);
    		}
    	// Stores the last row after the loop. An empty result leaves exactly one blank row. An
    	// SQLException inside the loop skips this line, so the row in progress is lost.
    	completeV.addElement(rowV);
   	 }
   	 catch(SQLException sqle){System.out.println("get_grades "+sqle);}
   	}
	  /**
	   * Looks up one course in three steps: this school, then school '700', then any school in the
	   * district. rs.last takes the final row of the first non-empty result, and no order is
	   * given.
	   */
	  private void get_courseCodes(String course)
		{
		  String sql = "select cocomm, cogroup, cocorcode from courses" +
		  " where codistrict = '" + sqlLiteral(schoolDistrictS) + "' and cocorlocal ='" + sqlLiteral(course) + "'";
		  sql = sql + " and coschool ='" + sqlLiteral(schoolNumberS) + "'";
		  // Cleared first, so a course found nowhere gets blanks instead of the previous course's
		  // values.
		  honors="";
		  group="";
		  stateCd="";
			 try
		    {
		      ResultSet rs = dlink.executeQuery(sql,false);
		      if(rs.last())
		      {
		        honors = rs.getString("cocomm") != null ? rs.getString("cocomm").trim() : "";
		        group = rs.getString("cogroup") != null ? rs.getString("cogroup").trim(): "";
		        stateCd = rs.getString("cocorcode") != null ? rs.getString("cocorcode").trim() : "";
		      }
                // Fall back to school 700, then to any school in the district
                else
		        { sql = "select cocomm, cogroup, cocorcode from courses" +
                        " where codistrict = '" + sqlLiteral(schoolDistrictS) + "' and cocorlocal ='" + sqlLiteral(course) + "'";
                    sql = sql + " and coschool ='700'";
                    rs = dlink.executeQuery(sql,false);
                    if(rs.last())
		      {
		        honors = rs.getString("cocomm") != null ? rs.getString("cocomm").trim() : "";
		        group = rs.getString("cogroup") != null ? rs.getString("cogroup").trim(): "";
		        stateCd = rs.getString("cocorcode") != null ? rs.getString("cocorcode").trim() : "";
		      }else
                  {
                  sql = "select cocomm, cogroup, cocorcode from courses" +
                  " where codistrict = '" + sqlLiteral(schoolDistrictS) + "' and cocorlocal ='" + sqlLiteral(course) + "'";
                  rs = dlink.executeQuery(sql,false);
                  if(rs.last())
                  {
                    honors = rs.getString("cocomm") != null ? rs.getString("cocomm").trim() : "";
                    group = rs.getString("cogroup") != null ? rs.getString("cogroup").trim(): "";
                    stateCd = rs.getString("cocorcode") != null ? rs.getString("cocorcode").trim() : "";
                  }
              }      }
		      // Only the last result set opened is closed.
		      rs.close();
		    }
		    catch(SQLException sqle){System.out.println("get_courseCodes "+sqle);}
		}
	/**
	 *  Gets a trimmed column value from the current row of the main query.
	 *
	 *@param  Field  The column name
	 *@return        The value, or an empty string
	 */
	private String getValue(String Field) {
		// Returns "" when the column is SQL null (trim on null throws NullPointerException), when
		// the cursor is not on a row, or when the column is missing.
		String temp = "";

		try {
			try {
				temp = this.CentralQuery.getString(Field).trim();
			} catch (NullPointerException npe) {}
		} catch (SQLException sqle) {}
		return temp;
    }

	/**
	 *  Gets a trimmed column value from the current row of the second query.
	 *
	 *@param  Field  The column name
	 *@return        The value, or an empty string
	 */
	private String getValue2(String Field) {
		// Same rules as getValue, but reads CentralQuery2, which is filled by Query2.
		String temp = "";

		try {
			try {
				temp = this.CentralQuery2.getString(Field).trim();
			} catch (NullPointerException npe) {}
		} catch (SQLException sqle) {}
		return temp;
	}

	/**
	 *  Gets the last day of the given month.
	 *
	 *@param  myMonth  The month, 1 to 12
	 *@param  myYear   The year
	 *@return          The last day of the month
	 */
	public int GetLastDayOfMonth(int myMonth, int myYear) {
		// A month outside 1 to 12 falls through every case and returns 28.
		int returnlastDay = 28;

		switch (myMonth) {
			case 1:
				returnlastDay = 31;
				break;
			case 2:
				returnlastDay = 28;
				break;
			case 3:
				returnlastDay = 31;
				break;
			case 4:
				returnlastDay = 30;
				break;
			case 5:
				returnlastDay = 31;
				break;
			case 6:
				returnlastDay = 30;
				break;
			case 7:
				returnlastDay = 31;
				break;
			case 8:
				returnlastDay = 31;
				break;
			case 9:
				returnlastDay = 30;
				break;
			case 10:
				returnlastDay = 31;
				break;
			case 11:
				returnlastDay = 30;
				break;
			case 12:
				returnlastDay = 31;
				break;
		}

		// Every year divisible by 4 gives February 29 days, for example 2024; no other leap rule
		// is checked.
		if (((myYear % 4) == 0) && (myMonth == 2)) {
			returnlastDay = 29;
		}

		return returnlastDay;
	}


	/**
	 * Each page repeats the header and holds as many course rows as fit. A page index past the
	 * last row reports NO_SUCH_PAGE.
	 */
	public int print(Graphics g, PageFormat pf, int pi) throws PrinterException {
		// Page 0 is always reported as present. Later pages use maxRow and completeV from the
		// previous drawShapes call: with 50 rows and maxRow 43, index 1 exists (43 < 50) and index
		// 2 does not (86 >= 50). The long cast keeps pi*maxRow from overflowing.
		if (pi >= 1 && (completeV == null || (long) pi * maxRow >= completeV.size())) {
			return Printable.NO_SUCH_PAGE;
		}

		pageIndex = pi;
		// Rows stop at the bottom of the printable area for this page format.
		pageBottom = (int) (pf.getImageableY() + pf.getImageableHeight());
		this.drawShapes((Graphics2D) g);
		// Restored so later screen painting starts at row 0 with no bottom limit.
		pageIndex = 0;
		pageBottom = Integer.MAX_VALUE;
		return Printable.PAGE_EXISTS;

	}

	/**
	 *  Sets the doubleBufferingEnabled attribute of the RepaintManager object
	 */
	public static void disableDoubleBuffering(Component c) {
		RepaintManager currentManager = RepaintManager.currentManager(c);
		currentManager.setDoubleBufferingEnabled(true);
	}

	/**
	 *  Sets the doubleBufferingEnabled attribute of the RepaintManager object
	 */
	public static void enableDoubleBuffering(Component c) {
		// The RepaintManager returned is the one shared by the component's tree, so the setting
		// reaches more than this component.
		RepaintManager currentManager = RepaintManager.currentManager(c);
		currentManager.setDoubleBufferingEnabled(true);
	}

	public static void main(String[] s) {
		// Closing or disposing the frame ends the JVM.
		WindowListener l =
			new WindowAdapter() {
				public void windowClosing(WindowEvent e) {
					System.exit(0);
				}

				public void windowClosed(WindowEvent e) {
					System.exit(0);
				}
			};
		JFrame f = new JFrame();
		f.addWindowListener(l);
		JPanel panel = new JPanel();
		f.getContentPane().add("South", panel);
		f.getContentPane().add("Center", new miscPrintStudentRoll(c).getContentPane());
		f.setSize(580, 500);
		f.show();
	}

	/**
	 *  Builds the tool tip text for a database field.
	 *
	 *@param  dbField  The database field name
	 *@return          The tool tip text
	 */
	public String assignToolTip(String dbField) {
		// A null field name gets "", with no lookup.
		String tip = "";
		if (dbField == null)
			return tip;
		// can we talk to the code reader ?
		if (master.getCodeReader() == null) {
			tip = "No tip available-" + dbField;
			return tip;
		}
		// The data table is fetched once and cached; a failure is reported through master and
		// gives the fallback text.
		if (datatab == null) {
			try {
				datatab = master.getCodeReader().getDataTabDB();
			} catch (Exception e) {
				master.addError("Course Editor assignToolTip:" + e);
				master.SpitErrors();
				tip = "No tip available-" + dbField;
				return tip;
			}
		}
		try {
			// A tip found gets the field appended, as "Grade-trmark"; a null tip gets "No tip
			// available-" plus the field.
			tip = datatab.getToolTip(dbField);
			if (tip != null) {
				tip = tip + "-" + dbField;
			} else {
				tip = "No tip available-" + dbField;
			}
		} catch (Exception exc) {
			// Any failure in the lookup gives a generic text that leaves out the field name.
			tip = "No tip currently available.";
		}
		return tip;
	}

	/**
	 *  Gets the current date and time, three seconds ahead.
	 *
	 *@return    The date and time
	 */
	private String getLDate() {
		// Returns the date as MM/dd/yyyy, two spaces (the joining space plus the pattern's leading
		// one), the 12-hour time hh:mm:ss with no AM/PM marker, and a trailing space.
		String repdate = null;
		String reptime = null;
		SimpleDateFormat dateform = new SimpleDateFormat();
		SimpleDateFormat timeform = new SimpleDateFormat();
		String dateformat = "MM/dd/yyyy";
		String timeformat = " hh:mm:ss ";
		String currtime = null;
		String currdate = null;

		GregorianCalendar realDate = new GregorianCalendar();
		// The clock is moved three seconds forward before formatting.
		realDate.add(Calendar.SECOND, 3);

		//get date and format
		dateform.applyPattern(dateformat);
		currdate = dateform.format(realDate.getTime());

		//get time & format
		timeform.applyPattern(timeformat);
		currtime = timeform.format(realDate.getTime());

		repdate = currdate + " " + currtime;
		return repdate;
	}


	/**
	 *  Gets the current date, three seconds ahead.
	 *
	 *@return    The date
	 */
	private String getSLDate() {
		// Same clock and patterns as getLDate, but only the MM/dd/yyyy part is returned.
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

		//get date and format
		dateform.applyPattern(dateformat);
		currdate = dateform.format(realDate.getTime());

		//get time & format
		timeform.applyPattern(timeformat);
		currtime = timeform.format(realDate.getTime());

		repdate = currdate + " " + currtime;
		return currdate;
	}


	/**
	 * Steps back one day at a time until Monday; on a Monday it returns today. The time of day is
	 * kept from now.
	 */
	private Calendar getLastMonday() {
		Calendar today = new GregorianCalendar();
		int day = today.get(Calendar.DAY_OF_WEEK);
		while (day != Calendar.MONDAY) {
			today.add(Calendar.DATE, -1);
			day = today.get(Calendar.DAY_OF_WEEK);
		}
		return today;
	}


	public void showDate(JTextField datetxt){
		SimpleDateFormat form;
		SimpleDateFormat formbase;

		// Digits-only input is given slashes first: six characters split 2/2/2 and eight
		// slash-free characters split 2/2/4 into month, day and year.
		String curDateStr = datetxt.getText();
        if(curDateStr.length() == 6)
        {
          String month = curDateStr.substring(0,2);
          String day = curDateStr.substring(2,4);
          String year = curDateStr.substring(4,6);
          curDateStr = month+"/"+day+"/"+year;
        }

        else if(curDateStr.length() == 8 && curDateStr.indexOf("/") < 0)
        {
          String month = curDateStr.substring(0,2);
          String day = curDateStr.substring(2,4);
          String year = curDateStr.substring(4,8);
          curDateStr = month+"/"+day+"/"+year;      
        }

		if (curDateStr != null)
		 curDateStr=curDateStr.trim();

		form = new SimpleDateFormat("MM/dd/yyyy");

		formbase = new SimpleDateFormat("yyyy-MM-dd");

		//Get user's inputed date and format in MM/dd/yyyy
		GetADate newDate = new GetADate(curDateStr);
		String newDateStr = newDate.UsersInputDate;

		// A null from GetADate becomes "" before FormatDate sees it.
		if (newDateStr == null)
		 newDateStr="";

		FormatDate fd = new FormatDate(newDateStr);

		String formDateStr = fd.returnFormattedDate;

		String finDateStr = MiscFunctions.makeDate(formDateStr,"/",11,8,9);

		// Writes the result back into the same field, replacing what the user typed.
		datetxt.setText(finDateStr);
	}

	private void FullPrintJob(){
	  int times = 2;
	  
      PageCount = 1;
	  
	  // With times at 2, the loop body runs once, for p=1, so one job is sent.
	  for (int p = 1; p < times; p++) {
	      this.print();
	  }
  	  
	}

	/**
	 * Returns countCopies + 1 copies, since the starting value is kept: ("_", 115) gives 116
	 * characters.
	 */
	private String CopyChar(String valueS, int countCopies) {
		final String oldValueS = valueS;

		for (int i = 0; i < countCopies; i++) {
			valueS = valueS + oldValueS;
		}
		return valueS;
	}


	/**
	 *  Pads the value on the right to the given width, or cuts it to it.
	 */
	private String CutLineR(String valueS, final int cut) {
		// Trims, then pads on the right to cut, or cuts to cut: ("YR", 6) gives "YR" plus four
		// spaces.
		valueS = valueS.trim();
		final int length = valueS.length();

		for (int i = 0; i < (cut - length); i++) {
			valueS = valueS + " ";
		}
		if (valueS.length() > cut) {
			valueS = valueS.substring(0, cut);
		}
		return valueS;

	}

	/**
	 * Same as CutLineR but pads on the left, which right-aligns the value.
	 */
	private String CutLineL(String valueS, final int cut) {
		valueS = valueS.trim();
		final int length = valueS.length();

		for (int i = 0; i < (cut - length); i++) {
			valueS = " " + valueS;
		}
		if (valueS.length() > cut) {
			valueS = valueS.substring(0, cut);
		}
		return valueS;

	}
	/**
	 * Each pass steps i twice and adds a space on both sides. "AB" at 6 pads twice to "  AB  ".
	 * "ABC" at 6 pads twice to 7 characters, and the final cut gives "  ABC " with the extra space
	 * lost on the right. Longer text is cut on the right.
	 */
	private String CutLineC(String valueS, final int cut) {
		valueS = valueS.trim();
		final int length = valueS.length();

		for (int i = 0; i < (cut - length); i++) {
			i++;
			valueS = " " + valueS + " ";
		}
		if (valueS.length() > cut) {
			valueS = valueS.substring(0, cut);
		}
		return valueS;
	}


	void Query(final String Query) {
		try {
			// On failure CentralQuery keeps the result set it held before, so getValue goes on
			// reading the earlier rows.
			this.CentralQuery = dlink.executeQuery(Query,false);
		} catch (final SQLException e) {

			// Walks the whole chain of SQLExceptions, writing each message.
			for (SQLException ex = e; ex != null; ex = ex.getNextException()) {
				final String message3 = "SQL Exception Actual Query Time(line 2277): " + ex.getMessage();

				System.out.println(message3);
			}
		}
	}
	private static String sqlLiteral(String value) {
		// Doubles single quotes for use inside a quoted SQL literal: "it's" becomes "it''s". A
		// null passes through and becomes "null" when concatenated.
		return value == null ? null : value.replace("'", "''");
	}

	void Query2(final String Query) {
		try {
			// Same as Query, for CentralQuery2.
			this.CentralQuery2 = dlink.executeQuery(Query,false);
		} catch (final SQLException e) {

			for (SQLException ex = e; ex != null; ex = ex.getNextException()) {
				final String message3 = "SQL Exception Actual Query Time(line 2277): " + ex.getMessage();

				System.out.println(message3);
			}
		}
	}


	/**
	 * Half-width stroke set before the transcript text is drawn.
	 */
	static final BasicStroke thinStroke = new BasicStroke(1.0f / 2);
	static final BasicStroke stroke = new BasicStroke(1.0f);
	static final BasicStroke wideStroke = new BasicStroke(3.0f / 2);
	static final float dash1[] = {10.0f};
	static final BasicStroke dashed = new BasicStroke(1.0f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 10.0f, dash1, 0.0f);
	/**
	 * Static, and read by main.
	 */
	public static Component c;

	private String schoolName = "";
	private String schoolYear = "";
	private Master master = null;
	private Color lightBlueColor = new Color(204, 255, 255);

	public Color panelbg = new Color(102, 153, 153);
	private Color yellowColor = new Color(250, 251, 206);

	/**
	 * Copies field placed in the dialog built by SetupDialog.
	 */
	private TimeCounter PrintCopies = new TimeCounter(0, 30, false);
	private int FirstDay = 1;
	/**
	 * Current result of Query, read by getValue; drawShapes points it at the school row and then
	 * at the student row.
	 */
	private ResultSet CentralQuery = null;
	private ResultSet CentralQuery2 = null;
	private manualReader createCombo = new manualReader();
	private Vector lineV1 = new Vector(1, 1);

	private Vector lineV2 = new Vector(1, 1);
	private Vector matchV = new Vector(1, 1);
	/**
	 * Cache for assignToolTip, filled on first use.
	 */
	private datatabDB datatab = null;
	private boolean doubleSpace = false;

	private int maxSize = 0;
	private int PageCount = 0;
	/**
	 * Rows per page set by drawShapes and read by print to decide whether a page exists.
	 */
	private int maxRow = 0;
	private JDialog PrintSetup = null;
	/**
	 * Horizontal offset added to every x position in drawShapes.
	 */
	private int added = 60;
	private int startRow = 0;
	/**
	 * Set only during a print callback, then reset to 0; selects the slice of rows and the printed
	 * page number.
	 */
	private int pageIndex = 0;
	/**
	 * Bottom of the printable area during a print callback, and Integer.MAX_VALUE at all other
	 * times.
	 */
	private int pageBottom = Integer.MAX_VALUE;
	private int VectorSize = 0;
	private int removeCount = 0;
	private int PassCount = 0;
	private int Record = 0;
	private String schoolYearS = "";
	private String schoolDistrictS = "";
	private String schoolNumberS = "";
}
