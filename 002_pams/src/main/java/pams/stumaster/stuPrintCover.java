/*
 * Prints a one-page student information cover sheet: a header with the school's name and phone and
 * the student's name, grade and SID, then a column of blank sign-off lines and a red fees-due
 * amount. Each constructor fills the school year, district and school number and then starts a
 * print job at once. The print job calls back into print(Graphics, PageFormat, int), which, like
 * paintComponent, hands the page to drawShapes. drawShapes runs two queries through Query, and
 * both share the one CentralQuery result set that getValue and getReal read. Each query replaces
 * that result set, so sponsor fields must be read before the student query runs.
 */
package pams.stumaster;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;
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
import java.util.Locale;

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

/** *******************************************************************************
 *
 * TITLE: Student (Roll) Master - Print Cover
 *
 ******************************************************************************** */

public class stuPrintCover extends JPanel implements Printable {

    static final Color bg = Color.white;
    static final Color fg = Color.black;
    static final Color red = Color.red;
    static final Color white = Color.white;
    /**
     * Only thinStroke is set in drawShapes; the others are kept as shared drawing constants.
     */
    static final BasicStroke thinStroke = new BasicStroke(0.5f);
    static final BasicStroke stroke = new BasicStroke(1.0f);
    static final BasicStroke wideStroke = new BasicStroke(1.5f);
    /* The array specifying the dash pattern.  */
    static final float dash1[] = {10.0f};
    /* Declare a dashed Stroke using the BasicStroke object. */
    static final BasicStroke dashed = new BasicStroke(1.0f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 10.0f, dash1, 0.0f);

    /**
     * Component that main hands to miscPrintStudentRoll.
     */
    public static Component c;

//===========================================================
//===========================================================
    private String schoolYearS = "";
    private String schoolDistrictS = "";
    private String schoolNumberS = "";

    /**
     * recnum of the stu0001 row drawn on the cover; the query quotes it as a string.
     */
    private int Record;
    private Master master = null;
    DataLink dlink = null;

//===========================================================
    private ResultSet CentralQuery = null;
    

//===========================================================
//===========================================================
//===========================================================
//===========================================================
//   CONSTRUCTOR ROUTINE
//===========================================================
//===========================================================
//===========================================================
//===========================================================
public stuPrintCover(Master m, int Recnum) {
        master = m;
	dlink = new DataLink(master);
	Record = Recnum;
	
	// All three sponsor keys come from the system file here, unlike the second constructor.
	SysFile sysData = new SysFile(master);
	schoolYearS = sysData.getSchoolYear();
	schoolDistrictS = sysData.getDistrictNumber();
	schoolNumberS = sysData.getSchoolNumber();
        // Printing starts inside the constructor, so building the object is enough to print a
        // cover.
        this.print();
} //end of constructor

//===========================================================
public stuPrintCover(Master m, int Recnum, String school, String district) {
    master = m;
    dlink = new DataLink(master);
    Record = Recnum;

    SysFile sysData = new SysFile(master);
    schoolYearS = sysData.getSchoolYear();

// Quotes make leading or trailing blanks in the passed keys visible on the console.
System.out.println("'"+school+"'");
System.out.println("'"+district+"'");


    // The caller's district and school replace the SysFile values; the school year still comes
    // from SysFile.
    schoolDistrictS = district;
    schoolNumberS = school;

    this.print();
} //end of constructor

//===========================================================
public static void printComponent(Component c) {
    // Delegates to miscPrintStudentRoll and ignores this class's own drawing.
    new miscPrintStudentRoll(c).print();
}

//===========================================================
public void print() {
      PrinterJob printJob = PrinterJob.getPrinterJob();
      PageFormat     format = new PageFormat();
      format.setOrientation(PageFormat.PORTRAIT);
      printJob.setPrintable(this, format);
      // No print dialog is shown, so the job goes to the default printer; failures are only
      // logged, and the caller is not told.
      try {
          printJob.print();
      }
      catch(Exception ex) {
          ex.printStackTrace();
      }
} //end of method print

//===========================================================
public void paintComponent(Graphics g) {
    super.paintComponent(g);
    Graphics2D g2 = (Graphics2D)g;
    // On-screen painting uses the same layout as printing, so every repaint runs both database
    // queries again.
    drawShapes(g2);
}

//===========================================================
public void drawShapes(Graphics2D g2) {

    // bring in an image
    Image image = null;
    BufferedImage img = null;

    try {
        image = Toolkit.getDefaultToolkit().getImage("images/edgearlogo.jpg");

                MediaTracker tracker = new MediaTracker(this);
                tracker.addImage(image, 0);
            try {
                // Waiting on the tracker makes the image finish loading; before that, getWidth and
                // getHeight can return -1.
                tracker.waitForID(0);
            }
            catch (InterruptedException ie) {
                System.out.println("ERR 0:"+ie);
                ie.printStackTrace();
            }
        int iw = image.getWidth(null);
        int ih = image.getHeight(null);

        img = new BufferedImage(iw, ih, BufferedImage.TYPE_INT_RGB);

    } catch (Exception exc) {
        System.out.println("ERR 1:"+exc);
        exc.printStackTrace();
    }

    // Sponsor row for the current year, school and district; it gives the school name and phone
    // shown in the header.
    String SelectS = "SELECT sppzip, spphone1, spphone2, spname FROM sponsor WHERE spyear = '" + schoolYearS + "' and spschool = '" + schoolNumberS + "' and spdistrict = '" + schoolDistrictS + "'";
    Query(SelectS);
    try {
        // If there is no row, the field reads that follow fail and getValue returns empty strings.
        CentralQuery.first();
    }
    catch (SQLException sqle) {
        System.out.println("ERR 2:"+sqle);
    }
    String Space="     ";	

    String  Report ="";
    String  Zip = getValue("sppzip");
    String  Area = getValue("spphone1");
    String  Phone = getValue("spphone2");
    String  schoolName = getValue("spname");
    String  Phone_segment1 = "";
    String  Phone_segment2 = "";

    String line = "____________________";

    // The phone number is only built when there is an area code. Example: area "555" and phone
    // "1234567" give "(555) 1234567"; segment1 is its first 9 characters "(555) 123" and segment2
    // is characters 9 to 13, "4567", so Header2 reads "(555) 123-4567". With no area code both
    // segments stay empty and Header2 is just "-".
    if(Area.length() > 1){
	Phone = "(" + Area + ") " + Phone;
	Phone_segment1 = Phone.substring(0,Math.min(9,Phone.length()));
	Phone_segment2 = Phone.substring(Math.min(9,Phone.length()),Math.min(13,Phone.length()));
    }

    // Replaces CentralQuery, so every getValue after this reads the student row and not the
    // sponsor row.
    SelectS = "SELECT * FROM stu0001 WHERE recnum = '" + Record + "'";
    Query(SelectS);
    try {
        CentralQuery.first();
    }
    catch (SQLException sqle) {
        System.out.println("ERR 3:"+sqle);
    }

// Sums the twelve fee columns. getReal gives 0 for any column that can't be read, and JDBC
// getDouble gives 0 for SQL NULL, so missing fees add nothing.
double fees = 0;
    fees = fees + getReal("stfeeamount0");
    fees = fees + getReal("stfeeamount1");
    fees = fees + getReal("stfeeamount2");
    fees = fees + getReal("stfeeamount3");
    fees = fees + getReal("stfeeamount4");
    fees = fees + getReal("stfeeamount5");
    fees = fees + getReal("stfeeamount6");
    fees = fees + getReal("stfeeamount7");
    fees = fees + getReal("stfeeamount8");
    fees = fees + getReal("stfeeamount9");
    fees = fees + getReal("stfeeamount10");
    fees = fees + getReal("stfeeamount11");


    g2.setPaint(Color.black);
    g2.setStroke(thinStroke);

    System.out.println("setting up print object");

    String Header = "";
    String Header1 = "";
    String Header2 = "";
    String Header3 = "";
    String Student = "";
    Header = "==========  STUDENT INFORMATION PACKAGE  ==========";
    Header1 = schoolName;
    Header2 = Phone_segment1 + "-" +Phone_segment2;
    Header3 = "Run Date: " + getLDate();
    Student = getValue("stfname") + " " + getValue("stlname");

    // y is the running baseline and added is the left margin; the offsets after it are fixed
    // points.
    int y = 90;
    int added = 60;


    g2.setFont(new Font("Times", Font.BOLD, 14));
    g2.drawString(Header, added+20, y);

    g2.setFont(new Font("Times", Font.PLAIN, 12));
    g2.drawString(Student, added+180, y+20);
	  g2.drawString(Header1, added+160, y+40);
	  g2.drawString(Header2, added+185, y+60);
	  g2.drawString(Header3, added+140, y+80);
// The header block ends here; y becomes 190, so the GRADE/SID labels land at 240 and their values
// at 260.
y = y + 100;



	  String Row = "";
	  Row = "GRADE       SID";
    g2.drawString(Row, added+70, y+50);
	  // Grade and SID are set below their labels by fixed runs of spaces, not by measured widths.
	  Row = getValue("stgrade") + "                " + getValue("stsidno");
    g2.drawString(Row, added+70, y+70);

// y becomes 220, so the sign-off rows run from 320 (Parent) to 570 (Other) in steps of 25.
y = y + 30;

	g2.drawString("Parent", added+14, y+100);
	g2.drawString(line, added+90, y+100);
	g2.drawString("Withdrawal Date", added+230, y+100);
	g2.drawString(line, added+330, y+100);

	g2.drawString("Student", added+14, y+125);
	g2.drawString(line, added+90, y+125);
	g2.drawString("New School", added+230, y+125);
	g2.drawString(line, added+330, y+125);

	g2.drawString("Principal", added+14, y+150);
	g2.drawString(line, added+90, y+150);
	g2.drawString("City", added+230, y+150);
	g2.drawString(line, added+330, y+150);

	g2.drawString("Counselor", added+14, y+175);
	g2.drawString(line, added+90, y+175);
	g2.drawString("State", added+230, y+175);
	g2.drawString(line, added+330, y+175);

	g2.drawString("Teacher", added+14, y+200);
	g2.drawString(line, added+90, y+200);
	g2.drawString("Re-enroll Date", added+230, y+200);
	g2.drawString(line, added+330, y+200);

	g2.drawString("Librarian", added+14, y+225);
	g2.drawString(line, added+90, y+225);

	g2.drawString("Secretary", added+14, y+250);
	g2.drawString(line, added+90, y+250);

	g2.drawString("Cafeteria", added+14, y+275);
	g2.drawString(line, added+90, y+275);

	g2.drawString("Registrar", added+14, y+300);
	g2.drawString(line, added+90, y+300);

	g2.drawString("Fax", added+14, y+325);
	g2.drawString(line, added+90, y+325);

	g2.drawString("Other", added+14, y+350);
	g2.drawString(line, added+90, y+350);



    // The fees line is drawn only for a positive total, at baseline y+400 = 620. Example: a total
    // of 12.5 prints as "$ 12.50".
    if (fees > 0) {
        g2.setFont(new Font("Times", Font.BOLD , 16));
        g2.setPaint(Color.red);
	g2.drawString("Fees Due", added+14, y+400);

        // Locale.US keeps the decimal point a period whatever the default locale is.
        String feestr = String.format(Locale.US, "%.2f", fees);

	g2.drawString("$ "+feestr, added+90, y+400);
    }

// y becomes 295, so the footer line sits at 695, under the fees line.
y = y + 75;
    g2.setPaint(Color.blue);
    g2.setFont(new Font("helvectica",Font.BOLD,6));
	g2.drawString("Sample Vendor - Software that Empowers Educators", added + 290, y+400);
    // The font goes back to Times 12, but the paint stays blue.
    g2.setFont(new Font("Times", Font.PLAIN, 12));

} //end of method drawShapes


//===========================================================
//===========================================================
//===========================================================
private String getValue(String Field) {

    // Returns an empty string, never null, when the field can't be read. This covers a SQL error,
    // a bad cursor, a null CentralQuery, and a NULL value, where trim throws the
    // NullPointerException caught below.
    String temp = "";

    try {
        try {
            temp = CentralQuery.getString(Field).trim();
        }   catch (NullPointerException npe) {
        }
    } catch (SQLException sqle) {
    }
    return(temp);
}

//===========================================================
private double getReal(String field) {

    // Returns 0.0 on any failure and prints the stack trace, so a missing column is logged and
    // counts as zero.
    double temp = 0.0;
    
    try {
        temp = CentralQuery.getDouble(field);
    } catch (Exception e) {
        e.printStackTrace();
    }
    return(temp);
} //end of method getReal

//===========================================================
void Query(String Query) {

    try {
        // On failure CentralQuery keeps its previous result set, and each chained SQLException
        // message is printed.
        CentralQuery = dlink.executeQuery(Query, false);
    } catch (SQLException e) {
      for (SQLException ex = e; ex != null; ex = ex.getNextException ()) {
	String message3 =  "SQL Exception Actual Query Time(Line 2277): " + ex.getMessage();
	System.out.println(message3);
      }
    }

} //end of method Query

//===========================================================
public int GetLastDayOfMonth(int myMonth, int myYear)
   {
   // Expects months 1 to 12; any other month falls through and returns 28.
   int returnlastDay=28;
   switch(myMonth)
      {
      case 1:
           returnlastDay=31;
           break;
      case 2:
           returnlastDay=28;
           break;
      case 3:
           returnlastDay=31;
           break;
      case 4:
           returnlastDay=30;
           break;
      case 5:
           returnlastDay=31;
           break;
      case 6:
           returnlastDay=30;
           break;
      case 7:
           returnlastDay=31;
           break;
      case 8:
           returnlastDay=31;
           break;
      case 9:
           returnlastDay=30;
           break;
      case 10:
           returnlastDay=31;
           break;
      case 11:
           returnlastDay=30;
           break;
      case 12:
           returnlastDay=31;
           break;
      }
   // Every year divisible by 4 counts as a leap year, so month 2 then gives 29.
   if (myYear%4==0){
		if(myMonth==2){
			returnlastDay = 29;
 		}
	}
   return(returnlastDay);
   }

//============================================================
//============================================================
//============================================================
    public int print(Graphics g, PageFormat pf, int pi) throws PrinterException {
      // Only page index 0 exists; returning NO_SUCH_PAGE for index 1 ends the job. The printing
      // system may call this more than once for page 0, and each call redraws and requeries.
      if (pi >= 1) {
        return Printable.NO_SUCH_PAGE;
      }
      drawShapes((Graphics2D)g);
      return Printable.PAGE_EXISTS;
    }

    /**
     * Turns double buffering off for the whole RepaintManager of c, not just for c.
     */
    public static void disableDoubleBuffering(Component c) {
      RepaintManager currentManager = RepaintManager.currentManager(c);
      currentManager.setDoubleBufferingEnabled(false);
    }

    public static void enableDoubleBuffering(Component c) {
      RepaintManager currentManager = RepaintManager.currentManager(c);
      currentManager.setDoubleBufferingEnabled(true);
    }
//===========================================================
//===========================================================
//===========================================================
public static void main(String[] s) {

  // The program ends on both closing and closed events.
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
  // Shows the content pane of a miscPrintStudentRoll built around the static c.
  f.getContentPane().add("Center",new miscPrintStudentRoll(c).getContentPane());

  f.setSize(580,500);
  f.show();
}

//===========================================================
//===========================================================
//===========================================================
public String assignToolTip(String dbField) {

    // Always returns a string, never null. Null input gives "". Otherwise it gives
    // "<tip>-<field>", or a "No tip available-<field>" fallback.
    String tip = "";
    if (dbField == null) return(tip);

    if (master.getCodeReader() == null) {
        tip = "No tip available-" + dbField;
        return(tip);
    }
    // The data table is fetched once and cached in datatab, and later calls reuse it. If fetching
    // fails, the error is logged and the fallback tip is returned.
    if (datatab == null) {
        try {
            datatab = master.getCodeReader().getDataTabDB();
        }
        catch (Exception e) {
            Master.addError("Course Editor assignToolTip:"+e);
            Master.SpitErrors();
            tip = "No tip available-" + dbField;
            return(tip);
        }
    }
    try {
        tip = datatab.getToolTip(dbField);
        if (tip != null) {
            tip = tip + "-" + dbField;
        }
        else {
            tip = "No tip available-" + dbField;
        }
    } catch (Exception exc) {
        // Any error from the lookup gives this fixed text, without the field name.
        tip = "No tip currently available.";
    }
    return(tip);
} //end of method assignToolTip

//=======================================================================
//=======================================================================
private String getLDate(){

        String repdate=null;
        String reptime=null;
        SimpleDateFormat dateform = new SimpleDateFormat();
        SimpleDateFormat timeform = new SimpleDateFormat();
	String dateformat = "MM/dd/yyyy";
        String timeformat = " hh:mm:ss ";
        String currtime = null;
        String currdate = null;
        // Three seconds are added to the current time before formatting.
        GregorianCalendar realDate = new GregorianCalendar();
        realDate.add(Calendar.SECOND,3);
	dateform.applyPattern(dateformat);
        currdate = dateform.format(realDate.getTime());
        timeform.applyPattern(timeformat);
        currtime = timeform.format(realDate.getTime());
        // The result is "MM/dd/yyyy" followed by a 12-hour time with no AM/PM marker. The joining
        // space plus the pattern's leading space leave two spaces before the time and one space
        // after it.
        repdate=  currdate + " " + currtime;
	return repdate;
}

//=======================================================================
private Calendar getLastMonday(){

       // Steps back one day at a time from now until it reaches a Monday, keeping the time of day.
       // It returns the current moment if today is Monday, and takes at most six steps.
       Calendar today = new GregorianCalendar();
       int day = today.get(Calendar.DAY_OF_WEEK);
       while(day != Calendar.MONDAY){
               today.add(Calendar.DAY_OF_MONTH, -1);
               day = today.get(Calendar.DAY_OF_WEEK);
       }
	return today;
}

//=======================================================================
public void showDate(JTextField datetxt) {

	String curDateStr = datetxt.getText();

        // Six digits in MMddyy form get slashes added, so "010203" becomes "01/02/03".
        if (curDateStr.length() == 6) {
            String month = curDateStr.substring(0,2);
            String day = curDateStr.substring(2,4);
            String year = curDateStr.substring(4,6);
            curDateStr = month + "/" + day + "/" + year;
        }
        else if (curDateStr.length() == 8 && curDateStr.indexOf("/") < 0) {
            String month = curDateStr.substring(0,2);
            String day = curDateStr.substring(2,4);
            String year = curDateStr.substring(4,8);
	    curDateStr = month + "/" + day + "/" + year;
	}

	if(curDateStr != null)curDateStr = curDateStr.trim();
			
	SimpleDateFormat fmt_date = new SimpleDateFormat("MM/dd/yyyy");
	SimpleDateFormat db_date = new SimpleDateFormat("yyyy-MM-dd");

	// GetADate and FormatDate parse and normalize the text, and makeDate builds the string written
	// back into the field.
	GetADate newDate = new GetADate(curDateStr);
        String newDateStr = newDate.UsersInputDate;
	if(newDateStr == null)newDateStr = "";

	FormatDate fd = new FormatDate(newDateStr);
        String formDateStr = fd.returnFormattedDate;
        String finDateStr = MiscFunctions.makeDate(formDateStr
                                        ,"/",11,8,9);

	datetxt.setText(finDateStr);

}

//===========================================================
//===========================================================
//===========================================================
//===========================================================
//===========================================================
//=======================================================================
private String CopyChar(String valueS, int countCopies) {

    String oldValueS = valueS;

    // Appends countCopies more copies, so the result holds countCopies+1 copies: ("-", 3) gives
    // "----". Zero or a negative count returns the input unchanged.
    for(int i = 0; i < countCopies; i++) {
        valueS = valueS + oldValueS;
    }
    return(valueS);
}

//=======================================================================
private String CutLineR(String valueS, int cut) {

    // Trims, pads on the right up to cut, then truncates: ("ab", 4) gives "ab  " and ("abcdef", 4)
    // gives "abcd".
    valueS = valueS.trim();
    int length = valueS.length();
    for (int i=0; i < cut-length; i++){
        valueS = valueS + " ";
    }
    if (valueS.length() > cut) valueS = valueS.substring(0,cut);
    return(valueS);
}

//=======================================================================
private String CutLineL(String valueS, int cut) {

    // Same as CutLineR but pads on the left, so ("ab", 4) gives "  ab"; overlong text keeps its
    // leftmost characters.
    valueS = valueS.trim();
    int length = valueS.length();
    for (int i=0; i < cut-length; i++){
        valueS = " " + valueS;
    }
    if (valueS.length() > cut) valueS = valueS.substring(0,cut);
    return(valueS);
}

//=======================================================================
private String CutLineC(String valueS, int cut) {

    // i goes up twice per pass, and each pass adds one space on each side. Example: "ab" with cut
    // 5 makes two passes, giving "  ab  " of length 6, which is cut to "  ab ". Any extra space
    // therefore goes on the left.
    valueS = valueS.trim();
    int length = valueS.length();
    for (int i=0; i < cut-length; i++){
        i++;
        valueS = " " + valueS + " ";
    }
    if (valueS.length() > cut) valueS = valueS.substring(0,cut);
    return(valueS);
}
//=======================================================================

private Color lightBlueColor = new Color(204,255,255);
public Color panelbg = new Color(102,153,153);
private Color yellowColor = new Color(250,251,206);

private TimeCounter PrintCopies = new TimeCounter(0,30,false);

private int FirstDay = 1;
private ResultSet resEmpsubRS = null;

private manualReader createCombo = new manualReader();
private int[] morningArray;
private int[] eveningArray;

/**
 * Cache for assignToolTip; it stays null until the first lookup succeeds.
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
private int VectorSize = 0;
private int removeCount = 0;
private int PassCount = 0;
}
