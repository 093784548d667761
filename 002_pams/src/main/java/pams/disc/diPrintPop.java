/*
 * Prints one student's discipline history from a Swing table to the default printer, driven from
 * the constructor. The constructor saves the student and school details, counts the table rows,
 * derives the page count at a fixed 50 rows per page and hands an inner Printable to a Book before
 * starting the print job. For each page the Printable draws a timestamp and looks up the sponsor
 * record for the year, school and district through the shared database connection to get a school
 * name. It then draws a report title, a school/ID/grade line, column captions matched to the
 * headers vector and that page's rows.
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
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.swing.JTable;

import pams.misc.PAMSFrame;

/**
 * Prints a student's discipline history report
 */
public class diPrintPop {

        private String district;

        private String grade;

        /**
         * Student ID, printed in the line under the title.
         */
        private String id;

        private String name;

        private String school;

        /**
         * year, school and district are the three values bound into the sponsor lookup on every
         * page.
         */
        private String year;

        /**
         * Column captions; indexes 0 to 7 are compared with table column names, so the vector
         * needs at least 8 elements.
         */
        private Vector headers;

        /**
         * Derived in the constructor from rowCount and maxRowCount.
         */
        private int pageCount;

        /**
         * Stays 0 if getRowCount throws, which gives zero pages.
         */
        private int rowCount = 0;

        private Font Font10 = new Font("helvetica", Font.BOLD, 10);

        private Font Font12 = new Font("helvetica", Font.PLAIN, 12);

        private Font Font14 = new Font("helvetica", Font.BOLD, 14);

        private Font Font6 = new Font("helvetica", Font.BOLD, 6);

        private Font Font8 = new Font("helvetica", Font.PLAIN, 8);

        private JTable table;

        /**
         * Fixed at 50 rows per page for every instance.
         */
        public static final int maxRowCount = 50;

        public diPrintPop(Vector headers, String name,String id,String grade,JTable table,String year,String school,String district) {
                this.table = table; this.headers = headers;
                // The name is trimmed before being used in the page title; a null name throws
                // here, before any printing starts.
                this.name = name.trim();
                this.id = id;this.grade = grade;this.year=year;this.school=school;this.district=district;
                PrinterJob printJob = PrinterJob.getPrinterJob();
                Book book = new Book();
                try {
                  rowCount = table.getRowCount();
                } catch (Exception e) {
                  System.out.println (e);
                }
                // Ceiling division: 101 rows gives 2, plus 1 for the remainder of 1, so 3 pages.
                pageCount = rowCount/maxRowCount;
                if (rowCount%maxRowCount > 0) pageCount++;
                // Always the default page format; one Document instance serves every page.
                book.append (new Document(), printJob.defaultPage(), pageCount);
                printJob.setPageable (book);
                try {
                  printJob.print();
                }
                catch (Exception printException) {
                  printException.printStackTrace();
                }
        }

        /**
         * Runs the given SQL on a new Statement from the shared connection and returns the open
         * ResultSet, which the caller must close; on SQLException it returns null.
         */
        ResultSet Query(String Query) {
                ResultSet CentralQuery = null;
                try {
                        CentralQuery = PAMSFrame.getConnection().createStatement()
                        .executeQuery(Query);
                } catch (SQLException e) {
                        SQLException ex = e;
                        // Walks the chain through getNextException so that every linked error
                        // message is printed, not just the first.
                        while (ex != null) {
			        String message3 = "SQL Exception Actual Query Time(Line 2277): " + ex.getMessage();
                                ex = ex.getNextException();
                                System.out.println(message3);
                        }
                }
                return CentralQuery;
        } //closes Query method

        private class Document implements Printable {

                /**
                 * Index of the page being drawn; -1 until the first call.
                 */
                int thisPage = -1;

                public int print(Graphics g, PageFormat pageFormat,int page) {
                        // The print system may call print more than once for the same page index;
                        // thisPage follows the index, so repeated calls redraw the same page.
                        thisPage = page;
                        Graphics2D g2d = (Graphics2D) g;
                        // Moves the origin to the printable area, so every later coordinate is
                        // relative to its top-left corner.
                        g2d.translate(pageFormat.getImageableX(), pageFormat.getImageableY());
                        g2d.setFont (Font6);
                        g2d.setPaint (Color.red);
                        String curDate = currentSystemDate();
                        FontMetrics fontMetrics = g2d.getFontMetrics();
                        // Right-aligns the timestamp with a 9-point gap from the printable area's
                        // right edge.
                        double dateX = pageFormat.getImageableWidth() - (fontMetrics.stringWidth(curDate) + 9);
                        g2d.drawString (curDate, (int)dateX, 9);
                        g2d.setFont (Font10);
                        fontMetrics = g2d.getFontMetrics();
                        // Font14 replaces Font10 at once, and the metrics taken next are the ones
                        // still in effect when the title is centred after the lookup.
                        g2d.setFont (Font14);
                        g2d.setPaint (Color.blue);
                        fontMetrics = g2d.getFontMetrics();

                        // Parameterised query; year, school and district are bound below in that
                        // order.
                        String SelectS = "SELECT sppzip, spphone1, spphone2, spname FROM "+
                        "sponsor WHERE spyear = ? "+
                        "and spschool = ? and spdistrict = ?";
                        ResultSet tmp = null;
                        PreparedStatement stmt = null;
                        try {
                                // The lookup runs on every call to print, so a page drawn more
                                // than once queries the database each time.
                                stmt = PAMSFrame.getConnection().prepareStatement(SelectS);
                                stmt.setString(1, year);
                                stmt.setString(2, school);
                                stmt.setString(3, district);
                                tmp = stmt.executeQuery();
			} catch(Exception e) {
			        System.out.println("<WARNING>diPrintPop.print():"+
                                                           "Could not retrieve sponsor site info:"+e.getMessage());
                                System.out.println("Query:"+SelectS);
                                e.printStackTrace();
			}
                        // Defaults: without a sponsor row the school value passed in is printed as
                        // the school name.
                        String Area = ""; String Phone = ""; String schoolName = school;
                        String Phone_segment1 = "";
                        String Phone_segment2 = "";
			try {
			        // Only the first sponsor row is read, and its spname replaces the school name.
			        if (tmp != null && tmp.first() ) {
			                Area  = tmp.getString("spphone1");
                                        Phone = tmp.getString("spphone2");
                                        schoolName = tmp.getString("spname"); schoolName = schoolName.trim();
                                }
				// With an area code, for example "555" and "1234567": "(555) 1234567" is cut at 9
				// and 13 into "(555) 123" and "4567", giving "(555) 123-4567".
				if(Area.length() > 1) {
					if(Phone.length() > 1){
						Phone = "(" + Area + ") " +  Phone;
						Phone_segment1 = Phone.substring(0,9);
						Phone_segment2 = Phone.substring(9,13);
						Phone = Phone_segment1 + "-" + Phone_segment2;
					} //closes if statement
				} //closes if statement
                                else {
                                        // Without an area code the same cut is applied to Phone
                                        // alone, so a value shorter than 13 characters throws
                                        // StringIndexOutOfBoundsException, which the catch below
                                        // logs.
                                        if(Phone.length() > 1){
						Phone_segment1 = Phone.substring(0,9);
						Phone_segment2 = Phone.substring(9,13);
						Phone = Phone_segment1 + "-" + Phone_segment2;
                                        }
                                }

			} //closes try statement
			catch(Exception sqle) {
                                System.out.println("<WARNING>diPrintPop.Print:"+sqle.getMessage());
				System.out.println("[AREA]*"+Area+"*[PHONE]*"+Phone+"*");
                                sqle.printStackTrace();
			}
			finally {
			        // Both are closed here, whatever happened above; errors while closing are
			        // ignored.
			        try { if (tmp != null) tmp.close(); } catch (SQLException e) {}
			        try { if (stmt != null) stmt.close(); } catch (SQLException e) {}
			}

                        // The title is centred with the Font14 metrics set before the lookup.
                        double titleX = pageFormat.getImageableWidth()/2.0 - fontMetrics.stringWidth(name+" DISCIPLINE HISTORY REPORT")/2;
			g2d.drawString(name+" DISCIPLINE HISTORY REPORT",(int)titleX,28);
                        g2d.setFont (Font12);
			g2d.setPaint (Color.blue);
                        fontMetrics = g2d.getFontMetrics();
			// This line also starts the footer text built a few lines below, so the footer repeats
			// school, ID and grade.
			String title = "SCHOOL: "+schoolName+"   ID: "+id+"   GRADE: "+grade;
			titleX = pageFormat.getImageableWidth()/2.0 - fontMetrics.stringWidth(title)/2;
			g2d.drawString(title,(int)titleX,45);

                        g2d.setPaint (Color.blue);
                        g2d.setFont (Font6);
                        fontMetrics = g2d.getFontMetrics();
                        String ADD_LINE = title + " Report by Brightdesk - Software that Empowers Educators.";
                        g2d.drawString (ADD_LINE, 0, (int)pageFormat.getImageableHeight()-5);

                        g2d.setFont (Font8);fontMetrics = g2d.getFontMetrics();
                        // Running x position in points; each matched column takes the current
                        // value and then advances it by that column's fixed width.
                        int position = 5;
                        int columnCount = table.getColumnCount();
                        String[] columnName = new String[columnCount];
                        int[] columnPosition = new int[columnCount];
                        for (int x=0; x<columnCount; x++) {
                                columnName[x] = table.getColumnName (x);
				// The first matching caption wins; the widest columns are index 4 (150 points) and
				// index 7 (120 points).
				if (columnName[x].equals(headers.elementAt(0).toString())) {
                                	columnPosition[x] = position; position +=50;
                                }
                                else if (columnName[x].equals(headers.elementAt(1).toString())) {
                                        columnPosition[x] = position; position +=20;
                                }
                                else if (columnName[x].equals(headers.elementAt(2).toString())) {
                                        columnPosition[x] = position; position +=30;
                                }
                                else if (columnName[x].equals(headers.elementAt(3).toString())) {
                                        columnPosition[x] = position; position +=20;
                                }
                                else if (columnName[x].equals(headers.elementAt(4).toString())) {
                                        columnPosition[x] = position; position +=150;
                                }
                                else if (columnName[x].equals(headers.elementAt(5).toString())) {
                                        columnPosition[x] = position; position +=50;
                                }
                                else if (columnName[x].equals(headers.elementAt(6).toString())) {
                                        columnPosition[x] = position; position +=20;
                                }
                                else if (columnName[x].equals(headers.elementAt(7).toString())) {
                                        columnPosition[x] = position; position +=120;
                                }
				else {
                                  // An unmatched column keeps x position 0 from array
                                  // initialisation.
                                  columnName[x] = ""; //don't print any remaining columns
                                }
                                // Every caption is drawn on the same baseline at y 80.
                                g2d.drawString (columnName[x], columnPosition[x], 80);
                        }

                        g2d.setPaint (Color.black);
                        // First data baseline; each row moves down 10 points, so 50 rows end at y
                        // 588.
                        int linePosition = 98;
                        int counter = 0;
                        int pageBreak = 0;
                        // First row of this page: page index 1 starts at row 50 and index 2 at row
                        // 100.
                        if (thisPage >= 1) counter = maxRowCount * thisPage;
                        for (int r=counter; r<rowCount; r++) {
                                pageBreak++;
                                // pageBreak counts rows drawn on this page; the loop ends after 50
                                // rows or at the table's end.
                                if (pageBreak > maxRowCount) break;
                                // Only the first 7 table columns are drawn, each at the x position
                                // found for that column index.
                                for (int c=0; c<7; c++) {
                                        if( c ==3 || c==6 ) {
                                                String test = table.getValueAt(r, c).toString();
                                                // Values in columns 3 and 6 longer than 35
                                                // characters are cut to their first 34 characters.
                                                if( test.length() > 35 ) test = test.substring(0, 34);
                                                g2d.drawString (test, columnPosition[c], linePosition);
                                        }
                                        else
                                                g2d.drawString (table.getValueAt(r, c).toString(), columnPosition[c], linePosition);
                                }
                                // The band follows the 1-based row number across the whole table,
                                // so shading stays consistent over page breaks; it is filled after
                                // the text, from the baseline down 10 points.
                                if ((r+1)%2 == 0) {
                                        g2d.setPaint (new Color(230, 255, 232));
                                        g2d.fillRect (0, linePosition, (int)pageFormat.getImageableWidth(), 10);
                                        g2d.setPaint (Color.black);
                                }

                                linePosition += 10;
                        }
                        // An index at or past pageCount reports NO_SUCH_PAGE; the Book already
                        // limits requests to pageCount pages.
                        if (thisPage>=pageCount)
                                return this.NO_SUCH_PAGE;
                        else return this.PAGE_EXISTS;
                }

                /**
                 * Builds "MM/dd/yyyy" plus a 12-hour time with no AM/PM marker, two spaces apart.
                 */
                private String currentSystemDate() {
                        String repdate = null;SimpleDateFormat dateform = new SimpleDateFormat();
                        SimpleDateFormat timeform = new SimpleDateFormat();
                        String dateformat = "MM/dd/yyyy";
                        String timeformat = " hh:mm:ss ";
                        String currtime = null;
                        String currdate = null;
                        GregorianCalendar realDate = new GregorianCalendar();
                        // The clock is moved 3 seconds ahead before formatting, so the printed
                        // time is 3 seconds later than the call.
                        realDate.add(GregorianCalendar.SECOND, 3);
                        dateform.applyPattern(dateformat);
                        currdate = dateform.format(realDate.getTime());
                        timeform.applyPattern(timeformat);
                        currtime = timeform.format(realDate.getTime());
                        repdate = currdate + " " + currtime;
                        return repdate;
                }
        }
}
