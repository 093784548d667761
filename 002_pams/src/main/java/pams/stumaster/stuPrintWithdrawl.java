/*
 * Prints a one-page student withdrawal form for a single student record. Each constructor stores
 * the record number and grading period, works out year, district and school (from the student row
 * or from its arguments), then starts a print job at once with this panel as the Printable. The
 * printer calls back print(Graphics, PageFormat, int), which renders page 0 through drawShapes.
 * drawShapes runs its own queries and shares the CentralQuery cursor through Query and getValue,
 * so every getValue reads whichever result set was queried last. String helpers pad, centre and
 * repeat text to line up fixed-width columns in monospaced fonts.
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
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.RepaintManager;

import pams.Master;
import pams.misc.DataLink;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.MiscFunctions;
import pams.misc.PAMSKeyButton;
import pams.misc.PAMSLabel;
import pams.misc.SysFile;
import pams.misc.TimeCounter;
import pams.misc.datatabDB;
import pams.misc.manualReader;
import pams.misc.miscPrintStudentRoll;

/**
 * Serves as a Swing panel for on-screen painting and as a Printable for paper output; both paths
 * end in drawShapes.
 */
public class stuPrintWithdrawl extends JPanel implements Runnable, Printable, ActionListener {

    /**
     * Drawing starts with this half-width stroke before any text is drawn.
     */
    static final BasicStroke thinStroke = new BasicStroke(.5f);
    static final BasicStroke stroke = new BasicStroke(1f);
    static final BasicStroke wideStroke = new BasicStroke(1.5f);
    static final float dash1[] = {10.0f};
    static final BasicStroke dashed = new BasicStroke(1.0f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 10.0f, dash1, 0.0f);
    public static Component c;
    private String schoolName = "";
    private String schoolYear = "";
    private Master master = null;
    DataLink dlink = null;
    String DistrictName;
    String shpSchoolName;
    String shpSchoolNumber;
    String shpSchoolPhone;
    private Color lightBlueColor = new Color(204, 255, 255);
    public Color panelbg = new Color(102, 153, 153);
    private Color yellowColor = new Color(250, 251, 206);
    /**
     * Copy-count field shown by SetupDialog, which resets it to one copy each time the dialog
     * opens.
     */
    private TimeCounter PrintCopies = new TimeCounter(0, 30, false);
    private int FirstDay = 1;
    /**
     * Shared cursor written by Query and read by getValue. Each new Query replaces it, so a
     * getValue call must follow the query whose columns it names.
     */
    private ResultSet CentralQuery = null;
    private manualReader createCombo = new manualReader();
    private String ValidLine1 = "";
    private String ValidLine2 = "";
    private String ValidLine3 = "";
    private String ValidLine4 = "";
    private datatabDB datatab = null;
    private boolean doubleSpace = false;
    private int maxSize = 0;
    private int PageCount = 0;
    private int maxRow = 0;
    private JDialog PrintSetup = null;
    /**
     * Grading period used to pick schedule rows. It stays "1" when the two-argument constructor is
     * used.
     */
    private String grdprd = "1";
    private int startRow = 0;
    private int VectorSize = 0;
    private int removeCount = 0;
    private int PassCount = 0;
    /**
     * Record number of the student row; it is quoted into every stu0001 query.
     */
    private int Record = 0;
    /**
     * The six-argument constructor may preset this before startWithdrawal runs; that method falls
     * back to the system year only while it is still empty.
     */
    private String schoolYearS = "";
    private String schoolDistrictS = "";
    private String schoolNumberS = "";

    /**
     * Used when an individual student is specified by the calling program;
     * year, district and school are read from the student record.
     */
    public stuPrintWithdrawl(Master m, int Recnum, String gprd) {
        // Must be set before startWithdrawal, because that call prints right away and the drawing
        // reads grdprd.
        this.grdprd = gprd;
        // The link has to exist before startWithdrawal, since the year/district/school lookup
        // queries through it.
        dlink = new DataLink(m);
        startWithdrawal(m, Recnum);
    }

    /**
     * Without a grading period argument, grdprd keeps its default of "1".
     */
    public stuPrintWithdrawl(Master m, int Recnum) {
        dlink = new DataLink(m);
        startWithdrawal(m, Recnum);
    }

    /**
     * School and district come from the caller. The year comes from system settings unless
     * schoolYearS is already set.
     */
    public stuPrintWithdrawl(Master m, int Recnum, String gprd, String school, String district) {
        this.grdprd = gprd;
        dlink = new DataLink(m);
        startWithdrawal(m, Recnum, school, district);
    }

    public stuPrintWithdrawl(Master m, int Recnum, String gprd, String school, String district, String year) {
        this.grdprd = gprd;
        dlink = new DataLink(m);
        // Setting the year before startWithdrawal skips the SysFile fallback inside it.
        schoolYearS = year;
        startWithdrawal(m, Recnum, school, district);
    }

    /**
     * Resolves year, district and school from the student row, then prints. The whole print runs
     * inside the constructor call.
     */
    private void startWithdrawal(Master m, int Recnum) {
        this.master = m;
        Record = Recnum;
        setYearDistrictSchool();

        try {
            this.print();
        } catch (Exception exc) {
            // Failures here show only as a console line; the constructor returns normally either
            // way.
            System.out.println("Exception Caught");
        }

    }

    /**
     * Copies styear, stdistrict and stschool from the student row. If the query finds no row or
     * throws, the fields keep their previous values. A SQL NULL becomes the text "null" through
     * String.valueOf(Object).
     */
    private void setYearDistrictSchool() {
        String spSelectS = "SELECT styear, stdistrict, stschool FROM stu0001 WHERE recnum = '" + Record + "'";
        System.out.println("spSelectS: " + spSelectS);
        Query(spSelectS);
        try {
            CentralQuery.first();
            schoolYearS = String.valueOf(CentralQuery.getString("styear"));
            schoolDistrictS = String.valueOf(CentralQuery.getString("stdistrict"));
            schoolNumberS = String.valueOf(CentralQuery.getString("stschool"));
        } catch (SQLException sqle) {
        }
    }

    /**
     * Takes school and district from the caller instead of the student row. The year is taken from
     * SysFile only when no year was supplied.
     */
    private void startWithdrawal(Master m, int Recnum, String school, String district) {
        this.master = m;
        Record = Recnum;
        SysFile sysData = new SysFile(master);

        if (schoolYearS.equals("")) {
            schoolYearS = sysData.getSchoolYear();
        }
        System.out.println("schoolYearS = " + schoolYearS);

        schoolDistrictS = district;
        schoolNumberS = school;

        try {
            this.print();
        } catch (Exception exc) {
            System.out.println("Exception Caught");
        }

    }

    /**
     * Delegates the printing of any component to miscPrintStudentRoll.
     */
    public static void printComponent(Component c) {
        new miscPrintStudentRoll(c).print();
    }

    /**
     * Run as a Runnable, this shows the copies setup dialog and does not print directly.
     */
    public void run() {
        this.SetupDialog();
    }

    /**
     * Prints on the default printer with no dialog, on a portrait page. PrinterJob.print calls
     * back print(Graphics, PageFormat, int) until it returns NO_SUCH_PAGE, so exactly one page
     * comes out.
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
     * Builds a small dialog with a copies field and a print button. The button runs FullPrintJob
     * and then disposes the dialog.
     */
    public void SetupDialog() {
        PrintSetup = new JDialog();
        PrintSetup.getContentPane().setLayout(new BorderLayout());
        PrintSetup.setTitle("BUS LOG FORM SETUP");

        // Resets the copies field to one copy so the dialog never opens with a count left from an
        // earlier use.
        PrintCopies.currentTextField.setText("   01");
        PrintCopies.MinuteCount = 1;
        PrintCopies.HourCount = 0;

        JPanel TopPanel = new JPanel();
        // With a null layout, each child is placed only by its setBounds call below.
        TopPanel.setLayout(null);
        TopPanel.setBackground(panelbg);

        PAMSLabel CopiesLabel = new PAMSLabel("COPIES: ", "Enter The Number of Copies You Wish To Print", true, false);
        int y = 5;
        CopiesLabel.setBounds(0, y, 70, 17);
        // The field is shifted up three units so its taller box lines up with the label's text.
        PrintCopies.setBounds(70, y - 3, 80, 25);

        TopPanel.add(CopiesLabel);
        TopPanel.add(PrintCopies);

        JPanel ButtonPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
        ButtonPanel.setBackground(panelbg);

        PAMSKeyButton PrintButton = new PAMSKeyButton("     PRINT     ", 10, "Prints a ");
        ButtonPanel.add(PrintButton);

        PrintSetup.getContentPane().setBackground(panelbg);

        PrintSetup.getContentPane().add(TopPanel, "Center");
        PrintSetup.getContentPane().add(ButtonPanel, "South");

        PrintSetup.setBounds(450, 300, 150, 90);
        PrintSetup.show();

        // The listener runs FullPrintJob on the event thread before the dialog is disposed.
        PrintButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                FullPrintJob();
                PrintSetup.dispose();
            }
        });
    }

    /**
     * Any JButton event routed here opens the system print dialog first and prints only if the
     * user confirms. print() differs: it skips the dialog.
     */
    public void actionPerformed(ActionEvent e) {
        if (e.getSource() instanceof JButton) {
            PrinterJob printJob = PrinterJob.getPrinterJob();
            PageFormat format = new PageFormat();
            format.setOrientation(PageFormat.PORTRAIT);
            printJob.setPrintable(this, format);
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

    /**
     * Screen painting reuses drawShapes, so every repaint reruns all its database queries.
     */
    public void paintComponent(Graphics g) {
        super.paintComponent(g);
        Graphics2D g2 = (Graphics2D) g;
        drawShapes(g2);
    }

    /**
     * Draws the whole form onto the given graphics. The order of steps matters because the school
     * address, student fields and schedule rows are all read through the single CentralQuery
     * cursor, one query after another.
     */
    public void drawShapes(Graphics2D g2) {
//GET DISTRICT NAME
        String sqlSYS = "select spname from sponsor where spdistrict = '" + schoolDistrictS + "' and spschool='700'";

        // "0" survives only if executeQuery throws. Once a result comes back, the name becomes
        // empty, or the spname of the last matching row when several match.
        DistrictName = "0";
        try {
            ResultSet rs = dlink.executeQuery(sqlSYS, false);
            DistrictName = "";
            if (rs.last()) {
                DistrictName = String.valueOf(rs.getString("spname"));
            }
            DistrictName = DistrictName.trim();
        } catch (SQLException sqle) {
        }
//get this school's number
        String shpSQL = "select stschool from stu0001 where recnum ='" + Record + "'";
        Query(shpSQL);
        try {
            CentralQuery.first();

            shpSchoolNumber = String.valueOf(CentralQuery.getString("stschool")).trim();
        } catch (SQLException sqle) {
        }
//get this school's name
        String shSelectS = "select spname, spphone1, spphone2 from sponsor where spdistrict = '" + schoolDistrictS + "' and spschool ='" + shpSchoolNumber + "' and spyear = '" + schoolYearS + "'";
        System.out.println(shSelectS);
        Query(shSelectS);
        try {
            CentralQuery.first();
            shpSchoolName = String.valueOf(CentralQuery.getString("spname")).trim();
            shpSchoolPhone = String.valueOf(CentralQuery.getString("spphone1")).trim();
            shpSchoolPhone = shpSchoolPhone + String.valueOf(CentralQuery.getString("spphone2")).trim();
            // Joins the two phone parts and formats the first ten characters. For example "123" +
            // "4567890" gives "(123)456-7890". Shorter values print as joined, and characters past
            // the tenth are dropped.
            if (shpSchoolPhone.length() >= 10) {
                shpSchoolPhone = "(" + shpSchoolPhone.substring(0, 3) + ")" + shpSchoolPhone.substring(3, 6) + "-" + shpSchoolPhone.substring(6, 10);
            }
        } catch (SQLException sqle) {
        }

//image grabber
        Image image = null;
        BufferedImage img = null;
        try {
            // waitForID blocks until the image has loaded or failed. If loading fails, the size is
            // -1, BufferedImage throws, and the surrounding catch absorbs it.
            image = Toolkit.getDefaultToolkit().getImage("images\\edgearlogo.jpg");
            MediaTracker tracker = new MediaTracker(this);
            tracker.addImage(image, 0);
            try {
                tracker.waitForID(0);
            } catch (InterruptedException ie) {
            }

            int iw = image.getWidth(null);
            int ih = image.getHeight(null);
            img = new BufferedImage(iw, ih, BufferedImage.TYPE_INT_ARGB);
        } catch (Exception exc) {
        }

        // The school address, city, state and zip read below come from this sponsor row, so those
        // getValue calls must stay directly after this Query.
        String SelectS = "SELECT * FROM sponsor WHERE spyear = '" + schoolYearS + "' and spschool = '" + schoolNumberS + "' and spdistrict = '" + schoolDistrictS + "'";
        Query(SelectS);
        System.out.println(SelectS);
        try {
            CentralQuery.first();
        } catch (SQLException sqle) {
        }

        String Header = "";
        int y = 0;
        String Space = "     ";
        String Report = "";

        String Zip = getValue("sppzip");
        String SchoolAddr = getValue("sppaddress1");
        String SchoolName1 = getValue("spname");
        String SchoolCity = getValue("sppcity");
        String SchoolState = getValue("spstate");

        String Area = getValue("spphone1");
        String Phone = getValue("spphone2");
        // Turns seven digits into "654-9870" form, then adds the area code, e.g. "321" gives
        // "(321) 654-9870".
        if (Phone.length() > 3) {
            Phone = Phone.substring(0, 3) + "-" + Phone.substring(3, Phone.length());
        }
        if (Area.length() > 1) {
            Phone = "(" + Area + ") " + Phone;
        }

        SelectS = "SELECT * FROM stu0001 WHERE recnum = '" + Record + "'";
        // Leaves the student row in CentralQuery. After the rewind below, the Sidno, name, grade
        // and withdrawal lines read from it.
        Query(SelectS);

        // Each "_" shows only if reading the row fails. A SQL NULL column prints as "null",
        // because string concatenation turns null into that text.
        String gender = "_";
        String race = "_";
        String birth = "_";
        String ssn = "_";
        String edate = "_";
        String ldate = "_";

        try {
            ResultSet rs = dlink.executeQuery(SelectS, false);
            rs.first();
            gender = rs.getString("stgender");
            edate = rs.getString("stedate");
            ldate = rs.getString("stldate");
            race = rs.getString("stethnic");
            birth = rs.getString("stbirthdate");
            ssn = rs.getString("stssn");
        } catch (SQLException e) {
            e.printStackTrace();
        }

        // Maps the first character of stethnic through a fixed table; any other code prints as
        // stored.
        if (race != null && race.length() > 0) {
            if (race.charAt(0) == '0') {
                race = "White";
            } else if (race.charAt(0) == '1') {
                race = "Black";
            } else if (race.charAt(0) == '2') {
                race = "Hispanic";
            } else if (race.charAt(0) == '3') {
                race = "Asian";
            } else if (race.charAt(0) == '4') {
                race = "American Indian";
            }
        }
        try {
            CentralQuery.first();
        } catch (SQLException sqle) {
        }

        g2.setPaint(Color.black);
        g2.setStroke(thinStroke);
        // Clips to 540 by 792 units, which is 7.5 by 11 inches at Java2D printing's 72 units per
        // inch.
        g2.setClip(0, 0, 540, 792);

        Header = "";
        y = 90;
        int now = 0;
        // Left margin. Most lines are drawn at added + 20, which is 80 units from the left.
        int added = 60;

        g2.setFont(new Font("Times", Font.PLAIN, 14));
        // CopyChar("=", 15) yields 16 equals signs. The district name sits between two such runs,
        // centred in 85 characters.
        Header = CutLineC(CopyChar("=", 15) + " " + DistrictName + " " + CopyChar("=", 15), 85);
        g2.drawString(Header, added, y);
        y += 16;
        g2.setFont(new Font("Courier New", Font.BOLD, 10));
        // The name is centred in 80 characters and the timestamp is appended after the padding, so
        // the time lands toward the right edge.
        Header = CutLineC(shpSchoolName, 80) + getLDate();
        g2.drawString(Header, added + 20, y);
        y += 16;
        Header = CutLineC(SchoolAddr + "  " + SchoolCity + ", " + SchoolState, 85);
        g2.drawString(Header, added + 20, y);
        y += 16;
        Header = CutLineC(
                "ZIP: " + Zip + "  PHONE: " + shpSchoolPhone, 85);
        g2.drawString(Header, added + 20, y);
        y += 16;
        Header = "ENTRY DATE: " + edate + "   LEAVE DATE: " + ldate + "   TRANSFERRING TO: ______________________________";
        g2.drawString(Header, added + 20, y);
        y += 16;
        Header = "GENDER: " + gender + "   RACE: " + race;
        g2.drawString(Header, added + 20, y);
        y += 16;
        Header = "DOB: " + birth + "   SSN: " + ssn;
        g2.drawString(Header, added + 20, y);
        y += 23;
        g2.setFont(new Font("Courier New", Font.PLAIN, 10));
        String Sidno = getValue("stsidno");
        // Built now, while CentralQuery still holds the student row, but drawn further down after
        // the schedule query has replaced the cursor.
        String Header2 = CutLineR("Student: " + getValue("stfname") + " " + getValue("stlname"), 40) + "Sidno: " + Sidno + "   Grade: " + getValue("stgrade");
        // Also read from the student row before the schedule query replaces it. The grading period
        // is appended afterward from the schedule result.
        Header = CutLineR("Withdrawal Code: " + getValue("stlcode"), 25) + CutLineR("Withdrawal Date: " + getValue("stldate"), 29);
        // Pulls this student's schedule for the grading period, ordered by class period. It uses
        // the school number read from the student row.
        SelectS = "SELECT *  FROM schedprd WHERE scdistrict = '" + schoolDistrictS + "' and scschool ='" + shpSchoolNumber + "' and scsidno = '" + Sidno + "' and scyear = '" + schoolYearS + "' and scgrdprd = '" + grdprd + "' ORDER BY scclsprd";
        Query(SelectS);
        System.out.println(SelectS);
        try {
            CentralQuery.first();
        } catch (SQLException sqle) {
        }

        // Reads the grading period from the first schedule row. With no rows, getValue prints the
        // SQLException and returns "", so the label ends empty.
        Header = Header + "      Grading Period: " + getValue("scgrdprd");
        g2.drawString(Header, added + 20, y);
        y += 12;
        Header = CutLineC(CopyChar("=", 45), 85);
        g2.drawString(Header, added + 20, y);
        y += 10;
        Header = CutLineC("Current Grades Not On Report Card", 85);
        g2.drawString(Header, added + 20, y);
        y += 15;
        g2.drawString(Header2, (added + 20), y);
        y += 12;
        // getSLDate returns only the date part, without the time printed in the header.
        Header = "Date: " + getSLDate();
        g2.drawString(Header, (added + 200), y);

        y += 12;
        // Column widths 5+18+9+7+15+7+7+7 total 75 characters. The row layout below splits as
        // 5+20+7+7+15+7+7+7, also 75, so both lines end at the same column in the monospaced font.
        Header = CutLineR("PRD", 5) + CutLineR("SUBJECT", 18) + CutLineR("Numeric", 9) + CutLineR("Alpha", 7) + CutLineR("Teacher", 15) + CutLineR("Clear", 7) + CutLineR("Books", 7) + CutLineR("Fees", 7);
        g2.drawString(Header, (added + 20), y);
        y += 12;
        now = y;
        try {
            // The do-while draws one row before checking the cursor, so an empty schedule still
            // prints a single row of blanks and underscores. Each row takes 17 units.
            do {
                Header = CutLineR(getValue("scclsprd"), 5) + CutLineR(getValue("sccor"), 20) + CutLineR("____", 7) + CutLineR("____", 7) + CutLineR(getValue("sctea"), 15) + CutLineR("____", 7) + CutLineR("____", 7) + CutLineR("____", 7);
                g2.drawString(Header, (added + 20), y);
                y += 17;
            } while (CentralQuery.next());

        } catch (SQLException sqle) {
        }
        // Reserves at least 120 units for the grade table. For example, three rows use 51, so y
        // moves ahead 69 more to reach 120.
        if (y - now < 120) {
            int dif = y - now;
            y += 120 - dif;
        }

        y += 5;
        Header = "TEACHERS:  Please complete by recording averages for the current grading";
        g2.drawString(Header, (added + 20), y);
        y += 12;
        Header = "   period in the appropriate space above.  Initial and return with book card ";
        g2.drawString(Header, (added + 20), y);
        y += 12;
        Header = "   to the office for verification.";
        g2.drawString(Header, (added + 20), y);

        y += 16;
        Header = "Comments: " + CopyChar("_", 75);
        g2.drawString(Header, (added + 20), y);
        y += 15;
        Header = CopyChar("_", 75);
        g2.drawString(Header, (added + 20), y);
        y += 15;
        Header = CopyChar("_", 75);
        g2.drawString(Header, (added + 20), y);
        y += 15;
        Header = CutLineR("Clear", 12) + CutLineR("Not Clear", 12) + CutLineR("Money Due", 12);
        g2.drawString(Header, (added + 270), y);
        y += 16;
        Header = CutLineR("Librarian:", 17) + CutLineR(CopyChar("_", 20), 25) + CutLineR(CopyChar("_", 9), 12) + CutLineR(CopyChar("_", 9), 12) + CutLineR(CopyChar("_", 9), 12);
        g2.drawString(Header, (added + 20), y);
        y += 16;
        Header = CutLineR("Secretary:", 17) + CutLineR(CopyChar("_", 20), 25) + CutLineR(CopyChar("_", 9), 12) + CutLineR(CopyChar("_", 9), 12) + CutLineR(CopyChar("_", 9), 12);
        g2.drawString(Header, (added + 20), y);
        y += 16;
        Header = CutLineR("Counselor:", 17) + CutLineR(CopyChar("_", 20), 25) + CutLineR(CopyChar("_", 9), 12) + CutLineR(CopyChar("_", 9), 12) + CutLineR(CopyChar("_", 9), 12);
        g2.drawString(Header, (added + 20), y);
        y += 16;
        Header = CutLineR("Principal:", 17) + CutLineR(CopyChar("_", 20), 25) + CutLineR(CopyChar("_", 9), 12) + CutLineR(CopyChar("_", 9), 12) + CutLineR(CopyChar("_", 9), 12);
        g2.drawString(Header, (added + 20), y);
        y += 16;
        Header = CutLineR("Parent:", 17) + CutLineR(CopyChar("_", 20), 25) + CutLineR(CopyChar("_", 9), 12) + CutLineR(CopyChar("_", 9), 12) + CutLineR(CopyChar("_", 9), 12);
        g2.drawString(Header, (added + 20), y);
        y += 16;
        Header = CutLineR("Student:", 17) + CutLineR(CopyChar("_", 20), 25) + CutLineR(CopyChar("_", 9), 12) + CutLineR(CopyChar("_", 9), 12) + CutLineR(CopyChar("_", 9), 12);
        g2.drawString(Header, (added + 20), y);
        y += 16;
        Header = CutLineR("Cafeteria:", 17) + CutLineR(CopyChar("_", 20), 25) + CutLineR(CopyChar("_", 9), 12) + CutLineR(CopyChar("_", 9), 12) + CutLineR(CopyChar("_", 9), 12);
        g2.drawString(Header, (added + 20), y);
        y += 16;
        Header = CutLineR("Homeroom Teacher:", 17) + CutLineR(CopyChar("_", 20), 25) + CutLineR(CopyChar("_", 9), 12) + CutLineR(CopyChar("_", 9), 12) + CutLineR(CopyChar("_", 9), 12);
        g2.drawString(Header, (added + 20), y);
        y += 16;
        Header = CutLineR("Locker Lock/Key:", 17) + CutLineR(CopyChar("_", 20), 25) + CutLineR(CopyChar("_", 9), 12) + CutLineR(CopyChar("_", 9), 12) + CutLineR(CopyChar("_", 9), 12);
        g2.drawString(Header, (added + 20), y);
        y += 16;
        Header = CutLineR("Other:", 17) + CutLineR(CopyChar("_", 20), 25) + CutLineR(CopyChar("_", 9), 12) + CutLineR(CopyChar("_", 9), 12) + CutLineR(CopyChar("_", 9), 12);
        g2.drawString(Header, (added + 20), y);
        y += 20;
        g2.setPaint(Color.blue);
        g2.setFont(new Font("Courier New", Font.PLAIN, 6));
        Header = "Leave Entry Package by Sampleco - Software that Empowers Educators.";
        // The footer is drawn at a fixed y of 720, whatever height the form above reached.
        g2.drawString(Header, (added + 20), 720);

        return;
    }

    /**
     * True for letters, digits, space, period, comma and the listed punctuation. Letter must be
     * non-empty, or charAt throws.
     */
    private boolean isValid(String Letter) {
        boolean isValid = false;
        char tempC = Letter.charAt(0);

        if (Character.isLetterOrDigit(tempC)) {
            isValid = true;
            return isValid;
        } else if (Letter.equals(" ") || Letter.equals(".") || Letter.equals(",")) {
            isValid = true;
        } else if (Letter.equals("?") || Letter.equals("$") || Letter.equals("/") || Letter.equals(":") || Letter.equals(";") || Letter.equals("(") || Letter.equals("'") || Letter.equals("!") || Letter.equals("+") || Letter.equals("-") || Letter.equals(")") || Letter.equals("{") || Letter.equals("}") || Letter.equals("=") || Letter.equals("[") || Letter.equals("]") || Letter.equals("|")) {
            isValid = true;
        }
        return isValid;
    }

    /**
     * Drops characters that fail isValid and wraps the rest into ValidLine1 to ValidLine4. A break
     * happens at a space once the current line has more than maxCount characters, and that space
     * starts the next line. With maxCount 5, "aaa bbb ccc" gives ValidLine1 "aaa bbb" and returns
     * " ccc" in ValidLine2. A break needed after the fourth line returns "".
     */
    private String CheckAllValid(JTextArea tempArea, int maxCount) {
        String checkS = tempArea.getText().trim();
        String finalS = "";
        String temp = "";

        ValidLine1 = "";
        ValidLine2 = "";
        ValidLine3 = "";
        ValidLine4 = "";
        int lineCount = 0;
        try {
            int last = checkS.length();
            int i = 0;
            int StringCount = 0;
            for (i = 0; i < last; i++) {
                temp = checkS.substring(i, i + 1);
                if (isValid(temp)) {
                    if (temp.equals(" ")) {
                        if (StringCount > maxCount) {
                            switch (lineCount) {
                                case 0:
                                    ValidLine1 = finalS;
                                    break;
                                case 1:
                                    ValidLine2 = finalS;
                                    break;
                                case 2:
                                    ValidLine3 = finalS;
                                    break;
                                case 3:
                                    ValidLine4 = finalS;
                                    break;
                                case 4:
                                    return "";
                            }
                            finalS = "";
                            lineCount++;
                            StringCount = 0;
                        }
                    }
                    finalS += temp;
                    StringCount++;
                }
            }
        } catch (NullPointerException npe) {
        }

        // Stores the unfinished last line in the slot for the current line count. When four lines
        // are already full, it returns "" instead.
        switch (lineCount) {
            case 0:
                ValidLine1 = finalS;
                break;
            case 1:
                ValidLine2 = finalS;
                break;
            case 2:
                ValidLine3 = finalS;
                break;
            case 3:
                ValidLine4 = finalS;
                break;
            case 4:
                return "";
        }
        return finalS;
    }

    /**
     * Returns the trimmed value of the named column in CentralQuery's current row. It gives ""
     * when CentralQuery is null, when the column is SQL NULL (trim then throws a
     * NullPointerException that is caught), or after a SQLException, whose stack trace is printed.
     */
    private String getValue(String Field) {

        String temp = "";
        try {
            if (Field == null || Field.equals("null")) {
                Field = "";
            }
            try {
                try {
                    temp = CentralQuery.getString(Field).trim();
                } catch (NullPointerException npe) {
                }
            } catch (SQLException sqle) {
                sqle.printStackTrace();
            }
            return temp;
        } catch (NullPointerException npe) {
        }

        return "";
    }

    /**
     * Month is 1 to 12; any other month returns 28. February gets 29 in every year divisible by 4.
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
        //CHECK FOR LEAP YEAR
        if (myYear % 4 == 0 && myMonth == 2) {
            returnlastDay = 29;
        }
        return returnlastDay;
    }

    /**
     * Only page index 0 exists. The printing system may ask for that page more than once, and each
     * call reruns drawShapes and its queries.
     */
    @Override
    public int print(Graphics g, PageFormat pf, int pi) throws PrinterException {
        if (pi >= 1) {
            return Printable.NO_SUCH_PAGE;
        }
        drawShapes((Graphics2D) g);
        return Printable.PAGE_EXISTS;
    }

    /**
     * Turns off double buffering in the RepaintManager that serves the component. That manager is
     * shared by Swing, so the change reaches other components too.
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
     * Opens a 580 by 500 frame showing miscPrintStudentRoll's content for the static c. Closing
     * the window exits the JVM.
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

    /**
     * Returns field help text with "-" and the field name appended. It falls back to a "No tip
     * available" message when the field has no tip, the code reader is missing, or the datatab
     * lookup fails. Once the datatab is found, it is cached for later calls.
     */
    public String assignToolTip(String dbField) {
        String tip = "";

        if (dbField == null) {
            return tip;
        }
        /*
         *  get a generic white tool tip
         */
        if (master.getCodeReader() == null) {
            tip = "No tip available-" + dbField;
            return tip;
        }
        /*
         *  get a handle on the datatab database
         */
        if (datatab == null) {
            try {
                datatab = master.getCodeReader().getDataTabDB();
            } catch (Exception e) {
                // Logs through master and flushes the errors, then falls back to the generic tip.
                master.addError("Course Editor assignToolTip:" + e);
                master.SpitErrors();
                tip = "No tip available-" + dbField;
                return tip;
            }
        }
        /*
         *  get the field specific help
         */
        try {
            tip = datatab.getToolTip(dbField);
            if (tip != null) {
                tip = tip + "-" + dbField;
            } else {
                tip = "No tip available-" + dbField;
            }
        } catch (Exception exc) {
            tip = "No tip currently available.";
        }

        return tip;
    }

    /**
     * Formats the time three seconds from now as MM/dd/yyyy, then a space, then a 12-hour "
     * hh:mm:ss " with no AM/PM. The time pattern has its own leading space, so two spaces separate
     * date and time.
     */
    private String getLDate() {
        String repdate = null;
        String reptime = null;
        SimpleDateFormat dateform = new SimpleDateFormat();
        SimpleDateFormat timeform = new SimpleDateFormat();
        String dateformat = "MM/dd/yyyy";
        String timeformat = " hh:mm:ss ";
        String currtime = null;
        String currdate = null;

        GregorianCalendar realDate = new GregorianCalendar();
        realDate.add(GregorianCalendar.SECOND, 3);
        dateform.applyPattern(dateformat);
        currdate = dateform.format(realDate.getTime());
        timeform.applyPattern(timeformat);
        currtime = timeform.format(realDate.getTime());

        repdate = currdate + " " + currtime;

        return repdate;
    }

    /**
     * Same calculation as getLDate, but it returns only the MM/dd/yyyy part.
     */
    private String getSLDate() {
        String repdate = null;
        String reptime = null;
        SimpleDateFormat dateform = new SimpleDateFormat();
        SimpleDateFormat timeform = new SimpleDateFormat();
        String dateformat = "MM/dd/yyyy";
        String timeformat = " hh:mm:ss ";
        String currtime = null;
        String currdate = null;

        GregorianCalendar realDate = new GregorianCalendar();
        realDate.add(GregorianCalendar.SECOND, 3);
        dateform.applyPattern(dateformat);
        currdate = dateform.format(realDate.getTime());
        timeform.applyPattern(timeformat);
        currtime = timeform.format(realDate.getTime());

        repdate = currdate + " " + currtime;

        return currdate;
    }

    /**
     * Steps back one day at a time until it reaches Monday, keeping the current time of day. On a
     * Monday it returns today.
     */
    private Calendar getLastMonday() {
        Calendar today = new GregorianCalendar();
        int day = today.get(Calendar.DAY_OF_WEEK);
        while (day != Calendar.MONDAY) {
            today.add(Calendar.DATE, -1);
            day = today.get(Calendar.DAY_OF_WEEK);
        }
        return today;

    }

    /**
     * Accepts six digits (MMddyy) or eight digits with no slash (MMddyyyy) and inserts slashes
     * before passing the text through GetADate, FormatDate and MiscFunctions.makeDate. The final
     * text is written back into the same field.
     */
    public void showDate(JTextField datetxt) {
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
        if (curDateStr != null) {
            curDateStr = curDateStr.trim();
        }
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
        // Reformat date first then
        GetADate newDate = new GetADate(curDateStr);
        String newDateStr = newDate.UsersInputDate;
        // A null result from GetADate becomes "" so FormatDate always receives a string.
        if (newDateStr == null) {
            newDateStr = "";
        }
        FormatDate fd = new FormatDate(newDateStr);
        String formDateStr = fd.returnFormattedDate;
        String finDateStr = MiscFunctions.makeDate(formDateStr, "/", 11, 8, 9);
        datetxt.setText(finDateStr);

    }

    private void FullPrintJob() {
        int times = 2;
        PageCount = 1;
        for (int p = 1; p < times; p++) {
        }
    }

    /**
     * Returns countCopies + 1 copies, because the starting value is kept. CopyChar("_", 75) gives
     * 76 underscores and a count of 0 gives the input unchanged.
     */
    private String CopyChar(String valueS, int countCopies) {
        String oldValueS = valueS;
        for (int i = 0; i < countCopies; i++) {
            valueS = valueS + oldValueS;
        }
        return valueS;
    }

    /**
     * Trims, then left-aligns in a field of cut characters, padding with spaces on the right or
     * cutting off the excess. ("PRD", 5) gives "PRD" plus two spaces.
     */
    private String CutLineR(String valueS, int cut) {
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
     * Right-aligned counterpart of CutLineR: pads on the left and keeps the first cut characters
     * when too long.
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
     * Centres by adding one space on each side for every two missing characters. "AB" in 6 gets
     * two rounds, for exactly 6. "ABC" in 8 gets three rounds, for 9, then is cut to 8, leaving
     * three spaces before and two after.
     */
    private String CutLineC(String valueS, int cut) {
        valueS = valueS.trim();
        int length = valueS.length();

        // The step of i by two gives one space per side per round, so the padding grows two
        // characters at a time.
        for (int i = 0; i < cut - length; i++, i++) {
            valueS = " " + valueS + " ";

        }
        if (valueS.length() > cut) {
            valueS = valueS.substring(0, cut);
        }
        return valueS;
    }

    /**
     * Replaces CentralQuery with the new result. If the query throws, CentralQuery is left
     * unchanged, so later getValue calls read the previous result set.
     */
    void Query(String Query) {
        try {
            CentralQuery = dlink.executeQuery(Query, false);
        } catch (SQLException e) {
            SQLException ex = e;
            // Walks the chained SQLExceptions so each linked message is printed, not just the
            // first.
            while (ex != null) {
                String message3 = "SQL Exception Actual Query Time(line 2277): " + ex.getMessage();
                ex = ex.getNextException();
                System.out.println(message3);
            }
        }
    }
}
