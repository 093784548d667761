/*
 * Prints a JTable as a landscape report in two sections of 45 rows per page, started directly from
 * the constructor. The Book holds Document for the first pageCount pages and Document2 for the
 * next pageCount, so each row range is printed twice. Document shows the first column plus the
 * columns from index 20 on, and labels its pages with B. Document2 shows columns 0 to 19, labelled
 * A. Both read the outer fields and rebuild their heading layout on every call; Document2
 * subtracts pageCount from the Book's index to get its own page number.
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
import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.swing.JTable;

public class diPrintTeacher
{
  String school;
  String subtitle;
  String title;
  Vector headers;

  int pageCount;
  int rowCount = 0;
  private Font Font10 = new Font("helvetica", Font.BOLD, 10);
  private Font Font12 = new Font("helvetica", Font.PLAIN, 12);
  private Font Font14 = new Font("helvetica", Font.BOLD, 14);
  private Font Font6 = new Font("helvetica", Font.BOLD, 6);
  private Font Font8 = new Font("helvetica", Font.PLAIN, 8);
  private JTable table;
  /**
   * Rows per page for both sections, and the divisor for pageCount.
   */
  public static final int maxRowCount = 45;

  public diPrintTeacher(JTable table, Vector headers, String school, String title, String subtitle)
  {
    this.table = table;
    this.headers = headers;
    this.school = school;
    this.title = title;
    this.subtitle = subtitle;

    PrinterJob printJob = PrinterJob.getPrinterJob();
    PageFormat landscape = printJob.defaultPage();
    // Both sections share this landscape format.
    landscape.setOrientation(PageFormat.LANDSCAPE);

    Book book = new Book();

   try {
        rowCount = table.getRowCount(); 
    } catch(Exception e) {System.out.println(e);}
       
    // Ceiling division: 100 rows give 100/45 = 2 remainder 10, so 3 pages per section and 6 in the
    // Book.
    pageCount = rowCount/maxRowCount;
    if (rowCount%maxRowCount > 0)
        pageCount++;
       
	book.append(new Document(table), landscape, pageCount);

	// Appended second, so its pages take Book indices pageCount to 2*pageCount-1.
	book.append(new Document2(table), landscape, pageCount);
	printJob.setPageable(book);
	try
	{
      printJob.print();
	}
	catch (Exception e)
	{
      e.printStackTrace();
    }
  }

  private class Document implements Printable
  {
    JTable table;
    /**
     * The Book numbers pages across both sections, so Document2's pages follow on from pageCount.
     */
    int thisPage = -1;

    Document(JTable table)
    {
      this.table = table;
    }

    public int print(Graphics g, PageFormat pageFormat, int page)
    {
      // the same page may be rendered more than once
      thisPage = page;


      Graphics2D g2d = (Graphics2D) g;

      // Coordinates are absolute, not shifted to the imageable area. 762 serves as the width for
      // centring and right alignment, and drawing is clipped to a 762 by 612 box starting at y 30.
      g2d.setClip(0, 30, 762, 612);

      g2d.setFont(Font6);
      g2d.setPaint(Color.red);
      String curDate = currentSystemDate();
      FontMetrics fontMetrics = g2d.getFontMetrics();
      double dateX = 762 - (fontMetrics.stringWidth(curDate) + 9);
      g2d.drawString(curDate, (int)dateX, 35);
      double menuX = 762 - (fontMetrics.stringWidth("diTeachReport") + 9);
      g2d.drawString("diTeachReport", (int)menuX, 45);

	   //Heading
      g2d.setFont(Font10);
      fontMetrics = g2d.getFontMetrics();
      // Page labels carry B here and A in Document2, for example PAGE 2B of 3B.
      String PAGE_NUMBER = "PAGE " + (thisPage + 1) + "B of " + pageCount + "B";
      double pageX = 762/2 - fontMetrics.stringWidth(PAGE_NUMBER)/2;
      g2d.drawString(PAGE_NUMBER, (int)pageX, 97);

      //Main Header
      g2d.setFont(Font14);
      g2d.setPaint(Color.blue);
      fontMetrics = g2d.getFontMetrics();
      double titleX = 762/2 - fontMetrics.stringWidth(title)/2;
      g2d.drawString(title, (int)titleX, 60);

      //Subheader
      g2d.setFont(Font10);
      fontMetrics = g2d.getFontMetrics();
      double subX = 762/2 - fontMetrics.stringWidth(subtitle)/2;
      g2d.drawString(subtitle, (int)subX, 80);

      g2d.drawString("School Range: " + school, 30, 40);

      g2d.setFont(Font8);

      //Header
      fontMetrics = g2d.getFontMetrics();
      // Column 0 starts at x 15 and, when it matches headers entry 0, takes 160 units. The first
      // column drawn from index 20 then lands at 175, the next at 203, in steps of 28.
      int position = 15;
      int columnCount = table.getColumnCount();

      String []columnName = new String[columnCount];
      int []columnPosition = new int[columnCount];
      for (int x = 0; x < columnCount; x++)
      {
        columnName[x] = table.getColumnName(x);

        // The headers entry 0 test comes first, so a match at any index keeps its heading. Other
        // columns below 20 are blanked and neither get a position nor advance it.
        if (columnName[x].equals(headers.elementAt(0).toString()))
        {
          columnPosition[x] = position;
          position += 160;
        }
		else if(x < 20)
		{
			columnName[x] = "";
		}
        else if(columnName[x].equalsIgnoreCase("Total"))
        {
          columnPosition[x] = position;
          position += 28;
        }
		else
        {
          columnPosition[x] = position;
          // Names other than Total are cut to two characters, so each must have at least two or
          // substring throws.
          columnName[x] = columnName[x].substring(0, 2);
          position += 28;
        }
		g2d.drawString(columnName[x], columnPosition[x], 110);
	  }

      //Data
      g2d.setPaint(Color.black);
      int linePosition = 130;
      int counter = 0;
      int pageBreak = 0;

      if(thisPage >= 1)
      {
        // Page index 1 starts at row 45. At most 45 rows are drawn, on baselines 130 to 570, clear
        // of the footer at 592.
        counter = maxRowCount*thisPage;
      }

      for(int r = counter; r < rowCount; r++)
      {
        pageBreak++;
		if((pageBreak) <= maxRowCount)
        {
          for (int c = 0; c < columnCount; c++)
          {
            // A cell whose trimmed text is 0 is left blank. Every value must be non-null for
            // toString.
            if(!table.getValueAt(r, c).toString().trim().equals("0"))
	        {
	          if(c == 0)
			  {
				String value = table.getValueAt(r, c).toString();
				// Names longer than 30 characters keep their first 29.
				if(value.length() > 30) value = value.substring(0, 29);
	            g2d.drawString(value, columnPosition[c], linePosition);
			  }
		      else if(c >= 20)
			  {
	            // Besides column 0, only columns from index 20 on are drawn here; columns 1 to 19
	            // are printed by Document2.
	            g2d.drawString(table.getValueAt(r, c).toString(), columnPosition[c], linePosition);   
			  }
	        }
		  }

		  // Banding uses the absolute row index, so the green stripe pattern continues across
		  // pages.
		  if((r + 1)%2 == 0)
		  {
            g2d.setPaint(new Color(230, 255, 232));
            g2d.fillRect(0, linePosition, 762, 10);
            g2d.setPaint(Color.black);
		  }

          linePosition += 10;
		}
	  }

	  //Blue
      g2d.setPaint(Color.blue);
      g2d.setFont(Font6);
      fontMetrics = g2d.getFontMetrics();
      String ADD_LINE = title + " Report by Brightdesk - Software that Empowers Educators.";
      // Footer at fixed y 592, inside the clip, which runs to y 642.
      g2d.drawString(ADD_LINE, 35, 592);

      // Indices the Book gives this section stay below pageCount, so they return PAGE_EXISTS.
      if(thisPage >= pageCount)
      {
        return (NO_SUCH_PAGE);
      }
	  else
      {
        return (PAGE_EXISTS);
      }
    }

    /**
     * Timestamp is the clock plus 3 seconds: MM/dd/yyyy, then a 12-hour hh:mm:ss time padded with
     * spaces.
     */
    private String currentSystemDate()
    {
      String dateformat, repdate = null;
      GregorianCalendar realDate;
      SimpleDateFormat dateform = new SimpleDateFormat();
      SimpleDateFormat timeform = new SimpleDateFormat();
      dateformat = "MM/dd/yyyy";
      String timeformat = " hh:mm:ss ";
      String currtime = null, currdate = null;

      realDate = new GregorianCalendar();
      realDate.add(GregorianCalendar.SECOND, 3);
      dateform.applyPattern(dateformat);
      currdate = dateform.format(realDate.getTime());
      timeform.applyPattern(timeformat);
      currtime = timeform.format(realDate.getTime());

      repdate = currdate + " " + currtime;

      return repdate;
    }
  }
  
  /**
   * Second section of the Book. It reads the same table and outer fields but is asked for indices
   * from pageCount upward.
   */
  private class Document2 implements Printable
  {
    JTable table;
    int thisPage=-1;
      
    Document2(JTable table)
    {
      this.table = table;
    }
        
    /**
     * Book index pageCount+1 becomes thisPage 1. With 3 pages per section, index 4 prints PAGE 2A
     * with rows 45 to 89.
     */
    public int print(Graphics g,PageFormat pageFormat,int page)
    {
      // the same page may be rendered more than once
      thisPage = page - pageCount;
      
      
      Graphics2D g2d = (Graphics2D)g;
      g2d.setClip(0, 30, 762, 612);
      
      g2d.setFont(Font6);
      g2d.setPaint(Color.red);
      String curDate = currentSystemDate();
      FontMetrics fontMetrics = g2d.getFontMetrics();
      double dateX = 762 - (fontMetrics.stringWidth(curDate) + 9); 
      g2d.drawString(curDate, (int)dateX, 35);
      double menuX = 762 - (fontMetrics.stringWidth("diTeachReport") + 9); 
      g2d.drawString("diTeachReport", (int)menuX, 45);
      
	   //Heading
      g2d.setFont(Font10);
      fontMetrics = g2d.getFontMetrics();
      String PAGE_NUMBER = "PAGE "+ (thisPage + 1) + "A of " + pageCount + "A";
      double pageX = 762/2 -
            fontMetrics.stringWidth(PAGE_NUMBER)/2;
        g2d.drawString(PAGE_NUMBER, (int)pageX, 97);    

      //Main Header
      g2d.setFont(Font14);
      g2d.setPaint(Color.blue);
      fontMetrics = g2d.getFontMetrics();
      double titleX = 762/2 -
            fontMetrics.stringWidth(title)/2;
        g2d.drawString(title, (int)titleX, 60);           
	        
       //Subheader
      g2d.setFont(Font10);
      fontMetrics = g2d.getFontMetrics();
      double subX = 762/2 -
            fontMetrics.stringWidth(subtitle)/2;
        g2d.drawString(subtitle, (int)subX, 80);           
	        
      g2d.drawString("School Range: " + school, 30, 40);
      
      
        
       g2d.setFont(Font8);
       //Header
       fontMetrics = g2d.getFontMetrics();
       int position = 15;  
       int columnCount = table.getColumnCount();
       String []columnName = new String[columnCount];
       int []columnPosition = new int[columnCount];
       // Lays out exactly the first 20 columns, so the table needs at least 20. Column 0 sits at
       // 15 and column 1 at 175, then steps of 28 up to column 19 at 679.
       for(int x=0; x<20; x++)
	   {
           columnName[x] = table.getColumnName(x);

           if (columnName[x].equals(headers.elementAt(0).toString()))
		   {
              columnPosition[x] = position;
              position += 160;
           }
		   else
		   {
              columnPosition[x] = position;
              // Every column not matching headers entry 0 is cut to two characters and so must
              // have at least two.
              columnName[x] = columnName[x].substring(0,2);
              position += 28;
           }
		   g2d.drawString(columnName[x], columnPosition[x], 110);   
       }
           
       //Data
       g2d.setPaint(Color.black);
       int linePosition = 130;
       int counter = 0;
       int pageBreak = 0;
       
       if(thisPage >= 1)
       {
          counter = maxRowCount*thisPage;
       }
	   
       for(int r = counter; r < rowCount; r++)
       {
           pageBreak++;
	       if((pageBreak) <= maxRowCount)
		   {
              for (int c = 0; c < 20; c++)
			  {
                   // As in Document, zero cells are left blank and a first-column value longer
                   // than 30 keeps its first 29 characters.
                   if(!table.getValueAt(r, c).toString().trim().equals("0"))
				   {
				     if(c == 0)
					 {
					   String value = table.getValueAt(r, c).toString();
					   if(value.length() > 30) value = value.substring(0, 29);
                       g2d.drawString(value, columnPosition[c], linePosition);   
					 }
					 else
					 {
                       g2d.drawString(table.getValueAt(r, c).toString(), columnPosition[c], linePosition);   
					 }
			       }
              }
           
              // Same absolute-index banding as Document, so stripes line up between the A and B
              // pages for the same rows.
              if((r + 1)%2 == 0)
			  {
                  g2d.setPaint(new Color(230, 255, 232));
                  g2d.fillRect(0, linePosition, 762, 10);
                  g2d.setPaint(Color.black);
              }
           
              linePosition += 10;
           }       
       }
  
	  //Blue
      g2d.setPaint(Color.blue);
      g2d.setFont(Font6);
      fontMetrics = g2d.getFontMetrics();
      String ADD_LINE = title + " Report by Brightdesk - Software that Empowers Educators.";
      g2d.drawString(ADD_LINE, 35, 592);
  
       // thisPage is already offset by pageCount, so this section's Book indices map to 0 to
       // pageCount-1 and return PAGE_EXISTS.
       if(thisPage >= pageCount)
       {
            return (NO_SUCH_PAGE);
       }else {               
            return (PAGE_EXISTS);
       }          

  }
    
      
    /**
     * Timestamp taken at render time plus 3 seconds, in the same format as Document.
     */
    private String currentSystemDate()
    {
        String dateformat, repdate = null;
        GregorianCalendar realDate;
        SimpleDateFormat dateform = new SimpleDateFormat();
        SimpleDateFormat timeform = new SimpleDateFormat();
        dateformat = "MM/dd/yyyy";
        String timeformat = " hh:mm:ss ";
        String currtime = null, currdate = null;
        
        realDate = new GregorianCalendar();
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
