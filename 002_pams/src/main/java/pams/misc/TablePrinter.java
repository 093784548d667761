/*
 * Prints a JTable as lines of fixed-width text through the Java printing API. print() pads each
 * column heading to its width and hands this object to a PrinterJob as the Printable. The job then
 * calls print(Graphics, PageFormat, int) once per page index. That method captures the font
 * metrics, sets the page size for the orientation, and draws three centred headings, the column
 * headings, a rule, the page number, the timestamp and that page's rows. getNumberOfPages reads
 * the metrics captured there and stores rowsPerPage, so the drawing method must run before it.
 */
package pams.misc;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.print.PageFormat;
import java.awt.print.Pageable;
import java.awt.print.Paper;
import java.awt.print.Printable;
import java.awt.print.PrinterJob;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JTable;

import pams.sched.scUtility;

/**
 * Serves as both Printable and Pageable; getPrintable returns this object for every page index.
 */
public class TablePrinter implements Printable, Pageable {
     private JTable table;
     private String heading1;
     private String heading2;
     private String heading3;
     private String columnHeadings;
     private String fontType = "Times New Roman";
     private Font h1Font = new Font(fontType, Font.BOLD, 15);
     private Font h2Font = new Font(fontType, Font.BOLD, 11);
     private Font h3Font = new Font(fontType, Font.PLAIN, 9);
     private Font h4Font = new Font("Courier", Font.BOLD, 9);
     private Font bFont = new Font("Courier", Font.PLAIN, 9);
     private FontMetrics h1FontMetrics;
     private FontMetrics h2FontMetrics;
     private FontMetrics h3FontMetrics;
     private FontMetrics h4FontMetrics;
     private FontMetrics bFontMetrics;
     private PageFormat pageFormat;
     private boolean portrait = false;
     /**
      * When true, even-numbered rows get a light green band behind their text.
      */
     public  boolean drawGreen = false;
     /**
      * Vertical step between drawn lines. It also drives the rows-per-page arithmetic in
      * getNumberOfPages.
      */
     public  int lineSpacing = 15;private int pixelsPerPage = 600;
     private int leftMargin = 50;private int rightMargin = 60;
     private int topMargin = 50;
     private int pageWidth = 500;private int pageHeight = 600;
     /**
      * Set by getNumberOfPages and used by the page-drawing method to choose which rows belong to
      * a page.
      */
     private int rowsPerPage;
     /**
      * Column window: only columns from MIN_COL up to, but not including, MAX_COL are printed,
      * both in the headings and in the rows.
      */
     public int MAX_COL=9999; public int MIN_COL=0;

     public static int PORTRAIT  = 1;
     public static int LANDSCAPE = 0;

     public int orientation = PORTRAIT;

     /**
      * Character width of each printed column, indexed by table column. It needs an entry for
      * every column that is printed.
      */
     private int [] widths;

     private String underline = repeat('_',pageWidth/5);

     /**
      * Captured when the printer is created, so every page shows the same timestamp.
      */
     private Date date = new Date();

     public TablePrinter(JTable table,int[] widths,String heading1,String heading2,String heading3 ) {
          this(table,widths,heading1,heading2,heading3,PORTRAIT);
     }
     /**
      * Landscape replaces the margins and page size. Any other orientation value keeps the
      * portrait defaults from the field initialisers.
      */
     public TablePrinter(JTable table,int[] widths,
                         String heading1,String heading2,String heading3,
                         int orientation) {
          this.table = table;
          this.heading1 = heading1;this.heading2 = heading2;this.heading3 = heading3;
          this.orientation = orientation;
          this.widths = widths;

          if( orientation == LANDSCAPE ) {
               pixelsPerPage=600;
               lineSpacing=15;
               leftMargin=50;
               rightMargin=10;
               topMargin =50;
               pageWidth = 890;
               pageHeight = 520;
          }

     }

     /**
      * Same setup as the constructor above, except that each non-null font argument replaces the
      * matching heading font. A null argument keeps the default.
      */
     public TablePrinter(JTable table,int[] widths,
                         String heading1,String heading2,String heading3,
                         int orientation, Font inh1Font, Font inh2Font, Font inh3Font) {
          this.table = table;
          this.heading1 = heading1;this.heading2 = heading2;this.heading3 = heading3;
          this.orientation = orientation;
          this.widths = widths;

          if(inh1Font != null) h1Font = inh1Font;
          if(inh2Font != null) h2Font = inh2Font;
          if(inh3Font != null) h3Font = inh3Font;

          if( orientation == LANDSCAPE ) {
               pixelsPerPage=600;
               lineSpacing=15;
               leftMargin=50;
               rightMargin=10;
               topMargin =50;
               pageWidth = 890;
               pageHeight = 520;
          }
     }

     /**
      * Builds the column-heading line and then starts the print job, which calls back into the
      * page-drawing method.
      */
     public void print() {

          widths = widths;

          int size = table.getColumnCount();

          StringBuffer sb = new StringBuffer();
          // Each heading is cut or padded to its column width, so the headings line up with the
          // row text. With widths {5,3} and the headings "Name" and "Grade", the line is "Name
          // Gra".
          for(int i=MIN_COL;i<MAX_COL && i<size;i++) {
               String heading = table.getColumnName(i);

               String temp = truncate(heading,widths[i]);

               temp=temp==null?"":temp;


               sb.append( temp);
          }

          columnHeadings = sb.toString();

          PrinterJob pj = PrinterJob.getPrinterJob();
          pageFormat = new PageFormat();
          if(orientation == LANDSCAPE) {
               pageFormat.setOrientation(PageFormat.LANDSCAPE);
          } else {
               pageFormat.setOrientation(PageFormat.PORTRAIT);
          }

          // Only a Printable is set, so the job learns the page count when the page-drawing method
          // returns NO_SUCH_PAGE.
          pj.setPrintable(this,pageFormat);

          try {
               pj.print();
          } catch (Exception e) {
               // Any printing failure is written to standard output; the caller gets no exception.
               System.out.println(e);
          }
     }

     /**
      * The pageFormat parameter hides the field, so the orientation and paper set below apply to
      * the format the job passed in.
      */
     public int print(Graphics g, PageFormat pageFormat, int pageIndex ) {

          int line = topMargin;
          Graphics2D g2d = (Graphics2D)g;

          // These metrics must be set before getNumberOfPages runs, because it reads them.
          h1FontMetrics = g2d.getFontMetrics(h1Font);
          h2FontMetrics = g2d.getFontMetrics(h2Font);
          h3FontMetrics = g2d.getFontMetrics(h3Font);
          h4FontMetrics = g2d.getFontMetrics(h4Font);
          bFontMetrics = g2d.getFontMetrics(bFont);

          g2d.setClip(0,0,1000,1000);

          // A new Paper has the default letter size of 612 by 792 units. Portrait gives pageWidth
          // 612-60=552 and pageHeight 792-50=742. Landscape gives pageHeight 612-50=562 and
          // pageWidth 792-10=782.
          Paper p = new Paper();
          if( orientation == PORTRAIT) {
               p.setImageableArea(36,36,540,720);
               g2d.setClip(36,36,540,720);
               pageWidth = (int)p.getWidth()-rightMargin;
               pageHeight = (int)p.getHeight()-topMargin;
               pageFormat.setOrientation(PageFormat.PORTRAIT);
          } else {
               p.setImageableArea(36,36,720,540);
               g2d.setClip(36,36,720,540);
               pageHeight = (int)p.getWidth()-topMargin;
               pageWidth = (int)p.getHeight()-rightMargin;
              pageFormat.setOrientation(PageFormat.LANDSCAPE);
          }

          int maxPage = getNumberOfPages();

          // Returning NO_SUCH_PAGE ends the job; nothing is drawn for that index.
          if(pageIndex >= maxPage ) return Printable.NO_SUCH_PAGE;

          pageFormat.setPaper(p);

          underline = repeat('_',(int)(pageWidth/5.7));

          g2d.setFont(h1Font);
          int width = h1FontMetrics.stringWidth( heading1 );
          // Centres the text between leftMargin and pageWidth. With pageWidth 552, leftMargin 50
          // and a text width of 200, the text starts at (552+50-200)/2 = 201.
          int pos = getCenter( width, leftMargin, pageWidth );
          g2d.drawString(heading1,pos,line);
          line+=lineSpacing;

          g2d.setFont(h2Font);
          width = h2FontMetrics.stringWidth( heading2 );
          pos = getCenter( width, leftMargin, pageWidth );
          g2d.drawString(heading2,pos+5,line);
          line+=lineSpacing;

          g2d.setColor(scUtility.darkBlue);
          g2d.drawString("ExampleSoft - Software That Empowers Educators.",leftMargin,pageHeight+31);
          g2d.setColor(Color.black);
          g2d.setFont(h3Font);
          width = h3FontMetrics.stringWidth( heading3 );
          pos = getCenter( width, leftMargin, pageWidth );
          g2d.drawString(heading3,pos,line);
          line+=lineSpacing;

          g2d.setFont(h4Font);
          width = h4FontMetrics.stringWidth( columnHeadings );
          g2d.setColor(scUtility.darkBlue);
          g2d.drawString(columnHeadings,leftMargin,line);
          g2d.setColor(Color.black);
          line+=lineSpacing/3;
          width = h4FontMetrics.stringWidth( underline );
          // The rule sits a third of lineSpacing below the column headings (5 units with spacing
          // 15) and runs from leftMargin to pageWidth minus leftMargin.
          g2d.drawLine(leftMargin,line,pageWidth-leftMargin,line);
          line+=lineSpacing;

          // Page numbers start at 1. For example, index 0 of a three-page job prints "Page: 1 of
          // 3" in red near the right edge, on the same baseline as the date and the first heading.
          String page = "Page: "+(pageIndex+1)+" of "+maxPage;
          g2d.setColor(Color.red);
          g2d.drawString(page,pageWidth-125,topMargin );

          SimpleDateFormat s = new SimpleDateFormat("MM/dd/yyyy hh:mm a");
          g2d.drawString(s.format(date),leftMargin,topMargin );

          g2d.setColor(Color.black);
          g2d.setFont(bFont);
          int rows = table.getRowCount();
          int colSize = table.getColumnCount();
          colSize = MAX_COL<colSize?MAX_COL:colSize;
          int start = MIN_COL;

          // Each page takes its own slice of rows. With rowsPerPage 43, page index 1 prints rows
          // 43 through 85, or fewer on the last page.
          for(int i=pageIndex*rowsPerPage;i<(pageIndex+1)*rowsPerPage && i<rows;i++) {

               StringBuffer sb = new StringBuffer();

               for(int j=start;j<colSize;j++) {

                    Object o = table.getValueAt(i,j);
                    String text = "";
                    // Only String and Boolean cells print text: true becomes "Y", while false and
                    // any other type become blanks padded to the column width.
                    if(o instanceof String) text = table.getValueAt(i,j).toString();
                    else if(o instanceof Boolean) {
                         if(((Boolean) o).booleanValue()) {
                              text="Y";
                         } else {
                              text="";
                         }
                    }

                    // Padding every cell to its exact width keeps the columns aligned, because
                    // bFont is the monospaced Courier.
                    sb.append( truncate(text,widths[j]));
               }

               if(drawGreen && i%2==0) {
                    g2d.setColor(scUtility.lightGreen2);
                    // The band starts a third of lineSpacing below the baseline and is lineSpacing
                    // minus a sixth of lineSpacing high (13 with spacing 15).
                    g2d.fillRect(leftMargin,line+lineSpacing/3,pageWidth-2*leftMargin,lineSpacing-lineSpacing/6);
               }
               g2d.setColor(Color.black);
               g2d.drawString(sb.toString(),leftMargin,line);
               line+=lineSpacing;
          }
          return Printable.PAGE_EXISTS;
     }

     /**
      * Page count from the fixed header height and lineSpacing. For example, if the h1 and h2
      * fonts were 18 and 13 units high, the header would be 18+13+45+4=80. With pageHeight 742
      * that gives rowsPerPage (742-80)/15-1=43, so 100 rows make 2 full pages plus a remainder of
      * 14, which is 3 pages.
      */
     public int getNumberOfPages( ) {
          int rowCount = table.getRowCount();
          int charHeight = bFontMetrics.getHeight();

          int headerHeight =
          h1FontMetrics.getHeight()+ h2FontMetrics.getHeight()+ 3*lineSpacing+ (int)(.33*lineSpacing);

          int height = headerHeight + rowCount*lineSpacing;

          rowsPerPage = (pageHeight-headerHeight)/lineSpacing-1;

          int numPages = rowCount/rowsPerPage;
          double mod = rowCount%rowsPerPage;

          // An empty table, or one that fits on a single page, still counts as 1 page.
          if( rowCount <= rowsPerPage )   return 1;

          if( mod == 0D ) {
               return numPages;
          } else {
               return numPages+1;
          }
     }

     /**
      * Returns the format built in print() and writes its orientation to standard output.
      */
     public PageFormat getPageFormat( int pageIndex) {
System.out.println("IN METHOD 'getPageFormat', pageFormat (returned)  pageFormat.getOrientation() is: "+pageFormat.getOrientation());
System.out.println("getPageFormat just returns variable pageFormat");
System.out.println("");
          return pageFormat;
     }

     public Printable getPrintable( int pageIndex ) {
          return this;
     }

     private int getCenter(int textWidth, int lMargin, int width ) {
          return (width+lMargin-textWidth)/2;
     }

     /**
      * Returns a string of exactly length characters. "Grade" with length 3 becomes "Gra", and "Y"
      * becomes "Y" followed by two spaces.
      */
     private String truncate(String text,int length) {
          StringBuffer sb = new StringBuffer(text);
          if(sb.length()>length )  sb = new StringBuffer(sb.substring(0,length));
          else {
               while(sb.length()<length) sb.append(' ');
          }
          return sb.toString();
     }

     private String repeat(char c,int length) {
          StringBuffer sb = new StringBuffer();
          for(int i=0;i<length; i++)
               sb.append(c);
          return sb.toString();
     }

}
