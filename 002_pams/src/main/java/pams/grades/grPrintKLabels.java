/*
 * Prints student labels, six to a page in a grid of two columns and three rows, through the Java
 * print API. The constructor stores the school, year, date range, district, site and format
 * settings in fields, sizes a Book from the label count and starts the print job. The inner
 * Document then draws each requested page from those outer fields and rowCount. Each label is
 * parsed from a bracketed, comma-separated string, shows attendance totals fetched through
 * AtPopupGrayBox, and ends with a blank checklist chosen by FormatType.
 */
package pams.grades;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.print.Book;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterJob;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.StringTokenizer;
import java.util.Vector;

import pams.Master;
import pams.atnd.AtPopupGrayBox;

public class grPrintKLabels
{
	int					pageCount;
	int					rowCount = 0;
	/**
	 * Labels per page, used for the page count; print steps and stops with its own literal 6, so
	 * both have to change together.
	 */
	public static final int		maxRowCount	= 6;
	private Font			Font18		= new Font( "helvetica", Font.BOLD, 18 );
	private Font			Font9		= new Font( "helvetica", Font.PLAIN, 9 );
	private Font			Font8			= new Font( "helvetica", Font.BOLD, 8 );
	private Font			Font7		= new Font( "helvetica", Font.PLAIN, 7 );
	private Font			Font6		= new Font( "helvetica", Font.BOLD, 6 );
	private Vector		labels;
	int					type;
	Master				master;
	String				school;
	String				year;
	String				date;
	String		     	site;
	String		     	district;
	/**
	 * 1 draws the five-line checklist; any other value draws the three-line one, padded to the
	 * same height.
	 */
	private int			FormatType = 1;


	public grPrintKLabels( Vector maillabels,String schl,String schy, String my_date, Master m,String dist,String stte,int ft )
	{
		labels = maillabels;
		site = stte;
		school = schl;
		district = dist;
		date = my_date;
		FormatType = ft;	
		year = schy;	
		master = m;
		PrinterJob printJob = PrinterJob.getPrinterJob();
		Book book = new Book();
		
		try
		{
			// If labels is null the exception is only logged, rowCount stays 0 and the Book gets
			// zero pages.
			rowCount = labels.size();
		}
		catch (Exception e)
		{
			System.out.println (e);
		}
		
		// Rounds up: 13 labels give 13/6 = 2 with remainder 1, so 3 pages.
		pageCount = rowCount / maxRowCount;
		if (rowCount % maxRowCount > 0) pageCount +=1;
		System.out.println(rowCount+" pd "+pageCount);
		// One Document object serves every page; the page index passed to print picks which labels
		// it draws.
		book.append( new Document(labels), printJob.defaultPage(), pageCount );

		printJob.setPageable( book );

		try
		{
			printJob.print();
		}
		catch (Exception PrintException)
		{
			PrintException.printStackTrace();
		}
	}

	
	private class Document implements Printable
	{
		/**
		 * The print system may call print more than once for the same page index. thisPage
		 * follows the index, so a repeated call redraws the same six labels.
		 */
		int thisPage = -1;
		int lastPage = -1;
		Vector labels;

		Document(Vector mylabels)
		{
			labels = mylabels;
		}
		 
		public int print( Graphics g, PageFormat f, int page )
		{
			System.out.println(lastPage+" pgg "+page);
			thisPage = page;
			lastPage = page;
			Graphics2D g2d = (Graphics2D) g;
			g2d.setClip(20, 40, 762, 712);
			g2d.setFont( Font8 );
			g2d.setPaint( Color.black );
			
			
			
			int yValue = 70; 
			int ii = 0;
			int yb = 0;
			String display = "";
			int xvalue = 30;
			boolean one = true;
			// Page n starts at label 6n; for example, page 2 begins with label 12.
			if (thisPage >=1)
			{
				ii = 6*thisPage;
			}
			for (int r=ii;r<rowCount;r++)
			{
				System.out.println("R: "+r);
				yb++;
				// yb counts the labels drawn on this page and ends the loop at the seventh.
				if (yb > 6) break;
				if (one) xvalue = 30;
				else    xvalue = 320;
				String lbl = labels.elementAt(r).toString();
				System.out.println(lbl);
				// Drops the first and last characters, which are the brackets when the element's
				// toString gives "[a, b, ...]"; the tokens keep their leading spaces.
				lbl = lbl.substring(1,lbl.length()-1);
				StringTokenizer label = new StringTokenizer(lbl,",");
				// Sixteen comma-separated tokens are read in this fixed order, and the first two
				// join into the name. A label with fewer tokens makes nextToken throw
				// NoSuchElementException out of print.
				String StName = label.nextToken() + label.nextToken() ;
				String sidno = label.nextToken().trim();
				String bdate = label.nextToken();
				String grade = label.nextToken();
				String gender = label.nextToken() ;
				String ethnic = label.nextToken();
				String address = label.nextToken() ;
				String city = label.nextToken() ;
				String state = label.nextToken() ;
				String zip = label.nextToken() ;
				String phone = label.nextToken() ;
				String mother = label.nextToken() ;
				String father = label.nextToken() ;
				String homeroom = label.nextToken() ;
				String ssn = label.nextToken() ;
				
				// Truncating writes back to the school field, so the shortened name stays for
				// later labels and pages.
				if (school.length() >17) school = school.substring(0,16);
				g2d.drawString(school,xvalue,yValue);
				g2d.drawString("Year "+year,xvalue+100,yValue);
				g2d.drawString(date,xvalue+170,yValue);
				yValue = yValue+12;
				
				if (StName.length() > 16) StName = StName.substring(0,15);
				
				g2d.drawString(StName,xvalue,yValue);
				g2d.drawString("Grade "+grade,xvalue+100,yValue);
				g2d.drawString("SN "+ ssn,xvalue+170,yValue);
			
				yValue = yValue+12;
				g2d.drawString("Sidno "+sidno,xvalue,yValue);
				g2d.drawString("Bdate "+bdate,xvalue+170,yValue);
				g2d.drawString("Ph "+phone,xvalue+100,yValue);

				yValue = yValue+12;
				if (address.length()>15) address=address.substring(0,14);
				g2d.drawString("Adr "+address,xvalue,yValue);
				if (city.length()>10) city=city.substring(0,9);
				g2d.drawString("Cty "+city,xvalue+100,yValue);
				g2d.drawString("St "+state+" "+zip,xvalue+170,yValue);
				
				yValue=yValue+12;
				g2d.drawString("Mother "+mother,xvalue,yValue);
				g2d.drawString("Gen "+gender+" Eth"+ethnic,xvalue+170,yValue);
				
				yValue = yValue+12;
				g2d.drawString("Father "+father,xvalue,yValue);
				g2d.drawString("Teacher "+homeroom,xvalue,yValue+12);
				yValue = yValue+24;
				g2d.drawString("Attendance",xvalue,yValue);
				g2d.drawString("F",xvalue+90,yValue);
				g2d.drawString("H",xvalue+105,yValue);
				g2d.drawString("O",xvalue+120,yValue);
				g2d.drawString("U",xvalue+135,yValue);
				g2d.drawString("S",xvalue+150,yValue);
				
				g2d.drawString("E",xvalue+165,yValue);
				g2d.drawString("ND",xvalue+180,yValue);
				g2d.drawString("OP",xvalue+195,yValue);
				
				g2d.drawLine(xvalue,yValue+1,xvalue+260,yValue+1);
				
				
				// StringTokenizer treats " To " as a set of single delimiter characters (space, T
				// and o), so the first two tokens are taken as the start and end of the date
				// range.
				StringTokenizer dat = new StringTokenizer (date," To ");
				String ADF = dat.nextToken().toString();
				String ADT = dat.nextToken().toString();
				
				AtPopupGrayBox apgb = new AtPopupGrayBox(StName,sidno,"00",year,ADF,ADT,null,false,true,master,district,site);
								
				yValue = yValue+12;
				Vector atnd = new Vector(1,1);
				try
				{
					// Elements 2 through 9 of the first report row are printed under the eight
					// headers F to OP. If the row or any element is missing, the exception leaves
					// the rest of that row blank.
					atnd = (Vector)apgb.atRptRowDataV.get(0);
			
					g2d.drawString(atnd.elementAt(2).toString(),xvalue+90,yValue);
					g2d.drawString(atnd.elementAt(3).toString(),xvalue+105,yValue);
					g2d.drawString(atnd.elementAt(4).toString(),xvalue+120,yValue);
					g2d.drawString(atnd.elementAt(5).toString(),xvalue+135,yValue);
					g2d.drawString(atnd.elementAt(6).toString(),xvalue+150,yValue);
					g2d.drawString(atnd.elementAt(7).toString(),xvalue+165,yValue);
					g2d.drawString(atnd.elementAt(8).toString(),xvalue+180,yValue);
					g2d.drawString(atnd.elementAt(9).toString(),xvalue+195,yValue);
				}
				catch (Exception io)
				{
					System.out.println("No attendance found");
				}
				apgb = null;
				yValue = yValue+12;
				g2d.drawLine(xvalue,yValue,xvalue+260,yValue);
				yValue = yValue + 15;
				if (FormatType == 1)
				{
					g2d.drawString("Behavior __________________________________________________",xvalue,yValue);
					yValue = yValue+15;
					g2d.drawString("Math Skills Checklist Total - ________________________________",xvalue,yValue);
					yValue = yValue+15;
					g2d.drawString("Language Arts Checklist Total - _____________________________",xvalue,yValue);
					yValue = yValue+15;
					g2d.drawString("Land of the Letter People Post-test Total - ____________________",xvalue,yValue);
					yValue = yValue+15;
					g2d.drawString("End Year Math Test Total - ___________________________________",xvalue,yValue);
				}
				else
				{
					g2d.drawString("Reading ___________________________________________________",xvalue,yValue);
					yValue = yValue+15;
					g2d.drawString("Math ______________________________________________________",xvalue,yValue);
					yValue = yValue+15;
					g2d.drawString("Writing ____________________________________________________",xvalue,yValue);
					yValue = yValue+15;
					// This extra step makes the branch add 60 in total, matching the four 15-point
					// steps of format 1, so both layouts end at the same height.
					yValue = yValue+15;
				}
				yValue = yValue+15;			
				g2d.drawString("Promoted                Retained",xvalue,yValue);
				// Traced from a row top of 70, a label ends with Promoted at 268. Subtracting 198
				// returns the right column to 70, and after the right label, adding 40 moves to
				// 308, the next row's top, so rows start at 70, 308 and 546.
				if (one)
				{					
					one = false;
					yValue = yValue-198;
				}
				else
				{
					one = true;
					yValue = yValue+40;
				}
			}
			
			
			if (thisPage >= pageCount) return Printable.NO_SUCH_PAGE;
			return Printable.PAGE_EXISTS;
		}
		public String currentSystemDate()
		{
			SimpleDateFormat  dateform = new SimpleDateFormat();
			String dateformat = "EEEE, MMMM dd, yyyy";
			String currdate = (String)null;
			GregorianCalendar realDate = new GregorianCalendar();
			
		    // ADD EXTRA 3 SECONDS
		    realDate.add(Calendar.SECOND, 3);

			dateform.applyPattern(dateformat); 
		
			// Using GregorianCalendar Object retrieve current date
			currdate = dateform.format(realDate.getTime());
		
			return currdate;
		}
	}
}
