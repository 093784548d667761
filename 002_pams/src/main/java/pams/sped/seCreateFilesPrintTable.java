/*
 * Prints a JTable in landscape through the Java print API, either every row of the table or only
 * the rows whose indexes are listed in an int array. The constructor counts the rows, works out
 * how many 36-row pages are needed, registers one inner Printable with a Book for that many pages,
 * and prints only if the user accepts the print dialog. The Printable draws each page: a boxed
 * header with date, title and page number, column headings spaced from their label text, then up
 * to 36 rows starting at page index times 36, each cell cut to fit its column, with alternate rows
 * shaded. rowCount, pageCount, rowB and the row-index array are set in the constructor and read by
 * the Printable while it draws.
 */
package pams.sped;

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
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;

import javax.swing.JTable;

public class seCreateFilesPrintTable {

/**
 * Number of pages, computed in the constructor; the Book is given this count and each page shows
 * it in its "PAGE n of m" line.
 */
int pageCount;
/**
 * Rows to print: the length of the row-index array when rowB is true, otherwise every row of the
 * table.
 */
int rowCount = 0;
/**
 * Rows per page, and also the step used to find the first row of a page.
 */
public static final int maxRowCount = 36;

private Font Font18 = new Font("helvetica", Font.BOLD, 18);
private Font Font10 = new Font("helvetica", Font.BOLD, 10);
private Font Font8 = new Font("helvetica", Font.PLAIN, 8);
private Font Font7 = new Font("helvetica", Font.PLAIN, 7);
private Font Font6 = new Font("helvetica", Font.BOLD, 6);
        
private JTable table;
/**
 * Row indexes passed to getValueAt, in print order; read only when rowB is true.
 */
private int[] print;
        /**
         * True prints only the rows listed in print; false prints every table row in table order.
         */
        public boolean rowB = true;
        int type;

	/**
	 * Printing starts from the constructor itself: creating the object builds the job and opens
	 * the print dialog.
	 */
	public seCreateFilesPrintTable(JTable table, int[] printRow, boolean row)
	{
                System.out.println("am i calling seCreatFilesPrintTable?");
		this.table = table;
		print = printRow;
                rowB = row;
		PrinterJob printJob = PrinterJob.getPrinterJob();
                PageFormat landscape = printJob.defaultPage();
                landscape.setOrientation(PageFormat.LANDSCAPE);
		Book book = new Book();
                if(rowB) {
                  rowCount = print.length;
                }
                else {
                  rowCount = table.getRowCount();
                }
                // Ceiling division: 80 rows gives 80 / 36 = 2 with remainder 8, so pageCount
                // becomes 3; zero rows gives zero pages.
                pageCount = rowCount / maxRowCount;
                if(rowCount % maxRowCount > 0) pageCount++;

		// Every page in the Book uses the landscape format and is drawn by the same Document,
		// which tells pages apart only by the index it is called with.
		book.append(new Document(this.table), landscape, pageCount);
		printJob.setPageable(book);

		// printDialog returns false when the user cancels, and then nothing is printed; an
		// exception from print is only logged.
		if (printJob.printDialog())
		{
			try
			{
				printJob.print();
			}
			catch (Exception ex)
			{
				ex.printStackTrace();
			}
		}
	}

	/**
	 * Draws one page per call; the page index picks which slice of rows is drawn, and the row
	 * data, counts and mode come from the outer object.
	 */
	private class Document implements Printable
	{
                /**
                 * Zero-based page being drawn, read from the page argument.
                 */
                int thisPage = -1;
                


                JTable table;

                Document(JTable documentTable) {
                  table = documentTable;
                }

		public int print(Graphics g, PageFormat pageFormat, int page)
		{
                  // The print system may call print more than once for the same page index;
                  // thisPage follows the index, so repeated calls redraw the same page.
                  thisPage = page;
		  Graphics2D g2d = (Graphics2D) g;
                  // Moves the origin to the corner of the printable area, so every coordinate
                  // below is measured inside the margins.
                  g2d.translate(pageFormat.getImageableX(), pageFormat.getImageableY());

                  // Draw the header border.
                    g2d.setStroke(new BasicStroke(1.0f));
		    // The box is 54 points tall: the date at y 9 and the title at y 28 sit inside it, the
		    // page number at y 70 below it.
		    double headerHt = 54.0;
                    Rectangle2D.Double topBorder = new Rectangle2D.Double(0, 0, pageFormat.getImageableWidth(), headerHt);
                    g2d.draw(topBorder);

                  g2d.setFont(Font6);

                  // Print current date.
                  String curDate = currentSystemDate();
                  FontMetrics fontMetrics = g2d.getFontMetrics();
                  // Right-aligns the date, leaving 9 points between its end and the right edge.
                  double dateX = pageFormat.getImageableWidth() - (fontMetrics.stringWidth(curDate) + 9);
                  g2d.drawString(curDate, (int)dateX, 9);

                  // Print Page number.
                  g2d.setFont(Font10);
                  fontMetrics = g2d.getFontMetrics();
                  String PAGE_NUMBER = "PAGE " + (thisPage+1) + " of " + pageCount;
                  // Centres the page line by starting it half its width left of the page middle.
                  double pageX = (pageFormat.getImageableWidth() / 2) - (fontMetrics.stringWidth(PAGE_NUMBER)/2);
                  g2d.drawString(PAGE_NUMBER, (int)pageX , 70);

                  // Print header prefix.
                  g2d.setFont(Font18);
                  fontMetrics = g2d.getFontMetrics();
                  double titleX = (pageFormat.getImageableWidth() / 2) - (fontMetrics.stringWidth("REPORT GENERATOR")/2);
                  g2d.drawString("REPORT GENERATOR", (int)titleX, 28);

                  // Print the ADD_LINE.
                  g2d.setFont(Font6);
                  fontMetrics = g2d.getFontMetrics();
                  String ADD_LINE = "REPORT GENERATOR by Brightpath - Software that Empowers Educators.";
                  // Footer text sits 5 points above the bottom of the printable area.
                  g2d.drawString(ADD_LINE, 0, (int)pageFormat.getImageableHeight() - 5);

                  // Set up table dimensions and headings.
                  g2d.setFont(Font8);
                  fontMetrics = g2d.getFontMetrics();
                  // Running x offset for the next column, in points; after the heading loop it
                  // holds the total width of all headings.
                  int position = 0;

                  int columnCount = table.getColumnCount();
                  String[] columnName = new String[columnCount];
                  int[] columnPosition = new int[columnCount];

                  for(int x = 0; x < columnCount; x++) {
                    columnName[x] = table.getColumnName(x);
                    int colLength = columnName[x].length();
                    // If column has no name assign it null string ("").
                    if(!columnName[x].equals("")) {
                      // Allow for longest name field
                      int namelen = columnName[x].indexOf("name");
                      // indexOf > 0 only matches the word after the first character: "lastname"
                      // (index 4) counts as a name column, but a label that is exactly "name"
                      // (index 0) falls through to the plain-column case.
                      int datelen = columnName[x].indexOf("date");
                      int ssnlen = columnName[x].indexOf("ssn");
                      int midnamelen = columnName[x].indexOf("midname");

                      // Name columns get (length + 5) × 5 points, e.g. "lastname" gets (8 + 5) × 5
                      // = 65; labels containing "midname" past the start are excluded and sized by
                      // the later cases. A label matching both "name" and "date" is sized as a
                      // name column, since this test comes first.
                      if(namelen > 0 && midnamelen < 1) {
                        columnPosition[x] = position;
                        position += ((colLength + 5) * 5);
                      }
                      // Accommodate date columns
                      else if(datelen > 0) {
                        columnPosition[x] = position;
                        // Date columns get a fixed 60 points and ssn columns a fixed 55, whatever
                        // the label length.
                        position += 60;
                      }
                      // Accommodate ssn columns
                      else if(ssnlen > 0) {
                        columnPosition[x] = position;
                        position += 55;
                      }
                      // Other columns
                      else {
                        columnPosition[x] = position;
                        // Five points per label character, e.g. "grade" takes 25. A column whose
                        // label is empty takes the current position and adds no width.
                        position += (colLength * 5);
                      }
                    }
                    else {
                      columnName[x] = "";
                      columnPosition[x] = position;
                    }
                    // All headings share the baseline y 80, between the header box and the first
                    // row.
                    g2d.drawString(columnName[x], columnPosition[x], 80);
                  }

                  g2d.setPaint(Color.black);
                  // The first row's baseline is y 98 and each row moves 10 lower, so a full page
                  // of 36 rows ends at 98 + 35 × 10 = 448.
                  int linePosition = 98;
                  int counter = 0;
                  int pageBreak = 0;

                  // Page 0 starts at row 0, page 2 at row 72; on the last page the loop also stops
                  // at rowCount.
                  if(thisPage >= 1) counter = (maxRowCount * thisPage);

                  // Print the contents of the table.
                  for(int r = counter; r < rowCount; r++) {
                  // pageBreak counts rows drawn on this page; the 37th pass breaks out, so a page
                  // holds at most maxRowCount rows.
                  if(++pageBreak > maxRowCount) {
			break;
                  }
                  for(int c = 0; c < columnCount; c++) {
                    int tempPosition = 0;
                    String tempValueAt = "";
                    if(rowB) {
                      // Character limit for a cell is the gap to the next column divided by 5,
                      // matching the 5 points per character used above. The last column reuses the
                      // previous gap, or the whole row width when it is the only column.
                      if(c != columnCount - 1) tempPosition = (columnPosition[c+1] / 5) - (columnPosition[c] / 5);
                      else tempPosition = (c > 0) ? (columnPosition[c] / 5) - (columnPosition[c-1] / 5) : (position / 5);
                      // In selected-row mode r indexes the print array, and print[r] is the table
                      // row read, so rows appear in the array's order.
                      Object cellValue = table.getValueAt(print[r], c);
                      // A null cell prints as an empty string.
                      tempValueAt = (cellValue == null) ? null : cellValue.toString();

                      if(tempValueAt == null) tempValueAt = "";
                      else {
                        tempValueAt = tempValueAt.trim();
                      }
                      System.out.println("tempValueAt= " + tempValueAt +".");
                      // Cuts to the character limit: with a column at 0 and the next at 65, the
                      // limit is 13 - 0 = 13 characters, so longer text is shortened to its first
                      // 13.
                      if(tempValueAt.length() > tempPosition) tempValueAt = tempValueAt.substring(0, tempPosition);
                      g2d.drawString(tempValueAt, columnPosition[c], linePosition);
                    }
                    else {
                      // Same sizing as above, but r is the table row itself.
                      if(c != columnCount - 1) tempPosition = (columnPosition[c+1] / 5) - (columnPosition[c] / 5);
                      else tempPosition = (c > 0) ? (columnPosition[c] / 5) - (columnPosition[c-1] / 5) : (position / 5);
                      Object cellValue = table.getValueAt(r, c);
                      tempValueAt = (cellValue == null) ? null : cellValue.toString();

                      if(tempValueAt == null) tempValueAt = "";
                      else {
                        tempValueAt = tempValueAt.trim();
                      }
                      System.out.println("tempValueAt= " + tempValueAt +", "+tempValueAt.length()+", "+ tempPosition);
                      if(tempValueAt.length() > tempPosition) tempValueAt = tempValueAt.substring(0, tempPosition);
                      g2d.drawString(tempValueAt, columnPosition[c], linePosition);
                    }
                  }
                  // Shade alternating lines.
                  if(r % 2 == 0 && r != rowCount - 1) {
                    g2d.setPaint(new Color(221, 221, 221));
                    g2d.fillRect(0, linePosition + 1, (int)pageFormat.getImageableWidth(), 10);
                    g2d.setPaint(Color.black);
                  }
                  // Advance the baseline by the 10-point row height.
                  linePosition += 10;
                  }
		  // Returns NO_SUCH_PAGE only when the page index has gone past pageCount.
		  if (thisPage >= pageCount) return Printable.NO_SUCH_PAGE;
			else return Printable.PAGE_EXISTS;
		}

                /**
                 * Builds the header stamp from the current time: date as MM/dd/yyyy, then the time
                 * as 12-hour hh:mm:ss with no AM/PM marker, joined so two spaces separate them and
                 * one trails.
                 */
                private String currentSystemDate() {
                  String repdate = null;
                  String reptime = null;
                  SimpleDateFormat dateform = new SimpleDateFormat();
                  SimpleDateFormat timeform = new SimpleDateFormat();
                  String dateformat = "MM/dd/yyyy";
                  String timeformat = " hh:mm:ss ";
                  String currtime = null;
                  String currdate = null;
                  GregorianCalendar realDate = new GregorianCalendar();

                  // The time is moved three seconds ahead before both parts are formatted, so the
                  // printed stamp runs three seconds past the clock.
                  realDate.add(Calendar.SECOND, 3);
                  dateform.applyPattern(dateformat);
                  currdate = dateform.format(realDate.getTime());

                  timeform.applyPattern(timeformat);
                  currtime = timeform.format(realDate.getTime());

                  repdate = currdate + " " + currtime;

                  return repdate;
                }
	}
}
