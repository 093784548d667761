/*
 * Prints a student listing from a Swing table as landscape pages of 40 rows. The constructor
 * stores the source table and heading text, then opens a setup dialog for the copy count and
 * whether to include the SSN column. Pressing PRINT there empties printModel, copies the table
 * into it through copyToPrint, pads it to a multiple of 40 rows and runs FullPrintJob.
 * FullPrintJob moves startRow one page at a time and calls print(), whose Printable callback
 * renders only page 0 through drawShapes, so each print() job emits the block of rows starting at
 * startRow. Date, tooltip and text-padding helpers sit alongside.
 */
package pams.stumaster;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.RepaintManager;
import javax.swing.table.DefaultTableModel;

import pams.Master;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.MiscFunctions;
import pams.misc.PAMSKeyButton;
import pams.misc.PAMSLabel;
import pams.misc.TimeCounter;
import pams.misc.datatabDB;
import pams.misc.manualReader;
import pams.misc.miscPrintStudentRoll;

/**
 * Acts as its own Printable and action listener; the fields printModel, startRow and printSocial
 * carry state between the setup dialog, the copy step and the page renderer.
 */
public class stuPrintGenericInfo extends javax.swing.JPanel implements
        Runnable, Printable, ActionListener {

    static final Color bg = Color.white;
    static final Color fg = Color.black;
    static final Color red = Color.red;
    static final Color white = Color.white;

    static final BasicStroke thinStroke = new BasicStroke(0.5f);
    static final BasicStroke stroke = new BasicStroke(1.0f);

    static final BasicStroke wideStroke = new BasicStroke(1.5f);

    /**
     * A single entry gives alternating 10-unit dashes and 10-unit gaps for the dashed stroke.
     */
    static final float dash1[] = { 10.0f };
    static final BasicStroke dashed = new BasicStroke(1.0f,
            BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 10.0f, dash1, 0.0f);

    private Color lightBlueColor = new Color(204, 255, 255);
    public Color panelbg = new Color(102, 153, 153);
    private Color yellowColor = new Color(250, 251, 206);
    /**
     * Its text field supplies the copy count: SetupDialog resets it to one and FullPrintJob parses
     * its trimmed text.
     */
    private TimeCounter PrintCopies = new TimeCounter(0, 30, false);
    private int FirstDay = 1;
    private ResultSet resEmpsubRS = null;

    private manualReader createCombo = new manualReader();

    private int[] morningArray;
    private int[] eveningArray;

    private datatabDB datatab = null; // Tooltips

    public static Component c;
    private String schoolName = "";
    private String AsOfDate = "";
    private String schoolYear = "";

    private boolean doubleSpace = false;

    private Master master = null;

    /**
     * Set from the setup dialog; decides whether copyTableToModel copies the 14th, SSN, column.
     */
    private boolean printSocial = false;
    private int maxSize = 0;

    private int mTotal;
    private int eTotal;
    private int total;
    private int PageCount;
    private int maxRow;

    private JDialog contactDialog = null;

    private JTextField dateT = new JTextField();
    private JTextField phoneT = new JTextField();

    private JCheckBox disYes = new JCheckBox("YES");
    private JCheckBox disNo = new JCheckBox("NO");
    /**
     * Fourteen column headers for printModel; the last is the SSN column, filled only when
     * printSocial is set.
     */
    private String[] HeadersArray = { "Dist", "Site", "Name", "Sid", "Gd",
            "HmRmTch", "Eth", "Gend", "ECd", "EDate", "LCd", "LDate", "LuCd",
            "SSN" };

    private String[] TitleArray;

    /**
     * Holds the rows actually rendered; refilled from printTable on each PRINT press and padded so
     * its row count is a multiple of 40.
     */
    private DefaultTableModel printModel = new DefaultTableModel(HeadersArray,
            0);
    /**
     * Index of the first model row on the page being drawn; FullPrintJob advances it by 40 between
     * print() calls.
     */
    private int startRow = 0;

    private JTable printTable = null;
    private int VectorSize = 0;
    private Vector memVector = null;
    private int removeCount = 0;
    private int PassCount = 0;

    private JDialog PrintSetup = null;
    private String printString = "";
    private String stuGrade = "";
    private String stuSchool = "";
    private String stuDistrict = "";
    private String stuCode = "";
    private JCheckBox ssnCheckYes = new JCheckBox("YES");
    private JCheckBox ssnCheckNo = new JCheckBox("NO");

    // Constructor
    public stuPrintGenericInfo(Master aMaster, String AsOfDateS,
            String Year, JTable table, Vector stuV, String criteria,
            String district, String school, String grade, String code) {
        // Keeps the inputs for the headings and the source table, then opens the setup dialog at
        // once, so building the panel is enough to start a print.
        master = aMaster;

        memVector = stuV;
        printTable = table;
        AsOfDate = AsOfDateS;

        schoolYear = Year;
        printString = criteria;
        stuGrade = grade;
        stuSchool = school;
        stuDistrict = district;
        stuCode = code;

        SetupDialog();
    }

    public void copyToPrint() {
        copyTableToModel(1);
    } 

    /**
     * Appends every row of printTable to printModel as trimmed strings, with 13 columns, or 14
     * when printSocial is set, then pads with blank rows to complete the last 40-row page. Rows
     * already in the model are kept, so callers clear it first, as the PRINT handler does.
     */
    public void copyTableToModel(int index) {
        int rowcount = 0;
        int lastRow = printTable.getRowCount();
        Object[] Row;
        boolean pass = true;
        for (int j = 0; j < lastRow; j++) {
            pass = true;
            if (!printSocial) {
                // Only 13 values are given here; DefaultTableModel fills the 14th column with
                // null, which drawShapes prints as blanks.
                Row = new Object[] { getSlot(printTable, j, 0),
                        getSlot(printTable, j, 1), getSlot(printTable, j, 2),
                        getSlot(printTable, j, 3), getSlot(printTable, j, 4),
                        getSlot(printTable, j, 5), getSlot(printTable, j, 6),
                        getSlot(printTable, j, 7), getSlot(printTable, j, 8),
                        getSlot(printTable, j, 9), getSlot(printTable, j, 10),
                        getSlot(printTable, j, 11), getSlot(printTable, j, 12) };
                printModel.addRow(Row);
                rowcount++;
                pass = false;
            } else {
                Row = new Object[] { getSlot(printTable, j, 0),
                        getSlot(printTable, j, 1), getSlot(printTable, j, 2),
                        getSlot(printTable, j, 3), getSlot(printTable, j, 4),
                        getSlot(printTable, j, 5), getSlot(printTable, j, 6),
                        getSlot(printTable, j, 7), getSlot(printTable, j, 8),
                        getSlot(printTable, j, 9), getSlot(printTable, j, 10),
                        getSlot(printTable, j, 11), getSlot(printTable, j, 12),
                        getSlot(printTable, j, 13) };
                printModel.addRow(Row);
                rowcount++;
                pass = false;
            }
        }
        // An empty source table adds no padding and leaves the model empty.
        if (rowcount <= 0)
            return;
        PassCount++;
        int newCount = 0;
        // Reduces rowcount to the rows on the last partial page. Example: 45 rows becomes 5, and
        // the loop below adds 35 blank rows for a total of 80.
        while (rowcount > 39) {
            newCount++;
            rowcount = rowcount - 40;
            PassCount++;

        }
        // Pad the model with blank rows up to a full 40-row page
        for (int end = 39 - rowcount; end > -1; end--) {
            Row = new Object[] { " ", " ", " ", " ", " ", " ", " ", " ", " ",
                    " ", " ", " ", " ", " " };
            printModel.addRow(Row);
        }
    } 

    /**
     * Hands the component to miscPrintStudentRoll and starts its print.
     */
    public static void printComponent(Component c) {
        new miscPrintStudentRoll(c).print();
    }

    /** Runs the print setup dialog. */
    public void run() {
        SetupDialog();
    }

    /**
     * Reads one cell as trimmed text; a null cell throws NullPointerException on toString, which
     * is caught so the result stays empty.
     */
    private String getSlot(JTable tempTable, int row, int col) {
        String slotValue = "";
        try {
            slotValue = tempTable.getValueAt(row, col).toString();
            if (slotValue.length() >= 1)
                slotValue = slotValue.trim();
            else
                slotValue = "";
        } catch (NullPointerException npe) {
        }
        return slotValue;
    }

    // Printing Functions
    public void print() {
        // Prints on the default PrinterJob in landscape with no print dialog; because the
        // Printable callback only reports page 0, each call produces one page. Failures are only
        // written as a stack trace.
        PrinterJob printJob = PrinterJob.getPrinterJob();
        PageFormat format = new PageFormat();
        format.setOrientation(PageFormat.LANDSCAPE);
        printJob.setPrintable(this, format);
        try {
            printJob.print();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    } 

    // Print Functions
    public void SetupDialog() {
        // Builds and shows a fresh dialog on every call; printSocial and the NO box are reset so
        // an earlier choice does not carry over.
        printSocial = false;

        PrintSetup = new JDialog();
        PrintSetup.getContentPane().setLayout(new java.awt.BorderLayout());
        PrintSetup.setTitle("STUDENT LISTING PRINT SETUP");
        PrintCopies.currentTextField.setText("   01");
        PrintCopies.MinuteCount = 1;
        PrintCopies.HourCount = 0;

        JPanel TopPanel = new JPanel(new java.awt.GridLayout(3, 1));
        JPanel aPanel = new JPanel(new java.awt.FlowLayout(
                java.awt.FlowLayout.LEFT));
        JPanel bPanel = new JPanel();

        aPanel.setBackground(panelbg);
        bPanel.setBackground(panelbg);
        // Null layout so the copies label and counter sit at the explicit bounds set below.
        bPanel.setLayout(null);
        TopPanel.setBackground(panelbg);

        ssnCheckYes.setBackground(panelbg);
        ssnCheckNo.setBackground(panelbg);
        ssnCheckYes.setForeground(yellowColor);
        ssnCheckNo.setForeground(yellowColor);

        PAMSLabel CopiesLabel = new PAMSLabel("COPIES: ",
                "Enter The Number of Copies You Wish To Print", true, false);
        PAMSLabel ssnLabel = new PAMSLabel("PRINT SOCIAL SECURITY NUMBERS?",
                "Determines if Social Security Numbers are printed", true,
                false);
        // Grouping the boxes makes YES and NO mutually exclusive.
        ButtonGroup ssnGroup = new ButtonGroup();
        ssnGroup.add(ssnCheckYes);
        ssnGroup.add(ssnCheckNo);
        ssnCheckNo.setSelected(true);

        int y = 5;
        CopiesLabel.setBounds(0, y, 70, 17);
        PrintCopies.setBounds(70, y - 3, 80, 25);

        aPanel.add(ssnLabel);
        aPanel.add(ssnCheckYes);
        aPanel.add(ssnCheckNo);
        bPanel.add(CopiesLabel);
        bPanel.add(PrintCopies);

        TopPanel.add(bPanel);
        TopPanel.add(aPanel);
        JPanel ButtonPanel = new JPanel(new java.awt.FlowLayout(
                java.awt.FlowLayout.CENTER));
        ButtonPanel.setBackground(panelbg);
        PAMSKeyButton PrintButton = new PAMSKeyButton("     PRINT     ",
                10, "Prints a ");

        ButtonPanel.add(PrintButton);

        PrintSetup.getContentPane().setBackground(panelbg);
        PrintSetup.getContentPane().add(TopPanel, "Center");
        PrintSetup.getContentPane().add(ButtonPanel, "South");
        PrintSetup.setBounds(350, 300, 350, 150);
        PrintSetup.show();

        // Order matters here: the model is cleared before copying so repeated presses do not stack
        // rows, and the dialog is disposed only after every page has been sent.
        PrintButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {

                if (ssnCheckYes.isSelected()) {
                    printSocial = true;
                }

                printModel.setRowCount(0);
                copyToPrint();
                FullPrintJob();
                PrintSetup.dispose();
            }
        });

    } 

    // print action event
    public void actionPerformed(ActionEvent e) {

        // Only button events trigger printing; unlike print(), this shows the platform print
        // dialog first and prints nothing if it is cancelled. It renders one page from the current
        // startRow.
        if (e.getSource() instanceof JButton) {
            PrinterJob printJob = PrinterJob.getPrinterJob();
            PageFormat format = new PageFormat();
            format.setOrientation(PageFormat.LANDSCAPE);
            printJob.setPrintable(this, format);
            if (printJob.printDialog()) {
                try {
                    printJob.print();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }

    }

    /**
     * Draws the same page layout on screen as on paper.
     */
    public void paintComponent(Graphics g) {
        super.paintComponent(g);
        Graphics2D g2 = (Graphics2D) g;
        drawShapes(g2);
    } 

    /**
     * Renders one page: criteria and filter text at y 80, the session header at y 90, column
     * titles at 106, an underline at 108, then data rows every 10 units from 123, and finally
     * vertical separators. Cells are padded or cut to getWidth characters in monospaced Courier so
     * the text columns line up with the lines placed by getColWidth.
     */
    public void drawShapes(Graphics2D g2) {
        String Space = "     ";
        String Report = "";
        g2.setPaint(Color.black);
        g2.setStroke(thinStroke);

        System.out.println("setting up print object");
        // Line: 1
        String Header = "";
        // Since a non-empty model is padded to at least 40 rows, the CONTINUED heading is used
        // only when the model is empty.
        if (printModel.getRowCount() > 39)
            Header = CutLineC(
                    "SESSION: " + schoolYear + "    As of Date: " + AsOfDate
                            + "       " + " STUDENT LISTING  ", 75)
                    + "  " + "RUN DATE: " + getLDate();
        else
            Header = CutLineC(
                    "SESSION: " + schoolYear + "    As of Date: " + AsOfDate
                            + "       " + "CONTINUED STUDENT LISTING ", 35)
                    + "    " + "RUN DATE: " + getLDate();

        // Top of the page is 90 units
        int y = 90;

        // X indentation
        int added = 60;

        g2.setFont(new Font("Times", Font.PLAIN, 8));
        // The selection criteria sit at x 360 and the district line at x 80, both 10 units above
        // the header.
        g2.drawString(printString, added + 300, y - 10);
        g2.drawString("DISTRICT: " + stuDistrict + "  SCHOOL: " + stuSchool
                + "  GRADE: " + stuGrade + "  CODE: " + stuCode, added + 20,
                y - 10);

        g2.setFont(new Font("Times", Font.PLAIN, 10));
        g2.drawString(Header, added + 20, y);

        // Move down 16 units
        y += 16;

        g2.setFont(new Font("Courier New", Font.PLAIN, 8));
        int maxCol = printModel.getColumnCount();
        Object Temp;

        String Row = "DIST SITE       NAME                Sid    Gd        HmRmTch         Eth Gend ECd    EDate    LCd    LDate   LuCd    SSN";
        g2.drawString(Row, added + 14, y);

        // Move down 2 units, and line up a row
        y += 2;
        // CopyChar returns its input plus 139 copies, so this rule is 140 underscores wide.
        Row = CopyChar("_", 139);
        g2.drawString(Row, added + 12, y);

        y = y + 15;
        // Print the detail rows

        Temp = null;

        // A page shows 40 rows, or fewer if the model has under 39; after the PRINT handler's
        // fill, a non-empty model always has whole pages of 40.
        int add = 40;
        if (printModel.getRowCount() < 39)
            add = printModel.getRowCount();

        for (int k = startRow; k < (startRow + add); k++) {
            Row = "";
            for (int m = 0; m < maxCol; m++) {

                try {
                    if (k > printModel.getRowCount()
                            || m > printModel.getColumnCount())
                        Temp = "";
                    else
                        Temp = printModel.getValueAt(k, m);
                } catch (NullPointerException npe) {
                    Temp = " ";
                }
                // Null cells, such as the SSN column when it is not printed, still take their full
                // width as blanks.
                if (Temp != null) {
                    Row += CutLineR(Temp.toString().trim(), getWidth(m)) + " ";
                } else
                    Row += CutLineR(" ", getWidth(m)) + " ";
            }

            // Print the row
            g2.drawString(Row, added + 14, y);

            // Move down 10 units
            y += 10;

        }
        // Draw the column separator lines
        int change = 25;
        // Separators run from y 100 to just above the last row drawn. Starting at 25 and adding
        // each column's width, the first two lines land at x 94 and 119 (60 + 25 + 9, then + 25);
        // no line follows the last column.
        for (int m = 0; m < maxCol - 1; m++) {
            change += getColWidth(m);
            g2.drawLine(added + change, 100, added + change, y - 5);

        }

    } 

    /**
     * Character width of each printed column, 0 for an unknown index; the 14 widths total 111, and
     * with one space after each the text row is 125 characters.
     */
    private int getWidth(int Column) {
        int width = 0;

        switch (Column) {
        case 0:
            width = 4;
            break;
        case 1:
            width = 4;
            break;
        case 2:
            width = 22;
            break;
        case 3:
            width = 8;
            break;
        case 4:
            width = 4;
            break;
        case 5:
            width = 21;
            break;
        case 6:
            width = 4;
            break;
        case 7:
            width = 3;
            break;
        case 8:
            width = 3;
            break;
        case 9:
            width = 11;
            break;
        case 10:
            width = 3;
            break;
        case 11:
            width = 11;
            break;
        case 12:
            width = 3;
            break;
        case 13:
            width = 10;
            break;
        }
        return width;
    }

    /**
     * Distance in page units from one separator line to the next, 0 for an unknown index; it must
     * stay in step with getWidth so the lines fall between the text columns.
     */
    private int getColWidth(int Column) {
        int width = 0;

        switch (Column) {
        case 0:
            width = 9;
            break;
        case 1:
            width = 25;
            break;
        case 2:
            width = 110;
            break;
        case 3:
            width = 44;
            break;
        case 4:
            width = 22;
            break;
        case 5:
            width = 105;
            break;
        case 6:
            width = 22;
            break;
        case 7:
            width = 22;
            break;
        case 8:
            width = 22;
            break;
        case 9:
            width = 54;
            break;
        case 10:
            width = 22;
            break;
        case 11:
            width = 54;
            break;
        case 12:
            width = 22;
            break;
        case 13:
            width = 44;
            break;
        }
        return width;
    }

    /**
     * Returns the days in a month numbered 1 to 12; any other month gives 28. February gets 29
     * whenever the year is divisible by 4, the only leap test applied.
     */
    public int GetLastDayOfMonth(int myMonth, int myYear) {

        int returnlastDay = 28;

        switch (myMonth) {

        case 1:
            returnlastDay = 31;
            break;
        case 2:
            returnlastDay = 28;
            break;
        case 3:
            returnlastDay = 31;
            break;
        case 4:
            returnlastDay = 30;
            break;
        case 5:
            returnlastDay = 31;
            break;
        case 6:
            returnlastDay = 30;
            break;
        case 7:
            returnlastDay = 31;
            break;
        case 8:
            returnlastDay = 31;
            break;
        case 9:
            returnlastDay = 30;
            break;
        case 10:
            returnlastDay = 31;
            break;
        case 11:
            returnlastDay = 30;
            break;
        case 12:
            returnlastDay = 31;
            break;

        }

        if (myYear % 4 == 0)
            if (myMonth == 2)
                returnlastDay = 29;

        return returnlastDay;

    }

    /**
     * Printable callback: only page index 0 exists, so one job prints one page drawn from the
     * current startRow, and FullPrintJob gets further pages by starting new jobs.
     */
    public int print(Graphics g, PageFormat pf, int pi)
            throws PrinterException {
        if (pi >= 1) {
            return Printable.NO_SUCH_PAGE;
        }
        drawShapes((Graphics2D) g);
        return Printable.PAGE_EXISTS;
    }

    /**
     * Turns off double buffering on the RepaintManager serving the component;
     * enableDoubleBuffering below turns it back on.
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
     * Test entry point: shows a frame hosting the content pane of a miscPrintStudentRoll built
     * from the static component c, and exits the JVM when the window closes.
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
        f.getContentPane().add("Center", new miscPrintStudentRoll(c).getContentPane());
        f.setSize(580, 500);
        f.show();

    }

    // ToolTips

    public String assignToolTip(String dbField) {
        // Builds a tooltip of the form tip-field from the master's code reader, falling back to a
        // "No tip" text. The datatab lookup is cached after the first success; a failed lookup is
        // reported through master and retried on the next call, since datatab stays null.
        String tip = "";

        // Returns an empty tip for a null field.
        if (dbField == null)
            return tip;
        if (master.getCodeReader() == null) { // Connection for Tooltips
            tip = "No tip available-" + dbField;
            return tip;
        }

        if (datatab == null) {
            try {
                datatab = master.getCodeReader().getDataTabDB();
            } catch (Exception e) {
                master.addError("Course Editor assignToolTip:" + e);
                master.SpitErrors();
                tip = "No tip available-" + dbField;
                return tip;
            }
        }

        try {
            tip = datatab.getToolTip(dbField);

            if (tip != null)
                tip = tip + "-" + dbField;
            else
                tip = "No tip available-" + dbField;
        } catch (Exception exc) {
            tip = "No tip currently available.";
        }

        return tip;

    }

    /**
     * Returns Time and Date as a formatted string.
     */
    private String getLDate() {
        // Returns the time three seconds ahead as MM/dd/yyyy, a space, then a space-padded 12-hour
        // hh:mm:ss with no AM/PM marker, so the result has two spaces between date and time and a
        // trailing space.
        String repdate = null;
        String reptime = null;
        SimpleDateFormat dateform = new SimpleDateFormat();
        SimpleDateFormat timeform = new SimpleDateFormat();
        String dateformat = "MM/dd/yyyy";
        String timeformat = " hh:mm:ss ";
        String currtime = null;
        String currdate = null;
        GregorianCalendar realDate = new GregorianCalendar();

        realDate.add(Calendar.SECOND, 3);
        // init date
        dateform.applyPattern(dateformat);
        currdate = dateform.format(realDate.getTime());
        // init time
        timeform.applyPattern(timeformat);
        currtime = timeform.format(realDate.getTime());
        repdate = currdate + " " + currtime;
        return repdate;
    }

    /*
     * Returns the most recent Monday, today included.
     */
    private Calendar getLastMonday() {
        // Steps back one day at a time until Monday; on a Monday it returns today with no step,
        // and at most six steps are taken.
        Calendar today = new GregorianCalendar();
        int day = today.get(Calendar.DAY_OF_WEEK);
        while (day != Calendar.MONDAY) {

            today.add(Calendar.DATE, -1);
            day = today.get(Calendar.DAY_OF_WEEK);

        }
        return today;
    }

    /**
     * Normalises typed date text in a field. Six characters are read as MMddyy and eight
     * slash-free characters as MMddyyyy, each gaining slashes; the text then passes through
     * GetADate, FormatDate and MiscFunctions.makeDate, and that result is written back to the
     * field.
     */
    public void showDate(javax.swing.JTextField datetxt) {
        String curDateStr = datetxt.getText();

        if (curDateStr.length() == 6) {
            String month = curDateStr.substring(0, 2);
            String day = curDateStr.substring(2, 4);
            String year = curDateStr.substring(4, 6);
            curDateStr = month + "/" + day + "/" + year;
        }

        else if (curDateStr.length() == 8 && curDateStr.indexOf("/") < 0) {
            String month = curDateStr.substring(0, 2);
            String day = curDateStr.substring(2, 4);
            String year = curDateStr.substring(4, 8);
            curDateStr = month + "/" + day + "/" + year;
        }

        if (curDateStr != null)
            curDateStr = curDateStr.trim();

        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
        SimpleDateFormat sdforaclef = new SimpleDateFormat("yyyy-MM-dd");
        GetADate newDate = new GetADate(curDateStr);
        String newDateStr = newDate.UsersInputDate;
        // A null parsed value is replaced by empty text before formatting.
        if (newDateStr == null)
            newDateStr = "";
        FormatDate fd = new FormatDate(newDateStr);
        String formDateStr = fd.returnFormattedDate;
        String finDateStr = MiscFunctions.makeDate(formDateStr, "/", 11, 8, 9);

        datetxt.setText(finDateStr);
    }

    /**
     * Prints the requested number of copies, each as a run of single-page jobs. Integer.parseInt
     * throws NumberFormatException unless the trimmed copies text is a whole number; the default
     * text "   01" gives one copy.
     */
    private void FullPrintJob() {

        int times = 2;
        String tempCopies = PrintCopies.currentTextField.getText().trim();
        // times is one past the copy count because the copy loop starts at 1.
        times = Integer.parseInt(tempCopies) + 1;

        int k = printModel.getRowCount();
        PageCount = 1;
        // One pass per copy
        for (int p = 1; p < times; p++) {
            // Every copy starts again at the first page
            k = printModel.getRowCount();
            startRow = 0;

            print();

            // Each later page needs more than 39 rows still counted. Page starts move by 40 and
            // k drops by 40. Example: 120 rows prints start rows 0, 40 and 80, then k is 0 and
            // the loop stops.
            k = k - 40;
            while (k > 39) {
                PageCount++;
                startRow += 40;
                print();
                k = k - 40;
            }

        }
    }

    /**
     * Returns valueS repeated countCopies + 1 times, since the original is kept and countCopies
     * more are appended; for example ("_", 2) gives three underscores.
     */
    private String CopyChar(String valueS, int countCopies) {
        String oldValueS = valueS;

        for (int i = 0; i < countCopies; i++)
            valueS += oldValueS;

        return valueS;
    }

    /**
     * Left-aligns: trims, pads on the right to cut characters and truncates longer text, so ("AB",
     * 4) gives "AB  " and ("ABCDE", 4) gives "ABCD".
     */
    private String CutLineR(String valueS, int cut) {
        valueS = valueS.trim();

        int length = valueS.length();

        for (int i = 0; i < (cut - length); i++)
            valueS += " ";

        if (valueS.length() > cut)
            valueS = valueS.substring(0, cut);

        return valueS;
    }

    /**
     * Right-aligns the same way, padding on the left: ("AB", 4) gives "  AB".
     */
    private String CutLineL(String valueS, int cut) {
        valueS = valueS.trim();
        int length = valueS.length();

        for (int i = 0; i < (cut - length); i++)
            valueS = " " + valueS;

        if (valueS.length() > cut)
            valueS = valueS.substring(0, cut);

        return valueS;
    }

    /**
     * Centres by adding one space on each side per pass; i steps by 2, so a gap of d runs
     * ceil(d/2) passes. Example: 30 characters with cut 35 runs 3 passes and reaches 36
     * characters, and truncation drops the extra trailing space. Text longer than cut keeps only
     * its first cut characters.
     */
    private String CutLineC(String valueS, int cut) {
        valueS = valueS.trim();
        int length = valueS.length();

        for (int i = 0; i < (cut - length); i++, i++)
            valueS = " " + valueS + " ";

        if (valueS.length() > cut)
            valueS = valueS.substring(0, cut);

        return valueS;
    }

}
