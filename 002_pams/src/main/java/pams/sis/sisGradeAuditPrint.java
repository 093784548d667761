/*
 * Prints a JTable as a landscape report as soon as it is constructed. The constructor counts table
 * rows, derives the number of pages at maxRowCount rows each, and appends one Document printable
 * covering that many pages to a Book handed to the default printer job. For each page index
 * Document.print draws the print date, page number, title, school name and a footer line, then the
 * column headers placed by matching each column name against the headers vector, then that page's
 * slice of rows with every second row shaded. The title, school, headers, rowCount and pageCount
 * set by the constructor are read by Document during printing.
 */
package pams.sis;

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
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.swing.JTable;

// Creates a default print job
public class sisGradeAuditPrint
{ 
	/**
	 * Set once in the constructor; Document uses it both for the "PAGE n of m" text and to decide
	 * when a page index is past the end.
	 */
	int pageCount;
	int rowCount = 0;

	/**
	 * Rows printed per page; also the stride used to find a page's first row.
	 */
	public static final int maxRowCount = 32;

	private Font Font18 = new Font("helvetica", Font.BOLD, 18);
	private Font Font14 = new Font("helvetica", Font.BOLD, 14);
	private Font Font10 = new Font("helvetica", Font.BOLD, 10);
	private Font Font8 = new Font("helvetica", Font.PLAIN, 8);
	private Font Font7 = new Font("helvetica", Font.PLAIN, 7);
	private Font Font6 = new Font("helvetica", Font.BOLD, 6); 

	private JTable table;

	String school;
	String title;
	Vector headers;

    
	public sisGradeAuditPrint(JTable table, Vector headers, String school, String title) 
	{
		this.table = table;
		this.headers = headers;
		this.school = school;
		this.title = title;

		PrinterJob printJob = PrinterJob.getPrinterJob();
		PageFormat landscape = printJob.defaultPage();

		landscape.setOrientation(PageFormat.LANDSCAPE);

		Book book = new Book();

        // If reading the row count throws, rowCount stays 0, giving zero pages.
        try
        {
            rowCount = table.getRowCount();
        }catch(Exception e){ System.out.println(e); }

		// Ceiling division: 70 rows give 70 / 32 = 2 with remainder 6, so 3 pages; 64 rows give
		// exactly 2.
		pageCount = (rowCount / maxRowCount); 
		if(rowCount%maxRowCount > 0) pageCount++;
    
		book.append(new Document(table), landscape, pageCount); 

		printJob.setPageable(book);

		// Printing starts without a print dialog; a failure is only written to the stack trace
		// output.
		try { printJob.print(); }
		catch (Exception ex) {  ex.printStackTrace(); }        
	}
    
    
	/**
	 * Draws one page per call, taking the page index from the printer job; all page content is
	 * rebuilt from the table on each call.
	 */
	private class Document implements Printable 
	{   
		int thisPage = -1;
		JTable table;   

		Document(JTable table) { this.table = table; }

		public int print(Graphics g, PageFormat pageFormat, int page)
		{
			// print() may be called more than once per page; thisPage follows the page index
			thisPage = page;

			Graphics2D g2d = (Graphics2D)g;

			// Moves the origin to the printable area so every coordinate below is measured from
			// its top-left corner.
			g2d.translate(pageFormat.getImageableX(), pageFormat.getImageableY());

			//*********** draw todays date ***********************************************************************

			g2d.setFont(Font6);
			g2d.setPaint(Color.red);
			String curDate = currentSystemDate();
			FontMetrics fontMetrics = g2d.getFontMetrics();
			// Right-aligns the date, leaving 9 points between its end and the right edge of the
			// printable area.
			double dateX = pageFormat.getImageableWidth() - (fontMetrics.stringWidth(curDate)+9);
			g2d.drawString(curDate, (int)dateX, 9); 

			
			//************ PAGE number ********************************************************************

			g2d.setFont(Font10);
			fontMetrics = g2d.getFontMetrics();
			String PAGE_NUMBER = "PAGE " + (thisPage+1) + " of " + pageCount;
			// Centers the text by subtracting half its width from the middle of the printable
			// width.
			double pageX = (pageFormat.getImageableWidth()/2.0) - (fontMetrics.stringWidth(PAGE_NUMBER)/2);
			g2d.drawString(PAGE_NUMBER, (int)pageX, 70); 


			//********** draw header text (Report title etc...) *********************************************

			g2d.setFont(Font14);    
			g2d.setPaint(Color.blue);
			fontMetrics = g2d.getFontMetrics();
			double titleX = (pageFormat.getImageableWidth()/2.0) - (fontMetrics.stringWidth(title)/2);
			g2d.drawString(title, (int)titleX, 28);  

			g2d.setFont(Font10);
			g2d.drawString(school, 10, 9);
        
            
			g2d.setPaint(Color.blue);

			//************ draw heading line ***************************************************************

			g2d.setFont(Font6);
		
			fontMetrics = g2d.getFontMetrics(); 

			String ADD_LINE = title + " Report by Acme Schoolware - Software that Empowers Educators.";

			// The footer line sits 5 points above the bottom of the printable area.
			g2d.drawString(ADD_LINE, 0, (int)pageFormat.getImageableHeight() - 5);  

			//************ draw report columns *********************************************************
        
			g2d.setFont(Font8);
			fontMetrics = g2d.getFontMetrics();  

			// Columns start 5 points from the left; each matched column advances the next position
			// by its fixed width.
			int position = 5;

			int columnCount = table.getColumnCount();

			String[] columnName = new String[columnCount];
            
			int [] columnPosition = new int[columnCount];

			for(int x = 0; x < columnCount; x++)
			{
				columnName[x] = table.getColumnName(x);

				// The first header gets 180 points, the second 30, the third 60 and the rest 25,
				// so matched columns in that order start at 5, 185, 215, 275, 300 and so on. A
				// column name that matches none of the earlier entries is compared all the way to
				// headers.elementAt(18), so headers needs 19 entries.
				if(columnName[x].equals(headers.elementAt(0).toString())) {
					columnPosition[x] = position;
					position = position + 180;
				}
				else if(columnName[x].equals(headers.elementAt(1).toString())) {
					columnPosition[x] = position;
					position = position + 30;
				}
				else if(columnName[x].equals(headers.elementAt(2).toString())) { 
					columnPosition[x] = position;
					position = position + 60;
				}
				else if(columnName[x].equals(headers.elementAt(3).toString())) { 
					columnPosition[x] = position;
					position = position + 25;
				}
				else if(columnName[x].equals(headers.elementAt(4).toString())) { 
					columnPosition[x] = position;
					position = position + 25;
				}
				else if(columnName[x].equals(headers.elementAt(5).toString())) { 
					columnPosition[x] = position;
					position = position + 25;
				}
				else if(columnName[x].equals(headers.elementAt(6).toString())) { 
					columnPosition[x] = position;
					position = position + 25;
				}
				else if(columnName[x].equals(headers.elementAt(7).toString())) { 
					columnPosition[x] = position;
					position = position + 25;
				}
				else if(columnName[x].equals(headers.elementAt(8).toString())) { 
					columnPosition[x] = position;
					position = position + 25;
				} 
				else if(columnName[x].equals(headers.elementAt(9).toString())) { 
					columnPosition[x] = position;
					position = position + 25;
				}
				else if(columnName[x].equals(headers.elementAt(10).toString())) { 
					columnPosition[x] = position;
					position = position + 25;
				}
				else if(columnName[x].equals(headers.elementAt(11).toString())) { 
					columnPosition[x] = position;
					position = position + 25;
				}
				else if(columnName[x].equals(headers.elementAt(12).toString())) { 
					columnPosition[x] = position;
					position = position + 25;
				} 
				else if(columnName[x].equals(headers.elementAt(13).toString())) { 
					columnPosition[x] = position;
					position = position + 25;
				}
				else if(columnName[x].equals(headers.elementAt(14).toString())) { 
					columnPosition[x] = position;
					position = position + 25;
				}
				else if(columnName[x].equals(headers.elementAt(15).toString())) { 
					columnPosition[x] = position;
					position = position + 25;
				}
				else if(columnName[x].equals(headers.elementAt(16).toString())) { 
					columnPosition[x] = position;
					position = position + 25;
				}
				else if(columnName[x].equals(headers.elementAt(17).toString())) { 
					columnPosition[x] = position;
					position = position + 25;
				} 
				else if(columnName[x].equals(headers.elementAt(18).toString())) { 
					columnPosition[x] = position;
					position = position + 25;
				}

				// A column whose name matches no header keeps position 0 and does not advance the
				// next column.
				g2d.drawString(columnName[x], columnPosition[x], 80);  
			}  

			//************ draw data ****************************************************************  
        
			int linePosition = 98;

			g2d.setPaint(Color.black);

			int counter = 0;
			int pageBreak = 0; 

			// Page 0 starts at row 0 and page 2 at row 64.
			if(thisPage >= 1) counter = (maxRowCount * thisPage);

 			for(int r = counter; r < rowCount; r++) { 
				pageBreak++;  

				// pageBreak reaches 33 on the thirty-third row, so at most maxRowCount rows are
				// drawn per page.
				if(pageBreak > maxRowCount) break;

				for(int c = 0; c < columnCount; c++) {
					g2d.drawString(table.getValueAt(r, c).toString(), columnPosition[c], linePosition);
				} 
				// Shades rows with an odd table index, the second, fourth and so on; the band runs
				// 10 points down from this row's baseline, where the next row's text is later
				// drawn over it.
				if((r+1) % 2 == 0) 
				{
					g2d.setPaint(new Color(230,255,232)); 
					g2d.fillRect(0, linePosition, (int)pageFormat.getImageableWidth(), 10);
					g2d.setPaint(Color.black);  
				}
				linePosition += 10;
			} 

			// Page indexes at or beyond pageCount are reported as absent, which ends the job.
			if(thisPage >= pageCount) return Printable.NO_SUCH_PAGE; 

			return Printable.PAGE_EXISTS; 
		}


		//------- current system date method -----------------
		private String currentSystemDate()
		{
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
			repdate = currdate + " " +currtime;
			return repdate;
		} 
	}
}
