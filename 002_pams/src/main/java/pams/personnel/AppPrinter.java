/*
 * Prints a blank seven-page application form for a certified position through the Java 2D printing
 * API, drawing every box, rule, checkbox and caption at absolute coordinates. The AppPrinter
 * constructor does all the work: it builds a Book that repeats one Document painter for seven
 * pages, shows the print dialog, and prints if the user accepts. The printing system then calls
 * Document.print for each page index. That method fixes a half-inch-margin clip and origin, then
 * hands the Graphics2D to the printPageN method for that index. The page methods share the outer
 * class's font fields and assume an imageable area of 540 by 720 points, which many literal
 * coordinates depend on.
 */
package pams.personnel;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.print.Book;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.Printable;
import java.awt.print.PrinterJob;

/**
 * Keeps the fonts as instance fields so the non-static inner Document reads them straight from its
 * enclosing AppPrinter. The constructor creates that Document itself, so an AppPrinter always
 * exists before any page is drawn.
 */
public class AppPrinter {
    /**
     * Number of pages appended to the Book, so the printing system asks Document.print for indices
     * 0 through 6. It has to match the seven printPageN branches in that method. A larger count
     * produces pages that report PAGE_EXISTS but stay empty, and a smaller count drops the last
     * form pages.
     */
    private int pageCount = 7;
    /**
     * Sizes are in points, the same unit as the page coordinates. The number in each name is the
     * size and a trailing B marks bold; Font6 and Font4 use a serif family unlike the rest. Each
     * page method switches between these with setFont and must call getFontMetrics again
     * afterward, because a FontMetrics object keeps measuring the font that was current when it
     * was fetched.
     */
    private Font Font16 = new Font("helvetica", Font.BOLD, 16);
    private Font Font14 = new Font("helvetica", Font.BOLD, 14);
    private Font Font10B = new Font("helvetica", Font.BOLD, 10);
    private Font Font10 = new Font("helvetica", Font.PLAIN, 10);
    private Font Font8B = new Font("helvetica", Font.BOLD, 8);
    private Font Font8 = new Font("helvetica", Font.PLAIN, 8);
    private Font Font7 = new Font("helvetica", Font.PLAIN, 7);
    private Font Font6B = new Font("helvetica", Font.BOLD, 6);
    private Font Font6 = new Font("times new roman", Font.PLAIN, 6);
    private Font Font5 = new Font("helvetica", Font.PLAIN, 5);
    private Font Font4 = new Font("times new roman", Font.PLAIN, 4);
    private Color shadeC = new Color(230,255,232);
    
    /**
     * Runs the whole job before returning: building the job, asking the user and printing all
     * happen here. The ssn is passed on to the Document painter. If the user cancels, printDialog
     * returns false and nothing is sent. Anything thrown by print() is caught and its stack trace
     * written, so a print failure does not reach the caller.
     */
    public AppPrinter(String ssn) {
        
        System.out.println("Print application");
        
        // Set up page format
        
            PrinterJob printJob = PrinterJob.getPrinterJob();
            // The portrait orientation set here makes the imageable X, Y, width and height that
            // Document.print reads come straight from the paper, unrotated. In landscape, width
            // and height would swap, and the page methods' coordinates, laid out for a 540-wide,
            // 720-tall area, would no longer fit.
            PageFormat page = printJob.defaultPage();
            page.setOrientation(PageFormat.PORTRAIT);
            
            Book b = new Book();
            // Appends the single Document painter for pageCount consecutive pages, all sharing
            // this PageFormat. The Book numbers its pages from 0, so those are the pageIndex
            // values Document.print receives.
            b.append(new Document(ssn), page, pageCount);
            
            // Handing the job a Pageable, not a bare Printable, lets the dialog and the job know
            // the page count up front, so a page range picked in the dialog refers to these seven
            // pages.
            printJob.setPageable(b);
            
            if (printJob.printDialog()) {
                try {
                    printJob.print();
                    System.out.println("After Print");
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
    }
    
    /**
     * Painter the Book calls for every page. Apart from thisPage it keeps no drawing state between
     * calls. Pages can therefore be requested in any order, or more than once, and each call
     * redraws its page from scratch on the Graphics it is given.
     */
    private class Document implements Printable {
        
        /**
         * thisPage is the form page being drawn, the pageIndex.
         */
        int thisPage = -1;
        String ssn = "";
        
        Document(String s) { ssn = s; }
        
        /**
         * Prepares the graphics context the same way for every page, then picks the page method by
         * index. The value returned tells the printing system whether the page exists, and this
         * method only ever returns PAGE_EXISTS; the Book's page count is what limits which indices
         * are asked for.
         */
        public int print(Graphics g, PageFormat pageFormat, int pageIndex) {
            
            System.out.println("pageIndex: " + pageIndex);
            
            // The printing system can call print more than once for the same pageIndex. The page
            // drawn follows the index, so a repeated call for the same index redraws the same page.
            thisPage = pageIndex;
            
            // The cast relies on the printing system passing a Graphics2D, as the Java 2D print
            // path does; the stroke call below needs the 2D API.
            Graphics2D g2d = (Graphics2D)g;
            // The clip is set before the translate, so it is in page coordinates: 36 to 576 across
            // and 36 to 756 down, which on a 612-by-792-point letter sheet leaves half-inch
            // margins. After the translate the same region is 0..540 by 0..720 in drawing
            // coordinates, and anything a page method draws outside it is cut off.
            g2d.setClip(36,36,540,720);
            // A new Paper starts at the library's US Letter default, and setImageableArea replaces
            // its margins with the same rectangle as the clip. Writing it into pageFormat makes
            // the imageable X and Y read 36 and the imageable width and height read 540 and 720 in
            // portrait. Every printPageN reads those as width and height, and the literal column
            // edges at 540 on several pages match only this width.
            Paper p = new Paper();
            p.setImageableArea(36,36,540,720);
            pageFormat.setPaper(p);
            // Moves the origin to the top-left corner of the margin box, so page methods draw from
            // (0,0) there with Y growing downward and drawString's Y naming a text baseline.
            g2d.translate(pageFormat.getImageableX(), pageFormat.getImageableY());
            // Black paint and a one-point stroke are set once for the page; the page methods
            // change only fonts, so every rule and box on all seven pages uses them.
            g2d.setPaint(Color.black);
            g2d.setStroke(new BasicStroke((float) 1.0));
            System.out.println("this Page: " + thisPage);
            
            // thisPage is zero based, so page k of the form is drawn by printPage(k+1). Any value
            // past 6 draws nothing but still reports PAGE_EXISTS.
            if (thisPage == 0) {
                printPage1(g2d, pageFormat);
            } else if (thisPage == 1) {
                printPage2(g2d, pageFormat);
            } else if (thisPage == 2) {
                printPage3(g2d, pageFormat);
            } else if (thisPage == 3) {
                printPage4(g2d, pageFormat);
            } else if (thisPage == 4) {
                printPage5(g2d, pageFormat);
            } else if (thisPage == 5) {
                printPage6(g2d, pageFormat);
            } else if (thisPage == 6) {
                printPage7(g2d, pageFormat);
            }
            
            return PAGE_EXISTS;
        }
        
        private void printPage1(Graphics2D g2d, PageFormat pageFormat) {
            System.out.println("Print first page");
            double width = pageFormat.getImageableWidth();
            double height = pageFormat.getImageableHeight();
            System.out.println("printable width and height: " + width + ", " + height);
            double X,Y;
            String s = "";
            
            g2d.setFont(Font16);
            FontMetrics fontMetrics = g2d.getFontMetrics();
            s = "StateWide Application for Certified Position";
            // Centers the title in the left two-thirds of the width, leaving the right third for
            // the office box. With width 540 that region is 360 wide, so a title measuring 300
            // points starts at X = (360 - 300) / 2 = 30. A title wider than 360 gives a negative X
            // and is clipped at the left margin.
            X = ((2.0/3.0)*width - fontMetrics.stringWidth(s))/2;
            Y = 50;
            System.out.println("X, Y for drawing title: " + X + ", " + Y);
            g2d.drawString(s,(int)(X),(int)(Y));
            System.out.println("Draw title");
            // Advances by the title font's line height plus 2, measured before the switch to
            // Font10, so the subtitle clears the larger title's descenders.
            Y += fontMetrics.getHeight() + 2;
            s = "An Equal Employment Opportunity/Affirmative Action Employer";
            g2d.setFont(Font10);
            fontMetrics = g2d.getFontMetrics();
            X = ((2.0/3.0)*width - fontMetrics.stringWidth(s))/2;
            g2d.drawString(s, (int)(X),(int)(Y));
            System.out.println("Draw Equal Employment");
            
            Y += fontMetrics.getHeight() + 16;
            s = "Date: ";
            g2d.setFont(Font8);
            fontMetrics = g2d.getFontMetrics();
            g2d.drawString(s, (0), (int)(Y));
            X = fontMetrics.stringWidth(s);
            // The date rule starts where the label ends and runs one third of the width, 180
            // points when width is 540.
            g2d.drawLine((int)(X),(int)(Y),(int)(X+(1.0/3.0)*width),(int)(Y));
            // The office box spans the right third, x 360 to 540, from y 20 down to the current
            // baseline Y, so its bottom edge lines up with the Date rule. Its height therefore
            // depends on how far the title lines have pushed Y.
            g2d.drawRect((int)((2.0/3.0)*width),20,(int)((1.0/3.0)*width),(int)(Y) - 20);
            s = "OFFICE USE ONLY";
            g2d.setFont(new Font("Dialog",Font.BOLD, 12));
            fontMetrics = g2d.getFontMetrics();
            // Centers the caption in the right third as 360 + (180 - w) / 2, at a fixed baseline
            // of 35, 15 below the box's top edge at 20.
            g2d.drawString(s,(int)((2.0/3.0)*width + ((1.0/3.0)*width - fontMetrics.stringWidth(s))/2),35);
            
            s = "Application for: ";
            Y += 9 + 9;
            g2d.setFont(Font8);
            fontMetrics = g2d.getFontMetrics();
            g2d.drawString(s, 0, (int)(Y));
            X = fontMetrics.stringWidth(s) + 5;
            // Each checkbox is a 7-by-7 square drawn from Y - 7, so its bottom edge sits on the
            // text baseline beside the 8-point labels. The same pattern recurs across the form:
            // the label starts 10 right of the box's left edge, leaving a 3-point gap after the
            // box, and the next box starts 15 past the label's measured end.
            g2d.drawRect((int)(X),(int)(Y-7),7,7);
            
            X += 10;
            s = "Teacher";
            g2d.drawString(s, (int)X,(int)(Y));
            X += fontMetrics.stringWidth(s)+15;
            g2d.drawRect((int)(X),(int)(Y-7),7,7);
            
            X += 10;
            s = "Ancillary Position";
            g2d.drawString(s, (int)X,(int)(Y));
            X += fontMetrics.stringWidth(s)+15;
            g2d.drawRect((int)(X),(int)(Y-7),7,7);
            
            X += 10;
            s = "Pupil Appraisal";
            g2d.drawString(s, (int)X,(int)(Y));
            X += fontMetrics.stringWidth(s)+15;
            g2d.drawRect((int)(X),(int)(Y-7),7,7);
            
            X += 10;
            s = "Other";
            g2d.drawString(s, (int)X,(int)(Y));
            // The Other option ends with a 100-point write-in rule that starts 5 past its label.
            X += fontMetrics.stringWidth(s)+5;
            g2d.drawLine((int)(X),(int)(Y),(int)(X)+100,(int)(Y)); 
            
            // Notes
            Y += 16;
            g2d.setFont(Font7);
            fontMetrics = g2d.getFontMetrics();
            
            s = "NOTICE TO APPLICANT*";
            g2d.drawString(s, 0, (int)Y);
            // The 1-point drop puts the underline just below the heading's baseline. Its length is
            // the heading's width in Font7, measured before the switch to Font6.
            Y += 1;
            g2d.drawLine(0,(int)Y,fontMetrics.stringWidth(s),(int)Y);
            g2d.setFont(Font6);
            fontMetrics = g2d.getFontMetrics();
            
            Y += 8;
            s = "State School System does not knowingly discriminate against any employee or applicant for employment on the basis fo race, color, religion, gender, ";
            s += "age, national origin, handicap, or stataus as a Vietnam";
            
            g2d.drawString(s, 0, (int)(Y));
            Y += 8;
            s = "era or disabled veteran. This policy encompasses recruitment, selection, assignment, promotion, transfer, termination, ";
            s += "compensation, training and apprenticeship, and all other terms, conditions, benefits and";
            g2d.drawString(s, 0, (int)(Y));
            Y += 8;
            s = "privileges associated with employment. This policy extends to the educational programs and activities operated by the ";
            s += "state, districts, and schools. Discrimination is specially prohibited by Title IX of the";
            g2d.drawString(s, 0, (int)(Y));
            Y += 8;
            s = "Education Amendments of 1972, as amended, and Title 45, Subtitle A, Part 66, of the implementing regulations administered";
            s += " by the Director of the Office of Civil Rights of the United States Department of";
            g2d.drawString(s, 0, (int)(Y));
            Y += 8;
            s = "Health, Education, and Welfare.";
            g2d.drawString(s, 0, (int)(Y));
            
            // Section I Personal Information
            Y += 15 + 2;
            g2d.setFont(Font10);
            fontMetrics = g2d.getFontMetrics();
            s = "Section I Personal Information";
            g2d.drawString(s, 0, (int)Y);
            Y += 6;
            // Section I's border is a fixed 210 points tall, starting 6 below the heading's
            // baseline. The rows drawn after it have to end above Y + 210 on their own, because
            // nothing ties the box height to them.
            g2d.drawRect(0, (int)Y, (int)width, 210);
            
            Y += 15 + 2;
            g2d.setFont(Font8);
            fontMetrics = g2d.getFontMetrics();
            s = "Name";
            g2d.drawString(s, 2, (int)Y);
            // The Name rule starts 4 past the label and stops 4 short of the right edge, so it
            // stays off the box's right side.
            g2d.drawLine(fontMetrics.stringWidth(s)+4, (int)Y,(int)width-4,(int)Y);
            Y += 6;
            g2d.setFont(Font5);
            g2d.setBackground(Color.lightGray);
            fontMetrics = g2d.getFontMetrics();
            // Font5 captions sit 6 points under the Name rule at fixed x 90, 210 and 330. They
            // mark where each name part is written and do not move with the label's width.
            s = "FIRST";
            g2d.drawString(s, 90, (int)Y);
            s = "MIDDLE";
            g2d.drawString(s, 210, (int)Y);
            s = "LAST";
            g2d.drawString(s, 330, (int)Y);
            Y += 12;
            g2d.setFont(Font8);
            fontMetrics = g2d.getFontMetrics();
            s = "Social Security Number";
            g2d.drawString(s, 2, (int)Y);
            // The SSN rule ends at the fixed x 270, and the citizenship question starts at 280 so
            // the two share one row. The Yes box comes 20 past the question's measured end, and
            // the No box comes 20 past the start of Yes.
            g2d.drawLine(fontMetrics.stringWidth(s)+8, (int)Y,270,(int)Y);
            s = "Are you a citizen of the United States?";
            X = 280;
            g2d.drawString(s, (int)X, (int)Y);
            X += fontMetrics.stringWidth(s)+20;
            g2d.drawRect((int)X,(int)Y-7,7,7);
            X += 10;
            g2d.drawString("Yes", (int)X, (int)Y);
            X += 20;
            g2d.drawRect((int)X,(int)Y-7,7,7);
            X += 10;
            g2d.drawString("No", (int)X, (int)Y);
            Y += 15;
            s = "If you are not a U.S.citizen, do you have a legal right to work in this country?";
            g2d.drawString(s, 2, (int)Y);
            // For this long question, the boxes follow the question's measured width plus 30. The
            // box position therefore moves with the wording, unlike the fixed column at 350 used
            // by the yes/no questions further down.
            X = fontMetrics.stringWidth(s) + 30;
            g2d.drawRect((int)X,(int)Y-7,7,7);
            X += 10;
            g2d.drawString("Yes", (int)X, (int)Y);
            X += 20;
            g2d.drawRect((int)X,(int)Y-7,7,7);
            X += 10;
            g2d.drawString("No", (int)X, (int)Y);
            X += 10;
            // The note switches to Font5 without refreshing fontMetrics. Nothing is measured again
            // until the next row, which resets both the font and the metrics.
            g2d.setFont(Font5);
            g2d.drawString("(If no, send supporting documents)", (int)X, (int)Y);
            
            Y += 15;
            g2d.setFont(Font8);
            fontMetrics = g2d.getFontMetrics();
            s = "Current Phone";
            g2d.drawString(s, 2, (int)Y);
            g2d.drawLine(fontMetrics.stringWidth(s)+8, (int)Y,250,(int)Y);
            s = "Alternate Phone";
            X = 270;
            g2d.drawString(s, (int)X, (int)Y);
            X += fontMetrics.stringWidth(s)+6;
            // The alternate phone rule runs from 6 past its label to width - 8, which is 532 when
            // width is 540.
            g2d.drawLine((int)X, (int)Y,(int)width-8,(int)Y);
            Y += 15;
            s = "Email Address";
            g2d.drawString(s, 2, (int)Y);
            g2d.drawLine(fontMetrics.stringWidth(s)+8, (int)Y, 300, (int)Y);
            Y += 15;
            s = "Permanent Mailing Address";
            g2d.drawString(s, 2, (int)Y);
            X = fontMetrics.stringWidth(s) + 8;
            g2d.drawLine((int)X, (int)Y, (int)(width-6), (int)Y);
            Y+= 15;
            s = "Permanent Mailing Address";
            g2d.drawString(s, 2, (int)Y);
            X = fontMetrics.stringWidth(s) + 30;
            g2d.drawRect((int)X,(int)Y-7,7,7);
            X += 10;
            s = "same as permanent address";
            g2d.drawString(s, (int)X, (int)Y);
            X += fontMetrics.stringWidth(s)+20;
            g2d.drawRect((int)X,(int)Y-7,7,7);
            X += 10;
            s = "different and valid until(month/day/year)";
            g2d.drawString(s, (int)X, (int)Y);
            // The date rule starts 15 past the last option's label and is 100 long. The full-width
            // rule 14 lower gives a blank second address line.
            X = X + fontMetrics.stringWidth(s)+15;
            g2d.drawLine((int)X, (int)Y, (int)X+100, (int)Y);
            Y += 14;
            g2d.drawLine(2, (int)Y, (int)(width-8), (int)Y);
            
            Y += 15;
            s = "Have you ever worked in a school system?";
            g2d.drawString(s, 2, (int)Y);
            // Yes/No boxes for these four questions start at a fixed x of 350, so they form one
            // column whatever the question length. Any question whose text reaches x 350 in Font8
            // would run under its boxes.
            X = 350;
            g2d.drawRect((int)X,(int)Y-7,7,7);
            X += 10;
            g2d.drawString("Yes", (int)X, (int)Y);
            X += 20;
            g2d.drawRect((int)X,(int)Y-7,7,7);
            X += 10;
            g2d.drawString("No", (int)X, (int)Y);
            
            Y += 12;
            s = "Have you ever applied for a teaching position in this state?";
            g2d.drawString(s, 2, (int)Y);
            X = 350;
            g2d.drawRect((int)X,(int)Y-7,7,7);
            X += 10;
            g2d.drawString("Yes", (int)X, (int)Y);
            X += 20;
            g2d.drawRect((int)X,(int)Y-7,7,7);
            X += 10;
            g2d.drawString("No", (int)X, (int)Y);
            
            Y += 12;
            s = "Have you ever applied for a non-teaching position in this state school system?";
            g2d.drawString(s, 2, (int)Y);
            X = 350;
            g2d.drawRect((int)X,(int)Y-7,7,7);
            X += 10;
            g2d.drawString("Yes", (int)X, (int)Y);
            X += 20;
            g2d.drawRect((int)X,(int)Y-7,7,7);
            X += 10;
            g2d.drawString("No", (int)X, (int)Y);
            
            Y += 12;
            s = "Have you retired from a state retirement system?";
            g2d.drawString(s, 2, (int)Y);
            X = 350;
            g2d.drawRect((int)X,(int)Y-7,7,7);
            X += 10;
            g2d.drawString("Yes", (int)X, (int)Y);
            X += 20;
            g2d.drawRect((int)X,(int)Y-7,7,7);
            X += 10;
            g2d.drawString("No", (int)X, (int)Y);
            
            Y += 12;
            s = "If yes, name the school system from which you retired";
            g2d.drawString(s, 2, (int)Y);
            // Places a 150-point school-name rule after the question. The date label starts 8 past
            // that rule's end, at X + 158, and the date rule starts 10 past the label, at X + w +
            // 168, running to width - 8. For X = 220 and a label 70 wide: the name rule runs
            // 220-370, the label sits at 378, and the date rule runs 458-532.
            X = fontMetrics.stringWidth(s)+20;
            g2d.drawLine((int)X,(int)Y,(int)X+150,(int)Y);
            s = "Date of Retirement";
            g2d.drawString(s, (int)X+158,(int)Y);
            X = X+fontMetrics.stringWidth(s)+168;
            g2d.drawLine((int)X,(int)Y,(int)(width-8),(int)Y);
            
            Y += 15;
            s = "Are you currently certified for which you are applying?";
            g2d.drawString(s,2,(int)Y);
            // Each of the three certification options is a box, a label 10 to its right, and then
            // 20 past that label's measured end the next box, so spacing follows the label widths.
            X = fontMetrics.stringWidth(s) + 30;
            g2d.drawRect((int)X, (int)Y-7,7,7);
            X += 10;
            s = "Certified";
            g2d.drawString(s, (int)X, (int)Y);
            X += fontMetrics.stringWidth(s)+20;
            g2d.drawRect((int)X, (int)Y-7,7,7);
            X += 10;
            s = "Not certified";
            g2d.drawString(s, (int)X, (int)Y);
            X += fontMetrics.stringWidth(s)+20;
            g2d.drawRect((int)X, (int)Y-7,7,7);
            X += 10;
            s = "Not certified, but have applied";
            g2d.drawString(s, (int)X, (int)Y);
            
            // Section II Position Desired
            Y += 28;
            g2d.setFont(Font10);
            fontMetrics = g2d.getFontMetrics();
            s = "Section II Position Desired";
            g2d.drawString(s,0,(int)Y);
            Y += 6;
            // Section II's box is 230 tall from 6 below its heading. Taking the heading baseline
            // as H, the rows are spaced 17 apart, and the last rule lands at H + 216, 20 above the
            // box bottom at H + 236.
            g2d.drawRect(0, (int)Y, (int)width, 230);
            
            Y += 12;
            g2d.setFont(Font8);
            fontMetrics = g2d.getFontMetrics();
            s = "Preferred Assignment (specify grade levels and subjects):";
            g2d.drawString(s, 2, (int)Y);
            Y += 17;
            s = "1";
            g2d.drawString(s,2,(int)Y);
            // The ordinal is drawn in three pieces. The digit is in Font8, the suffix is in Font5
            // raised above the baseline (4 points for st, 2 for nd and rd), and " choice " is back
            // in Font8. X advances by each piece's width in its own font, which is why fontMetrics
            // is refetched after every setFont.
            X = 2 + fontMetrics.stringWidth(s);
            s = "st";
            g2d.setFont(Font5);
            fontMetrics = g2d.getFontMetrics();
            g2d.drawString(s, (int)X, (int)Y-4);
            X += fontMetrics.stringWidth(s);
            s = " choice ";
            g2d.setFont(Font8);
            fontMetrics = g2d.getFontMetrics();
            g2d.drawString(s, (int)X, (int)Y);
            X += fontMetrics.stringWidth(s);
            // Each choice rule ends at the fixed x 200, which leaves a 30-point gap before the
            // area label at 230.
            g2d.drawLine((int)X, (int)Y, 200, (int)Y);
            s = "Special Education Area(s): ";
            g2d.drawString(s, 230, (int)Y);
            // The area label is drawn at 230, but X is computed from 240, leaving a 10-point gap
            // before the rule. The second rule 17 lower reuses the same X, so both lines for the
            // area start in the same column.
            X = 240 + fontMetrics.stringWidth(s);
            g2d.drawLine((int)X, (int)Y, (int)width-8, (int)Y);
            Y += 17;
            g2d.drawLine((int)X, (int)Y, (int)width-8, (int)Y);
            Y += 17;
            s = "2";
            g2d.drawString(s,2,(int)Y);
            X = 2 + fontMetrics.stringWidth(s);
            s = "nd";
            g2d.setFont(Font5);
            fontMetrics = g2d.getFontMetrics();
            g2d.drawString(s, (int)X, (int)Y-2);
            X += fontMetrics.stringWidth(s);
            s = " choice ";
            g2d.setFont(Font8);
            fontMetrics = g2d.getFontMetrics();
            g2d.drawString(s, (int)X, (int)Y);
            X += fontMetrics.stringWidth(s);
            g2d.drawLine((int)X, (int)Y, 200, (int)Y);
            s = "Vocational Education Area(s): ";
            g2d.drawString(s, 230, (int)Y);
            X = 240 + fontMetrics.stringWidth(s);
            g2d.drawLine((int)X, (int)Y, (int)width-8, (int)Y);
            Y += 17;
            g2d.drawLine((int)X, (int)Y, (int)width-8, (int)Y);
            Y += 17;
            s = "3";
            g2d.drawString(s,2,(int)Y);
            X = 2 + fontMetrics.stringWidth(s);
            s = "rd";
            g2d.setFont(Font5);
            fontMetrics = g2d.getFontMetrics();
            g2d.drawString(s, (int)X, (int)Y-2);
            X += fontMetrics.stringWidth(s);
            s = " choice ";
            g2d.setFont(Font8);
            fontMetrics = g2d.getFontMetrics();
            g2d.drawString(s, (int)X, (int)Y);
            X += fontMetrics.stringWidth(s);
            g2d.drawLine((int)X, (int)Y, 200, (int)Y);
            
            Y += 17;
            s = "If you also wish to be considered for a coaching assignment, list sports(with experiences and records";
            s += " in order of preference.";
            g2d.drawString(s,2,(int)(Y));
            g2d.drawLine(fontMetrics.stringWidth(s)+35, (int)Y, (int)(width-8),(int)Y);
            Y += 17;
            g2d.drawLine(2, (int)Y, (int)(width-8), (int)Y);
            Y += 17;
            g2d.drawLine(2, (int)Y, (int)(width-8), (int)Y);
            Y += 17;
            
            s = "What student activities are you willing to sponsor?";
            g2d.drawString(s, 2, (int)Y);
            X = fontMetrics.stringWidth(s) + 20;
            g2d.drawLine((int)X, (int)Y, (int)(width-8), (int)Y);
            Y += 17;
            g2d.drawLine(2, (int)Y, (int)(width-8), (int)Y);
            Y += 17;
            
            s = "What proficiency do you have in computer technology?";
            g2d.drawString(s, 2, (int)Y);
            X = fontMetrics.stringWidth(s) + 20;
            g2d.drawLine((int)X, (int)Y, (int)(width-8), (int)Y);
            Y += 17;
            g2d.drawLine(2, (int)Y, (int)(width-8), (int)Y);
            
            // Jumps 35 past the last Section II rule to H + 251, 15 below the box bottom at H +
            // 236. The bold font is set without refreshing fontMetrics because nothing is measured
            // after it.
            Y += 35;
            g2d.setFont(Font8B);
            s = "*Please submit copies of teaching certificate(s), Praxis scores, transcripts, and social security card to the Personnel Office. Failure to";
            g2d.drawString(s,0,(int)Y);
            Y += 10;
            s = "include the required documents will result in the voiding of your application.";
            g2d.drawString(s,0,(int)Y);
            
            
        }
        /**
         * Draws Section III, a table with a 36-point header and four 54-point rows, then a prompt
         * to explain academic problems, then Section IV, a table with a 36-point header and four
         * 72-point rows. Each table is built in two passes. The first draws the grid lines and
         * MO/YR hints at a running Y; the second resets Y to a fixed value inside the header row
         * and centers the captions there.
         */
        private void printPage2(Graphics2D g2d, PageFormat pageFormat) {
            System.out.println("Print 2nd page");
            double width = pageFormat.getImageableWidth();
            double height = pageFormat.getImageableHeight();
            String s = "";
            System.out.println("printable width and height: " + width + ", " + height);
            double X,Y;
            
            Y = 17;
            
            g2d.setFont(Font10);
            FontMetrics fontMetrics = g2d.getFontMetrics();
            s = "Section III Academic Record (beginning with the most recent)";
            g2d.drawString(s, 0, (int)Y);
            Y += 6;
            // The table top is at 23. The vertical edges run the full 252-point table height,
            // which is the 36-point header plus four 54-point rows (36 + 4 × 54 = 252), so the
            // grid closes at y 275. The edge at 190 starts 36 lower, which splits the date column
            // into From and To only below the header and leaves one merged header cell from 140 to
            // 240.
            g2d.drawLine(0, (int)Y, (int)width, (int)Y);
            g2d.drawLine(0,  (int)Y, 0, (int)Y+252);
            X = 140;
            g2d.drawLine(140, (int)Y, 140, (int)Y+252);
            g2d.drawLine(190, (int)Y+36, 190, (int)Y+252);
            g2d.drawLine(240, (int)Y, 240, (int)Y+252);
            g2d.drawLine(340, (int)Y, 340, (int)Y+252);
            g2d.drawLine(440, (int)Y, 440, (int)Y+252);
            g2d.drawLine(490, (int)Y, 490, (int)Y+252);
            g2d.drawLine((int)width, (int)Y, (int)width, (int)Y+252);
            Y = Y + 36;
            g2d.drawLine(0, (int)Y, (int)width, (int)Y);
            s = "MO/YR";
            g2d.setFont(Font6);
            fontMetrics = g2d.getFontMetrics();
            // MO/YR is centered in each 50-wide date cell as left + (50 - w) / 2 and sits 8 below
            // the row's top rule, as a hint at the top of the cell. The hints start after the
            // header advance, so the header row gets none.
            g2d.drawString(s, (int)(140+(50-fontMetrics.stringWidth(s))/2.0), (int)Y+8);
            g2d.drawString(s, (int)(190+(50-fontMetrics.stringWidth(s))/2.0), (int)Y+8);
            Y = Y + 54;
            g2d.drawLine(0, (int)Y, (int)width, (int)Y);
            g2d.drawString(s, (int)(140+(50-fontMetrics.stringWidth(s))/2.0), (int)Y+8);
            g2d.drawString(s, (int)(190+(50-fontMetrics.stringWidth(s))/2.0), (int)Y+8);
            Y = Y + 54;
            g2d.drawLine(0, (int)Y, (int)width, (int)Y);
            g2d.drawString(s, (int)(140+(50-fontMetrics.stringWidth(s))/2.0), (int)Y+8);
            g2d.drawString(s, (int)(190+(50-fontMetrics.stringWidth(s))/2.0), (int)Y+8);
            Y = Y + 54;
            g2d.drawLine(0, (int)Y, (int)width, (int)Y);
            g2d.drawString(s, (int)(140+(50-fontMetrics.stringWidth(s))/2.0), (int)Y+8);
            g2d.drawString(s, (int)(190+(50-fontMetrics.stringWidth(s))/2.0), (int)Y+8);
            Y = Y + 54;
            g2d.drawLine(0, (int)Y, (int)width, (int)Y);
            
            s = "Institution and Location";
            // Setting Y to 37 puts the captions 14 below the table top at 23, inside the header
            // row 23..59. Single-line captions go at Y + 6 = 43, and two-line ones go at 37 and
            // 55, which still clears the header's bottom rule at 59.
            Y = 37;
            g2d.setFont(Font8);
            fontMetrics = g2d.getFontMetrics();
            // Each caption is centered as columnLeft + (columnWidth - w) / 2, using the same
            // column edges drawn in the first pass. Moving a grid line means changing the matching
            // left and width here as well.
            g2d.drawString(s, (int)((140-fontMetrics.stringWidth(s))/2.0), (int)Y+6);
            s = "Dates of Attendance";
            g2d.drawString(s, (int)(140+(100-fontMetrics.stringWidth(s))/2.0),(int)Y);
            s = "From";
            g2d.drawString(s, (int)(140+(50-fontMetrics.stringWidth(s))/2.0), (int)Y+18);
            s = "To";
            g2d.drawString(s, (int)(190+(50-fontMetrics.stringWidth(s))/2.0), (int)Y+18);
            s = "Degree & Date";
            g2d.drawString(s, (int)(240+(100-fontMetrics.stringWidth(s))/2.0), (int)Y);
            s = "Awarded/Expected";
            g2d.drawString(s, (int)(240+(100-fontMetrics.stringWidth(s))/2.0), (int)Y+18);
            s = "Major/Field of Study";
            g2d.drawString(s, (int)(340+(100-fontMetrics.stringWidth(s))/2.0), (int)Y+6);
            s = "Full-Part";
            g2d.drawString(s, (int)(440+(50-fontMetrics.stringWidth(s))/2.0), (int)Y);
            s = "Time";
            g2d.drawString(s, (int)(440+(50-fontMetrics.stringWidth(s))/2.0), (int)Y+18);
            s = "GPA";
            g2d.drawString(s, (int)(490+(50-fontMetrics.stringWidth(s))/2.0), (int)Y+6);
            
            // 287 is 12 below Section III's bottom rule at 275. The two prompt lines sit at 287
            // and 299, and the rule at 326 leaves one line for a handwritten answer.
            Y = 287;
            
            s = "Explain any instances of probation, dismissal, and/or withdrawal from a course and/or failing grades. Also, describe ";
            s += "any extenuating circumstances that may";
            g2d.drawString(s,0,(int)Y);
            s = "have affected your college grade point average (GPA).";
            Y += 12;
            g2d.drawString(s,0,(int)Y);
            Y += 27;
            g2d.drawLine(0, (int)Y, (int)width, (int)Y);
            
            Y = 360;
            
            g2d.setFont(Font10);
            s = "Section IV Student Teaching Experience(beginning with the most recent)";
            g2d.drawString(s,0,(int)Y);
            g2d.setFont(Font8);
            fontMetrics = g2d.getFontMetrics();
            // Section IV's top is at 366, and its verticals run 324 points (36 + 4 × 72) to 690.
            // The right edge uses the literal 540 instead of width, which lines up only because
            // print fixes the imageable width at 540.
            Y += 6;
            g2d.drawLine(0, (int)Y, (int)width, (int)Y);
            g2d.drawLine(0,  (int)Y, 0, (int)Y+324);
            g2d.drawLine(50, (int)Y+36, 50, (int)Y+324);
            X = 100;
            g2d.drawLine(100, (int)Y, 100, (int)Y+324);
            g2d.drawLine(190, (int)Y, 190, (int)Y+324);
            g2d.drawLine(280, (int)Y, 280, (int)Y+324);
            g2d.drawLine(410, (int)Y, 410, (int)Y+324);
            g2d.drawLine(540, (int)Y, 540, (int)Y+324);
            Y = Y + 36;
            g2d.drawLine(0, (int)Y, (int)width, (int)Y);
            s = "MO/YR";
            g2d.setFont(Font6);
            fontMetrics = g2d.getFontMetrics();
            // Here the date columns are 0-50 and 50-100, so the MO/YR hints are centered at (50 -
            // w) / 2 and 50 + (50 - w) / 2.
            g2d.drawString(s, (int)((50-fontMetrics.stringWidth(s))/2.0), (int)Y+8);
            g2d.drawString(s, (int)(50+(50-fontMetrics.stringWidth(s))/2.0), (int)Y+8);
            Y = Y + 72;
            g2d.drawLine(0, (int)Y, (int)width, (int)Y);
            g2d.drawString(s, (int)((50-fontMetrics.stringWidth(s))/2.0), (int)Y+8);
            g2d.drawString(s, (int)(50+(50-fontMetrics.stringWidth(s))/2.0), (int)Y+8);
            Y = Y + 72;
            g2d.drawLine(0, (int)Y, (int)width, (int)Y);
            g2d.drawString(s, (int)((50-fontMetrics.stringWidth(s))/2.0), (int)Y+8);
            g2d.drawString(s, (int)(50+(50-fontMetrics.stringWidth(s))/2.0), (int)Y+8);
            Y = Y + 72;
            g2d.drawLine(0, (int)Y, (int)width, (int)Y);
            g2d.drawString(s, (int)((50-fontMetrics.stringWidth(s))/2.0), (int)Y+8);
            g2d.drawString(s, (int)(50+(50-fontMetrics.stringWidth(s))/2.0), (int)Y+8);
            Y = Y + 72;
            g2d.drawLine(0, (int)Y, (int)width, (int)Y);
            
            s = "Dates";
            // 372 is 6 below the table top at 366. Captions at Y + 6 = 378 and Y + 18 = 390 fall
            // inside the header row 366..402. Dates is centered across both date columns, 0 to
            // 100.
            Y = 372;
            g2d.setFont(Font8);
            fontMetrics = g2d.getFontMetrics();
            g2d.drawString(s, (int)((100-fontMetrics.stringWidth(s))/2.0), (int)Y+6);
            s = "From";
            g2d.drawString(s, (int)((50-fontMetrics.stringWidth(s))/2.0), (int)Y+18);
            s = "To";
            g2d.drawString(s, (int)(50+(50-fontMetrics.stringWidth(s))/2.0), (int)Y+18);
            s = "Name of School";
            g2d.drawString(s, (int)(100+(100-fontMetrics.stringWidth(s))/2.0), (int)Y+6);
            s = "& School District";
            g2d.drawString(s, (int)(100+(100-fontMetrics.stringWidth(s))/2.0), (int)Y+18);
            s = "Grade(s) and/or";
            g2d.drawString(s, (int)(190+(90-fontMetrics.stringWidth(s))/2.0), (int)Y+6);
            s = "Subject(s) Taught";
            g2d.drawString(s, (int)(190+(90-fontMetrics.stringWidth(s))/2.0), (int)Y+18);
            s = "Name, Address, and Phone";
            g2d.drawString(s, (int)(280+(130-fontMetrics.stringWidth(s))/2.0), (int)Y+6);
            s = "of Cooperating Teacher(s)";
            g2d.drawString(s, (int)(280+(130-fontMetrics.stringWidth(s))/2.0), (int)Y+18);
            s = "Name, Address, and Phone";
            g2d.drawString(s, (int)(410+(130-fontMetrics.stringWidth(s))/2.0), (int)Y+6);
            s = "of University Supervisor(s)";
            g2d.drawString(s, (int)(410+(130-fontMetrics.stringWidth(s))/2.0), (int)Y+18);
        }
        /**
         * Draws Section V, a teaching-experience table laid out like Section IV, and Section VI, a
         * non-teaching employment table preceded by a note and a checkbox for having none. Both
         * tables use a 36-point header and four 72-point rows, 324 points in all. As on page 2,
         * the captions go in a second pass at a fixed Y inside each header row.
         */
        private void printPage3(Graphics2D g2d, PageFormat pageFormat) {
            System.out.println("Print 3rd page");
            double width = pageFormat.getImageableWidth();
            double height = pageFormat.getImageableHeight();
            String s = "";
            System.out.println("printable width and height: " + width + ", " + height);
            double X,Y;
            
            Y = 17;
            
            g2d.setFont(Font10);
            FontMetrics fontMetrics = g2d.getFontMetrics();
            s = "Section V Employment Information - Teaching Experience (beginning with the most recent)";
            g2d.drawString(s,0,(int)Y);
            Y += 6;
            g2d.drawLine(0, (int)Y, (int)width, (int)Y);
            // Section V spans 23 to 347, with columns at 0, 50, 100, 190, 280, 460 and the literal
            // 540. The divider at 50 starts below the header so Dates stays one merged header
            // cell.
            g2d.drawLine(0, (int)Y, 0, (int)Y+324);
            g2d.drawLine(50, (int)Y+36, 50, (int)Y+324);
            X = 50;
            g2d.drawLine(100, (int)Y, 100, (int)Y+324);
            g2d.drawLine(190, (int)Y, 190, (int)Y+324);
            g2d.drawLine(280, (int)Y, 280, (int)Y+324);
            g2d.drawLine(460, (int)Y, 460, (int)Y+324);
            g2d.drawLine(540, (int)Y, 540, (int)Y+324);
            Y = Y + 36;
            g2d.drawLine(0, (int)Y, (int)width, (int)Y);
            s = "MO/YR";
            g2d.setFont(Font6);
            fontMetrics = g2d.getFontMetrics();
            g2d.drawString(s, (int)((50-fontMetrics.stringWidth(s))/2.0), (int)Y+8);
            g2d.drawString(s, (int)(50+(50-fontMetrics.stringWidth(s))/2.0), (int)Y+8);
            Y = Y + 72;
            g2d.drawLine(0, (int)Y, (int)width, (int)Y);
            g2d.drawString(s, (int)((50-fontMetrics.stringWidth(s))/2.0), (int)Y+8);
            g2d.drawString(s, (int)(50+(50-fontMetrics.stringWidth(s))/2.0), (int)Y+8);
            Y = Y + 72;
            g2d.drawLine(0, (int)Y, (int)width, (int)Y);
            g2d.drawString(s, (int)((50-fontMetrics.stringWidth(s))/2.0), (int)Y+8);
            g2d.drawString(s, (int)(50+(50-fontMetrics.stringWidth(s))/2.0), (int)Y+8);
            Y = Y + 72;
            g2d.drawLine(0, (int)Y, (int)width, (int)Y);
            g2d.drawString(s, (int)((50-fontMetrics.stringWidth(s))/2.0), (int)Y+8);
            g2d.drawString(s, (int)(50+(50-fontMetrics.stringWidth(s))/2.0), (int)Y+8);
            Y = Y + 72;
            g2d.drawLine(0, (int)Y, (int)width, (int)Y);
            
            s = "Dates";
            // 37 is 14 below the table top at 23, so every caption lands inside the header row
            // that ends at 59.
            Y = 37;
            g2d.setFont(Font8);
            fontMetrics = g2d.getFontMetrics();
            g2d.drawString(s, (int)((100-fontMetrics.stringWidth(s))/2.0), (int)Y);
            s = "From";
            g2d.drawString(s, (int)((50-fontMetrics.stringWidth(s))/2.0), (int)Y+18);
            s = "To";
            g2d.drawString(s, (int)(50+(50-fontMetrics.stringWidth(s))/2.0), (int)Y+18);
            s = "School District";
            g2d.drawString(s, (int)(100+(90-fontMetrics.stringWidth(s))/2.0), (int)Y+6);
            s = "Grades and/or";
            g2d.drawString(s, (int)(190+(90-fontMetrics.stringWidth(s))/2.0), (int)Y);
            s = "Subjects Taught";
            g2d.drawString(s, (int)(190+(90-fontMetrics.stringWidth(s))/2.0), (int)Y+18);
            s = "Name, Address, and Phone";
            g2d.drawString(s, (int)(280+(180-fontMetrics.stringWidth(s))/2.0), (int)Y);
            s = "Numbers of School District";
            g2d.drawString(s, (int)(280+(180-fontMetrics.stringWidth(s))/2.0), (int)Y+18);
            s = "Reason for Leaving";
            g2d.drawString(s, (int)(460+(80-fontMetrics.stringWidth(s))/2.0), (int)Y+6);
            
            g2d.setFont(Font10);
            
            // Y resets to 360, 13 below Section V's bottom rule at 347. The subtitle and checkbox
            // push the table top to 390 (360 + 12 + 12 + 6), and 390 + 324 puts its bottom rule at
            // 714, only 6 points above the 720-point clip. Any extra row or wider spacing in this
            // section would be cut off.
            Y = 360;
            s = "Section VI Employment Information - Other Than Teaching (beginning with the most recent)";
            g2d.drawString(s,0,(int)Y);
            g2d.setFont(Font8);
            fontMetrics = g2d.getFontMetrics();
            Y += 12;
            s = "Include part-time work and education related experiences";
            g2d.drawString(s,0,(int)Y);
            Y += 12;
            // The checkbox sits at the left margin and its label starts 15 in, so it lines up with
            // the section's left-aligned text rather than with the table columns.
            g2d.drawRect(0,(int)Y-7,7,7);
            s = "No additional employment experience";
            g2d.drawString(s,15,(int)Y);
            Y += 6;
            g2d.drawLine(0, (int)Y, (int)width, (int)Y);
            g2d.drawLine(0,  (int)Y, 0, (int)Y+324);
            g2d.drawLine(50, (int)Y+36, 50, (int)Y+324);
            X = 100;
            g2d.drawLine(100, (int)Y, 100, (int)Y+324);
            g2d.drawLine(220, (int)Y, 220, (int)Y+324);
            g2d.drawLine(420, (int)Y, 420, (int)Y+324);
            g2d.drawLine(540, (int)Y, 540, (int)Y+324);
            Y = Y + 36;
            g2d.drawLine(0, (int)Y, (int)width, (int)Y);
            s = "MO/YR";
            g2d.setFont(Font6);
            fontMetrics = g2d.getFontMetrics();
            g2d.drawString(s, (int)((50-fontMetrics.stringWidth(s))/2.0), (int)Y+8);
            g2d.drawString(s, (int)(50+(50-fontMetrics.stringWidth(s))/2.0), (int)Y+8);
            Y = Y + 72;
            g2d.drawLine(0, (int)Y, (int)width, (int)Y);
            g2d.drawString(s, (int)((50-fontMetrics.stringWidth(s))/2.0), (int)Y+8);
            g2d.drawString(s, (int)(50+(50-fontMetrics.stringWidth(s))/2.0), (int)Y+8);
            Y = Y + 72;
            g2d.drawLine(0, (int)Y, (int)width, (int)Y);
            g2d.drawString(s, (int)((50-fontMetrics.stringWidth(s))/2.0), (int)Y+8);
            g2d.drawString(s, (int)(50+(50-fontMetrics.stringWidth(s))/2.0), (int)Y+8);
            Y = Y + 72;
            g2d.drawLine(0, (int)Y, (int)width, (int)Y);
            g2d.drawString(s, (int)((50-fontMetrics.stringWidth(s))/2.0), (int)Y+8);
            g2d.drawString(s, (int)(50+(50-fontMetrics.stringWidth(s))/2.0), (int)Y+8);
            Y = Y + 72;
            g2d.drawLine(0, (int)Y, (int)width, (int)Y);
            
            s = "Dates";
            // 402 is 12 below the table top at 390. Captions at 402, 408 and 420 stay inside the
            // header row 390..426.
            Y = 402;
            g2d.setFont(Font8);
            fontMetrics = g2d.getFontMetrics();
            g2d.drawString(s, (int)((100-fontMetrics.stringWidth(s))/2.0), (int)Y);
            s = "From";
            g2d.drawString(s, (int)((50-fontMetrics.stringWidth(s))/2.0), (int)Y+18);
            s = "To";
            g2d.drawString(s, (int)(50+(50-fontMetrics.stringWidth(s))/2.0), (int)Y+18);
            s = "Position";
            g2d.drawString(s, (int)(100+(120-fontMetrics.stringWidth(s))/2.0), (int)Y+6);
            s = "Name, Address and Phone";
            g2d.drawString(s, (int)(220+(200-fontMetrics.stringWidth(s))/2.0), (int)Y);
            s = "Number of Employer(s)";
            g2d.drawString(s, (int)(220+(200-fontMetrics.stringWidth(s))/2.0), (int)Y+18);
            s = "Reasons for Leaving";
            g2d.drawString(s, (int)(420+(120-fontMetrics.stringWidth(s))/2.0), (int)Y+6);
        }
        /**
         * Draws Section VII's certification questions inside a 230-point box, a note about when to
         * skip Section VIII, and Section VIII's two score boxes: a 90-point NTE box and a
         * 220-point PRAXIS box. Most rows are 20 points apart. Each box height is a fixed number,
         * so adding a row means enlarging its box by hand.
         */
        private void printPage4(Graphics2D g2d, PageFormat pageFormat) {
            System.out.println("Print 4th page");
            double width = pageFormat.getImageableWidth();
            double height = pageFormat.getImageableHeight();
            String s = "";
            System.out.println("printable width and height: " + width + ", " + height);
            double X,Y;
            
            Y = 17;
            
            g2d.setFont(Font10);
            FontMetrics fontMetrics = g2d.getFontMetrics();
            s = "Section VII Certification Information";
            g2d.drawString(s, 0, (int)Y);
            Y += 6;
            g2d.drawRect(0, (int)Y, (int)width, 230);
            Y += 14;
            g2d.setFont(Font8);
            fontMetrics = g2d.getFontMetrics();
            s = "Do you hold a valid state certificate?";
            g2d.drawString(s, 4, (int)Y);
            // The three answer boxes sit at fixed x 200, 265 and 330, with labels 15 to their
            // right. The current/expired boxes on the next row use the same 200 and 265, so they
            // line up under them.
            g2d.drawRect(200,(int)Y-7,7,7);
            g2d.drawString("Yes", 215, (int)Y);
            g2d.drawRect(265,(int)Y-7,7,7);
            g2d.drawString("No", 280, (int)Y);
            g2d.drawRect(330,(int)Y-7,7,7);
            g2d.drawString("No, but have applied", 345, (int)Y);
            Y += 20;
            s = "If yes, is your state certificate:";
            g2d.drawString(s, 4, (int)Y);
            g2d.drawRect(200,(int)Y-7,7,7);
            g2d.drawString("current", 215, (int)Y);
            g2d.drawRect(265,(int)Y-7,7,7);
            g2d.drawString("expired?", 280, (int)Y);
            
            // Type, Number and Issue Date chain from left to right. Each label is followed by a
            // rule starting 2 past its measured end, 80 and then 140 points long. X then moves
            // past the rule plus 10 (90, 150) before the next label, and the Issue Date rule runs
            // to width - 4. The out-of-state row below repeats these exact steps, so its fields
            // line up with this row.
            X = 4;
            Y += 20;
            s = "State Certificate: ";
            g2d.drawString(s, (int)X, (int)Y);
            X += fontMetrics.stringWidth(s)+10;
            s = "Type ";
            g2d.drawString(s, (int)X, (int)Y);
            X += fontMetrics.stringWidth(s)+2;
            g2d.drawLine((int)X, (int)Y, (int)X+80, (int)Y);
            X += 90;
            s = "Number ";
            g2d.drawString(s, (int)X, (int)Y);
            X += fontMetrics.stringWidth(s)+2;
            g2d.drawLine((int)X, (int)Y, (int)X+140, (int)Y);
            X += 150;
            s = "Issue Date ";
            g2d.drawString(s, (int)X, (int)Y);
            X += fontMetrics.stringWidth(s)+2;
            g2d.drawLine((int)X, (int)Y, (int)width-4, (int)Y);
            
            Y += 20;
            s = "List areas of certification: ";
            g2d.drawString(s, 4, (int)Y);
            X = 4 + fontMetrics.stringWidth(s) + 4;
            g2d.drawLine((int)X, (int)Y, (int)width-4, (int)Y);
            Y += 20;
            g2d.drawLine(4, (int)Y, (int)width-4, (int)Y);
            
            Y += 20;
            s = "Do you currently hold a valid certificate from another state? ";
            g2d.drawString(s, 4, (int)Y);
            // These boxes start 20 past the question's end. The No box is 30 right of the Yes
            // label's start, with its label 15 right of the box.
            X = 4 + fontMetrics.stringWidth(s) + 20;
            g2d.drawRect((int)X, (int)Y-7,7,7);
            X += 15;
            g2d.drawString("Yes", (int)X, (int)Y);
            X += 30;
            g2d.drawRect((int)X, (int)Y-7,7,7);
            g2d.drawString("No", (int)X+15, (int)Y);
            Y += 20;
            s = "If yes, indicate state ";
            g2d.drawString(s, 4, (int)Y);
            X = 4 + fontMetrics.stringWidth(s) + 5;
            g2d.drawLine((int)X, (int)Y, (int)width-4, (int)Y);
            
            X = 4;
            Y += 20;
            s = "Out-of-State Certificate: ";
            g2d.drawString(s, (int)X, (int)Y);
            X += fontMetrics.stringWidth(s)+10;
            s = "Type ";
            g2d.drawString(s, (int)X, (int)Y);
            X += fontMetrics.stringWidth(s)+2;
            g2d.drawLine((int)X, (int)Y, (int)X+80, (int)Y);
            X += 90;
            s = "Number ";
            g2d.drawString(s, (int)X, (int)Y);
            X += fontMetrics.stringWidth(s)+2;
            g2d.drawLine((int)X, (int)Y, (int)X+140, (int)Y);
            X += 150;
            s = "Issue Date ";
            g2d.drawString(s, (int)X, (int)Y);
            X += fontMetrics.stringWidth(s)+2;
            g2d.drawLine((int)X, (int)Y, (int)width-4, (int)Y);
            
            Y += 20;
            s = "List areas of certification: ";
            g2d.drawString(s, 4, (int)Y);
            X = 4 + fontMetrics.stringWidth(s) + 4;
            g2d.drawLine((int)X, (int)Y, (int)width-4, (int)Y);
            Y += 20;
            g2d.drawLine(4, (int)Y, (int)width-4, (int)Y);
            
            Y += 20;
            s = "Do you currently hold a National Board for Professional Teaching Standards Certification? ";
            g2d.drawString(s, 4, (int)Y);
            // This question is longer, so its boxes start 40 past the text's end; otherwise the
            // layout matches the out-of-state question above.
            X = 4 + fontMetrics.stringWidth(s) + 40;
            g2d.drawRect((int)X, (int)Y-7,7,7);
            X += 15;
            g2d.drawString("Yes", (int)X, (int)Y);
            X += 30;
            g2d.drawRect((int)X, (int)Y-7,7,7);
            g2d.drawString("No", (int)X+15, (int)Y);
            
            // The Section VII box spans 23 to 253 (23 + 230), and its last row sits at 237. The
            // note at the fixed 270 lands 17 below the box.
            Y = 270;
            s = "If you currently hold a valid state certificate, skip section VIII and proceed to section IX.";
            g2d.drawString(s, 0, (int)Y);
            
            Y = 320;
            g2d.setFont(Font10);
            s = "Section VIII PRAXIS/NTE SCORES";
            g2d.drawString(s, 0, (int)Y);
            Y += 15;
            g2d.setFont(Font8);
            fontMetrics = g2d.getFontMetrics();
            s = "Complete this section ";
            g2d.drawString(s, 0, (int)Y);
            // The word only is drawn on its own and underlined with a rule along its baseline,
            // spanning its own width. X then advances by that width so the rest of the sentence
            // follows without a gap.
            X = fontMetrics.stringWidth(s) + 2;
            s = "only";
            g2d.drawString(s, (int)X, (int)Y);
            g2d.drawLine((int)X,(int)Y,(int)X+fontMetrics.stringWidth(s),(int)Y);
            X += fontMetrics.stringWidth(s);
            s = " if you do not currently hold a valid state certificate.";
            g2d.drawString(s, (int)X, (int)Y);
            
            Y += 6;
            // The NTE box runs from 341 to 431, and its rows at 355, 375, 395 and 415 fall inside
            // it.
            g2d.drawRect(0, (int)Y, (int)width, 90);
            
            Y += 14;
            g2d.setFont(Font8B);
            s = "National Teacher Examination (NTE)";
            g2d.drawString(s, 4, (int)Y);
            
            Y += 20;
            g2d.setFont(Font8);
            fontMetrics = g2d.getFontMetrics();
            s = "Have you taken the NTE (required through 08/31/99)?";
            g2d.drawString(s, 4, (int)Y);
            // The boxes, the when rule and the closing remark chain left to right from the
            // question's measured end. A longer question pushes the whole row rightward toward the
            // clip at 540.
            X = 4 + fontMetrics.stringWidth(s) + 15;
            g2d.drawRect((int)X, (int)Y-7,7,7);
            X += 10;
            g2d.drawString("Yes", (int)X, (int)Y);
            X += 25;
            g2d.drawRect((int)X, (int)Y-7,7,7);
            X += 10;
            g2d.drawString("No", (int)X, (int)Y);
            X += 20;
            s = "If yes, when? ";
            g2d.drawString(s, (int)X, (int)Y);
            X += fontMetrics.stringWidth(s)+4;
            g2d.drawLine((int)X, (int)Y, (int)X+80, (int)Y);
            X += 85;
            s = "If yes, provide the following scores.";
            g2d.drawString(s, (int)X, (int)Y);
            
            Y += 20;
            s = "Professional Knowledge Score ";
            g2d.drawString(s, 4, (int)Y);
            X = 4 + fontMetrics.stringWidth(s)+4;
            g2d.drawLine((int)X, (int)Y, 245, (int)Y);
            s = "Ceneral Knowledge Score ";
            g2d.drawString(s, 260, (int)Y);
            X = 260 + fontMetrics.stringWidth(s)+4;
            g2d.drawLine((int)X, (int)Y, (int)width-4, (int)Y);
            Y += 20;
            s = "Communication Skills Score ";
            g2d.drawString(s, 4, (int)Y);
            X = 4 + fontMetrics.stringWidth(s)+4;
            g2d.drawLine((int)X, (int)Y, 245, (int)Y);
            s = "Specialty Area Score ";
            g2d.drawString(s, 260, (int)Y);
            X = 260 + fontMetrics.stringWidth(s)+4;
            g2d.drawLine((int)X, (int)Y, (int)width-4, (int)Y);
            
            Y += 30;
            // The PRAXIS box runs from 445, 14 below the NTE box, to 665. Its rows step down to
            // the third Other Test line at 649, 16 above the box bottom.
            g2d.drawRect(0, (int)Y, (int)width, 220);
            
            Y += 14;
            g2d.setFont(Font8B);
            s = "PRAXIS Examination";
            g2d.drawString(s, 4, (int)Y);
            
            Y += 20;
            g2d.setFont(Font8);
            fontMetrics = g2d.getFontMetrics();
            s = "Have you taken the Praxis (required through 09/01/99)?";
            g2d.drawString(s, 4, (int)Y);
            X = 4 + fontMetrics.stringWidth(s) + 10;
            g2d.drawRect((int)X, (int)Y-7,7,7);
            X += 10;
            g2d.drawString("Yes", (int)X, (int)Y);
            X += 25;
            g2d.drawRect((int)X, (int)Y-7,7,7);
            X += 10;
            g2d.drawString("No", (int)X, (int)Y);
            X += 20;
            s = "If yes, when? ";
            g2d.drawString(s, (int)X, (int)Y);
            X += fontMetrics.stringWidth(s)+4;
            g2d.drawLine((int)X, (int)Y, (int)X+80, (int)Y);
            X += 85;
            s = "If yes, provide the following scores.";
            g2d.drawString(s, (int)X, (int)Y);
            
            Y += 20;
            s = "If not, when do you plan to take it? ";
            g2d.drawString(s, 4, (int)Y);
            X = 4 + fontMetrics.stringWidth(s) + 15;
            g2d.drawLine((int)X, (int)Y, (int)X+80, (int)Y);
            
            Y += 20;
            g2d.setFont(Font8B);
            fontMetrics = g2d.getFontMetrics();
            // The subheading is raised 2 points above the row baseline and underlined at the
            // baseline itself, with its width measured in Font8B. The score labels on the same row
            // use the unraised baseline after switching back to Font8 and refreshing the metrics.
            s = "(PPST) Written Test";
            g2d.drawString(s, 4, (int)Y-2);
            X = 4 + fontMetrics.stringWidth(s);
            g2d.drawLine(4, (int)Y, (int)X, (int)Y);
            
            // Reading, Writing and Mathematics start at fixed x 110, 250 and 390, each followed by
            // a 70-point rule, so the PPST row and the computer-based row form matching columns.
            X = 110;
            g2d.setFont(Font8);
            fontMetrics = g2d.getFontMetrics();
            s = "Reading Score: ";
            g2d.drawString(s, (int)X, (int)Y);
            X += fontMetrics.stringWidth(s)+4;
            g2d.drawLine((int)X, (int)Y, (int)X+70, (int)Y);
            
            X = 250;
            s = "Writing Score: ";
            g2d.drawString(s, (int)X, (int)Y);
            X += fontMetrics.stringWidth(s)+4;
            g2d.drawLine((int)X, (int)Y, (int)X+70, (int)Y);
            
            X = 390;
            s = "Mathematics Score: ";
            g2d.drawString(s, (int)X, (int)Y);
            X += fontMetrics.stringWidth(s)+4;
            g2d.drawLine((int)X, (int)Y, (int)X+70, (int)Y);
            
            Y += 20;
            s = "OR";
            g2d.drawString(s, 4, (int)Y);
            
            Y += 20;
            g2d.setFont(Font8B);
            fontMetrics = g2d.getFontMetrics();
            s = "Computer Based Test";
            g2d.drawString(s, 4, (int)Y-2);
            X = 4 + fontMetrics.stringWidth(s);
            g2d.drawLine(4, (int)Y, (int)X, (int)Y);
            
            X = 110;
            g2d.setFont(Font8);
            fontMetrics = g2d.getFontMetrics();
            s = "Reading Score: ";
            g2d.drawString(s, (int)X, (int)Y);
            X += fontMetrics.stringWidth(s)+4;
            g2d.drawLine((int)X, (int)Y, (int)X+70, (int)Y);
            
            X = 250;
            s = "Writing Score: ";
            g2d.drawString(s, (int)X, (int)Y);
            X += fontMetrics.stringWidth(s)+4;
            g2d.drawLine((int)X, (int)Y, (int)X+70, (int)Y);
            
            X = 390;
            s = "Mathematics Score: ";
            g2d.drawString(s, (int)X, (int)Y);
            X += fontMetrics.stringWidth(s)+4;
            g2d.drawLine((int)X, (int)Y, (int)X+70, (int)Y);
            
            Y += 30;
            g2d.setFont(Font8B);
            fontMetrics = g2d.getFontMetrics();
            s = "Other Test(s)";
            g2d.drawString(s, 4, (int)Y-2);
            X = 4 + fontMetrics.stringWidth(s);
            g2d.drawLine(4, (int)Y, (int)X, (int)Y);
            
            Y += 20;
            g2d.setFont(Font8);
            fontMetrics = g2d.getFontMetrics();
            s = "Name of Test ";
            g2d.drawString(s, 4, (int)Y);
            X = 4 + fontMetrics.stringWidth(s) + 5;
            g2d.drawLine((int)X, (int)Y, (int)X+220, (int)Y);
            
            // Test Code starts at a fixed 290, so the three Other Test rows align. After its
            // 80-point rule, X += 100 puts Score 20 past that rule's end, and the score rule then
            // stretches to width - 4.
            X = 290;
            s = "Test Code: ";
            g2d.drawString(s, (int)X, (int)Y);
            X += fontMetrics.stringWidth(s)+5;
            g2d.drawLine((int)X, (int)Y, (int)X+80, (int)Y);
            
            X += 100;
            s = "Score: ";
            g2d.drawString(s, (int)X, (int)Y);
            X += fontMetrics.stringWidth(s)+5;
            g2d.drawLine((int)X, (int)Y, (int)width-4, (int)Y);
            
            Y += 20;
            s = "Name of Test ";
            g2d.drawString(s, 4, (int)Y);
            X = 4 + fontMetrics.stringWidth(s) + 5;
            g2d.drawLine((int)X, (int)Y, (int)X+220, (int)Y);
            
            X = 290;
            s = "Test Code: ";
            g2d.drawString(s, (int)X, (int)Y);
            X += fontMetrics.stringWidth(s)+5;
            g2d.drawLine((int)X, (int)Y, (int)X+80, (int)Y);
            
            X += 100;
            s = "Score: ";
            g2d.drawString(s, (int)X, (int)Y);
            X += fontMetrics.stringWidth(s)+5;
            g2d.drawLine((int)X, (int)Y, (int)width-4, (int)Y);
            
            Y += 20;
            s = "Name of Test ";
            g2d.drawString(s, 4, (int)Y);
            X = 4 + fontMetrics.stringWidth(s) + 5;
            g2d.drawLine((int)X, (int)Y, (int)X+220, (int)Y);
            
            X = 290;
            s = "Test Code: ";
            g2d.drawString(s, (int)X, (int)Y);
            X += fontMetrics.stringWidth(s)+5;
            g2d.drawLine((int)X, (int)Y, (int)X+80, (int)Y);
            
            X += 100;
            s = "Score: ";
            g2d.drawString(s, (int)X, (int)Y);
            X += fontMetrics.stringWidth(s)+5;
            g2d.drawLine((int)X, (int)Y, (int)width-4, (int)Y);
            
        }
        /**
         * Draws Section IX, an activities table with a 36-point header and four 54-point rows, and
         * Section X, a references table with a 36-point header and four 72-point rows. These
         * tables have no MO/YR hints and no split header cells, so every vertical rule spans the
         * full table height.
         */
        private void printPage5(Graphics2D g2d, PageFormat pageFormat) {
            System.out.println("Print 5th page");
            double width = pageFormat.getImageableWidth();
            double height = pageFormat.getImageableHeight();
            String s = "";
            System.out.println("printable width and height: " + width + ", " + height);
            double X,Y;
            
            Y = 17;
            
            g2d.setFont(Font10);
            FontMetrics fontMetrics = g2d.getFontMetrics();
            s = "Section IX Academic Record (beginning with the most recent)";
            g2d.drawString(s, 0, (int)Y);
            Y += 12;
            s = "Beginning with the most recent, list up to four of the most siginificant extra-curricular";
            s += "/community activities and professional affiliations in which you have";
            g2d.setFont(Font8);
            g2d.drawString(s, 0, (int)Y);
            Y += 10;
            s = "been most actively involved. Describe the nature of your involvement and/or responsibilities.";
            g2d.drawString(s, 0, (int)Y);
            Y += 6;
            // The table top is at 45, after the heading and two instruction lines (17 + 12 + 10 +
            // 6). 36 + 4 × 54 = 252 puts the bottom at 297. The columns are 0, 100, 190, 240, 300
            // and the literal 540.
            g2d.drawLine(0, (int)Y, (int)width, (int)Y);
            g2d.drawLine(0,  (int)Y, 0, (int)Y+252);
            g2d.drawLine(100, (int)Y, 100, (int)Y+252);
            g2d.drawLine(190, (int)Y, 190, (int)Y+252);
            g2d.drawLine(240, (int)Y, 240, (int)Y+252);
            g2d.drawLine(300, (int)Y, 300, (int)Y+252);
            g2d.drawLine(540, (int)Y, 540, (int)Y+252);
            Y = Y + 36;
            g2d.drawLine(0, (int)Y, (int)width, (int)Y);
            Y = Y + 54;
            g2d.drawLine(0, (int)Y, (int)width, (int)Y);
            Y = Y + 54;
            g2d.drawLine(0, (int)Y, (int)width, (int)Y);
            Y = Y + 54;
            g2d.drawLine(0, (int)Y, (int)width, (int)Y);
            Y = Y + 54;
            g2d.drawLine(0, (int)Y, (int)width, (int)Y);
            
            s = "Organization Name";
            // 55 is 10 below the table top at 45. Two-line captions at 55 and 73 and single ones
            // at 61 stay inside the header row 45..81.
            Y = 55;
            g2d.setFont(Font8);
            fontMetrics = g2d.getFontMetrics();
            g2d.drawString(s, (int)((100-fontMetrics.stringWidth(s))/2.0), (int)Y+6);
            s = "Position";
            g2d.drawString(s, (int)(100+(90-fontMetrics.stringWidth(s))/2.0),(int)Y+6);
            s = "Number of";
            g2d.drawString(s, (int)(190+(50-fontMetrics.stringWidth(s))/2.0), (int)Y);
            s = "Years";
            g2d.drawString(s, (int)(190+(50-fontMetrics.stringWidth(s))/2.0), (int)Y+18);
            s = "Average Hours";
            g2d.drawString(s, (int)(240+(60-fontMetrics.stringWidth(s))/2.0), (int)Y);
            s = "Per Week";
            g2d.drawString(s, (int)(240+(60-fontMetrics.stringWidth(s))/2.0), (int)Y+18);
            s = "Description of Activity";
            g2d.drawString(s, (int)(300+(240-fontMetrics.stringWidth(s))/2.0), (int)Y+6);
            
            // Section X starts at 322, 25 below Section IX's bottom rule at 297.
            Y = 322;
            g2d.setFont(Font10);
            s = "Section X Professional References";
            g2d.drawString(s,0,(int)Y);
            Y += 12;
            g2d.setFont(Font8B);
            fontMetrics = g2d.getFontMetrics();
            s = "Non-experienced teachers - ";
            g2d.drawString(s,0,(int)Y);
            // X is the bold prefix's width, taken from the Font8B metrics fetched just above, so
            // the plain text begins where the bold text ends.
            X = fontMetrics.stringWidth(s);
            s = " Send reference requests to student teaching university supervisor(s), cooperating teacher(s), and school principal(s).";
            g2d.setFont(Font8);
            g2d.drawString(s,(int)X,(int)Y);
            Y += 12;
            s = "Experienced teachers - ";
            g2d.setFont(Font8B);
            g2d.drawString(s,0,(int)Y);
            X = fontMetrics.stringWidth(s);
            s = " Send reference requests to principals, supervisors, and others who have observed and/or evaluated you ";
            g2d.setFont(Font8);
            g2d.drawString(s,(int)X,(int)Y);
            // The width comes from fontMetrics, which still measures Font8B here, and 28 is
            // subtracted from it. The bold phrase's position therefore depends on both fonts and
            // this constant together, and changing the sentence or either font moves the phrase
            // relative to the text before it.
            X += fontMetrics.stringWidth(s) - 28;
            g2d.setFont(Font8B);
            s = "most recently.";
            g2d.drawString(s,(int)X,(int)Y);
            // The underline uses the bold metrics, which match the bold phrase it sits under, so
            // it spans exactly that phrase.
            g2d.drawLine((int)X,(int)Y,(int)X+fontMetrics.stringWidth(s),(int)Y);
            Y += 12;
            g2d.setFont(Font8);
            s = "A minimum of two(2) references must be submitted.";
            g2d.drawString(s,0,(int)Y);
            Y += 6;
            // The table top is at 364 (322 + 12 + 12 + 12 + 6), and 324 points of header and rows
            // put the bottom at 688. As on page 2, the right edge is the literal 540.
            g2d.drawLine(0, (int)Y, (int)width, (int)Y);
            g2d.drawLine(0,  (int)Y, 0, (int)Y+324);
            g2d.drawLine(120, (int)Y, 120, (int)Y+324);
            g2d.drawLine(240, (int)Y, 240, (int)Y+324);
            g2d.drawLine(440, (int)Y, 440, (int)Y+324);
            g2d.drawLine(540, (int)Y, 540, (int)Y+324);
            Y = Y + 36;
            g2d.drawLine(0, (int)Y, (int)width, (int)Y);
            Y = Y + 72;
            g2d.drawLine(0, (int)Y, (int)width, (int)Y);
            Y = Y + 72;
            g2d.drawLine(0, (int)Y, (int)width, (int)Y);
            Y = Y + 72;
            g2d.drawLine(0, (int)Y, (int)width, (int)Y);
            Y = Y + 72;
            g2d.drawLine(0, (int)Y, (int)width, (int)Y);
            
            s = "Name and Position";
            // 376 is 12 below the table top at 364. Captions at 376, 382 and 394 fall inside the
            // header row 364..400.
            Y = 376;
            g2d.setFont(Font8);
            fontMetrics = g2d.getFontMetrics();
            g2d.drawString(s, (int)((120-fontMetrics.stringWidth(s))/2.0), (int)Y+6);
            s = "Name of School/District";
            g2d.drawString(s, (int)(120+(120-fontMetrics.stringWidth(s))/2.0), (int)Y+6);
            s = "Complete Mailing Address";
            g2d.drawString(s, (int)(240+(200-fontMetrics.stringWidth(s))/2.0), (int)Y+6);
            s = "Telephone Number";
            g2d.drawString(s, (int)(440+(100-fontMetrics.stringWidth(s))/2.0), (int)Y);
            s = "(including area code)";
            g2d.drawString(s, (int)(440+(100-fontMetrics.stringWidth(s))/2.0), (int)Y+18);
        }
        /**
         * Draws Section XI, a 420-point box of numbered yes/no questions with write-in lines, and
         * Section XII, a 230-point box holding the release and disclosure text with the signature
         * and date lines. The running Y carries Section XI down from the top. Section XII starts
         * at a fixed Y instead, so it stays put if Section XI's rows change.
         */
        private void printPage6(Graphics2D g2d, PageFormat pageFormat) {
            System.out.println("Print 6th page");
            double width = pageFormat.getImageableWidth();
            double height = pageFormat.getImageableHeight();
            String s = "";
            System.out.println("printable width and height: " + width + ", " + height);
            double X,Y;
            
            Y = 17;
            
            g2d.setFont(Font10);
            FontMetrics fontMetrics = g2d.getFontMetrics();
            s = "Section XI Additional Information";
            g2d.drawString(s, 0, (int)Y);
            Y += 6;
            // The box runs from 23 to 443. Rows step down mostly 20 at a time, and the last one,
            // the program-completion question, lands at 430, 13 above the box bottom.
            g2d.drawRect(0, (int)Y, (int)width, 420);
            Y += 14;
            g2d.setFont(Font8);
            fontMetrics = g2d.getFontMetrics();
            s = "1. When will you be available (month/day/year)? ";
            g2d.drawString(s, 4, (int)Y);
            X = 4 + fontMetrics.stringWidth(s) + 20;
            g2d.drawLine((int)X, (int)Y, (int)X+100, (int)Y);
            
            Y += 20;
            // Leading spaces in continuation labels indent them under the number of the question
            // they belong to.
            s = "   Are you currently under contract? ";
            g2d.drawString(s, 4, (int)Y);
            X = 4 + fontMetrics.stringWidth(s) + 20;
            // The Yes and No boxes are 50 apart, each with its label 15 to the right. The
            // expiration label starts 50 past the No box.
            g2d.drawRect((int)X, (int)Y-7,7,7);
            g2d.drawString("Yes", (int)X+15, (int)Y);
            X += 50;
            g2d.drawRect((int)X, (int)Y-7,7,7);
            g2d.drawString("No", (int)X+15, (int)Y);
            X += 50;
            s = "Expiration Date ";
            g2d.drawString(s, (int)X, (int)Y);
            X += fontMetrics.stringWidth(s)+5;
            g2d.drawLine((int)X, (int)Y, (int)X+100, (int)Y);
            
            Y += 20;
            s = "   Where are you under contract? ";
            g2d.drawString(s, 4, (int)Y);
            X = 4 + fontMetrics.stringWidth(s) + 15;
            g2d.drawLine((int)X, (int)Y, (int)width-4, (int)Y);
            
            Y += 20;
            s = "2. Are you on approved leave from a school system? ";
            g2d.drawString(s, 4, (int)Y);
            X += 4 + fontMetrics.stringWidth(s) + 20;
            g2d.drawRect((int)X, (int)Y-7,7,7);
            g2d.drawString("Yes", (int)X+15, (int)Y);
            X += 50;
            g2d.drawRect((int)X, (int)Y-7,7,7);
            g2d.drawString("No", (int)X+15, (int)Y);
            
            Y += 20;
            s = "   If yes, ending date: ";
            g2d.drawString(s, 4, (int)Y);
            X = 4 + fontMetrics.stringWidth(s) + 15;
            g2d.drawLine((int)X, (int)Y, (int)X+80, (int)Y);
            
            // X advances 90 from the start of the 80-point ending-date rule, so Type of Leave
            // starts 10 past its end. The leave options then chain box, label, box, each box 15
            // past the previous label.
            X += 90;
            s = "Type of Leave: ";
            g2d.drawString(s, (int)X, (int)Y);
            X += fontMetrics.stringWidth(s)+10;
            g2d.drawRect((int)X, (int)Y-7,7,7);
            s = "Sabbatical";
            X += 10;
            g2d.drawString(s, (int)X, (int)Y);
            X += fontMetrics.stringWidth(s)+15;
            g2d.drawRect((int)X, (int)Y-7,7,7);
            s = "Leave of Absence";
            X += 10;
            g2d.drawString(s, (int)X, (int)Y);
            X += fontMetrics.stringWidth(s)+15;
            g2d.drawRect((int)X, (int)Y-7,7,7);
            X += 10;
            s = "Other ";
            g2d.drawString(s, (int)X, (int)Y);
            X += fontMetrics.stringWidth(s)+5;
            g2d.drawLine((int)X, (int)Y, (int)width-4, (int)Y);
            
            Y += 20;
            s = "3. Are you related to an employee/board member of the school district(s) to which you are applying?";
            g2d.drawString(s, 4, (int)Y);
            Y += 20;
            // Question 3's answers sit on their own row beneath the question, indented to x 14,
            // followed by the prompt to list positions and relationships.
            X = 14;
            g2d.drawRect((int)X, (int)Y-7,7,7);
            X += 10;
            g2d.drawString("Yes", (int)X, (int)Y);
            X += 30;
            g2d.drawRect((int)X, (int)Y-7,7,7);
            X += 10;
            g2d.drawString("No", (int)X, (int)Y);
            X += 50;
            s = "If yes, list employee/board member's position and relationship.";
            g2d.drawString(s, (int)X, (int)Y);
            
            Y += 20;
            s = "   Employee's Position ";
            g2d.drawString(s, 4, (int)Y);
            X = 4 + fontMetrics.stringWidth(s) + 5;
            // Each position rule is 240 long. Relationship starts 10 past its end (X += 250), and
            // its rule runs to width - 4. The three rows repeat the same steps, so their columns
            // align.
            g2d.drawLine((int)X, (int)Y, (int)X+240, (int)Y);
            X += 250;
            s = "Relationship ";
            g2d.drawString(s, (int)X, (int)Y);
            X += fontMetrics.stringWidth(s)+5;
            g2d.drawLine((int)X, (int)Y, (int)width-4, (int)Y);
            
            Y += 20;
            s = "   Employee's Position ";
            g2d.drawString(s, 4, (int)Y);
            X = 4 + fontMetrics.stringWidth(s) + 5;
            g2d.drawLine((int)X, (int)Y, (int)X+240, (int)Y);
            X += 250;
            s = "Relationship ";
            g2d.drawString(s, (int)X, (int)Y);
            X += fontMetrics.stringWidth(s)+5;
            g2d.drawLine((int)X, (int)Y, (int)width-4, (int)Y);
            
            Y += 20;
            s = "   Employee's Position ";
            g2d.drawString(s, 4, (int)Y);
            X = 4 + fontMetrics.stringWidth(s) + 5;
            g2d.drawLine((int)X, (int)Y, (int)X+240, (int)Y);
            X += 250;
            s = "Relationship ";
            g2d.drawString(s, (int)X, (int)Y);
            X += fontMetrics.stringWidth(s)+5;
            g2d.drawLine((int)X, (int)Y, (int)width-4, (int)Y);
            
            Y += 20;
            s = "4. Have you ever been convicted of a felony? ";
            g2d.drawString(s, 4, (int)Y);
            X = fontMetrics.stringWidth(s)+25;
            g2d.drawRect((int)X, (int)Y-7,7,7);
            X += 10;
            g2d.drawString("Yes", (int)X, (int)Y);
            X += 30;
            g2d.drawRect((int)X, (int)Y-7,7,7);
            X += 10;
            g2d.drawString("No", (int)X, (int)Y);
            
            Y += 17;
            s = "5. Have you ever been convicted of an offense or are you now under charges of any offense against the law?";
            g2d.drawString(s, 4, (int)Y);
            X = fontMetrics.stringWidth(s)+50;
            g2d.drawRect((int)X, (int)Y-7,7,7);
            X += 10;
            g2d.drawString("Yes", (int)X, (int)Y);
            X += 30;
            g2d.drawRect((int)X, (int)Y-7,7,7);
            X += 10;
            g2d.drawString("No", (int)X, (int)Y);
            Y += 12;
            g2d.setFont(Font6B);
            fontMetrics = g2d.getFontMetrics();
            s = "   You may omit: (1) traffic violations other than convictions for driving intoxicated; and (2) any offense committed before your 17";
            g2d.drawString(s, 4, (int)Y);
            // The th of 17th is raised 2 points, and X advances through the sentence, the suffix
            // and the remainder using Font6B metrics, which were fetched right after the switch to
            // Font6B.
            X = 4 + fontMetrics.stringWidth(s);
            s = "th";
            g2d.drawString(s, (int)X, (int)Y - 2);
            X += fontMetrics.stringWidth(s);
            s = " birhtday which was finally adjudicated in a juvenile";
            g2d.drawString(s, (int)X, (int)Y);
            Y += 12;
            s = "   court or under a Youth Offender law. ";
            g2d.drawString(s, 4, (int)Y);
            X = fontMetrics.stringWidth(s)+5;
            
            Y += 20;
            g2d.setFont(Font8);
            fontMetrics = g2d.getFontMetrics();
            s = "6. While in the military service were you convicted by a general court-martial? ";
            g2d.drawString(s, 4, (int)Y);
            X = fontMetrics.stringWidth(s)+50;
            g2d.drawRect((int)X, (int)Y-7,7,7);
            X += 10;
            g2d.drawString("Yes", (int)X, (int)Y);
            X += 30;
            g2d.drawRect((int)X, (int)Y-7,7,7);
            X += 10;
            g2d.drawString("No", (int)X, (int)Y);
            Y += 20;
            g2d.setFont(Font8);
            fontMetrics = g2d.getFontMetrics();
            s = "7. Have you ever been terminated or recommended for dismissal by your employer?";
            g2d.drawString(s, 4, (int)Y);
            X = fontMetrics.stringWidth(s)+50;
            g2d.drawRect((int)X, (int)Y-7,7,7);
            X += 10;
            g2d.drawString("Yes", (int)X, (int)Y);
            X += 30;
            g2d.drawRect((int)X, (int)Y-7,7,7);
            X += 10;
            g2d.drawString("No", (int)X, (int)Y);
            
            Y += 20;
            g2d.setFont(Font8B);
            fontMetrics = g2d.getFontMetrics();
            s = "IF YOU CHECKED YES FOR QUESTION 4, 5, 6, AND/OR 7 IN SECTION XI";
            g2d.drawString(s, 4, (int)Y);
            X = fontMetrics.stringWidth(s)+20;
            // The bold warning is underlined 2 points below its baseline, from the indent to 20
            // past its measured width.
            g2d.drawLine(4,(int)Y+2,(int)X,(int)Y+2);
            Y += 12;
            s = "Briefly explain in the space below and send a letter of explanation to the personnel department. ";
            g2d.drawString(s, 4, (int)Y);
            X = fontMetrics.stringWidth(s);
            // This row's answer rule starts 30 past the bold sentence's width and runs to width -
            // 4. The full-width rule 20 lower gives a second answer line.
            g2d.drawLine((int)X+30,(int)Y,(int)width-4,(int)Y);
            Y += 20;
            g2d.drawLine(4, (int)Y, (int)width-4, (int)Y);
            Y += 20;
            g2d.setFont(Font8);
            fontMetrics = g2d.getFontMetrics();
            s = "8. Did you participate in the State Teacher Assistance and Assessment Program (LTAAP)?";
            g2d.drawString(s, 4, (int)Y);
            Y += 20;
            X = 15;
            g2d.drawRect((int)X, (int)Y-7,7,7);
            X += 10;
            g2d.drawString("Yes", (int)X, (int)Y);
            X += 30;
            g2d.drawRect((int)X, (int)Y-7,7,7);
            X += 10;
            g2d.drawString("No", (int)X, (int)Y);
            X += 30;
            s = "When?";
            g2d.drawString(s, (int)X, (int)Y);
            X += fontMetrics.stringWidth(s)+5;
            g2d.drawLine((int)X, (int)Y, (int)X+100, (int)Y);
            X += 110;
            s = "Where?";
            g2d.drawString(s, (int)X, (int)Y);
            X += fontMetrics.stringWidth(s)+5;
            g2d.drawLine((int)X, (int)Y, (int)width-4, (int)Y);
            Y += 20;
            s = "   Did you successfully complete the program?";
            g2d.drawString(s, 4, (int)Y);
            X = fontMetrics.stringWidth(s)+30;
            g2d.drawRect((int)X, (int)Y-7,7,7);
            X += 10;
            g2d.drawString("Yes", (int)X, (int)Y);
            X += 30;
            g2d.drawRect((int)X, (int)Y-7,7,7);
            X += 10;
            g2d.drawString("No", (int)X, (int)Y);
            
            // Y resets to 460, 17 below Section XI's box bottom at 443. The release box runs from
            // 466 to 696, and the signature row, the last thing drawn, lands at 689 inside it.
            Y = 460;
            g2d.setFont(Font10);
            g2d.drawString("Section XII Release of Information", 0, (int)Y);
            Y += 6;
            g2d.drawRect(0, (int)Y, (int)width, 230);
            Y += 14;
            g2d.setFont(Font8B);
            g2d.drawString("Release of Assessment and Evaluation Information", 4, (int)Y);
            
            Y += 14;
            g2d.setFont(Font8);
            s = "La.R.S. 17:3884(D) requires that any school board wishing to hire a person who has been assessed or evaluated pursuant to the Childern First Act,";
            g2d.drawString(s, 4, (int)Y);
            Y += 12;
            s = "La.R.S. 17:3871, et seq., whether that person is already employed by that school system or not, shall request such person's assessment and evalua-";
            g2d.drawString(s, 4, (int)Y);
            Y += 12;
            s = "tion results as part of the application process. Please be advised that, as part of the mandated process, your previous assessment and evaluation";
            g2d.drawString(s, 4, (int)Y);
            Y += 12;
            s = "results will be requested. You have the opportunity to apply, review the information received, and provide any response or information you deem ";
            g2d.drawString(s, 4, (int)Y);
            Y += 12;
            s = "appropriate.";
            g2d.drawString(s, 4, (int)Y);
            
            Y += 25;
            g2d.setFont(Font8B);
            g2d.drawString("Misconduct Disclosure", 4, (int)Y);
            g2d.setFont(Font8);
            Y += 12;
            s = "I authorize you to make investigations and inquiries of my personal, employment, and other related matters as may be necessary in arriving at an";
            g2d.drawString(s, 4, (int)Y);
            Y += 12;
            s = "employment decision. I hereby release employers, schools, or persons from liability in responding to inquiries in connection with my application.";
            g2d.drawString(s, 4, (int)Y);
            Y += 12;
            s = "School boards within state reserve the right to reject an incomplete application and further reserve the right to dispose of any application which is not";
            g2d.drawString(s, 4, (int)Y);
            Y += 12;
            s = "current in a one-year period. References and personal information which become a part of this record are to be regarded as confidential and shall not";
            g2d.drawString(s, 4, (int)Y);
            Y += 12;
            s = "be revealed to me. In the event of employment, I understand that false or misleading information given in my application or interview(s) may result";
            g2d.drawString(s, 4, (int)Y);
            Y += 12;
            s = "in discharge. I understand, also, that I am required to abide by all rules and regulations of the employing authority, if employed.";
            g2d.drawString(s, 4, (int)Y);
            Y += 20;
            s = "I certify that answers given herein are true and complete to the best of my knowledge. I have read and agree with the imformation provided to me.";
            g2d.drawString(s, 4, (int)Y);
            
            Y += 30;
            X = 50;
            // The signature row refetches the bold metrics after the switch to Font8B. It places a
            // 200-point signature rule 5 past its label, then the Date label 20 past that rule's
            // end (X += 220 from the rule's start), then a 100-point date rule.
            g2d.setFont(Font8B);
            fontMetrics = g2d.getFontMetrics();
            s = "Signature ";
            g2d.drawString(s, (int)X, (int)Y);
            X += fontMetrics.stringWidth(s)+5;
            g2d.drawLine((int)X, (int)Y, (int)X+200, (int)Y);
            X += 220;
            s = "Date ";
            g2d.drawString(s, (int)X, (int)Y);
            X += fontMetrics.stringWidth(s)+5;
            g2d.drawLine((int)X, (int)Y, (int)X+100, (int)Y);
            
            
        }
        /**
         * Draws the optional page of statistical information: centered headings, an explanatory
         * paragraph, a name line, checkbox lists for ethnic background and for how the applicant
         * heard of the position, and gender and date-of-birth fields. Content is indented 25
         * points from the left, and the write-in rules end at width - 25, 515, so the margins are
         * the same on both sides.
         */
        private void printPage7(Graphics2D g2d, PageFormat pageFormat) {
            System.out.println("Print 7th page");
            double width = pageFormat.getImageableWidth();
            double height = pageFormat.getImageableHeight();
            String s = "";
            System.out.println("printable width and height: " + width + ", " + height);
            double X,Y;
            
            Y = 17;
            
            g2d.setFont(Font10B);
            FontMetrics fontMetrics = g2d.getFontMetrics();
            s = "OPTIONAL";
            // Headings are centered on the full width as (540 - w) / 2, so a heading 100 wide
            // starts at 220. The first two are measured with the Font10B metrics; the metrics are
            // refetched before the plain third line is measured.
            g2d.drawString(s, (int)((width-fontMetrics.stringWidth(s))/2.0), (int)Y);
            Y += 14;
            s = "Personal Information Form";
            g2d.drawString(s, (int)((width-fontMetrics.stringWidth(s))/2.0), (int)Y);
            g2d.setFont(Font10);
            fontMetrics = g2d.getFontMetrics();
            Y += 14;
            s = "(for statistical use only)";
            g2d.drawString(s, (int)((width-fontMetrics.stringWidth(s))/2.0), (int)Y);
            
            Y += 30;
            X = 25;
            s = "Each school district is an Equal Employment Opportunity/Affirmative Action Employer. As such, each system is";
            g2d.drawString(s, (int)X, (int)Y);
            Y += 12;
            s = "required by law to provide equal employment opportunities for all applicants without regard to race, religion,";
            g2d.drawString(s, (int)X, (int)Y);
            Y += 12;
            s = "national origin, gender, age, or disability.";
            g2d.drawString(s, (int)X, (int)Y);
            
            Y += 30;
            s = "Completion of this information is used for Equal Employment Opportunity statistics and is not related to your";
            g2d.drawString(s, (int)X, (int)Y);
            Y += 12;
            s = "application for employment. This information will be used for statistical purposes only. The information you";
            g2d.drawString(s, (int)X, (int)Y);
            Y += 12;
            s = "provide will not be included in your application file, nor in your personnel file in the event you are employed.";
            g2d.drawString(s, (int)X, (int)Y);
            Y += 12;
            s = "Thank you for providing the requested information.";
            g2d.drawString(s, (int)X, (int)Y);
            
            Y += 40;
            s = "NAME";
            g2d.drawString(s, (int)X, (int)Y);
            // The NAME rule starts 5 past the label and ends at width - 25.
            X += fontMetrics.stringWidth(s)+5;
            g2d.drawLine((int)X, (int)Y, (int)width-25, (int)Y);
            
            Y += 9;
            // Captions at fixed x 100, 250 and 400, 9 points under the NAME rule, read LAST,
            // FIRST, MIDDLE from left to right.
            s = "LAST";
            X = 100;
            g2d.drawString(s, (int)X, (int)Y);
            s = "FIRST";
            X = 250;
            g2d.drawString(s, (int)X, (int)Y);
            s = "MIDDLE";
            X = 400;
            g2d.drawString(s, (int)X, (int)Y);
            
            Y += 30;
            X = 25;
            s = "ETHNIC BACKGROUND: ";
            g2d.drawString(s, (int)X, (int)Y);
            X += fontMetrics.stringWidth(s);
            s = "Check all that apply";
            g2d.drawString(s, (int)X, (int)Y);
            
            Y += 20;
            // The ethnic-background options form two columns, at x 60 and 270, and each label sits
            // 10 right of its box.
            X = 60;
            g2d.drawRect((int)X, (int)Y-7,7,7);
            s = "WHITE(NON-HISPANIC)";
            g2d.drawString(s, (int)X+10, (int)Y);
            X = 270;
            g2d.drawRect((int)X, (int)Y-7,7,7);
            s = "AMERICAN INDIAN/ALASKAN INDIAN";
            g2d.drawString(s, (int)X+10, (int)Y);
            
            Y += 20;
            X = 60;
            g2d.drawRect((int)X, (int)Y-7,7,7);
            s = "BLACK(NON-HISPANIC)";
            g2d.drawString(s, (int)X+10, (int)Y);
            X = 270;
            g2d.drawRect((int)X, (int)Y-7,7,7);
            s = "ASIAN/PACIFIC ISLANDER";
            g2d.drawString(s, (int)X+10, (int)Y);
            
            Y += 20;
            X = 60;
            g2d.drawRect((int)X, (int)Y-7,7,7);
            s = "HISPANIC";
            g2d.drawString(s, (int)X+10, (int)Y);
            X = 270;
            g2d.drawRect((int)X, (int)Y-7,7,7);
            s = "OTHER";
            g2d.drawString(s, (int)X+10, (int)Y);
            // X += 10 + w + 5 first steps over the 10-point box-to-label offset and then the
            // label's width, so the write-in rule starts 5 past the label's end and runs to width
            // - 25. Every specify row below uses the same expression.
            X += 10 + fontMetrics.stringWidth(s)+5;
            g2d.drawLine((int)X, (int)Y, (int)width-25, (int)Y);
            
            Y += 40;
            s = "HOW DID YOU HEAR ABOUT THE POSITION FOR WHICH YOU ARE APPLYING?Check all that apply.";
            X = 25;
            g2d.drawString(s, (int)X, (int)Y);
            
            // Each source option takes its own row at x 60, 20 points below the last. The ten rows
            // run from 364 to 544 before the gender and date-of-birth rows at 584 and 624, all
            // inside the 720-point clip.
            Y += 20;
            X = 60;
            g2d.drawRect((int)X, (int)Y-7,7,7);
            s = "STATE EDUCATION DEPARTMENT WEBSITE";
            g2d.drawString(s, (int)X+10, (int)Y);
            
            Y += 20;
            X = 60;
            g2d.drawRect((int)X, (int)Y-7,7,7);
            s = "NEWPAPER/MAGAZINE (specify) ";
            g2d.drawString(s, (int)X+10, (int)Y);
            X += 10 + fontMetrics.stringWidth(s)+5;
            g2d.drawLine((int)X, (int)Y, (int)width-25, (int)Y);
            
            Y += 20;
            X = 60;
            g2d.drawRect((int)X, (int)Y-7,7,7);
            s = "COLLEGIATE CAREER SERVICES (specify) ";
            g2d.drawString(s, (int)X+10, (int)Y);
            X += 10 + fontMetrics.stringWidth(s)+5;
            g2d.drawLine((int)X, (int)Y, (int)width-25, (int)Y);
            
            Y += 20;
            X = 60;
            g2d.drawRect((int)X, (int)Y-7,7,7);
            s = "JOB REFERRAL SERVICES (specify) ";
            g2d.drawString(s, (int)X+10, (int)Y);
            X += 10 + fontMetrics.stringWidth(s)+5;
            g2d.drawLine((int)X, (int)Y, (int)width-25, (int)Y);
            
            Y += 20;
            X = 60;
            g2d.drawRect((int)X, (int)Y-7,7,7);
            s = "SCHOOL DISTRICT JOB HOTLINE";
            g2d.drawString(s, (int)X+10, (int)Y);
            
            Y += 20;
            X = 60;
            g2d.drawRect((int)X, (int)Y-7,7,7);
            s = "SCHOOL DISTRICT WEB SITE";
            g2d.drawString(s, (int)X+10, (int)Y);
            
            Y += 20;
            X = 60;
            g2d.drawRect((int)X, (int)Y-7,7,7);
            s = "OTHER SCHOOL DISTRICT RECRUITMENT EFFORTS (specify) ";
            g2d.drawString(s, (int)X+10, (int)Y);
            X += 10 + fontMetrics.stringWidth(s)+5;
            g2d.drawLine((int)X, (int)Y, (int)width-25, (int)Y);
            
            Y += 20;
            X = 60;
            g2d.drawRect((int)X, (int)Y-7,7,7);
            s = "OTHER WEB SITE (specify) ";
            g2d.drawString(s, (int)X+10, (int)Y);
            X += 10 + fontMetrics.stringWidth(s)+5;
            g2d.drawLine((int)X, (int)Y, (int)width-25, (int)Y);
            
            Y += 20;
            X = 60;
            g2d.drawRect((int)X, (int)Y-7,7,7);
            s = "COLLEAGUE/FRIEND/FAMILY";
            g2d.drawString(s, (int)X+10, (int)Y);
            
            Y += 20;
            X = 60;
            g2d.drawRect((int)X, (int)Y-7,7,7);
            s = "OTHER (specify) ";
            g2d.drawString(s, (int)X+10, (int)Y);
            X += 10 + fontMetrics.stringWidth(s)+5;
            g2d.drawLine((int)X, (int)Y, (int)width-25, (int)Y);
            
            Y += 40;
            X = 25;
            s = "GENDER: ";
            g2d.drawString(s, (int)X, (int)Y);
            // The gender boxes chain from the label: the first box 10 past its end, each option
            // label 10 right of its box, and the second box 50 past the first label's start.
            X += fontMetrics.stringWidth(s)+10;
            g2d.drawRect((int)X, (int)Y-7,7,7);
            X += 10;
            g2d.drawString("FEMALE", (int)X, (int)Y);
            X += 50;
            g2d.drawRect((int)X, (int)Y-7,7,7);
            X += 10;
            g2d.drawString("MALE", (int)X, (int)Y);
            
            Y += 40;
            X = 25;
            s = "DATE OF BIRTH";
            g2d.drawString(s, (int)X, (int)Y);
            X += fontMetrics.stringWidth(s)+5;
            g2d.drawLine((int)X, (int)Y, (int)X+150, (int)Y);
        }
    }
}
