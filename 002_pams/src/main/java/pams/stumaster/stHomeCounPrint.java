/*
 * Prints rows start to end of a JTable as landscape roster pages of up to 33 rows each, under a
 * header. After the last row come gender and ethnic tallies for the whole table and for one
 * homeroom, an optional certification sentence, and signature lines. The constructor works out the
 * page count, wraps a Document in a Book and prints at once. The Book then calls Document.print
 * once per page index. That method works out its slice of rows from the index, start and rowCount,
 * and calls the two breakdown methods to draw both tally blocks side by side at one y.
 */
package pams.stumaster;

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
import java.util.Vector;

import javax.swing.JTable;

public class stHomeCounPrint {

  /**
   * Number of pages given to the Book; Document.print also shows it as the "of N" in each page
   * header and checks the page index against it.
   */
  int pageCount;
  /**
   * Holds two things in turn: first the number of rows to print (end - start), then, once the
   * constructor resets it, the end index. Document.print draws rows below that index and draws the
   * totals when its loop reaches it.
   */
  int rowCount = 0;
  /**
   * Rows per page. The row slice and the page-break check in Document.print both use it, and the
   * constructor's remainder test uses the same value as the literal 33.
   */
  public static final int maxRowCount = 33;
  private Font Font18 = new Font("helvetica", Font.BOLD, 18);
  private Font Font12 = new Font("helvetica", Font.BOLD, 12);
  private Font Font9 = new Font("helvetica", Font.BOLD, 9);
  private Font Font8 = new Font("helvetica", Font.PLAIN, 8);
  private Font Font7 = new Font("helvetica", Font.PLAIN, 7);
  private Font Font6 = new Font("helvetica", Font.BOLD, 6);

  private JTable table;
  String school;
  String title;
  /**
   * start is the index of the first table row printed and end is one past the last, so rows start
   * to end-1 are listed.
   */
  int start;
  int end;
  Vector headers;
  /**
   * When true, the certification sentence is drawn above the signature lines.
   */
  boolean certM = false;
  /**
   * Text shown after "as of" in the title and at the end of the certification sentence.
   */
  String swsAsOfDate;

  //constructor.
  public stHomeCounPrint(JTable table, Vector headers, String school, String title, int start, int end, boolean certmessage, String asofdate) {
    // Saves the arguments, then builds and runs the print job straight away. Creating an instance
    // is what sends the report to the printer; no further call is needed.
    this.table = table;
    this.headers = headers;
    this.school = school;
    this.title = title;
    this.start = start;
    this.end = end;
    this.certM = certmessage;
    this.swsAsOfDate = asofdate;

    PrinterJob printJob = PrinterJob.getPrinterJob();

    // The printer's default page turned to landscape. Its imageable height decides whether the
    // totals block needs a page of its own.
    PageFormat landscape = printJob.defaultPage();
    landscape.setOrientation(PageFormat.LANDSCAPE);

    Book book = new Book();

    try {
      System.out.println("sTee " + start + " ENee " + end);
      // For example, start 0 and end 40 give 40 rows.
      rowCount = end - start;
      System.out.println("rxc " + rowCount);
    }
    catch (Exception e) {
      System.out.println(e);
    }

    // Ceiling division. For 40 rows, 40 / 33 gives 1 and the remainder of 7 adds a second page.
    // For 33 rows with an imageable height of 468, there is 1 page, but 83 + 33 * 10 + 80 = 493
    // exceeds 468, so a second page holds only the totals.
    this.pageCount = rowCount / this.maxRowCount;
    if ( (rowCount % 33) > 0) this.pageCount += 1;
    // The totals and signature lines need 80 points below the last row; when the last page has no
    // room for them they get a page of their own.
    if (rowCount > 0 && 83 + (rowCount - (this.pageCount - 1) * maxRowCount) * 10 + 80 > landscape.getImageableHeight()) this.pageCount += 1;

    // From here on rowCount is an index, not a count. Document.print needs it to stop the row loop
    // and to know when to draw the totals.
    rowCount = end;
    // The Book asks the same Document for every page index from 0 to pageCount - 1, each with the
    // landscape format.
    book.append(new Document(this.table), landscape, this.pageCount);

    printJob.setPageable(book);
    try {
      // Prints without showing a dialog. A failure only prints a stack trace, and the constructor
      // returns either way.
      printJob.print();
    } catch (Exception PrintException) {
      PrintException.printStackTrace();
    }
  }

  /**
   * Tallies every row of the table, not only start to end, by gender and ethnic code, and draws
   * the grand-total block at x 350 from y downward. The counting matches create_breakdownH without
   * the homeroom filter.
   */
  public void create_breakdownList(JTable t, java.awt.Graphics g, int y) {
    JTable myTable = t;
    Graphics2D g2d = (Graphics2D) g;
    int newY = y;
    String value = "";

    int counter = 0;

    int whiteMale = 0;
    int whiteFemale = 0;
    int blackMale = 0;
    int blackFemale = 0;
    int hispMale = 0;
    int hispFemale = 0;
    int asianMale = 0;
    int asianFemale = 0;
    int natMale = 0;
    int natFemale = 0;
    int otherMale = 0;
    int otherFemale = 0;

    int other = 0;
    int gen = 0;
    int eth = 0;

    // Finds the "Gender" column by name among columns 0 to 8 and stops at the first match; with no
    // match it uses column 9. The "Ethnic" search below works the same way.
    if (t.getColumnName(0).toString().equals("Gender")) {
      gen = 0;
    } else if (t.getColumnName(1).toString().equals("Gender")) {
      gen = 1;
    } else if (t.getColumnName(2).toString().equals("Gender")) {
      gen = 2;
    } else if (t.getColumnName(3).toString().equals("Gender")) {
      gen = 3;
    } else if (t.getColumnName(4).toString().equals("Gender")) {
      gen = 4;
    } else if (t.getColumnName(5).toString().equals("Gender")) {
      gen = 5;
    } else if (t.getColumnName(6).toString().equals("Gender")) {
      gen = 6;
    } else if (t.getColumnName(7).toString().equals("Gender")) {
      gen = 7;
    } else if (t.getColumnName(8).toString().equals("Gender")) {
      gen = 8;
    } else {
      gen = 9;
    }

    if (t.getColumnName(0).toString().equals("Ethnic")) {
      eth = 0;
    } else if (t.getColumnName(1).toString().equals("Ethnic")) {
      eth = 1;
    } else if (t.getColumnName(2).toString().equals("Ethnic")) {
      eth = 2;
    } else if (t.getColumnName(3).toString().equals("Ethnic")) {
      eth = 3;
    } else if (t.getColumnName(4).toString().equals("Ethnic")) {
      eth = 4;
    } else if (t.getColumnName(5).toString().equals("Ethnic")) {
      eth = 5;
    } else if (t.getColumnName(6).toString().equals("Ethnic")) {
      eth = 6;
    } else if (t.getColumnName(7).toString().equals("Ethnic")) {
      eth = 7;
    } else if (t.getColumnName(8).toString().equals("Ethnic")) {
      eth = 8;
    } else {
      eth = 9;
    }

    System.out.println("grand gen >" + gen + "< eth >" + eth + "<");

    for (int i = 0; i < myTable.getRowCount(); i++) {
      // Every row adds to the grand total, even one whose code matches none of the tallies below.
      counter++;
      String gender = "";
      String ethnic = "";
      String code = "";

      // String.valueOf turns a null cell into the text "null", which is then replaced: a null
      // gender becomes "0" and a null ethnic becomes "10".
      gender = String.valueOf(myTable.getValueAt(i, gen)).trim();
      if (gender.equals("null")) {
        gender = "0";
      }
      ethnic = String.valueOf(myTable.getValueAt(i, eth)).trim();
      if (ethnic.equals("null")) {
        ethnic = "10";
      }

      // Gender "F" with ethnic "2" gives "F2" and counts in hispFemale. A null gender with ethnic
      // "9" gives "09" and counts in other. A null ethnic gives, say, "M10", which matches no
      // branch and so counts only in the total.
      code = gender + ethnic;

      if (code.equals("M0")) {
        whiteMale++;
      } else if (code.equals("F0")) {
        whiteFemale++;
      } else if (code.equals("M1")) {
        blackMale++;
      } else if (code.equals("F1")) {
        blackFemale++;
      } else if (code.equals("M2")) {
        hispMale++;
      } else if (code.equals("F2")) {
        hispFemale++;
      } else if (code.equals("M3")) {
        asianMale++;
      } else if (code.equals("F3")) {
        asianFemale++;
      } else if (code.equals("M4")) {
        natMale++;
      } else if (code.equals("F4")) {
        natFemale++;
      } else if (code.equals("M9")) {
        otherMale++;
      } else if (code.equals("F9")) {
        otherFemale++;
      } else if (code.equals("09")) {
        other++;
      }

    }

    String myCounter = String.valueOf(counter).trim();
    // The total line comes first. Fifteen points below it is a row of code labels spaced 30 apart
    // from x 410, then the Male and Female rows 10 apart. The N/A column gets a number only in the
    // Female row, taken from other.
    g2d.drawString("GRAND TOTAL:  " + myCounter, 350, newY);

    newY += 15;
    g2d.drawString("Ethnic code:", 350, newY);
    g2d.drawString("Wht", 410, newY);
    g2d.drawString("Blk", 440, newY);
    g2d.drawString("His", 470, newY);
    g2d.drawString("Asn", 500, newY);
    g2d.drawString("Nat", 530, newY);
    g2d.drawString("Oth", 560, newY);
    g2d.drawString("N/A", 590, newY);
    newY += 10;

    g2d.drawString("Male:", 350, newY);
    value = String.valueOf(whiteMale).trim();
    g2d.drawString(value, 410, newY);
    value = String.valueOf(blackMale).trim();
    g2d.drawString(value, 440, newY);
    value = String.valueOf(hispMale).trim();
    g2d.drawString(value, 470, newY);
    value = String.valueOf(asianMale).trim();
    g2d.drawString(value, 500, newY);
    value = String.valueOf(natMale).trim();
    g2d.drawString(value, 530, newY);
    value = String.valueOf(otherMale).trim();
    g2d.drawString(value, 560, newY);
    newY += 10;

    g2d.drawString("Female:", 350, newY);
    value = String.valueOf(whiteFemale).trim();
    g2d.drawString(value, 410, newY);
    value = String.valueOf(blackFemale).trim();
    g2d.drawString(value, 440, newY);
    value = String.valueOf(hispFemale).trim();
    g2d.drawString(value, 470, newY);
    value = String.valueOf(asianFemale).trim();
    g2d.drawString(value, 500, newY);
    value = String.valueOf(natFemale).trim();
    g2d.drawString(value, 530, newY);
    value = String.valueOf(otherFemale).trim();
    g2d.drawString(value, 560, newY);
    value = String.valueOf(other).trim();
    g2d.drawString(value, 590, newY);

  }
  /**
   * Same tally as create_breakdownList, but only for rows whose "Teacher/Counselor" cell, trimmed,
   * equals Homeroom. Null on either side becomes "", so a null Homeroom matches empty or null
   * cells. Draws the class block at x 80, to the left of the grand block and at the same y.
   */
  public void create_breakdownH(JTable t, java.awt.Graphics g, int y, String Homeroom) {
    JTable myTable = t;
    Graphics2D g2d = (Graphics2D) g;
    int newY = y;
    String homeroom = String.valueOf(Homeroom).trim();
    if (homeroom.equals("null"))  homeroom = "";
    String value = "";

    int counter = 0;

    int whiteMale = 0;
    int whiteFemale = 0;
    int blackMale = 0;
    int blackFemale = 0;
    int hispMale = 0;
    int hispFemale = 0;
    int asianMale = 0;
    int asianFemale = 0;
    int natMale = 0;
    int natFemale = 0;
    int otherMale = 0;
    int otherFemale = 0;

    int other = 0;
    int gen = 0;
    int eth = 0;
    int hm = 0;

    // Here the column searches cover columns 0 to 9 and fall back to 10, one column more than in
    // create_breakdownList.
    if (t.getColumnName(0).toString().equals("Gender")) {
      gen = 0;
    } else if (t.getColumnName(1).toString().equals("Gender")) {
      gen = 1;
    } else if (t.getColumnName(2).toString().equals("Gender")) {
      gen = 2;
    } else if (t.getColumnName(3).toString().equals("Gender")) {
      gen = 3;
    } else if (t.getColumnName(4).toString().equals("Gender")) {
      gen = 4;
    } else if (t.getColumnName(5).toString().equals("Gender")) {
      gen = 5;
    } else if (t.getColumnName(6).toString().equals("Gender")) {
      gen = 6;
    } else if (t.getColumnName(7).toString().equals("Gender")) {
      gen = 7;
    } else if (t.getColumnName(8).toString().equals("Gender")) {
      gen = 8;
    } else if (t.getColumnName(9).toString().equals("Gender")) {
      gen = 9;
    } else {
      gen = 10;
    }

    if (t.getColumnName(0).toString().equals("Ethnic")) {
      eth = 0;
    } else if (t.getColumnName(1).toString().equals("Ethnic")) {
      eth = 1;
    } else if (t.getColumnName(2).toString().equals("Ethnic")) {
      eth = 2;
    } else if (t.getColumnName(3).toString().equals("Ethnic")) {
      eth = 3;
    } else if (t.getColumnName(4).toString().equals("Ethnic")) {
      eth = 4;
    } else if (t.getColumnName(5).toString().equals("Ethnic")) {
      eth = 5;
    } else if (t.getColumnName(6).toString().equals("Ethnic")) {
      eth = 6;
    } else if (t.getColumnName(7).toString().equals("Ethnic")) {
      eth = 7;
    } else if (t.getColumnName(8).toString().equals("Ethnic")) {
      eth = 8;
    } else if (t.getColumnName(9).toString().equals("Ethnic")) {
      eth = 9;
    } else {
      eth = 10;
    }

    if (t.getColumnName(0).toString().equals("Teacher/Counselor")) {
      hm = 0;
    } else if (t.getColumnName(1).toString().equals("Teacher/Counselor")) {
      hm = 1;
    } else if (t.getColumnName(2).toString().equals("Teacher/Counselor")) {
      hm = 2;
    } else if (t.getColumnName(3).toString().equals("Teacher/Counselor")) {
      hm = 3;
    } else if (t.getColumnName(4).toString().equals("Teacher/Counselor")) {
      hm = 4;
    } else if (t.getColumnName(5).toString().equals("Teacher/Counselor")) {
      hm = 5;
    } else if (t.getColumnName(6).toString().equals("Teacher/Counselor")) {
      hm = 6;
    } else if (t.getColumnName(7).toString().equals("Teacher/Counselor")) {
      hm = 7;
    } else if (t.getColumnName(8).toString().equals("Teacher/Counselor")) {
      hm = 8;
    } else if (t.getColumnName(9).toString().equals("Teacher/Counselor")) {
      hm = 9;
    } else {
      hm = 10;
    }

    System.out.println("class hm >" + hm + "< gen >" + gen + "< eth >" + eth + "<");

    for (int i = 0; i < myTable.getRowCount(); i++) {

      String homeroom2 = String.valueOf(myTable.getValueAt(i, hm)).trim();

      if (homeroom2.equals("null"))  homeroom2 = "";

      // Only rows whose homeroom matches count toward CLASS TOTAL and the tallies.
      if (homeroom.equals(homeroom2)) {
        counter++;
        String gender = "";
        String ethnic = "";
        String code = "";

        gender = String.valueOf(myTable.getValueAt(i, gen)).trim();
        if (gender.equals("null")) {
          gender = "0";
        }
        ethnic = String.valueOf(myTable.getValueAt(i, eth)).trim();
        if (ethnic.equals("null")) {
          ethnic = "10";
        }

        code = gender + ethnic;

        if (code.equals("M0")) {
          whiteMale++;
        } else if (code.equals("F0")) {
          whiteFemale++;
        } else if (code.equals("M1")) {
          blackMale++;
        } else if (code.equals("F1")) {
          blackFemale++;
        } else if (code.equals("M2")) {
          hispMale++;
        } else if (code.equals("F2")) {
          hispFemale++;
        } else if (code.equals("M3")) {
          asianMale++;
        } else if (code.equals("F3")) {
          asianFemale++;
        } else if (code.equals("M4")) {
          natMale++;
        } else if (code.equals("F4")) {
          natFemale++;
        } else if (code.equals("M9")) {
          otherMale++;
        } else if (code.equals("F9")) {
          otherFemale++;
        } else if (code.equals("09")) {
          other++;
        }
      }
    }

    String myCounter = String.valueOf(counter).trim();
    // Same layout as the grand block, shifted 270 points left so both blocks fit on one line.
    g2d.drawString("CLASS TOTAL:  " + myCounter, 80, newY);

    newY += 15;
    g2d.drawString("Ethnic code:", 80, newY);
    g2d.drawString("Wht", 140, newY);
    g2d.drawString("Blk", 170, newY);
    g2d.drawString("His", 200, newY);
    g2d.drawString("Asn", 230, newY);
    g2d.drawString("Nat", 260, newY);
    g2d.drawString("Oth", 290, newY);
    g2d.drawString("N/A", 320, newY);
    newY += 10;

    g2d.drawString("Male:", 80, newY);
    value = String.valueOf(whiteMale).trim();
    g2d.drawString(value, 140, newY);
    value = String.valueOf(blackMale).trim();
    g2d.drawString(value, 170, newY);
    value = String.valueOf(hispMale).trim();
    g2d.drawString(value, 200, newY);
    value = String.valueOf(asianMale).trim();
    g2d.drawString(value, 230, newY);
    value = String.valueOf(natMale).trim();
    g2d.drawString(value, 260, newY);
    value = String.valueOf(otherMale).trim();
    g2d.drawString(value, 290, newY);
    newY += 10;

    g2d.drawString("Female:", 80, newY);
    value = String.valueOf(whiteFemale).trim();
    g2d.drawString(value, 140, newY);
    value = String.valueOf(blackFemale).trim();
    g2d.drawString(value, 170, newY);
    value = String.valueOf(hispFemale).trim();
    g2d.drawString(value, 200, newY);
    value = String.valueOf(asianFemale).trim();
    g2d.drawString(value, 230, newY);
    value = String.valueOf(natFemale).trim();
    g2d.drawString(value, 260, newY);
    value = String.valueOf(otherFemale).trim();
    g2d.drawString(value, 290, newY);
    value = String.valueOf(other).trim();
    g2d.drawString(value, 320, newY);

  }
  /**
   * Printable that the Book calls for each page. It draws the header and column headings, up to 33
   * rows, and, once the last row is reached, the totals and signatures. It reads start, rowCount,
   * pageCount, title and the other fields of the enclosing instance.
   */
  private class Document implements Printable {


    /**
     * Index of the page being drawn; it stays -1 until the first call.
     */
    int thisPage = -1;
    JTable table;
    Document(JTable table) {
      this.table = table;
    }

    public int print(java.awt.Graphics g, PageFormat pageFormat, int page) {

      // The page follows the index, so a repeated call for the same page redraws it instead of
      // skipping ahead 33 rows.
      thisPage = page;
      Graphics2D g2d = (Graphics2D) g;
      // Moves the origin to the imageable area, so every coordinate below is measured from the
      // printable margins.
      g2d.translate(pageFormat.getImageableX(), pageFormat.getImageableY());
      g2d.setFont(Font6);
      g2d.setPaint(Color.red);

      String curDate = currentSystemDate();
      FontMetrics fontMetrics = g2d.getFontMetrics();
      // Right-aligns the timestamp 9 points in from the imageable right edge; the fixed label
      // below it shares the same x.
      double dateX = pageFormat.getImageableWidth() - (fontMetrics.stringWidth(curDate) + 9);
      g2d.drawString(curDate, (int) dateX, 9);
      g2d.drawString("stTeacherAffidavit", (int) dateX, 19);

      g2d.setFont(Font9);
      fontMetrics = g2d.getFontMetrics();
      String PAGE_NUMBER = "PAGE " + (thisPage + 1) + " of " + pageCount;
      // Centres the page label; for the first of two pages it reads "PAGE 1 of 2".
      double pageX = pageFormat.getImageableWidth() / 2.0 - (fontMetrics.stringWidth(PAGE_NUMBER) / 2);
      g2d.drawString(PAGE_NUMBER, (int) pageX, 45);

      g2d.setFont(Font12);
      g2d.setPaint(Color.blue);
      fontMetrics = g2d.getFontMetrics();

      // The measured string holds the same pieces as the drawn title in another order, and its
      // width is used to centre the title.
      String titleSize = title + swsAsOfDate + " as of ";

      double titleX = pageFormat.getImageableWidth() / 2.0 - (fontMetrics.stringWidth(titleSize) / 2);
      g2d.drawString(title + " as of " + swsAsOfDate, (int) titleX, 28);

      g2d.setFont(Font9);
      g2d.drawString(school, 10, 9);
      g2d.setPaint(Color.blue);

      g2d.setFont(Font6);
      fontMetrics = g2d.getFontMetrics();
      g2d.drawString("Sped: S = Student Master  J = JSped GT = Gifted and Talented", 5, 45);

      g2d.setFont(Font8);
      fontMetrics = g2d.getFontMetrics();

      // Column x positions build up from 5 by a fixed width per known heading. For example, Sidno,
      // Last Name and Gen land at 5, 55 and 125. A heading not in the list keeps position 0 and
      // doesn't move position, so it and its cells are drawn at the left edge.
      int position = 5;
      int columnCount = this.table.getColumnCount();
      String[] columnName = new String[columnCount];
      int[] columnPosition = new int[columnCount];

      //establish the column headings with correct spacing
      for (int x = 0; x < columnCount; x++) {
        columnName[x] = this.table.getColumnName(x);

        if (columnName[x].equals("Sidno")) {
          columnPosition[x] = position;
          position += 50;
        } else if (columnName[x].equals("Last Name")) {
          columnPosition[x] = position;
          position += 70;
        } else if (columnName[x].equals("Gen")) {
          columnPosition[x] = position;
          position += 30;
        } else if (columnName[x].equals("First Name")) {
          columnPosition[x] = position;
          position += 70;
        } else if (columnName[x].equals("Middle Name")) {
          columnPosition[x] = position;
          position += 100;
        } else if (columnName[x].equals("Grade")) {
          columnPosition[x] = position;
          position += 30;
        } else if (columnName[x].equals("Teacher/Counselor")) {
          columnPosition[x] = position;
          position += 100;
        } else if (columnName[x].equals("School")) {
          columnPosition[x] = position;
          position += 60;
        } else if (columnName[x].equals("Gender")) {
          columnPosition[x] = position;
          position += 60;
        } else if (columnName[x].equals("Ethnic")) {
          columnPosition[x] = position;
          position += 50;
        } else if (columnName[x].equals("Sped")) {
          columnPosition[x] = position;
          position += 50;
        }
        g2d.drawString(columnName[x], columnPosition[x], 65);
      }

      g2d.setPaint(Color.black);
      // The first data row sits at y 83, the same 83 the constructor uses for its page-count test,
      // and each row is 10 below the one before.
      int linePosition = 83;
      // Index of the first row on this page. Page 0 starts at start; later pages move 33 rows per
      // page, capped at rowCount.
      int counter = start;
      int pageBreak = 0;

      // Certification sentence; it ends with the as-of text and is drawn only when certM is set.
      String cMessage1 = "I certify that the above names are on my official class roll and those";
      cMessage1 = cMessage1 + " students listed above have attended at least one regular class by " + swsAsOfDate + ".";

      //skip the rows already printed on earlier pages
      if (thisPage >= 1) counter = Math.min((thisPage * maxRowCount) + start, rowCount);

      //draw the table
      for (int r = counter; r <= rowCount; r++) {
        // The loop reaches r == rowCount only after drawing this page's last row, and that pass
        // draws the totals. With start 0 and end 40, page 0 draws rows 0 to 32, then stops at the
        // page limit. Page 1 starts at 33, draws rows 33 to 39, then draws the totals at r = 40.
        if (r == rowCount) {
          // No room left for the totals and signature lines: they go on the next page.
          if (pageBreak > 0 && linePosition + 80 > pageFormat.getImageableHeight()) break;
          // Leaves a 5-point gap under the last row. Both tally blocks are drawn from this same y,
          // side by side.
          linePosition += 5;

          create_breakdownList(table, g2d, linePosition);

          // Same column-name search as in create_breakdownH, used here to read the homeroom value
          // for the class block.
          int hm = 0;
          if (this.table.getColumnName(0).toString().equals("Teacher/Counselor")) {
            hm = 0;
          } else if (this.table.getColumnName(1).toString().equals("Teacher/Counselor")) {
            hm = 1;
          } else if (this.table.getColumnName(2).toString().equals("Teacher/Counselor")) {
            hm = 2;
          } else if (this.table.getColumnName(3).toString().equals("Teacher/Counselor")) {
            hm = 3;
          } else if (this.table.getColumnName(4).toString().equals("Teacher/Counselor")) {
            hm = 4;
          } else if (this.table.getColumnName(5).toString().equals("Teacher/Counselor")) {
            hm = 5;
          } else if (this.table.getColumnName(6).toString().equals("Teacher/Counselor")) {
            hm = 6;
          } else if (this.table.getColumnName(7).toString().equals("Teacher/Counselor")) {
            hm = 7;
          } else if (this.table.getColumnName(8).toString().equals("Teacher/Counselor")) {
            hm = 8;
          } else if (this.table.getColumnName(9).toString().equals("Teacher/Counselor")) {
            hm = 9;
          } else {
            hm = 10;
          }
          // Reads the homeroom from the page's first row (counter), or the last row on a page of
          // totals only. The class tally is therefore for that row's homeroom.
          String homeroom = String.valueOf(this.table.getValueAt(Math.min(counter, rowCount - 1), hm)).trim();
          // A null homeroom cell is treated as "", which matches how create_breakdownH treats its
          // rows.
          if (homeroom.equals("null"))  homeroom = "";

          // In the 33-row, 468-high example, page 0 breaks at r = 33 because its last row ends at
          // 413 and 413 + 80 > 468. Page 1 starts at 33 with pageBreak 0, so it draws the totals,
          // using the homeroom of row 32.
          create_breakdownH(table, g2d, linePosition, homeroom);
          System.out.println("principal line");

          // The certification sentence sits 50 below the tally start, clear of the tally rows at
          // +0, +15, +25 and +35; the signatures go 20 lower.
          if (certM) {
            g2d.drawString(cMessage1, 80, linePosition + 50);
          }

          g2d.drawString("Principal's Signature  ________________________________________", 80, linePosition + 70);
          g2d.drawString("Teacher's Signature    ________________________________________", 350, linePosition + 70);
          // Ends the page after the totals so no further rows are attempted.
          break;
        }

        // pageBreak counts the rows drawn on this page. A 34th row is left for the next page,
        // whose first row is exactly 33 rows later.
        if (++pageBreak > maxRowCount) break;
        for (int c = 0; c < columnCount; c++) {

          try {
            // If reading or converting a cell throws, for example on a null value, the error is
            // logged and that cell is left blank; the rest of the row still prints.
            g2d.drawString((this.table.getValueAt(r, c).toString()), columnPosition[c], linePosition);
          } catch (Exception io) {
            System.out.println("ER: " + io);
            g2d.drawString("", columnPosition[c], linePosition);
          }
        }
        linePosition += 10;
      }
      // The Book asks only for indices below pageCount; any other index gets NO_SUCH_PAGE.
      if (thisPage >= pageCount) {
        return Printable.NO_SUCH_PAGE;
      } else {
        return Printable.PAGE_EXISTS;
      }
    }
    /**
     * Returns the current time plus 3 seconds as "MM/dd/yyyy", then the time as hh:mm:ss on the
     * 12-hour clock with no AM/PM marker. The spaces inside the time pattern plus the joining
     * space give two spaces between date and time and one trailing space.
     */
    private String currentSystemDate() {
      String repdate = null;
      String reptime = null;

      SimpleDateFormat dateform = new SimpleDateFormat();
      SimpleDateFormat timeform = new SimpleDateFormat();
      String dateformat = "MM/dd/yyyy";
      String timeformat = " hh:mm:ss ";

      String currtime = null;
      String currdate = null;

      GregorianCalendar realDate = new GregorianCalendar();
      realDate.add(Calendar.SECOND, 3);

      dateform.applyPattern(dateformat);
      currdate = dateform.format(realDate.getTime());

      timeform.applyPattern(timeformat);
      currtime = timeform.format(realDate.getTime());

      repdate = currdate + " " + currtime;
      return repdate;
    }
  }
}
