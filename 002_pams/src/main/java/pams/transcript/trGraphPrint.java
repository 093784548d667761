/*
 * Prints a report as one page per print job: header lines, then either a table or the Message
 * text, then footer lines, all laid out by drawShapes. For tables, callers fill tableData (or
 * tempTable), widths and headersV, then call printNewTable() or printOldTable(). Those methods
 * choose which table path drawShapes takes and call print() again and again, each job drawing the
 * next slice of rows. The shared rowcount field carries progress between jobs: print() records
 * where a job starts, and the Printable callback rewinds to that start before drawing, so a page
 * rendered more than once shows the same rows. Without a table, a single print() call draws
 * Header, Message and footer.
 */
package pams.transcript;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.RepaintManager;

import pams.Master;
import pams.misc.TimeCounter;
import pams.misc.miscPrintStudentRoll;

/**
 * print() must be called to launch printerjob. Users must supply layout
 * ("l" or "p") and the data Message. Header (optional) will default to an
 * empty string but, if he/she supplies a value, then that value will be used.
 */
public class trGraphPrint extends JPanel implements Printable {

    static final Color bg = Color.white;
    static final Color fg = Color.black;
    static final Color red = Color.red;
    static final Color white = Color.white;
    /**
     * Used only for the width of row shading bands: with the default right margin the band is 600
     * - 30 - 10 = 560 wide.
     */
    private static int PAPER_WIDTH = 600;
    static final BasicStroke thinStroke = new BasicStroke(0.5f);
    static final BasicStroke stroke = new BasicStroke(1.0f);
    static final BasicStroke wideStroke = new BasicStroke(1.5f);
    // The dash pattern is a sequence of opaque and transparent pixels
    // that is repeated ad infinitum.
    static final float dash1[] = {10.0f};
    static final BasicStroke dashed = new BasicStroke(1.0f,
            BasicStroke.CAP_BUTT,
            BasicStroke.JOIN_MITER,
            10.0f, dash1, 0.0f);
    /**
     * Static, so every instance and main share this one component, which main hands to
     * miscPrintStudentRoll.
     */
    static public Component c;

    private Master master = null;
    private static final Color lightGreen = new Color(139, 229, 184);
    private static final Color lightGreen2 = new Color(214, 253, 220);
    /**
     * When a table has more rows than this, each page draws ROWS_PER_PAGE - 1 rows; otherwise all
     * rows go on one page.
     */
    private static int ROWS_PER_PAGE = 50;
    /**
     * Split on "\n" and drawn one line per segment by drawShapes.
     */
    public String Message = "";
    public String Header = "";
    /**
     * "p" in either case gives portrait; any other value gives landscape.
     */
    public String layout = "p";
    public int leftMargin = 70;
    public int topMargin = 30;
    public int rightMargin = 30;
    public int bottomMargin = 70;
    /**
     * drawShapes overwrites this with 7 for the header and 10 for everything after it, so a value
     * set by a caller does not survive a draw.
     */
    public int lineSpacing = 25;
    public int fontsize1 = 8;
    public int fontsize2 = 8;
    /**
     * Built from fontsize1 and fontsize2 when the object is created, so changing those sizes later
     * leaves both fonts as they were.
     */
    public Font HeaderFont = new Font("Courier", Font.BOLD, fontsize1);
    public Font BodyFont = new Font("Courier", Font.PLAIN, fontsize2);
    public boolean printLogo = false;
    public Image image = Toolkit.getDefaultToolkit().getImage("images\\edgearlogo1.jpg");
    /**
     * Copied from the margins at construction; later margin changes do not move these.
     */
    public int imageLeft = leftMargin;
    public int imageTop = topMargin;
    public int maxTableColumns = 12;
    /**
     * Each entry is parsed as an int x offset from leftMargin for the matching column; entries
     * that fail to parse leave that column's offset at 0.
     */
    public Vector widths = new Vector(1, 1);
    /**
     * A Vector of row Vectors; the size of row 0 decides how many cells of every row are drawn.
     */
    public Vector tableData = new Vector(1, 1);
    public Vector headersV = new Vector(1, 1);
    public JTable tempTable;
    /**
     * Row indices drawn instead of all rows when printSelected is true; its length then becomes
     * maxRow.
     */
    public int[] rows;
    public boolean printSelected = false;
    public boolean underlineHeader = false;
    public String underlinecharacter = "_";
    public int underlinewidth = 135;
    public int rowCount = 0;
    boolean shadeColumns = false;
    boolean shadeRows = false;
    public int PAGE_INDEX = 1;

    public static void printComponent(Component c) {
        new miscPrintStudentRoll(c).print();
    }

    /**
     * Starts one print job for this panel with the orientation taken from layout. Table printing
     * calls it repeatedly, and each job prints the rows after jobStartRow.
     */
    public void print() {
        PrinterJob printJob = PrinterJob.getPrinterJob();
        PageFormat format = new PageFormat();
        if (layout.equalsIgnoreCase("P")) {
            format.setOrientation(PageFormat.PORTRAIT);
        } else {
            format.setOrientation(PageFormat.LANDSCAPE);
        }
        printJob.setPrintable(this, format);
        // Marks where this job begins so the Printable callback can rewind to it before every
        // render of the page.
        jobStartRow = rowcount;
        try {
            printJob.print();
        } catch (Exception ex) {
            ex.printStackTrace();
            // Pushing rowcount to maxRow ends the do-while loops in printNewTable() and
            // printOldTable() instead of retrying the failed job.
            rowcount = maxRow;
        }
    }

    @Override
    public void paintComponent(Graphics g) {
        super.paintComponent(g);
        Graphics2D g2 = (Graphics2D) g;
        // Screen painting runs the same table code that advances rowcount, so the value is
        // restored to keep on-screen repaints from skipping rows in the next print job.
        int savedRowcount = rowcount;
        drawShapes(g2);
        rowcount = savedRowcount;
    }

    /**
     * Draws, top to bottom: the header, then either a table or the Message text, then the footer.
     * Each multi-line string is drawn one line per "\n", so "A\nB\n" and "A\nB" both draw A and
     * B. A string with no newline, or one whose first character is a newline, is drawn whole on
     * one line.
     */
    public void drawShapes(Graphics2D g2) {
        // Limits drawing to the area inside the margins, sized against a fixed 580 by 850 page.
        g2.setClip(leftMargin, topMargin, 580 - rightMargin, 850 - bottomMargin);
        BufferedImage img = null;
        int[] offsets = {125, 238, 258};
        int y = topMargin;
        // The header uses tighter 7-point spacing; the body and footer switch to 10 below.
        lineSpacing = 7;
        y = y + lineSpacing;
        g2.setFont(HeaderFont);
        int indexSlash = Header.indexOf("\n", 0);
        // Only a newline after position 0 triggers splitting; with no newline, or a leading one,
        // the whole header is drawn on one line.
        if (indexSlash > 0) {
            g2.drawString(Header.substring(0, indexSlash), leftMargin, y);
            int indexSlash2 = Header.indexOf("\n", indexSlash + 1);
            y = y + lineSpacing;
            while (indexSlash2 > 0) {
                g2.drawString(Header.substring(indexSlash + 1, indexSlash2),
                        leftMargin, y);
                indexSlash = indexSlash2;
                y = y + lineSpacing;
                indexSlash2 = Header.indexOf("\n", indexSlash + 1);
            }
            // Draws any text after the last newline, so "A\nB" still draws B while "A\nB\n" adds
            // no empty line.
            if (indexSlash + 1 < Header.length()) {
                g2.drawString(Header.substring(indexSlash + 1), leftMargin, y);
                y = y + lineSpacing;
            }
        } else {
            g2.drawString(Header, leftMargin, y);
            y = y + lineSpacing;
        }
        if (underlineHeader == true) {
            // Steps back one line so the underline sits one pixel below the last header baseline
            // without taking up a line of its own.
            y = y - lineSpacing;
            // CopyChar returns underlinewidth + 1 copies, so the defaults draw 136 underscores.
            g2.drawString(CopyChar(underlinecharacter, underlinewidth),
                    leftMargin, y + 1);
            y = y + lineSpacing;
        }
        lineSpacing = 10;
        y = y + lineSpacing;
        // A table path chosen by printNewTable() or printOldTable() replaces the Message text
        // entirely.
        if (printNewTable || printOldTable) {

            if (printNewTable) {
                printNewTable(g2, y);
            } else if (printOldTable) {
                printOldTable(g2, y);
            }
        } else {

            String temp = "";
            indexSlash = Message.indexOf("\n", 0);
            try {
                temp = Message.substring(0, indexSlash);
            } catch (StringIndexOutOfBoundsException e) {
                temp = Message.substring(0, Message.length());
            }
            PAGE_INDEX++;
            // Same splitting rule as the header: the first line is drawn on its own, then each
            // segment between newlines, then any tail.
            if (indexSlash > 0) {
                g2.drawString(Message.substring(0, indexSlash), leftMargin, y);
                int indexSlash2 = Message.indexOf("\n", indexSlash + 1);
                // The first message line always gets a shading band when shadeRows is set; lines
                // in the loop below are shaded only on even counter values.
                if (shadeRows) {
                    g2.setColor(lightGreen2);
                    g2.fillRect(leftMargin, y - lineSpacing + 3,
                            PAPER_WIDTH - rightMargin - 10, lineSpacing);
                    g2.setColor(new Color(0, 0, 0));
                }

                if (shadeColumns) {
                    System.out.println("SHADING");
                    g2.setColor(lightGreen2);
                    // offsets[0] and offsets[2] are fixed x positions of the two shaded columns,
                    // 65 and 67 wide.
                    g2.fillRect(offsets[0], y - 5, 65, lineSpacing + 5);
                    g2.fillRect(offsets[2], y - 5, 67, lineSpacing + 5);

                    g2.setColor(Color.black);
                }
                y = y + lineSpacing;
                int rowCount = 0;
                g2.setFont(BodyFont);
                int counter = 1;
                while (indexSlash2 > 0) {
                    if (((counter % 2) == 0) & shadeRows) {
                        g2.setColor(lightGreen2);
                        g2.fillRect(leftMargin, y + 3,
                                PAPER_WIDTH - rightMargin - 10, lineSpacing);
                        g2.setColor(new Color(0, 0, 0));
                    }
                    counter++;
                    if (shadeColumns) {
                        g2.setColor(lightGreen2);
                        g2.fillRect(offsets[0], y - 4, 65, lineSpacing);
                        g2.fillRect(offsets[2], y - 4, 67, lineSpacing);

                        g2.setColor(Color.black);
                    }
                    String temp1 = Message.substring(indexSlash + 1, indexSlash2);
                    // Totals and lines not indented with a space are drawn in the header font

                    if (temp1.indexOf("TOTAL") > -1) {
                        g2.setFont(HeaderFont);
                    } else if (temp1.length() > 0 && temp1.charAt(0) != ' ') {
                        g2.setFont(HeaderFont);
                    } else {
                        g2.setFont(BodyFont);
                    }
                    g2.drawString(temp1, leftMargin, y);
                    g2.setFont(BodyFont);

                    indexSlash = indexSlash2;
                    y = y + lineSpacing;
                    indexSlash2 = Message.indexOf("\n", indexSlash + 1);
                }
                if (indexSlash + 1 < Message.length()) {
                    g2.drawString(Message.substring(indexSlash + 1), leftMargin, y);
                    y = y + lineSpacing;
                }
            } else {
                g2.drawString(Message, leftMargin, y);
                y = y + lineSpacing;
            }
        }
        // Leaves one extra line plus two pixels between the body and the footer.
        y = y + lineSpacing + 2;

        // The footer is split on newlines with the same rules as the header.
        indexSlash = footer.indexOf("\n", 0);
        if (indexSlash > 0) {
            g2.drawString(footer.substring(0, indexSlash), leftMargin, y);
            int indexSlash2 = footer.indexOf("\n", indexSlash + 1);
            y = y + lineSpacing;
            while (indexSlash2 > 0) {
                g2.drawString(footer.substring(indexSlash + 1, indexSlash2),
                        leftMargin, y);
                indexSlash = indexSlash2;
                y = y + lineSpacing;
                indexSlash2 = footer.indexOf("\n", indexSlash + 1);
            }
            if (indexSlash + 1 < footer.length()) {
                g2.drawString(footer.substring(indexSlash + 1), leftMargin, y);
                y = y + lineSpacing;
            }
        } else {
            g2.drawString(footer, leftMargin, y);
            y = y + lineSpacing;
        }
    }


    /**
     * Drawn at the bottom of every page; left empty unless code in this package sets it.
     */
    String footer = "";

    public void drawGradingScale(String[] lines) {

    }

    private boolean printNewTable = false;
    private boolean printOldTable = false;

    /**
     * Prints tableData across as many jobs as needed. maxRow is the row count, or the number of
     * selected rows when printSelected is set.
     */
    public void printNewTable() {
        printNewTable = true;
        printOldTable = false;
        maxRow = tableData.size();

        if (printSelected) {
            maxRow = rows.length;
        }

        // Starts at -1 because the drawing loop increments before reading, so the first row drawn
        // is index 0.
        rowcount = -1;
        do {

            print();
        } while ((rowcount + 1) < maxRow);
    }


    /**
     * Same paging as printNewTable(), but cell text and column names come from tempTable rather
     * than tableData and headersV.
     */
    public void printOldTable() {
        printNewTable = false;
        printOldTable = true;
        maxRow = tempTable.getRowCount();

        if (printSelected) {
            maxRow = rows.length;
        }

        rowcount = -1;
        do {
            print();
        } while ((rowcount + 1) < maxRow);
    }

    public int rowcount = 0;
    public int maxRow = 0;
    private int jobStartRow = 0;

    /**
     * Draws column headings at their width offsets, then rows starting after rowcount until the
     * page quota or the last row is reached, leaving rowcount on the last row drawn.
     */
    private void printNewTable(Graphics2D g2, int top) {
        Vector rowV = new Vector(1, 1);
        rowV = (Vector) (tableData.elementAt(0));

        int max = rowV.size();
        int widthSize = widths.size();
        // Twelve columns are attempted whatever the size of widths; a bad number or a missing
        // index skips that column's heading silently.
        widthSize = doCollegeTranscript == true ? 12 : 12;
        int[] width = new int[widthSize];
        for (int a = 0; a < widthSize; a++) {
            try {
                width[a] = Integer.parseInt(widths.elementAt(a).toString());
                g2.drawString(headersV.elementAt(a).toString().trim(),
                        leftMargin + width[a], top);
            } catch (NumberFormatException nfe) {
            } catch (ArrayIndexOutOfBoundsException aioobe) {
            }
        }
        if (underlineHeader == true) {
            g2.drawString(CopyChar(underlinecharacter, underlinewidth),
                    leftMargin, top + 2);
        }
        top += lineSpacing;
        int last = maxRow;
        int widthi = 5;
        // With 120 rows, last is 49, so the jobs draw rows 0 to 48, 49 to 97 and 98 to 119: three
        // pages.
        if (maxRow > ROWS_PER_PAGE) {
            last = ROWS_PER_PAGE - 1;
        }
        for (int j = 0; j < last; j++) {
            // Stops early on the final page once the last row has been drawn.
            if (rowcount + 1 >= maxRow) {
                break;
            }
            rowcount++;

            if (printSelected) {
                // With printSelected, rowcount counts selected rows and rows[] maps each one to
                // its index in tableData.
                rowV = (Vector) tableData.elementAt(rows[rowcount]);
            } else {
                rowV = (Vector) tableData.elementAt(rowcount);
            }
            // Cells beyond the 12 parsed widths, and null cells, are skipped by the catches below.
            for (int k = 0; k < max; k++) {
                try {
                    widthi = width[k];
                    try {
                        System.out.println("LM " + leftMargin + widthi);
                        g2.drawString(rowV.elementAt(k).toString().trim(),
                                leftMargin + widthi, top);
                    } catch (NullPointerException npe) {
                    }
                } catch (ArrayIndexOutOfBoundsException aioobee) {
                }
            }
            top += lineSpacing;
        }
    }

    boolean doCollegeTranscript = false;

    /**
     * Mirrors printNewTable but reads headings with getColumnName and cells with getValueAt from
     * tempTable, still taking the column count from the first Vector in tableData.
     */
    private void printOldTable(Graphics2D g2, int top) {

        String temp = "";
        Vector rowV = new Vector(1, 1);
        rowV = (Vector) (tableData.elementAt(0));
        int max = rowV.size();
        int widthSize = widths.size();
        int[] width = new int[widthSize];
        widthSize = doCollegeTranscript == true ? 12 : 12;
        for (int a = 0; a < widthSize; a++) {
            try {
                width[a] = Integer.parseInt(widths.elementAt(a).toString());
                g2.drawString(tempTable.getColumnName(a), leftMargin +
                        width[a], top);
            } catch (NumberFormatException nfe) {
            } catch (ArrayIndexOutOfBoundsException aioobe) {
            }
        }
        if (underlineHeader == true) {
            g2.drawString(CopyChar(underlinecharacter, underlinewidth),
                    leftMargin, top + 2);
        }
        top += lineSpacing;

        int last = maxRow;
        int widthi = 5;
        if (maxRow > ROWS_PER_PAGE) {
            last = ROWS_PER_PAGE - 1;
        }
        for (int j = 0; j < last; j++) {

            if (rowcount == maxRow) {
                j = last;
            }

            rowcount++;
            for (int k = 0; k < max; k++) {

                try {
                    widthi = width[k];
                    try {
                        if (printSelected) {
                            temp = tempTable.getValueAt(rows[rowcount], k).toString().trim();
                        } else {
                            temp = tempTable.getValueAt(rowcount, k).toString().trim();
                        }

                        g2.drawString(temp, leftMargin +
                                widthi, top);
                    } catch (NullPointerException npe) {
                    }
                } catch (ArrayIndexOutOfBoundsException aioobee) {
                }
            }
            top += lineSpacing;
        }
    }

    /**
     * Printable callback. It resets the paper's imageable area, rewinds rowcount, and draws one
     * page.
     */
    @Override
    public int print(Graphics g, PageFormat pf, int pi)
            throws PrinterException {
        g.setClip(0, 0, 800, 1000);
        Paper p = new Paper();

        p.setImageableArea(leftMargin, topMargin, 750, 950);
        pf.setPaper(p);
        // Every job holds exactly one page; the next slice of rows comes from the next call to
        // print().
        if (pi >= 1) {
            return Printable.NO_SUCH_PAGE;}
        // The printing system may render the same page index more than once, so rewinding here
        // makes each render draw the same rows.
        rowcount = jobStartRow;
        drawShapes((Graphics2D) g);

        return Printable.PAGE_EXISTS;
    }

    /**
     * Turn Swing double buffering off or on for the RepaintManager of the given component.
     */
    public static void disableDoubleBuffering(Component c) {
        RepaintManager currentManager = RepaintManager.currentManager(c);
        currentManager.setDoubleBufferingEnabled(false);
    }

    public static void enableDoubleBuffering(Component c) {
        RepaintManager currentManager = RepaintManager.currentManager(c);
        currentManager.setDoubleBufferingEnabled(true);
    }

    /**
     * Opens a 580 by 500 window showing the content pane of a miscPrintStudentRoll built from the
     * static component c, and exits the VM when the window closes.
     */
    public static void main(String s[]) {
        WindowListener l = new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                System.exit(0);
            }

            public void windowClosed(WindowEvent e) {
                System.exit(0);
            }
        };

        JFrame f = new JFrame();
        f.addWindowListener(l);

        JPanel panel = new JPanel();


        f.getContentPane().add("South", panel);
        f.getContentPane().add("Center",
                new miscPrintStudentRoll(c).getContentPane());
        f.setSize(580, 500);
        f.show();
    }

    /**
     * Formats the current time plus three seconds as "MM/dd/yyyy", a space, and " hh:mm:ss ", a
     * 12-hour clock with no AM/PM marker.
     */
    private String getLDate() {
        String repdate = null, reptime = null;
        SimpleDateFormat dateform = new SimpleDateFormat();
        SimpleDateFormat timeform = new SimpleDateFormat();
        String dateformat = "MM/dd/yyyy";
        String timeformat = " hh:mm:ss ";
        String currtime = null;
        String currdate = null;
        GregorianCalendar realDate = new GregorianCalendar();
        realDate.add(Calendar.SECOND, 3);
        dateform.applyPattern(dateformat);
        currdate = dateform.format(realDate.getTime());
        timeform.applyPattern(timeformat);
        currtime = timeform.format(realDate.getTime());
        repdate = currdate + " " + currtime;

        return repdate;
    }

    /**
     * Returns countCopies + 1 copies, because the result starts with one copy before the loop
     * appends more; ("-", 3) gives "----".
     */
    private String CopyChar(String valueS, int countCopies) {
        String oldValueS = valueS;
        for (int i = 0; i < countCopies; i++) {
            valueS = valueS + oldValueS;
        }
        return valueS;
    }

    /**
     * Trims, pads on the right to exactly cut characters, or truncates longer text: ("ab", 5)
     * gives "ab   " and ("abcdef", 4) gives "abcd".
     */
    protected static String CutLineR(String valueS, int cut) {
        valueS = valueS.trim();
        int length = valueS.length();
        for (int i = 0; i < cut - length; i++) {
            valueS = valueS + " ";
        }
        if (valueS.length() > cut) {
            valueS = valueS.substring(0, cut);
        }
        return valueS;
    }

    /**
     * Trims, then pads on the left to cut characters or truncates from the right: ("ab", 5) gives
     * "   ab".
     */
    private String CutLineL(String valueS, int cut) {
        valueS = valueS.trim();
        int length = valueS.length();
        for (int i = 0; i < cut - length; i++) {
            valueS = " " + valueS;
        }
        if (valueS.length() > cut) {
            valueS = valueS.substring(0, cut);
        }
        return valueS;
    }

    /**
     * Each pass adds one space on each side and i steps by two, then the result is cut to length:
     * ("ab", 5) gives " ab ", then "  ab  ", and is cut to "  ab ".
     */
    private static String CutLineC(String valueS, int cut) {
        valueS = valueS.trim();
        int length = valueS.length();
        for (int i = 0; i < cut - length; i++, i++) {
            valueS = " " + valueS + " ";
        }
        if (valueS.length() > cut) {
            valueS = valueS.substring(0, cut);
        }
        return valueS;
    }

    private Color lightBlueColor = new Color(204, 255, 255);
    public Color panelbg = new Color(102, 153, 153);
    private Color yellowColor = new Color(250, 251, 206);
    private TimeCounter PrintCopies = new TimeCounter(0, 30, false);
}
