/*
 * Prints a Swing table as a landscape transaction journal whose title and column widths depend on
 * a report type code and on the table's own headers. The constructor turns the end date into a
 * month-and-year title and a bracketed date range, counts rows, sizes a Book at 35 rows per page
 * and sends it to the default print job at once. The inner Printable draws at fixed page
 * coordinates inside a clip and lays out columns from their header names. It then prints that
 * page's slice of rows, with names truncated and amounts right-aligned. Each page callback reads
 * the outer fields month, year, school, district, type and pageCount.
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

public class fiPrintReport

{



 /**
  * month and year start as tokens of the end date, and the constructor rewrites both before
  * printing: month becomes the display month and year becomes the date-range text.
  */
 String district,  month, school, year;
 int pageCount;
int rowCount =0;
/**
 * Report kind taken from fileView; print() draws a title only for codes 5, 6 and 25.
 */
int type;

private Font Font10 = new Font("helvetica", Font.BOLD, 10);

private Font Font18 = new Font("helvetica", Font.BOLD, 18);

private Font Font6 = new Font("helvetica", Font.BOLD, 6);

private Font Font7 = new Font("helvetica", Font.PLAIN, 7);

private Font Font8 = new Font("helvetica", Font.PLAIN, 8);

private JTable table;

public static final int maxRowCount = 35;

 public fiPrintReport(JTable table,int fileView,String dateTo,String dateFrom,String school,String district)

 {



  this.table = table;
  type = fileView;
  this.school = school;
  this.district = district;
  System.out.println(dateTo + dateFrom);
  // dateTo is split on '-' and its first two tokens are taken as year and month. Fewer than two
  // tokens throws NoSuchElementException and a non-numeric month throws NumberFormatException;
  // both escape the constructor.
  StringTokenizer tokens =new  StringTokenizer(dateTo,"-");
  year = tokens.nextToken();
  month = tokens.nextToken();
  int mon =  Integer.parseInt(month);
  Integer.parseInt(year);

   // Maps the month number to its English name plus the year token, so a month token of 03 parses
   // to 3 and yields "March " followed by the year. A number outside 1 to 12 leaves month as the
   // raw token.
   switch(mon)
    {
     case 1:
     month = "January"+" "+year;
     break;
      case 2:
      month = "February"+" "+year;
     break;
     case 3:
      month = "March"+" "+year;
     break;
     case 4:
     month = "April"+" "+year;
      break;
      case 5:
       month = "May"+" "+year;
     break;
     case 6:
       month = "June"+" "+year;
      break;
      case 7:
          month = "July"+" "+year;
     break;
     case 8:
     month = "August"+" "+year;
      break;
      case 9:
        month = "September"+" "+year;
     break;
     case 10:
         month = "October"+" "+year;
      break;
       case 11:
       month = "November"+" "+year;
      break;
      case 12:
          month = "December"+" "+year;
      break;


    };
    // From here on year holds "( dateFrom / dateTo )", and the yearly titles show it where a year
    // would go.
    year = "( " + dateFrom + " / "+ dateTo + " )";

  System.out.println(month+year);
  PrinterJob printJob = PrinterJob.getPrinterJob();

   PageFormat landscape = printJob.defaultPage();
  landscape.setOrientation(PageFormat.LANDSCAPE);


  Book book = new Book();

  try
  {

  rowCount = table.getRowCount();
   }
        catch(Exception e){System.out.println(e);}

        // Ceiling division at 35 rows per page: 36 rows give 1 page plus 1 for the remainder, so
        // 2.
        pageCount = rowCount / maxRowCount;

        if (rowCount % maxRowCount > 0) pageCount ++;



       book.append(new Document(table), landscape, pageCount);
       printJob.setPageable( book );

       try{

       // Printing begins immediately, with no dialog; any failure is only logged.
       printJob.print();

       }

       catch(Exception ex)
     {
      ex.printStackTrace();

     }

     }

     /**
      * Draws one page per callback from the outer object's fields; the page index picks which rows
      * appear.
      */
     private class Document implements Printable
     {

         JTable table;

         int thisPage = -1;


      Document(JTable table)
      {

                  this.table = table;

      }

      public int print(Graphics g, PageFormat pageFormat, int page)
      {

         // the same page may be rendered more than once; thisPage follows the index
         thisPage = page;
         Graphics2D g2d = (Graphics2D)g;

         // All drawing below uses absolute page coordinates with no translation. This clip limits
         // it to a 762 by 612 area starting at (30, 72).
         g2d.setClip(30,72,762,612);

         g2d.setStroke(new BasicStroke(1.0f));

          double positionY = 54;



         g2d.setFont(Font6);
         g2d.setPaint(Color.red);
         String curDate = currentSystemDate();

           FontMetrics fontMetrics = g2d.getFontMetrics();
         // Right-aligns the date against x = 762, leaving a 9-unit margin.
         double dateX = 762 -(fontMetrics.stringWidth(curDate)+9);

         g2d.drawString(curDate, (int)dateX, 81);
         g2d.setFont(Font10);

         fontMetrics = g2d.getFontMetrics();

         String PAGE_NUMBER = "PAGE "+ (thisPage + 1) + " of " + pageCount;
         // 381 is half of 762, so the page label and the titles are centered on that line.
         double pageX = 381 - fontMetrics.stringWidth(PAGE_NUMBER)/2;
         g2d.drawString(PAGE_NUMBER, (int)pageX, 142);

         g2d.setFont(Font18);
         g2d.setPaint(Color.blue);

         fontMetrics = g2d.getFontMetrics();
         System.out.println("month"+fiPrintReport.this.month + "year" +fiPrintReport.this.year);
         // Titles for types 5 and 25 show the date range and type 6 shows the month name; any
         // other type draws no title.
         if(type == 5)
         {
         double titleX = 381 -fontMetrics.stringWidth(fiPrintReport.this.year+" Yearly Transaction Journal")/2;
         g2d.drawString("Yearly Transaction Journal "+fiPrintReport.this.year, (int)titleX, 90);
         }
         else if(type == 6)
         {
         double titleX = 381 - fontMetrics.stringWidth(fiPrintReport.this.month+" Monthly Transaction Journal")/2 ;
         g2d.drawString(fiPrintReport.this.month+" Monthly Transaction Journal", (int)titleX, 90);
         }

         if(type == 25)
         {
         double titleX = 381 -fontMetrics.stringWidth(fiPrintReport.this.year+" Yearly Category Transaction Journal")/2;
         g2d.drawString("Yearly Category Transaction Journal "+fiPrintReport.this.year, (int)titleX, 90);
         }

         g2d.setPaint(Color.blue);
         g2d.setFont(Font6);

         fontMetrics = g2d.getFontMetrics();
         String ADD_LINE = "Transaction Journal by Slatewise - Software that Empowers Educators.";
         g2d.drawString(ADD_LINE, 35, 607);


         g2d.setFont(Font10);
         g2d.drawString(fiPrintReport.this.school,44,80);
         g2d.setFont(Font8);
         fontMetrics = g2d.getFontMetrics();
         // Columns start at x = 35; each recognized header records its start and then advances x
         // by a fixed width.
         int position  = 35;

         int columnCount = table.getColumnCount();
         String[] columnName = new String[columnCount];
         // One extra slot holds the right edge of the last column, so each amount can align
         // against the start of the column after it.
         int[] columnPosition = new int[columnCount + 1];
         for (int x = 0; x < columnCount; x++)
         {

          columnName[x] = table.getColumnName(x);

           // Many widths depend on whether header 3 is "Date" or "Cat". That layout widens Vendor
           // to 175 and narrows Account and the amount columns to 45, so the table needs at least
           // four columns. Unrecognized headers are blanked, do not advance x and keep a start of
           // 0.
           if ((columnName[x].equals("Vendor")) && (!table.getColumnName(3).equals("Date")) && (!table.getColumnName(3).equals("Cat")))
           {
           columnPosition[x] = position;
           position = position + 100;
           }

           else if ((columnName[x].equals("Vendor")) && ((table.getColumnName(3).equals("Date")) || (table.getColumnName(3).equals("Cat"))))
          {
          columnPosition[x] = position;
          position = position + 175;
          }
          else if ((columnName[x].equals("Account")) && ((table.getColumnName(3).equals("Date")) || (table.getColumnName(3).equals("Cat"))))
          {
           columnPosition[x] = position;
           position = position + 35;
           }
          else if ((columnName[x].equals("Account")) && ((!table.getColumnName(3).equals("Date"))) && (!table.getColumnName(3).equals("Cat")))
           {
           columnPosition[x] = position;
           position = position + 45;
           }
           else if ((columnName[x].equals("Desc")) &&(!table.getColumnName(3).equals("Date")) && (!table.getColumnName(3).equals("Cat")))
           {
           columnPosition[x] = position;
           position = position + 65;
           }
           else if (columnName[x].equals("Cat"))
           {
           columnPosition[x] = position;
           position = position + 40;
           }
         else if (columnName[x].equals("Date"))
         {
         columnPosition[x] = position;
         position = position + 60;
         }
            else if (columnName[x].equals("Vouch/Rec"))
         {
         columnPosition[x] = position;
         position = position + 55;
         }
         else if (columnName[x].equals("Ckno"))
         {
         columnPosition[x] = position;
         position = position + 50;
         }
         else if (columnName[x].equals("BegBal"))
         {
         columnPosition[x] = position;
         position = position + 50;
         columnName[x] = "    "+columnName[x];
         }

         else if ((columnName[x].equals("Rev Adj")) && ((table.getColumnName(3).equals("Date")) || (table.getColumnName(3).equals("Cat"))))
         {
         columnPosition[x] = position;
         position = position + 45;
         columnName[x] = "    "+columnName[x];
            }

         else if ((columnName[x].equals("Rev Adj")) && (!table.getColumnName(3).equals("Date")))
         {
         columnPosition[x] = position;
         position = position + 60;
         columnName[x] = "    "+columnName[x];
         }
         else if ((columnName[x].equals("Revenue")) && ((table.getColumnName(3).equals("Date")) || (table.getColumnName(3).equals("Cat"))))
         {
         columnPosition[x] = position;
         position = position + 45;
         columnName[x] = "    "+columnName[x];
         }
         else if ((columnName[x].equals("Revenue")) && (!table.getColumnName(3).equals("Date")))
         {
         columnPosition[x] = position;
         position = position + 60;
         columnName[x] = "    "+columnName[x];
         }
          else if ((columnName[x].equals("Exp Adj")) && ((table.getColumnName(3).equals("Date")) || (table.getColumnName(3).equals("Cat"))))
          {
         columnPosition[x] = position;
         position = position + 45;
         columnName[x] = "    "+columnName[x];
         }
         else if ((columnName[x].equals("Exp Adj")) && (!table.getColumnName(3).equals("Date")))
         {
         columnPosition[x] = position;
         position = position + 60;
         columnName[x] = "    "+columnName[x];
         }

         else if ((columnName[x].equals("Expenses")) && ((table.getColumnName(3).equals("Date")) || (table.getColumnName(3).equals("Cat"))))
         {
         columnPosition[x] = position;
         position = position + 45;
         columnName[x] = "    "+columnName[x];
         }
         else if ((columnName[x].equals("Expenses")) && (!table.getColumnName(3).equals("Date")))
         {
         columnPosition[x] = position;
         position = position + 60;
         columnName[x] = "    "+columnName[x];
         }
          else if ((columnName[x].equals("Total")) && ((table.getColumnName(3).equals("Date")) || (table.getColumnName(3).equals("Cat"))))
         {
         columnPosition[x] = position;
         position = position + 45;
         columnName[x] = "     "+columnName[x];
         }
         else if ((columnName[x].equals("Total")) && (!table.getColumnName(3).equals("Date")))
         {
         columnPosition[x] = position;
         position = position + 60;
         columnName[x] = "     "+columnName[x];
         }
         else if (columnName[x].equals("End Bal"))
         {
         columnPosition[x] = position;
         position = position + 60;
         columnName[x] = "    "+columnName[x];

         }

         else
         columnName[x] = "";
         // The first two headers are left-aligned at their start. Later headers end at the running
         // x, which after the advance is the right edge of that column.
         if(x < 2)
         {
         g2d.drawString(columnName[x], columnPosition[x], 152);
         }
         else
         {
         // right-align the header against the end of its column
         g2d.drawString(columnName[x],(position - fontMetrics.stringWidth(columnName[x])) , 152);
         }
         }


         // Stores the right edge of the last column, which its values are right-aligned against.
         columnPosition[columnCount] = position;

         g2d.setPaint(Color.black);
         int linePosition = 170;
         int counter =0;
         int pageBreak = 0;
         // Page n begins at row 35 * n, so the second page (index 1) draws rows 35 to 69.
         if(thisPage>=1)
         counter = maxRowCount * thisPage;

        for (int r=counter; r < rowCount; r++)
        {
          if(++pageBreak > maxRowCount)
          {
            break;
          }



           for (int c=0; c < columnCount; c++)
           {

           if(c==0)
           {
            String test = table.getValueAt(r,c).toString();
            System.out.println(test.length()+"lenght test"+test);
            // In the plain layout, column 0 is cut to 14 characters when it is longer than 15, so
            // a 20-character name prints as its first 14. In the Date/Cat layout it is cut to 34
            // characters when longer than 35.
            if((test.length() >15) && (! table.getColumnName(3).equals("Date"))&& (!table.getColumnName(3).equals("Cat")))
            {
            test = test.substring(0,14);
            }
            else if((test.length() > 35) && (( table.getColumnName(3).equals("Date"))|| (table.getColumnName(3).equals("Cat"))))
            {
            test = test.substring(0,34);
            }
            g2d.drawString( test,columnPosition[c], linePosition);
           }
            else if((c == 1 )&& (!table.getColumnName(3).equals("Date")) && (!table.getColumnName(3).equals("Cat")) )
            {
            // In the plain layout, column 1 is cut to 13 characters once it exceeds 14. In the
            // Date/Cat layout, column 1 falls through to the right-aligned branch below.
            String test = table.getValueAt(r,c).toString();
            if(test.length() >14)
            test = test.substring(0,13);
            g2d.drawString( test,columnPosition[c], linePosition);
            }
           else if((c == 2) && ((table.getColumnName(3).equals("Date")) || (table.getColumnName(3).equals("Cat"))))
            {
            // In the Date/Cat layout, column 2 is drawn left-aligned at its start.
            String test = table.getValueAt(r,c).toString();
            g2d.drawString( test, columnPosition[c], linePosition);
            }

            else
            {
          // amounts are right-aligned against the start of the next column; zero amounts stay blank
          FontMetrics fm = g2d.getFontMetrics();
          // Each value ends at the next column's start: if the next column starts at 135, a value
          // 20 units wide is drawn from x = 115. A value that trims to "0.00" prints as blank.
          String test = table.getValueAt(r,c).toString();
          if(test.trim().equals("0.00"))
          test = "";
            g2d.drawString( test, columnPosition[c + 1] - fm.stringWidth(test), linePosition);
            }


          } //// end inner for loop


          // Every second row gets a band from its baseline down 10 units, except when district is
          // "058". district must not be null, because equals is called on it.
          if((((r+1) % 2) == 0)  && (!fiPrintReport.this.district.equals("058")))
          {
          g2d.setPaint(new Color(230,255,232));
          g2d.fillRect(0,linePosition,762,10);
          g2d.setPaint(Color.black);
          }
          linePosition += 10;



       } ///// end for loop

         // Reports the page as present until thisPage reaches pageCount.
         if (thisPage >= pageCount)
         return Printable.NO_SUCH_PAGE;

         else
         return Printable.PAGE_EXISTS;

      }/////end method print



     /**
      * Returns the current time plus three seconds as MM/dd/yyyy followed by a 12-hour hh:mm:ss
      * with no AM/PM marker. The joining space plus the padded time pattern leaves two spaces
      * between date and time.
      */
     private String currentSystemDate()
     {

          String repdate = null;
          String reptime = null;

          SimpleDateFormat dateform = new SimpleDateFormat();
           SimpleDateFormat timeform = new SimpleDateFormat();
           String dateformat   =   "MM/dd/yyyy";
            String  timeformat   =   " hh:mm:ss ";

            String currtime = null;
            String currdate = null;
            GregorianCalendar realDate  = new GregorianCalendar();

              realDate.add(Calendar.SECOND,3);


            dateform.applyPattern(dateformat);
            currdate  =  dateform.format(realDate.getTime());

            timeform.applyPattern(timeformat);
            currtime  =  timeform.format(realDate.getTime());

            repdate = currdate+" "+currtime;
            return repdate;

        }







     }//end class

     }
