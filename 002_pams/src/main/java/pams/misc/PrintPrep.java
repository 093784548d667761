/*
 * Prints a text message with a header right away, from a background thread, using a FormlessPrint
 * painter. The constructor stores its arguments and calls printNow. For a landscape layout in one
 * district, printNow first passes both the message and the header through parseSpaceMessage. The
 * thread then sets the orientation, builds the Book through makeBook and prints once the user
 * confirms the print dialog. pageFormat and job are fields, so makeBook sees the format that the
 * thread prepared.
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

public class PrintPrep extends JFrame {

	private int fonts = 10;

	private int lines;

	 public PrintPrep(String myMessageS, int doclines, String docheader,
		   String doclayout, int fontsize) {
		 message = myMessageS;
		 lines = doclines;
		 layout = doclayout;
		 fonts = fontsize;
		 header = docheader;

		 printNow();
	 }

  public Book makeBook() {

    PrinterJob job = PrinterJob.getPrinterJob();

    // On the print path pageFormat is already set by the thread, so this page dialog opens only
    // when makeBook is called before that.
    if (pageFormat == null)

      pageFormat = job.pageDialog(job.defaultPage());

    Book book = new Book();

	jprint = new FormlessPrint(message, lines, header, layout, fonts) ;

    // The painter reports how many pages the message fills for this format, and each of those
    // pages is appended to the Book with the same painter.
    int totalPages = jprint.getPageCount(
        (Graphics2D) getGraphics(), pageFormat);

    book.append(jprint, pageFormat, totalPages);

    return book;

  }

  // /* Dealing with layout and spaces */
  private String parseSpaceMessage(String Message) {

      System.out.println("Original Message:" + Message);

      // Adding 1 to indexOf turns "not found" into 0, so x > 0 means there is at least one
      // newline.
      int x = Message.indexOf("\n", 0) + 1;

      String message = " ";

      if (x > 0) {

        message += Message.substring(0, x);

        int y = Message.indexOf("\n", x) + 1;

        // A space is put in front of every line, not after it. For example, "a\nb" becomes " a\n
        // b". Text with no newline just gets one leading space.
        while (y > 0) {

          message += " " + Message.substring(x, y);

          x = y;

          y = Message.indexOf("\n", x) + 1;

        }

      }

      if (x < Message.length())
        message += (x > 0 ? " " : "") + Message.substring(x);
      System.out.println("Returned Message:" + message);

    return message;
  }

  // /* Sends message to printer */
  private void printNow() {


      SysFile sysGet = new SysFile();

      String district = sysGet.getDistrictNumber();

	  // Layout must be landscape for modification.
      if (layout.equalsIgnoreCase("L") && district.equals("2421")) {

        // Print Message
        message = parseSpaceMessage(message); // This one appends each line at the
                                   // end "\n" with a space

        // Print Header
        header = parseSpaceMessage(header);

        System.out.println("Completed Message and Header Parse Spaces:"
            + header);

      } else {

        System.out.println("Print addition failure: Layout:" + layout
            + " District:" + district);
      }

      Thread t = new Thread() {

        public void run() {

          if (!setup) {

            job = PrinterJob.getPrinterJob();

            pageFormat = job.defaultPage();

            // The match here ignores case, like the test above.
            if (layout.equalsIgnoreCase("l"))

              pageFormat.setOrientation(pageFormat.LANDSCAPE);

            else

              pageFormat.setOrientation(pageFormat.PORTRAIT);

            if (pageFormat == null) {

              pageFormat = job.pageDialog(job.defaultPage());

            }

          }

          setup = false;

          job.setPageable(makeBook());

          // Nothing is sent to the printer if the user cancels this dialog.
          if (job.printDialog()) {

            try {

              job.print();

            } catch (Exception e) {

              System.out.println("Exception: " + e);
              e.printStackTrace();

            }

          }

        }

      };

      t.start();

  }

  private void exitForm(WindowEvent evt) {
	 dispose();
  }

  private JScrollPane jScrollPane2;
  private JTextArea jtxtarReport;
  private JPanel jPanel2;
  private JButton jbtnPrintPrinter;
  private JButton closeB;

  private PageFormat pageFormat;

  private String layout = "p";

  private FormlessPrint jprint;

  private PrinterJob job;

  private boolean setup = false;

  private String message;

  private String header;

}
