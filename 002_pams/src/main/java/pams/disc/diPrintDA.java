/*
 * Prints the rows of a Swing table as a landscape report, and starts the print job as soon as an
 * instance is built. The constructor stores the table, header names, labels and layout type. It
 * then works out how many pages of up to maxRowCount rows the table needs and hands one Document
 * printable spanning that many pages to the default printer job. For each page index requested,
 * Document.print draws the date, labels, title and page number, then the column headers, then that
 * page's slice of rows. It reads pageCount, rowCount, headers and type from the outer instance.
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

public class diPrintDA
{
	/**
	 * Set once in the constructor and read by Document.print for the page label, the row slicing
	 * and the last-page test; if getRowCount throws, rowCount stays 0 and pageCount becomes 0.
	 */
	int pageCount,rowCount=0;
	/**
	 * Rows per page; with baselines starting at 98 and 10 apart, the 35th row lands at 438.
	 */
	public static final int maxRowCount=35;

	// Define page header and footer fonts
    private Font Font18=new Font("helvetica", Font.BOLD, 18);
	private Font Font14=new Font("helvetica", Font.BOLD, 14);
	private Font Font12=new Font("helvetica", Font.PLAIN, 12);
	private Font Font10=new Font("helvetica", Font.BOLD, 10);
	private Font Font8=new Font("helvetica", Font.PLAIN, 8);
	private Font Font7=new Font("helvetica", Font.PLAIN, 7);
	private Font Font6=new Font("helvetica", Font.BOLD, 6);

	private JTable table;
	String school;
	String title;
	String subtitle;
	Vector headers;
	/**
	 * Chooses the column widths in print: 1 and 2 give different layouts, and any other value
	 * matches only the header at index 6.
	 */
	int type;

	public diPrintDA(JTable table,Vector headers,String school,String title,String subtitle,int type)
	{
		this.table=table;
		this.headers=headers;
		this.school=school;
		this.title=title;
		this.subtitle=subtitle;
		this.type=type;

		PrinterJob printJob=PrinterJob.getPrinterJob();
		Book book=new Book();
		try{rowCount=table.getRowCount();}
		catch(Exception e){System.out.println(e);}
		// Rounds up: 80 rows give 80/35 = 2 with 10 left over, so 3 pages, while 70 rows give
		// exactly 2.
		pageCount=rowCount/maxRowCount;
		if(rowCount%maxRowCount>0)
			pageCount++;

		PageFormat landscape=printJob.defaultPage();
		landscape.setOrientation(PageFormat.LANDSCAPE);
		// All pageCount pages of the book share the landscape format and the same Document.
		book.append(new Document(table),landscape,pageCount);
		printJob.setPageable(book);
		// Failures are only logged, so the constructor returns normally even when nothing is
		// printed.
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
			// Moves the origin to the printable area's corner, so every coordinate below is
			// relative to the margins.
			g2d.translate(pageFormat.getImageableX(),pageFormat.getImageableY());

			// Print current system date at top right of page
			g2d.setFont(Font6);
			g2d.setPaint(Color.red);
			String curDate=currentSystemDate();
			FontMetrics fontMetrics=g2d.getFontMetrics();
			// Right-aligns the date with a 9-unit gap: with a 648-wide area and a 60-wide string,
			// x is 579.
			double dateX=pageFormat.getImageableWidth()-(fontMetrics.stringWidth(curDate)+9);
			g2d.drawString(curDate,(int)dateX,9);

			// Print diPoints at top right of page
			double menuX=pageFormat.getImageableWidth()-(fontMetrics.stringWidth("diPoints")+9);
			g2d.drawString("diPoints",(int)dateX,19);

			// Centred page number
			g2d.setFont(Font10);
			fontMetrics=g2d.getFontMetrics();
			String PAGE_NUMBER="PAGE "+(thisPage+1)+" of "+pageCount;
			// Centres by subtracting half the text width from the midpoint; page index 1 of 3
			// reads PAGE 2 of 3.
			double pageX=(pageFormat.getImageableWidth()/2)-(fontMetrics.stringWidth(PAGE_NUMBER)/2);
			g2d.drawString(PAGE_NUMBER,(int)pageX,70);

			// Print title and subtitle on consequent lines
			g2d.setFont(Font14);
			g2d.setPaint(Color.blue);
			fontMetrics=g2d.getFontMetrics();
			double titleX=(pageFormat.getImageableWidth()/2)-(fontMetrics.stringWidth(title)/2);
			g2d.drawString(title,(int)titleX,28);

			g2d.setFont(Font12);
			fontMetrics=g2d.getFontMetrics();
			double subX=(pageFormat.getImageableWidth()/2)-(fontMetrics.stringWidth(subtitle)/2);
			g2d.drawString(subtitle,(int)subX,42);

			// Print school range at left of page
			g2d.setFont(Font10);
			g2d.drawString("School Range: "+school,10,9);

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
			// A column whose name equals a header entry gets the current x, which then advances by
			// a width set by that header's index and type. For type 1 with columns in header
			// order, x runs 5, 35, 95, 125, 285, 345, 375, 535, 565. A column matching no branch
			// gets an empty heading and keeps the array default x of 0.
			for(int x=0;x<columnCount;x++)
			{
				columnName[x]=table.getColumnName(x);

				// equals runs before the type test, so an unmatched column reads headers up to
				// index 8; headers needs at least nine entries unless every column matches
				// earlier.
				if(columnName[x].equals(headers.elementAt(0).toString()) && type==1)
				{columnPosition[x]=position; position+=30;}
				else if(columnName[x].equals(headers.elementAt(0).toString()) && type==2)
				{columnPosition[x]=position; position+=60;}

				else if(columnName[x].equals(headers.elementAt(1).toString()) && type==1)
				{columnPosition[x]=position; position+=60;}
				else if(columnName[x].equals(headers.elementAt(1).toString()) && type==2)
				{columnPosition[x]=position; position+=30;}

				else if(columnName[x].equals(headers.elementAt(2).toString()) && type==1)
				{columnPosition[x]=position; position+=30;}
				else if(columnName[x].equals(headers.elementAt(2).toString()) && type==2)
				{columnPosition[x]=position; position+=160;}

				else if(columnName[x].equals(headers.elementAt(3).toString()) && type==1)
				{columnPosition[x]=position; position+=160;}
				else if(columnName[x].equals(headers.elementAt(3).toString()) && type==2)
				{columnPosition[x]=position; position+=30;}

				else if(columnName[x].equals(headers.elementAt(4).toString()) && type==1)
				{columnPosition[x]=position; position+=60;}
				else if(columnName[x].equals(headers.elementAt(4).toString()) && type==2)
				{columnPosition[x]=position; position+=160;}

				else if(columnName[x].equals(headers.elementAt(5).toString()) && type==1)
				{columnPosition[x]=position; position+=30;}
				else if(columnName[x].equals(headers.elementAt(5).toString()) && type==2)
				{columnPosition[x]=position; position+=60;}

				else if(columnName[x].equals(headers.elementAt(6).toString()))
				{columnPosition[x]=position; position+=160;}

				else if(columnName[x].equals(headers.elementAt(7).toString()) && type==1)
				{columnPosition[x]=position; position+=30;}

				else if(columnName[x].equals(headers.elementAt(8).toString()) && type==1)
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
				// Stops after maxRowCount rows, so the last page takes only the remainder.
				if(++pageBreak>maxRowCount)
					break;
				for(int c=0;c<columnCount;c++)
				{
						// Each cell must be non-null because toString is called on it; cells of
						// unmatched columns are drawn at x 0.
						g2d.drawString((table.getValueAt(r,c)).toString(),columnPosition[c],linePosition);
				}
				// Shading follows the absolute row index, not the row's place on the page; because
				// 35 is odd, the second page begins with row 35, which is shaded.
				if((r+1)%2==0)
				{
				g2d.setPaint(new Color(230,255,232));
				// The band runs from this row's baseline down 10 units to the next baseline.
				g2d.fillRect(0,linePosition,(int)pageFormat.getImageableWidth(),10);
				g2d.setPaint(Color.black);
				}
				linePosition+=10;
			}
			// Indexes from pageCount upward report NO_SUCH_PAGE; with 3 pages, index 3 ends the
			// job.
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
			// The time pattern carries its own spaces, so the result has two spaces between date
			// and time and one trailing; hh is a 12-hour clock with no AM/PM marker.
			repdate=currdate+" "+currtime;
			return repdate;
		}
	}
}
