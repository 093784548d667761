/*
 * Sends a text message to the printer. Each constructor builds and shows a small frame holding the
 * text, stores the layout and header, puts the text in the area and starts printNow, then hides
 * the frame. printNow runs on its own thread, picks portrait or landscape from the layout code,
 * builds a Book through makeBook and prints it if the user accepts the print dialog. The optional
 * constructor arguments set page numbering or font size; they are stored before initComponents
 * because initComponents and makeBook read them.
 */
package pams.misc;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;
import java.awt.print.Book;
import java.awt.print.PageFormat;
import java.awt.print.PrinterJob;

public class EmpFormPrinter extends javax.swing.JFrame
{
    private boolean showPageNums = true;

    private javax.swing.JScrollPane jScrollPane2;
    private javax.swing.JTextArea jtxtarReport;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JButton jbtnPrintPrinter;
    private javax.swing.JButton closeB;
    private PageFormat pageFormat;
    /**
     * An l selects landscape in printNow; any other value gives portrait.
     */
    private String layout = "p";
    private PrintableJTextArea jprint;
    private PrinterJob job;
    private boolean setup = false;
    private String message;
    private String header;
    /**
     * Point size of the Courier New font used by the text area; it must be set before
     * initComponents runs.
     */
    int fontSizeI = 10;



    public EmpFormPrinter(String myMessageS, String doclayout, String docheader )
    {
        initComponents(myMessageS);
        layout = doclayout;
        header = docheader;

        // Filled in before printNow starts, so the line count read in makeBook reflects the
        // message.
        this.jtxtarReport.setText(message);
        printNow();
        this.setVisible(false);


    }

    public EmpFormPrinter(String myMessageS, String doclayout, String docheader, boolean pageNums )
    {
        showPageNums = pageNums;
        initComponents(myMessageS);
        layout = doclayout;
        header = docheader;

        this.jtxtarReport.setText(message);
        printNow();
        this.setVisible(false);


    }

    public EmpFormPrinter(String myMessageS, String doclayout, String docheader, int fontI )
    {
        fontSizeI = fontI;
        initComponents(myMessageS);
        layout = doclayout;
        header = docheader;

        this.jtxtarReport.setText(message);
        printNow();
        this.setVisible(false);


    }


    /**
     * Wraps the text in one PrintableJTextArea, using the area's line and column counts, the
     * header and the page-number flag. It appends that text for as many pages as it reports under
     * the current format. The page dialog appears only when no format is set yet.
     */
    public Book makeBook()
    {
        PrinterJob job = PrinterJob.getPrinterJob();
        if (pageFormat == null)
            pageFormat = job.pageDialog(job.defaultPage());

        Book book = new Book();

        jprint = new PrintableJTextArea(message,jtxtarReport.getLineCount(),jtxtarReport.getColumns(),header,showPageNums);
        int pageCount = jprint.getPageCount((Graphics2D)getGraphics(), pageFormat);
        book.append(jprint, pageFormat, pageCount);
        return book;
    }


    private void initComponents(String formsMessageS)
    {
        message = formsMessageS;

        jScrollPane2 = new javax.swing.JScrollPane();
        jtxtarReport = new javax.swing.JTextArea();
        jtxtarReport.setFont(new java.awt.Font("Courier New", java.awt.Font.PLAIN,fontSizeI));
        jPanel2 = new javax.swing.JPanel();
        jbtnPrintPrinter = new javax.swing.JButton();
        closeB = new javax.swing.JButton();



        this.addWindowListener(new java.awt.event.WindowAdapter()
        {
            // when the window is closed
            public void windowClosing(WindowEvent evt)
            {
                exitForm(evt);
            }
        });

        jScrollPane2.setViewportView(jtxtarReport);

        getContentPane().add(jScrollPane2, java.awt.BorderLayout.CENTER);

        jbtnPrintPrinter.setText("Print");
        jbtnPrintPrinter.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
            }
        }
        );

        jPanel2.add(jbtnPrintPrinter);

        closeB.setText("Close");
        closeB.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                closeB_actionPerformed(evt);
            }
        }
        );
        jPanel2.add(closeB);

        getContentPane().add(jPanel2, java.awt.BorderLayout.SOUTH);

        this.setTitle("Print Staff Forms");

        this.setResizable(true);

        this.setSize(new Dimension(400, 400));
        this.setLocation(300,200);

        this.setVisible(true);
    }
    void closeB_actionPerformed(ActionEvent e)
    {
        this.dispose();
    }

    private void printNow()
    {
        new Thread()
        {
            public void run()
            {

                // setup starts false and is only ever assigned false, so this branch runs on every
                // call.
                if(!setup)
                {
                    job = PrinterJob.getPrinterJob();
                    pageFormat = job.defaultPage();

                    if(layout.equals("l"))
                    {
                        pageFormat.setOrientation (pageFormat.LANDSCAPE);
                    }

                    else
                    {
                        pageFormat.setOrientation (pageFormat.PORTRAIT);
                    }

                    if (pageFormat == null)
                        pageFormat = job.pageDialog(job.defaultPage());

                 }
                setup = false;
                job.setPageable(makeBook());

                // Printing happens only if the user confirms the dialog; print errors are written
                // to the console.
                if (job.printDialog())
                {
                    try
                    {
                        job.print();
                    }

                    catch (Exception E)
                    {
                        System.out.println("Exception: " + E);
                    }
                }
            }
        }.start();
    }
    private void exitForm(WindowEvent evt)
    {
        this.dispose();
    }
}
