/*
 * Prints one portrait page of labels from a Vector of rows, each row itself a Vector whose first
 * six elements are read as name, birth date, gender, school, grade and homeroom. The constructor
 * wraps the caller's rows in the inner Document printable, puts it in a one-page Book and sends
 * the job to the default printer with no dialog. Document.print then draws the labels three
 * across, one label row every 72 points down. It draws every row on that single page.
 */
package pams.health;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.print.Book;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.Printable;
import java.awt.print.PrinterJob;
import java.util.Vector;

import javax.swing.JTable;

/**
 * Creating an instance starts the print job, because all printing happens inside the constructor.
 */
public class hePrintLabel {
  int pageCount;
  int rowCount = 0;
  private Font Font16 = new Font ("arial", Font.BOLD, 16);
  private Font Font11 = new Font ("arial", Font.BOLD, 11);
  private Font Font8 = new Font ("arial", Font.PLAIN, 8);
  private Font Font7 = new Font ("arial", Font.PLAIN, 7);
  private Font Font6 = new Font ("arial", Font.BOLD, 6);
  private JTable table;
  private int[] print;
  public boolean rowB = true;
  private int skipRow;
  int type;

  /**
   * rowCount takes the number of rows, but the Book always gets exactly one page, so every label
   * must fit on that page. An exception from the print call is caught and its stack trace printed,
   * so the caller never learns that the job failed.
   */
  public hePrintLabel (Vector vec) {
    this.table = table;
    // getPrinterJob returns a job for the default print service, and defaultPage gives that job's
    // default format, which is forced to portrait before it is paired with the printable.
    PrinterJob printJob = PrinterJob.getPrinterJob ();
    PageFormat portrait = printJob.defaultPage ();
    portrait.setOrientation (PageFormat.PORTRAIT);
    Book book = new Book ();
    rowCount = vec.size ();
    pageCount = 1;
    // The third argument of append is how many pages the printable is asked for; with 1, the print
    // system only asks Document.print for page index 0.
    book.append (new Document (vec), portrait, pageCount);
    printJob.setPageable (book);

      // print is called at once with no printDialog, so output goes to the job's default printer
      // without asking the user.
      try {
        printJob.print ();
      }
      catch (Exception ex){
        ex.printStackTrace ();
      }
  }

//======================================================================
  private class Document implements Printable {
    /**
     * After construction this field refers to the caller's own Vector, not to a copy.
     */
    Vector aVec = new Vector ();
    /**
     * thisPage counts the distinct page indexes seen, and lastPage remembers the index of the
     * previous call; both only feed the console trace.
     */
    int thisPage = -1;
    int lastPage = -1;

    Document (Vector theVec) {
      aVec = theVec;
    }

  /**
   * Draws every row onto the page it is handed and always reports PAGE_EXISTS, leaving the page
   * count to the one-page Book.
   */
  public int print (Graphics g, PageFormat pageFormat, int page) {

      System.out.println("thisPage, lastPage = " + thisPage + lastPage);

      // thisPage rises only when the index is larger than the last one seen, so repeated calls for
      // page 0 leave it at 0 after the first call.
      if (lastPage < page)
        thisPage++;
      lastPage = page;

      System.out.println("thisPage, lastPage = " + thisPage + lastPage);

      Graphics2D g2d = (Graphics2D) g;
      // The 600 by 730 clip matches the imageable area that the replacement Paper below declares.
      g2d.setClip (0,0,600,730);
       // A fresh Paper has the default size; after this area is set and the Paper installed, the
       // portrait format reports an imageable origin of 0, 0, a width of 600 and a height of 730.
       Paper p = new Paper ();
       // 72 per inch.
      p.setImageableArea (0, 0, 600, 730);
      pageFormat.setPaper (p);
      p = null;
      int PX = (int)pageFormat.getImageableX();
      int PY = (int)pageFormat.getImageableY();
      int WIDTH = (int)pageFormat.getImageableWidth();
      int HEIGHT = (int)pageFormat.getImageableHeight();
      pageFormat = null;
      // Translating by the imageable origin, 0 and 0 here, leaves the drawing coordinates
      // unchanged.
      g2d.translate (PX, PY);

      FontMetrics fontMetrics = g2d.getFontMetrics ();
      // labelIncrement moves every label 15 points down: with WIDTH at 600, the first row's name
      // line lands at 600 - (565 - 15) = 50.
      int pos = 9, labelIncrement = 15;
      // vertical distance between label rows
      int labelIncrement2 = 72;

      g2d.setPaint (Color.black);
      // Every label line is drawn in the 8-point plain font.
      g2d.setFont (Font8);
      fontMetrics = g2d.getFontMetrics ();

      String name,dob,gender,school,grade,homeroom;
      String name2,dob2,gender2,school2,grade2,homeroom2;
      String name3,dob3,gender3,school3,grade3,homeroom3;
      // The three label columns start 200 points apart, at x = 21, 221 and 421.
      int xpos = 21;
      int xpos2 = 221;
      int xpos3 = 421;
      // counter is the label row index: it rises once per pass, and each pass draws one row of up
      // to three labels.
      int counter = 0;

      // Labels are printed three per row; the last row may hold one or two.
      for (int i=0; i < aVec.size(); i++) {
          // The index moves in steps of three, so the two-label and one-label cases are only
          // reached on the final row. Two rows left take this branch, one row left takes the next,
          // and three or more take the full branch. For 5 rows, the first pass draws rows 0 to 2,
          // and the second pass, at index 3, draws rows 3 and 4.
          if (i == aVec.size() - 2) {
              // Each row Vector must hold at least six elements; a missing element throws an index
              // exception and a null one throws on toString.
              Vector insideVec = (Vector) aVec.elementAt(i);
              name = insideVec.elementAt(0).toString();
              dob = insideVec.elementAt(1).toString();
              gender = insideVec.elementAt(2).toString();
              school = insideVec.elementAt(3).toString();
              grade = insideVec.elementAt(4).toString();
              homeroom = insideVec.elementAt(5).toString();
              Vector insideVec2 = (Vector) aVec.elementAt(i + 1);
              name2 = insideVec2.elementAt(0).toString();
              dob2 = insideVec2.elementAt(1).toString();
              gender2 = insideVec2.elementAt(2).toString();
              school2 = insideVec2.elementAt(3).toString();
              grade2 = insideVec2.elementAt(4).toString();
              homeroom2 = insideVec2.elementAt(5).toString();

              // Row 0 uses the base offsets; later rows subtract 72 * counter inside the bracket,
              // which moves them that many points down the page.
              if (counter == 0) {
                  g2d.drawString(name, xpos, (WIDTH - (565 - labelIncrement)));
                  g2d.drawString(dob + " " + gender, xpos, (WIDTH - (555 - labelIncrement)));
                  g2d.drawString(grade + " " + school, xpos, (WIDTH - (545 - labelIncrement)));
                  g2d.drawString(homeroom, xpos, (WIDTH - (535 - labelIncrement)));
                  g2d.drawString("", xpos, (WIDTH - (525 - labelIncrement)));

                  g2d.drawString(name2, xpos2, (WIDTH - (565 - labelIncrement)));
                  g2d.drawString(dob2 + " " + gender2, xpos2, (WIDTH - (555 - labelIncrement)));
                  g2d.drawString(grade2 + " " + school2, xpos2, (WIDTH - (545 - labelIncrement)));
                  g2d.drawString(homeroom2, xpos2, (WIDTH - (535 - labelIncrement)));
                  g2d.drawString("", xpos2, (WIDTH - (525 - labelIncrement)));

              } else {
                  g2d.drawString(name, xpos, (WIDTH - (565 - labelIncrement - labelIncrement2 * counter)));
                  g2d.drawString(dob + " " + gender, xpos, (WIDTH - (555 - labelIncrement - labelIncrement2 * counter)));
                  g2d.drawString(grade + " " + school, xpos, (WIDTH - (545 - labelIncrement - labelIncrement2 * counter)));
                  g2d.drawString(homeroom, xpos, (WIDTH - (535 - labelIncrement - labelIncrement2 * counter)));
                  g2d.drawString("", xpos, (WIDTH - (525 - labelIncrement - labelIncrement2 * counter)));

                  g2d.drawString(name2, xpos2, (WIDTH - (565 - labelIncrement - labelIncrement2 * counter)));
                  g2d.drawString(dob2 + " " + gender2, xpos2, (WIDTH - (555 - labelIncrement - labelIncrement2 * counter)));
                  g2d.drawString(grade2 + " " + school2, xpos2, (WIDTH - (545 - labelIncrement - labelIncrement2 * counter)));
                  g2d.drawString(homeroom2, xpos2, (WIDTH - (535 - labelIncrement - labelIncrement2 * counter)));
                  g2d.drawString("", xpos2, (WIDTH - (525 - labelIncrement - labelIncrement2 * counter)));
              }
              // This extra step plus the loop's own step passes both rows and ends the loop.
              i += 1;
          }
          else if (i == aVec.size() - 1) {
              // Only one row is left, and it goes in the left column.
              Vector insideVec = (Vector) aVec.elementAt(i);
              name = insideVec.elementAt(0).toString();
              dob = insideVec.elementAt(1).toString();
              gender = insideVec.elementAt(2).toString();
              school = insideVec.elementAt(3).toString();
              grade = insideVec.elementAt(4).toString();
              homeroom = insideVec.elementAt(5).toString();
              if (counter == 0) {

                  g2d.drawString(name, xpos, (WIDTH - (565 - labelIncrement)));
                  g2d.drawString(dob + " " + gender, xpos, (WIDTH - (555 - labelIncrement)));
                  g2d.drawString(grade + " " + school, xpos, (WIDTH - (545 - labelIncrement)));
                  g2d.drawString(homeroom, xpos, (WIDTH - (535 - labelIncrement)));
                  g2d.drawString("", xpos, (WIDTH - (525 - labelIncrement)));

              } else {
                  g2d.drawString(name, xpos, (WIDTH - (565 - labelIncrement - labelIncrement2 * counter)));
                  g2d.drawString(dob + " " + gender, xpos, (WIDTH - (555 - labelIncrement - labelIncrement2 * counter)));
                  g2d.drawString(grade + " " + school, xpos, (WIDTH - (545 - labelIncrement - labelIncrement2 * counter)));
                  g2d.drawString(homeroom, xpos, (WIDTH - (535 - labelIncrement - labelIncrement2 * counter)));
                  g2d.drawString("", xpos, (WIDTH - (525 - labelIncrement - labelIncrement2 * counter)));

              }
              // The extra step ends the loop, which was already on the last row.
              i += 1;
          }
          else {
              // Three or more rows remain here, so indexes i + 1 and i + 2 exist.
              Vector insideVec = (Vector) aVec.elementAt(i);
              name = insideVec.elementAt(0).toString();
              dob = insideVec.elementAt(1).toString();
              gender = insideVec.elementAt(2).toString();
              school = insideVec.elementAt(3).toString();
              grade = insideVec.elementAt(4).toString();
              homeroom = insideVec.elementAt(5).toString();

              Vector insideVec2 = (Vector) aVec.elementAt(i + 1);
              name2 = insideVec2.elementAt(0).toString();
              dob2 = insideVec2.elementAt(1).toString();
              gender2 = insideVec2.elementAt(2).toString();
              school2 = insideVec2.elementAt(3).toString();
              grade2 = insideVec2.elementAt(4).toString();
              homeroom2 = insideVec2.elementAt(5).toString();

              Vector insideVec3 = (Vector) aVec.elementAt(i + 2);
              name3 = insideVec3.elementAt(0).toString();
              dob3 = insideVec3.elementAt(1).toString();
              gender3 = insideVec3.elementAt(2).toString();
              school3 = insideVec3.elementAt(3).toString();
              grade3 = insideVec3.elementAt(4).toString();
              homeroom3 = insideVec3.elementAt(5).toString();

              // Traces the three names of each full label row to the console.
              System.out.println(name + " " + name2 + " " + name3);
              if (counter == 0) {
                  System.out.println("counter = 0");

                  g2d.drawString(name, xpos, (WIDTH - (565 - labelIncrement)));
                  g2d.drawString(dob + " " + gender, xpos, (WIDTH - (555 - labelIncrement)));
                  g2d.drawString(grade + " " + school, xpos, (WIDTH - (545 - labelIncrement)));
                  g2d.drawString(homeroom, xpos, (WIDTH - (535 - labelIncrement)));
                  g2d.drawString("", xpos, (WIDTH - (525 - labelIncrement)));

                  g2d.drawString(name2, xpos2, (WIDTH - (565 - labelIncrement)));
                  g2d.drawString(dob2 + " " + gender2, xpos2, (WIDTH - (555 - labelIncrement)));
                  g2d.drawString(grade2 + " " + school2, xpos2, (WIDTH - (545 - labelIncrement)));
                  g2d.drawString(homeroom2, xpos2, (WIDTH - (535 - labelIncrement)));
                  g2d.drawString("", xpos2, (WIDTH - (525 - labelIncrement)));

                  g2d.drawString(name3, xpos3, (WIDTH - (565 - labelIncrement)));
                  g2d.drawString(dob3 + " " + gender3, xpos3, (WIDTH - (555 - labelIncrement)));
                  g2d.drawString(grade3 + " " + school3, xpos3, (WIDTH - (545 - labelIncrement)));
                  g2d.drawString(homeroom3, xpos3, (WIDTH - (535 - labelIncrement)));
                  g2d.drawString("", xpos3, (WIDTH - (525 - labelIncrement)));


              } else {
                  g2d.drawString(name, xpos, (WIDTH - (565 - labelIncrement - labelIncrement2 * counter)));
                  g2d.drawString(dob + " " + gender, xpos, (WIDTH - (555 - labelIncrement - labelIncrement2 * counter)));
                  g2d.drawString(grade + " " + school, xpos, (WIDTH - (545 - labelIncrement - labelIncrement2 * counter)));
                  g2d.drawString(homeroom, xpos, (WIDTH - (535 - labelIncrement - labelIncrement2 * counter)));
                  g2d.drawString("", xpos, (WIDTH - (525 - labelIncrement - labelIncrement2 * counter)));

                  g2d.drawString(name2, xpos2, (WIDTH - (565 - labelIncrement - labelIncrement2 * counter)));
                  g2d.drawString(dob2 + " " + gender2, xpos2, (WIDTH - (555 - labelIncrement - labelIncrement2 * counter)));
                  g2d.drawString(grade2 + " " + school2, xpos2, (WIDTH - (545 - labelIncrement - labelIncrement2 * counter)));
                  g2d.drawString(homeroom2, xpos2, (WIDTH - (535 - labelIncrement - labelIncrement2 * counter)));
                  g2d.drawString("", xpos2, (WIDTH - (525 - labelIncrement - labelIncrement2 * counter)));

                  g2d.drawString(name3, xpos3, (WIDTH - (565 - labelIncrement - labelIncrement2 * counter)));
                  g2d.drawString(dob3 + " " + gender3, xpos3, (WIDTH - (555 - labelIncrement - labelIncrement2 * counter)));
                  g2d.drawString(grade3 + " " + school3, xpos3, (WIDTH - (545 - labelIncrement - labelIncrement2 * counter)));
                  g2d.drawString(homeroom3, xpos3, (WIDTH - (535 - labelIncrement - labelIncrement2 * counter)));
                  g2d.drawString("", xpos3, (WIDTH - (525 - labelIncrement - labelIncrement2 * counter)));
              }
              // Two extra steps plus the loop's own step move i to the first row of the next label
              // row.
              i += 1;
              i += 1;
          }
          counter++;
      }


      return Printable.PAGE_EXISTS;
      }
  }
}
