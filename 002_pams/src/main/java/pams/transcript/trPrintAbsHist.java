/*
 * Prints a student's absence history as a landscape report on the default printer. Each page has a
 * dated title, a heading row, up to 36 detail rows and a one-line summary block. The constructor
 * takes a vector of detail rows and a vector of summary rows, keeps the first summary row, and
 * starts the print job itself. The print system then calls print for each page index. Calls share
 * their position through the fields r and pageIndex. pageIndex only moves on when print is called
 * with the index it holds, so pages are handled one index at a time starting from 0.
 */
package pams.transcript;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.util.GregorianCalendar;
import java.util.Vector;

public class trPrintAbsHist implements Printable {

    /**
     * Detail rows, each a Vector read by position from cell 0 to cell 21; cell 15 is never drawn.
     */
    Vector myAbsentVector = new Vector();
    Vector rowV;
    /**
     * Summary rows; only the first one is used, as rowV2, and it is repeated on every page.
     */
    Vector myAbsentSum ;
    Vector rowV2;
    /**
     * First detail row the next loop will draw; it keeps its value from one print call to the
     * next.
     */
    int r;
    /**
     * Next page index whose first call has not yet been seen; it starts at 0 and rises by one per
     * page.
     */
    int pageIndex ;
    int absoluteRows;
    String studentName, stName;
    /**
     * Taken once in the constructor, so every page shows the same time.
     */
    GregorianCalendar dateToday;

    public trPrintAbsHist(Vector absDetailV, Vector absSummaryV, String stName )
    {

        myAbsentVector = absDetailV;
        myAbsentSum = new Vector();
        myAbsentSum = absSummaryV;
        System.out.println("myAbsentSum.size() = " + myAbsentSum.size());
        // With no summary rows, nothing is printed and the other fields stay unset, because print
        // reads rowV2 on every page.
        if(myAbsentSum.size() == 0)
          return;
        rowV2 = new Vector();
        rowV2 = (Vector)myAbsentSum.get(0);
        studentName = stName;
        dateToday = new GregorianCalendar();
        r= 0;
        pageIndex = 0;
        absoluteRows = 0;
        // Sets up a landscape default page and prints from inside the constructor; a failure is
        // only printed to the console and the object is still created.
        PrinterJob job = PrinterJob.getPrinterJob();
        PageFormat landscape = job.defaultPage();
        landscape.setOrientation(PageFormat.LANDSCAPE);
        job.setPrintable( this, landscape );
        try{
            job.print();
        }catch ( Exception e ){
          e.printStackTrace();
        }
    }

    public int print(Graphics g, PageFormat pf, int pi) throws PrinterException {
        int rowShaded = 0;
        // Page count assumes 36 detail rows per page, the number the loop below draws before y
        // passes 520. For 100 rows, 99/36 = 2, so page indexes 0 through 2 are accepted.
        int pageCount = (myAbsentVector.size() - 1)/36;
        // With no detail rows, pageCount is (0 - 1) / 36, which is 0 in Java's integer division,
        // so page 0 still prints with its header and summary.
        int rows = myAbsentVector.size();
        int bookMark = 0;
        Color shadeRow = new Color(204,255,204);
        Color shadeRow2 = new Color(230, 255, 232);
        Color cellShading =new Color( 212, 208, 200 );
        if (pi > pageCount)
            return Printable.NO_SUCH_PAGE;
        System.out.println("pageIndex  " + pi);
        // On the first call for a page index, r is set past the last row, so the loop draws no
        // detail rows on that call. The step at the end then sets r to bookMark, so later calls
        // for the same index start at that page's first row. For page 2, bookMark is 72.
        if(pageIndex == pi)
        {
          pageIndex++;
          bookMark = pi * 36;
          r = rows+1;
        }
        pf.setOrientation(PageFormat.LANDSCAPE);
        Graphics2D g2 = (Graphics2D)g;
        // 792 by 612 points is 11 by 8.5 inches at 72 points per inch, so the clip covers a whole
        // landscape page.
        int w = 792;
        int h = 612;
        g2.setClip(0, 0, w, h);
        Color black= Color.black;
        g2.setPaint(black);
        Font thisFont = new Font("Arial", Font.PLAIN, 8);
        g2.setFont(thisFont);
        int x = 0;
        int y = 0;
        Font thisFont2 = new Font("Arial", Font.BOLD, 10);
        Font thisFont3 = new Font("Arial", Font.PLAIN, 8);
        Font thisFont4 = new Font("Arial", Font.PLAIN, 6);
        g2.setFont(thisFont3);
        // The print time goes at the right and the student name at the left of the same title
        // line.
        g2.drawString(dateToday.getTime().toString().trim(), 630, 70);
        g2.drawString("Absentee History for " + studentName, 60, 70);
        y = 80;
        g2.drawLine( 60, y, 750, y);
        y += 10;
        g2.setFont(thisFont4);
        // The heading x positions match those used for the row cells below, so each label sits
        // over its column.
        g2.drawString("DATE", 60, y);
        g2.drawString("OT", 120, y);
        g2.drawString("OC", 150, y);
        g2.drawString("IT", 180, y);
        g2.drawString("IC", 210, y);
        g2.drawString("DR", 230, y);
        g2.drawString("POSTED", 250, y);
        g2.drawString("F", 290, y);
        g2.drawString("H", 300, y);
        g2.drawString("O", 310, y);
        g2.drawString("U", 320, y);
        g2.drawString("S", 330, y);
        g2.drawString("E", 340, y);
        g2.drawString("N", 350, y);
        g2.drawString("O", 360, y);
        g2.drawString("OREASON", 380, y);
        g2.drawString("IREASON", 450, y);
        g2.drawString("DRREASON", 550, y);
        g2.drawString("REC NO", 650, y);
        g2.drawString("DAYS", 700, y);
        g2.drawString("SCHOOL", 720, y);
        y += 10;
        g2.drawLine( 60, y, 750, y);
         System.out.println("myAbsentVector size" + myAbsentVector.size());
        // Rows start from r, which carries across calls. The first call for each page index sets
        // it to that page's first row, 36 rows after the previous page's.
        for (int i = r; i < myAbsentVector.size(); i++)
        {
            rowV = new Vector();
            rowV  = (Vector)myAbsentVector.get(i);
            y += 12;
            // Each cell is drawn with toString, so a null cell throws here and ends the print
            // call.
            g2.drawString(rowV.elementAt(0).toString().trim(), 60, y);
            g2.drawString(rowV.elementAt(1).toString().trim(), 120, y);
            g2.drawString(rowV.elementAt(2).toString().trim(), 150, y);
            g2.drawString(rowV.elementAt(3).toString().trim(), 180, y);
            g2.drawString(rowV.elementAt(4).toString().trim(), 210, y);
            g2.drawString(rowV.elementAt(5).toString().trim(),230, y);
            g2.drawString(rowV.elementAt(6).toString().trim(), 250, y);
            g2.drawString(rowV.elementAt(7).toString().trim(), 290, y);
            g2.drawString(rowV.elementAt(8).toString().trim(), 300, y);
            g2.drawString(rowV.elementAt(9).toString().trim(), 310, y);
            g2.drawString(rowV.elementAt(10).toString().trim(), 320, y);
            g2.drawString(rowV.elementAt(11).toString().trim(), 330, y);
            g2.drawString(rowV.elementAt(12).toString().trim(), 340, y);
            g2.drawString(rowV.elementAt(13).toString().trim(), 350, y);
            g2.drawString(rowV.elementAt(14).toString().trim(), 360, y);
            // Unlike the other cells, cell 16 goes through String.valueOf, so a null prints as
            // "null" instead of throwing.
            String value = String.valueOf( rowV.elementAt(16) ).trim();
            // Long reasons are cut to 23 characters, since the next column starts 70 points to the
            // right, at x=450.
            if(value.length() > 23 )
              value = value.substring(0, 23);
            g2.drawString(value, 380, y);
            g2.drawString(rowV.elementAt(17).toString().trim(), 450, y);
            g2.drawString(rowV.elementAt(18).toString().trim(), 550, y);
            g2.drawString(rowV.elementAt(19).toString().trim(), 650, y);
            g2.drawString(rowV.elementAt(20).toString().trim(), 700, y);
            g2.drawString(rowV.elementAt(21).toString().trim(), 720, y);
            System.out.println("rowV " + rowV);
            // The page stops once y passes 520. Rows start at y=100 and step by 12, so 36
            // rows fit, as pageCount assumes.
            if (y > 520)
                break;

        }

        System.out.println("absYvalue " + y);
        System.out.println("rowV2 " + rowV2);

        // The summary block follows the last detail row drawn, so its height on the page changes
        // with the number of rows.
        y += 20;
        g2.drawLine( 60, y, 360, y);
        y += 10;
        g2.drawString("NAME", 60, y);
        g2.drawString("HOMEROOM", 150, y);
        g2.drawString("F", 210, y);
        g2.drawString("H", 220, y);
        g2.drawString("O", 230, y);
        g2.drawString("U", 240, y);
        g2.drawString("S", 250, y);
        g2.drawString("E", 260, y);
        g2.drawString("ND", 270, y);
        g2.drawString("OP", 280, y);
        g2.drawString("SID", 300, y);
        g2.drawString("GRD", 340, y);
        y += 10;
        g2.drawLine( 60, y, 360, y);
        y += 10;
        // Name and homeroom from the first summary row, printed as they are.
        g2.drawString(rowV2.elementAt(0).toString().trim(), 60,  y);
        g2.drawString(rowV2.elementAt(1).toString().trim(), 150,  y);
        // A count of "0" prints as an empty cell, while any other text prints unchanged. For
        // example, "0" shows blank and "3" shows 3.
        String aF = String.valueOf( rowV2.elementAt(2).toString().trim() );
        if( aF.equals("0") )
           aF = "";
        g2.drawString( aF, 210,  y);
        String aH = String.valueOf( rowV2.elementAt(3).toString().trim() );
        if(aH.equals("0"))
           aH = "";
        g2.drawString( aH, 220,  y);
        String aO = String.valueOf( rowV2.elementAt(4).toString().trim() );
        if( aO.equals("0") )
           aO = "";
        g2.drawString(aO, 230, y);
        String aU = String.valueOf( rowV2.elementAt(5).toString().trim() );
        if( aU.equals("0") )
          aU = "";
        g2.drawString(aU, 240,  y);
        String aS = String.valueOf( rowV2.elementAt(6).toString().trim() );
        if( aS.equals("0") )
          aS = "";
        g2.drawString(aS, 250, y);
        String aE = String.valueOf( rowV2.elementAt(7).toString().trim() );
        if( aE.equals("0") )
          aE = "";
        g2.drawString(aE, 260,  y);
        String aND = String.valueOf( rowV2.elementAt(8).toString().trim() );
        if( aND.equals("0") )
          aND = "";
        g2.drawString(aND, 270,  y);
        String aOP = String.valueOf( rowV2.elementAt(9).toString().trim() );
        if( aOP.equals("0") )
          aOP = "";
        g2.drawString(aOP, 280, y);
        // SID and GRD are printed without the zero blanking used for the counts.
        g2.drawString(rowV2.elementAt(10).toString().trim(), 300,  y);
        g2.drawString(rowV2.elementAt(11).toString().trim(),340, y);
        System.out.println("absYvalue " + y);
        // r only exceeds rows when this call was the first one for its page index, so later calls
        // for the same index keep their start row.
        if(r > rows)
          r = bookMark;
        return Printable.PAGE_EXISTS;
   }

}
