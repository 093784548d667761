/*
 * Prints a JTable as a paged report, with no print dialog. The constructor picks rows per page
 * from the first column name and derives the page count. Student Name, Teacher and SITE reports
 * take 30 rows on landscape pages, and the rest take 50 on the default format. It then appends one
 * inner Printable for that many pages to a Book. For each page index the Printable draws a header,
 * places each recognised column at a fixed-width slot, and draws that page's block of rows. The
 * outer rowCount and pageCount are shared with it.
 */
package pams.sblc;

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

public class sbPrintRep2 {

/**
 * Page total, computed once in the constructor and shown as "of N" on every page.
 */
int pageCount;
/**
 * Rows in the table, read once before printing.
 */
int rowCount = 0;
/**
 * Rows per page: 50 for ordinary reports, 30 for reports whose first column is Student Name,
 * Teacher or SITE.
 */
public static final int maxRowCount = 50;  
public static final int maxRowCount2 = 30;  
   /**
    * Title uses 14 bold, the page label and school 10 bold, headers and cells 8 plain, date and
    * footer 6 bold.
    */
   private Font Font18 =
      new Font("helvetica", Font.BOLD, 18);
   private Font Font14 =
      new Font("helvetica", Font.BOLD, 14);
   private Font Font10 =
      new Font("helvetica", Font.BOLD, 10);
   private Font Font8 =
      new Font("helvetica", Font.PLAIN, 8);
   private Font Font7 =
      new Font("helvetica", Font.PLAIN, 7);
   private Font Font6 =
      new Font("helvetica", Font.BOLD, 6);

   private JTable table;
   String school;
   String title;
   java.util.Vector headers;


   public sbPrintRep2(
      JTable table,
      java.util.Vector headers, 
      String school, 
      String title) {
         this.table = table;
         this.headers = headers; 
         this.school = school;
         this.title = title; 

         PrinterJob printJob = PrinterJob.getPrinterJob();
         Book book = new Book();

         // If reading the row count fails, the error is only printed and rowCount stays 0, which
         // makes pageCount 0.
         try {
            rowCount = table.getRowCount();
         }
         catch (Exception e) {
            System.out.println(e);
         }


         // Student Name, Teacher and SITE reports hold 30 rows per page,
         // all others 50
         if (table.getColumnName(0).equals("Student Name") ||
            table.getColumnName(0).equals("Teacher") || 
            table.getColumnName(0).equals("SITE")) {

            // Ceiling division: a Teacher report of 61 rows gives 61/30 = 2 plus 1 for the
            // remainder, so 3 pages; 60 rows give exactly 2.
            pageCount = rowCount/maxRowCount2;
            if (rowCount % maxRowCount2 > 0) {
               pageCount += 1;
            }
         } // end if
         else {   
            pageCount = rowCount/maxRowCount;
            if (rowCount % maxRowCount > 0) {
               pageCount += 1;
            } // end if
         } // end if
         
         //portrait or landscape
         PageFormat landscape = printJob.defaultPage();
         landscape.setOrientation(PageFormat.LANDSCAPE);

         // The same three report types go landscape, and every other report uses the default page.
         if (table.getColumnName(0).equals("Student Name") ||
            table.getColumnName(0).equals("Teacher")) {
               book.append(new Document(table), landscape, pageCount);
         }
         else {
            if (table.getColumnName(0).equals("SITE")) {
               book.append(new Document(table), landscape, pageCount);
            }
            else {
               book.append(new Document(table), printJob.defaultPage(), pageCount);
            } // end if
         } // end if

         printJob.setPageable(book);
   
         try {
            printJob.print();                                  
         }
         catch (Exception PrintException) {
            PrintException.printStackTrace();
         }
      } // end sbPrintRep2()

   private class Document implements Printable {

      int thisPage = -1;
      JTable table;

      Document(JTable table) {
         this.table = table;
      } // end Document()

      public int print(Graphics g, PageFormat pageFormat, int page) {

         // thisPage follows the page index, so repeated calls for the same page redraw the same
         // rows instead of skipping ahead.
         thisPage = page;

         
         Graphics2D g2d = (Graphics2D) g;  // Graphics 2D
         
         // The clip is set before the translation, so for SITE reports it is in page coordinates:
         // a 760 by 580 window starting 30 units in from the page corner.
         if (table.getColumnName(0).equals("SITE")) {
            g2d.setClip(30, 30, 760, 580);
         } // end if

         g2d.translate(pageFormat.getImageableX(), pageFormat.getImageableY());

         // PRINT THE DATE
         g2d.setFont(Font6);
         g2d.setPaint(Color.red);
         String curDate = currentSystemDate();
         FontMetrics fontMetrics = g2d.getFontMetrics();
         // The date is right-aligned with a 9-unit gap, while the page label and title are
         // centred. Centring subtracts half the text width from half the imageable width; width
         // 540 and a 60-wide label give x 240.
         double dateX = pageFormat.getImageableWidth() 
            - (fontMetrics.stringWidth(curDate) + 9);
         g2d.drawString(curDate, (int) dateX, 9);

         // Show page count
         g2d.setFont(Font10);
         fontMetrics = g2d.getFontMetrics();
         String PAGE_NUMBER = "PAGE " + (thisPage + 1) + " of " + pageCount;	
         double pageX = pageFormat.getImageableWidth()/2.0
            - (fontMetrics.stringWidth(PAGE_NUMBER)/2);
         g2d.drawString(PAGE_NUMBER, (int) pageX, 70);	

         // Show report title
         g2d.setFont(Font14);
         g2d.setPaint(Color.blue);
         fontMetrics = g2d.getFontMetrics();
         double titleX = pageFormat.getImageableWidth() /2.0
            - (fontMetrics.stringWidth(title)/2);	
         g2d.drawString(title, (int) titleX, 28);

         // Show school name
         g2d.setFont(Font10);
         // The school name is drawn in the blue set for the title, and the headers below stay blue
         // too, because paint turns black only before the data rows.
         g2d.drawString(school, 10, 9);

         // Show footer line
         g2d.setPaint(Color.blue);
         g2d.setFont(Font6);
         fontMetrics = g2d.getFontMetrics();
         String ADD_LINE =  
            title + " Report by Acme - Software that Empowers Educators.";

         g2d.drawString(ADD_LINE, 0,
           (int) pageFormat.getImageableHeight() - 5);


         // Show data labels
         g2d.setFont(Font8);
         fontMetrics = g2d.getFontMetrics();

         // Running x position: each recognised column takes the current value and then moves it on
         // by that column's width of 140, 100, 80, 60, 30 or 20. Sidno, Student Name and A give x
         // 5, 65 and 205.
         int position = 5;

         int columnCount = table.getColumnCount();
         String[] columnName = new String[columnCount];
         int[] columnPosition = new int [columnCount];

         for (int x=0; x < columnCount; x++) {
            columnName[x] = table.getColumnName(x);
            if (columnName[x].equals("Student Name") ||
               columnName[x].equals("Sub Name") ||
               columnName[x].equals("Reason Desc") ||
               columnName[x].equals("Incident Desc")) {
                  columnPosition[x] = position;
                  position += 140;
            }
            else if(columnName[x].equals("Sidno") ||
               columnName[x].equals("Ref Date") ||
               columnName[x].equals("Start") ||
               columnName[x].equals("End")) {
                  columnPosition[x] = position;
                  position += 60; 
                  }
            else if(columnName[x].equals("E") ||
               columnName[x].equals("S") ||
               columnName[x].equals("GD") ||
               columnName[x].equals("Days") ||
               columnName[x].equals("Code") ||
               columnName[x].equals("Grades") ||
               columnName[x].equals("Total")) {
               columnPosition[x] = position;
               position += 30;
            }
            else if(columnName[x].equals("A") ||
               columnName[x].equals("B") ||
               columnName[x].equals("C") ||
               columnName[x].equals("D") ||
               columnName[x].equals("F") ||
               columnName[x].equals("I") ||
               columnName[x].equals("O") ||
               columnName[x].equals("AVG") || 
               columnName[x].equals("F%")) { 
               columnPosition[x] = position;
               position += 20;
            }
            else if (columnName[x].equals("Course")) {
               columnPosition[x] = position;
               position += 100;
            }
            else if (columnName[x].equals("Incident") ||
                  columnName[x].equals("Teacher") ||
                  columnName[x].equals("Action Taken") ||
                  columnName[x].equals("Reason")) {
                    columnPosition[x] = position;
                    position += 140;
            }
            else if (columnName[x].equals("SITE")) {
               columnPosition[x] = position;
                  position += 30;
            }
            else if (columnName[x].equals("TEACHER")) {
               columnPosition[x] = position;
                  position += 80;
            }
            else if (columnName[x].equals("COURSE")) {
               columnPosition[x] = position;
                  position += 80;
            }
            else if (columnName[x].equals("TGR")) {
               columnPosition[x] = position;
                  position += 20;
            }
            else if (columnName[x].equals("GEN") ||
                     columnName[x].equals("GMA") ||
                     columnName[x].equals("GSC") ||
                     columnName[x].equals("GSS") ||
                     columnName[x].equals("GWR") ||
                     columnName[x].equals("AEN") ||
                     columnName[x].equals("AMA") ||
                     columnName[x].equals("ARD") ||
                     columnName[x].equals("ARS") ||
                     columnName[x].equals("ACP") ||
                     columnName[x].equals("SAT") ||
                     columnName[x].equals("NMT") ||
                     columnName[x].equals("NAC")) {
               columnPosition[x] = position;
               position += 20;
            }
            else {
               // An unrecognised column gets an empty header and does not move the position, and
               // its slot keeps the array default of 0, so its cells are drawn at x 0.
               columnName[x] = "";
            } // end if
            g2d.drawString(columnName[x], columnPosition[x], 80);	
         } // end for

         // Show requested data
         g2d.setPaint(Color.black);
         int linePosition = 98;

         int counter = 0;
         int pageBreak = 0;

         // The first row is rows per page times the page index: index 2 of a 50-row report starts
         // at row 100, and index 0 starts at row 0. Rows run down from baseline 98 in 10-unit
         // steps.
         if (thisPage >= 1) {
            // first row of this page
            if (table.getColumnName(0).equals("Student Name") ||
               table.getColumnName(0).equals("Teacher") ||
               table.getColumnName(0).equals("SITE")) {
                  counter = maxRowCount2 * thisPage;
            }
            else {
               counter = maxRowCount * thisPage;
            }
         }
            
         // pageBreak counts rows taken on this page, and the row after the limit ends the loop. A
         // page therefore holds at most 30 or 50 rows, and the last page stops at rowCount.
         for (int r = counter; r < rowCount; r++) {
            pageBreak++;

            // stop when the page is full
            if (table.getColumnName(0).equals("Student Name") ||
               table.getColumnName(0).equals("Teacher") ||
               table.getColumnName(0).equals("SITE")) {
                  if (pageBreak > maxRowCount2) {
                     break;
                  }
            }
            else {
               if (pageBreak > maxRowCount) {
                  break;
               }
            }

            for (int c = 0; c < columnCount; c++) {

               // truncate long incident text
               if (table.getColumnName(0).equals("Incident")) {
                  // Incident reports cut any cell longer than 34 characters to its first 33,
                  // untrimmed; a 40-character text prints as 33.
                  String test = String.valueOf(table.getValueAt(r, c));
                  if (test.length() > 34) {
                     test = test.substring(0,33);
                  }
                  g2d.drawString(test, columnPosition[c], linePosition);	
               }
               // truncate cells of the teacher report
               else {
                  // Reports whose second column is TEACHER trim each cell and keep at most 13
                  // characters, and other reports print the trimmed text whole.
                  if (table.getColumnName(1).equals("TEACHER")) {
                     // String.valueOf gives "null" for null cells here, as in the other branches.
                     String test = String.valueOf(table.getValueAt(r, c)).trim();
                     if (test.length() > 13) {
                        test = test.substring(0,13);
                     }
                     g2d.drawString(test, columnPosition[c], linePosition);	
                  }
                  else {
                     g2d.drawString(String.valueOf(table.getValueAt(r, c)).trim(), 
                        columnPosition[c], linePosition);	
                  }
               }
            } // end for

            // Shading follows the table row index, not the row's place on the page: odd indexes
            // get a light green band over the 10 units below their baseline. The next row is drawn
            // afterward on top of that band.
            if ((r + 1)%2 == 0) {
               g2d.setPaint(new Color(230, 255, 232));
               g2d.fillRect(0, linePosition, (int) pageFormat.getImageableWidth(), 10); 
               g2d.setPaint(Color.black);
            } // end if
            linePosition += 10;
         } // end for
            
         //  return a value to indicate that the page exists
         if (thisPage >= pageCount) {
            // Reached for an index at or past pageCount; with 3 pages, indexes 0 to 2 exist and 3
            // ends up here.
            return Printable.NO_SUCH_PAGE;
         } // end if
   
         return Printable.PAGE_EXISTS;

      }

      
      /**
       * Same timestamp as the referral sheet: the clock plus three seconds, as MM/dd/yyyy then a
       * 12-hour hh:mm:ss with no AM/PM. The spaces leave two between date and time and one at the
       * end.
       */
      private String currentSystemDate() {

         String repdate = null;
         String reptime = null;
         SimpleDateFormat dateform = new SimpleDateFormat();
         SimpleDateFormat timeform = new SimpleDateFormat();

         String dateformat = "MM/dd/yyyy";  //m= minute, M = Month
         String timeformat = " hh:mm:ss ";  // s= second, S = Millisecond 

         String currtime = null;
         String currdate = null;
      

         GregorianCalendar realDate = new GregorianCalendar(); 
         realDate.add(Calendar.SECOND, 3);

         //get current date
         dateform.applyPattern(dateformat); 
         currdate = dateform.format(realDate.getTime()); 

         //get current time
         timeform.applyPattern(timeformat); 
         currtime = timeform.format(realDate.getTime()); 

         repdate = currdate + " " + currtime;
         return repdate;
      } // end currentSystemDate
   } // end Document
}
