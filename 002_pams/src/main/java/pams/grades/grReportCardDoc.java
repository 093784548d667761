/*
 * Renders one student's report card, acting as both the Printable that draws each page and the
 * Pageable that reports the page count and format. Each print call redraws the header from the
 * student, sponsor and SWITCHES tables. Page 0 then draws the grade grid, GPA line, hooray and
 * warning lines, marker legend, promotion text and a boxed message; later pages go straight to the
 * attendance, discipline and conduct sections. Paging state lives in instance fields: passCnt
 * counts calls, and curLineCount, the resume rows and the show flags move only on even-numbered
 * calls, so when a page is rendered twice only the second rendering advances them. When a section
 * overflows, its result-set row is saved and print returns PAGE_EXISTS; when the last section
 * finishes, totalPages drops to the current index so the next index returns NO_SUCH_PAGE.
 */
package pams.grades;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import java.awt.print.PageFormat;
import java.awt.print.Pageable;
import java.awt.print.Paper;
import java.awt.print.Printable;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.BreakIterator;
import java.text.DecimalFormat;
import java.util.Locale;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JOptionPane;

import pams.atnd.AtPopupGrayBox;
import pams.misc.DataLink;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.StringTokenizer;
import pams.misc.MiscFunctions;
import pams.misc.manualReader;

/**
 * Holds the constructor arguments, the Graphics2D copy for the current call and the paging
 * counters between print calls. One instance serves one student's card, because the marker flags
 * and resume rows are set while printing and are not cleared anywhere in the class.
 */
class grReportCardDoc implements Printable, Pageable {

  /**
   * One-based number of the page being drawn. Break checks compare the running curLineCount
   * against height or maxHeight times this value, so on page 2 a 711-point section limit becomes
   * 1422 accumulated points.
   */
  int pageCount;
  /**
   * Page count reported by getNumberOfPages and the cut-off tested at the top of print. It starts
   * at 4 as an upper bound. It is set to the current page index when the last section completes on
   * an even call, and goes back to 4 if the closing block overflows.
   */
  int totalPages = 4;
  /**
   * Incremented on every print call, including repeat calls for the same page. The first rendering
   * of a page makes it odd and the next makes it even. Only even values commit line counts, resume
   * rows and show-flag changes, and only even values paint the green row bands.
   */
  int passCnt;
  /**
   * Running total, in points, of vertical space used across all pages, added to only on even
   * calls. After the grade section it is tested against height × pageCount, and in the later
   * sections against maxHeight × pageCount.
   */
  int curLineCount;
  /**
   * One-based attendance result-set row at which the notes loop resumes on the next page; rows
   * numbered below it are skipped. It starts at 0, so every row prints the first time. The row
   * that triggered a break was not drawn, so it becomes the first row of the next page.
   */
  int attendRow;
  /**
   * Resume row for the discipline notes loop, with the same rule as attendRow: rows below it are
   * skipped and the row that hit the break is drawn first on the next page.
   */
  int discRow;
  /**
   * Resume row for the conduct comments loop. The loop uses it together with conductColumn,
   * because one row can span up to five printed lines.
   */
  int conductRow;
  /**
   * Number of the resumed row's five comment slots that were already printed when the page broke.
   * On the next page, slots with an index below it are skipped. For example, a value of 1 skips
   * grcomm1 and starts at grcomm2. It returns to 0 after each completed row on even calls.
   */
  int conductColumn;
  int maxLineCount = 10;

  private Locale currentLocale = new Locale("en", "US");
  /**
   * Points per inch. The message boxes use it for a 36-point inset (INCH / 2) and a width of width
   * - 72.
   */
  private static final int INCH = 72;
  /**
   * Content height in points for break checks after the grade section. It equals the PS MAIL
   * imageable height and is 9 points less than the 720 used on other cards.
   */
  private static final int maxHeight = 711;
  /**
   * Pale fill painted behind alternating course rows and behind each notes section's title band.
   */
  private Color LTGREEN = new Color(230, 255, 232);
  /**
   * Four-decimal GPA format. After 0.0005 is added and the fourth decimal is cut off, the result
   * is a value rounded half-up to three places.
   */
  private DecimalFormat dFormat = new DecimalFormat("0.0000");
  /**
   * Three-decimal format for the quick-guide bounds, so 90 prints as "90.000".
   */
  private DecimalFormat d3Format = new DecimalFormat("0.000");
  private String report;
  private String order;
  private String student;
  private String sidno;
  private String message;
  private String messageB;
  /**
   * The caller's switch array, kept by reference, so the writes that turn off sections 0 to 2 on
   * even calls also change the caller's array. Indexes used: 0 attendance notes, 1 attendance
   * summary, 2 discipline notes, 3 conduct comments, 4 grade quick guide, 5 school name, 6 address
   * block, 7 parent signature, 8 principal signature, 9 GPA, 10 cumulative GPA, 11 fail_code2
   * list, 12 homeroom, 13 counselor, 14 row shading, 15 the second 4x4 column order, 16 advisor.
   */
  private boolean[] show;
  /**
   * Element 0 is the current grading period for grade levels above 8, and element 1 for grade 8
   * and below. The element used must parse as an integer, or print throws NumberFormatException.
   */
  private String[] markingPeriod;
  private boolean isComplete;
  /**
   * ADF and ADT bound the attendance and discipline notes queries. They are passed as MM/DD/YYYY
   * text to to_date, and both ends are inclusive.
   */
  private String ADF;
  private String ADT;
  private grGradeAssistant ga;
  private String schoolName;
  private String principalName = "";
  /**
   * lDate filters the address query to student rows whose STLDATE falls after it; reportDate is
   * printed as given in the header.
   */
  private String lDate, reportDate;
  private String gradeYear = "";
  /**
   * These flags are set when any processed mark contains '*', '#', '@' or 'I', or a course code
   * contains '^'. They choose the legend entries after the grid and persist across pages, since
   * nothing in the class resets them.
   */
  boolean attendViolation;
  boolean districtViolation;
  boolean examViolation;
  boolean belowGradeLevel;
  boolean incompleteGrade;
  /**
   * Element 0 replaces the parent signature caption and element 1 the principal caption when not
   * blank. Both elements must be non-null when those signature switches are on, because each is
   * trimmed unconditionally.
   */
  private String[] sigLines;
  /**
   * Selects which cumulative GPA column fills gpaArray[14] when cumulative GPA is shown: "Grading
   * Periods", "Semesters" or "Finals". Any other value keeps the column chosen by the final-GPA
   * switch.
   */
  private String gpaCumType = "Grading Periods";

  /**
   * Private copy of the Graphics handed to the current print call. It is disposed and recreated at
   * the start of each call, and disposed for the last time in cleanUp.
   */
  Graphics2D g2d;
  /**
   * Returned unchanged for every page index by getPageFormat.
   */
  PageFormat pFormat;

  DataLink dLink;

  /**
   * Only stores the arguments; no query runs until print. The arrays are kept as passed, so show,
   * markingPeriod and sigLines must stay populated through printing, and print writes back into
   * show.
   */
  grReportCardDoc(String rpt, String order, String stu, String sid, String msg, String msgB,
		  boolean[] show, String ADF, String ADT, DataLink dLink,
		  grGradeAssistant ga, String[] markingPeriod, String lDate, String rDate,
		  String[] sigLines, String gpaC, PageFormat pFormat) {

	this.dLink = dLink;
	report = rpt;
	this.order = order;
	student = stu;
	sidno = sid;
	message = msg;
	messageB = msgB;
	this.show = show;
	this.markingPeriod = markingPeriod;
	this.ADF = ADF;
	this.ADT = ADT;
	this.ga = ga;
	this.lDate = lDate;
	reportDate = rDate;

	this.sigLines = sigLines;
	gpaCumType = gpaC;

	this.pFormat = pFormat;
  }

  /**
   * Draws one page and returns PAGE_EXISTS both for a finished page and for one cut short by a
   * break check. It returns NO_SUCH_PAGE as soon as the index reaches totalPages. Every call
   * requeries the student, sponsor and switch tables, because page-0 locals such as gradeDisplay
   * are not kept between calls.
   */
  public int print(Graphics g, PageFormat pageFormat, int page) {
	Font font14 = new Font("helvetica", Font.BOLD, 14);
	Font font10 = new Font("helvetica", Font.BOLD, 10);
	Font font8 = new Font("helvetica", Font.PLAIN, 8);
	Font font8B = new Font("helvetica", Font.BOLD, 8);
	Font font7 = new Font("helvetica", Font.PLAIN, 7);
	Font font7B = new Font("helvetica", Font.BOLD, 7);
	Font font6 = new Font("helvetica", Font.PLAIN, 6);
	Font font5 = new Font("helvetica", Font.PLAIN, 5);
	String str, grade = "";

	String fcode = "";
	int gradeLine = 0; //Y axis coordinate
	boolean isSixWeek = false;
	boolean isNineWeek = false;
	boolean isFourXFour = false;
	boolean isEightWeek = false;
	boolean isLastGrade = false;
	boolean isPSMail = false;
	int recordPeriod = 1;
	// Reloaded on every call so the conduct section can map comment codes to labels. manualReader
	// is asked again for the grade_comments list each time.
	JComboBox commentsC = ComboLoader("grade_comments");

	//------- Setup a Multiple Page Report Type ---------------------
	pageCount = page + 1;
	// The cut-off is tested before passCnt moves, so a refused index does not change the even/odd
	// pairing of later calls.
	if (page >= totalPages)
	  return NO_SUCH_PAGE;
	// Counted for every call. Committing state only on even counts relies on calls arriving in
	// pairs for the same page.
	passCnt++;
	//---------------------------------------------------------------

	//Add in for graphics2D
	if (g2d != null) {
	  // The previous call's copy is disposed before a new one is taken, so at most one Graphics
	  // copy is held at a time.
	  g2d.dispose();
	  g2d = null;
	}
	// Drawing goes through a copy, so the translate and clip below do not change the caller's
	// Graphics.
	g2d = (Graphics2D) g.create();
	g = null;
	//Add in for graphics2D

	isPSMail = report.toUpperCase().indexOf("PS MAIL") > -1;

	// PS MAIL cards use 45-point margins and a 522 × 711 imageable area; other cards use 36-point
	// margins and 540 × 720. A fresh Paper is put on the PageFormat passed in, so the sizes read
	// next come from these numbers rather than from the printer's own format.
	if (isPSMail) {
	  g2d.setClip(45, 45, 522, 711);
	  Paper p = new Paper();
	  p.setImageableArea(45.0, 45.0, 522.0, 711.0);
	  pageFormat.setPaper(p);
	  p = null;
	}
	else {
	  g2d.setClip(36, 36, 540, 720);
	  Paper p = new Paper();
	  p.setImageableArea(36.0, 36.0, 540.0, 720.0);
	  pageFormat.setPaper(p);
	  p = null;
	}
	// After the translate, x = 0 and y = 0 are the top-left of the imageable box. Every coordinate
	// below is relative to it, with width 540 or 522 and height 720 or 711.
	int positionX = (int) pageFormat.getImageableX();
	int positionY = (int) pageFormat.getImageableY();
	int width = (int) pageFormat.getImageableWidth();
	int height = (int) pageFormat.getImageableHeight();
	pageFormat = null;

	g2d.translate(positionX, positionY);
	g2d.setPaint(Color.black);
	//------- Student Name And SIDNO --------------------
	double xco = 0;
	//================ STUDENT NAME AND SIDNO========================
	g2d.setFont(font8B);
	// Header baselines are fixed: SIDNO at 54; student, homeroom and date at 63; principal,
	// counselor or advisor, and grade/year at 72.
	str = "STUDENT: " + student;
	g2d.drawString(str, 0, 63);
	g2d.setFont(font8);
	str = "SIDNO: " + sidno;
	// Centering subtracts half the string width from half the page width: a 100-point string on a
	// 540 page starts at 220.
	xco = (width / 2 - g2d.getFontMetrics().stringWidth(str) / 2); //Centered
	g2d.drawString(str, (int) xco, 54);

	//---------------Date -----------------------------
	str = "DATE: " + reportDate;
	// Right-aligns with a 9-point gap before the edge: a 90-point string on a 540 page starts at
	// 441.
	xco = (width - (g2d.getFontMetrics().stringWidth(str) + 9));
	g2d.drawString(str, (int) xco, 63);

	String add1 = "", add2 = "", city = "", state = "", zip = "", homeroom = "",
		counselor = "", advisor = "", district = "", school = "", tmpCourse, tmpTeacher, tmpGpny, tmpPeriod;

	//------- Student Address ---------------------------
	try {
	  // Prefers the student row for this district, school and year whose STLDATE is after lDate or
	  // empty. Rows with stold = 'Y' are excluded here and in the fallback query.
	  PreparedStatement pstmt = dLink.prepareStatement("SELECT staddress1, staddress2, stcity, ststate, stzip, stgrade, sthomeroom, stcounselor, stadvisor, stdistrict, stschool, stfcode FROM stu0001 WHERE stsidno = ? AND (stold is null or stold <> 'Y') AND stdistrict = ? AND stschool = ? AND styear = ? AND (STLDATE > to_date(?,'MM/DD/YYYY') "
		  + " OR STLDATE IS NULL) ", false);
	  pstmt.setString(1, sidno);
	  pstmt.setString(2, ga.district);
	  pstmt.setString(3, ga.school);
	  pstmt.setString(4, ga.year);
	  pstmt.setString(5, lDate);
	  ResultSet addressRs = pstmt.executeQuery();
	  // first() returning false means no dated match, so the statement is replaced by the same
	  // query without the STLDATE test. The result set replaced that way is not closed here.
	  if (!addressRs.first()) {
		pstmt.close();
		pstmt = dLink.prepareStatement("SELECT staddress1, staddress2, stcity, ststate, stzip, stgrade, sthomeroom, stcounselor, stadvisor, stdistrict, stschool, stfcode FROM stu0001 WHERE stsidno = ? AND (stold is null or stold <> 'Y') AND stdistrict = ? AND stschool = ? AND styear = ? ", false);
		pstmt.setString(1, sidno);
		pstmt.setString(2, ga.district);
		pstmt.setString(3, ga.school);
		pstmt.setString(4, ga.year);
		addressRs = pstmt.executeQuery();
	  }
	  // first() already moved the cursor on the first query, so the loop is restarted from before
	  // the first row in both cases.
	  addressRs.beforeFirst();
	  // Each row overwrites the previous values, so with several matches the last row's address
	  // and grade are used.
	  while (addressRs.next()) {
		add1 = addressRs.getString("staddress1");
		add2 = addressRs.getString("staddress2");
		city = addressRs.getString("stcity");
		state = addressRs.getString("ststate");
		zip = addressRs.getString("stzip");
		grade = addressRs.getString("stgrade");
		homeroom = addressRs.getString("sthomeroom");
		counselor = addressRs.getString("stcounselor");
		advisor = addressRs.getString("stadvisor");
		district = addressRs.getString("stdistrict");
		school = addressRs.getString("stschool");
		fcode = addressRs.getString("stfcode");
	  }
	  // Nulls become empty strings so the length() checks and concatenations below never meet
	  // null. If the query failed, these fields keep their initial empty values, and grade stays
	  // empty.
	  if (add1 != null) add1 = add1.trim();
	  else add1 = "";
	  if (add2 != null) add2 = add2.trim();
	  else add2 = "";
	  if (city != null) city = city.trim();
	  else city = "";
	  if (state != null) state = state.trim();
	  else state = "";
	  if (zip != null) zip = zip.trim();
	  else zip = "";
	  if (grade != null) grade = grade.trim();
	  else grade = "";
	  if (homeroom != null) homeroom = homeroom.trim();
	  else homeroom = "";
	  if (counselor != null) counselor = counselor.trim();
	  else counselor = "";
	  if (advisor != null) advisor = advisor.trim();
	  else advisor = "";
	  if (district != null) district = district.trim();
	  else district = "";
	  if (school != null) school = school.trim();
	  else school = "";
	  if (fcode != null) fcode = fcode.trim();
	  else fcode = "";
	  // Hidden fields are blanked rather than skipped, so the empty-string tests on the homeroom
	  // and counselor rows suppress them.
	  if (!show[12]) homeroom = "";
	  if (!show[13]) counselor = "";
	  if (!show[16]) advisor = "";
	  addressRs.close();
	  addressRs = null;
	  pstmt.close();
	  pstmt = null;
	}
	catch (SQLException e) {
	  // SQL errors are only printed, and drawing continues with blank student fields.
	  System.out.println(e);
	}

	int promo_gd = -1;
	try {
	  // An empty or non-numeric grade level shows an error dialog on each print call for this
	  // student and falls back to 0. That selects markingPeriod[1], and a final report would then
	  // print promotion to grade 01.
	  promo_gd = Integer.parseInt(grade);
	}
	catch (NumberFormatException nfe) {
	  JOptionPane.showMessageDialog(null, "Sidno #" + sidno + ", " + student +
		  " has an invalid grade level of '" + grade + "'.\nPlease Check Student Master Record For Proper Grade Level.",
		  "Invalid Student Grade", JOptionPane.ERROR_MESSAGE);
	  promo_gd = 0;
	}

	// Example: grade "10" gives 10 and uses markingPeriod[0]; grade "07" parses to 7 and uses
	// markingPeriod[1].
	if (promo_gd > 8)
	  recordPeriod = Integer.parseInt(markingPeriod[0]);
	else
	  recordPeriod = Integer.parseInt(markingPeriod[1]);
	// ----------------- GRADE QUICK GUIDE -----------------------------------
	if (show[4]) {
	  // Fetches the five letter bands for the standard scale (alternate false) and then for the
	  // alternate scale (alternate true). ga.alternate is left true after this block.
	  String[] gd = {"A = ", "B = ", "C = ", "D = ", "F = "};
	  ga.alternate = false;
	  float[] lowA = ga.getLowAlphas(grade);
	  float[] highA = ga.getHighAlphas(grade);
	  float[] lowN = ga.getLowNumerics(grade);
	  float[] highN = ga.getHighNumerics(grade);
	  ga.alternate = true;
	  float[] lowAltA = ga.getLowAlphas(grade);
	  float[] highAltA = ga.getHighAlphas(grade);
	  float[] lowAltN = ga.getLowNumerics(grade);
	  float[] highAltN = ga.getHighNumerics(grade);
	  int x = gd.length;
	  // An alternate low A of 0 is treated as having no alternate scale. That selects the
	  // single-scale layout: letter ranges at x = 0 and numeric ranges at width - 72, on baselines
	  // 9, 18, 27, 36 and 45.
	  if (lowAltA[0] == 0) {
		g2d.setFont(font7);  //For those w/o an Alt Value...
		for (int i = 1; i < 6; i++) {
		  String ln = "" + d3Format.format(lowN[i - 1]);
		  String hn = "" + d3Format.format(highN[i - 1]);
		  // Pads the low bound three spaces at a time until it is at least 6 characters long, so
		  // "90.000" is unchanged and "9.000" becomes "   9.000". The high bound pads two at a
		  // time to at least 7, so "100.000" stays and "90.000" becomes "  90.000".
		  for (; ln.length() < 6;
			) {
			ln = "   " + ln;
		  }
		  for (; hn.length() < 7;
			) {
			hn = "  " + hn;
		  }
		  g2d.drawString(gd[i - 1] + d3Format.format(lowA[i - 1]) + " - " +
			  d3Format.format(highA[i - 1]), 0, 9 * i);
		  g2d.drawString(gd[i - 1] + ln + " - " + hn, width - 72, 9 * i);
		}
	  }
	  else {
		// Two-scale layout: each scale gets a 113 × 45 box, the standard one at the left edge and
		// the alternate one at width - 115. Rows sit on baselines 16 through 48 under 6-point
		// captions at baseline 6.
		g2d.setFont(font6);
		g2d.drawString("Standard Scale", 0, 6);
		g2d.drawString("Alternate Scale", width - 114, 6);
		for (int i = 1; i < 6; i++) {
		  String ln = "" + d3Format.format(lowN[i - 1]);
		  String hn = "" + d3Format.format(highN[i - 1]);
		  String lnAlt = "" + d3Format.format(lowAltN[i - 1]);
		  String hnAlt = "" + d3Format.format(highAltN[i - 1]);
		  for (; ln.length() < 6;
			) {
			ln = "   " + ln;
		  }
		  for (; hn.length() < 7;
			) {
			hn = "  " + hn;
		  }
		  for (; lnAlt.length() < 6;
			) {
			lnAlt = "   " + lnAlt;
		  }
		  for (; hnAlt.length() < 7;
			) {
			hnAlt = "  " + hnAlt;
		  }
		  g2d.drawString(gd[i - 1] + d3Format.format(lowA[i - 1]) + " - " +
			  d3Format.format(highA[i - 1]), 1, 8 * (i + 1));
		  // Within each box the letter range starts 1 point in and the numeric range 55 points in.
		  // The alternate box repeats this at width - 114 and width - 60.
		  g2d.drawString(gd[i - 1] + ln + " - " + hn, 55, 8 * (i + 1));
		  g2d.drawString(gd[i - 1] + d3Format.format(lowAltA[i - 1]) + " - " +
			  d3Format.format(highAltA[i - 1]), width - 114, 8 * (i + 1));
		  g2d.drawString(gd[i - 1] + lnAlt + " - " + hnAlt, width - 60, 8 * (i + 1));
		}
		g2d.setStroke(new BasicStroke(1));
		Rectangle2D.Double border = new Rectangle2D.Double(0, 7, 113, 45);
		g2d.draw(border);
		border = new Rectangle2D.Double(width - 115, 7, 113, 45);
		g2d.draw(border);
		border = null;
	  }
	  gd = null;
	  highN = null;
	  lowN = null;
	  highA = null;
	  lowA = null;
	  // Restores the 8-point font, which the grade/year line measures with.
	  g2d.setFont(font8);
	}
	// ----------------- GRADE QUICK GUIDE -----------------------------------
	gradeYear = "GRADE: " + grade + "  YEAR: " + ga.year;
	// Right-aligned on baseline 72 using the 8-point width. grade is the trimmed stgrade value, or
	// empty if none was found.
	gradeYear = gradeYear.trim();
	xco = (width - (g2d.getFontMetrics().stringWidth(gradeYear) + 9));
	g2d.drawString(gradeYear, (int) xco, 72);

	//=====PRINCIPAL NAME AND SCHOOL NAME AND ADDRESS ============
	principalName = "";
	String addressLine1 = "";
	String addressLine2 = "";
	String addressLine3 = "";
	try {
	  // Visits every matching sponsor row. principalName keeps appending across rows, while the
	  // school name and the three address lines end up holding the last row's values.
	  PreparedStatement pstmt = dLink.prepareStatement("SELECT spprinctitle,spprincfname,spprinclname, spname, spmaddress1,spmaddress2,spmcity,spstate,spmzip FROM sponsor WHERE spdistrict = ? AND spschool = ? AND spyear = ? ", false);
	  pstmt.setString(1, ga.district);
	  pstmt.setString(2, ga.school);
	  pstmt.setString(3, ga.year);
	  ResultSet princRs = pstmt.executeQuery();
	  while (princRs.next()) {
		// Columns 1 to 3 are the title and the two name parts. They are joined with single spaces
		// and null parts are skipped, so a null title with both names present gives "FIRST LAST"
		// after upper-casing.
		for (int ii = 1; ii < 4; ii++) {
		  if (princRs.getObject(ii) != null) {
			principalName += princRs.getObject(ii);
			principalName = principalName.trim();
			principalName += " ";
		  }
		}
		principalName = principalName.toUpperCase().trim();
		schoolName = princRs.getString("spname");
		schoolName = schoolName != null ? schoolName.trim() : "";
		addressLine1 = schoolName;
		// The mailing lines are used only on PS MAIL cards; addressLine1 repeats the school name.
		addressLine2 = princRs.getString("spmaddress1") != null ? princRs.getString("spmaddress1").trim() : "";
		// The second street line is appended after ", " only when present; otherwise addressLine2
		// keeps just the first line.
		addressLine2 = princRs.getString("spmaddress2") != null ? addressLine2 += ", " + princRs.getString("spmaddress2").trim() : addressLine2;
		// City, state and zip are concatenated directly, so a null column appears as the text
		// "null".
		addressLine3 = princRs.getString("spmcity") + "  " + princRs.getString("spstate") + "    " + princRs.getString("spmzip");
	  }

	  princRs.close();
	  princRs = null;
	  pstmt.close();
	  pstmt = null;
	}
	catch (SQLException pe) {
	  System.out.println(pe);
	}
	// Drawn on every page even when the sponsor query found nothing, leaving just the "PRINCIPAL:
	// " label.
	g2d.drawString("PRINCIPAL: " + principalName, 0, 72);

	g2d.setFont(font14);
	// schoolName stays null when no sponsor row matched or the query failed, so it is defaulted
	// before being measured.
	if (schoolName == null) schoolName = "";
	xco = (width / 2 - g2d.getFontMetrics().stringWidth(schoolName.toUpperCase().trim()) / 2); //Centered
	// The centering uses the 14-point bold width, so show[5] only decides whether the name is
	// drawn, not where.
	if (show[5]) {
	  g2d.drawString(schoolName.toUpperCase().trim(), (int) xco, 20);
	}
	//---------Stu Report Card Header ---------------------------------
	//------ CENTER REPORT TYPE ------------
	String REPORT_CARD = report.toUpperCase();
	// A title containing FINAL marks the final report, which later allows the promotion or
	// fail-code text.
	if (REPORT_CARD.indexOf("FINAL") > -1) isLastGrade = true;
	// PS MAIL titles drop their last 10 characters before centering; a 30-character title keeps
	// its first 20.
	REPORT_CARD = isPSMail ? REPORT_CARD.substring(0, REPORT_CARD.length() - 10) : REPORT_CARD.trim();
	xco = (width / 2 - g2d.getFontMetrics().stringWidth(REPORT_CARD) / 2); //Centered
	g2d.drawString(REPORT_CARD, (int) xco, 36);
	REPORT_CARD = null;

	//------ SETUP HOMEROOM ROW -------------
	g2d.setFont(font8B);
	String homeTeacher;
	// An empty homeroom, including one blanked by show[12], leaves the centre of baseline 63 free.
	if (homeroom.length() > 0) {
	  homeTeacher = "HOME ROOM: " + homeroom.toUpperCase().trim();
	  xco = (width / 2 - g2d.getFontMetrics().stringWidth(homeTeacher) / 2); //Centered
	  g2d.drawString(homeTeacher, (int) xco, 63); //CENTER HOMEROOM
	  homeTeacher = null;
	}

	//------ SETUP COUNSELOR AND ADVISOR ROW -------------
	String counsel;
	// Counselor and advisor share baseline 72. Both go on one centered line when both are present;
	// otherwise the non-empty one is drawn, and if both are blank nothing is drawn.
	if ((counselor.length() > 0) & (advisor.length() > 0)) { //TWO STRINGS
	  counsel = "COUNSELOR: " + counselor.toUpperCase().trim() + "  ADVISOR: " + advisor.toUpperCase().trim();
	  xco = (width / 2 - g2d.getFontMetrics().stringWidth(counsel) / 2); //Center
	  g2d.drawString(counsel, (int) xco, 72);
	}
	else if (counselor.length() > 0) {
	  counsel = "COUNSELOR: " + counselor.toUpperCase().trim();
	  xco = (width / 2 - g2d.getFontMetrics().stringWidth(counsel) / 2); //Centered
	  g2d.drawString(counsel, (int) xco, 72);
	}
	else if (advisor.length() > 0) {
	  counsel = "ADVISOR: " + advisor.toUpperCase().trim();
	  xco = (width / 2 - g2d.getFontMetrics().stringWidth(counsel) / 2); //Centered
	  g2d.drawString(counsel, (int) xco, 72);
	}

	g2d.setFont(font8);
	//------ NUMBER THE PAGES BELOW --------
	if (page > 0) {
	  String pageNumber = "*** CONTINUED FROM PAGE " + page + " ***";
	  xco = (width / 2 - g2d.getFontMetrics().stringWidth(pageNumber) / 2); //Center
	  g2d.drawString(pageNumber, (int) xco, height);
	}
	//------------- Cater TO THE FORMAT OF SIX/NINE/FOURxFOUR -----------
	String schedType = ga.getScheduleType(grade);
	// A null or blank schedule type becomes "6". A value other than 6, 9, 4 or 8 leaves all four
	// layout flags false, so none of the layout branches below runs.
	schedType = (schedType != null) ? schedType.trim() : "6";
	if (schedType.equals("")) schedType = "6";
	if (schedType.equals("6"))
	  isSixWeek = true;
	else if (schedType.equals("9"))
	  isNineWeek = true;
	else if (schedType.equals("4"))
	  isFourXFour = true;
	else if (schedType.equals("8")) isEightWeek = true;

	//============== Controlled by SWITCHES ===========================
	if (page == 0) {
	  // Defaults used when no SWITCHES row covers the grade. Positions follow the select list
	  // below: 0 mark style (A, N or B), 1 semester display (N hides), 2 final display (Y shows),
	  // 3 promotion mode (N, P or R), 4 GPA type (AB, NB, AL or NL), 5 and 6 the semester and
	  // final GPA column variants, 7 credit columns (Y shows), 8 swrcpartialcredit, 9
	  // swrcmovehalf, 10 the exam switch from record type 07.
	  String gradeDisplay[] = {"B", "Y", "Y", "B", "", "S", "F", "N", "Y", "S", "S"};
	  try {
		// Record-type 04 rows whose grade range swrcgdfrom to swrcgdthru covers the student's
		// grade. When several match, the last one wins. Only indexes 0 to 9 come from this row,
		// and a null column becomes an empty string, which matches none of the letter tests below.
		PreparedStatement pstmt = dLink.prepareStatement("SELECT swrcgradedisplay,swrcdispsem,swrcdispfin,swrcshowpromoted,swrcgpatype,swrcsemestergpa,swrcfinalgpa,swrcdisplaycredit,swrcpartialcredit, swrcmovehalf FROM SWITCHES WHERE swrectype = '04' AND swyear = ? AND swschool = ? AND swdistrict = ? AND to_number(swrcgdfrom,'00') <= to_number(?, '00') AND to_number(swrcgdthru,'00') >= to_number(?, '00') ", false);
		pstmt.setString(1, ga.year);
		pstmt.setString(2, ga.school);
		pstmt.setString(3, ga.district);
		pstmt.setString(4, grade);
		pstmt.setString(5, grade);
		ResultSet rs = pstmt.executeQuery();
		rs.last();
		if (rs.last()) {
		  for (int i = 0; i < 10; i++) {
			gradeDisplay[i] = rs.getString(i + 1);
			gradeDisplay[i] = gradeDisplay[i] != null ? gradeDisplay[i].trim() : "";
		  }
		}
		rs.close();
		rs = null;
		pstmt.close();
		pstmt = null;
	  }
	  catch (SQLException e) {
		System.out.println("GradeDisplay " + e.getMessage());
	  }
	  //-- PASS GRADE CODES 07 -------------
	  try {
		// Record type 07 supplies only index 10. "N" there blanks the exam headers and, in 4x4
		// rows, suppresses the "  ***" exam placeholders.
		PreparedStatement pstmt = dLink.prepareStatement("SELECT swpgexamrequired FROM SWITCHES WHERE swrectype = '07' AND swyear = ? AND swschool = ? AND swdistrict = ? AND to_number(swpggdfrom,'00') <= to_number(?, '00') AND to_number(swpggdthru,'00') >= to_number(?, '00') ", false);
		pstmt.setString(1, ga.year);
		pstmt.setString(2, ga.school);
		pstmt.setString(3, ga.district);
		pstmt.setString(4, grade);
		pstmt.setString(5, grade);
		ResultSet rs = pstmt.executeQuery();
		if (rs.last()) {
		  gradeDisplay[10] = rs.getString(1);
		  gradeDisplay[10] = gradeDisplay[10] != null ? gradeDisplay[10].trim() : "";
		}
		rs.close();
		rs = null;
		pstmt.close();
		pstmt = null;
	  }
	  catch (SQLException e) {
		System.out.println("GradeDisplay(2) " + e.getMessage());
	  }
	  //----------- THEN DISPLAY THE COLUMNS --------------------------------
	  String header6[] = {"SUBJECT", "   1", "   2", "   3", " EX1", "SEM1", "   4", "   5", "   6", " EX2", "SEM2", " FIN", " TEACHER", "CRED", "EARN"};
	  String header9[] = {"SUBJECT", "   1", "   2", " EX1", "SEM1", "   3", "   4", " EX2", "SEM2", " FIN", " TEACHER", "CRED", "EARN"};
	  String header4[];
	  // show[15] picks between two 4x4 column orders: both periods of a term, then both exams and
	  // both semesters; or each period followed by its own exam and semester.
	  if (show[15])
		header4 = new String[]{"SUBJECT", "   1", "   2",
			" EX1", " EX2", "SEM1", "SEM2", " FIN",
			"   3", "   4",
			" EX3", " EX4", "SEM3", "SEM4", " FIN",
			" TEACHER", "CRED", "EARN"};
	  else
		header4 = new String[]{"SUBJECT", "   1", " EX1", "SEM1", "   2",
			" EX2", "SEM2", " FIN", "   3", " EX3", "SEM3", "   4",
			" EX4", "SEM4", " FIN", " TEACHER", "CRED", "EARN"};

	  //========= SETUP COLUMN HEADER ROW ==============================
	  g2d.setFont(font8B);
	  if (isSixWeek) {
		g2d.drawString(header6[0], 0, 89);
		//================ COLUMN LOCATIONS ============================================
		int head = 99;
		for (int i = 1; i < 13; i++) { //Hide the third period columns for district 067
		  // A hidden label is replaced with an empty string rather than removed, so head still
		  // advances and the remaining labels keep the x positions the marks are drawn at.
		  if (ga.district.equals("067") & ((i == 3) | (i == 8))) {
			header6[i] = "";
		  }
		  if (((i == 4) | (i == 9)) & gradeDisplay[10].equals("N")) {
			header6[i] = "";
		  }
		  if (((i == 5) | (i == 10))
			  & gradeDisplay[1].equals("N")) {
			header6[i] = "";
		  }
		  if (((i == 11)
			  & (!gradeDisplay[2].equals("Y")))) {
			header6[i] = "";
		  }
		  g2d.drawString(header6[i], head, 89);
		  head += 27;
		}
		// Credit labels start 63 points after the last slot. The six-week head is 99 + 12 × 27 =
		// 423 after the loop, so CRED lands at 486 and EARN at 513, beside the row values at 491
		// and 518. PS MAIL cards show a single CREDIT label.
		if (gradeDisplay[7].equals("Y")) {
		  head += 63;
		  if (isPSMail) {
			g2d.drawString("CREDIT", head, 89);
		  }
		  else {
			g2d.drawString(header6[13], head, 89);
			head += 27;
			g2d.drawString(header6[14], head, 89);
		  }
		}

	  }
	  else if (isNineWeek | isEightWeek) {
		g2d.drawString(header9[0], 0, 89);
		//================ COLUMN LOCATIONS ============================================
		int head = 109;
		for (int i = 1; i < 11; i++) {
		  if (((i == 3) | (i == 7)) & gradeDisplay[10].equals("N")) {
			header9[i] = "";
		  }
		  if (((i == 4) | (i == 8))
			  & gradeDisplay[1].equals("N")) {
			header9[i] = "";
		  }
		  if (((i == 9)
			  & (!gradeDisplay[2].equals("Y")))) {
			header9[i] = "";
		  }
		  g2d.drawString(header9[i], head, 89);
		  head += 31;
		}
		if (gradeDisplay[7].equals("Y")) {
		  head += 63;
		  if (isPSMail) {
			g2d.drawString("CREDIT", head, 89);
		  }
		  else {
			g2d.drawString(header9[11], head, 89);
			head += 31;
			g2d.drawString(header9[12], head, 89);
		  }
		}
	  }
	  else if (isFourXFour) {
		// 4x4 uses 7-point bold and a 23-point step from x = 88, so fifteen slots fit before the
		// credit labels at 496 and 519.
		g2d.setFont(font7B);
		g2d.drawString(header4[0], 0, 89);
		//================ COLUMN LOCATIONS ============================================
		int head = 88;
		for (int i = 1; i < 16; i++) {
		  // Exam slots hidden when the exam switch is N are 3, 4, 10 and 11 in the show[15] order,
		  // and 2, 5, 9 and 12 in the other order. Semester slots hidden when gradeDisplay[1] is N
		  // are 5, 6, 12 and 13 versus 3, 6, 10 and 13.
		  if (show[15] & ((i == 3) | (i == 4) | (i == 10) | (i == 11)) & gradeDisplay[10].equals("N")) {
			header4[i] = "";
		  }
		  else if (!show[15] & ((i == 2) | (i == 5) | (i == 9) | (i == 12)) & gradeDisplay[10].equals("N")) {
			header4[i] = "";
		  }
		  if (show[15] & ((i == 5) | (i == 6) | (i == 12) | (i == 13)) & gradeDisplay[1].equals("N")) {
			header4[i] = "";
		  }
		  else if (!show[15] & ((i == 3) | (i == 6) | (i == 10) | (i == 13)) & gradeDisplay[1].equals("N")) {
			header4[i] = "";
		  }
		  // The two FIN slots, 7 and 14, need final display set to Y in either order.
		  if ((((i == 7) | (i == 14)) & (!gradeDisplay[2].equals("Y")))) {
			header4[i] = "";
		  }
		  g2d.drawString(header4[i], head, 89);
		  head += 23;
		}
		if (gradeDisplay[7].equals("Y")) {
		  head += 63;
		  if (isPSMail) {
			g2d.drawString("CREDIT", head, 89);
		  }
		  else {
			g2d.drawString(header4[16], head, 89);
			head += 23;
			g2d.drawString(header4[17], head, 89);
		  }
		}
	  }
	  //------------------------------------------------------------------------------------
	  header4 = null;
	  header9 = null;
	  header6 = null;
	  //================ QUERY THE DATABASE ==========================================
	  String queryStr = (isEightWeek) ?
		  "and (to_number(grgpny,'9') < 3 OR grsection in (select distinct resection from resource where reyear = '" + ga.year +
		  "' " + "and redistrict = '" + ga.district + "' and (resemester = 'Y' and resemester2 = 'Y' " +
		  "and resemester3 = 'Y' and resemester4 = 'Y'))) " : "";
	  // For these district and school pairs on nine-week schedules, sections with resemester or
	  // resemester2 set to Y are left out of the first pass. A non-empty queryStr also lifts the
	  // period tests below that require queryStr.length() < 1.
	  if (ga.district.equals("023") &
		  isNineWeek & (ga.school.equals("007") | ga.school.equals("015") | ga.school.equals("020")
		  | ga.school.equals("022") | ga.school.equals("024"))) {
		queryStr +=
			"and grsection not in (select distinct resection from resource where reyear = '" + ga.year + "' " +
			"and redistrict = '" + ga.district + "' " +
			"and (resemester = 'Y' or resemester2 = 'Y'))";
	  }
	  else if (ga.district.equals("048") & isNineWeek & ga.school.equals("001")) {
		queryStr += " and grsection not in (select distinct resection from resource where reyear = '" + ga.year + "' and redistrict = '" + ga.district + "' and (resemester = 'Y' or resemester2 = 'Y')) ";
	  }
	  try {
		// Rows must arrive grouped by course, then by grgpny, because the loop detects a new
		// course or a new half only by comparing each row with the previous one. "Course Name
		// Order" sorts by course code; any other value sorts by class period first.
		String ORDERBY = (order.equals("Course Name Order")) ?
			"ORDER BY grcorlocal asc, grgpny, grrectype desc, grrecperiod" :
			"ORDER BY grperiod, grcorlocal asc, grgpny, grrectype desc, grrecperiod";
		PreparedStatement pstmt = dLink.prepareStatement("SELECT grcorlocal,grrectype,grrecperiod,grteacher,grtotgp, grmark, grperiod, grgpny,grsection FROM grades WHERE grdistrict = ? AND grschyear = ? AND grsidno = ? " + queryStr + ORDERBY, false);
		pstmt.setString(1, ga.district);
		pstmt.setString(2, ga.year);
		pstmt.setString(3, sidno);
		ResultSet gradesRs = pstmt.executeQuery();
		// Grade rows start at baseline 99, below the column headers at 89, and each course line
		// adds 9.
		gradeLine = 99;
		// The fall banner is drawn on the starting baseline itself, so the first course line, at
		// 108, follows directly under it.
		if (queryStr.length() > 0) {
		  str = "*** FALL TERM CURRICULUM ***";
		  xco = (width / 2 - g2d.getFontMetrics().stringWidth(str) / 2);
		  g2d.drawString(str, (int) xco, gradeLine);
		}
		tmpCourse = "";
		int intGpny = 0;
		tmpGpny = "";
		tmpPeriod = "";
		tmpTeacher = "";
		// breakLine is true while the current course may still need a second line for its other
		// half; isGreen alternates the row shading per course.
		boolean breakLine = false;

		String period, course, numeric, alpha, teacher, recType, recPeriod, gpny, section;
		int tmpRecPeriod;
		boolean isGreen = true;
		// Each row holds one mark: record type P for a period, E for an exam, S for a semester or
		// F for a final. A course's marks are drawn on the current line as they arrive. The course
		// label is written only when the next course or half begins, or after the loop, so the
		// teacher and class period come from that course's rows.
		while (gradesRs.next()) { //PRINT LOOP FOR PASS 2 SWITCHES 04 CONTROLS
		  // "BAD" placeholders let the error dialog show which fields had been read before a
		  // failure.
		  period = "BAD";
		  course = "BAD";
		  numeric = "BAD";
		  alpha = "BAD";
		  teacher = "BAD";
		  recType = "BAD";
		  recPeriod = "BAD";
		  tmpRecPeriod = 0;
		  gpny = "BAD";
		  section = "BAD";
		  try {
			period = gradesRs.getString("grperiod");
			course = gradesRs.getString("grcorlocal");
			numeric = gradesRs.getString("grtotgp");
			alpha = gradesRs.getString("grmark");
			teacher = gradesRs.getString("grteacher");
			recType = gradesRs.getString("grrectype");
			recPeriod = gradesRs.getString("grrecperiod");
			// grrecperiod is read again as an int for the period cut-off. A null there becomes 0,
			// which never exceeds recordPeriod.
			tmpRecPeriod = gradesRs.getInt("grrecperiod");
			// grgpny is trimmed on read. If it is null, the NullPointerException is caught below,
			// the dialog lists the query and the fields read so far, and the row is skipped.
			gpny = gradesRs.getString("grgpny").trim();
			section = gradesRs.getString("grsection");

		  }
		  catch (NullPointerException e) {
			String msg = "Student #" + sidno + " has an incomplete grade record:\n\n" +
				pstmt.toString().substring(0, pstmt.toString().indexOf("FROM")) + "\n" +
				pstmt.toString().substring(pstmt.toString().indexOf("FROM"), pstmt.toString().indexOf("ORDER")) + "\n" +
				pstmt.toString().substring(pstmt.toString().indexOf("ORDER"), pstmt.toString().length()) + "\n\n" +
				"Class Period: [" + period + "]  Course: [" + course + "]  Teacher: [" + teacher + "]\n" +
				"RecType: [" + recType + "] RecPeriod: [" + recPeriod + "] Gpny: [" + gpny + "]  " +
				"Numeric: [" + numeric + "]  Alpha: [" + alpha + "]";
			JOptionPane.showMessageDialog(null, msg, "Processing Error!", JOptionPane.ERROR_MESSAGE);
			continue;
		  }
		  if (course != null) course = course.trim();
		  else course = "";
		  //Notify Red Flag if a class is taken below grade level!!!
		  if (course.indexOf("^") > -1) {
			belowGradeLevel = true;
		  }
		  // Runs for every row, before the tests below that read course settings back from ga
		  // (isBothTerms, isGrade40, isHalfTerm, isOneTerm, isHalfCredit, getCredit, getCUP).
		  ga.getCourseValues(grade, course);
		  // Rows for periods not yet reached are skipped; six- and eight-week compare directly, so
		  // with recordPeriod 2 a period-3 row is dropped. Nine-week second-semester periods are
		  // stored one higher (header periods 3 and 4 are rec periods 4 and 5), so from
		  // recordPeriod 3 the limit becomes recordPeriod + 1, and the nine-week tests apply only
		  // when queryStr is empty. 4x4 courses also allow + 1 when ga reports both terms or grade
		  // 40.
		  if ((isSixWeek & (tmpRecPeriod > recordPeriod)) ||
			  (isEightWeek & (tmpRecPeriod > recordPeriod)) ||
			  (isNineWeek & (recordPeriod < 3) & (tmpRecPeriod > recordPeriod) &
				  (queryStr.length() < 1)) ||
			  (isNineWeek & (recordPeriod >= 3) & (tmpRecPeriod > recordPeriod + 1) & (queryStr.length() < 1)) ||
			  (isFourXFour & ((!ga.isBothTerms() & !ga.isGrade40()) & (tmpRecPeriod > recordPeriod) |
				  ((ga.isBothTerms() | ga.isGrade40()) & (tmpRecPeriod > recordPeriod + 1)))))
			continue;
		  if (numeric != null) numeric = numeric.trim();
		  else numeric = "";
		  if (alpha != null) alpha = alpha.toUpperCase().trim();
		  else alpha = "";
		  if (teacher != null) teacher = teacher.toUpperCase().trim();
		  else teacher = "";
		  // Keeps the first word plus one more character and adds a period: "ABC DEF" becomes "ABC
		  // D.". A one-word name is kept whole.
		  if (teacher.indexOf(" ") > -1) {
			teacher = teacher.substring(0, teacher.indexOf(" ") + 2) + ".";
		  }
		  // A teacher at x = 396 plus 90 points ends at 486, where the six-week CRED column
		  // starts.
		  while (g2d.getFontMetrics().stringWidth(teacher) > 90) { //Allow up to 90 pixels
			teacher = teacher.substring(0, teacher.length() - 1);
		  }
		  String markAdjusted = "";
		  // Marker characters in the upper-cased letter mark set the legend flags. 'I' counts
		  // wherever it appears in the mark.
		  if (alpha.indexOf("*") > -1) {
			attendViolation = true;
		  }
		  if (alpha.indexOf("#") > -1) {
			districtViolation = true;
		  }
		  if (alpha.indexOf("@") > -1) {
			examViolation = true;
		  }
		  if (alpha.indexOf("I") > -1) {
			incompleteGrade = true;
		  }
		  // A pads the letter to 4 characters with single spaces, so "B" becomes "   B". N uses
		  // the numeric grade plus the first marker found among *, # and @, so "65" with "F*"
		  // becomes "65*", then "  65*". B joins the numeric and the letter, so "85B" becomes "
		  // 85B".
		  if (gradeDisplay[0].equals("A")) { //ALPHAGRADE
			markAdjusted = alpha;
			while (markAdjusted.length() < 4) markAdjusted = " " + markAdjusted;
		  }
		  else if (gradeDisplay[0].equals("N")) { //NUMERICGRADE
			markAdjusted = numeric;
			// District 053 shows the numeric grade only on P rows whose letter is neither P nor I;
			// every other row shows the letter, with no marker appended.
			if (ga.district.equals("053")) {
			  if (recType.equals("P") &
				  !(alpha.equalsIgnoreCase("P")) &
				  !(alpha.equalsIgnoreCase("I"))) markAdjusted = numeric;
			  else markAdjusted = alpha;
			}
			else {
			  if (alpha.indexOf("*") > -1) {
				markAdjusted += "*";
			  }
			  else if (alpha.indexOf("#") > -1) {
				markAdjusted += "#";
			  }
			  else if (alpha.indexOf("@") > -1) {
				markAdjusted += "@";
			  }
			}
			while (markAdjusted.length() < 4) markAdjusted = "  " + markAdjusted;
		  }
		  else if (gradeDisplay[0].equals("B")) { //BOTH
			markAdjusted = numeric + alpha;
			while (markAdjusted.length() < 4) markAdjusted = "  " + markAdjusted;
		  }
		  // Letters S, N, U, W and R replace whatever mark text was built, padded to 4, except in
		  // districts 001 and 016. Because indexOf also accepts substrings, an empty letter or a
		  // pair such as "SN" takes this path too.
		  if (("SNUWR".indexOf(alpha) > -1) & (
			  !ga.district.equals("001") & !ga.district.equals("016"))) {
			markAdjusted = alpha;
			while (markAdjusted.length() < 4) markAdjusted = " " + markAdjusted;
		  }
		  // First row of the first course. Nothing is written yet; the line only advances, and the
		  // course's marks go on the new baseline.
		  if (tmpCourse.equalsIgnoreCase("")) {
			tmpCourse = course;
			tmpGpny = gpny;
			if (show[14]) { //============Color LINES For Readability======================
			  if ((passCnt % 2) == 0) {
				if (isGreen) {
				  g2d.setPaint(LTGREEN);
				  // The band is filled from the current gradeLine 9 points down before gradeLine
				  // advances, so it lies behind the text whose baseline is the new gradeLine.
				  g2d.fillRect(0, gradeLine, width, 9);
				  g2d.setPaint(Color.black);
				}
				isGreen = !isGreen;
			  }
			}
			gradeLine += 9;
			// Half-term courses may need a second line, except on six- and nine-week schedules
			// when grgpny is already above 3, and except grade-40 courses. One-term 4x4 courses
			// get one when grgpny is 1 or 2.
			if (ga.isHalfTerm()) {
			  try {
				// A grgpny that is not a number counts as 0, which sets breakLine under these
				// rules.
				intGpny = Integer.parseInt(gpny);
			  }
			  catch (NumberFormatException nfe) {
				intGpny = 0;
			  }
			  if (!isFourXFour & !isEightWeek & (intGpny > 3)) breakLine = false;
			  else breakLine = true;
			  if (ga.isGrade40()) breakLine = false;
			}
			else if (ga.isOneTerm() & isFourXFour) {
			  try {
				intGpny = Integer.parseInt(gpny);
			  }
			  catch (NumberFormatException nfe) {
				intGpny = 0;
			  }
			  if (intGpny > 2) breakLine = false;
			  else breakLine = true;
			}
			else breakLine = false;

		  }
		  else if (!course.equalsIgnoreCase(tmpCourse)) {
			if (show[14]) { //============Color LINES For Readability======================
			  if ((passCnt % 2) == 0) {
				if (isGreen) {
				  g2d.setPaint(LTGREEN);
				  g2d.fillRect(0, gradeLine, width, 9);
				  g2d.setPaint(Color.black);
				}
				isGreen = !isGreen;
			  }
			}
			str = tmpCourse;
			// TAKE PERIOD AND PREFIX IT TO STR
			str = tmpPeriod + "  " + str;

			g2d.drawString(str, 0, gradeLine);
			if (isSixWeek) g2d.drawString(tmpTeacher, 396, gradeLine);
			else if (isNineWeek | isEightWeek) g2d.drawString(tmpTeacher, 381, gradeLine);
			else if (isFourXFour) g2d.drawString(tmpTeacher, 410, gradeLine);
			tmpCourse = course;
			tmpGpny = gpny;
			gradeLine += 9;
			if (ga.isHalfTerm()) {
			  try {
				intGpny = Integer.parseInt(gpny);
			  }
			  catch (NumberFormatException nfe) {
				intGpny = 0;
			  }
			  if (!isFourXFour & !isEightWeek & (intGpny > 3)) breakLine = false;
			  else breakLine = true;
			  if (ga.isGrade40()) breakLine = false;
			}
			else if (ga.isOneTerm() & isFourXFour) {
			  try {
				intGpny = Integer.parseInt(gpny);
			  }
			  catch (NumberFormatException nfe) {
				intGpny = 0;
			  }
			  if (intGpny > 2) breakLine = false;
			  else breakLine = true;
			}
			else breakLine = false;
		  }
		  else if (ga.isHalfTerm() & breakLine) {
			try {
			  intGpny = Integer.parseInt(gpny);
			}
			catch (NumberFormatException nfe) {
			  intGpny = 0;
			}
			if (!isFourXFour & !isEightWeek & (intGpny > 3)) {
			  // The test here is !isGreen because the flag already flipped when this course began,
			  // so the second half gets the same shade as the first.
			  if (show[14]) { //============Color LINES For Readability======================
				if ((passCnt % 2) == 0) {
				  if (!isGreen) {
					g2d.setPaint(LTGREEN);
					g2d.fillRect(0, gradeLine, width, 9);
					g2d.setPaint(Color.black);
				  }
				}
			  }
			  str = tmpCourse;
			  // TAKE PERIOD AND PREFIX IT TO STR
			  str = tmpPeriod + "  " + str;

			  g2d.drawString(str, 0, gradeLine);
			  if (isSixWeek) g2d.drawString(tmpTeacher, 396, gradeLine);
			  else if (isNineWeek) g2d.drawString(tmpTeacher, 381, gradeLine);
			  gradeLine += 9;
			  breakLine = false;
			}
			else if ((isFourXFour | isEightWeek) & !gpny.equals(tmpGpny)) {
			  if (show[14]) { //============Color LINES For Readability======================
				if ((passCnt % 2) == 0) {
				  if (!isGreen) {
					g2d.setPaint(LTGREEN);
					g2d.fillRect(0, gradeLine, width, 9);
					g2d.setPaint(Color.black);
				  }
				}
			  }
			  str = tmpCourse;
			  // TAKE PERIOD AND PREFIX IT TO STR
			  str = tmpPeriod + "  " + str;

			  g2d.drawString(str, 0, gradeLine);
			  if (isFourXFour) g2d.drawString(tmpTeacher, 410, gradeLine);
			  if (isEightWeek) g2d.drawString(tmpTeacher, 381, gradeLine);
			  gradeLine += 9;
			  breakLine = false;
			}
		  }
		  else if (ga.isOneTerm() & isFourXFour & breakLine) { //For 4x4
			try {
			  intGpny = Integer.parseInt(gpny);
			}
			catch (NumberFormatException nfe) {
			  intGpny = 0;
			}
			if (intGpny > 2) {
			  if (show[14]) { //============Color LINES For Readability======================
				if ((passCnt % 2) == 0) {
				  if (!isGreen) {
					g2d.setPaint(LTGREEN);
					g2d.fillRect(0, gradeLine, width, 9);
					g2d.setPaint(Color.black);
				  }
				}
			  }
			  str = tmpCourse;
			  // TAKE PERIOD AND PREFIX IT TO STR
			  str = tmpPeriod + "  " + str;

			  g2d.drawString(str, 0, gradeLine);
			  if (isFourXFour) g2d.drawString(tmpTeacher, 410, gradeLine);
			  gradeLine += 9;
			  breakLine = false;
			}
		  }

		  // Exam rows do not update the remembered teacher and class period, so the course label
		  // shows those from its period, semester or final rows.
		  if (!recType.equals("E")) {
			tmpTeacher = teacher;
			tmpPeriod = period;
		  }
		  // x position of this row's mark. It stays 0 for a row that matches no rule below.
		  int col = 0, times = 0, increase = 0;
		  // Six-week columns: P1 99, P2 126, P3 153, EX1 180, SEM1 206, P4 234, P5 261, P6 288,
		  // EX2 315, SEM2 342, FIN 369.
		  if (isSixWeek) {
			if ((recType.equals("P")) & (recPeriod.equals("1")))
			  col = 99;
			else if ((recType.equals("P")) & (recPeriod.equals("2")))
			  col = 126;
			else if ((recType.equals("P")) & (recPeriod.equals("3"))) {
			  // District 067 blanks third-period marks, matching the P3 and P6 headers it hides.
			  if (ga.district.equals("067")) markAdjusted = "";
			  col = 153;
			}
			else if ((recType.equals("E")) & (recPeriod.equals("1")))
			  col = 180;
			else if ((recType.equals("S")) & (recPeriod.equals("1"))) {
			  // With semester display off, only a '#' survives, drawn as "   #". Each semester
			  // mark also stays blank until its last period is reached: S1 needs recordPeriod 3.
			  if (gradeDisplay[1].equals("N"))
				markAdjusted = (markAdjusted.indexOf("#") > -1) ? "   #" : "";
			  if (recordPeriod < 3) markAdjusted = "";
			  col = 206;
			}
			else if ((recType.equals("P")) & (recPeriod.equals("4")))
			  col = 234;
			else if ((recType.equals("P")) & (recPeriod.equals("5")))
			  col = 261;
			else if ((recType.equals("P")) & (recPeriod.equals("6"))) {
			  if (ga.district.equals("067")) markAdjusted = "";
			  col = 288;
			}
			else if ((recType.equals("E")) & (recPeriod.equals("2")))
			  col = 315;
			else if ((recType.equals("S")) & (recPeriod.equals("2"))) {
			  if (gradeDisplay[1].equals("N"))
				markAdjusted = (markAdjusted.indexOf("#") > -1) ? "   #" : "";
			  // S2 needs recordPeriod 6, the last six-week period.
			  if (recordPeriod < 6) markAdjusted = "";
			  col = 342;
			}
			else if ((recType.equals("F")) & (recPeriod.equals("1"))) {
			  // The final shows only when final display is Y. It is hidden for half-credit courses
			  // under 1.0 credit when gradeDisplay[9] is N. For full-credit courses it also needs
			  // recordPeriod 6, except in district 057.
			  if (!gradeDisplay[2].equals("Y")) markAdjusted = "";
			  if ((gradeDisplay[9].equals("N")) & ga.isHalfCredit() &
				  (ga.getCredit() < 1.0f)) markAdjusted = "";
			  if ((recordPeriod < 6) & !ga.isHalfCredit() & !ga.district.equals("057")) markAdjusted = "";
			  col = 369;
			}
			// Credit values are drawn on every row of the course, at the same baseline and for
			// tmpCourse, which already names the current course. PS MAIL shows only getCUEarned at
			// 491; other cards show getCUP at 491 and getCUEarned at 518.
			if (gradeDisplay[7].equals("Y")) {
			  if (isPSMail) {
				g2d.drawString(ga.getCUEarned(sidno, grade, tmpCourse, section), 491, gradeLine);
			  }
			  else {
				g2d.drawString(ga.getCUEarned(sidno, grade, tmpCourse, section), 518, gradeLine);
				g2d.drawString(ga.getCUP(), 491, gradeLine);
			  }
			}
		  }
		  else if (isNineWeek) {
			// Nine-week columns: P1 109, P2 140, EX1 171, SEM1 202, rec periods 4 and 5 at 233 and
			// 264 (header periods 3 and 4), EX2 295, SEM2 326, FIN 357.
			if ((recType.equals("P")) & (recPeriod.equals("1")))
			  col = 109;
			else if ((recType.equals("P")) & (recPeriod.equals("2")))
			  col = 140;
			else if ((recType.equals("E")) & (recPeriod.equals("1")))
			  col = 171;
			else if ((recType.equals("S")) & (recPeriod.equals("1"))) {
			  if (gradeDisplay[1].equals("N"))
				markAdjusted = (markAdjusted.indexOf("#") > -1) ? "   #" : "";
			  // S1 needs recordPeriod 2, and S2 needs 4, the rec period holding header period 3.
			  // These gates apply only when queryStr is empty.
			  if ((recordPeriod < 2) & (queryStr.length() < 1)) markAdjusted = "";
			  col = 202;
			}
			else if ((recType.equals("P")) & (recPeriod.equals("4")))
			  col = 233;
			else if ((recType.equals("P")) & (recPeriod.equals("5")))
			  col = 264;
			else if ((recType.equals("E")) & (recPeriod.equals("2")))
			  col = 295;
			else if ((recType.equals("S")) & (recPeriod.equals("2"))) {
			  if (gradeDisplay[1].equals("N"))
				markAdjusted = (markAdjusted.indexOf("#") > -1) ? "   #" : "";
			  if ((recordPeriod < 4) & (queryStr.length() < 1)) markAdjusted = "";
			  col = 326;
			}
			else if ((recType.equals("F")) & (recPeriod.equals("1"))) {
			  if (!gradeDisplay[2].equals("Y")) markAdjusted = "";
			  if ((gradeDisplay[9].equals("N")) & ga.isHalfCredit() &
				  (ga.getCredit() < 1.0f)) markAdjusted = "";
			  // District 006 blanks a full-credit final before recordPeriod 4 even when queryStr
			  // is set; other districts apply that gate only when queryStr is empty.
			  if ((recordPeriod < 4) & !ga.isHalfCredit() & !ga.district.equals("006") &
				  (queryStr.length() < 1)) markAdjusted = "";
			  if (recordPeriod < 4 & !ga.isHalfCredit() & ga.district.equals("006")) markAdjusted = "";
			  col = 357;
			}
			if (gradeDisplay[7].equals("Y")) {
			  if (isPSMail) {
				g2d.drawString(ga.getCUEarned(sidno, grade, tmpCourse, section), 487, gradeLine);
			  }
			  else {
				g2d.drawString(ga.getCUEarned(sidno, grade, tmpCourse, section), 518, gradeLine);
				g2d.drawString(ga.getCUP(), 487, gradeLine);
			  }
			}
		  }
		  else if (isEightWeek) {
			// The eight-week first pass reuses the nine-week positions. Rec period 3, or rec
			// period 4 on a grgpny-4 row, takes the slot at 233; rec period 5, or rec period 4 on
			// a grgpny-2 row, takes 264.
			if ((recType.equals("P")) & (recPeriod.equals("1")))
			  col = 109;
			else if ((recType.equals("P")) & (recPeriod.equals("2")))
			  col = 140;
			else if ((recType.equals("E")) & (recPeriod.equals("1")))
			  col = 171;
			else if ((recType.equals("S")) & (recPeriod.equals("1"))) {
			  if (gradeDisplay[1].equals("N"))
				markAdjusted = (markAdjusted.indexOf("#") > -1) ? "   #" : "";
			  // Same semester and final gates as nine-week: S1 from recordPeriod 2, S2 and the
			  // full-credit final from 4, when queryStr is empty.
			  if ((recordPeriod < 2) & (queryStr.length() < 1)) markAdjusted = "";
			  col = 202;
			}
			else if ((recType.equals("P")) & (recPeriod.equals("3")) |
				(recType.equals("P")) & (recPeriod.equals("4")) & (gpny.equals("4")))
			  col = 233;
			else if ((recType.equals("P")) & (recPeriod.equals("4")) & (gpny.equals("2")) |
				(recType.equals("P")) & (recPeriod.equals("5")))
			  col = 264;
			else if ((recType.equals("E")) & (recPeriod.equals("2")))
			  col = 295;
			else if ((recType.equals("S")) & (recPeriod.equals("2"))) {
			  if (gradeDisplay[1].equals("N"))
				markAdjusted = (markAdjusted.indexOf("#") > -1) ? "   #" : "";
			  if ((recordPeriod < 4) & (queryStr.length() < 1)) markAdjusted = "";
			  col = 326;
			}
			else if ((recType.equals("F")) & (recPeriod.equals("1"))) {
			  if (!gradeDisplay[2].equals("Y")) markAdjusted = "";
			  if ((gradeDisplay[9].equals("N")) & ga.isHalfCredit() &
				  (ga.getCredit() < 1.0f)) markAdjusted = "";
			  if ((recordPeriod < 4) & !ga.isHalfCredit() & !ga.district.equals("006") &
				  (queryStr.length() < 1)) markAdjusted = "";
			  if (recordPeriod < 4 & !ga.isHalfCredit() & ga.district.equals("006")) markAdjusted = "";
			  col = 357;
			}
			if (gradeDisplay[7].equals("Y")) {
			  if (isPSMail) {
				g2d.drawString(ga.getCUEarned(sidno, grade, tmpCourse, section), 487, gradeLine);
			  }
			  else {
				g2d.drawString(ga.getCUEarned(sidno, grade, tmpCourse, section), 518, gradeLine);
				g2d.drawString(ga.getCUP(), 487, gradeLine);
			  }
			}
		  }
		  else if (isFourXFour & show[15]) {
			if ((recType.equals("P")) & (recPeriod.equals("1"))) {
			  // For courses where ga reports both terms or grade 40, the P1 and P2 marks are also
			  // drawn in the SEM1 and SEM2 slots, unless semester display is off.
			  if ((ga.isBothTerms() | ga.isGrade40()) & !gradeDisplay[1].equals("N"))
				g2d.drawString(markAdjusted, 180, gradeLine);
			  col = 88;
			}
			else if ((recType.equals("P")) & (recPeriod.equals("2"))) {
			  if ((ga.isBothTerms() | ga.isGrade40()) & !gradeDisplay[1].equals("N"))
				g2d.drawString(markAdjusted, 203, gradeLine);
			  col = 111;
			}
			else if ((recType.equals("E")) & (recPeriod.equals("1"))) {
			  // For those courses, exam rows move to a later slot, and "  ***" fills an exam slot
			  // unless the exam switch is N: EX1 goes to 157 with the placeholder at 134, and EX2
			  // goes to 318 with it at 295.
			  if (ga.isBothTerms() | ga.isGrade40()) {
				col = 157;
				if (!gradeDisplay[10].equals("N"))
				  g2d.drawString("  ***", 134, gradeLine);
			  }
			  else col = 134;
			}
			else if ((recType.equals("E")) & (recPeriod.equals("2"))) {
			  if (ga.isBothTerms() | ga.isGrade40()) {
				col = 318;
				if (!gradeDisplay[10].equals("N"))
				  g2d.drawString("  ***", 295, gradeLine);
			  }
			  else col = 157;
			}
			else if ((recType.equals("S")) &
				(gpny.equals("1"))) {
			  if (gradeDisplay[1].equals("N"))
				markAdjusted = (markAdjusted.indexOf("#") > -1) ? "   #" : "";
			  // S1 is blanked only when recordPeriod is below 1; S2 needs period 2.
			  if (recordPeriod < 1) markAdjusted = "";
			  col = 180;
			}
			else if ((recType.equals("S")) &
				(gpny.equals("2"))) {
			  if (gradeDisplay[1].equals("N"))
				markAdjusted = (markAdjusted.indexOf("#") > -1) ? "   #" : "";
			  if (recordPeriod < 2) markAdjusted = "";
			  col = 203;
			}
			else if ((recType.equals("F")) & (gpny.equals("1"))) {
			  if (!gradeDisplay[2].equals("Y")) markAdjusted = "";
			  if ((gradeDisplay[9].equals("N")) & ga.isHalfCredit() &
				  (ga.getCredit() < 1.0f)) markAdjusted = "";
			  if ((recordPeriod < 2) & !ga.isHalfCredit()) markAdjusted = "";
			  col = 226;
			}
			else if ((recType.equals("F")) & (gpny.equals("2"))) {
			  if (!gradeDisplay[2].equals("Y")) markAdjusted = "";
			  if ((gradeDisplay[9].equals("N")) & ga.isHalfCredit() &
				  (ga.getCredit() < 1.0f)) markAdjusted = "";
			  if ((recordPeriod < 2) & !ga.isHalfCredit()) markAdjusted = "";
			  col = 226;
			}
			else if ((recType.equals("P")) & (recPeriod.equals("3"))) {
			  col = 249;
			}
			else if ((recType.equals("P")) & (recPeriod.equals("4"))) {
			  // For both-terms or grade-40 courses, P4 shares the P3 slot, draws an exam
			  // placeholder at 295 and also repeats its mark at 341.
			  if (ga.isBothTerms() | ga.isGrade40()) {
				if (!gradeDisplay[10].equals("N"))
				  g2d.drawString("  ***", 295, gradeLine);
				if (!gradeDisplay[1].equals("N"))
				  g2d.drawString(markAdjusted, 341, gradeLine);
				col = 249;
			  }
			  else col = 272;
			}
			else if ((recType.equals("P")) & (recPeriod.equals("5"))) {
			  if (ga.isBothTerms() | ga.isGrade40()) {
				if (!gradeDisplay[1].equals("N"))
				  g2d.drawString(markAdjusted, 364, gradeLine);
				col = 272;
			  }
			}
			else if ((recType.equals("E")) & (recPeriod.equals("3"))) {
			  col = 295;
			}
			else if ((recType.equals("E")) & (recPeriod.equals("4"))) {
			  col = 318;
			}
			else if ((recType.equals("S")) & (gpny.equals("3"))) {
			  if (gradeDisplay[1].equals("N"))
				markAdjusted = (markAdjusted.indexOf("#") > -1) ? "   #" : "";
			  // A grgpny-3 semester waits for recordPeriod 3 only on courses that are neither
			  // both-terms nor grade 40. Those two course kinds place it at 226 instead of 341.
			  if ((recordPeriod < 3) & !ga.isBothTerms() & !ga.isGrade40()) markAdjusted = "";
			  if (ga.isBothTerms() | ga.isGrade40()) col = 226;
			  else col = 341;
			}
			else if ((recType.equals("S")) & (gpny.equals("4"))) {
			  if (gradeDisplay[1].equals("N"))
				markAdjusted = (markAdjusted.indexOf("#") > -1) ? "   #" : "";
			  if (recordPeriod < 4) markAdjusted = "";
			  col = 364;
			}
			else if ((recType.equals("S")) & (gpny.equals("6"))) { // FINAL S
			  // A grgpny-6 semester row never shows a mark.
			  markAdjusted = "";
			  col = 364;
			}
			else if ((recType.equals("F")) & (gpny.equals("3"))) {
			  if (!gradeDisplay[2].equals("Y")) markAdjusted = "";
			  if ((gradeDisplay[9].equals("N")) & ga.isHalfCredit() &
				  (ga.getCredit() < 1.0f) & !ga.isGrade40())
				markAdjusted = "";
			  if ((recordPeriod < 4) & !ga.isHalfCredit()) markAdjusted = "";
			  if (ga.isGrade40()) col = 226;
			  else col = 387;
			}
			else if ((recType.equals("F")) & (gpny.equals("4"))) {
			  if (!gradeDisplay[2].equals("Y")) markAdjusted = "";
			  if ((gradeDisplay[9].equals("N")) & ga.isHalfCredit() &
				  (ga.getCredit() < 1.0f)) markAdjusted = "";
			  if ((recordPeriod < 4) & !ga.isHalfCredit()) markAdjusted = "";
			  col = 387;
			}
			else if ((recType.equals("F")) & (gpny.equals("6"))) {
			  if (!gradeDisplay[2].equals("Y")) markAdjusted = "";
			  if ((gradeDisplay[9].equals("N")) & ga.isHalfCredit() &
				  (ga.getCredit() < 1.0f) & !ga.isGrade40())
				markAdjusted = "";
			  if ((recordPeriod < 4) & !ga.isHalfCredit()) markAdjusted = "";
			  col = 387;
			}
			// 4x4 credit values sit at 501 and 524, under the CRED and EARN labels at 496 and 519.
			if (gradeDisplay[7].equals("Y")) {
			  if (isPSMail) {
				g2d.drawString(ga.getCUEarned(sidno, grade, tmpCourse, section), 501, gradeLine);
			  }
			  else {
				g2d.drawString(ga.getCUEarned(sidno, grade, tmpCourse, section), 524, gradeLine);
				g2d.drawString(ga.getCUP(), 501, gradeLine);
			  }
			}
		  }
		  else if (isFourXFour & !show[15]) {
			if ((recType.equals("P")) & (recPeriod.equals("1"))) {
			  if ((ga.isBothTerms() | ga.isGrade40()) & !gradeDisplay[1].equals("N"))
				g2d.drawString(markAdjusted, 134, gradeLine);
			  col = 88;
			}
			else if ((recType.equals("P")) & (recPeriod.equals("2"))) {
			  if ((ga.isBothTerms() | ga.isGrade40()) & !gradeDisplay[1].equals("N"))
				g2d.drawString(markAdjusted, 203, gradeLine);
			  col = 157;
			}
			else if ((recType.equals("E")) & (recPeriod.equals("1"))) {
			  // For both-terms or grade-40 courses, EX1 moves to 180 with the placeholder at 111,
			  // and EX2 moves to 341 with it at 272.
			  if (ga.isBothTerms() | ga.isGrade40()) {
				col = 180;
				if (!gradeDisplay[10].equals("N"))
				  g2d.drawString("  ***", 111, gradeLine);
			  }
			  else col = 111;
			}
			else if ((recType.equals("E")) & (recPeriod.equals("2"))) {
			  if (ga.isBothTerms() | ga.isGrade40()) {
				col = 341;
				if (!gradeDisplay[10].equals("N"))
				  g2d.drawString("  ***", 272, gradeLine);
			  }
			  else col = 180;
			}
			else if ((recType.equals("S")) &
				(gpny.equals("1"))) {
			  if (gradeDisplay[1].equals("N"))
				markAdjusted = (markAdjusted.indexOf("#") > -1) ? "   #" : "";
			  if (recordPeriod < 1) markAdjusted = "";
			  col = 134;
			}
			else if ((recType.equals("S")) &
				(gpny.equals("2"))) {
			  if (gradeDisplay[1].equals("N"))
				markAdjusted = (markAdjusted.indexOf("#") > -1) ? "   #" : "";
			  if (recordPeriod < 2) markAdjusted = "";
			  col = 203;
			}
			else if ((recType.equals("F")) & (gpny.equals("1"))) {
			  if (!gradeDisplay[2].equals("Y")) markAdjusted = "";
			  if ((gradeDisplay[9].equals("N")) & ga.isHalfCredit() &
				  (ga.getCredit() < 1.0f)) markAdjusted = "";
			  if ((recordPeriod < 2) & !ga.isHalfCredit()) markAdjusted = "";
			  col = 226;
			}
			else if ((recType.equals("F")) & (gpny.equals("2"))) {
			  if (!gradeDisplay[2].equals("Y")) markAdjusted = "";
			  if ((gradeDisplay[9].equals("N")) & ga.isHalfCredit() &
				  (ga.getCredit() < 1.0f)) markAdjusted = "";
			  if ((recordPeriod < 2) & !ga.isHalfCredit()) markAdjusted = "";
			  col = 226;
			}
			else if ((recType.equals("P")) & (recPeriod.equals("3"))) {
			  col = 249;
			}
			else if ((recType.equals("P")) & (recPeriod.equals("4"))) {
			  // Both-terms or grade-40 P4 rows share the P3 slot, put the placeholder at 272 and
			  // repeat the mark in the SEM3 slot at 295.
			  if (ga.isBothTerms() | ga.isGrade40()) {
				if (!gradeDisplay[10].equals("N"))
				  g2d.drawString("  ***", 272, gradeLine);
				if (!gradeDisplay[1].equals("N"))
				  g2d.drawString(markAdjusted, 295, gradeLine);
				col = 249;
			  }
			  else col = 318;
			}
			else if ((recType.equals("P")) & (recPeriod.equals("5"))) {
			  if (ga.isBothTerms() | ga.isGrade40()) {
				if (!gradeDisplay[1].equals("N"))
				  g2d.drawString(markAdjusted, 364, gradeLine);
				col = 318;
			  }
			}
			else if ((recType.equals("E")) & (recPeriod.equals("3"))) {
			  col = 272;
			}
			else if ((recType.equals("E")) & (recPeriod.equals("4"))) {
			  col = 341;
			}
			else if ((recType.equals("S")) & (gpny.equals("3"))) {
			  if (gradeDisplay[1].equals("N"))
				markAdjusted = (markAdjusted.indexOf("#") > -1) ? "   #" : "";
			  // Both-terms and grade-40 courses put a grgpny-3 semester at 226; the others use
			  // SEM3 at 295 and wait for recordPeriod 3.
			  if ((recordPeriod < 3) & !ga.isBothTerms() & !ga.isGrade40()) markAdjusted = "";
			  if (ga.isBothTerms() | ga.isGrade40()) col = 226;
			  else col = 295;
			}
			else if ((recType.equals("S")) & (gpny.equals("4"))) {
			  if (gradeDisplay[1].equals("N"))
				markAdjusted = (markAdjusted.indexOf("#") > -1) ? "   #" : "";
			  if (recordPeriod < 4) markAdjusted = "";
			  col = 364;
			}
			else if ((recType.equals("S")) & (gpny.equals("6"))) { // FINAL S
			  markAdjusted = "";
			  col = 364;
			}
			else if ((recType.equals("F")) & (gpny.equals("3"))) {
			  if (!gradeDisplay[2].equals("Y")) markAdjusted = "";
			  if ((gradeDisplay[9].equals("N")) & ga.isHalfCredit() &
				  (ga.getCredit() < 1.0f) & !ga.isGrade40())
				markAdjusted = "";
			  if ((recordPeriod < 4) & !ga.isHalfCredit()) markAdjusted = "";
			  if (ga.isGrade40()) col = 226;
			  else col = 387;
			}
			else if ((recType.equals("F")) & (gpny.equals("4"))) {
			  if (!gradeDisplay[2].equals("Y")) markAdjusted = "";
			  if ((gradeDisplay[9].equals("N")) & ga.isHalfCredit() &
				  (ga.getCredit() < 1.0f)) markAdjusted = "";
			  if ((recordPeriod < 4) & !ga.isHalfCredit()) markAdjusted = "";
			  col = 387;
			}
			else if ((recType.equals("F")) & (gpny.equals("6"))) {
			  if (!gradeDisplay[2].equals("Y")) markAdjusted = "";
			  if ((gradeDisplay[9].equals("N")) & ga.isHalfCredit() &
				  (ga.getCredit() < 1.0f) & !ga.isGrade40())
				markAdjusted = "";
			  if ((recordPeriod < 4) & !ga.isHalfCredit()) markAdjusted = "";
			  col = 387;
			}
			if (gradeDisplay[7].equals("Y")) {
			  if (isPSMail) {
				g2d.drawString(ga.getCUEarned(sidno, grade, tmpCourse, section), 501, gradeLine);
			  }
			  else {
				g2d.drawString(ga.getCUEarned(sidno, grade, tmpCourse, section), 524, gradeLine);
				g2d.drawString(ga.getCUP(), 501, gradeLine);
			  }
			}
		  }
		  // District 058 reduces any mark containing '*' to just "*", after all the column rules
		  // have run.
		  if (ga.district.equals("058")) {
			if (markAdjusted.indexOf("*") > -1) markAdjusted = "*";
		  }

		  // One mark per row, at its column on the current course line; an emptied mark draws
		  // nothing visible.
		  g2d.drawString(markAdjusted, col, gradeLine);
		  //----------------------------------------------------------------------------
		  gpny = null;
		  recPeriod = null;
		  recType = null;
		  teacher = null;
		  alpha = null;
		  numeric = null;
		  course = null;
		  period = null;

		}
		// The last course's label is written only here, on the line its marks used. If every row
		// was skipped, this draws just the two separating spaces.
		str = tmpPeriod + "  " + tmpCourse;
		g2d.drawString(str, 0, gradeLine);
		if (isSixWeek) g2d.drawString(tmpTeacher, 396, gradeLine);
		else if (isNineWeek | isEightWeek) g2d.drawString(tmpTeacher, 381, gradeLine);
		else if (isFourXFour) g2d.drawString(tmpTeacher, 410, gradeLine);

		gradesRs.close();
		gradesRs = null;
		pstmt.close();
		pstmt = null;

		tmpTeacher = null;
		tmpPeriod = null;
		tmpCourse = null;
		// Second pass, for split-term schedules once recordPeriod reaches 5. The line moves down
		// 18 for a SPRING TERM banner, then rows come from sections flagged only for resemester3
		// or resemester4. The per-course state is reset, so the first spring row opens a fresh
		// line.
		if ((queryStr.length() > 0) & (recordPeriod >= 5)) {
		  gradeLine += 18;
		  str = "*** SPRING TERM CURRICULUM ***";
		  xco = (width / 2 - g2d.getFontMetrics().stringWidth(str) / 2);
		  g2d.drawString(str, (int) xco, gradeLine);
		  queryStr = " and grsection in " +
			  "(select distinct resection from resource " +
			  "where reyear = '" + ga.year + "' and redistrict = '" + ga.district + "' " +
			  "and (resemester3 = 'Y' or resemester4 = 'Y') " +
			  "and (resemester != 'Y' AND resemester2 != 'Y')) ";
		  ORDERBY = (order.equals("Course Name Order")) ?
			  "ORDER BY grcorlocal asc, grgpny, grrectype desc, grrecperiod" :
			  "ORDER BY grperiod, grcorlocal asc, grgpny, grrectype desc, grrecperiod";

		  pstmt = dLink.prepareStatement("SELECT grcorlocal,grrectype,grrecperiod,grteacher,grtotgp, grmark, grperiod, grgpny,grsection FROM grades WHERE grdistrict = ? AND grschyear = ? AND grsidno = ? " + queryStr + ORDERBY, false);
		  pstmt.setString(1, ga.district);
		  pstmt.setString(2, ga.year);
		  pstmt.setString(3, sidno);
		  gradesRs = pstmt.executeQuery();
		  tmpCourse = "";
		  intGpny = 0;
		  tmpGpny = "";
		  tmpPeriod = "";
		  tmpTeacher = "";
		  breakLine = false;
		  isGreen = true;
		  // Spring rows follow the first loop with fewer cases: no '^' or district-053 handling,
		  // any row beyond recordPeriod is skipped, every new course sets breakLine, and a
		  // half-term course splits whenever grgpny changes. The teacher is always drawn at 381.
		  while (gradesRs.next()) { //PRINT LOOP FOR PASS 2 SWITCHES 04 CONTROLS
			period = "BAD";
			course = "BAD";
			numeric = "BAD";
			alpha = "BAD";
			teacher = "BAD";
			recType = "BAD";
			recPeriod = "BAD";
			tmpRecPeriod = 0;
			gpny = "BAD";
			section = "BAD";
			try {
			  period = gradesRs.getString("grperiod");
			  course = gradesRs.getString("grcorlocal");
			  numeric = gradesRs.getString("grtotgp");
			  alpha = gradesRs.getString("grmark");
			  teacher = gradesRs.getString("grteacher");
			  recType = gradesRs.getString("grrectype");
			  recPeriod = gradesRs.getString("grrecperiod");
			  tmpRecPeriod = gradesRs.getInt("grrecperiod");
			  gpny = gradesRs.getString("grgpny").trim();
			  section = gradesRs.getString("grsection");
			}
			catch (NullPointerException e) {
			  String msg = "Student #" + sidno + " has an incomplete grade record:\n\n" +
				  pstmt.toString().substring(0, pstmt.toString().indexOf("FROM")) + "\n" +
				  pstmt.toString().substring(pstmt.toString().indexOf("FROM"), pstmt.toString().indexOf("ORDER")) + "\n" +
				  pstmt.toString().substring(pstmt.toString().indexOf("ORDER"), pstmt.toString().length()) + "\n\n" +
				  "Class Period: [" + period + "]  Course: [" + course + "]  Teacher: [" + teacher + "]\n" +
				  "RecType: [" + recType + "] RecPeriod: [" + recPeriod + "] Gpny: [" + gpny + "]  " +
				  "Numeric: [" + numeric + "]  Alpha: [" + alpha + "]";
			  JOptionPane.showMessageDialog(null, msg, "Processing Error!", JOptionPane.ERROR_MESSAGE);
			  continue;
			}
			if (course != null) course = course.trim();
			else course = "";
			ga.getCourseValues(grade, course);
			if (tmpRecPeriod > recordPeriod)
			  continue;
			if (numeric != null) numeric = numeric.trim();
			else numeric = "";
			if (alpha != null) alpha = alpha.toUpperCase().trim();
			else alpha = "";
			if (teacher != null) teacher = teacher.toUpperCase().trim();
			else teacher = "";
			if (teacher.indexOf(" ") > -1) {
			  teacher = teacher.substring(0, teacher.indexOf(" ") + 2) + ".";
			}
			while (g2d.getFontMetrics().stringWidth(teacher) > 90) { //Allow up to 90 pixels
			  teacher = teacher.substring(0, teacher.length() - 1);
			}
			String markAdjusted = "";
			if (alpha.indexOf("*") > -1) {
			  attendViolation = true;
			}
			if (alpha.indexOf("#") > -1) {
			  districtViolation = true;
			}
			if (alpha.indexOf("@") > -1) {
			  examViolation = true;
			}
			if (alpha.indexOf("I") > -1) {
			  incompleteGrade = true;
			}
			if (gradeDisplay[0].equals("A")) { //ALPHAGRADE
			  markAdjusted = alpha;
			  while (markAdjusted.length() < 4) markAdjusted = " " + markAdjusted;
			}
			else if (gradeDisplay[0].equals("N")) { //NUMERICGRADE
			  markAdjusted = numeric;
			  if (alpha.indexOf("*") > -1) {
				markAdjusted += "*";
			  }
			  else if (alpha.indexOf("#") > -1) {
				markAdjusted += "#";
			  }
			  else if (alpha.indexOf("@") > -1) {
				markAdjusted += "@";
			  }
			  while (markAdjusted.length() < 4) markAdjusted = "  " + markAdjusted;
			}
			else if (gradeDisplay[0].equals("B")) { //BOTH
			  markAdjusted = numeric + alpha;
			  while (markAdjusted.length() < 4) markAdjusted = "  " + markAdjusted;
			}
			if (("SNUWR".indexOf(alpha) > -1) & (
				!ga.district.equals("001") & !ga.district.equals("016"))) {
			  markAdjusted = alpha;
			  while (markAdjusted.length() < 4) markAdjusted = " " + markAdjusted;
			}
			if (tmpCourse.equalsIgnoreCase("")) {
			  tmpCourse = course;
			  tmpGpny = gpny;
			  if (show[14]) { //============Color LINES For Readability======================
				if ((passCnt % 2) == 0) {
				  if (isGreen) {
					g2d.setPaint(LTGREEN);
					g2d.fillRect(0, gradeLine, width, 9);
					g2d.setPaint(Color.black);
				  }
				  isGreen = !isGreen;
				}
			  }
			  gradeLine += 9;
			  // Unlike the first pass, breakLine is set for every course, and the split test below
			  // needs isHalfTerm anyway.
			  breakLine = true;
			}
			else if (!course.equalsIgnoreCase(tmpCourse)) {
			  if (show[14]) { //============Color LINES For Readability======================
				if ((passCnt % 2) == 0) {
				  if (isGreen) {
					g2d.setPaint(LTGREEN);
					g2d.fillRect(0, gradeLine, width, 9);
					g2d.setPaint(Color.black);
				  }
				  isGreen = !isGreen;
				}
			  }
			  str = tmpCourse;
			  // TAKE PERIOD AND PREFIX IT TO STR
			  str = tmpPeriod + "  " + str;

			  g2d.drawString(str, 0, gradeLine);
			  g2d.drawString(tmpTeacher, 381, gradeLine);
			  tmpCourse = course;
			  tmpGpny = gpny;
			  gradeLine += 9;
			  breakLine = true;
			}
			else if (ga.isHalfTerm() & breakLine) {
			  try {
				intGpny = Integer.parseInt(gpny);
			  }
			  catch (NumberFormatException nfe) {
				intGpny = 0;
			  }
			  // The split compares grgpny with the value that opened the line, so a half-term
			  // course whose rows share one grgpny stays on one line.
			  if (!gpny.equals(tmpGpny)) {
				if (show[14]) { //============Color LINES For Readability======================
				  if ((passCnt % 2) == 0) {
					if (!isGreen) {
					  g2d.setPaint(LTGREEN);
					  g2d.fillRect(0, gradeLine, width, 9);
					  g2d.setPaint(Color.black);
					}
				  }
				}
				str = tmpCourse;
				// TAKE PERIOD AND PREFIX IT TO STR
				str = tmpPeriod + "  " + str;
				g2d.drawString(str, 0, gradeLine);
				g2d.drawString(tmpTeacher, 381, gradeLine);
				gradeLine += 9;
				breakLine = false;
			  }
			}
			if (!recType.equals("E")) {
			  tmpTeacher = teacher;
			  tmpPeriod = period;
			}
			int col = 0, times = 0, increase = 0;
			// Eight-week spring periods reuse the fall positions: P5 109, P6 140, EX3 171, S1 202,
			// P7 233, P8 264, EX4 295, S2 326, FIN 357. EX3 and S1 need recordPeriod 6, EX4 and S2
			// need 8, and a full-credit final needs 8.
			if (isEightWeek) {
			  if ((recType.equals("P")) & (recPeriod.equals("5")))
				col = 109;
			  else if ((recType.equals("P")) & (recPeriod.equals("6")))
				col = 140;
			  else if ((recType.equals("E")) & (recPeriod.equals("3"))) {
				if (recordPeriod < 6) markAdjusted = "";
				col = 171;
			  }
			  else if ((recType.equals("S")) & (recPeriod.equals("1"))) {
				if (gradeDisplay[1].equals("N"))
				  markAdjusted = (markAdjusted.indexOf("#") > -1) ? "   #" : "";
				if (recordPeriod < 6) markAdjusted = "";
				col = 202;
			  }
			  else if ((recType.equals("P")) & (recPeriod.equals("7")))
				col = 233;
			  else if ((recType.equals("P")) & (recPeriod.equals("8")))
				col = 264;
			  else if ((recType.equals("E")) & (recPeriod.equals("4"))) {
				if (recordPeriod < 8) markAdjusted = "";
				col = 295;
			  }
			  else if ((recType.equals("S")) & (recPeriod.equals("2"))) {
				if (gradeDisplay[1].equals("N"))
				  markAdjusted = (markAdjusted.indexOf("#") > -1) ? "   #" : "";
				if (recordPeriod < 8) markAdjusted = "";
				col = 326;
			  }
			  else if ((recType.equals("F")) & (recPeriod.equals("1"))) {
				if (!gradeDisplay[2].equals("Y")) markAdjusted = "";
				if ((gradeDisplay[9].equals("N")) & ga.isHalfCredit() &
					(ga.getCredit() < 1.0f)) markAdjusted = "";
				if ((recordPeriod < 8) & !ga.isHalfCredit()) markAdjusted = "";
				col = 357;
			  }
			  if (gradeDisplay[7].equals("Y")) {
				g2d.drawString(ga.getCUEarned(sidno, grade, tmpCourse, section), 518, gradeLine);
				g2d.drawString(ga.getCUP(), 487, gradeLine);
			  }
			}
			else if (isNineWeek) {
			  if ((recType.equals("P")) & (recPeriod.equals("1")))
				col = 109;
			  else if ((recType.equals("P")) & (recPeriod.equals("2")))
				col = 140;
			  else if ((recType.equals("E")) & (recPeriod.equals("1"))) {
				if (recordPeriod < 6) markAdjusted = "";
				col = 171;
			  }
			  else if ((recType.equals("S")) & (recPeriod.equals("1"))) {
				if (gradeDisplay[1].equals("N"))
				  markAdjusted = (markAdjusted.indexOf("#") > -1) ? "   #" : "";
				if (recordPeriod < 6) markAdjusted = "";
				col = 202;
			  }
			  else if ((recType.equals("P")) & (recPeriod.equals("4")))
				col = 233;
			  else if ((recType.equals("P")) & (recPeriod.equals("5")))
				col = 264;
			  else if ((recType.equals("E")) & (recPeriod.equals("2"))) {
				if (recordPeriod < 8) markAdjusted = "";
				col = 295;
			  }
			  else if ((recType.equals("S")) & (recPeriod.equals("2"))) {
				if (gradeDisplay[1].equals("N"))
				  markAdjusted = (markAdjusted.indexOf("#") > -1) ? "   #" : "";
				if (recordPeriod < 8) markAdjusted = "";
				col = 326;
			  }
			  else if ((recType.equals("F")) & (recPeriod.equals("1"))) {
				if (!gradeDisplay[2].equals("Y")) markAdjusted = "";
				if ((gradeDisplay[9].equals("N")) & ga.isHalfCredit() &
					(ga.getCredit() < 1.0f)) markAdjusted = "";
				if ((recordPeriod < 8) & !ga.isHalfCredit()) markAdjusted = "";
				col = 357;
			  }
			  if (gradeDisplay[7].equals("Y")) {
				g2d.drawString(ga.getCUEarned(sidno, grade, tmpCourse, section), 518, gradeLine);
				g2d.drawString(ga.getCUP(), 487, gradeLine);
			  }
			}
			if (ga.district.equals("058")) {
			  if (markAdjusted.indexOf("*") > -1) markAdjusted = "*";
			}

			g2d.drawString(markAdjusted, col, gradeLine);
			//----------------------------------------------------------------------------
			gpny = null;
			recPeriod = null;
			recType = null;
			teacher = null;
			alpha = null;
			numeric = null;
			course = null;
			period = null;

		  }
		  // End Of loop to print courses
		  str = tmpPeriod + "  " + tmpCourse;
		  g2d.drawString(str, 0, gradeLine);
		  g2d.drawString(tmpTeacher, 381, gradeLine);
		  gradesRs.close();
		  gradesRs = null;
		  pstmt.close();
		  pstmt = null;
		  tmpTeacher = null;
		  tmpPeriod = null;
		  tmpCourse = null;
		}
		// Slots 0 to 7 hold period GPAs, 8 to 11 semester GPAs, 12 and 13 the two finals, and 14
		// the cumulative value. Slot 15 is never read from stugpa and formats as 0.000.
		String[] gpaArray = new String[16];
		// With GPA off, only the spacing is added. With GPA on but an empty GPA type, neither
		// branch runs, and the hooray and warning calls later receive null slots.
		if (!show[9]) { //=== Do Not Show Grade Point Average ========================
		  gradeLine += 18;
		}
		else if (!gradeDisplay[4].equals("") & show[9]) { //=== Show Grade Point Average ======
		  //--------- Start Retrieval from stuGPA Table -----------------------
		  gradeLine += 18;
		  // The last matching stugpa row is used. Column names combine the type (alp, num, adjalp,
		  // adjnum), p plus a period for slots 0 to 7, s plus a semester for slots 8 to 11, and f
		  // or c plus a variant letter for the finals and cumulative.
		  pstmt = dLink.prepareStatement("SELECT * FROM stugpa WHERE gpyear = ? AND gpdistrict = ? AND gpschool = ? AND gpsidno = ? ", false);
		  pstmt.setString(1, ga.year);
		  pstmt.setString(2, ga.district);
		  pstmt.setString(3, ga.school);
		  pstmt.setString(4, sidno);
		  try {
			ResultSet gpaRS = pstmt.executeQuery();
			gpaRS.last();
			if (gpaRS.last()) {
			  if (gradeDisplay[4].equals("AB")) { //GPA ALPHA BASIC
				gpaArray[0] = gpaRS.getString("gpgpaalpp1");
				gpaArray[1] = gpaRS.getString("gpgpaalpp2");
				gpaArray[2] = gpaRS.getString("gpgpaalpp3");
				gpaArray[3] = gpaRS.getString("gpgpaalpp4");
				gpaArray[4] = gpaRS.getString("gpgpaalpp5");
				gpaArray[5] = gpaRS.getString("gpgpaalpp6");
				gpaArray[6] = gpaRS.getString("gpgpaalpp7");
				gpaArray[7] = gpaRS.getString("gpgpaalpp8");
				// Semester variant D takes the columns ending in d; any other value takes the
				// plain columns.
				if (gradeDisplay[5].equals("D")) {
				  gpaArray[8] = gpaRS.getString("gpgpaalps1d");
				  gpaArray[9] = gpaRS.getString("gpgpaalps2d");
				  gpaArray[10] = gpaRS.getString("gpgpaalps3d");
				  gpaArray[11] = gpaRS.getString("gpgpaalps4d");
				}
				else {
				  gpaArray[8] = gpaRS.getString("gpgpaalps1");
				  gpaArray[9] = gpaRS.getString("gpgpaalps2");
				  gpaArray[10] = gpaRS.getString("gpgpaalps3");
				  gpaArray[11] = gpaRS.getString("gpgpaalps4");
				}
				// Final variant D takes the d columns, S the s columns and anything else the f
				// columns. The cumulative slot 14 follows the same letter unless the show[10]
				// block below overrides it.
				if (gradeDisplay[6].trim().equals("D")) {
				  gpaArray[12] = gpaRS.getString("gpgpaalpf1d");
				  gpaArray[13] = gpaRS.getString("gpgpaalpf2d");
				  gpaArray[14] = gpaRS.getString("gpgpaalpcd");
				}
				else if (gradeDisplay[6].equals("S")) {
				  gpaArray[12] = gpaRS.getString("gpgpaalpf1s");
				  gpaArray[13] = gpaRS.getString("gpgpaalpf2s");
				  gpaArray[14] = gpaRS.getString("gpgpaalpcs");
				}
				else {
				  gpaArray[12] = gpaRS.getString("gpgpaalpf1f");
				  gpaArray[13] = gpaRS.getString("gpgpaalpf2f");
				  gpaArray[14] = gpaRS.getString("gpgpaalpcf");
				}
				// When cumulative GPA is shown, gpaCumType picks slot 14's column instead, for
				// example "Semesters" selects gpgpaalpcs. An unrecognised value keeps the choice
				// made above.
				if (show[10]) {
				  if (gpaCumType.equals("Grading Periods")) {
				  	gpaArray[14] = gpaRS.getString("gpgpaalpcd");
				  }
				  else if (gpaCumType.equals("Semesters")) {
					gpaArray[14] = gpaRS.getString("gpgpaalpcs");
				  }
				  else if (gpaCumType.equals("Finals")) {
				  	gpaArray[14] = gpaRS.getString("gpgpaalpcf");
				  }
				}
			  }
			  else if (gradeDisplay[4].equals("NB")) { //GPA NUMERIC BASIC
				gpaArray[0] = gpaRS.getString("gpgpanump1");
				gpaArray[1] = gpaRS.getString("gpgpanump2");
				gpaArray[2] = gpaRS.getString("gpgpanump3");
				gpaArray[3] = gpaRS.getString("gpgpanump4");
				gpaArray[4] = gpaRS.getString("gpgpanump5");
				gpaArray[5] = gpaRS.getString("gpgpanump6");
				gpaArray[6] = gpaRS.getString("gpgpanump7");
				gpaArray[7] = gpaRS.getString("gpgpanump8");
				if (gradeDisplay[5].equals("D")) {
				  gpaArray[8] = gpaRS.getString("gpgpanums1d");
				  gpaArray[9] = gpaRS.getString("gpgpanums2d");
				  gpaArray[10] = gpaRS.getString("gpgpanums3d");
				  gpaArray[11] = gpaRS.getString("gpgpanums4d");
				}
				else {
				  gpaArray[8] = gpaRS.getString("gpgpanums1");
				  gpaArray[9] = gpaRS.getString("gpgpanums2");
				  gpaArray[10] = gpaRS.getString("gpgpanums3");
				  gpaArray[11] = gpaRS.getString("gpgpanums4");
				}
				if (gradeDisplay[6].equals("D")) {
				  gpaArray[12] = gpaRS.getString("gpgpanumf1d");
				  gpaArray[13] = gpaRS.getString("gpgpanumf2d");
				  gpaArray[14] = gpaRS.getString("gpgpanumcd");
				}
				else if (gradeDisplay[6].equals("S")) {
				  gpaArray[12] = gpaRS.getString("gpgpanumf1s");
				  gpaArray[13] = gpaRS.getString("gpgpanumf2s");
				  gpaArray[14] = gpaRS.getString("gpgpanumcs");
				}
				else {
				  gpaArray[12] = gpaRS.getString("gpgpanumf1f");
				  gpaArray[13] = gpaRS.getString("gpgpanumf2f");
				  gpaArray[14] = gpaRS.getString("gpgpanumcf");
				}
				if (show[10]) {
				  if (gpaCumType.equals("Grading Periods")) {
				  	gpaArray[14] = gpaRS.getString("gpgpanumcd");
				  }
				  else if (gpaCumType.equals("Semesters")) {
					gpaArray[14] = gpaRS.getString("gpgpanumcs");
				  }
				  else if (gpaCumType.equals("Finals")) {
				  	gpaArray[14] = gpaRS.getString("gpgpanumcf");
				  }
				}
			  }
			  else if (gradeDisplay[4].equals("AL")) { //GPA ALPHA ADJUSTED
				gpaArray[0] = gpaRS.getString("gpgpaadjalpp1");
				gpaArray[1] = gpaRS.getString("gpgpaadjalpp2");
				gpaArray[2] = gpaRS.getString("gpgpaadjalpp3");
				gpaArray[3] = gpaRS.getString("gpgpaadjalpp4");
				gpaArray[4] = gpaRS.getString("gpgpaadjalpp5");
				gpaArray[5] = gpaRS.getString("gpgpaadjalpp6");
				gpaArray[6] = gpaRS.getString("gpgpaadjalpp7");
				gpaArray[7] = gpaRS.getString("gpgpaadjalpp8");
				if (gradeDisplay[5].equals("D")) {
				  gpaArray[8] = gpaRS.getString("gpgpaadjalps1d");
				  gpaArray[9] = gpaRS.getString("gpgpaadjalps2d");
				  gpaArray[10] = gpaRS.getString("gpgpaadjalps3d");
				  gpaArray[11] = gpaRS.getString("gpgpaadjalps4d");
				}
				else {
				  gpaArray[8] = gpaRS.getString("gpgpaadjalps1");
				  gpaArray[9] = gpaRS.getString("gpgpaadjalps2");
				  gpaArray[10] = gpaRS.getString("gpgpaadjalps3");
				  gpaArray[11] = gpaRS.getString("gpgpaadjalps4");
				}
				if (gradeDisplay[6].equals("D")) {
				  gpaArray[12] = gpaRS.getString("gpgpaadjalpf1d");
				  gpaArray[13] = gpaRS.getString("gpgpaadjalpf2d");
				  gpaArray[14] = gpaRS.getString("gpgpaadjalpcd");
				}
				else if (gradeDisplay[6].equals("S")) {
				  gpaArray[12] = gpaRS.getString("gpgpaadjalpf1s");
				  gpaArray[13] = gpaRS.getString("gpgpaadjalpf2s");
				  gpaArray[14] = gpaRS.getString("gpgpaadjalpcs");
				}
				else {
				  gpaArray[12] = gpaRS.getString("gpgpaadjalpf1f");
				  gpaArray[13] = gpaRS.getString("gpgpaadjalpf2f");
				  gpaArray[14] = gpaRS.getString("gpgpaadjalpcf");
				}
				if (show[10]) {
				  if (gpaCumType.equals("Grading Periods")) {
				  	gpaArray[14] = gpaRS.getString("gpgpaadjalpcd");
				  }
				  else if (gpaCumType.equals("Semesters")) {
					gpaArray[14] = gpaRS.getString("gpgpaadjalpcs");
				  }
				  else if (gpaCumType.equals("Finals")) {
				  	gpaArray[14] = gpaRS.getString("gpgpaadjalpcf");
				  }
				}
			  }
			  else if (gradeDisplay[4].equals("NL")) { //GPA NUMERIC ADJUSTED
				gpaArray[0] = gpaRS.getString("gpgpaadjnump1");
				gpaArray[1] = gpaRS.getString("gpgpaadjnump2");
				gpaArray[2] = gpaRS.getString("gpgpaadjnump3");
				gpaArray[3] = gpaRS.getString("gpgpaadjnump4");
				gpaArray[4] = gpaRS.getString("gpgpaadjnump5");
				gpaArray[5] = gpaRS.getString("gpgpaadjnump6");
				gpaArray[6] = gpaRS.getString("gpgpaadjnump7");
				gpaArray[7] = gpaRS.getString("gpgpaadjnump8");
				if (gradeDisplay[5].equals("D")) {
				  gpaArray[8] = gpaRS.getString("gpgpaadjnums1d");
				  gpaArray[9] = gpaRS.getString("gpgpaadjnums2d");
				  gpaArray[10] = gpaRS.getString("gpgpaadjnums3d");
				  gpaArray[11] = gpaRS.getString("gpgpaadjnums4d");
				}
				else {
				  gpaArray[8] = gpaRS.getString("gpgpaadjnums1");
				  gpaArray[9] = gpaRS.getString("gpgpaadjnums2");
				  gpaArray[10] = gpaRS.getString("gpgpaadjnums3");
				  gpaArray[11] = gpaRS.getString("gpgpaadjnums4");
				}
				if (gradeDisplay[6].equals("D")) {
				  gpaArray[12] = gpaRS.getString("gpgpaadjnumf1d");
				  gpaArray[13] = gpaRS.getString("gpgpaadjnumf2d");
				  gpaArray[14] = gpaRS.getString("gpgpaadjnumcd");
				}
				else if (gradeDisplay[6].equals("S")) {
				  gpaArray[12] = gpaRS.getString("gpgpaadjnumf1s");
				  gpaArray[13] = gpaRS.getString("gpgpaadjnumf2s");
				  gpaArray[14] = gpaRS.getString("gpgpaadjnumcs");
				}
				else {
				  gpaArray[12] = gpaRS.getString("gpgpaadjnumf1f");
				  gpaArray[13] = gpaRS.getString("gpgpaadjnumf2f");
				  gpaArray[14] = gpaRS.getString("gpgpaadjnumcf");
				}
				if (show[10]) {
				  if (gpaCumType.equals("Grading Periods")) {
				  	gpaArray[14] = gpaRS.getString("gpgpaadjnumcd");
				  }
				  else if (gpaCumType.equals("Semesters")) {
					gpaArray[14] = gpaRS.getString("gpgpaadjnumcs");
				  }
				  else if (gpaCumType.equals("Finals")) {
				  	gpaArray[14] = gpaRS.getString("gpgpaadjnumcf");
				  }
				}
			  }
			}
			gpaRS.close();
			gpaRS = null;
			pstmt.close();
			pstmt = null;
		  }
		  catch (SQLException gpaException) {
			// A failed query leaves the slots null; the loop below turns each of them into 0.000.
			gpaException.printStackTrace();
		  }
		  for (int i = 0; i < 16; i++) {
			// Null or unparsable values become 0. Adding 0.0005 and cutting to three decimals
			// rounds half-up: "3.4567" becomes 3.4572, then "3.4572", then "3.457"; "2.9996"
			// becomes "3.000"; and null becomes "0.000".
			gpaArray[i] = (gpaArray[i] != null) ? gpaArray[i].trim() : "0";
			float gpa;
			try {
			  gpa = Float.parseFloat(gpaArray[i]);
			}
			catch (NumberFormatException nfe) {
			  gpaArray[i] = "0";
			  gpa = 0f;
			}
			gpa += .0005f;
			gpaArray[i] = dFormat.format(gpa);
			if (gpaArray[i].length() > gpaArray[i].indexOf(".") + 4) gpaArray[i] = gpaArray[i].substring(0, gpaArray[i].indexOf(".") + 4);
		  }
		  // Hidden semester or final columns also blank their GPAs with ten spaces, so the GPA
		  // line keeps its spacing.
		  if (gradeDisplay[1].equals("N")) {
			gpaArray[8] = "          ";
			gpaArray[9] = "          ";
			gpaArray[10] = "          ";
			gpaArray[11] = "          ";
		  }
		  if (!gradeDisplay[2].equals("Y")) {
			gpaArray[12] = "          ";
			gpaArray[13] = "          ";
		  }
		  //------- Now Print GPA Line -----------------------------
		  // Each period falls through to blank the later periods too
		  if (isSixWeek) {
			// Example: six-week recordPeriod 2 runs cases 2 to 5, blanking slots 2 to 5 (P3 to
			// P6), 8 and 9 (S1, S2) and 12 (FIN), so only P1 and P2 print. recordPeriod 6 or
			// higher blanks nothing.
			switch (recordPeriod) {
			  case 1:
				gpaArray[1] = "          ";
				gpaArray[2] = "          ";
				gpaArray[8] = "          "; //read space on purpose for positional chars
			  case 2:
				gpaArray[2] = "          ";
				gpaArray[8] = "          "; //read space on purpose for positional chars
			  case 3:
				gpaArray[3] = "          ";
				gpaArray[4] = "          ";
				gpaArray[5] = "          ";
				gpaArray[9] = "          "; //read space on purpose for positional chars
				gpaArray[12] = "          ";
			  case 4:
				gpaArray[4] = "          ";
				gpaArray[5] = "          ";
				gpaArray[9] = "          "; //read space on purpose for positional chars
				gpaArray[12] = "          ";
			  case 5:
				gpaArray[5] = "          ";
				gpaArray[9] = "          ";
				gpaArray[12] = "          ";
			}
			// District 067 leaves P3, P6 and FIN off the line, matching its hidden third-period
			// columns. CU YR is added only with show[10].
			if (show[10] & ga.district.equals("067")) {
			  g2d.drawString("GPA LINE    P1=" + gpaArray[0] + "   P2=" + gpaArray[1] +
				  "   S1=" + gpaArray[8] + "   P4=" + gpaArray[3] +
				  "   P5=" + gpaArray[4] + "   S2=" + gpaArray[9] +
				  "   CU YR=" + gpaArray[14], 0, gradeLine);
			}
			else if (!show[10] & ga.district.equals("067")) {
			  g2d.drawString("GPA LINE    P1=" + gpaArray[0] + "   P2=" + gpaArray[1] +
				  "   S1=" + gpaArray[8] + "   P4=" + gpaArray[3] +
				  "   P5=" + gpaArray[4] + "   S2=" + gpaArray[9], 0, gradeLine);
			}
			else if (show[10]) {
			  g2d.drawString("GPA LINE    P1=" + gpaArray[0] + "   P2=" + gpaArray[1] +
				  "   P3=" + gpaArray[2] + "   S1=" + gpaArray[8] + "   P4=" + gpaArray[3] +
				  "   P5=" + gpaArray[4] + "   P6=" + gpaArray[5] + "   S2=" + gpaArray[9] +
				  "   FIN=" + gpaArray[12] + "   CU YR=" + gpaArray[14], 0, gradeLine);
			}
			else {
			  g2d.drawString("GPA LINE    P1=" + gpaArray[0] + "   P2=" + gpaArray[1] +
				  "   P3=" + gpaArray[2] + "   S1=" + gpaArray[8] + "   P4=" + gpaArray[3] +
				  "   P5=" + gpaArray[4] + "   P6=" + gpaArray[5] + "   S2=" + gpaArray[9] +
				  "   FIN=" + gpaArray[12], 0, gradeLine);
			}
		  }
		  else if (isNineWeek) {
			// Nine-week labels P3 and P4 read slots 3 and 4. recordPeriod 1 blanks P2, S1 and
			// everything after them; 2 blanks P3, P4, S2 and FIN; 3 blanks P4, S2 and FIN.
			switch (recordPeriod) {
			  case 1:
				gpaArray[1] = "          ";
				gpaArray[8] = "          "; //read space on purpose for positional chars
			  case 2:
				gpaArray[3] = "          ";
				gpaArray[4] = "          ";
				gpaArray[9] = "          "; //read space on purpose for positional chars
				gpaArray[12] = "          ";
			  case 3:
				gpaArray[4] = "          ";
				gpaArray[9] = "          "; //read space on purpose for positional chars
				gpaArray[12] = "          ";
			}
			if (show[10] & ga.district.equals("067")) {
			  g2d.drawString("GPA LINE    P1=" + gpaArray[0] + "   P2=" + gpaArray[1] +
				  "   S1=" + gpaArray[8] + "   P3=" + gpaArray[3] +
				  "   P4=" + gpaArray[4] + "   S2=" + gpaArray[9] +
				  "   CU YR=" + gpaArray[14], 0, gradeLine);
			}
			else if (ga.district.equals("067")) {
			  g2d.drawString("GPA LINE    P1=" + gpaArray[0] + "   P2=" + gpaArray[1] +
				  "   S1=" + gpaArray[8] + "   P3=" + gpaArray[3] +
				  "   P4=" + gpaArray[4] + "   S2=" + gpaArray[9], 0, gradeLine);
			}
			else if (show[10] & queryStr.length() < 1) {
			  g2d.drawString("GPA LINE    P1=" + gpaArray[0] + "   P2=" + gpaArray[1] +
				  "   S1=" + gpaArray[8] + "   P3=" + gpaArray[3] +
				  "   P4=" + gpaArray[4] + "   S2=" + gpaArray[9] +
				  "   FIN=" + gpaArray[12] + "   CU YR=" + gpaArray[14], 0, gradeLine);
			}
			else if (show[10]) {
			  g2d.drawString("GPA LINE    P1=" + gpaArray[0] + "   P2=" + gpaArray[1] +
				  "   S1=" + gpaArray[8] + "   P3=" + gpaArray[3] +
				  "   P4=" + gpaArray[4] + "   S2=" + gpaArray[9] +
				  "   FIN=" + gpaArray[12] + "   CU TERM=" + gpaArray[14], 0, gradeLine);
			}
			else {
			  g2d.drawString("GPA LINE    P1=" + gpaArray[0] + "   P2=" + gpaArray[1] +
				  "   S1=" + gpaArray[8] + "   P3=" + gpaArray[3] +
				  "   P4=" + gpaArray[4] + "   S2=" + gpaArray[9] +
				  "   FIN=" + gpaArray[12], 0, gradeLine);
			}
		  }
		  else if (isFourXFour) {
			// 4x4 lines show semesters and the two term finals: recordPeriod 1 keeps only S1, 2
			// adds S2 and FALL, 3 adds S3, and 4 shows all.
			switch (recordPeriod) {
			  case 1:
				gpaArray[9] = "          "; //read space on purpose for positional chars
				gpaArray[12] = "          ";
			  case 2:
				gpaArray[10] = "          ";
				gpaArray[11] = "          ";
				gpaArray[13] = "          ";
			  case 3:
				gpaArray[11] = "          ";
				gpaArray[13] = "          ";
			}
			if (show[10]) {
			  g2d.drawString("GPA LINE    S1=" + gpaArray[8] + "   S2=" + gpaArray[9] +
				  "   FALL=" + gpaArray[12] + "   S3=" + gpaArray[10] +
				  "   S4=" + gpaArray[11] + "   SPR=" + gpaArray[13] +
				  "   CU YR=" + gpaArray[14], 0, gradeLine);
			}
			else {
			  g2d.drawString("GPA LINE    S1=" + gpaArray[8] + "   S2=" + gpaArray[9] +
				  "   FALL=" + gpaArray[12] + "   S3=" + gpaArray[10] +
				  "   S4=" + gpaArray[11] + "   SPR=" + gpaArray[13], 0, gradeLine);
			}
		  }
		  else if (isEightWeek) {
			// Eight-week prints a FALL line (periods 1 to 4, slots 0 to 3) and an SPR line
			// (periods 5 to 8, slots 4 to 7) 9 points apart. Its blanks are nine spaces.
			// recordPeriod 4, for example, blanks the whole SPR line except CU YR.
			switch (recordPeriod) {
			  case 1:
				gpaArray[1] = "         ";
				gpaArray[8] = "         "; //read space on purpose for positional chars
			  case 2:
				gpaArray[2] = "         ";
			  case 3:
				gpaArray[3] = "         ";
				gpaArray[9] = "         "; //read space on purpose for positional chars
				gpaArray[12] = "         ";
			  case 4:
				gpaArray[4] = "         ";
			  case 5:
				gpaArray[5] = "         ";
				gpaArray[10] = "         ";
			  case 6:
				gpaArray[6] = "         ";
			  case 7:
				gpaArray[7] = "         ";
				gpaArray[11] = "         ";
				gpaArray[13] = "         ";
			}
			if (show[10]) {
			  g2d.drawString("FALL GPA LINE    P1=" + gpaArray[0] + "   P2=" + gpaArray[1] +
				  "   S1=" + gpaArray[8] + "   P3=" + gpaArray[2] +
				  "   P4=" + gpaArray[3] + "   S2=" + gpaArray[9] +
				  "   FIN=" + gpaArray[12], 0, gradeLine);
			  gradeLine += 9;
			  g2d.drawString("SPR  GPA LINE    P5=" + gpaArray[4] + "   P6=" + gpaArray[5] +
				  "   S3=" + gpaArray[10] + "   P7=" + gpaArray[6] +
				  "   P8=" + gpaArray[7] + "   S4=" + gpaArray[11] +
				  "   FIN=" + gpaArray[13] + "   CU YR=" + gpaArray[14], 0, gradeLine);
			}
			else {
			  g2d.drawString("FALL GPA LINE    P1=" + gpaArray[0] + "   P2=" + gpaArray[1] +
				  "   S1=" + gpaArray[8] + "   P3=" + gpaArray[2] +
				  "   P4=" + gpaArray[3] + "   S2=" + gpaArray[9] +
				  "   FIN=" + gpaArray[12], 0, gradeLine);
			  gradeLine += 9;
			  g2d.drawString("SPR  GPA LINE    P5=" + gpaArray[4] + "   P6=" + gpaArray[5] +
				  "   S3=" + gpaArray[10] + "   P7=" + gpaArray[6] +
				  "   P8=" + gpaArray[7] + "   S4=" + gpaArray[11] +
				  "   FIN=" + gpaArray[13], 0, gradeLine);
			}
		  }
		}    //------------- END CHECKBOX ================================
		//------------------------------------------------------------------
		String hoorayVar = ga.getHoorays(grade);
		if (report.toUpperCase().indexOf("PROGRESS") > -1) {
		  hoorayVar = "N";
		}
		if (!hoorayVar.equals("N")) {
		  String HOORAY = "** HOORAY * No ";
		  String RECORDS = "";
		  String NOR = " Nor ";
		  String PERIOD = " Records For Grading Period ";

		  // Marking-period date arrays are indexed by recordPeriod - 1, so period 1 reads element
		  // 0. They are passed as MM-DD-YYYY text.
		  String fromDate[] = ga.getMPFromDates(grade);
		  String thruDate[] = ga.getMPThruDates(grade);
		  if (!hoorayVar.equals("W")) {
			if (show[0] | show[1]) {
			  try {
				// The period qualifies for "No Absence" when it has no attendance row other than
				// those with atcoe P, so the result only needs to be empty.
				pstmt = dLink.prepareStatement("SELECT atrecdate FROM ATTENDANCE WHERE atdistrict = ? and atsidno = ? AND atrecdate >= to_date(?,'MM-DD-YYYY') AND atrecdate <= to_date(?,'MM-DD-YYYY') and (atcoe != 'P' AND atcoe != 'p') ", false);
				pstmt.setString(1, ga.district);
				pstmt.setString(2, sidno);
				pstmt.setString(3, fromDate[recordPeriod - 1]);
				pstmt.setString(4, thruDate[recordPeriod - 1]);
				ResultSet attendRs = pstmt.executeQuery();
				// last() returns false on an empty result. Each category found empty moves
				// gradeLine down 9 before the combined line is drawn.
				if (!attendRs.last()) {
				  gradeLine += 9;
				  RECORDS += "Absence";
				}
				attendRs.close();
				attendRs = null;
				pstmt.close();
				pstmt = null;
			  }
			  catch (SQLException ae) {
				System.out.println(ae);
			  }
			}
			if (show[2]) {
			  try {
				pstmt = dLink.prepareStatement("SELECT dirdate FROM DISCIPLINE WHERE didistrict = ? and disidno = ? AND dirdate >= to_date(?,'MM-DD-YYYY') AND dirdate <= to_date(?,'MM-DD-YYYY') ", false);
				pstmt.setString(1, ga.district);
				pstmt.setString(2, sidno);
				pstmt.setString(3, fromDate[recordPeriod - 1]);
				pstmt.setString(4, thruDate[recordPeriod - 1]);
				ResultSet discRs = pstmt.executeQuery();
				if (!discRs.last()) {
				  gradeLine += 9;
				  if (RECORDS.length() > 0) {
					RECORDS += NOR + "Discipline";
				  }
				  else {
					// The first empty category starts the text, and a second is joined with " Nor
					// ".
					RECORDS = "Discipline";
				  }
				}
				discRs.close();
				discRs = null;
				pstmt.close();
				pstmt = null;
			  }
			  catch (SQLException ae) {
				System.out.println(ae);
			  }
			}
			if (RECORDS.length() > 0) {
			  // Example: both empty in period 3 gives "** HOORAY * No Absence Nor Discipline
			  // Records For Grading Period 3 !".
			  String check = HOORAY + RECORDS + PERIOD + recordPeriod + " !";
			  g2d.drawString(check, 0, gradeLine);
			}
			NOR = null;
			PERIOD = null;
			HOORAY = null;
			RECORDS = null;
			thruDate = null;
			fromDate = null;
			//-----------------------------------------------------------------------
			String msg = "";
			// Honor-roll and GPA-rise lines need GPA shown and are skipped once any processed mark
			// carried an attendance '*'. Each case passes the layout's previous and current GPA
			// slots.
			if (show[9] & !attendViolation) {
			  switch (recordPeriod) {
				case 1: //P1
				  if (isSixWeek) { //P1
					// A non-empty result names the honor roll and is wrapped in the fixed sentence
					// with the period number.
					msg = ga.getHonorRoll(grade, sidno, "p1"); //HONOR ROLL
					if (!msg.equals("")) {
					  gradeLine += 9;
					  g2d.drawString("** HOORAY * Qualifies For The " + msg + " For Grading Period " + recordPeriod + " !", 0, gradeLine);
					}
				  }
				  else if (isNineWeek) { //P1
					msg = ga.getHonorRoll(grade, sidno, "p1"); //HONOR ROLL
					if (!msg.equals("")) {
					  gradeLine += 9;
					  g2d.drawString("** HOORAY * Qualifies For The " + msg + " For Grading Period " + recordPeriod + " !", 0, gradeLine);
					}
				  }
				  else if (isFourXFour) { //S1
					msg = ga.getHonorRoll(grade, sidno, "s1");
					if (!msg.equals("")) {
					  gradeLine += 9;
					  g2d.drawString("** HOORAY * Qualifies For The " + msg + " For Grading Period " + recordPeriod + " !", 0, gradeLine);
					}
				  }
				  break;
				case 2: //P2 CHECK P1 AND P2
				  if (isSixWeek) {
					// A non-empty result is a message prefix that receives the period number and "
					// !".
					msg = ga.getHoorayGPA(grade, gpaArray[0], gpaArray[1]);
					if (!msg.equals("")) {
					  gradeLine += 9;
					  g2d.drawString(msg + recordPeriod + " !", 0, gradeLine);
					}
					msg = ga.getHonorRoll(grade, sidno, "p2"); //HONOR ROLL
					if (!msg.equals("")) {
					  gradeLine += 9;
					  g2d.drawString("** HOORAY * Qualifies For The " + msg + " For Grading Period " + recordPeriod + " !", 0, gradeLine);
					}
				  }
				  else if (isNineWeek) {
					msg = ga.getHoorayGPA(grade, gpaArray[0], gpaArray[1]);
					if (!msg.equals("")) {
					  gradeLine += 9;
					  g2d.drawString(msg + recordPeriod + " !", 0, gradeLine);
					}
					msg = ga.getHonorRoll(grade, sidno, "p2"); //HONOR ROLL
					if (!msg.equals("")) {
					  gradeLine += 9;
					  g2d.drawString("** HOORAY * Qualifies For The " + msg + " For Grading Period " + recordPeriod + " !", 0, gradeLine);
					}
				  }
				  else if (isFourXFour) { //S1 and S2
					msg = ga.getHoorayGPA(grade, gpaArray[8], gpaArray[9]);
					if (!msg.equals("")) {
					  gradeLine += 9;
					  g2d.drawString(msg + recordPeriod + " !", 0, gradeLine);
					}
					msg = ga.getHonorRoll(grade, sidno, "s2");
					if (!msg.equals("")) {
					  gradeLine += 9;
					  g2d.drawString("** HOORAY * Qualifies For The " + msg + " For Grading Period " + recordPeriod + " !", 0, gradeLine);
					}
				  }
				  break;
				case 3: //P3
				  if (isSixWeek) {
					msg = ga.getHoorayGPA(grade, gpaArray[1], gpaArray[2]);
					if (!msg.equals("")) {
					  gradeLine += 9;
					  g2d.drawString(msg + recordPeriod + " !", 0, gradeLine);
					}
					msg = ga.getHonorRoll(grade, sidno, "p3"); //HONOR ROLL
					if (!msg.equals("")) {
					  gradeLine += 9;
					  g2d.drawString("** HOORAY * Qualifies For The " + msg + " For Grading Period " + recordPeriod + " !", 0, gradeLine);
					}
				  }
				  else if (isNineWeek) {
					// Nine-week period 3 compares P2 (slot 1) with P3 (slot 3) and asks for honor
					// roll "p4", because nine-week period 3 is stored as rec period 4. Period 4
					// likewise asks for "p5".
					msg = ga.getHoorayGPA(grade, gpaArray[1], gpaArray[3]);
					if (!msg.equals("")) {
					  gradeLine += 9;
					  g2d.drawString(msg + recordPeriod + " !", 0, gradeLine);
					}
					msg = ga.getHonorRoll(grade, sidno, "p4"); //HONOR ROLL
					if (!msg.equals("")) {
					  gradeLine += 9;
					  g2d.drawString("** HOORAY * Qualifies For The " + msg + " For Grading Period " + recordPeriod + " !", 0, gradeLine);
					}
				  }
				  else if (isFourXFour) { //S2 and S3
					msg = ga.getHoorayGPA(grade, gpaArray[9], gpaArray[10]);
					if (!msg.equals("")) {
					  gradeLine += 9;
					  g2d.drawString(msg + recordPeriod + " !", 0, gradeLine);
					}
					msg = ga.getHonorRoll(grade, sidno, "s3");
					if (!msg.equals("")) {
					  gradeLine += 9;
					  g2d.drawString("** HOORAY * Qualifies For The " + msg + " For Grading Period " + recordPeriod + " !", 0, gradeLine);
					}
				  }
				  break;
				case 4: //P4
				  if (isSixWeek) {
					msg = ga.getHoorayGPA(grade, gpaArray[2], gpaArray[3]);
					if (!msg.equals("")) {
					  gradeLine += 9;
					  g2d.drawString(msg + recordPeriod + " !", 0, gradeLine);
					}
					msg = ga.getHonorRoll(grade, sidno, "p4"); //HONOR ROLL
					if (!msg.equals("")) {
					  gradeLine += 9;
					  g2d.drawString("** HOORAY * Qualifies For The " + msg + " For Grading Period " + recordPeriod + " !", 0, gradeLine);
					}
				  }
				  else if (isNineWeek) {
					msg = ga.getHoorayGPA(grade, gpaArray[3], gpaArray[4]);
					if (!msg.equals("")) {
					  gradeLine += 9;
					  g2d.drawString(msg + recordPeriod + " !", 0, gradeLine);
					}
					msg = ga.getHonorRoll(grade, sidno, "p5"); //HONOR ROLL
					if (!msg.equals("")) {
					  gradeLine += 9;
					  g2d.drawString("** HOORAY * Qualifies For The " + msg + " For Grading Period " + recordPeriod + " !", 0, gradeLine);
					}
				  }
				  else if (isFourXFour) { //S3 and S4
					msg = ga.getHoorayGPA(grade, gpaArray[10], gpaArray[11]);
					if (!msg.equals("")) {
					  gradeLine += 9;
					  g2d.drawString(msg + recordPeriod + " !", 0, gradeLine);
					}
					msg = ga.getHonorRoll(grade, sidno, "s4");
					if (!msg.equals("")) {
					  gradeLine += 9;
					  g2d.drawString("** HOORAY * Qualifies For The " + msg + " For Grading Period " + recordPeriod + " !", 0, gradeLine);
					}
				  }
				  break;
				case 5: //P5
				  if (isSixWeek) {
					msg = ga.getHoorayGPA(grade, gpaArray[3], gpaArray[4]);
					if (!msg.equals("")) {
					  gradeLine += 9;
					  g2d.drawString(msg + recordPeriod + " !", 0, gradeLine);
					}
					msg = ga.getHonorRoll(grade, sidno, "p5"); //HONOR ROLL
					if (!msg.equals("")) {
					  gradeLine += 9;
					  g2d.drawString("** HOORAY * Qualifies For The " + msg + " For Grading Period " + recordPeriod + " !", 0, gradeLine);
					}
				  }
				  break;
				case 6: //P6
				  if (isSixWeek) {
					msg = ga.getHoorayGPA(grade, gpaArray[4], gpaArray[5]);
					if (!msg.equals("")) {
					  gradeLine += 9;
					  g2d.drawString(msg + recordPeriod + " !", 0, gradeLine);
					}
					msg = ga.getHonorRoll(grade, sidno, "p6"); //HONOR ROLL
					if (!msg.equals("")) {
					  gradeLine += 9;
					  g2d.drawString("** HOORAY * Qualifies For The " + msg + " For Grading Period " + recordPeriod + " !", 0, gradeLine);
					}
				  }
				  break;
				default:
			  }
			}
			msg = null;
		  }
		  // Warnings need GPA shown. Period 1 checks only the low-GPA rule; later periods also
		  // compare the previous and current slots with getWarningGPA, using the same slot pairs
		  // as the hooray lines.
		  if (!hoorayVar.equals("H") & show[9]) {
			//-------------------------------------------------------------------
			String msg = "";
			switch (recordPeriod) {
			  case 1: //P1
				if (isSixWeek) {
				  msg = ga.getWarningLowGPA(grade, gpaArray[0]);
				  if (!msg.equals("")) {
					gradeLine += 9;
					g2d.drawString(msg + recordPeriod + " !", 0, gradeLine);
				  }
				}
				else if (isNineWeek) {
				  msg = ga.getWarningLowGPA(grade, gpaArray[0]);
				  if (!msg.equals("")) {
					gradeLine += 9;
					g2d.drawString(msg + recordPeriod + " !", 0, gradeLine);
				  }
				}
				else if (isFourXFour) { //S1
				  msg = ga.getWarningLowGPA(grade, gpaArray[8]);
				  if (!msg.equals("")) {
					gradeLine += 9;
					g2d.drawString(msg + recordPeriod + " !", 0, gradeLine);
				  }
				}
				break;
			  case 2: //P2
				if (isSixWeek) {
				  msg = ga.getWarningGPA(grade, gpaArray[0], gpaArray[1]);
				  if (!msg.equals("")) {
					gradeLine += 9;
					g2d.drawString(msg + recordPeriod + " !", 0, gradeLine);
				  }
				  msg = ga.getWarningLowGPA(grade, gpaArray[1]);
				  if (!msg.equals("")) {
					gradeLine += 9;
					g2d.drawString(msg + recordPeriod + " !", 0, gradeLine);
				  }
				}
				else if (isNineWeek) {
				  msg = ga.getWarningGPA(grade, gpaArray[0], gpaArray[1]);
				  if (!msg.equals("")) {
					gradeLine += 9;
					g2d.drawString(msg + recordPeriod + " !", 0, gradeLine);
				  }
				  msg = ga.getWarningLowGPA(grade, gpaArray[1]);
				  if (!msg.equals("")) {
					gradeLine += 9;
					g2d.drawString(msg + recordPeriod + " !", 0, gradeLine);
				  }
				}
				else if (isFourXFour) { //S1 and S2
				  msg = ga.getWarningGPA(grade, gpaArray[8], gpaArray[9]);
				  if (!msg.equals("")) {
					gradeLine += 9;
					g2d.drawString(msg + recordPeriod + " !", 0, gradeLine);
				  }
				  msg = ga.getWarningLowGPA(grade, gpaArray[9]);
				  if (!msg.equals("")) {
					gradeLine += 9;
					g2d.drawString(msg + recordPeriod + " !", 0, gradeLine);
				  }
				}
				break;
			  case 3: //P3
				if (isSixWeek) {
				  msg = ga.getWarningGPA(grade, gpaArray[1], gpaArray[2]);
				  if (!msg.equals("")) {
					gradeLine += 9;
					g2d.drawString(msg + recordPeriod + " !", 0, gradeLine);
				  }
				  msg = ga.getWarningLowGPA(grade, gpaArray[2]);
				  if (!msg.equals("")) {
					gradeLine += 9;
					g2d.drawString(msg + recordPeriod + " !", 0, gradeLine);
				  }
				}
				else if (isNineWeek) {
				  msg = ga.getWarningGPA(grade, gpaArray[1], gpaArray[3]);
				  if (!msg.equals("")) {
					gradeLine += 9;
					g2d.drawString(msg + recordPeriod + " !", 0, gradeLine);
				  }
				  msg = ga.getWarningLowGPA(grade, gpaArray[3]);
				  if (!msg.equals("")) {
					gradeLine += 9;
					g2d.drawString(msg + recordPeriod + " !", 0, gradeLine);
				  }
				}
				else if (isFourXFour) { //S2 and S3
				  msg = ga.getWarningGPA(grade, gpaArray[9], gpaArray[10]);
				  if (!msg.equals("")) {
					gradeLine += 9;
					g2d.drawString(msg + recordPeriod + " !", 0, gradeLine);
				  }
				  msg = ga.getWarningLowGPA(grade, gpaArray[10]);
				  if (!msg.equals("")) {
					gradeLine += 9;
					g2d.drawString(msg + recordPeriod + " !", 0, gradeLine);
				  }
				}
				break;
			  case 4: //P4
				if (isSixWeek) {
				  msg = ga.getWarningGPA(grade, gpaArray[2], gpaArray[3]);
				  if (!msg.equals("")) {
					gradeLine += 9;
					g2d.drawString(msg + recordPeriod + " !", 0, gradeLine);
				  }
				  msg = ga.getWarningLowGPA(grade, gpaArray[3]);
				  if (!msg.equals("")) {
					gradeLine += 9;
					g2d.drawString(msg + recordPeriod + " !", 0, gradeLine);
				  }
				}
				else if (isNineWeek) {
				  msg = ga.getWarningGPA(grade, gpaArray[3], gpaArray[4]);
				  if (!msg.equals("")) {
					gradeLine += 9;
					g2d.drawString(msg + recordPeriod + " !", 0, gradeLine);
				  }
				  msg = ga.getWarningLowGPA(grade, gpaArray[4]);
				  if (!msg.equals("")) {
					gradeLine += 9;
					g2d.drawString(msg + recordPeriod + " !", 0, gradeLine);
				  }
				}
				else if (isFourXFour) { //S3 and S4
				  msg = ga.getWarningGPA(grade, gpaArray[10], gpaArray[11]);
				  if (!msg.equals("")) {
					gradeLine += 9;
					g2d.drawString(msg + recordPeriod + " !", 0, gradeLine);
				  }
				  msg = ga.getWarningLowGPA(grade, gpaArray[11]);
				  if (!msg.equals("")) {
					gradeLine += 9;
					g2d.drawString(msg + recordPeriod + " !", 0, gradeLine);
				  }
				}
				break;
			  case 5: //P5
				if (isSixWeek) {
				  msg = ga.getWarningGPA(grade, gpaArray[3], gpaArray[4]);
				  if (!msg.equals("")) {
					gradeLine += 9;
					g2d.drawString(msg + recordPeriod + " !", 0, gradeLine);
				  }
				  msg = ga.getWarningLowGPA(grade, gpaArray[4]);
				  if (!msg.equals("")) {
					gradeLine += 9;
					g2d.drawString(msg + recordPeriod + " !", 0, gradeLine);
				  }
				}
				break;
			  case 6: //P6
				if (isSixWeek) {
				  msg = ga.getWarningGPA(grade, gpaArray[4], gpaArray[5]);
				  if (!msg.equals("")) {
					gradeLine += 9;
					g2d.drawString(msg + recordPeriod + " !", 0, gradeLine);
				  }
				  msg = ga.getWarningLowGPA(grade, gpaArray[5]);
				  if (!msg.equals("")) {
					gradeLine += 9;
					g2d.drawString(msg + recordPeriod + " !", 0, gradeLine);
				  }
				}
				break;
			  default:
			}
			msg = null;
			//-------------------------------------------------------------------
			gpaArray = null;
		  }
		}
		//------------------------------------------------------------------------------
		hoorayVar = null;
		//-------------------------------------------------------------------
		if (attendViolation | districtViolation | examViolation | belowGradeLevel | incompleteGrade) {
		  gradeLine += 18;
		  String violation = "";
		  if (belowGradeLevel) violation += "^ - In Course Name Denotes Course Taught Below Grade Level.  ";
		  if (attendViolation) violation += "* - ATTENDANCE POLICY VIOLATION, NO CREDIT GIVEN FOR NON-ATTENDANCE FAILURE  ";
		  if (districtViolation) violation += "  # - COURSE FAILURE BY PARISH/DISTRICT POLICY  ";
		  if (examViolation) violation += "  @ - FAILURE DUE TO EVADING SEMESTER EXAM  ";
		  if (incompleteGrade) violation += "  I - INCOMPLETE GRADE POSTED, NO CREDIT GIVEN";
		  g2d.drawString(violation, 0, gradeLine);
		  violation = null;
		}
		// Only on a final report whose promotion switch is not N. A fail code prints the matching
		// fail_code entry, or fail_code2 with show[11]; otherwise, unless the switch is R, a
		// promotion line prints. Both use 10-point red.
		if (!gradeDisplay[3].equals("N") & isLastGrade) {
		  g2d.setPaint(Color.red);
		  g2d.setFont(font10);
		  if (!fcode.equals("")) {
			JComboBox failCodeC = ComboLoader((show[11]) ? "fail_code2" : "fail_code");
			int x = failCodeC.getItemCount();
			for (int i = 0; i < x; i++) {
			  String comm = (String) failCodeC.getItemAt(i);
			  // The first entry that starts with the student's fail code is used: its first two
			  // characters are dropped, and the rest is split on '$' into lines by drawStringSBLC.
			  if (comm.indexOf(fcode) == 0) {
				comm = comm.substring(2, comm.length());
				if ((gradeDisplay[3].equals("P")) & (comm.indexOf("P") == 0)) {
				  gradeLine = drawStringSBLC(gradeLine, comm);
				  break;
				}
				else if ((gradeDisplay[3].equals("R")) & (comm.indexOf("R") == 0)) {
				  gradeLine = drawStringSBLC(gradeLine, comm);
				  break;
				}
				else {
				  gradeLine = drawStringSBLC(gradeLine, comm);
				  break;
				}
			  }
			}
		  }
		  else if (!gradeDisplay[3].equals("R") & fcode.equals("")) {
			// Example: grade 12 prints the graduate line; grade 8 prints "Promoted to Grade : 09";
			// grade 9 prints "10", since only values below 10 get the leading zero.
			if (promo_gd == 12) {
			  gradeLine += 18;
			  g2d.drawString("Promoted Congratulations Graduate!!", 0, gradeLine);
			}
			else {
			  String gd = "" + (promo_gd + 1);
			  if (promo_gd < 9) gd = "0" + gd;
			  gradeLine += 18;
			  g2d.drawString("Promoted to Grade : " + gd, 0, gradeLine);
			}
		  }
		  // Paint goes back to black, and the font to 8-point below, so the message and later
		  // sections are unaffected.
		  g2d.setPaint(Color.black);
		}
		g2d.setFont(font8);

	// ============MESSAGE WITH A BOX AROUND IT=============
		String newLines = "";
		// Wraps message into at most 7 lines of 8-point text, 435 points wide from x = 40.
		// Segments come from a line BreakIterator. A segment containing a newline ends the line
		// with itself included; otherwise the line is flushed before a segment that would bring it
		// to 435 points.
		int maxLength = 435;
		int lineLength = 0;
		int LIMIT = 0;
		gradeLine += 9;
		BreakIterator boundary = BreakIterator.getLineInstance(currentLocale);
		boundary.setText(message);
		int start = boundary.first();
		int end = boundary.next();
		// top is the baseline before the first message line, and the box is drawn from here.
		int top = gradeLine;
		while (end != BreakIterator.DONE) {
		  String word = message.substring(start, end);
		  lineLength += g2d.getFontMetrics().stringWidth(word);
		  if (word.indexOf("\n") != -1) {
			word = word.replace('\n', ' ');
			newLines += word;
			g2d.drawString(newLines, 40, (gradeLine += 9));
			word = "";
			newLines = "";
			lineLength = 0;
			LIMIT++;
			if (LIMIT == 7) {
			  break;
			}
		  }
		  // lineLength already includes the incoming word here, so the current text is drawn
		  // without it and the word starts the next line.
		  if (lineLength >= maxLength) {
			g2d.drawString(newLines, 40, (gradeLine += 9));
			newLines = "";
			lineLength = 0;
			LIMIT++;
			if (LIMIT == 7) {
			  break;
			}
		  }
		  newLines = newLines + word;
		  // The width is remeasured from the joined text, so the next test compares text plus word
		  // against the limit.
		  lineLength = g2d.getFontMetrics().stringWidth(newLines);
		  start = end;
		  end = boundary.next();
		}
		// The partial last line is drawn only while under the cap. An empty message draws nothing
		// visible but still moves gradeLine 9.
		if (LIMIT < 7) g2d.drawString(newLines, 40, (gradeLine += 9));
//========================BOX AROUND THE MESSAGE======================
		if (message.length() > 0) {
		  // Both branches equal drawn lines × 9 + 4, because the partial line counts only under
		  // the cap: three lines give LIMIT 2 and height 31; seven give 67. The box is inset 36
		  // points and is width - 72 wide, which is 468 on a 540 page.
		  LIMIT = (LIMIT < 7) ? LIMIT * 9 + 13 : LIMIT * 9 + 4;
		  g2d.setStroke(new BasicStroke(1));
		  Rectangle2D.Double border = new Rectangle2D.Double(INCH / 2, top, width - INCH, LIMIT);
		  g2d.draw(border);
		  border = null;
		  gradeLine += 9;
		}
	  }
	  catch (SQLException ge) {
		System.out.println(ge);
	  }
	  // The grade section's height is its final gradeLine, added once on even calls. If the total
	  // reaches height × pageCount, the page ends here and the later sections begin on the next
	  // page.
	  if ((passCnt % 2) == 0) {
		curLineCount += (gradeLine - 0);
	  }
	  if (curLineCount >= (height * pageCount)) {
		gradeLine = 81;
		return PAGE_EXISTS;
	  }
	}  //------------------------------------------------------------------------
//------ Attendence Notes ---------------------------------------
	if (show[0] & !isPSMail) {
	  double attendX = 0;
	  try {
		PreparedStatement pstmt = dLink.prepareStatement("SELECT atrecdate, atcohr, atcomin, atcoreason, atcoe, atcihr, atcimin, atcireason, atcie, atdrexreason, atdrexcuse FROM ATTENDANCE WHERE atdistrict = ? and atsidno = ? AND atrecdate >= to_date(?,'MM/DD/YYYY') AND atrecdate <= to_date(?,'MM/DD/YYYY')  and (atcoe != 'P' AND atcoe != 'p') ORDER BY atrecdate, atcohr, atcomin", false);
		pstmt.setString(1, ga.district);
		pstmt.setString(2, sidno);
		pstmt.setString(3, ADF);
		pstmt.setString(4, ADT);
		ResultSet attendRs = pstmt.executeQuery();
		attendRs.last();
		// getRow after last() gives the row count, 0 when empty; the title band and column heads
		// are drawn only when there are rows.
		int printAttend = attendRs.getRow();
		if (printAttend > 0) {
		  gradeLine += 18;
		  // On continuation pages gradeLine starts at 0, so the section is pushed below the header
		  // block to 99. The extra 81 brings the count added on that page to 99, matching
		  // gradeLine.
		  if (gradeLine < 99) gradeLine = 99;
		  if ((passCnt % 2) == 0) {
			curLineCount += 18;
			if (gradeLine == 99) curLineCount += 81;
			if (curLineCount >= (maxHeight * pageCount)) {
			  return PAGE_EXISTS;
			}
		  }
		  g2d.setPaint(LTGREEN);
		  // The 21-point band starts 9 points above the title baseline and covers the title and
		  // the column heads.
		  g2d.fillRect(0, gradeLine - 9, width, 21);
		  g2d.setPaint(Color.black);
		  str = "ABSENTEE NOTES";
		  attendX = (width / 2 - g2d.getFontMetrics().stringWidth(str) / 2);
		  g2d.drawString(str, (int) attendX, gradeLine);
		  gradeLine += 9;
		  if ((passCnt % 2) == 0) {
			curLineCount += 9;
			if (curLineCount >= (maxHeight * pageCount)) {
			  return PAGE_EXISTS;
			}
		  }
		  str = "==DATE==     =OUT=  =IN=    =EX=  " +
			  "================REASON================";
		  attendX = (width / 2 - g2d.getFontMetrics().stringWidth(str) / 2);
		  g2d.drawString(str, (int) attendX, gradeLine);
		  str = null;
		}
		attendRs.beforeFirst();
		while (attendRs.next()) {
		  // Rows are numbered from 1, so the initial 0 prints all of them; the break check runs
		  // before drawing, so the saved row is drawn on the next page.
		  if (attendRs.getRow() >= attendRow) {
			gradeLine += 9;
			if ((passCnt % 2) == 0) {
			  curLineCount += 9;
			  if (curLineCount >= (maxHeight * pageCount)) {
				attendRow = attendRs.getRow();
				return PAGE_EXISTS;
			  }
			}
			String aDate = attendRs.getString("atrecdate");
			// Dates are shown as MM/DD/YYYY through formatedDate; a null date prints "*NO DATE!*".
			if (aDate != null) aDate = formatedDate(aDate.trim());
			else aDate = "*NO DATE!*";
			g2d.drawString(aDate, (int) attendX, gradeLine);

			String coH = attendRs.getString("atcohr");
			if (coH != null) coH = coH.trim();
			else coH = "00";
			String coM = attendRs.getString("atcomin");
			if (coM != null) coM = coM.trim();
			else coM = "00";
			// A time prints only when its hour is not "00". A null hour defaults to "00", so a
			// missing hour hides the whole time.
			if (!coH.equals("00")) g2d.drawString(coH + ":" + coM, (int) attendX + 54, gradeLine);

			String ciH = attendRs.getString("atcihr");
			if (ciH != null) ciH = ciH.trim();
			else ciH = "00";
			String ciM = attendRs.getString("atcimin");
			if (ciM != null) ciM = ciM.trim();
			else ciM = "00";
			if (!ciH.equals("00")) g2d.drawString(ciH + ":" + ciM, (int) attendX + 81, gradeLine);

			// The excuse falls back from atdrexcuse to atcie to atcoe, and the reason from
			// atdrexreason to atcireason to atcoreason, using the first non-null value.
			String excuse = attendRs.getString("atdrexcuse");
			if (excuse != null) excuse = excuse.trim();
			else {
			  excuse = attendRs.getString("atcie");
			  if (excuse != null) excuse = excuse.trim();
			  else {
				excuse = attendRs.getString("atcoe");
				if (excuse != null) excuse = excuse.trim();
				else excuse = "";
			  }
			}
			g2d.drawString(excuse, (int) attendX + 117, gradeLine);

			String reason = attendRs.getString("atdrexreason");
			if (reason != null) reason = reason.trim();
			else {
			  reason = attendRs.getString("atcireason");
			  if (reason != null) reason = reason.trim();
			  else {
				reason = attendRs.getString("atcoreason");
				if (reason != null) reason = reason.trim();
				else reason = "";
			  }
			}
			g2d.drawString(reason, (int) attendX + 135, gradeLine);
		  }
		}
		attendRs.close();
		attendRs = null;
		pstmt.close();
		pstmt = null;
	  }
	  catch (SQLException ae) {
		System.out.println(ae);
	  }
	  if ((passCnt % 2) == 0) {
		// Once the section has run to the end on an even call, it is switched off so continuation
		// pages do not repeat it; the caller's show array sees the change.
		show[0] = false;
	  }
	} //------- END ATTEND CHECK -----------------------------------------------------

//------ Attendence Notes Summary ---------------------------------------
	if (show[1]) {
	  // Calls the AtPopupGrayBox constructor with a vector holding "P", the student and the date
	  // range. The counts are then read from the static atRptRowDataV. district here is the
	  // student's own stdistrict value.
	  Vector vec = new Vector();
	  vec.addElement("P");
	  new AtPopupGrayBox("Name", sidno, grade, ga.year, ADF, ADT, vec,
		  false, false, ga.getMaster(), district);
	  Vector atVec = AtPopupGrayBox.atRptRowDataV;

	  // Elements 2 to 9 of the first summary row fill the F, H, O, U, S, E, ND and OP columns, 10
	  // to 15 points apart. With no rows, the same layout prints zeros.
	  int size = (atVec != null) ? atVec.size() : 0;
	  if (size > 0) {
		String atLegend = "LEGEND: " +
			"F=Full Day (>= 51%) | " +
			"H=Half Day (>=26%) | " +
			"O=Other | U=Unexcused | S=Suspended | " +
			"E=Excused | ND=Exten Cir/DR Ex | OP=Other/Present Under School Control";
		//Strings for the column headers
		//============================================
		gradeLine += 18;
		g2d.drawString("ABSENTEE SUMMARY", 5, gradeLine);
		g2d.drawString("F", 105, gradeLine);
		g2d.drawString("H", 115, gradeLine);
		g2d.drawString("O", 125, gradeLine);
		g2d.drawString("U", 135, gradeLine);
		g2d.drawString("S", 145, gradeLine);
		g2d.drawString("E", 155, gradeLine);
		g2d.drawString("ND", 165, gradeLine);
		g2d.drawString("OP", 180, gradeLine);
		gradeLine += 9;
		Vector specificVector = (Vector) atVec.elementAt(0);
		g2d.drawString(specificVector.elementAt(2).toString(), 105, gradeLine);
		g2d.drawString(specificVector.elementAt(3).toString(), 115, gradeLine);
		g2d.drawString(specificVector.elementAt(4).toString(), 125, gradeLine);
		g2d.drawString(specificVector.elementAt(5).toString(), 135, gradeLine);
		g2d.drawString(specificVector.elementAt(6).toString(), 145, gradeLine);
		g2d.drawString(specificVector.elementAt(7).toString(), 155, gradeLine);
		g2d.drawString(specificVector.elementAt(8).toString(), 165, gradeLine);
		g2d.drawString(specificVector.elementAt(9).toString(), 180, gradeLine);
		//============================================
		gradeLine += 9;
		g2d.setFont(font6);
		g2d.drawString(atLegend, 5, gradeLine);
		g2d.setFont(font8);
		if ((passCnt % 2) == 0) {
		  // 36 matches the 18 + 9 + 9 points that gradeLine moved for the heading, counts and
		  // legend lines.
		  curLineCount += 36;
		}
	  }
	  else {
		String atLegend = "LEGEND: " +
			"F=Full Day (>= 51%) | " +
			"H=Half Day (>=26%) | " +
			"O=Other | U=Unexcused | S=Suspended | " +
			"E=Excused | ND=Exten Cir/DR Ex | OP=Other/Present Under School Control";
		//Strings for the column headers
		//============================================
		gradeLine += 18;
		g2d.drawString("ABSENTEE SUMMARY", 5, gradeLine);
		g2d.drawString("F", 105, gradeLine);
		g2d.drawString("H", 115, gradeLine);
		g2d.drawString("O", 125, gradeLine);
		g2d.drawString("U", 135, gradeLine);
		g2d.drawString("S", 145, gradeLine);
		g2d.drawString("E", 155, gradeLine);
		g2d.drawString("ND", 165, gradeLine);
		g2d.drawString("OP", 180, gradeLine);
		//============================================
		gradeLine += 9;
		g2d.drawString("0", 105, gradeLine);
		g2d.drawString("0", 115, gradeLine);
		g2d.drawString("0", 125, gradeLine);
		g2d.drawString("0", 135, gradeLine);
		g2d.drawString("0", 145, gradeLine);
		g2d.drawString("0", 155, gradeLine);
		g2d.drawString("0", 165, gradeLine);
		g2d.drawString("0", 180, gradeLine);
		//============================================
		gradeLine += 9;
		g2d.setFont(font6);
		g2d.drawString(atLegend, 5, gradeLine);
		g2d.setFont(font8);
		if ((passCnt % 2) == 0) {
		  curLineCount += 36;
		}
	  }
	  if ((passCnt % 2) == 0) {
		show[1] = false;
	  }
	} //------- END ATTEND SUMMARY CHECK ---------------------------------------------

//------- Discipline Notes ----------------------------------------------------------
	if (show[2] & !isPSMail) {
	  double discX = 0;
	  try {
		PreparedStatement pstmt = dLink.prepareStatement("SELECT dirdate, diicdesc1 FROM DISCIPLINE WHERE didistrict = ? and disidno = ? AND dirdate >= to_date(?,'MM/DD/YYYY') AND dirdate <= to_date(?,'MM/DD/YYYY') ORDER BY dirdate", false);
		pstmt.setString(1, ga.district);
		pstmt.setString(2, sidno);
		pstmt.setString(3, ADF);
		pstmt.setString(4, ADT);
		ResultSet discRs = pstmt.executeQuery();
		discRs.last();
		int printDisc = discRs.getRow();
		if (printDisc > 0) {
		  gradeLine += 18;
		  if (gradeLine < 99) gradeLine = 99;
		  if ((passCnt % 2) == 0) {
			// Reaching this section on an even call also turns off both attendance sections, so
			// they are not redrawn on later pages.
			show[0] = false;
			show[1] = false;
			curLineCount += 18;
			if (gradeLine == 99) curLineCount += 90;
			if (curLineCount >= (maxHeight * pageCount)) {
			  return PAGE_EXISTS;
			}
		  }
		  g2d.setPaint(LTGREEN);
		  g2d.fillRect(0, gradeLine - 9, width, 21);
		  g2d.setPaint(Color.black);
		  str = "DISCIPLINE NOTES";
		  discX = (width / 2 - g2d.getFontMetrics().stringWidth(str) / 2);
		  g2d.drawString(str, (int) discX, gradeLine);
		  gradeLine += 9;
		  if ((passCnt % 2) == 0) {
			curLineCount += 9;
			if (curLineCount >= (maxHeight * pageCount)) {
			  return PAGE_EXISTS;
			}
		  }

		  str = "==DATE==  =====================SUMMARY===========================";
		  discX = (width / 2 - g2d.getFontMetrics().stringWidth(str) / 2);
		  g2d.drawString(str, (int) discX, gradeLine);
		  str = null;
		}
		discRs.beforeFirst();
		while (discRs.next()) {
		  if (discRs.getRow() >= discRow) {
			gradeLine += 9;
			if ((passCnt % 2) == 0) {
			  curLineCount += 9;
			  if (curLineCount >= (maxHeight * pageCount)) {
				discRow = discRs.getRow();
				return PAGE_EXISTS;
			  }
			}

			String rDate = discRs.getString("dirdate");
			if (rDate != null) rDate = formatedDate(rDate.trim());
			else rDate = "*NO DATE!*";
			g2d.drawString(rDate, (int) discX, gradeLine);
			String diSumm = discRs.getString("diicdesc1");
			if (diSumm != null) diSumm = diSumm.trim();
			else diSumm = "";
			// Summaries are cut to 78 characters before being drawn 45 points right of the date.
			if (diSumm.length() > 78) diSumm = diSumm.substring(0, 78);
			g2d.drawString(diSumm, (int) discX + 45, gradeLine);
			diSumm = null;
			rDate = null;
		  }
		}
		discRs.close();
		discRs = null;
		pstmt.close();
		pstmt = null;
	  }
	  catch (SQLException ae) {
		System.out.println(ae);
	  }
	} //------- END DISCIPLINE CHECK -------------------------------------------------

//------- Student Kudos and Conduct ----------------------------------------------------------
	if (show[3] & !isPSMail) {
	  String queryStr = "";
	  if (ga.district.equals("023") & isNineWeek & (ga.school.equals("007") | ga.school.equals("015") | ga.school.equals("020")
		  | ga.school.equals("022") | ga.school.equals("024"))) {
		queryStr += "and grsection not in (select distinct resection from resource where reyear = '" + ga.year + "' " +
			"and redistrict = '" + ga.district + "' " +
			"and (resemester3 = 'Y' or resemester4 = 'Y'))";
	  }
	  else if (ga.district.equals("048") & isNineWeek & ga.school.equals("001")) {
		queryStr += " and grsection not in (select distinct resection from resource where reyear = '" + ga.year + "' and redistrict = '" + ga.district + "' and (resemester3 = 'Y' or resemester4 = 'Y')) ";
	  }
	  double condX = 0;
	  try {
		PreparedStatement pstmt = dLink.prepareStatement(
			"SELECT grcomm1, grcomm2, grcomm3, grcomm4, grcomm5, grcorlocal,grrecdate " +
			"FROM GRADES WHERE grsidno = ? AND grrectype = 'P' " +
			"AND grrecperiod = ? AND grschyear = ? AND grdistrict = ? " +
			queryStr + "AND ((grcomm1 is not null AND grcomm1 != '') " +
			"OR (grcomm2 is not null AND grcomm2 != '') " +
			"OR (grcomm3 is not null AND grcomm3 != '') " +
			"OR (grcomm4 is not null AND grcomm4 != '') " +
			"OR (grcomm5 is not null AND grcomm5 != '')) " +
			"ORDER BY grcorlocal,grrecdate", false);
		pstmt.setString(1, sidno);
		// The nine-week rule that stores header period 3 as rec period 4 applies here too, so
		// recordPeriod 3 queries grrecperiod 4.
		if (isNineWeek & (recordPeriod >= 3))
		  pstmt.setInt(2, recordPeriod + 1); // Second Semester grades...
		else
		  pstmt.setInt(2, recordPeriod);
		pstmt.setString(3, ga.year);
		pstmt.setString(4, ga.district);

		ResultSet conductRs = pstmt.executeQuery();
		conductRs.last();
		int printConduct = conductRs.getRow();
		if (printConduct > 0) {
		  gradeLine += 18;
		  if (gradeLine < 99) gradeLine = 99;
		  if ((passCnt % 2) == 0) {
			// Reaching conduct comments on an even call switches off all earlier sections for the
			// pages that follow.
			show[0] = false; //Don't show Attendance Notes
			show[1] = false; //Don't show Attendance Summary
			show[2] = false; //Don't show Discipline Notes
			curLineCount += 27;
			if (gradeLine == 99) curLineCount += 81;
			if (curLineCount >= (maxHeight * pageCount)) {
			  return PAGE_EXISTS;
			}
		  }

		  g2d.setPaint(LTGREEN);
		  g2d.fillRect(0, gradeLine - 9, width, 21);
		  g2d.setPaint(Color.black);
		  str = "CONDUCT & ACADEMIC COMMENTS FOR GRADING PERIOD " + recordPeriod;
		  condX = (width / 2 - g2d.getFontMetrics().stringWidth(str) / 2);
		  g2d.drawString(str, (int) condX, gradeLine);
		  gradeLine += 9;
		  if ((passCnt % 2) == 0) {
			curLineCount += 9;
			if (curLineCount >= (maxHeight * pageCount)) {
			  return PAGE_EXISTS;
			}
		  }
		  str = "=====COURSE=====  ==IMPROVEMENT NEEDED==  " +
			  "==SHOWN IMPROVEMENT==  ==TEACHER COMMENTS==";
		  condX = (width / 2 - g2d.getFontMetrics().stringWidth(str) / 2);
		  g2d.drawString(str, (int) condX, gradeLine);
		  str = null;
		}
		gradeLine += 9;
		conductRs.beforeFirst();
		String comm1, comm2, comm3, comm4, comm5, COURSE, com1, com2, com3, com4, com5;
		while (conductRs.next()) {
		  if (conductRs.getRow() >= conductRow) {
			COURSE = conductRs.getString("grcorlocal");
			comm1 = conductRs.getString("grcomm1");
			comm2 = conductRs.getString("grcomm2");
			comm3 = conductRs.getString("grcomm3");
			comm4 = conductRs.getString("grcomm4");
			comm5 = conductRs.getString("grcomm5");
			comm1 = comm1 != null ? comm1.trim() : "";
			comm2 = comm2 != null ? comm2.trim() : "";
			comm3 = comm3 != null ? comm3.trim() : "";
			comm4 = comm4 != null ? comm4.trim() : "";
			comm5 = comm5 != null ? comm5.trim() : "";
			// A row with a first comment gets a blank spacer line first. A break here saves slot
			// 0, so the whole row prints on the next page.
			if (!comm1.equals("")) {
			  gradeLine += 9;
			  if ((passCnt % 2) == 0) {
				curLineCount += 9;
				if (curLineCount >= (maxHeight * pageCount)) {
				  conductRow = conductRs.getRow();
				  conductColumn = 0;
				  return PAGE_EXISTS;
				}
			  }
			}
			// Finds the list entry whose code appears after position 25 and uses its first 25
			// characters, trimmed, as the label. The code's first letter picks the column: N under
			// IMPROVEMENT NEEDED (+90), P under SHOWN IMPROVEMENT (+210), anything else under
			// TEACHER COMMENTS (+327).
			if (!comm1.equals("") & (conductColumn < 1)) {
			  com1 = "";
			  int x = commentsC.getItemCount();
			  for (int i = 0; i < x; i++) {
				com1 = (String) commentsC.getItemAt(i);
				if (com1.indexOf(comm1) > 25) { //Skip the code stuff
				  com1 = com1.substring(0, 25).trim();
				  break;
				}
			  }
			  g2d.drawString(COURSE, (int) condX, gradeLine);
			  if (comm1.charAt(0) == 'N') g2d.drawString(com1, (int) condX + 90, gradeLine);
			  else if (comm1.charAt(0) == 'P') g2d.drawString(com1, (int) condX + 210, gradeLine);
			  else g2d.drawString(com1, (int) condX + 327, gradeLine);
			  gradeLine += 9;
			  if ((passCnt % 2) == 0) {
				curLineCount += 9;
				if (curLineCount >= (maxHeight * pageCount)) {
				  conductRow = conductRs.getRow();
				  // The saved slot count is the number of comments of this row already drawn, so
				  // the next page starts with grcomm2.
				  conductColumn = 1;
				  return PAGE_EXISTS;
				}
			  }
			}
			// Each non-empty comment gets its own line, repeating the course code.
			if (!comm2.equals("") & (conductColumn < 2)) {
			  com2 = "";
			  int x = commentsC.getItemCount();
			  for (int i = 0; i < x; i++) {
				com2 = (String) commentsC.getItemAt(i);
				if (com2.indexOf(comm2) > 25) {
				  com2 = com2.substring(0, 25).trim();
				  break;
				}
			  }
			  g2d.drawString(COURSE, (int) condX, gradeLine);
			  if (comm2.charAt(0) == 'N') g2d.drawString(com2, (int) condX + 90, gradeLine);
			  else if (comm2.charAt(0) == 'P') g2d.drawString(com2, (int) condX + 210, gradeLine);
			  else g2d.drawString(com2, (int) condX + 327, gradeLine);
			  gradeLine += 9;
			  if ((passCnt % 2) == 0) {
				curLineCount += 9;
				if (curLineCount >= (maxHeight * pageCount)) {
				  conductRow = conductRs.getRow();
				  conductColumn = 2;
				  return PAGE_EXISTS;
				}
			  }
			}
			if (!comm3.equals("") & (conductColumn < 3)) {
			  com3 = "";
			  int x = commentsC.getItemCount();
			  for (int i = 0; i < x; i++) {
				com3 = (String) commentsC.getItemAt(i);
				if (com3.indexOf(comm3) > 25) {
				  com3 = com3.substring(0, 25).trim();
				  break;
				}
			  }
			  g2d.drawString(COURSE, (int) condX, gradeLine);
			  if (comm3.charAt(0) == 'N') g2d.drawString(com3, (int) condX + 90, gradeLine);
			  else if (comm3.charAt(0) == 'P') g2d.drawString(com3, (int) condX + 210, gradeLine);
			  else g2d.drawString(com3, (int) condX + 327, gradeLine);
			  gradeLine += 9;
			  if ((passCnt % 2) == 0) {
				curLineCount += 9;
				if (curLineCount >= (maxHeight * pageCount)) {
				  conductRow = conductRs.getRow();
				  conductColumn = 3;
				  return PAGE_EXISTS;
				}
			  }
			}
			if (!comm4.equals("") & (conductColumn < 4)) {
			  com4 = "";
			  int x = commentsC.getItemCount();
			  for (int i = 0; i < x; i++) {
				com4 = (String) commentsC.getItemAt(i);
				if (com4.indexOf(comm4) > 25) {
				  com4 = com4.substring(0, 25).trim();
				  break;
				}
			  }
			  g2d.drawString(COURSE, (int) condX, gradeLine);
			  if (comm4.charAt(0) == 'N') g2d.drawString(com4, (int) condX + 90, gradeLine);
			  else if (comm4.charAt(0) == 'P') g2d.drawString(com4, (int) condX + 210, gradeLine);
			  else g2d.drawString(com4, (int) condX + 327, gradeLine);
			  gradeLine += 9;
			  if ((passCnt % 2) == 0) {
				curLineCount += 9;
				if (curLineCount >= (maxHeight * pageCount)) {
				  conductRow = conductRs.getRow();
				  conductColumn = 4;
				  return PAGE_EXISTS;
				}
			  }
			}
			if (!comm5.equals("") & (conductColumn < 5)) {
			  com5 = "";
			  int x = commentsC.getItemCount();
			  for (int i = 0; i < x; i++) {
				com5 = (String) commentsC.getItemAt(i);
				if (com5.indexOf(comm5) > 25) {
				  com5 = com5.substring(0, 25).trim();
				  break;
				}
			  }
			  g2d.drawString(COURSE, (int) condX, gradeLine);
			  if (comm5.charAt(0) == 'N') g2d.drawString(com5, (int) condX + 90, gradeLine);
			  else if (comm5.charAt(0) == 'P') g2d.drawString(com5, (int) condX + 210, gradeLine);
			  else g2d.drawString(com5, (int) condX + 327, gradeLine);
			  gradeLine += 9;
			  if ((passCnt % 2) == 0) {
				curLineCount += 9;
				if (curLineCount >= (maxHeight * pageCount)) {
				  conductRow = conductRs.getRow();
				  conductColumn = 5;
				  return PAGE_EXISTS;
				}
			  }
			}
			//------------- RESET COLUMNS FOR A NEW COURSE ==================
			if ((passCnt % 2) == 0) conductColumn = 0;
			comm5 = null;
			comm4 = null;
			comm3 = null;
			comm2 = null;
			comm1 = null;
			COURSE = null;
		  }
		} //end of While loop
		conductRs.close(); //---------------------------
		conductRs = null;
		pstmt.close();
		pstmt = null;
	  }
	  catch (SQLException ae) {
		System.out.println(ae);
	  }
	  // Reaching the end of conduct comments on an even call sets totalPages to this index, so the
	  // next index gets NO_SUCH_PAGE. The else branch does the same when the section is off or the
	  // card is PS MAIL.
	  if ((passCnt % 2) == 0) totalPages = page;
	  // isComplete unlocks the closing message, address block and signatures on this call and on
	  // any later call.
	  isComplete = true;
	}
	else {
	  if ((passCnt % 2) == 0) totalPages = page;
	  isComplete = true;
	}
//------- Closing -------------------------------------------------------
	if (isComplete & !isPSMail) {
	  // Reserves 72 points for the closing block. If that overflows, totalPages returns to 4 and
	  // the page ends without the closing.
	  if ((passCnt % 2) == 0) {
		curLineCount += 72;
		if (curLineCount >= (maxHeight * pageCount)) {
		  totalPages = 4;
		  return PAGE_EXISTS;
		}
	  }
	  g2d.setFont(font8);
// ============MESSAGE WITH A BOX AROUND IT=============
	  String newLines = "";
	  int maxLength = 435;
	  int lineLength = 0;
	  int LIMIT = 0;
	  // The closing message box starts 117 points above the bottom (72 + 45), above the address
	  // and signature rows between height - 45 and height - 9. It uses the same wrapping and
	  // 7-line cap as the first message.
	  gradeLine = height - (INCH + 45);
	  BreakIterator boundary = BreakIterator.getLineInstance(currentLocale);
	  boundary.setText(messageB);
	  int start = boundary.first();
	  int end = boundary.next();
	  int top = gradeLine;
	  while (end != BreakIterator.DONE) {
		String word = messageB.substring(start, end);
		lineLength += g2d.getFontMetrics().stringWidth(word);
		if (word.indexOf("\n") != -1) {
		  word = word.replace('\n', ' ');
		  newLines += word;
		  g2d.drawString(newLines, 40, (gradeLine += 9));
		  word = "";
		  newLines = "";
		  lineLength = 0;
		  LIMIT++;
		  if (LIMIT == 7) {
			break;
		  }
		}
		if (lineLength >= maxLength) {
		  g2d.drawString(newLines, 40, (gradeLine += 9));
		  newLines = "";
		  lineLength = 0;
		  LIMIT++;
		  if (LIMIT == 7) {
			break;
		  }
		}
		newLines = newLines + word;
		lineLength = g2d.getFontMetrics().stringWidth(newLines);
		start = end;
		end = boundary.next();
	  }
	  if (LIMIT < 7) g2d.drawString(newLines, 40, (gradeLine += 9));
//========================BOX AROUND THE MESSAGE======================
	  if (messageB.length() > 0) {
		// Same box height rule as the first message: drawn lines × 9 + 4.
		LIMIT = (LIMIT < 7) ? LIMIT * 9 + 13 : LIMIT * 9 + 4;
		g2d.setStroke(new BasicStroke(1));
		Rectangle2D.Double border = new Rectangle2D.Double(INCH / 2, top, width - INCH, LIMIT);
		g2d.draw(border);
		border = null;
		gradeLine += 9;
	  }
	}
	//------------ PRINT ADDRESS BLOCK ----------------------------------------
	if (isComplete & show[6] & !isPSMail) {
	  g2d.drawString(ga.school, 27, height - 45);
	  str = "TO THE PARENTS OR GUARDIAN OF:";
	  g2d.drawString(str, 27, height - 36);
	  g2d.drawString(student, 27, height - 27);
	  // The second street line is joined after ", " only when present.
	  if (add2.length() > 0) add1 = add1 + ", " + add2;
	  g2d.drawString(add1, 27, height - 18);
	  g2d.drawString(city + ", " + state + "  " + zip, 27, height - 9);
	  str = null;
	}
	// PS MAIL cards put the school name and mailing lines at x = 18 near height - 180 and the
	// parent block at x = 216 near height - 90; show[6] is not consulted.
	if (isComplete & isPSMail) {
	  g2d.drawString(addressLine1.toUpperCase(), 18, height - 180);
	  g2d.drawString(addressLine2.toUpperCase(), 18, height - 171);
	  g2d.drawString(addressLine3.toUpperCase(), 18, height - 162);
	  str = "TO THE PARENTS OR GUARDIAN OF:";
	  g2d.drawString(str, 216, height - 90);
	  g2d.drawString(student, 216, height - 81);
	  if (add2.length() > 0) add1 = add1 + ", " + add2;
	  g2d.drawString(add1, 216, height - 72);
	  g2d.drawString(city + ", " + state + "  " + zip, 216, height - 63);
	  str = null;
	}

	//-------- PARENT SIGNATURE LINE --------------------------------------
	if (isComplete & show[7] & !isPSMail) {
	  // A blank sigLines entry falls back to the default caption. The parent signature sits at
	  // width - 144 with its caption at height - 36 and the rule at height - 11.
	  String signatureRight = sigLines[0].trim().equals("") ?
		  "PARENT OR GUARDIAN SIGNATURE" : sigLines[0].trim();
	  String signatureLine = "_______________________________";
	  g2d.drawString(signatureRight, width - 144, height - 36);
	  g2d.drawString(signatureLine, width - 144, height - 11);
	  signatureRight = null;
	  signatureLine = null;
	}
	//-------- PRINCIPAL SIGNATURE LINE --------------------------------------
	if (isComplete & show[8] & !isPSMail) {
	  String signatureMiddle = sigLines[1].trim().equals("") ?
		  "PRINCIPAL" : sigLines[1].trim();
	  String signatureLine = "_______________________________";
	  // The principal caption and rule are each centered separately by their own widths.
	  xco = (width / 2 - g2d.getFontMetrics().stringWidth(signatureMiddle) / 2);
	  g2d.drawString(signatureMiddle, (int) xco, height - 36);
	  xco = (width / 2 - g2d.getFontMetrics().stringWidth(signatureLine) / 2);
	  g2d.drawString(signatureLine, (int) xco, height - 11);
	  signatureMiddle = null;
	  signatureLine = null;
	}
	school = district = counselor = homeroom = zip = state = city = add2 = add1 = null;
	font14 = font10 = font8 = font7 = null;
	fcode = null;
	//----------------------------------------------------------------
	return PAGE_EXISTS;
  }

    /**
     * Drops references and disposes the last Graphics copy. print uses show, report, message and
     * the number formats, so no print call may follow this.
     */
    public void cleanUp(){
        currentLocale = null;
        ADT = null;
        ADF = null;
        dFormat = null;
        d3Format = null;
        if(g2d != null) {
            g2d.dispose();
            g2d = null;
        }
        lDate = null;
        LTGREEN = null;

        markingPeriod = null;
        message = null;
        messageB = null;
        report = null;
        schoolName = null;
        show = null;
        sidno = null;
        student = null;
    }

    /**
     * Rearranges year-first date text into MM/DD/YYYY: the year is taken from positions 0 to 3,
     * the month from 5 to 6 and the day from 8 to 9, with trimmed one-digit parts zero-padded.
     * Text too short or otherwise failing falls back to today's date from currentSystemDate.
     */
    private String formatedDate( String dateText ) {
        String currdate = "";
        String tmp1 = "", tmp2 = "", tmp3 = "";

        try{
            tmp1 = dateText.substring(5, 7);
            tmp1 = tmp1.trim();
            if ( tmp1.length() < 2 ) {
                tmp1 = "0" + tmp1;
            }
            tmp2 = dateText.substring(8, 10);
            tmp2 = tmp2.trim();
            if ( tmp2.length() < 2 ) {
                tmp2 = "0" + tmp2;
            }
            tmp3 = dateText.substring(0, 4);
            tmp3 = tmp3.trim();
            currdate = tmp1 + "/" + tmp2 + "/" + tmp3;
        }
        catch(Exception e){
            System.out.println(e);
            currdate = currentSystemDate();
        }
        return currdate;
    }

    /**
     * Returns the list manualReader builds for the code and logs the code to standard output. The
     * JComboBox created first is replaced by that result.
     */
    private JComboBox ComboLoader(String code){

        JComboBox tempBox = new JComboBox();
        manualReader boxLoader = new manualReader();

        System.out.println("CODE:"+code);
        tempBox = boxLoader.getBox(code);
        boxLoader = null;

        return tempBox;
    }

    /**
     * Draws '$'-separated text as separate lines starting 18 points below gradeLine, 9 points
     * apart, and returns the baseline after the last line: "A$B" draws at +18 and +27 and returns
     * +36. StringTokenizer skips empty pieces, so "A$$B" also gives two lines.
     */
    private int drawStringSBLC(int gradeLine, String comm){
        gradeLine += 18;
        StringTokenizer tokens = new StringTokenizer(comm, "$");
        int count = tokens.countTokens();

        for( int i = 0; i < count; i++) {
            String token = tokens.nextToken();
            if ( MiscFunctions.isEmptyOrNull(token) ) {
                token = "";
            } else {
                token = token.trim();
            }
            g2d.drawString(token, 0, gradeLine);
            gradeLine += 9; // spacing of each line

        }
        tokens = null;
        return gradeLine;
    }

    /**
     * Formats the current time plus 3 seconds as MM/dd/yyyy, so within 3 seconds of midnight it
     * already gives the next day.
     */
    public String currentSystemDate(){

        SimpleDateFormat dateform = new SimpleDateFormat();
        String dateformat = "MM/dd/yyyy";
        String currdate = null;

        GregorianCalendar realDate = new GregorianCalendar();
        realDate.add( Calendar.SECOND, 3 );

        dateform.applyPattern(dateformat);
        currdate = dateform.format(realDate.getTime());

        dateform = null;
        dateformat = null;
        realDate = null;

        return currdate;
    }

    // Interface methods

    @Override
    public int getNumberOfPages(){
        // Returns the current totalPages: 4 until the last section completes, then the index of
        // the page where it completed.
        return totalPages;
    }

    @Override
    public PageFormat getPageFormat(int pageIndex) throws IndexOutOfBoundsException{
        // Every index gets the PageFormat passed to the constructor, while print sets its own
        // Paper on whatever format it is handed.
        return pFormat;
    }

    @Override
    public Printable getPrintable(int pageIndex) throws IndexOutOfBoundsException{
        // One object draws every page; print's page index decides what is drawn.
        return this;
    }
}
