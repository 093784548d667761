/*
 * Prints a one-page landscape discipline history report for one student. The constructor reads the
 * school year, district and number from SysFile, stores the student's name, ID, grade, a page
 * heading and a vector of report lines, then starts a print job right away. The printer calls back
 * into print(Graphics, PageFormat, int), which draws only page 0 through drawShapes. drawShapes
 * runs a sponsor query for the school's name, zip and phone, runs a second query on stu0001, and
 * then draws the headings followed by one line per vector element. Both queries share the
 * CentralQuery field, so each call to Query replaces the row set that getValue reads from.
 */
package pams.stumaster;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.RepaintManager;

import pams.Master;
import pams.misc.DataLink;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.MiscFunctions;
import pams.misc.SysFile;
import pams.misc.TimeCounter;
import pams.misc.datatabDB;
import pams.misc.manualReader;
import pams.misc.miscPrintStudentRoll;

/**
 * Implementing Printable lets the PrinterJob set up in print() call back into print(Graphics,
 * PageFormat, int), while paintComponent draws the same content on screen.
 */
public class stuPrintDiscHist extends JPanel implements Printable {
    static final Color bg = Color.white;
    static final Color fg = Color.black;
    static final Color red = Color.red;
    static final Color white = Color.white;
    /**
     * thinStroke is the stroke drawShapes sets before drawing; the others are 1.0 and 1.5 unit
     * widths.
     */
    static final BasicStroke thinStroke = new BasicStroke(0.5f);
    static final BasicStroke stroke = new BasicStroke(1.0f);
    static final BasicStroke wideStroke = new BasicStroke(1.5f);
    static final float dash1[] = { 10.0f };
    /**
     * Dashes and gaps are 10 units each, starting at phase 0, with a miter limit of 10.
     */
    static final BasicStroke dashed = new BasicStroke(1.0f,
            BasicStroke.CAP_BUTT,
            BasicStroke.JOIN_MITER,
            10.0f, dash1, 0.0f);

    /**
     * Static and shared by every instance; main passes it to miscPrintStudentRoll, and it is null
     * until something assigns it.
     */
    public static Component c;


    /**
     * The constructor fills these three from SysFile, and drawShapes quotes them into the sponsor
     * query's WHERE clause.
     */
    private String schoolYearS = "";
    private String schoolDistrictS = "";
    private String schoolNumberS = "";
    /**
     * drawShapes quotes this into the stu0001 query; it holds Java's int default of 0 until
     * assigned.
     */
    private int Record;

    private Master master = null;
    DataLink dlink = null;
    /**
     * Holds the row set from the most recent Query call; when a query throws, it keeps whatever it
     * held before.
     */
    private ResultSet CentralQuery = null;
    
    private String stuName = "";
    private String stuID = "";
    private String stuGrade = "";
    private String pgHeading = "";
    
    /**
     * Each element's toString, trimmed, becomes one printed report line, in vector order.
     */
    private Vector discV = null;


    /**
     * Building the object prints the report, because the constructor ends by calling print().
     */
    public stuPrintDiscHist(Master m, String header, String studentName, String studentId, String studentGrade, Vector aVector) {
        master = m;
        dlink = new DataLink(master);
        SysFile sysData = new SysFile(master);
        schoolYearS = sysData.getSchoolYear();
        schoolDistrictS = sysData.getDistrictNumber();
        schoolNumberS = sysData.getSchoolNumber();
        stuName = studentName;
        stuID = studentId;
        stuGrade = studentGrade;
        discV = aVector;
        pgHeading = header;
        
        // This must come last, since drawShapes reads every field assigned above it.
        print();
    }

    public static void printComponent(java.awt.Component c) {       
        new miscPrintStudentRoll(c).print();
    }

    /**
     * The job prints straight away with no print dialog. Any exception is only printed to standard
     * error, so the constructor still returns normally.
     */
    public void print() {
        java.awt.print.PrinterJob printJob = java.awt.print.PrinterJob.getPrinterJob();
        java.awt.print.PageFormat format = new java.awt.print.PageFormat();

        // A landscape page swaps the default paper's width and height, which is where the fixed
        // coordinates in drawShapes are laid out.
        format.setOrientation(PageFormat.LANDSCAPE);
        printJob.setPrintable(this, format);

        try {
            printJob.print();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }   
    
   
    /**
     * Screen painting reuses drawShapes, so showing this panel also runs both database queries.
     */
    public void paintComponent(Graphics g) {
        super.paintComponent(g);

        // Recover Graphics2D
        Graphics2D g2 = (Graphics2D) g;

        drawShapes(g2);
    }
   
    
    public void drawShapes(Graphics2D g2) {
           String SelectS;
           
           // The three SysFile values go inside single quotes in the SQL text.
           SelectS = "SELECT sppzip, spphone1, spphone2, spname FROM sponsor WHERE " +
           "spyear = '" + schoolYearS + "' and " +
           "spschool = '" + schoolNumberS + "' and " +
           "spdistrict = '" + schoolDistrictS + "'";
           
            Query(SelectS);
            
            try {
                // Moves the cursor to the first row. An SQLException is swallowed here, and
                // getValue then falls back to empty strings.
                CentralQuery.first();
                //suppress
            } catch (SQLException sqle) {
            }

            String Space = "     ";
            String Report = "";
            String School_zip_code = "";
            String School_phone_area_code = "";
            String School_phone_number = "";
            String Phone = "";
            String School_name = "";
            String Phone_segment1 = "";
            String Phone_segment2 = "";

            // getValue trims each column and returns "" when the column is null or the read fails.
            School_zip_code = getValue("sppzip");
            School_phone_area_code = getValue("spphone1");
            Phone = getValue("spphone2");
            
           
           School_name = getValue("spname");
           
           // When the area code is one character or shorter, both segments stay empty and Header2
           // prints as a lone hyphen.
           if (School_phone_area_code.length() > 1) {
             // Example: area code "555" and number "1234567" give "(555) 1234567". Cutting at 9
             // and 13 gives "(555) 123" and "4567", and Header2 becomes "(555) 123-4567". A
             // shorter combined string is cut at its own end instead.
             Phone = "(" + School_phone_area_code + ") " + Phone;
             Phone_segment1 = Phone.substring(0, Math.min(9, Phone.length()));
             Phone_segment2 = Phone.substring(Math.min(9, Phone.length()), Math.min(13, Phone.length()));
            }
       
           SelectS = "SELECT * FROM stu0001 WHERE recnum = '" + Record + "'";
                       
           Query(SelectS);
            try {
                CentralQuery.first();
                //suppress
            } catch (SQLException sqle) {
            }

        g2.setPaint(Color.black);
        g2.setStroke(thinStroke);

        System.out.println("setting up print object");
        int i;
        String Header1 = "";
        String Header2 = "";
        String Header3 = "";
        String Header4 = "";
        String Header5 = "";
        String Header6 = "";
        String Row = "";
       
         Header1 = School_name;
         Header2 = Phone_segment1 + "-" + Phone_segment2;
         Header3 = "Run Date: " + getLDate();
         Header4 = "DISCIPLINE HISTORY REPORT";
         // CopyChar appends 75 copies to the original string, so this rule is 76 underscores long.
         Header5 = CopyChar("_", 75);
       
        // Coordinates are in points from the page origin: the title sits at x 260, y 90, and the
        // name, ID and grade line at y 110, with x values of 160, 360 and 460.
        int y = 90;
        
        int added = 60;
       
        g2.setFont(new Font("Times", Font.BOLD, 14));
        g2.drawString(Header4, added + 200, y);
        
        g2.setFont(new Font("Times", Font.PLAIN, 12));
        g2.drawString("NAME: " + stuName, added + 100, y + 20);
        g2.drawString("ID: " + stuID, added + 300, y + 20);
        g2.drawString("GRADE: " + stuGrade, added + 400, y + 20);
       
        g2.drawString(Header1, added + 230, y + 35);
        g2.drawString(Header2, added + 255, y + 50);
        g2.drawString(Header3, added + 215, y + 65);
        
        // y becomes 165: a rule at 165, pgHeading at 177 and a second rule at 180 frame the column
        // heading.
        y = y + 75;
       
        g2.setFont(new Font("Times", Font.PLAIN, 10));
        g2.drawString(Header5, added + 100, y);
         
        g2.drawString(pgHeading, added + 100, y+12);
        
        g2.drawString(Header5, added + 100, y+15);
        
        int vectorSize = discV.size();
        // The first element lands at y 200 and each later one 15 points lower, so element k
        // (counting from 0) sits at 200 + 15k. All of them go on the single page.
        int increment = 35;
        
        String element = "";
        
        for (i = 0; i < vectorSize; i++) {
           element = discV.elementAt(i).toString().trim();
           
           g2.drawString(element, added + 100, y + increment);
           
           increment += 15;
        }

    }
    
    
    /** Returns a value from a String database field. */
    private String getValue(String Field) {
        // The inner catch handles a null column, where trim is called on null, and a null
        // CentralQuery.
        String temp = "";

        try {
            try {
                temp = CentralQuery.getString(Field).trim();
            } catch (NullPointerException npe) {
            }
            //suppress
        } catch (SQLException sqle) {
        }

        return temp;
    }
    
    /**
     * On failure it walks the chained SQLExceptions and prints each message. CentralQuery is left
     * unchanged.
     */
    void Query(String Query) {
        try {
            CentralQuery = dlink.executeQuery(Query, false);
        } catch (SQLException e) {
            while (e != null) {
                String message3 = "SQL Exception Actual Query Time(Line 2277): " + e.getMessage();
                e = e.getNextException();
                System.out.println(message3);
            }
        }
    }
    
    /**
     * A month outside 1–12 falls through to 28. Leap years are tested only by divisibility by 4:
     * February 2024 gives 29 and February 2023 gives 28.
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
        if ((((myYear % 4) == 0) && myMonth == 2)) returnlastDay = 29;

        return returnlastDay;
    }
    
    /**
     * Only page index 0 exists, and returning NO_SUCH_PAGE for index 1 ends the job after one
     * page. The Graphics is passed on without being translated to the imageable area.
     */
    public int print(Graphics g, PageFormat pf, int pi)
            throws PrinterException {

        if (pi >= 1) {
            return Printable.NO_SUCH_PAGE;
        }

        drawShapes((java.awt.Graphics2D) g);

        return Printable.PAGE_EXISTS;
    }

    /**
     * RepaintManager.currentManager returns the shared manager, so this switch affects every
     * component that manager handles, not only c.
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
     * Opens a 580×500 frame with an empty panel at the south and, in the center, the content pane
     * of a miscPrintStudentRoll built from the static c. Closing the frame exits the JVM.
     */
    public static void main(String[] s) {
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
     * Expects "yyyy-MM-dd": "2024-03-15" becomes "03/15/2024". An empty string is returned
     * unchanged.
     */
    public String convertFormat(String date) {
        if (date.length() < 1) return date;
        else {
         try {
            String oldDate = date;
            String month;
            String year;
            String day;
            String newDate;
            
            month = oldDate.substring(5,7);
            year = oldDate.substring(0,4);
            day = oldDate.substring(8,10);
            newDate = month + "/" + day + "/" + year;
            return newDate;
         } catch (NullPointerException npe) { return date; }
        }
    }
   
    /**
     * A null field returns an empty string. datatab is fetched once and cached in the field, and a
     * found tip gets "-" plus the field name appended.
     */
    public String assignToolTip(String dbField) {
        String tip = "";
        if (dbField == null) return tip;
        if ((master.getCodeReader() == null)) {
            tip = "No tip available-" + dbField; return tip;
        }
        if ((datatab == null)) {
            try {
                datatab = master.getCodeReader().getDataTabDB();
            } catch (Exception e) {
                Master.addError("Course Editor assignToolTip:" + e);
                Master.SpitErrors();
                tip = "No tip available-" + dbField;
                return tip;
            }
        }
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
     * Formats the current time plus three seconds. The time pattern uses hh, a 12-hour clock with
     * no AM/PM marker, and is padded by spaces, so the result looks like "03/15/2024  02:05:09 ".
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
        realDate.add(Calendar.SECOND, 3);  //add 3 seconds delay


        dateform.applyPattern(dateformat);
        currdate = dateform.format(realDate.getTime());
        timeform.applyPattern(timeformat);
        currtime = timeform.format(realDate.getTime());
        repdate = currdate + " " + currtime;

        return repdate;

    }
    
    /**
     * If today is already Monday, the loop never runs and today is returned.
     */
    private Calendar getLastMonday() {
        Calendar today = new GregorianCalendar();
       //Que dia es hoy
       int day = today.get(Calendar.DAY_OF_WEEK);
       //Hacer hoy = ayer(menos un dia) hasta que sea lunes
       while (day != Calendar.MONDAY) {
           today.add(Calendar.DAY_OF_MONTH, -1);
           day = today.get(Calendar.DAY_OF_WEEK);
       }
     //Retornar el ultimo lunes
    return today;    
    }
    
    /**
     * Six digits are read as MMddyy and become "MM/dd/yy"; eight digits with no slash are read as
     * MMddyyyy and become "MM/dd/yyyy". Anything else passes through unchanged. The result then
     * goes through GetADate, FormatDate and MiscFunctions.makeDate before being written back into
     * the field.
     */
    public void showDate(JTextField datetxt) {
        String curDateStr;
        String month, day, year;
        
        curDateStr = datetxt.getText();
        if (curDateStr.length() == 6) {
            month = curDateStr.substring(0,2);
            day = curDateStr.substring(2,4);
            year = curDateStr.substring(4,6);
            curDateStr = month + "/" + day + "/" + year;
        }
        else if (curDateStr.length() == 8 && curDateStr.indexOf("/") < 0) {
            month = curDateStr.substring(0,2);
            day = curDateStr.substring(2,4);
            year = curDateStr.substring(4,8);
            curDateStr = month + "/" + day + "/" + year;
        }
        if (curDateStr != null)  curDateStr = curDateStr.trim();
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd");
        GetADate newDate = new GetADate(curDateStr);
        String newDateStr = newDate.UsersInputDate;
        // GetADate can leave UsersInputDate null, and FormatDate is always given a string.
        if (newDateStr == null) newDateStr = ""; 
        FormatDate fd = new FormatDate(newDateStr);
        String formDateStr = fd.returnFormattedDate;
        String finDateStr = MiscFunctions.makeDate(formDateStr, "/", 11, 8, 9);
        
        datetxt.setText(finDateStr);
    }
    
    /**
     * Returns countCopies + 1 copies of valueS: ("_", 2) gives "___", and a count of 0 returns the
     * input as is.
     */
    private String CopyChar(String valueS, int countCopies) {
        String oldValueS = valueS;
        for (int i = 0; i < countCopies; i++) {
            valueS = valueS + oldValueS;
        }
        return valueS;
    }       
        
    /**
     * Trims, pads on the right to width cut, then truncates: ("ab", 4) gives "ab  " and ("abcdef",
     * 4) gives "abcd".
     */
    private String CutLineR(String valueS, int cut) {
        valueS = valueS.trim();
        int length = valueS.length();
        for (int i = 0; i < cut - length; i++) {
            valueS = valueS + " ";
        }

        if (valueS.length() > cut) valueS = valueS.substring(0, cut);
        return valueS;
    }

    /**
     * Same as CutLineR but pads on the left: ("ab", 4) gives "  ab".
     */
    private String CutLineL(String valueS, int cut) {
        valueS = valueS.trim();
        int length = valueS.length();
        for (int i = 0; i < cut - length; i++) {
            valueS = " " + valueS;
        }

        if (valueS.length() > cut) valueS = valueS.substring(0, cut);
        return valueS;
    }
    
    /**
     * i rises by 2 per pass and each pass adds a space on both sides. For ("ab", 5), cut minus
     * length is 3, so passes run at i = 0 and i = 2, giving "  ab  ", which is cut to "  ab ".
     */
    private String CutLineC(String valueS, int cut) {
        valueS = valueS.trim();
        int length = valueS.length();
        for (int i = 0; i < cut - length; i++, i++) {
            valueS = " " + valueS + " ";
        }

        if (valueS.length() > cut) valueS = valueS.substring(0, cut);
        return valueS;
    }

    private Color lightBlueColor = new Color(204, 255, 255);
    public Color panelbg = new Color(102, 153, 153);
    private Color yellowColor = new Color(250, 251, 206);
    private TimeCounter PrintCopies = new TimeCounter(0, 30, false);
    private int FirstDay = 1;
    private ResultSet resEmpsubRS = null;
    private manualReader createCombo = new manualReader();
    private int[] morningArray;
    private int[] eveningArray;
    /**
     * Loaded on first use by assignToolTip and reused after that.
     */
    private datatabDB datatab = null;
    private boolean doubleSpace = false;
    private int maxSize = 0;
    
    private int mTotal;
    private int eTotal;
    private int total;
    private int PageCount;
    private int maxRow;
    
    private JDialog contactDialog = null;
    private JDialog PrintSetup = null;
    private JTextField dateT = new JTextField();
    private JTextField phoneT = new JTextField();
    private JCheckBox disYes = new JCheckBox("YES");
    private JCheckBox disNo = new JCheckBox("NO");
    
    private String[] TitleArray;
    private int startRow = 0;
    
    
    private int VectorSize =0;
    private int removeCount = 0;
    private int PassCount = 0;
}
