/*
 * Prints one page of student demographic labels, up to six in a two-by-three grid, straight to the
 * default printer as soon as an instance is built. The constructor stores the student ID list,
 * start position, district, school, year, starting row and SSN flag, then hands itself to a
 * PrinterJob, which calls print() back while the job runs. Before each label is drawn, print()
 * calls get_demographics with the next ID; that method queries one student row and copies its
 * columns into the shared string fields. The drawString calls then read those fields, so the
 * lookup must always come before the label's drawing. get_alarmDesc turns stored alarm codes into
 * text from a list loaded through manualReader.
 */
package pams.stumaster;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

import pams.Master;
import pams.misc.DataLink;
import pams.misc.manualReader;

/**
 * The printing system calls print() back, possibly more than once for the same page, which is why
 * the drawing state is saved and restored on every call.
 */
public class stPrintDemoOnly6874 implements Printable {
  /**
   * Index of the next student to print in myStuVector. print() advances it once per label drawn
   * and restores it at the end of each drawing call.
   */
  private int sidIndex = 0;           //  set by the calling program
  /**
   * Used here only to build the DataLink.
   */
  private Master master;
  /**
   * Each element's toString() is used as a student ID in the query; sidIndex walks through it in
   * order.
   */
  private Vector myStuVector;
  /**
   * district, school and year narrow every query to one school year; year is also printed on each
   * label as YR.
   */
  private String district;
  private String school;
  private String year;
  /**
   * sidno through alarms hold the current student's values. get_demographics overwrites them for
   * each label, and clearFields blanks them first, so a missing row still prints a label with
   * empty values.
   */
  private String sidno = "";
  private String lsName = "";
  private String fsName = "";
  private String msName = "";
  private String bc = "";
  private String ssn = "";
  private String bState = "";
  private String hmRm = "";
  private String street1 = "";
  private String street2 = "";
  private String city = "";
  private String state = "";
  private String zip = "";
  /**
   * gName, fName and gmName get the last, first and middle name of the guardian, else the father,
   * else the mother, as chosen in get_demographics.
   */
  private String gName = "";
  private String hPhone = "";
  private String hPhone1 = "";
  private String hPhoneext = "";
  private String fName = "";
  private String gwPhone = "";
  private String gwPhone1 = "";
  private String gwPhoneext = "";
  private String gmName = "";
  private String grade = "";
  private String ecode = "";
  private String lcode = "";
  private String gender = "";
  private String ethnic = "";
  private String edate = "";
  private String ldate = "";
  private String bDate = "";
  private String morningstop = "";
  private String eveningstop = "";
  /**
   * Alarm descriptions joined with ", " and cut to at most 40 characters.
   */
  private String alarms = "";
  /**
   * When false, ssn is blanked right after it is read, so no number reaches the label.
   */
  private boolean prtSsn;
  /**
   * Counts calls to print(), not pages, since only page 0 exists.
   */
  private int pageIndex = 0;
  /**
   * Created once in the constructor and reused by every per-label query.
   */
  DataLink dlink = null;
  /**
   * False only for the call in which pageIndex equals the requested page; it is set back to true
   * at the end of every call.
   */
  private boolean caniprint = true;
  /**
   * Row, 1 to 3, at which the first label goes; any other value draws no label at all.
   */
  private int initRow = 0;
  private String version = "02.26.09.sws";

  /**
   * The whole print job runs during construction. If startIndex is at or past the end of the list,
   * the page prints with no labels. Any exception from the job is printed and swallowed, so the
   * caller gets no sign of failure.
   */
  public stPrintDemoOnly6874(Vector studentVector, int startIndex, Master m, String District, String School, String Year, int InitRow, boolean printSSN) {
    myStuVector = studentVector;
    sidIndex = startIndex;
    master = m;
    // Must exist before job.print(), because print() queries through it for each label.
    dlink = new DataLink(master);
    district = District;
    school = School;
    year = Year;
    initRow = InitRow;
    prtSsn = printSSN;
    // print directly, without a print dialog
    PrinterJob job = PrinterJob.getPrinterJob();
    // Registers this object as the source of page content; the job asks it for pages starting at
    // 0.
    job.setPrintable(this);
    try {
      // Prints with the job's default settings, and the job stops at the first page index for
      // which print() returns NO_SUCH_PAGE.
      job.print();
    } catch (Exception ex) {
      // Failures are only printed to the console.
      ex.printStackTrace();
    }
  }// end of initializer

 /**
  * Draws up to six labels on page 0 and reports every other page as missing, so the job has
  * exactly one page. The per-student fields are shared with get_demographics, which refills them
  * before each label is drawn.
  */
 @Override
 public int print(Graphics g, PageFormat pf, int pi) throws PrinterException {
    int rowShaded = 0;
    int bookMark = 0;
    Color dblue = new Color(204,255,204);
    Color lblue = new Color(230,255,232);
    Color gray = new Color(212,208,200);
    // Ends the job after page 0.
    if(pi > 0){
        return Printable.NO_SUCH_PAGE;
      }
    // pageIndex starts at 0 and goes up after every call. The first call for page 0 therefore
    // draws nothing, and only later calls draw labels. sidIndex and initRow are restored after
    // each drawing call, so every later call draws the same students.
    if(pageIndex == pi) caniprint = false;
    if(caniprint == true){
      // sidIndex and initRow advance while labels are drawn; saving them here lets the reset at
      // the end make every drawing call start from the same student and row.
      int firstSid = sidIndex;
      int firstRow = initRow;
      Graphics2D g2 = (Graphics2D)g;
      // 612 by 792 units is an 8.5 by 11 inch page at Java2D's 72 units per inch.
      g2.setClip(0, 0, 612, 792);
      Color black = Color.black;
      g2.setPaint(black);
      // Every label line is drawn in this 8-point plain Arial.
      Font thisFont = new Font("Arial",Font.PLAIN, 8);
      g2.setFont(thisFont);
      int x = 0;
      int y = 0;
      Font fontBold = new Font("Arial",Font.BOLD, 10);
      Font fontNormal = new Font("Arial",Font.PLAIN,8);
      Font fontNormalSmall = new Font("Arial",Font.PLAIN,6);
      Font bigTot = new Font("Arial", Font.PLAIN, 5);
      // two labels per row, three rows per page; initRow selects the first row to fill
      if(initRow == 1){
          // Same as sidIndex < size(); with 5 IDs, index 4 draws and index 5 skips the label.
          if(myStuVector.size() >= sidIndex+1){
              System.out.println("sidno at 1st label "+myStuVector.elementAt(sidIndex));
            // Refills the shared fields before they are drawn; without it the label would show the
            // previous student.
            get_demographics(myStuVector.elementAt(sidIndex).toString());
            g2.drawString("SIDNO:     "+ sidno,40,80);
            g2.drawString("LSNAME:     "+ lsName,40,90);
            g2.drawString("FSNAME:     "+ fsName,40,100);
            g2.drawString("MSNAME:     "+ msName,40,110);
            g2.drawString("BRTHCRT:  "+ bc +" "+ bState,40,120);
            g2.drawString("SSN:     " + ssn,40,130);
            // The homeroom shares the SSN line, in the second column at x 180.
            g2.drawString("HMRM:  " +hmRm,180,130);
            g2.drawString("STREET:     "+ street1,40,140);
            g2.drawString("STREET2:    "+ street2,40,150);
            g2.drawString("CITY:     "+ city + "  ST:  "+ state + "  ZIP:  "+ zip,40,160);
            g2.drawString("GNAME:     "+ gName+"          HPHONE:  "+ hPhone +"  "+hPhone1+"  "+hPhoneext,40,170);
            g2.drawString("FNAME:     "+ fName+"          GWPHONE:  "+ gwPhone +"  "+gwPhone1+"  "+gwPhoneext,40,180);
            g2.drawString("MNAME:     "+ gmName,40,190);
            g2.drawString("ALRM:  "+ alarms,40,200);
            g2.drawString("MSTOP:  "+ morningstop +"  ESTOP:  "+eveningstop,40,210);
            // The second column at x 180 starts on the SIDNO line with grade, entry, leave, sex
            // and birth date.
            g2.drawString("GRADE:  "+ grade,180,80);
            g2.drawString("ENTRY:  "+ ecode +" "+ edate,180,90);
            g2.drawString("LEAVE:  "+lcode + " " +ldate,180,100);
            g2.drawString("SEX:  "+ gender +"  ETH:  "+ ethnic,180,110);
            g2.drawString("BDATE:  "+bDate,180,120);
            // YR sits between the two columns on the first line.
            g2.drawString("YR:  "+ year,130,80);
              // Moves to the next student only after this label is drawn.
              sidIndex++;
              }// end label 1
              // Right-hand label of row 1, drawn only if another ID remains.
              if(myStuVector.size() >= sidIndex+1){
                  System.out.println("sidno at 2 label "+myStuVector.elementAt(sidIndex));
                get_demographics(myStuVector.elementAt(sidIndex).toString());
                g2.drawString("SIDNO:     "+ sidno,320,80);
                g2.drawString("LSNAME:     "+ lsName,320,90);
                g2.drawString("FSNAME:     "+ fsName,320,100);
                g2.drawString("MSNAME:     "+ msName,320,110);
                g2.drawString("BRTHCRT:  "+ bc +" "+ bState,320,120);
                g2.drawString("SSN:     " + ssn,320,130);
                g2.drawString("HMRM:  " +hmRm,460,130);
                g2.drawString("STREET:     "+ street1,320,140);
                g2.drawString("STREET2:    "+ street2,320,150);
                g2.drawString("CITY:     "+ city + "  ST:  "+ state + "  ZIP:  "+ zip,320,160);
                g2.drawString("GNAME:     "+ gName+"          HPHONE:  "+ hPhone +"  "+hPhone1+"  "+hPhoneext,320,170);
                g2.drawString("FNAME:     "+ fName+"          GWPHONE:  "+ gwPhone +"  "+gwPhone1+"  "+gwPhoneext,320,180);
                g2.drawString("MNAME:     "+ gmName,320,190);
                g2.drawString("ALRM:  "+ alarms,320,200);
                g2.drawString("MSTOP:  "+ morningstop +"  ESTOP:  "+eveningstop,320,210);
                g2.drawString("GRADE:  "+ grade,460,80);
                g2.drawString("ENTRY:  "+ ecode +" "+ edate,460,90);
                g2.drawString("LEAVE:  "+lcode + " " +ldate,460,100);
                g2.drawString("SEX:  "+ gender +"  ETH:  "+ ethnic,460,110);
                g2.drawString("BDATE:  "+bDate,460,120);
                g2.drawString("YR:  "+ year,410,80);
                sidIndex++;
                // initRow advances only after the row's second label, so the row 2 block runs in
                // this same call. If the list runs out after the first label, initRow stays 1 and
                // rows 2 and 3 are skipped.
                initRow++;
                }// end label 2
          }// if initRow == 1
      // Row 2 sits 230 units below row 1, at y 310 to 440. It is reached either from a full row 1
      // or when initRow starts at 2.
      if(initRow == 2){
          if(myStuVector.size() >= sidIndex+1){
              System.out.println("sidno at 3 label "+myStuVector.elementAt(sidIndex));
            // Refills the shared fields for the next student, as for label 1.
            get_demographics(myStuVector.elementAt(sidIndex).toString());
            g2.drawString("SIDNO:     "+ sidno,40,310);
            g2.drawString("LSNAME:     "+ lsName,40,320);
            g2.drawString("FSNAME:     "+ fsName,40,330);
            g2.drawString("MSNAME:     "+ msName,40,340);
            g2.drawString("BRTHCRT:  "+ bc +" "+ bState,40,350);
            g2.drawString("SSN:     " + ssn,40,360);
            g2.drawString("HMRM:  " +hmRm,180,360);
            g2.drawString("STREET:     "+ street1,40,370);
            g2.drawString("STREET2:    "+ street2,40,380);
            g2.drawString("CITY:     "+ city + "  ST:  "+ state + "  ZIP:  "+ zip,40,390);
            g2.drawString("GNAME:     "+ gName+"          HPHONE:  "+ hPhone +"  "+hPhone1+"  "+hPhoneext,40,400);
            g2.drawString("FNAME:     "+ fName+"          GWPHONE:  "+ gwPhone +"  "+gwPhone1+"  "+gwPhoneext,40,410);
            g2.drawString("MNAME:     "+ gmName,40,420);
            g2.drawString("ALRM:  "+ alarms,40,430);
            g2.drawString("MSTOP:  "+ morningstop +"  ESTOP:  "+eveningstop,40,440);
            g2.drawString("GRADE:  "+ grade,180,310);
            g2.drawString("ENTRY:  "+ ecode +" "+ edate,180,320);
            g2.drawString("LEAVE:  "+lcode + " " +ldate,180,330);
            g2.drawString("SEX:  "+ gender +"  ETH:  "+ ethnic,180,340);
            g2.drawString("BDATE:  "+bDate,180,350);
            g2.drawString("YR:  "+ year,130,310);
            sidIndex++;
              }// end label 3
              // Right-hand label of row 2, drawn only if another ID remains.
              if(myStuVector.size() >= sidIndex+1){
                  System.out.println("sidno at 4 label "+myStuVector.elementAt(sidIndex));
                get_demographics(myStuVector.elementAt(sidIndex).toString());
                g2.drawString("SIDNO:     "+ sidno,320,310);
                g2.drawString("LSNAME:     "+ lsName,320,320);
                g2.drawString("FSNAME:     "+ fsName,320,330);
                g2.drawString("MSNAME:     "+ msName,320,340);
                g2.drawString("BRTHCRT:  "+ bc +" "+ bState,320,350);
                g2.drawString("SSN:     " + ssn,320,360);
                g2.drawString("HMRM:  " +hmRm,460,360);
                g2.drawString("STREET:     "+ street1,320,370);
                g2.drawString("STREET2:    "+ street2,320,380);
                g2.drawString("CITY:     "+ city + "  ST:  "+ state + "  ZIP:  "+ zip,320,390);
                g2.drawString("GNAME:     "+ gName+"          HPHONE:  "+ hPhone +"  "+hPhone1+"  "+hPhoneext,320,400);
                g2.drawString("FNAME:     "+ fName+"          GWPHONE:  "+ gwPhone +"  "+gwPhone1+"  "+gwPhoneext,320,410);
                g2.drawString("MNAME:     "+ gmName,320,420);
                g2.drawString("ALRM:  "+ alarms,320,430);
                g2.drawString("MSTOP:  "+ morningstop +"  ESTOP:  "+eveningstop,320,440);
                g2.drawString("GRADE:  "+ grade,460,310);
                g2.drawString("ENTRY:  "+ ecode +" "+ edate,460,320);
                g2.drawString("LEAVE:  "+lcode + " " +ldate,460,330);
                g2.drawString("SEX:  "+ gender +"  ETH:  "+ ethnic,460,340);
                g2.drawString("BDATE:  "+bDate,460,350);
                g2.drawString("YR:  "+ year,410,310);
                sidIndex++;
                // Lets the row 3 block run in this call. Example: 5 IDs, start 2, initRow 1 gives
                // labels for IDs 2 and 3 in row 1 and ID 4 at the left of row 2; label 4 is
                // skipped, and initRow stays 2 so row 3 is skipped.
                initRow++;
                }// end label 4
          }//if    initRow == 2
      // Row 3 is another 230 units down, at y 540 to 670, the last row on the page.
      if(initRow == 3){
          if(myStuVector.size() >= sidIndex+1){
              System.out.println("sidno at 5 label "+myStuVector.elementAt(sidIndex));
            get_demographics(myStuVector.elementAt(sidIndex).toString());
            g2.drawString("SIDNO:     "+ sidno,40,540);
            g2.drawString("LSNAME:     "+ lsName,40,550);
            g2.drawString("FSNAME:     "+ fsName,40,560);
            g2.drawString("MSNAME:     "+ msName,40,570);
            g2.drawString("BRTHCRT:  "+ bc +" "+ bState,40,580);
            g2.drawString("SSN:     " + ssn,40,590);
            g2.drawString("HMRM:     " +hmRm,180,590);
            g2.drawString("STREET:     "+ street1,40,600);
            g2.drawString("STREET2:    "+ street2,40,610);
            g2.drawString("CITY:     "+ city + "  ST:  "+ state + "  ZIP:  "+ zip,40,620);
            g2.drawString("GNAME:     "+ gName+"          HPHONE:  "+ hPhone +"  "+hPhone1+"  "+hPhoneext,40,630);
            g2.drawString("FNAME:     "+ fName+"          GWPHONE:  "+ gwPhone +"  "+gwPhone1+"  "+gwPhoneext,40,640);
            g2.drawString("MNAME:     "+ gmName,40,650);
            g2.drawString("ALRM:  "+ alarms,40,660);
            g2.drawString("MSTOP:  "+ morningstop +"  ESTOP:  "+eveningstop,40,670);
            g2.drawString("GRADE:  "+ grade,180,540);
            g2.drawString("ENTRY:  "+ ecode +" "+ edate,180,550);
            g2.drawString("LEAVE:  "+lcode + " " +ldate,180,560);
            g2.drawString("SEX:  "+ gender +"  ETH:  "+ ethnic,180,570);
            g2.drawString("BDATE:  "+bDate,180,580);
            g2.drawString("YR:  "+ year,130,540);
            sidIndex++;
              }// end label 5
              // Last label on the page. No index or row advance follows, since nothing is drawn
              // after it and both are reset below.
              if(myStuVector.size() >= sidIndex+1){
                  System.out.println("sidno at 6 label "+myStuVector.elementAt(sidIndex));
                get_demographics(myStuVector.elementAt(sidIndex).toString());
                g2.drawString("SIDNO:     "+ sidno,320,540);
                g2.drawString("LSNAME:     "+ lsName,320,550);
                g2.drawString("FSNAME:     "+ fsName,320,560);
                g2.drawString("MSNAME:     "+ msName,320,570);
                g2.drawString("BRTHCRT:  "+ bc +" "+ bState,320,580);
                g2.drawString("SSN:     " + ssn,320,590);
                g2.drawString("HMRM:     " +hmRm,460,590);
                g2.drawString("STREET:     "+ street1,320,600);
                g2.drawString("STREET2:    "+ street2,320,610);
                g2.drawString("CITY:     "+ city + "  ST:  "+ state + "  ZIP:  "+ zip,320,620);
                g2.drawString("GNAME:     "+ gName+"          HPHONE:  "+ hPhone +"  "+hPhone1+"  "+hPhoneext,320,630);
                g2.drawString("FNAME:     "+ fName+"          GWPHONE:  "+ gwPhone +"  "+gwPhone1+"  "+gwPhoneext,320,640);
                g2.drawString("MNAME:     "+ gmName,320,650);
                g2.drawString("ALRM:  "+ alarms,320,660);
                g2.drawString("MSTOP:  "+ morningstop +"  ESTOP:  "+eveningstop,320,670);
                g2.drawString("GRADE:  "+ grade,460,540);
                g2.drawString("ENTRY:  "+ ecode +" "+ edate,460,550);
                g2.drawString("LEAVE:  "+lcode + " " +ldate,460,560);
                g2.drawString("SEX:  "+ gender +"  ETH:  "+ ethnic,460,570);
                g2.drawString("BDATE:  "+bDate,460,580);
                g2.drawString("YR:  "+ year,410,540);
                }// end label 6
          }// if initRow == 3
      // Restores the start values, so a later call for page 0 draws the same students in the same
      // places.
      sidIndex = firstSid;
      initRow = firstRow;
      }//  caniprint == true
      // Re-arms drawing, so every call after the first one draws the labels.
      caniprint = true;
      pageIndex++;
    // Page 0 is always reported as existing, even on a call that drew nothing.
    return Printable.PAGE_EXISTS;
  }//  end of print method
 /*
  * get  the  demographics on this student and put in the fields
  */
 public void get_demographics(String student) {
  // Selects the demographic, contact, enrollment, bus and alarm columns of one student, matched on
  // district, school, year and student ID.
  String sql = "select stsidno, stlname, stfname, stmidname, stssn, stbirthstate,";
  sql += " staddress1, staddress2, stcity, ststate, stzip, stglname, stgfname, stgmidname,";
  sql +=" sthphone, sthphone1, sthphoneext, stgworkph, stgworkph1, stgworkphext, stgrade,";
  sql +=" stffname, stflname, stfmidname, stmfname, stmlname, stmmidname,";
  sql +=" stecode, stedate, stlcode, stldate, stgender, stethnic, sthomeroom, stbirthcert,";
  sql +=" stbirthdate,stmorningbus,steveningbus,stalarm0,stalarm1,stalarm2,stalarm3,";
  sql +=" stalarm4,stalarm5,stalarm6,stalarm7,stalarm8,stalarm9 from stu0001 where";
  // Each value goes through quote() so an embedded single quote does not end the SQL literal.
  sql +=" stdistrict ='"+ quote(district) + "' and stschool ='";
  sql +=quote(school) + "' and styear ='"+quote(year) + "' and stsidno ='"+quote(student)+"'";
  // Blanking first means that a missing row, or one whose reading fails partway, never leaves the
  // previous student's values in the fields.
  clearFields();
  try{
    // The query's result is read only through the first row; any further matching rows are
    // ignored.
    ResultSet rs = dlink.executeQuery(sql,false);
    // first() returns false when no row matched, which leaves every field empty. beforeFirst
    // followed by first lands back on that same first row.
    if(rs.first()){
      rs.beforeFirst();
      rs.first();
      // String.valueOf turns a SQL NULL into the text "null", which the next line maps to "". A
      // column that actually holds the text "null" is blanked the same way.
      sidno = String.valueOf(rs.getString("stsidno")).trim();
      if(sidno.equals("null")) sidno = "";
      lsName = String.valueOf(rs.getString("stlname")).trim();
      if(lsName.equals("null")) lsName = "";
      fsName = String.valueOf(rs.getString("stfname")).trim();
      if(fsName.equals("null")) fsName = "";
      msName = String.valueOf(rs.getString("stmidname")).trim();
      if(msName.equals("null")) msName = "";
      bc = String.valueOf(rs.getString("stbirthcert")).trim();
      if(bc.equals("null")) bc = "";
      ssn = String.valueOf(rs.getString("stssn")).trim();
      if(ssn.equals("null")) ssn ="";
      // Read and then dropped, so the SSN flag hides the number whatever the column holds.
      if(prtSsn == false) ssn = "";
      bState = String.valueOf(rs.getString("stbirthstate")).trim();
      if(bState.equals("null")) bState = "";
      hmRm = String.valueOf(rs.getString("sthomeroom")).trim();
      if(hmRm.equals("null")) hmRm = "";
      street1 = String.valueOf(rs.getString("staddress1")).trim();
      if(street1.equals("null")) street1 = "";
      street2 = String.valueOf(rs.getString("staddress2")).trim();
      if(street2.equals("null")) street2 = "";
      city = String.valueOf(rs.getString("stcity")).trim();
      if(city.equals("null")) city = "";
      state = String.valueOf(rs.getString("ststate")).trim();
      if(state.equals("null")) state = "";
      zip = String.valueOf(rs.getString("stzip")).trim();
      if(zip.equals("null")) zip = "";
      // Guardian, father and mother names go into locals; only one set is copied to the fields
      // below.
      String guardLname = String.valueOf(rs.getString("stglname")).trim();
      if(guardLname.equals("null")) guardLname = "";
      String guardFname = String.valueOf(rs.getString("stgfname")).trim();
      if(guardFname.equals("null")) guardFname = "";
      String guardMidname = String.valueOf(rs.getString("stgmidname")).trim();
      if(guardMidname.equals("null")) guardMidname = "";
      String fatherLname = String.valueOf(rs.getString("stflname")).trim();
      if(fatherLname.equals("null")) fatherLname = "";
      String fatherFname = String.valueOf(rs.getString("stffname")).trim();
      if(fatherFname.equals("null")) fatherFname = "";
      String fatherMidname = String.valueOf(rs.getString("stfmidname")).trim();
      if(fatherMidname.equals("null")) fatherMidname = "";
      String motherLname = String.valueOf(rs.getString("stmlname")).trim();
      if(motherLname.equals("null")) motherLname = "";
      String motherFname = String.valueOf(rs.getString("stmfname")).trim();
      if(motherFname.equals("null")) motherFname = "";
      String motherMidname = String.valueOf(rs.getString("stmmidname")).trim();
      if(motherMidname.equals("null")) motherMidname = "";
      // The choice depends on last names only. Example: guardian last name empty and father last
      // name present gives the father's three names, even if the guardian has a first name.
      if(guardLname.equals("") == false){
        gName = guardLname;
        fName = guardFname;
        gmName = guardMidname;
      }
      else if (fatherLname.equals("") == false){
        gName = fatherLname;
        fName = fatherFname;
        gmName = fatherMidname;
      }
      else if(motherLname.equals("") == false){
        gName = motherLname;
        fName = motherFname;
        gmName = motherMidname;
      }
      else{
        gName = "";
        fName = "";
        gmName = "";
      }
     // Phone fields are each cleaned the same way and printed side by side on the label.
     hPhone = String.valueOf(rs.getString("sthphone")).trim();
     if(hPhone.equals("null")) hPhone = "";
     hPhone1 = String.valueOf(rs.getString("sthphone1")).trim();
     if(hPhone1.equals("null")) hPhone1 = "";
     hPhoneext = String.valueOf(rs.getString("sthphoneext")).trim();
     if(hPhoneext.equals("null")) hPhoneext = "";
     gwPhone = String.valueOf(rs.getString("stgworkph")).trim();
      if(gwPhone.equals("null")) gwPhone = "";
      gwPhone1 = String.valueOf(rs.getString("stgworkph1")).trim();
       if(gwPhone1.equals("null")) gwPhone1 = "";
       gwPhoneext = String.valueOf(rs.getString("stgworkphext")).trim();
        if(gwPhoneext.equals("null")) gwPhoneext = "";
        grade = String.valueOf(rs.getString("stgrade")).trim();
        if(grade.equals("null")) grade = "";
        ecode = String.valueOf(rs.getString("stecode")).trim();
        if(ecode.equals("null")) ecode = "";
        lcode = String.valueOf(rs.getString("stlcode")).trim();
        if(lcode.equals("null")) lcode = "";
    gender = String.valueOf(rs.getString("stgender")).trim();
      if(gender.equals("null")) gender = "";
      ethnic = String.valueOf(rs.getString("stethnic")).trim();
      if(ethnic.equals("null")) ethnic = "";
      edate = String.valueOf(rs.getString("stedate")).trim();
      if(edate.equals("null")) edate = "";
      ldate = String.valueOf(rs.getString("stldate")).trim();
      if(ldate.equals("null")) ldate = "";
      bDate = String.valueOf(rs.getString("stbirthdate")).trim();
      if(bDate.equals("null")) bDate = "";
      morningstop = String.valueOf(rs.getString("stmorningbus")).trim();
      if(morningstop.equals("null")) morningstop = "";
      eveningstop = String.valueOf(rs.getString("steveningbus")).trim();
      if(eveningstop.equals("null"))eveningstop = "";
      // Each of the ten alarm codes is cleaned, then looked up only if non-empty; a code with no
      // matching entry becomes "" and is left out below.
      String alarm0 = String.valueOf(rs.getString("stalarm0")).trim();
      if(alarm0.equals("null"))alarm0= "";
      if(alarm0.equals("") == false) alarm0 = get_alarmDesc(alarm0);
      String alarm1 = String.valueOf(rs.getString("stalarm1")).trim();
      if(alarm1.equals("null"))alarm1= "";
      if(alarm1.equals("") == false) alarm1 = get_alarmDesc(alarm1);
      String alarm2 = String.valueOf(rs.getString("stalarm2")).trim();
      if(alarm2.equals("null"))alarm2= "";
      if(alarm2.equals("") == false) alarm2 = get_alarmDesc(alarm2);
      String alarm3 = String.valueOf(rs.getString("stalarm3")).trim();
      if(alarm3.equals("null"))alarm3= "";
      if(alarm3.equals("") == false) alarm3 = get_alarmDesc(alarm3);
      String alarm4 = String.valueOf(rs.getString("stalarm4")).trim();
      if(alarm4.equals("null"))alarm4= "";
      if(alarm4.equals("") == false) alarm4 = get_alarmDesc(alarm4);
      String alarm5 = String.valueOf(rs.getString("stalarm5")).trim();
      if(alarm5.equals("null"))alarm5= "";
      if(alarm5.equals("") == false) alarm5 = get_alarmDesc(alarm5);
      String alarm6 = String.valueOf(rs.getString("stalarm6")).trim();
      if(alarm6.equals("null"))alarm6= "";
      if(alarm6.equals("") == false) alarm6 = get_alarmDesc(alarm6);
      String alarm7 = String.valueOf(rs.getString("stalarm7")).trim();
      if(alarm7.equals("null"))alarm7= "";
      if(alarm7.equals("") == false) alarm7 = get_alarmDesc(alarm7);
      String alarm8 = String.valueOf(rs.getString("stalarm8")).trim();
      if(alarm8.equals("null"))alarm8= "";
      if(alarm8.equals("") == false) alarm8 = get_alarmDesc(alarm8);
      String alarm9 = String.valueOf(rs.getString("stalarm9")).trim();
      if(alarm9.equals("null"))alarm9= "";
      if(alarm9.equals("") == false) alarm9 = get_alarmDesc(alarm9);
      // Joins the non-empty descriptions in column order, with ", " only between items. Example:
      // alarm1 "A" and alarm3 "B", others empty, gives "A, B".
      alarms = "";
      alarms += alarm0;
      if(alarm1.equals("") == false){
        if(alarms.equals("") == false) alarms += ", "+alarm1;
        else alarms += alarm1;
      }
      if(alarm2.equals("") == false){
        if(alarms.equals("") == false) alarms += ", "+alarm2;
        else alarms += alarm2;
      }
      if(alarm3.equals("") == false){
        if(alarms.equals("") == false) alarms += ", "+alarm3;
        else alarms += alarm3;
      }
      if(alarm4.equals("") == false){
        if(alarms.equals("") == false) alarms += ", "+alarm4;
        else alarms += alarm4;
      }
      if(alarm5.equals("") == false){
        if(alarms.equals("") == false) alarms += ", "+alarm5;
        else alarms += alarm5;
      }
      if(alarm6.equals("") == false){
        if(alarms.equals("") == false) alarms += ", "+alarm6;
        else alarms += alarm6;
      }
      if(alarm7.equals("") == false){
        if(alarms.equals("") == false) alarms += ", "+alarm7;
        else alarms += alarm7;
      }
      if(alarm8.equals("") == false){
        if(alarms.equals("") == false) alarms += ", "+alarm8;
        else alarms += alarm8;
      }
      if(alarm9.equals("") == false){
        if(alarms.equals("") == false) alarms += ", "+alarm9;
        else alarms += alarm9;
      }
      // Keeps the alarm line at most 40 characters wide so it fits the label.
      if(alarms.length() > 40) alarms = alarms.substring(0,40);
    }
    // Reached whether or not a row was found, but skipped when a SQLException is thrown.
    rs.close();
  }
  catch(SQLException sqle){
    // On a query or read error the label still prints, with all fields blank.
    System.out.println("get_demo "+sqle);
    clearFields();
  }
}

 // empties every field that get_demographics fills
 private void clearFields(){
   // Must list every field get_demographics sets; a field left out here would carry one student's
   // value onto the next label.
   sidno = lsName = fsName = msName = bc = ssn = bState = hmRm = street1 = street2 = "";
   city = state = zip = gName = hPhone = hPhone1 = hPhoneext = fName = gwPhone = gwPhone1 = "";
   gwPhoneext = gmName = grade = ecode = lcode = gender = ethnic = edate = ldate = bDate = "";
   morningstop = eveningstop = alarms = "";
 }

 // doubles single quotes so the value stays inside its SQL string literal
 private static String quote(String value){
   // Null passes through unchanged; otherwise "O'Neil" becomes "O''Neil".
   return value == null ? null : value.replace("'", "''");
 }

 /**
  * Returns the entry of the "alarms" list whose first two characters equal code, or "" when none
  * match. The list is loaded again on every call, so a student with ten alarms causes ten loads.
  */
 private String get_alarmDesc(String code){
   String alarm = "";
   manualReader boxLoader = new manualReader();
   Vector alarmV = boxLoader.getVector("alarms");
   // Starts at index 1, so element 0 is never compared.
   for(int i = 1;i < alarmV.size();i++){
     String value = String.valueOf(alarmV.elementAt(i));
     // Only a two-character code can ever match. Every entry from index 1 must be at least two
     // characters long, because substring(0,2) is taken on each entry until a match is found.
     if(value.substring(0,2).equals(code)){
       // The whole entry is returned, code prefix included, so the label shows the code along with
       // its text.
       return value;
     }
   }
// An unmatched code yields "", which the joining in get_demographics skips.
return alarm;
}


}// end stPrintDemoOnly6874 class
