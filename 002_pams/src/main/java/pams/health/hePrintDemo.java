/*
 * Prints a student's health demographic record on landscape pages. The constructor splits the
 * comment text into lines and computes the page count from them. It hands one Document to a Book,
 * opens the print dialog, and prints if the user accepts. Document.print redraws the same heading
 * band, photo and 31 label/value fields on every page. Below them it prints the block of comment
 * lines for that page index. The comment lines, lineCount and pageCount must be set by the
 * constructor before print runs, because print reads them as shared state.
 */
package pams.health;

import java.awt.BasicStroke;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.geom.Rectangle2D;
import java.awt.print.Book;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.Printable;
import java.awt.print.PrinterJob;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.StringTokenizer;
import java.util.Vector;

public class hePrintDemo {
  /**
   * Set once in the constructor, before the dialog opens; print reads it for the "PAGE n of m"
   * text.
   */
  int pageCount;
  // The comment lines that fit on a page between the fields and the footer.
  public static final int maxRowCount = 9;

  private Font Font16 = new Font("helvetica", Font.BOLD, 16);
  private Font Font10 = new Font("helvetica", Font.BOLD, 10);
  private Font Font8 = new Font("helvetica", Font.PLAIN, 8);
  private Font Font6 = new Font("helvetica", Font.BOLD, 6);

  private String headSubS="", commentsS="", districtS="", schoolS="";
  /**
   * One entry per comment line, in input order; print reads it by absolute index, so page 1 starts
   * at entry 9.
   */
  private Vector lineV;
  private Vector dataV;
  /**
   * Labels for dataV by position: the data vector must hold at least 31 values in this order,
   * because print calls dataV.get(i) for every label. Indices 0–11 go to the left column, 12–23 to
   * the middle and 24–30 to the right.
   */
  private String[] headerData={"STUDENT NAME","GUARDIAN","FATHER","MOTHER","EMERGENCY","RESIDES WITH",
                               "HOMEROOM","COUNSELOR","SPECIAL CODES","SCHOOL CLUBS",
	                             "ALARM CODES","CHANGED ON:",
	                             "STUDENT ID" ,"SS NUMBER","GENDER","GRADE","RACE","BIRTH DATE",
	                             "TRANSPORTATION","PHYSICIAN NAME","PHYSICIAN PHONE",
	                             "IHP DATE","BSE/TSE","MEDICAL CARD","ENTRY","LEAVE",
	                             "US ENTRY","SBLC","SCHOOL","DISTRICT","YEAR"};

  private int lineCount=0;
  private Image picture;
  /**
   * Does the whole job in one call: it stores the inputs, splits the comments, sizes the Book and
   * then blocks on the print dialog. Cancelling the dialog prints nothing, and a print failure is
   * only logged.
   */
  public hePrintDemo(String headSub, String comments, String district, String school, Vector data, Image pic) {
    System.out.println("am i calling hePrintDemo?");
    headSubS=headSub;
    commentsS=comments;
    districtS=district;
    schoolS=school;
    dataV=data;
    picture = pic;

    PrinterJob printJob = PrinterJob.getPrinterJob();
    PageFormat landscape = printJob.defaultPage();
    landscape.setOrientation(PageFormat.LANDSCAPE);
    Book book = new Book();
    lineV = new Vector(1, 1);
    // StringTokenizer skips empty tokens, so blank comment lines are dropped rather than printed
    // as gaps.
    StringTokenizer addTk = new StringTokenizer(commentsS, "\n");
    int addSize = addTk.countTokens();
    String temp = "";
    for (int i=0; i<addSize; i++) {
      temp = addTk.nextToken();
      lineCount++;
      lineV.add(temp);
    }
    // The page count is one page per full block of comments plus one for a partial block, and at
    // least one page for the fields, so 10 lines give 1+1 = 2 pages.
    pageCount=lineCount/maxRowCount;
    if (lineCount%maxRowCount > 0 || pageCount == 0) pageCount++;
    // Every page shares this single Document and landscape format, so the page index passed to
    // print is the only thing that tells the pages apart.
    book.append(new Document(), landscape, pageCount);
    printJob.setPageable(book);
    if (printJob.printDialog())
      try {
        printJob.print();
      } catch(Exception PrintException) {
        PrintException.printStackTrace();
      }
  }

  private class Document implements Printable {
    int thisPage=-1;

    Document() {
    }

    public int print(Graphics g, PageFormat pageFormat, int page) {
      // The print system may call print more than once for the same page index; thisPage
      // follows the index, so repeated calls redraw the same page.
      thisPage = page;
      int pageBreak=0;
      int counter=0;
      // Comment lines are paged in blocks of maxRowCount; page index 2 starts at comment line 18.
      if (thisPage >= 1) counter = (maxRowCount * thisPage);//start from this line
      System.out.println("counter= "+counter);
      Graphics2D g2d = (Graphics2D) g;
      // The paper's imageable area is replaced on each call; in landscape getImageableHeight()
      // then returns 720 and getImageableWidth() returns 540, which is why the code centres text
      // against the height and places the footer using the width.
      g2d.setClip(36, 36, 720, 540);
      //set imageable area
      Paper p = new Paper();
      p.setImageableArea(36, 36, 720, 540);
      pageFormat.setPaper(p);
      p=null;
      // 54 is the height of the heading box; the district and school lines sit just inside its top
      // and bottom edges.
      double positionY = 54;
      g2d.translate(pageFormat.getImageableY(), 36);
      //draw border
      g2d.setStroke(new BasicStroke(1));
      Rectangle2D.Double border
      = new Rectangle2D.Double(0, 0,
                               pageFormat.getImageableHeight(),
                               positionY);
      g2d.draw(border);
      //print district,school,report date
      g2d.setFont(Font6);
      String curDate = currentSystemDate();
      FontMetrics fontMetrics = g2d.getFontMetrics();
      // Right-aligns the timestamp with a 9-point margin: a 60-point-wide string starts at 720 -
      // 69 = 651.
      double dateX = pageFormat.getImageableHeight() -
          (fontMetrics.stringWidth(curDate) + 9);
      g2d.drawString(curDate, (int) dateX, 9);
      g2d.drawString(districtS, 9, 9);
      g2d.drawString(schoolS, 9, (int) positionY - 5);
      double programX = pageFormat.getImageableHeight() -
          (fontMetrics.stringWidth("hePrintDemo") + 9);
      g2d.drawString("hePrintDemo", (int) programX,
                     (int) positionY - 5);
     //print page number
      g2d.setFont(Font10);
      fontMetrics = g2d.getFontMetrics();
      String PAGE_NUMBER = "PAGE " + (thisPage+1) + " of "+pageCount;
      double pageX = pageFormat.getImageableHeight() / 2 -
          (fontMetrics.stringWidth(PAGE_NUMBER)) / 2;
      // Drawn at y 70, just below the 54-point box, and centred by subtracting half the string
      // width from 360.
      g2d.drawString(PAGE_NUMBER, (int) pageX, 70);
      //print header lines
      g2d.setFont(Font16);
      fontMetrics = g2d.getFontMetrics();
      double titleX = pageFormat.getImageableHeight() / 2 -
          fontMetrics.stringWidth("HEALTH STUDENT DEMOGRAPHIC INFORMATION ") / 2;
      g2d.drawString("HEALTH STUDENT DEMOGRAPHIC INFORMATION ", (int) titleX,
                   28);
      g2d.setFont(Font10);
      fontMetrics = g2d.getFontMetrics();
      double subTitleX = pageFormat.getImageableHeight() / 2 -
          (fontMetrics.stringWidth(headSubS)) / 2;
      g2d.drawString(headSubS, (int) subTitleX, 42);
      //print footer line
      g2d.setFont(Font6);
      fontMetrics = g2d.getFontMetrics();
      String ADD_LINE =
          "HEALTH STUDENT DEMOGRAPHIC INFORMATION by Lumaris - Software that Empowers Educators.";
      // Uses getImageableWidth() (540 in landscape) as a y value, so the footer baseline lands at
      // 535, near the bottom of the clip.
      g2d.drawString(ADD_LINE, 0,
                   (int) pageFormat.getImageableWidth() - 5);

      // The fields start at y 104, 50 points below the heading box.
      positionY=positionY + 50;
      int dataSize = headerData.length;
      String tempHeader = "";
      String tempData = "";
      int column1= (int) positionY;
      int column2= (int) positionY;
      // The right column starts 125 points lower because the photo occupies x 525–615 from y 94 to
      // 204; its first row lands at 229.
      int column3 = (int) positionY+125;
      g2d.drawImage(picture,525,(int)positionY-10,90,110, null);
      System.out.println("dataSize = "+dataSize);
      for (int i=0; i<dataSize; i++) {
        tempHeader = headerData[i];
        tempData = dataV.get(i).toString();
        System.out.println(tempHeader+"   "+tempData);
        // Each field is a bold label with its value 100 points to the right; the index alone picks
        // the column.
        if(i<12){
          g2d.setFont(Font10);
          fontMetrics = g2d.getFontMetrics();
          g2d.drawString(tempHeader,1,column1);
          g2d.setFont(Font8);
          fontMetrics = g2d.getFontMetrics();
          g2d.drawString(tempData,100,column1);
          column1 +=25;
          // Only the left column advances positionY because it is the tallest at 12 rows: 104 + 12
          // × 25 = 404, and the +30 below puts COMMENTS at 434.
          positionY +=25;
        }else if (i<24){
          g2d.setFont(Font10);
          fontMetrics = g2d.getFontMetrics();
          g2d.drawString(tempHeader,275,column2);
          g2d.setFont(Font8);
          fontMetrics = g2d.getFontMetrics();
          g2d.drawString(tempData,375,column2);
          column2 +=25;
        }else{
          g2d.setFont(Font10);
          fontMetrics = g2d.getFontMetrics();
          g2d.drawString(tempHeader,525,column3);
          g2d.setFont(Font8);
          fontMetrics = g2d.getFontMetrics();
          g2d.drawString(tempData,625,column3);
          column3 +=25;
        }
      }
      positionY +=30;
      //list comments
      g2d.setFont(Font10);
      fontMetrics = g2d.getFontMetrics();
      g2d.drawString("COMMENTS",1,(int)positionY);
      positionY +=12;

      g2d.setFont(Font8);
      fontMetrics=g2d.getFontMetrics();
      for(int i=counter;i<lineCount;i++){
        if(++pageBreak>maxRowCount)
          break;
        g2d.drawString(lineV.get(i).toString(),1,(int)positionY);
        positionY += 10;
      }
      // thisPage follows the page index, so every page below pageCount is reported as existing.
      if(thisPage < pageCount){
        return PAGE_EXISTS;
      }else{
        return NO_SUCH_PAGE;
      }
    }

    //getting current system date & time
    private String currentSystemDate(){
      String repdate = null;
      String reptime = null;
      SimpleDateFormat dateform = new SimpleDateFormat();
      SimpleDateFormat timeform = new SimpleDateFormat();
      String dateformat = "MM/dd/yyyy";
      String timeformat=" hh:mm:ss ";
      String currtime = null;
      String currdate = null;
      GregorianCalendar realDate = new GregorianCalendar();
      // The stamp is three seconds ahead of now. hh is a 12-hour field with no AM/PM marker, and
      // the time pattern has its own leading and trailing spaces, so two spaces separate the date
      // from the time.
      realDate.add(Calendar.SECOND, 3);
      dateform.applyPattern(dateformat);
      currdate=dateform.format(realDate.getTime());
      timeform.applyPattern(timeformat);
      currtime=timeform.format(realDate.getTime());
      repdate= currdate +" "+ currtime;
      return repdate;
    }
  }
}
