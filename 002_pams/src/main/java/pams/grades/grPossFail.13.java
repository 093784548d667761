package pams.grades;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.print.Book;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterJob;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import java.util.Vector;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.ProgressMonitor;
import pams.atnd.SchoolInfo;
import pams.atnd.atMisc;
import pams.misc.KeyWatcher;

public class grPossFail
{

    class PrintSheets
    {
        /**
         * Builds a one-section book of landscape pages for the per-course report and sends it
         * straight to the default printer job without showing a dialog.
         */
        public PrintSheets(JTable table, Vector headers)
        {
             PrinterJob  printJob = PrinterJob.getPrinterJob() ;
             Book book = new Book();
             // If reading the row count throws, rowCount keeps whatever value it held before, and
             // pageCount below is computed from that value.
             try{
                rowCount = table.getRowCount();
             }catch(Exception e){System.out.println(e);}

             // Rounds up to whole pages. For example, 100 rows at 47 per page gives 2 full pages
             // plus 6 rows, so 3 pages. With 0 rows, pageCount is 0.
             pageCount = rowCount / maxRowCount;
             if ((rowCount % maxRowCount) > 0)
             {
                 pageCount++;
             }
             PageFormat pgFormat = printJob.defaultPage();
             pgFormat.setOrientation(PageFormat.LANDSCAPE);
             // Document reads the outer rowCount and pageCount fields while printing, so both must
             // be set before this append.
             book.append(new Document(table, headers), pgFormat, pageCount);
         printJob.setPageable(book);
         try{
         printJob.print();
         }
         catch ( Exception  ex )
         {
            ex.printStackTrace();
         }
        }
        /**
         * The third argument only selects this overload. It prints the same rows through
         * Document2, which uses the shorter column layout and title.
         */
        public PrintSheets(JTable table, Vector headers, String dummy)
        {
             PrinterJob  printJob = PrinterJob.getPrinterJob() ;
             Book book = new Book();
             try{
             rowCount = table.getRowCount();
             }catch(Exception e){System.out.println(e);}
             
             // Same round-up as the other constructor. For example, 47 rows gives 1 page and 48
             // rows gives 2 pages.
             pageCount = rowCount / maxRowCount;
             if ((rowCount % maxRowCount) > 0)
             {
                 pageCount++;
             }
             PageFormat pgFormat = printJob.defaultPage();
             pgFormat.setOrientation(PageFormat.LANDSCAPE);
             book.append(new Document2(table, headers, "A"), pgFormat, pageCount);
         printJob.setPageable(book);
         try{
         printJob.print();
         }
         catch ( Exception  ex )
         {
            ex.printStackTrace();
         }
        }
    }

    /**
     * Renders one page of the per-course table. The first and last table columns are never printed
     * as data, and rows are taken in blocks of maxRowCount.
     */
    private class Document implements Printable
    {
        /**
         * thisPage counts distinct page indices seen so far. lastPage holds the index from the
         * previous call.
         */
        int thisPage = -1;
        int lastPage = -1;
        JTable table;
        Vector header;

        Document(JTable table1, Vector one)
        {
            table = table1;
            header = one;
        }

        public int print(Graphics g, PageFormat pageFormat, int page)
        {
            // The print system may call print more than once for the same page index. thisPage
            // only advances when the index grows, so repeated calls redraw the same page.
            if (lastPage < page)
            {
                thisPage++;
            }
            lastPage = page;
            Graphics2D g2d = (Graphics2D) g;
            // Everything drawn below is clipped to this rectangle in page coordinates, including
            // the row shading that starts at x = 0.
            g2d.setClip(36, 22, 754, 620);
            g2d.setPaint(Color.black);
            g2d.setFont(Font7);
        String curDate = currentSystemDate();
        FontMetrics fontMetrics = g2d.getFontMetrics();
        double dateX = pageFormat.getImageableWidth() - (fontMetrics.stringWidth(curDate) + 9);
        g2d.drawString(curDate, (int) dateX + 106, 51);

        g2d.setFont(Font7);
        fontMetrics = g2d.getFontMetrics();
        String PAGE_NUMBER = "PAGE " + (thisPage+1) + " of " + pageCount;
            double pageX = (pageFormat.getImageableWidth() / 2) - (fontMetrics.stringWidth(PAGE_NUMBER) / 2);
            g2d.drawString(PAGE_NUMBER, 36, 61);
            g2d.drawString("grPossFail", (int) dateX + 106, 61);
        String title = "POSSIBLE FAILURES PER COURSE";
        g2d.setFont(Font10);
        fontMetrics = g2d.getFontMetrics();
        double titleX = (pageFormat.getImageableWidth() / 2) - (fontMetrics.stringWidth(title) / 2);
        g2d.drawString(title, (int) titleX + 70, 61);
        g2d.setFont(Font7);
        // This writes the fallback into the shared static field, so later pages and reports see
        // the fallback text too.
        if (staticSchoolName == null) staticSchoolName = "NO SCHOOL NAME IN SPONSOR FILE";

        g2d.drawString(staticSchoolName, 36, 51);

        g2d.setFont(Font6);
        fontMetrics = g2d.getFontMetrics();
        String ADD_LINE = " Report by Markwell - Software that Empowers Educators.        ";
            g2d.drawString(ADD_LINE, 36, 578);
            g2d.setFont(Font8a);
            fontMetrics = g2d.getFontMetrics();
        //Print headers
        int position = 36;
            // Font7, Font6, Font8, Font8a and Font10 are instance fields that must be assigned
            // before printing begins.
            int columnCount = table.getColumnCount();
            String [] columnName = new String[columnCount];
            int [] columnPosition = new int[columnCount];
        // Each column's x position is set by matching its name against header elements 1 to 9, in
        // order. The widths added after each match set the next column's start. For example, if
        // the first column matches element 1, it starts at 36 and the next column starts at 196.
        for(int x=0; x < columnCount; x++){
            columnName[x] = table.getColumnName(x);
            // The comparisons stop at the first match. A column name that matches none of them
            // reads header elements 1 through 9, so the header vector needs at least 10 entries.
            // Such a column also keeps position 0, the array default.
            if (columnName[x].equals(header.elementAt(1).toString()))
            {
                columnPosition[x] = position;
                position = position + 160;
            }
            else
            if (columnName[x].equals(header.elementAt(2).toString()))
            {
                columnPosition[x] = position;
                position = position + 50;
            }
            else
            if (columnName[x].equals(header.elementAt(3).toString()))
            {
                columnPosition[x] = position;
                position = position + 30;
            }
            else
            if (columnName[x].equals(header.elementAt(4).toString()))
            {
                columnPosition[x] = position;
                position = position + 100;
            }
            else
            if (columnName[x].equals(header.elementAt(5).toString()))
            {
                columnPosition[x] = position;
                position = position + 50;
            }
            else
            if (columnName[x].equals(header.elementAt(6).toString()))
            {
                columnPosition[x] = position;
                position = position + 85;
            }
            else
            if (columnName[x].equals(header.elementAt(7).toString()))
            {
                columnPosition[x] = position;
                position = position + 50;
            }
            else
            if (columnName[x].equals(header.elementAt(8).toString()))
            {
                columnPosition[x] = position;
                position = position + 115;
            }
            else
            if (columnName[x].equals(header.elementAt(9).toString()))
            {
                columnPosition[x] = position;
                position = position + 50;
            }
            g2d.drawString(columnName[x], columnPosition[x], 82);
            // The same rule line is redrawn once per column, and the result is identical each
            // time.
            g2d.drawLine(36, 87, 754, 87);
        }
            g2d.setFont(Font8);

            g2d.setPaint(Color.black);
            int linePosition = 100;
            int counter = 0;
            int pageBreak = 0;

        // This is the first table row for this page. For example, the third page (thisPage 2)
        // starts at row 94.
        if ( thisPage >= 1 ) counter = maxRowCount * thisPage;
        if ( rowCount != 0)
        {
            for(int r = counter; r < rowCount; r++){
                {
                    // pageBreak counts the rows drawn on this page. The 48th iteration stops the
                    // loop, so at most maxRowCount rows are drawn.
                    pageBreak++;
                    if ( pageBreak > maxRowCount ) break;
                    // Only columns 1 through columnCount-2 are drawn. Cell values must be non-null
                    // because toString is called on each one.
                    for(int c=1; c<columnCount - 1; c++){
            g2d.drawString(table.getValueAt(r, c).toString(), columnPosition[c], linePosition);
                    }
                    // Every second table row (r = 1, 3, 5, ...) gets a light green band. The band
                    // is filled after the text and runs from the text baseline down 10 units. The
                    // paint is then reset to black for the next row's text.
                    if ( (r+1) % 2 == 0 )
                    {
                        g2d.setPaint(new Color(230, 255, 232));
                        g2d.fillRect(0, linePosition, (int) pageFormat.getImageableWidth() + 106, 10);
                        g2d.setPaint(Color.black);
                    }
            // Rows are 10 units apart, starting at y = 100. With 47 rows, the last baseline is at
            // y = 560, above the footer line at y = 578.
            linePosition += 10;
                }
            }
        }
            // A return of 1 is Printable.NO_SUCH_PAGE. It is returned once thisPage reaches
            // pageCount.
            if (thisPage >= pageCount ) return 1;
            return Printable.PAGE_EXISTS;
        }
        /**
         * Builds the header timestamp, for example "03/07/2024  02:05:09 ". The time uses a
         * 12-hour clock with no AM/PM marker.
         */
        private String currentSystemDate()
        {
            String repdate = null;
            String reptime = null;
            SimpleDateFormat dateform = new SimpleDateFormat();
            SimpleDateFormat timeform = new SimpleDateFormat();
            String dateformat = new String("MM/dd/yyyy");
            String timeformat = new String(" hh:mm:ss ");
            String currtime = null;
            String currdate = null;
            GregorianCalendar realDate = new GregorianCalendar();
            // The printed time is three seconds later than the clock reading.
            realDate.add(GregorianCalendar.SECOND,3);
            dateform.applyPattern(dateformat);
            currdate = (String) dateform.format(realDate.getTime());
            timeform.applyPattern(timeformat);
            currtime = (String) timeform.format(realDate.getTime());
            repdate = currdate + " " + currtime;
            return(repdate);
        }

    }
    /**
     * Renders one page of the shorter report. It shares the page and row counting of Document but
     * uses a five-column layout and a different title.
     */
    private class Document2 implements Printable
    {
        int thisPage = -1;
        int lastPage = -1;

        JTable table;
        Vector header;

        Document2(JTable table1, Vector one, String tag)
        {
            table = table1;
            header = one;
        }

        public int print(Graphics g, PageFormat pageFormat, int page)
        {
            // Same rule as in Document: thisPage advances only when the requested page index
            // grows.
            if (lastPage < page)
            {
                thisPage++;
            }
            lastPage = page;
            Graphics2D g2d = (Graphics2D) g;
            g2d.setClip(36, 22, 754, 620);
            g2d.setPaint(Color.black);
            g2d.setFont(Font7);
        String curDate = currentSystemDate();
        FontMetrics fontMetrics = g2d.getFontMetrics();
        double dateX = pageFormat.getImageableWidth() - (fontMetrics.stringWidth(curDate) + 9);
        g2d.drawString(curDate, (int) dateX + 106, 51);

        g2d.setFont(Font7);
        fontMetrics = g2d.getFontMetrics();
        String PAGE_NUMBER = "PAGE " + (thisPage+1) + " of " + pageCount;
            double pageX = (pageFormat.getImageableWidth() / 2) - (fontMetrics.stringWidth(PAGE_NUMBER) / 2);
            g2d.drawString(PAGE_NUMBER, 36, 61);
            // This offset is 96, not the 106 used for the date just above, so the report name sits
            // slightly left of the date.
            g2d.drawString("grPossFail", (int) dateX + 96, 61);
        String title = "POSSIBLE FAILURES";
        g2d.setFont(Font10);
        fontMetrics = g2d.getFontMetrics();
        double titleX = (pageFormat.getImageableWidth() / 2) - (fontMetrics.stringWidth(title) / 2);
        g2d.drawString(title, (int) titleX + 70, 61);
        g2d.setFont(Font7);
        if (staticSchoolName == null) staticSchoolName = "NO SCHOOL NAME IN SPONSOR FILE";

        g2d.drawString(staticSchoolName, 36, 51);

        g2d.setFont(Font6);
        fontMetrics = g2d.getFontMetrics();
        // The footer starts with the report title in this layout.
        String ADD_LINE = title + " Report by Markwell - Software that Empowers Educators.        ";
            g2d.drawString(ADD_LINE, 36, 578);
            g2d.setFont(Font8a);
            fontMetrics = g2d.getFontMetrics();
        //Print headers
        int position = 36;
            int columnCount = table.getColumnCount();
            String [] columnName = new String[columnCount];
            int [] columnPosition = new int[columnCount];
        // Unlike Document, this header loop skips the first and last columns, matching the data
        // loop below.
        for(int x=1; x < columnCount - 1; x++){
            columnName[x] = table.getColumnName(x);
            // Only header elements 1 to 5 are compared here. The header vector needs at least 6
            // entries whenever a column name fails the earlier matches.
            if (columnName[x].equals(header.elementAt(1).toString()))
            {
                columnPosition[x] = position;
                position = position + 150;
            }
            else
            if (columnName[x].equals(header.elementAt(2).toString()))
            {
                columnPosition[x] = position;
                position = position + 50;
            }
            else
            if (columnName[x].equals(header.elementAt(3).toString()))
            {
                columnPosition[x] = position;
                position = position + 30;
            }
            else
            if (columnName[x].equals(header.elementAt(4).toString()))
            {
                columnPosition[x] = position;
                position = position + 150;
            }
            else
            if (columnName[x].equals(header.elementAt(5).toString()))
            {
                columnPosition[x] = position;
                position = position + 50;
            }

            g2d.drawString(columnName[x], columnPosition[x], 82);
            g2d.drawLine(36, 87, 754, 87);
        }
            g2d.setFont(Font8);

            g2d.setPaint(Color.black);
            int linePosition = 100;
            int counter = 0;
            int pageBreak = 0;

        // This is the first row for this page, for example 47 for the second page (thisPage 1).
        if ( thisPage >= 1 ) counter = maxRowCount * thisPage;

        if(rowCount != 0){
            for(int r = counter; r < rowCount; r++){
                {
                    pageBreak++;
                    if ( pageBreak > maxRowCount ) break;
                    // Only columns 1 through columnCount-2 are drawn. Their positions come from
                    // the header loop above.
                    for(int c=1; c<columnCount - 1; c++){
            g2d.drawString(table.getValueAt(r, c).toString(), columnPosition[c], linePosition);
                    }
                    // Every second table row gets the light green band below its baseline, after
                    // which the paint is reset to black.
                    if ( (r+1) % 2 == 0 )
                    {
                        g2d.setPaint(new Color(230, 255, 232));
                        g2d.fillRect(0, linePosition, (int) pageFormat.getImageableWidth() + 106, 10);
                        g2d.setPaint(Color.black);
                    }
            linePosition += 10;
                }
            }
        }
        else
        {
            // With no rows, only the page header and footer are drawn. Since pageCount is then 0,
            // the return below is 1.
            System.out.println("No data to print");
        }

            if (thisPage >= pageCount ) return 1;
            return Printable.PAGE_EXISTS;
        }
        /**
         * Returns the current date and time plus three seconds, as "MM/dd/yyyy" followed by a
         * padded 12-hour time.
         */
        private String currentSystemDate()
        {
            String repdate = null;
            String reptime = null;
            SimpleDateFormat dateform = new SimpleDateFormat();
            SimpleDateFormat timeform = new SimpleDateFormat();
            String dateformat = new String("MM/dd/yyyy");
            String timeformat = new String(" hh:mm:ss ");
            String currtime = null;
            String currdate = null;
            GregorianCalendar realDate = new GregorianCalendar();
            realDate.add(GregorianCalendar.SECOND,3);
            dateform.applyPattern(dateformat);
            currdate = (String) dateform.format(realDate.getTime());
            timeform.applyPattern(timeformat);
            currtime = (String) timeform.format(realDate.getTime());
            repdate = currdate + " " + currtime;
            return(repdate);
        }

    }

    /**
     * Fills the static school and principal names. The page headers print staticSchoolName, so
     * this should run before printing.
     */
    private void getOtherInfoForSchool(String school, String year, String district)
    {
        SchoolInfo si = new SchoolInfo(year, district, school);
        staticPrinceName = si.getPrincipalName();

        staticSchoolName = si.getSchoolName();
    }

    private static String schoolNumberS = new String("");
    private static String schoolDistrictS = new String("");
    private static String Permit = new String("");
    private static String Login = new String("NOLOGIN");
    private static String userYear;
    private static String userSchool;
    private static String userDistrict;

    private static boolean hasKP = false;
    private static Color greenColor = new Color(102,153,153);
    private static Color yellowColor = new Color(250,251,206);
    private static Color LTGREEN = new Color(230, 255, 232);

    private static Cursor defCur    = new Cursor(Cursor.DEFAULT_CURSOR);
    private static Cursor waitCur   = new Cursor(Cursor.WAIT_CURSOR);

    private static atMisc am = new atMisc();
    private static File file;
    private static File letterFile;

    private static String userGradeStart;
    private static String userGradeEnd;
    private static String userDateStart;
    private static String userDateEnd;

    private static JFrame mainFrame;
    private static JFrame jfr;
    private static JFrame wordFrame;

    private static JComboBox districtCombo;
    private static JComboBox schoolCombo;
    private static JComboBox orderC;
    private static Vector districtVector;
    private static Vector schoolVector;

    private static JTextField yearjtf;
    private static JTextField dateFromjtf;
    private static JTextField schooljtf;
    private static JTextField dateTojtf;

    private static JButton closeButton;
    private static JButton submitButton;

    private static JDialog mainDialog;

    private static Vector staticDistrictVector;
    private static Vector staticSchoolVector;
    private static Vector mainVec;

    private static ProgressMonitor pm2;
    private static ProgressMonitor pm3;

    private static JTable mainTable;
    private static JTable courseTable;
    private static JTable totalTable;
    private static JButton mainPanelSetup;
    private static JButton mainPanelClose;
    private static JButton mainPanelPrint;
    private static JButton mainEdit;
    private static JButton mainPrintAllLetters;
    private static JButton mainPrintLetters;
    private static JComboBox printCB;

    private static JButton exportButton;

    private static int whatsLeft;
    private static int placeCounter;
    private static int howManyTimes;

    private static String staticSchoolName;
    private static String staticRunTime;
    private static String staticRunDate;
    private static String staticPrinceName;

    private Font Font8a;
    private Font Font7;
    private Font Font6;
    private Font Font8;
    private Font Font10;

    private static JComboBox gradeFromcb;
    private static JComboBox gradeTocb;
    private static JTextField gradeFromjtf;
    private static JTextField gradeTojtf;
    private static JTextField alphaFactorjtf;
    private static JTextField minimumCoursejtf;
    private static JTextField minimumTotaljtf;
    private static String minimumForTotal;
    private static String minimumForCourse;
    private static String userAlphaFactor;

    private static JCheckBox printAllcb;
    private static JCheckBox omitInactivecb;

    private KeyWatcher kw;
    private static Vector staticFVec;
    private static Vector recordTypeVec;
    private static Vector mainTotalVec;
    private static Vector mainCourseVec;
    private static JButton wordSaveButton;
    private static JButton wordCancelButton;

    private static JTextArea wordjta;
    /**
     * This is the platform line separator, used wherever text is joined into lines.
     */
    private static String returnValue = System.getProperties().getProperty("line.separator");

    private static Vector staticPrintLetterVec;

    private static String staticSchoolPhoneNumber;
    private static String staticPrintGradesName;
    private static String staticPrintGradesSID;
    private static String staticPrintGradesSchool;

    private static Vector staticGradeVector;
    private static JFrame gradeBox;

    private static String staticPrintName;
    private static String staticGradeLevel;
    private static String staticPrintSidno;

    private static JCheckBox transcriptGroupCB;
    private static JCheckBox courseCB;
    private static JTextField tgjtf;
    private static JTextField tgjtf2;
    private static JTextField tgjtf3;
    private static JTextField tgjtf4;
    private static JTextField tgjtf5;
    private static Vector transcriptGroupVector;
    private static Vector courseVector;
    private static boolean isS3;
    private static boolean isS4;
    private static boolean isF2;

    private static JTextField courseCAT;
    private static JTextField courseCAT2;
    private static JTextField courseCAT3;
    private static JTextField courseCAT4;
    private static JTextField courseCAT5;

    private static String tgString;
    private static String tgString2;
    private static String tgString3;
    private static String tgString4;
    private static String tgString5;

    private static String courseString;
    private static String courseString2;
    private static String courseString3;
    private static String courseString4;
    private static String courseString5;

    private static JComboBox code;
    private static JComboBox code2;
    private static JComboBox code3;
    private static JComboBox code4;
    private static JComboBox code5;
    private static JComboBox group;
    private static JComboBox group2;
    private static JComboBox group3;
    private static JComboBox group4;
    private static JComboBox group5;
    private static Vector pc;
    private static Vector pc2;

    private static Vector headersV;
    private static Vector headersV2;

    private static boolean totalLetters = false;

    /**
     * pageCount and rowCount are set by PrintSheets and read by Document and Document2 during
     * printing.
     */
    int pageCount;
    int rowCount;
    /**
     * This is the number of table rows per printed page. Together with the 10-unit row spacing
     * starting at y = 100, it keeps the rows above the footer.
     */
    public static final int maxRowCount = 47;

    private static String stugrade = new String("");

}
