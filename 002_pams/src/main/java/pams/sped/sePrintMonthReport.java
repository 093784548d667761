/*
 * Prints a JTable as a paginated portrait report through the Java print API. The constructor
 * counts the rows to print and sizes a Book at one page per 50 rows, then shows the print dialog
 * and prints. The inner Document renders each requested page: a boxed title header, a timestamp,
 * the page number and footer, the column headings at fixed widths, then up to 50 data rows. When
 * rowB is true, print holds table row indexes and only those rows are printed, in that order;
 * otherwise every table row is printed. pageCount, rowCount, rowB, print and headerS are set once
 * by the constructor and read by every page render.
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

public class sePrintMonthReport {
  int pageCount;
  int rowCount=0;
  /**
   * Rows per page. It sets both the page count and the first row of each page in Document.print.
   */
  public static final int  maxRowCount = 50;
  private Font Font18 = new Font( "helvetica", Font.BOLD, 18 );
  private Font Font10 = new Font( "helvetica", Font.BOLD, 10 );
  private Font Font8 = new Font( "helvetica", Font.PLAIN, 8 );
  private Font Font7 = new Font( "helvetica", Font.PLAIN, 7 );
  private Font Font6 = new Font( "helvetica", Font.BOLD, 6 );
  private JTable table;
  private int print[];
  public boolean rowB = true;
  private String headerS = "";

  public sePrintMonthReport(JTable table, int printRow[], boolean row, String header) {
	System.out.println("am i calling sePrintMonthReport?");
	this.table = table;
	print = printRow;
	rowB = row;
	headerS = header;

	PrinterJob printJob  = PrinterJob.getPrinterJob();
	PageFormat portrait = printJob.defaultPage();
	portrait.setOrientation(PageFormat.PORTRAIT);


	Book book = new Book();
	// either only the selected rows or every row of the table is printed
	if(rowB)
		rowCount = print.length;
	else rowCount = table.getRowCount();
	 // Ceiling division: 120 rows give 120/50 = 2 with remainder 20, so 3 pages, while exactly 100
	 // rows give 2. Zero rows leave pageCount at 0.
	 pageCount = rowCount/maxRowCount;

	  if((rowCount % maxRowCount) > 0 ) {
		pageCount = pageCount + 1;
	  }

	// One Document instance is appended for all pageCount pages, so only the page index passed to
	// print decides which rows a page shows.
	Printable document = new Document(table);
	book.append(document, portrait,pageCount);

	printJob.setPageable(book);
	// Printing starts only if the user confirms the dialog. Print errors are only written to the
	// console.
	if(printJob.printDialog()){
	  try{
		printJob.print();
	  }catch(Exception e){
		e.printStackTrace();
	  }
	}
  }

  private class Document implements Printable{
	int thisPage = -1;
	JTable table;

	Document(JTable table) {
		this.table = table;
	 }

	public int print(Graphics g, PageFormat pageFormat, int page) {
	  // The print system may ask for the same page index more than once. thisPage follows the
	  // requested index, so repeated calls redraw the same page.
	  thisPage = page;

	  Graphics2D g2d = (Graphics2D)g;
	  // Moves the origin to the corner of the printable area, so every coordinate below is
	  // relative to the margins.
	  g2d.translate(pageFormat.getImageableX(), pageFormat.getImageableY());

	  g2d.setStroke(new BasicStroke((float)1.0));
	   final String ADD_LINE = "MONTHLY COMPLIANCE REPORT by Brightdesk - Software that Empowers Educators.";
	  double positionY = 54;
	  Rectangle2D.Double border = new Rectangle2D.Double(0,0,pageFormat.getImageableWidth(),positionY);
	  g2d.draw(border);

	  g2d.setFont(Font6);
	  String curDate = currentSystemDate();
	  FontMetrics fontMetrics = g2d.getFontMetrics();
	  // Right-aligns the timestamp 9 points in from the printable right edge, at y 9 inside the
	  // header box.
	  double dateX = (pageFormat.getImageableWidth()-(fontMetrics.stringWidth(curDate)+9));
	  g2d.drawString(curDate,(int)dateX,9);

	  g2d.setFont( Font10);
	  fontMetrics = g2d.getFontMetrics();
	  // The page number is 1-based and comes from thisPage.
	  String PAGE_NUMBER = "PAGE " + (thisPage + 1) + " of " + pageCount ;
	  // Centres the text by taking half the printable width minus half the string width. The title
	  // and subtitle below use the same formula.
	  double pageX = pageFormat.getImageableWidth()/2.0 - fontMetrics.stringWidth(PAGE_NUMBER)/2;
	  g2d.drawString(PAGE_NUMBER,(int)pageX,70);

	  g2d.setFont(Font18);
	  fontMetrics = g2d.getFontMetrics();
	  double titleX = pageFormat.getImageableWidth()/2.0 - fontMetrics.stringWidth("MONTHLY COMPLIANCE REPORT")/2;
	  g2d.drawString("MONTHLY COMPLIANCE REPORT", (int)titleX,28);

	  g2d.setFont(Font10);
	  fontMetrics = g2d.getFontMetrics();
	  double subTitleX = pageFormat.getImageableWidth()/2.0 - fontMetrics.stringWidth(headerS)/2;
	  g2d.drawString(headerS, (int)subTitleX,40);

	  g2d.setFont(Font6);
	  fontMetrics = g2d.getFontMetrics();
	  // The footer line sits 5 points above the bottom of the printable area, left-aligned.
	  g2d.drawString(ADD_LINE, 0,(int)pageFormat.getImageableHeight()-5);

	  g2d.setFont(Font8);
	  fontMetrics = g2d.getFontMetrics();

	  int position = 0;

	  int columnCount = table.getColumnCount();
	  String columnName [] = new String[columnCount];
	  int columnPosition [] = new int[columnCount];

	  // Each recognised header gets a fixed x offset, and the running position grows by that
	  // column's width. Unrecognised headers are drawn blank at x 0.
	  for (int x=0; x<columnCount; x++) {
		columnName[x] = table.getColumnName(x);

		// Example: headers STUDENT NAME, SCHOOL and BDATE get x offsets 0, 140 and 180, and the
		// running position ends at 240. A column with an unlisted header keeps offset 0, so its
		// cell values are also drawn at x 0.
		if (columnName[x].equals("STUDENT NAMES")) {
		  columnPosition[x] = position;
		  position = position + 140;
		} else if (columnName[x].equals("STUDENT NAME")) {
		  columnPosition[x] = position;
		  position = position + 140;
		} else if (columnName[x].equals("SCHOOL")) {
		  columnPosition[x] = position;
		  position = position + 40;
		} else if (columnName[x].equals("BDATE")) {
		  columnPosition[x] = position;
		  position = position + 60;
		} else if (columnName[x].equals("DOB")) {
		  columnPosition[x] = position;
		  position = position + 60;
		} else if (columnName[x].equals("EXC")) {
		  columnPosition[x] = position;
		  position = position + 30;
		} else if (columnName[x].equals("SIDNO")) {
		  columnPosition[x] = position;
		  position = position + 45;
		} else if (columnName[x].equals("EVALUATION")) {
		  columnPosition[x] = position;
		  position = position + 100;
		} else if (columnName[x].equals("MONTH")) {
		  columnPosition[x] = position;
		  position = position + 40;
		} else if (columnName[x].equals("YEAR")) {
		  columnPosition[x] = position;
		  position = position + 70;
		} else if (columnName[x].equals("MONTH LATE")) {
		  columnPosition[x] = position;
		  position = position + 70;
		} else if (columnName[x].equals("YEAR LATE")) {
		  columnPosition[x] = position;
		  position = position + 80;
		} else if (columnName[x].equals("E DATE")) {
		  columnPosition[x] = position;
		  position = position + 60;
		} else if (columnName[x].equals("S DATE")) {
		  columnPosition[x] = position;
		  position = position + 60;
		} else  if (columnName[x].equals("EXT DAYS")) {
		  columnPosition[x] = position;
		  position = position + 30;
		} else if (columnName[x].equals("PAST DUE")) {
		  columnPosition[x] = position;
		  position = position + 30;
		} else if (columnName[x].equals("TOTAL")) {
		  columnPosition[x] = position;
		  position = position + 25;
		}
		else {
		  columnName[x] = "";
		}
		 g2d.drawString( columnName[x],
                          columnPosition[x], 110);
	  }

	  // Only for this exact subtitle, two-line group labels are drawn at y 90 and 100, just above
	  // the headings at y 110. Their x positions are fixed and do not follow the computed column
	  // offsets.
	  if(headerS.equals("EVALS IN/OUT OF TIMELINE")) {
		  g2d.drawString( "IN TIMELINES",
                          105, 100);
		  g2d.drawString( "COMPLETED",
                          105, 90);
		  g2d.drawString( "OUT OF TIMELINES",
                          230, 100);
		  g2d.drawString( "COMPLETED",
                          240, 90);
		  g2d.drawString( "COMPLIANCE",
                          365, 100);

	  }

	  g2d.setPaint(Color.black);

	  // Data rows start at baseline 128 and move down 10 points each.
	  int linePosition = 128;

	  int counter = 0;
	  int pageBreak = 0;

	  // The first row of a page is 50 times its index: page 2 starts at row 100, and page 0 starts
	  // at row 0.
	  if (thisPage>=1) {
		counter = maxRowCount * (thisPage);
	  }
	for(int r=counter;r<rowCount;r++){
	  pageBreak++;
	  // pageBreak counts the rows drawn on this page and stops after 50, so page 0 covers rows 0
	  // to 49.
	  if(pageBreak > maxRowCount)break;
	  for(int c=0;c<columnCount;c++){
		 if(rowB) {
			// With rowB set, the r-th entry of print gives the table row, so selected rows print
			// in the array's order.
			g2d.drawString(table.getValueAt(print[r],c).toString(),
                          columnPosition[c], linePosition);
		 } else {
			g2d.drawString(table.getValueAt(r,c).toString(),
                          columnPosition[c], linePosition);
		 }
		}
		// shade every other row
		if(r % 2 == 0 && r!=rowCount-1){
		  // The grey band spans linePosition+1 to linePosition+11, below row r's baseline. It
		  // therefore sits behind row r+1, whose text is drawn over it next. The paint goes back
		  // to black afterwards so that text stays black. The last row gets no band below it.
		  g2d.setPaint(new Color(221,221,221));
		  g2d.fillRect(0,linePosition+1,
			  (int)pageFormat.getImageableWidth(),10);

		  g2d.setPaint(Color.black);
		}

		linePosition = linePosition + 10;
	 }

	  // Pages 0 to pageCount-1 report PAGE_EXISTS, and higher indexes report NO_SUCH_PAGE.
	  if(thisPage >= pageCount) return Printable.NO_SUCH_PAGE;

	  return Printable.PAGE_EXISTS;
	}




  /**
   * Builds the header timestamp from the clock plus 3 seconds. The format is MM/dd/yyyy, then a
   * 12-hour hh:mm:ss time with no AM/PM marker. The padded time pattern yields two spaces before
   * the time and one after it.
   */
  private String currentSystemDate()
  {
     String repdate;
	 String reptime;
   String dateformat, timeformat;
	   SimpleDateFormat dateform, timeform;
	   String currtime, currdate;
	   GregorianCalendar realDate;

	   repdate = null;
		  reptime = null;

	   dateform=new SimpleDateFormat();
	   timeform=new SimpleDateFormat();

	   dateformat = "MM/dd/yyyy";
	   timeformat = " hh:mm:ss ";

	   currtime = null;
	   currdate = null;
	   realDate=new GregorianCalendar();
	   realDate.add(Calendar.SECOND, 3);

	   dateform.applyPattern(dateformat);
	   currdate=dateform.format(realDate.getTime());

	   timeform.applyPattern(timeformat);
	   currtime=timeform.format(realDate.getTime());

	   repdate = currdate + " " + currtime;

	 return repdate;

  }

 }

}
