/*
 * Prints a JTable as a landscape report of up to 40 rows per page through java.awt.print. The
 * constructor counts the table rows, rounds up to whole pages and appends one inner Printable for
 * that many pages to a Book. It then shows the print dialog and prints only if the user confirms.
 * For each page index the Printable draws a rounded header band with the school, date, title and
 * page number. Below it come column headings placed by known column names, then the rows from
 * index page × 40, with long values cut short in columns 0, 3 and 4. The inner class reads the
 * outer pageCount and rowCount.
 */
package pams.grades;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.RoundRectangle2D;
import java.awt.print.Book;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.Printable;
import java.awt.print.PrinterJob;
import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;

import javax.swing.JTable;

/**
 * Prints the missing grade audit table in landscape, maxRowCount rows per page.
 */
public class grMissGradeAuditPrint {

     int pageCount;
     /**
      * Stays 0 if reading the row count throws, which gives zero pages.
      */
     int rowCount = 0;
     public static final int maxRowCount = 40;
     private Font Font18 = new Font("helvectica", Font.BOLD, 18);
     private Font Font10 = new Font("helvectica", Font.BOLD, 10);
     private Font Font8 = new Font("helvectica", Font.PLAIN, 8);
     private Font Font7 = new Font("helvectica", Font.PLAIN, 7);
     private Font Font6 = new Font("helvectica", Font.BOLD, 6);
     private JTable table;
     private String student;
     private String school;

     public grMissGradeAuditPrint(JTable table, String school) {
          this.table = table;
          this.school = school;
          PrinterJob printJob = PrinterJob.getPrinterJob();
          Book book = new Book();
          try {
               rowCount = table.getRowCount();
          } catch (Exception e) {
               System.out.println(e);
          }
          // Ceiling division: 85 rows gives 85/40 = 2 with remainder 5, so 3 pages; 0 rows gives 0
          // pages.
          pageCount = rowCount / maxRowCount;
          if (rowCount % maxRowCount > 0) {
               pageCount++;
          }
          PageFormat docPageFormat = new PageFormat();
          docPageFormat.setOrientation(PageFormat.LANDSCAPE);
          // One Printable serves all pages; the print system passes each page index to its print
          // method.
          book.append(new Document(table, school), docPageFormat, pageCount);
          printJob.setPageable(book);
          try {
               // printDialog returns false when the user cancels, and then nothing is printed.
               boolean doprint = printJob.printDialog();
               if (doprint == true) {
                    printJob.print();
               }
          } catch (Exception PrintException) {
               PrintException.printStackTrace();
          }
     }

     /**
      * Renders the table pages for the print job.
      */
     private class Document implements Printable {

          /**
           * thisPage follows the page index, so repeated calls for the same page, which the print
           * system can make, redraw it rather than skipping ahead.
           */
          int thisPage = -1;
          JTable table;
          String school;

          Document(JTable table, String school) {
               this.table = table;
               this.school = school;
          }

          public int print(Graphics g, PageFormat pageFormat, int page) {

               thisPage = page;

               Graphics2D g2d = (Graphics2D) g;
               // Clips to a 720 by 540 area that starts 36 points in from the top and left.
               g2d.setClip(36, 36, 720, 540);

               Paper p = new Paper();
               p.setImageableArea(36, 36, 720, 540);
               pageFormat.setPaper(p);
               p = null;
               int originY = 36;
               int originX = (int) pageFormat.getImageableY();
               // Width is taken from the imageable height and height from the imageable width;
               // width drives the border, date and centring, height the footer line.
               int height = (int) pageFormat.getImageableWidth();
               int width = (int) pageFormat.getImageableHeight();
               pageFormat = null;
               g2d.translate(originX, originY);
               g2d.setStroke(new BasicStroke(1));

               double positionY = 54;
               // The header band spans the full width, is 54 tall and has corners of 20 points.
               RoundRectangle2D.Double border = new RoundRectangle2D.Double(0, 0, width, positionY, 20, 20);
               double dateX;
               int columnCount;
               double headerX;
               double pageX;
               FontMetrics fontMetrics;

               g2d.draw(border);
               g2d.setFont(Font6);
               g2d.setPaint(Color.red);


               g2d.drawString(school, 9, 9);
               String curDate = currentSystemDate();
               fontMetrics = g2d.getFontMetrics();
               // Right-aligns the date 9 points in from the right edge of the band.
               dateX = width - (fontMetrics.stringWidth(curDate) + 9);
               g2d.drawString(curDate, (int) dateX, 9);
               g2d.setFont(Font10);
               fontMetrics = g2d.getFontMetrics();
               // Page numbers are shown from 1 though the index starts at 0, and are centred below
               // the band at y 70.
               String PAGE_NUMBER = "PAGE " + (thisPage + 1) + " of " + pageCount;
               pageX = width / 2 - (fontMetrics.stringWidth(PAGE_NUMBER) / 2);
               g2d.drawString(PAGE_NUMBER, (int) pageX, 70);
               g2d.setFont(Font18);
               g2d.setPaint(Color.blue);
               fontMetrics = g2d.getFontMetrics();
               String HEADER = "Missing Grade Audit";
               headerX = width / 2 - (fontMetrics.stringWidth(HEADER) / 2);
               g2d.drawString(HEADER, (int) headerX, 28);
               g2d.setPaint(Color.blue);
               g2d.setFont(Font6);
               fontMetrics = g2d.getFontMetrics();
               String ADD_LINE = "  Missing Grade Audit by Acmegrade - Software that Empower Educators.";
               // The footer text sits 5 points above the bottom of the printable height.
               g2d.drawString(ADD_LINE, 0, height - 5);
               g2d.setFont(Font8);




// These 8-point metrics also measure the cell text when it is cut short below.
fontMetrics = g2d.getFontMetrics();

// Running horizontal position for column headings and cells, starting 5 points in.
int y1 = 5;




columnCount = table.getColumnCount();



String[] columnName = new String[columnCount];
int[] columnPosition = new int[columnCount];


// lay out the known columns left to right, each with its own width
for (int x = 0; x < columnCount; x++){

columnName[x] = table.getColumnName(x);

// Each known name takes the current position and then advances it by its own width; a name
// matching none keeps position 0 and leaves y1 unchanged. With Name, Sidno, Grade, Teacher in that
// order they start at 5, 105, 150 and 180.
if(columnName[x].equals("Name")){
columnPosition[x] = y1;
y1 += 100;
}



if(columnName[x].equals("Sidno")){
columnPosition[x] = y1;
y1 += 45;
}

if(columnName[x].equals("Grade")){
columnPosition[x] = y1;
y1 += 30;
}

if(columnName[x].equals("Teacher")){
columnPosition[x] = y1;
y1 += 72;
}
if(columnName[x].equals("Course")){
columnPosition[x] = y1;
y1 += 85;
}
if(columnName[x].equals("Period")){
columnPosition[x] = y1;
y1 += 30;
}
if(columnName[x].equals("Room")){
columnPosition[x] = y1;
y1 += 30;
}
// Each P, E, S and F column gets a 15-point slot.
if(columnName[x].equals("P1")){
columnPosition[x] = y1;
y1 += 15;
}
if(columnName[x].equals("P2")){
columnPosition[x] = y1;
y1 += 15;
}
if(columnName[x].equals("P3")){
columnPosition[x] = y1;
y1 += 15;
}
if(columnName[x].equals("P4")){
columnPosition[x] = y1;
y1 += 15;
}
if(columnName[x].equals("P5")){
columnPosition[x] = y1;
y1 += 15;
}
if(columnName[x].equals("P6")){
columnPosition[x] = y1;
y1 += 15;
}
if(columnName[x].equals("P7")){
columnPosition[x] = y1;
y1 += 15;
}
if(columnName[x].equals("P8")){
columnPosition[x] = y1;
y1 += 15;
}
if(columnName[x].equals("E1")){
columnPosition[x] = y1;
y1 += 15;
}
if(columnName[x].equals("E2")){
columnPosition[x] = y1;
y1 += 15;
}
if(columnName[x].equals("E3")){
columnPosition[x] = y1;
y1 += 15;
}
if(columnName[x].equals("E4")){
columnPosition[x] = y1;
y1 += 15;
}
if(columnName[x].equals("S1")){
columnPosition[x] = y1;
y1 += 15;
}
if(columnName[x].equals("S2")){
columnPosition[x] = y1;
y1 += 15;
}
if(columnName[x].equals("S3")){
columnPosition[x] = y1;
y1 += 15;
}
if(columnName[x].equals("S4")){
columnPosition[x] = y1;
y1 += 15;
}
if(columnName[x].equals("F1")){
columnPosition[x] = y1;
y1 += 15;
}
if(columnName[x].equals("F2")){
columnPosition[x] = y1;
y1 += 15;
}

// Headings are drawn in blue at y 80, since the paint was last set to blue.
g2d.drawString(columnName[x], columnPosition[x], 80);


}




g2d.setPaint(Color.black);

// The first data baseline is y 98 and rows step by 9, so the 40th row sits at 98 + 39 × 9 = 449.
int linePosition = 98;
String data;
int dataX;
int breaker = 0;
int counter = 0;

boolean namef = false;
boolean fromf = false;
boolean tof = false;


// Page index 1 starts at row 40 and index 2 at row 80; page 0 starts at row 0.
if (thisPage >= 1){
counter = maxRowCount * thisPage;
}

for (int r = counter; r < rowCount; r++){




for (int c = 0; c < columnCount; c++){

// Every cell must be non-null, because toString is called on it directly.
data = table.getValueAt(r,c).toString();

namef = false;
fromf = false;
tof = false;


// truncate long text in columns 0, 3 and 4 and mark it with "..."
if(c == 0){
dataX = fontMetrics.stringWidth(data);

// One character is dropped at a time until the text is at most 80 points wide; the "..." added
// after can make it wider. An empty string has width 0 and is left as it is.
while (dataX > 80){



data = data.substring(0,data.length()-1);
dataX = fontMetrics.stringWidth(data);
namef = true;
}
if(namef){
data = data + "...";
}

}

// These checks go by column index, not name, so with Name, Sidno, Grade, Teacher, Course they
// apply to Name, Teacher and Course, each within its slot of 100, 72 and 85.
if(c == 3){
dataX = fontMetrics.stringWidth(data);

while (dataX > 60){



data = data.substring(0,data.length()-1);
dataX = fontMetrics.stringWidth(data);
fromf = true;
}
if(fromf){
data = data + "...";
}

}

if(c == 4){
dataX = fontMetrics.stringWidth(data);

while (dataX > 75){



data = data.substring(0,data.length()-1);
dataX = fontMetrics.stringWidth(data);
tof = true;
}
if(tof){
data = data + "...";
}

}



g2d.drawString(data,columnPosition[c],linePosition);


}
linePosition += 9;
// breaker counts rows drawn on this page and stops the loop at 40 even when more rows remain.
breaker++;
if (breaker >= maxRowCount){
break;
}

}









               // Returns Printable.NO_SUCH_PAGE (1) or PAGE_EXISTS (0).
               if (thisPage >= pageCount) {
                    return 1;
               }

               return 0;
          }

          public String currentSystemDate() {
               SimpleDateFormat dateform = new SimpleDateFormat();
               String dateformat = "EEEE, MMMM dd, yyyy";
               String currdate = null;
               GregorianCalendar realDate = new GregorianCalendar();
               // Three seconds are added to the current time before it is formatted with the full
               // weekday and month names of the default locale.
               realDate.add(GregorianCalendar.SECOND, 3);
               dateform.applyPattern(dateformat);
               currdate = dateform.format(realDate.getTime());
               return currdate;
          }
     }
}
