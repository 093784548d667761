/*
 * Prints one portrait screening card for each selected row of a JTable. Each card fills in the
 * student's details from the table cells and leaves the vision and hearing results blank, as
 * underscores to complete by hand. Either constructor stores the table and the row selection in
 * shared fields and builds a Book that holds one Printable once per card. It then shows the print
 * dialog and prints if the user accepts. The printing system calls the Printable's print method
 * with each page index, and that index picks the student: the index into the print array when rowB
 * is true, or the table row itself when it is false. Document and Document2 draw the same layout,
 * but they read different table columns, and Document2 adds an ID and physician line.
 */
package pams.health;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.font.FontRenderContext;
import java.awt.font.TextAttribute;
import java.awt.font.TextLayout;
import java.awt.geom.RoundRectangle2D;
import java.awt.print.Book;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.Printable;
import java.awt.print.PrinterJob;
import java.text.AttributedString;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;

import javax.swing.JTable;

/**
 * Runs a print job from its constructors. The fields below are shared with the inner Printables,
 * which read table, print and rowB again each time they draw a page.
 */
public class hePrintVisionHearing {
        /**
         * Number of pages appended to the Book. It is set equal to rowCount, so each page carries
         * one card.
         */
        int pageCount;
        /**
         * Number of cards to print: print.length when rowB is true, otherwise the table's row
         * count at construction time.
         */
        int rowCount=0;
        /**
         * Bold 16-point font for the card title above the border.
         */
        private Font Font16=new Font("arial", Font.BOLD, 16);
        /**
         * Bold 11-point font for the text inside the gray section bands.
         */
        private Font Font11=new Font("arial", Font.BOLD, 11);
        /**
         * Plain 8-point font set on the Graphics before most fields. TextLayout draws with the
         * FONT attributes of its AttributedString, so this font only matters to drawString calls
         * made while it is current.
         */
        private Font Font8=new Font("arial", Font.PLAIN,  8);
        private Font Font7=new Font("arial", Font.PLAIN,  7);
        /**
         * Bold 6-point font for the footer line and the date stamp, both drawn below the border.
         */
        private Font Font6=new Font("arial", Font.BOLD,  6);
   /**
    * Table that holds the student values. Each constructor passes the same instance to Document or
    * Document2, which keep their own reference and read cells through it.
    */
   private JTable table;
        /**
         * When rowB is true, entry r is the table row printed on page r, so every entry must be a
         * valid row index of the table. The array is only read when rowB is true, both for the
         * page count and for each lookup.
         */
        private int[] print;      //array of which rows to print
   /**
    * Chooses the row source for every page. The inner Printables read it while drawing, so it is
    * the value held during printing that takes effect.
    */
   public boolean rowB=true;
   /**
    * Set only by the second constructor, from its whichRowToSkip argument.
    */
   private int skipRow;
  
   int type;
        
   /**
    * Carries out the whole print job inside the constructor. It records the table and selection,
    * sizes a Book at one page per row, shows the platform print dialog and prints with Document if
    * the user confirms. Cancelling prints nothing. Any exception thrown by print is caught and its
    * stack trace is written, so construction completes normally in every case.
    */
   public hePrintVisionHearing(JTable table, int[] printRow, boolean row){
            // Trace line on standard output, written each time this constructor starts a job.
            System.out.println("In hePrintVisionHearing ");
            this.table=table;
            print=printRow;
            rowB=row;
           
            // Gets a print job for the default service and takes its default page format. The
            // format is forced to portrait and is used for every page appended below.
            PrinterJob printJob=PrinterJob.getPrinterJob();
            PageFormat portrait = printJob.defaultPage();
            portrait.setOrientation(PageFormat.PORTRAIT);
            /*
            *create book and add pages the pages will be printer portrait
            */
            Book book=new Book();
            // With rowB true, the page count comes from the print array. An empty array therefore
            // gives a Book with no pages, and a null array throws NullPointerException here. With
            // rowB false, every table row gets a card.
            if (rowB){
                rowCount = print.length;
            }
            else{
                rowCount = table.getRowCount();
            }
            // One card per row: page index i later selects print[i] or table row i.
            pageCount=rowCount;
            // Appends a single Document instance pageCount times. All pages therefore share one
            // painter and its lastPage and thisPage counters, and only the page index given to
            // print tells the cards apart.
            book.append(new Document(table), portrait, pageCount);
          /*
           *display the printer dialog box
           */
           printJob.setPageable(book);
           // printDialog returns false when the user cancels, and printing is then skipped
           // entirely.
           if (printJob.printDialog()) {
               try {
                    printJob.print();
              }
               catch (Exception e) {
                   // The exception is reported on standard error and not rethrown.
                   e.printStackTrace();
               }
            }
        }
                            //**************2nd constructor
        public hePrintVisionHearing(JTable table, int[] printRow, boolean row, int whichRowToSkip){
            System.out.println("in hePrintVisionHearing");
            skipRow = whichRowToSkip;
            this.table=table;
            print=printRow;
            rowB=row;
           
            PrinterJob printJob=PrinterJob.getPrinterJob();
            PageFormat portrait = printJob.defaultPage();
            portrait.setOrientation(PageFormat.PORTRAIT);
            /*
            *create book and add pages the pages will be printer portrait
            */
            Book book=new Book();
            // The page count rule is the same as in the first constructor: print.length when rowB
            // is true, otherwise the table's row count, with an empty selection giving no pages.
            if (rowB){
                rowCount = print.length;
            }
            else{
                rowCount = table.getRowCount();
            }
            // Page i later maps to print[i] or to table row i, depending on rowB.
            pageCount=rowCount;
            // Document2 takes Document's place here. Its column indexes run up to 23, so the table
            // passed in must have at least 24 columns in the order Document2 expects.
            book.append(new Document2(table), portrait, pageCount);
          /*
           *display the printer dialog box
           */
           printJob.setPageable(book);
           // Cancelling the dialog skips printing. Otherwise every page of the Book is sent
           // through Document2.print.
           if (printJob.printDialog()) {
               try {
                    printJob.print();
              }
               catch (Exception e) {
                   e.printStackTrace();
               }
            }
        }

        /**
         * Painter for the first column map. Each call to print draws a complete card for the row
         * chosen by the page index and returns PAGE_EXISTS, which leaves it to the Book's page
         * count to end the job.
         */
        private class Document implements Printable {
         /**
          * Advances by one only when a page index higher than the previous one arrives, so
          * repeated calls for the same page leave it unchanged.
          */
         int thisPage=-1;
            /**
             * Index of the most recently drawn page. It starts at -1 so that the first call, with
             * page 0, counts as a new page. print then uses this value as the row selector.
             */
            int lastPage=-1;
            JTable table;

            Document(JTable table){
                this.table=table;
            }
            /**
             * Draws one card in points, measured from the imageable area's corner. The printing
             * system may call this more than once for the same page index. The output depends only
             * on that index and the table contents, so each call for a page draws the same card.
             */
            public int print (Graphics g, PageFormat pageFormat, int page)
            {
                // A new page is counted only when the index rises. lastPage is assigned on every
                // call, so r below always equals the current page index.
                if(lastPage<page){
                     thisPage++;
                }
               
                lastPage=page;
                // positionL is the running baseline for the rows of the form. It starts 35 points
                // below the translated origin, and each section adds fixed steps to it.
                int positionR=35; //right
                int positionL=35; //left
                Graphics2D  g2d = (Graphics2D) g;
               
                /*                This is used to set the clip area. In this case,
                                  the clip area is the Imageable Area.
                */
                g2d.setClip(36, 36, 540, 720);
                // The clip above is set before translating, so it is in page coordinates, x 36 to
                // 576 and y 36 to 756. A new Paper defaults to US Letter, 612 by 792 points. The
                // imageable area given here leaves 36 points, half an inch, on every side: 36 +
                // 540 + 36 = 612 and 36 + 720 + 36 = 792.
                Paper p = new Paper();
             p.setImageableArea(36,36,540,720);
                      /*                This is used to set the pageFormat based on the Paper p.
                 */
                pageFormat.setPaper(p);
                // After setPaper, the format passed in reports this imageable area, whatever it
                // held before. The values read next are therefore 36, 36, 540 and 720.
                p=null;
                // PX and PY are the imageable origin, and WIDTH and HEIGHT are its size. All four
                // are truncated to whole points; with the paper above they are exact.
                int PX=(int)pageFormat.getImageableX();
                int PY=(int)pageFormat.getImageableY();
                int WIDTH=(int)pageFormat.getImageableWidth();
                int HEIGHT=(int)pageFormat.getImageableHeight();
                pageFormat=null;

                // Moves the origin to the imageable corner, so every coordinate below runs from 0
                // to 540 across and 0 to 720 down.
                g2d.translate(PX,PY);
                // Column grid from WIDTH = 540 with integer division: col1 = 33 - 10 = 23, col2 =
                // 270 (the page midline), col3 = 180 + 10 = 190, col3a = 180 - 30 = 150, col4 =
                // 360. Right-half positions add col2, for example col2 + col3a = 420 for the
                // second column of student details.
                int col1=WIDTH/16-10;
                int col2=WIDTH/2;
                int col3=WIDTH/3+10;
                int col3a=WIDTH/3-30;
                int col4=2*WIDTH/3;
                // The 3-point stroke is used only for the border; every later line sets a 1-point
                // stroke first.
                g2d.setStroke (new BasicStroke (3));//make pen thicker to print border rectangle
                 /*                   make the border rectangle
                 */
                  RoundRectangle2D.Double border = new RoundRectangle2D.Double (0, 20, WIDTH, HEIGHT-35, 10, 10);
                  // Rounded border spanning the full width from y 20 down to 20 + 685 = 705, with
                  // 10-point corner arcs. The title at y 16 and the footer at y 718 sit outside
                  // it.
                  g2d.draw(border);
                         ////  Footer   ////
                  /*                   place the current date and time at the
                       *                  bottom right of the page.
                 */
                     g2d.setFont(Font6);
                     // Date and time text whose clock is read three seconds ahead.
                     // currentSystemDate builds it.
                     String curDate = currentSystemDate();
                     FontMetrics fontMetrics = g2d.getFontMetrics();
                     // Right-aligns the stamp. Its left x is 540 minus the text width in the
                     // 6-point font minus 9, so the text ends 9 points from the right edge, on
                     // baseline HEIGHT - 2 = 718.
                     double dateX = WIDTH-(fontMetrics.stringWidth(curDate) + 9);
                     g2d.drawString(curDate,(int) dateX,  HEIGHT-2);

                      //// introductory title ////
                     g2d.setFont(Font16);
                     fontMetrics = g2d.getFontMetrics();
                     String titleS="VISION & HEARING SCREENING";

                     // Title baseline at y 16, just above the border's top edge at 20.
                     g2d.drawString(titleS, 0, 16);
             // The page index selects the student: print[r] when rowB is true, otherwise table row
             // r. The Book has exactly rowCount pages, so r stays below print.length or below the
             // row count taken at construction.
             int r=lastPage;//to identify the student
                  ///////student info box////////////       
                     g2d.setPaint(new Color(221,221,221)); //gray                      
                     //draw a box               
                     g2d.fillRect(5, 25, WIDTH-10, 15);             
                      // The gray band runs from y 25 to 40, inset 5 points from each side of the
                      // border. The heading's baseline at 36 sits inside it. Paint returns to
                      // black before any text is drawn.
                      g2d.setPaint(Color.black); 
                      g2d.setFont(Font11);
                     fontMetrics = g2d.getFontMetrics();
                     String studentS="STUDENT'S INFORMATION";
                     g2d.drawString(studentS, 5, 36);
                     g2d.setFont(Font8);
                     fontMetrics = g2d.getFontMetrics();
                    // Each detail field reads one cell and goes through print when rowB is true.
                    // The cell's toString is used as is, so a null cell throws
                    // NullPointerException out of print and this card is not drawn. The name comes
                    // from column 0.
                    if (rowB){
                          studentS="Name:  "+table.getValueAt(print[r],0).toString();
                    }
                    else{
                          studentS="Name:  "+table.getValueAt(r,0).toString();
                    }
                    // First detail row at baseline 55, 20 points below the starting 35. Later rows
                    // step by 15, to 70, 85 and 100. Each row has a left field at x 5 and a right
                    // field at x 420.
                    positionL=positionL+20;
                    // The whole string gets plain 8-point Arial first. Characters 0 to 5, the
                    // label 'Name:', are then overridden with bold 9-point Arial, so the label
                    // stands out from the value. The later fields repeat this scheme, with the end
                    // index matching each label's length.
                    AttributedString bold = new AttributedString(studentS);
                    bold.addAttribute(TextAttribute.FONT,new Font("arial", Font.PLAIN, 8));
                    bold.addAttribute(TextAttribute.FONT,new Font("arial", Font.BOLD, 9),0,5);

                    // The FontRenderContext uses an identity transform, with antialiasing and
                    // fractional metrics turned on. TextLayout.draw places the text's baseline at
                    // the given y in the translated coordinates.
                    TextLayout printLayout=new TextLayout(bold.getIterator(),new FontRenderContext(null, true, true));
                   printLayout.draw(g2d,5f, positionL);
                  
                   
                     g2d.setFont(Font8);
                     fontMetrics = g2d.getFontMetrics();
                    // District comes from column 1 and shares the name's baseline at 55, in the
                    // right-hand column.
                    if (rowB){
                          studentS="District:  "+table.getValueAt(print[r],1).toString();
                    }
                    else{
                          studentS="District:  "+table.getValueAt(r,1).toString();
                    }
                               // The range 0 to 10 covers 'District:', which is nine characters,
                               // plus the space after it.
                               bold = new AttributedString(studentS);
                    bold.addAttribute(TextAttribute.FONT,new Font("arial", Font.PLAIN, 8));
                    bold.addAttribute(TextAttribute.FONT,new Font("arial", Font.BOLD, 9),0,10);

                     printLayout=new TextLayout(bold.getIterator(),new FontRenderContext(null, true, true));
                   // Right-hand detail column at x = col2 + col3a = 270 + 150 = 420.
                   printLayout.draw(g2d,col2+col3a, positionL);

                      g2d.setFont(Font8);
                     fontMetrics = g2d.getFontMetrics();
                     // Address comes from column 6 and opens the second detail row.
                     if (rowB){
                              studentS="Address:  "+table.getValueAt(print[r],6).toString();
                     }
                     else{
                         studentS="Address:  "+table.getValueAt(r,6).toString();
                     }              
                    // Second detail row, at baseline 70.
                    positionL=positionL+15;
                              bold = new AttributedString(studentS);
                    bold.addAttribute(TextAttribute.FONT,new Font("arial", Font.PLAIN, 8));
                    // 'Address:' is eight characters, so the range 0 to 8 bolds exactly the label.
                    bold.addAttribute(TextAttribute.FONT,new Font("arial", Font.BOLD, 9),0,8);

                    printLayout=new TextLayout(bold.getIterator(),new FontRenderContext(null, true, true));
                   printLayout.draw(g2d,5f, positionL);
                  
                     g2d.setFont(Font8);
                     fontMetrics = g2d.getFontMetrics();
                    // School comes from column 2 and sits opposite the address at x 420.
                    if (rowB){
                          studentS="School:  "+table.getValueAt(print[r],2).toString();
                    }
                    else{
                         studentS="School:  "+table.getValueAt(r,2).toString();
                    }
                           bold = new AttributedString(studentS);
                    bold.addAttribute(TextAttribute.FONT,new Font("arial", Font.PLAIN, 8));
                    // 'School:' is seven characters long, matching the range 0 to 7.
                    bold.addAttribute(TextAttribute.FONT,new Font("arial", Font.BOLD, 9),0,7);

                    printLayout=new TextLayout(bold.getIterator(),new FontRenderContext(null, true, true));
                   printLayout.draw(g2d,col2+col3a, positionL);
                  
                     g2d.setFont(Font8);
                     fontMetrics = g2d.getFontMetrics();                                   
                      // Home phone comes from column 7 and opens the third detail row, at 85.
                      if (rowB){
                              studentS="Home Phone#:  "+table.getValueAt(print[r],7).toString();
                      }
                      else{
                          studentS="Home Phone#:  "+table.getValueAt(r,7).toString();
                      }
               
                    positionL=positionL+15;
                                   bold = new AttributedString(studentS);
                    bold.addAttribute(TextAttribute.FONT,new Font("arial", Font.PLAIN, 8));
                    // 'Home Phone#:' is twelve characters, which gives the bold range 0 to 12.
                    bold.addAttribute(TextAttribute.FONT,new Font("arial", Font.BOLD, 9),0,12);

                   printLayout=new TextLayout(bold.getIterator(),new FontRenderContext(null, true, true));
                   printLayout.draw(g2d,5f, positionL);
                
                     g2d.setFont(Font8);
                     fontMetrics = g2d.getFontMetrics();
                     // Grade comes from column 3, at the right of the phone row.
                     if (rowB){
                             studentS="Grade:  "+table.getValueAt(print[r],3).toString();
                     }
                     else{
                         studentS="Grade:  "+table.getValueAt(r,3).toString();
                     }
                                        bold = new AttributedString(studentS);
                    bold.addAttribute(TextAttribute.FONT,new Font("arial", Font.PLAIN, 8));
                    bold.addAttribute(TextAttribute.FONT,new Font("arial", Font.BOLD, 9),0,6);

                    printLayout=new TextLayout(bold.getIterator(),new FontRenderContext(null, true, true));
                   printLayout.draw(g2d,col2+col3a, positionL);
                  
                     g2d.setFont(Font8);
                     fontMetrics = g2d.getFontMetrics();                    
                     // Date of birth comes from column 4 and opens the fourth row.
                     if (rowB){
                             studentS="DOB:  "+table.getValueAt(print[r],4).toString();
                     }
                     else{
                          studentS="DOB:  "+table.getValueAt(r,4).toString();
                     }             
                    // Fourth detail row, at 100. Age closes it on the right, and the student block
                    // ends there.
                    positionL=positionL+15;
                                   bold = new AttributedString(studentS);
                    bold.addAttribute(TextAttribute.FONT,new Font("arial", Font.PLAIN, 8));
                    bold.addAttribute(TextAttribute.FONT,new Font("arial", Font.BOLD, 9),0,4);

                   printLayout=new TextLayout(bold.getIterator(),new FontRenderContext(null, true, true));
                   printLayout.draw(g2d,5f, positionL);
                  
                     g2d.setFont(Font8);
                     fontMetrics = g2d.getFontMetrics();                    
                     // Age comes from column 5. 'Age:' and 'DOB:' are both four characters, hence
                     // the range 0 to 4 on each.
                     if (rowB){
                              studentS="Age:  "+table.getValueAt(print[r],5).toString();
                    }
                    else{
                          studentS="Age:  "+table.getValueAt(r,5).toString();
                    }                   
                                       bold = new AttributedString(studentS);
                    bold.addAttribute(TextAttribute.FONT,new Font("arial", Font.PLAIN, 8));
                    bold.addAttribute(TextAttribute.FONT,new Font("arial", Font.BOLD, 9),0,4);

                                      printLayout=new TextLayout(bold.getIterator(),new FontRenderContext(null, true, true));
                   printLayout.draw(g2d,col2+col3a, positionL);
                         ///////////////Vision chart
                     positionL=positionL+10;
                             // At positionL 110, 10 points below the last detail row, a full-width
                             // 1-point rule separates the student block from the vision section.
                             g2d.setStroke (new BasicStroke (1));
                     g2d.drawLine(0, positionL, WIDTH, positionL);
                             
                     // lineV1 keeps y 110 so that the vertical divider between the screening half
                     // and the recheck half can later start from this rule.
                     int lineV1=positionL;

                     positionL=positionL+5;

                    // Two gray bands, each col2 - 10 = 260 points wide, at x 5 and x 275, running
                    // from y 115 to 130. They head the left screening column and the right recheck
                    // column.
                    g2d.setPaint(new Color(221,221,221)); //gray                      
                     //draw a box               
                    g2d.fillRect(5, positionL, col2-10, 15);
                    g2d.fillRect(col2+5, positionL, col2-10, 15);
                     g2d.setPaint(Color.black); 
                      g2d.setFont(Font11);
                     fontMetrics = g2d.getFontMetrics();
                     String visionTitleS="VISION INFORMATION";
                     // Heading baselines at 126, one point below positionL 125, inside the bands.
                     positionL=positionL+10;
                     g2d.drawString(visionTitleS, 5, positionL+1);
                     g2d.drawString("RECHECK", col2+5,positionL+1);

                     // Vision rows start at 150 and step 20 points. Each label is drawn twice from
                     // one TextLayout: once in the left half and once shifted by col2 into the
                     // right half, so the recheck column mirrors the screening column.
                     positionL=positionL+25;
                     g2d.setFont(Font8);
                     fontMetrics = g2d.getFontMetrics();
                     studentS="SCREENING DATE: ___________________";
                   bold = new AttributedString(studentS);
                   // No range is given, so the whole label is bold 9-point. The blanks to fill in
                   // are underscores in the text itself.
                   bold.addAttribute(TextAttribute.FONT,new Font("arial", Font.BOLD, 9));

                   printLayout=new TextLayout(bold.getIterator(),new FontRenderContext(null, true, true));
                   printLayout.draw(g2d,5f, positionL);
                   printLayout.draw(g2d,col2+5, positionL);
                  
                   // Wearing-glasses row at 170. The far acuity heading follows at 190.
                   positionL=positionL+20;
                     g2d.setFont(Font8);
                     fontMetrics = g2d.getFontMetrics();
                     studentS="WEARING GLASSES?  YES_____ NO_____";
                   bold = new AttributedString(studentS);
                   bold.addAttribute(TextAttribute.FONT,new Font("arial", Font.BOLD, 9));

                   printLayout=new TextLayout(bold.getIterator(),new FontRenderContext(null, true, true));
                   printLayout.draw(g2d,5f, positionL);
                   printLayout.draw(g2d,col2+5, positionL);
                   positionL=positionL+20;
                     g2d.setFont(Font8);
                     fontMetrics = g2d.getFontMetrics();
                     studentS="ACQUITY FAR: ";
                   bold = new AttributedString(studentS);
                   bold.addAttribute(TextAttribute.FONT,new Font("arial", Font.BOLD, 9));

                   printLayout=new TextLayout(bold.getIterator(),new FontRenderContext(null, true, true));
                   printLayout.draw(g2d,5f, positionL);
                   printLayout.draw(g2d,col2+5, positionL);
                   positionL=positionL+20;
                     g2d.setFont(Font8);
                     fontMetrics = g2d.getFontMetrics();
                     studentS="RIGHT EYE:  20/_____";
                   bold = new AttributedString(studentS);
                   bold.addAttribute(TextAttribute.FONT,new Font("arial", Font.BOLD, 9));

                   printLayout=new TextLayout(bold.getIterator(),new FontRenderContext(null, true, true));
                   // Per-eye entries are indented: right eye at col1 = 23 and left eye at col3a =
                   // 150 in the left half, and at col2 + 20 = 290 and col2 + col3a = 420 in the
                   // right half. Both eyes of a pair share one baseline, 210 for far acuity.
                   printLayout.draw(g2d,col1, positionL);
                   printLayout.draw(g2d,col2+20, positionL);
                     g2d.setFont(Font8);
                     fontMetrics = g2d.getFontMetrics();
                     studentS="LEFT EYE:  20/_____";
                   bold = new AttributedString(studentS);
                   bold.addAttribute(TextAttribute.FONT,new Font("arial", Font.BOLD, 9));

                   printLayout=new TextLayout(bold.getIterator(),new FontRenderContext(null, true, true));
                   printLayout.draw(g2d,col3a, positionL);
                   printLayout.draw(g2d,col2+col3a, positionL);
                   positionL=positionL+20;
                     g2d.setFont(Font8);
                     fontMetrics = g2d.getFontMetrics();
                     studentS="ACQUITY NEAR: ";
                   bold = new AttributedString(studentS);
                   bold.addAttribute(TextAttribute.FONT,new Font("arial", Font.BOLD, 9));

                   printLayout=new TextLayout(bold.getIterator(),new FontRenderContext(null, true, true));
                   printLayout.draw(g2d,5f, positionL);
                   printLayout.draw(g2d,col2+5, positionL);
                  
                   // The near acuity eye entries share baseline 250. The plus lens heading follows
                   // at 270.
                   positionL=positionL+20;
                     g2d.setFont(Font8);
                     fontMetrics = g2d.getFontMetrics();
                     studentS="RIGHT EYE:  20/_____";
                   bold = new AttributedString(studentS);
                   bold.addAttribute(TextAttribute.FONT,new Font("arial", Font.BOLD, 9));

                   printLayout=new TextLayout(bold.getIterator(),new FontRenderContext(null, true, true));
                   printLayout.draw(g2d,col1, positionL);
                   printLayout.draw(g2d,col2+20, positionL);
                     g2d.setFont(Font8);
                     fontMetrics = g2d.getFontMetrics();
                     studentS="LEFT EYE:  20/_____";
                   bold = new AttributedString(studentS);
                   bold.addAttribute(TextAttribute.FONT,new Font("arial", Font.BOLD, 9));

                   printLayout=new TextLayout(bold.getIterator(),new FontRenderContext(null, true, true));
                   printLayout.draw(g2d,col3a, positionL);
                   printLayout.draw(g2d,col2+col3a, positionL);
                   positionL=positionL+20;
                     g2d.setFont(Font8);
                     fontMetrics = g2d.getFontMetrics();
                     studentS="PLUS LENS: ";
                   bold = new AttributedString(studentS);
                   bold.addAttribute(TextAttribute.FONT,new Font("arial", Font.BOLD, 9));

                   printLayout=new TextLayout(bold.getIterator(),new FontRenderContext(null, true, true));
                   printLayout.draw(g2d,5f, positionL);
                   printLayout.draw(g2d,col2+5, positionL);
                  
                   // Plus lens results use one row per eye: right at 290 and left at 310, both
                   // starting at col1 in the left half and at 290 in the right half.
                   positionL=positionL+20;
                     g2d.setFont(Font8);
                     fontMetrics = g2d.getFontMetrics();
                     studentS="RIGHT EYE:  PASS_____ FAIL_____";
                   bold = new AttributedString(studentS);
                   bold.addAttribute(TextAttribute.FONT,new Font("arial", Font.BOLD, 9));

                   printLayout=new TextLayout(bold.getIterator(),new FontRenderContext(null, true, true));
                   printLayout.draw(g2d,col1, positionL);
                   printLayout.draw(g2d,col2+20, positionL);
                   positionL=positionL+20;
                     g2d.setFont(Font8);
                     fontMetrics = g2d.getFontMetrics();
                     studentS="LEFT EYE:  PASS_____ FAIL_____";
                   bold = new AttributedString(studentS);
                   bold.addAttribute(TextAttribute.FONT,new Font("arial", Font.BOLD, 9));

                   printLayout=new TextLayout(bold.getIterator(),new FontRenderContext(null, true, true));
                   printLayout.draw(g2d,col1, positionL);
                   printLayout.draw(g2d,col2+20, positionL);
                   // Muscle balance heading at 330. Its far and near point entries follow at 350,
                   // and their pass and fail blanks at 370, using the same two indents as the eye
                   // rows.
                   positionL=positionL+20;
                     g2d.setFont(Font8);
                     fontMetrics = g2d.getFontMetrics();
                     studentS="MUSCLE BALANCE: ";
                   bold = new AttributedString(studentS);
                   bold.addAttribute(TextAttribute.FONT,new Font("arial", Font.BOLD, 9));

                   printLayout=new TextLayout(bold.getIterator(),new FontRenderContext(null, true, true));
                   printLayout.draw(g2d,5f, positionL);
                   printLayout.draw(g2d,col2+5, positionL);
                  
                  
                  positionL=positionL+20;
                     g2d.setFont(Font8);
                     fontMetrics = g2d.getFontMetrics();
                     studentS="FAR POINT: ";
                   bold = new AttributedString(studentS);
                   bold.addAttribute(TextAttribute.FONT,new Font("arial", Font.BOLD, 9));

                   printLayout=new TextLayout(bold.getIterator(),new FontRenderContext(null, true, true));
                   printLayout.draw(g2d,col1, positionL);
                   printLayout.draw(g2d,col2+20, positionL);
                     g2d.setFont(Font8);
                     fontMetrics = g2d.getFontMetrics();
                     studentS="NEAR POINT: ";
                   bold = new AttributedString(studentS);
                   bold.addAttribute(TextAttribute.FONT,new Font("arial", Font.BOLD, 9));

                   printLayout=new TextLayout(bold.getIterator(),new FontRenderContext(null, true, true));
                   printLayout.draw(g2d,col3a, positionL);
                   printLayout.draw(g2d,col2+col3a, positionL);
                   positionL=positionL+20;
                     g2d.setFont(Font8);
                     fontMetrics = g2d.getFontMetrics();
                     studentS="PASS_____ FAIL_____";
                   bold = new AttributedString(studentS);
                   bold.addAttribute(TextAttribute.FONT,new Font("arial", Font.BOLD, 9));

                   printLayout=new TextLayout(bold.getIterator(),new FontRenderContext(null, true, true));
                   printLayout.draw(g2d,col1, positionL);
                   printLayout.draw(g2d,col2+20, positionL);
                     g2d.setFont(Font8);
                     fontMetrics = g2d.getFontMetrics();
                     studentS="PASS_____ FAIL_____";
                   bold = new AttributedString(studentS);
                   bold.addAttribute(TextAttribute.FONT,new Font("arial", Font.BOLD, 9));

                   printLayout=new TextLayout(bold.getIterator(),new FontRenderContext(null, true, true));
                   printLayout.draw(g2d,col3a, positionL);
                   printLayout.draw(g2d,col2+col3a, positionL);
                  
                   positionL=positionL+20;
                     g2d.setFont(Font8);
                     fontMetrics = g2d.getFontMetrics();
                     studentS="COLOR VISION: ";
                   bold = new AttributedString(studentS);
                   bold.addAttribute(TextAttribute.FONT,new Font("arial", Font.BOLD, 9));

                   printLayout=new TextLayout(bold.getIterator(),new FontRenderContext(null, true, true));
                   printLayout.draw(g2d,5f, positionL);
                   printLayout.draw(g2d,5f, positionL);
                     g2d.setFont(Font8);
                     fontMetrics = g2d.getFontMetrics();
                     studentS="COLOR VISION: ";
                   bold = new AttributedString(studentS);
                   bold.addAttribute(TextAttribute.FONT,new Font("arial", Font.BOLD, 9));

                   printLayout=new TextLayout(bold.getIterator(),new FontRenderContext(null, true, true));
                   printLayout.draw(g2d,5f, positionL);
                   printLayout.draw(g2d,col2+5, positionL);
                  
                   // Color vision's pass and fail blanks at 410, in both halves.
                   positionL=positionL+20;
                     g2d.setFont(Font8);
                     fontMetrics = g2d.getFontMetrics();
                     studentS="PASS_____ FAIL_____";
                   bold = new AttributedString(studentS);
                   bold.addAttribute(TextAttribute.FONT,new Font("arial", Font.BOLD, 9));

                   printLayout=new TextLayout(bold.getIterator(),new FontRenderContext(null, true, true));
                   printLayout.draw(g2d,col1, positionL);
                   printLayout.draw(g2d,col2+20, positionL);
                  // A 35-point step to 445 leaves space for a handwritten signature above the
                  // label row.
                  positionL=positionL+35;
                     g2d.setFont(Font8);
                     fontMetrics = g2d.getFontMetrics();
                     studentS="REFER: _____";
                   bold = new AttributedString(studentS);
                   bold.addAttribute(TextAttribute.FONT,new Font("arial", Font.BOLD, 9));

                   printLayout=new TextLayout(bold.getIterator(),new FontRenderContext(null, true, true));
                   // Refer sits at x col2 + col3 - 10 = 270 + 190 - 10 = 450, on the signature
                   // baseline of the recheck half.
                   printLayout.draw(g2d,col2+col3-10, positionL);
                   // Signature rules are drawn 10 points above the labels, at y 435: from col1 to
                   // col3a (23 to 150) on the left, and from 290 to 420 on the right. The nurse
                   // signature label sits under each rule.
                   g2d.setStroke( new BasicStroke (1) );
                            g2d.drawLine(col1,positionL-10,col3a,positionL-10);
                            g2d.drawLine(col2+20,positionL-10,col3a+col2,positionL-10);
                  
                   g2d.setFont(Font8);
                     fontMetrics = g2d.getFontMetrics();
                     studentS="NURSE SIGNATURE";
                   bold = new AttributedString(studentS);
                   bold.addAttribute(TextAttribute.FONT,new Font("arial", Font.BOLD, 9));

                   printLayout=new TextLayout(bold.getIterator(),new FontRenderContext(null, true, true));
                   printLayout.draw(g2d,col1, positionL);
                   printLayout.draw(g2d,col2+20, positionL);

                          // The vertical divider runs at x 270 from lineV1 (110) down to 455. It
                          // joins the rule under the student block to the full-width rule drawn
                          // next, which closes the vision section.
                          positionL=positionL+10;
                    g2d.setStroke ( new BasicStroke (1) );
                   g2d.drawLine(col2, lineV1, col2, positionL);

                     g2d.setStroke ( new BasicStroke (1) );
                    g2d.drawLine(0, positionL, WIDTH, positionL);
                    ////Hearing Chart ///
                    positionL=positionL+5;
                    // The hearing band spans the full inner width, from y 460 to 475. Its heading
                    // baseline is at 471.
                    g2d.setPaint(new Color(221,221,221)); //gray                      
                     //draw a box               
                    g2d.fillRect(5, positionL, WIDTH-10, 15);             
                   g2d.setPaint(Color.black); 
                      g2d.setFont(Font11);
                     fontMetrics = g2d.getFontMetrics();
                     String hearingTitleS="HEARING INFORMATION";
                     positionL=positionL+10;
                     g2d.drawString(hearingTitleS, 5, positionL+1);
                     // First frequency label at 495. The hearing rows have a third column at col4
                     // = 360, which holds the screening and recheck entries.
                     positionL=positionL+25;
                     
                     g2d.setFont(Font8);
                     fontMetrics = g2d.getFontMetrics();
                     studentS="500: ";
                   bold = new AttributedString(studentS);
                   bold.addAttribute(TextAttribute.FONT,new Font("arial", Font.BOLD, 9));

                   printLayout=new TextLayout(bold.getIterator(),new FontRenderContext(null, true, true));
                   printLayout.draw(g2d,5f, positionL);
               
                    g2d.setFont(Font8);
                     fontMetrics = g2d.getFontMetrics();
                     studentS="SCREENING DATE: _________________";
                   bold = new AttributedString(studentS);
                   bold.addAttribute(TextAttribute.FONT,new Font("arial", Font.BOLD, 9));

                   printLayout=new TextLayout(bold.getIterator(),new FontRenderContext(null, true, true));
                   // Screening date at x 360, on the same baseline as the 500 label.
                   printLayout.draw(g2d,col4, positionL);
                  
                   // Ear entries for 500 sit at 515: right ear at 23, left ear at 150, and the
                   // screening pass and fail blanks at col4 + 20 = 380.
                   positionL=positionL+20;
                     g2d.setFont(Font8);
                     fontMetrics = g2d.getFontMetrics();
                     studentS="RIGHT EAR:  _____";
                   bold = new AttributedString(studentS);
                   bold.addAttribute(TextAttribute.FONT,new Font("arial", Font.BOLD, 9));

                   printLayout=new TextLayout(bold.getIterator(),new FontRenderContext(null, true, true));
                   printLayout.draw(g2d,col1, positionL);
                   g2d.setFont(Font8);
                     fontMetrics = g2d.getFontMetrics();
                     studentS="LEFT EAR:  _____";
                   bold = new AttributedString(studentS);
                   bold.addAttribute(TextAttribute.FONT,new Font("arial", Font.BOLD, 9));

                   printLayout=new TextLayout(bold.getIterator(),new FontRenderContext(null, true, true));
                   printLayout.draw(g2d,col3a, positionL);
                   g2d.setFont(Font8);
                     fontMetrics = g2d.getFontMetrics();
                     studentS="PASS_____ FAIL_____";
                   bold = new AttributedString(studentS);
                   bold.addAttribute(TextAttribute.FONT,new Font("arial", Font.BOLD, 9));

                   printLayout=new TextLayout(bold.getIterator(),new FontRenderContext(null, true, true));
                   printLayout.draw(g2d,col4+20, positionL);
                  
                  // positionL becomes 535. The recheck date is drawn at 535 + 20 = 555 and its
                  // pass and fail blanks at 535 + 40 = 575. They fill the right column level with
                  // later frequency rows without moving positionL.
                  positionL=positionL+20;
                     g2d.setFont(Font8);
                     fontMetrics = g2d.getFontMetrics();
                     studentS="RECHECK DATE: ___________________";
                   bold = new AttributedString(studentS);
                   bold.addAttribute(TextAttribute.FONT,new Font("arial", Font.BOLD, 9));

                   printLayout=new TextLayout(bold.getIterator(),new FontRenderContext(null, true, true));
                   printLayout.draw(g2d,col4, positionL+20);
                   g2d.setFont(Font8);
                     fontMetrics = g2d.getFontMetrics();
                     studentS="PASS_____ FAIL_____";
                   bold = new AttributedString(studentS);
                   bold.addAttribute(TextAttribute.FONT,new Font("arial", Font.BOLD, 9));

                   printLayout=new TextLayout(bold.getIterator(),new FontRenderContext(null, true, true));
                   printLayout.draw(g2d,col4+20, positionL+40);
           
                     g2d.setFont(Font8);
                     fontMetrics = g2d.getFontMetrics();
                     // The 1000 label shares baseline 535 with that step, and its ear entries
                     // follow at 555.
                     studentS="1000: ";
                   bold = new AttributedString(studentS);
                   bold.addAttribute(TextAttribute.FONT,new Font("arial", Font.BOLD, 9));

                   printLayout=new TextLayout(bold.getIterator(),new FontRenderContext(null, true, true));
                   printLayout.draw(g2d,5f, positionL);
                  
                   positionL=positionL+20;
                     g2d.setFont(Font8);
                     fontMetrics = g2d.getFontMetrics();
                     studentS="RIGHT EAR:  _____";
                   bold = new AttributedString(studentS);
                   bold.addAttribute(TextAttribute.FONT,new Font("arial", Font.BOLD, 9));

                   printLayout=new TextLayout(bold.getIterator(),new FontRenderContext(null, true, true));
                   printLayout.draw(g2d,col1, positionL);
                   g2d.setFont(Font8);
                     fontMetrics = g2d.getFontMetrics();
                     studentS="LEFT EAR:  _____";
                   bold = new AttributedString(studentS);
                   bold.addAttribute(TextAttribute.FONT,new Font("arial", Font.BOLD, 9));

                   printLayout=new TextLayout(bold.getIterator(),new FontRenderContext(null, true, true));
                   printLayout.draw(g2d,col3a, positionL);

                   // positionL is now 575. The refer blank is drawn 40 points lower, at 615 in the
                   // right column, under the recheck result.
                   positionL=positionL+20;
                     g2d.setFont(Font8);
                     fontMetrics = g2d.getFontMetrics();
                     studentS="REFER: _____";
                   bold = new AttributedString(studentS);
                   bold.addAttribute(TextAttribute.FONT,new Font("arial", Font.BOLD, 9));

                   printLayout=new TextLayout(bold.getIterator(),new FontRenderContext(null, true, true));
                   printLayout.draw(g2d,col4, positionL+40);
                  
                  g2d.setFont(Font8);
                     fontMetrics = g2d.getFontMetrics();
                     // The 2000 label sits at 575, with its ear entries at 595.
                     studentS="2000: ";
                   bold = new AttributedString(studentS);
                   bold.addAttribute(TextAttribute.FONT,new Font("arial", Font.BOLD, 9));

                   printLayout=new TextLayout(bold.getIterator(),new FontRenderContext(null, true, true));
                   printLayout.draw(g2d,5f, positionL);
                  
                   positionL=positionL+20;
                     g2d.setFont(Font8);
                     fontMetrics = g2d.getFontMetrics();
                     studentS="RIGHT EAR:  _____";
                   bold = new AttributedString(studentS);
                   bold.addAttribute(TextAttribute.FONT,new Font("arial", Font.BOLD, 9));

                   printLayout=new TextLayout(bold.getIterator(),new FontRenderContext(null, true, true));
                   printLayout.draw(g2d,col1, positionL);
                   g2d.setFont(Font8);
                     fontMetrics = g2d.getFontMetrics();
                     studentS="LEFT EAR:  _____";
                   bold = new AttributedString(studentS);
                   bold.addAttribute(TextAttribute.FONT,new Font("arial", Font.BOLD, 9));

                   printLayout=new TextLayout(bold.getIterator(),new FontRenderContext(null, true, true));
                   printLayout.draw(g2d,col3a, positionL);

                   positionL=positionL+20;
                 
                     g2d.setFont(Font8);
                     fontMetrics = g2d.getFontMetrics();
                     // The 4000 label is at 615 and its ear entries at 635, the last row of the
                     // form.
                     studentS="4000: ";
                   bold = new AttributedString(studentS);
                   bold.addAttribute(TextAttribute.FONT,new Font("arial", Font.BOLD, 9));

                   printLayout=new TextLayout(bold.getIterator(),new FontRenderContext(null, true, true));
                   printLayout.draw(g2d,5f, positionL);
                  
                   positionL=positionL+20;
                     g2d.setFont(Font8);
                     fontMetrics = g2d.getFontMetrics();
                     studentS="RIGHT EAR:  _____";
                   bold = new AttributedString(studentS);
                   bold.addAttribute(TextAttribute.FONT,new Font("arial", Font.BOLD, 9));

                   printLayout=new TextLayout(bold.getIterator(),new FontRenderContext(null, true, true));
                   printLayout.draw(g2d,col1, positionL);
                   g2d.setFont(Font8);
                     fontMetrics = g2d.getFontMetrics();
                     studentS="LEFT EAR:  _____";
                   bold = new AttributedString(studentS);
                   bold.addAttribute(TextAttribute.FONT,new Font("arial", Font.BOLD, 9));

                   printLayout=new TextLayout(bold.getIterator(),new FontRenderContext(null, true, true));
                   printLayout.draw(g2d,col3a, positionL);
  
                    // The signature rules use fixed offsets from HEIGHT, not positionL. Both are
                    // at y 685: one from x 5 to WIDTH/2 - 20 = 250 and one from 270 to WIDTH - 20
                    // = 520. Their labels sit 10 points lower at 695, above the border's bottom at
                    // 705.
                    positionL=positionL+20;      
                   g2d.setStroke ( new BasicStroke (1) );
                                g2d.drawLine(5, HEIGHT-35, WIDTH/2-20,HEIGHT-35);

                    g2d.setStroke ( new BasicStroke (1) );
                                g2d.drawLine(col2, HEIGHT-35,WIDTH-20, HEIGHT-35);
                   
                   g2d.setFont(Font8);
                     fontMetrics = g2d.getFontMetrics();
                     studentS="SPEECH THERAPIST";
                    bold = new AttributedString(studentS);
                   bold.addAttribute(TextAttribute.FONT,new Font("arial", Font.BOLD, 9));

                   printLayout=new TextLayout(bold.getIterator(),new FontRenderContext(null, true, true));
                   printLayout.draw(g2d,5f,  HEIGHT-25);
                  
                   g2d.setFont(Font8);
                     fontMetrics = g2d.getFontMetrics();
                     studentS="SCHOOL NURSE";
                     bold = new AttributedString(studentS);
                   bold.addAttribute(TextAttribute.FONT,new Font("arial", Font.BOLD, 9));

                   printLayout=new TextLayout(bold.getIterator(),new FontRenderContext(null, true, true));
                   printLayout.draw(g2d,col2,  HEIGHT-25);

                   // Footer text in 6-point, at the left on baseline 718. It is below the border
                   // and on the same baseline as the right-aligned date stamp.
                   g2d.setFont(Font6);
                     fontMetrics = g2d.getFontMetrics();
                     String ADD_LINE="VISION & HEARING SCREENING CARD by Acmeware - Software that Empowers Educators.";
                     g2d.drawString(ADD_LINE, 0,HEIGHT-2 );
                // Returns PAGE_EXISTS for every index. The Book's page count, not this method,
                // decides where the job ends.
                return PAGE_EXISTS;
            }
              /**
               * Formats the clock, read three seconds ahead, as the date pattern MM/dd/yyyy, one
               * space, then the time pattern ' hh:mm:ss '. The result has two spaces between date
               * and time and a trailing space. hh is the 12-hour clock and the pattern has no
               * AM/PM marker, so 15:05:09 prints as 03:05:09. Both formatters use the default
               * locale and time zone.
               */
              private String currentSystemDate(){ // todays date and time
                   // get the date to format
                        String repdate=null; //holds the date to be returned
                        String reptime=null;   //holds the time to be returned
                        // Each formatter starts with the locale's default pattern, which
                        // applyPattern replaces before use.
                        SimpleDateFormat dateform = new SimpleDateFormat( );
                        SimpleDateFormat timeform = new SimpleDateFormat( );
                        String dateformat="MM/dd/yyyy";
                        String timeformat=" hh:mm:ss ";
                       String currtime=null;  //field for the curent time
                      String currdate=null;  //field for the curent date
                   
                    GregorianCalendar realDate = new GregorianCalendar( );
                    // The calendar carries the added seconds into minutes and hours, so 15:05:58
                    // becomes 15:06:01 and prints as 03:06:01.
                    realDate.add( Calendar.SECOND, 3 ); // Set the display 3 seconds in the future
                 
                    // get the date to format
                    dateform.applyPattern( dateformat );
                    currdate=dateform.format( realDate.getTime( ) );
                    // get the time to format
                    timeform.applyPattern( timeformat );
                    currtime=timeform.format( realDate.getTime( ) );
                   
                    // The date part ends without a space and the time part begins with one, so
                    // this separator gives two spaces in total.
                    repdate=currdate+" "+currtime;
                    return repdate; //current date and time in the requested format                      
               }         
        }
       
        /**
         * Painter used by the second constructor. It draws the same card geometry as Document, but
         * with a different column map and an extra student row for ID and physician. That row
         * pushes every later section down by 15 points.
         */
        private class Document2 implements Printable {
         /**
          * Advances only when a higher page index arrives, as in Document.
          */
         int thisPage=-1;
            /**
             * Starts at -1 so that page 0 counts as new. It becomes the row selector r on each
             * call.
             */
            int lastPage=-1;
            JTable table;

            Document2(JTable table){
                this.table=table;
            }
            /**
             * Draws a complete card for the row picked by the page index, like Document.print.
             * Only the student block differs, and every y position after it is 15 points greater.
             * Repeated calls for one page draw the same card.
             */
            public int print (Graphics g, PageFormat pageFormat, int page)
            {
                // lastPage is assigned on every call, so r below always equals the page index
                // passed in.
                if(lastPage<page){
                     thisPage++;
                }
               
                lastPage=page;
                int positionR=35; //right
                int positionL=35; //left
                Graphics2D  g2d = (Graphics2D) g;
               
                /*                This is used to set the clip area. In this case,
                                  the clip area is the Imageable Area.
                */
                g2d.setClip(36, 36, 540, 720);
                // Same half-inch margins on a Letter-size Paper: imageable area x 36, y 36, 540
                // wide and 720 high, matching the clip set just before it.
                Paper p = new Paper();
             p.setImageableArea(36,36,540,720);
                      /*                This is used to set the pageFormat based on the Paper p.
                 */
                pageFormat.setPaper(p);
                p=null;
                // Reads back 36, 36, 540 and 720 once the Paper is installed on the format passed
                // in.
                int PX=(int)pageFormat.getImageableX();
                int PY=(int)pageFormat.getImageableY();
                int WIDTH=(int)pageFormat.getImageableWidth();
                int HEIGHT=(int)pageFormat.getImageableHeight();
                pageFormat=null;

                // Coordinates from here on are relative to the imageable corner.
                g2d.translate(PX,PY);
                // Same column grid as Document: col1 23, col2 270, col3 190, col3a 150, col4 360.
                int col1=WIDTH/16-10;
                int col2=WIDTH/2;
                int col3=WIDTH/3+10;
                int col3a=WIDTH/3-30;
                int col4=2*WIDTH/3;
                g2d.setStroke (new BasicStroke (3));//make pen thicker to print border rectangle
                 /*                   make the border rectangle
                 */
                  RoundRectangle2D.Double border = new RoundRectangle2D.Double (0, 20, WIDTH, HEIGHT-35, 10, 10);
                  // Rounded border from y 20 to 705, drawn with the 3-point stroke.
                  g2d.draw(border);
                         ////  Footer   ////
                  /*                   place the current date and time at the
                       *                  bottom right of the page.
                 */
                     g2d.setFont(Font6);
                     String curDate = currentSystemDate();
                     FontMetrics fontMetrics = g2d.getFontMetrics();
                     // Date stamp right-aligned 9 points from the right edge, on baseline 718.
                     double dateX = WIDTH-(fontMetrics.stringWidth(curDate) + 9);
                     g2d.drawString(curDate,(int) dateX,  HEIGHT-2);

                      //// introductory title ////
                     g2d.setFont(Font16);
                     fontMetrics = g2d.getFontMetrics();
                     String titleS="VISION & HEARING SCREENING";

                     g2d.drawString(titleS, 0, 16);
             // Row selector: print[r] when rowB is true, table row r otherwise. r stays below the
             // page count fixed at construction.
             int r=lastPage;//to identify the student
                 ///////student info box////////////       
                  
                 
                     g2d.setPaint(new Color(221,221,221)); //gray                      
                     //draw a box               
                     g2d.fillRect(5, 25, WIDTH-10, 15);             
                      g2d.setPaint(Color.black); 
                      g2d.setFont(Font11);
                     fontMetrics = g2d.getFontMetrics();
                     String studentS="STUDENT'S INFORMATION";
                     g2d.drawString(studentS, 5, 36);
                     g2d.setFont(Font8);
                     fontMetrics = g2d.getFontMetrics();
                    // This map reads the name from column 1. The other fields come from district
                    // 2, address 9, school 3, phone 10, grade 4, DOB 7, age 8, ID 14 and 15, and
                    // physician 23.
                    if (rowB){
                          studentS="Name:  "+table.getValueAt(print[r],1).toString();
                    }
                    else{
                          studentS="Name:  "+table.getValueAt(r,1).toString();
                    }
                    // Detail rows again start at 55 and step by 15. There are five rows here: 55,
                    // 70, 85, 100 and 115.
                    positionL=positionL+20;
                    AttributedString bold = new AttributedString(studentS);
                    bold.addAttribute(TextAttribute.FONT,new Font("arial", Font.PLAIN, 8));
                    bold.addAttribute(TextAttribute.FONT,new Font("arial", Font.BOLD, 9),0,5);

                    TextLayout printLayout=new TextLayout(bold.getIterator(),new FontRenderContext(null, true, true));
                   printLayout.draw(g2d,5f, positionL);
                  
                   
                     g2d.setFont(Font8);
                     fontMetrics = g2d.getFontMetrics();
                    if (rowB){
                          studentS="District:  "+table.getValueAt(print[r],2).toString();
                    }
                    else{
                          studentS="District:  "+table.getValueAt(r,2).toString();
                    }
                               bold = new AttributedString(studentS);
                    bold.addAttribute(TextAttribute.FONT,new Font("arial", Font.PLAIN, 8));
                    // The range 0 to 10 spans 'District:' and one space.
                    bold.addAttribute(TextAttribute.FONT,new Font("arial", Font.BOLD, 9),0,10);

                     printLayout=new TextLayout(bold.getIterator(),new FontRenderContext(null, true, true));
                   printLayout.draw(g2d,col2+col3a, positionL);

                      g2d.setFont(Font8);
                     fontMetrics = g2d.getFontMetrics();
                     if (rowB){
                              studentS="Address:  "+table.getValueAt(print[r],9).toString();
                     }
                     else{
                         studentS="Address:  "+table.getValueAt(r,9).toString();
                     }              
                    // Address and school share the second row at 70, address at x 5 and school at
                    // x 420.
                    positionL=positionL+15;
                              bold = new AttributedString(studentS);
                    bold.addAttribute(TextAttribute.FONT,new Font("arial", Font.PLAIN, 8));
                    bold.addAttribute(TextAttribute.FONT,new Font("arial", Font.BOLD, 9),0,8);

                    printLayout=new TextLayout(bold.getIterator(),new FontRenderContext(null, true, true));
                   printLayout.draw(g2d,5f, positionL);
                  
                     g2d.setFont(Font8);
                     fontMetrics = g2d.getFontMetrics();
                    if (rowB){
                          studentS="School:  "+table.getValueAt(print[r],3).toString();
                    }
                    else{
                         studentS="School:  "+table.getValueAt(r,3).toString();
                    }
                           bold = new AttributedString(studentS);
                    bold.addAttribute(TextAttribute.FONT,new Font("arial", Font.PLAIN, 8));
                    bold.addAttribute(TextAttribute.FONT,new Font("arial", Font.BOLD, 9),0,7);

                    printLayout=new TextLayout(bold.getIterator(),new FontRenderContext(null, true, true));
                   printLayout.draw(g2d,col2+col3a, positionL);
                  
                     g2d.setFont(Font8);
                     fontMetrics = g2d.getFontMetrics();                                   
                      if (rowB){
                              studentS="Home Phone#:  "+table.getValueAt(print[r],10).toString();
                      }
                      else{
                          studentS="Home Phone#:  "+table.getValueAt(r,10).toString();
                      }
               
                    // Phone and grade share the third row at 85.
                    positionL=positionL+15;
                                   bold = new AttributedString(studentS);
                    bold.addAttribute(TextAttribute.FONT,new Font("arial", Font.PLAIN, 8));
                    bold.addAttribute(TextAttribute.FONT,new Font("arial", Font.BOLD, 9),0,12);

                   printLayout=new TextLayout(bold.getIterator(),new FontRenderContext(null, true, true));
                   printLayout.draw(g2d,5f, positionL);
                
                     g2d.setFont(Font8);
                     fontMetrics = g2d.getFontMetrics();
                     if (rowB){
                             studentS="Grade:  "+table.getValueAt(print[r],4).toString();
                     }
                     else{
                         studentS="Grade:  "+table.getValueAt(r,4).toString();
                     }
                                        bold = new AttributedString(studentS);
                    bold.addAttribute(TextAttribute.FONT,new Font("arial", Font.PLAIN, 8));
                    bold.addAttribute(TextAttribute.FONT,new Font("arial", Font.BOLD, 9),0,6);

                    printLayout=new TextLayout(bold.getIterator(),new FontRenderContext(null, true, true));
                   printLayout.draw(g2d,col2+col3a, positionL);
                  
                     g2d.setFont(Font8);
                     fontMetrics = g2d.getFontMetrics();                    
                     if (rowB){
                             studentS="DOB:  "+table.getValueAt(print[r],7).toString();
                     }
                     else{
                          studentS="DOB:  "+table.getValueAt(r,7).toString();
                     }             
                    // DOB and age share the fourth row at 100.
                    positionL=positionL+15;
                                   bold = new AttributedString(studentS);
                    bold.addAttribute(TextAttribute.FONT,new Font("arial", Font.PLAIN, 8));
                    bold.addAttribute(TextAttribute.FONT,new Font("arial", Font.BOLD, 9),0,4);

                   printLayout=new TextLayout(bold.getIterator(),new FontRenderContext(null, true, true));
                   printLayout.draw(g2d,5f, positionL);
                  
                     g2d.setFont(Font8);
                     fontMetrics = g2d.getFontMetrics();                    
                     if (rowB){
                              studentS="Age:  "+table.getValueAt(print[r],8).toString();
                    }
                    else{
                          studentS="Age:  "+table.getValueAt(r,8).toString();
                    }                   
                                       bold = new AttributedString(studentS);
                    bold.addAttribute(TextAttribute.FONT,new Font("arial", Font.PLAIN, 8));
                    bold.addAttribute(TextAttribute.FONT,new Font("arial", Font.BOLD, 9),0,4);

                                      printLayout=new TextLayout(bold.getIterator(),new FontRenderContext(null, true, true));
                   printLayout.draw(g2d,col2+col3a, positionL);
                  
                     g2d.setFont(Font8);
                     fontMetrics = g2d.getFontMetrics();                    

                   // ID row at 115. It prints column 14 alone when column 15 holds exactly 'N';
                   // otherwise it prints both, joined with a slash. For example, values '1234' and
                   // 'B' give 'ID No.:  1234/B'. The comparison is case-sensitive, so 'n' takes
                   // the joined form. A null in either cell throws from toString.
                   if (rowB){
                       if ((table.getValueAt(print[r],15).toString()).equals("N")){
                          studentS="ID No.:  "+table.getValueAt(print[r],14).toString();
                       }
                       else{                            
                       studentS="ID No.:  "+table.getValueAt(print[r],14).toString()+"/"+table.getValueAt(print[r],15).toString() ;
                       }
                   }
                    else{
                      if ((table.getValueAt(r,15).toString()).equals("N")){
                          studentS="ID No.:  "+table.getValueAt(r,14).toString();
                       }
                       else{                            
                       studentS="ID No.:  "+table.getValueAt(r,14).toString()+"/"+table.getValueAt(r,15).toString() ;
                       }                                        
                   }
                    positionL=positionL+15;
                   bold = new AttributedString(studentS);
                    bold.addAttribute(TextAttribute.FONT,new Font("arial", Font.PLAIN, 8));
                    // 'ID No.:' is seven characters, so the range 0 to 8 covers it plus the
                    // following space.
                    bold.addAttribute(TextAttribute.FONT,new Font("arial", Font.BOLD, 9),0,8);

                                      printLayout=new TextLayout(bold.getIterator(),new FontRenderContext(null, true, true));
                   printLayout.draw(g2d,5f, positionL);
                   
                     g2d.setFont(Font8);
                     fontMetrics = g2d.getFontMetrics();                    

                   // Physician comes from column 23 and shares the ID row. It is drawn at x = col2
                   // = 270, not at the 420 used by the other right-hand fields.
                   if (rowB){
                       studentS="Physician:  "+table.getValueAt(print[r],23).toString();
                    }
                    else{
                        studentS="Physician:  "+table.getValueAt(r,23).toString();
                    }

                                      bold = new AttributedString(studentS);
                    bold.addAttribute(TextAttribute.FONT,new Font("arial", Font.PLAIN, 8));
                    // 'Physician:' is ten characters. The range 0 to 9 bolds the word and leaves
                    // the colon plain.
                    bold.addAttribute(TextAttribute.FONT,new Font("arial", Font.BOLD, 9),0,9);

                                      printLayout=new TextLayout(bold.getIterator(),new FontRenderContext(null, true, true));
                   printLayout.draw(g2d,col2, positionL);
                         ///////////////Vision chart
                     positionL=positionL+10;
                             // Rule under the student block at 125, 15 points lower than in
                             // Document.
                             g2d.setStroke (new BasicStroke (1));
                     g2d.drawLine(0, positionL, WIDTH, positionL);
                             
                     // lineV1 = 125, the top of the vertical divider between the screening and
                     // recheck halves.
                     int lineV1=positionL;

                     positionL=positionL+5;

                    // Gray heading bands from 130 to 145, with heading baselines at 141.
                    g2d.setPaint(new Color(221,221,221)); //gray                      
                     //draw a box               
                    g2d.fillRect(5, positionL, col2-10, 15);
                    g2d.fillRect(col2+5, positionL, col2-10, 15);
                     g2d.setPaint(Color.black); 
                      g2d.setFont(Font11);
                     fontMetrics = g2d.getFontMetrics();
                     String visionTitleS="VISION INFORMATION";
                     positionL=positionL+10;
                     g2d.drawString(visionTitleS, 5, positionL+1);
                     g2d.drawString("RECHECK", col2+5,positionL+1);

                     // Vision rows start at 165 and step 20. Each layout is drawn again offset by
                     // col2, so the recheck half repeats the screening half.
                     positionL=positionL+25;
                     g2d.setFont(Font8);
                     fontMetrics = g2d.getFontMetrics();
                     studentS="SCREENING DATE: ___________________";
                   bold = new AttributedString(studentS);
                   bold.addAttribute(TextAttribute.FONT,new Font("arial", Font.BOLD, 9));

                   printLayout=new TextLayout(bold.getIterator(),new FontRenderContext(null, true, true));
                   printLayout.draw(g2d,5f, positionL);
                   printLayout.draw(g2d,col2+5, positionL);
                  
                   positionL=positionL+20;
                     g2d.setFont(Font8);
                     fontMetrics = g2d.getFontMetrics();
                     studentS="WEARING GLASSES?  YES_____ NO_____";
                   bold = new AttributedString(studentS);
                   bold.addAttribute(TextAttribute.FONT,new Font("arial", Font.BOLD, 9));

                   printLayout=new TextLayout(bold.getIterator(),new FontRenderContext(null, true, true));
                   printLayout.draw(g2d,5f, positionL);
                   printLayout.draw(g2d,col2+5, positionL);
                   positionL=positionL+20;
                     g2d.setFont(Font8);
                     fontMetrics = g2d.getFontMetrics();
                     studentS="ACQUITY FAR: ";
                   bold = new AttributedString(studentS);
                   bold.addAttribute(TextAttribute.FONT,new Font("arial", Font.BOLD, 9));

                   printLayout=new TextLayout(bold.getIterator(),new FontRenderContext(null, true, true));
                   printLayout.draw(g2d,5f, positionL);
                   printLayout.draw(g2d,col2+5, positionL);
                   // Far acuity eye entries at 225, at x 23 and 150 on the left and 290 and 420 on
                   // the right.
                   positionL=positionL+20;
                     g2d.setFont(Font8);
                     fontMetrics = g2d.getFontMetrics();
                     studentS="RIGHT EYE:  20/_____";
                   bold = new AttributedString(studentS);
                   bold.addAttribute(TextAttribute.FONT,new Font("arial", Font.BOLD, 9));

                   printLayout=new TextLayout(bold.getIterator(),new FontRenderContext(null, true, true));
                   printLayout.draw(g2d,col1, positionL);
                   printLayout.draw(g2d,col2+20, positionL);
                     g2d.setFont(Font8);
                     fontMetrics = g2d.getFontMetrics();
                     studentS="LEFT EYE:  20/_____";
                   bold = new AttributedString(studentS);
                   bold.addAttribute(TextAttribute.FONT,new Font("arial", Font.BOLD, 9));

                   printLayout=new TextLayout(bold.getIterator(),new FontRenderContext(null, true, true));
                   printLayout.draw(g2d,col3a, positionL);
                   printLayout.draw(g2d,col2+col3a, positionL);
                   positionL=positionL+20;
                     g2d.setFont(Font8);
                     fontMetrics = g2d.getFontMetrics();
                     studentS="ACQUITY NEAR: ";
                   bold = new AttributedString(studentS);
                   bold.addAttribute(TextAttribute.FONT,new Font("arial", Font.BOLD, 9));

                   printLayout=new TextLayout(bold.getIterator(),new FontRenderContext(null, true, true));
                   printLayout.draw(g2d,5f, positionL);
                   printLayout.draw(g2d,col2+5, positionL);
                  
                   positionL=positionL+20;
                     g2d.setFont(Font8);
                     fontMetrics = g2d.getFontMetrics();
                     studentS="RIGHT EYE:  20/_____";
                   bold = new AttributedString(studentS);
                   bold.addAttribute(TextAttribute.FONT,new Font("arial", Font.BOLD, 9));

                   printLayout=new TextLayout(bold.getIterator(),new FontRenderContext(null, true, true));
                   printLayout.draw(g2d,col1, positionL);
                   printLayout.draw(g2d,col2+20, positionL);
                     g2d.setFont(Font8);
                     fontMetrics = g2d.getFontMetrics();
                     studentS="LEFT EYE:  20/_____";
                   bold = new AttributedString(studentS);
                   bold.addAttribute(TextAttribute.FONT,new Font("arial", Font.BOLD, 9));

                   printLayout=new TextLayout(bold.getIterator(),new FontRenderContext(null, true, true));
                   printLayout.draw(g2d,col3a, positionL);
                   printLayout.draw(g2d,col2+col3a, positionL);
                   positionL=positionL+20;
                     g2d.setFont(Font8);
                     fontMetrics = g2d.getFontMetrics();
                     studentS="PLUS LENS: ";
                   bold = new AttributedString(studentS);
                   bold.addAttribute(TextAttribute.FONT,new Font("arial", Font.BOLD, 9));

                   printLayout=new TextLayout(bold.getIterator(),new FontRenderContext(null, true, true));
                   printLayout.draw(g2d,5f, positionL);
                   printLayout.draw(g2d,col2+5, positionL);
                  
                   // Plus lens results at 305 for the right eye and 325 for the left.
                   positionL=positionL+20;
                     g2d.setFont(Font8);
                     fontMetrics = g2d.getFontMetrics();
                     studentS="RIGHT EYE:  PASS_____ FAIL_____";
                   bold = new AttributedString(studentS);
                   bold.addAttribute(TextAttribute.FONT,new Font("arial", Font.BOLD, 9));

                   printLayout=new TextLayout(bold.getIterator(),new FontRenderContext(null, true, true));
                   printLayout.draw(g2d,col1, positionL);
                   printLayout.draw(g2d,col2+20, positionL);
                   positionL=positionL+20;
                     g2d.setFont(Font8);
                     fontMetrics = g2d.getFontMetrics();
                     studentS="LEFT EYE:  PASS_____ FAIL_____";
                   bold = new AttributedString(studentS);
                   bold.addAttribute(TextAttribute.FONT,new Font("arial", Font.BOLD, 9));

                   printLayout=new TextLayout(bold.getIterator(),new FontRenderContext(null, true, true));
                   printLayout.draw(g2d,col1, positionL);
                   printLayout.draw(g2d,col2+20, positionL);
                   positionL=positionL+20;
                     g2d.setFont(Font8);
                     fontMetrics = g2d.getFontMetrics();
                     studentS="MUSCLE BALANCE: ";
                   bold = new AttributedString(studentS);
                   bold.addAttribute(TextAttribute.FONT,new Font("arial", Font.BOLD, 9));

                   printLayout=new TextLayout(bold.getIterator(),new FontRenderContext(null, true, true));
                   printLayout.draw(g2d,5f, positionL);
                   printLayout.draw(g2d,col2+5, positionL);
                  
                  
                  positionL=positionL+20;
                     g2d.setFont(Font8);
                     fontMetrics = g2d.getFontMetrics();
                     studentS="FAR POINT: ";
                   bold = new AttributedString(studentS);
                   bold.addAttribute(TextAttribute.FONT,new Font("arial", Font.BOLD, 9));

                   printLayout=new TextLayout(bold.getIterator(),new FontRenderContext(null, true, true));
                   printLayout.draw(g2d,col1, positionL);
                   printLayout.draw(g2d,col2+20, positionL);
                     g2d.setFont(Font8);
                     fontMetrics = g2d.getFontMetrics();
                     studentS="NEAR POINT: ";
                   bold = new AttributedString(studentS);
                   bold.addAttribute(TextAttribute.FONT,new Font("arial", Font.BOLD, 9));

                   printLayout=new TextLayout(bold.getIterator(),new FontRenderContext(null, true, true));
                   printLayout.draw(g2d,col3a, positionL);
                   printLayout.draw(g2d,col2+col3a, positionL);
                   positionL=positionL+20;
                     g2d.setFont(Font8);
                     fontMetrics = g2d.getFontMetrics();
                     studentS="PASS_____ FAIL_____";
                   bold = new AttributedString(studentS);
                   bold.addAttribute(TextAttribute.FONT,new Font("arial", Font.BOLD, 9));

                   printLayout=new TextLayout(bold.getIterator(),new FontRenderContext(null, true, true));
                   printLayout.draw(g2d,col1, positionL);
                   printLayout.draw(g2d,col2+20, positionL);
                     g2d.setFont(Font8);
                     fontMetrics = g2d.getFontMetrics();
                     studentS="PASS_____ FAIL_____";
                   bold = new AttributedString(studentS);
                   bold.addAttribute(TextAttribute.FONT,new Font("arial", Font.BOLD, 9));

                   printLayout=new TextLayout(bold.getIterator(),new FontRenderContext(null, true, true));
                   printLayout.draw(g2d,col3a, positionL);
                   printLayout.draw(g2d,col2+col3a, positionL);
                  
                   positionL=positionL+20;
                     g2d.setFont(Font8);
                     fontMetrics = g2d.getFontMetrics();
                     studentS="COLOR VISION: ";
                   bold = new AttributedString(studentS);
                   bold.addAttribute(TextAttribute.FONT,new Font("arial", Font.BOLD, 9));

                   printLayout=new TextLayout(bold.getIterator(),new FontRenderContext(null, true, true));
                   printLayout.draw(g2d,5f, positionL);
                   printLayout.draw(g2d,5f, positionL);
                     g2d.setFont(Font8);
                     fontMetrics = g2d.getFontMetrics();
                     studentS="COLOR VISION: ";
                   bold = new AttributedString(studentS);
                   bold.addAttribute(TextAttribute.FONT,new Font("arial", Font.BOLD, 9));

                   printLayout=new TextLayout(bold.getIterator(),new FontRenderContext(null, true, true));
                   printLayout.draw(g2d,5f, positionL);
                   printLayout.draw(g2d,col2+5, positionL);
                  
                   positionL=positionL+20;
                     g2d.setFont(Font8);
                     fontMetrics = g2d.getFontMetrics();
                     studentS="PASS_____ FAIL_____";
                   bold = new AttributedString(studentS);
                   bold.addAttribute(TextAttribute.FONT,new Font("arial", Font.BOLD, 9));

                   printLayout=new TextLayout(bold.getIterator(),new FontRenderContext(null, true, true));
                   printLayout.draw(g2d,col1, positionL);
                   printLayout.draw(g2d,col2+20, positionL);
                  // Signature row at 460, with its rules 10 points above at 450.
                  positionL=positionL+35;
                     g2d.setFont(Font8);
                     fontMetrics = g2d.getFontMetrics();
                     studentS="REFER: _____";
                   bold = new AttributedString(studentS);
                   bold.addAttribute(TextAttribute.FONT,new Font("arial", Font.BOLD, 9));

                   printLayout=new TextLayout(bold.getIterator(),new FontRenderContext(null, true, true));
                   // Refer at x 450, on the same row as the recheck signature label.
                   printLayout.draw(g2d,col2+col3-10, positionL);
                   g2d.setStroke( new BasicStroke (1) );
                            g2d.drawLine(col1,positionL-10,col3a,positionL-10);
                            g2d.drawLine(col2+20,positionL-10,col3a+col2,positionL-10);
                  
                   g2d.setFont(Font8);
                     fontMetrics = g2d.getFontMetrics();
                     studentS="NURSE SIGNATURE";
                   bold = new AttributedString(studentS);
                   bold.addAttribute(TextAttribute.FONT,new Font("arial", Font.BOLD, 9));

                   printLayout=new TextLayout(bold.getIterator(),new FontRenderContext(null, true, true));
                   printLayout.draw(g2d,col1, positionL);
                   printLayout.draw(g2d,col2+20, positionL);

                          // Divider at x 270 from 125 down to 470, followed by the full-width rule
                          // at 470 that closes the vision section.
                          positionL=positionL+10;
                    g2d.setStroke ( new BasicStroke (1) );
                   g2d.drawLine(col2, lineV1, col2, positionL);

                     g2d.setStroke ( new BasicStroke (1) );
                    g2d.drawLine(0, positionL, WIDTH, positionL);
                    ////Hearing Chart ///
                    positionL=positionL+5;
                    // Hearing band from 475 to 490 with its heading baseline at 486. The first
                    // frequency row follows at 510.
                    g2d.setPaint(new Color(221,221,221)); //gray                      
                     //draw a box               
                    g2d.fillRect(5, positionL, WIDTH-10, 15);             
                   g2d.setPaint(Color.black); 
                      g2d.setFont(Font11);
                     fontMetrics = g2d.getFontMetrics();
                     String hearingTitleS="HEARING INFORMATION";
                     positionL=positionL+10;
                     g2d.drawString(hearingTitleS, 5, positionL+1);
                     positionL=positionL+25;
                     
                     g2d.setFont(Font8);
                     fontMetrics = g2d.getFontMetrics();
                     studentS="500: ";
                   bold = new AttributedString(studentS);
                   bold.addAttribute(TextAttribute.FONT,new Font("arial", Font.BOLD, 9));

                   printLayout=new TextLayout(bold.getIterator(),new FontRenderContext(null, true, true));
                   printLayout.draw(g2d,5f, positionL);
               
                    g2d.setFont(Font8);
                     fontMetrics = g2d.getFontMetrics();
                     studentS="SCREENING DATE: _________________";
                   bold = new AttributedString(studentS);
                   bold.addAttribute(TextAttribute.FONT,new Font("arial", Font.BOLD, 9));

                   printLayout=new TextLayout(bold.getIterator(),new FontRenderContext(null, true, true));
                   printLayout.draw(g2d,col4, positionL);
                  
                   // Ear entries for 500 at 530, with the screening pass and fail blanks at x 380.
                   positionL=positionL+20;
                     g2d.setFont(Font8);
                     fontMetrics = g2d.getFontMetrics();
                     studentS="RIGHT EAR:  _____";
                   bold = new AttributedString(studentS);
                   bold.addAttribute(TextAttribute.FONT,new Font("arial", Font.BOLD, 9));

                   printLayout=new TextLayout(bold.getIterator(),new FontRenderContext(null, true, true));
                   printLayout.draw(g2d,col1, positionL);
                   g2d.setFont(Font8);
                     fontMetrics = g2d.getFontMetrics();
                     studentS="LEFT EAR:  _____";
                   bold = new AttributedString(studentS);
                   bold.addAttribute(TextAttribute.FONT,new Font("arial", Font.BOLD, 9));

                   printLayout=new TextLayout(bold.getIterator(),new FontRenderContext(null, true, true));
                   printLayout.draw(g2d,col3a, positionL);
                   g2d.setFont(Font8);
                     fontMetrics = g2d.getFontMetrics();
                     studentS="PASS_____ FAIL_____";
                   bold = new AttributedString(studentS);
                   bold.addAttribute(TextAttribute.FONT,new Font("arial", Font.BOLD, 9));

                   printLayout=new TextLayout(bold.getIterator(),new FontRenderContext(null, true, true));
                   printLayout.draw(g2d,col4+20, positionL);
                  
                  // positionL is 550. The recheck date is at 570 and its pass and fail blanks at
                  // 590, both placed relative to it.
                  positionL=positionL+20;
                     g2d.setFont(Font8);
                     fontMetrics = g2d.getFontMetrics();
                     studentS="RECHECK DATE: ___________________";
                   bold = new AttributedString(studentS);
                   bold.addAttribute(TextAttribute.FONT,new Font("arial", Font.BOLD, 9));

                   printLayout=new TextLayout(bold.getIterator(),new FontRenderContext(null, true, true));
                   printLayout.draw(g2d,col4, positionL+20);
                   g2d.setFont(Font8);
                     fontMetrics = g2d.getFontMetrics();
                     studentS="PASS_____ FAIL_____";
                   bold = new AttributedString(studentS);
                   bold.addAttribute(TextAttribute.FONT,new Font("arial", Font.BOLD, 9));

                   printLayout=new TextLayout(bold.getIterator(),new FontRenderContext(null, true, true));
                   printLayout.draw(g2d,col4+20, positionL+40);
           
                     g2d.setFont(Font8);
                     fontMetrics = g2d.getFontMetrics();
                     studentS="1000: ";
                   bold = new AttributedString(studentS);
                   bold.addAttribute(TextAttribute.FONT,new Font("arial", Font.BOLD, 9));

                   printLayout=new TextLayout(bold.getIterator(),new FontRenderContext(null, true, true));
                   printLayout.draw(g2d,5f, positionL);
                  
                   positionL=positionL+20;
                     g2d.setFont(Font8);
                     fontMetrics = g2d.getFontMetrics();
                     studentS="RIGHT EAR:  _____";
                   bold = new AttributedString(studentS);
                   bold.addAttribute(TextAttribute.FONT,new Font("arial", Font.BOLD, 9));

                   printLayout=new TextLayout(bold.getIterator(),new FontRenderContext(null, true, true));
                   printLayout.draw(g2d,col1, positionL);
                   g2d.setFont(Font8);
                     fontMetrics = g2d.getFontMetrics();
                     studentS="LEFT EAR:  _____";
                   bold = new AttributedString(studentS);
                   bold.addAttribute(TextAttribute.FONT,new Font("arial", Font.BOLD, 9));

                   printLayout=new TextLayout(bold.getIterator(),new FontRenderContext(null, true, true));
                   printLayout.draw(g2d,col3a, positionL);

                   // positionL 590. The refer blank is at 630 in the right column, and the 2000
                   // label shares 590.
                   positionL=positionL+20;
                     g2d.setFont(Font8);
                     fontMetrics = g2d.getFontMetrics();
                     studentS="REFER: _____";
                   bold = new AttributedString(studentS);
                   bold.addAttribute(TextAttribute.FONT,new Font("arial", Font.BOLD, 9));

                   printLayout=new TextLayout(bold.getIterator(),new FontRenderContext(null, true, true));
                   printLayout.draw(g2d,col4, positionL+40);
                  
                  g2d.setFont(Font8);
                     fontMetrics = g2d.getFontMetrics();
                     studentS="2000: ";
                   bold = new AttributedString(studentS);
                   bold.addAttribute(TextAttribute.FONT,new Font("arial", Font.BOLD, 9));

                   printLayout=new TextLayout(bold.getIterator(),new FontRenderContext(null, true, true));
                   printLayout.draw(g2d,5f, positionL);
                  
                   positionL=positionL+20;
                     g2d.setFont(Font8);
                     fontMetrics = g2d.getFontMetrics();
                     studentS="RIGHT EAR:  _____";
                   bold = new AttributedString(studentS);
                   bold.addAttribute(TextAttribute.FONT,new Font("arial", Font.BOLD, 9));

                   printLayout=new TextLayout(bold.getIterator(),new FontRenderContext(null, true, true));
                   printLayout.draw(g2d,col1, positionL);
                   g2d.setFont(Font8);
                     fontMetrics = g2d.getFontMetrics();
                     studentS="LEFT EAR:  _____";
                   bold = new AttributedString(studentS);
                   bold.addAttribute(TextAttribute.FONT,new Font("arial", Font.BOLD, 9));

                   printLayout=new TextLayout(bold.getIterator(),new FontRenderContext(null, true, true));
                   printLayout.draw(g2d,col3a, positionL);

                   // The 4000 label is at 630 and its ear entries at 650.
                   positionL=positionL+20;
                 
                     g2d.setFont(Font8);
                     fontMetrics = g2d.getFontMetrics();
                     studentS="4000: ";
                   bold = new AttributedString(studentS);
                   bold.addAttribute(TextAttribute.FONT,new Font("arial", Font.BOLD, 9));

                   printLayout=new TextLayout(bold.getIterator(),new FontRenderContext(null, true, true));
                   printLayout.draw(g2d,5f, positionL);
                  
                   positionL=positionL+20;
                     g2d.setFont(Font8);
                     fontMetrics = g2d.getFontMetrics();
                     studentS="RIGHT EAR:  _____";
                   bold = new AttributedString(studentS);
                   bold.addAttribute(TextAttribute.FONT,new Font("arial", Font.BOLD, 9));

                   printLayout=new TextLayout(bold.getIterator(),new FontRenderContext(null, true, true));
                   printLayout.draw(g2d,col1, positionL);
                   g2d.setFont(Font8);
                     fontMetrics = g2d.getFontMetrics();
                     studentS="LEFT EAR:  _____";
                   bold = new AttributedString(studentS);
                   bold.addAttribute(TextAttribute.FONT,new Font("arial", Font.BOLD, 9));

                   printLayout=new TextLayout(bold.getIterator(),new FontRenderContext(null, true, true));
                   printLayout.draw(g2d,col3a, positionL);
  
                    // The signature rules stay at a fixed y of 685, so the extra ID row only
                    // narrows the gap above them: the last ear row is at 650 and the rule at 685.
                    positionL=positionL+20;      
                   g2d.setStroke ( new BasicStroke (1) );
                                g2d.drawLine(5, HEIGHT-35, WIDTH/2-20,HEIGHT-35);

                    g2d.setStroke ( new BasicStroke (1) );
                                g2d.drawLine(col2, HEIGHT-35,WIDTH-20, HEIGHT-35);
                   
                   g2d.setFont(Font8);
                     fontMetrics = g2d.getFontMetrics();
                     studentS="SPEECH THERAPIST";
                    bold = new AttributedString(studentS);
                   bold.addAttribute(TextAttribute.FONT,new Font("arial", Font.BOLD, 9));

                   printLayout=new TextLayout(bold.getIterator(),new FontRenderContext(null, true, true));
                   printLayout.draw(g2d,5f,  HEIGHT-25);
                  
                   g2d.setFont(Font8);
                     fontMetrics = g2d.getFontMetrics();
                     studentS="SCHOOL NURSE";
                     bold = new AttributedString(studentS);
                   bold.addAttribute(TextAttribute.FONT,new Font("arial", Font.BOLD, 9));

                   printLayout=new TextLayout(bold.getIterator(),new FontRenderContext(null, true, true));
                   printLayout.draw(g2d,col2,  HEIGHT-25);

                   // Footer text in 6-point at the left on baseline 718, level with the date
                   // stamp.
                   g2d.setFont(Font6);
                     fontMetrics = g2d.getFontMetrics();
                     String ADD_LINE="VISION & HEARING SCREENING CARD by Acmeware - Software that Empowers Educators.";
                     g2d.drawString(ADD_LINE, 0,HEIGHT-2 );
                // Returns PAGE_EXISTS on every call. The Book's page count ends the job.
                return PAGE_EXISTS;
            }
              /**
               * Same format as Document's date helper: MM/dd/yyyy, two spaces, 12-hour hh:mm:ss
               * with a trailing space, with the clock read three seconds ahead.
               */
              private String currentSystemDate(){ // todays date and time
                   // get the date to format
                        String repdate=null; //holds the date to be returned
                        String reptime=null;   //holds the time to be returned
                        SimpleDateFormat dateform = new SimpleDateFormat( );
                        SimpleDateFormat timeform = new SimpleDateFormat( );
                        String dateformat="MM/dd/yyyy";
                        String timeformat=" hh:mm:ss ";
                       String currtime=null;  //field for the curent time
                      String currdate=null;  //field for the curent date
                   
                    GregorianCalendar realDate = new GregorianCalendar( );
                    // For example, 11:59:58 becomes 12:00:01. Because hh has no AM/PM marker,
                    // morning and afternoon times print the same text.
                    realDate.add( Calendar.SECOND, 3 ); // Set the display 3 seconds in the future
                 
                    // get the date to format
                    dateform.applyPattern( dateformat );
                    currdate=dateform.format( realDate.getTime( ) );
                    // get the time to format
                    timeform.applyPattern( timeformat );
                    currtime=timeform.format( realDate.getTime( ) );
                   
                    repdate=currdate+" "+currtime;
                    return repdate; //current date and time in the requested format                      
               }         
        }
}
