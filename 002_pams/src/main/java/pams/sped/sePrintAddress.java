/*
 * Prints one portrait page of contact addresses for a single record as soon as an instance is
 * built. The constructor keeps the given vector and hands a one-page Book to the default printer
 * job, whose print call renders through the inner Document printable. Document draws a timestamp,
 * a centred title taken from element 0, seven rounded boxes in rows of two, three and two, and a
 * footer, then fills boxes one to seven from elements 1 to 7. Each address string is split into
 * lines by formatAddress before drawing, so the vector must hold at least eight elements whose
 * toString values are the title and seven newline-separated addresses.
 */
package pams.sped;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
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
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Printing starts inside the constructor, so building the object is the whole action; the fields
 * below are read by the inner Document during that print call.
 */
public class sePrintAddress {
        /**
         * Number of pages given to the Book and the limit print checks against; with the value 1
         * only page index 0 reports PAGE_EXISTS.
         */
        int pageCount = 1;
        /**
         * Rows per page; it only feeds a row offset in print that nothing else reads.
         */
        public static final int maxRowCount = 42;
        private Font Font16 = new Font("helvetica", Font.BOLD, 16);
        private Font Font10 = new Font("helvetica", Font.BOLD, 10);
        private Font Font9 = new Font("helvetica", Font.BOLD, 9);
        private Font Font11 = new Font("arial", Font.BOLD, 11);
        private Font Font8 = new Font("helvetica", Font.PLAIN, 8);
        private Font Font8a = new Font("arial", Font.PLAIN, 8);
        private Font Font6 = new Font("helvetica", Font.PLAIN, 6);
        private String headSubS = "";
        private String commentsS = "";
        private String districtS = "";
        private String schoolS = "";
        private Vector lineV;
        private Vector dataV;
        /**
         * Indexes 1 to 7 line up with dataV indexes 1 to 7, so the loop in print runs i = 1..7.
         * Index 0 is a filler that is never read, because dataV index 0 is the title. The array
         * length, 8, is what decides how many data elements are read.
         */
        private String []headerData =
    {"_","CONTACT INFO: ","CONTACT INFO: ","CONTACT INFO: ","CONTACT INFO: ","CONTACT INFO: ","CONTACT INFO: ","CONTACT INFO: "};
        private int lineCount = 0;
        private Image picture;

        /**
         * data is kept by reference, not copied, and is read later while the page is rendered. It
         * must have a toString-able non-null element at every index 0 to 7, or rendering stops
         * with an exception.
         */
        public sePrintAddress(Vector data) {
            System.out.println("am i calling sePrintAddress?");
            dataV = data;
            // Uses the default printer and its default page with no print dialog. Orientation is
            // forced to portrait, so the imageable offsets used in print match the paper set
            // there.
            PrinterJob printJob=PrinterJob.getPrinterJob();
            PageFormat portrait = printJob.defaultPage();
            portrait.setOrientation(PageFormat.PORTRAIT);
            Book book = new Book();
            // A single Document is registered for pageCount pages, so the printing system asks it
            // to render page index 0.
            book.append(new Document(),portrait, pageCount);
            printJob.setPageable(book);
            try {
                // print blocks until the job is spooled; any failure, including a missing printer,
                // is only written to the error stream and the constructor returns normally.
                printJob.print();
            }
            catch(Exception PrintException) {
                PrintException.printStackTrace();
            }
        }

        /**
         * Renders the address sheet. It shares the fonts, headerData and dataV of the outer
         * instance, and the two counters below persist across calls because the printing system
         * may call print more than once for the same page.
         */
        private class Document implements Printable {
            /**
             * thisPage counts distinct pages seen and lastPage remembers the last page index
             * passed in. Both start at -1, so the first call, with page 0, moves thisPage to 0.
             */
            int thisPage=-1;
            int lastPage=-1;

            Document(){}

            public int print(Graphics g,PageFormat pageFormat,int page) {
                // thisPage only advances when the page index grows, so repeated calls for the same
                // page keep the same number. For example, calls with 0, 0, 1 give thisPage 0, 0,
                // 1.
                if(lastPage < page) {
                    thisPage+=1;
                }
                lastPage = page;
                int pageBreak = 0;
                int counter = 0;
                if(thisPage >= 1) {
                    counter = maxRowCount * thisPage;
                }
                Graphics2D g2d = (Graphics2D)g;
                // The clip is set before the translate below, so it is in page coordinates and
                // covers the 540 by 720 point area that starts half an inch (36 points) in from
                // the left and top.
                g2d.setClip(36,36,540,720);
                // A fresh Paper with the same imageable area replaces the printer's, so the
                // offsets and size read next come out as 36, 36, 540 and 720 in portrait. This
                // happens whatever margins the printer reported.
                Paper p = new Paper();
                p.setImageableArea(36,36,540,720);
                pageFormat.setPaper(p);
                p = null;
                int PX =(int) pageFormat.getImageableX();
                int PY =(int) pageFormat.getImageableY();
                int WIDTH = (int) pageFormat.getImageableWidth();
                int HEIGHT = (int) pageFormat.getImageableHeight();
                double positionY = 54;
                // After this translate every coordinate below is relative to the imageable area's
                // top-left corner.
                g2d.translate(PX,PY);
                g2d.setFont(Font6);
                String curDate = currentSystemDate();
                FontMetrics fontMetrics = g2d.getFontMetrics();
                // The timestamp is right-aligned: it starts at width minus (text width plus 9),
                // then shifts 8 right, so its end sits 1 point inside the right edge, with its
                // baseline 9 points down.
                double dateX = pageFormat.getImageableWidth() - (fontMetrics.stringWidth(curDate) +9);
                g2d.drawString(curDate, (int)dateX + 8, 9);
                g2d.setFont(Font16);
                fontMetrics = g2d.getFontMetrics();
                int font16Height = fontMetrics.getHeight();
                // Centres the element 0 title with integer halves. For a 540 wide area and a 200
                // wide title, x = 270 - 100 = 170. The baseline sits 2 points below the Font16
                // line height.
                double titleX = (WIDTH/2 - fontMetrics.stringWidth(dataV.get(0).toString())/2);
                g2d.drawString(dataV.get(0).toString(), (int)titleX, font16Height +2);
                g2d.setStroke( new BasicStroke((float) 1.0));
                // The body below the title band starts at 5 + font16Height and is split into three
                // row heights of (HEIGHT - (5 + font16Height)) / 3, using integer division. For a
                // line height of 20 that is 695 / 3 = 231, so this top-left box is 270 wide and
                // 229 tall.
                RoundRectangle2D.Double studentborder = new
                RoundRectangle2D.Double(0, 5+font16Height, WIDTH/2,
                ((HEIGHT - (5+font16Height))/3) -2, 10,10);
                g2d.draw(studentborder);
                // Every box gets the same header strip: a light grey 15 point band inset 5 points
                // on each side and 3 points below the box top. Its label is drawn in black Font11
                // with the baseline 14 points below the top, at x + 8. The paint is set back to
                // black before drawing the label.
                g2d.setPaint(new Color(221,221,221));
                g2d.fillRect(5,(8+ font16Height),(WIDTH/2) -10, 15);
                g2d.setFont(Font11);
                g2d.setPaint(Color.black);
                fontMetrics = g2d.getFontMetrics();
                String studentmailS = "STUDENT MAILING";
                g2d.drawString(studentmailS, 8, (19 + font16Height));
                g2d.setStroke( new BasicStroke((float) 1.0));
                RoundRectangle2D.Double studentlocborder = new
                RoundRectangle2D.Double(WIDTH/2, 5+font16Height, WIDTH/2,
                ((HEIGHT - (5+font16Height))/3) -2, 10,10);
                g2d.draw(studentlocborder);
                g2d.setPaint(new Color(221,221,221));
                g2d.fillRect(5 + WIDTH/2,(8+ font16Height),(WIDTH/2) -10, 15);
                g2d.setFont(Font11);
                g2d.setPaint(Color.black);
                fontMetrics = g2d.getFontMetrics();
                String studentlocS = "STUDENT LOCATION";
                g2d.drawString(studentlocS, 8 + WIDTH/2, (19 + font16Height));
                g2d.setStroke( new BasicStroke((float) 1.0));
                // Middle row: three boxes each WIDTH/3 wide (180 for a 540 width), starting one
                // row height below the top row. With a line height of 20 they start at y = 25 +
                // 231 = 256 and are 227 tall.
                RoundRectangle2D.Double fathermailingborder = new
                RoundRectangle2D.Double(0, 5+font16Height + ((HEIGHT - (5+font16Height))/3),
                WIDTH/3, (((HEIGHT - (5+font16Height))/3) - 4),10,10);
                g2d.draw(fathermailingborder);
                g2d.setPaint(new Color(221,221,221));
                g2d.fillRect(5, 8+ font16Height + ((HEIGHT - (5+font16Height))/3), (WIDTH/3) -10, 15);
                g2d.setFont(Font11);
                g2d.setPaint(Color.black);
                fontMetrics = g2d.getFontMetrics();
                String birthS = "FATHER MAILING";
                g2d.drawString(birthS,8, (19 + font16Height + ((HEIGHT - (5+ font16Height))/3)));
                g2d.setStroke( new BasicStroke((float) 1.0));
                RoundRectangle2D.Double emergencyaddressborder = new
                RoundRectangle2D.Double(WIDTH/3, 5+font16Height + ((HEIGHT - (5+font16Height))/3),
                WIDTH/3, (((HEIGHT - (5+font16Height))/3) - 4),10,10);
                g2d.draw(emergencyaddressborder);
                g2d.setPaint(new Color(221,221,221));
                g2d.fillRect((WIDTH/3 +5),(8+ font16Height + ((HEIGHT - (5+font16Height))/3)),(WIDTH/3) -10, 15);
                g2d.setFont(Font11);
                g2d.setPaint(Color.black);
                fontMetrics = g2d.getFontMetrics();
                String emergencyS = "EMERGENCY";
                g2d.drawString(emergencyS, WIDTH/3 + 8, (19 + font16Height + ((HEIGHT - (5+ font16Height))/3)));
                g2d.setStroke( new BasicStroke((float) 1.0));
                RoundRectangle2D.Double pgmailborder = new
                RoundRectangle2D.Double(2*WIDTH/3, 5+ font16Height + ((HEIGHT - (5+ font16Height))/3),
                WIDTH/3, (((HEIGHT - (5+ font16Height))/3) - 4),10,10);
                g2d.draw(pgmailborder);
                g2d.setPaint(new Color(221,221,221));
                g2d.fillRect(2*WIDTH/3 + 5,(8+ font16Height + ((HEIGHT - (5+ font16Height))/3)),(WIDTH/3) -10, 15);
                g2d.setFont(Font11);
                g2d.setPaint(Color.black);
                fontMetrics = g2d.getFontMetrics();
                String pgmailS = "PARENT/GUARDIAN MAILING";
                g2d.drawString(pgmailS, 2*WIDTH/3 + 8, (19 + font16Height + ((HEIGHT - (5+ font16Height))/3)));
                g2d.setStroke( new BasicStroke((float) 1.0));
                // Bottom row: two half-width boxes starting two row heights down minus 2. With a
                // line height of 20 that is 25 + 1390/3 - 2 = 486, with height 231 - 10 = 221.
                RoundRectangle2D.Double guardlocborder = new
                RoundRectangle2D.Double(0, 5+ font16Height + (2*(HEIGHT - (5+ font16Height))/3)-2,
                WIDTH/2, ((HEIGHT - (5+ font16Height))/3) - 10,10,10);
                g2d.draw(guardlocborder);
                g2d.setPaint(new Color(221,221,221));
                g2d.fillRect(5,(8+ font16Height + (2*(HEIGHT - (5+ font16Height))/3) - 2),
                (WIDTH/2) -10, 15);
                g2d.setFont(Font11);
                g2d.setPaint(Color.black);
                fontMetrics = g2d.getFontMetrics();
                String plglocS = "PARENT/ GUARDIAN LOCATION";
                g2d.drawString(plglocS, 8, (19 + font16Height + (2*(HEIGHT - (5+ font16Height))/3) - 2));
                g2d.setStroke( new BasicStroke((float) 1.0));
                RoundRectangle2D.Double resborder = new
                RoundRectangle2D.Double(WIDTH/2, 5+ font16Height + (2*(HEIGHT - (5+ font16Height))/3) - 2,
                WIDTH/2, ((HEIGHT - (5+ font16Height))/3) - 10,10,10);
                g2d.draw(resborder);
                g2d.setPaint(new Color(221,221,221));
                g2d.fillRect(WIDTH/2 + 5,(8+ font16Height + (2*(HEIGHT - (5+ font16Height))/3) - 2),
                (WIDTH/2) -10, 15);
                g2d.setFont(Font11);
                g2d.setPaint(Color.black);
                fontMetrics = g2d.getFontMetrics();
                String mommailS = "MOTHER MAILING";
                g2d.drawString(mommailS, (WIDTH/2) +8,
                (19 + font16Height + (2*(HEIGHT - (5+ font16Height))/3) - 2));
                g2d.setFont(Font6);
                fontMetrics = g2d.getFontMetrics();
                String ADD_LINE = "ADDRESSES by Samplesoft - Software that Empowers Educators.";
                // Footer in Font6, with its baseline 5 points above the bottom of the imageable
                // area.
                g2d.drawString(ADD_LINE, 0, ((int)pageFormat.getImageableHeight() - 5));
                positionY += 50;
                int dataSize = headerData.length;
                String tempHeader = "";
                String tempData = "";
                // Baseline for the first text line in the top row boxes, 50 points below the title
                // line height, which keeps it under the grey header strip.
                int row1Y = 50 + font16Height;
                int column1Y = HEIGHT/6 + 20;
                // Baselines for the middle and bottom row contents come from HEIGHT alone, not
                // from the box geometry. For HEIGHT 720 they are 300 and 530, which leaves them
                // below the header strips at about 270 and 500 when the title line height is near
                // 20.
                int column2Y = HEIGHT/3 + 60;
                int column3Y = 2*HEIGHT/3 + 50;
                int row1X = 35;
                // Left edges for text: 8 for the left box of each row, WIDTH/2 + 8 (278) for right
                // half boxes, and WIDTH/3 + 8 (188) and 2*WIDTH/3 + 8 (368) for the middle row's
                // centre and right boxes.
                int column1X = WIDTH/3 - 65;
                int column2X = WIDTH/2 + 8;
                int column3X = 8;
                int column4X = WIDTH/3 +8;
                int column5X = 2*WIDTH/3 + 8;
                int column6X = WIDTH/2 +8;


                int addressXpos = 0;
                Vector tempVector = new Vector(1,1);
                System.out.println("dataSize = " + dataSize);
                // The index i picks both the header text and the box. 1 and 2 fill the top row
                // left and right, 3 to 5 fill the middle row left to right, 6 fills the bottom
                // left, and 7 falls to the final else for the bottom right.
                for(int i = 1; i < dataSize; i++) {
                    tempHeader = headerData[i];
                    // The value's toString is split into lines; an element with no non-newline
                    // text yields an empty vector and its box stays blank below its label.
                    tempData = dataV.get(i).toString();
                    if(i == 1) {
                        tempVector = formatAddress(tempData);
                        if(tempVector.size() > 0) {
                            g2d.setFont(Font9);
                            fontMetrics = g2d.getFontMetrics();
                            // spacer is the width, in Font9, of the header plus three spaces.
                            // Later lines are indented by it so they roughly line up under the
                            // first address line that follows the header.
                            int spacer = fontMetrics.stringWidth(tempHeader + "   ");
                            // The header and the first address line share one baseline. The whole
                            // string is plain 8 point and only the header characters are bold 9
                            // point, because the second attribute covers the range 0 to header
                            // length.
                            AttributedString bold = new AttributedString(tempHeader + "   " +tempVector.elementAt(0));
                            bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.PLAIN, 8));
                            bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.BOLD, 9), 0, tempHeader.length());
                            // The render context is built with a null transform and antialiasing
                            // and fractional metrics on. The layout is measured in that context
                            // and then drawn at the box's text origin.
                            TextLayout printLayout = new TextLayout(bold.getIterator(), new FontRenderContext(null,true, true));
                            printLayout.draw(g2d, column3X, row1Y);
                            g2d.setFont(Font8a);
                            // Remaining lines, from index 1, follow 20 points apart, so a four
                            // line address with the first on row1Y puts the last at row1Y + 60.
                            // Lines are not clipped to the box height.
                            int ycounter = (row1Y + 20);
                            int vectorcounter = 1;
                            while(vectorcounter < tempVector.size()) {
                                g2d.drawString((String)tempVector.elementAt(vectorcounter),
                                (column3X + spacer),ycounter);
                                vectorcounter++;
                                ycounter = ycounter+20;
                            }
                        }
                    }
                    else if(i == 2) {
                        tempVector = formatAddress(tempData);
                        if(tempVector.size() > 0) {
                            g2d.setFont(Font9);
                            fontMetrics = g2d.getFontMetrics();
                            int spacer = fontMetrics.stringWidth(tempHeader + "   ");
                            AttributedString bold = new AttributedString(tempHeader + "   " +tempVector.elementAt(0));
                            bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.PLAIN, 8));
                            bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.BOLD, 9), 0, tempHeader.length());
                            TextLayout printLayout = new TextLayout(bold.getIterator(), new FontRenderContext(null,true, true));
                            printLayout.draw(g2d, column2X, row1Y);
                            g2d.setFont(Font8a);
                            int ycounter = (row1Y + 20);
                            int vectorcounter = 1;
                            while(vectorcounter < tempVector.size()) {
                                g2d.drawString((String)tempVector.elementAt(vectorcounter),
                                (column2X + spacer),ycounter);
                                vectorcounter++;
                                ycounter = ycounter+20;
                            }
                        }
                    }
                    else if(i == 3) {
                        // Middle row boxes, cases 3 to 5, use a different layout. The header is
                        // drawn alone on the row's baseline, and every address line, including the
                        // first, goes below it, indented a fixed 20 points.
                        tempVector = formatAddress(tempData);
                        if(tempVector.size() > 0) {
                            g2d.setFont(Font9);
                            fontMetrics = g2d.getFontMetrics();
                            int spacer = fontMetrics.stringWidth(tempHeader);
                            AttributedString bold = new AttributedString(tempHeader);
                            bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.PLAIN, 8));
                            bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.BOLD, 9), 0, tempHeader.length());
                            TextLayout printLayout = new TextLayout(bold.getIterator(), new FontRenderContext(null,true, true));
                            printLayout.draw(g2d, column3X, column2Y);
                            g2d.setFont(Font8a);
                            int ycounter = (column2Y + 20);
                            // Starts at 0 because the first address line was not placed beside the
                            // header in these three cases.
                            int vectorcounter = 0;
                            while(vectorcounter < tempVector.size()) {
                                g2d.drawString((String)tempVector.elementAt(vectorcounter),
                                (column3X + 20),ycounter);
                                vectorcounter++;
                                ycounter = ycounter+20;
                            }
                        }
                    }
                    else if(i == 4) {
                        tempVector = formatAddress(tempData);
                        if(tempVector.size() > 0) {
                            g2d.setFont(Font9);
                            fontMetrics = g2d.getFontMetrics();
                            int spacer = fontMetrics.stringWidth(tempHeader);
                            AttributedString bold = new AttributedString(tempHeader);
                            bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.PLAIN, 8));
                            bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.BOLD, 9), 0, tempHeader.length());
                            TextLayout printLayout = new TextLayout(bold.getIterator(), new FontRenderContext(null,true, true));
                            printLayout.draw(g2d, column4X, column2Y);
                            g2d.setFont(Font8a);
                            int ycounter = (column2Y + 20);
                            int vectorcounter = 0;
                            while(vectorcounter < tempVector.size()) {
                                g2d.drawString((String)tempVector.elementAt(vectorcounter),
                                (column4X + 20),ycounter);
                                vectorcounter++;
                                ycounter = ycounter+20;
                            }
                        }
                    }
                    else if(i == 5) {
                        tempVector = formatAddress(tempData);
                        if(tempVector.size() > 0) {
                            g2d.setFont(Font9);
                            fontMetrics = g2d.getFontMetrics();
                            int spacer = fontMetrics.stringWidth(tempHeader);
                            AttributedString bold = new AttributedString(tempHeader);
                            bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.PLAIN, 8));
                            bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.BOLD, 9), 0, tempHeader.length());
                            TextLayout printLayout = new TextLayout(bold.getIterator(), new FontRenderContext(null,true, true));
                            printLayout.draw(g2d, column5X, column2Y);
                            g2d.setFont(Font8a);
                            int ycounter = (column2Y + 20);
                            int vectorcounter = 0;
                            while(vectorcounter < tempVector.size()) {
                                g2d.drawString((String)tempVector.elementAt(vectorcounter),
                                (column5X + 20),ycounter);
                                vectorcounter++;
                                ycounter = ycounter+20;
                            }
                        }
                    }
                    else if(i == 6) {
                        // Bottom left box uses the same inline header layout as the top row, on
                        // the column3Y baseline.
                        tempVector = formatAddress(tempData);
                        if(tempVector.size() > 0) {
                            g2d.setFont(Font9);
                            fontMetrics = g2d.getFontMetrics();
                            int spacer = fontMetrics.stringWidth(tempHeader + "   ");
                            AttributedString bold = new AttributedString(tempHeader + "   " +tempVector.elementAt(0));
                            bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.PLAIN, 8));
                            bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.BOLD, 9), 0, tempHeader.length());
                            TextLayout printLayout = new TextLayout(bold.getIterator(), new FontRenderContext(null,true, true));
                            printLayout.draw(g2d, column3X, column3Y);
                            g2d.setFont(Font8a);
                            int ycounter = column3Y + 20;
                            int vectorcounter = 1;
                            while(vectorcounter < tempVector.size()) {
                                g2d.drawString((String)tempVector.elementAt(vectorcounter),
                                (column3X + spacer),ycounter);
                                vectorcounter++;
                                ycounter = ycounter+20;
                            }
                        }
                    }
                    else {
                        // Reached only for i = 7, the last headerData index, and fills the bottom
                        // right box at WIDTH/2 + 8 on the column3Y baseline.
                        tempVector = formatAddress(tempData);
                        if(tempVector.size() > 0) {
                            g2d.setFont(Font9);
                            fontMetrics = g2d.getFontMetrics();
                            int spacer = fontMetrics.stringWidth(tempHeader + "   ");
                            AttributedString bold = new AttributedString(tempHeader + "   " +tempVector.elementAt(0));
                            bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.PLAIN, 8));
                            bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.BOLD, 9), 0, tempHeader.length());
                            TextLayout printLayout = new TextLayout(bold.getIterator(), new FontRenderContext(null,true, true));
                            printLayout.draw(g2d, column6X, column3Y);
                            g2d.setFont(Font8a);
                            int ycounter = (column3Y + 20);
                            int vectorcounter = 1;
                            while(vectorcounter < tempVector.size()) {
                                g2d.drawString((String)tempVector.elementAt(vectorcounter),
                                (column6X + spacer),ycounter);
                                vectorcounter++;
                                ycounter = ycounter+20;
                            }
                        }
                    }
                }
                // With pageCount 1, the first distinct page (thisPage 0) reports PAGE_EXISTS and
                // any later distinct page reports NO_SUCH_PAGE. The drawing above happens either
                // way, before the return.
                if(thisPage >= pageCount)
                return NO_SUCH_PAGE;
                else
                return PAGE_EXISTS;

            }

            // Splits a multi-line address into trimmed lines.
            private Vector formatAddress(String Address) {
                // StringTokenizer treats consecutive newlines as one separator, so blank lines
                // vanish. A line of only spaces still becomes an empty entry after trim, and an
                // input with no newline gives a single-element vector.
                StringTokenizer st = new StringTokenizer(Address,"\n");
                Vector AddressVector = new Vector(1,1);
                while(st.hasMoreTokens()) {
                    // Trimming also removes a trailing carriage return, so CRLF separated
                    // addresses give the same lines as LF ones.
                    AddressVector.add(st.nextToken().trim());
                }
                return AddressVector;
            }

            /**
             * Builds the timestamp from a MM/dd/yyyy date, a space, and a time in the " hh:mm:ss "
             * pattern. The result has two spaces between date and time and ends with a space, and
             * hh is the 12-hour clock with no AM/PM marker.
             */
            private String currentSystemDate() {
                String repdate = null;
                String reptime = null;
                java.text.SimpleDateFormat dateform = new java.text.SimpleDateFormat();
                java.text.SimpleDateFormat timeform = new java.text.SimpleDateFormat();
                String dateformat = "MM/dd/yyyy";
                String timeformat = " hh:mm:ss ";
                String currtime = null;
                String currdate = null;

                java.util.GregorianCalendar realDate = new java.util.GregorianCalendar();
                // The clock is moved 3 seconds ahead before formatting, so the printed time is 3
                // seconds after the moment print runs.
                realDate.add(java.util.Calendar.SECOND,3);
                dateform.applyPattern(dateformat);
                currdate = dateform.format(realDate.getTime());
                timeform.applyPattern(timeformat);
                currtime = timeform.format(realDate.getTime());
                // Both parts come from the same Calendar instant, so the date and time always
                // agree even if the call crosses a second or midnight boundary.
                repdate = currdate + " " + currtime;
                return repdate;
            }

        }
    }
