/*
 * Prints a text message with a header as soon as the object is built. The constructor stores the
 * message, line count, header, layout code and font size, then calls printNow, which may respace
 * the header and then starts a background thread. That thread sets up the page format, asks
 * makeBook for a Book painted by a Formless99 object, and prints only if the user accepts the
 * print dialog. The fields pageFormat and job are shared between that thread and makeBook.
 */
package pams.misc;

import java.awt.Graphics2D;
import java.awt.event.WindowEvent;
import java.awt.print.Book;
import java.awt.print.PageFormat;
import java.awt.print.PrinterJob;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class Print99 extends JFrame {

    private int fonts = 10 ;

  public Print99(String myMessageS, int doclines, String docheader, String doclayout, int fontsize) {
    message = myMessageS ;
    lines = doclines ;
    layout = doclayout ;
    fonts = fontsize ;
    header = docheader ;
    System.out.println("Message = \n" + message) ;
    printNow() ;
  }

  private void exitForm(WindowEvent evt) {
    dispose();
  }

  public Book makeBook() {
      PrinterJob job = PrinterJob.getPrinterJob();
      // When printNow's thread has already set pageFormat, this dialog is skipped, so the
      // orientation chosen there reaches the Book.
      if (pageFormat == null)
        pageFormat = job.pageDialog(job.defaultPage());
      Book book = new Book();
      jprint = new Formless99(message, lines, header, layout, fonts);
      // Formless99 works out the page count from this frame's graphics and the format, and every
      // page in the Book uses that one painter and format.
      int totalPages = jprint.getPageCount((Graphics2D)getGraphics(), pageFormat);
      book.append(jprint, pageFormat, totalPages);
      return book;
  }

  ///* Dealing with layout and spaces */
  private String parseSpaceMessage(String Message) {
      System.out.println("Original Message:" + Message) ;
      // x is the index just past the first newline, or 0 when there is none, because indexOf
      // returns -1.
      int x = Message.indexOf("\n",0) + 1 ;
      String message = " ";
      if (x > 0) {
        message += Message.substring(0,x) ;
        int y = Message.indexOf("\n",x) + 1 ;
        // Each pass copies one more line, with its newline, behind a space. For "ab\ncd\nef" the
        // result is " ab\n cd\n ef", and an empty string comes back as " ".
        while (y > 0) {
          message += " " + Message.substring(x,y) ;
          x = y;
          y = Message.indexOf("\n",x) + 1 ;
        }
      }
      if (x < Message.length())
        message += (x > 0 ? " " : "") + Message.substring(x);
      System.out.println("Returned Message:" + message) ;
      return message;
  }
  
  ///* Sends message to printer */
  private void printNow() {
	  // Layout must be landscape for modification.
      SysFile sysGet = new SysFile() ;
      String district = sysGet.getDistrictNumber() ;
      // Only the header is respaced here, and only when the layout is "L" in any case and the
      // district number from SysFile equals this fixed value.
      if (layout.equalsIgnoreCase("L") && district.equals("2421")) {
        // Print Header
        header = parseSpaceMessage(header) ;
        System.out.println("Completed Message and Header Parse Spaces:" + header) ;
      } else {
        System.out.println("Print addition failure: Layout:" + layout + " District:" + district) ;
      }

      Thread t = new Thread() {
       public void run() {
         if (!setup) {
            job = PrinterJob.getPrinterJob();
            pageFormat = job.defaultPage();
            // "l" or "L" gives landscape, like the layout test above; every other value prints
            // in portrait.
            if (layout.equalsIgnoreCase("l"))
              pageFormat.setOrientation(pageFormat.LANDSCAPE);
            else
              pageFormat.setOrientation(pageFormat.PORTRAIT);
            if (pageFormat == null) {
              pageFormat = job.pageDialog(job.defaultPage());
            }
         }
         setup = false;
         // makeBook runs on this thread after pageFormat is set, so it uses that format rather
         // than opening a page dialog.
         job.setPageable(makeBook());
         if (job.printDialog()) {
           try {
             job.print();
           }
           catch (Exception e) {
             System.out.println("Exception: " + e);
             e.printStackTrace();
           }
         }
       }
      };
      t.start();
  }

  private JScrollPane jScrollPane2;
  private JTextArea jtxtarReport;
  private JPanel jPanel2;
  private JButton jbtnPrintPrinter;
  private JButton closeB;
  private PageFormat pageFormat;
  private PrinterJob   job;
  private Formless99 jprint ;
  private String layout = "p";
  private int lines ;

  private boolean setup = false;
  private String message ;
  private String header ;
}
