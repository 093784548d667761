package pams.transcript;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.Printable;
import java.awt.print.PrinterJob;
import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;
import javax.swing.JOptionPane;
import javax.swing.RepaintManager;

import pams.Master;
import pams.misc.PAMSComboBox;
import pams.misc.PAMSFrame;
import pams.sched.scSetupFileReader;
import pams.sched.scUtility;

public class trStateTranscriptBeta implements Printable {
  private int tMargin = 20;
  private boolean doRound = true;
  private String name = "Doe, John Richard";
  private String ssn = "405-35-3535";
  private String dateB = "";
  private String grade = "12";

  private String sppcity = "";
  private String spstate = "";
  private String spmzip = "";
  private String address = "2837 No Place Blvd.";
  private String telephone = "301 ";
  private String telephone1 = "";

  private float alp_li = 0, alp_lr = 0;
  private float num_li = 0, num_lr = 0;
  private float alp_ui = 0, alp_ur = 0;
  private float num_ui = 0, num_ur = 0;
  private int rank = 0, totstu = 0;
  private float gpa = 0;
  private Date dateB1;
  private Master master = null;
  private String district = "";
  private String school = "";
  private String year = "";
  private SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yy");
  private String schname = "";
  private String disname = "";
  private boolean showF = true;
  private boolean doReplace = true;
  private boolean showLCode = false;
  String gpaType = "";
  boolean showCurrent = true;
  private Vector mainSIDVec = new Vector();
  private boolean isListBuilt = false;
  private String sidno = "";
  private String gradExams = "YES";
  private String gradeClause = "";
  trTranscriptWorkstation t = null;
  private boolean shownTelError = false;
  private Vector sidList = new Vector();
  private Vector sidListSel = new Vector();
  private Statement genStmt = null;
  private double cueTotal = 0.0;
  boolean print2[] = {false, false, false, false, false, false, false,
		  false, false, false};
  private trExitExam myExitExam;
  private Statement swsStmt;
  boolean page1 = true;
  boolean page2 = true;

  private void setHeader(String sidno) {
    String sql = "";
    ResultSet rs = null;
    sql =
      "select stlname, stfname, stgrade, stsuffix, stmidname, stssn,stgrade, stgender, " +
      "stethnic, stbirthdate, stsuffix from stu0001 where " +
      "stdistrict=?";
    // School "700" drops the school filter, so the query covers every school in the district; the
    // same check is repeated wherever a school parameter is bound.
    if (! (school.equals("700")))
      sql += " and stschool=?";

    sql +=
      " and styear=? and stsidno=? " +
      "and stold <> 'Y'";

    String stlname = "";
    String stfname = "";
    String stmidname = "";
    String suffix = "";
    dateB1 = new Date();
    try {
      // prepare() copies the result set type and concurrency of genStmt; rs.first() and rs.last()
      // below need a scrollable type to work.
      PreparedStatement ps = prepare(genStmt, sql);
      // Parameter indexes must follow the placeholders, which shift by one when the school filter
      // is left out for "700".
      int idx = 1;
      ps.setString(idx++, district);
      if (! (school.equals("700")))
        ps.setString(idx++, school);
      ps.setString(idx++, year);
      ps.setString(idx++, sidno);
      rs = ps.executeQuery();
      // If no row matches, first() returns false and the getString calls throw SQLException, not
      // NullPointerException; the outer catch then leaves the name parts empty.
      rs.first();
      try {
        stlname = rs.getString("stlname").trim();
      }
      catch (NullPointerException exe) {
        stlname = "";
      }
      try {
        stfname = rs.getString("stfname").trim();
      }
      catch (NullPointerException exe) {
        stfname = "";
      }
      try {
        stmidname = rs.getString("stmidname").trim();
      }
      catch (NullPointerException exe) {
        stmidname = "";
      }
      try {
        // getDate returns null for a SQL NULL without throwing, so this catch does not run; a null
        // dateB1 makes sdf.format throw below, outside any try.
        dateB1 = rs.getDate("stbirthdate");
      }
      catch (NullPointerException exe) {
        dateB1 = new Date();
      }
      try {
        // ssn and grade are not trimmed, unlike the name fields, so padding from the column stays
        // in them.
        ssn = rs.getString("stssn");
      }
      catch (NullPointerException exe) {
        ssn = "";
      }
      try {
        grade = rs.getString("stgrade");
      }
      catch (NullPointerException exe) {
        grade = "";
      }

      try {
        suffix = rs.getString("stsuffix").trim();
      }
      catch (NullPointerException exe) {
        suffix = "";
      }

      int iGrade = 0;
      try {
        iGrade = Integer.parseInt(grade);
      }
      catch (NumberFormatException exe) {
        iGrade = 0;
      }

      // doReplace picks the "r" GPA columns and otherwise the "i" columns; a gpaType not in the
      // four names leaves gpa unchanged.
      if (doReplace) {
        if (gpaType.equals("ALPHA BASIC"))
          gpa = alp_ur;
        else
        if (gpaType.equals("ALPHA LOADED"))
          gpa = alp_lr;
        else
        if (gpaType.equals("NUMERIC BASIC"))
          gpa = num_ur;
        else
        if (gpaType.equals("NUMERIC LOADED"))
          gpa = num_lr;
      }
      else {
        if (gpaType.equals("ALPHA BASIC"))
          gpa = alp_ui;
        else
        if (gpaType.equals("ALPHA LOADED"))
          gpa = alp_li;
        else
        if (gpaType.equals("NUMERIC BASIC"))
          gpa = num_ui;
        else
        if (gpaType.equals("NUMERIC LOADED"))
          gpa = num_li;
      }
      rs.close();
      ps.close();
    }
    catch (SQLException exe) {
      System.out.println("#4 SQL error: " + sql + exe);
    }
    catch (NullPointerException exe) {}

    dateB = sdf.format(dateB1);

    // A suffix goes after the last name, e.g. "Doe Jr, John Richard"; without one the result is
    // "Doe, John Richard".
    if(suffix.length() > 0)
      name = stlname + " " + suffix + ", " + stfname + " " + stmidname;
    else
      name = stlname + ", " + stfname + " " + stmidname;
    ResultSet rs2 = null;
    sql =
      "select sppcity, spstate, sppzip, spmaddress1,spphone1,spphone2 " +
      "from sponsor where spdistrict=?";
    if (! (school.equals("700")))
      sql += " and spschool=?";
    sql += " and spyear=?";
    try {
      PreparedStatement ps2 = prepare(genStmt, sql);
      int idx = 1;
      ps2.setString(idx++, district);
      if (! (school.equals("700")))
        ps2.setString(idx++, school);
      ps2.setString(idx++, year);
      rs2 = ps2.executeQuery();
      // last() takes the final sponsor row when the query returns several, as it can for school
      // "700" where the school filter is dropped.
      rs2.last();
      try {
        sppcity = rs2.getString("sppcity").trim();
      }
      catch (NullPointerException exe) {
        sppcity = "";
      }
      try {
        address = rs2.getString("spmaddress1").trim();
      }
      catch (NullPointerException exe) {
        address = "";
      }
      try {
        spstate = rs2.getString("spstate").trim();
      }
      catch (NullPointerException exe) {
        spstate = "";
      }
      try {
        spmzip = rs2.getString("sppzip").trim();
      }
      catch (NullPointerException exe) {
        spmzip = "";
      }
      try {
        telephone = rs2.getString("spphone1").trim();
     }
      catch (NullPointerException exe) {

        telephone = "";
      }
      try {
        telephone1 = rs2.getString("spphone2").trim();
      }
      catch (NullPointerException exe) {

        telephone1 = "";
      }
      // The warning about spphone2 is shown once per object, not once per student, because
      // shownTelError is never reset here.
      if(telephone1.length() < 4 && ! shownTelError) {
        error("The database does not have a value for the telephone number.");
        shownTelError = true;
      }

      rs2.close();
      ps2.close();
    }
    catch (SQLException exe) {
      System.out.println("#5 SQL error: " + sql + exe);
    }
    catch (NullPointerException exe) {}

    // These run after the header fields are set and depend on district, school, year and the
    // record just read.
    loadRecord(sidno);
    set9thYear();
    getSchoolName(school, district);
    disname = getDistrictName(district);
    setTotalUnits();
    setDate();
    setSchoolInfo();
    setGradingScale();
    setHonGradingScale();
  }

  private void setGPA() {
    String sql = "";
    ResultSet rs = null;

    sql =
      "select gpcumgpaalpui, gpcumgpaalpur, gpcumgpaalpli, gpcumgpaalplr, " +
      "gpcumgpanumui, gpcumgpanumur, gpcumgpanumli, gpcumgpanumlr," +
      "gprankinclass,gpnuminclass, gpfloat0 from stugpa where " +
      "gpdistrict=? ";

    if (! (school.equals("700")))
      sql += "and gpschool=? ";

    // "gpschool != '700'" is always added, so GPA rows stored under school 700 are never read,
    // even when school is "700".
    sql +=
      "and gpschool != '700' and gpyear=?" +
      " and gpsidno=?";

    try {
     PreparedStatement ps = prepare(genStmt, sql);
     int idx = 1;
     ps.setString(idx++, district);
     if (! (school.equals("700")))
       ps.setString(idx++, school);
     ps.setString(idx++, year);
     ps.setString(idx++, sidno);
     rs = ps.executeQuery();
      rs.first();
      alp_li = rs.getFloat("gpcumgpaalpli");
      alp_lr = rs.getFloat("gpcumgpaalplr");

      num_li = rs.getFloat("gpcumgpanumli");
      num_lr = rs.getFloat("gpcumgpanumlr");
      alp_ui = rs.getFloat("gpcumgpaalpui");
      alp_ur = rs.getFloat("gpcumgpaalpur");

      num_ui = rs.getFloat("gpcumgpanumui");
      num_ur = rs.getFloat("gpcumgpanumur");

      rank = rs.getInt("gprankinclass");
      // The class total comes from gpfloat0, not gpnuminclass, which is selected but not read.
      totstu = rs.getInt("gpfloat0");

      // The parseInt in this class returns 0 on bad input, never -1, so 13 is never chosen here.
      int gd = (parseInt(grade)!= -1) ? parseInt(grade) : 13;

      if (doReplace) {
        if (gpaType.equals("ALPHA BASIC"))
          gpa = alp_ur;
        else
        if (gpaType.equals("ALPHA LOADED"))
          gpa = alp_lr;
        else
        if (gpaType.equals("NUMERIC BASIC"))
          gpa = num_ur;
        else
        if (gpaType.equals("NUMERIC LOADED"))
          gpa = num_lr;
      }
      else {
        if (gpaType.equals("ALPHA BASIC"))
          gpa = alp_ui;
        else
        if (gpaType.equals("ALPHA LOADED"))
          gpa = alp_li;
        else
        if (gpaType.equals("NUMERIC BASIC"))
          gpa = num_ui;
        else
        if (gpaType.equals("NUMERIC LOADED"))
          gpa = num_li;
      }
      rs.close();
      ps.close();
    }
    catch (SQLException exe) {
      System.out.println("#6 SQL error: " + sql + " " + exe);
    }
    catch (NullPointerException exe) {
      System.out.println("NullPointer error: " + sql);

    }

  }

  /**
   * Builds the statement on the same connection and with the same cursor settings as base, so
   * scrolling calls work the same as on base.
   */
  private PreparedStatement prepare(Statement base, String sql) throws SQLException {
    return base.getConnection().prepareStatement(sql, base.getResultSetType(),
                                                 base.getResultSetConcurrency());
  }

  public void error(String msg) {
    try {
      JOptionPane.showMessageDialog(null, msg, "Error", JOptionPane.ERROR_MESSAGE);
    }
    catch (Exception exe) {
      System.out.println(exe);
    }
  }
  
  public void print() {
    PrinterJob printJob = PrinterJob.getPrinterJob();
    t.sidno = sidno;
    cueTotal = 0.0;
    t.completeRefresh(false);
    printJob.setPrintable(this);
   
    try {
      printJob.print();

    }
    catch (ArithmeticException exe) {
      System.out.println(exe);
    }
    catch (Exception e1) {
      StringWriter sw = new StringWriter();
      PrintWriter p = new PrintWriter(sw);
      e1.printStackTrace(p);
      scUtility.textPane(this, sw.getBuffer().toString());
    }
    // Print a second page holding only the blocks that overflowed the first.
    if (page2) {
      // print2 holds one flag per subject block, in the order print(Graphics, PageFormat, int)
      // draws them: 0 English through 8 other electives, 9 summary.
      for (int i = 0; i < 10; i++) {
        if (this.print2[i] == true) {
          page1 = false;
          page2 = false;
          print();
          break;
        }

      }

    } //End if ( page2 )
  }

  /**
   * Draws only page index 0; higher indexes return NO_SUCH_PAGE, so each PrinterJob.print() gives
   * one sheet. With page1 true the full transcript is drawn; otherwise only the blocks flagged in
   * print2, stacked from tMargin down.
   */
  public int print(Graphics g, PageFormat pageFormat, int pageIndex) {

    try {
      // The clip and paper sizes are in 1/72-inch points, so 850 x 1250 is about 11.8 x 17.4
      // inches, larger than a letter page.
      g.setClip(1, 1, 880, 1250);

      Paper p = new Paper();
      p.setImageableArea(1.0, 1.0, 850.0, 1250.0);
      pageFormat.setPaper(p);

      // The paper is replaced before the page index check, so the PageFormat is altered even when
      // NO_SUCH_PAGE is returned.
      if (pageIndex > 0)
        return NO_SUCH_PAGE;
      else {
        if (page1) {
          createAll(g, sidno);
        }
        else {

          int y = tMargin;

          if (print2[0] == true)
            y = createEnglishBlock(g, y);
          if ( (print2[1] == true) )
            y = createComputerBlock(g, y);
          if (print2[2] == true)
            y = createMathBlock(g, y);
          if ( (print2[3] == true))
            y = createSocialStudiesBlock(g, y);
          if (print2[4] == true)
            y = createScienceBlock(g, y);
          if (print2[5] == true)
            y = createHealthBlock(g, y);
          if (print2[6] == true)
            y = createLangBlock(g, y);
          if (print2[7] == true)
            y = createVocElecBlock(g, y);
          if (print2[8] == true)
            y = createOthElecBlock(g, y);
          if (print2[9] == true)
            createSummaryBlock(g, y);
        }
      }
    }
    catch (ArithmeticException exe) {
      System.out.println(exe.toString());
      exe.printStackTrace();
    }
    catch (Exception e1) {
      StringWriter sw = new StringWriter();
      PrintWriter p = new PrintWriter(sw);
      e1.printStackTrace(p);
      System.out.println(sw.getBuffer().toString());
    }
    // Exceptions while drawing are only logged, and PAGE_EXISTS is still returned, so a partly
    // drawn page is still sent to the printer.
    return PAGE_EXISTS;

  }

  public static void disableDoubleBuffering(Component c) {
    RepaintManager currentManager = RepaintManager.currentManager(c);
    currentManager.setDoubleBufferingEnabled(false);
  }

  public static void enableDoubleBuffering(Component c) {
    RepaintManager currentManager = RepaintManager.currentManager(c);
    currentManager.setDoubleBufferingEnabled(true);
  }

  public String getSchoolName(String schoolnum, String district) {
    String sql = "";
    ResultSet rs = null;

    sql =
      "select spname from sponsor where spschool=? " +
      "and spdistrict = ? and spyear=?";

    try {
      PreparedStatement ps = prepare(genStmt, sql);
      ps.setString(1, schoolnum);
      ps.setString(2, district);
      ps.setString(3, year);
      rs = ps.executeQuery();
      rs.first();
      schname = rs.getString("spname").trim();
      rs.close();
      ps.close();
    }
    catch (SQLException exe) {
      System.out.println("#7 SQL error: " + exe);
    }
    catch (NullPointerException exe) {
      exe.printStackTrace();
    }
    return schname;
  }

  public String getDistrictName(String district) {
    return scUtility.getDistrictName(district);
  }

  /**
   * Centers text of length characters at pix pixels per character between the margins; e.g. length
   * 10, pix 7 with margins 20 and 820 gives 20 + (800 - 70) / 2 = 385.
   */
  private int getCenterX(int length, int lMargin, int rMargin, int pix) {

    int pixLength = length * pix;
    int pageWidth = rMargin - lMargin;
    int spaceNeeded = (pageWidth - pixLength) / 2;
    return lMargin + spaceNeeded;

  }

  /**
   * Items are "-1", "00" to "09", then "10" to "12": 14 entries, with single digits padded to two
   * places.
   */
  protected PAMSComboBox getValidGradeLevelsCombo() {

    PAMSComboBox jc = new PAMSComboBox();
    for (int i = 0; i < 14; i++) {
      int gd = i - 1;
      if (gd == -1)
        jc.addItem("" + gd);
      else if (gd >= 10)
        jc.addItem("" + gd);
      else
        jc.addItem("0" + gd);

    }
    return jc;
  }

  public int confirm(String msg) {
    int a = JOptionPane.showConfirmDialog(null, msg, "Please Confirm",
                                          JOptionPane.OK_CANCEL_OPTION,
                                          JOptionPane.QUESTION_MESSAGE);
    return a;
  }

  /**
   * Prints each student in sidList, resetting the overflow flags and page state first so one
   * student's second page does not carry over to the next.
   */
  public void printGrade() {

    int size = sidList.size();
    for (int i = 0; i < size; i++) {
      sidno = sidList.elementAt(i).toString();
      for (int j = 0; j < print2.length; j++)
        print2[j] = false;
      page1 = true;
      page2 = true;
      print();
    }

  }

  protected void buildSIDList() {
    buildSIDList(null, true);
  }


  protected void buildSIDList(Vector codes, boolean includeRetained) {

    // A non-empty selection list is used as is, sharing the same Vector; the database query below
    // runs only when nothing is selected.
    if (sidListSel.size() != 0) {
      sidList = sidListSel;
    }
    else {

      isListBuilt = true;

      Statement stmt = null;
      ResultSet rs = null;

      String sql = "";

      mainSIDVec.clear();
      sidList.clear();

      sql =
        "select distinct stschool, stgrade, stlname, stfname, stsidno from stu0001 where " +
        "stdistrict=?";
      if (! (school.equals("700")))
        sql += " and stschool=?";
      // gradeClause is added as raw SQL text and must begin with " and" or be empty.
      sql +=
        " and styear=?" + gradeClause + " and stold <> 'Y'";
      if (! showLCode) {
        sql +=
          " and (stlcode is null or stlcode = '' or stlcode = '61' " +
          "or stlcode = '70' or stlcode = 'C1') ";
      }

      if (! includeRetained) {
        sql +=
          " and (not stfcode in('A', 'B', 'D', 'E', 'F', 'H', 'L', 'T', 'V', 'X') " +
          "or stfcode is null or stfcode = '')";
      }

      sql +=
        " order by stschool, stgrade,stlname,stfname,stsidno";

      try {
        Master m = master;
        Connection c = m.getConnection();
        PreparedStatement ps = c.prepareStatement(sql);
        stmt = ps;
        int idx = 1;
        ps.setString(idx++, district);
        if (! (school.equals("700")))
          ps.setString(idx++, school);
        ps.setString(idx++, year);
        rs = ps.executeQuery();
        // With no matching rows, first() returns false and getString throws SQLException, which is
        // only logged, so sidList stays empty.
        rs.first();
        do {
          String sidno = rs.getString("stsidno").trim();
          if (codes != null) {
            Vector satisfyCodes = scUtility.isStudentSpecial(district, school, year, sidno, codes);
            // With a codes list, a student is kept only when isStudentSpecial returns null for
            // those codes.
            if (satisfyCodes == null) // student doesn't have a certain code
              sidList.addElement(sidno);
          }
          else
            sidList.addElement(sidno);
        }
        while (rs.next());

        stmt.close();
        rs.close();
      }
      catch (SQLException exe) {
        System.out.println("#8 SQL error: " + exe.getMessage());
      }
      catch (NullPointerException exe) {}

    }
  }

  /**
   * Returns 0 for any text that is not an integer, so 0 cannot be told apart from a bad value.
   */
  public int parseInt(String sint) {
    int i = 0;
    try {
      i = Integer.parseInt(sint);
    }
    catch (NumberFormatException exe) {
      i = 0;
    }
    return i;
  }

  private void loadRecord(String sidno) {
    String mla = "";
    String ma = "";
    String ss = "";
    String sc = "";
    String wc = "";
    String path = "";
    String sql = "select "
                 + " tsgeemla, "
                 + " tsgeema, "
                 + " tsgeess, "
                 + " tsgeesc, "
                 + " tsgeewc, "
                 + " tspath from test where "
                 + " tsdistrict = ? ";
    if (!school.equals("700"))
      sql += " and tsschool=? ";
    sql += " and tsyear=? "
      + " and tssidno=?";

    try {
      PreparedStatement ps = prepare(genStmt, sql);
      int idx = 1;
      ps.setString(idx++, district);
      if (!school.equals("700"))
        ps.setString(idx++, school);
      ps.setString(idx++, year);
      ps.setString(idx++, sidno);
      ResultSet rs = ps.executeQuery();
      rs.first();
       mla = rs.getString(1);
       mla = mla == null ? "" : mla.trim();
       ma = rs.getString(2);
       ma = ma == null ? "" : ma.trim();
       ss = rs.getString(3);
       ss = ss == null ? "" : ss.trim();
       sc = rs.getString(4);
       sc = sc == null ? "" : sc.trim();
       wc = rs.getString(5);
       wc = wc == null ? "" : wc.trim();
       path = rs.getString(6);
    }
    catch (SQLException e) {
       System.out.println("SQL Exception: "+ sql + " " + e);
    }
    catch (NullPointerException e) {
      // The "N" and "U" values are set only in local variables and are dropped when the method
      // ends; only the exit exam result below changes object state.
      wc = "N";
      ma = "N";
      sc = "N";
      ss = "N";
      mla = "N";
      path = "U";
    }
    // myExitExam must be set before this runs; gradExams follows its value whether or not the test
    // row was read.
    myExitExam.exam_check();

         if (myExitExam.value)
           gradExams = "YES";
         if (!myExitExam.value)
           gradExams = "NO";
  }

  protected boolean allowPartial(String grade) {

    ResultSet rs = null;
    Statement stmt1 = null;
    final String BLANK_STRING = "";
    String sql = "select swtrpartcredit, swtrgdfrom, " +
                 "swtrgdthru from switches where swdistrict=?";
    if (! (school.equals("700")))
      sql += " and swschool=?";
    sql += " and swyear=? and swrectype='13'";
    String allowSwitches = BLANK_STRING;
    String gdfm = BLANK_STRING;
    String gdto = BLANK_STRING;
    try {
      Master m = master;
      Connection c = m.getConnection();
      PreparedStatement ps = c.prepareStatement(sql);
      stmt1 = ps;
      int idx = 1;
      ps.setString(idx++, district);
      if (! (school.equals("700")))
        ps.setString(idx++, school);
      ps.setString(idx++, year);
      rs = ps.executeQuery();
      // Rows are checked in order and the first whose grade range holds the given grade decides
      // the result. An unparsable grade or range bound counts as 0.
      rs.first();
      do {

        try {
          allowSwitches = rs.getString("swtrpartcredit").trim();
        }
        catch (NullPointerException exe) {
          allowSwitches = BLANK_STRING;
        }

        try {
          gdfm = rs.getString("swtrgdfrom").trim();
        }
        catch (NullPointerException exe) {
          gdfm = BLANK_STRING;
        }

        try {
          gdto = rs.getString("swtrgdthru").trim();
        }
        catch (NullPointerException exe) {
          gdto = BLANK_STRING;
        }

        int iGdfm = parseInt(gdfm);
        int iGdto = parseInt(gdto);

        if ( (parseInt(grade) >= iGdfm) && (parseInt(grade) <= iGdto)) {

          return allowSwitches.equals("Y");

        }
      }
      while (rs.next());

      stmt1.close();
      rs.close();
    }
    catch (SQLException exe) {
      System.out.println("#9 SQL error: " + exe);
    }

    // If no row's range matches, the result comes from the last row read: anything but "N" or
    // blank allows partial credit.
    return ! (allowSwitches.equals("N") || allowSwitches.length() == 0);
  }


  public void setParams(boolean showF, boolean showCb, boolean retakeb) {
    this.showF = showF;
    showCurrent = showCb;
    doRound = retakeb;
  }

  public void setSchoolInfo(String district, String school, String year) {
    this.district = district;
    this.school = school;
    this.year = year;
  }


/**
 * Each ALTER runs in its own try, so a failure such as a column that already exists does not stop
 * the next one.
 */
private void addColumnsToTable()    {

    Master m = master;
    Statement stmt1 = null;
    String sql = "";

    try {
      Connection c = m.getConnection();
      stmt1 = c.createStatement();

      sql = "ALTER TABLE transcpt ADD column trsitecode char(7)";
	    stmt1.executeUpdate(sql);

    }

    catch (SQLException exe) {
      System.out.println("SQL: column trsitecode already exists");
    }


    try {
      sql = "ALTER TABLE transcpt ADD column trstate char(20)";
      stmt1.executeUpdate(sql);

    }

    catch (SQLException exe) {
	System.out.println("SQL: column already exists");
    }

    try {
      sql = "ALTER TABLE transcpt ADD column trstate2letter char(2)";
      stmt1.executeUpdate(sql);
      stmt1.close();
    }

    catch (SQLException exe) {
      System.out.println("SQL: column already exists");
    }
 }




  /**
   * Deletes txt/trStateSetup.txt only once: the "done" attribute in txt/delstate.txt is set to "Y"
   * afterwards, and later calls return false.
   */
  public boolean deleteStateSetup() {
    try {

      scSetupFileReader s = new scSetupFileReader("txt/delstate.txt");
      s.addAttribute("done");
      String val = s.getAttributeValue("done");
      if (val.equalsIgnoreCase("Y"))
        return false;
      try {
        File f = new File("txt/trStateSetup.txt");
        f.delete();
        s.editAttribute("done", "Y");
        s.writeAttributes();
      }
      catch (Exception e) {
        System.out.println(e.toString());
      }
      return true;
    }
    catch (Exception e) {
      System.out.println(e.toString());
      return false;
    }

  }

	void get_Connection() {
			try {
			swsStmt = PAMSFrame.getConnection().createStatement();

        } catch (SQLException se) {
			String message = "SQL Error:  " + se;
			JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
        }
	}


	/**
	 * A NULL systate becomes the text "null" through String.valueOf and falls back to "LA". Any
	 * state besides LA or MS gives an empty name.
	 */
	public String state_search ()  {
		String sql = "select systate from sysfile";
		String state = "";
		String name = "";
		ResultSet rs = null;
		get_Connection();
		try {
			rs = swsStmt.executeQuery(sql);
			rs.last();
			state =  String.valueOf(rs.getString("systate")).trim();
			if(state.equals("null")){
				state = "LA";
			}
			rs.close();
		}
      	catch (SQLException sqle)  {
			System.out.println("state_search " + sqle);
 		}

 		if  (state.equals("LA"))  {
			name = "LOUISIANA";
 		}
 		else if (state.equals("MS"))  {
			name = "MISSISSIPPI";
 		}
		return name;
  	}


	public String find_vocationalCode (String mySidno, String myDistrict, String mySchool, String myYear)  {
			String voCode = "";
			String sql = "select vovotype1 from vocational where vodistrict =?";
      		sql += " and voschool =? and vosidno =? and";
      		sql += " voyear =?";
      		ResultSet rs = null;
      		get_Connection();
      		try {
      			PreparedStatement ps = prepare(swsStmt, sql);
      			ps.setString(1, myDistrict);
      			ps.setString(2, mySchool);
      			ps.setString(3, mySidno);
      			ps.setString(4, myYear);
      			rs = ps.executeQuery();
      			// Reads the last matching row; when there are none, voCode stays empty and is
      			// turned into three spaces below.
      			if(rs.first()){
      				rs.beforeFirst();
      				rs.last();
      				voCode = String.valueOf(rs.getString("vovotype1")).trim();
      				if(!voCode.equals("null")){
      					// The code gets a leading zero; a result shorter than three characters is
      					// replaced with three spaces.
      					voCode = "0" + voCode;
      				}
      				else{
      					voCode = "   ";
       				}
      			}
      			rs.close();
      			ps.close();
      			swsStmt.close();
      		}
		catch (SQLException sqle) {
				System.out.println("find_vocationalCode " + sqle);
      		}
		if(voCode.length() < 3){
			voCode = "   ";
		}
  		return voCode;
	}


}
