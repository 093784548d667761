package pams.grades;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import java.awt.print.Book;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.Printable;
import java.awt.print.PrinterJob;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;

import javax.swing.JTable;

/**
 * Prints a JTable in landscape, maxRowCount rows per page. A single Printable is appended to the
 * book for every page.
 */
public class grGPAReportPrint 
{

  int pageCount;
  int rowCount=0;
  public static final int maxRowCount = 50;
  
  private Font Font18 = new Font("helvetica", Font.BOLD, 18);
  private Font Font10 = new Font("helvetica", Font.BOLD, 10);
  private Font Font8 = new Font("helvetica",Font.PLAIN,8);
  private Font Font7 = new Font("helvetica",Font.PLAIN,7);
  private Font Font6 = new Font("helvetica",Font.BOLD,6);
  private JTable table;
  private String student;
  private String school;
  private boolean shade;

  public grGPAReportPrint(JTable table, String student, String school)
  {
    this.table = table;
    this.student = student;
    this.school = school;

    PrinterJob printJob = PrinterJob.getPrinterJob();
    Book book = new Book();

    try
    {
      // If the table throws, rowCount stays 0 and no pages are appended.
      rowCount = table.getRowCount();

    } catch (Exception e)
      { 
	System.out.println(e);
      }

    // Rounds up. For example, 120 rows gives 2 full pages plus 20 rows, so 3 pages; 0 rows gives 0
    // pages.
    pageCount = rowCount/maxRowCount;

    if (rowCount%maxRowCount > 0)
      pageCount++;
    
    PageFormat docPageFormat = new PageFormat();
    docPageFormat.setOrientation(PageFormat.LANDSCAPE);

    book.append(new Document(table, student, school), docPageFormat, pageCount); 

    printJob.setPageable(book);

    try
    {
      printJob.print();
    }
    catch (Exception ex)
      {
	ex.printStackTrace();
      }
  }

  private class Document implements Printable 
  {
    /**
     * Both start at -1, so the first call renders page 0.
     */
    int thisPage = -1;
    JTable table;
    
    // -- Strings for passing info
    //
    String student;
    String school;

    // -- Constructor

    Document(JTable table, String student, String school) 
    {
      this.table = table;

      // -- Strings
      //
      this.student = student;
      this.school = school;
    } 
    
    public int print(Graphics g, PageFormat pageFormat, int page) 
    {
      
      // The print system may call print more than once for the same page index; thisPage
      // follows the index, so repeated calls redraw the same page.
      thisPage = page;

      Graphics2D g2d = (Graphics2D)g;

      // Margins of 36 points, with a 720 by 540 area.
      g2d.setClip(0+36, 0+36, 720, 540);

      Paper p = new Paper();
      p.setImageableArea(36.0D,36.0D,720.0D, 540.0D);
      
      // In landscape the imageable width and height
      // are flip-flopped.

      pageFormat.setPaper(p);
      p = null;

      // Now we perform our rendering:
      //
      // Getting all of the parameter data, putting it into ints
      //
      //
      int positionY = 36;
      // In landscape the imageable Y becomes the x offset, and width and height are swapped.
      int positionX = (int)pageFormat.getImageableY();
      int height = (int)pageFormat.getImageableWidth();
      int width = (int)pageFormat.getImageableHeight();
      pageFormat = null;

      g2d.translate(positionX, positionY);

      // -- Set the stroke and border
      //
      g2d.setStroke(new BasicStroke(1.0f));
      Rectangle2D.Double border = new Rectangle2D.Double(0,0,width,40);
      g2d.draw(border);
      
      // -- Set the Font
      //
      g2d.setFont(Font6);
      g2d.setPaint(Color.red);

      g2d.drawString(school, 9, 9);

      // -- Get the current date
      //
      
      String curDate = currentSystemDate();
      
      // -- Grab the FontMetrics so we can calculate
      //    where to place the current date string
      //

      FontMetrics fontMetrics = g2d.getFontMetrics();
      // Right-aligned with a 9 point margin from the edge.
      double dateX = width - (fontMetrics.stringWidth(curDate)+9);

      g2d.drawString(curDate, (int)dateX, 9);

      // -- Grab the FontMetrics so we can calculate
      //    where to place the page number
      //
      
      g2d.setFont(Font10);
      fontMetrics = g2d.getFontMetrics();
      final String PAGE_NUMBER = "PAGE " + (thisPage + 1) + " of " + pageCount;
      // Centred on the page width; the title and student lines below use the same formula.
      double pageX = (width/2) - (fontMetrics.stringWidth(PAGE_NUMBER)/2);

      g2d.drawString(PAGE_NUMBER, (int)pageX, 55);

      // -- Set the Font
      //
      g2d.setFont(Font18);
      g2d.setPaint(Color.blue);

      // -- Include the string containing the report name
      //    or any other important information. 
      //
      fontMetrics = g2d.getFontMetrics();

      double titleX = (width/2) - (fontMetrics.stringWidth("Student GPA Report")/2);

      g2d.drawString("Student GPA Report", (int)titleX, 24);

      // -- Student, or School Info
      //
      
      g2d.setFont(Font10);
      fontMetrics = g2d.getFontMetrics();
      titleX = (width/2) - (fontMetrics.stringWidth(student)/2);

      g2d.drawString(student, (int)titleX, 37);

      // -- Set the Font
      //
      
      g2d.setPaint(Color.blue);
      g2d.setFont(Font6);

      fontMetrics = g2d.getFontMetrics(); 

      // -- Static label drawn at the bottom of the page
      //
      final String ADD_LINE = "Student GPA Report by Gradewise - Software that Empowers Educators.";

      g2d.drawString(ADD_LINE, 0, height);

      // -- Set the Font
      //
      g2d.setFont(Font8);

      fontMetrics = g2d.getFontMetrics();

      // Each known header advances the x position by a fixed width. A header not listed keeps
      // position 0 and is drawn at the left edge.
      int position = 5;
      int columnCount = table.getColumnCount();
      String[] columnName = new String[columnCount];
      int[] columnPosition = new int[columnCount];

      for(int x=0;x<columnCount;x++)
      {
	columnName[x] = table.getColumnName(x);
	
	if (columnName[x].equals("sidno"))
	{
	  columnPosition[x] = position;
	  position += 40;
	}
	else if (columnName[x].equals("Grade"))
	{
	  columnPosition[x] = position;
	  position += 30;
	}
	else if (columnName[x].equals("NAME"))
	{
	  columnPosition[x] = position;
	  position += 118;
	}
	else if ((columnName[x].equals("P1"))||(columnName[x].equals("P2"))||(columnName[x].equals("P3"))||
		 (columnName[x].equals("P4"))||(columnName[x].equals("P5"))||(columnName[x].equals("P6")))
	{
	  columnPosition[x] = position;
	  position += 40;
	}
	else if ((columnName[x].equals("S1"))||(columnName[x].equals("S2"))||(columnName[x].equals("S3"))||
		 (columnName[x].equals("S4")))
	{
	  columnPosition[x] = position;
	  position += 40;
	}
	else if ((columnName[x].equals("F1"))||(columnName[x].equals("F2"))||(columnName[x].equals("CUMM")))
	{
	  columnPosition[x] = position;
	  position += 40;
	}
	else if ((columnName[x].equals("Counselor"))||(columnName[x].equals("Club/Sport"))||(columnName[x].equals("Homeroom")))
	{
	  columnPosition[x] = position;
	  position += 100;
	}

	g2d.drawString(columnName[x], columnPosition[x], 70);

      }

      // -- Set the font color back to black
      //    for the body data.
      //
      g2d.setPaint(Color.black);
      int linePosition = 82;
      int counter = 0;
      int rr=0;
      int  pageBreak = 0;

      if (thisPage >= 1)
      {
	// Each page starts 50 rows further on; page index 2 starts at row 100.
	counter = 50*thisPage;
      }

      // Draw the rows of this page, shading every other group of three.
      //
      shade = true;

      for(int r=counter;r<rowCount;r++)
      {
	pageBreak++;

	// Stops after maxRowCount rows, so a page never overruns into the next page's rows.
	if (pageBreak > maxRowCount)
	    break;
	
	for(int c=0;c<columnCount;c++)
	  g2d.drawString(table.getValueAt(r, c).toString(), columnPosition[c], linePosition);
	
	linePosition += 9;
	rr++;

	// On every third row, a band is filled one line above the current position on alternate turns.
	// The text is drawn before the fill.
	if (rr%3 == 0)
	{
	    if (shade)
	    {
		g2d.setPaint(new Color(230,255,232));
		g2d.fillRect(0, linePosition-9, width, 30);
		shade = false;
		g2d.setPaint(Color.black); 
		
	    }
	    else
	    {
		shade = true;
	    }
	}
      }
        
      // Once thisPage reaches pageCount, the printer is told the page does not exist.
      if (thisPage >= pageCount) 
	return NO_SUCH_PAGE;
	
      return PAGE_EXISTS;
    }

    public String currentSystemDate()
    {
      SimpleDateFormat dateform = new SimpleDateFormat();

      String dateformat = "EEEE, MMMM dd, yyyy";
      String currdate = null;
	      
      GregorianCalendar realDate = new GregorianCalendar();

      // -- Advance the time a few seconds
      //
      realDate.add(Calendar.SECOND, 3);
	      
      dateform.applyPattern(dateformat);	
      currdate = dateform.format(realDate.getTime());
      return currdate;
    }
  }
}
