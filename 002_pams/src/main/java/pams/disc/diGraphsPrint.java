/*
 * Prints a single portrait page with a two-series bar chart that has one pair of bars per code.
 * The constructor stores the two value vectors, the code labels and the title, wraps one Document
 * painter in a Book, and prints at once without a dialog. Document.print works out the vertical
 * scale from elements, draws grid lines with value labels, then for each code draws an elements
 * bar and an elements2 bar at the same x. Every value and code is stored as text with one wrapping
 * character at each end, which the painter strips before parsing or drawing.
 */
package pams.disc;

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
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JTable;

public class diGraphsPrint {
	int pageCount;
	int rowCount = 0;
	public static final int maxRowCount = 40;

		private Font Font14 = new Font("helvectica", Font.BOLD, 14);
		private Font Font10 = new Font("helvectica", Font.BOLD, 10);
		private Font Font8 = new Font("helvectica", Font.PLAIN, 8);	
		private Font Font7 = new Font("helvectica", Font.PLAIN, 6);
		private Font Font6 = new Font("helvectica", Font.BOLD, 6);		
	
	private JTable table;
	private String student;
	private String school;
	private String title;
	Vector elements;
	Vector elements2;
	Vector codes;
	/**
	 * Palette for the elements series; it is indexed with i%10, so colours repeat every ten codes.
	 */
	private Color [ ] colorArray = {Color.blue, Color.red, Color.green, Color.orange, Color.magenta, Color.cyan,
							Color.yellow, Color.pink, Color.gray, Color.blue, Color.red, Color.green, Color.orange, 
							Color.magenta, Color.cyan, Color.yellow, Color.pink, Color.gray, Color.blue, Color.red, 
							Color.green, Color.orange, Color.magenta, Color.cyan, Color.yellow};
	/**
	 * Palette for the elements2 series, indexed the same way as colorArray.
	 */
	private Color [ ] colorArray2 = {new Color(174, 174, 240), new Color(235, 71, 71), new Color(170, 250, 156), new Color(255, 128, 64), new Color(224, 150, 236),
							new Color(182, 239, 239), new Color(234, 241, 84), new Color(228, 204, 186), Color.lightGray, new Color(174, 174, 240),
							new Color(235, 71, 71), new Color(170, 250, 156), new Color(255, 128, 64), new Color(245, 173, 75), new Color(224, 150, 236),
							new Color(182, 239, 239), new Color(234, 241, 84), new Color(228, 204, 186), Color.lightGray, new Color(174, 174, 240),
							new Color(235, 71, 71), new Color(170, 250, 156), new Color(255, 128, 64)};	
	
	
  public diGraphsPrint(Vector elements, Vector elements2, Vector codes, String title){
  	 this.title = title;
  	 this.elements = elements;
  	 this.codes = codes;
  	 this.elements2 = elements2;
 

  	 PrinterJob printJob = PrinterJob.getPrinterJob();
     Book book = new Book();

  	 pageCount = 1;
  	 

    PageFormat docPageFormat = new PageFormat();
    docPageFormat.setOrientation(PageFormat.PORTRAIT);
    // append without a page count adds exactly one page to the Book.
    book.append(new Document(), docPageFormat);
    printJob.setPageable(book);

    try{
      	// Prints straight away with the default printer settings; a failure is only logged.
      	printJob.print();
     } catch (Exception ex) {
        ex.printStackTrace(); 
     }
  }

  private class Document implements Printable{
  
    Document(){
    }
    
	public int print(Graphics g,PageFormat pageFormat, int page)
    {

        Graphics2D g2d = (Graphics2D) g;
       	g2d.setStroke(new BasicStroke(1.0f));   	   
       	g2d.translate(pageFormat.getImageableX(), pageFormat.getImageableY() );
       	int imgWidth = (int)pageFormat.getImageableWidth();
       	int imgHeight = (int)pageFormat.getImageableHeight();
       	// The chart area runs from y 30 at the top down to 20 units above the printable bottom;
       	// values map linearly into that range.
       	int bottom = imgHeight - 20;
       	int top = 30;

       	FontMetrics fontMetrics = g2d.getFontMetrics();
      
		g2d.setFont(Font14);
	 	g2d.setPaint(Color.blue);
       
        double titleX = pageFormat.getImageableWidth()/2.0 - 
       		fontMetrics.stringWidth( title) /2;
		g2d.drawString(title, (int)titleX, 18);


       	System.out.println("Title = " + title);

       	int max = 0;
       	int min = 0;
       	
       	// Values are stored wrapped in one leading and one trailing character
       	String elem = elements.elementAt(0).toString().trim();
		elem = elem.substring(1, elements.elementAt(0).toString().length() - 1);
		int wholeValue = 0;  
				
		// Seeds min and max from element 0 before the scan; element 0 never gets a bar of its own
		// but still shapes the scale.
		min = (int)Float.parseFloat(elem);
		max = min;

		// Find the lowest whole value as the base of the chart and the highest value as its top
		for(int i = 0; i<elements.size(); i++){
			String hot = elements.elementAt(i).toString().trim();
			// For min, only the whole part before any "." is compared. A value that cannot be parsed counts
			// as 0, which can pull min down to 0.
			hot = hot.substring(1, hot.length() - 1);
			wholeValue = 0; 
			try{
				StringTokenizer str2 = new StringTokenizer(String.valueOf(hot), ".");  
			 	String linS = str2.nextToken();

			 	wholeValue = Integer.parseInt(linS);
			 	// max takes the ceiling of each value, so 41.2 raises max to 42.
			 	max = Math.max(max, (int)Math.ceil(Float.parseFloat(hot)));
			 }catch(Exception ste){

			 }

			if(wholeValue < min){
				min = wholeValue;
			}

		}

		// Both branches drop the baseline 10 below the smallest whole value, or to 0 when that
		// value is 10 or less: values 23.5 and 41.2 give min 13 and max 42.
		if((max - min) < 10 ){
			if(min > 10){
				min = min - 10;
			}else
			min = 0;
		
		}else{
			if(min > 10)
			min = min - 10;
			else
			min = 0;
		}
				
		// Narrow the bars as the number of codes grows
		int increment = 20;
		// Bar width shrinks as the number of codes grows: 30 codes give 14, so the bars span x 25
		// to 445; 22 or fewer keep 20.
		if(codes.size() > 90){
			increment = 4;
		}else if(codes.size() > 75){
			increment = 5;
		}else if(codes.size() > 68){
			increment = 6;
		}else if(codes.size() > 55){
			increment = 7;
		}else if(codes.size() > 40){
			increment = 8;
		}else if(codes.size() > 31){
			increment = 11;
		}else if(codes.size() > 22){
			increment = 14;
		}
			
		int position = 25;
		g2d.setFont(Font8);
		g2d.setColor(Color.black);
		// The min label sits at the baseline, which is drawn from x 25 to 500.
		g2d.drawString(String.valueOf(min), 5, bottom);	
		
		g2d.drawLine(25, bottom, 500, bottom);
		
		float val = max - min;
		float dis = bottom - top;
		int TotLine = 10;
									
		// Ten grid steps: with min 13 and max 42, each step is 2.9 in value and a tenth of the
		// chart height in y.
		val /= (float)TotLine;
		dis /= (float)TotLine;
		
		// val is 0 only when max equals min; then TotLine becomes 0 and the grid loop below draws
		// nothing.
		if(val == 0){
		
			val = 1;
			TotLine = max - min;
			dis = bottom - top;
			dis /= (float)TotLine;
		}
		
		// Font7 is plain 6-point; it is used once more than 31 codes narrow the bars below 12.
		if(increment < 12)
			g2d.setFont(Font7);	
		
		// Draw the horizontal grid lines with their labels
		double inc = bottom - dis;
		double lin = val;
		if(val != 0)
		for(int i = 0; i<TotLine; i++){		
			int incI = min;
			String linS = String.valueOf(min);
			try{
				// The grid y is the whole part of inc, read from its decimal text. The label is
				// lin cut to two fraction digits plus min, so in the example the first line reads
				// 15.9.
				StringTokenizer str = new StringTokenizer(String.valueOf(inc), ".");  
			 	incI = Integer.parseInt(str.nextToken());
				
			 	StringTokenizer str2 = new StringTokenizer(String.valueOf(lin), ".");  
			 	linS = str2.nextToken();
			 	String h = str2.nextToken();
			 	// Keeps at most two digits of the fraction, e.g. "5.0" stays "5.0".
			 	h = h.substring(0, Math.min(2, h.length()));
			 	
			 	linS = linS + "." + h; 
			 	
			 	float test = Float.parseFloat(linS) + min;
			 
			 	linS = String.valueOf(test);
			 	
			}catch(Exception io){
				// On a parse failure, the line falls back to y = min and its label to min itself.
				System.out.println("no token");
			}
			
			g2d.drawLine(25, incI, 500, incI);
			g2d.setColor(Color.black);
			
			g2d.drawString(linS, 0, incI);
						
			lin += val;
			inc -= dis;	
		}
		

		// Draw one bar from each series per code
		for(int i = 0; i<codes.size(); i++){
			// Bars read elements and elements2 from index i + 1, so both vectors need at least
			// codes.size() + 1 entries.
			float tigger = Float.parseFloat(elements.elementAt(i + 1).toString().substring(1, elements.elementAt(i + 1).toString().length() - 1));
						
			// Maps a value to y linearly, so min lands on bottom and max on top; with min 13 and
			// max 42, the value 27.5 lands halfway between them.
			float adjustedValue = bottom - (tigger - min) * (bottom - top)/(max - min);		
			String codeS = codes.elementAt(i).toString();
			
			System.out.println("RE: " + codeS + "  MO: " + codeS.substring(1, codeS.length()-1) );
						
			int p = i%10;
			g2d.setColor(colorArray[p] );
			// The code label starts (increment - 3)/2 units into the bar, which is 5 for width 14,
			// and 2 units above the bar's top.
			g.drawString( codeS.substring(1, codeS.length() - 1), position + ( increment - 3)/2,(int)(adjustedValue - 2) );
			g.fillRect( position, (int)adjustedValue, increment, (int)(bottom - adjustedValue) );	
			
			tigger = Float.parseFloat(elements2.elementAt(i + 1).toString().substring(1, elements2.elementAt(i + 1).toString().length() - 1));			
			adjustedValue = bottom - (tigger - min) * (bottom - top)/(max - min);						
			
			p = i%10;			
			g2d.setColor(colorArray2[p] );
			// The elements2 bar shares the x and width of the first bar and is painted after it,
			// so it covers the first wherever the two overlap.
			g.drawString( codeS.substring(1, codeS.length() - 1), position + ( increment - 3)/2,(int)(adjustedValue - 2) );	
			g.fillRect( position, (int)adjustedValue, increment, (int)(bottom - adjustedValue) );		
			position += increment;
			
		}
		
	
			g2d.setPaint(Color.blue);
			g2d.setFont(Font6);	
					
			fontMetrics = g2d.getFontMetrics();
			String ADD_LINE = "  Enrollment Status Form by Classmark - Software that Empower Educators.";
			g2d.drawString(ADD_LINE, 0, (int)pageFormat.getImageableHeight() - 5);
        
       // Always reports PAGE_EXISTS; the Book holds one page.
       return 0;

    }

       /**
        * Formats the current time plus 3 seconds as weekday, month name, day and year, in the
        * default locale.
        */
       public String currentSystemDate(){

		SimpleDateFormat dateform = new SimpleDateFormat();
		String dateformat = "EEEE, MMMM dd, yyyy";
		String currdate = null;

		GregorianCalendar realDate = new GregorianCalendar();
		realDate.add(Calendar.SECOND, 3);
		dateform.applyPattern(dateformat);

		currdate = dateform.format(realDate.getTime());
		return currdate;

	}

   }
}
