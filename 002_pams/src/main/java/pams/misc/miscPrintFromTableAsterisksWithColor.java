/*
 * Prints a table model as a paginated report with a boxed header, striped rows and
 * pink-highlighted cells, or saves it as a tab-delimited text file. A constructor wraps the
 * caller's model in a TableSorter inside a JTable and keeps the sorted view as table_dft. run
 * shows the modal Choice dialog, whose button handler stores the user's decision in the shared
 * answer field, and only a "print" answer goes on to toPrinter. toPrinter fixes the rows per page
 * and the page count, then gives a single Document printable to a PrinterJob through a Book.
 * Document.print draws one page per call and finds that page's first row either arithmetically or
 * by replaying the break-column pagination from row zero.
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

public class miscPrintFromTableAsterisksWithColor implements Runnable{

    // user defined stuff
    private int pageCount, pageCount_;
    private int rowCount = 0;
    /**
     * Rows per page, set by toPrinter (42 landscape, 62 portrait) before any page is drawn and
     * read by print for both drawing and locating a page's first row.
     */
    private int MAX_ROW_COUNT = 0;

    private Font Font10 = new Font("Arial", Font.BOLD, 10);
    private Font Font8 = new Font("Arial", Font.BOLD, 8);
    private Font Font6 = new Font("Arial", Font.BOLD, 6);

    private Color gray = new Color(236,236,236);
    /**
     * Pink fill for cells whose printed text ends in an asterisk; gray is the stripe colour for
     * other even-numbered rows.
     */
    private Color highlight = new Color(255,198,198);

    /**
     * The sorted view of the caller's model, shared by toPrinter, Document.print (which also
     * receives it as its table) and toFile.
     */
    private TableModel table_dft;
    private String asofdate = "";
    private String session = "";
    private String lea = "";
    private String optional_1 = "";
    private String optional_2 = "";
    /**
     * Compared case-insensitively with "LANDSCAPE"; any other value, including the empty default,
     * prints portrait.
     */
    private String orientation = "";
    private String reportType = "";
    /**
     * Written by Choice.actionPerformed and read by showChoice once the modal dialog closes:
     * "print", "file", "quit", or "nothing" while the dialog stays open.
     */
    private String answer = "";

    //	 test variables
    private boolean debug = false;

    private Choice choice;
    /**
     * Only the second constructor turns page breaks on; breakColumn still defaults to 0 and is
     * read in print even when breaks are off.
     */
    private boolean doPageBreak = false;
    private int breakColumn = 0;
    private TableSorter printSorter = new TableSorter();

    private JTable jTable = new JTable();
    private DefaultTableModel print_dft = new DefaultTableModel();
    private Vector colNamesV = new Vector(1,1);
    private Vector rowV = new Vector(1,1);
    /**
     * First row of the page being drawn; print overwrites it at the start of every call, then sets
     * it to the row after the last one drawn.
     */
    private int counter = 0;

    /**
     * Builds a report without group page breaks; null text arguments leave the empty defaults, and
     * a sortColumn of -1 keeps the model's row order.
     */
    public miscPrintFromTableAsterisksWithColor(DefaultTableModel dtm, String AsOfDate, String year, String LEA, String type, String opt1, String opt2, int sortColumn, String setUpOrientation) {

        printSorter = new TableSorter(dtm);
        jTable = new JTable(printSorter);

        if(sortColumn > -1)
            printSorter.sortByColumn(sortColumn);

        table_dft = jTable.getModel();

        if(AsOfDate != null)
            asofdate = AsOfDate;
        if(year != null)
            session = year;
        if(LEA != null)
            lea = LEA;
        if(opt1 != null)
            optional_1 = opt1;
        if(opt2 != null)
            optional_2 = opt2;
        if(setUpOrientation != null)
            orientation = setUpOrientation;
        if(type != null)
            reportType = type;
    }
    /**
     * Builds a report that starts a new page whenever the value in breakColumnS changes. The break
     * column is sorted after sortColumn, and pageCount_ must match the number of pages that
     * print's break scan produces, because the Book is told exactly that many pages.
     */
    public miscPrintFromTableAsterisksWithColor(DefaultTableModel dtm, String AsOfDate, String year, String LEA, String type,
                                                String opt1, String opt2, int sortColumn, String setUpOrientation, int breakColumnS, int pageCount_) {

        printSorter = new TableSorter(dtm);

        breakColumn = breakColumnS;
        jTable = new JTable(printSorter);

        if(sortColumn > -1)
            printSorter.sortByColumn(sortColumn);
        if(breakColumn > -1)
            printSorter.sortByColumn(breakColumn);

        table_dft = jTable.getModel();

        if(AsOfDate != null)
            asofdate = AsOfDate;
        if(year != null)
            session = year;
        if(LEA != null)
            lea = LEA;
        if(opt1 != null)
            optional_1 = opt1;
        if(opt2 != null)
            optional_2 = opt2;
        if(setUpOrientation != null)
            orientation = setUpOrientation;
        if(type != null)
            reportType = type;

        doPageBreak = true;
        this.pageCount_ = pageCount_;

    }
    /**
     * Saving to a file happens inside the dialog's own handler, so only the print choice needs
     * work here.
     */
    public void run() {
        String theAnswer = showChoice();
        if(theAnswer.equals( "print" ))
            toPrinter();
    }
    /**
     * Sets the page geometry and count, then starts the print job; the system then calls
     * Document.print once or more for each page index.
     */
    public void toPrinter() {
        PrinterJob printJob = PrinterJob.getPrinterJob();
        Book book = new Book();

        // If reading the row count throws, rowCount keeps its previous value (0 on the first run).
        try{
            rowCount = table_dft.getRowCount();
        }
        catch(Exception e){System.out.println(e);}
        if(orientation.equalsIgnoreCase("LANDSCAPE")){
            MAX_ROW_COUNT = 42;  // for landscape
        }
        else{
            MAX_ROW_COUNT = 62;
        }
        // set page count
        if(doPageBreak)
            pageCount = pageCount_;
        else{
            // Ceiling division: 130 rows in portrait gives 130 / 62 = 2 with 6 left over, so 3
            // pages; in landscape 130 / 42 = 3 with 4 left over, so 4 pages.
            pageCount = rowCount / MAX_ROW_COUNT;
            if(rowCount % MAX_ROW_COUNT > 0)
                pageCount++;
        }
        PageFormat pageFormat = printJob.defaultPage();
        if(orientation.equalsIgnoreCase("LANDSCAPE"))
            pageFormat.setOrientation(PageFormat.LANDSCAPE);
        // The Book declares exactly pageCount pages sharing one Document, so the print system asks
        // only for indices 0 to pageCount - 1.
        book.append(new Document(table_dft), pageFormat, pageCount);
        printJob.setPageable( book );
        try{
            printJob.print();
        }
        catch (Exception p) {
            p.printStackTrace();
        }
    }
    /**
     * One instance serves every page, so thisPage and printBreak are rewritten on each call rather
     * than carried between pages.
     */
    private class Document implements Printable {
        int thisPage = -1;

        TableModel table;
        String printBreak  ="";

        public Document(TableModel table){
            this.table = table;
        }

        /**
         * The print system may call this more than once for the same page index; thisPage follows
         * the index, so repeat calls for one page draw the same rows.
         */
        public int print(Graphics g, PageFormat pageformat, int page){
            // The print system may call print more than once for the same page index; thisPage
            // follows the index, so repeated calls redraw the same page.
            thisPage = page;
            Graphics2D g2d = (Graphics2D)g;

            Paper p = new Paper();
            // Letter paper in points (8.5 x 11 inches); every call resets paper and orientation,
            // whatever the PageFormat passed in holds.
            p.setSize(612,792);
            // imageable area: x, y, width, height
            p.setImageableArea(36,36,540,720);        // 0.5" margin on each side

            pageformat.setPaper(p);

            if(orientation.equalsIgnoreCase("LANDSCAPE")){
                pageformat.setOrientation(PageFormat.LANDSCAPE);
                // In landscape the clip swaps width and height to 720 x 540 to match the rotated
                // imageable area.
                g2d.setClip(36,36,720,540);
            }
            else{
                pageformat.setOrientation(PageFormat.PORTRAIT);
                g2d.setClip(36,36,540,720);
            }
            // After this translation all drawing coordinates are relative to the top-left corner
            // of the imageable area.
            g2d.translate(pageformat.getImageableX()
                    ,pageformat.getImageableY());

            g2d.setStroke(new BasicStroke(1.0f));

            // draw box for the header
            Rectangle2D.Double border = new Rectangle2D.Double(0.0, 0.0, pageformat.getImageableWidth(), 54.0);
            // The header box is 54 points tall and spans the full imageable width; all header text
            // is drawn inside it.
            g2d.draw(border);

            g2d.setFont(Font8);
            g2d.setPaint(Color.black);

            // current process date on the upper right side of the page
            FontMetrics fm = g2d.getFontMetrics();
            // Right-aligned with an 18-point gap from the right edge, on the first baseline at y =
            // 9.
            String curDate = "RUN TIME: " + currentSystemDate();
            double X = pageformat.getImageableWidth()-(fm.stringWidth(curDate)+18);
            g2d.drawString(curDate, (int)X, 9);

            // Left-hand header lines sit on baselines 9, 18 and 27, each drawn only when its text
            // is non-blank.
            if(lea.length() > 0)
                g2d.drawString(lea, 5, 9);
            if(!optional_1.trim().equals(""))
                g2d.drawString(optional_1, 5, 18);
            if(!optional_2.trim().equals(""))
                g2d.drawString(optional_2, 5, 27);

            // The page number is drawn at y = 67, just below the header box; printingLineY is then
            // reset to 80 or 90 for the column titles.
            int printingLineY = 70;
            double pageX = 0;
            // page number "hard coded to come out in the middle"
            if(lea.indexOf("Special") < 0){
                // Centred by subtracting half the text width from half the imageable width; page
                // index 1 of 3 prints as "PAGE 2 of 3".
                String PAGE_NUMBER = "PAGE " + (thisPage + 1) + " of " + pageCount;
                pageX = (pageformat.getImageableWidth()/2)-(fm.stringWidth(PAGE_NUMBER)/2);
                g2d.drawString(PAGE_NUMBER, (int)pageX, printingLineY-3);
            }

            // Assign and vertically center the first line of the header
            g2d.setFont(Font10);
            fm = g2d.getFontMetrics();

            String heading1 = "JPAM'S STUDENT INFORMATION SYSTEM";
            pageX = (pageformat.getImageableWidth()/2)-(fm.stringWidth(heading1)/2);
            g2d.drawString(heading1, (int)pageX, 18);

            // Upper-cased and centred on baseline 28, skipped when the trimmed report type is
            // empty.
            String heading2 = reportType.trim().toUpperCase();
            pageX = (pageformat.getImageableWidth()/2)-(fm.stringWidth(heading2)/2);
            if(heading2.length() > 0)
                g2d.drawString(heading2, (int)pageX, 28);

            // The "Control Summaries" report prints asofdate alone on baseline 38 with no session
            // line; other reports print "AS OF" and "SCHOOL SESSION" lines on 38 and 48.
            if(!reportType.equalsIgnoreCase("Control Summaries")){
                String asof = "AS OF " + asofdate;
                pageX = (pageformat.getImageableWidth()/2)-(fm.stringWidth(asof)/2);
                if(asof.length() > 0)
                    g2d.drawString(asof, (int)pageX, 38);

                String theSession = "SCHOOL SESSION " + session;
                pageX = (pageformat.getImageableWidth()/2)-(fm.stringWidth(theSession)/2);
                if(theSession.length() > 0)
                    g2d.drawString(theSession, (int)pageX, 48);
            }
            else{
                pageX = (pageformat.getImageableWidth()/2)-(fm.stringWidth(asofdate)/2);
                if(asofdate.length() > 0)
                    g2d.drawString(asofdate, (int)pageX, 38);
            }
            // add the footer tagline
            g2d.setPaint(Color.blue);
            g2d.setFont(Font6);
            fm = g2d.getFontMetrics();
            // Footer tagline at the left edge, 5 points above the bottom of the imageable area, in
            // blue 6-point type.
            g2d.drawString("BelbeTec - Software that Empowers Educators.", 0, (int)pageformat.getImageableHeight()-5);
            // reset back to default font 8
            g2d.setFont(Font8);
            fm = g2d.getFontMetrics();

            // now go about drawing the actual table
            int columnCount =   table.getColumnCount();
            // Local row count from the model handed to the Document, which shadows the field set
            // in toPrinter.
            int rowCount = table.getRowCount();

            int[] columnWidth = new int[columnCount];
            String[] columnName = new String[columnCount];

            //obtain the column title with largest width to determine column widthes
            for (int i = 0; i < columnCount; i++) {

                // A column's width starts as its trimmed title width in 8-point type; anything
                // below 19 becomes 18.
                columnWidth[i] = 0; //this is the contents (initial)
                columnName[i] = table.getColumnName(i).trim(); //title of the current column

                if (columnWidth[i] < fm.stringWidth(columnName[i]))
                    columnWidth[i] = fm.stringWidth(columnName[i]);

                // set column width minimum
                if (columnWidth[i] < 19)
                    columnWidth[i] = 18;

                // Widens the column to its widest trimmed cell, capped at twice an even share of
                // the page: with 540 points and 6 columns the cap is 180. Once the cap is reached
                // the remaining rows are not measured.
                for (int j = 0 ; j < rowCount; j++){
                    if (columnWidth[i] < fm.stringWidth(table.getValueAt(j, i).toString().trim())){
                        columnWidth[i] = fm.stringWidth(table.getValueAt(j, i).toString().trim());
                    }
                    // set column's maximum width, multiply by two to allow some weight
                    if (columnWidth[i] > (int)(pageformat.getImageableWidth()/columnCount*2)){
                        columnWidth[i] = (int)(pageformat.getImageableWidth()/columnCount*2);
                        break;
                    }
                }
            }
            int totalPrintWidth = 0;
            for(int i=0;i<columnWidth.length;i++){
                totalPrintWidth += columnWidth[i];
            }
            // Scale makes the columns fill the imageable width exactly. For widths 100, 200 and 60
            // the total is 360, the scale is 540 / 360 = 1.5, and the positions become 0, 150 and
            // 450, so the last column runs from 450 to 540.
            double scale = pageformat.getImageableWidth() / (double)totalPrintWidth;

            int[] columnPosition = new int[columnWidth.length];
            //begin with the printing position
            columnPosition[0] = 0;

            for (int j = 1; j < columnPosition.length; j++){
                columnPosition[j] = (int)(columnWidth[j-1] * scale + columnPosition[j-1]);  // times double will conver into a double (thus make int cast)
            }

            // Ethnic reports push the column titles down to 90 to leave room for the group labels
            // drawn at 80.
            if(reportType.toUpperCase().indexOf("ETHNIC") > -1)
                printingLineY = 90;
            else
                printingLineY = 80;
            // print the data here
            for (int x = 0; x < columnCount; x++) {
                // Titles come out blue because the paint is still the footer's colour; it switches
                // to black only after this loop.
                g2d.drawString(columnName[x], columnPosition[x], printingLineY); //x position & y position
            }
            // change back to black, blue was used above
            g2d.setPaint(Color.black);

            // set the cursor so that we can print at the appropriate rowPosition
            int position = 0;
            // The first data row is 18 points below the titles and each later row 10 points lower,
            // so portrait rows run from 98 to 98 + 61 * 10 = 708.
            int linePosition = printingLineY+18;  //first position text falls on comparable row(value-wise)

            // Counts the rows drawn on this page so that no more than MAX_ROW_COUNT are drawn.
            int pageBreak = 0;
            // do not try this when we are on the first page
            if(thisPage >= 1){
                // Replays the pagination from row 0: a page ends when the break value changes or a
                // group passes MAX_ROW_COUNT rows. With 62 rows per page, 70 rows of A followed by
                // B: row 62 gives rowsCount 63 and starts page 1, and row 70, the first B, starts
                // page 2.
                int skipPages = 0;                           //the number of pages to skip;
                int r = 0;
                int rowsCount = 0;
                printBreak = "";
                //find page to start printing at
                // but only if we are going to do page breaks from a particular row
                if(doPageBreak){
                    for ( r = 0; r < rowCount; r++)// to set the cursor position to the current page
                    {
                        if(!table_dft.getValueAt(r,breakColumn).toString().equals(printBreak)){
                            if(printBreak.equals("")){
                                printBreak = table_dft.getValueAt(r,breakColumn).toString();
                                rowsCount++;
                            }
                            else{
                                skipPages++;
                                if(skipPages == thisPage){
                                    rowsCount = 1;
                                    break;  // we have finally made it to the starting record
                                }
                                printBreak = table_dft.getValueAt(r,breakColumn).toString();
                                rowsCount = 1;
                            }
                        }
                        else{
                            rowsCount++;
                            if(rowsCount > MAX_ROW_COUNT)
                            {
                                skipPages++;
                                if(skipPages == thisPage){
                                    rowsCount = 1;
                                    break;  // we have finally made it to the starting record
                                }
                                rowsCount = 1;
                            }
                        }
                    }
                    counter = r;  // now we know where we are
                }
                else{
                    // Without group breaks every page holds a full block of rows, so portrait page
                    // index 2 starts at row 124.
                    counter = MAX_ROW_COUNT*thisPage;
                }
            }
            else{
                counter = 0;
            }

            StringBuffer string = new StringBuffer();
            // Seeded with the start row's own value so that row does not count as a group change;
            // without breaks it reads column 0 but is never compared.
            printBreak = table_dft.getValueAt(counter,breakColumn).toString();
            int r = 0;
            for(r = counter; r < rowCount; r++)// to set the cursor position to the current page
            {
                pageBreak++;
                // Stops after MAX_ROW_COUNT rows, the same limit the page-start scan uses, so
                // pages neither overlap nor skip rows.
                if(pageBreak > MAX_ROW_COUNT)
                    break;

                // A change in the break value ends the page, leaving the new group's first row as
                // the start of the next page, as the scan above expects.
                if(doPageBreak && !table_dft.getValueAt(r,breakColumn).toString().equals(printBreak)){

                    if(!printBreak.equals(""))
                        break;

                    printBreak = table_dft.getValueAt(r,breakColumn).toString();
                }

                for(int c = 0; c < columnCount; c++){
                    jTable.getColumnModel().getColumn(c);
                    // The buffer is reused for every cell, so it is cleared before each value is
                    // copied in.
                    string.delete(0,string.length());
                    //cut the value according to column width
                    string.append(table.getValueAt(r, c).toString().trim());

                    //preventing 'String out of range' exception!
                    while( (fm.stringWidth(string.toString().trim()) * scale) - fm.stringWidth("XX") >
                            ((c < (columnCount-1))? (columnPosition[c+1]) : (int)pageformat.getImageableWidth())- (columnPosition[c])){

                        // Drops one trailing character at a time until the scaled text width, less
                        // the width of "XX", fits the span to the next column (or to the page edge
                        // for the last column). For example, text 110 wide at scale 1.5 with XX 10
                        // wide gives 155, which exceeds a 150 span, so a character is cut.
                        string.delete(string.toString().length()-1,string.toString().length());
                    }
                    // A value ending in "*", after truncation, fills its whole cell span in pink,
                    // 10 points tall from 8 above the baseline; the asterisk itself is still
                    // printed.
                    if(string.length() > 0 && string.substring(string.toString().length()-1).equals("*")){
                        g2d.setPaint(highlight);
                        if(c < (columnCount-1))
                            g2d.fillRect(columnPosition[c],linePosition-8,columnPosition[c+1]-(columnPosition[c]), 10);
                        else
                            g2d.fillRect(columnPosition[c],linePosition-8,(int)pageformat.getImageableWidth()-(columnPosition[c]), 10);
                    }
                    else{
                        // Otherwise even model rows are striped gray, except the table's final
                        // row; r is the absolute row index, so the striping continues unbroken
                        // across pages.
                        if(r % 2 == 0 && r < (rowCount-1)){
                            g2d.setPaint(gray);
                            if(c < (columnCount-1))
                                g2d.fillRect((columnPosition[c]),linePosition-8,(columnPosition[c+1])-(columnPosition[c]), 10);
                            else
                                g2d.fillRect(columnPosition[c],linePosition-8,(int)pageformat.getImageableWidth()-(columnPosition[c]), 10);
                        }
                    }
                    // Text is always black, whatever fill was just painted underneath.
                    g2d.setPaint(Color.black);
                    g2d.drawString(string.toString().trim(), columnPosition[c], linePosition);
                }
                linePosition += 10;
            }
            // Records the row after the last one drawn; the next call recomputes its own start
            // anyway.
            counter = r;
            // for ethnic reports, draw rounded boxes around each group of columns
            if(reportType.toUpperCase().indexOf("ETHNIC") > -1){
                // Group labels sit at y = 80, above the column titles that were moved to 90.
                printingLineY = 80;
                int headerInc = 0;
                int heightOfRect = 0;

                // Boxes are given a height only when the whole table fits below one page's row
                // limit; otherwise the height stays 0.
                if(table.getRowCount() < MAX_ROW_COUNT){
                    heightOfRect = (table.getRowCount()+3)*10;
                }
                String[] ethnicHeaders = {"WHITE", "BLACK", "HISPANIC", "ASIAN", "USA INDIAN", "TOTALS"};

                for(int j = 1; j<columnPosition.length; j++){
                    // Columns 1, 4, 7, 10 and 13 each start a three-column group boxed up to 4
                    // points short of the next group's start, with its label centred over the box.
                    // The code reads columnPosition up to index 19, so it expects at least 20
                    // columns, the last group spanning columns 16 to 19.
                    if(j == 1 || j == 4 || j == 7 || j == 10 || j == 13){
                        g2d.drawRoundRect((columnPosition[j])-2,printingLineY-8,(columnPosition[j+3])-columnPosition[j]-4,heightOfRect , 10,10);
                        g2d.drawString(ethnicHeaders[headerInc],
                                (columnPosition[j]-2)+((columnPosition[j+3]-columnPosition[j]-2)/2)-(fm.stringWidth(ethnicHeaders[headerInc])/2), printingLineY);
                        headerInc++;
                    }
                    else if(j == 16){
                        // The last group's box reaches past column 19's start by the unscaled
                        // width of the final column plus 8 points.
                        g2d.drawRoundRect((columnPosition[j])-2,printingLineY-8,(columnPosition[j+3])-columnPosition[j]+columnWidth[columnWidth.length-1]+8,heightOfRect , 10,10);
                        g2d.drawString(ethnicHeaders[headerInc],
                                (int)((columnPosition[j]-1)+(((columnPosition[j+3]-columnPosition[j])+(columnWidth[columnWidth.length-1]*scale))/2)-(fm.stringWidth(ethnicHeaders[headerInc])/2)), printingLineY);
                    }
                }
            }
            // The page is drawn before this check, and because the Book declares pageCount pages,
            // PAGE_EXISTS is the normal result.
            if(thisPage >= pageCount){
                return Printable.NO_SUCH_PAGE;
            }
            else{
                return Printable.PAGE_EXISTS;
            }
        }
        /**
         * Formats the current time, with three seconds added, as weekday, month name, day, year
         * and 24-hour time, for the RUN TIME stamp on every page.
         */
        public String currentSystemDate() {
            //to get system date, and format date as "EEEE, MMMM dd, yyyy 'at' HH:mm"
            SimpleDateFormat dateform=new SimpleDateFormat();
            String dateformat="EEEE, MMMM dd, yyyy 'at' HH:mm";
            String currdate=null;

            // add 3 seconds to the current time
            GregorianCalendar realDate =new GregorianCalendar();
            realDate.add(GregorianCalendar.SECOND , 3);
            dateform.applyPattern(dateformat);

            currdate=dateform.format(realDate.getTime());
            return currdate;
        }
    }
    /**
     * The dialog is created on first use and reused after that; setVisible blocks because the
     * dialog is modal, so answer is read only after a button has closed it.
     */
    private String showChoice()
    {
        if ( choice == null )
            choice = new Choice();
        choice.setVisible( true );

        return answer;
    }

    /**
     * Modal, ownerless dialog with three stacked buttons that records the output choice in the
     * outer answer field and, for the file choice, writes the file itself.
     */
    private class Choice extends JDialog implements ActionListener, MouseListener
    {
        private String[] names = {"Send to Printer", "Save as tab delimited file", "Cancel Print Job"};
        private JButton[] buttons_array = new JButton[names.length];

        private JPanel main_pnl = new JPanel();
        private Dimension dim = new Dimension(200, 30);

        private Color panelColor = new Color(102, 153, 153);
        private Color mediumGreen = new Color(108,255,146);
        private Color yellowColor = new Color(250, 251, 206);
        /**
         * Refers to this dialog inside the handlers, as the parent of the export prompt and the
         * file chooser and as the window to close.
         */
        private Choice myself = null;

        public Choice(){
            // A null owner with modal set to true makes showChoice's setVisible call block until
            // the dialog is hidden.
            super((javax.swing.JFrame)null, "Choose output format", true);

            // The window's close button does nothing, so the dialog can be dismissed only through
            // one of its buttons.
            setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
            setResizable(false);

            main_pnl.setLayout(new GridLayout(buttons_array.length,1,5,5));
            main_pnl.setBackground(panelColor);
            main_pnl.setBorder(BorderFactory.createEmptyBorder(15, 20, 15, 20));

            getContentPane().setLayout(new GridLayout(0,1,10,10));
            getContentPane().setBackground(panelColor);

            // Clears any earlier decision so a stale value is not returned if no button sets a new
            // one.
            answer = "";
            myself = this;

            init();
            pack();

            Dimension s = Toolkit.getDefaultToolkit().getScreenSize();
            Dimension t = getSize();
            // Centres the packed dialog on the screen.
            setBounds( (s.width - t.width)/2, (s.height - t.height)/2, t.width, t.height);
        }
        private void init()
        {
            for ( int i = 0; i < buttons_array.length; i++ )
            {
                // Each button sits in its own centred FlowLayout panel so its 200 x 30 preferred
                // size is kept instead of being stretched by the grid.
                JPanel tmp = new JPanel(new FlowLayout(FlowLayout.CENTER, 1, 1));

                buttons_array[i] = new JButton(names[i]);
                buttons_array[i].setBackground(yellowColor);
                buttons_array[i].setFocusPainted(false);
                buttons_array[i].setPreferredSize( dim );

                buttons_array[i].addActionListener( this );
                buttons_array[i].addMouseListener( this );
                // The action command is the button label, which actionPerformed compares against
                // the same strings.
                buttons_array[i].setActionCommand( names[i] );

                tmp.add(buttons_array[i]);
                main_pnl.add( tmp );
            }
            getContentPane().add( main_pnl );
        }
        public void mouseEntered(MouseEvent e)
        {
            // Hover feedback: green on entry, back to yellow on exit.
            if ( e.getComponent() instanceof JButton )
                ((JButton)e.getComponent()).setBackground( mediumGreen );
        }

        public void mouseExited(MouseEvent e)
        {
            if ( e.getComponent() instanceof JButton )
                ((JButton)e.getComponent()).setBackground( yellowColor );
        }
        public void mouseReleased(MouseEvent e){}
        public void mousePressed(MouseEvent e){}
        public void mouseClicked(MouseEvent e){}
        /**
         * Maps the clicked label to an answer. When the export prompt is declined the answer is
         * "nothing" and the dialog stays open for another choice; every other outcome hides and
         * disposes it. A completed file save sets "file", so run does not print.
         */
        public void actionPerformed(ActionEvent e)
        {
            final String command = e.getActionCommand();

            if(command.equals("Send to Printer"))
                answer = "print";
            else if (command.equals("Save as tab delimited file")){
                seRedExport redBox = new seRedExport(myself);
                if(redBox.proceedB){
                    answer = "file";
                    toFile();
                }
                else
                    answer = "nothing";
            }
            else if(command.equals("Cancel Print Job"))
                answer = "quit";

            if(!answer.equals("nothing")){
                myself.setVisible(false);
                myself.dispose();
            }
        }
        /**
         * Lets the user pick a path, then writes one quoted, tab-separated header line of column
         * names followed by one line per row of table_dft.
         */
        public void toFile(){
            BufferedWriter outPutFile = null;
            JFileChooser chooser = new JFileChooser();
            chooser.setDialogTitle("Choose where to save the tab delimited file...");

            chooser.setCurrentDirectory(new File("defaultFile.exp"));
            chooser.setSelectedFile(new File("tab.txt"));
            chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);

            // Cancelling the save dialog skips the whole export, and answer still reads "file".
            int result = chooser.showSaveDialog(myself);
            if(result==JFileChooser.APPROVE_OPTION){
                try	{
                    // The FileWriter creates or truncates the chosen file, so the createNewFile
                    // call that follows finds it already present.
                    FileWriter myFile = new FileWriter (chooser.getSelectedFile().getPath());

                    File outPut = new File (chooser.getSelectedFile().getPath());
                    outPut.createNewFile();

                    if(!outPut.isFile()){
                        if(debug) System.out.println ("Alert...FILE EXPORT FAILED");
                        JOptionPane.showMessageDialog(null, "Failed to create tab delimited export file!", "Create New File Error", JOptionPane.ERROR_MESSAGE);
                    }
                    outPutFile = new BufferedWriter(myFile);

                }
                catch ( IOException ex ){
                    if(debug) System.out.println ("IOException: " + ex);
                    JOptionPane.showMessageDialog(null, "Failed to open tab delimited export file!\n" + ex, "IO ERROR", JOptionPane.ERROR_MESSAGE);
                    // If the file cannot be opened, nothing is written and outPutFile is never
                    // used.
                    return;
                }

                // write the table model out as tab delimited text
                StringBuffer buffer = new StringBuffer();

                //Column Names
                for(int i=0; i<table_dft.getColumnCount(); i++){
                    buffer.append("\"" + table_dft.getColumnName(i).toString().trim() + "\"\t");
                }
                try{
                    // trim removes the trailing tab after the last column name.
                    outPutFile.write(buffer.toString().trim());
                    outPutFile.newLine();
                }
                catch(IOException io){System.out.println("write error: "+io);}

                //Table Data
                for(int r=0; r < table_dft.getRowCount(); r++){
                    // Each row clears the buffer. Only trailing whitespace is dropped before
                    // writing, so leading tabs from null values in the first columns stay.
                    buffer.delete(0, buffer.length()+1);
                    for(int c = 0; c < table_dft.getColumnCount(); c++)
                        if(table_dft.getValueAt(r,c)==null)
                        {
                            buffer.append("\t");
                        }
                        else
                        {
                            // For values "A", null and "B" the row builds "A", two tabs, "B" and a
                            // trailing tab; the regex below strips the trailing tab only.
                            buffer.append("\"" + table_dft.getValueAt(r,c).toString().trim() + "\"\t");
                        }
                    try{
                        outPutFile.write(buffer.toString().replaceAll("\\s+$", ""));
                        outPutFile.newLine();
                    }
                    catch(IOException io){System.out.println("write error: "+io);}
                }

                try{
                    // Closing flushes the buffered output; without it the final rows could stay in
                    // memory and never reach the file.
                    outPutFile.close();
                }
                catch(IOException io){System.out.println("outPutFile.close() error: "+io);}
            }
        }
    }
}
