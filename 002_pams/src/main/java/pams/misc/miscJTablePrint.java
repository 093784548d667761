/*
 * Prints a JTable as a paged text report: each page gets an optional rounded border, a footer
 * line, a header with a sponsor name looked up in the database, the date, time, title and page
 * number, then up to 58 table rows laid out as fixed-width text. print() hands this object to a
 * PrinterJob, and the print system then calls print(Graphics, PageFormat, int) for each page index
 * until the index reaches getNumberOfPages(). The column header line is built once into the
 * columns field and reused on later pages. The rowcount field keeps counting across calls, so the
 * green banding alternates through the whole report.
 */
package pams.misc;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.print.PageFormat;
import java.awt.print.Pageable;
import java.awt.print.Paper;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

import pams.Master;

public class miscJTablePrint extends JFrame implements Printable,Pageable
{
  private String  school = "", district = "", year = "", schoolSec = "", districtSec = "";
  private String  sGpaU = "", sGpaL = "";
  private int grade;
  private Master master = null;
  private String Permit = "";
  private secadd thisAdd = null;
  private boolean hasKP = false;
  private static final String VERSION = "v02.07.03AC"; 
  private miscSetupDialog setupDlg = null;
  private String sO[] = new String[12];

  private JPanel headPanel = new JPanel( new FlowLayout() );
  private JPanel buttonPanel = new JPanel( new GridLayout( 1,10 ) );
  private JScrollPane mainScroll = null;
  private JTable mainTable = null;
  private TableSorter sort = null;
  private TableModel tableModel = null;
  private String [][]tableAry = null;
  private String tableHd[] = { "GROUP", "TEACHER", "COURSE", "PERIOD", "GRADE", "S1-LOAD", "S2-LOAD", "S3-LOAD", "S4-LOAD" }; 
  private miscButton quitButton = new miscButton( "QUIT", "Press to quit the report.");
  private miscButton printButton = new miscButton( "PRINT", "Press to print the report.");
  private miscButton setupButton = new miscButton( "SETUP", "Access setup.");
  private final static  int COLUMNS = 9;
  private final static  int ROWS = 2500;

  /**
   * Each entry is used twice: as a column's preferred pixel width in setColumns, and as the
   * character count a cell is padded or cut to in the printed line.
   */
  private static int widths[] = { 100, 200, 200, 100, 100, 100, 100, 100, 100 };
  /**
   * Base for the border width, the band width and the x positions of the time and page number.
   */
  private static int PAPER_WIDTH = 620;

  private Cursor dCURSOR = new Cursor( Cursor.DEFAULT_CURSOR );
  private Cursor wCURSOR = new Cursor( Cursor.WAIT_CURSOR );

  public static final Color panelbg = new Color( 102, 153, 153);
  private static final Color yellowColor = new Color( 250, 251, 206);
  public static final Color brightpanelbg = new Color( 0, 138, 138);
  public static final Color brightBlueColor = new Color( 104, 255, 255);
  private static final Color lightpanelbg = new Color( 204, 255, 204);
  private static final Color lightBlueColor = new Color( 204, 255, 255);
  private static final Color finalColor = new Color(195,180,150);
  private static final Color purpleColor = new Color(254,82,212);//pink color
  private static final Color lightGreen = new Color( 139, 229, 184 );
  private static final Color lightGreen2 = new Color( 230,255, 232);
  private static final Color ltBlue = new Color( 204, 255, 255 );
  private static final Color yellow = new Color( 250, 251, 206 );
  private static final Color ltGreen = new Color( 204, 255, 204 );
  private static final Color hiltBlue = new Color( 0, 155, 255 );
  private static final Color GREEN = new Color( 102, 153, 153 );
  private static final Color YELLOW = new Color( 250, 251, 206 );
  private final static Color LTGREEN = new Color( 139, 229, 184 );
  private final static Color PINK = new Color(254,82,212);

  static final String BAR = "------------------------------------------";
  static final String EMPTY_STRING = "";
  static final String BLANK_STRING = " ";
  static final String NEWLINE_STRING = "\n";
  static final String SQLERROR_STRING = "SQL Error:";
  static final String NULLPOINTERERROR_STRING = "NullPointer Error:";

  private Statement 	stmt  = null;
  private Statement 	stmt1 = null;
  private Statement 	stmt2 = null;
  private ResultSet 	throwAwayRS = null;

  private boolean STANDARD_DBG     = true;
  private boolean EXCEPTION_DBG    = false;

  private String entryPoint   = "";
  /**
   * "p" or "P" prints portrait; any other value prints landscape.
   */
  public  String layout 	    = "p";
  /**
   * Moves the centered title 90 pixels right instead of 30.
   */
  public  boolean longTitle   = false;
  
  private static  int leftMargin 	    = 40;
  private static  int topMargin  	    = 40;
  private static  int rightMargin     = 70;
  private static  int bottomMargin 	  = 70;
  /**
   * Page index pi covers table rows pi*58 through pi*58+57.
   */
  private static  int ROWS_PER_PAGE	  = 58;
  public  int lineSpacing 		        = 10;
  public  int fontsize1 		          = 12;
  public  int fontsize2 			        = 8;

  private Font HeaderFont = new Font("Courier", Font.BOLD, fontsize1 );
  private Font BodyFont 	= HeaderFont;
  
  private boolean printLogo = false;
  
  private Image image = Toolkit.getDefaultToolkit().getImage("images\\edgearlogo.jpg");;
  
  private int imageLeft = leftMargin;  
  private int imageTop = topMargin;  
  
  private int maxTableColumns = 12;
  private Vector tableData = new Vector( 1,1 );
  private Vector headersV = new Vector( 1,1 );
  private JTable tempTable;
  private int []rows;
  private boolean printSelected = false;
  private boolean underlineHeader = false;
  private String underlinecharacter  = "_";
  private int underlinewidth = 110;
  
  public boolean drawBorder = true;
  public boolean drawGreen = true;
  private boolean printNewTable = false;
  private boolean printOldTable = false;

  /**
   * Indent in pixels added to the left margin for the header lines and the bands.
   */
  private int offset = 5;
  /**
   * The time line uses the h:mm a pattern only while this is 1.
   */
  private int page = 1;
  /**
   * Counts every row slot printed across all page calls; even counts get a green band.
   */
  private int rowcount = 0;
  private boolean doAbort = false;
  private boolean setupError = false;
  
  private String heading;

//-------------------------------------------- Constructor ---------------------------------------------------------------------

public miscJTablePrint()
{
	// An empty table has zero rows, so getNumberOfPages() gives min(0,0)/58+1 = 1 page.
	mainTable = new JTable();
	heading = "";
}//DEFAULT CONSTRUCTOR

/**
 * maxRow is stored in the public maxRow field, which caps the page count.
 */
public miscJTablePrint( JTable mainTable, String heading, String school, String year, int []widths, int maxRow )
{
  this.mainTable = mainTable;
  this.heading = heading;
  this.school = school;
  this.year = year;
  // widths is static, so this replaces the column widths for every instance of the class.
  this.widths = widths; 
  this.maxRow = maxRow;
}//CONSTRUCTOR

//------------------------------------------ END -------------------------------------------------------------------------

  private void setColumns()
  {
    Color color[] = new Color[0];

    // get the TableColumn, size and render for each column;
    TableColumnModel tcm = mainTable.getColumnModel();
    // Expects widths to have at least as many entries as the table has columns.
    for( int i = 0; i < mainTable.getColumnCount(); i++)
    {
      TableColumn tc = tcm.getColumn(i);
      tc.setPreferredWidth( widths[i] );
    }//for

  }//setColumns

  private void createBlankArray()
  {
    // Expects tableAry to be allocated already, at least 2500 by 9; it fills every cell with empty
    // text.
    for( int i = 0;i < ROWS;i++ )
      for( int j = 0;j < COLUMNS;j++ )
        tableAry[i][j] = "";
  }//createBlankArray

  public void dispose()
  {
    super.dispose();
  }//dispose 

	void debug(String msg) 
	{ 
	// STANDARD_DBG starts true, so messages print unless it is switched off.
	if (! STANDARD_DBG) return;
      System.out.println(msg); 
    }
  
	void debug(Exception e)
	{
	if (! STANDARD_DBG) return;
	// With EXCEPTION_DBG false by default, exceptions passed here print nothing.
	if (EXCEPTION_DBG) System.out.println (e.getMessage());
	}

  /**
   * Returns 0 for text that is not an integer; Integer.parseInt also throws NumberFormatException
   * on null, so null gives 0 as well.
   */
  private int parseInt( String sint )
  {
    int i = 0;

    try
    {
      i = Integer.parseInt( sint );
    }
    catch( NumberFormatException e )
    {
      debug( "Could not parse '" + sint + "':I" );
      i = 0;
    }//catch
    return i;
  }//parseInt

  /**
   * Overwritten by createHeader() on each page before it is drawn.
   */
  String Header 			    = "TEST\n";
  String footer 			    = "";
  String Message 			    = "";
  /**
   * Stays empty until the first page call builds the column title line, which is then kept for
   * every later page.
   */
  String columns 			    = "";

  //looks up the sponsor name and pads it so it sits near the middle of an 80 character line
  private String createHeader()
  {
    // Stays empty if the query fails, so the header is then just padding.
    String schName = "";
    String sql = "select spname from sponsor where spschool=? and spyear=?";

    try
    {
      // Fetches the sponsor name for this school and year.
      PreparedStatement stmt2 = Master.getConnection().prepareStatement( sql );
      stmt2.setString( 1, school );
      stmt2.setString( 2, year );
      ResultSet throwAwayRS = stmt2.executeQuery();
      // With no matching row, getString fails with an SQLException, which is caught below and
      // leaves the name empty.
      throwAwayRS.first();
      schName = throwAwayRS.getString( 1 );
      throwAwayRS.close();
    }
    catch( SQLException e )
    {
      debug( e );
    }//catch

    int WIDTH = 80;
    // getString can return null, which is turned into empty text before the length is taken.
    schName = schName != null ? schName.trim() : "";
    int length = schName.length();
    // Example: a 20-character name gives 40 - 10 = 30, plus 3, so 33 leading spaces; an empty name
    // gives 43.
    int spc = WIDTH/2 - length/2;
    String sSpc = "";
    for( int i = 0;i < spc + 3;i++ )
      sSpc += " ";
    Header = sSpc + schName;
    return Header;
  }//createHeader
  
  /**
   * Keeps the original and appends countCopies more, so ("_", 110) yields 111 underscores.
   */
  private String CopyChar( String valueS, int countCopies )
  {
	    String oldValueS = valueS;
	    for(int i=0;i < countCopies;i++)
	    valueS += oldValueS;
	    return valueS;
	}//CopyChar

  /**
   * Left-aligns within cut characters: ("ab", 5) gives "ab   "; longer text is cut to its first
   * cut characters.
   */
  private String CutLineR( String valueS, int cut )
  {
     valueS = valueS.trim();
     int length = valueS.length();
     for( int i = 0;i < cut - length;i++ )
       valueS += " ";
     if( valueS.length() > cut )
       valueS = valueS.substring( 0, cut );
     return valueS;
  }//CutLineR
  
  /**
   * Right-aligns within cut characters: ("ab", 5) gives "   ab".
   */
  private String CutLineL( String valueS, int cut )
  {
    valueS = valueS.trim();
    int length = valueS.length();
    for( int i = 0;i < cut - length; i++ )
       valueS = " " + valueS;
    if( valueS.length() > cut )
       valueS = valueS.substring( 0, cut );
    return valueS;
   }//CutLineL

  /**
   * Each pass adds a space on both sides and the counter steps by 2 against the original length:
   * ("ab", 5) runs twice to "  ab  ", then is cut to "  ab ".
   */
  private String CutLineC( String valueS, int cut )
  {
    valueS = valueS.trim();
    int length = valueS.length();
    for( int i = 0;i < cut - length; i++, i++ )
       valueS = " " + valueS + " ";
    if( valueS.length() > cut )
       valueS = valueS.substring( 0, cut );
    return valueS;
   }//CutLineC


  /**
   * Example: length 10, margins 40 and 600, 7 pixels per character gives 70 pixels of text, (560 -
   * 70)/2 = 245, so x = 285.
   */
  private int getCenterX( int length, int lMargin, int rMargin, int pix )
  {

    int pixLength = length * pix;
    int pageWidth = ( rMargin - lMargin );
    int spaceNeeded = ( pageWidth - pixLength )/2;
    return lMargin + spaceNeeded;
  }


	/**
	 * Shows no print dialog; it prints straight to the default job and only prints the stack trace
	 * if printing fails.
	 */
	public void print()
	 {
	 	 PrinterJob printJob = PrinterJob.getPrinterJob();
	   PageFormat format = new PageFormat();
	 	 if (layout.equalsIgnoreCase("P")) format.setOrientation(PageFormat.PORTRAIT);
	 	 else format.setOrientation(PageFormat.LANDSCAPE);
	 	 printJob.setPrintable(this, format );
	 	 
	   try
	   {
	       printJob.print();
	   }
	   catch(Exception ex)
	   {
	   	ex.printStackTrace();
	   }
	 }
	
	
	/**
	 * The page count comes from the maxRow field, capped at the table's own row count. A total
	 * that divides evenly by 58 still adds one trailing page, so 116 rows give 3 pages.
	 */
	public int getNumberOfPages()
	{
		int count = 0;
		return ((Math.min(maxRow, mainTable.getRowCount()) / ROWS_PER_PAGE)+1);
	}
	
	public PageFormat getPageFormat( int pageIndex)
	{
		return null;
	}
	
	public Printable getPrintable(int pageIndex)
	{
		return this;
	}
	
	public int print( Graphics g, PageFormat pf, int pi ) throws PrinterException
	{
		 // Replaces the page format's paper with a fresh Paper whose imageable area is 1000 by 950
		 // from the origin.
		 g.setClip(0, 0, 1000, 1000);

		 Paper p = new Paper();
		 p.setImageableArea(0,0,1000,950);
		 pf.setPaper(p);
		 
		 // Rounded border from (40,40), 550 wide and 800 - 70 - 50 = 680 high.
		 if( drawBorder ) g.drawRoundRect( leftMargin, topMargin, PAPER_WIDTH - rightMargin, 800 - bottomMargin - 50, 15, 15 );
		 
		 // The footer line sits at y = 735.
		 g.drawString("SampleSoft - Software That Empowers Educators." , leftMargin + offset, 805 - bottomMargin);
		 
		 int numPages = getNumberOfPages();
		 // The border and footer are drawn before this check, and any index at or past the page
		 // count ends the job.
		 if (pi >= numPages) return Printable.NO_SUCH_PAGE;

	     boolean printSelected = false;
	     String temp = "";
		 JTable tempTable = mainTable;
		 tempTable.getColumnCount();
		 int widthSize = widths.length;
		 
		 // Builds the column title line once from the first nine column names, each padded to its
		 // width; if either lookup throws ArrayIndexOutOfBoundsException, that column is skipped.
		 if( columns.length() == 0 )
         for( int a = 0; a < 9; a++ )
	       	try{
			    new Integer(a).toString().trim();
			    columns += CutLineR( tempTable.getColumnName(a), widths[a]) + " ";
			    }catch (NumberFormatException nfe){}
			    catch (ArrayIndexOutOfBoundsException aioobe){}
		 
 		 // This local maxRow shadows the field; getNumberOfPages() decides the number of pages.
 		 int maxRow = tempTable.getRowCount();
 		 int set = 1;
 		 int last = maxRow;
         int widthi = 5;
 		 int limit = ROWS_PER_PAGE;
 		
 		 if (maxRow > limit) last = limit - 1;

 		 // Layout from y = 100: sponsor header at 100, date line at 110, column titles at 120,
 		 // underline at 121, first row at 130.
 		 int y = topMargin + 50 + lineSpacing;
 		 
 		 boolean lastpage = false;
 		 	 		  	
 		 int offset = 5;
 		 
 		 // Refreshes the Header field with the padded sponsor name drawn next.
 		 createHeader();
 		     
 	   g.setFont(new Font("helvetica",Font.BOLD,18));
  
   	 Header.indexOf( "\n", 0 );

     g.drawString( Header, leftMargin + offset, y );
     y += lineSpacing;
	   
     g.setFont(new Font("Courier",Font.BOLD,fontsize1));
      Date d = new Date();
      SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy" );
      String dateString = "Date: " + sdf.format(d);
      String classString = this.heading;
	  // The time pattern is swapped in only when the page field is 1; otherwise the time line
	  // reuses the date pattern.
	  if( page == 1 ) sdf = new SimpleDateFormat("h:mm a" );
      String timeString = "Time: " + sdf.format(d);
 	  g.drawString(dateString , leftMargin + offset, y );
	  // 620 - 19*12 + 50 puts the time at x = 442.
	  g.drawString(timeString , PAPER_WIDTH - (19 * fontsize1) + 50, y );
	if( longTitle )
	  g.drawString(classString, (PAPER_WIDTH/2) - (classString.length() * fontsize1)/2 + 90 , y );
	else	
	  g.drawString(classString, (PAPER_WIDTH/2) - (classString.length() * fontsize1)/2 + 30 , y );
	  y+=lineSpacing;	  
	  
	 	// The page number is 1-based and sits at x = 422, y = 50, near the top of the border.
	 	g.drawString("Page: " + (pi + 1) , PAPER_WIDTH - (19 * fontsize1) + 30, topMargin + 10);
		g.setFont(new Font("Courier",Font.BOLD,fontsize2));

	    g.drawString(columns, leftMargin + offset, y);
	  	  	
	    // These two steps cancel, so the underline lands 1 pixel below the column titles.
	    y+=lineSpacing;
	    y-=lineSpacing;

        // With the defaults this draws 111 underscores.
        g.drawString( CopyChar( underlinecharacter, underlinewidth ), leftMargin + offset, y + 1); 

	    y+= lineSpacing; //underline
	    
 	    // Example: pi = 1 covers rows 58 through 115.
 	    int start = pi * limit;
 	    int end = (pi + 1) * limit - 1;
 	    int j = 0;
        g.setFont(new Font("Courier",Font.BOLD,fontsize2));

   	    // Always visits 58 row slots, even on the last page, and advances y for each one.
   	    for(j=start; j <= end; j++)
   	    {
   	      int maxCol = 9;
   	    	Message	= " ";
   	    	for( int k = 0; k < maxCol; k++ )
   	    	{
   	          temp = " ";
   	          try
   	          {
   	          	try
   	          	{  			     		  			
   	          		 String t1 = "";
   	          		
                 // A null cell throws NullPointerException here; it is caught and the cell prints
                 // as blanks.
                 String t = tempTable.getValueAt(j,k).toString().trim();

		   	         // Pads or cuts the cell to its column's character width.
		   	         temp = CutLineR( t + t1, widths[k] );
		   			     		  	           		  	           		  		
		   	         if( k == 19 & temp.length() > 12 )
		   	         {
                 temp = temp.substring(0,12);
		   	         }
                   String groupNum = "";
                   String groupName = "";
	             }
	             catch( NullPointerException npe )
	             {  		  		 
   	             }
   	             // Remembers this width so a failing later lookup can still pad a blank cell.
   	             widthi = widths[k];
   	             Message += CutLineR( temp, widthi ) + " ";
   	          }
   	          catch (ArrayIndexOutOfBoundsException aioobe){   	        	  
   	        	Message += CutLineR( temp, widthi ) + " ";   	       	          	
   	          }
            }//for //DO TABLE COLUMNS
   	    	
   	    	// A line made only of blanks is not drawn, but its y step and row count still apply.
   	    	if( Message.trim().length() > 0 )
   	    	{
   	    	   // Even counts get a light green band 540 pixels wide, starting 6 pixels above the
   	    	   // text baseline; the color is then reset to black for the text.
   	    	   if( rowcount % 2 == 0 )
   	    	   {  //green
                 g.setColor( lightGreen );
                 if( drawGreen ) g.fillRect( leftMargin + offset, y - 6, PAPER_WIDTH - rightMargin - 10, lineSpacing);
                 g.setColor( new Color( 0,0,0 ) );
   	    	   }
	           g.drawString(Message, leftMargin, y );
   	    	}//if there is a message
      	    y += lineSpacing;
   	    	rowcount++;
      	 }//for

    // 0 is Printable.PAGE_EXISTS, so the page is printed.
    return 0;
	}//print

	public int maxRow = 0;

  private void setStrings()
  {
  }//setStrings

  public void createVector()
  {
  }//createVector

  /**
   * Returns 0 for text that is not a number; Float.parseFloat throws NullPointerException on null,
   * which also gives 0.
   */
  private float parseFloat( String sint )
  {
    float f = 0;

    try
    {
      f = Float.parseFloat( sint );
    }
    catch( NumberFormatException e )
    {
      f = 0;
    }//catch
    catch( NullPointerException e )
    {
      f = 0;
    }
    return f;
  }//parseFloat

  /**
   * Shows a modal error dialog with a null parent.
   */
  public static void error( String msg )
  {
    JOptionPane.showMessageDialog( null, msg, "Error", JOptionPane.ERROR_MESSAGE );
  }

}//miscJTablePrint
