/*
 * Prints a JTable as a paginated report of up to fifty rows per page, sending the job to the
 * default printer as soon as the object is built. The constructor counts rows, works out the page
 * count and appends one Document painter covering every page to a Book. For each page index,
 * Document draws the date stamp, page label, title, subtitle, school and credit line, then the
 * column headers and that page's slice of rows. Only table columns whose names match one of the
 * first five headers entries get an x position and are printed.
 */
package pams.atnd;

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

public class atPrintFour{

/**
 * Set once by the constructor; print uses it for the "PAGE n of m" label and to decide which page
 * indices exist.
 */
int pageCount;
int rowCount = 0;
public static final int maxRowCount = 50;
private Font Font18 = new Font("helvetica",Font.BOLD,18);
private Font Font14 = new Font("helvetica",Font.BOLD,14);
private Font Font12 = new Font("helvetica",Font.PLAIN,10);
private Font Font10 = new Font("helvetica",Font.BOLD,10);
private Font Font8 = new Font("helvetica",Font.PLAIN,8);
private Font Font7 = new Font("helvetica",Font.PLAIN,7);
private Font Font6 = new Font("helvetica",Font.BOLD,6);

private JTable table;
String school;
String title;
String subtitle;
Vector headers;

public atPrintFour(JTable table,Vector headers,String school,String title,String subtitle){
	this.table = table;
	this.headers = headers;
	this.school = school;
	this.title = title;
	this.subtitle = subtitle;
	PrinterJob printJob = PrinterJob.getPrinterJob();
	Book book = new Book();
	try{rowCount = table.getRowCount();}
	catch(Exception e){System.out.println(e);}
	// Ceiling division: 120 rows gives 120/50 = 2 with remainder 20, so pageCount becomes 3.
	pageCount =rowCount/maxRowCount;
	if(rowCount % maxRowCount > 0) pageCount++;

	// The print job starts without a dialog.
	book.append(new Document(table),printJob.defaultPage(),pageCount);
	printJob.setPageable(book);
	try{
		printJob.print();}
	catch(Exception e){
		e.printStackTrace();
	}
}

private class Document implements Printable{

	int thisPage = -1;
	JTable table;
	Document(JTable t){table = t;}
	public int print(Graphics g,PageFormat pageFormat,int page){
		// The print system may call print more than once for the same page index; thisPage
		// follows the index, so repeated calls redraw the same page.
		thisPage = page;
		Graphics2D g2d = (Graphics2D)g;
		g2d.translate(pageFormat.getImageableX(),pageFormat.getImageableY());
		//REPORT DATE AND REPORT NAME
		g2d.setFont(Font6);
		g2d.setPaint(Color.red);
		String curDate = currentSystemDate();
		FontMetrics fontMetrics = g2d.getFontMetrics();
		// Right-aligns the date so its right edge sits 9 points inside the imageable width; the
		// label below uses the same rule.
		double dateX = pageFormat.getImageableWidth()-(fontMetrics.stringWidth(curDate)+    (double)9);
		g2d.drawString(curDate,(int)dateX,9);
		
		double menuX = pageFormat.getImageableWidth()-(fontMetrics.stringWidth("atPrintFour")+    (double)9);
		g2d.drawString("atPrintFour",(int)menuX,19);
		
		//PAGE LABEL
		g2d.setFont(Font10);
		fontMetrics = g2d.getFontMetrics();
		String PAGE_NUMBER = "PAGE "+(thisPage+1)+" of "+pageCount;
		double pageX = pageFormat.getImageableWidth()/2-fontMetrics.stringWidth(PAGE_NUMBER)/2;
		g2d.drawString(PAGE_NUMBER,(int)pageX,     70);
	
		//REPORT TITLE
		g2d.setFont(Font14);
		g2d.setPaint(Color.blue);
		fontMetrics = g2d.getFontMetrics();
		title = title.trim();
		double titleX = pageFormat.getImageableWidth()/2-fontMetrics.stringWidth(title)/2;
		g2d.drawString(title,(int)titleX,    28);
		//REPORT SUBTITLE
		g2d.setFont(Font12);
		g2d.setPaint(Color.blue);
		fontMetrics = g2d.getFontMetrics();
		double stitleX = pageFormat.getImageableWidth()/2-fontMetrics.stringWidth(subtitle)/2;
		g2d.drawString(subtitle,(int)stitleX,    48);	
		//SCHOOL LABEL
		g2d.setFont(Font10);
		g2d.drawString("School Range: "+school,10,    9);
		//CREDIT
		g2d.setPaint(Color.blue);	
		g2d.setFont(Font6);
		fontMetrics = g2d.getFontMetrics();
		String ADD_LINE = title+" Report by Examplesoft - Software that Empowers Educators.";
		g2d.drawString(ADD_LINE,0,   (int)pageFormat.getImageableHeight()-5);
		//TABLE HEADERS
		g2d.setFont(Font8);
		fontMetrics = g2d.getFontMetrics();
		// Next free x offset for a header column; it starts at 5, so a matched column never gets
		// position 0.
		int position = 5;
		int columnCount = table.getColumnCount();
		String [] columnName = new String[columnCount];
		int [] columnPosition = new int[columnCount];
		for(int x = 0;x<columnCount;x++){
			columnName[x] = table.getColumnName(x);
			//SETTING THE X VALUE FOR THE TABLE COLUMNS
			if(columnName[x].equals(headers.elementAt(0).toString())){
				columnPosition[x] = position;
				position = position+50;
			}
			else if(columnName[x].equals(headers.elementAt(1).toString())){
				columnPosition[x] = position;
				position = position+50;
			}
			else if(columnName[x].equals(headers.elementAt(2).toString())){
				columnPosition[x] = position;
				position = position+200;
			}
			else if(columnName[x].equals(headers.elementAt(3).toString())){
				columnPosition[x] = position;
				position = position+40;
			}
			else if(columnName[x].equals(headers.elementAt(4).toString())){
				columnPosition[x] = position;
				position = position+40;
			}
			else columnName[x] = "";
			g2d.drawString(columnName[x],columnPosition[x],80);
		}
		
		g2d.setPaint(Color.black);		//THIS WILL CHANGE THE TABLE FONT COLOR
		int linePosition = 98;		//LINE DOWN THE PAGE
		int counter = 0;
		int pageBreak = 0;
		// First row of this page: page index 2 starts at row 100 and covers rows 100 to 149.
		if(thisPage>=1)counter = maxRowCount*thisPage;
		for(int r = counter;r<rowCount;r++){
			// pageBreak counts the rows drawn on this page and stops the loop after fifty.
			if(++pageBreak>maxRowCount)break;

			for(int c= 0;c<columnCount;c++){
				int posx = columnPosition[c];
				if(posx==0)continue;
				Object value = table.getValueAt(r,c);
				g2d.drawString(value==null ? "" : value.toString(),posx,linePosition);
			}
			// Rows with an odd zero-based index get a light green band 10 points tall, starting at
			// this row's baseline.
			if((r+1)%2==0){
				g2d.setPaint(new Color(230,255,232));
				g2d.fillRect(0,linePosition,    (int)pageFormat.getImageableWidth(),    10);
				g2d.setPaint(Color.black);
			}
			linePosition +=10;
		}
	// Any index below pageCount reports PAGE_EXISTS, so the range is set only by the page count
	// given to the Book.
	if(thisPage<pageCount)return Printable.PAGE_EXISTS;
	else return Printable.NO_SUCH_PAGE;
	}
	private String currentSystemDate()
	{
		String repdate=null, reptime=null;
		SimpleDateFormat dateform = new SimpleDateFormat();
		SimpleDateFormat timeform = new SimpleDateFormat();

		String dateformat = "MM/dd/yyyy";
		String timeformat = " hh:mm:ss ";
		String currtime = null, currdate = null;
		GregorianCalendar realDate = new GregorianCalendar();
		// The stamp is taken three seconds ahead of the clock.
		realDate.add(Calendar.SECOND, 3);

		dateform.applyPattern(dateformat);
		currdate = dateform.format(realDate.getTime());

		timeform.applyPattern(timeformat);
		currtime = timeform.format(realDate.getTime());

		// Gives a date such as 03/07/2024 followed by a 12-hour time with no AM/PM marker; two
		// spaces separate the parts, and a trailing space follows.
		repdate = currdate+" "+currtime;
		return repdate;
	}//end currentSystemDate
}//end Document
}//end class
