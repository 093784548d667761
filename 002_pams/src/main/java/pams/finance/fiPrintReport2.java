/*
 * Prints a landscape report of table rows start to end as soon as the object is constructed. The
 * constructor turns the month number in dateTo into a month name, sizes a Book at 34 rows per page
 * and hands it to the default PrinterJob. The inner Document is the painter the print system calls
 * for each page index. It reads pageCount, month, year, school, district, homeName, type, start
 * and rowCount from the outer object, and the constructor sets all of these before it calls print.
 * Each page draws a timestamp, a page number, a title, column headings, up to 34 table rows with
 * alternate shading, and a signature line.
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

public class fiPrintReport2{
  //buffers
  public int pageCount;
  /**
   * Holds end minus start while pageCount is worked out, then is reset to end so the painter can
   * use it as the exclusive upper row index.
   */
  public int rowCount=0;
  /**
   * Rows per page, used for the page offset in print; the constructor's page count uses the
   * literal 34, so both must stay equal.
   */
  public static final int maxRowCount=34;

  //Font Section
  private Font Font18 = new Font("helvetica",Font.BOLD,18);
  private Font Font14 = new Font("helvetica",Font.BOLD,14);
  private Font Font10 = new Font("helvetica",Font.BOLD,10);
  private Font Font8 = new Font("helvetica",Font.PLAIN,8);
  private Font Font6 = new Font("helvetica",Font.BOLD,6);

  //parameters Set Here
  private JTable table;
  private String month;
  private String year;
  private String school;
  private String district;
  private String homeName;
  /**
   * Selects the title drawn by print: 5 gives the yearly title, 6 the monthly one, 25 the yearly
   * category one, and any other value draws no title.
   */
  private int type;
  private int start;
  /**
   * start is the first table row printed; end is the row index printing stops before.
   */
  private int end;

  //Constructor setup to run immediately on instantiation
  public fiPrintReport2(JTable table,int fileView,String dateTo,String dateFrom,String school, String district,int start,int end,String homeName){
    this.table = table;
    this.type=fileView;
    this.school=school;
    this.district=district;
    this.start=start;
    this.end=end;
    this.homeName=homeName;

    System.out.println(dateTo+dateFrom);
    // dateTo is split on '-', with the first token taken as the year and the second as the month
    // number; fewer than two tokens throws NoSuchElementException and a non-numeric month throws
    // NumberFormatException, and both escape the constructor.
    StringTokenizer str = new StringTokenizer(dateTo,"-");
    year = str.nextToken();
    month = str.nextToken();
    int mon = Integer.parseInt(month);
    // A month token of 04 yields "April " plus the year; a number outside 1 to 12 matches no case
    // and leaves month as the raw token.
    switch (mon){
      case 1: month="January "+year;
              break;
      case 2: month="February "+year;
              break;
      case 3: month="March "+year;
      break;
      case 4: month="April "+year;
              break;
      case 5: month="May "+year;
              break;
      case 6: month="June "+year;
              break;
      case 7: month="July "+year;
              break;
      case 8: month="August "+year;
              break;
      case 9: month="September "+year;
              break;
      case 10: month="October "+year;
               break;
      case 11: month="November "+year;
               break;
      case 12: month="December "+year;
               break;
    }
    // year is reused to hold the bracketed from/to range shown in yearly titles, so the plain year
    // is no longer kept after this line.
    year= "( "+dateFrom+" / "+ dateTo + " )";
    System.out.println(month+year);
    PrinterJob printJob = PrinterJob.getPrinterJob();
    PageFormat landscape=printJob.defaultPage();
    landscape.setOrientation(PageFormat.LANDSCAPE);
    //append pages to book
    Book book = new Book();
    //get number of pages based on row count
   try{
        rowCount = end-start;
    }catch(Exception e){
        System.out.println(e);
    }
    // Example: start 10 and end 80 give 70 rows; 70/34 is 2 with remainder 2, so there are 3
    // pages. When end equals start, pageCount is 0 and the Book gets no pages.
    pageCount = rowCount/34;
    if(rowCount%34 > 0)
         pageCount+=1;
    rowCount=end;
    // All pages share one Document and the landscape format; the Book reports pageCount pages, so
    // print is asked only for indexes 0 to pageCount-1.
    book.append(new Document(table),landscape,pageCount);
    printJob.setPageable(book);
    //print the book
    try {
       // Printing starts with no print dialog and blocks the constructor; a failure is only
       // logged.
       printJob.print();
    }catch(Exception ex) {
       ex.printStackTrace();
    }
  }

  /* The document class implements printable and joins the graphics object replacing our iterative paper object*/
  private class Document implements Printable{
    //print var
    int thisPage = -1;
    JTable table;
    Document(JTable table){
      this.table = table;
    }


    /**
     * The printing system may call this more than once for the same page index. thisPage follows
     * the index, so a repeated call redraws the same rows instead of moving on.
     */
    public int print(Graphics g,PageFormat pageFormat,int page){
     thisPage = page;
    //stroke width and drawing
    Graphics2D g2d = (Graphics2D)g;
    // The layout assumes the landscape page: 381 is half of the 762-wide clip, so x = 381 -
    // width/2 centers a string.
    g2d.setClip(30,72,762,612);
    g2d.setStroke(new BasicStroke(1));
    g2d.setFont(Font6);
    g2d.setPaint(Color.red);
    String curDate = currentSystemDate();
    FontMetrics fontMetrics = g2d.getFontMetrics();
    // Right-aligns the timestamp about 9 points inside the 762 edge.
    double dateX = (762-(fontMetrics.stringWidth(curDate)+9));
    g2d.drawString(curDate,(int)dateX,81);

    //set up page font and color and center page numbers
    String PAGE_NUMBER = "";
    g2d.setFont(Font10);
    fontMetrics = g2d.getFontMetrics();
    PAGE_NUMBER = "Page "+ (thisPage+1) + " of " + pageCount;
    double pageX = (381 - (fontMetrics.stringWidth(PAGE_NUMBER)/2));
    g2d.drawString(PAGE_NUMBER,(int)pageX,142);

    //Print Report Title based on parameters
    g2d.setFont(Font18);
    //set up page font and color and center page numbers
    g2d.setPaint(Color.blue);
    fontMetrics = g2d.getFontMetrics();
    double titleX;
    System.out.println("month"+month+"year"+year);
    if(type==5){
    	titleX = (381-(fontMetrics.stringWidth(year+" Yearly Transaction Journal")/2));
    	g2d.drawString("Yearly Transaction Journal "+year,(int)titleX,90);
    }else if(type==6){
		titleX = (381-(fontMetrics.stringWidth(month+" Monthly Transaction Journal")/2));
		g2d.drawString(""+month+" Monthly Transaction Journal",(int)titleX,90);
	}
	if(type==25){
    	titleX = (381-(fontMetrics.stringWidth(year+" Yearly Category Transaction Journal")/2));
    	g2d.drawString("Yearly Category Transaction Journal "+year,(int)titleX,90);
    }

    	//Set up home name
    g2d.setFont(Font14);
    titleX = (381-(fontMetrics.stringWidth(homeName)/2));
    g2d.drawString(homeName,(int)titleX,120);




    g2d.setPaint(Color.blue);
    g2d.setFont(Font6);
    fontMetrics = g2d.getFontMetrics();
    String ADD_LINE = "Transaction Journal by Quillbook - Software that Empowers Educators.";
    g2d.drawString(ADD_LINE,35,607);
    g2d.setFont(Font10);
    g2d.drawString(school,44,80);
    g2d.setFont(Font8);
    fontMetrics = g2d.getFontMetrics();
    int position=35;
    // Each recognised heading gets a start x in columnPosition, and position then moves on by that
    // column's width. Several widths apply only when column 3 is named "Date" or "Cat", so the
    // table needs at least four columns once those names are checked. An unrecognised name gets a
    // blank heading, no width and start 0. Example: "Vendor" starting at 35 takes 175, so the next
    // column starts at 210.
    int columnCount = table.getColumnCount();
    String[] columnName = new String[columnCount];
    int[] columnPosition = new int[columnCount+1];
    for (int x = 0;x < columnCount; x++) {
        columnName[x] = table.getColumnName(x);
        if(columnName[x].equals("Vendor") && (table.getColumnName(3).equals("Date") || table.getColumnName(3).equals("Cat"))){
          columnPosition[x] = position;
          position = position +175;
        }else if(columnName[x].equals("Account") && (table.getColumnName(3).equals("Date") || table.getColumnName(3).equals("Cat"))){
          columnPosition[x] = position;
          position = position +35;
        }else if(columnName[x].equals("Cat")){
          columnPosition[x] = position;
          position = position +40;
        }else if(columnName[x].equals("Date")){
            columnPosition[x] = position;
            position = position +60;
        }else if(columnName[x].equals("Vouch/Rec")){
          columnPosition[x] = position;
          position = position +55;
        }else if(columnName[x].equals("Ckno")){
          columnPosition[x] = position;
          position = position +50;
        }else if(columnName[x].equals("BegBal")){
          columnPosition[x] = position;
          position = position +50;
          columnName[x] = "    "+columnName[x];
        }else if(columnName[x].equals("Rev Adj") && (table.getColumnName(3).equals("Date") || table.getColumnName(3).equals("Cat"))){
          columnPosition[x] = position;
          position = position +45;
          columnName[x] = "    "+columnName[x];
        }else if(columnName[x].equals("Revenue") && (table.getColumnName(3).equals("Date") || table.getColumnName(3).equals("Cat"))){
          columnPosition[x] = position;
          position = position +45;
          columnName[x] = "    "+columnName[x];
        }else if(columnName[x].equals("Exp Adj") && (table.getColumnName(3).equals("Date") || table.getColumnName(3).equals("Cat"))){
          columnPosition[x] = position;
          position = position +45;
          columnName[x] = "    "+columnName[x];
        }
		  else if(columnName[x].equals("Exp Adj") && !table.getColumnName(3).equals("Date")){
          columnPosition[x] = position;
          position = position +60;
          columnName[x] = "    "+columnName[x];
        }
      else if(columnName[x].equals("Expenses") && (table.getColumnName(3).equals("Date") || table.getColumnName(3).equals("Cat"))){
        columnPosition[x] = position;
        position = position +45;
        columnName[x] = "    "+columnName[x];
      }
      else if(columnName[x].equals("Total") && (table.getColumnName(3).equals("Date") || table.getColumnName(3).equals("Cat"))){
        columnPosition[x] = position;
        position = position +45;
        columnName[x] = "     "+columnName[x];
      }
      else if(columnName[x].equals("End Bal")){
        columnPosition[x] = position;
        position = position +45;
        columnName[x] = "    "+columnName[x];
      }
      else{
        columnName[x] = "";
      }


      // The first two headings are left-aligned at their column start; later ones end at position,
      // the right edge of that column, so they line up over right-aligned values.
      if(x<2){
        g2d.drawString(columnName[x],columnPosition[x],152);
      }else{
        g2d.drawString(columnName[x],position-fontMetrics.stringWidth(columnName[x]),152);
      }
 }

 // This extra slot stores the right edge of the last column, so every value column c can
 // right-align against columnPosition[c+1].
 columnPosition[columnCount] = position;
 g2d.setPaint(Color.black);

 String test;
 FontMetrics fm = g2d.getFontMetrics();

 int linePosition=170;
 // Page p starts at row 34*p + start; for example, with start 10, page 1 begins at row 44. The
 // loop stops at row end or after 34 rows, whichever comes first; pageBreak only counts rows that
 // pass the r < rowCount test.
 int counter = start;
 int pageBreak=0;
 if(thisPage>=1)
  counter = (maxRowCount*thisPage)+start;

 for(int r = counter;r < rowCount && ++pageBreak <= maxRowCount;r++){
   for(int c = 0;c < columnCount;c++){
     if(c==0){
         test=table.getValueAt(r,c).toString();
         System.out.println(test.length()+"lenght test"+test);
         // In Date or Cat layouts, a first-column value longer than 35 characters is cut to its
         // first 34.
         if(test.length()>35 && (table.getColumnName(3).equals("Date") || table.getColumnName(3).equals("Cat")))
             test=test.substring(0,34);
           g2d.drawString(test,columnPosition[c],linePosition);
     }else{

         test=table.getValueAt(r,c).toString();
         // Zero amounts print as empty cells.
         if(test.trim().equals("0.00")){test="";}
         // Right-aligns the value against the next column's start x.
         g2d.drawString(test,columnPosition[c+1]-fm.stringWidth(test),linePosition);
     }
   }
   // Every second row is shaded light green unless district is "058". The fill is drawn after the
   // row's text and covers the 10-point strip below its baseline.
   if((r+1)%2==0 && !district.equals("058")){
     g2d.setPaint(new Color(230,255,232));
     g2d.fillRect(0,linePosition,762,10);
     g2d.setPaint(Color.black);
   }
   linePosition+=10;
 }
 //signature line;
 test = "Signed ____________________________________";
 // Drawn on every page at y 540, below the 34th row's baseline at 170 + 33*10 = 500.
 g2d.drawString(test,720-fm.stringWidth(test),540);
 if (thisPage >= pageCount)
     return NO_SUCH_PAGE;
 return PAGE_EXISTS;
 }//end print

 /**
  * Builds the timestamp from a point 3 seconds after the current time, as MM/dd/yyyy followed by
  * an hh:mm:ss time on the 12-hour clock with no AM/PM marker.
  */
 private String currentSystemDate()
 {

 // Labels, Controls
 String   repdate = null;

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
}
