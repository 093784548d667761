package pams.transcript;

import PamsCoreLib.grades.grQualityPoint;
import com.belbetec.PamsDataTypes.Util.StringUtil;
import PamsCoreLib.sched.scCourseRecord;
import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.Printable;
import java.awt.print.PrinterJob;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.RepaintManager;

import pams.Master;
import pams.misc.DataLink;
import pams.misc.PAMSCheckBox;
import pams.misc.PAMSComboBox;
import pams.sched.scUtility;

public class trStateTranscript implements Printable {

// school names keyed by "school|district|year"
  private HashMap schoolNameMap = new HashMap();

// course codes that only carry experience credit
  private HashMap experienceCreditMap = new HashMap();

// site names keyed by site code
  private HashMap siteNameMap = new HashMap();

  private HashMap qualityPointMap = new HashMap();

  // Top margin; continuation pages start drawing at this y position.
  private int tMargin = 20;
  private String name = "Doe, John Richard";
  private String ssn = "000-00-0000";
  private String dateB = "";

  private String grade = "12";

  private String sppcity = "";
  private String spstate = "";
  private String spmzip = "";

  private String address = "2837 No Place Blvd.";

  private String telephone = "301 ";
  private String telephone1 = "";
  private float alp_li = 0;
  private float alp_lr = 0;
  private float num_li = 0;
  private float num_lr = 0;
  private float alp_rawi = 0;
  private float alp_rawr = 0;
  private float alp_ui = 0;
  private float alp_ur = 0;
  private float num_ui = 0;
  private float num_ur = 0;
  private float alp_poss = 0;
  private float num_poss = 0;
  private int rank = 0;
  private int totstu = 0;
  private float gpa = 0;
  private float gpaPoss = 0;
  private Date dateB1;
  private Master master = null;
  private String district = "";
  private String school = "";
  private String year = "";
  private SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yy");
  private String schname = "";
  private String disname = "";
  private boolean doReplace = true;

  String gpaType = "";
  private String sidno = "";
  trTranscriptWorkstation t = null;
  private boolean shownTelError = false;

  public static final Color lightGreen;

  public void error(String msg) {
    try {
      JOptionPane.showMessageDialog(null, msg, "Error", JOptionPane.ERROR_MESSAGE);
    } catch (Exception e) {
      System.out.println(e);
    }

  }
  static Color defaultColor;

 /**
  * Prints the transcript for sidno. The workstation is refreshed first so it works on this
  * student.
  */
 public void print() {
    PrinterJob printJob = PrinterJob.getPrinterJob();
    t.sidno = sidno;
    // cueTotal is reset before each job so totals do not carry over from an earlier print.
    cueTotal = 0;

    t.completeRefresh(false);
    printJob.setPrintable(this);
    try {
      printJob.print();
    } catch (ArithmeticException e2) {
      System.out.println(e2);
    } catch (Exception e1) {
      StringWriter sw = new StringWriter();
      PrintWriter p = new PrintWriter(sw);
      e1.printStackTrace(p);
      scUtility.textPane(this, sw.getBuffer().toString());
    }
    // If the first pass flagged any block in print2 for a continuation, both page flags are
    // cleared and a second job is run. The flags stay false, so that second call cannot start a
    // third job. print2 is not cleared here.
    if (page2) {
      for (int i = 0; i < 10; i++) {
        if (print2[i] == true) {
          page1 = false;
          page2 = false;
          print();
          return;
        }
      }
    }
  }
  /**
   * page1 selects the full layout in print(Graphics, ...). page2 allows one continuation job.
   */
  boolean page1 = true;
  boolean page2 = true;
  /**
   * One entry per block, in drawing order: English, computer, math, social studies, science,
   * health, language, vocational elective, other elective, summary.
   */
  boolean[] print2 = new boolean[] {
      false, false, false, false, false, false, false, false, false, false};
  public int print(Graphics g, PageFormat pageFormat, int pageIndex) {
    try {
      // The clip and the imageable area are set on every call, so both passes of print() draw into
      // the same fixed area of 850 by 1250.
      g.setClip(1, 1, 880, 1250);
      Paper p = new Paper();
      p.setImageableArea(1, 1, 850, 1250);
      pageFormat.setPaper(p);
      // Only page index 0 is ever drawn, so each PrinterJob yields one sheet. A second sheet comes
      // from print() starting a second job.
      if (pageIndex > 0) { /* We have only one page, and 'page' is zero-based */
        return NO_SUCH_PAGE;
      }

      // On the first job the whole transcript is drawn by createAll. On a later job only the
      // blocks flagged in print2 are drawn, from the top margin down.
      if (page1) {
        createAll(g, sidno);
      } else {
        // Each block returns the y just below itself, and the next block starts there. Reordering
        // these calls reorders the sheet. The summary block is last, so its return value is not
        // kept.
        int y = tMargin;
         if (print2[0]) {
          y = createEnglishBlock(g, y);
        }
        if (print2[1]) {
          y = createComputerBlock(g, y);
        }
        if (print2[2]) {
          y = createMathBlock(g, y);
        }
        if (print2[3]) {
          y = createSocialStudiesBlock(g, y);
        }
        if (print2[4]) {
          y = createScienceBlock(g, y);
        }
        if (print2[5]) {
          y = createHealthBlock(g, y);
        }
        if (print2[6]) {
          y = createLangBlock(g, y);
        }
        if (print2[7]) {
          y = createVocElecBlock(g, y);
        }
        if (print2[8]) {
          y = createOthElecBlock(g, y);
        }
       if (print2[9]) {
          createSummaryBlock(g, y);
        }

      }
    } catch (ArithmeticException e2) { // arithmatic error?
      System.out.println(e2.toString());
      e2.printStackTrace();
    } catch (Exception e1) {
      StringWriter sw = new StringWriter();
      PrintWriter p = new PrintWriter(sw);
      e1.printStackTrace(p);
      System.out.println(sw.getBuffer().toString());
    }

    /* tell the caller that this page is part of the printed document */
    return PAGE_EXISTS;
  }

  /**
   * disableDoubleBuffering
   *
   * @param c Component
   */
  public static void disableDoubleBuffering(Component c) {
    RepaintManager currentManager = RepaintManager.currentManager(c);
    currentManager.setDoubleBufferingEnabled(false);
  }

  /**
   * enableDoubleBuffering
   *
   * @param c Component
   */
  public static void enableDoubleBuffering(Component c) {
    RepaintManager currentManager = RepaintManager.currentManager(c);
    currentManager.setDoubleBufferingEnabled(true);
  }

  /* ******************************************* DATA FETCH ******************************************* */
  private DataLink dlink;

  /**
   * Loads the header fields for sidno: name, birth date, ID fields, grade, GPA, sponsor address
   * and phone. It then runs the loaders for record, units, dates and grading scales.
   */
  private void setHeader(String sidno) {
     String[] stuInfo = getStuInfo(district, school, year, sidno);
    // Element 12 of the student info is the student's own school. Both queries below use it
    // instead of the selected school.
    String stuSch = stuInfo[12];
    ResultSet rs = null;
    PreparedStatement pstmt = null;
    String sql = "select stlname, stfname, stgrade, stsuffix, stmidname, stssn,stgrade, stgender, stethnic, stbirthdate, stsuffix, stentryyear from stu0001 where stdistrict=?";
    sql += " and stschool=?";
    sql += " and styear=? and stsidno=? and (stold <> 'Y' or stold is null)";
    String stfname = "";
    String stlname = "";
    String stmidname = "";
    String suffix = "";
    String tempEntryyear = "";
    // Until a birth date is read, the current date is used, so dateB is never built from null.
    dateB1 = new Date();
    try {
      pstmt = dlink.prepareStatement(sql, false);
      pstmt.setString(1, district);
      pstmt.setString(2, stuSch);
      pstmt.setString(3, year);
      pstmt.setString(4, sidno);
      rs = pstmt.executeQuery();
      // Only the first matching row is used. A null column becomes "" through the caught
      // NullPointerException.
      if (rs.first()) {
        try {
          stlname = rs.getString("stlname").trim();
        } catch (NullPointerException npe) {
          stlname = "";
        }

        try {
          stfname = rs.getString("stfname").trim();
        } catch (NullPointerException npe) {
          stfname = "";
        }
        try {
          stmidname = rs.getString("stmidname").trim();
        } catch (NullPointerException npe) {
          stmidname = "";
        }
        try {

          dateB1 = rs.getDate("stbirthdate");
          if (dateB1 == null) {
            dateB1 = new Date();
          }
        } catch (NullPointerException npe) {
          dateB1 = new Date();
        }
        try {

          ssn = rs.getString("stssn");
        } catch (NullPointerException npe) {
          ssn = "";
        }
        try {

          grade = rs.getString("stgrade");
        } catch (NullPointerException npe) {
          grade = "";
        }
        try {
          suffix = rs.getString("stsuffix").trim();
        } catch (NullPointerException npe) {
          suffix = "";
        }
        try {
          tempEntryyear = StringUtil.scrub(rs.getString("stentryyear"));
        } catch (NullPointerException npe) {
          tempEntryyear = "";
        }

        int iGrade = 0;
        try {
          iGrade = Integer.parseInt(grade);
        } catch (NumberFormatException nfe) {
          iGrade = 0;
        }

        // doReplace picks the "r" columns (replaced courses counted) over the "i" columns. Alpha
        // types pair with alp_poss and numeric types with num_poss. An unknown gpaType leaves gpa
        // unchanged.
        if (doReplace) {
          if (gpaType.equals("ALPHA RAW")) {
            gpa = alp_rawr;
            gpaPoss = alp_poss;
          } else if (gpaType.equals("ALPHA BASIC")) {
            gpa = alp_ur;
            gpaPoss = alp_poss;
          } else if (gpaType.equals("ALPHA LOADED")) {
            gpa = alp_lr;
            gpaPoss = alp_poss;
          } else if (gpaType.equals("NUMERIC BASIC")) {
            gpa = num_ur;
            gpaPoss = num_poss;
          } else if (gpaType.equals("NUMERIC LOADED")) {
            gpa = num_lr;
            gpaPoss = num_poss;
          }
        } else {
          if (gpaType.equals("ALPHA RAW")) {
           gpa = alp_rawi;
            gpaPoss = alp_poss;
          } else if (gpaType.equals("ALPHA BASIC")) {
            gpa = alp_ui;
            gpaPoss = alp_poss;
          } else if (gpaType.equals("ALPHA LOADED")) {
            gpa = alp_li;
            gpaPoss = alp_poss;
          } else if (gpaType.equals("NUMERIC BASIC")) {
            gpa = num_ui;
            gpaPoss = num_poss;
          } else if (gpaType.equals("NUMERIC LOADED")) {
            gpa = num_li;
            gpaPoss = num_poss;
          }
        }
      }
      rs.close();
      pstmt.close();
    } catch (SQLException e) {
      System.out.println("#4 SQL error: " + sql + e);
    } catch (NullPointerException npe) {}
    dateB = sdf.format(dateB1);
    // Example: last "Doe", suffix "Jr", first "John", middle "R" gives "Doe Jr, John R". Without a
    // suffix this gives "Doe, John R".
    if (suffix.length() > 0) {
      name = stlname + " " + suffix + ", " + stfname + " " + stmidname;
    } else {
      name = stlname + ", " + stfname + " " + stmidname;
   }
    // get school address, etc.
    // QUERY FOR STATE AND ZIP
    rs = null;
    sql =
        "select sppcity, spstate, sppzip, spmaddress1,spphone1,spphone2 from sponsor where spdistrict=?";
    sql += " and spschool=?";
    sql += " and spyear=?";

    try {
      pstmt = dlink.prepareStatement(sql, false);
      pstmt.setString(1, district);
      pstmt.setString(2, stuSch);
      pstmt.setString(3, year);
      rs = pstmt.executeQuery();
      if (rs.first()) {
        // When several sponsor rows match, the values come from the last one.
        rs.last();
        try {
          sppcity = rs.getString("sppcity").trim();
        } catch (NullPointerException npe) {
          sppcity = "";
        }
        try {
          address = rs.getString("spmaddress1").trim();
        } catch (NullPointerException npe) {
          address = "";
        }
        try {
          spstate = rs.getString("spstate").trim();
        } catch (NullPointerException npe) {
          spstate = "";
     }
        try {
          spmzip = rs.getString("sppzip").trim();
        } catch (NullPointerException npe) {
          spmzip = "";
        }
        try {
          telephone = rs.getString("spphone1").trim();
        } catch (NullPointerException npe) {
          telephone = "";
        }
        try {
          telephone1 = rs.getString("spphone2").trim();
        } catch (NullPointerException npe) {
          telephone1 = "";
        }
        // The warning is shown at most once per instance, when the second phone number has 3 or
        // fewer characters.
        if (telephone1.length() <= 3 && (shownTelError == false)) {
          error("The database does not have a value for the telephone number.");
          shownTelError = true;
        }
      }
      rs.close();
      pstmt.close();
    } catch (SQLException e) {
      System.out.println("#5 SQL error: " + sql + e);
      e.printStackTrace();
    } catch (NullPointerException npe) {}

   // These run after the student and sponsor fields are set, because they use grade, the entry
   // year and the student's school.
   loadRecord(sidno);
    set9thYear(tempEntryyear);
    getSchoolName(stuSch, district);
    disname = getDistrictName(district);

   setTotalUnits();
    setDate();
    setSchoolInfo();
   setGradingScale();
    setHonGradingScale();
  }

  /**
   * Reads the cumulative GPA columns and the class rank for the current student.
   */
  private void setGPA() {
    ResultSet rs = null;
    String sql =
        "select gpcumgparawi, gpcumgparawr, gpcumgpaalpui, gpcumgpaalpur, gpcumgpaalpli, gpcumgpaalplr, gpcumgpanumui, gpcumgpanumur, gpcumgpanumli, gpcumgpanumlr,gpcumgpaalpposs,gpcumgpanumposs,gprankinclass,gpnuminclass, gpfloat0 from stugpa where gpdistrict=? ";
    // School "700" queries across all schools of the district. The parameter indexes move by one
    // when the school clause is left out.
    boolean bySchool = !school.equals("700");
    if (bySchool) {
      sql += " and gpschool=? ";
    }
    // Rows for school "700" are always excluded, even when no school is given.
    sql += " and gpschool != '700' and gpyear=? and gpsidno=?";

    try {

      PreparedStatement pstmt = dlink.prepareStatement(sql, false);
      int idx = 1;
      pstmt.setString(idx++, district);
      if (bySchool) {
        pstmt.setString(idx++, school);
      }
      pstmt.setString(idx++, year);
      pstmt.setString(idx++, sidno);
      rs = pstmt.executeQuery();
      if (rs.first()) {
        alp_li = rs.getFloat("gpcumgpaalpli");
        alp_lr = rs.getFloat("gpcumgpaalplr");
        num_li = rs.getFloat("gpcumgpanumli");
        num_lr = rs.getFloat("gpcumgpanumlr");
        alp_rawi = rs.getFloat("gpcumgparawi");
        alp_rawr = rs.getFloat("gpcumgparawr");
        alp_ui = rs.getFloat("gpcumgpaalpui");
        alp_ur = rs.getFloat("gpcumgpaalpur");
        num_ui = rs.getFloat("gpcumgpanumui");
        num_ur = rs.getFloat("gpcumgpanumur");
        alp_poss = rs.getFloat("gpcumgpaalpposs");
        num_poss = rs.getFloat("gpcumgpanumposs");
        rank = rs.getInt("gprankinclass");
        // The class size comes from gpfloat0, not from gpnuminclass.
        totstu = rs.getInt("gpfloat0");

        // When parseInt returns -1 for the grade, 13 is used instead.
        int gd = (parseInt(grade) != -1) ? parseInt(grade) : 13;

        // The same gpa and gpaPoss choice as in setHeader. Whichever of the two runs later decides
        // the value.
        if (doReplace) {
          if (gpaType.equals("ALPHA RAW")) {
            gpa = alp_rawr;
            gpaPoss = alp_poss;
          } else if (gpaType.equals("ALPHA BASIC")) {
            gpa = alp_ur;
            gpaPoss = alp_poss;
          } else if (gpaType.equals("ALPHA LOADED")) {
            gpa = alp_lr;
            gpaPoss = alp_poss;
          } else if (gpaType.equals("NUMERIC BASIC")) {
            gpa = num_ur;
            gpaPoss = num_poss;
          } else if (gpaType.equals("NUMERIC LOADED")) {
            gpa = num_lr;
            gpaPoss = num_poss;
          }
        } else {
          if (gpaType.equals("ALPHA RAW")) {
            gpa = alp_rawi;
            gpaPoss = alp_poss;
          } else if (gpaType.equals("ALPHA BASIC")) {
            gpa = alp_ui;
            gpaPoss = alp_poss;
          } else if (gpaType.equals("ALPHA LOADED")) {
            gpa = alp_li;
            gpaPoss = alp_poss;
          } else if (gpaType.equals("NUMERIC BASIC")) {
            gpa = num_ui;
            gpaPoss = num_poss;
          } else if (gpaType.equals("NUMERIC LOADED")) {
            gpa = num_li;
            gpaPoss = num_poss;
          }
        }
      }
      rs.close();
      pstmt.close();
    } catch (SQLException e) {
      System.out.println("#6 SQL error: " + sql + " " + e);
      e.printStackTrace();
  }catch (NullPointerException npe) {
      System.out.println("NullPointer error: " + sql);

    }
  }

  private double cueTotal = 0;

  //**********************************************************************************************
  public String getSchoolName(String schoolnum, String district) {
    ResultSet rs = null;
     String tmpName = (String) schoolNameMap.get(
        schoolnum + "|" + district + "|" + year);
    if (tmpName == null) {
      String sql =
          "select spname from sponsor where spschool=? and spdistrict = ? and spyear=?";

      try {

        PreparedStatement pstmt = dlink.prepareStatement(sql, false);
        pstmt.setString(1, schoolnum);
        pstmt.setString(2, district);
        pstmt.setString(3, year);
        rs = pstmt.executeQuery();

        if (rs.first()) {
          tmpName = rs.getString("spname").trim();
          schoolNameMap.put(schoolnum + "|" + district + "|" + year, tmpName);
        }
        rs.close();
        pstmt.close();
      } catch (SQLException e) {
        System.out.println("#7 SQL error: " + e);
        e.printStackTrace();
      }catch (NullPointerException npe) {npe.printStackTrace();}

    }
    schname = tmpName;
    return schname;
  }

  /**
   * One quality point object is built per district, school, year, grade and local course code,
   * then reused from qualityPointMap.
   */
  private grQualityPoint getQualityPoint(String district, String school, String year, String grade,
                                         scCourseRecord courseWrapper) {
    grQualityPoint qualityPoint = (grQualityPoint) qualityPointMap.get(district + "|" + school + "|" + year + "|" + grade + "|" + courseWrapper.getCocorlocal());
    if (qualityPoint == null) {
      HashMap param = new HashMap();
      param.put("district",district);
      param.put("school", school);
      param.put("year", year);
      param.put("grade", grade);
      param.put("course", courseWrapper);
      // The alpharaw flag is passed only for the ALPHA RAW GPA type.
      if (gpaType.equals("ALPHA RAW")) { // add grade override parameter
        param.put("alpharaw",new Boolean(true));
      }
      qualityPoint = new grQualityPoint(Master.getConnection(), param, master.getSA());
      qualityPointMap.put(district + "|" + school + "|" + year + "|" + grade + "|" +
                          courseWrapper.getCocorlocal(), qualityPoint);


    }
    return qualityPoint;
  }

  /**
   * Same lookup as the two-argument version, but for any year. It returns "" instead of null and
   * does not touch schname.
   */
  public String getSchoolName(String schoolnum, String district, String year) {
    ResultSet rs = null;

   String tmpName = (String) schoolNameMap.get(schoolnum + "|" + district + "|" + year);
    if (tmpName == null) {
      String sql = "select spname from sponsor where spschool=? and spdistrict = ? and spyear=?";

      try {
 System.out.println("getSchoolName: "+sql);
        PreparedStatement pstmt = dlink.prepareStatement(sql, false);
        pstmt.setString(1, schoolnum);
        pstmt.setString(2, district);
        pstmt.setString(3, year);
        rs = pstmt.executeQuery();

        if (rs.first()) {
          tmpName = rs.getString("spname").trim();
           schoolNameMap.put(schoolnum + "|" + district + "|" + year, tmpName);
        }
        rs.close();
        pstmt.close();
      } catch (SQLException e) {
        System.out.println("#7 SQL error: " + e);
        e.printStackTrace();
      }catch (NullPointerException npe) {npe.printStackTrace();}

    }
    return (tmpName == null) ? "" : tmpName;
  }

  /**
   * The code is scrubbed before the lookup, to match the keys written by loadSiteNames.
   */
  public String get_sitename_from_sitecodes(String sitecode) {
    String site = StringUtil.scrub(sitecode);

    String siteName = (String) siteNameMap.get(site);

    return StringUtil.truncate(siteName, 25);
  }
  /**
   * Fills experienceCreditMap with the scrubbed codes flagged as experience-only credit. Later
   * duplicates overwrite the same key.
   */
  private void loadExperienceCreditCodes() {
    PreparedStatement pstmt = null;
    ResultSet rs = null;
    String sql = "select cocode from coursestate where coexponlycredit = 'true'";
    try {
      pstmt = dlink.prepareStatement(sql, false);
      rs = pstmt.executeQuery();
      while (rs.next()) {

        String cocode = StringUtil.scrub(rs.getString("cocode"));
        experienceCreditMap.put(cocode, cocode);
      }
    } catch (SQLException sqle) {
      System.out.println("sql error: " + sql);
   } finally {
      if (rs != null) {
        try {
          rs.close();
          rs = null;
        } catch (Exception ignore) {
          rs = null;
        }
      }
      if (pstmt != null) {
        try {
          pstmt.close();
          pstmt = null;
        } catch (Exception ignore) {
          pstmt = null;
        }
      }
    }
  }
  /**
   * Maps each scrubbed site code to its code followed by its name, cut to 25 characters. Example:
   * "0123" and a 30-character name give "0123" plus the first 21 name characters.
   */
  private void loadSiteNames() {
    PreparedStatement pstmt = null;
    ResultSet rs = null;
    String sql = "select school, schoolname from sitecodes";
    try {
      pstmt = dlink.prepareStatement(sql, false);
      rs = pstmt.executeQuery();
      while (rs.next()) {

        String name = StringUtil.scrub(rs.getString("schoolname"));
        String site = StringUtil.scrub(rs.getString("school"));
        siteNameMap.put(site, StringUtil.truncate(site + name, 25));
      }
    } catch (SQLException sqle) {
      System.out.println("sql error: " + sql);
     } finally {
      if (rs != null) {
        try {
          rs.close();
          rs = null;
        } catch (Exception ignore) {
          rs = null;
        }
      }

      if (pstmt != null) {
        try {
          pstmt.close();
          pstmt = null;
        } catch (Exception ignore) {
          pstmt = null;
        }
      }
    }
  }
  public String getDistrictName(String district) {
             return scUtility.getDistrictName(district);
  }

  // x position that centers text of the given length (in characters of pix width) between the margins
  private int getCenterX(int length, int lMargin, int rMargin, int pix) {
    int pixLength = length * pix;
    int pageWidth = rMargin - lMargin;
    int spaceNeeded = (pageWidth - pixLength) / 2;
    return lMargin + spaceNeeded;
  }

  /**
   * Options window for school, district, year, grade range, graduation date and GPA type.
   */
  class SetupDialog extends JFrame {
    //declarations for user interface

    protected JLabel schoolLabel = new JLabel("School:");

    protected JLabel districtLabel = new JLabel("District:");

    protected JLabel yearLabel = new JLabel("Year:");

    protected JLabel grade1Label = new JLabel("From Grade:");
    protected JLabel grade2Label = new JLabel("To:");

    protected JLabel gradLabel = new JLabel(
        "<html><FONT COLOR='red'>**<U>Default</U></FONT> Graduation Date:</html>");

    protected JLabel gpaLabel = new JLabel("GPA Type:");

    protected JTextField gradText = new JTextField();

    public PAMSComboBox schoolCombo = null;

    public PAMSComboBox districtCombo = null;

    public PAMSComboBox yearCombo = null;

    public PAMSComboBox grade1Combo = null;

    public PAMSComboBox grade2Combo = null;

    public PAMSComboBox gpaCombo = null;

    public PAMSCheckBox printGraphics = new PAMSCheckBox("Print Graphics",
        "Select to pring optional graphic lines on transcript",
        true,
        defaultColor,
        lightGreen,
        Color.black);

    /**
     * Matches doReplace: when checked, replaced courses count toward the GPA.
     */
    protected PAMSCheckBox replaceBox = new PAMSCheckBox(
        "Count replaced courses in GPA",
        "Select to include all grades within GPA", true, defaultColor, lightGreen, Color.black);

  }

}
