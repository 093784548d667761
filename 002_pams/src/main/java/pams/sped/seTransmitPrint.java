/*
 * Prints a three-page sheet for each chosen record of a JTable, labelling each cell with the
 * stateName of the matching StateSEElement. The constructor counts the records to print, either
 * from the selected row indices or from the whole table, appends one Document per record to a
 * Book, then shows the print dialog and prints. The Book calls Document.print with a page index,
 * which maps to a record through page / 3 and to one of three column ranges through page % 3.
 * Outer fields (table, row indices, layout, element count, record index) carry state from the
 * constructor into every page call.
 */
package pams.sped;

import java.awt.BasicStroke;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.RoundRectangle2D;
import java.awt.print.Book;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterJob;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;

import javax.swing.JTable;

public class seTransmitPrint {

	/**
	 * Pages each Book entry contributes; the constructor sets it to 3 before appending.
	 */
	int pageCount;

	/**
	 * Records to print: the length of print when rowB is true, otherwise the table's row count.
	 */
	int rowCount = 0;

	private Font Font16 = new Font("helvetica", Font.BOLD, 16);
	private Font Font10 = new Font("helvetica", Font.BOLD, 10);
	private Font Font8 = new Font("helvetica", Font.PLAIN, 8);
	private Font Font7 = new Font("helvetica", Font.PLAIN, 7);
	private Font Font6 = new Font("helvetica", Font.BOLD, 6);

	private JTable table;

	/**
	 * Table row indices to print, read only when rowB is true; entry r gives the table row of
	 * record r.
	 */
	private int print[];

	public boolean rowB = true;

	/**
	 * One element per table column; column i is labelled with recLayout[i].stateName, so it needs
	 * entries up to index 236 and up to numElements - 1.
	 */
	public StateSEElement recLayout[];

	/**
	 * Exclusive upper bound of the columns drawn on the third page of each record.
	 */
	public int numElements = 0;

	public int rowCounter = 0;

	/**
	 * Record being drawn, recomputed as page / 3 at each print call.
	 */
	public int r = 0;

	/**
	 * Page within the record (1 to 3), shown in the title.
	 */
	public int pageNumber = 1;

	/**
	 * Prints three pages per record, either for the selected rows in
	 * printRow (when row is true) or for every row of the table.
	 */
	public seTransmitPrint(JTable table, int[] printRow, boolean row,
			StateSEElement layout[], int num) {

		System.out.println("am i calling seTransmitPrint?");

		this.table = table;
		this.print = printRow;
		this.rowB = row;
		this.numElements = num;
		this.recLayout = layout;

		PrinterJob printJob = PrinterJob.getPrinterJob();

		PageFormat documentPageFormat = new PageFormat();
		documentPageFormat.setOrientation(PageFormat.PORTRAIT);
		Book book = new Book();

		if (rowB) {
			rowCount = print.length;
		} else {
			rowCount = table.getRowCount();
		}

		pageCount = 3;

		System.out.println("pageCount =" + pageCount);

		// Each record gets its own entry of three pages, so Book page n belongs to record n / 3;
		// two records give pages 0 to 5.
		for (int i = 0; i < rowCount; i++) {
			book.append(new Document(table), printJob.defaultPage(
					documentPageFormat), pageCount);
		}

		// Pass the book to the PrinterJob
		printJob.setPageable(book);

		// Put up the dialog box
		if (printJob.printDialog()) {

			// Print the job if the user didn't cancel printing
			try {
				printJob.print();
			} // try - catch
			catch (Exception PrintException) {
				PrintException.printStackTrace();
			} // end catch
		} // end if
	} // end constructor

	/**
	 * Draws one page of one record; which record and which columns are chosen from the page index,
	 * not from any state kept in the instance.
	 */
	private class Document implements Printable {

		JTable table;

		/**
		 * Sets the table property
		 * 
		 * @param table
		 *            The table to set.
		 */
		Document(JTable table) {
			this.table = table;
		}

		/**
		 * This method inherits from the java.awt.print .Printable interface.
		 * Java.awt.PrintJob controls the printing process and calls this
		 * method. . when a request to print a Page has been made, it calls the
		 * current Printable and here is where the drawing is done.
		 */
		@Override
		public int print(Graphics g, PageFormat pageFormat, int page) {

			// positionL is the baseline, advanced 10 points before each field; it is reset to
			// positionR when the right column starts, so both columns begin at the same height.
			int positionR = 25; // starting position for right of page.

			int positionL = 25; // starting position for left of page.

			System.out.println("**************start  r= " + r);
			System.out.println("printing page = " + page);
			Graphics2D g2d = (Graphics2D) g;

			// Moves the origin to the imageable area, so every coordinate below is relative to the
			// printable margins.
			g2d.translate(pageFormat.getImageableX(), pageFormat
					.getImageableY());

			// Draw a frame using a ( 3 point wide ) BasicStroke
			g2d.setStroke(new BasicStroke(3.0f));

			double positionY = 605.0;
			// Frame spans the full imageable width from y = 20 down to y = 625, with 10-point
			// rounded corners.
			RoundRectangle2D.Double border = new RoundRectangle2D.Double(0.0,
					20.0, pageFormat.getImageableWidth(), positionY, 10.0, 10.0);
			g2d.draw(border);

			// date is only at bottom of page.
			g2d.setFont(Font6);

			String curDate = currentSystemDate();

			FontMetrics fontMetrics = g2d.getFontMetrics();

			// Right-aligns the date with a 9-point margin, 5 points above the bottom of the
			// imageable area.
			double dateX = pageFormat.getImageableWidth()
					- (fontMetrics.stringWidth(curDate) + 9);
			g2d.drawString(curDate, (int) dateX,
					(int) pageFormat.getImageableHeight() - 5);

			g2d.setFont(Font6);

			fontMetrics = g2d.getFontMetrics();

			String ADD_LINE = "Transmit File by Brightdesk - Software that Empowers Educators.";

			g2d.drawString(ADD_LINE, 0, (int) pageFormat.getImageableHeight() - 5);

			g2d.setStroke(new BasicStroke(1.0f));

			// Vertical divider at half the width, separating the left and right field columns.
			g2d.drawLine((int) pageFormat.getImageableWidth() / 2, 20,
					(int) pageFormat.getImageableWidth() / 2, (int) pageFormat
							.getImageableHeight()
							- 25);

			// x of the current column: 5 for the left column, half the width plus 5 for the right.
			int positionColumn = 5;

			boolean left = true;

			System.out.println("before for loop  " + " r = " + r);
			System.out.println("rowCounter = " + rowCounter);

			// each record takes three pages
			r = (page / 3);

			if ((page % 3) == 0) {
				pageNumber = 1;
				g2d.setFont(Font16);

				fontMetrics = g2d.getFontMetrics();

				String titleS = "Transmit File -    ";
				
				String name = "";
				System.out.println(r + " --- " + rowCount);
				if (rowB) {
					// Title name is built from columns 3, 5, 6 and 4 as "c3, c5 c6 c4", read from
					// table row print[r] when rowB is true, otherwise from row r.
					name = table.getValueAt(print[r], 3).toString() + ", ";
					name += table.getValueAt(print[r], 5).toString() + " ";
					name += table.getValueAt(print[r], 6).toString() + " ";
					name += table.getValueAt(print[r], 4).toString();
									
				} else {
					name = table.getValueAt(r, 3).toString() + ", ";
					name += table.getValueAt(r, 5).toString() + " ";
					name += table.getValueAt(r, 6).toString() + " ";
					name += table.getValueAt(r, 4).toString();
				}
				
				titleS += "Page " + pageNumber + " of 3     " + name;

				g2d.drawString(titleS, 0, 16);

				// First page: columns 0 to 118, with 0 to 59 on the left and 60 to 118 on the
				// right. The left baselines run from 35 to 625, matching the bottom of the frame.
				for (int i = 0; i < 119; i++) {								
					
					if (i == 60) {
						positionL = positionR;
						positionColumn = (int) pageFormat.getImageableWidth()
								/ 2 + 5;
						left = false;
					}

					String studentS = "";
					String stu = "";

					g2d.setFont(Font8);

					fontMetrics = g2d.getFontMetrics();

					if (rowB) {
						stu = recLayout[i].stateName;
						studentS = stu + ":  "
								+ table.getValueAt(print[r], i).toString();

					} else {
						stu = recLayout[i].stateName;
						studentS = stu + ":  " + table.getValueAt(r, i).toString();
					}

					positionL += 10;

					// A field labelled "Filler" is not drawn, but positionL has already advanced,
					// so it still leaves a blank line.
					if (stu.equals("Filler")) {

					} else {
						g2d.drawString(studentS, positionColumn, positionL);						
					}
				}				

				pageNumber = 1;
				return PAGE_EXISTS;

			}
			else if ((page % 3) == 1) {	
			
			// Second page: columns 119 to 236, with 119 to 177 on the left and 178 to 236 on the
			// right.
			pageNumber = 2;
			g2d.setFont(Font16);

			fontMetrics = g2d.getFontMetrics();

			String titleS = "Transmit File -    ";;
			
			String name = "";
			System.out.println(r + " --- " + rowCount);
			if (rowB) {
				name = table.getValueAt(print[r], 3).toString() + ", ";
				name += table.getValueAt(print[r], 5).toString() + " ";
				name += table.getValueAt(print[r], 6).toString() + " ";
				name += table.getValueAt(print[r], 4).toString();				
				
			} else {
				name = table.getValueAt(r, 3).toString() + ", ";
				name += table.getValueAt(r, 5).toString() + " ";
				name += table.getValueAt(r, 6).toString() + " ";
				name += table.getValueAt(r, 4).toString();
			}
			
			titleS += "Page " + pageNumber + " of 3     " + name;

			g2d.drawString(titleS, 0, 16);

			for (int i = 119; i < 237; i++) {
								

				if (i == 178) {
					positionL = positionR;
					positionColumn = (int) pageFormat.getImageableWidth() / 2
							+ 5;
					left = false;
				}

				String studentS = "";
				String stu = "";

				g2d.setFont(Font8);

				fontMetrics = g2d.getFontMetrics();

				if (rowB) {
					stu = recLayout[i].stateName;
					studentS = stu + ":  "
							+ table.getValueAt(print[r], i).toString();

				} else {
					stu = recLayout[i].stateName;
					studentS = stu + ":  " + table.getValueAt(r, i).toString();
				}

				positionL += 10;

				if (stu.equals("Filler")) {

				} else {
					g2d.drawString(studentS, positionColumn, positionL);
				}					

			}

			System.out.println("PAGE 2= " + pageNumber);
			pageNumber = 2;
			return PAGE_EXISTS;

		}
			else if ((page % 3) == 2) {	
			
				// Third page: columns 237 to numElements - 1, all in the left column because this
				// range has no split point.
				pageNumber = 3;
				g2d.setFont(Font16);
				
				fontMetrics = g2d.getFontMetrics();
				
				String titleS = "Transmit File -    ";;
				
				String name = "";
				System.out.println(r + " --- " + rowCount);
				if (rowB) {
					name = table.getValueAt(print[r], 3).toString() + ", ";
					name += table.getValueAt(print[r], 5).toString() + " ";
					name += table.getValueAt(print[r], 6).toString() + " ";
					name += table.getValueAt(print[r], 4).toString();				
					
				} else {
					name = table.getValueAt(r, 3).toString() + ", ";
					name += table.getValueAt(r, 5).toString() + " ";
					name += table.getValueAt(r, 6).toString() + " ";
					name += table.getValueAt(r, 4).toString();
				}
				
				titleS += "Page " + pageNumber + " of 3     " + name;

				g2d.drawString(titleS, 0, 16);

			for (int i = 237; i < numElements; i++) {				
				

				String studentS = "";
				String stu = "";

				g2d.setFont(Font8);

				fontMetrics = g2d.getFontMetrics();

				if (rowB) {
					stu = recLayout[i].stateName;
					studentS = stu + ":  "
							+ table.getValueAt(print[r], i).toString();

				} else {
					stu = recLayout[i].stateName;
					studentS = stu + ":  " + table.getValueAt(r, i).toString();
				}

				positionL += 10;

				if (stu.equals("Filler")) {

				} else {
					g2d.drawString(studentS, positionColumn, positionL);
				}									

			}
			
			
			// restart the rowCounter
			rowCounter = 0;
			pageNumber = 3;
			System.out.println("PAGE 3= " + pageNumber);
			return PAGE_EXISTS;
		}
			else {
			System.out.println("no PAGE= " + pageNumber);
			return NO_SUCH_PAGE;
		}

		}

		/**
		 * Returns the current date and time, three seconds ahead, as
		 * "MM/dd/yyyy  hh:mm:ss ".
		 */
		private String currentSystemDate() {
			// Two formatters are used: the time pattern has leading and trailing spaces, so the
			// result holds two spaces between date and time. hh is a 12-hour clock with no AM/PM
			// marker, and adding three seconds turns 15:05:07 into "03:05:10".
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
		}
	}

}
