/*
 * Prints a JTable in landscape as a single Book section, started directly from the constructor
 * with no print dialog. The page count is the table's rows divided by 47, rounded up.
 * Document.print draws, on every page, a header with school, title, date, page number and program
 * name, plus two footer setup lines. It then draws column headers spaced from the on-screen column
 * widths, and up to 47 rows for that page, shading rows with an even row index.
 */
package pams.stumaster;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.print.Book;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterJob;
import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.swing.JTable;

/**
 *
 * <p>	Supports printing of a table in landscape mode</p>
 */
public class stAlarmCodeListPrint {
	int pageCount;
	int rowCount=0;
	public static final int maxRowCount=50;
	/**
	 * Rows per page for the page count; Document.print uses the literal 47 for the same purpose,
	 * so the two must stay equal.
	 */
	public static final int maxRowCount2 = 47;
	private Font Font18 = new Font("helvetica", Font.BOLD, 18);
	private Font Font14 = new Font("helvetica", Font.BOLD, 14);
	private Font Font10 = new Font("helvetica", Font.BOLD, 10);
	private Font Font12 = new Font("helvetica", Font.BOLD, 12);
	private Font Font8 = new Font("helvetica", Font.PLAIN, 8);
	private Font Font8a = new Font("helvetica", Font.BOLD, 8);
	private Font Font7 = new Font("helvetica", Font.BOLD, 7);
	private Font Font6 = new Font("helvetica", Font.BOLD, 6);
	private JTable table;
	String school;
	String title;
	Vector headers;
	private String programName;
	private String setupBox;
	private String subSetupBox;

	public stAlarmCodeListPrint(JTable table, Vector headers, String school, String title, String program, String setupInfo, String subSetup) {
		this.table = table;
		this.headers = headers;
		this.school = school;
		this.title = title;
		this.programName = program;
		this.setupBox = setupInfo;
		this.subSetupBox = subSetup;
		PrinterJob printJob = PrinterJob.getPrinterJob();
		Book book = new Book();
		try {
			// If reading the row count throws, rowCount stays 0 and so does pageCount.
			rowCount = table.getRowCount();
		}catch (Exception e) {
			System.out.println(e);
		}
		// For example, 100 rows give 100 / 47 = 2 full pages plus a remainder of 6, so 3 pages.
		pageCount = (rowCount / maxRowCount2);     // set page count.
		if ((rowCount % maxRowCount2)>0)pageCount++;
		PageFormat landscape = printJob.defaultPage();
		landscape.setOrientation(PageFormat.LANDSCAPE);
		// The Book asks this Document for pages 0 to pageCount - 1, all in the landscape format.
		book.append(new Document(table), landscape, pageCount);
		printJob.setPageable(book);
		try {
			printJob.print();
		}catch(Exception PrintException) {
			PrintException.printStackTrace();
		}
	}
	private class Document implements Printable {
		int thisPage = -1;
		JTable table;

		Document(JTable table) {
			this.table = table;
		}
		public int print(Graphics g, PageFormat pageFormat, int page) {
			// The print system may call print more than once for the same page index; thisPage
			// follows the index, so repeated calls redraw the same page.
			thisPage = page;
			Graphics2D g2d = (Graphics2D)g;
			// Drawing is clipped to a rectangle starting at 36, 42 points, 754 wide and 588 tall.
			g2d.setClip(36, 42,754,588);
			int swsLine = 42;
			g2d.setFont(Font7);
			String curDate = currentSystemDate();
			FontMetrics fontMetrics = g2d.getFontMetrics();
			double dateX = (pageFormat.getImageableWidth() -
				(fontMetrics.stringWidth(curDate) + 9));
			g2d.drawString(curDate,(int)dateX+106, 9 + swsLine);

			g2d.setFont(Font7);
			fontMetrics = g2d.getFontMetrics();
			String PAGE_NUMBER = "PAGE " + (thisPage + 1) + " of " +  pageCount;
			double pageX = (pageFormat.getImageableWidth()/2 -
				fontMetrics.stringWidth(PAGE_NUMBER)/2);
			g2d.drawString(PAGE_NUMBER, 36,19 + swsLine);
			g2d.drawString(programName, (int)dateX+66, 19 + swsLine);

			g2d.setFont(Font12);
			fontMetrics=g2d.getFontMetrics();
			double titleX = (pageFormat.getImageableWidth()/2 -
				fontMetrics.stringWidth(title)/2);
			g2d.drawString(title, (int)titleX+70, 9 + swsLine);
			g2d.setFont(Font7);
			g2d.drawString(school, 36, 9 + swsLine);



			g2d.setFont(Font6);
			fontMetrics = g2d.getFontMetrics();
			String ADD_LINE = "Report by Brightpath - Software that Empowers Educators.        ";
			ADD_LINE += "Setup: " + setupBox;

			g2d.drawString(ADD_LINE, 36, 578);
			g2d.drawString(subSetupBox, 36, 585);

			g2d.setFont(Font8a);
			fontMetrics = g2d.getFontMetrics();
			int position = 36;
			int columnCount = table.getColumnCount();
			String[] columnName = new String[columnCount];
			int[] columnPosition = new int[columnCount];
			int[] columnWidth = new int[columnCount];
			int colWidth = 0;
			String value;

			for(int x=0; x < columnCount; x++) {
				columnName[x] = table.getColumnName(x);
				columnWidth[x] = table.getColumnModel().getColumn(x).getWidth();
				columnPosition[x] = position;
				// Each column advances by five sevenths of its on-screen width; for example, width
				// 230 gives 32 * 5 = 160 points, and text is limited to 32 characters, with longer
				// text cut to 31.
				position += (columnWidth[x]/7)*5;
				colWidth = (columnWidth[x]/7);
				if (columnName[x].length()>colWidth) {
					columnName[x]=columnName[x].substring(0,Math.max(colWidth-1, 0));
				}
				g2d.drawString(columnName[x], columnPosition[x], 40 + swsLine);
				g2d.drawLine(36,45 + swsLine,754, 45 + swsLine);
			}
			g2d.setFont(Font8);
			g2d.setPaint(Color.black);
			int linePosition = 58 + swsLine;
			int counter = 0;
			int pageBreak = 0;
			// The first row for a page is 47 times the page index; for example, page 2 starts at
			// row 94.
			if (thisPage >=1)counter = 47*thisPage;
			// pageBreak stops the loop after 47 rows, even when more rows remain.
			for (int r=counter; r < rowCount && (++pageBreak <= 47); r++) {
				for (int c=0; c<columnCount; c++) {
					value = String.valueOf(table.getValueAt (r, c)).trim();
					// String.valueOf turns a null cell into "null", which is printed as blank.
					if (value.equals("null"))value = "";
					colWidth = (columnWidth[c]/7);
					if (value.length()>colWidth)value=value.substring(0,Math.max(colWidth-1, 0));
					g2d.drawString(value, columnPosition[c], linePosition);
				}
				// The shading uses the table row index r, so alternation continues across pages;
				// the band starts at this row's baseline and is 10 points tall.
				if (r%2==0){
					g2d.setPaint(new Color(230,255,232));
					g2d.fillRect(0, linePosition,(int)pageFormat.getImageableWidth() + 106, 10);
					g2d.setPaint(Color.black);
				}
				linePosition += 10;
			}

			// The Book only requests pages below pageCount, so this normally returns PAGE_EXISTS.
			if (thisPage >= pageCount)return NO_SUCH_PAGE; else return PAGE_EXISTS;
		}
		/**
		 * Formats the time 3 seconds ahead as MM/dd/yyyy followed by a 12-hour clock time with no
		 * AM/PM marker.
		 */
		private String currentSystemDate () {
			String repdate=null;
			String reptime=null;
			SimpleDateFormat dateform = new SimpleDateFormat();
			SimpleDateFormat timeform = new SimpleDateFormat();
			String dateformat = "MM/dd/yyyy";
			String timeformat = " hh:mm:ss ";
			String currtime = null;
			String currdate = null;
			GregorianCalendar realDate = new GregorianCalendar();
			realDate.add(GregorianCalendar.SECOND,3);
			dateform.applyPattern(dateformat);
			currdate=dateform.format(realDate.getTime());
			timeform.applyPattern(timeformat);
			currtime=timeform.format(realDate.getTime());
			repdate = currdate  + " " + currtime;
			return repdate;
		}//end of currentSystemDate
	}//end of class Document


}
