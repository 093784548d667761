/*
 * Prints a message with a header straight to the default printer, without a print dialog, from a
 * background thread. The four constructors differ in the font, page numbering and optional image
 * they pass on. Each one stores its arguments and then calls printNow. For a landscape layout in
 * one district, printNow may respace the message and header, then starts a thread that sets up the
 * page format and calls makeBook to wrap a FormlessPrint painter in a Book. Failures are printed
 * to the console and shown in an error dialog rather than thrown to the caller.
 */
package pams.misc;

import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.event.WindowEvent;
import java.awt.print.Book;
import java.awt.print.PageFormat;
import java.awt.print.PrinterJob;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class PrintPrep2 extends JFrame {

private Image img = null;

/**
 * This default font is replaced in every constructor, either by the same face resized to the
 * requested size or by the caller's own font.
 */
private Font publicFont = new Font("Courier", Font.BOLD, 10);

private int fonts = 10;

/**
 * When this is false, makeBook puts only one page in the Book. It is also handed to FormlessPrint.
 */
private boolean NumberPages = true;

  public PrintPrep2(String myMessageS, int doclines, String docheader, String doclayout, int fontsize) {
    // A reference to the frame is kept because inside the printing thread's run method "this" is
    // the Thread, and the error dialog there needs the frame as its parent.
    thisFrame=this;
    message = myMessageS ;
    lines = doclines ;
    layout = doclayout ;
    fonts = fontsize ;
    // The font keeps its face name, is always bold and takes the requested point size; fontsize is
    // also passed on separately as fonts.
    publicFont = new Font(publicFont.getName(), Font.BOLD, fontsize);
    header = docheader ;
    printNow() ;
  }
  
  JFrame thisFrame;
  
  public PrintPrep2(String myMessageS, int doclines, String docheader, String doclayout, int fontsize, Image theImage) {
    thisFrame=this;
    // With an image set, makeBook uses the FormlessPrint constructor that also takes the image.
    img = theImage;
    message = myMessageS ;
    lines = doclines ;
    layout = doclayout ;
    fonts = fontsize ;
    publicFont = new Font(publicFont.getName(), Font.BOLD, fontsize);
    header = docheader ;
    printNow() ;
  }

  public PrintPrep2(String myMessageS, int doclines, String docheader, String doclayout, int fontsize, boolean doNumPages) {
    thisFrame=this;
    message = myMessageS ;
    lines = doclines ;
    layout = doclayout ;
    fonts = fontsize ;
    header = docheader ;
    NumberPages = doNumPages;
    publicFont = new Font(publicFont.getName(), Font.BOLD, fontsize);
    System.out.println("printNOW()" );
    printNow() ;
  }

  public PrintPrep2(Font setFont, String myMessageS, int doclines, String docheader, String doclayout, int fontsize, boolean doNumPages) {
    thisFrame=this;
    message = myMessageS ;
    // The given font is used as it is; fontsize is not applied to it and only reaches
    // FormlessPrint through fonts.
    publicFont = setFont;
    lines = doclines ;
    layout = doclayout ;
    fonts = fontsize ;
    header = docheader ;
		NumberPages = doNumPages;
    printNow() ;
  }

  public Book makeBook() {
    // If the failure happens before the Book is created, null is returned and passed to
    // setPageable.
    Book book = null;
    try {
      PrinterJob job = PrinterJob.getPrinterJob();
      if (pageFormat == null)
        pageFormat = job.pageDialog(job.defaultPage());
      book = new Book();
      if (img!=null) {
        jprint = new FormlessPrint(message, publicFont, lines, header, layout, fonts,NumberPages, img);
      } else {
        jprint = new FormlessPrint(message, publicFont, lines, header, layout, fonts,NumberPages);
      }
      // The page count is taken even when NumberPages is false, but it is used only in the
      // numbered branch.
      int totalPages = jprint.getPageCount((Graphics2D)getGraphics(), pageFormat);
      if (NumberPages) {
        book.append(jprint, pageFormat, totalPages);
      } else {
        // Book.append without a count adds exactly one page, so only the first page of a longer
        // message is printed in this case.
        book.append(jprint, pageFormat);
      }
    }catch (Exception makebookex) {
       System.out.println("exception in printprep2.java, makebookex is:  "+makebookex);
       JOptionPane.showMessageDialog(this,"Problem during printing in PrintPrep2.java:\n\n" +makebookex.getMessage(),"PRINT ERROR", JOptionPane.ERROR_MESSAGE);       
    }
    return book;

  }

  ///* Dealing with layout and spaces */
  private String parseSpaceMessage(String Message) {
	// If Message is null, indexOf throws before message is set to " ", so the method shows the
	// error dialog and returns "".
	String message = "";
    try {
      System.out.println("Original Message:" + Message) ;
      int x = Message.indexOf("\n",0) + 1 ;
      message = " ";
      if (x > 0) {
        message += Message.substring(0,x) ;
        int y = Message.indexOf("\n",x) + 1 ;
        while (y > 0) {
          // Each following line is prefixed with a space. For example, "x\ny\nz" builds " x\n y\n"
          // in this loop, and the tail step adds " z".
          message += " " + Message.substring(x,y) ;
          x = y;
          y = Message.indexOf("\n",x) + 1 ;
        }
      }
      if (x < Message.length())
        message += (x > 0 ? " " : "") + Message.substring(x);
      System.out.println("Returned Message:" + message) ;
    } catch (Exception parsespex) {
      System.out.println("exception in printprep2.java, parsespex is:  "+parsespex);
      JOptionPane.showMessageDialog(this,"Problem during printing in PrintPrep2.java:\n\n" +parsespex.getMessage(),"PRINT ERROR", JOptionPane.ERROR_MESSAGE);       
    }//try-catch
    return message;
  }

  ///* Sends message to printer */
  private void printNow() {
	  System.out.println("/n printing now");
    try {
	  // Layout must be landscape for modification.
      SysFile sysGet = new SysFile() ;
      String district = sysGet.getDistrictNumber() ;
      // The layout test ignores case, and the district number read through SysFile must equal this
      // exact string; otherwise the text is printed as given.
      if (layout.equalsIgnoreCase("L") && district.equals("2421")) {
        // Print Message
        message = parseSpaceMessage(message) ; // This one appends each line at the end "\n" with a space
        // Print Header
        header = parseSpaceMessage(header) ;
      }

        Thread t = new Thread() {
         public void run() {
           try {

             if (!setup) {
                job = PrinterJob.getPrinterJob();
                pageFormat = job.defaultPage();
                if (layout.equalsIgnoreCase("l"))
                  pageFormat.setOrientation(pageFormat.LANDSCAPE);
                else
                  {
                  pageFormat.setOrientation(pageFormat.PORTRAIT);
                  }
                   if (pageFormat == null) {
                     pageFormat = job.pageDialog(job.defaultPage());
                   }//if
            }//if
            // Because setup is reset to false here and is never set to true, every run rebuilds
            // the job and format.
            setup = false;

            job.setPageable(makeBook());

            // Prints without showing the print dialog.
            try {
               // An error raised by the printer is only written to the console. Errors from
               // makeBook or setPageable reach the outer catch, which also shows a dialog.
               job.print();
            }catch (Exception e) {
                System.out.println("Exception: " + e);
             }//end catch
          } catch (Exception prtrunex) {
            System.out.println("exception in printprep2.java, prtrunex is:  "+prtrunex);
			JOptionPane.showMessageDialog(thisFrame,"Problem during printing in PrintPrep2.java:\n\n" +prtrunex.getMessage(),"PRINT ERROR", JOptionPane.ERROR_MESSAGE);       
          }//catch

        }//run
       };//Thread t
       t.start();

    } catch (Exception prtnow1ex) {
          System.out.println("exception in printprep2.java, prtnow1ex is:  "+prtnow1ex);
          // This catch covers SysFile, parseSpaceMessage and starting the thread; errors inside
          // run are handled on that thread.
          JOptionPane.showMessageDialog(this,"Problem during printing in PrintPrep2.java:\n\n" +prtnow1ex.getMessage(),"PRINT ERROR", JOptionPane.ERROR_MESSAGE);          
    }//catch
  }

  private void exitForm(WindowEvent evt) {
    try {
      dispose();
   } catch (Exception exitformex) {
        System.out.println("exception in printprep2.java, exitformex is:  "+exitformex);
	    JOptionPane.showMessageDialog(this,"Problem during printing in PrintPrep2.java:\n\n" +exitformex.getMessage(),"PRINT ERROR", JOptionPane.ERROR_MESSAGE);       
   }//catch
 }//----------------------------------------------------exitForm

  private JScrollPane jScrollPane2;
  private JTextArea jtxtarReport;
  private JPanel jPanel2;
  private JButton jbtnPrintPrinter;
  private JButton closeB;
  private PageFormat pageFormat;
  private PrinterJob   job;
  private FormlessPrint jprint ;
  private String layout = "p";
  private int lines ;
  private boolean setup = false;
  private String message ;
  private String header ;
}
