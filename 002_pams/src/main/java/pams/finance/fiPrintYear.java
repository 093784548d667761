package pams.finance;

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

import javax.swing.JTable;

//application for year end reports
/*------------------------------------
prints the rows of the given table, maxRowCount rows per page
-----------------------------------*/
public class fiPrintYear{

	String Name;//name of the report
	String school;//name of school
	int pageCount;
	int rowCount=0;
	private Font Font10 = new Font("helvetica", Font.BOLD, 10);
	private Font Font14 = new Font("helvetica", Font.BOLD, 14);
	private Font Font18 = new Font("helvetica", Font.BOLD, 18);
	private Font Font6 = new Font("helvetica", Font.BOLD, 6);
	private Font Font7 = new Font("helvetica", Font.PLAIN, 7);
	private Font Font8 = new Font("helvetica", Font.PLAIN, 8);
	private JTable table;
	public static final int maxRowCount=50;

//---------------------------------------------
	public fiPrintYear ( JTable table,String school,String Name){
		this.table=table;
		this.school=school;
		this.Name=Name;
		PrinterJob printJob = PrinterJob.getPrinterJob();
		Book book= new Book();
				//get the page count
		try{
			rowCount= table.getRowCount();
		}catch(Exception e){System.out.println(e);}
		// Rounds the page count up: 120 rows at 50 per page give 2 full pages plus 1 for the 20
		// left over, so 3 pages. 0 rows give 0 pages.
		pageCount=rowCount/maxRowCount;
		if((rowCount%maxRowCount)>0){
			pageCount++;
		}
		// The book holds pageCount copies of one Document. The page index tells it which slice of
		// rows to draw.
		book.append( new Document(table), printJob.defaultPage(),pageCount );
		printJob.setPageable( book );
		try{
			printJob.print();
		}
		catch ( Exception PrintException ) {
			PrintException.printStackTrace();
		}
	}//eof constructor

//---------------------	the formatting of the page	-----------------------
	private class Document implements Printable {
		JTable table;
		int thisPage = -1;
		Document ( JTable table ) {
			this.table=table;
		}
	    public int print ( Graphics g, PageFormat pageFormat, int page )
 	{
			// The print system may call print more than once for the same page index; thisPage
			// follows the index, so repeated calls redraw the same page.
			thisPage = page;
   	 	Graphics2D g2d = ( Graphics2D ) g;
      g2d.translate( pageFormat.getImageableX(), pageFormat.getImageableY() );

			//print the date printed
			g2d.setFont(Font6);
			g2d.setPaint(Color.red);
			String curDate=currentSystemDate();
			FontMetrics fontMetrics= g2d.getFontMetrics();
			// Right-aligns the date with a 9 point margin from the right edge of the imageable
			// area.
			double dateX =pageFormat.getImageableWidth() - (fontMetrics.stringWidth( curDate) + 9);
			g2d.drawString( curDate,(int)dateX,9);
			//print the page number
			g2d.setFont(Font10);
			fontMetrics= g2d.getFontMetrics();
			final String PAGE_NUMBER = "PAGE " + ( thisPage + 1 ) + " of "+pageCount;
			double pageX =pageFormat.getImageableWidth() / 2 - fontMetrics.stringWidth( PAGE_NUMBER ) / 2;
			g2d.drawString( PAGE_NUMBER, ( int ) pageX, 70 );
			//print the header
			g2d.setFont(Font14);
			g2d.setPaint(Color.blue);
			fontMetrics= g2d.getFontMetrics();
			double titleX =pageFormat.getImageableWidth() / 2 - fontMetrics.stringWidth( Name) /2 ;
			g2d.drawString( Name, ( int ) titleX, 28);
			//school range
			g2d.setFont(Font10);
			g2d.drawString("School Range: "+school,10,9);
			g2d.setPaint(Color.blue);
			g2d.setFont(Font6);
			fontMetrics = g2d.getFontMetrics();
			final String ADD_LINE = Name+" Report by Examplesoft - Software that Empowers Educators.";
			g2d.drawString( ADD_LINE, 0, (int) pageFormat.getImageableHeight()-5 );
			//print the table headings
			g2d.setFont(Font8);
			fontMetrics = g2d.getFontMetrics();
			int position = 5;
			// Columns 0 and 1 start at their listed x position. Every later column is
			// right-aligned to the start of the next entry, so at most 5 columns fit this 6 entry
			// table.
			int[] columnPosition = {5, 40,180,260,340,420};
			int columnCount=Math.min(table.getColumnCount(), columnPosition.length-1);
         for ( int x = 0; x < columnCount; x++ ){
				String test=table.getColumnName(x);
    	  		switch(x){
					case 0: case 1:
      				g2d.drawString( test, columnPosition[x], 80 );
					break;
					default:
						// With Font8, column 2 ends at x=260 and column 3 at x=340.
						g2d.drawString( test, columnPosition[x+1]-fontMetrics.stringWidth(test), 80 );
					break;
					}//eof switch
				}//eof for
			//print the table contents
			g2d.setPaint(Color.black);
			int linePosition=98;
			int counter=0;
			int pageBreak=0;
			// First row for this page: page index 2 starts at row 100.
			if(thisPage>=1)counter=maxRowCount*thisPage;
			FontMetrics fm = g2d.getFontMetrics();

			for(int r=counter;r<rowCount;r++){
				 pageBreak++;
					// Stops after maxRowCount rows so the next page picks up where this one ended.
					if(pageBreak>maxRowCount)break;
				 for(int c=0;c<columnCount;c++){
 			 		String test= table.getValueAt(r,c).toString();
					if (c==0){
         			g2d.drawString( test, columnPosition[c], linePosition);
					}else if(c==1){
						// Descriptions longer than 35 characters are cut to their first 34.
						if(test.length()>35){
							test=test.substring(0,34);
						}
         			g2d.drawString( test, columnPosition[c], linePosition);
					}else{
						//right aligned to the next column position
         			g2d.drawString( test,columnPosition[c+1]-fm.stringWidth(test),linePosition);
					}
				}//eof column
				// Shades every second row of the table (rows 2, 4, 6, ...), counted from the start
				// of the report rather than the page. The fill is painted after the text of that
				// row.
				if((r+1)%2==0){
					g2d.setPaint(new Color(230,255,232));
					g2d.fillRect(0,linePosition,762,10);
					g2d.setPaint(Color.black);
				}
				linePosition+=10;
			}//eof row
			// Returns NO_SUCH_PAGE (1) once thisPage reaches pageCount, otherwise PAGE_EXISTS
			// (0).
			if ( thisPage >= pageCount  ) {
				return 1;
			} else {
				return 0;
			}
			}// eof Graphics
//-------------------------------------------------------------------
    private String currentSystemDate( ) {
			String repdate = null;
			String reptime = null;
			SimpleDateFormat dateform = new SimpleDateFormat( );
			SimpleDateFormat timeform = new SimpleDateFormat( );
			String dateformat = "MM/dd/yyyy";
			String timeformat = " hh:mm:ss ";
			String currtime = null;
			String currdate = null;
			GregorianCalendar realDate = new GregorianCalendar( );
			// The stamp is taken 3 seconds ahead of the clock.
			realDate.add ( Calendar.SECOND, 3 );
			dateform.applyPattern( dateformat );
			currdate = dateform.format( realDate.getTime( ) );
			timeform.applyPattern( timeformat );
			currtime = timeform.format( realDate.getTime( ) );
			repdate = currdate + " " + currtime;
			return repdate;
	}//eof currentSystemDate
//-------------------------------------------------------------------

}//eof Document
}//eof main class
