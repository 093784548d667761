/*
 * Prints the rows of a table model as a paged report, or writes them to a tab-delimited file. A
 * constructor wraps the caller's model in a TableSorter behind a JTable, sorts it, and stores the
 * header strings. run() either asks the user through the modal Choice dialog or, when an answer
 * was preset, goes straight to toPrinter(). toPrinter() sets the rows per page and the page total
 * that Document.print later reads, so it must run before any page is drawn. Document.print draws
 * the header and computes scaled column positions, finds the first row of the requested page, and
 * draws that page's rows; Choice can instead export the same sorted rows to a file.
 */
package pams.misc;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.geom.Rectangle2D;
import java.awt.print.Book;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.Printable;
import java.awt.print.PrinterJob;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;

import pams.sped.seRedExport;

/**
 * Implements Runnable so a caller can run the dialog and the printing on a worker thread; every
 * field is set by a constructor or by toPrinter and then read by the inner classes.
 */
public class miscPrintFromTable implements Runnable {
  /**
   * pageCount is the total handed to the Book and shown as "PAGE n of m"; pageCount_ is the
   * caller's total, used instead when page breaking is on because break-driven pages cannot be
   * derived from the row count.
   */
  private int pageCount,pageCount_;
  /**
   * MAX_ROW_COUNT stays 0 until toPrinter sets it by orientation; with 0, the row loop in print
   * would stop before drawing any data.
   */
  private int rowCount = 0,MAX_ROW_COUNT = 0;
  private Font Font10 = new Font("Arial",Font.BOLD,10), Font8 = new Font("Arial",Font.BOLD,8), Font6 = new Font("Arial",Font.BOLD,6);
  private Color gray = new Color(236,236,236);
  private TableModel table_dft;
  /**
   * These default to empty strings so the null checks in the constructors always leave something
   * drawable; an empty orientation means portrait.
   */
  private String asofdate = "", session = "", lea = "", optional_1 = "", optional_2 = "", orientation = "";
  /**
   * Set by the Choice dialog's button handler and returned by showChoice after the modal dialog
   * closes.
   */
  private String reportType = "", answer = "";

  private boolean debug = false;
  private Choice choice;
  /**
   * When DO_PAGE_BREAK is on and BREAK_COLUMN is not -1, a new page starts each time that column's
   * value changes, as well as after a full page of rows.
   */
  private boolean DO_PAGE_BREAK = false;
  private int BREAK_COLUMN = 0;

  /**
   * The sorted view becomes table_dft, so printing and file export both see rows in sorted order.
   */
  private TableSorter printSorter = new TableSorter();
  private JTable jTable = new JTable();
  private DefaultTableModel print_dft = new DefaultTableModel();
  private Vector colNamesV = new Vector(1,1), rowV = new Vector(1,1);
  /**
   * Index of the first row on the page being drawn; print recomputes it at the start of each call.
   */
  private int counter = 0;
  /**
   * Holding "print" here makes run skip the dialog.
   */
  private String theAnswer = "";

  // print to printer
  public miscPrintFromTable(DefaultTableModel table,String AsOfDate,String year,String LEA,String type,String opt1,String opt2,int sortColumn,String setUpOrientation) {
    // jTable.getModel() returns this sorter, not the caller's model, which is why table_dft reads
    // rows in sorted order.
    printSorter = new TableSorter(table);
    jTable = new JTable(printSorter);
    // A value of -1 leaves the rows in the model's own order.
    if(sortColumn >-1) {
      printSorter.sortByColumn(sortColumn);
    }
    table_dft = jTable.getModel();

    if(AsOfDate!=null) {
      asofdate = AsOfDate;
    }
    if(year!=null) {
      session = year;
    }
    if(LEA!=null) {
      lea = LEA;
    }
    if(opt1!=null) {
      optional_1 = opt1;
    }
    if(opt2!=null) {
      optional_2 = opt2;
    }
    if(setUpOrientation!=null) {
      orientation = setUpOrientation;
    }
    if(type!=null) {
      reportType = type;
    }
  }
  // print to printer w/page break and column break
  public miscPrintFromTable(DefaultTableModel table,String AsOfDate,String year,String LEA,String type,String opt1,
                            String opt2,int sortColumn,String setUpOrientation,int breakColumnS,int pageCount_) {
    printSorter = new TableSorter(table);
    BREAK_COLUMN = breakColumnS;
    jTable = new JTable(printSorter);
    if(sortColumn >-1) {
      printSorter.sortByColumn(sortColumn);
    }
    // Sorting by the break column last groups equal break values into runs; print starts a new
    // page at every change of value, so scattered values would each start extra pages.
    if(BREAK_COLUMN > -1) {
      printSorter.sortByColumn(BREAK_COLUMN);
    }
    table_dft = jTable.getModel();

    if(AsOfDate!=null) {
      asofdate = AsOfDate;
    }
    if(year!=null) {
      session = year;
    }
    if(LEA!=null) {
      lea = LEA;
    }
    if(opt1!=null) {
      optional_1 = opt1;
    }
    if(opt2!=null) {
      optional_2 = opt2;
    }
    if(setUpOrientation!=null) {
      orientation = setUpOrientation;
    }
    if(type!=null) {
      reportType = type;
    }
    // This constructor always turns page breaking on, and toPrinter uses pageCount_ unchanged as
    // the page total.
    DO_PAGE_BREAK = true;
    this.pageCount_ = pageCount_;
  }
  // when call from another class this will set the answer ahead of time
  public miscPrintFromTable(DefaultTableModel table,String AsOfDate,String year,String LEA,String type,String opt1,
                            String opt2,int sortColumn,String setUpOrientation,int breakColumnS,int pageCount_,String ANSWER,boolean PageBreak) {
    printSorter = new TableSorter(table);
    BREAK_COLUMN = breakColumnS;
    jTable = new JTable(printSorter);
    if(sortColumn >-1) {
      printSorter.sortByColumn(sortColumn);
    }
    if(BREAK_COLUMN > -1) {
      printSorter.sortByColumn(BREAK_COLUMN);
    }
    table_dft = jTable.getModel();

    if(AsOfDate!=null) {
      asofdate = AsOfDate;
    }
    if(year!=null) {
      session = year;
    }
    if(LEA!=null) {
      lea = LEA;
    }
    if(opt1!=null) {
      optional_1 = opt1;
    }
    if(opt2!=null) {
      optional_2 = opt2;
    }
    if(setUpOrientation!=null) {
      orientation = setUpOrientation;
    }
    if(type!=null) {
      reportType = type;
    }
    DO_PAGE_BREAK = PageBreak;
    this.pageCount_ = pageCount_;
    // Any non-null ANSWER, whatever its text, presets "print", so run prints without showing the
    // dialog.
    if(ANSWER!=null) {
      theAnswer = "print";
    }
  }
  // runnable to allow a background thread process
  public void run() {
    // showChoice blocks until the modal dialog closes; only "print" leads to printing, since the
    // file export already happens inside the dialog and "quit" ends here.
    if(!theAnswer.equals("print")) {
      theAnswer = showChoice();
    }
    if(theAnswer.equals("print")) {
      toPrinter();
    }
  }
  //create the PrinterJob
  public void toPrinter() {
    PrinterJob printJob = PrinterJob.getPrinterJob();
    // The printer's default format is only a starting point; its orientation is replaced below and
    // print installs its own Paper.
    PageFormat pageFormat = printJob.defaultPage();
    Book book = new Book();
    try {
      rowCount = table_dft.getRowCount();
    }
    catch (Exception e) {
      System.out.println(e);
    }

    // set orientation
    if(orientation.equalsIgnoreCase("LANDSCAPE")) {
      pageFormat.setOrientation(PageFormat.LANDSCAPE);
      MAX_ROW_COUNT = 42;
    }
    else {
      pageFormat.setOrientation(PageFormat.PORTRAIT);
      MAX_ROW_COUNT = 62;
    }

    if(DO_PAGE_BREAK) {
      // With page breaks the number of pages depends on the break values, so the caller's count is
      // used.
      pageCount = pageCount_;
    }
    else {
      // set number of pages
      pageCount = rowCount / MAX_ROW_COUNT;
      if( (rowCount % (MAX_ROW_COUNT) ) > 0) pageCount++;
    }
    // One Document instance is registered for all pageCount pages, so the printing system calls
    // the same print method for page indexes 0 to pageCount - 1.
    book.append(new Document(table_dft), pageFormat, pageCount);
    printJob.setPageable(book);

    try {
      // printDialog is not called, so the job goes straight to the job's current print service.
      printJob.print();
    }
    catch(Exception p) {
      p.printStackTrace();
    }
  }

  // inner class does the printing
  private class Document implements Printable {
    int thisPage = -1;
    TableModel table;
    /**
     * Holds the break-column value of the run being counted or printed; an empty value means no
     * run has started.
     */
    String printBreak = "";

    public Document(TableModel tableModel) {
      table = tableModel;
    }

    /**
     * Java's printing system may call print more than once for the same page index, so thisPage
     * follows the index; repeat calls redraw the same page.
     */
    public int print(Graphics g, PageFormat pageformat,int page) {
      // thisPage follows the page index, so the page shown is thisPage + 1.
      thisPage = page;


      Graphics2D g2d = (Graphics2D) g;
      // Letter-size paper in points with 36-point margins, so the imageable area is 540 by 720 in
      // portrait and 720 by 540 in landscape, matching the clip set next.
      Paper p = new Paper();
      p.setSize(612.0,792.0);
      p.setImageableArea(36.0,36.0, 540.0,720.0);
      pageformat.setPaper(p);

      if(orientation.equalsIgnoreCase("LANDSCAPE")) {
        g2d.setClip(36,36,720,540);
      }
      else {
        g2d.setClip(36,36,540,720);
      }

      // After this translation (0,0) is the top-left of the imageable area, and every later
      // coordinate is relative to it.
      g2d.translate(pageformat.getImageableX(), pageformat.getImageableY());
      g2d.setStroke(new BasicStroke(1.0f));
      // header box
      Rectangle2D.Double border = new Rectangle2D.Double(0.0,0.0,pageformat.getImageableWidth(),54);
      g2d.draw(border);

      g2d.setFont(Font8);
      g2d.setPaint(Color.black);
      FontMetrics fm = g2d.getFontMetrics();
      String curDate = "RUN TIME: " + currentSystemDate();
      // Right-aligns the run time, leaving 18 points between its end and the right edge.
      double X = pageformat.getImageableWidth() - (fm.stringWidth(curDate) + 18);

      g2d.drawString(curDate,(int)X,9);
      if(lea.length() > 0) {
        g2d.drawString(lea,5,9);
      }
      // print optional 1
      if(!optional_1.trim().equals("")) {
        g2d.drawString(optional_1,5,18);
      }
      // print optional 2
      if(!optional_2.trim().equals("")) {
        g2d.drawString(optional_2,5,27);
      }
      int printingLineY = 70;
      double pageX = 0;
      // center page number
      if(lea.indexOf("Special") < 0) {
        String PAGE_NUMBER = "PAGE " + (thisPage +1) + " of " + pageCount;
        // Centering subtracts half the text width from half the page width; for example, width 540
        // and text width 60 give x = 240.
        pageX = pageformat.getImageableWidth()/2.0 - fm.stringWidth(PAGE_NUMBER)/2;
        g2d.drawString(PAGE_NUMBER,(int)pageX,printingLineY - 3);
      }
      // center heading 1,2 & 3
      g2d.setFont(Font10);
      fm = g2d.getFontMetrics();
      String heading1 = "JPAM'S STUDENT INFORMATION SYSTEM";
      pageX = pageformat.getImageableWidth()/2.0 - fm.stringWidth(heading1)/2;
      g2d.drawString(heading1,(int)pageX,18);

      String heading2 = reportType.trim().toUpperCase();
      pageX = pageformat.getImageableWidth()/2.0 - fm.stringWidth(heading2)/2;
      if(heading2.length() > 0) {
        g2d.drawString(heading2,(int)pageX,28);
      }

      // if System Control Summary the line below is a different hgt
      if( !reportType.equalsIgnoreCase("Control Summaries") ) {
        // heading3 - the other heading info
        String asof = "AS OF " + asofdate;
        pageX = pageformat.getImageableWidth()/2.0 - fm.stringWidth(asof)/2;
        if(asof.length() > 0) {
          g2d.drawString(asof,(int)pageX,38);
        }

        String theSession = "SCHOOL SESSION " + session;
        pageX = pageformat.getImageableWidth()/2.0 - fm.stringWidth(theSession)/2;
        if(theSession.length() > 0) {
          g2d.drawString(theSession,(int)pageX,48);
        }
      }
      else{
        pageX = pageformat.getImageableWidth()/2.0 - fm.stringWidth(asofdate)/2;;
        if(asofdate.length() > 0) {
          g2d.drawString(asofdate,(int)pageX,38);
        }
      }
      g2d.setPaint(Color.blue);
      g2d.setFont(Font6);
      fm = g2d.getFontMetrics();
      g2d.drawString("Acme Schoolware - Software that Empowers Educators.",0,(int)pageformat.getImageableHeight() - 5);

      // Font8 is used both to measure and to draw headings and cells, so widths and truncation
      // depend on these metrics.
      g2d.setFont(Font8);
      fm = g2d.getFontMetrics();
        // passed in table info
      int columnCount = table.getColumnCount();
      int rowCount = table.getRowCount();
      int[] columnWidth = new int[columnCount];
      String[] columnName = new String[columnCount];
        // get column name & widths
      for(int i=0; i <columnCount; i++) {
        columnWidth[i] = 0;
        columnName[i] = table.getColumnName(i).trim();
        if(columnWidth[i] < fm.stringWidth(columnName[i])) {
            columnWidth[i] = fm.stringWidth(columnName[i]);
        }
          // set a minimum column size don't want the user to have tiny column sizes
        if(columnWidth[i] < 19) {
          columnWidth[i] = 18;
        }
        for(int j =0; j < rowCount;j++) {
          if(columnWidth[i] < fm.stringWidth(cellText(j,i))) {
            columnWidth[i] = fm.stringWidth(cellText(j,i));
          }
            // limit the size of column
          if(columnWidth[i] > (int) (( pageformat.getImageableWidth() / columnCount) * 2)) {
            columnWidth[i] = (int) (( pageformat.getImageableWidth() / columnCount) * 2);
            break;
          }
        }
      }
       // column position - The x coordinate starting point
       // check to see if the table is wider than the page width
       int totalPrintWidth = 0;
       for(int i = 0; i < columnWidth.length;i++ ) {
        totalPrintWidth += columnWidth[i];
      }
       // set the scale for printing
       double scale = pageformat.getImageableWidth() / totalPrintWidth;
       // set the column position after the scale is set
       int[] columnPosition = new int[columnWidth.length];
       columnPosition[0] = 0;
       for(int j = 1; j < columnPosition.length;j++) {
        // Positions are running sums of scaled widths, truncated at each step; widths 40 and 60 at
        // scale 1.5 give positions 0, 60 and 150.
        columnPosition[j] = (int)((columnWidth[j-1] * scale) + columnPosition[j-1]);
       }
      //Y coordinate starting position

      // if Ethnicity print EthnicHeadings
      if(reportType.toUpperCase().indexOf("ETHNIC") > -1) {
        // column positions will have to move down 10 points
        printingLineY = 90;
      }
      else {
        printingLineY = 80;
      }
      for(int x=0;x<columnCount;x++) {
        g2d.drawString(columnName[x],columnPosition[x],printingLineY);
      }

      g2d.setPaint(Color.black);
      int position = 0;
      // The first data row sits 18 points below the headings, and each following row is 10 points
      // lower.
      int linePosition = printingLineY + 18;
      int pageBreak = 0;

      // find the first row of this page
      if(thisPage >=1) {
        int skipPages = 0, r=0,rowsCount = 0;
        printBreak = "";
        if(DO_PAGE_BREAK && BREAK_COLUMN > -1) {
          for(r = 0; r < rowCount;r++) {
            if(table_dft.getValueAt(r,BREAK_COLUMN).toString().equals(printBreak)) {
              rowsCount++;
              // Going past MAX_ROW_COUNT rows of one value ends a full page, and row r becomes the
              // first row of the next page, hence the count restarts at 1.
              if(rowsCount > MAX_ROW_COUNT) {
                skipPages++;
                if(skipPages == thisPage) {
                  rowsCount = 1;
                  break;
                }
                rowsCount = 1;
              }
            }
            else {
              // An empty stored value means no run has begun, so the first value read starts the
              // run instead of ending a page.
              if(printBreak.equals("")) {
                printBreak = table_dft.getValueAt(r,BREAK_COLUMN).toString();
                rowsCount++;
              }
              else {
                skipPages++;
                if(skipPages == thisPage) {
                  rowsCount = 1;
                  break;
                }
                // always reset the count to 1 when the break happens
                printBreak = table_dft.getValueAt(r,BREAK_COLUMN).toString();
                rowsCount = 1;
              }
            }
          }
          counter = r;
        }
        else {
          // does not have page break
          counter = MAX_ROW_COUNT * thisPage;
        }
      }
      else {
        counter = 0;
      }
      // print actual data
      StringBuffer string = new StringBuffer();
      // Seeds the run with the first row's break value, so the loop below ends at the first row
      // whose value differs; the bound check avoids reading past the end when a page index has no
      // rows left.
      printBreak = (BREAK_COLUMN > -1 && counter < rowCount) ? table_dft.getValueAt(counter,BREAK_COLUMN).toString() : "";
      int r = 0;
      for(r = counter; r < rowCount; r++) {
        pageBreak++;
        // The count is incremented before the test, so exactly MAX_ROW_COUNT rows print before the
        // loop stops, matching the scan above.
        if(pageBreak > MAX_ROW_COUNT) break;
        if(DO_PAGE_BREAK && BREAK_COLUMN > -1) {
          if(!table_dft.getValueAt(r,BREAK_COLUMN).toString().equals(printBreak)) {
            // As in the scan, an empty value adopts the next value instead of ending the page.
            if(printBreak.equals("")) {
              printBreak = table_dft.getValueAt(r,BREAK_COLUMN).toString();
            }
            else {
              break;
            }
          }
        }
        for(int c = 0; c < columnCount; c++) {
          string.delete(0,string.length());
          string.append(cellText(r,c));
          // cut the text until it fits the column width
          while( fm.stringWidth(string.toString().trim()) * scale - fm.stringWidth("XX") > (c < columnCount -1 ? columnPosition[c + 1] : (int)(pageformat.getImageableWidth()) ) - columnPosition[c] ){
            string.delete(string.toString().length()-1,string.toString().length());
          }
          g2d.drawString(string.toString().trim(),columnPosition[c],(linePosition));
        }

        // Shading depends on the absolute row index, not the row's place on the page. The band
        // starts 2 points below this row's baseline, under the following row, whose text is drawn
        // on top of it next.
        if((r%2) ==0 && r < rowCount -1) {
          // fill with gray
          g2d.setPaint(gray);
          g2d.fillRect(0,linePosition + 2,(int) pageformat.getImageableWidth(),10);
          g2d.setPaint(Color.black);
        }
        linePosition+=10;
      }
      counter = r;
      // if Ethnicity print EthnicHeadings
      if(reportType.toUpperCase().indexOf("ETHNIC") > -1) {


        // Group labels go at y 80, above the column headings that were moved down to 90.
        printingLineY = 80;
        int heightOfRect = 0;
        // special case only print the number of rows that are there + 3 extra rows
        if(table.getRowCount() < MAX_ROW_COUNT) {
          heightOfRect = (table.getRowCount() + 3) * 10;
        }
        String[] ethnicHeaders = {"WHITE","BLACK","HISPANIC","ASIAN","USA INDIAN","TOTALS"};
        int headerInc = 0;

        // if its by school
        if(reportType.toUpperCase().indexOf("ETHNIC/GENDER BY SCHOOL") > -1) {
          for(int j = 1; j < columnPosition.length;j++) {
            if(j==1 || j==5 || j==9 || j== 13 || j==17) {
              g2d.drawRoundRect(columnPosition[j]-2,printingLineY-8,(columnPosition[j+4] - columnPosition[j]) - 4,heightOfRect,10,10);
              // centered
              g2d.drawString(ethnicHeaders[headerInc], ( (columnPosition[j]-2) + ((columnPosition[j+3] - columnPosition[j] - 2)/2) - (fm.stringWidth(ethnicHeaders[headerInc])/2)),printingLineY);
              headerInc++;
            }
            if(j==21) {
              g2d.drawRoundRect(columnPosition[j] - 2, printingLineY- 8, (columnPosition[j+6] - columnPosition[j]) + columnWidth[columnWidth.length - 1] + 8,heightOfRect,10,10);
              g2d.drawString(ethnicHeaders[headerInc], (int) ( (columnPosition[j] - 1) + ( ((columnPosition[j+3] - columnPosition[j]) + (columnWidth[columnWidth.length - 1] * scale)) / 2) - (fm.stringWidth(ethnicHeaders[headerInc])/2)),printingLineY);
              break;
            }
          }
        }
        // its School Wide
        else {
          // School-wide boxes cover three columns starting at 1, 4, 7, 10 and 13, with the final
          // "TOTALS" box from 16. This reads columnPosition[19], so at least 20 columns are
          // needed.
          for(int j = 1; j < columnPosition.length;j++) {
            if(j==1 || j==4 || j==7 || j== 10 || j==13) {
              g2d.drawRoundRect(columnPosition[j] - 2, printingLineY - 8, (columnPosition[j + 3] - columnPosition[j]) - 4, heightOfRect, 10, 10);
              g2d.drawString(ethnicHeaders[headerInc], ( (columnPosition[j] - 2) + (((columnPosition[j+3] - columnPosition[j]) - 2)/2) - (fm.stringWidth(ethnicHeaders[headerInc])/2)),printingLineY);
              headerInc++;
            }
            if(j==16) {
              g2d.drawRoundRect(columnPosition[j] - 2, printingLineY - 8, (columnPosition[j + 3] - columnPosition[j]) + columnWidth[columnWidth.length - 1] + 8, heightOfRect, 10, 10);
              g2d.drawString(ethnicHeaders[headerInc], (int) ( (columnPosition[j] - 1) + ( ( (columnPosition[j + 3] - columnPosition[j]) + (columnWidth[columnWidth.length - 1] * scale)) / 2) - (fm.stringWidth(ethnicHeaders[headerInc])/2)),printingLineY);
              break;
            }
          }
        }
      }

      // The page is already drawn at this point; the return value only tells the printing system
      // whether the page index exists.
      if(thisPage >= pageCount) {
        return Printable.NO_SUCH_PAGE;
      }
      else {
        return Printable.PAGE_EXISTS;
      }
    }
    /**
     * Null cells read as empty, and all text is trimmed, so widths and drawn text ignore
     * surrounding spaces.
     */
    private String cellText(int row,int col) {
      Object value = table.getValueAt(row,col);
      return value == null ? "" : value.toString().trim();
    }
    /**
     * Formats the current time plus 3 seconds with the given pattern, using the default locale and
     * time zone.
     */
    public String currentSystemDate(){
      SimpleDateFormat dateform = new SimpleDateFormat();
      String dateformat = "EEEE, MMMM dd, yyyy 'at' HH:mm";
      String currdate = null;
      GregorianCalendar realDate = new GregorianCalendar();

      // add 3 seconds
      realDate.add(Calendar.SECOND,3);
      dateform.applyPattern(dateformat);
      currdate = dateform.format(realDate.getTime());
      return currdate;
    }
  }
  // show choice to user where to send their data
  private String showChoice() {
    // The dialog is built once and reused; because it is modal, setVisible(true) returns only
    // after actionPerformed hides it, and by then answer holds the choice.
    if(choice == null) {
      choice = new Choice();
    }
    choice.setVisible(true);
    return answer;
  }
  // dialog asking where to send the output
  private class Choice extends JDialog implements ActionListener,MouseListener {
    // names and order of boxes
    private String[] names = {"Send to Printer","Save as tab delimited file","Cancel Print Job"};
    private JButton[] buttons_array = new JButton[names.length];
    private JPanel main_pnl = new JPanel();
    private Dimension dim = new Dimension(200,30);
    private Color panelColor = new Color(102,153,153);
    private Color mediumGreen = new Color(108,255,146);
    private Color yellowColor = new Color(250,251,206);
    /**
     * Lets the listener methods refer to the dialog, which serves as parent for the export prompt
     * and the file chooser.
     */
    private Choice myself = null;
    public Choice() {
      // The dialog is modal with no owner, and the window's close button does nothing, so only the
      // buttons can end it.
      super((JFrame) null,"Choose output format",true);
      setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
      setResizable(false);
      main_pnl.setLayout(new GridLayout(buttons_array.length,1,5,5));
      main_pnl.setBackground(panelColor);
      main_pnl.setBorder(BorderFactory.createEmptyBorder(15,20,15,20));
      getContentPane().setLayout(new GridLayout(0,1,10,10));
      getContentPane().setBackground(panelColor);
      answer = "";
      myself = this;
      init();
      pack();
      Dimension s1 = Toolkit.getDefaultToolkit().getScreenSize();
      Dimension t = getSize();
      // Centers the packed dialog on the screen.
      setBounds((s1.width-t.width)/2, (s1.height-t.height)/2, t.width,t.height);
    }
    private void init() {
      for(int i = 0; i < buttons_array.length;i++) {
        JPanel tmp = new JPanel(new FlowLayout(FlowLayout.CENTER,1,1));
        buttons_array[i] = new JButton(names[i]);
        buttons_array[i].setBackground(yellowColor);
        buttons_array[i].setFocusPainted(false);
        buttons_array[i].setPreferredSize(dim);
        buttons_array[i].addActionListener(this);
        buttons_array[i].addMouseListener(this);
        buttons_array[i].setActionCommand(names[i]);
        tmp.add(buttons_array[i]);
        main_pnl.add(tmp);

      }
      getContentPane().add(main_pnl);
    }
    /**
     * Hover turns a button green, and mouseExited restores the yellow.
     */
    public void mouseEntered(MouseEvent e) {
      if(e.getComponent() instanceof JButton) {
        ((JButton) e.getComponent()).setBackground(mediumGreen);
      }
    }
    public void mouseExited(MouseEvent e) {
      if(e.getComponent() instanceof JButton) {
        ((JButton) e.getComponent()).setBackground(yellowColor);
      }
    }
    public void mouseReleased(MouseEvent e) {
    }
    public void mousePressed(MouseEvent e) {
    }
    public void mouseClicked(MouseEvent e) {
    }
    /**
     * Print sets "print" and cancel sets "quit". Save first shows the seRedExport prompt, and only
     * if it reports proceedB is the file written and "file" set. Otherwise "nothing" keeps the
     * dialog open for another choice, while any other answer closes it and releases showChoice.
     */
    public void actionPerformed(ActionEvent e) {
      String command = e.getActionCommand();
      if(command.equals("Send to Printer")) {
        answer = "print";
      }
      else if(command.equals("Save as tab delimited file")) {
        seRedExport redBox = new seRedExport(myself);
        if(redBox.proceedB) {
          answer = "file";
          toFile();
        }
        else {
          answer = "nothing";
        }
      }
      else if(command.equals("Cancel Print Job")) {
        answer = "quit";
      }
      if(!answer.equals("nothing")) {
        myself.setVisible(false);
        myself.dispose();
      }
    }
    /**
     * Writes a header line of quoted column names, then one line per row of the sorted model. Each
     * non-null cell is trimmed and quoted, and a null cell becomes an empty field. If the chooser
     * is cancelled, nothing is written.
     */
    public void toFile() {
      BufferedWriter outPutFile = null;
      FileWriter myFile;
      File outPut;
      JFileChooser chooser = new JFileChooser();
      chooser.setDialogTitle("Choose where to save the tab delimited file...");
      chooser.setCurrentDirectory(new File("defaultFile.exp"));
      chooser.setSelectedFile(new File("tab.txt"));

      chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);

      int result = chooser.showSaveDialog(myself);
      if(result == JFileChooser.APPROVE_OPTION) {

        // create a file to send the info out to that can be edited
        try {
          // FileWriter already creates or truncates the file, so createNewFile finds it present;
          // the isFile check reports the error dialog but does not stop the export.
          myFile = new FileWriter(chooser.getSelectedFile().getPath());
          outPut = new File(chooser.getSelectedFile().getPath());
          outPut.createNewFile();
          if(!outPut.isFile()) {
            if(debug) {
              System.out.println("Alert...FILE EXPORT FAILED");
            }
            JOptionPane.showMessageDialog(null,"Create New File Error","Failed to create tab delimited export file!",JOptionPane.ERROR_MESSAGE);
          }

          outPutFile = new BufferedWriter(myFile);
        }
        catch (IOException ex) {
          if(debug) {
            System.out.println("IOException: " + ex);
          }
          JOptionPane.showMessageDialog(null,"Failed to open tab delimited export file!\n" + ex,"IO ERROR",JOptionPane.ERROR_MESSAGE);
          return;
        }
        StringBuffer buffer = new StringBuffer();
          // write column names
        for(int i = 0; i < table_dft.getColumnCount(); i++) {
          buffer.append("\"" + table_dft.getColumnName(i).toString().trim() + "\"\t");
        }
        try {
          // trim removes the tab that follows the last column name.
          outPutFile.write(buffer.toString().trim());
          outPutFile.newLine();
        }
        catch(IOException io) {
          System.out.println("write error: " + io);
        }
        for(int r = 0; r < table_dft.getRowCount(); r++) {
          // An end index past the length is clamped by StringBuffer.delete, so this clears the
          // buffer before each row.
          buffer.delete(0,buffer.length() + 1);
          for(int c = 0; c < table_dft.getColumnCount(); c++) {
            if( table_dft.getValueAt(r,c) == null) {
              buffer.append("\t");
            }
            else {
              buffer.append("\"" + table_dft.getValueAt(r,c).toString().trim() + "\"\t");
            }
          }
          try {
            // write table cell data sepearated by a tab; only the final tab is dropped, so leading
            // tabs of null cells keep the columns in place
            outPutFile.write(buffer.length()>0?buffer.substring(0,buffer.length()-1):"");
            outPutFile.newLine();
          }
          catch(IOException io) {
            // A failed row write is reported on the console, and the loop goes on with the next
            // row.
            System.out.println("write error: " + io);
          }
        }
        try {
          // Closing flushes the buffered writer, so rows still in its buffer reach the file only
          // here.
          outPutFile.close();
        }
        catch(IOException io) {
          System.out.println("outPutFile.close() error: " + io);
        }
      }
    }
  }
}
