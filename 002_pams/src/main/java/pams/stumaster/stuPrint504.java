/*
 * Builds and prints a landscape 504 count summary from the rows of a Swing table. Constructing the
 * panel opens a small dialog that asks for a number of copies. Its Print button clears printModel,
 * then copyTableToModel copies the table's 18 columns and pads the rows to whole 40-row pages.
 * FullPrintJob then sends each page of each copy as a separate one-page print job, moving startRow
 * by 40 between pages. drawShapes draws the header, column titles, fixed-width rows and vertical
 * rules, and is used both for printing and for painting on screen; the rest are tool-tip, date and
 * string-padding helpers.
 */
package pams.stumaster;

import java.awt.BasicStroke;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.FlowLayout;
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
import java.sql.SQLException;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Vector;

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
import pams.misc.PAMSFrame;
import pams.misc.PAMSKeyButton;
import pams.misc.PAMSLabel;
import pams.misc.TimeCounter;
import pams.misc.datatabDB;
import pams.misc.manualReader;
import pams.misc.miscPrintStudentRoll;

/**
 * Printable here yields one page per job, so multi-page output depends on FullPrintJob changing
 * startRow between print() calls rather than on the page index.
 */
public class stuPrint504 extends JPanel implements Runnable, Printable, ActionListener
{
    static final Color bg = Color.white;

    static final Color fg = Color.black;

    static final Color red = Color.red;

    static final Color white = Color.white;

    /**
     * drawShapes sets only this stroke, so the text and every column rule are drawn at half-point
     * width.
     */
    static final BasicStroke thinStroke = new BasicStroke(0.5f);

    static final BasicStroke stroke = new BasicStroke(1.0f);

    static final BasicStroke wideStroke = new BasicStroke(1.5f);

    static final float dash1[] = { 10.0f };

    static final BasicStroke dashed = new BasicStroke(1.0f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 10.0f, dash1, 0.0f);

    public static java.awt.Component c;

    private String schoolName = "";

    private String AsOfDate = "";

    private String schoolYear = "";

    private Master master = null;

    /**
     * The 18 names set the width of printModel and so the 0-17 column indexes used by getSlot,
     * getWidth and getColWidth. The printed column titles are a separate literal in drawShapes, so
     * renaming entries here does not change the page.
     */
    private String[] HeadersArray =
    {
        "Dist","Site","Code/Name", "K","1","2","3","4","5","6","7","8","9","10","11","12","Oth","Tot"
    };

    /**
     * Holds the copied rows plus blank padding rows. The Print button empties it before each copy
     * so rows are not appended twice.
     */
    private DefaultTableModel printModel = new DefaultTableModel(HeadersArray,0);

    /**
     * Source rows for the report; it is read only through getSlot.
     */
    private JTable printTable = null;

    private Vector memVector = null;

    /**
     * Stores the report data and opens the copies dialog at once, so creating the object is enough
     * to start the print flow.
     */
    public stuPrint504(Master m,String AsOfDateS, String Year,  JTable table,Vector stuV)
    {
        memVector = stuV;
        printTable = table;
        AsOfDate = AsOfDateS;
        schoolYear = Year;
        master = m;
        try {
            // The statement is kept in stmt. A failure is only logged, and the dialog still opens.
            stmt = PAMSFrame.getConnection().createStatement();
        } catch (SQLException e){

            // Walks the chain of linked SQLExceptions so that every message is printed, not only
            // the first.
            while (e != null)                                                                                                       {

                String message3 = "SQL Exception: " + e.getMessage();
                e = e.getNextException();
                System.out.println(message3);
             }
        }
        // The fields declared at the end of the class (PrintCopies, panelbg, PrintSetup) are
        // already set by now, because instance initializers run before the constructor body.
        SetupDialog();
    }

    public void copyToPrint()
    {

        // The argument does not affect what copyTableToModel does.
        copyTableToModel(1);

    }

    public void copyTableToModel(int index)   /* ----->  Copies the rows of printTable to printModel and pads the last page. */
    {
        int rowcount = 0;
        boolean pass = true;

        // The row count is read once, so rows added to the table during the copy are not picked
        // up.
        int lastRow = printTable.getRowCount();

        for (int j = 0; j < lastRow; j++)
        {
            pass = true;
                // Every cell goes through getSlot, so null cells become empty strings and other
                // values are trimmed.
                Object[] Row = {getSlot(printTable,j,0),
                                getSlot(printTable,j,1),
                                getSlot(printTable,j,2),
                                getSlot(printTable,j,3),
                                getSlot(printTable,j,4),
                                getSlot(printTable,j,5),
                                getSlot(printTable,j,6),
                                getSlot(printTable,j,7),
                                getSlot(printTable,j,8),
                                getSlot(printTable,j,9),
                                getSlot(printTable,j,10),
                                getSlot(printTable,j,11),
                                getSlot(printTable,j,12),
                                getSlot(printTable,j,13),
                                getSlot(printTable,j,14),
                                getSlot(printTable,j,15),
                                getSlot(printTable,j,16),
                                getSlot(printTable,j,17)
                                };
                printModel.addRow(Row);
                rowcount++;
                pass = false;
        }
        // An empty table returns here with no padding. drawShapes then prints only the CONTINUED
        // header and no rows.
        if (rowcount <= 0)
                return;

        int newC = 0,end = 0;

        // PassCount goes up once here and once more for each full page stripped below.
        PassCount++;
        newC = 0;
        // Strips whole 40-row pages. Example: 95 rows gives 55, then 15, leaving 15 rows on the
        // last page.
        while (rowcount > 39)
        {

            newC ++;
            rowcount -= 40;
            PassCount++;

        }

        // end + 1 blank rows are added. With 15 leftover rows, end = 24 and 25 rows are added, for
        // 120 in all. An exact multiple such as 40 leaves 0, so 40 blank rows follow.
        end = 39 - (rowcount);

        for (int p = end; p > -1; p--)
        {
        // The row has 17 cells. DefaultTableModel sizes it to 18 columns, so the last cell is
        // null, and drawShapes draws that as blanks.
        Object[] Row = {" "," "," "," "," "," "," "," "," "," "," "," "," "," "," "," "," "};
        printModel.addRow(Row);
        }
    }

    public static void printComponent(java.awt.Component c)
    {
        // Printing of an arbitrary component is left to miscPrintStudentRoll; this class's own
        // layout is not used.
        new miscPrintStudentRoll(c).print();
    }

    public void run()                         /* ----->  Handles anything in the thread.  */
    {
      // Each call builds a new dialog and replaces the PrintSetup reference.
      SetupDialog();
    }

    private String getSlot (JTable tempTable,int row, int col)   /* ----->  Returns the trimmed value of a cell of tempTable. */
    {
        String slotValue = "";
        try
        {
            // A null cell makes toString throw a NullPointerException; the catch below leaves
            // slotValue as "".
            slotValue = tempTable.getValueAt(row,col).toString();
            if (slotValue.length() >= 1)
                    slotValue = slotValue.trim();
                    else
                        slotValue = "";
        }
        catch (NullPointerException npe)
        {
        }
        return slotValue;
    }

    /**
     * Sends one landscape page straight to the default printer with no dialog. Printer errors are
     * printed, not thrown, so FullPrintJob carries on with the next page.
     */
    public void print()
    {
        PrinterJob printJob = PrinterJob.getPrinterJob();
        PageFormat format = new PageFormat();
        format.setOrientation(PageFormat.LANDSCAPE);
        printJob.setPrintable(this,format);
            try {
                printJob.print();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
    }

    public void SetupDialog()    /* ----->  To setup the # of copies for printing. */
    {
        PrintSetup = new JDialog();
        PrintSetup.getContentPane().setLayout(new BorderLayout());
        PrintSetup.setTitle("MEMBERSHIP TOTALS PRINTING SETUP");
        // Resets the copies counter to 1 each time the dialog opens, since PrintCopies is a field
        // shared across openings.
        PrintCopies.currentTextField.setText("   01");
        PrintCopies.MinuteCount = 1;
        PrintCopies.HourCount = 0;
        JPanel TopPanel = new JPanel();
        // With a null layout, the label and counter are placed only by the setBounds calls below.
        TopPanel.setLayout(null);
        TopPanel.setBackground(panelbg);

        PAMSLabel CopiesLabel = new PAMSLabel("COPIES: ","Enter The Number of Copies You Wish To Print",true,false);


        int y = 5;
        CopiesLabel.setBounds(0, y, 70, 17);
        PrintCopies.setBounds(70, y-3, 80, 25);

        TopPanel.add(CopiesLabel);
        TopPanel.add(PrintCopies);
        JPanel ButtonPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
        ButtonPanel.setBackground(panelbg);
        PAMSKeyButton PrintButton = new PAMSKeyButton("     PRINT     ",10, "Prints a ");
        ButtonPanel.add(PrintButton);
        PrintSetup.getContentPane().setBackground(panelbg);
        PrintSetup.getContentPane().add(TopPanel, BorderLayout.CENTER);
        PrintSetup.getContentPane().add(ButtonPanel, BorderLayout.SOUTH);
        PrintSetup.setBounds(450,300,250,90);
        PrintSetup.show();
        PrintButton.addActionListener(new java.awt.event.ActionListener()
                                    {
                                        public void actionPerformed(ActionEvent ae)
                                        {
                                            // The order is required: clear the model, copy and
                                            // pad, then print each copy. Without the clear, a
                                            // second click would print every row twice.
                                            printModel.setRowCount(0);
                                            copyToPrint();
                                            FullPrintJob();
                                            PrintSetup.dispose();
                                        }
                                    }
                                    );
    }

    public void actionPerformed(ActionEvent e)
    {
        // Only button events print, and a job is sent only if the user confirms the system print
        // dialog.
        if (e.getSource() instanceof JButton)
        {
            PrinterJob printJob = PrinterJob.getPrinterJob();
            PageFormat format = new PageFormat();
            format.setOrientation(PageFormat.LANDSCAPE);
            printJob.setPrintable(this,format);
                if (printJob.printDialog())
                {
                    try {
                        printJob.print();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

        }
    }

    public void paintComponent(Graphics g)
    {
        // Paints the same report layout on screen, starting from the current startRow.
        super.paintComponent(g);
        Graphics2D g2 = (Graphics2D)g;
        drawShapes(g2);
    }

    /**
     * Draws one page: startRow picks the first model row and at most 40 rows are drawn. Text is
     * laid out in a monospaced font so that the character widths from getWidth line up under the
     * fixed column titles.
     */
    public void drawShapes(Graphics2D g2)
    {
        String Space = "     ";
        String Report = "";
        g2.setPaint(Color.black);

        g2.setStroke(thinStroke);

        System.out.println("setting up print object");
        String Header = "";

        // After padding, any non-empty model has at least 40 rows, so the main title appears; the
        // CONTINUED title shows only when the model is empty.
        if (printModel.getRowCount() > 39)
            Header = CutLineC("SESSION: " + schoolYear + "    As of Date: " + AsOfDate + "       "
                              + " 504 COUNT SUMMARY ",75)+"  "+
                         "RUN DATE: "+getLDate();
                         else
                         Header = CutLineC("SESSION: " + schoolYear + "    As of Date: " + AsOfDate + "       "
                         +"CONTINUED 504 COUNT SUMMARY ",35) + "    "
                         + "RUN DATE: " + getLDate();

        // Positions are in points from the page's top-left corner. The title is drawn at x = 80;
        // body rows start at x = 74 and drop 10 points each.
        int y = 90;
        int x = 20;

        int added = 60;


        g2.setFont(new Font("Times", Font.PLAIN, 10));      // Set Font Size & Style.

        g2.drawString(Header, x + added,y);


        y+=16;

        g2.setFont(new Font("Courier New", Font.PLAIN, 8));
        int maxCol = printModel.getColumnCount(), add = 40


        ;
        String Row = "DIST SITE     CODE/NAME                   K   1    2   3    4   5   6   7   8   9   10  11  12  Oth  Tot  ";
        g2.drawString(Row, x + added - 6, y);
        y+=2;
        // CopyChar returns the string plus 139 copies, which gives a rule of 140 underscores.
        Row = CopyChar("_",139);


        g2.drawString(Row, x + added -8, y);
        y+=15;

        Object Temp = null;
        int m = 0;

        add = 40;

        // With fewer than 39 rows (only an empty model after padding), the loop stops at the
        // model's end.
        if (printModel.getRowCount() < 39)
            add = printModel.getRowCount();

        for (int k = startRow; k < startRow + add; k++)
        {
            Row = "";
            for (m = 0; m < maxCol; m++)
            {
                try
                {
                    // Out-of-range cells normally give "". Nulls from padding rows skip this and
                    // are handled below.
                    if (k <= printModel.getRowCount() && m <= printModel.getColumnCount())
                        Temp = printModel.getValueAt(k,m);
                        else
                        Temp = "";
                }catch(NullPointerException npe){
                    Temp = " ";
                }
                if (Temp != null)
                {
                    // Each cell is trimmed, cut or right-padded to its getWidth character count
                    // and followed by one space. Example: "7" in column 3 becomes "7  " plus a
                    // space.
                    Row = Row + CutLineR(Temp.toString().trim(),getWidth(m)) + " ";
                    }else{
                Row = Row + CutLineR(" ",getWidth(m)) + " ";
                }
            }

            g2.drawString(Row, x + added - 6, y);
            y+=10;
        }

        // Rule positions add up the getColWidth gaps from a start of 25 and are offset by 60. The
        // first three rules fall at x = 94, 119 and 269. They are drawn from y = 100 to 5 points
        // above the next row.
        int change = 25;
        for (m = 0; m < maxCol - 1; m++)
        {
            change += getColWidth(m);
            g2.drawLine(added + change, 100, added + change, y - 5);
        }
    }

    /**
     * Character width of each column for CutLineR. Any index outside 0-17 gives 0, which makes the
     * cell empty.
     */
    private int getWidth(int Column)
    {
        int width = 0;
        switch(Column)
        {
            case 0:  //     DIST
                     width = 4;
                     break;

            case 1:  //     SITE
                     width = 4;
                     break;

            case 2:  //     CODE/NAME
                     width = 30;
                     break;

           case 3:  //     K
                    width = 3;
                    break;

           case 4:  //     1
                    width = 4;
                    break;

           case 5:  // 2
                    width = 3;
                    break;

           case 6:  // 3
                    width = 3;
                    break;

           case 7:  // 4
                    width = 3;
                    break;

           case 8:  // 5
                    width = 4;
                    break;

           case 9:  // 6
                    width = 3;
                    break;

           case 10:  // 7
                    width = 3;
                    break;

           case 11:  // 8
                    width = 3;
                    break;

           case 12:  // 9
                    width = 3;
                    break;

           case 13:  // 10
                    width = 3;
                    break;

           case 14:  // 11
                    width = 3;
                    break;

           case 15:  // 12
                    width = 4;
                    break;

           case 16:  // Oth.
                    width = 3;
                    break;

           case 17:  // Tot
                    width = 3;
                    break;
        }
        return width;
    }

    /**
     * Gap in points from the previous vertical rule to the rule after this column; drawShapes uses
     * columns 0-16.
     */
    private int getColWidth(int Column)
    {
        int width = 0;
        switch(Column)
        {
            case 0:  //     DIST
                     width = 9;
                     break;

            case 1:  //     SITE
                     width = 25;
                     break;

            case 2:  //     CODE/NAME
                     width = 150;
                     break;

           case 3:  //     K
                    width = 20;
                    break;

           case 4:  //     1
                    width = 22;
                    break;

           case 5:  // 2
                    width = 20;
                    break;

           case 6:  // 3
                    width = 20;
                    break;

           case 7:  // 4
                    width = 20;
                    break;

           case 8:  // 5
                    width = 20;
                    break;

           case 9:  // 6
                    width = 20;
                    break;

           case 10:  // 7
                    width = 20;
                    break;

           case 11:  // 8
                    width = 20;
                    break;

           case 12:  // 9
                    width = 20;
                    break;

           case 13:  // 10
                    width = 20;
                    break;

           case 14:  // 11
                    width = 20;
                    break;

           case 15:  // 12
                    width = 20;
                    break;

           case 16:  // Oth.
                    width = 20;
                    break;

           case 17:  // Tot
                    width = 20;
                    break;
        }
        return width;
    }

    /**
     * Month is 1-12. Any other value falls through to the default of 28.
     */
    public int GetLastDayOfMonth(int myMonth, int myYear)
    {
        int returnlastDay = 28;
        switch (myMonth)
        {
            case  1:
                    returnlastDay = 31;
                    break;
            case  2:
                    returnlastDay = 28;
                    break;
            case  3:
                    returnlastDay = 31;
                    break;
            case  4:
                    returnlastDay = 30;
                    break;
            case  5:
                    returnlastDay = 31;
                    break;
            case  6:
                    returnlastDay = 30;
                    break;
            case  7:
                    returnlastDay = 31;
                    break;
            case  8:
                    returnlastDay = 31;
                    break;
            case  9:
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

        // The leap test is divisibility by 4 alone: year 2024 gives 29 for month 2, and year 2023
        // gives 28.
        if (myYear % 4 == 0 && myMonth == 2) // If the year is divisable by 4 & Month is Feb. then
                returnlastDay = 29;   // Change it to the 29th of the month.

        return returnlastDay;
    }

    public int print(Graphics g, PageFormat pf, int pi) throws PrinterException
    {
        // Only page index 0 exists, so each job prints exactly one page.
        if (pi >= 1)
                return Printable.NO_SUCH_PAGE;

            drawShapes((Graphics2D)g);
            return Printable.PAGE_EXISTS;
    }

    public static void disableDoubleBuffering(java.awt.Component c)
    {
        javax.swing.RepaintManager currentManager = javax.swing.RepaintManager.currentManager(c);
        currentManager.setDoubleBufferingEnabled(true);
    }

    public static void enableDoubleBuffering(java.awt.Component c)
    {
        // RepaintManager.currentManager returns the manager shared across the component tree, so
        // the setting affects all Swing painting.
        javax.swing.RepaintManager currentManager = javax.swing.RepaintManager.currentManager(c);
        currentManager.setDoubleBufferingEnabled(true);
    }

    public static void main(String s[])
    {
        // Closing or disposing the window ends the whole JVM.
        WindowListener l = new WindowAdapter()
        {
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
        f.getContentPane().add("South",panel);

        // The string constraints "South" and "Center" are the BorderLayout positions of the
        // frame's content pane.
        f.getContentPane().add("Center", new miscPrintStudentRoll(c).getContentPane());
        f.setSize(580, 500);
        f.show();
    }

    /**
     * Builds tool-tip text for a field name. Example: a stored tip "Grade" for field GR gives
     * "Grade-GR". A null field gives "", and a missing code reader or tip gives "No tip
     * available-" plus the field.
     */
    public String assignToolTip(String dbField)  /*------> Returns ToolTip appropriate to field it is placed on by users. */
    {
        String tip = "";
        if (dbField == null)
        {
            return tip;
        }

        if (this.master.getCodeReader() == null)
        {
            tip = "No tip available-" + dbField;
            return tip;
        }

         // datatab is fetched once and cached. A failed fetch is reported through master and tried
         // again on the next call.
         if (datatab == null)
        {
            try
            {
                this.datatab = this.master.getCodeReader().getDataTabDB();
            }
            catch (Exception e)
            {
                master.addError("Course Editor assignToolTip:"+e);
                master.SpitErrors();
                tip = "No tip available-" + dbField;
                return tip;
            }
        }

        try
        {
            tip = datatab.getToolTip(dbField);
            if (tip != null)
                    tip = tip + "-" + dbField;
                    else
                        tip = "No tip available-" + dbField;
        }
        catch (Exception exc)
        {
            // An error during lookup gives a fixed text without the field name.
            tip =  "No tip currently available.";
        }
        return tip;
    }

    /**
     * Returns the run time printed in the report title: month/day/4-digit year, then a 12-hour
     * clock time with no AM/PM marker. The time pattern's own spaces leave two spaces after the
     * date and one at the end.
     */
    private String getLDate()
    {
       String repdate = null;
       String reptime = null;
       SimpleDateFormat dateform = new SimpleDateFormat();

       SimpleDateFormat timeform = new SimpleDateFormat();
       String dateformat = "MM/dd/yyyy";
       String timeformat = " hh:mm:ss ";
       String currtime = null;
       String currdate = null;

       java.util.GregorianCalendar realDate = new GregorianCalendar();
       // The stamp is three seconds ahead of the system clock.
       realDate.add(Calendar.SECOND, 3);

       dateform.applyPattern(dateformat);
       currdate = dateform.format(realDate.getTime());
       timeform.applyPattern(timeformat);
       currtime =timeform.format(realDate.getTime());

       repdate = currdate + " " + currtime;
       return repdate;

    }

    /**
     * Steps back one day at a time until a Monday and returns today itself when it is Monday. The
     * time of day is kept.
     */
    private java.util.Calendar getLastMonday ()
     {
             java.util.Calendar today = new GregorianCalendar();
             int day = today.get(java.util.Calendar.DAY_OF_WEEK);


             while (day != java.util.Calendar.MONDAY)
             {
                     today.add(java.util.Calendar.DATE, -1);
                     day = today.get(java.util.Calendar.DAY_OF_WEEK);
             }

             return today;
     }

     /**
      * Normalises a typed date in the text field and writes the result back.
      */
     public void showDate(javax.swing.JTextField datetxt)
     {

        //--------------------------------date formatting to add the slashes
        String curDateStr = datetxt.getText();

        // Six digits abcdef become ab/cd/ef. Eight digits with no slash become ab/cd/efgh. Any
        // other input is passed on as typed.
        if (curDateStr.length() == 6)
        {
            String month = curDateStr.substring(0,2);
            String day = curDateStr.substring(2,4);
            String year = curDateStr.substring(4,6);

            curDateStr = month + "/" + day + "/" + year;
        }
        else if (curDateStr.length() == 8 && curDateStr.indexOf("/") < 0)
        {
            String month = curDateStr.substring(0,2);
            String day = curDateStr.substring(2,4);
            String year = curDateStr.substring(4,8);

            curDateStr = month + "/" + day + "/" + year;
        }
        if (curDateStr != null)
            curDateStr = curDateStr.trim();

        SimpleDateFormat CDformatter = new SimpleDateFormat("MM/dd/yyyy");
        SimpleDateFormat CDformatter2 = new SimpleDateFormat("yyyy-MM-dd");

        GetADate newDate = new GetADate(curDateStr);
        String newDateStr = newDate.UsersInputDate;
        // A null parse result becomes "", so FormatDate always receives a string.
        if (newDateStr == null)
        {
            newDateStr = "";
        }

        FormatDate fd = new FormatDate (newDateStr);
        // adds the date separators
        String formDateStr = fd.returnFormattedDate;
        String finDateStr = MiscFunctions.makeDate(formDateStr,"/",11,8,9);
        datetxt.setText(finDateStr);



    }

    private void FullPrintJob()    /* ----->   Repeats as many times as set in 'PrintCopies' */
    {
        int times = 2,p, k;
        String tempCopies = PrintCopies.currentTextField.getText().trim();
        // The counter text must be a whole number, or parseInt throws NumberFormatException. The
        // preset "01" gives times = 2, and the loop below runs once.
        times = Integer.parseInt(tempCopies) + 1;

        // PageCount is set once and is not reset between copies, so it counts pages across all
        // copies.
        PageCount = 1;
        for (p = 1; p < times; p++)
        {
            // each copy starts again at the first page
            k = printModel.getRowCount();
            startRow = 0;

            print();

            // Each page is counted as 40 rows, as startRow moves by 40. Example: 120 padded rows
            // give k = 80, then 40, then 0, so three print() calls start at rows 0, 40 and 80.
            k = k - 40;

            while (k > 39)
            {
                PageCount++;

                startRow+=40;

                print();

                k = k - 40;
            }

        }
    }


    /**
     * Returns countCopies + 1 copies of valueS, because the starting string is kept. For example,
     * "_" with 3 gives "____".
     */
    private String CopyChar(String valueS, int countCopies)  /* ----->  Copies the passed character & inserts into valueS Times countCopies. */
    {
        String oldValueS = valueS;
        for (int i = 0; i < countCopies; i++)
        {
            valueS = valueS + oldValueS;
        }
        return valueS;
    }

    /**
     * Trims the value, then pads on the right or cuts to exactly cut characters. Examples: "12"
     * with 4 gives "12  ", and "ABCDEF" with 4 gives "ABCD".
     */
    private String CutLineR(String valueS, int cut)  /* ----->  Cuts the line to the nearest length given. Fills in with accurate spaces if needed. */
    {

        valueS = valueS.trim();
        int length = 0, i;

        length = valueS.length();

        for (i = 0; i < cut - length; i ++)
        {
                valueS = valueS + " ";
        }

        if (valueS.length() > cut)
            valueS = valueS.substring(0,cut);

        return valueS;
    }

    /**
     * Like CutLineR but pads on the left, so "12" with 4 gives "  12". Long values are still cut
     * from the right end.
     */
    private String CutLineL(String valueS, int cut)  /* ----->  Cuts the line to the nearest length given. Fills in with accurate spaces if needed. */
    {

        valueS = valueS.trim();
        int length = 0, i;

        length = valueS.length();

        for (i = 0; i < cut - length; i ++)
        {
                valueS = " " + valueS;
        }

        if (valueS.length() > cut)
            valueS = valueS.substring(0,cut);

        return valueS;
    }

    /**
     * Adds one space on each side per two missing characters, then cuts to cut. Example: a
     * 5-character value with cut 10 gets three pairs (11 characters), and the cut leaves 3 spaces
     * before and 2 after.
     */
    private String CutLineC(String valueS, int cut)  /* ----->  Cuts the line to the nearest length given. Fills in with accurate spaces if needed. */
    {
        valueS = valueS.trim();
        int length = 0, i;

        length = valueS.length();

        for (i = 0; i < cut - length; i += 2)
        {
                valueS = " " + valueS + " ";
        }

        if (valueS.length() > cut)
            valueS = valueS.substring(0,cut);

        return valueS;
    }

    private java.awt.Color lightBlueColor = new java.awt.Color(204,255,255);
    /**
     * Background used for the setup dialog and its panels.
     */
    public java.awt.Color panelbg = new java.awt.Color(102,153,153);
    private java.awt.Color yellowColor = new java.awt.Color (250,251,206);

    /**
     * Copy-count counter shown in the setup dialog. FullPrintJob reads its text field.
     */
    private TimeCounter PrintCopies = new TimeCounter(0,30,false);

    private int FirstDay = 1;

    private java.sql.Statement stmt = null;
    private java.sql.ResultSet resEmpsubRS = null;


    private manualReader createCombo = new manualReader();


    private int morningArray [] = null;
    private int eveningArray [] = null;


    private datatabDB datatab = null;
    private boolean doubleSpace = false;
    private int maxSize = 0;
    private int mTotal, eTotal, total, PageCount, maxRow;
    private JDialog contactDialog = null,PrintSetup = null;
    private JTextField dateT = new JTextField(), phoneT = new JTextField ();
    private JCheckBox disYes = new JCheckBox("YES"), disNo = new JCheckBox("NO");
    private String TitleArray[];
    /**
     * First printModel row drawn by drawShapes. FullPrintJob sets it to 0 for each copy and adds
     * 40 per page.
     */
    private int startRow = 0;
    /**
     * PassCount is raised by copyTableToModel, once per call plus once per full page stripped.
     */
    private int VectorSize = 0, removeCount = 0, PassCount = 0;


}
