/*
 * Prints a landscape table of monthly totals as soon as the object is constructed. The constructor
 * counts the table rows, sizes a Book at 35 rows per page and starts the default PrinterJob. The
 * inner Document paints each page on request and reads pageCount, school, start and end from the
 * outer object, all of which the constructor sets before calling print. Each page shows a
 * timestamp, a centered page number and title, shortened column headings, and up to 35 rows;
 * amounts lose their decimal part and every second row is shaded.
 */
package pams.finance;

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

import javax.swing.JTable;

public class fiPrintSum{
  //buffers
  int pageCount;
  /**
   * Number of table rows; the row loop in print also uses it as its exclusive upper bound.
   */
  int rowCount=0;

  /**
   * Rows per page for the page count; print pages with the literal 35, so the two must change
   * together.
   */
  public static final int maxRowCount=35;//35

  //Font Section
  private Font Font18 = new Font("helvetica",Font.BOLD,18);
  private Font Font10 = new Font("helvetica",Font.BOLD,10);
  private Font Font8 = new Font("helvetica",Font.PLAIN,8);
  private Font Font7 = new Font("helvetica",Font.PLAIN,7);
  private Font Font6 = new Font("helvetica",Font.BOLD,6);

  //parameters Set Here
  private JTable table;
  /**
   * start and end appear only in the title text.
   */
  String start;
  String end;
  String school;
  int type;

  //Constructor setup to run immediately on instantiation
  public fiPrintSum(JTable table,String school,String start,String end){
    this.table = table;
    this.school=school;
    this.start=start;
    this.end=end;
    //Printer Construction
    PrinterJob printJob = PrinterJob.getPrinterJob();
    PageFormat landscape=printJob.defaultPage(); //default page provides the dimensions
    landscape.setOrientation(PageFormat.LANDSCAPE);
    //append pages to book
    Book book = new Book();
    //get number of pages based on row count
   try{
        rowCount = table.getRowCount();

    }catch(Exception e){
        System.out.println(e);
    }
    // Example: 71 rows give 71/35 = 2 with remainder 1, so there are 3 pages; an empty table gives
    // 0 pages.
    pageCount = rowCount/maxRowCount;
    if(rowCount%maxRowCount > 0)
         pageCount+=1;
    // One Document paints every page; the Book reports pageCount pages, so print is asked only for
    // indexes below that count.
    book.append(new Document(table),landscape,pageCount);
    printJob.setPageable(book);
    //print the book
    try {
       // Printing starts with no dialog and blocks the constructor; a failure is only logged.
       printJob.print();
    }catch(Exception ex) {
       ex.printStackTrace();
    }
   }//end constructor

  /* The document class implements printable and joins the graphics object replacing our iterative paper object*/
  private class Document implements Printable{
    //print var
    int thisPage = -1;
    JTable table;
    Document(JTable table){
      this.table = table;
    }



    public int print(Graphics g,PageFormat pageFormat,int page) {
     // The print system may call print more than once for the same page index; thisPage
     // follows the index, so repeated calls redraw the same page.
     thisPage = page;
    //stroke width and drawing
    Graphics2D g2d = (Graphics2D)g;
    g2d.setClip(30,72,762,612);
    final int ARM = 18;
    g2d.setStroke(new BasicStroke(1));
    double positionY = ARM+18+18;//y position in our page this sort of has to be hardcoded

    //Print current system date
    g2d.setFont(Font6);
    g2d.setPaint(Color.red);
    String curDate = currentSystemDate();
    FontMetrics fontMetrics = g2d.getFontMetrics();
    double dateX = (762-(fontMetrics.stringWidth(curDate)+9));
    g2d.drawString(curDate,(int)dateX,81);

    //set up page font and color and center page numbers
    String PAGE_NUMBER = "";
    g2d.setFont(Font10);
    fontMetrics = g2d.getFontMetrics();
    PAGE_NUMBER = "PAGE "+ (thisPage+1) + " of " + pageCount;
    double pageX = (381 - (fontMetrics.stringWidth(PAGE_NUMBER)/2));
    g2d.drawString(PAGE_NUMBER,(int)pageX,142);
    //Print Report Title based on parameters
    g2d.setFont(Font18);
    //set up page font and color and center page numbers
    g2d.setPaint(Color.blue);
    fontMetrics = g2d.getFontMetrics();
    double titleX;

    // Centers the title around x 381, half of the 762-wide clip.
    titleX = (381-(fontMetrics.stringWidth("Monthly Total Report for "+start+" to "+end)/2));
    g2d.drawString("Monthly Total Report for "+start+" to "+end,(int)titleX,90);

    g2d.setPaint(Color.blue);
    g2d.setFont(Font6);
    fontMetrics = g2d.getFontMetrics();
    String ADD_LINE = "Transaction Journal by Quillbook - Software that Empowers Educators.";
    g2d.drawString(ADD_LINE,35,607);
    g2d.setFont(Font10);
    g2d.drawString(school,44,80);


    //Print the table header
    g2d.setFont(Font8);
    fontMetrics = g2d.getFontMetrics();
    int position=35;
    int columnCount = table.getColumnCount();
    String[] columnName = new String[columnCount];
    int[] columnPosition = new int[columnCount];
    // Each recognised heading gets a start x and a fixed width: 30 for the account column, 65 for
    // the description, 55 for the end balance and 45 for the others. Some names are shortened.
    // Unrecognised columns get a blank heading, start 0 and no width. Example: Acc at 35, Desc at
    // 65, Beginning at 130.
    for (int x = 0;x < columnCount; x++) {
        columnName[x] = table.getColumnName(x);
        if(columnName[x].equals("Account")){
          columnPosition[x] = position;
          columnName[x] = "Acc";
          position = position +30;
        }else if(columnName[x].equals("Desc")){
          columnPosition[x] = position;
          position = position +65;
        }else if(columnName[x].equals("Beg. Balance")){
          columnPosition[x] = position;
          columnName[x] = "Beginning";
          position = position +45;
          columnName[x] = "    "+columnName[x];
        }else if(columnName[x].equals("July")){
          columnPosition[x] = position;
          position = position +45;
          columnName[x] = "       "+columnName[x];
        }else if(columnName[x].equals("August")){
          columnPosition[x] = position;
          position = position +45;
          columnName[x] = "    "+columnName[x];
        }else if(columnName[x].equals("September")){
          columnPosition[x] = position;
          position = position +45;
          columnName[x] = "Sept";
          columnName[x] = "    "+columnName[x];
        }else if(columnName[x].equals("October")){
          columnPosition[x] = position;
          position = position +45;
          columnName[x] = "    "+columnName[x];
        }else if(columnName[x].equals("November")){
          columnPosition[x] = position;
          position = position +45;
          columnName[x] = "    "+columnName[x];
        }else if(columnName[x].equals("December")){
          columnPosition[x] = position;
          position = position +45;
          columnName[x] = "    "+columnName[x];
        }else if(columnName[x].equals("January")){
          columnPosition[x] = position;
          position = position +45;
          columnName[x] = "    "+columnName[x];
        }else if(columnName[x].equals("February")){
          columnPosition[x] = position;
          position = position +45;
          columnName[x] = "    "+columnName[x];
        }else if(columnName[x].equals("March")){
          columnPosition[x] = position;
          position = position +45;
          columnName[x] = "    "+columnName[x];
        }else if(columnName[x].equals("April")){
          columnPosition[x] = position;
          position = position +45;
          columnName[x] = "    "+columnName[x];
        }else if(columnName[x].equals("May")){
          columnPosition[x] = position;
          position = position +45;
          columnName[x] = "    "+columnName[x];
        }else if(columnName[x].equals("June")){
          columnPosition[x] = position;
          position = position +45;
          columnName[x] = "    "+columnName[x];
        }else if(columnName[x].equals("End Balance")){
          columnPosition[x] = position;
          position = position +55;
          columnName[x] = "End";
          columnName[x] = "    "+columnName[x];
        }
        else{
          columnName[x] = "";
        }
        // Headings are left-aligned at the column start; the leading spaces shift them over the
        // values below.
        g2d.drawString(columnName[x],columnPosition[x],152);
   }
   //Print table body
    g2d.setPaint(Color.black);
   int linePosition=170; //padding for title
   int counter=0;
   int pageBreak=0;
   // Page p starts at table row 35*p; the loop ends at the last row or after 35 rows.
   if(thisPage>=1)
    counter = 35*thisPage;

   for(int r = counter;r < rowCount && ++pageBreak <= 35;r++){
     for(int c = 0;c < columnCount;c++){
       if(c==1){
           String test=table.getValueAt(r,c).toString();
           System.out.println(test.length()+"lenght test"+test);
           // Descriptions longer than 12 characters are cut to their first 11.
           if(test.length()>12){
               test=test.substring(0,11);
               System.out.println(test+"test");
            }
           g2d.drawString(test,columnPosition[c],linePosition);
       }else if(c>1){
		   String total=table.getValueAt(r,c).toString();
		   // Amounts keep only the text before the first '.', so 1234.56 prints as 1234. An empty
		   // value has no token, so the exception is caught and the empty text is drawn.
		   StringTokenizer str = new StringTokenizer(total,".");
		   try{
		   total = str.nextToken();
		   }catch(Exception io){System.out.println("no cents");}
           g2d.drawString(total,columnPosition[c],linePosition);

	   }
	   else{
           // Column 0 prints its value unchanged.
           g2d.drawString(table.getValueAt(r,c).toString(),columnPosition[c],linePosition);
       }
     }
     // Every second row is shaded light green after its text is drawn, with no district exception
     // here.
     if((r+1)%2==0){
       g2d.setPaint(new Color(230,255,232));
       g2d.fillRect(0,linePosition,762,10);
       g2d.setPaint(Color.black);
     }
     linePosition+=10;
   }//end body print
   if (thisPage >= pageCount)
       return NO_SUCH_PAGE;
   return PAGE_EXISTS;
   }//end print

    /**
     * Builds the timestamp from a point 3 seconds after the current time, as MM/dd/yyyy plus a
     * 12-hour hh:mm:ss time with no AM/PM marker; reptime is never used.
     */
    private String currentSystemDate()
    {

    // Labels, Controls
    String   repdate = null;
    String   reptime = null;

    // Components, Variables
    SimpleDateFormat  dateform = new SimpleDateFormat();
    SimpleDateFormat  timeform = new SimpleDateFormat();
    String  dateformat = "MM/dd/yyyy";
    String  timeformat = " hh:mm:ss ";
    String  currtime = null;
    String  currdate = null;
    GregorianCalendar    realDate = new GregorianCalendar();
    realDate.add(Calendar.SECOND, 3);

    // Assemble components
    dateform.applyPattern(dateformat);
    currdate = dateform.format(realDate.getTime());
    timeform.applyPattern(timeformat);
    currtime = timeform.format(realDate.getTime());
    repdate = currdate+" "+currtime;

    return repdate;
    } //end current date
  }//end document class
}//end class
