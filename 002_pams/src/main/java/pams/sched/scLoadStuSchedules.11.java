package pams.sched;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.RepaintManager;
import pams.misc.PAMSLabel;
import pams.misc.showDialog;
import pams.ui.UIButton;

public class scLoadStuSchedules extends JFrame implements Runnable, Printable {

    //Properties
    private PrintingThreadOne printThread1 = null;
    private int stumaxRowPrintI = 0, startndexI = 0, endndexI = 0;
    private boolean Continue = false;
    private int pageCount = 0;
    private JTable undoTable = null;
    private JTable prtTable = null;
    private progress pBar = null;
    private String SchoolS = null;
    private showDialog myDialog = null;
    private JFrame thisFrame = null;


    /** This is for turning off double buffering for printing
     */
    public static void disableDoubleBuffering(Component c) {
        RepaintManager currentManager = RepaintManager.currentManager(c);
        currentManager.setDoubleBufferingEnabled(false);
    }

    /** This is for turning double buffering back on after printing
     */
    public static void enableDoubleBuffering(Component c) {
        RepaintManager currentManager = RepaintManager.currentManager(c);
        currentManager.setDoubleBufferingEnabled(true);
    }

    //- Page format used by the printer job
    //- *********************************************************************************************************
    public class mypgFormat extends PageFormat {
        double x0 = 0;
        double y0 = 0;
        /**
         * Width and height are in points, and the imageable area is the whole page with its origin
         * at 0,0. Coordinates in drawShapesStuPrint are therefore page coordinates.
         */
        int A4Height = 842;
        int A4Width = 850;

        public double getHeight() {
            return A4Height;
        }

        public double getImageableHeight() {
            return A4Height;
        }

        public double getWidth() {
            return A4Width;
        }

        public double getImageableWidth() {
            return A4Width;
        }

        public double getImageableX() {
            return x0;
        }

        public double getImageableY() {
            return y0;
        }
    }

    //- *********************************************************************************************************

    //- *********************************************************************************************************
    public void print() {
        PrinterJob job = PrinterJob.getPrinterJob();
        // defaultPage works on a copy of the given mypgFormat and fills in the printer's default
        // size and orientation.
        PageFormat pf = job.defaultPage(new mypgFormat());
        PageFormat format = pf;
        // 0 is PageFormat.LANDSCAPE.
        pf.setOrientation(0);
        // The printer may adjust the format to what it can actually print, so the validated one is
        // what is passed to setPrintable.
        pf = job.validatePage(pf);

        // Double buffering is turned off while rendering, so painting goes straight to the printer
        // Graphics rather than an offscreen image. It is turned back on after print() returns or
        // fails.
        disableDoubleBuffering(getContentPane());
        job.setPrintable(this, pf);
        try {
            //-[************************]
            //-'job.print()' will call print(g,f,pi) below
            job.print();
            //-[************************]

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        enableDoubleBuffering(getContentPane());
    }

    public int print(Graphics g, PageFormat pf, int pi) throws PrinterException {
        // PrinterJob asks for page indexes 0, 1, 2 and so on, and only index 0 exists here. Each
        // print() call therefore produces one sheet, and processstuprint does the paging by moving
        // startndexI and endndexI between calls.
        if (pi >= 1) {
            return Printable.NO_SUCH_PAGE;
        }

        disableDoubleBuffering(getContentPane());
        drawShapesStuPrint(g);
        enableDoubleBuffering(this);
        return Printable.PAGE_EXISTS;
    }

    /**
     * Draws one page of the report: the heading, the column titles and
     * the table rows from startndexI to endndexI
     */
    public void drawShapesStuPrint(Graphics g2) {
        String Page = "Page  " + pageCount;
        Color fg3D = Color.lightGray;
        g2.setColor(Color.black);

        //-print date time
        //############################################################################################################
        String repdate = null;
        SimpleDateFormat dateform = new SimpleDateFormat();
        SimpleDateFormat timeform = new SimpleDateFormat();

        String dateformat = "MM/dd/yyyy";
        String timeformat = " hh:mm ";

        String currdate = null;
        String currtime = null;

        GregorianCalendar realDate = new GregorianCalendar();
        realDate.add(Calendar.SECOND, 3); //move ahead 3 seconds

        dateform.applyPattern(dateformat);
        currdate = dateform.format(realDate.getTime());
        timeform.applyPattern(timeformat);
        currtime = timeform.format(realDate.getTime());
        repdate = currdate + " " + currtime;

        //############################################################################################################

        int x = 60;
        int y = 50;

        //-first print the date and time
        g2.setFont(new Font("Courier", Font.BOLD, 9));

        int dateLenI = repdate.length();
        int pageLenI = Page.length();
        int schHeadLenI = SchoolS.length();
        int ttlCharsInMainHeadI = dateLenI + pageLenI + schHeadLenI;
        // 115 is the heading width in characters, and the leftover is split on both sides of the
        // school name. For example, the date-time is 18 characters ("MM/dd/yyyy" + " " + " hh:mm
        // "), "Page  3" is 7 and a 20-character school name gives 45. (115 - 45) / 2 = 35, and the
        // loop below adds 34 spaces on each side. If the text is longer than 115, no spaces are
        // added. SchoolS must be non-null before printing, or length() throws.
        int toAddAroundSchI = (115 - ttlCharsInMainHeadI) / 2;
        //-make a string of spaces to be added around the school name
        String spacesS = "";
        // The loop starts at 1 with "<", so it appends one space fewer than toAddAroundSchI.
        for (int leftSI = 1; leftSI < toAddAroundSchI; leftSI++) { spacesS = spacesS + " "; }

        g2.drawString(repdate + spacesS + SchoolS + spacesS + Page, x, y);

        String titleS = "STUDENT SCHEDULES SELECTED TO CREATE";
        // This compares references: only when the printed table is the same object as undoTable
        // does the title say DELETE.
        if (prtTable == undoTable) {
            titleS = "STUDENT SCHEDULES SELECTED TO DELETE";
        }

        int titleLenI = titleS.length();
        // The title is centred on 123 characters. The 36-character CREATE title gives (123 - 36) /
        // 2 = 43, so 42 spaces go on each side.
        int titleSpacesI = (123 - titleLenI) / 2;
        spacesS = "";
        for (int leftSI = 1; leftSI < titleSpacesI; leftSI++) { spacesS = spacesS + " "; }

        y = 65; g2.drawString(spacesS + titleS + spacesS, x, y);
        //-************************************************************************************************************

        //-go to next line
        y = 80;

        //-the row to print next
        int currRowToPrintI = 0;

        int max = 0, z = 0, k = -1, size = 0;
        String colName = null;
        int rows = prtTable.getRowCount();
        int row = 0, col = 0, resultlen = 0;

        //-Student Column Headings
        //*******************************************************************
        try {
            g2.drawString("Student Name", x + 25, y);
        } catch (Exception aioobe1) { System.out.println("exception aioobe1 in drawShapesStuPrint is:  " + aioobe1); }
        try {
            g2.drawString("Sidno", x + 155, y);
        } catch (Exception aioobe2) { System.out.println("exception aioobe2 in drawShapesStuPrint is:  " + aioobe2); }
        try {
            g2.drawString("Gd", x + 208, y);
        } catch (Exception aioobe3) { System.out.println("exception aioobe3 in drawShapesStuPrint is:  " + aioobe3); }
        try {
            g2.drawString("E", x + 225, y);
        } catch (Exception aioobe4) { System.out.println("exception aioobe4 in drawShapesStuPrint is:  " + aioobe4); }
        try {
            g2.drawString("G", x + 238, y);
        } catch (Exception aioobe5) { System.out.println("exception aioobe5 in drawShapesStuPrint is:  " + aioobe5); }
        //-*******************************************************************
        //-Teacher Column Headings
        //-*******************************************************************
        try {
            g2.drawString("Teacher", x + 253, y);
        } catch (Exception aioobe6) { System.out.println("exception aioobe6 in drawShapesStuPrint is:  " + aioobe6); }
        //-*******************************************************************
        //-Course Column Headings
        //-*******************************************************************
        try {
            g2.drawString("Course", x + 350, y);
        } catch (Exception aioobe7) { System.out.println("exception aioobe7 in drawShapesStuPrint is:  " + aioobe7); }
        try {
            g2.drawString("Section", x + 435, y);
        } catch (Exception aioobe7) { System.out.println("exception aioobe7 in drawShapesStuPrint is:  " + aioobe7); }
        try {
            g2.drawString("Gd", x + 505, y);
        } catch (Exception aioobe7) { System.out.println("exception aioobe7 in drawShapesStuPrint is:  " + aioobe7); }
        try {
            g2.drawString("S", x + 525, y);
        } catch (Exception aioobe7) { System.out.println("exception aioobe7 in drawShapesStuPrint is:  " + aioobe7); }
        try {
            g2.drawString("Cp", x + 540, y);
        } catch (Exception aioobe7) { System.out.println("exception aioobe7 in drawShapesStuPrint is:  " + aioobe7); }
        try {
            g2.drawString("Room", x + 558, y);
        } catch (Exception aioobe7) { System.out.println("exception aioobe7 in drawShapesStuPrint is:  " + aioobe7); }
        //-*******************************************************************

        //************************************************************************************************************
        //- Student Info
        //************************************************************************************************************
        String nameS = "";
        String sidnoS = "";
        String stgradeS = "";
        String ethnicS = "";
        String genderS = "";
        //-- - - - -
        String teaS = "";
        //-- - - - -
        String courseS = "";
        String sectionS = "";
        String crsgdS = "";
        String semesterS = "";
        String classpdS = "";
        String roomS = "";
        //-- - - - -
        String myrowcntS = "";
        int myrowcntrI = 0;

        //-shaded record counter
        int shadecntrI = 0;

        //-make next line below the headings
        y = y + 10;

        // Rows use an 8-point font on a 10-point line step, which leaves a gap for the shading
        // band.
        g2.setFont(new Font("Courier", Font.PLAIN, 8));

        for (int nRowI = startndexI; nRowI <= endndexI; nRowI++) {
            try {
                // The printed row numbers are 1-based, while nRowI is the 0-based model index.
                myrowcntrI = nRowI + 1;
                myrowcntS = "";
                myrowcntS = myrowcntS + myrowcntrI;

                // Every column is read from the model as a String. Any exception in this row is
                // swallowed by the catch below, so that row is neither drawn nor advances y.
                nameS = (String)prtTable.getModel().getValueAt(nRowI, 0);
                if (nameS == null) { nameS = ""; } nameS = nameS.trim();
                nameS = fixFieldLen(nameS, 25, true);

                sidnoS = (String)prtTable.getModel().getValueAt(nRowI, 1);
                if (sidnoS == null) { sidnoS = ""; } sidnoS = sidnoS.trim();
                sidnoS = fixFieldLen(sidnoS, 9, true);

                stgradeS = (String)prtTable.getModel().getValueAt(nRowI, 2);
                if (stgradeS == null) { stgradeS = ""; } stgradeS = stgradeS.trim();
                stgradeS = fixFieldLen(stgradeS, 2, false);

                ethnicS = (String)prtTable.getModel().getValueAt(nRowI, 3);
                if (ethnicS == null) { ethnicS = ""; } ethnicS = ethnicS.trim();
                ethnicS = fixFieldLen(ethnicS, 1, false);

                genderS = (String)prtTable.getModel().getValueAt(nRowI, 4);
                if (genderS == null) { genderS = ""; } genderS = genderS.trim();
                genderS = fixFieldLen(genderS, 1, false);

                teaS = (String)prtTable.getModel().getValueAt(nRowI, 5);
                if (teaS == null) { teaS = ""; } teaS = teaS.trim();
                teaS = fixFieldLen(teaS, 25, true);

                courseS = (String)prtTable.getModel().getValueAt(nRowI, 6);
                if (courseS == null) { courseS = ""; } courseS = courseS.trim();
                courseS = fixFieldLen(courseS, 16, true);

                sectionS = (String)prtTable.getModel().getValueAt(nRowI, 7);
                if (sectionS == null) { sectionS = ""; } sectionS = sectionS.trim();
                sectionS = fixFieldLen(sectionS, 12, true);

                crsgdS = (String)prtTable.getModel().getValueAt(nRowI, 8);
                if (crsgdS == null) { crsgdS = ""; } crsgdS = crsgdS.trim();
                crsgdS = fixFieldLen(crsgdS, 2, false);

                semesterS = (String)prtTable.getModel().getValueAt(nRowI, 9);
                if (semesterS == null) { semesterS = ""; } semesterS = semesterS.trim();
                semesterS = fixFieldLen(semesterS, 1, false);

                classpdS = (String)prtTable.getModel().getValueAt(nRowI, 10);
                if (classpdS == null) { classpdS = ""; } classpdS = classpdS.trim();
                classpdS = fixFieldLen(classpdS, 2, false);

                roomS = (String)prtTable.getModel().getValueAt(nRowI, 11);
                if (roomS == null) { roomS = ""; } roomS = roomS.trim();
                roomS = fixFieldLen(roomS, 6, true);

                // Rows are shaded alternately, starting with the first. A value of 0 shades the
                // row and moves to 1, and the next row counts back to 0 without shading.
                if (shadecntrI == 0) {
                    shadecntrI = 1;
                    g2.setColor(new Color(221, 221, 221));
                    // The band runs from 5 above the baseline to 1 below it, so it sits behind the
                    // 8-point text. Its 590 width spans out to the Room column.
                    g2.fillRect(x, y - 5, 590, 6);
                    // The colour is reset so the row text is drawn in black over the band.
                    g2.setColor(Color.black);
                } else {
                    shadecntrI = shadecntrI - 1;
                }

                g2.drawString(myrowcntS, x, y);
                g2.drawString(nameS, x + 25, y);
                g2.drawString(sidnoS, x + 155, y);
                g2.drawString(stgradeS, x + 208, y);
                g2.drawString(ethnicS, x + 224, y);
                g2.drawString(genderS, x + 238, y);
                g2.drawString(teaS, x + 253, y);
                g2.drawString(courseS, x + 350, y);
                g2.drawString(sectionS, x + 435, y);
                g2.drawString(crsgdS, x + 505, y);
                g2.drawString(semesterS, x + 525, y);
                g2.drawString(classpdS, x + 540, y);
                g2.drawString(roomS, x + 558, y);
                //-*******************************************************************
                y = y + 10;

            } catch (Exception prtmaininfoex) { }
        }
    }

    /**
     * Returns valS trimmed and forced to exactly lenI characters. It pads with spaces on the right
     * when right is true (left-aligned), or on the left otherwise, and cuts longer text to its
     * first lenI characters. For example, ("7", 2, false) gives " 7", and ("ABCDEFG", 3, true)
     * gives "ABC". A null value is treated as empty.
     */
    String fixFieldLen(String valS, int lenI, boolean right) {
        String returnStrS = "";
        if (valS == null) { valS = ""; } valS = valS.trim();


        try {
            returnStrS = valS;

            if (returnStrS.length() != lenI) {
                if (returnStrS.length() < lenI) {
                    // This is only reached when the text is shorter than lenI, so at least one
                    // space is always needed before the length check.
                    while (true) {
                        if (right == true) {
                            returnStrS = returnStrS + " ";
                        } else {
                            returnStrS = " " + returnStrS;
                        }

                        if (returnStrS.length() >= lenI) { break; }
                    }

                } else {
                    try {
                        returnStrS = returnStrS.substring(0, lenI);
                    } catch (Exception extValEx) {
                        System.out.println("in 'fixFieldLen', exception extValEx is:  " + extValEx);
                        System.out.println("valS was:  " + valS + ", lenI was:  " + lenI);
                        returnStrS = "";
                        while (true) {
                            returnStrS = returnStrS + " ";
                            if (returnStrS.length() >= lenI) { break; }
                        }
                    }
                }
            }

        } catch (Exception fixLenEx) {
            System.out.println("in 'fixFieldLen', exception fixLenEx is:  " + fixLenEx);
            while (true) {
                returnStrS = returnStrS + " ";
                if (returnStrS.length() >= lenI) { break; }
            }
        }

        return returnStrS;
    }


    /**
     * Starts the print thread and shows a dialog that lets the user
     * cancel the print job
     */
    //- *********************************************************************************************************
    private void FullPrintJob1() {
        // The print thread is started before the cancel dialog is built, so printing can begin
        // while the dialog is still being laid out.
        try {
            Continue = true;
            printThread1 = new PrintingThreadOne();
            printThread1.start();
        } catch (Exception exc) {
            System.out.println("inside of 'FullPrintJob1', exception exc is:  " + exc);
        }

        //bring up dialog with cancel button
        cancelDialogOne = new JDialog();
        cancelDialogOne.setTitle("Currently Processing Printing... Please Wait");

        //labels
        PAMSLabel waitLabel = new PAMSLabel("Please Wait...", "This may take a few minutes depending on the size of the print job.", true, false);

        //buttons
        UIButton cancelButton = new UIButton("  Cancel  Print  Job", "Stops Processing Print Job");

        Container tempPane = cancelDialogOne.getContentPane();
        tempPane.setLayout(new GridLayout(2, 1));
        tempPane.setBackground(new Color(102, 153, 153));

        tempPane.add(waitLabel);

        JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
        buttonPanel.setBackground(new Color(102, 153, 153));
        buttonPanel.add(cancelButton);
        tempPane.add(buttonPanel);

        Continue = true;
        // Cancelling only closes the dialog and clears Continue. The printing thread keeps its own
        // reference to the dialog and disposes it again when it finishes.
        cancelButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                cancelDialogOne.setVisible(false);
                cancelDialogOne.dispose();
                Continue = false;
            }
        });

        cancelDialogOne.setBounds(1, 260, 350, 100);
        cancelDialogOne.toFront();

        cancelDialogOne.setVisible(true);
    }
    private JDialog cancelDialogOne = null;

    /**
     * This is the thread that prints the student schedules
     */
    class PrintingThreadOne extends Thread {

        public void run() {
            //-one time thru loop in PrintingThreadOne
            try {
                // The thread exits without printing if there is no print thread or the job was
                // cancelled before it got this far.
                if (printThread1 == null) { return; }
                if (Continue == false) { return; }
                // Any progress window left from an earlier run is closed before a new one is
                // created, so only one is on screen.
                try {
                    if (pBar != null) {
                        pBar.setVisible(false);
                        pBar.dispose();
                    }
                } catch (Exception pbardisposeEx) {
                    System.out.println("inside of 'PrintingThreadOne run()', exception pbardisposeEx is:  " + pbardisposeEx);
                    System.out.println("unable to dispose of the progress bar");
                }

                pBar = new progress(thisFrame, "Processing, please wait", 0, "0");
                pBar.setSize(400, 80);
                pBar.setLocation(50, 250);
                pBar.label.setText("Wait...");
                // The bar is hidden and only the "Wait..." label shows, because no row progress is
                // reported.
                pBar.bar.setVisible(false);
                pBar.setVisible(true);
                pBar.repaint();

                pBar.addWindowListener(new WindowAdapter() {
                    public void windowClosing(WindowEvent e) { destroy(); }
                });

                //-print student schedules
                processstuprint();

            } catch (Exception runAllEx) {
                System.out.println("in 'run()' of PrintingThreadOne, exception runAllEx is:  " + runAllEx);
            }

            // This cleanup runs whether printing finished or threw. Each step has its own catch so
            // a failure in one still lets the other run.
            try {
                cancelDialogOne.dispose();
            } catch (Exception closeCanEx) {
            }

            try {
                pBar.setVisible(false);
                pBar.dispose();
                // pBar is cleared so the next run does not try to dispose a window that is already
                // gone.
                pBar = null;
            } catch (Exception closePbarEx) {
            }
        }
    }
    /**
     * Walks through the table rows and prints them a page at a time
     */
    public void processstuprint() {
        try {
            boolean somethingtoprintB = false, donePrintingB = false;
            // With an empty table the user gets a message and nothing is sent to the printer.
            if (prtTable.getRowCount() < 1) {
                myDialog = new showDialog(this.getContentPane(), "No records available to print", true);
                return;
            }

            //-keep a row counter and know the max #rows per page when printing
            int currrowcntrI = 0;

            String tmpcourseS = "";
            // These are reset so each run starts from the first row; the loop below sets the real
            // end of each page.
            startndexI = 0; endndexI = prtTable.getRowCount();
            for (int nxtRowI = 0; nxtRowI < prtTable.getRowCount(); nxtRowI++) {
                somethingtoprintB = true;

                // Printing stops between rows as soon as printThread1 is null.
                if (printThread1 == null) { return; }
                Object tmpobj = prtTable.getModel().getValueAt(nxtRowI, 5);
                if (tmpobj != null) { tmpcourseS = tmpobj.toString(); } else { tmpcourseS = ""; }
                if (tmpcourseS == null) { tmpcourseS = ""; } tmpcourseS = tmpcourseS.trim();

                currrowcntrI = currrowcntrI + 1;
                // A page break happens once the counter passes stumaxRowPrintI, so each page holds
                // stumaxRowPrintI + 1 rows. For example, with stumaxRowPrintI = 40 and 100 rows,
                // pages cover rows 0-40 and 41-81, and the rest is printed after the loop. The
                // second test fires when the counter reaches the row count, which only matters
                // when everything fits on the first page.
                if (currrowcntrI > stumaxRowPrintI || currrowcntrI >= prtTable.getRowCount()) {
                    //-reset the record counter
                    currrowcntrI = 0;

                    endndexI = nxtRowI;
                    // donePrintingB is only set when a break lands on the last row, and it stops
                    // the extra print call below from repeating that page.
                    if (endndexI >= prtTable.getRowCount() - 1) { donePrintingB = true; }

                    // The page number goes up before printing, so the first sheet shows "Page  1".
                    pageCount = pageCount + 1;
                    print();

                    //-the next startndex
                    startndexI = nxtRowI + 1;
                }
            }

            try {
                if (somethingtoprintB == true && donePrintingB != true) {
                    //- force the last bit of rows to print
                    endndexI = prtTable.getRowCount();
                    pageCount = pageCount + 1;
                    print();
                }
            } catch (Exception drawresetEx) {
            }
        } catch (Exception proceAllEx) {
            System.out.println("in 'processstuprint', exception proceAllEx is:  " + proceAllEx);
            // Any failure while paging ends the whole report with this message, and pages already
            // sent stay printed.
            myDialog = new showDialog(this.getContentPane(), "Unable to print the report\n\nContact your system administrator", true);
        }
    }
}
