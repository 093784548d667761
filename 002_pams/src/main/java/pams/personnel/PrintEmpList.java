package pams.personnel;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import java.awt.print.Book;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.Printable;
import java.awt.print.PrinterJob;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.swing.JTable;

import pams.misc.MiscFunctions;
import pams.misc.PAMSFrame;
import pams.misc.manualReader;

/**
 * Prints the employee table as a landscape report. Each block of up to 36 rows takes three pages:
 * columns 0-10, then 11-18, then 19 to the last. Columns 0-2 are joined into one name column on
 * every page.
 */
public class PrintEmpList {
  private Font Font6 = new Font("helvetica", Font.BOLD, 6);
  private Font Font7 = new Font("helvetica", Font.PLAIN, 7);
  private Font Font8 = new Font("helvetica", Font.PLAIN, 8);
  private Font Font10 = new Font("helvetica", Font.BOLD, 10);
  private Font Font18 = new Font("helvetica", Font.BOLD, 18);
  private JTable myTable;
  public boolean rowB = false;
  public int flag;            // when 1, column 3 is not printed
  private int pageCount;
  private int maxRow;
  private int totalRow;
  private int nameColumn = 217;
  private int[] rowS;
  private String year;
  private String district;
  private String school;
  private String certType;
  private String expireBefore;
  private String degree;
  private String obj;
  private String func;
  private String sex;
  private String race;
  private String status;
  private String jobClass;
  private String certArea;
  private String hqArea;

  // build the book of pages and print it
  public PrintEmpList(JTable tb, String year, String district, String school, String certType, String expireBefore,
                      String degree, String obj, String func, String sex, String race, String status, String jobClass,
                      String certArea, String hqArea, int flag) {

    this.year = year;
    this.district = district;
    this.school = school;
    this.certType = certType;
    this.expireBefore = expireBefore;
    this.degree = degree;
    this.obj = obj;
    this.func = func;
    this.sex = sex;
    this.race = race;
    this.status = status;
    this.jobClass = jobClass;
    this.certArea = certArea;
    this.hqArea = hqArea;
    this.flag = flag;

    myTable = tb;

    // if there is at least 1 row selected, then show only selected rows
    totalRow = tb.getSelectedRowCount();
    if (totalRow != 0) {
      rowB = true;
      rowS = new int[totalRow];
      rowS = tb.getSelectedRows();
    } else {
      totalRow = tb.getRowCount();
    }

    //Get a PrinterJob
    PrinterJob printJob = PrinterJob.getPrinterJob();
    PageFormat pageSetup = printJob.defaultPage();

    //Set print orientation to Landscape
    pageSetup.setOrientation(PageFormat.LANDSCAPE);

    //Create a book(collection of paintable objects)
    Book book = new Book();

    // With 36 rows at 10 pt each from y 98, the last row ends near y 458. The footer's +30 gap
    // still fits inside the 540 pt clip.
    maxRow = 36;
    pageCount = totalRow / maxRow;
    // Rounds up so a partial block still gets its pages. For example, 80 rows gives 80 / 36 = 2
    // plus 1, so 3 blocks, then 9 pages after the tripling below.
    if (totalRow % maxRow != 0) pageCount++;

    // print in 3 column sets
    pageCount = 3 * pageCount;

    //Append the Document class's instance into the book as the pages
    book.append(new Document(), pageSetup, pageCount);

    try {
      //Send book to the printer job
      printJob.setPageable(book);
    } catch (NullPointerException npe) {
      System.out.println("Null Pointer Exception in PrintEmpList class, the pageable passed in was null!");
      npe.printStackTrace();
    }

    //Invoke a print dialogue
    try {
      // print() runs only if the user confirms the dialog. Cancelling prints nothing.
      if (printJob.printDialog()) {
        try { printJob.print(); }
        catch (Exception ex) {
          System.out.println("Exception in PrintEmpList class!");
          ex.printStackTrace(); }
      }
    } catch (Exception he) {
      System.out.println("Headless Exception in PrintEmpList class, GraphicsEnvironment.isHeadless() returned true!");
      he.printStackTrace(); }

  } // end of constructor

  //Provide a class for writing the document into the book
  private class Document implements Printable {
    int linePosition;
    FontMetrics fontMetrics;
    String s;
    //Write the document into the book
    public int print(Graphics g, PageFormat pageFormat, int pageIndex) {
      Graphics2D g2d = (Graphics2D) g;
      // Clips to a 720 x 540 pt area with a 36 pt (half-inch) margin. This matches the imageable
      // area set on the paper below.
      g2d.setClip(36, 36, 720, 540);  //so we don't print on the edge of paper, this is like a margin (720pt -1/2in on each side)

      //Create a new paper for landscape orientation
      Paper p = new Paper();
      //Set imageable area (where text can be printed); units in pt
      p.setImageableArea(36, 36, 720, 540);
      //Apply the paper to the page format
      pageFormat.setPaper(p);
      p = null;

      //Check for end of print loop
      if (pageIndex == pageCount) {
        // returns to the printJob class to finish printing
        return Printable.NO_SUCH_PAGE;
      }

      /***** end of paper setup *****/

      if ((pageIndex % 3 ) == 0) {
        System.out.println("Print first page -- pageIndex: " + pageIndex);
        // The header translates the graphics origin, and that shift stays for the body and footer.
        // Their y values (80, 98, linePosition) are relative to the header's top edge, so the
        // header must be drawn first.
        this.printHeader(g2d, pageFormat, pageIndex);
        this.printPage1(g2d, pageFormat, pageIndex);
        // The footer is drawn at linePosition as left by the body, so it must come after the body.
        this.printFooter(g2d, pageFormat, pageIndex);

      } else if ((pageIndex % 3) == 1) {
        System.out.println("Print second page -- pageIndex: " + pageIndex);
        this.printHeader(g2d, pageFormat, pageIndex);
        this.printPage2(g2d, pageFormat, pageIndex);
        this.printFooter(g2d, pageFormat, pageIndex);

      } else if ((pageIndex % 3) == 2) {
        System.out.println("Print third page -- pageIndex: " + pageIndex);
        this.printHeader(g2d, pageFormat, pageIndex);
        this.printPage3(g2d, pageFormat, pageIndex);
        this.printFooter(g2d, pageFormat, pageIndex);
      } else {
        return Printable.NO_SUCH_PAGE;
      }

      return Printable.PAGE_EXISTS;

    } // end of print()

    /**
     * Prints columns 0-10 for this page's row block. The position, width and name arrays are
     * indexed by the real column number, so slots 1 and 2 stay unused.
     */
    private void printPage1(Graphics2D g2d, PageFormat pageFormat, int pageIndex) {
      int columnWidth = 0;
      int position = 0;
      int startColumn = 0;
      int endColumn = 11;

      int[] columnPositionArray = new int[endColumn];
      int[] columnWidthArray = new int[endColumn];
      String[] columnNameArray = new String[endColumn];

      // set fonts to print the data on the body
      g2d.setFont(Font8);
      fontMetrics = g2d.getFontMetrics();

      // print column names (name in 1st column, then columns 3-10)
      for (int x = 0; x < endColumn; x++) {

        if (x == 0) {
          // first column is the name (width is nameColumn)
          String temp = "Name (Last, First Middle)";
          // Widths turn into characters at 7 units each and into points at 5 pt per character. For
          // the name column, 217 / 7 = 31 characters, and 31 * 5 + 11 = 166 pt, where the next
          // column starts.
          columnWidth = nameColumn / 7;
          position += ((columnWidth * 5) + 11);
          if (temp.length() > columnWidth) temp = temp.substring(0, columnWidth);
          System.out.println(temp + ", " + nameColumn + ", " + position);
          g2d.drawString(temp, 0, 80);
          // Setting x to 2 means the loop's x++ continues at column 3. Columns 1 and 2 get no
          // header of their own.
          x = 2;  // skip columns 1 and 2, which are part of the name

        } else {
          columnNameArray[x] = myTable.getColumnName(x);
          columnWidthArray[x] = myTable.getColumnModel().getColumn(x).getWidth();
          columnPositionArray[x] = position;
          // A column 70 wide allows 10 characters and moves the next column 50 pt to the right.
          columnWidth = columnWidthArray[x] / 7;

          // set the position for the next column
          position += (columnWidth * 5);

          if (columnNameArray[x].length() > columnWidth) columnNameArray[x] = columnNameArray[x].substring(0, columnWidth);

          System.out.println(columnNameArray[x] + ", " + columnWidthArray[x] + ", " + position);
          g2d.drawString(columnNameArray[x], columnPositionArray[x], 80);
        }
      }

      g2d.setPaint(Color.black);
      linePosition = 98;
      // Rows start at the first row of the block. For example, pageIndex 7 is block 2, which
      // starts at row 72.
      int startRow = maxRow * (pageIndex / 3);
      int rows = 0;
      for (int r = startRow; r < totalRow; r++) {
        rows++;
        // Stops after 36 rows so the next block goes on the next set of three pages.
        if (rows > maxRow) break;

        // At c == 0 the name branch advances c twice, so after c++ the loop goes on at column 3.
        for (int c = startColumn; c < endColumn; c++) {  // startColumn is 0

          if (rowB) {
            // if there is at least 1 row selected, then show only selected rows

            if (c == 0) {
              // columns 0-2 hold the name parts, printed together in the name column
              String temp = myTable.getValueAt(rowS[r], c).toString() + ", " +
                            myTable.getValueAt(rowS[r], ++c).toString() + " " +
                            myTable.getValueAt(rowS[r], ++c).toString();
              columnWidth = nameColumn / 7;
              // truncate the long names beyond the column width
              if (temp.length() >= columnWidth) temp = temp.substring(0, columnWidth - 1);

              // print the name
              g2d.drawString(temp, 0, linePosition);

            } else if (c == 3 && flag == 1) {
              // column 3 is skipped when flag is 1

            } else {
              String temp = myTable.getValueAt(rowS[r], c).toString();  // text
              columnWidth = columnWidthArray[c] / 7;

              // truncate to the column width, except column 7
              if (temp.length() > columnWidth && c != 7) temp = temp.substring(0, columnWidth);  // use columnWidth (based on character width) to truncate
              // print the data
              g2d.drawString(temp, columnPositionArray[c], linePosition);
            }

          } else {
            // load all the rows in printout

            if (c == 0) {
              // columns 0-2 hold the name parts, printed together in the name column
              String temp = myTable.getValueAt(r, c).toString() + ", " +
                            myTable.getValueAt(r, ++c).toString() + " " +
                            myTable.getValueAt(r, ++c).toString();
              columnWidth = nameColumn / 7;
              // truncate the long names beyond the column width
              if (temp.length() >= columnWidth) temp = temp.substring(0, columnWidth - 1);

              // print the name
              g2d.drawString(temp, 0, linePosition);

            } else if (c == 3 && flag == 1) {
              // column 3 is skipped when flag is 1

            } else {
              String temp = myTable.getValueAt(r, c).toString();  // text
              columnWidth = columnWidthArray[c] / 7;

              // truncate to the column width, except column 7
              if (temp.length() > columnWidth && c != 7) temp = temp.substring(0, columnWidth);  // use columnWidth (based on character width) to truncate
              // print the data
              g2d.drawString(temp, columnPositionArray[c], linePosition);
            }
          }

        } // end of for each column

        // highlight (light gray) on every alternate row
        if (r % 2 == 0) {
          g2d.setPaint(new Color(221, 221, 221));
          // getImageableHeight() is used as the horizontal length of the row, as in the header and
          // footer.
          g2d.fillRect(0, linePosition, (int) pageFormat.getImageableHeight(), 10);
          g2d.setPaint(Color.black);
        }
        linePosition += 10;
      } // end of for each row

      linePosition += 30;  // leaves larger space between the body and footer

    } // end of printPage1


    /**
     * Prints columns 11-18 after the name column. Here the arrays are indexed from 0, so column c
     * is in slot c - startColumn.
     */
    private void printPage2(Graphics2D g2d, PageFormat pageFormat, int pageIndex) {
      int columnWidth = 0;
      int position = 0;
      int startColumn = 11;  // start at column 11
      int endColumn = 19;  // up to column 18
      int totalColumns = endColumn - startColumn;

      int[] columnPositionArray = new int[totalColumns];
      int[] columnWidthArray = new int[totalColumns];
      String[] columnNameArray = new String[totalColumns];

      // set fonts to print the data on the body
      g2d.setFont(Font8);
      fontMetrics = g2d.getFontMetrics();

      System.out.println("column name, width, position");

      // name column header
      String temp = "Name (Last, First Middle)";  // set width to nameColumn (1st column)
      columnWidth = nameColumn / 7;
      // The first data column starts at 166 pt, the same as on the first page, so the name column
      // lines up on all three pages.
      position += ((columnWidth * 5) + 11);
      if (temp.length() > columnWidth) temp = temp.substring(0, columnWidth);
      System.out.println(temp + ", " + nameColumn + ", " + position);
      g2d.drawString(temp, 0, 80);

      // column names 11-18
      for (int x = 0; x < totalColumns; x++) {
        columnNameArray[x] = myTable.getColumnName(x + startColumn);
        columnWidthArray[x] = myTable.getColumnModel().getColumn(x + startColumn).getWidth();
        columnPositionArray[x] = position;
        columnWidth = columnWidthArray[x] / 7;

        // set the position for the next column
        position += (columnWidth * 5);

        // truncate if greater than column width
        if (columnNameArray[x].length() > columnWidth) columnNameArray[x] = columnNameArray[x].substring(0, columnWidth);

        System.out.println(columnNameArray[x] + ", " + columnWidthArray[x] + ", " + position);
        g2d.drawString(columnNameArray[x], columnPositionArray[x], 80);
      }

      g2d.setPaint(Color.black);
      linePosition = 98;
      int startRow = maxRow * (pageIndex / 3);
      int rows = 0;
      for (int r = startRow; r < totalRow; r++) {
        rows++;
        if (rows > maxRow) break;

        // The name is rebuilt from columns 0-2 on each page so every page can be read on its own.
        if (rowB) { // if there is at least 1 row selected, then show only selected rows
          // name from columns 0-2
          temp = myTable.getValueAt(rowS[r], 0).toString() + ", " +
                  myTable.getValueAt(rowS[r], 1).toString() + " " +
                  myTable.getValueAt(rowS[r], 2).toString();
          columnWidth = nameColumn / 7;
          if (temp.length() >= columnWidth) temp = temp.substring(0, columnWidth - 1);
          g2d.drawString(temp, 0, linePosition);

        } else {  // shows whole table

          // name from columns 0-2
          temp = myTable.getValueAt(r, 0).toString() + ", " +
                  myTable.getValueAt(r, 1).toString() + " " +
                  myTable.getValueAt(r, 2).toString();
          columnWidth = nameColumn / 7;
          if (temp.length() >= columnWidth) temp = temp.substring(0, columnWidth - 1);
          g2d.drawString(temp, 0, linePosition);
        }

        for (int c = startColumn; c < endColumn; c++) {

          if (rowB) { // if there is at least 1 row selected, then show only selected rows
            //items are strings
            temp = myTable.getValueAt(rowS[r], c).toString();
            columnWidth = columnWidthArray[c - startColumn] / 7;
            if (temp.length() > columnWidth) temp = temp.substring(0, columnWidth);  // truncate based on columnWidth value
            g2d.drawString(temp, columnPositionArray[c - startColumn], linePosition);

          } else { // shows whole table

            //items are strings
            temp = myTable.getValueAt(r, c).toString();
            columnWidth = columnWidthArray[c - startColumn] / 7;
            if (temp.length() > columnWidth) temp = temp.substring(0, columnWidth);  // truncate based on columnWidth value
            g2d.drawString(temp, columnPositionArray[c - startColumn], linePosition);
          }

        } // end of for each column

        // add shade on every alternate row; shades row later than column names.
        if (r % 2 == 0) {
          g2d.setPaint(new Color(221, 221, 221));
          g2d.fillRect(0, linePosition, (int) pageFormat.getImageableHeight(), 10);
          g2d.setPaint(Color.black);
        }
        linePosition += 10;  // move to the next row

      } // end of for each row

      linePosition += 30;  // leaves larger space between the body and footer

    } // end of printPage2


    /**
     * Prints column 19 through the last table column. If the table has 19 or fewer columns,
     * totalColumns is 0 or less, and this page shows only names.
     */
    private void printPage3(Graphics2D g2d, PageFormat pageFormat, int pageIndex) {
      int columnWidth = 0;
      int position = 0;
      int startColumn = 19;  // start at column 19
      // The number of columns is read from the table when printing, not fixed as on the first two
      // pages.
      int endColumn = myTable.getColumnCount();  // show until last column
      int totalColumns = endColumn - startColumn;  // count how many columns

      int[] columnPositionArray = new int[totalColumns];
      int[] columnWidthArray = new int[totalColumns];
      String[] columnNameArray = new String[totalColumns];

      // set fonts to print the data on the body
      g2d.setFont(Font8);
      fontMetrics = g2d.getFontMetrics();

      // name column header
      String temp = "Name (Last, First Middle)";  // set width to nameColumn (1st column)
      columnWidth = nameColumn / 7;
      position += ((columnWidth * 5) + 11);
      if (temp.length() > columnWidth) temp = temp.substring(0, columnWidth);
      g2d.drawString(temp, 0, 80);

      // column names from 19 to the last column
      for (int x = 0; x < totalColumns; x++) {
        columnNameArray[x] = myTable.getColumnName(x + startColumn);
        columnWidthArray[x] = myTable.getColumnModel().getColumn(x + startColumn).getWidth();  // set width
        columnPositionArray[x] = position;
        columnWidth = columnWidthArray[x] / 7;

        // set the position for the next column
        position += (columnWidth * 5);

        // truncate if greater than column width
        if (columnNameArray[x].length() > columnWidth) columnNameArray[x] = columnNameArray[x].substring(0, columnWidth);

        System.out.println(columnNameArray[x] + ", " + columnWidthArray[x] + ", " + position);
        g2d.drawString(columnNameArray[x], columnPositionArray[x], 80);  // write column name 80 down
      }

      g2d.setPaint(Color.black);
      linePosition = 98;
      // Uses the same row block as the other two pages for this pageIndex.
      int startRow = maxRow * (pageIndex / 3);
      int rows = 0;
      for (int r = startRow; r < totalRow; r++) {
        rows++;
        if (rows > maxRow) break;

        if (rowB) {   // if there is at least 1 row selected, then show only selected rows

          // name from columns 0-2
          temp = myTable.getValueAt(rowS[r], 0).toString() + ", " +
                  myTable.getValueAt(rowS[r], 1).toString() + " " +
                  myTable.getValueAt(rowS[r], 2).toString();
          columnWidth = nameColumn / 7;
          if (temp.length() >= columnWidth) temp = temp.substring(0, columnWidth - 1);  // truncate
          g2d.drawString(temp, 0, linePosition);

        } else { // shows whole table

          temp = myTable.getValueAt(r, 0).toString() + ", " +
                  myTable.getValueAt(r, 1).toString() + " " +
                  myTable.getValueAt(r, 2).toString();
          columnWidth = nameColumn / 7;
          if (temp.length() >= columnWidth) temp = temp.substring(0, columnWidth - 1);
          g2d.drawString(temp, 0, linePosition);
        }

        for (int c = startColumn; c < endColumn; c++) {

          if (rowB) { // if there is at least 1 row selected, then show only selected rows
            //items are strings
            temp = myTable.getValueAt(rowS[r], c).toString();
            columnWidth = columnWidthArray[c - startColumn] / 7;
            if (temp.length() > columnWidth) temp = temp.substring(0, columnWidth);  // truncate based on columnWidth value
            g2d.drawString(temp, columnPositionArray[c - startColumn], linePosition);

          } else { // shows whole datatable

            //items are strings
            temp = myTable.getValueAt(r, c).toString();
            columnWidth = columnWidthArray[c - startColumn] / 7;
            if (temp.length() > columnWidth) temp = temp.substring(0, columnWidth);  // truncate based on columnWidth value
            g2d.drawString(temp, columnPositionArray[c - startColumn], linePosition);
          }

        } // end of for each column

        // add shade on every alternate row; shades row later than column names.
        if (r % 2 == 0) {
          g2d.setPaint(new Color(221, 221, 221));
          g2d.fillRect(0, linePosition, (int) pageFormat.getImageableHeight(), 10);  // int x,int y,int width,int height
          g2d.setPaint(Color.black);
        }
        linePosition += 10;  // move to the next row

      } // end of for each row

      linePosition += 30;  // leaves larger space between the body and footer

    } // end of printPage3


    //The current system date and time, 3 seconds ahead
    private String currentSystemDate() {
      String dateformat="MM/dd/yyyy" ;
      String timeformat = " hh:mm:ss ";
      String currtime=null, currdate=null,repdate=null,reptime=null;
      SimpleDateFormat dateform = new SimpleDateFormat();
      SimpleDateFormat timeform = new SimpleDateFormat();
      GregorianCalendar realDate = new GregorianCalendar();
      // The printed time is moved 3 seconds past the moment of the call.
      realDate.add(Calendar.SECOND, 3); // set 3 second Interval
      dateform.applyPattern(dateformat);
      currdate= dateform.format(realDate.getTime());
      timeform.applyPattern(timeformat);
      currtime=timeform.format(realDate.getTime());
      repdate = currdate + " " + currtime;
      return repdate;
    }


    //Prints the header on the top of each page
    private void printHeader(Graphics2D g2d, PageFormat pageFormat, int pageIndex) {
      //Translate the origin to be at the top, left corner of the imageable area
      double positionY = 54;
      // Moves the origin down 36 pt, and across by the imageable Y value. All later drawing on
      // this page, including body rows, uses this origin.
      g2d.translate(pageFormat.getImageableY(), 36);

      //Width = the width of the imageable area, Height = 54.
      g2d.setStroke(new BasicStroke(1.0f));
      // The header box is 54 pt tall and spans getImageableHeight() across the page.
      Rectangle2D.Double border = new Rectangle2D.Double(0, 0, pageFormat.getImageableHeight(), positionY);
      g2d.draw(border);

      //Print district in upper left of header rectangle
      g2d.setFont(Font8);
      FontMetrics fontMetrics = g2d.getFontMetrics();
      g2d.drawString("DISTRICT : " + getCodeItem(district, "districts"),3, 9);

      // print school name on line 2
      g2d.setFont(Font8);
      fontMetrics = g2d.getFontMetrics();

      String s;
      // "All" skips the database lookup. Any other value is looked up for the year and district,
      // and prints an empty name if nothing matches.
      if (!school.equals("All")) {
        s = "SCHOOL : " + getSchool();  // get school name
      }
      else s = "SCHOOL : All";
      g2d.drawString(s,3, (int)positionY-5);

      // date and time
      g2d.setFont(Font8);
      fontMetrics = g2d.getFontMetrics();
      s = currentSystemDate();
      // Right-aligns the date with a 9 pt gap from the box's right edge.
      double positionX = pageFormat.getImageableHeight() - (fontMetrics.stringWidth(s) + 9);  // -9 is empty space
      g2d.drawString(s, (int)(positionX), 9);

      // application name
      g2d.setFont(Font6);
      fontMetrics = g2d.getFontMetrics();
      s = "PrintEmpList";
      positionX = pageFormat.getImageableHeight() - (fontMetrics.stringWidth(s) + 9);
      g2d.drawString(s, (int)positionX, (int)positionY-5);


      g2d.setFont(Font18);
      fontMetrics = g2d.getFontMetrics();
      s = "EMPLOYEE LIST";
      positionX = pageFormat.getImageableHeight()/2.0 - (fontMetrics.stringWidth(s)/2);
      g2d.drawString(s, (int)positionX, 28);

      g2d.setFont(Font10);
      fontMetrics = g2d.getFontMetrics();
      // The total counts all three column pages of every block. For example, 80 rows gives "PAGE 1
      // of 9".
      s = "PAGE " + (pageIndex + 1) +" of " + pageCount;
      positionX = pageFormat.getImageableHeight()/2.0 - (fontMetrics.stringWidth(s)/2);
      g2d.drawString(s, (int)positionX, 70);

      // credit line
      g2d.setFont(Font6);
      fontMetrics = g2d.getFontMetrics();
      s = "EMPLOYEE LIST by Acmeware - Software that Empowers Educators.";
      // The credit line is drawn at imageable width minus 5. On this landscape page that places it
      // near the bottom.
      g2d.drawString(s,0,(int)pageFormat.getImageableWidth()-5);
    }


    //Prints the footer on the bottom of each page
    void printFooter(Graphics2D g2d, PageFormat pageFormat, int pageIndex) {

      // print the search criteria
      //Set footer font
      g2d.setFont(Font7);

      // Lists every filter value as it was passed in, with raw codes rather than the names looked
      // up for the header.
      s = "SELECTION CRITERIA: school year: " + year + ",  district: " + district + ",  school: " + school +
          ",  certType: " + certType + ",  cert expire by: " + expireBefore + ", " +
          " certArea: " + certArea + ",  hqArea: " + hqArea +
          ",  degree: " + degree + ",  obj: " + obj + ",  func: " + func + ",  gender: " + sex +
          ",  race: " + race + ", status: " + status + ",  job class: " + jobClass + ".";

      // The footer is centered on the page. If it is wider than the page, it is pinned to the left
      // edge (0) and runs off the right side.
      double xPosition = (pageFormat.getImageableHeight()/2.0) - (fontMetrics.stringWidth(s)/2);  // centralized/middle of page
      if (xPosition < 0) xPosition = 0;  // if string length above the imageablewidth
      g2d.drawString(s, (int)xPosition, linePosition);  // print it at the middle
    }


    // to get the DISTRICT
    private String getCodeItem(String code, String searchIndex) {
      // Reads the code list named by searchIndex and returns the first entry that starts with
      // code, trimmed. Returns "" when nothing matches.
      manualReader loader = new manualReader();  // for loading codes file (meaning of codes)
      Vector tempVector = loader.getVector(searchIndex);  // all code entries for the given search index
      // A blank first entry is dropped before matching, so it can never be returned.
      if (MiscFunctions.isEmptyOrNull(tempVector.get(0).toString())) tempVector.remove(0);  // blank 1st item; remove first
      int len = tempVector.size();
      String temp = "";
      for (int i = 0; i < len; i++) {
        temp = tempVector.get(i).toString().trim();
        // This is a prefix match, so a short code matches the first longer entry that begins with
        // it.
        if (!code.equals("") && temp.startsWith(code)) return temp;
      }
      System.out.println("District Not Found!!");
      return "";
    }


    // to get the school
    private String getSchool() {
      // Rows come back sorted by school code, and the first whose trimmed code equals school is
      // used.
      String SQL = "select distinct spschool, spname from sponsor where spyear = ? and spdistrict = ?" +
                   " and spschool is not null and spname is not null order by spschool";

      PreparedStatement stmt = null;
      try {
        Connection conn = PAMSFrame.getConnection();
        stmt = conn.prepareStatement(SQL);
        stmt.setString(1, year);
        stmt.setString(2, district);
        ResultSet rs = stmt.executeQuery();
        // The cursor is moved to just before the first row, so next() starts from the first row.
        rs.beforeFirst();
        String schoolName = "";
        boolean found = false;
        while (rs.next()) {
          schoolName = rs.getString(1).trim();
          if(schoolName.equals(school)) {
            found = true;
            break;
          }
        }
        // If no row matches, the result is "", and the header shows "SCHOOL : " with nothing after
        // it.
        if (!found) {
          System.out.println("SQL query: " + SQL);
          rs.close();
          return "";
        }
        // schoolName is the name of school for the chosen school
        schoolName = schoolName + " " + rs.getString(2).trim();
        rs.close();
        return schoolName;

      } catch (SQLException e) {
        System.out.println("SQL error in getSchool() in PrintEmpList!");
        e.printStackTrace();
      } catch (Exception ex) {
        System.out.println("Error in getSchool() in PrintEmpList! \n" + SQL);
        ex.printStackTrace();
      } finally {
        if (stmt != null) {
          try { stmt.close(); } catch (SQLException e) { e.printStackTrace(); }
        }
      }
      // Any SQL or other error also leaves the school name empty.
      return "";
    }

  } // end of Document class
} // end of PrintEmpList class
