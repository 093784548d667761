package pams.sched;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JTable;
import javax.swing.RepaintManager;
import pams.misc.Functions;
import pams.misc.miscButton;

/**
 * Fills a fixed-width, one-page listing from the rows of studetTbl. A worker thread copies each
 * row into the static column arrays, and the Printable callback prints the result. The arrays are
 * static, so every instance shares them.
 */
public class scIowaTestBlockScheduler implements Runnable, Printable {
    JTable studetTbl = new JTable();
    JDialog cancelDialog = null;
    Thread myThread = null;
    int PageCount = 0;
    int lastRowPrintedI = -1;
    /**
     * A page is sent after this many rows. The row counter triggers once it exceeds maxRowPrintI -
     * 1, so 63 gives one print() call for every 63 rows.
     */
    int maxRowPrintI = 63;
    studetPrintThread studetprintingThread;
    static String[] names;
    static String[] sidnos;
    static String[] grades;
    static String[] hteas;
    static String[] scores;
    static String[] ethnics;
    static String[] genders;
    JProgressBar pbar;
    JDialog processDialog = null;
    JPanel processPanel;
    JPanel processPanel2;
    JLabel processLabel;
    Color panelbg = new Color(102, 153, 153);
    JFrame parentF = null;
    JDialog parentD = null;

    /**
     * Starts the copy-and-print thread and then blocks on a modal cancel dialog. The thread is
     * started before the modal show() call, because show() does not return until the dialog is
     * closed.
     */
    private void studetPrintJob() {
        try {
            try {
                // Only the field is cleared here. A thread that is already running keeps going
                // until its next check of studetprintingThread.
                studetprintingThread = null;
            } catch (Exception stopoldthex) {
            }
            studetprintingThread = new studetPrintThread();
            studetprintingThread.start();
        } catch (Exception exc) {
            System.out.println("inside of 'studetPrintJob', exception exc is:  " + exc);
            System.out.println("was printing main screen");
        }
        cancelDialog = new JDialog();
        cancelDialog.setTitle("Currently Processing Printing... Please Wait");
        JLabel waitLabel = new JLabel("Please Wait While Print Job Prints");
        miscButton cancelButton = new miscButton("Cancel");
        cancelButton.setToolTipText("Click to cancel printing");
        Container tempPane = cancelDialog.getContentPane();
        tempPane.setLayout(new GridLayout(2, 1));
        tempPane.setBackground(panelbg);
        tempPane.add(waitLabel);
        JPanel buttonPnl = new JPanel(new FlowLayout(FlowLayout.CENTER));
        buttonPnl.setBackground(panelbg);
        buttonPnl.add(cancelButton);
        tempPane.add(buttonPnl);
        cancelDialog.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                try {
                    // Cancelling works by nulling this field. The worker compares it with null
                    // before each row and each column and returns when it finds null.
                    studetprintingThread = null;
                } catch (Exception stopprintex) {
                    System.out.println("exception stopprintex is:  " + stopprintex);
                }
            }
        });

        cancelButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                try {
                    studetprintingThread = null;
                } catch (Exception stopprintex2) {
                    System.out.println("exception stopprintex2 is:  " + stopprintex2);
                }
            }
        });
        cancelDialog.setModal(true);
        cancelDialog.setBounds(1, 260, 350, 100);
        // The dialog is modal, so this blocks until the worker disposes it at the end of run() or
        // the user closes it.
        cancelDialog.show();
        cancelDialog.toFront();
    }

    /**
     * Trims valS and returns it at exactly lenI characters. Short values are padded with spaces
     * and long values are cut. With right true the spaces go after the text, so "AB" at 4 gives
     * "AB  "; with right false they go before, giving "  AB". A null value becomes lenI spaces.
     */
    private String fixFieldLen(String valS, int lenI, boolean right) {
        //if right == true then pad on the right, otherwise pad on the left
        String returnStrS = "";
        if (valS == null) {
            valS = "";
        }
        valS = valS.trim();
        try {
            returnStrS = valS;
            if (returnStrS.length() == lenI) {
                return returnStrS;
            } else if (returnStrS.length() < lenI) {
                // The loop always adds at least one space before it tests the length. This is
                // reached only when the length is below lenI, so the result is never longer than
                // lenI.
                do {
                    if (right) {
                        returnStrS = returnStrS + " ";
                    } else {
                        returnStrS = " " + returnStrS;
                    }
                }
                while (returnStrS.length() < lenI);
            } else {
                try {
                    // A negative lenI makes substring throw. The recovery loop then adds one
                    // space, because a do/while runs at least once.
                    returnStrS = returnStrS.substring(0, lenI);
                } catch (Exception extValEx) {
                    System.out.println("in 'fixFieldLen', exception extValEx is:  " + extValEx);
                    System.out.println("valS was:  " + valS + ", lenI was:  " + lenI);
                    returnStrS = "";
                    do {
                        returnStrS = returnStrS + " ";
                    }
                    while (returnStrS.length() < lenI);
                }
            }
        } catch (Exception fixLenEx) {
            System.out.println("in 'fixFieldLen', exception fixLenEx is:  " + fixLenEx);
            do {
                returnStrS = returnStrS + " ";
            }
            while (returnStrS.length() < lenI);
        }
        return returnStrS;
    }

    /**
     * Sends the page through the default PrinterJob in portrait, with no print dialog. Printing
     * errors are only printed to the console.
     */
    public void print() {
        PrinterJob printJob = PrinterJob.getPrinterJob();
        PageFormat format = new PageFormat();
        format.setOrientation(PageFormat.PORTRAIT);
        printJob.setPrintable(this, format);
        try {
            printJob.print();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Only page index 0 exists, so each print() call prints one page. The clip of 588 x 754
     * starting at (42, 36) keeps drawing inside the margins of a portrait page.
     */
    public int print(Graphics g, PageFormat pf, int pi) throws PrinterException {
        if (pi >= 1) {
            return Printable.NO_SUCH_PAGE;
        }
        g.setClip(42, 36, 588, 754);
        drawstudetShapes((Graphics2D) g);
        return Printable.PAGE_EXISTS;
    }

    /**
     * Double buffering is a global RepaintManager setting for c, so it is not limited to this
     * component.
     */
    public static void disableDoubleBuffering(Component c) {
        RepaintManager currentManager = RepaintManager.currentManager(c);
        currentManager.setDoubleBufferingEnabled(false);
    }

    public static void enableDoubleBuffering(Component c) {
        RepaintManager currentManager = RepaintManager.currentManager(c);
        currentManager.setDoubleBufferingEnabled(true);
    }

    private void closeprogobjects() {
        try {
            if (processDialog != null) {
                processDialog.setVisible(false);
                processDialog.dispose();
                processDialog = null;
            }
            if (processPanel != null) {
                processPanel.setVisible(false);
                processPanel = null;
            }
            if (processPanel2 != null) {
                processPanel2.setVisible(false);
                processPanel2 = null;
            }
            if (pbar != null) {
                pbar.setVisible(false);
                pbar = null;
            }
            if (processLabel != null) {
                processLabel.setVisible(false);
                processLabel = null;
            }
        } catch (Exception closeprog) {
            System.out.println("exception closeprog is:  " + closeprog);
        }
    }

    /**
     * Reopens the progress dialog with its parent taken from parentF or parentD. When neither is
     * set, a frame is created and stored in parentF, but the dialog is still built with parentD,
     * which is null at that point.
     */
    private void showProcessingMsg() {
        try {
            closeprogobjects();
            if (parentF != null) {
                processDialog = new JDialog(parentF, "Computing results...please wait", false);
            } else if (parentD != null) {
                processDialog = new JDialog(parentD, "Computing results...please wait", false);
            } else {
                parentF = new JFrame();
                parentF.setSize(100, 100);
                processDialog = new JDialog(parentD, "Computing results...please wait", false);
            }
            processDialog.addWindowListener(
                    new WindowAdapter() {
                        public void windowClosing(WindowEvent e) {
                            System.out.println("INSIDE OF WINDOW CLOSING FOR PROGRESS DIALOG");
                            stopselection();
                        }
                    }
            );
            Container tempCon = processDialog.getContentPane();
            tempCon.setLayout(new BorderLayout());
            JPanel mainPanel = new JPanel(new BorderLayout());
            tempCon.add(mainPanel, "Center");
            processPanel = new JPanel(new GridLayout(2, 1));
            processPanel2 = new JPanel(new GridLayout(1, 4));
            pbar = new JProgressBar();
            pbar.setMinimum(0);
            pbar.setMaximum(500);
            processLabel = new JLabel();
            processLabel.setHorizontalTextPosition(JLabel.CENTER);
            processLabel.setHorizontalAlignment(JLabel.CENTER);
            processPanel2.add(processLabel);
            processPanel.add(processPanel2);
            processPanel.add(pbar);
            mainPanel.add(processPanel, "Center");
            processDialog.setResizable(false);
            int screenHeight = (int) (Toolkit.getDefaultToolkit().getScreenSize().getHeight());
            int screenWidth = (int) (Toolkit.getDefaultToolkit().getScreenSize().getWidth());
            // Places the dialog 600 px in from the right edge and 400 px up from the bottom of the
            // screen. On a 1280 x 1024 screen that is (680, 624).
            processDialog.setBounds(screenWidth - 600, screenHeight - 400, 400, 75);
            processDialog.setVisible(true);
        } catch (Exception showprogress) {
            System.out.println("in method showProcessingMsg, exception showprogressex is:  " + showprogress);
        }
    }

    /**
     * Closes the progress objects and drops the reference in myThread. It does not interrupt any
     * thread.
     */
    public void stopselection() {
        try {
            closeprogobjects();
            myThread = null;
        } catch (Exception threadStopEx) {
            System.out.println("in 'stopselection()', exception threadStopEx is:  " + threadStopEx);
            System.out.println("possible that the thread is still active");
        }
    }

    private class studetPrintThread extends Thread {
        public void run() {
            // currRowToPrintI counts rows on the current page. lastRowPrintedI records the first
            // row that has not yet been printed.
            int currRowToPrintI = 0;
            int max = 0, col = 0, row = 0, part = 0, rowCount = 0, z = 0, k = -1, size = 0;
            rowCount = studetTbl.getRowCount();
            col = studetTbl.getColumnCount();
            String colName = "";
            int resultlen = 0;
            names = new String[rowCount];
            sidnos = new String[rowCount];
            grades = new String[rowCount];
            hteas = new String[rowCount];
            scores = new String[rowCount];
            ethnics = new String[rowCount];
            genders = new String[rowCount];
            String laststunameS = "";
            String lastsidS = "";
            String lastgdS = "";
            String lasthteaS = "";
            String lastscoreS = "";
            String lastethS = "";
            String lastgendS = "";
            boolean pgbreakBool = false;
            // The part index follows the table model rows. Rows are read from the model by view
            // column index, so the columns must line up with the model.
            for (part = 0; part < rowCount; part++) {
                if (studetprintingThread == null) {
                    return;
                }
                // Fields are matched on the trimmed column header. Unknown headers are skipped, so
                // that array slot stays null.
                for (col = 0;col < studetTbl.getColumnCount();col++) {
                    if (studetprintingThread == null) {
                        return;
                    }
                    colName = studetTbl.getColumnName(col);
                    if (colName == null) {
                        colName = "";
                    }
                    colName = colName.trim();
                    if (colName.equals("STUDENT NAME")) {
                        String stunameS = "";
                        if (studetTbl.getModel().getValueAt(part, col) != null) {
                            // The cast assumes every cell in these columns holds a String. Any
                            // other type throws ClassCastException and stops the thread.
                            stunameS = (String) studetTbl.getModel().getValueAt(part, col);
                            stunameS = stunameS.trim();

                        } else {
                            stunameS = "";
                        }
                        stunameS = fixFieldLen(stunameS, 30, true);
                        names[part] = stunameS;
                        laststunameS = stunameS;
                    } else if (colName.equals("SIDNO")) {
                        String idS = "";
                        if (studetTbl.getModel().getValueAt(part, col) != null) {
                            idS = (String) studetTbl.getModel().getValueAt(part, col);
                            idS = idS.trim();

                        } else {
                            idS = "";
                        }
                        // An SIDNO that Functions.atoi does not read as 1 or more is printed
                        // blank.
                        if (Functions.atoi(idS) < 1) {
                            idS = "";
                        }
                        idS = fixFieldLen(idS, 9, true);
                        sidnos[part] = idS;
                        lastsidS = idS;
                    } else if (colName.equals("GD")) {
                        String gdS = "";
                        if (studetTbl.getModel().getValueAt(part, col) != null) {
                            gdS = (String) studetTbl.getModel().getValueAt(part, col);
                            gdS = gdS.trim();
                        } else {
                            gdS = "";
                        }
                        gdS = fixFieldLen(gdS, 2, true);
                        grades[part] = gdS;
                        lastgdS = gdS;
                    } else if (colName.equals("HMRM TEA")) {
                        String hroomteaS = "";
                        if (studetTbl.getModel().getValueAt(part, col) != null) {
                            hroomteaS = (String) studetTbl.getModel().getValueAt(part, col);
                            hroomteaS = hroomteaS.trim();

                        } else {
                            hroomteaS = "";
                        }
                        hroomteaS = fixFieldLen(hroomteaS, 30, true);
                        hteas[part] = hroomteaS;
                        lasthteaS = hroomteaS;
                    } else if (colName.equals("SCORE")) {
                        String stuscoreS = "";
                        if (studetTbl.getModel().getValueAt(part, col) != null) {
                            stuscoreS = (String) studetTbl.getModel().getValueAt(part, col);
                            stuscoreS = stuscoreS.trim();
                        } else {
                            stuscoreS = "";
                        }
                        // SCORE is padded on the left, so numbers line up on the right, for
                        // example "7" becomes "  7". The other fields are padded on the right.
                        stuscoreS = fixFieldLen(stuscoreS, 3, false);
                        scores[part] = stuscoreS;
                        lastscoreS = stuscoreS;
                    } else if (colName.equals("E")) {
                        String ethnicS = "";
                        if (studetTbl.getModel().getValueAt(part, col) != null) {
                            ethnicS = (String) studetTbl.getModel().getValueAt(part, col);
                            ethnicS = ethnicS.trim();

                        } else {
                            ethnicS = "";
                        }
                        ethnicS = fixFieldLen(ethnicS, 1, true);
                        ethnics[part] = ethnicS;
                        lastethS = ethnicS;
                    } else if (colName.equals("G")) {
                        String gendS = "";
                        if (studetTbl.getModel().getValueAt(part, col) != null) {
                            gendS = (String) studetTbl.getModel().getValueAt(part, col);
                            gendS = gendS.trim();
                        } else {
                            gendS = "";
                        }
                        gendS = fixFieldLen(gendS, 1, true);
                        genders[part] = gendS;
                        lastgendS = gendS;
                    }
                }
                currRowToPrintI++;

                // A full page, or a pending forced break, sends the rows collected so far to
                // print(). pgbreakBool is never set to true in this method, so only the row count
                // triggers this branch.
                if (currRowToPrintI > (maxRowPrintI - 1) || pgbreakBool) {
                    if (pgbreakBool) {
                        try {
                            // On a forced break, the current row is marked so that it is left out
                            // of this page. It is restored from the last* values after the page is
                            // printed.
                            names[part] = "do not print";
                            sidnos[part] = "";
                            grades[part] = "";
                            hteas[part] = "";
                            scores[part] = "";
                            ethnics[part] = "";
                            genders[part] = "";

                        } catch (Exception removelastex) {
                            System.out.println("exception removelastex is:  " + removelastex);
                        }
                    }
                    currRowToPrintI = 0;
                    PageCount++;
                    // A negative lastRowPrintedI means nothing has been printed yet, so the first
                    // page starts at row 0.
                    if (lastRowPrintedI < 0) {
                        lastRowPrintedI = 0;
                    }
                    print();
                    // The next page starts after the row just placed on this one.
                    lastRowPrintedI = part + 1;
                    if (pgbreakBool) {
                        // A forced break resets the page numbering, and the held-back row gets its
                        // values back.
                        PageCount = 0;
                        pgbreakBool = false;
                        names[part] = laststunameS;
                        sidnos[part] = lastsidS;
                        grades[part] = lastgdS;
                        hteas[part] = lasthteaS;
                        scores[part] = lastscoreS;
                        ethnics[part] = lastethS;
                        genders[part] = lastgendS;
                    }

                }

            }
            // Prints whatever is left after the loop. This runs even when the row count was an
            // exact multiple of 63 or the table was empty, so a last page is always sent.
            try {
                PageCount++;
                if (lastRowPrintedI < 0) {
                    lastRowPrintedI++;
                }
                print();
            } catch (Exception printLastEx) {
                System.out.println("exception printLastEx is:  " + printLastEx);
                System.out.println("was unable to print remaining sections");
            }

            // Closing the modal dialog lets studetPrintJob return. On the cancel path the thread
            // has already returned, so the dialog is left for the user to close.
            cancelDialog.dispose();
        }
    }
}
