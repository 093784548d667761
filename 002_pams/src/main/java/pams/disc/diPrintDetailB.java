/*
 * Prints the rows of a Swing table as a report on the printer job's default page format, starting
 * printing from the constructor. The constructor records the table, header names and labels,
 * counts pages of up to maxRowCount rows, and passes one Document printable spanning that many
 * pages to the default printer job. For the requested page index, Document.print draws the date,
 * school, title, subtitle, page number and five fixed-width column headings, then up to 50 rows of
 * that page. Both pageCount and rowCount are shared from the outer instance.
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
import java.util.Calendar;
import java.util.Vector;

import javax.swing.JTable;

public class diPrintDetailB
{
	/**
	 * Set in the constructor and read by Document.print; if getRowCount throws, both stay 0.
	 */
	int pageCount,rowCount=0;
	/**
	 * Rows per page; 50 rows 10 apart from baseline 98 put the last one at 588.
	 */
	public static final int maxRowCount=50;

	// Define page header and footer fonts
    private Font Font18=new Font("helvetica", Font.BOLD, 18);
	private Font Font14=new Font("helvetica", Font.BOLD, 14);
	private Font Font10=new Font("helvetica", Font.BOLD, 10);
	private Font Font8=new Font("helvetica", Font.PLAIN, 8);
	private Font Font7=new Font("helvetica", Font.PLAIN, 7);
	private Font Font6=new Font("helvetica", Font.BOLD, 6);

	private JTable table;
	String school;
	String title;
	String subtitle;
	Vector headers;

	public diPrintDetailB(JTable table,Vector headers,String school,String title,String subtitle)
	{
		this.table=table;
		this.headers=headers;
		this.school=school;
		this.title=title;
		this.subtitle=subtitle;

		PrinterJob printJob=PrinterJob.getPrinterJob();
		Book book=new Book();
		try{rowCount=table.getRowCount();}
		catch(Exception e){System.out.println(e);}
		// Rounds up: 120 rows give 120/50 = 2 with 20 left over, so 3 pages.
		pageCount=rowCount/maxRowCount;
		if(rowCount%maxRowCount>0)
			pageCount++;
		// No orientation is set, so every page uses the default format as returned.
		book.append(new Document(table),printJob.defaultPage(),pageCount);
		printJob.setPageable(book);
		try{printJob.print();}
		catch(Exception PrintException){PrintException.printStackTrace();}
	}

	private class Document implements Printable
	{
		int thisPage=-1;
		JTable table;

		Document(JTable table)
		{this.table=table;}

		public int print(Graphics g,PageFormat pageFormat,int page)
		{
			// The print system may call print more than once for the same page index; thisPage
			// follows the index, so repeated calls redraw the same page.
			thisPage = page;
			Graphics2D g2d=(Graphics2D)g;
			g2d.translate(pageFormat.getImageableX(),pageFormat.getImageableY());

			// Print current system date at top right of page
			g2d.setFont(Font6);
			g2d.setPaint(Color.red);
			String curDate=currentSystemDate();
			FontMetrics fontMetrics=g2d.getFontMetrics();
			// Right-aligns the date with a 9-unit gap from the printable area's right edge.
			double dateX=pageFormat.getImageableWidth()-(fontMetrics.stringWidth(curDate)+9);
			g2d.drawString(curDate,(int)dateX,9);

			// Centred page number
			g2d.setFont(Font10);
			fontMetrics=g2d.getFontMetrics();
			String PAGE_NUMBER="PAGE "+(thisPage+1)+" of "+pageCount;
			// Centres the label on the page midpoint; page index 0 of 3 reads PAGE 1 of 3.
			double pageX=(pageFormat.getImageableWidth()/2)-(fontMetrics.stringWidth(PAGE_NUMBER)/2);
			g2d.drawString(PAGE_NUMBER,(int)pageX,70);

			// Print title and subtitle on consequent lines
			g2d.setFont(Font14);
			g2d.setPaint(Color.blue);
			fontMetrics=g2d.getFontMetrics();
			double titleX=(pageFormat.getImageableWidth()/2)-(fontMetrics.stringWidth(title)/2);
			g2d.drawString(title,(int)titleX,28);

			g2d.setFont(Font10);
			double titleX2=(pageFormat.getImageableWidth()/2)-(fontMetrics.stringWidth(subtitle)/2);
			g2d.drawString(subtitle,(int)titleX2,45);

			// Print school at left of page
			g2d.drawString(school,10,9);

			// Add "Report by..." in blue bold smaller font at bottom left
			g2d.setPaint(Color.blue);
			g2d.setFont(Font6);
			fontMetrics=g2d.getFontMetrics();
			String ADD_LINE=title+" Report by Examplesoft - Software that Empowers Educators.";
			g2d.drawString(ADD_LINE,0,(int)pageFormat.getImageableHeight()-5);

			// Print column headers
			g2d.setFont(Font8);
			fontMetrics=g2d.getFontMetrics();
			int position=5;
			int columnCount=table.getColumnCount();
			String[] columnName=new String[columnCount];
			int[] columnPosition=new int[columnCount];
			// Columns named after headers 0 to 4 get widths 50, 180, 30, 30 and 30; in header
			// order they start at x 5, 55, 235, 265 and 295. Any other column gets an empty
			// heading at the default x of 0. Reaching the else reads all five header entries, so
			// headers needs at least five.
			for(int x=0;x<columnCount;x++)
			{
				columnName[x]=table.getColumnName(x);
				if(columnName[x].equals(headers.elementAt(0).toString()))
				{columnPosition[x]=position; position+=50;}
				else if(columnName[x].equals(headers.elementAt(1).toString()))
					{columnPosition[x]=position; position+=180;}
				else if(columnName[x].equals(headers.elementAt(2).toString()))
					{columnPosition[x]=position; position+=30;}
				else if(columnName[x].equals(headers.elementAt(3).toString()))
					{columnPosition[x]=position; position+=30;}
				else if(columnName[x].equals(headers.elementAt(4).toString()))
					{columnPosition[x]=position; position+=30;}
				else
				{columnName[x]="";}

				g2d.drawString(columnName[x],columnPosition[x],80);
			}

			// Print this page's table rows, shading every second row
			g2d.setPaint(Color.black);
			int linePosition=98;
			int counter=0;
			int pageBreak=0;
			if(thisPage>=1)
				counter=maxRowCount*thisPage;
			for(int r=counter;r<rowCount;r++)
			{
				// Caps the page at maxRowCount rows; the last page prints only what remains.
				if(++pageBreak>maxRowCount)
					break;
				for(int c=0;c<columnCount;c++)
				{
						// Each cell must be non-null since toString is called on it.
						g2d.drawString((table.getValueAt(r,c)).toString(),columnPosition[c],linePosition);
				}
				// Shades rows with an even 1-based number; since 50 is even, every page starts
				// with an unshaded row.
				if((r+1)%2==0)
				{
				g2d.setPaint(new Color(230,255,232));
				g2d.fillRect(0,linePosition,(int)pageFormat.getImageableWidth(),10);
				g2d.setPaint(Color.black);
				}
				linePosition+=10;
			}
			// Indexes from pageCount upward report NO_SUCH_PAGE.
			if(thisPage>=pageCount)
				return NO_SUCH_PAGE;
			return PAGE_EXISTS;
		}

		// The method below gets, formats and returns the current system date.
		private String currentSystemDate()
		{
			String repdate=null,reptime=null;

			java.text.SimpleDateFormat dateform=new java.text.SimpleDateFormat();
			java.text.SimpleDateFormat timeform=new java.text.SimpleDateFormat();

			// These formats can be modified to any chosen format
			String dateformat="MM/dd/yyyy";
			String timeformat=" hh:mm:ss ";

			String currtime=null,currdate=null;

			java.util.GregorianCalendar realDate=new java.util.GregorianCalendar();
			realDate.add(Calendar.SECOND,3);	// use for 3-second offset
			dateform.applyPattern(dateformat);						// date fm
			currdate=dateform.format(realDate.getTime());
			timeform.applyPattern(timeformat);						// time fm
			currtime=timeform.format(realDate.getTime());
			// Gives the date, two spaces, the 12-hour time without an AM/PM marker, and a trailing
			// space.
			repdate=currdate+" "+currtime;
			return repdate;
		}
	}
}
