package pams.stumaster;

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

public class stMinimumEnrollmentListPrint{
	int pageCount;
	int rowCount=0;
	public final static int maxRowCount = 30;
	private Font Font18 = new Font("helvetica", Font.BOLD, 18);
	private Font Font10 = new Font("helvetica", Font.BOLD, 10);
	private Font Font8 = new Font("helvetica", Font.PLAIN, 8);
	private Font Font7 = new Font("helvetica", Font.PLAIN, 7);
	private Font Font6 = new Font("helvetica", Font.BOLD, 6);
	private JTable table;
	private String  title;
	private String school;
	public stMinimumEnrollmentListPrint(JTable table, String title, String school) {
		   this.table= table;
		   this.title = title;
		   this.school = school;
	       //Use a Book to handle multiple pages
	       PrinterJob printJob = PrinterJob.getPrinterJob();
	       Book book = new Book();
	       
	       try{rowCount = table.getRowCount();
	       }catch(Exception e){System.out.println(e);}

	       // Round up so a partial last page still prints, e.g. 65 rows give 65/30 = 2 full pages
	       // plus 1 for the 5 left over, so 3. No rows gives 0 pages.
	       pageCount = rowCount/maxRowCount;
	       if((rowCount % maxRowCount)>0)pageCount++;
	       
	       PageFormat docPageFormat = new PageFormat();
	       docPageFormat.setOrientation(PageFormat.LANDSCAPE);
	       // The Book hands the same Document to every page, so Document has to work out for
	       // itself which rows belong to each page index.
	       book.append(new Document(table, title, school), docPageFormat, pageCount);
	       //Hand the Book off to the PrinterJob
	       printJob.setPageable(book);
	       //Print the book
	       try {
	           printJob.print();
	       } catch (Exception PrintException) {
	           PrintException.printStackTrace();
	       }
	}

	//Printable implementation inner class
	private class Document implements Printable{
		/**
		 * thisPage is the page being drawn. A repeated call for the same index draws the same page
		 * again.
		 */
		int thisPage=-1;
		 JTable table;
		 String title;
		 String school;
		 Document(JTable table, String title, String school){
			this.table = table;
			this.title = title;
			this.school = school;
	 	}
		public int print(Graphics g, PageFormat pageFormat, int page){
			// The print system may call print more than once for the same page index; thisPage
			// follows the index, so repeated calls redraw the same page.
			thisPage = page;
// Cast to Graphics2D
			Graphics2D g2d = (Graphics2D)g;

// Set clip to imageable area
			g2d.setClip(30,72,762, 612);

// Set line thickness
			g2d.setStroke(new BasicStroke(1f));
//			Create the header border rectangle
			double positionY = 54.0;
			Rectangle2D.Double border = new Rectangle2D.Double(35,75,725 ,positionY );
			g2d.draw(border);

//			 set font attributes for drawing the school and date 
			g2d.setFont(Font6);
//			 school name
			g2d.setPaint(Color.red);
			g2d.drawString(school, 44,80);    

//			date
			String curDate = currentSystemDate();
			FontMetrics fontMetrics = g2d.getFontMetrics();
			// Right-align the date: 762 minus the text width minus a 9-point margin.
			double x = 762 -(fontMetrics.stringWidth(curDate)+9); 
			g2d.drawString(curDate,(int)x, 81);

// Page header text
			g2d.setFont(Font10);
			fontMetrics = g2d.getFontMetrics();

// Pagenumber
			String PAGE_NUMBER = "PAGE "+(thisPage+1)+" of "+pageCount;
			// Centre on 381 (half of 762) by subtracting half the text width. The same rule is
			// used for the title lines below.
			x = (762/2) - (fontMetrics.stringWidth(PAGE_NUMBER)/2) ;
			g2d.drawString(PAGE_NUMBER, (int)x, 107);

// Report title
			g2d.setFont(Font18);
			g2d.setPaint(Color.blue);
			fontMetrics = g2d.getFontMetrics();
			x = (762/2) - (fontMetrics.stringWidth("Minimum Enrollment Days List")/2) ;
			g2d.drawString("Minimum Enrollment Days List", (int)x, 97);

// parameters of the table
			g2d.setFont(Font10);
			fontMetrics = g2d.getFontMetrics();
			x = (762/2) - (fontMetrics.stringWidth(title)/2) ;
			g2d.drawString(title, (int)x, 122);

			g2d.setPaint(Color.blue);

// Footer line
 			g2d.setFont(Font6);
			fontMetrics = g2d.getFontMetrics();
			String ADD_LINE="Minimum Enrollment Days List by ExampleSoft.";
			g2d.drawString(ADD_LINE,  35, 529);

// Print table header
			g2d.setFont(Font8);
			fontMetrics = g2d.getFontMetrics();
			int position=35;
			int columnCount = table.getColumnCount();
			String[] columnName = new String[columnCount];
			int[] columnPosition = new int[columnCount];

			// Each known header name sets how far the next column starts: Name 160, Grade 30,
			// Sidno 40, State ID 60, Homeroom 100, any other 44. Data cells reuse these x
			// positions, so header and data stay aligned only while getColumnName matches these
			// names exactly.
			for (int x1=0; x1<columnCount; x1++){
				columnName[x1] =  table.getColumnName(x1);
				if(columnName[x1].equals("Name")){
					columnPosition[x1]= position;
					position = position + 160;
					g2d.drawString(columnName[x1], columnPosition[x1], 140);
				} else
					if(columnName[x1].equals("Grade") ){
						columnPosition[x1]= position;
						position =  position + 30;
						g2d.drawString(columnName[x1], columnPosition[x1], 140);
					} else
						if(columnName[x1].equals("Sidno")){
							columnPosition[x1]= position;
							position =  position + 40;
							g2d.drawString(columnName[x1], columnPosition[x1], 140);
						} else
							if(columnName[x1].equals("State ID")){
								columnPosition[x1]= position;
								position =  position + 60;
								g2d.drawString(columnName[x1], columnPosition[x1], 140);
							} else
								if(columnName[x1].equals("Homeroom")){
									columnPosition[x1]= position;
									position =  position + 100;
									g2d.drawString(columnName[x1], columnPosition[x1], 140);
								}else{
									columnPosition[x1]= position;
									position = position+44;
									g2d.drawString(columnName[x1], columnPosition[x1], 140);
								}
			}

// table data
			g2d.setPaint(Color.black);

			int linePosition = 160;
			int counter=0, pageBreak=0;
			String value="" ;

			if(thisPage>=1){
				// Each page starts 30 rows later, e.g. thisPage 2 starts at row 60.
				counter = maxRowCount * thisPage;
			}

// Prints table data
			for(int r=counter;r<rowCount;r++){
				++pageBreak;
				// Rows past the 30th are not drawn but still go through the loop, so this page
				// stops after 30 rows and the rest are left to later pages.
				if( pageBreak <= maxRowCount){//this is the break point for each page
					for (int c=0; c<columnCount; c++ ){
						// Every cell must hold a String or null. Any other type throws
						// ClassCastException here.
						value= (String)table.getValueAt(r,c);
						if(value == null) value = "";
						value = value.trim();
						// From the third column on, short values are left-padded with two spaces
						// at a time until they are at least 4 characters long.
						if ( c > 1) {
							while(value.length()<4) value = "  "+ value;
						}
						// A first-column value over 21 characters is cut to its first 20.
						if((c==0) && (value.length() > 21)) {
							value = value.substring(0,20);
						}
						if((c==2 || c==12) && (value.length() > 18)) {
							value = value.substring(0,17);
						}
						g2d.drawString(value , columnPosition[c], linePosition);

					}//column iteration end here
				}
				// Each row moves down 12 points from the first row at y=160. Thirty rows reach
				// y=508, above the footer at 529.
				linePosition = linePosition + 12;
			}//row iteration end here

//Validate correct page number and send the response
			if(thisPage>=pageCount)	return(Printable.NO_SUCH_PAGE);
			else return(Printable.PAGE_EXISTS);
		}


		public String currentSystemDate(){
			SimpleDateFormat dateform = new SimpleDateFormat();
			String dateformat = "EEEE, MMMM dd, yyyy";              
			String currdate = null;           
			GregorianCalendar realDate = new GregorianCalendar();
			// The printed date is the system time plus 3 seconds, formatted as weekday, month
			// name, day and year.
			realDate.add(Calendar.SECOND, 3);
			dateform.applyPattern(dateformat);
			currdate = dateform.format(realDate.getTime());
			return currdate;
		}    
	}
}
