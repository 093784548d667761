/*
 * Builds and prints a one-page expulsion recommendation letter for one student. The constructor
 * copies the student, count, date and remark values into fields, then opens a modal setup dialog
 * that asks for a copy count and an administrative contact phone, pre-filled from the file
 * phoneP.doc. The dialog's Print button saves the phone back to that file and starts a printer job
 * whose Printable callback draws page 0 through drawShapes. drawShapes lays the letter out top to
 * bottom with one running baseline, and parseParagraph word-wraps the long paragraphs.
 * paintComponent draws the same layout on screen.
 */
package pams.disc;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.awt.font.FontRenderContext;
import java.awt.font.LineBreakMeasurer;
import java.awt.font.TextAttribute;
import java.awt.font.TextLayout;
import java.awt.geom.Line2D;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.AttributedString;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.RepaintManager;

import pams.Master;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.MiscFunctions;
import pams.misc.PAMSFrame;
import pams.misc.PAMSKeyButton;
import pams.misc.PAMSLabel;
import pams.misc.TimeCounter;
import pams.misc.datatabDB;
import pams.misc.miscPrintStudentRoll;

/**
 * Swing panel that doubles as the Printable for the printer job, so the letter drawn on screen and
 * the one printed come from the same drawShapes code.
 */
public class discPrintSuspExp extends JPanel implements Runnable, Printable, ActionListener {

    /**
     * Background colour of the setup dialog's panels.
     */
    public Color panelbg = new Color(102, 153, 153);

    /**
     * When it is not blank, the letter shows the scheduled-hearing sentence instead of the
     * ask-to-schedule sentence. drawShapes trims it, so it must not be null.
     */
    String hearingtime;

    String location;

    /**
     * Set from the phone field only when Print is pressed with a usable number, before print()
     * runs, so drawShapes always sees it filled.
     */
    String phonenumber;

    private Color yellowColor = new Color(250, 251, 206);

    private JDialog PrintSetup = null;

    /**
     * Phone entry box. Its trimmed text is printed again in the closing paragraph each time the
     * page is drawn.
     */
    private JTextField phoneT = new JTextField();

    private Master master = null;

    /**
     * Default portrait page whose imageable area drawShapes uses for centring and wrap widths,
     * whichever format the printer job was given.
     */
    private PageFormat format = new PageFormat();

    private Statement stmt = null;

    private String SchoolName = "";

    private String actionRemarks = "";

    private String adminRemarks = "";

    private String bday = "";

    private String conf = "";

    private String conftime = "";

    private String contdate = "";

    private String dayCount = "";

    private String hearingdate = "";

    private String pact1 = "";

    private String pact2 = "";

    private String pact3 = "";

    private String pact4 = "";

    private String padd = "";

    private String pcitystate = "";

    private String pethnic = "";

    private String pgender = "";

    private String pgrade = "";

    private String pname = "";

    private String pphone = "";

    private String pschool = "";

    private String pteacher = "";

    private String referralDate = "";

    private String returndate = "";

    private String startDate = "";

    /**
     * Counter widget whose text field holds the copy count; print() parses that text.
     */
    private TimeCounter PrintCopies = new TimeCounter(0, 30, false);

    private boolean pspecial = false;

    private datatabDB datatab = null;

    /**
     * Referral count, printed as is.
     */
    private int RC = 0;

    /**
     * Added to inSE to give the in-school suspension total on the letter.
     */
    private int inS = 0;

    private int inSE = 0;

    /**
     * Added to outSE to give the out-of-school suspension total on the letter.
     */
    private int outS = 0;

    private int outSE = 0;

    static final Color bg = Color.white;

    static final Color fg = Color.black;

    static final Color red = Color.red;

    static final Color white = Color.white;

    static final BasicStroke thinStroke = new BasicStroke(0.5f);

    static final BasicStroke stroke = new BasicStroke(1.0f);

    static final BasicStroke wideStroke = new BasicStroke(1.5f);

    static final float dash1[] = { 10.0f };

    /**
     * Dashed stroke drawn 10 units on and 10 off.
     */
    static final BasicStroke dashed = new BasicStroke(1.0f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 10.0f, dash1,
            0.0f);

    /** to start this component */
    public static Component c;

    /** to start the class */
    public static void main(String[] s) {
        // Closing or disposing the test frame ends the JVM.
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
        // Shows the content pane of a roll printer built from the static component c.
        f.getContentPane().add("Center", new miscPrintStudentRoll(c).getContentPane());
        f.setSize(580, 500);
        f.show();
    }

    /** prints the specified component */
    public static void printComponent(Component c) {
        // Hands the component to the roll printer, which does the actual printing.
        new miscPrintStudentRoll(c).print();
    }

    public discPrintSuspExp(Master m, String school, int referralCount, String referralDate, int inSCount,
            int inSCountE, int outSCount, int outSCountE, String teacher, String name, String addressStud,
            String cityStateZip, String phone, String grade, String ethnic, String gender, String birthdate,
            String HearingDate, String ReturningDate, String countedDays, String startSuspDate, String contactDate,
            String confLocation, String confTime, String AdministrationRemarks, boolean special, String hearingdate,
            String hearingtime, String location, String codeDesc1, String codeDesc2, String codeDesc3,
            String codeDesc4, String actionTakenRemarks) {
        // Each argument is copied into a field here. drawShapes reads only these fields, so later
        // changes to the caller's values do not reach the letter.
        master = m;

        System.out.println("out2:" + outSCountE);

        this.SchoolName = school;

        this.location = location;

        this.hearingdate = hearingdate;

        this.hearingtime = hearingtime;

        this.referralDate = referralDate;

        System.out.println(hearingtime + "time");

        pschool = school;

        RC = referralCount;

        inS = inSCount;

        inSE = inSCountE;

        outS = outSCount;

        outSE = outSCountE;

        pteacher = teacher;

        pname = name;

        padd = addressStud;

        pcitystate = cityStateZip;

        pphone = phone;

        pgrade = grade;

        pethnic = ethnic;

        pgender = gender;

        bday = birthdate;

        hearingdate = HearingDate;

        returndate = ReturningDate;

        dayCount = countedDays;

        startDate = startSuspDate;

        conf = confLocation;

        conftime = confTime;

        contdate = contactDate;

        pact1 = codeDesc1;

        pact2 = codeDesc2;

        pact3 = codeDesc3;

        pact4 = codeDesc4;

        adminRemarks = AdministrationRemarks;

        actionRemarks = actionTakenRemarks;

        pspecial = special;

        // A statement on the shared connection is opened here. If that fails, every chained SQL
        // exception is printed and construction carries on with stmt still null.
        try {

            stmt = PAMSFrame.getConnection().createStatement();

        }

        catch (SQLException e) {

            for (SQLException ex = e; ex != null; ex = ex.getNextException()) {

                String message3 = "SQL Exception: " + ex.getMessage();

                System.out.println(message3);

            } // end for

        }

        // The dialog is modal, so the constructor does not return until the dialog is closed, and
        // printing happens inside that call.
        SetupDialog();

    }

    /** returns the last day of the given month */
    public int GetLastDayOfMonth(int myMonth, int myYear) {

        // 28 is kept for any month outside 1 to 12, because no case matches it.
        int returnlastDay = 28;

        switch (myMonth) {

        case 1:// jan

            returnlastDay = 31;

            break;

        case 2:// feb

            returnlastDay = 28;

            break;

        case 3:// march

            returnlastDay = 31;

            break;

        case 4:// April

            returnlastDay = 30;

            break;

        case 5:// May

            returnlastDay = 31;

            break;

        case 6:// June

            returnlastDay = 30;

            break;

        case 7:// July

            returnlastDay = 31;

            break;

        case 8:// August

            returnlastDay = 31;

            break;

        case 9:// Sept

            returnlastDay = 30;

            break;

        case 10:// Oct

            returnlastDay = 31;

            break;

        case 11:// Nov

            returnlastDay = 30;

            break;

        case 12:// Dec

            returnlastDay = 31;

            break;

        }

        // Only divisibility by 4 decides the February leap day, so a February in a year divisible
        // by 4 returns 29.
        if ((myYear % 4 == 0) && (myMonth == 2))

            returnlastDay = 29;

        return returnlastDay;

    }

    public void SetupDialog() {

        // Modal, so show() at the end blocks the caller until the Print button disposes the
        // dialog.
        PrintSetup = new JDialog();

        PrintSetup.setModal(true);

        PrintSetup.getContentPane().setLayout(new GridLayout(2, 1));

        PrintSetup.setTitle("EXPULSION FORM FORMAT 1 SETUP");

        // The counter starts at one copy. The text "   01" trims to "01", which print() parses as
        // 1.
        PrintCopies.currentTextField.setText("   01");

        PrintCopies.MinuteCount = 1;

        PrintCopies.HourCount = 0;

        JPanel TopPanel = new JPanel();

        // No layout manager is set, so every child needs the explicit setBounds calls below or it
        // will not appear.
        TopPanel.setLayout(null);

        TopPanel.setBackground(panelbg);

        PAMSLabel CopiesLabel = new PAMSLabel("COPIES: ", "", false, false);

        PAMSLabel phoneLabel = new PAMSLabel("SCWA PHONE: ", "", false, false);

        int y = 5;

        CopiesLabel.setBounds(0, y, 70, 17);

        PrintCopies.setBounds(70, y - 3, 80, 25);

        TopPanel.add(CopiesLabel);

        TopPanel.add(PrintCopies);

        phoneLabel.setBounds(150, y, 100, 17);

        phoneT.setBounds(270, y - 2, 150, 21);

        phoneT.setBackground(yellowColor);

        // Pre-fills the phone with the first line of phoneP.doc in the working directory. If the
        // file is missing or unreadable, the field stays blank and only a console message is
        // printed.
        try {

            DataInputStream in = new DataInputStream(new FileInputStream("phoneP.doc"));

            phoneT.setText(in.readLine());

            in.close();

        }

        catch (Exception ie) {

            System.out.println("File did not convert date right");

        }

        TopPanel.add(phoneLabel);

        TopPanel.add(phoneT);

        JPanel ButtonPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));

        ButtonPanel.setBackground(panelbg);

        PAMSKeyButton PrintButton = new PAMSKeyButton("     PRINT     ", 10,
                "Prints a Student Roster For Every " + "Class Taught In This Grade and Period Selected Ranges");

        ButtonPanel.add(PrintButton);

        PrintSetup.getContentPane().setBackground(panelbg);

        PrintSetup.getContentPane().add(TopPanel);

        PrintSetup.getContentPane().add(ButtonPanel);

        // Whichever branch runs, the dialog is disposed first.
        PrintButton.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent ae) {

                PrintSetup.dispose();

                // The phone must have at least two non-blank characters. Otherwise a message is
                // shown and nothing prints, and the dialog is already gone.
                if (phoneT.getText().trim().length() > 1) {

                    try {

                        // Saves the entered phone so the next dialog starts with it. A write
                        // failure is only logged and printing still goes ahead.
                        DataOutputStream out = new DataOutputStream(new FileOutputStream("phoneP.doc"));

                        out.writeBytes(phoneT.getText() + "\n");

                        out.close();

                    }

                    catch (Exception ie) {

                        System.out.println("special code file not created");

                    }

                    phonenumber = phoneT.getText();

                    print();

                } else {

                    JOptionPane.showMessageDialog(discPrintSuspExp.this, "Missing Contact Phone Number!",
                            "Please Enter An Administrative Contact Phone Number.", JOptionPane.INFORMATION_MESSAGE);

                }

            }

        });

        // set the window location and size

        PrintSetup.setBounds(340, 150, 450, 120);

        // display the window

        PrintSetup.show();

    }

    /**
     * Runs for any JButton event. It prints with the field page format and default copies, not the
     * dialog's copy count.
     */
    public void actionPerformed(ActionEvent e) {

        if (e.getSource() instanceof JButton) {

            PrinterJob printJob = PrinterJob.getPrinterJob();

            format.setOrientation(PageFormat.PORTRAIT);

            printJob.setPrintable(this, format);

            if (printJob.printDialog()) {

                try {

                    printJob.print();

                }

                catch (Exception ex) {

                    ex.printStackTrace();

                }

            }

        }

    }

    /**
     * Turns off double buffering for the whole RepaintManager of the component, not just that one
     * component.
     */
    public static void disableDoubleBuffering(Component c) {
        RepaintManager currentManager = RepaintManager.currentManager(c);
        currentManager.setDoubleBufferingEnabled(false);
    }

    /**
     * Returns the database tool tip with "-" and the field name appended. For example, a tip
     * "Grade level" for field GRADE gives "Grade level-GRADE". A null field returns the empty
     * string, and each failure path returns a "No tip" text instead of throwing.
     */
    public String assignToolTip(String dbField) {

        String tip = "";

        if (dbField == null)
            return tip;

        if (master.getCodeReader() == null) {

            tip = "No tip available-" + dbField;

            return tip;

        }

        // The table is fetched lazily from the master's code reader on first use and then cached
        // in datatab.
        if (datatab == null) {

            try {

                datatab = master.getCodeReader().getDataTabDB();

            }

            catch (Exception e) {

                master.addError("Course Editor assignToolTip:" + e);

                master.SpitErrors();

                tip = "No tip available-" + dbField;

                return tip;

            }

        }

        try {

            tip = datatab.getToolTip(dbField);

            if (tip != null) {

                tip += "-" + dbField;

            } else {

                tip = "No tip available-" + dbField;

            }

        }

        catch (Exception exc) {

            tip = "No tip currently available.";

        }

        return tip;

    }

    /**
     * Draws the whole letter. y is the current text baseline in points and only grows; each block
     * adds its own spacing, so moving or resizing one block shifts everything below it.
     */
    public void drawShapes(Graphics2D g2) {

        // Anything drawn outside x 24 to 576 and y 24 to 756 is cut off.
        g2.setClip(24, 24, 552, 732);

        g2.setPaint(Color.black);

        g2.setStroke(thinStroke);

        String Header = SchoolName;

        int y = 60;

        // Left indent of the body. Most text starts at added + 15, which is x 75.
        int added = 60;

        g2.setFont(new Font("Times", Font.BOLD, 12));

        // Centre of the imageable width. On a US Letter page with one-inch margins it is 72 +
        // 468/2 = 306.
        int halfpage = (int) (format.getImageableX() + format.getImageableWidth() / 2);

        FontMetrics fm = g2.getFontMetrics();

        // Centres each heading by starting it half its measured width left of halfpage.
        g2.drawString(Header, (halfpage - (fm.stringWidth(Header) / 2)), y);

        y += 16;

        Header = "Expulsion Recommendation";

        g2.drawString(Header, (halfpage - (fm.stringWidth(Header) / 2)), y);

        g2.setFont(new Font("Times", Font.PLAIN, 10));

        y += 21;

        // The run of spaces after "School:" leaves a gap that the school name drawn at x 110 on
        // the next line fills.
        g2.drawString("School: " + CopyChar(" ", 60) + "Case #: __________" + CopyChar(" ", 15) + "Referral Date: "
                + referralDate, added + 15, y);

        g2.drawString(pschool, added + 50, y);


                // The printed totals are sums; for example, outSE 2 and outS 1 print "3".
                String suspensionCount = String.valueOf(outSE + outS);

                String ISSCount = String.valueOf(inSE + inS);

                y += 14;

                g2.drawString("Referrals: " + RC + CopyChar(" ", 5) + "Suspensions(OSS): " + suspensionCount
                        + CopyChar(" ", 5) + "Suspensions(ISS): " + ISSCount, added + 15, y);

                y += 15;

                g2.drawString("To the parent/guardian of: " + CopyChar(" ", 30), added + 35, y);

                y += 15;

                g2.drawString(pname, added + 52, y);

                g2.drawString("Telephone: " + pphone, added + 300, y);

                y += 15;

                g2.drawString(padd, added + 52, y);

                g2.drawString("Birthdate: " + bday, added + 300, y);

                y += 15;

                g2.drawString(pcitystate, added + 52, y);

                g2.drawString("Sex: " + pgender + " Race: " + pethnic + " Grade: " + pgrade, added + 300, y);

                y += 20;

                g2.drawString("(Date of Contact with Parent" + CopyChar(" ", 45) + "(Date of hearing with", added + 15, y);

                y += 15;

                g2.drawString(" by Principal and/or S.C.W.A.) ____________ " + CopyChar(" ", 20)
                        + "parent by superintendent", added + 15, y);

                // Drawn over the underscores of the line just above, at the same baseline.
                g2.drawString(contdate, added + 169, y);

                y += 15;

                g2.drawString("and/or principal: _________________", added + 285, y);

                g2.drawString(hearingdate, added + 370, y);

                y += 10;

                g2.setStroke(wideStroke);

                // Wide rule across the page separating the header block from the letter body.
                g2.draw(new Line2D.Double(added + 15, y, 550, y));

                y += 15;

        y += 5;

        String line = "       Your child has been suspended indefinitely from " + pschool.trim() + " beginning "
                + startDate + " pending " + "an expulsion hearing for the following:";

        // parseParagraph returns the y position below the last drawn line
        y = parseParagraph(g2, line, added + 15, (y), (int) (format.getImageableWidth()));

        y += 18;

        g2.drawString("Reasons: " + CopyChar("_", 75), added + 15, y);

        // Drawn 2 points above the underline's baseline so the reason sits on the rule.
        g2.drawString(pact1, added + 65, y - 2);

        y += 17;

        g2.drawString(CopyChar(" ", 15) + CopyChar("_", 75), added + 15, y);

        g2.drawString(pact2, added + 65, y - 2);

        y += 17;

        g2.drawString(CopyChar(" ", 15) + CopyChar("_", 75), added + 15, y);

        g2.drawString(pact3, added + 65, y - 2);

        y += 17;

        g2.drawString(CopyChar(" ", 15) + CopyChar("_", 75), added + 15, y);

        g2.drawString(pact4, added + 65, y - 2);

        y += 15;

        g2.drawString("Remarks: ", added + 15, y);

        y += 6;

        // Remarks are indented 21 points further than the label, and their wrap width shrinks by
        // 36.
        y = 6 + parseParagraph(g2, actionRemarks, added + 36, y, (int) (format.getImageableWidth()) - 36);

        y += 10;

        // A non-blank hearing time selects the scheduled-hearing sentence with time, date and
        // place. Otherwise the parent is asked to call the stored contact phone number.
        if (!hearingtime.trim().equals("")) {

            line = "         The hearing has been scheduled for:  " + hearingtime + "   Date:   " + hearingdate + "   Place:  " + location ;

        } else {

            line = "        Please contact SCWA officer _____________________________ at "
                    + phonenumber + " AS SOON AS POSSIBLE in order to schedule an expulsion hearing.";

        }

        y = 12 + parseParagraph(g2, line, added + 15, y, (int) (format.getImageableWidth()));

        // Read again from the dialog field and trimmed, so it can differ from phonenumber only by
        // surrounding spaces.
        String adminphone = phoneT.getText().trim();

        line = "       We regret that it has been necessary to take this disciplinary action.  If you desire further "
                + "information concerning this matter, you may contact me at telephone no. " + adminphone + ".  "
                + "We are hopeful that our coordinated efforts will lead to a better understanding and a solution to the "
                + "problem.";

        y = 6 + parseParagraph(g2, line, added + 15, y, (int) (format.getImageableWidth()));

        line = "        STATE LAW PROVIDES THAT A STUDENT MAY BE RECOMMENDED FOR EXPULSION AT ANY "
                + "TIME FOR ANY SERIOUS VIOLATION OF SCHOOL REGULATIONS AND SHALL BE RECOMMENDED FOR EXPULSION ON THE "
                + "FOURTH SUSPENSION.";

        y = 18 + parseParagraph(g2, line, added + 15, y, (int) (format.getImageableWidth()));

        g2.drawString("Other comments: ", added + 15, y);

        y += 12;

        // Leaves 60 points of space after the other comments before the witness line.
        y = 60 + parseParagraph(g2, adminRemarks, added + 36, y, (int) (format.getImageableWidth()) - 36);

        g2.drawString(
                "Witnesses: (1) " + CopyChar("_", 20) + " (2) " + CopyChar("_", 20) + " (3) " + CopyChar("_", 20),
                added + 15, y);

        y += 15;

        g2.drawString("Sincerely,", added + 15, y);

        y += 25;

        g2.drawString("______________________________, Principal", added + 20, y);

        y += 25;

        g2.drawString("Distribution: (1) Parent     (2) S.C.W.A.       (3) Superintendent's Office", added + 15, y);

        y += 15;

        g2.drawString(CopyChar(" ", 22) + "(4) Principal's Office               (5) Supervisor of Special Education",
                added + 15, y);

    }

    /**
     * Turns double buffering back on for the component's RepaintManager.
     */
    public static void enableDoubleBuffering(Component c) {
        RepaintManager currentManager = RepaintManager.currentManager(c);
        currentManager.setDoubleBufferingEnabled(true);
    }

    /**
     * Draws the same layout on screen, using the panel's own Graphics.
     */
    public void paintComponent(Graphics g) {

        super.paintComponent(g);
        Graphics2D g2 = (Graphics2D) g;
        drawShapes(g2);

    }

    /**
     * The PageFormat declared here hides the field of the same name, so the job gets this new
     * portrait format while drawShapes still measures from the field.
     */
    private void print() {

        PrinterJob printJob = PrinterJob.getPrinterJob();

        PageFormat format = new PageFormat();

        format.setOrientation(PageFormat.PORTRAIT);

        printJob.setPrintable(this, format);

        int Copies = 1;

        // Copies defaults to 1 when the counter text is not a number. The print dialog may still
        // change the count.
        String tempCopies = PrintCopies.currentTextField.getText().trim();

        try {

            Copies = Integer.parseInt(tempCopies);

        }

        catch (Exception e) {

        }

        printJob.setCopies(Copies);

        if (printJob.printDialog()) {

            try {

                printJob.print();

            }

            catch (Exception PrintException) {

                PrintException.printStackTrace();

            }

        }

    }

    /**
     * Only page index 0 exists, so the job stops when it asks for page 1. PrinterJob may call this
     * more than once for page 0; drawShapes changes only the Graphics, so each call draws the same
     * page.
     */
    public int print(Graphics g, PageFormat pf, int pi) throws PrinterException {

        if (pi >= 1) {

            return Printable.NO_SUCH_PAGE;

        }

        drawShapes((Graphics2D) g);

        return Printable.PAGE_EXISTS;

    }

    /**
     * Opens another setup dialog, which can start its own print.
     */
    public void run() {

        SetupDialog();

    }

    /**
     * Six-character input is split two by two, so "123456" becomes "12/34/56". Eight characters
     * without a slash become "12/34/5678". The result then passes through GetADate, FormatDate and
     * makeDate, and the outcome replaces the field's text.
     */
    public void showDate(JTextField datetxt) {

        String curDateStr = datetxt.getText();

        if (curDateStr.length() == 6) {

            String month = curDateStr.substring(0, 2);

            String day = curDateStr.substring(2, 4);

            String year = curDateStr.substring(4, 6);

            curDateStr = (month + "/" + day + "/" + year);

        }

        else if (curDateStr.length() == 8 && curDateStr.indexOf("/") < 0) {

            String month = curDateStr.substring(0, 2);

            String day = curDateStr.substring(2, 4);

            String year = curDateStr.substring(4, 8);

            curDateStr = (month + "/" + day + "/" + year);

        }

        if (curDateStr != null)
            curDateStr = curDateStr.trim();

        GetADate newDate = new GetADate(curDateStr);

        String newDateStr = newDate.UsersInputDate;

        if (newDateStr == null)
            newDateStr = "";

        FormatDate fd = new FormatDate(newDateStr);

        String formDateStr = fd.returnFormattedDate;

        String finDateStr = MiscFunctions.makeDate(formDateStr, "/", 11, 8, 9);

        datetxt.setText(finDateStr);

    }

    /**
     * Returns the current date plus three seconds in MM/dd/yyyy form; only the date part is
     * returned.
     */
    private String getLDate() {

        String repdate = null;

        SimpleDateFormat dateform = new SimpleDateFormat(),

        timeform = new SimpleDateFormat();

        String dateformat = "MM/dd/yyyy", timeformat = " hh:mm:ss ", currtime = null, currdate = null;

        GregorianCalendar realDate = new java.util.GregorianCalendar();

        realDate.add(Calendar.SECOND, 3);

        dateform.applyPattern(dateformat);

        currdate = dateform.format(realDate.getTime());

        timeform.applyPattern(timeformat);

        currtime = timeform.format(realDate.getTime());

        repdate = currdate + " " + currtime;

        return currdate;

    }

    /**
     * Steps back one day at a time until the day of the week is Monday. On a Monday it returns
     * today, with the current time of day kept.
     */
    private Calendar getLastMonday() {

        Calendar today = new GregorianCalendar();

        int day = today.get(java.util.Calendar.DAY_OF_WEEK);

        while (day != java.util.Calendar.MONDAY) {

            today.add(Calendar.DAY_OF_MONTH, -1);

            day = today.get(java.util.Calendar.DAY_OF_WEEK);

        }

        return today;

    }

    /**
     * Appends countCopies more copies to the original, so the result holds countCopies + 1 copies.
     * CopyChar(" ", 5) gives six spaces.
     */
    private String CopyChar(String valueS, int countCopies) {

        String oldValueS = valueS;

        for (int i = 0; i < countCopies; i += 1) {

            valueS += oldValueS;

        }

        return valueS;

    }

    /**
     * Centres by padding both sides while i steps by 2, then truncates to cut. For example, "ab"
     * with cut 5 is padded twice to "  ab  " and truncated to "  ab ".
     */
    private String CutLineC(String valueS, int cut) {

        valueS = valueS.trim();

        int length = valueS.length();

        for (int i = 0; i < cut - length; i += 1, i += 1) {

            valueS = " " + valueS + " ";

        }

        if (valueS.length() > cut) {

            valueS = valueS.substring(0, cut);

        }

        return valueS;

    }

    /**
     * Right-aligns by padding on the left to cut characters. For example, "ab" with cut 5 gives "
     * ab"; longer input keeps only its first cut characters.
     */
    private String CutLineL(String valueS, int cut) {

        valueS = valueS.trim();

        int length = valueS.length();

        for (int i = 0; i < cut - length; i += 1) {

            valueS = " " + valueS;

        }

        if (valueS.length() > cut) {

            valueS = valueS.substring(0, cut);

        }

        return valueS;

    }

    /**
     * Left-aligns by padding on the right to cut characters, and truncates longer input the same
     * way.
     */
    private String CutLineR(String valueS, int cut) {

        valueS = valueS.trim();

        int length = valueS.length();

        for (int i = 0; i < cut - length; i += 1) {

            valueS += " ";

        }

        if (valueS.length() > cut) {

            valueS = valueS.substring(0, cut);

        }

        return valueS;

    }

    //                       This method parses the text into a format readable on the printout.

    private int parseParagraph(Graphics2D g2d, String text, int xPos, int yPos, int width) {

        // Returns the baseline position just below the last wrapped line. Callers add their own
        // gap to the returned value.
        int yRet = yPos;

        int xRet = xPos;

        // Null and blank text both count as empty.
        text = (text != null) ? text.trim() : "";

        if (!text.equals("")) {

            AttributedString paragraphText = new AttributedString(text);

            // Always Times plain 10, whatever font is set on the Graphics.
            paragraphText.addAttribute(TextAttribute.FONT, new Font("Times", Font.PLAIN, 10));

            LineBreakMeasurer lineBreaker = new LineBreakMeasurer(paragraphText.getIterator(),
                    new FontRenderContext(null, true, true));

            TextLayout layout;

            // nextLayout fits as many words as the width allows, and returns null once the text is
            // used up.
            while ((layout = lineBreaker.nextLayout(width)) != null) {

                // Moves down by the line's ascent to reach its baseline. Because yRet is an int,
                // each compound add drops the fraction.
                yRet += layout.getAscent();

                layout.draw(g2d, xRet, yRet);

                yRet += (layout.getDescent() + layout.getLeading());

            }

        }

        else {

            // Empty text draws nothing but still takes 12 points, so the blocks below keep their
            // spacing.
            yRet += 12;

        }

        return yRet;

    }
}
