/*
 * Draws one landscape page per student id, showing that student's requested courses against a grid
 * of semester-and-period columns. print(Vector) sizes a Book to the id list and hands it to the
 * printer job. The job then calls print(Graphics, PageFormat, int) for each page, which loads the
 * student's record and picks a schedule type from the grade. It then fills patModel through
 * loadSchedule and draws it with print4, print6 or print9. Fields such as stuRec, patModel,
 * numberPeriods and the credit totals are per-page state shared by these steps, so loading must
 * finish before drawing starts.
 */
package pams.sched;

import PamsCoreLib.misc.PCLDataLink;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Toolkit;
import java.awt.print.Book;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.Printable;
import java.awt.print.PrinterJob;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;

import pams.Master;
import pams.autosched.StuRecord;
import pams.autosched.Switches;

/**
 *<p>Title: PatternPrint</p>
 *<p>Description: Responsible for generating the print version of the student's schedule pattern.</p>
 */

public class PatternPrint implements Printable {
    /**
     * Data link built on the Master connection; every prepared statement in this class comes from
     * it.
     */
    PCLDataLink dlink = null;
    /**
     * Set in print for each schedule type and used to map a semester and period to a model column
     * as (semester-1)*numberPeriods + period + 1; for type "4" (4 periods), semester 2 period 3
     * lands in column 8.
     */
    private int numberSemesters;
    private int  numberPeriods;
    private Master master;
    private String district;
    private String school;
    private String year;
    private Switches switches;
    private String schedType;
    private StuRecord stuRec;

    /**
     * headerFont1 is the student name, headerFont2 homeroom/grade/print time, headerFont3 school,
     * session and footer, headerFont4 the column labels; PAT_FONT draws marks and totals, COR_FONT
     * course codes.
     */
    private static final Font headerFont1 = new Font("Arial", Font.BOLD, 16);
    private static final Font headerFont2 = new Font("Arial", Font.BOLD, 12);
    private static final Font headerFont3 = new Font("Arial", Font.PLAIN, 8);
    private static final Font headerFont4 = new Font("Arial", Font.BOLD, 13);
    private static final Font PAT_FONT = new Font("Arial", Font.PLAIN, 11);
    private static final Font COR_FONT = new Font("Arial", Font.PLAIN, 13);

    /**
     * Page coordinates: the header box and grid span LMARGIN to RMARGIN (710 units wide) and the
     * header box starts at TMARGIN.
     */
    private static final int LMARGIN = 42;
    private static final int TMARGIN = 40;
    private static final int RMARGIN = 752;
    private static final int BMARGIN = 550;
    /**
     * WIDTH and HEIGHT form the clip rectangle set on every page; HEIGHT-10 is also the footer
     * baseline.
     */
    private static final int WIDTH = 794;
    private static final int HEIGHT = 600;
    private static final int HEAD_HEIGHT = 45;
    /**
     * Set to 18 before loadSchedule runs, so the model has a course column, a credit column and 16
     * slot columns.
     */
    private int numColumns = 0;
    private Toolkit toolkit = Toolkit.getDefaultToolkit();

    private String schoolName;
    private PreparedStatement schoolPS;
    /**
     * One page is printed per element, and the page index is used directly as the index into this
     * vector.
     */
    private Vector sidnos = new Vector();
    /**
     * Fixed row count of both the model and the drawn grid; requested courses beyond the 14th are
     * not placed.
     */
    private static final int NUM_COURSES = 14;
	private static final int ROW_HEIGHT = 35;
	/**
	 * Offset from LMARGIN to the credit column (128), so the credit column starts at x = 170.
	 */
	private static final int CRS_X = 42+86;
    private static final int COLUMN_WIDTH = 30;

    /**
     * Shared by every instance and prepared lazily on first use.
     */
    private static PreparedStatement schedWithSchoolPS;
    private static PreparedStatement schedWithoutSchoolPS;
    private static PreparedStatement credPS;
    private static PreparedStatement semPS;

    /**
     * Set by drawGrid to (752-42-128)/17 = 34 with integer division; drawColumnLables and the
     * print4/6/9 division lines read it afterwards.
     */
    private int columnWidth = 0;
    /**
     * Rebuilt for every page by loadSchedule: NUM_COURSES rows by numColumns columns of strings.
     */
    private TableModel patModel;
    private static final Color ltGreen = new Color(230, 255, 233);

    /**
     * When false, most coloured elements are drawn in black instead.
     */
    private boolean doColor = true;
    private int countPerPage = 1;

    /**
     * Recomputed by updateCredits and printed as "Total Credits: scheduled/required".
     */
    private float totalReq = 0.0F;
    private float totalSched = 0.0F;

    /**
     * Defaults to colour output and a count of one per page.
     */
    public PatternPrint(Master master, String district, String school, String year) {
        this(master, district, school, year, true, 1);
    }

    public PatternPrint(Master master, String district, String school, String year, boolean doColor, int countPerPage) {
        this.doColor = doColor;
        this.countPerPage = countPerPage;
        this.master = master;
        this.district = district;
        this.school = school;
        this.year = year;
        // Switches supplies the schedule type for each grade, for this district, school and year.
        dlink = new PCLDataLink(Master.getConnection());
        switches = new Switches(master, district, school, year);
    }

    /**
     * Prints a single student by wrapping the id in a one-element vector.
     */
    public void print(String sidno) {
        Vector v = new Vector();
        v.add(sidno);
        print(v);
    }

	/**
	 * The id vector is stored before getNumberOfPages is called, so the Book's page count equals
	 * the number of ids. Exceptions are printed and not rethrown.
	 */
	public void print(Vector sidnos) {
		try {
			this.sidnos = sidnos;
			Book book = new Book();
			PrinterJob pj = PrinterJob.getPrinterJob();
			PageFormat pageFormat = pj.defaultPage();

			pageFormat.setOrientation(PageFormat.LANDSCAPE);
			book.append(this, pageFormat, getNumberOfPages());
			pj.setPageable(book);
			try {
				// Nothing is printed if the user cancels the dialog.
				if (pj.printDialog()) {
					book.append(this, pageFormat);
					pj.setPageable(book);
					pj.print();
				}

			} catch (Exception e) {
				e.printStackTrace();
			}
		} catch (Exception prtexc) {
			prtexc.printStackTrace();
			System.out.println("Problem printing the pattern, in 'print' method, exception prtexc is:  " + prtexc.getMessage());
		}
	}


	/**
	 * Draws the header box (TMARGIN, 45 high): name centred in the upper part, homeroom, grade and
	 * print time along the bottom, school and session along the top, plus the footer at the page
	 * bottom. stuRec must already be loaded for the current page.
	 */
	private void drawHeader(Graphics g) {
		g.drawRect(LMARGIN, TMARGIN, RMARGIN - LMARGIN, HEAD_HEIGHT);//outer rect
		g.drawLine(LMARGIN, HEAD_HEIGHT + TMARGIN - 1, RMARGIN, HEAD_HEIGHT + TMARGIN - 1);

		//the name
		g.setFont(headerFont1);
		String name = stuRec.lname + ", " + stuRec.fname;
		// Only the first letter of a non-blank middle name is appended; midname is expected to be
		// non-null.
		if(stuRec.midname.trim().length()>0) name += " " + stuRec.midname.charAt(0);
		int width = (int) toolkit.getFontMetrics(headerFont1).getStringBounds(name, 0, name.length(), g).getWidth();
		int height = toolkit.getFontMetrics(headerFont1).getHeight();
		int ascent = toolkit.getFontMetrics(headerFont1).getAscent();
		// The centre of the drawing area is (752-42)/2+42 = 397, so a name 120 wide starts at x =
		// 337.
		int xPos = ((RMARGIN - LMARGIN) / 2 + LMARGIN) - width / 2;
		int yPos = TMARGIN + height / 3 + ascent + 1;
		g.drawString(name, xPos, yPos);

		//homeroom, grade
		int descent = toolkit.getFontMetrics(headerFont2).getDescent();
		if(doColor) g.setColor(Color.blue);
		g.setFont(headerFont2);
		String homeroom = "HOMEROOM: " + stuRec.homeroom;
		xPos = LMARGIN + 5;
		// Baseline is the header's bottom edge (85) minus the descent, which keeps descenders
		// inside the box.
		yPos = TMARGIN + HEAD_HEIGHT - descent;
		g.drawString(homeroom, xPos, yPos);

		//grade
		String grade = "GRADE: " + stuRec.grade;
		width = (int) toolkit.getFontMetrics(headerFont2).getStringBounds(grade, 0, grade.length(), g).getWidth();
		height = toolkit.getFontMetrics(headerFont2).getHeight();
		ascent = toolkit.getFontMetrics(headerFont2).getAscent();
		xPos = ((RMARGIN - LMARGIN) / 2 + LMARGIN) - width / 2;
		yPos = TMARGIN + HEAD_HEIGHT - descent;
		g.drawString(grade, xPos, yPos);

		//print time
		String date = new SimpleDateFormat("MM/dd/yyyy hh:mm").format(new Date());
		width = (int) toolkit.getFontMetrics(headerFont2).getStringBounds(date, 0, date.length(), g).getWidth();
		xPos = RMARGIN - width - 10;
		yPos = TMARGIN + HEAD_HEIGHT - descent;
		g.drawString(date, xPos, yPos);

		//school
		g.setFont(headerFont3);
		if(doColor) g.setColor(Color.black);
		String school = getSchoolName();
		height = toolkit.getFontMetrics(headerFont3).getHeight();
		ascent = toolkit.getFontMetrics(headerFont3).getAscent();
		xPos = LMARGIN+5;
		yPos = TMARGIN + height / 3 + ascent;
		g.drawString(school, xPos, yPos);

		//year, aligned with the print time
		String yearText = "SESSION: " + year;
		// width still holds the measured width of the date string, which gives the session text
		// the same left edge as the print time.
		xPos = RMARGIN - width - 10;
		yPos = TMARGIN + height / 3 + ascent;
		g.drawString(yearText, xPos, yPos);

		// the footer
		String foot = "Schedules by Brightpath Systems - Software that Empowers Educators.";
		g.setFont(headerFont3);
		if(doColor) g.setColor(Color.blue);
		// Baseline at y = 590, below the grid, which ends at 575.
		g.drawString(foot, LMARGIN, HEIGHT-10);

	}

    /**
     * The grid rectangle runs from y = 140 to 575; rowHeight = 435/14 = 31, so the 14 rows cover
     * only 434 units.
     */
    private void drawGrid(Graphics g) {
		int rectHeight = 435;//the height of the grid rectangle
		if (doColor)  g.setColor(Color.black);
		g.drawRect(LMARGIN, 140, RMARGIN - LMARGIN, rectHeight);

		//start drawing the rectangle from the course label to the end of the last column
		int cursor = 140;
		int rowHeight = rectHeight / NUM_COURSES;

		//first fill in the green column for the new requested credits
		for (int i = 0; i < NUM_COURSES; i++) {
			//first draw the regular lines
			g.setColor(Color.black);
			g.drawLine(LMARGIN,cursor + rowHeight*i, RMARGIN, cursor + rowHeight*i);

			int x1 = LMARGIN + CRS_X;
			int y1 = cursor + rowHeight*i;

			//now fill in the green color
			if (doColor) g.setColor(ltGreen);
			// The last row's fill is one unit taller to close the gap left by integer division
			// (14*31 = 434 of 435).
			if(i==NUM_COURSES-1)  g.fillRect(x1, y1, columnWidth, rowHeight + 1);
			else g.fillRect(x1, y1, columnWidth, rowHeight);
		}

		//now draw the column lines
		numColumns=18;
		// With 18 columns this gives 582/17 = 34, and vertical lines are drawn at x = 170 + i*34
		// for i = 0..16.
		columnWidth = (RMARGIN - LMARGIN - CRS_X) / (numColumns - 1);
		for (int i = 0; i < numColumns - 1; i++) {

			g.setColor(Color.black);
			//draw every vertical line, one after the other
			g.drawLine(LMARGIN + CRS_X + i * columnWidth,
			cursor,
			LMARGIN + CRS_X + i * columnWidth,
				cursor + rectHeight);
		}

	}

	/**
	 * Type "4" layout: a heavy line after the credit column and after every fourth slot column,
	 * separating four semesters of four periods (x = 205, 341, 477, 613).
	 */
	private void print4(Graphics g)	{

		drawHeader(g);
		drawGrid(g);
		// drawGrid must run first because it sets the columnWidth used by the labels and the
		// division lines.
		drawColumnLables(g,4);

		//draw in the main semester divisions
		numColumns=18;
		g.drawLine(LMARGIN + CRS_X + 1 * columnWidth + 1, 140,
				   LMARGIN + CRS_X + 1 * columnWidth + 1, 575);

		g.drawLine(LMARGIN + CRS_X + 5 * columnWidth + 1, 140,
				   LMARGIN + CRS_X + 5 * columnWidth + 1, 575);

		g.drawLine(LMARGIN + CRS_X + 9 * columnWidth + 1, 140,
				   LMARGIN + CRS_X + 9 * columnWidth + 1, 575);

		g.drawLine(LMARGIN + CRS_X + 13 * columnWidth + 1, 140,
				   LMARGIN + CRS_X + 13 * columnWidth + 1, 575);


		//and fill in all the data cells
		printSched(g);

	}

	/**
	 * Two semesters of eight periods: divisions after the credit column and after the eighth slot
	 * column.
	 */
	private void print6(Graphics g) {

		drawHeader(g);
		drawGrid(g);
		drawColumnLables(g,6);

		//draw in the main semester divisions
		numColumns=18;
		g.drawLine(LMARGIN + CRS_X + 1 * columnWidth + 1, 140,
				   LMARGIN + CRS_X + 1 * columnWidth + 1, 575);
		g.drawLine(LMARGIN + CRS_X + 9 * columnWidth + 1, 140,
				   LMARGIN + CRS_X + 9 * columnWidth + 1, 575);

		//and fill in all the data cells
		printSched(g);
	}

	/**
	 * Same layout as print6; only the label call differs by its type argument, and that argument
	 * selects the same branch.
	 */
	private void print9(Graphics g)
	{

		drawHeader(g);
		drawGrid(g);
		drawColumnLables(g,9);

		//draw in the main semester divisions
		numColumns=18;
		g.drawLine(LMARGIN + CRS_X + 1 * columnWidth + 1, 140,
				   LMARGIN + CRS_X + 1 * columnWidth + 1, 575);
		g.drawLine(LMARGIN + CRS_X + 9 * columnWidth + 1, 140,
				   LMARGIN + CRS_X + 9 * columnWidth + 1, 575);

		//and fill in all the data cells
		printSched(g);
	}


	/**
	 * Walks every model cell: column 0 is drawn as the course code, and every other column as a
	 * mark or credit value. A short value is coloured by its letter: S (scheduled) gets a filled
	 * cell with yellow text, A black, F light gray, and anything else black. Column j is drawn at
	 * x = 170 + (j-1)*34, so column 1 (credit) sits in the green column.
	 */
	private void printSched(Graphics g) {
		int numCols = patModel.getColumnCount();
		int numRows = patModel.getRowCount();
		int rectHeight = 435;//the height of the grid rectangle
		int cursor = 140;
		int columnWidth = (RMARGIN - LMARGIN - CRS_X) / (numColumns - 1);
		int rowHeight = rectHeight / NUM_COURSES;

		for (int i = 0; i < numRows; i++) {
			for (int j = 0; j < numCols; j++) {
				String val = patModel.getValueAt(i, j).toString();
				if (j == 0) {//the course
					g.setFont(COR_FONT);
					g.setColor(Color.black);
					// Baseline is one unit above the bottom of row i: 140 + 31*(i+1) - 1.
					g.drawString(val, LMARGIN+1, cursor + rowHeight + rowHeight * i-1);
				} else {
					g.setFont(PAT_FONT);
					// Only values of at most two characters are treated as marks, so "S1" or "A2"
					// are coloured, while "A10" or a credit such as "1.0" fall through to black.
					if (val.length() <= 2 && val.indexOf("S") != -1) {
						if (doColor) g.setColor(Color.red);
						else g.setColor(Color.black);
						int x1 = LMARGIN + CRS_X + (j - 1) * columnWidth;
						int y1 = cursor + rowHeight * i;

						// The outline and fill are drawn before the text, so the mark appears on
						// top of the filled cell.
						g.drawRect(x1, y1, columnWidth, rowHeight);
						if (doColor) {
							g.setColor(scUtility.panelbg);
						} else g.setColor(Color.black);
						g.fillRect(x1, y1, columnWidth, rowHeight);
						if (doColor) g.setColor(Color.yellow);
						else g.setColor(Color.black);
					} else if (val.length() <= 2 && val.indexOf("A") != -1) {
						if (doColor) g.setColor(Color.black);
						else g.setColor(Color.black);
					} else if (val.length() <= 2 && val.indexOf("F") != -1) {
						g.setColor(Color.lightGray);
					} else {
						g.setColor(Color.black);
					}

					if (val.length() == 0) {
						g.drawString(val, LMARGIN + CRS_X + (j - 1) * columnWidth + 12, cursor + rowHeight + rowHeight * i - 11);
					} else {
						// Text is inset 7 units from the column's left edge, with its baseline 11
						// units above the row's bottom.
						g.drawString(val, LMARGIN + CRS_X + (j - 1) * columnWidth + 7, cursor + rowHeight + rowHeight * i - 11);
					}
				}
			}
		}

		//print the credits scheduled
		g.setColor(Color.black);
		// Right-aligned at RMARGIN just below the header box, e.g. "Total Credits: 2.0/3.5".
		String cred = "Total Credits: " + totalSched + "/" + totalReq;
		int width = (int) toolkit.getFontMetrics(PAT_FONT).getStringBounds(cred, 0, cred.length(), g).getWidth();
		int height = (int) toolkit.getFontMetrics(PAT_FONT).getStringBounds(cred, 0, cred.length(), g).getHeight();
		int ascent = toolkit.getFontMetrics(PAT_FONT).getAscent();
		int descent = toolkit.getFontMetrics(PAT_FONT).getDescent();
		g.drawString(cred, RMARGIN - width, HEAD_HEIGHT + TMARGIN + height + ascent + descent);
	}

    /**
     * Labels sit on baseline 139, one unit above the grid top. For type 4 the period numbers 1-4
     * repeat four times, and for types 6 and 9 the numbers 1-8 repeat twice. Each starts at
     * int(34*1.4) = 47 past the column edge, so the first label is at x = 217, inside the first
     * slot column (204-238).
     */
    private void drawColumnLables(Graphics g, int schedType) {
        String crs = "COURSE";
        String cred = "CRED";
        g.setFont(headerFont4);
        g.setColor(Color.black);
        g.drawString(crs, LMARGIN+1, 139);
        g.drawString(cred, LMARGIN+CRS_X, 139);

        switch (schedType) {
	        case 4:
	            for (int i = 0; i < 4; i++) {
	                for (int j = 0; j < 4; j++) {
	                    // 42 here equals LMARGIN; the extra +j shifts later periods in each group
	                    // by one unit.
	                    g.drawString(""+(j+1),(int)(columnWidth*1.4)+42+CRS_X+(i*4+j)*columnWidth + j, 139);
	                }
	            }
	            break;
	        case 6:
	        case 9:
	            for (int i = 0; i < 2; i++) {
	                for (int j = 0; j < 8; j++) {
	                    g.drawString(""+(j+1),(int)(columnWidth*1.4)+42+CRS_X+(i*8+j)*columnWidth, 139);
	                }
	            }
	            break;
        	default:
        	    break;
        }
    }

    private void printModified(Graphics g) {

    }

    /**
     * Returns NO_SUCH_PAGE once page reaches the number of ids, which ends the job. Each call
     * reloads the student and the schedule from the database, replaces the page format's paper
     * with a default Paper in landscape, and clips drawing to 794 by 600.
     */
    @Override
    public int print(Graphics g, PageFormat pf, int page) {

		if(page>=getNumberOfPages()) return Printable.NO_SUCH_PAGE;

        Paper p = new Paper();
    pf.setOrientation(PageFormat.LANDSCAPE);
    pf.setPaper(p);
    g.setClip(0, 0, WIDTH, HEIGHT);
    //get a student from the vector of sidnos and print from info obtained from the studentRecord for that student
	String sidno = sidnos.get(page).toString();
	stuRec = new StuRecord(master, district, school, year, sidno);
	int grade= stuRec._iGrade;
	// Types "4", "6" and "9" each fill the 16 slot columns (4x4 or 2x8). Any other type draws
	// nothing on this page, yet the page is still reported as existing.
	schedType = switches.getSchedtype(grade);

	//If normal schedule print else print modifiedSchedule
	if(schedType.equals("4"))
	{
		numColumns=18;
		    numberPeriods = 4;
		    numberSemesters = 4;
		loadSchedule(sidno);
		print4(g);
	}
	else if(schedType.equals("6"))
	{
		numColumns=18;
		    numberPeriods = 8;
		    numberSemesters = 2;
		loadSchedule(sidno);
		print6(g);
	}
	else if(schedType.equals("9"))
	{
		numColumns=18;
		    numberPeriods = 8;
		    numberSemesters = 2;
		loadSchedule(sidno);
		print9(g);
	}
	else if(this.isModifiedBlock()) printModified(g);


    return Printable.PAGE_EXISTS;
    }

	/**
	 * One page per id in sidnos.
	 */
	private int getNumberOfPages() {
        return sidnos.size();
	}

	/**
	 * Looks up the sponsor name for this year and school once and caches it. Later calls reuse the
	 * cache while both the statement and the name are set, and the method returns "" when no row
	 * is found or the query fails.
	 */
	private String getSchoolName() {
        try {
            if (schoolPS == null || schoolName == null) {
                String sql = "select spname from sponsor where spyear = ? and " +
                  "spschool = ? ";
                schoolPS = dlink.prepareStatement(sql, false);
                schoolPS.setString(1, year);
                schoolPS.setString(2, school);
                ResultSet rs = schoolPS.executeQuery();
                rs.beforeFirst();
                if (rs.next()) {
                    schoolName = rs.getString("spname");
                }
                rs.close();
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        // Never returns null, so drawHeader always has a string to draw.
        if (schoolName == null) {
            schoolName = "";
        }
        return schoolName;
    }

    public boolean isModifiedBlock()
    {
	    return false;
    }

	/**
	 * Builds a blank 14 x numColumns model, fetches the student's requests (unscheduled rows
	 * included, duplicates reduced) and sorts them by course code. It then looks up every section
	 * of each course in the same order, so index i of sections belongs to index i of stuCourses.
	 * Placing the options before overlaying the assigned ones lets "S" replace the option marks.
	 */
	private void loadSchedule(String sidno) {
    	//create a TableModel of the right dimensions
        Vector data = new Vector();
        for (int i = 0; i < NUM_COURSES; i++) {
            Vector row = new Vector();
            for (int j = 0; j < numColumns; j++) {
                row.add("");
            }
            data.add(row);
        }
        Vector head = new Vector();
        for (int j = 0; j < numColumns; j++) {
            head.add("");
        }

        patModel = new DefaultTableModel(data, head);

        Vector stuCourses = getSemSched(district, school, year, sidno, true, false);//these are the student's requests
        stuCourses = scUtility.sortVectorOfArray_String(stuCourses,2,true);//sort by course

        Vector sections = new Vector();
        int size = stuCourses.size();
        for (int i = 0; i < size; i++) {
            String[] schedRec = (String[]) stuCourses.elementAt(i);
            String cor = schedRec[2];
            // A null course code is looked up as an empty string.
            cor = (cor == null) ? "" : cor.trim();
            Vector temp = scUtility.getAllSections(district, school, year, cor);
            sections.addElement(temp);
        }
        //place all the section markers on the sched pattern
        placeSections(stuCourses, sections);

        //check if any are already assigned
        overlayScheduledSections(sidno);

    }

    /**
     * Writes the course code and credit into columns 0 and 1 for the first 14 requests. The credit
     * is halved when the half-year field (index 9) is non-blank, e.g. 1.0 becomes "0.5". It then
     * marks each section's semester/period cells with "A" when the section has room or "F" when
     * full, followed by a running count.
     */
    private void placeSections(Vector stuCourses, Vector sections) {
        int size = Math.min((stuCourses).size(), NUM_COURSES);
        //place each course in the first column
        for (int i = 0; i < size; i++) {
            String[] schedRec = (String[]) stuCourses.elementAt(i);
            String half = schedRec[9];
            String cor = schedRec[2];
            String gd = schedRec[10];
            float fcredit = getCredit(cor, gd);
            String credit = "";
            if (half.trim().length() != 0) credit = "" + fcredit / 2;
            else credit = "" + fcredit;

            patModel.setValueAt(cor, i, 0);
            patModel.setValueAt(credit, i, 1);
        }

        //for each course, place all its sections
        size = Math.min(sections.size(), NUM_COURSES);

        for (int i = 0; i < size; i++) {
            Vector courseCor = (Vector) sections.elementAt(i);
            int size2 = courseCor.size();
            // Indexed by semester (1-4) and period; a period outside 0-15 throws
            // ArrayIndexOutOfBoundsException.
            int[][] count = new int[5][16];

            // After the first mark MARK always ends in a digit, so it never equals "A" exactly,
            // and the letter depends only on slotOpen. Two open sections in semester 1 period 3
            // (type 4) write "A1" and then "A2" into column 4.
            String MARK = "";
			for (int j = 0; j < size2; j++)
			{
                //get the section, its period, sem1, sem2, sem3, sem4, grade
                Vector section = (Vector) courseCor.elementAt(j);

                // Section layout used here: 0 section, 1 grade, 2 period, 3-6 a "Y" per semester
                // in which the section meets.
                String[] resem=new String[5];
                String sectionNumber = section.elementAt(0).toString();
                String period = section.elementAt(2).toString();
                resem[1]=section.elementAt(3).toString();
                resem[2]=section.elementAt(4).toString();
                resem[3]=section.elementAt(5).toString();
                resem[4]=section.elementAt(6).toString();

                String grade = section.elementAt(1).toString();

                int iPeriod = scUtility.parseInt(period);

				for (int h=1;h<=numberSemesters;h++)
				{
                    if (resem[h].equalsIgnoreCase("Y"))
					{
                        MARK = ((slotOpen(section, (courseCor.elementAt(0)).toString().trim(), h, iPeriod))&& !MARK.equals("A")) ? "A": "F";
			            count[h][iPeriod]++;
			            MARK += count[h][iPeriod];

						patModel.setValueAt(MARK , i,(h-1)*numberPeriods+iPeriod+1);
                    }
                }
            }
        }
    }

    /**
     * Fetches every assigned row, duplicates included, sorted by course. For each row with a
     * section number whose course is in column 0, it replaces the cell at semester (index 6) and
     * period (index 0) with "S" plus the count digits of the previous mark. For example "A2"
     * becomes "S2" and an empty cell becomes "S0". Credits are recomputed at the end.
     */
    public void overlayScheduledSections(String sidno) {

        Vector stuCourses = getSemSched(district, school, year, sidno, true, true);//these are all the assigned sections
        stuCourses = scUtility.sortVector(stuCourses, 2, true);
        int size = stuCourses.size();
        String oldVal = "";

        for (int i = 0; i < size; i++) {
            String[] schedRec = (String[]) stuCourses.elementAt(i);
            String cor = schedRec[2];
            String pd = schedRec[0];
            String gp = schedRec[6];//semester.period
            String sec = schedRec[5];

            int iPd = scUtility.parseInt(pd),
                    iGp = scUtility.parseInt(gp);

            int row = getRowOfCourse(cor),
                    col = (iGp - 1) * numberPeriods + iPd + 1;
            int count = 0;

            // getRowOfCourse returns -1 for a course not in the model; such rows are skipped.
            if (col < 0 || row < 0) {
                continue;
            }

            if (sec.length() == 0) {
            	continue;
            }

            oldVal = patModel.getValueAt(row, col).toString();
            // Everything after the letter is the count, e.g. "F12" gives 12.
            if (oldVal.length() > 1) {
                count = scUtility.parseInt(oldVal.substring(1));
            }

            patModel.setValueAt(("S" + count), row, col);
        }
        updateCredits();
    }

    /**
     * Returns the course credit for the course and grade, or 0 when there is no row or the query
     * fails; the statement is shared by all instances.
     */
    public float getCredit(String corlocal, String grade) {
        float cred = 0.0F;
        try {
            if (credPS == null) {
                String sql = "select cocredit from courses where cocorlocal = ? and cogdfrom = ?";
                credPS = dlink.prepareStatement(sql, false);
            }
            int iGrade = scUtility.parseInt(grade);
            credPS.setString(1, corlocal);
            credPS.setInt(2, iGrade);
            ResultSet rs = credPS.executeQuery();
            rs.beforeFirst();
            if (rs.next()) {
                cred = rs.getFloat("cocredit");
            }
            rs.close();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return cred;
    }

    /**
     * Returns the course's number of semesters, or 0 when there is no row or the query fails.
     */
    public int getSemesters(String corlocal) {
        int sem = 0;
        try {
            if (semPS == null) {
                String sql = "select cosemesters from courses where cocorlocal = ?";
                semPS = dlink.prepareStatement(sql, false);
            }
            semPS.setString(1, corlocal);
            ResultSet rs = semPS.executeQuery();
            rs.beforeFirst();
            if (rs.next()) {
                sem = rs.getInt("cosemesters");
            }
            rs.close();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return sem;
    }

    /**
     * Case-insensitive linear search of column 0; the first match wins, and -1 means not found.
     */
    public int getRowOfCourse(String cor) {
        int rows = patModel.getRowCount();
        int cols = patModel.getColumnCount();
        String cor2 = "";
        for (int i = 0; i < rows; i++) {
            cor2 = patModel.getValueAt(i, 0).toString();
            if (cor.equalsIgnoreCase(cor2)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Returns String[11] records: 0 class period, 1 room, 2 course, 3 teacher, 4 and 8 day of
     * week, 5 section, 6 grading period, 7 staff number, 9 half-year, 10 grade, with nulls turned
     * into "". Rows come in class-period order, and duplicates are reduced by reduceDup unless
     * includeDups is true.
     */
    public synchronized Vector getSemSched(String district, String school, String year, String sidno, boolean includeUnsched, boolean includeDups) {
		if (schedWithSchoolPS == null) {
			String sql="select scgrade, schalfyear, scclsrm, scclsprd, scgrdprd, sccor, sctea, scdow, scsec, scstaffnum, scdow from schedprd where scdistrict = ? and scyear = ?";
			sql += " and scschool = ? and scsidno = ? order by scclsprd";
			try {
				schedWithSchoolPS = dlink.prepareStatement(sql, false);
			} catch (SQLException e) {
				e.printStackTrace();
				System.out.println("scUtility.static-" + e);
			}
		}
		if (schedWithoutSchoolPS== null) {
			String sql4="select schalfyear,scgrade, scclsrm, scclsprd, scgrdprd, sccor, sctea, scdow, scsec, scstaffnum, scdow from schedprd where scdistrict = ? and scyear = ?";
			sql4 += " and scsidno = ? order by scclsprd";
			try {
				schedWithoutSchoolPS = dlink.prepareStatement(sql4, false);
			} catch (SQLException e) {
				e.printStackTrace();
				System.out.println("scUtility.static-" + e);
			}
		}

	//get the sched
		if (!school.equals("700")) {
			Vector temp = new Vector();
			try {
				schedWithSchoolPS.setString(1, district);
				schedWithSchoolPS.setString(2, year);
				schedWithSchoolPS.setString(3, school);
				schedWithSchoolPS.setString(4, sidno);
				ResultSet rs2 = schedWithSchoolPS.executeQuery();
				rs2.beforeFirst();
				while (rs2.next()) {
					String[] rec = new String[11];
					rec[0] = rs2.getString("scclsprd");
					rec[1] = rs2.getString("scclsrm");
					rec[2] = rs2.getString("sccor");
					rec[3] = rs2.getString("sctea");
					rec[4] = rs2.getString("scdow");
					rec[5] = rs2.getString("scsec");
					rec[6] = rs2.getString("scgrdprd");
					rec[7] = rs2.getString("scstaffnum");
					rec[8] = rs2.getString("scdow");
					rec[9] = rs2.getString("schalfyear");
					rec[10] = rs2.getString("scgrade");
					for (int i = 0; i < 11; i++) {
						rec[i] = (rec[i] != null) ? rec[i].trim() : "";
					}
					//output rec array to vector
					if (!includeUnsched) {
						// With the school filter, rows without a section are dropped only when
						// includeUnsched is false.
						if (!(rec[5] == null || rec[5].equals(""))) {
							temp.addElement(rec);
						}
					} else {
						temp.addElement(rec);
					}
				}
				rs2.close();
			} catch (SQLException e) {
				System.out.println("scUtility.getSemSched-" + e);
			}
			//return temp
			if (includeDups)
				return temp;
			else
				return reduceDup(temp);
		}
		else//when no school is specified, get from all schools
		{
			Vector temp = new Vector();
			try {
				schedWithoutSchoolPS.setString(1, district);
				schedWithoutSchoolPS.setString(2, year);
				schedWithoutSchoolPS.setString(3, sidno);
				ResultSet rs2 = schedWithoutSchoolPS.executeQuery();
				rs2.beforeFirst();
				while (rs2.next()) {
					String[] rec = new String[11];
					rec[0] = rs2.getString("scclsprd");
					rec[1] = rs2.getString("scclsrm");
					rec[2] = rs2.getString("sccor");
					rec[3] = rs2.getString("sctea");
					rec[4] = rs2.getString("scdow");
					rec[5] = rs2.getString("scsec");
					rec[6] = rs2.getString("scgrdprd");
					rec[7] = rs2.getString("scstaffnum");
					rec[8] = rs2.getString("scdow");
					rec[9] = rs2.getString("schalfyear");
					rec[10] = rs2.getString("scgrade");
					for (int i = 0; i < 11; i++) {
						rec[i] = (rec[i] != null) ? rec[i].trim() : "";
						}
					//output rec array to vector
					if (!(rec[5].equals(""))) {

						temp.addElement(rec);
					}
				}
				rs2.close();
			}
			catch (SQLException e) {
				System.out.println("scUtility.getSemSched-" + e);
						}
			//return temp
			if (includeDups)
				return temp;
			else
				return reduceDup(temp);
		}
}

    /**
     * A section is open in semester gp when its load (element 6+gp, i.e. 7-10) is below its
     * maximum (element 14). A maximum that parses to 0 is treated as 33, so a load of 33 against a
     * blank maximum counts as full.
     */
    private boolean slotOpen(Vector section, String cor, int gp, int period) {
        //gp is the semester (1-4)

            //get the attribs
            String max = section.elementAt(14).toString();
            String load = section.elementAt(6 + gp).toString();
            //convert to ints
            int iMax = scUtility.parseInt(max),
                    iLoad = scUtility.parseInt(load);
            iMax = (iMax == 0) ? 33 : iMax;
            if (iLoad >= iMax) {
                return false;
            }

        //successful
        return true;
    }

    //reduce some of the duplicates
    static Vector reduceDup(Vector vec) {
        int size = vec.size();
        String name = "", name2 = "";
        Vector tempV = new Vector();
        for (int i = 0; i < size; i++) {
            name = ((String[]) vec.elementAt(i))[2].trim();
            //search all other elements in vec for this one
			int counter=0;
            for (int j = i + 1; j < size; j++) {
                name2 = ((String[]) vec.elementAt(j))[2].trim();
                if (name2.equalsIgnoreCase(name)) {
                    counter++;
                    if (counter % 2 != 0)
                    {
                        tempV.addElement(vec.elementAt(j));
                    }
                }
            }

        }
        int size2 = tempV.size();
        for (int i = 0; i < size2; i++) {
            vec.removeElement(tempV.elementAt(i));
        }
        return vec;
    }

    /**
     * totalReq is the sum of column 1. For each row, every "S" cell from column 2 on adds
     * credit/length, where length is 1 for a 0.5 credit and the course's semester count otherwise.
     * The row's share is capped at its credit: a 1.0 course with 2 semesters and three "S" cells
     * gives 1.5, capped to 1.0. A semester count of 0 divides to infinity and is capped the same
     * way.
     */
    private void updateCredits() {
        //compare total credits scheduled to that required
        int size = patModel.getRowCount();
        String cred = "", cor = "";
        float iCred = 0;
        float corSched = 0;
        totalReq = 0;
        totalSched = 0;
        for (int i = 0; i < size; i++) {
            cred = patModel.getValueAt(i, 1).toString();
            iCred = scUtility.parseFloat(cred);
            totalReq += iCred;
            corSched = 0;
            for (int j = 2; j < numColumns; j++) {
                String status = patModel.getValueAt(i, j).toString();
                cor = patModel.getValueAt(i, 0).toString();
                int length;
                if (iCred == 0.5) {
                    length = 1;
                } else {
                    // getSemesters runs one query for every slot column of every row.
                    length = getSemesters(cor);
                }
                if (status.indexOf("S") != -1)
                    corSched += iCred / (float) length;
            }
            corSched = (corSched > iCred) ? iCred : corSched;
            totalSched += corSched;
        }
    }
}
