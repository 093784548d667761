/*
 * Prints a multi-page landscape summary report through java.awt.print, built from a JTable of
 * evaluation figures with one table row per personnel category. The constructor shows a setup hint
 * and lets the user pick a page format. It then computes the page count and gives the PrinterJob a
 * Book holding a single Document printable for every page. The printing system calls
 * Document.print for each page index. That method sends the index to the cover page, to a group of
 * three column-range pages (AC, DJ, KP) for each block of 16 rows, or to the closing attachment
 * page. The cover page also reads the district's sponsor record from the database and stores the
 * district name, which the other pages read for their headers.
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
import java.awt.print.Printable;
import java.awt.print.PrinterJob;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.JTable;

import pams.misc.PAMSFrame;

public class PrintEval
{
    /**
     * Total pages in the job, set by the constructor before the Book is built. Document reads this
     * outer field directly, both to route page indexes and to print the "Page n of m" footers.
     */
    private int pageCount;
    /**
     * Shared fonts, named by point size, with B marking the bold ones; each page method switches
     * between them with setFont before measuring text.
     */
    private Font Font16 = new Font("helvetica", Font.BOLD, 16);
    private Font Font14B = new Font("helvetica", Font.BOLD, 14);
    private Font Font14 = new Font("helvetica", Font.PLAIN, 14);
    private Font Font12 = new Font("helvetica", Font.PLAIN, 12);
    private Font Font10B = new Font("helvetica", Font.BOLD, 10);
    private Font Font10 = new Font("helvetica", Font.PLAIN, 10);
    private Font Font8B = new Font("helvetica", Font.BOLD, 8);
    private Font Font8 = new Font("helvetica", Font.PLAIN, 8);
    private Color shadeC = new Color(230, 255, 232);
    /**
     * Source of the printed figures: columns 0-17 fill the AC pages, 18-31 the DJ pages and 32-43
     * the KP pages, so the table must have at least 44 columns.
     */
    private JTable tb;
    /**
     * Row labels that run parallel to the table rows: entry i labels table row i on every data
     * page, and all entries, up to 44, are listed on the attachment page.
     */
    private Vector listV;
    /**
     * District code bound as the only parameter of the sponsor query on the cover page.
     */
    private String district = "";
    /**
     * Start year as text; titles parse it and add one, so year N prints as the span "N - N+1", and
     * a value that does not parse as an integer changes what the titles show.
     */
    private String year = "";
    /**
     * Only handed to Document at construction, while it is still empty; the name that appears on
     * the pages lives in Document's own field.
     */
    private String districtName = "";

    /**
     * Builds and runs the whole print job. listV must hold at least as many entries as the table
     * has rows, in the same order, because every data page draws listV.get(i) as the label of
     * table row i.
     */
    public PrintEval(JTable tb, Vector listV, String district, String year)
    {
        this.tb = tb;
        this.listV = listV;
        this.district = district;
        this.year = year;
        PrinterJob printJob = PrinterJob.getPrinterJob();

        PageFormat page = printJob.defaultPage();
        // The hint dialog blocks until it is dismissed, before the page dialog opens. The page
        // methods draw at fixed coordinates out to x = 945, so they rely on the wide imageable
        // area that the advised legal landscape format with small margins gives.
        String msg = "<html><"+"<font color = \"#ff6600\"><font size=\"4\"><font face=\"Arial\"><b>";
        msg += "<p>For good print quality, please follow: </p>";
        msg += "<p>1. select paper size to be <u>legal </u> and orientation to be <u>landscape</u>.</p>";
        msg += "<p>2. select all margins to be <u>0.2</u></p>";
        msg += "</b></font></html>";
        JOptionPane.showMessageDialog(null, msg, "Print Instruction", JOptionPane.INFORMATION_MESSAGE);

        // The format returned here is the one every page of the Book is laid out with; a null
        // result ends the constructor before any Book is built.
        page = printJob.pageDialog(page);
        if (page == null) return;

        Book book = new Book();
        // Must match Document.maxRow, because both the page count here and the block of rows each
        // data page prints are derived from 16 rows per page.
        int maxRow = 16;

        // count pages from the total number of table rows
        pageCount = tb.getRowCount()/maxRow;
        // Rounds the block count up, so a partly filled last block still gets its pages; for
        // example 35 rows give 35/16 = 2, and the remainder 3 raises it to 3 blocks.
        if (tb.getRowCount() % maxRow != 0)
        {
            pageCount++;
        }
        // Continuing the example, 3 blocks give 3*3+2 = 11 pages: index 0 is the cover, 1-9 are
        // data pages, and 10 is the attachment. An empty table gives 2 pages, the cover and the
        // attachment.
        pageCount = pageCount*3+2; // 2 for page one and last page; 3 per block of rows: ac, dj, kp
        // districtName is still empty at this point, and Document keeps its own copy of it. A
        // single Book entry covers all pageCount pages with the same Printable and page format.
        book.append(new Document(tb, districtName, year), page, pageCount);
        printJob.setPageable(book);
        // printDialog returns false when the user cancels, and then nothing is sent to the
        // printer.
        if (printJob.printDialog())
        {
            try
            {
                printJob.print();
                System.out.println("After Print");
            }
            catch (Exception ex)
            {
                // Printing failures are only written to standard error; the user sees no message.
                ex.printStackTrace();
            }

        }

    }

    /**
     * Printable that renders every page of the job. print chooses the page kind from the index,
     * and each private method draws one kind from scratch at fixed point coordinates, relative to
     * the translated imageable origin.
     */
    private class Document implements Printable
    {
        /**
         * Row count captured once at construction, so the data loops use the size the table had
         * when printing began.
         */
        int totalRow;
        JTable tb;
        /**
         * Rows per data page. Every AC, DJ and KP page rules exactly this many rows, whether or
         * not data fills them.
         */
        int maxRow = 16;
        /**
         * Shadows the outer field. It starts empty and printPage1 overwrites it with the sponsor
         * name, so the other pages show the name only once page 0 has been drawn by this Document.
         */
        String districtName = "";
        String year = "";

        Document(JTable tb, String districtName, String year)
        {
            this.tb = tb;
            totalRow = tb.getRowCount();
            this.districtName = districtName;
            this.year = year;
        }

        /**
         * The printing system may call this more than once for the same index, so each call
         * redraws the whole page. For page 0 that includes a fresh database query.
         */
        public int print(Graphics g, PageFormat pageFormat, int pageIndex)
        {
            System.out.println("pageIndex: " + pageIndex);
            Graphics2D g2d = (Graphics2D)g;
            // Translating to the imageable origin makes every later coordinate an offset inside
            // the chosen margins.
            g2d.translate(pageFormat.getImageableX(), pageFormat.getImageableY());
            g2d.setPaint(Color.black);
            g2d.setStroke(new BasicStroke(1.0f));

            // Index pageCount is one past the last page and tells the printing system the job is
            // finished.
            if (pageIndex == pageCount)
            {
                return this.NO_SUCH_PAGE;
            }
            if (pageIndex == 0) // page 1
            {
                printPage1(g2d, pageFormat);
                return this.PAGE_EXISTS;
            }
            // This test must come before the modulo tests. pageCount-1 equals 3*blocks+1, so
            // without it the last index would have remainder 1 and print as an AC page.
            if (pageIndex == pageCount-1) // last page
            {
                printLastPage(g2d, pageFormat);
                return this.PAGE_EXISTS;
            }

            // Data pages run from index 1 to pageCount-2 in threes. With 2 blocks, indices 1, 2
            // and 3 are the AC, DJ and KP pages for rows 0-15, and 4, 5 and 6 are the same for
            // rows 16-31.
            if (pageIndex % 3 == 1) // start ac page
            {
                printAC(g2d, pageFormat, pageIndex);
                return this.PAGE_EXISTS;
            }
            if (pageIndex % 3 == 2) // start dj page
            {
                printDJ(g2d, pageFormat, pageIndex);
                return this.PAGE_EXISTS;
            }
            if (pageIndex % 3 == 0) //kp page
            {
                printKP(g2d, pageFormat, pageIndex);
                return this.PAGE_EXISTS;
            }

            return this.NO_SUCH_PAGE;
        }

        /**
         * Draws the cover page. It also fills districtName from the database, and the header of
         * every other page reads that field.
         */
        private void printPage1(Graphics2D g2d, PageFormat pageFormat)
        {
            System.out.println("Print first page");
            double width = pageFormat.getImageableWidth();
            double height = pageFormat.getImageableHeight();
            double myX = pageFormat.getImageableX();
            double myY = pageFormat.getImageableY();
            System.out.println("printable X, Y, width, height: " + myX + ", " + myY + ", " + width + ", " + height);

            g2d.setFont(Font16);
            FontMetrics fontMetrics = g2d.getFontMetrics();
            String s = "LOCAL PERSONNEL EVALUATION PROGRAM SUMMARY REPORT";
            // Centres the title between 50-point side margins. For example, width 900 and text
            // width 400 give 50 + (900-100-400)/2 = 250.
            double X = 50 + (width-100-fontMetrics.stringWidth(s))/2;
            double Y = 50;
            g2d.drawString(s, (int) X, (int) Y);
            Y += 22;
            // If year does not parse as an integer, the method returns after the main title and
            // the rest of the cover stays blank.
            try
            {
                s = "School Year " + year + " - " + (Integer.parseInt(year)+1);
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
                return;
            }
            g2d.setFont(Font14B);
            fontMetrics = g2d.getFontMetrics();
            X = 50 + (width-100-fontMetrics.stringWidth(s))/2;
            g2d.drawString(s, (int) X, (int) Y);


            //get data
            String address = "";
            String city = "";
            String zip = "";
            String date = "";
            String phone = "";
            // Reads the district's sponsor record. Only the first matching row is used, and when
            // no row matches, name, address, city, zip and phone stay empty.
            String SQL = "select spname, sppaddress1, sppaddress2, sppcity, sppzip, spphone1, spphone2 from sponsor where " +
                    "spdistrict = ? and spschool = '700'";
            try
            {
                Connection conn = PAMSFrame.getConnection();
                PreparedStatement stmt = conn.prepareStatement(SQL);
                stmt.setString(1, district);
                ResultSet rs = stmt.executeQuery();
                // first moves to the first row and returns false when the query found nothing.
                if (rs.first())
                {
                    DBValue dbVal = new DBValue();
                    districtName = dbVal.getCode(rs, "spname");
                    // trim removes the joining space at the ends, for example when the second
                    // address line is empty. The phone parts are joined the same way but not
                    // trimmed.
                    address = dbVal.getCode(rs, "sppaddress1") + " " + dbVal.getCode(rs, "sppaddress2");
                    address = address.trim();
                    city = dbVal.getCode(rs, "sppcity");
                    zip = dbVal.getCode(rs, "sppzip");
                    phone = dbVal.getCode(rs, "spphone1") + " " + dbVal.getCode(rs, "spphone2");
                }
                // The report date is today's date in yyyy-MM-dd form. Because it is set inside the
                // try after the query, a failed query also leaves the date cell empty.
                Date today = new Date();
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                date = sdf.format(today);

            }
            catch (Exception ex)
            {
                // On any error the message is logged and shown in a dialog. The page is still
                // drawn with whatever values were read before the failure.
                ex.printStackTrace();
                System.out.println("SQL: " + SQL);
                JOptionPane.showMessageDialog(null, "Error: " + ex.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);

            }

            // print text field
            Y += 60;
            // Remembers the top of the field block, so the certification text on the right starts
            // at the same height.
            double lastY = Y;
            g2d.setFont(Font12);
            fontMetrics = g2d.getFontMetrics();
            int lineStart;
            int lineEnd;
            // Fixed length of the underlines for the field values, in points.
            int lineLen = 250;
            X = 50;
            s = "Name of System: ";
            g2d.drawString(s, (int) X, (int) Y);
            X += fontMetrics.stringWidth(s);
            // lineStart comes from the width of the first label, so all four values and underlines
            // share the same x, just after "Name of System: ".
            lineStart = (int) X;
            lineEnd = lineStart + lineLen;
            g2d.drawString(districtName, (int) X, (int) Y);
            // Underlines sit 3 points below the text baseline, so descenders do not touch the
            // line.
            g2d.drawLine(lineStart, (int) Y+3, lineEnd, (int) Y+3);

            Y += 40;
            X = 50;
            s = "Address: ";
            g2d.drawString(s, (int) X, (int) Y);
            g2d.drawString(address, lineStart, (int) Y);
            g2d.drawLine(lineStart, (int) Y+3, lineEnd, (int) Y+3);

            Y += 40;
            X = 50;
            s = "City/Town: ";
            g2d.drawString(s, (int) X, (int) Y);
            g2d.drawString(city, lineStart, (int) Y);
            g2d.drawLine(lineStart, (int) Y+3, lineEnd, (int) Y+3);

            Y += 40;
            X = 50;
            s = "Zip Code: ";
            g2d.drawString(s, (int) X, (int) Y);
            g2d.drawString(zip, lineStart, (int) Y);
            g2d.drawLine(lineStart, (int) Y+3, lineEnd, (int) Y+3);

            // Mirrors the left block around the page centre. For example, width 900 gives centre
            // 450; with lineEnd 400, marginToCenter is 50 and the right block starts at x = 500,
            // as far right of the centre as the underlines end left of it.
            int marginToCenter = (int) (0.5*width) - lineEnd;
            X = 0.5*width + marginToCenter;
            Y = lastY;
            System.out.println("X, Y: " + X + ", " + Y);
            s = "Certification: I certify that the information given in this report is ";
            g2d.drawString(s, (int) X, (int) Y);
            Y += 20;
            s = "correct ad true to the best of my knowledge. Willfully falsifying";
            g2d.drawString(s, (int) X, (int) Y);
            Y += 20;
            s = "statements and/or data contained in this report is punishable by";
            g2d.drawString(s, (int) X, (int) Y);
            Y += 20;
            s = "law, U.S. Code, Title 18, Section 1001.";
            g2d.drawString(s, (int) X, (int) Y);

            Y += 60;
            s = "Signature: ";
            // The signature line starts right after the label. The second signature reuses
            // lineStart and lineEnd because its label is the same text.
            lineStart = (int) (X + fontMetrics.stringWidth(s));
            lineEnd = lineStart + lineLen;
            g2d.drawString(s, (int) X, (int) Y);
            // This line is drawn at the baseline itself, and the role caption goes 15 points
            // lower, indented 40 points from the line start.
            g2d.drawLine(lineStart, (int) Y, lineEnd, (int) Y);
            Y += 15;
            s = "School Board President";
            g2d.drawString(s, lineStart + 40, (int) Y);

            Y += 60;
            s = "Signature: ";
            g2d.drawString(s, (int) X, (int) Y);
          	g2d.drawLine(lineStart, (int) Y, lineEnd, (int) Y);
            Y += 15;
            s = "School Board Superintendent";
            g2d.drawString(s, lineStart + 40, (int) Y);

            //draw table:
            Y += 60;
            // Contact grid with fixed column edges at x = 50, 150, 350, 700 and width-50, and two
            // rows of 50 points: a heading row, then a value row.
            g2d.drawLine(50, (int) Y, (int) width - 50, (int) Y);
            g2d.drawLine(50, (int) Y, 50, (int) Y + 100);
            g2d.drawLine(150, (int) Y, 150, (int) Y + 100);
            g2d.drawLine(350, (int) Y, 350, (int) Y + 100);
            g2d.drawLine(700, (int) Y, 700, (int) Y + 100);
            g2d.drawLine((int)width - 50, (int) Y, (int)width - 50, (int) Y + 100);

            Y += 50;
            g2d.drawLine(50, (int) Y, (int) width - 50, (int) Y);
            s = "Date";
            fontMetrics = g2d.getFontMetrics();
            // Each heading is centred by adding half of (column width - text width) to the
            // column's left edge. One-line headings sit 20 points above the row bottom, and
            // two-line headings at 30 and 8 points above it.
            g2d.drawString(s, (int)(50 + (100-fontMetrics.stringWidth(s))*1.0/2), (int)Y-20);
            s = "Telephone Number";
            g2d.drawString(s, (int)(150 + (200-fontMetrics.stringWidth(s))*1.0/2), (int)Y-30);
            s = "(Include Area Code)";
            g2d.drawString(s, (int)(150 + (200-fontMetrics.stringWidth(s))*1.0/2), (int)Y-8);
            s = "Typed Name/Title of Person";
            g2d.drawString(s, (int)(350 + (350-fontMetrics.stringWidth(s))*1.0/2), (int)Y-30);
            s = "Responsible for Report";
            g2d.drawString(s, (int)(350 + (350-fontMetrics.stringWidth(s))*1.0/2), (int)Y-8);
            s = "Signature";
            g2d.drawString(s, (int)(700 + (229-fontMetrics.stringWidth(s))*1.0/2), (int)Y-20);

            Y += 50;
            g2d.drawLine(50, (int) Y, (int) width - 50, (int) Y);
            // Only the date and phone cells are filled. The name/title and signature cells are
            // left empty.
            g2d.drawString(date, (int)(50 + (100-fontMetrics.stringWidth(date))*1.0/2), (int)Y-20);
            g2d.drawString(phone, (int)(150 + (200-fontMetrics.stringWidth(phone))*1.0/2), (int)Y-20);

            Y += 30;
            g2d.setFont(Font8);
            fontMetrics = g2d.getFontMetrics();
            s = "software empowered by Vendorix";
            // Footer used on every page: the credit line is centred over the 915-point span
            // starting at x = 30, and the page number is right-aligned to end at x = 945.
            g2d.drawString(s, 30 + (915-fontMetrics.stringWidth(s))/2, (int) Y);
            s = "Page 1" + " of " + pageCount;
            g2d.drawString(s, 945 - fontMetrics.stringWidth(s), (int) Y);
        }


        // col (0 - 17) , (A - C)
        private void printAC(Graphics2D g2d, PageFormat pageFormat, int pageIndex)
        {
            // The imageable values are only logged here. After the translate in print, layout uses
            // fixed offsets, and width only serves centring.
            int width = (int) pageFormat.getImageableWidth();
            int height = (int) pageFormat.getImageableHeight();
            int myX = (int) pageFormat.getImageableX();
            int myY = (int) pageFormat.getImageableY();
            System.out.println("printable X, Y, width, height: " + myX + ", " + myY + ", " + width + ", " + height);

            g2d.setFont(Font14);
            FontMetrics fontMetrics = g2d.getFontMetrics();
            // The district header sits 50 points right of the page centre, near the top.
            myX = width/2 + 50;
            myY = 40;
            String s = "Name of System: ";
            g2d.drawString(s, myX, myY);
            int lineStart = myX + fontMetrics.stringWidth(s) + 2;
            int lineEnd = lineStart + 200;
            g2d.drawLine(lineStart, myY , lineEnd, myY);
            // The name is drawn 3 points above its underline; it is empty if page 0 has not yet
            // been rendered by this Document.
            g2d.drawString(districtName, lineStart, myY-3);
            myY += 30;
            // If year does not parse, s keeps the "Name of System: " label, and that text is what
            // gets drawn as the centred title.
            try
            {
                s = "PERSONNEL EVALUATION SUMMARY REPORT " + year + " - " + (Integer.parseInt(year)+1);
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
            }
            g2d.setFont(Font16);
            fontMetrics = g2d.getFontMetrics();
            myX = (width - fontMetrics.stringWidth(s))/2;
            g2d.drawString(s, myX, myY);

            //draw table lines, start with left top, horizontal first.
            myY += 20;
            // The table spans x = 30 to hEnd = 945, that is 150 points of category labels plus 765
            // points of data columns.
            myX = 30;
            int hEnd = myX + 915;
            // 357 = 21 ruled rows of 17 points: 5 header rows plus the 16 data rows.
            int vEnd = myY + 357;
            g2d.drawLine(myX, myY, hEnd , myY);
            g2d.drawLine(myX, myY, myX, vEnd);
            // Group edges at 180, 445, 565 and 945 give the category column 150, group A 265, B
            // 120 and C 380 points.
            myX += 150;
            g2d.drawLine(myX, myY, myX, vEnd);
            // A second rule 2 points left of each group edge, drawn only through the 85-point
            // header (5 x 17), doubles the group borders there.
            g2d.drawLine(myX-2, myY, myX-2, myY+85);
            myX += 265;
            g2d.drawLine(myX, myY, myX, vEnd);
            g2d.drawLine(myX-2, myY, myX-2, myY+85);
            myX += 120;
            g2d.drawLine(myX, myY, myX, vEnd);
            g2d.drawLine(myX-2, myY, myX-2, myY+85);
            myX += 380;
            g2d.drawLine(myX, myY, myX, vEnd);

            // A-C row
            myX = 30;
            // Each heading row is 17 points high; text baselines sit at or just above the row
            // bottom.
            myY += 17;
            g2d.setFont(Font12);
            fontMetrics = g2d.getFontMetrics();
            s = "(A)";
            g2d.drawString(s, 180 + (265-fontMetrics.stringWidth(s))/2, myY);
            s = "(B)";
            g2d.drawString(s, 445 + (120-fontMetrics.stringWidth(s))/2, myY);
            s = "(C)";
            g2d.drawString(s, 565 + (380-fontMetrics.stringWidth(s))/2, myY-3);
            // Only group C gets a rule under its letter, because its heading row is split further
            // on the next rows.
            g2d.drawLine(565, myY, hEnd, myY);

            // header titles
            myX = 30;
            // "Personnel Categories" is split over this row and the next, in the 150-point label
            // column.
            myY += 17;
            s = "Personnnel";
            g2d.drawString(s, myX + (150-fontMetrics.stringWidth(s))/2, myY);
            s = "Educational Training (Degrees)";
            g2d.drawString(s, 180 + (265-fontMetrics.stringWidth(s))/2, myY-3);
            g2d.drawLine(180, myY, 443, myY);
            // Group A edges at 180, 220, 275, 320, 365, 415 and 445 give widths 40, 55, 45, 45, 50
            // and 30. These are the first six entries of colWidth below, so the values line up
            // with the ruling.
            g2d.drawLine(220, myY, 220, vEnd);
            g2d.drawLine(275, myY, 275, vEnd);
            g2d.drawLine(320, myY, 320, vEnd);
            g2d.drawLine(365, myY, 365, vEnd);
            g2d.drawLine(415, myY, 415, vEnd);
            s = "Years Experience";
            g2d.drawString(s, 445 + (120-fontMetrics.stringWidth(s))/2, myY-3);
            s = "Number Employed by Certification Category";
            g2d.drawString(s, 565 + (380-fontMetrics.stringWidth(s))/2, myY-3);
            g2d.drawLine(565, myY, hEnd, myY);
            // Group C splits into Non-Standard (565-695), Standard (695-815), VOC (815-860), ANCL
            // (860-905) and Other (905-945).
            g2d.drawLine(695, myY, 695, vEnd);
            g2d.drawLine(815, myY, 815, vEnd);
            g2d.drawLine(860, myY, 860, vEnd);
            g2d.drawLine(905, myY, 905, vEnd);

            // sub titles
            myX = 30;
            myY += 17;
            s = "Categories";
            g2d.drawString(s, myX + (150-fontMetrics.stringWidth(s))/2, myY);
            s = "in LEA in Position";
            g2d.drawString(s, 445 + (120-fontMetrics.stringWidth(s))/2, myY-3);
            g2d.drawLine(445, myY, 563, myY);
            // Group B splits at 505 into the 0-3 and 4+ experience columns, 60 points each.
            g2d.drawLine(505, myY, 505, vEnd);
            s = "Non-Standard";
            g2d.drawString(s, 565 + (130-fontMetrics.stringWidth(s))/2, myY-3);
            g2d.drawLine(565, myY, 695, myY);
            // The Non-Standard edges at 600, 625 and 660 give four sub-columns of 35, 25, 35 and
            // 35 points; the Standard edges at 720 and 770 give 25, 50 and 45.
            g2d.drawLine(600, myY, 600, vEnd);
            g2d.drawLine(625, myY, 625, vEnd);
            g2d.drawLine(660, myY, 660, vEnd);
            s = "Standard";
            g2d.drawString(s, 695 + (120-fontMetrics.stringWidth(s))/2, myY-3);
            g2d.drawLine(695, myY, 815, myY);
            g2d.drawLine(720, myY, 720, vEnd);
            g2d.drawLine(770, myY, 770, vEnd);

            // column names, first line
            myX = 30;
            // Column names take two lines. The widths used to centre them repeat the ruled
            // sub-column widths, so the ruling and these offsets must change together.
            myY += 17;
            g2d.setFont(Font10);
            fontMetrics = g2d.getFontMetrics();
            s = "No";
            g2d.drawString(s, 180 + (40-fontMetrics.stringWidth(s))/2, myY-3);
            s = "Master's";
            g2d.drawString(s, 320 + (45-fontMetrics.stringWidth(s))/2, myY-3);
            s = "Ph.D.";
            g2d.drawString(s, 415 + (30-fontMetrics.stringWidth(s))/2, myY-3);
            s = "PROF";
            g2d.drawString(s, 720 + (50-fontMetrics.stringWidth(s))/2, myY-3);
            s = "STAND";
            g2d.drawString(s, 765 + (45-fontMetrics.stringWidth(s))/2+2, myY-3);
            s = "VOC";
            g2d.drawString(s, 815 + (45-fontMetrics.stringWidth(s))/2, myY-3);
            s = "ANCL";
            g2d.drawString(s, 860 + (45-fontMetrics.stringWidth(s))/2, myY-3);

            // column names, second line
            myX = 30;
            myY += 17;
            s = "Degree*";
            g2d.drawString(s, 180 + (40-fontMetrics.stringWidth(s))/2, myY-3);
            s = "Bachelor's";
            g2d.drawString(s, 220 + (55-fontMetrics.stringWidth(s))/2, myY-3);
            s = "Master's";
            g2d.drawString(s, 275 + (45-fontMetrics.stringWidth(s))/2, myY-3);
            s = "+30";
            g2d.drawString(s, 320 + (45-fontMetrics.stringWidth(s))/2, myY-3);
            s = "Specialist";
            g2d.drawString(s, 365 + (50-fontMetrics.stringWidth(s))/2, myY-3);
            s = "Ed.D";
            g2d.drawString(s, 415 + (30-fontMetrics.stringWidth(s))/2, myY-3);

            s = "0-3";
            g2d.drawString(s, 445 + (60-fontMetrics.stringWidth(s))/2, myY-3);
            s = "4+";
            g2d.drawString(s, 505 + (60-fontMetrics.stringWidth(s))/2, myY-3);

            s = "TAT";
            g2d.drawString(s, 565 + (35-fontMetrics.stringWidth(s))/2, myY-3);
            s = "PL";
            g2d.drawString(s, 600 + (25-fontMetrics.stringWidth(s))/2, myY-3);
            s = "OFAT";
            g2d.drawString(s, 625 + (35-fontMetrics.stringWidth(s))/2, myY-3);
            s = "TEP";
            g2d.drawString(s, 660 + (35-fontMetrics.stringWidth(s))/2, myY-3);

            s = "OP";
            g2d.drawString(s, 695 + (25-fontMetrics.stringWidth(s))/2, myY-3);
            s = "LEVEL";
            g2d.drawString(s, 720 + (50-fontMetrics.stringWidth(s))/2, myY-3);
            s = "TCHNG";
            g2d.drawString(s, 770 + (45-fontMetrics.stringWidth(s))/2, myY-3);
            s = "CERT";
            g2d.drawString(s, 815 + (45-fontMetrics.stringWidth(s))/2, myY-3);
            s = "CERT";
            g2d.drawString(s, 860 + (45-fontMetrics.stringWidth(s))/2, myY-3);
            s = "Other";
            g2d.drawString(s, 905 + (40-fontMetrics.stringWidth(s))/2, myY-3);

            g2d.drawLine(30, myY, hEnd, myY);
            // The first data baseline sits 3 points above the bottom of the first data row, which
            // spans myY to myY+17.
            int firstRowY = myY + 17 - 3; // start position of first row of person category
            // draw rest h lines
            for (int i = 0; i < maxRow; i++)
            {
                // Sixteen rules close the data rows; the last one lands on vEnd, where the
                // vertical lines stop.
                myX = 30;
                myY += 17;
                g2d.drawLine(myX, myY, hEnd, myY);
            }

            //Beginning of keys
            //line 1
            myY += 17;
            // The key starts one row below the table, in three text columns at x = 30, 275 and
            // 600.
            s = "*Provide Reason";
            g2d.drawString(s, 30, myY);
            s = "TEP: Temporary Employment Permit";
            g2d.drawString(s, 275, myY);
            s = "VOC CERT: Vocational Technical Certificate";
            g2d.drawString(s, 600, myY);
            //line 2
            myY += 17;
            s = "TAT: Temporary Authority to Teach";
            g2d.drawString(s, 30, myY);
            s = "OP: Out-of-State Provisional";
            g2d.drawString(s, 275, myY);
            s = "ANCL CERT: Ancillary Certificate";
            g2d.drawString(s, 600, myY);
            //line 3
            myY += 17;
            s = "PL: Practitioner Teacher License";
            g2d.drawString(s, 30, myY);
            s = "PROF LEVEL: Professional Level Certificates, Levels 1, 2, 3";
            g2d.drawString(s, 275, myY);
            s = "Other: Foreign Lanuage Associates, Foregin Lanugage Specialists(FLS), ROTC";
            g2d.drawString(s, 600, myY);
            //line 4
            myY += 17;
            s = "OFAT: Out-of-Field Authorization to Teach";
            g2d.drawString(s, 30, myY);
            s = "STAND TCHNG: Standard Teaching Certificates, Types C, B, A";
            g2d.drawString(s, 275, myY);
            // This line continues the "Other" definition from the line above, in the same text
            // column.
            s = "instructors, and other personnel for whom certification is not required";
            g2d.drawString(s, 600, myY-5);

            // The footer goes 34 points below the last key line.
            myY += 34;
            g2d.setFont(Font8);
            fontMetrics = g2d.getFontMetrics();
            s = "software empowered by Vendorix";
            g2d.drawString(s, 30 + (915-fontMetrics.stringWidth(s))/2, myY);
            s = "Page " + (pageIndex+1) + " of " + pageCount;
            g2d.drawString(s, 945 - fontMetrics.stringWidth(s), myY);


            // data
            int startRow = maxRow * ((pageIndex-1)/3); // start from 0
            // The block start above counts 3 pages per block. For example, page 4 gives (4-1)/3 =
            // 1, so startRow = 16; pages 1-3 give 0.
            int rows = 0; // rows printed on this page
            int beginCol = 0;
            int endCol = 17;
            // Widths of the 18 data columns 0-17. They add up to 765, so the last column ends at
            // 180 + 765 = 945, the table's right edge.
            int[] colWidth = {40, 55, 45, 45, 50, 30, 60, 60, 35, 25, 35, 35, 25, 50, 45, 45, 45, 40};

            myY = firstRowY;
            for (int i=startRow; i<totalRow; i++)
            {
                rows++;
                // At most maxRow rows are drawn, and the loop also stops at totalRow. For example,
                // with 35 rows the third block starts at row 32 and draws 3 rows, leaving 13 ruled
                // rows empty.
                if (rows > maxRow) break;
                g2d.setFont(Font8);
                // The row label uses the smaller font at the table's left edge; listV needs an
                // entry at index i.
                g2d.drawString(listV.get(i).toString(), 30, myY);

                myX = 180;
                int k = 0;
                g2d.setFont(Font10);
                fontMetrics = g2d.getFontMetrics();
                for (int j = beginCol; j <= endCol; j++)
                {
                    // toString is called on each cell directly, so a null cell would throw a
                    // NullPointerException and end the drawing of this page.
                    s = tb.getValueAt(i, j).toString().trim();
                    // Each value is centred in its column: the offset is half of (column width -
                    // text width) from the column's left edge.
                    g2d.drawString(s, myX + (colWidth[k]-fontMetrics.stringWidth(s))/2, myY);
                    myX += colWidth[k];
                    k++;
                }
                // The next baseline is one 17-point row lower, matching the ruled rows.
                myY += 17;
            } // end for each person

        }
 // end ac page



        // col id (18 - 31), name: D-J
        private void printDJ(Graphics2D g2d, PageFormat pageFormat, int pageIndex)
        {
            // The imageable values are only logged; layout below uses fixed offsets and uses width
            // only for centring.
            int width = (int) pageFormat.getImageableWidth();
            int height = (int) pageFormat.getImageableHeight();
            int myX = (int) pageFormat.getImageableX();
            int myY = (int) pageFormat.getImageableY();
            System.out.println("printable X, Y, width, height: " + myX + ", " + myY + ", " + width + ", " + height);

            g2d.setFont(Font14);
            FontMetrics fontMetrics = g2d.getFontMetrics();
            // Same district header as the AC page, with the same empty-name case before page 0 has
            // been drawn.
            myX = width/2 + 50;
            myY = 40;
            String s = "Name of System: ";
            g2d.drawString(s, myX, myY);
            int lineStart = myX + fontMetrics.stringWidth(s) + 2;
            int lineEnd = lineStart + 200;
            g2d.drawLine(lineStart, myY , lineEnd, myY);
            g2d.drawString(districtName, lineStart, myY-3);
            myY += 30;
            // As on the AC page, a year that does not parse leaves the label text as the title.
            try
            {
                s = "PERSONNEL EVALUATION SUMMARY REPORT " + year + " - " + (Integer.parseInt(year)+1);
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
            }
            g2d.setFont(Font16);
            fontMetrics = g2d.getFontMetrics();
            myX = (width - fontMetrics.stringWidth(s))/2;
            g2d.drawString(s, myX, myY);
            // The "(Continued)" line pushes the table 25 points lower than on the AC page.
            myY += 25;
            s = "(Continued)";
            g2d.drawString(s, (width - fontMetrics.stringWidth(s))/2, myY);

            //draw table lines, start with left top, horizontal first.
            myY += 25;
            // Same 915-point table width as the AC page, starting at x = 30.
            myX = 30;
            int hEnd = myX + 915;
            // 374 = 22 rows of 17 points: 6 header rows plus the 16 data rows.
            int vEnd = myY + 374;
            g2d.drawLine(myX, myY, hEnd , myY);
            g2d.drawLine(myX, myY, myX, vEnd);
            // Group edges at 180, 245, 365, 445, 565, 665, 785 and 945 give groups D to J widths
            // of 65, 120, 80, 120, 100, 120 and 160 points.
            myX += 150;
            g2d.drawLine(myX, myY, myX, vEnd);
            // The doubled border runs through the full 102-point header (6 x 17).
            g2d.drawLine(myX-2, myY, myX-2, myY + 102);
            myX += 65;
            g2d.drawLine(myX, myY, myX, vEnd);
            g2d.drawLine(myX-2, myY, myX-2, myY + 102);
            myX += 120;
            g2d.drawLine(myX, myY, myX, vEnd);
            g2d.drawLine(myX-2, myY, myX-2, myY + 102);
            myX += 80;
            g2d.drawLine(myX, myY, myX, vEnd);
            g2d.drawLine(myX-2, myY, myX-2, myY + 102);
            myX += 120;
            g2d.drawLine(myX, myY, myX, vEnd);
            g2d.drawLine(myX-2, myY, myX-2, myY + 102);
            myX += 100;
            g2d.drawLine(myX, myY, myX, vEnd);
            g2d.drawLine(myX-2, myY, myX-2, myY + 102);
            myX += 120;
            g2d.drawLine(myX, myY, myX, vEnd);
            g2d.drawLine(myX-2, myY, myX-2, myY + 102);
            myX += 160;
            g2d.drawLine(myX, myY, myX, vEnd);

            // D-J row
            myX = 30;
            myY += 17;
            g2d.setFont(Font12);
            fontMetrics = g2d.getFontMetrics();
            s = "(D)";
            g2d.drawString(s, 180 + (65-fontMetrics.stringWidth(s))/2, myY);
            s = "(E)";
            g2d.drawString(s, 245 + (120-fontMetrics.stringWidth(s))/2, myY);
            s = "(F)";
            g2d.drawString(s, 365 + (80-fontMetrics.stringWidth(s))/2, myY);
            s = "(G)";
            g2d.drawString(s, 445 + (120-fontMetrics.stringWidth(s))/2, myY);
            s = "(H)";
            g2d.drawString(s, 565 + (100-fontMetrics.stringWidth(s))/2, myY);
            s = "(I)";
            g2d.drawString(s, 665 + (120-fontMetrics.stringWidth(s))/2, myY);
            s = "(J)";
            g2d.drawString(s, 785 + (160-fontMetrics.stringWidth(s))/2, myY);

            // column titles, first line
            myY += 17;
            // Only group J gets a three-line heading, and this is its first line.
            s = "Number of Formal";
            g2d.drawString(s, 785 + (160-fontMetrics.stringWidth(s))/2, myY);

            // column titles, second line
            myX = 30;
            myY += 17;
            s = "Personnnel";
            g2d.drawString(s, myX + (150-fontMetrics.stringWidth(s))/2, myY);
            s = "Number of";
            g2d.drawString(s, 180 + (65-fontMetrics.stringWidth(s))/2, myY);
            s = "Number of Formal";
            g2d.drawString(s, 245 + (120-fontMetrics.stringWidth(s))/2, myY);
            s = "Number of";
            g2d.drawString(s, 365 + (80-fontMetrics.stringWidth(s))/2, myY);
            s = "Number Evaluated";
            g2d.drawString(s, 445 + (120-fontMetrics.stringWidth(s))/2, myY);
            s = "Number Needing";
            g2d.drawString(s, 565 + (100-fontMetrics.stringWidth(s))/2, myY);
            s = "Number Evaluated";
            g2d.drawString(s, 665 + (120-fontMetrics.stringWidth(s))/2, myY);
            s = "Grievances Filed Because";
            g2d.drawString(s, 785 + (160-fontMetrics.stringWidth(s))/2, myY);

            // column titles, third line
            myX = 30;
            myY += 17;
            s = "Categories";
            g2d.drawString(s, myX + (150-fontMetrics.stringWidth(s))/2, myY);
            s = "Evaluatees";
            g2d.drawString(s, 180 + (65-fontMetrics.stringWidth(s))/2, myY);
            s = "Evaluations";
            g2d.drawString(s, 245 + (120-fontMetrics.stringWidth(s))/2, myY);
            s = "Evaluatees";
            g2d.drawString(s, 365 + (80-fontMetrics.stringWidth(s))/2, myY);
            s = "as Satisfactory";
            g2d.drawString(s, 445 + (120-fontMetrics.stringWidth(s))/2, myY);
            s = "Improvement";
            g2d.drawString(s, 565 + (100-fontMetrics.stringWidth(s))/2, myY);
            s = "as Unsatisfactory";
            g2d.drawString(s, 665 + (120-fontMetrics.stringWidth(s))/2, myY);
            s = "of Evaluation Results";
            g2d.drawString(s, 785 + (160-fontMetrics.stringWidth(s))/2, myY);

            // year row
            myX = 30;
            // Group D holds last year's figures, and groups E to J hold current-year figures; one
            // string is drawn at six group centres.
            myY += 17;
            s = "Last Year";
            g2d.drawString(s, 180 + (65-fontMetrics.stringWidth(s))/2, myY-3);
            s = "Current Year";
            g2d.drawString(s, 245 + (120-fontMetrics.stringWidth(s))/2, myY-3);
            g2d.drawString(s, 365 + (80-fontMetrics.stringWidth(s))/2, myY-3);
            g2d.drawString(s, 445 + (120-fontMetrics.stringWidth(s))/2, myY-3);
            g2d.drawString(s, 565 + (100-fontMetrics.stringWidth(s))/2, myY-3);
            g2d.drawString(s, 665 + (120-fontMetrics.stringWidth(s))/2, myY-3);
            g2d.drawString(s, 785 + (160-fontMetrics.stringWidth(s))/2, myY-3);

            // Each group splits at about its midpoint (212, 305, 405, 505, 615, 725, 865) into 0-3
            // and 4+ experience columns, ruled from here down to vEnd.
            g2d.drawLine(180, myY, hEnd, myY);
            g2d.drawLine(212, myY, 212, vEnd);
            g2d.drawLine(305, myY, 305, vEnd);
            g2d.drawLine(405, myY, 405, vEnd);
            g2d.drawLine(505, myY, 505, vEnd);
            g2d.drawLine(615, myY, 615, vEnd);
            g2d.drawLine(725, myY, 725, vEnd);
            g2d.drawLine(865, myY, 865, vEnd);

            // experience row
            myX = 30;
            myY += 17;
            s = "0-3";
            // The 0-3 labels are centred in the left halves, using half-widths of 32, 60, 40, 60,
            // 50, 60 and 80 points.
            g2d.drawString(s, 180 + (32-fontMetrics.stringWidth(s))/2, myY-3);
            g2d.drawString(s, 245 + (60-fontMetrics.stringWidth(s))/2, myY-3);
            g2d.drawString(s, 365 + (40-fontMetrics.stringWidth(s))/2, myY-3);
            g2d.drawString(s, 445 + (60-fontMetrics.stringWidth(s))/2, myY-3);
            g2d.drawString(s, 565 + (50-fontMetrics.stringWidth(s))/2, myY-3);
            g2d.drawString(s, 665 + (60-fontMetrics.stringWidth(s))/2, myY-3);
            g2d.drawString(s, 785 + (80-fontMetrics.stringWidth(s))/2, myY-3);

            s = "4+";
            // The 4+ labels are centred in the right halves, each starting at the group's split.
            g2d.drawString(s, 214 + (32-fontMetrics.stringWidth(s))/2, myY-3);
            g2d.drawString(s, 305 + (60-fontMetrics.stringWidth(s))/2, myY-3);
            g2d.drawString(s, 405 + (40-fontMetrics.stringWidth(s))/2, myY-3);
            g2d.drawString(s, 505 + (60-fontMetrics.stringWidth(s))/2, myY-3);
            g2d.drawString(s, 615 + (50-fontMetrics.stringWidth(s))/2, myY-3);
            g2d.drawString(s, 725 + (60-fontMetrics.stringWidth(s))/2, myY-3);
            g2d.drawString(s, 865 + (80-fontMetrics.stringWidth(s))/2, myY-3);

            g2d.drawLine(30, myY, hEnd, myY);
            int firstRowY = myY + 17 - 3;

            // draw rest h lines
            for (int i = 0; i < maxRow; i++)
            {
                // Sixteen rules close the data rows; the last one meets vEnd, as on the AC page.
                myX = 30;
                myY += 17;
                g2d.drawLine(myX, myY, hEnd, myY);
            }

            // The DJ page has no key, so the footer comes 30 points below the table.
            myY += 30;
            g2d.setFont(Font8);
            fontMetrics = g2d.getFontMetrics();
            s = "software empowered by Vendorix";
            g2d.drawString(s, 30 + (915-fontMetrics.stringWidth(s))/2, myY);
            s = "Page " + (pageIndex+1) + " of " + pageCount;
            g2d.drawString(s, 945 - fontMetrics.stringWidth(s), myY);


            // data
            int startRow = maxRow * ((pageIndex-1)/3); // start from 0
            // The block is chosen the same way as on the AC page: startRow = 16 *
            // ((pageIndex-1)/3).
            int rows = 0; // rows printed on this page
            // Columns 18-31 give 14 values, a 0-3 and a 4+ figure for each of groups D to J, in
            // that order.
            int beginCol = 18;
            int endCol = 31;
            // The widths pair up per group (32+32, 60+60, ...), so each value lands in the
            // half-column ruled above.
            int[] colWidth = {32, 32, 60, 60, 40, 40, 60, 60, 50, 50, 60, 60, 80, 80};

            myY = firstRowY;
            for (int i=startRow; i<totalRow; i++)
            {
                rows++;
                if (rows > maxRow) break;
                g2d.setFont(Font8);
                g2d.drawString(listV.get(i).toString(), 30, myY);

                myX = 180;
                int k = 0;
                g2d.setFont(Font10);
                fontMetrics = g2d.getFontMetrics();
                for (int j = beginCol; j <= endCol; j++)
                {
                    // A null cell would throw here, as on the AC page.
                    s = tb.getValueAt(i, j).toString().trim();
                    g2d.drawString(s, myX + (colWidth[k]-fontMetrics.stringWidth(s))/2, myY);
                    myX += colWidth[k];
                    k++;
                }
                myY += 17;
            } // end for each person
        }
        //end of dj page




        // col end: K-P, id 32 - 43
        private void printKP(Graphics2D g2d, PageFormat pageFormat, int pageIndex)
        {
            // The imageable values are only logged; layout below uses fixed offsets and uses width
            // only for centring.
            int width = (int) pageFormat.getImageableWidth();
            int height = (int) pageFormat.getImageableHeight();
            int myX = (int) pageFormat.getImageableX();
            int myY = (int) pageFormat.getImageableY();
            System.out.println("printable X, Y, width, height: " + myX + ", " + myY + ", " + width + ", " + height);

            g2d.setFont(Font14);
            FontMetrics fontMetrics = g2d.getFontMetrics();
            myX = width/2 + 50;
            myY = 40;
            String s = "Name of System: ";
            g2d.drawString(s, myX, myY);
            int lineStart = myX + fontMetrics.stringWidth(s) + 2;
            int lineEnd = lineStart + 200;
            g2d.drawLine(lineStart, myY , lineEnd, myY);
            g2d.drawString(districtName, lineStart, myY-3);
            myY += 30;
            try
            {
                // As on the other data pages, a year that does not parse leaves the label text as
                // the title.
                s = "PERSONNEL EVALUATION SUMMARY REPORT " + year + " - " + (Integer.parseInt(year)+1);
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
            }
            g2d.setFont(Font16);
            fontMetrics = g2d.getFontMetrics();
            myX = (width - fontMetrics.stringWidth(s))/2;
            g2d.drawString(s, myX, myY);
            myY += 25;
            s = "(Continued)";
            g2d.drawString(s, (width - fontMetrics.stringWidth(s))/2, myY);

            //draw table lines, start with left top, horizontal first.
            myY += 25;
            // The table has the same width and the same 374-point height as on the DJ page: 6
            // header rows and 16 data rows.
            myX = 30;
            int hEnd = myX + 915;
            int vEnd = myY + 374;
            g2d.drawLine(myX, myY, hEnd , myY);
            g2d.drawLine(myX, myY, myX, vEnd);
            // Group edges at 180, 320, 445, 570, 695, 820 and 945 give group K 140 points and
            // groups L to P 125 points each.
            myX += 150;
            g2d.drawLine(myX, myY, myX, vEnd);
            g2d.drawLine(myX-2, myY, myX-2, myY + 102);
            myX += 140;
            g2d.drawLine(myX, myY, myX, vEnd);
            g2d.drawLine(myX-2, myY, myX-2, myY + 102);
            myX += 125;
            g2d.drawLine(myX, myY, myX, vEnd);
            g2d.drawLine(myX-2, myY, myX-2, myY + 102);
            myX += 125;
            g2d.drawLine(myX, myY, myX, vEnd);
            g2d.drawLine(myX-2, myY, myX-2, myY + 102);
            myX += 125;
            g2d.drawLine(myX, myY, myX, vEnd);
            g2d.drawLine(myX-2, myY, myX-2, myY + 102);
            myX += 125;
            g2d.drawLine(myX, myY, myX, vEnd);
            g2d.drawLine(myX-2, myY, myX-2, myY + 102);
            myX += 125;
            g2d.drawLine(myX, myY, myX, vEnd);


            // K-P row
            myX = 30;
            myY += 17;
            g2d.setFont(Font12);
            fontMetrics = g2d.getFontMetrics();
            s = "(K)";
            g2d.drawString(s, 180 + (140-fontMetrics.stringWidth(s))/2, myY-3);
            s = "(L)";
            g2d.drawString(s, 320 + (125-fontMetrics.stringWidth(s))/2, myY-3);
            s = "(M)";
            g2d.drawString(s, 445 + (125-fontMetrics.stringWidth(s))/2, myY-3);
            s = "(N)";
            g2d.drawString(s, 570 + (125-fontMetrics.stringWidth(s))/2, myY-3);
            s = "(O)";
            g2d.drawString(s, 695 + (125-fontMetrics.stringWidth(s))/2, myY-3);
            s = "(P)";
            g2d.drawString(s, 820 + (125-fontMetrics.stringWidth(s))/2, myY-3);

            // column titles, first line
            myY += 17;
            s = "Number of Full Board";
            // Only groups K and L have three-line headings; their first lines are drawn on this
            // row.
            g2d.drawString(s, 180 + (140-fontMetrics.stringWidth(s))/2, myY-3);
            s = "Number of Court";
            g2d.drawString(s, 320 + (125-fontMetrics.stringWidth(s))/2, myY-3);

            // column titles, second line
            myX = 30;
            myY += 17;
            s = "Personnnel";
            g2d.drawString(s, myX + (150-fontMetrics.stringWidth(s))/2, myY-3);
            s = "Hearings Because of";
            g2d.drawString(s, 180 + (140-fontMetrics.stringWidth(s))/2, myY-3);
            s = "Cases Because of";
            g2d.drawString(s, 320 + (125-fontMetrics.stringWidth(s))/2, myY-3);
            s = "Number Reinstated";
            g2d.drawString(s, 445 + (125-fontMetrics.stringWidth(s))/2, myY-3);
            s = "Number Resigned";
            g2d.drawString(s, 570 + (125-fontMetrics.stringWidth(s))/2, myY-3);
            s = "Number Terminated";
            g2d.drawString(s, 695 + (125-fontMetrics.stringWidth(s))/2, myY-3);

            // column titles, third line
            myX = 30;
            myY += 17;
            s = "Categories";
            g2d.drawString(s, myX + (150-fontMetrics.stringWidth(s))/2, myY-3);
            s = "Evaluation Results";
            g2d.drawString(s, 180 + (140-fontMetrics.stringWidth(s))/2, myY-3);
            s = "Evaluation Results";
            g2d.drawString(s, 320 + (125-fontMetrics.stringWidth(s))/2, myY-3);
            s = "By Court";
            g2d.drawString(s, 445 + (125-fontMetrics.stringWidth(s))/2, myY-3);
            s = "Because of Evaluation";
            g2d.drawString(s, 570 + (125-fontMetrics.stringWidth(s))/2, myY-3);
            s = "*(Include Reason)";
            // The asterisk refers to the numbered list of reasons printed below the table.
            g2d.drawString(s, 695 + (125-fontMetrics.stringWidth(s))/2, myY-3);
            s = "Number Improved";
            g2d.drawString(s, 820 + (125-fontMetrics.stringWidth(s))/2, myY-3);

            // year row
            myX = 30;
            // All six groups hold current-year figures.
            myY += 17;
            s = "Current Year";
            g2d.drawString(s, 180 + (140-fontMetrics.stringWidth(s))/2, myY-3);
            g2d.drawString(s, 320 + (125-fontMetrics.stringWidth(s))/2, myY-3);
            g2d.drawString(s, 445 + (125-fontMetrics.stringWidth(s))/2, myY-3);
            g2d.drawString(s, 570 + (125-fontMetrics.stringWidth(s))/2, myY-3);
            g2d.drawString(s, 695 + (125-fontMetrics.stringWidth(s))/2, myY-3);
            g2d.drawString(s, 820 + (125-fontMetrics.stringWidth(s))/2, myY-3);

            g2d.drawLine(180, myY, hEnd, myY);
            // Splits at group start + 70 for K and + 62 for the others (250, 382, 507, 632, 757,
            // 882) divide each group into 0-3 and 4+ columns.
            g2d.drawLine(250, myY, 250, vEnd);
            g2d.drawLine(382, myY, 382, vEnd);
            g2d.drawLine(507, myY, 507, vEnd);
            g2d.drawLine(632, myY, 632, vEnd);
            g2d.drawLine(757, myY, 757, vEnd);
            g2d.drawLine(882, myY, 882, vEnd);

            // experience row
            myX = 30;
            myY += 17;
            s = "0-3";
            g2d.drawString(s, 180 + (70-fontMetrics.stringWidth(s))/2, myY-3);
            g2d.drawString(s, 320 + (62-fontMetrics.stringWidth(s))/2, myY-3);
            g2d.drawString(s, 445 + (62-fontMetrics.stringWidth(s))/2, myY-3);
            g2d.drawString(s, 570 + (62-fontMetrics.stringWidth(s))/2, myY-3);
            g2d.drawString(s, 695 + (62-fontMetrics.stringWidth(s))/2, myY-3);
            g2d.drawString(s, 820 + (62-fontMetrics.stringWidth(s))/2, myY-3);

            s = "4+";
            g2d.drawString(s, 250 + (70-fontMetrics.stringWidth(s))/2, myY-3);
            g2d.drawString(s, 382 + (62-fontMetrics.stringWidth(s))/2, myY-3);
            g2d.drawString(s, 507 + (62-fontMetrics.stringWidth(s))/2, myY-3);
            g2d.drawString(s, 632 + (62-fontMetrics.stringWidth(s))/2, myY-3);
            g2d.drawString(s, 757 + (62-fontMetrics.stringWidth(s))/2, myY-3);
            g2d.drawString(s, 882 + (62-fontMetrics.stringWidth(s))/2, myY-3);

            g2d.drawLine(30, myY, hEnd, myY);
            // Unlike the other data pages, this holds the row bottom itself; the data loop
            // subtracts 3 later, so the baselines match the other data pages.
            int firstRowY = myY + 17;

            // draw rest h lines
            for (int i = 0; i < maxRow; i++)
            {
                myX = 30;
                myY += 17;
                g2d.drawLine(myX, myY, hEnd, myY);
            }

            //Beginning of keys
            myY += 20;
            // The reason key is a single row in the larger font, with items 183 points apart: at x
            // = 30, 213, 396, 579 and 762.
            myX = 30;
            g2d.setFont(Font12);
            fontMetrics = g2d.getFontMetrics();
            //line 1
            s = "*1. Probationary";
            g2d.drawString(s, myX, myY);
            myX += 183;
            s = "2. Incompetence";
            g2d.drawString(s, myX, myY);
            myX += 183;
            s = "3. Dishonesty";
            g2d.drawString(s, myX, myY);
            myX += 183;
            s = "4. Willful Neglect";
            g2d.drawString(s, myX, myY);
            myX += 183;
            s = "5. Other";
            g2d.drawString(s, myX, myY);


            // The footer comes 30 points below the key.
            myY += 30;
            g2d.setFont(Font8);
            fontMetrics = g2d.getFontMetrics();
            s = "software empowered by Vendorix";
            g2d.drawString(s, 30 + (915-fontMetrics.stringWidth(s))/2, myY);
            s = "Page " + (pageIndex+1) + " of " + pageCount;
            g2d.drawString(s, 945 - fontMetrics.stringWidth(s), myY);


            // data
            int startRow = maxRow * ((pageIndex-1)/3); // start from 0
            // The block is chosen the same way as on the AC page: startRow = 16 *
            // ((pageIndex-1)/3).
            int rows = 0; // rows printed on this page
            // Columns 32-43 give 12 values, a 0-3 and a 4+ figure for each of groups K to P.
            int beginCol = 32;
            int endCol = 43;
            // The widths are 70+70 for K, then 62+63 for each 125-point group, 765 in all, so the
            // last value ends at 945.
            int[] colWidth = {70, 70, 62, 63, 62, 63, 62, 63, 62, 63, 62, 63};

            // The baseline is 3 points above the first data row's bottom, the same as on the AC
            // and DJ pages.
            myY = firstRowY - 3;
            for (int i=startRow; i<totalRow; i++)
            {
                rows++;
                if (rows > maxRow) break;
                g2d.setFont(Font8);
                g2d.drawString(listV.get(i).toString(), 30, myY);

                myX = 180;
                int k = 0;
                g2d.setFont(Font10);
                fontMetrics = g2d.getFontMetrics();
                for (int j = beginCol; j <= endCol; j++)
                {
                    // A null cell would throw here, as on the other data pages.
                    s = tb.getValueAt(i, j).toString().trim();
                    g2d.drawString(s, myX + (colWidth[k]-fontMetrics.stringWidth(s))/2, myY);
                    myX += colWidth[k];
                    k++;
                }
                myY += 17;
            } // end for each person
        }
        // end of kp page


       //last page
        private void printLastPage(Graphics2D g2d, PageFormat pageFormat)
        {
            // The imageable values are only logged; layout below uses fixed offsets and uses width
            // only for centring.
            int width = (int) pageFormat.getImageableWidth();
            int height = (int) pageFormat.getImageableHeight();
            int myX = (int) pageFormat.getImageableX();
            int myY = (int) pageFormat.getImageableY();
            System.out.println("printable X, Y, width, height: " + myX + ", " + myY + ", " + width + ", " + height);

            g2d.setFont(Font14);
            FontMetrics fontMetrics = g2d.getFontMetrics();
            // Same district header as the data pages.
            myX = width/2 + 50;
            myY = 40;
            String s = "Name of System: ";
            g2d.drawString(s, myX, myY);
            int lineStart = myX + fontMetrics.stringWidth(s) + 2;
            int lineEnd = lineStart + 200;
            g2d.drawLine(lineStart, myY , lineEnd, myY);
            g2d.drawString(districtName, lineStart, myY-3);
            myY += 30;

            try
            {
                s = "LOCAL PERSONNEL EVALUATION SUMMARY REPORT ATTACHMENT";
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
            }
            g2d.setFont(Font16);
            fontMetrics = g2d.getFontMetrics();
            myX = (width - fontMetrics.stringWidth(s))/2;
            g2d.drawString(s, myX, myY);
            myY += 25;

            // If year does not parse, s keeps the attachment title, which is then drawn again on
            // this second line.
            try
            {
                s = "School Year " + year + " - " + (Integer.parseInt(year)+1);
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
            }
            g2d.drawString(s, (width - fontMetrics.stringWidth(s))/2, myY);


            g2d.setFont(Font12);
            fontMetrics = g2d.getFontMetrics();

            //left half
            myX = 30;
            // Two identical tables sit side by side: the left one spans x = 30 to 465 and the
            // right one x = 510 to 945.
            myY += 30;
            int startY = myY;
            int hStart = myX;
            int hEnd = 465;
            int vStart = myY;
            // This local 22 shadows the 16-row field; each half-table has 22 data rows, so the
            // page lists at most 44 categories.
            int maxRow = 22;
            // 408 = a 34-point header plus 22 rows of 17 points.
            int vEnd = myY + 408;
            g2d.drawLine(hStart, myY, hEnd , myY);
            g2d.drawLine(myX, vStart, myX, vEnd);
            // The left table's category column is 30-245 (215 points) and its count column is
            // 245-465 (220 points).
            g2d.drawLine(245, vStart, 245, vEnd);
	    	g2d.drawLine(465, vStart, 465, vEnd);
            myY += 34;
            g2d.drawLine(hStart, myY, hEnd , myY); //line under header
            for (int i = 0; i < maxRow; i++)
            {
                myY += 17;
                g2d.drawLine(hStart, myY, hEnd , myY); // row separation
            }
            //right half
            myX = 510;
            myY = startY;
            hStart = myX;
            hEnd = 945;
            g2d.drawLine(hStart, myY, hEnd , myY);
            g2d.drawLine(myX, vStart, myX, vEnd);
            g2d.drawLine(725, vStart, 725, vEnd);
            g2d.drawLine(945, vStart, 945, vEnd);
            myY += 34;
            g2d.drawLine(hStart, myY, hEnd , myY); //line under header
            for (int i = 0; i < maxRow; i++)
            {
                myY += 17;
                g2d.drawLine(hStart, myY, hEnd , myY); // row separation
            }
            // The footer comes 30 points below the last rule of the right table.
            myY += 30;
            g2d.setFont(Font8);
            fontMetrics = g2d.getFontMetrics();
            s = "software empowered by Vendorix";
            g2d.drawString(s, 30 + (915-fontMetrics.stringWidth(s))/2, myY);
            s = "Page " + pageCount + " of " + pageCount;
            g2d.drawString(s, 945 - fontMetrics.stringWidth(s), myY);



            //name for row starts
            g2d.setFont(Font12);
            fontMetrics = g2d.getFontMetrics();
            // The count-column heading takes two lines, with baselines at 14 and 31 points into
            // the 34-point header.
            myY = startY + 17 - 3;
            s = "Number of Evaluatees Rated Overall";
            g2d.drawString(s, 245 + (220-fontMetrics.stringWidth(s))/2, myY);
            g2d.drawString(s, 725 + (220-fontMetrics.stringWidth(s))/2, myY);

            myY += 17;
            s = "Satisfactory but Received Assistance";
            g2d.drawString(s, 245 + (220-fontMetrics.stringWidth(s))/2, myY);
            g2d.drawString(s, 725 + (220-fontMetrics.stringWidth(s))/2, myY);

            //name for column starts
            myY = startY + 22;
            // The category heading is a single line at 22 points, so it sits between the two lines
            // of the count heading.
            s = "Personnel Categories";
            g2d.drawString(s, 30 + (215-fontMetrics.stringWidth(s))/2, myY);
            g2d.drawString(s, 510 + (215-fontMetrics.stringWidth(s))/2, myY);

            // Entries beyond 44 (2 x 22) are dropped from this page, with only a console note.
            int size = listV.size();
            System.out.println("assuming size is less than 44");
            if (size > maxRow * 2)
            {
                System.out.println("too many categories");
                size = maxRow * 2;
            }
            g2d.setFont(Font10);
            fontMetrics = g2d.getFontMetrics();
            myX = 30;
            // The first baseline is startY + 48: the 34-point header plus one 17-point row, less
            // 3.
            myY = startY + 51 - 3;
            for (int i = 0; i < size; i++)
            {
                // After 22 names, drawing moves to the right table and restarts at its first row;
                // for example, 30 categories put 22 on the left and 8 on the right.
                if (i == maxRow)
                {
                    myX = 510;
                    myY = startY + 51 - 3;
                }
                // Only the category names are drawn; the count cells are left empty.
                g2d.drawString(listV.get(i).toString(), myX, myY);
                myY += 17;
            }

        }
        // end of last page

    } //end of class document

}
