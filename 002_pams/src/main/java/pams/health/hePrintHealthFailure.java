/*
 * Prints one vision and hearing screening form per chosen row of a JTable, one page per row. The
 * constructor counts the pages, from either the given row-index array or every table row. It
 * registers a single inner painter for that many portrait pages in a Book, shows the print dialog,
 * and prints if the user accepts. For each page index the painter picks the matching table row,
 * fills the student header from fixed columns, and draws the rest of the form as labels, blanks
 * and ruled lines. The painter reads the outer table, row array and mode flag, so these are all
 * set before printing starts.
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

import javax.swing.JTable;

/**
 * Builds the print job and starts printing from its constructor, so creating an instance is what
 * prints; there is no separate print call.
 */
public class hePrintHealthFailure
{

    /**
     * Copied from rowCount and passed to the Book, so the job asks the painter for page indices 0
     * through pageCount - 1 only.
     */
    int pageCount;
    int rowCount = 0; //NUMBER OF ROWS TO PRINT, ONE PAGE IS PRINTED FOR EACH ROW...
    /**
     * Font16 draws the title, Font11 the grey section bars, and Font6 the date and the footer
     * line; Font8 is set before each field, but the field text itself is drawn with the fonts
     * carried in its AttributedString.
     */
    private Font Font16 = new Font("arial", Font.BOLD, 16);
    private Font Font11 = new Font("arial", Font.BOLD, 11);
    private Font Font8 = new Font("arial", Font.PLAIN, 8);
    private Font Font7 = new Font("arial", Font.PLAIN, 7);
    private Font Font6 = new Font("arial", Font.BOLD, 6);
    /**
     * The source of the student header data, read by the Document painter through its own copy of
     * the same reference.
     */
    private javax.swing.JTable table;
    /**
     * Table row indices to print, one per page when rowB is true: page n shows row print[n].
     */
    private int[] print;
    /**
     * Chooses the row mode: true prints only the rows listed in print, false prints every table
     * row in table order.
     */
    public boolean rowB = true;
    private int skipRow;
    int type;

    /**
     * Takes the table, the row indices to use when row is true, and the mode flag. The dialog and
     * the print run both happen before the constructor returns.
     */
    public hePrintHealthFailure(javax.swing.JTable table, int[] printRow, boolean row, int whichRowToSkip)
    {   
        System.out.println("In hePrintHealthFailure");
        this.table = table;
        print = printRow;
        rowB = row;
              

        // The default page of this job is taken and forced to portrait; the painter later replaces
        // its paper with its own fixed margins.
        PrinterJob printJob = PrinterJob.getPrinterJob();
        PageFormat portrait = printJob.defaultPage();
        portrait.setOrientation(PageFormat.PORTRAIT);
        Book book = new Book();

        // Example: with rowB true and print = {4, 9}, rowCount is 2, so page 0 shows table row 4
        // and page 1 shows row 9. An empty array, or an empty table in the other mode, gives zero
        // pages.
        if (rowB) {
            rowCount = print.length;
        } else {
            rowCount = table.getRowCount();
        }

        pageCount = rowCount;
        

        // One painter object serves every page; it tells the pages apart only by the page index
        // the job passes to print.
        book.append(new Document(table), portrait, pageCount);
        printJob.setPageable(book);

        // printDialog returns false when the user cancels, and then nothing is printed. Any
        // exception from printing is caught here and only its stack trace is written, so the
        // constructor still returns normally.
        if (printJob.printDialog()) {
            try {
                printJob.print();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Paints one complete form per call; the layout is fixed, and only the student header changes
     * from page to page.
     */
    private class Document implements Printable
    {

        int thisPage = -1;
        /**
         * Holds the last page index seen; it becomes the row index r below, so it must equal the
         * current page index whenever drawing starts.
         */
        int lastPage = -1;
        JTable table;
        
           

        Document(javax.swing.JTable table)
        {
            this.table = table;
        }

        /**
         * The job may call this more than once for the same page index. The counters only move
         * forward when the index grows, so a repeat call for page 0 leaves thisPage at 0 and still
         * draws row 0.
         */
        @Override
        public int print(Graphics g, PageFormat pageFormat, int page)
        {
            if (lastPage < page) {
                thisPage++;
            }
            lastPage = page;

           
            // positionL is the running baseline of the left column in points. It starts at 35 and
            // is pushed down before each row, so the later rows depend on every earlier increment.
            int positionR = 35; //VARIABLE FOR RIGHT COLUMN...
            int positionL = 35; //VARIABLE FOR LEFT COLUMN...
            Graphics2D g2d = (Graphics2D) g;
            //HERE, WE CLIP TO A FIXED REGION
            g2d.setClip(36, 36, 540, 720);
            //HERE, NEW PAGE FORMAT IS DEFINED WITH CUSTOM VALUES AND MARGINS
            Paper p = new Paper();
            // These numbers give half-inch margins on a default Letter sheet of 612 by 792 points:
            // 36 + 540 + 36 = 612 and 36 + 720 + 36 = 792. They match the clip set just above.
            p.setImageableArea(36, 36, 540, 720);
            pageFormat.setPaper(p);
            p = null;
            //HERE, IMAGEABLE AREA IS ASSIGNED TO INTEGERS
            int PX = (int) pageFormat.getImageableX();
            // Because the paper was just replaced, these always read back as 36, 36, 540 and 720,
            // whatever page format the job passed in.
            int PY = (int) pageFormat.getImageableY();
            int WIDTH = (int) pageFormat.getImageableWidth();
            int HEIGHT = (int) pageFormat.getImageableHeight();
            pageFormat = null;

            // After this shift, every coordinate below is measured from the top-left corner of the
            // 540 by 720 drawing area.
            g2d.translate(PX, PY);

            // With WIDTH 540 the columns work out as col1 = 33 - 10 = 23, col2 = 270 (the page
            // middle), col3 = 190, col3a = 150 and col4 = 360. Integer division drops the fraction
            // of 540 / 16.
            int col1 = (WIDTH / 16) - 10;
            int col2 = (WIDTH / 2);
            int col3 = (WIDTH / 3)+10;
            int col3a = (WIDTH / 3)-30;
            int col4 = ((2*WIDTH) / 3);
            
            
            g2d.setStroke(new BasicStroke(3f));
            // A thick rounded frame running from y = 20 down to 20 + 685 = 705. This leaves room
            // above it for the title and below it for the footer.
            RoundRectangle2D.Double border = new RoundRectangle2D.Double(0, 20, WIDTH, (HEIGHT - 35), 10, 10);
            g2d.draw(border);
            
             
            g2d.setFont(Font6);
            String curDate = currentSystemDate();
            FontMetrics fontMetrics = g2d.getFontMetrics();
            // Right-aligns the timestamp 9 points from the right edge, using the width measured in
            // Font6, on a baseline 2 points above the bottom of the area.
            double dateX = WIDTH - (fontMetrics.stringWidth(curDate) + 9);
            g2d.drawString(curDate, (int) dateX, HEIGHT - 2);

            
            //GENERAL TITLE OF DOCUMENT
            g2d.setFont(Font16);
            fontMetrics = g2d.getFontMetrics();
            String titleS = "HEALTH INSURANCE CLAIM FORM";
            // The title baseline is at 16, just above the frame's top edge at 20.
            g2d.drawString(titleS, 0, 16);   
            
            
              
            //STUDENT INFORMATION TITLE **************************************************************************************************************    *   
            int r = lastPage;
            g2d.setPaint(new Color(221, 221, 221));
            // A light grey bar from y = 25 to 40, 5 points in from each side. The section title is
            // drawn over it at baseline 36.
            g2d.fillRect(5, 25, WIDTH - 10, 15);
            g2d.setPaint(Color.black);            
          
            g2d.setFont(Font11);
            fontMetrics = g2d.getFontMetrics();
            String studentS = "STUDENT'S INFORMATION";
            g2d.drawString(studentS, 5, 36);

            //PRINTING STUDENT INFORMATION **************************************************************************************************
            
            g2d.setFont(Font8);
            fontMetrics = g2d.getFontMetrics();
            // The page index r picks the row, either through print[r] or directly as r. Each
            // header cell must be non-null because toString is called on it. Columns used: 0 name,
            // 1 district, 2 school, 3 grade, 4 DOB, 5 age, 6 address, 7 home phone.
            if (rowB) {
                studentS = "Name:  " + table.getValueAt(print[r], 0).toString();
            } else {
                studentS = "Name:  " + table.getValueAt(r, 0).toString();
            }
            // First header row at baseline 55. Each later header row adds 15, giving 70, 85 and
            // 100.
            positionL += 20;
            AttributedString bold = new AttributedString(studentS);
            bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.PLAIN, 8));
            // The whole string is first set to plain 8 point. Characters 0 to 4, the five letters
            // of "Name:", are then overridden with bold 9 point, so the label stands out and the
            // value stays plain.
            bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.BOLD, 9), 0, 5);
            // An identity transform with antialiasing and fractional metrics turned on. The layout
            // draws with its own attribute fonts, at its left baseline point.
            TextLayout printLayout = new TextLayout(bold.getIterator(), new FontRenderContext(null, true, true));
            printLayout.draw(g2d, 5, positionL);
           
            g2d.setFont(Font8);
            fontMetrics = g2d.getFontMetrics();
            if (rowB) {
                studentS = "District:  " + table.getValueAt(print[r], 1).toString();
            } else {
                studentS = "District:  " + table.getValueAt(r, 1).toString();
            }
            
            bold = new AttributedString(studentS);
            bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.PLAIN, 8));
            // The bold range is 10 characters, which covers "District:" (9) plus the first
            // following space.
            bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.BOLD, 9), 0, 10);
            printLayout = new TextLayout(bold.getIterator(), new FontRenderContext(null, true, true));
            // Right-hand header fields start at col2 + col3a = 270 + 150 = 420.
            printLayout.draw(g2d, (col2 + col3a), positionL);
            
            
            g2d.setFont(Font8);
            fontMetrics = g2d.getFontMetrics();
            if (rowB) {
                studentS = "Address:  " + table.getValueAt(print[r], 6).toString();
            } else {
                studentS = "Address:  " + table.getValueAt(r, 6).toString();
            }
            positionL += 15;
            bold = new AttributedString(studentS);
            bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.PLAIN, 8));
            // 8 characters is exactly "Address:"; the school, phone, grade, DOB and age ranges
            // below are counted the same way from their labels.
            bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.BOLD, 9), 0, 8);
            printLayout = new TextLayout(bold.getIterator(), new FontRenderContext(null, true, true));
            printLayout.draw(g2d, 5, positionL);
            
            
            g2d.setFont(Font8);
            fontMetrics = g2d.getFontMetrics();
            if (rowB) {
                studentS = "School:  " + table.getValueAt(print[r], 2).toString();
            } else {
                studentS = "School:  " + table.getValueAt(r, 2).toString();
            }
            
            bold = new AttributedString(studentS);
            bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.PLAIN, 8));
            bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.BOLD, 9), 0, 7);
            printLayout = new TextLayout(bold.getIterator(), new FontRenderContext(null, true, true));
            printLayout.draw(g2d, col2 + col3a, positionL);
            
            
            
            g2d.setFont(Font8);
            fontMetrics = g2d.getFontMetrics();
            if (rowB) {
                studentS = "Home Phone#:  " + table.getValueAt(print[r], 7).toString();
            } else {
                studentS = "Home Phone#:  " + table.getValueAt(r, 7).toString();
            }
            positionL += 15;
            bold = new AttributedString(studentS);
            bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.PLAIN, 8));
            // 12 characters covers "Home Phone#:" with its space and the # sign.
            bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.BOLD, 9), 0, 12);
            printLayout = new TextLayout(bold.getIterator(), new FontRenderContext(null, true, true));
            printLayout.draw(g2d, 5, positionL);
            
               
            
            g2d.setFont(Font8);
            fontMetrics = g2d.getFontMetrics();
            if (rowB) {
                studentS = "Grade:  " + table.getValueAt(print[r], 3).toString();
            } else {
                studentS = "Grade:  " + table.getValueAt(r, 3).toString();
            }
            
            bold = new AttributedString(studentS);
            bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.PLAIN, 8));
            bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.BOLD, 9), 0, 6);
            printLayout = new TextLayout(bold.getIterator(), new FontRenderContext(null, true, true));
            printLayout.draw(g2d, col2 + col3a, positionL);
            
            
            
            
            g2d.setFont(Font8);
            fontMetrics = g2d.getFontMetrics();
            if (rowB) {
                studentS = "DOB:  " + table.getValueAt(print[r], 4).toString();
            } else {
                studentS = "DOB:  " + table.getValueAt(r, 4).toString();
            }
            positionL += 15;
            bold = new AttributedString(studentS);
            bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.PLAIN, 8));
            bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.BOLD, 9), 0, 4);
            printLayout = new TextLayout(bold.getIterator(), new FontRenderContext(null, true, true));
            printLayout.draw(g2d, 5, positionL);
            
            
            
            g2d.setFont(Font8);
            fontMetrics = g2d.getFontMetrics();
            if (rowB) {
                studentS = "Age:  " + table.getValueAt(print[r], 5).toString();
            } else {
                studentS = "Age:  " + table.getValueAt(r, 5).toString();
            }
            
            bold = new AttributedString(studentS);
            bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.PLAIN, 8));
            bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.BOLD, 9), 0, 4);
            printLayout = new TextLayout(bold.getIterator(), new FontRenderContext(null, true, true));
            printLayout.draw(g2d, col2 + col3a, positionL);
            
            
            positionL += 10;
            g2d.setStroke(new BasicStroke(1f));
            // Full-width rule under the header at y = 100 + 10 = 110.
            g2d.drawLine(0, positionL, WIDTH, positionL);
            
            
            // Remembers y = 110 as the top of the vertical divider between the vision and recheck
            // halves, drawn once that section's bottom is known.
            int lineV1 = positionL; //Used for drawing dividing line..
            positionL += 5;
            
                        
            
            //VISION INFORMATION TITLE **************************************************************************************************************    *   
            
            g2d.setPaint(new Color(221, 221, 221));
            // Two grey bars, each col2 - 10 = 260 wide: the left one spans x 5 to 265 and the
            // right one 275 to 535. The gap between them straddles the divider at 270.
            g2d.fillRect(5, positionL, col2 -10, 15);
            g2d.fillRect((col2 + 5), positionL, col2 -10, 15);
            
            g2d.setPaint(Color.black);          
            
            g2d.setFont(Font11);
            fontMetrics = g2d.getFontMetrics();
            String visionTitleS = "VISION INFORMATION";
            positionL += 10;
            // Both section titles sit at baseline 126, one point below positionL, so they fall
            // inside the bars that run from 115 to 130.
            g2d.drawString(visionTitleS, 5, positionL + 1);
            g2d.drawString("RECHECK", (col2 + 5), positionL + 1);
            
            
            
               
            //PRINTING STUDENT VISION SCREENING INFORMATION **************************************************************************************************
            positionL+=25;
            g2d.setFont(Font8);
            fontMetrics = g2d.getFontMetrics();
            studentS = "SCREENING DATE: ___________________";
            bold = new AttributedString(studentS);
            // With no range given, the whole blank-form line, underscores included, is bold 9
            // point.
            bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.BOLD, 9));
            printLayout = new TextLayout(bold.getIterator(), new FontRenderContext(null, true, true));
            printLayout.draw(g2d, 5, positionL);
            // Every vision row is drawn twice from the same layout: once at x 5 in the
            // first-screening half and once at x 275 in the recheck half.
            printLayout.draw(g2d, col2 + 5, positionL);
            

               
            
            positionL+=20;
            g2d.setFont(Font8);
            fontMetrics = g2d.getFontMetrics();
            studentS = "WEARING GLASSES?  YES_____ NO_____";
            bold = new AttributedString(studentS);
            bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.BOLD, 9));
            printLayout = new TextLayout(bold.getIterator(), new FontRenderContext(null, true, true));
            printLayout.draw(g2d, 5, positionL);
            printLayout.draw(g2d, (col2 + 5), positionL);
            
            
            positionL+=20;
            g2d.setFont(Font8);
            fontMetrics = g2d.getFontMetrics();
            studentS = "ACQUITY FAR: ";
            bold = new AttributedString(studentS);
            bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.BOLD, 9));
            printLayout = new TextLayout(bold.getIterator(), new FontRenderContext(null, true, true));
            printLayout.draw(g2d, 5, positionL);
            printLayout.draw(g2d, col2 + 5, positionL);
            
            
            
            positionL+=20;
            g2d.setFont(Font8);
            fontMetrics = g2d.getFontMetrics();
            studentS = "RIGHT EYE:  20/_____";
            bold = new AttributedString(studentS);
            bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.BOLD, 9));
            printLayout = new TextLayout(bold.getIterator(), new FontRenderContext(null, true, true));
            // Eye sub-rows are indented. Right eye goes at col1 = 23 on the left and col2 + 20 =
            // 290 on the right; left eye goes at col3a = 150 and col2 + col3a = 420.
            printLayout.draw(g2d, col1, positionL);
            // Rows step by 20 from the screening date at 150, so this acuity row sits at baseline
            // 210.
            printLayout.draw(g2d, col2 + 20, positionL);
            
            
            g2d.setFont(Font8);
            fontMetrics = g2d.getFontMetrics();
            studentS = "LEFT EYE:  20/_____";
            bold = new AttributedString(studentS);
            bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.BOLD, 9));
            printLayout = new TextLayout(bold.getIterator(), new FontRenderContext(null, true, true));
            printLayout.draw(g2d, col3a, positionL);
            printLayout.draw(g2d, col2 + col3a, positionL);
            
            
            
            positionL+=20;
            g2d.setFont(Font8);
            fontMetrics = g2d.getFontMetrics();
            studentS = "ACQUITY NEAR: ";
            bold = new AttributedString(studentS);
            bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.BOLD, 9));
            printLayout = new TextLayout(bold.getIterator(), new FontRenderContext(null, true, true));
            printLayout.draw(g2d, 5, positionL);
            printLayout.draw(g2d, col2 + 5, positionL);
            
            
            
            positionL+=20;
            g2d.setFont(Font8);
            fontMetrics = g2d.getFontMetrics();
            studentS = "RIGHT EYE:  20/_____";
            bold = new AttributedString(studentS);
            bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.BOLD, 9));
            printLayout = new TextLayout(bold.getIterator(), new FontRenderContext(null, true, true));
            printLayout.draw(g2d, col1, positionL);
            printLayout.draw(g2d, col2 + 20, positionL);
            
            
            g2d.setFont(Font8);
            fontMetrics = g2d.getFontMetrics();
            studentS = "LEFT EYE:  20/_____";
            bold = new AttributedString(studentS);
            bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.BOLD, 9));
            printLayout = new TextLayout(bold.getIterator(), new FontRenderContext(null, true, true));
            printLayout.draw(g2d, col3a, positionL);
            printLayout.draw(g2d, col2 + col3a, positionL);
            
            
            
            positionL+=20;
            g2d.setFont(Font8);
            fontMetrics = g2d.getFontMetrics();
            studentS = "PLUS LENS: ";
            bold = new AttributedString(studentS);
            bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.BOLD, 9));
            printLayout = new TextLayout(bold.getIterator(), new FontRenderContext(null, true, true));
            printLayout.draw(g2d, 5, positionL);
            printLayout.draw(g2d, col2 + 5, positionL);
            
            
            
            positionL+=20;
            g2d.setFont(Font8);
            fontMetrics = g2d.getFontMetrics();
            studentS = "RIGHT EYE:  PASS_____ FAIL_____";
            bold = new AttributedString(studentS);
            bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.BOLD, 9));
            printLayout = new TextLayout(bold.getIterator(), new FontRenderContext(null, true, true));
            printLayout.draw(g2d, col1, positionL);
            // With the rows at 20-point steps, the plus-lens results fall at 290 for the right eye
            // and 310 for the left eye.
            printLayout.draw(g2d, col2 + 20, positionL);
            
            
            positionL+=20;
            g2d.setFont(Font8);
            fontMetrics = g2d.getFontMetrics();
            studentS = "LEFT EYE:  PASS_____ FAIL_____";
            bold = new AttributedString(studentS);
            bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.BOLD, 9));
            printLayout = new TextLayout(bold.getIterator(), new FontRenderContext(null, true, true));
            printLayout.draw(g2d, col1, positionL);
            printLayout.draw(g2d, col2 + 20, positionL);
            
            
            
            
            positionL+=20;
            g2d.setFont(Font8);
            fontMetrics = g2d.getFontMetrics();
            studentS = "MUSCLE BALANCE: ";
            bold = new AttributedString(studentS);
            bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.BOLD, 9));
            printLayout = new TextLayout(bold.getIterator(), new FontRenderContext(null, true, true));
            printLayout.draw(g2d, 5, positionL);
            printLayout.draw(g2d, col2 + 5, positionL);
            
           
            
            positionL+=20;
            g2d.setFont(Font8);
            fontMetrics = g2d.getFontMetrics();
            studentS = "FAR POINT: ";
            bold = new AttributedString(studentS);
            bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.BOLD, 9));
            printLayout = new TextLayout(bold.getIterator(), new FontRenderContext(null, true, true));
            printLayout.draw(g2d, col1, positionL);
            printLayout.draw(g2d, col2 + 20, positionL);
            
            
            g2d.setFont(Font8);
            fontMetrics = g2d.getFontMetrics();
            studentS = "NEAR POINT: ";
            bold = new AttributedString(studentS);
            bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.BOLD, 9));
            printLayout = new TextLayout(bold.getIterator(), new FontRenderContext(null, true, true));
            // Near point shares the 350 baseline with far point, using the same 150 and 420
            // columns as the left-eye entries.
            printLayout.draw(g2d, col3a, positionL);
            printLayout.draw(g2d, col2 + col3a, positionL);
            
            
            
            
            
            positionL+=20;
            g2d.setFont(Font8);
            fontMetrics = g2d.getFontMetrics();
            studentS = "PASS_____ FAIL_____";
            bold = new AttributedString(studentS);
            bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.BOLD, 9));
            printLayout = new TextLayout(bold.getIterator(), new FontRenderContext(null, true, true));
            printLayout.draw(g2d, col1, positionL);
            printLayout.draw(g2d, col2 + 20, positionL);
            
            
            g2d.setFont(Font8);
            fontMetrics = g2d.getFontMetrics();
            studentS = "PASS_____ FAIL_____";
            bold = new AttributedString(studentS);
            bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.BOLD, 9));
            printLayout = new TextLayout(bold.getIterator(), new FontRenderContext(null, true, true));
            printLayout.draw(g2d, col3a, positionL);
            printLayout.draw(g2d, col2 + col3a, positionL);
            
            
            
            
            positionL+=20;
            g2d.setFont(Font8);
            fontMetrics = g2d.getFontMetrics();
            studentS = "COLOR VISION: ";
            bold = new AttributedString(studentS);
            bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.BOLD, 9));
            printLayout = new TextLayout(bold.getIterator(), new FontRenderContext(null, true, true));
            printLayout.draw(g2d, 5, positionL);
            printLayout.draw(g2d, 5, positionL);
            
            
            g2d.setFont(Font8);
            fontMetrics = g2d.getFontMetrics();
            studentS = "COLOR VISION: ";
            bold = new AttributedString(studentS);
            bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.BOLD, 9));
            printLayout = new TextLayout(bold.getIterator(), new FontRenderContext(null, true, true));
            printLayout.draw(g2d, 5, positionL);
            // The second color vision pass draws at x 5 and x 275, so the label appears in both
            // halves at baseline 390.
            printLayout.draw(g2d, col2 + 5, positionL);
            
            
            
            
            positionL+=20;
            g2d.setFont(Font8);
            fontMetrics = g2d.getFontMetrics();
            studentS = "PASS_____ FAIL_____";
            bold = new AttributedString(studentS);
            bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.BOLD, 9));
            printLayout = new TextLayout(bold.getIterator(), new FontRenderContext(null, true, true));
            printLayout.draw(g2d, col1, positionL);
            
            // The color vision result row is at baseline 410, in the indented columns 23 and 290.
            printLayout.draw(g2d, col2 + 20, positionL);
            
           
            //REFER BLANK ************************
            //SKIP TO NEXT ROW FOR REFERAL BLANK...
            positionL+=35;
            g2d.setFont(Font8);
            fontMetrics = g2d.getFontMetrics();
            studentS = "REFER: _____";
            bold = new AttributedString(studentS);
            bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.BOLD, 9));
            printLayout = new TextLayout(bold.getIterator(), new FontRenderContext(null, true, true));
            
            // After the extra 35-point gap the baseline is 445. REFER goes at (270 + 190) - 10 =
            // 450, right of the nurse label in the recheck half.
            printLayout.draw(g2d, (col2 + col3)-10, positionL);
            
            g2d.setStroke(new BasicStroke(1f));
            // The signature rules sit 10 points above the labels, at y = 435. They run from x 23
            // to 150 on the left and from 290 to 420 on the right.
            g2d.drawLine(col1, positionL-10, col3a, positionL-10);
            g2d.drawLine((col2 + 20), positionL-10, col3a+col2, positionL-10);
            
            //NURSE SIGNATURE***********************************************************************************************
            g2d.setFont(Font8);
            fontMetrics = g2d.getFontMetrics();
            studentS = "NURSE SIGNATURE";
            bold = new AttributedString(studentS);
            bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.BOLD, 9));
            printLayout = new TextLayout(bold.getIterator(), new FontRenderContext(null, true, true));
            
            // The labels go under those rules at baseline 445, at the same indents as the rules.
            printLayout.draw(g2d, col1, positionL);
            printLayout.draw(g2d, col2+20, positionL);
            positionL+=10;
                      
            
            //VERTICAL SEPERATOR LINE
            g2d.setStroke(new BasicStroke(1f));
            // The divider runs at x = 270 from the header rule at 110 down to 455, the bottom of
            // the vision section.
            g2d.drawLine(col2, lineV1, col2, positionL);
            //HORIZONTAL SEPERATOR LINE
            g2d.setStroke(new BasicStroke(1f));
            // This rule at 455 closes the vision section, and the hearing section starts 5 points
            // below it.
            g2d.drawLine(0, positionL, WIDTH, positionL);
            
            
            
            //HEARING INFORMATION TITLE ******************************************************************************************************************
            positionL+=5;
            g2d.setPaint(new Color(221, 221, 221));
            // A single full-width grey bar from y = 460 to 475, with its title at baseline 471.
            g2d.fillRect(5, positionL, WIDTH-10, 15);
            g2d.setPaint(Color.black);          
            
            g2d.setFont(Font11);
            fontMetrics = g2d.getFontMetrics();
            String hearingTitleS = "HEARING INFORMATION";
            positionL+=10;
            g2d.drawString(hearingTitleS, 5, positionL+1);
         
            
            
            
            
            // The hearing rows start at baseline 495. Each frequency label sits on the left, with
            // the ear blanks on the next row down.
            positionL+=25;
            g2d.setFont(Font8);
            fontMetrics = g2d.getFontMetrics();
            studentS = "500: ";
            bold = new AttributedString(studentS);
            bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.BOLD, 9));
            printLayout = new TextLayout(bold.getIterator(), new FontRenderContext(null, true, true));
            printLayout.draw(g2d, 5, positionL);
            
            
            g2d.setFont(Font8);
            fontMetrics = g2d.getFontMetrics();
            studentS = "SCREENING DATE: _________________";
            bold = new AttributedString(studentS);
            bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.BOLD, 9));
            printLayout = new TextLayout(bold.getIterator(), new FontRenderContext(null, true, true));
            // The hearing screening date goes at col4 = 360, on the same baseline as the "500:"
            // label.
            printLayout.draw(g2d, col4, positionL);
            
            
            
            positionL+=20;
                        
            g2d.setFont(Font8);
            fontMetrics = g2d.getFontMetrics();
            studentS = "RIGHT EAR:  _____";
            bold = new AttributedString(studentS);
            bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.BOLD, 9));
            printLayout = new TextLayout(bold.getIterator(), new FontRenderContext(null, true, true));
            printLayout.draw(g2d, col1, positionL);
            
            
            g2d.setFont(Font8);
            fontMetrics = g2d.getFontMetrics();
            studentS = "LEFT EAR:  _____";
            bold = new AttributedString(studentS);
            bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.BOLD, 9));
            printLayout = new TextLayout(bold.getIterator(), new FontRenderContext(null, true, true));
            printLayout.draw(g2d, col3a, positionL);
            
            g2d.setFont(Font8);
            fontMetrics = g2d.getFontMetrics();
            studentS = "PASS_____ FAIL_____";
            bold = new AttributedString(studentS);
            bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.BOLD, 9));
            printLayout = new TextLayout(bold.getIterator(), new FontRenderContext(null, true, true));
            // The first pass/fail blank is indented to col4 + 20 = 380, on the 500 ear row at 515.
            printLayout.draw(g2d, col4+20, positionL);
            
            
            positionL+=20;
            g2d.setFont(Font8);
            fontMetrics = g2d.getFontMetrics();
            studentS = "RECHECK DATE: ___________________";
            bold = new AttributedString(studentS);
            bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.BOLD, 9));
            printLayout = new TextLayout(bold.getIterator(), new FontRenderContext(null, true, true));
            // The right-hand column is placed ahead of the left rows by fixed offsets. With
            // positionL at 535, the recheck date lands at 555, in line with the 1000 ear row drawn
            // next. Changing any row step below would misalign it.
            printLayout.draw(g2d, col4, positionL+20);
            
             g2d.setFont(Font8);
            fontMetrics = g2d.getFontMetrics();
            studentS = "PASS_____ FAIL_____";
            bold = new AttributedString(studentS);
            bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.BOLD, 9));
            printLayout = new TextLayout(bold.getIterator(), new FontRenderContext(null, true, true));
            // At 535 + 40 = 575, the second pass/fail blank lines up with the "2000:" label.
            printLayout.draw(g2d, col4+20, positionL+40);
               
            
            g2d.setFont(Font8);
            fontMetrics = g2d.getFontMetrics();
            studentS = "1000: ";
            bold = new AttributedString(studentS);
            bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.BOLD, 9));
            printLayout = new TextLayout(bold.getIterator(), new FontRenderContext(null, true, true));
            // The 1000 label shares baseline 535 with the space above the recheck date; its ear
            // blanks follow at 555.
            printLayout.draw(g2d, 5, positionL);
            
            positionL+=20;
            g2d.setFont(Font8);
            fontMetrics = g2d.getFontMetrics();
            studentS = "RIGHT EAR:  _____";
            bold = new AttributedString(studentS);
            bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.BOLD, 9));
            printLayout = new TextLayout(bold.getIterator(), new FontRenderContext(null, true, true));
            printLayout.draw(g2d, col1, positionL);
            
            
            g2d.setFont(Font8);
            fontMetrics = g2d.getFontMetrics();
            studentS = "LEFT EAR:  _____";
            bold = new AttributedString(studentS);
            bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.BOLD, 9));
            printLayout = new TextLayout(bold.getIterator(), new FontRenderContext(null, true, true));
            printLayout.draw(g2d, col3a, positionL);
            
            positionL+=20;
            
            
            
            //REFER BLANK ************************
            
            g2d.setFont(Font8);
            fontMetrics = g2d.getFontMetrics();
            studentS = "REFER: _____";
            bold = new AttributedString(studentS);
            bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.BOLD, 9));
            printLayout = new TextLayout(bold.getIterator(), new FontRenderContext(null, true, true));
            
            // positionL is 575 here, so REFER lands at 615, on the same baseline as the "4000:"
            // label further down.
            printLayout.draw(g2d, col4, positionL+40);
            
            
            
            g2d.setFont(Font8);
            fontMetrics = g2d.getFontMetrics();
            studentS = "2000: ";
            bold = new AttributedString(studentS);
            bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.BOLD, 9));
            printLayout = new TextLayout(bold.getIterator(), new FontRenderContext(null, true, true));
            // The 2000 label is at 575 and its ears at 595. The 4000 label follows at 615 and its
            // ears at 635.
            printLayout.draw(g2d, 5, positionL);
            
            
            positionL+=20;
            g2d.setFont(Font8);
            fontMetrics = g2d.getFontMetrics();
            studentS = "RIGHT EAR:  _____";
            bold = new AttributedString(studentS);
            bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.BOLD, 9));
            printLayout = new TextLayout(bold.getIterator(), new FontRenderContext(null, true, true));
            printLayout.draw(g2d, col1, positionL);
            
            
            g2d.setFont(Font8);
            fontMetrics = g2d.getFontMetrics();
            studentS = "LEFT EAR:  _____";
            bold = new AttributedString(studentS);
            bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.BOLD, 9));
            printLayout = new TextLayout(bold.getIterator(), new FontRenderContext(null, true, true));
            printLayout.draw(g2d, col3a, positionL);
            
            
            positionL+=20;
            
            
            
            
            g2d.setFont(Font8);
            fontMetrics = g2d.getFontMetrics();
            studentS = "4000: ";
            bold = new AttributedString(studentS);
            bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.BOLD, 9));
            printLayout = new TextLayout(bold.getIterator(), new FontRenderContext(null, true, true));
            printLayout.draw(g2d, 5, positionL);
            
            
            positionL+=20;
            g2d.setFont(Font8);
            fontMetrics = g2d.getFontMetrics();
            studentS = "RIGHT EAR:  _____";
            bold = new AttributedString(studentS);
            bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.BOLD, 9));
            printLayout = new TextLayout(bold.getIterator(), new FontRenderContext(null, true, true));
            printLayout.draw(g2d, col1, positionL);
            
            
            g2d.setFont(Font8);
            fontMetrics = g2d.getFontMetrics();
            studentS = "LEFT EAR:  _____";
            bold = new AttributedString(studentS);
            bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.BOLD, 9));
            printLayout = new TextLayout(bold.getIterator(), new FontRenderContext(null, true, true));
            printLayout.draw(g2d, col3a, positionL);
            
            
            positionL+=20;
            
            
            //SIGNATURE LINES
            g2d.setStroke(new BasicStroke(1f));
            // The signature rules are fixed at HEIGHT - 35 = 685 and do not follow positionL. The
            // last hearing row is at 635, so rows added later must stay above about 675 to clear
            // them. The left rule spans 5 to 250 and the right rule 270 to 520.
            g2d.drawLine(5, HEIGHT-35, (WIDTH / 2)-20, HEIGHT-35);
            
            g2d.setStroke(new BasicStroke(1f));
            g2d.drawLine(col2, HEIGHT-35, WIDTH-20, HEIGHT-35);
            
            g2d.setFont(Font8);
            fontMetrics = g2d.getFontMetrics();
            studentS = "SPEECH THERAPIST";
            bold = new AttributedString(studentS);
            bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.BOLD, 9));
            printLayout = new TextLayout(bold.getIterator(), new FontRenderContext(null, true, true));
            // The role labels sit 10 points below the rules at baseline 695, inside the frame,
            // whose bottom is at 705.
            printLayout.draw(g2d, 5, HEIGHT-25);
            
            
            g2d.setFont(Font8);
            fontMetrics = g2d.getFontMetrics();
            studentS = "SCHOOL NURSE";
            bold = new AttributedString(studentS);
            bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.BOLD, 9));
            printLayout = new TextLayout(bold.getIterator(), new FontRenderContext(null, true, true));
            printLayout.draw(g2d, col2, HEIGHT-25);
            
            
            
            g2d.setFont(Font6);
            fontMetrics = g2d.getFontMetrics();
            String ADD_LINE = "VISION & HEARING SCREENING CARD by Sample Vendor - Software that Empowers Educators.";
            // A fixed footer credit, left-aligned on the same baseline at 718 as the right-aligned
            // timestamp. It lies below the frame but inside the 720-point clip.
            g2d.drawString(ADD_LINE, 0, HEIGHT - 2);
            
            // 0 is Printable.PAGE_EXISTS. No upper-bound check is needed here because the Book
            // only requests the page indices it was given.
            return 0;

        }

        /**
         * Builds the timestamp printed at the foot of each page from the current clock.
         */
        private String currentSystemDate() //RETURNS STRING OF CURRENT SYSTEM DATE
        {
            String repdate = null;
            String reptime = null;
            java.text.SimpleDateFormat dateform = new java.text.SimpleDateFormat();
            java.text.SimpleDateFormat timeform = new java.text.SimpleDateFormat();
            String dateformat = "MM/dd/yyyy";
            // "hh" is the 12-hour hour with no AM/PM marker. The pattern's own spaces, plus the
            // joining space below, leave two spaces between date and time and one trailing space.
            String timeformat = " hh:mm:ss ";
            String currtime = null;
            String currdate = null;
            java.util.GregorianCalendar realDate = new java.util.GregorianCalendar();
            // Shifts the printed time 3 seconds past the moment of the call. Both patterns format
            // this same shifted instant, so the date and time always agree.
            realDate.add(java.util.Calendar.SECOND, 3);
            dateform.applyPattern(dateformat);
            currdate = dateform.format(realDate.getTime());
            timeform.applyPattern(timeformat);
            currtime = timeform.format(realDate.getTime());
            repdate = currdate + " " + currtime;
            return repdate;
        }

    }
   
}
