/*
 * Prints a one-page enrollment status form for one student record from either constructor. Each
 * constructor opens a DataLink on the shared PAMS connection, wraps an inner Printable in a
 * one-page portrait Book and calls print, so printing happens during construction. The Printable
 * reads the student row by recnum and draws a photo in the top-right corner. It then fills boxed
 * sections with identity, parent, grade and enrollment details, a certification block and the
 * school's address from the sponsor table for the current year. The picslocation flag chooses
 * whether the photo comes from PictureTest or from the local images directory.
 */
package pams.stumaster;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.geom.Rectangle2D;
import java.awt.print.Book;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterJob;
import java.io.File;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;

import javax.swing.ImageIcon;
import javax.swing.JTable;

import pams.misc.DataLink;
import pams.misc.GetCurrYear;
import pams.misc.PAMSFrame;
import pams.misc.PictureTest;

import resource.ResourceManager;

public class stEnrollmentStatusFormPrint {

  int pageCount,rowCount = 0;
  public static final int maxRowCount = 40;

  private Font
     Font18 = new Font("helvectica",Font.BOLD,18),
     Font10 = new Font("helvectica",Font.BOLD,10),
     Font8  = new Font("helvectica",Font.PLAIN,8),
     Font7  = new Font("helvectica",Font.PLAIN,7),
     Font6  = new Font("helvectica",Font.BOLD,6);

  private JTable table;
  private String student,school;
  private GetCurrYear getMyYear;
  private boolean picslocation = false;
  /**
   * Created by each constructor before printing starts; the inner Document runs every query
   * through it, so it must be set before print is called.
   */
  DataLink dlink = null;
  private ResourceManager rm = new ResourceManager();

  /**
   * With picslocation true the photo is located by PictureTest from the student's school, district
   * and year; otherwise it is read from images/<sidno>.jpg. The call blocks inside
   * PrinterJob.print, and any printer failure is only logged.
   */
  public stEnrollmentStatusFormPrint(String recnum,boolean picslocation) {
    this.picslocation = picslocation;

    dlink = new DataLink(PAMSFrame.getConnection());

    PrinterJob printJob = PrinterJob.getPrinterJob();
    Book book = new Book();

      pageCount = 1;

      PageFormat docPageFormat = new PageFormat();
      docPageFormat.setOrientation(PageFormat.PORTRAIT);
      // The Book holds only this one Document page, so the job renders a single page.
      book.append(new Document(recnum),docPageFormat);

      printJob.setPageable(book);

      try {
         printJob.print();
      } catch (Exception ex) {
          ex.printStackTrace();
      }
  }

  /**
   * Same steps as the other constructor but leaves picslocation false, so the photo always comes
   * from the images directory.
   */
  public stEnrollmentStatusFormPrint(String recnum) {
    dlink = new DataLink(PAMSFrame.getConnection());

    PrinterJob printJob = PrinterJob.getPrinterJob();
    Book book = new Book();

      pageCount = 1;

      PageFormat docPageFormat = new PageFormat();
      docPageFormat.setOrientation(PageFormat.PORTRAIT);
      book.append(new Document(recnum),docPageFormat);

      printJob.setPageable(book);

      try {
         printJob.print();
      } catch (Exception ex) {
          ex.printStackTrace();
      }
  }

  /**
   * Renders the whole form in one print call, using the outer dlink, picslocation and getMyYear
   * fields rather than its own.
   */
  private class Document implements Printable {
      String recnum = null;

      Document(String recnum) {
          this.recnum = recnum;
      }

      /**
       * Returns PAGE_EXISTS whatever the page index; the one-page Book limits how many pages are
       * requested. All data reads and drawing sit in one try block, so the first exception stops
       * the form at that point, while the footer after the catch is still drawn.
       */
      public int print(Graphics g, PageFormat pageFormat, int page){
          Graphics2D g2d = (Graphics2D) g;
          g2d.setStroke(new BasicStroke(1.0f));
          // Moves the origin to the top-left of the printable area, so every coordinate below,
          // such as the x of 10 for labels, is measured from the margin.
          g2d.translate(pageFormat.getImageableX(),
                        pageFormat.getImageableY());

          int imgWidth = (int)pageFormat.getImageableWidth(),
              imgHeight = (int)pageFormat.getImageableHeight();

          FontMetrics fontMetrics = g2d.getFontMetrics();

//  get data from DB
          String  sql = "select * from stu0001 where recnum = ?";

          try {


              PreparedStatement stuPS = dlink.prepareStatement(sql,false);
              stuPS.setString(1,recnum);
              ResultSet rs = stuPS.executeQuery();
              // The result of first() is not checked; if no row matches recnum the getString calls
              // below throw, the catch at the end is reached and the page carries only the footer.
              rs.first();

// Determine District and School from current Stumast
              String school = "";
              String district = "";
              String year = "";
              // A null in stschool, stdistrict, styear or stsidno makes trim throw, with the same
              // outcome as a missing row.
              school = rs.getString("stschool").trim();
              district = rs.getString("stdistrict").trim();
              year = rs.getString("styear").trim();

              PictureTest pt = null;

              // pt is only created in this mode, and only the picslocation branch below
              // dereferences it.
              if (picslocation) {
                  pt = new PictureTest(school,district,year);
              }

          //Photo
              Rectangle2D.Double picBorder = new Rectangle2D.Double(imgWidth-120,0,imgWidth,120);
              g2d.draw(picBorder);

              String sidno = rs.getString("stsidno");
                    sidno = sidno.trim();

              String txt = sidno;


              if (!picslocation) {

                  txt= txt.trim();
                  // Tries the lower-case extension first and falls back to images/<sidno>.JPG when
                  // that file is missing relative to the working directory.
                  txt = "images/"+txt+".jpg";

              File testFile = new File(txt);
              if (!testFile.exists()) {
                      txt = "images/"+sidno+".JPG";
              }

              ImageIcon fileImage = new ImageIcon(txt);

          java.awt.Image img   = fileImage.getImage();


              int width = img.getWidth(fileImage.getImageObserver()),
                  height = img.getHeight(fileImage.getImageObserver());

       // scale the photo to a height of 120 and keep its proportions
       int diff = height - 120;

       float fheight = height;

       // newheight always ends up 120 because diff is height minus 120; diffper is then 120/height
       // and the width is scaled by it. For a 240x300 photo diffper is 0.4 and newwidth is 96, so
       // the photo is drawn 96 wide and 120 tall.
       int newheight = height-diff;

       float fnewheight = newheight;

     float diffper = (fnewheight / fheight);

     // These scaling values are written to standard output on every print.
     System.out.println(fnewheight);
     System.out.println(fheight);
  System.out.println("Difference Percentage:" + diffper);

  float wdiffper = width*diffper;

  System.out.println("Width Difference Adjusted: "+wdiffper);

 int wdiff = (int) wdiffper;

 int newwidth = wdiff;

   java.awt.Image newImage =null;

          java.awt.Image image = newImage;

           newImage = img.getScaledInstance(120, -1, Image.SCALE_SMOOTH);

         ImageIcon pic = new ImageIcon (newImage, "School Photo");

            pic.getImage();

            // Draws img stretched to newwidth by 120, with its left edge at imgWidth-120 and y of
            // 1 so it sits just inside the photo border.
            g2d.drawImage(img, imgWidth-120, 1, newwidth,newheight,fileImage.getImageObserver());
              } else {

                  txt= txt.trim();

                  System.out.println("setting picture "+txt);

              // When PictureTest has no file path, this branch draws no photo; otherwise setPic is
              // given the trimmed sidno and a size of 120.
              if (pt.getFilePath() != null) {
                  pt.setPic(txt, 120);

                  ImageIcon pic = null;

                  java.awt.Image newImage = null;

                  if (pt.getImage() != null) {
                  newImage = pt.getImage();

                  pic = new ImageIcon (newImage, "School Photo");

                  int width = newImage.getWidth(pic.getImageObserver()),
                      height = newImage.getHeight(pic.getImageObserver());

  // scale the photo to a height of 120 and keep its proportions
  int diff = height - 120;

  float fheight = height;

  // Same sizing rule as the other branch: height becomes 120 and width is scaled by 120/height.
  int newheight = height-diff;

  float fnewheight = newheight;

  float diffper = (fnewheight / fheight);

  System.out.println(fnewheight);
  System.out.println(fheight);
  System.out.println("Difference Percentage:" + diffper);

  float wdiffper = (float)width*diffper;

  System.out.println("Width Difference Adjusted: "+wdiffper);

  int wdiff = (int) wdiffper;

  int newwidth = wdiff;

                g2d.drawImage(newImage, imgWidth-120, 1, newwidth,newheight,pic.getImageObserver());
                  }
              }
              }

              // This block runs in both modes and draws images/<sidno>.jpg, from the classpath when
              // present and otherwise from the file, over the same corner whenever that file exists
              // relative to the working directory.
              String file = "images/"+sidno+".jpg";


          java.awt.Image image = null;

          File testFile = new File(file);
          // The existence test is on the working-directory file, so a copy present only on the
          // classpath is never drawn here.
          if (testFile.exists()) {

              // The classpath lookup goes through ResourceManager's class, falling back to loading
              // the file path itself when no resource is found.
              java.net.URL resUrl = ((Object)rm).getClass().getResource("/"+file);
              ImageIcon fileImage = (resUrl != null) ? new ImageIcon(resUrl) : new ImageIcon(file);
              java.awt.Image img   = fileImage.getImage();
                 int width = img.getWidth(fileImage.getImageObserver());
                  int height = img.getHeight(fileImage.getImageObserver());

    // scale the photo to a height of 120 and keep its proportions
    int diff = height - 120;

    float fheight = height;

    int newheight = height-diff;

   float fnewheight = newheight;

    float diffper = (fnewheight / fheight);

    System.out.println(fnewheight);
    System.out.println(fheight);
    System.out.println("Difference Percentage:" + diffper);

   float wdiffper = width*diffper;

      System.out.println("Width Difference Adjusted: "+wdiffper);

      int wdiff = (int) wdiffper;

      int newwidth = wdiff;

              g2d.drawImage(img, imgWidth-120, 1, newwidth,newheight,fileImage.getImageObserver());

          }

          // Outer frame around the whole printable area, drawn after the photo.
          Rectangle2D.Double border =
          new Rectangle2D.Double(0,
                                 0,
                                 pageFormat.getImageableWidth(),
                                 pageFormat.getImageableHeight()
                                 );
          g2d.draw(border);

              // Looked up with the current year from GetCurrYear, not the student's styear, and
              // empty when no sponsor row matches.
              String schoolName = get_schoolName(district,school);

      // mark is the baseline y of the next text line; each step of 15 moves down one line.
      int mark = 70;
      g2d.drawString("Enrollment Status Form", 150, 10);
              g2d.drawString("District: " + district, 10, mark);
              mark += 15;
              g2d.drawString("School: " + school + " " + schoolName, 10, mark);
    //Find out student's name

              String fname = rs.getString("stfname");

                     String lname = rs.getString("stlname");

              String midname = rs.getString("stmidname");


      // address, dob and ssn are concatenated as read, so a null column prints as the text null.
      String address = rs.getString("staddress1");
          //DOB
          String dob = rs.getString("stbirthdate");
          //SSN
          String ssn = rs.getString("stssn");

          //Grade
          String grade = String.valueOf(rs.getString("stgrade")).trim();
          // String.valueOf turns a null column into the text "null", so these checks treat a null,
          // or a stored literal "null", as blank; grade becomes empty while ecode and edate become
          // two spaces.
          if (grade.equals("null"))
              grade = "";

          //Ecode
          String ecode = String.valueOf(rs.getString("stecode")).trim();
          if (ecode.equals("null"))
              ecode = "  ";

          //Edate
          String edate = String.valueOf(rs.getString("stedate")).trim();
          if (edate.equals("null"))
              edate = "  ";

         String parentFullName = "";
               String guardL = String.valueOf(rs.getString("stglname")).trim();
         String guardF = String.valueOf(rs.getString("stgfname")).trim();
         String fatherL = String.valueOf(rs.getString("stflname")).trim();
         String fatherF = String.valueOf(rs.getString("stffname")).trim();
         String motherL = String.valueOf(rs.getString("stmlname")).trim();
         String motherF = String.valueOf(rs.getString("stmfname")).trim();
         String emergencyL = String.valueOf(rs.getString("stelname")).trim();
         String emergencyF = String.valueOf(rs.getString("stefname")).trim();
         String residesL = String.valueOf(rs.getString("stresideswithlname")).trim();
         String residesF = String.valueOf(rs.getString("stresideswithfname")).trim();

         // Picks the first contact whose last name is present, in the order guardian, father,
         // mother, emergency contact, resides-with. A missing first name becomes empty, leaving a
         // leading space before the last name. If all five last names are null the field stays
         // empty.
         if (!guardL.equals("null")) {
           if(guardF.equals("null"))
             guardF = "";
           parentFullName = guardF + " " + guardL;
         } else if (!fatherL.equals("null")) {
           if(fatherF.equals("null"))
             fatherF = "";
           parentFullName = fatherF + " " + fatherL;
         } else if (!motherL.equals("null")) {
           if(motherF.equals("null"))
             motherF = "";
           parentFullName = motherF + " " + motherL;
         } else if (!emergencyL.equals("null")) {
           if(emergencyF.equals("null"))
             emergencyF = "";
           parentFullName = emergencyF + " " + emergencyL;
         } else if (!residesL.equals("null")) {
           if (residesF.equals("null"))
             residesF = "";
           parentFullName = residesF + " " + residesL;
         }

                  // Null name parts become empty, so a student without a middle name prints with
                  // two spaces between first and last name.
                  if (fname == null) {
                  fname = "";
                  }
                  fname = fname.trim();

                  if (lname == null) {
                  lname = "";
                  }
                  lname = lname.trim();


                     if (midname == null) {
                  midname = "";
                  }
                  midname = midname.trim();

                  String name = fname + " " + midname + " " + lname;

            // separating the box
              Rectangle2D.Double addressBorder =
              new Rectangle2D.Double(0,
                                     120,
                                     imgWidth,
                                     60
                                     );
              // Boxes run from y 0 to 120 for the photo, 120 to 180 for this identity box and 180
              // to 340 for certification; the baselines at 142 and 197 fall inside them.
              g2d.draw(addressBorder);

              mark = 142;
              g2d.drawString("Student's Name: "+name, 10, mark);
             mark += 15;
              g2d.drawString("Address: "+address, 10, mark);
              mark += 15;
              g2d.drawString("Name of Parent(s)/Guardian: "+parentFullName, 10, mark);

              // Resets mark so birth date and SSN share rows with name and address, in a
              // right-hand column at x 300.
              mark = 142;
              g2d.drawString("Date of Birth: "+dob, 300, mark);
             mark += 15;
              g2d.drawString("(SSN): "+ssn, 300, mark);




           // separating the box
              Rectangle2D.Double certBorder =
              new Rectangle2D.Double(0,
                                     180,
                                     imgWidth,
                                     160
                                     );
              g2d.draw(certBorder);



              mark = 197;
              g2d.drawString ("This is to certify that the student listed above is currently enrolled and attending:", 10, mark);
              mark += 15;
              g2d.drawString ("__________ Grade:  ", 10, mark);
              // The grade value is printed at x 15, over the start of the blank line.
              g2d.drawString (grade, 15, mark);

              mark += 15;
              g2d.drawString ("__________ GPA:    ", 10, mark);

              mark += 15;
              g2d.drawString ("__________ Other:  (G.E.D), (Voc./Tech.), (Home Study)  [circle one]", 10, mark);
              mark += 15;
              g2d.drawString ("                      Ecode:  "+ecode+"  Edate: "+edate, 10, mark);

              mark += 30;
              g2d.drawString ("Remarks: ________________________________________________________________________", 10, mark);
              mark += 15;
              g2d.drawString ("_________________________________________________________________________________", 10, mark);
              mark += 15;
              g2d.drawString ("_________________________________________________________________________________", 10, mark);

     // The signature area starts at a fixed baseline of 470 rather than continuing from the
     // remarks lines.
     mark = 470;
     g2d.drawString("________________________________________", 10, mark);
     mark += 15;
     g2d.drawString("Signature of School Official & Title", 10, mark);

     mark += 30;
     g2d.drawString("________________________________________", 10, mark);
     mark += 15;
     g2d.drawString("Signature of Child Welfare and Attendance Supervisor", 10, mark);

     mark += 30;
     g2d.drawString("Address of School: ", 10, mark);

// Get Address
     String yearS="", streetS="", cityS="", stateS="", zipS="", zip4S="";

     // A failure or null here leaves yearS empty, so the sponsor query below finds nothing and the
     // address lines print with blank values.
     try { GetCurrYear gcy=new GetCurrYear(); yearS=gcy.getDate(); if (yearS==null) { yearS=""; } yearS=yearS.trim(); gcy=null; }
     catch (Exception fetchcurryr) { fetchcurryr.printStackTrace(); System.out.println("in stEnrollmentStatusFormPrint.java, exception 'fetchcurryr' is:  "+fetchcurryr.toString()); System.out.println("--> was trying to get the current year from class:  'pams.misc.GetCurrYear'"); }

     PreparedStatement spPS=null;
     ResultSet spRS=null;

     // Looks up the school's postal address for that year, district and school; a failing query
     // leaves spRS null, which the next block checks.
     try { String spqryS="select sppaddress1,sppcity,spstate,sppzip,sppzip4 from sponsor where spyear=? and spdistrict=? and spschool=?";
         spPS = dlink.prepareStatement(spqryS,false);
         spPS.setString(1,yearS);
         spPS.setString(2,district);
         spPS.setString(3,school);
         spRS=spPS.executeQuery(); }
     catch (Exception fetchaddressinfo) { fetchaddressinfo.printStackTrace(); System.out.println("in stEnrollmentStatusFormPrint.java, exception 'fetchaddressinfo' is:  "+fetchaddressinfo.toString()); System.out.println("--> was trying to read in the address for school from the sponsor dbase"); }

     // Only the first matching sponsor row is used.
     try { if ((spRS!=null) && (spRS.first())) {
           streetS=spRS.getString("sppaddress1");
           cityS=spRS.getString("sppcity");
           stateS=spRS.getString("spstate");
           zipS=spRS.getString("sppzip");
           zip4S=spRS.getString("sppzip4"); } }
     catch (Exception extschinfo) { extschinfo.printStackTrace(); System.out.println("in stEnrollmentStatusFormPrint.java, exception 'extschinfo' is:  "+extschinfo.toString()); System.out.println("--> was trying to extract the school's info from resultset 'spRS'"); }

     if (streetS==null) { streetS=""; }
     streetS=streetS.trim();
     if (cityS==null) { cityS=""; }
     cityS=cityS.trim();
     if (stateS==null) { stateS=""; }
     stateS=stateS.trim();
     if (zipS==null) { zipS=""; }
     zipS=zipS.trim();
     if (zip4S==null) { zip4S=""; }
     zip4S=zip4S.trim();
     // The ZIP+4 suffix is joined only when both parts are present, so 12345 and 6789 give
     // 12345-6789; otherwise zipS prints alone.
     if ((!zipS.equals("")) && (!zip4S.equals(""))) {
       zipS=zipS+"-"+zip4S; }

     // Underlines the Address of School label one point below its baseline before moving down.
     g2d.drawString("_______________", 10, mark+1);
     mark += 18;
     g2d.drawString("Street: "+streetS, 20, mark);
     mark += 15;
     g2d.drawString("City: "+cityS, 20, mark);
     mark += 15;
     g2d.drawString("State: "+stateS+" "+"     ZIP:  "+zipS, 20, mark);
     yearS=null; streetS=null; cityS=null; stateS=null; zipS=null; zip4S=null;

     mark += 20;
     g2d.drawString("Date: ", 10, mark);
 //// Catch all exceptions
          } catch (Exception e) {
            e.printStackTrace();
          }

          // The footer is drawn in 6-point blue text 5 points above the bottom of the printable
          // area, outside the try, so it appears even when the student data could not be read.
          g2d.setPaint(Color.blue);
          g2d.setFont(Font6);
          fontMetrics = g2d.getFontMetrics();
          String ADD_LINE = "  Enrollment Status Form by Brightquill - Software that Empower Educators.";
          g2d.drawString(ADD_LINE, 0, (int)pageFormat.getImageableHeight()-5);

          return PAGE_EXISTS;
      }

      /**
       * Returns the trimmed sponsor name for the district and school in the current year. Returns
       * empty when no row matches, the name is null or the query throws SQLException. The year
       * helper is stored in the outer getMyYear field.
       */
      public String get_schoolName(String myDistrict,String mySchool) {
              String  value   = "", myYear="",
                      sql     = "";

              getMyYear = new GetCurrYear();
              myYear = getMyYear.getDate().toString();

              sql = "select spname from sponsor where spdistrict =? and spschool =?" +
                    " and spyear =? limit 1";

              try {
                   PreparedStatement ps = dlink.prepareStatement(sql,false);
                   ps.setString(1,myDistrict);
                   ps.setString(2,mySchool);
                   ps.setString(3,myYear);
                   ResultSet  rs =  ps.executeQuery();
                  if (rs.first()) {
                    value   = String.valueOf(rs.getString("spname")).trim();
                    if (value.equals("null")) value = "";
                  }
              }
              catch (SQLException sqle) {
                System.out.println("error at get_schoolName " + sqle);
              }
              return value;
      }

      /**
       * Formats the present moment plus three seconds with a weekday, month name, day and year
       * pattern, using the default locale for the names.
       */
      public String currentSystemDate() {
              SimpleDateFormat dateform = new SimpleDateFormat();
              String dateformat = "EEEE, MMMM dd, yyyy";
              String currdate = null;
              GregorianCalendar realDate = new GregorianCalendar();
              realDate.add(Calendar.SECOND, 3);
              dateform.applyPattern(dateformat);
              currdate = dateform.format(realDate.getTime());
              return currdate;
      }
  }

}
