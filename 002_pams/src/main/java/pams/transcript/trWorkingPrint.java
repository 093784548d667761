/*
 * Prints one transcript per student id. print() walks the id list, points the workstation at each
 * id, refreshes it and takes its ordered display vector as the page data, then starts a printer
 * job that uses this object as both Pageable and Printable. The page count is estimated from the
 * number of data lines plus a fixed footer, and the per-page callback sets the paper's imageable
 * area and the clip to the fixed margins. setVector must be called before print(), since print()
 * iterates that list.
 */
package pams.transcript;

import java.awt.Font;
import java.awt.Graphics;
import java.awt.print.PageFormat;
import java.awt.print.Pageable;
import java.awt.print.Paper;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.util.Vector;

public class trWorkingPrint implements Printable, Pageable
{

 /**
  * The attendance flag is copied once here, so later changes on the workstation do not affect this
  * printer.
  */
 public trWorkingPrint(trTranscriptWorkstation t, Vector sno) {
    tr = t;
    data = sno;
    printAttend = t.printAttend;
}

public void setVector(Vector sno) { sidnos = sno; }

/**
 * Each id gets its own job, and data is replaced before the job starts so that page counting sees
 * that student's lines; a PrinterException is logged and the loop moves on to the next id.
 */
public void print() {
    for (int index = 0; index < sidnos.size();index++) {
     String curSidno = sidnos.elementAt(index).toString();
     tr.sidno = curSidno;
     tr.completeRefresh(false);
     data = tr.orderedDisplayVector;
     try {
        jobLineCount = 0;
        PrinterJob job = PrinterJob.getPrinterJob();
        job.setPageable(this);
        job.setPrintable(this);
        job.print();
    } catch(PrinterException e) {
        System.out.println(e.toString()+" while printing.");
      }
    }
  }

//from this point will contain the methods of the interfaces Printable and Pageable
public int print(Graphics graphics,PageFormat pageFormat, int pageIndex) throws PrinterException
{
 // Returning NO_SUCH_PAGE at or past this count tells the job to stop.
 int totalPages = getNumberOfPages();
 
 // page indexes start at 0
 if (pageIndex >= totalPages) { 
    return NO_SUCH_PAGE;
 }
 
 Paper noMargPaper = new Paper();
 noMargPaper.setImageableArea(LEFT_MARGIN,TOP_MARGIN,
                             PAGE_WIDTH,PAGE_HEIGHT);
 pageFormat.setPaper(noMargPaper);
 
 graphics.setClip(LEFT_MARGIN,TOP_MARGIN,
                  PAGE_WIDTH,PAGE_HEIGHT);
 
 return Printable.PAGE_EXISTS;
 
}

public int getNumberOfPages()
{
    //what is the size of the data?
    int totalPages = 0;
    int availableSize = 0;
    // Sizes are in points: e.g. 50 data lines give a body of 750, plus a 330 footer is 1080; each
    // page has (1200 - 10) - 180 = 1010 available, so 1080 / 1010 = 1 with 70 left over, giving 2
    // pages.
    int headerSize = h1Size*LINE_SPACING;
    int bodySize = data.size() * (LINE_SPACING);
    int footerSize = 22*(LINE_SPACING);
    // The attendance section adds 8 more lines, 120 points, to the footer.
    if (printAttend) footerSize += (8*(LINE_SPACING));
    if (printDisc)   footerSize += (8*(LINE_SPACING));
    totalPages = bodySize + footerSize;
    
    //how much room (space) will each page give me based on pageheight?
    availableSize = (PAGE_HEIGHT - TOP_MARGIN) - headerSize ;
    
    int result = totalPages / availableSize;
    
    int pageMod = totalPages % availableSize;
    
    if (pageMod != 0) result +=1;
    
    return result;

}

public PageFormat getPageFormat(int pageIndex)
                     throws IndexOutOfBoundsException
{
  return new PageFormat();
}

public Printable getPrintable(int pageIndex)
                     throws IndexOutOfBoundsException
{
  return this;
}

//From this point forth is the class variables and definitions

private Vector sidnos;

private    Vector         data;

private trTranscriptWorkstation tr;

public static String VERSION = "05.05.03 AC";

private static Font headFont = new java.awt.Font("Courier",
                                                           Font.BOLD,
                                                           13);


                                                              
private static Font bodyFont = new java.awt.Font("Courier",
                                                           Font.PLAIN,
                                                           12);
 private static Font sumFont = new java.awt.Font("Courier",
                                                           Font.PLAIN,
                                                           10);
                                                     
private static int h1Size = 12;

private static int f2Size = 12;

private static int f3Size = 10;


private static int PAGE_HEIGHT  = 1200;

private static int PAGE_WIDTH   = 800;

private static int TOP_MARGIN   = 10;

private static int LEFT_MARGIN  = 10;

private static int LINE_SPACING = 15;

/**
 * Evaluates to 1200 / 15 - 10 = 70.
 */
private static int LINES_PER_PAGE = PAGE_HEIGHT/ LINE_SPACING
                                                 - TOP_MARGIN;

private boolean printAttend;

private boolean printDisc;

private int jobLineCount;

private int tanscriptLineCount;

}
