/*
 * Prints a one-page portrait bar chart as soon as it is constructed, without a print dialog. The
 * constructor stores the bar values, their code labels, the title, a color list and the min/max
 * value range. It then gives a PrinterJob a Book holding one Document page. Document.print draws
 * the centred title and labelled horizontal grid lines from top to bottom. It then draws one
 * 40-point-wide bar per element, scaled between min and max, and a footer line.
 */
package pams.health;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.print.Book;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterJob;
import java.util.Vector;

/**
 *Creates Printable Graph
 */   

public class heGraphsPrint
{

	int pageCount;
	private Font Font14 = new Font("helvectica", Font.BOLD, 14);     
	private Font Font10 = new Font("helvectica", Font.BOLD, 10);
	private Font Font8 = new Font("helvectica", Font.PLAIN, 8);
	private Font Font7 = new Font("helvectica", Font.PLAIN, 6);
	private Font Font6 = new Font("helvectica", Font.BOLD, 6);
	/**
	 * Bars take these colors in turn and wrap back to the first when the list runs out.
	 */
	private Color[] colorArray;
	private String title;
	private int min;
	private int max;
	/**
	 * elements and codes are parallel: the bar at index i shows elements[i] as its value and
	 * codes[i] beneath the axis.
	 */
	Vector elements;
	Vector codes;

	public heGraphsPrint(Vector elements,
			Vector codes,
			String title,
			Color[] colors,int min, int max)
	{    
		this.title= title;
		this.elements = elements;
		this.codes = codes;
		this.min=min;
		this.max=max;
		// Each color is copied into a private array, so the caller's array is not read again while
		// printing.
		colorArray = new Color [colors.length]; 
		for (int z=0; z < colors.length; z++)//  copy each category's color
		{

			colorArray[z]=colors[z];
		}

		PrinterJob printJob = PrinterJob.getPrinterJob();
		Book book = new Book();

		// The book holds exactly one page, so print is only asked for that page.
		pageCount = 1;
		PageFormat docPageFormat = new PageFormat();
		docPageFormat.setOrientation(PageFormat.PORTRAIT);

		book.append(new Document(), docPageFormat);

		printJob.setPageable(book);
		try
		{
			// print exceptions are only logged with a stack trace; the constructor returns
			// normally.
			printJob.print();
		}
		catch(Exception PrintException)
		{
			PrintException.printStackTrace();
		}
	}

	private class Document implements Printable
	{
		Document()
		{
		}

		public int print(Graphics g, PageFormat pageFormat, int page)
		{
			Graphics2D g2d = (Graphics2D)g;

			g2d.setStroke(new BasicStroke(1));
			g2d.translate(pageFormat.getImageableX(), pageFormat.getImageableY());

			int           imgWidth  = (int)pageFormat.getImageableWidth(); 
			int           imgHeight = (int)pageFormat.getImageableHeight();   
			// The chart area runs from y 30 at the top down to 20 points above the imageable
			// bottom.
			int           bottom     = imgHeight-20;            
			int           top    = 30; 

			FontMetrics fontMetrics = g2d.getFontMetrics();

			g2d.setFont(Font14); 
			g2d.setPaint(Color.blue);    
			double titleX = pageFormat.getImageableWidth()/2 -
			fontMetrics.stringWidth(title) / 2;
			g2d.drawString(title, (int)titleX,18);

			// increment is the bar width and spacing; position is the x of the first bar.
			int increment = 40;
			int position = 28;
			g2d.setFont(Font8); 

			g2d.drawString(String.valueOf(min), 5, bottom);// min value

			g2d.drawLine(25,bottom,500,bottom);        

			
			double val = max-min;
			double dis = bottom-top;

			/** the total number of y lines to display **/
			int TotLine = 10;
			// The value range and the height are each split into ten steps, e.g. min 0 and max 50
			// give a step of 5 per grid line.
			val = val / TotLine;
			dis = dis / TotLine;

			g2d.drawString(new Integer (min).toString(),position,bottom);
			// When the range is under 10, each step is 1 and there is one grid line per unit, e.g.
			// min 2 and max 7 give five lines.
			if (val < 1) 
			{
				val = 1;
				TotLine = max-min; 
				System.out.println("here? ");
				dis = bottom-top;
				dis = dis / TotLine;
				
			}

			if (increment < 12) 
			{    
				g2d.setFont(Font7); 
			} 

			double inc = bottom-dis;
			double lin = val;
			System.out.println( "bottom = " + bottom);
			System.out.println( "top = " + top);
			System.out.println( "dis = " + dis);
			System.out.println( "TotLine = " + TotLine);
			System.out.println( "max = " + max);
			double valueD = val;
			System.out.println( "valueD = " + valueD);
			// Line i is drawn at top + i*dis and labelled with the value it stands for, so i = 0
			// is the max at the top.
			for (int i = 0; i< TotLine; i++) {
				int incI = min;
				String linS = String.valueOf(min);
				try
				{
					// With max under 10 the labels are whole numbers, min + TotLine - i.
					if (max<10)
					{
						incI=i+1;
						String temp=String.valueOf( min + TotLine-i );
						linS = String.valueOf(top+(i*dis));
						System.out.println(temp + " " + linS );
						double incD = Double.parseDouble(linS);
						g2d.drawLine(25,(int)incD,500,(int)incD);
						g2d.setColor(Color.black);      
						g2d.drawString(temp,5,(int)incD);
					}
					else
					{
						incI=i+1;
						String temp=String.valueOf( min + (TotLine-i) * valueD );
						// The label is cut to one digit after the decimal point, e.g. "12.345"
						// becomes "12.3".
						int index = temp.indexOf(".");
						if(temp.length() > index+2 )
							temp = temp.substring(0,index+2);
							
						linS = String.valueOf(top+(i*dis));
						System.out.println(temp + " " + linS );
						double incD = Double.parseDouble(linS);
						g2d.drawLine(25,(int)incD,500,(int)incD);
						g2d.setColor(Color.black);      
						g2d.drawString(temp,5,(int)incD);	
					}
				}
				catch( Exception io)
				{
					System.out.println( "exception io " );
				}
			}

			int colorPos = 0;
			// range is 1 when max equals min, so the scaling below never divides by zero.
			int range = (max == min) ? 1 : max-min;
			for(int i = 0; i< elements.size(); i++) 
			{ 
				String temp = elements.elementAt(i).toString();
				if (temp == null) temp="";
				else  temp = temp.trim();
				int tigger = 0;
				if( !temp.equals( "" ) )
					tigger = Integer.parseInt( temp );
				// Integer scaling, e.g. bottom 700, top 30, min 0, max 50 and a value of 25 give
				// 700 - 25*670/50 = 365. A blank element counts as 0.
				int adjustedValue = (bottom-(((tigger - min)* (bottom-top))/
						range) );
				float adjustedValueF = (float)(bottom-(((tigger - min)* (bottom-top))/
						range) );
				String codeS = codes.elementAt(i).toString();
				String elemS = elements.elementAt(i).toString();
				System.out.println("EL: " + temp + "  CO: " + codeS);
				g2d.setColor(Color.black); 
				g.drawString(elemS, position+((increment-3)/2), (adjustedValue-2) );
				g.drawString(codeS, position+((increment-10)/2),bottom+8);	
				g2d.setColor(colorArray[colorPos]);  
				colorPos++;
				if(colorPos==colorArray.length)
					colorPos=0;
				// Bars grow upward from the axis at bottom to adjustedValue, each one increment to
				// the right of the last.
				g.fillRect(position,adjustedValue,increment,bottom-adjustedValue);
				position += increment;
			}

			g2d.setPaint(Color.blue);  
			g2d.setFont(Font6);
			fontMetrics = g2d.getFontMetrics();

			String ADD_LINE = "  Graph by Exampleware - Software that Empower Educators.";
			g2d.drawString(ADD_LINE,0,(int)pageFormat.getImageableHeight()-3);

			// PAGE_EXISTS is returned for any page index; the one-page Book limits how many pages
			// are requested.
			return PAGE_EXISTS;
		}

		public String currentSystemDate()
		{
			java.text.SimpleDateFormat  dateform = new java.text.SimpleDateFormat();
			String               dateformat = new String("EEEE, MMMM dd, yyyy");
			String               currdate = null;
			java.util.GregorianCalendar realDate  = new java.util.GregorianCalendar();


			// The time is moved three seconds ahead before formatting; the default locale sets the
			// day and month names.
			realDate.add(java.util.Calendar.SECOND,3);


			// format the date as e.g. "Monday, January 01, 2024"
			dateform.applyPattern(dateformat);
			currdate = dateform.format(realDate.getTime());

			return currdate;
		}

	} 

}
