/*
 * Prints a one-page health screening form for each chosen row of a Swing table, and starts doing
 * so as soon as the object is constructed. The constructor works out which rows to print: either
 * the indices in the given array, or every table row. It builds a Book that repeats one Printable
 * painter once per row, shows the print dialog, and prints if the user confirms. The print system
 * calls the inner painter with a zero-based page index, which it uses as the row position. Each
 * page gets the same fixed layout: a title, a student block filled from table columns, blank
 * vision, recheck and hearing fields, signature lines and a dated footer. Coordinates are fixed in
 * points for a 540 by 720 printable box with half-inch margins.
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
 * Holds the row selection and the fonts that the inner painter reads. The constructor does all the
 * work, running the modal dialog and the print job before it returns, so an instance should be
 * created only when printing is wanted.
 */
public class hePrintHealthInsuranceClaimForm
{
    /**
     * Number of pages handed to the Book. It is set equal to rowCount so that each printed row
     * gets exactly one page.
     */
    int pageCount;
    /**
     * Computed once in the constructor. If the table or the index array changes later, the page
     * count of a job already built stays the same.
     */
    int rowCount = 0;
    
    // Fonts used in the report with varying font size
    private Font Font16 = new Font("arial",Font.BOLD,16);
    /**
     * Bold 11-point font for the grey section headings. The bold 16-point font above is used only
     * for the title.
     */
    private Font Font11 = new Font("arial",Font.BOLD,11);
    /**
     * Set before each labelled line. The TextLayouts, however, draw with the fonts held in their
     * AttributedString, so the size of that text comes from the attributes, not from this font.
     */
    private Font Font8 = new Font("arial",Font.PLAIN,8);
    private Font Font7 = new Font("arial",Font.PLAIN,7);
    /**
     * Bold 6-point font for the footer line and the print date along the bottom edge.
     */
    private Font Font6 = new Font("arial",Font.BOLD,6);

    /**
     * Source of the student values, read by column positions 0 to 7 while a page is drawn.
     * JTable.getValueAt takes view coordinates, so sorting rows or dragging columns changes which
     * cell is read.
     */
    private JTable table;
    /**
     * Table row indices, one per page, in page order; they are read only when rowB is true. Page n
     * prints table row print[n], so every entry must be a valid view row.
     */
    private int[] print;
    /**
     * When true, rows are chosen through the print array. When false, every table row is printed
     * in table order, with page n showing row n.
     */
    public boolean rowB = true;
    private int skipRow;
    int type;
    
    /**
     * Stores the selection and then prints at once. If row is true, printRow must not be null,
     * because its length sets the page count and its entries pick each page's row.
     */
    public hePrintHealthInsuranceClaimForm(JTable table, int[] printRow, boolean row, int whichRowToSkip)
    {
        // Writes a trace line to standard output each time an instance is built.
        System.out.println("In hePrintNurseConsultForm");
        // Must be stored before the page count is worked out, because the branch that prints every
        // row reads table.getRowCount().
        this.table = table;
        print = printRow;
        rowB = row;

        // create a PrinterJob (java.awt)
        PrinterJob printJob = PrinterJob.getPrinterJob();
          
        // Creates a new default-size page, with portrait orientation and white paper. 
        PageFormat portrait = printJob.defaultPage();
        // Portrait leaves the printable coordinates unrotated, which matches the painter's fixed
        // top-to-bottom layout.
        portrait.setOrientation(portrait.PORTRAIT);
        
        /* The other orientation values are:
                PageFormat.LANDSCAPE = 0
                PageFormat.REVERSE_LANDSCAPE = 2
        */
        Book book = new Book();

        // set the number of pages: one page per printed row
        if(rowB)
            rowCount = print.length;
        else
            rowCount = table.getRowCount();
        
        // One page per row. All pageCount pages share the same Document painter, which tells rows
        // apart only by the page index it is given.
        pageCount = rowCount;
        
        // add the pages of our document
        book.append(new Document(table), portrait, pageCount);
        // The Book fixes the number of pages, so the painter never has to report that a page is
        // missing.
        printJob.setPageable(book);

        // printDialog returns false when the user cancels. In that case nothing is printed and the
        // constructor just returns.
        if(printJob.printDialog() == true)
        {    
            try
            {
                // Calls Document.print for each page index from 0 to pageCount - 1, possibly more
                // than once for the same page.
                printJob.print();
            }
            catch(Exception PrintException)
            {
                // Any exception from the job is only written to standard error. The caller is not
                // told that printing failed.
                PrintException.printStackTrace();
            }                
        }

    } // end of constructor
    
    
    /**
     * Painter shared by every page of the Book. As an inner class it reads the outer rowB flag,
     * the print array and the fonts directly.
     */
    private class Document implements Printable
    {
        /**
         * Counts distinct pages seen, rising by one each time a higher page index arrives. The
         * drawing code does not read it.
         */
        int thisPage = -1;
        /**
         * Last page index passed to print. It starts at -1 so that page 0 counts as a new page,
         * and the row drawn is taken from this value.
         */
        int lastPage = -1;  
        /**
         * The same table as the outer field, passed in by the constructor. Inside print, the
         * student lookups resolve to this field.
         */
        JTable table;
        
        Document(JTable table1)
        {
            table = table1;
        }
        
        /**
         * Draws the whole form for one page and returns PAGE_EXISTS every time. It may be called
         * several times for the same index, so each call redraws everything from scratch. Page p
         * shows table row print[p] when rowB is true, otherwise row p.
         */
        public int print (Graphics g, PageFormat pageFormat, int page)
        {
            //If another page than last, then one more page
            if (lastPage < page)
                thisPage++;
            // Recorded even when the index repeats, so r below always equals the page currently
            // being drawn.
            lastPage = page;

            // x and y coord to start at with font16
            int positionR = 35;
            // positionL is the running baseline y for the left-aligned rows, starting at 35. Every
            // later y in the upper sections is derived from it, so inserting a row shifts
            // everything below that row.
            int positionL = 35;

          // Title x position. A value of 0 puts the title flush with the left edge of the
          // printable box.
          int xCoord = 0;

          // Get correct printer graphics
          Graphics2D g2d = (Graphics2D) g;

             // Clips to 36..576 by 36..756 in page units (36 units is half an inch at 72 per
             // inch). The clip is set before the translate, so afterwards it covers 0..540 by
             // 0..720.
             g2d.setClip(36, 36, 540, 720);
                
            Paper p = new Paper();
            // Forces a fixed 540 by 720 printable box, so the layout below gets the same WIDTH and
            // HEIGHT whatever margins the printer or dialog chose.
            p.setImageableArea(36,36,540, 720);
            // Applies to the PageFormat passed in for this call, so the printable values read next
            // come from the fixed box.
            pageFormat.setPaper(p);
             p = null;

          // Get page-size and X, Y
            int PX = (int) pageFormat.getImageableX();
            // With portrait orientation the Paper values pass straight through: PX and PY are 36,
            // which moves the origin to the box's top-left corner.
            int PY = (int) pageFormat.getImageableY();
            // WIDTH is 540 and HEIGHT is 720. Every column and every bottom-edge row is computed
            // from these two values.
            int WIDTH = (int) pageFormat.getImageableWidth();
            int HEIGHT = (int) pageFormat.getImageableHeight();

            // From here on, all geometry comes from the four integers above.
            pageFormat = null;
            
            // Translate graphics to correct position
             g2d.translate(PX,PY);
            
             // some required columns location
                int col1 = WIDTH / 16 - 10;
                // With WIDTH 540, col1 = 540/16 - 10 = 33 - 10 = 23 (integer division drops the
                // .75). col2 = 270 is the page centre, where the vision divider and the right
                // signature rule start.
                int col2 = WIDTH / 2;
                // col3 = 180 + 10 = 190. It is used only to place the recheck REFER label, at col2
                // + col3 - 10 = 450.
                int col3 = WIDTH/3 + 10;
                // col3a = 150 is the left-eye column in each half: 150 on the left and col2 +
                // col3a = 420 on the right. The value 420 is also the student block's right
                // column.
                int col3a = WIDTH / 3 - 30;
                // col4 = 360, the right-hand column of the hearing section.
                int col4 = 2 * WIDTH / 3;
                // Define Graphics2D stroke object
            g2d.setStroke(new BasicStroke(3));
            // Rounded frame with a 3-unit stroke from y 20 down to y 705 (20 + 720 - 35). This
            // leaves the title above the frame and the footer below it.
            RoundRectangle2D.Double border =
                    new RoundRectangle2D.Double(0,20,WIDTH,HEIGHT-35,10,10); 
            g2d.draw(border);

            
            // print date at the bottom
            g2d.setFont(Font6);
            // getting date
                String curDate = currentSystemDate();
                // print date
                FontMetrics fontMetrics = g2d.getFontMetrics();
                // Right-aligns the date. Its measured width plus a 9-unit inset is subtracted from
                // WIDTH, so the text ends 9 units in from the right edge. Its baseline, HEIGHT - 2
                // = 718, sits below the frame.
                double dateX = WIDTH - (fontMetrics.stringWidth(curDate) + 9);
                 g2d.drawString(curDate, (int)dateX, HEIGHT - 2);

              // Set font bold
              g2d.setFont(Font16);
              // Get text metrics width
              fontMetrics = g2d.getFontMetrics();
              String titleS = "HEALTH INSURANCE CLAIM FORM";
                 // A baseline of 16 places the 16-point title above the frame, which starts at y
                 // 20.
                 g2d.drawString(titleS, xCoord, 16);          
             
             // table row printed on this page
              int r = lastPage;
             
            // current position 
             g2d.setPaint(new Color(221,221,221));
             // Grey band from y 25 to 40 behind the first heading. The paint is reset to black
             // straight after, otherwise later text and lines would also draw grey.
             g2d.fillRect(5, 25, WIDTH - 10, 15); 
             g2d.setPaint(Color.black);
             //print heading 
              g2d.setFont(Font11);
              // Get text metrics height
              fontMetrics = g2d.getFontMetrics();
              String studentS = "STUDENT'S INFORMATION";
                 // The heading baseline of 36 falls inside the grey band (25 to 40).
                 g2d.drawString(studentS, 5, 36);  
             //print student header's students name row 1
              g2d.setFont(Font8);
              // Get text metrics height
              fontMetrics = g2d.getFontMetrics();
              // r is the page index. With rowB it indexes print to find the table row; otherwise
              // it is the table row itself. A null cell makes toString throw, which aborts this
              // page.
              if(rowB)
                  studentS = "Name:  " + table.getValueAt(print[r],0).toString();
              else
                  studentS = "Name:  " + table.getValueAt(r,0).toString();
              // First student row at baseline 55. The next three rows step down by 15, to 70, 85
              // and 100.
              positionL = positionL + 20;
                AttributedString bold = new AttributedString(studentS);
                // The whole string is first set to plain 8-point. Characters 0 to 5 (the word Name
                // and its colon) are then overlaid with bold 9-point. Each later label uses the
                // length of its own prefix as the end index.
                bold.addAttribute(TextAttribute.FONT,  new Font("arial",Font.PLAIN,8));
                bold.addAttribute(TextAttribute.FONT,  new Font("arial",Font.BOLD,9), 0, 5);
                // Identity transform, anti-aliasing and fractional metrics. The layout carries its
                // own fonts, so the Graphics font has no effect on this text.
                TextLayout printLayout = new TextLayout(bold.getIterator(), new FontRenderContext(null, true, true));
                // TextLayout.draw takes the baseline start point, so x 5 and positionL place the
                // row the same way drawString would.
                printLayout.draw(g2d, 5, positionL);
              
              g2d.setFont(Font8);
              // Get text metrics height
              fontMetrics = g2d.getFontMetrics();
              if(rowB)
                  studentS = "District:  " + table.getValueAt(print[r],1).toString();
              else
                  studentS = "District:  " + table.getValueAt(r,1).toString();
                bold = new AttributedString(studentS);
                bold.addAttribute(TextAttribute.FONT,  new Font("arial",Font.PLAIN,8));
                // End index 10 covers the District label, its colon and the first space. The right
                // column is at x = col2 + col3a = 420.
                bold.addAttribute(TextAttribute.FONT,  new Font("arial",Font.BOLD,9), 0, 10);
                printLayout = new TextLayout(bold.getIterator(), new FontRenderContext(null, true, true));
                printLayout.draw(g2d, col2 + col3a, positionL);                    
             //print student header's address row 2
              g2d.setFont(Font8);
              // Get text metrics height
              fontMetrics = g2d.getFontMetrics();
              // The columns read across the block are 0 to 7, not in order. The table therefore
              // needs at least eight columns, or getValueAt throws.
              if(rowB)
                  studentS = "Address:  " + table.getValueAt(print[r],6).toString();
              else
                  studentS = "Address:  " + table.getValueAt(r,6).toString();
                 positionL = positionL + 15;
                bold = new AttributedString(studentS);
                bold.addAttribute(TextAttribute.FONT,  new Font("arial",Font.PLAIN,8));
                // 8 bold characters cover the Address label and its colon.
                bold.addAttribute(TextAttribute.FONT,  new Font("arial",Font.BOLD,9), 0, 8);
                printLayout = new TextLayout(bold.getIterator(), new FontRenderContext(null, true, true));
                printLayout.draw(g2d, 5, positionL);
              
              g2d.setFont(Font8);
              // Get text metrics height
              fontMetrics = g2d.getFontMetrics();
              if(rowB)
                  studentS = "School:  " + table.getValueAt(print[r],2).toString();
              else
                  studentS = "School:  " + table.getValueAt(r,2).toString();
                bold = new AttributedString(studentS);
                bold.addAttribute(TextAttribute.FONT,  new Font("arial",Font.PLAIN,8));
                // 7 bold characters cover the School label and its colon.
                bold.addAttribute(TextAttribute.FONT,  new Font("arial",Font.BOLD,9), 0, 7);
                printLayout = new TextLayout(bold.getIterator(), new FontRenderContext(null, true, true));
                printLayout.draw(g2d, col2 + col3a, positionL);
             //print student header's home phone row 3
              g2d.setFont(Font8);
              // Get text metrics height
              fontMetrics = g2d.getFontMetrics();
            if(rowB)
                studentS = "Home Phone#:  " + table.getValueAt(print[r],7).toString();
            else
                studentS = "Home Phone#:  " + table.getValueAt(r,7).toString();
            positionL = positionL + 15;
                bold = new AttributedString(studentS);
                bold.addAttribute(TextAttribute.FONT,  new Font("arial",Font.PLAIN,8));
                // 12 bold characters cover the whole phone label, including its number sign and
                // colon.
                bold.addAttribute(TextAttribute.FONT,  new Font("arial",Font.BOLD,9), 0, 12);
                printLayout = new TextLayout(bold.getIterator(), new FontRenderContext(null, true, true));
                printLayout.draw(g2d, 5, positionL);

            g2d.setFont(Font8);
            // Get text metrics height
            fontMetrics = g2d.getFontMetrics();
            if(rowB)
                studentS = "Grade:  " + table.getValueAt(print[r],3).toString();
            else
                studentS = "Grade:  " + table.getValueAt(r,3).toString();
               bold = new AttributedString(studentS);
                bold.addAttribute(TextAttribute.FONT,  new Font("arial",Font.PLAIN,8));
                bold.addAttribute(TextAttribute.FONT,  new Font("arial",Font.BOLD,9), 0, 6);
                printLayout = new TextLayout(bold.getIterator(), new FontRenderContext(null, true, true));
                printLayout.draw(g2d, col2 + col3a, positionL);            
             //print student header's dob row 4
              g2d.setFont(Font8);
              // Get text metrics height
              fontMetrics = g2d.getFontMetrics();
              if(rowB)
                  studentS = "DOB:  " + table.getValueAt(print[r],4).toString();
              else
                  studentS = "DOB:  " + table.getValueAt(r,4).toString();
                 positionL = positionL + 15;
               bold = new AttributedString(studentS);
                bold.addAttribute(TextAttribute.FONT,  new Font("arial",Font.PLAIN,8));
                // The DOB and Age labels are both 4 characters including the colon, hence end
                // index 4 in both rows.
                bold.addAttribute(TextAttribute.FONT,  new Font("arial",Font.BOLD,9), 0, 4);
                printLayout = new TextLayout(bold.getIterator(), new FontRenderContext(null, true, true));
                printLayout.draw(g2d, 5, positionL);

              g2d.setFont(Font8);
            // Get text metrics height
              fontMetrics = g2d.getFontMetrics();
              if(rowB)
                  studentS = "Age:  " + table.getValueAt(print[r],5).toString();
              else
                  studentS = "Age:  " + table.getValueAt(r,5).toString();
               bold = new AttributedString(studentS);
                bold.addAttribute(TextAttribute.FONT,  new Font("arial",Font.PLAIN,8));
                bold.addAttribute(TextAttribute.FONT,  new Font("arial",Font.BOLD,9), 0, 4);
                printLayout = new TextLayout(bold.getIterator(), new FontRenderContext(null, true, true));
                printLayout.draw(g2d, col2 + col3a, positionL); 
                
             // draw line below the student information
                positionL = positionL + 10;
              // Drops back to a 1-unit stroke for the rules and dividers. The frame's 3-unit
              // stroke stayed in effect until here.
              g2d.setStroke(new BasicStroke(1));
              // Rule at y 110 (the last student baseline of 100, plus 10) closes the student
              // block.
              g2d.drawLine(0, positionL, WIDTH, positionL);                 
              
             // vision header
                int lineV1 = positionL;
                // lineV1 keeps y 110 so that the centre divider, drawn after the vision rows, can
                // start at this rule.
                positionL = positionL + 5;
            // current position 
             g2d.setPaint(new Color(221,221,221));
             // Two grey bands from y 115 to 130, each col2 - 10 = 260 wide: x 5 to 265 for the
             // screening half and x 275 to 535 for the recheck half.
             g2d.fillRect(5, positionL, col2 - 10, 15);
             g2d.fillRect(col2 + 5, positionL, col2 - 10, 15);
             g2d.setPaint(Color.black);
             //print heading 
              g2d.setFont(Font11);
              // Get text metrics height
              fontMetrics = g2d.getFontMetrics();
              String visionTitleS = "VISION INFORMATION";
                 positionL = positionL + 10;
                 // Headings sit at baseline 126 inside the bands. positionL is 125 here and then
                 // jumps by 25 to 150 for the first field.
                 g2d.drawString(visionTitleS, 5, positionL + 1);  
                 g2d.drawString("RECHECK", col2 + 5, positionL + 1);  
              positionL = positionL + 25;
              g2d.setFont(Font8);
              // Get text metrics height
              fontMetrics = g2d.getFontMetrics();
              // Field labels are whole-string bold 9-point, with underscores as blanks to write
              // on. Each one is drawn twice, at x 5 and at col2 + 5, so the two halves match.
              studentS = "SCREENING DATE: ___________________";
               bold = new AttributedString(studentS);
                bold.addAttribute(TextAttribute.FONT,  new Font("arial",Font.BOLD,9));
                printLayout = new TextLayout(bold.getIterator(), new FontRenderContext(null, true, true));
                printLayout.draw(g2d, 5, positionL);                
                printLayout.draw(g2d, col2 + 5, positionL);       
              positionL = positionL + 20;
              g2d.setFont(Font8);
              // Get text metrics height
              fontMetrics = g2d.getFontMetrics();
              studentS = "WEARING GLASSES?  YES_____ NO_____";
               bold = new AttributedString(studentS);
                bold.addAttribute(TextAttribute.FONT,  new Font("arial",Font.BOLD,9));
                printLayout = new TextLayout(bold.getIterator(), new FontRenderContext(null, true, true));
                printLayout.draw(g2d, 5, positionL);                  
                printLayout.draw(g2d, col2 + 5, positionL);              
                positionL = positionL + 20;
                g2d.setFont(Font8);
              // Get text metrics height
              fontMetrics = g2d.getFontMetrics();
              studentS = "ACQUITY FAR: ";
               bold = new AttributedString(studentS);
                bold.addAttribute(TextAttribute.FONT,  new Font("arial",Font.BOLD,9));
                printLayout = new TextLayout(bold.getIterator(), new FontRenderContext(null, true, true));
                printLayout.draw(g2d, 5, positionL);                 
                printLayout.draw(g2d, col2 + 5, positionL);  
              positionL = positionL + 20;
              g2d.setFont(Font8);
              // Get text metrics height
              fontMetrics = g2d.getFontMetrics();
              // Eye sub-rows are indented to col1 (23) on the left and col2 + 20 (290) on the
              // right, below their group label. positionL does not step before the left eye, so
              // both eyes share baseline 210.
              studentS = "RIGHT EYE:  20/_____";
               bold = new AttributedString(studentS);
                bold.addAttribute(TextAttribute.FONT,  new Font("arial",Font.BOLD,9));
                printLayout = new TextLayout(bold.getIterator(), new FontRenderContext(null, true, true));
                printLayout.draw(g2d, col1, positionL);      
                printLayout.draw(g2d, col2 + 20, positionL);                           
              g2d.setFont(Font8);
              // Get text metrics height
              fontMetrics = g2d.getFontMetrics();
              studentS = "LEFT EYE:  20/_____";
               bold = new AttributedString(studentS);
                bold.addAttribute(TextAttribute.FONT,  new Font("arial",Font.BOLD,9));
                printLayout = new TextLayout(bold.getIterator(), new FontRenderContext(null, true, true));              
                 // The left eye goes at col3a (150) and col2 + col3a (420), on the same baseline
                 // as the right eye.
                 printLayout.draw(g2d, col3a , positionL);   
                printLayout.draw(g2d, col2 +col3a , positionL);      
              positionL = positionL + 20;
              g2d.setFont(Font8);
              // Get text metrics height
              fontMetrics = g2d.getFontMetrics();
              // The near acuity group label is at 230, and its eye row at 250.
              studentS = "ACQUITY NEAR: ";
               bold = new AttributedString(studentS);
                bold.addAttribute(TextAttribute.FONT,  new Font("arial",Font.BOLD,9));
                printLayout = new TextLayout(bold.getIterator(), new FontRenderContext(null, true, true)); 
                printLayout.draw(g2d, 5, positionL);                  
                printLayout.draw(g2d, col2 + 5, positionL);     
              positionL = positionL + 20;
              g2d.setFont(Font8);
              // Get text metrics height
              fontMetrics = g2d.getFontMetrics();
              studentS = "RIGHT EYE:  20/_____";
               bold = new AttributedString(studentS);
                bold.addAttribute(TextAttribute.FONT,  new Font("arial",Font.BOLD,9));
                printLayout = new TextLayout(bold.getIterator(), new FontRenderContext(null, true, true));                 
                printLayout.draw(g2d, col1, positionL);    
                printLayout.draw(g2d, col2 + 20, positionL);            
              g2d.setFont(Font8);
              // Get text metrics height
              fontMetrics = g2d.getFontMetrics();
              studentS = "LEFT EYE:  20/_____";
               bold = new AttributedString(studentS);
                bold.addAttribute(TextAttribute.FONT,  new Font("arial",Font.BOLD,9));
                printLayout = new TextLayout(bold.getIterator(), new FontRenderContext(null, true, true));             
                printLayout.draw(g2d, col3a, positionL);                 
                printLayout.draw(g2d, col2 + col3a, positionL);  
              positionL = positionL + 20;
              g2d.setFont(Font8);
              // Get text metrics height
              fontMetrics = g2d.getFontMetrics();
              // The plus lens label is at 270. Its pass or fail rows follow one eye per line, at
              // 290 and 310.
              studentS = "PLUS LENS: ";
               bold = new AttributedString(studentS);
                bold.addAttribute(TextAttribute.FONT,  new Font("arial",Font.BOLD,9));
                printLayout = new TextLayout(bold.getIterator(), new FontRenderContext(null, true, true));
                printLayout.draw(g2d, 5, positionL);                
                printLayout.draw(g2d, col2 + 5, positionL);    
              positionL = positionL + 20;
              g2d.setFont(Font8);
              // Get text metrics height
              fontMetrics = g2d.getFontMetrics();
              studentS = "RIGHT EYE:  PASS_____ FAIL_____";
               bold = new AttributedString(studentS);
                bold.addAttribute(TextAttribute.FONT,  new Font("arial",Font.BOLD,9));
                printLayout = new TextLayout(bold.getIterator(), new FontRenderContext(null, true, true));
                printLayout.draw(g2d, col1, positionL);                
                printLayout.draw(g2d, col2 + 20, positionL);      
              positionL = positionL + 20;
              g2d.setFont(Font8);
              // Get text metrics height
              fontMetrics = g2d.getFontMetrics();
              studentS = "LEFT EYE:  PASS_____ FAIL_____";
               bold = new AttributedString(studentS);
                bold.addAttribute(TextAttribute.FONT,  new Font("arial",Font.BOLD,9));
                printLayout = new TextLayout(bold.getIterator(), new FontRenderContext(null, true, true));
                printLayout.draw(g2d, col1, positionL);                
                printLayout.draw(g2d, col2 + 20, positionL);                              
              positionL = positionL + 20;
              g2d.setFont(Font8);
              // Get text metrics height
              fontMetrics = g2d.getFontMetrics();
              studentS = "MUSCLE BALANCE: ";
               bold = new AttributedString(studentS);
                bold.addAttribute(TextAttribute.FONT,  new Font("arial",Font.BOLD,9));
                printLayout = new TextLayout(bold.getIterator(), new FontRenderContext(null, true, true));                
                printLayout.draw(g2d, 5, positionL);                  
                printLayout.draw(g2d, col2 + 5, positionL);
              positionL = positionL + 20;
              g2d.setFont(Font8);
              // Get text metrics height
              fontMetrics = g2d.getFontMetrics();
              // Far point and near point share baseline 350, at col1 and col3a. Each has a pass or
              // fail blank at 370 in the same column.
              studentS = "FAR POINT: ";
               bold = new AttributedString(studentS);
                bold.addAttribute(TextAttribute.FONT,  new Font("arial",Font.BOLD,9));
                printLayout = new TextLayout(bold.getIterator(), new FontRenderContext(null, true, true));                
                printLayout.draw(g2d, col1, positionL);                  
                printLayout.draw(g2d, col2 + 20, positionL);  
              g2d.setFont(Font8);
              // Get text metrics height
              fontMetrics = g2d.getFontMetrics();
              studentS = "NEAR POINT: ";
               bold = new AttributedString(studentS);
                bold.addAttribute(TextAttribute.FONT,  new Font("arial",Font.BOLD,9));
                printLayout = new TextLayout(bold.getIterator(), new FontRenderContext(null, true, true));               
                printLayout.draw(g2d, col3a, positionL);                  
                printLayout.draw(g2d, col2 + col3a, positionL);  
                positionL = positionL + 20;
              g2d.setFont(Font8);
              // Get text metrics height
              fontMetrics = g2d.getFontMetrics();
              studentS = "PASS_____ FAIL_____";
               bold = new AttributedString(studentS);
                bold.addAttribute(TextAttribute.FONT,  new Font("arial",Font.BOLD,9));
                printLayout = new TextLayout(bold.getIterator(), new FontRenderContext(null, true, true));               
                printLayout.draw(g2d, col1, positionL);                  
                printLayout.draw(g2d, col2 + 20, positionL); 
              g2d.setFont(Font8);
              // Get text metrics height
              fontMetrics = g2d.getFontMetrics();
              studentS = "PASS_____ FAIL_____";
               bold = new AttributedString(studentS);
                bold.addAttribute(TextAttribute.FONT,  new Font("arial",Font.BOLD,9));
                printLayout = new TextLayout(bold.getIterator(), new FontRenderContext(null, true, true));              
                printLayout.draw(g2d, col3a, positionL);                  
                printLayout.draw(g2d, col2 + col3a, positionL);  
              positionL = positionL + 20;
              g2d.setFont(Font8);
              // Get text metrics height
              fontMetrics = g2d.getFontMetrics();
              studentS = "COLOR VISION: ";
               bold = new AttributedString(studentS);
                bold.addAttribute(TextAttribute.FONT,  new Font("arial",Font.BOLD,9));
                printLayout = new TextLayout(bold.getIterator(), new FontRenderContext(null, true, true));              
                printLayout.draw(g2d, 5, positionL);   
                printLayout.draw(g2d, 5, positionL);  
              g2d.setFont(Font8);
              // Get text metrics height
              fontMetrics = g2d.getFontMetrics();
              // Colour vision label at baseline 390, with its pass or fail blank at 410.
              studentS = "COLOR VISION: ";
               bold = new AttributedString(studentS);
                bold.addAttribute(TextAttribute.FONT,  new Font("arial",Font.BOLD,9));
                printLayout = new TextLayout(bold.getIterator(), new FontRenderContext(null, true, true));              
                printLayout.draw(g2d, 5, positionL);                  
                printLayout.draw(g2d, col2 + 5, positionL); 
              positionL = positionL + 20;
              g2d.setFont(Font8);
              // Get text metrics height
              fontMetrics = g2d.getFontMetrics();
              studentS = "PASS_____ FAIL_____";
               bold = new AttributedString(studentS);
                bold.addAttribute(TextAttribute.FONT,  new Font("arial",Font.BOLD,9));
                printLayout = new TextLayout(bold.getIterator(), new FontRenderContext(null, true, true));              
                printLayout.draw(g2d, col1, positionL);                 
                printLayout.draw(g2d, col2 + 20, positionL); 
                // A larger step of 35, to 445, leaves room above the signature label for the
                // writing rule drawn at 435.
                positionL = positionL + 35;
              g2d.setFont(Font8);
              // Get text metrics height
              fontMetrics = g2d.getFontMetrics();
              studentS = "REFER: _____";
               bold = new AttributedString(studentS);
                bold.addAttribute(TextAttribute.FONT,  new Font("arial",Font.BOLD,9));
                printLayout = new TextLayout(bold.getIterator(), new FontRenderContext(null, true, true));            
                // Right half only, at x = col2 + col3 - 10 = 450.
                printLayout.draw(g2d, col2 + col3 - 10, positionL);   
                
                g2d.setStroke(new BasicStroke(1));
                // Signature rules sit 10 above the label baseline, at y 435. They run from 23 to
                // 150 on the left and from 290 to 420 on the right, spanning each half's eye
                // columns.
                g2d.drawLine(col1, positionL - 10, col3a, positionL - 10);                 
                g2d.drawLine(col2 + 20, positionL - 10, col3a + col2, positionL - 10);                      
              g2d.setFont(Font8);
              // Get text metrics height
              fontMetrics = g2d.getFontMetrics();
              studentS = "NURSE SIGNATURE";
               bold = new AttributedString(studentS);
                bold.addAttribute(TextAttribute.FONT,  new Font("arial",Font.BOLD,9));
                printLayout = new TextLayout(bold.getIterator(), new FontRenderContext(null, true, true));             
                // Each label sits under its signature rule and starts at the same x as the rule.
                printLayout.draw(g2d, col1, positionL);                  
                printLayout.draw(g2d, col2+20, positionL);  
                positionL = positionL + 10;
                g2d.setStroke(new BasicStroke(1));
                // Centre divider at x 270, running from the rule at 110 down to 455, separating
                // screening from recheck.
                g2d.drawLine(col2,  lineV1, col2, positionL);      

                g2d.setStroke(new BasicStroke(1));
                // Rule at 455 closes the vision block.
                g2d.drawLine(0,  positionL, WIDTH, positionL);                    
                
             // hearing information
                positionL = positionL + 5;
               // current position 
             g2d.setPaint(new Color(221,221,221));
             // Full-width grey band from 460 to 475 for the hearing heading.
             g2d.fillRect(5, positionL, WIDTH - 10, 15); 
             g2d.setPaint(Color.black);
             //print heading 
              g2d.setFont(Font11);
              // Get text metrics height
              fontMetrics = g2d.getFontMetrics();
              String hearingTitleS = "HEARING INFORMATION";
                 positionL = positionL + 10;
                 // Heading baseline 471. The first frequency row follows 25 lower, at 495.
                 g2d.drawString(hearingTitleS, 5, positionL + 1);  
             //   500          
              positionL = positionL + 25;
              g2d.setFont(Font8);
              // Get text metrics height
              fontMetrics = g2d.getFontMetrics();
              // Each frequency label goes at x 5 on its own line, with the right and left ear
              // blanks 20 lower at col1 and col3a.
              studentS = "500: ";
               bold = new AttributedString(studentS);
                bold.addAttribute(TextAttribute.FONT,  new Font("arial",Font.BOLD,9));
                printLayout = new TextLayout(bold.getIterator(), new FontRenderContext(null, true, true)); 
                printLayout.draw(g2d, 5, positionL);                    
              g2d.setFont(Font8);
              // Get text metrics height
              fontMetrics = g2d.getFontMetrics();
              studentS = "SCREENING DATE: _________________";
               bold = new AttributedString(studentS);
                bold.addAttribute(TextAttribute.FONT,  new Font("arial",Font.BOLD,9));
                printLayout = new TextLayout(bold.getIterator(), new FontRenderContext(null, true, true));            
                // The right-hand hearing column at col4 = 360 holds the screening date, on the
                // first frequency line.
                printLayout.draw(g2d, col4, positionL);                  
              positionL = positionL + 20;
              g2d.setFont(Font8);
              // Get text metrics height
              fontMetrics = g2d.getFontMetrics();
              studentS = "RIGHT EAR:  _____";
               bold = new AttributedString(studentS);
                bold.addAttribute(TextAttribute.FONT,  new Font("arial",Font.BOLD,9));
                printLayout = new TextLayout(bold.getIterator(), new FontRenderContext(null, true, true)); 
                printLayout.draw(g2d, col1, positionL);                 
              g2d.setFont(Font8);
              // Get text metrics height
              fontMetrics = g2d.getFontMetrics();
              studentS = "LEFT EAR:  _____";
               bold = new AttributedString(studentS);
                bold.addAttribute(TextAttribute.FONT,  new Font("arial",Font.BOLD,9));
                printLayout = new TextLayout(bold.getIterator(), new FontRenderContext(null, true, true));             
                printLayout.draw(g2d, col3a, positionL);                 
              g2d.setFont(Font8);
              // Get text metrics height
              fontMetrics = g2d.getFontMetrics();
              studentS = "PASS_____ FAIL_____";
               bold = new AttributedString(studentS);
                bold.addAttribute(TextAttribute.FONT,  new Font("arial",Font.BOLD,9));
                printLayout = new TextLayout(bold.getIterator(), new FontRenderContext(null, true, true));              
                // Placed at col4 + 20 = 380 on baseline 515, level with the 500 ear row.
                printLayout.draw(g2d, col4+20, positionL);                 
              positionL = positionL + 20;
              g2d.setFont(Font8);
              // Get text metrics height
              fontMetrics = g2d.getFontMetrics();
              studentS = "RECHECK DATE: ___________________";
               bold = new AttributedString(studentS);
                bold.addAttribute(TextAttribute.FONT,  new Font("arial",Font.BOLD,9));
                printLayout = new TextLayout(bold.getIterator(), new FontRenderContext(null, true, true));             
                // Drawn 20 below positionL (535), so at 555, which lines it up with the 1000 ear
                // row.
                printLayout.draw(g2d, col4, positionL + 20);                 
              g2d.setFont(Font8);
              // Get text metrics height
              fontMetrics = g2d.getFontMetrics();
              studentS = "PASS_____ FAIL_____";
               bold = new AttributedString(studentS);
                bold.addAttribute(TextAttribute.FONT,  new Font("arial",Font.BOLD,9));
                printLayout = new TextLayout(bold.getIterator(), new FontRenderContext(null, true, true));             
                // Baseline 535 + 40 = 575, level with the 2000 label.
                printLayout.draw(g2d, col4 + 20, positionL + 40);                
             //   1000          
              g2d.setFont(Font8);
              // Get text metrics height
              fontMetrics = g2d.getFontMetrics();
              studentS = "1000: ";
               bold = new AttributedString(studentS);
                bold.addAttribute(TextAttribute.FONT,  new Font("arial",Font.BOLD,9));
                printLayout = new TextLayout(bold.getIterator(), new FontRenderContext(null, true, true));             
                // The 1000 label is at 535. It is drawn after the right-column items that were
                // offset from this same positionL value.
                printLayout.draw(g2d, 5, positionL);                  
              positionL = positionL + 20;
              g2d.setFont(Font8);
              // Get text metrics height
              fontMetrics = g2d.getFontMetrics();
              studentS = "RIGHT EAR:  _____";
               bold = new AttributedString(studentS);
                bold.addAttribute(TextAttribute.FONT,  new Font("arial",Font.BOLD,9));
                printLayout = new TextLayout(bold.getIterator(), new FontRenderContext(null, true, true));             
                printLayout.draw(g2d, col1, positionL);                  
              g2d.setFont(Font8);
              // Get text metrics height
              fontMetrics = g2d.getFontMetrics();
              studentS = "LEFT EAR:  _____";
               bold = new AttributedString(studentS);
                bold.addAttribute(TextAttribute.FONT,  new Font("arial",Font.BOLD,9));
                printLayout = new TextLayout(bold.getIterator(), new FontRenderContext(null, true, true));             
                printLayout.draw(g2d, col3a, positionL);                 
              positionL = positionL + 20;
              g2d.setFont(Font8);
              // Get text metrics height
              fontMetrics = g2d.getFontMetrics();
              studentS = "REFER: _____";
               bold = new AttributedString(studentS);
                bold.addAttribute(TextAttribute.FONT,  new Font("arial",Font.BOLD,9));
                printLayout = new TextLayout(bold.getIterator(), new FontRenderContext(null, true, true));             
                // positionL is 575 here, so REFER lands at 615, level with the 4000 label.
                printLayout.draw(g2d, col4,  positionL + 40);   
             //   2000          
              g2d.setFont(Font8);
              // Get text metrics height
              fontMetrics = g2d.getFontMetrics();
              studentS = "2000: ";
               bold = new AttributedString(studentS);
                bold.addAttribute(TextAttribute.FONT,  new Font("arial",Font.BOLD,9));
                printLayout = new TextLayout(bold.getIterator(), new FontRenderContext(null, true, true));             
                printLayout.draw(g2d, 5, positionL); 
              positionL = positionL + 20;
              g2d.setFont(Font8);
              // Get text metrics height
              fontMetrics = g2d.getFontMetrics();
              studentS = "RIGHT EAR:  _____";
               bold = new AttributedString(studentS);
                bold.addAttribute(TextAttribute.FONT,  new Font("arial",Font.BOLD,9));
                printLayout = new TextLayout(bold.getIterator(), new FontRenderContext(null, true, true));             
                printLayout.draw(g2d, col1, positionL); 
              g2d.setFont(Font8);
              // Get text metrics height
              fontMetrics = g2d.getFontMetrics();
              studentS = "LEFT EAR:  _____";
               bold = new AttributedString(studentS);
                bold.addAttribute(TextAttribute.FONT,  new Font("arial",Font.BOLD,9));
                printLayout = new TextLayout(bold.getIterator(), new FontRenderContext(null, true, true));             
                printLayout.draw(g2d, col3a, positionL); 
             //   4000          
              positionL = positionL + 20;
              // The 4000 label is at 615 and its ear row at 635, the last row of the section.
              g2d.setFont(Font8);
              // Get text metrics height
              fontMetrics = g2d.getFontMetrics();
              studentS = "4000: ";
               bold = new AttributedString(studentS);
                bold.addAttribute(TextAttribute.FONT,  new Font("arial",Font.BOLD,9));
                printLayout = new TextLayout(bold.getIterator(), new FontRenderContext(null, true, true));              
                printLayout.draw(g2d, 5, positionL);                          
              positionL = positionL + 20;
              g2d.setFont(Font8);
              // Get text metrics height
              fontMetrics = g2d.getFontMetrics();
              studentS = "RIGHT EAR:  _____";
               bold = new AttributedString(studentS);
                bold.addAttribute(TextAttribute.FONT,  new Font("arial",Font.BOLD,9));
                printLayout = new TextLayout(bold.getIterator(), new FontRenderContext(null, true, true));             
                printLayout.draw(g2d, col1, positionL);                  
              g2d.setFont(Font8);
              // Get text metrics height
              fontMetrics = g2d.getFontMetrics();
              studentS = "LEFT EAR:  _____";
               bold = new AttributedString(studentS);
                bold.addAttribute(TextAttribute.FONT,  new Font("arial",Font.BOLD,9));
                printLayout = new TextLayout(bold.getIterator(), new FontRenderContext(null, true, true));             
                printLayout.draw(g2d, col3a, positionL);                 
                
              // The bottom rows below use HEIGHT rather than positionL, so they stay at the page
              // foot however the sections above are spaced. With HEIGHT 720 the signature rules
              // sit at 685.
              positionL = positionL + 20;
              // signature lines for the speech therapist and school nurse at the page bottom
              g2d.setStroke(new BasicStroke(1));
              // Left rule from 5 to 250 (WIDTH/2 - 20) and right rule from 270 to 520, both at y
              // 685, inside the frame that ends at 705.
              g2d.drawLine(5,  HEIGHT - 35, WIDTH / 2 - 20, HEIGHT - 35);                    
              g2d.setStroke(new BasicStroke(1));
              g2d.drawLine(col2,  HEIGHT - 35, WIDTH - 20, HEIGHT - 35);   
              g2d.setFont(Font8);
              // Get text metrics height
              fontMetrics = g2d.getFontMetrics();
              studentS = "SPEECH THERAPIST";
               bold = new AttributedString(studentS);
                bold.addAttribute(TextAttribute.FONT,  new Font("arial", Font.BOLD, 9));
                printLayout = new TextLayout(bold.getIterator(), new FontRenderContext(null, true, true));                
                // Labels at HEIGHT - 25 = 695, 10 below their rules.
                printLayout.draw(g2d, 5, HEIGHT -25);  
              g2d.setFont(Font8);
              // Get text metrics height
              fontMetrics = g2d.getFontMetrics();
              studentS = "SCHOOL NURSE";
               bold = new AttributedString(studentS);
                bold.addAttribute(TextAttribute.FONT,  new Font("arial", Font.BOLD, 9));
                printLayout = new TextLayout(bold.getIterator(), new FontRenderContext(null, true, true));             
                printLayout.draw(g2d, col2, HEIGHT - 25);                   
               
              g2d.setFont(Font6);
              // Get text metrics width
              fontMetrics = g2d.getFontMetrics();
              String ADD_LINE = "VISION & HEARING SCREENING CARD by Brightline - Software that Empowers Educators.";

                 // Left-hand footer at x 0, on the same baseline of 718 as the right-aligned date.
                 g2d.drawString(ADD_LINE, 0, HEIGHT - 2);

            // Always reports that the page exists. The Book only asks for indices below pageCount.
            return Printable.PAGE_EXISTS;

        }//end of print

          /**
           * Returns the local date and time plus three seconds: month/day/four-digit year, then
           * two spaces, then a 12-hour hh:mm:ss with no AM/PM marker and a trailing space.
           */
          private String currentSystemDate(){
            String repdate = null;
            String reptime = null;
            // Built with the default locale's pattern, which applyPattern replaces below, so only
            // the explicit patterns matter.
            SimpleDateFormat dateform = new SimpleDateFormat();
            SimpleDateFormat timeform = new SimpleDateFormat();
            String dateformat = "MM/dd/yyyy";
            // The spaces inside this pattern are literal and appear in the output. hh is the 1 to
            // 12 hour.
            String timeformat = " hh:mm:ss ";

            String currtime = null;
            String currdate = null;

            // get system date and time
            GregorianCalendar realDate = new GregorianCalendar();

            // format date and time
            realDate.add(Calendar.SECOND, 3);
            dateform.applyPattern(dateformat);
            // Both formats read the same unchanged calendar, so the date and time come from one
            // instant.
            currdate = dateform.format(realDate.getTime());
            timeform.applyPattern(timeformat);
            currtime = timeform.format(realDate.getTime());

            // get current date in report format and the current time
            repdate = currdate + " " +  currtime;
            // Recomputed on every print call, so the pages of one job can show different times.
            return repdate;
            }//end currentSystemDate

    }//end Document Class
    
}//end hePrintHealthInsuranceClaimForm class
