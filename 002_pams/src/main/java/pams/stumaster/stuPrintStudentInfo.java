/*
 * Builds a one-page demographic report for one student record and shows it in a JasperReports
 * viewer. Every constructor stores the record number and the year, district and school filters,
 * then calls FullPrintJob, so creating an instance runs the report at once. print() pairs the
 * column names from create_headers_for_jasper with the single row that drawShapes assembles.
 * drawShapes builds that row from a chain of SQL queries sent through Query into the shared
 * CentralQuery result set, and reads columns through getValue. Each Query replaces CentralQuery,
 * so every getValue call reads the most recent query, and the order of query, first() and read
 * inside drawShapes must be kept.
 */
package pams.stumaster;

import com.belbetec.PamsDataTypes.Util.StringUtil;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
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
import java.io.File;
import java.io.InputStream;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.RepaintManager;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.data.JRTableModelDataSource;
import net.sf.jasperreports.view.JasperViewer;

import pams.Master;
import pams.atnd.atMisc;
import pams.misc.DataLink;
import pams.misc.PamsUtilities;
import pams.misc.PictureTest;
import pams.misc.SysFile;
import pams.misc.TimeCounter;
import pams.misc.datatabDB;
import pams.misc.manualReader;
import pams.misc.miscPrintStudentRoll;

import resource.ResourceManager;

/**
 * Prints student demographic info
 * 
 */
public class stuPrintStudentInfo
    extends JPanel
    implements Runnable, Printable, ActionListener {
  /**
   * Fetches the photo path when picLocal is false; drawShapes creates it again on each call.
   */
  PictureTest pc = null;

  /** boolean to turn on alarms for print screen */
  private boolean showAlarmsB;

  /** vector for printing */
  private Vector rowV;

  private ImageIcon fileImage = null;

  private Image img = null;

  private Image newImage = null;

  private String server = null;

  private PamsUtilities pamsu = new PamsUtilities(null);

  /**
   * Static component handed to miscPrintStudentRoll by main.
   */
  public static Component c = null;

  private String schoolName = "";

  private String schoolYear = "";

  /**
   * Application context; each constructor builds dlink from it before any query runs.
   */
  private Master master = null;

  /**
   * Database access used by Query and by the district-name lookup in drawShapes.
   */
  private DataLink dlink = null;

  private ResourceManager rm = new ResourceManager();

  /**
   * Student ID column value; drawShapes uses a local of the same name instead.
   */
  private String sidno;

  /**
   * DistrictNum and the shp fields are filled by drawShapes from the sponsor table and reused by
   * its later queries and by PictureTest.
   */
  String DistrictNum = null, DistrictName, shpSchoolName, shpSchoolNumber,
      shpSchoolPhone, year = null;

  private Color lightBlueColor = new Color(204, 255, 255);

  public Color panelbg = new Color(102, 153, 153);

  private Color yellowColor = new Color(250, 251, 206);

  private TimeCounter PrintCopies = new TimeCounter(0, 30, false);

  private int FirstDay = 1;

  /**
   * Result of the latest Query call; getValue reads its current row, so each new query discards
   * the previous result.
   */
  private ResultSet CentralQuery = null;

  private manualReader createCombo = new manualReader();

  String ValidLine1 = "", ValidLine2 = "", ValidLine3 = "",
      ValidLine4 = "", ValidLine5 = "";

  /**
   * True reads the photo from the local images folder, false asks PictureTest for the path.
   */
  boolean picLocal = true;

  /**
   * False replaces the social security value on the report with a fixed mask.
   */
  boolean showssn = true;

  private datatabDB datatab = null;

  private boolean doubleSpace = false;

  private int maxSize = 0;

  private int PageCount = 0;

  private int maxRow = 0;

  private JDialog PrintSetup = null;

  private int startRow = 0;

  private int VectorSize = 0;

  private int removeCount = 0;

  private int PassCount = 0;
  
  /**
   * recnum key of the student row in stu0001 that every student query filters on.
   */
  private int Record = 0;  
  
  /**
   * Year, district and school filters used in the sponsor, student and stuadd queries;
   * constructors set them before FullPrintJob runs.
   */
  private String schoolYearS = "";
  
  private String schoolDistrictS = "";
  
  private String schoolNumberS = "";
  
  /**
   * Turns alarm codes into their explanation text in drawShapes.
   */
  private atMisc am = new atMisc();
  ////////////////////////////////////////////////////////////////////////
  public stuPrintStudentInfo( Master m, int Recnum) {
	master = m;
    dlink = new DataLink(master);
    Record = Recnum;
    // Takes the year, district and school from the student's own stu0001 row, which needs Record
    // to be set first, then runs the report.
    setYearDistrictSchool();
      FullPrintJob();
    
  }

  /**
   * Like the record-only constructor, but the given year replaces the one read from the row. The
   * assignment must follow setYearDistrictSchool, which would otherwise overwrite it.
   */
  public stuPrintStudentInfo( Master m, int Recnum, String year) {
    master = m;
    dlink = new DataLink(master);
    Record = Recnum;
    setYearDistrictSchool();
    schoolYearS = year;
      FullPrintJob();    
  }
  
  /**
   * Takes the school and district from the caller and the year from SysFile, and skips the stu0001
   * lookup. alarms is passed to the report as the showalarms parameter.
   */
  public stuPrintStudentInfo( Master m, int Recnum, String school, String district, boolean alarms  ) {
    master = m;
    dlink = new DataLink(master);
    Record = Recnum;
    showAlarmsB= alarms;
    SysFile sysData = new SysFile(m);
    schoolYearS = sysData.getSchoolYear();
    schoolDistrictS = district;
    schoolNumberS = school;
      FullPrintJob();
  
  }

  /**
   * Same as the five-argument constructor, plus PICLOCAL, which picks the photo source used in
   * drawShapes.
   */
  public stuPrintStudentInfo( Master m, int Recnum, String school, String district, boolean alarms, boolean PICLOCAL  ) {
    master = m;
    dlink = new DataLink(master);
    Record = Recnum;
    showAlarmsB= alarms;
    SysFile sysData = new SysFile(m);
    schoolYearS = sysData.getSchoolYear();
    schoolDistrictS = district;
    schoolNumberS = school;
    picLocal = PICLOCAL;
    System.out.println("PIC LOCAL === " + picLocal);
    System.out.println(schoolDistrictS);
    System.out.println(schoolNumberS);
      FullPrintJob();
  
  }

  /**
   * The caller supplies school, district and year directly, so SysFile is not consulted.
   */
  public stuPrintStudentInfo( Master m, int Recnum, String school, String district, String year, boolean alarms, boolean PICLOCAL  ) {
    master = m;
    dlink = new DataLink(master);
    Record = Recnum;
    showAlarmsB= alarms;
    schoolYearS = year;
    schoolDistrictS = district;
    schoolNumberS = school;
    picLocal = PICLOCAL;
    System.out.println("PIC LOCAL === " + picLocal);
    System.out.println(schoolDistrictS);
    System.out.println(schoolNumberS);
      FullPrintJob();
  
  }
  
  /**
   * The year comes from master.getSA().getCurrentYear(). Passing false for showSSN masks the
   * social security field.
   */
  public stuPrintStudentInfo( Master m, int Recnum, String school, String district, boolean alarms, boolean PICLOCAL, boolean showSSN  ) {
        master = m;
        dlink = new DataLink(master);
        Record = Recnum;
        showAlarmsB= alarms;
        schoolYearS = master.getSA().getCurrentYear();
        schoolDistrictS = district;
        schoolNumberS = school;
        picLocal = PICLOCAL;
        showssn = showSSN;
        System.out.println("PIC LOCAL === " + picLocal);
        System.out.println(schoolDistrictS);
        System.out.println(schoolNumberS);
          FullPrintJob();
  
  }
  
    /**
     * Names the report columns. JRTableModelDataSource matches report fields to these column
     * names, and the JTable binds each value in drawShapes' row to the header at the same index.
     * drawShapes must therefore add its 63 values in exactly this order.
     */
    private Vector create_headers_for_jasper() {
        
        Vector headerRow = new Vector();
         
        headerRow.addElement("district");
        headerRow.addElement("school");
        headerRow.addElement("lname");
        headerRow.addElement("fname");
        headerRow.addElement("midname");
        headerRow.addElement("sidno");
        headerRow.addElement("address1");
        headerRow.addElement("address2");
        headerRow.addElement("city");
        headerRow.addElement("state");
        headerRow.addElement("zip");
        headerRow.addElement("hphone");
        headerRow.addElement("gender");
        headerRow.addElement("ethnic");
        headerRow.addElement("bdate");
        headerRow.addElement("bstate");
        headerRow.addElement("ssan");
        headerRow.addElement("stateid");
        headerRow.addElement("grade");
        headerRow.addElement("year");
        headerRow.addElement("locker");
        headerRow.addElement("edate");
        headerRow.addElement("ldate");
        headerRow.addElement("ecode");
        headerRow.addElement("lcode");
        headerRow.addElement("cdate");
        headerRow.addElement("homeroom");
        headerRow.addElement("team");
        headerRow.addElement("mbus");
        headerRow.addElement("ebus");
        headerRow.addElement("stucell");
        headerRow.addElement("counselor");
        headerRow.addElement("advisor");
        headerRow.addElement("father");
        headerRow.addElement("femp");
        headerRow.addElement("fwknum");
        headerRow.addElement("fhomephone");
        headerRow.addElement("fcellphone");
        headerRow.addElement("mother");
        headerRow.addElement("memp");
        headerRow.addElement("mwknum");
        headerRow.addElement("mhomephone");
        headerRow.addElement("mcellphone");
        headerRow.addElement("guardian");
        headerRow.addElement("gwknum");
        headerRow.addElement("ghomephone");
        headerRow.addElement("gcellphone");
        headerRow.addElement("emergency");
        headerRow.addElement("ehomephone");
        headerRow.addElement("eworkphone");
        headerRow.addElement("ecellphone");
        headerRow.addElement("comments");                      
        // Carries a photo file path, which is null when setPic finds no file.
        headerRow.addElement("pic");
        headerRow.addElement("alarms");
        headerRow.addElement("date");
        // paddress1, paddress2 and pcity receive the student's 911 address columns, not the
        // mailing address.
        headerRow.addElement("paddress1");
        headerRow.addElement("paddress2");
        headerRow.addElement("pcity");
        headerRow.addElement("email");
        headerRow.addElement("femail");
        headerRow.addElement("memail");
        headerRow.addElement("gemail");
        headerRow.addElement("leave");

        return headerRow;
    }    
    
  ////////////////////////////////////////////////////////////////////////
  public static void printComponent( Component c) {
    // Delegates printing of an arbitrary component to miscPrintStudentRoll and does not use this
    // class's report.
    new miscPrintStudentRoll(  c).print();
  } // printComponent

  public void run() {
  } // run

  //////////////////////////////////////////////////////////////////////////
  public void print() {
	Vector newHeaders = create_headers_for_jasper();
    // drawShapes runs all its queries here, so each call to print reads the database again.
    Vector tabledata = drawShapes();
    // showalarms is passed as the text true or false rather than as a Boolean.
    String printAlarms = (this.showAlarmsB ? "true" : "false");
    JTable jasperTable = new JTable(tabledata, newHeaders);
    JasperPrint jasperPrint;

    try {
        // The compiled report is loaded from the classpath, and the ResourceManager instance's
        // class serves as the anchor for getResourceAsStream.
        InputStream  reportFile = this.rm.getClass().getResourceAsStream(
                "/jasper/student_demographic.jasper");
        
        Map parameters = new HashMap();
        parameters.put("showalarms", printAlarms);
        
        jasperPrint = JasperFillManager.fillReport(
            reportFile, parameters,
            new JRTableModelDataSource(jasperTable.getModel())); 
        
        // Passing false stops the viewer from exiting the JVM when its window is closed.
        JasperViewer.viewReport(jasperPrint, false);
    } catch (JRException e) {
        // A fill failure is only printed, so no viewer opens and the caller is not told.
        e.printStackTrace();
    }
  }
  ///////////////////////////////////////////////////////////////////////////

  public void actionPerformed( ActionEvent e) {
    // Any JButton wired to this listener prints through the AWT PrinterJob path, which calls
    // print(Graphics, PageFormat, int) below instead of the Jasper viewer.
    if(e.getSource() instanceof JButton) {
      PrinterJob printJob = PrinterJob.getPrinterJob();
      PageFormat format = new PageFormat();
      format.setOrientation(PageFormat.PORTRAIT);
      printJob.setPrintable(this, format);
      // printDialog returns false when the user cancels, and then nothing is printed.
      if(printJob.printDialog()) {
        try {
          printJob.print();
        } // try

        catch(Exception ex) {
          ex.printStackTrace();
        } // cat
        
      } // if2
    } // if1
    
  } // actionPerformed

  /**
   * Returns the relative path images/<sidno>.jpg when that file exists under the working
   * directory, and null otherwise. An empty sidno checks images/.jpg.
   */
  public String setPic( String sidno) {
    String pic = null;
    System.out.println("getting image " + sidno + ".jpg " + "piclocal = " + picLocal);
    try {
      File testFile = new File("images/" + sidno + ".jpg");

      if(testFile.exists()) {
        pic = "images/" + sidno + ".jpg";
      } // if

      if(!testFile.exists()) {
        pic = null;
      } // if

    } // try 

    catch(Exception e) {
      // Any failure while checking the file, for example from a security manager, is treated as no
      // picture.
      pic = null;
    } // cat

    return(pic);
    
  }
  
  /**
   * Reads the year, district and school from the stu0001 row whose recnum equals Record.
   * String.valueOf turns a null column into the text null.
   */
  private void setYearDistrictSchool(){
	  
	  String spSelectS = "SELECT styear, stdistrict, stschool FROM stu0001 WHERE recnum = '" + Record  +"'";
	  System.out.println("spSelectS: " + spSelectS);
	    
	    Query(spSelectS);

	    try {
	      // With no matching row, getString throws SQLException, which is swallowed, so the three
	      // fields keep their prior values.
	      CentralQuery.first();

	      schoolYearS = String.valueOf( CentralQuery.getString("styear") );
	      schoolDistrictS = String.valueOf( CentralQuery.getString("stdistrict") );	      
	      schoolNumberS = String.valueOf( CentralQuery.getString("stschool") );
	    
	    } // try

	    catch(SQLException sqle) {
	      ; // do nothing
	    } // cat

	    
	    
  }
  
  /////////////////////////----- DRAW OBJECTS FOR PRINTING -----/////////////////////////////////////////
  public Vector drawShapes() {

    // Holds either the real social security value or the mask, depending on showssn.
    String ssan = "";
    String pic = "";
    SimpleDateFormat sdf = new SimpleDateFormat();
    String dateformat = "MM-dd-yyyy";
    sdf.applyPattern(dateformat);

    ///////////////////--------- GET THE SCHOOL NUMBER FROM THE STUDENT TABLE --------/////////////////////////
    String spSelectS = "SELECT stschool FROM stu0001 WHERE stdistrict = '" + schoolDistrictS + "' and recnum = '" + Record +
      "'";


    System.out.println("spSelectS: " + spSelectS);
    // Finds the student's school number within the current district. It can differ from
    // schoolNumberS and drives the sponsor lookup and PictureTest below.
    Query(spSelectS);

    try {
      CentralQuery.first();

      shpSchoolNumber = String.valueOf( CentralQuery.getString("stschool") );

      // String.valueOf has already turned a null column into the text null, so this trim runs on
      // every successful read.
      if(shpSchoolNumber != null) shpSchoolNumber = shpSchoolNumber.trim();

      System.out.println("using school: " + shpSchoolNumber);

    } // try
    catch(SQLException sqle) {} // cat

    ///////////////////// ------- CONTINUE ON ----------/////////////////////////////
    
    String shSelectS = "select spname, spdistrict, spphone1, spphone2 from sponsor where spschool ='" +
      shpSchoolNumber + "' and spdistrict = '" + schoolDistrictS +
      "' and spyear = '" + schoolYearS + "'";
    // Reads the school's sponsor row for name and phone, filtered by the school found above, the
    // district and the year.
    Query(shSelectS);
    System.out.println("PROBLEM     " + shSelectS);
    try {
      // first() returning false means no sponsor row, so the name and phone fall back to empty
      // strings.
      if(CentralQuery.first()) {
        // DistrictNum comes from this sponsor row and filters the district-name and school sponsor
        // queries below.
        DistrictNum = StringUtil.scrub(CentralQuery.getString("spdistrict"));
        shpSchoolName = String.valueOf( CentralQuery.getString("spname") );
        shpSchoolPhone = String.valueOf( CentralQuery.getString("spphone1") );
        String shpSchoolPhone2 = String.valueOf( CentralQuery.getString("spphone2") );

        if(shpSchoolName == null) shpSchoolName = "";
        if(shpSchoolPhone == null) shpSchoolPhone = "";
        if(shpSchoolPhone2 == null) shpSchoolPhone2 = "";

        shpSchoolName = shpSchoolName.trim();
        shpSchoolPhone = shpSchoolPhone.trim();
        shpSchoolPhone2 = shpSchoolPhone2.trim();
        
        shpSchoolPhone = shpSchoolPhone + shpSchoolPhone2;

        // The phone parts are joined, and when the result has at least ten characters the first
        // ten are formatted. For example, 1234567890 becomes (123)456-7890. Shorter values stay as
        // joined.
        if(shpSchoolPhone.length() >= 10) {
          shpSchoolPhone = "(" + shpSchoolPhone.substring(0, 3) + ")" +
            shpSchoolPhone.substring(3, 6) + "-" +
            shpSchoolPhone.substring(6, 10);
        } // if

      }
      else {
        shpSchoolName = "";
        shpSchoolPhone = "";
      } // ifelse

    } // try

    catch(SQLException sqle) {
      sqle.printStackTrace();
    } // cat

    // The district name comes from the sponsor row with school 700 for the same year and district.
    String sqlSYS = "select spname from sponsor where spschool = '700' and spyear = '" + schoolYearS + "' and spdistrict ='" + DistrictNum + "' "; 
    DistrictName = "0";
	System.out.println(sqlSYS);
	try {
		// Queries dlink directly, so CentralQuery keeps the previous sponsor result.
		ResultSet rs = dlink.executeQuery(sqlSYS, false);
		// last() takes the final matching row. DistrictName starts as 0 and becomes empty when no
		// row matches.
		if(rs.last()){
			DistrictName = rs.getString("spname");
			if(DistrictName == null) DistrictName = "";
			DistrictName = DistrictName.trim();
		} else {
			DistrictName = "";
		}
	} catch (SQLException sqle){
		sqle.printStackTrace();		
	}
   
    Image image = null;

    BufferedImage img = null;

    // Loads a logo image and blocks on MediaTracker until it is ready. Any failure, such as a
    // missing file, is swallowed.
    try {
      image = Toolkit.getDefaultToolkit().getImage(
          "images\\edgearlogo.jpg");
      MediaTracker tracker = new MediaTracker(this);

      tracker.addImage(image, 0);

      try {
        tracker.waitForID(0);
      } // try

      catch(InterruptedException ie) {} // cat
      
      int iw = image.getWidth(null);
      int ih = image.getHeight(null);

      img = new BufferedImage(iw, ih, BufferedImage.TYPE_INT_ARGB);
    } // try

    catch(Exception exc) {} // cat

    // Reads the sponsor row for the caller's school number and DistrictNum.
    String SelectS = "SELECT sppzip, spphone1, spphone2, spname FROM sponsor WHERE spyear = '" +
      schoolYearS + "' and spschool = '" + schoolNumberS + "' and spdistrict = '" + DistrictNum + "'";
    Query(SelectS);
    System.out.println(SelectS);
    try {
      CentralQuery.first();
    } // try

    catch(SQLException sqle) {} // cat

    String Space = "     ";
    String Report = "";
    String SchoolName = getValue("spname");
    String Zip = getValue("sppzip");
    String Area = getValue("spphone1");
    String Phone = getValue("spphone2");

    // The phone gets a dash after its third character, and then the area code in parentheses when
    // the area code has more than one character. For example, area 123 and phone 4567890 give
    // (123) 456-7890.
    if(Phone.length() > 3) Phone = Phone.substring(0, 3) + "-" + Phone.substring(3, Phone.length());
    if(Area.length() > 1) Phone = "(" + Area + ") " + Phone;

    // student info
    SelectS = "SELECT * FROM stu0001 WHERE recnum = '" + Record + "'";
    // Loads the full student row. Every getValue call from here to the stuadd query reads this
    // row.
    Query(SelectS);

    try {
      CentralQuery.first();
    } // try

    catch(SQLException sqle) {}

    // getValue returns an empty string for a missing or null column, so these values are never
    // null at this point.
    String recordYear = getValue("styear").trim();
	if (recordYear == null) recordYear = "";
    String lname = getValue("stlname").trim();
	if (lname == null) lname = "";
    String suffix = getValue("stsuffix").trim();
	if (suffix == null) suffix = "";
    String fname = getValue("stfname").trim();
	if (fname == null) fname = "";
    String midname = getValue("stmidname").trim();
	if (midname == null) midname = "";
	
    if(!suffix.equals("")) {
      // lname is replaced by the display form Last Suffix, First Middle, or Last, First Middle
      // without a suffix. The report's lname column receives this full form, and fname and midname
      // are also sent separately.
      lname = lname + " " + suffix + ", " + fname + " " + midname;
    }else {
      lname = lname + ", " + fname + " " + midname;
    } // ifelse
    String sidno  = getValue("stsidno").trim();
    if(sidno == null) sidno = "";
	
    String address1 = getValue("staddress1").trim();
    if(address1 == null) address1 = "";
	
    String address2 = getValue("staddress2").trim();
    if(address2 == null) address2 = "";
	
    String city = getValue("stcity").trim();
    if(city == null) city = "";
	
    String state = getValue("ststate").trim();
    if(state == null) state = "";
	
    String zip = getValue("stzip").trim();
    if(zip == null) zip = "";
	
    // city becomes City, ST zip. The separate state and zip columns still hold the raw values.
    city = city + ", " + state + " " + zip;
	
    String address1911 = getValue("staddress1911").trim();
    if(address1 == null) address1 = "";
	
    String address2911 = getValue("staddress2911").trim();
    if(address2 == null) address2 = "";
	
    String city911 = getValue("stcity911").trim();
    if(city == null) city = "";
	
    String state911 = getValue("ststate911").trim();
    if(state == null) state = "";
	
    String zip911 = getValue("stzip911").trim();
    if(zip == null) zip = "";
	
    // Builds the 911 city line in the same City, ST zip form, and it fills the pcity column.
    city911 = city911 + ", " + state911 + " " + zip911;
    
    String hphone1 = getValue("sthphone").trim();
    if(hphone1 == null) hphone1 = "";
    String hphone2 = getValue("sthphone1").trim();
    if(hphone2 == null) hphone2 = "";
    // Each phone is stored in two columns, joined here with a single space.
    String hphone = hphone1 + " " + hphone2;
    String gender = getValue("stgender").trim();
    if(gender == null) gender = "";
    String ethnic = getValue("stethnic").trim();
    if(ethnic == null) ethnic = "";
    String bidate = getValue("stbirthdate").trim();
    String bdate = "";
    if(bidate == null) bidate = "";

   	// Dates are read as yyyy-MM-dd text. Characters 5-6 give the month, 8-9 the day and 0-3 the
   	// year, which yields MM/dd/yyyy. A non-empty value shorter than ten characters throws
   	// StringIndexOutOfBoundsException.
   	if (!(bidate.equals(""))) {
		bdate = bidate.substring(5, 7) + "/";
		bdate = bdate + bidate.substring(8, 10) + "/";
		bdate = bdate + bidate.substring(0, 4);
	}   
	
    String bstate = getValue("stbirthstate").trim();
    if(bstate == null) bstate = "";
    String ssn = getValue("stssn").trim();
    if(ssn == null) ssn = "";
    String stateid  = getValue("ststateid").trim();
	if(stateid == null) stateid  = "";
	// String.valueOf plus the check for null text keeps oldssn empty when the column has no value.
	String oldssn  = String.valueOf(getValue("stoldssn")).trim();
	if (oldssn.equals("null")) oldssn  = "";
	// When the student's state is LA, the state ID column shows the stoldssn value instead of
	// ststateid.
	if(state.equals("LA")) stateid = oldssn;
    String grade = getValue("stgrade").trim();
    if(grade == null) grade = "";
    String locker = getValue("stlockernum").trim();
    if(locker == null) locker = "";
    String endate = getValue("stedate").trim();
    String edate = "";
    if(endate == null) endate = "";

    // Converts the date to MM/dd/yyyy the same way as the birth date.
    if(!(endate.equals(""))) {
      edate = endate.substring(5, 7) + "/";
      edate = edate + endate.substring(8, 10) + "/";
      edate = edate + endate.substring(0, 4);
    } // if

    String ledate = getValue("stldate").trim();
    String ldate = "";
    if(ledate == null) ledate = "";

    if(!(ledate.equals(""))) {
      ldate = ledate.substring(5, 7) + "/";
      ldate = ldate + ledate.substring(8, 10) + "/";
      ldate = ldate + ledate.substring(0, 4);
    } // if

    String ecode = getValue("stecode").trim();
    if(ecode == null) ecode = "";
    String lcode = getValue("stlcode").trim();
    if(lcode == null) lcode = "";
    String chdate = getValue("stchangedate").trim();
    String cdate = "";
    if(chdate == null) chdate = "";

    if(!(chdate.equals(""))) {
      cdate = chdate.substring(5, 7) + "/";
      cdate = cdate + chdate.substring(8, 10) + "/";
      cdate = cdate + chdate.substring(0, 4);
    } // if

    String homeroom = getValue("sthomeroom").trim();
    if(homeroom == null) homeroom = "";
    String team = getValue("stteam").trim();
    if(team == null) team = "";
    String mbus = getValue("stmorningbus").trim();
    if(mbus == null) mbus = "";
    String ebus = getValue("steveningbus").trim();
    if(ebus == null) ebus = "";
    String stucell1 = getValue("ststucellph").trim();
    if(stucell1 == null) stucell1 = "";
    String stucell2 = getValue("ststucellph1").trim();
    if(stucell2 == null) stucell2 = "";
    String stucell = stucell1 + " " + stucell2;
    String counselor = getValue("stcounselor").trim();
    if(counselor == null) counselor = "";
    String advisor = getValue("stadvisor").trim();
    if(advisor == null) advisor = "";
    // father info
    String ffname = getValue("stffname").trim();
	if (ffname == null) ffname = "";
    String flname = getValue("stflname").trim();
	if (flname == null) flname = "";
    String fsuffix = getValue("stfsuffix").trim();
	if (fsuffix == null) fsuffix = "";
    String father = ffname + " " + flname;
    // The father's suffix is appended after the last name only when present.
    if(!fsuffix.equals("")) father = ffname + " " + flname + " " + fsuffix;
    String femp = getValue("stfemp").trim();
    if (femp == null) femp = "";
    String fwknum1 = getValue("stfworkph").trim();
    if (fwknum1 == null) fwknum1 = "";
    String fwknum2 = getValue("stfworkph1").trim();
    if (fwknum2 == null) fwknum2 = "";
    String fwknum = fwknum1 + " " + fwknum2;
    String fhomephone1 = getValue("stfhomeph").trim();
    if (fhomephone1 == null) fhomephone1 = "";
    String fhomephone2 = getValue("stfhomeph1").trim();
    if (fhomephone2 == null) fhomephone2 = "";
    String fhomephone = fhomephone1 + " " + fhomephone2;
    String fcellphoneA = getValue("stfcellph").trim();
    if (fcellphoneA == null) fcellphoneA = "";
    String fcellphoneB = getValue("stfcellph1").trim();
    if (fcellphoneB == null) fcellphoneB = "";
    String fcellphone = fcellphoneA + " " + fcellphoneB;	
    //mother info
    String mfname = getValue("stmfname").trim();
	if (mfname == null) mfname = "";
    String mlname = getValue("stmlname").trim();
	if (mlname == null) mlname = "";
    String msuffix = getValue("stmsuffix").trim();
	if (msuffix == null) msuffix = "";
    String mother = mfname + " " + mlname;
    // The mother's suffix is appended after the last name only when present.
    if(!msuffix.equals("")) mother = mother + " " + msuffix;
    String memp = getValue("stmemp").trim();
    if (memp == null) memp = "";
    String mwknum1 = getValue("stmworkph").trim();
    if (mwknum1 == null) mwknum1 = "";
    String mwknum2 = getValue("stmworkph1").trim();
    if (mwknum2 == null) mwknum2 = "";
    String mwknum = mwknum1 + " " + mwknum2;
    String mhomephone1 = getValue("stmhomeph").trim();
    if (mhomephone1 == null) mhomephone1 = "";
    String mhomephone2 = getValue("stmhomeph1").trim();
    if (mhomephone2 == null) mhomephone2 = "";
    String mhomephone = mhomephone1 + " " + mhomephone2;
    String mcellphoneA = getValue("stmcellph").trim();
    if (mcellphoneA == null) mcellphoneA = "";
    String mcellphoneB = getValue("stmcellph1").trim();
    if (mcellphoneB == null) mcellphoneB = "";
    String mcellphone = mcellphoneA + " " + mcellphoneB;
    //guardian info
    String gfname = getValue("stgfname").trim();
	if (gfname == null) gfname = "";
    String glname = getValue("stglname").trim();
	if (glname == null) glname = "";
    String gsuffix = getValue("stgsuffix").trim();
	if (gsuffix == null) gsuffix = "";
    String guardian = gfname + " " + glname;
    // The guardian's suffix is appended after the last name only when present.
    if(!gsuffix.equals("")) guardian = gfname + " " + glname + " " + gsuffix;
    String gwknum1 = getValue("stgworkph").trim();
    if (gwknum1 == null) gwknum1 = "";
    String gwknum2 = getValue("stgworkph1").trim();
    if (gwknum2 == null) gwknum2 = "";
    String gwknum = gwknum1 + " " + gwknum2;
    String ghomephone1 = getValue("stghomeph").trim();
    if (ghomephone1 == null) ghomephone1 = "";
    String ghomephone2 = getValue("stghomeph1").trim();
    if (ghomephone2 == null) ghomephone2 = "";
    String ghomephone = ghomephone1 + " " + ghomephone2;
    String gcellphoneA = getValue("stgcellph").trim();
    if (gcellphoneA == null) gcellphoneA = "";
    String gcellphoneB = getValue("stgcellph1").trim();
    if (gcellphoneB == null) gcellphoneB = "";
    String gcellphone = gcellphoneA + " " + gcellphoneB;	
    //emergency info
    String efname = getValue("stefname").trim();
	if (efname == null) efname = "";
    String elname = getValue("stelname").trim();
	if (elname == null) elname = "";
    // The emergency contact has no suffix column, so only the first and last names are joined.
    String emergency = efname + " " + elname;
    String ephone1 = getValue("stehomeph").trim();
    if (ephone1 == null) ephone1 = "";
    String ephone2 = getValue("stehomeph1").trim();
    if (ephone2 == null) ephone2 = "";
    String ehomephone = ephone1 + " " + ephone2;
    String ecellphoneA = getValue("stecellph").trim();
    if (ecellphoneA == null) ecellphoneA = "";
    String ecellphoneB = getValue("stecellph1").trim();
    if (ecellphoneB == null) ecellphoneB = "";
    String ecellphone = ecellphoneA + " " + ecellphoneB;	
    String eworkphone1 = getValue("steworkph").trim();
    if (eworkphone1 == null) eworkphone1 = "";
    String eworkphone2 = getValue("steworkph1").trim();
    if (eworkphone2 == null) eworkphone2 = "";
    String eworkphone = eworkphone1 + " " + eworkphone2;		
    //comments info
    String comments = getValue("stcomments").trim();
    if(comments == null) comments = "";
    String email = getValue("ststuemail"); 
    // These email columns are read untrimmed and trimmed afterwards, and an empty string stays
    // empty.
    if(email == null) email = ""; email = email.trim();
    String gemail = getValue("stgemail"); 
    if(gemail == null) gemail = ""; gemail = gemail.trim();
    String femail = getValue("stfemail"); 
    if(femail == null) femail = ""; femail = femail.trim();
    String memail = getValue("stmemail"); 
    if(memail == null) memail = ""; memail = memail.trim();
    /////////// get alarms //////////////
    String alarm0 = getValue("stalarm0").trim();
    // Each of the ten alarm codes is replaced by its explanation from the alarms manual via
    // atMisc.
    alarm0 = ((alarm0 != null)? am.getExplanationFromManual("alarms", master, alarm0.trim()): "");
	
    String alarm1 = getValue("stalarm1").trim();
    alarm1 = ((alarm1 != null)? am.getExplanationFromManual("alarms", master, alarm1.trim()): ""); 
    
    String alarm2 = getValue("stalarm2").trim();
    alarm2 = ((alarm2 != null)? am.getExplanationFromManual("alarms", master, alarm2.trim()): "");
	
    String alarm3 = getValue("stalarm3").trim();
    alarm3 = ((alarm3 != null)? am.getExplanationFromManual("alarms", master, alarm3.trim()): ""); 
	
    String alarm4 = getValue("stalarm4").trim();
    alarm4 = ((alarm4 != null)? am.getExplanationFromManual("alarms", master, alarm4.trim()): ""); 
	
    String alarm5 = getValue("stalarm5").trim();
    alarm5 = ((alarm5 != null)? am.getExplanationFromManual("alarms", master, alarm5.trim()): ""); 
	
    String alarm6 = getValue("stalarm6").trim();
    alarm6 = ((alarm6 != null)? am.getExplanationFromManual("alarms", master, alarm6.trim()): ""); 
	
    String alarm7 = getValue("stalarm7").trim();
    alarm7 = ((alarm7 != null)? am.getExplanationFromManual("alarms", master, alarm7.trim()): ""); 
	
    String alarm8 = getValue("stalarm8").trim();
    alarm8 = ((alarm8 != null)? am.getExplanationFromManual("alarms", master, alarm8.trim()): ""); 
	
    String alarm9 = getValue("stalarm9").trim();
    alarm9 = ((alarm9 != null)? am.getExplanationFromManual("alarms", master, alarm9.trim()): ""); 
    /////////// end get alarms //////////
    String alarms = alarm0 + " ";
    
	// Each of the ten explanations is followed by one space, whatever its content, so the alarms
	// text always has at least ten characters.
	alarms = alarms + alarm1 + " ";
    alarms = alarms + alarm2 + " ";
    alarms = alarms + alarm3 + " ";
    alarms = alarms + alarm4 + " ";
    alarms = alarms + alarm5 + " ";
    alarms = alarms + alarm6 + " ";
    alarms = alarms + alarm7 + " ";
    alarms = alarms + alarm8 + " ";
    alarms = alarms + alarm9 + " ";
    
	// getSLDate returns only the date part, in MM/dd/yyyy form.
	String date = getSLDate().trim();
    if(date == null) date = "";
    // The photo source depends on picLocal. PictureTest uses the school number found in stu0001
    // and the value 1200.
    if(!picLocal) {
      pc = new PictureTest(shpSchoolNumber, schoolDistrictS, schoolYearS);
      pc.setPic(sidno, 1200);
      pic = pc.getFilePath();
      System.out.println("picpath = " + pic);
    } // if

    if(picLocal) {
      pic = setPic(sidno);
    } // if

    // The mask replaces the real value whenever showssn is false.
    if(!showssn) {
      ssan = "XXX-XX-XXX";
    } // if

    if(showssn) ssan = ssn;
    
    // Reads the saperm_lv_w column from the stuadd row matching the student ID, the student row's
    // year, the district and the school.
    final String saSql = "SELECT saperm_lv_w FROM stuadd WHERE sasidno = '" + sidno + "' " +
                         "AND sayear = '" + recordYear + "' AND sadistrict = '" + schoolDistrictS + "' " +
                         "AND saschool = '" + schoolNumberS + "'";
    Query(saSql);
    try {
        CentralQuery.first();        
    }catch(SQLException sqle){}
    // With no stuadd row, getValue returns an empty string.
    String leave = getValue("saperm_lv_w");
	if (leave==null) leave= "";
    ///////////////////------ put stuff into the vector ------//////////////////////////////////////////

    Vector tabledata = new Vector();

    // Adds 63 values in the same order as create_headers_for_jasper. The row is also kept in the
    // rowV field.
    rowV = new Vector(); // row data
    rowV.addElement(DistrictName);
    rowV.addElement(shpSchoolName);
    rowV.addElement(lname);
    rowV.addElement(fname);
    rowV.addElement(midname);
    rowV.addElement(sidno);
    rowV.addElement(address1);
    rowV.addElement(address2);
    rowV.addElement(city);
    rowV.addElement(state);
    rowV.addElement(zip);
    rowV.addElement(hphone);
    rowV.addElement(gender);
    rowV.addElement(ethnic);
    rowV.addElement(bdate);
    rowV.addElement(bstate);
    rowV.addElement(ssan);
    rowV.addElement(stateid);
    rowV.addElement(grade);
    rowV.addElement(recordYear);
    rowV.addElement(locker);
    rowV.addElement(edate);
    rowV.addElement(ldate);
    rowV.addElement(ecode);
    rowV.addElement(lcode);
    rowV.addElement(cdate);
    rowV.addElement(homeroom);
    rowV.addElement(team);
    rowV.addElement(mbus);
    rowV.addElement(ebus);
    rowV.addElement(stucell);
    rowV.addElement(counselor);
    rowV.addElement(advisor);
    rowV.addElement(father);
    rowV.addElement(femp);
    rowV.addElement(fwknum);
    rowV.addElement(fhomephone);
    rowV.addElement(fcellphone);
    rowV.addElement(mother);
    rowV.addElement(memp);
    rowV.addElement(mwknum);
    rowV.addElement(mhomephone);
    rowV.addElement(mcellphone);
    rowV.addElement(guardian);
    rowV.addElement(gwknum);
    rowV.addElement(ghomephone);
    rowV.addElement(gcellphone);
    rowV.addElement(emergency);
    rowV.addElement(ehomephone);
    rowV.addElement(eworkphone);
    rowV.addElement(ecellphone);
    rowV.addElement(comments);
    // pic may be null when no photo file was found.
    rowV.addElement(pic);
    rowV.addElement(alarms);
    rowV.addElement(date);
    rowV.addElement(address1911);
    rowV.addElement(address2911);
    rowV.addElement(city911);
    rowV.addElement(email);
    rowV.addElement(femail);
    rowV.addElement(memail);
    rowV.addElement(gemail);
    rowV.addElement(leave);

    // The table always holds exactly one row, so the report covers a single student.
    tabledata.addElement(rowV);

    return(tabledata);

  } // drawShapes

  //////////////// ~~~~~~~~~~  GET DB VALUES /////////////////////////////////////////////////////////
  private String getValue( String Field) {
    // Reads the named column from CentralQuery's current row, trimmed. A null column causes a
    // NullPointerException on trim, which is caught, and so is any SQLException, such as a read
    // with no current row. Both cases return an empty string.
    String temp = "";

    try {
      try {
        // A null CentralQuery also ends in the caught NullPointerException, so this never throws.
        temp = CentralQuery.getString(Field).trim();
      } // try

      catch(NullPointerException npe) {} // cat

    } // try 
    catch(SQLException sqle) {} // cat
    return(temp);

  } // getValue

  ////////////////////////////////////////////////////////////////////////
  public int print( Graphics g, PageFormat pf, int pi) throws PrinterException {
    // Reports a single page. Page index 0 runs drawShapes and returns PAGE_EXISTS, and any higher
    // index ends the print job.
    if(pi >= 1) {
      return(Printable.NO_SUCH_PAGE);

    } // if 
    drawShapes();
    return(Printable.PAGE_EXISTS);

  } // print
  
  public static void disableDoubleBuffering( Component c) {
    // The RepaintManager is shared by the components it manages, so this setting affects more than
    // the component passed in.
    RepaintManager currentManager = RepaintManager.currentManager(c);
    currentManager.setDoubleBufferingEnabled(false);
  } // method


  public static void enableDoubleBuffering( Component c) {
    RepaintManager currentManager = RepaintManager.currentManager(c);
    currentManager.setDoubleBufferingEnabled(true);
  } // method


  /**
   * Standalone window that shows miscPrintStudentRoll's content pane. Closing the window exits the
   * JVM.
   */
  public static void main( String[] s) {
    WindowListener l = new WindowAdapter() {
        public void windowClosing( WindowEvent e) {
          System.exit(0);
        } // windowClosing

        public void windowClosed( WindowEvent e) {
          System.exit(0);
        } // windowClosed

      }; // call

    JFrame f = new JFrame();

    f.addWindowListener(l);

    JPanel panel = new JPanel();

    f.getContentPane().add("South", panel);
    f.getContentPane().add("Center", new miscPrintStudentRoll( c).getContentPane());
    f.setSize(580, 500);
    f.show();

  } // main


  /**
   * Formats the current time plus three seconds, so a few seconds before midnight the returned
   * date is already the next day.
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

    // Only the date part is returned, even though the time is also formatted.
    return(currdate);

  } // getSLDate


  private void FullPrintJob() {
    // With times set to 2 and p starting at 1, the loop calls print exactly once.
    int times = 2;

    PageCount = 1;

    for(int p = 1; p < times; p++) {

      this.print();

    } // for
    
  } // FullPrintJob
  ////////////////////// Sql Query ///////////////////////////////////
  void Query( String Query) {
    // Runs the query and stores the result in CentralQuery. If it fails, CentralQuery keeps the
    // previous result, and getValue reads that instead.
    try {
      CentralQuery = dlink.executeQuery(Query, false);
    } // try
    
    catch(SQLException e) {
      SQLException ex = e;

      while(ex != null) {
        String message3 =
          "SQL Exception Actual Query Time(line 2277): " +
          ex.getMessage();

        // Walks the chained SQLExceptions so that every message in the chain is printed, not only
        // the first.
        ex = ex.getNextException();
        System.out.println(message3);
        
      } // while
    } // cat

  } // Query


  //////////////////////////////////////////////////////////////////

  // The stroke for thin lines 
  final static BasicStroke thinStroke = new BasicStroke(0.5f);

  // The stroke for normal lines 
  final static BasicStroke stroke = new BasicStroke(1.0f);

  // The stroke for wide lines 
  final static BasicStroke wideStroke = new BasicStroke(1.5f);

  // Dash style, used with default stroke 
  final static float dash1[] = {10.0f};

  // Dashed stroke 
  final static BasicStroke dashed = new BasicStroke(1.0f,
      BasicStroke.CAP_BUTT,
      BasicStroke.JOIN_MITER,
      10.0f, dash1, 0.0f); 
  
  
} // stuPrintStudentInfo
