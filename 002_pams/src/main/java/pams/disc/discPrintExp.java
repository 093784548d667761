/*
 * Gathers the details of one student's expulsion through the constructor and prints them as a
 * one-page expulsion form. The constructor stores the values, opens a database Statement, then
 * calls SetupDialog, which shows a modal dialog for the copy count and an administrative phone
 * number. Clicking Print saves the phone to phoneP.doc in the working directory and calls print().
 * print() configures a PrinterJob, and the job calls print(Graphics, PageFormat, int), which
 * renders page 0 through drawShapes. drawShapes uses parseParagraph for wrapped text and reads
 * phoneT and the field format, so those carry state from setup into rendering.
 */
package pams.disc;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.font.FontRenderContext;
import java.awt.font.LineBreakMeasurer;
import java.awt.font.TextAttribute;
import java.awt.font.TextLayout;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.text.AttributedString;
import java.util.GregorianCalendar;

import javax.swing.JPanel;

import pams.misc.PAMSFrame;
import pams.misc.PAMSKeyButton;
import pams.misc.PAMSLabel;
import pams.misc.TimeCounter;

/*
 *  This is the file code for printing EXPULSION forms.
 */
public class discPrintExp implements Printable {

    /**
     * Teal background shared by the setup dialog's top panel, button panel and content pane.
     */
    private Color panelbg = new Color(102, 153, 153);
    private String phonenumber;
    private Color yellowColor = new Color(250, 251, 206);
    /**
     * Created in SetupDialog and disposed by the Print button only once a phone number of at least
     * two characters is entered.
     */
    private javax.swing.JDialog PrintSetup = null;
    /**
     * Prefilled from the first line of phoneP.doc and written back on Print. drawShapes reads it
     * again while rendering, so the printed number is whatever the field holds at that moment.
     */
    private javax.swing.JTextField phoneT = new javax.swing.JTextField();
    /**
     * drawShapes measures the page against this default portrait PageFormat. With its letter paper
     * and one-inch margins, imageable X is 72 and imageable width is 468.
     */
    private PageFormat format = new PageFormat();
    private java.sql.Statement stmt = null;
    private String actionRemarks = "";
    private String adminRemarks = "";
    private String bday = "";
    private String pact1 = "";
    private String pact2 = "";
    private String pact3 = "";
    private String pact4 = "";
    private String padd = "";
    private String padd2 = "";
    private String pcitystate = "";
    private String pethnic = "";
    private String pgrade = "";
    private String pgender = "";
    private String pname = "";
    private String pphone = "";
    private String pschool = "";
    private String referralDate = "";
    private String startDate = "";
    private String endDate = "";
    private String District = "";
    private String parentName = "";
    private String refbyName = "";
    /**
     * SetupDialog resets its text to "   01" along with its counters, and print() parses the
     * trimmed text as the copy count.
     */
    private TimeCounter PrintCopies = new TimeCounter(0, 30, false);
    /**
     * isSPED and is504 choose which discipline-procedure boxes get an X; when both are false,
     * Regular Education is marked.
     */
    private boolean isSPED = false;
    private boolean is504 = false;
    static final Color bg = Color.white;
    static final Color fg = Color.black;
    static final Color red = Color.red;
    static final Color white = Color.white;
    static final BasicStroke thinStroke = new BasicStroke(0.5f);
    static final BasicStroke stroke = new BasicStroke(1.0f);
    static final BasicStroke wideStroke = new BasicStroke(1.5f);
    /**
     * Dash pattern of 10 units drawn then 10 skipped, used by the dashed stroke.
     */
    static final float dash1[] = {10.0f};
    static final BasicStroke dashed =
            new BasicStroke(1.0f,
            BasicStroke.CAP_BUTT,
            BasicStroke.JOIN_MITER,
            10.0f, dash1, 0.0f);

    public static java.awt.Component c;

    /**
     * Stores every form value as given, then opens a Statement and calls SetupDialog. Because the
     * dialog is modal, construction does not return until the dialog closes, and printing runs
     * inside that call when Print succeeds.
     */
    public discPrintExp(
            String district,
            String school,
            String referralDate,
            String name,
            String addressStud,
            String address2Stud,
            String cityStateZip,
            String phone,
            String grade,
            String ethnic,
            String gender,
            String birthdate,
            String ReturningDate,
            String startSuspDate,
            String AdministrationRemarks,
            String codeDesc1,
            String codeDesc2,
            String codeDesc3,
            String codeDesc4,
            String actionTakenRemarks,
            String parentname,
            String refbyname,
            boolean isSPED,
            boolean is504) {


        this.District = district;
        this.referralDate = referralDate;
        this.pschool = school;
        this.pname = name;
        this.padd = addressStud;
        this.padd2 = address2Stud;
        this.pcitystate = cityStateZip;
        this.pphone = phone;
        this.pgrade = grade;
        this.pgender = gender;
        this.pethnic = ethnic;
        this.bday = birthdate;
        // startSuspDate and ReturningDate become the start and return dates quoted in the first
        // sentence of Part II.
        this.startDate = startSuspDate;
        this.endDate = ReturningDate;
        this.pact1 = codeDesc1;
        this.pact2 = codeDesc2;
        this.pact3 = codeDesc3;
        this.pact4 = codeDesc4;
        this.adminRemarks = AdministrationRemarks;
        this.actionRemarks = actionTakenRemarks;
        this.parentName = parentname;
        this.refbyName = refbyname;
        this.isSPED = isSPED;
        this.is504 = is504;

        // establish database connection and create a Statement
        try {
            // If this fails, stmt stays null and the error is only logged; the dialog and printing
            // still go ahead.
            stmt = PAMSFrame.getConnection().createStatement();
        } catch (java.sql.SQLException e) {
            String message3;
            java.sql.SQLException ex = e;
            // Walks the chain of linked SQLExceptions so every message is printed, not just the
            // first.
            while (ex != null) {
                message3 = "SQL Exception: " + ex.getMessage();
                ex = ex.getNextException();
                System.out.println(message3);
            }
        }

        SetupDialog();

    } // End Constructor

    private void SetupDialog() {

        PrintSetup = new javax.swing.JDialog();
        PrintSetup.setModal(true);
        PrintSetup.getContentPane().setLayout(new GridLayout(2, 1));
        PrintSetup.setTitle("EXPULSION FORM SETUP");
        // Starts the copy count at one: print() trims this text to "01" and parses it to 1.
        PrintCopies.currentTextField.setText("   01");
        PrintCopies.MinuteCount = 1;
        PrintCopies.HourCount = 0;

        //Creates the TOP
        JPanel TopPanel = new javax.swing.JPanel();
        // With a null layout, each child is placed by the absolute setBounds calls that follow.
        TopPanel.setLayout(null);
        TopPanel.setBackground(panelbg);

        // Create labels and fields used for printer menu
        PAMSLabel CopiesLabel = new PAMSLabel("COPIES: ", "", false, false);
        PAMSLabel phoneLabel = new PAMSLabel("PHONE: ", "", false, false);
        int y = 5;
        CopiesLabel.setBounds(0, y, 70, 17);
        PrintCopies.setBounds(70, y - 3, 80, 25);
        TopPanel.add(CopiesLabel);
        TopPanel.add(PrintCopies);

        phoneLabel.setBounds(200, y, 70, 17);
        phoneT.setBounds(270, y - 2, 150, 21);
        phoneT.setBackground(yellowColor);
        try {
            // Reads only the first line of phoneP.doc. If the file is missing or unreadable, the
            // exception is logged and the field stays blank, and a blank field blocks printing
            // until a number is typed.
            java.io.DataInputStream in = new java.io.DataInputStream(new java.io.FileInputStream("phoneP.doc"));
            phoneT.setText(in.readLine());
            in.close();
        } catch (Exception ie) {
            System.out.println("File did not convert date right");
        }
        TopPanel.add(phoneLabel);
        TopPanel.add(phoneT);

        /* Bottom Panel */
        JPanel ButtonPanel = new javax.swing.JPanel(new FlowLayout(FlowLayout.CENTER));
        ButtonPanel.setBackground(panelbg);

        PAMSKeyButton PrintButton = new PAMSKeyButton("     PRINT     ", KeyEvent.VK_ENTER, "Prints the Expulsion Letter");

        ButtonPanel.add(PrintButton);


        PrintSetup.getContentPane().setBackground(panelbg);
        PrintSetup.getContentPane().add(TopPanel);
        PrintSetup.getContentPane().add(ButtonPanel);

        PrintButton.addActionListener(
                new ActionListener() {

                    public void actionPerformed(ActionEvent ae) {

                        // Needs at least two non-blank characters; a single character counts as
                        // missing, and the setup stays open for the number to be entered.
                        if (phoneT.getText().trim().length() > 1) {
                            // Disposed before print() runs, so the setup dialog is gone while the
                            // system print dialog is shown.
                            PrintSetup.dispose();
			    // Write out the admin phone number
			    try {
				    // Overwrites phoneP.doc with the entered number and a newline so the next
				    // setup dialog is prefilled. A write failure is only logged, and printing
				    // still proceeds.
				    java.io.DataOutputStream out = new java.io.DataOutputStream
					(new java.io.FileOutputStream("phoneP.doc"));
				    out.writeBytes(phoneT.getText() + "\n");
				    out.close();
			    } catch (Exception ie) {
				    System.out.println("special code file not created");
			    }/* Write out the Admin phone number for later */
			    // Stored here, but drawShapes reads phoneT directly.
			    phonenumber = phoneT.getText();
			    print();
			}
			else {
				javax.swing.JOptionPane.showMessageDialog(null,
					"Missing Contact Phone Number!","Please Enter An Administrative Contact Phone Number.",
					javax.swing.JOptionPane.INFORMATION_MESSAGE);
			}
                    }
                });// End of ActionListener

        // Gives the two-row grid a fixed position and a 450x120 size. show() on a modal dialog
        // blocks until the dialog is disposed.
        PrintSetup.setBounds(340, 150, 450, 120);
        PrintSetup.show();

    }

    /* This is where all the fun of drawing the expulsion form takes place.
     */
    private void drawShapes(Graphics2D g2) {

		    // Make a frame for the print area
		    g2.setClip(24, 24, 552, 732);
		    // The clip set just above limits drawing to the rectangle from (24,24) to (576,756);
		    // anything beyond that is cut off.
		    g2.setPaint(Color.black);
		    g2.setStroke(thinStroke);
		    // y is the running baseline and is advanced after each row; added is the 60-point base
		    // from which the paragraph x positions are offset.
		    int y=60;
		    int added=60;
		    // Page centre used for the header: with the default format, 72 + 468/2 = 306.
		    int halfpage=(int)(format.getImageableX()+format.getImageableWidth()/2.0);

		    // Draw Header
		    g2.setFont(new Font("Times", Font.BOLD, 12));
		    FontMetrics fm = g2.getFontMetrics();
		    String Header = "EXPULSION FORM";
		    g2.drawString(Header,halfpage - fm.stringWidth(Header) / 2 , y);
		    y+=12;
		    g2.setFont(new Font("Times", Font.BOLD, 10));
		    g2.setColor(Color.gray);
		    g2.drawString("Part I",72,y);
		    g2.setFont(new Font("Times", Font.PLAIN, 10));
		    g2.setColor(Color.black);
		    fm=g2.getFontMetrics();
		    y+=20;
		    // Each value is centred over its underline by subtracting half its width from the
		    // line's midpoint. 176 is roughly the middle of the 72-279 line and 419 the middle of
		    // the 297-540 line.
		    g2.drawString(District, 176-fm.stringWidth(District)/2, y);
		    // Each y++ puts the underline one point below the value's baseline; the caption then
		    // sits 10 points lower.
		    g2.drawString(pname, 419-fm.stringWidth(pname)/2, y);y++;
		    g2.setColor(Color.gray);
		    g2.drawLine(72,y,279,y);
		    g2.drawLine(297,y,540,y);y+=10;
		    g2.drawString("PARISH", 176-fm.stringWidth("PARISH")/2, y);
		    g2.drawString("STUDENT NAME", 419-fm.stringWidth("STUDENT NAME")/2, y);
		    y+=11;
		    g2.setColor(Color.black);
		    g2.drawString(pschool, 176-fm.stringWidth(pschool)/2, y);
		    // 379 and 504 are the midpoints of the 297-460 date line and the 468-540 grade line.
		    g2.drawString(referralDate, 379-fm.stringWidth(referralDate)/2, y);
		    g2.drawString(pgrade, 504-fm.stringWidth(pgrade)/2, y);y++;
		    g2.setColor(Color.gray);
		    g2.drawLine(72,y,279,y);
		    g2.drawLine(297,y,460,y);
		    g2.drawLine(468,y,540,y);y+=10;
		    g2.drawString("SCHOOL", 176-fm.stringWidth("SCHOOL")/2, y);
		    g2.drawString("DATE", 379-fm.stringWidth("DATE")/2, y);
		    g2.drawString("GRADE", 504-fm.stringWidth("GRADE")/2, y);
		    y+=11;
		    g2.setColor(Color.black);
		    g2.drawString(refbyName, 176-fm.stringWidth(refbyName)/2, y);
		    // 459 centres the phone number on the 378-540 line drawn beneath it.
		    g2.drawString(pphone, 459-fm.stringWidth(pphone)/2, y);y++;
		    g2.setColor(Color.gray);
		    g2.drawString("REF BY", 72, y);
		    g2.drawString("TELEPHONE NO.", 297, y);
		    g2.drawLine(115, y, 279, y);
		    g2.drawLine(378, y, 540, y);
		    y+=11;
		    g2.setColor(Color.black);
		    g2.drawString(bday, 459-fm.stringWidth(bday)/2, y);y++;
		    g2.setColor(Color.gray);
		    g2.drawString("BIRTHDATE", 297, y);
		    g2.drawLine(370,y,540,y);
		    y+=11;
		    g2.setColor(Color.black);
		    // The parent name and address lines start at x=115, left-aligned on the 90-279
		    // underlines beside the TO caption.
		    g2.drawString(parentName,115,y);
		    g2.drawString(pethnic, 372-fm.stringWidth(pethnic)/2, y);
		    g2.drawString(pgender,488-fm.stringWidth(pgender)/2,y);y++;
		    g2.setColor(Color.gray);
		    g2.drawString("TO",72,y);
		    g2.drawLine(90,y,279,y);
		    g2.drawString("RACE",297,y);
		    g2.drawLine(333,y,410,y);
		    g2.drawString("SEX",418,y);
		    g2.drawLine(440,y,540,y);y+=11;
		    g2.setColor(Color.black);
		    g2.drawString(padd,115,y);y++;
		    g2.setColor(Color.gray);
		    g2.drawLine(90,y,279,y);y+=11;
		    g2.setColor(Color.black);
		    g2.drawString(padd2,115,y);y++;
		    g2.setColor(Color.gray);
		    g2.drawLine(90,y,279,y);y+=11;
		    g2.setColor(Color.black);
		    g2.drawString(pcitystate,115,y);y++;
		    g2.setColor(Color.gray);
		    g2.drawLine(90,y,279,y);
		    g2.drawString("REFERRED TO PUPIL APPRAISAL",297,y);
		    g2.setColor(Color.black);
		    g2.drawString("__ Yes    __ No",470,y);y+=18;
		    g2.setFont(new Font("Times", Font.BOLD, 10));
		    g2.setColor(Color.black);
		    fm=g2.getFontMetrics();
		    g2.drawString("The student is subject to the following discipline procedures:",72,y);
		    y+=12;
		    g2.setColor(Color.gray);
		    // The colour set here carries into the next drawString, so a checked option's label
		    // prints black and an unchecked one gray. Regular Education gets its X only when both
		    // flags are false, while Section 504 and Special Education are marked independently
		    // and can both appear.
		    if(!isSPED && !is504){
			    g2.setColor(Color.black);
			    // Each X is drawn one point above the baseline, inside its label's underscores at
			    // x = 172, 270 or 388.
			    g2.drawString("X",172,y-1);
		    }else{
			    g2.setColor(Color.gray);
		    }
		    g2.drawString("Regular Education _____",72,y);
		    if(is504){
			    g2.setColor(Color.black);
			    g2.drawString("X",270,y-1);
		    }else{
			    g2.setColor(Color.gray);
		    }
		    g2.drawString("Section 504 _____",198,y);
		    if(isSPED){
			    g2.setColor(Color.black);
			    g2.drawString("X",388,y-1);
		    }else{
			    g2.setColor(Color.gray);
		    }
		    g2.drawString("Special Education _____ ",288,y);
		    y+=12;
		    g2.setFont(new Font("Times", Font.ITALIC, 10));
		    g2.setColor(Color.gray);
		    g2.drawString("If Section 504 - Send a copy to the Section 504 Coordinator",72,y);y+=12;
		    g2.drawString("If Special Education - Send a copy to the Special Education Supervisor",72,y);y+=12;
		    g2.drawLine(72,y,540,y);y+=12;
		    g2.setFont(new Font("Times", Font.BOLD, 10));
		    g2.drawString("Part II",72,y);
		    y+=6;
		    g2.setFont(new Font("Times", Font.PLAIN, 10));
		    g2.setColor(Color.black);
		    // The leading spaces act as a first-line indent, since parseParagraph adds none of its
		    // own.
		    String line="       Your child has been expelled from "+ pschool.trim()+" beginning "+startDate+" and may return on "+endDate+".";
		    // parseParagraph returns the y below the last wrapped line, and 18 more adds a gap.
		    // The text starts at 75 and wraps within 468, ending near x=543.
		    y=18+parseParagraph(g2,line,added+15,y,(int)format.getImageableWidth());
		    g2.setFont(new Font("Times", Font.PLAIN, 10));
		    fm=g2.getFontMetrics();
		    y+=20;
		    g2.setColor(Color.black);
		    g2.drawString("This expulsion is for the following reasons:",72,y);y+=12;
		    // The four reasons sit one point above the rules drawn at y, y+12, y+24 and y+36; an
		    // empty description leaves its rule blank.
		    g2.drawString(pact1,126,y-1);
		    g2.drawString(pact2,126,y+11);
		    g2.drawString(pact3,126,y+23);
		    g2.drawString(pact4,126,y+35);
		    g2.setColor(Color.gray);
		    g2.drawLine(108,y,504,y);y+=12;
		    g2.drawLine(108,y,504,y);y+=12;
		    g2.drawLine(108,y,504,y);y+=12;
		    g2.drawLine(108,y,504,y);y+=15;

		    g2.drawString("Remarks: ",added+15,y);
		    g2.setColor(Color.black);
		    y+=6;
		    // Remarks start at x=96 with a width 36 narrower, so they end at the same right edge
		    // as the full-width paragraphs. Empty remarks only advance y by 12.
		    y=28+parseParagraph(g2,actionRemarks,added+36,y,(int)format.getImageableWidth()-36);

		    // Read at render time, so the closing paragraph shows the number typed in the setup
		    // dialog.
		    String adminphone = phoneT.getText().trim();
		    line = "       We regret that it has been necessary to take this disciplinary action.  If you desire further information concerning this matter, you may contact me at telephone no. "+adminphone+".  "+
			    "We are hopeful that our coordinated efforts will lead to a better understanding and a solution to the problem.";
		    y=6+parseParagraph(g2,line,added+15,y,(int)format.getImageableWidth());
		    line = "        STATE LAW PROVIDES THAT A STUDENT MAY BE RECOMMENDED FOR EXPULSION AT ANY TIME FOR ANY SERIOUS VIOLATION OF SCHOOL REGULATIONS AND SHALL BE RECOMMENDED FOR EXPULSION ON THE FOURTH SUSPENSION.";
		    y=18+parseParagraph(g2,line,added+15,y,(int)format.getImageableWidth());

		    g2.setColor(Color.gray);g2.drawString("Other comments: ",added+15,y);
		    g2.setColor(Color.black);y+=12;
		    y=30+parseParagraph(g2,adminRemarks,added+36,y,(int)format.getImageableWidth()-36);
		    // added+332 places "Sincerely," at x=392, above the principal's signature line on the
		    // right.
		    g2.setColor(Color.black);g2.drawString("Sincerely,",added+332,y);y+=25;

		    g2.drawLine(72,y,279,y);
		    g2.drawLine(297,y,540,y);y+=12;
		    g2.setColor(Color.gray);
		    g2.drawString("PARENT'S SIGNATURE",176-fm.stringWidth("PARENT'S SIGNATURE")/2,y);
		    g2.drawString("PRINCIPAL OR ASST PRINCIPAL",419-fm.stringWidth("PRINCIPAL OR ASST PRINCIPAL")/2,y);y+=15;
		    g2.drawString("Distribution: (1) Parent (2) S.C.W.A. (3) Superintendent (4) Principal", added+15, y);y+=15;
		    g2.setColor(Color.black);
                    g2.setFont(new Font("Times", Font.BOLD, 10));
		    // The return value is dropped because this note is the last block on the page; it
		    // still wraps within the page width.
		    parseParagraph(g2,"NOTE:  THIS EXPULSION BECOMES EFFECTIVE IMMEDIATELY UPON OFFICIAL NOTIFICATION TO THE STUDENT",added+15,y,(int)format.getImageableWidth());
    }

    private void print() {
        // Set up the printing dialog boxes etc

        PrinterJob printJob = PrinterJob.getPrinterJob();

        // This local format is the one handed to the job; drawShapes reads the field of the same
        // name, which is a separate default object.
        PageFormat format = new PageFormat();
        format.setOrientation(PageFormat.PORTRAIT);
        printJob.setPrintable(this, format);

        // Set number of copies
        // Get copies count
        int Copies = 1;
        String tempCopies = PrintCopies.currentTextField.getText().trim();
        try {
            // A non-numeric copies value leaves Copies at 1, because the exception is swallowed.
            Copies = Integer.parseInt(tempCopies);
        } catch (Exception e) {
        }
        printJob.setCopies(Copies);


        // Printing happens only if the user confirms the system print dialog; cancelling ends
        // without printing.
        if (printJob.printDialog()) {
            try {
                printJob.print();
            } catch (Exception PrintException) {
                PrintException.printStackTrace();
            }
        }
    } // Endar print

    public int print(Graphics g, PageFormat pf, int pi)
            throws PrinterException {

        // The form is a single page, so any index after 0 ends the job. The print system may call
        // this more than once for page 0, and drawShapes redraws from the same fields each time.
        if (pi >= 1) {
            return Printable.NO_SUCH_PAGE;
        }

        drawShapes((Graphics2D) g);

        return Printable.PAGE_EXISTS;
    }

    // Utility that returns the current date (three seconds ahead) as a string

    private String getLDate() {
        String repdate = null;
        java.text.SimpleDateFormat dateform = new java.text.SimpleDateFormat();
        java.text.SimpleDateFormat timeform = new java.text.SimpleDateFormat();
        String dateformat = "MM/dd/yyyy";
        String timeformat = " hh:mm:ss ";
        String currtime = null;
        String currdate = null;

        GregorianCalendar realDate = new GregorianCalendar();

        // The three-second shift can roll the date to the next day just before midnight; only the
        // MM/dd/yyyy part is returned.
        realDate.add(realDate.SECOND, 3);

        dateform.applyPattern(dateformat);
        currdate = dateform.format(realDate.getTime());

        timeform.applyPattern(timeformat);
        currtime = timeform.format(realDate.getTime());

        repdate = currdate + " " + currtime;

        return currdate;

    } // End Date Function

    // Utility that appends the string to itself countCopies times
    private String CopyChar(String valueS, int countCopies) {

        // Keeps the original so each pass appends one more copy: "ab" with a count of 2 gives
        // "ababab", and a count of 0 returns the input unchanged.
        String oldValueS = valueS;

        for (int i = 0; i < countCopies; i++) {
            valueS = valueS + oldValueS;
        }

        return valueS;

    }

    /**
     * This is a Graphics2D function that draws a block of text with the given
     * basic Graphics2D settings, within a constrained width, but with
     * word-wrapping across lines.  An empty or null text only advances the
     * y-position by 12.
     *
     * @param g2d   The graphics to draw on.
     * @param text  Unbreaked string to print.
     * @param xPos  Beginning x-position for the block.
     * @param yPos  Beginning y-position for the block.
     * @param width The width to wrap the text in.
     * @return      The changed y-position after drawing the text.
     */
    private int parseParagraph(
            Graphics2D g2d,
            String text,
            int xPos,
            int yPos,
            int width) {

        /* return value */
        int yRet = yPos;

        // x never changes, so every wrapped line is left-aligned at xPos.
        int xRet = xPos;

        // The null test comes first so that equals is never called on null.
        if (text == null || text.equals("")) {
            yRet += 12;
        } else {
            // create the TextLayout Iterator
            AttributedString /* mutable */ paragraphText =
                    new AttributedString(text);
            // The whole string takes the graphics object's current font, so callers must set the
            // font before calling; measuring and drawing then use the same metrics.
            paragraphText.addAttribute(TextAttribute.FONT, g2d.getFont());
            // The FontRenderContext has an identity transform with antialiasing and fractional
            // metrics on, independent of g2d's own rendering hints.
            LineBreakMeasurer lineBreaker =
                    new LineBreakMeasurer(paragraphText.getIterator(),
                    new FontRenderContext(null, true, true));

            // Perform the line breaking and drawing
            TextLayout layout;
            // Each call returns the next line that fits within width points; a word wider than
            // width is split in the middle.
            while ((layout = lineBreaker.nextLayout(width)) != null) {
                // Move down to the baseline of the line that's
                // about to be drawn
                yRet += layout.getAscent();
                layout.draw(g2d, xRet, yRet);
                // Adding float metrics to the int truncates at each step: a baseline of 100 plus
                // an ascent of 8.9 becomes 108, so line spacing can lose a point.
                yRet += layout.getDescent() + layout.getLeading();
            }
        } // end if->else

        return yRet;

    } // End method parseParagraph

}// End class
